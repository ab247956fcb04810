package com.emc.guitoolkit.export;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FxFileFilter extends FileFilter
{
    ///////////////////////////////////////////////////////////////////
    //
    //              Constructors
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Create a default filter.
     */
    public FxFileFilter()
    {
    }

    /**
     * Creates a file filter that accepts files with the given extension.
     * Example: new FxFileFilter("html");
     *
     * @param extension - the extension of the file.
     */
    public FxFileFilter(String extension)
    {
        _fileExtensions = new String[]{extension};
    }


    /**
     * Creates a file filter that accepts the given file type.
     * Example: new FxFileFilter(["txt", "java"]);
     *
     * @param exts an array of file extensions.
     */
    public FxFileFilter(String[] exts)
    {
        _fileExtensions = exts;
    }

    /**
     * Creates a file filter from the given string array and description.
     * Example: new FxFileFilter(["gif", "jpg"], "gif and jpg Images");
     *
     * @param  exts an array of file extensions.
     * @param  description The file filter description.
     */
    public FxFileFilter(String[] exts, String description)
    {
        _fileExtensions = exts;
        _description = description;
    }


    ///////////////////////////////////////////////////////////////////
    //
    //              Public Methods
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Sets the description of this filter
     */
    public void setDescription(String description)
    {
        _description = description;
    }

    ///////////////////////////////////////////////////////////////////
    //
    //                  FileFilter interface implementation
    // 
    ///////////////////////////////////////////////////////////////////

    /**
     * Returns true if the extension of the file is one of the
     * extensions of this filter.
     * <p>
     * @param file The name of the file currently examined.
     * @return true if the extension matches, false otherwise
     */
    private boolean isFileInFilters(File file)
    {
    	String        extension = null;
    	String        name      = file.getName();
    	
    	// The extension counts only when the dot is neither first nor last. ".profile" and "data."
    	// have none.
    	int pos = name.lastIndexOf('.');
    	
    	if ((pos > 0) && (pos < (name.length() - 1)))
    	{
    	    extension = name.substring(pos + 1);
    	}
    	
    	if ((extension != null) && (extension.length() > 0) && (_fileExtensions != null))
    	{
    	    for (int i = 0; i < _fileExtensions.length; i++)
    	    {
    	    	// Case-insensitive, so "a.b.CSV" matches "csv" because only the text after the
    	    	// last dot is compared.
    	    	if (extension.equalsIgnoreCase(_fileExtensions[i]))
    	            return true;
    	    }
    	}
    	
    	return false;
    }

    /**
     * Returns true if this file should be shown in the directory
     * pane, false if it shouldn't.
     *
     * @param file
     * @return true if file is accepted by filter
     */
    public boolean accept(File file)
    {
        if (file == null)
            return false;
        else
        {
            // Directories are always accepted so the user can browse into them.
            if (file.isDirectory())
                return true;
            else
                return this.isFileInFilters(file);
        }
    }

    /**
     * Returns the description of this file filter.
     *
     * @return the description.
     */
    public String getDescription()
    {
        // Null unless it was set. The dialog compares this value with exporter descriptions.
        return _description;
    } 

    ///////////////////////////////////////////////////////////////////
    //
    //                  Members
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * The file extensions accepted by this filter
     */
    private String[] _fileExtensions = null;

    //
    // Optional description of this filter
    //
    private String _description = null;
}
