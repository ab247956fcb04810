/*
 * Builds and drives a Swing panel for the system-wide auto-tiering settings: a read-only status
 * block of pool counts and data-to-move figures, a relocation rate, a pause/resume control, and
 * the default relocation schedule (enabled flag, days of week, start time, duration). loadData
 * fetches the feature wrapper, its default schedule and pool counts. _updateControls then copies
 * them into the widgets and records the loaded schedule values in the _w_ fields. Every listener
 * event compares the widgets against that loaded state to enable parent button index 4.
 * validateChanges, confirmChanges and workerApplyChanges check, summarise and write the
 * differences, shifting schedule times and days between local time and the stored form by the
 * helper's time-zone offset.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationSchedule;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class contains the child panel for the Management Dialog for FAST-VP system feature management.
 */
public class AutoTieringManagementPanel extends FxPanel
{
    /**
     * Resource bundle that supplies every label, status string, confirmation text and error format
     * shown by this panel; keys are looked up where they are used rather than cached, except the
     * status and button strings kept by _initStatusPanel.
     */
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("AutoTiering");
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    
    /**
     * Instance helper used for rate/label conversion, time-zone and day shifting, byte and time
     * formatting, and the background fetches of schedule, pools and counts; the feature itself is
     * fetched through a static helper method in loadData.
     */
    AutoTieringHelper atHelper = new AutoTieringHelper();

    /**
     * Starts as an empty PoolCounts and is replaced as a whole by each loadData call;
     * _updateStatusPanel only reads its count fields, so the status figures are whatever the last
     * load returned.
     */
    AutoTieringHelper.PoolCounts poolCounts = new AutoTieringHelper.PoolCounts();
    
    /**
     * Null until the first loadData that returns a feature; while null, change checks report
     * nothing, confirmChanges returns false, the status panel shows disabled and pause/resume
     * produces an unexpected-error message.
     */
    private JNaviAutoTiering_Feature wAutoTieringFeature;
    /**
     * Fetched again on every loadData, but only when the feature is non-null; while null, schedule
     * change checks return false and the schedule widgets stay disabled.
     */
    private JNaviAutoTiering_RelocationSchedule wDefaultRelocationSchedule;

    /**
     * One list shared by the apply path and the pause/resume path; each clears it before working,
     * and getErrorMessages hands out this same list instance, so callers see it change on the next
     * operation.
     */
    private ArrayList<String> _errorMessages = new ArrayList<String>();

    /**
     * Copied from the feature in loadData; it gates the pause/resume button, the rate combo and
     * the schedule enable checkbox in setWaiting, _updateStatusPanel and _updateSchedulePanel.
     */
    private boolean _isAutoTieringSupported = false;

    // Local working versions of Days Of Week checkbox state.
    // These are never changed by the UI, but represent the day-of-week selections as
    // retrieved from the CIMOM. This is used to detect changes between the checkboxes and
    // the system settings.
    private boolean _w_selectedDay_Sunday = false;
    private boolean _w_selectedDay_Monday = false;
    private boolean _w_selectedDay_Tuesday = false;
    private boolean _w_selectedDay_Wednesday = false;
    private boolean _w_selectedDay_Thursday = false;
    private boolean _w_selectedDay_Friday = false;
    private boolean _w_selectedDay_Saturday = false;

    // Local working copys of start time and duration settings as retrieved from the
    // CIMOM. These are never changed by the UI, but represent the times returned back
    // by the CIMOM. This is used to determine what the user has changed by comparing
    // these settings against the current UI Comboboxes.
    private int _w_displayedStartOffsetInMinutes; // displayed at startHours,startMinutes
    /**
     * The start offset above holds local minutes after midnight, for example 570 for 9:30, and is
     * what both change detection and confirmChanges split into hours and minutes; these four
     * strings are the values _updateSchedulePanel pushed into the combos, while the comparisons
     * rebuild their strings instead of reading these.
     */
    private String _w_sDisplayedStartHours;
    private String _w_sDisplayedStartMinutes;
    private String _w_sDisplayedDurationHours;
    private String _w_sDisplayedDurationMinutes;
    
    /**
     * Must be created before _initStatusPanel and _initSchedulePanel run, because they register
     * this one instance on the rate combo, pause button, schedule checkbox, all four time combos
     * and the seven day checkboxes.
     */
    private ButtonActionListener _actionListener = null;

    private FxLabel _relocationStatusLabel = new FxLabel();
    private FxLabel _relocationStatusField = new FxLabel();
    private FxLabel _poolsWithDataToMoveLabel = new FxLabel();
    private FxLabel _poolsWithDataToMoveField = new FxLabel();
    private FxLabel _autoTieredPoolsLabel = new FxLabel();
    private FxLabel _autoTieredPoolsField = new FxLabel();
    private FxLabel _activePoolRelocationsLabel = new FxLabel();
    private FxLabel _activePoolRelocationsField = new FxLabel();
    private FxLabel _dataToMoveUpLabel = new FxLabel();
    private FxLabel _dataToMoveUpField = new FxLabel();
    private FxLabel _dataToMoveDownLabel = new FxLabel();
    private FxLabel _dataToMoveDownField = new FxLabel();
    private FxLabel _dataToMoveWithinLabel = new FxLabel();
    private FxLabel _dataToMoveWithinField = new FxLabel();
    private FxLabel _estRelocationTimeLabel = new FxLabel();
    private FxLabel _estRelocationTimeField = new FxLabel();
    private FxLabel _relocationRateLabel = new FxLabel();
    private FxComboBox _relocationRateComboBox = new FxComboBox();
    private FxCheckBox _scheduleEnableCheckBox = new FxCheckBox();
    private FxCheckBox _MondayCheckBox = new FxCheckBox();
    private FxCheckBox _TuesdayCheckBox = new FxCheckBox();
    private FxCheckBox _WednesdayCheckBox = new FxCheckBox();
    private FxCheckBox _ThursdayCheckBox = new FxCheckBox();
    private FxCheckBox _FridayCheckBox = new FxCheckBox();
    private FxCheckBox _SaturdayCheckBox = new FxCheckBox();
    private FxCheckBox _SundayCheckBox = new FxCheckBox();
    private FxLabel _relocationStartTimeLabel = new FxLabel();
    private FxLabel _relocationStartHoursLabel = new FxLabel();
    private FxLabel _relocationStartMinutesLabel = new FxLabel();
    private FxComboBox _relocationStartHoursComboBox = new FxComboBox();
    private FxComboBox _relocationStartMinutesComboBox = new FxComboBox();
    private FxLabel _relocationDurationLabel = new FxLabel();
    private FxLabel _relocationDurationHoursLabel = new FxLabel();
    private FxLabel _relocationDurationMinutesLabel = new FxLabel();
    private FxComboBox _relocationDurationHoursComboBox = new FxComboBox();
    private FxComboBox _relocationDurationMinutesComboBox = new FxComboBox();
    private FxLabel _durationEndTimeLabel = new FxLabel();
    private FxLabel _durationEndTimeField = new FxLabel();
    /**
     * Its text and action command are switched together by _updateStatusPanel; the listener
     * dispatches on the command, so a pause/resume click means whatever state was shown at the
     * last status update.
     */
    private FxButton _pauseResumeButton = new FxButton();

    /**
     * Used only to switch the dialog's waiting state around background work in refresh and
     * pause/resume.
     */
    private AutoTieringManagementDialog _parentDialog;
    /**
     * Only button index 4 of this panel is ever touched, enabled from change detection and,
     * unconditionally, from typing in a minutes editor.
     */
    private FxDialogView.FxDialogButtonPanel _parentButtonPanel = null;

    private FxPanel _statusPanel = new FxPanel();
    private FxPanel _schedPanel = new FxPanel();
    private FxPanel _daysOfWeekPanel = new FxPanel();

    private String _strStatusDisabled;
    private String _strStatusEnabled;
    private String _strStatusPaused;
    private String _strPauseButton;
    private String _strResumeButton;
    
    /**
     * Each line of the confirmation summary is prefixed with this separator, so the summary text
     * starts with a line break when any change is listed.
     */
    private String _newline = System.getProperty("line.separator");

    /**
     * The listener matches events against these strings; the day checkboxes are given no command
     * here, so their events fall through to the checkbox branch.
     */
    private final String PAUSE_ACTION_COMMAND = "PAUSE";
    private final String RESUME_ACTION_COMMAND = "RESUME";
    private final String RELOCATION_RATE_COMMAND = "RATE";
    private final String SCHEDULE_ENABLE_COMMAND = "ENABLE";
    private final String RELOCATION_START_HOURS_COMMAND = "STARTHOURS";
    private final String RELOCATION_START_MINUTES_COMMAND = "STARTMINUTES";
    private final String RELOCATION_DURATION_HOURS_COMMAND = "DURAHOURS";
    private final String RELOCATION_DURATION_MINUTES_COMMAND = "DURAMINUTES";

    /**
     * Only stores the parent references; no widget is built until initialize runs, and the button
     * panel must be set because initialize ends by enabling or disabling its index 4 button.
     */
    public AutoTieringManagementPanel(AutoTieringManagementDialog parentDialog, 
            FxDialogView.FxDialogButtonPanel buttonPanel)
    {
        super();
        _parentDialog = parentDialog;
        _parentButtonPanel = buttonPanel;
    }

    public void initialize()
    {
        super.initialize();

        // The 5 px vertical gap separates the north content from anything placed in other regions.
        setLayout(new BorderLayout(0, 5));
        
        _actionListener = new ButtonActionListener();
        
        _initStatusPanel();
        _initSchedulePanel();
        
        // Nesting status over schedule in panelNorth, then wrapping it in the NORTH of one
        // BorderLayout and the WEST of another, keeps both titled panels at their preferred size
        // in the top-left corner instead of stretching to fill the dialog.
        FxPanel panelEast = new FxPanel(new BorderLayout());
        FxPanel panelNorth = new FxPanel(new BorderLayout());
        FxPanel panelWest = new FxPanel(new BorderLayout());
        
    	panelNorth.add(_statusPanel, BorderLayout.NORTH);
    	panelNorth.add(_schedPanel, BorderLayout.SOUTH);
    	panelEast.add(panelNorth, BorderLayout.NORTH);
		panelWest.add(panelEast, BorderLayout.WEST);
		add(panelWest, BorderLayout.NORTH);
        
    	// Runs before any data is loaded, so both change checks see null wrappers and this
    	// disables button index 4.
    	_determineApplyButtonState();
    }

