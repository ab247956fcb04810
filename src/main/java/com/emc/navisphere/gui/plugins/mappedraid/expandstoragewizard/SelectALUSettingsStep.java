/*
 * Edits the ALU settings held in the shared ExpandStorageWizardData: name, default owning SP (A or
 * B), auto-assign, expansion priority, element size multiplier and alignment offset. jbInit builds
 * the layout once. updateDisplay copies the model's values into the controls and, for subsystem
 * types that cannot change ALU settings, fixes and disables all settings except the name.
 * updateDataModel(true) validates the fields, writes the valid ones back and gathers every error
 * into one dialog, recording the outcome in _isValidData. getNext then reports that flag to the
 * model's state machine, so the flag reflects the latest input only when updateDataModel ran
 * first.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDFeatureWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class SelectALUSettingsStep extends JNfxWizardStep
{

    Border border1;
    TitledBorder SettingsBorder;
    BorderLayout borderLayout1 = new BorderLayout();
    TitledBorder dfltOwnerTitle;
    BorderLayout AutoAssignLayout1 = new BorderLayout();
    ButtonGroup _defaultOwnerBtnGroup = new ButtonGroup();
    /**
     * Reset to true at the start of every updateDataModel call and cleared by any failed check or
     * by the alignment warning's answer. getNext reads it. Because it starts true, calling getNext
     * before any validation counts as valid.
     */
    boolean _isValidData = true;
    JPanel jPanelMainText = new JPanel();
    JTextArea mainTextArea = new JTextArea();
    JPanel mainTextPanel = new JPanel();
    BorderLayout mainTextBorderLayout = new BorderLayout();
    BorderLayout mainTextLayout = new BorderLayout();
    JPanel jPanelSettings = new JPanel();
    BorderLayout jPanelSettingsLayout = new BorderLayout();
    JRadioButton SPBRB = new JRadioButton();
    JPanel DefaultOwnerPanel = new JPanel();
    JPanel OtherValsPanel = new JPanel();
    JPanel AutoAssignCheckboxPanel = new JPanel();
    JLabel ALUNameLabel = new JLabel();
    BorderLayout OtherValsLayout = new BorderLayout();
    JPanel jPanelUpper = new JPanel();
    JTextField ALUNameText = new JTextField();
    JPanel ALUNamePanel = new JPanel();
    JRadioButton SPARB = new JRadioButton();
    BorderLayout UpperLayout = new BorderLayout();
    JPanel jPanelLower = new JPanel();
    BorderLayout LowerLayout = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout ALUNameLayout = new BorderLayout();
    BorderLayout DefaultOwnerLayout = new BorderLayout();
    JCheckBox AutoAssignCheckbox = new JCheckBox();
    JPanel OtherValsLabels = new JPanel();
    JPanel OtherValsValues = new JPanel();
    JTextField AlignmentOffsetField = new JTextField();
    JTextField ElementSizeTextField = new JTextField();
    JComboBox ExpandPriCombobox = new JComboBox();
    JLabel AlignOffsetLabel = new JLabel();
    JLabel ExpandPriLabel = new JLabel();
    JLabel ElementSizeLabel = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    /**
     * Used only by _subsystemTypeCanChangeALUSettings to classify the subsystem.
     */
    private SubsystemInfo _subInfoHelper = new SubsystemInfo();

    public SelectALUSettingsStep() throws Exception
    {
    }

    /**
     * Any exception while building is passed to MappedRAIDUtility.handleException and not
     * rethrown. A failure partway through leaves the panel partly built.
     */
    protected void jbInit() throws Exception
    {
        try
        {
            JNfxResourceManager rscMgr = new JNfxResourceManager("MappedRAID");
            new Font("MS Sans Serif", 0, 11);

            setLayout(borderLayout1);
            border1 = BorderFactory.createEmptyBorder(0, 0, 10, 10);
            jPanelSettings.setLayout(jPanelSettingsLayout);
            SPBRB.setText(rscMgr.getString("MAPPED_RAID_SP_B"));
            DefaultOwnerPanel.setLayout(DefaultOwnerLayout);

            dfltOwnerTitle = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                rscMgr.getString("MAPPED_RAID_DEFAULT_OWNER"));
            DefaultOwnerPanel.setBorder(dfltOwnerTitle);
            OtherValsPanel.setLayout(OtherValsLayout);
            AutoAssignCheckboxPanel.setLayout(borderLayout3);
            ALUNameLabel.setText(rscMgr.getString("MAPPED_RAID_ALU_NAME"));
            jPanelUpper.setLayout(UpperLayout);
            ALUNameText.setText("");
            ALUNamePanel.setLayout(ALUNameLayout);
            SPARB.setText(rscMgr.getString("MAPPED_RAID_SP_A"));
            UpperLayout.setVgap(5);
            jPanelLower.setLayout(LowerLayout);
            jPanelSettingsLayout.setVgap(5);
            LowerLayout.setVgap(5);
            ALUNameLayout.setHgap(5);
            OtherValsLayout.setHgap(10);
            OtherValsLayout.setVgap(3);
            AutoAssignCheckbox.setText(rscMgr.getString("MAPPED_RAID_ENABLE_AUTO_ASSIGN"));

            AlignmentOffsetField.setText("");

            ElementSizeTextField.setText("");
            AlignOffsetLabel.setText(rscMgr.getString("MAPPED_RAID_ALIGNMENT_OFFSET"));
            ElementSizeLabel.setText(rscMgr.getString("MAPPED_RAID_ELEMENT_MULTIPLIER"));
            ExpandPriLabel.setText(rscMgr.getString("MAPPED_RAID_EXPANSION_PRIORITY"));
            // Both grids are 3 rows by 1 column, so each label sits in the same row as its field.
            // The add calls below must keep the same order in both: priority, element size,
            // alignment offset.
            OtherValsLabels.setLayout(gridLayout1);
            OtherValsValues.setLayout(gridLayout2);
            gridLayout2.setColumns(1);
            gridLayout2.setRows(3);
            gridLayout1.setColumns(1);
            gridLayout1.setRows(3);
            //
            // add in different panels
            //
            add(jPanelMainText, BorderLayout.NORTH);

            mainTextArea.setBorder(border1);
            mainTextArea.setFont(getFont());
            mainTextArea.setOpaque(false);
            mainTextArea.setEditable(false);
            mainTextArea.setLineWrap(true);
            mainTextArea.setWrapStyleWord(true);
            mainTextArea.setText(getDescription());
            mainTextPanel.setLayout(mainTextBorderLayout);
            jPanelMainText.setLayout(mainTextLayout);
            // The group makes SP A and SP B mutually exclusive. Until one is selected, neither is.
            _defaultOwnerBtnGroup.add(SPARB);
            _defaultOwnerBtnGroup.add(SPBRB);
            borderLayout1.setVgap(5);
            add(jPanelSettings, BorderLayout.SOUTH);

            jPanelMainText.add(mainTextPanel, BorderLayout.CENTER);
            mainTextPanel.add(mainTextArea, BorderLayout.CENTER);
            ALUNamePanel.add(ALUNameText, BorderLayout.CENTER);
            ALUNamePanel.add(ALUNameLabel, BorderLayout.WEST);
            jPanelUpper.add(DefaultOwnerPanel, BorderLayout.SOUTH);
            jPanelUpper.add(ALUNamePanel, BorderLayout.NORTH);

            DefaultOwnerPanel.add(SPARB, BorderLayout.WEST);
            DefaultOwnerPanel.add(SPBRB, BorderLayout.CENTER);
            jPanelSettings.add(jPanelUpper, BorderLayout.NORTH);
            jPanelSettings.add(jPanelLower, BorderLayout.SOUTH);
            jPanelLower.add(AutoAssignCheckboxPanel, BorderLayout.SOUTH);
            jPanelLower.add(OtherValsPanel, BorderLayout.CENTER);
            AutoAssignCheckboxPanel.add(AutoAssignCheckbox, BorderLayout.NORTH);
            OtherValsPanel.add(OtherValsLabels, BorderLayout.WEST);
            OtherValsLabels.add(ExpandPriLabel, null);
            OtherValsLabels.add(ElementSizeLabel, null);
            OtherValsLabels.add(AlignOffsetLabel, null);
            OtherValsPanel.add(OtherValsValues, BorderLayout.CENTER);
            OtherValsValues.add(ExpandPriCombobox, null);
            OtherValsValues.add(ElementSizeTextField, null);
            OtherValsValues.add(AlignmentOffsetField, null);
            SettingsBorder = new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), rscMgr
                    .getString("MAPPED_RAID_SETTINGS"));
            jPanelSettings.setBorder(SettingsBorder);

            // The items are localized strings. updateDisplay selects by the string from
            // getExpandPriorityAsString, and updateDataModel converts the selected item back with
            // getExpandPriorityAsInt. So these strings must match what the utility produces, or
            // selection and conversion fail.
            ExpandPriCombobox.addItem(rscMgr.getString("MAPPED_RAID_LOW"));
            ExpandPriCombobox.addItem(rscMgr.getString("MAPPED_RAID_MEDIUM"));
            ExpandPriCombobox.addItem(rscMgr.getString("MAPPED_RAID_HIGH"));
            ExpandPriCombobox.addItem(rscMgr.getString("MAPPED_RAID_ASAP"));

        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep.jbInit()");
        }
        
    } //jbInit

    /**
     * Overrides JNfxWizardStep.updateDisplay().
     */
    public void updateDisplay()
    {
        try
        {
            ALUNameText.setText(_getALUName());
            // 0 selects SP A and 1 selects SP B. Any other value leaves both buttons as they were.
            // _getALUOwner already maps negative values to 0.
            long aluOwner = _getALUOwner();

            if (aluOwner == 0)
            {
                SPARB.setSelected(true);
                SPBRB.setSelected(false);
            }
            if (aluOwner == 1)
            {
                SPARB.setSelected(false);
                SPBRB.setSelected(true);
            }

            // special case for X1Lite Non-HA, they have only 1 storage processor
            if (((ExpandStorageWizardData) getDataModel()).getSubsystem().getPropertyByName("IsX1LiteNonHA")
                .getValue().getAsBool())
            {
                // The owner buttons are disabled when the subsystem's IsX1LiteNonHA property is
                // true. The current selection is kept.
                SPARB.setEnabled(false);
                SPBRB.setEnabled(false);
            }

            // update sp selection
            boolean subsystemTypeCanChangeALUSettings = _subsystemTypeCanChangeALUSettings();
            // The same flag drives every lock below, so all settings except the name are fixed
            // together.
            if (!subsystemTypeCanChangeALUSettings)
            {
                SPARB.setEnabled(false);
                SPBRB.setEnabled(false);
            }
            
            // update autoassign
            AutoAssignCheckbox.setSelected(_getAutoAssign());
            if (!subsystemTypeCanChangeALUSettings)
            {
                AutoAssignCheckbox.setEnabled(false);
            }
            
            //update expansion priority
            String expansionPriority = _getExpandPriority();

            // disable Expansion Priority combobox for Piranha and Bigfoot 
            if (!subsystemTypeCanChangeALUSettings) {
                // Priority 2 is the same default _getExpandPriority falls back to when the model
                // has no valid value.
                ExpandPriCombobox.setSelectedItem(MappedRAIDUtility.getExpandPriorityAsString(2));
                ExpandPriCombobox.setEnabled(false);
            } else {
                ExpandPriCombobox.setSelectedItem(expansionPriority);
            }
             
            
            //update Alignment
            //disable Alignment Offset Text Field for Piranha and Bigfoot
            if (!subsystemTypeCanChangeALUSettings) {
                // These fixed values are still read, validated and written back by
                // updateDataModel, because it parses the fields whether or not they are enabled.
                AlignmentOffsetField.setText("0");
                AlignmentOffsetField.setEditable(false);
                AlignmentOffsetField.setEnabled(false);
            } else {
                // On subsystems that can change settings, the displayed offset comes from the
                // model and the field may still be disabled by the rules in
                // _updateDisplayedAlignment.
                _updateDisplayedAlignment();
            }
            



            //update displayed element size 
            //disable Element Size Textfield for Piranha and Bigfoot 
            if (!subsystemTypeCanChangeALUSettings) {
                ElementSizeTextField.setText("4");
                ElementSizeTextField.setEditable(false);
                ElementSizeTextField.setEnabled(false);
            } else {
                // An empty string is shown when the model has no non-negative multiplier.
                String elementSize = _getElementSizeMultiplier();
                ElementSizeTextField.setText(elementSize);
            }
 
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep.updateDisplay()");
        }
    }
    
    /**
     * Shows the model's alignment offset, then disables the field unless every condition below
     * holds. Example: expand type 0, base LU type 0 and BindAlignOffset 0, with the LU not clean
     * and overwrite false, leaves the field disabled; with overwrite true it is enabled.
     */
    private void _updateDisplayedAlignment() {
        ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
        JNfxResourceManager rscMgr = new JNfxResourceManager("MappedRAID");

        long alignmentOffset = data.getAlignmentOffset();        
        try {
            String alignment = String.valueOf(alignmentOffset);
            AlignmentOffsetField.setText(alignment);
        } catch (NumberFormatException ex) {
            String title = rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");
            String message = rscMgr.getString("MAPPED_RAID_INVALID_ALIGNMENT");
            JNfxMessageBox.showErrorMessage(message, title);
        }
        
        MappedRAIDFeatureWrapper feature = data.getMappedRAIDFeature();
        MappedRAIDLUBaseWrapper baseLU = data.getBaseLU();
        
        // only editable for a stand-alone expansion of a base LU whose bind alignment offset is zero
        AlignmentOffsetField.setEnabled(false);
        // Both the expand type and the base LU type must be 0 before the LU's own offset is
        // checked at all.
        if ((data.getExpandType() == 0) && baseLU.getLUType() == 0) {
            // The property is refreshed from the LU object before it is read, so the check uses a
            // current value.
            baseLU.getObject().refreshProperties(new String[]{"BindAlignOffset"});
            long oldAlignment = MappedRAIDUtility.getUIntProperty((CIMObject) baseLU.getObject(), "BindAlignOffset",
                    1L);
            
            if( oldAlignment == 0)
            { 
                 // enable if lun is clean, or if one already exists and user will choose or be forced to overwrite
                 if (feature.isLUClean(baseLU.getObject())) {
                     // A clean LU, or an overwrite flag set in the model, is enough to allow
                     // editing.
                     AlignmentOffsetField.setEnabled(true);
                 }
                 else if (data.getOverwrite()) { 
                     AlignmentOffsetField.setEnabled(true);
                 }
            }
        }
        
    }

    private String _getALUName()
    {
        String aluName = null;
        try
        {
            aluName = ((ExpandStorageWizardData) getDataModel()).getALUName();
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep._getDefaultALUName");
        }
        return aluName;
    }

    /**
     * -1 is a sentinel. If the model call throws, or returns a negative number, the field shows an
     * empty string; otherwise it shows the decimal value, e.g. 4 gives "4".
     */
    private String _getElementSizeMultiplier()
    {
        long elementSizeXtimes8K = -1;
        String elementSize = null;
        try
        {
            elementSizeXtimes8K = ((ExpandStorageWizardData) getDataModel()).getElementSizeMultiplier();
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep._getElementSizeMultiplier");
        }

        if (elementSizeXtimes8K < 0)
        {
            elementSize = new String("");
        }
        else
        {
            elementSize = Long.toString(elementSizeXtimes8K);
        }
        return elementSize;

    }

    /**
     * Falls back to 0 (SP A) when the model returns a negative ID or the call throws.
     */
    private long _getALUOwner()
    {
        long owner = 0; // default to sp a

        try
        {
            owner = ((ExpandStorageWizardData) getDataModel()).getDefaultOwningSPID();
            if (owner < 0)
            {
                owner = 0;
            }
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep._getDefaultALUName");
        }
        return owner;
    }

    /**
     * Returns false if the model call throws.
     */
    private boolean _getAutoAssign()
    {
        boolean autoAssignEnabled = false;
        try
        {
            autoAssignEnabled = ((ExpandStorageWizardData) getDataModel()).getAutoAssign();
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep._getAutoAssign");
        }
        return autoAssignEnabled;
    }

    /**
     * A negative value, or an exception that leaves the -1 sentinel, becomes 2. The result is then
     * converted to the combo box's display string.
     */
    private String _getExpandPriority()
    {
        int expanPri = -1;
        try
        {
            expanPri = ((ExpandStorageWizardData) getDataModel()).getExpandPriority();
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep._getDefaultAutoAssign");
        }
        if (expanPri < 0)
            expanPri = 2;
        // return string representation of priority
        return MappedRAIDUtility.getExpandPriorityAsString(expanPri);
    }

    /**
     * Overrides JNfxWizardStep.updateDataModel().
     */
    public void updateDataModel(boolean needToWait)
    {
        // The model and the validation flag change only when needToWait is true. With false,
        // _isValidData is still reset to true.
        ExpandStorageWizardData data = (ExpandStorageWizardData) getDataModel();
        JNfxResourceManager rscMgr = new JNfxResourceManager("MappedRAID");

        _isValidData = true;

        if (needToWait == true)
        {
            // Error messages from all checks are collected here so the user sees them together in
            // one dialog.
            StringBuffer buffer = new StringBuffer(50);
            
            // Sanity check on what the user has entered in each of the fields...
            StringBuffer validString = MappedRAIDUtility.isALUNameValid(ALUNameText.getText());
            // An empty result from isALUNameValid means the name is valid. Otherwise its text is
            // the error, followed by two newLine resource strings, and the name is not stored.
            if (validString.length() == 0)
            {
                data.setALUName(ALUNameText.getText());
            }
            else
            {
                _isValidData = false;
                buffer.append(validString);
                buffer.append(rscMgr.getString(MappedRAIDUtility.newLine));
                buffer.append(rscMgr.getString(MappedRAIDUtility.newLine));
            }

            // Any state other than SP A selected stores 1, including when neither button was ever
            // selected.
            if (SPARB.isSelected())
            {
                data.setDefaultOwningSPID(0);
            }
            else
            {
                data.setDefaultOwningSPID(1);
            }

            // Auto-assign and expansion priority are stored without any validation.
            data.setAutoAssign(AutoAssignCheckbox.isSelected());

            boolean isValid = MappedRAIDUtility.isElementSizeMultiplierValid(ElementSizeTextField.getText());
            if (isValid)
            {
                try
                {
                    // A parse failure here is swallowed. The model keeps its old value and
                    // _isValidData is unchanged.
                    data.setElementSizeMultiplier(Long.parseLong(ElementSizeTextField.getText()));
                }
                catch (NumberFormatException exception)
                {
                    //hopefully we'll never get here since we've already validated it...
                }
            }
            else
            {
                _isValidData = false;
                buffer.append(rscMgr.getString("MAPPED_RAID_INVALID_ELEMENT_SIZE_MULTIPLIER"));
                buffer.append(rscMgr.getString(MappedRAIDUtility.newLine));
                buffer.append(rscMgr.getString(MappedRAIDUtility.newLine));
            }

            String expansionPriorityString = (String) ExpandPriCombobox.getSelectedItem();
            int pri = MappedRAIDUtility.getExpandPriorityAsInt(expansionPriorityString);
            data.setExpandPriority(pri);

            isValid = MappedRAIDUtility.isAlignmentOffsetValid(AlignmentOffsetField.getText());
            if (isValid)
            {
                try
                {
                    // The offset is stored before the warning is shown, so it stays in the model
                    // even when the answer marks the data invalid.
                    int alignmentOffsetInt = Integer.parseInt(AlignmentOffsetField.getText());
                    data.setAlignmentOffset(alignmentOffsetInt);
                    
                    // display warning if alignment offset is > 0
                    if (alignmentOffsetInt > 0) {
                        // A warning appears for any positive offset. If the dialog returns 64, the
                        // data is marked invalid but nothing is added to the buffer, so no error
                        // dialog follows for this case alone.
                        if (64 == JNfxMessageBox.showWarningMessage(
                                rscMgr.getString("MAPPED_RAID_ALIGNMENT_OFFSET_WARNING"), 
                                rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE"))) {
                                _isValidData = false; 
                        }
                    }
                }
                catch (NumberFormatException exception)
                {
                    //hopefully we'll never get here since we've already validated it...
                }
            }
            else
            {
                _isValidData = false;
                buffer.append(rscMgr.getString("MAPPED_RAID_INVALID_ALIGNMENT"));
                buffer.append(rscMgr.getString(MappedRAIDUtility.newLine));
                buffer.append(rscMgr.getString(MappedRAIDUtility.newLine));
            }

            // The error dialog needs both invalid data and at least one collected message.
            if ((false == _isValidData) && (buffer.length() > 0))
            {
                String title = rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");
                JNfxMessageBox.showErrorMessage(buffer.toString(), title);
            }
        }
    }

    /**
     * Passes an empty results list when the data is valid, and a list holding INVALID_STRING when
     * it is not, and lets the state machine choose the next step. A NullPointerException, such as
     * from a missing model or state machine, is logged and null is returned.
     */
    public String getNext(boolean isForward)
    {
        try
        {
            ExpandStorageWizardData data = (ExpandStorageWizardData) getDataModel();
            ArrayList resultsList = new ArrayList();

            if (false == _isValidData)
            {
                resultsList.add(MappedRAIDUtility.INVALID_STRING);
            }

            return (data.getStateMachine().getNext(isForward, resultsList));
        }
        catch (NullPointerException e)
        {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep.getNext()");
            return (null);
        }
    }
    
    /**
     * Returns false for the two subsystem types SubsystemInfo flags here, and true for every other
     * subsystem.
     */
    private boolean _subsystemTypeCanChangeALUSettings() {
        ExpandStorageWizardData data = (ExpandStorageWizardData) getDataModel();
        if( _subInfoHelper.isPiranhaSubsys( data.getSubsystem() ) ||
            _subInfoHelper.isBigfootSubsys( data.getSubsystem() )){
            // Piranha and Bigfoot subsystems keep fixed ALU settings
            return false;
        }
        return true;
    }

} //end public class
