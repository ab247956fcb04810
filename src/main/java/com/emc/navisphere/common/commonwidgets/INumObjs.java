package com.emc.navisphere.common.commonwidgets;

/**
 * Implemented by objects that report how many objects they contain.
 */
public interface INumObjs {

	/**
	 * Method that can report the number of objects contained
	 * by the current containment tree base object
	 */
	public int getNumObjs();
}
