/*
 * Logging contract that accepts a message string, an exception, or any throwable.
 */
package com.emc.navisphere.service.svcframework.utility;

public interface ILogger
{
	
	public void log( String s_info );
	public void log( Exception e );
	public void log( Throwable t );
}
