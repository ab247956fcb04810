package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.w3c.dom.Node;

/**
 * This <code>FirmwareMultipleFileTable</code> is for the multiple firmware file
 * selection. This table contains the column to include the CheckBoxes.
 * 
 * 
 */
public class FirmwareMultipleFileTable extends FxDefaultTable{

	public FirmwareMultipleFileTable(Node node) throws Exception {
		super(node);
	}
	
	@Override
    public void initialize() 
    {
        super.initialize();
        // Double-click is turned off on this table.
        setDoubleClickEnabled(false);
        
        // Change the CheckBox rendering and editing.
        getColumnModel().getColumn(0).setCellRenderer(new TableCellRenderer(){

			JCheckBox checkBox = new JCheckBox();;
			Box box;
			
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {			
				// Non-Boolean cells get no component.
				if(!(value instanceof Boolean))return null;
				
				checkBox.setSelected((Boolean)value);				
				if(box == null) {
					box = getBox(checkBox, table.getBackground());
				}
				return box;
			}
        });
        
        // Re-new the default table cell editor.
        getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(new JCheckBox()){
        	Box box = null;

			@Override
			public Component getTableCellEditorComponent(JTable table,
					Object value, boolean isSelected, int row, int column) {
				// The value is set only when it differs from what the editor already holds.
				if(!delegate.getCellEditorValue().equals(value)){
					delegate.setValue(value);
				}
				
			
				if(box == null) {
					// The box wraps the editor's own check-box and is built only on first use.
					box = getBox((JCheckBox)editorComponent, table.getBackground());
				}
				return box;
			}
        	
        });
    }
	
	/**
	 * Fits check-box into table look &amp; feel.
	 * 
	 * @param checkBox
	 * @param bg
	 * @return
	 */
	private Box getBox(JCheckBox checkBox, Color bg) {
		Box box = Box.createHorizontalBox();
		box.add(Box.createHorizontalGlue());

		// Non-opaque so the table's background shows through around the check-box.
		checkBox.setOpaque(false);
		checkBox.setBackground(bg);
		box.add(checkBox);

		box.add(Box.createHorizontalGlue());

		return box;

	}
	
	/**
	 * A public method which is used to set the dry run results.
	 * This will be called by other GUI components.
	 * 
	 * @param dryRunResults
	 */
	public void setDryRunResults(List<FirmwareDryRunResult> dryRunResults) {
		// Does nothing unless the base model is a FirmwareMultipleFileTableModel.
		if(this.getBaseModel() instanceof FirmwareMultipleFileTableModel) {
			FirmwareMultipleFileTableModel baseModel = (FirmwareMultipleFileTableModel)this.getBaseModel();
			
			baseModel.setDryRunResults(dryRunResults);
			baseModel.refreshData();
		}
	}
}
