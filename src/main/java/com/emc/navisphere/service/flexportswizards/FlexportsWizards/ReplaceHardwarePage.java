/*
 * Presents a hardware replacement step with instructions, a warning, a help link and an acceptance
 * check box, and enables Next only while the box is ticked. jbInit builds the nested BorderLayout
 * panels once. updateDisplay resets the box on each forward arrival and sets Next to match; after
 * that, the check box listener keeps Next in step through the navigator that updateDisplay cached.
 * updateDataModel may show a warning dialog whose answer sets _isInvalidInput, and getNext passes
 * that flag to the state machine as the "invalid" tag.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ReplaceHardwarePage extends JNfxWizardStep
{
  private JNfxResourceManager _rscMgr       = null;
  private WizardNavigator     _nav          = null;
  private IFxCoreLogger       _coreLogger   = null;
  /**
   * Set only by the dialog answer in updateDataModel; cleared on each forward arrival and at the
   * start of each updateDataModel.
   */
  private boolean             _isInvalidInput   = false;

  /**
   * One layout per container: _borderLayout1 for the page, and 2 to 6 for the top, bottom, middle,
   * continue and warning panels.
   */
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
  JLabel _descriptionText = new JLabel();
  JTextArea _instructionText = new JTextArea();
  JTextArea _warningText = new JTextArea();
  JLabel _instructionIconLabel = new JLabel();
  JLabel _warningIconLabel = new JLabel();
  JTextArea _continueText = new JTextArea();
  JCheckBox _acceptCheckBox = new JCheckBox();
  JNfxHelpLink _replaceInstructionsLink = new JNfxHelpLink();
  JLabel _spaceLabel = new JLabel();

  /**
   * Component initialization.
   */
  protected void jbInit() {
    _rscMgr = getResources();
    FxCoreLogManager.getInstance();
    _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    
    // Four spaces give this label its size; it sits below the continue panel as bottom padding.
    _spaceLabel.setText("    ");
    
    setLayout(_borderLayout1);
    _topPanel.setLayout(_borderLayout2);
    _bottomPanel.setLayout(_borderLayout3);
    _middlePanel.setLayout(_borderLayout4);
    _continuePanel.setLayout(_borderLayout5);
    _warningPanel.setLayout(_borderLayout6);
    
    // Vertical gaps of 90 pixels separate the top, middle and bottom sections, while the continue
    // text and check box are 10 pixels apart.
    _borderLayout1.setVgap(90);
    _borderLayout5.setVgap(10);

    _descriptionText.setText(getDescription());

    // A failed icon or text lookup is logged, and the page is still built, possibly without that
    // icon or text.
    try {
      // Set the instruction text.
      ImageIcon iconGreenArrow = _rscMgr.getIcon("FLEXPORTS_ICON_GREEN_ARROW");
      _instructionIconLabel.setIcon(iconGreenArrow);
      _instructionText.setFont(getFont());
      _instructionText.setOpaque(false);
      _instructionText.setEditable(false);
      _instructionText.setLineWrap(true);
      _instructionText.setWrapStyleWord(true);
      _instructionText.setText(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_INSTRUCTIONS_TEXT"));
    }
    catch (Exception e) {
      _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to populate the replacement instruction text", e);
    }
    _topPanel.add(_descriptionText, BorderLayout.NORTH);
    _topPanel.add(_instructionIconLabel, BorderLayout.WEST);
    _topPanel.add(_instructionText, BorderLayout.CENTER);
    
    // SEt the warning text.
    try {
      ImageIcon iconWarning = _rscMgr.getIcon("FLEXPORTS_ICON_YELLOW_WARNING");
      _warningIconLabel.setIcon(iconWarning);
      _warningText.setFont(getFont());
      _warningText.setOpaque(false);
      _warningText.setEditable(false);
      _warningText.setLineWrap(true);
      _warningText.setWrapStyleWord(true);
      _warningText.setText(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_WARNING_TEXT"));
    }
    catch (Exception e) {
      _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to populate the replacement warning text", e);
    }
    
    // Add the help link.
    _replaceInstructionsLink.setLinkText(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_INSTRUCTIONS_LINK"));
    _replaceInstructionsLink.setHelpTopic("");

    
    _warningPanel.add(_warningIconLabel, BorderLayout.WEST);
    _warningPanel.add(_warningText, BorderLayout.CENTER);
    
    _middlePanel.add(_warningPanel, BorderLayout.NORTH);
    _middlePanel.add(_replaceInstructionsLink, BorderLayout.CENTER);
    
    // Set the continuation text.
    _continueText.setFont(getFont());
    _continueText.setOpaque(false);
    _continueText.setEditable(false);
    _continueText.setLineWrap(true);
    _continueText.setWrapStyleWord(true);
    _continueText.setText(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_CONTINUE_TEXT"));
    _acceptCheckBox.setText(_rscMgr.getString("FLEXPORTS_REPLACE_HARDWARE_CHECKBOX"));
    _acceptCheckBox.setEnabled(true);
    // The box starts unticked, matching the disabled Next that updateDisplay sets.
    _acceptCheckBox.setSelected(false);
    
    _continuePanel.add(_continueText, BorderLayout.CENTER);
    _continuePanel.add(_acceptCheckBox, BorderLayout.SOUTH);
    
    
    _bottomPanel.add(_continuePanel, BorderLayout.CENTER);
    _bottomPanel.add(_spaceLabel, BorderLayout.SOUTH);

    // Add the panels to this panel.
    this.add(_topPanel, BorderLayout.NORTH);
    this.add(_middlePanel, BorderLayout.CENTER);
    this.add(_bottomPanel, BorderLayout.SOUTH);
    
    // Add listener to the check box.
    _acceptCheckBox.addActionListener(new CheckBoxActionListener());
  }

  /**
   * Sets the navigation buttons according to the check box state.
   */
  public void updateDisplay() {
    if (_nav == null) {
      _nav = getDataModel().getWizardNavigator();
    }
    // Back is disabled on every visit to this page.
    _nav.setBackEnabled(false);
    // Forward arrivals always start unticked with the flag cleared; a backward return keeps the
    // earlier tick, and Next is set to match it.
    if (this.isDirectionForward()) {
      _acceptCheckBox.setSelected(false);
      _isInvalidInput = false;
    }
    
    if (_acceptCheckBox.isSelected()) {
      _nav.setNextEnabled(true);
    }
    else {
      _nav.setNextEnabled(false);
    }
  }

  /**
   * Asks for confirmation when only one storage processor is affected.
   */
  public void updateDataModel(boolean isForward) {
    WizardData data = getDataModel();
    String title = _rscMgr.getString("WIZARD_TITLE");
    // The flag is cleared first so that a pass without the warning leaves the route valid.
    _isInvalidInput = false;
    Long sel = (Long)data.getWizardData("WhichSPs");
    // Only WhichSPs values 1 and 2 raise the warning; any other value, such as 0 or 3, skips it.
    if((sel.longValue() == 1L) || (sel.longValue() == 2L)) {
      // Ask question about Storage Processor.
      int dialogResult = JNfxMessageBox.showWarningMessage(_rscMgr.getString("FLEXPORTS_REPLACE_WARNING_BRING_UP_SP"), title);
      // A dialog result of 64 sets the invalid flag. Any other result leaves the flag cleared.
      if(dialogResult == 64) {
        _isInvalidInput = true;
      }
    }
  }

  /**
   * Depending on where we are we determine what is the next step
   */
  public String getNext(boolean isForward)
  {
    try
    {
      ArrayList tagList = new ArrayList(1);

      // When the input is valid, an empty tag list is passed.
      if (true == _isInvalidInput)
      {
        tagList.add("invalid");
      }
      return (getDataModel().getStateMachine().getNext(isForward, tagList));
    }
    catch (NullPointerException e)
    {
      // A NullPointerException from a missing data model or state machine is logged, and null is
      // returned.
      _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the next step.", e);
      return null;
    }
  }
  
  /**
   * The listener for the check box
   */
  class CheckBoxActionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      // Events from any other source are ignored; Next follows the box's new state.
      if (e.getSource() == _acceptCheckBox) {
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
