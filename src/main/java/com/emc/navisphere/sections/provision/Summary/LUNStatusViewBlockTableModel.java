/*
 * Builds the rows of a LUN status summary table for one storage processor subsystem. createQueries
 * puts nine count queries, built from resource bundle strings, into one batch against the array's
 * instance name. getRows sends that batch, reads the first property of each response, and stores
 * its value in a local counter chosen by the property's name. It then turns the counts into rows
 * of a clickable count and a label, adding warning or error icons at set thresholds. Each count
 * link gets a handler that navigates to the LUN view with table filters, or to the hot spare view.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.QueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Fills in the query and row hooks of StorageObjectsViewBlockTableModel; labels, icons and query
 * text all come from the inherited _bundle.
 */
public class LUNStatusViewBlockTableModel extends StorageObjectsViewBlockTableModel
{
    
    //////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    //////////////////////////////////////////////////////////////////////////////

    public LUNStatusViewBlockTableModel(Node configNode) throws Exception
    {
        // The config node goes to the superclass unchanged, and any exception it throws reaches
        // the caller.
        super(configNode);
    }
    
    //////////////////////////////////////////////////////////////////////////////
    // PROTECTED METHODS
    //////////////////////////////////////////////////////////////////////////////
    
    /////////////////////////////////////////////////
    // StorageObjectsViewBlockTableModel Overrides
    /////////////////////////////////////////////////

