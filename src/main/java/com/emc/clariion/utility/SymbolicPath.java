package com.emc.clariion.utility;

import java.io.File;
import java.security.InvalidParameterException;

/**
 * Extends <code>SymbolicNames</code> by also supporting root
 * directory path.
 * 
 */
public class SymbolicPath extends SymbolicNames
{
	/**
	 * Never null once set: setRootPath stores an empty string in place of null.
	 */
	private String _rootPath="";
	
	/**
	 * @param rootPath Root directory to be used for path names
	 * @param symbolicPath Path containing symbolic fields, or complete path
	 */
	public SymbolicPath
	(
		String rootPath,
		String symbolicPath
	)
	{
		super(symbolicPath);
		try
		{
			setRootPath(rootPath);
		} catch(Exception ex)
		{
			// A root that cannot be created is only logged, and the object keeps that root.
			Logger.report(ex.getMessage());
		}
	}
	
	public SymbolicPath()
	{
		this(null,null);
	}

	/**
	 * @return current root directory applied to symbolic paths
	 */
	public String geRootPath()
	{
		return _rootPath;
	}

	@Override
	public String getParsedPath()
	{
		String parsedPath=super.getParsedPath();
		if(parsedPath!=null && parsedPath.length()>0)
		{
			// A separator is added only when neither side supplies one, so root "out" with path
			// "a" gives "out/a" on Unix, and root "out/" also gives "out/a".
			if
			(
// does parsedPath NOT start with the file separator
				(parsedPath.charAt(0)!=File.separatorChar)
// AND does the _rootPath not end with the file separator
				&&
				(_rootPath.length()>0 && _rootPath.charAt(_rootPath.length()-1)!=File.separatorChar)
			)
				parsedPath=File.separator+parsedPath;
				return _rootPath+parsedPath;
		}
		// With no parsed path, the result is just the root.
		return _rootPath;
	}
	
	/**
	 * Set the root directory path to be used with all
	 * generated paths
	 * @param rootPath
	 * @throws InvalidParameterException if the root directory does not exist and failed
	 * to be created.
	 */
	public void setRootPath(String rootPath) throws InvalidParameterException
	{
		// Assigned before the checks, so the new value is kept even when the exception below is
		// thrown.
		this._rootPath=rootPath;
		
		if(_rootPath==null)
		{
			_rootPath="";
		}
		
		// An empty root means no directory is checked or created.
		if(!_rootPath.equals(""))
		{
			File outputDir=new File(_rootPath);
			if(!outputDir.exists())
			{
				if(!outputDir.mkdirs())
				{
					throw new InvalidParameterException
					(
						"Failed to create root directory (" + _rootPath + ")"
					);
				}
			}
		}
	}

	private static void main(String[] args)
	{
		SymbolicPath p=new SymbolicPath();
		p.setValue("%serial","AMP12345678");
		p.setValue("%case_number","12345678");
		
		StringBuilder builder=new StringBuilder();
		builder.append("C:\\ipTest");
		builder.append("%serial");
		builder.append("\\test\\");
		builder.append("%case_number");
		builder.append("_");
		builder.append("%date");
		
		System.out.println(p.getParsedPath());
		System.out.println(p.geRootPath());
	}
}
