package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;

import java.awt.Component;
import java.util.List;

import javax.swing.Box;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.w3c.dom.Node;

/**
 * This <code>FirmwareFileTable</code> provides the radio button to indicate
 * which firmware file will be selected.
 * 
 */
public class FirmwareFileTable extends FxDefaultTable {
	public FirmwareFileTable(Node viewNode) throws Exception {
		super(viewNode);
	}

	@Override
	public void initialize() {
		super.initialize();
		// Column 0 holds a Boolean; the renderer draws a radio button that reflects row selection,
		// not the cell value.
		this.getColumnModel().getColumn(0).setCellRenderer(
				new RadioButtonRenderer());
	}

	/**
	 * A public method which used to set the dry run result. This will be called
	 * by other GUI components.
	 * 
	 * @param dryRunResults
	 */
	public void setDryRunResults(List<FirmwareDryRunResult> dryRunResults) {
		// Does nothing unless the base model is a FirmwareFileTableModel.
		if (this.getBaseModel() instanceof FirmwareFileTableModel) {
			FirmwareFileTableModel baseModel = (FirmwareFileTableModel) this
					.getBaseModel();

			baseModel.setDryRunResults(dryRunResults);
			baseModel.refreshData();
		}
	}

	public static class RadioButtonRenderer implements TableCellRenderer {
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			// Null and non-Boolean values get no component.
			if (value == null)
				return null;

			if (value instanceof Boolean) {
				// A new box and button are built on every render call, centred by glue on both
				// sides.
				Box box = Box.createHorizontalBox();
				box.add(Box.createHorizontalGlue());

				JRadioButton radioButton = new JRadioButton();
				radioButton.setOpaque(false);
				radioButton.setBackground(table.getBackground());
				radioButton.setSelected(isSelected);
				box.add(radioButton);

				box.add(Box.createHorizontalGlue());
				return box;
			} else
				return null;
		}
	}
}
