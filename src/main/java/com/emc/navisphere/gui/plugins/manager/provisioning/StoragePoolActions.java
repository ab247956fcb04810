package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.lun.BindLunDialog;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationSchedule;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationTaskFactory;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Schedule;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * JNfxAction objects take in a node from the plugin.xml file in order to
 * display various preference you set within the plugin.xml file.
 */
@SuppressWarnings("restriction")
public class StoragePoolActions extends JNfxAction {

	private JNfxResourceManager _rscMgr = null;
	/**
	 * Reassigned by the display checks, the confirmations and the background workers alike. Read
	 * it only right after the Create call that set it.
	 */
	private JNaviProvision_ThinPool _wThinPool = null;	
	private IFxCoreLogger _logger = null;
	private boolean _bShowCancel = true;
	private boolean _bShowCreate = true;
	private boolean _bShowExpand = true;
	private TopLevelObjectManager _topLevelObjectManager = null;

	/**
	 * Flag to determine if the Destroy operation on one of the provided Pools
	 * was successful.
	 */
	private static boolean _bDeleteThinPoolSuccess = false;
	
	/**
	 * Flag to determine if any turning on Auto-Tiering on a Pool succeeded.
	 */
	private static boolean _bATOnSuccess = false;

	/**
	 * Flag to determine if any turning off Auto-Tiering on a Pool succeeded.
	 */
	private static boolean _bATOffSuccess = false;
	
	/** The AutoTiering_Helper. */
	private AutoTieringHelper _atHelper = new AutoTieringHelper();

	/** Flag to determine if the pools support Auto-Tiering or not. */
	private boolean _isAutoTieringSupported = false;

	/**
	 * If set to true, is forces Auto-Tiering to be enabled, even if not supported by the backend.
	 */ 
	private boolean _JKJDebugForceATEnabler = false;

	/** Line separator used when building messages. */
	private String _newline = System.getProperty("line.separator"); 
	
	public StoragePoolActions() {
		super();
		_rscMgr = new JNfxResourceManager ("StoragePoolAction");
		_logger = FxCoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolActions");
		_topLevelObjectManager = TopLevelObjectManager.getInstance();
	}

	/**
	 * Built from a plugin.xml node. The setup after super must stay the same as in the no-argument
	 * constructor.
	 */
	public StoragePoolActions (Node node) throws Exception {
		super (node);
		_rscMgr = new JNfxResourceManager ("StoragePoolAction");
		_logger = FxCoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.plugins.manager.provisioning.StoragePoolActions");
		_topLevelObjectManager = TopLevelObjectManager.getInstance();
	}

	/**
	 * Returns an int which displays the action as enabled, disabled, or visible
	 * to the end user (3 = enabled, 2 = disabled, 0 = hidden).
	 */
	public int getDisplayEffectMask(IFxActionSource[] actionSource) {
		// Get the objects from the tree
		INaviObject[] naviObjects = getNaviObjects(actionSource);
		String key = getKey();
		boolean bMultiSelection = false;

		// Multi-selection is decided from the raw selection, before any ThinPool filtering.
		if (naviObjects.length > 1) {
			bMultiSelection = true;
		}

		// Determine whether cancel expand, create LUN and expand are shown
		_calcShowCancelExpand(naviObjects);
		
		// Turn off AutoTiering if the firmware does not support it
		_checkAutoTieringSupport(naviObjects);

		// Display these enabled for single and multi-select
		if (0 == key.compareTo("MGR_STORAGEPOOL_PROPERTIES")) {

			if (naviObjects != null && naviObjects.length > 1) {
				// If more than one ThinPool is selected - disable menu item
				return DISPOP_DISABLE;
			}

			return DISPOP_ENABLE; // For a single selected ThinPool enables menu item

		} else if (0 == key.compareTo("MGR_STORAGEPOOL_DESTROY")) {
			return DISPOP_ENABLE;

		} else if (0 == key.compareTo("MGR_STORAGEPOOL_EXPAND")) {

			if ((bMultiSelection == false) && (_bShowExpand)){
				return DISPOP_ENABLE; // If only one is selected
			}
			return DISPOP_DISABLE; // If more than one is selected

		} else if (0 == key.compareTo("MGR_STORAGEPOOL_CREATE_FILE_SYSTEM")) {
			// validateRules() only decides visibility; when it fails the item is hidden (0), not
			// disabled.
			if (validateRules()) {
				return DISPOP_ENABLE;
			}
			return DISPOP_HIDE;

		} else if (0 == key.compareTo("MGR_STORAGEPOOL_BIND_LUN")) {
			// A failed validateRules() hides Create LUN before the selection size is considered.
			if (!validateRules()) {
				return DISPOP_HIDE;
			}
			if ((bMultiSelection == false) && (_bShowCreate)){
				return DISPOP_ENABLE; // If only one is selected
			}
			else { // If more than one is selected
				return DISPOP_DISABLE;
			}
		} else if (0 == key.compareTo("MGR_STORAGEPOOL_UNDO_EXPAND")) {
			if (_bShowCancel) {
				return DISPOP_ENABLE;
			}
			return DISPOP_HIDE;

		} else if (0 == key.compareTo("MGR_AUTOTIERING")) {
			// 14 is the CIMOM feature for storage pool auto-tiering
			if ((JNfxVersionManager.getInstance().doesCimomSupport(naviObjects[0], 14)) || (_JKJDebugForceATEnabler) ){
				// With _JKJDebugForceATEnabler set, both conditions pass, because
				// _checkAutoTieringSupport also forces support on. Otherwise the CIMOM feature and
				// backend support must both hold.
				if (_isAutoTieringSupported)
					return 3;
				else
					return 0;
			}
			else {
				return 0;
			}

		} else if (0 == key.compareTo("MGR_AUTOTIERING_START_RELOCATION")) {
			if (!_isAutoTieringSupported)
				return DISPOP_HIDE;

			// For several pools the item stays enabled without querying each one. The per-pool
			// state is checked in the confirmation step when the action runs.
			if (bMultiSelection)
				return DISPOP_ENABLE; // No data fetch, just complete the multi-select

			// Only one Pool selected.  If a FAST relocation is already in progress, then do not allow a singular start.
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(naviObjects[0]);

			// Get the autotiering on this Pool, if any.
			JNaviAutoTiering_Task[] atTask = _wThinPool.NaviStorage_HasAutoTieringTask(null);
			// Only the first task is inspected. A single pool with an active relocation disables
			// Start; with no task or an inactive one, Start stays enabled.
			if ((atTask != null) && (atTask.length > 0)) {
				JNaviAutoTiering_Task task = atTask[0];
	            if (task != null) {
	                  // Check all the task Status flags to make sure it is not marked as Active 
	                  boolean bActive = _atHelper.isRelocationTaskActive(task);
	                  if (bActive)
	                    return DISPOP_DISABLE;
	                  else
	                    return DISPOP_ENABLE;
	            }
			}
			return DISPOP_ENABLE;

		} else if (0 == key.compareTo("MGR_AUTOTIERING_STOP_RELOCATION")) {
			if (!_isAutoTieringSupported)
				return DISPOP_HIDE;

			if (bMultiSelection)
				return DISPOP_ENABLE; // No data fetch, just complete the multi-select

			// Only one Pool selected.  Stopping is only allowed while a relocation is active.
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(naviObjects[0]);

			// Get the autotiering on this Pool, if any.
			JNaviAutoTiering_Task[] atTask = _wThinPool.NaviStorage_HasAutoTieringTask(null);
			// The inverse of Start: Stop is enabled only when the first task is active, and it is
			// disabled when the pool has no task.
			if ((atTask != null) && (atTask.length > 0)) {
				JNaviAutoTiering_Task task = atTask[0];
	            if (task != null) {
	                  // Check all the task Status flags to see if it is marked as Active 
	                  boolean bActive = _atHelper.isRelocationTaskActive(task);
	                  if (bActive)
	                    return DISPOP_ENABLE;
	                  else
	                    return DISPOP_DISABLE;
	            }
			}
			return DISPOP_DISABLE;

		} else if (0 == key.compareTo("MGR_AUTOTIERING_ON")) {
			if (!_isAutoTieringSupported)
				return DISPOP_HIDE;
			if (bMultiSelection)
				return DISPOP_ENABLE; // No data fetch, just complete the multi-select

			// Only one Pool selected.  Disable if the Pool already has a schedule.
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(naviObjects[0]);

			// Get all the autotiering schedules on this Pool, if any.
			JNaviAutoTiering_Schedule[] schedule = _wThinPool.NaviStorage_HasSchedule(null);
            // Any schedule on the pool counts as Auto-Tiering already on, whatever the number of
            // schedules.
            if ((schedule != null) && (schedule.length > 0))
                return DISPOP_DISABLE; // Disable the menu item

            return DISPOP_ENABLE;

		} else if (0 == key.compareTo("MGR_AUTOTIERING_OFF")) {
			if (!_isAutoTieringSupported)
				return DISPOP_HIDE;
			if (bMultiSelection)
				return DISPOP_ENABLE; // No data fetch, just complete the multi-select

			// Only one Pool selected.  Enable only if the Pool has a schedule.
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(naviObjects[0]);

			// Get all the autotiering schedules on this Pool, if any.
			JNaviAutoTiering_Schedule[] schedule = _wThinPool.NaviStorage_HasSchedule(null);
            // Off is offered only for a pool that has at least one schedule to remove.
            if ((schedule != null) && (schedule.length > 0))
                return DISPOP_ENABLE; // Enable the menu item to remove the schedules

            return DISPOP_DISABLE;
		}
		// Keys not matched above are hidden.
		return DISPOP_HIDE;
	}

