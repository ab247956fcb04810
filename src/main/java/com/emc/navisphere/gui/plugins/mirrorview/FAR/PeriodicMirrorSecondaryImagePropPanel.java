/*
 * Builds and runs the property panel for a periodically updated secondary mirror image. The panel
 * has a recovery-policy pair, a three-level sync-rate group, an update-type group with minute
 * fields, and a read-only area that shows last-update status, times, duration and last error. The
 * constructor lays everything out once through jbInit. Callers then load engine values with
 * setUpdateInfo, setUpdateStatus and setLastError, and read the user's choices back as long engine
 * codes from getSyncRate, getUpdateType, getUpdatePeriod and getRecoveryPolicy.
 * jCheckBox_actionPerformed ties each minute field's editability and content to the selected
 * update-type button, both on clicks and after loading values. validateUpdateField checks the
 * minute fields against a 28-day cap.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.TitledBorderUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PeriodicMirrorSecondaryImagePropPanel extends BaseMirrorSecondaryImagePropPanel
{
   // reference to parent
   JPanel                   _parent                  = null;
   /**
    * Loads the "MirrorProperties" resource bundle in jbInit, and every label, mnemonic and status
    * string comes from it. It must exist before setUpdateStatus or validateUpdateField runs, so
    * both depend on the constructor having completed jbInit.
    */
   private JNfxResourceManager rscMgr;
   /**
    * Holds the last formatted duration text. It starts as the not-available string set in jbInit,
    * and setUpdateStatus replaces it only when a positive duration can be computed, so an update
    * with no usable times redisplays the previous value.
    */
   String                   _cachedDurationString    = null;
   
