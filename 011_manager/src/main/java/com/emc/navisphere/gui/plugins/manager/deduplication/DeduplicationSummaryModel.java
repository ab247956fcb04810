/*
 * Backs a deduplication summary table of thin pools that have at least one deduplicated LU, along
 * with the pause and resume actions for pools and for the whole deduplication feature. The inner
 * table model's loadData calls loadTableData, which polls the thin feature, runs the pool query
 * and turns each result into a formatted FxTableRow that keeps the query result as its data
 * object. The view passes the current selection to setSelectedRows, and the pool button checks
 * read that shared _selectedRows. Pause and resume calls send a command through the prompt dialog
 * executor and then notify every registered listener with an event of the matching type.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.commapi.util.query.QueryManager;
import com.emc.navisphere.gui.common.command.executor.IManagerCommandExecutor;
import com.emc.navisphere.gui.common.command.executor.PromptDialogExecutor;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.DeduplicationCommandFactory;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.executor.DedupCommandDialogConfig;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DeduplicationSummaryModel {

    /**
     * Supplies the column headers, the N/A text and the remaining-space message used in table
     * cells.
     */
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.manager.deduplication.resources.DeduplicationSummary");

    /**
     * Supplies the feature state texts and the high, low and medium rate labels.
     */
    private FxResourceBundle _thinPoolPropertyBundle = FxResourceBundle.getBundle("ThinPoolProperties");

    /**
     * Supplies the localized pool state strings that the state column is compared against.
     */
    private FxResourceBundle _dedupBundle = FxResourceBundle.getBundle("Dedup");

    // the query used for pool view
    private static final String QUERY = new StringBuffer().append("SELECT ").append("NaviProvision_ThinPool.niceName,").append(
            "NaviProvision_ThinPool.dedupOperationState,").append("NaviProvision_ThinPool.dedupPercentComplete,").append(
            "NaviProvision_ThinPool.dedupThrottle,").append("NaviProvision_ThinPool.totalCapacity,").append(
            "NaviProvision_ThinPool.freeCapacity,").append("NaviProvision_ThinPool.dedupSharedCapacity,").append(
            "NaviProvision_ThinPool.dedupSavings,").append("NaviProvision_ThinPool.dedupSizeRemaining,").append(
            "NaviProvision_ThinPool.key,").append("NaviProvision_ThinPool.isDedupPaused,").append(
            "NaviProvision_ThinPool.numberOfDeduplicatedLUs,").append("NaviProvision_ThinPool.dedupOperationStatus ").append(
            "FROM NaviProvision_ThinPool where NaviProvision_ThinPool.numberOfDeduplicatedLUs>0").toString();

    /**
     * The order must match the column index constants below, and headers.length sets the size of
     * every row array built in loadTableData.
     */
    private String[] headers = new String[]{_bundle.getString("SUMMARY_TABLE_COLUMN_NAME_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_STATE_TEXT"), _bundle.getString("SUMMARY_TABLE_COLUMN_COMPLETE_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_RATE_TEXT"), _bundle.getString("SUMMARY_TABLE_COLUMN_TOTAL_CAPACITY_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_FREE_CAPACITY_TEXT"), _bundle.getString("SUMMARY_TABLE_COLUMN_SHARE_CAPACITY_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_SAVING_TEXT"),};

    /**
     * Indexes into each row array, into headers and into both class type arrays in loadTableData;
     * all four must stay in the same order.
     */
    private static final int NAME_COLUMN = 0;

    private static final int STATE_COLUMN = 1;

    private static final int COMPLETE_COLUMN = 2;

    private static final int RATE_COLUMN = 3;

    private static final int TOTOAL_CAPACITY_COLUMN = 4;

    private static final int FREE_CAPACITY_COLUMN = 5;

    private static final int SHARE_CAPACITY_COLUMN = 6;

    private static final int SAVING_COLUMN = 7;

    /**
     * The only property re-read from the thin feature after a feature-level pause or resume, so
     * the state text and button checks see the new value.
     */
    private static final String[] _thinFeatureProperties = {"IsDeduplicationPaused"};

    private FxDefaultTableModel _dedupTableModel;

    /**
     * Starts as an empty array so the pool button checks return false before any selection is
     * made; setSelectedRows may later store null, which those checks also handle.
     */
    private FxTableRow[] _selectedRows = new FxTableRow[0];// the rows selected in the table

    private JEV_SPSubsystem _subsys;

    private JNaviProvision_ThinFeature _thinFeature;

    private List<DeduplicationSummaryModelListener> _listeners = new ArrayList<DeduplicationSummaryModelListener>();

    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(getClass().getName());

    /**
     * Shared by all four pause and resume actions, so each command goes through the same dialog
     * configuration.
     */
    private IManagerCommandExecutor executor = new PromptDialogExecutor(new DedupCommandDialogConfig());

    /**
     * the constructor
     */
    public DeduplicationSummaryModel(JEV_SPSubsystem subsys) {
        // The table model's loadData calls back into loadTableData on this instance, so the model
        // reads _subsys and _thinFeature only after the constructor has set them.
        _dedupTableModel = new DeduplicationSummaryTableModel(headers);
        _subsys = subsys;
        // Read once here; subsys must not be null. A null feature is tolerated by pollData, and
        // the feature button checks catch the failure and return false.
        _thinFeature = _subsys.getThinFeature();
    }

    /**
     * add listener to listen to the state changing
     */
    public void addListener(DeduplicationSummaryModelListener l) {
        _listeners.add(l);
    }

    /**
     * the pause state of the pool is enabled or disabled depending on the current states of the selection row
     */
    public boolean isPausePoolButtonEnabled() {
        // With no selection, or a null one, there is no pool to act on, so the button is disabled.
        if (null == _selectedRows || 0 == _selectedRows.length) {
            return false;
        }

        try {
            // selected rows bigger than one
            if (_selectedRows.length != 1) {
                // With several rows selected, the button stays enabled whatever the states are,
                // and the command then goes to every selected pool.
                return true;
            }

            // The state cell holds the localized string from getDedupOperationStateAsString, so it
            // is compared with bundle strings rather than codes; the button is enabled unless the
            // pool is paused or pause-faulted.
            Object dedupOpState = _selectedRows[0].getValueAt(STATE_COLUMN);
            // pool is not paused
            return !(dedupOpState.equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE")))
                    && !(dedupOpState.equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE_FAULTED")));
        } catch (Exception e) {
            // Any failure, such as a null state cell, disables the button instead of propagating.
            _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".isPausePoolButtonEnabled()", e);
            return false;
        }
    }

    /**
     * the pause deduplication system button enablement
     */
    public boolean isPauseFeatureButtonEnabled() {
        try {
            // If reading the flag fails, this returns false and so does the resume check, leaving
            // both feature buttons disabled.
            return !_thinFeature.IsDeduplicationPaused();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
            return false;
        }
    }

    /**
     * the resume deduplication system button enablement
     */
    public boolean isResumeFeatureButtonEnabled() {
        try {
            return _thinFeature.IsDeduplicationPaused();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
            return false;
        }
    }

    /**
     * the deduplication system state
     */
    public String getFeatureStateText() {
        try {
            // Returns an empty string if the feature cannot be read, so the view shows blank text
            // instead of failing.
            return _thinFeature.IsDeduplicationPaused() ? _thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE_PAUSED")
                    : _thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE_ON");
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".getFeatureStateText()", e);
            return "";
        }
    }

    /**
     * the resume state of the pool is enabled or disabled depending on the current states of the selection row
     */
    public boolean isResumePoolButtonEnabled() {
        if (null == _selectedRows || 0 == _selectedRows.length) {
            return false;
        }
        try {
            // selected rows bigger than one
            if (_selectedRows.length != 1) {
                return true;
            }

            Object dedupOpState = _selectedRows[0].getValueAt(STATE_COLUMN);
            // The exact inverse of the pause check for a single row: enabled only when the pool is
            // paused or pause-faulted.
            return ((dedupOpState.equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE")))
                    || dedupOpState.equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE_FAULTED")));

        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".isResumePoolButtonEnabled()", e);
            return false;
        }
    }

    /**
     * It returns the table data model.
     *
     * @return the table data model
     */
    public FxDefaultTableModel getDedupTableModel() {
        return _dedupTableModel;
    }

    /**
     * to notify the listeners
     */
    private void notifyListeners(DeduplicationSummaryEvent event) {
        // Listeners run in the order they were added, on the caller's thread; an exception from
        // one skips the rest and reaches the caller.
        for (DeduplicationSummaryModelListener listener : _listeners) {
            listener.stateChanged(event);
        }
    }

    /**
     * the loading data method. The thin pool state is refreshed
     */
    public List<FxTableRow> loadTableData() throws Exception {
        // refresh the thin pool states before reuploading the state query
        pollData();

        // run the query
        IQueryResult[] queryResult = queryThinPools();

        // The two class arrays differ only at COMPLETE_COLUMN: FxPercent when a progress value is
        // shown, and FxLabel when that cell holds the N/A text.
        Class[] classTypesWithPercent = new Class[]{FxLabel.class, // NAME_COLUMN
                FxLabel.class, // STATE_COLUMN
                FxPercent.class, // COMPLETE_COLUMN
                FxLabel.class, // RATE_COLUMN
                Number.class, // TOTOAL_CAPACITY_COLUMN
                Number.class, // FREE_CAPACITY_COLUMN
                Number.class, // SHARE_CAPACITY_COLUMN
                Number.class, // SAVING_COLUMN
        };
        Class[] classTypes = new Class[]{FxLabel.class, // NAME_COLUMN
                FxLabel.class, // STATE_COLUMN
                FxLabel.class, // COMPLETE_COLUMN
                FxLabel.class, // RATE_COLUMN
                Number.class, // TOTOAL_CAPACITY_COLUMN
                Number.class, // FREE_CAPACITY_COLUMN
                Number.class, // SHARE_CAPACITY_COLUMN
                Number.class, // SAVING_COLUMN
        };

        List<FxTableRow> rowList = new ArrayList<FxTableRow>();
        // A failed query returns null, which leaves the list empty, so the table shows no pools.
        if (queryResult != null) {
            for (IQueryResult res : queryResult) {
                Object[] row = new Object[headers.length];

                row[NAME_COLUMN] = res.getPropertyValue("NaviProvision_ThinPool.niceName").toString();
                row[STATE_COLUMN] = getDedupOperationStateAsString(res);
                // These unboxing casts throw if a property is null; loadData catches that and
                // shows an empty table.
                long dedupSizeRemaining = (Long)res.getPropertyValue("NaviProvision_ThinPool.dedupSizeRemaining");
                long dedupPercent = (Long)res.getPropertyValue("NaviProvision_ThinPool.dedupPercentComplete");
                // Pending and pending-faulted pools have no meaningful progress, so their complete
                // cell shows N/A; every other state shows a percentage.
                boolean hasPercent = !row[STATE_COLUMN].equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PENDING"))
                        && !row[STATE_COLUMN].equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PENDING_FAULTED"));
                if (hasPercent) {
                    // For example, with a percent of 40 the cell is 40 of a total of 100, followed
                    // by the remaining size formatted to two places through
                    // DedupCompleteFxPercent.toString.
                    row[COMPLETE_COLUMN] = new DedupCompleteFxPercent(dedupPercent, 100, JNfxConversions
                            .formatCapacity(dedupSizeRemaining, 2, true));
                } else {
                    row[COMPLETE_COLUMN] = _bundle.getString("SUMMARY_TABLE_NA");
                }
                // Throttle 3 maps to high, 1 to low and any other value, including 2 or 0, to
                // medium.
                row[RATE_COLUMN] = getDedupThrottleAsString((Long)res.getPropertyValue("NaviProvision_ThinPool.dedupThrottle"));
                row[TOTOAL_CAPACITY_COLUMN] = JNfxConversions.formatCapacity((Long)res
                        .getPropertyValue("NaviProvision_ThinPool.totalCapacity"), 2, true);
                row[FREE_CAPACITY_COLUMN] = JNfxConversions.formatCapacity((Long)res
                        .getPropertyValue("NaviProvision_ThinPool.freeCapacity"), 2, true);
                row[SHARE_CAPACITY_COLUMN] = JNfxConversions.formatCapacity((Long)res
                        .getPropertyValue("NaviProvision_ThinPool.dedupSharedCapacity"), 2, true);
                row[SAVING_COLUMN] = JNfxConversions.formatCapacity((Long)res
                        .getPropertyValue("NaviProvision_ThinPool.dedupSavings"), 2, true);
                // The query result is kept as the row's data object; pauseDedupOnPool and
                // resumeDedupOnPool cast it back to IQueryResult to build their commands.
                FxTableRow fxRow = new FxTableRow(row, res);
                if (hasPercent) {
                    fxRow.setClassTypes(classTypesWithPercent);
                } else {
                    fxRow.setClassTypes(classTypes);
                }
                rowList.add(fxRow);
            }
        }
        return rowList;
    }

    /**
     * the query against the thin pools
     */
    private IQueryResult[] queryThinPools() {
        try {
            // Runs against the location named by the subsystem's instance name; any failure is
            // logged and becomes a null return.
            return QueryManager.executeQuery(QUERY, _subsys.getInstanceName().getLocation());
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".queryThinPools()", e);
        }

        return null;
    }

    /**
     * poll the data
     */
    private void pollData() {
        if (_thinFeature != null) {
            try {
                // Refreshes the feature's state from the array before the query; a failure is only
                // logged, so the query still runs on whatever state is already available.
                _thinFeature.Poll(true, true);
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR, "Failed when poll data from array", e);
            }
        }
    }

    /**
     * change the state of the selection row
     */
    public void setSelectedRows(FxTableRow[] selectedRows) {
        // Stores the array reference as given and fires CHANGE_SELECTION so listeners can re-read
        // the pool button states.
        this._selectedRows = selectedRows;
        notifyListeners(new DeduplicationSummaryEvent(DeduplicationSummaryEvent.DeduplicationSummaryEventType.CHANGE_SELECTION));
    }

    // interpret the deduplication operation state as string
    private String getDedupOperationStateAsString(IFxObject ifo) {
        // The paused flag is true only when isDedupPaused equals 1; the helper combines it with
        // the operation state, the deduplicated LU count and the status to produce the localized
        // text.
        return DeduplicationHelper.convertPoolDedupStateAsString(ifo.getPropertyValue("NaviProvision_ThinPool.isDedupPaused").equals(1),
                (Long)ifo.getPropertyValue("NaviProvision_ThinPool.dedupOperationState"), (Long)ifo
                        .getPropertyValue("NaviProvision_ThinPool.numberOfDeduplicatedLUs"), (Long)ifo
                        .getPropertyValue("NaviProvision_ThinPool.dedupOperationStatus"));
    }

    // interpret the deduplication throttle as string
    private String getDedupThrottleAsString(long dedupThrottle) {
        // Same mapping as in loadTableData: 3 is high, 1 is low, and anything else falls through
        // to medium.
        if (dedupThrottle == 3) {
            return _thinPoolPropertyBundle.getString("DEDUPLICATION_RATE_HIGH");
        } else if (dedupThrottle == 1) {
            return _thinPoolPropertyBundle.getString("DEDUPLICATION_RATE_LOW");
        }
        return _thinPoolPropertyBundle.getString("DEDUPLICATION_RATE_MEDIUM");
    }

    /**
     * pause the deduplication on the selected pools
     */
    public void pauseDedupOnPool() {
        // A null selection does nothing and fires no event.
        if (_selectedRows != null) {
            IFxObject[] selection = new IFxObject[_selectedRows.length];
            for (int i = 0; i < _selectedRows.length; i++) {
                // Relies on each selected row having been built by loadTableData, whose data
                // object is an IQueryResult.
                selection[i] = ((IQueryResult)(_selectedRows[i].getDataObject()));
            }

            // The prefix matches the property names selected in QUERY, so the command can read
            // pool properties from these results.
            executor.execute(DeduplicationCommandFactory.getInstance().getPauseDedupOnPoolCommand(selection, "NaviProvision_ThinPool."));
            // Listeners are notified after execute returns.
            notifyListeners(new DeduplicationSummaryEvent(DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_POOL));
        }
    }

    /**
     * resume the deduplication on the selected pools
     */
    public void resumeDedupOnPool() {
        if (_selectedRows != null) {
            IFxObject[] selection = new IFxObject[_selectedRows.length];
            for (int i = 0; i < _selectedRows.length; i++) {
                selection[i] = ((IQueryResult)(_selectedRows[i].getDataObject()));
            }

            executor.execute(DeduplicationCommandFactory.getInstance().getResumeDedupOnPoolCommand(selection,
                    "NaviProvision_ThinPool."));
            notifyListeners(new DeduplicationSummaryEvent(DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_POOL));
        }
    }

    /**
     * pause the deduplication system
     */
    public void pauseDedupFeature() {
        executor.execute(DeduplicationCommandFactory.getInstance().getPauseDedupFeatureCommand(_thinFeature));
        // Polling and then refreshing IsDeduplicationPaused must happen before the notification,
        // so that listeners calling getFeatureStateText or the feature button checks read the new
        // state.
        pollData();
        _thinFeature.refreshProperties(_thinFeatureProperties);
        notifyListeners(new DeduplicationSummaryEvent(DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_FEATURE));
    }

    /**
     * resume the Deduplication system
     */
    public void resumeDedupFeature() {
        executor.execute(DeduplicationCommandFactory.getInstance().getResumeDedupFeatureCommand(_thinFeature));
        // Same order as the pause path: execute, poll, refresh the paused flag, then notify.
        pollData();
        _thinFeature.refreshProperties(_thinFeatureProperties);
        notifyListeners(new DeduplicationSummaryEvent(DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_FEATURE));
    }

    /**
     * the fx percent class to show the deduplication progress of the pool. it takes the completed value, the total
     * and the remaining space text shown after the percentage.
     */
    class DedupCompleteFxPercent extends FxPercent {
        /**
         * Preformatted capacity text shown after the percentage.
         */
        private String _remainingSpace;

        /**
         * The value is the completed amount measured against total; loadTableData passes the raw
         * percent with a total of 100.
         */
        public DedupCompleteFxPercent(long value, long total, String remainingSpace) {
            super(value, total);
            _remainingSpace = remainingSpace;
        }

        @Override
        public String toString() {
            // Joins the base percentage text and the localized remaining-space message with a
            // single space, with the capacity text filled into the message's first placeholder.
            String numberPercent = super.toString();
            String remaining = MessageFormat.format(_bundle.getString("SUMMARY_DIALOG_REMAINING_SPACE_TEXT"), _remainingSpace);

            return numberPercent + " " + remaining;
        }
    }

    /**
     * the table model for the loading the data into the model
     */
    class DeduplicationSummaryTableModel extends FxDefaultTableModel {

        public DeduplicationSummaryTableModel(String[] columns) {
            super(columns);
        }

        /**
         * Any exception from polling, querying or building rows is logged and replaced by an empty
         * list, so a refresh never fails the table.
         */
        protected List<FxTableRow> loadData() {
            try {
                return loadTableData();
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".loadData()", e);
                return new ArrayList<FxTableRow>(0);
            }
        }

    }
}
