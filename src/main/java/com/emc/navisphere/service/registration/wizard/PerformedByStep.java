/*
 * Collects who performed a service activity on one wizard page: a customer, a service partner with
 * a typed company name, or service personnel with a fixed company text the user cannot edit, plus
 * a required name and email and optional comments. updateDisplay copies the saved PerformedByData
 * into the widgets and sets the navigator buttons. The radio and key listeners recompute after
 * each change whether Next may be enabled. On leaving the page, updateDataModel checks the
 * required fields and the email pattern, writes the values back and sets _isValidData, which
 * getNext turns into a "Registration Summary" or "invalid" path for the wizard state machine. All
 * widgets are built in jbInit, so the other methods assume it has already run.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.RegUtilActions;
import com.emc.navisphere.service.registration.common.SVCTextField;
import com.emc.navisphere.service.registration.utils.RegResourceHelper;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class PerformedByStep extends JNfxWizardStep implements ActionListener, KeyListener {
    public static String EMAIL_PATTERN_STR = "[\\S]+@[\\S]+\\.[a-zA-Z]+";
    /**
     * The same value is passed as the second SVCTextField constructor argument for all five text
     * fields.
     */
    private static int FIELDLIMIT = 128;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Wizard data cached by getWizardData and reassigned in updateDisplay. The _enable* helpers
     * dereference it directly, so one of those calls must come before them.
     */
    private RegUtilityWizardData _data = null;
    private JLabel _selectLabel = null;
    private ButtonGroup _performedByCategory = null;
    private JRadioButton _customerRadio = null;
    private JRadioButton _servicePartnerRadio = null;
    private JRadioButton _servicePersonnelRadio = null;
    /**
     * Company name for the partner choice. It is enabled only while the partner radio is selected,
     * and its star label is shown and hidden together with it.
     */
    private SVCTextField _servciePartnerTextField = null;
    private JLabel _servciePartnerStarLabel = null;
    /**
     * Set non-editable in jbInit, so its text comes only from actionPerformed or from the saved
     * data in _autoPopulateValues.
     */
    private SVCTextField _servicePersonnelTextField = null;
    private JLabel _servicePartnerDescLabel = null;
    private JLabel _nameLabel = null;
    private JLabel _emailLabel = null;
    private JLabel _commentsLabel = null;
    private SVCTextField _nameTextField = null;
    private SVCTextField _emailTextField = null;
    private SVCTextField _commenetsTextField = null;
    private JLabel _mandatoryLabel = null;
    private GridBagConstraints _gridBagConstraints;
    /**
     * Outcome of the most recent updateDataModel call. It starts false and is read only by getNext
     * to pick the path.
     */
    private boolean _isValidData = false;
    /**
     * Its state is stored in the data model on every updateDataModel call, whether or not the rest
     * of the form is valid.
     */
    private JCheckBox _savePerformedByInfoChkBox = null;
    /**
     * Holds the invalid-email message while the last check failed, and is empty otherwise.
     */
    private JLabel _eMailValidLbl = null;

    /**
     * Only the resource manager is fetched here. Widgets and listeners are created in jbInit.
     */
    public PerformedByStep() {
        super();
        _rscMgr = RegUtilityResource.getResources();
    }

    /**
     * The forward flag is not used. The checkbox is saved first, so it persists even when
     * validation fails. The form values are written only when both checks pass, so an invalid form
     * leaves the earlier model values in place.
     */
    public void updateDataModel(boolean forward) {

        getWizardData().getActivityPerformedByData().setSavePerformedByInfo(_savePerformedByInfoChkBox.isSelected());
        // This is evaluated before the if, not inside the && chain, so the email error label is
        // refreshed on every call, even when required fields are still empty.
        boolean validEmail = _isValidEmail(_emailTextField.getText().trim());

        if (_isRequriedInputFilled() && validEmail) {
            _saveInputValues();
            _isValidData = true;
        } else {
            _isValidData = false;
        }
    }

    /**
     * Runs when the page is shown: it refreshes _data, fills the widgets from the model, then sets
     * the buttons. Finish is always disabled, Cancel is always enabled, and Back is disabled only
     * for the PERFORMEDBYINPUT_CAPTURE_SEND launch type.
     */
    public void updateDisplay() {

        _data = getWizardData();
        _autoPopulateValues();
        _enableFinishButton(false);
        if (_data.getLaunchType() == RegUtilActions.LaunchType.PERFORMEDBYINPUT_CAPTURE_SEND) {
            _enablePreviousButton(false);
        } else {
            _enablePreviousButton(true);
        }
        _enableCancelButton(true);
        _data.getWizardNavigator().requestNextFocus();
        // Radios selected by _autoPopulateValues through setSelected fire no ActionEvent, so
        // actionPerformed never runs for them. The field enabling has to be applied here from the
        // current selection.
        if (_servicePartnerRadio.isSelected()) {
            _enableServicePartnerTextField(true, false);
        } else if (_servicePersonnelRadio.isSelected()) {
            _enableServicePartnerTextField(false, true);
        } else {
            _enableServicePartnerTextField(false, false);
        }
        // Next is recomputed in both directions here because _autoPopulateValues only ever turns
        // it on, never off.
        if (_isRequriedInputFilled()) {
            _enableNextButton(true);
        } else {
            _enableNextButton(false);
        }
    }

    /**
     * Going back returns null and leaves the target to the caller. Going forward passes a
     * one-element path, "Registration Summary" or "invalid", and the state machine maps it to the
     * next panel name. A NullPointerException, for example from a missing state machine, is logged
     * and yields null.
     */
    public String getNext(boolean forward) {
        RegUtilityWizardData data = (RegUtilityWizardData) this.getDataModel();
        String nextPanel = null;
        ArrayList path = new ArrayList();

        try {

            if (!forward) {
                return nextPanel;
            }
            // This flag reflects the latest updateDataModel call, so that call must come before
            // this one for the current transition to be judged on fresh input.
            if (_isValidData) {
                path.add("Registration Summary");
            } else {
                path.add("invalid");
            }
            data.getStateMachine();
            nextPanel = data.getStateMachine().getNext(forward, path);

        }
        catch (NullPointerException nex) {
            JNfxLog.ERROR("Exception occurred: " + nex.getMessage(), "WelcomeStep.getNext()");
            return null;
        }
        return nextPanel;
    }

    /**
     * Each radio click also resets the other category fields. Customer clears both text fields.
     * Partner clears only the personnel field and keeps any partner text typed earlier. Personnel
     * clears the partner field and fills its own read-only field from resources, since the user
     * cannot type there.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == _customerRadio) {
            _enableServicePartnerTextField(false, false);
            _servicePersonnelTextField.setText("");
            _servciePartnerTextField.setText("");
        } else if (event.getSource() == _servicePartnerRadio) {
            _enableServicePartnerTextField(true, false);
            _servicePersonnelTextField.setText("");
        } else if (event.getSource() == _servicePersonnelRadio) {
            _enableServicePartnerTextField(false, true);
            _servciePartnerTextField.setText("");
            _servicePersonnelTextField.setText(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_EMC_GLOBAL_SERVICES_FIELD"));
        }

        // The new radio choice can change whether the category counts as filled, so Next is
        // recomputed after every click.
        if (_isRequriedInputFilled()) {
            _enableNextButton(true);
        } else {
            _enableNextButton(false);
        }
    }

    /**
     * Left empty. keyReleased does the check, because by then the field text already includes the
     * typed character.
     */
    public void keyPressed(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Registered on the name, email, partner and personnel fields, but not on comments, which are
     * optional. Email format is not checked here, only emptiness.
     */
    public void keyReleased(KeyEvent e) {
        if (_isRequriedInputFilled()) {
            _enableNextButton(true);
        } else {
            _enableNextButton(false);
        }
    }

    /**
     * Builds a GridBagLayout pane. The intro label is on row 0 across two columns. Radios sit in
     * column 0 on rows 2, 3 and 5, with their text fields in column 1. Name, email and comments
     * follow on rows 8 to 10, and the mandatory note is on row 11. That pane goes to the page's
     * NORTH, and the email error label and save checkbox go to SOUTH.
     */
    protected void jbInit() throws Exception {

        Object[] values;
        MessageFormat calFormat;
        MessageFormat emcCalFormat;
        MessageFormat mandetoryCalFormat;
        // CYRO and ROW are used as gridx values, 0 for the label and radio column and 1 for the
        // field column.
        int CYRO = 0;
        int ROW = 1;

        Dimension dims = new Dimension(200, 20);
        // --------------------- Welcome Text
        // ----------------------------------
        JPanel mainConfigPane = new JPanel(new GridBagLayout());
        _selectLabel = new JLabel(RegResourceHelper.getMandatoryFormatString(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_INTRO")));

        _customerRadio = new JRadioButton(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_CUSTOMER_LABEL"));

        // The service provider string becomes the {0} argument for the partner tooltip, the
        // partner description and the personnel tooltip formats below. values is reassigned later
        // for the mandatory note.
        values = new Object[] { RegCustomdata.getInstance().getServiceProviderString() };

        _servicePartnerRadio = new JRadioButton(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_PARTNER_LABEL"));

        _servicePersonnelRadio = new JRadioButton(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_EMC_GLOBAL_SERVICES_LABEL"));

        // The group keeps at most one radio selected. None is selected at first, so the category
        // check fails until the user picks one or saved data selects it.
        _performedByCategory = new ButtonGroup();
        _performedByCategory.add(_customerRadio);
        _performedByCategory.add(_servicePartnerRadio);
        _performedByCategory.add(_servicePersonnelRadio);

        _servciePartnerStarLabel = new JLabel(_rscMgr.getString("WIZARD_STAR_TEXT"));

        _servciePartnerTextField = new SVCTextField(1, FIELDLIMIT);
        _servciePartnerTextField.setPreferredSize(dims);
        _servciePartnerTextField.setMaximumSize(dims);
        calFormat = new MessageFormat(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_PARTNER_TOOLTIP"));
        _servciePartnerTextField.setToolTipText(calFormat.format(values));

        calFormat = new MessageFormat(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_PARTNER_FIELD_DESC"));
        _servicePartnerDescLabel = new JLabel(calFormat.format(values));

        _servicePersonnelTextField = new SVCTextField(1, FIELDLIMIT);
        // Non-editable so the user cannot change the text. _enableServicePartnerTextField changes
        // only its enabled state.
        _servicePersonnelTextField.setEditable(false);
        _servicePersonnelTextField.setPreferredSize(dims);
        _servicePersonnelTextField.setMaximumSize(dims);
        emcCalFormat = new MessageFormat(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_EMC_GLOBAL_SERVICES_TOOLTIP"));
        _servicePersonnelTextField.setToolTipText(emcCalFormat.format(values));

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 0;
        _gridBagConstraints.gridy = 0;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 0.0;
        _gridBagConstraints.gridwidth = 2;
        _gridBagConstraints.insets = new Insets(10, 3, 10, 0);
        mainConfigPane.add(_selectLabel, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = CYRO;
        _gridBagConstraints.gridy = 2;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        mainConfigPane.add(_customerRadio, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = CYRO;
        _gridBagConstraints.gridy = 3;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        mainConfigPane.add(_servicePartnerRadio, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = ROW;
        _gridBagConstraints.gridy = 3;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(0, 0, 3, 15);
        mainConfigPane.add(_servciePartnerTextField, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = ROW;
        _gridBagConstraints.gridy = 4;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(0, 7, 0, 10);
        mainConfigPane.add(_servicePartnerDescLabel, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = 1;
        _gridBagConstraints.gridy = 4;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(0, 0, 5, 8);
        _gridBagConstraints.gridwidth = 2;
        mainConfigPane.add(_servciePartnerStarLabel, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = CYRO;
        _gridBagConstraints.gridy = 5;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        mainConfigPane.add(_servicePersonnelRadio, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = ROW;
        _gridBagConstraints.gridy = 5;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(10, 0, 3, 15);
        mainConfigPane.add(_servicePersonnelTextField, _gridBagConstraints);

        _nameLabel = new JLabel();
        _nameLabel.setText(RegResourceHelper.getMandatoryFormatString("WIZARD_ACT_PERFORMED_BY_NAME_LABEL"));
        _emailLabel = new JLabel();
        _emailLabel.setText(RegResourceHelper.getMandatoryFormatString("WIZARD_ACT_PERFORMED_BY_EMAIL_LABEL"));
        _commentsLabel = new JLabel();
        _commentsLabel.setText(RegResourceHelper.getOptionalFormatString("WIZARD_ACT_PERFORMED_BY_COMMENTS"));
        _nameTextField = new SVCTextField(1, FIELDLIMIT);
        _nameTextField.setPreferredSize(dims);
        _nameTextField.setMaximumSize(dims);
        _nameTextField.setToolTipText(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_NAME_LABEL"));

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = CYRO;
        _gridBagConstraints.gridy = 8;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        // The 40-pixel top inset separates the name, email and comments block from the category
        // block above.
        _gridBagConstraints.insets = new Insets(40, 3, 0, 0);
        mainConfigPane.add(_nameLabel, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = ROW;
        _gridBagConstraints.gridy = 8;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(40, 0, 3, 15);
        mainConfigPane.add(_nameTextField, _gridBagConstraints);

        _emailLabel = new JLabel();
        _emailLabel.setText(RegResourceHelper.getMandatoryFormatString("WIZARD_ACT_PERFORMED_BY_EMAIL_LABEL"));
        _emailTextField = new SVCTextField(1, FIELDLIMIT);
        _emailTextField.setPreferredSize(dims);
        _emailTextField.setMaximumSize(dims);
        _emailTextField.setToolTipText(_rscMgr.getString("WIZARD_ACT_PERFORMED_BY_EMAIL_LABEL"));

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = CYRO;
        _gridBagConstraints.gridy = 9;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(5, 3, 0, 0);
        mainConfigPane.add(_emailLabel, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = ROW;
        _gridBagConstraints.gridy = 9;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(0, 0, 3, 15);
        mainConfigPane.add(_emailTextField, _gridBagConstraints);

        _commentsLabel = new JLabel();
        _commentsLabel.setText(RegResourceHelper.getOptionalFormatString("WIZARD_ACT_PERFORMED_BY_COMMENTS"));
        _commenetsTextField = new SVCTextField(1, FIELDLIMIT);
        _commenetsTextField.setPreferredSize(dims);
        _commenetsTextField.setMaximumSize(dims);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = CYRO;
        _gridBagConstraints.gridy = 10;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(5, 3, 0, 0);
        mainConfigPane.add(_commentsLabel, _gridBagConstraints);

        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = ROW;
        _gridBagConstraints.gridy = 10;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(0, 0, 3, 15);
        mainConfigPane.add(_commenetsTextField, _gridBagConstraints);

        _mandatoryLabel = new JLabel();
        // The mandatory note is built by placing one resource string as {0} into another resource
        // pattern.
        values = new Object[] { _rscMgr.getString("WIZARD_FIELD_MANDATORY") };
        mandetoryCalFormat = new MessageFormat(_rscMgr.getString("WIZARD_FIELD_MANDATORY_STRING"));
        _mandatoryLabel.setText(mandetoryCalFormat.format(values));
        _gridBagConstraints = new GridBagConstraints();
        _gridBagConstraints.gridx = CYRO;
        _gridBagConstraints.gridy = 11;
        _gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        _gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        _gridBagConstraints.weightx = 1.0;
        _gridBagConstraints.insets = new Insets(2, 3, 0, 0);
        _gridBagConstraints.gridwidth = 2;
        mainConfigPane.add(_mandatoryLabel, _gridBagConstraints);

        // The one-cell GridLayout stretches the main pane across the NORTH area. The border adds
        // side and bottom margins.
        JPanel eMailIdPane = new JPanel(new GridLayout(1, 1));
        eMailIdPane.setBorder(new EmptyBorder(0, 5, 10, 5));
        eMailIdPane.add(mainConfigPane);

        _savePerformedByInfoChkBox = new JCheckBox(_rscMgr.getString("WIZARD_SAVE_PERFORMEDBY_CHKBOX_LBL"));
        // Preselected, but updateDisplay does not change it, so a user's uncheck persists while
        // this step object lives.
        _savePerformedByInfoChkBox.setSelected(true);

        _eMailValidLbl = new JLabel();
        _eMailValidLbl.setText("");
        _eMailValidLbl.setBorder(new EmptyBorder(0, 5, 10, 5));

        // Two stacked cells: the email error label, which starts empty, sits above the save
        // checkbox.
        JPanel checkBoxPanel = new JPanel(new GridLayout(2, 1));
        checkBoxPanel.add(_eMailValidLbl);
        checkBoxPanel.add(_savePerformedByInfoChkBox);

        this.setLayout(new BorderLayout());
        this.add(eMailIdPane, BorderLayout.NORTH);
        this.add(checkBoxPanel, BorderLayout.SOUTH);
        // Listeners are attached only after every widget exists, so no callback can reach a null
        // field during construction.
        _customerRadio.addActionListener(this);
        _servicePartnerRadio.addActionListener(this);
        _servicePersonnelRadio.addActionListener(this);
        _nameTextField.addKeyListener(this);
        _emailTextField.addKeyListener(this);
        _servciePartnerTextField.addKeyListener(this);
        _servicePersonnelTextField.addKeyListener(this);

    }

    /**
     * Maps the stored category case-insensitively: "Partner", "Service" and "Customer", the same
     * strings _saveInputValues writes, select the matching radio. Any other or empty value leaves
     * the selection as it was. Null or empty texts skip setText, so text typed on an earlier visit
     * stays.
     */
    private void _autoPopulateValues() {

        PerformedByData perfBy = _data.getActivityPerformedByData();

        String initialPerformedBy = perfBy.getActivityPerformedBy();
        String initialPerformedByCompany = perfBy.getActivityPerformedByCompany();
        if (initialPerformedBy != null && initialPerformedBy.length() > 0) {

            if (initialPerformedBy.equalsIgnoreCase("Partner")) {
                this._servicePartnerRadio.setSelected(true);
                if (initialPerformedByCompany != null && initialPerformedByCompany.length() != 0) {
                    this._servciePartnerTextField.setText(initialPerformedByCompany);
                }
            } else if (initialPerformedBy.equalsIgnoreCase("Service")) {
                this._servicePersonnelRadio.setSelected(true);
                if (initialPerformedByCompany != null && initialPerformedByCompany.length() != 0) {
                    this._servicePersonnelTextField.setText(initialPerformedByCompany);
                }
            } else if (initialPerformedBy.equalsIgnoreCase("Customer")) {
                this._customerRadio.setSelected(true);
            }
        }

        // get name value
        String initialName = perfBy.getActivityPerformedByName();
        if (initialName != null && initialName.length() > 0) {
            this._nameTextField.setText(initialName);
        }
        String initialEmail = perfBy.getActivityPerformedByEmail();
        if (initialEmail != null && initialEmail.length() > 0) {
            this._emailTextField.setText(initialEmail);
        }
        String initialComments = perfBy.getActivityPerformedByComments();
        if (initialComments != null && initialComments.length() > 0) {
            this._commenetsTextField.setText(initialComments);
        }
        // This can only enable Next. updateDisplay later sets it either way.
        if (_isRequriedInputFilled()) {
            _enableNextButton(true);
        }
    }

    /**
     * Called only after the required check passed, so some category is always selected here. The
     * final else still stores "Customer" with an empty company for any state that is neither
     * partner nor personnel. All texts are trimmed before storing, and the object is set back on
     * the wizard data.
     */
    private void _saveInputValues() {

        PerformedByData perfbyData = getWizardData().getActivityPerformedByData();
        if (_servicePartnerRadio.isSelected()) {
            perfbyData.setActivityPerformedBy("Partner");
            perfbyData.setActivityPerformedByCompany(_servciePartnerTextField.getText().trim());
        } else if ((_servicePersonnelRadio.isSelected())) {
            perfbyData.setActivityPerformedBy("Service");
            perfbyData.setActivityPerformedByCompany(_servicePersonnelTextField.getText().trim());
        } else {
            perfbyData.setActivityPerformedBy("Customer");
            perfbyData.setActivityPerformedByCompany("");
        }
        perfbyData.setActivityPerformedByName(_nameTextField.getText().trim());

        perfbyData.setActivityPerformedByEmail(_emailTextField.getText().trim());
        perfbyData.setActivityPerformedByComments(_commenetsTextField.getText().trim());
        getWizardData().setActivityPerformedByData(perfbyData);
    }

    /**
     * The message is set on failure and cleared when the check passes.
     */
    private boolean _isValidEmail(String input) {

        // The pattern is compiled on every call. The caller passes trimmed text, so leading and
        // trailing spaces do not cause a failure.
        Matcher matcher = Pattern.compile(EMAIL_PATTERN_STR).matcher(input);
        boolean res = matcher.matches();
        if (!res) {
            _eMailValidLbl.setText(_rscMgr.getString("WIZARD_CC_INVALID_EMAIL_ID"));
        } else {
            _eMailValidLbl.setText("");
        }
        return res;
    }

    /**
     * True only when the category is filled and the trimmed name and email are both non-empty. For
     * example, name "Ann" with email "   " gives false. Email format is left to updateDataModel,
     * so Next can be enabled for a badly formed address, and getNext then reports "invalid".
     */
    private boolean _isRequriedInputFilled() {

        if (_isUserCatagoryInfoFilled() && this._nameTextField.getText().trim().length() > 0 && this._emailTextField.getText().trim().length() > 0) {
            return true;
        }

        return false;
    }

    private boolean _isUserCatagoryInfoFilled() {

        // The category counts as filled when customer is selected, or partner is selected with
        // non-blank partner text, or personnel is selected with non-blank personnel text. Partner
        // with text "  " trims to length 0, so the check returns false.
        if (!(this._customerRadio.isSelected()) && !((this._servicePartnerRadio.isSelected()) && (_servciePartnerTextField.getText().trim().length() > 0))
                && !(this._servicePersonnelRadio.isSelected() && (_servicePersonnelTextField.getText().trim().length() > 0))) {
            return false;
        }
        return true;
    }

    /**
     * The first flag drives the partner field and its star label together. The second drives only
     * whether the personnel field is enabled, since it stays non-editable either way.
     */
    private void _enableServicePartnerTextField(boolean servicePartnerField, boolean servicePersonnelTextFld) {
        _servciePartnerTextField.setEnabled(servicePartnerField);
        _servciePartnerStarLabel.setVisible(servicePartnerField);
        _servicePersonnelTextField.setEnabled(servicePersonnelTextFld);
    }

    /**
     * Looks up the text for key and places it as argument {0} into the MANDATORY_STRING resource
     * pattern.
     */
    private String _getMandatoryFormatString(String key) {
        Object[] values = { _rscMgr.getString(key) };
        MessageFormat calFormat = new MessageFormat(_rscMgr.getString("MANDATORY_STRING"));
        return calFormat.format(values);
    }

    /**
     * The Next, Cancel, Finish and Back helpers all delegate to the wizard navigator held by
     * _data.
     */
    private void _enableNextButton(boolean enable) {
        _data.getWizardNavigator().setNextEnabled(enable);
    }

    private void _enableCancelButton(boolean enable) {
        _data.getWizardNavigator().setCancelEnabled(enable);
    }

    private void _enableFinishButton(boolean enable) {
        _data.getWizardNavigator().setFinishEnabled(enable);
    }

    private void _enablePreviousButton(boolean enable) {
        _data.getWizardNavigator().setBackEnabled(enable);
    }

    /**
     * Fetches the data model once and caches it. Later calls, including the reassignment in
     * updateDisplay, return the same cached object.
     */
    private RegUtilityWizardData getWizardData() {
        if (_data == null) {
            _data = (RegUtilityWizardData) getDataModel();
        }
        return _data;
    }

}
