package com.emc.unisphere.urc.engine.common;

import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.variable.VariableParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * The StringMap is essentially a map of string key-value pairs.
 * Key-value pairs are entered in String format using semicolons ';'
 * to separate the key-value pairs and colons ':' to separate the key
 * from the value.  Keys are trimmed and stored in lower case; values
 * are trimmed.  Entries without a colon are ignored.
 */
public class StringMap {
    /**
     * Keys are stored in lower case. HashMap iteration order is unspecified, and get's prefix
     * search depends on it.
     */
    private Map<String, String> _map = new HashMap<String, String>();

    /**
     * Convenience method for creating a StringMap instance.
     *
     * @param parser XML folder model path variable parser
     * @param pathStringVariable XML folder model path variable used for initialization
     * @return StringMap object built from the input string
     * @throws VariableParseException the string input cannot be parsed
     */
    public static StringMap createStringMapByVariable(ExpressionParser parser, String pathStringVariable)
            throws VariableParseException {
        // A parse failure propagates as VariableParseException, and no map is built.
        String valueString = parser.parseVariableExpression(pathStringVariable).getValueAsString();

        return new StringMap(valueString);
    }

    /**
     * Constructs the StringMap such that key-value pairs can be retrieved
     * by method get.
     * @param initstring string to initiate this StringMap
     */
    public StringMap(String initstring) {
        // Couldn't think of why we'd do this with nulls involved, but to be extra careful build the map conservatively
        if (initstring != null && initstring.trim().length() != 0) {
            // Empty segments, such as those from ";;", contain no colon and are dropped.
            String[] kvarray = initstring.split(";");
            for (String kvstring : kvarray) {
                if (kvstring != null) {
                    _createMapEntry(kvstring);
                }
            }
        }
    }

    /**
     * Method get returns the value that corresponds to the key.
     * <p>
     *
     * The key is trimmed and lower-cased before lookup.  If it does not
     * match an existing key exactly, the value of the first existing key
     * found that is a prefix of the lookup key is returned.  If none
     * matches, null is returned.
     *
     * @param key lookup string
     * @return mapped value for the key
     */
    public String get(String key) {
        // A null key never matches and returns null.
        if (key == null) {
            return null;
        }
        String workingkey = key.trim().toLowerCase();
        String value = null;
        value = _map.get(workingkey);
        if (value != null) {
            return value;
        }
        // If several stored keys are prefixes of the lookup key, which one wins is unspecified;
        // with keys "a" and "ab", a lookup of "abc" may return either value.
        for (String keytry : _map.keySet()) {
            if (workingkey.startsWith(keytry)) {
                value = _map.get(keytry);
                return value;
            }
        }
        return null;
    }

    private void _createMapEntry(String initstringentry) {
        // Only the first colon splits the entry, so "url: a:b" gives key "url" and value "a:b".
        int colonI = initstringentry.indexOf(":");
        if (colonI < 0) {
            return;
        }
        String newkey = initstringentry.substring(0, colonI).trim().toLowerCase();
        String newvalue = initstringentry.substring(colonI + 1).trim();
        // For a duplicate key, the later entry overwrites the earlier one.
        _map.put(newkey, newvalue);
    }
}
