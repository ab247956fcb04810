/*
 * Shows a tabbed properties dialog for one snapshot. It closes itself when the snapshot or its
 * storage subsystem goes away. onInit builds the resource managers and the general page.
 * onRequestData refreshes the snapshot, finds its source LUN, subsystem and features, hands them
 * to the panel and registers observers. onReceivedData sets the title, fills the panel and may add
 * a folders tab. OK and Apply each run a confirm pre-task, a wire task and a finished step that
 * share _bResult. Cancel, close, a successful OK and removal events all deregister observers, so
 * deregistration must tolerate repeated calls.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderNodesManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.LUPropertiesFoldersTab;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.text.MessageFormat;

import javax.swing.JPanel;

/*****
	Snapshot Properties Dialog
*****/
public class SnapshotPropertiesDialog
				extends JNfxTabbedDialog
				implements INaviObserver,
						   INaviTopLevelObjectListener {
	//---------------------
	// Attributes
	private JEV_Subsystem				_wSubsystem = null;
	/**
	 * Assigned only after onRequestData finds a subsystem, so while it is null no subsystem
	 * listener exists and deregistration skips removing one.
	 */
	private TopLevelObjectManager		_topMgr = null;
	private JNaviSnap_SnapShot      	_wSnapshot = null;
	private JNaviSnap_SnapViewFeature	_wSVFeature = null;
	private JEV_VirtualArrayFeature		_wVAFeature = null;
	/**
	 * First entry of the source LU array returned for the snapshot; the subsystem is derived from
	 * it.
	 */
	private JEV_LU                   	_wSourceLUN = null;
	
	// Pages
	private SnapshotPropertiesPanel 	_SnapshotPropertiesPage = null;
	private LUPropertiesFoldersTab		_LUPropertiesFoldersPage = null;
	/**
	 * Tab indices follow addTab order: the general page is added in onInit, and the folders tab is
	 * added later only when a folder model exists.
	 */
	private final int					SLU_GENERAL_PAGE = 0;
	private final int					SLU_FOLDERINFO_PAGE = 1;
	
	// Resources and observers
	private JNfxResourceManager 		_rscMgr = null;
	private JNfxResourceManager 		_folderRscMgr = null;
	/**
	 * Reset to null when registration reports failure, so deregistration and update() matching
	 * then see no observer.
	 */
	private CIMObserverProperty         _obsSLURemoval= null;
	/**
	 * Starts true and is cleared by onInit when a resource manager is missing; onReceivedData then
	 * disposes the dialog instead of populating it.
	 */
	private boolean						isRscMgrInited = true;
	/**
	 * Written by the wire task step and read by onApplyTaskFinished, carrying the write outcome
	 * across the apply phases.
	 */
	private boolean						_bResult = false;
	private JNfxVersionManager			_versionManager = JNfxVersionManager.getInstance();
																	  
	//---------------------	
	// Public Methods
	//---------------------	
	//-------------
	// Constructor
	public SnapshotPropertiesDialog(JNaviSnap_SnapShot wSnapshot) throws Exception{
		super();
		// Only stores the snapshot; pages, resources and observers are created later by onInit and
		// onRequestData.
		_wSnapshot = wSnapshot;
	}
	
	//------------------
	// Public Event Handling Methods
	public boolean onOkPreTask() {
		try {
			if(_SnapshotPropertiesPage == null) {
				return false;
			}
			
			// Only a confirmation result of 16 proceeds; any other value returns false before
			// button 3 is disabled or anything is applied.
			int iReturn = _SnapshotPropertiesPage.confirmChangeProperties();
			if (16 == iReturn)
			{
				// Button 3 is disabled before the pre-task runs; on this OK path nothing in this
				// class re-enables it.
				setEnabled(3, false);
				_SnapshotPropertiesPage.applyChangesPreTask();
				return true;
			}
			return false;
		}
		catch(Exception ex) {
			SnapViewUtility.handleException("SnapshotPropertiesDialog", "onOkPreTask", ex);
			JNfxMessageBox.showInternalErrorMessage("Snapshot Properties Dialog");
			return false;
		}
    }

	public void onOkTask() { 
		try {
			// Cleared first so a result left over from an earlier Apply cannot be reported when
			// the panel is missing.
			_bResult = false;
			if(_SnapshotPropertiesPage != null) {
				_bResult = _SnapshotPropertiesPage.applyChangesWire();			
			}
			
			// Observers are removed only after a successful write; a failed write leaves them
			// registered.
			if (_bResult)
			{
				_deregisterObserverWire();
			}
		}
		catch(Exception ex) {
			SnapViewUtility.handleException("SnapshotPropertiesDialog", "onOkTask", ex);
			// The exception is only logged here; no message box is shown, unlike the pre-task
			// steps.
			_bResult = true;
		}
	}
	public boolean onOkTaskFinished() {
		// Returns true whatever _bResult holds.
		_SnapshotPropertiesPage.applyChangesTaskFinished();
		return true;
	}

	//------------------
	public void onCancel() {
		try {
			// Observers are removed before the base cancel handling runs.
			_deregisterObserverWire();
			super.onCancel();
		}
		catch(Exception ex) {
			SnapViewUtility.handleException("SnapshotPropertiesDialog", "onCancel", ex);
		}
	}
	
	public boolean onApplyPreTask() {
		try {						
			// Uses the same confirmation gate as onOkPreTask: only 16 continues to the pre-task.
			int iReturn = _SnapshotPropertiesPage.confirmChangeProperties();
			if (16 != iReturn)
			{
				return false;
			}
			setEnabled(3, false);
			_SnapshotPropertiesPage.applyChangesPreTask();
			return true; 
		}
		catch(Exception ex) {
			SnapViewUtility.handleException("SnapshotPropertiesDialog", "onApplyPreTask", ex);
			JNfxMessageBox.showInternalErrorMessage("Snapshot Properties Dialog");
			return false;
		}
    }

	public void onApplyTask() {
		_bResult = false;
		if(_SnapshotPropertiesPage != null) {
			_bResult = _SnapshotPropertiesPage.applyChangesWire();			
		}
	}
	
	/**
	 * Re-enables button 3 on both the normal and the exception path, then reports the wire result
	 * stored by onApplyTask.
	 */
	public boolean onApplyTaskFinished() {
		int index = 0;
		try {
			_SnapshotPropertiesPage.applyChangesTaskFinished();
			setEnabled(3, true);			
			return _bResult;
		}
		catch(Exception ex) {
			SnapViewUtility.handleException("SnapshotPropertiesDialog", "OnApplyTaskFinished", ex);
			JNfxMessageBox.showInternalErrorMessage("Snapshot Properties Dialog");
			setEnabled(3, true);
			return false; 
		}
	}

	//------------------
	public boolean onClose() {
		_cleanUp();
        return true;
    }
	
	private void _cleanUp() {
		try {
			// References are cleared only after deregistration, which still needs _wSVFeature and
			// the page; later callbacks reading _wSubsystem or _wSnapshot would find null.
			_deregisterObserverWire();
            _wSubsystem = null;
            _wSnapshot = null;
		} catch (Exception ex) {
			SnapViewUtility.handleException("SnapshotPropertiesDialog", "onClose", ex);
		}		
	}

	private void jbInit() throws Exception {
	    onInit();
	}
	
	
	/**
	 * The resource managers must exist before _addPages, because it reads the general tab title
	 * from _rscMgr.
	 */
	public void onInit() {
	    
	    try{

	        // Create the resource managers
            _rscMgr = new JNfxResourceManager("Snapview");
	        if(_rscMgr == null) 
	        {
	            JNfxLog.ERROR("Unable to create resource manager", "SanpSummaryDialog.onInit()");
	            isRscMgrInited = false;
	            return;
	        }
	    	_folderRscMgr = new JNfxResourceManager("FolderProperties");
	        if(_folderRscMgr == null) 
	        {
	            JNfxLog.ERROR("Unable to create resource manager", "SanpSummaryDialog.onInit()");
	            isRscMgrInited = false;
	            return;
	        }
	        
	        // Add the pages for the Dialog Box
	        _addPages();
	        // Button setup and the unmodified flag are applied only after the pages exist.
	        setButtonLocation("South");
	        showButtons(15);
	        setModifiedFlag(false);
	        
    	}catch(Exception ex){
    	    JNfxLog.DEBUG("Error occured during onInit", "SnapShotPropertiesDialog");
    	}
	}

	/*****
		_setDialogTitle:  Method to create a title for the Dialog Box
	*****/
	private String _setDialogTitle() throws Exception{
	    // Relies on onRequestData having set _wSubsystem; when no source LU was found it is null,
	    // and the call throws into onReceivedData's catch.
	    String sSubSystemName = _wSubsystem.Name();
		String sSLUName = _wSnapshot.Name();

	    String sMsg = _rscMgr.getString("SV_SNAPSHOT_PROP_STR_DIALOG_TITLE2");
		
		// The subsystem name fills pattern argument 0 and the snapshot name fills argument 1 of
		// the resource string.
		return (new MessageFormat(sMsg).format(new Object[]{sSubSystemName, sSLUName}));
	}

	/*****
		OnRequestData
	*****/
	public void onRequestData() {
		try	{
			// Needs the page that onInit created; without it nothing is refreshed or registered.
			if(_SnapshotPropertiesPage == null) {
				return;
			}
			String[] arrSLUProps = null;
			JEV_SLU tempEV_SLU = null;
			JNaviSnap_SnapShot[] tempEV_SLUInfo = null;
			
			// EV_SLU objects expose WWN, snapshot objects expose SnapShotWWN
			if (_wSnapshot.getNaviObject().classIsA("EV_SLU"))
			{
				String[] arrSLUInfoProps = {"Name", "WWN", "AreSessionsActive", "IsTransitioning", "IsFaulted"};
				arrSLUProps = arrSLUInfoProps;
			}
			else
			{
				String[] arrSLUSnapshotProps = {"Name", "SnapShotWWN", "AreSessionsActive", "IsTransitioning", "IsFaulted"};
				arrSLUProps = arrSLUSnapshotProps;
			}
			_wSnapshot.refreshProperties(arrSLUProps);
			String[] arrLunProps = {"Name", "WWN"};
			
			JEV_LU[] wSourceLUs = null;
			// EV_SLU objects reach the source LUN through EV_HasTLU
			if (_wSnapshot.getNaviObject().classIsA("EV_SLU"))
			{
				tempEV_SLU = JEV_SLUFactory.Create(_wSnapshot.getNaviObject());
				wSourceLUs = tempEV_SLU.EV_HasTLU(arrLunProps);
			}
			else
			{
				//get source lun information with associated classes
				wSourceLUs = _wSnapshot.NaviSnap_SnapShotHasSourceLU(arrLunProps);
			}
						
			// With no source LU, the subsystem, features and observers all stay unset and the
			// panel receives no objects.
			if ((null != wSourceLUs) && (wSourceLUs.length >= 1))
			{
				_wSourceLUN = wSourceLUs[0];
				_wSubsystem = SnapViewUtility.getSubsystemforLun(_wSourceLUN);
				if (null != _wSubsystem)
				{
					// Both features are looked up on the same subsystem by the numeric ids shown
					// and passed with it to the panel.
					_wSVFeature = (JNaviSnap_SnapViewFeature) SnapViewUtility.getFeature(_wSubsystem, 6);
					_wVAFeature = (JEV_VirtualArrayFeature) SnapViewUtility.getFeature(_wSubsystem, 2);
					_topMgr = TopLevelObjectManager.getInstance();
					_SnapshotPropertiesPage.setObjects(_wSubsystem, _wSnapshot, _wSVFeature, _wVAFeature, this);
					// Registration comes after the features are assigned, because it reads
					// _wSVFeature to register and choose the observer type.
					_registerObserversWire();
				}
			}
		}
		catch(Exception ex){
			SnapViewUtility.handleException("SnapshotPropertiesDialog", "onRequestData", ex);
		}
	}

	/**
	 * OnReceivedData
	 */
    public void onReceivedData(){
	    
	    try{
		    
			if(isRscMgrInited == false)
			{
			    // Resource setup failed in onInit, so the dialog is disposed before any title or
			    // page is built.
			    dispose();
				return;
			}
		    
		    // Set the title
		    setTitle(_setDialogTitle());
	        setTitleIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_SNAPCOPY_16"));

		    // Populate these pages         
		    if(_SnapshotPropertiesPage == null)
		    {
		        JNfxMessageBox.showErrorMessage(_rscMgr.getString("SV_SNAPSHOT_PROP_STR_COULD_NOT_CREATE"), 
                                    _rscMgr.getString("SV_SNAPSHOT_PROP_STR_DIALOG_TITLE"));
		        destroyWindow();
		    }
            
            // Populate the tabs
            _SnapshotPropertiesPage.populatePanel();
	    	
            // The folders tab exists only when the subsystem has a folder model; otherwise the
            // dialog keeps just the general tab.
            if(FolderNodesManager.getInstance().getFolderModelForSubsystem(_wSubsystem.getNaviObject()) != null)
	    	{
            	_LUPropertiesFoldersPage = new LUPropertiesFoldersTab(this);
	    		if(_LUPropertiesFoldersPage != null)
	    		{
					// Takes the first returned entry; an empty array throws, and the exception is
					// caught below and logged.
					JEV_SLU[] arrSLUInfo = _wSnapshot.NaviSnap_SnapShotHasEV_SLUInfo(new String[]{"Name"});	    			
	    		
	    			addTab(_LUPropertiesFoldersPage,
							_folderRscMgr.getString("FOLDERS_TAB_TITLE"));
	    			_LUPropertiesFoldersPage.setObject(arrSLUInfo[0].getNaviObject(), null, _wSubsystem.getNaviObject());  
					_LUPropertiesFoldersPage.onSetActive();
	    		}
	    	}
                                
        } catch(Exception ex) {
            JNfxLog.DEBUG("Error in onReceivedData", "SnapShotPropertiesDialog");
        }             
    }

	/*****
		onTabSelected: overrides the base class
	*****/
	public void onTabSelected(int pageIndex){
        
        // The help link is built per tab, and the folders tab is also refreshed each time it is
        // selected.
        StringBuffer sbHelpFileName = new StringBuffer(20);

        switch(pageIndex){

	        case SLU_GENERAL_PAGE:              
		        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		        sbHelpFileName.append(_rscMgr.getString("SV_SNAPSHOT_PROP_STR_HELP"));
		        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		        
		        break;
			case SLU_FOLDERINFO_PAGE:
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				sbHelpFileName.append(_folderRscMgr.getString("SNAP_FOLDERS_HELP_PAGE"));
				// _engMode is inherited from the base dialog and is pushed to the folders tab
				// before each refresh.
				_LUPropertiesFoldersPage.setEngineeringMode(_engMode); //set engineering mode
			    _LUPropertiesFoldersPage.onSetActive(); //refresh
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));			
				break;				
			default:
				break;
   	    	}
         // Any index other than the two known tabs leaves the buffer empty and only logs an error.
         if(sbHelpFileName.length() > 0){        // Set the help page
            setF1HelpLink(sbHelpFileName.toString());
  	    } else {
			SnapViewUtility.logErrorCondition("SnapshotPropertiesDialog", "OnReceivedData", "Could not initialize help");
		}
    }
	
     /**
	  * Add the pages to the tabbed dialog box
      */
	protected void _addPages(){
		_SnapshotPropertiesPage = new SnapshotPropertiesPanel();
		if(_SnapshotPropertiesPage != null){  // Add the Navi Panel
			addTab(_SnapshotPropertiesPage,
						 _rscMgr.getString("SV_SNAPSHOT_PROP_STR_GENERAL"));
		}
	}
	
    /**
     * Adds the subsystem-removal listener, then a network observer for EV_SLU on the SnapView
     * feature, which update() handles.
     */
    private void _registerObserversWire(){
        try {
			if (_topMgr != null)
			{
				_topMgr.addTopLevelObjectListener("EV_Subsystem", this);
			}

			if (_wSVFeature != null)
    		{
				INaviProperty[] sCommand = null;
				// The observer type depends on the CIMOM version
				if(_versionManager.IsCimomAtLeastVersion(_wSVFeature.getNaviObject(),
    				                              "6.24.0")) {
    				_obsSLURemoval = new CIMObserverProperty(6, 
    												   sCommand,
    												   "EV_SLU", this);
    			} else {
    				_obsSLURemoval = new CIMObserverProperty(3, 
    												   sCommand,
    												   "EV_SLU", this);
				}
						
		        // When handleObserverError returns true, the reference is dropped so
		        // deregistration and update() treat the observer as absent.
		        if (SnapViewUtility.handleObserverError(_wSVFeature.registerNetworkObserver(_obsSLURemoval), 
						"Snapshot Removal observer registration failure", 
						"SnapView Snapshot Properties Dialog")) {
    				_obsSLURemoval = null;
				}
    		}
        }
        catch(Exception ex){
        	SnapViewUtility.handleException("SnapshotPropertiesDialog", "_registerObservers",ex);
    	}	
    }

    /**
     * Each removal is guarded by a null check and is reached from OK, cancel, close and both
     * removal callbacks.
     */
    private void _deregisterObserverWire(){

		if (_topMgr != null)
		{
			_topMgr.removeTopLevelObjectListener("EV_Subsystem",this);
		}

        if(_obsSLURemoval != null)
        {
            _wSVFeature.deregisterNetworkObserver(_obsSLURemoval);
        }
        
		if (_SnapshotPropertiesPage != null)
		{
			_SnapshotPropertiesPage.deregisterAllObserversWire();
		}

    }
    
    public void update(INaviObject naviSource, INaviObject naviEvent, CIMObserverProperty obvProp)
	{
		// Any callback that matches the snapshot removal observer tears down observers and closes
		// the dialog.
		if(obvProp.isMatch(_obsSLURemoval))
		{
			_deregisterObserverWire();
			closeWindow();
		}
	}
	
	
	public void notifyObjectAdded(INaviObject wSrc, String arg1,
			IFxDomainScope arg2) {
		 // No action for added objects
	}
	
	public void notifyObjectRemoved(INaviObject removedObject, String arg1,
			IFxDomainScope arg2) {
		if (removedObject != null)
		{
	    	// The listener is added only after _wSubsystem is set and is removed before _cleanUp
	    	// clears it.
	    	if(removedObject.equals(_wSubsystem.getNaviObject()))
	    	{
	    		_deregisterObserverWire();
	    		closeWindow();
	    	}
		} 
	}
	
    ///////////////////
	// Help
	///////////////////
	public void onHelp()	{

        // An index other than the two known tabs leaves currentPanel null, and that null is passed
        // to the help manager.
        int iSelectedPage = getTopTab(0);	 
		JPanel currentPanel = null;
		switch(iSelectedPage)	{
			case SLU_GENERAL_PAGE:
				currentPanel = _SnapshotPropertiesPage;
				break;
    	case SLU_FOLDERINFO_PAGE:
    		currentPanel = _LUPropertiesFoldersPage;
    		break;
    	default:
    		break;
    	}
		JNfxHelp helpMgr = JNfxHelp.getInstance();
		if (null != helpMgr)
		{
			helpMgr.showHelpForComponent(currentPanel);
		}
		else
		{
			// No help manager available
			SnapViewUtility.logErrorCondition("SnapshotPropertiesDialog", "onHelp", "No Help Manager");
		}
	}
}
