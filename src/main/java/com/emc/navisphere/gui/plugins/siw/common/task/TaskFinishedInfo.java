package com.emc.navisphere.gui.plugins.siw.common.task;

public class TaskFinishedInfo {

	public static enum TaskFinishedType {SUCCESS, WARNING, CANNOT_CONTINUE}; 
	private TaskFinishedType _type;
	private boolean _skipWarning;

	/**
	 * Creates the info with the warning treated as addressed.
	 * @param type TaskFinishedType
	 */
	public TaskFinishedInfo(TaskFinishedType type) {
		// Defaulting to true lets a WARNING result continue.
		this(type, true);
	}

	/**
	 * 
	 * @param type TaskFinishedType
	 * @param skipWarning boolean
	 */
	public TaskFinishedInfo(TaskFinishedType type, boolean skipWarning) {
		_type = type;
		_skipWarning = skipWarning;
	}

	public TaskFinishedType getType() {
		return _type;
	}

	/**
	 * @return boolean
	 * true meaning warning has been addressed.
	 */
	public boolean skipWarning() {
		return _skipWarning;
	}

	public boolean canContinue() {
		// && binds tighter than ||, so this reads SUCCESS || (WARNING && skipWarning).
		// CANNOT_CONTINUE is always false.
		return _type == TaskFinishedType.SUCCESS || _type == TaskFinishedType.WARNING && _skipWarning;
	}
}
