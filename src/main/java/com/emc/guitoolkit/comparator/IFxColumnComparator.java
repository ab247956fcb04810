package com.emc.guitoolkit.comparator;

import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

import java.util.Comparator;

/**
 * Comparator of displayable objects bound to a table column.
 * 
 */
public interface IFxColumnComparator extends Comparator<IFxDisplayable> {
	/**
	 * Index of the table column whose values this comparator orders.
	 */
	public int getColumnIndex();
}
