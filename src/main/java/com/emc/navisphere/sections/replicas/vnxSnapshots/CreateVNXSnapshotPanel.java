/*
 * Builds the form for creating a VNX snapshot of a LUN, or a snapshot set of a consistency group,
 * checks what the user entered and submits it. The constructor runs jbInit, which loads the
 * resource bundle, lays out the components, attaches listeners and resets the controls to their
 * defaults. Labels and messages come from that bundle, so it has to load before anything else
 * runs. createVNXSnapshot reads the controls as they stand and does not validate them itself, so
 * validateInput is the public check to run first. VNXSnapshotHelper supplies the keep-for value
 * lists, the maximum for each unit and the unit suffix sent to the service.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

/**
 * Acts as its own ActionListener for the checkboxes and combo boxes, so actionPerformed tells the
 * sources apart by identity.
 */
public class CreateVNXSnapshotPanel extends FxPanel implements ActionListener {
    /**
     * Eight spaces appended to the name label's text, which widens the WEST slot of the name row.
     */
    private static String EMPTY_STRING = "        ";

    /**
     * Owning dialog; its getSource() gives the LUN or consistency group the snapshot is taken
     * from.
     */
    private CreateVNXSnapshotDialog     _parentDialog;

    private FxResourceBundle            _bundle                     = null;
    private static String               _bundleStr                  = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    private IFxCoreLogger               _logger                     = null;

    private FxLabel                     _nameLbl                    = null;
    private FxTextArea                  _nameField                  = null;
    private FxLabel                     _descriptionLbl             = null;
    private FxTextArea                  _descriptionTextArea        = null;
    private FxLink                      _advLbl                     = null;
    private FxCheckBox                  _allowAttachCheckBox        = null;
    private FxCheckBox                  _autoDeleteCheckBox         = null;
    private FxCheckBox                  _expirationCheckBox         = null;
    private FxLabel                     _keepForLbl                 = null;
    private FxComboBox                  _keepForComboBox            = null;
    private FxComboBox                  _keepForUnitsComboBox       = null;
    private FxPanel                     _mainPanel                  = null;
    private FxPanel                     _topPanel                   = null;
    private FxPanel                     _namePanel                  = null;
    private FxPanel                     _descriptionPanel           = null;
    private FxPanel                     _topSubPanel                = null;
    private FxPanel                     _advPanel                   = null;
    private FxPanel                     _advCompPanel               = null;
    private FxPanel                     _keepForPanel               = null;
    private FxPanel                     _keepForCompPanel           = null;

    private GridLayout                  _advCompGridLayout          = null;
    private GridLayout                  _keepForCompGridLayout      = null;
    private BorderLayout                _nameBorderLayout           = null;
    private BorderLayout                _descriptionBorderLayout    = null;
    private BorderLayout                _mainBorderLayout           = null;
    private BorderLayout                _topSubPanelBorderLayout    = null;
    private BorderLayout                _advBorderLayout            = null;
    private BorderLayout                _topBorderLayout            = null;
    private BorderLayout                _keepForBorderLayout        = null;

    private MouseClickHandler           _mouseClickHandler          = null;
    private VNXSnapshotHelper           _vnxSnapshotHelper          = null;

    /**
     * Created again on every createVNXSnapshot call from the source's advanced snaps feature
     * object.
     */
    private JEMC_UEM_AdvancedSnapsBLService _advSnapsBLService      = null;

    /**
     * Errors thrown while building the panel are logged here rather than passed to the caller, so
     * a failed init still returns a panel.
     */
    public CreateVNXSnapshotPanel(CreateVNXSnapshotDialog dialog_in) {
        try {
            _parentDialog = dialog_in;
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            jbInit();
        } catch (Exception e) {
            _logger.exception(e, "CreateVNXSnapshotPanel", "Constructor");
        }

    }

