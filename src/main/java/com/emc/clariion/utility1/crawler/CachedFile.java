package com.emc.clariion.utility1.crawler;

import com.emc.clariion.utility.FileSystem;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * File cache.
 * 
 */
public class CachedFile extends File
{
	private File orgFile = null;
	private File cacheDir = null;
	
	/**
	 * Creates the specified cache file.
	 * If <code>file</code> is not a directory, <code>file</code> will be copied to the
	 * cache folder.
	 * 
	 * @param file File to cache.
	 * @param cacheFolder Cache folder.
	 * @throws IOException
	 */
	public CachedFile(File file, File cacheFolder) throws IOException
	{
		// This object's own path is the copy inside the cache folder, so getPath(), delete() and
		// the other methods not overridden act on the copy. For example, C:\test.txt cached in
		// C:\testCache gives C:\testCache\test.txt. The checks can only come after this call,
		// which Java requires first.
		super(cacheFolder, file.getName());
		
		if (!cacheFolder.exists())
		{
			throw new IllegalArgumentException("Cache folder does not exist");
		}

		if (!file.exists())
		{
			throw new IllegalArgumentException("File does not exist.");
		}
		
		// Directories are not copied, so for a directory this path may not exist on disk; only the
		// overridden methods reach the original.
		if (!file.isDirectory())
		{
			// Create a local copy of the file in the cache folder
			FileSystem.copy(file, cacheFolder, false);
		}

		orgFile = file;
		cacheDir = cacheFolder;
	}
	
	/**
	 * @return The actual referenced file.
	 */
	public File getCachedFile()
	{
		// Returns the original file, not the copy in the cache folder.
		return orgFile;
	}

	/**
	 * Overrides <code>File.getParent</code>.
	 * Returns the actual parent folder of the file (and not the cache folder).
	 * 
	 * @return Parent folder
	 */
	public String getParent()
	{
		return orgFile.getParent();
	}

	/**
	 * Overrides <code>File.getParentFile()</code>.
	 * 
	 * @see File#getParentFile()
	 */
	public File getParentFile()
	{
		try
		{
			// The parent is a directory, so wrapping it copies nothing. Returns null if the wrap
			// throws IOException.
			File parent = orgFile.getParentFile();
			if (parent == null)
			{
				return null;
			}
			return new CachedFile(parent, cacheDir);
		}catch (IOException ex) { }
		
		return null;
	}

	/**
	 * Overrides <code>File.getAbsolutePath()</code>.
	 * Returns the path of the file that is being cached.
	 * 
	 * @return The absolute pathname string of the cached file (since they share the same name)
	 */
	public String getAbsolutePath()
	{
		// This differs from getPath(), which still names the copy in the cache folder.
		return orgFile.getAbsolutePath();
	}

	/**
	 * Overrides <code>File.getAbsoluteFile()</code>.
	 * Returns a cached file to the absolute file that is being cached
	 */
	public File getAbsoluteFile()
	{
		try
		{
			return new CachedFile(orgFile.getAbsoluteFile(), cacheDir);
		}catch (IOException ex) { }
		
		return null;
	}

	/**
	 * Overrides <code>File.list()</code>.
	 * Returns the directory associated with the file being cached.
	 * 
	 * @return contents of a directory.
	 * 	null If file is not a directory.
	 */
	public String[] list()
	{
		return orgFile.list();
	}

	/**
	 * Overrides <code>File.list(FilenameFilter)</code>.
	 * Returns the directory associated with the file being cached.
	 * 
	 * @return contents of a directory.
	 * 	null If file is not a directory.
	 */
	public String[] list(FilenameFilter filter)
	{
		return orgFile.list(filter);
	}

	/**
	 * Overrides <code>File.listFiles()</code>.
	 * Can not return cached files of sub-directories.
	 * 
	 * @return null
	 */
	public File[] listFiles()
	{
		// Always null, even for a directory. Use list() to get child names.
		return null;
	}

	/**
	 * Overrides <code>File.listFiles(FilenameFilter)</code>.
	 * Can not return cached files of sub-directories.
	 * 
	 * @return null
	 */
	public File[] listFiles(FilenameFilter filter)
	{
		return null;
	}

	/**
	 * Overrides <code>File.listFiles(FileFilter)</code>.
	 * Can not return cached files of sub-directories.
	 * 
	 * @return null
	 */
	public File[] listFiles(FileFilter filter)
	{
		return null;
	}

	
	public String toString()
	{
		// With the example in main this prints "C:\testCache\test.txt (C:\test.txt)": the copy
		// first, then the original.
		return super.toString() + " (" + orgFile + ")";
	}
	
	public static void main(String[] args)
	{
		try
		{
			File source = new File("C:\\test.txt");
			File cache = new File("C:\\testCache");
			
			// Throws IllegalArgumentException unless both paths exist. The catch below prints its
			// message.
			CachedFile cf = new CachedFile(source, cache);
			
			System.out.println("Source:     " + source);
			System.out.println("Cache:      " + cache);
			System.out.println("CachedFile: " + cf);
			System.out.println("getCachedFile() ->   " + cf.getCachedFile());
			System.out.println("getParent() ->       " + cf.getParent());
			System.out.println("getParentFile() ->   " + cf.getParentFile());
			System.out.println("getPath() ->         " + cf.getPath());
			System.out.println("getAbsolutePath() -> " + cf.getAbsolutePath());
			System.out.println("getAbsoluteFile() -> " + cf.getAbsoluteFile());
			System.out.println("toURL() ->           " + cf.toURI().toURL());
			System.out.println("toURI() ->           " + cf.toURI());
			System.out.println("list() ->            " + cf.list());
			System.out.println("listFiles() ->       " + cf.listFiles());
			
			
		}catch (Exception ex)
		{
			System.out.println(ex.getMessage());
		}
	}
}
