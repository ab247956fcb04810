package com.emc.navisphere.gui.common.command.executor;

/**
 * This interface represents the interface that an executor must get the dialog strings
 */
public interface IMessageDialogConfiguration {

	/**
	 * get dialog title for messages for success
	 *
	 * @return <code>String</code>
	 */
	public String getSuccessDialogTitle();

	/**
	 * get dialog title for messages for fail
	 *
	 * @return <code>String</code>
	 */
	public String getErrorDialogTitle();

	/**
	 * get dialog title for warning messages
	 *
	 * @return <code>String</code>
	 */
	public String getWarningDialogTitle();

	/**
	 * get dialog title for confirmation messages
	 *
	 * @return <code>String</code>
	 */
	public String getConfirmDialogTitle();

	/**
	 * get confirmation string to pop up a dialog to prompt user
	 *
	 * @return <code>String</code>
	 */
	public String getConfirmString();
}
