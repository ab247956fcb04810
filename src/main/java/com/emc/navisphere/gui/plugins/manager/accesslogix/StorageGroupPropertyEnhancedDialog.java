/*
 * Shows and edits one existing storage group in three tabs (general, LUNs, hosts), and pushes
 * confirmed edits back to the storage system. onRequestData finds the parent subsystem and
 * virtual-array feature and registers observers, and onReceivedData then builds the tabs from that
 * state. OK and Apply each run in three stages: the pre-task gets a confirmation and stores the
 * answer in processOnOkTask, the task commits the dirty tabs and calls Update on the subsystem,
 * and the finished stage reports the collected errors. While the dialog is open, observer
 * callbacks into update keep the LUN tables in step with the server, and the dialog closes itself
 * if the storage group or parent subsystem goes away. Closing removes the observers on a
 * background worker before the tabs are cleaned up.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.CellRenderer;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * Storage group property dialog.
 * 
 */
public class StorageGroupPropertyEnhancedDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener{

	/**
	 * The tab fields stay null until onReceivedData creates them, so the OK, Apply, help and
	 * observer paths that dereference them assume that method has already run.
	 */
	private StorageGroupPropertyEnhancedGeneralTab _storageGroupPropGeneralTab = null;
	private StorageGroupPropertyEnhancedLUNsTab _storageGroupPropLUNTab = null;
	private StorageGroupPropertyEnhancedHostTab _storageGroupPropHostTab = null;
	
	/**
	 * Holds the user's answer from the latest confirmation. The task and finished stages of OK and
	 * Apply read it, so no tab commits or reports results unless the user accepted.
	 */
	boolean processOnOkTask = false;
	/**
	 * These indices match getTopTab and onTabSelected only because onReceivedData adds the tabs in
	 * the order general, LUNs, hosts.
	 */
	private static final int _GENERAL_TAB =0;
	private static final int _LUN_TAB = 1;
	private static final int _HOST_TAB = 2;

	private static final String SPACE = " ";
	private static final String NEW_LINE = "\n";
	
	private JNfxResourceManager _rscMgr = null;
	/**
	 * Created in onRequestData; its getTitle supplies the caption for every confirmation and error
	 * box.
	 */
	SGUtil sgUtil = null;
	/**
	 * Applied through setTopTab once all three tabs exist.
	 */
	private int _nInitialTabSelected = 0;
	
	/**
	 * Also fetched lazily in update, because a notification can arrive while this is still null.
	 */
	SubsystemFeatureCacheManager featMgr = null;
	
	INaviObject _objectStorageGroup = null;
	INaviObject _parentSubsystem = null;
	public TopLevelObjectManager _topMgr = null;
	
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	
	/**
	 * Filled while host-connection observers are registered; each non-null entry gets a WWN
	 * property observer.
	 */
	private INaviObject[] _targetMapEntries = null;

	String _strSubsystemName = "";
	
	/**
	 * Each index stays -1 until addTab returns a real position in onReceivedData.
	 */
	protected int _generalTabIndex = -1;
	protected int _lunTabIndex = -1;
	protected int _hostTabIndex = -1;

	/**
	 * Stays null when the subsystem has no such feature; the virtual-array and target-map
	 * observers are then not registered.
	 */
	private INaviObject _virtualArrayFeature = null;
	
	/**
	 * Created in _registerObservers; the deregistration paths call deregisterAllObservers on it.
	 */
	private ObserverManager _obsMgr = null;
	
	/** Preferred default dialog size */
	public static final int PREFERRED_DIALOG_WIDTH = 750;
	public static final int PREFERRED_DIALOG_HEIGHT = 500;
	
	//String list for results
    private Vector<String> _prependStrings = new Vector<String>();
    /**
     * Kept in parallel with _prependStrings: string i is the message prefix for result object i.
     * Both are filled by _updateResults and emptied once shown.
     */
    private Vector<INaviObject> _resultObjects = new Vector<INaviObject>();
	
	/** logger */
	private IFxCoreLogger _logger = null;
	
	/**
	 * A fresh table is built on each result pass, and the general and LUN tabs add their mapping
	 * errors to it. It is set back to null after display.
	 */
	private Hashtable<String, String> errorResults = null;

	/**
	 * Creates a new instance of StorageGroupPropertyEnhancedDialog.
	 * @param tab the tab selected initially
	 * @throws Exception
	 */
	public StorageGroupPropertyEnhancedDialog(int tab, INaviObject existingObjectStorageGroup, INaviObject existingParentSubsystem) throws Exception{
		
		// The constructor only stores its inputs; no server data is read until onRequestData.
		_nInitialTabSelected = tab;
		_objectStorageGroup = existingObjectStorageGroup;
		_parentSubsystem = existingParentSubsystem;
		_topMgr = TopLevelObjectManager.getInstance();
		
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        
		// Must run before any _rscMgr lookup, because every label and error string comes from this
		// resource manager.
		jbInit();
	}

