/*
 * Presents a tabbed properties dialog for one SP object and writes the user's edits back through
 * the tab objects. The constructor stores the SP. onInit sets up the resources and the size.
 * onRequestData refreshes the SP's properties, finds its associated subsystem, scans its ports and
 * registers the observers, and onReceivedData then builds the tabs allowed by role, managed state,
 * subsystem type, capabilities and port types. OK (on K10-or-beyond subsystems) and Apply run
 * _confirmChanges, which records per-tab change flags and asks the user, then _applyChanges, which
 * reads those flags to apply each tab. The update callback adds or removes tabs when the managed
 * state flips, removal of the matching subsystem disposes the dialog, and OK, Cancel and Close
 * undo the registrations.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JPanel;

/**
 * Acts as the SP property observer and as the EV_Subsystem lifetime listener, so the same instance
 * is passed to both registrations in _registerObserver and must be removed from both in
 * _deRegisterObserver.
 */
public class SpPropertiesDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener {

    // Ensuring version compatibility via the version manager
    protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    // Sizing constants.
    public static final int PREFERRED_DIALOG_WIDTH = 400;
    public static final int PREFERRED_DIALOG_HEIGHT = 503;

    // Data members shared between pages.
    protected String _strSPName;
    protected String _strSubSystemName;

    /**
     * Last managed state seen, set in onReceivedData; update compares it with the fresh IsManaged
     * value to detect a transition and rebuild or strip the tabs.
     */
    protected boolean _isManaged;

    /**
     * Maps each tab constant below to the position addTab returned for that tab; entries for tabs
     * never added keep the default 0, so selecting them lands on position 0.
     */
    protected int [] _tabIndexArray = new int[_MAX_TAB_COUNT];
    
    /**
     * These constants index _tabIndexArray and are not tab positions; e.g. the agent tab is entry
     * 5 but may sit at a lower position when cache, statistics or ALPA tabs were skipped.
     */
    public static final int GENERAL_TAB       = 0;
    public static final int CACHE_TAB            = 1;
    public static final int STATISTICS_TAB       = 2;
    public static final int NETWORK_TAB          = 3; 
    public static final int ALPA_TAB             = 4;
    public static final int AGENT_TAB            = 5;
    public static final int FIBRE_SPEED_TAB      = 6;
    public static final int ISCSI_SPEED_TAB      = 7;
        
    /**
     * Array length for _tabIndexArray; also the upper bound of the tab-removal loop in update, so
     * it must stay one more than the largest tab constant.
     */
    private final static int _MAX_TAB_COUNT = 8;
    
    /**
     * Set from the port scan in onRequestData; _addK10Pages adds the ALPA and fibre speed tabs
     * only when a fibre port exists, and the iSCSI speed tab only when an iSCSI port exists.
     */
    private boolean _hasIscsiPort = false;
    private boolean _hasFibrePort = false;
    /**
     * True when the CIMOM reports capability 11; selects SpPropertiesNetworkV2Tab over
     * SpPropertiesNetworkTab for the single network tab.
     */
    private boolean _vportSupported = false;
    
    // Observer for refresh of the dialog.
    private CIMObserverProperty _spDeviceChange = null;


    /**
     * Pending-change flags written only by _confirmChanges, then read by _applyChanges to decide
     * which tabs to apply and by onOk to decide whether the dialog stays open after the user
     * declines.
     */
    private boolean _agentTabChanged = false;
    private boolean _networkTabChanged = false;
    private boolean _networkV2TabChanged = false;
    private boolean _generalTabChanged = false;
    private boolean _iscsiSpeedTabChanged = false;
    private boolean _fibreSpeedTabChanged = false;

    // Various, local SP Property Tab objects.
    protected SpPropertiesGeneralTab _generalTab;
    protected SpPropertiesCacheTab _cacheTab;
    protected SpPropertiesStatisticsTab _statisticsTab;
    protected SpPropertiesNetworkTab _networkTab;
    protected SpPropertiesNetworkV2Tab _networkV2Tab;
    protected SpPropertiesAlpaTab _alpaTab;
    protected SPPropertiesAgentTab _agentTab;
    protected SpPropertiesSpeedTab _fibreSpeedTab;
    protected SpPropertiesSpeedTab _iscsiSpeedTab;
    // MultiHostRAIDXX object for Agent Tab
    private INaviObject _multiHostRaidxxObj = null;

    // SP object The EV_SPDevice on which these dialog is invoked.
    protected INaviObject _objectSP = null;

    // EV_Subsystem on which the EV_SpDevice(SP) exists.
    protected INaviObject _objectSubSystem = null;

    // The global resource manager.
    protected JNfxResourceManager rscMgr = null;

    // Helper class suite.
    protected SpPropertiesUtility spUtil = null;

    // List of ports on the SP.
    protected SPPort.List spPorts = null;

    // Helper class to determine subSystem capabilities.
    protected SubsystemInfo subInfoHelper = null;

    // Tab selected when the dialog is shown.
    private int _nInitialTabSelected = 0;

    // Top Level Manager used to monitor lifetime events. 
    private TopLevelObjectManager _topMgr = null;

    // Member to hold the logging object reference.
    private IFxCoreLogger _logger = null;
    
    /**
     * Constructor, which stores the SP object the dialog is shown for.
     */
    public SpPropertiesDialog(INaviObject nOteObject) throws Exception {
        // The SP is only stored here; the remote queries wait for onRequestData.
        super();
        // Creates the logger up front so every later handler can use _logger without a null check.
        _logger = _getLogger();
        _objectSP = nOteObject;
    }
    
    /**
     * Retrieve the logger ensuring that it is only created once.
     * @return the logger of this dialog
     */
    private IFxCoreLogger _getLogger() {
    	// Creates the logger on first use only, keyed by the runtime class name, so a subclass
    	// logs under its own name.
    	if (null == _logger) {
	    	FxCoreLogManager lsm = FxCoreLogManager.getInstance();
	    	_logger = lsm.getCoreLogger(this.getClass().getName());
    	}
    	return _logger;
    }

