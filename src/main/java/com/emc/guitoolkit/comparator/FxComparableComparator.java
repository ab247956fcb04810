/*
 * Holds one comparator, built on the library's ComparableComparator, which is created when the
 * class loads and shared through a static getter.
 */
package com.emc.guitoolkit.comparator;

import com.jidesoft.comparator.ComparableComparator;

/**
 * FxComparableComparator provides a shared ComparableComparator instance.
 * 
 */
public class FxComparableComparator extends ComparableComparator {
	/**
	 * Since this is static and final, every call to getInstance returns this same object.
	 */
	private static final FxComparableComparator instance = 
			new FxComparableComparator();
	
	public static FxComparableComparator getInstance() {
		return instance;
	}
}
