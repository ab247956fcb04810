/*
 * Searches displayed text forward or backward, optionally matching case or marking every match.
 */
package com.emc.clariion.framework.WindowManager;

public interface IGenericSearch {
	public void find(String findString,boolean downSearch,boolean matchCase,boolean findAll);
}