/* Components and layouts of the panel. */
  BorderLayout borderLayout16 = new BorderLayout();
  /**
   * Recovery-policy pair, joined in recoveryGroup so only one is selected; Auto is preselected in
   * jbInit.
   */
  JRadioButton jRadioButtonAuto = new JRadioButton();
  JRadioButton jRadioButtonManual = new JRadioButton();
  JPanel recoveryPolicy = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  TitledBorder titledBorder2;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel updatePanel = new JPanel();
  JPanel jPanel12 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel13 = new JPanel();
  JLabel endOfLastLabel = new JLabel();
  JLabel durationOfLastLabel = new JLabel();
  JLabel updateStatusLabel = new JLabel();
  JLabel startOfLastLabel = new JLabel();
  /**
   * Sync-rate buttons, joined in syncRateGroup; Medium is preselected, and getSyncRate maps the
   * selection to the FAR_RATE codes.
   */
  JRadioButton jRadioButtonLow = new JRadioButton();
  JRadioButton jRadioButtonMedium = new JRadioButton();
  GridLayout gridLayout2 = new GridLayout();
  JPanel syncRate = new JPanel();
  JRadioButton jRadioButtonHigh = new JRadioButton();
  TitledBorder titledBorder4;
  JPanel updateType = new JPanel();
  TitledBorder titledBorder1;
  /**
   * Update-type buttons, joined in updateTypeGroup; manual is preselected, and each of the other
   * two owns a minute field below.
   */
  JRadioButton endLast = new JRadioButton();
  JRadioButton beginLast = new JRadioButton();
  JRadioButton manual = new JRadioButton();
  BorderLayout borderLayout2 = new BorderLayout();
  GridLayout gridLayout4 = new GridLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Minute fields for the two timed update types; each is editable only while its own radio button
   * is selected.
   */
  IntegerTextField endLastField = new IntegerTextField();
  IntegerTextField beginLastField = new IntegerTextField();
  /**
   * Kept hidden and disabled; it fills the cell beside the manual button so the 3x2 updateType
   * grid keeps each button aligned with its field.
   */
  JTextField jTextField6 = new JTextField();
  GridLayout gridLayout3 = new GridLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  ButtonGroup recoveryGroup = new ButtonGroup();
  ButtonGroup syncRateGroup = new ButtonGroup();
  ButtonGroup updateTypeGroup = new ButtonGroup();
  TitledBorder titledBorder3;
  JPanel propertiesOnlyPanel = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel lastErrorPanel = new JPanel();
  JLabel lastErrorLabel = new JLabel();
  BorderLayout borderLayout9 = new BorderLayout();
  JTextArea lastErrorText = new JTextArea();
  /**
   * Wraps the wrapping, read-only lastErrorText so a long error message scrolls instead of growing
   * the panel.
   */
  JScrollPane errorPane = new JScrollPane(lastErrorText);
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout10 = new BorderLayout();
  BorderLayout borderLayout11 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  GridLayout gridLayout5 = new GridLayout();
  JLabel startOfLastText = new JLabel();
  JLabel updateStatusText = new JLabel();
  GridLayout gridLayout6 = new GridLayout();
  JPanel jPanel9 = new JPanel();
  GridLayout gridLayout7 = new GridLayout();
  GridLayout gridLayout8 = new GridLayout();
  JLabel durationOfLastText = new JLabel();
  JLabel endOfLastText = new JLabel();
  JProgressBar syncProgressBar = new JProgressBar();
  JPanel jPanel11 = new JPanel();
  BorderLayout borderLayout12 = new BorderLayout();
  //----------------------------------------------------------------------------
  //  ENGINE DATA TYPE DEFINITIONS
  //
  // Update types
  static final long FAR_UPDATE_TIME_SINCE_LAST_END = 0;
  /**
   * Codes that getUpdateType returns and setUpdateInfo accepts. Values 2 and 3 have no button, so
   * setUpdateInfo changes no selection for them.
   */
  static final long FAR_UPDATE_TIME_SINCE_LAST_START = 1;
  static final long FAR_UPDATE_MAX_DATA_DIFFERENCE = 2;
  static final long FAR_UPDATE_AVAIL_REPLICATION_CACHE = 3;
  static final long FAR_UPDATE_MANUAL = 4;

  // Sync rate
  static final long FAR_RATE_ENUM_SLOW = 0;
  /**
   * Returned by getSyncRate; MEDIUM is also the fallback when no rate button is selected.
   */
  static final long FAR_RATE_ENUM_MEDIUM = 1;
  static final long FAR_RATE_ENUM_FAST = 2;

  // Image recovery policy
  static final long FAR_IMAGE_RECOVERY_POLICY_AUTO = 0;
  /**
   * Returned by getRecoveryPolicy; AUTO is also the fallback when neither button is selected.
   */
  static final long FAR_IMAGE_RECOVERY_POLICY_MANUAL = 1;

  // Periodic update frequency default
  static final long DEFAULT_UPDATE_INTERVAL = 15;

  Border border1;

  /** Constructor. */
  public PeriodicMirrorSecondaryImagePropPanel(JPanel callerparent)
  {
    // The caller's panel is stored, and no shown method reads it.
    _parent = callerparent;

    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      // An exception here is only printed, so the panel can be left partly built and rscMgr can
      // stay null, after which the setters that read strings would fail.
      ex.printStackTrace();
    }
  }


  /** GUI init code. */
  private void jbInit()
    throws Exception
  {
    rscMgr = new JNfxResourceManager("MirrorProperties");
    // Seeds the cached duration with the not-available text, so the duration label shows it until
    // setUpdateStatus sees a real duration.
    _cachedDurationString = new String(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DRIVE_TYPE_NA"));

    // Each group panel gets an etched, titled border whose title comes from the resource bundle.
    this.titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_RECOVERY_POLICY"));
    this.titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_SYNC_RATE"));
    this.titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UPDATE_TYPE"));
    this.titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UPDATE_PANEL"));

    // Empty border with left padding for the last-error panel.
    border1 = BorderFactory.createEmptyBorder(0, 5, 0, 0); 

    updatePanel.setBorder(titledBorder3);
    syncRate.setBorder(titledBorder4);
    updateType.setBorder(titledBorder1);
    recoveryPolicy.setBorder(titledBorder2);
    borderLayout9.setHgap(5);
    gridLayout5.setColumns(1);
    gridLayout5.setRows(2);
    gridLayout5.setVgap(5);
    gridLayout8.setColumns(1);
    gridLayout8.setRows(2);
    gridLayout8.setVgap(5);
    borderLayout11.setHgap(5);
    gridLayout6.setColumns(1);
    gridLayout6.setRows(2);
    gridLayout6.setVgap(5);
    borderLayout10.setHgap(5);
    gridLayout7.setColumns(1);
    gridLayout7.setRows(2);
    gridLayout7.setVgap(5);
    gridLayout1.setRows(3);
    borderLayout1.setVgap(5);
    borderLayout4.setHgap(5);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(3);
    gridLayout4.setRows(3);
    gridLayout3.setRows(3);
    gridLayout3.setColumns(2);
    borderLayout12.setHgap(5);
    gridLayout3.setVgap(8);
    // The 3x2 grid pairs each update-type button with its field, row by row, in the order added
    // below.
    updateType.setLayout(gridLayout3);
    recoveryPolicy.setLayout(gridLayout1);
    propertiesOnlyPanel.setLayout(borderLayout7);
    lastErrorPanel.setLayout(borderLayout9);
    jPanel6.setLayout(borderLayout10);
    jPanel7.setLayout(borderLayout11);
    jPanel8.setLayout(gridLayout6);
    jPanel9.setLayout(gridLayout8);
    jPanel3.setLayout(borderLayout16);
    // The panel itself holds propertiesOnlyPanel (last error above update status) at NORTH and
    // jPanel3 (recovery, sync rate, update type) at CENTER.
    this.setLayout(borderLayout1);
    jPanel12.setLayout(gridLayout7);
    jPanel13.setLayout(gridLayout5);
    updatePanel.setLayout(borderLayout4);
    syncRate.setLayout(gridLayout2);
    jPanel11.setLayout(borderLayout12);
    jRadioButtonManual.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MANUAL"));
    // A mnemonic is the first character of its resource string.
    jRadioButtonManual.setMnemonic((rscMgr.getString("MNEMONIC_M")).charAt(0));
    jRadioButtonAuto.setSelected(true);
    jRadioButtonAuto.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_AUTO"));
    jRadioButtonAuto.setMnemonic((rscMgr.getString("MNEMONIC_U")).charAt(0));
    endOfLastLabel.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_END_OF_LAST"));
    durationOfLastLabel.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DURATION_OF_LAST"));
    lastErrorLabel.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_LAST_ERROR"));
    updateStatusLabel.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_UPDATE_STATUS"));
    startOfLastLabel.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_START_OF_LAST"));
    jRadioButtonLow.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_LOW"));
    jRadioButtonLow.setMnemonic((rscMgr.getString("MNEMONIC_W")).charAt(0));
    jRadioButtonMedium.setMnemonic((rscMgr.getString("MNEMONIC_D")).charAt(0));
    jRadioButtonMedium.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MEDIUM"));
    jRadioButtonMedium.setSelected(true);
    jRadioButtonHigh.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_HIGH"));
    jRadioButtonHigh.setMnemonic((rscMgr.getString("MNEMONIC_G")).charAt(0));
    endLast.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_END_LAST"));
    endLast.setMnemonic((rscMgr.getString("MNEMONIC_E")).charAt(0));
    manual.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MANUAL_UPDATE"));
    manual.setMnemonic((rscMgr.getString("MNEMONIC_N")).charAt(0));
    beginLast.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_START_LAST"));
    beginLast.setMnemonic((rscMgr.getString("MNEMONIC_S")).charAt(0));
    syncProgressBar.setMaximum(100);
    endLastField.setMinimum(0);
    beginLastField.setMinimum(0);
    borderLayout7.setVgap(5);
    lastErrorPanel.setBorder(border1);
    jPanel6.add(jPanel8, BorderLayout.CENTER);
    jPanel8.add(jPanel11, null);
    jPanel11.add(updateStatusText, BorderLayout.WEST);
    jPanel11.add(syncProgressBar, BorderLayout.CENTER);
    jPanel8.add(durationOfLastText, null);
    updatePanel.add(jPanel7, BorderLayout.EAST);
    jPanel12.add(startOfLastLabel, null);
    jPanel12.add(endOfLastLabel, null);
    jPanel13.add(updateStatusLabel, null);
    jPanel13.add(durationOfLastLabel, null);
    jPanel7.add(jPanel12, BorderLayout.WEST);
    jPanel6.add(jPanel13, BorderLayout.WEST);
    updatePanel.add(jPanel6, BorderLayout.CENTER);
    recoveryGroup.add(jRadioButtonAuto);
    recoveryGroup.add(jRadioButtonManual);
    syncRateGroup.add(jRadioButtonLow);
    syncRateGroup.add(jRadioButtonMedium);
    syncRateGroup.add(jRadioButtonHigh);
    updateTypeGroup.add(endLast);
    updateTypeGroup.add(beginLast);
    updateTypeGroup.add(manual);
    this.add(jPanel3, BorderLayout.CENTER);
    // A preferred width of 0 lets the BorderLayout centre stretch the error pane, while the height
    // of 35 limits it to about two lines.
    errorPane.setPreferredSize(new Dimension(0,35));
    // Gives the error text the same font as its label, so it reads like the other status values.
    lastErrorText.setFont(lastErrorLabel.getFont()); 
    lastErrorText.setEditable(false);
    lastErrorText.setLineWrap(true);
    lastErrorText.setWrapStyleWord(true);
    lastErrorPanel.add(lastErrorLabel, BorderLayout.WEST);
    lastErrorPanel.add(errorPane, BorderLayout.CENTER);
    propertiesOnlyPanel.add(updatePanel, BorderLayout.CENTER);
    jPanel7.add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(startOfLastText, null);
    jPanel9.add(endOfLastText, null);
    jPanel3.add(syncRate, BorderLayout.CENTER);
    syncRate.add(jRadioButtonHigh, null);
    syncRate.add(jRadioButtonMedium, null);
    syncRate.add(jRadioButtonLow, null);
    this.add(propertiesOnlyPanel, BorderLayout.NORTH);
    updateType.add(manual, null);
    updateType.add(jTextField6, null);
    updateType.add(beginLast, null);
    updateType.add(beginLastField, null);
    updateType.add(endLast, null);
    updateType.add(endLastField, null);
    jPanel3.add(recoveryPolicy, BorderLayout.WEST);
    recoveryPolicy.add(jRadioButtonAuto, null);
    recoveryPolicy.add(jRadioButtonManual, null);
    jPanel3.add(updateType, BorderLayout.EAST);
    propertiesOnlyPanel.add(lastErrorPanel, BorderLayout.NORTH);
    endLast.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        jCheckBox_actionPerformed(e);
      }
    });

    beginLast.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          jCheckBox_actionPerformed(e);
        }
      });

    manual.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          jCheckBox_actionPerformed(e);
        }
      });

    endLastField.addFocusListener(new java.awt.event.FocusListener()
      {
        public void focusGained(FocusEvent e)
        {
          return;
        }

        public void focusLost(FocusEvent e)
        {
          // A null opposite component means focus left to another window, and then no check is
          // made.
          Component c = e.getOppositeComponent();

          if(c != null)
          {
            // Focus moving to the Cancel button skips the check.
            if(c instanceof JButton)
            {
              JButton button = (JButton)c;
              String cancel = JNfxResourceManager.getInstance().getString("JNFX_CANCEL_BUTTON_TEXT");
              if(button.getText().equals(cancel))
                return;
            }
            // Moving focus to the other two update-type buttons skips the check, because selecting
            // them clears this field in jCheckBox_actionPerformed.
            if(!(c.equals(beginLast)) && !(c.equals(manual)))
            {
              // The parsed value is not kept. Empty text passes, and non-numeric text throws
              // NumberFormatException out of the listener.
              if(endLastField.getText().trim().length() != 0)
                Integer.parseInt(endLastField.getText());
            }
          }
        }
      });

    beginLastField.addFocusListener(new java.awt.event.FocusListener()
      {
        public void focusGained(FocusEvent e)
        {
          return;
        }

        public void focusLost(FocusEvent e)
        {
          Component c = e.getOppositeComponent();

          if(c != null)
          {
            // Focus moving to the Cancel button skips the check.
            if(c instanceof JButton)
            {
              JButton button = (JButton)c;
              String cancel = JNfxResourceManager.getInstance().getString("JNFX_CANCEL_BUTTON_TEXT");
              if(button.getText().equals(cancel))
                return;
            }
            // Mirrors the end-field listener: moving to endLast or manual skips the check, since
            // either choice clears this field.
            if(!(c.equals(endLast)) && !(c.equals(manual)))
            {
              if(beginLastField.getText().trim().length() != 0)
                Integer.parseInt(beginLastField.getText());
            }
          }
        }
      });
      
    // Matches the state jCheckBox_actionPerformed would produce for a manual selection: both
    // minute fields read-only and empty.
    jTextField6.setText("");
    jTextField6.setVisible(false);
    jTextField6.setEnabled(false);
    beginLastField.setEditable(false);
    endLastField.setEditable(false);
    manual.setSelected(true);
    
    // Set the preferred sizes of the titled panels.
    TitledBorderUtility.setTitledPanelPreferredSize(recoveryPolicy);
    TitledBorderUtility.setTitledPanelPreferredSize(syncRate);
    TitledBorderUtility.setTitledPanelPreferredSize(updateType);
  }

  public void initialize()
  {
    ( new FxCoreSwingWorker()
    {
      public Object doInBackground()
      {
        return null;
      }

      public void done()
      {
     }
   }).execute();
  }
  

  //
  // Returns the  "Automatic" JRadioButton.
  //
  public JRadioButton getAutoButton()
  {
    return jRadioButtonAuto;
  }

  //
  // Returns the  "Manual" JRadioButton.
  //
  public JRadioButton getManualButton()
  {
    return jRadioButtonManual;
  }
  

  //
  //    Returns the  "High" JRadioButton.
  //
  public JRadioButton getHighButton()
  {
    return jRadioButtonHigh;
  }
  
  //
  //    Returns the  "Medium" JRadioButton.
  //
  public JRadioButton getMediumButton()
  {
    return jRadioButtonMedium;
  }

  //
  //    Returns the  "Low" JRadioButton.
  //
  public JRadioButton getLowButton()
  {
    return jRadioButtonLow;
  }

  /**
   * Returns the manual-update button of the update-type group.
   */
  public JRadioButton getManualUpdateButton()
  {
    return manual;
  }

  public JRadioButton getEndLastButton()
  {
    return endLast;
  }

  public JRadioButton getBeginLastButton()
  {
    return beginLast;
  }

  /**
   * Returns the start-of-last minute field, which holds whole minutes and is editable only while
   * beginLast is selected.
   */
  public JTextField getStartOfLastUpdateField()
  {
    return beginLastField;
  }

  /**
   * Returns the end-of-last minute field, which holds whole minutes and is editable only while
   * endLast is selected.
   */
  public JTextField getEndOfLastUpdateField ()
  {
    return endLastField;
  }

  //
  // Returns the panel holding the update status and last error panels.
  //
  public JPanel getPropertiesOnlyPanel()
  {
    return propertiesOnlyPanel;
  }

  //
  // Returns the JTextArea where the error message is rendered.
  //
  public JTextArea getLastErrorText()
  {
    return lastErrorText;
  }

