package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**

        Wizard Step

 */
public abstract class JNfxWizardStep extends JNfxPanel implements WizardStep
{
    //
    // Private attributes
    //
    private boolean _initialized             = false; // true when jbInit() has been called
    private JNfxResourceManager _resources   = null;
    private String _id                       = null;
    private String _title                    = null;
    private String _description              = null;
    private String _subTitle                 = null;
    private String _stepType                 = null;
    /**
     * Only stored and returned here; nothing in this class starts a thread from it.
     */
    private boolean _bThreadOnFinish         = false;
    private JNfxWizardData _model            = null;
    private ImageIcon _graphic               = null;
    protected boolean _validData             = true;

    // Parent JNfxWizard
    protected JNfxWizard _wizard             = null;   // parent wizard panel
    /**
     * Package-private, so classes in this package can read it directly; defaults to false.
     */
    boolean _bCloseOnFinish                  = false;

    // Insets
    int _topMargin                   = 0;
    /**
     * All four margins stay 0 until setMargins() is called.
     */
    int _leftMargin                  = 0;
    int _bottomMargin                = 0;
    int _rightMargin                 = 0;

    //
    // Public methods
    //
    abstract protected void jbInit() throws Exception;  // must be implemented in the concrete class

    /**
     * Set the resources object for the wizard step.
     * @param   resources  The resources object to set.
     */
    public void setResources(JNfxResourceManager resources) { _resources = resources; }

    /**
     * Get the resources object for the wizard step.
     * @return The wizard steps resources object.
     */
    protected JNfxResourceManager getResources() { return _resources; }

    /**
     * Set the step id.
     * @param   id  The unique id of the wizard step.
     */
    public void setID(String id) { _id = id; }

    /**
     * Get the step id.
     * @return  The unique id of the step.
     */
    public String getID() { return _id; }

    /**
     * Set the step title.
     * @param   title  The title of the wizard step.
     */
    public void setStepTitle(String title) { _title = title; }

    /**
     * Get the step title.
     * @return  The title of the wizard step.
     */
    public String getStepTitle() { return _title; }

    /**
     * Set the description for the wizard step.
     * @param   description  The description text.
     */
    public void setDescription(String description) { _description = description; }

    /**
     * Get the description for this wizard step.
     * @return The wizard steps description (text).
     */
    public String getDescription() { return _description; }

    /**
     * Set the sub-title for this wizard step.
     * @param subTitle The sub-title of the wizard step.
     */
    public void setSubTitle(String subTitle) { _subTitle = subTitle; }

    /**
     * Get the sub-title of the wizard step.
     * @return The sub-title of the wizard step.
     */
    public String getSubTitle() { return _subTitle; }

    /**
     * Set the type of the wizard step.
     * @param   stepType The type of the step.
     */
    public void setStepType(String stepType) { _stepType = stepType; }

    /**
     * Get the step type of the wizard step.
     * @return The type of the step.
     */
    public String getStepType() { return _stepType; }


    /**
     * Set whether to run this step in a separate thread when Finish is pressed.
     * @param   bThreadOnFinish  boolean true to thread when Finished is pressed.
     */
    public void setThreadOnFinish(boolean bThreadOnFinish) { _bThreadOnFinish = bThreadOnFinish; }

    /**
     * Query this step to determine if it should be run in a separate thread when
     * Finished is pressed.
     * @return boolean true if it should be threaded.
     */
    public boolean getThreadOnFinish() { return _bThreadOnFinish; }

    /**
     * Set the margins that surround this step.
     * @param   topMargin    The top margin width.
     * @param   leftMargin   The left margin width.
     * @param   bottomMargin The bottom margin width.
     * @param   rightMargin  The right margin width.
     */
    public void setMargins(int topMargin, int leftMargin, int bottomMargin, int rightMargin)
    {
        // Values are stored as given, with no range check; negative values are kept.
        _topMargin    = topMargin;
        _leftMargin   = leftMargin;
        _bottomMargin = bottomMargin;
        _rightMargin  = rightMargin;
    }

    /**
     * Get the top margin for the step.
     * @return  The top margin.
     */
    public int getTopMargin() { return _topMargin; }

    /**
     * Get the left margin for the step.
     * @return  The left margin.
     */
    public int getLeftMargin() { return _leftMargin; }

