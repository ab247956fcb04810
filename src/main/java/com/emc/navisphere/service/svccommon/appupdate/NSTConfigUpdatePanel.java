/*
 * Shows three update-check modes, of which only one can be chosen: auto check and download, auto
 * check only, or a reminder at a chosen interval. The choice is stored in the shared
 * NSTPrefSettings instance. _init builds the layout, then _loadValues copies the stored
 * preferences into the widgets. Action listeners are added only after that, so the combo's
 * setSelectedItem during loading does not mark the panel as modified. Any later button or combo
 * action sets the modified flag and tells the owning NSTConfigDialog. apply then asks for
 * confirmation and writes the two flags, plus the interval in reminder mode.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.interfaces.INfxSVCApply;
import com.emc.navisphere.service.svccommon.appupdate.appUpdate.AppUpdateResources;
import com.emc.navisphere.service.svccommon.settings.NSTPrefSettings;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

public class NSTConfigUpdatePanel extends JPanel implements ActionListener, INfxSVCApply
{

  private NSTConfigDialog       _configDlg        = null;
  private AppUpdateResources    _appResources     = null;
  private JPanel                _configSelectionPanel = null;
  private JTextArea             _introText        = null;
  private JRadioButton          _autoCheckAndDownloadBtn = null;
  private JRadioButton          _autoCheckBtn     = null;
  private JRadioButton          _reminderToCheckBtn = null;
  private JComboBox             _reminderInterval = null;

  /**
   * Set to true once the user touches any control. apply writes nothing while it is false and
   * clears it after a confirmed write.
   */
  private boolean              _isModifiled      = false;
  private NSTPrefSettings      _prefSettings     = null;
  /**
   * Index i of the day counts matches index i of the labels, so the two arrays must keep the same
   * length and order.
   */
  private int[]                _checkIntervalIntArray = null;
  private String[]             _checkIntervalStrArray = null;  
	JPanel 						     _contentPanel = null;
  JPanel						     _introTextPanel = null;
	JPanel						     _reminderTocheckPanel = null;
	JPanel 						     _outerconfigPanel = null;
  JPanel                   _instructionLinkPanel = null;

  public NSTConfigUpdatePanel(NSTConfigDialog parent, AppUpdateResources appResrc )
  {
    this._configDlg = parent;
    this._appResources = appResrc;
    
    _init();
  }

  private void _init()
  {
    _prefSettings = NSTPrefSettings.getInstance();
    
    // check intervals in days
    _checkIntervalIntArray = new int[] {1, 2, 7, 15, 30, 60};
    
    // Sized from the int array, so the six assignments below must match the six day counts one for
    // one.
    _checkIntervalStrArray = new String[_checkIntervalIntArray.length];
    
    _checkIntervalStrArray[0] = _appResources.getAppUpdateReminderCheckDaily();
    _checkIntervalStrArray[1] = _appResources.getAppUpdateReminderCheck2Days();
    _checkIntervalStrArray[2] = _appResources.getAppUpdateReminderCheck7Days();
    _checkIntervalStrArray[3] = _appResources.getAppUpdateReminderCheck15Days();
    _checkIntervalStrArray[4] = _appResources.getAppUpdateReminderCheck30Days();
    _checkIntervalStrArray[5] = _appResources.getAppUpdateReminderCheck60Days();
    
    // components
    _introText = new JTextArea();
    _configSelectionPanel = new JPanel();
    _autoCheckAndDownloadBtn = new JRadioButton(_appResources.getAppUpdateAutoCheckAndDownloadLabel());
    _autoCheckBtn = new JRadioButton(_appResources.getAppUpdateAutoCheckNoAutoDownloadLabel());
    _reminderToCheckBtn = new JRadioButton(_appResources.getAppUpdateReminderCheckLabel());
    
    // intro text
    _contentPanel = new JPanel();
    // Two equal rows: the intro text on top and the option box below.
    _contentPanel.setLayout(new GridLayout(2,1));
    _introTextPanel = new JPanel(new BorderLayout());
    _introText.setFont(this.getFont());
    _introText.setOpaque(false);
    _introText.setEditable(false);
    // Wrapping by word lets the intro text fit the dialog width instead of making the dialog
    // wider.
    _introText.setLineWrap(true);
    _introText.setWrapStyleWord(true);
    _introText.setText(_appResources.getAppUpdatePanelIntro());
    _introTextPanel.add(_introText, BorderLayout.CENTER);
    _introTextPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));  
    _contentPanel.add(_introTextPanel); 
    
    // config selection
    _configSelectionPanel.setLayout(new GridLayout(4,1));
    // The ButtonGroup keeps only one mode selected. Group order is separate from layout order,
    // which puts auto check above auto check and download.
    ButtonGroup bg = new ButtonGroup();
    bg.add(_autoCheckAndDownloadBtn);
    bg.add(_autoCheckBtn);
    bg.add(_reminderToCheckBtn);
    _configSelectionPanel.add(_autoCheckBtn);
    _configSelectionPanel.add(_autoCheckAndDownloadBtn);
    
    // Built from the label array, so the combo index is also the index into
    // _checkIntervalIntArray.
    _reminderInterval = new JComboBox(_checkIntervalStrArray);
    
    // The reminder radio button and the interval combo sit side by side in one row, the third of
    // the four rows.
    _reminderTocheckPanel = new JPanel(new GridLayout(1,2));
    _reminderTocheckPanel.add(_reminderToCheckBtn);
    JPanel temp = new JPanel(new BorderLayout());
    temp.add(_reminderInterval, BorderLayout.CENTER);
    temp.setBorder(BorderFactory.createEmptyBorder(10, 0, 5, 10));
    _reminderTocheckPanel.add(temp);
    _configSelectionPanel.add(_reminderTocheckPanel);
    
    // adding instruction link to config selection panel
    _instructionLinkPanel = new JPanel(new BorderLayout());
    NSTUpdateInstructionLink instructLink = new NSTUpdateInstructionLink(_appResources.getAppUpdateManualUpdateInstructionLabel(),
                                                                         "APP_UPDATE_CONFIG_HELP");
    _instructionLinkPanel.add(instructLink, BorderLayout.CENTER);
    _instructionLinkPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 10, 5));
    _configSelectionPanel.add(_instructionLinkPanel);
    
    _configSelectionPanel.setBorder(BorderFactory.createEtchedBorder());
    
    _outerconfigPanel = new JPanel(new BorderLayout());
    _outerconfigPanel.add(_configSelectionPanel, BorderLayout.CENTER);
    _outerconfigPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
    _contentPanel.add(_outerconfigPanel);
    
    setLayout(new BorderLayout());
    add(_contentPanel, BorderLayout.CENTER);
    
    // load the values
    _loadValues();
    
    // adding action listeners
    _autoCheckAndDownloadBtn.addActionListener(this);
    _autoCheckBtn.addActionListener(this);
    _reminderToCheckBtn.addActionListener(this);
    _reminderInterval.addActionListener(this);
  }

  /**
   * method handles flipping of the modified flag
   */
  public void actionPerformed(ActionEvent ae)
  {
    // turn on the modified flag at this point
    _isModifiled = true;
    // notify the config dialog that changes have been modfied
    _configDlg.setModifiedFlag(_isModifiled);
    
    // The interval combo can be used only while reminder mode is chosen. Choosing either auto mode
    // disables it, and picking from the combo itself keeps it enabled.
    if(ae.getSource() == _reminderToCheckBtn || ae.getSource() == _reminderInterval)
      _reminderInterval.setEnabled(true);
    else
      _reminderInterval.setEnabled(false);
  }

  /**
   * if this method returns false, the user cancelled the change
   */
  public boolean apply()
  {
    boolean retvalue = true;
    // An unmodified panel writes nothing and reports success. A cancelled confirmation returns
    // false and leaves the flag set, so the next apply asks again.
    if(_isModifiled)
    {
      // confirm the change
      if(!_confirmChange())
        return false;

      // if the autoCheckAndDownload button is on
      if(_autoCheckAndDownloadBtn.isSelected())
      {
        _prefSettings.setUpdateAutoCheckEnabled(true);
        _prefSettings.setUpdateAutoDownloadEnabled(true);
      }
      else if(_autoCheckBtn.isSelected())
      {
        _prefSettings.setUpdateAutoCheckEnabled(true);
        _prefSettings.setUpdateAutoDownloadEnabled(false);
      }
      else // reminder to check selected
      {
        // Because the combo is enabled here, the isEnabled test below passes and the chosen
        // interval is stored in reminder mode.
        _reminderInterval.setEnabled(true);
        _prefSettings.setUpdateAutoCheckEnabled(false);
        _prefSettings.setUpdateAutoDownloadEnabled(false);
        if(_reminderInterval.isEnabled())
        {
          int index = _reminderInterval.getSelectedIndex();
          // Example: with the 7-day label at index 2 selected, the stored interval is 7.
          _prefSettings.setUpdateCheckInterval(_checkIntervalIntArray[index]);
        }
      }
      // set the modified flag back to false
      _isModifiled = false;
    }
    // Reached only after a confirmed write or when nothing changed, so the result is true.
    return retvalue;
  }
  
  /**
   * makes sure the user really wants to make this change
   * @return true to proceed, false to cancel operation
   */
  private boolean _confirmChange()
  {
    String title = _appResources.getAppUpdateConfigChangeConfirmTitle();
    String summary = "";
    
    // The summary follows the selected mode. For reminder mode it adds the combo's visible label
    // after a space, such as the reminder label followed by the 15-day label.
    if(_autoCheckAndDownloadBtn.isSelected())
      summary = _appResources.getAppUpdateAutoCheckAndDownloadLabel();
    else if(_autoCheckBtn.isSelected())
      summary = _appResources.getAppUpdateAutoCheckNoAutoDownloadText();
    else
      summary = _appResources.getAppUpdateReminderCheckLabel() + " " + _reminderInterval.getSelectedItem();
    
    // The resources build the message text from the summary. Any result other than 16 cancels the
    // change.
    int result = JNfxMessageBox.showConfirmationMessage(_appResources.getAppUpdateConfigChangeConfirmMessaage(summary), title);
    
    // 16 means the user confirmed the change
    if(result == 16)
      return true;

    return false;
  }

  /**
   * retrieves values from prefSettingsManager and update the widgets here
   */
  private void _loadValues()
  {
    
    // If the stored interval matches none of the six day counts, the loop selects nothing and the
    // combo keeps its first entry.
    int updateInterval = _prefSettings.getUpdateCheckInterval();
    
    for(int i = 0; i < _checkIntervalIntArray.length; i++)
    {
      if(_checkIntervalIntArray[i] == updateInterval)
      {
        _reminderInterval.setSelectedItem(_checkIntervalStrArray[i]);
        break;
      }
    }
    
    // Check plus download selects the first mode and check alone selects the second. Any other
    // combination, including download on with check off, falls through to reminder mode.
    if(_prefSettings.isUpdateAutoCheckEnabled() && _prefSettings.isUpdateAutoDownloadEnabled())
    {
      _autoCheckAndDownloadBtn.setSelected(true);
      _reminderInterval.setEnabled(false);
    }
    else if(_prefSettings.isUpdateAutoCheckEnabled() && !_prefSettings.isUpdateAutoDownloadEnabled())
    {
      _autoCheckBtn.setSelected(true);
      _reminderInterval.setEnabled(false);
    }
    else
    {
      _reminderToCheckBtn.setSelected(true);
      _reminderInterval.setEnabled(true);
    }
  }
}
