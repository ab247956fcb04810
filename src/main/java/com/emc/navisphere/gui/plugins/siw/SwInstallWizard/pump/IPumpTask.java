package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump;

/**
 * Natural order is ascending run order, and PumpTaskFactory sorts task lists with it. Tasks
 * without a configured run order compare as Integer.MAX_VALUE and land last.
 */
public interface IPumpTask extends Comparable<IPumpTask>{

	/**
	 * @return unique Id of this pump task.
	 */
	public String getId();

	/**
	 * @return The task title of this pump task. 
	 */
	public String getTitle();

	/**
	 * Returns the description. The description is a pop out information about the detail of this pump task.
	 */
	public String getDescription();
	
	/**
	 * This task will do something on user subsystem. User needs to know what this task would change. What 
	 * information would be touched in the subsystem.
	 * 
	 * @return description of the fix
	 */
	public String getFixDescription();

	/**
	 * message to warn user for a config change 
	 * in short sentence.
	 * 
	 * @return the warning message
	 */
	public String getFixWarning();
	
	/**
	 * Each task has an order attribute. The pump task configuration window will invoke
	 * this method and load the configured pump task in the right order
	 */
	public int getRunOrder();
	
	/**
	 * @return true if it needs to check this task before user manually declare if this one has been fixed.
	 */
	public boolean isAutoCheck();
	
	/**
	 * A boolean flag to indicate if this pump task as a code pumping task.
	 *
	 * @return true if this pump task fixes something by running java class. Return false if this pump
	 * 		task provides user with some static information for manual fix
	 */
	public boolean isAutoFix();
	
	/**
	 * A pump task with a prerequisite is available only if all previous tasks have been checked
	 * or user thinks all failed checks have been fixed.
	 * 
	 * @return true if it has prerequisite
	 */
	public boolean hasPrerequisite();

	/**
	 * This is a flag for UI, telling whether the user can acknowledge a risk warning for this task.
	 * 
	 * @return True is this pump task has a risk warning, But user can acknowledge
	 * 		such risk. Return false if this pump task doesn't have risk warning
	 */
	public boolean requireWarning();
	
	/**
	 * if this task changes user's configure, it needs to do it in this method.
	 * 
	 * If this task doesn't change user's configure, just return a result without execution. The UI knows the task is done.
	 * 
	 * @return the fix result.
	 */
	public ActionResult fix(); 
	
	/**
	 * @return the operation name to describe what would be done by the fix operation. For example,
	 * 		if this fix would change a subsystem setting, the operation name will be "Change xxx"
	 */
	public String getFixOperationName();
	
	/**
	 * Runs the task's rule and stores the result that hasChecked and getCheckResult report. In the
	 * adapter, each call replaces the previous result.
	 */
	public ActionResult check();

	/**
	 * PumpInfo.isPrerequisiteSatisfied treats an unchecked earlier task as blocking.
	 */
	public boolean hasChecked();
	
	/**
	 * Null until check has run at least once.
	 */
	public ActionResult getCheckResult();
	
	/**
	 * @return true if the task has been manually done or the IFix.runFix() passed
	 */
	public boolean hasFixed();
	
	/**
	 * @return true once a fix has been attempted, no matter if the result of this task is fail or pass.
	 */
	public boolean hasAttemptToFix();
	
	/**
	 * @return the fix result if the fix result is available. The fix result is available when the task is auto fix.
	 * @throws UnsupportedOperationException if the fix result isn't available.
	 */
	public ActionResult getFixResult();
	
	/**
	 * restore the changes the fix done
	 * 
	 * @return the restore result
	 */
	public ActionResult restore();
	
	/**
	 * @return boolean to indicate if the pump task provider can help user to restore the changes after a fix
	 */
	public boolean isRestorable();
	
	/**
	 * @return true if the task has been manually restored or the IRestore.restore() passed
	 */
	public boolean hasRestored();
	
	/**
	 * @return the restore result if the restore result is available. The restore result is available when the task is auto fix.
	 * @throws UnsupportedOperationException if the restore result isn't available.
	 */
	public ActionResult getRestoreResult();
	
	/**
	 * AutoPumpTask always throws UnsupportedOperationException here, and ManualPumpTask returns
	 * the configured restoreInstructions text.
	 */
	public String getRestoreInstruction();
}
