/*
 * Wizard step that tells the user where to connect the new enclosure and lets them make it flash.
 * jbInit builds the panel: instruction text, read-only bus and enclosure fields, a flash toggle, a
 * button that opens context help, and closing text. updateDisplay asks the array helper for the
 * connecting DAE. It either fills in that DAE's bus and enclosure or hides those controls and
 * shows other instructions. _toggleFlash drives the helper that updateDisplay caches, and getNext
 * switches flashing off before handing navigation to the data model's state machine.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;

public class DAEInstructionsStep extends JNfxWizardStep
{
    private JTextPane _bottomText;
    private JButton _buttonViewInstructions;
    private JLabel _labelBus;
    private JLabel _labelEnclosure;
    private JPanel _jPanel1;
    private JTextField _textBus;
    private JTextField _textEnclosure;
    private JTextPane _topText;
    private JNfxResourceManager _rscMgr = null;
    private JPanel _flashButtonPanel;
    private JLabel _flashLabel;
    private JTextPane _flashText;
    private JButton _flashToggleButton;
    /**
     * True while the helper has been told to flash the connecting enclosure; the toggle button's
     * label always shows the opposite action.
     */
    private boolean _flashingState = false;
    /**
     * Set by updateDisplay and used by _toggleFlash, so the toggle assumes updateDisplay has
     * already run.
     */
    private DAEInstArrayHelper _helper = null;
    private DAEInstallationWizardData _data = null;

    protected void jbInit() throws Exception
    {
        _rscMgr = DAEInstallationUtility.getResources();
        _topText = new JTextPane();
        _jPanel1 = new JPanel();
        _labelBus = new JLabel(_rscMgr.getString("WIZARD_BUS"));
        _labelEnclosure = new JLabel(_rscMgr.getString("WIZARD_ENCLOSURE"));
        _textBus = new JTextField();
        _textEnclosure = new JTextField();
        _buttonViewInstructions = new JButton(_rscMgr.getString("WIZARD_VIEW_INSTRUCTIONS"));
        _bottomText = new JTextPane();
        _flashButtonPanel = new JPanel();
        _flashToggleButton = new JButton();
        _flashLabel = new JLabel();
        _flashText = new JTextPane();
        this.setLayout(new GridBagLayout());
        _topText.setEditable(false);
        _topText.setText(_rscMgr.getString("WIZARD_INSTALL_INSTRUCTIONS"));
        _topText.setOpaque(false);
        _topText.setBorder(null);
        // No gridx or gridy is set, so the RELATIVE defaults put this first component in row 0,
        // and gridwidth 2 lets it span two columns.
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridwidth = 2;
        gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints6.fill = GridBagConstraints.BOTH;
        this.add(_topText, gridBagConstraints6);
        _jPanel1.setLayout(new GridBagLayout());
        _jPanel1.setBorder(null);
        // 4 is SwingConstants.RIGHT, so the label text sits next to the field on its right; the
        // EAST anchor below does the same for the label's cell.
        _labelBus.setHorizontalAlignment(4);
        _labelBus.setFocusable(false);
        _labelBus.setHorizontalTextPosition(4);
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 1;
        gridBagConstraints9.anchor = GridBagConstraints.EAST;
        gridBagConstraints9.weighty = 0.33;
        // Insets of 10 on each side keep the label apart from the panel edge and from its field.
        gridBagConstraints9.insets = new Insets(4, 10, 4, 10);
        _jPanel1.add(_labelBus, gridBagConstraints9);
        _labelEnclosure.setHorizontalAlignment(4);
        _labelEnclosure.setFocusable(false);
        _labelEnclosure.setHorizontalTextPosition(4);
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 2;
        gridBagConstraints10.anchor = GridBagConstraints.EAST;
        gridBagConstraints10.weighty = 0.33;
        gridBagConstraints10.insets = new Insets(4, 10, 4, 10);
        _jPanel1.add(_labelEnclosure, gridBagConstraints10);
        // Fields go in column 1 beside their labels in column 0, anchored WEST, and weightx 0.5
        // lets them take part of the spare width. ipadx 15 widens them beyond the preferred size
        // of an empty field.
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 1;
        gridBagConstraints8.gridy = 1;
        gridBagConstraints8.ipadx = 15;
        gridBagConstraints8.anchor = GridBagConstraints.WEST;
        gridBagConstraints8.weightx = 0.5;
        gridBagConstraints8.weighty = 0.33;
        gridBagConstraints8.insets = new Insets(4, 10, 4, 30);
        _jPanel1.add(_textBus, gridBagConstraints8);
        // The fields only display the bus and enclosure of the connecting DAE, so the user cannot
        // edit them.
        _textBus.setEditable(false);
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.ipadx = 15;
        gridBagConstraints11.anchor = GridBagConstraints.WEST;
        gridBagConstraints11.weightx = 0.5;
        gridBagConstraints11.weighty = 0.33;
        gridBagConstraints11.insets = new Insets(4, 10, 4, 30);
        _jPanel1.add(_textEnclosure, gridBagConstraints11);
        _textEnclosure.setEditable(false);
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 1;
        gridBagConstraints7.fill = GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.weighty = 0.2;
        gridBagConstraints7.insets = new Insets(0, 5, 0, 5);
        this.add(_jPanel1, gridBagConstraints7);
        _flashButtonPanel.setLayout(new GridBagLayout());
        // The button starts with the "on" label to match _flashingState being false.
        _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_ON"));
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 1;
        gridBagConstraints12.gridy = 1;
        gridBagConstraints12.anchor = GridBagConstraints.WEST;
        gridBagConstraints12.insets = new Insets(0, 0, 0, 31);
        // Each click flips the flashing state through _toggleFlash.
        _flashToggleButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                _toggleFlash();
            }
        });
        _flashButtonPanel.add(_flashToggleButton, gridBagConstraints12);
        _flashLabel.setText(_rscMgr.getString("WIZARD_FLASH_LABEL"));
        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 0; // column 0
        gridBagConstraints13.gridy = 1; // row 1
        gridBagConstraints13.anchor = GridBagConstraints.EAST;
        _flashButtonPanel.add(_flashLabel, gridBagConstraints13);
        _flashText.setText(_rscMgr.getString("WIZARD_FLASH_INSTRUCTIONS"));
        _flashText.setEditable(false);
        _flashText.setOpaque(false);
        _flashText.setBorder(null);
        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.insets = new Insets(0, 0, 10, 0);
        gridBagConstraints15.gridwidth = 2;
        gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.weightx = 1.0;
        _flashButtonPanel.add(_flashText, gridBagConstraints15);
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 2;
        gridBagConstraints14.fill = GridBagConstraints.BOTH;
        gridBagConstraints14.weightx = 1.0;
        // The flash panel gets weighty 0.8 against 0.2 for the bus panel, so most spare height
        // goes to it.
        gridBagConstraints14.weighty = 0.8;
        gridBagConstraints14.insets = new Insets(0, 5, 0, 5);
        this.add(_flashButtonPanel, gridBagConstraints14);
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 3;
        gridBagConstraints16.anchor = GridBagConstraints.WEST;
        gridBagConstraints16.insets = new Insets(7, 5, 7, 0);
        this.add(_buttonViewInstructions, gridBagConstraints16);
        _buttonViewInstructions.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                _installationInstructionsButtonActionPerformed();
            }
        });
        _bottomText.setEditable(false);
        _bottomText.setOpaque(false);
        _bottomText.setBorder(null);
        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 0; // column 0
        // Row 4 is left empty, and GridBagLayout gives an empty row no height, so this text sits
        // right below the instructions button.
        gridBagConstraints17.gridy = 5;   // row 5 bottom
        gridBagConstraints17.fill = GridBagConstraints.BOTH;
        gridBagConstraints17.anchor = GridBagConstraints.WEST;
        _bottomText.setText(_rscMgr.getString("WIZARD_INSTALL_INSTRUCTIONS2"));
        this.add(_bottomText, gridBagConstraints17);
    }

    public DAEInstructionsStep()
    {
        _flashingState = false;
    }

    /**
     * This step writes nothing to the wizard data.
     */
    public void updateDataModel(boolean isNodeChanged)
    {
    }

    public void updateDisplay()
    {
        // The helper is fetched again on every display, so the flash toggle uses the helper from
        // the latest display.
        _helper = getWizardData().getDAEArrayHelper();
        SVCDAEInfo daeInfo = _helper.getConnectingDAE();
        // A valid DAE restores every text, border and visible control, because the other branch
        // blanks or hides them and the step may be shown again. An invalid one clears the labels,
        // hides the fields and the flash button, drops the panel border and switches the top text
        // to the WIZARD_INSTALL_INSTRUCTIONS_SPS message.
        if (daeInfo.isValid())
        {
            _textBus.setText(Integer.toString(daeInfo.getBus()));
            _textEnclosure.setText(Integer.toString(daeInfo.getEnc()));
            _topText.setText(_rscMgr.getString("WIZARD_INSTALL_INSTRUCTIONS"));
            _textBus.setVisible(true);
            _textEnclosure.setVisible(true);
            _flashLabel.setText(_rscMgr.getString("WIZARD_FLASH_LABEL"));
            _flashText.setText(_rscMgr.getString("WIZARD_FLASH_INSTRUCTIONS"));
            _flashToggleButton.setVisible(true);
            _labelBus.setText(_rscMgr.getString("WIZARD_BUS"));
            _labelEnclosure.setText(_rscMgr.getString("WIZARD_ENCLOSURE"));
            _jPanel1.setBorder(new TitledBorder(_rscMgr.getString("WIZARD_INSTALL_BORDER_INSTRUCTIONS")));
            _flashButtonPanel.setVisible(true);
        }
        else
        {
            _flashText.setText("");
            _flashLabel.setText("");
            _flashToggleButton.setVisible(false);
            _labelBus.setText("");
            _labelEnclosure.setText("");
            _textBus.setVisible(false);
            _textEnclosure.setVisible(false);
            _jPanel1.setBorder(null);
            _topText.setText(_rscMgr.getString("WIZARD_INSTALL_INSTRUCTIONS_SPS"));
        }
    }

    /**
     * Flips the state, relabels the button with the action now available and tells the helper.
     * From false, the first click shows WIZARD_FLASH_OFF and calls flashConnecting(true), and the
     * next click reverses all three.
     */
    private void _toggleFlash()
    {
        
        if (_flashingState == false)
        {
            _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_OFF"));
            _flashingState = true;
            _helper.flashConnecting(true);
        }
        else
        {
            _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_ON"));
            _flashingState = false;
            _helper.flashConnecting(false);
        }
    }

    /**
     * Flashing is turned off first, so the helper is told to stop before the wizard moves on; the
     * state machine gets null for its node list.
     */
    public String getNext(final boolean isNodeChanged)
    {

        if (_flashingState)
        {
            _toggleFlash();
        }
        return getDataModel().getStateMachine().getNext(isNodeChanged, null);
    }

    /**
     * Picks a help key from the DAE type the user selected. 907 and 908 share DAE_INSTRUCTIONS2,
     * 920 and 916 each have their own key, and any other type falls back to DAE_INSTRUCTIONS1.
     * getUserDAEInfo() must not be null here.
     */
    private void _installationInstructionsButtonActionPerformed()
    {
        String helpKey = null;
        switch( getWizardData().getUserDAEInfo().getType() )
        {
            case 907:
                helpKey = "DAE_INSTRUCTIONS2";
                break;
            case 908:
                helpKey = "DAE_INSTRUCTIONS2";
                break;
            case 920:
                helpKey = "USM_VNX_DAE_INSTALL_DERRINGER_HELP";
                break;
            case 916:
                helpKey = "USM_VNX_DAE_INSTALL_VIPER_HELP";
                break;
           
            default:
                 helpKey = "DAE_INSTRUCTIONS1";
                 break;
        }
        ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(helpKey);
    }
    // Determines whether to use the cached data model, or to retrieve it from the
    // abstract method "getDataModel"
    private DAEInstallationWizardData getWizardData()
    {
        // The first non-null data model is kept for the life of the step and is never refreshed.
        if (_data == null)
        {
            _data = (DAEInstallationWizardData) this.getDataModel();
        }
        return _data;
    }

}
