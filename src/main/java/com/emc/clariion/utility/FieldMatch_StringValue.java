package com.emc.clariion.utility;

import java.util.regex.Matcher;

/**
 * FieldMatch_StringValue is a field matching class that can extract a String
 * value using a regular expression. Once a valid value is set using the regular
 * expression pattern, it will stay a valid value until it is changed.
 * 
 * <p>
 * Typically, an ???String class is provided in the derived class and can be
 * instantiated and added to a FieldMatchList, so that a group of field matches
 * can be run repeatedly on each line of a data input and the new data captured
 * by the values of each field match.
 */
public class FieldMatch_StringValue extends FieldMatchBase {

    /**
     * Only null means invalid; an empty capture "" counts as a valid value.
     */
    private static final String INVALID_VALUE = null;

    /** The value for this field. */
    private String value = INVALID_VALUE;

    /**
     * Constructor
     * 
     * @param key is a key that can be used to identify this field in the data.
     * @param pattern is a regular expression that is applied to a line of input
     *        data to find the value of this field.
     */
    public FieldMatch_StringValue(String key, String pattern) {
        super(key, pattern);
    }

    /**
     * Called to clear the contents of a field.
     */
    public void clear() {
        value = INVALID_VALUE;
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
    public String getValue() {
        return value;
    }

    /**
     * @see FieldMatch_StringValue#value
     */
    public String getStrVal() {
        return value;
    }

    /**
     * @see FieldMatch_StringValue#value
     * @param m
     *           is an input Matcher.
     */
    public void setValue(Matcher m) {
        // With no capturing group the value is unchanged. A group 1 that took no part in the match
        // returns null, which makes the field invalid.
        if (m.groupCount() > 0) value = m.group(1);
    }
}
