package com.emc.navisphere.cxml;

/**
 * Thrown when a CXML (common CLARiiON XML) source can not be opened or unmarshalled.
 */
public class CXMLParserException extends Exception
{
	private static final long serialVersionUID = 1L;

	public CXMLParserException( String message )
	{
		super( message );
	}

	public CXMLParserException( String message, Throwable cause )
	{
		super( message, cause );
	}

	public CXMLParserException( Throwable cause )
	{
		super( cause );
	}
}
