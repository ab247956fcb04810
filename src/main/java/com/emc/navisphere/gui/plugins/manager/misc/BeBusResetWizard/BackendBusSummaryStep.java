package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Last step of the back-end bus reset wizard. It shows bus, enclosure and disk speeds as text
 * tables, and the Next button stays disabled until the confirm check box is selected. The step
 * listens to its own check box and save button, and onDestroy removes both listeners.
 */
public class BackendBusSummaryStep extends BackEndBusBaseStep implements ActionListener
{
  private JTextArea _jSummaryText = null;
  private JCheckBox _confirmCheck = null;
  private JButton _saveButton = null;
  private JScrollPane _jScrollPane = null;

  protected void jbInit() throws Exception
  {
    super.jbInit();

    //Create the header text area: Description
    JTextArea _jDescription = new JTextArea();
    setDefaultProperties(_jDescription);
    _jDescription.setText(getDescription());

    //Create the instruction text area
    JTextArea instruction = new JTextArea();
    setDefaultProperties(instruction);
    instruction.setText(getResources().getString("WIZARD_SUMMARY_STEP_INSTRUCTION"));
    
    //Create the summary warning.
    ImageIcon warningIcon = getResources().getIcon("WIZARD_WARNING");
    String warningMessage = getResources().getString("WIZARD_SUMMARY_STEP_WARNING");

    //Create the summary warning text area.
    JTextArea warning = new JTextArea();
    setDefaultProperties(warning);
    warning.setText(warningMessage);

    //Create the summary warning icon label.
    JLabel iconLabel = new JLabel();
    iconLabel.setIcon(warningIcon);

    //Create the summary warning layout
    BorderLayout warningLayout = new BorderLayout();
    warningLayout.setVgap(10);
    warningLayout.setHgap(10);
    JPanel warningPanel = new JPanel(warningLayout);
    warningPanel.add(iconLabel, BorderLayout.WEST);
    warningPanel.add(warning, BorderLayout.CENTER);

    //Create the main panel layout
    JPanel mainPanel = new JPanel(new BorderLayout());
    mainPanel.add(_jDescription, BorderLayout.NORTH);
    mainPanel.add(warningPanel, BorderLayout.CENTER);
    
    //Create the summary text area.
    _jSummaryText = new JTextArea();
    _jSummaryText.setEditable(false);
    _jSummaryText.setOpaque(false);
    _jSummaryText.setLineWrap(false);
    _jSummaryText.setWrapStyleWord(false);

    //Create the summary panel.
    JPanel summaryPanel = new JPanel(new BorderLayout());

    //Create scroll panel.
    _jScrollPane = new JScrollPane();
    // The summary text area is the viewport view, so the white viewport background shows through
    // the non-opaque text area.
    _jScrollPane.getViewport().add(_jSummaryText, null);
    _jScrollPane.getViewport().setBackground(Color.white);

    //Add scroll panel to summary panel.
    summaryPanel.add(_jScrollPane, BorderLayout.CENTER);
    
    //Create the save button panel
    FlowLayout buttonLayout = new FlowLayout(FlowLayout.RIGHT);
    JPanel buttonPanel = new JPanel(buttonLayout);

    //Create save button
    _saveButton = new JButton();
    buttonPanel.add(_saveButton);

    //Add the button panel to summary panel.
    summaryPanel.add(buttonPanel, BorderLayout.SOUTH);
    
    //Create the confirm area
    JPanel confirmPanel = new JPanel();
    _confirmCheck = new JCheckBox();
    _confirmCheck.setText(getResources().getString("CONFIRM_TEXT"));
    _confirmCheck.setOpaque(false);
    _confirmCheck.setFont(this.getFont());
    // Both listeners are attached here; onDestroy checks each field for null so it also works if
    // jbInit did not run to this point.
    _confirmCheck.addActionListener(this);
    
    //Set up the save button
    _saveButton.setText(getResources().getString("SAVE_BUTTON"));
    _saveButton.addActionListener(this);

    //Add the confirm check box and the instruction to the confirm panel
    //with a border layout.
    BorderLayout confirmLayout = new BorderLayout();
    confirmLayout.setVgap(10);
    confirmLayout.setHgap(10);
    confirmPanel.setLayout(confirmLayout);
    confirmPanel.add(_confirmCheck, BorderLayout.NORTH);
    confirmPanel.add(instruction, BorderLayout.SOUTH);
    
    //Adds the summary warning, summary, and confirm areas to the main panel
    //with a border layout.
    BorderLayout borderLayout = new BorderLayout();
    borderLayout.setVgap(10);
    borderLayout.setHgap(10);
    this.setLayout(borderLayout);
    this.add(mainPanel, BorderLayout.NORTH);
    this.add(summaryPanel, BorderLayout.CENTER);
    this.add(confirmPanel, BorderLayout.SOUTH);
  }