//----------------------------------------------------------------------------
//
//  PURPOSE: Return the DurationOfLast field JLabel component.
//
//----------------------------------------------------------------------------
  //
  //    Returns the JLabel where the duration of the last update
  //  is rendered.
  //
  public JLabel getDurationOfLastText()
  {
    return durationOfLastText;
  }
//----------------------------------------------------------------------------
//
//  PURPOSE: Return the StartOfLast field JLabel component.
//
//----------------------------------------------------------------------------
  //
  //    Returns the JLabel that shows the start time of the last update.
  //
  public JLabel getStartOfLastText()
  {
    return startOfLastText;
  }

//----------------------------------------------------------------------------
//
//  PURPOSE: Return the EndOfLast field JLabel component.
//
//----------------------------------------------------------------------------
  //
  //    Returns the JLabel that shows the end time of the last update.
  //
  public JLabel getEndOfLastText()
  {
    return endOfLastText;
  }
//----------------------------------------------------------------------------
//
//  PURPOSE: Return the UpdateStatus field JLabel component.
//
//----------------------------------------------------------------------------
  //
  //    Returns the JLabel that displays the percentage complete
  //  for an in-progress update operation.
  //
  public JLabel getUpdateStatusText()
  {
    return updateStatusText;
  }
  
  //
  //    Returns the JProgressBar that indicates update status.
  //
  public JProgressBar getSyncProgressBar()
  {
    return syncProgressBar;
  }

  //----------------------------------------------------------------------------
