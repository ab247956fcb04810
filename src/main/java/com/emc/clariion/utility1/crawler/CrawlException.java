package com.emc.clariion.utility1.crawler;

/**
 * Thrown when a crawl cannot be started.
 * 
 * @see Crawler#start()
 */
public class CrawlException extends Exception
{
	public CrawlException(String message)
	{
		super(message);
	}
}
