package com.emc.navisphere.cxml.ifx;

/**
 * Allows code to act on any exceptions that may be thrown in the building of an {@link IIssue} but yet is left up to the code 
 * how to do that.
 */
public interface IExceptionHandler {
	
	/**
	 * Actions to take when a an exception is thrown.
	 *
	 * @param e Exception to deal with
	 */
	public void exception(Exception e);
}