    private void initializeComponents() {
        setPreferredSize(new Dimension(480, 350));
        // Every bundle lookup in this method depends on jbInit having loaded _bundle first.
        _nameLbl = new FxLabel(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_NAME") + EMPTY_STRING);
        _nameField = new FxTextArea();
        _nameField.setLineWrap(true);
        _nameField.setWrapStyleWord(true);

        _descriptionLbl = new FxLabel(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_DESCRIPTION"));
        _descriptionTextArea = new FxTextArea();
        _descriptionTextArea.setEditable(true);
        _descriptionTextArea.setPreferredSize(new Dimension(50, 75));
        _descriptionTextArea.setOpaque(false);
        _descriptionTextArea.setLineWrap(true);
        _descriptionTextArea.setWrapStyleWord(true);

        _advLbl = new FxLink(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_SHOW_ADV"));

        _allowAttachCheckBox = new FxCheckBox(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_ALLOWATTACH"));

        _autoDeleteCheckBox = new FxCheckBox(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_AUTODELETE"));

        _expirationCheckBox = new FxCheckBox(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_EXPIRATION"));
        _keepForLbl = new FxLabel(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_KEEPFOR"));
        _keepForComboBox = new FxComboBox();
        _keepForUnitsComboBox = new FxComboBox();
        // The four units sit at fixed indexes 0 to 3; the helper receives the selected display
        // string, not the index.
        _keepForUnitsComboBox.insertItemAt(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"), 0);
        _keepForUnitsComboBox.insertItemAt(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"), 1);
        _keepForUnitsComboBox.insertItemAt(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_MONTHS"), 2);
        _keepForUnitsComboBox.insertItemAt(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_YEARS"), 3);
        // set the default advanced selection to be "Days"
        _keepForUnitsComboBox.setSelectedItem(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"));

        _advCompGridLayout = new GridLayout(5, 1, 5, 3);
        _keepForCompGridLayout = new GridLayout(1, 2, 3, 3);
        _mainBorderLayout = new BorderLayout();
        _topSubPanelBorderLayout = new BorderLayout(1, 5);
        _advBorderLayout = new BorderLayout();
        _topBorderLayout = new BorderLayout();
        _keepForBorderLayout = new BorderLayout();
        _nameBorderLayout = new BorderLayout();
        _descriptionBorderLayout = new BorderLayout();

        _mainPanel = new FxPanel(_mainBorderLayout);
        _topPanel = new FxPanel(_topBorderLayout);
        _namePanel = new FxPanel(_nameBorderLayout);
        _descriptionPanel = new FxPanel(_descriptionBorderLayout);
        _topSubPanel = new FxPanel(_topSubPanelBorderLayout);
        _advPanel = new FxPanel(_advBorderLayout);
        _advCompPanel = new FxPanel(_advCompGridLayout);
        _keepForPanel = new FxPanel(_keepForBorderLayout);
        _keepForCompPanel = new FxPanel(_keepForCompGridLayout);

        // Each text row puts its label WEST and lets the text area fill the CENTER.
        _namePanel.add(_nameLbl, BorderLayout.WEST);
        _namePanel.add(_nameField, BorderLayout.CENTER);
        _descriptionPanel.add(_descriptionLbl, BorderLayout.WEST);
        _descriptionPanel.add(_descriptionTextArea, BorderLayout.CENTER);
        _topSubPanel.add(_namePanel, BorderLayout.NORTH);
        _topSubPanel.add(_descriptionPanel, BorderLayout.SOUTH);
        _topSubPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 15));
        _topPanel.add(_topSubPanel, BorderLayout.CENTER);
        _advLbl.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
        _topPanel.add(_advLbl, BorderLayout.SOUTH);
        _topPanel.setVisible(true);

        _advCompPanel.add(_allowAttachCheckBox);
        _advCompPanel.add(_autoDeleteCheckBox);
        _advCompPanel.add(_expirationCheckBox);
        _keepForCompPanel.add(_keepForComboBox);
        _keepForComboBox.setOpaque(true);
        _keepForCompPanel.add(_keepForUnitsComboBox);
        _keepForCompPanel.add(new FxLabel(""), BorderLayout.EAST);
        _keepForUnitsComboBox.setOpaque(true);

        _keepForPanel.add(_keepForLbl, BorderLayout.WEST);
        _keepForPanel.add(_keepForCompPanel, BorderLayout.CENTER);
        // Checkbox grid on top and the keep-for row below, inside the advanced panel that the link
        // shows and hides.
        _advPanel.add(_advCompPanel, BorderLayout.NORTH);
        _advPanel.add(_keepForPanel, BorderLayout.SOUTH);

        _mainPanel.setPreferredSize(new Dimension(450, 235));
        // Name and description with the advanced link stay fixed at the top; the advanced panel
        // fills the rest.
        _mainPanel.add(_topPanel, BorderLayout.NORTH);
        _mainPanel.add(_advPanel, BorderLayout.CENTER);

        add(_mainPanel, BorderLayout.CENTER);
    }

    private void setToolTips() {
        _nameField.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_NAME_TOOLTIP"));
        _descriptionTextArea.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_DESCRIPTION_TOOLTIP"));
        _allowAttachCheckBox.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_ALLOW_ATTACH_TOOLTIP"));
        _autoDeleteCheckBox.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_AUTO_DELETE_TOOLTIP"));
        _expirationCheckBox.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_EXPIRATION_TOOLTIP"));
        _keepForComboBox.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_KEEP_FOR_TOOLTIP"));
        _keepForUnitsComboBox.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_KEEP_FOR_UNITS_TOOLTIP"));
    }

    /**
     * Clicks on the advanced link go to a MouseListener because it is a link rather than a button;
     * the other controls report through actionPerformed.
     */
    private void addHandlers() {
        _mouseClickHandler = new MouseClickHandler();
        _advLbl.addMouseListener(_mouseClickHandler);
        _expirationCheckBox.addActionListener(this);
        _autoDeleteCheckBox.addActionListener(this);
        _keepForComboBox.addActionListener(this);
        _keepForUnitsComboBox.addActionListener(this);
        _allowAttachCheckBox.addActionListener(this);
    }

    /**
     * Flips the link between its show and hide texts by comparing with the bundle strings; if the
     * text matches neither, it is left unchanged.
     */
    private void switchAdvText() {
        if (_advLbl.getText().equals(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_SHOW_ADV"))) {
            _advLbl.setText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_HIDE_ADV"));
        } else if (_advLbl.getText().equals(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_HIDE_ADV"))) {
            _advLbl.setText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_SHOW_ADV"));
        }
    }

    /**
     * Order matters: the bundle and helper are needed by initializeComponents, the components must
     * exist before tooltips and listeners are attached, and resetControls needs all of them.
     */
    private void jbInit() throws Exception {
        _bundle = FxResourceBundle.getBundle(_bundleStr);
        if (null == _bundle) {
            _logger.error("Unable to create resource manager", "CreateVNXSnapshotPanel", "CreateVNXSnapShotPanel.jbInit()");
        }
        _vnxSnapshotHelper = VNXSnapshotHelper.getInstance();
        initializeComponents();
        setToolTips();
        addHandlers();
        resetControls();
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees at most one error
     * message per call: name, then description, then the allow-attach warning, then the keep-for
     * value.
     */
    public boolean validateInput() {
        String msg = null;
        boolean bret = true;
        String title = _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_TITLE");
        // The name is required and must have 1 to 255 characters after trimming, because
        // validateString rejects a length equal to its maximum.
        msg = validateString(_nameField.getText(), 1, 256, true, _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_NAME_LBL"));
        if (msg != null) {
            bret = false;
            JNfxMessageBox.showErrorMessage(msg, title);
        }
        if (bret) {
            // The description may be empty, but 256 or more trimmed characters are rejected.
            msg = validateString(_descriptionTextArea.getText(), 0, 256, false, _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_DESCRIPTION_LBL"));
            if (msg != null) {
                bret = false;
                JNfxMessageBox.showErrorMessage(msg, title);
            }
        }
        if (bret) {
            if (_allowAttachCheckBox.isSelected()) {
                // A warning dialog result of 64 cancels creation; any other result lets validation
                // go on.
                if (JNfxMessageBox.showWarningMessage(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_ALLOW_ATTACH_TO_HOST_ENABLED_MSG"), title) == 64) {
                    bret = false;
                }
            }
        }

        if (bret) {
            if (_expirationCheckBox.isSelected()) {
                bret = validateKeepForComboBox();
            }
        }

        return bret;
    }

    /**
     * Only checked while the keep-for row is visible; when it is hidden the expiration values pass
     * without a check.
     */
    private boolean validateKeepForComboBox() {
        boolean bret = true;
        if (_keepForPanel.isVisible() == true) {
            // Example: "7" with Days parses to 7 and passes when the helper's Days maximum is at
            // least 7; text such as "abc" gives -1, which is below the minimum of 1.
            int value = validateKeepForComboBoxValue();
            int minVal = 1;
            int maxVal = _vnxSnapshotHelper.getKeepForMaxValForAUnit((String) _keepForUnitsComboBox.getSelectedItem());
            if (value < minVal || value > maxVal) {
                bret = displayExpirationLimitErrorMsg();
            }
        }
        return bret;
    }

    /**
     * Shows the limit message filled with the selected unit's maximum and the unit's name, and
     * returns false once that message has been shown.
     */
    private boolean displayExpirationLimitErrorMsg() {
        boolean bret = true;
        String msg;
        int maxVal = _vnxSnapshotHelper.getKeepForMaxValForAUnit((String) _keepForUnitsComboBox.getSelectedItem()); // max value for the selected keep for unit
        String formatStr = _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_EXPIRATION_LIMIT_ERROR_MSG");
        Object[] msgInsertionVars = new Object[] { maxVal, (String) _keepForUnitsComboBox.getSelectedItem()};
        msg = _bundle.getFormattedString(formatStr, msgInsertionVars);
        if (msg != null) {
            JNfxMessageBox.showErrorMessage(msg, _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_TITLE"));
            bret = false;
        }
        return bret;
    }

    /**
     * Returns the typed or chosen keep-for value as an int, or -1 when the item is not a String or
     * does not parse, so the caller's range check catches both.
     */
    private int validateKeepForComboBoxValue() {
        int value = -1;
        try {
            Object obj = _keepForComboBox.getSelectedItem();
            if (obj instanceof String) {
                value = Integer.parseInt((String) obj);
            }
        } catch (NumberFormatException e) {
            _logger.exception(e);
        }
        return value;
    }

    /**
     * Public so a caller can put the form back to its defaults between uses; the default name is
     * the current time from the helper.
     */
    public void resetControls() {
        // set default values; the name defaults to the current time
        String currTimeStamp = VNXSnapshotHelper.getCurrentTime();

        _nameField.setText(currTimeStamp);
        _descriptionTextArea.setText("");
        _allowAttachCheckBox.setSelected(false);

        // check boxes set to default values
        _autoDeleteCheckBox.setSelected(true);
        // Auto-delete is on by default because expiration is off; the two are kept mutually
        // exclusive in actionPerformed.
        _autoDeleteCheckBox.setEnabled(true);

        // Reloads the value list for Days and selects 7 before the fields are enabled or disabled
        // below.
        resetKeepForData();

        // fields are not enabled unless expiration check box is checked
        enableKeepForFields();
        // The value box is editable so a number outside the list can be typed, which is why
        // validateKeepForComboBoxValue parses it; the unit box is not, so the helper always
        // receives one of the four bundle strings.
        _keepForComboBox.setEditable(true);
        _keepForUnitsComboBox.setEditable(false);

        // by default advanced options are not visible
        _expirationCheckBox.setSelected(false);
        // Both panels start hidden and the link shows its show text, keeping the link text and the
        // advanced panel's visibility in step for MouseClickHandler.
        _keepForPanel.setVisible(false);
        _advPanel.setVisible(false);
        _advLbl.setText(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_SHOW_ADV"));
    }

    /*
     * reset keep for combo box to default value
     */
    private void resetKeepForData() {
        // Days has to be selected before populating, because the helper builds the value list for
        // the selected unit.
        _keepForUnitsComboBox.setSelectedItem(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"));
        _vnxSnapshotHelper.populateKeepForComboBox(_keepForUnitsComboBox, _keepForComboBox);
        // The default value is selected only after the list is filled, so the string "7" can match
        // an entry.
        _keepForComboBox.setSelectedItem(Integer.toString(7));
    }

    /**
     * Both keep-for boxes follow the expiration checkbox: enabled only while it is checked.
     */
    private void enableKeepForFields() {
        _keepForComboBox.setEnabled(_expirationCheckBox.isSelected());
        _keepForUnitsComboBox.setEnabled(_expirationCheckBox.isSelected());
    }

    /**
     * Turning expiration on shows the keep-for row, unchecks and locks auto-delete and resets the
     * value to 7 days; turning it off hides the row and restores auto-delete as checked and
     * enabled.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _expirationCheckBox) {
            _keepForPanel.setVisible(_expirationCheckBox.isSelected());
            if (_expirationCheckBox.isSelected()) {
                _autoDeleteCheckBox.setSelected(false);
                _autoDeleteCheckBox.setEnabled(false);
                resetKeepForData();
            } else {
                _autoDeleteCheckBox.setSelected(true);
                _autoDeleteCheckBox.setEnabled(true);
            }
            enableKeepForFields();
        }
        // Changing the unit rebuilds the value list for that unit, since each unit has its own
        // range.
        if (e.getSource() == _keepForUnitsComboBox) {
            _vnxSnapshotHelper.populateKeepForComboBox(_keepForUnitsComboBox, _keepForComboBox);
        }
    }

    /**
     * checks whether the string entered is within the valid specified range
     */
    private String validateString(String str, int minLimit, int maxLimit, boolean required, String fieldLabel) {

        String msgToDisplay = null;
        String str1 = null;
        String str2 = "";

        // Make sure required fields are not blank
        if (required == true && str == null) {
            str1 = _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_REQUIRED_STR_ERROR_MSG");
        }

        // Null or empty input is treated as a zero-length string, so an optional field with
        // minimum 0 passes.
        if (str != null && str.length() > 0) {
            str2 = str.trim();

        }

        // Example: a name of three spaces trims to length 0, which is below the minimum of 1, so
        // the too-short message is chosen.
        if (str2.length() < minLimit) {
            str1 = _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_EMPTY_STR_TOO_SHORT_ERROR_MSG");
        }

        // The limit is exclusive: with maxLimit 256 a trimmed length of 255 passes and 256 fails;
        // this test runs last, so its message wins over the earlier ones.
        if (str2.length() >= maxLimit) {
            str1 = _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_EMPTY_STR_TOO_LONG_ERROR_MSG");
        }

        if (str1 != null) {
            msgToDisplay = _bundle.getFormattedString(str1, new String[] { fieldLabel, new Integer(maxLimit).toString() });
        }

        return msgToDisplay;

    }

    /**
     * Returns true when the service reports 0, or when a later step counts as success; a thrown
     * exception is logged and gives false.
     */
    public boolean createVNXSnapshot() {
        boolean successCode = false;
        String snapSuccMsg = _bundle.getString("CREATESNAPSHOT_DIALOG_SNAPSHOT_CREATION_SUCCEEDED_MSG");
        try {
            _advSnapsBLService = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(VNXSnapshotHelper.getAdvancedSnapsFeatureObject(_parentDialog.getSource()));
            JEMC_UEM_Error[] repError = new JEMC_UEM_Error[1];
            // Consistency groups are identified by CIM class; their refreshed ElementName is sent
            // where a LUN would send its LUNumber as an unsigned integer string.
            boolean isConsistencyGroup = _parentDialog.getSource().classIsA("EMC_UEM_ConsistencyGroup");
            String lunNumber = null;
            if (isConsistencyGroup) {
                _parentDialog.getSource().refreshProperties(null);
                lunNumber = _parentDialog.getSource().getPropertyValueByName("ElementName").toString();
            } else {
                lunNumber = String.valueOf(_parentDialog.getSource().getPropertyByName("LUNumber").getValue().getAsUInt());
            }
            // Snap type 1 is used for a LUN and 2 for a consistency group, and the group case also
            // switches to the snapshot-set success text.
            long snapType = 1;
            if (isConsistencyGroup) {
                snapType = 2;
                snapSuccMsg = _bundle.getString("CREATESNAPSHOT_DIALOG_SNAPSET_CREATION_SUCCEEDED_MSG");
            }
            long retValue;
            String keepFor = null;
            // With expiration on, the value is joined directly to the helper's unit suffix, for
            // example "7" followed by the Days suffix; without it keepFor stays null.
            if (_expirationCheckBox.isSelected()) {
                keepFor = _keepForComboBox.getSelectedItem() + _vnxSnapshotHelper.getKeepForUnitsForSnapshotCreation(_keepForUnitsComboBox);
            }
            boolean autoDelete = _autoDeleteCheckBox.isSelected();
            boolean writeable = false;
            boolean allowAttachHost = _allowAttachCheckBox.isSelected();
            boolean blockAccessFlag = false;
            boolean syncAfterCreation = false;
            boolean removeFromStorage = false;
            // Name and description are trimmed here just as validateString trimmed them when
            // checking their lengths.
            retValue = _advSnapsBLService.CreateSnap(lunNumber, snapType, _nameField.getText().trim(), _descriptionTextArea.getText().trim(), keepFor, autoDelete,
                    allowAttachHost, writeable, syncAfterCreation, blockAccessFlag, removeFromStorage, repError);
            if (retValue == 0) {
                JNfxMessageBox.showMessage(snapSuccMsg, _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_TITLE"));
                successCode = true;
            } else {
                // The error slot is filled by the service; only a non-null first entry can be
                // shown and acted on.
                if (repError != null && repError.length > 0 && repError[0] != null) {
                    JNavi_ErrorFacade naviErrorFacadeTmp = new JNavi_ErrorFacade(repError[0]);
                    int messageReturnCode = naviErrorFacadeTmp.showMessage(null, _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_TITLE"));
                    // When the user's answer to the error dialog is 16, the create is attempted
                    // once more; for error code 35098 syncAfterCreation is set, for 35097
                    // removeFromStorage, and any other code retries with the same flags.
                    if (messageReturnCode == 16) {
                        // retry with the flag matching the reported error
                        if (naviErrorFacadeTmp.errorCode() == 35098L) {
                            syncAfterCreation = true;
                        } else if (naviErrorFacadeTmp.errorCode() == 35097L) {
                            removeFromStorage = true;
                        }

                        // A fresh error array keeps the first call's error from being mistaken for
                        // a failure of the retry.
                        JEMC_UEM_Error[] copyRepErr = new JEMC_UEM_Error[1];
                        retValue = _advSnapsBLService.CreateSnap(lunNumber, snapType, _nameField.getText().trim(), _descriptionTextArea.getText().trim(), keepFor, autoDelete,
                                allowAttachHost, writeable, syncAfterCreation, blockAccessFlag, removeFromStorage, copyRepErr);
                        if (retValue == 0) {
                            JNfxMessageBox.showMessage(snapSuccMsg, _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_TITLE"));
                            successCode = true;
                        } else {
                            if (copyRepErr != null && copyRepErr.length > 0 && copyRepErr[0] != null) {
                                naviErrorFacadeTmp = new JNavi_ErrorFacade(copyRepErr[0]);
                                messageReturnCode = naviErrorFacadeTmp.showMessage(null, _bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_TITLE"));
                                // A result of 1 from the retry's error dialog is counted as
                                // success.
                                if (messageReturnCode == 1) {
                                    successCode = true;
                                }
                            }
                        }
                    } else if (messageReturnCode == 64 || messageReturnCode == 1) {
                        successCode = false;
                    }
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
        return successCode;
    }

    /**
     * Inner class so it can reach the panel's link, advanced panel and switchAdvText.
     */
    class MouseClickHandler extends MouseAdapter {

        /**
         * Toggles the advanced options when the advanced link is clicked.
         */
        @Override
        public void mouseClicked(MouseEvent evt) {
            // The link text and panel visibility are toggled together, so they stay matched as
            // long as both start in step, as resetControls sets them.
            if (evt.getSource() == _advLbl) {
                switchAdvText();
                _advPanel.setVisible(!_advPanel.isVisible());
            }
        }
    }
}
