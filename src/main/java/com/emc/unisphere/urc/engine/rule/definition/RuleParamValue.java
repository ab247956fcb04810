package com.emc.unisphere.urc.engine.rule.definition;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class represents a parameter value of a rule. A rule parameter value can
 * be either user specified or put a default value.
 * 
*/
public class RuleParamValue {
    private String _value = null;

    /*
     * Instantiates a new rule param value.
     */
    private RuleParamValue(String value) {
        _value = value;
    }

    /**
     * Creates a <CODE>RuleParamValue</CODE> instance which contains the specified value.
     * 
     * @param value the parameter value
     * @return a newly allocated <CODE>RuleParamValue</CODE> object which holds the specified value
     */
    public static RuleParamValue valueOf(String value) {
        // Guarantees _value is never null for the getters below.
        if (value == null) {
            throw new NullPointerException();
        }

        return new RuleParamValue(value);
    }

    /**
     * Gets the integer representation.
     * 
     * @return integer representation
     */
    public int getValueAsInt() {
        // Not trimmed, so " 5" or "abc" throws NumberFormatException.
        return Integer.valueOf(_value);
    }

    /**
     * Gets the boolean
     * @return boolean representaion
     */
    public boolean getValueAsBoolean() {
        // Only "true" in any case gives true. "yes" or "1" give false.
        return Boolean.valueOf(_value);
    }

    /**
     * Gets the string
     * @return string representaion
     */
    public String getValueAsString() {
        return _value;
    }

    /**
     * Splits the value into trimmed tokens.
     * 
     * @param delim
     *            the delimiters
     * @return a list
     */
    public List<String> getValueAsList(String delim) {
        List<String> list = new ArrayList<String>();
        // Each character of delim is a separator and empty tokens are dropped, but blank ones
        // survive as "". For example, "a,,b, ,c" with "," gives [a, b, "", c].
        StringTokenizer st = new StringTokenizer(_value, delim);

        while (st.hasMoreTokens()) {
            list.add(st.nextToken().trim());
        }

        return list;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return _value;
    }
}
