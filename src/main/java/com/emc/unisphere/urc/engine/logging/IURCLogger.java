/*
 * Logging contract with one method per severity and two exception variants; initialize binds an
 * implementation to a named logger.
 */
package com.emc.unisphere.urc.engine.logging;

public interface IURCLogger
{
	public void debug(String message);

	public void info(String message);

	public void warning(String message);

	public void error(String message);

	public void exception(Throwable ex);

	public void exception(String message, Throwable ex);

	public void initialize(String loggerName);
}
