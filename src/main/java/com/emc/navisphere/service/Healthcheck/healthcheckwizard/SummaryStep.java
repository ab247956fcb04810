/*
 * Builds and refreshes the last page of a wizard that runs in one of two modes, fixed once in
 * jbInit from the action id: a health check mode and an "spCollect" data capture mode. jbInit lays
 * out a GridBagLayout in rows: step icons (health check only), an elapsed time box, a scrollable
 * instructions area, a results label (health check only) and buttons. updateDisplay later fills
 * these rows from the shared HealthcheckWizardData model, so jbInit must run first. In capture
 * mode the text depends on which collections were requested and which succeeded, and the shared
 * button saves the zip; in health check mode it opens the issues report. Only Finish stays
 * enabled, except that the recheck button turns Back on again and clicks it.
 */
package com.emc.navisphere.service.Healthcheck.healthcheckwizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.utilities.ui.BlendedTextArea;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.Healthcheck.utils.HCKDisplaySteps;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.utils.utils;
import com.emc.navisphere.service.svccommon.arrayConfig.ViewConfigXmlFile;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

// Summary step of the health check / diagnostic data capture wizard.
public class SummaryStep extends JNfxWizardStep {

  // Some strings
  private final static String ZIP_FILESPEC_FILTER = "ZIP Files (*.zip)";
  /**
   * Extension passed with the filter description to the save dialog's file filter in
   * saveAsButtonAction.
   */
  private final static String ZIP_EXTN = "zip";
  /**
   * Compared case-insensitively with the current locale's string form to decide whether the Save
   * As mnemonic is set.
   */
  private final static String EN_US = "en_US";
  /**
   * Parameter name appended to the XML report name as "&display_tab=TAB_GENERAL.issues" before it
   * is passed to ViewConfigXmlFile.displayLink.
   */
  private final static String DISPLAY_TAB = "display_tab";
  // GUI Components
  private JLabel _resultsMessage = null;
  /**
   * Scroll pane view holding the instructions and missed-SP note at the top and the zip
   * instructions in the center.
   */
  private FxPanel _combinedPanel = null;
  private JLabel _instructions = null;
  /**
   * Filled only in capture mode, when SP collection succeeded overall but the status of SP A or SP
   * B is false.
   */
  private JTextArea _missedSpcollectNote = null;
  private JTextArea _zipInstructions = null;
  /**
   * Shared by both modes: it opens the issues report in health check mode and is relabelled to
   * save the zip in capture mode. It is enabled only while the issue report is valid.
   */
  private JButton _displayIssuesReport = null;
  /**
   * Created only in health check mode and stays null in capture mode.
   */
  private JButton _reCheckSystem = null;
  private JLabel _totals = null;

  private JNfxResourceManager _rscMgr = null;
  private HealthcheckWizardData _data = null;
  /**
   * Null in capture mode, so every use is guarded by _isSpCollect.
   */
  private HCKDisplaySteps _displaySteps = null;
  /**
   * When non-null, getNext returns it instead of the wizard's default next step.
   */
  private String _nextStep = null;
  /**
   * Set once in jbInit and never reset, so it controls both the layout built there and every
   * branch in updateDisplay.
   */
  private boolean _isSpCollect = false;
  /**
   * Created in _initTotalsPanel and hidden together with _totals in capture mode.
   */
  private JLabel _elpasedTimeLbl = null;

  /**
   * Zip name passed to the save dialog, replaced by the saved name when the save returns one.
   */
  private String _reportName = null;
  /**
   * Totals panel, kept as a field so updateDisplay can hide it in capture mode.
   */
  private JPanel _jPanel = null;

