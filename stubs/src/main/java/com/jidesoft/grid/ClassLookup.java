// Stand-in helper for the JIDE Grids renderer/editor managers (commercial, not served): lookup by class, superclasses, then interfaces.
package com.jidesoft.grid;

import java.util.Map;

final class ClassLookup
{
	static <V> V find(Map<Class<?>, V> map, Class<?> clazz)
	{
		for (Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			V value = map.get(c);
			if (value != null)
				return value;
		}
		for (Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			V value = findInterface(map, c);
			if (value != null)
				return value;
		}
		return null;
	}

	private static <V> V findInterface(Map<Class<?>, V> map, Class<?> clazz)
	{
		for (Class<?> i : clazz.getInterfaces())
		{
			V value = map.containsKey(i) ? map.get(i) : findInterface(map, i);
			if (value != null)
				return value;
		}
		return null;
	}
}
