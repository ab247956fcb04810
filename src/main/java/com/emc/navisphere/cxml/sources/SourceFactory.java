package com.emc.navisphere.cxml.sources;

import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.ICXMLSource;
import com.emc.navisphere.cxml.util.ArchiveUtility;

import java.io.File;

/**
 * Chooses the source kind for a CXML path: a zip archive gives a {@link ZipSource}, anything
 * else a {@link FileSource}.
 */
public class SourceFactory
{
	private SourceFactory()
	{
	}

	/**
	 * @throws CXMLParserException if the path is null or names no readable file
	 */
	public static ICXMLSource getSource( String path ) throws CXMLParserException
	{
		if ( path == null )
		{
			throw new CXMLParserException( "No CXML file given" );
		}
		File file = new File( path );
		if ( !file.isFile() || !file.canRead() )
		{
			throw new CXMLParserException( "CXML file can not be read: " + path );
		}
		if ( ArchiveUtility.isZIPFile( file.getName() ) )
		{
			return new ZipSource( file );
		}
		return new FileSource( file );
	}
}
