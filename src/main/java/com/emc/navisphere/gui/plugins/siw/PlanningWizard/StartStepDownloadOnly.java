/*
 * Builds a fixed opening page for the download-only path of the planning wizard, with only a
 * description and a click-next label and no choice to make. Whenever the model is updated, it
 * stores "DownloadOnly" as the task selection in the shared PlanningWizardData. It always asks the
 * state machine for its next step without substeps.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class StartStepDownloadOnly extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jDescriptionLabel = new JLabel();
    private PlanningWizardData _data = null;
    private String _contextSensitiveHelpFileName = "SA_PLANNING_TASKS_HELP";

    /**
     * Both strings come from _rscMgr, so setResources must run first; any failure is logged and
     * leaves the page partly built.
     */
    protected void jbInit() {
        try {
            this.setLayout(this.borderLayout1);
            this.jDescriptionLabel.setFont(getFont());
            this.jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
            String description = _rscMgr.getString("DOWNLOAD_WIZARD_START_STEP_DESCRIPTION");
            this.jDescriptionLabel.setText(description);

            JLabel clickNext = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
            this.add(this.jDescriptionLabel, BorderLayout.NORTH);
            this.add(clickNext, BorderLayout.SOUTH);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "StartStep.jbInit()");
        }
    }

    @Override
    public void setResources(JNfxResourceManager rscMgr) {
        _rscMgr = rscMgr;
    }

    public void updateDisplay() {
    }

    public void updateDataModel(boolean forward) {
        // Stores the same value that StartStep's second radio button would, whatever the direction
        // of travel.
        _data.setTaskSelection("DownloadOnly");
    }

    public void setDataModel(JNfxWizardData data) {
        _data = (PlanningWizardData) data;
    }

    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    @Override
    public String getNext(boolean movingForward) {
        // Null substeps keep the state machine on its plain path; this page has no verify-only
        // branch.
        return _data.getStateMachine().getNext(movingForward, null);
    }
}
