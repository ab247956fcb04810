/*
 * Final pump summary step: shows whether the PU check passed, failed or gave no result, lists the
 * tasks that were fixed, and adds instructions on how to go on. In engineering mode a non-passing
 * check can be bypassed through an option whose state is copied into the wizard data.
 * updateNavigation and getNext branch on the same inputs, which are the check result, the bypass
 * selection and the fixed tasks in PumpInfo, so the navigation text matches the state-machine tag.
 * setDataModel must run before jbInit, because jbInit reads PumpInfo from the data model.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.IPumpTask;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.PumpInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.PumpInfo.PuCheckResult;
import com.emc.navisphere.gui.plugins.siw.common.ui.AlignedLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.WarningOptionPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Box;

/**
 * Implement Wizard step for Processor Utilization Summary.
 * This step should be last step in Processor Utilization pump.
 */
public class PumpSummaryStep extends JNfxWizardStep {
    /**
     * Class-wide logger, used only to record a bypassed PU check in getNext.
     */
    private static IFxCoreLogger _logger;

    static {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(PumpSummaryStep.class.getName()); 
    }

    /**
     * Wizard data model
     */
    private SwInstallWizardData _data = null;

    /**
     * 'Pump' resource manager
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("PUMP");    //$NON-NLS-1$

    /**
     * Starts false, so the first display builds the summary; once updateDataModel records a
     * forward move, updateDisplay leaves the contents untouched.
     */
    private boolean _forwarded = false;

    private AlignedLabel _navigationInfo;

    private WarningOptionPanel _bypass;

    private AlignedLabel _pumpResult;

    private Box _summaryPanel;

    private PumpInfo _pumpInfo;

