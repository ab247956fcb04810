// Stand-in for com.jidesoft.grid.TreeTableCellRenderer (commercial JIDE Grids, not served): wraps the renderer of the expandable column with indent and handle.
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TreeTableCellRenderer implements TableCellRenderer
{
	private final TableCellRenderer _actualRenderer;
	private final TreeExpandablePanel _panel;

	public TreeTableCellRenderer(TableCellRenderer actualRenderer, TreeExpandablePanel panel)
	{
		_actualRenderer = actualRenderer;
		_panel = panel;
	}

	public TableCellRenderer getActualCellRenderer()
	{
		return _actualRenderer;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		Component actual = _actualRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!(table instanceof TreeTable))
			return actual;
		TreeTable treeTable = (TreeTable) table;
		Row r = treeTable.getRowAt(row);
		int level = treeTable.getLevel(r);
		boolean handle = treeTable.hasHandle(r);
		_panel.setup(actual, level, handle, handle && ((Expandable) r).isExpanded(), treeTable.isShowTreeLines());
		_panel.setOpaque(true);
		return _panel;
	}
}
