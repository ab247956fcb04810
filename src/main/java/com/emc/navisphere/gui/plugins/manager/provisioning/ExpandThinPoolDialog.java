package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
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
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * This dialog adds disks to one existing thin pool. While it is open it observes the pool, its
 * feature and RAID group changes, and refreshes the disk table whenever they change.
 */
public class ExpandThinPoolDialog extends JNfxDialog implements INaviObserver, INaviTopLevelObjectListener{
	private JNfxResourceManager _rscMgr = null;
	private TopLevelObjectManager _topMgr = null;

	private ExpandThinPoolModel _expandThinPoolModel = null;

	private IFxCoreLogger _logger = null;
	private ObserverManager _observerManager = null;

	private ExpandThinPoolPanel _expandThinPoolPanel = null;
	private ProvisioningDiskTablePanel _diskTablePanel = null;

	private static int PREFERRED_DIALOG_WIDTH = 470;
	private static int PREFERRED_DIALOG_HEIGHT = 430;

	/**
	 * This larger size is used when the model supports multiple RAID types, since the panel then
	 * shows the per-tier combos.
	 */
	private static int MRT_PREFERRED_DIALOG_WIDTH = 700;
	private static int MRT_PREFERRED_DIALOG_HEIGHT = 700;

	/** minimum number of disks required by selected Raid Type **/
	private long _minDisks = 0;

	/** Boolean to determine if Auto or Manual selection is currently selected **/
	private boolean _isAutoCurrentlySelected = true;

	/**
	 * Boolean to verify if user clicked on Ok/Apply button and the
	 * expanding(extending) is in progress.
	 */
	private boolean _isExpandInProgress = false;

	/**
	 * Boolean to verify if user clicked on OK button. If user clicked on OK
	 * button the dialog is to be closed after the post tasks are completed. If
	 * user clicked on Apply button the dialog is not to be closed after the
	 * post tasks are completed.
	 */
	private boolean _isOKClicked = false;

	/** stores the subsystem wrapper object */
	JEV_SPSubsystem _wSubsystem = null;

	/** stores the raid type of the pool */
	private long _lRaidType = 0;

	/** change listener for Number of Disks combo box **/
	private NumDisksItemListener _numDisksListener = new NumDisksItemListener(); 
	
	/** listener for changes to the Disk table **/
	private DiskTableModelListener _diskTableListener = new DiskTableModelListener();

	/** listener to change between Auto or Manual selection **/
	private AutoManActionListener _autoManButtonListener = new AutoManActionListener();

	/** listener to change number of disks for multiple raid types combo boxes **/
	private MultiRAIDTypeItemListener _multiRaidTypeListener = new MultiRAIDTypeItemListener();

	/** listener to change number, raid type, and drive type of disks for disk table **/
	private NumHeteroDisksItemListenerForDiskTable _numHeteroDisksListenerForDiskTable = new NumHeteroDisksItemListenerForDiskTable();	

	/** message(s) to be displayed after task is executed */
	private String[] _taskResultMessage = null;

	private Cursor _waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	private Cursor _defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	/**
	 * This is read by update()'s worker only to print the elapsed expand time in engineering mode.
	 */
	public long startTimer = 0;
	private volatile boolean _bDoneUpdating = true;
	/**
	 * This limits the private-RAID-group warning in update() to a single display.
	 */
	private boolean _bAutoDisabledMessAlreadyDisplayed = false;
	
