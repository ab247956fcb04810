/*
 * Builds a wizard step that shows SFP replacement instructions, a help link and a checkbox that
 * the user must tick before Next is enabled. updateDisplay fetches the wizard navigator, unticks
 * the checkbox on a forward arrival and sets Next to match it; after that, the checkbox listener
 * keeps Next in step through the same navigator. On a forward move, updateDataModel uses
 * FlexportsVerificationHelper to check whether this SP or its peer is down and, if so, shows an
 * error and closes the wizard. getNext always gives the state machine an empty condition list.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsVerificationHelper;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This class displays the instructions for replacing SFP hardware; the user has to
 * confirm with a checkbox before continuing.
 */

public class ReplaceSFPHardwarePage extends JNfxWizardStep {

    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;

    private IFxCoreLogger _coreLogger = null;

    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout5 = new BorderLayout();

    JPanel _topPanel = new JPanel();
    JPanel _middlePanel = new JPanel();
    JPanel _bottomPanel = new JPanel();
    JPanel _continuePanel = new JPanel();

    JTextArea _instructionText = new JTextArea();
    JLabel _instructionIconLabel = new JLabel();
    JTextArea _continueText = new JTextArea();
    JCheckBox _acceptCheckBox = new JCheckBox();

    JNfxHelpLink _replaceSFPInstructionsLink = new JNfxHelpLink();

    JLabel _spaceLabel = new JLabel();

    /**
     * Constructor
     */

    public ReplaceSFPHardwarePage() {
        super();
    }

    /**
     * Initiialize the GUI components
     */

    protected void jbInit() {
        _rscMgr = this.getResources();

        // The logger is used by the try block below and by getNext to record caught exceptions.
        _coreLogger = FxCoreLogManager.getCoreLogger(this);

        _spaceLabel.setText("    ");
        this.setLayout(_borderLayout1);
        _topPanel.setLayout(_borderLayout2);
        _bottomPanel.setLayout(_borderLayout3);
        _middlePanel.setLayout(_borderLayout4);
        _continuePanel.setLayout(_borderLayout5);

        _borderLayout1.setVgap(90);
        _borderLayout5.setVgap(10);
        
        // Top Panel
        try {
            ImageIcon instructionIcon = _rscMgr.getIcon("FLEXPORTS_ICON_GREEN_ARROW");
            _instructionIconLabel.setIcon(instructionIcon);
            
            _instructionText.setFont(this.getFont());
            _instructionText.setOpaque(false);
           _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            String instructionsText = _rscMgr.getString("FLEXPORTS_REPLACE_SFP_INSTRUCTIONS_TEXT");
            _instructionText.setText(instructionsText);
        } catch (Exception ex) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to populate the replace SFP text", ex);
        }

        _topPanel.add(_spaceLabel, BorderLayout.NORTH);
        _topPanel.add(_instructionIconLabel, BorderLayout.WEST);
        _topPanel.add(_instructionText, BorderLayout.CENTER);
        
        // Middle Panel
        _replaceSFPInstructionsLink.setLinkText(_rscMgr.getString("FLEXPORTS_REPLACE_SFP_INSTRUCTIONS_LINK"));
        _replaceSFPInstructionsLink.setHelpTopic("");
        _middlePanel.add(_replaceSFPInstructionsLink, BorderLayout.CENTER);

        //Bottom Panel
        _continueText.setFont(this.getFont());
        _continueText.setOpaque(false);
        _continueText.setEditable(false);
        _continueText.setLineWrap(true);
        _continueText.setWrapStyleWord(true);
        _continueText.setText(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_CONTINUE_TEXT"));
        
        _acceptCheckBox.setText((_rscMgr.getString("FLEXPORTS_REPLACE_SFP_CHECKBOX")));
        _acceptCheckBox. setEnabled(true);
        // The box starts unticked, so Next stays disabled until the user confirms.
        _acceptCheckBox.setSelected(false);
        
        _continuePanel.add(_continueText, BorderLayout.CENTER);
        _continuePanel.add(_acceptCheckBox, BorderLayout.SOUTH);
        _bottomPanel.add(_continuePanel, BorderLayout.CENTER);
        _bottomPanel.add(new JLabel("    "), BorderLayout.SOUTH);
        
        this.add(_topPanel, BorderLayout.NORTH);
        this.add(_middlePanel, BorderLayout.CENTER);
        this.add(_bottomPanel, BorderLayout.SOUTH);
        
        _acceptCheckBox.addActionListener(new CheckBoxActionListener());

    }
    