    /**
     * Constructor, which stores the SP object the dialog is shown for.
     * Use this constructor to define which tab should be initially displayed.
     */
    public SpPropertiesDialog(
    		int nInitialTabSelected, 
    		INaviObject nOteObject) throws Exception {
        // Runs the single-argument constructor first, so the logger and SP are set before the
        // initial tab is recorded.
        this(nOteObject);
        // Must be one of the tab constants 0 to 7, since onReceivedData uses it to index
        // _tabIndexArray; a tab that was never added maps to position 0.
        _nInitialTabSelected = nInitialTabSelected;
    }

    /**
     * Called when "OK" button is pressed.
     */
    public boolean onOk() {

        // Disable change events in the dialog.
        setChangeEventFlag(false);        
        
        
        // When nothing was edited the dialog closes straight away, still dropping the observers
        // and listeners it registered.
        if (!isModified()) {
            _deRegisterObserver();
            return true; // Nothing is changed in the dialog
        }
        
        // Subsystems that are not K10-or-beyond skip confirmation and applying, so needsClosing
        // stays true and OK simply closes.
        boolean needsClosing = true;
        if (JEV_Subsystem.IsK10OrBeyond(_objectSubSystem)) {
            // An apply that reports errors, or whose apply returns nothing for a tab, keeps the
            // dialog open so the user can correct the values.
            if (_confirmChanges()) {
                if (!_applyChanges())
                    needsClosing = false;
            } else { 
                // A false result from _confirmChanges with a flag still set means the user
                // declined or a network validation failed, so the dialog stays open; with no flags
                // set there was nothing to confirm and it closes.
                if ((_agentTabChanged || _networkTabChanged ||
                     _networkV2TabChanged || _generalTabChanged ||
                     _iscsiSpeedTabChanged || _fibreSpeedTabChanged))

                    needsClosing = false;
            }
            
        }
        
        // Observers are dropped only when the dialog really closes, so a dialog kept open still
        // receives SP updates.
        if (needsClosing)
            _deRegisterObserver();
        return needsClosing;
    }

    /**
     * Called when the "Cancel" button is pressed.
     */
    public void onCancel() {
        // Cancel drops the observers but not the tab message subscription; only onClose
        // unsubscribes that.
        _deRegisterObserver();
    }

    /**
     * Applies without closing and returns true only when the user confirms and _applyChanges
     * reports no failure.
     */
    public boolean onApply() {
        // Change events are suspended here and are switched back on only at the end of a
        // successful _applyChanges run.
        setChangeEventFlag(false);
        boolean doApply = false;
        boolean applyState = false;
        // Also refreshes the per-tab change flags that _applyChanges relies on, so the two calls
        // must run in this order.
        doApply = _confirmChanges();
        
        if (doApply) {
            applyState = _applyChanges();
        }
        return applyState;
    }

    /**
     * Called when the "Close" button is pressed.
     */
    public boolean onClose() {
        // Close undoes both the observer registrations and the message subscription before the
        // base class closes the dialog.
        _deRegisterObserver();
        _unsubscribeTabListener();
        return super.onClose();
    }

    /**
     * Displays the context sensitive help for the current SP page.
     */
    public void onHelp() {
        int nCurrentTab = -1;
        JPanel currentPage = null;
        // getTopTab(0) gives the position of the visible tab, which is compared below with the
        // position of each localized tab label.
        nCurrentTab = getTopTab(0);
        if (nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_GENERAL_PAGE_LABEL"))) {
            currentPage = _generalTab;
        } else if (nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_CACHE_PAGE_LABEL"))) {
            currentPage = _cacheTab;
        } else if (nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_STATISTICS_PAGE_LABEL"))) {
            currentPage = _statisticsTab;
        } else if (nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_NETWORK_PAGE_LABEL"))) {
	        // Both network tab variants share one label, so _vportSupported picks the one that was
	        // actually created.
	        if (_vportSupported) {
	            currentPage = _networkV2Tab;
	        } else {
	        	currentPage = _networkTab;
	        }
        } else if (nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_ALPA_PAGE_LABEL"))) {
            currentPage = _alpaTab;
        } else if (nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_AGENT_PAGE_LABEL"))) {
            currentPage = _agentTab;
        } else if (nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_FIBRE_SPEED_PAGE_LABEL"))) {
        	currentPage = _fibreSpeedTab;
        } else if ( nCurrentTab == indexOfTab(rscMgr.getString("SP_STR_ISCSI_SPEED_PAGE_LABEL"))) {
        	currentPage = _iscsiSpeedTab;
        }
        
        // Null when the current position matches no known label, for example when no tab is shown.
        if (currentPage == null)
        { 
            _logger.error("SP Properties Dialog: Unable to find context for help.",
                    "SpPropertiesDialog","onHelp()");
        }
        else{
            JNfxHelp helpManager = JNfxHelp.getInstance();
            // The help manager may be missing; that case is logged instead of failing.
            if (helpManager != null)
                helpManager.showHelpForComponent(currentPage);
            else
            {
                _logger.error("SP Properties Dialog: Unable to launch Help Manager.",
                        "SpPropertiesDialog","onHelp()");
            }
        }
    }

    /**
     * Called during initialization of the dialog.
     */
    public void onInit()
    {
        // Any failure in jbInit is logged at debug level only and does not stop the dialog.
        try {
        	jbInit();
        } catch (Exception e) {
            _logger.debug("Exception occurred","SpPropertiesDialog","onInit");
        }
    }

