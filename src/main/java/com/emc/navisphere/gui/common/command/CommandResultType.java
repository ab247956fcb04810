package com.emc.navisphere.gui.common.command;

/**
 * This class is command execution results enumeration
 */
public enum CommandResultType {
	/**
	 * Command execution was successful
	 */
	Success,
	/**
	 * Command execution was failed
	 */
	Fail,
	/**
	 * Command execution was warning
	 */
	Warning,
	/**
	 * Command execution was partial successful
	 */
	Partial_Success,
	/**
	 * Command execution was success with warning
	 */
	Success_with_Warning,
	/**
	 * Command execution was fail with warning
	 */
	Fail_with_Warning,
	/**
	 * Command execution was partial successful with warning
	 */
	Partial_Success_with_Warning
}