    /**
     *  Action listener for checkboxes
     */
   
    class CheckBoxActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Only events from the accept checkbox change Next; the listener is registered on
            // nothing else, so the check is a guard.
            if (e.getSource() == _acceptCheckBox) {
                if (_acceptCheckBox.isSelected()) {
                    // Uses the navigator that updateDisplay stored in _nav.
                    _nav.setNextEnabled(true);
                } else {
                    _nav.setNextEnabled(false);
                }             
            }
         }
    }

/*****************************************************************
        WizardStep callbacks
 ****************************************************************/

    public void updateDisplay() {
        // Get the navigator object for this step
        if (_nav == null) {
            _nav = this.getDataModel().getWizardNavigator();
        }

        // A forward arrival always unticks the box so each new pass needs a fresh confirmation;
        // arriving backward keeps the earlier choice.
        if (this.isDirectionForward()) {
            _acceptCheckBox.setSelected(false);
        }
        
        // Next is set from the box state on every display, covering both the reset above and a
        // kept selection.
        if (_acceptCheckBox.isSelected()) {
            _nav.setNextEnabled(true);
        } else {
            _nav.setNextEnabled(false);
        }

    }

    public void updateDataModel(boolean bForwardDir) {
        if (bForwardDir == true) {
            FlexportsWizardsData wizData = (FlexportsWizardsData) this.getDataModel();
            JEV_ExpandableSubsystem emcSubSys = null;
            emcSubSys = (JEV_ExpandableSubsystem) wizData.getWizardData("Subsystem Wrapper");
            // Because of the && short-circuit below, WhichSPs is unboxed only when a subsystem is
            // present and the value is not null.
            Long whichSPs = (Long) wizData.getWizardData("WhichSPs");

            // The SP check runs only with a subsystem and a positive WhichSPs; otherwise nothing
            // is checked and the move proceeds.
            if (emcSubSys != null && whichSPs != null && whichSPs > 0) {                                
                FlexportsArrayHelper emcArrayHelper = wizData.getFlexportsArrayHelper();
                // A verification helper is built on each forward move from the array helper held
                // in the data model.
                FlexportsVerificationHelper verificationHelper = new FlexportsVerificationHelper(emcArrayHelper);
                
                // Check the devices of this SP and its peer
                if(verificationHelper.isAtleastOneSPDown(verificationHelper.getThisSPDevice(whichSPs, emcSubSys),
                        verificationHelper.getPeerSPDevice(whichSPs, emcSubSys))) {
                    // Something isn't right, notify the user and exit
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("FLEXPORTS_REPLACE_SP_DOWN_ERROR"), _rscMgr.getString("FLEXPORTS_REPLACE_SFP_HARDWARE_TITLE"));
                    // Closing the wizard is the only response to a down SP; no flag is set, so
                    // getNext still reports no invalid conditions.
                    wizData.getJNfxWizard().closeWindow();
                }
                
            }
        }
    }

    public String getNext(boolean bForwardDir) {
        try {
            // The list stays empty, so this step never reports an invalid condition and the state
            // machine picks the next step from direction alone.
            ArrayList invalidConditions = new ArrayList(1);
            // let the state machine figure out what comes next...
            return this.getDataModel().getStateMachine().getNext(bForwardDir, invalidConditions);
        } catch (NullPointerException ex) {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the next step.", ex);
            // A NullPointerException in the lookup, for example when there is no data model or
            // state machine, is logged, and null is returned instead of a step name.
            return null;
        }
    }

}
