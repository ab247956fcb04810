package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.w3c.dom.Node;

/**
 * Static helpers for repository paths, working folders, timestamps, a file checksum and CXF
 * registration.
 */
public class SMSRepositoryUtility
{
    public static final String REPOSITORY_CATALOG_XML = "SmsRepositoryCatalog.xml";
    /**
     * The lock file is placed in the SMS working location, not beside the catalog.
     */
    private static final String REPOSITORY_CATALOG_LOK = REPOSITORY_CATALOG_XML + ".lok";
    private static final String DFLT_FILE_SEPARATOR = "/";
    public static final String DOT_SEPARATOR = ".";
    public static final String WORKING_LOCATIONS = "workingLocations";

    /**
     * Produces 15 characters: an 8-digit date, an underscore and a 6-digit time.
     */
    public static final SimpleDateFormat FILEDATE_FORMAT = new SimpleDateFormat("yyyyMMdd'_'HHmmss");

    /**
     * Probes by creating a real temp file in the folder. Returns false if creation throws
     * IOException or the file cannot be deleted again.
     */
    public static boolean canWrite(File locationFile)
    {
        try
        {
            // 'Write-a-test' and get the result back
            File tempfile = _getTempFile(locationFile);
            if (tempfile == null || !tempfile.delete())
            {
                return false;
            }

            return true;
        }
        catch (IOException e)
        {
        }
        return false;
    }

    /**
     * The result is "sms_repository ." (note the space) followed by the 15-character timestamp.
     */
    public static String generateRepositoryId()
    {
        return "sms_repository " + DOT_SEPARATOR + getTimeAsString();
    }

    /**
     * Only "/" is replaced; backslashes are left as they are. Null is returned as null. On
     * Windows, "c:/emc/repository" becomes "c:\emc\repository". split drops trailing empty parts,
     * so "a/b/" becomes "a\b", while "/a" keeps its leading separator.
     */
    public static String fixOsPathSeparators(String path)
    {
        if (path != null)
        {
            String tempPath = "";
            String[] dirs = path.split(DFLT_FILE_SEPARATOR);
            tempPath = dirs[0];
            for (int i = 1; i < dirs.length; i++)
            {
                tempPath += File.separator;
                tempPath += dirs[i];
            }
            path = tempPath;
        }
        return path;
    }

    /**
     * getLocation
     * 
     * This method is the main method for obtaining a folder location
     * in which to place repository files. The folder is not created.
     * 
     * @param purpose
     *            is the purpose of the external call (Ex. plugin name, 'ACU'
     *            and 'RSC')
     * @param workingStem
     *            is the internal name of the working location.
     * @return the folder location.
     */
    public static String getLocation(String purpose, String workingStem)
    {
        String baseLocation = SMSRepositoryLocation.getBaseLocation();
        String repositoryLocation = baseLocation;

        // RSC and ACU use their own names as folders. Other purposes may be remapped through the
        // resource bundle. An empty purpose yields the base location.
        if ((purpose != null) && (purpose.length() > 0))
        {
            if (purpose.equalsIgnoreCase("RSC") || purpose.equalsIgnoreCase("ACU"))
            {
                repositoryLocation += File.separator;
                repositoryLocation += purpose;
            }
            else
            {
                // The plugin folder already begins with a separator.
                repositoryLocation += _getPluginFolder(purpose);
            }
        }

        if ((workingStem != null) && (workingStem.length() > 0))
        {
            repositoryLocation += File.separator;
            repositoryLocation += workingStem;
        }

        return repositoryLocation;
    }

