/*
 * Keeps the repository's base folder, identifier, wakeup period and file retention time in a
 * system Preferences node, supplying defaults when they are absent. A missing base location or ID
 * is created and stored on first read, so later reads return the saved value. isValidRepository
 * checks a folder and returns an int code, which getRepositoryErrorMessage maps to localized text
 * and showBadRepositoryMessage shows in an error dialog.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.prefs.Preferences;

public class SMSRepositoryLocation
{
    // Error return values
    public static final int FAIL = -1;
    /**
     * Codes returned by isValidRepository; FAIL covers null input, failed creation and exceptions.
     */
    public static final int SUCCESS = 0;
    public static final int DIR_NOT_FOUND = 1;
    public static final int NOT_DIR = 2;
    public static final int DIR_READONLY = 3;

    private static final String NAVI_NODE_NAME = "com/emc/navisphere/smsrepository";
    private static final String DEFAULT_BASE_LOCATION = "c:/emc/repository";
    private static final String BASE_LOCATION = "base_location";
    private static final String REPOSITORY_ID = "repository_id";
    private static final String WAKEUP_PERIOD = "wakeup_period";
    private static final long _DEFAULT_WAKEUP_PERIOD = 30; // in seconds
    private static final String TIME_TO_KEEP_FILES = "time_to_keep_files";  // Time to keep files in cache after file has been requested
    private static final long _DEFAULT_TIME_TO_KEEP_FILES = 604800; // 7 days in seconds
    /**
     * Sentinel default for Preferences lookups; a stored value equal to it is treated as absent.
     */
    private static final String REPOSITORY_ERROR = "Error";
    /**
     * Created once when the class loads, under the system root rather than a per-user node.
     */
    private static Preferences _pref = Preferences.systemRoot().node(NAVI_NODE_NAME);

    private static final String RESOURCE_BUNDLE = "SmsRepository";
    private static final String THIS_CLASS = "com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation";

    /**
     * On IOException the unconverted default path is returned and the fallback is logged.
     */
    public static String getBaseLocation()
    {
        String location;
        try
        {
            location = getRepositoryBaseLocation();
        }
        catch (IOException ioe)
        {
            location = DEFAULT_BASE_LOCATION;
            FxCoreLogManager.getCoreLogger(THIS_CLASS).error("Unable to get Repository location preference. Using default: "
                                                             + location);
        }
        return location;
    }

    public static String getRepositoryBaseLocation() throws IOException
    {
        String location = null;

        location = _pref.get(BASE_LOCATION, REPOSITORY_ERROR);
        // Exact, case-sensitive match with the sentinel. On first use the converted default, e.g.
        // c:\emc\repository where the separator is a backslash, is saved and an ID is created if
        // none exists.
        if (location.compareTo(REPOSITORY_ERROR) == 0)
        {
            location = SMSRepositoryUtility.fixOsPathSeparators(DEFAULT_BASE_LOCATION);
            // Log the error
            FxCoreLogManager.getCoreLogger(THIS_CLASS).error("Unable to get Repository location preference. Using default: "
                                                             + DEFAULT_BASE_LOCATION);

            setRepositoryBaseLocation(location);
            getRepositoryID();
        }

        // Converted again so a stored value with forward slashes still comes back in platform
        // form.
        return SMSRepositoryUtility.fixOsPathSeparators(location);
    }

    public static String getRepositoryErrorMessage(int returnCode)
    {
        String message = "";
        String resourceKey;
        // SUCCESS returns "" without loading the bundle; FAIL and any unknown code get the
        // unexpected-error text.
        switch (returnCode)
        {
            case SUCCESS:
                return message;
            case DIR_NOT_FOUND:
            {
                resourceKey = "SMS_REPOSITORY_DOES_NOT_EXIST_MESSAGE";
                break;
            }
            case NOT_DIR:
            {
                resourceKey = "SMS_REPOSITORY_IS_NOT_DIR_MESSAGE";
                break;
            }
            case DIR_READONLY:
            {
                resourceKey = "SMS_REPOSITORY_NOT_WRITABLE_MESSAGE";
                break;
            }
            default:
                resourceKey = "SMS_REPOSITORY_UNEXPECTED_ERROR_MESSAGE";
        }
        return (new JNfxResourceManager(RESOURCE_BUNDLE)).getString(resourceKey);
    }

    public static String getRepositoryID()
    {
        String repositoryID = null;

        repositoryID = _pref.get(REPOSITORY_ID, REPOSITORY_ERROR);
        if (repositoryID.compareTo(REPOSITORY_ERROR) == 0)
        {
            repositoryID = SMSRepositoryUtility.generateRepositoryId();
            // Log the error
            FxCoreLogManager.getCoreLogger(THIS_CLASS).error("Unable to get Repository ID preference. Setting ID to: "
                                                             + repositoryID);
            // Saved so later calls return this same ID instead of generating another.
            _pref.put(REPOSITORY_ID, repositoryID);
        }

        return repositoryID;
    }

    // Returns the repository folder for the given plugin
    public static String getRepositoryPath(String pluginName)
    {
        // An empty working stem gives the base plus the plugin folder; nothing is created.
        return SMSRepositoryUtility.getLocation(pluginName, "");
    }

    /**
     * Preferences.getLong returns the default when the key is missing or its value is not a
     * number.
     */
    public static long getTimeToKeep() throws IOException
    {
        // This represents how long files are kept in the repository cache, in seconds
        return _pref.getLong(TIME_TO_KEEP_FILES, _DEFAULT_TIME_TO_KEEP_FILES);
    }

    public static long getWakeupPeriod() throws IOException
    {
        // This represents the wakeup interval for SMS Agent, in seconds
        return _pref.getLong(WAKEUP_PERIOD, _DEFAULT_WAKEUP_PERIOD);
    }

    public static int isValidRepository(String location)
    {
        // Only checks the folder; nothing is created and no test file is written.
        return isValidRepository(location, false);
    }

    // Returns a zero if valid, else an error code
    public static int isValidRepository(String location, boolean enforceWritable)
    {
        // Stays FAIL when location is null.
        int returnCode = FAIL;
        if (location != null)
        {
            File locationFile = new File(location);
            try
            {
                // If the repository location exists, it must be a directory
                if (locationFile.exists())
                {
                    if (locationFile.isDirectory())
                    {
                        // The repository location must be writable
                        if (enforceWritable && !SMSRepositoryUtility.canWrite(locationFile))
                        {
                            returnCode = DIR_READONLY;
                        }
                        else
                            returnCode = SUCCESS;
                    }
                    else
                        returnCode = NOT_DIR;
                }
                else
                {
                    // Only when writability is enforced is a missing folder created, along with
                    // its parents. A successful mkdirs counts as valid without a write test, and so
                    // does a folder that another service made at the same moment.
                    if (!enforceWritable)
                        returnCode = DIR_NOT_FOUND;
                    else if (locationFile.mkdirs() || locationFile.isDirectory())
                        returnCode = SUCCESS;
                    else
                        returnCode = FAIL;
                }
            }
            catch (Exception e)
            {
                // Log Error
                FxCoreLogManager.getCoreLogger(THIS_CLASS).error("Error validating repository: " + e.toString());
                // Also covers runtime errors thrown by the file checks or folder creation.
                returnCode = FAIL;
            }
        }
        return returnCode;
    }

    public static void setRepositoryBaseLocation(String location)
    {
        // The path is not validated, only normalized before being stored.
        String tempLocation = SMSRepositoryUtility.fixOsPathSeparators(location);

        _pref.put(BASE_LOCATION, tempLocation);
    }

    public static void showBadRepositoryMessage(int returnCode, String message)
    {
        JNfxResourceManager rm = new JNfxResourceManager(RESOURCE_BUNDLE);
        String title = rm.getString("SMS_REPOSITORY_BAD_TITLE");
        String replacementText = rm.getString("SMS_REPOSITORY_REPLACEMENT_STRING");
        // The code's error text is the first format argument and the caller's message the second.
        replacementText = MessageFormat.format(replacementText, new Object[]{getRepositoryErrorMessage(returnCode),
                                                                             message});
        JNfxMessageBox.showErrorMessage(replacementText, title);
    }
}
