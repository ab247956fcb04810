/*
 * Builds a wizard step that warns before a hardware replacement, showing the step description,
 * recovery text with the service provider name filled in, and a Save As button that writes both
 * texts to a file the user picks. jbInit lays out the page and fetches the resource manager and
 * array helper from the shared wizard data model; the later callbacks read these fields, which
 * only jbInit sets. On a forward move, updateDataModel asks the user to confirm that an SP will go
 * offline, and asks a second time when GWCA is enabled; a decline sets _isInvalidInput. getNext
 * turns that flag into an "invalid" condition for the wizard state machine, and updateDisplay
 * clears it each time the step is shown.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This class displays a warning before a hardware replacement, together with
 * recovery text that the user can save to a file.
 */

public class ReplaceHardwareWarningPage extends JNfxWizardStep {

    /**
     * Condition key that getNext hands to the state machine when the user declined; the state
     * machine, not this page, decides which step follows.
     */
    private final String INVALID_INPUT = "invalid";

    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;
    private WizardFileChooserHelper _helper = null;
    private FlexportsArrayHelper _flexportsHelper = null;
    private IFxCoreLogger _coreLogger = null;
    /**
     * Set by updateDataModel when a confirmation is declined and read by getNext; updateDisplay
     * resets it to false so a decline on an earlier pass does not carry over.
     */
    private boolean _isInvalidInput = false;

    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    BorderLayout _borderLayout6 = new BorderLayout();

    JPanel _topPanel = new JPanel();
    JPanel _middlePanel = new JPanel();
    JPanel _bottomPanel = new JPanel();
    JPanel _continuePanel = new JPanel();
    JPanel _recoveryPanel = new JPanel();
    
    JTextArea _instructionText = new JTextArea();
    JTextArea _recoveryText = new JTextArea();
    JLabel _instructionIconLabel = new JLabel();
    JTextArea _continueText = new JTextArea();
    JButton _saveButton = new JButton();
    JLabel _spaceLabel = new JLabel();

    /**
     * Constructor 
     */
    
    public ReplaceHardwareWarningPage() {
        super();
    }

    /**
     * Initiialize the GUI components
     */
    