	/**
	 * The method in which a JNfxAction performs its necessary action; this
	 * method is called by the JNfxActionManager.
	 */
	public void performAction(IFxActionSource[] actionSource) {
		INaviObject[] naviObjects = getNaviObjects(actionSource);
		String key = getKey();

		if (null == naviObjects) {
			return;
		}

		// The selection is replaced by what getValidNaviObjects returns for the "ThinPool" type. A
		// null result skips every action.
		naviObjects = getValidNaviObjects(naviObjects, null, "niceName", "ThinPool");

		// null and 0 length should not be possible in order to have display
		// effect enabled.
		if (null != naviObjects) {

			if (0 == key.compareTo("MGR_STORAGEPOOL_PROPERTIES")) {
				// Getting properties
				try {
					setWaitCursor(true);

					// The first pool owns the dialog, and the whole selection is passed along with
					// it.
					new ThinPoolPropertyDialog().showModelessWindow(naviObjects[0], naviObjects, false);

				} catch (Exception e) {
					JNfxMessageBox.showErrorMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_BAD_STORAGE_POOL"), _rscMgr.getString("STORAGEPOOLACTION_STR_THINPOOL_DIALOG_TITLE"));
					_logger.exception(e);
				}

			} else if (0 == key.compareTo("MGR_STORAGEPOOL_DESTROY")) {
				// The cursor is cleared here and set again inside _destroyStoragePools just before
				// the worker starts; done() clears it.
				setWaitCursor(false);

				// naviObjects was already checked non-null above, so only an empty array reaches
				// this message.
				if (   (null == naviObjects) || (0 == naviObjects.length)) {
					StringBuilder errorMessage = new StringBuilder("");
					errorMessage.append(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_NO_POOLS_SELECTED"));
					JNfxMessageBox.showErrorMessage(errorMessage.toString(),	_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_DESTROY_POOL_TITLE"));
					return;
				}

				_destroyStoragePools(naviObjects);

			} else if (0 == key.compareTo("MGR_STORAGEPOOL_EXPAND")) {

				if ((null == naviObjects) || (0 == naviObjects.length)) {
					StringBuilder errorMessage = new StringBuilder("");
					errorMessage.append(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_NO_POOLS_SELECTED"));
					JNfxMessageBox.showErrorMessage(errorMessage.toString(),	_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_EXPAND_POOL_TITLE"));
					return;
				}

				// One modeless dialog is opened per selected pool. The same one-element array is
				// passed to each, and its element is replaced on the next pass.
				INaviObject[] wStoragePool = new INaviObject[1];
				for (int i = 0; i < naviObjects.length; i++) {
					wStoragePool[0] = null;
					wStoragePool[0] = naviObjects[i];
					try {
						setWaitCursor(true);
						new ExpandThinPoolDialog().showModelessWindow(wStoragePool[0], wStoragePool, false);
						setWaitCursor(false);
					} catch (Exception e) {
						_logger.exception(e);
						JNfxMessageBox.showErrorMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_EXPAND_DLG"), _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_EXPAND_POOL_TITLE"));
						setWaitCursor(false);
					}
				}

			} else if (0 == key.compareTo("MGR_STORAGEPOOL_BIND_LUN")) {

				// Creating a LUN in a Pool
				try {
					INaviObject[] wObject = new INaviObject[1];
					// The dialog is opened on the subsystem of the first pool, with that pool
					// passed to the constructor; other selected pools are not used.
					wObject[0] = getSubsystem(naviObjects[0]);
					setWaitCursor(true);

					new BindLunDialog(naviObjects[0]).showModelessWindow(wObject[0], wObject, false);
					setWaitCursor(false);

				} catch (Exception e) {
					JNfxMessageBox.showErrorMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_CREATE_LUN_DLG"),	_rscMgr.getString("STORAGEPOOLACTION_STR_THINPOOL_DIALOG_TITLE"));
					_logger.exception(e);
					setWaitCursor(false);
				}
				setWaitCursor(false);

			} else if (0 == key.compareTo("MGR_STORAGEPOOL_UNDO_EXPAND")) {

				if ((null == naviObjects) || (0 == naviObjects.length)) {
					StringBuilder errorMessage = new StringBuilder("");
					errorMessage.append(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_NO_POOLS_SELECTED"));
					JNfxMessageBox.showErrorMessage(errorMessage.toString(), _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_UNDO_EXPAND_POOL_TITLE"));
					return;
				}
				_cancelExpandStoragePools(naviObjects);

			} else if (0 == key.compareTo("MGR_AUTOTIERING_START_RELOCATION")) {
				if ((null == naviObjects) || (0 == naviObjects.length)) {
					StringBuilder errorMessage = new StringBuilder("");
					errorMessage.append(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_NO_POOLS_SELECTED"));
					JNfxMessageBox.showErrorMessage(errorMessage.toString(), _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_START_AT_RELOC_TITLE"));
					return;
				}
				_startATRelocations(naviObjects);

			} else if (0 == key.compareTo("MGR_AUTOTIERING_STOP_RELOCATION")) {
				if ((null == naviObjects) || (0 == naviObjects.length)) {
					StringBuilder errorMessage = new StringBuilder("");
					errorMessage.append(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_NO_POOLS_SELECTED"));
					JNfxMessageBox.showErrorMessage(errorMessage.toString(), _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_STOP_AT_RELOC_TITLE"));
					return;
				}
				_stopATRelocations(naviObjects);

			} else if (0 == key.compareTo("MGR_AUTOTIERING_ON")) {
				if ((null == naviObjects) || (0 == naviObjects.length)) {
					StringBuilder errorMessage = new StringBuilder("");
					errorMessage.append(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_NO_POOLS_SELECTED"));
					JNfxMessageBox.showErrorMessage(errorMessage.toString(), _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_POOL_AT_ON_TITLE"));
					return;
				}
				_setAutoTieringOnPool(naviObjects);

			} else if (0 == key.compareTo("MGR_AUTOTIERING_OFF")) {
				if ((null == naviObjects) || (0 == naviObjects.length)) {
					StringBuilder errorMessage = new StringBuilder("");
					errorMessage.append(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_NO_POOLS_SELECTED"));
					JNfxMessageBox.showErrorMessage(errorMessage.toString(), _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_POOL_AT_OFF_TITLE"));
					return;
				}
				_setAutoTieringOffPool(naviObjects);
			}
		}
	}

	/**
	 * Destroy one or more StoragePools.
	 * @param threadsStoragePools - StoragePools
	 */
	private void _destroyStoragePools(final INaviObject[] threadsStoragePools) {
		if (null == threadsStoragePools || threadsStoragePools.length <= 0) {
			return;
		}

		FxCoreSwingWorker sw = new FxCoreSwingWorker() {

			public Object doInBackground() {
				StringBuilder sbError = new StringBuilder("");

				String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_DESTROY_ERROR_FORMAT");
				MessageFormat mf = new MessageFormat(replacementFormat);  

				String stringMarkedDelete = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_DESTROY_MARKED_DELETE");

				for (int i = 0; i < threadsStoragePools.length; i++) {
					INaviObject curObject = threadsStoragePools[i];
					if (curObject == null) {
						continue;
					}
					String niceName = null;
					try {
						JNaviProvision_ThinPool wThinPool = JNaviProvision_ThinPoolFactory.Create(curObject);
						niceName = wThinPool.niceName();

						// A pool already marked for deletion is not destroyed again; it gets the
						// marked-for-deletion text in the error list instead. A successful destroy
						// sets the mark, so a later Destroy on the same object takes this path.
						if (!curObject.getMarkedForDeletion()) {
				
							JNavi_Error error = wThinPool.DestroyThinPool(false);
							if (error.success()) {
								curObject.setMarkedForDeletion(true);
								_bDeleteThinPoolSuccess = true;
							} else {
								sbError.append(mf.format(new Object[]{niceName, error.why()} ));
							}
						} else {
							sbError.append(mf.format(new Object[]{niceName, stringMarkedDelete} ));
						}
					} catch (Exception ex) {
						// An exception is logged and added to the returned text, so done() shows
						// the error message.
						_logger.log(FxCoreLevel.ERROR, "Exception destroying a Pool", ex);
						sbError.append(mf.format(new Object[]{niceName, ex.toString()} ));
					}
				}
				return sbError.toString();
			}

			public void done() {

				setWaitCursor(false);
				String results = (String) getObject();

				String title = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_DESTROY_POOL_TITLE");
				// Any text means at least one pool failed or was already marked. The success
				// message appears only when the text is empty, and the refresh is posted either
				// way.
				if (results.length() > 0) {
					JNfxMessageBox.showErrorMessage(results, title);
				} else {
					JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_DESTROY_SUCCESS"), title);
				}
				JNfxMessageHelper.postActionMessage(null); // Marks the Pools stale
				if (_bDeleteThinPoolSuccess) {
					_bDeleteThinPoolSuccess = false;
				}
			}
		};
		setWaitCursor(true);
		sw.execute();
	}

	/**
	 * Attempt to cancel an expansion.
	 * 
	 * @param threadsStoragePools pools whose pending expansion is cancelled
	 */
	private void _cancelExpandStoragePools(final INaviObject[] threadsStoragePools) {
		if (null == threadsStoragePools || threadsStoragePools.length <= 0) {
			return;
		}

		FxCoreSwingWorker sw = new FxCoreSwingWorker() {

			public Object doInBackground() {
				StringBuilder sbError = new StringBuilder("");
				// The destroy error format is reused for undo-expand failures, with the pool name
				// and the reason as its two arguments.
				String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_DESTROY_ERROR_FORMAT");
				MessageFormat mf = new MessageFormat(replacementFormat);  

				for (int i = 0; i < threadsStoragePools.length; i++) {
					INaviObject curObject = threadsStoragePools[i];
					if (curObject == null) {
						continue;
					}
					String poolName = null;
					try {
						JNaviProvision_ThinPool wThinPool = JNaviProvision_ThinPoolFactory.Create(curObject);
						poolName = wThinPool.niceName();
						JNavi_Error error = wThinPool.UndoThinPoolExpansion();
						if (!error.success()) {
							sbError.append(mf.format(new Object[]{wThinPool.niceName(), error.why()} ));
						} 
					} catch (Exception ex) {
						_logger.log(FxCoreLevel.ERROR, "Exception destroying a Pool", ex);
						sbError.append(mf.format(new Object[]{poolName, ex.toString()} ));
					}
				}
				return sbError.toString();
			}

			public void done() {

				setWaitCursor(false);
				String results = (String) getObject();

				String title = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_UNDO_EXPAND_POOL_TITLE");
				if (results.length() > 0) {
					JNfxMessageBox.showErrorMessage(results, title);

				} else {
					JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_SUCCESS"), title);
				}
			}
		};
		setWaitCursor(true);
		sw.execute();
	}

	/**
	 * Start Auto-Tiering relocations on the selected Pool(s).
	 *
	 * @param threadsStoragePools the StoragePools
	 */
	private void _startATRelocations(final INaviObject[] threadsStoragePools) {
		if (null == threadsStoragePools || threadsStoragePools.length <= 0) {
			return;
		}

		try {
			String confirmMessage = _determineStartRelocationMessage(threadsStoragePools);
			// _determineStartRelocationMessage returns exactly the
			// STORAGEPOOLACTION_STR_AT_START_ALL_POOLS_ACTIVE text when no pool can be started.
			// This comparison, which ignores case, is the only way that case is told apart from a
			// confirmation text, so both places must change together.
			if (confirmMessage.compareToIgnoreCase(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_START_ALL_POOLS_ACTIVE")) == 0) {
				JNfxMessageBox.showMessage(confirmMessage, _rscMgr.getString("STORAGEPOOLACTION_STR_AT_START_RELOCATION_TITLE"));
			} else {
				setWaitCursor(true);
				// The dialog gets the whole selection, including pools already relocating; only
				// the confirmation text separates them.
				AutoTieringStartRelocationDialog dialog = new AutoTieringStartRelocationDialog(confirmMessage.toString(), threadsStoragePools);	

				dialog.showModalContainer(dialog.getTitle());
				setWaitCursor(false);
			}
		} catch (Exception e){		
			_logger.exception(e);
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_AT_START_RELOCATION_DLG"), _rscMgr.getString("STORAGEPOOLACTION_STR_AT_START_RELOCATION_TITLE"));
			setWaitCursor(false);
		}
	}

	/**
	 * Determine confirmation message for Start Auto-Tiering Relocation
	 * @param threadsStoragePools pools to be start relocation on
	 * @return Confirmation message to use in the GUI.
	 */
	private String _determineStartRelocationMessage(final INaviObject[] threadsStoragePools) {

		String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_START_RELOCATION_FORMAT");
		MessageFormat messageStartRelocation = new MessageFormat(replacementFormat);

		String replacementFormatActive = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_ACTIVE_RELOCATION_FORMAT");
		MessageFormat messageActiveRelocation = new MessageFormat(replacementFormatActive);

		StringBuilder sb = new StringBuilder();

		StringBuilder sbActiveRelocations = new StringBuilder();
		StringBuilder sbNotActiveRelocations = new StringBuilder();
		
		int iLength = threadsStoragePools.length;
		int iCountCurrent = 0;
		int iCountActive = 0;
		int iCountFailed = 0;

		for (int i = 0; i < iLength; i++) {
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(threadsStoragePools[i]);

			// Make sure we do not pull in EVERYTHING; only the name is refreshed
			String[] listOfGS_PropertyNames = { "Name" };
			_wThinPool.refreshProperties(listOfGS_PropertyNames);
			
			try {
				String poolName = _wThinPool.niceName();

				boolean bCurrentlyActive = false;
				
				JNaviAutoTiering_Task[] atTask = _wThinPool.NaviStorage_HasAutoTieringTask(null);
				if ((atTask != null) && (atTask.length > 0)) {
				
					JNaviAutoTiering_Task task = atTask[0];
		            if (task != null) {
		                  // Check all the task Status flags to see if it is marked as Active 
		                  if (_atHelper.isRelocationTaskActive(task)) {
		                	  bCurrentlyActive = true;
		                  }
		            }
				}
				if (bCurrentlyActive) {
					sbActiveRelocations.append(messageActiveRelocation.format (new Object[] {poolName} ));
					iCountActive++;
				} else {
					sbNotActiveRelocations.append(messageStartRelocation.format (new Object[] {poolName} ));
					iCountCurrent++;
				}				
			} catch (Exception ex) {
				_logger.log(FxCoreLevel.ERROR, "Exception during StoragePoolActions::determineStartRelocationMessage" , ex);
				iCountFailed++;
			}
		}
		// A pool whose lookup throws is counted in neither list. When no pool can be started and
		// any lookup threw, the failure is reported instead of the all-active text.
		if ((iCountCurrent <= 0) && (iCountFailed > 0)) {
			throw new IllegalStateException("Relocation task lookup failed for the selected pools");
		}
		// Reached when every pool is already relocating.
		if (iCountCurrent <= 0) {
			return _rscMgr.getString("STORAGEPOOLACTION_STR_AT_START_ALL_POOLS_ACTIVE");
		}
		// The paused warning depends on the system-wide feature, not on the selected pools, and it
		// goes ahead of the confirmation header.
		JNaviAutoTiering_Feature feature = AutoTieringHelper.workerGetAutoTieringFeature();
		if (_atHelper.isRelocationStatusPaused(feature)) {
			sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_START_RELOCATION_PAUSED_WARNING"));
		}

		sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_START_RELOCATION"));

		// With three pools of which one is active, the text is the optional paused warning, the
		// confirm header, two start lines, a line separator, the already-relocating header and one
		// active line.
		sb.append(sbNotActiveRelocations);
		
		if (iCountActive > 0) {
			sb.append(_newline);
			sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_START_ALREADY_RELOCATING"));
			sb.append(sbActiveRelocations);
		}

		return sb.toString();
	}

	/**
	 * Stop Auto-Tiering relocations on the selected Pool(s)
	 * @param threadsStoragePools the Pools
	 */
	private void _stopATRelocations(final INaviObject[] threadsStoragePools) {
		if (null == threadsStoragePools || threadsStoragePools.length <= 0) {
			return;
		}
		// _confirmStopATRelocation shows its own message and returns false when no pool is
		// relocating or the user declines, so no worker is started.
		if (!_confirmStopATRelocation(threadsStoragePools)) return;
		
		FxCoreSwingWorker sw = new FxCoreSwingWorker() {

			private boolean _bStopRelocationError = false;
			
			public Object doInBackground() {
				int iNumberReplacedDrives = 0;
				int iNumberFailedReplaceDrives = 0;
				StringBuilder sbError = new StringBuilder("");
				StringBuilder sbPoolsStoppedAlready = new StringBuilder("");

				sbPoolsStoppedAlready.append(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_STOP_SUCCESS"));
				sbError.append(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_STOP_ERROR"));

				String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_ERROR_FORMAT");
				MessageFormat mfErrorMessage = new MessageFormat(replacementFormat);  

				String replacementSuccessFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_SUCCESS_AT_STOP_FORMAT");
				MessageFormat mfSuccessMessage = new MessageFormat(replacementSuccessFormat);  

				for (int i = 0; i < threadsStoragePools.length; i++) {
					INaviObject curObject = threadsStoragePools[i];
					if (curObject == null) {
						continue;
					}
					try {
						JNaviProvision_ThinPool wThinPool = JNaviProvision_ThinPoolFactory.Create(curObject);
						
			            String niceName =wThinPool.niceName();
						JNaviAutoTiering_Task[] atTask = wThinPool.NaviStorage_HasAutoTieringTask(null);
						if ((atTask != null) && (atTask.length > 0)) {
							JNaviAutoTiering_Task task = atTask[0];
				            if (task != null) {
				                  // Only stop tasks that are marked as Active
				                  JNavi_Error error;
				                  boolean bOk = _atHelper.isRelocationTaskActive(task);
				                  if (bOk) {
				                      // Only the first task returned for the pool is checked and
				                      // stopped. Pools with no task or an inactive one are skipped
				                      // and count as neither stopped nor failed.
				                      error = JNaviAutoTiering_RelocationTaskFactory.Create(atTask[0].getNaviObject()).Stop();
									  if ((error != null) && (error.success())) {
										  sbPoolsStoppedAlready.append(mfSuccessMessage.format (new Object[] {niceName} ));
										  iNumberReplacedDrives++;
									  } else {
										  sbError.append(mfErrorMessage.format (new Object[] {niceName, (error != null) ? error.why() : ""} ));
										  iNumberFailedReplaceDrives++;
										  _bStopRelocationError = true;
									  }
				                  } 
				            }
						}
					} catch (Exception ex) {
						_logger.log(FxCoreLevel.ERROR, "Exception stopping Auto-Tiering Relocation for Pool", ex);
					}
				}
				// sbError and sbPoolsStoppedAlready both start with a header, so each is appended
				// only when its counter shows at least one pool, and errors come first. An empty
				// result means nothing was stopped or failed, and done() then shows the plain
				// stop-success text.
				StringBuilder sReturnResults = new StringBuilder("");
				if (iNumberFailedReplaceDrives > 0) {
					sReturnResults.append(sbError);
				}
				if (iNumberReplacedDrives > 0) {
					sReturnResults.append(sbPoolsStoppedAlready);
				}
				return sReturnResults.toString();
			}

			public void done() {

				setWaitCursor(false);
				String stringResult = (String) getObject();

				String title = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_STOP_RELOCATION_TITLE");

				if (stringResult.length() > 0) {
					// _bStopRelocationError is a field of this worker, set in doInBackground()
					// when any stop fails. It picks between the error box and the plain box. The
					// refresh is posted in every branch.
					if (_bStopRelocationError) {
						JNfxMessageHelper.postActionMessage(null); 
						JNfxMessageBox.showErrorMessage(stringResult, title);
					} else {
						JNfxMessageHelper.postActionMessage(null); 
						JNfxMessageBox.showMessage(stringResult, title);
					}
					
				} else {
					JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_STOP_SUCCESS"), title);
					JNfxMessageHelper.postActionMessage(null); 
				}
				if (_bStopRelocationError) {
					_bStopRelocationError = false;
				}
			}
		};
		setWaitCursor(true);
		sw.execute();
	}

	/**
	 * Schedule Auto-Tiering on the Pools.
	 * @param threadsStoragePools the Pools
	 */
	private void _setAutoTieringOnPool(final INaviObject[] threadsStoragePools) {
		if (null == threadsStoragePools || threadsStoragePools.length <= 0) {
			return;
		}
		// _confirmATOn returns false when every pool already has a schedule or the user declines;
		// nothing is sent then.
		if (!_confirmATOn(threadsStoragePools)) return;
		
		FxCoreSwingWorker sw = new FxCoreSwingWorker() {

			public Object doInBackground() {
				StringBuilder sbError = new StringBuilder("");
				String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_ON_ERROR_FORMAT");
				MessageFormat mf = new MessageFormat(replacementFormat);  
				String namePool;

				// Must find the default schedule and send it to the Pool via
				// AddTieringForPool()
				JNaviAutoTiering_Feature feature = AutoTieringHelper.workerGetAutoTieringFeature();	
				JNaviAutoTiering_RelocationSchedule defaultRelocationSchedule = _atHelper.workerGetDefaultSchedule(feature);
				if (defaultRelocationSchedule != null ) {
					// Need to turn this into an array
					JNaviAutoTiering_RelocationSchedule[] relocationSchedulesToSetATOnPool = new JNaviAutoTiering_RelocationSchedule[1];
					relocationSchedulesToSetATOnPool[0] = defaultRelocationSchedule;
					for (int i = 0; i < threadsStoragePools.length; i++) {
						INaviObject curObject = threadsStoragePools[i];
						if (curObject == null) {
							continue;
						}
						// Reset for each pool so that a failure before niceName() reports null,
						// which MessageFormat prints as "null", instead of the previous pool's
						// name.
						namePool = null;
						try {
							JNaviProvision_ThinPool wThinPool = JNaviProvision_ThinPoolFactory.Create(curObject);
							namePool = wThinPool.niceName();
							JNavi_Error error = null;
							
							// The array is created as JNaviAutoTiering_RelocationSchedule[], and
							// the cast through Object only satisfies the compiler. At run time it
							// succeeds only if that element type is a subtype of
							// JNaviAutoTiering_Schedule; a ClassCastException would land in the
							// catch below and be reported as an unexpected error for each pool.
							error = wThinPool.AddTieringForPool((JNaviAutoTiering_Schedule[]) (Object) relocationSchedulesToSetATOnPool);
		
							if ((error != null) && (error.success())) {
									_bATOnSuccess = true;
							} else {
								sbError.append(mf.format (new Object[] {namePool, error.why()}));
							}
						} catch (Exception ex) {
							_logger.log(FxCoreLevel.ERROR, "Exception setting Auto-Tiering schedule for Pool", ex);
							sbError.append(mf.format (new Object[] {namePool, 
									_rscMgr.getString("STORAGEPOOLACTION_STR_AT_ON_UNEXPECTED_ERROR")}));
						}
					}
				} else {
					_bATOnSuccess = false;
					_logger.log(FxCoreLevel.ERROR, "The default Auto-Tiering schedule was not found.");
					sbError.append(mf.format (new Object[] {_rscMgr.getString("STORAGEPOOLACTION_STR_AT_NO_CHANGES"), 
							_rscMgr.getString("STORAGEPOOLACTION_STR_AT_SCHEDULE_NOT_FOUND")}));
				}
				return sbError.toString();
			}

			public void done() {

				setWaitCursor(false);
				String stringResult = (String) getObject();

				String title = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_POOL_AT_ON_TITLE");

				if (stringResult.length() > 0) {
					JNfxMessageBox.showErrorMessage(stringResult, title);
					// On partial success the errors are shown and the refresh is still posted,
					// because at least one pool changed.
					if (_bATOnSuccess) {
						JNfxMessageHelper.postActionMessage(null); 
					}
				} else {
					JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_POOL_AT_ON_SUCCESS"), title);
					JNfxMessageHelper.postActionMessage(null); 
				}
				if (_bATOnSuccess) {
					_bATOnSuccess = false;
				}
			}
		};
		setWaitCursor(true);
		sw.execute();
	}

	/**
	 * Un-Schedule Auto-Tiering for the Pools.  It sends the default schedule.
	 * @param threadsStoragePools the Pools
	 */
	private void _setAutoTieringOffPool(final INaviObject[] threadsStoragePools) {
		if (null == threadsStoragePools || threadsStoragePools.length <= 0) {
			return;
		}

		// _confirmATOff returns false when no pool has a schedule or the user declines.
		if (!_confirmATOff(threadsStoragePools)) return;
		
		FxCoreSwingWorker sw = new FxCoreSwingWorker() {

			public Object doInBackground() {
				StringBuilder sbError = new StringBuilder("");
				String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_OFF_ERROR_FORMAT");
				MessageFormat mf = new MessageFormat(replacementFormat);  
				String namePool;

				// Must find the default schedule and send it to the Pool via
				// RemoveTieringForPool()
				JNaviAutoTiering_Feature feature = AutoTieringHelper.workerGetAutoTieringFeature();
				JNaviAutoTiering_RelocationSchedule defaultRelocationSchedule = _atHelper.workerGetDefaultSchedule(feature);
				if (defaultRelocationSchedule != null ) {
					// Need to turn this into an array
					JNaviAutoTiering_RelocationSchedule[] relocationSchedulesToSetATOnPool = new JNaviAutoTiering_RelocationSchedule[1];
					relocationSchedulesToSetATOnPool[0] = defaultRelocationSchedule;
					for (int i = 0; i < threadsStoragePools.length; i++) {
						INaviObject curObject = threadsStoragePools[i];
						if (curObject == null) {
							continue;
						}
						// Reset for each pool for the same reason as in _setAutoTieringOnPool.
						namePool = null;
						try {
							JNaviProvision_ThinPool wThinPool = JNaviProvision_ThinPoolFactory.Create(curObject);
							namePool = wThinPool.niceName();
							JNavi_Error error = null;
							
							// Same cast as in _setAutoTieringOnPool. It succeeds at run time only
							// if JNaviAutoTiering_RelocationSchedule is a subtype of
							// JNaviAutoTiering_Schedule; otherwise every pool gets the
							// unexpected-error text.
							error = wThinPool.RemoveTieringForPool((JNaviAutoTiering_Schedule[]) (Object) relocationSchedulesToSetATOnPool);

							if ((error != null) && (error.success())) {
								_bATOffSuccess = true;
							} else {
								sbError.append(mf.format (new Object[] {namePool, error.why()}));
							}
						} catch (Exception ex) {
							_logger.log(FxCoreLevel.ERROR, "Exception removing Auto-Tiering schedule for Pool", ex);
							sbError.append(mf.format (new Object[] {namePool, 
									_rscMgr.getString("STORAGEPOOLACTION_STR_AT_OFF_UNEXPECTED_ERROR")}));
						}
					}
				} else {
					_bATOffSuccess = false;
					_logger.log(FxCoreLevel.ERROR, "The default Auto-Tiering schedule was not found.");
					sbError.append(mf.format (new Object[] {_rscMgr.getString("STORAGEPOOLACTION_STR_AT_NO_CHANGES"), 
							_rscMgr.getString("STORAGEPOOLACTION_STR_AT_SCHEDULE_NOT_FOUND")}));
				}
				return sbError.toString();
			}

			public void done() {

				setWaitCursor(false);
				String stringResult = (String) getObject();

				String title = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_POOL_AT_OFF_TITLE");

				if (stringResult.length() > 0) {
					JNfxMessageBox.showErrorMessage(stringResult, title);
					// On partial success the refresh is still posted, because at least one pool
					// changed.
					if (_bATOffSuccess) {
						JNfxMessageHelper.postActionMessage(null);
					}
				} else {
					JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_POOL_AT_OFF_SUCCESS"), title);
					JNfxMessageHelper.postActionMessage(null);
				}
				if (_bATOffSuccess) {
					_bATOffSuccess = false;
				}
			}
		};
		setWaitCursor(true);
		sw.execute();
	}
	
	/**
	 * Confirms that the "Stop Relocation" button was selected by the user.
	 * @param threadsStoragePools
	 * @return boolean
	 */
	private boolean _confirmStopATRelocation(final INaviObject[] threadsStoragePools) {
		
		String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_STOP_RELOCATION_FORMAT");
		MessageFormat messageStopRelocation = new MessageFormat(replacementFormat);

		String replacementFormatNoATActivity = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_NO_ACTIVITY_FORMAT");
		MessageFormat messageNoATActivity = new MessageFormat(replacementFormatNoATActivity);

		StringBuilder sb = new StringBuilder();

		StringBuilder sbActiveRelocations = new StringBuilder();
		StringBuilder sbNotActiveRelocations = new StringBuilder();
		int iLength = threadsStoragePools.length;
		int iCountNotATActive = 0;
		int iCountATActive = 0;
		
		for (int i = 0; i < iLength; i++) {
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(threadsStoragePools[i]);

			// Make sure we do not pull in EVERYTHING; only the name is refreshed
			String[] listOfGS_PropertyNames = { "Name" };
			_wThinPool.refreshProperties(listOfGS_PropertyNames);
			
			try {
				String namePool = _wThinPool.niceName();

				boolean bCurrentlyActive = false;
				
				JNaviAutoTiering_Task[] atTask = _wThinPool.NaviStorage_HasAutoTieringTask(null);
				if ((atTask != null) && (atTask.length > 0)) {
				
					JNaviAutoTiering_Task task = atTask[0];
		            if (task != null) {
		                  // Check all the task Status flags to see if it is marked as Active 
		                  if (_atHelper.isRelocationTaskActive(task)) {
		                	  bCurrentlyActive = true;
		                  }
		            }
				}
				if (bCurrentlyActive) {
					sbActiveRelocations.append(messageStopRelocation.format (new Object[] {namePool} ));
					iCountATActive++;
				} else {
					sbNotActiveRelocations.append(messageNoATActivity.format (new Object[] {namePool} ));
					iCountNotATActive++;
				}				
			} catch (Exception ex) {
				_logger.log(FxCoreLevel.ERROR, "Exception during StoragePoolActions::_confirmStopATRelocation" , ex);
			}
		}

		String localTitle = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_STOP_RELOCATION_TITLE");
		// Happens when none of the selected pools has an active relocation
		if (iCountATActive <= 0) {
			JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_STOP_NO_ACTIVE_POOLS"), localTitle);
			return false;
		}
			
		sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_STOP_RELOCATION"));

		sb.append(sbActiveRelocations);
		
		if (iCountNotATActive > 0) {
			sb.append(_newline);
			sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_NOT_RELOCATING"));
			sb.append(sbNotActiveRelocations);
		}
		
		// 16 means the user confirmed
		int iSelected = JNfxMessageBox.showConfirmationMessage(sb.toString(), localTitle);
		// Any other return value cancels, and no worker is started.
		if (iSelected != 16) {
			return false;
		}
		return true;
	} 
	
	/**
	 * Confirms that the "AUTO-Tiering On" button was selected by the user.
	 * 
	 * @param threadsStoragePools
	 * @return boolean
	 */
	private boolean _confirmATOn(final INaviObject[] threadsStoragePools) {

		String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_ON_FORMAT");
		MessageFormat messageConfirmATOn = new MessageFormat(replacementFormat);

		String replacementFormatATOn = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_ALREADY_ON_FORMAT");
		MessageFormat messageAT_ON = new MessageFormat(replacementFormatATOn);

		StringBuilder sb = new StringBuilder();

		StringBuilder sbATOnSelected = new StringBuilder();
		StringBuilder sbAlreadyAT_On = new StringBuilder();
		int iLength = threadsStoragePools.length;
		int iCountATNotOnSelected = 0;
		int iCountATAlreadyOn = 0;
		
		for (int i = 0; i < iLength; i++) {
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(threadsStoragePools[i]);

			// Make sure we do not pull in EVERYTHING; only the name is refreshed
			String[] listOfGS_PropertyNames = { "Name" };
			_wThinPool.refreshProperties(listOfGS_PropertyNames);
			
			try {
				String namePool = _wThinPool.niceName();

				boolean bCurrentlyAT_On = false;
				
				JNaviAutoTiering_Schedule[] atSchedule = _wThinPool.NaviStorage_HasSchedule(null);
				// A pool counts as on when it has at least one schedule.
				if ((atSchedule != null) && (atSchedule.length > 0)) {
					bCurrentlyAT_On = true;
				}
				
				if (bCurrentlyAT_On) {
					sbAlreadyAT_On.append(messageAT_ON.format (new Object[] {namePool} ));
					iCountATAlreadyOn++;
				} else {
					sbATOnSelected.append(messageConfirmATOn.format (new Object[] {namePool} ));
					iCountATNotOnSelected++;
				}				
			} catch (Exception ex) {
				_logger.log(FxCoreLevel.ERROR, "Exception during StoragePoolActions::_confirmATOn" , ex);
			}
		}

		String localTitle = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_POOL_AT_ON_TITLE");
		// Happens when all selected pools already have Auto-Tiering on
		if (iCountATNotOnSelected <= 0) {
			JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_ON_ALL_POOLS_ALREADY_ON"), localTitle);
			return false;
		}
			
		sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_ON"));

		sb.append(sbATOnSelected);
		
		if (iCountATAlreadyOn > 0) {
			sb.append(_newline);
			sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_ALREADY_ON"));
			sb.append(sbAlreadyAT_On);
		}
		
		// 16 means the user confirmed
		int iSelected = JNfxMessageBox.showConfirmationMessage(sb.toString(), localTitle);
		if (iSelected != 16) {
			return false;
		}
		return true;
	} 

	/**
	 * Confirms that the "AUTO-Tiering Off" button was selected by the user.
	 * @param threadsStoragePools
	 * @return boolean
	 */
	private boolean _confirmATOff(final INaviObject[] threadsStoragePools) {

		String replacementFormat = _rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_OFF_FORMAT");
		// messageConfirmATOn holds the CONFIRM_AT_OFF format and is used for pools that have a
		// schedule. messageAT_ON holds the ALREADY_OFF format and is used for pools that have
		// none.
		MessageFormat messageConfirmATOn = new MessageFormat(replacementFormat);

		String replacementFormatATOn = _rscMgr.getString("STORAGEPOOLACTION_STR_AT_ALREADY_OFF_FORMAT");
		MessageFormat messageAT_ON = new MessageFormat(replacementFormatATOn);

		StringBuilder sb = new StringBuilder();

		StringBuilder sbATOnSelected = new StringBuilder();
		StringBuilder sbAlreadyAT_Off = new StringBuilder();
		int iLength = threadsStoragePools.length;
		int iCountATNotOnSelected = 0;
		int iCountATAlreadyOn = 0;
		
		for (int i = 0; i < iLength; i++) {
			_wThinPool = JNaviProvision_ThinPoolFactory.Create(threadsStoragePools[i]);

			// Make sure we do not pull in EVERYTHING; only the name is refreshed
			String[] listOfGS_PropertyNames = { "Name" };
			_wThinPool.refreshProperties(listOfGS_PropertyNames);
			
			try {
				String namePool = _wThinPool.niceName();

				boolean bCurrentlyAT_On = false;
				
				JNaviAutoTiering_Schedule[] atSchedule = _wThinPool.NaviStorage_HasSchedule(null);
				if ((atSchedule != null) && (atSchedule.length > 0)) {
					bCurrentlyAT_On = true;
				}
				
				if (bCurrentlyAT_On) {
					sbAlreadyAT_Off.append(messageConfirmATOn.format (new Object[] {namePool} ));
					iCountATAlreadyOn++;
				} else {
					sbATOnSelected.append(messageAT_ON.format (new Object[] {namePool} ));
					iCountATNotOnSelected++;
				}				
			} catch (Exception ex) {
				_logger.log(FxCoreLevel.ERROR, "Exception during StoragePoolActions::_confirmATOff" , ex);
			}
		}

		String localTitle = _rscMgr.getString("STORAGEPOOLACTION_STR_ERROR_POOL_AT_OFF_TITLE");
		// Happens when none of the selected pools has Auto-Tiering on
		if (iCountATAlreadyOn <= 0) {
			JNfxMessageBox.showMessage(_rscMgr.getString("STORAGEPOOLACTION_STR_POOLS_ALL_AT_OFF"), localTitle);
			return false;
		}
			
		sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_CONFIRM_AT_OFF"));

		sb.append(sbAlreadyAT_Off);
		
		if (iCountATNotOnSelected > 0) {
			sb.append(_newline);
			sb.append(_rscMgr.getString("STORAGEPOOLACTION_STR_AT_ALREADY_OFF"));
			sb.append(sbATOnSelected);
		}
		
		// 16 means the user confirmed
		int iSelected = JNfxMessageBox.showConfirmationMessage(sb.toString(), localTitle);
		if (iSelected != 16) {
			return false;
		}
		return true;
	} 

	/**
	 * Determines whether Auto-Tiering is supported on the Storage System, so that
	 * the Auto-Tiering functionality only appears when the backend supports it.
	 * @param naviObjects
	 */
	private void _checkAutoTieringSupport(INaviObject[] naviObjects) {
		// Reset on every call so the previous selection's result never carries over. A missing
		// feature or a throwing query leaves it false.
		_isAutoTieringSupported = false;
		// The debug flag skips the backend query entirely.
		if (_JKJDebugForceATEnabler) {
			_isAutoTieringSupported = true;
			return;
		}
		JNaviAutoTiering_Feature feature = AutoTieringHelper.workerGetAutoTieringFeature();
		if (feature != null) {
			try {
				_isAutoTieringSupported = feature.isAutoTieringSupported();
			} catch(Exception ex) {
				_logger.exception(ex);
			}
		}
	}

	/**
	 * Calculates whether cancel expand, create LUN and expand are shown for the given pools.
	 * 
	 * @param naviObjects
	 */
	private void _calcShowCancelExpand(INaviObject[] naviObjects) {
	
		// Defaults are true, so an empty or null selection shows all three items.
		_bShowCancel = true;
		_bShowCreate = true;
		_bShowExpand = true;
		JNaviProvision_ThinPool wThinPool = null;
		if (naviObjects != null) {
			for (int i=0; i<naviObjects.length; i++) {
				// _bShowCancel only ever goes from true to false in this loop, so one pool outside
				// the expanding state hides Cancel Expand for the whole selection. _bShowCreate
				// and _bShowExpand are overwritten on every pass instead, so their final values
				// come from the last pool that reached those calls.
				wThinPool = JNaviProvision_ThinPoolFactory.Create(naviObjects[i]);
				try {
					boolean bDisplayCancel = true;  // Cleared if ANY pool selected is not in expand state
					// Cancel is only offered while the pool is expanding (state 10, operation 2 or 5)
					if ((wThinPool.operationState() == 10L) &&
							((wThinPool.activeOperation() == 2L) ||
							(wThinPool.activeOperation() == 5L)) ) {
					} else {
						bDisplayCancel = false;
					}
					if (!bDisplayCancel) {
						_bShowCancel = false;
					}
					_bShowCreate = ProvisioningHelper.isThinPoolCreateLunEnabled(wThinPool);
					_bShowExpand = ProvisioningHelper.isThinPoolExpandEnabled(wThinPool);
				} catch(Exception ex) {
					// A pool that throws keeps whatever flag values were set before the failure,
					// and the loop moves on to the next pool.
					_logger.exception(ex);
				}
			}
		}
	}
}