    /**
     * getRepositoryCatalogName
     * 
     * This method is used to find the appropriate location for
     * the repository XML catalog. If the name is null - it is
     * deemed to be placed at the root of the repository. If the
     * name is non-null it is deemed to be in the folder that
     * is specified. Nothing is done to check correctness of the
     * name.
     * 
     * @param smsRepositoryLocation
     *            name of the path to the XML catalog
     *            without the filename applied.
     * @return the concatenated name.
     */
    public static String getRepositoryCatalogName(String smsRepositoryLocation)
    {
        String catalogName;
        if (smsRepositoryLocation == null)
            catalogName = REPOSITORY_CATALOG_XML;
        else
            catalogName = smsRepositoryLocation + File.separator + REPOSITORY_CATALOG_XML;
        return catalogName;
    }

    public static File getSmsCatalogLockFile()
    {
        return getWorkingFile(REPOSITORY_CATALOG_LOK);
    }

    /**
     * getTempFileName
     * 
     * This method is used to find a temp file located in the
     * same parent folder as the local file.
     * 
     * @param file
     *            the file to be used to find the parent folder.
     * @return the full name of the temp file, or null on error.
     */
    public static String getTempFileName(File file)
    {
        // The temp file is actually created and left on disk; only its name is returned. A file
        // with no parent puts it in the system temp directory. IOException gives null.
        String tempName = null;
        try
        {
            File tempFile = _getTempFile(file.getParentFile());
            tempName = tempFile.getAbsolutePath();
        }
        catch (IOException e)
        {
        }

        return tempName;
    }

    /**
     * Resolution is one second, so two calls in the same second return the same text.
     */
    public static String getTimeAsString()
    {
        Calendar cal = new GregorianCalendar();
        return FILEDATE_FORMAT.format(cal.getTime());
    }

    public static String getTimeAsString(long time)
    {
        // Convert a number into a viewable date format
        return JNfxTime.getISODateTimeString(time, false, false);
    }

    /**
     * getWorkingFile
     * 
     * This method is used to obtain a workingFile for the filename passed in.
     * If the passed in filename is non-empty its name is appended to the
     * SMS 'workingLocation'; otherwise the working location itself is returned.
     * 
     * @param wrkFileName
     *            the originial location and name of the file to be copied.
     * @return the appropriate working file defined above or null on any error.
     */
    public static File getWorkingFile(String wrkFileName)
    {
        File file = null;

        File tempFile;
        String actualFilename;

        // Only the last name segment is kept. For example, "/x/y/data.bin" maps to <SMS working
        // location>/data.bin. If that fails, the working folder itself is tried; if that also
        // fails, the result is null.
        if ((wrkFileName != null) && (wrkFileName.length() > 0))
        {
            try
            {
                tempFile = new File(wrkFileName);
                actualFilename = tempFile.getName();
                file = new File(getWorkingLocation("SMS"), actualFilename);
            }
            catch (Exception e)
            {
            }
        }
        if (file == null)
        {
            try
            {
                file = new File(getWorkingLocation("SMS"));
            }
            catch (Exception e)
            {
                file = null;
            }
        }
        return file;
    }

    /**
     * getWorkingLocation
     * 
     * This method is used to obtain the location in which to place a temporary workingFile.
     * The user of the method is allowed to pass in the suffix to the name representing the
     * timestamped item. Allows for numerous modules to call this method and not overlap each
     * other.
     * 
     * @param subsystem
     *            is the name of the module; 'COLU' and 'SMS' get fixed locations.
     * 
     */
    public static String getWorkingLocation(String subsystem) throws IOException
    {
        String workingLocation = null;
        String tmpLocation;
        String purpose = subsystem;

        String repositoryBaseLocation = SMSRepositoryLocation.getRepositoryBaseLocation();

        if ((subsystem != null) && (subsystem.length() > 0))
        {
            tmpLocation = repositoryBaseLocation + File.separator;
            if (subsystem.equalsIgnoreCase("COLU"))
            {
                workingLocation = tmpLocation + "Downloads";
            }
            else if (subsystem.equalsIgnoreCase("SMS"))
            {
                workingLocation = tmpLocation + WORKING_LOCATIONS;
            }
            else
            {
                workingLocation = tmpLocation + workingStem() + subsystem;
            }
        }
        else
        {
            // The purpose of the call is to return the repository Base Location
            purpose = "Repository Base Location";
            workingLocation = repositoryBaseLocation + File.separator + WORKING_LOCATIONS + File.separator
                              + timeStem() + "$$$";
        }

        // Do overall checking that the location exists and is writable
        File tmpFileLoc = new File(workingLocation);
        // The folder must exist or be creatable, and must pass a real write probe. Otherwise
        // IOException names the purpose.
        if ((!tmpFileLoc.exists() && !tmpFileLoc.mkdirs())
            || SMSRepositoryLocation.isValidRepository(workingLocation, true) != SMSRepositoryLocation.SUCCESS)
        {
            throw new IOException("Unable to create folder for " + purpose);
        }
        return tmpFileLoc.getAbsolutePath();
    }