	/**
	 * Initialize UI components.
	 */
	private void jbInit() throws Exception
	{
		_rscMgr = new JNfxResourceManager("StorageGroup");
	}

	/**
	 * @return true to indicate success
	 */
	public boolean onOkPreTask()
	{
		// When there is no storage group, processOnOkTask keeps whatever value an earlier OK or
		// Apply left in it.
		if (_objectStorageGroup != null)
		{	
			 if (_displayAllConfirmation())
				 processOnOkTask = true;
			else
				processOnOkTask = false;
		}
		
		// The buttons are toggled whatever the user answered. True is returned even when the user
		// declined, and the later stages then commit nothing because processOnOkTask is false.
		setEnabled(5, false);
		setEnabled(2, true);
		if(processOnOkTask)
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		return true;
	}
	
	/**
	 * Commits the changes of all dirty pages.
	 */
	public void onOkTask()
	{
		// Dirty tabs commit in the order general, LUNs, hosts. The subsystem gets a single Update
		// only after all of them have committed.
		if(processOnOkTask && _storageGroupPropGeneralTab.IsPageDirty)
		{
			_storageGroupPropGeneralTab.commitChanges();
		}
		if(processOnOkTask && _storageGroupPropLUNTab.IsPageDirty)
		{
			_storageGroupPropLUNTab.commitChanges();
		}
		if(processOnOkTask && _storageGroupPropHostTab.IsPageDirty)
		{
			_storageGroupPropHostTab.commitChanges();
		}
		if(processOnOkTask)
			_updateStorageSystem();

	}

	/**
	 * @return true if no page is dirty and the dialog was closed
	 */
	public boolean onOkTaskFinished()
	{
		// Results are shown before the close decision. If any tab still reports dirty, for example
		// because the user declined and nothing was committed, false keeps the dialog open;
		// otherwise it closes.
		_displayResults();
		
		setEnabled(7, true);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		if(_storageGroupPropHostTab.IsPageDirty|| _storageGroupPropGeneralTab.IsPageDirty || _storageGroupPropLUNTab.IsPageDirty)
		{
			return false;
		}
		else
			onClose();
			
		return true;
	}


	/**
	 * @see com.emc.navisphere.gui.common.base.JNfxTabbedDialog#onApplyPreTask()
	 */
	public boolean onApplyPreTask() {
		// Unlike onOkPreTask, a declined confirmation returns false here. The buttons are then
		// restored, and button 4 stays enabled only while some tab is still dirty.
		if(_objectStorageGroup != null)
		{
			if(_displayAllConfirmation())
				processOnOkTask = true;
			else 
				processOnOkTask = false;
		}
		
		if(processOnOkTask){
			setEnabled(5, false);
			setEnabled(2, true);
	        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		        
			return true;
		}
		else
		{
			if(_storageGroupPropGeneralTab.IsPageDirty || _storageGroupPropHostTab.IsPageDirty ||_storageGroupPropLUNTab.IsPageDirty)
				setEnabled(4, true);
			else
				setEnabled(4, false);
			setEnabled(3, true);
		}
		return false;
	}

	/**
	 * @see com.emc.navisphere.gui.common.base.JNfxTabbedDialog#onApplyTask()
	 */
	public void onApplyTask() {
		// Follows the same commit order and final subsystem Update as onOkTask.
		if(processOnOkTask && _storageGroupPropGeneralTab.IsPageDirty)
		{
			_storageGroupPropGeneralTab.commitChanges();
		}
		if(processOnOkTask && _storageGroupPropLUNTab.IsPageDirty)
		{
			_storageGroupPropLUNTab.commitChanges();
		}
		if(processOnOkTask && _storageGroupPropHostTab.IsPageDirty)
		{
			_storageGroupPropHostTab.commitChanges();
		}
		if(processOnOkTask)
			_updateStorageSystem();

	}

	/**
	 * @see com.emc.navisphere.gui.common.base.JNfxTabbedDialog#onApplyTaskFinished()
	 */
	public boolean onApplyTaskFinished() {
		// Always returns true and never closes, so Apply leaves the dialog open after showing
		// results.
		_displayResults();
		setEnabled(7, true);
        	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return true;
	}

	/**
	 * @see com.emc.navisphere.gui.common.base.JNfxTabbedDialog#onHelp()
	 */
	public void onHelp() {
		// An unknown tab index is only logged; pnPage stays null and is still handed to the help
		// manager.
		int topTab = getTopTab(0);
		JPanel pnPage = null;

		switch (topTab)	{
			case _GENERAL_TAB:
				pnPage = _storageGroupPropGeneralTab;
				break;
			case _LUN_TAB:
				pnPage = _storageGroupPropLUNTab;
				break;
			case _HOST_TAB:				
				pnPage = _storageGroupPropHostTab;
				break;
			default:
				_logger.error("Unknown Tab");				
			break;
		}
		
		JNfxHelp _jnfxHelpMgr = JNfxHelp.getInstance();
		if (null != _jnfxHelpMgr)					
			_jnfxHelpMgr.showHelpForComponent(pnPage);
		else
			_logger.error("Error in onHelp, no Help Manager");
	}
	
