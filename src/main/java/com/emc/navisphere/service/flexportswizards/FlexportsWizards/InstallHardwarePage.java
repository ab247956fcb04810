/*
 * Shows one wizard step that asks the user to install hardware, with instruction and warning texts
 * picked on each forward display and a link that opens installation help. jbInit builds the panels
 * once, and updateDisplay then chooses texts from the step ID and the wizard data flags
 * "carrierInstallSelected" and "IOModuleInstallSelected". Every display clears the accept check
 * box and disables Next, and the check box listener turns Next on only while the box is ticked, so
 * the user has to confirm the install before moving on. The help link chooses its help ID from the
 * array's CIMOM version at the time it is clicked.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InstallHardwarePage extends JNfxWizardStep {
    /**
     * Set in jbInit and read by updateDisplay, so jbInit has to run before the page is first
     * displayed.
     */
    private JNfxResourceManager _rscMgr = null;

    // fetch wizardNavigator
    WizardNavigator _nav = null;
    
    /**
     * Created in jbInit before the two try blocks, because their catch blocks log through it.
     */
    private IFxCoreLogger _coreLogger = null;
    
    /**
     * _isCarrier is never reset to false, so once set it stays set for later displays of this
     * page. _addCarrierAndSLIC is worked out again on each forward display.
     */
    private boolean _isCarrier = false;
    private boolean _addCarrierAndSLIC = false;

    // Panels and layouts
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
    JPanel _warningPanel = new JPanel();

    // Icons and labels
    JTextArea _instructionText = new JTextArea();
    JTextArea _warningText = new JTextArea();
    JLabel _instructionIconLabel = new JLabel();
    JLabel _warningIconLabel = new JLabel();
    JTextArea _continueText = new JTextArea();
    JCheckBox _acceptCheckBox = new JCheckBox();
    JNfxLink _installInstructionsLink = null;
    JLabel _spaceLabel = new JLabel();

    /**
     * Builds the component tree once; none of the texts that depend on the wizard data are set
     * here, and updateDisplay fills them in on a forward display.
     */
    protected void jbInit() {
        // fetch resourceManager
        _rscMgr = getResources();

        FxCoreLogManager.getInstance();
        _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        // Construct the layout and panels
        _spaceLabel.setText("    ");
        this.setLayout(_borderLayout1);
        _topPanel.setLayout(_borderLayout2);
        _bottomPanel.setLayout(_borderLayout3);
        _middlePanel.setLayout(_borderLayout4);
        _continuePanel.setLayout(_borderLayout5);
        _warningPanel.setLayout(_borderLayout6);

        // A 90-pixel vertical gap separates the top, middle and bottom panels; the 10-pixel gap
        // below sits between the continue text and the check box.
        _borderLayout1.setVgap(90);
        _borderLayout5.setVgap(10);

        // Construct the top panel
        try {
            ImageIcon imageIcon = null;

            // If getIcon throws, the remaining text area settings in this block are skipped and
            // only a log entry is written; the panels are still added further down.
            imageIcon = _rscMgr
                    .getIcon("FLEXPORTS_ICON_GREEN_ARROW");
            _instructionIconLabel.setIcon(imageIcon);

            // create instruction text area
            _instructionText.setFont(this.getFont());
            _instructionText.setOpaque(false);
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            _instructionText.setBorder(null);
        }
        catch (Exception ex) {
            
            _coreLogger
                    .log(FxCoreLevel.ERROR,
                            "Exception caught while trying to populate the instruction text",
                            ex);
        }

        // The four-space label sits above the arrow icon as top padding.
        _topPanel.add(_spaceLabel, BorderLayout.NORTH);
        _topPanel.add(_instructionIconLabel, BorderLayout.WEST);
        _topPanel.add(_instructionText, BorderLayout.CENTER);

        // Construct the middle panel
        try {
            ImageIcon imageIcon = null;

            imageIcon = _rscMgr
                    .getIcon("FLEXPORTS_ICON_YELLOW_WARNING");
            _warningIconLabel.setIcon(imageIcon);

            // create warning text area
            _warningText.setFont(this.getFont());
            _warningText.setOpaque(false);
            _warningText.setEditable(false);
            _warningText.setLineWrap(true);
            _warningText.setWrapStyleWord(true);
            _warningText.setBorder(null);
        }
        catch (Exception ex) {
            
            _coreLogger
                    .log(FxCoreLevel.ERROR,
                            "Exception caught while trying to populate the warning text",
                            ex);
        }

        // Pop up the IOM SFP installation instructions for this version...
        _installInstructionsLink = new JNfxLink(_rscMgr
                .getString("FLEXPORTS_INSTRUCTIONS_LINK")) {

            // The help ID is worked out on each click, so the version check uses the data model as
            // it is then, not as it was when the page was built.
            public void handleClick() {
                
                ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(_getHelpFileIDBasedOnRelease());
            }
        };

        _warningPanel.add(_warningIconLabel, BorderLayout.WEST);
        _warningPanel.add(_warningText, BorderLayout.CENTER);

        _middlePanel.add(_warningPanel, BorderLayout.NORTH);
        _middlePanel.add(_installInstructionsLink, BorderLayout.CENTER);

        // Construct the bottom panel
        _continueText.setFont(this.getFont());
        _continueText.setOpaque(false);
        _continueText.setEditable(false);
        _continueText.setLineWrap(true);
        _continueText.setWrapStyleWord(true);
        _continueText.setBorder(null);
        _continueText.setText(_rscMgr.getString("FLEXPORTS_CONTINUE_TEXT"));

        _acceptCheckBox
                .setText(_rscMgr.getString("FLEXPORTS_INSTALL_CHECKBOX"));
        _acceptCheckBox.setEnabled(true);
        _acceptCheckBox.setSelected(false);

        _continuePanel.add(_continueText, BorderLayout.CENTER);
        _continuePanel.add(_acceptCheckBox, BorderLayout.SOUTH);

        _bottomPanel.add(_continuePanel, BorderLayout.CENTER);
        // A Swing component has only one parent, so the bottom spacer is a label of its own and
        // _spaceLabel stays in the top panel.
        _bottomPanel.add(new JLabel(_spaceLabel.getText()), BorderLayout.SOUTH);

        // Layout the panels
        this.add(_topPanel, BorderLayout.NORTH);
        this.add(_middlePanel, BorderLayout.CENTER);
        this.add(_bottomPanel, BorderLayout.SOUTH);

        _acceptCheckBox.addActionListener(new CheckBoxActionListener());
    }
    
    /**
     * Returns the help file ID for the installation instructions: the VNX
     * help if the array's CIMOM is at least version 7.31.0, otherwise the
     * default help.
     * 
     * @return helpFileId
     */
    private String _getHelpFileIDBasedOnRelease() {
        
        String helpFileID = null;
        
        // For example, a CIMOM at 7.31.0 or any later version gets the VNX help ID, and an older
        // one gets the default ID.
        if(((FlexportsWizardsData)getDataModel()).getFlexportsArrayHelper().isCimomAtLeastVersion("7.31.0")) {
            
            helpFileID = "IOMSFP_INSTALL_VNX_HARDWARE_HELP";
        }
        else {
            
            helpFileID = "IOMSFP_INSTALL_HARDWARE_HELP";
        }
        
        return helpFileID;
    }

    /**
     * Makes the current page appear with the appropriate text
     */
    public void updateDisplay() {
        // The navigator is fetched on the first display; the check box listener uses _nav, so it
        // relies on this display having run.
        if (_nav == null) {
            _nav = this.getDataModel().getWizardNavigator();
        }

        WizardData wizData = this.getDataModel();
        // The texts change only on a forward display, so stepping back leaves the texts from the
        // last forward visit, while the check box reset and the Next disabling below run in both
        // directions.
        if (isDirectionForward()) {
            // A result of zero means the IDs are equal when case is ignored, so
            // "installcarrierhardware" would match as well.
            if ((getID().compareToIgnoreCase(
                    "InstallCarrierHardware")) == 0) {
                _isCarrier = true;
            }
            
            // Install carrier and possibly IOM SFP Modules
            Boolean carrierBuffer = ((Boolean) wizData.getWizardData("carrierInstallSelected"));
            _addCarrierAndSLIC = false;
            // The null check has to come first because comparing with true unboxes the Boolean; a
            // flag that was never set counts as false. For example, carrier TRUE with the IO
            // module flag unset leaves _addCarrierAndSLIC false.
            if(carrierBuffer != null && carrierBuffer == true) {
                
                Boolean IOModBuffer = (Boolean) wizData.getWizardData("IOModuleInstallSelected");
                if(IOModBuffer != null && IOModBuffer == true) {
                    
                    _addCarrierAndSLIC = true;
                }
            }
            
            // The carrier step wins over the combined case: on the InstallCarrierHardware step
            // with both flags true, the carrier texts are shown and Back is disabled.
            if (_isCarrier) {
                _instructionText.setText(_rscMgr
                        .getString("FLEXPORT_WIZARD_INSTALL_CARRIER_INSTRUCTIONS_TEXT"));
                _warningText.setText(_rscMgr
                        .getString("FLEXPORTS_INSTALL_CARRIER_WARNING_TEXT"));
                // Disable back button
                _nav.setBackEnabled(false);
            }
            else if (_addCarrierAndSLIC) {
                
                _instructionText.setText(_rscMgr
                        .getString("FLEXPORT_WIZARD_INSTALL_CARRIER_AND_SLIC_INSTRUCTIONS_TEXT"));
                _warningText.setText(_rscMgr
                        .getString("FLEXPORTS_INSTALL_CARRIER_AND_SLIC_WARNING_TEXT"));
            } else {
                
                _instructionText.setText(_rscMgr
                        .getString("FLEXPORT_WIZARD_INSTALL_INSTRUCTIONS_TEXT"));
                _warningText.setText(_rscMgr
                        .getString("FLEXPORTS_INSTALL_WARNING_TEXT"));
            }
        }

        // Clearing the box on every display makes the user confirm again. Setting it from code
        // does not fire the ActionListener, so Next is disabled directly on the next line.
        if (_acceptCheckBox.isSelected()) {
            _acceptCheckBox.setSelected(false);
        }
        _nav.setNextEnabled(false);
    }

    /**
     * Nothing to update to the dataModel
     */
    public void updateDataModel(boolean forward) {
    }

    /**
     * Uses the default next step.
     */
    public String getNext(boolean forward) {
        // No check is needed here, because Next can only be pressed while the accept box is
        // ticked.
        return super.getNext(forward);
    }

    /**
     * Keeps Next enabled exactly while the accept box is ticked, so unticking it takes Next away
     * again.
     */
    class CheckBoxActionListener implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            // Only the accept box is registered with this listener, so the source check just keeps
            // the listener from reacting to any other component.
            if (event.getSource() == _acceptCheckBox) {
                if (_acceptCheckBox.isSelected()) {
                    _nav.setNextEnabled(true);
                }
                else {
                    _nav.setNextEnabled(false);
                }
            }
        }

    }

}
