package com.emc.clariion.utility1.crawler;

import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.FileSystem;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Basic crawler class.
 * Crawls directories and their sub-directories looking for 
 * files based on name comparison. After finding the file
 * the job is called to handle that file.
 * 
 * @see java.io.FilenameFilter
 * @see CrawlJob
 */
public class Crawler
{
	/** Number of spaces that represent a tab character */
	public static final String TAB_CHARACTER = "  ";
	/** Value used to remove file/subdirectory limit */
	public static final int NO_RECURSE_LIMIT = 0;

	/** Debug input and output */
	public static final Debuggable debug = new Debuggable(Crawler.class);

	/** Output location */
	private PrintStream _out = System.out;

	/** List of directories to search */
	protected ArrayList<CrawlDirectory> _searchDirectories = new ArrayList<CrawlDirectory>();
	/** Job to perform for each file name */
	protected CrawlJob _job;
	
	/** User output location */
	protected File _outputDirectory = null;
	/** Location where cached files are stored */
	protected File _cacheDir = null;

	/** Flag set to true if crawler should cache files */
	protected boolean _cacheFile = false;
	/** Flag set to true if verbose output is to be printed */
	protected boolean _verbose = false;
	/** Number of files in the directory tree */
	protected long _fileCount = 0;
	/** Number of processed files */
	protected long _procFileCount = 0;
	/** Number of directories in the tree */
	protected long _directoryCount = 0;
	/** Total size of all files in the tree */
	protected long _totalFileSize = 0;
	/** Total size of all processed files */
	protected long _procTotalFileSize = 0;
		
	/**
	 * Leaves the job unset, so setJob must be called before start().
	 */
	public Crawler() { }
	
	/**
	 * Default crawler.
	 * 
	 * @param job Job to perform
	 * @param directory Directory to crawl and process
	 */
	public Crawler(CrawlJob job, CrawlDirectory directory)
	{
		_job = job;
		addSearchDirectory(directory);
	}

	/**
	 * Add a search directory to the list that will be traversed.
	 * 
	 * @param directory Directory
	 */
	public void addSearchDirectory(CrawlDirectory directory)
	{
		_searchDirectories.add(directory);
	}
	
	public void setSearchDirectories(ArrayList<CrawlDirectory> dirs)
	{
		_searchDirectories = dirs;
	}
	
	/**
	 * Output directory is where the job will store summaries,
	 * not cached files.
	 * 
	 * @param dir Output directory
	 */
	public void setOutputDirectory(File dir)
	{
		// An existing file is replaced by its parent directory. A path that does not exist yet is
		// kept as given.
		if (dir.exists() && !dir.isDirectory())
		{
			dir = dir.getParentFile();
		}
		
		_outputDirectory = dir;
	}
	
	/**
	 * @return Current Job
	 */
	public CrawlJob getJob()
	{
		return _job;
	}
	
	/**
	 * Sets the current job that will execute on the search
	 * directories.
	 * 
	 * @param job Job
	 */
	public void setJob(CrawlJob job)
	{
		_job = job;
	}

	/**
	 * Indicate that the selected files have to be cached.
	 * Because the search jobs may modify or delete files, a copy
	 * of the file is made on a local drive. After the search job
	 * is complete the file is deleted.
	 * 
	 * @param cacheFile Flag for caching files
	 */
	public void setCache(boolean cacheFile)
	{
		_cacheFile = cacheFile;
	}
	
	/**
	 * Sets the cache directory.
	 * 
	 * @param dir Cache directory
	 */
	public void setCacheDirectory(File dir)
	{
		_cacheDir = dir;
	}

	/**
	 * Output extra data related to the file.
	 * 
	 * @param verbose Flag which if true makes the output more verbose
	 */
	public void setVerbose(boolean verbose)
	{
		_verbose = verbose;
	}
	
