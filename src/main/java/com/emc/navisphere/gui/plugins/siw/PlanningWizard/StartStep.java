/*
 * Builds the opening page of the planning wizard and records which task the user picked. jbInit
 * lays out a description, a panel with a heading, a learn-more label and three mutually exclusive
 * radio buttons, and a click-next label, with every string read from the resource manager.
 * updateDataModel writes the chosen button's action command into the shared PlanningWizardData as
 * the task selection. getNext reads that selection back and asks the data model's state machine
 * for the next step, adding a substep only for the verify-only task. setResources must come before
 * jbInit, and setDataModel before updateDataModel or getNext.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class StartStep extends JNfxWizardStep {
    /**
     * Set only by setResources; jbInit and _buildOptionsPanel read every label through it, so it
     * must be set before the page is built.
     */
    private JNfxResourceManager _rscMgr = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jDescriptionLabel = new JLabel();
    private ButtonGroup _buttonGroup = null;
    private JRadioButton _downloadAndVerifyButton;
    private JRadioButton _downloadOnlyButton;
    private JRadioButton _verifyOnlyButton;
    /**
     * Shared data model set by setDataModel; updateDataModel writes the task selection into it and
     * getNext reads that selection and the state machine from it.
     */
    private PlanningWizardData _data = null;
    /**
     * Passed with the learn-more text to LearnMoreLabel.create in _buildOptionsPanel.
     */
    private String _contextSensitiveHelpFileName = "SA_PLANNING_TASKS_HELP";

    protected void jbInit() {
        try {
            this.setLayout(this.borderLayout1);
            this.jDescriptionLabel.setFont(getFont());
            this.jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
            String description = _rscMgr.getString("WIZARD_START_STEP_DESCRIPTION");
            this.jDescriptionLabel.setText(description);

            // Building the options panel also creates _buttonGroup, which updateDataModel checks
            // for null.
            JPanel optionsPanel = _buildOptionsPanel();

            JLabel clickNext = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
            this.add(this.jDescriptionLabel, BorderLayout.NORTH);
            this.add(optionsPanel, BorderLayout.CENTER);
            this.add(clickNext, BorderLayout.SOUTH);
        } catch (Exception e) {
            // Any failure while building, such as a null resource manager, is only logged, and the
            // page keeps whatever components were added before it.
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
        if (_buttonGroup != null) {
          // The action command is the stored value, so picking the third button stores
          // "VerifyOnly", which getNext then turns into a substep.
          _data.setTaskSelection(_buttonGroup.getSelection().getActionCommand());
        } else  {
          // Reached when the options panel was never built; the default matches the button that
          // the panel preselects.
          _data.setTaskSelection("DownloadAndVerify");
        }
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
        // This digression involves SUBSTEPS in the main state machine.
        ArrayList<String> subSteps = new ArrayList<String>();
        // Only a forward move with "VerifyOnly" sends a substep list; going back, or any other
        // selection, passes null to the state machine.
        if (movingForward && "VerifyOnly".equals(_data.getTaskSelection())) {
          subSteps.add("VerifyOnly");
          return _data.getStateMachine().getNext(movingForward, subSteps);
        }

        return _data.getStateMachine().getNext(movingForward, null);
    }

    /**
     * Creates the three radio buttons and their group, then stacks the heading panel, the buttons
     * and a filler in one GridBag column.
     */
    private JPanel _buildOptionsPanel() {
        String downloadLabel = _rscMgr.getString("DOWNLOADANDVERIFYOPTION_LABEL");
        String onlyLabel = _rscMgr.getString("DOWNLOADONLY_LABEL");
        String verifyOnlyLabel = _rscMgr.getString("VERIFYONLY_LABEL");

        JPanel selectPanel = new JPanel(new BorderLayout());
        JLabel selectLabel = new JLabel(_rscMgr.getString("SELECT_TEXT"));
        selectPanel.add(selectLabel, BorderLayout.NORTH);
        selectPanel.add(LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName),
                        java.awt.BorderLayout.BEFORE_LINE_BEGINS);

        _downloadAndVerifyButton = new JRadioButton(downloadLabel);
        // Preselecting one button gives the group a selection before the user clicks, so
        // getSelection in updateDataModel has a button to read.
        _downloadAndVerifyButton.setSelected(true);
	    _downloadAndVerifyButton.setVerticalTextPosition(SwingConstants.TOP);
        // These command strings become the task selection; "VerifyOnly" must match the literal
        // that getNext compares against.
        _downloadAndVerifyButton.setActionCommand("DownloadAndVerify");

        _downloadOnlyButton = new JRadioButton(onlyLabel);
          _downloadOnlyButton.setVerticalTextPosition(SwingConstants.TOP);
        _downloadOnlyButton.setActionCommand("DownloadOnly");

        _verifyOnlyButton = new JRadioButton(verifyOnlyLabel);
          _verifyOnlyButton.setVerticalTextPosition(SwingConstants.TOP);
        _verifyOnlyButton.setActionCommand("VerifyOnly");

        _buttonGroup = new ButtonGroup();
        _buttonGroup.add(_downloadAndVerifyButton);
        _buttonGroup.add(_downloadOnlyButton);
        _buttonGroup.add(_verifyOnlyButton);
        JPanel opt = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        // -1 is GridBagConstraints.RELATIVE; with gridx fixed at 0, each add goes into the next
        // row down.
        gbc.gridy = -1;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new java.awt.Insets(10, 0, 0, 0);
        opt.add(selectPanel, gbc);
        // The 20-pixel left inset indents the buttons under the heading, and the first button also
        // keeps a 10-pixel gap above it.
        gbc.insets = new java.awt.Insets(10, 20, 0, 0);
        opt.add(_downloadAndVerifyButton, gbc);
        gbc.insets = new java.awt.Insets(0, 20, 0, 0);

        opt.add(_downloadOnlyButton, gbc);

        gbc.insets = new java.awt.Insets(0, 20, 0, 0);
        opt.add(_verifyOnlyButton, gbc);
        JPanel newPanel = new JPanel();
        newPanel.setPreferredSize(new java.awt.Dimension(1, 1));
        // filler that takes up the remaining space so things don't run together
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        opt.add(newPanel, gbc);

        return opt;
    }
}
