package com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The value model of a spin field: one or more ranges, each holding a value between a minimum and
 * a maximum that the arrows move by a step. A step past an end stops at that end; from the end, a
 * wrapping range continues at the other end and a range that does not wrap stays there.
 */
public class DefaultSpinModel
{
    private List<SpinRange> _ranges = new ArrayList<SpinRange>();
    private List<ChangeListener> _listeners = new ArrayList<ChangeListener>();

    /**
     * A model with one range.
     * @param value   the start value
     * @param step    the amount one arrow click adds or takes away
     * @param minimum the lowest value
     * @param maximum the highest value
     * @param wrap    <code>true</code> to go on at the other end when an end is passed
     */
    public DefaultSpinModel(double value, double step, double minimum, double maximum, boolean wrap)
    {
        _ranges.add(new SpinRange(value, step, minimum, maximum, wrap));
    }

    public int getRangeCount()
    {
        return _ranges.size();
    }

    public SpinRange getRange(int index)
    {
        return _ranges.get(index);
    }

    public void addChangeListener(ChangeListener l)
    {
        _listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        _listeners.remove(l);
    }

    protected void fireStateChanged()
    {
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<ChangeListener>(_listeners))
            l.stateChanged(e);
    }

    /**
     * One range of the model.
     */
    public class SpinRange
    {
        private double  _value;
        private double  _step;
        private double  _minimum;
        private double  _maximum;
        private boolean _wrap;

        SpinRange(double value, double step, double minimum, double maximum, boolean wrap)
        {
            _step = step;
            _minimum = Math.min(minimum, maximum);
            _maximum = Math.max(minimum, maximum);
            _wrap = wrap;
            _value = _limit(value);
        }

        public double getValue()
        {
            return _value;
        }

        /**
         * Values outside the range are moved to the nearest end.
         */
        public void setValue(double value)
        {
            double v = _limit(value);
            if (v != _value)
            {
                _value = v;
                fireStateChanged();
            }
        }

        public double getMinimum()
        {
            return _minimum;
        }

        public double getMaximum()
        {
            return _maximum;
        }

        public double getStep()
        {
            return _step;
        }

        public void increment()
        {
            // a step past the end stops at the end; a step from the end wraps
            double v = _value + _step;
            if (v > _maximum)
                v = (_wrap && _value >= _maximum) ? _minimum : _maximum;
            setValue(v);
        }

        public void decrement()
        {
            double v = _value - _step;
            if (v < _minimum)
                v = (_wrap && _value <= _minimum) ? _maximum : _minimum;
            setValue(v);
        }

        private double _limit(double value)
        {
            return Math.max(_minimum, Math.min(_maximum, value));
        }
    }
}
