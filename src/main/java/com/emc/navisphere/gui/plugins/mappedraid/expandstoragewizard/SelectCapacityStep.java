/*
 * A wizard step for expanding a LU, where the user picks a capacity unit and one of three modes:
 * the minimum, the maximum or a custom amount. The choices are stored in the shared
 * ExpandStorageWizardData as a unit code and a block count. updateDisplay chooses the default
 * units and modes, but only while the data model's unit is -1. updateDataModel copies the screen
 * into the model, or resets the model when not syncing, and records in _isValidData whether the
 * custom text passed validation; getNext reads that flag, so it reflects the last updateDataModel
 * call. Two listeners cooperate: CapacityActionListener remembers the last capacity-mode button
 * clicked, and UnitsListener uses it to decide whether the custom text must be converted to the
 * new unit.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDFeatureWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/*
 * Capacity units used below: 0 = MB, 1 = GB, 2 = TB, 3 = blocks, -1 = not chosen yet.
 */
public class SelectCapacityStep extends JNfxWizardStep
{
    //	text descriptions
    BorderLayout borderLayout1;

    Border border1;
    JTextArea mainTextArea = new JTextArea();
    JPanel mainTextPanel = new JPanel();
    BorderLayout mainTextBorderLayout;
    /**
     * Created in jbInit with MaxCapacityRB as its starting "previous" button, and read by
     * UnitsListener, so jbInit must run before any units button can fire.
     */
    CapacityActionListener _capListener;

    // capacity settings
    JRadioButton GBRB;
    BorderLayout CapacityInputLayout;
    JRadioButton TBRB;
    JRadioButton MaxCapacityRB;
    FlowLayout CapacityRadioLayout;
    JPanel UnitsPanel;
    JRadioButton MBRB;
    JRadioButton BlocksRB;
    BorderLayout borderLayout2;
    JPanel UserCapacityPanel;
    JPanel CapacityInputPanel;
    ButtonGroup _capacityUnitsBtnGroup;
    ButtonGroup _maxCustomBtnGroup;
    TitledBorder UserCapacityTitle;
    /**
     * Reset to true at the start of each updateDataModel and set false only when the custom text
     * fails validation; getNext turns false into the invalid transition token.
     */
    boolean _isValidData;
    GridLayout gridLayout1;
    JRadioButton MinCapacityRB;
    JPanel MaxCustomPanel_LHS;
    JPanel MaxCustomPanel_RHS;
    JLabel UnitsLabel;
    JPanel CustomCapacityPanel;
    JTextField UserCapacityTextField;
    BorderLayout borderLayout6;
    GridLayout gridLayout2;
    JRadioButton CustomCapacityRB;
    JLabel MinCapacityLabel;
    JLabel MaxCapacityLabel;
    private SubsystemInfo _subInfoHelper;

    /**
     * Only allocates components and helpers; texts, layouts and listeners are wired in jbInit,
     * which needs the data model for resource strings.
     */
    public SelectCapacityStep() throws Exception {
        borderLayout1 = new BorderLayout();
        border1 = null;
        mainTextBorderLayout = new BorderLayout();
        GBRB = new JRadioButton();
        CapacityInputLayout = new BorderLayout();
        TBRB = new JRadioButton();
        MaxCapacityRB = new JRadioButton();
        CapacityRadioLayout = new FlowLayout();
        UnitsPanel = new JPanel();
        MBRB = new JRadioButton();
        BlocksRB = new JRadioButton();
        borderLayout2 = new BorderLayout();
        UserCapacityPanel = new JPanel();
        CapacityInputPanel = new JPanel();
        _capacityUnitsBtnGroup = new ButtonGroup();
        _maxCustomBtnGroup = new ButtonGroup();

        // Starts true so that a getNext before any updateDataModel does not report invalid input.
        _isValidData = true;
        gridLayout1 = new GridLayout();
        MinCapacityRB = new JRadioButton();
        MaxCustomPanel_LHS = new JPanel();
        MaxCustomPanel_RHS = new JPanel();
        UnitsLabel = new JLabel();
        CustomCapacityPanel = new JPanel();
        UserCapacityTextField = new JTextField();
        borderLayout6 = new BorderLayout();
        gridLayout2 = new GridLayout();
        CustomCapacityRB = new JRadioButton();
        MinCapacityLabel = new JLabel();
        MaxCapacityLabel = new JLabel();
        _subInfoHelper = new SubsystemInfo();

        _capListener = null;
    }

