/*
 * Archives the log files of the previous run into a ZIP and files it in the repository under
 * "Logs", passing a limit of 15 entries. start does the work at most once while the class is
 * loaded, because the static _hasBeenSaved flag is set before the attempt, so a failed save is not
 * retried. start also fetches the shared static logger that _registerOldLogFile uses, and stop
 * clears it. The save zips the oldlogs folder into the repository's working location, hands that
 * file to replaceOldestInRepository, and then deletes the local ZIP.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.service.svccommon.parameterDefinitions.INSTSaveLogsService;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryFile;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * Action in Start Up navi tool ...
 * Save the old log files in the repository, so that customers can send them to support
 * if they need assistance.
 */
public class NSTSaveLogsService implements INSTSaveLogsService {
    private static String getLogFileDirectory() {
        return FxRuntimePropertiesService.getRuntimePersistenceDirectory();
    }
    /**
     * Computed once at class load by appending "oldlogs" to the persistence directory string. It
     * names a subfolder only if that string already ends with a separator.
     */
    private static final String OLD_LOG_FILE_DIR = getLogFileDirectory()+"oldlogs"+File.separator;
    private static final String LOG_ZIP_NAME = "ApplicationLog.zip";
    private static final int MAX_NO_OF_LOG_ENTRIES = 15;  // How many logs to save ...

    private static boolean _hasBeenSaved = false;
    private static IFxCoreLogger _logger = null;

    public NSTSaveLogsService() {
    }

    /**
     * Returns true only when this call ran the save without an exception. Every later call returns
     * false, and so does a failed first call.
     */
    public boolean start(ParamArrayList paramArrayList, INaviToolCallback activity) throws NaviToolException {
        _logger = FxCoreLogManager.getCoreLogger(this);
        if ( ! _hasBeenSaved ) {
            _hasBeenSaved = true;
            try {
                _registerOldLogFile();
                return true;
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR, "Unable to save previous log files in the repository: " + e.toString());
            }
        }

      return false;
    }

    public boolean stop() {
        _logger = null;
        return false;
    }

     /**
     * Store the previously generated log file to the repository. Provides a mechanism to persist
     * the previous run of the GUI.
     */
    private void _registerOldLogFile() throws IOException {
        // If the repository service or the "Logs" working location is missing, the method returns
        // quietly, and start still reports true.
        INaviRepository repository = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");
        if (repository == null)
            return;  // Oops ... something is wrong with the set up ... bail out

        String dirName = SMSRepositoryUtility.getWorkingLocation("Logs");
        if (dirName == null)
            return;
        // The existence test is on the persistence directory, while the zip below reads its
        // oldlogs subfolder.
        File folder = new File(getLogFileDirectory());
        if (folder.exists()) {

             String zipFileName = dirName + File.separator + LOG_ZIP_NAME;
            ZipOutputStream outputStream = new ZipOutputStream(new FileOutputStream(zipFileName));
            try {
                SVCUtil.zipDir(OLD_LOG_FILE_DIR, "", outputStream);
            } finally {
                // Closing in finally ends the archive even if zipDir throws, and the exception
                // then goes on to start.
                outputStream.close();
            }
            File test = new File(zipFileName);
            // Only a ZIP that exists and is larger than zero bytes goes to the repository;
            // otherwise an error is logged.
            if (test.exists() && test.length() > 0)
                 repository.replaceOldestInRepository(LOG_ZIP_NAME,
                                             "file",
                                             "Logs", null, new SMSRepositoryFile(zipFileName), MAX_NO_OF_LOG_ENTRIES);
            else
                _logger.log(FxCoreLevel.ERROR, zipFileName +"does not exist or empty.");
            
            // The local ZIP is deleted whichever branch ran.
            test.delete();
        }
    }
}
