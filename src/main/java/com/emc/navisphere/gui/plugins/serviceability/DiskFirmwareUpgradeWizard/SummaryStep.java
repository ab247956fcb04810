/*
 * Shows the wizard's last confirmation page: a scrollable summary of the disk firmware upgrade, an
 * optional reboot warning, a confirm checkbox and a Save As button. jbInit reads the shared data
 * model, helper and resource manager into fields, then builds the layout and attaches two inner
 * listeners. Because the other methods use those fields, jbInit must run before them.
 * updateDisplay rebuilds the summary from the data model, stores it back there, and lets Next
 * follow the checkbox. getNext sends forward moves to the state machine with a "Finish" override,
 * and Save As writes the shown summary to a chosen file.
 */
package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SummaryStep extends JNfxWizardStep
{
  private static final long serialVersionUID = -5649170676880512454L;
  // private data
  private JNfxResourceManager _rscMgr                   = null;
  /**
   * Wizard data model set in jbInit from getDataModel(); every other method reads from it, so
   * calling them before jbInit would dereference null.
   */
  private DiskFirmwareUpgradeWizardData _data          = null;
  private DiskFWHelper _helper                          = null;

  // assorted UI field
  JPanel northPanel = new JPanel();
  /**
   * Scroll pane whose viewport holds summaryText, so a summary listing many disks can be scrolled.
   */
  JScrollPane centerPanel = new JScrollPane();
  JPanel southPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel warningIcon = new JLabel();
  JTextArea warningText = new JTextArea();
  JTextArea confirmWarningText = new JTextArea();
  /**
   * Holds the formatted summary; updateDisplay fills it and _onSaveAsButton writes its current
   * text to disk.
   */
  JTextArea summaryText = new JTextArea();
  JCheckBox confirmCheckbox = new JCheckBox();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JButton saveAsButton = new JButton();
  JPanel confirmPanel = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JPanel topPanel = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout8 = new BorderLayout();
  /**
   * Created in jbInit rather than here; both panels use a three-row grid so the icon column lines
   * up with the text rows.
   */
  JPanel textPanel = null;
  JPanel iconPanel = null;

    /**
     * private class confirmCheckboxListener
     */
    private class confirmCheckboxListener implements ActionListener 
    {
      public void actionPerformed(ActionEvent e)
      {
        // Re-evaluates the Next button each time the checkbox is toggled.
        _onConfirmCheckbox();
      }
    }

    /**
     * private class FileSelectionButtonListener
     */
    private class FileSelectionButtonListener implements ActionListener 
    {
      public void actionPerformed(ActionEvent e)
      {
        _onSaveAsButton();
      }
    }

  /**
   * Initialize.
   */
  protected void jbInit()
  {
    //
    // Retrieves dataModel associated with the wizard.
    //
    _data = (DiskFirmwareUpgradeWizardData)getDataModel();
    _helper = _data.getHelper();
    
    //
    // Retrieves resource manager.
    //
    _rscMgr = _data.getResources();

    //
    // Sets layout
    //
    this.setLayout(borderLayout1);
    
    //
    // Sets UI strings
    //
    warningIcon.setIcon(_rscMgr.getIcon("WIZARD_WARNING_ICON")); 
    // The warning text is always set here; whether it is shown is decided on each updateDisplay.
    warningText.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_WARNING"));
    confirmWarningText.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_WARNING_CONFIRM"));
    
    _helper.setTextAreaAsStep(this, warningText, true);
    _helper.setTextAreaAsStep(this, confirmWarningText, true);
    _helper.setTextAreaAsStep(this, summaryText, false);
    
    confirmCheckbox.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_CONFIRM"));

    //
    // Intitialize the UI fields.
    //
    northPanel.setLayout(borderLayout2);
    borderLayout2.setHgap(10);
    borderLayout2.setVgap(10);
    borderLayout1.setHgap(0);
    borderLayout1.setVgap(10);
    southPanel.setLayout(borderLayout4);
    saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
    confirmPanel.setDebugGraphicsOptions(0);
    confirmPanel.setLayout(borderLayout6);
    topPanel.setLayout(borderLayout7);
    topPanel.setBorder(null);
    centerPanel.setBackground(Color.white);
    borderLayout7.setVgap(10);
    borderLayout6.setVgap(10);
    
    jPanel1.setMaximumSize(new Dimension(32767, 32767));
    jPanel1.setLayout(borderLayout8);
    //
    // Adds components.
    //
    this.add(topPanel, BorderLayout.CENTER);
    topPanel.add(centerPanel, BorderLayout.CENTER);
    topPanel.add(southPanel, BorderLayout.SOUTH);
        
    northPanel.add(jPanel1, BorderLayout.WEST);

    // With three equal rows in each grid, the single warning icon sits in the first row, level
    // with warningText.
    textPanel = new JPanel(new GridLayout(3,1));
    iconPanel = new JPanel(new GridLayout(3,1));
    
    iconPanel.add(warningIcon);

    textPanel.add(warningText);
    textPanel.add(confirmWarningText);
    textPanel.add(confirmCheckbox);
    
    jPanel1.add(iconPanel, BorderLayout.WEST);
    northPanel.add(textPanel, BorderLayout.CENTER);
    
    // Adding to the viewport makes summaryText the scroll pane's view.
    centerPanel.getViewport().add(summaryText, null);
    confirmPanel.add(northPanel, BorderLayout.NORTH);
    southPanel.add(saveAsButton, BorderLayout.EAST);
    // The warnings and checkbox go below the scrolled summary and its Save As button.
    this.add(confirmPanel, BorderLayout.SOUTH);

    //
    // Registers action listeners
    //
    confirmCheckboxListener checkbox_listener = new  confirmCheckboxListener();
    confirmCheckbox.addActionListener((ActionListener) checkbox_listener );
    FileSelectionButtonListener SaveAs_listener = new  FileSelectionButtonListener();
    saveAsButton.addActionListener((ActionListener) SaveAs_listener );
      
  }

  /**
   * Updates data to the data model.
   *
   param forward the navigation direction; TRUE means forward.
   */
  public void updateDataModel(boolean forward) {}

  /**
   * Updates display from the data model.
   */

  public void updateDisplay()
  {
    // This local shadows the summaryText field, which is why the text area is reached as
    // this.summaryText below.
    String summaryText = null;
    
    //
    // The reboot warning is shown only when a system reboot is needed.
    //
    warningIcon.setVisible(_data.getSystemReboot());
    // Visibility and enabled state both follow getSystemReboot(); with no reboot, the icon and
    // first text row are hidden, leaving the confirm text and checkbox in place.
    warningText.setVisible(_data.getSystemReboot());
    warningIcon.setEnabled(_data.getSystemReboot());
    warningText.setEnabled(_data.getSystemReboot());
    
    //
    // Retrieves passes information of disk firmware installation.
    //
    int passNumbers = 0;
    String passesText = "";
    // A non-null second-pass list picks the two-pass template ({0} first-pass disks, {1}
    // second-pass disks, passNumbers 2); otherwise the one-pass template gets only {0}. The
    // first-pass list is passed to getDisksString in both branches, which calls size() on it.
    if (_data.getSecondPassDisks() != null)
    {
      String firstPassDisks = getDisksString(_data.getFirstPassDisks());
      String secondPassDisks = getDisksString(_data.getSecondPassDisks());
      
      String twoPassTemplate = _rscMgr.getString("WIZARD_SUMMARY_STEP_TWO_PASSES");
      passesText = (new MessageFormat(twoPassTemplate)).format(new Object[]{firstPassDisks, secondPassDisks});
      passNumbers = 2;
    }
    else
    {
      String firstPassDisks = getDisksString(_data.getFirstPassDisks());
      String onePassTemplate = _rscMgr.getString("WIZARD_SUMMARY_STEP_ONE_PASS");
      passesText = (new MessageFormat(onePassTemplate)).format(new Object[]{firstPassDisks});
      passNumbers = 1;
    }
    
    //
    // Provide summary information.
    //
    
    String summaryTemplate = _rscMgr.getString("WIZARD_SUMMARY_STEP_SUMMARY");

    // The argument order fixes the template placeholders: {0} pass count, {1} product ID, {2} TLA,
    // {3} vendor ID, {4} firmware version, {5} the passes text, so the resource string must match
    // this order.
    summaryText = (new MessageFormat(summaryTemplate)).format(new Object[]{Integer.valueOf(passNumbers), _data.getProductID(), _data.getTLA(),_data.getVendorID(), _data.getFirmwareVersion(), passesText});
    
    //
    // Sets locale specific strings to UI.
    //
    this.summaryText.setText(summaryText);
    
    //
    // Stores the summary in the data model.
    //
    _data.setSummaryText(summaryText);
    
    //
    // Ensures the text starts from top lines.
    //
    this.summaryText.setCaretPosition(0);
    
    //
    // Determines whether to enable "Next" button or not.
    //
    _data.getWizardNavigator().setNextEnabled(confirmCheckbox.isSelected());
    
    //
    // Disable finish button
    //
    _data.getWizardNavigator().setFinishEnabled(false);

  }

  /**
   * Gets next step from the state machine.
   *
   param forward the navigation direction; TRUE means forward.
   */
  public String getNext(boolean forward)
  {
    // Only forward moves consult the state machine, adding the "Finish" property; backward returns
    // null.
    if (forward)
    {
      ArrayList overridePropertyArray = new ArrayList();
      overridePropertyArray.add("Finish");
      return _data.getStateMachine().getNext(forward, overridePropertyArray);
    }
    
    return null;
  }

  /**
   * Called when the confirm checkbox is selected.
   */
  private void _onConfirmCheckbox()
  {
    //
    // Enables or disables the "Next" button.
    //
    _data.getWizardNavigator().setNextEnabled(confirmCheckbox.isSelected());
  }

  /**
   * Called when the Save As button is selected.
   */
  private void _onSaveAsButton()
  {
    // Filled by the helper's file chooser; only read when the chooser returns true.
    ArrayList paths = new ArrayList();
    
    if (_helper.openSaveAsFileChooser(paths, this) == true)
    {
      FileOutputStream out = null;
      BufferedWriter writer = null;

      // Reads the first entry, so a true result from the chooser is expected to come with at least
      // one element in paths.
      File saveAsPath = (File) paths.get(0);
      
      //
      // Get the specified file path
      //
      if (saveAsPath == null)
      {
        JNfxMessageBox.showErrorMessage( _rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_WRITING_FILE"), _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE") );
        JNfxLog.ERROR( "Canot get the specified to file path", "SummaryStep._onSaveAsButton()" );
        return;
      }
      
      //
      // If the file with the same name exists, pop up the confirmation dialog.
      //
      if (saveAsPath.exists())
      {
        String fileName = saveAsPath.getName();

        String fileExists = _rscMgr.getString("WIZARD_SUMMARY_STEP_FILE_EXISTS");
        // Only the bare file name is inserted into the overwrite prompt, not the full path.
        int returnVal = JNfxMessageBox.showConfirmationMessage((new MessageFormat(fileExists)).format(new Object[]{fileName}), _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
        // 16 is the confirmation result for overwriting
        if (returnVal != 16)
        {
          //
          // Nothing to do.
          //
          saveAsPath = null;
        }
      }
      
      //
      // Writes to file.
      //
      if (saveAsPath != null)
      {
        try
        {
          out = new FileOutputStream(saveAsPath);
          writer =  new BufferedWriter(new OutputStreamWriter(out));
          String target = summaryText.getText();
          
          // With delimiters returned as tokens, each "\n" comes back on its own; for example
          // "A\nB" gives "A", "\n", "B", written as A, newLine(), B.
          StringTokenizer st = new StringTokenizer(target, "\n", true);
          String line = null;
          //
          // Replaces line feed character with platform dependent line end string if there is any of them in the 
          // original string.
          //
          while (st.hasMoreElements())
          {
            String token = st.nextToken();
            // newLine() writes the platform line separator, so saved files use the local line
            // ending instead of the bare line feed in the text area.
            if (token.indexOf('\n') >= 0)
            {
              writer.newLine();
            } 
            else
              writer.write(token);
          }
          // Ends the file with one more line separator after the last token, whether or not the
          // text ended with a line feed.
          writer.newLine();
          writer.flush();
        }
        catch( Exception e )
        {
          JNfxMessageBox.showErrorMessage( _rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_WRITING_FILE"), _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE") );
          JNfxLog.ERROR( "Exception occurred: " + e.getMessage(), "SummaryStep._onSaveAsButton()" );
        }
        finally
        {
          // Close the file
          try
          {
            // The writer is closed first so its buffered characters reach the stream before the
            // stream itself is closed.
            if (writer != null) writer.close();
            if (out != null) out.close();
          }
          catch( Exception e )
          {
            JNfxLog.WARNING( "Exception while closing file:" + e.getMessage(), "SummaryStep._onSaveResultsButton()" );
          }
        }
      }
    }
  }
  
  /**
   * Gets disks string
   */
  private String getDisksString(ArrayList<JEV_DiskDevice> disks)
  {
    // Descriptions are joined with no separator, so any spacing or line breaks between disks must
    // come from the disk format template.
    String diskString = "";
    
    for (int i = 0; i < disks.size(); i++)
    {
      JEV_DiskDevice disk = disks.get(i);
      try 
      {
        String diskTemplate = _rscMgr.getString("WIZARD_SUMMARY_STEP_DISK_FORMAT");
        // Placeholders map to {0} localized location, {1} product revision, {2} vendor, {3}
        // capacity, {4} drive type; capacity is passed as a plain string so MessageFormat applies
        // no number formatting to it.
        String diskDesc = (new MessageFormat(diskTemplate)).format(new Object[]{_helper.getLocalizedDiskLocation(disk), disk.ProductRevision(), disk.Vendor(), Long.toString(disk.Capacity()), _helper.getDriveTypeAsString(disk.getNaviObject())});
        diskString += diskDesc;
      }
      catch( Exception e )
      {
        JNfxLog.ERROR( "Exception occurred: " + e.getMessage(), "SummaryStep.getDisksString()" );
        // A failure on any disk drops the text built so far and returns one error string for the
        // whole list.
        return  _rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_RETRIEVING_DISK_STRING");
      }
      
    }
    return diskString;
  }
}
