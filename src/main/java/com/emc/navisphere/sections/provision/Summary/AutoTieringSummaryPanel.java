/*
 * Shows auto-tiering relocation figures for the storage system as a grid of label, value and
 * optional icon rows. initialize() builds the grid with not-available placeholders, subscribes to
 * scope messages and dialog or wizard messages, and starts a background worker. The worker stores
 * the auto-tiering feature, its support flag and the pool counts in shared fields of the panel.
 * Its done() copies those fields into the controls and reports SYNC_DATA_COMPLETE to registered
 * sub-loaders. A scope message, a dialog message or the refresh title button runs the same worker
 * again, and unInitialize() stops it and drops both subscriptions.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JScrollPane;

public class AutoTieringSummaryPanel extends FxPanel implements IFxViewBlockActionListener, IFxLoader {
    FxResourceBundle _bundle = FxResourceBundle.getBundle("AutoTiering");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    protected GetAutoTieringDataSwingWorker _initSwingWorker = null;
    protected SystemPanelMessageSubscriber _naviDialogListener = null;
    /**
     * Filled by the worker; while it is null, _updateStatusControls returns at once and every
     * value keeps its placeholder.
     */
    private JNaviAutoTiering_Feature _wAutoTieringFeature;
    /**
     * Changed only when the worker gets a feature; it decides whether the auto-tiered pools,
     * active relocations and relocation rate rows are shown.
     */
    private boolean _isAutoTieringSupported = false;
    AutoTieringHelper atHelper = new AutoTieringHelper();
    /**
     * Starts as an empty PoolCounts and is replaced as a whole by each worker run before done()
     * reads it.
     */
    AutoTieringHelper.PoolCounts poolCounts = new AutoTieringHelper.PoolCounts();
    private FxLabel _relocationStatusLabel = new FxLabel();
    private FxLabel _relocationStatusField = new FxLabel();
    private FxLabel _poolsWithDataToMoveLabel = new FxLabel();
    private FxLink _poolsWithDataToMoveField = new FxLink();
    private FxLabel _autoTieredPoolsLabel = new FxLabel();
    private FxLink _autoTieredPoolsField = new FxLink();
    private FxLabel _activePoolRelocationsLabel = new FxLabel();
    private FxLink _activePoolRelocationsField = new FxLink();
    private FxLabel _dataToMoveUpLabel = new FxLabel();
    private FxLabel _dataToMoveUpField = new FxLabel();
    private FxLabel _dataToMoveUpIconLabel = new FxLabel();
    private FxLabel _dataToMoveDownLabel = new FxLabel();
    private FxLabel _dataToMoveDownField = new FxLabel();
    private FxLabel _dataToMoveDownIconLabel = new FxLabel();
    private FxLabel _dataToMoveWithinLabel = new FxLabel();
    private FxLabel _dataToMoveWithinField = new FxLabel();
    private FxLabel _dataToMoveWithinIconLabel = new FxLabel();
    private FxLabel _estRelocationTimeLabel = new FxLabel();
    private FxLabel _estRelocationTimeField = new FxLabel();
    private FxLabel _relocationRateLabel = new FxLabel();
    private FxLabel _relocationRateField = new FxLabel();
    FxPanel _statusPanel = new FxPanel();
    /**
     * Guards _fixScrollingUnit so that its search for a scroll pane runs at most once.
     */
    private boolean _scrollUnitSizeFixed = false;
    private MessageSubscriber _messageSubscriber = null;
    /**
     * Sub-loaders that are told of every loading-state change passed on by notifyLoadingChanged.
     */
    private List<IFxLoader> _loaderList = new ArrayList<>();
    /**
     * Starts at LOADING_ASYNC_DATA, so the worker's first LOADING_SYNC_DATA notice always counts
     * as a change and is passed on.
     */
    private IFxLoader.LOADING_STATE _currentLoadingState = IFxLoader.LOADING_STATE.LOADING_ASYNC_DATA;

    @Override
    public void initialize() {
        super.initialize();
        this._messageSubscriber = new MessageSubscriber();
        ((IFxMessageService) FxServiceFactory.getService("MessageService")).subscribe("ScopeService", this._messageSubscriber);
        // The controls must exist and be placed before the worker starts, because its done()
        // writes straight into them.
        _initStatusPanel();
        setLayout(new BorderLayout());
        add(this._statusPanel, "North");
        this._naviDialogListener = new SystemPanelMessageSubscriber();
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if (messageService != null) {
            messageService.subscribe("NaviDialogOrWizard", this._naviDialogListener);
        }
        validate();
        repaint();
        this._initSwingWorker = new GetAutoTieringDataSwingWorker();
        // Data loads off the calling thread; the controls are filled only when the worker's done()
        // runs.
        this._initSwingWorker.execute();
    }

    private void _initStatusPanel() {
        // One handler serves all three links, so clicking any of them opens the same storage pool
        // navigation.
        ShowThinPoolDetailsActionHandler handler = new ShowThinPoolDetailsActionHandler();
        this._poolsWithDataToMoveField.setActionHandler(handler);
        this._poolsWithDataToMoveField.initialize();
        this._autoTieredPoolsField.setActionHandler(handler);
        this._autoTieredPoolsField.initialize();
        this._activePoolRelocationsField.setActionHandler(handler);
        this._activePoolRelocationsField.initialize();
        // Every value shows the not-available text until the first worker run finishes with a
        // feature.
        String sNA = this._bundle.getString("AUTOTIERING_VALUE_NOT_AVAILABLE");
        this._relocationStatusLabel.setText(this._bundle.getString("AUTOTIERING_RELOCATION_STATUS_LABEL"));
        this._relocationStatusField.setText(sNA);
        this._poolsWithDataToMoveLabel.setText(this._bundle.getString("AUTOTIERING_POOLS_WITH_DATA_TO_MOVE_LABEL"));
        this._poolsWithDataToMoveField.setText(sNA);
        this._autoTieredPoolsLabel.setText(this._bundle.getString("AUTOTIERING_AUTOTIERED_POOLS_LABEL"));
        // These rows start hidden; _updateStatusControls shows them only when auto-tiering is
        // supported.
        this._autoTieredPoolsLabel.setVisible(false);
        this._autoTieredPoolsField.setText(sNA);
        this._autoTieredPoolsField.setVisible(false);
        this._activePoolRelocationsLabel.setText(this._bundle.getString("AUTOTIERING_ACTIVE_POOL_RELOCATIONS_LABEL"));
        this._activePoolRelocationsLabel.setVisible(false);
        this._activePoolRelocationsField.setText(sNA);
        this._activePoolRelocationsField.setVisible(false);
        this._dataToMoveUpLabel.setText(this._bundle.getString("AUTOTIERING_DATA_TO_MOVE_UP_LABEL"));
        this._dataToMoveUpField.setText(sNA);
        this._dataToMoveUpIconLabel.setIcon(this._bundle.getIconFromKey("STORAGE_SUMMARY_AUTO_TIERING_MOVE_UP_ICON"));
        this._dataToMoveDownLabel.setText(this._bundle.getString("AUTOTIERING_DATA_TO_MOVE_DOWN_LABEL"));
        this._dataToMoveDownField.setText(sNA);
        this._dataToMoveDownIconLabel.setIcon(this._bundle.getIconFromKey("STORAGE_SUMMARY_AUTO_TIERING_MOVE_DOWN_ICON"));
        this._dataToMoveWithinLabel.setText(this._bundle.getString("AUTOTIERING_DATA_TO_MOVE_WITHIN_LABEL"));
        this._dataToMoveWithinField.setText(sNA);
        this._dataToMoveWithinIconLabel.setIcon(this._bundle.getIconFromKey("STORAGE_SUMMARY_AUTO_TIERING_MOVE_WITHIN_ICON"));
        this._estRelocationTimeLabel.setText(this._bundle.getString("AUTOTIERING_EST_RELOCATION_TIME_LABEL"));
        this._estRelocationTimeField.setText(sNA);
        this._relocationRateLabel.setText(this._bundle.getString("AUTOTIERING_RELOCATION_RATE_LABEL"));
        this._relocationRateField.setText(sNA);
        this._statusPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Anchor 21 is GridBagConstraints.LINE_START and fill 0 is NONE, so each cell keeps its
        // preferred size at the leading edge.
        gridBagConstraints.anchor = 21;
        gridBagConstraints.fill = 0;
        gridBagConstraints.weightx = 0.0d;
        gridBagConstraints.weighty = 0.0d;
        gridBagConstraints.insets = new Insets(3, 5, 2, 5);
        // Nine rows of label, value and icon. A null cell is never added and leaves its grid slot
        // empty, so only the three data-to-move rows fill column 2.
        Component[][] components = {new Component[]{this._relocationStatusLabel, this._relocationStatusField, null}, new Component[]{this._poolsWithDataToMoveLabel, this._poolsWithDataToMoveField, null}, new Component[]{this._autoTieredPoolsLabel, this._autoTieredPoolsField, null}, new Component[]{this._activePoolRelocationsLabel, this._activePoolRelocationsField, null}, new Component[]{this._dataToMoveUpLabel, this._dataToMoveUpField, this._dataToMoveUpIconLabel}, new Component[]{this._dataToMoveDownLabel, this._dataToMoveDownField, this._dataToMoveDownIconLabel}, new Component[]{this._dataToMoveWithinLabel, this._dataToMoveWithinField, this._dataToMoveWithinIconLabel}, new Component[]{this._estRelocationTimeLabel, this._estRelocationTimeField, null}, new Component[]{this._relocationRateLabel, this._relocationRateField, null}};
        // GridBagLayout gives hidden components no space, so without that CIMOM version the
        // within-tier row takes up no room.
        if (!JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(null)) {
            this._dataToMoveWithinLabel.setVisible(false);
            this._dataToMoveWithinField.setVisible(false);
            this._dataToMoveWithinIconLabel.setVisible(false);
        }
        // Row index becomes gridy and column index gridx; for example _dataToMoveDownIconLabel at
        // [5][2] is placed at gridx 2, gridy 5.
        for (int i = 0; i < components.length; i++) {
            for (int j = 0; j < components[i].length; j++) {
                gridBagConstraints.gridx = j;
                gridBagConstraints.gridy = i;
                Component current = components[i][j];
                if (current != null) {
                    this._statusPanel.add(current, gridBagConstraints);
                }
            }
        }
        // Empty filler label takes up the remaining space
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        // Weights of 1 give all extra width and height to this empty label in column 3, which
        // keeps the grid packed at the top left.
        gridBagConstraints.weightx = 1.0d;
        gridBagConstraints.weighty = 1.0d;
        this._statusPanel.add(new FxLabel(), gridBagConstraints);
    }

    @Override
    public void unInitialize() {
        // Stopping first flags the worker, so a pending done() will not write into controls that
        // are about to be removed. stop() also clears _initSwingWorker, after which refresh
        // requests do nothing.
        if (this._initSwingWorker != null) {
            this._initSwingWorker.stop();
        }
        this._poolsWithDataToMoveField.unInitialize();
        this._autoTieredPoolsField.unInitialize();
        this._activePoolRelocationsField.unInitialize();
        removeAll();
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if (this._messageSubscriber != null) {
            messageService.unSubscribe(this._messageSubscriber);
            this._messageSubscriber = null;
        }
        if (this._naviDialogListener != null && messageService != null) {
            messageService.unSubscribe(this._naviDialogListener);
            this._naviDialogListener = null;
        }
        super.unInitialize();
    }

    private void _updateStatusControls() {
        // A null feature means no run has finished yet or the helper returned none, so the
        // placeholders stay.
        if (this._wAutoTieringFeature == null) {
            return;
        }
        try {
            // Called here rather than in initialize(), since the enclosing scroll pane can only be
            // found through getParent() once the panel has been added.
            _fixScrollingUnit();
            String status = this.atHelper.determineRelocationStatus(this._wAutoTieringFeature);
            this._relocationStatusField.setText(status);
            this._poolsWithDataToMoveField.setText(Long.toString(this.poolCounts.countPoolsWithDataToBeMoved));
            // Visibility is set again on every update, so a later run can show or hide these rows
            // when the support flag changes.
            this._autoTieredPoolsLabel.setVisible(this._isAutoTieringSupported);
            this._autoTieredPoolsField.setVisible(this._isAutoTieringSupported);
            if (this._isAutoTieringSupported) {
                this._autoTieredPoolsField.setText(Long.toString(this.poolCounts.countAutoTieredPools));
            }
            this._activePoolRelocationsLabel.setVisible(this._isAutoTieringSupported);
            this._activePoolRelocationsField.setVisible(this._isAutoTieringSupported);
            if (this._isAutoTieringSupported) {
                this._activePoolRelocationsField.setText(Long.toString(this.poolCounts.countActivePoolRelocations));
            }
            // Byte counts are turned into display text by AutoTieringHelper; the within-tier value
            // is set even when its row is hidden.
            this._dataToMoveUpField.setText(this.atHelper.formatBytesToGBString(this.poolCounts.countDataToBeMovedUp));
            this._dataToMoveDownField.setText(this.atHelper.formatBytesToGBString(this.poolCounts.countDataToBeMovedDown));
            this._dataToMoveWithinField.setText(this.atHelper.formatBytesToGBString(this.poolCounts.countDataToBeMovedWithin));
            this._estRelocationTimeField.setText(this.atHelper.formatEstTimeHoursString(this.poolCounts.countEstRelocationTimeMinutes));
            this._relocationRateLabel.setVisible(this._isAutoTieringSupported);
            this._relocationRateField.setVisible(this._isAutoTieringSupported);
            if (this._isAutoTieringSupported) {
                // The throttle value is cut to an int before it is turned into display text.
                int percent = (int) this._wAutoTieringFeature.defaultRelocationThrottle();
                this._relocationRateField.setText(this.atHelper.convertRateToString(percent));
            }
        } catch (Exception e) {
            // Any exception is logged, and the controls set before it keep their new values.
            this._logger.log(FxCoreLevel.ERROR, "Exception in AutoTieringSummaryPanel::_updateStatusControls", e);
        }
    }

    public void _fixScrollingUnit() {
        if (this._scrollUnitSizeFixed) {
            return;
        }
        // The flag is set before the search, so a panel that is not inside a JScrollPane is never
        // searched again.
        this._scrollUnitSizeFixed = true;
        Container parent = getParent();
        if (parent != null) {
            // The grandparent is checked because a JScrollPane holds its view inside a viewport,
            // so the panel's direct parent is the viewport.
            parent = parent.getParent();
        }
        if (parent != null && (parent instanceof JScrollPane)) {
            JScrollPane scrollPane = (JScrollPane) parent;
            scrollPane.getHorizontalScrollBar().setUnitIncrement(20);
            scrollPane.getVerticalScrollBar().setUnitIncrement(20);
        }
    }

    public void titleButtonPushed(ActionEvent event) {
        // Only the refresh command is handled, and its case is ignored.
        if (event.getActionCommand().equalsIgnoreCase("refresh")) {
            _refreshStatusPanel();
        }
    }

    private void _refreshStatusPanel() {
        // Skipped while a run is still alive, so requests that overlap are absorbed by the run in
        // progress. It is also skipped for good once stop() has cleared the worker.
        if (this._initSwingWorker != null && !this._initSwingWorker.isAlive()) {
            this._initSwingWorker.execute();
        }
    }

    @Override
    public IFxLoader.LOADING_STATE getLoadingState() {
        return this._currentLoadingState;
    }

    @Override
    public void notifyLoadingChanged(IFxLoader.LOADING_STATE state, Date timestamp) {
        // Only real changes are passed on, so repeated notices of the same state reach the
        // sub-loaders once.
        if (state != this._currentLoadingState) {
            if (state == IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE) {
            }
            this._currentLoadingState = state;
            FxLoadingUtils.notifyLoaders(this._loaderList, this._currentLoadingState, timestamp);
        }
    }

    @Override
    public void registerDataLoader(IFxLoader subLoader) {
        // A list keeps duplicates, and remove() below drops only the first matching entry.
        this._loaderList.add(subLoader);
    }

    @Override
    public void deregisterDataLoaders(IFxLoader subLoader) {
        this._loaderList.remove(subLoader);
    }

    protected class GetAutoTieringDataSwingWorker extends FxCoreSwingWorker {
        protected long _lStart = 0;
        /**
         * Set by stop(); checked before fetching and again in done().
         */
        protected boolean _bStop = false;

        protected GetAutoTieringDataSwingWorker() {
        }

        public Object doInBackground() {
            // Reports LOADING_SYNC_DATA before any fetch starts.
            AutoTieringSummaryPanel.this.notifyLoadingChanged(IFxLoader.LOADING_STATE.LOADING_SYNC_DATA, new Date());
            try {
                if (!this._bStop) {
                    // Results go into the outer panel's fields from this background thread, and
                    // done() reads them later.
                    AutoTieringSummaryPanel.this._wAutoTieringFeature = AutoTieringHelper.workerGetAutoTieringFeature();
                    if (AutoTieringSummaryPanel.this._wAutoTieringFeature != null) {
                        AutoTieringSummaryPanel.this._wAutoTieringFeature.refreshProperties(null);
                        // The support flag changes only when a feature is returned; otherwise the
                        // previous value stays.
                        AutoTieringSummaryPanel.this._isAutoTieringSupported = AutoTieringSummaryPanel.this._wAutoTieringFeature.isAutoTieringSupported();
                    }
                    // Pools and counts are fetched even without a feature, but the controls ignore
                    // them until a feature exists.
                    JNaviProvision_ThinPool[] pools = AutoTieringSummaryPanel.this.atHelper.workerGetThinPools();
                    AutoTieringSummaryPanel.this.poolCounts = AutoTieringSummaryPanel.this.atHelper.workerGetPoolCounts(pools);
                }
            } catch (Exception e) {
                // A failure is only logged; fields set before it keep their new values.
                AutoTieringSummaryPanel.this._logger.exception(e);
            }
            return null;
        }

        public synchronized void done() {
            // A stopped worker neither touches the controls nor reports completion.
            if (!this._bStop) {
                AutoTieringSummaryPanel.this._updateStatusControls();
                AutoTieringSummaryPanel.this.notifyLoadingChanged(IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE, new Date());
            }
        }

        public synchronized void stop() {
            this._bStop = true;
            // Clearing the panel's reference means _refreshStatusPanel can no longer restart this
            // worker.
            AutoTieringSummaryPanel.this._initSwingWorker = null;
        }
    }

    private final class MessageSubscriber extends FxMessageSubscriber {
        public MessageSubscriber() {
            super(64, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        @Override
        public synchronized void onProcessMessage(IFxMessage fxMessage) {
            IFxScope scope = ((IFxScopeService) FxServiceFactory.getService("ScopeService")).getCurrentScope();
            // Refreshes only when the payload is the very object returned as the current scope,
            // since == compares identity.
            if (fxMessage.getPayload() == scope) {
                AutoTieringSummaryPanel.this._refreshStatusPanel();
            }
        }
    }

    private class ShowThinPoolDetailsActionHandler extends FxDefaultActionHandler {
        private ShowThinPoolDetailsActionHandler() {
        }

        @Override
        public void performAction(IFxActionSource[] actionSources) {
            // The navigation stack comes from NaviSectionNavigationHelper and is requested as the
            // current selection.
            Object[] arrNavStack = NaviSectionNavigationHelper.getStoragePoolNavigationStack(true);
            FxNavigationInformation.requestCurrentSelection(new FxNavigationInformation(arrNavStack));
        }
    }

    private class SystemPanelMessageSubscriber extends FxMessageSubscriber {
        public SystemPanelMessageSubscriber() {
            super(-1, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        public final void onProcessMessage(IFxMessage message) {
            // Any non-null dialog or wizard message triggers a refresh, whatever its content.
            if (null != message) {
                AutoTieringSummaryPanel.this._refreshStatusPanel();
            }
        }
    }
}