    @Override
    protected List<FxTableRow> getRows(JEV_SPSubsystem sp)
    {
        
        // Counters start at zero, so a row shows 0 when its query returns nothing, throws, or
        // reports a property name not matched below.
        long hostLunCount            = 0;
        long lunsNotUsedByHostCount  = 0;
        long privateLunCount         = 0;
        long offlineUserLunCount     = 0;
        long hotSpareInUseCount      = 0;
        // Despite its name, this holds the HOTSPARE_NOTINUSE_COUNT value and feeds the "hot spares
        // not used" row.
        long otherLunNotUsed         = 0;
        long offlineUser             = 0;
        long offlineUserLUNByFlare   = 0;
        long offlineUserLUNByPool    = 0;
        long offlinePrivateLUNByFlare= 0;
        long offlinePrivateLUNByPool = 0;
        
        // Create queries for each object.
        BatchQueryRequest bqr = createQueries(sp);
        // Perform the queries.
        bqr.send();
        // Get the results of the queries.
        IQueryResult[][] iqr = bqr.getQueryResponse();
        // When the whole response is null or empty, the loop is skipped and every row below is
        // still built, showing zeros.
        if(iqr != null && iqr.length > 0)
        {
            // Traverse the results.
            for(int i=0; i<iqr.length; i++)
            {
                long count = 0;
                // Only the first object of each response and its first property are read; the
                // value is matched by property name, not by where the query sits in the batch.
                if(iqr[i] != null && iqr[i].length != 0)
                {
                    // A failure inside one response is logged and the loop moves on, so other
                    // counters are still filled and this one keeps its earlier value.
                    try
                    {
                        // Get the properties of the result objects.
                        INaviProperty[] props = iqr[i][0].getProperties();
                        if(props != null && props.length != 0 && props[0] != null)
                        {
                            // Determine the nature of the resultant object and
                            // collect the values.
                            String propName   = props[0].getName();
                            // The value is converted before the name is checked, so a conversion
                            // error is raised even for a property name that is later ignored.
                            long   propVal    = props[0].getValue().getAsUInt();
                            if(propName != null)
                            {
                                if(propName.equals("HOSTLUN_COUNT"))
                                {
                                    hostLunCount = propVal;
                                }
                                else if(propName.equals("USERLUN_COUNT"))
                                {
                                    // The subtraction uses whatever hostLunCount holds when
                                    // USERLUN_COUNT arrives; createQueries adds the host LUN query
                                    // first. With 12 user LUNs and 9 host LUNs the result is 3; if
                                    // the user count is smaller, the count stays 0 rather than
                                    // going negative.
                                    if (propVal >= hostLunCount)
                                        lunsNotUsedByHostCount = propVal - hostLunCount;
                                }
                                else if(propName.equals("HOTSPARE_INUSE_COUNT"))
                                {
                                    hotSpareInUseCount = propVal;
                                }
                                else if(propName.equals("HOTSPARE_NOTINUSE_COUNT"))
                                {
                                    otherLunNotUsed = propVal;
                                }
                                else if(propName.equals("TRESPASSED_LU_COUNT"))
                                {
                                	// The trespassed LUN count is kept in offlineUser and shown in
                                	// the trespassed row.
                                	offlineUser = propVal; 
                                }
                                else if(propName.equals("OFFLINE_PUBLIC_FLARELUN_COUNT"))
                                {
                                	offlineUserLUNByFlare = propVal;
                                }                                
                                else if(propName.equals("OFFLINE_PUBLIC_POOLLUN_COUNT"))
                                {
                                	offlineUserLUNByPool = propVal;
                                }
                                else if(propName.equals("OFFLINE_PRIVATE_FLARELUN_COUNT"))
                                {
                                	offlinePrivateLUNByFlare = propVal;
                                }
                                else if(propName.equals("OFFLINE_PRIVATE_POOLLUN_COUNT"))
                                {
                                	offlinePrivateLUNByPool = propVal;
                                }
                            }
                        }
                    }
                    catch(Exception ex)
                    {
                        FxCoreLogManager.getCoreLogger(this)
                                .log( FxCoreLevel.ERROR, "LUNStatusViewBlockTableModel class - _getRows: " + ex );
                    }
                }
            }
        }
        
        List<FxTableRow> rows = new ArrayList<FxTableRow>();
        

        FxResourceBundle bundle = FxResourceBundle
        .getBundle("com.emc.navisphere.common.resources.table");
        String STR_SEPARATOR = bundle.getString("STR_SEPARATOR");
       

	   	// Each row has the count link in the first column and the label in the second; rows appear
	   	// in the order they are added here.
	   	FxLabel label = new FxLabel(_bundle.getString("LUNS_USED_BY_HOST_TEXT"));
		FxLink value = new FxLink(String.valueOf(hostLunCount));
        // The handler receives the filter keys; its first key also serves as the user data key for
        // the whole filter array.
        String [] strKey = new String[] { "USER_LUN_BY_HOST_FILTER" };
		value.setActionHandler(new ShowLUNFilterActionHandler(strKey));
		value.initialize();
		rows.add(new FxTableRow(new Object[]{value, label}));
        

        label = new FxLabel(_bundle.getString("LUNS_NOT_USED_BY_HOST_TEXT"));
		value = new FxLink(String.valueOf(lunsNotUsedByHostCount));
		
        strKey = new String[] { "USER_LUN_NOTBY_HOST_FILTER" };
		value.setActionHandler(new ShowLUNFilterActionHandler(strKey));
		value.initialize();
		rows.add(new FxTableRow(new Object[]{value, label}));
		
		String trespassedText= _bundle.getString("TRESPASSED_LUNS_TEXT");
		// Display a warning icon if we have trespassed LUNs 
		label = new FxLabel(trespassedText);
		// Any count above zero gets a warning icon; both branches show the same number and differ
		// only in the icon.
		if(offlineUser > 0)
		{
			value = new FxLink(String.valueOf(offlineUser));
			value.setIcon(_bundle.getIconFromKey("WARNING_ICON"));
		}
		else 
			value = new FxLink(String.valueOf(offlineUser));
		
		//here we need to filter on host-used user luns and trespassed luns.
		strKey = new String[] {"USER_LUN_BY_HOST_FILTER", "TRESPASSED_LUN_FILTER"};
		// Two filters are passed so the LUN view is narrowed to host-used user LUNs that are also
		// trespassed.
		value.setActionHandler(new ShowLUNFilterActionHandler(strKey));
		value.initialize();
		rows.add(new FxTableRow(new Object[]{value, label}));
		
		
		label = new FxLabel(_bundle.getString("OFFLINE_USER_LUNS_TEXT"));
		
		// Public (user) offline LUNs of both kinds, FLARE and pool, are summed into one count.
		long TOTAL_OFFLINE_USER_LUN = offlineUserLUNByFlare + offlineUserLUNByPool;
		// The error icon needs more than one: 1 offline LUN shows no icon, while 2 (say 1 FLARE
		// plus 1 pool) shows the error icon.
		if(TOTAL_OFFLINE_USER_LUN> 1)
		{
			// Display an error icon if we have more than one LUNs offline
			value = new FxLink(String.valueOf(TOTAL_OFFLINE_USER_LUN));
			value.setIcon(_bundle.getIconFromKey("ERROR_ICON"));
		}
		else 
			value = new FxLink(String.valueOf(TOTAL_OFFLINE_USER_LUN));
		
		// Only the offline filter is applied here, so this link does not narrow the view to user
		// LUNs.
		strKey = new String[] {"OFFLINE_LUN_FILTER"};
		value.setActionHandler(new ShowLUNFilterActionHandler(strKey));
		value.initialize();
		rows.add(new FxTableRow(new Object[]{value, label}));
		
        // When isMCRActivated returns true, both hot spare rows are left out, so the table has 4
        // rows instead of 6.
        if(!SubsystemHelperClass.isMCRActivated(sp.getNaviObject()))
        {
    		label = new FxLabel(_bundle.getString("HOTSPARES_USED_TEXT"));
    		if(hotSpareInUseCount >0)
    		{
    			value = new FxLink(String.valueOf(hotSpareInUseCount));
    			value.setIcon(_bundle.getIconFromKey("WARNING_ICON"));
    		}
    		else 
    			value = new FxLink(String.valueOf(hotSpareInUseCount));
    		// Hot spare links take no filter keys; their handler only navigates and passes the
    		// clicked source along.
    		value.setActionHandler(new ShowHotSpareActionHandler());
    		value.initialize();
    		rows.add(new FxTableRow(new Object[]{value, label}));
        

            label = new FxLabel(_bundle.getString("HOTSPARES_NOTUSED_TEXT"));
            // This test is the reverse of the in-use row: a warning appears when no spare is free,
            // for example a count of 0.
            if(otherLunNotUsed == 0)
            {
                value = new FxLink(String.valueOf(otherLunNotUsed));
                value.setIcon(_bundle.getIconFromKey("WARNING_ICON"));
            }
            else 
                value = new FxLink(String.valueOf(otherLunNotUsed));
            value.setActionHandler(new ShowHotSpareActionHandler());
            value.initialize();
            rows.add(new FxTableRow(new Object[]{value, label}));
        }
        
        
		label = new FxLabel(_bundle.getString("OFFLINE_PRIVATE_LUNS_TEXT"));
		
		long TOTAL_OFFLINE_PRIVATE_LUN = offlinePrivateLUNByFlare + offlinePrivateLUNByPool;
		// Same threshold as the offline user row: the error icon appears only when the FLARE and
		// pool sum exceeds 1.
		if(TOTAL_OFFLINE_PRIVATE_LUN > 1)
		{
			// Display an error icon if we have more than one LUNs offline
			value = new FxLink(String.valueOf(TOTAL_OFFLINE_PRIVATE_LUN));
			value.setIcon(_bundle.getIconFromKey("ERROR_ICON"));
		}
		else 
			value = new FxLink(String.valueOf(TOTAL_OFFLINE_PRIVATE_LUN));
		// Combines the private and offline filters so the LUN view shows only offline private
		// LUNs.
		strKey = new String[] {"PRIVATE_LUN_FILTER", "OFFLINE_LUN_FILTER"};
		value.setActionHandler(new ShowLUNFilterActionHandler(strKey));
		value.initialize();
		rows.add(new FxTableRow(new Object[]{value, label}));
		
		
        return rows;

    }
    
