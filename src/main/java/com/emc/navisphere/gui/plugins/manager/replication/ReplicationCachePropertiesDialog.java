package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.text.MessageFormat;

/**
 * This class launches the cache properties dialog
 * 
 */

public class ReplicationCachePropertiesDialog extends JNfxDialog
		implements INaviTopLevelObjectListener {
	//////////////
	// Members //
	//////////////

	private JEV_Subsystem 			_wObjectSubsystem 		= null;
	private TopLevelObjectManager 	_topMgr 				= null;
	private JNaviSnap_SnapViewFeature 	_wObjectSVFeature 		= null;
	private JNaviSnap_CachePool[] 			_wSPACache 				= null;
	private JNaviSnap_CachePool[] 			_wSPBCache 				= null;
	private ReplicationUtilities 			_replicationUtils		= new ReplicationUtilities();
	
	private ReplicationCachePropertiesPanel _ReplicationCachePropertiesPanel 	= null;
	
	private JNfxResourceManager 	        _rscMgr 			= null;
	

	//////////////
	// Methods //
	//////////////

	/**
	 * Construct an empty cache properties dialog
	 * @exception Exception
	 */
	public ReplicationCachePropertiesDialog() throws Exception {}
	/**
	 * Construct the cache properties dialog
	 * @param SnapViewFeature (IN) SnapView feature owning the cache
	 * @param SubSystem (IN) subsystem shown in the title
	 * @exception Exception
	 */
	public ReplicationCachePropertiesDialog(JNaviSnap_SnapViewFeature SnapViewFeature,JEV_Subsystem SubSystem) throws Exception {

		_wObjectSVFeature = SnapViewFeature;
		_wObjectSubsystem = SubSystem;
	}

	/** 
	 * Handle OnOK
	 * @exception Exception	all exception are caught
	 */
	public boolean onOk()  {
		try {
			_deregisterObserver();

		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in OnOK() " + e.getMessage(),
									   "ReplicationCachePropertiesDialog");	
		}
		return true;
	}
	
	/** 
	 * Handle OnClose
	 * @exception Exception	all exception are caught.
	 */
	public boolean onClose() {
		try {
			_deregisterObserver();
			// Objects are dropped only after observers are removed; onOk does not clear them.
			_wObjectSubsystem = null;
			_wObjectSVFeature   = null;
			
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in OnClose() " + e.getMessage(),
									   "ReplicationCachePropertiesDialog");	
		}
		return true;
	}

	/**
	 * Initialize the Dialog component
	 * @exception Exception
	 */
	private void jbInit() throws Exception {
		onInit();
	}
	
	/**
	 * Handle OnInit
	 */
	public void onInit() {
		_rscMgr = new JNfxResourceManager("Replication");	
		
        try{
		//only call if a SnapView Object
        if (_wObjectSVFeature != null) 
		{
			// The same property names are requested for both SP cache queries.
			String[] rqstInfo = 
			{
				"SPSuffix",
				"SizeInMB",
				"SizeInGB",
				"PercentUsed",
			};
			_wSPACache = _wObjectSVFeature.NaviSnap_FeatureHasSPACache(rqstInfo);
			_wSPBCache = _wObjectSVFeature.NaviSnap_FeatureHasSPBCache(rqstInfo);
		}
		    // The title needs the subsystem name. If building it throws, the panel, buttons and
		    // observer registration below are all skipped.
		    setTitle(_setDialogTitle());
		    setTitleIcon(
			    JNfxResourceManager.getInstance().getIcon("JNFX_ICON_CACHEPOOL_16"));
		
		    // Add Panel
		    _ReplicationCachePropertiesPanel = new ReplicationCachePropertiesPanel();
		    if (_ReplicationCachePropertiesPanel != null) 
		    {
			   addPanel(_ReplicationCachePropertiesPanel);
		    }
		
		    //set placement of buttons for the dialog
		    setButtonLocation("South");
		
		    //showButtons (int buttons) 
		    showButtons(9);
		    setModifiedFlag(true);
			
		    // Attach Top Level Manager & Register observers
		    _topMgr = TopLevelObjectManager.getInstance();
		    // Registration is the last step, so any earlier exception leaves the dialog with no
		    // listener to remove later.
		    _registerObservers();
        }
        catch (NaviAPIException naviEx) {
			JNfxLog.ERROR("Exception caught in OnInit() " + naviEx.getMessage(),
										   "ReplicationCachePropertiesDialog");	
            JNfxMessageBox.showInternalErrorMessage("Replication Cache Properties Dialog");
        }
        catch (Exception e) {
			JNfxLog.ERROR("Exception caught in OnInit() " + e.getMessage(),
										   "ReplicationCachePropertiesDialog");	
            JNfxMessageBox.showInternalErrorMessage("Replication Cache Properties Dialog");
        }
	}
	
	/**
	 * set Dialog title
	 */
	private String _setDialogTitle() throws Exception {

		String szTitleFormat =
        _rscMgr.getString("SV_CACHE_PROP_STR_DIALOG_TITLE");
		MessageFormat mfTitle = new MessageFormat(szTitleFormat);
		// The subsystem name fills argument 0 of the title pattern taken from resources.
		Object[] myArray = { _wObjectSubsystem.Name() };		
		return mfTitle.format(myArray);
	}
	
	/**
	 * Handle OnRequestData Used to send all data in the dialog to
	 * the model.
	 */
	public void onRequestData() {
		try {
			// Passes only the first pool of each SP array, or null when that SP has none. Any
			// failure here is logged and reported to the user.
			JNaviSnap_CachePool spaCache = (_wSPACache != null && _wSPACache.length > 0) ? _wSPACache[0] : null;
			JNaviSnap_CachePool spbCache = (_wSPBCache != null && _wSPBCache.length > 0) ? _wSPBCache[0] : null;
			_ReplicationCachePropertiesPanel._setObjects(_wObjectSubsystem,spaCache,spbCache,_wObjectSVFeature,this);

		}  catch (Exception e) {
			JNfxLog.ERROR("Exception caught in OnRequestData() " + e.getMessage(),
									   "ReplicationCachePropertiesDialog");	
            JNfxMessageBox.showInternalErrorMessage("Snapshot Cache Properties Dialog");
		}
	}
	/**
	 * Handle OnReceivedData Used to update dialog with new
	 * data from the model.
	 */
	public void onReceivedData() {
		String strHelpShortcut = "";
		String strMyHelpKey = _rscMgr.getString("SV_CACHE_PROP_STR_HELP");
		
		// An empty help key leaves F1 help unset and is only logged.
		if ( strMyHelpKey.length() > 0 ) { 
			 setF1HelpLink(strMyHelpKey); 
		}
		else {
			JNfxLog.ERROR("Error in onReceivedData() - Cannot initialize Help", 
									   "ReplicationCachePropertiesDialog");	
		}	
		
	}
	/**
	 * Register with the top level manager for subsystem changes
	 */
	private void _registerObservers() {
		TopLevelObjectManager topMgr = null;
		try{		
			topMgr = _topMgr;			
			if(topMgr == null) {          
				//don't register with observer if there is no topMgr
				return;
			}
			// Listens only for EV_Subsystem objects; notifyObjectRemoved relies on this key to
			// close the dialog when the subsystem goes away.
			topMgr.addTopLevelObjectListener("EV_Subsystem", this);
		}catch(Exception ex){
			JNfxLog.ERROR(
			"Exception caught in _registerObservers() " +
			ex.getMessage(),
			"ReplicationCachePropertiesDialog");
		}
	}//_registerObservers

	private void _deregisterObserver() {
		try{
			TopLevelObjectManager topMgr =  _topMgr;
			if(topMgr != null) {
				topMgr.removeTopLevelObjectListener("EV_Subsystem", this); 
			}
			// Deregister all obervers set for panels
			_ReplicationCachePropertiesPanel._deregisterAllObservers();
			
		} catch(Exception ex) {            
			JNfxLog.ERROR(
			"Exception caught in _deregisterObserver() " +
			ex.getMessage(),
			"ReplicationCachePropertiesDialog");
		}
	}
	public void onHelp() {
		JNfxHelp instance = JNfxHelp.getInstance();
		if ( null != instance ) {
			instance.showHelpForComponent(this);
		}
		else {
			JNfxLog.ERROR("Error in OnHelp() -- No Help Manager", 
									   "ReplicationCachePropertiesDialog");
		}
	}//onHelp()

	/**
	 * Additions need no action; only removals are handled.
	 */
	public void notifyObjectAdded(INaviObject object, String classname, IFxDomainScope scope)
	{		
	}
	
	public void notifyObjectRemoved(INaviObject object, String classname, IFxDomainScope scope)
	{	
		try {
		//close dialog if subsystem is removed
		if (classname.compareTo("EV_Subsystem") == 0 && object != null) { 
			// Only the removal of this dialog's own subsystem closes it. The class name check
			// matches the key used in _registerObservers, and any exception, including one from a
			// null subsystem, is logged and the dialog stays open.
			if (((Object)_wObjectSubsystem.getNaviObject()).equals(object)) {
				this.closeWindow();
			}
		}	
		} catch(Exception ex) {            
			JNfxLog.ERROR(
			"Exception caught in Update() " +
			ex.getMessage(),
			"ReplicationCachePropertiesDialog");
		}
	}
}
