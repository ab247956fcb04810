package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the raw files, the bundle file and the number of rules of the
 * processed files, together with the selected install files.
 */
public class ProcessedFilesInfo 
{
    private File _bundle;
    private List<File> _rawFiles; 
    private List<ISwInstallFile> _selFiles;
    
    private int _numOfRules;
    
    public ProcessedFilesInfo(List<File> rawFiles, 
            File bundle, int numOfRules) 
    {
        _rawFiles = new ArrayList<File>();
        _selFiles = new ArrayList<ISwInstallFile>();

        // The caller's list is stored as is, not copied, so the caller's later changes show
        // through getRawFiles().
        _rawFiles = rawFiles;
        _bundle = bundle;
        _numOfRules = numOfRules;
    }

    public boolean hasBundle() 
    {
        // False exactly when the constructor was given a null bundle.
        return _bundle != null;
    }
    
    public File getBundle() 
    {
        return _bundle;
    }
    
    public int getNumOfRules() 
    {
        return _numOfRules;
    }
    
    public List<File> getRawFiles() 
    {
        return _rawFiles;
    }
    
    public List<ISwInstallFile> getSelectedFiles() 
    {
        return _selFiles;
    }
    
    // Internal use only
    /* package */ void setSelectedFiles(List<ISwInstallFile> selectedFiles) 
    {
        // Stored without copying. Until this is called, the selected files are an empty list.
        this._selFiles = selectedFiles;
    }
}