    /**
     * Get the bottom margin for the step.
     * @return  The bottom margin.
     */
    public int getBottomMargin() { return _bottomMargin; }

    /**
     * Get the right margin for the step.
     * @return  The right margin.
     */
    public int getRightMargin() { return _rightMargin; }

    /**
     * Set the graphic/icon of the wizard step.
     * @param icon The ImageIcon to set (graphic).
     */
    public void setGraphic(ImageIcon icon) { _graphic = icon; }

    /**
     * Get the graphic of the steps themed graphic.
     * @return The ImageIcon that is the wizard steps graphic.
     */
    public ImageIcon getGraphic() { return _graphic; }

    /**
     * Return this step object.
     * @return JNfxWizardStep object.
     */
    public JNfxWizardStep getStepObject() { return this; }

    /**
     * Set the applications data model for this step.
     * @param model The JNfxWizardData that models this applications data.
     */
    public void setDataModel(JNfxWizardData model) { _model = model; }

    /**
     * Get the applications data model for this step.
     * @return The JNfxWizardData that models this applications data.
     */
    public JNfxWizardData getDataModel() { return _model; }

    /**
     * Get the JPanel that is the editor for the wizard step data.
     * @return The step editor component.
     */
    public JPanel getEditorComponent()
    {
        // The editor is built lazily on first request, so jbInit() never runs for a step whose
        // editor is never requested.
        if (!_initialized)
        {
            try
            {
                // A failure here is only logged; the caller still gets this panel, possibly only
                // partly built.
                jbInit();
            }
            catch (Exception ex)
            {
                // getMessage() may return null, in which case the log reads "Exception occurred:
                // null".
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "JNfxWizardStep.getEditorComponent()");
            }

            // Set even when jbInit() threw, so a failed build is never retried.
            _initialized = true;
        }

        // The step panel is itself the editor component.
        return this;
    }

    /**
     * Get the ID of  the next transition from this step.
     * @param forward Indicates the direction of travel through the state machine.
     * @return ID of the next wizard step.
     */
    public String getNext(boolean forward) { return getDataModel().getStateMachine().getNext(forward, null); }

    /**
     * Get the previous transition to this step.
     * @param   forward The direction of travel through the state machine.
     * @return The ID of the previous wizard step.
     */
    public String getPrevious(boolean forward) { return getDataModel().getStateMachine().getPrevious(forward); }

    /**
     * Return this object as a string.
     * @return      This object in string form.
     */
    public String toString()
    {
        // Class name plus id: a step class MyStep with id "step1" prints as its fully qualified
        // name followed by [id=step1]; an unset id prints as [id=null].
        StringBuffer sb = new StringBuffer(getClass().getName());

        sb.append("[id=");
        sb.append(getID());
        sb.append("]");

        return sb.toString();
    }

    /**
     * Set a reference to the JNfxWizard panel that holds this step as a sub-panel.
     * @param   wizard  The JNfxWizard that contains this step.
     */
    public void setWizardPanel(JNfxWizard wizard)
    {
        // Needed before isDirectionForward(); it also decides where setWaitCursor() puts the
        // cursor.
        _wizard = wizard;
    }

    /**
     * Get the reference to the JNfxWizard panel that holds this step as a sub-panel.
     * @return  The JNfxWizard that holds this step.
     */
    public JNfxWizard getWizardPanel()
    {
        return _wizard;
    }

