package com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.Format;
import java.text.ParsePosition;

import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The text part of a spinner: shows the first range of its DefaultSpinModel through a
 * DefaultSpinRenderer. The up and down arrow keys step the value; an editable field also takes
 * typed text, parsed with its format when Enter is pressed or the focus leaves.
 */
public class SpinField extends JTextField implements ChangeListener
{
    private DefaultSpinModel    _model    = null;
    private DefaultSpinRenderer _renderer = null;
    private Format              _format   = null;

    public SpinField(DefaultSpinModel model, DefaultSpinRenderer renderer, Format format, boolean editable)
    {
        _model = model;
        _renderer = (renderer == null) ? new DefaultSpinRenderer() : renderer;
        _format = format;

        setEditable(editable);
        setHorizontalAlignment(JTextField.RIGHT);
        _model.addChangeListener(this);
        _showValue();

        addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_UP)
                    increment();
                else if (e.getKeyCode() == KeyEvent.VK_DOWN)
                    decrement();
            }
        });
        addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                commitEdit();
            }
        });
        addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                commitEdit();
            }
        });
    }

    public DefaultSpinModel getModel()
    {
        return _model;
    }

    /**
     * @return the value of the first range, as a Double
     */
    public Object getValue()
    {
        return Double.valueOf(_model.getRange(0).getValue());
    }

    public void setValue(double value)
    {
        _model.getRange(0).setValue(value);
    }

    public void increment()
    {
        if (isEnabled())
            _model.getRange(0).increment();
    }

    public void decrement()
    {
        if (isEnabled())
            _model.getRange(0).decrement();
    }

    /**
     * Take over typed text; text that does not parse is replaced by the current value.
     */
    public void commitEdit()
    {
        if (isEditable() && _format != null)
        {
            Object parsed = _format.parseObject(getText().trim(), new ParsePosition(0));
            if (parsed instanceof Number)
                setValue(((Number)parsed).doubleValue());
        }
        _showValue();
    }

    public void stateChanged(ChangeEvent e)
    {
        _showValue();
    }

    private void _showValue()
    {
        setText(_renderer.getText(_model.getRange(0).getValue(), _format));
    }
}
