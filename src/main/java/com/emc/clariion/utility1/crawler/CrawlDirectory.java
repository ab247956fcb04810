package com.emc.clariion.utility1.crawler;

import java.io.File;

/**
 * Information about a directory that is accessed
 * by the crawler.
 * 
 */
public class CrawlDirectory
{
	/** Directory */
	protected File directory = null;
	/** Recurse limit */
	protected int recurseLimit = -1;

	/**
	 * Default constructor
	 * 
	 * @param dir Directory
	 * @param recurseLimit Recurse Limit
	 */
	public CrawlDirectory(File dir, int recurseLimit)
	{
		// Level 1 is this directory itself. A limit of 1 processes only its own files, and 0
		// (Crawler.NO_RECURSE_LIMIT) removes the limit.
		directory = dir;
		this.recurseLimit = recurseLimit;
	}
	
	/**
	 * Returns the directory
	 * 
	 * @return Directory
	 */
	public File getDirectory()
	{
		return directory;
	}
	
	/**
	 * Returns the desired number of times we want files below the
	 * given directory to be processed.
	 * 
	 * @return Recurse limit
	 */
	public int getRecurseLimit()
	{
		return recurseLimit;
	}
}
