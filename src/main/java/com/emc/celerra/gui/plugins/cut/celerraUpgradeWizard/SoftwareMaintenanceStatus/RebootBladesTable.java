/*
 * Shows blades in three columns: a reboot checkbox, the name and the status. Each JAXB Blade is
 * wrapped as a PrimaryBlade, or as a StandbyBlade when the type is not "primary". bladeList holds
 * the wrappers in row order, so row i is bladeList.get(i), and sorting is turned off to keep that
 * true. A checkbox edit goes through setValueAt, which updates the wrapper and the model, then
 * turns the NormalMode reboot button on when an editable blade is checked. createRebootList
 * returns the checked blades whose status is not_run, and no cell can be edited while nm reports a
 * reboot in progress.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.celerra.jaxb.Blade;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

/**
 * Table of blades to reboot, with a checkbox column and a status column.
 */
public class RebootBladesTable extends JNfxTable
{

	/**
	 * These indexes follow the header order below, with the name in column 1.
	 */
	static final int CHECKBOXCOLUMN_INDEX = 0;
	static final int STATUSCOLUMN_INDEX = 2;

	static final String STANDBYVIEW = "STANDBY";
	static final String PRIMARYVIEW = "PRIMARY";

	private JNfxResourceManager _rscMgr = null;

	private BladeStatusTableModel model;

	private ArrayList<PrimaryBlade> bladeList = new ArrayList<PrimaryBlade>();
	private NormalMode nm = null;
	private String bladeType = null;
	Logger logger = null;
	public RebootBladesTable(JNfxResourceManager rscMgr, String bladeType, List jaxbBlades, NormalMode nm)
	{
		super();
		
		setBackground(null);
		
		_rscMgr = rscMgr;
		this.nm= nm;
		this.bladeType = bladeType;
		// nm must not be null; the logger taken here is used by every method below.
		logger = nm.getCutHost().getLogger();
		
		model = new BladeStatusTableModel();

		setPreferredScrollableViewportSize(new Dimension(100, 70));
		
		// - Add check-button - 
		String[] columnNames =
        {
			_rscMgr.getString("SELECTBLADE_COL"), //check-button,

            _rscMgr.getString("BLADESNAMES_COL"), //blades names

            _rscMgr.getString("PROGRESS_COL")
        };

	
		model.setHeader(columnNames);
		setModel(model);
		setCellSelectionEnabled(false);
		setRowSelectionAllowed(false);
		// A null or empty list leaves the table with no rows and only logs a debug message.
		if(jaxbBlades !=null && !jaxbBlades.isEmpty()) {
			for(int i=0; i<jaxbBlades.size(); i++) {
				Blade b = (Blade)jaxbBlades.get(i);                          
				PrimaryBlade primary;
				// The comparison ignores case, and any other type string gets a StandbyBlade.
				if(bladeType.equalsIgnoreCase("primary")){
					primary = new PrimaryBlade(b,_rscMgr);
				}
				else {
					primary = new StandbyBlade(b,_rscMgr);
				}
				primary.setInitialCheckboxState();
				logger.debug("***** RebootBladesTable bladeList id:" + b.getId() +" "+ b.getStatus());
				bladeList.add(primary);
			}
		}
		else{
			logger.debug("####JaxbBlades are empty throw an exception###");
		}

		// only the primary view lets the user tick blades
		if(bladeType.equalsIgnoreCase("primary")){
			// Only the primary view makes the checkbox column editable in the model.
			model.setColumnEditable(CHECKBOXCOLUMN_INDEX);
		}

		model.addRows(bladeList);
		// Sorting would also break the row-to-bladeList index match that setValueAt,
		// isCellEditable and the renderers depend on.
		model.setSortEnabled(false);//keep rows in the given order

		TableColumnModel columnModel = getColumnModel();
		
		// Renderers are set after setModel because JTable rebuilds its columns from a new model,
		// which would drop them.
		columnModel.getColumn(STATUSCOLUMN_INDEX)
            .setCellRenderer(new BladeStatusCellRenderer());
		
		columnModel.getColumn(CHECKBOXCOLUMN_INDEX)
        .setCellRenderer(new BladeCheckBoxCellRenderer());		
		
	}
	
