/*
 * Shows a virtual machine's storage LUNs in a sortable table, one row per LUN, with its device
 * name, trespass status and current and default SP owner. The constructor builds the layout and
 * the empty table. The owner must then call populateControls, which finds the attached server and
 * ATF object, registers an observer and fills the table. Each observer update of type 1 clears the
 * rows and fills the table again. The attached server found in populateControls is also read by
 * _addLUN to look up device names. onDialogClosing removes the observer.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMLunUsage;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Failover tab of the virtual machine properties dialog, listing the LUNs
 * used by the virtual machine together with their SP ownership.
 */
public class VMPropFailoverPanel extends JPanel
	implements INaviObserver
{
    
    // Instance Variables
    private JNaviSrv_VMComputerSystem _wVirtualMachine = null;
    /**
     * Server that manages the host, set in populateControls; null means the host is unmanaged, and
     * _addLUN then skips the device-name lookup.
     */
    private INaviObject _objAttachedServer = null;
    /**
     * First object reached through the EV_HasATF association, if any; its changes trigger a
     * refresh through update.
     */
    private INaviObject _objATFSA = null;
    /**
     * Observer registered on _objATFSA, kept so _deregisterObservers can remove the same instance.
     */
    private CIMObserverProperty _obsATFSAChange = null;
    /**
     * Owning dialog; it supplies the server object and the LUN usage objects read while filling
     * the table.
     */
    private VMPropertiesDialog _vmPropertiesDialog = null;
    /**
     * Guest server name as returned by the virtual machine wrapper, set on each fill.
     */
    private String _fullHostName = null;
    /**
     * Part of _fullHostName before its first dot, or the whole name when there is none.
     */
    private String _hostNameOnly = null;

    private JNfxResourceManager _rscMgr = null;
    /**
     * Set only at the end of populateControls and reported by isInitialized.
     */
    private boolean _bPanelInitialized = false;

    // Components
    private JNfxTable _lunsTable = null;            // LUN List
    /**
     * Created by _initializeTable; its rows are cleared before each refresh in update.
     */
    private JNfxTableModel _lunsTableModel = null;
    private BorderLayout _failoverTabPanelBorderLayout = new BorderLayout();
    private JPanel _topPanel = new JPanel();
    private Border _failoverTabPanelBorder;
    private JLabel _hostManagedOrNot = new JLabel();
    private JPanel _trespassedLUNsPanel = new JPanel();
    private BorderLayout _trespassedLUNsPanelBorderLayout = new BorderLayout();
    private Border _trespassedLUNsPanelBorder;
    BorderLayout _topPanelBorderLayout = new BorderLayout();

    // Column widths
    static public final int DEVICE_ID_COLUMN_WIDTH  = 100;
    static public final int LUN_ID_COLUMN_WIDTH     = 250;
    static public final int TRESPASSED_COLUMN_WIDTH = 100;
    static public final int CURRENT_OWNER_COLUMN_WIDTH= 100;
    static private final int DEFAULT_OWNER_COLUMN_WIDTH= 100;

    /**
     * These indexes follow the header order set in _initializeTable: device, LUN, trespassed,
     * current SP, default SP.
     */
    static private int      DEVICE_NAME_COLUMN       = 0;
    static private int      LUN_NAME_COLUMN          = 1;
    static private int      TRESPASSED_COLUMN        = 2;
    static private int      CURRENT_OWNER_COLUMN     = 3;
    static private int      DEFAULT_OWNER_COLUMN     = 4;


    /**
     * Default Constructor.
     */
    private VMPropFailoverPanel()
    	{
    	// Private; reached only through this() from the package constructor, so the layout and
    	// table exist before any data fields are set.
    	super();
    	
    	// Any exception from jbInit is printed and swallowed, so the panel can be left partly
    	// built.
    	try
    		{
    		jbInit();
    		}
    	catch (Exception e)
    		{
    		e.printStackTrace();
    		}
	    }
    
    
    /**
     * 
     * @exception Exception
     */
    private void jbInit()
    throws Exception
    	{
		// Loaded first because the border title, the table headers and every label text come from
		// this bundle.
		_rscMgr = new JNfxResourceManager("VMProperties");
		// Outer padding of 0 on top and 5 on left, bottom and right.
		_failoverTabPanelBorder = BorderFactory.createEmptyBorder(0,5,5,5);
		// Etched, titled frame around the LUN table with the same 0/5/5/5 inner padding.
		_trespassedLUNsPanelBorder = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("VMPROP_ATF_STR_LUNS")), BorderFactory.createEmptyBorder(0,5,5,5));
    	setLayout(_failoverTabPanelBorderLayout);
    	setBorder(_failoverTabPanelBorder);
    	
    	_trespassedLUNsPanel.setLayout(_trespassedLUNsPanelBorderLayout);
    	_trespassedLUNsPanel.setBorder(_trespassedLUNsPanelBorder); 

    	_topPanel.setLayout(_topPanelBorderLayout);

		// Puts a 5-pixel vertical gap between the status label at the top and the table in the
		// center.
		_failoverTabPanelBorderLayout.setVgap(5);
		add(_trespassedLUNsPanel, BorderLayout.CENTER);
		add(_topPanel, BorderLayout.NORTH);
    	_topPanel.add(_hostManagedOrNot,  BorderLayout.NORTH );
    	// Runs last, after _trespassedLUNsPanel has its layout, because the table component is
    	// added to its center.
    	_initializeTable();
    	}

    /** Constructs an instance of this class.
     *  @param vm is the virtual machine object shown by this panel.
     *  @param dlg is the properties dialog that owns this panel.
     */
    VMPropFailoverPanel(INaviObject vm, VMPropertiesDialog dlg)
    	{
    	// Runs jbInit first, so _rscMgr exists before the help string is looked up below.
    	this();
    	_wVirtualMachine = JNaviSrv_VMComputerSystemFactory.Create(vm);    	

		_vmPropertiesDialog = dlg;
    	
    	// Register help string
		JNfxHelp jnfxHelp = JNfxHelp.getInstance();
        String sHelpString = _rscMgr.getString("VMPROP_HELP_STR_FAILOVER_TAB");
		// Help is registered only when a help instance exists and the string is non-empty;
		// otherwise a message goes to standard error.
		if (jnfxHelp != null && sHelpString.length() > 0)
			jnfxHelp.registerComponent(this, sHelpString);
		else
			System.err.println("Host Properties Failover Tab: Could not initialize help.");      
    	}

    /**
     * 
     * @return boolean
     */
    public boolean isInitialized()
		{
		return _bPanelInitialized;
		}

	/**
	 * 
	 * @param source
	 * @param target
	 * @param observer
	 * @see com.emc.navisphere.commapi.interfaces.INaviObserver#update(INaviObject, INaviObject, CIMObserverProperty)
	 */
	public void update( INaviObject source, INaviObject target, CIMObserverProperty observer )
		{
		// Only type 1 is handled, the type _registerObservers gives its observer; clearing the
		// rows first keeps the rebuild from duplicating them.
		if (observer.getType() == 1)
			{
			if (_lunsTableModel != null)
				{
				_lunsTableModel.removeAllRows();
				}
			_populateControls();
			}
		}	
	
    /**
     * 
     */
    protected void populateControls()
        {

    	INaviActualParameter parms[] = {}; 

        // Any failure along the chain to the attached server is treated the same as having no
        // attached server.
        try
        	{
			_objAttachedServer = _vmPropertiesDialog.getServerObject().GetAttachedServer().getNaviObject();
        	}
        catch(Exception e)
        	{
        	_objAttachedServer = null;	
        	}
       	
    	// The unmanaged text is set only in this case; otherwise the label keeps its earlier text.
    	if (null == _objAttachedServer)
    		{
    		// Host is not under management by this SP
    		String strUnmanagedHostMsg = _rscMgr.getString("VMPROP_ATF_STR_UNMANAGEDHOST");
    		_hostManagedOrNot.setText(strUnmanagedHostMsg);
    		}
    	
        if (_objAttachedServer != null)
			{
	    	// Only the first associated ATF object is kept and observed; with none found,
	    	// _objATFSA keeps its earlier value.
	    	INaviValue[] value = _objAttachedServer.associators("EV_HasATF", "", null);
	    	INaviObject[] objArray = CIMAPI.NaviValuesToNaviObjects(value);
	    	if (objArray != null && objArray.length > 0)
	    		{
		    	_objATFSA = objArray[0];
	    		}
			}
    	
    	// The observer is registered before the first fill; the flag below is set only after both
    	// steps return.
    	_registerObservers();
        _populateControls();

        _bPanelInitialized = true;
        }

    /**
     * 
     */
    private void _initializeTable()
    	{
    	// The five header strings must stay in the order of the column index constants.
    	_lunsTableModel = new JNfxTableModel();
    	String strHeader[] = new String[5];
    	strHeader[0] = _rscMgr.getString("VMPROP_ATF_COL_STR_DEVICEID");
    	strHeader[1] = _rscMgr.getString("VMPROP_ATF_COL_STR_LUNID");
    	strHeader[2] = _rscMgr.getString("VMPROP_ATF_COL_STR_TRESPASSED");
    	strHeader[3] = _rscMgr.getString("VMPROP_ATF_COL_STR_CUR_SP");
    	strHeader[4] = _rscMgr.getString("VMPROP_ATF_COL_STR_DEFAULT_SP");
    	_lunsTableModel.setHeader(strHeader);
    	
    	_lunsTable = new JNfxTable(true);
    	_lunsTable.setModel(_lunsTableModel);
    	_lunsTable.setTableSortable();
    	_lunsTable.setEnabled(false);
    	// The table's own component, not the table, is placed in the center of the framed panel.
    	_trespassedLUNsPanel.add(_lunsTable.getComp(), BorderLayout.CENTER);
    	}
    
    /**
     * 
     */
    private void _populateControls()
    	{
    	try
    		{
    		// For example a guest name "host.domain" gives _hostNameOnly "host"; nDotIndex > 0
    		// keeps a name that starts with a dot whole.
    		_fullHostName = _wVirtualMachine.GuestServerName();
    		int nDotIndex = _fullHostName.indexOf('.');
    		if(nDotIndex>0)
    			_hostNameOnly = _fullHostName.substring(0, nDotIndex);
    		else
    			_hostNameOnly = _fullHostName;
    		}
    	catch (Exception e)
    		{
    		// A failure here is logged and the LUN list is still filled.
    		JNfxLog.handleException(e, "VMPropFailoverPanel._populateControls"); 		
    		}
    	_populateLUNList();
    	}

    /**
     * 
     */
    private void _populateLUNList()
        {
        // With no usage objects the method returns at once and the table keeps no rows.
        JNaviSrv_VMLunUsage [] wVMLunUsage= _vmPropertiesDialog.getLunUsageObject();

       if(wVMLunUsage == null || wVMLunUsage.length<=0)
            {
            return;
            }
        try
            {
            Vector vmLUNVector = new Vector();
            
            // Collects the WWNs from every usage object into one list; duplicates are kept, which
            // does not affect the contains check below.
            ArrayList lunWWNList= new ArrayList();
            if(wVMLunUsage != null && wVMLunUsage.length >0)
                {
                for (int j =0; j < wVMLunUsage.length; j++)
                    {
                    String wwnForAllLuns[] = wVMLunUsage[j].LunWWNs();
                    if(wwnForAllLuns!= null && wwnForAllLuns.length>0)
                        {
                        lunWWNList.addAll(new ArrayList(Arrays.asList(wwnForAllLuns)));
                        }
                    }
                }
            // The server's IP address is used to pick the matching EV_Server among all top-level
            // server objects.
            String ipAddress = _vmPropertiesDialog.getServerObject().IPAddress();
            // Properties fetched along with each LUN so _addLUN can read owners, name, RAID type,
            // visibility, object type and WWN.
            String propertyList[] = {"CurrentOwner", "DefaultOwner", "Name", "RAIDType","IsPublic","ObjectType","WWN"};
            INaviObject objects[] = TopLevelObjectManager.getInstance().getTopLevelObjectInstances(
                                                                    "EV_Server");
            ArrayList serverObjList = new ArrayList(Arrays.asList(objects));
            Iterator it = serverObjList.iterator();

            while(it.hasNext())
                {
                try
                    {
                    INaviObject server = (INaviObject)it.next();
    
                    // Exact string comparison on IPAddress; each server that matches adds its own
                    // LUNs.
                    if(ipAddress.compareTo(server.getPropertyByName("IPAddress").getValue().getAsString()) == 0)
                        {
                        INaviValue[] values = server.associators("EV_HasLUNList", 
                                                                "EV_LU", 
                                                                propertyList);
                        INaviObject lunObjects[] = CIMAPI.NaviValuesToNaviObjects(values);
                        if(true == _doesSearchedObjectExist(lunObjects))
                            {
                            for (int lunIterator=0; lunIterator< lunObjects.length; lunIterator++)
                                {
                                INaviObject lunObj = lunObjects[lunIterator];
                                if(null!= lunObj)
                                    {
                                    // A LUN gets a row only when its WWN is one of the virtual
                                    // machine's WWNs; this is a linear search of the list.
                                    if(lunWWNList.contains(JEV_LUFactory.Create(lunObj).WWN()))
                                        {
                                        _addLUN(lunObj);
                                        }                        
                                    }
                                }
                            }
                        }                
                    }
                catch (Exception e)
                    {
                    // A failure for one server is logged and the loop goes on with the next
                    // server.
                    JNfxLog.ERROR("Exception occured while populating LUNs","VMPropFailoverPanel::_populateLUNList()");
                    continue;
                    }
                }
            }
        catch(Exception e)
            {
            // A failure in the IP lookup or in listing the servers ends the fill, keeping any rows
            // already added.
            JNfxLog.ERROR("Exception occured while getting IPAddress of Server","VMPropFailoverPanel::_populateLUNList()");
            return;
            }
        }

    /**
     * 
     * @param lun
     */
    private void _addLUN(INaviObject lun)
        {
        String deviceName ="";
        String physicalDriveName ="";
        int spCurrentOwner;
        int spDefaultOwner;
        boolean bIsTrespassed;
        Param param;
        INaviObject port;
        String lunName;
        String spName="";
        INaviValue value;
        String subSystemId="";
        INaviObject subsystem = null;
        INaviValue propVal = null;
        if(lun != null)
	        {
	        value = null;
	        // Owners stay 0 if either read fails; 0 is shown as an unknown SP and never counts as
	        // trespassed.
	        spCurrentOwner = 0;
	        spDefaultOwner = 0;
	        try
	            {
	            spCurrentOwner = lun.getPropertyByName("CurrentOwner").getValue().getAsInt();
	            spDefaultOwner = lun.getPropertyByName("DefaultOwner").getValue().getAsInt();
	            }
	        catch (NaviAPIException e){}
	
	        // The parent subsystem supplies the Id and Name used as the SP name in the LUN column.
	        value = lun.executeMethod("GetParentSubsystem", new INaviActualParameter[0], null);
	
	        subsystem = null;
	        if(value != null)
	            {
	            try
	                {
	                subsystem = value.getAsObject();
	                if(subsystem != null)
	                    {
	                    subSystemId = subsystem.getPropertyValueByName("Id");
	                    propVal = null;
	                    }
	                }
	            catch (NaviAPIException e){}
	            }
	
	        port = null;
	        if(_objAttachedServer != null)
	            {
	            // Asks the LUN for its storage entry for the attached server; the returned port
	            // object carries the drive names used below.
	            param = new Param("attachedServer", _objAttachedServer.getInstanceName());
	            value = lun.executeMethod("GetStorageEntryForServer", new INaviActualParameter [] {param}, new ParamArrayList());
	            if (value != null)
	                {
	                try
	                    {
	                    port = value.getAsObject();
	                    }
	                catch (NaviAPIException e){ port = null; }
	                }
	            }
	        lunName = lun.getPropertyValueByName("Name");
	        
	        // Trespassed when both owners are SP A or SP B and they differ
	        bIsTrespassed = false;
	        // Example: current 2 and default 1 gives trespassed; current 1 and default 0 gives not
	        // trespassed, because 0 is outside 1..2.
	        if( ((spCurrentOwner == 1) ||
	             (spCurrentOwner == 2)) && 
	            ((spDefaultOwner == 1) ||
	              (spDefaultOwner == 2)))
	            {
	            if(spCurrentOwner != spDefaultOwner)
	                bIsTrespassed = true;
	            else
	                bIsTrespassed = false;
	            }
	        if (null != subsystem)
	            {
	            spName = HostPropUtils.getStringPropertyValue(subsystem,"Name"); 	
	            }
	        // Falls back to the subsystem Id; if that is empty too, spName stays "" and
	        // _insertIntoList shows the no-info text.
	        if(spName.compareTo("") == 0)
	            {
	            spName = subSystemId;
	            }

	        // LUNs of object type 32 or 267 that are private or of RAID type 6
	        // get no device name
	        int objectType = 0;
	        int LUNRAIDType = 0;
	        boolean isLunPrivate = false;
			boolean bExcludeLun= false;

			try
	        		{
	        		// RAID type is read only for type 32, so for type 267 only privacy can exclude
	        		// the LUN; a failed read leaves the defaults, for example objectType 0, which
	        		// never excludes.
	        		objectType = lun.getPropertyByName("ObjectType").getValue().getAsInt();
	        		if(objectType == 32)
	        			{
	                	propVal = LunUtility.getPropertyValue(lun, "RAIDType");	
	                	if(propVal != null)
						{
						LUNRAIDType = propVal.getAsInt();
						}
	        			}
	        		isLunPrivate = ! lun.getPropertyByName("IsPublic").getValue().getAsBool();		
	    			}
	        catch (Exception e) 
	        		{}

	        //exclude logic
	        if((32 == objectType || 267 == objectType) &&  
	        	(6 == LUNRAIDType || isLunPrivate ))
	        	{
	        	bExcludeLun = true;	
	        	}

	        // An excluded LUN still gets a row, but without a port lookup its device name ends up
	        // as the unknown text.
	        if( ! bExcludeLun && null != _objAttachedServer  && null != port )
		        {
		        physicalDriveName = port.getPropertyValueByName("PhysicalDriveName");
		        deviceName = port.getPropertyValueByName("LogicalDriveInfo");
		        }
	        // Fall back to the physical drive name, or to "unknown"
	        if( deviceName != null && physicalDriveName != null)
	            {
	            if(deviceName.length() < 1)
	                {
	                if(physicalDriveName.length() > 1)
	                    deviceName = physicalDriveName;
	                else
	                    deviceName = _rscMgr.getString("VMPROP_ATF_STR_UNKNOWN");
	                }
	            }
	        else
	            {
	            deviceName = _rscMgr.getString("VMPROP_ATF_STR_UNKNOWN");
	            }
	        if( deviceName != null && physicalDriveName != null)
		            {
		            if(deviceName.length() < 1)
		                {
		                if(physicalDriveName.length() > 1)
		                    deviceName = physicalDriveName;
		                else
		                    deviceName = _rscMgr.getString("VMPROP_ATF_STR_UNKNOWN");
		                }
		            }
	        else
		            {
		           deviceName = _rscMgr.getString("VMPROP_ATF_STR_UNKNOWN");
		            }            
	        // deviceName is always set by this point, while lunName and spName may be empty.
	        _insertIntoList(deviceName, lunName, bIsTrespassed, spCurrentOwner, spDefaultOwner, spName);      
        }
    }

    /**
     * 
     * @param deviceName
     * @param lunName
     * @param bIsTrespassed
     * @param spCurrentOwner
     * @param spDefaultOwner
     * @param spName
     */
    private void _insertIntoList(String deviceName, String lunName, boolean bIsTrespassed, int spCurrentOwner, int spDefaultOwner, String spName)
        {
        String lunInfo = "";
        MessageFormat msg;
        Object args [] = new Object[2];
        String lunTrespassedStatus = "";
        String currentOwnerSP = "";
        String defaultOwnerSP = "";
        
        // Full row data only when both names are non-empty; otherwise the LUN column shows the
        // no-info text and the other three columns are left empty.
        if((lunName != null) && (lunName.length() >= 1) &&
           (spName != null) && (spName.length() >= 1))
            {       
            String lunInfoFormat = _rscMgr.getString("VMPROP_ATF_STR_LUN_FORMAT");
            // args[0] is the SP name and args[1] the LUN name, filling placeholders {0} and {1} of
            // the resource pattern.
            msg = new MessageFormat(lunInfoFormat);
            args[0] = spName;
            args[1] = lunName;
                        
            lunInfo = msg.format(args);
            
            currentOwnerSP = _SPNumToString(spCurrentOwner);
            defaultOwnerSP = _SPNumToString(spDefaultOwner);
            
            if(bIsTrespassed) //The LUN has been trespassed
                {
                lunTrespassedStatus = _rscMgr.getString("VMPROP_ATF_STR_YES");
                }
            else
                {
                lunTrespassedStatus = _rscMgr.getString("VMPROP_ATF_STR_NO"); 
                }
            }
        else
            {
            lunInfo = _rscMgr.getString("VMPROP_ATF_STR_NO_LUN_INFO");
            }

        // Values follow the column order set in _initializeTable.
        _lunsTableModel.addRow(new String []
                {deviceName, lunInfo, lunTrespassedStatus,
                currentOwnerSP, defaultOwnerSP});
        }
   
	/**
	 * This method gets an integer value corresponding to a Storage Processor
	 * and returns a string version for it.
	 * @param spNumber
	 * @return
	 */
	private String _SPNumToString(int spNumber)
	    {
	    // Builds the SP prefix text followed by the A, B or unknown text; for example 2 gives the
	    // prefix plus the SP B string.
	    StringBuffer stringBuffer = new StringBuffer(16);
	    stringBuffer.append(_rscMgr.getString("VMPROP_ATF_STR_COL_SP"));
	    
	    switch(spNumber)
	        {
	        case 1:
	            {
	            stringBuffer.append(_rscMgr.getString("VMPROP_ATF_STR_SP_A"));
	            break;
	            }
	        case 2:
	            {
	            stringBuffer.append(_rscMgr.getString("VMPROP_ATF_STR_SP_B"));
	            break;
	            }
	        default:
	            {
	            stringBuffer.append(_rscMgr.getString("VMPROP_ATF_STR_SP_UNKNOWN"));
	            break;
	            }
	        }
	    return stringBuffer.toString();
	    }
  
    
    private boolean _doesSearchedObjectExist(INaviObject object[])
        {
        // A null or zero-length array counts as nothing found.
        if(null == object || 0 == object.length)
            {
            return false;
            }
        return true;
        }
    
	/**
	 * 
	 */
    private void _registerObservers()
    	{
    	if (_objATFSA != null)
			{
			// Type 1 is the type that update handles.
			_obsATFSAChange = new CIMObserverProperty(1, null, null, this);
			_objATFSA.registerNetworkObserver(_obsATFSAChange);
			}
        }

    /**
     * 
     */
    private void _deregisterObservers()
    	{
    	// Does nothing when no observer was ever registered.
    	if (null != _objATFSA && null != _obsATFSAChange)
    		{
    		_objATFSA.deregisterNetworkObserver(_obsATFSAChange);
    		}
    	}

	/**
	 * 
	 */
	void onDialogClosing()
		{
		// Called by the owning dialog when it closes, so the ATF object stops calling update on
		// this panel.
		_deregisterObservers();
		}

	}
