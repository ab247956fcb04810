/*
 * Drives a two-tab dialog that creates either a RAID group (pool type 0) or a thin pool (pool type
 * 1) on one selected subsystem, from disks chosen automatically or by hand. Setup needs three
 * steps in order, each using state the one before created: onInit builds the panels, onRequestData
 * builds the model and registers observers, and onReceivedData fills the controls. In automatic
 * mode the count and RAID combos' listeners fill the disk table; in manual mode a table listener
 * writes the selected counts back into the combos. Creation runs as checks and confirmation, then
 * the create call, then result handling, and observer notifications refresh the dialog on
 * background workers.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationSchedule;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Acts as its own observer: update receives notifications from the RAID group and thin-pool
 * features registered in _registerObservers, and notifyObjectRemoved closes the dialog when the
 * subsystem itself goes away. Most state lives in fields shared between the Swing listeners, the
 * background workers and those callbacks. Methods therefore rarely take inputs as parameters and
 * read the current choices straight from the general panel, the advanced panel and the disk table.
 */
public class CreateStoragePoolDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener {
   private JNfxResourceManager _rscMgr = null;
   private TopLevelObjectManager _topMgr = null;
   private JNfxVersionManager _versionManager = null;
   private CreateStoragePoolModel _storagePoolModel = null;
   private IFxCoreLogger _logger = null;
   private ObserverManager _observerManager = null;
   private CreateStoragePoolGeneralPanel _createStoragePoolGeneralPanel = null;
   private CreateStoragePoolAdvancedPanel _createStoragePoolAdvancedPanel = null;
   private ProvisioningDiskTablePanel _diskTablePanel = null;
   private boolean _isDisplayDriveTypeAllowed = false;
   private boolean _isDisplayRGTypeAllowed = false;
   /**
    * Last automatic/manual state seen by AutoManActionListener. It starts true and lets that
    * listener ignore action events that do not actually switch the mode, so listeners are not
    * added or removed twice.
    */
   private boolean _isAutoCurrentlySelected = true;
   private boolean _isPoolTypesRestricted = false;
   /**
    * Written on the event thread and on worker threads, and read in the loop of
    * _waitProgressBarForThinPools; volatile makes a cleared flag visible to that loop so it stops.
    * While it is true, attemptToClose refuses to close and update matches notifications against
    * _rgID or _tpName instead of refreshing on every one.
    */
   private volatile boolean _isCreateInProgress = false;
   private boolean _isHeterogeneousDiskSelectionSupported = false;
   private boolean _isDiskTierGroupingSupported = false;

   JEV_SPSubsystem _wObjectSubsystem = null;

   /**
    * Pool type the dialog opens with; onReceivedData may change it to 0 before the first populate.
    */
   private int _initialPoolType = 1;
   /**
    * Pool type PoolTypeActionListener last acted on. The constructors set it to the other type, so
    * the first pool-type event for the initial type still counts as a change and rebuilds the
    * controls.
    */
   private int _currentlySelectedPoolType = 0;
   /**
    * _rgID and _tpName identify the pool being created and are set in onApplyPreTask after
    * confirmation; update compares notified RAID group IDs with _rgID and thin pool names with
    * _tpName. The values -1 and null mean no creation is pending, and the paths that end a
    * creation reset them.
    */
   private int _rgID = -1;
   private String _tpName = null;
   /**
    * Shared with the background progress loop. _createProgress is the next value it shows,
    * starting at 15 from _applyTaskFinished, and _waitIncrements is its sleep in milliseconds,
    * chosen by disk count in _createThinPool.
    */
   private int _createProgress = 0;
   private int _waitIncrements = 0;

   /**
    * Result of the create call. Element 0 holds a success message and element 1 an error message,
    * and _applyTaskFinished shows each one when it is non-empty. onApplyTask replaces the array on
    * every run.
    */
   private String[] _createReturnMessage = new String[2];

   private final int PREFERRED_DIALOG_WIDTH = 650;
   private final int PREFERRED_DIALOG_HEIGHT = 700;
   /**
    * Each listener is a single instance held in a field, so the exact object added to a panel can
    * later be removed; _addListeners, _removeListeners and AutoManActionListener rely on this
    * identity.
    */
   private PoolTypeActionListener _poolTypeListener = new PoolTypeActionListener();
   private PoolIDItemListener _poolIDListener = new PoolIDItemListener();
   private RAIDTypeItemListener _raidTypeListener = new RAIDTypeItemListener();
   private MultiRAIDTypeItemListener _multiRaidTypeListener = new MultiRAIDTypeItemListener();
   private NumDisksItemListenerForDiskTable _numDisksListenerForDiskTable = new NumDisksItemListenerForDiskTable();
   private NumHeteroDisksItemListenerForDiskTable _numHeteroDisksListenerForDiskTable = new NumHeteroDisksItemListenerForDiskTable();
   private AutoManActionListener _autoManListener = new AutoManActionListener();
   private DiskTableModelListener _diskTableListener = new DiskTableModelListener();
   private DriveTypeItemListener _driveTypeListener = new DriveTypeItemListener();
   private Cursor _waitCursor = new Cursor(3);
   private Cursor _defaultCursor = new Cursor(0);
   /**
    * Start time read by update's worker when it prints the engineering-mode timing line. It is
    * public and this class never assigns it, so it stays 0 unless set from outside.
    */
   public long timer = 0L;

   private boolean _bCreateHotSpare = false;

   private boolean _isPSSupported = false;
   private JNfxResourceManager _psRscMgr = null;
   /**
    * False while an update worker refreshes data and true again at the end of its done method; a
    * kind-3 RAID group notification in update waits on it before checking for the
    * automatic-selection warning.
    */
   private boolean _bDoneUpdating = true;
   /**
    * Keeps the warning for private RAID groups from showing more than once per dialog.
    */
   private boolean _bAutoDisabledMessAlreadyDisplayed = false;
   private boolean _isAdvSnapsSupported = false;
   private JNfxResourceManager _thinPoolRscMgr;
   private boolean _isDedupSupported = false;


   public CreateStoragePoolDialog() {
   }

   /**
    * Sets _currentlySelectedPoolType to the opposite of the initial type: an initial 1 gives 0 and
    * any other value gives 1. isPoolTypesRestricted is passed to the model's feature-availability
    * query in populate and onReceivedData.
    */
   public CreateStoragePoolDialog(int initialPoolType, boolean isPoolTypesRestricted) {
      this._isPoolTypesRestricted = isPoolTypesRestricted;
      this._initialPoolType = initialPoolType;
      this._currentlySelectedPoolType = this._initialPoolType == 1 ? 0 : 1;
   }

   public CreateStoragePoolDialog(int initialPoolType) {
      this(initialPoolType, false);
   }

   /**
    * Opens in RAID group mode (pool type 0) with pool types unrestricted. The hot-spare flag
    * changes the title and help topics and is passed to the general panel and the model.
    */
   public CreateStoragePoolDialog(boolean isHotSpare) {
      this(0, false);
      this._bCreateHotSpare = isHotSpare;
   }

   /**
    * Keeps the base dialog's item with index 1 enabled exactly when the dialog is marked modified.
    * Callers pass _isNumDisksSufficient, so that item tracks whether the current selection can be
    * created.
    */
   public void setModifiedFlag(boolean isChanged) {
      super.setModifiedFlag(isChanged);
      this.setEnabled(1, isChanged);
   }

   private void jbInit() throws Exception {
      this.onInit();
   }

