package com.emc.navisphere.service.urc.gui.utils;

import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility class for the URC libraries
 * 
 */
public class URCUtility {
    /**
     * The upload directory for the URC report file
     */
    public static final String URC_REPORT_UPLOAD_DIR_URI = "/dumps/";
    
    /**
     * The file name of the uploaded URC report file
     */
    public static final String URC_UPLOADED_REPORT_FILE_NAME = "UpgradeReadinessReport.xml";
    
    /**
     * Logger for this class
     */
    private static IURCLogger _logger = URCLoggerManager.getUrcLogger(URCUtility.class);
    
    /**
     * Append spaces to a string. The spaces will be aligned in the end of the string.
     * 
     * @param val String to which the spaces will be appended
     * @param nSpaces The total length of the resultant string
     * @return String The resultant string
     */
    public static String appendStringSpace(String val, int nSpaces) {

        // Pads on the right up to nSpaces characters and never truncates. Example: ("ab", 5) gives
        // "ab   ", and ("abcdef", 5) is returned unchanged.
        String retVal = val;
        int spaceDiff = nSpaces - val.length();

        for (int i = 0; i < spaceDiff; i++) {
            retVal += " ";
        }

        return retVal;
    }

    /**
     * Determine if the system pointed to by the scope is supported or not
     * 
     * @param scope The scope to the system to be determine
     * @return True if the system is supported, false otherwise.
     */
    public static boolean isSystemSupported(IFxScope scope) {
        try {
            SVCHelper svcHelper = new SVCHelper(scope);
            int[] flareRevision = svcHelper.getFlareRevision();
            String version = "";

            // Builds a dotted version string: {5, 32, 0} gives ".5.32.0", and the leading dot is
            // stripped below to give "5.32.0". An empty array yields an empty string.
            for (int i = 0; i < flareRevision.length; i++) {
                version += ("." + flareRevision[i]);
            }
            if (version.length() > 0) {
                version = version.substring(1);
            }

            return com.emc.unisphere.urc.engine.common.URCUtility.isSystemVersionSupported(version);
        } catch (Exception e) {
            _logger.error(e.getMessage());
            return false;
        }
    }
    
    /**
     * Write the content of the file to a temporary location under a specified file name
     * 
     * @param filePath  The full path to the file to be written to a temporary location
     * @param fileName the name of the file under new location
     * @return The full path to the temporary file; null on error
     */
    public static String writeToTempFile(String filePath, String fileName) {
        String urcReportFilePath = null;
        InputStream in = null;
        OutputStream out = null;
        File tmpFile = null;
        
        try {
            // The copy is made in the system temp directory and then renamed to fileName there, so
            // the result is that directory plus fileName. Copy errors are logged and null is returned.
            tmpFile = File.createTempFile("report", ".tmp");
            in = new FileInputStream(filePath);
            out = new FileOutputStream(tmpFile);
            byte[] buf = new byte[1024];
            int len;
            
            while ((len = in.read(buf)) > 0){
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            _logger.exception(e);
            return null;
        } finally {
            try {
                if (null != in) {
                    in.close();
                }
            } catch (Exception e) {
                _logger.exception(e);
            }
            
            try {
                if (null != out) {
                    out.close();
                }
            } catch (Exception e) {
                _logger.exception(e);
            }
        }
        
        File fileToUpload = new File(tmpFile.getParent(), fileName);
        
        // An existing file with that name is deleted first, since renameTo does not replace an
        // existing target on every platform.
        if (fileToUpload.exists()) {
            fileToUpload.delete();
        }
        
        // Null is returned when the rename fails.
        if (tmpFile.renameTo(fileToUpload)) {
            urcReportFilePath = fileToUpload.getAbsolutePath();
        }
        
        return urcReportFilePath;
    }
    
    /**
     * Close a stream. Log the exception, if any.
     * 
     * @param stream  The stream to be closed
     */
    public static void closeStream(Closeable stream) {
        // IOExceptions from close are logged and swallowed.
        try {
            stream.close();
        } catch (IOException e) {
            _logger.exception(e);
        }
    }
}
