// Stand-in for com.jidesoft.grid.TableColumnChooser (commercial JIDE Grids, not served): hides and shows table columns, with a header popup of check items.
package com.jidesoft.grid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Columns are named by model index. A hidden column's TableColumn is kept in a client property of
 * the table, so showing it again restores its width and renderers.
 */
public class TableColumnChooser extends MouseAdapter implements ActionListener
{
	private static final String HIDDEN = "TableColumnChooser.HiddenTableColumns";
	private static final String MODEL_INDEX = "TableColumnChooser.ModelIndex";

	private JTable _table = null;
	private boolean _keepColumnOrder = false;

	/** Installs on the table header the chooser stored in the table's "TableColumnChooser" client property, or a new one. */
	public static void install(JTable table)
	{
		Object stored = table.getClientProperty("TableColumnChooser");
		TableColumnChooser chooser = stored instanceof TableColumnChooser ? (TableColumnChooser) stored : new TableColumnChooser();
		chooser._table = table;
		table.putClientProperty("TableColumnChooser", chooser);
		if (table.getTableHeader() != null)
		{
			table.getTableHeader().removeMouseListener(chooser);
			table.getTableHeader().addMouseListener(chooser);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<Integer, TableColumn> hidden(JTable table)
	{
		Object map = table.getClientProperty(HIDDEN);
		if (!(map instanceof Map))
		{
			map = new HashMap<Integer, TableColumn>();
			table.putClientProperty(HIDDEN, map);
		}
		return (Map<Integer, TableColumn>) map;
	}

	public static boolean isVisibleColumn(JTable table, int modelIndex)
	{
		return table.convertColumnIndexToView(modelIndex) >= 0;
	}

	public static void hideColumn(JTable table, int modelIndex)
	{
		int view = table.convertColumnIndexToView(modelIndex);
		if (view >= 0)
		{
			TableColumn column = table.getColumnModel().getColumn(view);
			hidden(table).put(modelIndex, column);
			table.removeColumn(column);
		}
	}

	/** Shows the column at the view position (clamped to the end). */
	public static void showColumn(JTable table, int modelIndex, int viewIndex)
	{
		if (isVisibleColumn(table, modelIndex) || modelIndex < 0 || modelIndex >= table.getModel().getColumnCount())
			return;
		TableColumn column = hidden(table).remove(modelIndex);
		if (column == null)
		{
			column = new TableColumn(modelIndex);
			column.setHeaderValue(table.getModel().getColumnName(modelIndex));
		}
		table.addColumn(column);
		int last = table.getColumnCount() - 1;
		table.moveColumn(last, Math.max(0, Math.min(viewIndex, last)));
	}

	/** Shows exactly the given model columns; all others are hidden. */
	public static void showColumns(JTable table, int[] columnIndices)
	{
		boolean[] show = new boolean[table.getModel().getColumnCount()];
		for (int index : columnIndices)
		{
			if (index >= 0 && index < show.length)
				show[index] = true;
		}
		for (int i = 0; i < show.length; i++)
		{
			if (show[i])
				showColumn(table, i, table.getColumnCount());
			else
				hideColumn(table, i);
		}
	}

	public boolean isKeepColumnOrder()
	{
		return _keepColumnOrder;
	}

	protected void createColumnChooserMenuItems(JPopupMenu menu, JTableHeader tableHeader, int[] fixedColumns, int clickingColumn)
	{
		createColumnChooserMenuItems(menu, tableHeader, fixedColumns, null, clickingColumn);
	}

	/** One check item per model column; fixed columns are disabled, hidden columns left out. */
	protected void createColumnChooserMenuItems(JPopupMenu menu, JTableHeader tableHeader, int[] fixedColumns, int[] hiddenColumns, int clickingColumn)
	{
		JTable table = tableHeader.getTable();
		for (int i = 0; i < table.getModel().getColumnCount(); i++)
		{
			if (contains(hiddenColumns, i))
				continue;
			JCheckBoxMenuItem item = new JCheckBoxMenuItem(table.getModel().getColumnName(i), isVisibleColumn(table, i));
			item.putClientProperty(MODEL_INDEX, i);
			item.setEnabled(!contains(fixedColumns, i));
			item.addActionListener(this);
			menu.add(item);
		}
	}

	static boolean contains(int[] array, int value)
	{
		for (int i = 0; array != null && i < array.length; i++)
		{
			if (array[i] == value)
				return true;
		}
		return false;
	}

	/** A column check item was toggled. */
	public void actionPerformed(ActionEvent e)
	{
		if (_table == null || !(e.getSource() instanceof JCheckBoxMenuItem))
			return;
		JCheckBoxMenuItem item = (JCheckBoxMenuItem) e.getSource();
		Object index = item.getClientProperty(MODEL_INDEX);
		if (!(index instanceof Integer))
			return;
		if (item.isSelected())
			showColumn(_table, (Integer) index, _table.getColumnCount());
		else if (_table.getColumnCount() > 1)
			hideColumn(_table, (Integer) index);
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		showPopup(e);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		showPopup(e);
	}

	private void showPopup(MouseEvent e)
	{
		if (!e.isPopupTrigger() || !(e.getComponent() instanceof JTableHeader))
			return;
		JTableHeader header = (JTableHeader) e.getComponent();
		Object fixed = header.getTable().getClientProperty("TableColumnChooser.FixedColumns");
		Object hiddenColumns = header.getTable().getClientProperty("TableColumnChooser.HiddenColumns");
		JPopupMenu menu = new JPopupMenu();
		createColumnChooserMenuItems(menu, header, fixed instanceof int[] ? (int[]) fixed : null,
				hiddenColumns instanceof int[] ? (int[]) hiddenColumns : null, header.columnAtPoint(e.getPoint()));
		menu.show(header, e.getX(), e.getY());
	}
}
