/*
 * Accepts every file the crawler offers and prints absolute paths to standard output, prefixing
 * each directory entered with ">>" and each processed file with ">>>>" so the output reads as an
 * indented listing. Argument parsing, setup, teardown and directory exit do nothing.
 */
package com.emc.clariion.utility1.crawler.CrawlJobs;

import com.emc.clariion.utility1.crawler.CrawlJob;

import java.io.File;
import java.util.ArrayList;

public class ListFiles extends  CrawlJob
{
	public static final String NAME = "ListFiles";
	
	public ListFiles()
	{
		super(NAME);
	}
	
	public boolean accept(File dir, String name)
	{
		return true;
	}
	
	/** 
	 *  print out the file name 
	 */
	public void processFile(File file)
	{
		System.out.println(">>>> " + file.getAbsolutePath());
	}
	
	public void parseCmdArgs(String [] args)
	{
	}

	public void init(File baseDirectory)
	{
	}

	public void finish()
	{
	}
 
	public void enterDirectory(File directory)
	{
		System.out.println(">>   " + directory.getAbsolutePath());
	}
			
	public void exitDirectory(File directory, ArrayList<File> files)
	{
	}	
}