   /**
    * Builds the resource managers, version flags, subsystem wrapper and the three panels, or
    * closes the window with an error when no object or more than one object was selected. The
    * model is not created here; getStoragePoolModel creates it in onRequestData, and the wait
    * cursor stays until onReceivedData.
    */
   public void onInit() {
      this._rscMgr = new JNfxResourceManager("CreateStoragePool");
      this._versionManager = JNfxVersionManager.getInstance();
      this._topMgr = TopLevelObjectManager.getInstance();
      FxCoreLogManager.getInstance();
      this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
      this._observerManager = new ObserverManager();
      if (this._naviObjects[0] == null) {
         JNfxMessageBox.showErrorMessage(this._rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
         this.destroyWindow();
      } else if (this._naviObjects.length > 1) {
         JNfxMessageBox.showErrorMessage(this._rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_MULTPLE_SELECTION"), this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
         this.destroyWindow();
      } else {
         // Feature flags computed once from the CIMOM version. They decide which combos the
         // general panel shows and, for thin pools, whether disks are chosen per drive-type tier
         // (heterogeneous selection) or through a single count.
         this._isDisplayDriveTypeAllowed = SubsystemInfo.isBigfootSubsys(this._naviObjects[0]) && this._versionManager.IsCimomAtLeastVersion(this._naviObjects[0], "6.23.0");
         this._isDisplayRGTypeAllowed = this._versionManager.IsCimomAtLeastVersion(this._naviObjects[0], "6.23.0");
         this._isHeterogeneousDiskSelectionSupported = this._versionManager.doesCimomSupport(this._naviObjects[0], 14);
         this._isDiskTierGroupingSupported = this._versionManager.IsCimomAtLeastVersion(this._naviObjects[0], "7.31.0");
         INaviObject subsystemObj = this._naviObjects[0];
         this._wObjectSubsystem = JEV_SPSubsystemFactory.Create(subsystemObj);
         // Power-saving support is detected by the presence of the feature, and only then is the
         // PowerSavings resource manager created; onApplyPreTask reads _psRscMgr only under
         // _isPSSupported.
         if (null != SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystemObj, "EV_PowerSavingFeature")) {
            this._isPSSupported = true;
            this._psRscMgr = new JNfxResourceManager("PowerSavings");
         }

         this._diskTablePanel = new ProvisioningDiskTablePanel(this._isPSSupported, this);
         this._createStoragePoolGeneralPanel = new CreateStoragePoolGeneralPanel(this._diskTablePanel, this._isDisplayDriveTypeAllowed, this._isDisplayRGTypeAllowed, this._bCreateHotSpare, this._isHeterogeneousDiskSelectionSupported, this._isDiskTierGroupingSupported, this._wObjectSubsystem);
         this._createStoragePoolAdvancedPanel = new CreateStoragePoolAdvancedPanel(this._initialPoolType, this._isPSSupported, subsystemObj);
         this.setButtonLocation("South");
         this.showButtons(15);
         this.addTabAt(this._createStoragePoolGeneralPanel, this._rscMgr.getString("CREATESTORAGEPOOL_STR_GENERAL_TAB_TITLE"), 0);
         this.addTabAt(this._createStoragePoolAdvancedPanel, this._rscMgr.getString("CREATESTORAGEPOOL_STR_ADVANCED_TAB_TITLE"), 1);
         this.setTopTab(0);
         this.setPreferredSize(new Dimension(650, 700));
         this.getContainer().setCursor(this._waitCursor);
         this.setModifiedFlag(false);
         this._enableControls(false);
      }
   }

   /**
    * Rebuilds every control for poolType from the model. Listeners are removed and then re-added
    * because populate runs again after each refresh, and a second add would make every combo event
    * fire twice. The disk-table listener is not re-added here, so it stays off until manual mode
    * or a RAID type change adds it. When the model offers no pool IDs, the controls are disabled
    * and the dialog is marked unmodified.
    */
   protected void populate(int poolType) {
      this._removeListeners();
      this._addListeners();
      if (this._diskTablePanel.getIsAutoSelectionAllowed()) {
         this._diskTablePanel.setAutoManButton(true);
      } else {
         this._diskTablePanel.setAutoManButton(false);
      }

      // A bit set from the model that decides which pool-type radio buttons are offered;
      // onReceivedData masks it with 7 when choosing the initial type.
      int poolAvailability = this._storagePoolModel.getProvisioningFeatureAvailability(this._isPoolTypesRestricted, poolType);
      this._createStoragePoolGeneralPanel.initPoolTypeRadioButtons(poolAvailability, poolType);
      Vector<String> driveTypes = this._storagePoolModel.getDriveTypes();
      this._createStoragePoolGeneralPanel.initDriveTypeCombo(driveTypes);
      Vector poolIDs = null;
      // Pool type 0 lists free RAID group IDs and type 1 thin pool IDs. Any other value leaves
      // poolIDs null, which takes the disabled branch below.
      if (poolType == 0) {
         poolIDs = this._storagePoolModel.getRAIDGroupIDs();
      } else if (poolType == 1) {
         poolIDs = this._storagePoolModel.getThinPoolID();
      }

      this._createStoragePoolGeneralPanel.initStoragePoolIDCombo(poolIDs, poolType);
      if (poolIDs != null && poolIDs.size() > 0) {
         String driveType = this._createStoragePoolGeneralPanel.getSelectedDriveType();
         String raidType = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
         // The RAID type and drive type read here are the combos' current choices. The model uses
         // them to compute the default disk count and the list of valid RAID types.
         int val = this._storagePoolModel.getNumOfDisks(poolType, raidType, driveType);
         Vector<String> raidTypes = this._storagePoolModel.getValidRAIDTypes(poolType, raidType, driveType);
         this._createStoragePoolGeneralPanel.initRAIDTypeCombo(raidTypes, poolType, val);
         // When multiple RAID tiers are supported, a thin pool also gets per-tier RAID combos.
         // They are enabled whatever the automatic/manual mode.
         if (this._storagePoolModel.isMRTSupported() && poolType == 1) {
            this._createStoragePoolGeneralPanel.initMultiRaidTiers(this._diskTablePanel.isAutoSelected(), true);
            this._createStoragePoolGeneralPanel.heteroRaidTypeComboBoxesSetEnabled(true);
         }

         this._createStoragePoolAdvancedPanel.showAdvPanel(poolType);
         this._createStoragePoolAdvancedPanel.initAutoDestroyCheckBox();
         this._createStoragePoolAdvancedPanel.initUsageAlertCombBox();
         this._createStoragePoolAdvancedPanel.initDesciptionTextField();
         // Deduplication and snapshot panels are built only on subsystems passing
         // IsCimomAtLeastDoradoVersion. A capability check that throws is logged and treated as
         // unsupported, so a failing query hides the panel instead of aborting populate.
         // _isDedupSupported and _isAdvSnapsSupported are kept because _createThinPool and
         // onApplyPreTask later use them to decide which advanced values to read.
         if (this._versionManager.IsCimomAtLeastDoradoVersion(this._wObjectSubsystem.getNaviObject())) {
            try {
               if (this._storagePoolModel != null && this._storagePoolModel.wObjectThinFeature != null) {
                  this._isDedupSupported = this._storagePoolModel.wObjectThinFeature.IsDeduplicationEnabled();
               } else {
                  this._isDedupSupported = false;
               }
            } catch (Exception e) {
               this._logger.exception(e);
               this._isDedupSupported = false;
            }

            if (this._isDedupSupported) {
               boolean isAutoTierEnabled = false;

               try {
                  // Auto tiering is queried only when the CIMOM reports support for capability 14,
                  // the same check that enables heterogeneous selection. Otherwise the dedup panel
                  // is built with auto tiering off.
                  if (this._versionManager.doesCimomSupport(this._wObjectSubsystem.getNaviObject(), 14)) {
                     isAutoTierEnabled = this._wObjectSubsystem.IsAutoTieringSupported();
                  }
               } catch (Exception e) {
                  this._logger.log(FxCoreLevel.ERROR, this.getClass().getName() + ".populate(int initialPoolType)", e);
               }

               this._createStoragePoolAdvancedPanel.initDedupPanel(isAutoTierEnabled);
            }

            this._isAdvSnapsSupported = false;
            try {
               this._isAdvSnapsSupported = VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(this._wObjectSubsystem.getNaviObject());
            } catch (Exception e) {
               this._logger.exception(e);
               this._isAdvSnapsSupported = false;
            }

            if (this._isAdvSnapsSupported) {
               this._createStoragePoolAdvancedPanel.initSnapshotPanel();
            }
         }

         boolean isPiranhaSubsystem = this._storagePoolModel.getSubsystemObject().isPiranhaSubsys();
         this._createStoragePoolAdvancedPanel.initPriorityComboBox(isPiranhaSubsystem);
         this._enableControls(true);
         // Apply depends on _isNumDisksSufficient, so a freshly filled dialog becomes applicable
         // only when the default disk count is valid.
         this.setModifiedFlag(this._isNumDisksSufficient());
      } else {
         this._enableControls(false);
         this.setModifiedFlag(false);
      }

   }

   /**
    * Fills the disk table with the disks chosen automatically, as the combos' listeners do in a new
    * dialog: a refresh keeps the combos' choices, so they fire nothing and the table stays empty.
    */
   private void _populateAutoSelectedDisks() {
      if (this._diskTablePanel.isAutoSelected()) {
         this._diskTablePanel.populate(this.getDisplayableDiskList());
         this._createStoragePoolGeneralPanel.updateRatioText();
      }
   }

   private void _enableControls(boolean enable) {
      // Passes the selected pool type, the mode and multi-RAID support so the general panel
      // enables only the controls that apply. With enable false, all three areas are disabled.
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      boolean isAutoSelected = this._diskTablePanel.isAutoSelected();
      boolean isMRTSupported = this._storagePoolModel.isMRTSupported();
      this._createStoragePoolGeneralPanel.enableControls(enable, poolType, isAutoSelected, isMRTSupported);
      this._createStoragePoolAdvancedPanel.enableControls(enable);
      this._diskTablePanel.enableControls(enable);
   }

   /**
    * Builds the title from a resource pattern, with the subsystem name as argument 0 and the plain
    * title as argument 1. A null or empty name leaves just the hot-spare or storage-pool title.
    */
   private void _setTitle() {
      String subsystemName = this._storagePoolModel.getSubsystemName();
      String title = "";
      if (this._bCreateHotSpare) {
         title = this._rscMgr.getString("CREATEHOTSPARE_STR_DIALOG_TITLE");
      } else {
         title = this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE");
      }

      if (subsystemName != null && subsystemName.length() != 0) {
         String pattern = this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_MAIN_TITLE");
         MessageFormat mf = new MessageFormat(pattern);
         Object[] args = new Object[]{subsystemName, title};
         title = mf.format(args);
      }

      this.setTitle(title);
   }

   /**
    * Makes the same title choice as _setTitle but without the subsystem name; message boxes use it
    * as their caption.
    */
   private String _getDialogTitle() {
      String title = "";
      if (this._bCreateHotSpare) {
         title = this._rscMgr.getString("CREATEHOTSPARE_STR_DIALOG_TITLE");
      } else {
         title = this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE");
      }

      return title;
   }

   /**
    * Always removes the subsystem top-level listener. It clears the feature observers only when
    * the model exists and has at least one feature, the only case in which _registerObservers
    * could have added any. Several close paths call it, so it may run more than once.
    */
   private void _deregisterObservers() {
      if (this._topMgr != null) {
         this._topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
      }

      if (this._storagePoolModel != null && (this._storagePoolModel.getRaidGroupFeature() != null || this._storagePoolModel.getThinFeature() != null)) {
         this._observerManager.deregisterAllObservers();
      }

   }

   /**
    * Registers for top-level subsystem events and, for each available feature, for two observer
    * kinds (2 and 3) on RAID groups or thin pools; update branches on these same two kinds.
    * Requests are batched and sent in the background so the caller does not wait. A missing
    * feature is only logged, which leaves that pool kind unobserved.
    */
   private void _registerObservers() {
      INaviObject raidGroupFeatureObj = null;
      INaviObject thinFeatureObj = null;
      if (this._storagePoolModel.getRaidGroupFeature() != null) {
         raidGroupFeatureObj = this._storagePoolModel.getRaidGroupFeature().getNaviObject();
      }

      if (this._storagePoolModel.getThinFeature() != null) {
         thinFeatureObj = this._storagePoolModel.getThinFeature().getNaviObject();
      }

      BatchObserverRequest batchRequest = new BatchObserverRequest();
      if (this._topMgr != null) {
         this._topMgr.addTopLevelObjectListener("EV_Subsystem", this);
      } else {
         this._logger.error("TopLevelObjectManager object is null");
      }

      if (raidGroupFeatureObj != null) {
         batchRequest.addRequest(new ObserverRequest(raidGroupFeatureObj.getInstanceName(), "EV_RAIDGroup", this, 2, this._observerManager));
         batchRequest.addRequest(new ObserverRequest(raidGroupFeatureObj.getInstanceName(), "EV_RAIDGroup", this, 3, this._observerManager));
      } else {
         this._logger.warning("RAID Group object is null");
      }

      if (thinFeatureObj != null) {
         batchRequest.addRequest(new ObserverRequest(thinFeatureObj.getInstanceName(), "NaviProvision_ThinPool", this, 2, this._observerManager));
         batchRequest.addRequest(new ObserverRequest(thinFeatureObj.getInstanceName(), "NaviProvision_ThinPool", this, 3, this._observerManager));
      } else {
         this._logger.log(FxCoreLevel.INFO, "Thin feature object is null");
      }

      batchRequest.sendInBackground();
   }

   private void _registerHelp() {
      JNfxHelp help = JNfxHelp.getInstance();
      String raidHelpTopic;
      if (this._bCreateHotSpare) {
         raidHelpTopic = this._rscMgr.getString("CREATESTORAGEPOOL_HOTSPARE_GENERAL_HELP_TOPIC");
         if (null != raidHelpTopic) {
            help.registerComponent(this._createStoragePoolGeneralPanel, raidHelpTopic);
         }

         raidHelpTopic = this._rscMgr.getString("CREATESTORAGEPOOL_HOTSPARE_ADVANCED_HELP_TOPIC");
         if (null != raidHelpTopic) {
            help.registerComponent(this._createStoragePoolAdvancedPanel, raidHelpTopic);
         }
      } else {
         raidHelpTopic = this._rscMgr.getString("CREATESTORAGEPOOL_GENERAL_HELP_TOPIC");
         if (null != raidHelpTopic) {
            help.registerComponent(this._createStoragePoolGeneralPanel, raidHelpTopic);
         }

         raidHelpTopic = this._rscMgr.getString("CREATESTORAGEPOOL_ADVANCED_HELP_TOPIC");
         if (null != raidHelpTopic) {
            help.registerComponent(this._createStoragePoolAdvancedPanel, raidHelpTopic);
         }
      }

   }

   /**
    * Collects the RAID group settings from both panels and picks one of four model calls. With
    * power saving supported, the user's power-saving choice is passed, otherwise false, and the
    * large-element option selects the element-size variant. For example, power saving unsupported
    * with large element selected calls createRAIDGroupWithElementSize with allowPowerSavings
    * false. The selected pool ID must be a decimal integer, or parseInt throws
    * NumberFormatException.
    */
   private String[] _createRAIDGroup() {
      int rgID = Integer.parseInt(this._createStoragePoolGeneralPanel.getSelectedStoragePoolID());
      long raidType = JNfxConversions.getRAIDTypeEnumValue(this._createStoragePoolGeneralPanel.getSelectedRAIDType());
      int relocateValue = this._createStoragePoolAdvancedPanel.getSelectedPriorityValue();
      boolean destroyOnEventOnFailure = this._createStoragePoolAdvancedPanel.isAutoDestroySelected();
      boolean largeElementHighBandwidthEnabled = this._createStoragePoolAdvancedPanel.isLargeElementHighBandwidthSelected();
      JEV_DiskDevice[] theDisks = this._diskTablePanel.getSelectedDisks();
      String[] result = null;
      if (this._isPSSupported) {
         boolean allowPowerSavings = this._createStoragePoolAdvancedPanel.isAllowPowerSavings();
         if (largeElementHighBandwidthEnabled) {
            result = this._storagePoolModel.createRAIDGroupWithElementSize(theDisks, rgID, relocateValue, destroyOnEventOnFailure, raidType, allowPowerSavings, largeElementHighBandwidthEnabled, this);
         } else {
            result = this._storagePoolModel.createRAIDGroupWithPowerSavingSetting(theDisks, rgID, relocateValue, destroyOnEventOnFailure, raidType, allowPowerSavings, this);
         }
      } else if (largeElementHighBandwidthEnabled) {
         result = this._storagePoolModel.createRAIDGroupWithElementSize(theDisks, rgID, relocateValue, destroyOnEventOnFailure, raidType, false, largeElementHighBandwidthEnabled, this);
      } else {
         result = this._storagePoolModel.createRAIDGroup(theDisks, rgID, relocateValue, destroyOnEventOnFailure, raidType, this);
      }

      return result;
   }

   /**
    * Gathers the thin pool settings and calls one of two createThinPool overloads. Subsystems
    * passing IsCimomAtLeastDoradoVersion get the multi-tier call, with per-tier RAID types and
    * moduli, verify, dedup, snapshot thresholds and tiering values; other subsystems get the
    * single-RAID-type call. It also sets _waitIncrements, which paces the progress loop started
    * after the call returns.
    */
   private String[] _createThinPool() {
      String tpName = this._createStoragePoolGeneralPanel.getSelectedStoragePoolName();
      String userDescription = this._createStoragePoolAdvancedPanel.getUserDefinedDescription();
      int percentUsage = this._createStoragePoolAdvancedPanel.getSelectedUsageAlertValue();
      boolean enableAutoTiering = this._createStoragePoolGeneralPanel.isAutoTieringSelected();
      JEV_DiskDevice[] theDisks = this._diskTablePanel.getSelectedDisks();
      JNaviAutoTiering_RelocationSchedule[] tieringSchedules = null;
      // Auto tiering uses the feature's default relocation schedule when one exists. If there is
      // none, tieringSchedules stays null even though tiering is selected.
      if (enableAutoTiering) {
         AutoTieringHelper autoTieringHelper = new AutoTieringHelper();
         JNaviAutoTiering_RelocationSchedule defaultSchedule = autoTieringHelper.workerGetDefaultSchedule(AutoTieringHelper.workerGetAutoTieringFeature());
         if (defaultSchedule != null) {
            tieringSchedules = new JNaviAutoTiering_RelocationSchedule[]{defaultSchedule};
         }
      }

      // envMetadata is 5 unless the EFD cache option is selected, which gives 3; both values are
      // passed to the model unchanged.
      long envMetadata = 5L;
      if (true == this._createStoragePoolAdvancedPanel.isEFDCacheSelected()) {
         envMetadata = 3L;
      }

      // Sleep between progress steps in milliseconds: 2500 for up to 30 disks, 5000 for 31 to 60
      // disks, 10000 above that. With 45 disks each step waits 5 s, so the 25 steps from 15 to 39
      // take about 125 s before the loop wraps.
      if (theDisks.length <= 30) {
         this._waitIncrements = 2500;
      } else if (theDisks.length > 30 && theDisks.length <= 60) {
         this._waitIncrements = 5000;
      } else {
         this._waitIncrements = 10000;
      }

      String[] result;
      String raidType;
      if (this._versionManager.IsCimomAtLeastDoradoVersion(this._wObjectSubsystem.getNaviObject())) {
         // This call runs first; the two arrays read next are the panel fields it loads from the
         // per-tier combos.
         this._createStoragePoolGeneralPanel.loadSelectedRaidConfigurationsFromComboBoxes();
         String[] raidTypes = this._createStoragePoolGeneralPanel.selectedRaidTypes;
         int[] valuesRAID = this._createStoragePoolGeneralPanel.selectedRaidModuli;
         boolean isVerifyEnabled = this._createStoragePoolGeneralPanel.getInitialVerifySelection();
         int verifyPriority = this._createStoragePoolGeneralPanel.getInitialVerifyPriorityValue();
         boolean isDedupEnabled = false;
         if (this._isDedupSupported) {
            isDedupEnabled = this._createStoragePoolAdvancedPanel.isDedupSelected();
         }

         boolean isPoolThresholdEnabled = false;
         boolean isSnapshotThresholdEnabled = false;
         // Defaults used when advanced snapshots are unsupported. In that case both enable flags
         // stay false, so the values are passed but switched off.
         long[] poolThresholds = new long[]{8500L, 9500L};
         long[] snapshotThresholds = new long[]{2000L, 2500L};
         if (this._isAdvSnapsSupported) {
            isPoolThresholdEnabled = this._createStoragePoolAdvancedPanel.thinPoolSnapshotPanel.isPoolCBSelected();
            isSnapshotThresholdEnabled = this._createStoragePoolAdvancedPanel.thinPoolSnapshotPanel.isSnapshotCBSelected();
            poolThresholds = this._createStoragePoolAdvancedPanel.thinPoolSnapshotPanel.getPoolSpaceLimits();
            snapshotThresholds = this._createStoragePoolAdvancedPanel.thinPoolSnapshotPanel.getSnapshotSpaceLimits();
         }

         int dedupRate = 2;
         long tierPreference = 1L;
         long fastPolicy = 3L;
         // Dedup rate, tier preference and FAST policy default to 2, 1 and 3. They are read from
         // the panel only on subsystems passing IsCimomAtLeastRockiesVersion with deduplication
         // enabled. If the query throws, the error is logged and any value not yet read keeps its
         // default.
         if (this._versionManager.IsCimomAtLeastRockiesVersion(this._wObjectSubsystem.getNaviObject()) && this._storagePoolModel.wObjectThinFeature != null) {
            try {
               if (this._storagePoolModel.wObjectThinFeature.IsDeduplicationEnabled()) {
                  dedupRate = this._createStoragePoolAdvancedPanel.getDedupRate();
                  tierPreference = this._createStoragePoolAdvancedPanel.getTierPreference();
                  fastPolicy = this._createStoragePoolAdvancedPanel.getFASTPolicy();
               }
            } catch (Exception e) {
               this._logger.log(FxCoreLevel.ERROR, this.getClass().getName() + "._createThinPool()", e);
            }
         }

         result = this._storagePoolModel.createThinPool(tpName, userDescription, theDisks, raidTypes, valuesRAID, tieringSchedules, percentUsage, this, envMetadata, isDedupEnabled, poolThresholds[0], poolThresholds[1], snapshotThresholds[0], snapshotThresholds[1], isPoolThresholdEnabled, isSnapshotThresholdEnabled, isVerifyEnabled, verifyPriority, dedupRate, tierPreference, fastPolicy);
      } else {
         raidType = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
         result = this._storagePoolModel.createThinPool(tpName, userDescription, theDisks, raidType, tieringSchedules, percentUsage, this, envMetadata);
      }

      return result;
   }

   /**
    * Decides whether Apply may be enabled, and needs automatic mode or at least one selected disk.
    * A thin pool with heterogeneous selection then defers to _isNumHeteroDisksSufficient. Any
    * other case needs a count text that is non-null, is not the invalid-for-RAID text and does not
    * contain the not-enough-disks text. For example, manual mode with an empty table returns false
    * whatever the combo shows.
    */
   private boolean _isNumDisksSufficient() {
      boolean isTrue = false;
      if (this._diskTablePanel.isAutoSelected() || this._diskTablePanel.getSelectedDisks().length > 0) {
         if (this._createStoragePoolGeneralPanel.getSelectedStoragePoolType() == 1 && this._isHeterogeneousDiskSelectionSupported) {
            isTrue = this._isNumHeteroDisksSufficient();
         } else {
            String numDisksVal = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks();
            if (numDisksVal != null && !numDisksVal.equals(this._rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID")) && !numDisksVal.contains(this._rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS"))) {
               isTrue = true;
            }
         }
      }

      return isTrue;
   }

