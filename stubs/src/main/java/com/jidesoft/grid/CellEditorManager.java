// Stand-in for com.jidesoft.grid.CellEditorManager (commercial JIDE Grids, not served): cell editor factories registered by cell class, used by TreeTable.
package com.jidesoft.grid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CellEditorManager
{
	private static final Map<Class<?>, CellEditorFactory> _factories = new ConcurrentHashMap<Class<?>, CellEditorFactory>();

	public static void registerEditor(Class<?> clazz, CellEditorFactory factory)
	{
		_factories.put(clazz, factory);
	}

	/** Registers the check box editor for Boolean cells. */
	public static void initDefaultEditor()
	{
		registerEditor(Boolean.class, BooleanCheckBoxCellEditor::new);
	}

	/** The factory of the class, else of its nearest superclass or interface; null if none. */
	public static CellEditorFactory getEditorFactory(Class<?> clazz)
	{
		return ClassLookup.find(_factories, clazz);
	}
}
