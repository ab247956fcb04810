package com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Format;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A spinner: a SpinField (component 0) with up and down arrow buttons beside it.
 */
public class JSpinnerField extends JPanel
{
    private SpinField        _field      = null;
    private BasicArrowButton _upButton   = new BasicArrowButton(SwingConstants.NORTH);
    private BasicArrowButton _downButton = new BasicArrowButton(SwingConstants.SOUTH);

    /**
     * @param model    the values
     * @param renderer turns a value into text
     * @param format   formats (and parses typed) values; may be null
     * @param editable <code>true</code> if a value may also be typed in
     */
    public JSpinnerField(DefaultSpinModel model, DefaultSpinRenderer renderer, Format format, boolean editable)
    {
        super(new BorderLayout());
        _field = new SpinField(model, renderer, format, editable);

        JPanel arrows = new JPanel(new GridLayout(2, 1));
        arrows.setPreferredSize(new Dimension(16, 0));
        arrows.add(_upButton);
        arrows.add(_downButton);
        _upButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _field.increment();
            }
        });
        _downButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _field.decrement();
            }
        });

        add(_field, BorderLayout.CENTER);
        add(arrows, BorderLayout.EAST);
    }

    public SpinField getSpinField()
    {
        return _field;
    }

    public DefaultSpinModel getModel()
    {
        return _field.getModel();
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        _field.setEnabled(enabled);
        _upButton.setEnabled(enabled);
        _downButton.setEnabled(enabled);
    }
}
