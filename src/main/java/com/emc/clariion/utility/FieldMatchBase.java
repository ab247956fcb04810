package com.emc.clariion.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The FieldMatchBase is a base class used by FieldMatchList to implement
 * structures for storing one particular data field extracted from input.
 */
public abstract class FieldMatchBase {
    /** Key by which this field is indentified. */
    private String _key;

    /** Base pattern string used to extract value of this field. */
    private String _patternString;

    /** Pattern used to extract value of this field. */
    private Pattern _pattern;

    /**
     * Construct and initializes the base FieldMatchBase
     * 
     * @param key is a key that can be used to identify this field in the data.
     * @param patternString is a regular expression that is applied to a line
     *        of input data to find the value of this field.
     */
    public FieldMatchBase(String key, String patternString) {
        _key = key;
        _patternString = patternString;
        // An invalid expression throws PatternSyntaxException here, at construction, not at the
        // first match.
        _pattern = Pattern.compile(patternString);
    }

    /**
     * Get key for this field
     * 
     * @return key
     */
    public String getKey() {
        return _key;
    }

    /**
     * Get a the compiled regexp pattern for a field
     * 
     * @return Pattern
     */
    public Pattern getPattern() {
        return _pattern;
    }

    /**
     * Get string representation of value for this field.
     * 
     * @return String value
     */
    public abstract String getStrVal();

    /**
     * Set value from the groups of the given Matcher.
     * 
     * @param m is a Matcher
     */
    public abstract void setValue(Matcher m);

    /**
     * Returns true if the value of this field is a valid value from a line of
     * input, false if the value is missing or uninitialized.
     * 
     * @return boolean
     */
    public abstract boolean isValid();

    /**
     * Called to clear the contents of a field. The default implementation is
     * empty.
     */
    public void clear() {}

    /**
     * Called to process the value of a field after it has been set. The default
     * implementation is empty, and the method is intended to be overridden by
     * derived classes.
     */
    public void processResult() {}

    /**
     * Applies this field's matching pattern to the input string, and sets the
     * value of this field if it "matches" the input.
     * 
     * @param data as input
     * @return true if value was found in the given data input, false if the
     *         pattern didn't match.
     */
    public boolean matches(String data) {
        Matcher m = _pattern.matcher(data);
        // matches() requires the whole input line to match, not just a substring. For example,
        // "(\\d+)" matches "42" but not "size 42".
        if (m.matches()) {
            // setValue() runs before processResult() so that overrides see the new value. When the
            // line does not match, the current value is left as it was.
            setValue(m);
            processResult();
            return true;
        }
        return false;
    }
}