    protected void jbInit() {
        try {
            // _data must already be set through setDataModel; otherwise this throws, the catch
            // logs it, and no widget is built.
            _pumpInfo = _data.getPumpInfo();
            setLayout(new BorderLayout());

            /////////////////////////////////////////////////////// CENTER
            Box centerPanel = Box.createVerticalBox();
            add(centerPanel);

            //-- Pu Check result
            _pumpResult = new AlignedLabel();
            centerPanel.add(_pumpResult);

            // Summary panel
            _summaryPanel = Box.createVerticalBox();
            // The summary box is refilled on each rebuild in updateDisplay by buildFixedTasksPanel
            // and buildInstruction.
            centerPanel.add(_summaryPanel);

            centerPanel.add(Box.createVerticalGlue());

            /////////////////////////////////////////////////////// SOUTH
            Box southPanel = Box.createVerticalBox();

            // warning option panel
            _bypass = new WarningOptionPanel(_rscMgr.getString("PUMP_SUMMARY_BYPASS_PUMP_CHECK"), new ActionListener() {
                // Copies the selection into the data model and refreshes the navigation text and
                // buttons right away.
                public void actionPerformed(ActionEvent evt) {
                    _data.setBypassPuCheck(_bypass.isSelected());
                    // Update navigation
                    updateNavigation();
                }
        });


            southPanel.add(_bypass);

            // navigation info
            _navigationInfo = new AlignedLabel();
            Box navInfoBox = Box.createHorizontalBox();
            navInfoBox.add(_navigationInfo);
            navInfoBox.add(Box.createHorizontalGlue());
            southPanel.add(navInfoBox);

            add(southPanel, BorderLayout.SOUTH);
        } catch (Exception e) {
	            // Failures are logged and not rethrown, so widgets created after the failing
	            // statement stay null.
	            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
	                    "PumpSummaryStep.jbInit()"); //$NON-NLS-1$
        }
    }

	    /*
	     * (non-Javadoc)
	     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getDataModel()
	     */
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#setDataModel(com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData)
     */
    public void setDataModel(JNfxWizardData dataModel) {
        // The cast fails for any data model that is not a SwInstallWizardData.
        _data = (SwInstallWizardData) dataModel;
    }

    public void updateDisplay() {
        if (!_forwarded) {
            final PuCheckResult pcr = _pumpInfo.getPuCheckResult();
            final boolean isEng = _data.getEngineeringMode();

            // The bypass is offered only in engineering mode for a non-PASS result, and it always
            // starts unselected on a rebuild.
            _bypass.setVisible(isEng && pcr != PuCheckResult.PASS);
            _bypass.setSelected(false);

            // Navigation is recomputed after the bypass is cleared, so it reflects the unselected
            // state.
            updateNavigation();

            // Clearing first keeps repeated displays from stacking old entries.
            _summaryPanel.removeAll();
            final boolean hasAutoFixedTasks = _pumpInfo.hasAutoFixedTasks();

            if (pcr == PuCheckResult.PASS) {
                _pumpResult.setText(_rscMgr.getString("PUMP_SUMMARY_CHECK_PASSED"));
                buildFixedTasksPanel();
            } else if (pcr == PuCheckResult.FAIL) {
                _pumpResult.setText(_rscMgr.getString("PUMP_SUMMARY_CHECK_FAILED"));
                buildFixedTasksPanel();
            } else {
                // Any result other than PASS or FAIL is reported as not retrieved.
                _pumpResult.setText(_rscMgr.getString("PUMP_SUMMARY_CANNOT_RETRIEVED"));
                buildFixedTasksPanel();
            }

            buildInstruction(pcr, hasAutoFixedTasks);
        }
    }

    /**
     * The default is Back and Next on and Finish off. Only a non-passing, non-bypassed check with
     * no fixed tasks swaps Next for Finish. Example: FAIL, bypass unchecked and an empty
     * fixed-task list give the close-wizard text with Finish enabled.
     */
    private void updateNavigation() {
        _data.getWizardNavigator().setBackEnabled(true);
        _data.getWizardNavigator().setNextEnabled(true);
        _data.getWizardNavigator().setFinishEnabled(false);
        if ((_pumpInfo.getPuCheckResult() == PuCheckResult.PASS) || _bypass.isSelected()) {
            // CASE: PU check PASSED or bypassed
            _navigationInfo.setText(_rscMgr.getString("PUMP_SUMMARY_NAV_CONTINUE_INSTALLATION"));
        } else if (_pumpInfo.getFixedPumpTasks().isEmpty()) {
            // CASE: No task needs to restore
            _navigationInfo.setText(_rscMgr.getString("PUMP_SUMMARY_NAV_CLOSE_WIZARD"));
            _data.getWizardNavigator().setNextEnabled(false);
            _data.getWizardNavigator().setFinishEnabled(true);
        } else {
            // CASE: At least one task needs to restore
            _navigationInfo.setText(_rscMgr.getString("PUMP_SUMMARY_NAV_RESTORE_SETTINGS"));
        }
    }

    /**
     * Build panel containing a list of fixed tasks.
     */
    private void buildFixedTasksPanel() {
        // With no fixed tasks, nothing is added, not even the spacer.
        if (_pumpInfo.getFixedPumpTasks().isEmpty()) {
            return;
        }

        // 1) Prepare the task list parameter for the task body message
        _summaryPanel.add(Box.createRigidArea(new Dimension(0, 10)));
        StringBuilder builder = new StringBuilder();
        // Each title is formatted through the entry pattern, and the entries are joined in list
        // order, then passed as the single argument of the body pattern.
        for( IPumpTask task : _pumpInfo.getFixedPumpTasks() ) {
            builder.append(MessageFormat.format(_rscMgr.getString("PUMP_SUMMARY_TASK_ENTRY"), task.getTitle()));
        }

        // 2) Add message to summary panel
        final String detail = MessageFormat.format(_rscMgr.getString("PUMP_SUMMARY_TASK_BODY"), builder.toString());
        _summaryPanel.add(new AlignedLabel(detail.toString()));
    }

    /**
     * Build view to show instructions on how to proceed to next Wizard Step.
     *
     * @param pcr PU check result
     * @param hasAutoFixedTasks true if any task has been fixed automatically; false otherwise
     */
    private void buildInstruction(PuCheckResult pcr, boolean hasAutoFixedTasks) {
        // hint section
        _summaryPanel.add(Box.createRigidArea(new Dimension(0, 10)));
        // Example: PASS shows only the restore hint; FAIL with auto-fixed tasks joins the
        // forward-restore text and the backward text; a result that was not retrieved, with no
        // auto-fixed tasks, gets only the retry-check text.
        if( pcr == PuCheckResult.PASS ) {
            _summaryPanel.add(new AlignedLabel(_rscMgr.getString("PUMP_SUMMARY_RESTORE_HINT")));
        } else {
            StringBuilder sb = new StringBuilder();
            if( hasAutoFixedTasks ) {
                sb.append(_rscMgr.getString("PUMP_SUMMARY_INSTRUCTION_FORWARD_RESTORE"));
            }

            if( pcr == PuCheckResult.FAIL ) {
                sb.append(_rscMgr.getString("PUMP_SUMMARY_INSTRUCTION_BACKWARD"));
            } else {
                sb.append(_rscMgr.getString("PUMP_SUMMARY_INSTRUCTION_RETRY_CHECK"));
            }

            String instruction = MessageFormat.format(_rscMgr.getString("PUMP_SUMMARY_INSTRUCTION_BODY"), sb.toString());
            _summaryPanel.add(new AlignedLabel(instruction));
        }
    }

    /**
     * The same move sets both the flag that freezes updateDisplay and PumpInfo's pump direction.
     */
    public void updateDataModel(boolean forward) {
        _forwarded = forward;
        _pumpInfo.setPumpForward(forward);
    }



	    /*
	     * (non-Javadoc)
	     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
	     */
    public String getNext(boolean forward) {
        if (!forward)
            return "";

        PuCheckResult pcr = _pumpInfo.getPuCheckResult();
        ArrayList<String> stack = new ArrayList<String>();

        // Auto-fixed tasks take precedence over manually fixed ones; if there are neither, the
        // list passed to the state machine stays empty.
        if ((pcr != PuCheckResult.PASS) && !_bypass.isSelected()) {
            // CASE: PU check not passed and not bypassed
            if( _pumpInfo.hasAutoFixedTasks() ) {
                // Presents Wizard tag "PumpAutoRestore" !
                stack.add("PumpAutoRestore");
            } else if( _pumpInfo.hasManualFixedTasks() ) {
                // At least one task has been manually fixed/confirmed that should be restored; present next tag "NextPumpManualRestore"
                stack.add("NextPumpManualRestore");    //$NON-NLS-1$
            }
        } else {
            // CASE: PU Check Passed or bypassed
            if( _data.isInExpressInstall() ) {
                stack.add("ContinueExpressInstall");    //$NON-NLS-1$
            } else {
                stack.add("OK");    //$NON-NLS-1$
            }

            // The warning is logged only when the bypass actually overrides a non-PASS result.
            if( _bypass.isSelected() && pcr != PuCheckResult.PASS ) {
                _logger.warning("Processor Utilization check bypassed!");
            }
        }

        return _data.getStateMachine().getNext(forward, stack);
    }

	    /*
	     * (non-Javadoc)
	     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#onEngineeringModeChanged()
	     */
    public void onEngineeringModeChanged() {
        PuCheckResult puCheckResult = _pumpInfo.getPuCheckResult();
        _bypass.setVisible( _data.getEngineeringMode() && puCheckResult != PuCheckResult.PASS);
        // Leaving engineering mode clears both the option and the data flag, so a hidden bypass
        // cannot stay in effect.
        if (!_data.getEngineeringMode()) {
            _bypass.setSelected(false);
            _data.setBypassPuCheck(false);
        }
        updateNavigation();
    }
}
