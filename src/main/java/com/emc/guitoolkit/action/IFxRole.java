package com.emc.guitoolkit.action;

/**
 * 
 * This interface defines the basic visibility check.
 * Implementors of this interface should correctly respond to whether
 * or not a user should be able to see something or do a particular action
 * based on a role contained in the implementation
 *
 */
public interface IFxRole {
	
	/**
	 * This method should return the role associated with this object
	 * @return String representing the role for this element.
	 */
	public String getRole();
}
