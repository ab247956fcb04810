/*
 * Static helpers used around file selection for an install: they detect Windows shortcut files,
 * number and create temporary directories for zip extraction, check whether named files exist on a
 * storage system, join file names for display, and build a DestinationInfo for a target object.
 * The only shared state is the counter behind getZipFileIndex, which lasts for the life of the
 * class. Failures in the temp-directory and destination methods surface as FileProcessException.
 * The two availability checks log errors and return a boolean instead of throwing.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.DestinationInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.common.DeviceSuffixCacheMgr;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepository;

import java.io.File;
import java.net.URL;
import java.util.List;

public class FileSelectionHelper {
    private static final String LNK = ".lnk";

    private static int _zipFileIndex = 0;
    private static final IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(FileSelectionHelper.class.getName());




    /**
     * True only when some file name ends in ".lnk", ignoring case, and the os.name property
     * contains "windows"; a null os.name keeps the result true, and a null list is caught, logged
     * and yields false.
     */
    public static boolean isWindowsShortcutSelected(List<File> files) {
        boolean isWinShortcut = false;
        try {
            for (int i = 0; i < files.size(); i++) {
                File currFile = files.get(i);
                if (currFile.getName().toLowerCase().endsWith(LNK)) {
                    isWinShortcut = true;
                    break;
                }
            }

            if (isWinShortcut) {
                String osName = System.getProperty("os.name");
                if ((osName != null) && (osName.toLowerCase().indexOf("windows") == -1)) {
                    isWinShortcut = false;
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.toString(), "FileSelectionHelper.isWindowsShortcutSelected()");
        }
        return isWinShortcut;
    }


    /**
     * Generate the index 1..n for the name of the zip file encompassing the rev folder.
     */
    public static synchronized int getZipFileIndex() {
        // The pre-increment runs under synchronized, so concurrent callers get distinct values;
        // the first call returns 1.
        return ++_zipFileIndex;
    }

    /**
     * Create a destination directory for the zip extraction.
     *
     * @return File object pointing to the directory created.
     */
    public static File createZipExtractDestination() throws FileProcessException
    {
        Object debugInfo = null;
        try {
            // Create a temporary directory
            String sysTempDir = SMSRepository.getInstance().getWorkingLocation("NST_INSTALL");
            File parentDir = new File(sysTempDir);
            if (!parentDir.exists())
                parentDir.mkdirs();
            // createTempFile reserves a unique name such as EMCinstall123.tmp; the ".tmp" suffix
            // is cut off, the file is deleted, and a directory with the remaining name is made in
            // its place.
            File tmpFile = File.createTempFile("EMCinstall", ".tmp", parentDir);
            String completeName = tmpFile.getAbsolutePath();
            int ext = completeName.lastIndexOf(".tmp");
            completeName = completeName.substring(0, ext);
            tmpFile.delete();
            File tempDir = new File(completeName);
            tempDir.mkdirs();
            return tempDir;
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception: " + e.toString(), "FileSelectionStep._createZipExtractDestination()");
            // Every failure, including one from the repository lookup, becomes
            // UNABLE_TO_CREATE_TEMP_DIR carrying the caught exception's cause.
            throw (new FileProcessException(FileProcessException.FileProcessExceptionReason.UNABLE_TO_CREATE_TEMP_DIR, e.getCause(), new Object[0]));
        }
    }

    /**
     * Checks the given direcotry in the storage for the list of file names passed. It also returns
     * a true if the file list is empty.
     *
     * @param storageIP - ip of storage
     * @param arrayPath - Path to use
     * @param fileNames - a list of files
     * @return - true/false  indicating whether the files are  availabel on the storage or not
     */

    public static boolean areFilesAvailableOnStorage(String storageIP, String arrayPath, List<String> fileNames) {
        // A null or empty request counts as satisfied and returns true before any storage access;
        // a blank IP returns false.
        if (fileNames == null || fileNames.isEmpty()) {
            return true;
        }
        if (storageIP == null || storageIP.trim().length() == 0) {
            return false;
        }

        List<String> fileList = null;
        try
        {
            fileList = StorageFileListAccessor.getFileListFromArray(storageIP, arrayPath);
        }
        catch(Exception e) {
            _logger.exception("Exeception while retrieving file list from " + storageIP, e);
            return false;
        }
        // A failed fetch and an empty listing both mean nothing can match, so either one gives
        // false.
        if (fileList == null || fileList.isEmpty()) { //if the dir does not exists
            return false;
        }
        boolean allMatched = true;
        String filePath;
        for (String fileName : fileNames) {
            // Only the part after the last local File.separator is compared; for example, on
            // Windows "C:\pkgs\a.pkg" is looked up as "a.pkg". The first missing name ends the
            // loop with false.
            filePath = fileName.substring(fileName.lastIndexOf(File.separator)+ 1);
            if (!fileList.contains(filePath)) {
                allMatched = false;
                break;
            }
        }
        return allMatched;
    }

    /**
     * Puts the separator between positions; for example, files a and b with ", " give "a, b". Null
     * entries are skipped, and null or empty input returns "".
     */
    public static String concatFilenames(List<File> files, String spaceSeparator) {
        if (files == null || files.size() == 0)
            return "";
        StringBuffer sbuff = new StringBuffer();

        int size = files.size();
        for (int i = 0; i < size; i++) {
            File f = files.get(i);
            if (f == null)
                continue;
            sbuff.append(f.getName());
            if (i + 1 != size) //separate with arg if its not last element
                sbuff.append(spaceSeparator);
        }
        return sbuff.toString();
    }

    public static DestinationInfo createCurrentDestinationInfo(INaviObject targetObj) throws FileProcessException {
        String spIPStr = "";
        String hostGuid = "";
        Object debugInfo = null;
        try {
            // The active cluster member's URL string becomes the SP address; a null anywhere along
            // the chain or an unparsable URL is reported as UNABLE_TO_ACCESS_STORAGE.
            URL hostURL = targetObj.getInstanceName().getCimomCluster().getActiveClusterMember().getURL();
            spIPStr = hostURL.toString();
            // fails on a malformed URL
            new URL(spIPStr).getHost();
        } catch (Exception e) {
            throw (new FileProcessException(FileProcessException.FileProcessExceptionReason.UNABLE_TO_ACCESS_STORAGE, e.getCause(), new Object[0]));
        }

        int deviceSuffix = SIWUtility.getSpDeviceSuffixByUrl(targetObj, spIPStr);
        // A suffix of 0 is treated as unresolved and raises UNABLE_TO_ACCESS_STORAGE.
        if (deviceSuffix == 0)
            throw new FileProcessException(FileProcessException.FileProcessExceptionReason.UNABLE_TO_ACCESS_STORAGE);
        return new DestinationInfo(targetObj,spIPStr, deviceSuffix, false);
    }

    private static int _getSpDeviceSuffixFromCache(INaviObject targetObj, String spIPStr) {
        return DeviceSuffixCacheMgr.getInstance().getDeviceSuffix(targetObj, spIPStr);
    }
}
