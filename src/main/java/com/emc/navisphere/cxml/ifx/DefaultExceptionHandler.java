/*
 * Reports an exception by printing its stack trace to standard error.
 */
package com.emc.navisphere.cxml.ifx;

public class DefaultExceptionHandler implements IExceptionHandler {

	public void exception(Exception e) {
		e.printStackTrace();
	}

}
