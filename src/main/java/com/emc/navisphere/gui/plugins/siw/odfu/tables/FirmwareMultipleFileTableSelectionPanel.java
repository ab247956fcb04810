/*
 * Selection panel whose label counts the ticked check boxes in column 0 rather than the table's
 * selected rows. createSelectedPanel builds the label and registers listeners on the table model
 * and on column 0's cell editor. As a result, the count is redone whenever the data changes or a
 * check-box edit ends. unInitialize drops the label reference.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.tablecontrol.FxTableSelectionPanel;

import javax.swing.BoxLayout;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

import org.w3c.dom.Node;

public class FirmwareMultipleFileTableSelectionPanel extends
		FxTableSelectionPanel {

	private FxLabel _selectedCountLabel = null;

	public FirmwareMultipleFileTableSelectionPanel(Node node) {
		super(node);
	}

	// Counts the rows whose check-box column is ticked.
	protected String getSelectedRowCountString() {
		JTable table = _tableControl.getTable();
		int count = 0;

		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			// Null or non-Boolean cells count as unticked, because only an exact Boolean.TRUE
			// matches.
			if (Boolean.TRUE.equals(table.getValueAt(i, 0))) {
				count++;
			}
		}

		return _bundle.getFormattedString("SELECTED", Integer.valueOf(count));
	}

	@Override
	public void unInitialize() {
		super.unInitialize();

		_selectedCountLabel = null;
	}

	protected FxPanel createSelectedPanel() {
		FxPanel panel = new FxPanel();
		_selectedCountLabel = new FxLabel(getSelectedRowCountString());
		_selectedCountLabel.setName(getName() + "_ST");
		_selectedCountLabel.setOpaque(false);

		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(_selectedCountLabel);

		JTable table = _tableControl.getTable();

		// Set tableModelListener
		TableModelListener tableModelListener = new TableModelListener() {

			public void tableChanged(TableModelEvent e) {
				// Skips the recount, which walks every row, while the label is hidden.
				if (_selectedCountLabel.isVisible()) {
					_selectedCountLabel
							.setText(getSelectedRowCountString());
				}
			}
		};
		table.getModel().addTableModelListener(tableModelListener);

		// Set cell listener
		CellEditorListener cellListener = new CellEditorListener() {

			public void editingStopped(ChangeEvent e) {
				// A finished edit changes a tick, so the count is redone. A cancelled edit leaves
				// the value as it was and needs no refresh.
				_selectedCountLabel
						.setText(getSelectedRowCountString());
			}

			public void editingCanceled(ChangeEvent e) {
			}
		};
		// This relies on column 0 already having a cell editor, as FirmwareMultipleFileTable
		// installs in initialize.
		TableCellEditor editor = table.getColumnModel().getColumn(0)
				.getCellEditor();
		editor.addCellEditorListener(cellListener);

		panel.setVisible(true);
		return panel;
	}
}