    @Override
    protected BatchQueryRequest createQueries(JEV_SPSubsystem sp)
    {
        
        // The batch is always created and returned, even when reading the subsystem fails.
        BatchQueryRequest bqr = null;
        String  strSysId = null;
        INaviInstanceName iInstanceName = null;
        // Get the instance name for the current array...
        bqr = new BatchQueryRequest();
        // If Id() or getInstanceName() throws, the error is logged and the queries are still built
        // with the null values left in place.
        try
        {
            strSysId  = sp.Id();
            iInstanceName = sp.getInstanceName();
        }
        catch(Exception ex)
        {
            FxCoreLogManager.getCoreLogger(this)
                    .log( FxCoreLevel.ERROR, "LUNStatusViewBlockTableModel class - createQueries: " + ex );
        }
        
        // Create the queries that run against that array:
        //     Host Accessible LUN count,
        //     User LUN count,
        //     Hot Spare In Use count,
        //     Hot Spare Not In Use count,
        //     Trespassed LUN count, and
        //     Offline public/private FLARE and pool LUN counts
        String allhotSpareLUNQueryFormat= new MessageFormat(
										                _bundle.getString("QUERY_SYSTEM_ID")).format(new Object[]{"'",strSysId,"'","AND"});
        // QUERY_SYSTEM_ID is filled with a quote, the system id, a quote and "AND", giving a
        // quoted id clause. QUERY_STRING then places that clause third, after a select part and a
        // from part and before a where part.
        MessageFormat qStr= new MessageFormat(_bundle.getString("QUERY_STRING"));
        
        // The host LUN, user LUN and hot spare queries are used exactly as the bundle holds them;
        // only the trespassed query below has the system id clause inserted.
        String hostLunQueryFormat = _bundle.getString("HOSTLUN_QUERY");
        QueryRequest hostLunQr = new QueryRequest(iInstanceName,hostLunQueryFormat);
        bqr.addRequest(hostLunQr);
        
        String  userLUNQueryFormat = _bundle.getString("USERLUN_QUERY");
        QueryRequest userLUNQr = new QueryRequest(iInstanceName,userLUNQueryFormat);
        bqr.addRequest(userLUNQr);
        
        String squery = _bundle.getString("HOTSPARE_INUSE_QUERY");
        QueryRequest hotSpareInUseQr = new QueryRequest(iInstanceName,squery);
        bqr.addRequest(hotSpareInUseQr);
        
        squery = _bundle.getString("HOTSPARE_NOTINUSE_QUERY");
        QueryRequest hotSparenotInUseQr = new QueryRequest(iInstanceName,squery);
        bqr.addRequest(hotSparenotInUseQr);
              
        // The trespassed query is built from four parts: the bundle's select and from parts, the
        // system id clause, then its where part.
        String tresPassedFormat = qStr.format( new Object[]{_bundle.getString("TRESPASSEDLUN_QUERY_SELECT"),
											        _bundle.getString("TRESPASSEDLUN_QUERY_FROM")
											        ,allhotSpareLUNQueryFormat
											        ,_bundle.getString("TRESPASSEDLUN_QUERY_WHERE")});
        QueryRequest tresPassedQr = new QueryRequest(iInstanceName,tresPassedFormat);
        bqr.addRequest(tresPassedQr);

        // The four offline queries are added in the order FLARE public, FLARE private, pool
        // public, pool private; getRows matches them by result name, so this order does not decide
        // which counter each value reaches.
        String offlineUserByFlareLUNFormat = _bundle.getString("OFFLINEPUBLIC_FLARELUN_QUERY");
        QueryRequest offlineUserByFlareQr = new QueryRequest(iInstanceName,offlineUserByFlareLUNFormat);
        bqr.addRequest(offlineUserByFlareQr);  
        
        String offlineByFlareLUNFormat = _bundle.getString("OFFLINEPRIVATE_FLARELUN_QUERY");
        QueryRequest offlineByFlareQr = new QueryRequest(iInstanceName,offlineByFlareLUNFormat);
        bqr.addRequest(offlineByFlareQr);  
        
        
        String  offlineUserByPoolLUNQueryFormat = _bundle.getString("OFFLINEPUBLIC_POOLLUN_QUERY");
        QueryRequest offlineUserByPoolQr = new QueryRequest(iInstanceName,offlineUserByPoolLUNQueryFormat);
        bqr.addRequest(offlineUserByPoolQr);

        String  offlineByPoolLUNQueryFormat = _bundle.getString("OFFLINEPRIVATE_POOLLUN_QUERY");
        QueryRequest offlineByPoolQr = new QueryRequest(iInstanceName, offlineByPoolLUNQueryFormat);
        bqr.addRequest(offlineByPoolQr);

        // The batch holds nine requests; getRows sends it and reads one response array per
        // request.
        return bqr;

    }
    
