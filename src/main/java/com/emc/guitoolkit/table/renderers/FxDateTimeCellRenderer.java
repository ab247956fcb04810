package com.emc.guitoolkit.table.renderers;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxLocale;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer for date/time data.  The default pattern for date formatting is read from the table resource bundle.
 * Support is provided to override this default for the application.
 * 
 */
public class FxDateTimeCellRenderer extends DefaultTableCellRenderer {

    // The pattern used to format dates.
    private String _pattern;

    /**
     * Construct a renderer that displays dates using the specified pattern.
     * If the pattern is not provided, a default pattern is provided.
     * 
     * @param i_strPattern - The pattern to be used to format date fields, or null to use the default.
     */
    public FxDateTimeCellRenderer(String i_strPattern) {
        super();

        // Get the default date pattern.
        _pattern = getPatternFromResourceBundle();

        // Override the default if a pattern is specified.
        if (null != i_strPattern) {
            // A non-null argument replaces the bundle default, so the bundle is read even when a
            // pattern is given.
            _pattern = i_strPattern;
        }
    }

    /**
     * Construct a renderer that displays dates using the default pattern.
     */
    public FxDateTimeCellRenderer() {
        this(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

        // Let the default implementation create the component.
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // If the value is a Date, format it properly.
        if (value instanceof Date) {
            // Only Date values are reformatted; any other value keeps the text the default
            // renderer set.
            String strDate = formatDate((Date) value);
            ((JLabel) component).setText(strDate);
        }

        return component;
    }

    /**
     * Retrieve the pattern in effect for this renderer.
     * 
     * @return The pattern in effect for this renderer.
     */
    public String getPattern() {
        return _pattern;
    }

    /**
     * Change the pattern to be used by this renderer.
     * 
     * @param i_pattern - The pattern to be used by this renderer; null leaves the current pattern unchanged.
     */
    public void setPattern(String i_pattern) {
        // Null is ignored, so a pattern can be replaced but never cleared through this method.
        if (null != i_pattern) {
            _pattern = i_pattern;
        }
    }

    /**
     * Format the supplied Date using the format specified by the pattern.
     * 
     * @param o_date - The date to be formatted.
     * @return A string representation of the specified date.
     */
    private String formatDate(Date o_date) {
        // The initial value as the best approximation we can make.
        String strFormattedDate = o_date.toString();

        // If the supplied object is a Date, format it correctly.
        if (null != o_date) {
            // Get the correct locale for the current user.
            FxLocale locale = FxServiceFactory.getInstance().getLocale();

            // Retrieve the format pattern to be used.
            String strPattern = getPattern();

            // Use the pattern to format the date.
            SimpleDateFormat format = new SimpleDateFormat(strPattern, locale.getBaseLocale());
            // A formatter is built on every call, so the user's current locale and the current
            // pattern are used each time.
            strFormattedDate = format.format(o_date);
        }

        return strFormattedDate;
    }

    /**
     * Retrieve the default date/time format from the applications resource bundle.
     *  
     * @return - The selected date/time pattern.
     */
    private static String getPatternFromResourceBundle() {
        final String PATTERN_DEF = "yyyy-MM-dd HH:mm:ss";
        String strPattern = PATTERN_DEF;

        // Get the application resource bundle containing the default value.
        FxResourceBundle resourceBundle =
                FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.table");
        // Without the bundle the built-in pattern stays in effect.
        if (null != resourceBundle) {
            final String KEY_DEFAULT = "DEFAULT_TABLE_CELL_DATE_TIME_FORMAT";

            strPattern = resourceBundle.getString(KEY_DEFAULT);
            // Falls back to the built-in pattern when the bundle returns the key object itself;
            // the comparison is by identity, not by content.
            if (KEY_DEFAULT == strPattern) {
                strPattern = PATTERN_DEF;
            }
        }

        return strPattern;
    }

}