   /**
    * Checks every tier combo. A null, invalid or not-enough-disks text makes the result false and
    * stops the loop; otherwise at least one tier must parse to a positive count. For example,
    * counts 3 and 0 give true, 0 and 0 give false, and 3 followed by an invalid text gives false.
    * With no tier combos the result is false.
    */
   private boolean _isNumHeteroDisksSufficient() {
      boolean isTrue = false;

      for (CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct diskSelection : this._createStoragePoolGeneralPanel.getListOfDiskSelectionComboBoxDataStructs()) {
         String numDisksVal = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks(diskSelection.comboBox);
         if (numDisksVal == null || numDisksVal.equals(this._rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID")) || numDisksVal.contains(this._rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS"))) {
            isTrue = false;
            break;
         }

         int val = ProvisioningHelper.getNumDisksFromText(numDisksVal);
         if (val > 0) {
            isTrue = true;
         }
      }

      return isTrue;
   }

   /**
    * Adds the listeners for automatic mode, in which the count combos drive the disk table. The
    * disk-table listener is not added here; AutoManActionListener and RAIDTypeItemListener add it
    * for manual selection.
    */
   private void _addListeners() {
      this._diskTablePanel.addAutoManActionListeners(this._autoManListener);
      this._createStoragePoolGeneralPanel.addPoolTypeActionListeners(this._poolTypeListener);
      this._createStoragePoolGeneralPanel.addPoolIDItemListener(this._poolIDListener);
      this._createStoragePoolGeneralPanel.addRAIDTypeItemListener(this._raidTypeListener);
      this._createStoragePoolGeneralPanel.addNumDisksItemListener(this._numDisksListenerForDiskTable);
      if (this._storagePoolModel.isMRTSupported()) {
         this._createStoragePoolGeneralPanel.addAllRaidTypeComboBoxListeners(this._multiRaidTypeListener);
      }

      this._createStoragePoolGeneralPanel.addAllDisksComboBoxListeners(this._numHeteroDisksListenerForDiskTable);
      this._createStoragePoolGeneralPanel.addDriveTypeItemListener(this._driveTypeListener);
   }

   /**
    * Removes every listener _addListeners can add, plus the disk-table listener, and skips panels
    * that are null. It reads _storagePoolModel without a null check, so it expects the model to
    * exist whenever the general panel does.
    */
   private void _removeListeners() {
      if (this._diskTablePanel != null) {
         this._diskTablePanel.removeAutoManActionListeners(this._autoManListener);
         this._diskTablePanel.removeTableListener(this._diskTableListener);
      }

      if (this._createStoragePoolGeneralPanel != null) {
         this._createStoragePoolGeneralPanel.removePoolTypeActionListeners(this._poolTypeListener);
         this._createStoragePoolGeneralPanel.removePoolIDItemListener(this._poolIDListener);
         this._createStoragePoolGeneralPanel.removeRAIDTypeItemListener(this._raidTypeListener);
         this._createStoragePoolGeneralPanel.removeNumDisksItemListener(this._numDisksListenerForDiskTable);
         if (this._storagePoolModel.isMRTSupported()) {
            this._createStoragePoolGeneralPanel.removeAllRaidTypeComboBoxListeners(this._multiRaidTypeListener);
         }

         this._createStoragePoolGeneralPanel.removeAllDisksComboBoxListeners(this._numHeteroDisksListenerForDiskTable);
         this._createStoragePoolGeneralPanel.removeDriveTypeItemListener(this._driveTypeListener);
      }

   }

   /**
    * Starts a background loop that advances the thin pool progress bar while _isCreateInProgress
    * is true, one step every _waitIncrements milliseconds. Each value is copied to a final local
    * before invokeLater, so the event thread shows that step's value even after the counter moves
    * on. The counter wraps from 40 to 1, so the loop shows at most 39 and starts again at 1 on a
    * slow creation; update sets 40 when the pool appears.
    */
   private void _waitProgressBarForThinPools() {
      FxCoreSwingWorker worker = new FxCoreSwingWorker("CreateStoragePoolDialog::update") {
         public Object doInBackground() {
            while(CreateStoragePoolDialog.this._isCreateInProgress) {
               if (CreateStoragePoolDialog.this._createProgress == 40) {
                  CreateStoragePoolDialog.this._createProgress = 1;
               }

               final int progress = CreateStoragePoolDialog.this._createProgress;
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                     CreateStoragePoolDialog.this.updateProgressBar(progress);
                  }
               });
               ++CreateStoragePoolDialog.this._createProgress;
               try {
                  Thread.sleep(CreateStoragePoolDialog.this._waitIncrements);
               } catch (Exception e) {
                  CreateStoragePoolDialog.this._logger.exception(e);
               }
            }

            return null;
         }

         public void done() {
         }
      };
      worker.execute();
   }

   /**
    * Closing is refused with an error while a creation runs, so observers stay registered until
    * the result arrives. Otherwise observers are removed before the window is destroyed.
    */
   public boolean attemptToClose() {
      if (!this._isCreateInProgress) {
         this._deregisterObservers();
         this.destroyWindow();
         return true;
      } else {
         JNfxMessageBox.showErrorMessage(this._rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_CREATE_IN_PROGRESS"), this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
         return false;
      }
   }

   /**
    * Returns null when the model or its subsystem wrapper is missing; the poll task in
    * _applyTaskFinished wraps this result in a subsystem wrapper.
    */
   public INaviObject getSubsystemObject() {
      INaviObject subsystemNaviObject = null;
      if (this._storagePoolModel != null) {
         JEV_Subsystem wSubsystemObject = this._storagePoolModel.getSubsystemObject();
         if (wSubsystemObject != null) {
            subsystemNaviObject = wSubsystemObject.getNaviObject();
         }
      }

      return subsystemNaviObject;
   }

   protected void updateProgressBar(int value) {
      this._createStoragePoolGeneralPanel.setProgressBarValue(value);
   }

   protected void showProgressBar(boolean toDisplay) {
      this._createStoragePoolGeneralPanel.setProgressBarVisible(toDisplay);
   }

   protected CreateStoragePoolAdvancedPanel getAdvancedPanel() {
      return this._createStoragePoolAdvancedPanel;
   }

   /**
    * Returns whatever ProvisioningHelper.getNumDisksFromText makes of the count combo's text; the
    * initial -1 is always overwritten.
    */
   protected int getNumOfDisks() {
      int numDisks = -1;
      String numDisksVal = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks();
      numDisks = ProvisioningHelper.getNumDisksFromText(numDisksVal);
      return numDisks;
   }

   /**
    * Asks the model for power-saving-capable disks that match the current count, pool type, RAID
    * type (the variable poolID holds the RAID type text) and drive type.
    */
   protected List<JEV_DiskDevice> getDisplayablePSCapableDiskList() {
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      String numDisksVal = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks();
      int numDisks = ProvisioningHelper.getNumDisksFromText(numDisksVal);
      String poolID = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
      String driveType = this._createStoragePoolGeneralPanel.getSelectedDriveType();
      return this._storagePoolModel.getDisplayablePSCapableDiskList(numDisks, poolType, poolID, driveType);
   }

   protected boolean getIsHeterogeneousDiskSelectionSupported() {
      return this._isHeterogeneousDiskSelectionSupported;
   }

   /**
    * Builds the automatic selection for a heterogeneous thin pool one tier at a time, each tier
    * combo giving a count. A tier backed by one drive type takes the model's list for that type,
    * and a tier backed by several types goes through addPreferredFlashDisks. All tiers share the
    * single RAID type choice, and the lists are appended in tier order.
    */
   List<JEV_DiskDevice> getDisplayableHeterogeneousDiskList() {
      List<JEV_DiskDevice> theDisksToDisplay = new ArrayList<>();
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      String raidType = this._createStoragePoolGeneralPanel.getSelectedRAIDType();

      for (CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct diskSelection : this._createStoragePoolGeneralPanel.getListOfDiskSelectionComboBoxDataStructs()) {
         String numDisksVal = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks(diskSelection.comboBox);
         int numDisks = ProvisioningHelper.getNumDisksFromText(numDisksVal);
         long[] driveTypes = diskSelection.rgDriveGroup.driveTypes;
         if (driveTypes.length == 1) {
            String driveType = DiskUtils.getDriveTypeAsString(driveTypes[0]);
            List<JEV_DiskDevice> diskForSelection = this._storagePoolModel.getDisplayableDiskList(numDisks, poolType, raidType, driveType, true);
            theDisksToDisplay.addAll(diskForSelection);
         } else {
            this.addPreferredFlashDisks(theDisksToDisplay, driveTypes, poolType, raidType, numDisks);
         }
      }

      return theDisksToDisplay;
   }

   // Groups the candidate disks by capacity and takes them from the largest groups first until numDisks are collected.
   private void addPreferredFlashDisks(List<JEV_DiskDevice> theDisksToDisplay, long[] driveTypeEFD, int poolType, String raidType, int numDisks) {
      Map<Long, List<JEV_DiskDevice>> sizeToDisksMapSingleDriveTypes = new LinkedHashMap<>();

      for (long driveType : driveTypeEFD) {
         String driveTypeEFDString = DiskUtils.getDriveTypeAsString(driveType);
         // Each drive type's list is requested with the full numDisks, so the candidates can hold
         // more disks than needed; the loop below trims them.
         List<JEV_DiskDevice> unsortedDiskForSelectionFlash = this._storagePoolModel.getDisplayableDiskList(numDisks, poolType, raidType, driveTypeEFDString, true);
         sizeToDisksMapSingleDriveTypes.put(driveType, unsortedDiskForSelectionFlash);
      }

      // The first map is keyed by drive type. Its entries are sorted by list size and fed to
      // buildDiskMap in that order, so capacities from longer lists enter the capacity map first
      // and, because Collections.sort is stable, also win ties in the second sort.
      Comparator<Map.Entry<Long, List<JEV_DiskDevice>>> sizeToDisksMapSingleDriveTypesComparator = new DiskNumberComparator();
      List<Map.Entry<Long, List<JEV_DiskDevice>>> list = new LinkedList<>(sizeToDisksMapSingleDriveTypes.entrySet());
      Collections.sort(list, sizeToDisksMapSingleDriveTypesComparator);
      Map<Long, List<JEV_DiskDevice>> reverseSortedSizeToDisksMap = new LinkedHashMap<>();

      for (Map.Entry<Long, List<JEV_DiskDevice>> entry : list) {
         this.buildDiskMap(reverseSortedSizeToDisksMap, entry.getValue());
      }

      List<Map.Entry<Long, List<JEV_DiskDevice>>> diskList = new LinkedList<>(reverseSortedSizeToDisksMap.entrySet());
      Collections.sort(diskList, sizeToDisksMapSingleDriveTypesComparator);
      // Takes whole capacity groups while they fit, and a leading sublist of the group that would
      // overshoot. Example: type A offers 3 disks of capacity X and 1 of Y, and type B offers 2 of
      // Y, giving groups X:3 then Y:3. numDisks 4 takes all of X and then one Y disk, the one from
      // A; the count drops to -2 and the loop stops. With numDisks 0 the first group adds an empty
      // sublist and the loop ends.
      int totalDisksStillNeeded = numDisks;

      for (Map.Entry<Long, List<JEV_DiskDevice>> disksInSize : diskList) {
         List<JEV_DiskDevice> disks = disksInSize.getValue();
         int sizeOfDiskSection = disks.size();
         if (sizeOfDiskSection > totalDisksStillNeeded) {
            List<JEV_DiskDevice> subList = disks.subList(0, totalDisksStillNeeded);
            theDisksToDisplay.addAll(subList);
         } else {
            theDisksToDisplay.addAll(disks);
         }

         totalDisksStillNeeded -= sizeOfDiskSection;
         if (totalDisksStillNeeded <= 0) {
            break;
         }
      }

   }

   /**
    * Appends each disk to the list for its capacity and creates that list the first time the
    * capacity is seen; the LinkedHashMap passed in keeps insertion order. A disk whose Capacity
    * call throws is logged and left out of every group.
    */
   private void buildDiskMap(Map<Long, List<JEV_DiskDevice>> reverseSortedSizeToDisksMap, List<JEV_DiskDevice> unsortedDiskForSelection) {
      for (JEV_DiskDevice theDisk : unsortedDiskForSelection) {
         try {
            Long diskSize = theDisk.Capacity();
            List<JEV_DiskDevice> disks = reverseSortedSizeToDisksMap.get(diskSize);
            if (disks == null) {
               disks = new ArrayList<>();
               reverseSortedSizeToDisksMap.put(diskSize, disks);
            }

            disks.add(theDisk);
         } catch (Exception e) {
            this._logger.exception(e);
         }
      }

   }

   /**
    * Entry point for the automatic selection list. Heterogeneous thin pools go tier by tier; every
    * other case asks the model for one list from the count, RAID type and drive type combos, with
    * the heterogeneous flag passed as false.
    */
   protected List<JEV_DiskDevice> getDisplayableDiskList() {
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      List listOfDisksToDisplay;
      if (poolType == 1 && this._isHeterogeneousDiskSelectionSupported) {
         listOfDisksToDisplay = this.getDisplayableHeterogeneousDiskList();
      } else {
         String numDisksVal = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks();
         int numDisks = ProvisioningHelper.getNumDisksFromText(numDisksVal);
         String poolID = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
         String driveType = this._createStoragePoolGeneralPanel.getSelectedDriveType();
         listOfDisksToDisplay = this._storagePoolModel.getDisplayableDiskList(numDisks, poolType, poolID, driveType, false);
      }

      return listOfDisksToDisplay;
   }

   /**
    * Gathers data for the dialog. It relies on onInit having built the panels and creates the
    * model on first use through getStoragePoolModel. The subsystem's listed properties and the
    * RAID group feature's group count are refreshed before the disk list is built. Observers are
    * registered last, once the model exposes its features.
    */
   public void onRequestData() {
      String[] attributeNames = new String[]{"Name", "SupportedFeatures", "IsRAID3Supported", "IsRAID6TypeSupported", "AvailableRAID3Memory", "IsRaid3OnNTSupported", "MaxRaidGroupNumber"};
      this._naviObjects[0].refreshProperties(attributeNames);
      this._storagePoolModel = this.getStoragePoolModel();
      attributeNames = new String[]{"NumberOfRAIDGroups"};
      this._storagePoolModel.getRaidGroupFeature().refreshProperties(attributeNames);
      Vector<JEV_DiskDevice> theDisks = this._storagePoolModel.getBindableDiskList(this._initialPoolType, 0);
      String subsystemName = this._storagePoolModel.getSubsystemName();
      JEV_Cabinet[] cabinetList = this._storagePoolModel.getCabinetList();
      this._diskTablePanel.setData(theDisks, subsystemName, cabinetList, this._initialPoolType, this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
      this._diskTablePanel.setIsAutoSelectionAllowed(this._wObjectSubsystem, true);
      this._registerObservers();
   }

   /**
    * Finishes setup on the received data. A failed prelaunch check closes the dialog, and a
    * missing model shows an internal error and closes it; otherwise the title, controls, content
    * and help are set up. When the availability bits masked with 7 equal 1, the initial type is
    * forced to 0 and the dialog opens on RAID groups. The warning about disabled automatic
    * selection is queued with invokeLater instead of shown inline.
    */
   public void onReceivedData() {
      String dlgTitle = this._getDialogTitle();
      if (this._storagePoolModel != null) {
         if (!this._storagePoolModel.runPrelaunchChecks(this._initialPoolType)) {
            this._deregisterObservers();
            this.destroyWindow();
         } else {
            this._setTitle();
            this.getContainer().setCursor(this._defaultCursor);
            if ((this._storagePoolModel.getProvisioningFeatureAvailability(this._isPoolTypesRestricted, this._initialPoolType) & 7) == 1) {
               this._initialPoolType = 0;
            }

            this._enableControls(true);
            this.populate(this._initialPoolType);
            this._registerHelp();
            if (!this._diskTablePanel.getIsAutoSelectionAllowed()) {
               Runnable r = new Runnable() {
                  public void run() {
                     JNfxMessageBox.showMessage(CreateStoragePoolDialog.this._rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_NO_AUTOMATIC_SELECTION"), CreateStoragePoolDialog.this._getDialogTitle());
                  }
               };
               SwingUtilities.invokeLater(r);
            }

         }
      } else {
         JNfxMessageBox.showErrorMessage(this._rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), dlgTitle);
         this._deregisterObservers();
         this.destroyWindow();
      }
   }

   /**
    * OK runs the same checks and confirmation as Apply.
    */
   public boolean onOkPreTask() {
      return this.onApplyPreTask();
   }

   /**
    * First stage of a creation: it validates and confirms, then runs the model's pre-task checks.
    * _isCreateInProgress is set at the start and cleared on every early return and failure. RAID
    * groups use a progress range of 15 and thin pools 40, and this stage moves the bar to 1 after
    * confirmation and to 6 after the checks. It returns true only when the user confirmed and the
    * checks passed, and that result decides whether the dialog locks or restores its controls.
    */
   public boolean onApplyPreTask() {
      this.showProgressBar(true);
      this._isCreateInProgress = true;
      boolean result = false;
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      String dlgTitle = this._getDialogTitle();
      JEV_DiskDevice[] theDisks = this._diskTablePanel.getSelectedDisks();

      String raidType;
      String numberOfDiskStr;
      JNfxResourceManager dpRscMgr;
      String message;
      if (poolType == 0) {
         this._createStoragePoolGeneralPanel.setProgressBarMaxVal(15);
         this.updateProgressBar(0);
         raidType = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
         numberOfDiskStr = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks();
         dpRscMgr = new JNfxResourceManager("DiskProperties");
         // With the large-element option on a subsystem passing IsCimomAtLeastDoradoVersion, only
         // RAID 5 with the count text stored under JNFX_STR_BANK_DISK_5 passes. Any other RAID
         // type, or RAID 5 with another count, shows the stripe-size error and aborts. Selected
         // disks of drive types 6, 7, 8, 9 or 11 are then rejected with the same message, and a
         // disk whose drive type cannot be read is logged and skipped.
         if (this._versionManager.IsCimomAtLeastDoradoVersion(this._wObjectSubsystem.getNaviObject()) && this._createStoragePoolAdvancedPanel.isLargeElementHighBandwidthSelected()) {
            if (!raidType.equalsIgnoreCase(this._rscMgr.getString("CREATESTORAGEPOOL_RAID5STR")) || raidType.equalsIgnoreCase(this._rscMgr.getString("CREATESTORAGEPOOL_RAID5STR")) && !numberOfDiskStr.equalsIgnoreCase(dpRscMgr.getString("JNFX_STR_BANK_DISK_5"))) {
               message = this._rscMgr.getString("CREATESTORAGEPOOL_STR_STRIPESIZE_ERROR_NOTRAID5_TITLE");
               String text = this._rscMgr.getString("CREATESTORAGEPOOL_STR_STRIPESIZE_ERROR_NOTRAID5_TEXT");
               JNfxMessageBox.showErrorMessage(text, message);
               this.showProgressBar(false);
               this._isCreateInProgress = false;
               return false;
            }

            boolean hasUnsupportedDriveType = false;

            for (JEV_DiskDevice currDisk : theDisks) {
               try {
                  if (currDisk.DriveType() == 6L || currDisk.DriveType() == 7L || currDisk.DriveType() == 8L || currDisk.DriveType() == 9L || currDisk.DriveType() == 11L) {
                     hasUnsupportedDriveType = true;
                     break;
                  }
               } catch (Exception e) {
                  this._logger.exception(e);
               }
            }

            if (hasUnsupportedDriveType) {
               message = this._rscMgr.getString("CREATESTORAGEPOOL_STR_STRIPESIZE_ERROR_NOTRAID5_TITLE");
               String infoMessage = this._rscMgr.getString("CREATESTORAGEPOOL_STR_STRIPESIZE_ERROR_NOTRAID5_TEXT");
               JNfxMessageBox.showErrorMessage(infoMessage, message);
               this.showProgressBar(false);
               this._isCreateInProgress = false;
               return false;
            }
         }

         String msg = this._rscMgr.getString("CREATESTORAGEPOOL_STR_INITIATE_RAIDGROUP_CREATION");
         if (this._isPSSupported) {
            boolean powerSavingEnabled = this._createStoragePoolAdvancedPanel.isAllowPowerSavings();
            boolean diskPSCapable = this._diskTablePanel.isPowerSavingCapable();
            boolean diskPSCapableVisible = this._diskTablePanel.isUsePowerSavingCapableDisksBoxEnabled();
            // The power-saving warning appears only when a disk is selected, the capable-disks box
            // is enabled, the table reports capable disks and the advanced panel does not allow
            // power saving. Any answer other than 16 aborts.
            if (this._diskTablePanel.hasSelectedDisk() && diskPSCapableVisible && diskPSCapable && !powerSavingEnabled) {
               String ppmsg = this._psRscMgr.getString("PS_STR_MESSAGE_PS_NOT_SET_ON");
               int regMessBoxResult = JNfxMessageBox.showWarningMessage(ppmsg, this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
               if (regMessBoxResult != 16) {
                  this.showProgressBar(false);
                  this._isCreateInProgress = false;
                  return false;
               }
            }
         }

         // Only a confirmation result of 16 goes ahead. The pool ID is parsed into _rgID before
         // the checks so update can recognise the new RAID group; any other answer hides the bar
         // and leaves result false.
         int regMessBox = JNfxMessageBox.showConfirmationMessage(msg, dlgTitle);
         if (regMessBox == 16) {
            this._rgID = Integer.parseInt(this._createStoragePoolGeneralPanel.getSelectedStoragePoolID());
            this.updateProgressBar(1);
            result = this._storagePoolModel.runApplyPreTaskChecksForRAIDGroups(theDisks, raidType, this._createStoragePoolGeneralPanel.isRAID0or1Available());
            this.updateProgressBar(6);
         } else {
            this.showProgressBar(false);
         }
      } else if (poolType == 1) {
         this._createStoragePoolGeneralPanel.setProgressBarMaxVal(40);
         this.updateProgressBar(0);
         // Snapshot threshold errors from the advanced panel are collected and formatted into the
         // one-error or two-error resource pattern. An error box returning 1 aborts, and any other
         // return goes on to the confirmation.
         if (this._isAdvSnapsSupported) {
            this._thinPoolRscMgr = new JNfxResourceManager("ThinPoolProperties");
            Vector<String> invalidInputs = new Vector<>();
            String poolSpaceError = this._createStoragePoolAdvancedPanel.getSnapshotPoolSpaceErrors();
            if (poolSpaceError != null) {
               invalidInputs.add(poolSpaceError);
            }

            String snapshotSpaceError = this._createStoragePoolAdvancedPanel.getSnapshotSpaceErrors();
            if (snapshotSpaceError != null) {
               invalidInputs.add(snapshotSpaceError);
            }

            if (!invalidInputs.isEmpty()) {
               message = null;
               switch(invalidInputs.size()) {
                  case 1:
                     message = this._thinPoolRscMgr.getString("THINPOOL_STR_ERROR_DATA_INVALID_1");
                     message = (new MessageFormat(message)).format(invalidInputs.toArray());
                     break;
                  case 2:
                     message = this._thinPoolRscMgr.getString("THINPOOL_STR_ERROR_DATA_INVALID_2");
                     message = (new MessageFormat(message)).format(invalidInputs.toArray());
                     break;
                  default:
                     message = null;
               }

               if (message != null) {
                  String infoDetails = this._rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE");
                  int messageBoxResult = JNfxMessageBox.showErrorMessage(message, infoDetails);
                  if (messageBoxResult == 1) {
                     this.showProgressBar(false);
                     this._isCreateInProgress = false;
                     return false;
                  }
               }
            }
         }

         String confirmMsg = this._rscMgr.getString("CREATESTORAGEPOOL_STR_INITIATE_THINPOOL_CREATION");
         int confirmResult = JNfxMessageBox.showConfirmationMessage(confirmMsg, dlgTitle);
         if (confirmResult == 16) {
            this._tpName = this._createStoragePoolGeneralPanel.getSelectedStoragePoolName();
            String description = this._createStoragePoolAdvancedPanel.getUserDefinedDescription();
            int percentUsage = this._createStoragePoolAdvancedPanel.getSelectedUsageAlertValue();
            this.updateProgressBar(1);
            String raidTypeMRT;
            // The pre-task checks take a single RAID type. With multiple RAID tiers it is the
            // first tier's type, or null when no tier is set up; otherwise it is the single RAID
            // type combo.
            if (this._storagePoolModel.isMRTSupported()) {
               this._createStoragePoolGeneralPanel.loadSelectedRaidConfigurationsFromComboBoxes();
               String[] raidTypesMRT = this._createStoragePoolGeneralPanel.selectedRaidTypes;
               if (raidTypesMRT != null && raidTypesMRT.length > 0) {
                  raidTypeMRT = raidTypesMRT[0];
               } else {
                  raidTypeMRT = null;
               }
            } else {
               raidTypeMRT = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
            }

            result = this._storagePoolModel.runApplyPreTaskChecksForThinPools(this._tpName, description, percentUsage, theDisks, raidTypeMRT);
            this.updateProgressBar(6);
         } else {
            this.showProgressBar(false);
         }
      }

      // On failure or a declined confirmation, the dialog becomes editable again and the pending
      // identifiers are cleared. On success the wait cursor is shown and base dialog items 1 and 2
      // and all controls are disabled until the create completes.
      if (!result) {
         this.showProgressBar(false);
         this._isCreateInProgress = false;
         this._enableControls(true);
         this.setModifiedFlag(this._isNumDisksSufficient());
         this.setEnabled(2, true);
         this.getContainer().setCursor(this._defaultCursor);
         this._rgID = -1;
         this._tpName = null;
      } else {
         this.getContainer().setCursor(this._waitCursor);
         this.setModifiedFlag(false);
         this.setEnabled(2, false);
         this.setEnabled(1, false);
         this._enableControls(false);
      }

      return result;
   }

   /**
    * OK runs the same create call as Apply.
    */
   public void onOkTask() {
      this.onApplyTask();
   }

   /**
    * Second stage: runs the create call for the selected pool type, moving the bar to 7 before it
    * and 14 after it. An unknown pool type produces an empty success message and an internal
    * error, which _applyTaskFinished reports like any other failure.
    */
   public void onApplyTask() {
      this.updateProgressBar(7);
      this._createReturnMessage = null;
      this.getContainer().setCursor(this._waitCursor);
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      if (poolType == 0) {
         this._createReturnMessage = this._createRAIDGroup();
      } else if (poolType == 1) {
         this._createReturnMessage = this._createThinPool();
      } else {
         this._createReturnMessage = new String[2];
         this._createReturnMessage[0] = "";
         this._createReturnMessage[1] = this._rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
      }

      this.getContainer().setCursor(this._waitCursor);
      this.updateProgressBar(14);
   }

   /**
    * A successful OK finishes the dialog by cleaning up listeners, observers and panels. A failed
    * one keeps the dialog open and refreshes it in the background. The action message is posted
    * with null in both cases.
    */
   public boolean onOkTaskFinished() {
      boolean isTrue = this._applyTaskFinished();
      if (isTrue) {
         JNfxMessageHelper.postActionMessage(null);
         this._cleanUp();
      } else {
         this._refreshDialogAfterTaskFinished();
         JNfxMessageHelper.postActionMessage(null);
      }

      return isTrue;
   }

   /**
    * Apply always refreshes the dialog after reporting the result and returns false whether or not
    * the create succeeded.
    */
   public boolean onApplyTaskFinished() {
      this._applyTaskFinished();
      this._refreshDialogAfterTaskFinished();
      JNfxMessageHelper.postActionMessage(null);
      return false;
   }

   /**
    * Refreshes the model and the general panel off the event thread, then in done rebuilds the
    * disk table, controls and automatic selection for the pool type still selected. The null check
    * on the general panel covers a dialog that _cleanUp emptied while the refresh ran.
    */
   private void _refreshDialogAfterTaskFinished() {
      FxCoreSwingWorker worker = new FxCoreSwingWorker("CreateStoragePoolDialog::onApplyTaskFinished") {
         public Object doInBackground() {
            CreateStoragePoolDialog.this.refreshData();
            return null;
         }

         public void done() {
            if (CreateStoragePoolDialog.this._createStoragePoolGeneralPanel != null) {
               int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
               String raidType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedRAIDType();
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.updatePrevPoolFriendlyNameStr();
               // Bindable disks are requested for the current pool type and RAID type so the table
               // matches the choices kept across the refresh; _populateAutoSelectedDisks then
               // refills the automatic selection.
               Vector bindableDisks = CreateStoragePoolDialog.this._storagePoolModel.getBindableDiskList(poolType, raidType);
               CreateStoragePoolDialog.this._diskTablePanel.setIsAutoSelectionAllowed(CreateStoragePoolDialog.this._wObjectSubsystem, true);
               CreateStoragePoolDialog.this._diskTablePanel.setData(bindableDisks, poolType);
               CreateStoragePoolDialog.this._enableControls(true);
               CreateStoragePoolDialog.this.populate(poolType);
               CreateStoragePoolDialog.this._populateAutoSelectedDisks();
               CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumDisksSufficient());
               CreateStoragePoolDialog.this.setEnabled(2, true);
            }

         }
      };
      worker.execute();
   }

   /**
    * Third stage: reports the create result. For thin pools it sets the progress to 15 and starts
    * the paced loop, which runs until something clears _isCreateInProgress. A non-empty success
    * message is shown, the flag is cleared and the thin feature is polled outside the event
    * thread; a non-empty error message is shown as an error. It returns true only when the success
    * message is non-empty; otherwise the controls are enabled again and the pending identifiers
    * cleared.
    */
   private boolean _applyTaskFinished() {
      String dlgTitle = this._getDialogTitle();
      this.setChangeEventFlag(false);
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      if (poolType == 0) {
         this.updateProgressBar(15);
      } else if (poolType == 1) {
         this.updateProgressBar(15);
         this._createProgress = 15;
         this._waitProgressBarForThinPools();
      }

      if (this._createReturnMessage[0] != null && this._createReturnMessage[0].length() > 0) {
         JNfxMessageBox.showMessage(this._createReturnMessage[0], dlgTitle);
         this._isCreateInProgress = false;
         // The flag was cleared on the line before, so this test takes the branch that restores
         // the default cursor and hides the bar.
         if (this._isCreateInProgress) {
            this.getContainer().setCursor(this._waitCursor);
         } else {
            this.getContainer().setCursor(this._defaultCursor);
            this.showProgressBar(false);
         }

         // Polls the thin feature through a new subsystem wrapper on the thread service, outside
         // the event thread; a failed poll is only logged.
         FxCoreNamedRunnable r = new FxCoreNamedRunnable("CreateStoragePoolDialog::onApplyTaskFinished") {
            public void run() {
               JEV_SPSubsystem wObject = JEV_SPSubsystemFactory.Create(CreateStoragePoolDialog.this.getSubsystemObject());
               if (null != wObject) {
                  try {
                     wObject.getThinFeature().Poll(true, true);
                  } catch (Exception e) {
                     CreateStoragePoolDialog.this._logger.exception(e);
                  }

               }
            }
         };
         ((IFxThreadService)FxServiceFactory.getService("ThreadService")).runOutSideEDT(r);
      }

      if (this._createReturnMessage[1] != null && this._createReturnMessage[1].length() > 0) {
         JNfxMessageBox.showErrorMessage(this._createReturnMessage[1], dlgTitle);
         this.showProgressBar(false);
      }

      if (this._createReturnMessage[0].length() == 0) {
         this._enableControls(true);
         this.setModifiedFlag(this._isNumDisksSufficient());
         this.setEnabled(2, true);
         this.getContainer().setCursor(this._defaultCursor);
         this.showProgressBar(false);
         this._isCreateInProgress = false;
         this._rgID = -1;
         this._tpName = null;
         return false;
      } else {
         return true;
      }
   }

   public void onCancel() {
      super.onCancel();
   }

   public boolean onClose() {
      this._cleanUp();
      return super.onClose();
   }

   /**
    * Listeners are removed before the panels are set to null, because _removeListeners skips null
    * panels. Background callbacks that run later check the general panel for null and then do
    * nothing.
    */
   private void _cleanUp() {
      this._removeListeners();
      this._deregisterObservers();
      this._createStoragePoolGeneralPanel = null;
      this._createStoragePoolAdvancedPanel = null;
      this._diskTablePanel = null;
   }

   /**
    * Shows help for the general panel on tab 0 or the advanced panel on tab 1. Any other index is
    * logged and help is requested with no panel, and exceptions from the help system are logged.
    */
   public void onHelp() {
      int tabIndex = this.getTopTab(0);
      JPanel helpPanel = null;
      switch(tabIndex) {
      case 0:
         helpPanel = this._createStoragePoolGeneralPanel;
         break;
      case 1:
         helpPanel = this._createStoragePoolAdvancedPanel;
         break;
      default:
         this._logger.log(FxCoreLevel.ERROR, "Unknown tab for the Create Storage Pool dialog");
      }

      JNfxHelp help = JNfxHelp.getInstance();

      try {
         if (null != help) {
            help.showHelpForComponent(helpPanel);
         } else {
            this._logger.log(FxCoreLevel.ERROR, "JNfxHelp.getInstance() returned null");
         }
      } catch (Exception e) {
         this._logger.exception(e);
      }

   }

   public void notifyObjectAdded(INaviObject objectName, String objectType, IFxDomainScope domainModel) {
   }

   /**
    * Closes the dialog when the removed top-level object is this dialog's subsystem; removals of
    * other subsystems are ignored.
    */
   public void notifyObjectRemoved(INaviObject objectName, String objectType, IFxDomainScope domainModel) {
      if (objectName != null && true == this._storagePoolModel.getSubsystemObject().getNaviObject().equals(objectName)) {
         this._deregisterObservers();
         this.destroyWindow();
      }

   }

   /**
    * Reacts to feature observer notifications, creating a new background refresh worker on each
    * call. For kind 2 during a creation, the refresh runs only when the notified thin pool name
    * matches _tpName or the RAID group ID matches _rgID; outside a creation every kind-2
    * notification refreshes. Kind 3 always refreshes and, for RAID groups, may warn that automatic
    * selection is unavailable.
    */
   public void update(INaviObject objName, INaviObject relatedObjectinstance, CIMObserverProperty objProperty) {
      if (objName != null) {
         FxCoreSwingWorker worker = new FxCoreSwingWorker("CreateStoragePoolDialog::update") {
            public Object doInBackground() {
               CreateStoragePoolDialog.this._bDoneUpdating = false;
               CreateStoragePoolDialog.this.refreshData();
               return null;
            }

            // Rebuilds the dialog after the refresh and ends any pending creation. Resetting the
            // flag, _rgID and _tpName here also stops the progress loop. The disk table is
            // reloaded only in automatic mode, so a manual selection is kept.
            public void done() {
               long now = System.currentTimeMillis();
               double seconds = (now - CreateStoragePoolDialog.this.timer) / 1000L;
               // The time elapsed since timer is printed only in engineering mode, naming the thin
               // pool or RAID group just created.
               if (CreateStoragePoolDialog.this._engMode && seconds >= 0.0D) {
                  if (CreateStoragePoolDialog.this._tpName != null) {
                     System.out.println(CreateStoragePoolDialog.this._tpName + " took " + seconds + " seconds to create");
                  } else if (CreateStoragePoolDialog.this._rgID > -1) {
                     System.out.println("RAID Group " + CreateStoragePoolDialog.this._rgID + " took " + seconds + " seconds to create");
                  }
               }

               if (CreateStoragePoolDialog.this._createStoragePoolGeneralPanel != null) {
                  int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
                  String selectedRaidType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedRAIDType();
                  Vector bindableDisks = CreateStoragePoolDialog.this._storagePoolModel.getBindableDiskList(poolType, selectedRaidType);
                  CreateStoragePoolDialog.this._diskTablePanel.setIsAutoSelectionAllowed(CreateStoragePoolDialog.this._wObjectSubsystem, true);
                  CreateStoragePoolDialog.this._enableControls(true);
                  if (CreateStoragePoolDialog.this._diskTablePanel.isAutoSelected()) {
                     CreateStoragePoolDialog.this._diskTablePanel.setData(bindableDisks, poolType);
                     CreateStoragePoolDialog.this.populate(poolType);
                     CreateStoragePoolDialog.this._populateAutoSelectedDisks();
                  }

                  CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumDisksSufficient());
                  CreateStoragePoolDialog.this.setEnabled(2, true);
               }

               CreateStoragePoolDialog.this.getContainer().setCursor(CreateStoragePoolDialog.this._defaultCursor);
               CreateStoragePoolDialog.this._isCreateInProgress = false;
               CreateStoragePoolDialog.this._rgID = -1;
               CreateStoragePoolDialog.this._tpName = null;
               CreateStoragePoolDialog.this._bDoneUpdating = true;
            }
         };
         if (objProperty.getType() == 2) {
            if (this._isCreateInProgress) {
               if (objName.getInstanceName().classIsA("NaviProvision_ThinFeature")) {
                  JNaviProvision_ThinPool tpNaviObject = JNaviProvision_ThinPoolFactory.Create(relatedObjectinstance);
                  if (tpNaviObject != null && this._tpName != null) {
                     try {
                        // Matches on the thin pool's display name, ignoring case. On a match the
                        // bar is set to 40, held for 1 s with Thread.sleep on the calling thread,
                        // and then hidden.
                        if (tpNaviObject.niceName().equalsIgnoreCase(this._tpName)) {
                           worker.execute();
                           this.updateProgressBar(40);
                           Thread.sleep(1000L);
                           this.showProgressBar(false);
                        }
                     } catch (Exception e) {
                        this._logger.exception(e);
                     }
                  }
               }

               if (objName.getInstanceName().classIsA("EV_RAIDGroupFeature")) {
                  JEV_RAIDGroup rgNaviObject = JEV_RAIDGroupFactory.Create(relatedObjectinstance);
                  if (rgNaviObject != null && this._rgID > -1) {
                     try {
                        // The RAID group is matched by its numeric ID against the one parsed in
                        // onApplyPreTask.
                        if (rgNaviObject.RAIDGroupID() == this._rgID) {
                           worker.execute();
                           this.showProgressBar(false);
                        }
                     } catch (Exception e) {
                        this._logger.exception(e);
                     }
                  }
               }
            } else {
               worker.execute();
            }
         }

         // Kind 3 refreshes without matching any pending creation; for RAID group notifications
         // the code below then waits for that refresh.
         if (objProperty.getType() == 3) {
            worker.execute();
            if (objName.getInstanceName().classIsA("NaviProvision_ThinFeature") && relatedObjectinstance.getInstanceName().classIsA("NaviProvision_ThinPool")) {
               ;
            }

            if (objName.getInstanceName().classIsA("EV_RAIDGroupFeature") && relatedObjectinstance.getInstanceName().classIsA("EV_RAIDGroup")) {
               JEV_RAIDGroup rgNaviObject = JEV_RAIDGroupFactory.Create(relatedObjectinstance);

               try {
                  int i = 0;
                  // Waits for the update worker's done to set _bDoneUpdating, checking every 4 s
                  // up to 30 times (120 s in all), so that getIsAutoSelectionAllowed reflects the
                  // refreshed disks.
                  if (!this._bDoneUpdating) {
                     while(i < 30 && !this._bDoneUpdating) {
                        ++i;
                        Thread.sleep(4000L);
                     }
                  }

                  if (rgNaviObject != null) {
                     // For a private RAID group the warning is shown once per dialog, tracked by
                     // _bAutoDisabledMessAlreadyDisplayed. For any other RAID group it is shown
                     // every time automatic selection is not allowed. Both message boxes are
                     // queued with invokeLater.
                     if (rgNaviObject.IsPrivate()) {
                        if (!this._diskTablePanel.getIsAutoSelectionAllowed() && !this._bAutoDisabledMessAlreadyDisplayed) {
                           Runnable r = new Runnable() {
                              public void run() {
                                 JNfxMessageBox.showMessage(CreateStoragePoolDialog.this._rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_NO_AUTOMATIC_SELECTION"), CreateStoragePoolDialog.this._getDialogTitle());
                              }
                           };
                           SwingUtilities.invokeLater(r);
                           this._bAutoDisabledMessAlreadyDisplayed = true;
                        }
                     } else if (!this._diskTablePanel.getIsAutoSelectionAllowed()) {
                        Runnable r = new Runnable() {
                           public void run() {
                              JNfxMessageBox.showMessage(CreateStoragePoolDialog.this._rscMgr.getString("CREATESTORAGEPOOL_STR_WARNING_NO_AUTOMATIC_SELECTION"), CreateStoragePoolDialog.this._getDialogTitle());
                           }
                        };
                        SwingUtilities.invokeLater(r);
                     }
                  }
               } catch (Exception e) {
                  this._logger.exception(e);
               }
            }
         }

      }
   }

   /**
    * Creates the model lazily from the first selected object and returns the same instance
    * afterwards; the dialog passes itself and the hot-spare flag to it.
    */
   public CreateStoragePoolModel getStoragePoolModel() {
      if (this._storagePoolModel == null) {
         JEV_SPSubsystem theSystem = JEV_SPSubsystemFactory.Create(this._naviObjects[0]);
         this._storagePoolModel = new CreateStoragePoolModel(this, theSystem, this._bCreateHotSpare);
      }

      return this._storagePoolModel;
   }

   /**
    * Rebuilds the disk-count combo when the mode switches, but only in automatic mode or when MCR
    * is activated. The count text is read before the combo is rebuilt and selected again
    * afterwards; with MCR active in automatic mode it is reselected only if still valid.
    * Heterogeneous thin pools skip the single combo and, with MCR, rebuild the per-tier combos.
    */
   private void initNumOfDisks(boolean isAutoSelected) {
      if (isAutoSelected || this._storagePoolModel.isMCRActivated()) {
         int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
         String numDisksVal = this._createStoragePoolGeneralPanel.getSelectedNumOfDisks();
         String poolID = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
         String driveType = this._createStoragePoolGeneralPanel.getSelectedDriveType();
         int numDisks = ProvisioningHelper.getNumDisksFromText(numDisksVal);
         int numOfDisks = this._storagePoolModel.getNumOfDisks(poolType, poolID, driveType);
         Vector numOfDisksList = null;
         if (this._isDisplayRGTypeAllowed) {
            numOfDisksList = this._storagePoolModel.getNumOfDisksList(poolID, driveType, poolType);
         } else {
            numOfDisksList = this._storagePoolModel.getNumOfDisksList(poolID, driveType);
         }

         if (poolType == 0 || !this._isHeterogeneousDiskSelectionSupported) {
            this._createStoragePoolGeneralPanel.initNumberOfDisksCombo(numOfDisksList, numOfDisks, isAutoSelected);
         }

         if (isAutoSelected) {
            if (this._storagePoolModel.isMCRActivated()) {
               if (this._createStoragePoolGeneralPanel.isValidDiskCount(numDisks)) {
                  this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItem(numDisks);
               }
            } else {
               this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItem(numDisks);
            }
         } else {
            this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItem(numDisks);
         }

         if (this._storagePoolModel.isMCRActivated() && poolType == 1 && this._isHeterogeneousDiskSelectionSupported) {
            this._createStoragePoolGeneralPanel.initNumberOfDisksExtendedCombo(isAutoSelected, true);
         }

      }
   }

   /**
    * Refreshes the model and then the general panel, skipping whichever is null; background
    * workers call it.
    */
   public void refreshData() {
      if (this._storagePoolModel != null) {
         this._storagePoolModel.refreshData();
      }

      if (this._createStoragePoolGeneralPanel != null) {
         this._createStoragePoolGeneralPanel.refreshData();
      }

   }

   /**
    * For RAID groups only, recomputes the valid RAID types for newDiskCount, rebuilds the combo
    * and then reselects the previous RAID type; thin pools are left unchanged.
    */
   public void refreshRAIDType(int newDiskCount) {
      int poolType = this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
      if (poolType == 0) {
         String driveType = this._createStoragePoolGeneralPanel.getSelectedDriveType();
         String currRaidType = this._createStoragePoolGeneralPanel.getSelectedRAIDType();
         Vector<String> raidTypes = this._storagePoolModel.findValidRAIDType(poolType, currRaidType, driveType, newDiskCount);
         this._createStoragePoolGeneralPanel.initRAIDTypeCombo(raidTypes, poolType, newDiskCount);
         this._createStoragePoolGeneralPanel.setSelectedRAIDType(currRaidType);
      }
   }

   private class PoolTypeActionListener implements ActionListener {
      private PoolTypeActionListener() {
      }

      /**
       * Power-saving controls are reset on every pool-type event. For thin pools the option is
       * turned off, disabled and its column hidden; for RAID groups it is unchecked and enabled.
       * The rest runs only when the type actually changes: bindable disks, heterogeneous
       * selection, pool IDs, RAID combos and advanced fields are rebuilt for the new type. An
       * empty ID list disables the controls.
       */
      public void actionPerformed(ActionEvent event) {
         int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
         if (poolType == 1) {
            if (CreateStoragePoolDialog.this._isPSSupported) {
               CreateStoragePoolDialog.this._diskTablePanel.setPowerSavingCheckboxSelected(false);
               CreateStoragePoolDialog.this._diskTablePanel.setPowerSavingCheckBoxEnabled(false);
               CreateStoragePoolDialog.this._diskTablePanel.hidePowerSavingCapableColumn();
            }
         } else {
            if (CreateStoragePoolDialog.this._isPSSupported) {
               CreateStoragePoolDialog.this._diskTablePanel.setPowerSavingCheckboxSelected(false);
               CreateStoragePoolDialog.this._diskTablePanel.setPowerSavingCheckBoxEnabled(true);
            }

            if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(CreateStoragePoolDialog.this._wObjectSubsystem.getNaviObject())) {
               CreateStoragePoolDialog.this._createStoragePoolAdvancedPanel.setLargeElementDefaultRadioButton(true);
            }
         }

         if (CreateStoragePoolDialog.this._currentlySelectedPoolType != poolType) {
            CreateStoragePoolDialog.this._currentlySelectedPoolType = poolType;
            CreateStoragePoolDialog.this._diskTablePanel.setPoolType(CreateStoragePoolDialog.this._currentlySelectedPoolType);
            String raidType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedRAIDType();
            Vector bindableDisks = CreateStoragePoolDialog.this._storagePoolModel.getBindableDiskList(CreateStoragePoolDialog.this._currentlySelectedPoolType, raidType);
            CreateStoragePoolDialog.this._diskTablePanel.setIsAutoSelectionAllowed(CreateStoragePoolDialog.this._wObjectSubsystem, false);
            CreateStoragePoolDialog.this._diskTablePanel.setData(bindableDisks, CreateStoragePoolDialog.this._currentlySelectedPoolType);
            Vector poolIDs = null;
            if (poolType == 0) {
               poolIDs = CreateStoragePoolDialog.this._storagePoolModel.getRAIDGroupIDs();
               if (CreateStoragePoolDialog.this._isPSSupported) {
                  CreateStoragePoolDialog.this._diskTablePanel.showPowerSavingCapableColumn();
               }

               if (CreateStoragePoolDialog.this._isHeterogeneousDiskSelectionSupported) {
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setHeterogeneousDiskSelection(false, CreateStoragePoolDialog.this._storagePoolModel.isMRTSupported());
               }
            } else if (poolType == 1) {
               poolIDs = CreateStoragePoolDialog.this._storagePoolModel.getThinPoolID();
               if (CreateStoragePoolDialog.this._isPSSupported) {
                  CreateStoragePoolDialog.this._diskTablePanel.setPowerSavingCheckBoxEnabled(false);
                  CreateStoragePoolDialog.this._diskTablePanel.hidePowerSavingCapableColumn();
               }

               if (CreateStoragePoolDialog.this._isHeterogeneousDiskSelectionSupported) {
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setHeterogeneousDiskSelection(true, CreateStoragePoolDialog.this._storagePoolModel.isMRTSupported());
               }
            }

            CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.initStoragePoolIDCombo(poolIDs, poolType);
            if (poolIDs != null && poolIDs.size() > 0) {
               if (CreateStoragePoolDialog.this._diskTablePanel.getIsAutoSelectionAllowed()) {
                  CreateStoragePoolDialog.this._diskTablePanel.enableAutoManButtons(true);
               } else {
                  CreateStoragePoolDialog.this._diskTablePanel.setupForManualOnlyDiskSelection();
               }

               if (CreateStoragePoolDialog.this._storagePoolModel.isMRTSupported() && poolType == 1) {
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.initMultiRaidTiers(CreateStoragePoolDialog.this._diskTablePanel.isAutoSelected(), true);
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.heteroRaidTypeComboBoxesSetEnabled(true);
               } else {
                  String driveType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedDriveType();
                  int val = CreateStoragePoolDialog.this._storagePoolModel.getNumOfDisks(poolType, raidType, driveType);
                  Vector<String> raidTypes = CreateStoragePoolDialog.this._storagePoolModel.getValidRAIDTypes(poolType, raidType, driveType);
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.initRAIDTypeCombo(raidTypes, poolType, val);
               }

               if (!CreateStoragePoolDialog.this._diskTablePanel.isAutoSelected()) {
                  CreateStoragePoolDialog.this._diskTablePanel.setAutoManButton(true);
               }

               CreateStoragePoolDialog.this._createStoragePoolAdvancedPanel.initAutoDestroyCheckBox();
               CreateStoragePoolDialog.this._createStoragePoolAdvancedPanel.initUsageAlertCombBox();
               CreateStoragePoolDialog.this._createStoragePoolAdvancedPanel.initDesciptionTextField();
               boolean isPiranhaSubsystem = CreateStoragePoolDialog.this._storagePoolModel.getSubsystemObject().isPiranhaSubsys();
               CreateStoragePoolDialog.this._createStoragePoolAdvancedPanel.initPriorityComboBox(isPiranhaSubsystem);
               CreateStoragePoolDialog.this._createStoragePoolAdvancedPanel.showAdvPanel(poolType);
               CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumDisksSufficient());
            } else {
               CreateStoragePoolDialog.this._enableControls(false);
               CreateStoragePoolDialog.this.setModifiedFlag(false);
            }
         }

      }
   }

   private class PoolIDItemListener implements ItemListener {
      private PoolIDItemListener() {
      }

      /**
       * Acts only on SELECTED events (state 1), so the deselect event fired for the old item is
       * ignored; the name field follows the newly chosen pool ID.
       */
      public void itemStateChanged(ItemEvent event) {
         if (event.getStateChange() == 1) {
            int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
            String poolID = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolID();
            CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.initStoragePoolNameField(poolID, poolType);
         }

      }
   }

   private class RAIDTypeItemListener implements ItemListener {
      private RAIDTypeItemListener() {
      }

      /**
       * A RAID type change reloads the bindable disks and the count combos: the per-tier combos
       * for heterogeneous thin pools, otherwise the single combo with the model's default count.
       * If the RAID type text contains the not-enough-disks marker, the mode buttons are disabled.
       * Otherwise manual-only subsystems get the table listener, removed first so it is never
       * registered twice. In manual mode the count combo is then set to the number of selected
       * rows.
       */
      public void itemStateChanged(ItemEvent event) {
         if (event.getStateChange() == 1) {
            int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
            boolean isAutoSelected = CreateStoragePoolDialog.this._diskTablePanel.isAutoSelected();
            String selectedRAIDTypeStr = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedRAIDType();
            String driveType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedDriveType();
            int val = CreateStoragePoolDialog.this._storagePoolModel.getNumOfDisks(poolType, selectedRAIDTypeStr, driveType);
            Vector bindableDisks = CreateStoragePoolDialog.this._storagePoolModel.getBindableDiskList(poolType, selectedRAIDTypeStr);
            CreateStoragePoolDialog.this._diskTablePanel.setIsAutoSelectionAllowed(CreateStoragePoolDialog.this._wObjectSubsystem, false);
            CreateStoragePoolDialog.this._diskTablePanel.setData(bindableDisks, poolType);
            Vector numOfDisksList = null;
            if (CreateStoragePoolDialog.this._isDisplayRGTypeAllowed) {
               numOfDisksList = CreateStoragePoolDialog.this._storagePoolModel.getNumOfDisksList(selectedRAIDTypeStr, driveType, poolType);
            } else {
               numOfDisksList = CreateStoragePoolDialog.this._storagePoolModel.getNumOfDisksList(selectedRAIDTypeStr, driveType);
            }

            if (poolType == 1 && CreateStoragePoolDialog.this._isHeterogeneousDiskSelectionSupported) {
               CreateStoragePoolDialog.this._diskTablePanel.setData(bindableDisks, poolType);
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.initNumberOfDisksExtendedCombo(isAutoSelected, false);
            } else {
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.initNumberOfDisksCombo(numOfDisksList, val, isAutoSelected);
            }

            if (selectedRAIDTypeStr.contains(CreateStoragePoolDialog.this._rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS"))) {
               CreateStoragePoolDialog.this._diskTablePanel.enableAutoManButtons(false);
            } else {
               if (CreateStoragePoolDialog.this._diskTablePanel.getIsAutoSelectionAllowed()) {
                  CreateStoragePoolDialog.this._diskTablePanel.enableAutoManButtons(true);
               } else {
                  CreateStoragePoolDialog.this._diskTablePanel.setupForManualOnlyDiskSelection();
                  CreateStoragePoolDialog.this._diskTablePanel.removeTableListener(CreateStoragePoolDialog.this._diskTableListener);
                  CreateStoragePoolDialog.this._diskTablePanel.addTableListener(CreateStoragePoolDialog.this._diskTableListener);
               }

               if (!isAutoSelected) {
                  int rowCount = CreateStoragePoolDialog.this._diskTablePanel.getSelectedDisks().length;
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItem(rowCount);
               }
            }

            CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumDisksSufficient());
         }

      }
   }

   private class MultiRAIDTypeItemListener implements ItemListener {
      private MultiRAIDTypeItemListener() {
      }

      /**
       * Handles a change in one tier's RAID combo by first updating the tier disk combos for that
       * source combo. In manual mode the counts then follow the table's selected disks by type; in
       * automatic mode the table is refilled from the tiers. Apply depends on the tier check
       * alone.
       */
      public void itemStateChanged(ItemEvent event) {
         if (event.getStateChange() == 1) {
            boolean isAutoSelected = CreateStoragePoolDialog.this._diskTablePanel.isAutoSelected();
            JComboBox comboRAIDType = (JComboBox)event.getSource();
            CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.updateTierDiskComboBoxesByMixedRaidTypeChange(comboRAIDType, isAutoSelected);
            if (!isAutoSelected) {
               int[] numOfSelectedDiskByType = CreateStoragePoolDialog.this._diskTablePanel.getSelectedDiskCountByType();
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItemExtended(numOfSelectedDiskByType);
            } else {
               CreateStoragePoolDialog.this._diskTablePanel.populate(CreateStoragePoolDialog.this.getDisplayableHeterogeneousDiskList());
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.updateRatioText();
            }

            CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumHeteroDisksSufficient());
         }

      }
   }

   private class DriveTypeItemListener implements ItemListener {
      private DriveTypeItemListener() {
      }

      /**
       * A drive type change rebuilds the RAID type combo, using the model's valid types and
       * default count for the new drive type.
       */
      public void itemStateChanged(ItemEvent event) {
         if (event.getStateChange() == 1) {
            int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
            String driveType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedDriveType();
            String selectedRAIDTypeStr = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedRAIDType();
            int numOfDisks = CreateStoragePoolDialog.this._storagePoolModel.getNumOfDisks(poolType, selectedRAIDTypeStr, driveType);
            Vector raidTypes = CreateStoragePoolDialog.this._storagePoolModel.getValidRAIDTypes(poolType, selectedRAIDTypeStr, driveType);
            CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.initRAIDTypeCombo(raidTypes, poolType, numOfDisks);
         }

      }
   }

   private class NumHeteroDisksItemListenerForDiskTable implements ItemListener {
      private NumHeteroDisksItemListenerForDiskTable() {
      }

      /**
       * In automatic mode with heterogeneous tiers, any tier count change refills the whole table
       * from every tier and updates the ratio text.
       */
      public void itemStateChanged(ItemEvent event) {
         if (event.getStateChange() == 1) {
            List listOfDisksToDisplay = CreateStoragePoolDialog.this.getDisplayableHeterogeneousDiskList();
            CreateStoragePoolDialog.this._diskTablePanel.populate(listOfDisksToDisplay);
            CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.updateRatioText();
         }

      }
   }

   private class NumDisksItemListenerForDiskTable implements ItemListener {
      private NumDisksItemListenerForDiskTable() {
      }

      /**
       * Fills the table for a new count. With power saving supported and the capable-disks option
       * checked, only capable disks are offered, and if fewer exist than asked the combo is
       * lowered to that number: 8 asked with 5 capable sets 5. Heterogeneous thin pools go tier by
       * tier, and every other case takes the model's list.
       */
      public void itemStateChanged(ItemEvent event) {
         if (event.getStateChange() == 1) {
            List listOfDisksToDisplay = null;
            int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
            String numDisksVal = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedNumOfDisks();
            int numDisks = ProvisioningHelper.getNumDisksFromText(numDisksVal);
            String poolID = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedRAIDType();
            String driveType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedDriveType();
            boolean diskPSCapable = CreateStoragePoolDialog.this._diskTablePanel.isPowerSavingCapable();
            if (CreateStoragePoolDialog.this._isPSSupported && diskPSCapable) {
               listOfDisksToDisplay = CreateStoragePoolDialog.this._storagePoolModel.getDisplayablePSCapableDiskList(numDisks, poolType, poolID, driveType);
               int size = listOfDisksToDisplay.size();
               if (numDisks > size) {
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItem(size);
                  CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumDisksSufficient());
               }
            } else if (poolType == 1 && CreateStoragePoolDialog.this._isHeterogeneousDiskSelectionSupported) {
               listOfDisksToDisplay = CreateStoragePoolDialog.this.getDisplayableHeterogeneousDiskList();
            } else {
               listOfDisksToDisplay = CreateStoragePoolDialog.this._storagePoolModel.getDisplayableDiskList(numDisks, poolType, poolID, driveType, CreateStoragePoolDialog.this._isHeterogeneousDiskSelectionSupported);
            }

            CreateStoragePoolDialog.this._diskTablePanel.populate(listOfDisksToDisplay);
         }

      }
   }

   private class DiskTableModelListener implements TableModelListener {
      private DiskTableModelListener() {
      }

      /**
       * Manual-mode path: each table change writes the selection back into the combos, per drive
       * type for heterogeneous thin pools or as one row count otherwise, then checks again whether
       * Apply may be enabled.
       */
      public void tableChanged(TableModelEvent e) {
         int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
         int rowCount;
         if (CreateStoragePoolDialog.this._isHeterogeneousDiskSelectionSupported && poolType == 1) {
            int[] numOfDisksByDriveType = CreateStoragePoolDialog.this._diskTablePanel.getSelectedDiskCountByType();
            CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItemExtended(numOfDisksByDriveType);
         } else {
            rowCount = CreateStoragePoolDialog.this._diskTablePanel.getSelectedDisks().length;
            CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setSelectedNumOfDisksItem(rowCount);
         }

         CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumDisksSufficient());
      }
   }

   private class AutoManActionListener implements ActionListener {
      private AutoManActionListener() {
      }

      /**
       * Switches the direction of the link between combos and table. Automatic mode enables the
       * count combo, drops the table listener and adds the count and tier listeners; manual mode
       * does the opposite. The disk counts and table are then rebuilt for the current pool and
       * RAID type.
       */
      public void actionPerformed(ActionEvent event) {
         boolean isAutoSelected = CreateStoragePoolDialog.this._diskTablePanel.isAutoSelected();
         if (CreateStoragePoolDialog.this._isAutoCurrentlySelected != isAutoSelected) {
            CreateStoragePoolDialog.this._isAutoCurrentlySelected = isAutoSelected;
            CreateStoragePoolDialog.this._storagePoolModel.setAutoSelected(isAutoSelected);
            if (isAutoSelected) {
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.enableNumOfDisksComboBox(true);
               // Removing the table listener keeps table changes made by automatic filling from
               // being written back into the combos.
               CreateStoragePoolDialog.this._diskTablePanel.removeTableListener(CreateStoragePoolDialog.this._diskTableListener);
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.addNumDisksItemListener(CreateStoragePoolDialog.this._numDisksListenerForDiskTable);
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.addAllDisksComboBoxListeners(CreateStoragePoolDialog.this._numHeteroDisksListenerForDiskTable);
               if (CreateStoragePoolDialog.this._storagePoolModel != null && CreateStoragePoolDialog.this._storagePoolModel.isMRTSupported()) {
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.heteroRaidTypeComboBoxesSetEnabled(true);
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.addAllRaidTypeComboBoxListeners(CreateStoragePoolDialog.this._multiRaidTypeListener);
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.resetListOfDiskSelectionComBox();
               }
            } else {
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.enableNumOfDisksComboBox(false);
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.removeNumDisksItemListener(CreateStoragePoolDialog.this._numDisksListenerForDiskTable);
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.removeAllDisksComboBoxListeners(CreateStoragePoolDialog.this._numHeteroDisksListenerForDiskTable);
               if (CreateStoragePoolDialog.this._storagePoolModel != null && CreateStoragePoolDialog.this._storagePoolModel.isMRTSupported()) {
                  CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.heteroRaidTypeComboBoxesSetEnabled(true);
               }

               CreateStoragePoolDialog.this._diskTablePanel.addTableListener(CreateStoragePoolDialog.this._diskTableListener);
            }

            CreateStoragePoolDialog.this.initNumOfDisks(isAutoSelected);
            int poolType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedStoragePoolType();
            String raidType = CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.getSelectedRAIDType();
            Vector theDisks = CreateStoragePoolDialog.this._storagePoolModel.getBindableDiskList(poolType, raidType);
            CreateStoragePoolDialog.this._diskTablePanel.setData(theDisks, poolType);
            // Only with MCR activated does the count info icon follow the mode.
            if (CreateStoragePoolDialog.this._storagePoolModel.isMCRActivated()) {
               CreateStoragePoolDialog.this._createStoragePoolGeneralPanel.setNumberOfDisksInfoIconVisible(isAutoSelected);
            }

            CreateStoragePoolDialog.this.setModifiedFlag(CreateStoragePoolDialog.this._isNumDisksSufficient());
         }

      }
   }

   // Orders entries so that the ones holding more disks come first.
   private class DiskNumberComparator implements Comparator<Map.Entry<Long, List<JEV_DiskDevice>>> {
      private DiskNumberComparator() {
      }

      /**
       * Swapping the arguments of Integer.compare gives descending size. Equal sizes compare as 0,
       * so the stable Collections.sort keeps those entries in their incoming order.
       */
      public int compare(Map.Entry<Long, List<JEV_DiskDevice>> o1, Map.Entry<Long, List<JEV_DiskDevice>> o2) {
         return Integer.compare(o2.getValue().size(), o1.getValue().size());
      }
   }
}