  /**
   * This is called by the state machine before the instance is destroyed.
   * Use it to remove any listener references the object may have put on 
   * another object, or any other de-initialization you may want to do.
   */
  public void onDestroy()
  {
    super.onDestroy();
    if(_confirmCheck != null)
      _confirmCheck.removeActionListener(this);
    if(_saveButton != null)
      _saveButton.removeActionListener(this);
  }

  /**
   * This is called when this step needs to be updated with information 
   * from the state machine's data model.
   */
  public void updateDisplay()
  {
    // Every refresh clears the confirmation and disables Next, so a check made against an older
    // summary never carries over to new text.
    _confirmCheck.setSelected(false);
    _dataModel.getWizardNavigator().setNextEnabled(false);
    //Updating the summary text completely is a little more work as
    //it contains information from a lot of different areas of the
    //data model. Create a helper method below to do this task.
    StringBuffer summaryText = new StringBuffer();
    // Sections are appended buses first, then enclosures, then disks. A section with no entries,
    // or one that fails while reading a row, adds an empty string.
    summaryText.append(_getBusSpeedText());
    summaryText.append(_getCabinetText());
    summaryText.append(_getDiskText());
    _jSummaryText.setText(summaryText.toString());
    // Move the caret and the scroll bar back to the top so the new text is shown from its start,
    // not from where the old text was scrolled.
    _jSummaryText.setCaretPosition(0);
    _jScrollPane.getVerticalScrollBar().setValue(0);
  }

  /**
   * This method is called by the state machine in order to determine
   * the next state to transition to in the wizard.
   * @return String - returns the name of the next step
   */
  public String getNext(boolean bHasFinish)
  {
    // When the bus information reports a system change, the "DeviceChange" condition is passed to
    // the state machine. The change message is shown only when bHasFinish is true.
    ArrayList conditions = new ArrayList();
    boolean systemChanged = 
      _dataModel.getBusInformation().hasSystemChanged();
    if(systemChanged)
    {
      conditions.add("DeviceChange");
      if(bHasFinish)
        displayChangeMessage();
    }
    return _dataModel.getStateMachine().getNext(bHasFinish, conditions);
  }

  /**
   * Handles the confirm check box and the save button.
   */
  public void actionPerformed(ActionEvent e)
  {
    if(e == null)
       return;

    if(e.getSource() == _confirmCheck)
    {
      // Next follows the check box state: checking it enables Next and unchecking disables it
      // again.
      _dataModel.getWizardNavigator().setNextEnabled(_confirmCheck.isSelected());
    }//end if confirm check box was used.
    else if(e.getSource() == _saveButton)
      _handleSaveButton();
  }

  /**
   * Saves the summary text.
   */
  private void _handleSaveButton()
  {
    JEV_SPSubsystem subSystem = _dataModel.getSelectedSubSystem();
    ExportHelper eh = new ExportHelper(subSystem);
    try
    {
      eh.save(new Object[] { _jSummaryText }, this);
    }
    catch(Exception e)
    {
      JNfxLog.ERROR(e.toString(),
                    "BackendBusDetailSpeedStep::handleSaveButton");
    }
  }
  
  /**
   * Gets the summary text from the bus speeds information.
   * 
   * @return String - The summery text.
   */
  private String _getBusSpeedText()
  {
    String busSpeedText = "";
    
    BackendBusInformation busInformation = 
      _dataModel.getBusInformation();
    BackendBusInformation.Bus[] busses = busInformation.getBuses();
    if(busses != null && busses.length > 0)
    {
      String[] headers = new String[] { "WIZARD_BUS_ID", "WIZARD_CURRENT_SPEED", "WIZARD_RESCAN_SPEED" };
      // One row per bus. Each row is replaced whole below, and its values must stay in header
      // order.
      String[][] data = new String[busses.length][headers.length];
      BackendBusInformation.Bus bus;
      for(int i= 0; i < busses.length; i++)
      {
        bus = busses[i];
        String busId = Long.toString(bus.getBusID());
        String currentSpeed = BackendBusWizardHelper.getSpeedDisplayString(bus.getCurrentBusSpeed());
        String preferredSpeed = BackendBusWizardHelper.getSpeedDisplayString(bus.getRescanSpeed());
        data[i] = new String[] { busId, currentSpeed, preferredSpeed };
      }//end for all busses
      busSpeedText = BackendBusWizardHelper.getTableText(headers, data);
    }//end if busses found.
    return busSpeedText;
  }