// WizardStep implementations. All implementations of the WizardStep interface should override these.
    /**
     * The cancel state is true if cancel should be enabled when this step is being displayed.
     * The default state is true.
     * @return the state of the cancel button
     */
    public boolean getCancelState() { return true; }

    /**
     * Called when the engineering mode setting is detected to have changed.
     */
    public void onEngineeringModeChanged() {}

    /**
     * Returns the wizards direction of travel.
     * @return  true if traveling FORWARD (Next); false for BACKWARD (Back).
     */
    public boolean isDirectionForward()
    {
        // Throws NullPointerException if setWizardPanel() has not been called.
        return _wizard.isDirectionForward();
    }

    /**
     * The destroy object was called. This should do any clean up needed to destroy this step.
     */
    public void onDestroy() {}

    /**
     * Invoked when the Finish button has been pressed.  This method should implement the code
     * that must run on wizard step completion when the Finish button is pressed.
     * This may be run on a thread if _bThreadOnFinish is set.
     */
    public void onFinishTask()
    {
        // Notify wizard listeners; something has changed
        super.fireChangeEvent();
    }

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
     * @return boolean Allow the onNextTask() method to execute or not.
     */
    public boolean onNextPreTask()
    {
        // Returns false unless overridden; by the contract above, the result decides whether
        // onNextTask() may run.
        return false;
    }

    /**
     * Invoked when the Next button has been pressed.  This method should implement the code that must
     * run on wizard step completion when the Next button is pressed.  This may be run on a thread if the
     * _bTimedTasksEnabled field is set to true.  The task must call onNextTaskFinished() on task completion.
     */
    public void onNextTask() {}

    /**
     * JNfxWizard will call this method whenever the onNextTask has completed.
     * This method should not be called directly unless the onNextTask method does not fork off a thread.
     * This prevents the leaving of the wizard step while onNextTask is still executing.
     * @return boolean indicating successful completion of the task.
     */
    public boolean onNextTaskFinished()
    {
        // By default the task is reported as not successfully completed.
        return false;
    }

    /**
     * JNfxWizard calls this method whenever the onNextTask call has timed out.
     * Usage of this method should provide the ability to cleanly stop the onNextTask function and allow onNextTaskFinished()
     * to complete.  The default implentation of this method behaves as follows:
     * <p>
     * onNextTaskFinished()
     * <p>
     * Override this method if you would like to be able to cleanly stop the onNextTask() method but only
     * if your step does not allow the use of onNextTaskFinish().  If you allow the use of onNextTaskFinish()
     * then this method should do nothing.
     */
    public void onNextTaskTimedOut()
    {
        // The default timeout handling just runs the completion hook and discards its result.
        onNextTaskFinished();
    }

    /**
     * Provide a method to set/reset the _bCloseOnFinish flag.  If this flag is set then we will close the container
     * this wizard is in after finish (and onFinishTask) have completed.  If this flag is not set then the state of
     * the value will remain untouched.
     * @param bSet A boolean indicating if we should close the wizards container upon completion or not.
     *
     */
    public void setCloseOnFinish(boolean bSet)
    {
        // Both true and false overwrite the flag.
        _bCloseOnFinish = bSet;
    }

    /**
     * Return the _bCloseOnFinish flag state.  Default is false.
     * If this flag is set then we will close the container this wizard is in after finish
     * (and onFinishTask) have completed.
     * @return A boolean indicating the current state of the _bCloseOnFinish value.
     */
    public boolean getCloseOnFinish() { return _bCloseOnFinish; }

    /**
     * Shows the wait cursor when bWait is true and the normal cursor when false. Inside a wizard
     * the cursor goes on the wizard's graphic panel, title, sub-title and step container instead
     * of this panel. With no wizard set it falls back to the inherited behaviour.
     */
    public void setWaitCursor(boolean bWait)
    {
        if (_wizard != null)
        {
            JPanel graphicPanel = _wizard.getGraphicPanel();
            JTextArea jtaTitle = _wizard.getTitleTextArea();
            JTextArea jtaSubTitle = _wizard.getSubTitleTextArea();
            JPanel stepContainer = _wizard.getStepContainerPanel();
            // Starting from the default cursor makes a false argument restore the normal pointer.
            Cursor cwait = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
            if (bWait)
            {
                cwait = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
            }
            // All four wizard components must be non-null once a wizard is set.
            graphicPanel.setCursor(cwait);
            jtaTitle.setCursor(cwait);
            jtaSubTitle.setCursor(cwait);
            stepContainer.setCursor(cwait);
        }
        else
        {
            super.setWaitCursor(bWait);
        }
    }

    /**
     * Specifies if this wizard step allows timeout of a next task.
     * This method is called by the JNfxWizard before the onNextTask()  method is called.
     * Override this method to not allow interruption of onNextTask() during the timed task.
     * This can be useful if you are performing critical operations that must not be stopped.  You must
     * call onNextTaskFinished() on task completion.
     * @return  Can we stop this wizard nextTask during it's execution timeout?
     */
    public boolean allowNextTaskInterruption()
    {
        // By default the wizard may interrupt onNextTask() on timeout; override to return false
        // for work that must not be stopped.
        return true;
    }
}

// END JNfxWizardStep
