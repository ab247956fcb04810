// Stand-in for com.jidesoft.grid.TreeTable (commercial JIDE Grids, not served): a JTable over a TreeTableModel with expandable rows, header sorting and cell styles.
package com.jidesoft.grid;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * The model set on the table is wrapped in a sortable model (createSortableTableModel); the
 * TreeTableModel underneath all wrappers is getTreeTableModel(). Cells of the expandable column
 * show the row's indent and an expand handle. Renderers and editors come from the column, then
 * from CellRendererManager / CellEditorManager by the cell class.
 */
public class TreeTable extends JTable
{
	private int _expandableColumn = 0;
	private boolean _sortingEnabled = true;
	private boolean _multiColumnSortable = false;
	private boolean _doubleClickEnabled = true;
	private boolean _showTreeLines = false;
	private boolean _showsRootHandles = true;
	private boolean _showSortOrderNumber = true;
	private boolean _clearSelectionOnTableDataChanges = true;
	private boolean _selfPersistance = true;
	private int _clickCountToStart = 1;
	private Icon _ascendingIcon = new ArrowIcon(true);
	private Icon _descendingIcon = new ArrowIcon(false);
	private CellStyleProvider _cellStyleProvider = null;
	private final TreeExpandablePanel _treePanel = new TreeExpandablePanel();
	private final ContextSensitiveCellRenderer _contextRenderer = new ContextSensitiveCellRenderer();
	private final List<Row> _selectedRowObjects = new ArrayList<Row>();
	private boolean _keepSelection = false;

