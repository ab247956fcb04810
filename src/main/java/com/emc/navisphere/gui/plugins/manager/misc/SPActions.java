/*
 * Decides how each storage-processor menu entry is shown and carries out the SP operation that was
 * chosen. getDisplayEffectMask maps the action key and the selected objects to a mask value. When
 * nothing is selected, it falls back to the current subsystem's SP devices and caches them in
 * _sps, and performAction later reads that cache. actionPerformed runs the operation on a
 * background worker: properties and file dialogs, reboot, reset-and-hold, shutdown, statistics
 * reset, SP collect, remote-support dialogs or event viewing. Event viewing is a hand-off: the
 * worker sets _showViewEvents and _naviObjectsForLater, and its done() calls launchEventViewer,
 * which opens the viewer on a second worker and then starts the EMSA queue processor.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxNetUtils;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.plugins.manager.eventviewer.EventViewer;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * Actions available on storage processors (SPs).
 */

public class SPActions extends JNfxAction implements INaviSecurityListener {
    /**
     * _rscMgr supplies the strings for every SP dialog, confirmation and result message. The
     * second bundle supplies only the titles used when a remote-support dialog fails to open.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SPAction");	
    private JNfxResourceManager _rscMgrEMCSecureRemoteSupport = new JNfxResourceManager("EMCSecureRemoteSupport");	

    /**
     * Instance helper used for the Piranha and Bigfoot subsystem checks that decide
     * statistics-reset support and the write-cache warning.
     */
    private SubsystemInfo _subInfoHelper = new SubsystemInfo();

    /**
     * The signal between the action worker and launchEventViewer. The event branch sets it, and
     * launchEventViewer clears it before opening the viewer. _initializeEMSA resets it at
     * construction and after each login.
     */
    boolean _showViewEvents = false;
    JNfxMessageBox _retreivingEventsBox = new JNfxMessageBox();
    
    /**
     * Shared manager used for cluster top-level objects, EMSA enumeration and starting the EMSA
     * queue processor.
     */
    TopLevelObjectManager _topMgr = TopLevelObjectManager.getInstance();
    /**
     * Objects of the most recent actionPerformed call, stored under the lock. launchEventViewer
     * passes them to _helperForViewEvent after the worker finishes.
     */
    INaviObject[] _naviObjectsForLater = null;
    
    JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
	/**
	 * Created by _getLogger, which both constructors call, so later methods read the field
	 * directly.
	 */
	private IFxCoreLogger _logger = null;

	/**
	 * SP list cached by getDisplayEffectMask when the source had no selection. performAction
	 * relies on it being filled by such a call before it runs with an empty selection.
	 */
	private INaviObject[] _sps = null;
	/**
	 * SP devices of the current subsystem, read again on every getDisplayEffectMask call so the
	 * list follows the current subsystem.
	 */
	private INaviObject[] naviObject = null;

	/**
	 * Resets the event-viewer state and registers as a security listener, so loginChanged is
	 * called on later logins.
	 */
	public SPActions() {
        _init();
        _getLogger();
    }

    /**
     * Builds the action from its XML element through the superclass, then runs the same setup as
     * the default constructor.
     */
    public SPActions(Node element) throws Exception {
        super(element);

        _init();
        _getLogger();
    }

