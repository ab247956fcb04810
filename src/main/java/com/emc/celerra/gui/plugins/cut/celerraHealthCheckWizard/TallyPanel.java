/*
 * Shows a Swing tally of health-check results as two stacked rows: icon labels counting each
 * result kind, and text labels giving total, finished and to-go counts. The constructor loads
 * icons and strings from two resource managers and then builds both rows once. Callers set the
 * expected number of checks and bump one counter per result, and each of those setters rewrites
 * every label through updateTallyLabels. The counters are int fields shared by all these methods,
 * and the labels must exist before any update runs, which the constructor guarantees.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TallyPanel extends JPanel {
  /**
   * Expected number of checks, set by setNumOfChecks; updateTallyLabels uses it as the total and
   * as the base for the to-go count.
   */
  private int numOfChecks = 0;
  private JNfxResourceManager _commonRscMgr = new JNfxResourceManager("CelerraSMSRsc");
  private final JNfxResourceManager _hcRscMgr = new JNfxResourceManager("CelerraHealthCheckWizard");  
  private int numOfSuccess = 0;
  private int numOfError = 0;
  private int numOfWarning = 0;
  private int numOfInfo = 0;
  private int numOfWaiting = 0;
  private int numOfNA = 0;
  private int numOfUnknown = 0;
  /**
   * total and toGo are derived values that updateTallyLabels recomputes on every call, so only the
   * counters above are real state.
   */
  private int total = 0;
  private int toGo = 0;
  private JLabel successLabel;
  private JLabel errorLabel;
  private JLabel warningLabel;
  private JLabel infoLabel;
  private JLabel naLabel;
  private JLabel unknownLabel;
  private JLabel totalLabel;
  private JLabel finishLabel;
  private JLabel togoLabel;
  private ImageIcon _successIcon;
  private ImageIcon _errorIcon;
  private ImageIcon _infoIcon;
  private ImageIcon _warningIcon;
  private ImageIcon _naIcon;
  private ImageIcon _unknownIcon;
  private String totalString;
  private String finishString;
  private String togoString;

  /**
   * One constraints object is reused for both rows, so every field that matters is assigned again
   * before each add.
   */
  private GridBagConstraints _gBc = new GridBagConstraints();
  private Font _headingFont;

  /**
   * The default font of a fresh JPanel serves as the base for the bold heading font that the count
   * labels use.
   */
  private Font _currentFont = (new JPanel()).getFont();

  public TallyPanel() {
    _headingFont = new Font(_currentFont.getFontName(), Font.BOLD,
        _currentFont.getSize());

    _successIcon = _commonRscMgr.getIcon("SUCCESS_ICON");
    _errorIcon = _commonRscMgr.getIcon("ERROR_ICON");
    _warningIcon = _commonRscMgr.getIcon("WARNING_ICON");
    _infoIcon = _commonRscMgr.getIcon("INFO_ICON");
    _naIcon = _commonRscMgr.getIcon("NA_ICON");
    _unknownIcon = _commonRscMgr.getIcon("UNKNOWN_ICON");

    JNfxResourceManager _hcRscMgr = new JNfxResourceManager("CelerraHealthCheckWizard");
    totalString = _hcRscMgr.getString("WIZARD_TOTAL_LABEL");
    finishString = _hcRscMgr.getString("WIZARD_FINISHED_LABEL");
    togoString = _hcRscMgr.getString("WIZARD_TOGO_LABEL");

    initTallyIconsAndLabels();
  }

  public void setNumOfChecks(int sizeOfCheckList) {
    numOfChecks = sizeOfCheckList;
    updateTallyLabels();
  }

  /**
   * The waiting count is not part of the finished sum in updateTallyLabels, so raising it leaves
   * the finished and to-go labels as they were.
   */
  public void increaseNumOfWaiting() {
    numOfWaiting++;
    updateTallyLabels();
  }

  public void increaseNumOfSuccess() {
    numOfSuccess++;
    updateTallyLabels();
  }

  public void increaseNumOfWarning() {
    numOfWarning++;
    updateTallyLabels();
  }

  public void increaseNumOfError() {
    numOfError++;
    updateTallyLabels();
  }

  public void increaseNumOfInfo() {
    numOfInfo++;
    updateTallyLabels();
  }

  public void increaseNumOfNA() {
    numOfNA++;
    updateTallyLabels();
  }

  public void increaseNumOfUnknown() {
    numOfUnknown++;
    updateTallyLabels();
  }

  /**
   * Zeros the result counters, total and toGo, but leaves numOfChecks and the label texts alone;
   * the labels show the zeros only after the next updateTallyLabels call.
   */
  public void initCounters() {
    numOfSuccess = 0;
    numOfError = 0;
    numOfWarning = 0;
    numOfInfo = 0;
    numOfWaiting = 0;
    numOfNA = 0;
    numOfUnknown = 0;
    total = 0;
    toGo = 0;
  }

  private void initTallyIconsAndLabels() {
    // Clears existing children so that the two rows built below are the panel's only content.
    removeAll();

    JPanel iconPanel = new JPanel();
    JPanel textPanel = new JPanel();

    iconPanel.setLayout(new BoxLayout(iconPanel, BoxLayout.X_AXIS));

    // success
    successLabel = new JLabel(" 0");
    successLabel.setFont(_headingFont);
    successLabel.setToolTipText(_hcRscMgr.getString("SUCCESS_TOOLTIP_TEXT"));

    // error
    errorLabel = new JLabel(" 0");
    errorLabel.setFont(_headingFont);
    errorLabel.setToolTipText(_hcRscMgr.getString("ERROR_TOOLTIP_TEXT"));

    // warning
    warningLabel = new JLabel(" 0");
    warningLabel.setFont(_headingFont);
    warningLabel.setToolTipText(_hcRscMgr.getString("WARNING_TOOLTIP_TEXT"));

    // information
    infoLabel = new JLabel(" 0");
    infoLabel.setFont(_headingFont);
    infoLabel.setToolTipText(_hcRscMgr.getString("INFO_TOOLTIP_TEXT"));

    // N/A
    naLabel = new JLabel(" 0");
    naLabel.setFont(_headingFont);
    naLabel.setToolTipText(_hcRscMgr.getString("NA_TOOLTIP_TEXT"));

    // unknown
    unknownLabel = new JLabel(" 0");
    unknownLabel.setFont(_headingFont);
    unknownLabel.setToolTipText(_hcRscMgr.getString("UNKNOWN_TOOLTIP_TEXT"));

    // first panel is to show all the icons and corresponding number
    successLabel.setIcon(_successIcon);
    iconPanel.add(successLabel);
    iconPanel.add(Box.createGlue());

    infoLabel.setIcon(_infoIcon);
    iconPanel.add(infoLabel);
    iconPanel.add(Box.createGlue());

    warningLabel.setIcon(_warningIcon);
    iconPanel.add(warningLabel);
    iconPanel.add(Box.createGlue());

    naLabel.setIcon(_naIcon);
    iconPanel.add(naLabel);
    iconPanel.add(Box.createGlue());
    
    unknownLabel.setIcon(_unknownIcon);
    iconPanel.add(unknownLabel);
    iconPanel.add(Box.createGlue());

    errorLabel.setIcon(_errorIcon);
    iconPanel.add(errorLabel);
    iconPanel.add(Box.createGlue());

    // 2nd panel is to show status such as total healthcheck, finished, togo...
    textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.X_AXIS));
    textPanel.add(new JLabel(totalString));
    totalLabel = new JLabel(" " + total);
    totalLabel.setFont(_headingFont);
    textPanel.add(totalLabel);
    // Each 10-pixel spacer takes the total label's preferred height, so the gaps add width without
    // changing the row's height.
    int height = (int) totalLabel.getPreferredSize().getHeight();
    textPanel.add(Box.createRigidArea(new Dimension(10, height)));

    textPanel.add(new JLabel(finishString));
    finishLabel = new JLabel(" 0");
    finishLabel.setFont(_headingFont);
    textPanel.add(finishLabel);
    textPanel.add(Box.createRigidArea(new Dimension(10, height)));

    textPanel.add(new JLabel(togoString));
    togoLabel = new JLabel(" " + toGo);
    togoLabel.setFont(_headingFont);
    textPanel.add(togoLabel);
    textPanel.add(Box.createRigidArea(new Dimension(10, height)));

    // now put two panels into the tally panel
    setLayout(new GridBagLayout());
    // icon panel
    _gBc.gridx = 0;
    _gBc.gridy = 0;
    _gBc.fill = GridBagConstraints.HORIZONTAL;
    _gBc.insets = new Insets(0, 5, 0, 0);
    add(iconPanel, _gBc);
    // text panel
    _gBc.gridx = 0;
    _gBc.gridy = 1;
    _gBc.fill = GridBagConstraints.HORIZONTAL;
    _gBc.insets = new Insets(0, 5, 0, 0);
    add(textPanel, _gBc);

    // Fixed component names let each label and row be found by name.
    successLabel.setName("HC_SMS_TallyPanel_LBL_Success");
    errorLabel.setName("HC_SMS_TallyPanel_LBL_Error");
    warningLabel.setName("HC_SMS_TallyPanel_LBL_Warning");
    infoLabel.setName("HC_SMS_TallyPanel_LBL_Info");
    naLabel.setName("HC_SMS_TallyPanel_LBL_NA");
    unknownLabel.setName("HC_SMS_TallyPanel_LBL_Unknown");
    totalLabel.setName("HC_SMS_TallyPanel_LBL_Total");
    finishLabel.setName("HC_SMS_TallyPanel_LBL_Finish");
    togoLabel.setName("HC_SMS_TallyPanel_LBL_ToGo");
    iconPanel.setName("HC_SMS_TallyPanel_PNL_Icon");
    textPanel.setName("HC_SMS_TallyPanel_PNL_Text");
  }

  /**
   * Rewrites all nine labels from the current counters; every setter in this class calls it, so
   * the display always follows the latest counts.
   */
  public void updateTallyLabels() {
    successLabel.setText(numOfSuccess + "  ");
    errorLabel.setText(numOfError + "  ");
    warningLabel.setText(numOfWarning + "  ");
    infoLabel.setText(numOfInfo + "  ");
    naLabel.setText(numOfNA + "  ");
    unknownLabel.setText(numOfUnknown + "  ");

    // The finished count sums the six result counters, excluding waiting; for example, 3 success,
    // 1 error and 2 warning give 6.
    int checksCompleted = numOfSuccess+numOfError+numOfWarning+numOfInfo+numOfNA+numOfUnknown;
    
    // The "To Go" counter is calculated here.
    total = numOfChecks;
    // With numOfChecks 10 and 6 finished, to go is 4; if more results arrive than checks were set,
    // say 12 of 10, the negative difference is clamped to 0.
    int ti = numOfChecks - checksCompleted;
    toGo = ti < 0 ? 0 : ti;
    
    totalLabel.setText("" + total);
    finishLabel.setText("" + checksCompleted);
    togoLabel.setText("" + toGo);
  }
}