	  private void _displayResults()
	  {
		  // Each pass gets a new map-error table. A tab is asked for results only if it was
		  // committed, meaning processOnOkTask is set and the tab is dirty. The host tab's
		  // getResults takes no table, so it adds nothing to the map errors.
		  errorResults = new Hashtable<String,String>();
		  
		if(processOnOkTask && _storageGroupPropGeneralTab.IsPageDirty)
		{
			_updateResults(_storageGroupPropGeneralTab.getResults(errorResults));
		}
		if(processOnOkTask && _storageGroupPropLUNTab.IsPageDirty)
		{
			_updateResults(_storageGroupPropLUNTab.getResults(errorResults));
		}
		if(processOnOkTask && _storageGroupPropHostTab.IsPageDirty)
		{
			_updateResults(_storageGroupPropHostTab.getResults());
		}
		_showAndClearResults();
	  }
  
	  /**
	   * Appends every key with its object to the parallel result vectors; null or empty input adds
	   * nothing. Hashtable enumeration order is unspecified, so prefixes do not follow any set
	   * order.
	   */
	  private void _updateResults(Hashtable<String,INaviObject> resHT)
	  {
	      if(resHT != null && resHT.size()>0)	
	      {
	    	  Enumeration<String> keys = resHT.keys();
	    	  while(keys.hasMoreElements())
	    	  {
	    		    String key = keys.nextElement();
				 	_prependStrings.add(key);
					_resultObjects.add(resHT.get(key));
	    	  }
	      }//if        
	  }	  


	private void _showAndClearResults()
	{
		// With results pending, one error box shows the unwrapped error objects with their
		// prefixes, then both vectors are cleared. With none, the change-event flag is reset
		// instead.
		if(!_prependStrings.isEmpty())
	        {
	            JNfxMessageBox.showErrorMessage(_getErrorObjects(_resultObjects), 
	                    _prependStrings.toArray(new String[_prependStrings.size()]),sgUtil.getTitle());
			_prependStrings.removeAllElements();
			_resultObjects.removeAllElements();
	        }
	        else
	        {
	            setChangeEventFlag(false);
	        }
	        
	        //display map error results
	        if(errorResults != null  && errorResults.size()>0)
	        {	            
	            StringBuffer errorText = new StringBuffer("");

	            Enumeration keys = errorResults.keys();

	            // Each map error becomes one line of key, a space, then value. For example, key
	            // "H1" with value "failed" gives "H1 failed\n".
	            while (keys.hasMoreElements())
	            {
	                String key = (String) keys.nextElement();
	                errorText.append(key+" "+errorResults.get(key)+"\n");
	            }        
	            
	            if(errorText.length() > 0)	              
	                JNfxMessageBox.showErrorMessage(errorText.toString(), "");
	        }
	        // Dropped so a later call cannot show these errors again; _displayResults builds a new
	        // table each time.
	        errorResults=null;
	}
	
	/**
	 * Returns null for null or empty input. Otherwise the array has the same length, with each
	 * entry passed through _getErrorObject.
	 */
	private INaviObject[] _getErrorObjects(Vector<INaviObject> errDataObjs)
	{
		INaviObject[] errObjs = null;
		
		if(errDataObjs != null && errDataObjs.size()>0)
		{
			errObjs = new INaviObject[errDataObjs.size()];
			for(int i=0; i< errDataObjs.size(); i++)
			{
				errObjs[i] = _getErrorObject(errDataObjs.get(i));
			}
		}
		
		return errObjs;
	}
	
	/**
	 * For an EV_MultiError, reads ExtendedErrors (or ExtendedErrorsList if the first is absent)
	 * and returns the first entry whose Success is false. If no entry failed, or reading throws,
	 * the multi-error itself is returned. Any other object, including null, is returned unchanged.
	 */
	private INaviObject _getErrorObject(INaviObject in_errData)
	{
		INaviObject errData     = null;
		INaviObject finalNavObj = null;
			
		if((in_errData != null) && in_errData.classIsA("EV_MultiError"))  
		{        
			// If we have an EV_MultiError object, then take the first failed message 
			// in the list if we have the structure we are looking for
			
			errData = in_errData;
			INaviProperty extProp = in_errData.getPropertyByName("ExtendedErrors");
                        if (extProp == null)
                            extProp = in_errData.getPropertyByName("ExtendedErrorsList");
			if(extProp != null)
			{
				try
				{				
					// A read failure is only logged; errData still holds the original multi-error,
					// which becomes the result.
					INaviValue[] array = extProp.getValue().getAsArray();
					if(array!=null)
					{
						for(int i=0;i<array.length;i++)
						{
							INaviObject nl = array[i].getAsObject();					
							INaviProperty 	sProp = nl.getPropertyByName("Success");
							if(!sProp.getValue().getAsBool())
							{
								finalNavObj = array[i].getAsObject();
								break;
							}
						}
						
						if(finalNavObj != null)
							errData = finalNavObj;
					}
				}
				catch(Exception e1)
				{
					FxCoreLogManager.getInstance();
					FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"error occured getting the final message", e1);
				}
			}
		}
		else
			errData = in_errData;
			
