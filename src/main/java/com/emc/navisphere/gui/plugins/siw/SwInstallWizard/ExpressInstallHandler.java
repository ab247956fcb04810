package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import java.awt.Component;

/**
 * Takes care of most of the mandatory methods for <code>IExpressInstallHandler</code>
 *
 */
public class ExpressInstallHandler implements IExpressInstallHandler {
    /**
     * The id is the key a handler is registered under, so it must be unique per handler.
     */
    protected String id = "";
    protected String infoName = "";
    protected String stepName = "";
    /**
     * Empty rather than null, because getExpressSubSteps must never return null.
     */
    protected String[] subSteps = new String[0];
    protected Component inlineComponent = null;
    protected Component summaryComponent = null;
    protected SWInstallPlanningInfo info = null;

    /**
     * Running status of the step (0 = not started, 1 = running).
     */
    protected int runningStatus = 0;

    /**
     * Default constructor, all other methods should be overridden by implementor
     */
    public ExpressInstallHandler() {
    }

    /**
     * Constructor
     *
     * @param id - id of step, also used for <code>infoName</code> and <code>stepName</code>
     */
    public ExpressInstallHandler(String id) {
        this.id = id;
        this.infoName = id;
        this.stepName = id;
    }


    /**
     * Constructor
     *
     * @param id - id of step
     * @param infoName - name for 'step info' display
     * @param stepName - name of step
     */
    public ExpressInstallHandler(String id, String infoName, String stepName) {
        // infoName and stepName are independent of id and may be empty.
        this.id = id;
        this.infoName = infoName;
        this.stepName = stepName;
    }

    ///////////////////////////////////////////////////////////////////
    // UNIVERSAL INTERFACE METHODS
    ///////////////////////////////////////////////////////////////////

    /**
     * Returns the <code>id</code> which must be unique
     *
     * @return id (unique)
     */
    public String getId() {
        return id;
    }


    /**
     * Initializes this class with the current <code>SWInstallPlanningInfo</code> instance.
     *
     * @param info - latest <code>SWInstallPlanningInfo</code> instance
     */
    public void setPlanningInfo(SWInstallPlanningInfo info) {
        this.info = info;
    }


    ///////////////////////////////////////////////////////////////////
    // INFORMATION SUMMARY INTERFACE METHODS
    ///////////////////////////////////////////////////////////////////
    /**
     * Returns true if this handler has an 'information' summary to display.
     */
    public boolean hasInfoSummary() {
        // Every handler claims an info summary unless this is overridden, even though the default
        // summary is "".
        return true;
    }


    /**
     * Name used on 'information' step of express wizard
     *
     * @return - name
     */
    public String getInfoName() {
        return infoName;
    }


    /**
     * Returns a summary of this step, detailing the actions to be taken for the specified configuration
     *
     * @return text summary
     */
    public String getInfoSummary() {
        return "";
    }

    /**
     * Returns true if this handler provides a GUI component to be displayed on the 'information' step
     * instead of the default textual summary.
     *
     * @return - true if summary contains this
     */
    public boolean hasInfoExpandedSummaryComponent() {
        return false;
    }

    /**
     * Returns the <code>java.awt.Component</code> to display on the 'information' step.
     *
     * @return component to display
     */
    public Component getInfoExpandedSummaryComponent() {
        // Both components stay null unless a subclass assigns them. Check
        // hasInfoExpandedSummaryComponent before using the expanded one.
        return summaryComponent;
    }

    /**
     * Returns a GUI component that always show at the bottom of the information panel.
     *
     * @return component to display
     */
    public Component getInfoInlineSummaryComponent() {
        return inlineComponent;
    }

    /**
     * Is the data on this object valid/set.
     */
    public boolean isInfoValid() {
        // Subclasses must override this to report their data as valid. The default is never valid.
        return false;
    }


    ///////////////////////////////////////////////////////
    // EXPRESS INSTALL PROGRESS INTERFACE METHODS
    ///////////////////////////////////////////////////////

    /**
     * @return true if this installer can be run independently
     */
    public boolean hasExpressStep() {
        // No express step by default, so the progress methods below return fixed values: -1 for
        // status, 0 for times and progress, and "" for strings.
        return false;
    }


    /**
     * Returns the name of the component.
     * Step defaults to id if <code>ExpressInstallHandler(String)</code> constructor used
     *
     * @return name of step
     */
    public String getExpressStepName() {
        return stepName;
    }


    /**
     * Returns the Swing component containing the expanded step handling
     */
    public Component getExpressStepExpandedComponent() {
        return null;
    }

    /**
     * If step should displays its own progress dialog instance, than generally
     * this method shows it.
     */
    public void startExpressStep() {
    }


    /**
     * Returns status of express step.
     *
     * @return - runningStatus of step
     */
    public int getExpressStepStatus() {
        // Returns -1 whatever setStatus stored. Only isExpressProgressRunning reads runningStatus.
        return -1;
    }


    /**
     * Returns the progress (0 to 100) of this step.
     *
     * @return Progres value
     */
    public int getExpressStepProgress() {
        return 0;
    }


    /**
     * Returns the time of completion in seconds.
     *
     * @return - seconds to complete
     */
    public long getExpressStepEstimatedTimeRemaining() {
        return 0;
    }


    /**
     * Returns the time taken for this phase.
     *
     * @return time taken in msecs
     */
    public long getExpressStepTimeTaken() {
        return 0;
    }

    /**
     * Returns the time of when this step started.
     *
     * @return - time of when step started
     */
    public long getExpressStepTimeStarted() {
        return 0;
    }

    /**
     * Returns the names of the sub steps. This must always return a non null array.
     *
     * @return - substeps
     */
    public String[] getExpressSubSteps() {
        return subSteps;
    }


    /**
     * Returns the status of this sub step.
     *
     * @param subStepIndex - substeps index
     * @return - status of sub step
     */
    public int getExpressSubStepStatus(int subStepIndex) {
        // Returns -1 for any index, and the index is not range-checked.
        return -1;
    }

    /**
     * Returns the progress (0 to 100) of this substep.
     *
     * @param subStep - index of substep
     * @return - index value
     */
    public int getExpressSubStepProgress(int subStep) {
        return 0;
    }


    /**
     * Returns the time remaining in seconds for this sub-step
     *
     * @param subStep - index of substep
     * @return - seconds remaining
     */
    public long getExpressSubStepEstimatedTimeRemaining(int subStep) {
        return 0;
    }


    /**
     * Returns the estimated time remaining in HH:MM format
     *
     * @param subStep - index of substep
     * @return - string representing time
     */
    public String getExpressSubStepEstimatedTimeRemainingString(int subStep) {
        return "";
    }

    /**
     * Returns the msecs taken by this sub-step
     *
     * @param subStep - index of substep
     * @return - msecs taken
     */
    public long getExpressSubStepTimeTaken(int subStep) {
        return 0;
    }


    /**
     * Returns this sub steps' elapsed time as a string
     *
     * @param subStep - index of substep
     * @return - String representing time
     */
    public String getExpressSubStepTimeTakenString(int subStep) {
        return "";
    }

    /**
     * Returns true if the step is running.
     */
    public boolean isExpressProgressRunning() {
        // Only the value 1 counts as running. Any other stored status reads as not running.
        return (runningStatus == 1);
    }


    /**
     * Sets status of step.
     */
    public void setStatus(int status) {
        // Any int is accepted without a range check.
        runningStatus = status;
    }

    /**
     * Resets status to not started.
     */
    public void resetStatus() {
        runningStatus = 0;
    }
}
