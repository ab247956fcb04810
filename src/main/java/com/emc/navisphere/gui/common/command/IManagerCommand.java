package com.emc.navisphere.gui.common.command;

/**
 * This interface is the main command definition
 */
public interface IManagerCommand {
	/**
	 * Execute the main command
	 *
	 * @return <code>CommandResultSet</code>
	 */
	public CommandResultSet execute();
}