//
//  PURPOSE: Return the SynchronizationRate settings.
//
//----------------------------------------------------------------------------
//
//    Returns the settings from the SynchronizationRate radio buttons
//  as the appropriate long settings.
//
  public long getSyncRate()
  {
    // Buttons are tested from High down; since the group allows one selection, the order only
    // matters for the MEDIUM fallback when none is selected.
    if (jRadioButtonHigh.isSelected())
      return FAR_RATE_ENUM_FAST;
    if (jRadioButtonMedium.isSelected())
      return FAR_RATE_ENUM_MEDIUM;
    if (jRadioButtonLow.isSelected())
      return FAR_RATE_ENUM_SLOW;
    return FAR_RATE_ENUM_MEDIUM;
  }

//----------------------------------------------------------------------------
//
//  PURPOSE: Return the UpdateType settings.
//
//----------------------------------------------------------------------------
//
//    Returns the settings from the UpdateType radio buttons
//  as the appropriate long settings.
//
  public long getUpdateType()
  {
    // Manual is tested first and is also the fallback, so a panel with no update-type selection
    // reports FAR_UPDATE_MANUAL.
    if (manual.isSelected())
      return FAR_UPDATE_MANUAL;
    if (beginLast.isSelected())
      return FAR_UPDATE_TIME_SINCE_LAST_START;
    if (endLast.isSelected())
      return FAR_UPDATE_TIME_SINCE_LAST_END;
    return FAR_UPDATE_MANUAL;
  }
