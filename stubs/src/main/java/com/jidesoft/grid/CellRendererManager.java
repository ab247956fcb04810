// Stand-in for com.jidesoft.grid.CellRendererManager (commercial JIDE Grids, not served): cell renderers registered by cell class, used by TreeTable.
package com.jidesoft.grid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.table.TableCellRenderer;

public class CellRendererManager
{
	private static final Map<Class<?>, TableCellRenderer> _renderers = new ConcurrentHashMap<Class<?>, TableCellRenderer>();

	public static void registerRenderer(Class<?> clazz, TableCellRenderer renderer)
	{
		_renderers.put(clazz, renderer);
	}

	/** Registers the check box renderer for Boolean cells. */
	public static void initDefaultRenderer()
	{
		registerRenderer(Boolean.class, new BooleanCheckBoxCellRenderer());
	}

	/** The renderer of the class, else of its nearest superclass or interface; null if none. */
	public static TableCellRenderer getRenderer(Class<?> clazz)
	{
		return ClassLookup.find(_renderers, clazz);
	}
}
