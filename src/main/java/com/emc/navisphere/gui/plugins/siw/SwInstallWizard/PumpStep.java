/*
 * Shows one pump task at a time in a wizard step, taking it as the right bead of the ArchAbacus
 * held by PumpInfo and moving one bead right each time the step is entered forward. Auto-check
 * tasks are checked on a Checker background worker, and manual-check tasks are checked inline. A
 * fix runs on a Fixer worker started from the fix button, or is recorded through the confirmation
 * checkbox for manual tasks. While a worker runs, the progress card is shown and Back, Next and
 * the fix button are off; taskChecked or taskFixed then fill the description card and turn
 * navigation back on. getNext and getPrevious choose state-machine tags by whether the task is
 * fixed, and any fix resets the valid PU counter and clears the PU data.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.ActionResult;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.IPumpTask;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.PumpInfo;
import com.emc.navisphere.gui.plugins.siw.common.ArchAbacus;
import com.emc.navisphere.gui.plugins.siw.common.ui.AlignedLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class PumpStep extends ActionStep {
    /**
     * Action button for triggering a manual/auto fix action
     */
    JButton _fixButton;

    /**
     * Card layout for the action panel of this step
     */
    CardLayout _cardLayout;

    /**
     * Currently handled pump task
     */
    IPumpTask _task;

    /**
     * Text view for the result of a check/fix action
     */
    private JTextArea _actionDescription;

    /**
     * Checkbox to indicate that the manual fix instruction in this step is confirmed by the user
     */
    private JCheckBox _isManualInstructionConfirmed;

    /**
     * Shown only for an auto-fix task whose prerequisite is not yet satisfied; every branch that
     * makes it visible also disables the fix button.
     */
    private AlignedLabel _prerequisitePrompt;

    protected PumpInfo _pumpInfo;

    /**
     * Progress card shown while a Checker or Fixer runs; its status text is replaced before each
     * run.
     */
    private ProgressPanel _actionProgress;

    /**
     * Supplies the PUMP_TASK_STEP_* texts used for the checkbox, prompt, progress status and
     * navigation hints.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("PUMP");

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#jbInit()
     */
    protected void jbInit() {    
        try {
    
            // Parent initialisation runs before this step adds its own widgets to _actionPanel and
            // _operationPanel.
            super.jbInit();
            _pumpInfo = _data.getPumpInfo();
            _fixButton = new JButton();
            // The click locks the step's controls, shows the progress card and starts the fix in
            // the background; taskFixed later undoes the locking.
            _fixButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    if (_task.requireWarning()) {
                        int ans = JNfxMessageBox.showWarningMessage(_task.getFixWarning(),"");
                        // Any answer other than 16 from the warning box cancels the fix before any
                        // widget is changed.
                        if (ans != 16)
                            return;
                    }

                    _fixButton.setEnabled(false);
                    _navigationInfo.setVisible(false);

                    String fixingString = ResourceUtil.formatToHtmlString(_task.getFixDescription());
                    _actionProgress.setStatus(fixingString);

                    _cardLayout.show(_actionPanel, "progress");
                    // Back and Next stay disabled until Fixer's done calls taskFixed, which
                    // enables both again.
                    _data.getWizardNavigator().setBackEnabled(false);
                    _data.getWizardNavigator().setNextEnabled(false);

                    // The worker captures the task at click time, so the fix applies to that task
                    // even though _task is a shared field.
                    new Fixer(_task).execute();
                }
            });

            // The action panel has two cards, 'progress' and 'description', and every show call in
            // this class uses one of these names.
            _cardLayout = new CardLayout();
            _actionPanel.setLayout(_cardLayout);

            _actionDescription = BlendedTextArea.create(new JLabel());
           
            _actionProgress = new ProgressPanel(null, "", true, ProgressPanel.Layout.BOTTOM);
            _actionPanel.add(_actionProgress, "progress");

            // Only vertical scrolling is offered for the check or fix detail text.
            JScrollPane pane = new JScrollPane(_actionDescription,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            pane.setBorder(null);
            _actionPanel.add(pane, "description");

            // manual fix confirmation checkbox
            _isManualInstructionConfirmed = new JCheckBox(_rscMgr
                    .getString("PUMP_TASK_STEP_MANUAL_CONFIRMATION_TITLE"));
            // Only a user click reaches manualFixed; the setSelected call in updateDisplay fires
            // no ActionEvent, so redisplaying a step never re-runs fix or restore.
            _isManualInstructionConfirmed.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    manualFixed(_isManualInstructionConfirmed.isSelected());
                    // Update navigation text
                    updateNavigationInfo();
                }
            });
            _operationPanel.add(_isManualInstructionConfirmed);

            _prerequisitePrompt = new AlignedLabel(_rscMgr
                    .getString("PUMP_TASK_STEP_PREREQUISITE_WARNING"),
                    AlignedLabel.LEFT, 3);
            _operationPanel.add(_prerequisitePrompt);

            _operationPanel.add(Box.createHorizontalGlue());
            _operationPanel.add(_fixButton);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "PumpStep.jbInit()"); //$NON-NLS-1$
        }
        
       
        
    
    }

    /**
     * Checking the box performs the same reset of the valid PU counter and PU data that taskFixed
     * does after an automatic fix, then marks the task fixed; unchecking calls restore, after
     * which isFixed reports false.
     */
    private void manualFixed(boolean checked) {
        if( checked ) {
            _pumpInfo.getValidPuDataCounter().reset();
            _pumpInfo.getPuData().clear();
            _task.fix();

        } else {
            _task.restore();
        }
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDisplay()
     */
    public void updateDisplay() {
        // The cursor advances only on forward entry; on backward entry the same right bead is
        // shown again.
        ArchAbacus taskList = _pumpInfo.getPumpTasks();
        final boolean isForward = _pumpInfo.getPumpForward();
        if( isForward) {
            taskList.moveToRight();
        }
        _task = (IPumpTask) taskList.getRightBead();
        _descriptionTitle.setTitle(_task.getTitle());
        _introduction.setText(_task.getDescription());
        _introduction.setCaretPosition(0);

        _fixButton.setText(_task.getFixOperationName());
        // The prompt starts hidden, and only the auto-fix branches below can show it again.
        _prerequisitePrompt.setVisible(false);

        updateNavigationInfo();

        if( _task.isAutoCheck() ) {
            // Forward entry runs a fresh check in the background with every control locked;
            // taskChecked unlocks them when the Checker finishes.
            if( isForward ) {
                _data.getWizardNavigator().setBackEnabled(false);
                _data.getWizardNavigator().setNextEnabled(false);

                _fixButton.setEnabled(false);
                _isManualInstructionConfirmed.setEnabled(false);
                _navigationInfo.setVisible(false);

                _actionProgress.setStatus(_rscMgr.getString("PUMP_TASK_STEP_RETRIEVE_INFO_PROGRESS"));
                _cardLayout.show(_actionPanel, "progress");

                new Checker(_task).execute();
            } else {
                // if the task before this task is auto fixed, show the fix result, otherwise, show check result
                if( _task.isAutoFix() && _task.hasFixed()) {
                    taskFixed(_task.getFixResult(), false);
                } else if( _task.hasChecked()) {
                    taskChecked(_task.getCheckResult());
                } else {
                    // Reached only when an auto-check task is entered backward without ever having
                    // been checked.
                    throw new RuntimeException("Not reachable path.");
                }
            }
        } else {
            // Manual-check tasks are checked synchronously here, and Next is enabled right away
            // without waiting on a worker.
            ActionResult checkResult = _task.check();
            _actionDescription.setText(checkResult.getDetail());

            _cardLayout.show(_actionPanel, "description");

            _isManualInstructionConfirmed.setEnabled(true);
            _navigationInfo.setVisible(true);
            if (_task.isAutoFix()) {
                // Example: an auto-fix task with hasPrerequisite true while PumpInfo reports the
                // prerequisite unsatisfied shows the prompt and leaves the fix button disabled.
                if (_task.hasPrerequisite() && ! _pumpInfo.isPrerequisiteSatisfied()) {
                    _prerequisitePrompt.setVisible(true);
                    _fixButton.setEnabled(false);
                } else {
                    _prerequisitePrompt.setVisible(false);
                    _fixButton.setEnabled(true);
                }
            }

            _data.getWizardNavigator().setNextEnabled(true);
        }

        // Exactly one of the fix button and the confirmation checkbox is visible, chosen by
        // isAutoFix.
        _fixButton.setVisible(_task.isAutoFix());
        _isManualInstructionConfirmed.setVisible(!_task.isAutoFix());

        // Update 'I have complete...' checkbox
        _isManualInstructionConfirmed.setSelected(isFixed(_task));
    }

    /**
     * Completes a Checker run. Only a FAILED result offers a remedy: the fix button for auto-fix
     * tasks, subject to the prerequisite, or the confirmation checkbox for manual ones. Any other
     * result disables the fix button and leaves the checkbox as updateDisplay set it. Back and
     * Next are enabled in every case.
     */
    private void taskChecked(ActionResult result) {
        _actionDescription.setText(result.getDetail());
        _actionDescription.setCaretPosition(0);
        _cardLayout.show(_actionPanel, "description");

        ActionResult.ActionResultType resultType = result.getActionResultType();
        if (resultType == ActionResult.ActionResultType.FAILED) {
            if (_task.isAutoFix()) {
                if (_task.hasPrerequisite() && ! _pumpInfo.isPrerequisiteSatisfied()) {
                    _prerequisitePrompt.setVisible(true);
                    _fixButton.setEnabled(false);
                } else {
                    _prerequisitePrompt.setVisible(false);
                    _fixButton.setEnabled(true);
                }
            } else {
                _isManualInstructionConfirmed.setEnabled(true);
            }
        } else {
            _fixButton.setEnabled(false);
        }

        _navigationInfo.setVisible(true);
        updateNavigationInfo();
        _data.getWizardNavigator().setBackEnabled(true);
        _data.getWizardNavigator().setNextEnabled(true);
    }

    /**
     * isFix is true only when called from Fixer and false when updateDisplay replays a stored
     * result on backward entry, so replaying never clears the PU data.
     */
    private void taskFixed(ActionResult result, boolean isFix) {
        _actionDescription.setText(result.getDetail());
        _cardLayout.show(_actionPanel, "description");

        _navigationInfo.setVisible(true);
        // Example: a PASSED result on an auto-check task disables the button, while a FAILED
        // result, or PASSED on a task without auto-check, leaves it enabled.
        _fixButton.setEnabled(result.getActionResultType() != ActionResult.ActionResultType.PASSED || !_task.isAutoCheck());

        // MUST reset valid puCount and puData if any task is fixed
        if( isFix ) {
            _pumpInfo.getValidPuDataCounter().reset();
            _pumpInfo.getPuData().clear();
        }

        updateNavigationInfo();
        _data.getWizardNavigator().setBackEnabled(true);
        _data.getWizardNavigator().setNextEnabled(true);
    }

    /**
     * The recorded direction decides, on the next updateDisplay, whether the task cursor moves
     * right.
     */
    public void updateDataModel(boolean isForward) {
        _pumpInfo.setPumpForward(isForward);
    }

    /**
     * A new pump check is necessary once the given task has been fixed.
     * @param currentTask
     * @return true if the given task is fixed and not restored
     */
    private static boolean isPumpCheckNecessaryFor( IPumpTask currentTask ) {
        return isFixed( currentTask );
    }

    /*
     * (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getPrevious(boolean)
     */
    public String getPrevious(boolean forward) {
        // Backward moves produce no tag and return an empty string.
        if( !forward ) {
            return "";
        }

        ArchAbacus ta = _pumpInfo.getPumpTasks();
        // The cursor moves one bead left before choosing, and the right bead after that move is
        // the task that is tested.
        ta.moveToLeft();
        ArrayList<String> stack = new ArrayList<String>();
        if( ta.hasRight() ) {
            // Example: if that task is not fixed, the state machine gets 'NextPumpTask'; if it is
            // fixed, the parent's previous step is used; with no right bead at all, the tag is
            // 'PumpOverview'.
            if (! isPumpCheckNecessaryFor((IPumpTask) ta.getRightBead()) ) {
                // present next tag
                stack.add("NextPumpTask");    //$NON-NLS-1$
                return _data.getStateMachine().getNext(forward, stack);
            } else {
                return super.getPrevious(forward);
            }
        }

        stack.add("PumpOverview");    //$NON-NLS-1$
        return _data.getStateMachine().getNext(forward, stack);
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
     */
    public String getNext(boolean forward) {
        if (!forward)
            return "";

        ArrayList<String> stack = new ArrayList<String> ();
        // Example: a fixed current task always yields 'RetryPumpCheck'; an unfixed one yields
        // 'NextPumpTask' only while hasLeft is true, so the last unfixed task also ends in
        // 'RetryPumpCheck'.
        if( !isPumpCheckNecessaryFor(_task) && _pumpInfo.getPumpTasks().hasLeft() ) {
            // present next tag
            stack.add("NextPumpTask");    //$NON-NLS-1$
        } else {
            stack.add("RetryPumpCheck");    //$NON-NLS-1$
        }
        return _data.getStateMachine().getNext(forward, stack);
    }

    /**
     * A task is said to be fixed IF and ONLY IF it has been fixed
     * and has not been restored since.
     *
     * @param task
     * @return true if the given task has been fixed
     */
    private static boolean isFixed( IPumpTask task ) {
        // A fix followed by a restore counts as not fixed; the unchecked path of manualFixed
        // produces exactly that state.
        return task.hasFixed() && !task.hasRestored();
    }

    private void updateNavigationInfo() {
        // Order matters: the last-task text applies only to an unfixed task, and a fixed task
        // always gets the rerun text. getCheckResult is read only after hasChecked confirms that a
        // result exists. Example: a checked PASSED task that is not the last shows the next-task
        // text, and a checked FAILED one shows the skip text.
        if( !_pumpInfo.getPumpTasks().hasLeft() && !isFixed(_task)) {
            _navigationInfo.setText(_rscMgr.getString("PUMP_TASK_STEP_NAV_LAST_TASK"));
        } else if( isFixed(_task)) {
            _navigationInfo.setText(_rscMgr.getString("PUMP_TASK_STEP_NAV_RERUN_PUMP_CHECK"));
        } else if( _task.hasChecked() && _task.getCheckResult().getActionResultType()== ActionResult.ActionResultType.PASSED) {
            _navigationInfo.setText(_rscMgr.getString("PUMP_TASK_STEP_NAV_NEXT_TASK"));
        } else {
            _navigationInfo.setText(_rscMgr.getString("PUMP_TASK_STEP_NAV_SKIP_THIS_TASK"));
        }
    }

    /**
     * The worker checks its own copy of the task, captured at creation, so a later change to the
     * outer _task does not change which task is checked.
     */
    private class Checker extends FxCoreSwingWorker {
        private IPumpTask _task;
        private ActionResult _result;

        public Checker( IPumpTask task ) {
            _task = task;
        }

        public Object doInBackground() {
            _result = _task.check();
            // A one-second pause follows the check before done runs; an interrupt just ends the
            // pause early.
            try { Thread.sleep(1000);
            } catch(InterruptedException e) {}
            return _result;
        }

        /**
         * Hands the stored result to taskChecked, which unlocks the controls that updateDisplay
         * locked.
         */
        public void done() {
            taskChecked(_result);
        }
    }

    /**
     * Same shape as Checker, but it runs fix and reports through taskFixed with isFix true, which
     * resets the PU data.
     */
    class Fixer extends FxCoreSwingWorker {
        private IPumpTask _task;
        private ActionResult _result;

        public Fixer( IPumpTask task ) {
            _task = task;
        }

        public Object doInBackground() {
            _result = _task.fix();
            try { Thread.sleep(1000);
            } catch(InterruptedException e) {}
            return _result;
        }

        public void done() {
            taskFixed(_result, true);
        }
    }
}
