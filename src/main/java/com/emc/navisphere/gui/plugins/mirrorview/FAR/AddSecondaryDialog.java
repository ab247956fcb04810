/*
 * Lets the user add a secondary image to a synchronous or asynchronous mirror. onInit creates the
 * resource manager and AddSecondaryPanel. onRequestData then wraps the first selected object as a
 * mirror source, loads every known subsystem and runs _allowFunction, which also fills
 * _possibleSubsystems. onReceivedData then either destroys the window or has the panel populate
 * itself. OK and Apply validate the panel and hand the write to its applyChanges. Observers
 * registered while loading keep the title current until _cleanup removes them on OK, Cancel or
 * Close.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSourceFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.text.MessageFormat;

/**
 * Observes the parent subsystem's Name property and subsystem add/remove events, and uses both
 * only to rebuild the title.
 */
public class AddSecondaryDialog extends JNfxDialog implements 
				INaviObserver, INaviTopLevelObjectListener
{
    /**
     * Created in onRequestData by the factory matching _mirrorType, then refreshed before any
     * checks read it.
     */
    private JNavi_MirrorSource 	   	 _mirror = null;
    
    /**
     * Parent array of _mirror, read by _allowFunction, the title, the icon and observer
     * registration.
     */
    private JEV_Subsystem       	 	_subsystem = null;
    private AddSecondaryPanel        	_addSecondaryImagePanel = null;
    private JNfxResourceManager  		_rscMgr = null;
    private TopLevelObjectManager 		_topMgr = null;
    private CIMObserverProperty 		_subsystemChangeProperty = null;
    /**
     * Wrappers for every EV_Subsystem the top-level manager reports, handed to the utility checks
     * and to the panel.
     */
    private JEV_Subsystem[]     		_subsystemList = null;
	private BaseViewUtility         	_utility = null;
	// 1 = synchronous mirror, 2 = asynchronous mirror
	private int                 		_mirrorType = 0;
	/**
	 * Result of _allowFunction; onReceivedData destroys the window when it is false.
	 */
	private boolean             		_canAddSecondaryImage = false;
	
	/**
	 * Candidate remote arrays for the new secondary, filled by _allowFunction and passed to the
	 * panel.
	 */
	protected JEV_Subsystem[]       	_possibleSubsystems = null;

    public AddSecondaryDialog(BaseViewUtility utility, int needType)
    {
		_utility = utility;
		_mirrorType = needType;
    }

    /**
     * Returns true to let the dialog close: at once when the panel has no unsaved edits, otherwise
     * only after validation and a successful apply. A failed validation, a false apply or an
     * exception keeps it open.
     */
    public boolean onOk()
    {
		boolean 	result = false;

    	if(_addSecondaryImagePanel.isPageDirty()){
         	if(_validUpdatefeild())
	    		try{
					if(_applyChanges()){
						// Observers and the panel are released only after a successful apply, so a
						// failure leaves the dialog usable for another try.
						_cleanup();
						result = true;
					}
				}
				catch (Exception e){
					_handleException (e, "onOK");
					return result;
			    }
         	else
         		return result;
    	}
    	else
    		result = true;
    		
    	return result;
    }

    /**
     * Method invoked when user clicks Cancel button
     */

    public void onCancel()
    {
        // The panel is null after onOk has already run _cleanup or when onInit failed, and then
        // cleanup is skipped.
        if (_addSecondaryImagePanel != null){
            _cleanup();
        }
        
        super.onCancel();
    }

    /**
     * Method invoked when user clicks Apply button
     * 
     * @return boolean
     */

    public boolean onApply()
    {
       // Unlike onOk, this applies without a dirty check and runs no cleanup, so the dialog stays
       // open and observed after success.
       if(_validUpdatefeild()){
       		try{	
    		   	return _applyChanges();
      		 }
		       catch (Exception e){
		   		_handleException (e, "onApply");
           		return false;
       		 }
       }
    	
    	return false;
    }

    public boolean onClose()
    {
    	_cleanup();
        return true;
    }

    /**
     * Method used for doing any cleanup 
     *  
     */


    private void _cleanup()
    {
		// Deregistering comes first, while _subsystem and the manager are still set. The panel
		// then gets its own onClose and is dropped, so a repeat call leaves it alone.
		_deregisterObservers();

		if (_addSecondaryImagePanel != null){
	 			_addSecondaryImagePanel.onClose();
	 			_addSecondaryImagePanel = null;
		}

    }

    private void jbInit() throws Exception 
    {
		onInit();
    }

    /**
     * Inherited method -- performs initialization of dialog
     * 
     */

    public void onInit()
    {
		// Must run before onRequestData and onReceivedData, which use _rscMgr and the panel
		// created here. An exception is only logged, which leaves those fields null.
		try{
	    	_rscMgr = new JNfxResourceManager("AddSecondary");
	
	    	//Create an instance of the panel
	    	_addSecondaryImagePanel = new AddSecondaryPanel(this, _utility, _mirrorType); 
	    	addPanel(_addSecondaryImagePanel);
	
	    	setButtonLocation("South");
            showButtons(15);
            setEnabled(13, false);
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occurred in OnInit","Add Secondary Image Dialog");
		}
	}


    public void onHelp()
    {
		JNfxHelp helpInstance = JNfxHelp.getInstance();
		// Without a help instance, only an error is logged and no help is shown.
		if (null != helpInstance){
	    	helpInstance.showHelpForComponent(this);
		}
		else{
	    	JNfxLog.ERROR("Error in onHelp", "Add Secondary Image Dialog");
		}
	
    }

    /**
     * Inherited method -- used to request data for the dialog
     */

    public void onRequestData()
    {
		// The wait cursor is reset after the catch, so an exception during loading still restores
		// it.
		setWaitCursor(true);
		
		try
		{
		    _topMgr = TopLevelObjectManager.getInstance();
		
		    // Only the first selected object is used. With none, no mirror, subsystem or observers
		    // are set, and _allowFunction later refuses because the subsystem is null.
		    if (_naviObjects[0] != null) {
			    _naviObjects[0].getInstanceName().getCimomCluster();
		
                if(_mirrorType == 1){
		            _mirror  = JNavi_SyncMirrorSourceFactory.Create(_naviObjects[0]);
	     	        _mirror.refreshProperties(null);
                } 
                else if(_mirrorType == 2){
		            _mirror  = JNavi_PMSourceFactory.Create(_naviObjects[0]);
	     	        _mirror.refreshProperties(null);
                }

				// The subsystem must be known before _registerObservers, which watches its Name
				// property.
				_subsystem = _mirror.GetParentSubsystem();

				_registerObservers();
		    }
		        
		    _disableFields();
		
		    INaviObject subsystemObjects[] = null;
		    
		    // Without a top-level manager, _subsystemList stays null and is passed on as it is.
		    if(null != _topMgr){
		    	subsystemObjects = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
		    }
		    
		    if(subsystemObjects != null) {
			    _subsystemList = new JEV_Subsystem[subsystemObjects.length];
			    	
			    for(int i = 0; i < subsystemObjects.length ; i++){
					_subsystemList[i] = JEV_SubsystemFactory.Create(
							subsystemObjects[i], new String[] {"WWN","Name", "FibreConnectedArrayWWNs" });
			    	
				}
			}
		        
		    // This must follow the subsystem list load, because _allowFunction hands
		    // _subsystemList to the utility and fills the _possibleSubsystems used just below.
		    _canAddSecondaryImage = _allowFunction(_subsystem, _mirror);
		
		    if(_canAddSecondaryImage) {
				if (isEnabled()){
	        	 	setEnabled(13, false);
				}
        	
				_addSecondaryImagePanel.setObjects(_subsystem, _mirror, _subsystemList, _possibleSubsystems);
		 		setEnabled(9, true);
            }	
		    
		}
		catch(Exception e)
		{
		    _handleException(e, "onRequestData");
		}
		
		setWaitCursor(false);
		
    }

    public void onReceivedData()
    {
		// Runs after onRequestData. A refused check destroys the window here, after _allowFunction
		// has shown any error message.
		setWaitCursor(true);
		
		try{
		
		    _setDialogTitle();
			setTitleIcon(_rscMgr.getIcon("ASI_ICON_RM_16", _subsystem.getNaviObject()));
		
		    if (_canAddSecondaryImage == false) {
	            destroyWindow();			
	        } else {
				_addSecondaryImagePanel.initiateAndPopulate();
	    	}
	    	
        	
            // The help topic key depends on the mirror type. An empty topic leaves F1 help
            // unregistered and is only reported.
            String title = "";
            if(_mirrorType == 1)
                title = _rscMgr.getString("ADDSECONDARYSYNCIMAGE_STR_HELP"); 
            else
                title = _rscMgr.getString("ADDSECONDARYASYNCIMAGE_STR_HELP"); 
	    	if (title.length() > 0) {
				JNfxHelp.getInstance().registerComponent(this, title);
	    	    setF1HelpLink(title);
			}else{
	        	System.err.println("AddSecondaryImage: Could not initialize help.");
				JNfxLog.DEBUG("Could not get help topic from resource", "AddSecondaryImage.onReceviedData");
	    	}
		
		}
		catch(Exception e)
		{
		    _handleException(e, "onReceviedData");
		}

		setWaitCursor(false);
    }

	private void _disableFields()
    {
		setEnabled(13, false);
 		setEnabled(2, true);
    }

    /**
     * Runs the checks in this order and stops at the first failure: the parent has a remote-mirror
     * feature, the parent is managed, an async mirror is not in a group, the image limit is not
     * reached, at least one remote array qualifies, and a master array is found. Every failure
     * after the first shows a message box. A true result leaves _possibleSubsystems non-empty.
     */
    private boolean _allowFunction(JEV_Subsystem parentRM, JNavi_MirrorSource mirror) throws NaviAPIException, Exception
	{
		boolean canFunction = true;
	
	    // A parent without any remote-mirror feature is refused silently, with no message box or
	    // log.
	    if (parentRM != null && parentRM.GetAnyRMFeature() == null) { 
			return false;
	    }
	
	    if(_subsystem == null){
		   	JNfxMessageBox.showErrorMessage( _rscMgr.getString("ASI_ERROR_PARENT_NOT_MANAGED"), _rscMgr.getString("ASI_TITLE"));
		   	JNfxLog.ERROR("Unable to get parent Subsystem", "Add secondary image dialog");
			return false;
		}
        
	    // Only async sources are checked for a group owner; an async mirror that belongs to a
	    // group is refused.
	    if (mirror instanceof JNavi_PMSource) {
            String ownerGroup = ((JNavi_PMSource)mirror).OwnerGroupID();
            if (ownerGroup == null)
                ownerGroup = "";
            // Any OwnerGroupID other than the two values tested here counts as group membership.
            if ((ownerGroup.compareTo("00:00:00:00:00:00:00:00:00:00:00:00") != 0) && (ownerGroup.compareTo("") != 0)) {
                // The Async group
                JNavi_MirrorGroup group = null;
                String groupName = null;
                // If no group or no group name is found, the generic message without a name is
                // shown.
                group = _utility.getGroupForMirror(mirror);
                if (group != null) {
                    try {
                        groupName = group.Name();
                    } catch (Exception e) {
                        JNfxLog.ERROR("Error getting group name", "Add secondary image dialog");
                    }
                }
                String msg = _rscMgr.getString("ASI_ERROR_MIRROR_IN_GROUP");
                if (groupName != null && groupName.compareTo("") != 0) { 
                    // The group name fills argument 0 of the pattern; for example, a group "G1" is
                    // inserted into the named message text.
                    MessageFormat f = new MessageFormat(_rscMgr.getString("ASI_ERROR_MIRROR_IN_GROUP_NAME"));
                    Object[] argz = { groupName };
                    msg = f.format(argz);
                }
                JNfxMessageBox.showErrorMessage(msg, _rscMgr.getString("ASI_TITLE"));
                JNfxLog.ERROR("Mirror belongs to a consistency group", "Add secondary image dialog");
                return false;
            }
        }

	 	if(_utility.MirrorHasMaxImages(parentRM, mirror)){
			JNfxMessageBox.showErrorMessage( _rscMgr.getString("ASI_ERROR_MAX_IMAGES_PRESENT"), _rscMgr.getString("ASI_TITLE"));
			JNfxLog.ERROR("Primary Mirror's array is not managed", "Add secondary image dialog");
			return false;
		}
	    
		// Kept in the field so that onRequestData can pass the same candidates to the panel.
		_possibleSubsystems = _utility.GetAllPossibleRemoteSubsystemsForMirror( parentRM, mirror, _subsystemList);
	    
	    if((_possibleSubsystems == null) || (_possibleSubsystems.length == 0)){
		    canFunction = false;
		    // The message text depends on the mirror type; any other type shows no message but
		    // still refuses.
		    if(_mirrorType == 1){
		    	JNfxMessageBox.showErrorMessage( _rscMgr.getString("ASI_ERROR_NO_VALID_REMOTE"), _rscMgr.getString("ASI_TITLE"));
	        } else if(_mirrorType == 2) {
				JNfxMessageBox.showErrorMessage( _rscMgr.getString("ASI_ERROR_NO_VALID_FAR_REMOTE"), _rscMgr.getString("ASI_TITLE"));
            }
		    
		    JNfxLog.DEBUG("GetPossibleRemoteSubsystemsForMirror returned an empty list", "Add secondary image dialog");
			return canFunction;
        }

	  	// Only whether the result is null matters here; the master array itself is not kept.
	  	if (_utility.GetMasterStorageSystemForMirror(parentRM, mirror, _subsystemList) == null){
		    canFunction = false;
	        JNfxMessageBox.showErrorMessage( _rscMgr.getString("ASI_ERROR_PRIMARY_NOT_MANAGED"), _rscMgr.getString("ASI_TITLE"));
	        JNfxLog.ERROR("Primary Mirror's array is not managed", "Add secondary image dialog");
			return canFunction;
		}
		
		return canFunction;
	}

    /**
     * Any observed change to the parent's Name rebuilds the title.
     */
    public void update(INaviObject object, INaviObject object1, CIMObserverProperty observerProperty)
    {
		try{
	    
		    _setDialogTitle();
		} catch (Exception e) {
	    	_handleException(e, "update");
		}

    }


    /**
     * An added subsystem does not change the title, so nothing happens here.
     */
    public void notifyObjectAdded(INaviObject naviobject, String s, IFxDomainScope ifxdomainscope)
    {
    }

    /**
     * Removal of any subsystem rebuilds the title from the parent's current Name.
     */
    public void notifyObjectRemoved(INaviObject naviobject, String s, IFxDomainScope ifxdomainscope)
    {
		try{
		    _setDialogTitle();
		}catch (Exception e){
	    	_handleException(e, "notifyObjectRemoved");
		}
    }


    /**
     * Watches only the subsystem's Name property. The registration status goes through
     * _processRegDeregError, so a failure is only logged.
     */
    private void _registerObservers()
    {
		INaviProperty subsystemProperties[] = new INaviProperty[1];
		
		if (null != _subsystem){
			subsystemProperties[0] = _subsystem.getNaviObject().getPropertyByName("Name");
			_subsystemChangeProperty = new CIMObserverProperty(1, 
				subsystemProperties, null, this);
	    	_processRegDeregError(_subsystem.registerNetworkObserver(_subsystemChangeProperty), "register subsystem change observer");
		}
	
		// Subscribes to EV_Subsystem add and remove events; _deregisterObservers removes this
		// listener.
		if (_topMgr != null){
	    	_topMgr.addTopLevelObjectListener("EV_Subsystem", this);
		}

    }


    private void _deregisterObservers()
    {
		// Nulling the property after deregistering makes a second cleanup skip this step.
		if (_subsystemChangeProperty != null){
			_processRegDeregError(_subsystem.deregisterNetworkObserver(_subsystemChangeProperty), "deregister subsystem change observer");
			_subsystemChangeProperty = null;
		}
	 	
		if(_topMgr != null){
	    	_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
		}	
    }


    /**
     * Builds "<array name> - <ASI_TITLE text>"; for example, an array named "Array1" gives "Array1
     * - " followed by the title string.
     */
    private void _setDialogTitle() throws NaviAPIException, Exception
    {
		StringBuffer title = new StringBuffer(_subsystem.Name());
		title.append(" - ");	
		title.append(_rscMgr.getString("ASI_TITLE"));
		setTitle(title.toString());
    }


    private boolean _applyChanges() throws NaviAPIException, Exception {
		return _addSecondaryImagePanel.applyChanges();
    }


    /**
     * Both overloads log only the method name, not the exception's details.
     */
    private void _handleException(NaviAPIException e, String method)
    {
		JNfxLog.ERROR("caught exception " + method, "AddSecondaryImageDialog");
    }


    private void _handleException(Exception e, String method)
    {
	    JNfxLog.ERROR("caught exception " + method, "AddSecondaryImageDialog");
    }


    /**
     * Reads the call result as a boolean success flag. An unreadable value and a false value are
     * logged with different messages, and neither is rethrown.
     */
    private void _processRegDeregError(INaviValue result, String method)
    {
		boolean success = false;
	    
		try{
		    success = result.getAsBool();
		}catch(Exception e){
 	    	JNfxLog.ERROR("Exception occurred in " + method,"Add Secondary Image Dialog");
	    	return;
		}
	
	    
		if(!success){
	    	JNfxLog.ERROR("Failed to " + method, "Add Secondary Image Dialog");
		}
    }
    

    /*
     * @return boolean - Checks whether all the fields of the page are
     * valid.
     */

    private boolean _validUpdatefeild() {
		// A missing panel counts as valid, so only a panel that reports a bad field blocks the
		// apply.
		boolean result = true;
	
	    if(_addSecondaryImagePanel != null && _addSecondaryImagePanel.validateField() == false){
	    	result = false;
	    }
	    
    	return result;

    }

 
}
