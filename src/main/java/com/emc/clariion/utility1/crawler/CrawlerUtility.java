package com.emc.clariion.utility1.crawler;

import com.emc.clariion.svcframework.Extension.IExtendable;
import com.emc.clariion.svcframework.Extension.Management;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Option;
import com.emc.clariion.utility.OptionExecute;
import com.emc.clariion.utility.OptionSet;
import com.emc.clariion.utility.Options;
import com.emc.clariion.utility1.crawler.CrawlJobs.ListFiles;
import com.emc.clariion.utility1.crawler.CrawlJobs.SPCollectList;
import com.emc.clariion.utility1.crawler.CrawlJobs.YukonLogJob;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Command line class for crawler utility
 * 
 * <code>>spcSearch [-help] [-verbose] [-cache] [-output DIR]
 *                [-search SEARCH ...] [-listjobs] JOB</code>
 *                
 * This class will display a usage screen if the print help flag
 * is used. The selected jobs will then be added to the
 * search list and executed.
 * 
 * Jobs can register with <code>spcSearch</code> in order to use the 
 * <code>spcSearch</code> utility.
 * This utility also crawls the directories supplied but executes the
 * job registered with class.
 * 
 * @see CrawlJob
 * @see Crawler
 */
public class CrawlerUtility implements IExtendable
{
	/** Application name */
	public static final String APP_NAME						= "spcSearch";
	/** Extension name for jobs */
	public static final String APP_EXTENSION_SEARCHJOB		= "SearchJob";

	/** Verbose output option. */
	public static final String OPTION_VERBOSE				= "verbose";
	/** Display usage. */
	public static final String OPTION_HELP					= "help";
	/** Output location */
	public static final String OPTION_OUTPUT_DIR			= "output";
	/** Option cache file. */
	public static final String OPTION_CACHE					= "cache";
	/** Directories specified by the user. */
	public static final String OPTION_DIRECTORY				= "search";
	/** List Jobs option. */
	public static final String OPTION_LISTJOBS				= "listjobs";
	/** Job option for main. */
	public static final String OPTION_JOB					= "job";

	/** Default recursion limit */
	public static final int DEFAULT_RECURSE_LIMIT			= Crawler.NO_RECURSE_LIMIT;

	/** Use for debugging */
	public static final Debuggable debug = new Debuggable(Crawler.class);

	/** Search jobs */
	private ArrayList<CrawlJob> _jobList		= null;
	/** Command line options */
	private Options _options					= null;
	
	/** Crawler */
	private Crawler _search						= new Crawler();
	
	public CrawlerUtility()
	{
		
	}
	
	public void addSearchDirectory(String dir, int recurseLimit)
	{
		// Correct Path names
		File searchDirectory = new File(dir).getAbsoluteFile();

		// A path that does not exist is reported and skipped. A file path is replaced by its
		// parent directory.
		if (searchDirectory.exists())
		{
			if (!searchDirectory.isDirectory())
			{
				searchDirectory = searchDirectory.getParentFile();
				debug.debugMessage("Path was file, using parent directory: " + searchDirectory.getAbsolutePath());
			}

			_search.addSearchDirectory(new CrawlDirectory(searchDirectory, recurseLimit));
		}
		else System.out.println("Directory does not exist: " + searchDirectory.getAbsolutePath());
	}
	
	private void setJob(String job, String arguments)
	{
		// Names match case-insensitively and the first match wins. An extension job with the same
		// name as a default job is never chosen.
		Iterator<CrawlJob> i = _jobList.iterator();
		
		while (i.hasNext())
		{
			CrawlJob j = i.next();
			
			if (j.getName().equalsIgnoreCase(job))
			{
				_search.setJob(j);
				// The job gets its arguments now, but init() runs only later, in start().
				j.parseCmdArgs(arguments);
				
				return;
			}
		}
		
		System.out.println("Error: Could not find a job matching \"" + job + "\".");
		// An unknown job name ends the program with status 0.
		System.exit(0);
	}
			
	/**
	 * Create default job list
	 * 
	 */
	private void createJobList()
	{
		// The list must exist before extensions are loaded, because addExtension ignores
		// everything while _jobList is null.
		_jobList = new ArrayList<CrawlJob>();

		// The default jobs
		_jobList.add(new SPCollectList());
		_jobList.add(new YukonLogJob());
		_jobList.add(new ListFiles());

		// Adds any jobs extended
		Management man = Framework.getInstance().getExtensions();
		man.setVerbose(false);
		man.findExtensions(new File("."));
		man.addExtensions(this);
	}

