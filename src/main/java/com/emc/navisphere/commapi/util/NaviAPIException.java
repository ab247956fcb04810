package com.emc.navisphere.commapi.util;

/**
 * Exception containing a message and an error code.
 *
 */
public class NaviAPIException extends Exception
{
	private int _code;
	
	public NaviAPIException(String value, int code)
	{
		super(value);
		_code = code;
	}

	public int getCode()
	{
		return _code;
	}	
}
