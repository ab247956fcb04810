package com.emc.navisphere.gui.plugins.siw.common.task;

/**
 * <p>Title: TaskStartedInfo </p>
 */
public class TaskStartedInfo {

	/**
	 * Holds no data. The default started event passes null instead.
	 */
	public TaskStartedInfo() {
	}
}
