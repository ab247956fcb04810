package com.emc.navisphere.gui.plugins.siw.common.task;

/**
 * <p>Title: ITaskListener </p>
 * 
 * Used to listen to ITask fired events.
 */
public interface ITaskListener {

	/**
	 * When ITask has started.
	 * @param actionSource ITask
	 * @param tsInfo TaskStartedInfo
	 */
	public void onTaskStarted(ITask actionSource, TaskStartedInfo tsInfo);

	/**
	 * When ITask is paused. User must decide whether to continue or cancel this task.
	 * @param actionSource ITask
	 * @param tpInfo TaskPausedInfo
	 */
	public void onTaskPaused(ITask actionSource, TaskPausedInfo tpInfo);

	/**
	 * When ITask has finished.
	 * @param actionSource ITask
	 * @param tfInfo TaskFinishedInfo
	 */
	public void onTaskFinished(ITask actionSource, TaskFinishedInfo tfInfo);
}
