package com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner;

import java.text.Format;

/**
 * Turns a spin value into the text shown in a SpinField: through the field's format if it has
 * one, else as a whole number.
 */
public class DefaultSpinRenderer
{
    public String getText(double value, Format format)
    {
        if (format != null)
            return format.format(Double.valueOf(value));
        return String.valueOf((long)value);
    }
}