    /**
     * Used to create all the necessary UI objects.
     * 
     * @throws Exception on error.
     */
    private void jbInit() throws Exception {
    	
        // Create a resource manager.
        rscMgr = new JNfxResourceManager("SPProperties");

        // Turned back off at the end of onReceivedData, after the tabs are built.
        setWaitCursor(true);
        
        // Set the dialog size to a fixed value.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
                PREFERRED_DIALOG_HEIGHT));

        // Make sure the dialog control buttons are located to the South.
        setButtonLocation("South");

        // To get the subSystem information.
        subInfoHelper = new SubsystemInfo();
        
        // Report an error if the dialog was not properly instantiated.
        if (_objectSP == null) {
            // The dialog continues after this message; onRequestData and onReceivedData both check
            // the SP and subsystem again before using them.
            JNfxMessageBox.showErrorMessage(
                    rscMgr.getString("SP_STR_UNABLE_TO_INIT"),
                    rscMgr.getString("SP_STR_SP_PROP_DLG"));        
            _logger.error("SP Properties Dialog: Unable to initialize dialog.",
                    "SpPropertiesDialog","jbInit()");
        }
    }

    /**
     * onRequestData() is called when the dialog is about to be shown.
     */
    public void onRequestData() {

        try {

            if (_objectSP != null) {
                
                // CIMOMs at version 6.1.0 or later are refreshed with the extended property list,
                // older ones with the base list.
                if ( _versionManager.IsCimomAtLeastVersion(_objectSP,"6.1.0") ) 
                	_objectSP.refreshProperties(SpPropertiesUtility.PropertyList.SPPropertyList_B);
                else
                	_objectSP.refreshProperties(SpPropertiesUtility.PropertyList.SPPropertyList);
                
                // Retrieve the EV_Subsystem on which the SP resides.
                INaviValue [] naviValues = null;

                // Picks the richest subsystem property list the CIMOM version allows, checking the
                // newest version first: 6.28.0, then 6.4.0, then the base list.
                if ( _versionManager.IsCimomAtLeastVersion(_objectSP,"6.28.0") )
 					naviValues = _objectSP.associators("EV_HasSPSubsystem", "", SpPropertiesUtility.PropertyList.SubSystemPropertyList_6_28);
 				else if ( _versionManager.IsCimomAtLeastVersion(_objectSP,"6.4.0") )
     				naviValues = _objectSP.associators("EV_HasSPSubsystem", "", SpPropertiesUtility.PropertyList.SubSystemPropertyList_B);
     			else
					naviValues = _objectSP.associators("EV_HasSPSubsystem", "", SpPropertiesUtility.PropertyList.SubSystemPropertyList);
     			
     			// Capability 11: virtual port support.
     			_vportSupported = JNfxVersionManager.getInstance().doesCimomSupport(_objectSP, 11);
 				
 				// Only the first associated object is used as the SP's subsystem; with no
 				// associations the dialog builds no tabs beyond the defaults of onReceivedData.
 				INaviObject [] objArr = CIMAPI.NaviValuesToNaviObjects(naviValues);
 				
                if (objArr != null && objArr.length > 0) {

                    // Everything below depends on the subsystem, including the observer and
                    // listener registrations, so they happen only when it is found.
                    _objectSubSystem = objArr[0];
                    if(_objectSubSystem != null) {
                        // Created only here, so any code reaching spUtil (tab building, update,
                        // subsystem removal) runs only after a subsystem was found.
                        spUtil = new SpPropertiesUtility(this);

                        
                        // Port types decide which tabs _addK10Pages adds, so this scan must finish
                        // before onReceivedData builds the pages.
                        spPorts = SPPort.getAllPortsOnSp(JEV_SPDeviceFactory.Create(spUtil.getSP()));
                        for (Iterator it = spPorts.iterator(); it.hasNext(); ) {
                            SPPort spPort = (SPPort)(it.next());
                            switch (spPort.getPortType()) {
                                case 1: // fibre port
                                    _hasFibrePort = true;
                                    break;
                                case 2: // iSCSI port
                                    _hasIscsiPort = true;
                                    break;
                                default:
                                    // Ports with any other type set neither flag and are only
                                    // logged.
                                    _logger.error("Unknown port type: " + spPort.getPortType(),
                                            "SpPropertiesDialog","onRequestData()");
                            }
                        }
                        // Sorts by the ports' natural order so tabs listing them show a stable
                        // order.
                        Collections.sort(spPorts);

                        // Get a handle to the topLevelObjectManager used
                        // for EV_Subsystem remove events.
                        _topMgr = TopLevelObjectManager.getInstance();
                        // The MultiHostRAIDXX object is looked up on the subsystem's CIMOM cluster
                        // and later lets the agent tab find its remote configuration agent.
                        _multiHostRaidxxObj = TopLevelObjectManager.getMultiHostRAIDXXWire(
                                _objectSubSystem.getInstanceName().getCimomCluster(), new String[0]);

                        // Register for updates to the SP properties.
                        _registerObserver();
                        // Register for tab changes.
                        _subscribeTabListerner();
                    } else {
                        JNfxMessageBox.showErrorMessage(
                                rscMgr.getString("SP_STR_UNABLE_TO_INIT"),
                                rscMgr.getString("SP_STR_SP_PROP_DLG"));        
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from any remote call are logged; whatever state was set up before the
            // failure remains.
            _logger.error("Exception occurred: " + e.getMessage(),
                    "SpPropertiesDialog","onRequestData()");
        }
    }

    /**
     * onReceivedData() is called when the dialog has completed an
     * asynch request and the responses are in.
     */
    public void onReceivedData() {

        // Without a subsystem no tabs are built, but the initial tab and cursor are still set
        // below.
        if (_objectSubSystem != null) {
            // Runs before the tabs are created so _strSPName is set for the dialogs the tabs and
            // _confirmChanges show.
            _refreshDialogTitleAndCaption();

            _generalTab = new SpPropertiesGeneralTab(this);
            if (_generalTab != null) {
                // Stores the position addTab returned so later lookups by tab constant find this
                // tab.
                _tabIndexArray[GENERAL_TAB] = addTab(_generalTab, rscMgr.getString("SP_STR_GENERAL_PAGE_LABEL"));
            }

            // Unmanaged SPs get only the general tab; update adds the remaining pages if the SP
            // later becomes managed.
            _isManaged = spUtil.getValueAsBool(_objectSP,"IsManaged");
            if (_isManaged) { 
                _addRemainingPages();
            }
            
            if (_generalTab != null) {
            	// Runs the general tab's selection hook once, since the tabs are built after the
            	// dialog was set up.
            	_generalTab.onSelected();
            }
            
            // Each network tab variant checks domain membership once after creation;
            // _confirmChanges later calls _confirmIPChangeIfInDomain on the first variant.
            if(_networkTab != null) {
            	_networkTab._checkDomainMembership();
            }
            if(_networkV2Tab != null) {
            	_networkV2Tab._checkDomainMembership();
            }

            
            if (JEV_Subsystem.IsK10OrBeyond(_objectSubSystem)) {
                // K10-or-beyond subsystems get a different set of dialog buttons from older ones.
                showButtons(15);
            }else{
                showButtons(9);
            }
            
        }
        
        // With the default 0 this selects the general tab.
        setTopTab(_tabIndexArray[_nInitialTabSelected]);
        setWaitCursor(false);
    }

    /**
     * The notifyObjectAdded() method is called when an instance of an EV_Subsystem 
     * is added.
     * 
     * @param addedObjectInstance New EV_StorageSystem subsystem.
     * @param addedObjectInstanceName Name of added instance.
     * @param scope Domain scope ignored as we are embedded in an EV_StorageSystem.
     */
    public void notifyObjectAdded(INaviObject addedObjectInstance,
            String addedObjectInstanceName, IFxDomainScope scope)
    {
        // Intentional: SPProperties Dialog does not care about new EV_SUBSYSTEMS.
    }

    /**
     * The notifyObjectRemoved() method is called when an instance of an EV_Subsystem 
     * is removed.
     * 
     * @param removedObjectInstance The removed EV_Subsystem instance.
     * @param removedObjectInstanceName The removed EV_Subsystem instance name.
     * @param scope Domain scope ignored as we are embedded in an EV_StorageSystem.
     */
    public void notifyObjectRemoved(INaviObject removedObjectInstance,
            String removedObjectInstanceName, IFxDomainScope scope)
    {
        try {
            // The removed instance is matched by its Id property rather than by reference, so only
            // removal of this SP's subsystem closes the dialog.
            if ( removedObjectInstance != null && 
                 spUtil.getValueAsString(removedObjectInstance,"Id").equals(
                         spUtil.getValueAsString(_objectSubSystem,"Id"))) {
            
                // Deregister the property change observers before disposing.
                _deRegisterObserver();
                // Observers are dropped first so no property update reaches a disposed dialog.
                dispose();
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * The update() method is called by the observer to inform us that the SP
     *  has been updated.
     */
    public void update(INaviObject sourceOfChange,
            INaviObject model, CIMObserverProperty observeProperty)
    {
        try {
            // Only changes reported through the SP observer registered in _registerObserver are
            // handled; other properties are ignored.
            if (observeProperty.isMatch(_spDeviceChange)) {
                boolean isManaged = spUtil.getValueAsBool(_objectSP,"IsManaged");
                // Unmanaged to managed: the remaining pages are rebuilt, so the observers of any
                // earlier speed and network tabs are removed before new tab objects replace them.
                if (isManaged && (!_isManaged)){
                    _isManaged = isManaged;
                    // The pages are created anew, so the observers of the previous tabs are dropped.
                    if (_iscsiSpeedTab != null)
                        _iscsiSpeedTab.deregisterObservers();
                    if (_fibreSpeedTab != null)
                        _fibreSpeedTab.deregisterObservers();
                    if (_networkTab != null)
                        _networkTab.deregisterObservers();
                    if (_networkV2Tab != null)
                        _networkV2Tab.deregisterObservers();
                    _addRemainingPages();
                }else if ((!isManaged) && _isManaged) {
                    // Managed to unmanaged: the general tab is shown first so the visible tab is
                    // not removed from under the user.
                    _isManaged = isManaged;
                    if (_generalTab != null)
                        setTopTab(_tabIndexArray[GENERAL_TAB]);
                    
                    // Remove all tabs but the GENERAL_TAB
                    for (int i = _MAX_TAB_COUNT - 1; i > GENERAL_TAB; i--) {
                        try {
                            removeTab(i);
                        } catch (Exception e) {
                            _logger.exception(e);
                        }    
                    }
                    // repopulate tab data
                    if (_generalTab != null)
                        _generalTab.populateData();
                }
                // Refresh the individual tabs.
                _populatePageControls();
                // Refresh dialog caption.
                _refreshDialogTitleAndCaption();
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Called from onReceivedData and from update; it relies on spUtil, the port flags and
     * _vportSupported set in onRequestData.
     */
    private void _addRemainingPages() {

    	// Cache and statistics are not available for security admin 	
    	if (!RolesHelperUtil.isSecAdmin(_objectSP)) {
    		// The cache tab is only added when the CIMOM lacks capability 16.
    		if (false == JNfxVersionManager.getInstance().doesCimomSupport(_objectSubSystem, 16)) {
	    		// Added only when the subsystem's CIMOM lacks capability 16, and never for a
	    		// security administrator.
	    		_cacheTab = new SpPropertiesCacheTab(this);
	    		if (_cacheTab != null) {
	    			_tabIndexArray[CACHE_TAB] = addTab(_cacheTab, rscMgr.getString("SP_STR_CACHE_PAGE_LABEL"));
	    		}    
	    	}
    		_statisticsTab = new SpPropertiesStatisticsTab(this);
    		if (_statisticsTab != null) {
    			_tabIndexArray[STATISTICS_TAB] = addTab(_statisticsTab, rscMgr.getString("SP_STR_STATISTICS_PAGE_LABEL"));
    		}
    	}
        // Network, ALPA, agent and speed tabs exist only on K10-or-beyond subsystems, so older
        // subsystems show at most general, cache and statistics.
        if (JEV_Subsystem.IsK10OrBeyond(_objectSubSystem)) {
            _addK10Pages();
        }      
    }
    
    private void _addK10Pages() {
        if (!RolesHelperUtil.isSecAdmin(_objectSP)) {
        	// Only one of _networkV2Tab and _networkTab is created; the other stays null, which
        	// the later null checks rely on.
        	if (_vportSupported) {
	            // Initialize the Network tab
	            _networkV2Tab = new SpPropertiesNetworkV2Tab(this);
	            _tabIndexArray[NETWORK_TAB] = addTab(_networkV2Tab, rscMgr.getString("SP_STR_NETWORK_PAGE_LABEL"));
        	} else {
	            // Initialize the Network tab
	            _networkTab = new SpPropertiesNetworkTab(this);
	            _tabIndexArray[NETWORK_TAB] = addTab(_networkTab, rscMgr.getString("SP_STR_NETWORK_PAGE_LABEL"));
        	}

            // Add the ALPA tab if the SP supports fibre ports.
            if (_hasFibrePort) {
                _alpaTab = new SpPropertiesAlpaTab(this);
                _tabIndexArray[ALPA_TAB] = addTab(_alpaTab, rscMgr.getString("SP_STR_ALPA_PAGE_LABEL"));
            }

        }

        // Add the Agent page (always)
        _agentTab = new SPPropertiesAgentTab(this);
        _tabIndexArray[AGENT_TAB] = addTab(_agentTab, rscMgr.getString("SP_STR_AGENT_PAGE_LABEL"));
        // The agent tab receives its remote configuration agent and RAID object only when one is
        // found; otherwise it is left without them.
        INaviObject remoteConfigObj = spUtil.getRemoteConfigAgent(_multiHostRaidxxObj);
        if (remoteConfigObj != null) {
            _agentTab.setAgentConfig(remoteConfigObj);
            _agentTab.setRaidXX(_multiHostRaidxxObj,_objectSP);
        }

        if (!RolesHelperUtil.isSecAdmin(_objectSP)) {
            // Add the speed tabs if necessary.
            if (_hasFibrePort) {
                // Type 1 matches the fibre port type from the port scan in onRequestData.
                _fibreSpeedTab = new SpPropertiesSpeedTab(this, 1);
                if (_fibreSpeedTab.getNumberOfPortsInTab() > 0) {
                    _tabIndexArray[FIBRE_SPEED_TAB] = addTab(_fibreSpeedTab, rscMgr.getString("SP_STR_FIBRE_SPEED_PAGE_LABEL"));
                } else {
                    // A tab with no ports is dropped and its field nulled, so change collection,
                    // apply, help and deregistration all skip it.
                    _fibreSpeedTab = null;
                }
            }
            if (_hasIscsiPort) {
                // Type 2 matches the iSCSI port type from the port scan.
                _iscsiSpeedTab = new SpPropertiesSpeedTab(this, 2);
                if (_iscsiSpeedTab.getNumberOfPortsInTab() > 0) {
                    _tabIndexArray[ISCSI_SPEED_TAB] = addTab(_iscsiSpeedTab, rscMgr.getString("SP_STR_ISCSI_SPEED_PAGE_LABEL"));
                } else {
                    _iscsiSpeedTab = null;
                }
            }
        }
    }
    
    /**
     * Returns true only when at least one tab has changes, every network check passes and the user
     * confirms; it also resets and sets each change flag for the tabs that exist.
     */
    private boolean _confirmChanges() {
        boolean status = false;
        
        // String buffer, for all changes.
        StringBuffer changesList = new StringBuffer();
        // The confirmation title is the TITLE3 format filled with the SP name from
        // _refreshDialogTitleAndCaption.
        String dialogTitle = rscMgr.getString("STORAGEPROCESSOR_STR_DIALOG_TITLE3");

        MessageFormat mf = new MessageFormat(dialogTitle);
        Object [] args = new Object[1];
        args[0] = _strSPName;
        dialogTitle = mf.format(args);

        String strSPMsgConfirm = null;
        String changeMessage = null;
        String lineSeparator = System.getProperty("line.separator");
        strSPMsgConfirm = rscMgr.getString("SP_STR_CONFIRM_MULTIPLE_CHANGES");
        // The message opens with the confirmation text and a blank line, followed by each changed
        // tab's change text.
        changesList.append(strSPMsgConfirm).append(lineSeparator).append(lineSeparator);
        
    	// agentTab changes.
        if (_agentTab != null) {
        	changeMessage = _agentTab.GetChanges();
        	_agentTabChanged = false;
        	// GetChanges must return a non-null string; an empty string means the tab has no
        	// pending changes.
        	if (changeMessage.length() != 0) {
        		_agentTabChanged = true;
        		changesList.append(changeMessage);
        	}
        }

    	// networkTab changes.
        if (_networkTab != null) {
        	changeMessage = _networkTab.GetChanges();
        	// The flag is set before validation, so a failed check returns false with the flag
        	// still true, which keeps the dialog open in onOk.
        	_networkTabChanged = false;
        	if (changeMessage.length() != 0) {
        		_networkTabChanged = true;
        		if (!_networkTab.isValidName()) {
        			dialogTitle = rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_NAME_TITLE");
        			String strMsg = null;
	                strMsg = rscMgr.getString("SP_STR_NETWORK_INVALID_NAME_MESSAGE");
	                mf = new MessageFormat(strMsg);
	                // Maximum SP name length.
	            	args[0] = Integer.toString(15);
	            	strMsg =  mf.format(args);
	                JNfxMessageBox.showErrorMessage(strMsg, dialogTitle);
	                return false;
        		}
        		if (!_networkTab.isValidIP()) {
        			dialogTitle = rscMgr.getString("SP_STR_NETWORK_INVALID_IP_MESSAGE");
        			String strTitle = rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_IP_TITLE");
	                JNfxMessageBox.showMessage(dialogTitle, strTitle);
	                return false;
        		}
        		
        		if (!_networkTab.isValidIPv6()) {
        			return false;
        		}
        		
        		// If the user does not confirm an IP change for an SP in a domain, nothing is
        		// applied.
        		if(!_networkTab._confirmIPChangeIfInDomain()) {
        			return false;
        		}
        		
        		changesList.append(changeMessage);
        	}
        }
        
        if(_networkV2Tab != null) {
        	changeMessage = _networkV2Tab.GetChanges();
        	_networkV2TabChanged = false;
        	if(changeMessage.length() != 0){
        		_networkV2TabChanged = true;
        		// The V2 network tab only has its name validated here; the IP and domain checks
        		// run only for the first variant.
        		if(!_networkV2Tab.isValidName()) {
        			dialogTitle = rscMgr.getString("SP_STR_NETWORK_PAGE_INVALID_NAME_TITLE");
        			String strMsg = null;
	                strMsg = rscMgr.getString("SP_STR_NETWORK_INVALID_NAME_MESSAGE");
	                mf = new MessageFormat(strMsg);
	                // Maximum SP name length.
	            	args[0] = Integer.toString(15);
	            	strMsg =  mf.format(args);
	                JNfxMessageBox.showErrorMessage(strMsg, dialogTitle);
	                return false;
        		}
        		changesList.append(changeMessage);
        	}
        }

        // generalTab changes.
        if (_generalTab != null) { 
        	changeMessage = _generalTab.GetChanges();
        	_generalTabChanged = false;
        	if (changeMessage.length() != 0) {
        		_generalTabChanged = true;
        		changesList.append(changeMessage);
        	}
        }
        
        // fibreSpeedTab changes.
        if (_fibreSpeedTab != null) {
        	changeMessage = _fibreSpeedTab.GetChanges();
        	_fibreSpeedTabChanged = false;
        	if (changeMessage.length() != 0) {
        		_fibreSpeedTabChanged = true;
        		changesList.append(changeMessage);
        	}
        }
        
        // iscsiSpeedTab changes.
        if (_iscsiSpeedTab != null) {
        	changeMessage = _iscsiSpeedTab.GetChanges();
        	_iscsiSpeedTabChanged = false;
        	if (changeMessage.length() != 0) {
        		_iscsiSpeedTabChanged = true;
        		changesList.append(changeMessage);
        	}
        }

        // Changes confirmation dialog.
        if (_agentTabChanged || _networkTabChanged || _networkV2TabChanged || _generalTabChanged || _iscsiSpeedTabChanged || _fibreSpeedTabChanged) {
            // 16 is the confirmation result for OK.
            if (JNfxMessageBox.showConfirmationMessage(changesList.toString(), dialogTitle) == 16)
                status = true;
        } else {
            // With no changes anywhere the dialog is marked unmodified and false is returned
            // without showing the confirmation.
            setModifiedFlag(false);
            status = false;        
        }
        return status;
    }

    /**
     * Returns false when any tab reports an error or returns neither success nor error text; tabs
     * are applied in order general, agent, network, V2 network, fibre speed, iSCSI speed.
     */
    private boolean _applyChanges() {
        StringBuffer strSuccessMessage = new StringBuffer();
        StringBuffer strError = new StringBuffer();
        String []successError;
        boolean bIsError = false;
        
        // APPLY changes for GeneralTab
        if (_generalTabChanged) {
        	// General and agent tabs return a single string; any non-empty text is treated as an
        	// error.
        	strError.append(_generalTab.Apply());
        }      
        // APPLY changes for AgentTab
        if (_agentTabChanged) {
        	strError.append(_agentTab.Apply());
        } 
        // APPLY changes for Network Tab        
        if (_networkTabChanged) {
            // A caller holding role 2 gets a privilege error for network changes and the method
            // returns at once; general and agent changes above have already been applied by then,
            // and change events stay off.
            if (NaviSecurityInformation.getInstance().hasRole(2)) {
                String dialogTitle = rscMgr.getString("SP_STR_NETWORK_PAGE_SET_ERROR");
                String strSPError = rscMgr.getString("SP_STR_ERROR_FORMAT");
                MessageFormat mf = new MessageFormat(strSPError);
                Object [] args = new Object[2];
                
                args[0] = dialogTitle;
                args[1] = rscMgr.getString("SP_STR_NETWORK_PAGE_CALLER_PRIVILEGE_ERROR");
                
                String title = rscMgr.getString("STORAGEPROCESSOR_STR_DIALOG_TITLE3");
                MessageFormat titleFormat = new MessageFormat(title);
                Object [] titleArgs = new Object[1];
                titleArgs[0] = _strSPName;
                title = titleFormat.format(titleArgs);
                
                JNfxMessageBox.showErrorMessage(mf.format(args), title);
                return false;

            }
        	// Network and speed tabs return a pair: entry 0 is success text, entry 1 is error
        	// text.
        	successError = _networkTab.Apply();
            if(successError[0].length() > 0)
                strSuccessMessage.append(successError[0]);
            if(successError[1].length() > 0)
                strError.append(successError[1]);
            // Both entries empty counts as failure, e.g. {"", ""} sets bIsError so the method
            // returns false without showing an error message.
            if(successError[0].length() <= 0 && successError[1].length() <= 0)
                bIsError = true;
        }                
        
        if (_networkV2TabChanged) {
    		successError = _networkV2Tab.Apply();
            if(successError[0].length() > 0)
                strSuccessMessage.append(successError[0]);
            if(successError[1].length() > 0)
                strError.append(successError[1]);
            if(successError[0].length() <= 0 && successError[1].length() <= 0)
                bIsError = true;
        }
        
        // APPLY changes for Fibre Speed Tab
        if (_fibreSpeedTabChanged)
        {
        	successError = _fibreSpeedTab.Apply(); 
            if(successError[0].length() > 0)
                strSuccessMessage.append(successError[0]);
            if(successError[1].length() > 0)
                strError.append(successError[1]);
            if(successError[0].length() <= 0 && successError[1].length() <= 0)
                bIsError = true;        	       	
        }        
        
        // APPLY changes for iSCSI Speed Tab
        if (_iscsiSpeedTabChanged)
        {
        	successError = _iscsiSpeedTab.Apply(); 
            if(successError[0].length() > 0)
                strSuccessMessage.append(successError[0]);
            if(successError[1].length() > 0)
                strError.append(successError[1]);
            if(successError[0].length() <= 0 && successError[1].length() <= 0)
                bIsError = true;        	       	
        }        
        
        FxCoreSwingWorker worker;
    	// Runs the subsystem's "update" method in the background after the tabs were applied;
    	// nothing waits for it and done() ignores the result.
    	worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                INaviActualParameter [] nIN = new INaviActualParameter[0];
                _objectSubSystem.executeMethod("update", nIN, null);
                return null;
            } // doInBackground()
            
            /**
             * Called after the <code>doInBackground</code> method has returned. 
             */
            public void done() {
            } //done()
    	};
    	worker.execute();
        
        // Any error text is shown in one message and false is returned, skipping the success
        // message and leaving change events off.
        if (strError.length() != 0) {

        	String dialogTitle = rscMgr.getString("STORAGEPROCESSOR_STR_DIALOG_TITLE3");

        	MessageFormat mf = new MessageFormat(dialogTitle);
        	Object [] args = new Object[1];
        	args[0] = _strSPName;
        	dialogTitle = mf.format(args);
        	JNfxMessageBox.showErrorMessage(strError.toString(), dialogTitle);
        	return false;
        }
        
        // General and agent tabs give no success text, so their flags alone trigger the success
        // message.
        if (strSuccessMessage.length() != 0 || _generalTabChanged || _agentTabChanged) 
        {
        	String dialogTitle = rscMgr.getString("STORAGEPROCESSOR_STR_DIALOG_TITLE3");
        	
        	MessageFormat mf = new MessageFormat(dialogTitle);
        	Object [] args = new Object[1];
        	args[0] = _strSPName;
        	dialogTitle = mf.format(args);
        	JNfxMessageBox.showMessage(rscMgr.getString("JNFX_STR_SUCCESS"), dialogTitle);                                 
        }
        
        // Change events were turned off in onOk or onApply and are restored only on this path.
        setChangeEventFlag(true);
        if (bIsError)
            return false;
        else
            return true;
    }
    
    /**
     * Register for property changes for the SP.
     */
    private void _registerObserver() {
        if (_objectSP != null) {
            // The observer object is kept in _spDeviceChange because update matches incoming
            // notifications against it and _deRegisterObserver needs it to unregister.
            _spDeviceChange = new CIMObserverProperty(
                    1,
                    null, null, this);
            _objectSP.registerNetworkObserver(_spDeviceChange);
        }

        // Register to listen to EV_Subsystem getting removed.
        if (_topMgr != null)
            _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
    }

    /**
     * Deregister from property changes.
     */
    private void _deRegisterObserver() {
        // Every step is null-guarded, so it also works when onRequestData never found a subsystem
        // and nothing was registered.
        if (_topMgr != null)
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        if (_objectSP != null && _spDeviceChange != null) {
            _objectSP.deregisterNetworkObserver(_spDeviceChange);
        }
        // The speed and network tabs hold their own observers, which are removed together with the
        // dialog's.
        if (_iscsiSpeedTab != null) { 
        	_iscsiSpeedTab.deregisterObservers();        	
        }
        if (_fibreSpeedTab != null) { 
        	_fibreSpeedTab.deregisterObservers();
        }        
        if (_networkTab != null) { 
        	_networkTab.deregisterObservers();
        }
        if (_networkV2Tab != null) { 
        	_networkV2Tab.deregisterObservers();
        }
    }
    
    // Tab Property Manager Listener
    private class PropertyTabSubscriber extends FxMessageSubscriber {
    	
    	public PropertyTabSubscriber() {
    		// The EDT context delivers messages on the Swing event thread, so the tab switches
    		// below touch Swing from that thread.
    		super(-1, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
    	}
    	
		public final void onProcessMessage(IFxMessage msg) {
			
			if( null == msg )
				return;
			
			// If we've not tabs exit...
			if (getTabCount() == 0)
				return;
			
			// Get the current selected tab.
			int indexOfCurrentTab = getTopTab(0);
			
			// Message id 1 brings up the general tab and id 2 the network tab; other ids are
			// ignored.
			if( msg.getId() == 1L) {
				
				// We need to switch tab to general tab.
				if ( indexOfCurrentTab != GENERAL_TAB )
					setTopTab(_tabIndexArray[GENERAL_TAB]);
					
			} else if ( msg.getId() == 2L) {
				
				// We need to switch the network tab
				if ( indexOfCurrentTab != _tabIndexArray[NETWORK_TAB] )
					setTopTab(_tabIndexArray[NETWORK_TAB]);				
			}
		}
    }
    
    private void _subscribeTabListerner() {
    	// The message service may be missing, in which case no subscription is made and
    	// _tabListener stays null.
    	IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
    	if (msgService != null) {
    		// Kept in a field so _unsubscribeTabListener can remove the same subscriber from the
    		// "SystemPropertyTab" topic.
    		_tabListener = new PropertyTabSubscriber();
    		msgService.subscribe("SystemPropertyTab", _tabListener);
    	}    	
    }
    
    private void _unsubscribeTabListener() {
    	// The field is nulled after unsubscribing, so a second call does nothing.
    	if (_tabListener != null) {
	    	IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
	    	if (msgService != null) {
	    		msgService.unSubscribe(_tabListener);
	    		_tabListener = null;
	    	}    	
    	}    	
    }
    
    /**
     * Refreshes only the general, cache, statistics and ALPA tabs; the network, agent and speed
     * tabs are not repopulated here.
     */
    private void _populatePageControls() {
    	if (_generalTab != null) 
    		_generalTab.populateData();
    	if (_cacheTab != null)
    		_cacheTab.populateData();
    	if (_statisticsTab != null)
    		_statisticsTab.populateData();
    	if (_alpaTab != null)
    		_alpaTab.populateData();
    }
    
    private void _refreshDialogTitleAndCaption() {
        if(_objectSP != null) {
            // Unmanaged SPs get this suffix after their name; e.g. name "X" and suffix "Y" give "X
            // Y" through the "{0} {1}" pattern.
            String spNamePostfix = rscMgr.getString("SP_STR_UNMANAGED");
            final String STRING_FORMAT = "{0} {1}";
            // Retrieve the properties.
            String spName = spUtil.getValueAsString(_objectSP,"Name");
            boolean isManaged = spUtil.getValueAsBool(_objectSP,"IsManaged");
            // Name the SP.
            MessageFormat msgFormat = new MessageFormat("");
            if (isManaged) {
                // _strSPName is reused as the argument of the TITLE3 titles in _confirmChanges and
                // _applyChanges.
                _strSPName = spName;
            } else {
                Object msgArguments[] = { spName, spNamePostfix };
                _strSPName = msgFormat.format(STRING_FORMAT, msgArguments);
            }
            // Name the subsystem and refresh the dialog title and
            // description pane controls.
            if(_objectSubSystem != null) {
                _strSubSystemName = spUtil.getValueAsString(_objectSubSystem,"Name");
                final String FORMAT2_STR = rscMgr.getString("STORAGEPROCESSOR_STR_DIALOG_TITLE2");
                msgFormat = new MessageFormat(FORMAT2_STR);
                // The title format gets the subsystem name as argument 0 and the SP display name
                // as argument 1.
                Object msgArguments[] = { _strSubSystemName, _strSPName };
                setTitle(msgFormat.format(msgArguments));
                setDescriptionString(_strSPName);
            }
            // Set dialog title, description pane icons.
            setTitleIcon(rscMgr.getIcon(
                    "STORAGEPROCESSOR_ICON_SP_16", _objectSP));
            // The icons are fetched for the SP object.
            setDescriptionIcon(rscMgr.getIcon(
                    "STORAGEPROCESSOR_ICON_SP_32", _objectSP));
        }
    }    

    /**
     * Sets the F1 help link for the selected tab and runs that tab's onSelected hook; the general
     * tab's hook is not run here.
     */
    public void onTabSelected(int tabIndex)
    {
        String strHelpURL = null;
        if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_GENERAL_PAGE_LABEL"))) {
            strHelpURL = rscMgr.getString("SP_STR_HELP_GENERAL_TAB");
        }else if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_CACHE_PAGE_LABEL"))) {
            strHelpURL = rscMgr.getString("SP_STR_HELP_CACHE_TAB");
            if (_cacheTab != null)
            	_cacheTab.onSelected();
        }else if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_STATISTICS_PAGE_LABEL"))) {
            strHelpURL = rscMgr.getString("SP_STR_HELP_STATISTICS_TAB");
            if (_statisticsTab != null)
            	_statisticsTab.onSelected();
        }else if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_NETWORK_PAGE_LABEL"))) {
            // Only one network variant exists at a time, so exactly one of these two branches sets
            // the help link.
            if (_networkTab != null) {
            	strHelpURL = rscMgr.getString("SP_STR_HELP_NETWORK_TAB");
            	_networkTab.onSelected();
            }
            if (_networkV2Tab != null) {
            	strHelpURL = rscMgr.getString("SP_STR_HELP_NETWORK_V2_TAB");
            	_networkV2Tab.onSelected();
            }
        }else if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_ALPA_PAGE_LABEL"))) {
            strHelpURL = rscMgr.getString("SP_STR_HELP_ALPA_TAB");
            if (_alpaTab != null)
            	_alpaTab.onSelected();
        }else if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_AGENT_PAGE_LABEL"))) {
            strHelpURL = rscMgr.getString("SP_STR_HELP_AGENT_TAB");
            if (_agentTab != null)
            	_agentTab.onSelected();
        }else if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_FIBRE_SPEED_PAGE_LABEL"))) {
            strHelpURL = rscMgr.getString("SP_STR_FIBRE_HELP_SPEED_TAB");
            if (_fibreSpeedTab != null)
            	_fibreSpeedTab.onSelected();
        }else if(tabIndex == indexOfTab(rscMgr.getString("SP_STR_ISCSI_SPEED_PAGE_LABEL"))) {
            strHelpURL = rscMgr.getString("SP_STR_ISCSI_HELP_SPEED_TAB");
            if (_iscsiSpeedTab != null)
            	_iscsiSpeedTab.onSelected();
        } else {
            _logger.error("Unknown Tab",
                    "SpPropertiesDialog","onTabSelected()");
        }            

        // An empty or missing help key leaves the previous F1 link in place and is logged.
        if(strHelpURL != null && strHelpURL.length() > 0)
        {
            setF1HelpLink(strHelpURL);
        } else  {
            _logger.error("SP Properties Dialog: Could not initialize help.",
                    "SpPropertiesDialog","onTabSelected()");
        }
    }
	
    // Member to hold the EDT tab change listener.
    private PropertyTabSubscriber _tabListener = null;
}
