/*
 * Tells onTaskPaused listeners whether a task paused on an error or a warning.
 */
package com.emc.navisphere.gui.plugins.siw.common.task;

public class TaskPausedInfo {

	public static enum TaskPausedType {ERROR, WARNING};
	private TaskPausedType _type;

	public TaskPausedInfo(TaskPausedType type) {
		_type = type;
	}

	public TaskPausedType getType() {
		return _type;
	}
}