	public void setValueAt(Object value, int row, int col) {
		logger.debug("setValueAt  "+ value+" "+row +" "+col);

		// Edits to any other column are dropped without changing the model.
		if(col != CHECKBOXCOLUMN_INDEX){
			return;
		}

		if(!(value instanceof Boolean)){
			logger.debug("setValueAt col 0 not Boolean");
			return;
		}

		boolean check = ((Boolean)value).booleanValue();
		// The wrapper is updated before canRunBlades runs, so the check sees the new state.
		bladeList.get(row).setCheckBox(check);
		logger.debug("setValueAt Setting check value at row "+row +" "+check);
		model.setValueAt(value, row, col);

		boolean canRunBlades = canRunBlades();
		logger.debug("setValueAt canRunBlades:" + canRunBlades);

		// For example, if the only editable blade is checked the button turns on and green;
		// unchecking it turns the button off and restores the inherited color.
		if(canRunBlades){
			nm.reboot.setEnabled(true);
			nm.reboot.setBackground(Color.GREEN);
		}else {
			nm.reboot.setEnabled(false);
			nm.reboot.setBackground(getBackground());
		}
	}
	
	/**
	 * Returns true at the first blade that is both editable and checked; a StandbyBlade always
	 * reads as checked, so for it only editability counts.
	 */
	private boolean canRunBlades(){
		boolean runBlades = false;	//if one blade checked true

		for (int i = 0; i < bladeList.size(); i++) {
			PrimaryBlade bd = bladeList.get(i);
			if(bd.isCheckboxEditable() && bd.getCheckBox()){
				runBlades = true;
				break;
			}
		}
		return runBlades;
	}

	/**
	 * Editability is not checked here; for example, checked blades with status not_run and done
	 * return only the not_run blade.
	 */
	public List createRebootList(){
		ArrayList jaxbBladeList = new ArrayList();

		for (int i = 0; i < bladeList.size(); i++) {
			PrimaryBlade bd = bladeList.get(i);
			if(bd.getCheckBox() && 
					bd.getJaxbBlade().getStatus().equalsIgnoreCase("not_run")) {
				jaxbBladeList.add(bd.getJaxbBlade());				
			}
		}
		return jaxbBladeList;
	}

	/**
	 * Handle display of Blade status with color and text 
	 */
	private class BladeStatusCellRenderer
    implements TableCellRenderer 
	{
		public Component getTableCellRendererComponent(
                JTable table,
				Object value,
                boolean isSelected,
                boolean hasFocus,
				int row,
                int column)
		{
			// The status column holds the wrapper itself, and each wrapper supplies its own
			// component.
			PrimaryBlade b = (PrimaryBlade)value;
			return b.getStatusComponent();
		} //end getTableCellRenderComponent
	}//end BladeStatusCellRenderer
	
	
	/**
	 * Nothing is editable while a reboot is in progress. In the primary view
	 * the checkbox column is editable only where the blade allows it.
	 */
	public boolean isCellEditable(int row, int column) {
		// This check comes first, so even editable checkboxes lock while a reboot runs.
		if (nm.rebootInProgress()) {
			return false; //no editing is allowed during reboot
		}
		PrimaryBlade blade = bladeList.get(row);
		if (column == CHECKBOXCOLUMN_INDEX && 
				bladeType.equalsIgnoreCase(PRIMARYVIEW))  { 
			return blade.isCheckboxEditable();
		}
		// The standby view's checkbox column and every other column fall back to the table's
		// default rule.
		return super.isCellEditable(row, column);
	}
	
	public void updateRebootStatus(List blades) {
		for (int i = 0; i < bladeList.size(); i++) {
			PrimaryBlade b = bladeList.get(i);
			// Each wrapper refreshes its own display; the model event then makes every row render
			// again.
			b.updateDisplay();
		}
		model.fireTableDataChanged();
		revalidate();
		repaint();
	}
	
	/**
	 * Custom renderer used for checkbox column in Blades table to
	 * display the blade task text .
	 */
	private class BladeCheckBoxCellRenderer
    extends JCheckBox
    implements TableCellRenderer 
    {
		
		public BladeCheckBoxCellRenderer()
		{
			super();
			setOpaque(true);
			setHorizontalAlignment(SwingConstants.LEFT);
		
		} //end Constructor
		
		public Component getTableCellRendererComponent(
                JTable table,
				Object value,
                boolean isSelected,
                boolean hasFocus,
				int row,
                int column)
		{
			// The cell value must be a Boolean, or the cast throws.
			setSelected(((Boolean)value).booleanValue());
			
			// The enabled state follows isCellEditable, so the box greys out during a reboot and
			// on rows that cannot be edited.
			setEnabled(isCellEditable(row, column));

			if (isSelected) {
				setBackground(table.getSelectionBackground());
				setForeground(Color.GREEN);
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			} //end else
			
			// The reboot hint text appears only on rows that can still be edited.
			if (isEnabled()) {
				setText(_rscMgr.getString("ARROW_REBOOT"));
			} else {
				setText(null);
			} //end else
			return this;
		} //end getTableCellRendererComponent
	} //end BladeCheckBoxCellRenderer
	

} //end RebootBladesTable