  /**
   * Component initializer.
   * 
   * @throws Exception
   */
  protected void jbInit() throws Exception {
    GridBagConstraints g1 = new GridBagConstraints();

    // Resources must be loaded before any getString call below, including those in
    // _initTotalsPanel.
    _rscMgr = HCKResources.getResources();

    // Caches the model. The action id check then picks the mode and retitles the step for data
    // capture.
    _data = _getWizardData();
    if (utils.getActionId().equals("spCollect")) {
      _isSpCollect = true;
      setStepTitle(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_WELCOME_STEP_TITLE"));
    }

    // Set the layout
    setLayout(new GridBagLayout());

    // Initialize the display elements
    // Add the parts here

    if (_isSpCollect == false) {
      // Intialize the display steps
      _displaySteps = new HCKDisplaySteps(_data.getDisplaySteps());
      // End - Intialize the display steps

      // this is the north component of the console where the icons sit
      GridBagConstraints gbc = new GridBagConstraints();

      // Icons row across the top: it stretches horizontally but takes no extra vertical space.
      gbc.anchor = GridBagConstraints.PAGE_START;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 1.0;
      gbc.weighty = 0;

      // add to this panel
      add(_displaySteps.getDetailsPanel(), gbc);
    }

    // Row 1. _initTotalsPanel also assigns _elpasedTimeLbl and _totals, which updateDisplay
    // dereferences in both modes.
    g1 = new GridBagConstraints();
    g1.anchor = GridBagConstraints.CENTER;
    g1.fill = GridBagConstraints.HORIZONTAL;
    g1.weightx = 1;
    g1.gridy = 1;
    g1.insets = new Insets(10, 20, 10, 20);
    _jPanel = _initTotalsPanel();
    add(_jPanel, g1);

    // Row 2: instructions area that scrolls vertically only, so long text wraps instead of
    // widening the step.
    JScrollPane zipInstructionsPane = new JScrollPane();
    zipInstructionsPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    zipInstructionsPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    zipInstructionsPane.setBorder(new EtchedBorder());

    _combinedPanel = new FxPanel(new BorderLayout());
    _combinedPanel.setPreferredSize(new Dimension(200, 100));

    FxPanel tempPanel = new FxPanel(new BorderLayout());
    _instructions = new JLabel();
    _instructions.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
    _instructions.setOpaque(false);
    tempPanel.add(_instructions, BorderLayout.NORTH);

    _missedSpcollectNote = BlendedTextArea.createBlendedTextArea(this);
    _missedSpcollectNote.setBorder(BorderFactory.createEmptyBorder(0, 5, 10, 0));
    _missedSpcollectNote.setOpaque(false);
    tempPanel.add(_missedSpcollectNote, BorderLayout.CENTER);

    _combinedPanel.add(tempPanel, BorderLayout.NORTH);

    _zipInstructions = BlendedTextArea.createBlendedTextArea(this);
    _zipInstructions.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
    _zipInstructions.setOpaque(false);
    _combinedPanel.add(_zipInstructions, BorderLayout.CENTER);
    zipInstructionsPane.setViewportView(_combinedPanel);
    // A weighty of .75 here and on the results pane in row 3 splits spare height evenly between
    // them in health check mode.
    g1 = new GridBagConstraints();
    g1.anchor = GridBagConstraints.CENTER;
    g1.fill = GridBagConstraints.BOTH;
    g1.weightx = 1;
    g1.weighty = .75;
    g1.gridy = 2;
    g1.insets = new Insets(10, 10, 5, 10);
    add(zipInstructionsPane, g1);

    if (_isSpCollect == false) {
      // Row 3, present only in health check mode, shows the results text from the model.
      JScrollPane resultsPane = new JScrollPane();
      resultsPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      resultsPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      resultsPane.setBorder(new EtchedBorder());

      _resultsMessage = new JLabel();
      _resultsMessage.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
      _resultsMessage.setOpaque(false);
      resultsPane.setViewportView(_resultsMessage);

      g1 = new GridBagConstraints();
      g1.anchor = GridBagConstraints.CENTER;
      g1.fill = GridBagConstraints.BOTH;
      g1.weighty = .75;
      g1.gridy = 3;
      g1.insets = new Insets(5, 10, 5, 10);

      add(resultsPane, g1);
    }
    String displayIssuesLabel = _rscMgr.getString("WIZARD_HEALTHCHECK_SUMMARY_DISPLAY_ISSUES");
    _displayIssuesReport = new JButton();
    _displayIssuesReport.setText(displayIssuesLabel);
    // The handler defers the real work through invokeLater in _displayIssuesReportAction.
    _displayIssuesReport.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        _displayIssuesReportAction(event);
      }
    });
    // Row 4, right-aligned and not stretched.
    g1 = new GridBagConstraints();
    g1.anchor = GridBagConstraints.LINE_END;
    g1.gridy = 4;
    g1.insets = new Insets(3, 3, 3, 3);
    add(_displayIssuesReport, g1);
    if (_isSpCollect == false) {
      String recheckLabel = _rscMgr.getString("WIZARD_HEALTHCHECK_SUMMARY_RECHECK_SYSTEM");
      _reCheckSystem = new JButton();
      _reCheckSystem.setText(recheckLabel);

      _reCheckSystem.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          _reCheckSystemAction(event);
        }
      });
      // Row 5, bottom right, present only in health check mode.
      g1 = new GridBagConstraints();
      g1.anchor = GridBagConstraints.LAST_LINE_END;
      g1.gridy = 5;
      g1.insets = new Insets(3, 3, 3, 3);
      add(_reCheckSystem, g1);
    }
  }

  // -----------------------------------------------//
  // Public Methods //
  // -----------------------------------------------//

  @Override
  public String getNext(boolean forward) {
    return _nextStep != null ? _nextStep : super.getNext(forward);
  }

  /**
   * This method is called from JNfxWizard to update the display of the wizard
   * card. The data model is in the data property of this class which will
   * contain the latest data entered by the user.
   */
  public void updateDisplay() {
    MessageFormat mf = null;
    Object[] msgObjArray = null;
    // Returns the cached model, so this fetches from the wizard only if _data is still null.
    _data = _getWizardData();

    if (_isSpCollect == false) {
      _displaySteps.updateAll();
    }

    String message = "";
    if (_isSpCollect == false) {
      // Get the message
      message = _rscMgr.getString("WIZARD_HEALTHCHECK_SUMMARY_INSTRUCTIONS");
      // The single argument stays empty unless the issue report is valid, so the extra
      // instructions sentence is inserted only then.
      Object args[] = { "" };
      if (_data.isIssueReportValid())
        args[0] = _rscMgr.getString("WIZARD_HEALTHCHECK_SUMMARY_INSTRUCTIONS_0");
      // Now display
      _instructions.setText(utils.returnFormatedText(message, args));
    } else { // if (_isSpCollect == true)
      // For a block-only scope every per-collection message is skipped, leaving only the generic
      // failure or summary text.
      boolean isBlockComponentOnly = ScopeUtility.isBlockComponentOnly(_data.getScope());
      // Failure path. The default message is the SP collect failure text, with the service
      // provider name as argument {0}.
      if (!_data.isIssueReportValid()) {
        msgObjArray = new Object[] { RegCustomdata.getInstance().getServiceProviderName() };
        mf = new MessageFormat(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPCOLLECT_FAILURE_INSTRUCTIONS"));
        // Specific messages are chosen when both collections failed or the zip status is true.
        // Otherwise the output directory error is used, for example when SP collect succeeded, log
        // collect failed and zip status is false.
        if ((_data.getSPCollectStatus() == false && _data.getLogCollectStatus() == false) || _data.getZipStatus()) {
          if (isBlockComponentOnly == false) {
            // Both requested and both failed gives the combined message. Log requested and failed
            // gives the log message plus an error log entry. Any other case keeps the SP default.
            if (_data.getSPCollectRequested() && (_data.getSPCollectStatus() == false)
                    && (_data.getLogCollectRequested() && _data.getLogCollectStatus() == false)) {
              mf = new MessageFormat(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_BOTH_FAILURE_INSTRUCTIONS"));
            } else if (_data.getLogCollectRequested() && (_data.getLogCollectStatus() == false)) {
              mf = new MessageFormat(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_LOGCOLLECT_FAILURE_INSTRUCTIONS"));

              String errorMsg = "The log collect failed, error returned from AnalyzingStep: " + _data.getResults();
              errorMsg += ", the error message returned from the script: ";
              if (_data.getLogCollectErrorId() != null) {
                // Element 0 of the error id is a resource key and the rest are its arguments
                // shifted down by one, e.g. {"KEY","x","y"} formats KEY with {"x","y",null}.
                MessageFormat messageFormat = new MessageFormat(
                        _rscMgr.getString(_data.getLogCollectErrorId()[0]));
                Object[] args = new Object[_data.getLogCollectErrorId().length];
                for (int i = 1; i < _data.getLogCollectErrorId().length; i++) {
                  args[i - 1] = _data.getLogCollectErrorId()[i];
                }
                errorMsg += messageFormat.format(args);
              } else {
                errorMsg += null;
              }
              JNfxLog.ERROR(errorMsg, "SummaryStep.updateDisplay()");
            }
          }
        } else {
          mf = new MessageFormat(
                  _rscMgr.getString("ERROR_EVENT_MESSAGE_UNABLE_TO_CREATE_OUTPUT_DIR"));
        }
        // Messages without {0} ignore the provider name argument. With no report there is nothing
        // to save, so the zip text is cleared and the button hidden.
        _instructions.setText(mf.format(msgObjArray));
        _zipInstructions.setText(null);
        _displayIssuesReport.setVisible(false);
      } else {
        // Success path. The generic text is overridden by the specific cases below; if both
        // collections were requested and both failed, it stays.
        _instructions.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPCOLLECT_SUMMARY_INSTRUCTIONS"));
        if (isBlockComponentOnly == false) {
          if (_data.getSPCollectRequested() && _data.getLogCollectRequested()) {
            if (_data.getSPCollectStatus() && _data.getLogCollectStatus()) {
              _instructions
                      .setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_BOTH_SUMMARY_INSTRUCTIONS"));
            } else if (_data.getSPCollectStatus()) {
              // Shown when the model carries no log collect error id.
              String errorMessage = _rscMgr.getString("HCK_LOG_COLLECT_UNKNOWN_ERROR");
              if (_data.getLogCollectErrorId() != null) {

                String[] errorIdArray = _data.getLogCollectErrorId();
                MessageFormat messageFormat = new MessageFormat(_rscMgr.getString(errorIdArray[0]));
                Object[] args = new Object[errorIdArray.length];
                for (int i = 1; i < errorIdArray.length; i++) {
                  args[i - 1] = errorIdArray[i];
                }
                // The last argument carries the service provider name
                args[errorIdArray.length - 1] = RegCustomdata.getInstance().getServiceProviderName();
                errorMessage = messageFormat.format(args);
              }
              _instructions.setText(
                      MessageFormat.format(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPCOLLECT_P_LOGCOLLECT_F_SUMMARY_INSTRUCTIONS"), errorMessage));
            } else if (_data.getLogCollectStatus()) {
              _instructions.setText(
                      _rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPCOLLECT_F_LOGCOLLECT_P_SUMMARY_INSTRUCTIONS"));
            }
          } else if (_data.getLogCollectRequested() && _data.getLogCollectStatus()) {
            _instructions.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_LOGCOLLECT_SUMMARY_INSTRUCTIONS"));
          }
        }
        // Shows the model's current zip name. A later Save As updates the model but not this text
        // until updateDisplay runs again.
        _zipInstructions.setText(MessageFormat
                .format(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_ZIP_LOCATION_INSTRUCTIONS"),
                new Object[] { _data.getZipReportName() }));
        _displayIssuesReport.setText(_rscMgr.getString("WIZARD_HEALTHCHECK_ISSUES_SAVEAS_LABEL"));

        // Set the mnemonic only for En US
        String localeString = FxServiceFactory.getInstance().getLocale().toString();

        // Underlines character index 5 of the Save As label, which matches only the English text,
        // hence the locale check.
        if (localeString.equalsIgnoreCase(EN_US)) {
          _displayIssuesReport.setMnemonic(KeyEvent.VK_A);
          _displayIssuesReport.setDisplayedMnemonicIndex(5);
        }
      }

      // Runs only when SP collect was requested and succeeded. SP A is checked first, so if both
      // SP statuses are false only SP A is named. Otherwise the note keeps its earlier text.
      if (_data.getSPCollectRequested() && _data.getSPCollectStatus()) {
        String failMessage = _rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_ONE_SP_FAIL_NOTE");
        if (_data.getSPCollectAStatus() == false) {
          msgObjArray = new Object[] { _rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPA") };
          mf = new MessageFormat(failMessage);
          _missedSpcollectNote.setText(mf.format(msgObjArray));
        } else if (_data.getSPCollectBStatus() == false) {
          msgObjArray = new Object[] { _rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPB") };
          mf = new MessageFormat(failMessage);
          _missedSpcollectNote.setText(mf.format(msgObjArray));
        } else {
          _missedSpcollectNote.setText(null);
        }
      }
    } // end else if (_isSpCollect == true)
    // Applies in both modes. In the capture failure path the button is already hidden.
    _displayIssuesReport.setEnabled(_data.isIssueReportValid());

    if (_isSpCollect == false) {
      // Health check mode always uses the display-issues label, since the relabelling in the
      // capture branch never runs here.
      _displayIssuesReport
              .setText(_rscMgr.getString("WIZARD_HEALTHCHECK_SUMMARY_DISPLAY_ISSUES"));
      String resultsMessage = _data.getResults();

      // Get the message
      _resultsMessage.setText(resultsMessage);

      // Display the Stop Watch value
      _totals.setText(_data.getRunTime());
    } else {
      // Capture mode has no stopwatch, so the whole totals box is hidden.
      _jPanel.setVisible(false);
      _elpasedTimeLbl.setVisible(false);
      _totals.setVisible(false);
    }
    // update wizard navigation buttons
    ButtonNavigator bn = (ButtonNavigator) _data.getWizardNavigator();
    bn.setNextEnabled(false);
    bn.setCancelEnabled(false);
    bn.setFinishEnabled(true);
    bn.setBackEnabled(false);
  }

  /**
   * Update the model with the component data. This step has nothing to store.
   */
  public void updateDataModel(boolean forward) {
  }

  /**
   * Get the data model.
   * 
   */
  private HealthcheckWizardData _getWizardData() {
    // Lazy: once non-null the model is never fetched again, so a replaced data model would not be
    // seen.
    if (_data == null)
      _data = (HealthcheckWizardData) getDataModel();

    return _data;
  }

  /**
   * Initialize the panel which will contain the totals
   * 
   * @return JPanel Panel with the Totals
   */
  private JPanel _initTotalsPanel() {
    // Create the Panel
    JPanel jTPanel = new JPanel();
    jTPanel.setBorder(BorderFactory.createLineBorder(Color.black));

    jTPanel.setLayout(new GridBagLayout());

    // Add the Elapsed Time Label
    this._elpasedTimeLbl = new JLabel();
    _elpasedTimeLbl.setText(_rscMgr.getString("WIZARD_HEALTHCHECK_ANALYSYS_LABEL_ELAPSED_TIME_TEXT"));
    // Matches the panel background so the labels blend with the bordered box.
    _elpasedTimeLbl.setBackground(jTPanel.getBackground());
    // Create a GB

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.insets = new Insets(10, 10, 10, 5);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1;
    gbc.weighty = 1;
    jTPanel.add(_elpasedTimeLbl, gbc);

    // Add the values label
    _totals = new JLabel();
    _totals.setBackground(jTPanel.getBackground());
    // Placeholder shown until updateDisplay sets the model's run time.
    _totals.setText("00:00:00");

    GridBagConstraints gbc1 = new GridBagConstraints();
    gbc1.anchor = GridBagConstraints.LINE_START;
    // Column 1, to the right of the caption. The caption's weightx of 1 takes the spare width, so
    // the value stays at its natural size.
    gbc1.gridx = 1;
    gbc1.insets = new Insets(10, 5, 10, 20);
    gbc1.fill = GridBagConstraints.NONE;
    gbc1.weighty = 1;
    jTPanel.add(_totals, gbc1);

    return jTPanel;
  } // end _initTotalsPanel

  private void _displayIssuesReportAction(ActionEvent event) {
    // Deferred to a later event on the Swing event thread so the button's own click handling
    // finishes first.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (_isSpCollect) {
          saveAsButtonAction();

        } else {
          try {
            // display a window with report
            ViewConfigXmlFile
                    .displayLink(_data.getXmlReportName() + "&" + DISPLAY_TAB + "="
                    + "TAB_GENERAL.issues");

          } catch (Exception e) {
            // Errors are logged, not rethrown, so a failed display leaves the wizard on this step.
            JNfxLog.ERROR("Error displaying report - " + e.getMessage(),
                    "HCK$SummaryStep._displayIssuesReportAction()");
            JNfxLog.handleException(e, "HCK$SummaryStep._displayIssuesReportAction()");
          }
        }
      }
    });
  }

  public void saveAsButtonAction() {

    // The save dialog starts from the zip name currently held in the model.
    _reportName = _data.getZipReportName();

    // The model takes the saved file's name only when the save dialog reports success. A
    // cancelled save leaves the zip name as it was.
    String savedName = utils.performSave(new SVCHelper.GenericFileFilter(ZIP_EXTN, ZIP_FILESPEC_FILTER), _reportName, null);
    if (savedName != null) {
      _reportName = savedName;
      _data.setZipReportName(_reportName);
    }
  }

  private void _reCheckSystemAction(ActionEvent event) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Back must be enabled before doClick, because updateDisplay disabled it and a disabled
        // button fires no action. The click then runs the wizard's normal back navigation.
        ButtonNavigator bn = (ButtonNavigator) _data.getWizardNavigator();
        bn.setBackEnabled(true);
        bn.getBackButton().doClick();
      }
    });
  }

} // end of SummaryStep
