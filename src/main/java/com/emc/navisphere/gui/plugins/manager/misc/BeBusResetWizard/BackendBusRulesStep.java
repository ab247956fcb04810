package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.IRule;
import com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.RuleMgr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * This is the step responsible for displaying the rule information.
 * It displays a list of current rules and the validation status
 * of each rule.
 */
public class BackendBusRulesStep extends BackEndBusBaseStep implements closeValidation {
  public final static String []ICON_RESOURCE_NAME = { 
    "WIZARD_RESULTS_SUCCESS_ICON",
    "WIZARD_RESULTS_WARNING_ICON",
    "WIZARD_RESULTS_ERROR_ICON",
    "WIZARD_RESULTS_WAITING_ICON"
  };

  // Indices of the images for each state
  public static final int SUCCESS_ICON = 0;
  public static final int WARNING_ICON = 1;
  public static final int ERROR_ICON = 2;
  public static final int WAITING_ICON = 3;

  // Maintains the icons used for the rule states
  private ImageIcon[] _icons = null;

  // The rule manager
  private RuleMgr _ruleMgr = null;

  // A map between a rule and its corresponding icon label
  private HashMap _ruleIconMap = null;

  // The timer to update the rule icons
  private Timer _ruleTimer = null;

  // Text pane used to communicate status
  private JTextArea _statusPane = null;

  // Progress bar used by the wizard
  private JProgressBar _progressBar = null;

  // The panel used to display the icons
  private JPanel _rulePanel = null;

  // The bus information the rules were last run against
  private BackendBusInformation _currentInformation = null;

  // This is the GUI update delay
  private static int DELAY = 1000;

  // This is the name of the rule file
  private static final String _ruleFile = "wizards/manager/BEBusSpeedResetRules.xml";
  
  /**
   * Initialize any visual componentes
   */
  protected void jbInit() throws Exception {
    super.jbInit();

    // Load the icons used for the rule states
    _icons = new ImageIcon[ICON_RESOURCE_NAME.length];
    // Icons are loaded before the rule labels are built, because each RuleLabel sets its icon in
    // its constructor. A missing resource leaves a null slot, so rules in that state show no icon.
    for (int count = 0; count < ICON_RESOURCE_NAME.length; count++) {
      ImageIcon icon = 
        (ImageIcon)getResources().getIcon(ICON_RESOURCE_NAME[count]);
      if (icon != null) {
        _icons[count] = icon;
      }
    }
      
    // JTextArea for the description
    JTextArea descriptionPane = new JTextArea();
    setDefaultProperties(descriptionPane);

    // Set the description string
    descriptionPane.setText(getDescription()); 

    // Layout for the major panes
    BorderLayout layoutMgr = new BorderLayout();
    layoutMgr.setHgap(10);
    layoutMgr.setVgap(10);
    
    // JTextArea for the instructions
    JTextArea instructionPane = new JTextArea();
    setDefaultProperties(instructionPane);

    instructionPane.setText(
      getResources().getString("WIZARD_RULES_STEP_INSTRUCTION"));

    // The panel that contains the text area and progress bar
    JPanel statusPanel = new JPanel();
    BorderLayout statusLayout = new BorderLayout();
    statusLayout.setHgap(10);
    statusLayout.setVgap(10);
    statusPanel.setLayout(statusLayout);
    _statusPane = new JTextArea();
    setDefaultProperties(_statusPane);
    statusPanel.add(_statusPane, BorderLayout.CENTER);
    _progressBar = new JProgressBar(0, 100);
    _progressBar.setStringPainted(true);
    statusPanel.add(_progressBar, BorderLayout.SOUTH);
    JScrollPane statusScroller = new JScrollPane(statusPanel);

    // Create the border for the status panel
    statusScroller.setBorder(
      BorderFactory.createTitledBorder(
      BorderFactory.createLineBorder(Color.GRAY), 
      getResources().getString("WIZARD_RULES_STEP_STATUS_PANEL_BORDER")));

    // Creates the rules panel
    _rulePanel = new JPanel();
    JScrollPane rulesScroller = new JScrollPane(_rulePanel);

    // Create the border for the rule panel
    rulesScroller.setBorder(
      BorderFactory.createTitledBorder(
      BorderFactory.createLineBorder(Color.GRAY), 
      getResources().getString("WIZARD_RULES_STEP_RULE_PANEL_BORDER")));

    // Creates a panel to handle the content
    JPanel contentPanel = new JPanel();
    layoutMgr = new BorderLayout();
    layoutMgr.setVgap(10);
    contentPanel.setLayout(layoutMgr);
    contentPanel.add(rulesScroller, BorderLayout.CENTER);
    contentPanel.add(statusScroller, BorderLayout.SOUTH);

    // Layout of this step will be a border layout
    layoutMgr = new BorderLayout();
    layoutMgr.setVgap(10);
    setLayout(layoutMgr);

    // Add the desired panes to done panel
    add(descriptionPane, BorderLayout.NORTH);
    add(contentPanel, BorderLayout.CENTER);
    add(instructionPane, BorderLayout.SOUTH);

    // Create the rule manager
    _ruleMgr = new RuleMgr(_ruleFile);

    // Handle the rulePanel layout the number of rules loaded
    IRule []rules = _ruleMgr.getRules();
    // One grid row per rule. With zero rules, GridLayout(0, 1) is still legal because only one of
    // rows and columns is zero.
    _rulePanel.setLayout(new GridLayout(rules.length, 1));
    _ruleIconMap = new HashMap();
    RuleLabel label = null;
    for (int count = 0; count < rules.length; count++) {
      label = new RuleLabel(rules[count]);
      _rulePanel.add(label);
      // Labels are keyed by rule object. ProgressUpdate looks them up with the rules from
      // getRules, so those must be the same objects mapped here, or the lookup returns null.
      _ruleIconMap.put(rules[count], label);
    }

    // Update the status message
    _setStatusMessage();
  }