	public TreeTable(TableModel model)
	{
		super(model);
		getSelectionModel().addListSelectionListener(e -> {
			if (!_keepSelection && !e.getValueIsAdjusting())
				recordSelection();
		});
		getTableHeader().setDefaultRenderer(new SortHeaderRenderer(getTableHeader().getDefaultRenderer()));
		getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				JTableHeader header = getTableHeader();
				int column = header.columnAtPoint(e.getPoint());
				ISortableTableModel model = SortableTreeTableModel.getSortableModel(getModel());
				if (!_sortingEnabled || model == null || column < 0 || !SwingUtilities.isLeftMouseButton(e) || header.getCursor().getType() == java.awt.Cursor.E_RESIZE_CURSOR)
					return;
				model.toggleSortOrder(convertColumnIndexToModel(column), e.isShiftDown());
				header.repaint();
			}
		});
		for (int keyCode : new int[] { KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_ADD, KeyEvent.VK_SUBTRACT })
		{
			KeyStroke keyStroke = KeyStroke.getKeyStroke(keyCode, 0);
			Object key = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(keyStroke);
			Action original = key == null ? null : getActionMap().get(key);
			String treeKey = "TreeTable." + KeyEvent.getKeyText(keyCode);
			getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, treeKey);
			getActionMap().put(treeKey, createDelegateAction(original, keyStroke));
		}
	}

	// ---------------------------------------------------------------- model

	@Override
	public void setModel(TableModel model)
	{
		if (model != null && !(model instanceof ISortableTableModel))
			model = createSortableTableModel(model);
		if (model instanceof ISortableTableModel)
			((ISortableTableModel) model).setMultiColumnSortable(_multiColumnSortable);
		super.setModel(model);
	}

	protected ISortableTableModel createSortableTableModel(TableModel model)
	{
		return new SortableTreeTableModel(model);
	}

	/** The TreeTableModel under all wrappers, null if the table shows another kind of model. */
	public TreeTableModel getTreeTableModel()
	{
		TableModel model = TableModelWrapperUtils.getActualTableModel(getModel());
		return model instanceof TreeTableModel ? (TreeTableModel) model : null;
	}

	/** The row shown at the view row, null if none. */
	public Row getRowAt(int rowIndex)
	{
		return rowIndex < 0 ? null : TableModelWrapperUtils.getRowAt(getModel(), convertRowIndexToModel(rowIndex));
	}

	/** The view row showing row, -1 if it is not shown. */
	public int getRowIndex(Row row)
	{
		for (int i = 0; row != null && i < getRowCount(); i++)
		{
			if (getRowAt(i) == row)
				return i;
		}
		return -1;
	}

	/** The cell class the row gives, else the column class. */
	public Class<?> getCellClassAt(int rowIndex, int columnIndex)
	{
		Row row = getRowAt(rowIndex);
		Class<?> c = row == null ? null : row.getCellClassAt(convertColumnIndexToModel(columnIndex));
		return c != null ? c : getColumnClass(columnIndex);
	}

	// ---------------------------------------------------------------- expanding

	public void setExpandableColumn(int column)
	{
		_expandableColumn = column;
		repaint();
	}

	public int getExpandableColumn()
	{
		return _expandableColumn;
	}

	public boolean isExpandIconVisible()
	{
		return _expandableColumn >= 0;
	}

	public void setShowsRootHandles(boolean showsRootHandles)
	{
		_showsRootHandles = showsRootHandles;
		repaint();
	}

	public void setShowTreeLines(boolean showTreeLines)
	{
		_showTreeLines = showTreeLines;
		repaint();
	}

	public boolean isShowTreeLines()
	{
		return _showTreeLines;
	}

	public void setDoubleClickEnabled(boolean doubleClickEnabled)
	{
		_doubleClickEnabled = doubleClickEnabled;
	}

	public boolean isDoubleClickEnabled()
	{
		return _doubleClickEnabled;
	}

	int getLevel(Row row)
	{
		int depth = 0;
		for (Expandable p = row == null ? null : row.getParent(); p != null && !(p instanceof RootExpandableRow); p = p.getParent())
			depth++;
		return depth + (_showsRootHandles ? 1 : 0);
	}

	boolean hasHandle(Row row)
	{
		return row instanceof Expandable && ((Expandable) row).hasChildren() && getLevel(row) > 0;
	}

	public void expandRow(int rowIndex, boolean expand)
	{
		Row row = getRowAt(rowIndex);
		TreeTableModel model = getTreeTableModel();
		if (row instanceof ExpandableRow && model != null)
			model.expandRow((ExpandableRow) row, expand);
	}

	/** Expands a collapsed row or collapses an expanded one; false if it has no children. */
	public boolean toggleRow(Row row)
	{
		TreeTableModel model = getTreeTableModel();
		if (!(row instanceof ExpandableRow) || !((ExpandableRow) row).hasChildren() || model == null)
			return false;
		model.expandRow((ExpandableRow) row, !((ExpandableRow) row).isExpanded());
		return true;
	}

	/** The row whose expand handle is at the point, null if none. */
	public Row expandableRowAtPoint(Point point)
	{
		int rowIndex = rowAtPoint(point);
		int column = columnAtPoint(point);
		if (rowIndex < 0 || column < 0 || convertColumnIndexToModel(column) != _expandableColumn)
			return null;
		Row row = getRowAt(rowIndex);
		if (!hasHandle(row))
			return null;
		int x = point.x - getCellRect(rowIndex, column, false).x;
		int left = (getLevel(row) - 1) * TreeExpandablePanel.INDENT;
		return (x >= left && x < left + TreeExpandablePanel.INDENT) ? row : null;
	}

	/** Selects the row, expanding its collapsed parents first. */
	public void setSelectedRow(Row row)
	{
		TreeTableModel model = getTreeTableModel();
		List<ExpandableRow> parents = new ArrayList<ExpandableRow>();
		for (Expandable p = row == null ? null : row.getParent(); p instanceof ExpandableRow && !(p instanceof RootExpandableRow); p = p.getParent())
			parents.add(0, (ExpandableRow) p);
		for (ExpandableRow p : parents)
		{
			if (model != null && !p.isExpanded())
				model.expandRow(p, true);
		}
		int index = getRowIndex(row);
		if (index >= 0)
		{
			setRowSelectionInterval(index, index);
			scrollRectToVisible(getCellRect(index, 0, true));
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		handleMouseEvent(e);
		super.processMouseEvent(e);
	}

	/** Toggles a row on a press on its handle, or on a double click when enabled. */
	protected void handleMouseEvent(MouseEvent e)
	{
		if (!SwingUtilities.isLeftMouseButton(e) || !isExpandIconVisible() || e.getID() != MouseEvent.MOUSE_PRESSED)
			return;
		Row row = expandableRowAtPoint(e.getPoint());
		if (row == null && isDoubleClickEnabled() && e.getClickCount() == 2)
			row = getRowAt(rowAtPoint(e.getPoint()));
		if (row != null && toggleRow(row))
			e.consume();
	}

	protected Action createDelegateAction(Action action, KeyStroke keyStroke)
	{
		return new TreeTableAction(action, keyStroke);
	}

	/**
	 * Key action of the tree table: right / plus expands the selected row, left / minus collapses
	 * it; otherwise the table's original action for the key runs.
	 */
	static protected class TreeTableAction extends AbstractAction
	{
		protected Action _action;
		protected KeyStroke _keyStroke;

		public TreeTableAction(Action original, KeyStroke keyStroke)
		{
			_action = original;
			_keyStroke = keyStroke;
		}

		public void actionPerformed(ActionEvent e)
		{
			TreeTable table = (TreeTable) e.getSource();
			int code = _keyStroke.getKeyCode();
			boolean expand = code == KeyEvent.VK_RIGHT || code == KeyEvent.VK_ADD;
			if (!table.isEditing() && expandSelectedRow(table, expand, true))
				return;
			if (_action != null)
				_action.actionPerformed(e);
		}

		/**
		 * Expands or collapses the lead selected row. With navigate, a row that is already in
		 * that state passes the selection to its first child (expand) or its parent (collapse).
		 * Returns whether anything was done.
		 */
		protected boolean expandSelectedRow(TreeTable table, boolean expand, boolean navigate)
		{
			int index = table.getSelectionModel().getLeadSelectionIndex();
			Row row = table.getRowAt(index);
			if (!table.isExpandIconVisible() || row == null)
				return false;
			if (row instanceof ExpandableRow && ((ExpandableRow) row).hasChildren() && ((ExpandableRow) row).isExpanded() != expand)
			{
				table.expandRow(index, expand);
				return true;
			}
			if (!navigate)
				return false;
			Object target = expand ? (row instanceof Expandable ? ((Expandable) row).getChildAt(0) : null) : row.getParent();
			int targetIndex = target instanceof Row ? table.getRowIndex((Row) target) : -1;
			if (targetIndex < 0)
				return false;
			table.setRowSelectionInterval(targetIndex, targetIndex);
			return true;
		}
	}

	// ---------------------------------------------------------------- sorting

	public void setSortable(boolean sortable)
	{
		setSortingEnabled(sortable);
	}

	public void setSortingEnabled(boolean enabled)
	{
		_sortingEnabled = enabled;
	}

	public boolean isSortingEnabled()
	{
		return _sortingEnabled;
	}

	public void setMultiColumnSortable(boolean multiColumnSortable)
	{
		_multiColumnSortable = multiColumnSortable;
		ISortableTableModel model = SortableTreeTableModel.getSortableModel(getModel());
		if (model != null)
			model.setMultiColumnSortable(multiColumnSortable);
	}

	public void sortColumn(int column)
	{
		sortColumn(column, true, true);
	}

	/** Sorts by the model column; reset drops the other sort columns first. */
	public void sortColumn(int column, boolean reset, boolean ascending)
	{
		ISortableTableModel model = SortableTreeTableModel.getSortableModel(getModel());
		if (model != null)
		{
			model.sortColumn(column, reset, ascending);
			getTableHeader().repaint();
		}
	}

	public void setAscendingIcon(Icon icon)
	{
		_ascendingIcon = icon;
	}

	public void setDescendingIcon(Icon icon)
	{
		_descendingIcon = icon;
	}

	public void setShowSortOrderNumber(boolean showSortOrderNumber)
	{
		_showSortOrderNumber = showSortOrderNumber;
	}

	/** Shows the sort direction (and rank, with several sort columns) in the header cells. */
	private class SortHeaderRenderer implements TableCellRenderer
	{
		private final TableCellRenderer _renderer;

		SortHeaderRenderer(TableCellRenderer renderer)
		{
			_renderer = renderer;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			Component c = _renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			ISortableTableModel model = SortableTreeTableModel.getSortableModel(getModel());
			if (c instanceof JLabel && column >= 0)
			{
				JLabel label = (JLabel) c;
				int modelColumn = convertColumnIndexToModel(column);
				boolean sorted = model != null && model.isColumnSorted(modelColumn);
				label.setIcon(sorted ? (model.isColumnAscending(modelColumn) ? _ascendingIcon : _descendingIcon) : null);
				label.setHorizontalTextPosition(JLabel.LEADING);
				if (sorted && _showSortOrderNumber && model instanceof SortableTreeTableModel && ((SortableTreeTableModel) model)._sortKeys.size() > 1)
				{
					List<int[]> keys = ((SortableTreeTableModel) model)._sortKeys;
					for (int i = 0; i < keys.size(); i++)
					{
						if (keys.get(i)[0] == modelColumn)
							label.setText(label.getText() + " " + (i + 1));
					}
				}
			}
			return c;
		}
	}

	private static class ArrowIcon implements Icon
	{
		private final boolean _up;

		ArrowIcon(boolean up)
		{
			_up = up;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			g.setColor(c.getForeground());
			if (_up)
				g.fillPolygon(new int[] { x, x + 8, x + 4 }, new int[] { y + 6, y + 6, y + 2 }, 3);
			else
				g.fillPolygon(new int[] { x, x + 8, x + 4 }, new int[] { y + 2, y + 2, y + 6 }, 3);
		}

		public int getIconWidth()
		{
			return 9;
		}

		public int getIconHeight()
		{
			return 8;
		}
	}

	@Override
	protected JTableHeader createDefaultTableHeader()
	{
		return new JTableHeader(columnModel)
		{
			@Override
			public String getToolTipText(MouseEvent e)
			{
				String tip = getTableHeaderToolTipText(e);
				return tip != null ? tip : super.getToolTipText(e);
			}
		};
	}

	/** The tool tip of the header at the event; none by default. */
	public String getTableHeaderToolTipText(MouseEvent e)
	{
		return null;
	}

	// ---------------------------------------------------------------- rendering and editing

	public void setCellStyleProvider(CellStyleProvider provider)
	{
		_cellStyleProvider = provider;
		repaint();
	}

	public CellStyleProvider getCellStyleProvider()
	{
		return _cellStyleProvider;
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		TableCellRenderer renderer = getColumnModel().getColumn(column).getCellRenderer();
		if (renderer == null)
		{
			Class<?> cellClass = getCellClassAt(row, column);
			renderer = CellRendererManager.getRenderer(cellClass);
			if (renderer == null)
				renderer = (Boolean.class == cellClass || Icon.class.isAssignableFrom(cellClass)) ? getDefaultRenderer(cellClass) : _contextRenderer;
		}
		if (convertColumnIndexToModel(column) == _expandableColumn)
			renderer = new TreeTableCellRenderer(renderer, _treePanel);
		return renderer;
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
	{
		Component c = super.prepareRenderer(renderer, row, column);
		CellStyle style = _cellStyleProvider == null ? null : _cellStyleProvider.getCellStyleAt(getModel(), row, column);
		if (style != null && style.getBackground() != null && !isCellSelected(row, column))
			c.setBackground(style.getBackground());
		return c;
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column)
	{
		TableColumn tableColumn = getColumnModel().getColumn(column);
		if (tableColumn.getCellEditor() != null)
			return tableColumn.getCellEditor();
		CellEditorFactory factory = CellEditorManager.getEditorFactory(getCellClassAt(row, column));
		Object editor = factory == null ? null : factory.create();
		return editor instanceof TableCellEditor ? (TableCellEditor) editor : super.getCellEditor(row, column);
	}

	@Override
	public Component prepareEditor(TableCellEditor editor, int row, int column)
	{
		Component c = super.prepareEditor(editor, row, column);
		customizeEditorComponent(row, column, c, _cellStyleProvider == null ? null : _cellStyleProvider.getCellStyleAt(getModel(), row, column));
		return c;
	}

	/** Gives the editor component the cell style's background. */
	protected void customizeEditorComponent(int row, int column, Component editorComponent, CellStyle cellStyle)
	{
		if (editorComponent != null && cellStyle != null && cellStyle.getBackground() != null)
			editorComponent.setBackground(cellStyle.getBackground());
	}

	/** Mouse edits start after this many clicks (the editor may ask for more). */
	public void setClickCountToStart(int clickCountToStart)
	{
		_clickCountToStart = clickCountToStart;
	}

	@Override
	public boolean editCellAt(int row, int column, EventObject e)
	{
		if (e instanceof MouseEvent && ((MouseEvent) e).getClickCount() < _clickCountToStart)
			return false;
		return super.editCellAt(row, column, e);
	}

	// ---------------------------------------------------------------- selection and persistence

	public void setClearSelectionOnTableDataChanges(boolean clear)
	{
		_clearSelectionOnTableDataChanges = clear;
	}

	private void recordSelection()
	{
		_selectedRowObjects.clear();
		for (int index : getSelectedRows())
		{
			Row row = getRowAt(index);
			if (row != null)
				_selectedRowObjects.add(row);
		}
	}

	/** Unless told to clear it, the selection follows the selected rows through data changes. */
	@Override
	public void tableChanged(TableModelEvent e)
	{
		if (_selectedRowObjects == null)
		{
			super.tableChanged(e);
			return;
		}
		_keepSelection = true;
		try
		{
			super.tableChanged(e);
			if (!_clearSelectionOnTableDataChanges)
			{
				for (Row row : _selectedRowObjects)
				{
					int index = getRowIndex(row);
					if (index >= 0)
						addRowSelectionInterval(index, index);
				}
			}
		}
		finally
		{
			_keepSelection = false;
		}
		recordSelection();
	}

	public void setSelfPersistance(boolean selfPersistance)
	{
		_selfPersistance = selfPersistance;
	}

	/** Whether the table saves its own settings (FxDefaultTable reads this). */
	public boolean getIsSelfPersistance()
	{
		return _selfPersistance;
	}
}
