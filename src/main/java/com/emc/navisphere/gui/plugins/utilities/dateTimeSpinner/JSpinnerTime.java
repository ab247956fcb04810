/*
 * Shows a date as hours and minutes in a Swing JSpinner over a SpinnerDateModel; getValue and
 * setValue trade that date as Calendar objects, and the date part is kept but not shown.
 */
package com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner;

import java.awt.BorderLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

/**
 * A spinner for a time of day (hours and minutes).
 */
public class JSpinnerTime extends JPanel
{
    private SpinnerDateModel _model = null;
    private JSpinner _spinner = null;

    public JSpinnerTime(Calendar time)
    {
        super(new BorderLayout());
        Date start = (time == null) ? new Date() : time.getTime();
        // Null bounds leave the date with no minimum or maximum.
        _model = new SpinnerDateModel(start, null, null, Calendar.MINUTE);
        _spinner = new JSpinner(_model);
        _spinner.setEditor(new JSpinner.DateEditor(_spinner, "HH:mm"));
        add(_spinner, BorderLayout.CENTER);
    }

    /**
     * @return a new Calendar holding the time shown
     */
    public Calendar getValue()
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(_model.getDate());
        return cal;
    }

    public void setValue(Calendar time)
    {
        // A null time leaves the value unchanged.
        if (time != null)
            _model.setValue(time.getTime());
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The panel does not pass its enabled state to its children, so the spinner is set as
        // well.
        _spinner.setEnabled(enabled);
    }
}
