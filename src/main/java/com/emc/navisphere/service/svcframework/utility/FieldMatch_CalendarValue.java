package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.utility.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;

/**
 * A class for matching/extracting the value from a single field of a larger
 * data set that is to be parsed into logical subfields.
 * 
 * Here is an example: 
 * public class FieldMatch_MostRecentWrite extends FieldMatch_CalendarValue {
 *  public FieldMatch_MostRecentWrite(String key, String patternString){
 *	  super(key, patternString);
 *  }
 *  
 *  protected int[] getFieldIndexes() {
 *	    return new int[] {6, 1, 2, 3, 4, 5};
 *  }
 * }
 * 
 */
public abstract class FieldMatch_CalendarValue extends FieldMatchBase {

    /**
     * null means no date has been parsed; isValid compares against it.
     */
    private static final Calendar INVALID_VALUE = null;

	private Calendar value;

	public FieldMatch_CalendarValue(String key, String patternString) {
		super(key, patternString);
	}

	public boolean isValid() {
		return (value != INVALID_VALUE);
	}

	public Calendar getValue() {
		return value;
	}
	public String getStrVal() {
		return utils.getDateTime(value);
	}
	/**
	 * Group numbers in the order year, month, day, hour, minute, second. A 0 or a number above
	 * groupCount skips that part, so {6, 1, 2, 3, 4, 5} reads the year from group 6.
	 */
	abstract protected int[] getFieldIndexes();

	public void setValue(Calendar gc) {
		value = gc;
	}

	public void setValue(Matcher m) {
		int year = -1;
		int month = -1;
		int day = -1;
		int hour = 0;
		int minute = 0;
		int second = 0;
		int[] fieldIndexes = getFieldIndexes();
		for (int i = 0; i < fieldIndexes.length; i++) {
			try {
				int index = fieldIndexes[i];
				if (index > 0 && index <= m.groupCount()) {
					switch (i) {
						case 0:
							year = getInt(m.group(index), -1);
							break;
						case 1:
							// Calendar months start at 0, so the text "3" becomes 2 (March).
							month = getInt(m.group(index), -1) - 1;
							break;
						case 2:
							day = getInt(m.group(index), -1);
							break;
						case 3:
							hour = getInt(m.group(index), 0);
							break;
						case 4:
							minute = getInt(m.group(index), 0);
							break;
						case 5:
							second = getInt(m.group(index), 0);
							break;
					}
				}
			} catch (NumberFormatException e1) {
				continue;
			}
		}
		// A date is built only when year, month and day all parsed, with hour, minute and second
		// defaulting to 0. Otherwise the previous value is kept.
		if (year > 0 && month >= 0 && day > 0) {
			value = new GregorianCalendar(year, month, day, hour, minute,
					second);
		}
	}

	private int getInt(String s, int defaultValue) {
		try {
			// A group that did not take part in the match gives null, which parseInt rejects, so
			// the default is used.
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

}
