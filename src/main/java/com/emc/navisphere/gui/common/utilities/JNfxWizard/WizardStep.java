package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**

        A step in the wizard process

*/
public interface WizardStep
{
    // API

    /**
     * Set the resources object for the wizard step.
     * @param   resources  The resources object to set.
     */
    public void setResources(JNfxResourceManager resources);

    /**
     * Set the step id.
     * @param   id  The unique id of the wizard step.
     */
    public void setID(String id);

    /**
     * Get the step id.
     * @return  The unique id of the step.
     */
    public String getID();

    /**
     * Set the step title.
     * @param   title  The title of the wizard step.
     */
    public void setStepTitle(String title);

    /**
     * Get the step title.
     * @return  The title of the wizard step.
     */
    public String getStepTitle();

    /**
     * Set the description for the wizard step.
     * @param   description  The description text.
     */
    public void setDescription(String description);

    /**
     * Get the description for this wizard step.
     * @return The wizard steps description (text).
     */
    public String getDescription();

    /**
     * Set the sub-title for this wizard step.
     * @param subTitle The sub-title of the wizard step.
     */
    public void setSubTitle(String subTitle);

    /**
     * Get the sub-title of the wizard step.
     * @return The sub-title of the wizard step.
     */
    public String getSubTitle();

    /**
     * Set the type of the wizard step.
     * @param   stepType The type of the step.
     */
    public void setStepType(String stepType);

    /**
     * Get the step type of the wizard step.
     * @return The type of the step.
     */
    public String getStepType();

    /**
     * Set whether to run this step in a separate thread when Finish is pressed.
     * @param   bThreadOnFinish  boolean true to thread when Finished is pressed.
     */
    public void setThreadOnFinish(boolean bThreadOnFinish);

    /**
     * Query this step to determine if it should be run in a separate thread when
     * Finished is pressed.
     * @return boolean true if it should be threaded.
     */
    public boolean getThreadOnFinish();

    /**
     * Get the graphic of the steps themed graphic.
     * @return The ImageIcon that is the wizard steps graphic.
     */
    public ImageIcon getGraphic();

    /**
     * Set the graphic/icon of the wizard step.
     * @param icon The ImageIcon to set (graphic).
     */
    public void setGraphic(ImageIcon icon);

    /**
     * Set the applications data model for this step.
     * @param model The JNfxWizardData that models this applications data.
     */
    public void setDataModel(JNfxWizardData model);

    /**
     * Get the applications data model for this step.
     * @return The JNfxWizardData that models this applications data.
     */
    public JNfxWizardData getDataModel();

    /**
     * Return this step object.
     * @return JNfxWizardStep object.
     */
    public JNfxWizardStep getStepObject();

    /**
     * Set the margins that surround this step.
     * @param   topMargin    The top margin width.
     * @param   leftMargin   The left margin width.
     * @param   bottomMargin The bottom margin width.
     * @param   rightMargin  The right margin width.
     */
    public void setMargins(int topMargin, int leftMargin, int bottomMargin, int rightMargin);

    /**
     * Get the top margin for the step.
     * @return  The top margin.
     */
    public int getTopMargin();

    /**
     * Get the left margin for the step.
     * @return  The left margin.
     */
    public int getLeftMargin();

    /**
     * Get the bottom margin for the step.
     * @return  The bottom margin.
     */
    public int getBottomMargin();

    /**
     * Get the right margin for the step.
     * @return  The right margin.
     */
    public int getRightMargin();

    /**
     * Get the JPanel that is the editor for the wizard step data.
     * @return The step editor component.
     */
    public JPanel getEditorComponent();

    /**
     * Get the ID of  the next transition from this step.
     * @param forward Indicates the direction of travel through the state machine.
     * @return ID of the next wizard step.
     */
    public String getNext(boolean forward);

    /**
     * Get the previous transition to this step.
     * @param   forward The direction of travel through the state machine.
     * @return The ID of the previous wizard step.
     */
    public String getPrevious(boolean forward);

    /**
     * Update the data model from the current user input.
     * @param   forward     Indicates the direction of travel through the state machine.
     */
    public void updateDataModel(boolean forward);

