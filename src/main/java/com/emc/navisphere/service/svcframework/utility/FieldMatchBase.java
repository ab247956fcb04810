package com.emc.navisphere.service.svcframework.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
public abstract class FieldMatchBase {

	private String _key;
	private String _patternString;
	private Pattern _pattern;

	/**
	 * The pattern is compiled once here, so a bad pattern string throws from the constructor.
	 */
	public FieldMatchBase(String key, String patternString) {
		_key = key;
		_patternString = patternString;
		_pattern = Pattern.compile(patternString);
	}

	public String getKey() {
		return _key;
	}
	public Pattern getPattern() {
		return _pattern;
	}
	abstract public boolean isValid();
	abstract public void setValue(Matcher m);
	abstract public String getStrVal();
	public void clear() {
	    // The dervided classes should provide a real implementation.
	}
	
	public void processResult() {
	    // The dervided classes definitely do not need to implement it.
	}

	/**
	 * The whole line must match, not just part of it. A match sets the value and then runs
	 * processResult; a line that does not match leaves the old value as it was.
	 */
	public boolean matches(String line) {
		Matcher m = _pattern.matcher(line);
		if (m.matches()) {
			setValue(m);
            processResult();
			return true;
		} else {
			return false;
		}
	}

}
