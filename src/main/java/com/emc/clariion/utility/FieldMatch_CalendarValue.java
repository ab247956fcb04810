package com.emc.clariion.utility;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;

/**
 * FieldMatch_CalendarValue is a field matching class that can extract a value
 * using a regular expression. Once a valid value is set using the regular
 * expression pattern, it will stay a valid value until it is changed.
 * 
 * <p>
 * This is an abstract implementation of the FieldMatchBase class, for
 * FieldMatches of dates or times represented internally by Calendar objects.
 * Typically, a ???Date class is provided in the derived class and can be
 * instantiated and added to a FieldMatchList, so that a group of field matches
 * can be run repeatedly on each line of a data input and the new data captured
 * by the values of each field match.
 */
public abstract class FieldMatch_CalendarValue extends FieldMatchBase {

    /**
     * null marks "no value yet". This class does not override clear(), so a date once set stays
     * until another match replaces it.
     */
    private static final Calendar INVALID_VALUE = null;

    /** The value for this field. */
    private Calendar value;

    /**
     * Constructor
     * 
     * @param key is a key that can be used to identify this field in the data.
     * @param pattern is a regular expression that is applied to a line of input
     *        data to find the value of this field.
     */
    public FieldMatch_CalendarValue(String key, String pattern) {
        super(key, pattern);
    }

    /**
     * @see FieldMatchBase#isValid()
     */
    public boolean isValid() {
        return value != INVALID_VALUE;
    }

    /**
     * @return Returns the value.
     */
    public Calendar getValue() {
        return value;
    }

    /**
     * @see FieldMatch_CalendarValue#value
     */
    public String getStrVal() {
        return utils.getDateTime(value);
    }

    /**
     * Get the array of group indexes where fields of the date are extracted,
     * where field index 0 = year, 1 = month, 2 = day-of-month, 3 = hrs, 4 =
     * min, 5 = sec
     */
    protected abstract int[] getFieldIndexes();

    /**
     * @see FieldMatch_CalendarValue#value
     * @param value
     *            is an input Calendar object.
     */
    public void setValue(Calendar value) {
        this.value = value;
    }

    /**
     * @see FieldMatch_CalendarValue#value
     * @param m
     *            is an input matcher.
     */
    public void setValue(Matcher m) {
        // Year, month and day start at -1, so a missing or unparsable part leaves the old value
        // untouched. Hour, minute and second start at 0, so a date-only pattern gives midnight.
        // GregorianCalendar is lenient by default: day 31 with month "4" rolls over to 1 May.
        int year = -1, month = -1, day = -1, hour = 0, minute = 0, second = 0;
        int[] fieldIndexes = getFieldIndexes();
        for (int i = 0; i < fieldIndexes.length; i++) {
            try {
                int idx = fieldIndexes[i];
                // Indexes of 0 or beyond groupCount() are skipped, so {1, 2, 3, 0, 0, 0} reads a
                // date without a time. A group that took no part in the match yields null, which
                // parseInt rejects, so the default is used.
                if (idx > 0 && idx <= m.groupCount())
                    switch (i) {
                    case 0: // year
                        year = getInt(m.group(idx), -1);
                        break;
                    case 1: // month
                        // Calendar months count from 0, so "03" becomes 2, which is March. An
                        // unparsable month gives -2 and fails the month >= 0 check.
                        month = getInt(m.group(idx), -1) - 1;
                        break;
                    case 2: // day
                        day = getInt(m.group(idx), -1);
                        break;
                    case 3: // hour
                        hour = getInt(m.group(idx), 0);
                        break;
                    case 4: // minute
                        minute = getInt(m.group(idx), 0);
                        break;
                    case 5: // second
                        second = getInt(m.group(idx), 0);
                        break;
                    default:
                        break;
                    }
            } catch (NumberFormatException e) {
            }
        }

        // make sure each fields are set.
        if (year > 0 && month >= 0 && day > 0)
            value = new GregorianCalendar(year, month, day, hour, minute,
                    second);
    }

    /* local method to extract integer groups */
    private int getInt(String digits, int defaultValue) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {}
        return defaultValue;
    }
}
