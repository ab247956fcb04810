package com.emc.navisphere.gui.plugins.utilities.dateTimeSpinner;

import java.text.Format;

/**
 * A spinner over a list of texts. Its SpinField (component 0) holds the index of the text shown,
 * as a Double.
 */
public class JSpinnerList extends JSpinnerField
{
    /**
     * @param items    the texts to choose from
     * @param selected the index of the text shown first
     * @param wrap     <code>true</code> to go on at the other end of the list when an end is passed
     */
    public JSpinnerList(final String[] items, int selected, boolean wrap)
    {
        super(new DefaultSpinModel(selected, 1, 0, Math.max(0, items.length - 1), wrap),
              new DefaultSpinRenderer()
              {
                  public String getText(double value, Format format)
                  {
                      int index = (int)value;
                      return (index >= 0 && index < items.length) ? items[index] : "";
                  }
              },
              null, false);
    }
}
