/*
 * Builds a Swing dialog, on the JNfxDialog base, in which the user sets an event threshold count,
 * a repeat interval and an optional notification delay. The constructor stores the template
 * version, lays out the controls through jbInit, then enables, disables and preloads them
 * according to which values the caller lets the user edit. onOk checks the entries and records
 * success, which isOk reports; callers then read the results through getThreshold, getInterval and
 * getDelay. All text comes from the EventMonitorRsc resource manager, and the delay is entered in
 * minutes or hours but getDelay returns minutes.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class ThresholdIntervalDlg extends JNfxDialog {
    /**
     * Set true only at the end of a successful onOk; nothing in this class clears it again.
     */
    private boolean _bOk = false;
    private JNfxResourceManager _rscMgr;

    int _nWhichItem = 7;
    /**
     * Read by jbInit and onOk: 2 labels the interval in minutes and turns on the range checks in
     * onOk, 1 disables the delay controls, and any value other than 2 labels the interval in poll
     * cycles.
     */
    int _nTemplateVersion = 2;
    /**
     * The same five preset strings are added to both the threshold and the interval combo boxes by
     * _populateCombos.
     */
    private static String one = new String("1");
    private static String ten = new String("10");
    private static String twenty = new String("20");
    private static String thirty = new String("30");
    private static String fourty = new String("40");


    public ThresholdIntervalDlg(int whichItem,int thresh,int interval,int delay, int templateVersion)
    {
        super();

        // Assigned before jbInit, which reads it to pick the interval label and to disable the
        // delay controls for version 1.
        _nTemplateVersion = templateVersion;

        try
        {
            // Builds and fills every control, so the switch below can rely on both combos holding
            // 1 to 40 and on the delay controls starting disabled; if it throws, the stack trace
            // is printed and construction goes on.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // 1 = threshold only, 2 = interval only, 4 = consolidated polls, 7 = threshold and interval
        switch (whichItem)
        {
        // A whichItem other than 1, 2, 4 or 7 matches no case, leaving both combos enabled but not
        // editable, with "1" selected.
        case 1:
            cbInterval.setEnabled(false);
            _displayCustomizeNotification(false);
            jCheckBoxCustomize.setEnabled(false);
            String strThresh = String.valueOf(thresh);
            cbThreshold.setSelectedItem(strThresh);
            cbThreshold.setEditable(true);
            break;
        case 2:
            cbThreshold.setEnabled(false);
            _displayCustomizeNotification(false);
            jCheckBoxCustomize.setEnabled(false);
            String strInterval = String.valueOf(interval);
            cbInterval.setSelectedItem(strInterval);
            cbInterval.setEditable(true);
            break;
        case 4:
            // Both combos are disabled here, so onOk skips their range checks; _initDelay ticks
            // the checkbox when a delay is given, and the display call then matches the delay
            // controls to the checkbox.
            cbThreshold.setEnabled(false);
            cbInterval.setEnabled(false);
            if (delay !=0 ) {
                _initDelay(delay);
            }
            _displayCustomizeNotification(jCheckBoxCustomize.isSelected());
            break;
        case 7:
            // Editable is set before the values are selected, so a value outside the presets, such
            // as 5, is still taken as the selection.
            cbThreshold.setEditable(true);
            cbInterval.setEditable(true);
            if (delay !=0 ) {
                // This enables the checkbox even when jbInit disabled it for template version 1.
                jCheckBoxCustomize.setEnabled(true);
                // _initDelay only ticks the checkbox, and a programmatic setSelected fires no
                // ActionEvent, so the listener would not enable the delay controls; they are
                // enabled here directly.
                _displayCustomizeNotification(true);
                _initDelay(delay);
            } else {
                _displayCustomizeNotification(false);
            }
            String strTh  = String.valueOf(thresh);
            cbThreshold.setSelectedItem(strTh);
            String strInt = String.valueOf(interval);
            cbInterval.setSelectedItem(strInt);
            break;
        }
    }

    /** Initialize GUI components. */
    private void jbInit() throws Exception
    {
        // Created first because every label, mnemonic and unit item below is looked up through it.
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");

        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        border4 =BorderFactory.createEmptyBorder(20,0,0,0);
        border5 = BorderFactory.createEmptyBorder(5,0,0,0);
        border1 = BorderFactory.createEmptyBorder(0,0,30,0);

        jCheckBoxCustomize.setText(_rscMgr.getString("CUSTOMIZE_NOTIFICATION_STR"));

        // The mnemonic is the first character of the MNEMONIC_N_STR resource.
        jCheckBoxCustomize.setMnemonic(_rscMgr.getString("MNEMONIC_N_STR").toCharArray()[0]);
        // Clicking the checkbox toggles the four delay controls through
        // _displayCustomizeNotification.
        jCheckBoxCustomize.addActionListener(new ActionListener()   {
            public void actionPerformed(ActionEvent e)
            {
                jCheckBoxCustomize_actionPerformed(e);
            }
        });

        flowLayout1.setAlignment(FlowLayout.LEFT);
        jPanel12.setLayout(flowLayout1);
        jPanel1.setLayout(borderLayout3);
        jPanel1.setBorder(border3);
        jPanel13.setLayout(borderLayout7);

        jPanel4.setLayout(borderLayout6);

        setLayout(borderLayout1);
        jPanel3.setLayout(borderLayout2);
        if (_nTemplateVersion == 2)
            jLabelInterval.setText(_rscMgr.getString("MINUTES_STR"));
        else
            jLabelInterval.setText(_rscMgr.getString("POLL_CYCLES_STR"));

        jPanel11.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);

        jLabelRepeat.setText(_rscMgr.getString("REPEAT_NOTIFICATION_TEXT_STR"));
        jPanel14.setLayout(gridLayout5);
        jPanel15.setLayout(flowLayout3);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        jPanel16.setLayout(flowLayout4);
        flowLayout4.setAlignment(FlowLayout.LEFT);
        jPanel17.setLayout(flowLayout5);
        flowLayout5.setAlignment(FlowLayout.LEFT);
        jLabel7.setText(_rscMgr.getString("GENERATE_NOFICTION_TEXT1_STR"));
        jLabel7.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        // jPanel14 stacks three rows in one column: the prompt label, the threshold combo with its
        // times label, and the interval combo with its unit label.
        gridLayout5.setColumns(1);
        gridLayout5.setRows(3);
        jLabel8.setText(_rscMgr.getString("TIMES_STR"));
        jPanel6.setLayout(flowLayout6);
        flowLayout6.setAlignment(FlowLayout.LEFT);
        jTextFieldDelay.setText(Integer.toString(0));
        jTextFieldDelay.setPreferredSize(new Dimension(50, 21));
        jTextFieldDelay.setMinimumSize(new Dimension(50, 21));
        jLabelDelayTerm.setText(_rscMgr.getString("RESPONSE_DELAY"));
        jPanel14.setBorder(border1);
        // The grid of threshold and interval rows sits at the north of jPanel3, and the etched
        // customize panel, with checkbox, repeat text and delay row, sits in its center.
        add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jPanel13, BorderLayout.CENTER);
        jPanel13.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel12, BorderLayout.NORTH);
        jPanel12.add(jCheckBoxCustomize, null);
        jPanel1.add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(jLabelRepeat, null);
        jPanel1.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jTextFieldDelay, null);
        jPanel6.add(jComboBoxType, null);
        jPanel6.add( jLabelDelayTerm, null );


        jPanel3.add(jPanel14, BorderLayout.NORTH);
        jPanel14.add(jPanel15, null);
        jPanel15.add(jLabel7, null);
        jPanel14.add(jPanel17, null);
        jPanel17.add(cbThreshold, null);
        jPanel17.add(jLabel8, null);
        jPanel14.add(jPanel16, null);
        jPanel16.add(cbInterval, null);
        jPanel16.add(jLabelInterval, null);

        // Version 1 disables the checkbox and delay controls; the constructor's case 7 can
        // re-enable the checkbox when a nonzero delay is passed.
        if (_nTemplateVersion == 1) {
            jLabelRepeat.setEnabled(false);
            jTextFieldDelay.setEnabled(false);
            jCheckBoxCustomize.setEnabled(false);
            jTextFieldDelay.setEnabled(false);
        }

        _populateCombos();
        // Starts the delay controls disabled whatever the checkbox state.
        _displayCustomizeNotification(false);

        // The unit combo is empty until here, so the first item added, the minute unit, becomes
        // its default selection; _initDelay and getDelay match against these same resource
        // strings.
        jComboBoxType.addItem(_rscMgr.getString("MINUTE_STR"));
        jComboBoxType.addItem(_rscMgr.getString("HOUR_STR"));

    }


    /** Populates the default values in both combo boxes.*/
    private void _populateCombos()
    {

        // Add the items to the combo boxes.
        cbThreshold.addItem(one);
        // Each combo gets 1, 10, 20, 30, 40 in that order, so "1" is the first and default
        // selection.
        cbInterval.addItem(one);
        cbThreshold.addItem(ten);
        cbInterval.addItem(ten);
        cbThreshold.addItem(twenty);
        cbInterval.addItem(twenty);
        cbThreshold.addItem(thirty);
        cbInterval.addItem(thirty);
        cbThreshold.addItem(fourty);
        cbInterval.addItem(fourty);

    }

    public void onRequestData() {
    }

    public void onReceivedData()
    {
        // Sets the F1 help link from the EM_THRESHOLD_INTERVAL_STR_HELP resource, or only logs to
        // standard output when the lookup yields null.
        String helpTag = _rscMgr.getString("EM_THRESHOLD_INTERVAL_STR_HELP");
        if (helpTag != null)
            setF1HelpLink(helpTag);
        else
            System.out.println("MonitorPropertiesDlg: Could not initialize help.");
    }

    /** Returns the value of the threshold.*/
    public int getThreshold()
    {
        int nThreshold = -1;
        try
        {
            // Returns -1 when the selection is null or not a base-10 int, for example text too
            // long to fit; onOk then rejects it.
            nThreshold = Integer.parseInt((String)cbThreshold.getSelectedItem(),10);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return nThreshold;
    }

    /** Returns the value of the interval.*/
    public int getInterval()
    {
        int nInterval = -1;
        try
        {
            // Same rule as getThreshold: -1 when the selection is null or not a base-10 int.
            nInterval = Integer.parseInt((String)cbInterval.getSelectedItem(),10);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return nInterval;
    }


    /** Called when the OK button is pressed.*/
    @Override
    public boolean onOk()
    {
        // Both combos are read as text; in an editable combo the selection can be any typed
        // string, so it is checked before being parsed.
        String strInterval = cbInterval.getSelectedItem().toString();
        String strThresh = cbThreshold.getSelectedItem().toString();
        String strDelay = jTextFieldDelay.getText();
        // Limits used for template version 2: interval and delay up to 1440, both raised to 10080,
        // with different messages, when EmUtil reports a CIMOM of at least 6.22.0.
        int maxInterval = 1440;
        String intervalErrorKey = "THRESHOLD_INTERVAL_ERR_MSG";
        String delayErrorKey = "RESPONSE_DELAY_ERR_MSG";

        // Check to make sure that strThresh and strInterval aren't empty.
        if ((strInterval.length() == 0)||(strThresh.length() == 0))
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("THRESHOLD_FIELD_EMPTY_ERR_MSG"),
                    _rscMgr.getString("THRESHOLD_INTERVAL_SELECTION_DLG_TITLE"));
            return false;
        }

        // The delay field is only checked when the checkbox is selected; otherwise its text is
        // ignored and getDelay returns 0.
        if (jCheckBoxCustomize.isSelected()) {
            if(strDelay.length() == 0)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("RESPONSE_DELAY_EMPTY_ERR_MSG"),
                        _rscMgr.getString("THRESHOLD_INTERVAL_SELECTION_DLG_TITLE"));
                return false;
            }
        }


        // Check to make sure that strThresh and strInterval are numbers.
        boolean bOK = _isDigits(strInterval) && _isDigits(strThresh) && getInterval() >= 0 && getThreshold() >= 0;
        // Fails only when the checkbox is selected and the delay holds a non-digit character;
        // because the delay has passed _isDigits by the time getDelay runs below, getDelay does
        // not throw there.
        if ((!jCheckBoxCustomize.isSelected()) || (jCheckBoxCustomize.isSelected() && _isDigits(strDelay))) {
            ;
        } else {
            bOK = false;
        }

        if (!bOK)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("INVALID_INPUT_ERR_MSG"),_rscMgr.getString("THRESHOLD_INTERVAL_SELECTION_DLG_TITLE"));
            return false;
        }

        // Check to make sure that the value for the interval is within the limits.
        if (_nTemplateVersion == 2)
        {
            EmUtil emu = new EmUtil();
            if (emu.IsCimomAtLeast("6.22.0")) {
                maxInterval = 10080;
                intervalErrorKey = "THRESHOLD_INTERVAL_ERR_MSG2";
                delayErrorKey = "RESPONSE_DELAY_ERR_MSG2";
            }
            // Example: interval 2000 fails against 1440 but passes once the limit is 10080. A
            // disabled combo is skipped.
            if (cbInterval.isEnabled() && (getInterval() < 1 || getInterval() > maxInterval))
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString(intervalErrorKey),_rscMgr.getString("THRESHOLD_INTERVAL_SELECTION_DLG_TITLE"));
                return false;
            }
            // The threshold must be 1 to 50 whatever the CIMOM version.
            if (cbThreshold.isEnabled() && (getThreshold() < 1 || getThreshold() > 50))
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("THRESHOLD_COUNT_ERR_MSG"),_rscMgr.getString("THRESHOLD_INTERVAL_SELECTION_DLG_TITLE"));
                return false;
            }
            // The delay is compared in minutes after unit conversion, so 25 hours is 1500 and
            // fails the 1440 limit; there is no lower bound, and 0 passes.
            if (jCheckBoxCustomize.isSelected() && getDelay() > maxInterval) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString(delayErrorKey),_rscMgr.getString("THRESHOLD_INTERVAL_SELECTION_DLG_TITLE"));
                return false;
            }
        }

        // Reached only after every check passed; isOk reports this flag.
        _bOk = true;
        return true;
    }

    /** Called when help is requested. */
    public void onHelp()
    {
        // Help is shown for this dialog through the shared JNfxHelp instance; a null instance is
        // only logged.
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null != jNfxHelp)
            jNfxHelp.showHelpForComponent(this);
        else
            System.out.println("ThresholdIntervalDlg: Error in onHelp, no Help Manager");
    }

    /** Returns if OK button was processed.*/
    public boolean isOk()
    {
        return _bOk;
    }

    /** Returns a value (in minutes) of the delay after which a notification is generated.*/
    public int getDelay()
    {
        // Returns 0 when the checkbox is cleared or the field is empty.
        if(jCheckBoxCustomize.isSelected())
        {
            String strDelay = jTextFieldDelay.getText();

            if(strDelay.length() == 0)
                return 0;

            String strDelayType = (String)jComboBoxType.getSelectedItem();
            int nReturnValue = 0;
            // The unit is found by comparing the selected text with the localized HOUR_STR,
            // ignoring case. For example, "3" with the hour unit gives 180 minutes.
            // Digit-only text too large for an int, in minutes, gives Integer.MAX_VALUE.
            try
            {
                if (strDelayType.compareToIgnoreCase(_rscMgr.getString("HOUR_STR")) == 0)
                    nReturnValue = Integer.parseInt(strDelay) > Integer.MAX_VALUE / 60 ? Integer.MAX_VALUE : Integer.parseInt(strDelay) * 60;
                else
                    nReturnValue = Integer.parseInt(strDelay);
            }
            catch (NumberFormatException e)
            {
                // A NumberFormatException for text with a non-digit reaches the caller; only
                // all-digit text that overflows is clamped.
                if (!_isDigits(strDelay))
                    throw e;
                nReturnValue = Integer.MAX_VALUE;
            }

            return nReturnValue;
        }
        else
            return 0;
    }

    /** Called when Customize Notification is activated (checkBox selection changes). */
    void jCheckBoxCustomize_actionPerformed(ActionEvent e)
    {
        _displayCustomizeNotification(jCheckBoxCustomize.isSelected());
    }

    /** Enables or disables the customize notification controls.*/
    private void _displayCustomizeNotification(boolean bDisplay)
    {
        // Only the delay controls change; the checkbox's own enabled state is set by the
        // constructor and jbInit.
        jTextFieldDelay.setEnabled(bDisplay);
        jComboBoxType.setEnabled(bDisplay);
        jLabelRepeat.setEnabled(bDisplay);
        jLabelDelayTerm.setEnabled(bDisplay);
    }


    /**
     * If the Delay is not 0, it is shown in hours when it is a whole number
     * of hours, otherwise in minutes.
     */
    private void _initDelay(int nDelay)
    {
        // Worked cases: 120 gives nHours 2 and nMinutes 0, shown as 2 hours; 90 gives nHours 1
        // with 30 minutes left over, so it falls back to 90 minutes; 45 gives nHours 0, shown as
        // 45 minutes.
        int nHours = 0, nMinutes = 0;

        if (nDelay != 0)  {
            // Ticking the box here fires no ActionEvent, so callers enable the delay controls
            // themselves.
            this.jCheckBoxCustomize.setSelected(true);
            nHours = nDelay /60;
            if (nHours > 0) {
                nMinutes = nDelay - nHours * 60;
                if (nMinutes != 0) {
                    nHours = 0;
                    nMinutes = nDelay;
                }
            } else {
                nMinutes = nDelay;
            }

            if (nHours > 0) {
                // The same resource strings were added to jComboBoxType by jbInit, so the
                // selection finds a matching item.
                jComboBoxType.setSelectedItem(_rscMgr.getString("HOUR_STR"));
                jTextFieldDelay.setText(String.valueOf(nHours));
            } else {
                jComboBoxType.setSelectedItem(_rscMgr.getString("MINUTE_STR"));
                jTextFieldDelay.setText(String.valueOf(nMinutes));
            }
        }
        else
        {
            jCheckBoxCustomize.setSelected(false);
        }



    }

    /** Checks if a String only contains Digits.*/
    private boolean _isDigits(String str)
    {
        // An empty string returns true, so callers reject empty text before relying on it;
        // Character.isDigit also accepts non-ASCII Unicode digits.
        int nValue = 0;
        while(nValue < str.length())
        {
            if (!Character.isDigit(str.charAt(nValue)))
                return false;
            nValue++;
        }
        return true;
    }

    /**
     * These initializers run after super() and before the constructor body, so every control
     * exists when jbInit lays them out; the Border fields are filled in by jbInit.
     */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    Border border3;
    JPanel jPanel13 = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel11 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Its selection decides whether onOk checks the delay and whether getDelay reads it.
     */
    JCheckBox jCheckBoxCustomize = new JCheckBox();
    FlowLayout flowLayout2 = new FlowLayout();
    JLabel jLabelRepeat = new JLabel();
    Border border4;
    Border border5;
    JPanel jPanel14 = new JPanel();
    GridLayout gridLayout5 = new GridLayout();
    JPanel jPanel15 = new JPanel();
    JPanel jPanel16 = new JPanel();
    JPanel jPanel17 = new JPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    JLabel jLabel7 = new JLabel();
    /**
     * Holds the preset strings; the constructor makes it editable for the cases that allow typing
     * a value.
     */
    JComboBox cbThreshold = new JComboBox();
    JLabel jLabel8 = new JLabel();
    JLabel jLabelInterval = new JLabel();
    JComboBox cbInterval = new JComboBox();
    JPanel jPanel6 = new JPanel();
    FlowLayout flowLayout6 = new FlowLayout();
    /**
     * Delay amount, starting at "0", read together with the minute or hour unit in jComboBoxType.
     */
    JTextField jTextFieldDelay = new JTextField();
    JComboBox jComboBoxType = new JComboBox();
    JLabel jLabelDelayTerm = new JLabel();
    Border border1;
    BorderLayout borderLayout3 = new BorderLayout();
}