    /**
     * Click handler for the hot spare rows; it asks the navigation service to open the hot spare
     * view with the clicked source attached.
     */
    private class ShowHotSpareActionHandler extends FxDefaultActionHandler
    {
        
        //////////////////////////////////////////////////////////////////////
        // ShowHotSpareActionHandler()
        //////////////////////////////////////////////////////////////////////
        /**
         * Simple constructor
         */
        public ShowHotSpareActionHandler()
        {
               super();
        }

        //////////////////////////////////////////////////////////////////////
        // performAction()
        //////////////////////////////////////////////////////////////////////
        /**
         * Perform the action.
         * @param caller The caller context for this action.
         */
        public void performAction( IFxActionSource[] caller )
        {			
        	Object[] obj = NaviSectionNavigationHelper.getHotSpareNavigationStack();
            // With no caller nothing is requested; otherwise the first source is passed under the
            // key FX_TABLE_SELECT.
            if(caller != null && caller.length > 0)
            {
                FxNavigationInformation fxNavInfo = new FxNavigationInformation(obj);
                fxNavInfo.setUserData("FX_TABLE_SELECT", caller[0]);
                FxNavigationInformation.requestCurrentSelection(fxNavInfo);
            }        
        }
    }

    /**
     * To handle user action click 
     * 
     *
     */
    private class ShowLUNFilterActionHandler extends FxDefaultActionHandler
    {

