// Stand-in for com.jidesoft.grid.ContextSensitiveCellRenderer (commercial JIDE Grids, not served): a label renderer that shows values through jide-oss converters.
package com.jidesoft.grid;

import com.jidesoft.converter.ObjectConverterManager;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * The text of a value comes from ObjectConverterManager, for the given type or else the value's
 * class; so Date cells follow the DateConverter's default format.
 */
public class ContextSensitiveCellRenderer extends DefaultTableCellRenderer
{
	private final Class<?> _type;

	public ContextSensitiveCellRenderer()
	{
		this(null);
	}

	public ContextSensitiveCellRenderer(Class<?> type)
	{
		_type = type;
	}

	@Override
	protected void setValue(Object value)
	{
		setText(value == null ? "" : ObjectConverterManager.toString(value, _type != null ? _type : value.getClass()));
	}
}