  /**
   * @inheritDoc
   */
  public void onDestroy() {
    super.onDestroy();

    // Stop the timer if running
    if (_ruleTimer != null && _ruleTimer.isRunning()) {
      // The timer is stopped before the rules, so no later tick reads the rule manager after its
      // rules are stopped.
      _ruleTimer.stop();
    }
    
    // Stop the rules if running
    if (_ruleMgr != null && !_ruleMgr.isComplete()) {
      _ruleMgr.stopAllRules();
    }
  }

  /**
   * @inheritDoc
   */
  public void updateDisplay() {
    
    // Update the data model information
    BackendBusInformation info = _dataModel.getBusInformation();
    // Reference comparison: the rules rerun only when a new BackendBusInformation object has been
    // set, not when the same one is shown again. Next and Back stay disabled until ProgressUpdate
    // sees the rules complete.
    if (info != _currentInformation) {
      // The data model information has changed
      _currentInformation = info;
      
      // Disable the next button
      _dataModel.getWizardNavigator().setNextEnabled(false);
      
      // Disable the back button
      _dataModel.getWizardNavigator().setBackEnabled(false);

      // Start a timer to update the step
      _ruleTimer = new Timer(DELAY, new ProgressUpdate());
      // The timer fires every DELAY ms (1000) on the event thread. It is started before the rules
      // so progress is polled from the first interval.
      _ruleTimer.start();

      // Start the rules
      _ruleMgr.runAllRules(_dataModel.getSelectedSubSystem());
    }
  }
  
  /**
   * @inheritDoc
   */
  public void updateDataModel(boolean validInput) {
    // If the user has hit the next button, then any rule
    // failures should be posted to the data model.
    if (validInput) {
      // Failures are posted only when leaving forward; going back posts nothing.
      Collection errors = _getRuleFailures();
      if (errors.size() > 0) {
        _dataModel.addError(errors);
      }
    }
  }

  /**
   * @inheritDoc
   */
  public String getNext(boolean moveForward) {
    ArrayList contexts = new ArrayList();
    
    // Check to see if the device configuration has changed
    if (_dataModel.getBusInformation().hasSystemChanged()) {
      // A device change takes priority: when it is present, rule failures add no context.
      contexts.add("DeviceChange");
      if (moveForward) {
        displayChangeMessage();
      }
    } else {      
      if (_getRuleFailures().size() > 0) {
        // In engineering mode rule failures never add a context, so they do not alter the next
        // step.
        if (!_dataModel.getEngineeringMode()) {
          contexts.add("RuleFailure");
        }
      }
    }
    
    return _dataModel.getStateMachine().getNext(moveForward, contexts);
  }
  
  /**
   * Updates the status message
   */
  private void _setStatusMessage() {
    if ((_ruleMgr != null) && (_ruleIconMap != null)) {
      // Load some values
      String []values = new String[2];
      // {0} is the number of completed rules and {1} the total, e.g. 2 and 5.
      values[0] = Integer.toString(_ruleMgr.getRulesCompleted().length);
      values[1] = Integer.toString(_ruleMgr.getRules().length);

      String message = 
        MessageFormat.format(
          getResources().getString("WIZARD_RULES_STEP_STATUS"), 
          (Object[])values);
      
      // Set the status bar
      _statusPane.setText(message);
    } 
  }

  /**
   * @inheritDoc
   */
  public String getValidationMessage() {
    return getResources().getString("WIZARD_RULES_STEP_CANCEL_MESSAGE");
  }

