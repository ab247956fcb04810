package com.emc.navisphere.service.SystemReports.util.filebrowse;

import java.io.File;

/**
 * Result of validating a file selected in a BrowsePanel.
 * 
 *
 */
public interface IBrowsePanelValidatorResult
{
    /**
     * Possible validation outcomes.
     */
    public static enum ValidationResult
    {
    	VALID, INVALID
    };

    /**
     * BrowsePanel accepts the file only when this is true.
     */
    public boolean isValid();
    
    /**
     * The file that was checked, whatever the outcome.
     */
    public File getFile();
}