	/**
	 * Start crawler.
	 * 
	 * @throws CrawlException If there are no directories to search
	 */
	public void start() throws CrawlException
	{
		if (_searchDirectories.size() == 0)
			throw new CrawlException("There are no directories to search.");
		
		if (_outputDirectory == null)
		{
			_outputDirectory = new File(".");
		}
				
		if (_cacheFile)
		{
			// Caching always uses output/cache and replaces any directory given to
			// setCacheDirectory. mkdir creates only this last level. finish() deletes the whole
			// directory, including anything already in it.
			_cacheDir = new File(_outputDirectory, "cache");
			if (!_cacheDir.exists())
			{
				_cacheDir.mkdir();
			}
		}
		
		if (_verbose)
		{
			_out.print("> Search Directories: ");
			for (int x = 0; x < _searchDirectories.size(); x++)
			{
				if (x != 0) _out.print("\t                      ");
				
				_out.println(_searchDirectories.get(x).getDirectory().getAbsolutePath() + 
						     " (R-Limit: " + _searchDirectories.get(x).getRecurseLimit() + ")");
				_out.println("> Output Directory:   " + _outputDirectory);
				_out.println("> Cache Files:        " + _cacheFile);
			}
		}
		
		// Process the directories
		process();
	}
	
	/**
	 * Scanning directories for files.
	 */
	protected void process()
	{
		CrawlDirectory sDir = null;
		
		if (_verbose)
		{
			_out.println("> Job:                " + getJob().getName());
		}
		
		// Init jobs
		getJob().init(_outputDirectory);
				
		if (_verbose) _out.println();
		
		// Process directories
		for (int x = 0; x < _searchDirectories.size(); x++)
		{
			sDir = _searchDirectories.get(x);
			processDirectory(sDir);
		}
		
		if (_verbose)
			_out.println("Done processing...");

		// Finish processing
		finish();
	}

	/**
	 * Job is complete, cleanup is necessary.
	 */
	protected void finish()
	{
		// The job finishes before the cache is removed, so it can still read cached copies here.
		getJob().finish();
		
		// Clean up cache dir
		if (_cacheFile)
		{
			FileSystem.deleteDir(_cacheDir);
		}
		
		if (_verbose)
		{
			_out.println("Done.");
			_out.println(
				"\nProcessed:\n" +
				"\t" + _procFileCount + " files (" + _procTotalFileSize + " B)" +
				" of " + _fileCount + " (" + _totalFileSize + " B)" +
				" in " + _directoryCount + " directories.");
		}
	}
	
	/**
	 * Does the file processing.
	 */
	protected void processFile(File file, String tab)
	{
		// Counts and sizes come from the original file, before any caching.
		_procFileCount++;
		_procTotalFileSize += file.length();

		if (_verbose)
			_out.println(tab + TAB_CHARACTER + "> Processing file: " + file.getName());
		
		// Cache file
		if (_cacheFile)
		{
			try
			{
				// If copying fails, the job is given the original file instead.
				file = new CachedFile(file, _cacheDir);
			} catch (IOException ex)
			{
				if (_verbose)
					_out.println("Failed to cache file!");
				
				debug.debugMessage("Exception:\n" + ex.getMessage());
			}
		}
		
		// Process file via search job
		getJob().processFile(file);
		
		// Remove cached file from drive, never the original
		if (_cacheFile && file instanceof CachedFile)
		{
			// delete() is not overridden, so it removes the copy in the cache folder. The
			// instanceof check keeps a failed cache from deleting the original.
			file.delete();
		}
	}
			
	/**
	 * Searches <code>sDir</code> for all files matching 
	 * the search job's match filter.
	 */
	protected void processDirectory(CrawlDirectory sDir)
	{
		// The search directory itself counts as level 1.
		processDirectory(sDir.getDirectory(), sDir.getRecurseLimit(), 1, "");
	}
	