    protected void jbInit() {
        _rscMgr = this.getResources();
        FxCoreLogManager.getInstance();
        _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _helper = new WizardFileChooserHelper();
        // The cast assumes the wizard's data model is a FlexportsWizardsData; the array helper it
        // returns is used later to test GWCA enablement.
        _flexportsHelper = ((FlexportsWizardsData) this.getDataModel()).getFlexportsArrayHelper();
        
        _spaceLabel.setText("    ");
        this.setLayout(_borderLayout1);
        _topPanel.setLayout(_borderLayout2);
        _bottomPanel.setLayout(_borderLayout3);
        _middlePanel.setLayout(_borderLayout4);
        _continuePanel.setLayout(_borderLayout5);
        _recoveryPanel.setLayout(_borderLayout6);

        // The 90 pixel vertical gap on the page layout spaces the top, middle and bottom panels
        // apart.
        _borderLayout1.setVgap(90);
        _borderLayout5.setVgap(10);
        
        // Top Panel
        ImageIcon instructionIcon = _rscMgr.getIcon("FLEXPORTS_ICON_YELLOW_WARNING");
        _instructionIconLabel.setIcon(instructionIcon);
        
        _instructionText.setFont(this.getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        // The instruction text is the step's own description, and it is also the first part of
        // what Save As writes.
        _instructionText.setText(this.getDescription());
        
        _topPanel.add(_spaceLabel, BorderLayout.NORTH);
        _topPanel.add(_instructionIconLabel, BorderLayout.WEST);
        _topPanel.add(_instructionText, BorderLayout.CENTER);
        
        // Middle Panel
        _recoveryText.setFont(this.getFont());
        _recoveryText.setOpaque(false);
        _recoveryText.setEditable(false);
        _recoveryText.setLineWrap(true);
        _recoveryText.setWrapStyleWord(true);
        
        // Insert the service provider name into the recovery text
        String srvcProviderName = RegCustomdata.getInstance().getServiceProviderName();
        
        Object[] textParams = {srvcProviderName};
        // The resource string is used as a MessageFormat pattern with the provider name as
        // argument {0}, so a pattern such as "Contact {0}" gets the name substituted where {0}
        // stands.
        MessageFormat format = new MessageFormat(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_WARNING_RECOVERY_TEXT"));
        
        _recoveryText.setText(format.format( textParams));
        _recoveryPanel.add(_recoveryText, BorderLayout.CENTER);
        _middlePanel.add(_recoveryPanel, BorderLayout.NORTH);
        
        //Bottom Panel
        _continueText.setFont(this.getFont());
        _continueText.setOpaque(false);
        _continueText.setEditable(false);
        _continueText.setLineWrap(true);
        _continueText.setWrapStyleWord(true);
        _continueText.setText(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_WARNING_CONTINUE_TEXT"));

        _saveButton.setText((_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_WARNING_SAVE_AS")));

        _continuePanel.add(_continueText, BorderLayout.NORTH);
        _continuePanel.add(_saveButton, BorderLayout.WEST);
        _bottomPanel.add(_continuePanel, BorderLayout.CENTER);
        // A new label copies the spacer text because a Swing component can have only one parent,
        // and _spaceLabel is already in the top panel.
        _bottomPanel.add(new JLabel(_spaceLabel.getText()), BorderLayout.SOUTH);

        this.add(_topPanel, BorderLayout.NORTH);
        this.add(_middlePanel, BorderLayout.CENTER);
        this.add(_bottomPanel, BorderLayout.SOUTH);
        FileSelectionButtonListener saveButtonListener = new FileSelectionButtonListener();
        _saveButton.addActionListener(saveButtonListener);
    }
    
    /**
     * Action listener for the Save As button
     */
    
    private class FileSelectionButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            _onSaveAsButton();
        }
        
    }

    /**
     * Saves the instruction and recovery text to a file chosen by the user
     */
    private void _onSaveAsButton() {
        // Instruction and recovery text are joined with a blank line between them; the continue
        // text and button label are not included.
        StringBuffer pageText = new StringBuffer(_instructionText.getText());
        pageText.append("\n\n");
        pageText.append(_recoveryText.getText());
        // The page itself is passed along with the text; choosing the file and writing it happen
        // inside WizardFileChooserHelper.
        _helper.onSaveAs(pageText.toString(), ReplaceHardwareWarningPage.this);
    }

/*****************************************************************
        WizardStep callbacks
 ****************************************************************/

    public void updateDisplay() {
        _isInvalidInput = false;
        
        // Get the navigator object for this step
        if (_nav == null) {
            // The navigator is fetched from the data model the first time the step is shown and
            // kept after that.
            _nav = this.getDataModel().getWizardNavigator();
        }
        
    }

    public void updateDataModel(boolean bForwardDir) {
        // Only a forward move prompts the user; going back leaves _isInvalidInput as updateDisplay
        // last set it.
        if (bForwardDir == true) {
            WizardData wizData = this.getDataModel();
            String replaceTitle = _rscMgr.getString("WIZARD_TITLE");
            Long whichSPs = (Long) wizData.getWizardData("WhichSPs");
            
            // Zero or a negative WhichSPs skips both prompts, so _isInvalidInput stays false and
            // getNext adds no condition.
            if (whichSPs <= 0) {
                return;
            }

            String nodeStr = null;
            String messageStr = null;
            Object[] objArry = null;

            // A WhichSPs of 1 names the SPA node in the message; any other positive value, such as
            // 2, names the SPB node.
            if (whichSPs.longValue() == 1) {
                objArry = new Object[]{_rscMgr.getString("FLEXPORT_WIZARD_SPA_NODE")};
            } else {
                objArry = new Object[]{_rscMgr.getString("FLEXPORT_WIZARD_SPB_NODE")};
            }
            messageStr = _rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_WARNING_SP_OFFLINE_MESSAGE");
            int userChoice;
            // The chosen node name fills argument {0} of the offline message before it is shown.
            userChoice = JNfxMessageBox.showConfirmationMessage(new MessageFormat(messageStr).format(objArry), replaceTitle);

            // 64 is the message box result for declining
            if (userChoice == 64) {
                _isInvalidInput = true;
            } else {
                // Check for GWCA enablement
                if (_flexportsHelper.isGWCAEnabled() == true) {
                    userChoice = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_GWCA_WARNING"), replaceTitle);
                    // 16 is the message box result for confirming
                    if (userChoice == 16) {
                        _isInvalidInput = false;
                    } else {
                        _isInvalidInput = true;
                    }
                }
            }
        }
    }

    public String getNext(boolean bForwardDir) {
        // An empty list tells the state machine there are no invalid conditions; at most one entry
        // is ever added.
        ArrayList invalidConditions = new ArrayList(1);
        
        if (true == _isInvalidInput) {
            invalidConditions.add(INVALID_INPUT);
        }

        // let the state machine figure out what comes next...
        return ((WizardData) this.getDataModel()).getStateMachine().getNext(bForwardDir, invalidConditions);
    }
}
