/*
 * Drives a tabbed dialog that collects settings for new LUNs on a subsystem, either in a RAID
 * group (pool type 0) or in a thin pool (pool type 1), and asks the model to create them. Setup
 * runs in stages. onInit builds the General and Advanced panels and leaves controls disabled.
 * onRequestData refreshes subsystem properties, runs the launch checks and builds the
 * BindLUNModel. onReceivedData then either closes on failure or wires the listeners and fills the
 * panels. Applying runs onApplyPreTask to validate, onApplyTask to create the LUNs and poll the
 * subsystem, and onApplyTaskFinished to report results and refresh. Panel listeners and observer
 * callbacks all read and write the same panels, model and flags, such as _isBindingInProgress and
 * selectedPoolLeadingOwner.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinPoolLeadingOwner;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

/**
 * Controlling Dialog class for Bind LUN dialog
 * 
 * 
 */
public class BindLunDialog extends JNfxTabbedDialog implements
		INaviTopLevelObjectListener, INaviObserver {
	private IFxCoreLogger _logger = null;

	private JNfxResourceManager _rscMgr = null;

	/**
	 * Created in onInit and checked for null in _deregisterObservers, so that cleanup can run even
	 * when onInit has not set it.
	 */
	private TopLevelObjectManager _topMgr = null;

	private ObserverManager _observerManager = null;

	private BindLUNGeneralPanel _bindLUNGeneralPanel = null;

	private BindLUNAdvancedPanel _bindLUNAdvancedPanel = null;

	/**
	 * Built in onRequestData only when the launch checks pass, and null otherwise, which
	 * onReceivedData treats as an internal error. onClose and onCancel set it back to null.
	 */
	private BindLUNModel _bindLUNModel = null;

	/**
	 * Selects which launch check onRequestData runs and which pool type _populate asks the General
	 * panel to start with. It defaults to 1, is set by the object constructor, and is overwritten
	 * by onApplyPreTask and by every pool type change, so a repopulate keeps the user's current
	 * choice.
	 */
	private int _initialPoolType = 1;

	/**
	 * The RAID group or thin pool passed to the object constructor. It is null for the other
	 * constructors, in which case _setInitialStoragePoolData leaves the preselection fields alone.
	 */
	private INaviObject _initialStoragePoolObject = null;

	/**
	 * RAID type text used to preselect the RAID type combo. It is filled by
	 * _setInitialStoragePoolData or by onApplyPreTask, and PoolTypeActionListener clears it after
	 * its first use so later pool type switches do not force it again.
	 */
	private String _initialStoragePoolRAIDType = null;

	/**
	 * Pool identifier used to preselect the pool ID combo: a RAID group ID as decimal text, or a
	 * thin pool name. Unlike the RAID type it is never cleared, so every RAID type change tries to
	 * reselect it.
	 */
	private String _initialStoragePoolID = null;

	/**
	 * Error text from BindLUNRules, set in onRequestData. When it is non-empty, onReceivedData
	 * shows it and closes the dialog before the model is ever used.
	 */
	private String _prelaunchErrorMsg = null;

	/**
	 * True from the start of onApplyPreTask until validation aborts or the refresh worker started
	 * by onApplyTaskFinished completes. While it is set, update ignores change events and
	 * attemptToClose refuses to close.
	 */
	private boolean _isBindingInProgress = false;

	/**
	 * Set by PoolIDItemListener for the selected RAID group and read by _raidTypeChange. The RAID
	 * type listener therefore uses whatever value the last pool selection left.
	 */
	private boolean _bRAIDGroupContainsAnySSD = false;

	/**
	 * Result of the last create call, reset to null at the start of onApplyTask.
	 * onApplyTaskFinished shows element 0 as success text after BIND_STR_RESULT_MSG2 and element 1
	 * as an error, each only when non-empty.
	 */
	private String[] _taskMsgs = null;

	private final int PREFERRED_DIALOG_WIDTH = 500;

	private final int PREFERRED_DIALOG_HEIGHT = 490;

	/**
	 * Each listener is a single instance held for the dialog's life. _addListeners attaches them
	 * to the panels, and onReceivedData calls it only after the model exists, since every handler
	 * reads _bindLUNModel.
	 */
	private RAIDTypeItemListener _raidTypeItemListener = new RAIDTypeItemListener();

	private PoolTypeActionListener _poolTypeActionListener = new PoolTypeActionListener();

	private PoolIDItemListener _poolIDItemListener = new PoolIDItemListener();

	private CapacityUnitItemListener _unitItemListener = new CapacityUnitItemListener();

	private ElementSizeItemListener _elementSizeItemListener = new ElementSizeItemListener();

	private NewButtonActionListener _newButtonActionListener = new NewButtonActionListener();
	
	private DedupCheckBoxActionListener _dedupCheckBoxActionListener = new DedupCheckBoxActionListener();
	
	private TluDefaultOwnerItemListener tluDefaultOwnerItemListener = new TluDefaultOwnerItemListener();

	/**
	 * The wait cursor is shown from onInit until onReceivedData finishes, and again while a bind
	 * is validated, run and refreshed.
	 */
	private Cursor _waitCursor = new Cursor(Cursor.WAIT_CURSOR);

	private Cursor _defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	private JNfxVersionManager _versionManager = JNfxVersionManager
			.getInstance();

	/**
	 * Subsystem wrapper made in onInit. onApplyTask reads its object for the version checks that
	 * choose which createStoragePoolLUN call is made.
	 */
	JEV_SPSubsystem wSubsystem = null;

	private JNaviAutoTiering_Feature _wAutoTieringFeature;

	/**
	 * Filled in onRequestData only when the subsystem supports capability 14 and the feature
	 * lookup returns an object. It is passed to the Advanced panel on load and again after each
	 * bind.
	 */
	private boolean _isAutoTieringSupported = false;
	
	private int selectedPoolLeadingOwner = 3; //default: no owner (3). Others: SPA (0x1) and SPB(0x2)

	/**
	 * Keeps _initialPoolType at 1 and no initial pool object, so the dialog opens on the thin pool
	 * path with nothing preselected.
	 */
	public BindLunDialog() {
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.
				getCoreLogger(this.getClass().getName());
	}

	/**
	 * @param poolType
	 *            the initial pool type of the dialog
	 */
	public BindLunDialog(int poolType) {
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.
				getCoreLogger(this.getClass().getName());
		this._initialPoolType = poolType;
	}

	/**
	 * @param poolObject
	 *            the RAID group or thin pool the dialog starts with
	 * @throws Exception
	 */
	public BindLunDialog(INaviObject poolObject) throws Exception {
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.
				getCoreLogger(this.getClass().getName());

		// A pool object of neither class keeps pool type 1 but is still stored, so
		// _setInitialStoragePoolData then treats it as a thin pool.
		if (null != poolObject) {
			if (poolObject.classIsA("EV_RAIDGroup")) {
				this._initialPoolType = 0;
			} else if (poolObject
					.classIsA("NaviProvision_ThinPool")) {
				this._initialPoolType = 1;
			}
			this._initialStoragePoolObject = poolObject;
		} else {
			// A null pool throws at once, so no dialog is built without its starting pool.
			_logger.error("Storage Pool object was null");
			throw new NullPointerException("The storage pool object was null "
					+ "when creating the BindLunDialog class");
		}
	}

	private void jbInit() throws Exception {
		onInit();
	}

	/**
	 * The inherited method to initialize the BindLunDialog window
	 * 
	 * 
	 */
	public void onInit() {
		// The resource manager must exist before the null check below, because even the failure
		// message is read from it.
		_rscMgr = new JNfxResourceManager("BindLun");
		_topMgr = TopLevelObjectManager.getInstance();
		_observerManager = new ObserverManager();

		// Every later step uses _naviObjects[0] as the subsystem, so without it the dialog closes
		// at once.
		if (_naviObjects[0] == null) {
			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("BIND_STR_INTERNAL_ERROR"),
					_rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
			_logger.error("The _naviObjects[0] was null");
			destroyWindow();
			return;
		}
		wSubsystem = JEV_SPSubsystemFactory.Create(_naviObjects[0]);
		
		try {
			// If either panel fails, both are left null, so the single check below handles every
			// construction failure the same way.
			_bindLUNGeneralPanel = new BindLUNGeneralPanel();
			_bindLUNAdvancedPanel = new BindLUNAdvancedPanel(
					_initialPoolType, _naviObjects[0],_initialStoragePoolObject);
		} catch (Exception exc) {
			_logger.exception(exc);
			_bindLUNGeneralPanel = null;
			_bindLUNAdvancedPanel = null;
		}

		if (_bindLUNGeneralPanel == null || _bindLUNAdvancedPanel == null) {
			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("BIND_STR_INTERNAL_ERROR"),
					_rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
			_logger
					.error("One or both of the Bind LUN dialog's panels failed to initialize.");
			destroyWindow();
			return;
		}

		setButtonLocation("South");
		showButtons(14);
		// General is tab 0 and Advanced is tab 1; onHelp maps tab indexes to panels on this order.
		addTabAt(_bindLUNGeneralPanel, _rscMgr
				.getString("BIND_STR_GENERAL_TAB"),
				0);
		addTabAt(_bindLUNAdvancedPanel, _rscMgr
				.getString("BIND_STR_ADVANCED_TAB"),
				1);

		setTopTab(0);

		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				PREFERRED_DIALOG_HEIGHT));

		// The cursor stays busy and the controls stay disabled until onReceivedData, since no
		// model exists yet for the panels to read from.
		getContainer().setCursor(_waitCursor);
		setModifiedFlag(false);
		_enableControls(false);
	}

	/**
	 * The method that is called to initialize and validate the inputted LUN
	 * data before binding the LUN
	 * 
	 */
	public boolean onApplyPreTask() {
		// The flag is raised before any check, so change events that arrive during validation do
		// not repopulate the panels; every abort path below clears it again.
		_isBindingInProgress = true;
		boolean bAbort = false;
		JNaviProvision_ThinPool thinPool = null;

		// All inputs are read once up front; capacity and LUN count take the RAID type as an
		// argument.
		int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
		int raidType = _bindLUNGeneralPanel.getSelectedRAIDType();
		String capacity = _bindLUNGeneralPanel.getSelectedCapacity(raidType);
		int capacityUnit = _bindLUNGeneralPanel.getSelectedCapacityUnit();
		int ownerID = _bindLUNAdvancedPanel.getSelectedDefaultOwner();
		int numOfLUNs = _bindLUNGeneralPanel.getSelectedNumOfLUNs(raidType);
		boolean lunNamesValid = _bindLUNGeneralPanel.areLUNNamesValid();
		boolean bMaxCapacitySelected = _bindLUNGeneralPanel.isMaxCapacitySelected();

		// Invalid names stop validation before any pool rule runs.
		if (!lunNamesValid) {
			bAbort = true; // error in the LUN names(s)
		} else {
			if (poolType == 0) {

				// Remembering the current RAID type and group ID lets the next repopulate reselect
				// what the user just bound into.
				_initialStoragePoolRAIDType = _bindLUNGeneralPanel
						.getSelectedRAIDTypeAsString();
				_initialStoragePoolID = _bindLUNGeneralPanel
						.getSelectedRAIDGroupIDAsString();
				_initialPoolType = poolType;

				// get info from general panel
				int spID = _bindLUNGeneralPanel.getSelectedRAIDGroupID();
			
				// get info from advanced panel
				int elementSize = _bindLUNAdvancedPanel.getSelectedElementSize();
				
				boolean readCacheToBeEnabled = _bindLUNAdvancedPanel
						.getSelectedReadCacheValue();
				boolean writeCacheToBeEnabled = _bindLUNAdvancedPanel
						.getSelectedWriteCacheValue();
				// cacheCheckEnabled is set only when EFD cache is requested but none is configured
				// on the subsystem.
				boolean cacheCheckEnabled = false;
				boolean efdCacheToBeEnabled = _bindLUNAdvancedPanel
						.getSelectedEFDCacheValue();
				boolean efdAttached = new EFDProvisioningModel(_naviObjects[0])
						.isEFDCacheConfigured();
				if (efdCacheToBeEnabled && !efdAttached) {
					cacheCheckEnabled = true;
				}

				// A non-null message makes the user confirm. A reply of 64 aborts, and any other
				// reply continues to the full rule check.
				String rdMsg = BindLUNRules.checkForRestrictedDrives(
						_bindLUNModel.getSubsystemObject(), _bindLUNModel
								.getRaidGroupFeature(), spID, raidType);
				if (rdMsg != null) {
					int choice = JNfxMessageBox.showConfirmationMessage(rdMsg,
							_rscMgr
									.getString("BIND_STR_DIALOG_SHORT_TITLE"));

					switch (choice) {
					case 64: {
						bAbort = true;
						break;
					}
					default:
					{
						bAbort = false;
						break;
					}
					}

				}

				// The full rule set runs only when the user did not abort above. It returns true
				// when the LUNs may be created, hence the negation.
				if (bAbort == false) {

					bAbort = !BindLUNRules.runRAIDGroupLUNRules(_bindLUNModel
							.getSubsystemObject(), _bindLUNModel
							.getRaidGroupFeature(), spID, numOfLUNs, capacity,
							capacityUnit, raidType, elementSize, ownerID,
							readCacheToBeEnabled, writeCacheToBeEnabled,
							cacheCheckEnabled,bMaxCapacitySelected);
				}

			} else if (poolType == 1) {

				_initialStoragePoolRAIDType = _bindLUNGeneralPanel
						.getSelectedRAIDTypeAsString();
				_initialStoragePoolID = _bindLUNGeneralPanel
						.getSelectedThinPoolName();
				_initialPoolType = poolType;

				boolean createTLUN = _bindLUNGeneralPanel.createThinLUN();
				String poolName = _bindLUNGeneralPanel
						.getSelectedThinPoolName();
				// The thin pool is looked up by the displayed name, and the rules receive whatever
				// the model returns for that name.
				thinPool = _bindLUNModel.getThinPoolByName(poolName);

				bAbort = !BindLUNRules.runPoolLUNRules(
						_bindLUNModel.getSubsystemObject(), _bindLUNModel
								.getPoolProvisioningFeature(), thinPool,
						raidType, ownerID, numOfLUNs, capacity, capacityUnit,
						createTLUN,bMaxCapacitySelected);
			}
		}

		// On abort the dialog returns to an editable state: progress bar hidden, busy flag
		// cleared, normal cursor, modified flag set and button 2 re-enabled, so the user can
		// correct the input and apply again.
		if (bAbort == true) {
			/**
			 * Re-enable the dialog buttons and controls and hide the progress
			 * bar
			 * 
			 */
			_bindLUNGeneralPanel.setProgressBarVisible(false);
			this._isBindingInProgress = false;
			getContainer().setCursor(_defaultCursor);
			this.setModifiedFlag(true);
			this.setEnabled(2, true);
			this._enableControls(true);

			/**
			 * When the check fails with dedup selected, restore the owner
			 * state for the pool's leading owner.
			 */
			
			if (_bindLUNGeneralPanel.isDedupVisible()
					&& _bindLUNGeneralPanel.isDedupSelected()
					&& poolType == 1) {
				_bindLUNAdvancedPanel.setOwnerStatusForTLU(this.selectedPoolLeadingOwner, true);
			}

		} else {

			// On success the controls are locked and the progress bar is shown before onApplyTask
			// starts creating LUNs.
			_bindLUNGeneralPanel.setProgressBarVisible(true);
			this.getContainer().setCursor(_waitCursor);
			this.setModifiedFlag(false);
			this.setEnabled(2, false);
			this._enableControls(false);
		}
		// True lets the apply go on to onApplyTask; false stops it here.
		return !bAbort;
	}

	/**
	 * The method that is called to bind the LUN
	 */
	public void onApplyTask() {
		// Clearing the previous results means no stale messages are shown when neither pool type
		// branch below assigns new ones.
		_taskMsgs = null;

		int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
		int raidType = _bindLUNGeneralPanel.getSelectedRAIDType();
		int numOfLUNs = _bindLUNGeneralPanel.getSelectedNumOfLUNs(raidType);
		int lunID = _bindLUNGeneralPanel.getSelectedLUNID();
		int capacityUnit = _bindLUNGeneralPanel.getSelectedCapacityUnit();
		int elementSize = _bindLUNAdvancedPanel.getSelectedElementSize();
		boolean bCreateFillerLun = _bindLUNGeneralPanel.isMaxCapacitySelected();
		String capacity = _bindLUNGeneralPanel.getSelectedCapacity(raidType);
		boolean createTLUN = _bindLUNGeneralPanel.createThinLUN(); 

		// The value stays -1 whenever max capacity is selected on the RAID group path, and also on
		// the pool path when no size lookup succeeds. bCreateFillerLun is passed along with it.
		long bindCap = -1L;
	
			
		if (!bCreateFillerLun) {
			// Unit 0 is computed from the RAID group itself: the entered number times the element
			// size times the number of user disks. For example, 10 with element size 128 on a
			// group with 4 user disks gives 10 × 128 × 4 = 5120.
			if (capacityUnit == 0) {
				int raidGrpID = _bindLUNGeneralPanel.getSelectedRAIDGroupID();
				INaviObject raidObj = null;
				
				
					raidObj = BindUtility.GetRaidGroupByID(_bindLUNModel
							.getRaidGroupFeature().getNaviObject(), raidGrpID);
					bindCap = Long.parseLong(capacity)
							* elementSize
							* BindUtility.GetNumberUserDisks(raidObj, raidType);
			
			} 
			else 
			{
				// Any other unit is converted from the selected unit to unit 3 through
				// JNfxConversions.convertUnits.
				bindCap = JNfxConversions.convertUnits(Long.parseLong(capacity),
						capacityUnit, 3);
			}
		}

		// The same Advanced panel owner choice is used for both RAID group and pool LUNs.
		int tlu_OwnerID = _bindLUNAdvancedPanel.getSelectedDefaultOwner();
		
		boolean rebootAutoAssign = _bindLUNAdvancedPanel
				.getSelectedAutoAssignValue();
		long stripeAlignmentOffset = _bindLUNAdvancedPanel
				.getSelectedOffsetValue();

		// read in the LUN IDs
		Vector lunIDs = _bindLUNModel.getLUNIDs();

		if (poolType == 0) {
			int spID = _bindLUNGeneralPanel.getSelectedRAIDGroupID();
			boolean readCacheToBeEnabled = _bindLUNAdvancedPanel
					.getSelectedReadCacheValue();
			boolean writeCacheToBeEnabled = _bindLUNAdvancedPanel
					.getSelectedWriteCacheValue();
			int verifyPriority = _bindLUNAdvancedPanel
					.getSelectedVerifyPriority();
			int rebuildPriority = _bindLUNAdvancedPanel
					.getSelectedRebuildPriority();
			boolean initialTieringOverride = _bindLUNAdvancedPanel
					.getSelectedNoVerifyValue();

			// bind the FW LUNs
			ArrayList LUNNames = null;
			// RAID type 6 binds one LUN whose name is the BIND_STR_HOTSPARE_LUN_LABEL template
			// filled with the chosen LUN ID; other types use the names typed on the General panel.
			if (raidType == 6) {
				
				LUNNames = new ArrayList();
				
				String nameTemplate = _rscMgr
						.getString("BIND_STR_HOTSPARE_LUN_LABEL");

				MessageFormat m = new MessageFormat(nameTemplate);

				LUNNames.add(m.format(new Object[] { new Integer(lunID) }));
			} else {
				LUNNames = _bindLUNGeneralPanel.getLUNNames();
			}
			
			
			// efdCacheUnit stays 1 when the EFD cache feature is off or its check throws.
			// Otherwise it is 3 when the EFD cache box is ticked and 5 when it is not.
			int efdCacheUnit = 1;
			try {
				if (true == new EFDProvisioningModel(_naviObjects[0])
						.isEFDCacheFeatureEnabled()) {
					if (true == _bindLUNAdvancedPanel.getSelectedEFDCacheValue()) {
						efdCacheUnit = 3;
					} else {
						efdCacheUnit = 5;
					}
				}
			} catch (Exception e) {
				_logger.exception(e);
			}
			
			// Creation time is measured only for the engineering mode printout below.
			long timeStart =System.currentTimeMillis();
			_taskMsgs = _bindLUNModel.createTraditionalLUN(numOfLUNs, spID,
					raidType, lunID, bindCap, tlu_OwnerID, rebuildPriority, verifyPriority,
					readCacheToBeEnabled, writeCacheToBeEnabled,
					rebootAutoAssign, elementSize, stripeAlignmentOffset,
					initialTieringOverride, LUNNames, lunIDs,
					bCreateFillerLun, efdCacheUnit);

			// Time Taken
			double seconds=(System.currentTimeMillis()-timeStart)/1000.0;
			// The seconds check skips the printout when the wall clock moved backwards during
			// creation, which System.currentTimeMillis allows.
			if(_engMode && seconds >=0){
				System.out.println(numOfLUNs+" FLUs took "+seconds+" seconds to create");
			}
		} else {
			if (poolType == 1) {
				String poolName = _bindLUNGeneralPanel.getSelectedThinPoolName();
				
				long timeStart=System.currentTimeMillis();
				ArrayList tluNames = _bindLUNGeneralPanel.getLUNNames();
	
				
				// For a max capacity pool LUN, the size of a regular LUN comes from
				// getActualSupportedLUNSize for the pool and LUN count, and the size of a thin LUN
				// from MaxTLUsize. A missing pool, a missing feature or a failed read leaves -1.
				if(bCreateFillerLun == true)
				{
					if(createTLUN == false)
					{
						JNaviProvision_ThinPool thinPool= _bindLUNModel
						.getThinPoolByName(poolName);
						if(null != thinPool )
							bindCap = BindUtility.getActualSupportedLUNSize(thinPool, numOfLUNs);
					}
					else
					{
						JNaviProvision_ThinFeature ntf = _bindLUNModel.getThinFeature();
						if(null != ntf )
						{
							try
							{
								bindCap = ntf.MaxTLUsize();
							}
							catch(Exception ex)
							{
								_logger.log(FxCoreLevel.ERROR, "Caught exception while trying to get max Thin LUN size");
							}
						}
					}
				}
				
				// This branch fixes offset 0 and auto-assign false instead of the Advanced panel
				// values, and passes the advanced snapshot flag. Only subsystems that also pass
				// IsCimomAtLeastRockiesVersion get the user's dedup choice; the rest get false.
				if (_versionManager
						.IsCimomAtLeastDoradoVersion(wSubsystem.getNaviObject())) {
					int tier = _bindLUNAdvancedPanel
							.getSelectedTierPreference();
					int mode = _bindLUNAdvancedPanel
							.getSelectedAutoTieringMode();
					boolean autoAssignEnabled = false;
					long tluOffset = 0;

					boolean advancedSnapshotsEnabled = this._bindLUNAdvancedPanel.getSelectedAutoDeleteAdvancedSnapsValue();
					
					if (_versionManager
							.IsCimomAtLeastRockiesVersion(wSubsystem
									.getNaviObject())) {
						boolean dedupChecked = _bindLUNGeneralPanel.isDedupSelected();
						_taskMsgs = _bindLUNModel.createStoragePoolLUN(
								poolName, bindCap, tluOffset, autoAssignEnabled,
								tlu_OwnerID, raidType, numOfLUNs, tluNames,
								lunID, lunIDs, createTLUN, tier, mode, advancedSnapshotsEnabled, dedupChecked);
					} else {
						_taskMsgs = _bindLUNModel.createStoragePoolLUN(
								poolName, bindCap, tluOffset, autoAssignEnabled,
								tlu_OwnerID, raidType, numOfLUNs, tluNames,
								lunID, lunIDs, createTLUN, tier, mode, advancedSnapshotsEnabled, false);
					}
				} else if (_versionManager.doesCimomSupport(wSubsystem
						.getNaviObject(),
						14)) {
					// Subsystems with capability 14 that fail the Dorado check get tier and mode
					// with the panel's offset and auto-assign, but false for both snapshot and
					// dedup.
					int tier = _bindLUNAdvancedPanel
							.getSelectedTierPreference();
					int mode = _bindLUNAdvancedPanel
							.getSelectedAutoTieringMode();

					_taskMsgs = _bindLUNModel.createStoragePoolLUN(poolName,
							bindCap, stripeAlignmentOffset, rebootAutoAssign,
							tlu_OwnerID, raidType, numOfLUNs, tluNames, lunID,
							lunIDs, createTLUN, tier, mode, false, false);

				} else {
					// Without capability 14, tier and mode are sent as -1.
					_taskMsgs = _bindLUNModel.createStoragePoolLUN(poolName,
							bindCap, stripeAlignmentOffset, rebootAutoAssign,
							tlu_OwnerID, raidType, numOfLUNs, tluNames, lunID,
							lunIDs, createTLUN, -1, -1, false, false);
				}

				// Time Taken
				double seconds=(System.currentTimeMillis()-timeStart)/1000.0;
				if(_engMode && seconds >=0){
					System.out.println(numOfLUNs+" TLUs took "+seconds+" seconds to create");
				}
			}
		}

		// After creation the subsystem is polled with one empty result entry and one empty filter
		// entry, and then the LUN counts kept by the features are refreshed.
		try {
			String[] resultArray = new String[1];
			resultArray[0] = "";
			String[] filterArray = new String[1];
			filterArray[0] = "";
			_bindLUNModel.getSubsystemObject().Poll(true, true, resultArray,
					filterArray);

			// refresh the Thin data
			if ((_bindLUNModel.getProvisioningFeatureAvailability() & 4) == 4) {

				// Availability bit 4 gates the refresh of the thin feature's NumberOfThinLUs.
				JNaviProvision_ThinFeature thinFeature = _bindLUNModel
						.getThinFeature();

				if (null != thinFeature) {
					String[] props = { "NumberOfThinLUs" };
					thinFeature.refreshProperties(props);
				}
			}
			// refresh the Pool data
			if ((_bindLUNModel.getProvisioningFeatureAvailability() & 2) == 2) {

				// Availability bit 2 gates the refresh of the pool feature's numOfDLUs; both bits
				// can be set at once.
				String[] props = { "numOfDLUs" };
				_bindLUNModel.getPoolProvisioningFeature().refreshProperties(
						props);
			}

			// The progress bar is set one past the LUN count, for example 4 after creating 3 LUNs.
			// Any exception in this block is only logged, so onApplyTask returns normally.
			setLUNProgress(numOfLUNs + 1);
		} catch (Exception exc) {
			_logger.exception(exc);
		}
	}

	/**
	 * The method that is called after the binding of the LUN is done. It
	 * updates the status of the binding (perhaps by displaying them to the
	 * user).
	 */
	public boolean onApplyTaskFinished() {
		// The change event flag is cleared first and set again whenever a result array came back,
		// whatever text it holds.
		setChangeEventFlag(false);

		if (_taskMsgs != null && _taskMsgs.length > 0) {
			if (_taskMsgs[0].length() > 0) {
				JNfxMessageBox.showMessage(_rscMgr
						.getString("BIND_STR_RESULT_MSG2") +
						_taskMsgs[0],
						_rscMgr
								.getString("BIND_STR_DIALOG_SHORT_TITLE"));
				setChangeEventFlag(true);
			}

			if (_taskMsgs[1].length() > 0) {
				JNfxMessageBox.showErrorMessage(_taskMsgs[1], _rscMgr
						.getString("BIND_STR_DIALOG_SHORT_TITLE"));
			}
			setChangeEventFlag(true);
		}

		// Binding is finished, now refresh the data in the dialog
		getContainer().setCursor(this._waitCursor);

		// The worker reloads the model and then clears the busy flag, re-enables the controls and
		// button 2, restores the cursor and repopulates the pool type buttons. The dialog stays
		// locked until fresh data is in place.
		FxCoreSwingWorker currentWorker = new FxCoreSwingWorker(
				"BindLunDialog::onApplyTaskFinished") {
			public Object doInBackground() {
				_bindLUNModel.refreshData();
				return null;
			}

			public void done() {
				_isBindingInProgress = false;
				BindLunDialog.this._enableControls(true);
				BindLunDialog.this.setModifiedFlag(true);
				BindLunDialog.this.setEnabled(2, true);
				BindLunDialog.this.getContainer().setCursor(
						BindLunDialog.this._defaultCursor);
				_populate();
			}
		};
		currentWorker.execute();

		// Clean up progess bar
		_bindLUNGeneralPanel.setProgressBarVisible(false);
		_bindLUNGeneralPanel.setProgressBarValue(0);
				
		// Clean up autotiering flag
		_bindLUNAdvancedPanel.setAutoTieringSupported(_isAutoTieringSupported);

		// Clean up the general panel
		_bindLUNGeneralPanel.cleanUp();
		// Always returns true; errors are reported only through the message boxes above.
		return true;
	}

	/**
	 * The method that is called to retrieve data that will be used when
	 * displaying the dialog
	 * 
	 */
	public void onRequestData() {
		// These nine subsystem properties are refreshed first so that BindLUNRules and the model
		// see current values; the array size must match the number of names assigned.
		String params[] = new String[9];
		int spIdx = 0;
		params[spIdx++] = "Name";
		params[spIdx++] = "SupportedFeatures";
		params[spIdx++] = "MaxRaidGroupNumber";
		params[spIdx++] = "IsRaid3OnNTSupported";
		params[spIdx++] = "IsRAID6TypeSupported";
		params[spIdx++] = "MaxLuns";
		params[spIdx++] = "IsEnhancedBindSupported";
		params[spIdx++] = "IsX1LiteNonHA";
		params[spIdx++] = "IsNonHA";

		JEV_SPSubsystem subSystem = JEV_SPSubsystemFactory
				.Create(_naviObjects[0]);

		if (subSystem != null) {
			subSystem.refreshProperties(params);

			// The launch check follows the starting pool type. Any other value runs no check and
			// leaves _prelaunchErrorMsg null.
			if (_initialPoolType == 0) {
				// check if this subsystem can perform create LUNs
				_prelaunchErrorMsg = BindLUNRules.canBindLUN(subSystem);
			} else if (_initialPoolType == 1) {
				// check if this subsystem can perform create pool LUNs
				_prelaunchErrorMsg = BindLUNRules.canBindPoolLUN(subSystem
						.getThinFeature(), subSystem);
			}

			if (_prelaunchErrorMsg == null) {
				try {
					// The model is built from a fresh wrapper and handed to the General panel
					// before observers are registered, because _registerObservers reads the
					// features from the model.
					_bindLUNModel = new BindLUNModel(JEV_SPSubsystemFactory
							.Create(_naviObjects[0]), this);
					_bindLUNGeneralPanel.setModel(_bindLUNModel);

					_registerObservers();
					// Auto-tiering support is looked up only on subsystems with capability 14;
					// otherwise the flag stays false.
					if (_versionManager.doesCimomSupport(subSystem
							.getNaviObject(),
							14)) {
						_wAutoTieringFeature = AutoTieringHelper
								.workerGetAutoTieringFeature();
						if (_wAutoTieringFeature != null) {
							_isAutoTieringSupported = _wAutoTieringFeature.isAutoTieringSupported();
						}
					}
				} catch (Exception exc) {
					// Any failure drops the model, so onReceivedData shows the internal error and
					// closes.
					_logger.exception(exc);
					_bindLUNModel = null;
				}
			}
		} else {
			_logger
					.error("The Subsystem object was null and the BindLunDialog could not be created.");
		}
	}

	/**
	 * Sets the data for the BindLunDialog window that is based on the subsystem
	 * that was launched
	 * 
	 */
	public void onReceivedData() {
		// The launch check failure is handled before the model check because the model is never
		// built when this message exists.
		if (_prelaunchErrorMsg != null && _prelaunchErrorMsg.length() > 0) {
			getContainer().setCursor(_defaultCursor);
			JNfxMessageBox.showErrorMessage(_prelaunchErrorMsg, _rscMgr
					.getString("BIND_STR_DIALOG_SHORT_TITLE"));
			_logger.error("The subsystem failed initial create LUN checks");
			_deregisterObservers();
			destroyWindow();
			return;
		}

		if (_bindLUNModel == null) {
			getContainer().setCursor(_defaultCursor);
			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("BIND_STR_INTERNAL_ERROR"),
					_rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
			_logger.error("Could not construct Bind LUN Model object");
			_deregisterObservers();
			destroyWindow();
			return;
		}

		// From here the model is known to exist. _setInitialStoragePoolData runs before _populate
		// so the preselection fields are filled when the pool and RAID type combos are set up.
		_setTitle();
		
		// pass the subsystem object to both panels
		_bindLUNAdvancedPanel.setSubsystemObject(this.getSubsystemObject());
		_bindLUNGeneralPanel.setSubsystemObject(this.getSubsystemObject());
		
		// Enable Auto-Tiring Options
		_bindLUNAdvancedPanel.setAutoTieringSupported(_isAutoTieringSupported);

		// enable or disable user options for advanced section of dialog
		_bindLUNAdvancedPanel.setAdvancedSnapsSupported();
		
		_addListeners();
		_enableControls(true);
		_setInitialStoragePoolData();
		_populate();

		_registerHelp();
		// Engineering mode extras are applied after population because _setEngMode reads the
		// selected pool type, RAID type and RAID group.
		if (_engMode) {
			_setEngMode();
		}
		
		// The cursor returns to normal only here, ending the wait that began in onInit.
		getContainer().setCursor(_defaultCursor);
	}

	/**
	 * The method to clean up after the user selects the Close button from the
	 * dialog
	 */
	@Override
	public boolean onClose() {
		// Observers are removed before the panels and model are dropped, so later change callbacks
		// are no longer routed to this dialog.
		_deregisterObservers();

		_bindLUNGeneralPanel = null;
		_bindLUNAdvancedPanel = null;
		_bindLUNModel = null;

		return super.onClose();
	}

	/**
	 * The method to clean up after the user selects the Cancel button from the
	 * dialog
	 */
	@Override
	public void onCancel() {
		// Same cleanup as onClose before handing on to the base cancel.
		_deregisterObservers();

		_bindLUNGeneralPanel = null;
		_bindLUNAdvancedPanel = null;
		_bindLUNModel = null;

		super.onCancel();
	}

	/**
	 * The method to handle the actions done when the user selects the Help
	 * button from the dialog
	 */
	public void onHelp() {
		// Tab 0 maps to the General panel and tab 1 to the Advanced panel; any other index is
		// logged and leaves no panel selected.
		int activeTab = getTopTab(0);
		JNfxPanel activePanel = null;

		switch (activeTab) {
		case 0:
			activePanel = _bindLUNGeneralPanel;
			break;

		case 1:
			activePanel = _bindLUNAdvancedPanel;
			break;

		default:
			_logger.log(FxCoreLevel.ERROR, "Unknown tab for the Create LUN "
					+ "dialog");
			break;
		}

		JNfxHelp helpManager = JNfxHelp.getInstance();
		try {
			if (null != helpManager)
				helpManager.showHelpForComponent(activePanel);
			else {
				_logger.log(FxCoreLevel.ERROR,
						"JNfxHelp.getInstance() returned null");
			}
		} catch (Exception exc) {
			_logger.exception(exc);
		}

	}

	/**
	 * If the subsystem is launched under engineering mode, will make additional
	 * options available to the user
	 */
	public void onEngineeringMode() {
		// Help is registered again first because the Advanced panel's topic depends on _engMode.
		_registerHelp();
		_setEngMode();
	}

	/**
	 * This method is invoked when the user tries to close the Dialog
	 * 
	 */
	public boolean attemptToClose() {
		boolean close_window = false;
		// Closing is refused with a message while a bind is in progress. Otherwise observers are
		// removed before the window is destroyed, and true is returned.
		if (!_isBindingInProgress) {
			_deregisterObservers();
			destroyWindow();
			close_window = true;
		} else {
			JNfxMessageBox.showErrorMessage(_rscMgr
					.getString("BIND_STR_LUN_BINDING_ERROR_MSG"),
					_rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
		}
		return close_window;
	}

	/**
	 * This method returns the subsystem object associated with this dialog
	 * 
	 */
	public INaviObject getSubsystemObject() {
		// Returns null when the model or its subsystem wrapper is missing, for example before
		// onRequestData has built the model.
		INaviObject subsystemObject = null;
		if (_bindLUNModel != null) {
			JEV_Subsystem model = _bindLUNModel.getSubsystemObject();
			if (model != null) {
				subsystemObject = model.getNaviObject();
			}
		}
		return subsystemObject;
	}

	/**
	 * This method sets the LUN progress in a progress bar
	 * 
	 * @param value
	 *            : The created LUN number that is displayed
	 */
	protected void setLUNProgress(int value) {
		_bindLUNGeneralPanel.setProgressBarValue(value);
	}

	/**
	 * This method sets the max LUN progress in a progress bar
	 * 
	 * @param maxValue
	 *            : The max LUNs to create be be displayed
	 */
	protected void setMaxLUNProgress(int maxValue) {
		_bindLUNGeneralPanel.setProgressBarMaxValue(maxValue);
	}

	/**
	 * This method popules the LUN general panel
	 * 
	 * 
	 */
	private void _populate() {
		// Passes the model's provisioning availability mask and _initialPoolType to the General
		// panel, so the pool type radio buttons are rebuilt for the current choice.
		int enginfo = _bindLUNModel.getProvisioningFeatureAvailability();
		_bindLUNGeneralPanel.initPoolTypeRadioButtons(enginfo,
				_initialPoolType);
	}

	/**
	 * Sets the subsystem name on the BindLunDialog
	 * 
	 */
	private void _setTitle() {
		String resourceTxt = null;
		String subsystemName = null;
		String title = null;

		// A failed or empty name falls back to the short title; otherwise BIND_STR_DIALOG_TITLE is
		// formatted with the name as argument 0.
		try {
			subsystemName = _bindLUNModel.getSubsystemObject().Name();
		} catch (Exception exc) {
			subsystemName = null;
			_logger.exception(exc);
		}

		if ((subsystemName == null) || (subsystemName.length() == 0))
			title = _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE");
		else {
			resourceTxt = _rscMgr
					.getString("BIND_STR_DIALOG_TITLE");
			MessageFormat m = new MessageFormat(resourceTxt);
			title = m.format(new Object[] { subsystemName });
		}

		setTitle(title);
	}

	/**
	 * Sets up engineering mode by adding the RAID Group Units field to the
	 * general panel
	 * 
	 * 
	 */
	private void _setEngMode() {
		int poolType = _bindLUNGeneralPanel.getSelectedPoolType();

		// Only the RAID group path has an engineering mode units list. On the pool path nothing
		// changes, including the Advanced panel's engineering flag.
		if (poolType == 0) {
			boolean includeATASPSizes = _bindLUNModel
					.isEnhanceBindSupported();
			int raidType = _bindLUNGeneralPanel.getSelectedRAIDType();
			int selectedRAIDGroupID = _bindLUNGeneralPanel
					.getSelectedRAIDGroupID();

			Vector unitsCapacity = _bindLUNModel.getLUNSizeUnitsForRAIDGroup(
					selectedRAIDGroupID, raidType, _engMode,
					includeATASPSizes);
			_bindLUNGeneralPanel.initUnitsCapacityCombo(unitsCapacity);
			_bindLUNAdvancedPanel.setEngMode(_engMode);
		}
	}

	/**
	 * Enable or disables the controls for LUN data entry based on the boolean
	 * value sent in
	 * 
	 * @param enableState
	 *            : The state that the controls will be enabled or disabled,
	 *            true for enabled and false for disabled
	 */
	private void _enableControls(boolean enableState) {
		_bindLUNGeneralPanel.enableControls(enableState);
		_bindLUNAdvancedPanel.enableControls(enableState);
	}

	/**
	 * Removes all the original information found in the dialog from each of the
	 * panels (the capacity section from the general panel and
	 * the advanced panel) and removes the ability to edit the LUN data
	 * 
	 * 
	 */
	private void _removeDataAndDisable() {
		// Passing null vectors and a null array clears each combo and the capacity section. The
		// modified flag is then cleared so the dialog reports no pending changes.
		Vector capacity = null;
		String[] array = null;

		_bindLUNGeneralPanel.initLUNIDCombo(capacity);
		_bindLUNGeneralPanel.initLUNsToBindCombo(capacity);
		_bindLUNGeneralPanel.initUnitsCapacityCombo(capacity);
		_bindLUNGeneralPanel.initUserCapacityCombo(capacity, false);
		_bindLUNGeneralPanel.initCapacitySection(array);

		_bindLUNAdvancedPanel.initElementSizeCombo(capacity);
		_bindLUNAdvancedPanel.initRebuildCombo(false);
		_bindLUNAdvancedPanel.initVerifyCombo(false);
		_bindLUNAdvancedPanel.initReadCacheCheckBox(false, false);
		_bindLUNAdvancedPanel.initWriteCacheCheckBox(false, false);
		
		_bindLUNAdvancedPanel.initAutoAssignCheckBox(false, false);
		_bindLUNAdvancedPanel.initInitialVerifyCheckBox(false, false);

		_bindLUNAdvancedPanel.enableControls(false);
		this.setModifiedFlag(false);
	}

	/**
	 * Registers the Bind LUN Dialog with all the necessary observers to detect
	 * change events that are needed for the Bind LUN Dialog
	 * 
	 * 
	 */
	private void _registerObservers() {
		// The top level listener routes EV_Subsystem removals to notifyObjectRemoved, which closes
		// the dialog when its own subsystem goes away.
		if (_topMgr != null) {
			_topMgr
					.addTopLevelObjectListener(
							"EV_Subsystem", this);
		} else {
			_logger.error("TopLevelObjectManager object is null");
		}

		INaviObject raidGroupFeature = null;
		INaviObject thinPoolFeature = null;

		if (_bindLUNModel.getRaidGroupFeature() != null) {
			raidGroupFeature = _bindLUNModel.getRaidGroupFeature()
					.getNaviObject();
		}
		if (_bindLUNModel.getPoolProvisioningFeature() != null) {
			thinPoolFeature = _bindLUNModel.getPoolProvisioningFeature()
					.getNaviObject();
		}
		
		// Two requests, with types 2 and 3, are added for each available feature and sent as one
		// batch; update handles exactly those two types. A feature missing from the model gets no
		// requests.
		BatchObserverRequest observerRequest = new BatchObserverRequest();
		if (raidGroupFeature != null)
		{
			ObserverRequest rgfRequest = new ObserverRequest(raidGroupFeature
					.getInstanceName(), "EV_RAIDGroup", this,
					2, _observerManager);
			observerRequest.addRequest(rgfRequest);
			rgfRequest = new ObserverRequest(raidGroupFeature
					.getInstanceName(), "EV_RAIDGroup", this,
					3, _observerManager);								
			observerRequest.addRequest(rgfRequest);
		}
		
		if (thinPoolFeature != null)
		{
			ObserverRequest fluRequest = new ObserverRequest(thinPoolFeature
					.getInstanceName(), "NaviProvision_ThinPool",
					this, 2,
					_observerManager);
			
			observerRequest.addRequest(fluRequest);
			
			fluRequest = new ObserverRequest(thinPoolFeature
					.getInstanceName(), "NaviProvision_ThinPool",
					this, 3,
					_observerManager);
			
			observerRequest.addRequest(fluRequest);
		}

		observerRequest.sendInBackground();
	}

	/**
	 * Removes all the observers that were registered with when the
	 * LUN dialog was first launched
	 * 
	 * 
	 */
	private void _deregisterObservers() {
		if (_topMgr != null) {
			_topMgr
					.removeTopLevelObjectListener(
							"EV_Subsystem", this);
		}

		// Observers may be registered even when building the model later fails, so they are
		// removed whenever the observer manager exists.
		if (_observerManager != null) {
			_observerManager.deregisterAllObservers();
		}
	}

	/**
	 * Adds the necessary components to be registered for the help for the
	 * software
	 * 
	 * 
	 */
	private void _registerHelp() {
		JNfxHelp helpManager = null;
		String helpTopic = null;

		helpManager = JNfxHelp.getInstance();

		// The General panel topic never changes, while the Advanced panel gets the engineering
		// mode topic when _engMode is set. A missing topic string skips registration for that
		// panel.
		helpTopic = _rscMgr
				.getString("BIND_LUN_GENERAL_HELP_TOPIC");
		if (null != helpTopic)
			helpManager.registerComponent(_bindLUNGeneralPanel, helpTopic);

		if (_engMode) {
			helpTopic = _rscMgr
					.getString("BIND_LUN_ADVANCED_HELP_TOPIC_ENGMODE");
			if (null != helpTopic)
				helpManager.registerComponent(_bindLUNAdvancedPanel, helpTopic);
		} else {
			helpTopic = _rscMgr
					.getString("BIND_LUN_ADVANCED_HELP_TOPIC");
			if (null != helpTopic)
				helpManager.registerComponent(_bindLUNAdvancedPanel, helpTopic);
		}
	}

	/**
	 * Adds the listeners for the components that will be changed by the user
	 * while using the software
	 * 
	 * 
	 */
	private void _addListeners() {
		// The TLU default owner listener on the Advanced panel depends on
		// selectedPoolLeadingOwner, which the pool ID listener on the General panel sets.
		_bindLUNGeneralPanel.addRAIDTypeItemListener(_raidTypeItemListener);
		_bindLUNGeneralPanel.addPoolTypeActionListener(_poolTypeActionListener);
		_bindLUNGeneralPanel.addPoolIDItemListener(_poolIDItemListener);
		_bindLUNGeneralPanel.addUnitItemListener(_unitItemListener);
		_bindLUNGeneralPanel.addNewButtonActionListener(_newButtonActionListener);

		_bindLUNGeneralPanel.addDedupCheckBoxActionListener(_dedupCheckBoxActionListener);
		_bindLUNAdvancedPanel
				.addElementSizeItemListener(_elementSizeItemListener);
		// Listener for the TLU default owner
		_bindLUNAdvancedPanel.addTluDefaultOwnerItemListener(tluDefaultOwnerItemListener);
	}

	/**
	 * Takes the users selected RAID Type and updates the advanced panel based
	 * on the RAID Type chosen
	 * 
	 * @param raidType
	 *            : User selected RAID Type
	 * @param includeATASPSizes
	 *            : True if ATA types wish to be included
	 */
	private void _raidTypeChange(int raidType, boolean includeATASPSizes) {
		// Each RAID type sets the rebuild and verify combos, the cache, EFD cache, caching,
		// auto-assign and initial verify check boxes, and the alignment offset field. Rebuild and
		// verify get true only for type 3 and the default, and the offset field's second argument
		// is true only for type 4 and the default.
		switch (raidType) {
		case 2:
			_bindLUNAdvancedPanel.initRebuildCombo(false);
			_bindLUNAdvancedPanel.initVerifyCombo(false);

			// The SSD flag changes only the EFD cache and caching boxes, which get false as their
			// first argument when the group has flash drives. The same rule repeats in cases 3, 4
			// and the default.
			if (_bRAIDGroupContainsAnySSD) {
				_bindLUNAdvancedPanel.initReadCacheCheckBox(true, true);
				_bindLUNAdvancedPanel.initWriteCacheCheckBox(true, true);

				_bindLUNAdvancedPanel.initEFDCacheCheckBox(false, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(false, true);
			} else {
				_bindLUNAdvancedPanel.initReadCacheCheckBox(true, true);
				_bindLUNAdvancedPanel.initWriteCacheCheckBox(true, true);

				_bindLUNAdvancedPanel.initEFDCacheCheckBox(true, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(true, true);
			}

			_bindLUNAdvancedPanel.initAutoAssignCheckBox(false, true);
			_bindLUNAdvancedPanel.initInitialVerifyCheckBox(false, true);
			_bindLUNAdvancedPanel.initAlignmentOffsetField(new String(), false,
					includeATASPSizes);

			_bindLUNAdvancedPanel.enableDefaultOwner(true);
			break;

		// Case 3 never calls enableDefaultOwner, so the owner control keeps the state that the
		// previous RAID type left.
		case 3:
			_bindLUNAdvancedPanel.initRebuildCombo(true);
			_bindLUNAdvancedPanel.initVerifyCombo(true);

			_bindLUNAdvancedPanel.initReadCacheCheckBox(true, true);
			_bindLUNAdvancedPanel.initWriteCacheCheckBox(true, true);

			if (_bRAIDGroupContainsAnySSD) {
				_bindLUNAdvancedPanel.initEFDCacheCheckBox(false, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(false, true);
			} else {
				_bindLUNAdvancedPanel.initEFDCacheCheckBox(true, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(true, true);
			}

			_bindLUNAdvancedPanel.initAutoAssignCheckBox(false, true);
			_bindLUNAdvancedPanel.initInitialVerifyCheckBox(false, true);
			_bindLUNAdvancedPanel.initAlignmentOffsetField(new String(), false,
					includeATASPSizes);
			break;

		case 4:
			_bindLUNAdvancedPanel.initRebuildCombo(false);
			_bindLUNAdvancedPanel.initVerifyCombo(false);

			_bindLUNAdvancedPanel.initReadCacheCheckBox(true, true);
			_bindLUNAdvancedPanel.initWriteCacheCheckBox(true, true);

			if (_bRAIDGroupContainsAnySSD) {
				_bindLUNAdvancedPanel.initEFDCacheCheckBox(false, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(false, true);
			} else {
				_bindLUNAdvancedPanel.initEFDCacheCheckBox(true, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(true, true);
			}

			_bindLUNAdvancedPanel.initAutoAssignCheckBox(false, true);
			_bindLUNAdvancedPanel.initInitialVerifyCheckBox(false, true);
			_bindLUNAdvancedPanel.initAlignmentOffsetField(new String(), true,
					includeATASPSizes);
			break;

		// Type 6 passes false to every check box and disables the default owner, matching
		// onApplyTask, which binds it with a single generated name.
		case 6:
			_bindLUNAdvancedPanel.initRebuildCombo(false);
			_bindLUNAdvancedPanel.initVerifyCombo(false);
			_bindLUNAdvancedPanel.initAlignmentOffsetField(new String(), false,
					includeATASPSizes);
			_bindLUNAdvancedPanel.initReadCacheCheckBox(false, false);
			_bindLUNAdvancedPanel.initWriteCacheCheckBox(false, false);

			_bindLUNAdvancedPanel.initEFDCacheCheckBox(false, false);
			_bindLUNAdvancedPanel.initEnableCachingCheckBox(false, false);
			_bindLUNAdvancedPanel.initAutoAssignCheckBox(false, false);
			_bindLUNAdvancedPanel.initInitialVerifyCheckBox(false, false);

			_bindLUNAdvancedPanel.enableDefaultOwner(false);
			break;

		default:
			_bindLUNAdvancedPanel.initRebuildCombo(true);
			_bindLUNAdvancedPanel.initVerifyCombo(true);

			_bindLUNAdvancedPanel.initReadCacheCheckBox(true, true);
			_bindLUNAdvancedPanel.initWriteCacheCheckBox(true, true);

			if (_bRAIDGroupContainsAnySSD) {
				_bindLUNAdvancedPanel.initEFDCacheCheckBox(false, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(false, true);
			} else {
				_bindLUNAdvancedPanel.initEFDCacheCheckBox(true, true);
				_bindLUNAdvancedPanel.initEnableCachingCheckBox(true, true);
			}

			_bindLUNAdvancedPanel.initAutoAssignCheckBox(false, true);
			_bindLUNAdvancedPanel.initInitialVerifyCheckBox(false, true);
			_bindLUNAdvancedPanel.initAlignmentOffsetField(new String(), true,
					includeATASPSizes);

			_bindLUNAdvancedPanel.enableDefaultOwner(true);
			break;
		}
	}

	/**
	 * Sets the intial storage pool RAID Type and the storage pool ID based on
	 * the Navi object that was passed into the BindLunDialog
	 * 
	 * 
	 */
	private void _setInitialStoragePoolData() {
		if (null != _initialStoragePoolObject) {

			// For a RAID group, the model turns the raw RAID type and disk count into display
			// text, and the ID is written in decimal, so group 12 gives "12". A failed read is
			// logged and leaves both fields as they were.
			if (_initialPoolType == 0) {
				try {
					JEV_RAIDGroup raidGroup = JEV_RAIDGroupFactory
							.Create(_initialStoragePoolObject);
					long rgRAIDType = raidGroup.RAIDType();
					int rgDisks = (int) raidGroup.NumberOfDisks();
					_initialStoragePoolRAIDType = _bindLUNModel
							.getIntialRAIDType(rgRAIDType, rgDisks, 0);
					_initialStoragePoolID = Long.toString(raidGroup
							.RAIDGroupID());
				} catch (Exception exc) {
					_logger.exception(exc);
				}
			} else if (_initialPoolType == 1) {
				// For a thin pool, the enum RAID type is converted to text and the pool's niceName
				// becomes the ID.
				try {
					JNaviProvision_ThinPool thinPool = JNaviProvision_ThinPoolFactory
							.Create(_initialStoragePoolObject);
					long rgRAIDType = thinPool.raidType();
					_initialStoragePoolRAIDType = JNfxConversions
							.getEnumRAIDTypeAsString(rgRAIDType);
					_initialStoragePoolID = thinPool.niceName();
				} catch (Exception exc) {
					_logger.exception(exc);
				}
			}
		}

	}

	/**
	 * Observer method for an added event. No action is necessary if notified.
	 * 
	 * @param object
	 *            The object being notified
	 * @param name
	 *            The name of the result class
	 */
	public void notifyObjectAdded(final INaviObject object, String name,
			IFxDomainScope scope) {
	}

	/**
	 * The action taken when an object is removed.
	 * 
	 * @param object
	 *            The object being notified
	 * @param name
	 *            The name of the result class
	 */
	public void notifyObjectRemoved(final INaviObject object, String name,
			IFxDomainScope scope) {
		// Only the removal of this dialog's own subsystem matters; it closes the dialog after
		// dropping the observers.
		if (object != null
				&& _bindLUNModel.getSubsystemObject().getNaviObject()
						.equals(object)) {
			_deregisterObservers();
			destroyWindow();
		}
	}

	/**
	 * This method implements the observer interface.
	 * 
	 * @param feature
	 *            The feature object experiencing the change
	 * @param targetObject
	 *            The currently changing instance
	 * @param data
	 *            Information about the nature of the change
	 */
	public void update(INaviObject feature, INaviObject targetObject,
			CIMObserverProperty data) {
		// Two workers are built on every call, but at most one runs. refreshWorker reloads the
		// model and repopulates the pool type buttons, while refreshOnlyWorker reloads the model
		// and leaves the panels alone.
		FxCoreSwingWorker refreshWorker = new FxCoreSwingWorker(
				"BindLUNDialog::update") {
			public Object doInBackground() {
				_bindLUNModel.refreshData();
				return null;
			}

			public void done() {
				_populate();
			}
		};

		FxCoreSwingWorker refreshOnlyWorker = new FxCoreSwingWorker(
				"BindLUNDialog::update") {
			public Object doInBackground() {
				_bindLUNModel.refreshData();
				return null;
			}

			public void done() {
				// do not need to do anything here
			}
		};

		// Events during a bind are ignored; onApplyTaskFinished refreshes everything once creation
		// ends.
		if (_isBindingInProgress == false) {
			int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
			// Types 2 and 3 are handled the same way. A full repopulate happens only when the
			// changed object matches the pool type on screen and, for RAID groups, is not private.
			// A private RAID group causes no refresh, a mismatch refreshes data only, and a
			// feature of another class is ignored.
			if (data.getType() == 2) {
				if (feature.getInstanceName().classIsA(
						"EV_RAIDGroupFeature")) {
					if (targetObject.getInstanceName().classIsA(
							"EV_RAIDGroup")
							&& poolType == 0) {
						JEV_RAIDGroup raidGroup = JEV_RAIDGroupFactory
								.Create(targetObject);
						try {
							if (raidGroup.IsPrivate() == false) {
								refreshWorker.execute();
							}
						} catch (Exception exc) {
							// if IsPrivate cannot be read, skip the refresh
							_logger.exception(exc);
						}
					} else {
						refreshOnlyWorker.execute();
					}
				} else if (feature.getInstanceName().classIsA(
						"NaviProvision_ThinFeature")) {
					if (targetObject.getInstanceName().classIsA(
							"NaviProvision_ThinPool")
							&& poolType == 1) {

						refreshWorker.execute();
					} else {
						refreshOnlyWorker.execute();
					}
				}
			} else if (data.getType() == 3) {
				if (feature.getInstanceName().classIsA(
						"EV_RAIDGroupFeature")) {

					if (targetObject.getInstanceName().classIsA(
							"EV_RAIDGroup")
							&& poolType == 0) {
						JEV_RAIDGroup raidGroup = JEV_RAIDGroupFactory
								.Create(targetObject);
						try {
							if (raidGroup.IsPrivate() == false) {
								refreshWorker.execute();
							}
						} catch (Exception exc) {
							// if IsPrivate cannot be read, skip the refresh
							_logger.exception(exc);
						}
					} else {
						refreshOnlyWorker.execute();
					}
				} else if (feature.getInstanceName().classIsA(
						"NaviProvision_ThinFeature")) {
					if (targetObject.getInstanceName().classIsA(
							"NaviProvision_ThinPool")
							&& poolType == 1) {
						refreshWorker.execute();
					} else {
						refreshOnlyWorker.execute();
					}
				}
			}
		}
	}

	/**
	 * Private class, PoolTypeActionListener, handles what happens when the pool
	 * type is changed by the user. Also will refresh the Bind LUN Dialog based
	 * on the new pool type
	 * 
	 */
	private class PoolTypeActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent action) {
			// The selection is copied into _initialPoolType so that later repopulates keep the
			// pool type the user chose.
			Vector luns = _bindLUNModel.getLUNIDs();
			_initialPoolType = _bindLUNGeneralPanel.getSelectedPoolType();

			// With no free LUN IDs, the RAID type and pool ID combos are emptied and an error is
			// shown.
			if (luns == null || luns.size() == 0) {
				_removeDataAndDisable();

				_bindLUNGeneralPanel.initRAIDTypeCombo(new Vector<String>(),
						_initialPoolType, _initialStoragePoolRAIDType);

				_bindLUNGeneralPanel.initStoragePoolIDCombo(new Vector<String>());
				
				JNfxMessageBox
						.showErrorMessage(
								_rscMgr
										.getString("BIND_STR_NO_LUN_ID"),
								_rscMgr
										.getString("BIND_STR_DIALOG_SHORT_TITLE"));
				return;			
			}
			
			JEV_RAIDGroup[] rafs = _bindLUNModel.getRAIDGroups();
			JNaviProvision_ThinPool[] thins = _bindLUNModel.getThinPools();

			// The dialog is cleared only when neither RAID groups nor thin pools exist; either
			// kind alone is enough to continue.
			if ((thins == null || thins.length == 0)
					&& (rafs == null || rafs.length == 0)) {
				_removeDataAndDisable();

				JNfxMessageBox
						.showMessage(
								_rscMgr
										.getString("BIND_STR_NO_RAID_SUPPORTED_ERROR"),
								_rscMgr
										.getString("BIND_STR_DIALOG_SHORT_TITLE"));
				return;
			}

			_bindLUNAdvancedPanel.showAdvPanel(_initialPoolType);

			Vector raidTypes = _bindLUNModel.getRAIDTypes(_initialPoolType);

			// The remembered RAID type preselects an entry once; clearing it at the end means
			// later switches no longer preselect it.
			_bindLUNGeneralPanel.initRAIDTypeCombo(raidTypes, _initialPoolType,
					_initialStoragePoolRAIDType);

			// An empty RAID type list also clears the data and the pool ID combo.
			if (raidTypes == null || raidTypes.size() == 0) {
				Vector stores = null;

				_removeDataAndDisable();

				_bindLUNGeneralPanel.initStoragePoolIDCombo(stores);
			}

			_initialStoragePoolRAIDType = null;
		}
	}

	/**
	 * Private class, RAIDTypeItemListener, handles what happens when the RAID
	 * Type is changed by the user. Also will refresh the Bind LUN Dialog based
	 * on the new RAID Type
	 * 
	 */
	private class RAIDTypeItemListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent event) {
			Vector raidGroupIDs = null;

			// Only the SELECTED half of a combo change is handled, so each change runs once rather
			// than again for the deselected item.
			if (event.getStateChange() == ItemEvent.SELECTED) {
				int raidType = _bindLUNGeneralPanel.getSelectedRAIDType();
				int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
				boolean includeATASPSizes = _bindLUNModel
						.isEnhanceBindSupported();

				// The Advanced panel is reset for the new type first. The pool IDs for that type
				// and pool type are then listed with _initialStoragePoolID preselected, and an
				// empty list clears the data.
				_raidTypeChange(raidType, includeATASPSizes);

				raidGroupIDs = _bindLUNModel.getPoolIDs(raidType, poolType);

				_bindLUNGeneralPanel.initStoragePoolIDCombo(raidGroupIDs,
						_initialStoragePoolID);

				if (raidGroupIDs == null || raidGroupIDs.size() == 0)
					_removeDataAndDisable();
			}
		}
	}

	/**
	 * Private class, CapacityUnitItemListener, handles what happens when the
	 * capacity unit is changed by the user on the Bind LUN Dialog
	 * 
	 */
	private class CapacityUnitItemListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent event) {
			// The typed capacity is read before the combos are rebuilt and written back at the
			// end, so changing units keeps the number the user entered. The write-back also runs
			// on the DESELECTED event.
			int raidType = _bindLUNGeneralPanel.getSelectedRAIDType();
			String userCapacityString = _bindLUNGeneralPanel
					.getSelectedCapacity(raidType);

			if (event.getStateChange() == ItemEvent.SELECTED) {
				Vector userCapacity = null;
				int raidGroup = -1, units = -1, elementSize = -1, numLUNs = -1;

				int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
				if (poolType == 0) {
					raidGroup = _bindLUNGeneralPanel.getSelectedRAIDGroupID();
					// A RAID group ID of -1 means none is selected, and the size list is left as
					// it was.
					if (raidGroup != -1) {
						numLUNs = _bindLUNGeneralPanel
								.getSelectedNumOfLUNs(raidType);

						units = _bindLUNGeneralPanel.getSelectedCapacityUnit();

						elementSize = _bindLUNAdvancedPanel
								.getSelectedElementSize();

						userCapacity = _bindLUNModel.getLUNSizesForRAIDGroup(
								raidGroup, units, elementSize, raidType,
								numLUNs);
						_bindLUNGeneralPanel.initUserCapacityCombo(
								userCapacity, false);
					}
				} else if (poolType == 1) {
					// Pool sizes depend only on the unit and on whether a thin LUN is being
					// created.
					units = _bindLUNGeneralPanel.getSelectedCapacityUnit();

					boolean createTLUN = _bindLUNGeneralPanel
							.createThinLUN();

					userCapacity = _bindLUNModel.getLUNSizesForThinPool(units,
							createTLUN);
					_bindLUNGeneralPanel.initUserCapacityCombo(userCapacity,
							false);
				}
			}

			// repopulate capacity text field
			if (userCapacityString != null)
				_bindLUNGeneralPanel.setSelectedCapacity(userCapacityString);
		}
	}

	/**
	 * Private class, DedupCheckBoxActionListener, handles what happens when
	 * the dedup check box is toggled by the user. Updates the tiering policy
	 * and the TLU owner options accordingly
	 * 
	 */
	private class DedupCheckBoxActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent action) {
			JCheckBox dedupCB = (JCheckBox) action.
					getSource();
			int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
			 
			// Ticking dedup applies the pool's tiering setting and, on the pool path, calls the
			// TLU owner method with the leading owner and true. Unticking re-enables the tiering
			// policy choice and calls the same method with false.
			if (dedupCB.isSelected()) {
				String poolName = _bindLUNGeneralPanel.
						getSelectedThinPoolName();
				JNaviProvision_ThinPool thinPool = 
						_bindLUNModel.getThinPoolByName(poolName);
				
				_bindLUNAdvancedPanel.updateTieringPolicyAccordingToPoolSetting(thinPool);
				if (poolType == 1) {
					_bindLUNAdvancedPanel.setOwnerStatusForTLU(selectedPoolLeadingOwner, true);					
				}
			} else {
				_bindLUNAdvancedPanel.enableTieringPolicyOption();
				
				if (poolType == 1) {
					_bindLUNAdvancedPanel.setOwnerStatusForTLU(selectedPoolLeadingOwner, false);					
				}
			}
		}
	}
	
	/**
	 * Private class, ElementSizeItemListener, handles what happens when the
	 * Element Size option is changes by the user on the Advanced Panel for the
	 * Bind LUN Dialog
	 * 
	 */
	private class ElementSizeItemListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Vector userCapacity = null;

				int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
				// On the RAID group path, both the unit list and the size list depend on element
				// size. Units are rebuilt first, and the sizes are then read with the unit that is
				// now selected.
				if (poolType == 0) {
					// retrieve the selected parameters from view
					boolean includeATASPSizes = _bindLUNModel
							.isEnhanceBindSupported();
					int raidType = _bindLUNGeneralPanel.getSelectedRAIDType();
					int spID = _bindLUNGeneralPanel.getSelectedRAIDGroupID();
					Vector capacities = _bindLUNModel.getLUNSizeUnitsForRAIDGroup(
							spID, raidType, _engMode, includeATASPSizes);

					_bindLUNGeneralPanel.initUnitsCapacityCombo(capacities);

					// call model
					int elementSize = _bindLUNAdvancedPanel
							.getSelectedElementSize();
					int numLUNs = _bindLUNGeneralPanel
							.getSelectedNumOfLUNs(raidType);
					int units = _bindLUNGeneralPanel.getSelectedCapacityUnit();
					userCapacity = _bindLUNModel.getLUNSizesForRAIDGroup(spID,
							units, elementSize, raidType, numLUNs);

					// update view
					_bindLUNGeneralPanel.initUserCapacityCombo(userCapacity,
							false);

				}
			}
		}
	}

	/**
	 * Private class, NewButtonActionListener, handles the actions taken when
	 * the New button is pushed by the user from the Bind LUN Dialog
	 * 
	 * 
	 */
	private class NewButtonActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent event) {
			int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
			INaviObject[] naviObjs = new INaviObject[1];
			// The subsystem object serves both as the parent object and as the only entry of the
			// object array for the new pool dialog, which opens with the current pool type.
			naviObjs[0] = _bindLUNModel.getSubsystemObject().getNaviObject();

			try {
				CreateStoragePoolDialog createStorageDialog = new CreateStoragePoolDialog(
						poolType, true);
				createStorageDialog.showModelessWindow(naviObjs[0], naviObjs,
						false);
			} catch (Exception exec) {
				_logger.exception(exec);
			}

			return;
		}
	}

	/**
	 * Private class, PoolIDItemListener, handles what happens when the pool id
	 * is changed by the user. Also will refresh the Bind LUN Dialog based on
	 * the new pool ID
	 * 
	 * 
	 */
	private class PoolIDItemListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent event) {
			boolean addData = false;
			Vector storagePoolResults = null;

			if (event.getStateChange() == ItemEvent.SELECTED) {
				try {
					// The leading owner is reset before each lookup and stays 3 (no owner) for a
					// RAID group, whose pool ID combo holds its ID and no thin pool's name, or for a
					// pool no longer found. The first matching entry decides, and any value other
					// than 1 or 2 counts as no owner.
					selectedPoolLeadingOwner = 3;
					
					//store the leading owner of selected new pool
					JNaviProvision_ThinPool selectedPool = _bindLUNGeneralPanel.getSelectedPoolType() != 1 ? null
							: _bindLUNModel.getThinPoolByName(_bindLUNGeneralPanel.getSelectedThinPoolName());
					long selectedPoolId = selectedPool == null ? -1 : selectedPool.ThinPoolID();
					for (JEV_ThinPoolLeadingOwner leadingOwner : _bindLUNModel.getThinPoolLeadingOwners()) {
						if (leadingOwner.PoolId() == selectedPoolId) {
							long leadingOwnerValue = leadingOwner.LeadingOwner();
							if (leadingOwnerValue == 1L) {
								selectedPoolLeadingOwner = 1;
								break;
							} else if (leadingOwnerValue == 2L) {
								selectedPoolLeadingOwner = 2;
								break;
							} else {
								selectedPoolLeadingOwner = 3;
								break;
							}
						}
					}
				}catch (Exception e) {
					_logger.exception(e);
				}

				// After the leading owner lookup, the LUN ID combo is refilled from the model for
				// either pool type.
				int poolType = _bindLUNGeneralPanel.getSelectedPoolType();
				int raidType = _bindLUNGeneralPanel.getSelectedRAIDType();

				Vector lunIDs = _bindLUNModel.getLUNIDs();

				_bindLUNGeneralPanel.initLUNIDCombo(lunIDs);

				// 3 stays the default owner unless the RAID group or pool branch below supplies
				// another.
				int defaultOwnerID = 3;

				// For a RAID group, the LUN counts, element sizes, drive checks and default owner
				// are all read for the selected group ID. Data counts as present only when LUN
				// IDs, LUN counts and element sizes are all non-empty.
				if (poolType == 0) {
					int raidGroupID = _bindLUNGeneralPanel
							.getSelectedRAIDGroupID();

					// get the expected default owner ID for the selected RAID
					// group
					defaultOwnerID = _bindLUNModel
							.getDefaultOwner(raidGroupID);

					Vector lunCounts = _bindLUNModel
							.getNumberOfLUNsForRAIDGroup(raidGroupID, raidType);

					_bindLUNGeneralPanel
							.initLUNsToBindCombo(lunCounts);

					storagePoolResults = _bindLUNModel
							.getElementSizesForRAIDGroup(raidGroupID, raidType);

					_bindLUNAdvancedPanel
							.initElementSizeCombo(storagePoolResults);
					
					// The RAID group object is looked up by ID and given to the Advanced panel
					// before the flash and ATA drive checks run on it.
					INaviObject nv = BindUtility.GetRaidGroupByID(
							_bindLUNModel.getRaidGroupFeature()
									.getNaviObject(), raidGroupID);
					
					_bindLUNAdvancedPanel.setStoragePoolObject(nv);

					_bRAIDGroupContainsAnySSD = DiskUtils.containsFlashDrives(nv);
					_bindLUNAdvancedPanel
							.setContainsSSD(_bRAIDGroupContainsAnySSD);

					// check if this RAID Group contains any ATA disks
					boolean containsATA = BindUtility.containsATADrives(nv);

					if ((lunIDs != null) && (lunIDs.size() > 0)
							&& (lunCounts != null)
							&& (lunCounts.size() > 0)
							&& (storagePoolResults != null)
							&& (storagePoolResults.size() > 0)) {
						addData = true;
					} else {
						addData = false;
					}

					// Whether the type is 6 and whether the group holds ATA drives are passed to
					// the Advanced panel along with the default owner.
					_bindLUNAdvancedPanel
							.setOwnerStatusForFLU(defaultOwnerID,
									raidType == 6, 
									containsATA);
				} else if (poolType == 1) {

					// For a thin pool, the leading owner found above becomes the default owner.
					// Units are filled before sizes because getLUNSizesForThinPool uses the unit
					// now selected. Data counts as present when LUN IDs and LUN counts are both
					// non-empty.
					boolean includeATASPSizes = _bindLUNModel
							.isEnhanceBindSupported();
					
					defaultOwnerID = selectedPoolLeadingOwner;

					Vector lunCounts = _bindLUNModel
							.getNumberofLUNsForThinPool();

					_bindLUNGeneralPanel
							.initLUNsToBindCombo(lunCounts);

					storagePoolResults = _bindLUNModel
							.getLUNSizeUnitsForThinPool(_engMode,
									includeATASPSizes);

					_bindLUNGeneralPanel
							.initUnitsCapacityCombo(storagePoolResults);

					// call model
					int units = _bindLUNGeneralPanel.getSelectedCapacityUnit();
					
					boolean createTLUN = _bindLUNGeneralPanel
							.createThinLUN();

					storagePoolResults = _bindLUNModel.getLUNSizesForThinPool(
							units, createTLUN);

					_bindLUNGeneralPanel.initUserCapacityCombo(
							storagePoolResults, false);

					if ((lunIDs != null) && (lunIDs.size() > 0)
							&& (lunCounts != null)
							&& (lunCounts.size() > 0)) {
						addData = true;
					} else {
						addData = false;
					}

					_bindLUNAdvancedPanel.setOwnerStatusForTLU(defaultOwnerID, 
							_bindLUNGeneralPanel.isDedupVisible() 
							&& _bindLUNGeneralPanel.isDedupSelected());
				}

				// call model
				boolean enhanceBindSupported = _bindLUNModel
						.isEnhanceBindSupported();

				// _raidTypeChange runs after _bRAIDGroupContainsAnySSD has been updated above, so
				// the EFD boxes follow the newly selected group.
				_raidTypeChange(raidType, enhanceBindSupported);

				String capacityInfo[] = null;

				// The capacity section is filled by group ID on the RAID group path and by pool
				// name on the pool path.
				if (poolType == 0) {
					int raidGroupID = _bindLUNGeneralPanel
							.getSelectedRAIDGroupID();

					capacityInfo = _bindLUNModel.getRAIDGroupCapacityInfo(
							raidGroupID, raidType);

					_bindLUNGeneralPanel.initCapacitySection(capacityInfo);
				} else if (poolType == 1) {
					String poolID = _bindLUNGeneralPanel
							.getSelectedThinPoolName();

					capacityInfo = _bindLUNModel.getThinPoolCapacityInfo(poolID);

					_bindLUNGeneralPanel.initCapacitySection(capacityInfo);
				}
				
				
				
				// With dedup shown and ticked, the tiering setting is applied again for the newly
				// selected pool.
				if (_bindLUNGeneralPanel.isDedupVisible() 
						&& _bindLUNGeneralPanel.isDedupSelected()) {
					JNaviProvision_ThinPool thinPool = 
							_bindLUNModel.getThinPoolByName(_bindLUNGeneralPanel.getSelectedThinPoolName());
					_bindLUNAdvancedPanel.updateTieringPolicyAccordingToPoolSetting(thinPool);
				}
			}

			// The modified flag follows addData, so a DESELECTED event or a pool without data
			// leaves the dialog unmodified.
			setModifiedFlag(addData);
		}
	}
	
	/**
	 * Warns, without changing the selection, when dedup is shown and ticked and the chosen TLU
	 * owner differs from the selected pool's leading owner. When the leading owner is 3 (no
	 * owner), nothing is checked.
	 */
	private class TluDefaultOwnerItemListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED
					&& _bindLUNGeneralPanel.isDedupVisible() 
					&& _bindLUNGeneralPanel.isDedupSelected()
					&& selectedPoolLeadingOwner != 3) { 
				int tluOwnerSelected = _bindLUNAdvancedPanel.getSelectedDefaultOwner();
				if (tluOwnerSelected != selectedPoolLeadingOwner) {
					String strXtraInfo = "";
					// Owner 1 is named with BIND_STR_SPA_LABEL and any other value with
					// BIND_STR_SPB_LABEL. For example, leading owner 1 and choice 2 gives a
					// warning naming the BIND_STR_SPB_LABEL text and the pool.
					if (tluOwnerSelected == 1) {
						strXtraInfo = _rscMgr.getString(
								"BIND_STR_SPA_LABEL");
					} else {
						strXtraInfo = _rscMgr.getString(
								"BIND_STR_SPB_LABEL");
					}
					FxOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(BindLunDialog.this)
							,MessageFormat.format(_rscMgr.getString("BIND_STR_BAD_OWNER_WARNING")
										, strXtraInfo, _bindLUNGeneralPanel.getSelectedThinPoolName())
							, _rscMgr.getString("BIND_STR_BAD_OWNER_TITLE")
							, 2);
				}
			}
		}
	}
}
