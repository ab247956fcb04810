package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import java.awt.Component;

/**
 * Contract for one install step. It has two phases: planning (summary text and components,
 * validity) and execution (status, progress and timings for the main step and each sub step).
 */
public interface IExpressInstallHandler 
{

	/**
	 * Status values returned by getExpressStepStatus and getExpressSubStepStatus. STATUS_INVALID
	 * lies outside the execution range 0 to 4.
	 */
	static final int STATUS_INVALID = -1;
	
	// Execution Statuses.
	
	static final int STATUS_NOT_RUN = 0;
	static final int STATUS_RUNNING = 1;
	static final int STATUS_SUCCESS = 2;
	static final int STATUS_FAILED = 3;
	static final int STATUS_WARNING = 4;

	/** returns the id of the step */
	public abstract String getId();
	
	/** Planning Phase Methods **/

	/** planning phase methods */
	public abstract void setPlanningInfo(SWInstallPlanningInfo planningInfo);

	/** Returns true if step has content to display in summary mode **/
	public abstract boolean hasInfoSummary();

	/** retrieve info heading where it is used **/
	public abstract String getInfoName();

	/** Retrieve a string that is used in the summary section **/
	public abstract String getInfoSummary();

	/** Returns true if step has expanded summary data to be displayed **/
	public abstract boolean hasInfoExpandedSummaryComponent();

	/** Returns a window of summary data to be displayed in express or custom modes */
	public abstract Component getInfoExpandedSummaryComponent();

	/**
	 * Returns a window of summary data to be displayed in review mode within
	 * the wizard page
	 */
	public abstract Component getInfoInlineSummaryComponent();

	/**
	 * Returns true if data already provided in this install step is valid and
	 * not changed. During Planning phase only
	 */
	public abstract boolean isInfoValid();

	/** Execution Phase Methods **/

	/** Returns true if executing step has content to display in express mode **/
	public abstract boolean hasExpressStep();

	/** Returns the name of the express step in a localized manner **/
	public abstract String getExpressStepName();

	/**
	 * Returns a component to display in expanded mode for express window
	 **/
	public abstract Component getExpressStepExpandedComponent();

	/** This method is called when the step is started for the first time **/
	public abstract void startExpressStep();

	/**
	 * Get Status of the Main Step mode one of: -1 (STATUS_INVALID), 0
	 * (STATUS_NOT_RUN), 1 (STATUS_RUNNING), 2 (STATUS_SUCCESS), 3 (STATUS_FAILED), 4  (STATUS_WARNING)
	 **/
	public abstract int getExpressStepStatus();

	/** Get Progress of the Main Step **/
	public abstract int getExpressStepProgress();

	/**
	 * Get Estimated Time To Complete of the Main Step
	 **/
	public abstract long getExpressStepEstimatedTimeRemaining();

	/** Get Time to Complete of the Main Step **/
	public abstract long getExpressStepTimeTaken();

	/** Get Time when the step started of the Main Step **/
	public abstract long getExpressStepTimeStarted();

	/** Components of a step **/

	/** Get list of sub steps corresponding to this main step **/
	public abstract String[] getExpressSubSteps();

	/**
	 * Get Status of a SubStep mode one of: -1 (STATUS_INVALID), 0 (STATUS_NOT_RUN), 1 (STATUS_RUNNING), 2 (STATUS_SUCCESS), 3 (STATUS_FAILED), 4  (STATUS_WARNING)
	 **/
	public abstract int getExpressSubStepStatus(int substepIndex);

	/** Get Progress of a Sub Step **/
	public abstract int getExpressSubStepProgress(int substepIndex);

	/**
	 * Get Estimated Time To Complete of a Sub Step
	 **/
	public abstract long getExpressSubStepEstimatedTimeRemaining(
			int substepIndex);

	/** Get Time to Complete of a Sub Step **/
	public abstract long getExpressSubStepTimeTaken(int substepIndex);

    /**
     * String form of a sub step's time taken. substepIndex selects one of the sub steps listed by
     * getExpressSubSteps.
     */
    public abstract String getExpressSubStepTimeTakenString(int substepIndex);
    
    /**
     * String form of a sub step's estimated remaining time. substepIndex is used the same way as
     * in the methods above.
     */
    public abstract String getExpressSubStepEstimatedTimeRemainingString(int substepIndex);
    

	/** Resets the status and progress */
	public abstract void resetStatus();

}
