/*
 * A wizard step asks whether a Celerra is attached and enables Next only once the user's answer is
 * complete. setDataModel must run before jbInit, because jbInit reads the wizard navigator from
 * the data model. jbInit builds the labels, radio buttons and confirmation panel, and
 * updateDisplay refreshes them from the Celerra check result. Every radio-button or checkbox
 * click, and every refresh, ends in _fireSelectedStatus. In this file, that method is the only
 * place that enables or disables Next.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxURLLink;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class CelerraCompatibilityStep extends JNfxWizardStep {
    private JNfxResourceManager _RscMgr = new JNfxResourceManager("SIWCommon");

    private SwInstallWizardData _data = null;

    private WizardNavigator _wizardNavigator = null;

    private JLabel _jInstructionLabel = null;

    private JLabel _nextLabel = null;

    private JLabel _selectLabel = null;

    private ButtonGroup _buttonGroup = null;

    private JRadioButton _noCelerraAttached = null;

    private JRadioButton _hasCelerraAttached = null;

    private JCheckBox _compabilityCheckStatus = null;

    private JPanel _compatibilityPanel = null;

    /**
     * Holds the last flag passed to updateDataModel; while it is true, updateDisplay leaves the
     * labels and the current radio selection untouched.
     */
    private boolean _backwardNextTime = false;

    //context sensitive help file name for this step
    private String _contextSensitiveHelpFileName = "SA_CELERRA_CHECK_HELP";

    /**
     * Shared by both radio buttons and the confirmation checkbox, so any click re-evaluates which
     * controls are enabled and whether Next is allowed.
     */
    private ActionListener _optionListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            _fireSelectedStatus();
        }
    };

    protected void jbInit() {
        JLabel description = new JLabel();

        // If _data has not been set, the first call throws; the exception is caught and logged
        // below, and the step is left without its components.
        try {
            _wizardNavigator = _data.getWizardNavigator();
            this.setLayout(new BorderLayout());

            description.setFont(this.getFont());
            description.setVerticalAlignment(SwingConstants.TOP);
            description.setText(_RscMgr.getString("WIZARD_CELERRA_COMPATIBILTY_CHECK_STEP_DESCRIPTION"));

            // Creates _selectLabel, both radio buttons, _jInstructionLabel and the checkbox, which
            // _updateOptions and _fireSelectedStatus later rely on being non-null.
            JPanel optionsPanel = _buildOptionsPanel();

            _nextLabel = new JLabel(_RscMgr.getString("CLICK_NEXT_TEXT"));
            this.add(description, BorderLayout.NORTH);
            this.add(optionsPanel, BorderLayout.CENTER);
            this.add(_nextLabel, BorderLayout.SOUTH);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), //NOI18N
                    "StartStep.jbInit()"); //NOI18N
        }
    }

    public void updateDisplay() {
        if (_backwardNextTime) {
            return;
        }
        // Runs the Celerra check if needed, presets the radio buttons and recomputes the Next
        // state.
        _updateOptions();
    }

    public void updateDataModel(boolean backwardNext) {
        _backwardNextTime = backwardNext;
    }

    public void setDataModel(JNfxWizardData model) {
        _data = (SwInstallWizardData) model;
    }

    public JNfxWizardData getDataModel() {
        return _data;
    }

    private void _updateOptions() {

        // INVALID means no result is cached yet, so a checker is run here; the fresh result is
        // used only for this refresh and is not stored back into _data.
        CelerraChecker.Result checkResult = _data.getCelerraCheckResult();
        if (checkResult == CelerraChecker.Result.INVALID) {
            CelerraChecker checker = new CelerraChecker(_data.getRuleMgr().getRuleHelper());
            checkResult = checker.checkCelerra();
        }
        //use supported revision of flare from the rule engine
        String flrPkgName = "FLARE"; //NOI18N
        // Looks up the FLARE revision among the user-selected packages; MessageFormat puts it in
        // the instruction text's {0} placeholder, if the resource text has one.
        String pkgRevisionSupportedByCurrentEnvironmentup = RuleUtilities.getPkgRevision(
                _data.getRuleMgr().getRuleHelper().getUserSelectedPackageList(), flrPkgName);
        String description = _RscMgr.getString("WIZARD_CELERRA_COMPATIBILTY_CHECK_STEP_INSTRUCTION");
        Object[] msgArgs = {pkgRevisionSupportedByCurrentEnvironmentup};
        description = java.text.MessageFormat.format(description, msgArgs);
        _jInstructionLabel.setText(description);
        // Resets the prompt to its default before a HAS_CELERRA result may replace it, so a
        // previous detection message does not remain.
        _selectLabel.setText(_RscMgr.getString("CELERRA_SELECT_TEXT"));

        // Only a definite result preselects a button; any other result keeps whatever selection
        // the user already made.
        if (checkResult == CelerraChecker.Result.HAS_CELERRA) {
            _selectLabel.setText(_RscMgr.getString("DETECT_CELERRA_TEXT"));
            _hasCelerraAttached.setSelected(true);
        } else if (checkResult == CelerraChecker.Result.NO_CELERRA) {
            _noCelerraAttached.setSelected(true);
        }

        // JRadioButton.setSelected does not fire ActionEvents, so the enabled state must be
        // recomputed explicitly after the preselection above.
        _fireSelectedStatus(); //refresh status
    }

    private JPanel _buildOptionsPanel() {
        String noCelerraLabelText = _RscMgr.getString("NO_CELERRA_SELECT_LABEL");
        String hasCelerraLabelText = _RscMgr.getString("HAS_CELERRA_SELECT_LABEL");

        JPanel description = new JPanel(new BorderLayout());
        _selectLabel = new JLabel(_RscMgr.getString("CELERRA_SELECT_TEXT"));
        description.add(_selectLabel, BorderLayout.NORTH);

        _noCelerraAttached = new JRadioButton(noCelerraLabelText);
        _noCelerraAttached.setVerticalTextPosition(SwingConstants.TOP);
        _noCelerraAttached.addActionListener(_optionListener);

        _hasCelerraAttached = new JRadioButton(hasCelerraLabelText);
        _hasCelerraAttached.setVerticalTextPosition(SwingConstants.TOP);
        _hasCelerraAttached.addActionListener(_optionListener);

        // The group makes the two options mutually exclusive; neither starts selected, so Next
        // stays disabled until a choice is made or preselected.
        _buttonGroup = new ButtonGroup();
        _buttonGroup.add(_noCelerraAttached);
        _buttonGroup.add(_hasCelerraAttached);

        // With gridx fixed at 0 and gridy RELATIVE, each added component goes on its own row in a
        // single column; the insets indent the radio buttons by 20 px and the confirmation panel
        // by 40 px.
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.LINE_START;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.insets = new Insets(10, 0, 0, 0);
        panel.add(description, c);
        c.insets = new Insets(10, 20, 0, 0);
        panel.add(_noCelerraAttached, c);
        c.insets = new Insets(0, 20, 0, 0);
        panel.add(_hasCelerraAttached, c);
        _compatibilityPanel = _buildCompatibilityPanel();
        c.insets = new Insets(0, 40, 0, 40);
        panel.add(_compatibilityPanel, c);

        // This filler is added last with weights of 1.0, so it takes all spare space and keeps the
        // rows above packed at the top.
        JPanel extraPanel = new JPanel();
        extraPanel.setPreferredSize(new Dimension(1, 1));
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        panel.add(extraPanel, c);

        return panel;
    }

    private JPanel _buildCompatibilityPanel() {
        JPanel compatibilityPanel = new JPanel(new BorderLayout());

        _jInstructionLabel = new JLabel();
        // This is only the raw template; _updateOptions replaces it with the formatted text once
        // the FLARE revision is known.
        String description = _RscMgr.getString("WIZARD_CELERRA_COMPATIBILTY_CHECK_STEP_INSTRUCTION");
        _jInstructionLabel.setText(description);

        compatibilityPanel.add(_jInstructionLabel, BorderLayout.NORTH);

        JNfxURLLink compatibilityLink = new JNfxURLLink(_RscMgr.getString("COMPATIBILITY_LINK_TEXT"));
        String url = _RscMgr.getString("PRIMUS_CASE_LINK");
        compatibilityLink.setURLHyperlink(url);
        // In a left-to-right layout, BEFORE_LINE_BEGINS is the same region as LINE_START (WEST),
        // so the link sits beside the instruction and checkbox.
        compatibilityPanel.add(compatibilityLink, BorderLayout.BEFORE_LINE_BEGINS);

        _compabilityCheckStatus = new JCheckBox(_RscMgr.getString("WIZARD_CELERRA_COMPATIBILTY_CHECK_STEP_CONFIRM_COMPATIBILITY"));
        _compabilityCheckStatus.setVerticalTextPosition(SwingConstants.TOP);
        compatibilityPanel.add(_compabilityCheckStatus, BorderLayout.SOUTH);
        _compabilityCheckStatus.addActionListener(_optionListener);

        compatibilityPanel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(5, 5, 0, 0)));
        compatibilityPanel.setVisible(true);

        return compatibilityPanel;
    }

    /**
     * The instruction and checkbox are active and black only while "Celerra attached" is selected;
     * otherwise they are disabled and gray.
     */
    private void _fireSelectedStatus() {

        boolean celerraSelected = _hasCelerraAttached.isSelected();
        _jInstructionLabel.setEnabled(celerraSelected);
        _compabilityCheckStatus.setEnabled(celerraSelected);
        if (celerraSelected == false){
            _jInstructionLabel.setForeground(Color.GRAY);
            _compabilityCheckStatus.setForeground(Color.GRAY);
        } else {
            _jInstructionLabel.setForeground(Color.BLACK);
            _compabilityCheckStatus.setForeground(Color.BLACK);
        }

        // && binds tighter than ||, so Next is enabled for "no Celerra", or for "Celerra attached"
        // with the checkbox ticked. For example, choosing Celerra with the box unticked gives
        // false || (true && false) = false.
        boolean enabled = _noCelerraAttached.isSelected() || celerraSelected && _compabilityCheckStatus.isSelected();

        _wizardNavigator.setNextEnabled(enabled);
        // The "click Next" hint is shown exactly when Next is enabled.
        _nextLabel.setVisible(enabled);
    }
}
