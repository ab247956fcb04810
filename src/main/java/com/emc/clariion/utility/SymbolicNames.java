/*
 * Expands a path template that contains %-prefixed symbols into _parsedPath. The constructor
 * registers a key for each known symbol found in the template: the date symbol gets the current
 * time and the others stay empty. setValue stores later values and runs the expansion again, and
 * the doubled separators left by empty symbols are collapsed.
 */
package com.emc.clariion.utility;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

/**
 *	SymbolicNames.java		
 *				
 *	@description   Used for resolving symbolic values into their actual text equivs.
 *				   A  symbolic name  starts  with  % and is immediately followed by a
 *				   symbol name.  For example, %case_number  uses  the  symbol  name
 *				   'case_number'.  These symbol names are the name of the key  in  the
 *				   hash table and the value for the key contains the actual value  for
 *				   the symbol.	
 */
class SymbolicNames 
{
	public static final String CASE_NUMBER   = "%case_number";
	public static final String EMAIL         = "%email_address";
	public static final String COMPANY       = "%company_name";
	public static final String DATE          = "%date";
	public static final String SERIAL_NUMBER = "%serial";
	private Properties         _properties     = new Properties();
	private String			   _strSymbolicReference = "";
	private String			   _parsedPath     = ""; 
	/**
	 * Separators are swapped for this character during expansion, so collapsing repeats never
	 * needs a regex-escaped platform separator such as a backslash.
	 */
	private static final char   _cDELIM = (char)255;
	private static final byte[] _bDELIMS = { (byte)255, (byte)255 };
	private static final byte[] _bDELIM  = { (byte)255 };
	private static final String _strDELIMS = new String(new char[] { _cDELIM, _cDELIM });
	private static final String _strDELIM = String.valueOf(_cDELIM);

	public SymbolicNames(String symbolicNames)
	{
		_strSymbolicReference = symbolicNames != null ? symbolicNames : "";
		if ( _strSymbolicReference.indexOf( SymbolicNames.DATE ) >= 0 )
		{
			// Keys keep their % prefix, so setValue must be given the full symbol, such as EMAIL.
			_properties.put(SymbolicNames.DATE,
					utils.getDateTime(new GregorianCalendar(),'-','-','_','0') );
		}
		if ( _strSymbolicReference.indexOf( SymbolicNames.CASE_NUMBER ) >= 0 )
		{
			_properties.put(SymbolicNames.CASE_NUMBER,"");
		}
		if ( _strSymbolicReference.indexOf( SymbolicNames.EMAIL ) >= 0 )
		{
			_properties.put(SymbolicNames.EMAIL,"");
		}
		if ( _strSymbolicReference.indexOf( SymbolicNames.COMPANY ) >= 0 )
		{
			_properties.put(SymbolicNames.COMPANY,"");
		}
		if ( _strSymbolicReference.indexOf( SymbolicNames.SERIAL_NUMBER ) >= 0 )
		{
			_properties.put(SymbolicNames.SERIAL_NUMBER,"");
		}
		_parse();
	}

	public SymbolicNames()
	{
		this(null);
	}

	public String   getSymbolicRef()     { 
		return _strSymbolicReference;
	}    
	public String   getParsedPath()      { 
		return _parsedPath;     
	}
	public Object   getValue(String s) 
	{ 
		return _properties.get(s); 
	}

	private void _parse()
	{
		String current = "";

		// With an empty template or no keys, _parsedPath becomes "" rather than the template text.
		if ( ( _strSymbolicReference.equals("") == false ) &&
				( _properties.size() > 0 ) )
		{
			current = 
				_strSymbolicReference.replace(File.separatorChar,
						SymbolicNames._cDELIM);
			for ( Iterator iter = _properties.entrySet().iterator(); iter.hasNext(); )
			{
				Map.Entry       entry = (Map.Entry   ) iter.next();
				// Keys are used as regex patterns, and the known keys contain no special
				// characters. quoteReplacement keeps any $ or \ in a value literal.
				current = current.replaceAll( (String)entry.getKey(), Matcher.quoteReplacement( (String)entry.getValue() ) );
			}
			// collapse repeated separators into one
			while( current.indexOf(SymbolicNames._strDELIMS) != -1 )
			{
				// replaceAll merges non-overlapping pairs, so three delimiters become two and the
				// loop runs again to reach one. For example, "logs/%case_number/out" with an empty
				// case number becomes "logs//out" and then "logs/out".
				current = 
					current.replaceAll( SymbolicNames._strDELIMS, SymbolicNames._strDELIM );
			}
			current = current.replace( SymbolicNames._cDELIM, File.separatorChar );
		}
		_parsedPath = current;
	}

	public void setValue(String s, String v) 
	{ 
		if ( ( s != null ) && ( s.trim().length() > 0 ) )
		{
			if ( ( v != null ) && ( v.trim().length() > 0 ) )
			{
				_properties.put(s.trim(), v.trim());
				_parse();
			}
			else
			{
				// A blank value removes the key without calling _parse, so _parsedPath keeps its
				// last expansion until the next non-blank setValue.
				_properties.remove(s.trim());
			}
		}
	}

}
