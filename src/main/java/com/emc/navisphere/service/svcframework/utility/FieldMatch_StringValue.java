package com.emc.navisphere.service.svcframework.utility;

import java.util.regex.Matcher;

/**
 * A class for matching/extracting the value from a single field of a larger
 * data set that is to be parsed into logical subfields.
 */
public class FieldMatch_StringValue extends FieldMatchBase {

    private static final String INVALID_VALUE = null;
    private String value = INVALID_VALUE;

	public FieldMatch_StringValue(String key, String patternString) {
		super(key, patternString);
	}

	public boolean isValid() {
		return (value != INVALID_VALUE);
	}

	public String getValue() {
		return value;
	}
	public String getStrVal() {
		return value;
	}

	public void clear() {
		value = INVALID_VALUE;
	}

	public void setValue(Matcher m) {
		// A pattern with no group leaves the value as it was. A group that did not take part in
		// the match gives null, which counts as invalid.
		if (m.groupCount() > 0) {
			value = m.group(1);
		}
	}

}
