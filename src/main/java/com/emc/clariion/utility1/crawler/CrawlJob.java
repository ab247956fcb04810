package com.emc.clariion.utility1.crawler;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * Methods that can be called on a file in a directory
 * 
 * @see FilenameFilter
 * @see CrawlerUtility
 */
public abstract class CrawlJob implements FilenameFilter
{
	private boolean 	_enabled = false;
	private String		_name = "";
	private String		_usage = "";
	
	public CrawlJob(String name, String usage)
	{
		_name = name;
		_usage = usage;
	}
	
	public CrawlJob(String name)
	{
		// The usage text defaults to the name.
		this(name, name);
	}

	/**
	 * Returns the name of the job.
	 * This is the name reference by the program and the user.
	 * 
	 * @return Name
	 */
	public String getName()
	{
		return _name;
	}
	
	/**
	 * Maybe null if there is no usage.
	 * The first line is the usage and the lines thereafter
	 * are options.
	 * 
	 * @return Usage
	 */
	public String getUsage()
	{
		return _usage;
	}
	
	public void setEnabled(boolean b)
	{
		_enabled = b;
	}
	
	/**
	 * Default is false.
	 * 
	 * @return True if the job is enabled.
	 */
	public boolean getEnabled()
	{
		return _enabled;
	}
	
	/**
	 * Fixes quoting
	 * 
	 * @param args Command line arguments
	 */
	protected void parseCmdArgs(String args)
	{
		// Split on white space
		String[] argsV = args.trim().split("\\s{1}");
		
		// Combine quoted arguments
		ArrayList<String> parsed = new ArrayList<String>();
		// Non-null while a quoted argument is being assembled. Example: "-x 'a b' c" becomes
		// ["-x", "a b", "c"].
		String joined = null;
		// Splitting on one whitespace character turns runs of spaces into empty tokens. Inside
		// quotes each one adds a space back, so "'a  b'" keeps both spaces. Outside quotes each is
		// kept as an empty argument. An empty input gives one empty argument, not an empty array.
		for (int i = 0; i < argsV.length; i++)
		{
			// The length check makes a lone "'" open a quote instead of becoming an empty
			// argument.
			if (argsV[i].startsWith("'") && argsV[i].length() > 1 && argsV[i].endsWith("'"))
			{
				// Single quoted word
				parsed.add(argsV[i].substring(1, argsV[i].length() - 1));
			}
			else if (argsV[i].startsWith("'"))
			{
				joined = argsV[i].substring(1);
			}
			else if (joined == null)
			{
				parsed.add(argsV[i]);
			}
			else if (argsV[i].endsWith("'"))
			{
				joined += " " + argsV[i].substring(0, argsV[i].length() - 1);
				parsed.add(joined);
				joined = null;
			}
			else
			{
				joined += " " + argsV[i];
			}
		}
		if (joined != null)
			parsed.add(joined);
		
		// Put argument list into an array
		argsV = new String[parsed.size()];
		for (int i = 0; i < parsed.size(); i++)
			argsV[i] = parsed.get(i);
		
		// Hands the regrouped arguments to the job's own parser.
		parseCmdArgs(argsV);
	}

	/**
	 * Used to allow search job to grab any command line arguments.
	 * 
	 * @param args Arguments
	 */
	public abstract void parseCmdArgs(String[] args);
	
	/**
	 * Initialize the job.
	 * Will be called before any file operations.
	 * 
	 * @param outputDirectory Output directory.
	 */
	public abstract void init(File outputDirectory);

	/**
	 * Return true if the file should be reported and false otherwise.
	 * 
	 * @see java.io.FilenameFilter#accept(File, String)
	 */
	public abstract boolean accept(File dir, String name);
	
	/**
	 * There will be a call to <code>exitDirectory</code> when the 
	 * directory processing is complete.
	 * 
	 * @param directory Directory to be processing.
	 */
	public abstract void enterDirectory(File directory);
	
	/**
	 * Process the contents of the file.
	 * 
	 * If crawler was asked to cache files, the file will be a cached
	 * version that has been copied.
	 * 
	 * @param file File to process.
	 */
	public abstract void processFile(File file);

	/**
	 * Called when all files in a directory have been processed.
	 * It will be called only once per directory.
	 * 
	 * @param directory Directory last processed.
	 * @param acceptedFiles Files that have been accepted by filter if applied.
	 */
	public abstract void exitDirectory(File directory, ArrayList<File> acceptedFiles);
	
	/**
	 * Last method called.
	 * Clean up and finalize output if necessary.
	 */
	public abstract void finish();
}
