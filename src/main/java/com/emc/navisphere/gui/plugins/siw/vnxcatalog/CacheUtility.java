/*
 * Names, locates and writes timestamped catalog cache files in the repository folder.
 * saveAsCacheFile builds each name from the prefix, the current time in milliseconds and the
 * extension. parseFilename turns such a name back into a Date, which the filename filter and
 * comparator use to pick out and order cache files. getRepositoryFolder supplies the target folder
 * and returns null on any problem, which makes saving a silent no-op.
 */
package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class CacheUtility {
    public static final String CACHE_NAME_PREFIX = "VNXSoftware_";
    
    public static final String CACHE_NAME_EXT = ".xml";
    
    /**
     * If and only if the title is in a valid format
     * of VNXSoftware_<timestamp in long>.xml, it returns the timestamp.
     */
    public static Date parseFilename(String filename) {
        if (filename == null) return null;
        
        Date date = null;
        
        if (filename.startsWith(CACHE_NAME_PREFIX) && filename.endsWith(CACHE_NAME_EXT)) {
            // The first occurrence of the extension ends the timestamp, so a name with a second
            // extension inside it fails to parse and yields null.
            int dotPosition = filename.indexOf(CACHE_NAME_EXT);
            String timestamp = filename.substring(
                    CACHE_NAME_PREFIX.length(), dotPosition);
            
            long timeinter = -1;
            try {
                timeinter = Long.parseLong(timestamp);
            } catch (NumberFormatException nfe) {
                return null;
            }
            
            // A zero or negative timestamp leaves date null, so only positive millisecond values
            // are accepted.
            if (timeinter > 0) {
                date = new Date(timeinter);
            }
        }
        
        return date;
    }
    
    public static String getRepositoryFolder() {
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(CacheUtility.class);
        String repositoryFolder = null;
        int errorStatus = -1;
        try {
            repositoryFolder = SMSRepositoryLocation.getRepositoryBaseLocation();
            // The folder is returned only when the validity check reports 0; any other status or
            // any exception gives null.
            errorStatus = SMSRepositoryLocation.isValidRepository(repositoryFolder, true);
            
            if (errorStatus == 0) {
                return repositoryFolder;
            } else {
                logger.error("Unknown error when getting repository location");
                return null;
            }
        } catch (Exception e) {
            logger.exception("Unknown exception when getting repository location", e);//$NON-NLS-1$
        }
        
        return null;
    }
    
    public static void saveAsCacheFile(String content) {
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(CacheUtility.class);
        String repositoryFolder = getRepositoryFolder();
        
        if (repositoryFolder == null) return;
        
        Date current = new Date();
        // Example: saving at time 1234 ms creates the prefix followed by 1234 and .xml, a name
        // parseFilename maps back to that same instant.
        String filename = CACHE_NAME_PREFIX + current.getTime() + CACHE_NAME_EXT;
        
        BufferedWriter output = null;
        try {
            
            output = new BufferedWriter(
                    new FileWriter(repositoryFolder + File.separator + filename));
            
            output.write(content);
            
        } catch (IOException ioe) {
            // Write failures are logged and not rethrown, so callers cannot tell whether the cache
            // file was written.
            logger.exception("Unknown exception when saving cache catalog", ioe);
        } finally {
            // The writer is closed in finally so the file handle is released even when the write
            // throws.
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException ioex) {
                logger.exception("Unknown exception when closing writer", ioex);
            }
        }
    }

}
