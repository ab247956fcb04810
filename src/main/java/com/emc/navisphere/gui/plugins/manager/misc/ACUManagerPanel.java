/*
 * Builds a Swing form for a capture schedule, made of an enable flag, a start hour, a week
 * frequency and a set of days. It exchanges that schedule with two remote config objects, one
 * reached at the spa address and one at the spb address, through CIMAPI method calls. init loads
 * the current schedule from one side into an ACUConfigData snapshot and onto the widgets.
 * preAction compares the form with that snapshot and requires a day, action sends
 * ScheduleCaptureFrequency to both sides, and the Capture Now button sends CaptureNow to both.
 * Each call leaves its status in _naviError and its text in _lastMsg, which displayLastMsg shows
 * once and then clears. init reads the addresses, so setSpaAddress and setSpbAddress must run
 * before it.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ACUConfig;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ACUManagerPanel extends FxPanel {

   private static final long serialVersionUID = 1L;
   /**
    * Owning dialog, kept from the constructor; nothing in this class reads it.
    */
   private ACUManagerDialog _acuManagerDialog;
   /**
    * Outer titled panel on a three-column grid: row 0 holds the enable check box and the Capture
    * Now button, row 1 the frequency controls, and row 2 the nested schedule panel.
    */
   private JPanel _acuPanel;
   private JPanel _fixedSchdulePanel;
   private JPanel _selectDaysPanel;
   private JNfxResourceManager _rscMgr = null;
   /**
    * Status of the most recent CIMAPI call. Its why() text feeds _lastMsg, and its success() flag
    * decides the result of every capture or schedule call.
    */
   private JNavi_Error _naviError = null;

   /**
    * Addresses passed to CIMAPI for each side; they stay null until the setters below run.
    */
   private String _spaAddress;
   private String _spbAddress;

   private JNaviESRS_ACUConfig _spaObject = null;
   private JNaviESRS_ACUConfig _spbObject = null;
   /**
    * Pending user message. action and _captureNow set it, and displayLastMsg shows it and resets
    * it to null.
    */
   private String _lastMsg = null;
   /**
    * Values shown after the last load; _isModified compares the widgets against this baseline.
    */
   private ACUConfigData _screenAcuData = null;
   /**
    * Chooses the side that init queries: the exact string "SPB" selects the spb object, and any
    * other value selects spa.
    */
   private String _selectedIP = null;
   /**
    * Raw strings read back from the last GetScheculedCaptureFrequency call. They are reset to
    * empty before each query and stay empty for any output the server does not return.
    */
   private String _startTimeInSec = null;
   private String _daysOfweek = null;
   private String _weekFrequency = null;
   private String _scheduleType = null;
   private String _autoScheduling = null;
   
   private boolean _engMode = false;

   private JCheckBox _confgCaptureStatus;
   private JLabel _captureFreqLabel;
   private JComboBox _captureFreqComboBox;
   private JLabel _weeksLabel;
   private JLabel _startTimeLabel;
   private JComboBox _timeComboBox;
   private JLabel _followingDaysLabel;
   private JCheckBox _monCheckBox;
   private JCheckBox _tueCheckBox;
   private JCheckBox _wedCheckBox;
   private JCheckBox _thusCheckBox;
   private JCheckBox _friCheckBox;
   private JCheckBox _satCheckBox;
   private JCheckBox _sunCheckBox;
   private JComboBox _ampmComboBox;
   private JButton _captureNowButton;


   /**
    * A single listener instance is kept in a field so that onClose can remove the same object it
    * added.
    */
   private EnableCaptureCheckBoxActionListener _enableCaptureCheckBoxActionListener =
                                      new EnableCaptureCheckBoxActionListener ();
   /**
    * Only the empty outer panel is added here; jbInit fills it. Any exception from building the
    * widgets is swallowed, which leaves a partly built form instead of a failed constructor.
    */
   public ACUManagerPanel(ACUManagerDialog dialog, JNfxResourceManager rMgr)
   {
      super();
      _acuManagerDialog = dialog;
      _rscMgr = rMgr;
      this.setLayout(new BorderLayout(0, 10));

      _acuPanel = new JPanel();
      this.add(_acuPanel, BorderLayout.NORTH);

      try
      {
         jbInit();
      } catch (Exception e) {}
   }

   /**
    * The period panel must be built first, because it installs the GridBagLayout on _acuPanel that
    * the fixed-schedule panel then adds its constraint-placed components to.
    */
   private void jbInit() throws Exception
   {
      this.initializePeriodPanel();
      this.initializefixedSchedulePanel();
   }

   /**
    * Stores both config objects and the side selector, then immediately queries the chosen side
    * and refreshes every widget, so the addresses must already be set.
    */
   public void init(String ip, JNaviESRS_ACUConfig spaObject, JNaviESRS_ACUConfig spbObject)
   {
      this._spaObject = spaObject;
      this._spbObject = spbObject;
      this._selectedIP = ip;
      // This also creates _screenAcuData, which preAction and _isModified need before they can
      // run.
      this._getScheculedCaptureFrequency();
   }

   /**
    * Sets up the outer panel's layout and places the enable check box across two columns of row 0.
    * Toggling the box switches the schedule fields through the listener.
    */
   private void initializePeriodPanel()
   {
      _acuPanel.setBorder(
            new TitledBorder(_rscMgr.getString("PERIOD_TITLE")));

      GridBagLayout layout = new GridBagLayout();
      layout.columnWeights = new double[] {0.0, 0.0, 0.0};
      layout.rowWeights = new double[] {0.0, 0.0, 0.0};
      _acuPanel.setLayout(layout);

      _confgCaptureStatus = new JCheckBox(
                        _rscMgr.getString("CONFIG_CAPTURE_CHECK_TEXT"));

      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;

      _confgCaptureStatus.setSelected(false);
      _confgCaptureStatus.addActionListener(_enableCaptureCheckBoxActionListener);

      _acuPanel.add(_confgCaptureStatus, gridBagConstraints);
   }

   /**
    * Fills the rest of _acuPanel: the Capture Now button at column 2 of row 0, and the frequency
    * label, combo box and weeks label across row 1. Row 2 gets a nested schedule panel with the
    * hour and AM/PM pickers and a single row of seven day check boxes.
    */
   private void initializefixedSchedulePanel()
   {
      this._captureNowButton = new JButton(_rscMgr.getString("ACU_CAPTURE_NOW_BUTTON"));
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 0;
      _acuPanel.add(this._captureNowButton, gridBagConstraints);
      this._captureNowButton.addActionListener(new ActionListener()
      {
         @Override
         public void actionPerformed(ActionEvent event)
         {
             jButtonCaptureNow_actionPerformed(event);
         }
      });
      String strMnemonic = _rscMgr.getString("ACU_CAPTURE_NOW_BUTTON_MNEMONIC");
      // When the mnemonic resource is missing, the button falls back to the letter N.
      if (null == strMnemonic)
         strMnemonic = "N";
      this._captureNowButton.setMnemonic(strMnemonic.charAt(0));

      // Capture Frequency
      _captureFreqLabel = new JLabel(
                  _rscMgr.getString("CAPTURE_FREQ_TEXT"));
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      _acuPanel.add(_captureFreqLabel, gridBagConstraints);

      // The entries must read as whole numbers, because _isModified and getInParamListData use the
      // selected text directly as the week count.
      _captureFreqComboBox = new JComboBox();
      _captureFreqComboBox.addItem(_rscMgr.getString("ONE_CHOICE"));
      _captureFreqComboBox.addItem(_rscMgr.getString("TWO_CHOICE"));
      _captureFreqComboBox.addItem(_rscMgr.getString("THREE_CHOICE"));
      _captureFreqComboBox.addItem(_rscMgr.getString("FOUR_CHOICE"));
    

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.anchor = GridBagConstraints.NORTH;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 1;
      _acuPanel.add(_captureFreqComboBox, gridBagConstraints);

      _weeksLabel = new JLabel(_rscMgr.getString("WEEKS_TEXT"));
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.insets = new Insets(0, 1, 5, 5);
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 1;
      _acuPanel.add(_weeksLabel, gridBagConstraints);

      // scheduletypenPanel
      _fixedSchdulePanel = new JPanel();
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(10, 0, 20, 0);
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.gridwidth = 3;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 2;
      _acuPanel.add(_fixedSchdulePanel, gridBagConstraints);
      _fixedSchdulePanel.setBorder(new TitledBorder(_rscMgr.getString("SCHEDULE")));

      GridBagLayout layout = new GridBagLayout();
      layout.columnWeights = new double[] {0.0, 0.0, 0.0};
      layout.rowWeights = new double[] {0.0, 0.0, 0.0};
      _fixedSchdulePanel.setLayout(layout);

      _startTimeLabel = new JLabel(_rscMgr.getString("START_TIME_TEXT"));
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      _fixedSchdulePanel.add(_startTimeLabel, gridBagConstraints);

      // Twelve hour entries, each of which _getTime parses with Integer.parseInt; text that is not
      // a number makes that parse throw.
      _timeComboBox = new JComboBox();
      _timeComboBox.addItem(_rscMgr.getString("ONE_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("TWO_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("THREE_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("FOUR_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("FIVE_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("SIX_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("SEVEN_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("EIGHT_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("NINE_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("TEN_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("ELEVEN_CHOICE"));
      _timeComboBox.addItem(_rscMgr.getString("TWELVE_CHOICE"));

      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.fill = GridBagConstraints.VERTICAL;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 0;
      _fixedSchdulePanel.add(_timeComboBox, gridBagConstraints);

      _ampmComboBox = new JComboBox();
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.fill = GridBagConstraints.VERTICAL;
      gridBagConstraints.insets = new Insets(0, 0, 5, 0);
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 0;
      _fixedSchdulePanel.add(_ampmComboBox, gridBagConstraints);
      _ampmComboBox.addItem(_rscMgr.getString("AM_CHOICE"));
      _ampmComboBox.addItem(_rscMgr.getString("PM_CHOICE"));

      _followingDaysLabel = new JLabel(_rscMgr.getString("FOLLOWING_DAY_TEXT"));
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridwidth = 3;
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = new Insets(0, 0, 5, 5);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      _fixedSchdulePanel.add(_followingDaysLabel, gridBagConstraints);

      _selectDaysPanel = new JPanel();
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.insets = new Insets(10, 0, 10, 0);
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      gridBagConstraints.gridwidth = 3;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 2;
      _fixedSchdulePanel.add(_selectDaysPanel, gridBagConstraints);
      // Zero rows with seven columns places the seven day boxes side by side in one row.
      _selectDaysPanel.setLayout(new GridLayout (0, 7, 0, 0));

     _monCheckBox = new JCheckBox(_rscMgr.getString("MONDAY_CHECK_TEXT"));
     _selectDaysPanel.add(_monCheckBox);
      _tueCheckBox = new JCheckBox(_rscMgr.getString("TUESDAY_CHECK_TEXT"));
     _selectDaysPanel.add(_tueCheckBox);
      _wedCheckBox = new JCheckBox(_rscMgr.getString("WEDNESDAY_CHECK_TEXT"));
     _selectDaysPanel.add(_wedCheckBox);
      _thusCheckBox = new JCheckBox(_rscMgr.getString("THURSDAY_CHECK_TEXT"));
     _selectDaysPanel.add(_thusCheckBox);
      _friCheckBox = new JCheckBox(_rscMgr.getString("FRIDAY_CHECK_TEXT"));
     _selectDaysPanel.add(_friCheckBox);
      _satCheckBox = new JCheckBox(_rscMgr.getString("SATURDAY_CHECK_TEXT"));
     _selectDaysPanel.add(_satCheckBox);
      _sunCheckBox = new JCheckBox(_rscMgr.getString("SUNDAY_CHECK_TEXT"));
     _selectDaysPanel.add(_sunCheckBox);
   }

   /**
    * Returns true only when the form differs from the loaded snapshot and at least one day is
    * ticked; an unchanged form returns false without any message.
    */
   public boolean preAction()
   {
     if(this._isModified())
     {
     return this._areFieldsValid();
   }else
   {
      return false;
   }
   }

   /**
    * Shows an error box and returns false when no day box is ticked. The check ignores the enable
    * flag, so at least one day must stay ticked even when scheduling is off.
    */
   private boolean _areFieldsValid()
   {
      boolean isValid = false;
      if (_monCheckBox.isSelected() || _tueCheckBox.isSelected() ||
            _wedCheckBox.isSelected() || _thusCheckBox.isSelected() ||
            _friCheckBox.isSelected() || _satCheckBox.isSelected() || _sunCheckBox.isSelected())
         isValid = true;
      else
      {
         JNfxMessageBox.showErrorMessage(_rscMgr.getString("NO_DAY_SELECTED_MSSG"), _rscMgr.getString("ACU_TITLE"));
      }
      return isValid;
   }

   /**
    * Asks for confirmation and then sends the schedule to both sides. The result is true if either
    * side succeeds. If the user cancels, _lastMsg becomes null, so displayLastMsg later shows
    * nothing.
    */
   public boolean action()
   {
      if (_okConfirmationMessage())
      {
         boolean success1 = false;
         boolean success2 = false;

         success1 = _scheduleTaskForSP(_spaObject, _spaAddress);
         // Both sides are always tried. If both fail, _lastMsg holds the text from the spb
         // attempt, because it ran last.
         success2 = _scheduleTaskForSP(_spbObject, _spbAddress);

         if (success1 || success2)
         {
            _lastMsg = _rscMgr.getString("ACU_CONFIRM_MESSAGE_SUCCESS");
            return true;
         }
         else
         {
            // A privilege error from the server is left as the message, so the user sees that text
            // and not the generic failure string.
            if(_lastMsg.contains("Caller not privileged"))
               return false;
            else
               _lastMsg = _rscMgr.getString("ACU_CONFIRM_MESSAGE_FAIL");
         };
      }
      else
      {
         _lastMsg = null;
      }
      return false;
   }

   
   /**
    * Schedules the SP
    */
   private boolean _scheduleTaskForSP(JNaviESRS_ACUConfig spObject,
         String spAddress) {

      // Returns the call's success. On a false status it copies the server's why() text into
      // _lastMsg, and on an exception it stores and logs the exception text and returns false.
      boolean success = false;
      try
      {
         success = _captureNowOrScheduleCaptureFrequency(spObject, spAddress, "ScheduleCaptureFrequency");
         if(!success)
         {
            this._lastMsg = this._naviError.why();
         }
      } catch(Exception e)
         {
            this._lastMsg = e.toString();
            JNfxLog.ERROR(this._lastMsg, "ACUManagePanel::action()");
         }
      return success;
   }

   /**
    * Builds the six ScheduleCaptureFrequency arguments from the form. For example, ticking Sun,
    * Tue and Fri at 3 PM every 2 weeks gives scheduleType Fixed, startTimeInSec 54000,
    * weekFrequency 2, daysOfweek "0,2,5" and autoScheduling yes.
    */
   private INaviActualParameter[] getInParamListData()
   {
      Param startTimeInSecParam = null;
      Param daysOfweekParam = null;
      Param weekFrequencyParam = null;
      Param scheduleTypeParam = null;
      Param autoSchedulingParam = null;

      if (this._confgCaptureStatus.isSelected()) 
      {
         scheduleTypeParam = new Param("scheduleType", "Fixed");
         String val = String.valueOf(_getTime());
         startTimeInSecParam = new Param("startTimeInSec", val);
         val = _captureFreqComboBox.getSelectedItem().toString();
         weekFrequencyParam = new Param("weekFrequency", val);
         boolean dayFlag = false;
         // Days are numbered from Sunday as 0 up to Saturday as 6, and they are joined by commas
         // in that fixed order. dayFlag places a comma before every day except the first one
         // appended.
         StringBuffer newBuffer = new StringBuffer();

         if (_sunCheckBox.isSelected()) 
         {
            newBuffer.append("0");
            dayFlag = true;
         }
         if (_monCheckBox.isSelected()) 
         {
            if (dayFlag)
            {
               newBuffer.append(",");
            }
            newBuffer.append("1");
            dayFlag = true;
         }
         if (_tueCheckBox.isSelected()) 
         {
            if (dayFlag)
            { 
              newBuffer.append(",");
            }
            newBuffer.append("2");
            dayFlag = true;
         }
         if (_wedCheckBox.isSelected()) 
         {
            if (dayFlag)
            {
               newBuffer.append(",");
            }
            newBuffer.append("3");
            dayFlag = true;
         }
         if (_thusCheckBox.isSelected()) 
         {
            if (dayFlag)
            {
               newBuffer.append(",");
            }
            newBuffer.append("4");
            dayFlag = true;
         }
         if (_friCheckBox.isSelected()) 
         {
            if (dayFlag)
            {
               newBuffer.append(",");
            }
            newBuffer.append("5");
            dayFlag = true;
         }
         if (_satCheckBox.isSelected()) 
         {
            if (dayFlag)
            {
               newBuffer.append(",");
            }
            newBuffer.append("6");
            dayFlag = true;
         }
         daysOfweekParam = new Param("daysOfweek", newBuffer.toString());
      } 
      else 
      {
         // With the enable box cleared, the widgets are ignored and fixed values go out instead:
         // Random type, 3600 seconds, day 0 and a weekly frequency of 4.
         scheduleTypeParam = new Param("scheduleType", "Random");
         startTimeInSecParam = new Param("startTimeInSec", "3600");
         daysOfweekParam = new Param("daysOfweek", "0");
         weekFrequencyParam = new Param("weekFrequency", "4");
      }
      String autoScheduling = "no";
      if (this._confgCaptureStatus.isSelected())
      {
         autoScheduling = "yes";
      }
      autoSchedulingParam = new Param("autoScheduling", autoScheduling);
      // A boolean placeholder for the server's output value, passed with the inputs.
      Param outParam = new Param("output", false);
      INaviActualParameter[] inParamList = {startTimeInSecParam,
         daysOfweekParam, weekFrequencyParam, scheduleTypeParam, autoSchedulingParam, outParam};

      return inParamList;
   }

   /**
    * Converts the 12-hour pick to seconds after midnight. For example, 3 PM becomes 15 and then
    * 54000, 12 PM stays 12 and gives 43200, and 12 AM becomes 0.
    */
   private long _getTime()
   {
      long timeInSeconds = 0;
      int val = 0;
      String timeStr = _timeComboBox.getSelectedItem().toString();
      String str = _ampmComboBox.getSelectedItem().toString();
      val = Integer.parseInt (timeStr);
      // The AM/PM text is matched against the same resource strings used to fill the combo box, so
      // the two must stay in step.
      if (str.equals(_rscMgr.getString("PM_CHOICE")) && val != 12)
      {
         val = val + 12;
      }
      else if (str.equals(_rscMgr.getString("AM_CHOICE")) && val == 12)
      {
         val = 0;
      }

      timeInSeconds = val * 60 * 60;
      return timeInSeconds;
   }

   /**
    * Sends CaptureNow to spa and then to spb, each in its own try block, so a failure on one side
    * does not skip the other. The result is true if either side succeeds.
    */
   private boolean _captureNow() 
   {
      boolean isSuccess1 = false;
      boolean isSuccess2 = false;
     
      try
      {
         isSuccess1 = _captureNowOrScheduleCaptureFrequency(_spaObject, _spaAddress, "CaptureNow");
         if(!isSuccess1)
         {
            this._lastMsg = this._naviError.why();
         }
      } catch (Exception e)
      {
         this._lastMsg = e.toString();
         JNfxLog.ERROR(this._lastMsg, "ACUManagePanel::captureNow()");
      }
      try
      {
         isSuccess2 = _captureNowOrScheduleCaptureFrequency(_spbObject, _spbAddress, "CaptureNow");
         if(!isSuccess2)
         {
            this._lastMsg = this._naviError.why();
         }
      } catch (Exception e)
      {
         this._lastMsg = e.toString();
         JNfxLog.ERROR(this._lastMsg, "ACUManagePanel::captureNow()");
      }

      // The both-success and both-fail resource texts are chosen here even when only one side
      // worked or failed.
      if (isSuccess1 || isSuccess2)
      {
         _lastMsg = _rscMgr.getString("ACU_CONFIRM_MESSAGE_BOTH_SUCCESS");
         return true;
      } else
      {
        if(_lastMsg.contains("Caller not privileged"))
           return false;
        else
           _lastMsg = _rscMgr.getString("ACU_CONFIRM_MESSAGE_BOTH_FAIL");
      }
      return false;
   }

   /**
    * to call CIMAPI proxy 
    * @throws Exception 
    */

   private boolean _captureNowOrScheduleCaptureFrequency(JNaviESRS_ACUConfig
         acuObject, String ipAddress, String mothodName) throws Exception
   {
      // CaptureNow sends only an output placeholder, and any other method name sends the full
      // schedule from getInParamListData. The method name is compared without regard to case.
      boolean output = false;
      boolean success = false;
      INaviActualParameter[] inParamList = null;

      if(mothodName.equalsIgnoreCase("CaptureNow"))
      {
         Param outParam1 = new Param("output", output);
         INaviActualParameter[] params = 
         {
            outParam1
         };
         inParamList = params;
      }
      else
      {
         inParamList = this.getInParamListData();
      }

      INaviActualParameter[] output1 = null;
      ParamArrayList actualParam = new ParamArrayList();
      INaviValue result = null;

      try
      {
         if(mothodName.equalsIgnoreCase("CaptureNow"))
         {
            // CIMAPI fills actualParam with the output arguments, and the returned value carries
            // the Navi_Error status.
            result = CIMAPI.getInstance().executeMethod(ipAddress, acuObject.getInstanceName(), "CaptureNow", inParamList, actualParam);
         }
         else
         {
            result = CIMAPI.getInstance().executeMethod(ipAddress, acuObject.getInstanceName(), "ScheduleCaptureFrequency", inParamList, actualParam);
         }
         if (result != null)
         {
            try 
            {
               // The converted status replaces _naviError; callers read its why() text after a
               // false return. When the call returns null, _naviError keeps its previous value.
               this._naviError = JNavi_ErrorFactory.Create(WrapperUtility
                     .CopyObjectFromValue(result, "Navi_Error"), true);
            } catch (Exception e) 
            {
               JNfxLog.ERROR("Exception generated in method _captureNow obtaining return result", "ACUManagerPanel::_captureNowOrScheduleCaptureFrequency()");
               throw e;
            }
         }
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception generated in method _captureNow obtaining return result", "ACUManagerPanel::_captureNowOrScheduleCaptureFrequency()");
         throw ex;
      }
      output1 = (INaviActualParameter[]) actualParam.toArray(new
            INaviActualParameter[actualParam.size()]);
      // Finds the output argument and reads it as a boolean, using the first element when it comes
      // back as an array. Any error while reading it is logged and rethrown.
      for(int i = 0; i < output1.length; i ++)
      {
         if((output1[i] != null)&&(output1[i].getName().compareTo("output") == 0))
         {
            try
            {
               if(output1[i].getValue().getType().isArray())
               {
                  success = output1[i].getValue().getAsArray()[0].getAsBool();
               }
               else
               {
                  success = output1[i].getValue().getAsBool();
               }
            } catch(Exception e)
            { 
               JNfxLog.ERROR("Exception generated in method _captureNow obtaining return result", "ACUManagerPanel::_captureNow()");
               success = false;
               throw e;
            }
            break;
         }
      }

      // The returned result is taken from _naviError.success() alone.
      success = false;
      if(this._naviError.success())
      {
         success = true;
      }
      return success;
   }

   /**
    * Runs the immediate capture behind the wait cursor, shows its message, and then reloads the
    * schedule so the form shows what the server now holds.
    */
   public void jButtonCaptureNow_actionPerformed(ActionEvent e)
   {
      if (this._confirmationMessage())
      {
         this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         boolean isSuccess = this._captureNow();
         this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         this.displayLastMsg(isSuccess);
         this._getScheculedCaptureFrequency();
      }
   }

   /**
    * Confirmation counts only when the message box returns 16; every other return code cancels the
    * capture.
    */
   private boolean _confirmationMessage()
   {
      int result = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("ACU_CONFIRM_MESSAGE"), _rscMgr.getString("ACU_TITLE"));
      return (result == 16);
   }
   
   /**
    * Uses the same return-code rule as _confirmationMessage, with the text shown before saving the
    * schedule.
    */
   private boolean _okConfirmationMessage()
   {
      int result = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("ACU_OK_CONFIRM_MESSAGE"), _rscMgr.getString("ACU_TITLE"));
      return (result == 16);
   }

   
   /**
    * to show messages on GUI
    */
   
   public void displayLastMsg(boolean success)
   {
      // A success flag picks an information box, while false logs the text and shows an error box.
      // _lastMsg is cleared in either case, so each message appears at most once.
      String title = _rscMgr.getString("ACU_TITLE");
      if (this._lastMsg != null)
      {
         if(success)
         {
            JNfxMessageBox.showMessage(this._lastMsg, title);
         } else 
         {
            //error occurred on GUI
            JNfxLog.ERROR(this._lastMsg, "ACUManagerPanel::displayLastMsg()");
            JNfxMessageBox.showErrorMessage(this._lastMsg, title);
         }
      }
      this._lastMsg = null;
   }

   /**
    * Queries the chosen side and always refreshes the display in the finally block. A false status
    * or an exception forces scheduleType to Random, which clears the enable box and disables the
    * schedule fields.
    */
   private void _getScheculedCaptureFrequency()
   {
      boolean success = false;
      try
      {
         if (_selectedIP.equals("SPB"))
         {
            this._naviError = this._getScheduledCaptureFrequecy(_spbAddress, _spbObject);
         }
         else
         {
            this._naviError = this._getScheduledCaptureFrequecy(_spaAddress, _spaObject);
         }

         success = this._naviError.success();
         // After a successful query this why() text is stored but not shown, because only
         // displayLastMsg shows messages and it runs from the button handler.
         this._lastMsg = this._naviError.why();
      } catch(Exception e)
      {
         this._lastMsg = e.toString();
         JNfxLog.ERROR(this._lastMsg, "ACUManagerPanel::_getScheculedCaptureFrequency()");
         success = false;//Error occurred on GUI
      }finally
      {
         if (!success)
            this._scheduleType = "Random";
         this._retriveAndUpdateACUData(this._startTimeInSec, this._daysOfweek,
               this._weekFrequency, this._scheduleType,
               this._autoScheduling, success);
      }
   }

   /**
    * Calls CIMAPI proxy
    * @throws Exception 
    */
   private JNavi_Error _getScheduledCaptureFrequecy(String spAddress, JNaviESRS_ACUConfig spObject) throws Exception
   {
      // Resets the five schedule strings to empty, sends them as named placeholders, and then
      // copies each returned output argument with a matching name back into its field. Returns the
      // converted status, or null when CIMAPI returns nothing.
      JNavi_Error NaviError = null;
      this._startTimeInSec = "";
      this._daysOfweek= "";
      this._weekFrequency = "";
      this._scheduleType = "";
      this._autoScheduling= "";

      Param startTimeInSecParam = new Param("startTimeInSec", _startTimeInSec);
      Param daysOfweekParam = new Param("daysOfweek", _daysOfweek);
      Param weekFrequencyParam = new Param("weekFrequency", _weekFrequency);
      Param scheduleTypeParam = new Param("scheduleType", _scheduleType);
      Param autoSchedulingParam = new Param("autoScheduling", _autoScheduling);

      INaviActualParameter[] inputParameters =
      {
         startTimeInSecParam, daysOfweekParam,
         weekFrequencyParam, scheduleTypeParam, autoSchedulingParam
         };

         INaviActualParameter[] output = null;
         ParamArrayList actualParam = new ParamArrayList();
         INaviValue result = null;
         result = CIMAPI.getInstance().executeMethod(spAddress, spObject.getInstanceName(), 
                  "GetScheculedCaptureFrequency", inputParameters, actualParam);
         if (result != null)
         {
            try
            {
               NaviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result,
                        "Navi_Error"), true);
            } catch (Exception ex)
            {
               JNfxLog.ERROR("Exception generated in method GetScheculedCaptureFrequency obtaining return result", "GetScheculedCaptureFrequency");
               throw ex;
            }
         }
         output = (INaviActualParameter[]) actualParam.toArray(new INaviActualParameter[actualParam.size()]);
         // Output names are matched exactly and case-sensitively; an argument with any other name
         // is ignored.
         for (int i = 0; i < output.length; i++)
         {
            if ((output[i] != null))
            {
               if(output[i].getName().compareTo("startTimeInSec") == 0)
               {
                  this._startTimeInSec = this._getValue(output[i]);
               }
               if(output[i].getName().compareTo("daysOfweek") == 0)
               {
                  this._daysOfweek = this._getValue(output[i]);
               }
               if(output[i].getName().compareTo("weekFrequency") == 0)
               {
                  this._weekFrequency = this._getValue(output[i]);
               }
               if(output[i].getName().compareTo("scheduleType") == 0)
               {
                  this._scheduleType = this._getValue(output[i]);
               }
               if(output[i].getName().compareTo("autoScheduling") == 0)
               {
                  this._autoScheduling = this._getValue(output[i]);
               }
            }
         }
         return NaviError;
   }

   /**
    * Reads a parameter as a string, taking element 0 when the value is an array. Any failure is
    * logged and rethrown to the caller.
    */
   private String _getValue(INaviActualParameter parameter) 
         throws Exception
   {
      String retVal = "unavailable";
      try
      {
         if (parameter.getValue().getType().isArray())
         {
            retVal = parameter.getValue().getAsArray()[0].getAsString();
         }
         else
         {
            retVal = parameter.getValue().getAsString();
         }
      } catch (Exception e)
      {
         JNfxLog.ERROR("Exception retrieving output parameter  in method GetScheculedCaptureFrequency", "GetScheculedCaptureFrequency");
         throw e;
      }
      return retVal;
   }

   /**
    * Rebuilds the snapshot from the raw strings. An empty start time becomes 3600 and an empty
    * frequency becomes 4, while text that is not numeric makes the parse throw. The snapshot is
    * enabled unless the type is exactly Random.
    */
   private void _retriveAndUpdateACUData (String startTimeInSec, String daysOfweek,
         String weekFrequency, String scheduleType, String autoScheduling,
         boolean success)
   {
      this._screenAcuData = new ACUConfigData();
      this._screenAcuData.startTimeInSec = startTimeInSec.length() > 0 ? Long.parseLong(startTimeInSec) : 3600;
      this._screenAcuData.weekFrequency = weekFrequency.length() > 0 ? Integer.parseInt(weekFrequency) : 4;
      this._screenAcuData.scheduleType = scheduleType;
      if(this._screenAcuData.scheduleType.equals("Random"))
         this._screenAcuData.enableStatus = false;
      else 
         this._screenAcuData.enableStatus = true;
      
      // For example, "1,3" sets Monday and Wednesday. An empty string splits into one empty token
      // that matches no day, so all days stay false.
      String days[] = daysOfweek.split(",");
      for(int i = 0; i < days.length; i ++)
      { 
         if(days[i].trim().equals("0"))
         {
            this._screenAcuData.sunDay = true;
         }else if (days[i].equals("1"))
         {
            this._screenAcuData.monDay = true;
         }else if (days[i].equals("2"))
         {
            this._screenAcuData.tueDay = true;
         }else if (days[i].equals("3"))
         {
            this._screenAcuData.wedDay = true; 
         }else if (days[i].equals("4"))
         {
            this._screenAcuData.thuDay = true;
         }else if (days[i].equals("5"))
         {
            this._screenAcuData.friDay = true;
         }else if (days[i].equals("6"))
         {
            this._screenAcuData.satDay = true;
         }
      }

      // The widgets are always refreshed from the new snapshot, so what is shown stays equal to
      // the baseline that _isModified uses.
      this._updateDisplay();
   }

   /**
    * Copies the snapshot onto the widgets. Any frequency other than 1, 2 or 3, including 0, shows
    * as four.
    */
   private void _updateDisplay()
   {
      this._confgCaptureStatus.setSelected(this._screenAcuData.enableStatus);
      if(this._screenAcuData.scheduleType.equals("Random"))
         this._enableFields(false);
      else 
         this._enableFields(true);

      if (this._screenAcuData.weekFrequency == 1) 
         this._captureFreqComboBox.setSelectedItem(_rscMgr.getString("ONE_CHOICE"));
      else if (this._screenAcuData.weekFrequency == 2)
         this._captureFreqComboBox.setSelectedItem(_rscMgr.getString("TWO_CHOICE"));
      else if (this._screenAcuData.weekFrequency == 3)
         this._captureFreqComboBox.setSelectedItem(_rscMgr.getString("THREE_CHOICE"));
      else
         this._captureFreqComboBox.setSelectedItem(_rscMgr.getString("FOUR_CHOICE"));

      // The stored seconds are truncated to whole hours: 3600 shows as 1 AM, 43200 as 12 PM, 46800
      // as 1 PM and 0 as 12 AM.
      int temp = (int) (this._screenAcuData.startTimeInSec / 3600);
      if (temp == 12) 
      {
         this._ampmComboBox.setSelectedItem(_rscMgr.getString("PM_CHOICE"));
         _setTimeComboBox(temp);
      } else if (temp > 12) 
      {
         this._ampmComboBox.setSelectedItem(_rscMgr.getString("PM_CHOICE"));
         _setTimeComboBox (temp - 12);
      } else if (temp == 0) 
      {
         this._ampmComboBox.setSelectedItem(_rscMgr.getString("AM_CHOICE"));
         _setTimeComboBox (12);
      } else 
      {
         this._ampmComboBox.setSelectedItem(_rscMgr.getString("AM_CHOICE"));
         _setTimeComboBox (temp);
      }
      this._monCheckBox.setSelected(this._screenAcuData.monDay);
      this._tueCheckBox.setSelected(this._screenAcuData.tueDay);
      this._wedCheckBox.setSelected(this._screenAcuData.wedDay);
      this._thusCheckBox.setSelected(this._screenAcuData.thuDay);
      this._friCheckBox.setSelected(this._screenAcuData.friDay);
      this._satCheckBox.setSelected(this._screenAcuData.satDay);
      this._sunCheckBox.setSelected(this._screenAcuData.sunDay);
   }

   /**
    * Any value outside 1 to 11 selects twelve.
    */
   private void _setTimeComboBox(int temp)
   {
      if (temp == 1)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("ONE_CHOICE"));
      else if (temp == 2)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("TWO_CHOICE"));
      else if (temp == 3)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("THREE_CHOICE"));
      else if (temp == 4)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("FOUR_CHOICE"));
      else if (temp == 5)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("FIVE_CHOICE"));
      else if (temp == 6)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("SIX_CHOICE"));
      else if (temp == 7)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("SEVEN_CHOICE"));
      else if (temp == 8)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("EIGHT_CHOICE"));
      else if (temp == 9)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("NINE_CHOICE"));
      else if (temp == 10)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("TEN_CHOICE"));
      else if (temp == 11)
         this._timeComboBox.setSelectedItem(_rscMgr.getString("ELEVEN_CHOICE"));
      else
         this._timeComboBox.setSelectedItem(_rscMgr.getString("TWELVE_CHOICE"));

   }

   /**
    * Compares the enable flag, start time, frequency and each day with the snapshot; the schedule
    * type itself is not compared. This needs _screenAcuData, so init must have run first.
    */
   private boolean _isModified()
   {
      boolean modified = false;
      if ( ((this._screenAcuData.enableStatus != this._confgCaptureStatus.isSelected()) ||
            (this._screenAcuData.startTimeInSec != this._getTime())||
            (this._screenAcuData.weekFrequency != Integer.parseInt(this._captureFreqComboBox.getSelectedItem().toString())) ||
            (this._screenAcuData.sunDay != this._sunCheckBox.isSelected())||
            (this._screenAcuData.monDay != this._monCheckBox.isSelected())||
            (this._screenAcuData.tueDay != this._tueCheckBox.isSelected())||
            (this._screenAcuData.wedDay != this._wedCheckBox.isSelected())||
            (this._screenAcuData.thuDay != this._thusCheckBox.isSelected())||
            (this._screenAcuData.friDay != this._friCheckBox.isSelected())||
            (this._screenAcuData.satDay != this._satCheckBox.isSelected())))
      {
         modified = true;
      }
      return modified;
   }

   /**
    * Turns all schedule inputs on or off together; the enable check box and the Capture Now button
    * stay enabled either way.
    */
   private void _enableFields(boolean enable)
   {
      this._timeComboBox.setEnabled(enable);
      this._monCheckBox.setEnabled(enable);
      this._tueCheckBox.setEnabled(enable);
      this._wedCheckBox.setEnabled(enable);
      this._thusCheckBox.setEnabled(enable);
      this._friCheckBox.setEnabled(enable);
      this._satCheckBox.setEnabled(enable);
      this._sunCheckBox.setEnabled(enable);
      this._ampmComboBox.setEnabled(enable);
      this._captureFreqComboBox.setEnabled(enable);
   }

   /**
    * Removes the enable-box listener added in initializePeriodPanel.
    */
   public void onClose()
   {
      this._confgCaptureStatus.removeActionListener(_enableCaptureCheckBoxActionListener);
   }

   public String getSpaAddress()
   {
      return _spaAddress;
   }

   
   public void setSpaAddress(String spaAddress)
   {
      this._spaAddress = spaAddress;
   }

   public String getSpbAddress()
   {
      return _spbAddress;
   }

   
   public void setSpbAddress(String spbAddress)
   {
      this._spbAddress = spbAddress;
   }

   /** 
    * Action listener classes and private classes
    */
   private class EnableCaptureCheckBoxActionListener implements ActionListener
   {

      /**
       * Mirrors the enable box onto the schedule fields each time the box is clicked.
       */
      @Override
      public void actionPerformed(ActionEvent event)
      {
         if (_confgCaptureStatus.isSelected())
         {
            _enableFields (true);
         } else 
         {
            _enableFields (false);
         }
      }
   }

   /**
    * Snapshot of the schedule as last loaded, holding the start time in seconds after midnight and
    * one flag for each day.
    */
   private class ACUConfigData
   {
      private boolean enableStatus;
      private long startTimeInSec;
      private int weekFrequency;
      private String scheduleType;
      private boolean sunDay;
      private boolean monDay;
      private boolean tueDay;
      private boolean wedDay;
      private boolean thuDay;
      private boolean friDay;
      private boolean satDay;
   
   }

   public void setEngineeringMode(boolean engMode)
   {
      this._engMode = engMode;
   }
}