  /*
   * Get summary information for the DAE's.
   */
  private String _getCabinetText()
  {
    String cabinetText = "";

    //Gets the bus information.
    BackendBusInformation busInformation =
      _dataModel.getBusInformation();

    //Get all cabinets (DAE) on the system
    JEV_DAECabinet[] cabinets =
      busInformation.getCabinetsOnSystem();
 
    //Get the cabinet display strings
    if(cabinets != null && cabinets.length > 0)
    {
      String[] headers = new String[] { "ENCLOSURE_TYPE", "ENCLOSURE_ID", "BUS_ID", 
                                        "CURRENT_ENCLOSURE_SPEED", "MAXIMUM_ENCLOSURE_SPEED", "RESCAN_SPEED" };
      // Row values must stay in the same order as these six headers.
      String[][] data = new String[cabinets.length][headers.length];
      for(int i=0; i < cabinets.length; i++)
      {
        JEV_DAECabinet cabinet = cabinets[i];
        String enclosureType = BackendBusWizardHelper._getDAECabinetType(cabinet);
        try
        {
          long nBusId = cabinet.BusID();
          // A bus ID of -1 is shown as bus 0.
          if(nBusId == -1)
            nBusId = 0;
          String busId = Long.toString(nBusId);
          String cabinetSpeed = BackendBusWizardHelper.getSpeedDisplayString(cabinet.CurrentSpeed());
          String cabinetMaxSpeed = BackendBusWizardHelper.getSpeedDisplayString(cabinet.MaximumSpeed());
          String cabinetRescanSpeed = BackendBusWizardHelper.getSpeedDisplayString(busInformation.getRescanSpeed(cabinet));
          // The shown enclosure ID is EnclosureID() minus 7; for example, 9 is shown as "2".
          String pVal = Long.toString(cabinet.EnclosureID() - 7);
          data[i] = new String[] { enclosureType, pVal, busId, cabinetSpeed, 
                                   cabinetMaxSpeed, cabinetRescanSpeed };
        }
        catch(Exception e)
        {
          // If any one cabinet throws, the whole enclosure table is dropped, not just that row.
          JNfxLog.ERROR(e.toString(), "BackendBusSummaryStep:getCabinetText");
          return "";
        }
      }//end for each DAE.
      cabinetText = BackendBusWizardHelper.getTableText(headers, data);
    }//end if cabinets found.
    return cabinetText;
  }

  /*
   * Get summary information for the disks.
   */
  private String _getDiskText()
  {
    String diskText = "";

    //Gets the bus information.
    BackendBusInformation busInformation = 
      _dataModel.getBusInformation();
    
    //Get all the disks on the system
    JEV_DiskDevice[] disks =
      busInformation.getDisksOnSystem();

    if(disks != null && disks.length > 0)
    {
      String[] headers = new String[] { "DISK_TYPE", "DISK", "BUS_ID", 
                                        "ENCLOSURE_ID", "CURRENT_DISK_SPEED", 
                                        "MAXIMUM_DISK_SPEED", "RESCAN_SPEED" };
      String[][] data = new String[disks.length][headers.length];
      for(int i = 0; i < disks.length; i++)
      {

        try
        {
          JEV_DiskDevice disk = disks[i];

          String diskType = DiskUtils.getDriveTypesAsString(disk.getNaviObject());
          String id = disk.SuffixAsString();
          long nBusId = disk.BusAsInteger();
          // A bus ID of -1 is shown as bus 0, the same as for enclosures.
          if(nBusId == -1)
            nBusId = 0;
          String busId = Long.toString(nBusId);
          String enclosureId = disk.PrefixAsString();
          String diskSpeed = BackendBusWizardHelper.getSpeedDisplayString(disk.CurrentSpeed());
          String diskMaxSpeed = BackendBusWizardHelper.getSpeedDisplayString(disk.MaximumSpeed());
          String diskRescanSpeed = BackendBusWizardHelper.getSpeedDisplayString(busInformation.getRescanSpeed(disk));

          data[i] = new String[] { diskType, id, busId, enclosureId, 
                                   diskSpeed,
                                   diskMaxSpeed,
                                   diskRescanSpeed };
        }
        catch(Exception e)
        {
          JNfxLog.ERROR(e.toString(), "BackendBusSummaryStep:getDiskText");
          // If any one disk throws, the whole disk table is dropped and the summary has no disk
          // section.
          return "";
        }
      }//end for each disk.
      
      diskText = BackendBusWizardHelper.getTableText(headers, data);
    }//end if disks found.
    return diskText;
  }
}
