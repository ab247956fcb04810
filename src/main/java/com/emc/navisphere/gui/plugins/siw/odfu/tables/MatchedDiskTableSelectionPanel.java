/*
 * Shows a one-line disk summary under a selection table. The label starts with zero counts and is
 * rewritten whenever the table's base model, cast to MatchedDiskTableModel, notifies its reload
 * observer with a summary. The observer is added in createSelectedPanel and removed in
 * unInitialize, so unInitialize relies on createSelectedPanel having run first.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.tablecontrol.FxTableSelectionPanel;
import com.emc.navisphere.gui.plugins.siw.common.patterns.IObserver;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JTable;

public class MatchedDiskTableSelectionPanel extends FxTableSelectionPanel {
    private FxResourceBundle _rscBundle = FxResourceBundle.getBundle("ODFUFWSelectionTables");

	private static final String SUMMARY_DETAIL_MSG_ID = "DISK_TABLE_SUMMARY_DETAIL";	
	private static final String SUMMARY_DETAIL_NO_DOWNGRADE_ID = "DISK_TABLE_SUMMARY_DETAIL_NO_DOWNGRADES";
	
	private FxLabel _disksSummaryLabel;
	private TableReloadListener _tableListener;

    /**
     * create a custom selected panel for adding statistics to the table models.
     * 
     * @return customized panel
     */
    public FxPanel createSelectedPanel() {
        // The panel lays out only the summary label, horizontally; the label is kept in a field so
        // the observer can rewrite its text later.
        FxPanel selectedPanel = new FxPanel();

		_disksSummaryLabel = new FxLabel(_rscBundle.getFormattedString(SUMMARY_DETAIL_NO_DOWNGRADE_ID,
			new Object[] {Integer.valueOf(0), Integer.valueOf(0)}));
		_disksSummaryLabel.setOpaque(false);
		selectedPanel.setLayout(new BoxLayout(selectedPanel, BoxLayout.X_AXIS));
		selectedPanel.add(_disksSummaryLabel);

		// Kept in a field because removal in unInitialize needs the same instance that was
		// registered here.
		_tableListener = new TableReloadListener();
		((MatchedDiskTableModel) _tableControl.getTable().getBaseModel()).addTableReloadListener(_tableListener);
		
		selectedPanel.setVisible(true);
		
        return selectedPanel;
    }

	protected String getFilteredLabel(boolean substring) {
		// Counts rows of the JTable view, so after filtering the total reflects visible rows
		// rather than all model rows.
		JTable table = _tableControl.getTable();
		return _rscBundle.getFormattedString("DISK_TABLE_SUMMARY_TOTAL_COUNT", 
				new Object[] {table.getRowCount()});
	}

    
    public void unInitialize(){
		((MatchedDiskTableModel) _tableControl.getTable().getBaseModel()).removeTableReloadListener(_tableListener);	    	
        super.unInitialize();
    }

    private class TableReloadListener implements IObserver<MatchedDiskTableModel.DiskSummarayInfo> {
    	public void update(MatchedDiskTableModel.DiskSummarayInfo summary) {
			// A null summary leaves the previous text in place.
			if (summary == null) {
				return;
			}
						
			String tmp = "";
			// Picks the message by downgrade count; e.g. qualified 5, downgrade 0, non-qualified 2
			// formats the no-downgrade text with 5 and 2, while any downgrade uses the three-count
			// text.
			if (summary.getDowngradeDiskCount() > 0) {
				tmp = _rscBundle.getFormattedString(SUMMARY_DETAIL_MSG_ID,
		   			new Object[] {Integer.valueOf(summary.getQualifiedDiskCount()), 
		   			Integer.valueOf(summary.getDowngradeDiskCount()), 
		   			Integer.valueOf(summary.getNonQualifiedDiskCount())});
			} else {
				tmp = _rscBundle.getFormattedString(SUMMARY_DETAIL_NO_DOWNGRADE_ID, 
					new Object[] {Integer.valueOf(summary.getQualifiedDiskCount()), 
					Integer.valueOf(summary.getNonQualifiedDiskCount())});
			}
			_disksSummaryLabel.setText(tmp);			
			_disksSummaryLabel.repaint();
		}
    }

}
