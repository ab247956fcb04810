package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.utility.utils;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

/*******************************************************************************
 * Class used to manage symbolic referencess in paths, etc
 * 
 */
public class SymbolicNames {

	/*  Symbolic names managed by this class */
	public final static String	CASE_NUMBER  = "%case_number";
	public final static String	EMAIL = "%email_address";
	public final static String	COMPANY = "%company_name";
	public final static String	DATE = "%date";
	public final static String	SERIAL_NUMBER = "%serial";
	/* Hashtable of the symbolic name instances */
	private Properties _properties = new Properties();
	/* The user string consisting of all symbolic references */
	private String _strSymbolicReference = "";
	/* The string which has replaced symbolic references with their instances */
	private String _parsedPath = "";

    /**
     * Separators are swapped for this character while names are replaced and swapped back
     * afterward.
     */
    private static final char _cDELIM = (char)255;   //use to "escape" separator character
    private static final byte[] _bDELIMS = { (byte)_cDELIM, (byte)_cDELIM };   //use to escape separator character
    private static final byte[] _bDELIM = { (byte)_cDELIM };   //use to escape separator character
    private static final String _strDELIMS = new String(new char[] { _cDELIM, _cDELIM });   //use to escape separator character
    private static final String _strDELIM = String.valueOf(_cDELIM);   //use to escape separator character


	/*******************************************************************************************************************
	 * Constructor for the class
	 */
	public SymbolicNames(String symbolicRef)
	{
		_strSymbolicReference = (symbolicRef != null ? symbolicRef : "");

		// Only names present in the reference are registered; DATE is filled once here with the
		// construction time, the others start empty until setValue.
		if (_strSymbolicReference.indexOf(DATE) >= 0)
		{
            GregorianCalendar gcal = new GregorianCalendar();
			_properties.put(DATE, utils.getDateTime(gcal, '-', '-', '_', '0') );
		}
		
		if (_strSymbolicReference.indexOf(CASE_NUMBER) >= 0)
		{
			_properties.put(CASE_NUMBER, "");
		}

		if (_strSymbolicReference.indexOf(EMAIL) >= 0)
		{
			_properties.put(EMAIL, "");
		}

		if (_strSymbolicReference.indexOf(COMPANY) >= 0)
		{
			_properties.put(COMPANY, "");
		}
		
		if (_strSymbolicReference.indexOf(SERIAL_NUMBER) >= 0)
		{
			_properties.put(SERIAL_NUMBER, "");
		}
		
		_parse();
	}

	/*******************************************************************************************************************
	 *  Default constructor
	 */
	public SymbolicNames()
	{
		this(null);
	}

	/**
	 * @return Returns the symbolic reference with all symbolic names reinserted.
	 */
	public String getSymbolicRef()
	{
		return _strSymbolicReference;
	}

	/**
	 * @return Returns the symbolic reference with all symbolic names replaced by their values.
	 */
	public String getParsedPath()
	{
		return _parsedPath;
	}

	/**
	 * @return Returns the value of the symbolic name
	 */
	public Object getValue(String strKey)
	{
		// Null for names not in the reference that were never set.
		return _properties.get(strKey);
	}

	/* Replaces the symbolic names in the reference with their values */
	private void _parse()
	{
		String strResult = "";		

		// With an empty reference or no registered names the parsed path is the empty string.
		if (!_strSymbolicReference.equals("") && _properties.size() > 0)
		{
			// use separator (char 255) with special meaning to replace symbolic names,
			// then collapse repeated separators left by empty values.
			strResult = _strSymbolicReference.replace(File.separatorChar, _cDELIM);
			for (Map.Entry<Object, Object> entry : _properties.entrySet())
            {
                // replaceAll treats the key as a regular expression; the value is quoted so it is
                // inserted literally. Names are replaced in hash order.
                strResult = strResult.replaceAll((String)entry.getKey(),
                        Matcher.quoteReplacement((String)entry.getValue()));
            }

            while (strResult.indexOf(_strDELIMS) != -1) {
                strResult = strResult.replaceAll(_strDELIMS, _strDELIM);
            }

            strResult = strResult.replace(_cDELIM, File.separatorChar);
		}

		_parsedPath = strResult;
	}

	/*******************************************************************************************************************
	 * Method use to set the symbolic value
	 */
	public void setValue(String strKey, String strValue)
	{
		// Keys and values are trimmed and a blank key is ignored. Removing a name by a blank value
		// does not re-parse, so getParsedPath keeps its previous result until the next non-blank
		// setValue.
		if (strKey == null || strKey.trim().length() == 0){
			// invalid name - ignore it
		}
		else if (strValue == null || strValue.trim().length() == 0){
			// remove empty value
            _properties.remove(strKey.trim());
		}
		else {
			// Any key is stored, even one not in the reference; it only changes the result if the
			// reference contains it.
			_properties.put(strKey.trim(), strValue.trim());
			_parse();
		}	
	}
}
