package com.emc.navisphere.gui.common.command;

/**
 * This interface is the confirmation command definition
 */
public interface IConfirmCommand extends IManagerCommand {
	/**
	 * get the confirmation string to pop up a dialog for user to confirm
	 *
	 * @return <code>String</code>
	 */
	public String getConfirmString();
}