		return errData;
	}

	/**
	 * Builds one styled document from the dirty tabs' messages and asks the user once. The general
	 * tab adds text only when its showConfirmation is true, and the LUN tab writes into the
	 * document itself. If the document stays empty, false is returned without any prompt, so
	 * nothing is committed.
	 */
	private boolean _displayAllConfirmation(){
	    boolean bUserChoice = false;
		
		DefaultStyledDocument msgDoc = new DefaultStyledDocument();
		
	    boolean bRemoveLUNAndOtherChanges = false;
	    boolean bSomethingChanged = false;
	    // to check if there are hosts connected to the current VE
	    boolean bConnectedHosts = false; // hosts present in the hostTable
		
		// Fetched before any dirty check, because it decides the warning variant and is also
		// passed to the LUN tab's message builder.
		ArrayList hostsConnectedtoVA=_storageGroupPropHostTab.getHostsConnectedToVirtualArray();
		if(hostsConnectedtoVA!=null&&hostsConnectedtoVA.size()>0)
			bConnectedHosts = true;
			
		try{
			if(_storageGroupPropGeneralTab.isPageDirty()) {
				//confirmed, add what would be done here
				bSomethingChanged = true;
				if (_storageGroupPropGeneralTab.showConfirmation())
					msgDoc.insertString(msgDoc.getLength(),_storageGroupPropGeneralTab.getConfirmationMessages().toString(), null);
			}
			// Removing LUNs alone does not set bSomethingChanged; only additions, general edits or
			// host edits do. This is how removal-only changes are told apart from mixed changes.
			if(_storageGroupPropLUNTab.isPageDirty()) {
				//confirmed, add what would be done here
				//get the confirmation messages from lun tab
				if (_storageGroupPropLUNTab.areLUNsBeingRemoved())
					bRemoveLUNAndOtherChanges = true;
				if (_storageGroupPropLUNTab.areLUNsBeingAdded())
					bSomethingChanged = true;
					
				_storageGroupPropLUNTab.constructConfirmationMessages(msgDoc, hostsConnectedtoVA);
			}
			if(_storageGroupPropHostTab.isPageDirty()) {
				bSomethingChanged = true;
				msgDoc.insertString(msgDoc.getLength(),_storageGroupPropHostTab.getConfirmationMessages().toString(), null);
			}
			
			// Removals with connected hosts and nothing else use a warning with the remove-only
			// button label. Removals with connected hosts plus other edits use the combined label,
			// and every other case uses a plain confirmation. Example: a LUN is removed, one host
			// is connected and no other tab is dirty, so the first branch runs. In every branch
			// only a return of 16 counts as acceptance.
			if (msgDoc.getLength() > 0 ) {
				int optionChosen = 0;
				if ((bRemoveLUNAndOtherChanges)&&(bConnectedHosts)&&(!bSomethingChanged)) {
					optionChosen = JNfxMessageBox.showStyledWarningMessage(msgDoc, sgUtil.getTitle() , 
								null, _rscMgr.getString("STORAGEGROUPPROP_CONF_BUTTON_LUN_REMOVE_TEXT"));
					if (optionChosen == 16)
						bUserChoice = true;
				} else if ((bRemoveLUNAndOtherChanges)&&(bConnectedHosts)&&(bSomethingChanged)) {
					optionChosen = JNfxMessageBox.showStyledWarningMessage(msgDoc, sgUtil.getTitle() , 
									null, _rscMgr.getString("STORAGEGROUPPROP_CONF_BUTTON_LUN_REMOVE_AND_OTHER_TEXT"));
					if (optionChosen == 16)
						bUserChoice = true;
				} else { // normal confirmation dialogs
					optionChosen=JNfxMessageBox.showConfirmationMessage(
					msgDoc.getText(0, msgDoc.getLength()),sgUtil.getTitle());
					if (optionChosen == 16)
							bUserChoice = true;
				}
			}
		}
		catch(BadLocationException e){
			FxCoreLogManager.getInstance();
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"error occured getting the confirm message", e);
		}							
	    return bUserChoice;
	}

    /**
     * <P>
     * Description: show advanced button and refresh the current tab
     * </P>
     * 
     */
    public void onEngineeringMode()
    {
    	// After the advanced button is set up, onTabSelected runs again for the current tab so
    	// that the tab and its help link refresh.
    	_storageGroupPropHostTab.setupAdvancedButton();
	onTabSelected(getTopTab(0));
    }

	/** 
	 * Override parent's cancel method to close the dialog.
	 * 
	 */
	public void onCancel() {
		// Cancel closes without committing; dirty tabs are simply discarded.
		onClose();
	}
	
    /**
     * <P>
     * Description: Update storage system.
     * </P>
     *
     */
    private void _updateStorageSystem()
    {
    	    	
    	// The Update call passes an empty parameter array and no output list. It is skipped when
    	// no parent subsystem is known.
    	INaviActualParameter[] params = new INaviActualParameter[0];
	    ParamArrayList out_params = null;
	    if(_parentSubsystem != null) {
	    	_parentSubsystem.executeMethod("Update", params, out_params);
	    }
    }
          
    /**
     * Returns true at once, before the worker finishes. Observers are removed off the event
     * thread, and _cleanup runs only in done(), after deregistration has completed.
     */
    public boolean onClose() 
    {
    	//Run in background to avoid blocking the AWT thread.
    	FxCoreSwingWorker s= new FxCoreSwingWorker(){
    	    boolean bSuccess = false;
    	    public Object doInBackground()
    	    {
    	    	_deregisterObservers(); 
    	        return null;
    	    }

    	    public void done()
    	    {
    	    	_cleanup();
    	    }
    	};
    	s.execute();
    	
    	return true;
    }
    
    private void _cleanup()
    {
        // Only the LUN and host tabs are cleaned up here, and then the LUUtility map is cleared.
        _storageGroupPropLUNTab.cleanup();
        _storageGroupPropHostTab.cleanup();
        
        LUUtility.clearHashMap();
        
    }
    
	public void onRequestData() {
		
		// Refreshes these storage group properties before the tabs read them.
		String props[] =
        {
            "Name", "WWName", "IsSharingDedicated"
        };
		if (_objectStorageGroup != null)
			_objectStorageGroup.refreshProperties(props);
		
		// A parent passed to the constructor is used as-is. Otherwise it is found through the
		// EV_HasParentSubsystem association, and only the first result is used.
		_strSubsystemName = "";
		if(_parentSubsystem != null){
			_strSubsystemName = _parentSubsystem.getPropertyValueByName("Name");			
		}else if (_objectStorageGroup != null){
			// get the parent subsystem
			String[] subsystemProps = { "Name", "SupportedFeatures", "NaviSubsystemType" };
			INaviObject[] parent = CIMAPI.NaviValuesToNaviObjects(_objectStorageGroup.associators("EV_HasParentSubsystem", "", subsystemProps));
			if (parent.length != 0)
			{
				// A storage group can only belong to one parent
				_parentSubsystem = parent[0];
				if(_parentSubsystem != null){
					_strSubsystemName = _parentSubsystem.getPropertyValueByName("Name");
				}
			}
		}
		
		// If either object is missing, the dialog shows an error, destroys its window and returns.
		// sgUtil, featMgr and the observers are then never set up.
		if (_objectStorageGroup == null || _parentSubsystem == null)
		{
			String sErrTitle = _rscMgr.getString("SGACTION_STR_SG_PROPERTIES");
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("SGACTION_STR_SG_ERROR_INVALID_SG"), sErrTitle);
			destroyWindow();
			return;
		}
		sgUtil = new SGUtil(this);	
		featMgr = (SubsystemFeatureCacheManager.getInstance());
		
		if(_parentSubsystem != null)
		_virtualArrayFeature = featMgr.getSubsystemFeatureByName(_parentSubsystem, 
						"EV_VirtualArrayFeature");
		
		// Runs last, because the virtual-array and host-connection requests depend on
		// _virtualArrayFeature being resolved.
		_registerObservers();
		return;
	}

	public void onReceivedData() {

		try {
			// Tabs are added in the order the tab constants assume. If a constructor throws, the
			// error is logged and every later tab stays null.
			_storageGroupPropGeneralTab = new StorageGroupPropertyEnhancedGeneralTab(this);
			_generalTabIndex = addTab(_storageGroupPropGeneralTab,_rscMgr.getString("STORAGEGROUPPROP_STR_GENERAL_TAB_TITLE"));
			
			_storageGroupPropLUNTab = new StorageGroupPropertyEnhancedLUNsTab(this, featMgr, _virtualArrayFeature);
			_lunTabIndex = addTab(_storageGroupPropLUNTab,_rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_TAB_TITLE"));

			_storageGroupPropHostTab = new StorageGroupPropertyEnhancedHostTab(this, _virtualArrayFeature);
			_hostTabIndex = addTab(_storageGroupPropHostTab,_rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_TAB_TITLE"));

			setTopTab(_nInitialTabSelected);
			} catch (Exception e) {
			FxCoreLogManager.getInstance();
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,"error initializing tabs - onReceivedData()", e);
		}
	}
     
	public void notifyObjectAdded(INaviObject objEvent, String szMsgKey,
			IFxDomainScope domainScope) {
		// no-op. 
	}

	/**
	 * Only removal of this dialog's parent subsystem matters. Observers are removed in the
	 * background, and the window closes in done().
	 */
	public void notifyObjectRemoved(INaviObject objEvent, String szMsgKey,
			IFxDomainScope domainScope) {
		// Close the window if the parent subsystem is removed
		if(objEvent != null && _parentSubsystem.equals(objEvent)){
		
		final FxCoreSwingWorker s= new FxCoreSwingWorker(){
	        public Object doInBackground()
	        {		
	        	_deregisterObservers();
	            return null;
	        }
	        	public void done()
		            {
	        		closeWindow();
		            }
       		};
		    s.execute();
		    }
	}
	
	private void _registerObservers()
	{
	    // All server observers go into one batch that is sent in the background: a type-3
	    // virtual-array watch on the feature, a Name watch on the storage group, LUN add/remove,
	    // host connections, and LU creation when the storage group's server is older than 6.24.0.
	    _obsMgr = new ObserverManager();

	    BatchObserverRequest bor = new BatchObserverRequest();
	    
	    if ( _virtualArrayFeature != null)
		bor.addRequest(new ObserverRequest(_virtualArrayFeature.getInstanceName(), "EV_VirtualArray" , this,
						   3 , _obsMgr));
	    
	    if(_objectStorageGroup != null)
		{            
			INaviProperty[] naviProps = ObserverRequest.getProperties("Name");  
			bor.addRequest(new ObserverRequest (_objectStorageGroup.getInstanceName(), naviProps, this,  1, _obsMgr));
		}
		
	   // The subsystem top-level listener is registered directly rather than through the batch;
	   // _deregisterObservers removes it separately.
	   if(_topMgr != null)
		   _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
	   
	   _registerLUNAddRemoveObservers(bor, _obsMgr);	    
	   _registerHostConnectionObservers(bor, _obsMgr);
	   if(!_versionManager.IsCimomAtLeastVersion(_objectStorageGroup, "6.24.0"))
	   _registerLUsCreatedDestroyed(bor,_obsMgr);
	    	    
	    bor.sendInBackground();
	}
	
	private void _registerLUNAddRemoveObservers(BatchObserverRequest bor, ObserverManager obsMgr)
	{
	    if (_objectStorageGroup != null)
	    {
			// Registers type-2 EV_VirtualLUN requests on the storage group, so update is called
			// when its virtual LUNs change.
			bor.addRequest(new ObserverRequest(_objectStorageGroup.getInstanceName(),
											   "EV_VirtualLUN", this,
											   2, obsMgr));	    
			bor.addRequest(new ObserverRequest(_objectStorageGroup.getInstanceName(),
											   "EV_VirtualLUN", this,
											   2, obsMgr));	    
	    }
	}

	/**
	 * Registers all observers necessary for host connections
	 */
	private void _registerHostConnectionObservers(BatchObserverRequest bor,
													   ObserverManager obsMgr)
	{
	    // The target map entries are read with a synchronous associators call while the batch is
	    // being built, before anything is sent.
	    if ( _virtualArrayFeature != null )
	    {
		_targetMapEntries = CIMAPI.NaviValuesToNaviObjects(
			    _virtualArrayFeature.associators("EV_HasTargetMapEntry", "",
							     new String[0] ));
		if ( _targetMapEntries.length > 0 )
		{
		    INaviProperty[] arNaviProps = ObserverRequest.getProperties(
			"WWN");
		    for(int i=0; i<_targetMapEntries.length; i++ )
		    {
			if ( _targetMapEntries[i] != null )
			    bor.addRequest(new ObserverRequest(
					       _targetMapEntries[ i ].getInstanceName(),
					       arNaviProps, this, 1, obsMgr));
		    } //for
		} //if
	    } //if
	}
	
	/**
	 * Watches EV_LUN notifications of types 2 and 3 on the subsystem, and adds the same pair for
	 * EV_ConcreteLU when the subsystem's server is at least 6.5.0.
	 */
	private void _registerLUsCreatedDestroyed(BatchObserverRequest bor, ObserverManager obsMgr)
	{
	    // register for the creation/deletion of new LUs
	    if (_parentSubsystem != null){
		bor.addRequest(new ObserverRequest(_parentSubsystem.getInstanceName(),
						   "EV_LUN", this,
						   2, obsMgr));

		bor.addRequest(new ObserverRequest(_parentSubsystem.getInstanceName(),
						   "EV_LUN", this,
						   3, obsMgr));
		
		if (_versionManager.IsCimomAtLeastVersion(_parentSubsystem,  "6.5.0")) {

			bor.addRequest(new ObserverRequest(_parentSubsystem.getInstanceName(),
				    	"EV_ConcreteLU", this,
				    	2, obsMgr));
			bor.addRequest(new ObserverRequest(_parentSubsystem.getInstanceName(),
	    					"EV_ConcreteLU", this,
	    					3, obsMgr));
		}
	    }
	}


	/**
	 * Setting _topMgr to null makes a second call skip the listener removal. _obsMgr must already
	 * exist, which only happens once onRequestData passes its validity check.
	 */
	private void _deregisterObservers()
    {
        if(_topMgr != null){
        _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        _topMgr = null;
        }
        _obsMgr.deregisterAllObservers();
    }
	

	/** 
	 * Handles observer notifications for the storage group, its LUNs and the parent subsystem.
	 */
	public void update(INaviObject ofCaller, INaviObject ePropertyChanged, CIMObserverProperty propType)
	{
		
		// The folder-config feature decides how the available LUNs get repopulated in the type-2
		// branch below.
		if (featMgr == null)
			featMgr = SubsystemFeatureCacheManager.getInstance();
		
		INaviObject foFolderManager = featMgr.getSubsystemFeatureByName(_parentSubsystem,
		        "Navi_FolderConfigFeature");
		

		// For type 3, a match on the storage group itself as an EV_VirtualArray closes the dialog,
		// while an EV_LU removes its row from the selected-LUN table.
		if( propType.getType() == 3 )
        {
            if(ePropertyChanged.classIsA( "EV_VirtualArray" ) && _objectStorageGroup.equals(ePropertyChanged))
            {
                final FxCoreSwingWorker s= new FxCoreSwingWorker(){
            	    public Object doInBackground()
            	    {            		                	    			    
            	        _deregisterObservers();
            	        return null;
            	    }
            	            
            	    public void done()
            	    {
		           		      //close dialog
		           		      closeWindow();
	            	}
				 };
				 s.execute();
	            
	            return;
            }
            else if (ePropertyChanged.classIsA( "EV_LU" ))
            {
            	CellRenderer cr = _storageGroupPropLUNTab._selectionPanel.getCellRender();
            	JNfxTreeTable treeTable = _storageGroupPropLUNTab._selectionPanel.getTreeTablePanel().getTreeTable();

            	String luToRemoveWWN = ePropertyChanged.getPropertyValueByName("FlareLUNWWN");
            	
            	INaviObject luInTable = null;
            	boolean bRemovedObject = false;

            	int numRows = _storageGroupPropLUNTab._tableModelSelectedLUNs.getRowCount();
        		for (int i = 0; i < numRows; i++)
        		{
        			luInTable = (INaviObject)_storageGroupPropLUNTab._tableModelSelectedLUNs.getItemData(i);
	                
	                // Compares the notified LU's FlareLUNWWN with each row's WWN, ignoring case.
	                // Only the first match is removed, because the loop breaks.
	                if(0 == luToRemoveWWN.compareToIgnoreCase(luInTable.getPropertyValueByName("WWN")))
	                {
	                	_storageGroupPropLUNTab._tableModelSelectedLUNs.removeRow(i);
	                	bRemovedObject = true;
	                	break;
	                }
        		}
	                
	            if (bRemovedObject)
	            {
	        		// The selection panel is keyed by the removed row's lowercased instance name,
	        		// so it is deselected under that key before the tree table repaints.
	        		cr.deSelectRow(luInTable.getInstanceName().toString().toLowerCase());
	        		treeTable.updateUI();
	            }

	            return;
            }
    	}
        else if (propType.getType() == 2)
        {
            // A virtual LUN change reported by the virtual array is resolved to its LU. An LU not
            // yet listed triggers a full repopulation of the selected and available tables; a
            // listed one is refreshed in place.
            if (ofCaller.classIsA("EV_VirtualArray") && (ePropertyChanged.classIsA( "EV_VirtualLUN")))
            {
                INaviObject eLUInAvail = _isLUNInTable(ePropertyChanged, _storageGroupPropLUNTab._tableModelSelectedLUNs);
                
                if (eLUInAvail == null)
                {
                	_storageGroupPropLUNTab._populateSelectedLUNsTable();
                	
                	// populate Available LUNs table
                    if (foFolderManager == null)
                	_storageGroupPropLUNTab._populateAvailableLUNsTable();
                    else
                	_storageGroupPropLUNTab._selectionPanel.populateData();
                }
                else
                	_updateLUinTable(ePropertyChanged, eLUInAvail);
                
                 return;
            }
    	}
        else 
        {    
            // Any other type from the subsystem about an LU removes that LU from the tab's tables
            // and reloads the selection panel.
            if (ofCaller.classIsA("EV_Subsystem") && (ePropertyChanged.classIsA("EV_LU")))
            {
            	_storageGroupPropLUNTab._removeLUfromTables(ePropertyChanged);
            	_storageGroupPropLUNTab._selectionPanel.populateData();

            	return;
            }
    	}
		    	
	}

    /**
     * Uses only the first LU associated through EV_HasLU, and returns it if it equals the item
     * data of any row. It returns null when there is no associated LU or no row matches.
     */
    private INaviObject _isLUNInTable(INaviObject ltToCheckIfExists,
    		JNfxTableModel model) {

    	INaviObject eLUInAvail = null;

    	INaviObject _oaNaviLUs[] =
    		CIMAPI.NaviValuesToNaviObjects(ltToCheckIfExists.associators(
    				"EV_HasLU", "",
    				new String[0]));
    	if (_oaNaviLUs != null && _oaNaviLUs.length > 0) {
    		INaviObject lTemp = null;
    		int numRows = model.getRowCount();

    		for (int i = 0; i < numRows; i++) {
    			lTemp = (INaviObject) model.getItemData(i);

    			if (_oaNaviLUs[0].equals(lTemp)) {
    				eLUInAvail = _oaNaviLUs[0];
    			}

    		}
    	}

    	return eLUInAvail;

    }
    
    /**
     * Rebuilds the first matching row as name, ID, capacity, drive type and virtual LUN number,
     * and fires an update for that row alone. The virtual LUN number stays empty when
     * vlToCheckIfExists is null.
     */
    private void _updateLUinTable(INaviObject vlToCheckIfExists,INaviObject eLUInAvail)
    {
        String num_rows = "";
        String luID = "";
        String luCapacity = "";
        String luDriveType = "";
        String beName = "";
        String virtualLUNNumber = "";
                        
        int numRows = _storageGroupPropLUNTab._tableModelSelectedLUNs.getRowCount();
        INaviObject lTemp = null;     

        for (int i = 0; i < numRows; i++) {
        	lTemp = (INaviObject) _storageGroupPropLUNTab._tableModelSelectedLUNs.getItemData(i);
        	if (eLUInAvail.equals(lTemp) ) {
        		luID = _storageGroupPropLUNTab._luFilter.getLUID(eLUInAvail);
        		beName = eLUInAvail.getPropertyValueByName("Name");
        		luCapacity = _storageGroupPropLUNTab._luFilter.getLUCapacity(eLUInAvail);
        		luDriveType = LUUtility.getCacheLUDriveTypeAsString(eLUInAvail);
        		if (vlToCheckIfExists != null)
        			virtualLUNNumber = vlToCheckIfExists.getPropertyValueByName("VirtualLUNNumber");
        		Object[] rowData = { beName, luID, luCapacity, luDriveType, virtualLUNNumber };
        		
        		_storageGroupPropLUNTab._tableModelSelectedLUNs.updateRow(i, rowData, eLUInAvail);
        		_storageGroupPropLUNTab._tableModelSelectedLUNs.fireTableRowsUpdated(i, i);
        		
        		return;
        	}
        	
          }
    }
    
    public void onInit() throws Exception
    {
        // Sets a fixed 600 by 500 preferred size, puts the buttons along the bottom edge and shows
        // button set 15.
        Dimension d = new Dimension(600, 500);
        setPreferredSize(d);
        setButtonLocation("South");
        showButtons(15);
        
        setModifiedFlag(false);
        setLocation(20,30);
    }
    
	 /**
	  * The null checks let this run before onReceivedData has built the tabs; in that case only
	  * the help link is set. A missing or empty help ID is logged and leaves the current link
	  * unchanged.
	  */
	 public void onTabSelected(int index)
		{
	     	String strHelpID = null;

	       	switch (index)
	       	{
	       		case _GENERAL_TAB:
	       			strHelpID =_rscMgr.getString("STORAGEGROUPPROP_STR_GENERAL_HELP");
				if (_storageGroupPropGeneralTab != null) { 
					_storageGroupPropGeneralTab.onSelected();
				}
	       			break;

		       	case _LUN_TAB:
				strHelpID = _rscMgr.getString("STORAGEGROUPPROP_STR_LUNS_HELP");
					if (_storageGroupPropLUNTab != null) {
						_storageGroupPropLUNTab.onSelected();
			}
			break;
		       	case _HOST_TAB:					
			    strHelpID = _rscMgr.getString("STORAGEGROUPPROP_STR_HOSTS_HELP");
				if (_storageGroupPropHostTab != null) {
					_storageGroupPropHostTab.onSelected();
				}
				break;
		       	default:
		       		_logger.error("error setting help - Unknown Tab - onTabSelected()");
		       		break;
	       	}
	       	if (null != strHelpID && strHelpID.length() > 0){
				setF1HelpLink(strHelpID);
	       	}
	       	else
	       		_logger.error("error setting help - onTabSelected()");
		}
	 
	/**
	 * Repeats the steps of _deregisterObservers as a runnable. It removes the listener registered
	 * for the dialog passed in, but clears the enclosing instance's _topMgr and uses its _obsMgr.
	 */
	protected class ObserversDeregister extends FxCoreNamedRunnable {
		private StorageGroupPropertyEnhancedDialog _dlg = null;

		public ObserversDeregister(StorageGroupPropertyEnhancedDialog dlg) {
			_dlg = dlg;
		}

		public void run() {
			if (_topMgr != null) {
				_topMgr.removeTopLevelObjectListener(
						"EV_Subsystem", _dlg);
				_topMgr = null;
			}
			_obsMgr.deregisterAllObservers();
		}
	}

}
