/*
 * Static helpers that find, check and move upgrade-package files between the local repository and
 * a remote host reached over SSH. Path helpers resolve the repository and install directories, and
 * create the downloads folder when it is missing. upgradeFolderValid and getFileFromDirectory both
 * take a version from a ".upg" folder name and put it into file-name patterns to find the package
 * tar and ISO. An upload runs preSendFile to learn the remote directory, then an SCP put, then
 * postSendFile, all through the shared celAPI instance. A download fetches the file by SCP and
 * compares its local size with the expected size. Other helpers read, write and copy local files
 * and map language pack names to codes.
 */
package com.emc.celerra.util;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.SCPClient;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.jaxb.FileType;
import com.emc.celerra.jaxb.PackageValidatorRequest;
import com.emc.celerra.jaxb.PostsendFileRequest;
import com.emc.celerra.jaxb.PresendFileRequest;
import com.emc.celerra.jaxb.PresendFileResponse;
import com.emc.celerra.jaxb.Response;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingApplicationRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadWizardData;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class CelerraFileHandler {

    /**
     * Shared by preSendFile, postSendFile and sendPackageValidator to send their requests to the
     * host.
     */
    private static CelerraAPI celAPI = new CelerraAPI();

    public static final String UPGRADE_DIRECTORY_SUFFIX = ".upg";

    public static final String REGEX_TAR = "pkg_[.0-9a-zA-Z_\\-]*.tar";
    /**
     * "VERSION" is replaced with the version taken from the .upg folder name, so "5.6.51.upg"
     * gives a pattern starting "pkg_5.6.51" and ending ".tar". The ISO pattern works the same way
     * but allows any prefix.
     */
    private static final String PATTERN_TAR = "pkg_VERSION[.0-9a-zA-Z_\\- ()]*.tar";
    private static final String PATTERN_ISO = "[.0-9a-zA-Z_\\-]*VERSION[.0-9a-zA-Z_\\- ()]*.iso";

    public static final String REGEX_ISO = ".iso";

    public static final String RELEASE_NOTES_FILE_TYPE = ".pdf";

    public static final String REGEX_APPS = "apps";

    /**
     * Sent as the checksum in every request built by preSendFile.
     */
    private static final String DEFAULT_CHECKSUM_FOR_SEND_FILE = "-1";

    public static final String LEGACY_LANG_PKG_NAME_PREFIX = "langPack_";
    public static final String INYO_LANG_PKG_NAME_PREFIX = "UEM_Language_cs_";
    /**
     * Matches either prefix followed by name characters and ending in "zip", e.g.
     * "langPack_en_US.zip".
     */
    public static final String REGEX_LANG_PKG = "(" + LEGACY_LANG_PKG_NAME_PREFIX + "|" + INYO_LANG_PKG_NAME_PREFIX + ")" + "[\\.0-9a-zA-Z_]+.zip";
    public static final String UNKNOWN_LANG_PKG_NAME = "UNKNOWN";

    /**
     * Number of characters convertNameToLanguage takes after the prefix, e.g. "en_US".
     */
    public static final int LANG_CODE_LENGTH = 5;

    /**
     * Results of upgradeFolderValid; the first check that fails decides which value is returned.
     */
    public static enum UPGRADE_FOLDER_VALIDATION {

        VALID_UPGRADE_FOLDER, FOLDER_NOT_EXIST, NOT_A_FOLDER, NOT_UPG_FOLDER, INVALID_TAR_FILE, INVALID_TAR_FILE_NUMBER, INVALID_ISO_FILE_NUMBER
    }

    /**
     * Returns true only when the named file exists in the user's preferred repository and was
     * modified within the last seven days. That span is 7*24*3600*1000 = 604,800,000 ms, which
     * fits in an int. A file modified exactly at the cutoff gives false because the comparison is
     * strict.
     */
    public static boolean isRepositoryFileValid(String fileName) {

        String repositoryLocation = SIWUtility.getRepositoryUserPref();
        File file = new File(repositoryLocation, fileName);
        if (!file.exists()) {
            return false;
        }
        long sevenDays = 7 * 24 * 3600 * 1000;
        long currentTime = System.currentTimeMillis();

        long delta = currentTime - sevenDays;

        if (delta < file.lastModified()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the decoded path of the application's code base, or null when no application root is
     * registered. A decoding failure is only logged, and the undecoded path is then returned.
     */
    public static String getInstallLocation(Logger logger) throws CelerraException {

        IFxSwingApplicationRoot applicationRoot = (IFxSwingApplicationRoot) FxServiceFactory.getInstance().getApplicationRoot();
        if (applicationRoot == null) {
            return null;
        }

        String path = ((IFxApplicationRoot) applicationRoot).getCodeBase().getPath();
        try {
            path = URLDecoder.decode(path, "UTF-8");
        } catch (UnsupportedEncodingException uee) {
            logger.error("encoding error with path to CUS:" + uee);
        }
        // Drops the leading "/" a file URL path carries before a drive letter: "/C:/app/" becomes
        // "C:/app/"; "/opt/app/" stays. Decoding first turns "%20" into a space.
        path = path.matches("/[A-Za-z]:.*") ? path.substring(1) : path;
        return path;
    }

    /**
     * Any failure of the repository lookup is wrapped in a CelerraException.
     */
    public static String getRepositoryBaseLocation() throws CelerraException {
        try {
            String path = SMSRepositoryLocation.getRepositoryBaseLocation();
            return path;
        } catch (Exception e) {
            throw new CelerraException(e, "Unable to determine base location of repository");
        }
    }

    /**
     * Returns the base repository plus "celerra/downloads" joined with the platform separator; on
     * Unix both "/repo/" and "/repo" give "/repo/celerra/downloads". The directory is created when
     * missing. Any exception, including one from a null base path, becomes a CelerraException.
     */
    public static String getCelerraRepositoryLocation() throws CelerraException {
        try {
            String path = SMSRepositoryLocation.getRepositoryBaseLocation();

            if (path.endsWith(File.separatorChar + "")) {
                path = path + "celerra" + File.separatorChar + "downloads";
            } else {
                path = path + File.separatorChar + "celerra" + File.separatorChar + "downloads";
            }
            
            File celerraRep = new File(path);
            if(!celerraRep.exists()){
                celerraRep.mkdirs();
            }
            
            return path;            
        } catch (Exception e) {
            throw new CelerraException(e, "CelerraFileHandler.getRepositoryBaseLocation Unable to determine base location of repository");
        }
    }

    /**
     * Resolves the download repository in up to three steps. It starts with the wizard's download
     * location and switches to the user preference when that location is gone. If the result is
     * then null or blank, the user's home directory is used.
     */
    public static String getVNXRepositoryLocation() throws CelerraException {
        try {
            String path = CulhamDownloadWizardData.getDownloadRepository();

            // Fall back to the user preferred repository location when the download location no longer exists
            if (path != null && (!new File(path).exists())) {
                path = SIWUtility.getRepositoryUserPref();
            }
            
            if (path == null || path.trim().length() == 0) {
                path = System.getProperty("user.home");
            }

            return path;
        } catch (Exception e) {
            throw new CelerraException(e, "CelerraFileHandler.getVNXRepositoryLocation Unable to determine base location of repository");
        }
    }

    /**
     * Check whether the upgrade package is OK and generate the version which extract from the package. The package
     * folder should at least contain below items:
     * 1. Nas Software tar file whose version is same as the upgrade version.
     * 2. Nas Software ISO file whose version is same as the upgrade version.
     */
    public static UPGRADE_FOLDER_VALIDATION upgradeFolderValid(File selectedFile, Logger logger, StringBuilder toVersionBuf) {
        logger.debug("upgradeFolderValid package : " + selectedFile);

        // Avoid refresh the version if has already got the version.
        if (!(toVersionBuf != null && toVersionBuf.length() == 0)) {
            // The caller's buffer receives the version only when it is passed in empty. A null or
            // already filled buffer is swapped for a local one, whose content is discarded when
            // the method returns.
            toVersionBuf = new StringBuilder();
        }

        // Check whether user select an upg folder which does not exist.
        if ((selectedFile == null) || (!selectedFile.exists())) {
            logger.error("Selected package does not exist or cancelled package selection.");
            return UPGRADE_FOLDER_VALIDATION.FOLDER_NOT_EXIST;
        }

        // Check whether the selected package is *.upg folder.
        if (!selectedFile.isDirectory()) {
            logger.error("Selected package is not a directory.");
            return UPGRADE_FOLDER_VALIDATION.NOT_A_FOLDER;
        } else if (!(selectedFile.getName().toLowerCase().endsWith(UPGRADE_DIRECTORY_SUFFIX))) {
            logger.error("Selected package does not have upg extension.");
            return UPGRADE_FOLDER_VALIDATION.NOT_UPG_FOLDER;
        }

        String path = selectedFile.getAbsolutePath();
        // Get version from like <ROOT PATH>/5.6.51_CBD_15.upg as "5.6.51_CBD_15".
        String version = path.substring(path.lastIndexOf(java.io.File.separatorChar) + 1, path.toLowerCase().lastIndexOf(UPGRADE_DIRECTORY_SUFFIX));

        // Each counter must be exactly one after the scan, so zero or several matching files both
        // fail. The tar count is checked before the ISO count, so a folder missing both reports
        // INVALID_TAR_FILE_NUMBER.
        int tarCount = 0;
        int versionTarCount = 0;
        int isoCount = 0;
        int versionIsoCount = 0;
        String tarPattern = PATTERN_TAR.replace("VERSION", version);
        String isoPattern = PATTERN_ISO.replace("VERSION", version);

        // The order of the listing is not defined, so the tar that is extracted first is not
        // chosen by name.
        File[] files = selectedFile.listFiles();

        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            if (fileName.matches(tarPattern)) {
                tarCount += 1;
                versionTarCount += 1;
                // Only the first matching tar fills the buffer; later tars find it non-empty and
                // pass without extraction. A failed extraction stops the scan at once with
                // INVALID_TAR_FILE.
                if (!extractToVersion(files[i], toVersionBuf, logger)) {
                    logger.error("Invalid upgrade package!");

                    return UPGRADE_FOLDER_VALIDATION.INVALID_TAR_FILE;
                }
            } else if (fileName.matches(isoPattern)) {
                // Application ISOs are not counted as the Nas Software ISO.
                if (fileName.contains(REGEX_APPS)) {
                    continue;
                }
                isoCount += 1;
                versionIsoCount += 1;
            }
        }

        // Tar file check.
        if (tarCount != 1) {
            logger.error("*" + UPGRADE_DIRECTORY_SUFFIX + " folder should have only one Nas Software-tar file. tarCount = " + tarCount);
            return UPGRADE_FOLDER_VALIDATION.INVALID_TAR_FILE_NUMBER;
        } else if (versionTarCount != 1) {
            logger.error("*" + UPGRADE_DIRECTORY_SUFFIX + " folder should have only one Nas Software-tar file. versionTarCount = " + versionTarCount);
            return UPGRADE_FOLDER_VALIDATION.INVALID_TAR_FILE_NUMBER;
        }

        // ISO file check.
        if (isoCount != 1) {
            logger.error(UPGRADE_DIRECTORY_SUFFIX + " folder should have only one Nas Software-iso file. isoCount = " + isoCount);
            return UPGRADE_FOLDER_VALIDATION.INVALID_ISO_FILE_NUMBER;
        } else if (versionIsoCount != 1) {
            logger.error("*" + UPGRADE_DIRECTORY_SUFFIX + " folder should have only one Nas Software-iso file. versionIsoCount = " + versionIsoCount);
            return UPGRADE_FOLDER_VALIDATION.INVALID_ISO_FILE_NUMBER;
        }

        return UPGRADE_FOLDER_VALIDATION.VALID_UPGRADE_FOLDER;
    }

    /**
     * Appends the version read from the tar only when the buffer is empty; a null or filled buffer
     * returns true without doing anything. Returns false, after logging, when ExtractionUtil
     * throws a CelerraException.
     */
    private static boolean extractToVersion(File file, StringBuilder toVersionBuf, Logger logger) {
        if (!(toVersionBuf != null && toVersionBuf.length() == 0)) {
            return true;
        }

        try {
            toVersionBuf.append(ExtractionUtil.extractVersionFromPkg(file.getAbsolutePath()));
        } catch (CelerraException ce) {
            logger.error(ce.getLogMessage(), ce);
            return false;
        }

        return true;
    }

    /**
     * Builds "<base>/celerra/<id>/"; for example, base "/repo" and id "NAS_PKG" give
     * "/repo/celerra/NAS_PKG/".
     */
    public static String getRepositoryDirectory(FileType fileType) throws CelerraException {
        String path = null;
        try {
            path = SMSRepositoryLocation.getRepositoryBaseLocation();
            // Uses "/" regardless of platform and ends with one so a file name can be appended. An
            // IOException from the base lookup is reported as a CelerraException.
            path = path + "/celerra/" + fileType.getId() + "/";
        } catch (IOException e) {
            throw new CelerraException(e, "Unable to determine base location of repository");
        }
        return path;
    }

    /**
     * Finds the file of the given type in a .upg folder and returns null when the folder is
     * missing or nothing matches. The folder path must contain ".upg" so that the version can be
     * cut out of it.
     */
    public static File getFileFromDirectory(CutHost cutHost, String parentDirectory, FileType fileType, Logger logger) {
        File downloadDir = new File(parentDirectory);

        if (!downloadDir.exists()) {
            logger.debug("CelerraFileManager:getFileFromDirectory parentDirectory not found " + parentDirectory);
            return null;
        }

        // Get version from like <ROOT PATH>/5.6.51_CBD_15.upg as "5.6.51_CBD_15".
        String version = parentDirectory.substring(parentDirectory.lastIndexOf(java.io.File.separatorChar) + 1, parentDirectory.toLowerCase().lastIndexOf(UPGRADE_DIRECTORY_SUFFIX));
        logger.debug("CelerraFileManager:getFileFromDirectory parentDirectory=" + parentDirectory + " version=" + version);

        String regex = null;

        // NAS_PKG and NAS_ISO use the version patterns. install_mgr returns the host's configured
        // installer path at once, without checking that the file exists.
        if (fileType.getId().equals("NAS_PKG")) {
            regex = PATTERN_TAR.replace("VERSION", version);
        } else if (fileType.getId().equals("NAS_ISO")) {
            regex = PATTERN_ISO.replace("VERSION", version);
        } else if (fileType.getId().equals("install_mgr")) {
            return new File(cutHost.getPathToInstallMgr());
        } else if (fileType.getId().equals("LANG_PKG")) {
            // LANG_PKG needs a LocaleFileType. With locale id "en_US" the regex accepts
            // "langPack_en_US.zip" or "UEM_Language_cs_en_US.zip".
            String langId = ((LocaleFileType) fileType).getLocale().getId();
            regex = "(" + LEGACY_LANG_PKG_NAME_PREFIX + "|" + INYO_LANG_PKG_NAME_PREFIX + ")" + langId + "[\\.0-9a-zA-Z_]*.zip";
        }

        File[] files = downloadDir.listFiles();

        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // The first match in listing order wins, and names containing "apps" are skipped, as
            // in upgradeFolderValid.
            if (file.getName().matches(regex) && !(file.getName().contains(REGEX_APPS))) {
                logger.debug("CelerraFileManager:getFileFromDirectory putFile found for " + fileType.getId() + " : " + file.getPath());
                return file;
            }
        }

        logger.debug("CelerraFileManager:getFileFromDirectory putFile not found for " + fileType.getId());
        return null;
    }

    /**
     * Accepts only the four type ids that getFileFromDirectory handles and searches the host's
     * upgrade folder for them. Any other id throws a CelerraException carrying the
     * invalid-file-type message. A null result means the folder or the file was not found.
     */
    public static File getSourceFileByType(CutHost cutHost, FileType fileType) throws CelerraException {
        cutHost.getLogger().debug("getSourceFileByType: loginType:" + cutHost.getPrimaryLogin().getType() + " fileType:" + fileType.getId());

        String pathToUpgradePackage = cutHost.getPathToUpgradeFolder();

        if (fileType.getId().equals("NAS_PKG") || fileType.getId().equals("NAS_ISO") || fileType.getId().equals("install_mgr")
                || fileType.getId().equals("LANG_PKG")) {
            return getFileFromDirectory(cutHost, pathToUpgradePackage, fileType, cutHost.getLogger());
        } else {
            cutHost.getLogger().info("getSourceFileByType: source file not found fileType=" + fileType.getId());
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorInvalidFileType();
            DisplayMessage message = new DisplayMessage(ccmdMessage);
            throw new CelerraException(message, "CelerrafileHandler.getSourceFileByType Invalid filetype" + fileType.getId());
        }
    }

    /**
     * Returns the text between the last separator and ".upg"; for example,
     * "C:\pkgs\5.6.51_CBD_15.upg" gives "5.6.51_CBD_15". A backslash is used in preference to "/"
     * whenever the path contains one. A path without ".upg" makes substring throw.
     */
    public static String getVersion(String pathToUpgradePackage) {
        int start = pathToUpgradePackage.lastIndexOf("\\");
        start = start == -1 ? pathToUpgradePackage.lastIndexOf("/") + 1 : start + 1;

        int end = pathToUpgradePackage.toLowerCase().lastIndexOf(UPGRADE_DIRECTORY_SUFFIX);

        return pathToUpgradePackage.substring(start, end);
    }

    /**
     * Downloads a remote file into the repository directory for its type, then checks that the
     * local size equals sourceSize.
     */
    public static void transferFileFromCelerra(String sourcePath, FileType fileType, long sourceSize, long sourceChecksum, CutHost cutHost) throws CelerraException {

        // The remote name is the text after the last "/"; for example, "/nas/tmp/a.log" gives
        // "a.log". A path without "/" gives a null name and fails before any transfer starts.
        int index = sourcePath.lastIndexOf("/");
        String sourceName = null;
        if (index > -1) {
            sourceName = sourcePath.substring(index + 1);
        }

        if (sourceName == null) {
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorTransferFileFromCelerraFailed();
            DisplayMessage message = new DisplayMessage(ccmdMessage);
            throw new CelerraException(message, "Filepath on celerra is empty");
        }

        String destinationPath = getRepositoryDirectory(fileType);

        // transfer files from sao to ccmd
        try {
            // Transfer I/O errors and a size mismatch are reported to the caller as a
            // CelerraException.
            transferFileFromCelerra(cutHost, sourcePath, destinationPath);
        } catch (IOException e) {
            cutHost.getLogger().info("transferFileFromCelerra", e);
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorTransferFileFromCelerraFailed();
            DisplayMessage message = new DisplayMessage(ccmdMessage);
            throw new CelerraException(message, e);
        }

        // perform checks on transferred files
        File destination = new File(destinationPath + sourceName);
        /*
         * check file size
         */
        long destinationSize = destination.getAbsoluteFile().length();
        // destinationPath ends with "/", so plain concatenation gives the path of the downloaded
        // file. A missing file has length 0, so it shows up here as a mismatch unless sourceSize
        // is 0.
        if (sourceSize != destinationSize) {
            cutHost.getLogger().debug("sourceSize=" + sourceSize + " desintationSize=" + destinationSize);
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorTransferFileFromCelerraFailed();
            DisplayMessage message = new DisplayMessage(ccmdMessage);
            throw new CelerraException(message, "Transferred file size does not match source size");
        }
    }

    /**
     * Uploads the file of the given type in four steps: find it locally, ask the host with
     * preSendFile where to put it, copy it there by SCP, then call postSendFile. Any failure
     * closes the SSH connection and reaches the caller as a CelerraException.
     */
    public static void transferFileToCelerra(FileType fileType, CutHost cutHost) throws CelerraException {

        try {
            File sourceFile = getSourceFileByType(cutHost, fileType);

            if (sourceFile == null) {
                MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUnableToFindUpgrade();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                throw new CelerraException(message, "Unable to find file " + fileType.getId());
            }

            String sourcePath = sourceFile.getPath();

            PresendFileResponse psRes = preSendFile(fileType, sourceFile, cutHost);

            // The directory returned by the host becomes the target directory of the SCP put.
            String destinationPath = psRes.getDirectory() + "/";

            cutHost.getLogger().debug("CelerraFileManager:transferFileToCelerra sourcePath=" + sourcePath + " destinationPath=" + destinationPath);
            try {
                transferFileToCelerra(cutHost, sourcePath, destinationPath);
            } catch (IOException e) {
                cutHost.getLogger().error("CelerraFileManager:transferFileToCelerrace IOException on transfer " + fileType.getId(), e);
                MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorPutFileToCelerraFailed();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                throw new CelerraException(message, e);
            }

            postSendFile(fileType, cutHost);
            cutHost.getLogger().debug("CelerraFileManager:transferFileToCelerra succeeded " + fileType.getId());

        } catch (Exception e) {
            // The connection is closed before any rethrow, whatever the failure. A
            // CelerraException passes through unchanged; other exceptions are wrapped with a
            // put-failure message.
            SSHConnection.closeConnection(cutHost);
            CelerraException ce;
            if (e instanceof CelerraException) {
                ce = (CelerraException) e;
                cutHost.getLogger().error("CelerraFileManager:transferFileToCelerrace CelerraException " + fileType.getId() + " " + ce.getDisplayMessage().getText(), e);
            } else if (e instanceof IOException) {
                cutHost.getLogger().error("CelerraFileManager:transferFileToCelerrace IOException " + fileType.getId(), e);
                // This branch builds its text from both the exception's message and its cause's
                // message.
                DisplayMessage message = new DisplayMessage(3, "file_transfer_to_failure", e.getMessage() + " " + e.getCause().getMessage());
                ce = new CelerraException(message, e);
            } else {
                cutHost.getLogger().error("CelerraFileManager:transferFileToCelerrace Exception " + fileType.getId(), e);
                MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorPutFileToCelerraFailed();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                ce = new CelerraException(message, e);
            }

            throw ce;
        }
    }

    /**
     * Returns true when no file of that name exists yet in the user's preferred repository, and
     * false when one does.
     */
    public static boolean addFileToRepository(String fileName) {

        String repositoryLocation = SIWUtility.getRepositoryUserPref();
        File file = new File(repositoryLocation, fileName);
        if (file.exists()) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Formats the file's last-modified time, not a creation time, using Date.toString in the
     * default time zone. A missing file gives the epoch, because lastModified returns 0 for it.
     */
    public static String getCreationDate(File file) {
        return (new Date(file.lastModified())).toString();
    }

    /**
     * Asks the host to get ready for the file, sending the type id, the file name and the default
     * checksum. The response is cast to PresendFileResponse, and its directory is where
     * transferFileToCelerra uploads the file.
     */
    public static PresendFileResponse preSendFile(FileType fileType, File file, CutHost cutHost) throws CelerraException {

        CelerraAction celAction = new CelerraAction();
        celAction.setAction("preSendFile");
        PresendFileRequest presend = new PresendFileRequest();
        presend.setAction("preSendFile");
        presend.setId(fileType.getId());
        presend.setName(file.getName());
        presend.setChecksum(DEFAULT_CHECKSUM_FOR_SEND_FILE);

        celAction.setRequest(presend);

        Response response = celAPI.executeAction(cutHost, celAction);
        PresendFileResponse psfResponse = (PresendFileResponse) response;
        return psfResponse;

    }

    /**
     * Tells the host that the upload for this type has finished; the response is discarded.
     */
    public static void postSendFile(FileType fileType, CutHost cutHost) throws CelerraException {

        CelerraAction celAction = new CelerraAction();
        celAction.setAction("postSendFile");

        PostsendFileRequest postsend = new PostsendFileRequest();
        postsend.setAction("postSendFile");
        postsend.setId(fileType.getId());
        celAction.setRequest(postsend);
        celAPI.executeAction(cutHost, celAction);

    }

    /**
     * Sends the package checksum to the host for validation; as in postSendFile, the returned
     * response is discarded.
     */
    public static void sendPackageValidator(String checksum, CutHost cutHost) throws CelerraException {

        CelerraAction celAction = new CelerraAction();
        celAction.setAction("packageValidator");

        PackageValidatorRequest pvRequest = new PackageValidatorRequest();
        pvRequest.setAction("packageValidator");
        pvRequest.setChecksum(checksum);

        celAction.setRequest(pvRequest);

        celAPI.executeAction(cutHost, celAction);

    }

    /**
     * Returns the file's content decoded with the platform default charset. Returns null when the
     * path is missing, is not a regular file, or reading fails; a read failure is logged.
     */
    public static String readFileAsString(String filename) {

        File file = new File(filename);

        if (!file.exists() || !file.isFile()) {
            return null;
        }

        try {
            byte[] fileAsBytes = readFileAsBytes(filename);
            return new String(fileAsBytes);
        } catch (IOException ex) {

            FxCoreLogManager.getCoreLogger(CelerraFileHandler.class).exception("CelerraFileHandler.readFileAsString", ex);
            return null;
        }

    }

    /**
     * Sizes the array from File.length cast to int and reads with a single call. The stream is
     * closed even when reading throws.
     */
    public static byte[] readFileAsBytes(String fname) throws IOException {
        FileInputStream fis = null;
        try {
            File f = new File(fname);
            long flen = f.length();

            byte[] bytes = new byte[(int) flen];

            fis = new FileInputStream(fname);
            fis.read(bytes);

            return bytes;
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    /**
     * Replaces any existing file: it deletes it, creates it empty, then writes the content in the
     * platform default charset. Returns false when the delete or the create fails; write errors
     * propagate as IOException.
     */
    public static boolean saveStringToFile(String filename, String content) throws IOException {

        File file = new File(filename);
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }
        if (!file.createNewFile()) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filename);
            fos.write(content.getBytes());

            return true;
        } finally {
            if (fos != null) {
                fos.close();
            }
        }

    }

    /**
     * Copies in 1 KB chunks, creating or truncating the destination. A missing source or a
     * destination that cannot be opened becomes a CelerraException; other I/O errors propagate as
     * IOException.
     */
    public static void copyfile(String srFile, String dtFile) throws CelerraException, IOException {

        InputStream in = null;
        OutputStream out = null;
        try {
            File f1 = new File(srFile);
            File f2 = new File(dtFile);
            in = new FileInputStream(f1);
            out = new FileOutputStream(f2);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (FileNotFoundException ex) {
            throw new CelerraException(ex, "CelerrafileHandler: copyFile");
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns the folder already set on the host if there is one. Otherwise it reads the saved
     * path for the host from the repository XML and returns it only when its version matches
     * upgVersion. Any exception gives null.
     */
    public static String getUpgradePackagePath(CutHost cutHost, String upgVersion, Logger logger) {
        String pathToUpgFolder = cutHost.getPathToUpgradeFolder();

        if (pathToUpgFolder != null) {
            return pathToUpgFolder;
        }

        String host = cutHost.getPrimaryLogin().getHost();

        try {            
            String path = new CelerraRepositoryXMLHandler(cutHost).getUpgradePathFromRepositoryXml(host);
            // indexOf > 0 requires ".upg" to come after at least one character, which also keeps
            // the version cut below non-empty.
            if (path != null && !path.equals("") && (path.toLowerCase().indexOf(UPGRADE_DIRECTORY_SUFFIX)) > 0) {
                File file = new File(path);
                String pkgVersion = file.getName().substring(0, file.getName().toLowerCase().indexOf(UPGRADE_DIRECTORY_SUFFIX));
                // Only the leading part of upgVersion is compared. For example, package
                // "5.6.51.upg" gives "5.6.51", and upgVersion "5.6.51_CBD_15" is cut to "5.6.51",
                // so the two match. An upgVersion shorter than the package version throws here,
                // and the catch turns that into null.
                upgVersion = upgVersion.substring(0, pkgVersion.length());
                if (!upgVersion.equals(pkgVersion)) {
                    logger.info("The package version is not consist with the upgrade version.");
                    return null;
                } else {
                    return file.getAbsolutePath();
                }
            } else {
                logger.info("There is no upgrade package saved for the host: " + host);
                return null;
            }
        } catch (Exception e) {
            logger.debug("getUpgradePathFromRepositoryXml Exception", e);
            return null;
        }

    }

    /**
     * Returns the absolute path of the first ".pdf" in listing order, matched case-sensitively.
     * Returns null when the path is not a directory or holds no such file.
     */
    public static String getReleaseNotesLocalPath(String pathToUpgFolder, Logger logger) {
        File file = new File(pathToUpgFolder);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().endsWith(RELEASE_NOTES_FILE_TYPE)) {
                    return files[i].getAbsolutePath();
                }
            }
        }
        logger.debug("No release notes found for this upgrade package.");
        return null;
    }

    // Collects the language codes of the language pack packages found in the upgrade folder.
    public static List<String> getLanguagePackages(String pathToUpgFolder) {
        List<String> pkgs = new ArrayList<String>();
        File file = new File(pathToUpgFolder);
        if (file.isDirectory()) {
            String[] fileNames = file.list();
            for (String fileName : fileNames) {
                // Each matching name adds its five-character code, so two packages for one
                // language add that code twice.
                if (fileName.matches(REGEX_LANG_PKG)) {
                    pkgs.add(convertNameToLanguage(fileName));
                }
            }
        }
        return pkgs;
    }

    /**
     * Returns the five characters after a known prefix. For example, "langPack_en_US.zip" gives
     * "en_US" (prefix length 9) and "UEM_Language_cs_de_DE.zip" gives "de_DE" (prefix length 16).
     * Null, an unknown prefix or a name that is too short gives "UNKNOWN".
     */
    public static String convertNameToLanguage(String name) {
        if (name == null) {
            return UNKNOWN_LANG_PKG_NAME;
        }

        int beginIndex = 0;
        if (name.startsWith(LEGACY_LANG_PKG_NAME_PREFIX)) {
            beginIndex = LEGACY_LANG_PKG_NAME_PREFIX.length();            
        } else if (name.startsWith(INYO_LANG_PKG_NAME_PREFIX)) {
            beginIndex = INYO_LANG_PKG_NAME_PREFIX.length();
        } else {
            return UNKNOWN_LANG_PKG_NAME;
        }

        if (name.length() < beginIndex + LANG_CODE_LENGTH) {
            return UNKNOWN_LANG_PKG_NAME;
        }

        return name.substring(beginIndex, beginIndex + LANG_CODE_LENGTH);
    }

    /**
     * Uploads one local file by SCP, under its own name, into destinationDir with mode 0774; a
     * null host does nothing. connect runs before the login's connection is read. On IOException
     * the connection is closed quietly and the exception is rethrown; on success it is left open.
     */
    public static void transferFileToCelerra(CutHost cutHost, String sourcePath, String destinationDir) throws IOException, CelerraException {

        if (cutHost == null) {
            return;
        }

        try {
            SSHConnection.connect(cutHost);
            Connection connection = cutHost.getPrimaryLogin().getConnection();

            SCPClient scpClient = connection.createSCPClient();
            File localFile = new File(sourcePath);
            // SCP announces the length before the data, so the bytes copied next must number
            // exactly localFile.length().
            OutputStream os = scpClient.put(localFile.getName(), localFile.length(), destinationDir, "0774");
            java.nio.file.Files.copy(localFile.toPath(), os);
            os.close();

            scpClient = null;

            cutHost.getLogger().debug("SSHCOnnection:transferFileToCelerra " + sourcePath + " transferred to " + destinationDir);

        } catch (IOException ex) {
            SSHConnection.closeConnectionSilent(cutHost);
            throw ex;
        }
    }

    /**
     * Downloads sourcePath by SCP into destinationPath under the remote file's name, replacing any
     * existing local file. A null host does nothing. On IOException the connection is closed
     * quietly and the exception is rethrown.
     */
    public static void transferFileFromCelerra(CutHost cutHost, String sourcePath, String destinationPath) throws IOException, CelerraException {

        if (cutHost == null) {
            return;
        }

        try {

            SSHConnection.connect(cutHost);
            Connection connection = cutHost.getPrimaryLogin().getConnection();

            SCPClient scpClient = connection.createSCPClient();
            InputStream is = scpClient.get(sourcePath);
            java.nio.file.Files.copy(is, new File(destinationPath, new File(sourcePath).getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            is.close();
            scpClient = null;
            cutHost.getLogger().debug("SSHCOnnection:transferFileFromCelerra " + sourcePath + " transferred to " + destinationPath);
        } catch (IOException ex) {
            SSHConnection.closeConnectionSilent(cutHost);
            throw ex;
        }
    }

}
