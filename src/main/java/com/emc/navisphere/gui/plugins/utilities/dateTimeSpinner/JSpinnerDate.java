package com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A spinner for a date and time; the arrows step the part of the date the caret is in. A change
 * made by the user is reported to the action listener.
 */
public class JSpinnerDate extends JPanel
{
    private SpinnerDateModel _model = null;
    private JSpinner _spinner = null;
    private JSpinner.DateEditor _editor = null;
    private ActionListener _actionListener = null;
    private boolean _settingValue = false;   // a change made by setValue is not reported

    /**
     * A spinner showing the current date and time.
     * @param editable <code>true</code> if the date may be changed
     */
    public JSpinnerDate(boolean editable)
    {
        this(Calendar.getInstance(), editable);
    }

    /**
     * @param date     the date and time shown first
     * @param editable <code>true</code> if the date may be changed
     */
    public JSpinnerDate(Calendar date, boolean editable)
    {
        super(new BorderLayout());
        Date start = (date == null) ? new Date() : date.getTime();
        _model = new SpinnerDateModel(start, null, null, Calendar.MINUTE);
        _spinner = new JSpinner(_model);

        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
        String pattern = (df instanceof SimpleDateFormat) ? ((SimpleDateFormat)df).toPattern()
                                                          : "yyyy-MM-dd HH:mm:ss";
        _editor = new JSpinner.DateEditor(_spinner, pattern);
        _spinner.setEditor(_editor);
        add(_spinner, BorderLayout.CENTER);

        _model.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                if (_actionListener != null && !_settingValue)
                    _actionListener.actionPerformed(new ActionEvent(JSpinnerDate.this,
                            ActionEvent.ACTION_PERFORMED, "dateChanged"));
            }
        });
        setDisabled(!editable);
    }

    /**
     * @return a new Calendar holding the date and time shown
     */
    public Calendar getValue()
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(_model.getDate());
        return cal;
    }

    public void setValue(Calendar date)
    {
        if (date != null)
        {
            _settingValue = true;
            try
            {
                _model.setValue(date.getTime());
            }
            finally
            {
                _settingValue = false;
            }
        }
    }

    /**
     * A disabled spinner shows the date but does not let it be changed.
     */
    public void setDisabled(boolean disabled)
    {
        _spinner.setEnabled(!disabled);
        _editor.getTextField().setEditable(!disabled);
    }

    /**
     * The listener is told each time the value changes.
     */
    public void setActionListener(ActionListener l)
    {
        _actionListener = l;
    }

    /**
     * The listener gets the key events of the date text.
     */
    public void setKeyListener(KeyListener l)
    {
        _editor.getTextField().addKeyListener(l);
    }
}
