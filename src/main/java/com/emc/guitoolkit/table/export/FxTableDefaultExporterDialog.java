package com.emc.guitoolkit.table.export;

import com.emc.guitoolkit.export.FxDefaultExporterDialog;
import com.emc.guitoolkit.export.IFxExporter;
import com.emc.guitoolkit.export.IFxExporterDataSource;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * FxTableDefaultExporterDialog is a default file chooser dialog is for FxTable. It is able to get
 * table specific properties like export table header and export selected table elements only.
 *  
 * <p>
 * Customer able to generate his/her own file chooser dialog.
 * <p>
 * 
 */
public class FxTableDefaultExporterDialog extends FxDefaultExporterDialog {
	
	// JPanel - add to file chooser as an accessory component
	private class MyTableAccessory extends JPanel  {
		
		private final FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.export.resources.export");
		
		private JCheckBox		includeHeaderCB = new JCheckBox(_bundle.getString("INCLUDE_HEADERS"));
		private JCheckBox		selectedRowsCB = new JCheckBox(_bundle.getString("SELECTED_ROWS"));
					
		
		public MyTableAccessory(){
			// Three grid rows hold two check boxes, one row is left empty.
			GridLayout gl = new GridLayout(3, 1);
			setLayout(gl);
			
			// Defaults: headers included, all rows exported.
			includeHeaderCB.setSelected(true);
			add(includeHeaderCB);
			add(selectedRowsCB);
		}
		
		public boolean isIncludeHeader(){
			if(includeHeaderCB.isSelected()){
				return true;
			}  
			return false;
		}
		
		public boolean isSelectedRowsOnly(){
			if(selectedRowsCB.isSelected()){
				return true;
			}  
			return false;
		}
	}

	public FxTableDefaultExporterDialog(String title, IFxExporterDataSource dataSrc){
		super(title, dataSrc);
	}

	@Override
	protected JComponent _createAccessory() {
		this._accessory = new MyTableAccessory();
	
		return this._accessory;
	}
	
	// Set Header and Rows Selection properties
	@Override
	protected void setOptionsOnExporter(IFxExporter exporter){
		// Assumes a table exporter. Any other exporter fails with ClassCastException.
		IFxTableExporter myExporter = (IFxTableExporter)exporter;
		
		// If the accessory was never shown, a new one supplies the defaults: headers on, all rows.
		if(this._accessory == null){
			this._accessory = new FxTableDefaultExporterDialog.MyTableAccessory();
		}

		// Assumes _accessory was created by this class as a MyTableAccessory.
		FxTableDefaultExporterDialog.MyTableAccessory myAccessory = (FxTableDefaultExporterDialog.MyTableAccessory)this._accessory;
		
		myExporter.setIncludeHeaders(myAccessory.isIncludeHeader());
		myExporter.setSelectedRowsOnly(myAccessory.isSelectedRowsOnly());		
	}

}
