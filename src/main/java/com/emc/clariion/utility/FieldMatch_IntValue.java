package com.emc.clariion.utility;

import java.util.regex.Matcher;

/**
 * FieldMatch_IntValue is a field matching class that can extract an integer
 * value using a regular expression. Once a valid value is set using the regular
 * expression pattern, it will stay a valid value until it is changed.
 * 
 * <p>
 * The value for this field is set from the first group in the given Pattern
 * that is compiled for the input string, and the value of this field is
 * queryable with the getValue() accessor if the isValid() accessor returns true.
 * Values starting with "0x" are parsed as hexadecimal.
 * <p>
 * Typically, an ???Integer class is provided in the derived class and can be
 * instantiated and added to a FieldMatchList, so that a group of field matches
 * can be run repeatedly on each line of a data input and the new data captured
 * by the values of each field match.
 */
public class FieldMatch_IntValue extends FieldMatchBase {

    /**
     * -1 is also the invalid marker, so a parsed value of -1 reads as not valid.
     */
    private static final int INVALID_VALUE = -1;

    /** The value for this field */
    private int value = INVALID_VALUE;

    /**
     * Constructor
     * 
     * @param key is a key that can be used to identify this field in the data.
     * @param pattern is a regular expression that is applied to a line of input
     *        data to find the value of this field.
     */
    public FieldMatch_IntValue(String key, String pattern) {
        super(key, pattern);
    }

    /* @see FieldMatchBase#isValid() */
    public boolean isValid() {
        return value != INVALID_VALUE;
    }

    /**
     * @return Returns the value.
     */
    public int getValue() {
        return value;
    }

    /**
     * @see FieldMatch_IntValue#value
     */
    public String getStrVal() {
        return Integer.toString(value);
    }

    /* Implements FieldMatchBase method */
    public void clear() {
        value = INVALID_VALUE;
    }

    /**
     * @see FieldMatch_IntValue#value
     * @param value the new value.
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * @see FieldMatch_IntValue#value
     * @param m
     *        is the Matcher used to extract the value matching using the
     *        pattern regular expression.
     */
    public void setValue(Matcher m) {
        try {
            // The pattern must capture the number in group 1, and that group must take part in
            // every match.
            String val = m.group(1).toLowerCase();
            // Only the second character is tested. "0x1F" parses "1f" as hex, giving 31. "0x"
            // alone is too short, so it falls through to decimal parsing, which fails.
            if (val.length() > 2 && val.charAt(1) == 'x')
                value = Integer.parseInt(val.substring(2), 16);
            else
                value = Integer.parseInt(val);
        } catch (NumberFormatException e) {
            // A parse failure clears the previous value; this includes overflow such as
            // "0x80000000" or "3000000000". A line that does not match keeps the previous value.
            value = INVALID_VALUE;
        }
    }
}