    /**
     * Update the step's diplay.
     */
    public void updateDisplay();

    /**
     * Set a reference to the JNfxWizard panel that holds this step as a sub-panel.
     * @param   wizard  The JNfxWizard that contains this step.
     */
    public void setWizardPanel(JNfxWizard wizard);

    /**
     * Get the reference to the JNfxWizard panel that holds this step as a sub-panel.
     * @return  The JNfxWizard that holds this step.
     */
    public JNfxWizard getWizardPanel();

    /**
     * The cancel state is true if cancel should be enabled when this step is being displayed.
     * The default state is true.
     * @return the state of the cancel button
     */
    public boolean getCancelState();

    /**
     * Called when the engineering mode setting is detected to have changed.
     */
    public void onEngineeringModeChanged();

    /**
     * The destroy object was called. This should do any clean up needed to destroy this step.
     */
    public void onDestroy();

    /**
     * Invoked when the Finish button has been pressed.  This method should implement the code
     * that must run on wizard step completion when the Finish button is pressed.
     * This may be run on a thread if the bThreadOnFinish member is set to true.
     */
    public void onFinishTask();

    /**
     * Invoked right before onNextTask().  This method can be used to cancel the onNextTask()'s execution.
     * If JNfxWizard allows next task interruption timeouts during timed task execution of the onNextTask()
     * method this method behaves as follows:
     * <p>
     * onNextPreTask()
     *      evaluate for complete() and return true:
     *          none
     *      evaluate for complete() and return false:
     *          if displaying a progress dialog perform clean up
     * <p>
     * If JNfxWizard has interrupt timed tasks set to false this method behaves as follows:
     * <p>
     * onNextPreTask()
     *      evaluate complete() and return true:
     *          none
     *      evaluate complete() and return false:
     *          none
     *
     * @return boolean Allow the onNextTask() method to execute or not.
     */
    public boolean onNextPreTask();

    /**
     * Invoked when the Next button has been pressed.  This method should implement the code that must
     * run on wizard step completion when the Next button is pressed.  This may be run on a thread if the
     * _bTimedTasksEnabled field is set to true.  The task must call onNextTaskFinished() on task completion.
     */
    public void onNextTask();

    /**
     * JNfxWizard will call this method whenever the onNextTask has completed.
     * This method should not be called directly unless the onNextTask method does not fork off a thread.
     * This prevents the leaving of the wizard step while onNextTask is still executing.
     * @return boolean indicating successful completion of the task.
     */
    public boolean onNextTaskFinished();

    /**
     * JNfxWizard calls this method whenever the onNextTask call has timed out.
     * Usage of this method should provide the ability to cleanly stop the onNextTask function and allow onNextTaskFinished()
     * to complete.
     * <p>
     * Override this method if you would like to be able to cleanly stop the onNextTask() method but only
     * if your step does not allow the use of onNextTaskFinish().  If you allow the use of onNextTaskFinish()
     * then this method should do nothing.
     */
    public void onNextTaskTimedOut();

    /**
     * Provide a method to set/reset the _bCloseOnFinish flag.  If this flag is set then we will close the container
     * this wizard is in after finish (and onFinishTask) have completed.  If this flag is not set then the state of
     * the value will remain untouched.
     * @param bSet A boolean indicating if we should close the wizards container upon completion or not.
     *
     */
    public void setCloseOnFinish(boolean bSet);

    /**
     * Return the _bCloseOnFinish flag state.  Default is false.
     * If this flag is set then we will close the container this wizard is in after finish
     * (and onFinishTask) have completed.
     * @return A boolean indicating the current state of the _bCloseOnFinish value.
     */
    public boolean getCloseOnFinish();

    /**
     * Specifies if this wizard step allows timeout of a next task.
     * This method is called by the JNfxWizard before the onNextTask()  method is called.
     * Override this method to not allow interruption of onNextTask() during the timed task.
     * This can be useful if you are performing critical operations that must not be stopped.  You must
     * call onNextTaskFinished() on task completion.
     * @return  Can we stop this wizard nextTask during it's execution timeout?
     */
    public boolean allowNextTaskInterruption();
}
// END WizardStep
