/*
 * Filters tree-table rows by comparing each row's associated object, as text, with the search
 * value, using the search type inherited from FxTableFilter.
 */
package com.emc.guitoolkit.table;

import com.jidesoft.grid.TableRowFilter;

import org.w3c.dom.Node;

public class FxTableRowFilter extends FxTableFilter implements TableRowFilter<Object>
{
	public FxTableRowFilter(String searchValue)
	{
		super(searchValue);
	}

	public FxTableRowFilter(String header, String searchValue)
	{
		super(header, searchValue);
	}

	public FxTableRowFilter(String header, String searchValue,
							long lMsgId, String builderName, int sortOrder, boolean enabled)
	{
		super(header, searchValue, lMsgId, builderName, sortOrder, enabled);
	}

	public FxTableRowFilter(String header, String searchValue, long lMsgId)
	{
		super(header, searchValue, lMsgId);
	}

	public FxTableRowFilter(Node filterNode) throws Exception
	{
		super(filterNode);
	}

	public FxTableRowFilter(String header, String searchValue, int sortOrder)
	{
		super(header, searchValue, sortOrder);
	}

	@Override
	public boolean isValueFiltered(Object value)
	{
		// The result starts as true, so a null search value, a value that is not an FxTableRow, a
		// row without a data object, or an unknown search type all report true.
		Boolean bValid = true;

		String searchValue = getFilterSearchValue();
		String searchType = getSearchType();
		if( (searchValue != null) )
		{
			Object field = null;

			if( value instanceof FxTableRow )
			{
				FxTableRow row = (FxTableRow) value;
				Object dataObject = row.getDataObject();
				if( dataObject != null )
				{
					if( searchType != null )
					{
						// NOT_EQUAL returns true when the text matches the search value, and
						// EQUALS returns true when it differs.
						if( searchType.equals("NOT_EQUAL") )
						{
							bValid = dataObject.toString().equals(searchValue);
						}
						else if( searchType.equals("EQUALS") )
						{
							bValid = (!dataObject.toString().equals(searchValue));
						}
					}
				}
			}
		}
		return (bValid);
	}
}
