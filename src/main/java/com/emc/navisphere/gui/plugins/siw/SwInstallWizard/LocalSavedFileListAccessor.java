/*
 * Reads the file paths stored in the planning info for the wizard's current system and turns them
 * into File objects. getFileSelectionInfo looks up that planning info through SwInstallWizardData
 * on each call, so its results follow later changes to the data. The list getter and
 * hasPreSelectedFiles rebuild the list every time they run.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Accessor for the files previously selected in the wizard's planning info.
 */
public class LocalSavedFileListAccessor
{
    private SwInstallWizardData _data = null;
    private List<File>   _previouslySelectedFiles = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    
    public LocalSavedFileListAccessor(SwInstallWizardData data)
    {
        this._data = data;
    }
    
    /**
     * Gets the previously selected files, or null if there are none.
     */
    public List<File> getPreviouslySelectedFiles()
    {
        // Assumes planning info and its fileSelectionInfo exist for the current sys id; an empty
        // selection logs a warning and returns null rather than an empty list.
        SWInstallPlanningInfo.FileSelectionInfo fileSelectionInfo = getFileSelectionInfo();
        if (fileSelectionInfo.fileSelections.isEmpty())
        {
            _logger.warning("Previously selected file is empty.");
            return null;
        }

        _previouslySelectedFiles = new ArrayList<File>();
        for (int i = 0; i < fileSelectionInfo.fileSelections.size(); i++)
        {
            // Each entry is cast to FileInfo and only its path is used; the File is not checked
            // for existence.
            SWInstallPlanningInfo.FileInfo curfi = (SWInstallPlanningInfo.FileInfo) fileSelectionInfo.fileSelections.get(i);
            File fileTemp = new File(curfi.path);
            _previouslySelectedFiles.add(fileTemp);
        }

        _logger.info("Previously selected " + _previouslySelectedFiles.size() + " files:");
        for (File file : _previouslySelectedFiles)
        {
            _logger.info(file.getAbsolutePath());
        }
        
        return _previouslySelectedFiles;
    }

    /**
     * Returns true if there are previously selected files.
     */
    public boolean hasPreSelectedFiles()
    {
        // Rebuilds and logs the list again on each call; a null or empty list both give false.
        List   list = getPreviouslySelectedFiles();
        if (list != null  &&  list.size() != 0) return true;
        return false;
    }
    
    
	public SWInstallPlanningInfo.FileSelectionInfo getFileSelectionInfo()
	{
		SWInstallPlanningInfo plan = this._data.getPlanningInfo(_data
						.getSysId());		
		return plan.fileSelectionInfo;
	}

	
	public boolean requiresMultiPartNdu()
	{
		return getFileSelectionInfo().requiresMultiPartNDU;
	}
	

}
