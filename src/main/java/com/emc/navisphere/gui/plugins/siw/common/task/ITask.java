package com.emc.navisphere.gui.plugins.siw.common.task;

import javax.swing.JComponent;

/**
 * <p>Title: ITask </p>
 * 
 * Interface for a Task which may be running in another thread, does some work
 * and returns the user some result. 
 */
public interface ITask {
	/**
	 * A string for task title. <br>
	 * Used by progress panel to set title
	 * @return the task title
	 */
	public String taskTitle();

	/**
	 * Start the task.
	 */
	public void start();

	/**
	 * Cancel the task
	 */
	public void cancel();

	/**
	 * An GUI component
	 * @return JComponent JComponent
	 */
	public JComponent getDisplayable();

	/**
	 * Add a task listener
	 * @param listener ITaskListener
	 */
	public void addTaskListener(ITaskListener listener);

	/**
	 * Remove a task listener
	 * @param listener ITaskListener
	 */
	public void removeTaskListener(ITaskListener listener);
}
