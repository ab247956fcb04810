/*
 * A wizard step that reports a fatal failure while connecting to the selected array and lets the
 * user open a modal dialog with the details. jbInit lays out a stop icon in column 0, with the
 * headline text, the detail text and the details button stacked in column 1. updateDisplay fills
 * their texts from the resource manager and leaves only Next enabled. The details button calls
 * showErrorDetails, which builds the dialog text from the error event held in the shared wizard
 * data model. getNext always leads to the summary step.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.wrappers.JEM_Event;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.gui.dialogs.DetailsSummary;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
*
* Description: This JNfxWizard step informs the user about the fatal error
*              while trying connect with the selected array.
*/

public class DAEUnsupportedArrayStep extends JNfxWizardStep
{

  private JButton _detailButton;
  private JTextPane _mesDetTextPane;
  private JTextPane _messagejTextPane;
  private JPanel _spacerPanel;
  private JLabel _stopIconLabel;

  // Private properties
  private DAEInstallationWizardData _data = null;
  private JNfxResourceManager _rscMgr;

  /**
   * updateDisplay writes to the components created here and reads _rscMgr, so it relies on this
   * method having run first.
   */
  protected void jbInit() throws Exception
  {
    _messagejTextPane = new JTextPane();
    _mesDetTextPane = new JTextPane();
    _detailButton = new JButton();
    _stopIconLabel = new JLabel();
    _spacerPanel = new JPanel();

    setLayout(new GridBagLayout());
    _messagejTextPane.setOpaque(false);
    GridBagConstraints gbc3 = new GridBagConstraints();
    gbc3.gridx = 1;
    gbc3.gridy = 0;
    gbc3.fill = GridBagConstraints.BOTH;
    gbc3.anchor = GridBagConstraints.WEST;
    add(_messagejTextPane, gbc3);

    _mesDetTextPane.setOpaque(false);
    GridBagConstraints gbc1 = new GridBagConstraints();
    gbc1.gridx = 1;
    gbc1.gridy = 1;
    gbc1.fill = GridBagConstraints.BOTH;
    gbc1.anchor = GridBagConstraints.WEST;
    add(_mesDetTextPane, gbc1);

    GridBagConstraints gbc2 = new GridBagConstraints();
    gbc2.gridx = 1;
    gbc2.gridy = 2;
    gbc2.anchor = GridBagConstraints.WEST;
    add(_detailButton, gbc2);

    GridBagConstraints gbc5 = new GridBagConstraints();
    gbc5.gridx = 0;
    gbc5.gridy = 0;
    gbc5.anchor = GridBagConstraints.NORTH;
    add(_stopIconLabel, gbc5);

    // The spacer spans both columns below the other rows and is the only cell with weights, so it
    // absorbs all extra space and keeps the message, detail and button rows packed at the top.
    GridBagConstraints gbc4 = new GridBagConstraints();
    gbc4.gridx = 0;
    gbc4.gridy = 3;
    gbc4.gridwidth = 2;
    gbc4.fill = GridBagConstraints.BOTH;
    gbc4.weightx = 1;
    gbc4.weighty = 1;
    add(_spacerPanel, gbc4);

    _rscMgr = DAEInstallationUtility.getResources();

    _detailButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent ae)
      {
        showErrorDetails();
      }
    });
  }

  //abstract function to update the display of a data step panel
  public void updateDisplay()
  {
    // The data model must be present from here on, because each _enable helper below dereferences
    // _data and its navigator without a null check.
    _data = getWizardData();
    _enableNextButton(true);
    _enableCancelButton(false);
    _enableFinishButton(false);
    _enablePreviousButton(false);

    String message = _rscMgr.getString("WIZARD_ARRAY_PROBLEM");
    String detail = _rscMgr.getString("WIZARD_PROBLEM_DETAILS");
    String buttonText = _rscMgr.getString("WIZARD_DETAILS_BUTTON");

    _messagejTextPane.setText(message);
    _mesDetTextPane.setText(detail);
    _detailButton.setText(buttonText);
    // The icon is assigned on every display rather than once in jbInit, using the resource manager
    // fetched again here.
    _rscMgr = DAEInstallationUtility.getResources();
    _stopIconLabel.setIcon(_rscMgr.getIcon("WIZARD_DISK_ANALYSIS_STOP_ICON"));
  }

  //abstract function to update the dataModel of this dataModelInterface
  public void updateDataModel(boolean validate)
  {
  }

  public void showErrorDetails()
  {
    String dlgMessage = "";

    // The button can be pressed without updateDisplay having loaded the model, so the model is
    // fetched lazily here too.
    if(_data == null) _data = getWizardData();

    try
    {
      SVCErrorEvent errObj = _data.getErrorEventObject();
      if(errObj != null)
      {
        ArrayList relObj = errObj.getRelatedObjects();
        // The error type picks the dialog text. Types 3 and 7 share the processor-info message,
        // and any type not listed gets the generic unknown-error message.
        switch(errObj.getErrorType())
        {
          case 3:
          case 7:
            dlgMessage = _rscMgr.getString("WIZARD_FAULTS_ERROR_READING_PROCESSOR_INFO");
          break;

          case 4:
            dlgMessage = _rscMgr.getString("WIZARD_FAULTS_ERROR_READING_RULES");
          break;

          case 9:
            dlgMessage = _rscMgr.getString("WIZARD_FAULTS_ERROR_READING_EVENT_LOG_ENTRIES");
          break;

          case 12:
            // message + actual fault names
            dlgMessage = _rscMgr.getString("WIZARD_FAULTS_UNACCEPTABLE_FAULTS_FOUND");
            // Only elements whose class is exactly String are appended, each on its own indented
            // line. For example, related objects ["A", 5, "B"] give the message followed by "\r\n
            // A" and "\r\n  B".
            for(int i = 0; i < relObj.size(); i++)
            {
              Object o = relObj.get(i);
              if(o.getClass() == String.class)
              {
                String s = (String)o;
                dlgMessage += "\r\n  " + s;
              }
            }
          break;

          case 13:
            // message + suspicious event log entries
            dlgMessage = _rscMgr.getString("WIZARD_FAULTS_SUSPICIOUS_LOGS");
            for(int i = 0; i < relObj.size(); i++)
            {
              Object o = relObj.get(i);
              // The exact class comparison skips subclasses of JEM_Event. Each event adds a line
              // of the form [timestamp] (0xhex) "text"; an event code of 255 prints as (0xff).
              if(o.getClass() == JEM_Event.class)
              {
                JEM_Event ev = (JEM_Event)o;
                String ts = JNfxTime.getISODateTimeString(ev.TimeStamp(), true, false);
                dlgMessage += "\r\n  ";
                dlgMessage += "[" + ts + "]";
                dlgMessage += " (0x" + Long.toHexString(ev.EventCode()) + ")";
                dlgMessage += " \"" + (ev.EventText()) + "\"";
              }

            }
          break;

          default:
            // error unknown
            dlgMessage = _rscMgr.getString("WIZARD_FAULTS_UNKNOWN_ERROR");
        }
      }
      else // get error from data model
      {
        // When no error event is present, the dialog shows whatever last error message the data
        // model holds instead.
        dlgMessage = _data.getLastErrorMessage();
      }

      // show message
      JNfxResourceManager rsMgr = new JNfxResourceManager("DAEInstallationUtilityRsc");
      // The title comes from _rscMgr, while the dialog itself receives the separately constructed
      // rsMgr.
      String title = _rscMgr.getString("WIZARD_FAULTS_TITLE");
      DetailsSummary faultDetails = new DetailsSummary(rsMgr, title, dlgMessage);
      faultDetails.showModalWindow(null);
    }
    catch(Exception ex)
    {
      // Any exception raised while building or showing the dialog is logged and swallowed, so the
      // button then shows nothing to the user.
      JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                   "MultipleFaultsStep._detailsButtonActionPerformed()");
    }
  }

  //disables/enables the next button
  private void _enableNextButton(boolean enabled) {
    _data.getWizardNavigator().setNextEnabled(enabled);
  }

  //this function disables/enables the cancel button
  private void _enableCancelButton(boolean enabled) {
    _data.getWizardNavigator().setCancelEnabled(enabled);
  }

  //disables/enables the finish button
  private void _enableFinishButton(boolean enabled) {
    _data.getWizardNavigator().setFinishEnabled(enabled);
  }

  //this function disables/enables the previous button
  private void _enablePreviousButton(boolean enabled) {
    _data.getWizardNavigator().setBackEnabled(enabled);
  }

  /**
   * The first call casts and caches the data model in _data, and later calls return that cached
   * instance.
   */
  private DAEInstallationWizardData getWizardData()
  {
    if(_data == null)
    {
      _data = (DAEInstallationWizardData)
                             (getDataModel());
    }
    return _data;
  }

  /**
   * Used by the state machine to get the next state; this step always
   * continues with the summary step.
   *
   * @param goForward - boolean True = next button, False = back or cancel
   * @return String - next state to visit.
   */
  @Override
  public String getNext(boolean goForward)
  {
      // goForward is ignored, so Next, Back and Cancel all lead to "summaryStep".
      String nextState = "summaryStep";

      return nextState;
  }


}
