package com.emc.utilities.i18n;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class FxCoreArrayFormat extends Format
{
	String _strPattern = null;
	private static String defaultPattern = ";";


	public FxCoreArrayFormat(String pattern)
	{
		super();
		if (pattern == null)
			_strPattern = defaultPattern;
		else
			_strPattern = pattern.substring(1, pattern.length() - 1); 
	}

	/**
	 * Formats an Object into a string.  In this case, from a sequence of objects (Object[]) into a string.  Calls the toString() method on the objects in the sequence.
	 *
	 * @param objSrc The Object to format.
	 * @param bufDstTo Not used.
	 * @param fpos Not used.
	 * @return A new StringBuffer holding the joined objects.
	 */
	public StringBuffer format(final Object objSrc, StringBuffer bufDstTo, FieldPosition fpos)
	{
		StringBuffer sbuf = new StringBuffer();
		// Anything other than an Object[] or null throws ClassCastException here.
		Object[] objArray = (Object[])objSrc;
		if (objArray == null || objArray.length == 0)
			return sbuf;

		for (int i = 0; i < objArray.length; i++)
		{
			// Null elements are skipped entirely, so {"a", null, "b"} with ";" gives "a;b" and no
			// doubled separator.
			if (objArray[i] != null)
			{
				sbuf.append(objArray[i].toString());
				sbuf.append(_strPattern);
			}
		}
		// The separator is appended after every element, so the last occurrence is always the
		// trailing one to remove.
		int indexLastPattern = sbuf.lastIndexOf(_strPattern);
		sbuf.trimToSize();
		// Nothing was appended when every element is null
		if (indexLastPattern >= 0)
			sbuf.delete(indexLastPattern, sbuf.length());

		return sbuf;
	}

	/**
	 * Not implemented.  Always returns null.
	 * @return null
	 */
	public Object parseObject(String strSrc, ParsePosition pos)
	{
		return null; // not implemented
	}
}
