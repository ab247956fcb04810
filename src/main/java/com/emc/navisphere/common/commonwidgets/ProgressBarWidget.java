package com.emc.navisphere.common.commonwidgets;

import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Class to display a progress bar
 */
public class ProgressBarWidget extends CommonWidget {

    private Border           _progressBarEtchedBorder                                                                      = null;

    private Border           _progressBarTitledBorder                                                                      = null;

    private JProgressBar     _progressBar                                                                                  = null;

    private static String    widgetBundle = "com.emc.navisphere.common.resources.ProgressBarWidget";
    
    protected FxResourceBundle _bundle                                                                                     = null;

    String                     _title                                                                                      = null;

   
    /**
     * Constructor
     * 
     * @param visible
     *            initial visibility of the widget
     * @param title
     *            border title; the default title is used if null or empty
     */
    public ProgressBarWidget(boolean visible, String title) {
        super();

        _bundle = FxResourceBundle.getBundle(widgetBundle);

        // Only null or "" falls back to the bundle title. A whitespace-only title is used as
        // given.
        if( title != null && title.length() > 0 ) {
            _title = title;
        } else {
            _title = _bundle.getString("PROGRESS_TITLE");
        }

        // _title must be set first, because the titled border reads it once when created. Later
        // changes to _title do not reach the border.
        _layoutComponents();
        setVisible(visible);
    }

    /**
     * Method to layout the components in this class.
     */
    private void _layoutComponents() {
        _progressBar = new JProgressBar();
        _progressBarEtchedBorder = BorderFactory.createEtchedBorder(
                Color.white,
                new Color(148, 145, 140));
        _progressBarTitledBorder = new TitledBorder(_progressBarEtchedBorder, _title);
        setLayout(new BorderLayout(5, 5));
        setBorder(_progressBarTitledBorder);
        add(_progressBar, BorderLayout.NORTH);
    }

    /**
     * Sets the current value of the progress bar
     * 
     * @param newValue
     */
    public void setValue(int newValue) {
        // JProgressBar clamps the value into its range, which is 0 to 100 unless changed. For
        // example, 150 shows as 100.
        _progressBar.setValue(newValue);
    }

    /**
     * Sets the maximum value of the progress bar.
     * 
     * @param maxValue
     */
    public void setMaxValue(int maxValue) {
        // If the new maximum is below the current value, the bar's model lowers the value to keep
        // min <= value <= max.
        _progressBar.setMaximum(maxValue);
    }

}
