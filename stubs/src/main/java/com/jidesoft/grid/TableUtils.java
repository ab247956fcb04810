// Stand-in for com.jidesoft.grid.TableUtils (commercial JIDE Grids, not served): saves and restores column layout and sort order as strings.
package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Columns are named by their model column names. A table preference is one line per shown
 * column, in view order: "name TAB width". A sort preference is one line per sort column, in
 * priority order: "name TAB 1" (ascending) or "name TAB 0".
 */
public class TableUtils
{
	public static String getTablePreferenceByName(JTable table)
	{
		StringBuilder pref = new StringBuilder();
		for (int i = 0; i < table.getColumnCount(); i++)
		{
			TableColumn column = table.getColumnModel().getColumn(i);
			pref.append(table.getModel().getColumnName(column.getModelIndex())).append('\t').append(column.getWidth()).append('\n');
		}
		return pref.toString();
	}

	/** Shows the named columns in the given order and widths and hides the others. */
	public static void setTablePreferenceByName(JTable table, String pref)
	{
		String[] lines = pref.split("\n");
		TableModel model = table.getModel();
		boolean[] listed = new boolean[model.getColumnCount()];
		int position = 0;
		for (String line : lines)
		{
			String[] parts = line.split("\t");
			int index = findColumn(model, parts[0]);
			if (index < 0 || listed[index])
				continue;
			listed[index] = true;
			if (TableColumnChooser.isVisibleColumn(table, index))
				table.moveColumn(table.convertColumnIndexToView(index), position);
			else
				TableColumnChooser.showColumn(table, index, position);
			if (parts.length > 1)
			{
				try
				{
					table.getColumnModel().getColumn(position).setPreferredWidth(Integer.parseInt(parts[1].trim()));
				}
				catch (NumberFormatException e)
				{
					// width left as it is
				}
			}
			position++;
		}
		for (int i = 0; i < listed.length; i++)
		{
			if (!listed[i])
				TableColumnChooser.hideColumn(table, i);
		}
	}

	public static String getSortableTablePreference(JTable table)
	{
		StringBuilder pref = new StringBuilder();
		ISortableTableModel model = SortableTreeTableModel.getSortableModel(table.getModel());
		if (model instanceof SortableTreeTableModel)
		{
			for (int[] key : ((SortableTreeTableModel) model)._sortKeys)
				pref.append(model.getColumnName(key[0])).append('\t').append(key[1]).append('\n');
		}
		return pref.toString();
	}

	/** Sorts by the named columns; an empty preference leaves the table unsorted. */
	public static void setSortableTablePreference(JTable table, String pref)
	{
		ISortableTableModel model = SortableTreeTableModel.getSortableModel(table.getModel());
		if (!(model instanceof SortableTreeTableModel))
			return;
		((SortableTreeTableModel) model).unsortAll();
		for (String line : pref.split("\n"))
		{
			String[] parts = line.split("\t");
			int index = findColumn(model, parts[0]);
			if (index >= 0)
				model.sortColumn(index, false, parts.length < 2 || !"0".equals(parts[1].trim()));
		}
		if (table.getTableHeader() != null)
			table.getTableHeader().repaint();
	}

	private static int findColumn(TableModel model, String name)
	{
		for (int i = 0; i < model.getColumnCount(); i++)
		{
			if (name.equals(model.getColumnName(i)))
				return i;
		}
		return -1;
	}
}
