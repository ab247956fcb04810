/*
 * Carries a numeric error code and an optional reason with the message when a catalog operation
 * fails.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

/**
 * Exception thrown by ICatalog operations.
 */
public class CatalogException extends Exception
{
	private int _code;
	private String _reason;

	public static final int DOCUMENT_ERROR = 1;
	public static final int PARSING_ERROR = 2;
	public static final int RETRIEVING_ERROR = 4;
	public static final int UNSUPPORTED_SCHEMA_VERSION_ERROR = 8;

	public CatalogException(int code)
	{
		this("", code, "");
	}

	public CatalogException(String msg)
	{
		// Code 0 matches none of the named constants, and the reason defaults to an empty string.
		this(msg, 0, "");
	}

	public CatalogException(String msg, int error_code)
	{
		this(msg, error_code, "");
	}

	public CatalogException(String msg, int error_code, String reason)
	{
		super(msg);

		_code = error_code;
		_reason = reason;
	}

	public String getReason()
	{
		return _reason;
	}

	public int getCode()
	{
		return _code;
	}
}