  /**
   * Get the result messages of the failed rules
   * @return A collection of result messages
   */
  private Collection _getRuleFailures() { 
    // Create a vector to hold the failures
    Vector errors = new Vector();

    // Collect the failed rules (state 3)
    if (_ruleIconMap != null) {
      IRule failedRule = null;
      IRule []rules = _ruleMgr.getRulesCompleted();
      for (int count = 0; count < rules.length; count++) {
        failedRule = (IRule)rules[count];
        // Only state 3 is collected as a failure. State -1 also shows the error icon but is not
        // collected here.
        if (failedRule.getState() == 3) {
          errors.add(failedRule.getResultMsg());
        }
      }
    }

    return errors;
  }

  /**
   * This class handles updating the rule icons and the statusbar
   * as it is invoked. Please note that an ActionListener is a 
   * Java interface which can handle events when a certain action 
   * occurs. In this case, the listener is invoked when the timer 
   * expires which is setup through the Timer constructor above. The 
   * user of the Timer class does not have create ActionListeners,
   * they are provided for the users convenience.
   */
  private class ProgressUpdate implements ActionListener {
    /**
     * Called when the timer expires
     */
    public void actionPerformed(ActionEvent e) {
      // Set the status message
      _setStatusMessage();

      // Once complete, the bar is forced to its maximum, navigation is re-enabled and the timer is
      // stopped. Stopping does not cut short this tick, so the icons below still get their final
      // update.
      if (_ruleMgr.isComplete()) {
        // The values are reset and the timer is stopped
        // here to give the panel a chance to update the
        // gui before stopping the timer.

        // Set the progress bar
        _progressBar.setValue(_progressBar.getMaximum());

        // Enable the next button
        _dataModel.getWizardNavigator().setNextEnabled(true);
        
        // Enable the back button
        _dataModel.getWizardNavigator().setBackEnabled(true);

        // Stop the timer
        _ruleTimer.stop();
      } else {
        // Update the progress bar
        double percentageComplete = 
          ((double)(_ruleMgr.getRulesCompleted().length) / 
           (double)(_ruleMgr.getRules().length) * _progressBar.getMaximum());  
        // Example: 3 of 4 rules done gives 3 / 4 * 100 = 75. With no rules, 0.0 / 0.0 is NaN and
        // (int)NaN is 0, so nothing throws.
        _progressBar.setValue((int)(percentageComplete));
      }

      // Update the rule icons
      IRule []rules = _ruleMgr.getRules();
      for (int count = 0; count < rules.length; count++) {
        ((RuleLabel)_ruleIconMap.get(rules[count])).updateStatus();
      }
    }
  }

  /**
   * This class is used to provide a label for each
   * rule so that its current state can be easily communicated
   * to the user. At any point in time this icon is descriptive
   * of the state of the rule.
   */
  private class RuleLabel extends JLabel {
    private IRule _rule = null;

    /**
     * Constructor for a RuleLabel. The rule is required
     * in order to determine the state of the icon.
     *
     * @param rule The rule to represent
     */
    public RuleLabel(IRule rule) {
      _rule = rule;
      this.setText(rule.getTitle());

      // Sets the tooltip and icon at once, so the label is correct before the first timer tick.
      updateStatus();
    }

    /**
     * Update the tooltip and icon of the rule.
     */
    public void updateStatus() {
      // This is the default tooltip
      this.setToolTipText(
        BackendBusWizardHelper.breakHTMLToolTip(
          MessageFormat.format(
            getResources().getString("WIZARD_RULES_TOOLTIP"), 
            _rule.getDescription(), 
            _rule.getResultMsg())));

      // Update the rule icon
      updateRuleIcon();
    }

    /**
     * Updates the rule icon based on the current
     * rule status
     */
    public void updateRuleIcon() {
      // Determine the icon
      ImageIcon ruleIcon = null;

      // States -1 and 3 show error, 0 and 1 waiting, 2 success, and 4 warning. Any other state
      // sets a null icon, which clears it.
      switch (_rule.getState()) {
        case -1:
          // Falls through to the next case
        case 3:
          // Set the error icon
          ruleIcon = _icons[ERROR_ICON];
          break;
        case 0:
          // Falls through to the next case
        case 1:
          // Set the waiting icon
          ruleIcon = _icons[WAITING_ICON];
          break;
        case 2:
          // Set the success icon
          ruleIcon = _icons[SUCCESS_ICON];
          break;
        case 4:
          // Set the warning icon
          ruleIcon = _icons[WARNING_ICON];
          break;
      }

      this.setIcon(ruleIcon);
    }
  }
}