    /**
     * Lays out the units row above a two-column block: the Min, Max and Custom radios in a
     * three-row grid on the left, and their matching min label, max label and text field with
     * units label in a three-row grid on the right. Any exception goes to handleException instead
     * of propagating, which can leave the panel partly built.
     */
    protected void jbInit() throws Exception {
        try
        {
            ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
            JNfxResourceManager resources = data.getResources();

            setLayout(borderLayout1);
            // main text
            // embed the JTextArea in a JPanel with a BorderLayout
            // so that centering by BorderLayout works
            mainTextPanel.setLayout(mainTextBorderLayout);
            border1 = BorderFactory.createEmptyBorder(0,0,10,10);
            mainTextArea.setBorder(border1);
            mainTextArea.setFont(this.getFont());
            mainTextArea.setOpaque( false );
            mainTextArea.setEditable( false );
            mainTextArea.setLineWrap( true );
            mainTextArea.setWrapStyleWord( true );
            mainTextArea.setText( getDescription() );
            MaxCustomPanel_LHS.setLayout(gridLayout1);
            GBRB.setText(resources.getString("MAPPED_RAID_GB"));
            // GB is only the starting pick; updateDisplay clears all four unit buttons and chooses
            // its own default when the model has no unit yet.
            GBRB.setSelected(true);
            CapacityInputLayout.setHgap(5);
            TBRB.setText(resources.getString("MAPPED_RAID_TB"));
            TBRB.setSelected(false);
            MaxCapacityRB.setText(resources.getString("MAPPED_RAID_USE_MAX_CAPACITY"));
            CapacityRadioLayout.setAlignment(FlowLayout.LEFT);
            CapacityRadioLayout.setVgap(0);
            UnitsPanel.setLayout(CapacityRadioLayout);
            MBRB.setText(resources.getString("MAPPED_RAID_MB"));
            MBRB.setSelected(false);
            BlocksRB.setText(resources.getString("MAPPED_RAID_BLOCKS"));
            BlocksRB.setSelected(false);
            UserCapacityPanel.setLayout(borderLayout2);
            UserCapacityTitle = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),resources.getString("MAPPED_RAID_USER_CAPACITY"));
            UserCapacityPanel.setBorder(BorderFactory.createCompoundBorder(UserCapacityTitle,BorderFactory.createEmptyBorder(0,10,5,10)));
            CapacityInputPanel.setLayout(CapacityInputLayout);
            borderLayout2.setVgap(5);
            gridLayout1.setColumns(1);
            gridLayout1.setRows(3);
            MinCapacityRB.setText(resources.getString("MAPPED_RAID_USE_MIN_CAPACITY"));
            UnitsLabel.setText("");
            CustomCapacityPanel.setLayout(borderLayout6);
            UserCapacityTextField.setText("");
            borderLayout6.setHgap(5);
            MaxCustomPanel_RHS.setLayout(gridLayout2);
            CustomCapacityRB.setText(resources.getString("MAPPED_RAID_USE_CUSTOM_CAPACITY"));
            MinCapacityLabel.setText("");
            MaxCapacityLabel.setText("");
            gridLayout2.setColumns(1);
            gridLayout2.setRows(3);
            UnitsPanel.add(MBRB, null);
            UnitsPanel.add(GBRB, null);
            UnitsPanel.add(TBRB, null);
            UnitsPanel.add(BlocksRB, null);
            UserCapacityPanel.add(UnitsPanel, BorderLayout.NORTH);
            UserCapacityPanel.add(CapacityInputPanel, BorderLayout.SOUTH);
            CapacityInputPanel.add(MaxCustomPanel_LHS, BorderLayout.WEST);
            MaxCustomPanel_LHS.add(MinCapacityRB, null);
            MaxCustomPanel_LHS.add(MaxCapacityRB, null);
            MaxCustomPanel_LHS.add(CustomCapacityRB, null);
            add(mainTextPanel, BorderLayout.NORTH);
            mainTextPanel.add (mainTextArea, BorderLayout.CENTER);
            add(UserCapacityPanel,  BorderLayout.SOUTH);
            // One UnitsListener serves all four unit buttons, and the ButtonGroup keeps them
            // mutually exclusive.
            UnitsListener rblisten = new UnitsListener();
            MBRB.addActionListener(rblisten);
            GBRB.addActionListener(rblisten);
            TBRB.addActionListener(rblisten);
            BlocksRB.addActionListener(rblisten);
            _capacityUnitsBtnGroup.add(MBRB);
            _capacityUnitsBtnGroup.add(GBRB);
            _capacityUnitsBtnGroup.add(TBRB);
            _capacityUnitsBtnGroup.add(BlocksRB);
            // Seeding the listener with MaxCapacityRB makes a unit change before any capacity
            // click behave as max mode, so the custom field is not converted.
            this._capListener = new CapacityActionListener(MaxCapacityRB);
            MinCapacityRB.addActionListener(this._capListener);
            MaxCapacityRB.addActionListener(this._capListener);
            CustomCapacityRB.addActionListener(this._capListener);
            this._maxCustomBtnGroup.add(MinCapacityRB);
            this._maxCustomBtnGroup.add(MaxCapacityRB);
            this._maxCustomBtnGroup.add(CustomCapacityRB);
            CapacityInputPanel.add(MaxCustomPanel_RHS, BorderLayout.CENTER);
            CustomCapacityPanel.add(UserCapacityTextField, BorderLayout.CENTER);
            CustomCapacityPanel.add(UnitsLabel, BorderLayout.EAST);
            // Row order must match the left grid so that each label or field sits beside its radio
            // button.
            MaxCustomPanel_RHS.add(MinCapacityLabel, null);
            MaxCustomPanel_RHS.add(MaxCapacityLabel, null);
            MaxCustomPanel_RHS.add(CustomCapacityPanel, null);
        }
        catch(Exception e) {
            MappedRAIDUtility.handleException(e, "SelectCapacityExpandStep.jbinit" );
        }

    }

    /**
     * Runs the full setup only when the model's unit is -1, the value updateDataModel(false)
     * stores; once a unit is recorded, revisiting the step leaves the screen as the user left it.
     */
    public void updateDisplay() {
        try {
            ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
            int nCapUnit = data.getCapacityUnit();
            JNfxResourceManager resources = data.getResources();

            // only choose default units when none have been chosen yet
            if (nCapUnit != -1) {
                return;
            }

            data.getMaxUserCapacityBlocks();

            // The field stays disabled because the default mode is Max or Min; only a click on
            // Custom enables it.
            UserCapacityTextField.setEnabled(false);
            MBRB.setSelected(false);
            GBRB.setSelected(false);
            TBRB.setSelected(false);
            BlocksRB.setSelected(false);
            MBRB.setEnabled(true);
            GBRB.setEnabled(true);
            TBRB.setEnabled(true);
            BlocksRB.setEnabled(true);

            // figure out which option units radio button to select by default.
            // to do this, find the Units for which the minimum capacity would be >= 1
            long maxCapBlocks = data.getMaxUserCapacityBlocks();
            long minCapBlocks = data.getMinUserCapacityBlocks();

            if (!_isBlocksSupported()) {
                BlocksRB.setEnabled(false);
            }

            double maxCapGB = MappedRAIDUtility.convertUnits( maxCapBlocks, 3, 1 );
            double maxCapMB = MappedRAIDUtility.convertUnits( maxCapBlocks, 3, 0 );
            double maxCapTB = MappedRAIDUtility.convertUnits( maxCapBlocks, 3, 2 );

            // MB is disabled only when blocks are available, because without blocks MB is the
            // fallback unit chosen below even for sizes under 1 MB.
            if (maxCapMB < 1.0 && (_isBlocksSupported() == true)) {
                MBRB.setEnabled(false);
            }

            // A unit is greyed out when even the maximum is below one of that unit; the default
            // below is based on the minimum instead.
            if (maxCapGB < 1.0) {
                GBRB.setEnabled(false);
            }
            if (maxCapTB < 1.0) {
                TBRB.setEnabled(false);
            }

            double minCapGB = MappedRAIDUtility.convertUnits( minCapBlocks, 3, 1 );
            double minCapMB = MappedRAIDUtility.convertUnits( minCapBlocks, 3, 0 );
            double minCapTB = MappedRAIDUtility.convertUnits( minCapBlocks, 3, 2 );
            // Picks the largest unit in which the minimum is at least 1, trying TB, then GB, then
            // MB. For example, a minimum of 0.5 TB (512 GB) fails the TB test and selects GB.
            if (minCapTB >= 1) {
                data.setCapacityUnit(2);
                TBRB.setSelected(true);
                UnitsLabel.setText(resources.getString("MAPPED_RAID_TB"));
            } else if (minCapGB >= 1) {
                data.setCapacityUnit(1);
                GBRB.setSelected(true);
                UnitsLabel.setText(resources.getString("MAPPED_RAID_GB"));
            } else if (minCapMB >= 1) {
                data.setCapacityUnit(0);
                MBRB.setSelected(true);
                UnitsLabel.setText(resources.getString("MAPPED_RAID_MB"));
            } else {
                // A minimum below 1 MB falls to blocks when they are supported; otherwise MB is
                // used even though the value is under one unit.
                if (!_isBlocksSupported()) {
                    BlocksRB.setEnabled(false);
                    data.setCapacityUnit(0);
                    MBRB.setSelected(true);
                    UnitsLabel.setText(resources.getString("MAPPED_RAID_MB"));
                } else {
                    data.setCapacityUnit(3);
                    BlocksRB.setSelected(true);
                    UnitsLabel.setText(resources.getString("MAPPED_RAID_BLOCKS"));
                }
            }

            // Both bound labels are shown in whichever unit was just chosen.
            MinCapacityLabel.setText(MappedRAIDUtility.formatCapacity(data.getMinUserCapacityBlocks(),data.getCapacityUnit(), true));
            MaxCapacityLabel.setText(MappedRAIDUtility.formatCapacity(data.getMaxUserCapacityBlocks(),data.getCapacityUnit(), true));

            MappedRAIDFeatureWrapper feature = data.getMappedRAIDFeature();
            MappedRAIDLUBaseWrapper lu = data.getBaseLU();
            // A one-element array serves as an out-parameter that receives the reason why the LU
            // cannot grow.
            String [] problem = new String [1];
            boolean returnFirst = true;
            boolean createFlag = false;
            // If the check throws, the error is reported and createFlag stays false, so the
            // cannot-expand branch runs.
            try {
                createFlag = feature.canLUBeExpanded(lu.getObject(), problem, returnFirst);
            } catch (Exception e) {
                MappedRAIDUtility.handleException(e, "SelectCapacityStep.updateDisplay");
            }
            // setSelected fires no action event, so CapacityActionListener's remembered button and
            // the field's disabled state do not change here.
            if (createFlag) {
                MinCapacityRB.setEnabled(true);
                MaxCapacityRB.setEnabled(true);
                CustomCapacityRB.setEnabled(true);
                MaxCapacityRB.setSelected(true);
            } else {
                // When expansion is not possible, Min is locked in as the only choice and the
                // reason from problem[0] is formatted into the warning.
                MinCapacityRB.setSelected (true);
                MinCapacityRB.setEnabled(false);
                MaxCapacityRB.setEnabled(false);
                CustomCapacityRB.setEnabled(false);

                String title = resources.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE") ;
                JNfxMessageBox.showMessage(
                        new MessageFormat(resources.getString("MAPPED_RAID_CANNOT_GROW_WARNING_FMT")).format( new Object [] {problem[0]} ),
                        title);
            }
        }
        catch( Exception e ) {
            MappedRAIDUtility.handleException(e, "SelectALUSettingsStep.updateDisplay()" );
        }
    }

    /**
     * With syncWithScreen false, the model is reset to max mode, unit -1 and 0 blocks, so the next
     * updateDisplay picks the defaults again. Validation errors are collected and shown in one
     * error box at the end.
     */
    public void updateDataModel(boolean syncWithScreen) {
        ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
        JNfxResourceManager resources = data.getResources();

        _isValidData = true;
        StringBuffer invalidMsgs = new StringBuffer (50);

        // If no unit button is selected, the model keeps its previous unit.
        if (true == syncWithScreen) {
            if (MBRB.isSelected()) {
                data.setCapacityUnit(0);
            } else if (GBRB.isSelected()) {
                data.setCapacityUnit(1);
            } else if (TBRB.isSelected()) {
                data.setCapacityUnit(2);
            } else if (BlocksRB.isSelected()) {
                data.setCapacityUnit(3);
            }


            // Max and Min store the bound itself in blocks, and any text in the custom field is
            // ignored.
            if (MaxCapacityRB.isSelected()) {
                data.setUseMaxCapacity(true);
                data.setUserCapacityBlocks(data.getMaxUserCapacityBlocks());
            }
            else if (MinCapacityRB.isSelected()) {
                data.setUseMaxCapacity(false);
                data.setUserCapacityBlocks(data.getMinUserCapacityBlocks());
            } else {
                // Custom text is trimmed and validated against the block bounds in the current
                // unit; only when the validator returns an empty message is it parsed and
                // converted to blocks.
                String userVal = UserCapacityTextField.getText().trim();
                StringBuffer invalidMsg = MappedRAIDUtility.isCapacityValid (userVal, data.getCapacityUnit(),
                        data.getMinUserCapacityBlocks(), data.getMaxUserCapacityBlocks());

                if (invalidMsg.length() == 0) {
                    try {
                        // parseLong accepts only whole numbers; on NumberFormatException the model
                        // keeps its earlier block count. The converted value is cast to long, so
                        // any fractional block is dropped.
                        long userValBlocks = Long.parseLong(userVal);
                        userValBlocks = (long) MappedRAIDUtility.convertUnits(userValBlocks,
                                data.getCapacityUnit(),
                                3);
                        data.setUserCapacityBlocks (userValBlocks);
                    } catch (NumberFormatException nfe) {
                        //do nothing - the value has already been validated above
                    }
                } else {
                    // The message is followed by two newline resources before being shown in the
                    // error box below.
                    _isValidData = false;
                    invalidMsgs.append(invalidMsg);
                    invalidMsgs.append(resources.getString(MappedRAIDUtility.newLine));
                    invalidMsgs.append(resources.getString(MappedRAIDUtility.newLine));
                }
            }

        } else {
            data.setUseMaxCapacity (true);
            data.setCapacityUnit (-1);
            data.setUserCapacityBlocks (0L);
        }

        if (false == _isValidData) {
            String title = resources.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE") ;
            JNfxMessageBox.showErrorMessage(invalidMsgs.toString(), title );
        }
    }

    /**
     * Builds the transition tokens for the state machine: the invalid token when the last
     * updateDataModel rejected the input, and "isNotMetaLUN" when the base LU's type is not 2. A
     * NullPointerException is reported, and null is returned as the next step.
     */
    public String getNext(boolean syncWithScreen) {
        String nextStep = null;
        try {
            ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();

            ArrayList stateTransitionInfo = new ArrayList();
            if (!_isValidData) {
                stateTransitionInfo.add(MappedRAIDUtility.INVALID_STRING);
            }

            // LU type 2 is a meta LU
            if ( data.getBaseLU().getLUType() != 2) {
                stateTransitionInfo.add ("isNotMetaLUN");
            }

            nextStep = data.getStateMachine().getNext(syncWithScreen, stateTransitionInfo );
        } catch (NullPointerException npe) {
            MappedRAIDUtility.handleException(npe,"SelectALUSettingsStep.getNext()" );
        }
        return nextStep;
    }

    /**
     * Called by UnitsListener before the model's unit is overwritten, so oldUnits is still the
     * previous unit. prevRadioBtn is the last capacity-mode button clicked. For Min or Max, the
     * bound in blocks is read with oldUnits forced to 3, but only the custom branch writes the
     * field.
     */
    private void _capacityUnitsChanged (int oldUnits, int newUnits, Object prevRadioBtn) {
        ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
        JNfxResourceManager resources = data.getResources();

        long currentVal = -1;

        if (prevRadioBtn == MinCapacityRB) {
            currentVal = data.getMinUserCapacityBlocks();
            oldUnits = 3;
        } else if (prevRadioBtn == MaxCapacityRB) {
            currentVal = data.getMaxUserCapacityBlocks();
            oldUnits = 3;
        } else {
            // The text is not trimmed here, so text with surrounding spaces fails to parse and
            // becomes -1, which leaves the field untouched.
            String val = UserCapacityTextField.getText();

            try {
                currentVal = Long.parseLong(val);
            } catch (NumberFormatException nfe) {
                currentVal = -1;
            }
        }

        // update min and max values for current unit type
        MinCapacityLabel.setText (MappedRAIDUtility.formatCapacity(data.getMinUserCapacityBlocks(), newUnits, true));
        // The bound labels are refreshed in the new unit whatever mode is active.
        MaxCapacityLabel.setText (MappedRAIDUtility.formatCapacity(data.getMaxUserCapacityBlocks(), newUnits, true));


        // convert current value to new units
        if (currentVal != -1 && prevRadioBtn == CustomCapacityRB) {
            // Conversion results are truncated by the long cast; a value that converts to 0.5 in
            // the new unit shows as 0.
            currentVal = (long) MappedRAIDUtility.convertUnits(currentVal, oldUnits, newUnits);
            UserCapacityTextField.setText(String.valueOf(currentVal));
        }

        // set proper label
        if (newUnits == 2) {
            UnitsLabel.setText(resources.getString("MAPPED_RAID_TB"));
        }
        if (newUnits == 1) {
            UnitsLabel.setText(resources.getString("MAPPED_RAID_GB"));
        }
        if (newUnits == 0) {
            UnitsLabel.setText(resources.getString("MAPPED_RAID_MB"));
        }
        if (newUnits == 3) {
            UnitsLabel.setText(resources.getString("MAPPED_RAID_BLOCKS"));
        }
    }

    /**
     * Blocks are unavailable when the helper's isPiranhaSubsys check is true for the wizard's
     * subsystem, and available otherwise.
     */
    private boolean _isBlocksSupported() {
        ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
        if (_subInfoHelper.isPiranhaSubsys(data.getSubsystem())) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Tracks the last capacity-mode radio clicked and exposes it through getCapacityBtn, so
     * UnitsListener knows which mode the unit change applies to.
     */
    private class CapacityActionListener implements ActionListener {
        private Object _prevCapacityBtn = null;

        public CapacityActionListener (Object cpRB) {
            _prevCapacityBtn = cpRB;
        }

        public Object getCapacityBtn() {
            return _prevCapacityBtn;
        }


        public void actionPerformed (ActionEvent e) {
            Object rb = e.getSource();
            try {
                ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();

                // Min and Max both clear and disable the custom field, so switching back to Custom
                // starts from an empty field.
                if (rb == MaxCapacityRB) {
                    long val = (long)MappedRAIDUtility.convertUnits( data.getMaxUserCapacityBlocks(),
                            3,
                            data.getCapacityUnit());
                    UserCapacityTextField.setText( "" );
                    UserCapacityTextField.setEnabled(false);
                    // Only the Max branch sets useMaxCapacity true; updateDataModel sets it again
                    // from whichever button is selected when it syncs.
                    data.setUseMaxCapacity (true);
                } else if (rb == MinCapacityRB) {
                    long val = (long)MappedRAIDUtility.convertUnits( data.getMinUserCapacityBlocks(),
                            3,
                            data.getCapacityUnit());
                    UserCapacityTextField.setText( "" );
                    UserCapacityTextField.setEnabled(false);
                    data.setUseMaxCapacity (false);
                } else {
                    // Custom enables the field but keeps its current text, which is empty after a
                    // Min or Max click.
                    UserCapacityTextField.setEnabled(true);
                    data.setUseMaxCapacity (false);
                }

            }
            catch( Exception ex ) {
                MappedRAIDUtility.handleException( ex ,"SelectCapacityStep.CapacityListener.actionPerformed()" );
            }
            // Runs after the try block, so the button is recorded even when the handling above
            // threw.
            _prevCapacityBtn = rb;
        }
    }

    /**
     * Maps the clicked units button to a code from 0 to 3 and reports the change together with the
     * remembered capacity button.
     */
    private class UnitsListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            ExpandStorageWizardData data = (ExpandStorageWizardData)getDataModel();
            data.getResources();
            Object src = e.getSource();
            // The old unit is read before the model is updated; storing the new unit first would
            // make both values equal and turn the conversion into a no-op.
            int oldUnits = data.getCapacityUnit();
            int newUnits = -1;

            if( src == MBRB ) {
                newUnits = 0;
            }
            else if( src == GBRB ){
                newUnits = 1;
            }
            else if( src == TBRB ){
                newUnits = 2;
            }

            else if (src == BlocksRB) {
                newUnits = 3;
            }

            // Converts the field and relabels before the model changes, then the new unit is
            // stored below.
            _capacityUnitsChanged(oldUnits, newUnits, _capListener.getCapacityBtn());

            data.setCapacityUnit(newUnits);
        }
    }

}