	/**
	 * Defines all options used by operations and filters.
	 */
	private void createOptions()
	{
		OptionExecute help = new OptionExecute(OPTION_HELP, 
											   0, 
											   1, 
											   0, 
											   0)
		{
			public void executeOption(Option option)
			{
				printUsage();
				// Help ends the program before any crawl starts.
				System.exit(0);
			}
		};
		
		OptionExecute verbose = new OptionExecute(OPTION_VERBOSE, 
											   0, 
											   1, 
											   0, 
											   0)
		{
			public void executeOption(Option option)
			{
				_search.setVerbose(true);
			}
		};

		OptionExecute output = new OptionExecute(OPTION_OUTPUT_DIR, 
											   0, 
											   1, 
											   1, 
											   1)
		{
			public void executeOption(Option option)
			{
				String s = (String)option.getValues().get(0);
				File outputDirectory = new File(s);
				
				_search.setOutputDirectory(outputDirectory);
			}
		};

		OptionExecute cache = new OptionExecute(OPTION_CACHE, 
											   0, 
											   1, 
											   0, 
											   0)
		{
			public void executeOption(Option option)
			{
				_search.setCache(true);
			}
		};

		OptionExecute directory = new OptionExecute(OPTION_DIRECTORY, 
				   0, 
				   1, 
				   1, 
				   100)
		{
			public void executeOption(Option option)
			{
				Iterator i = option.getValues().iterator();
				// Values come as DIR [LIMIT] pairs. Example: ["a", "2", "b"] adds a with limit 2
				// and b with the default limit (none). With ["a", "b"], parsing "b" fails, so a
				// gets the default and "b" is kept as the next directory.
				int rLimit = 0;
				String value = null;
				String dir = null;
				
				// Parse directory and optional recurse limit if it exists
				while (i.hasNext() || value != null || dir != null)
				{
					// A new value is read only after the previous one has been used.
					if (value == null && i.hasNext())
					{
						value = (String)i.next();
					}

					
					if (dir == null)
					{
						dir = value;
						value = null;
					}
					else 
					{
						// No further value: use the default limit
						if (value == null)
						{
							rLimit = DEFAULT_RECURSE_LIMIT;
						}
						else
						{
							try
							{
								rLimit = Integer.parseInt(value);
								value = null;
							}catch (NumberFormatException ex)
							{
								ex.printStackTrace();
								rLimit = DEFAULT_RECURSE_LIMIT;
							}
						}
						
						debug.debugMessage("Adding Directory: " + dir + " (r=" + rLimit + ")");
						addSearchDirectory(dir, rLimit);
						dir = null;
					}
				}

				
			}
		};
		
		OptionExecute job = new OptionExecute(OPTION_JOB, 
											   0, 
											   1, 
											   1, 
											   100)
		{
			public void executeOption(Option option)
			{
				Vector values = option.getValues();

				// First argument is the job name
				String job = (String)values.get(0);
				
				// Second argument, if it exists, is command line arguments
				// that the job will use to configure the job.
				String args = "";
				// Job arguments arrive as one string. CrawlJob.parseCmdArgs splits it and regroups
				// single-quoted words.
				if (values.size() > 1)
				{
					args = (String)values.get(1);
				}

				setJob(job, args);
			}
		};
		
		OptionExecute listJobs= new OptionExecute(OPTION_LISTJOBS, 
											   0, 
											   1, 
											   0, 
											   0)
		{
			public void executeOption(Option option)
			{
				// Unlike help, this does not end the program.
				printJobs();
			}
		};

		_options = new Options();
		_options.addOption(help);
		_options.addOption(verbose);
		_options.addOption(output);
		_options.addOption(cache);
		_options.addOption(directory);
		_options.addOption(job);
		_options.addOption(listJobs);
		
		OptionSet optSet = new OptionSet(1);		
		optSet.addOption(help);
		optSet.addOption(listJobs);
		optSet.addOption(directory);
		optSet.addOption(job);
		_options.addOptionSet(optSet);
	}

	protected void printJobs()
	{
		System.out.println();
		System.out.println("  Available Jobs:");

		// Loop through jobs
		for (int x = 0; x < _jobList.size(); x++)
		{
			CrawlJob j = _jobList.get(x);
			System.out.println("    " + j.getUsage());
		}			
	}

	/**
	 * Print command line usage
	 */
	protected void printUsage()
	{
		System.out.println(APP_NAME + " [-help] [-verbose] [-cache] [-output DIR] [-listjobs]\n\t[-" 
						   + OPTION_DIRECTORY + " SEARCH ...] [JOB]");
		System.out.println();
		System.out.println("  " + APP_NAME + " is a utility to traverse selected directories and execute");
		System.out.println("  defined jobs on the contents.");
		System.out.println();
		System.out.println("  -" + OPTION_CACHE + "\t\t\tCache files locally");
		System.out.println("  -" + OPTION_VERBOSE + "\t\t\tVerbose output");
		System.out.println("  -" + OPTION_OUTPUT_DIR + " DIR\t\t\tOutput directory");
		System.out.println("  -" + OPTION_LISTJOBS + "\t\t\tList available jobs");

		System.out.println();
		System.out.println("  SEARCH: DIR [RECURSELIMIT]");
		System.out.println("    Search Directory");

		System.out.println();
		System.out.println("  JOB: -" + OPTION_JOB + " NAME [\"ARGUMENTS\"]");
		System.out.println("    Job to execute");

		printJobs();
	}
	
	/**
	 * Parse command line arguments
	 */
	private void parseCmdArgs(String[] args)
	{
		// Jobs, including extensions, are collected first so the usage text can list them.
		createJobList();
		
		// No arguments shows the usage and exits with status 0.
		if (args == null || args.length <= 0)
		{
			printUsage();
			System.exit(0);
		}
		
		createOptions();
		_options.parseOptions(args, null);

		try
		{
			// The crawl starts only after all options have been parsed, so flags, directories and
			// the job are already set.
			_search.start();
		} catch (CrawlException e)
		{
			// A CrawlException is only printed. The program does not exit with an error status.
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Add extensions from other libraries.
	 * 
	 * @see IExtendable#addExtension(Management.Loader)
	 */
	public void addExtension(Management.Loader loader)
	{
		Object[] objs = loader.findExtension(APP_NAME, "");
		
		if (objs == null) return;
		if (_jobList == null) return;
		
		for (int i = 0; i < objs.length; i++)
		{
			// Objects that are not CrawlJobs are ignored.
			if (objs[i] instanceof CrawlJob)
			{
				CrawlJob job = (CrawlJob)objs[i];
				_jobList.add(job);
				
				debug.debugMessage("\tJob " + job.getName() + " added.");
			}
		}
	}

	/**
	 * Entry point for the program.
	 * 
	 * @param args Command line arguments
	 */
	public static void main(String[] args)
	{
		CrawlerUtility search = new CrawlerUtility();
		
		search.parseCmdArgs(args);
	}
}