    /**
     * The path runs from the root node down. An element b under a under the document gives
     * "#document/a/b". A node with a null name returns null.
     */
    public static String nodePath(Node node)
    {
        if (node == null)
            return "";

        String tag = node.getNodeName();
        Node parent = node.getParentNode();

        if (parent == null || tag == null)
            return tag;
        else
            return nodePath(parent) + "/" + tag;
    }

    /**
     * Children are removed first, so each directory is empty when it is deleted. Delete failures
     * are ignored.
     */
    public static void removeDir(File fileToRemove)
    {
        if (fileToRemove != null && fileToRemove.exists())
        {
            if (fileToRemove.isDirectory())
            {
                File[] files = fileToRemove.listFiles();
                {
                    for (File file : files)
                    {
                        removeDir(file);
                    }
                }
            }
            fileToRemove.delete();
        }
    }

    /**
     * timeStem
     * 
     * This method is used to generate a universal stem based off of the time.
     * 
     */
    public static String timeStem()
    {
        return getTimeAsString() + ".";
    }

    /**
     * workingStem
     * 
     * This method returns a timestamped stem inside the 'workingLocations' folder.
     * 
     */
    public static String workingStem()
    {
        return (WORKING_LOCATIONS + File.separator + timeStem());
    }

    /**
     * Looks up "<plugin>_DOWNLOAD_FOLDER". A null result, or one equal to the key, means no
     * mapping, and the plugin name is used instead. The result starts with a separator; an empty
     * name gives "".
     */
    private static String _getPluginFolder(String pluginName)
    {
        String pluginFolderName = "";
        String resource;
        String resourceFolder;
        if ((pluginName != null) && (pluginName.length() > 0))
        {
            pluginFolderName += File.separator;
            resource = pluginName + "_DOWNLOAD_FOLDER";
            resourceFolder = (new JNfxResourceManager("SmsRepository")).getString(resource);
            if ((resourceFolder == null) || (resourceFolder.equalsIgnoreCase(resource)))
            {
                resourceFolder = pluginName;
            }
            pluginFolderName += resourceFolder;
        }
        return pluginFolderName;
    }

    private static File _getTempFile(File locationFile) throws IOException
    {
        // The 15-character timestamp satisfies createTempFile's minimum prefix of three
        // characters. A null folder uses the system temp directory.
        return File.createTempFile(getTimeAsString(), "$$test$$", locationFile);
    }

    // This method generates a checksum from the specified file. While the
    // checksum generated will not be unique - it is very unlikely that two
    // different files will have the same checksum hence in most use cases this
    // is probably ok.
    public static int sum(File file) throws IOException
    {
        int sum = 0;
        FileInputStream fis = null;
        FileChannel fc = null;
        try
        {
            fis = new FileInputStream(file);
            fc = fis.getChannel();

            long fileLength = fc.size();
            long offset = 0l;
            // We use 2GB as the maximum length of the byte buffer since the maximum buffer size is int.MAXINT (2^31-1 bytes).
            while (fileLength > 0)
            {
                int length = (fileLength > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int)fileLength;
                ByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, offset, length);
                sum = _checkSum(sum, bb);

                offset += Integer.MAX_VALUE;
                fileLength -= Integer.MAX_VALUE;
            }

        }
        finally
        {
            try
            {
                if (fc != null)
                    fc.close();
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(SMSRepositoryUtility.class).error("Failed to close File Channel - " + e.getMessage());
            }
            try
            {
                if (fis != null)
                    fis.close();
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(SMSRepositoryUtility.class).error("Failed to close File Input Stream - " + e.getMessage());
            }
        }

