/*
 * Lazily created single instance that maps each NDUPackages value, by its internal name, to a
 * resource path listed in packages/Packages.properties on the class path. getInstance loads that
 * mapping once under synchronization. getPackagePath looks up the path, streams the resource into
 * a new time-stamped .upf file in the Java temp directory and returns that file's path. Failure
 * comes back as null when the mapping or resource is missing or the temp directory can't be read,
 * and as an empty string when writing or closing fails.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessControlException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class NDUPackageManager {
    /**
     * Each package is needed to be used just like a NDU object. Currently they are storaged in the CLASS_PATH in
     * the same JAR file. The package manager needs to create the package upf file units in the system temporary
     * directory and return the absolute file path to its caller.
     */
    public enum NDUPackages {
        /**
         * Each constant's internal name is the key looked up in Packages.properties.
         */
        ACTIVE_SESSION_CHECKER("ACTIVE_LOGIN_CHECKER"),
        PSP_PACKAGE_REMOVAL("PSP_PACKAGE_REMOVAL"),
        PUMP_CHECKER("PUMP_CHECKER"),
        REBOOT_ARRAY_HELPER("REBOOT_ARRAY_HELPER"),
        BGR_CHECKER("BGR_CHECKER"),
        DUMMY_PACKAGE("DUMMY_PACKAGE");


        private String _internalName;

        NDUPackages(final String name) {
            _internalName = name;
        }

        String getInternalName() {
            return _internalName;
        }
    }

    private final String PATH_SEPERATOR = File.separator;

    private static final String CONFIG_SOFTWARE_MAPPING_FILE = "packages/Packages.properties";

    /**
     * This is left empty when the properties resource is missing, so lookups then find nothing.
     */
    private Properties _namePathMappings = null;
    /**
     * The same class loader reads both the properties file and the package resources.
     */
    private ClassLoader _cl = null;
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(NDUPackageManager.class.getName());
    private static NDUPackageManager _theOnlyInstance = null;

    private NDUPackageManager() {
    }

    /**
     * synchronized makes concurrent first calls build and load the instance only once; all fields
     * are filled before the instance is returned.
     */
    public static synchronized NDUPackageManager getInstance() {
        if (_theOnlyInstance == null) {
            _theOnlyInstance = new NDUPackageManager();
            _theOnlyInstance._cl = NDUPackageManager.class.getClassLoader();
            final InputStream propsStream = _theOnlyInstance._cl.getResourceAsStream(
                    CONFIG_SOFTWARE_MAPPING_FILE);
            _theOnlyInstance._namePathMappings = new Properties();
            // A missing properties resource is not reported here; it shows up later when
            // getPackagePath logs that no path was found.
            if (propsStream != null) {
                try {
                    _theOnlyInstance._namePathMappings.load(propsStream);
                } catch (final IOException ex) {
                    _logger.error("Failed to load file Packages.properties");
                } finally {
                    try {
                        propsStream.close();
                    } catch (final IOException ex) {
                        _logger.warning("Failed to close read handle for Packages.properties");
                    }
                }
            }
        }

        return _theOnlyInstance;
    }

    public String getPackagePath(final NDUPackages packageType) {
        // package type is supposed to be non-null all the time.
        final String classPackagePath = _namePathMappings.getProperty(packageType.getInternalName());

        if ((classPackagePath == null) || (classPackagePath.length() == 0)) {
            _logger.error("Cannot find file path for " + packageType.getInternalName());
            return null;
        }

        // write the content to the temp directory.
        final InputStream propsStream = _cl.getResourceAsStream(classPackagePath);
        // Returns null, without logging, when the mapped resource is not on the class path.
        if (propsStream == null) {
            return null;
        }

        // construct a temp directory to store the package file.
        String tempPath = null;
        try {
            // System.getProperty can throw AccessControlException under a security manager; that
            // case returns null.
            tempPath = System.getProperty("java.io.tmpdir");
        } catch (final AccessControlException ace) {
            _logger.error("Access denied when opening temp dir.");
            return null;
        }

        final StringBuilder tempFilePath = new StringBuilder(tempPath);
        // The separator is appended only when missing, so "C:\Temp" becomes "C:\Temp\" on Windows.
        if (!tempPath.endsWith(PATH_SEPERATOR)) {
            tempFilePath.append(PATH_SEPERATOR);
        }
        // add a project related string to the target file.
        tempFilePath.append(_generateFilename(packageType.getInternalName()));
        String targetPath = tempFilePath.toString();

        final File tempPackageFile = new File(targetPath);
        BufferedOutputStream outputStream = null;
        try {
            int totalCount = 0;
            final byte[] buffer = new byte[4096];
            int read = 0;
            outputStream = new BufferedOutputStream(
                    new FileOutputStream(tempPackageFile));
            // Copies the resource in chunks of up to 4096 bytes until read returns -1 at end of
            // stream.
            while (-1 != (read = propsStream.read(buffer))) {
                outputStream.write(buffer, 0, read);
                totalCount += read;
            }

        } catch (final FileNotFoundException e1) {
            _logger.error("Failed to find target file " + targetPath);
            // Write failures return an empty string, unlike the null returns above, so callers
            // must treat both as failure.
            return "";
        } catch (final IOException e) {
            _logger.error("Exception when writting file " + targetPath);
            return "";
        } finally {
            // A failure closing either stream empties the return value, so a file whose buffered
            // bytes may not have been written is not reported as good.
            if (propsStream != null) {
                try {
                    propsStream.close();
                } catch (final IOException e) {
                    _logger.warning("Failed to close read handle for " + classPackagePath);
                    targetPath = "";
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (final IOException e) {
                    _logger.error("Failed to close write handle for " + targetPath);
                    targetPath = "";
                }
            }
        }

        return targetPath;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException("NDUPackageManager is singleton class.");
    }


    private String _generateFilename(final String packageNameBase) {
        // The 17-digit stamp (year down to milliseconds) makes file names sort by creation time.
        final Date nowTime = new Date(System.currentTimeMillis());
        final SimpleDateFormat stg = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return packageNameBase + "_" + stg.format(nowTime) + ".upf";
    }
}
