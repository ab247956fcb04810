/*
 * Keeps an ordered list of header name/value pairs and writes each one as a "Name: value" line
 * ending in CRLF. Lookup, replace and remove all go through getHeaderFieldIndex, which scans the
 * list linearly and returns the first case-insensitive match.
 */
package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
  * This class represents a logical collection of one or more headers.
  */

public class JNfxHTTPHeaderGroup
{
	/**
	 * Insertion order is also the write order, and the list may hold several entries with the same
	 * name.
	 */
	protected final ArrayList _headers = new ArrayList();
	
	public void setHeaderField(String key, String value, boolean add)
	{
		int idx = getHeaderFieldIndex(key);
		// Without append, or for a new name, another entry is added rather than replacing one, so
		// getHeaderField still returns the first value. With append, "a" then "b" becomes "a, b".
		if ((idx == -1) || !add)
			_headers.add(new JNfxHTTPHeaderGroupVariable(this, key, value));
		else
		{
			StringBuffer newValue = new StringBuffer(
				((JNfxHTTPHeaderGroupVariable) _headers.get(idx)).Value);
			newValue.append(", ");
			newValue.append(value);
			
			// Set it as the replacement of the current index.
			
			_headers.set(idx, new JNfxHTTPHeaderGroupVariable(this, key, newValue.toString()));
		}
	}
	
	public void removeHeaderField(String key)
	{
		int idx = getHeaderFieldIndex(key);
		// Only the first matching entry is removed, and any later duplicates stay.
		if (idx != -1)
			_headers.remove(idx);
	}
	
	public void removeAllHeaders()
	{
		_headers.clear();
	}

	public String getHeaderField(String key)
	{
		int idx = getHeaderFieldIndex(key);
		if (idx != -1)
			return ((JNfxHTTPHeaderGroupVariable) _headers.get(idx)).Value;
		else
			return null;
	}
	
	public String[] getHeaderNames()
	{
		ArrayList _sList = new ArrayList(_headers.size());
		for (int i=0; i < _headers.size(); i++)
		{
			// Names come out in list order, including duplicates.
			_sList.add(((JNfxHTTPHeaderGroupVariable) _headers.get(i)).Name);
		}
		return (String []) _sList.toArray(new String[0]);
	}
	
	public int getHeaderFieldIndex(String key)
	{
		for (int i=0; i < _headers.size(); i++)
		{
			// Header names are compared case-insensitively.
			
			if (((JNfxHTTPHeaderGroupVariable) _headers.get(i)).Name.compareToIgnoreCase(key) == 0)
				return i;
		}
		return -1;
	}
	
	public boolean containsHeader(String key)
	{
		return (getHeaderFieldIndex(key) != -1);
	}
	public void writeTo(JNfxHTTPOStream stream)
		throws IOException
	{
		for (Iterator e = _headers.iterator(); e.hasNext();)
		{
			JNfxHTTPHeaderGroupVariable variable =
				(JNfxHTTPHeaderGroupVariable) e.next();
			
			// Write out this header.
			
			StringBuffer strBuffer = new StringBuffer(variable.Name);
			strBuffer.append(": ");
			strBuffer.append(variable.Value);
			strBuffer.append("\r\n");
			
			stream.write(strBuffer.toString());
			strBuffer = null;
		}
	}
}
