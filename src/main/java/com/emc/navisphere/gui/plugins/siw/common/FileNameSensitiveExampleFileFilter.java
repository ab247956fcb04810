package com.emc.navisphere.gui.plugins.siw.common;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

/**
 * Swing chooser filter that lists every directory, plus files whose trimmed name fully matches a
 * case-sensitive regular expression.
 */
public class FileNameSensitiveExampleFileFilter extends FileFilter 
{
	
	/** The name proerty of the file. */	
	private FileNameProperty _fileNameProperty = null;
	
	/** The compiled version of the associated regular expression for accept, case sensitive. */
	private Pattern _ptn = null;
	
	/** The file filter description. */
	private String _description = null;
	
	// Constructor.
	public FileNameSensitiveExampleFileFilter(String description,String displayedStr, String regex) 
	{
		_fileNameProperty = new FileNameProperty(displayedStr, regex);
		_description = description;
		// The pattern is compiled once here, so a malformed regex throws PatternSyntaxException at
		// construction rather than during browsing.
		_ptn = Pattern.compile(_fileNameProperty._regex);
	}
	
	/*
	 * Set the description.
	 */
	public void setDescription(String description) 
	{		
		_description = description;
	}
	
	/*
	 * Get the description of the file filter, which will appear as Files of Type:, 
	 * in the dialog.
	 */
	public String getDescription() 
	{		
		// No space is inserted, so a description of "Logs" with displayed string "*.txt" shows as
		// "Logs(*.txt)".
		return _description + "(" + _fileNameProperty._displayedStr + ")";
	}
	
	/*
	 * Decide if a file should be shown in the file chooser.
	 * Note: regular expression matching is done in a case-sensitive manner.
	 */
	public boolean accept(File f) 
	{		
		if(f == null)
			return false;

		// Accepts all directories.
		if(f.isDirectory())
			return true;
		
		// Accept the file if it matches.
		String fileName = f.getName().trim();
		// matches() needs the whole name to match, not just part of it, and surrounding spaces are
		// trimmed off first.
		Matcher matcher = _ptn.matcher(fileName);
		if(matcher != null && matcher.matches())	
			return true;	

		return false;
	}

	//
	// Represents a file name property consisting of a name and associated
	// regular expression.
	//
	private class FileNameProperty 
	{
		// The name desribing the regular expression.
		private String _displayedStr = null;
		
		// The regular expression.
		private String _regex = null;
		
		/** Constructor. **/
		FileNameProperty(String displayedStr, String regex) 
		{					
			_displayedStr = displayedStr;
			_regex = regex;				
		}
	}
	 
}
