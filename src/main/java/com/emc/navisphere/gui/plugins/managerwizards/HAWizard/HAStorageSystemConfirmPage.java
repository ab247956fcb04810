/*
 * Confirmation wizard step that shows the chosen storage system and, when Finish is pressed,
 * writes the outcome into the shared results document. updateDisplay reads the "storage system"
 * entry from the wizard data model and fills the description with its name, ID and CIMOM addresses
 * using MessageFormat. It caches the navigator on its first call. onFinishTask reads the HA issue
 * status and issue rows from HAWizardData, picks an outcome message and severity, and stores the
 * status in _storageSystemStatus for the result page to read.
 */
package com.emc.navisphere.gui.plugins.managerwizards.HAWizard;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class HAStorageSystemConfirmPage extends JNfxWizardStep
{
  // Private data
  JEV_SPSubsystem _subsystem                                 = null;
  /**
   * Fetched from the data model on the first updateDisplay call and reused afterwards; null until
   * then.
   */
  WizardNavigator _nav                                       = null;
  /**
   * These three start empty, so the description formats with blanks when there is no CIMOM cluster
   * or the lookup throws.
   */
  private String _strSysName                                 = "";
  private String _strSysID                                   = "";
  private String _strSysActiveIP                             = "";

  // Swing components
  BorderLayout borderLayout1 = new BorderLayout();
  JTextArea jDescriptionText = new JTextArea();
  BorderLayout IconPanelBorderLayout = new BorderLayout();
  JPanel IconPanel = new JPanel();
  JLabel iconLabel = new JLabel();

  /***************************************************************************
  *   Purpose:  Builds the confirmation panel with its icon and description
  *   Entry:  Nothing
  *   Exit:   Nothing
  ***************************************************************************/
  protected void jbInit()
  {
    try
    {
        // Set layout and build the panel
        this.setLayout(this.borderLayout1);
        this.IconPanel.setLayout(this.IconPanelBorderLayout);

        // Transparent
        jDescriptionText.setOpaque(false);
        iconLabel.setOpaque(false);
        IconPanel.setOpaque(false);

        // Set the description text
        jDescriptionText.setPreferredSize(new Dimension(90, 60));
        jDescriptionText.setMinimumSize(new Dimension(90, 60));
        jDescriptionText.setFont(getFont());
        jDescriptionText.setLineWrap(true);
        jDescriptionText.setWrapStyleWord(true);
        jDescriptionText.setEditable(false);
        jDescriptionText.setOpaque(false);


        // Add the icon and description panel
        IconPanel.add(this.iconLabel, "North");
        iconLabel.setIcon(null);

        this.add(IconPanel, "North");
        this.add(jDescriptionText, "Center");
    }
    catch (Exception x)
    {
      JNfxLog.ERROR("Exception occurred: " + x.getMessage(), "HAConfirmationStep.jbInit()");
    }
  }

  // Take the data from the data model, interpret them and show them to the user on screen
  public void updateDisplay()
  {
    // Set tasks that are done only the first time through here.
    if (null == _nav)
    {
      this._nav = getDataModel().getWizardNavigator();
    }

    // Read again every time the page is shown, so a storage system changed on an earlier step is
    // picked up.
    _subsystem = (JEV_SPSubsystem) ((WizardData) this.getDataModel()).getWizardData("storage system");
    // Returning here also skips the button updates below, so the description and the Next and
    // Finish states keep their earlier values.
    if (null == _subsystem)
    {
      JNfxLog.ERROR("Invalid storage system", "HAStorageSystemConfirmPage._updateDisplay()");
      return;
    }

    try
    {
      ICimomCluster cimomCluster = null;
      cimomCluster = _subsystem.getInstanceName().getCimomCluster();
      // Name, ID and addresses are refreshed only when a CIMOM cluster exists; otherwise the
      // previous values are kept.
      if(null != cimomCluster)
      {
        _strSysActiveIP = WizardUtilities.getCIMOMAddresses(cimomCluster);
        _strSysName = _subsystem.getNaviObject().getPropertyValueByName("Name");
        _strSysID  = _subsystem.getNaviObject().getPropertyValueByName("Id");
      }
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Invalid storage system", "HAStorageSystemConfirmPage._updateDisplay()");
    }

    // associate a value with a formatted string
    String strDesription = getDescription();
    // Index order matters: the description pattern's {0}, {1} and {2} receive name, ID and
    // addresses in that order.
    Object arguments[] = new Object[3];
    arguments[0] = _strSysName;
    arguments[1] = _strSysID;
    arguments[2] = _strSysActiveIP;

    // now insert the value into the formatted string.
    MessageFormat messageForm = new MessageFormat(strDesription);
    strDesription = messageForm.format(arguments);
    jDescriptionText.setText(strDesription);

    // Disable Next button, enable Finish button
    this._nav.setNextEnabled(false);
    this._nav.setFinishEnabled(true);
  }


  public void updateDataModel(boolean forward)
  {
      return;
  }

  public void onFinishTask()
  {
    int severity;
    HAWizardData data = (HAWizardData) getDataModel();

    JNfxWizardResultsDocument doc = data.getResultsDocument();
    // A processing message is appended first, and each status branch below then updates the result
    // with its outcome message.
    doc.appendMessage(data.getResources().getString("RESULTS_OPERATION_BEING_PROCESSED"),
    0, 3);
    // Only statuses 1, 0, 2 and 4 get an outcome message; any other value leaves just the
    // processing message, but it is still stored at the end.
    int status = data.getStorageSystemHAIssues();
    if (status == 1)
    {
      doc.updateResultWithMessage(data.getResources().getString("RESULTS_OPERATION_COMPLETED_WITH_ERRORS"), 0, 0, 2);

    }
    else if (status == 0)
    {
      // Highest severity found among the issues (column 3 of each row)
      Iterator iter = data._tableObjects.iterator();
      severity = 0;
      while (iter.hasNext()) {
        severity = Math.max(severity, ((Integer) ((Object[]) iter.next())[3]).intValue());
      }
      // Any maximum above 1 becomes 2; for example, rows with severities 1 and 3 give a maximum of
      // 3, which is reported as 2. The running maximum starts at 0, so it is never negative.
      switch (severity) {
        case 0:
          severity = 0;
          break;
        case 1:
          severity = 1;
          break;
        default:
          severity = 2;
      }

      doc.updateResultWithMessage(data.getResources().getString("RESULTS_OPERATION_COMPLETED_SUCCESSFULLY"), 0, 0, severity);
    }
    else if (status == 2)
    {
      doc.updateResultWithMessage(data.getResources().getString("RESULTS_OPERATION_ABORTED"), 0, 0, 2);
    }
    else if (status == 4)
    {
      doc.updateResultWithMessage(data.getResources().getString("RESULTS_OPERATION_COMPLETED_NOISSUES"), 0, 0, 0);
    }
    // The result page fills its issues table and enables Save As only when this value is 0.
    data._storageSystemStatus = status;
  }

}
