/*
 * Converts strings to numbers, booleans or a char without throwing on bad input. Each numeric
 * parser logs the exception through Logger and returns -1, so callers see a real -1 and a failure
 * the same way.
 */
package com.emc.clariion.utility;

/**
 *	StringParsers.java
 *
 *	@description   StringParsers class containing methods for converting a string to int, long, float, etc
 */
public class StringParsers
{
	public static int parseInt(String s)
	{
		int result = -1;
		try
		{
			// Null input also ends in NumberFormatException here and gives -1.
			result = Integer.parseInt(s);
		}
		catch(NumberFormatException ex)
		{
			Logger.report(ex);
		}
		return result;
	}

	public static boolean parseBoolean(String s)
	{
		boolean result = false;
		try
		{
			// This call never throws: "true" in any letter case gives true, and any other text,
			// including null, gives false.
			result = Boolean.parseBoolean(s);
		}
		catch(Exception ex)
		{
			Logger.report(ex);
		}
		return result;
	}

	public static long parseLong(String s)
	{
		long result = -1;
		try
		{
			result = Long.parseLong(s);
		}
		catch(Exception ex)
		{
			Logger.report(ex);
		}
		return result;
	}

	public static float parseFloat(String s)
	{
		float result = -1;
		try
		{
			result = Float.parseFloat(s);
		}
		catch(Exception ex)
		{
			Logger.report(ex);
		}
		return result;
	}
	
	public static double parseDouble(String s)
	{
		double result = -1;
		try
		{
			result = Double.parseDouble(s);
		}
		catch(Exception ex)
		{
			Logger.report(ex);
		}
		return result;
	}
	
	public static char parseChar(String s)
	{
		char chars[] = s.toCharArray();
		// Only the first character is used; an empty string gives 'X'.
		if (chars.length > 0)
			return chars[0];
		else
			return 'X';
	}
}