        return sum;
    }

    /**
     * The 16-bit BSD-style sum. Because the mask keeps sum within 0..0xFFFF, the signed shift acts
     * as unsigned. For example, sum 1 and byte 0x02 give 0x8000 + 2 = 0x8002.
     */
    private static int _checkSum(int sum, ByteBuffer bb)
    {
        while (bb.hasRemaining())
        {
            // Rotate right by one bit, then add the next byte
            int valueToAddToLeastSigBit = (((sum & 1) != 0) ? 0x8000 : 0x0);
            sum = (sum >> 1) + valueToAddToLeastSigBit;
            sum = (sum + (bb.get() & 0xff)) & 0xFFFF;
        }
        return sum;
    }

    /**
     * A duplicate has plugin CXF, the same file name and the same serial number, compared
     * case-insensitively. When a duplicate is replaced, the returned path is the local file's
     * absolute path. A new registration returns the item's file name.
     */
    public static String saveCxfFileToRepository(File localFile, final String arraySerialNumber) throws Exception
    {
        String filepath="";
        INaviRepository repo = (INaviRepository)FxServiceFactory.getService("Navisphere Repository");
        INaviRepositoryItem[] duplicateCxfFiles = repo.queryRepository(new INaviRepositoryFilter()
        {
            @Override
            public boolean matches(INaviRepositoryItem item)
            {
                String plugin = item.getPluginName();
                String itemname = item.getName();
                String array = item.getArraySerialNumber();
                return (plugin.equalsIgnoreCase("CXF") &&
                        itemname.equalsIgnoreCase(localFile.getName()) &&
                        ((array == null && arraySerialNumber == null) || (array != null && array.equalsIgnoreCase(arraySerialNumber))));
            }
        });

        // look for a duplicate file in the repository. Replace the old one with the same name
        // if it exists. Otherwise, just add it in.
        if (duplicateCxfFiles != null)
        {
            // Only the first matching item is updated. Any other matches are left as they are.
            filepath = duplicateCxfFiles[0].getFileName();
            File oldFile = new File(filepath);
            if (oldFile.exists())
                oldFile.delete(); // we'll just create an updated version of this in the repository
            // now use the copyToRepository method
            INaviRepositoryReaderWriter navirepository = duplicateCxfFiles[0].getDataStream();
            navirepository.setExternal(localFile.getAbsolutePath());
            if (!navirepository.isCopyToRepositorySuccessfull())
            {
                String msg = "Failed to copy updated file " + localFile.getAbsolutePath() + " to repository.";
                FxCoreLogManager.getCoreLogger(SMSRepositoryUtility.class).error(msg);
                throw new Exception(msg);
            }
            else
                filepath = localFile.getAbsolutePath();
        }
        else
        {
            SMSRepositoryFile stream = new SMSRepositoryFile(localFile.getAbsolutePath());
            INaviRepositoryItem cxfItem = repo.registerWithRepository(localFile.getName(),
                                                                    "file",
                                                                    "CXF",
                                                                    arraySerialNumber,
                                                                    stream);
            if (cxfItem == null)
            {
                String msg = "Failed to register file " + localFile.getAbsolutePath() + " to repository.";
                FxCoreLogManager.getCoreLogger(SMSRepositoryUtility.class).error("Failed to register file " + localFile.getName() + " in repository.");
                throw new Exception(msg);
            }
            filepath = cxfItem.getFileName();
        }
        return filepath;
    }
}