	protected void processDirectory(File directory, int rLevelMax, int rLevel, String tab)
	{
		// Only search recursively if there needs to be
		if (rLevel <= rLevelMax || rLevelMax == NO_RECURSE_LIMIT)
		{
			if (directory == null) return;
			
			File child = null;
			String[] files;
			getJob().enterDirectory(directory);

			_directoryCount++;
			files = directory.list();
			
			if (_verbose)
			{
				_out.println(tab + "Directory: " + directory.getAbsolutePath());
			}
			
			if(files == null)
			{	
				if (_verbose) _out.println(tab + "\t! Could not get file list.");
				return;
			}

			// Accepted file list.
			// This list is used to notify the search job of all the files
			// we are going to parse
			ArrayList<File> acceptedFileList = new ArrayList<File>();

			// Loop through all files and directories
			ArrayList<File> directoryList = new ArrayList<File>();
			for(int i = 0; i < files.length; i ++)
			{
				String file = files[i];
				child = new File(directory, file);

				// Files are counted here, but subdirectories are crawled before this directory's
				// accepted files are processed.
				if (child.isDirectory())
				{
					// If it is a folder; save it for later
					directoryList.add(child);
				}
				else
				{
					_totalFileSize += child.length();
					_fileCount++;
					
					// If it is a file, process
					if (getJob().accept(child.getParentFile(), child.getName()))
					{
						acceptedFileList.add(child);
					}
				}
			}
			
			// Process each sub-directory.
			for (File dir: directoryList)
				processDirectory(dir, rLevelMax, rLevel + 1, tab + TAB_CHARACTER);
			
			// Process the files found
			for (File acceptedFile: acceptedFileList)
				processFile(acceptedFile, tab);
			
			// The list holds the original files, never the cached copies.
			getJob().exitDirectory(directory, acceptedFileList);
		}
	}
	
	/**
	 * Opens the given file as a zip file.
	 *
	 * @param file - zip file to parse
	 * @return resulting zip file, null if it could not be opened
	 */
	public static ZipFile getZipFile(File file){
		ZipFile zf = null;
		
		try
		{
			// Any failure prints a message and returns null, so callers must check for null.
			zf = new ZipFile(file);
		}catch (Exception e)
		{
			System.out.println("Corrupted " + file.getAbsolutePath()); 
			debug.debugMessage("Exception:\n" + e.getMessage());
			zf = null;
		}
		
		return zf;
	}
	
	/**
	 * Method will get the total size of the entries in the zip file
	 * whose names match the pattern.
	 *
	 * This method will also look into zip files nested inside the zip file
	 * and add their matching entries too.
	 * 
	 * @param zf - zip file to parse
	 * @param pattern pattern of file name
	 * @return total size, or -1 if no entry matched
	 */
	public static long fileSizeInZip(ZipFile zf, Pattern pattern){
		int fileCount = 0;
		long result = 0L;
		try
		{	
			// Looking for files from zip
			Enumeration entries = zf.entries();
			
			while (entries.hasMoreElements())
		    {
		        ZipEntry entry = (ZipEntry) entries.nextElement();
		
				Matcher match = pattern.matcher(entry.getName());
				
				// find() matches anywhere in the entry name, not the whole name.
				if (match.find()) 
				{
					fileCount++;
					result += entry.getSize();
				}
		    }
			
			// Looking for nested zip files
			entries = zf.entries();
			
			while (entries.hasMoreElements())
		    {
		        ZipEntry entry = (ZipEntry) entries.nextElement();
		        
		        // Zips nested inside are read one level deep only. A nested zip whose own name
		        // matches was already counted in the first pass.
		        if (ZipProcess.isZipFile(entry.getName()))
				{
					ZipInputStream subzip =	new ZipInputStream(zf.getInputStream(entry));
					try
					{
						while ((entry = subzip.getNextEntry()) != null)
						{	
							Matcher match = pattern.matcher(entry.getName());
							
							if (match.find())
							{
								fileCount++;
								result += entry.getSize();
							}
						}
					}
					finally
					{
						subzip.close();
					}
				}
		    }
			
		    
		}
		catch (IOException io)
		{
			io.printStackTrace();
		}

		// -1 means nothing matched. A sum of 0 means the matches had zero size. After an
		// IOException the counts gathered so far are still used.
		if (fileCount == 0) return -1L;
		
		return result;
	}
}