    /**
     * True shows the wait cursor and disables every editable control so no second action starts
     * while work runs. False restores them from loaded state: pause/resume and rate follow the
     * supported flag, the schedule checkbox is enabled only when feature and schedule are loaded
     * and supported, schedule fields follow that checkbox, and the apply state is recomputed.
     */
    public void setWaiting(boolean isWaiting)
    {
        if (isWaiting)
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            _pauseResumeButton.setEnabled(false);
            _relocationRateComboBox.setEnabled(false);
            _scheduleEnableCheckBox.setEnabled(false);
            _MondayCheckBox.setEnabled(false);
            _TuesdayCheckBox.setEnabled(false);
            _WednesdayCheckBox.setEnabled(false);
            _ThursdayCheckBox.setEnabled(false);
            _FridayCheckBox.setEnabled(false);
            _SaturdayCheckBox.setEnabled(false);
            _SundayCheckBox.setEnabled(false);
            _relocationStartHoursComboBox.setEnabled(false);
            _relocationStartMinutesComboBox.setEnabled(false);
            _relocationDurationHoursComboBox.setEnabled(false);
            _relocationDurationMinutesComboBox.setEnabled(false);
        }
        else
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            _pauseResumeButton.setEnabled(_isAutoTieringSupported);
            _relocationRateComboBox.setEnabled(_isAutoTieringSupported);
    	    if (wAutoTieringFeature != null && 
    	        wDefaultRelocationSchedule != null &&
    	        _isAutoTieringSupported)
    	    {
    	        _scheduleEnableCheckBox.setEnabled(true);
    	    }
    	    else
    	    {
                _scheduleEnableCheckBox.setEnabled(false);
    	    }
            // Schedule fields follow the checkbox's selected state, not its enabled state, so an
            // unchecked schedule keeps days and times disabled after waiting ends.
            _setScheduleFieldsEnabled();
            _determineApplyButtonState();
        }
    }
    
    /**
     * Both checks run on every call, and the result is true if either the rate or any schedule
     * setting differs from what was loaded; before the first load both return false.
     */
    protected boolean areChangesSelected()
    {
        boolean areChanges = false;
        
        boolean b,b2;
        b = _hasRateChanged();
        b2 = _areScheduleChangesSelected();
        
        areChanges = b || b2;
        
        return areChanges;
    }
    
    /**
     * Compares the feature's throttle, cast to int, with the helper's conversion of the selected
     * rate label. A null feature means no change, and any exception is logged and also counted as
     * no change.
     */
    private boolean _hasRateChanged()
    {
        boolean hasChanges = false;
        
        try
        {
            if (wAutoTieringFeature == null)
            {
                return false;
            }
            int feature_rate = (int) wAutoTieringFeature.defaultRelocationThrottle();
            String sRate = (String) _relocationRateComboBox.getSelectedItem();
            int combo_rate = atHelper.convertStringToRate(sRate);
            if (feature_rate != combo_rate)
            {
                hasChanges = true;
            }
        }
        catch(Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Exception in AutoTieringManagementPanel::_hasRateChanged", e);
        }
        
        return hasChanges;
    }
    
    /**
     * Checks enable flag, days, start time and duration in that order and returns true at the
     * first difference. Any exception, for example typed minutes that cannot be parsed, is logged
     * and yields false.
     */
    private boolean _areScheduleChangesSelected()
    {
        boolean hasChanges = false;

        String sHours;
        String sMinutes;

        try
        {
            if (wDefaultRelocationSchedule == null)
            {
                return false;
            }
    
            // The enable flag is compared against the live schedule wrapper, not a snapshot, so
            // this compares with whatever the last refresh loaded.
            if (wDefaultRelocationSchedule.isEnabled() != _scheduleEnableCheckBox.isSelected())
            {
                return true;
            }
    
            // Days are compared with the flags captured at load time after the time-zone shift,
            // because the schedule wrapper holds stored days, not the local days shown in the
            // checkboxes.
            if ((_SundayCheckBox.isSelected() != _w_selectedDay_Sunday) ||
                    (_MondayCheckBox.isSelected() != _w_selectedDay_Monday) ||
                    (_TuesdayCheckBox.isSelected() != _w_selectedDay_Tuesday) ||
                    (_WednesdayCheckBox.isSelected() != _w_selectedDay_Wednesday) ||
                    (_ThursdayCheckBox.isSelected() != _w_selectedDay_Thursday) ||
                    (_FridayCheckBox.isSelected() != _w_selectedDay_Friday) ||
                    (_SaturdayCheckBox.isSelected() != _w_selectedDay_Saturday))
            {   
                return true;       
            }
            
            // The start time comes from the cached local offset rather than the schedule, so both
            // sides of the comparison are in local time.
            int _w_startOffsetInMinutes = _w_displayedStartOffsetInMinutes;
            
            // Example: 570 gives hours "9" and minutes "30"; 540 gives "9" and "00". Hours stay
            // unpadded to match the hour combo items "0" to "23".
            int _w_displayedStartHours = _w_startOffsetInMinutes / 60;
            int _w_displayedStartMinutes = _w_startOffsetInMinutes % 60;
            
            sHours = Integer.toString(_w_displayedStartHours);
            sMinutes = String.format("%02d", _w_displayedStartMinutes);
            
            String sComboBoxHours = (String) _relocationStartHoursComboBox.getSelectedItem();
            String sComboBoxMinutes = (String) _relocationStartMinutesComboBox.getSelectedItem();
            // A typed minute may be one digit, so it is parsed and re-padded: "5" compares equal
            // to "05". Empty text throws NumberFormatException and is caught below.
            int iComboBoxMinutes = Integer.parseInt(sComboBoxMinutes.trim());
            sComboBoxMinutes = String.format("%02d", iComboBoxMinutes);
            
            if (!sHours.equals(sComboBoxHours) ||
                !sMinutes.equals(sComboBoxMinutes))
            {
                return true;
            }
                           
            // Duration is a length, so it is compared against the schedule's own minutes without
            // any time-zone adjustment; for example 135 minutes gives "2" and "15".
            int duration_minutes = wDefaultRelocationSchedule.durationMinutes();
            int duration_hours = duration_minutes / 60;
            int duration_leftover_minutes = duration_minutes % 60;

            sHours = Integer.toString(duration_hours);
            sMinutes = String.format("%02d", duration_leftover_minutes);
            
            sComboBoxHours = (String) _relocationDurationHoursComboBox.getSelectedItem();
            sComboBoxMinutes = (String) _relocationDurationMinutesComboBox.getSelectedItem();
            iComboBoxMinutes = Integer.parseInt(sComboBoxMinutes.trim());
            sComboBoxMinutes = String.format("%02d", iComboBoxMinutes);

            if (!sHours.equals(sComboBoxHours) ||
                !sMinutes.equals(sComboBoxMinutes))
            {
                return true;
            } 
        }
        catch(Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Exception in AutoTieringManagementPanel::_areScheduleChangesSelected", e);
        }
        
        return hasChanges;
    }

    /**
     * Returns null when both editable minute fields hold integers 0 to 59, otherwise the message
     * for the first failing field, start before duration. Null or unparseable text leaves iVal at
     * -1, which fails the range test. Hours are not checked: their combos are not made editable
     * here and list only 0 to 23.
     */
    public String validateChanges()
    {
        String errorMessage = null;

        // check the minute entries in the editable combos
        String text;
        int iVal;

        // The selected item of an editable combo is the editor's text, so this may be anything the
        // minutes document allowed the user to type.
        text = (String) _relocationStartMinutesComboBox.getSelectedItem();
        iVal = -1;
        try
        {
            iVal = Integer.parseInt(text.trim());
        }
        catch(Exception e) {};
        if (iVal < 0 || iVal > 59)
        {
            errorMessage = _bundle.getString("MANAGE_AUTOTIERING_START_MINUTES_INVALID");
            return errorMessage;
        }

        text = (String) _relocationDurationMinutesComboBox.getSelectedItem();
        iVal = -1;
        try
        {
            iVal = Integer.parseInt(text.trim());
        }
        catch(Exception e) {};
        if (iVal < 0 || iVal > 59)
        {
            errorMessage = _bundle.getString("MANAGE_AUTOTIERING_DURATION_MINUTES_INVALID");
            return errorMessage;
        }

        return errorMessage;
    }
    
    /**
     * Builds one summary line per differing setting, in the same order as the change checks,
     * places the summary into the apply confirmation text and asks the user. Returns true only for
     * a dialog result of 16. A null feature returns false without prompting; an exception part way
     * is logged and the prompt still shows the lines gathered so far.
     */
    protected boolean confirmChanges()
    {
        StringBuilder sb = new StringBuilder();

        try
        {            
            if (wAutoTieringFeature == null)
            {
                return false;
            }

            // Relocation Rate
            int feature_rate = (int) wAutoTieringFeature.defaultRelocationThrottle();
            // The selected rate label itself, not its numeric value, is what the summary shows.
            String sRate = (String) _relocationRateComboBox.getSelectedItem();
            int combo_rate = atHelper.convertStringToRate(sRate);            
            if (feature_rate != combo_rate)
            {
                sb.append(_newline);
                String x = MessageFormat.format(_bundle.getString("MANAGE_AUTOTIERING_CONFIRM_RELOCATION_RATE_CHANGE"), 
                        sRate);
                sb.append(x);
            }
            
            // Schedule Enable/Disable
            boolean feature_enable = wDefaultRelocationSchedule.isEnabled();
            // The schedule wrapper is used here without a null check, unlike the feature above; a
            // null schedule goes to the catch and ends the summary.
            boolean combo_enable = _scheduleEnableCheckBox.isSelected();
            if (feature_enable != combo_enable)
            {
                sb.append(_newline);
                String status;
                if (combo_enable == true)
                {
                    status = _bundle.getString("MANAGE_AUTOTIERING_SCHEDULE_ENABLED");
                }
                else
                {
                    status = _bundle.getString("MANAGE_AUTOTIERING_SCHEDULE_DISABLED");
                }
                String x = MessageFormat.format(_bundle.getString("MANAGE_AUTOTIERING_CONFIRM_SCHEDULE_ENABLE_CHANGE"), 
                        status);
                sb.append(x);
            }

            // Schedule Days of Week
            if ((_SundayCheckBox.isSelected() != _w_selectedDay_Sunday) ||
                (_MondayCheckBox.isSelected() != _w_selectedDay_Monday) ||
                (_TuesdayCheckBox.isSelected() != _w_selectedDay_Tuesday) ||
                (_WednesdayCheckBox.isSelected() != _w_selectedDay_Wednesday) ||
                (_ThursdayCheckBox.isSelected() != _w_selectedDay_Thursday) ||
                (_FridayCheckBox.isSelected() != _w_selectedDay_Friday) ||
                (_SaturdayCheckBox.isSelected() != _w_selectedDay_Saturday))
            {   
                // Lists every currently checked day, not only the ones that changed, in display
                // order Monday to Sunday, joined by the localised comma and a space, for example
                // "Monday, Wednesday".
                ArrayList<String> dayList = new ArrayList<String>();

                sb.append(_newline);
                
                if (_MondayCheckBox.isSelected())
                {
                    dayList.add(_bundle.getString("AUTOTIERING_MONDAY_LABEL"));
                }
                if (_TuesdayCheckBox.isSelected())
                {
                    dayList.add(_bundle.getString("AUTOTIERING_TUESDAY_LABEL"));
                }
                if (_WednesdayCheckBox.isSelected())
                {
                    dayList.add(_bundle.getString("AUTOTIERING_WEDNESDAY_LABEL"));
                }
                if (_ThursdayCheckBox.isSelected())
                {
                    dayList.add(_bundle.getString("AUTOTIERING_THURSDAY_LABEL"));
                }
                if (_FridayCheckBox.isSelected())
                {
                    dayList.add(_bundle.getString("AUTOTIERING_FRIDAY_LABEL"));
                }
                if (_SaturdayCheckBox.isSelected())
                {
                    dayList.add(_bundle.getString("AUTOTIERING_SATURDAY_LABEL"));
                }
                if (_SundayCheckBox.isSelected())
                {
                    dayList.add(_bundle.getString("AUTOTIERING_SUNDAY_LABEL"));
                }
                StringBuilder sb2 = new StringBuilder();
                
                for (int i = 0; i < dayList.size(); i++)
                {
                    if (i > 0)
                    {
                        String comma = _bundle.getString("AUTOTIERING_COMMA");
                        sb2.append(comma);
                        sb2.append(" ");
                    }
                    sb2.append(dayList.get(i));
                }
               
                String x = MessageFormat.format(_bundle.getString("MANAGE_AUTOTIERING_CONFIRM_SCHEDULE_DAYS_CHANGE"), 
                             sb2.toString());
                sb.append(x);
            }
            
            // Schedule Start Time
            int feature_startOffsetInMinutes = _w_displayedStartOffsetInMinutes;
            
            // Same split as in _areScheduleChangesSelected, so a start time is listed exactly when
            // that method found a start-time difference.
            int feature_StartHours = feature_startOffsetInMinutes / 60;
            int feature_StartMinutes = feature_startOffsetInMinutes % 60;
            
            String sHours = Integer.toString(feature_StartHours);
            String sMinutes = String.format("%02d", feature_StartMinutes);
            
            String sComboBoxHours = (String) _relocationStartHoursComboBox.getSelectedItem();
            String sComboBoxMinutes = (String) _relocationStartMinutesComboBox.getSelectedItem();
            int iComboBoxMinutes = Integer.parseInt(sComboBoxMinutes.trim());
            sComboBoxMinutes = String.format("%02d", iComboBoxMinutes);
            
            if (!sHours.equals(sComboBoxHours) ||
                !sMinutes.equals(sComboBoxMinutes))
            {
                sb.append(_newline);
                // The new time is built from the combo hours and the re-padded minutes, so a typed
                // "5" is shown as "05".
                String s = MessageFormat.format(_bundle.getString("AUTOTIERING_HOURS_MINUTES"), 
                        sComboBoxHours, sComboBoxMinutes);
                String x = MessageFormat.format(_bundle.getString("MANAGE_AUTOTIERING_CONFIRM_SCHEDULE_START_TIME_CHANGE"), 
                        s);                       
                sb.append(x);
            }
            
            // Schedule Duration Time
            int duration_minutes = wDefaultRelocationSchedule.durationMinutes();
            // Duration is compared against the schedule wrapper directly, as in
            // _areScheduleChangesSelected.
            int duration_hours = duration_minutes / 60;
            int duration_leftover_minutes = duration_minutes % 60;

            sHours = Integer.toString(duration_hours);
            sMinutes = String.format("%02d", duration_leftover_minutes);
            
            sComboBoxHours = (String) _relocationDurationHoursComboBox.getSelectedItem();
            sComboBoxMinutes = (String) _relocationDurationMinutesComboBox.getSelectedItem();
            iComboBoxMinutes = Integer.parseInt(sComboBoxMinutes.trim());
            sComboBoxMinutes = String.format("%02d", iComboBoxMinutes);

            if (!sHours.equals(sComboBoxHours) ||
                !sMinutes.equals(sComboBoxMinutes))
            {
                sb.append(_newline);
                String s = MessageFormat.format(_bundle.getString("AUTOTIERING_HOURS_MINUTES"), 
                        sComboBoxHours, sComboBoxMinutes);
                String x = MessageFormat.format(_bundle.getString("MANAGE_AUTOTIERING_CONFIRM_SCHEDULE_DURATION_CHANGE"), 
                        s);                       
                sb.append(x);
            }

        }
        catch(Exception e)
        {
            _logger.exception(e);
        }

        boolean confirm = false;

        // Built even when no line was added; the summary is then empty.
        String message = MessageFormat.format(_bundle.getString("MANAGE_AUTOTIERING_CONFIRM_APPLY"),
                         sb.toString());
        String title = _bundle.getString("MANAGE_AUTOTIERING_DIALOG_TITLE");
        int selection = JNfxMessageBox.showConfirmationMessage(message, title);
        // Only the exact return value 16 counts as confirmation; every other value is treated as a
        // decline.
        if (selection == 16)
        {
            confirm = true;
        }

        return confirm;
    }

    /**
     * Determine the enable/disable state of the Apply button.
     */
    private void _determineApplyButtonState()
    {
        // Called from initialize, setWaiting(false), the end of a refresh and after every listener
        // event, so the button tracks the latest widget state.
        boolean enable = areChangesSelected();
        
        // Set enable based on whether any changes are selected.
        _parentButtonPanel.getButton(4).setEnabled(enable);
    }
    
    /**
     * The list is filled by the last workerApplyChanges or pause/resume attempt and cleared by the
     * next one.
     */
    public ArrayList<String> getErrorMessages()
    {
        return _errorMessages;
    }
    
    /**
     * Applies the rate and then the schedule, each only when that part differs; a rate failure
     * does not stop the schedule attempt. Each failure adds one formatted message, and the result
     * is true when the list is empty, including when nothing differed. The pause/resume button
     * stays disabled here until a later setWaiting(false) or status update re-enables it.
     */
    public boolean workerApplyChanges()
    {
        boolean isSuccess = false;
        
        // disable the Pause/Resume button so that we don't have dual activity going
        // on simultaneously with the Apply button click.
        _pauseResumeButton.setEnabled(false);
        
        // Cleared first so messages from an earlier apply or pause/resume attempt are not reported
        // again.
        _errorMessages.clear();
        
        String errorMessage = null;

        // Handle Relocation Rate
        if (_hasRateChanged()) // check if rate changed
        {
            // Returns null on success, so only failures reach the list.
            errorMessage = _workerApplyChangeToRate();
            if (errorMessage != null)
            {
                _errorMessages.add(errorMessage);
            }
        }
     
        // Handle System Default Schedule
        if (_areScheduleChangesSelected())
        {
            // Re-checked at apply time, so it uses the widgets as they are now, not as they were
            // when the button was enabled.
            errorMessage = _workerApplyChangeToSchedule();
            if (errorMessage != null)
            {
                _errorMessages.add(errorMessage);
            }        
        }

        // The success flag is derived from the list alone, so callers can read details from
        // getErrorMessages when this is false.
        isSuccess = _errorMessages.isEmpty();

        return isSuccess;
    }
   
    /**
     * Converts the selected label to a throttle and sends it. A null result or any exception
     * becomes the unexpected-error message; an unsuccessful result uses its own reason. Both are
     * formatted with the rate field label through the shared operation error format. Returns null
     * on success.
     */
    private String _workerApplyChangeToRate()
    {
        String errorMessage = null;
        
        String fieldLabel = _bundle.getString("AUTOTIERING_SET_RATE");
        String formatString = _bundle.getString("AUTOTIERING_OPERATION_ERROR_FORMAT");
  
        try
        {
            String sComboRate = (String) _relocationRateComboBox.getSelectedItem();
            int _throttle = atHelper.convertStringToRate(sComboRate);
            // Uses the feature wrapper without a null check; _hasRateChanged returns false while
            // it is null, so workerApplyChanges does not reach here then.
            JNavi_Error err = wAutoTieringFeature.SetSystemThrottle(_throttle);
            if (err == null)
            {
                String why = _bundle.getString("AUTOTIERING_UNEXPECTED_ERROR");
                errorMessage = MessageFormat.format(formatString, fieldLabel, why);
            }
            else if (!err.success())
            {
                String why = err.why();
                errorMessage = MessageFormat.format(formatString, fieldLabel, why);
            }
        }
        catch(Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Exception in AutoTieringManagementPanel::_workerApplyChangeToRate", e);
            String why = _bundle.getString("AUTOTIERING_UNEXPECTED_ERROR");
            errorMessage = MessageFormat.format(formatString, fieldLabel, why);
        }
        
        return errorMessage;
    }

    /**
     * Writes the enable flag, days, start and duration, ordering the enable call around the update
     * as the comment below describes. The final error value decides the result: null becomes the
     * unexpected-error message, an unsuccessful result uses its reason, and any exception is
     * logged and reported as unexpected. Returns null on success.
     */
    private String _workerApplyChangeToSchedule()
    {
        String errorMessage = null;
        
        String fieldLabel = _bundle.getString("AUTOTIERING_SET_SCHEDULE");
        String formatString = _bundle.getString("AUTOTIERING_OPERATION_ERROR_FORMAT");

        try
        {          
            // Stays null if no call below assigns it, which the end of the method reports as an
            // unexpected error.
            JNavi_Error err = null;
            
            // When the user wants the schedule disabled, disable it first and then
            // update the schedule. When the user wants it enabled, update the schedule
            // first and then enable it.
            
            wDefaultRelocationSchedule.isEnabled();
            // The checkbox alone decides the order; the schedule's current enabled state is not
            // consulted.
            boolean userWantsEnabled = _scheduleEnableCheckBox.isSelected();
            
            // 1 means disable before updating; 0 means update first and enable afterwards.
            int processEnableCall = 0;
            if (userWantsEnabled)
            {
                processEnableCall = 0;
            }
            else
            {
                processEnableCall = 1;            
            }
            
            // With userWantsEnabled false this call turns the schedule off before any other field
            // is written.
            if (processEnableCall != 0)
            {
                err = wDefaultRelocationSchedule.Enable(userWantsEnabled); // turn off schedule
            }
            
            // if there was no enable call, or if the enable call succeeded,
            // then update the schedule.
            if ((processEnableCall == 0) || 
                  ((err != null) && (err.success() == true)))
            {
                // Passed through to UpdateSchedule unchanged.
                boolean runInTimeZone = true; // we are using local timezone for the start time...
                
                // Codes are for local days; they are shifted below together with the start time.
                long[] daysOfWeek = _getDaysOfWeekSelection();

                int _startMinutes = _getRelocationStartMinutesSelection();
                int _durationMinutes = _getDurationMinutesSelection();
                
                // The CIMOM works with UTC. Adjust to UTC by subtracting the tmz_offset.

                int tmz_offset = atHelper.getTmzOffsetMinutes();
                
                // Local start minus the time-zone offset gives the stored start. adjustMinutes
                // brings that sum into the form stored, and getDayOffset is taken from the same
                // raw sum so that, when the shift crosses midnight, the days move with it. This is
                // the inverse of the addition in _updateSchedulePanel, so a reload shows the same
                // local values.
                int adjusted_startOffsetInMinutes = atHelper.adjustMinutes(_startMinutes - tmz_offset);

                int dayOffset = atHelper.getDayOffset(_startMinutes - tmz_offset);
                
                daysOfWeek = atHelper.adjustDaysOfWeek(daysOfWeek, dayOffset);
                
                // Any NumberFormatException from reading the combos was raised before this call,
                // so a failed parse never sends a partial schedule.
                err = wDefaultRelocationSchedule.UpdateSchedule(daysOfWeek,           
                          adjusted_startOffsetInMinutes,
                          _durationMinutes, 
                          runInTimeZone, 
                          null);
            }
         
            // if there was no disable call and the schedule update succeeded,
            // then enable the schedule as requested.
            if ((processEnableCall == 0) && 
                  (err != null) && (err.success() == true))
            {
                // Reached only when the update succeeded, and its result replaces err, so the
                // final check reports an enable failure rather than the update's success.
                err = wDefaultRelocationSchedule.Enable(userWantsEnabled);
            }
            
            // err now holds the last call made: the disable call if it failed, otherwise the
            // update, otherwise the trailing enable.
            if (err == null)
            {
                String why = _bundle.getString("AUTOTIERING_UNEXPECTED_ERROR");
                errorMessage = MessageFormat.format(formatString, fieldLabel, why);
            }
            else if (!err.success())
            {
                String why = err.why();
                errorMessage = MessageFormat.format(formatString, fieldLabel, why);
            }
        }
        catch(Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Exception in AutoTieringManagementPanel::_workerApplyChangeToSchedule", e);
            String why = _bundle.getString("AUTOTIERING_UNEXPECTED_ERROR");
            errorMessage = MessageFormat.format(formatString, fieldLabel, why);
        }
        
        return errorMessage;
    }

    /**
     * Caches the status and button strings used by later updates, shows the not-available text in
     * every value field until data arrives, builds the rate combo and pause button, and lays out
     * nine label/value rows with the button beside the first row.
     */
    private void _initStatusPanel()
    {        
        _strStatusDisabled = _bundle.getString("AUTOTIERING_STATUS_DISABLED");
        _strStatusEnabled = _bundle.getString("AUTOTIERING_STATUS_ENABLED");
        _strStatusPaused = _bundle.getString("AUTOTIERING_STATUS_PAUSED");

        _strPauseButton = _bundle.getString("AUTOTIERING_PAUSE_BUTTON");
        _strResumeButton = _bundle.getString("AUTOTIERING_RESUME_BUTTON");

        String default_value_string = _bundle.getString("AUTOTIERING_VALUE_NOT_AVAILABLE");
        
        _relocationStatusLabel.setText(_bundle.getString("AUTOTIERING_RELOCATION_STATUS_LABEL"));
        // A new label replaces the field's initial instance before layout, so this one is what
        // gets added to the panel and updated later.
        _relocationStatusField = new FxLabel(_bundle.getString("AUTOTIERING_STATUS_DISABLED"));
        
        _poolsWithDataToMoveLabel.setText(_bundle.getString("AUTOTIERING_POOLS_WITH_DATA_TO_MOVE_LABEL"));
        _poolsWithDataToMoveField.setText(default_value_string);

        _autoTieredPoolsLabel.setText(_bundle.getString("AUTOTIERING_AUTOTIERED_POOLS_LABEL"));
        _autoTieredPoolsField.setText(default_value_string);

        _activePoolRelocationsLabel.setText(_bundle.getString("AUTOTIERING_ACTIVE_POOL_RELOCATIONS_LABEL"));
        _activePoolRelocationsField.setText(default_value_string);
   
        _dataToMoveUpLabel.setText(_bundle.getString("AUTOTIERING_DATA_TO_MOVE_UP_LABEL"));
        _dataToMoveUpField.setText(default_value_string);

        _dataToMoveDownLabel.setText(_bundle.getString("AUTOTIERING_DATA_TO_MOVE_DOWN_LABEL"));
        _dataToMoveDownField.setText(default_value_string);

        _dataToMoveWithinLabel.setText(_bundle.getString("AUTOTIERING_DATA_TO_MOVE_WITHIN_LABEL"));
        _dataToMoveWithinField.setText(default_value_string);
        
        _estRelocationTimeLabel.setText(_bundle.getString("AUTOTIERING_EST_RELOCATION_TIME_LABEL"));
        _estRelocationTimeField.setText(default_value_string);
        
        _relocationRateLabel.setText(_bundle.getString("AUTOTIERING_RELOCATION_RATE_LABEL"));
        // A fresh combo replaces the field's instance; the listener and layout below use this new
        // one.
        _relocationRateComboBox = new FxComboBox();
        _relocationRateComboBox.addItem(_bundle.getString("AUTOTIERING_RELOCATION_RATE_HIGH_LABEL"));  // item 0
        _relocationRateComboBox.addItem(_bundle.getString("AUTOTIERING_RELOCATION_RATE_MEDIUM_LABEL")); // item 1
        _relocationRateComboBox.addItem(_bundle.getString("AUTOTIERING_RELOCATION_RATE_LOW_LABEL")); // item 2
        // Medium is only a placeholder; _updateStatusPanel selects the loaded rate by its
        // converted label.
        _relocationRateComboBox.setSelectedIndex(1); // default to Item 1 = Medium
        _relocationRateComboBox.setActionCommand(RELOCATION_RATE_COMMAND);
        _relocationRateComboBox.addActionListener(_actionListener);
        // Stays disabled until a load shows auto-tiering supported.
        _relocationRateComboBox.setEnabled(false);

        _pauseResumeButton.setText(_strPauseButton);
        _pauseResumeButton.setActionCommand(PAUSE_ACTION_COMMAND);
        _pauseResumeButton.addActionListener(_actionListener);
        _pauseResumeButton.setEnabled(false);

        // Grid rows follow the order of bgComps below, label in column 0 and value in column 1.
        _statusPanel.setLayout(new GridBagLayout());
        _statusPanel.setBorder(
                new TitledBorder(_bundle.getString("AUTOTIERING_STATUS_LABEL")));
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        Insets in = new Insets(3, 5, 2, 5);
        gbc.insets = in;
                
        // Each inner array is one grid row; the row index is its position here, so reordering rows
        // here reorders the display.
        Component[][] bgComps =
        {
            { _relocationStatusLabel, _relocationStatusField },
            { _poolsWithDataToMoveLabel, _poolsWithDataToMoveField },
            { _autoTieredPoolsLabel, _autoTieredPoolsField },
            { _activePoolRelocationsLabel, _activePoolRelocationsField },
            { _dataToMoveUpLabel, _dataToMoveUpField },
            { _dataToMoveDownLabel, _dataToMoveDownField },
            { _dataToMoveWithinLabel, _dataToMoveWithinField },
            { _estRelocationTimeLabel, _estRelocationTimeField },
            { _relocationRateLabel, _relocationRateComboBox }
        };
        
        // Hide the data-to-move-within row when the CIMOM is older than Dorado.
        
        if (!(JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(null)))
        {
            // A hidden row keeps its grid position, so the rows after it keep their indexes.
            _dataToMoveWithinLabel.setVisible(false);
            _dataToMoveWithinField.setVisible(false);
        }
     
        // add labels and fields to panel
        for (int row = 0; row < bgComps.length; row++)
        {
            // The same constraints object is reused and only gridx and gridy change, so every cell
            // shares the anchor, fill and insets set above.
            for (int col = 0; col < bgComps[row].length; col++)
            {
                gbc.gridx = col;
                gbc.gridy = row;
                _statusPanel.add(bgComps[row][col], gbc);
            }
        }   
 
        // add the Pause/Resume button
        gbc.gridx = 2;
        // Column 2 of row 0 puts the button beside the status value; its weights of 1.0 give this
        // cell any spare space in the grid.
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        _statusPanel.add(_pauseResumeButton, gbc);
        
        return;
    }
    
    /**
     * Sets up the schedule enable checkbox, the start and duration combos (minutes editable
     * through the custom editor), the end-time display and the days-of-week panel, places them in
     * five grid rows, and finally disables the schedule fields because the checkbox starts
     * unchecked.
     */
    private void _initSchedulePanel()
    {           
        _scheduleEnableCheckBox.setText(_bundle.getString("AUTOTIERING_SCHEDULE_ENABLE_LABEL"));
        _scheduleEnableCheckBox.setActionCommand(SCHEDULE_ENABLE_COMMAND);
        _scheduleEnableCheckBox.addActionListener(_actionListener);
        
        _relocationStartTimeLabel.setText(_bundle.getString("AUTOTIERING_RELOCATION_START_TIME_LABEL"));
        _relocationStartHoursLabel.setText(_bundle.getString("AUTOTIERING_DURATION_HOURS_LABEL"));
        _relocationStartMinutesLabel.setText(_bundle.getString("AUTOTIERING_DURATION_MINUTES_LABEL"));

        _relocationDurationLabel.setText(_bundle.getString("AUTOTIERING_RELOCATION_DURATION_LABEL"));
        _relocationDurationHoursLabel.setText(_bundle.getString("AUTOTIERING_DURATION_HOURS_LABEL"));
        _relocationDurationMinutesLabel.setText(_bundle.getString("AUTOTIERING_DURATION_MINUTES_LABEL"));
        
        // Hour items are unpadded and minute items two digits, the same formats used when
        // selecting loaded values and in the change checks, so equal values compare as equal
        // strings.
        String[] timeIncrementsHours = { "0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
            "18", "19", "20", "21", "22", "23" };
        String[] timeIncrementsMinutes = { "00", "15", "30", "45" };
         
        // Each time combo sends its own command so the listener recomputes the end time for any of
        // them.
        _relocationStartHoursComboBox.addItems(timeIncrementsHours);
        _relocationStartHoursComboBox.setActionCommand(RELOCATION_START_HOURS_COMMAND);
        _relocationStartHoursComboBox.addActionListener(_actionListener);
        
        _relocationStartMinutesComboBox.addItems(timeIncrementsMinutes);
        _relocationStartMinutesComboBox.setActionCommand(RELOCATION_START_MINUTES_COMMAND);
        _relocationStartMinutesComboBox.addActionListener(_actionListener);
        
        // allow the user to type the Start Minutes entry
        _relocationStartMinutesComboBox.setEditor(new MinutesComboBoxEditor());
        // The width is measured before the combo is made editable and read again afterwards; the
        // editable width is then set to the non-editable width plus 10 px so two typed digits fit.
        Dimension d = _relocationStartMinutesComboBox.getPreferredSize();
        _relocationStartMinutesComboBox.setEditable(true);
        Dimension dEditable = _relocationStartMinutesComboBox.getPreferredSize(); // get again
        dEditable.width = d.width + 10; // non-editable width plus more room
        _relocationStartMinutesComboBox.setPreferredSize(dEditable);
        
        _relocationDurationHoursComboBox.addItems(timeIncrementsHours);
        _relocationDurationHoursComboBox.setActionCommand(RELOCATION_DURATION_HOURS_COMMAND);
        _relocationDurationHoursComboBox.addActionListener(_actionListener);
        
        _relocationDurationMinutesComboBox.addItems(timeIncrementsMinutes);
        _relocationDurationMinutesComboBox.setActionCommand(RELOCATION_DURATION_MINUTES_COMMAND);
        _relocationDurationMinutesComboBox.addActionListener(_actionListener);
        
        // allow the user to type the Duration Minutes entry
        _relocationDurationMinutesComboBox.setEditor(new MinutesComboBoxEditor());
        Dimension d2 = _relocationDurationMinutesComboBox.getPreferredSize();
        _relocationDurationMinutesComboBox.setEditable(true);
        Dimension d2Editable = _relocationDurationMinutesComboBox.getPreferredSize(); // get again
        d2Editable.width = d2.width + 10; // non-editable width plus more room
        _relocationDurationMinutesComboBox.setPreferredSize(d2Editable);
        
        _durationEndTimeLabel.setText(_bundle.getString("AUTOTIERING_RELOCATION_END_TIME_LABEL"));
        _durationEndTimeField.setText("");

        _schedPanel.setLayout(new GridBagLayout());
        _schedPanel.setBorder(new TitledBorder(_bundle.getString("AUTOTIERING_SCHEDULE_LABEL")));
        
        // The days panel must be filled before it is placed in row 1 below.
        _initDaysOfWeekPanel();
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        Insets in = new Insets(3, 5, 2, 5);
        gbc.insets = in;
        
        // x, y = Position within the layout (columns, rows)
        // gridwidth, gridheight = Cell span in x and y direction.
        
        // Schedule Enable Checkbox (at position 0,0)
        gbc.gridx = 0;
        gbc.gridy = 0;
        _schedPanel.add(_scheduleEnableCheckBox, gbc);
        
        // Days of Week Panel (at position 0,1)
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.gridx = 0;
        gbc.gridy = 1;
        // REMAINDER lets the days panel span the rest of row 1; gridwidth is reset to 1 for the
        // following rows.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        _schedPanel.add(_daysOfWeekPanel, gbc);
        
        // Start Time Selection (starts at 0,2)
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        _schedPanel.add(_relocationStartTimeLabel, gbc);
        
        gbc.gridx = 1;
        gbc.gridy = 2;
        in = new Insets(3, 20, 2, 5);
        // A 20 px left inset separates each combo from what precedes it, while the 0 px inset
        // before the unit labels keeps them next to their combo.
        gbc.insets = in;
        _schedPanel.add(_relocationStartHoursComboBox, gbc);
        
        gbc.gridx = 2;
        gbc.gridy = 2;
        in = new Insets(3, 0, 2, 5);;
        gbc.insets = in;
        _schedPanel.add(_relocationStartHoursLabel, gbc);

        gbc.gridx = 3;
        gbc.gridy = 2;
        in = new Insets(3, 20, 2, 5);
        gbc.insets = in;
        _schedPanel.add(_relocationStartMinutesComboBox, gbc);
        
        gbc.gridx = 4;
        gbc.gridy = 2;
        in = new Insets(3, 0, 2, 5);;
        gbc.insets = in;
        _schedPanel.add(_relocationStartMinutesLabel, gbc);
        
        // Duration Selection (starts at 0,3)
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.fill = GridBagConstraints.NONE;
        in = new Insets(3, 5, 2, 5);
        gbc.insets = in;
        _schedPanel.add(_relocationDurationLabel, gbc);
        
        gbc.gridx = 1;
        gbc.gridy = 3;
        // Horizontal fill is turned on only for the duration hours combo and the duration minutes
        // label; the other cells use no fill.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        in = new Insets(3, 20, 2, 5);;
        gbc.insets = in;
        _schedPanel.add(_relocationDurationHoursComboBox, gbc);
        
        gbc.gridx = 2;
        gbc.gridy = 3;
        gbc.fill = GridBagConstraints.NONE;
        in = new Insets(3, 0, 2, 5);
        gbc.insets = in;
        _schedPanel.add(_relocationDurationHoursLabel, gbc);

        gbc.gridx = 3;
        gbc.gridy = 3;
        in = new Insets(3, 20, 2, 5);
        gbc.insets = in;
        _schedPanel.add(_relocationDurationMinutesComboBox, gbc);
        
        gbc.gridx = 4;
        gbc.gridy = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        in = new Insets(3, 0, 2, 5);;
        gbc.insets = in;
        _schedPanel.add(_relocationDurationMinutesLabel, gbc);
        
        // Duration End Time (starts at 0,4)
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.fill = GridBagConstraints.NONE;
        in = new Insets(3, 5, 2, 5);
        gbc.insets = in;
        _schedPanel.add(_durationEndTimeLabel, gbc);
        
        gbc.gridx = 1;
        gbc.gridy = 4;
        in = new Insets(3, 20, 2, 5);
        gbc.insets = in;
        _schedPanel.add(_durationEndTimeField, gbc);
        
        // The checkbox starts unchecked, so every day, time and end-time widget starts disabled.
        _setScheduleFieldsEnabled();
        
        return;
    }
    
    /**
     * Labels the seven day checkboxes, registers the shared listener on each without an action
     * command, and lays them out in one row with a trailing filler.
     */
    private void _initDaysOfWeekPanel()
    {
        _MondayCheckBox.setText(_bundle.getString("AUTOTIERING_MONDAY_LABEL"));
        _TuesdayCheckBox.setText(_bundle.getString("AUTOTIERING_TUESDAY_LABEL"));
        _WednesdayCheckBox.setText(_bundle.getString("AUTOTIERING_WEDNESDAY_LABEL"));
        _ThursdayCheckBox.setText(_bundle.getString("AUTOTIERING_THURSDAY_LABEL"));
        _FridayCheckBox.setText(_bundle.getString("AUTOTIERING_FRIDAY_LABEL"));
        _SaturdayCheckBox.setText(_bundle.getString("AUTOTIERING_SATURDAY_LABEL"));
        _SundayCheckBox.setText(_bundle.getString("AUTOTIERING_SUNDAY_LABEL"));
        
        // No action command is set, so these events skip every named command in the listener and
        // reach the checkbox branch that keeps at least one day selected.
        _MondayCheckBox.addActionListener(_actionListener);
        _TuesdayCheckBox.addActionListener(_actionListener);
        _WednesdayCheckBox.addActionListener(_actionListener);
        _ThursdayCheckBox.addActionListener(_actionListener);
        _FridayCheckBox.addActionListener(_actionListener);
        _SaturdayCheckBox.addActionListener(_actionListener);
        _SundayCheckBox.addActionListener(_actionListener);

        _daysOfWeekPanel.setLayout(new GridBagLayout());
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        Insets in = new Insets(3, 5, 2, 5);
        gbc.insets = in;

        // x, y = Position within the layout (columns, rows)
        // gridwidth, gridheight = Cell span in x and y direction.
        gbc.gridx = GridBagConstraints.RELATIVE;
        // With gridx RELATIVE each add goes into the next column of row 0, giving Monday to Sunday
        // from left to right.
        gbc.gridy = 0;
        
        _daysOfWeekPanel.add(_MondayCheckBox, gbc);
        _daysOfWeekPanel.add(_TuesdayCheckBox, gbc);
        _daysOfWeekPanel.add(_WednesdayCheckBox, gbc);
        _daysOfWeekPanel.add(_ThursdayCheckBox, gbc);
        _daysOfWeekPanel.add(_FridayCheckBox, gbc);
        _daysOfWeekPanel.add(_SaturdayCheckBox, gbc);
        _daysOfWeekPanel.add(_SundayCheckBox, gbc);
        
        // The empty filler label takes all spare width and height, keeping the checkboxes packed
        // at the left.
        gbc.weightx = 1;
        gbc.weighty = 1;
        _daysOfWeekPanel.add(new FxLabel(), gbc);

    }
    
    /**
     * Every day, start, duration and end-time widget follows the enable checkbox's selected state;
     * the checkbox's own enabled state is left to the callers.
     */
    private void _setScheduleFieldsEnabled()
    {
        boolean enable = _scheduleEnableCheckBox.isSelected();
        _MondayCheckBox.setEnabled(enable);
        _TuesdayCheckBox.setEnabled(enable);
        _WednesdayCheckBox.setEnabled(enable);
        _ThursdayCheckBox.setEnabled(enable);
        _FridayCheckBox.setEnabled(enable);
        _SaturdayCheckBox.setEnabled(enable);
        _SundayCheckBox.setEnabled(enable);
        _relocationStartTimeLabel.setEnabled(enable);
        _relocationStartHoursComboBox.setEnabled(enable);
        _relocationStartHoursLabel.setEnabled(enable);
        _relocationStartMinutesComboBox.setEnabled(enable);
        _relocationStartMinutesLabel.setEnabled(enable);
        _relocationDurationLabel.setEnabled(enable);
        _relocationDurationHoursComboBox.setEnabled(enable);
        _relocationDurationHoursLabel.setEnabled(enable);
        _relocationDurationMinutesComboBox.setEnabled(enable);
        _relocationDurationMinutesLabel.setEnabled(enable);
        _durationEndTimeLabel.setEnabled(enable);
        _durationEndTimeField.setEnabled(enable);
    }
    
    /**
     * Shows the relocation status and sets the pause/resume button to match, fills the count and
     * data fields from poolCounts, and selects the loaded rate. Any exception is logged and the
     * remaining fields keep their old text.
     */
    private void _updateStatusPanel()
    {
    	try
    	{          
            // With no feature only the status text and button change; counts and rate keep their
            // earlier text.
            if (wAutoTieringFeature == null)
            {
            	_relocationStatusField.setText(_strStatusDisabled);
                _pauseResumeButton.setEnabled(false);
                return;
            }
                
            // Re-enabled here even after workerApplyChanges disabled it.
            _pauseResumeButton.setEnabled(_isAutoTieringSupported);
            _relocationRateComboBox.setEnabled(_isAutoTieringSupported);
            
            if (!_isAutoTieringSupported)
            {
            	_relocationStatusField.setText(_strStatusDisabled);        	
            }
            else if (wAutoTieringFeature.isRelocationActivityAllowed())
            {
                // Relocation allowed shows Enabled with a Pause button carrying the pause command.
                _relocationStatusField.setText(_strStatusEnabled);
                _pauseResumeButton.setText(_strPauseButton);
                _pauseResumeButton.setActionCommand(PAUSE_ACTION_COMMAND);
            }
            else
            {
                // Otherwise relocation is paused, so the button offers Resume with the resume
                // command.
                _relocationStatusField.setText(_strStatusPaused);
                _pauseResumeButton.setText(_strResumeButton);
                _pauseResumeButton.setActionCommand(RESUME_ACTION_COMMAND);
            }
            
            // Counts are shown whether or not auto-tiering is supported, once a feature exists.
            int countPoolsWithDataToBeMoved = poolCounts.countPoolsWithDataToBeMoved;
            _poolsWithDataToMoveField.setText(Integer.toString(countPoolsWithDataToBeMoved));

            int countAutoTieredPools = poolCounts.countAutoTieredPools;
            _autoTieredPoolsField.setText(Integer.toString(countAutoTieredPools));
            
            int countAutoTiering_Pools = poolCounts.countActivePoolRelocations;
                        
            _activePoolRelocationsField.setText(Integer.toString(countAutoTiering_Pools));
                   
            long dataToMoveUp = poolCounts.countDataToBeMovedUp;
            // Byte amounts are formatted by the helper as GB strings, and the estimate below is a
            // minute count formatted as hours.
            _dataToMoveUpField.setText(atHelper.formatBytesToGBString(dataToMoveUp));
            
            long dataToMoveDown = poolCounts.countDataToBeMovedDown;
            _dataToMoveDownField.setText(atHelper.formatBytesToGBString(dataToMoveDown));

            long dataToMoveWithin = poolCounts.countDataToBeMovedWithin;
            _dataToMoveWithinField.setText(atHelper.formatBytesToGBString(dataToMoveWithin));
            
            int estTime = poolCounts.countEstRelocationTimeMinutes;
            _estRelocationTimeField.setText(atHelper.formatEstTimeHoursString(estTime));
            
            // Selecting the loaded rate makes the rate comparison report no change until the user
            // picks another item.
            int feature_rate = (int) wAutoTieringFeature.defaultRelocationThrottle();
            _relocationRateComboBox.setSelectedItem(atHelper.convertRateToString(feature_rate));

        }
        catch (Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                "Exception in AutoTieringManagementPanel::_updateStatusPanel", e);
        }
 
        return;
    }
    
    /**
     * Maps day codes to flags, 1 Sunday through 7 Saturday; other codes are ignored and duplicates
     * are harmless. With a null schedule nothing is touched. With null days the flags are cleared
     * but the checkboxes keep their old state.
     */
    private void _updateDaysOfWeekControls(long[] days)
    {
        try
        {
            if (wDefaultRelocationSchedule == null)
            {
                return;
            }
    
            // First initialize our local state to false. We will then loop through
            // the days returned, reading it as lets say Wednesday, and will then set
            // our working state for that day as true, so we remember setting it when
            // it comes time to compare changes between the working state and the
            // UI checkboxes.
            _w_selectedDay_Sunday = false;
            // Flags are cleared first so days missing from the new list do not stay set from an
            // earlier load.
            _w_selectedDay_Monday = false;
            _w_selectedDay_Tuesday = false;
            _w_selectedDay_Wednesday = false;
            _w_selectedDay_Thursday = false;
            _w_selectedDay_Friday = false;
            _w_selectedDay_Saturday = false;
             
            if (days != null)
            {
                for (int i = 0; i < days.length; i++)
                {
                    // Example: codes {2, 6} set Monday and Friday and leave the other five false.
                    switch((int)days[i])
                    {
                        case 1:
                            _w_selectedDay_Sunday = true;
                            break;
                        case 2:
                            _w_selectedDay_Monday = true;
                            break;
                        case 3:
                            _w_selectedDay_Tuesday = true;
                            break;
                        case 4:
                            _w_selectedDay_Wednesday = true;
                            break;
                        case 5:
                            _w_selectedDay_Thursday = true;
                            break;
                        case 6:
                            _w_selectedDay_Friday = true;
                            break;
                        case 7:
                            _w_selectedDay_Saturday = true;
                            break;
                        default:
                            break;
                    }
                }
 
                // Setting the checkboxes from the same flags makes the day comparison report no
                // change right after a load.
                _SundayCheckBox.setSelected(_w_selectedDay_Sunday);
                _MondayCheckBox.setSelected(_w_selectedDay_Monday);
                _TuesdayCheckBox.setSelected(_w_selectedDay_Tuesday);
                _WednesdayCheckBox.setSelected(_w_selectedDay_Wednesday);
                _ThursdayCheckBox.setSelected(_w_selectedDay_Thursday);
                _FridayCheckBox.setSelected(_w_selectedDay_Friday);
                _SaturdayCheckBox.setSelected(_w_selectedDay_Saturday);
            }
        }
        catch(Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                "Exception in AutoTieringManagementPanel::_updateDaysOfWeekControls", e);
        }
        
        return;
    }
    
    /**
     * Returns codes in ascending order, Sunday first, for example Monday and Friday give {2, 6}.
     * No selection gives an empty array, which the day-checkbox listener keeps from happening
     * through the UI.
     */
    private long[] _getDaysOfWeekSelection()
    {
        ArrayList<Long> listDays = new ArrayList<Long>();
        
        if (_SundayCheckBox.isSelected()) listDays.add((long) 1);
        if (_MondayCheckBox.isSelected()) listDays.add((long) 2);
        if (_TuesdayCheckBox.isSelected()) listDays.add((long) 3);
        if (_WednesdayCheckBox.isSelected()) listDays.add((long) 4);
        if (_ThursdayCheckBox.isSelected()) listDays.add((long) 5);
        if (_FridayCheckBox.isSelected()) listDays.add((long) 6);
        if (_SaturdayCheckBox.isSelected()) listDays.add((long) 7);
        
        // Copied into a primitive array because UpdateSchedule and the helper's day shift take
        // long[].
        long runDays[] = new long[listDays.size()];
 
        for (int i = 0; i < listDays.size(); i++)
        {
            runDays[i] = listDays.get(i);
        }
        
        return runDays;
    }

    /**
     * The -1 is always overwritten by the helper's result; a NumberFormatException is declared so
     * the caller's catch handles unparseable text.
     */
    private int _getRelocationStartMinutesSelection()
        throws NumberFormatException
    {
        int startMinutes = -1; // -1 invalid
        
        String sStartHours = (String) _relocationStartHoursComboBox.getSelectedItem();
        String sStartMinutes = (String) _relocationStartMinutesComboBox.getSelectedItem();

        // Any exception here propagates to _workerApplyChangeToSchedule, which reports it as an
        // unexpected error before any schedule call is made.
        startMinutes = atHelper.convertHoursMinutesToInt(sStartHours, sStartMinutes);
    
        return startMinutes;
    }
    
    /**
     * Same as the start selection, but for the duration combos; the result is sent to
     * UpdateSchedule without time-zone adjustment.
     */
    private int _getDurationMinutesSelection()
        throws NumberFormatException
    {
        int durationMinutes = -1;
        
        String sDurationHours = (String) _relocationDurationHoursComboBox.getSelectedItem();       
        String sDurationMinutes = (String) _relocationDurationMinutesComboBox.getSelectedItem();

        durationMinutes = atHelper.convertHoursMinutesToInt(sDurationHours, sDurationMinutes);
    
        return durationMinutes;
    }

    /**
     * Fills the schedule widgets from the loaded schedule and records the local start offset and
     * day flags that later comparisons use. Stored start and days are shifted to local time by
     * adding the helper's offset, the mirror of the subtraction on apply. Any exception is logged
     * and leaves later widgets as they were.
     */
    private void _updateSchedulePanel()
    {
        try
        {
            if (wAutoTieringFeature == null || 
                wDefaultRelocationSchedule == null ||
                !_isAutoTieringSupported)
            {
        	    // Missing or unsupported data unchecks and disables the checkbox and disables
        	    // every schedule field; the _w_ snapshot keeps values from any earlier load.
        	    _scheduleEnableCheckBox.setEnabled(false);
        	    _scheduleEnableCheckBox.setSelected(false);
        	    _setScheduleFieldsEnabled();
        	    return;
            }
        
            // The schedule fields are enabled only through the checked state set next.
            _scheduleEnableCheckBox.setEnabled(true);
    
            boolean isEnabled = wDefaultRelocationSchedule.isEnabled();
            _scheduleEnableCheckBox.setSelected(isEnabled);
            _setScheduleFieldsEnabled(); // will enable/disable the fields
    
            int feature_startOffsetInMinutes = wDefaultRelocationSchedule.runStartOffsetInMinutes();
            int[] feature_daysOfWeek = wDefaultRelocationSchedule.runDaysOfWeek();

            int tmz_offset = atHelper.getTmzOffsetMinutes();
            
            // Stored start plus the offset gives local minutes; adjustMinutes turns that sum into
            // the displayed offset and getDayOffset, from the same sum, decides how far the days
            // shift.
            _w_displayedStartOffsetInMinutes =
                atHelper.adjustMinutes(
                        feature_startOffsetInMinutes + tmz_offset);

            // if the total offset is out of 24 hr range,
            // then we need to shift the displayed date ...
            int dayShift = atHelper.getDayOffset(feature_startOffsetInMinutes + tmz_offset);

            long[] runDays = atHelper.adjustDaysOfWeek(feature_daysOfWeek, dayShift);
            
            // Records the shifted days as the snapshot and ticks the matching checkboxes.
            _updateDaysOfWeekControls(runDays);
            
            // Example: 1350 local minutes give hours "22" and minutes "30" for the combos.
            int _displayedStartHours = _w_displayedStartOffsetInMinutes / 60;
            int _displayedStartMinutes = _w_displayedStartOffsetInMinutes % 60;

            _w_sDisplayedStartHours = Integer.toString(_displayedStartHours);
            _w_sDisplayedStartMinutes = String.format("%02d", _displayedStartMinutes);
            
            // In Swing, selecting a combo item fires its action listener, so the end time and
            // apply state are recomputed while the combos are still being filled; the explicit
            // call at the end gives the final value.
            _relocationStartHoursComboBox.setSelectedItem(_w_sDisplayedStartHours);
            _relocationStartMinutesComboBox.setSelectedItem(_w_sDisplayedStartMinutes);
    
            
            // Duration is shown as stored, for example 90 minutes gives "1" and "30".
            int duration_minutes = wDefaultRelocationSchedule.durationMinutes();
            int duration_hours = duration_minutes / 60;
            int duration_leftover_minutes = duration_minutes % 60;

            
            _w_sDisplayedDurationHours = Integer.toString(duration_hours);
            _w_sDisplayedDurationMinutes = String.format("%02d", duration_leftover_minutes);
           
            _relocationDurationHoursComboBox.setSelectedItem(_w_sDisplayedDurationHours);
            _relocationDurationMinutesComboBox.setSelectedItem(_w_sDisplayedDurationMinutes);
            
            // Runs after all four combos hold loaded values, so the end time reflects the complete
            // schedule.
            _updateCalculatedEndTime();
       
        }
        catch (Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Exception in AutoTieringManagementPanel::_updateSchedulePanel", e);
        }
        
        return;
    }
    
    /**
     * Parses the four selected strings and lets the helper format the end time. The text is not
     * trimmed; the minutes editor admits digits only, and empty text throws NumberFormatException
     * to the caller.
     */
    private void _updateCalculatedEndTime()
    {
        String startHours;
        String startMinutes;
        String durationHours;
        String durationMinutes;
        
        startHours = (String) _relocationStartHoursComboBox.getSelectedItem();       
        startMinutes = (String) _relocationStartMinutesComboBox.getSelectedItem();
        durationHours = (String) _relocationDurationHoursComboBox.getSelectedItem(); 
        durationMinutes = (String) _relocationDurationMinutesComboBox.getSelectedItem();
        
        int startHoursAsInt = Integer.parseInt(startHours);
        int startMinutesAsInt = Integer.parseInt(startMinutes);
        int durationHoursAsInt = Integer.parseInt(durationHours);
        int durationMinutesAsInt = Integer.parseInt(durationMinutes);
        
        String sEndTime = atHelper.formatCalculatedEndTime(startHoursAsInt, startMinutesAsInt,
                                          durationHoursAsInt, durationMinutesAsInt);
        
        _durationEndTimeField.setText(sEndTime);
    }
    
    /**
     * Status first, then schedule; both read the wrappers and counts that loadData left.
     */
    private void _updateControls()
    {
        _updateStatusPanel();       // update dynamic fields
        _updateSchedulePanel();     // update dynamic fields
    }
    
    /**
     * Sets the parent waiting, runs loadData in the worker's background method, then refreshes the
     * widgets, recomputes the apply state, clears waiting and posts a null action message in done.
     * Controls are updated before the apply check so the comparison uses the new snapshot.
     */
    private void _processRefreshButton()
    {
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                loadData();
                return null;
            }
            
            public void done()
            {
                // refresh the panel
                _updateControls();
                // Needed because the comparison snapshot changed during _updateControls.
                _determineApplyButtonState();
                _parentDialog.setWaiting(false);
                JNfxMessageHelper.postActionMessage(null);
            }
        };
        // Waiting is set before execute so the controls are disabled for the whole background
        // load.
        _parentDialog.setWaiting(true);
        worker.execute();
        
        return;
    }
    
    /**
     * Public entry for a refresh; also used after a successful pause or resume.
     */
    public void doRefresh()
    {
        _processRefreshButton();
        return;
    }

    /**
     * Asks for confirmation, then sets relocation activity in a background worker; true resumes
     * relocation and false pauses it.
     */
    private void _processAllowRelocationsButton(final boolean allowRelocations)
    {
        String message;
        String title;

        if (allowRelocations)
        {
            message = _bundle.getString("AUTOTIERING_CONFIRM_RESUME");
        }
        else
        {
            message = _bundle.getString("AUTOTIERING_CONFIRM_PAUSE");
        }

        title = _bundle.getString("MANAGE_AUTOTIERING_DIALOG_TITLE");
        int selection = JNfxMessageBox.showConfirmationMessage(message, title);
        // Any dialog result other than 16 cancels without touching the feature or the waiting
        // state.
        if (selection != 16)
        {
            return;
        }

        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            // Written by doInBackground and read in done, so the result crosses from the
            // background method to the completion method through this field.
            boolean isSuccess = true;
            
            public Object doInBackground()
            {                                     
                isSuccess = _workerSetAllowRelocations(allowRelocations);
                
                return null;
            }
            
            public void done()
            {
                if (isSuccess)
                {
                    // On success a new refresh starts, which keeps the parent waiting and clears
                    // it in its own done.
                    doRefresh();
                }
                else
                {
                    // When isSuccess is false the list holds at least one message, because the
                    // worker method returns true exactly when the list is empty.
                    String message = _errorMessages.get(0);                    
                    JNfxMessageBox.showErrorMessage(message, _bundle.getString("MANAGE_AUTOTIERING_DIALOG_TITLE"));
                    _parentDialog.setWaiting(false);
                }
            }
        };
        _parentDialog.setWaiting(true);
        worker.execute();
    }

    /**
     * Sends the allow-relocation flag to the feature and records at most one formatted message. A
     * null feature leaves the result null, which like an exception becomes the unexpected-error
     * message; an unsuccessful result uses its own reason. Returns true only when no message was
     * added.
     */
    private boolean _workerSetAllowRelocations(boolean allowRelocations)
    {
        JNavi_Error error = null;
        
        String fieldLabel = _bundle.getString("AUTOTIERING_SET_PAUSE_RESUME");
        String formatString = _bundle.getString("AUTOTIERING_OPERATION_ERROR_FORMAT");
       
        // Shares the list with the apply path, so this clears any apply errors.
        _errorMessages.clear();
        
        try
        {                
            if (wAutoTieringFeature != null)
            {
                error = wAutoTieringFeature.SetAllowRelocationActivity(allowRelocations);
            }
            
            if (error == null)
            {
                String errmsg;
                String why = _bundle.getString("AUTOTIERING_UNEXPECTED_ERROR"); 
                errmsg = MessageFormat.format(formatString, fieldLabel, why);
                _errorMessages.add(errmsg);
            }
            else
            {
                if (!error.success())
                {
                    String errmsg;
                    String why = error.why();
                    errmsg = MessageFormat.format(formatString, fieldLabel, why);
                    _errorMessages.add(errmsg);
                   
                }
            }
        }
        catch(Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Exception in AutoTieringManagementPanel::_workerSetAllowRelocations", e);
            String errmsg;
            String why = _bundle.getString("AUTOTIERING_UNEXPECTED_ERROR"); 
            errmsg = MessageFormat.format(formatString, fieldLabel, why);
            _errorMessages.add(errmsg);
        }
        
        return _errorMessages.isEmpty();
    }
    
    /**
     * If the changed checkbox leaves us with no selections at all,
     * then re-check that box and dont allow the user to uncheck it.
     */
    private void _scanDayCheckBoxes(FxCheckBox changed)
    {
        // Only the box just clicked is re-checked; for example unchecking Friday when it was the
        // last checked day ticks Friday again.
        FxCheckBox[] boxes = {
        _MondayCheckBox, _TuesdayCheckBox, _WednesdayCheckBox,
        _ThursdayCheckBox, _FridayCheckBox, _SaturdayCheckBox, _SundayCheckBox
        };
        
        boolean isAnythingSelected= false;
        for (int i = 0; i < boxes.length; i++)
        {
            if (boxes[i].isSelected())
            {
                isAnythingSelected= true;
                break;
            }
        }
        
        // The loop stops at the first checked box, so this runs only when all seven are unchecked.
        if (isAnythingSelected == false)
        {
            changed.setSelected(true); // dont allow nothing to be selected
        }
    }
   
    /**
     * The first successful call fetches the feature; later calls refresh the same wrapper. The
     * supported flag and default schedule are updated only when a feature exists, while pools and
     * counts are fetched regardless. Any exception is logged and the fields keep whatever was
     * already assigned. Always returns null.
     */
    protected Object loadData()
    {
        // load the auto-tiering feature, default schedule and pool counts
        try
        {
            if (wAutoTieringFeature == null)
            {
                wAutoTieringFeature = AutoTieringHelper.workerGetAutoTieringFeature();
            }
            else
            {
                // Refreshing in place keeps the same wrapper instance that the rest of the panel
                // holds.
                wAutoTieringFeature.refreshProperties(null);
            }
            
            if (wAutoTieringFeature != null)
            {
                _isAutoTieringSupported = wAutoTieringFeature.isAutoTieringSupported();
                
                // The schedule wrapper is replaced on every load, so the enable-flag comparisons
                // always use the latest one.
                wDefaultRelocationSchedule = atHelper.workerGetDefaultSchedule(wAutoTieringFeature);
            }
            
            // get the list of pools
            JNaviProvision_ThinPool[] pools = atHelper.workerGetThinPools();
           
            // Counts are computed from the pool list just fetched and replace poolCounts as a
            // whole.
            poolCounts = atHelper.workerGetPoolCounts(pools);          
        }
        catch (Exception e)
        {
            _logger.log(FxCoreLevel.ERROR, 
                    "Exception in AutoTieringManagementPanel::loadData", e);
        }
        
        return null;
    }
    
    /**
     * The argument is ignored; the view is rebuilt from the fields that loadData set.
     */
    protected void updateView(Object object)
    {
        _updateControls();
    }
    
    /**
     * Dispatches each event by its action command, then recomputes the apply state for every
     * event, including pause/resume clicks whose background work is still running.
     */
    private class ButtonActionListener implements ActionListener 
    {
 
        /**
         * Day checkboxes reach only the final instanceof branch, after every named command fails
         * to match.
         */
        public void actionPerformed(ActionEvent e)
        {
            String command = e.getActionCommand();
    
            if (command.equals(PAUSE_ACTION_COMMAND))
            {
                _processAllowRelocationsButton(false);
            }
            else if (command.equals(RESUME_ACTION_COMMAND))
            {
                _processAllowRelocationsButton(true);
            }
            else if (command.equals(RELOCATION_RATE_COMMAND))
            {
                // A rate change needs nothing beyond the apply state recompute below.
                ; // do nothing here
            }
            else if (command.equals(SCHEDULE_ENABLE_COMMAND)) 
            {
                // Only field enablement changes; the checked days and times are kept so unchecking
                // and re-checking restores them.
                _setScheduleFieldsEnabled();
            } 
            else if (command.equals(RELOCATION_START_HOURS_COMMAND)) 
            {
                _updateCalculatedEndTime();
            } 
            else if (command.equals(RELOCATION_START_MINUTES_COMMAND)) 
            {
                _updateCalculatedEndTime();
            } 
            else if (command.equals(RELOCATION_DURATION_HOURS_COMMAND)) 
            {
                _updateCalculatedEndTime();
            } 
            else if (command.equals(RELOCATION_DURATION_MINUTES_COMMAND)) 
            {
                _updateCalculatedEndTime();
            } 
            else if (e.getSource() instanceof FxCheckBox)
            {
                // The event source is the checkbox that was just toggled, and it is the one
                // re-checked if no day remains.
                _scanDayCheckBoxes((FxCheckBox) e.getSource());
            }
        
            // Runs after every branch, so the apply state always reflects the widget state after
            // the event's own handling.
            _determineApplyButtonState();
        }
    
    }

    /**
     * Gives an editable minutes combo a two-column text field backed by a NumberDocument that
     * admits only digits, plus a listener that enables the apply button on every edit.
     */
    class MinutesComboBoxEditor extends BasicComboBoxEditor
    {
        public JTextField createEditorComponent()
        { 
            int MAX_COLUMN_COUNT = 2; // allocate two columns
            JTextField field = new JTextField(MAX_COLUMN_COUNT);
            // A new document and listener are created for every editor component, so each minutes
            // combo has its own.
            NumberDocument doc = new NumberDocument(MAX_COLUMN_COUNT);
            
            doc.addDocumentListener(new MinutesDocumentListener());
            field.setDocument(doc);

            return field;
        }    
    }
    
    /**
     * Plain document that keeps at most columnCount digits and replaces text by overwriting in
     * insertString; its own remove ignores all requests.
     */
    class NumberDocument extends PlainDocument
    {
        /**
         * The maximum number of characters kept; the editor passes 2.
         */
        int columnCount = 0;
        
        NumberDocument(int columnCount)
        {
            super();
            this.columnCount = columnCount;
        }

        /**
         * Keeps up to columnCount digits from the inserted text, overwrites as many existing
         * characters at the insertion point, then trims anything past columnCount.
         */
        public void insertString(int offs, String str, AttributeSet a)
              throws BadLocationException {

            if (str == null) {
              return;
            }
            
            // Text inserted at or past the limit, such as after two typed digits, is dropped.
            if (offs >= this.columnCount)
            {
                return; // out of bounds
            }

            char[] in = str.toCharArray();
            char[] out = new char[in.length];
            int j = 0;
            
            for (int i = 0; i < out.length; i++)
            {
                // Stops once columnCount digits have been kept.
                if (j >= columnCount)
                {
                    break; // loaded enough characters already
                }
                if (Character.isDigit(in[i])) // keep only digits, ignore anything else
                {
                    // A digit is restricted only when it is the first character of the text and
                    // goes at offset 0, where the tens digit must be 0 to 5; for example inserting
                    // "7" at offset 0 keeps nothing.
                    if (offs > 0 || i > 0)
                    {
                        j += 1;
                        out[j - 1] = in[i];
                    }
                    else
                    {
                        // the digits in minutes represent 10s, so limit to 59 max
                        if (Character.digit(in[i],10) < 6)
                        {
                            j += 1;
                            out[j - 1] = in[i];
                        }
                    }
                }
            }

            // Overwrite: as many existing characters as digits kept are removed at the offset when
            // that many exist. Example: "30" with "45" inserted at 0 removes "30" and becomes
            // "45"; "12" inserted at offset 1 of "30" removes nothing and gives "312", trimmed
            // below to "31".
            int oldLen = super.getLength();
            int delCnt = j;
            if (delCnt > 0 && (offs + delCnt) <= oldLen)
            {
                super.remove(offs, delCnt);
            }

            // Only the j kept digits are inserted; the rest of the out array is unused.
            String s = new String(out,0,j);
            super.insertString(offs, s, a);
  
            // Trims everything past columnCount, so the document never holds more than two
            // characters.
            int newLen = super.getLength();
            delCnt = newLen - columnCount;
            if (delCnt > 0)
            {
                super.remove(columnCount, delCnt);
            }
        }
        
        /**
         * Backspace, delete and the remove step of a text replacement all end here and do nothing;
         * in Swing the text set when a combo item is selected is replaced this way, so it reaches
         * insertString and overwrites the old digits.
         */
        public void remove(int offs, int len)
              throws BadLocationException
        {
            // disallow deletion
        }
    }
    
    /**
     * Turns any document change into enabling button index 4, without comparing against the loaded
     * values; removals come only from the super.remove calls inside insertString.
     */
    class MinutesDocumentListener implements DocumentListener
    {
        public void changedUpdate(DocumentEvent event)
        {
            _setApplyEnabled();
        }
        
        public void insertUpdate(DocumentEvent event)
        {
            _setApplyEnabled();
        }
        
        public void removeUpdate(DocumentEvent event)
        {
            _setApplyEnabled();
        }
        
        /**
         * Enables the button unconditionally; the next listener event or refresh recomputes it
         * from the real comparison.
         */
        private void _setApplyEnabled()
        {
            _parentButtonPanel.getButton(4).setEnabled(true);
            return;
        }
    }

}
