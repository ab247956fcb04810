package com.emc.navisphere.service.svcframework.utility;

import java.util.regex.Matcher;

/**
 * A class for matching/extracting the value from a single field of a larger
 * data set that is to be parsed into logical subfields.
 */
public class FieldMatch_IntValue extends FieldMatchBase {

    /**
     * -1 marks no value, so a field that really reads -1 also counts as invalid.
     */
    private static final int INVALID_VALUE = -1;
	private int value = INVALID_VALUE;

	public FieldMatch_IntValue(String key, String patternString) {
		super(key, patternString);
	}

	public boolean isValid() {
		return (value != INVALID_VALUE);
	}

	public int getValue() {
		return value;
	}
	public String getStrVal() {
		return Integer.toString(value);
	}

	public void clear() {
		value = INVALID_VALUE;
	}

	public void setValue(int newVal) {
		value = newVal;
	}

	public void setValue(Matcher m) {
		try {
			String txt = m.group(1).toLowerCase();
			// A second character of 'x' means hexadecimal after the first two characters: "0x1F"
			// gives 31. Anything else is read as decimal.
			if (txt.length() > 2 && txt.charAt(1) == 'x') {
				value = Integer.parseInt(txt.substring(2), 16);
			} else {
				value = Integer.parseInt(txt);
			}
		} catch (NumberFormatException e1) {
			value = INVALID_VALUE;
		}
	}
}
