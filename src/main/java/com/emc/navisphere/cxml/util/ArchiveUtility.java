package com.emc.navisphere.cxml.util;

/**
 * Tells archives from plain CXML files by name.
 */
public class ArchiveUtility
{
	private ArchiveUtility()
	{
	}

	/**
	 * @return true if the file name ends with ".zip" (any case)
	 */
	public static boolean isZIPFile( String fileName )
	{
		return fileName != null && fileName.toLowerCase().endsWith( ".zip" );
	}
}