    /**
     * Creates the logger on first use and returns the same instance after that.
     */
    private IFxCoreLogger _getLogger() {
		if (_logger == null) {
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());	
		}
		return _logger;
	}

    /**
     * Clears the event-viewer state first, then adds this object to the security information
     * listeners.
     */
    private void _init() {
        _initializeEMSA();
        NaviSecurityInformation.getInstance().addListener(this);
    }

    /**
     * Cancels any pending event-viewer request and drops the stored objects. Called at
     * construction and by loginChanged after a login, so a request made before the login is not
     * acted on afterwards.
     */
    private void _initializeEMSA() {
        _showViewEvents = false;
        _naviObjectsForLater = null;
    }

    /**
     * Returns how the menu item for the current action should be treated
     * based on the selected items.
     */
    public int getDisplayEffectMask (IFxActionSource[] source) {
    	// Refreshed on every call, because the no-selection path below uses this list as the
    	// object set and caches it for performAction.
    	naviObject = SubsystemInfo.getSPDevices(getSubsystem());
        int ret = 0;
        // Null when the source carries no objects. In that case the subsystem's SP list is used
        // instead, and only that path can set bSingleSubsystem.
        INaviObject naviObjects[] = getNaviObjects(source);
        INaviObject subsysObj = null;
        boolean bSingleSubsystem = false;
        String key = getKey();
        // The parent subsystem is resolved only for a single selected object. With several objects
        // subsysObj stays null, so, for example, getDisplaySpReboot then returns 2 and
        // getDisplayDiagnosticFiles returns 2.
        if (naviObjects != null) {
            if (naviObjects.length == 1) { 
                subsysObj = _getParentSubsystem(naviObjects[0]);
            }
        } else {
            // With no selection the current subsystem is the parent, and its SP devices become the
            // objects checked by every key below.
            subsysObj = getSubsystem();
            naviObjects = naviObject;
            if (naviObjects != null && naviObjects.length > 0) {
                // A subsystem with exactly one SP device. The SPB keys are then hidden or left at
                // 0, because index 1 does not exist.
                if (naviObjects.length == 1) { // SP context menu, and there is only one SP exist.
                   bSingleSubsystem = true;
                }

                // Cached for performAction, which uses entries 0 and 1 for the SPA and SPB keys
                // when it again receives no selection.
                _sps = new INaviObject[naviObjects.length];
                _sps = naviObjects;

				// These four keys return here, before the long key chain. With at least one SP,
				// the SPA event and properties entries are always enabled. The SPB entries are
				// hidden when the subsystem has one SP and enabled otherwise.
				if (key.equals("SHOW_SPA_EVENT") || key.equals("MGR_SPA_PROPERTIES")) {
					return DISPOP_ENABLE;
				}
				else if (key.equals("SHOW_SPB_EVENT") || key.equals("MGR_SPB_PROPERTIES")) {
					if (bSingleSubsystem) {
						return DISPOP_HIDE; //make the menu disappeared
					}
					else {
						return DISPOP_ENABLE;
					}
				}
            }
        }        
        // From here on, each key leaves ret at 0 unless its own conditions hold, and any key not
        // listed gets 2. The checks call RolesHelperUtil.isSecAdmin on the object, so results
        // follow the current login each time the menu is evaluated.
        if (key.equals("MGR_SP_RESET_STATS_LOGGING")) {
            // Mask 3 only when the list is non-empty and isSecAdmin returns false for its first
            // object. Otherwise the mask stays 0.
            if(naviObjects != null && naviObjects.length > 0 && !RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                ret = 3;
            }
        } else if (key.equals("MGR_SP_RESET_AND_HOLD") && (naviObjects != null)) {
            // Reset-and-hold needs exactly one object on an expandable-or-beyond subsystem that
            // also passes IsHammer. For example, one SP on such a subsystem gives 3 when
            // isSecAdmin is false and 0 when it is true. Two SPs, or an older subsystem, give 0.
            if ((naviObjects.length != 1) || 
                ((naviObjects.length == 1) && !JEV_Subsystem.IsExpandableOrBeyond(subsysObj))) {
                ret = 0;
            } else {
                if (JEV_Subsystem.IsHammer(subsysObj)) {
                    if (!RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                        ret = 3;
                    }
                } else {
                    ret = 0;
                }
            }
        } else if (key.equals("MGR_SP_REBOOT") && (naviObjects != null) && (naviObjects.length > 0)) {
            // The generic reboot, shutdown, file and collect keys use the first object. The SPA
            // keys also use index 0, and the SPB keys use index 1.
            ret = getDisplaySpReboot(naviObjects[0], subsysObj);
        }else if (key.equals("MGR_SPA_REBOOT")){
            
            if( naviObjects != null && ( naviObjects.length > 0 ) ){
                
                ret = getDisplaySpReboot( naviObjects[0], subsysObj );
            }
        }
        else if(key.equals("MGR_SPB_REBOOT")){
           
            // SPB entries need a second object. With a selection, bSingleSubsystem stays false, so
            // only the array length decides whether index 1 is read.
            if( naviObjects != null && ( naviObjects.length > 1 ) && bSingleSubsystem == false ){
                
                ret = getDisplaySpReboot( naviObjects[1], subsysObj );
            }
        }
        else if( key.equals("MGR_SP_SHUTDOWN") ){
            
            if( naviObjects != null && ( naviObjects.length > 0 ) ){
                
                ret = getDisplaySpShutdown( naviObjects[0], subsysObj );
            }
        }
        else if( key.equals("MGR_SPA_SHUTDOWN") ){
            
            if( naviObjects != null && ( naviObjects.length > 0 ) ){
                
                ret = getDisplaySpShutdown( naviObjects[0], subsysObj );
            }
        }
        else if( key.equals("MGR_SPB_SHUTDOWN") ){
            
            if( naviObjects != null && ( naviObjects.length > 1 ) && bSingleSubsystem == false ){
                
                ret = getDisplaySpShutdown( naviObjects[1], subsysObj );
            }
        }
        else if( key.equals("MGR_SP_FTM") ){
            
            if( naviObjects != null && ( naviObjects.length > 0 ) ){
                
                ret = getDisplayDiagnosticFiles( naviObjects[0], subsysObj );
            }
        }
        else if( key.equals("MGR_SPA_DF") ){
            
            if( naviObjects != null && ( naviObjects.length > 0 )){
                
                ret = getDisplayDiagnosticFiles( naviObjects[0], subsysObj );
            }
        }
        else if(key.equals("MGR_ESRS_BLOCK")||key.equals("MGR_CONNECT_EMC")|| key.equals("MGR_ACU_CONFIG")) {
			// The three remote-support keys share one rule that depends on the scope and the CIMOM
			// configuration, not on the SP. It returns 0 for a null or empty array.
			ret = getBlockSystemValidation(naviObjects);
		}
        else if( key.equals("MGR_SPB_DF") ){
        
            if( naviObjects != null && ( naviObjects.length > 1 ) && bSingleSubsystem == false ){
                
                ret = getDisplayDiagnosticFiles( naviObjects[1], subsysObj );
            }
        }
        else if( key.equals("MGR_SPA_EDIT_NETWORK_SETTINGS")){
            
            if( naviObjects != null && ( naviObjects.length > 0 ) ){
                
                ret = getDispalyNetworksetting( naviObjects[0] );
            }
        }
        else if( key.equals("MGR_SPB_EDIT_NETWORK_SETTINGS")){
            
            if( naviObjects != null && ( naviObjects.length > 1 ) && bSingleSubsystem == false ){
                
            	ret = getDispalyNetworksetting( naviObjects[1] );
            }
        }
        else if (key.equals("MGR_SP_RESUME") && naviObjects != null) {
            // Resume is disabled outright without a parent subsystem. If the subsystem or role
            // check throws, the error is logged and the mask falls back to 2.
            if (subsysObj == null) {
                return DISPOP_DISABLE;
            }
            // Only on a chameleon-or-beyond subsystem where isSecAdmin is false for the first
            // object does the mask become 3. Any other subsystem leaves 0.
            try {
                if (JEV_Subsystem.IsChameleonOrBeyond(subsysObj) && 
                    !RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                    ret = 3;
                }
            } catch (Exception e) {
                _logger.error("Error occurred while getting resume...");
                ret = 2;
            }
        } else if (key.equals("MGR_SP_PROPERTIES")) {
            // Properties gives 2 for more than one object and 3 for one or none. With no selection
            // this key is not among the early returns, so a two-SP subsystem list yields 2.
            if (naviObjects != null && naviObjects.length > 1) {
                ret = 2;
            } else {
                ret = 3;
            }
        } else if (key.equals("MGR_SP_VIEW_EVENTS") && (naviObjects != null) && (naviObjects.length < 2)) {
            ret = 3;
        } else if (key.equals("MGR_SP_COLLECT")) {
            // Collect checks the CIMOM version and role on the first object. Without any objects
            // the mask is 0.
            if (naviObjects != null && naviObjects.length > 0) {
                ret = getDispalySPCollect(naviObjects[0], subsysObj);
            } else {
                ret = 0;
            }
        } else if (key.equals("MGR_SPA_COLLECT")) {
            if (naviObjects != null && naviObjects.length > 0) {
                ret = getDispalySPCollect(naviObjects[0], subsysObj);
            } else {
                ret = 0;
            }
        } else if (key.equals("MGR_SPB_COLLECT")) {
            if (naviObjects != null && naviObjects.length > 1 && bSingleSubsystem == false) {
                ret = getDispalySPCollect(naviObjects[1], subsysObj);
            } else {
                ret = 0;
            }
        } else {
            // Every unrecognized key, and a recognized key whose extra guard failed (for example
            // reset-and-hold with a null list), lands here or keeps the earlier 0.
            ret = 2;
        }    
        return ret;
    }

    /**
     * Returns 0 for a null SP or a CIMOM older than 6.8.0, and 2 when the parent is null.
     * Otherwise it returns 3 when isSecAdmin is false and 0 when it is true. For example, a 6.8.0
     * CIMOM with isSecAdmin false gives 3.
     */
    private int getDispalySPCollect(INaviObject spCollectObject,INaviObject parentSystemObject) {
		int ret = 0;
		if (spCollectObject != null) {
			if (parentSystemObject != null) { // Supports 6.8 CIMOMs or higher only
				final String BEAR_MIN_VERSION_START = "6.8.0";
				if (_versionManager.IsCimomAtLeastVersion(parentSystemObject,BEAR_MIN_VERSION_START)) {
					if(!RolesHelperUtil.isSecAdmin(spCollectObject)){
						ret = 3;
					}
				} else {
					ret = 0;
				}
			} else {  // null parentSystemObject
				ret = 2;
			}
		}
		else
		{
			ret = 0;
		}
		return ret;
	}
    /**
     * Returns 0 for a null object. A null parent gives 2. On a K10-or-beyond parent, isSecAdmin
     * false gives 3. Every other case stays 0.
     */
    private int getDisplayDiagnosticFiles(INaviObject naviObj, INaviObject parentSystem ) {
        
        int ret = 0;
        
        
        if( naviObj != null ){
            
            if( parentSystem == null ){
                
                ret = 2;
            }
            
            else{
                
                if( JEV_Subsystem.IsK10OrBeyond( parentSystem ) ){
                    
                    // Check if the logged in user is Security Admin
                    if( RolesHelperUtil.isSecAdmin( naviObj ) == false ){
                        
                        ret = 3;
                    }
                }
            }
        }

        return ret;
    }


	/**
	 * Returns 3 when isSecAdmin is false for the SP and 0 otherwise, including for a null object.
	 */
	private int getDispalyNetworksetting(INaviObject naviObj) {
		
		int ret = 0;
		if( naviObj != null ){
		
			// Check if the logged in user is Security Admin
			if( !RolesHelperUtil.isSecAdmin( naviObj ) || !RolesHelperUtil.isSecAdmin( naviObj ) ){
				
				ret = 3;
			}
		}
		return ret;
	}

    /**
     * Only a subsystem that passes isBigfootSubsys gets a non-zero mask: 3 when isSecAdmin is
     * false for the SP and 2 when it is true. Every other subsystem gives 0.
     */
    private int getDisplaySpShutdown(INaviObject spObj, INaviObject parentSystem ){
        
        int ret = 0;
        
        if( SubsystemInfo.isBigfootSubsys( parentSystem ) ){
            
            // Check if the logged in user is Security Admin
            if( RolesHelperUtil.isSecAdmin( spObj ) == false){
                
                ret = 3;
            }
            else{
                
                ret = 2;
            }
        }
        
        return ret;
    }

    /**
     * Returns 2 for a null parent. Otherwise it returns 3 only when isSecAdmin is false and one of
     * the three conditions below holds, and 0 in all other cases.
     */
    private int getDisplaySpReboot(INaviObject rebootParameter, INaviObject parentSystemObject ){
        
        int ret = 0;
        
        if( parentSystemObject != null ){
            
            boolean bOkay = isEngMode();
            // The conditions are engineering mode, a Piranha subtype-two parent, or a CIMOM of at
            // least 6.22.0. The version is checked on the SP object itself, not on the parent.
            if( bOkay == true || SubsystemInfo.isPiranhaSubtypeTwo( parentSystemObject ) ||
                ( _versionManager.IsCimomAtLeastVersion( rebootParameter, "6.22.0" ) ) ){

                // Check if the logged in user is Security Admin
                if( RolesHelperUtil.isSecAdmin( rebootParameter ) == false ){
                    
                    ret = 3;
                }
            }
        }
        else{
            
            ret = 2;
        }
        
        return ret;
    }

    /**
     * Runs the action for the current key. With no selection it substitutes objects from _sps: a
     * one-element array holding _sps[0] for the SPA event and properties keys, _sps[1] for the SPB
     * ones, and the whole cached list for any other key.
     */
    public void performAction(IFxActionSource[] source) {
        INaviObject naviObjects[] = null;
        String strExecAction = getKey();
        naviObjects = getNaviObjects(source);
        if (naviObjects == null) {
        	if( strExecAction.equals("SHOW_SPA_EVENT") || strExecAction.equals("MGR_SPA_PROPERTIES") ){
        	
        		naviObjects = new INaviObject[1];
        		naviObjects[0] = _sps[0];
        	}
        	else if(strExecAction.equals("SHOW_SPB_EVENT") || strExecAction.equals("MGR_SPB_PROPERTIES") ){
            
        		naviObjects = new INaviObject[1];
        		naviObjects[0] = _sps[1];
        	}
            else{
                naviObjects = new INaviObject[_sps.length];
                naviObjects = _sps;
            }
        }
        // Delegates with an empty command, zero flag and no role. Only the key and the objects
        // drive the dispatch.
        actionPerformed("", strExecAction, 0, null, false, naviObjects);
    }

    /**
     * Dispatches on actionId inside a background worker. Some keys are compared exactly and others
     * ignoring case. Whatever branch runs, done() clears the wait cursor and calls
     * launchEventViewer, which opens a viewer only when the event branch set the flag.
     */
    public void actionPerformed(String actionCommand, final String actionId, int actionFlag, INfxRole role, boolean roleFlag, final INaviObject[] naviObjects) {
        // The lock covers storing _naviObjectsForLater and starting the worker, not the background
        // work. A later call can replace the stored objects before launchEventViewer reads them.
        synchronized (this) {
            _naviObjectsForLater = naviObjects;

            FxCoreSwingWorker workerThread = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    // The dialog is built for the first object and shown with the whole list. Tab
                    // message 1 is published afterwards so the open dialog selects that tab.
                    if (actionId.equals("MGR_SP_PROPERTIES") || actionId.equals("MGR_SPA_PROPERTIES") || actionId.equals("MGR_SPB_PROPERTIES")){
                        try {
                        	SpPropertiesDialog dlg = new SpPropertiesDialog(naviObjects[0]);
                        	dlg.showModelessWindow(naviObjects[0], naviObjects, false);
                        	_fireTabChangeEvent(1);
                        } catch (Exception e) {
                            JNfxMessageBox.showInternalErrorMessage("SPProperties Dialog" );
                        }
                    } else if (actionId.equals("MGR_SP_FTM")) {
                        // The wait cursor stays on until the worker's done() clears it, since this
                        // branch never resets it.
                        setWaitCursor(true);
                        try {
                            // The file dialog receives every object. Its internal-error flag is
                            // checked before showing, so a failed file listing produces an error
                            // message instead of an empty window.
                            FileTransferManagerDialog fileTransferDialog = new FileTransferManagerDialog(naviObjects);
                            if (fileTransferDialog.isInternalErrorOccured()){
                                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SPACTION_STR_ERROR_GETTING_FILES"),_rscMgr.getString("SPACTION_STR_FILE_TRANSFER_DIALOG"));
                            }
                            else{
                            	fileTransferDialog.showModelessWindow(naviObjects[0], naviObjects, false);
                            }
                        } catch (Exception e) {
                            JNfxMessageBox.showInternalErrorMessage("File Transfer Manager" );
                        }
                    } else if (actionId.equalsIgnoreCase("MGR_SP_REBOOT")) {
                        // The generic and SPA reboot keys act on index 0 and the SPB key on index
                        // 1. The index-1 branches need at least two objects, as the display rules
                        // require.
                        _rebootSP(naviObjects[0]);
                    } else if (actionId.equals("MGR_SPA_REBOOT")){
                        _rebootSP(naviObjects[0]);
                    }
                    else if(actionId.equals("MGR_SPB_REBOOT")){
                        _rebootSP(naviObjects[1]);
                    }
                    else if( actionId.equalsIgnoreCase("MGR_SP_RESET_AND_HOLD") ){
                        _resetAndHoldSP( naviObjects[0] );
                    }
                    else if( actionId.equalsIgnoreCase("MGR_SP_SHUTDOWN") ){
                        _shutdownSP( naviObjects[0] );
                    }
                    else if( actionId.equalsIgnoreCase("MGR_SPA_SHUTDOWN") ){
                        _shutdownSP( naviObjects[0] );
                    }
                    else if( actionId.equalsIgnoreCase("MGR_SPB_SHUTDOWN") ){
                        _shutdownSP( naviObjects[1] );
                    }
                    else if( actionId.equals("MGR_SPA_DF") ){
                        // Diagnostic files open for the chosen SP, with the whole list passed on
                        // to the dialog.
                        getDiagnosticFiles(naviObjects, naviObjects[0] );
                    }
                    else if(actionId.equals("MGR_ESRS_BLOCK")){
                    	// The remote-support dialogs are built from the whole object list and
                    	// shown modally. Their second argument is not read by these helpers.
                    	getESRSDialog(naviObjects, naviObjects[0] );
                    }
                    else if(actionId.equals("MGR_CONNECT_EMC")){
                    	getConnectEMCDialog(naviObjects, naviObjects[0] );
                    }
                    else if(actionId.equals("MGR_ACU_CONFIG")){
                    	getACUManageDialog(naviObjects, naviObjects[0] );
                    }
                    else if( actionId.equals("MGR_SPB_DF") ){
                        
                        getDiagnosticFiles( naviObjects, naviObjects[1] );
                    }
                    else if( actionId.equals("MGR_SPA_EDIT_NETWORK_SETTINGS") ){
                        try{
                    	// The dialog gets only the chosen SP as its object list. A failure here
                    	// shows an internal error message.
                    	SpPropertiesDialog spa = new SpPropertiesDialog(3, naviObjects[0]);
                        spa.showModelessWindow(naviObjects[0], new INaviObject[]{naviObjects[0]}, false);
                        _fireTabChangeEvent(2);    // 2 is the ID for the Network Settings tab
                        }
                        catch (Exception e){
                            JNfxMessageBox.showInternalErrorMessage("SPProperties Dialog");
                            
                        }
                    }
                    else if( actionId.equals("MGR_SPB_EDIT_NETWORK_SETTINGS") ){
                        try{
                    	SpPropertiesDialog spb = new SpPropertiesDialog(3, naviObjects[1]);
                        spb.showModelessWindow(naviObjects[1], new INaviObject[]{naviObjects[1]}, false);
                        _fireTabChangeEvent(2);    // 2 is the ID for the Network Settings tab
                        }
                        catch (Exception e){
                            JNfxMessageBox.showInternalErrorMessage("SPProperties Dialog");
                            
                        }
                    }
                    else if( actionId.equalsIgnoreCase("MGR_SP_RESET_STATS_LOGGING") ){
                        // Statistics reset handles every object in the array and shows a single
                        // combined result at the end.
                        setWaitCursor(true);
                        _resetStatisticsLogging( naviObjects );
                    }
                    
                    // Event viewer invoked
                    else if( actionId.equals("MGR_SP_VIEW_EVENTS") ||  (actionId.equals("SHOW_SPA_EVENT") ) || actionId.equals("SHOW_SPB_EVENT")){
                        try {
                            // Ask the user to confirm before the event viewer is populated
                            if (JNfxMessageBox.showConfirmationMessage(
                                _rscMgr.getString("SPACTION_STR_STARTED_EMSAQUEUEPROCESSOR"),
                                 _rscMgr.getString("SPACTION_STR_EVENT_VIEWER"))
                                 == 16) {
                                    
                                // An SP that is not managed has no EMSA to show events from,
                                // so report an error
                                if ( false == naviObjects[0].getPropertyByName("IsManaged").getValue().getAsBool() ) {
                                    JNfxMessageBox.showErrorMessage(
                                        _rscMgr.getString("SPACTION_STR_CANT_FIND_EM_SA"),"");
                                    // Returning here still triggers done(). Because
                                    // _showViewEvents has not been set yet, launchEventViewer only
                                    // starts the queue processor and opens no viewer.
                                    return null;
                                }
                                    
                                // The event viewer is launched once this worker is done
                                _showViewEvents = true;
                                // When the manager reports an EMSA cluster entry for this cluster,
                                // EMSAs are enumerated again. A domain member passes its parent
                                // domain as scope, and any other cluster passes null.
                                ICimomCluster cluster = naviObjects[0].getInstanceName().getCimomCluster();
                                if (_topMgr.isClusterForEMSAPresent(cluster)){                                 
                                    // Enumerate the EMSAs for this cluster
                                    IFxDomainScope domainScope = null;
                                    if (cluster instanceof NaviDomainMember){
                                        domainScope = ((NaviDomainMember) cluster).getParentDomain();
                                    }

                                    _topMgr.enumerateEMSAForCluster(cluster, domainScope);
                                    setWaitCursor(true);                                    
                                }
                            }
                        } catch (Exception e) {
                            _logger.debug("Exception caught in ViewEvents of actionPerformed",
                                "SPActions",
                                "actionPerformed()");
                        }
                    }
                    else if( actionId.equalsIgnoreCase("MGR_SP_RESUME")){
                        // checkAnyOpenedResumeDialog is called for the SP before showing, so any
                        // existing resume dialog is dealt with before the new window appears.
                        try {
                            ResumeDialog resumeDialog = new ResumeDialog(naviObjects[0]);
                            resumeDialog.checkAnyOpenedResumeDialog(naviObjects[0]);
                            resumeDialog.showModelessWindow(naviObjects[0], naviObjects, false);
                        }
                        catch (Exception e) {
                            JNfxMessageBox.showErrorMessage( _rscMgr.getString("SPACTION_STR_CANT_FIND_RESUME"), "");
                        }
                    } else if( actionId.equalsIgnoreCase("MGR_SP_COLLECT")){
                        // The generic key collects from every object. The SPA and SPB keys wrap a
                        // single SP in a one-element array, and their exceptions are swallowed
                        // without a message.
                        _wireSPCollect( naviObjects );
                    } else if( actionId.equalsIgnoreCase("MGR_SPA_COLLECT") ){
                        try {
                            INaviObject spaNaviObjects[]  = new INaviObject[1];
                            spaNaviObjects[0] = naviObjects[0];
                            _wireSPCollect( spaNaviObjects );
                        } catch (Exception e) {
                        }
                    }else if( actionId.equalsIgnoreCase("MGR_SPB_COLLECT") ){
                        try {
                            INaviObject spbNaviObjects[]  = new INaviObject[1];
                            spbNaviObjects[0] = naviObjects[1];
                            _wireSPCollect( spbNaviObjects );
                        } catch (Exception e) {
                        }
                    }
                    return null;
                }
                // Runs after doInBackground finishes, for every action key, so launchEventViewer
                // is attempted after every action.
                public void done() {
                    setWaitCursor(false);
                    launchEventViewer();
                }
            };
            workerThread.execute();
        }
    
    }

	/**
	 * Opens the file dialog for one SP and shows it with the full list. The wait cursor set here
	 * is cleared by the action worker's done(), not by this method.
	 */
	private void getDiagnosticFiles(INaviObject[] naviObjects, INaviObject naviObjectToDF) {
		setWaitCursor(true);
		try {
		    FileTransferManagerDialog fileTransferDialog = new FileTransferManagerDialog(naviObjectToDF);
		    if (fileTransferDialog.isInternalErrorOccured()){
		        JNfxMessageBox.showErrorMessage(_rscMgr.getString("SPACTION_STR_ERROR_GETTING_FILES"),_rscMgr.getString("SPACTION_STR_FILE_TRANSFER_DIALOG"));
		    }
		    else{
		    	fileTransferDialog.showModelessWindow(naviObjectToDF, naviObjects, false);
		        }
		    } catch (Exception e) {
		        JNfxMessageBox.showInternalErrorMessage("File Transfer Manager" );
		}
	}

    /**
     * Tries the action's own subsystem lookup first. Only when that returns null does it derive
     * the system object from the SP.
     */
    private INaviObject _getParentSubsystem( INaviObject naviObject ){
        
        INaviObject parentSystem = null;
        
        parentSystem = getSubsystem( naviObject );
        if( parentSystem == null ){
            
            parentSystem = SubsystemInfo.getSystemObjFromSPObj( naviObject );
        }
        
        return( parentSystem );
    }
    /**
     * Opens the event viewer for the first object only. It refreshes the SP's properties, takes
     * the first EV_Subsystem of the SP's cluster, finds the attached server through
     * _getHostIDBySuffix, finds that server's EMSA, activates the matching CIMOM and shows the
     * viewer. It always returns null, and any failure ends in a message or a log entry.
     */
    private Object _helperForViewEvent( INaviObject[] naviObjects ){
        
        String     subsystemName = null;
        INaviObject subsystemEvObject = null;
        INaviObject hostEMSAObject = null;
        INaviObject hostEMSAObjects[] = new INaviObject[1];
        Object[] hostIDInformation = null;
        String     hostID = null;
        int        deviceSuffix = -1;             
        EventViewer eventViewer = null;
        
        if( naviObjects[0] != null ){
            
            String[] myPropertyList = new String[] {"ObjectType","DeviceSuffix","SystemTime","IsManaged"};
            // DeviceSuffix must be current, because it selects both the attached server and the
            // SPA or SPB title below.
            naviObjects[0].refreshProperties( myPropertyList );
            try{ 
                ICimomCluster cluster = naviObjects[0].getInstanceName().getCimomCluster();
                // With no EV_Subsystem object nothing is shown and no message appears.
                INaviObject subsystemClasses[] = _topMgr.getTopLevelObject( cluster, "EV_Subsystem" );

                if( subsystemClasses != null && subsystemClasses.length > 0 ){
                    
                    subsystemName = subsystemClasses[0].getPropertyByName("Name").getValue().getAsString();
                    deviceSuffix = naviObjects[0].getPropertyByName("DeviceSuffix").getValue().getAsInt();
                    hostIDInformation = _getHostIDBySuffix( subsystemClasses[0], naviObjects[0], deviceSuffix );
                    
                    // _getHostIDBySuffix always returns a two-element array, so this test passes
                    // and both entries may still be null. A null hostID then makes
                    // _getEMSAforServer return null, and the error box below is shown.
                    if( ( hostIDInformation != null ) && ( hostIDInformation.length > 0 ) ){
                        
                        hostID = (String)(hostIDInformation[0]);
                        subsystemEvObject = (INaviObject)(hostIDInformation[1]);
                    }
                    // The EMSA is searched on the subsystem object's cluster, using the host ID
                    // found for this SP.
                    hostEMSAObject = _getEMSAforServer( hostID, subsystemClasses[0].getInstanceName().getCimomCluster() );
                    if( hostEMSAObject == null ){
                        
                        // This should not occur but if it occurs we tell the user
                        JNfxMessageBox.showErrorMessage( _rscMgr.getString("SPACTION_STR_CANT_FIND_EM_SA"),"");
                        return null;
                    }
                    hostEMSAObjects[0] = hostEMSAObject;

                    // Make the EMSA's cluster talk to the CIMOM serving this SP
                    _setActiveCimomForEventViewer( subsystemClasses[0], naviObjects[0], subsystemEvObject, hostEMSAObject );
                    String strEventViewerTitle = "";
                    // Suffix 1 gives " - SPA". Any other value, including the initial -1, gives "
                    // - SPB".
                    if (deviceSuffix == 1) {
                    	strEventViewerTitle = " - SPA";
                    }else{
                    	strEventViewerTitle = " - SPB";
                    }
                    try {
                    	eventViewer = new EventViewer(strEventViewerTitle,naviObjects[0], subsystemName, subsystemClasses[0]);
                        // The viewer is anchored on the attached-server object and receives the
                        // EMSA as its single-element object list.
                        eventViewer.showModelessWindow(subsystemEvObject, hostEMSAObjects, false);
                    }
                    catch( Exception e ){
                        
                        JNfxMessageBox.showInternalErrorMessage( "Event Viewer" );
                    }
                }
            } catch ( Exception e ){
                
                _logger.exception("SPActions.actionPerformed", e);
            }
            
        }
        
        return( null );
    }
    
    /**
     * Makes one CIMOM of the subsystem's cluster the active member of the EMSA's cluster, which
     * must be a NaviDomainMember for the cast to work. Outside Rsc mode, a CIMOM host is matched
     * against the server's IP. In Rsc mode, a secure URL is matched against the SP's URL path.
     * Without a match, the active member is left unchanged.
     */
    private void _setActiveCimomForEventViewer( 
                                            INaviObject nj_topObject,
                                            INaviObject nj_spObject,
                                            INaviObject nj_channelObject,
                                            INaviObject nj_sa_obj       ){
                    
        String strIPAddress = "";
        ICimom[] cimoms = nj_topObject.getInstanceName().getCimomCluster().getAllCimoms();
        // The IP property depends on the server class: ServerIPAddress for EV_AttachedServer and
        // IPAddress for EV_Server. A failed read is logged, and the loop still runs with whatever
        // address is held.
        if( !JNfxRunEnvironment.isRscMode() ){
            
            // Get the IP address of the server object
            if( nj_channelObject.getInstanceName().getClassName().equalsIgnoreCase("EV_AttachedServer") ){
                
                try{
                    strIPAddress = nj_channelObject.getPropertyByName("ServerIPAddress").getValue().getAsString();
                }
                catch( NaviAPIException naviapiexception ){
                    
                    _logger.exception( "SPActions::_setActiveCimomForEventViewer", naviapiexception );
                }
            }
            else{
                
                if( nj_channelObject.getInstanceName().getClassName().equalsIgnoreCase("EV_Server") ){
                    
                    try{
                        strIPAddress = nj_channelObject.getPropertyByName("IPAddress").getValue().getAsString();
                    }
                    catch( NaviAPIException naviapiexception ){
                        
                        _logger.exception( "SPActions::_setActiveCimomForEventViewer", naviapiexception );
                    }
                }
            }
            
            // The first CIMOM whose host equals the address wins, and the method returns at once.
            for( int i = 0; i < cimoms.length; i++ ){

                if( cimoms[i].getHost().equals( strIPAddress ) ){
                    
                    ((NaviDomainMember)nj_sa_obj.getInstanceName().getCimomCluster()).setActiveClusterMember( cimoms[i] );
                   return; 
                }
            }
        }
        else{

            // In Rsc mode, the SP's URL path is compared with each CIMOM's secure URL, ignoring
            // case.
            JEV_SPDevice naviSPObject = JEV_SPDeviceFactory.Create( nj_spObject );
            if( naviSPObject != null ){
                
                try {
                    strIPAddress = naviSPObject.getSPUrlPath();
                    for( int i = 0; i < cimoms.length; i++ ){

                        if( cimoms[i].getSecureURLasString().equalsIgnoreCase( strIPAddress ) ){
                                                        
                            ((NaviDomainMember)nj_sa_obj.getInstanceName().getCimomCluster()).setActiveClusterMember( cimoms[i] );
                            return; 
                        }
                    }
                }
                catch( Exception e ){
                    
                    _logger.exception( "SPActions::_setActiveCimomForEventViewer", e );
                    
                }
            }
        }

        return;
    }

    /**
     * Confirms and reboots one SP. A confirmation returning 16 continues, and so does the optional
     * write-cache warning that follows. The command goes either to the SP itself or to its peer,
     * depending on subsystem capability, managed state and locality. The result is shown under the
     * confirmation text. Any other dialog result ends without a command.
     */
    private void _rebootSP( INaviObject naviObject ){
        
        boolean baRootVersion = true;
        int spWriteCacheState = 0;
        int baIndicator = -1;
        String spName = "";
        
        setWaitCursor( true );
        
        if( naviObject != null ){
            
            String[] myPropertyList = new String[]
                                   {
                                       "WriteCacheState",
                                       "IsManaged",
                                       "DeviceSuffix"
                                   };
            // Refreshes the write cache, managed and suffix properties before they are read below.
            // Name is read without a refresh.
            naviObject.refreshProperties( myPropertyList );
            
            // Get the state of the Write Cache
            try{
                
                spWriteCacheState = naviObject.getPropertyByName("WriteCacheState").getValue().getAsInt();
            }
            catch( Exception e ){
                
                // 8 is also the value that suppresses the write-cache warning below, so a failed
                // read skips that warning.
                spWriteCacheState = 8;
                _logger.error( "Unable to get state of Write Cache", "SPActions", "_rebootSP()" );
            }
            
            // Get the name of the selected SP
            try{
                
                spName = naviObject.getPropertyByName("Name").getValue().getAsString() ;
            }
            catch( Exception e ){
                
                _logger.error( "Unable to get SP name", "SPActions", "_rebootSP()" );
            }

            String baTitleText = _rscMgr.getString("SPACTION_STR_REBOOT_TITLE_SP");
            
            // Format Message String for SP Reboot
            String baMessageTemplateText = _rscMgr.getString("SPACTION_STR_REBOOT_TITLE");
            MessageFormat baMessage = new MessageFormat( baMessageTemplateText );
            Object[] baMessageParts = {spName};
            // Kept as a buffer so the same confirmation text can carry the operation result after
            // ":\n\n" later.
            StringBuffer finalMessageString = new StringBuffer( baMessage.format( baMessageParts ) );

            baIndicator = JNfxMessageBox.showConfirmationMessage( finalMessageString.toString(), baTitleText );
            
            if( baIndicator == 16 ){
                
                // Check if the subsystem type (below) should display
                // the Write Cache warning
                INaviObject systemObject = SubsystemInfo.getSystemObjFromSPObj( naviObject );
                
                // Check if the write cache flush warning should be 
                // displayed
                boolean bShouldDisplayWCWarning = false;
                // The warning is considered only when the state is not 8, and then only for
                // subsystems other than Piranha.
                if( spWriteCacheState != 8 ){
                    
                    bShouldDisplayWCWarning = _subsystemTypeShouldDisplayWCWarning( systemObject );
                }
                if( bShouldDisplayWCWarning == true ){
                    
                    String baTitle = _rscMgr.getString("SPACTION_STR_REBOOT_TITLE_SP");
                    String baMessageText = _rscMgr.getString("SPACTION_STR_REBOOT_WARNING_MESSAGE");
                    
                    // Check if GWCA is enabled
                    boolean bGWCAEnabled = _isGWCAEnabled( systemObject );
                    if( bGWCAEnabled == true ){
                        
                        baMessageText = _rscMgr.getString("SPACTION_STR_REBOOT_GWCA_ENABLED_WARNING_MESSAGE");
                    }
                    
                    // The warning's result replaces the confirmation result, so declining the
                    // warning cancels the reboot. Without a warning, the earlier 16 carries
                    // through.
                    baIndicator = JNfxMessageBox.showWarningMessage( baMessageText, baTitle );
                }
                if( baIndicator == 16 ){
                    
                    // Determine if this subsystem type or version can reboot from the peer
                    boolean bPeerRebootCapable = _canRebootFromPeer( systemObject );
                    
                    INaviValue errorWrapper = null;
                                        
                    if( bPeerRebootCapable == true ){

                        // Check whether the SP is managed
                        try{
                        	// baRootVersion starts as true, so a failed IsManaged read treats the
                        	// SP as managed and goes on to the locality check.
                        	baRootVersion = naviObject.getPropertyByName("IsManaged").getValue().getAsBool();
                        }
                        catch( Exception e ){
                            
                            _logger.error( "Unable to get IsManaged state", "SPActions", "_rebootSP()" );
                        }
                        
                        // Managed and remote goes to the peer, managed and local reboots itself,
                        // and unmanaged always goes to the peer. A subsystem that is not
                        // peer-capable always reboots itself.
                        if( baRootVersion == true ){
                            
                            // If the SP is managed, see if it is local
                            boolean bSPLocal = _isSPLocal( naviObject );
                            
                            // If this SP is not local execute the reboot operation on it
                            if( bSPLocal == false ){
                                
                                errorWrapper = _rebootFromPeer( naviObject );
                            }
                            else{
                                
                                // Otherwise execute the reboot operation on the local SP
                                errorWrapper = _rebootFromSelf( naviObject );
                            }
                        }
                        else{
                            
                            // If the SP is NOT managed, issue reboot from peer
                            errorWrapper = _rebootFromPeer( naviObject );
                        }
                    }
                    
                    // In all other cases, immediately issue reboot from self
                    else{
                        
                        errorWrapper = _rebootFromSelf( naviObject );
                    }
                    
                    // Display results of reboot operation
                    finalMessageString.append( ":\n\n" );
                    // errorWrapper is null when _rebootFromPeer found no peer. It is passed on as
                    // is, together with the confirmation text and title.
                    JNfxMessageBox.showErrorMessage( errorWrapper, finalMessageString.toString(), baTitleText );
                    
                }
            }
            setWaitCursor( false );
            
        }
        return;
    }
    
    /**
     * Treats the SP as remote only when the IP of the cluster's active CIMOM is absent from the
     * SP's own address list. Any exception is logged, and the default of true (local) is kept.
     */
    private boolean _isSPLocal( INaviObject naviObject ){
        
        boolean bSPLocal = true;
        
        try{
            
            String reportedSPIPAddress = JNfxNetUtils.getIPAddress( naviObject.getInstanceName().getCimomCluster().getActiveCimom().getURLasString() );
            
            // Check if the reported SP's IP address is within the list of SP IP addresses
            boolean bSPPartOfList = NetUtil.doesListContainIPAddress( JNfxFaultsDialog.getSPIPAddresses( JEV_SPDeviceFactory.Create( naviObject ) ), reportedSPIPAddress );

            // For example, an active CIMOM at an address the SP does not report marks the SP
            // remote, so _rebootSP routes a managed SP's reboot to its peer.
            if( bSPPartOfList == false ){
                
                // Since the reported SP is NOT part of the list of SP IP addresses, mark reported SP as remote
                bSPLocal = false;
            }
        }
        catch( Exception e ){
            
            _logger.error( "Unable to find if the SP is local. assuming so", "SPActions", "_isSPLocal()" );
        }
        
        return( bSPLocal );
    }
    
    /**
     * Runs RebootSP on the SP itself with RebootPeerSP set to false.
     */
    private INaviValue _rebootFromSelf( INaviObject naviObject ){
        
        INaviValue errorWrapper;
        
        Param rebootPeerSPParam = new Param( "RebootPeerSP", false );
        errorWrapper = naviObject.executeMethod( "RebootSP", new INaviActualParameter[]{rebootPeerSPParam}, null );
        
        return( errorWrapper );
    }
    
    /**
     * Finds the peer by suffix and asks it to reboot this SP through RebootPeerSP. Returns null
     * when the suffix read fails, no system object is found or the peer lookup returns nothing.
     */
    private INaviValue _rebootFromPeer( INaviObject naviObject ){
        
        INaviValue errorWrapper = null;
        INaviObject peerSP = null;
        
        try{
            
            // Locally record the SP's Index
            int localSPIndex = naviObject.getPropertyByName("DeviceSuffix").getValue().getAsInt();
        
            // Get hold of System object
            INaviObject systemObject = SubsystemInfo.getSystemObjFromSPObj( naviObject );
            if( systemObject != null ){
                
                // Suffix 1 selects SP 2 as the peer. Any other suffix selects SP 1.
                if( localSPIndex == 1 ){
                    
                    peerSP = SubsystemHelperClass.getSP( systemObject, 2 );
                }
                else{
                    
                    peerSP = SubsystemHelperClass.getSP( systemObject, 1 );
                }
            }
        }
        catch( Exception e ){
            
            _logger.error( "Unable to get the Peer SP for Reboot", "SPActions", "_rebootFromPeer()" );
        }
        
        // The peer call takes no parameters. The peer method acts on the other SP.
        if( peerSP != null ){
            
            errorWrapper = peerSP.executeMethod( "RebootPeerSP", new INaviActualParameter[]{}, null );
        }
        
         return( errorWrapper );
    }
    
    
    
    /**
     * Mirrors _rebootSP, but the write-cache warning depends only on the state not being 8, with
     * no subsystem check. The operation always runs on the SP itself, never through the peer.
     */
    private void _resetAndHoldSP( INaviObject naviObject ){

        int spWriteCacheState = 0;
        int baIndicator = -1;
        String spName = "";
        
        setWaitCursor( true );
        
        if( naviObject != null ){
            
            String[] myPropertyList = new String[]
                                   {
                                       "WriteCacheState",
                                       "DeviceSuffix",
                                       "IsManaged"
                                   };
            naviObject.refreshProperties( myPropertyList );
            
            // Get the state of the Write Cache
            try{
                
                spWriteCacheState = naviObject.getPropertyByName("WriteCacheState").getValue().getAsInt();
            }
            catch( Exception e ){
                
                spWriteCacheState = 8;
                _logger.error( "Unable to get state of Write Cache", "SPActions", "_resetAndHoldSP()" );
            }
            
            // Get the name of the selected SP
            try{
                
                spName = naviObject.getPropertyByName("Name").getValue().getAsString() ;
            }
            catch( Exception e ){
                
                _logger.error( "Unable to get SP name", "SPActions", "_resetAndHoldSP()" );
            }
            
            // Format Message String for SP ResetAndHold
            String baTitleText = _rscMgr.getString("SPACTION_STR_RESETANDHOLD_TITLE_SP");
            String baMessageTemplateText = _rscMgr.getString("SPACTION_STR_RESETANDHOLD_TITLE");
            MessageFormat baMessage = new MessageFormat( baMessageTemplateText );
            Object[] baMessageParts = {spName};
            StringBuffer finalMessageString = new StringBuffer( baMessage.format( baMessageParts ) );
            baIndicator = JNfxMessageBox.showConfirmationMessage( finalMessageString.toString(), baTitleText );
            
            if( baIndicator == 16 ){
                
                // Check if the write cache flush warning should
                // be displayed
                boolean bShouldDisplayWCWarning = false;
                // Unlike reboot, every subsystem type gets this warning, and the reboot warning
                // text is reused for it.
                if( spWriteCacheState != 8 ){
                    bShouldDisplayWCWarning = true;
                }
                if( bShouldDisplayWCWarning == true ){
                    
                    String baTitle = _rscMgr.getString("SPACTION_STR_RESETANDHOLD_TITLE_SP");
                   
                    // Declining the warning replaces the 16 from the confirmation and ends the
                    // operation.
                    baIndicator = JNfxMessageBox.showWarningMessage( _rscMgr.getString("SPACTION_STR_REBOOT_WARNING_MESSAGE"), baTitle );
                }
                if( baIndicator == 16 ){
                    
                    // Execute the reset and hold operation on the SP itself
                    Param whichSPParam = new Param( "WhichSP", 1 );
                    // ResetAndHoldSP is invoked on the SP object with a single WhichSP parameter
                    // of 1. Its result is shown under the confirmation text.
                    INaviValue errorWrapper = naviObject.executeMethod( "ResetAndHoldSP", new INaviActualParameter[]{whichSPParam}, null );
                    
                    // Display results of reset and hold operation
                    finalMessageString.append( ":\n\n" );
                    JNfxMessageBox.showErrorMessage( errorWrapper, finalMessageString.toString(), baTitleText );
                    
                }
            }
            
            setWaitCursor( false );
        }

        return;
    }
    
    /**
     * Confirms and shuts down one SP. A managed SP runs ShutdownSP itself, and an unmanaged SP is
     * shut down by its peer. The result is shown with the title only, without the confirmation
     * text.
     */
    private void _shutdownSP( INaviObject naviObject ){
        
        boolean bRootVersion = false;
        int baIndicator = -1;
        String spName = "";
        
        setWaitCursor( true );
        
        if( naviObject != null ){
            
            
            // Get the name of the selected SP
            try{
                
                spName = naviObject.getPropertyByName("Name").getValue().getAsString();
            }
            catch( Exception e ){
                
                _logger.error( "Unable to get SP name", "SPActions", "_shutdownSP" );
            }
            
            // Format Message String for SP Shutdown
            String baTitleText = _rscMgr.getString("SPACTION_SHUTDOWNSP_WARNING_TITLE");
            String baMessageTemplateText = _rscMgr.getString("SPACTION_SHUTDOWNSP_WARNING_MESSAGE");
            MessageFormat baMessage = new MessageFormat( baMessageTemplateText );
            Object[] baMessageParts = {spName};
            StringBuffer finalMessageString = new StringBuffer( baMessage.format( baMessageParts ) );
            
            baIndicator = JNfxMessageBox.showConfirmationMessage( finalMessageString.toString(), baTitleText );
            // Any result other than 16 clears the wait cursor and returns before any command is
            // sent.
            if( baIndicator != 16 ){
             
                setWaitCursor( false );
                return;
            }
            
            if( baIndicator == 16 ){
                
                INaviValue errorWrapper = null;
                
                // Check whether the SP is managed
                bRootVersion = true;
                try{
                    // bRootVersion is set to true just before this read, so a failed read routes
                    // the shutdown to the SP itself.
                    bRootVersion = naviObject.getPropertyByName("IsManaged").getValue().getAsBool();
                }
                catch( Exception e ){
                    
                    _logger.error( "Unable to get IsManaged state", "SPActions", "_shutdownSP()" );
                }
                
                if( bRootVersion == true ){
                    
                    // If the SP is managed, execute the shutdown operation on itself
                    errorWrapper = _shutdownFromSelf( naviObject );
                }
                else{
                    
                    // If the SP is NOT managed, shutdown SP from peer
                    errorWrapper = _shutdownFromPeer( naviObject );
                }
                
                // Display results of shutdown
                JNfxMessageBox.showErrorMessage( errorWrapper, baTitleText );
                
            }
            
            setWaitCursor( false );
        }
        
        return;
    }
    
    /**
     * ShutdownSP is invoked on the SP with no parameters.
     */
    private INaviValue _shutdownFromSelf( INaviObject naviObject ){
        
        INaviValue errorWrapper = null;
        errorWrapper = naviObject.executeMethod( "ShutdownSP", new INaviActualParameter[]{}, null );

        return( errorWrapper );
    }
    
    /**
     * Same peer selection as _rebootFromPeer: suffix 1 selects SP 2 and any other suffix selects
     * SP 1. ShutdownPeerSP is then invoked on the peer. Returns null when no peer is found.
     */
    private INaviValue _shutdownFromPeer( INaviObject naviObject ){
        
        INaviValue errorWrapper = null;
        INaviObject peerSP = null;
        
        try{
            
            // Locally record the SP's Index
            int localSPIndex = naviObject.getPropertyByName("DeviceSuffix").getValue().getAsInt();
        
            // Get hold of System object
            INaviObject systemObject = SubsystemInfo.getSystemObjFromSPObj( naviObject );
            if( systemObject != null ){
                
                if( localSPIndex == 1 ){
                    
                    peerSP = SubsystemHelperClass.getSP( systemObject, 2 );
                }
                else{
                    
                    peerSP = SubsystemHelperClass.getSP( systemObject, 1 );
                }
            }
        }
        catch( Exception e ){
            
            _logger.error( "Unable to get the Peer SP for Shutdown", "SPActions", "_shutdownFromPeer()" );
        }
        
        if( peerSP != null ){
            
            errorWrapper = peerSP.executeMethod( "ShutdownPeerSP", new INaviActualParameter[]{}, null );
        }
        
         return( errorWrapper );
    }
    
    
    /**
     * For each SP, finds its subsystem through EV_HasSPSubsystem. Unsupported subsystem types are
     * rejected, and the others run ResetStatisticsLogging on the subsystem with SPIndex set to the
     * SP's suffix. All failures are gathered into one text. An empty array shows nothing at all.
     */
    private void _resetStatisticsLogging( INaviObject[] naviObjects ){
        
        // Check if there are any objects found
        int sizeOfObjects = naviObjects.length;
        if( sizeOfObjects > 0 ){
            
            // Initialize local data structures
            INaviObject subsysObject = null;
            INaviObject objectWithProperties = null;
            int deviceSuffix = -1;
            String spName = "";
            INaviValue navValue = null;
            Param naviParam = null;
            StringBuffer errors = new StringBuffer();
            String messageTemplate = ""; 
            messageTemplate = _rscMgr.getString("SPACTION_STR_RESETSTATISTICS_ERROR_FORMAT");

            MessageFormat messageFormatter = new MessageFormat( messageTemplate );
            // Reused for every formatted line: the SP name first, then the reason.
            Object[] args = {"",""};

            try{
                
                // Each object in this array
                for( int i = 0; i < sizeOfObjects; i++ ){
                    
                    // Get subsystem naviObject from parent association
                    INaviValue[] temp = naviObjects[i].associators("EV_HasSPSubsystem", "", null);
                    INaviObject[] subsysObjects = CIMAPI.NaviValuesToNaviObjects(temp);
                    
                    // An SP with no associated subsystem is skipped without an error line, so it
                    // counts toward the success message.
                    if( subsysObjects.length > 0 ){
                        
                        subsysObject = subsysObjects[0];
                        if( subsysObject != null ){
                            
                            // SP object
                            objectWithProperties = naviObjects[i];
                            
                            // Retrieve the object's displayable name
                            spName = 
                                objectWithProperties.getPropertyByName("Name").getValue().getAsString() ;
                            
                            // Check the subsystem type each time since the subsystem can change
                            boolean bSubsystemPermittedToResetStatisticsLogging =
                                _subsystemTypeCanResetStatisticsLogging( subsysObject );
                            // Piranha and Bigfoot subsystems get a not-supported line for that SP,
                            // and no method is called for it.
                            if( bSubsystemPermittedToResetStatisticsLogging == false ){
                                
                                args[0] = spName;
                                args[1] = _rscMgr.getString("SPACTION_STR_MENU_NOT_SUPPORTED");
                                errors.append( messageFormatter.format( args ) );
                            }
                            
                            else{
                            
                                // Get the device suffix and create the parameter 
                                // to be used on the method call
                                deviceSuffix = objectWithProperties.getPropertyByName("DeviceSuffix").getValue().getAsInt();
                                naviParam = new Param( "SPIndex", deviceSuffix );
                                // The method runs on the subsystem, not the SP. For example, an SP
                                // with suffix 2 sends SPIndex 2.
                                navValue = subsysObject.executeMethod( "ResetStatisticsLogging", new INaviActualParameter[]{naviParam}, null );
                                ErrorWrapper errorWrapper = new ErrorWrapper( navValue );
                            
                                // Collect the error of a failed call
                                if( errorWrapper.getSuccess() == false ){
                                    
                                    args[0] = spName;
                                    args[1] = errorWrapper.Why();
                                    errors.append( messageFormatter.format( args ) );
                                }
                            }
                        }
                    }
                }
            }
            catch( Exception e ){
                
                _logger.error( "Error getting Device Suffix Property", "SPActions", "_resetLoggingStatistics()" );
                // An exception stops the loop, so later SPs are not processed. The line carries
                // the last name read, which may belong to the previous SP.
                errors.append( messageFormatter.format( new Object[]{ spName, e.toString() } ) );
            }
            
            String messageBoxTitle = _rscMgr.getString("SPACTION_RESETSTATISTICS_TITLE");
            // Any collected line shows one error box with all lines. An empty buffer shows the
            // success message instead.
            if( errors.length() > 0 ){
            
                JNfxMessageBox.showErrorMessage( errors.toString(), messageBoxTitle );
            }
            
            // Otherwise, This returns success
            else{
                
                JNfxMessageBox.showMessage( _rscMgr.getString("JNFX_STR_SUCCESS"), messageBoxTitle );
            }
        }
        
        return;
    }
    
    /**
     * Returns a two-element array of host ID and server object, with both entries null when
     * nothing matches. The lookup depends on the system's CIMOM version. From 6.24.0 it matches SP
     * IPs against servers. From 6.1.0 it calls GetAttachedServer with the suffix. Older versions
     * match the suffix against host connection channels. Exceptions are logged, and whatever is
     * filled so far is returned.
     */
    private Object[] _getHostIDBySuffix(  INaviObject nj_system, INaviObject nj_sp_object, int deviceSuffix ){
        
        Object[]      retArray = new Object[2];
        
        if( nj_system != null ){
            
            try{

                JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
                // The 6.24.0 test must come before the 6.1.0 test, because every 6.24 CIMOM also
                // passes the lower check.
                if( true == versionManager.IsCimomAtLeastVersion( nj_system, "6.24.0" ) ){

                    ICimomCluster spCimomCluster = nj_sp_object.getInstanceName().getCimomCluster();
                        
                    // Grab the SP IP addresses
                    JEV_SPDevice naviSPObject = JEV_SPDeviceFactory.Create( nj_sp_object );
                    String[] spIPAddresses = JNfxFaultsDialog.getSPIPAddresses( naviSPObject );
                        
                    // Get this information from the TopLevelObjectManager
                    INaviObject evSystemServerArr[] = _topMgr.getTopLevelObjectInstances( "EV_Server" );

                    // The first cached EV_Server whose IPAddress is in the SP's list wins, taking
                    // HostID. The CIMOM is queried only when none match.
                    if( evSystemServerArr != null && evSystemServerArr.length > 0 ){
                        
                        for( int i = 0; i < evSystemServerArr.length; i++ ){
                            
                            String serverIPAddress = evSystemServerArr[i].getPropertyByName("IPAddress").getValue().getAsString();
                            
                            // If the server IP address is in the list of SP IP addresses, we have found the server
                            if( NetUtil.doesListContainIPAddress( spIPAddresses, serverIPAddress ) ){
                                
                                String hostID = evSystemServerArr[i].getPropertyByName("HostID").getValue().getAsString();
                                retArray[0] = hostID;
                                retArray[1] = evSystemServerArr[i];
                                return( retArray );
                            }
                        }
                    }             

                    // Get this information from the CIMOM
                    INaviValue[] valueArrayEMSA = CIMAPI.getInstance().enumerateInstances( "EV_AttachedServer", null, spCimomCluster );
                    INaviObject evSystemServerSPA[] = CIMAPI.NaviValuesToNaviObjects( valueArrayEMSA );
                    
                    if( evSystemServerSPA != null && evSystemServerSPA.length > 0 ){
                        
                        for( int i = 0; i < evSystemServerSPA.length; i++ ){
                            
                            String serverIPAddress = evSystemServerSPA[i].getPropertyByName("ServerIPAddress").getValue().getAsString();
                            
                            // Again, if the server IP address is in the list of SP IP addresses, we have found the server
                            if( NetUtil.doesListContainIPAddress( spIPAddresses, serverIPAddress ) ){
                                
                                String hostID = evSystemServerSPA[i].getPropertyByName("ServerID").getValue().getAsString();
                                retArray[0] = hostID;
                                retArray[1] = evSystemServerSPA[i];
                                return( retArray );
                            }
                        }
                    }
                }
                else if( true == versionManager.IsCimomAtLeastVersion( nj_system, "6.1.0" ) ){
                
                    // Get server attached to specific device
                    Param paramDevSuffix = new Param( "deviceSuffix", deviceSuffix );
                    // No early return in this branch. The array is filled from the returned
                    // object's ServerID when the call yields a value.
                    INaviValue evServerValue =  nj_system.executeMethod( "GetAttachedServer", new INaviActualParameter[]{paramDevSuffix}, new ParamArrayList() );

                    if( evServerValue != null ){

                        String serverID = evServerValue.getAsObject().getPropertyByName("ServerID").getValue().getAsString();
                        retArray[0] = serverID;
                        retArray[1] = evServerValue.getAsObject();
                    }                    
                }
                else{ 

                    // else we need to test device suffix against path in EV_HostConnection
                    INaviValue[] valueArray = nj_system.associators("EV_HasHostConnection", "", null);
                    // Each host connection whose CommunicationChannel equals the suffix is tried
                    // in order. For example, suffix 2 matches a connection on channel 2.
                    INaviObject[] hostConnectionArray = CIMAPI.NaviValuesToNaviObjects(valueArray);
            
                    if( hostConnectionArray.length > 0 ){
                
                        for( int i = 0; i< hostConnectionArray.length; i++ ){
                
                            int channel = hostConnectionArray[i].getPropertyByName("CommunicationChannel").getValue().getAsInt();
                    
                            // if the device suffix matches the Comm Channel load info fill out data structures
                            if( deviceSuffix == channel ){
                    
                                String hostID = hostConnectionArray[i].getPropertyByName ("HostID").getValue().getAsString() ;
                        
                                // if we found the hostID we return the Naviobject for the server too
                                if( hostID.length() > 0 ){

                                    // An empty HostID skips the connection. Otherwise the
                                    // multi-host wrapper resolves the server object by ID, and the
                                    // first resolved server is returned.
                                    INaviObject multiHostWRAPPER = TopLevelObjectManager.getMultiHostRAIDXXWire( nj_system.getInstanceName().getCimomCluster() );
                
                                    if (multiHostWRAPPER != null) {
                                        // get the server object corresponding to this host ID
                                        Param hostIDParam = new Param("hostID", hostID);
                                        INaviValue valueObjServer = multiHostWRAPPER.executeMethod("GetEVServerByID", new INaviActualParameter[]{hostIDParam}, new ParamArrayList());
                                
                                        if( valueObjServer != null ){
                                    
                                            String serverID = valueObjServer.getAsObject().getPropertyByName ("HostID").getValue().getAsString() ;
                                            retArray[0] = serverID;
                                            retArray[1] = valueObjServer.getAsObject();
                                            return( retArray );
                                        }
                                    } 
                                }
                            }
                        }
                    }
                }           
            }
            catch( Exception e ){
                
                _logger.error( "Error getting HostID Property", "SPActions", "_getHostIDBySuffix()" );
            }
        }

        return retArray;
    }
    
    /**
     * Returns null for a null host ID. Otherwise it searches the cached EM_SA objects first when
     * the cluster has no EMSA entry. It queries the CIMOM when the cluster has one or when the
     * cached search found nothing. Errors are logged and give null.
     */
    private INaviObject _getEMSAforServer(  String hostID, ICimomCluster cluster ){
        
        INaviObject retEMSAObject = null;
        
        if( hostID != null ){

            try{
                
                TopLevelObjectManager topMgr = TopLevelObjectManager.getInstance();
                INaviObject[] instances = null;
                                
                // The presence check runs twice. A cluster flagged as present skips the cache and
                // always goes to CIMOM enumeration.
                if( topMgr.isClusterForEMSAPresent( cluster ) == false ){
                    
                    // Instance list from top level object manager
                    instances = topMgr.getTopLevelObject(cluster, "EM_SA" );
                    
                    // check to if if EMSA is in the list 
                    retEMSAObject = _findEMSAforHostID( instances, hostID );
                }
                
                // Otherwise ask the agent for the EMSA instances
                if( topMgr.isClusterForEMSAPresent( cluster ) || ( retEMSAObject == null ) ){
                    
                    // Replaces any cached result with a live enumeration of EM_SA on the given
                    // cluster.
                    INaviValue[] value_instances  =  CIMAPI.getInstance().enumerateInstances("EM_SA", null, cluster );
                    instances = CIMAPI.NaviValuesToNaviObjects(value_instances);
                    
                    //check to see if EMSA is in the list
                    retEMSAObject = _findEMSAforHostID( instances, hostID );
                }
                
            }
            catch( Exception e ){
                
                _logger.error( "Error getting HostID Property", "SPActions", "_getEMSAforServer()" );
            }
        }

        return( retEMSAObject );
    }

    /**
     * Linear search for the first entry whose HostId exactly equals hostID. An entry whose
     * property read throws is logged and skipped. A null or empty list gives null.
     */
    private INaviObject _findEMSAforHostID( INaviObject[] list, String hostID ){
        
        INaviObject retEMSAObject = null;
        int i;
        
        if( list != null && list.length > 0 ){
            
            for( i=0; i<list.length; i++ ){
                
                try{
                    
                    String serverHostID = list[i].getPropertyByName("HostId").getValue().getAsString();
                    if( hostID.equals( serverHostID ) == true ){
                        
                        retEMSAObject = list[i];
                        break;
                    }
                }
                catch( Exception e ){
                    
                    _logger.exception( e );
                }
            }
        }
        
        return( retEMSAObject );
    }

    
    /**
     * Asks once for all SPs, then runs RunSPCollectOnSP for each SP against its own URL path and
     * shows each result separately. The wait cursor is cleared on cancel. Otherwise it stays on
     * for the worker's done() to clear.
     */
    private void _wireSPCollect( INaviObject[] naviObjects ){
        
        int baIndicator = -1;
                
        if( naviObjects != null && naviObjects.length >= 1 ){
            
            setWaitCursor( true );
            
            String baTitleText = _rscMgr.getString("SPACTION_STR_SPCOLLECT_TITLE");
            baIndicator =
             JNfxMessageBox.showConfirmationMessage(
                  _rscMgr.getString("SPACTION_STR_SPCOLLECT_MESSAGE"), baTitleText );

             // A result of 64 or -1 stops before any call. Every other result proceeds.
             if( baIndicator == 64 || baIndicator == -1 ){
                 
                 setWaitCursor( false );
                 return;
             }
             
             // Initialize local data structures
             INaviObject subsysObject = null;
             int deviceSuffix = -1;
            
             INaviValue navValue = null;
             Param naviParam = null;
             INaviActualParameter[] naviParams = null;
             ParamArrayList paramList = null;
             String spURLPath = "";

             try{
                 
                 // Each object in this array
                 for( int i = 0; i < naviObjects.length; i++ ){
                     
                     // Get subsystem naviObject from parent association
                     INaviValue[] temp = naviObjects[i].associators("EV_HasSPSubsystem", "", null);
                     INaviObject[] subsysObjects = CIMAPI.NaviValuesToNaviObjects(temp);
                     
                     if( subsysObjects.length > 0 ){
                     
                         subsysObject = subsysObjects[0];
                         if( subsysObject != null ){

                             // Create param argument
                             JEV_SPDevice spDevice = JEV_SPDeviceFactory.Create( naviObjects[i] );
                             // The SP device's suffix becomes the SPIndex parameter, the same
                             // index used for the statistics reset.
                             deviceSuffix = (int)(spDevice.DeviceSuffix());
                             naviParam = new Param( "SPIndex", deviceSuffix );
                             naviParams = new INaviActualParameter[1];
                             naviParams[0] = naviParam;
                             
                             // Pass in null array list argument
                             paramList = null;
                             
                             spURLPath = spDevice.getSPUrlPath();
                             // Without a URL path the SP cannot be reached. Rsc mode uses its own
                             // title and message, both formatted with the SP name.
                             if (spURLPath == null || spURLPath.equals("") ){
                                 
                                 String errorStringTitle = "";
                                 String errorStringMessage = "";
                                 
                                 if( JNfxRunEnvironment.isRscMode() ){
                                     
                                     errorStringTitle = _rscMgr.getString("SPACTION_STR_SPCOLLECT_NAT_ERROR_TITLE");
                                     errorStringMessage = _rscMgr.getString("SPACTION_STR_SPCOLLECT_NAT_ERROR_MSG");
                                 }
                                 else{
                                     
                                     errorStringTitle = _rscMgr.getString("SPACTION_STR_SPCOLLECT_ERROR_TITLE");
                                     errorStringMessage = _rscMgr.getString("SPACTION_STR_SPCOLLECT_ERROR_MSG");
                                 }
                                 MessageFormat messageFormat = new MessageFormat( errorStringMessage );
                                 Object[] args = {spDevice.Name()};
                                 errorStringMessage = messageFormat.format( args );
                                 JNfxMessageBox.showErrorMessage( errorStringMessage, errorStringTitle );
                                 // Thrown so the catch below ends the loop. Any SPs after this one
                                 // are not collected, and only a log entry records it.
                                 throw new IllegalArgumentException( "Unable to retrieve SP Ip address" );
                             }
                             // Sent to the SP's URL path with the subsystem's instance name, so
                             // the collect runs on that SP's CIMOM.
                             navValue = CIMAPI.getInstance().executeMethod( spURLPath, subsysObject.getInstanceName(), "RunSPCollectOnSP", naviParams, paramList );

                             // Show the result of the call
                             JNfxMessageBox.showErrorMessage( navValue, baTitleText );
                         }
                     }
                 }
                 
             }
             catch( Exception e ){
                 
                 _logger.error( "Error getting Subsystem or SP Device Suffix: " + e.toString(), "SPActions", "_wireDoSPCollect()" );
             }
        }

        return;
    }
    
    /**
     * Called after every action. It opens the event viewer only when the flag was set. Whatever
     * happens, the queue processor is started in done().
     */
    public void launchEventViewer(){
        FxCoreSwingWorker worker = new FxCoreSwingWorker(){
            public Object doInBackground(){
                // The flag is cleared before the viewer opens, so a later call does not open the
                // same viewer again.
                if( _showViewEvents == true ){
                    _showViewEvents = false;
                    return( _helperForViewEvent( _naviObjectsForLater ) );
                }
                return( null );
            }
            // Starts the EMSA queue processor after every call, whether or not a viewer was
            // opened.
            public void done(){
                _topMgr.startEMSAQueueProcessor();                
            }
        };
        worker.execute();
    }
    
    /**
     * False for Piranha or Bigfoot subsystems and true for any other, including those that pass
     * neither check.
     */
    private boolean _subsystemTypeCanResetStatisticsLogging( INaviObject subsysObject ){
        // Do subsystem check to see if the subsystem can be sent the method below
        boolean bPermitted = true;
        if( _subInfoHelper.isPiranhaSubsys( subsysObject ) ||
            _subInfoHelper.isBigfootSubsys( subsysObject ) ){
            
            bPermitted = false;
        }
        
        return( bPermitted );
    }
    
    private boolean _subsystemTypeShouldDisplayWCWarning( INaviObject subsysObject ){
        // Piranha subsystems do not get the write cache warning
        boolean bShouldDisplayWCWarning = true;
        if( _subInfoHelper.isPiranhaSubsys( subsysObject ) ){
            
            bShouldDisplayWCWarning = false;
        }
        
        return( bShouldDisplayWCWarning );
    }
    
    /**
     * True only on a CIMOM of at least 6.28.0 where IsGWCASupported and then IsGWCAEnabled are
     * both true. Any exception gives false, which selects the normal warning text.
     */
    private boolean _isGWCAEnabled( INaviObject subsysObject ){
        
        boolean bGWCAEnabled = false;
        
        try{
            
            JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
            boolean bCIMOMVersion = versionManager.IsCimomAtLeastVersion( subsysObject, "6.28.0" );
            if( bCIMOMVersion ){
                
                boolean bGWCASupported = subsysObject.getPropertyByName("IsGWCASupported").getValue().getAsBool();
                if( bGWCASupported ){
                    
                    bGWCAEnabled = subsysObject.getPropertyByName("IsGWCAEnabled").getValue().getAsBool();
                }
            }
        }
        catch( Exception e ){ }
        
        return( bGWCAEnabled );
    }
    
    /**
     * The role is not stored. Role checks run through isSecAdmin each time getDisplayEffectMask is
     * evaluated.
     */
    public void roleChanged(INaviRole p1) {	
    }

    /**
     * Only a true login flag resets the event-viewer state. The reason code is not read.
     */
    public void loginChanged(boolean p1, int reason) {
        if (p1) {
        _initializeEMSA();
        }    	
    }
    
    /**
     * Peer-capable when the subsystem is Piranha subtype two, Bigfoot or expandable-or-beyond. A
     * chameleon-or-beyond subsystem also needs a CIMOM of at least 6.20.0. Every other subsystem
     * reboots itself.
     */
    private boolean _canRebootFromPeer( INaviObject system ){
        
        boolean bPeerRebootCapable = false;
        
        if( SubsystemInfo.isPiranhaSubtypeTwo( system ) ||
            SubsystemInfo.isBigfootSubsys( system ) ||
            JEV_Subsystem.IsExpandableOrBeyond( system ) ){
            
            bPeerRebootCapable = true;
        }
        else if( JEV_Subsystem.IsChameleonOrBeyond( system ) ){
            
            // Required Version number for Peer Reboot
            String rollingReqVersion = "6.20.0";
            
            // For example, a chameleon-or-beyond subsystem on 6.19 stays incapable and reboots
            // itself, while on 6.20.0 it may use the peer.
            JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
            boolean bVersionOK = versionManager.IsCimomAtLeastVersion( system, rollingReqVersion );
            if( bVersionOK == true ){
                
                bPeerRebootCapable = true;
            }
        }

        return( bPeerRebootCapable );
    }

    /**
     * Publishes SystemPropertyTab with the tab ID through the message service: 1 after the
     * properties dialog and 2 after the network settings dialog. Without the service no message is
     * sent.
     */
    private void _fireTabChangeEvent( long tabChangeID ){
        
        IFxMessageService messageService = ( IFxMessageService )FxServiceFactory.getService( "MessageService" );
        if( messageService != null ){
            // Tell the SP properties dialog which tab to display
            FxMessage message = new FxMessage( "SystemPropertyTab", tabChangeID, null );
            messageService.publishMessage( message );
        }
    }
    
    
    /**
     * Shows the remote-support dialog modally, titled by the dialog itself. Construction or
     * display errors show an internal error under the bundle's title.
     */
    private void getESRSDialog(INaviObject[] naviObjects, INaviObject naviObjSP) {
    	setWaitCursor(true);
    		try {
    			ESRSManagerDialog esrsmgrdialog = new ESRSManagerDialog(naviObjects);	
    			esrsmgrdialog.showModalContainer(esrsmgrdialog.getMessageTitle());
    		} catch (Exception e) {
		        JNfxMessageBox.showInternalErrorMessage(
		             	_rscMgrEMCSecureRemoteSupport.getString("EMC_SECURE_TITLE") );
    		}
    }
    
    /**
     * Same pattern as the remote-support dialog above, with its own dialog class and error title.
     */
    private void getConnectEMCDialog(INaviObject[] naviObjects, INaviObject naviObjSP) {
    	setWaitCursor(true);
    		try {
    			ConnectEMCDialog conectemcdialog = new ConnectEMCDialog(naviObjects);	
    			conectemcdialog.showModalContainer(conectemcdialog.getMessageTitle());
    		} catch (Exception e) {
		        JNfxMessageBox.showInternalErrorMessage(
		             	_rscMgrEMCSecureRemoteSupport.getString("CONNECTEMC_TITLE") );
    		}
    }

    /**
     * Same pattern again, for the ACU dialog and its error title.
     */
    private void getACUManageDialog(INaviObject[] naviObjects, INaviObject naviObjSP) {
    	setWaitCursor(true);
    		try {
    			ACUManagerDialog acumgrdialog = new ACUManagerDialog(naviObjects);	
    			acumgrdialog.showModalContainer(acumgrdialog.getMessageTitle());
    		} catch (Exception e) {
		        JNfxMessageBox.showInternalErrorMessage(
		             	_rscMgrEMCSecureRemoteSupport.getString("ACU_TITLE") );
    		}
    }

    
	/**
	 * True only when the current scope from the scope service passes
	 * ScopeUtility.isBlockComponentOnly.
	 */
	private boolean _validateDispleyRuleForBlock() {
		boolean bDisplay=true;
		IFxScopeService scopeService = null;
		scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
		//scope display rule

		if ((!ScopeUtility.isBlockComponentOnly(scopeService.getCurrentScope()))) {
			bDisplay=false;
		}
				
		return bDisplay;
	}
	
	/**
	 * Returns 0 for a null or empty array, or when the scope is not block-only. Returns 3 for a
	 * block-only scope on a subsystem that is not legacy. For example, a block-only scope with a
	 * configurator instance present gives 3, and without one gives 0.
	 */
	public int getBlockSystemValidation(INaviObject naviObjects[]){
		
		int ret;
		ret = 0;
		if (naviObjects != null && naviObjects.length > 0) {
			if (_validateDispleyRuleForBlock()) {				
				if (!_isLegacySytem()){
					ret = 3;
				}   
			}else {
				ret= 0;
			}				
		}
		return ret;
	}
	
	/**
	 * Checks the selected subsystem's cluster for NaviESRS_Configurator instances. Finding at
	 * least one means the system is not legacy.
	 */
	private boolean _isLegacySytem(){
		
		boolean isLegacy = true;
		final String CLASSNAME_ENUM = "NaviESRS_Configurator";
		
		CIMAPI naviCImAPI = CIMAPI.getInstance();
		INaviValue[] values = null;
		final ICimomCluster cimomCluster = NaviScope.getSelectedSubsystemScope().getInstanceName()
				.getCimomCluster();
		
		try {
			// An enumeration error is logged, and values keeps the null it started with before the
			// conversion below.
			values =  naviCImAPI.enumerateInstances(CLASSNAME_ENUM, null, cimomCluster);
		} catch (NaviAPIException e) {
			_logger.exception("SPActions._isLegacySytem", e);
		}			
		
		INaviObject objs[] = CIMAPI.NaviValuesToNaviObjects(values);
		// Any converted instance marks the system as not legacy. A null or empty result keeps the
		// default of true.
		if(objs != null && objs.length > 0){
			isLegacy = false;
		}	
		return isLegacy;
	}
	
}
