/*
 * Shows a wizard step where the user picks a connect-home method and a remote-support method from
 * fixed item lists. A modem number field appears only when the remote-support choice matches the
 * modem resource string. jbInit reads the shared service parameters from the wizard data, builds
 * the grid layout and preselects each combo from the stored values. After that, the item listener
 * and key listener keep the modem field's visibility and the Next button in step with the input.
 * When the wizard moves on, updateDataModel copies the selections and modem number back into the
 * wizard data, and getNext asks the state machine for the following step.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxLiveObjectTable;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.interfaces.INfxEngineeringModeListener;
import com.emc.navisphere.gui.interfaces.INfxModeManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.common.JNfxWholeNumberField;
import com.emc.navisphere.service.registration.utils.RegResourceHelper;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.registrationDatas.ServiceParameters;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Acts as its own listener for engineering-mode changes, combo selection and modem-field keys; it
 * registers with the mode manager when constructed and is removed again through onDestroy.
 */
public class ConfigInformation extends JNfxWizardStep implements
        INfxEngineeringModeListener, ItemListener, KeyListener {

    /**
     * Fetched lazily by getWizardData; every button helper dereferences it, so it must be set, as
     * jbInit does first, before updateDisplay or the listeners run.
     */
    private RegUtilityWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;

    /**
     * Registers for engineering-mode events at construction, so each instance stays on the mode
     * manager's listener list until onDestroy removes it.
     */
    public ConfigInformation() {
        _rscMgr = RegUtilityResource.getResources();
        registerEngMode();
    }

    private JComboBox connectHomeCombo = null;
    private JLabel jLabel1 = null;
    private JComboBox remoteSupportCombo = null;
    private JLabel jLabel2 = null;
    private JComboBox jComboBox3 = null;
    private JLabel jLabel3 = null;
    private JLabel jLabel4 = null;
    private JCheckBox checkBox1 = null;

    /**
     * Service parameters being edited; jbInit falls back to a fresh object when the wizard has
     * none, but each add method below reloads it from the wizard data.
     */
    ServiceParameters _cdata = null;
    /**
     * Whole-number field, hidden unless the remote-support choice is the modem option; its text
     * decides whether Next is enabled while that option is chosen.
     */
    private JNfxWholeNumberField modemNumberField = null;
    private JLabel jLabel5 = null;

    /**
     * Builds a single column: connect-home label and combo on rows 0 and 1, remote-support label
     * and combo on rows 2 and 3, with the modem label and field placed in those same rows against
     * the right edge.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void jbInit() throws Exception {
        // Must come first: the add methods and the button helpers all read _data.
        _data = getWizardData();

        if (_data.getServiceParametersData() != null) {
            _cdata = _data.getServiceParametersData();
        } else {
            _cdata = new ServiceParameters();
        }
        jLabel1 = new JLabel();
        connectHomeCombo = new JComboBox();
        jLabel2 = new JLabel();
        remoteSupportCombo = new JComboBox();
        jLabel3 = new JLabel();
        jComboBox3 = new JComboBox();
        jLabel4 = new JLabel();
        checkBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        modemNumberField = new JNfxWholeNumberField();

        this.setLayout(new GridBagLayout());

        // Modem controls start hidden; addRemoteHome shows them again if the stored choice is the
        // modem option.
        jLabel5.setVisible(false);
        jLabel5.setText("");
        modemNumberField.setVisible(false);

        jLabel1.setText(_rscMgr.getString("WIZARD_CI_CONNECT_HOME"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);

        add(jLabel1, gridBagConstraints);

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 1;
        gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints12.anchor = GridBagConstraints.FIRST_LINE_START;
        // The 175-pixel right inset keeps the combo clear of the right side, where rows 2 and 3
        // later hold the modem label and field.
        gridBagConstraints12.insets = new Insets(0, 10, 10, 175);

        add(connectHomeCombo, gridBagConstraints12);
        // Called only after the combo is added and _data is set, since it fills and preselects the
        // combo from the stored service parameters.
        addConnectHome();

        jLabel2.setText(_rscMgr.getString("WIZARD_CI_REMOTE_SUPPORT"));

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints1.weightx = 1.0D;
        gridBagConstraints1.insets = new Insets(0, 10, 5, 0);
        add(jLabel2, gridBagConstraints1);

        GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
        gridBagConstraints21.gridx = 0;
        gridBagConstraints21.gridy = 3;
        gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints21.anchor = GridBagConstraints.FIRST_LINE_START;

        // The 250-pixel bottom inset leaves space under the combo; the modem field on the same row
        // repeats it so both sit in the same band.
        gridBagConstraints21.insets = new Insets(0, 10, 250, 175);

        add(remoteSupportCombo, gridBagConstraints21);

        addRemoteHome();

        // The listener is added after addRemoteHome has set the initial selection, so preselecting
        // the stored value does not run itemStateChanged and touch the Next button during
        // construction.
        remoteSupportCombo.addItemListener(this);

        jLabel5.setText(_rscMgr.getString("WIZARD_CI_MODEM_NUMBER"));

        GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
        gridBagConstraints22.gridx = 0;
        gridBagConstraints22.gridy = 2;
        gridBagConstraints22.anchor = GridBagConstraints.EAST;
        gridBagConstraints22.insets = new Insets(0, 0, 5, 60);
        add(jLabel5, gridBagConstraints22);

        GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
        gridBagConstraints30.gridx = 0;
        gridBagConstraints30.gridy = 3;
        // Preferred and minimum sizes are both fixed at 100 by 20, so the layout keeps the field
        // that wide even when the panel is narrow.
        modemNumberField.setPreferredSize(new Dimension(100, 20));
        modemNumberField.setMinimumSize(new Dimension(100, 20));
        gridBagConstraints30.anchor = GridBagConstraints.EAST;
        // With the EAST anchor and a 35-pixel right inset, the 100-pixel field fits inside the
        // 175-pixel gap the combos leave on the right.
        gridBagConstraints30.insets = new Insets(0, 0, 250, 35);

        add(modemNumberField, gridBagConstraints30);

        // Each key release re-checks the field, so Next follows the text as it is typed.
        modemNumberField.addKeyListener(this);

        // Anonymous link subclass whose only behavior is opening the help topic given by key when
        // clicked.
        @SuppressWarnings("serial")
        JNfxLink learnMoreLink = new JNfxLink(
                _rscMgr.getString("WIZARD_LEARN_MORE")) {
            @Override
            public void handleClick() {
                ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(
                        "NST_LEARN_MORE_INSTRUCTIONS");
            }
        };

        GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
        gridBagConstraints41.gridx = 0;
        gridBagConstraints41.gridy = 3;
        gridBagConstraints41.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints41.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints41.insets = new Insets(40, 10, 100, 0);

        add(learnMoreLink, gridBagConstraints41);

        String powerCom = _rscMgr.getString(
                "WIZARD_CI_REQUEST_PL_ACCOUNT");
        // The resource string is a MessageFormat pattern; args holds one element, the service
        // provider name, which fills the pattern's argument 0.
        MessageFormat mf = new MessageFormat(powerCom);
        Object[] args = { RegCustomdata.getInstance().getServiceProviderName() };
        jLabel3.setText(mf.format(args));

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.insets = new Insets(0, 10, 5, 0);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 5;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.anchor = GridBagConstraints.FIRST_LINE_START;

        gridBagConstraints3.insets = new Insets(0, 10, 5, 175);

        String powerlinkinfo = _rscMgr.getString(
                "WIZARD_CI_POWERLINK_INFO");
        MessageFormat mf1 = new MessageFormat(powerlinkinfo);
        Object[] args1 = { RegCustomdata.getInstance().getServiceProviderName() };
        jLabel4.setText(mf1.format(args1));

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 6;
        gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints5.weightx = 1.0D;
        gridBagConstraints5.insets = new Insets(0, 10, 50, 0);

        String activity = _rscMgr.getString(
                "WIZARD_CI_ACTIVITY_PERFORMED_BY");
        MessageFormat mf2 = new MessageFormat(activity);
        // Reuses args, so the check box text gets the same service provider name.
        checkBox1.setText(mf2.format(args));

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 4;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints4.weightx = 1.0D;
        gridBagConstraints4.insets = new Insets(10, 10, 20, 0);

        checkBox1.setSelected(false);

        checkBox1.setVisible(false);
    }

    /**
     * Fills the combo from the fixed list and selects the item whose text equals the stored value
     * ignoring case, so a stored value in lower case still selects its item. If nothing matches,
     * the combo keeps the first item, which Swing selects when the first item is added; a null
     * stored value selects item 0 explicitly.
     */
    public void addConnectHome() {
        for (int i = 0; i < RegResourceHelper.CONNECT_HOME_ITEMS.length; i++) {
            this.connectHomeCombo
                    .addItem(RegResourceHelper.CONNECT_HOME_ITEMS[i]);

        }

        // Reloads the service parameters from the wizard data, replacing whatever jbInit chose.
        _cdata = _data.getServiceParametersData();
        if (_cdata.getConnectHome() != null) {

            for (int i = 0; i < RegResourceHelper.CONNECT_HOME_ITEMS.length; i++) {
                if (RegResourceHelper.CONNECT_HOME_ITEMS[i]
                        .compareToIgnoreCase(_cdata.getConnectHome()) == 0) {
                    this.connectHomeCombo
                            .setSelectedItem(RegResourceHelper.CONNECT_HOME_ITEMS[i]);
                }
            }
        } else {
            this.connectHomeCombo
                    .setSelectedItem(RegResourceHelper.CONNECT_HOME_ITEMS[0]);
        }

    }

    /**
     * Fills and preselects the remote-support combo the same way addConnectHome does, and also
     * sets the modem controls from the matched stored item.
     */
    public void addRemoteHome() {
        for (int i = 0; i < RegResourceHelper.REMOTE_HOME_ITEMS.length; i++) {
            this.remoteSupportCombo
                    .addItem(RegResourceHelper.REMOTE_HOME_ITEMS[i]);

        }

        _cdata = _data.getServiceParametersData();
        if (_cdata.getRemoteSupport() != null) {
            for (int i = 0; i < RegResourceHelper.REMOTE_HOME_ITEMS.length; i++) {
                if (RegResourceHelper.REMOTE_HOME_ITEMS[i]
                        .compareToIgnoreCase(_cdata.getRemoteSupport()) == 0) {
                    this.remoteSupportCombo
                            .setSelectedItem(RegResourceHelper.REMOTE_HOME_ITEMS[i]);

                    // The modem option is recognized by comparing item text with the
                    // WIZARD_CI_MODEM resource ignoring case, the same test updateDisplay and
                    // itemStateChanged use; a match restores the stored modem number, any other
                    // match clears the field.
                    if (RegResourceHelper.REMOTE_HOME_ITEMS[i]
                            .equalsIgnoreCase(_rscMgr
                                    .getString("WIZARD_CI_MODEM"))) {
                        jLabel5.setVisible(true);
                        modemNumberField.setVisible(true);
                        modemNumberField.setText(_cdata.getModemNumber());
                    } else {
                        jLabel5.setVisible(false);
                        modemNumberField.setVisible(false);
                        modemNumberField.setText("");
                    }

                }
            }
        } else {
            // With no stored value, the modem controls keep the hidden state set in jbInit.
            this.remoteSupportCombo
                    .setSelectedItem(RegResourceHelper.REMOTE_HOME_ITEMS[0]);
        }

    }

    /**
     * Fills jComboBox3 from the powerlink list and preselects the stored powerlink request with
     * the same case-insensitive match and item-0 fallback as the other add methods.
     */
    public void addPowerlinkAccount() {

        for (int i = 0; i < RegResourceHelper.POWERLINK_ITEMS.length; i++) {
            this.jComboBox3.addItem(RegResourceHelper.POWERLINK_ITEMS[i]);

        }
        _cdata = _data.getServiceParametersData();
        if (_cdata.getPowerlinkRequest() != null) {
            for (int i = 0; i < RegResourceHelper.POWERLINK_ITEMS.length; i++) {
                if (RegResourceHelper.POWERLINK_ITEMS[i]
                        .compareToIgnoreCase(_cdata.getPowerlinkRequest()) == 0) {
                    this.jComboBox3
                            .setSelectedItem(RegResourceHelper.POWERLINK_ITEMS[i]);
                }
            }
        } else {
            this.jComboBox3.setSelectedItem(RegResourceHelper.POWERLINK_ITEMS[0]);
        }

    }

    /**
     * Writes each combo's selection both as its item text and as its index; the modem number is
     * copied whether or not the field is visible.
     */
    private void storeUserInputData() {
        _cdata.setConnectHome(this.connectHomeCombo.getSelectedItem()
                .toString());
        _cdata.setConnectHomeIndex(this.connectHomeCombo.getSelectedIndex());

        _cdata.setRemoteSupport(this.remoteSupportCombo.getSelectedItem()
                .toString());
        _cdata.setRemoteSupportIndex(this.remoteSupportCombo.getSelectedIndex());
        _cdata.setModemNumber(modemNumberField.getText());
    }

    /**
     * Run each time the step is shown: Finish stays off, Back and Cancel on, and focus then moves
     * to Next through the navigator.
     */
    public void updateDisplay() {

        _enableFinishButton(false);
        _enablePreviousButton(true);
        _enableCancelButton(true);
        // With modem support the modem number must be filled in before going on
        if (!this.remoteSupportCombo.getSelectedItem().toString()
                .equalsIgnoreCase(_rscMgr.getString("WIZARD_CI_MODEM"))) {
            _enableNextButton(true);
        } else {
            // For example, the modem option with a field holding only spaces gives false, so Next
            // stays disabled.
            _enableNextButton(this._isValidUserInput());
        }
        _data.getWizardNavigator().requestNextFocus();

    }

    /**
     * Copies the current selections into _cdata and hands it to the wizard data every time; the
     * Finish flag is not read and the modem number is not checked here.
     */
    public void updateDataModel(boolean bFinishButtonPressed) {
        storeUserInputData();
        _data.storeServiceParametersData(_cdata);
    }

    /**
     * Chooses a single transition input from the inherited _validData flag, "invalid" when it is
     * false and "Activity Performed By" otherwise, and asks the wizard's state machine for the
     * next state id.
     */
    public String getNext(boolean updateStateMachine) {
        String stateId = null;
        RegUtilityWizardData data = (RegUtilityWizardData) getDataModel();

        ArrayList<String> transitionInputs = new ArrayList<String>();
        try {
            if (!_validData) {
                transitionInputs.add("invalid");
            } else {
                transitionInputs.add("Activity Performed By");
            }

            stateId = data.getStateMachine().getNext(updateStateMachine,
                    transitionInputs);
        }

        catch (NullPointerException e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "ConfigInformation.getNext()");

        }
        return stateId;
    }

    /**
     * Each button helper goes through the wizard navigator held by _data, so _data must be set
     * before any of them runs.
     */
    private void _enableNextButton(boolean value) {
        _data.getWizardNavigator().setNextEnabled(value);
    }

    private void _enableCancelButton(boolean value) {
        _data.getWizardNavigator().setCancelEnabled(value);
    }

    private void _enableFinishButton(boolean value) {
        _data.getWizardNavigator().setFinishEnabled(value);
    }

    private void _enablePreviousButton(boolean value) {
        _data.getWizardNavigator().setBackEnabled(value);
    }

    /**
     * Casts and caches the data model on the first call; later calls return the cached object.
     */
    private RegUtilityWizardData getWizardData() {
        if (_data == null) {
            _data = (RegUtilityWizardData) this.getDataModel();
        }
        return _data;
    }

    /**
     * Engineering-mode changes need no response in this step.
     */
    public void engineeringModeChanged(boolean newMode) {
    }

    /**
     * Looks the mode manager up by name in the live object table; if it is not there, the step
     * simply does not listen.
     */
    public void registerEngMode() {

        INfxModeManager modeManager = (INfxModeManager) JNfxLiveObjectTable
                .getObject("JNfxModeManager");
        if (null != modeManager) {
            modeManager.addEngModeListener(this);
        }
    }

    /**
     * Counterpart of registerEngMode: removes this step from the mode manager found by the same
     * lookup.
     */
    public void onDestroy() {

        INfxModeManager modeManager = (INfxModeManager) JNfxLiveObjectTable
                .getObject("JNfxModeManager");
        if (null != modeManager) {
            modeManager.removeEngModeListener(this);
        }
    }

    /**
     * Runs on selection changes of the remote-support combo, the only component it is added to.
     * Swing sends one event for the deselected item and one for the selected item, and both read
     * the current selection, so they give the same outcome. The modem option shows the modem
     * controls and sets Next from the field; any other choice hides them and enables Next, leaving
     * the field text in place.
     */
    public void itemStateChanged(ItemEvent e) {

        if ((((JComboBox) e.getSource()).getSelectedItem().toString())
                .equalsIgnoreCase(_rscMgr.getString("WIZARD_CI_MODEM"))) {
            jLabel5.setVisible(true);
            modemNumberField.setVisible(true);
            this._enableNextButton(this._isValidUserInput());
        } else {
            jLabel5.setVisible(false);
            modemNumberField.setVisible(false);
            this._enableNextButton(true);
        }
    }

    /**
     * Only the modem number is checked: input is valid when the field has at least one
     * non-whitespace character, so "  " is invalid and "5" is valid.
     */
    protected boolean _isValidUserInput() {

        if (modemNumberField.getText().trim().length() == 0) {
            return false;
        }
        return true;
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    /**
     * Next turns on as soon as a digit is entered and off again once the field is emptied.
     */
    public void keyReleased(KeyEvent arg0) {

        this._enableNextButton(this._isValidUserInput());

    }

}
