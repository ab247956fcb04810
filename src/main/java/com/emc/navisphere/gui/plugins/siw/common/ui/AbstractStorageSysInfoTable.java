/*
 * A read-only two-column table whose rows come from the subclass's populateData. populateTable
 * replaces every row and then reapplies column widths, row height and a transparent renderer.
 * Tooltips show a cell's full text only when it is wider than its column. trimString swaps blank
 * values for a resource string.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * <p>Title: AbstractStorageSysInfoTable</p>
 */
abstract public class AbstractStorageSysInfoTable extends JNfxTable {

	protected JNfxResourceManager rscMgr = new JNfxResourceManager("SIWUI");

	private JNfxTableModel _systemInfoTableModel = new JNfxTableModel();

	protected static final int SYS_INFO_TABLE_COLUMN_COUNT = 2;

	public AbstractStorageSysInfoTable() {
		_systemInfoTableModel.setHeader(SYS_INFO_TABLE_COLUMN_COUNT);
		setModel(_systemInfoTableModel);
		setOpaque(false);
	}

	/**
	 * Populates the table
	 */
	public void populateTable() {
		// Data is built before the model is cleared, so if populateData throws, the old rows stay.
		Object[][] data = populateData();
		_systemInfoTableModel.removeAllRows();
		_systemInfoTableModel.addRows(data);
		_setTableProperties();
	}

	/**
	 * Generate data to initialize the table.
	 * 
	 * @return Object[][]
	 */
	protected abstract Object[][] populateData();

	/**
	 * Sets the table properties 
	 */
	private void _setTableProperties() {
		setReadOnly();
		// These widths are in pixels and match the two columns set up in the constructor.
		setColWidth(0, 150);
		setColWidth(1, 250);
		setRowHeight(20);

		TableCellRenderer renderer = new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				// The transparency is reset on every call so the table background shows through.
				// One renderer instance serves all columns.
				super.setOpaque(false);
				super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				return this;
			}
		};

		for (int i = 0; i < getColumnCount(); i++) {
			TableColumn column = getColumnModel().getColumn(i);
			column.setCellRenderer(renderer);
		}
	}

	/**
	 * Shows the full cell text as a tooltip when it does not fit the column width.
	 */
	public String getToolTipText(MouseEvent e) {
		Point p = e.getPoint();
		int rowIndex = rowAtPoint(p);
		int columnIndex = columnAtPoint(p);
		if (rowIndex < 0 || columnIndex < 0) {
			return null;
		}
		FontMetrics fm = this.getFontMetrics(this.getFont());

		// Each cell must hold a String or null, or this cast throws.
		String text = (String) this.getModel()
		.getValueAt(rowIndex, columnIndex);
		if (text != null && !text.trim().equals("")) {
			// The text is measured in the table font; for example, text 180 px wide in the 150 px
			// column 0 gets a tooltip.
			if (fm.stringWidth(text) > getColumnModel()
					.getColumn(columnIndex).getWidth()) {
				return text;
			}
		}
		return null;
	}

	protected final String trimString(String in) {
		String out = in;
		// Null or whitespace-only input gives the resource text; anything else comes back trimmed,
		// so "  abc " becomes "abc".
		if(in == null || in.trim().length() == 0) {
			out = rscMgr.getString("INFO_UNAVAILABLE");
		}
		return out.trim();
	}
}
