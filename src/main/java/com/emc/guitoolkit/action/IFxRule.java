package com.emc.guitoolkit.action;

/**
 * This interface defines the basic rule check call. Implementors of this
 * interface should correctly respond to whether a particular rule succeeds or
 * fails.
 * 
 */
public interface IFxRule{
	/**
	 * This method should return a pass/fail of whether or not a certain
	 * condition is true
	 * 
	 * @return true if the condition is true and false if not.
	 */
	public boolean validateRules();
}