//
//    Returns the setting from the Update time interval 
//  field in seconds.
//
  public long getUpdatePeriod()
  {
      // The manual type has no period, so 0 seconds is returned, which is also the result when no
      // update-type button is selected.
      if (manual.isSelected())
        return 0;
      else if (beginLast.isSelected())
      {
        try
        {
          // Converts minutes typed in the field to seconds: 15 becomes 900. Empty or non-numeric
          // text throws NumberFormatException, which is caught and yields the default interval in
          // seconds.
          return Integer.parseInt(beginLastField.getText() ) * 60;
        }
        catch (Exception e)
        {
          return DEFAULT_UPDATE_INTERVAL * 60;
        }
      }
      else if (endLast.isSelected())
      {
        try{
          // Same conversion as the start field: "30" gives 1800 seconds, and unparsable text gives
          // the 900-second default.
          return Integer.parseInt(endLastField.getText() ) * 60;
        }  	 
        catch (Exception e)
        {
          return DEFAULT_UPDATE_INTERVAL * 60;
        }
      }
	  return 0;
   }

  public void setUpdateInfo(long[] pdwUpdateType,long[] pdwUpdateInterval)
  {
    // Only index 0 of each array is read, so both arrays must have at least one element. For a
    // manual type the interval is ignored.
    if (pdwUpdateType[0] == FAR_UPDATE_MANUAL)
    {  
      manual.setSelected(true);
    }
    else if (pdwUpdateType[0] == FAR_UPDATE_TIME_SINCE_LAST_START)
    {
      beginLast.setSelected(true);
      // The cast applies before the division, so seconds are truncated to whole minutes: 900 gives
      // 15, 90 gives 1.
      int i = (int) pdwUpdateInterval[0]/60;
      beginLastField.setText(Integer.toString(i));
    }
    else if (pdwUpdateType[0] == FAR_UPDATE_TIME_SINCE_LAST_END)
    {
      endLast.setSelected(true);

      int i = (int) pdwUpdateInterval[0]/60;
      endLastField.setText(Integer.toString(i));
    }


    // Enable or disable fields based on the selected update type.
    jCheckBox_actionPerformed(null);
   }


  public  void setUpdateStatus(long dwPercentComplete,
                               long ullStartTime,
                               long ullEndTime )
  {
    boolean bEndTimeUnknown = false;

      // The percent is shown as an integer, and the bar uses the same value against its maximum of
      // 100.
      updateStatusText.setText(Integer.toString((int) dwPercentComplete));
      syncProgressBar.setValue((int) dwPercentComplete);
      // The bar shows only while an update is in progress, for example at 40 percent; at 0 or 100
      // it is hidden and only the number remains.
      if ((dwPercentComplete != 0) &&  (dwPercentComplete != 100))
      {
        syncProgressBar.setVisible(true);
      }
      else
      {
        syncProgressBar.setVisible(false);
      }
      
      Date date;
      // Times are millisecond values turned into Date. Zero means unknown and shows the
      // not-available text, and Date.toString uses the default time zone.
      if( 0 == ullStartTime)
      {
        startOfLastText.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DRIVE_TYPE_NA"));
      }
      else
      {
        date = new Date(ullStartTime);
        startOfLastText.setText(date.toString());
      }

      if( 0 == ullEndTime)
      {
        // Records that the end is unknown, so no duration is computed from a zero end time.
        bEndTimeUnknown = true;
        endOfLastText.setText(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DRIVE_TYPE_NA"));
      }
      else
      {
        date = new Date(ullEndTime);
        endOfLastText.setText(date.toString());
      }

      // The millisecond difference is divided by 1000 before the cast: start 1000 and end
      // 61000 give 60 seconds. A zero or negative result, or an unknown start or end time, leaves
      // _cachedDurationString as it was, so the previous duration, or the N/A text, stays on
      // screen.
      int duration = (int) ((ullEndTime - ullStartTime)/1000);
      // Only update the duration if there is actually a last one.
      if(( duration > 0 ) && !bEndTimeUnknown && (0 != ullStartTime))
      {
          String durationUpdate = rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DURATION_STR");
          MessageFormat mf = new MessageFormat(durationUpdate);
          // The resource pattern receives the seconds count as argument 0.
          _cachedDurationString = mf.format( new Object[]{ new Integer(duration)});
      }
      // The label is set on every call, using either the new duration or the cached text.
      durationOfLastText.setText(_cachedDurationString);           
    
  }

  //
  // Shows the last error text, or hides the error panel when it is empty.
  //
  public void setLastError(String pszLastError)
  {
    // The argument must be non-null, because equals is called on it. An empty string hides the
    // whole error row.
    if(pszLastError.equals(""))
    {
    	lastErrorPanel.setVisible(false);
    }
    else
    {
    	lastErrorPanel.setVisible(true);
        lastErrorText.setText(pszLastError);
        // Moves the caret to the start, so the scroll pane shows the beginning of a long message
        // rather than its end.
        lastErrorText.setCaretPosition(0);

    }
  }

  //----------------------------------------------------------------------------
//
  //    Returns the settings from the RecoveryPolicy JRadioButtons
  //  as the appropriate long settings.
  //
  public long getRecoveryPolicy()
  {
    // The Auto button is tested first and is also the fallback when neither button is selected.
    if (jRadioButtonAuto.isSelected())
    {
      return FAR_IMAGE_RECOVERY_POLICY_AUTO;
    }
    if (jRadioButtonManual.isSelected())
    {
      return FAR_IMAGE_RECOVERY_POLICY_MANUAL;
    }
    return FAR_IMAGE_RECOVERY_POLICY_AUTO;
  }

  //----------------------------------------------------------------------------
  //
  //  PURPOSE: Handle the UpdateType settings.
  //
  //----------------------------------------------------------------------------
  //
  //    Sets state and clears data on UpdateType fields
  //  when one of the buttons is toggled.
  //
  void jCheckBox_actionPerformed(ActionEvent e)
  {
    // The event is never read, so setUpdateInfo can call this with null. Each field is editable
    // only while its own button is selected.
    beginLastField.setEditable(beginLast.isSelected());
    endLastField.setEditable(endLast.isSelected());

    // Set default values to textfields if they are selected.
    if (! beginLast.isSelected())
    {
    	// Clear past field value, if edit is disabled.
    	beginLastField.setText(new String(""));
    }
    else if (beginLastField.getText().equals(""))
    {
      beginLastField.setText(new String(Long.toString(DEFAULT_UPDATE_INTERVAL)));
    }

    if (! endLast.isSelected())
    {
    	// Clear past field value, if edit is disabled.
    	endLastField.setText(new String(""));
    }
    else if (endLastField.getText().equals(""))
    {
      endLastField.setText(new String(Long.toString(DEFAULT_UPDATE_INTERVAL)));
    }
    

  }


  private int _getNumberCheckboxesSelected()
  {
    int retval = 0;

    if (beginLast.isSelected())
      ++retval;
    if (endLast.isSelected())
      ++retval;

    return retval;
  }


  //----------------------------------------------------------------------------
//
//  PURPOSE: Validate update fields
//
//----------------------------------------------------------------------------

  public boolean validateUpdateField()
  {
    // Checks the end field before the start field and stops at the first failure, so at most one
    // error dialog appears per call.
    String title = rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_DIALOG_TITLE");
    if (endLastField.getText().trim().length() != 0)
    {
    	// Empty fields are skipped, while non-numeric text throws NumberFormatException to the
    	// caller instead of returning false.
    	int endLastInt = Integer.parseInt(endLastField.getText());
    	
    	// The cap is 28 * 24 * 60 = 40320 minutes, that is 28 days. For example, 40320 passes and
    	// 40321 shows the error and returns false.
    	if (endLastInt > 28 * 24 * 60)
    	{
    		String value = rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_END_LAST");
    		
    		MessageFormat mf = new MessageFormat(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_INVALID_UPDATE_FIELD"));
    		// The message pattern takes the field's label as argument 0 and the 40320 limit as
    		// argument 1.
    		String message = mf.format( new Object[]{ value, new Integer(28 * 24 * 60) });
    		JNfxMessageBox.showErrorMessage(message, title);
    		return false;
    	}
    }
    if (beginLastField.getText().trim().length() != 0)
    {
    	int beginLastInt = Integer.parseInt(beginLastField.getText());
    	
    	if (beginLastInt > 28 * 24 * 60)
    	{
    		String value = rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_START_LAST");
    		MessageFormat mf = new MessageFormat(rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_INVALID_UPDATE_FIELD"));
    		String message = mf.format( new Object[]{ value, new Integer(28 * 24 * 60) });
    		JNfxMessageBox.showErrorMessage(message, title);
    		return false;
    	}
    }

    // Returns true when both fields are empty or within the cap.
    return true;
  }
  
}
