/*
 * Implements a two-table dialog for picking systems to add as gateways to the parent legacy
 * management dialog. When data is requested, it asks the parent's first gateway service for all
 * potential gateway entries, filters each one, and lists the survivors with a derived version in a
 * static available-systems model shared by every instance and by the static helpers. The user
 * moves rows into the selected table. On OK, the highest selected version is compared with the
 * best existing gateway and the best remaining available system, a confirmation may be asked, and
 * then each selected row is handed to the parent. Close and Cancel move selected rows back to the
 * available table.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVMultiHostRAIDXXService;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Acts as its own selection panel listener: fireChange marks the dialog modified, and that flag
 * decides whether OK runs the version check and whether Close or Cancel move rows back.
 */
public class GatewaySelectionDialog extends JNfxDialog 
	    implements JNfxSelectionPanelListener
{
    private LegacyManagementDialog _parent = null;        
    private JNfxResourceManager    _rscMgr = null;    
    private JNfxSelectionPanel     _selectionPanel = new JNfxSelectionPanel(this);    
    private JNfxTable              _availableTable = null;
    private JNfxTable              _selectedTable = null;
    /**
     * Static, so one available list is shared by all dialog instances and by clearTable,
     * gatewayExists and addPotentialGateway; its rows carry GatewayTableData item data, which
     * gatewayExists and _addGatewaysToParent cast to.
     */
    private static JNfxTableModel  _availableTableModel = new JNfxTableModel();
    /**
     * Created in _setupSelectionPanel, so it stays null until jbInit has run; unlike the available
     * model, each dialog owns its own selected list.
     */
    private JNfxTableModel         _selectedTableModel = null;
    private JNfxVersionManager     _versionManager = JNfxVersionManager.getInstance();
    /**
     * Taken from the parent; only element 0 is used, to read the potential gateway entries.
     */
    private GatewayService []      _services = null;
    BorderLayout borderLayout1 = new BorderLayout();
    private IFxCoreLogger _logger = null;
    private EVMultiHostRAIDXXService _multiHostRaidXXService = null;
    /**
     * Written by getOffArrayVersionStringStartingScorpion and read by
     * _getIPAndSecurePortInfoForOffArrayMgtServer, which takes the location of its first instance.
     */
    private INaviObject [] _multiHostRAIDXXObject;
    
    /**
     * Raw entries from the last successful read; _getPotentialEntryBySystemName scans it without a
     * null check, so it must be filled by _populateSelectionPanel before version checks run.
     */
    INaviValue [] _potentialGateways = null;
    
    
    /**
     * Separators used to split an instance location and rebuild it around another host.
     */
    private static final String COLON = ":";
    private static final String SLASH = "//";

    public GatewaySelectionDialog(LegacyManagementDialog dlg)
	{
        // Sets _logger up front because the catch blocks in getAgentRevisionStartingZeus and the
        // Scorpion lookup use the field directly.
        _getLogger();
	    _parent = dlg;
	    // _parent must be assigned first because the services are fetched from it.
	    _services = _parent.getServices();
	    _multiHostRaidXXService = (EVMultiHostRAIDXXService)FxServiceFactory.getService("MultiHostRAIDXXService");
		try 
	    { 
		    // Any exception here is only logged, so construction continues even if building the
		    // panel fails.
		    jbInit(); 
	    } 
	    catch (Exception e) 
	    { 
			JNfxLog.ERROR("Exception thrown.","GatewaySelectionDialog constructor"); 
	    }
	}
    
	private void jbInit() throws Exception
	{
	    // The resource manager must exist before _setupSelectionPanel, which reads titles and
	    // header names from it.
	    _rscMgr = new JNfxResourceManager("GatewayManagement");
	    setLayout(borderLayout1);
	    _setupSelectionPanel();
	    add(_selectionPanel, BorderLayout.CENTER);
        setTitle(_rscMgr.getString("JNFX_STR_ADD_GATEWAY"));
        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
	    showButtons(11);
	}

	/**
	 * Clears both tables and reloads the available list each time data is requested; the available
	 * column widths are set after population.
	 */
	public void onRequestData() 
	{
	    _populateSelectionPanel();
	    _availableTable.setColWidth(0,100);
        _availableTable.setColWidth(1,100);
	}

	public void onReceivedData() 
	{      
        // A missing help topic is only logged; the dialog still works without F1 help.
        String helpTopic = _rscMgr.getString("ADD_GATEWAY_HELP_TOPIC");
        if(helpTopic != null)
            setF1HelpLink(helpTopic);
        else
            JNfxLog.DEBUG("Gateway Selection Dialog: Could not initialize help.","GatewaySelectionDialog onReceivedData");
	}

	/**
	 * OK with no changes accepts at once. With changes, a declined version confirmation sends
	 * every selected row back to available, clears the modified flag and returns false; otherwise
	 * the selected rows go to the parent and leave the selected table.
	 */
	public boolean onOk() 
	{
	    if (isModified()) 
	    {            
	        if (_doPortalSystemVersionCheck() == false)
            {
                _moveSelectedToAvailable();
                setModifiedFlag(false);
                return false;
           }			
           else
			    _addGatewaysToParent();
	    }

	    return true;
	}

	public boolean onApply() 
	{
	    // Apply adds the selected rows to the parent without the version check that OK performs.
	    _addGatewaysToParent();
	    return true;
	}

	public boolean onClose() 
	{
	    // Rows are moved back only when modified; an unmodified selected table is left as it is.
	    if (isModified())
	        _moveSelectedToAvailable();
	    return true;
	}
	
	public void onCancel()
	{
	    if (isModified())
	        _moveSelectedToAvailable();
	}
	
	public void onHelp()
	{
	    JNfxHelp help = JNfxHelp.getInstance();
	    
	    if( help != null)
	    	help.showHelpForComponent(this);
	}
	
    	
	public static void clearTable()
    {
	    // Empties the shared static model, which affects every open instance.
	    _availableTableModel.removeAllRows();
    }
	
	public void fireChange() 
	{
	    // Called by the selection panel when rows move between tables.
	    setModifiedFlag(true);
	}
	
	public boolean firePreChange(int nButton) 
	{
		// Allows every change, whatever button index is passed.
		return true;
	}
	
    /**
     * Picks a recommended gateway from the best existing gateway and the best available system,
     * and asks for confirmation when it outranks the highest selected version. Returns false only
     * when the user does not confirm; no versions at all, or any exception, give true so OK
     * proceeds.
     */
    private boolean _doPortalSystemVersionCheck()
    {
        String existingVersion = "";
        String availableVersion = "";
        String existingSystemName = "";
        String availableSystemName = "";
        String portalVersion = "";
        
        try
        {
            // The highest selected version is the baseline that the recommendation must beat.
            portalVersion = _getHighestVersionFromSelectedSystems();
            String [] systemInfo = _getRecommendedExistingSystem();
            if(systemInfo != null)
            {
                existingSystemName = systemInfo[0];
                existingVersion = systemInfo[1];        
            }
            systemInfo = _getRecommendedAvailableSystem();
            if(systemInfo != null)
            {
                availableSystemName = systemInfo[0];
                availableVersion = systemInfo[1];
            }
            
            boolean isRecommendExistingPortal = false;
            String message = "";
            String confirmMessageTitle = "";
            
            String recommendedVersion = "";
            String recommendedName = "";
            
            // Each helper returns null when it has nothing, which leaves its strings empty and
            // selects one of these branches.
            if(existingVersion.length() == 0 && availableVersion.length() == 0)
            {
                return true;                    
            }
            else if(existingVersion.length() == 0)
            {
                recommendedVersion = availableVersion;
                recommendedName = availableSystemName;
            }
            else if(availableVersion.length() == 0)
            {  
                recommendedVersion = existingVersion;
                recommendedName = existingSystemName;
                isRecommendExistingPortal = true;
            }
            else
            {                         
                // Ties favour the existing gateway, because equal major and minor numbers are not
                // higher. Example: available 7.31 against existing 7.31 recommends existing; 7.32
                // against 7.31 recommends available.
                if(_isVersionHigherThan(availableVersion,existingVersion))  
                {   
                    recommendedVersion = availableVersion;
                    recommendedName = availableSystemName;
                }
                else        
                {
                    recommendedVersion = existingVersion;
                    recommendedName = existingSystemName;
                    isRecommendExistingPortal = true;
                }
                
            }
            
            // Example: selected 7.30 and recommended 7.31 gives true and a prompt. If the selected
            // version is empty or unparsable, _isVersionHigherThan returns true for any
            // recommended version, so the prompt is shown.
            if(_isVersionHigherThan(recommendedVersion,portalVersion))  //recommended portal has higher rev than selected portal - get confirmation from user
            {           
                MessageFormat profileMessageFmt;
                String profileMessageText = "";
                
                if(isRecommendExistingPortal)
                {
                    profileMessageText = _rscMgr.getString("JNFX_STR_ADD_PORTAL_RECOMMEND_EXISTING");
                    profileMessageFmt = new MessageFormat(profileMessageText);
                    INaviObject system = _getPotentialEntryBySystemName(recommendedName);
                    // The version in the message is re-derived from the potential entry's provider
                    // revision when the name is in the potential list, so it can differ from the
                    // version used in the comparison.
                    String existingPortalVersion = (system != null) ? _getPotentialEntryProviderRevision(system) : recommendedVersion;
                    String[] paramValues = new String[2];
                    paramValues[0] = recommendedName;
                    paramValues[1] = existingPortalVersion;
                    message = profileMessageFmt.format(paramValues);
                }
                else
                {
                    profileMessageText = _rscMgr.getString("JNFX_STR_ADD_PORTAL_RECOMMEND_AVAILABLE");
                    profileMessageFmt = new MessageFormat(profileMessageText);
                    INaviObject system = _getPotentialEntryBySystemName(recommendedName);
                    String existingPortalVersion = (system != null) ? _getPotentialEntryProviderRevision(system) : recommendedVersion;
                    String[] paramValues = new String[2];
                    paramValues[0] = recommendedName;
                    paramValues[1] = existingPortalVersion;
                    message = profileMessageFmt.format(paramValues);
                }          
                
                confirmMessageTitle = _rscMgr.getString("JNFX_STR_ADD_GATEWAY");
                
                // Any confirmation result other than 16 is treated as not confirmed and cancels
                // the OK.
                if( 16 !=
                        	JNfxMessageBox.showConfirmationMessage(message,
                        	        confirmMessageTitle))
                    return false;  
                
            }
            
            return true;  
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("error occured doing version checks for the system selected","GatewaySelectionDialog::_doPortalSystemVersionCheckConfirmation()");
            // Errors default to true, so a failed check never blocks adding the selected gateways.
            return true; 
        }
        
    }
    
    
    /**
     * Returns the highest major.minor version among the selected rows, starting from row 0, or an
     * empty string when nothing is selected. Each row costs a full subsystem scan in
     * _getSubsystemObject.
     */
    private String _getHighestVersionFromSelectedSystems()
    {
        //init the recommended portal version and system
        String portalVersionStr = "";
        INaviObject selectedSystem = null;
        String selectedName = "";
        
        if(_selectedTableModel.getRowCount() > 0)
        {
            selectedName = (String)_selectedTableModel.getValueAt(0, 0);
            selectedSystem = _getSubsystemObject(selectedName);
            portalVersionStr = _getManagementServerVersion(selectedSystem, selectedName);
        }  
        
        for (int i = 1; i < _selectedTableModel.getRowCount(); i++)
        {   
            String tempVersionStr = "";
            selectedName = (String)_selectedTableModel.getValueAt(i, 0);
            selectedSystem = _getSubsystemObject(selectedName);
            tempVersionStr = _getManagementServerVersion(selectedSystem, selectedName);
                        
            // An unparsable current maximum is always replaced, so an empty version in row 0 gives
            // way to the first parsable one after it.
            if(_isVersionHigherThan(tempVersionStr,portalVersionStr))        
                portalVersionStr = tempVersionStr;
        }
        
        return portalVersionStr;
    }
    
    /**
     * Returns {name, version} for the existing gateway with the highest version, or null when the
     * parent has none, listing them throws, or the winning version is empty.
     */
    private String[] _getRecommendedExistingSystem()
    {
        String maxExistingRev = "";
        String maxExistingRevGateway = "";
        ArrayList gateways = null;
        
        String [] versionAndSystemName = null;
        
        try
        {
            //get the existing gateways info
            gateways  = _parent.getGateWaysforPortalSelection();
        } catch(Exception e)
        {
            JNfxLog.ERROR("error getting gateways","GatewaySelectionDialog::_getHighestVersionAndNameForExistingPortals()");
        }
        
        if( (gateways!= null) && (gateways.size() > 0))
        {
            JGatewayTreeNodeInfo gtwInfo = (JGatewayTreeNodeInfo)gateways.get(0);
            String name = gtwInfo.getSystemName();
            INaviObject system = _getSubsystemObject(name);
            maxExistingRevGateway = name;
            maxExistingRev = _getManagementServerVersion(system,name);
        }
        else
        {
            return null;
        }
        
        for (int i = 1; i < gateways.size(); i++)
        {   
            String tempVersionStr = "";
            JGatewayTreeNodeInfo gtwInfo = (JGatewayTreeNodeInfo)gateways.get(i);
            String name = gtwInfo.getSystemName();
            INaviObject systemTmp = _getSubsystemObject(name);
            tempVersionStr = _getManagementServerVersion(systemTmp,name);
                        
            
            // Later entries replace the maximum only when strictly higher, so the first of equal
            // versions is kept.
            if(_isVersionHigherThan(tempVersionStr,maxExistingRev))
            {
                maxExistingRevGateway = name;
                maxExistingRev = tempVersionStr;
            }
                
        }    

        if(maxExistingRev.length() > 0)
        {
            versionAndSystemName = new String[2];            
            versionAndSystemName[0] = maxExistingRevGateway;
            versionAndSystemName[1] = maxExistingRev;
        }
        
        return versionAndSystemName;
        
        
    }
    
    /**
     * Same scan as the existing-system search, but over the rows still in the available table;
     * returns null when that table is empty or the best version is empty.
     */
    private String[] _getRecommendedAvailableSystem()
    {
        String maxAvailableRev = "";
        String maxAvailableRevGateway = "";
        
        String [] versionAndSystemName = null;
        
        if(_availableTableModel.getRowCount() > 0)
        {
            maxAvailableRevGateway = (String)_availableTableModel.getValueAt(0, 0);
            INaviObject system = _getSubsystemObject(maxAvailableRevGateway);
            maxAvailableRev = _getManagementServerVersion(system,maxAvailableRevGateway);
        }   
        
        for (int i = 1; i < _availableTableModel.getRowCount(); i++)
        {   
            String name = (String)_availableTableModel.getValueAt(i, 0);
            INaviObject system = _getSubsystemObject(name);
            String tempVersion = _getManagementServerVersion(system,name);
            if(_isVersionHigherThan(tempVersion,maxAvailableRev))
            {  
                maxAvailableRev = tempVersion;
                maxAvailableRevGateway = name;
            }
                
        }    

        if(maxAvailableRev.length() > 0)
        {
            versionAndSystemName = new String[2];            
            versionAndSystemName[0] = maxAvailableRevGateway;
            versionAndSystemName[1] = maxAvailableRev;
        }
        
        return versionAndSystemName;
        
        
    }

    
    // Compares only the major and minor revision numbers.
    private boolean _isVersionHigherThan(String potentialHigherVer, String existingVer)
    {        
        // A null candidate never wins and a null baseline always loses.
        if(potentialHigherVer == null)
            return false;
        if(existingVer == null)
            return true;        
        
        int existingMajorRev = 0, existingMinorRev = 0,existingMicroRev = 0,existingBuildNum = 0;
        // A baseline with fewer than two numeric fields makes any candidate count as higher,
        // because this catch returns true before the candidate is parsed. Example: baseline ""
        // with candidate "" returns true.
        StringTokenizer parser = new StringTokenizer(existingVer,".");
        
        try{
            existingMajorRev = Integer.parseInt(parser.nextToken());
        	existingMinorRev = Integer.parseInt(parser.nextToken());
        } catch(Exception e)
        {
            return true;
        }
        
        int potentialMajorRev = 0, potentialMinorRev= 0,potentialMicroRev= 0,potentialBuildNum= 0;
        parser = new StringTokenizer(potentialHigherVer,".");
        try
        {
            potentialMajorRev = Integer.parseInt(parser.nextToken());
            potentialMinorRev = Integer.parseInt(parser.nextToken());
        } catch(Exception e)
        {
            // Once the baseline has parsed, a candidate that cannot be parsed is never higher.
            return false;
        }
        
        // Example: 8.1 over 7.99 is true by major; 7.31 over 7.30 is true by minor; 7.31.5 over
        // 7.31.2 is false, since later fields are ignored.
        if(potentialMajorRev > existingMajorRev
                || (potentialMajorRev == existingMajorRev && potentialMinorRev > existingMinorRev))
            return true;
        
        return false;
    }
    
    
    
    /**
     * Uses the subsystem's CIMOM version when the subsystem is known; otherwise parses the
     * provider info of the potential entry with that name, giving an empty string when no entry
     * matches.
     */
    private String _getManagementServerVersion(INaviObject systemObj, String systemName)
    {
        String version = null;
        INaviObject potentialEntry = null;
        
        if (systemObj == null)
        {
            potentialEntry = _getPotentialEntryBySystemName(systemName);
            if (potentialEntry == null)
                return "";
            String providerInfo = potentialEntry.getPropertyValueByName(
                    "providerInfo");
            version = JNfxVersionManager.parseCIMOMVersion(providerInfo);
        }
        else
        {
            version = systemObj.getCIMOMVersion();  
        }
        
        return version;

    }
	void _setupSelectionPanel() throws Exception 
	{
	    // The tables come from the panel, so the models and widths below must be set after these
	    // lookups.
	    _availableTable = _selectionPanel.getAvailableTable();
	    _selectedTable = _selectionPanel.getSelectedTable();
	    _selectionPanel.setPreferredSize(new Dimension(400,400));
	    
	    _selectionPanel.setAvailableTableTitle(_rscMgr.getString("JNFX_STR_AVAILABLE_SYSTEMS"));
	    _selectionPanel.setSelectedTableTitle(_rscMgr.getString("JNFX_STR_SELECTED_SYSTEMS"));
	    _selectionPanel.setSelectionPanelTitle(_rscMgr.getString("JNFX_STR_GATEWAYS"));   
	        
	    String[] headerNames = { _rscMgr.getString("JNFX_STR_SYSNAME"),_rscMgr.getString("JNFX_STR_VERSION")
			};
	    
	    // Both tables share the same two headers, system name and version, so moved rows line up.
	    _availableTableModel.setHeader(headerNames);
	    _selectionPanel.setAvailableTableModel(_availableTableModel);
	    _selectedTableModel = new JNfxTableModel();
	    _selectedTableModel.setHeader(headerNames);
	    _selectionPanel.setSelectedTableModel(_selectedTableModel);
	    _selectedTable.setColWidth(0,100);
	    _selectedTable.setColWidth(1,100);
	    // The panel's filter controls are hidden and disabled; this dialog offers no filtering.
	    _selectionPanel.getFilterByCombobox().setEnabled(false);
	    _selectionPanel.getFilterByCombobox().setVisible(false);
	    _selectionPanel.getFilterForCombobox().setEnabled(false);
	    _selectionPanel.getFilterForCombobox().setVisible(false);
	    _selectionPanel.getFilterByLabel().setVisible(false);
	    _selectionPanel.getFilterByLabel().setEnabled(false);
	    _selectionPanel.getFilterForLabel().setVisible(false);
	    _selectionPanel.setMinimumSize(new Dimension(400,400));
	    _selectionPanel.getFilterForLabel().setEnabled(false);

	}

	void _populateSelectionPanel() 
	{
        // The wait cursor is cleared on both exit paths below.
        _parent.setWaitCursor(true);
	    _availableTableModel.removeAllRows();
	    _selectedTableModel.removeAllRows();

		INaviActualParameter [] inParams = new INaviActualParameter[0];
        
        ParamArrayList outParams = new ParamArrayList();
        
        // Takes no inputs; the entries come back in the out parameter named
        // potentialGateWaySystems.
        INaviValue value = _services[0].read.executeMethod("getAllPotentialGateWaySystemEntries", inParams, outParams);

        // _processErrorValue returns true even when the status reports failure, so out parameters
        // are still read then; when it returns false, _potentialGateways keeps whatever an earlier
        // call stored.
        if (_processErrorValue(value,_rscMgr.getString("JNFX_STR_ERROR_RETRIEVING_SYSTEMS")))
        {
            
            for(int i = 0; i < outParams.size();i++)
            {
                try
                {
                    INaviActualParameter parm = (INaviActualParameter)outParams.get(i);
                    if(parm.getName().compareTo("potentialGateWaySystems") == 0)
                        _potentialGateways = parm.getValue().getAsArray();
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception thrown.","GatewaySelectionDialog._populateSelectionPanel()"); 
                    // A failed parameter read drops the list so that no partly read array is used.
                    _potentialGateways = null;
                }
            }
            
        }
        
        if (_potentialGateways != null)
        {
            try
            {
                // An exception stops the loop, so entries after the failing one are not added.
                for(int i = 0; i < _potentialGateways.length; i++)
                {
                    INaviObject obj = _potentialGateways[i].getAsObject();         
                    _addPotentialGateway(obj);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception thrown.","GatewaySelectionDialog._populateSelectionPanel()"); 
                _parent.setWaitCursor(false);
                return;
            }
        }
       _parent.setWaitCursor(false);

	}
    
    private IFxCoreLogger _getLogger()
    {
       // Created on first call and then reused.
       if (_logger == null )
       {
           _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
       }
       return _logger;
    }

    /**
     * Reads UEMVersionNumber for an on-array gateway through the subsystem found at its first IP.
     * Returns null when the object, IP or subsystem is missing, the unknown text when the
     * subsystem is not expandable, and logs any exception.
     */
    private String getAgentRevisionStartingZeus(INaviObject gtwObj)
    {
        String agentVersion = null;
        
        if(gtwObj == null)
            return agentVersion;
        
        try
        {
            EVSubsystemService svc = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
            String locationProp = gtwObj.getPropertyValueByName("nodeinfo");
            String [] ipAddress = _parent.getIPs(locationProp);
            
            if( (ipAddress != null) && (ipAddress[0] != null) && (ipAddress[0].length() > 0))
            {    
                INaviObject systemObj = svc.getSubsystem(ipAddress[0]);
                if(systemObj != null)
                {
                    agentVersion = _rscMgr.getString("JNFX_STR_UNKNOWN");
                    JEV_SPSubsystem subsyObj = JEV_SPSubsystemFactory.Create(systemObj);
                    if(subsyObj instanceof JEV_ExpandableSubsystem)
                    {
                        String [] refProp = {"UEMVersionNumber"};
                        // The property is refreshed just before reading, so the getter returns the
                        // value fetched here.
                        subsyObj.refreshProperties(refProp);
                        agentVersion = 
                                ((JEV_ExpandableSubsystem)subsyObj).UEMVersionNumber();
                    }
                } 
           }
        }
        catch(Exception e)
        {
            _logger.error("Error getting AgentRevision",
			              "GatewaySelectionDialog",
			              "getAgentRevisionStartingZeus");
        }
        
        return agentVersion;
    }
    
    
    /**
     * True only when the domain member at the first IP has an OFF_ARRAY_MGT_SERVER property
     * holding Boolean true; any missing piece gives false.
     */
    private boolean _isOffArray(INaviObject gtwObj)
    {
        boolean isOffArrayMgtServer = false;
        
        if(gtwObj == null)
            return isOffArrayMgtServer;
       
        String locationProp = gtwObj.getPropertyValueByName("nodeinfo");
        String [] ipAddress = _parent.getIPs(locationProp);
            
        if( (ipAddress == null) || (ipAddress[0] == null) || (ipAddress[0].length() == 0))
            return isOffArrayMgtServer;    
            
        NaviDomainMember member = NaviDomain.getNaviDomainMemberByIP(ipAddress[0]);
        if(member != null)
        {
            Object ofa = member.getPropertyValue("OFF_ARRAY_MGT_SERVER");
                 
            if((ofa != null) && (ofa instanceof java.lang.Boolean) )
            {
                isOffArrayMgtServer = ((Boolean)ofa).booleanValue();
            }
        }

        return isOffArrayMgtServer;
    }
    
    /**
     * Returns the unknown text when the object or its IP is missing; otherwise it returns the
     * domain member's CIMOM cluster version.
     */
    private String getOffArrayVersionStringStartingZeus(INaviObject gtwObj)
    {
        String agentVersion = _rscMgr.getString("JNFX_STR_UNKNOWN");
        
        if(gtwObj == null)
            return agentVersion;
       
        String locationProp = gtwObj.getPropertyValueByName("nodeinfo");
        String [] ipAddress = _parent.getIPs(locationProp);
            
        if( (ipAddress == null) || (ipAddress[0] == null) || (ipAddress[0].length() == 0))
            return agentVersion;
            
        NaviDomainMember member = NaviDomain.getNaviDomainMemberByIP(ipAddress[0]);
        
        return member.getCimomClusterVersion();
    }
    
    /**
     * Gets an off-array server's version by calling GetUEMVersionNumber on a matching
     * EV_MultiHostRaidXX instance. Returns the unknown text when no output arrives, the first
     * output is not named rev, the string is empty, or a NaviAPIException is thrown.
     */
    private String getOffArrayVersionStringStartingScorpion(INaviObject gtwObj)
    {
        String agentVersion = _rscMgr.getString("JNFX_STR_UNKNOWN");
    	
        try
        {	
        	INaviAPI api = CIMAPI.getInstance();
        
        	String[] propertyList = new String[]{ "ObjectType" };
		
			// The unscoped enumeration must come first, because the filter builder reads the
			// location of its first instance to take the scheme and port.
			this._multiHostRAIDXXObject = CIMAPI.NaviValuesToNaviObjects(
			        api.enumerateInstances("EV_MultiHostRaidXX",propertyList, (com.emc.services.domainservice.IFxClusterScope) null ));
			
			//get the multiHostRAIDXXObject
			String filter = this._getIPAndSecurePortInfoForOffArrayMgtServer(gtwObj);
    		 
			String filters[] = {filter};
			// Replaces the array with the instances matching this gateway's filter; index 0 of
			// this result is the one called.
			this._multiHostRAIDXXObject = CIMAPI.NaviValuesToNaviObjects(
			        api.enumerateInstances("EV_MultiHostRaidXX",propertyList, filters));

	            // The method takes a single parameter named rev, and the first output entry must
	            // carry the same name to be accepted.
	            Param rev = new Param("rev", "");

	            INaviActualParameter[] input = new INaviActualParameter[1];
	            input[0] = rev;

	            ParamArrayList output 
	                = new ParamArrayList();

	            _multiHostRAIDXXObject[0].executeMethod("GetUEMVersionNumber",
	                                 input,
	                                 output);

	    
	             //now get the version value from the output
	             if (output.size() <= 0 || output.get(0) == null)
	             {
	                 return agentVersion;
	             }
	
	             INaviActualParameter Ap = (INaviActualParameter) output.get(0);
	
	             //check for arg name
	             if ( ! Ap.getName().equals("rev"))
	             {
	                 return agentVersion;
	             }
	
	             INaviValue Value = Ap.getValue();
	             String uemString = Value.getAsString();
	             if (uemString.length() <= 0)
	             {
	                 return agentVersion;
	             }
	             agentVersion = uemString;
		
        } catch (NaviAPIException ne)
        { 
			  _logger.error("Error calling GetUEMVersionNumber",
                  "GatewaySelectionDialog",
                  "etOffArrayVersionStringStartingScorpion");
			  return agentVersion;
        }
    
	    return agentVersion;
    }
    
    private String _getIPAndSecurePortInfoForOffArrayMgtServer(INaviObject gtwObj)
    { 	
    	String filter = null;
    	
        if(_multiHostRAIDXXObject != null && _multiHostRAIDXXObject.length > 0)
            {
                String location = ((CIMInstanceName)(_multiHostRAIDXXObject[0].getInstanceName())).getLocation();
                String [] tokens = location.split(COLON);
               
                String ip = _getIPByPotentialGateway(gtwObj);
                
                if(tokens.length == 3)
                {
                    filter = tokens[0] + COLON + SLASH + ip + COLON + tokens[2];
                }
            }
                
        return filter;
    }
    
    /**
     * Returns the first IP parsed from the object's nodeinfo property.
     */
    private String _getIPByPotentialGateway(INaviObject systemObj)
    {
        String ipAddress = null;
        
        String locationProp = systemObj.getPropertyValueByName("nodeinfo");
        String [] ips = _parent.getIPs(locationProp);
        
        ipAddress = ips[0];
        
        return ipAddress;
    }
    
    /**
     * Linear search of _potentialGateways for an exact, case-sensitive systemName match; entries
     * that throw are logged and skipped, and null is returned when none match.
     */
    private INaviObject _getPotentialEntryBySystemName(String name)
    {
        INaviValue pgValue = null;
        INaviObject system = null;
        
        for (int i = 0; i < _potentialGateways.length; i++)
        {
            try
            {
                pgValue = _potentialGateways[i];

                system = pgValue.getAsObject();

                String systemName = system
                    .getPropertyValueByName("systemName");

                if (name.equals(systemName))
                {
                    return system;
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager
	            .getCoreLogger(this)
	            .log(FxCoreLevel.ERROR,
	                "Caught exception occured in GatewaySelectionDialog::_getPotentialEntryBySystemName()",
	                e);
            }
        }
        
        return null;
    }

    /**
     * Adds an entry to the available list only if the framework supports its version, the parent
     * has no gateway with its ID, it is a valid portal system, and it is not an unsupported
     * subsystem.
     */
    private void _addPotentialGateway(INaviObject system) 
	{
        if (!_versionManager.frameworkSupportsObjectCIMOM(system))
        {
        }
        
        // The version shown in the table is the provider revision, which for newer systems comes
        // from an agent or UEM query instead of the CIMOM version.
        String versionStr = _getPotentialEntryProviderRevision(system);
        try
        {
            if(!_versionManager.frameworkSupportsCIMOM(versionStr))
            {
                return;
            }
        
            String systemID = system.getPropertyValueByName("systemID");
            
            // Verify that this Gateway doesn't already exist in the tree.
            if (_parent.getGateway(systemID) != null)
            {
        	    return;
            }
            
		    String systemName =
			    system.getPropertyValueByName("systemName");
			
	        //exclude systems that are not valid portal systems
	        if(_isValidPortalSystem(systemName))                
	        {            
		        //exclude this array if it is unsupported subsystem
		        if(LegacyManagementDialog.isUnsupportedSubsystem(systemName))
		        	return;

			    String locationProp = system.getPropertyValueByName("nodeinfo");
			    // All IPs from nodeinfo are kept with the row, so the parent receives them when
			    // the gateway is added.
			    String [] ipAddress = _parent.getIPs(locationProp);
			    
			    addPotentialGateway(systemName, versionStr, systemID, ipAddress);
	        }
        }
        catch (Exception ex)
        {
            FxCoreLogManager
	            .getCoreLogger(this)
	            .log(FxCoreLevel.ERROR,
	                "Caught exception occured in GatewaySelectionDialog::_addPotentialGateway()",
	                ex);
        }
	}
    
    /**
     * Parses the CIMOM version from providerInfo. Below 7.30.0 it is returned as is. Otherwise,
     * off-array servers at 7.31.0 or later use the GetUEMVersionNumber call, off-array servers
     * below that use the domain cluster version, and on-array systems use the subsystem's
     * UEMVersionNumber. Example: off-array 7.30.5 takes the cluster-version path. An exception
     * leaves the parsed version.
     */
    private String _getPotentialEntryProviderRevision(INaviObject system)
    {
        String versionStr = null;
        INaviValue systemValue = null;

        String providerInfo = system
    	    .getPropertyValueByName("providerInfo");
        versionStr = JNfxVersionManager.parseCIMOMVersion(providerInfo);
    	
        try
        {   
            if (JNfxVersionManager.compareCimomVersions(versionStr,
                    "7.30.0") < 0)
            {
                return versionStr;
            }
            //on/off array check
            if(_isOffArray(system))
            {
                //check version not agent revision
                if(JNfxVersionManager.compareCimomVersions(versionStr,
                        "7.31.0") >= 0)                        
                {                                   
                   versionStr = getOffArrayVersionStringStartingScorpion(system);

                }
                else
                {                   
                    versionStr = getOffArrayVersionStringStartingZeus(system);
                
                }
            }
            else
            {
                versionStr = getAgentRevisionStartingZeus(system);
            }
        }
        catch(Exception e)
        {
            FxCoreLogManager
            .getCoreLogger(this)
            .log(FxCoreLevel.ERROR,
                "Caught exception occured in GatewaySelectionDialog::_getPotentialEntryProviderRevision()",
                e);
        }
        return versionStr;
    }
    
    public static boolean gatewayExists(String systemID)
    {
	    // Matches by system ID against the item data of the shared available model; the ID passed
	    // in must not be null.
	    int numItems = _availableTableModel.getRowCount();
	    String itemID = "";
	    for (int i = 0; i < numItems; i++)
	    {
	        itemID = ((GatewayTableData)_availableTableModel.getItemData(i)).getSystemID();
	        if (systemID.compareTo(itemID) == 0)
	            return true;
	    }
	    return false;

    }

    public static void addPotentialGateway(String systemName,
            String systemID, String[] systemIPs)
    {
    	// Delegates with no version, so the row holds only the name.
    	addPotentialGateway(systemName, null, systemID, systemIPs);
    }
    
    
    public static void addPotentialGateway(String systemName, String version,
            String systemID, String[] systemIPs)
    {
        
        // Duplicate IDs are ignored, so repeated calls leave one row per system.
        if (gatewayExists(systemID))
	    {
            return;
	    }

        // With a null version the row holds only the name cell.
        if(version != null)
        {
	        String [] row = {systemName,version};
	        
	        _availableTableModel.addRow(row,
	                new GatewayTableData(systemID, systemIPs)); 
        }
        else
        {
            
	        String [] row = {systemName};
	        
	        _availableTableModel.addRow(row,
	                new GatewayTableData(systemID, systemIPs)); 
        }
    }
    
    private void _addGatewaysToParent()
    {
        // Walks backwards so that removing row i does not shift rows not yet visited; each row is
        // passed to the parent with its ID and IPs and then removed.
        for (int i = _selectedTableModel.getRowCount() - 1; i >= 0; i--)
        {
	    	String systemName = (String)_selectedTableModel.getValueAt(i, 0);
	    	GatewayTableData gtwData = (GatewayTableData) _selectedTableModel.getItemData(i);
	    	String systemID = gtwData.getSystemID();
	    	String [] systemIPs = gtwData.getSystemIPs();
	    	
	    	_parent.addGateway(systemName, systemID, systemIPs);
	        _selectedTableModel.removeRow(i);
        }
    }
    
    private void _moveSelectedToAvailable()
    {
        // Same backward walk, moving each row with its item data into the shared available model.
        for (int i = _selectedTableModel.getRowCount() - 1; i >= 0; i--)
        {
	    	_availableTableModel.addRow(_selectedTableModel.getRow(i), _selectedTableModel.getItemData(i));
	        _selectedTableModel.removeRow(i);
        }
    }
    
    /**
     * Returns false and shows an internal error when the value is null or cannot be read as a
     * status object; a status with Success false shows the error but still returns true.
     */
    private boolean _processErrorValue(INaviValue v, String message)
    {
        INaviObject statusObj = null;
        
        if (v == null)
        {
            JNfxMessageBox.showInternalErrorMessage(message);
            return false;
        }
        
        try
        {
            
            statusObj = v.getAsObject();
            
            boolean success = statusObj.getPropertyByName("Success").getValue().getAsBool();
            
            if(success == true)
            {
                return true;
            }
            else
            {
                JNfxMessageBox.showErrorMessage(statusObj, message);
                return true;
            }
            
        }
        catch (Exception e)
        {
            JNfxMessageBox.showInternalErrorMessage(message);
            return false;
        }
    }
    /**
     * Fetches every subsystem and returns the first whose Name matches case-insensitively, or null
     * when none does.
     */
    private INaviObject _getSubsystemObject(String name)
    {
        TopLevelObjectManager.getInstance();
        EVSubsystemService subsystemService = (EVSubsystemService) FxServiceFactory
	        .getService("SubsystemService");
        
        INaviObject [] subsys = subsystemService.getAllSubsystems();
        
        for(int i = 0; i < subsys.length; i++)
        {
            String arrayName = subsys[i].getPropertyValueByName("Name");
            if(arrayName.compareToIgnoreCase(name) == 0)
            {    
                INaviObject result = subsys[i];
                return result;                    
            }
        }
        
        return null;
        
    }


	/**
	 * A name is invalid only when a top-level EV_Subsystem with the same name, ignoring case, has
	 * NaviExpress enabled; when no subsystem list is returned, every name is valid.
	 */
	private boolean _isValidPortalSystem(String name)
	{
        TopLevelObjectManager tlom = TopLevelObjectManager.getInstance();
	    INaviObject[] ev_subsystems = tlom.getTopLevelObjectInstancesByType("EV_Subsystem", 0);
	    
	    if (ev_subsystems == null)
	        return true;
	    
	    
	    for (int i=0; i<ev_subsystems.length; i++)
	    {
	        if (ev_subsystems[i].getPropertyValueByName("Name").compareToIgnoreCase(name) == 0)
	        {
	            if (JEV_Subsystem.isNaviExpressEnabled(ev_subsystems[i]))
	                return false;
	        }
	    
	    }
	    
	    return true;
	

	}

}
