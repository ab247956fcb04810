/*
 * Wraps one regular expression whose capture groups are saved as strings when a line matches, for
 * later typed retrieval. matches runs find() on a line and stores groups 1 to n in value slots,
 * either replacing earlier values or appending to them with a separator. clear empties the slots
 * and the matched flag between records. The getters return UNSET or -1 for slots never filled and
 * can log that through reportUnset, which also consults the owning ProcessActions. generate builds
 * one single-slot op per regex, all sharing one process.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseOp
{
	private String regex;
	private Pattern pattern;
	private String[] values;
	/**
	 * Per-op trace switch, separate from the class-wide debuggable channel.
	 */
	private boolean debug=false;
	/**
	 * Only stored here and read back through getIgnore.
	 */
	private boolean ignore=false;
	private boolean reportUnset=false;
	private boolean appendValues=false;  // when TRUE, values are appended rather than set
	private String appendSeparator="";
	/**
	 * Set by a successful matches call and reset only by clear.
	 */
	private boolean matched=false;
	
	public static final String UNSET="UNSET";
	/**
	 * May be null; reportUnset then logs the resulting NullPointerException and falls back to its
	 * own flag.
	 */
	private ProcessActions process=null;
	
	private static Debuggable debuggable = new Debuggable(ParseOp.class.getName(), false);
	
	public ParseOp(ProcessActions process,String theRegex, int noOfValues)
	{
		this.process=process;
		regex=theRegex;
		pattern = Pattern.compile(regex);

		// One slot per capture group, starting at group 1. With "(\\d+) (\\w+)" and three slots,
		// slots 0 and 1 fill, group 3 throws inside matches, and slot 2 stays unset.
		values=new String[noOfValues];
	}
	
	public ParseOp(ProcessActions process, String theRegex)
	{
		this(process,theRegex, 1);

	}

	
	public void setDebug(boolean value)
	{
		debug=value;
	}
	public void setIgnore(boolean value)
	{
		ignore=value;
	}
	public void setReportUnset(boolean value)
	{
		reportUnset=value;
	}
	public boolean reportUnset()
	{
		try
		{
			return 
				reportUnset || 
				process.reportUnset();
		}
		catch (NullPointerException npe)
		{
			Logger.report(npe);
		}
		
		return reportUnset;
	}

	public boolean getIgnore() { return ignore; }
	public String getRegex() { return regex; }
	public boolean check(String line)
	{

		// Tests the line without storing values or setting matched.
		return 
			pattern.matcher(line).find();
	}
	public boolean isMatched() { return matched; }

	public void setNoValues(int noValues)
	{
		// Replaces the slots, dropping any stored values; the matched flag keeps its current
		// value.
		values=new String[noValues];
	}
	public void setAppendValues(boolean appendValues)
	{
		this.appendValues=appendValues;
	}
	public boolean isAppendValues() { return appendValues; }
	public String getAppendSeparator() { return appendSeparator;}


	public void setAppendValues(boolean appendValues, String separator)
	{
		setAppendValues(appendValues);
		appendSeparator=separator;
	}
	

	public boolean matches(String line)
	{
		Matcher matcher;
		boolean matches;

		matcher = pattern.matcher(line);

		matches = matcher.find();
		try
		{		
			if (matches)
			{
				matched=true;
				if (debug)
					System.err.println(">>>" + regex + " matched " + line);
					
				for (int i=0;i<values.length;i++)
				{
					// In append mode with separator ", ", matching "a=(\\d)" against "a=1" and
					// then "a=2" leaves slot 0 as "1, 2".
					if (appendValues && values[i] != null)
					{
						values[i]=values[i] + appendSeparator + matcher.group(i+1);
					}
					else
						values[i] = matcher.group(i + 1);
					if (debug)
						Logger.report(regex + ": STORE values[" + i + "]: " + values[i]);
				}// for
				
			}// if

		}// try
		catch (Exception e)
		{
			// Logs the line after a group-lookup failure; the method still returns true, and the
			// slots filled before the failure keep their values.
			Logger.report(line);
			if (debuggable.getDebug())
				debuggable.debugMessage(e);
		}// catch
		
		return matches;
	} // matches


	public String getString(int index)
	{
		if (debug)
			Logger.report(regex + ": RETRIEVED stringValue[" + index + "]: " + values[index]);
		
		// An out-of-range index gives UNSET; a null slot also gives UNSET and, when unset
		// reporting is on, logs the shared Formatter's line number.
		if ((index < 0) || (index >= values.length))
			return UNSET;

		if (values[index]==null)
		{
			if (reportUnset())
				Logger.report("Before lineNo " + Formatter.instance().getLineNo() + ": " + regex + " Didn't match, returning UNSET");
			return UNSET;
		}
		
		return values[index];
	}


	/**
	 * Returns -1 both for an unset slot and for text that fails to parse, such as "12a" or " 7",
	 * which Integer.parseInt rejects. A stored "-1" looks the same. The index must be within
	 * range.
	 */
	public int getInt(int index)
	{
		int n;

		n = -1;
		if (debug)
			Logger.report(regex + ": RETRIEVED intValue[" + index + "]: " + values[index]);


		if (values[index]==null)
		{
			if (reportUnset())
				Logger.report(regex + "Didn't match, returning -1");
			return n;
		}

		try
		{
			n = Integer.parseInt(
				values[index]);
		}
		catch (NumberFormatException ne)
		{
			if (debuggable.getDebug())
				debuggable.debugMessage(ne);
		}
		
		return n;

	} // getInt

	/**
	 * Same rules as getInt, parsing with Long.parseLong.
	 */
	public long getLong(int index)
	{
		long n;

		n = -1;
		if (debug)
			Logger.report(regex + ": RETRIEVED longValue[" + index + "]: " + values[index]);

		
		if (values[index]==null)
		{
			if (reportUnset())
				Logger.report(regex + "Didn't match, returning -1");
			return n;
		}

		try
		{
			n = Long.parseLong(
				values[index]);
		}
		catch (NumberFormatException ne)
		{
			if (debuggable.getDebug())
				debuggable.debugMessage(ne);
		}

		return n;

	} // getLong
		
	/**
	 * Same rules as getInt, except that Float.parseFloat trims whitespace and accepts forms such
	 * as "1e3", which gives 1000.0.
	 */
	public float getFloat(int index)
	{
		float n;

		n = -1;
		if (debug)
			Logger.report(regex + ": RETRIEVED floatValue[" + index + "]: " + values[index]);

		
		if (values[index]==null)
		{
			if (reportUnset())
				Logger.report(regex + "Didn't match, returning -1");
			return n;
		}

		try
		{
			n = Float.parseFloat(
				values[index]);
		}
		catch (NumberFormatException ne)
		{
			if (debuggable.getDebug())
				debuggable.debugMessage(ne);
		}

		return n;

	}// getFloat

	/**
	 * Same rules as getFloat, parsing with Double.parseDouble.
	 */
	public double getDouble(int index)
	{
		double n;

		n = -1;
		if (debug)
			Logger.report(regex + ": RETRIEVED doubleValue[" + index + "]: " + values[index]);

		
		if (values[index]==null)
		{
			if (reportUnset())
				Logger.report(regex + "Didn't match, returning -1");
			return n;
		}

		try
		{
			n = Double.parseDouble(
				values[index]);
		}
		catch (NumberFormatException ne)
		{
			if (debuggable.getDebug())
				debuggable.debugMessage(ne);
		}

		return n;

	}// getDouble

	
	/**
	 * Call between records so old values do not carry over; in append mode this is the only way to
	 * restart accumulation.
	 */
	public void clear()
	{
		for (int i=0;i<values.length;i++)
		{
				values[i]=null;
		}
		matched=false;
	}

	
	/**
	 * Each op gets one slot, taken from group 1.
	 */
	public static ParseOp[] generate(ProcessActions process,String[] regexes)
	{
		ParseOp[] ops;

		ops = new ParseOp[regexes.length];
		for (int i = 0; i < regexes.length; i++)
			ops[i] = new ParseOp(process,regexes[i]);

		return ops;
	}
}// ParseOp
