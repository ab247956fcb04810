/*
 * Serves the first XML entry of a zip archive as a CXML stream, and keeps the archive open exactly
 * as long as that stream.
 */
package com.emc.navisphere.cxml.sources;

import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.ICXMLSource;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A CXML document packed in a zip archive: the first ".xml" entry of the archive.
 */
public class ZipSource implements ICXMLSource
{
	private final File _file;

	public ZipSource( File file )
	{
		_file = file;
	}

	/**
	 * @return the stream of the first XML entry; closing it closes the archive
	 */
	public InputStream getInputStream() throws CXMLParserException
	{
		final ZipFile zip;
		try
		{
			zip = new ZipFile( _file );
		}
		catch ( IOException e )
		{
			throw new CXMLParserException( "Can not open archive " + _file, e );
		}
		try
		{
			// Entries are scanned in archive order, and the first one that is not a directory and
			// whose name ends in .xml, in any case, is used.
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while ( entries.hasMoreElements() )
			{
				ZipEntry entry = entries.nextElement();
				if ( !entry.isDirectory() && entry.getName().toLowerCase().endsWith( ".xml" ) )
				{
					// The archive must stay open while the entry is read, so closing the returned
					// stream closes the archive too.
					return new FilterInputStream( zip.getInputStream( entry ) )
					{
						public void close() throws IOException
						{
							super.close();
							zip.close();
						}
					};
				}
			}
			// With no XML entry, the archive is closed before the exception below is thrown.
			zip.close();
		}
		catch ( IOException e )
		{
			// A read error closes the archive before the failure is reported.
			try
			{
				zip.close();
			}
			catch ( IOException ignored )
			{
			}
			throw new CXMLParserException( "Can not read archive " + _file, e );
		}
		throw new CXMLParserException( "No XML file in archive " + _file );
	}
}
