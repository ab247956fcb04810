// Stand-in for com.jidesoft.filter.Filter (commercial JIDE Grids, not served): a named, switchable value filter.
package com.jidesoft.filter;

/**
 * Decides whether a value is filtered out (hidden).
 */
public interface Filter<T>
{
	/** Returns true when the value must be hidden. */
	boolean isValueFiltered(T value);

	String getName();

	void setName(String name);

	boolean isEnabled();

	void setEnabled(boolean enabled);
}
