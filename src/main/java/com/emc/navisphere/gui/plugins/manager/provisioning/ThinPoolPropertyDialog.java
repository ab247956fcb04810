/*
 * Shows and edits the properties of one thin storage pool in a tabbed dialog, and keeps the
 * display current while it is open. The base dialog calls the steps in order. onInit builds the
 * pages. onRequestData wraps the pool, its subsystem and the thin feature, refreshes the pool
 * properties, gives them to the pages and registers observers. onReceivedData adds the tabs and
 * fills them. Apply and OK each run three steps: a pre-task that validates and confirms edits, a
 * task that sends each modified setting through the pool wrapper, and a finished step that reports
 * the result. Observer callbacks route property, creation and deletion events to the pages. A
 * shared flag, reported by canProcessListener, is off while data loads and while changes are
 * applied, and _cleanUp detaches every listener when the dialog goes away.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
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
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_StoragePoolSetting;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

public class ThinPoolPropertyDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener {
    /**
     * Raw pool object taken from the first slot of _naviObjects in onRequestData. All the wrappers
     * below are built from it, and _cleanUp clears it.
     */
    private INaviObject _objectPool = null;

    /**
     * Wrapped subsystem that owns the pool, created with only its Name property requested. It is
     * used for the title, the version checks, the advanced snapshots check and the EFD cache
     * feature check.
     */
    private JEV_SPSubsystem _wObjectSubsystem = null;
    /**
     * Thin feature of the subsystem. Deleted pools are watched through it, isDedupSupported reads
     * its dedup flag, the dedup page model receives it, and it is polled after a fully successful
     * apply.
     */
    private JNaviProvision_ThinFeature _wThinFeature = null;
    /**
     * Wrapper of the pool being edited. Every pages' setObject call and every setter in the apply
     * path goes through this one instance.
     */
    private JNaviProvision_ThinPool _wThinPool = null;
    /**
     * Set only on Dorado-or-later CIMOMs, and only when exactly one storage pool setting instance
     * is found. Pages read it through isMRTSupported.
     */
    private boolean _bMultipleRAIDTypesSupported = false;
    /**
     * Read from the subsystem only when the CIMOM reports capability 14. Otherwise it stays false,
     * and the dedup page receives false before it populates.
     */
    private boolean _autoTieringSupported = false;

    /**
     * General, Disks and Advanced pages are always built in onInit. The Tiering and Deduplication
     * pages may stay null, so each use of those two checks for null first.
     */
    protected ThinPoolPropertiesGeneralPage thinPoolPropertiesGeneralPage = null;
    protected ThinPoolPropertiesAdvancedPage thinPoolPropertiesAdvancedPage = null;
    protected ThinPoolPropertiesDisksPage thinPoolPropertiesDisksPage = null;
    /**
     * Built only when the CIMOM supports auto-tiering. Its presence also selects the wider dialog
     * size.
     */
    protected ThinPoolPropertiesTieringPage thinPoolPropertiesTieringPage = null;
    /**
     * Built on Rockies-or-later CIMOMs. Its tab is shown and its changes are confirmed and applied
     * only when isDedupSupported also finds dedup enabled on the thin feature.
     */
    protected ThinPoolPropertiesDeduplicationPage thinPoolPropertiesDeduplicationPage = null;
    /**
     * Top level object manager singleton. It delivers subsystem removal to notifyObjectRemoved.
     */
    private TopLevelObjectManager _topMgr = null;
    /**
     * Collects every observer request made in _registerObservers, so a single
     * deregisterAllObservers call in _cleanUp removes them together.
     */
    private ObserverManager _observerManager = null;
    protected JNfxResourceManager rscMgr = null;
    private IFxCoreLogger _logger = null;

    /**
     * Failure messages from _applyChanges, each followed by a newline, or null when every
     * attempted step succeeded. _taskFinished shows it inside its error template.
     */
    private String _strApplyChangesErrorMsg = null;

    /**
     * Returned by canProcessListener. It is false while onReceivedData fills the pages, and from
     * the pre-task until the finished step. This keeps observer updates from touching pages while
     * they are being loaded or applied.
     */
    private boolean _bCanProcessListener = false;

    /**
     * Result of the last _applyChanges run. It is true only when every attempted step reported
     * success.
     */
    private boolean _bChangesSuccessful = false;

    /**
     * Set when OK is pressed with nothing modified. The task and finished steps then skip applying
     * and reporting, and the dialog just closes. Any modified pre-task resets it to false.
     */
    private boolean _bSkipApplyChanges = false;

    /**
     * Result of _applyChanges as stored by the task methods. If the apply throws, it keeps its
     * previous value.
     */
    private boolean _bChangesApplied = false;
    /**
     * Together with _bOKClicked, records which buttons started apply cycles. Only the failure path
     * of _taskFinished clears both flags.
     */
    private boolean _bApplyClicked = false;
    private boolean _bOKClicked = false;

    /**
     * Recomputed in _isDataValid on every validation. _changePoolProperties and
     * _changeAlertThreshold then read it, so it reflects the array state at the last validation.
     */
    private boolean _isAdvSnapsSupported = false ;

    /**
     * The dialog is 540 wide, or 840 when the Tiering page exists. Height is 500 in both cases.
     */
    private static final int PREFERRED_DIALOG_WIDTH = 540;
    private static final int PREFERRED_DIALOG_WIDTH_TIERING = 840;
    private static final int PREFERRED_DIALOG_HEIGHT = 500;

    /**
     * Fixed positions passed to addTab and matched in onHelp and onTabSelected. The dedup index
     * stays 4 whether or not the Tiering tab exists.
     */
    private static final int THINPOOL_GENERAL_TAB_INDEX = 0;
    private static final int THINPOOL_DISKS_TAB_INDEX = 1;
    private static final int THINPOOL_ADVANCED_TAB_INDEX = 2;
    private static final int THINPOOL_TIERING_TAB_INDEX = 3;
    private static final int THINPOOL_DEDUP_TAB_INDEX = 4;

    /**
     * Single version manager shared by all instances. It answers every CIMOM capability and
     * version question in this class.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Does nothing. All setup waits for onInit and the data callbacks that follow it.
     */
    public ThinPoolPropertyDialog() throws Exception {
    }

    private void jbInit() throws Exception {
        onInit();
    }

    /**
     * Creates the pages and sizes the dialog. It needs the pool already in _naviObjects[0]. Each
     * failure logs, calls destroyWindow and returns at once, so pages after the failing one stay
     * null.
     */
    public void onInit() throws Exception {
        FxCoreLogManager logMgr = FxCoreLogManager.getInstance();
        _logger = logMgr.getCoreLogger(this.getClass().getName());

        if (this._naviObjects[0] == null) {
            _logger.error("No Thin Pool Object Passed.");
            destroyWindow();
            return;
        }

        // The "ThinPoolProperties" bundle supplies every string, icon and help id used by the
        // dialog, and is shared with each page.
        rscMgr = new JNfxResourceManager("ThinPoolProperties");
        if (rscMgr == null) {
            _logger.error("Cannot obtain the language file");
            destroyWindow();
            return;
        }

        _topMgr = TopLevelObjectManager.getInstance();
        if (_topMgr == null) {
            _logger.error("Cannot get instance of the top level manager");
            destroyWindow();
            return;
        }

        // Construction errors of the General page are caught and logged here. The null check below
        // can then close the dialog instead of letting the exception leave onInit.
        try {
            this.thinPoolPropertiesGeneralPage = new ThinPoolPropertiesGeneralPage(this, rscMgr);
        } catch(Exception e) {
            _logger.exception(e);
        }

        if (null == thinPoolPropertiesGeneralPage) {
            _logger.error("Could not instantiate the general tab");
            destroyWindow();
            return;
        }

        // Unlike the General page, exceptions from the Disks and Advanced constructors are not
        // caught here and leave onInit.
        thinPoolPropertiesDisksPage = new ThinPoolPropertiesDisksPage(this, rscMgr);
        if (null == thinPoolPropertiesDisksPage) {
            _logger.error("Could not instantiate the disks tab");
            destroyWindow();
            return;
        }

        thinPoolPropertiesAdvancedPage = new ThinPoolPropertiesAdvancedPage(this, rscMgr);
        if (null == thinPoolPropertiesAdvancedPage) {
            _logger.error("Could not instantiate the advanced tab");
            destroyWindow();
            return;
        }

        // 14: auto-tiering feature
        if (_versionManager.doesCimomSupport(_naviObjects[0], 14)) {
            thinPoolPropertiesTieringPage = new ThinPoolPropertiesTieringPage(this, rscMgr);
            if (null == thinPoolPropertiesTieringPage) {
                _logger.error("Could not instantiate the tiering tab");
                destroyWindow();
                return;
            }
        }

        if (isRockiesVersion()) {
            // The dedup model gets the dialog's bundle plus a separate "LunProperties" bundle,
            // which holds strings shared with LUN screens.
            ThinPoolPropertiesDeduplicationPageModel model = new ThinPoolPropertiesDeduplicationPageModel(_logger,
                    rscMgr,
                   	new JNfxResourceManager("LunProperties"));  // common resource

	        thinPoolPropertiesDeduplicationPage =
                    new ThinPoolPropertiesDeduplicationPage(this, rscMgr, model);

            if (null == thinPoolPropertiesDeduplicationPage) {
                _logger.error("Could not instantiate the deduplication tab");
                destroyWindow();
                return;
            }
        }

        // The Tiering page needs the wider layout: 840 by 500 instead of 540 by 500.
        if (null != thinPoolPropertiesTieringPage) {
            setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH_TIERING, PREFERRED_DIALOG_HEIGHT));
        } else {
            setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        }
        setButtonLocation("South");

        showButtons(15);
    }

    /**
     * Resolves the objects in a chain where each lookup needs the previous one: pool wrapper, then
     * subsystem by the pool's instance name, then thin feature from the subsystem. Any null or
     * exception logs, destroys the window and returns. Observers are registered only if the whole
     * method succeeds.
     */
    public void onRequestData() {
        try {
            // Rebuilds _naviObjects as a one-element array holding just the pool, so any objects
            // after the first are dropped.
            _objectPool = _naviObjects[0];
            _naviObjects = new INaviObject[1];
            _naviObjects[0] = _objectPool;

            _wThinPool = JNaviProvision_ThinPoolFactory.Create(_objectPool);
            if (_wThinPool == null) {
                _logger.error("Could not wrap the Thin Pool object");
                destroyWindow();
                return;
            }

            INaviObject object_subsystem = TopLevelObjectManager.getSubsystem(_wThinPool.getInstanceName());
            if (object_subsystem == null) {
                _logger.error("Could not obtain the subsystem object through top level manager");
                destroyWindow();
                return;
            }

            // Only the Name property is requested, because the subsystem name is used in the
            // dialog title.
            _wObjectSubsystem = JEV_SPSubsystemFactory.Create(object_subsystem, new String[]{"Name"});
            if (_wObjectSubsystem == null) {
                _logger.error("Could not wrap the subsystem object");
                destroyWindow();
                return;
            }

            _wThinFeature = _wObjectSubsystem.getThinFeature();
            if (_wThinFeature == null) {
                _logger.error("Could not grab Thin Feature from Subsystem");
                destroyWindow();
                return;
            }

            if (_versionManager.IsCimomAtLeastDoradoVersion(_wObjectSubsystem.getNaviObject())) {
                // Get SPSM instances
                JNaviProvision_StoragePoolSetting[] sps = _getStoragePoolSettingsInstances();
                // Exactly one settings instance is required. For example, null, zero or two
                // instances are logged as an error and leave _bMultipleRAIDTypesSupported false. A
                // throw from the query is only logged.
                if (sps == null || sps.length != 1) {
                    _logger.log(FxCoreLevel.ERROR, "Failed to get storagePoolSettingsInstances in ThinPoolPropertiesDialog.onRequestData()");
                } else {
                    try {
                        // Get the supported RAID types from the SPSM CS
                        _bMultipleRAIDTypesSupported = sps[0].areMultipleRAIDTypesSupported();
                    } catch (Exception e) {
                        _logger.exception(e);
                    }
                }
            }

            // Capability 14 is checked again, now against the subsystem object rather than the
            // dialog's pool object.
            if (_versionManager.doesCimomSupport(_wObjectSubsystem.getNaviObject(), 14)) {
                this._autoTieringSupported = _wObjectSubsystem.IsAutoTieringSupported();
            }

            // Include dedup properties in the refresh properties
            _wThinPool.refreshProperties(new String[]{
                    "ThinPoolID",
                    "niceName",
                    "poolDescription",
                    "raidType",
                    "driveTypeList",
                    "poolState",
                    "poolStatus",
                    "totalCapacity",
                    "consumedCapacity",
                    "physicalCapacity",
                    "freeSpaceThreshold",
                    "activeOperation",
                    "operationState",
                    "percentOfComplete",
                    "IsFaulted",
                    "lastActiveOpeErrorCode",
                    "EFDCacheState",  // EFDCache
                    "freeCapacity",   // SnapshotsSupport
                    "primaryDataConsumedCapacity",   // SnapshotsSupport
                    "secondaryDataConsumedCapacity", // SnapshotsSupport
                    "metaDataConsumedCapacity",   // SnapshotsSupport
                    "primarySubscribedCapacity",  // SnapshotsSupport
                    "secondarySubscribedCapacity",// SnapshotsSupport
                    "compressionSavings",         // SnapshotsSupport
                    // snapshot support
                    "metaDataSubscribedCapacity",
                    "poolHarvestingEnabled",
                    "poolHarvestHighThreshold",
                    "poolHarvestLowThreshold",
                    "snapHarvestingEnabled",
                    "snapHarvestHighThreshold",
                    "snapHarvestLowThreshold",
                    "poolHarvestingState",
                    "snapHarvestingState",
                    // dedup properties
                    "isDedupPaused",
                    "dedupThrottle",
                    "dedupPercentComplete",
                    "dedupOperationState",
                    "dedupTieringPolicy",
                    "dedupTierPreference",
                    "dedupSharedCapacity",
                    "dedupSavings",
                    "numberOfDeduplicatedLUs"
            });

            // Pages receive the wrappers only after the refresh above, so their setObject and
            // setAPIs read current values. The General and Tiering pages also receive the
            // subsystem.
            thinPoolPropertiesGeneralPage.setObject(_wThinPool, _wObjectSubsystem);
            thinPoolPropertiesDisksPage.setObject(_wThinPool);
            thinPoolPropertiesAdvancedPage.setObject(_wThinPool);

            if (null != thinPoolPropertiesTieringPage) {
                thinPoolPropertiesTieringPage.setObject(_wThinPool, _wObjectSubsystem);
                thinPoolPropertiesTieringPage.setAPIs();
            }

            thinPoolPropertiesGeneralPage.setAPIs();
            thinPoolPropertiesDisksPage.setAPIs();

            // dedup
            if (null != thinPoolPropertiesDeduplicationPage) {
                // The dedup page has no setObject. Its model is given the pool and the thin
                // feature directly.
                thinPoolPropertiesDeduplicationPage.getModel().setPool(_wThinPool);
                thinPoolPropertiesDeduplicationPage.getModel().setFeature(_wThinFeature);
            }

            // Registration comes last, after every page holds its objects, because incoming events
            // call straight into the pages.
            _registerObservers();

        } catch (Exception e) {
            _logger.exception(e);
            destroyWindow();
            return;
        }
    }

    /**
     * Registers a top-level listener for subsystem removal and one batch of observers. The batch
     * watches for pool deletions under the thin feature, changes to 13 pool properties, and
     * creation and deletion of thin LUs and disks under the pool. Every request is tied to
     * _observerManager.
     */
    private void _registerObservers() {
        this._topMgr.addTopLevelObjectListener("EV_Subsystem", this);

        _observerManager = new ObserverManager();

        // observer types: 1 = property change, 5 = creation, 6 = deletion
        BatchObserverRequest batchobserverRequest = new BatchObserverRequest();
        // Observes deletions of pool instances under the thin feature. update closes the dialog
        // when the deleted instance is this pool.
        batchobserverRequest.addRequest(new ObserverRequest(_wThinFeature.getInstanceName(), "NaviProvision_ThinPool",
                this, 6, _observerManager));

        //SnapshotSupport
        INaviProperty properties[] = new INaviProperty[]{
                _wThinPool.getNaviObject().getPropertyByName("niceName"),
                _wThinPool.getNaviObject().getPropertyByName("poolDescription"),
                _wThinPool.getNaviObject().getPropertyByName("driveTypeList"),
                _wThinPool.getNaviObject().getPropertyByName("poolState"),
                _wThinPool.getNaviObject().getPropertyByName("poolStatus"),
                _wThinPool.getNaviObject().getPropertyByName("totalCapacity"),
                _wThinPool.getNaviObject().getPropertyByName("consumedCapacity"),
                _wThinPool.getNaviObject().getPropertyByName("physicalCapacity"),
                _wThinPool.getNaviObject().getPropertyByName("freeSpaceThreshold"),
                // lun migration, expansion or other operations cause pool state change
                _wThinPool.getNaviObject().getPropertyByName("activeOperation"),
                _wThinPool.getNaviObject().getPropertyByName("operationState"),
                // snapshot support
                _wThinPool.getNaviObject().getPropertyByName("snapHarvestingState"),
                _wThinPool.getNaviObject().getPropertyByName("poolHarvestingState")
        };

        // Property observer limited to the array above. update maps each changed name to the page
        // refresh it needs.
        batchobserverRequest.addRequest(new ObserverRequest(_wThinPool.getInstanceName(),
                                                            properties,
                                                            this,
                                                            1,
                                                            _observerManager));

        // LU creation and deletion under the pool both refresh only the subscribed capacity
        // figures on the General page.
        batchobserverRequest.addRequest(new ObserverRequest(this._wThinPool.getInstanceName(), "EV_ThinLU",
                this, 5, _observerManager));

        batchobserverRequest.addRequest(new ObserverRequest(this._wThinPool.getInstanceName(), "EV_ThinLU",
                this, 6, _observerManager));

        // Disk creation and deletion under the pool refresh the Disks page list.
        batchobserverRequest.addRequest(new ObserverRequest(this._wThinPool.getInstanceName(), "EV_DiskDevice",
                this, 5, _observerManager));

        batchobserverRequest.addRequest(new ObserverRequest(this._wThinPool.getInstanceName(), "EV_DiskDevice",
                this, 6, _observerManager));

        // Sent in the background, so this method returns before the registrations are confirmed.
        batchobserverRequest.sendInBackground();
    }

    /**
     * Adds the tabs in index order and fills each page, with listener processing off for the whole
     * run. If any step throws, it shows an error naming no tabs, logs, and cancels the dialog,
     * which runs _cleanUp.
     */
    public void onReceivedData() {
        // onReceivedData() can be called two times if the dialog is brought back to the forground.
        // We need to disable the ProcessListner to avoid two listner to process the incoming indications.
        enableProcessListener(false);

        // The title and icon are set from the refreshed pool before any tab is added.
        _setPoolDiagTitleAndIcon();

        try {
            if (null != thinPoolPropertiesGeneralPage) {
                addTab(thinPoolPropertiesGeneralPage, rscMgr.getString("THINPOOL_STR_GENERAL_TAB_TITLE"),
                        THINPOOL_GENERAL_TAB_INDEX);
                thinPoolPropertiesGeneralPage.populateData();
            } else {
                _logger.error("Could not display General tab");
            }

            if (null != thinPoolPropertiesDisksPage) {
                addTab(thinPoolPropertiesDisksPage, rscMgr.getString("THINPOOL_STR_DISKS_TAB_TITLE"),
                        THINPOOL_DISKS_TAB_INDEX);
                thinPoolPropertiesDisksPage.populateData();
            } else {
                _logger.error("Could not display Disks tab");
            }

            if (null != thinPoolPropertiesAdvancedPage) {
                addTab(thinPoolPropertiesAdvancedPage, rscMgr.getString("THINPOOL_STR_ADVANCED_TAB_TITLE"),
                        THINPOOL_ADVANCED_TAB_INDEX);
                thinPoolPropertiesAdvancedPage.populateData();
            } else {
                _logger.error("Could not display Advanced tab");
            }

            if (null != thinPoolPropertiesTieringPage) {
                addTab(thinPoolPropertiesTieringPage, rscMgr.getString("THINPOOL_STR_TIERING_TAB_TITLE"),
                        THINPOOL_TIERING_TAB_INDEX);
                thinPoolPropertiesTieringPage.populateData();
            } else {
                _logger.error("Could not display Tiering tab");
            }

	        // The dedup tab needs both the page, which exists only on Rockies or later, and dedup
	        // enabled on the thin feature. So the page may exist and still stay hidden.
	        if (isDedupSupported()) {
	            if (null != thinPoolPropertiesDeduplicationPage) {
		        	addTab(thinPoolPropertiesDeduplicationPage, rscMgr.getString("THINPOOL_STR_DEDUP_TAB_TITLE"),
                            THINPOOL_DEDUP_TAB_INDEX);
                    // The auto-tiering flag is set before populateData so the page fills its
                    // controls knowing it.
                    thinPoolPropertiesDeduplicationPage.setAutoTieringSupport(this._autoTieringSupported);
			        thinPoolPropertiesDeduplicationPage.populateData();
	            }
	            else {
		             _logger.error("Could not display Deduplication tab");
	            }
	        }
	    } catch (Exception e) {//if fails, cancel the dialog
            final String errorMessage = rscMgr.getString("THINPOOL_STR_ERROR_NO_TABS");
            final String errDialogDisplayTitle = rscMgr.getString("THINPOOL_STR_DIALOG_TITLE");
            JNfxMessageBox.showErrorMessage(errorMessage, errDialogDisplayTitle);
            _logger.exception(e);
            onCancel();
        }

        // The dialog starts out unmodified after population. Listener processing resumes only
        // after this.
        setModifiedFlag(false);

        enableProcessListener(true);
    }

    /**
     * Dedup is supported only if dedup feature is enabled on array
     *       and on rockies or later versions.
     * @return boolean
     */
    protected boolean isDedupSupported() {
        // Evaluated fresh on every call. The short-circuit order means IsDeduplicationEnabled is
        // asked only on Rockies-or-later with a non-null feature. A throw from it is logged and
        // treated as unsupported.
        try {
	        return isRockiesVersion() &&
		           _wThinFeature != null &&
	               _wThinFeature.IsDeduplicationEnabled();
        }
        catch(Exception e) {
	       _logger.log(FxCoreLevel.ERROR, this.getClass().getName() + ".isDedupSupported()", e);
	       return false;
        }
    }

    /**
     * Passes null instead of a subsystem object. This decides whether the dedup page is built and,
     * through isDedupSupported, whether dedup is shown and applied.
     */
    protected boolean isRockiesVersion() {
        return _versionManager.IsCimomAtLeastRockiesVersion(null);
    }

    /**
     * Returns the Subsystem object
     *
     * @return Subsystem object
     */
    public JEV_SPSubsystem getSubsystem() {
        return _wObjectSubsystem;
    }

    /**
     * Protected, so pages and subclasses can also switch event processing through the same flag
     * that canProcessListener returns.
     */
    protected void enableProcessListener(boolean enable) {
        _bCanProcessListener = enable;
    }

    /********************************************************
     Support for title and title icon of the Pool Diag
     *******************************************************/
    private void _setPoolDiagTitleAndIcon() {
        setTitle(this._getPoolDiagTitle());
        // icon code: 0 = normal, 2 = faulted
        int titleIconCode = 0;
        try {
            if (_wThinPool.IsFaulted()) {
                titleIconCode = 2;
            }
        } catch (Exception e) {
            _logger.exception(e);
            titleIconCode = 0;
        }
        setTitleIcon(rscMgr.getIcon("THINPOOL_TITLE_ICON", titleIconCode));
    }

    /**
     * Fills the main title template with the subsystem Name as {0} and the pool niceName as {1}.
     * For example, "ArrayA" and "Pool 0" both go into THINPOOL_STR_DIALOG_MAIN_TITLE. If either
     * wrapper is null or a call throws, it falls back to the plain dialog title.
     */
    private String _getPoolDiagTitle() {
        String title;

        if ((null != _wObjectSubsystem) && (null != _wThinPool)) {
            try {

                title = MessageFormat.format(rscMgr.getString("THINPOOL_STR_DIALOG_MAIN_TITLE"),
                        new Object[]{_wObjectSubsystem.Name(), _wThinPool.niceName()});
            } catch (Exception e) {
                _logger.exception(e);
                title = rscMgr.getString("THINPOOL_STR_DIALOG_TITLE");
            }
        } else {
            title = rscMgr.getString("THINPOOL_STR_DIALOG_TITLE");
        }
        return title;
    }

    /**
     * Records the Apply click, shows the global hourglass and runs the checks in Apply mode. True
     * lets the task run. An exception logs and returns false.
     */
    public boolean onApplyPreTask() {
        _bApplyClicked = true;

        boolean result = false;
        try {
            FxHourGlassService.setWaitCursor(true);
            result = _preTaskChecks(true);
        } catch (Exception e) {
            _logger.exception(e);
            result = false;
        }
        return result;
    }

    /**
     * Same as onApplyPreTask, but in OK mode, where having nothing modified still returns true so
     * the dialog can close.
     */
    public boolean onOkPreTask() {
        _bOKClicked = true;

        boolean result = false;
        try {
            FxHourGlassService.setWaitCursor(true);
            result = _preTaskChecks(false);
        } catch (Exception e) {
            _logger.exception(e);
            result = false;
        }
        return result;
    }

    /**
     * Turns off the modified flag and listener processing before checking. Each false return
     * restores the cursors and the listener. It sets the modified flag back to true when edits
     * remain, and false when there were none. A true return leaves the wait cursor on and the
     * listener off until the finished step.
     */
    private boolean _preTaskChecks(final boolean isApplyClick) throws Exception {
        setWaitCursor(true);
        setModifiedFlag(false);
        enableProcessListener(false);

        // Modified: validate, then confirm. Unmodified Apply: return false, since there is nothing
        // to send. Unmodified OK: return true with the skip flag set.
        if (_hasUserModifiedProperties()) {
            _bSkipApplyChanges = false;

            if (!_isDataValid()) {
                FxHourGlassService.setWaitCursor(false);
                setWaitCursor(false);
                setModifiedFlag(true);
                enableProcessListener(true);
                return false;
            }

            // 16: confirmed by the user
            if (_confirmModification() != 16) {
                FxHourGlassService.setWaitCursor(false);
                setWaitCursor(false);
                setModifiedFlag(true);
                enableProcessListener(true);
                return false;
            }
        } else {
            if (isApplyClick) {
                FxHourGlassService.setWaitCursor(false);
                setWaitCursor(false);
                setModifiedFlag(false);
                enableProcessListener(true);
                return false;
            } else {
                _bSkipApplyChanges = true;
            }
        }

        // Both finished handlers turn this back on with setEnabled(7, true).
        setEnabled(7, false);

        return true;
    }

    /**
     * True when any page reports a user edit. The Disks page is not consulted. The Tiering and
     * Dedup pages are checked only when they exist, and Dedup also only when isDedupSupported
     * holds.
     */
    private boolean _hasUserModifiedProperties() {
        return thinPoolPropertiesGeneralPage.hasUserModifiedPoolProperties() ||
                thinPoolPropertiesAdvancedPage.hasUserModifiedAlert() ||
                (thinPoolPropertiesTieringPage != null && thinPoolPropertiesTieringPage.hasUserModified()) ||
                thinPoolPropertiesAdvancedPage.hasUserModifiedEFDCSetting() || // EFD Cache
                thinPoolPropertiesAdvancedPage.hasUserModifiedSnapshotSetting() || //SnapshotSupport
            // dedup
            (thinPoolPropertiesDeduplicationPage != null &&
                isDedupSupported() &&
                thinPoolPropertiesDeduplicationPage.hasPageBeenModified());
    }

    /**
     * Collects error strings from the dirty General and Advanced pages, plus two snapshot space
     * checks when advanced snaps are enabled. It returns true only with no errors. With one to
     * five errors, the template matching the count gets each error as a positional argument. For
     * example, a General error plus one snapshot error fills THINPOOL_STR_ERROR_DATA_INVALID_2
     * with {0} and {1}.
     */
    private boolean _isDataValid() {
        Vector errorMsgList = new Vector();

        _isAdvSnapsSupported = false;  // starting off
        try{
            // Rechecked on every validation. A throw counts as not supported, which skips the
            // snapshot space checks and later selects the non-snapshot setter paths.
            _isAdvSnapsSupported = VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(_wObjectSubsystem.getNaviObject());
        }
        catch (Exception ex){
             _logger.exception(ex);
             _isAdvSnapsSupported = false;
         }

        if (thinPoolPropertiesGeneralPage.isGeneralPageDirty()) {
            String errorMsg = thinPoolPropertiesGeneralPage.getDataValidationErrors();
            if (null != errorMsg) {
                errorMsgList.add(errorMsg);
            }
        }

        if (thinPoolPropertiesAdvancedPage.isAdvancedPageDirty()) {
            // this code block is for alert threshold, whose setting is also on the Advanced tab
            String errorMsg = thinPoolPropertiesAdvancedPage.getDataValidationErrors();
            if (null != errorMsg) {
                errorMsgList.add(errorMsg);
            }

            // The two snapshot space checks run whenever the Advanced page is dirty and the
            // feature is enabled, even if the alert threshold was the only change.
            if(_isAdvSnapsSupported){ // not necessarily the tab is dirty but for the program handling purpose
                String snapVPoolAutoDeleteMinSpaceErrorMsg = thinPoolPropertiesAdvancedPage.getSnapshotPoolSpaceErrors();
                if (null != snapVPoolAutoDeleteMinSpaceErrorMsg) {
                    errorMsgList.add(snapVPoolAutoDeleteMinSpaceErrorMsg);
                }

                String snapVPoolFSMinSpaceErrorMsg = thinPoolPropertiesAdvancedPage.getSnapshotSpaceErrors();
                if (null != snapVPoolFSMinSpaceErrorMsg) {
                    errorMsgList.add(snapVPoolFSMinSpaceErrorMsg);
                }
            }
        }

        if (!errorMsgList.isEmpty()) {
            final String tMsg;
            // The count selects the template whose placeholders match. Any count above five gives
            // no message, but the method still returns false.
            switch (errorMsgList.size()) {
                case 1: {
                    MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_DATA_INVALID_1"));
                    tMsg = tFormat.format(errorMsgList.toArray());
                }
                break;
                case 2: {
                    MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_DATA_INVALID_2"));
                    tMsg = tFormat.format(errorMsgList.toArray());
                }
                break;
                case 3: {
                    MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_DATA_INVALID_3"));
                    tMsg = tFormat.format(errorMsgList.toArray());
                }
                break;
		 		case 4: {
	                MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_DATA_INVALID_4"));
	                tMsg = tFormat.format(errorMsgList.toArray());
		 		}
                break;
				case 5: {
	                MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_DATA_INVALID_5"));
	                tMsg = tFormat.format(errorMsgList.toArray());
				}
				break;

                default: {
                    tMsg = null;
                }
            }
            // The message box result does not change the outcome. Any collected error makes
            // validation fail.
            if (null != tMsg) {
                final String errDialogDisplayTitle = this._getPoolDiagTitle();
                int res = JNfxMessageBox.showErrorMessage(tMsg, errDialogDisplayTitle);

                if (res == 1) {
                    return false;
                }
            }

            return false;
        }
        return true;
    }

    /**
     * Gathers confirmation lines from dirty pages in this order: General, Advanced (alert, EFD
     * cache, snapshot), Dedup, then Tiering. The Dedup page may add several lines. Each line ends
     * with a newline, and one line selects the singular template. For example, alert plus tiering
     * gives "a\nb\n" in THINPOOL_STR_MSG_CONFIRMS. It returns the confirmation box result, or 2
     * when there is nothing to show.
     */
    private int _confirmModification() {
        Vector confirmationMsgs = new Vector();

        if (thinPoolPropertiesGeneralPage.isGeneralPageDirty()) {
            confirmationMsgs.add(thinPoolPropertiesGeneralPage.getConfirmationString());
        }

        if (thinPoolPropertiesAdvancedPage.isAdvancedPageDirty()) {
            // this code block is for alert threshold, whose setting is also on the Advanced tab
            if (true == thinPoolPropertiesAdvancedPage.hasUserModifiedAlert()) {
                confirmationMsgs.add(thinPoolPropertiesAdvancedPage.getThreshholdConfirmationString());
            }
            // EFD Cache
            if (true == thinPoolPropertiesAdvancedPage.hasUserModifiedEFDCSetting()) {
                confirmationMsgs.add(thinPoolPropertiesAdvancedPage.getEFDCConfirmationString());
            }
            // SnapshotsSupport: PoolBased
            if (true == thinPoolPropertiesAdvancedPage.hasUserModifiedSnapshotSetting()) {
                    confirmationMsgs.add(thinPoolPropertiesAdvancedPage.getSnapshotConfirmationString());
            }
        }

        // dedup
        if (isDedupSupported() &&
        	thinPoolPropertiesDeduplicationPage != null &&
	        thinPoolPropertiesDeduplicationPage.hasPageBeenModified()) {

	        confirmationMsgs.addAll(thinPoolPropertiesDeduplicationPage.getConfirmationStringList());
        }

        if (thinPoolPropertiesTieringPage != null && thinPoolPropertiesTieringPage.isTieringPageDirty()) {
            confirmationMsgs.add(thinPoolPropertiesTieringPage.getConfirmationString());
        }

        if (!confirmationMsgs.isEmpty()) {
            String msg = "";
            Iterator iter = confirmationMsgs.iterator();
            while (iter.hasNext()) {
                msg += iter.next().toString() + '\n';
            }

            final String tMsg;
            if (confirmationMsgs.size() == 1) {
                tMsg = MessageFormat.format(rscMgr.getString("THINPOOL_STR_MSG_CONFIRM_1"),
                        new Object[]{msg});
            } else {
                tMsg = MessageFormat.format(rscMgr.getString("THINPOOL_STR_MSG_CONFIRMS"),
                        new Object[]{msg});
            }

            if (!tMsg.equals("")) {
                final String errDialogDisplayTitle = this._getPoolDiagTitle();
                int iRes = JNfxMessageBox.showConfirmationMessage(tMsg, errDialogDisplayTitle);
                return iRes;
            }
            // 2: not confirmed
            return 2;
        }
        return 2;
    }

    /**
     * Turns off change events, then applies unless the pre-task set the skip flag. An exception
     * from the apply is only logged. _bChangesSuccessful stays false because _applyChanges clears
     * it first.
     */
    public void onApplyTask() {
        setChangeEventFlag(false);
        if (!_bSkipApplyChanges) {
            try {
                _bChangesApplied = _applyChanges();
            } catch (Exception e) {
                _logger.exception(e);
            }
        }
    }

    /**
     * Identical to onApplyTask. Whether the dialog closes is decided in onOkTaskFinished.
     */
    public void onOkTask() {
        setChangeEventFlag(false);
        if (!_bSkipApplyChanges) {
            try {
                _bChangesApplied = _applyChanges();
            } catch (Exception e) {
                _logger.exception(e);
            }
        }
    }

    /**
     * Runs each modified area in turn: pool properties, alert threshold, tiering, EFD cache,
     * snapshot settings, then dedup. A failure does not stop later steps. Its text is wrapped in
     * that step's template and collected. Success needs all four status codes at 1, and only then
     * is the thin feature polled.
     */
    private boolean _applyChanges() {
        _bChangesSuccessful = false;
        setChangeEventFlag(false);

        // 1 = success, 0 = failed
        int generalRet = 1;
        int advancedRet = 1;
        int tieringRet = 1;
        int dedupRet = 1;

        Vector errorMsgsGenApply = new Vector();

        // On Rockies the pool properties call also carries the dedup tiering policy and
        // preference. So a dedup tiering change alone triggers it, even with the General page
        // unchanged.
        if (thinPoolPropertiesGeneralPage.hasUserModifiedPoolProperties() ||
            // dedup
            (thinPoolPropertiesDeduplicationPage != null &&
             thinPoolPropertiesDeduplicationPage.hasDedupTieringChanged())) {  // dedup trigger
            String errorMessageGenApply = _changePoolProperties();
            if (errorMessageGenApply != null) {
                MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_POOL_PROP_CHANGE"));
                Object tArguments[] = {errorMessageGenApply};
                errorMsgsGenApply.add(tFormat.format(tArguments));
                generalRet = 0;
            } else {
                generalRet = 1;
                thinPoolPropertiesGeneralPage.resetDirtyPage();
            }
        }

        // alert threshold is a part of advanced tab
        if (thinPoolPropertiesAdvancedPage.hasUserModifiedAlert()) {
            String errorMessageGenApply = _changeAlertThreshold();
            if (errorMessageGenApply != null) {
                MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_POOL_ALERT_CHANGE"));
                Object tArguments[] = {errorMessageGenApply};
                errorMsgsGenApply.add(tFormat.format(tArguments));
                advancedRet = 0;
            } else {
                advancedRet = 1;
                thinPoolPropertiesAdvancedPage.resetDirtyPage();
            }
        }

        if (thinPoolPropertiesTieringPage != null && thinPoolPropertiesTieringPage.hasUserModified()) {
            String errorMessageGenApply = thinPoolPropertiesTieringPage.setAutoTiering();
            if (errorMessageGenApply != null) {
                MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_POOL_TIERING_CHANGE"));
                Object tArguments[] = {errorMessageGenApply};
                errorMsgsGenApply.add(tFormat.format(tArguments));
                tieringRet = 0;
            } else {
                tieringRet = 1;
                thinPoolPropertiesTieringPage.resetDirtyPage();
            }
        }

        // handling EFDCache
        if (thinPoolPropertiesAdvancedPage.hasUserModifiedEFDCSetting()) {
            String errorMessageGenApply = _changeEFDCSetting();
            if (errorMessageGenApply != null) {
                MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_EFDCACHE_CHANGE_UNSUCCESSFUL"));
                Object tArguments[] = {errorMessageGenApply};
                errorMsgsGenApply.add(tFormat.format(tArguments));
                advancedRet = 0;
            } else {
                advancedRet = 1;
                thinPoolPropertiesAdvancedPage.resetDirtyPage();
            }
        }

        // SnapshotsSupport: PoolBased
        if (thinPoolPropertiesAdvancedPage.hasUserModifiedSnapshotSetting()) {
            String errorMessageGenApply = _changeSnapshotSetting();
            if (errorMessageGenApply != null) {
                MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_SNAPSHOT_CHANGE_UNSUCCESSFUL"));
                Object tArguments[] = {errorMessageGenApply};
                errorMsgsGenApply.add(tFormat.format(tArguments));
                advancedRet = 0;
            } else {
                advancedRet = 1;
                thinPoolPropertiesAdvancedPage.resetDirtyPage();
            }
        }

        // dedup changes
        if (thinPoolPropertiesDeduplicationPage != null &&
            isDedupSupported()&&
            thinPoolPropertiesDeduplicationPage.hasPageBeenModified()) {

            String errorMessageGenApply = thinPoolPropertiesDeduplicationPage.applyChanges();
            // Unlike the other steps, the dedup page signals success with either null or an empty
            // string.
            if (errorMessageGenApply != null &&
                errorMessageGenApply.length() > 0) { // error occurrs

                MessageFormat tFormat = new MessageFormat(rscMgr.getString("DEDUPLICATION_STR_ERROR_POOL_PROP_CHANGE"));
                Object tArguments[] = {errorMessageGenApply};
                errorMsgsGenApply.add(tFormat.format(tArguments));
                dedupRet = 0;
            } else {
                dedupRet = 1;
                thinPoolPropertiesDeduplicationPage.resetDirtyPage();
            }
        }

        // Each message gets a trailing newline. For example, two failures give "msgA\nmsgB\n",
        // which _taskFinished places into THINPOOL_STR_ERROR_CHANGE.
        if (!errorMsgsGenApply.isEmpty()) {
            Iterator iterator = errorMsgsGenApply.iterator();
            _strApplyChangesErrorMsg = "";
            while (iterator.hasNext()) {
                _strApplyChangesErrorMsg += iterator.next().toString() + '\n';
            }
        } else  // no errors
        {
            _strApplyChangesErrorMsg = null;
        }

        if ((generalRet == 1) &&
                (advancedRet == 1) &&
                (tieringRet == 1) &&
                (dedupRet == 1)) {
            // The feature is polled only after a fully successful apply. A failed poll is logged
            // inside _pollThinFeature and does not change the result.
            _pollThinFeature();

            _bChangesSuccessful = true;
        } else {
            _bChangesSuccessful = false;
        }

        // Change events are turned back on whatever the outcome.
        setChangeEventFlag(true);

        return _bChangesSuccessful;
    }

    /**
     * Picks one of three setters. On Rockies with dedup, SetPropertiesRockies sends name,
     * description, both auto-delete flags and the dedup policy and preference. On Dorado-or-later
     * with advanced snaps, SetPropertiesInyo sends name, description and the checkbox states.
     * Otherwise SetProperties sends only name and description. It returns null on success, the
     * array's reason on failure, or a generic exception string.
     */
    private String _changePoolProperties() {
        try {
            final JNavi_Error err;
	        if (isRockiesVersion() && isDedupSupported()) {
		        // Unconditionally set poolName, poolDescription, dedupTieringPolicy and dedupTierPreference
				boolean snapVPoolAutoDeleteEnabled = _wThinPool.poolHarvestingEnabled();
				boolean snapVFSAutoDeleteEnabled = _wThinPool.snapHarvestingEnabled();
		        long newDedupTieringPolicy = thinPoolPropertiesDeduplicationPage.getSelectedTieringPolicy();
		        long newDedupTierPreference = thinPoolPropertiesDeduplicationPage.getSelectedDataPlacementPreference();
				if(_isAdvSnapsSupported){
					snapVPoolAutoDeleteEnabled = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.isPoolCBSelected();
					snapVFSAutoDeleteEnabled = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.isSnapshotCBSelected();
				}
		        err = this._wThinPool.SetPropertiesRockies(thinPoolPropertiesGeneralPage.getSelectedPoolNameTrimmed(),
				thinPoolPropertiesGeneralPage.getSelectedPoolDescriptionTrimmed(),
				snapVPoolAutoDeleteEnabled,
				snapVFSAutoDeleteEnabled,
		        newDedupTieringPolicy,
		        newDedupTierPreference);
	        }
            else if(_versionManager.IsCimomAtLeastDoradoVersion(_wObjectSubsystem.getNaviObject()) && _isAdvSnapsSupported) { // Inyo takes booleans

                boolean snapVPoolAutoDeleteEnabled = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.isPoolCBSelected();
                boolean snapVFSAutoDeleteEnabled = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.isSnapshotCBSelected();
                err = this._wThinPool.SetPropertiesInyo(thinPoolPropertiesGeneralPage.getSelectedPoolNameTrimmed(),
                        thinPoolPropertiesGeneralPage.getSelectedPoolDescriptionTrimmed(),
                        snapVPoolAutoDeleteEnabled,
                        snapVFSAutoDeleteEnabled);
            }else {
		        err = this._wThinPool.SetProperties(thinPoolPropertiesGeneralPage.getSelectedPoolNameTrimmed(),
		                thinPoolPropertiesGeneralPage.getSelectedPoolDescriptionTrimmed());
	        }

            if (err.success()) {
                return null;
            }

            return err.why();

        } catch (Exception e) {
            _logger.exception(e);
            return rscMgr.getString("THINPOOL_STR_EXCEPTION");
        }
    }

    /**
     * With advanced snaps on Dorado-or-later, it sends the selected threshold plus the first two
     * pool space limits and the first two snapshot space limits. Otherwise it sends only the
     * threshold. Both limit arrays must hold at least two entries.
     */
    private String _changeAlertThreshold() {
        final JNavi_Error err;
        // Set the Space Threshold

        try {
            if(_versionManager.IsCimomAtLeastDoradoVersion(_wObjectSubsystem.getNaviObject()) && _isAdvSnapsSupported) {

                long[] limits = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.getPoolSpaceLimits();
                long[] fSLimits = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.getSnapshotSpaceLimits();

                err = _wThinPool.SetThresholdInyo(0L,
                        thinPoolPropertiesAdvancedPage.getSelectedThreshold(),
                        limits[0],
                        limits[1],
                        fSLimits[0],
                        fSLimits[1]);

            }
            else {

                err = this._wThinPool.SetThreshold(0L, thinPoolPropertiesAdvancedPage.getSelectedThreshold());
            }

            if (err.success()) {
                return null;
            }
            return err.why();

        } catch(Exception e) {
            _logger.exception(e);
            return rscMgr.getString("THINPOOL_STR_EXCEPTION");
        }
    }

    /******************************
     * SnapshotsSupport: PoolBased
     *****************************/
    private String _changeSnapshotSetting() {
        JNavi_Error err;
	    try {
		    boolean snapVPoolAutoDeleteEnabled = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.isPoolCBSelected();
		    boolean snapVFSAutoDeleteEnabled = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.isSnapshotCBSelected();

		    long [] limits = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.getPoolSpaceLimits();
		    long [] fSLimits = thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.getSnapshotSpaceLimits();

		    // Set the Space Threshold, Auto-Deletion Threshholds and Percentages differentiately at this place

		    err = this._wThinPool.SetThresholdInyo(0L, thinPoolPropertiesAdvancedPage.getSelectedThreshold(),
		            limits[0], limits[1], fSLimits [0], fSLimits [1]);

		    if(!err.success()) {
			    return err.why();
	        }

	        err = this._wThinPool.SetPropertiesInyo(thinPoolPropertiesGeneralPage.getSelectedPoolNameTrimmed(),
			        thinPoolPropertiesGeneralPage.getSelectedPoolDescriptionTrimmed(),
	                snapVPoolAutoDeleteEnabled,
	                snapVFSAutoDeleteEnabled);
	        if(err.success()) {
		        return null; // success
	        }

            return err.why();

        } catch (Exception eE) {
            _logger.exception(eE);
        }
        return rscMgr.getString("THINPOOL_STR_EXCEPTION");
    }

    /**
     * Returns null, which counts as success, without touching the array when the EFD cache feature
     * is not enabled. Failing to read the feature returns the generic exception string.
     */
    private String _changeEFDCSetting() {
        final JNavi_Error err;
        int modeEFDCache;

        // First Check if EFD Cache feature is activated
        EFDProvisioningModel model = null;
        try {
            model = new EFDProvisioningModel(this._wObjectSubsystem.getNaviObject());
            if (true != model.isEFDCacheFeatureEnabled()) {
                return null;
            }
        } catch (Exception e) {
            _logger.exception(e);
            return rscMgr.getString("THINPOOL_STR_EXCEPTION");
        }

        try {
            // Decide it is to disable (5) or enable (3) the EFD Cache
            if (true == this.thinPoolPropertiesAdvancedPage.getEFDCSelected()) {
                modeEFDCache = 3;
            } else {
                modeEFDCache = 5;
            }

            err = this._wThinPool.SetEFDCacheUsage(modeEFDCache);
            if (err.success()) {
                return null;
            }
            return err.why();

        } catch(Exception e) {
            _logger.exception(e);
            return rscMgr.getString("THINPOOL_STR_EXCEPTION");
        }
    }

    /**
     * Re-enables the controls turned off in the pre-task and clears the hourglass. When the apply
     * was skipped it returns true without reporting. Otherwise the result of _taskFinished tells
     * the base dialog whether the apply succeeded.
     */
    public boolean onApplyTaskFinished() {
        boolean result = true;

        setEnabled(7, true);

        FxHourGlassService.setWaitCursor(false);
        if (!_bSkipApplyChanges) {
            result = _taskFinished();
        }
        return result;
    }

    /**
     * Reports through _taskFinished but ignores its result, always cleans up and returns true.
     * When the apply was skipped, it restores the cursor, modified flag and listener itself,
     * because _taskFinished does that only on its own paths.
     */
    public boolean onOkTaskFinished() {
        setEnabled(7, true);

        FxHourGlassService.setWaitCursor(false);
        if (!_bSkipApplyChanges) {
            _taskFinished();
        } else {
            setWaitCursor(false);
            setModifiedFlag(false);
            enableProcessListener(true);
        }

        _cleanUp();

        return true;
    }

    /**
     * On failure it shows the collected messages, or the unknown-error text when there are none,
     * clears both click flags and returns false. On success it shows a success message unless
     * changes were applied and both click flags are set. For example, Apply alone shows the
     * message, while OK after an earlier successful Apply does not.
     */
    private boolean _taskFinished() {
        setWaitCursor(false);

        if (_bChangesSuccessful == false) {
            MessageFormat tFormat = new MessageFormat(rscMgr.getString("THINPOOL_STR_ERROR_CHANGE"));
            Object tArguments[] = null;
            if (null != _strApplyChangesErrorMsg) {
                tArguments = new Object[]{_strApplyChangesErrorMsg};
            } else {
                tArguments = new Object[]{rscMgr.getString("THINPOOL_STR_ERROR_UNKNOWN")};
            }
            final String tMsg = tFormat.format(tArguments);
            final String displayTitle = this._getPoolDiagTitle();
            int res = JNfxMessageBox.showErrorMessage(tMsg, displayTitle);

            // The modified flag and the listener are restored only when the message box returns 1.
            if (res == 1) {
                setModifiedFlag(true);
                enableProcessListener(true);
            }

            _bOKClicked = false;
            _bApplyClicked = false;

            return false;
        }

        if ((true != this._bChangesApplied) ||
                (true != this._bApplyClicked) ||
                (true != this._bOKClicked)) {
            final String displayTitle = this._getPoolDiagTitle();
            int res = JNfxMessageBox.showMessage(rscMgr.getString("THINPOOL_STR_CHANGE_SUCCESS"), displayTitle);

            if (res == 1) {
                setModifiedFlag(false);
                enableProcessListener(true);
            }
        }

        return true;
    }

    /**
     * Detaches listeners and releases the pages before the base dialog cancels.
     */
    @Override
    public void onCancel() {
        _cleanUp();
        super.onCancel();
    }

    /**
     * Same clean-up before the base close. The base result is returned as is.
     */
    @Override
    public boolean onClose() {
        _cleanUp();

        return super.onClose();
    }

    /**
     * Removes the subsystem listener, deregisters all observers, calls cleanUp on the General,
     * Disks, Advanced and Tiering pages, then nulls the wrappers, logger, resources and page
     * references. The null checks let each step be skipped when that part was never created.
     */
    private void _cleanUp() {
        if (null != _topMgr) {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        }

        if (null != _observerManager) {
            _observerManager.deregisterAllObservers();
        }

        if (null != thinPoolPropertiesGeneralPage) {
            thinPoolPropertiesGeneralPage.cleanUp();
        }

        if (null != thinPoolPropertiesDisksPage) {
            thinPoolPropertiesDisksPage.cleanUp();
        }

        if (null != thinPoolPropertiesAdvancedPage) {
            thinPoolPropertiesAdvancedPage.cleanUp();
        }

        if (null != thinPoolPropertiesTieringPage) {
            thinPoolPropertiesTieringPage.cleanUp();
        }

        _objectPool = null;
        _wThinPool = null;
        _wThinFeature = null;
        _wObjectSubsystem = null;

        _logger = null;
        rscMgr = null;

        thinPoolPropertiesGeneralPage = null;
        thinPoolPropertiesDisksPage = null;
        thinPoolPropertiesAdvancedPage = null;
        thinPoolPropertiesTieringPage = null;
        thinPoolPropertiesDeduplicationPage = null;
    }

    /**
     * Maps the selected top tab index to its page and asks the help manager to show help for that
     * component. For an unknown index, the panel stays null and an error is logged.
     */
    public void onHelp() {
        int iSelectedTab = getTopTab(0);
        JPanel selectedPanel = null;

        switch (iSelectedTab) {
            case THINPOOL_GENERAL_TAB_INDEX:
                selectedPanel = thinPoolPropertiesGeneralPage;
                break;
            case THINPOOL_DISKS_TAB_INDEX:
                selectedPanel = thinPoolPropertiesDisksPage;
                break;
            case THINPOOL_ADVANCED_TAB_INDEX:
                selectedPanel = thinPoolPropertiesAdvancedPage;
                break;
            case THINPOOL_TIERING_TAB_INDEX:
                selectedPanel = thinPoolPropertiesTieringPage;
                break;
            case THINPOOL_DEDUP_TAB_INDEX:
                selectedPanel = thinPoolPropertiesDeduplicationPage;
                break;
            default:
                _logger.error("Unknown Tab");
                break;
        }

        JNfxHelp helpMgr = JNfxHelp.getInstance();
        try {
            if (null != helpMgr) {
                helpMgr.showHelpForComponent(selectedPanel);
            } else {
                this._logger.error("No Help Manager");
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Reads the help id for the selected tab from the resources and makes it the F1 target. An
     * unknown index logs twice: once for the tab and once for the missing id.
     */
    public void onTabSelected(int tabIndex) {
        String strHelpID = null;

        switch (tabIndex) {
            case THINPOOL_GENERAL_TAB_INDEX:
                setWaitCursor(true);
                strHelpID = rscMgr.getString("THINPOOL_HELP_GENERAL_PAGE");
                setWaitCursor(false);
                break;
            case THINPOOL_DISKS_TAB_INDEX:
                setWaitCursor(true);
                strHelpID = rscMgr.getString("THINPOOL_HELP_DISKS_PAGE");
                setWaitCursor(false);
                break;
            case THINPOOL_ADVANCED_TAB_INDEX:
                setWaitCursor(true);
                strHelpID = rscMgr.getString("THINPOOL_HELP_ADVANCED_PAGE");
                setWaitCursor(false);
                break;
            case THINPOOL_TIERING_TAB_INDEX:
                setWaitCursor(true);
                strHelpID = rscMgr.getString("THINPOOL_HELP_TIERING_PAGE");
                setWaitCursor(false);
                break;
            case THINPOOL_DEDUP_TAB_INDEX:
                setWaitCursor(true);
                strHelpID = rscMgr.getString("THINPOOL_HELP_DEDUP_PAGE");
                setWaitCursor(false);
                break;
            default:
                _logger.error("Unknown Tab");
                break;
        }

        if (null != strHelpID) {
            setF1HelpLink(strHelpID);
        } else {
            _logger.error("Could not initialize help");
        }
    }

    public void notifyObjectAdded(INaviObject object, String className, IFxDomainScope scope) {
        // Not needed.
    }

    /**
     * Closes the dialog when the removed top-level object is this pool's subsystem. Added objects
     * are ignored.
     */
    public void notifyObjectRemoved(INaviObject object, String className, IFxDomainScope scope) {
        if (this._wObjectSubsystem.getNaviObject().equals(object)) {
            this.closeWindow();
        }
    }

    /*******************************
     Implementation of INaviObserver
     *******************************/
    public void update(INaviObject object, INaviObject modifiedObject, CIMObserverProperty prop) {
        try {
            if (object == null) {
                return;
            }

            // 1 = property change
            if (prop.getType() == 1) {
                boolean generalUpdate = false;
                boolean capacityUpdate = false;
                boolean subscribedCapacityUpdate = false;
                boolean physicalCapacityUpdate = false;
                boolean advancedUpdate = false;
                boolean disksUpdate = false;
                // The flags are set only when the change belongs to this pool. A change on any
                // other object falls through with every flag false.
                if (object.classIsA("NaviProvision_ThinPool") &&
                	object.equals(this._wThinPool.getNaviObject())) {
                    String[] propChanges = prop.getChangedProperties();
                    for (int i = 0; i < propChanges.length; i++) {
                        if ((propChanges[i].compareTo("niceName") == 0) ||
                                (propChanges[i].compareTo("poolDescription") == 0) ||
                                (propChanges[i].compareTo("poolState") == 0) ||
                                (propChanges[i].compareTo("poolStatus") == 0) ||
                                (propChanges[i].compareTo("driveTypeList") == 0) ||
                                (propChanges[i].compareTo("operationState") == 0)) {
                            generalUpdate = true;
                        } else if (propChanges[i].compareTo("totalCapacity") == 0) {
                            capacityUpdate = true;
                            subscribedCapacityUpdate = true;
                        } else if (propChanges[i].compareTo("consumedCapacity") == 0) {
                            capacityUpdate = true;
                        } else if (propChanges[i].compareTo("activeOperation") == 0) {
                            // might affect the Pool State
                            physicalCapacityUpdate = true;
                        } else if (propChanges[i].compareTo("freeSpaceThreshold") == 0) {
                            advancedUpdate = true;
                        } else if (propChanges[i].compareTo("snapHarvestingState") == 0 ||
                                   propChanges[i].compareTo("poolHarvestingState") == 0) {
                            // Harvesting state changes update the snapshot panel at once, inside
                            // the loop, instead of through a flag.
                            thinPoolPropertiesAdvancedPage.thinPoolSnapshotPanel.updateAutoDeleteStateFields();
                        }

                        // Checked apart from the chain above, so poolState, activeOperation and
                        // operationState also refresh the Disks page's expand button.
                        if ((propChanges[i].compareTo("poolState") == 0) ||
                                (propChanges[i].compareTo("activeOperation") == 0) ||
                                (propChanges[i].compareTo("operationState") == 0)) {
                            disksUpdate = true;
                        }
                    }
                }

                if (generalUpdate || capacityUpdate || subscribedCapacityUpdate || physicalCapacityUpdate) {
                    thinPoolPropertiesGeneralPage.updateGeneralPage(
                            generalUpdate,
                            capacityUpdate,
                            subscribedCapacityUpdate,
                            physicalCapacityUpdate);
                }

                if (advancedUpdate) {
                    thinPoolPropertiesAdvancedPage.updateAdvancedPage();
                }

                if (disksUpdate) {
                    thinPoolPropertiesDisksPage.updateExpandButton();
                }

                return;
            } else if (prop.getType() == 6) {  // deletion
                if (object.classIsA("NaviProvision_ThinFeature")) {
                    if (modifiedObject.equals(this._wThinPool.getNaviObject())) {
                        closeWindow();
                    }
                    return;
                } else if (object.classIsA("NaviProvision_ThinPool")) {
                    if (object.equals(this._wThinPool.getNaviObject())) {
                        if (modifiedObject.classIsA("EV_ThinLU")) {
                            thinPoolPropertiesGeneralPage.updateGeneralPage(false, false, true, false);
                        } else if (modifiedObject.classIsA("EV_DiskDevice")) {
                            thinPoolPropertiesDisksPage.updateDisksPage();
                        }
                    }

                    return;
                }
            } else if (prop.getType() == 5) {  // creation
                if (object.classIsA("NaviProvision_ThinPool")) {
                    if (object.equals(this._wThinPool.getNaviObject())) {
                        if (modifiedObject.classIsA("EV_ThinLU")) {
                            thinPoolPropertiesGeneralPage.updateGeneralPage(false, false, true, false);
                        } else if (modifiedObject.classIsA("EV_DiskDevice")) {
                            thinPoolPropertiesDisksPage.updateDisksPage();
                        }
                    }

                    return;
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * The flag checked before observer indications are processed. It is false while loading and
     * while applying.
     */
    public boolean canProcessListener() {
        return _bCanProcessListener;
    }

    /**
     * A poll failure or exception is only logged. It does not change the apply outcome already
     * computed.
     */
    private void _pollThinFeature() {
        try {
	        JNavi_Error err = _wThinFeature.Poll(true, true);
	        if (!err.success()) {
	            _logger.error(err.why());
	        }
        } catch(Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Returns null when the subsystem has no provision feature. Otherwise it returns whatever the
     * pool settings association yields for a null argument, which the caller checks for null and
     * for length.
     */
    private JNaviProvision_StoragePoolSetting[] _getStoragePoolSettingsInstances() {
        JNaviProvision_StoragePoolSetting[] spsInstances = null;

        // Get reference to the ProvisionFeature
        JNaviProvision_Feature provisionFeature =
                ProvisioningHelper.getProvisionFeature(_wObjectSubsystem);
        if (provisionFeature != null) {
            // Get StoragePoolSettings instances from the Subsystem Feature
            spsInstances = provisionFeature.NaviProvision_FeatureHasPoolSettings(null);
        }

        return spsInstances;
    }

    /**
     * Exposes the flag found in onRequestData. It stays false on pre-Dorado CIMOMs or when the
     * settings lookup fails.
     */
    protected boolean isMRTSupported() {
        return _bMultipleRAIDTypesSupported;
    }
}
