/*
 * Holds one tree-table row: an array of cell values, optional per-column types, an optional
 * associated object and a list of child rows. Cell reads and writes are bounds-checked against the
 * value array, and a column's type comes from the type array before the runtime class of its
 * value. When children are added, the row re-parents them and, if it sits in a live TreeTableModel
 * that is not adjusting, works out where the new rows appear on screen and passes insert events up
 * through its parent chain.
 */
package com.emc.guitoolkit.table;

import com.jidesoft.grid.AbstractExpandableRow;
import com.jidesoft.grid.Expandable;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.Node;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.RootExpandableRow;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.TreeTableModel;

import java.util.ArrayList;
import java.util.List;

public class FxTableRow extends AbstractExpandableRow
{
	/**
	 * Cell values indexed by column; when null, every cell reads as null and writes are ignored.
	 */
	private Object[] _entryValues = null;
	private Object _dataObject = null;
	private List<?> _children = null;

	/**
	 * Optional per-column types; when present and long enough they take precedence over the
	 * runtime class of the cell value.
	 */
	private Class<?>[] _classType = null;

	/**
	 * Creates a row based on the specified value array.
	 * @param entryValues - object array
	 */
	public FxTableRow(Object[] entryValues)
	{
		super();
		_entryValues = entryValues;
	}

	/**
	 * Creates a row based on the specified value array.
	 * @param entryValues - object array
	 * @param fieldTypes - array of types
	 */
	public FxTableRow(Object[] entryValues, Class<?>[] fieldTypes)
	{
		super();
		_entryValues = entryValues;

		setClassTypes(fieldTypes);
	}

	public FxTableRow(Object[] entryValues, Object dataObject)
	{
		super();
		_entryValues = entryValues;
		setDataObject(dataObject);
	}

	public void setClassTypes(Class<?>[] fieldClassTypes)
	{
		_classType = fieldClassTypes;
	}

	public Class<?>[] getClassTypes()
	{
		return(_classType);
	}

	public void setDataObject(Object dataObject)
	{
		_dataObject = dataObject;
	}

	/**
	 * Returns the item associated with the row
	 * @return returns the item
	 */
	public Object getDataObject()
	{
		return(_dataObject);
	}

	/**
	 * Sets the complete data field values
	 */
	public void setDataObjects(Object[] entryValues)
	{
		_entryValues = entryValues;
	}

	/**
	 * Return the complete data field values
	 * @return Object object array
	 */
	public Object[] getDataObjects()
	{
		return(_entryValues);
	}

	/**
	 * Returns a data field value of a column
	 * @param columnIndex - data column
	 */
	public Object getValueAt(int columnIndex)
	{
		Object objValue = null;

		// An index at or past the end of the array yields null instead of an exception.
		if( (_entryValues != null) && (_entryValues.length > columnIndex))
		{
			objValue = _entryValues[columnIndex];
		}

		return(objValue);
	}

	/**
	 * Sets a data field value of a column
	 * @param columnIndex - data column
	 * @param value - new data field value
	 */
	public void setValueAt(Object value, int columnIndex)
	{
		// Writes past the end of the array are dropped; the array is never grown.
		if( (_entryValues != null) && (_entryValues.length > columnIndex))
		{
			_entryValues[columnIndex] = value;
		}
	}

	/**
	 * Returns the class type of a column cell value
	 * @param columnIndex - data column
	 */
	public Class<?> getCellClassAt(int columnIndex)
	{
		Class<?> c = null;

		// Example: with types {String, Integer}, column 2 holding 3.5 falls through to the value
		// and gives Double, and a null value there gives null.
		if( (_classType != null) && (_classType.length > columnIndex))
		{
			c = _classType[columnIndex];
		}
		else if( (_entryValues != null) && (_entryValues.length > columnIndex)
				&& (_entryValues[columnIndex] != null))
		{
			c = _entryValues[columnIndex].getClass();
		}
		return(c);
	}

	@SuppressWarnings("unchecked")
	public void setChildren(List<?> children)
	{
		// The list itself is stored, not copied; each Row in it gets this row as parent so upward
		// walks to the model work.
		_children = children;
		if( _children != null )
		{
			for( Object child : _children )
			{
				if( child instanceof Row )
					((Row) child).setParent(this);
			}
		}
	}

	@Override
	public void cellUpdated(int column)
	{
		super.cellUpdated(column);
	}

	@Override
	public boolean hasChildren()
	{
		boolean blnHasChildren = false;

		// An empty list counts as no children, the same as null.
		if( (_children != null) && (_children.size() > 0))
		{
			blnHasChildren = true;
		}

		return(blnHasChildren);
	}

	public List getChildren()
	{
		return(_children);
	}