	public void onInit() {
		_rscMgr = new JNfxResourceManager("CreateStoragePool");
		_topMgr = TopLevelObjectManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		_observerManager = new ObserverManager();

		// 1.Expand ThinPool dialog can be launched with a single thin pool object
		// 2.Get the thin pool object passed in to the dialog
		// 3.Launch the dialog
		if (this._naviObjects[0] != null && this._naviObjects.length == 1) {
			String thinPoolObjectProperties[] = { "niceName" };
			JNaviProvision_ThinPool thinPoolObject = JNaviProvision_ThinPoolFactory.Create(_naviObjects[0], thinPoolObjectProperties);
			if (thinPoolObject != null) {
				//get the sub system object
				INaviObject naviSubsystem = TopLevelObjectManager.getSubsystem(thinPoolObject.getInstanceName());
				//check if not null and create the wrapper object
				if (null != naviSubsystem) {
					this._wSubsystem = JEV_SPSubsystemFactory.Create(naviSubsystem);
					if (null != this._wSubsystem) {
						//then create the model
						_expandThinPoolModel = new ExpandThinPoolModel(thinPoolObject, _wSubsystem);
					}
				}

			}

			// create panels
			String thinPoolName = null;
			if (null != thinPoolObject) {
				try {
					thinPoolName = thinPoolObject.niceName();
				} catch (Exception e) {
					_logger.exception(e);
					// A failed name lookup passes a null name to the panel rather than aborting
					// the dialog.
					thinPoolName = null;
				}				
			}
			// The panels are built even when the pool wrapper or subsystem could not be created,
			// so the error is reported later in onReceivedData.
			_diskTablePanel = new ProvisioningDiskTablePanel(false, _wSubsystem);
			try {
				// The panel reads the pool's disks in its constructor.
				_expandThinPoolPanel = new ExpandThinPoolPanel(_diskTablePanel, 
						thinPoolName,
						_wSubsystem,
						thinPoolObject);
			} catch (Exception e) {
				_logger.exception(e);
				_expandThinPoolModel = null;
				_wSubsystem = null;
				return;
			}

			//setup buttons
			this.setButtonLocation("South");
			this.showButtons(11);

			this.add(_expandThinPoolPanel);
			
			if (_expandThinPoolModel != null && _expandThinPoolModel.isMRTSupported()) {
				this.setPreferredSize(new Dimension(MRT_PREFERRED_DIALOG_WIDTH, MRT_PREFERRED_DIALOG_HEIGHT));				
			} else {
				this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
			}

			//disable the controls
			_enableControls(false);
			this.setModifiedFlag(false);
			this.setEnabled(1, false);
			this.getContainer().setCursor(_waitCursor);
		} else {
			_logger.error("No thin pool object was present when initializing the dialog");
			JNfxMessageBox.showErrorMessage(this._rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), this._rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));
			this.destroyWindow();
		}
	}

	public void onRequestData() {		
		String[] allSysProps = { 
				"Name",
				"SupportedFeatures",
				"IsRAID3Supported",
				"IsRAID6TypeSupported",
				"AvailableRAID3Memory",
				"IsRaid3OnNTSupported",
				"MaxRaidGroupNumber"
		};

		String[] allThinPoolProps = { 
				"niceName",
				"raidType",
				"physicalCapacity",
				"totalCapacity",
				"consumedCapacity",
				"freeCapacity",
				"poolState",
				"activeOperation",
				"ThinPoolID"};

		// get thin pool object passed to the dialog 		
		JNaviProvision_ThinPool selectedThinPoolObject = JNaviProvision_ThinPoolFactory.Create(this._naviObjects[0]);

		if (selectedThinPoolObject != null) {
			//refresh the properties
			selectedThinPoolObject.refreshProperties(allThinPoolProps);
			//get the navi object for sub system
			INaviObject storageSubsystem = TopLevelObjectManager.getSubsystem(selectedThinPoolObject.getInstanceName());
			if (storageSubsystem != null) {
				storageSubsystem.refreshProperties(allSysProps);
				if (_wSubsystem != null) {
					Vector diskList = _expandThinPoolModel.getBindableDiskList(1, 0);
					String subsystemName = _expandThinPoolModel.getSubsystemName();
					JEV_Cabinet[] availableRamps = _expandThinPoolModel.getCabinetList();
					_diskTablePanel.setData(diskList, subsystemName, availableRamps, 
							1,
							_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));
					try{
						// If this lookup throws, _minDisks keeps its previous value (0 at first).
						// The minimum-count check in onReceivedData then passes whenever at least
						// one bindable disk exists.
						_minDisks = _expandThinPoolModel.getRaidGroupFeature().GetRGMinNumberOfDisks(_expandThinPoolModel.getRAIDType());
					} catch (Exception e) {
						_logger.exception(e);
					}

					_lRaidType = _expandThinPoolModel.getRAIDType();				
					
					this._diskTablePanel.setIsAutoSelectionAllowed(_wSubsystem, true, _lRaidType);
					// Observers are registered only when the subsystem wrapper exists. Otherwise
					// update() is never called for this dialog.
					_registerObservers();
				}
			}
		} 
	}

	public void onReceivedData() {
		if (_expandThinPoolModel != null) {
			// The checks run in order: no disks, too few for the RAID minimum, then unknown RAID
			// type, which is read as 0. Each failure path restores the cursor and controls and
			// deregisters the observers before destroying the window.
			if (_expandThinPoolModel.getBindableDiskList(1, 0, true).size() <= 0) {
				_logger.log(FxCoreLevel.INFO, "No more bindable disks");

				JNfxMessageBox.showMessage(
						_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_NO_BINDABLE_DISKS_TP"), 
						_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));

				this.getContainer().setCursor(_defaultCursor);
				this._enableControls(true);
				this._deregisterObservers();
				this.destroyWindow();
			} else if (_expandThinPoolModel.getBindableDiskList(1, 0, true).size() < _minDisks) {
				_logger.log(FxCoreLevel.INFO, "Not enough bindable disks");

				JNfxMessageBox.showMessage(
						_rscMgr.getString("EXPANDTHINPOOL_STR_ERROR_NOT_ENOUGH_BINDABLE"), 
						_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));

				this.getContainer().setCursor(_defaultCursor);
				this._enableControls(true);
				this._deregisterObservers();
				this.destroyWindow();
			} else if(_expandThinPoolModel.getRAIDType() == 0){
				_logger.log(FxCoreLevel.INFO, "Could not get RAID type information");
				JNfxMessageBox.showMessage(
						_rscMgr.getString("EXPANDTHINPOOL_STR_ERROR_NO_RAID_TYPE"), 
						_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));

				this.getContainer().setCursor(_defaultCursor);
				this._enableControls(true);
				this._deregisterObservers();
				this.destroyWindow();
			} else{
				this.getContainer().setCursor(_defaultCursor);
				this._enableControls(true);

				// The listeners are added before _populate so that the combo initialisation there
				// already drives the disk table.
				this._setTitle();
				this._addListeners();
				this._populate();
				this._registerHelp();

				if(!_diskTablePanel.getIsAutoSelectionAllowed())
				{
					// This is deferred so the warning appears after the dialog has been populated
					// and enabled.
					javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run(){
							JNfxMessageBox.showMessage(
									_rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_NO_AUTOMATIC_SELECTION"),
									_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE")); 			
						}
					});
				}
			}
		} else {
			_logger.error("Expand Thin Pool Model failed to initialize. Most likely to due missing subsystem object.");
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), 
					_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));

			this.getContainer().setCursor(_defaultCursor);
			this._enableControls(true);

			this._deregisterObservers();
			this.destroyWindow();
		}
	}

	/**
	 * OK and Apply share the same pre-task, task and finish steps. _isOKClicked is the only thing
	 * that tells them apart.
	 */
	public boolean onOkPreTask() {
		this._isOKClicked = true;

		return this._pretaskOperations();
	}

	public void onOkTask() {
		this._taskOperations();
	}

	public boolean onOkTaskFinished() {
		// disable change events while the task is finishing
		setChangeEventFlag(false);

		boolean isTaskFinished = this._taskFinishedOperations();

		// Observers are removed only when the dialog is about to close. After Apply they stay
		// registered for the refresh.
		if (isTaskFinished) {
			this._deregisterObservers();
		}

		return isTaskFinished;
	}

	public boolean onApplyPreTask() {
		this._isOKClicked = false;

		return this._pretaskOperations();
	}

	public void onApplyTask() {
		this._taskOperations();
	}

	public boolean onApplyTaskFinished() {
		// disable change events while the task is finishing
		setChangeEventFlag(false);
		
		return this._taskFinishedOperations();
	}

	public void onCancel() {
		this._deregisterObservers();
		super.onCancel();
	}

	public boolean onClose() {
		this._deregisterObservers();
		return super.onClose();
	}

	public void onHelp() {
		JNfxHelp help = JNfxHelp.getInstance();
		try {
			if (null != help)
				help.showHelpForComponent(this);
			else
				_logger.log(FxCoreLevel.ERROR, "JNfxHelp.getInstance returned null");
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	public void notifyObjectAdded(INaviObject naviobject, String scName, IFxDomainScope domainscope) {
	}

	public void notifyObjectRemoved(INaviObject naviobject, String scName, IFxDomainScope domainscope) {
		if (null != naviobject) {
			// The dialog closes only when the removed top-level object is this pool's subsystem.
			// The model must be non-null here.
			if (true == _expandThinPoolModel.getSubsystemObject().getNaviObject().equals(naviobject)) {
				_deregisterObservers();
				this.destroyWindow();
			}
		}
	}

	public void update(final INaviObject subjectObject, INaviObject regardingObject, CIMObserverProperty classname) { 
		

		if (subjectObject == null) {
			return;
		}

		JNaviProvision_ThinPool thinPoolObject = _expandThinPoolModel.getThinPoolObject();
		final FxCoreSwingWorker worker;
		
		 // A new worker is built on every call but only executed in the two refresh branches. The
		 // pool-delete branch closes the dialog instead.
		 worker  = new FxCoreSwingWorker("ExpandThinPoolDialog::update")
				{
					public Object doInBackground() 
					{
						// This is cleared here and set again only at the end of done(). The wait
						// loop further down polls it before validating the removed RAID group.
						_bDoneUpdating = false;
						_expandThinPoolModel.refreshData();
						
						return null;
					}
					public void done()
					{
						
						// The subtraction and the division are done in long arithmetic before
						// widening, so the result is truncated to whole seconds. For example, 2500
						// ms gives 2.0.
						double time = (System.currentTimeMillis() - startTimer)/1000;
						if(_engMode && time>=0)
							System.out.println(_expandThinPoolModel.getPoolName() +  " took "+time+ " seconds to expand");
						Vector bindableDisks = _expandThinPoolModel.getBindableDiskList(1, 0);
						//refresh the available Disks table
						_diskTablePanel.setData(bindableDisks, 1);
						_diskTablePanel.setIsAutoSelectionAllowed(_wSubsystem, true);
						_enableControls(true);
						_isExpandInProgress = false;
						_populate();
						getContainer().setCursor(_defaultCursor);
						setEnabled(2, true);
						setEnabled(1, _isNumDisksSufficient());
						setModifiedFlag(_isNumDisksSufficient());
						_bDoneUpdating = true;
					}
				};
				

		// check if update to a thin pool object
		if ((regardingObject != null) && regardingObject.getInstanceName().equals(
				thinPoolObject.getNaviObject().getInstanceName())) {
			// if the navi object in the PropertyChangeEvent is thin pool object
			// and observed property is 'Delete' then destroy the dialog
			if (classname.getType() == 3) {
				this._deregisterObservers();
				this.destroyWindow();
			}
		} else if ((subjectObject != null) && subjectObject.getInstanceName().equals(
				thinPoolObject.getNaviObject().getInstanceName())) {
			if (classname.getType() == 1) {
				worker.execute();
			}
		} else if (((classname.getType() == 2) || 
				(classname.getType() == 3)) 
				&& _isExpandInProgress == false) {

			//do a refresh when we get an Add or Remove observation
			//unless an expand is in progress
			_bDoneUpdating = false;
			worker.execute();

			//check if auto selection is allowed when a raid group is removed
			if (classname.getType() == 3 && subjectObject.getInstanceName().classIsA("EV_RAIDGroupFeature")
					&& regardingObject.getInstanceName().classIsA("EV_RAIDGroup"))
			{

				JEV_RAIDGroup raidGroup = JEV_RAIDGroupFactory.Create(regardingObject);
				try{

					//wait for last refresh to finish before doing validity checks which use refreshed data					
					int maxRetries = 0;
					// This blocks the calling thread for up to 10 retries of 3 seconds, so at most
					// 30 seconds. It then goes on to the checks even if the refresh has still not
					// finished.
					if(_bDoneUpdating == false)
						while(maxRetries<10 && _bDoneUpdating == false)
						{
							maxRetries++;
							Thread.sleep(3000);
						}

					if(raidGroup != null)
					{
						if(raidGroup.IsPrivate())
						{
							// The warning for a private RAID group being removed is shown at most
							// once per dialog. For a non-private group it is shown on every
							// removal while auto selection is disallowed.
							if(!_diskTablePanel.getIsAutoSelectionAllowed() && !_bAutoDisabledMessAlreadyDisplayed)
							{
								javax.swing.SwingUtilities.invokeLater(new Runnable() {
									public void run(){
										JNfxMessageBox.showMessage(
												_rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_NO_AUTOMATIC_SELECTION"),
												_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE")); 
									}
								});
								_bAutoDisabledMessAlreadyDisplayed = true;
							}
						}
						else if(!_diskTablePanel.getIsAutoSelectionAllowed())
						{
							javax.swing.SwingUtilities.invokeLater(new Runnable() {
								public void run(){
									JNfxMessageBox.showMessage(
											_rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_NO_AUTOMATIC_SELECTION"),
											_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE")); 
								}
							});
						}
					}
				} catch (Exception e){
					_logger.exception(e);
				}
			}
		} 
	}

	/**
	 * This method is used to do required operations before doing the task. It
	 * checks for the entered values and does a dry run.
	 * 
	 * @return boolean
	 */
	private boolean _pretaskOperations() {
		// indicate expand is in-progress
		this._isExpandInProgress = true;

		// disable all panels
		this._enableControls(false);

		this.setModifiedFlag(false);
		this.setEnabled(2, false);
		this.setEnabled(1, false);
		this.getContainer().setCursor(_waitCursor);

		// get selected disks
		JEV_DiskDevice[] selectedDisks = _diskTablePanel.getSelectedDisks();

		// check if number of disks are sufficient
		boolean isNumSufficient = ProvisioningHelper.hasSufficientDisks(selectedDisks.length,
				1,
				this._wSubsystem);

		if (!isNumSufficient) {
			// warn user disks are insufficient
			JNfxMessageBox.showErrorMessage(
					MessageFormat.format(_rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_THINPOOL_NOT_ENOUGH_DISK"),
							ProvisioningHelper.hasSufficientDisks(2, 1, this._wSubsystem) ? 2 : 3),
					_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));

			// The insufficient-disk path undoes every step above, so the dialog is usable again
			// after the message.
			this._isExpandInProgress = false;
			this._enableControls(true);

			this.setModifiedFlag(_isNumDisksSufficient());
			this.setEnabled(2, true);
			this.setEnabled(1, _isNumDisksSufficient());
			this.getContainer().setCursor(_defaultCursor);

			return false;
		}

		long selectedRaidType = 0;
		
		if (_expandThinPoolModel.isMRTSupported()) {
			_expandThinPoolPanel.loadSelectedRaidConfigurationsFromComboBoxes();
			// With multiple RAID types, only the first tier's RAID type is passed to the model
			// checks.
			selectedRaidType = JNfxConversions.getRAIDTypeEnumValue(_expandThinPoolPanel.selectedRaidTypes[0]);
		} else {
			selectedRaidType = _expandThinPoolModel.getRAIDType();
		}
	
		// check if model validations are passed
		boolean isSuccess = _expandThinPoolModel.runApplyPreTaskChecksForThinPools(selectedDisks, selectedRaidType);

		// if model validations failed
		// re-enable the buttons
		if (!isSuccess) {
			this._enableControls(true);
			this.getContainer().setCursor(_defaultCursor);
			this.setEnabled(2, true);
			this.setEnabled(1, true);

			this._isExpandInProgress = false;
		} else {
			this.setEnabled(2, false);
			this.setEnabled(1, false);
			// On success the expand stays marked in progress. update()'s worker or
			// _taskFinishedOperations clears it later.
			this._isExpandInProgress = true;
		}

		return isSuccess;
	}

	/**
	 * This method is used to perform the expand task
	 */
	private void _taskOperations() {
		// This is cleared first so a result from an earlier Apply is never shown for this task.
		_taskResultMessage = null;

		JEV_DiskDevice[] selectedDisks = _diskTablePanel.getSelectedDisks();

		if (_expandThinPoolModel.isMRTSupported()) {
			_expandThinPoolPanel.loadSelectedRaidConfigurationsFromComboBoxes();			
			long[] selectedRaidTypes = ProvisioningRulesHelper.convertStringRaidTypeListToLongList(_expandThinPoolPanel.selectedRaidTypes);
			int[] selectedRaidModuli = _expandThinPoolPanel.selectedRaidModuli;
			boolean initialVerifySelection = _expandThinPoolPanel.getInitialVerifySelection();
			int initialVerifyPriorityValue = _expandThinPoolPanel.getInitialVerifyPriorityValue();
			
			// The multi-tier call passes the RAID type, modulus and initial-verify settings of
			// each tier. The simpler overload uses only the disks and the pool's own RAID type.
			_taskResultMessage = this._expandThinPoolModel.expandThinPool(selectedDisks, this, 
					initialVerifySelection, initialVerifyPriorityValue, selectedRaidTypes, selectedRaidModuli, true);
		} else {
			_taskResultMessage = this._expandThinPoolModel.expandThinPool(selectedDisks, this);
		}

		
	}

	/**
	 * This method is used to do the operations after Task is performed
	 * 
	 * @return boolean
	 */
	private boolean _taskFinishedOperations() {
		// check the error or information message
		// show them to user (also refresh if need)
		if ((_taskResultMessage[0] != null) && (_taskResultMessage[0].length() > 0)) {
			JNfxMessageBox.showMessage(
					_taskResultMessage[0],
					_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));
			// The cursor stays busy while the expand is still marked in progress, because the
			// refresh that ends it has not yet arrived.
			if (_isExpandInProgress) {
				this.getContainer().setCursor(_waitCursor);
			} else {
				this.getContainer().setCursor(_defaultCursor);
			}
		}

		if ((_taskResultMessage[1] != null) && (_taskResultMessage[1].length() > 0)) {
			JNfxMessageBox.showErrorMessage(
					_taskResultMessage[1],
					_rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE"));
		}

		// check if this method call is from OK post task operations
		// method and a result message was returned.
		if (this._isOKClicked && _taskResultMessage[0].length() > 0) {
			// OK with an information message ends here and returns true, so onOkTaskFinished
			// deregisters the observers and the dialog closes.
			this.getContainer().setCursor(_defaultCursor);
			setChangeEventFlag(true);
			return true;
		}

		// An empty information message re-enables everything at once. A non-empty one on Apply
		// leaves the controls disabled and _isExpandInProgress set until update()'s worker
		// finishes its refresh and re-enables them.
		if (_taskResultMessage[0].length() == 0) {
			// enable all the panels
			this._enableControls(true);

			this.setModifiedFlag(_isNumDisksSufficient());
			this.setEnabled(1, _isNumDisksSufficient());
			this.setEnabled(2, true);

			this.getContainer().setCursor(_defaultCursor);

			this._isExpandInProgress = false;
		}

		setChangeEventFlag(true);

		return false;
	}

	private void _populate() {
		long raidType = this._expandThinPoolModel.getRAIDType();
		long oversubCapacity = this._expandThinPoolModel.getOversubscribedCapacity();
		long freePhysicalCapacity = this._expandThinPoolModel.getAllocatedCapacity();
		long totalCapacity = this._expandThinPoolModel.getUserCapacity();
		long thinPoolID = this._expandThinPoolModel.getThinPoolID();
		long totalFreeCapacity = this._expandThinPoolModel.getFreeCapacity();

		String selectedRaidType = JNfxConversions.getEnumRAIDTypeAsString(raidType);

		// populate current and free capacity labels
		_expandThinPoolPanel.initDataLabels(raidType, oversubCapacity, freePhysicalCapacity, totalCapacity, thinPoolID, totalFreeCapacity);

		//Enable Auto/Man buttons for general tier
		if(_diskTablePanel.getIsAutoSelectionAllowed())
		{
			this._diskTablePanel.setAutoManButton(true);
		}
		else
		{
			this._diskTablePanel.setAutoManButton(false);
		}
		
		if (_expandThinPoolModel.isMRTSupported()) {			
			this._expandThinPoolPanel.initMultiRaidTiers(true, true);
			_populateAutoSelectedDisks();
		} else {
			// populate number of disks for the selected RAID type
			Vector disksNumbers = this._expandThinPoolModel.getNumOfDisksList(selectedRaidType, 1);

			// get the state of Auto button
			boolean isAuto = _diskTablePanel.isAutoSelected();

			// init. combo box
			_expandThinPoolPanel.initNumOfDisksCombo(disksNumbers, isAuto, raidType);

			//Check if auto selection is allowed
			if(!_expandThinPoolPanel.getSelectedNumOfDisks().contains(_rscMgr.getString("EXPANDTHINPOOL_STR_NOT_ENOUGH_DISKS")))
			{
				if(this._diskTablePanel.getIsAutoSelectionAllowed())
				{
					this._diskTablePanel.enableAutoManButtons(true);
				}
				else
				{
					this._diskTablePanel.setupForManualOnlyDiskSelection();
				}
			}
			else
			{
				this._diskTablePanel.enableAutoManButtons(false);
			}
		}

		// check if number of disks are sufficient
		this.setModifiedFlag(_isNumDisksSufficient());
		this.setEnabled(1, _isNumDisksSufficient());
	}

	/**
	 * Deregisters all Observers
	 */
	private void _deregisterObservers() {
		if(_topMgr != null)
			_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);

		if (_observerManager != null) {
			_observerManager.deregisterAllObservers();
		}
	}

	/**
	 * Register for Associated & Update actions
	 * Component: Pool
	 * Component: Subsystem
	 */
	private void _registerObservers() {
		 
		INaviObject thinFeature = _expandThinPoolModel.getThinFeature().getNaviObject();
		INaviObject raidGroupFeature = _expandThinPoolModel.getRaidGroupFeature().getNaviObject();
		INaviObject thinPool = _expandThinPoolModel.getThinPoolObject().getNaviObject();
		INaviProperty []props = new INaviProperty[1];
		// Only the pool's totalCapacity is watched for property changes. A change there on the
		// pool triggers the refresh in update().
		props[0] = thinPool.getPropertyByName("totalCapacity");
				
		BatchObserverRequest batchRequest = new BatchObserverRequest();

		if (_topMgr != null) {
			_topMgr.addTopLevelObjectListener("EV_Subsystem", this);
		} else {
			_logger.error("TopLevelObjectManager object is null");
		}

		if(thinFeature != null)
		{
			if (thinPool != null) {
				// These requests observe thin pools being added or removed under the thin feature,
				// plus updates to this pool's properties.
				batchRequest.addRequest(new ObserverRequest(
						thinFeature.getInstanceName(),
						"NaviProvision_ThinPool",
						this,
						2,
						_observerManager));
				batchRequest.addRequest(new ObserverRequest(
						thinFeature.getInstanceName(),
						"NaviProvision_ThinPool",
						this,
						3,
						_observerManager));
				batchRequest.addRequest(new ObserverRequest(
						thinPool.getInstanceName(),
						props,
						this,
						1,
						_observerManager));

			} else {
				_logger.error("Thin Pool object is null");
			}
		}
		else
		{
			_logger.log(FxCoreLevel.INFO, "Thin feature object is null");
		}
		
		if (raidGroupFeature != null) {
			// RAID group additions and removals are observed, because they change which disks can
			// be bound.
			batchRequest.addRequest(new ObserverRequest(
					raidGroupFeature.getInstanceName(),
					"EV_RAIDGroup",
					this,
					2,
					_observerManager));
			batchRequest.addRequest(new ObserverRequest(
					raidGroupFeature.getInstanceName(),
					"EV_RAIDGroup",
					this,
					3,
					_observerManager));
		} else {
			_logger.log(FxCoreLevel.INFO,"RAID Group feature object is null");
		}

		// All requests are sent together in the background, so this method returns before
		// registration completes.
		batchRequest.sendInBackground();
	}

	/**
	 * Registers help for the "this"
	 */
	private void _registerHelp() {
		JNfxHelp help = JNfxHelp.getInstance();

		String helpStr = _rscMgr.getString("EXPANDTHINPOOL_HELP_TOPIC");

		if (null != helpStr) {
			help.registerComponent(this, helpStr);
		}
	}
	
	/**
	 * function to enable/disable the various controls on the dialog box.
	 * 
	 * @param isEnable
	 */
	private void _enableControls(boolean isEnable)
	{
		// The panel also needs the current auto state, because its combos are enabled differently
		// in auto and manual mode.
		if (_expandThinPoolPanel != null)
			_expandThinPoolPanel.enableControls(isEnable, _diskTablePanel.isAutoSelected());
		_diskTablePanel.enableControls(isEnable);
	}

	/**
	 * Sets the title for the dialog
	 */
	private void _setTitle() {
		String title = null;
		String subsystemName = this._expandThinPoolModel.getSubsystemName();	

		// The subsystem name fills the title's MessageFormat argument. A null or empty name falls
		// back to the plain title.
		if ((subsystemName != null) && (subsystemName.length() != 0)) {
			// arguments setting for messsageFormat
			Object[] args = { 
					//get the storage subsytem name
					subsystemName
			};
			// format the final string using arguments
			String titleFormat = _rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_MAIN_TITLE");
			title = new MessageFormat(titleFormat).format(args);
		} else {
			title = _rscMgr.getString("EXPANDTHINPOOL_STR_DIALOG_TITLE");
		}
		this.setTitle(title);
	}

	/**
	 * This method returns true if the number of disks selected is sufficient
	 * for expanding the pool.
	 * 
	 * @return boolean
	 */
	private boolean _isNumDisksSufficient() {
		boolean isSufficient = false;

		if (_expandThinPoolModel.isMRTSupported()) {
			isSufficient = _isNumHeteroDisksSufficient();			
		} else {
			String disks = _expandThinPoolPanel.getSelectedNumOfDisks();
			// A null selection or one showing the not-enough-disks text counts as insufficient.
			if ((disks != null) && 
					(false == disks.contains(_rscMgr.getString("EXPANDTHINPOOL_STR_NOT_ENOUGH_DISKS")))) {			
				isSufficient = true;
			}
		}

		return isSufficient;
	}	

	/**
	 * This method returns true if all combo box DiskSelectionComboBoxDataStructs
	 * have a valid number of disks selected and at least one of them has
	 * a positive number of disks selected
	 * 
	 * @return boolean
	 */
	@SuppressWarnings("unchecked") 
	private boolean _isNumHeteroDisksSufficient() {
		boolean sufficient = false;
		List<CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct> comboBoxes = _expandThinPoolPanel.getListOfDiskSelectionComboBoxDataStructs();
		
		// One invalid or short tier makes the whole selection insufficient, even if other tiers
		// are valid. For example, "5" and "0" give true, while "5" and an invalid entry give
		// false. An empty list gives false.
		for (CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct diskSelectionComboBoxDataStruct : comboBoxes) {
			String selectedDisks = _expandThinPoolPanel.getSelectedNumOfDisks(diskSelectionComboBoxDataStruct.comboBox);
			
			if ((selectedDisks == null) || (selectedDisks.equals(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID")))
					|| (selectedDisks.contains(_rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS")))) {
				sufficient = false;
				break;
			}
			
			int disks = ProvisioningHelper.getNumDisksFromText(selectedDisks);
			if (disks > 0) {
				sufficient = true;
			}
		}
		
		return sufficient;
	}

	/**
	 * This function is used to add listeners to the required panels.
	 */
	private void _addListeners() {
		//add listeners
		_diskTablePanel.addAutoManActionListeners(_autoManButtonListener);
		// add listeners based on multiple raid type support
		if (_expandThinPoolModel.isMRTSupported()) {
			_expandThinPoolPanel.addAllDisksComboBoxListeners(_numHeteroDisksListenerForDiskTable);
			_expandThinPoolPanel.addAllRaidTypeComboBoxListeners(_multiRaidTypeListener);			
		} else {
			_expandThinPoolPanel.addItemListener(_numDisksListener);
		}
	}

	/**
	 * This function is used to initialize the number of disks combo box control.
	 * 
	 * @param isSeletionAutomatic
	 */
	private void initNumOfDisks(boolean isSeletionAutomatic) {
		// This does nothing in manual mode unless MCR is activated. Otherwise the combo keeps its
		// current items.
		if (_expandThinPoolModel != null && (isSeletionAutomatic || _expandThinPoolModel.isMCRActivated())) {
			if (_expandThinPoolModel != null && _expandThinPoolModel.isMRTSupported()) {			
				_expandThinPoolPanel.heteroRaidTypeComboBoxesSetEnabled(true);	
				_expandThinPoolPanel.addAllRaidTypeComboBoxListeners(_multiRaidTypeListener);	
				_expandThinPoolPanel.initNumberOfDisksExtendedCombo(isSeletionAutomatic, true);
				_populateAutoSelectedDisks();
			} else{
				// The previous count is read before the combo is re-initialised, because
				// initNumOfDisksCombo replaces its items.
				int previouslySelectedDisks = ProvisioningHelper.getNumDisksFromText(_expandThinPoolPanel.getSelectedNumOfDisks());
	
				long selectedRaidType = _expandThinPoolModel.getRAIDType();
				String strRAID = JNfxConversions.getEnumRAIDTypeAsString(selectedRaidType);
				Vector numbers = _expandThinPoolModel.getNumOfDisksList(strRAID, 1);
				_expandThinPoolPanel.initNumOfDisksCombo(numbers, isSeletionAutomatic, selectedRaidType);
	
				if (isSeletionAutomatic) {
					// if MCR is activated the previous number of disks is
					// kept only if it is still a valid count
					if (_expandThinPoolModel.isMCRActivated()) {
						// With MCR the previous count is restored only when the new list still
						// allows it. Otherwise the combo keeps its default.
						if (_expandThinPoolPanel.isValidDiskCount(previouslySelectedDisks))
						{
							_expandThinPoolPanel.setSelectedNumOfDisksItem(previouslySelectedDisks, selectedRaidType);
						}
					} else {
						// restore the previous selection
						_expandThinPoolPanel.setSelectedNumOfDisksItem(previouslySelectedDisks, selectedRaidType);
					}
				} else {
					// restore the previous selection
					_expandThinPoolPanel.setSelectedNumOfDisksItem(previouslySelectedDisks, selectedRaidType);
				}
			}
		}
	}

	/**
	 * Fills the disk table with the disks chosen automatically for the tiers' counts, as the
	 * combos' listener does: new items that keep the count chosen fire no item event, so the table
	 * would stay empty and OK would send no disks.
	 */
	private void _populateAutoSelectedDisks() {
		List<CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct> comboBoxes = _expandThinPoolPanel.getListOfDiskSelectionComboBoxDataStructs();
		if (_diskTablePanel.isAutoSelected() && !comboBoxes.isEmpty()) {
			_numHeteroDisksListenerForDiskTable.itemStateChanged(new ItemEvent(comboBoxes.get(0).comboBox, ItemEvent.ITEM_STATE_CHANGED, null, ItemEvent.SELECTED));
		}
	}

	private class AutoManActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			boolean isAuto = _diskTablePanel.isAutoSelected();

			// only act if the selection changed
			if (_isAutoCurrentlySelected != isAuto) {
				_isAutoCurrentlySelected = isAuto;

				//Update model
				_expandThinPoolModel.setAutoSelected(isAuto);
				_expandThinPoolPanel.setAutoSelected(isAuto);
				// In auto mode the combos drive the table. In manual mode the table drives the
				// combos. Only one direction has listeners at a time, so the two never update each
				// other in a loop.
				if (isAuto) {
					_expandThinPoolPanel.enableNumOfDisksComboBox(true);
					_diskTablePanel.removeTableListener(_diskTableListener);
					_expandThinPoolPanel.addItemListener(_numDisksListener);
					_expandThinPoolPanel.addAllDisksComboBoxListeners(_numHeteroDisksListenerForDiskTable);
				} else {
					_expandThinPoolPanel.enableNumOfDisksComboBox(false);
					_expandThinPoolPanel.removeItemListener(_numDisksListener);
					_expandThinPoolPanel.removeAllDisksComboBoxListeners(_numHeteroDisksListenerForDiskTable);
					
					if (_expandThinPoolModel != null && _expandThinPoolModel.isMRTSupported()) {
						_expandThinPoolPanel.heteroRaidTypeComboBoxesSetEnabled(true);	
					}
					_diskTablePanel.addTableListener(_diskTableListener);					
				}
				
				// The combos are rebuilt before the table is reloaded, so the table reflects the
				// newly chosen mode.
				initNumOfDisks(isAuto);

				String selectedRAID = _expandThinPoolPanel.getSelectedRAIDType();
				Vector bindableDisks = _expandThinPoolModel.getBindableDiskList(1, selectedRAID);

				// refresh the Available Disks table
				_diskTablePanel.setData(bindableDisks, 1);

				if (_expandThinPoolModel.isMCRActivated()) {
					// show the number of disks info icon for automatic selection
					_expandThinPoolPanel.setNumberOfDisksInfoIconVisible(isAuto);
				}

				setModifiedFlag(_isNumDisksSufficient());
				setEnabled(1, _isNumDisksSufficient());
			}
		}
	}

	/**
	 * This is active only in manual mode. It mirrors the disks picked in the table into the
	 * number-of-disks combos.
	 */
	private class DiskTableModelListener implements TableModelListener {
		public void tableChanged(TableModelEvent e) {			
			if (_expandThinPoolModel.isMRTSupported()) {
				int[] selectedDisks = _diskTablePanel.getSelectedDiskCountByType();
				_expandThinPoolPanel.setSelectedNumOfDisksItemExtended(selectedDisks);				
			} else {
				int disks = _diskTablePanel.getSelectedDisks().length;
				_expandThinPoolPanel.setSelectedNumOfDisksItem(disks, _expandThinPoolModel.getRAIDType());
			}						
			
			setModifiedFlag(_isNumDisksSufficient());
			setEnabled(1, _isNumDisksSufficient());
		 }
	}
	
	private class MultiRAIDTypeItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			// This reacts only to SELECTED, so the deselect/select pair that a combo change fires
			// is handled once.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				boolean isAuto = _diskTablePanel.isAutoSelected();			
				JComboBox box = (JComboBox) e.getSource();
				box.getSelectedItem().toString();

				_expandThinPoolPanel.updateTierDiskComboBoxesByMixedRaidTypeChange(box, isAuto);
				
				//  Select the number of disks based on manual table disk selections
				if (!isAuto) {
					int[] selectedDisks = _diskTablePanel.getSelectedDiskCountByType();
					_expandThinPoolPanel.setSelectedNumOfDisksItemExtended(selectedDisks);
				}		
				
				setModifiedFlag(_isNumHeteroDisksSufficient());
			}
		}
	}
	
	private class NumDisksItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			// This reacts only to SELECTED. The table is refilled with the displayable disks for
			// the chosen count on tier 1.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				int disks = ProvisioningHelper.getNumDisksFromText(_expandThinPoolPanel.getSelectedNumOfDisks());

				// get disk list for selected number of disks
				List diskList = _expandThinPoolModel.getDisplayableDiskList(disks, 1, null, null, false);

				// populate the disk table with the selected disks
				_diskTablePanel.populate(diskList);
			}
		}
	}	
	
	private class NumHeteroDisksItemListenerForDiskTable implements ItemListener {
		@SuppressWarnings("unchecked")
		public void itemStateChanged(ItemEvent e) {
			// Unlike the other item listeners, this one also reacts to DESELECTED. A combo change
			// therefore rebuilds the table twice, and the pass for the newly selected item leaves
			// the final state.
			if (e.getStateChange() == ItemEvent.SELECTED || e.getStateChange() == ItemEvent.DESELECTED) {
				// The table is rebuilt from scratch, holding the disks of every tier together.
				Vector diskList = new Vector();					
				int currentTier = 1;
				String raidType = _expandThinPoolPanel.getSelectedRAIDType();
				
				List<CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct> comboBoxes = _expandThinPoolPanel.getListOfDiskSelectionComboBoxDataStructs();
				for (CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct diskSelectionComboBoxDataStruct : comboBoxes) {
					int disks = ProvisioningHelper.getNumDisksFromText(_expandThinPoolPanel.getSelectedNumOfDisks(diskSelectionComboBoxDataStruct.comboBox));				
					long []driveTypes = diskSelectionComboBoxDataStruct.rgDriveGroup.driveTypes;
						
					int numDisks = 0;
					// Each tier's requested count is filled from its drive types in order until it
					// is reached. For example, if 5 disks are wanted and the first type yields 3,
					// the second type is asked for the remaining 2.
					for (int i = 0; i < driveTypes.length && numDisks < disks; i++) {
						int diskCount = disks - numDisks;
						String driveType = DiskUtils.getDriveTypeAsString(driveTypes[i]);						
						List<JEV_DiskDevice> diskDevices = null;

						diskDevices = _expandThinPoolModel.getDisplayableDiskList(diskCount, currentTier, raidType, driveType, true);
						numDisks += diskDevices.size();
						diskList.addAll(diskDevices);						
					}
					// This runs once per tier, so the modified flag ends up with the value from
					// the last evaluation.
					setModifiedFlag(_isNumHeteroDisksSufficient());
				}
			
			
				// populate the disk table with the selected disks
				_diskTablePanel.populate(diskList);
				_expandThinPoolPanel.updateRatioText();
			}
		}	
	}	

}
