/*
 * Builds the panel that shows and edits a battery's weekly test day and time, read from the
 * battery object's properties when the panel is constructed. jbInit picks property names by
 * whether the CIMOM is at least 6.5.0: newer ones give day and hour in Greenwich time, which are
 * shifted into the default zone, while older ones are kept in the default zone. Both paths go
 * through ConvertTimeZone, which also adds the current daylight saving hours. The getters read the
 * user's choice back from the day and time spinners, and the formatted start value lets callers
 * tell whether anything changed. ConvertTimeZone is static, so callers can run the reverse shift
 * before a time is written back.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxLocale;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.JSpinnerList;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.JSpinnerTime;
import com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner.SpinField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class BatteryTestTimePanel extends JPanel {
    
    /**
     * Shared manager that _isBigfootSubsystem uses to find the subsystem holding this battery.
     */
    private TopLevelObjectManager _topLevelObjMgr = TopLevelObjectManager.getInstance();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel batteryTestTimePanel = new JPanel();
    Border border2;
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    JPanel bottomPanel = new JPanel();
    JLabel testDayLabel = new JLabel();
    JLabel testTimeLabel = new JLabel();
    JLabel secondBatteryTimeLabel = new JLabel();
    /**
     * Day names indexed 0 for Sunday through 6 for Saturday, so index plus one equals the Calendar
     * DAY_OF_WEEK constant.
     */
    String[] days;
    private JNfxResourceManager _rscMgr;
    private INaviObject _battery;

    JSpinnerList jSpinnerListTestDay;
    JSpinnerTime jSpinnerTimeTestTime;
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();

    /**
     * Formatted test time captured at the end of jbInit; isTestTimeSettingChanged compares against
     * it.
     */
    private String _testTimeAtStart = "";

    /**
     * With no battery, jbInit throws once it dereferences _battery, and the exception is
     * swallowed, so the panel stays partly built.
     */
    public BatteryTestTimePanel() {
        try {
            jbInit();
        } catch (Exception ex) {
        }
    }

    /**
     * Any failure while reading the battery or building the panel is rethrown unchecked, so a
     * caller never receives a half-filled panel for a real battery.
     */
    public BatteryTestTimePanel(INaviObject battery) {
        try {
            _battery = battery;
            jbInit();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    void jbInit() throws Exception {

        // Initialize resource manager
        _rscMgr = new JNfxResourceManager("BatteryTestTime");
        
        // Decides both the label text and which properties hold the stored test time.
        boolean cimomVersionIsAtLeast_6_5_0 = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_battery, "6.5.0");

        border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)), _rscMgr.getString("BATTERY_STR_BATTERY_TEST_TIME"));

        this.setLayout(borderLayout1);
        batteryTestTimePanel.setLayout(borderLayout2);
        batteryTestTimePanel.setBorder(border2);
        leftPanel.setLayout(gridLayout1);
        rightPanel.setLayout(gridLayout2);
        bottomPanel.setLayout(gridLayout3);
        testDayLabel.setText(_rscMgr.getString("BATTERY_STR_TEST_DAY_LABEL"));
        if ( cimomVersionIsAtLeast_6_5_0 ) {
        	testTimeLabel.setText(_rscMgr.getString("BATTERY_STR_TEST_TIME_LABEL"));
        } else {
        	// Test time is in the CIMOM localization mode
        	testTimeLabel.setText(_rscMgr.getString("BATTERY_STR_TEST_TIME_GMT_LABEL"));
        }
        secondBatteryTimeLabel.setText(_rscMgr
                .getString("BATTERY_STR_SECOND_BATTERY_TEST_OFFSET_TIME"));
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(1);
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        jPanel2.setLayout(borderLayout3);
        this.add(batteryTestTimePanel, BorderLayout.NORTH);
        batteryTestTimePanel.add(leftPanel, BorderLayout.WEST);
        batteryTestTimePanel.add(rightPanel, BorderLayout.CENTER);
        leftPanel.add(testDayLabel, null);
        leftPanel.add(testTimeLabel, null);
        // The second-battery offset note is added below the main panel only for Bigfoot
        // subsystems.
        if (_isBigfootSubsystem()) {
            bottomPanel.add(secondBatteryTimeLabel, null);
            this.add(bottomPanel, BorderLayout.CENTER);
        }

        // fill days array from resources file
        days = new String[] {
                _rscMgr.getString("BATTERY_STR_DAY_SUNDAY"),
                _rscMgr.getString("BATTERY_STR_DAY_MONDAY"),
                _rscMgr.getString("BATTERY_STR_DAY_TUESDAY"),
                _rscMgr.getString("BATTERY_STR_DAY_WEDNESDAY"),
                _rscMgr.getString("BATTERY_STR_DAY_THURSDAY"),
                _rscMgr.getString("BATTERY_STR_DAY_FRIDAY"),
                _rscMgr.getString("BATTERY_STR_DAY_SATURDAY") };

        Calendar testTime;
        Integer testDay;
        Integer testHour;
        Integer testMinute;
        
        Object rv_param = null;
        boolean get_convertToLocal = true;

		// Example: in a zone five hours behind Greenwich with daylight saving now in force,
		// TestDayGMT 3 (Tuesday) and TestHourGMT 2 first become hour 3 through the one-hour saving
		// shift, then Monday 22:00 locally.
		if ( cimomVersionIsAtLeast_6_5_0 ) {
            // Version 6.5 and higher supports the GMT OIE that contains the test time in GMT
            testDay = new Integer(_battery.getPropertyValueByName("TestDayGMT"));
            testHour = new Integer(_battery.getPropertyValueByName("TestHourGMT"));
            testMinute = new Integer(_battery.getPropertyValueByName("TestMinute"));

            // Convert test time from GMT to local
            testTime = BatteryTestTimePanel.ConvertTimeZone(testDay, testHour, testMinute,
            											   get_convertToLocal, TimeZone.getTimeZone("Greenwich"), TimeZone.getDefault());
        } else {
        	 // Test time is in the CIMOM localization mode.
            testDay = new Integer(_battery.getPropertyValueByName("TestDay"));
            testHour = new Integer(_battery.getPropertyValueByName("TestHour"));
            testMinute = new Integer(_battery.getPropertyValueByName("TestMinute"));

            // Keep the timezone local.
            testTime = BatteryTestTimePanel.ConvertTimeZone(testDay, testHour, testMinute,
            											   get_convertToLocal, TimeZone.getDefault(), TimeZone.getDefault());
        }

        // init dayList and time values
        jSpinnerListTestDay = new JSpinnerList(days, testTime.get(Calendar.DAY_OF_WEEK)-1, true);
        // The spinner was created with index DAY_OF_WEEK minus one, matching the order of the days
        // array.
        rightPanel.add(jSpinnerListTestDay, BorderLayout.WEST);
        rightPanel.add(jPanel2, null);
        jSpinnerTimeTestTime = new JSpinnerTime(testTime);

        // Must follow the creation of jSpinnerListTestDay, because getTestTimeAsString takes the
        // day from that spinner rather than from testTime.
        _testTimeAtStart = getTestTimeAsString(testTime);

        jPanel2.add(jSpinnerTimeTestTime, BorderLayout.WEST);
    }

    /**
     * Determines if the component belongs to Bigfoot class subsystem.
     * 
     * @return boolean
     */
    public boolean _isBigfootSubsystem() {
        boolean found = false;
        TopLevelObjectManager tlom = this._topLevelObjMgr;
        // Lookup is by the battery's instance name; when no subsystem matches, the result stays
        // false.
        INaviObject top = tlom.getSubsystem(this._battery.getInstanceName());
        if (top != null) {
            tlom = this._topLevelObjMgr;
            found = tlom.isBigfootSubsys(top);
        }
        return found;
    }

    public int getTestDay() {
        // The list spinner holds the selected index as a Double in its first child SpinField;
        // adding one turns index 0 (Sunday) into Calendar.SUNDAY, which is 1.
        int selectedIdx = ((Double) (((SpinField) jSpinnerListTestDay
                .getComponent(0)).getValue())).intValue();
        return selectedIdx + 1;
    }

    public String getTestDayString() {
        SpinField spinField = (SpinField) jSpinnerListTestDay.getComponent(0);
        double selDay = ((Double) (spinField.getValue())).doubleValue();

        return days[(int) selDay];
    }

    public int getTestHour() {
        return jSpinnerTimeTestTime.getValue().get(Calendar.HOUR_OF_DAY);
    }

    public int getTestMinute() {
        return jSpinnerTimeTestTime.getValue().get(Calendar.MINUTE);
    }

    /**
     * Writes the spinner's day into c before formatting, so the passed calendar is changed. The
     * pattern is looked up as a resource keyed by the pattern text, with a different ordering for
     * the language codes ja, ko and ch.
     */
    public String getTestTimeAsString(Calendar c) {

        // set date from day
        c.set(Calendar.DAY_OF_WEEK, getTestDay());

        // create format
        String format = _rscMgr.getString("EEEE 'at' h:mm a");
        FxLocale locale = FxServiceFactory.getInstance().getLocale();
        String lang = locale.getLanguage();
        if (lang.equals("ja") || lang.equals("ko") || lang.equals("ch"))
            format = _rscMgr.getString("EEEE a h:mm ");
        SimpleDateFormat simpleDate = new SimpleDateFormat(format, locale.getBaseLocale());

        return simpleDate.format(c.getTime());
    }

    /**
     * Compares formatted text, so only differences the format shows count as a change; it returns
     * false only when the spinners format the same as they did at the start.
     */
    public boolean isTestTimeSettingChanged() {
        if (_testTimeAtStart.equals(getTestTimeAsString()))
            return false;
        else
            return true;
    }

    public String getTestTimeAsString() {
        return getTestTimeAsString(jSpinnerTimeTestTime.getValue());
    }

    /*
     * day : 1-7 hour : 0-23 minutes : 0-59 to_local : add (true) or subtract
     * (false) the current daylight saving offset
     */
    public static Calendar ConvertTimeZone(int day, int hour, int minutes, boolean to_local,
            TimeZone futcTimezone, TimeZone ftargetTimezone) {

        // The daylight saving offset comes from the default zone at the current moment, not at the
        // test date, and is read before clear() wipes the time.
        Calendar c = Calendar.getInstance();
        int dstOffset = c.get(Calendar.DST_OFFSET);
        c.clear();
        c.setTimeZone(futcTimezone);

        c.set(Calendar.DAY_OF_WEEK, day);

        // Integer division keeps only whole hours: 3600000 ms gives 1, while a 30-minute offset
        // gives 0 and so no shift.
        int hoursOffset = dstOffset / 3600000;
        // The lenient calendar rolls out-of-range hours into the next or previous day. For
        // example, hour 23 with to_local and a one-hour offset becomes 24 and reads back as 00:00
        // on the following DAY_OF_WEEK, while hour 0 minus one becomes 23:00 of the day before.
        if (hoursOffset == 0)
            c.set(Calendar.HOUR_OF_DAY, hour);
        else if (to_local)
            c.set(Calendar.HOUR_OF_DAY, (hour + hoursOffset));
        else
            c.set(Calendar.HOUR_OF_DAY, (hour - hoursOffset));
        c.set(Calendar.MINUTE, minutes);
        // reading a field forces the calendar to recompute before and after the zone change
        int number = c.get(Calendar.HOUR);

        // The instant fixed in futcTimezone is kept, and the following get recomputes day, hour
        // and minute as seen in ftargetTimezone, which is what callers then read. With the same
        // zone on both sides, only the daylight saving shift remains.
        c.setTimeZone(ftargetTimezone);
        number = c.get(Calendar.HOUR);

        return c;
    }
}
