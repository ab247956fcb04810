/*
 * Builds a wizard step where the user picks which hardware to install: I/O modules, SFPs and, on
 * one subsystem type, I/O module carriers. jbInit lays out the check boxes and resolves the shared
 * wizard data and helper. On forward entry, updateDisplay calls _setDefaults, which refreshes
 * configuration flags through the helper and then pre-selects or locks boxes from them. The check
 * box listener keeps the I/O module and SFP choices linked and toggles Next. updateDataModel(true)
 * stops at the first exceeded port limit, or else stores the selection. getNext then routes on the
 * _isInvalidInput flag that this call left behind.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.dialogs.CurrentConfigDialog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * This wizard page lets the user choose which hardware (I/O modules, SFPs, I/O module carriers)
 * is to be installed.
 */
public class SelectHardwarePage extends JNfxWizardStep {

    private IFxCoreLogger               _coreLogger        = null;
    private JNfxResourceManager         _rscMgr            = null;
    /**
     * Fetched lazily from the data model by updateDisplay or the check box listener, whichever
     * runs first; _setDefaults uses it without a null check and relies on updateDisplay having set
     * it.
     */
    private WizardNavigator             _nav               = null;
    /**
     * Set by updateDataModel(true) and read by getNext to route to the "invalid" step; cleared at
     * the start of each validating call.
     */
    private boolean                     _isInvalidInput    = false;
    private FlexportsWizardsData        _data              = null;
    /**
     * Taken from the wizard data in jbInit; refreshes configuration flags into the data model and
     * is also handed to CurrentConfigDialog.
     */
    private FlexportsArrayHelper        _helper            = null;
    JCheckBox                           _IOModuleCheckBox  = new JCheckBox();
    JCheckBox                           _SFPCheckBox       = new JCheckBox();
    JCheckBox                           _carrierCheckBox   = new JCheckBox();
    JTextArea                           _instructionText   = new JTextArea();
    JTextArea                           _IOModuleText      = new JTextArea();
    JTextArea                           _SFPText           = new JTextArea();
    JTextArea                           _carrierText       = new JTextArea();
    JPanel                              _generalPanel      = new JPanel();
    JPanel                              _IOModulePanel     = new JPanel();
    JPanel                              _SFPPanel          = new JPanel();
    JPanel                              _carrierPanel      = new JPanel();
    JPanel                              _CheckBoxPanel     = new JPanel();
    BorderLayout                        _borderLayout1     = new BorderLayout();
    BorderLayout                        _borderLayout2     = new BorderLayout();
    GridLayout                          _gridLayout1       = new GridLayout();
    GridLayout                          _gridLayout2       = new GridLayout();
    GridLayout                          _gridLayout3       = new GridLayout();
    GridLayout                          _gridLayout4       = new GridLayout();
    /**
     * Created in jbInit as an empty border with 25-pixel left and right insets, so each
     * description sits indented under its check box.
     */
    Border                              _border1;
    JButton                             currentConfig      = null;
    JPanel                              buttonPanel        = new JPanel();
    JPanel                              currentConfigPanel = new JPanel();
    BorderLayout                        _borderLayout3     = new BorderLayout();
    JLabel                              _spaceLabel        = new JLabel(" ");

    
    /**
     * Must run before the other methods, since it resolves the resource manager, logger, wizard
     * data and helper they use. The instruction text sits at the top of the general panel, with
     * the check box panel below it holding the I/O module and SFP options. The carrier panel is
     * filled here but only added to the check box panel by _setDefaults.
     */
    protected void jbInit() {
        _rscMgr = getResources();
        _coreLogger = FxCoreLogManager.getCoreLogger(this);
        _data = ((FlexportsWizardsData) getDataModel());
        _helper = _data.getFlexportsArrayHelper();

        this.setLayout(_borderLayout1);
        _border1 = BorderFactory.createEmptyBorder(5, 25, 5, 25);
        _instructionText.setFont(this.getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        // The instruction text is the step's own description rather than a resource string.
        _instructionText.setText(this.getDescription());
        _instructionText.setFocusable(false);
        _instructionText.setBorder(null);

        _generalPanel.setLayout(_borderLayout2);
        // A 20-pixel vertical gap separates the instructions from the check box panel.
        _borderLayout2.setVgap(20);
        _generalPanel.add(_instructionText, BorderLayout.CENTER);

        _IOModuleText.setBorder(_border1);
        _IOModuleText.setFont(this.getFont());
        _IOModuleText.setOpaque(false);
        _IOModuleText.setEditable(false);
        _IOModuleText.setLineWrap(true);
        _IOModuleText.setWrapStyleWord(true);
        _IOModuleCheckBox.setText(_rscMgr.getString("FLEXPORT_WIZARD_IO_MODULE_CHECKBOX_TEXT"));
        _IOModuleText.setText(_rscMgr.getString("FLEXPORT_WIZARD_IO_MODULE_DESCRIPTION"));
        // Each option panel is a one-column, two-row grid: the check box above its description, 5
        // pixels apart.
        _IOModulePanel.setLayout(_gridLayout1);
        _gridLayout1.setColumns(1);
        _gridLayout1.setRows(2);
        _gridLayout1.setVgap(5);
        _IOModulePanel.add(_IOModuleCheckBox);
        _IOModulePanel.add(_IOModuleText);

        // Three rows leave room for the I/O module, SFP and optional carrier options.
        _CheckBoxPanel.setLayout(_gridLayout3);
        _gridLayout3.setColumns(1);
        _gridLayout3.setRows(3);
        _gridLayout3.setVgap(15);
        _CheckBoxPanel.add(_IOModulePanel);

        _SFPText.setBorder(_border1);
        _SFPText.setFont(this.getFont());
        _SFPText.setOpaque(false);
        _SFPText.setEditable(false);
        _SFPText.setLineWrap(true);
        _SFPText.setWrapStyleWord(true);
        _SFPCheckBox.setText(_rscMgr.getString("FLEXPORT_WIZARD_SFP_CHECKBOX_TEXT"));
        _SFPText.setText(_rscMgr.getString("FLEXPORT_WIZARD_SFP_DESCRIPTION"));
        _SFPPanel.setLayout(_gridLayout2);
        _gridLayout2.setColumns(1);
        _gridLayout2.setRows(2);
        _gridLayout2.setVgap(5);
        _SFPPanel.add(_SFPCheckBox);
        _SFPPanel.add(_SFPText);
        _CheckBoxPanel.add(_SFPPanel);

        _carrierText.setBorder(_border1);
        _carrierText.setFont(this.getFont());
        _carrierText.setOpaque(false);
        _carrierText.setEditable(false);
        _carrierText.setLineWrap(true);
        _carrierText.setWrapStyleWord(true);
        _carrierCheckBox.setText(_rscMgr.getString("FLEXPORT_WIZARD_CARRIER_CHECKBOX_TEXT"));
        _carrierText.setText(_rscMgr.getString("FLEXPORT_WIZARD_CARRIER_DESCRIPTION"));
        _carrierPanel.setLayout(_gridLayout2);
        _gridLayout4.setColumns(1);
        _gridLayout4.setRows(2);
        _gridLayout4.setVgap(5);
        // The carrier panel is filled but left detached; it appears only if _setDefaults finds a
        // carrier that is not inserted.
        _carrierPanel.add(_carrierCheckBox);

        _carrierPanel.add(_carrierText);
        _generalPanel.add(_CheckBoxPanel, BorderLayout.SOUTH);

        this.add(_generalPanel, BorderLayout.NORTH);

        // Each box gets its own listener instance; the listener tells the boxes apart by event
        // source.
        _IOModuleCheckBox.addActionListener(new CheckBoxActionListener());
        _SFPCheckBox.addActionListener(new CheckBoxActionListener());
        _carrierCheckBox.addActionListener(new CheckBoxActionListener());
        
        // The button sits at the east side of a panel along the bottom, with a blank label beneath
        // it for spacing.
        currentConfig = new JButton(_rscMgr.getString("FLEXPORT_WIZARD_VIEW_CONFIGURATION_BUTTON"));
        currentConfig.addActionListener(new ButtonActionListener());
        buttonPanel.setLayout(_borderLayout3);
        currentConfigPanel.add(currentConfig);
        buttonPanel.add(currentConfigPanel, BorderLayout.EAST);
        buttonPanel.add(_spaceLabel, BorderLayout.SOUTH);
        this.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Reads the "Empty Ports" flag from the data model; a missing value counts as false.
     */
    private boolean _hasEmptyPorts() {
        WizardData dataModel = (WizardData) this.getDataModel();
        Boolean emptyPorts = (Boolean) dataModel.getWizardData("Empty Ports");
        return (null == emptyPorts) ? false : emptyPorts.booleanValue();
    }
    
    /**
     * Reads the "Empty Slots" flag the same way; a missing value counts as false.
     */
    private boolean _hasEmptySlot() {
        WizardData dataModel = (WizardData) this.getDataModel();
        Boolean emptySlots = (Boolean) dataModel.getWizardData("Empty Slots");
        return (null == emptySlots) ? false : emptySlots.booleanValue();
    }

    /**
     * This method sets the initial state of the check boxes from the current array configuration.
     */
    private void _setDefaults() {
        // getConfigInfo refreshes the data model first, so the flags read below reflect the
        // current array configuration.
        WizardData dataModel = this.getDataModel();
        _helper.getConfigInfo(dataModel);
        
        Boolean uninitIOModules = (Boolean) dataModel.getWizardData("Uninitialized IOModules");
        Boolean uninitFibrePorts = (Boolean) dataModel.getWizardData("Uninitialized Fibre Ports");
        Boolean asymmetricIOModule = (Boolean) dataModel.getWizardData("AsymmetricIOModule");
        Boolean uninitSasPorts = (Boolean) dataModel.getWizardData("Uninitialized SAS Ports");
        Boolean uninitFcoePorts = (Boolean) dataModel.getWizardData("Uninitialized FCoE Ports");
        Boolean emptySlots = (Boolean) dataModel.getWizardData("Empty Slots");
        Boolean uninitIscsiPorts = (Boolean) dataModel.getWizardData("Uninitialized ISCSI Ports");

        // Each flag used in these conditions is unboxed directly, so its key must hold a non-null
        // Boolean. If any of the three I/O module conditions holds, the box is forced on and
        // locked. Otherwise it stays editable only when there is an empty slot. Example: all three
        // false and no empty slots leaves the box unselected and disabled.
        if(uninitIOModules || uninitIscsiPorts || asymmetricIOModule) {
            _IOModuleCheckBox.setSelected(true);
            _IOModuleCheckBox.setEnabled(false);
        } else {
            if (!emptySlots) {
                _IOModuleCheckBox.setEnabled(false);
            }
        }
        // Uninitialized Fibre, SAS or FCoE ports force the SFP box on and lock it; otherwise the
        // box keeps its current state.
        if(uninitFibrePorts || uninitSasPorts || uninitFcoePorts) {
            _SFPCheckBox.setSelected(true);
            _SFPCheckBox.setEnabled(false);
        }
        // The subsystem type must be a non-null Long; only type 914 gets the carrier option.
        Long subSystemType = (Long) dataModel.getWizardData("Subsystem Type");
        boolean isVNXeQueens = (subSystemType.longValue() == 914L);
        if(isVNXeQueens) {
            // The carrier option is only offered when a carrier is not inserted
            JEV_ExpandableSubsystem subsystem = (JEV_ExpandableSubsystem) dataModel.getWizardData("Subsystem Wrapper");    
            // Reads the carrier list of the first expandable cabinet, asking for each carrier's
            // IsInserted property.
            JEV_IOCarrierDevice[] carrierList = subsystem.EV_HasExpandableCabinet(new String[] {"NumberOfIOCarriers", "NumberOfIOModules"})[0]
                    .EV_HasIOCarrierList(new String[]{"IsInserted"});
            boolean found = false;
            // The loop stops at the first carrier that is not inserted, so one pass adds the
            // carrier panel at most once.
            for (int i = 0; (i<carrierList.length) && !found; i++) {
                try {
                    boolean isInserted = carrierList[i].IsInserted();
                    if(!isInserted) {
                        _CheckBoxPanel.add(_carrierPanel);
                        found = true;
                    }
                } catch (Exception e) {
                    _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the carrier IsInserted Property.", e);
                }
            }
        } 
        // After the defaults are set, Next is enabled only if at least one box ended up selected.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    /**
     * This method disables the back button and, when the page is entered going forward, sets the
     * check box defaults.
     */
    public void updateDisplay() {
        if (_nav == null) {
            _nav = this.getDataModel().getWizardNavigator();
        }
        // Back is disabled on this page whichever direction it was entered from.
        _nav.setBackEnabled(false);
        // Entering backwards skips _setDefaults, so the locking and the carrier option are not
        // recomputed then.
        if (this.isDirectionForward()) {
            _setDefaults();
        }
    }

    /**
     * This method validates the selection against the port limits and stores the chosen hardware
     * in the data model, or resets the check boxes when not validating.
     * 
     * @param validate
     *            used to indicate if the input must be validated.
     */
    public void updateDataModel(boolean validate) {
        // Clears the invalid flag and refreshes the configuration before checking limits in a
        // fixed order: FC, iSCSI, SAS, FCoE, 10G iSCSI, 1G iSCSI, then unsupported SLIC. Only the
        // first failure is shown, and the return skips storing the selection.
        if (validate) {
            _isInvalidInput = false;
            WizardData dataModel = getDataModel();
            _helper.getConfigInfo(dataModel);
            
            // Every flag read here is cast and unboxed, so each key must hold a non-null Boolean
            // after getConfigInfo.
            boolean uninitIscsiPorts = ((Boolean) (dataModel.getWizardData("Uninitialized ISCSI Ports"))).booleanValue();
            
            boolean fcPortsExceeded = ((Boolean) (dataModel.getWizardData("FC Ports Exceeded"))).booleanValue();
            boolean iscsiPortsExceeded = ((Boolean) (dataModel.getWizardData("ISCSI Ports Exceeded"))).booleanValue();
            boolean tenGIscsiPortsExceeded = ((Boolean) (dataModel.getWizardData("10G ISCSI Ports Exceeded"))).booleanValue();
            boolean oneGIscsiPortsExceeded = ((Boolean) (dataModel.getWizardData("1G ISCSI Ports Exceeded"))).booleanValue();
            boolean unsupportedSlic = ((Boolean) (dataModel.getWizardData("Unsupported SLIC"))).booleanValue();
            boolean sasPortsExceeded = ((Boolean) (dataModel.getWizardData("SAS Ports Exceeded"))).booleanValue();
            boolean fcoePortsExceeded = ((Boolean) (dataModel.getWizardData("FCoE Ports Exceeded"))).booleanValue();
            if (fcPortsExceeded) {
                // The limit template receives the current count as its first argument and the
                // maximum as its second; the other port-limit branches follow the same pattern.
                String message = MessageFormat.format(_rscMgr.getString("FLEXPORTS_WIZARD_FC_PORT_LIMITS"), 
                                                      dataModel.getWizardData("Current FC Ports"),
                                                      dataModel.getWizardData("Max FC Ports"));
                JNfxMessageBox.showErrorMessage(message, _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                _isInvalidInput = true;
                return;
            } else if (iscsiPortsExceeded) {
                String message = MessageFormat.format(_rscMgr.getString("FLEXPORTS_WIZARD_ISCSI_PORT_LIMITS"), 
                                                      dataModel.getWizardData("Current ISCSI Ports"),
                                                      dataModel.getWizardData("Max ISCSI Ports"));
                JNfxMessageBox.showErrorMessage(message, _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                _isInvalidInput = true;
                return;
            } else if (sasPortsExceeded) {
                String message = MessageFormat.format(_rscMgr.getString("FLEXPORTS_WIZARD_SAS_PORT_LIMITS"), 
                                                      dataModel.getWizardData("Current SAS Ports"),
                                                      dataModel.getWizardData("Max SAS Ports"));
                JNfxMessageBox.showErrorMessage(message, _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                _isInvalidInput = true;
                return;                
            } else if (fcoePortsExceeded) {
                String message = MessageFormat.format(_rscMgr.getString("FLEXPORTS_WIZARD_FCOE_PORT_LIMITS"), 
                                                      dataModel.getWizardData("Current FCoE Ports"),
                                                      dataModel.getWizardData("Max FCoE Ports"));
                JNfxMessageBox.showErrorMessage(message, _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                _isInvalidInput = true;
                return;                
            } else if (tenGIscsiPortsExceeded) {
                String message = MessageFormat.format(_rscMgr.getString("FLEXPORTS_WIZARD_10GISCSI_PORT_LIMITS"), 
                                                      dataModel.getWizardData("Current 10G ISCSI Ports"),
                                                      dataModel.getWizardData("Max 10G ISCSI Ports"));
                JNfxMessageBox.showErrorMessage(message, _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                _isInvalidInput = true;
                return; 
            } else if (oneGIscsiPortsExceeded) {
                String message = MessageFormat.format(_rscMgr.getString("FLEXPORTS_WIZARD_1GISCSI_PORT_LIMITS"), 
                                                      dataModel.getWizardData("Current 1G ISCSI Ports"),
                                                      dataModel.getWizardData("Max 1G ISCSI Ports"));
                JNfxMessageBox.showErrorMessage(message, _rscMgr.getString("FLEXPORTS_PORT_LIMITS_ERROR_TITLE"));
                _isInvalidInput = true;
                return; 
            } else if (unsupportedSlic) {
                // The unsupported-module message receives the slot name from the data model and
                // the service provider name from the registry settings.
                String slotname = (String) dataModel.getWizardData("Unsupported Slot");
                Object[] messageArguments = new Object[] {slotname, RegCustomdata.getInstance().getServiceProviderName()};
                MessageFormat formatter = new MessageFormat(_rscMgr.getString("FLEXPORT_WIZARD_UNSUPPORTED_IO_MODULE"));
                String output = formatter.format(messageArguments);
                JNfxMessageBox.showErrorMessage(output, _rscMgr.getString("FLEXPORT_WIZARD_SELECT_HARDWARE_TITLE"));
                _isInvalidInput = true;
                return;
            } else {
                if (_IOModuleCheckBox.isSelected()) {
                    dataModel.putWizardData("IOModuleInstallSelected", Boolean.TRUE);
                } else {
                    dataModel.putWizardData("IOModuleInstallSelected", Boolean.FALSE);
                }
                // SFP install is recorded as selected when uninitialized iSCSI ports exist, even
                // if the SFP box is unchecked.
                if (uninitIscsiPorts || _SFPCheckBox.isSelected()) {
                    dataModel.putWizardData("SFPInstallSelected", Boolean.TRUE);
                } else {
                    dataModel.putWizardData("SFPInstallSelected", Boolean.FALSE);
                }
                if (_carrierCheckBox.isSelected()) {
                    dataModel.putWizardData("carrierInstallSelected", Boolean.TRUE);
                } else {
                    dataModel.putWizardData("carrierInstallSelected", Boolean.FALSE);
                }
                // With nothing checked, the three flags are still stored as false, but the input
                // is marked invalid so getNext routes to "invalid".
                if (!_IOModuleCheckBox.isSelected() && !_SFPCheckBox.isSelected() && !_carrierCheckBox.isSelected()) {
                    _isInvalidInput = true;
                }
            }
        } else {

            // The non-validating path clears and re-enables the I/O module and SFP boxes and
            // leaves the carrier box untouched, so a later forward entry rebuilds them through
            // _setDefaults.
            if (_IOModuleCheckBox.isSelected()) {
                _IOModuleCheckBox.setSelected(false);
            }
            if (!_IOModuleCheckBox.isEnabled()) {
                _IOModuleCheckBox.setEnabled(true);
            }
            if (_SFPCheckBox.isSelected()) {
                _SFPCheckBox.setSelected(false);
            }
            if (!_SFPCheckBox.isEnabled()) {
                _SFPCheckBox.setEnabled(true);
            }
        }
    }

    /**
     * Returns true when at least one of the three boxes is checked; this drives the Next button.
     */
    private boolean _shouldNextBeEnabled() {
        if (!_IOModuleCheckBox.isSelected() && !_SFPCheckBox.isSelected() &&  !_carrierCheckBox.isSelected()) {
            return false;
        } 
        return true;
    }

    /**
     * This method returns a String containing the step that the wizard should navigate to
     * depending on if it is going forward or backwards.
     * 
     * @param forward
     *            used to indicate if the wizard's current direction is forward.
     */
    @Override
    public String getNext(boolean forward) {
        try {
            // The list holds at most one step name. It is empty when the input is valid but no box
            // is checked, and the state machine then chooses from the direction alone.
            ArrayList<String> nextSteps = new ArrayList<String>(1);
            if (true == _isInvalidInput) {
                nextSteps.add("invalid");
            } else {
                // The priority is I/O modules, then carriers, then SFPs. For example, with SFP and
                // carrier both checked, the next step is "ConfigureIOModuleCarriers"; the later
                // steps are not queued here.
                if(_IOModuleCheckBox.isSelected()) {
                    nextSteps.add("ConfigureIOModules");
                } else if (_carrierCheckBox.isSelected()) {
                    nextSteps.add("ConfigureIOModuleCarriers");
                } else if (_SFPCheckBox.isSelected()) {
                    nextSteps.add("ConfigureSFPs");
                }
            }
            String nextStep = getDataModel().getStateMachine().getNext(forward, nextSteps);
            return nextStep;
        } catch (NullPointerException e) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the next page.", e);
            return null;
        }
    }

    /**
     * This class is used to handle events when the check boxes on the panel are selected.
     */
    class CheckBoxActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            Object panel = e.getSource();

            // Choosing SFPs without I/O modules asks for confirmation when there are no empty
            // ports but an empty slot exists. A result of 64 unchecks SFPs; any other result
            // checks the I/O module box as well.
            if (panel == _SFPCheckBox && _SFPCheckBox.isSelected()
                    && !_IOModuleCheckBox.isSelected() && !_hasEmptyPorts() && _hasEmptySlot()) {
                int input = JNfxMessageBox.showConfirmationMessage(_rscMgr
                        .getString("FLEXPORT_WIZARD_CHOOSE_IOMODULE_CONFIRM"), _rscMgr
                        .getString("FLEXPORT_WIZARD_SELECT_HARDWARE_TITLE"));
                if (input == 64) {
                    _SFPCheckBox.setSelected(false);
                } else {
                    _IOModuleCheckBox.setSelected(true);
                }
            }
            // Under the same port and slot conditions, unchecking I/O modules also unchecks SFPs,
            // so SFPs are never left selected alone there.
            if (panel == _IOModuleCheckBox && !_IOModuleCheckBox.isSelected()
                    && _SFPCheckBox.isSelected() && !_hasEmptyPorts() && _hasEmptySlot()) {
                    _SFPCheckBox.setSelected(false);
            }
            
            // Next is recomputed after any box event, so programmatic changes made above are
            // reflected too.
            if (panel == _IOModuleCheckBox || panel == _SFPCheckBox || panel == _carrierCheckBox) {
                if (_nav == null) {
                    _nav = getDataModel().getWizardNavigator();
                }
                _nav.setNextEnabled(_shouldNextBeEnabled());
            }
        }
    }

    /**
     * This inner class is used for the current configuration dialog.
     */
    private class ButtonActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Each click builds a new dialog, records it in the wizard data and shows it
            // modelessly; any exception is logged rather than propagated to the event thread.
            if (e.getSource() == currentConfig) {
                try {
                    JNfxWizardData dataModel = SelectHardwarePage.this.getDataModel(); 
                    CurrentConfigDialog _currentConfigDialog = new CurrentConfigDialog(_helper, dataModel);
                    _data.setCurrentConfigDialog(_currentConfigDialog);
                    _currentConfigDialog.showModelessWindow(null, null, true);
                } catch (Exception ex) {
                    _coreLogger.log(FxCoreLevel.ERROR,
                                    "Exception caught while trying to show the Current Config Dialog", ex);
                }
            }
        }
    }
}
