/*
 * Serves a CXML document straight from a plain file, opening a fresh stream for each request.
 */
package com.emc.navisphere.cxml.sources;

import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.ICXMLSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A CXML document in a plain file.
 */
public class FileSource implements ICXMLSource
{
	private final File _file;

	public FileSource( File file )
	{
		_file = file;
	}

	/**
	 * Each call opens a new buffered stream that the caller must close; a file that can not be
	 * opened is reported as a CXMLParserException.
	 */
	public InputStream getInputStream() throws CXMLParserException
	{
		try
		{
			return new BufferedInputStream( new FileInputStream( _file ) );
		}
		catch ( IOException e )
		{
			throw new CXMLParserException( "Can not open " + _file, e );
		}
	}
}
