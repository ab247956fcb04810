/*
 * Builds the deduplication summary table for one storage subsystem and drives its pause and resume
 * actions. The inner table model's loadData calls loadTableData. That method polls the thin
 * feature, reads the leading owner of each pool and queries every thin pool that has deduplicated
 * LUs, then turns each query result into a formatted row. setSelectedRows stores the view's
 * selection. The pool button checks and the pool pause and resume methods read that stored
 * selection. The feature-level checks and commands work on the thin feature taken from the
 * subsystem in the constructor. Every command runs through one executor, and registered listeners
 * get an event after each selection change or action.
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
import com.emc.navisphere.gui.wrappers.JEV_ThinPoolLeadingOwner;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DeduplicationSummaryModel {
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.manager.deduplication.resources.DeduplicationSummary");
    private FxResourceBundle _thinPoolPropertyBundle = FxResourceBundle.getBundle("ThinPoolProperties");

    private FxResourceBundle _dedupBundle = FxResourceBundle.getBundle("Dedup");


    /**
     * Only pools with more than zero deduplicated LUs are returned, so other pools never appear in
     * the table. Each property name read in loadTableData and getDedupOperationStateAsString must
     * be one of the columns selected here, with the same NaviProvision_ThinPool prefix.
     */
    private static final String QUERY = "SELECT NaviProvision_ThinPool.niceName,NaviProvision_ThinPool.dedupOperationState,NaviProvision_ThinPool.dedupPercentComplete,NaviProvision_ThinPool.dedupThrottle,NaviProvision_ThinPool.totalCapacity,NaviProvision_ThinPool.freeCapacity,NaviProvision_ThinPool.dedupSharedCapacity,NaviProvision_ThinPool.dedupSavings,NaviProvision_ThinPool.dedupSizeRemaining,NaviProvision_ThinPool.key,NaviProvision_ThinPool.isDedupPaused,NaviProvision_ThinPool.numberOfDeduplicatedLUs,NaviProvision_ThinPool.ThinPoolID,NaviProvision_ThinPool.dedupOperationStatus FROM NaviProvision_ThinPool where NaviProvision_ThinPool.numberOfDeduplicatedLUs>0";
    
    //table headers
    private String[] headers = {
            _bundle.getString("SUMMARY_TABLE_COLUMN_NAME_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_STATE_TEXT"),
            					 
            _bundle.getString("SUMMARY_TABLE_COLUMN_COMPLETE_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_RATE_TEXT"),
            
            _bundle.getString("SUMMARY_TABLE_COLUMN_TOTAL_CAPACITY_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_FREE_CAPACITY_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_SHARE_CAPACITY_TEXT"),
            _bundle.getString("SUMMARY_TABLE_COLUMN_SAVING_TEXT"),
            		          						 
            _bundle.getString("SUMMARY_TABLE_COLUMN_OPTIMAL_SP_OWNER_TEXT") };

    /**
     * These indexes must follow the order of the headers array. Rows are sized from
     * headers.length, so the nine indexes run from 0 to 8.
     */
    private static final int NAME_COLUMN = 0;
    private static final int STATE_COLUMN = 1;
    private static final int COMPLETE_COLUMN = 2;
    private static final int RATE_COLUMN = 3;
    private static final int TOTOAL_CAPACITY_COLUMN = 4;
    private static final int FREE_CAPACITY_COLUMN = 5;
    private static final int SHARE_CAPACITY_COLUMN = 6;
    private static final int SAVING_COLUMN = 7;
    private static final int OPTIMAL_SP_OWNER_COLUMN = 8;
    
    /**
     * Property list refreshed after a feature pause or resume, so IsDeduplicationPaused reports
     * the new state before listeners are told.
     */
    private static final String[] _thinFeatureProperties = new String[]{"IsDeduplicationPaused"};
    
    /**
     * loadData delegates to loadTableData and catches any exception. It logs the exception and
     * returns an empty list, so a failed load shows an empty table instead of propagating the
     * error.
     */
    class DeduplicationSummaryTableModel extends FxDefaultTableModel {
        public DeduplicationSummaryTableModel(String[] headers) {
            super(headers);
        }

        protected List<FxTableRow> loadData() {
            try {
                return loadTableData();
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR,
                        this.getClass().getName() + ".loadData()", e);
                return new ArrayList<FxTableRow>(0);
            }
        }
    }

    /**
     * Percent cell whose text is the FxPercent text, then a space, then the remaining-space
     * message built from a bundle pattern with the formatted size. For example, 40 of 100 with a
     * remaining size of "1.50 GB" shows the percent text followed by that message.
     */
    class DedupCompleteFxPercent extends FxPercent {
        private String _remainingSpace = null;

        public DedupCompleteFxPercent(long currentValue, long maxValue, String remainingSpace) {
            super(currentValue, maxValue);
            this._remainingSpace = remainingSpace;
        }

        public String toString() {
            String percentString = super.toString();
            String extraInfo = MessageFormat.format(_bundle.getString("SUMMARY_DIALOG_REMAINING_SPACE_TEXT"), _remainingSpace);
            return  percentString + " " + extraInfo;
        }
    }

    private FxDefaultTableModel _dedupTableModel = null;
    /**
     * Starts empty so the pool button checks return false until a selection arrives.
     * setSelectedRows may also store null, and every reader checks for that.
     */
    private FxTableRow[] _selectedRows = new FxTableRow[0];
    /**
     * Every pool and feature pause or resume command is passed to this single executor.
     */
    private IManagerCommandExecutor executor = new PromptDialogExecutor(new DedupCommandDialogConfig());
    private JEV_SPSubsystem _subsys;
    private JNaviProvision_ThinFeature _thinFeature;

    private IFxCoreLogger _logger = LoggerFactory.getCoreLogger(this.getClass().getName());

    /**
     * The subsystem must be non-null because getThinFeature is called on it directly. The table
     * model is created here, but rows load only when the model asks for data.
     */
    public DeduplicationSummaryModel(JEV_SPSubsystem subsystem) {
        _dedupTableModel = new DeduplicationSummaryTableModel(headers);
        _subsys = subsystem;
        _thinFeature = _subsys.getThinFeature();
    }
    
    /**
     * Listeners are called in the order they were added. Duplicates are not filtered, so a
     * listener added twice is notified twice.
     */
    private List<DeduplicationSummaryModelListener> _listeners = new ArrayList<DeduplicationSummaryModelListener>();
    
    public void addListener(DeduplicationSummaryModelListener listener) {
        _listeners.add(listener);
    }

    /**
     * With no selection the button is disabled. With two or more rows it is enabled without
     * checking their states. With one row it is enabled unless the state cell equals the paused or
     * paused-faulted bundle text. Any exception, such as a null state cell, logs and returns
     * false.
     */
    public boolean isPausePoolButtonEnabled() {
        if(_selectedRows == null || _selectedRows.length == 0) {
            return false;
        }
        try {
            if(_selectedRows.length != 1) {
                return true;
            }
            return !_selectedRows[0].getValueAt(STATE_COLUMN).equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE"))
                    && !_selectedRows[0].getValueAt(STATE_COLUMN).equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE_FAULTED"));
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
        		        this.getClass().getName() + ".isPausePoolButtonEnabled()", e);
            return false;
        }
    }

    /**
     * Enabled only while the feature is not paused. If reading the flag throws, both feature
     * buttons end up disabled, because the resume check returns false on error too.
     */
    public boolean isPauseFeatureButtonEnabled() {
        try {
        	return !_thinFeature.IsDeduplicationPaused();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
            return false;
        }
    }

    public boolean isResumeFeatureButtonEnabled() {
        try {
        	return _thinFeature.IsDeduplicationPaused();
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
            return false;
        }
    }

    /**
     * Returns the paused or on text from the thin pool property bundle, or an empty string if
     * reading the flag fails.
     */
    public String getFeatureStateText() {
        try {
            if (_thinFeature.IsDeduplicationPaused()) {
                return _thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE_PAUSED");
            } else {
                return _thinPoolPropertyBundle.getString("DEDUPLICATION_TAB_SYSTEM_DEDUPLICATION_SYSTEM_STATE_ON");
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
        		        this.getClass().getName() + ".getFeatureStateText()", e);
            return "";
        }
    }

    /**
     * Mirror of isPausePoolButtonEnabled. A single selected row enables resume only when its state
     * text is paused or paused-faulted. Multiple rows always enable it.
     */
    public boolean isResumePoolButtonEnabled() {

        if(_selectedRows == null || _selectedRows.length == 0) {
            return false;
        }
        try {
            if(_selectedRows.length != 1) {
                return true;
            }

            return _selectedRows[0].getValueAt(STATE_COLUMN).equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE"))
                    || _selectedRows[0].getValueAt(STATE_COLUMN).equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PAUSE_FAULTED"));
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
        		this.getClass().getName() + ".isResumePoolButtonEnabled()", e);
            return false;
        }
    }

    public FxDefaultTableModel getDedupTableModel() {
        return _dedupTableModel;
    }

    /**
     * Listeners run on the calling thread one after another, so an exception from one stops the
     * rest from being notified.
     */
    private void notifyListeners(DeduplicationSummaryEvent event) {
       for(DeduplicationSummaryModelListener listener : _listeners){
            listener.stateChanged(event);
        }

    }

    /**
     * The poll runs first so the query and the leading-owner list reflect current array data. A
     * null query result, which queryThinPools returns on failure, produces an empty list. A null
     * numeric property throws on unboxing, and loadData then reports an empty table.
     */
    public List<FxTableRow> loadTableData() throws Exception {
        this.pollData();

        Vector allThinPools = new Vector();
    	// The vector is filled by GetLeadingOwnersOfPools. The array cast requires every element
    	// to be a JEV_ThinPoolLeadingOwner.
    	_thinFeature.GetLeadingOwnersOfPools(allThinPools);
        JEV_ThinPoolLeadingOwner[] leadingOwnerOfPools = (JEV_ThinPoolLeadingOwner[])allThinPools.toArray(new JEV_ThinPoolLeadingOwner[allThinPools.size()]);

        IQueryResult[] results = this.queryThinPools();

        // columnClasses types the complete column as FxPercent. naClasses types it as FxLabel
        // because pending pools hold the N/A string there instead of a percent object.
        Class[] columnClasses = new Class[] { FxLabel.class, FxLabel.class, FxPercent.class, FxLabel.class, Number.class, Number.class, Number.class, Number.class};

        Class[] naClasses = new Class[] { FxLabel.class, FxLabel.class, FxLabel.class, FxLabel.class, Number.class, Number.class, Number.class, Number.class};
        
		
        List rowList = new ArrayList();
        
        if(results != null)
        { 
        	for (IQueryResult result : results) {
        		Object[] tableRow = new Object[headers.length];
        		
        		tableRow[NAME_COLUMN] = result.getPropertyValue("NaviProvision_ThinPool.niceName").toString();
        		
        		
        		tableRow[STATE_COLUMN] = this.getDedupOperationStateAsString(result);

                long remainingSpace = (Long)result.getPropertyValue("NaviProvision_ThinPool.dedupSizeRemaining");
        		long percentComplete = (Long)result.getPropertyValue("NaviProvision_ThinPool.dedupPercentComplete");
        		
        		// Pools whose state text is pending or pending-faulted get the N/A text in the
        		// complete column instead of a percentage, and their row uses naClasses.
        		boolean percentCompleteIsSupported = true;
        		if(tableRow[STATE_COLUMN].equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PENDING"))  || tableRow[STATE_COLUMN].equals(_dedupBundle.getString("DEDUPLICATION_POOL_STATE_PENDING_FAULTED"))) {
        			percentCompleteIsSupported = false;        			
        		}

        		if(percentCompleteIsSupported)  {
        	        // The maximum is fixed at 100, so dedupPercentComplete is treated as a 0 to
        	        // 100 value. For example, 40 renders as 40 out of 100, with the remaining
        	        // bytes formatted to 2 decimals.
        	        tableRow[COMPLETE_COLUMN] = new DedupCompleteFxPercent(percentComplete, 100, JNfxConversions.formatCapacity(remainingSpace, 2, true));        			
        		}
        		else {
        	        tableRow[COMPLETE_COLUMN] = _bundle.getString("SUMMARY_TABLE_NA");
        		}

                // Throttle 3 maps to high and 1 maps to low. Every other value, including 2 or 0,
                // shows as medium.
                tableRow[RATE_COLUMN] = this.getDedupThrottleAsString((Long)result.getPropertyValue("NaviProvision_ThinPool.dedupThrottle"));
        		
                tableRow[TOTOAL_CAPACITY_COLUMN] = JNfxConversions.formatCapacity((Long)result.getPropertyValue("NaviProvision_ThinPool.totalCapacity"), 2, true);
                tableRow[FREE_CAPACITY_COLUMN] = JNfxConversions.formatCapacity((Long)result.getPropertyValue("NaviProvision_ThinPool.freeCapacity"), 2, true);
                tableRow[SHARE_CAPACITY_COLUMN] = JNfxConversions.formatCapacity((Long)result.getPropertyValue("NaviProvision_ThinPool.dedupSharedCapacity"), 2, true);
                tableRow[SAVING_COLUMN] = JNfxConversions.formatCapacity((Long)result.getPropertyValue("NaviProvision_ThinPool.dedupSavings"), 2, true);

                long thinPoolID = (Long)result.getPropertyValue("NaviProvision_ThinPool.ThinPoolID");
                
                // Defaults to N/A. The first leading-owner entry whose pool ID matches decides the
                // owner: 1 gives SPA, 2 gives SPB, and any other value leaves N/A. The break stops
                // the search at that first match. For example, pool ID 5 with an entry (5, 2)
                // shows SPB.
                String optimalSPOwner = "N/A";
                for(JEV_ThinPoolLeadingOwner leadingOwnerOfPool : leadingOwnerOfPools){
                	if(leadingOwnerOfPool.PoolId() == thinPoolID)
                	{
                		if(leadingOwnerOfPool.LeadingOwner() == 1L)
                		{
                			optimalSPOwner = "SPA";
                		}
                		else if(leadingOwnerOfPool.LeadingOwner() == 2L)
                		{
                			optimalSPOwner = "SPB";
                		}
                		
                		break;
                	}
                }
                tableRow[OPTIMAL_SP_OWNER_COLUMN] = optimalSPOwner;
                // The query result is kept as the row's data object. The pool pause and resume
                // methods later cast it back to IQueryResult to build their commands.
                FxTableRow fxTableRow = new FxTableRow(tableRow, result);
                
                if(percentCompleteIsSupported){
                	fxTableRow.setClassTypes(columnClasses);
                }
                else {
                    fxTableRow.setClassTypes(naClasses);
                }
                
                rowList.add(fxTableRow);
        	}
        }

        return rowList;
    }

    /**
     * Runs the query against the subsystem's location. On failure it logs the error and returns
     * null, which loadTableData treats as no rows.
     */
    private IQueryResult[] queryThinPools() {
        IQueryResult[] results = null;
        try {
            results = QueryManager.executeQuery(QUERY, _subsys.getInstanceName().getLocation());
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR,
                    this.getClass().getName() + ".queryThinPools()", ex);
        }
        return results;
    }

    /**
     * Poll(true, true) is skipped when there is no thin feature. A failure is logged and
     * swallowed, so the load goes on with whatever data the array already holds.
     */
    private void pollData() {
        // Poll the data
        try {
        	if(_thinFeature != null){
        		_thinFeature.Poll(true, true);
        	}
        }
        catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "Failed when poll data from array", ex);
        }
    }

    /**
     * The array is stored by reference, not copied. CHANGE_SELECTION lets listeners re-read the
     * pool button states for the new selection.
     */
    public void setSelectedRows(FxTableRow[] selectedRows) {
        _selectedRows = selectedRows;
        this.notifyListeners(new DeduplicationSummaryEvent( DeduplicationSummaryEvent.DeduplicationSummaryEventType.CHANGE_SELECTION ));
    }
    
    /**
     * The paused flag is true only when the property equals Integer 1, since equals(1) boxes the
     * literal as an Integer. The other three values are cast to Long, so a null or non-Long value
     * throws.
     */
    private String getDedupOperationStateAsString(IFxObject pool ){
    	return DeduplicationHelper.convertPoolDedupStateAsString(
    			pool.getPropertyValue("NaviProvision_ThinPool.isDedupPaused").equals(1) ? true : false,  
    			(Long)pool.getPropertyValue("NaviProvision_ThinPool.dedupOperationState"),  
    			(Long)pool.getPropertyValue("NaviProvision_ThinPool.numberOfDeduplicatedLUs"),
    			(Long)pool.getPropertyValue("NaviProvision_ThinPool.dedupOperationStatus"));
    }
    
    private String getDedupThrottleAsString(long throttle) {
        String dedupThrottle = null;
        if ( throttle == 3L ) {
            dedupThrottle = _thinPoolPropertyBundle.getString("DEDUPLICATION_RATE_HIGH");
        } else if ( throttle == 1L ) {
            dedupThrottle = _thinPoolPropertyBundle.getString("DEDUPLICATION_RATE_LOW");
        } else {
            dedupThrottle = _thinPoolPropertyBundle.getString("DEDUPLICATION_RATE_MEDIUM");
        }

        return dedupThrottle;
    }

    /**
     * Gathers the query result behind each selected row and passes them with the
     * NaviProvision_ThinPool. prefix, which matches the query's property names. A null selection
     * does nothing. An empty selection still executes a command with an empty array. PAUSE_ON_POOL
     * is sent after execute returns.
     */
    public void pauseDedupOnPool() {
        if(_selectedRows != null){
        	IFxObject[] thinPools = new IFxObject[_selectedRows.length];
        	for(int i=0; i<_selectedRows.length; i++){
                IQueryResult selectedRow = (IQueryResult)_selectedRows[i].getDataObject();
                thinPools[i] = selectedRow;
        	}

            executor.execute(DeduplicationCommandFactory.getInstance().getPauseDedupOnPoolCommand(thinPools, "NaviProvision_ThinPool."));
            this.notifyListeners(new DeduplicationSummaryEvent( DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_POOL ));
        }
    }

    /**
     * Same steps as pauseDedupOnPool, but it builds the resume command and sends RESUME_ON_POOL.
     */
    public void resumeDedupOnPool() {
        if(_selectedRows != null){
        	IFxObject[] thinPools = new IFxObject[_selectedRows.length];
        	for(int i=0; i<_selectedRows.length; i++){
                IQueryResult selectedRow = (IQueryResult)_selectedRows[i].getDataObject();
                thinPools[i] = selectedRow;
        	}

            executor.execute(DeduplicationCommandFactory.getInstance().getResumeDedupOnPoolCommand(thinPools, "NaviProvision_ThinPool."));
            this.notifyListeners(new DeduplicationSummaryEvent( DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_POOL ));
        }
    }

    /**
     * After the command it polls and then refreshes IsDeduplicationPaused before notifying.
     * Listeners that then call isPauseFeatureButtonEnabled or getFeatureStateText therefore read
     * the updated flag.
     */
    public void pauseDedupFeature() {
        executor.execute(DeduplicationCommandFactory.getInstance().getPauseDedupFeatureCommand(_thinFeature));

        //After pausing dedup system, we should poll data
        this.pollData();
        
        _thinFeature.refreshProperties(_thinFeatureProperties);
        this.notifyListeners(new DeduplicationSummaryEvent( DeduplicationSummaryEvent.DeduplicationSummaryEventType.PAUSE_ON_FEATURE ));
        
    }

    /**
     * Same order as pauseDedupFeature: execute, poll, refresh the paused flag, then send
     * RESUME_ON_FEATURE.
     */
    public void resumeDedupFeature() {
        executor.execute(DeduplicationCommandFactory.getInstance().getResumeDedupFeatureCommand(_thinFeature));

        //After resuming dedup system, we should poll data
        this.pollData();

        _thinFeature.refreshProperties(_thinFeatureProperties);
        this.notifyListeners(new DeduplicationSummaryEvent( DeduplicationSummaryEvent.DeduplicationSummaryEventType.RESUME_ON_FEATURE ));
    }
}