	@SuppressWarnings("unchecked")
	public void addChildren(int childrenIndex, List<? extends Row> children)
	{
		if( children == null )
			return;
		List<?> existingChildren = getChildren();
		// A row with no list yet gets a new one through setChildren, so the insert below lands in
		// the stored list.
		if( existingChildren == null )
		{
			existingChildren = new ArrayList<Object>();
			setChildren(existingChildren);
		}

		// insert children
		if( childrenIndex < 0 )
			((List) existingChildren).addAll(children);
		else
			((List) existingChildren).addAll(childrenIndex, children);

		// Every child, not only the newly inserted ones, is re-parented to this row.
		for( Object child : existingChildren )
		{
			if( child instanceof Node )
				((Node) child).setParent(this);
		}
		TreeTableModel treeTableModel = getTreeTableModel();
		// No events are raised while the model is adjusting or when no root with a model is
		// reachable.
		if( isAdjusting() || treeTableModel == null )
		{
			return;
		}

		if( (this instanceof Row) && (treeTableModel.getRowIndex((Row) this) < 0) && (this != treeTableModel.getRoot()) )
		{
			// doesn't belong to the model so we don't have to notify
			return;
		}

		int visualIndex = -1;
		// A negative insert index means appended, and -1 is passed on to be resolved later;
		// otherwise the position is that of the first inserted child.
		if( childrenIndex >= 0 )
		{
			Object nodeAfter = children.get(0);
			visualIndex = findChildVisualIndex(this, nodeAfter);
		}
		notifyChildrenInserted(children, visualIndex);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void notifyChildrenInserted(List children, int visualIndex)
	{
		// Events travel through the parent; a row without a parent raises nothing.
		ExpandableRow parentNode = (ExpandableRow) getParent();
		if( parentNode == null )
		{
			return;
		}
		// A collapsed row only gets the update event below, since its children are not displayed.
		if( isExpanded() )
		{
			// The position just after this row inside its parent is the base, and the child offset
			// is added to it.
			int index = findChildVisualIndex(parentNode, this);
			index++;
			// -1 means after all of this row's existing children.
			if( visualIndex == -1 && !children.isEmpty() ) {
				visualIndex = findChildVisualIndex(this, children.get(0));
			}
			if( children.size() == 1 ) {
				parentNode.notifyChildInserted(children.get(0), index + visualIndex);
			}
			else {
				// Several children go to the parent's own multi-insert method with the combined
				// offset; parents of other types get no insert event here.
				if( parentNode instanceof FxRootExpandableRow )
					((FxRootExpandableRow) parentNode).notifyChildrenInserted(children, index + visualIndex);
				else if( parentNode instanceof FxTableRow )
					((FxTableRow) parentNode).notifyChildrenInserted(children, index + visualIndex);
			}

		}
		// but notify the parent of the structural change on this node.
		parentNode.notifyChildUpdated(this);
	}

	/**
	 * Returns the number of visible rows before nodeAfter under expandableRow. The model lookup is
	 * tried first; when it gives -1, the count is rebuilt from the earlier children, skipping
	 * hidden properties and rows the model filters out, and adding the visible size of expandable
	 * children.
	 */
	private int findChildVisualIndex(Expandable expandableRow, Object nodeAfter)
	{
		int visualIndex = findChildVisualIndexForRow(expandableRow, nodeAfter);
		if( visualIndex >= 0 )
			return visualIndex;

		visualIndex = 0;

		FxDefaultTableModel actualModel = (FxDefaultTableModel) getTreeTableModel(this);

		int childrenCount = expandableRow.getChildrenCount();
		for( int i = 0; i < childrenCount; i++ )
		{
			Object child = expandableRow.getChildAt(i);
			if( child == nodeAfter )
				break;

			if( child instanceof Property && ((Property) child).isHidden() )
				continue;

			if( actualModel != null && actualModel.shouldBeFiltered((FxTableRow) child) )
				continue;

			if( child instanceof Expandable )
			{
				visualIndex += ((Expandable) child).getNumberOfVisibleExpandable();
			}
			else
				visualIndex += 1;
		}

		return visualIndex;
	}

	private int findChildVisualIndexForRow(Expandable expandableRow, Object nodeAfter)
	{
		TreeTableModel model = getTreeTableModel(this);
		if( !(expandableRow instanceof Row) || model == null )
			return -1;
		// The root is not itself a model row, so a negative offset is accepted only for the root.
		int offset = model.getRowIndex((Row) expandableRow);
		if( offset < 0 && expandableRow != model.getRoot() )
		{
			return -1;
		}
		int nodeAfterIndex = expandableRow.getChildIndex(nodeAfter);
		// Walks earlier siblings backwards to the nearest one shown in the model; a sibling that
		// is not a Row abandons the lookup.
		for( int i = nodeAfterIndex - 1; i >= 0; i-- )
		{
			Object child = expandableRow.getChildAt(i);
			if( !(child instanceof Row) )
				return -1;
			int index = model.getRowIndex((Row) child);
			if( index >= 0 )
			{
				if( child instanceof Expandable )
					index += ((Expandable) child).getNumberOfVisibleExpandable() - 1;
				// Example: parent at row 5, nearest sibling at row 8 with 3 visible expandables
				// gives 10, so 5 is returned; under the root the row index plus one is returned.
				return offset < 0 ? index + 1 : index - offset;
			}
		}
		// No shown earlier sibling means the node comes first.
		return 0;
	}

	private TreeTableModel getTreeTableModel(Expandable expandableRow)
	{
		// Recurses up the parent chain until a root is found; a chain that ends without one gives
		// null.
		if( expandableRow instanceof RootExpandableRow )
			return ((RootExpandableRow) expandableRow).getTreeTableModel();
		else if( expandableRow == null )
			return null;
		else
			return getTreeTableModel(expandableRow.getParent());
	}
}