        /**
         * The filter keys for one clicked link; the handler stores the array it is given rather
         * than copying it.
         */
        private String[] _strFilterKey = null;
        
        //////////////////////////////////////////////////////////////////////
        // ShowLUNFilterActionHandler()
        //////////////////////////////////////////////////////////////////////
        /**
         * Simple constructor
         */
        public ShowLUNFilterActionHandler(String[] strKey)
        {
               super();
               _strFilterKey = strKey;
        }

        //////////////////////////////////////////////////////////////////////
        // performAction()
        //////////////////////////////////////////////////////////////////////
        /**
         * Perform the action.
         * @param caller The caller context for this action.
         */
        public void performAction( IFxActionSource[] caller )
        {			
        	Object[] obj = NaviSectionNavigationHelper.getLUNNavigationStack();
    		String sbundle = "com.emc.navisphere.sections.provision.resources.luntable";
            // One FxTableFilter is made per key, all resolved against the LUN table resource
            // bundle.
            final FxTableFilter[] fxTableFilters = new FxTableFilter[_strFilterKey.length];
            for(int i=0;i<_strFilterKey.length;i++)
            {
            	fxTableFilters[i] = new FxTableFilter(_strFilterKey[i],sbundle);
            }

            FxNavigationInformation fxNavInfo = new FxNavigationInformation(obj);
            // The whole filter array is stored under the first key, so the key array must not be
            // empty; every caller in getRows passes at least one key.
            fxNavInfo.setUserData(_strFilterKey[0], fxTableFilters);
            
            // The caller argument is not used here; navigation to the LUN view is requested on
            // every click.
            FxNavigationInformation.requestCurrentSelection(fxNavInfo);
        }
    }

}
