package com.emc.navisphere.gui.plugins.manager.deduplication;

import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Selection Listener for interactions with the deduplication summary table
 */
public class DeduplicationPoolTableSelectListener implements ListSelectionListener {

    private DeduplicationSummaryModel _dedupSummaryModel;

    private FxTableControl _table;

    /**
     * Constructor.
     *
     * @param [parameter] _dedupSummaryModel is the data model.
     * @param [parameter] table is the table control whose selection is tracked.
     */
    public DeduplicationPoolTableSelectListener(DeduplicationSummaryModel _dedupSummaryModel, FxTableControl table) {
        this._dedupSummaryModel = _dedupSummaryModel;
        this._table = table;
    }

    /**
     * Called when selection has changed in the Table.
     *
     * @param [parameter] e is a ListSelectionEvent.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Rebuilds the full selection on every event, adjusting ones included. An empty selection
        // passes a zero-length array to the model.
        int[] rowIndexes = _table.getTable().getSelectedRows();
        FxTableRow[] rows = new FxTableRow[rowIndexes.length];
        for (int i = 0; i < rowIndexes.length; i++) {
            rows[i] = (FxTableRow) (Object) _table.getTable().getRowAt(rowIndexes[i]);
        }
        _dedupSummaryModel.setSelectedRows(rows);
    }
}
