/*
 * Table model for the multi-select firmware table. It adds a priority column, giving eight columns
 * with the recommendation at index 7, and only the check-box column can be edited. loadData turns
 * the dry-run results stored by the inherited setDryRunResults into rows, pre-ticks recommended
 * files and moves urgent ones to the top. Afterwards it marks the new data as applied and tells
 * the reload observers whether any row is recommended.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class FirmwareMultipleFileTableModel extends FirmwareFileTableModel {
	
	/**
	 * Hides the parent's index of 6 because the priority column shifts the recommendation column
	 * one place right.
	 */
	public static final int RECOM_COLUMN_INDEX = 7; 
	
	public FirmwareMultipleFileTableModel(Node view) throws Exception {
		super(view);
		
		// Replaces the seven headers set by the parent constructor with eight; the order must
		// match the row arrays built in loadData.
		String headers[] = new String[]{
				_rscBundle.getString("FW_TABLE_HEADERS_SELECT_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_NAME_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_VENDOR_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_PRODUCTION_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_REVISION_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_TLA_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_PRIORITY_TEXT"),
				_rscBundle.getString("FW_TABLE_HEADERS_RECOMEND_TEXT")
		};
		super.setHeaders(headers);
		
		final String columnIdentifiers[] = new String[]{
				"FW_TABLE_HEADERS_SELECT",
				"FW_TABLE_HEADERS_NAME",
				"FW_TABLE_HEADERS_VENDOR",
				"FW_TABLE_HEADERS_PRODUCTION",
				"FW_TABLE_HEADERS_REVISION",
				"FW_TABLE_HEADERS_TLA",
				"FW_TABLE_HEADERS_PRIORITY",
				"FW_TABLE_HEADERS_RECOMEND"
		};
			
		super.setColumnIdentifiers(columnIdentifiers);
	}
	
	/**
	 * Overrides the super one.
	 */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) 
    {
    	// Only the check box in column 0 can be toggled; all other columns are read-only.
    	if(columnIndex == 0)return true;
    	else return false;
    }

    @Override
    protected List<FxTableRow> loadData() {
    	List<FxTableRow> results = null;
    	boolean isRecommended = false;
    	try {
        	if(null != _dryRunResults) {
        		results = new ArrayList<FxTableRow>();

        		for(FirmwareDryRunResult result: _dryRunResults) {
        			FirmwareFileInfo fileInfo = result.getFirmwareFile();
        			String revision = fileInfo.getRevision();
        			
        			String tla = fileInfo.getTLA();
        			
        			int priorityRank = 1;
        			
        			String priority;
        			// The priority text is compared without regard to case. Any other answer, or
        			// no manager at all, gives the Normal priority.
        			if (this._manager != null && "Urgent".equalsIgnoreCase(this._manager.getPriorityForTLAAndRevision(tla, revision))) {
        				priority = this._rscBundle.getString("FW_TABLE_PRIORITY_URGENT_TEXT");
        				priorityRank = 0;
        			}
        			else {
        				priority = this._rscBundle.getString("FW_TABLE_PRIORITY_NORMAL_TEXT");
        			}

        			boolean isRC = false;

        			if (_manager != null && revision != null && tla != null) {
        				isRC = _manager.isRecommendedRevision(tla, revision);
        			}

        			if(isRC) {
        				isRecommended = true;
        			}
        			// Urgent files are placed at the top of the table.
        			if (priorityRank == 0) {
        				// Each urgent row is inserted at index 0, so urgent rows end up in reverse
        				// input order above the normal rows. For example, urgent A, normal N,
        				// urgent B gives B, A, N.
        				results.add(0, new FxTableRow(new Object[] {
        						Boolean.valueOf(isRC),
        						fileInfo.getName(),
        						fileInfo.getVendor(),
        						fileInfo.getProduct(),
        						revision,
        						tla,
        						priority,
        						isRC ? RECOMMENDATION_YES : RECOMMENDATION_NO }, result));
        			}
        			else {
        				results.add(new FxTableRow(new Object[] {
        						Boolean.valueOf(isRC),
        						fileInfo.getName(),
        						fileInfo.getVendor(),
        						fileInfo.getProduct(),
        						revision,
        						tla,
        						priority,
        						isRC ? RECOMMENDATION_YES : RECOMMENDATION_NO }, result));
        			}
        		}

        		// Set only when results were built; with null input the flag keeps its previous
        		// value.
        		this._isNewDataApplied = true;
        	}

        	// Passes the information about whether the table content contains the 
        	// recommended row or not.
        	_subject.notifyAllObservers(isRecommended);
        	}
    	catch (Exception e) {
    		// Any failure is only logged. The method then returns the rows built so far (or null),
    		// observers are not notified, and the applied flag may stay false.
    		FxCoreLogManager.getCoreLogger(this).error("Failed in loadData because " +e.getMessage());
    	}
        return results;
    }

}
