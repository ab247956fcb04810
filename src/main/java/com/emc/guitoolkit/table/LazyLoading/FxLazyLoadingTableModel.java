package com.emc.guitoolkit.table.LazyLoading;

import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.jidesoft.grid.ExpandableRow;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public abstract class FxLazyLoadingTableModel extends FxDefaultTableModel
{
	public FxLazyLoadingTableModel()
	{
		super();
	}

	public FxLazyLoadingTableModel( Node tableModelNode ) throws Exception
	{
		super(tableModelNode);
	}

	public FxLazyLoadingTableModel( Object[][] data, String[] columnNames )
	{
		super(data, columnNames);
	}

	public FxLazyLoadingTableModel( String[] columnNames )
	{
		super(columnNames);
	}

	public FxLazyLoadingTableModel( FxTableRow[] rowData, String[] columnNames )
	{
		super(rowData, columnNames);
	}
	
	public abstract boolean rowHasChildren(FxLazyLoadingRow lazyLoadingRow);
	public abstract void insertChildren( FxTableRow row );

	/**
	 * Children are inserted whenever the row is not expanded yet. insertChildren can therefore run
	 * again on a later expand and must cope with children already present. Rows must be
	 * FxTableRow.
	 */
	@Override
	public void expandRow(ExpandableRow row, boolean expand)
	{
		if (!row.isExpanded())
		{
			// If the row is not expanded yet, insert its children first
			insertChildren((FxTableRow)row);
		}

		// Call super to do the work of expanding or collapsing the row
		super.expandRow(row, expand);
	}
	
	/**
	 * Inner class: each row needs the enclosing model, which decides hasChildren.
	 */
	public class FxLazyLoadingRow extends FxTableRow
	{
		public FxLazyLoadingRow(Object[] entryValues)
		{
			super(entryValues);
		}

		public FxLazyLoadingRow(Object[] entryValues, Class<?>[] fieldTypes)
		{
			super(entryValues, fieldTypes);
		}

		public FxLazyLoadingRow(Object[] entryValues, Object dataObject)
		{
			super(entryValues, dataObject);
		}

		/**
		 * Form used by the models that create their own rows: model is the model the row belongs
		 * to, which is also the enclosing instance.
		 */
		public FxLazyLoadingRow(FxLazyLoadingTableModel model, Object[] entryValues, Object dataObject)
		{
			super(entryValues, dataObject);
		}

		@Override
		public boolean hasChildren()
		{
			// The model is asked, so a row can show as expandable before its children are loaded.
			return rowHasChildren(this);
		}

		@SuppressWarnings("unchecked")
		@Override
		public List<?> getChildren()
		{		
			// Never returns null; an empty list is created and stored on first access.
			Object value = super.getChildren();
			if (value == null)
			{
				value = new ArrayList<Object>();
				super.setChildren((List<FxTableRow>)value);
			}
	
			return (List<FxTableRow>)value;
		}

	}	
}
