package com.emc.clariion.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.net.URLCodec;

/**
 * Singleton that reads the product title and version from the manifest of the jar holding
 * cap/CAP_AboutFrame.class, and the directory of that jar. When not run from a jar, the field
 * defaults below are kept.
 */
public class ProcessJarFile {
    /**
     * A singleton instance of this object
     */
    private static ProcessJarFile _instance;

    private static Debuggable _debug = new Debuggable(ProcessJarFile.class.getName(), false);

    /**
     * The product name from Application Manifest
     */
    private String title = "CAP2";

    /**
     * The product version from Application Manifest
     */
    private String version = "Unknown version";

    /**
     * The local file system directory that contains the jar file
     * containing this file.
     */
    private String directory = ".";

    /**
     * From url.toExternalForm()
     */
    private String externalForm = null;

    /**
     * Get the product title
     */
    public String getTitleFromManifest() {
        return title;
    }

    /**
     * Get the product version from the manifest file in the jar file
     */
    public String getVersionFromManifest() {
        return version;
    }

    /**
     * Get the control/directory
     */
    public String getControlDirectory() {
        return directory;
    }

    /**
     * Gets the product title and version
     */
    public String getTitleVersionFromManifest() {
        return getTitleFromManifest() + " " + getVersionFromManifest();
    }

    /**
     * Gets url.toExternalForm
     */
    public String getURLExternalForm() {
        return externalForm;
    }

    /**
     * Private constructor. Called from instance() for the first time only.
     */
    private ProcessJarFile() {
        //  Get the location of this class
        //
        ClassLoader classLoader = this.getClass().getClassLoader();
        if (classLoader != null) {
            // The jar is found by resource path, so it is whichever jar this class loader resolves
            // that entry from.
            URL url = classLoader.getResource("cap/CAP_AboutFrame.class");
            if (url != null) {
                _debug.debugMessage("URL is \"" + url.toString() + "\"");
                _debug.debugMessage("url.ExternalForm: " + url.toExternalForm());

                //  If we are running from a jar file
                //
                if (url.toString().startsWith("jar:")) {
                    //  Save the URL external form
                    //
                    externalForm = url.toExternalForm();

                    // Any failure opening the connection or reading the manifest only leaves title
                    // and version as they were; the directory is still worked out below.
                    try {
                        //  Use URLConnection class to allow it to read the
                        //  jar/manifest file for us
                        //
                        JarURLConnection jarConnection = (JarURLConnection) url.openConnection();
                        Manifest manifest = jarConnection.getManifest();

                        //  If we found the manifest in the jar file then
                        //
                        if (manifest != null) {
                            //  Get the attributes we need to display
                            //  from the manifest file
                            //
                            Attributes attr = manifest.getMainAttributes();

                            // Unlike the version, the title is assigned even when the attribute is
                            // absent, so it can become null.
                            title = getAttribute(attr, "Specification-Title");

                            // This local shadows the field; the field is written through
                            // this.version.
                            String version = getAttribute(attr, "Specification-Version");
                            if (version != null) {
                                //  Split up the version number to make
                                //  sure there are at least three fields
                                //
                                String[] parts = version.split("\\.");
                                // For example "2.31.0" is stored as "V2.31.0", while "2.31" is
                                // stored as-is, with no "V" prefix.
                                if (parts.length >= 3) {
                                    this.version = "V" + version;
                                }
                                else {
                                    _debug.debugMessage("ERROR: number of version parts is less than 3");

                                    if (parts != null) {
                                        _debug.debugMessage("length == " + parts.length);
                                    }
                                    this.version = version;
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }


                    //  Get the path from the URL
                    String path = url.getPath();

                    //  Index to start of path of jar file without
                    //  leading 'file:' and '///'.
                    //
                    int start = 0;
                    // Skips "file:" and every slash after it. For example
                    // "file:/C:/app/cap.jar!/cap/CAP_AboutFrame.class" gives start 6.
                    if (path.startsWith("file:")) {
                        start = 5;
                        while (path.charAt(start) == '/') {
                            start++;
                        }
                        // Without a drive letter (Unix) the path keeps its root slash.
                        if (path.indexOf(':', start) != start + 1) {
                            start--;
                        }
                    }

                    //  Index to end of path of jar file without the
                    //  '!/cap/CAP_AboutFrame.class' entry part
                    //
                    int end = path.lastIndexOf('!');
                    // With no '!' the whole rest of the path is taken. Otherwise the example above
                    // ends as "C:/app/cap.jar".
                    if (end == -1) {
                        end = path.length();
                    }

                    //  Strip url encode from path
                    //
                    path = UtfDecode(path.substring(start, end).replace("+", "%2B"));

                    _debug.debugMessage("jar file is " + path);

                    // The path is percent-decoded at this point, so "%20" has already become a
                    // space.
                    File jarFile = new File(path);
                    File parentDir = jarFile.getParentFile();

                    if (parentDir != null) {
                        _debug.debugMessage("parentDir " + parentDir.getAbsolutePath());
                    }

                    //  Attempt to get parent
                    //
                    if (parentDir != null && parentDir.exists()) {
                        directory = parentDir.getAbsolutePath();
                    }

                    else {
                        // Even when the parent is missing on disk, its absolute path is still
                        // used; only a null parent keeps the "." default.
                        _debug.debugMessage("Parent path does not exist");

                        //  Directory = parent absolute path or original value
                        //
                        directory = (parentDir != null) ? parentDir.getAbsolutePath() : directory;
                    }

                    if (directory != null) {
                        _debug.debugMessage("Control Directory is " + directory);
                    }
                }
            }
            else {
                _debug.debugMessage("ERROR: Unable to classLoader.getResource(\"cap/CAP_AboutFrame.class\")");
            }
        }
        else {
            _debug.debugMessage("Unable to get ClassLoader");
        }
    }

    /**
     * Percent-decodes a URL path. If decoding fails, the failure is reported and the input is
     * returned unchanged.
     */
    private String UtfDecode(String path) {
        URLCodec urlCodec = new URLCodec();

        try {
            path = urlCodec.decode(path);
        }
        catch (DecoderException de) {
            Logger.report(de);
        }

        return path;
    }

    /**
     * Returns the main attribute's value, or null when it is absent; both cases are logged.
     */
    private String getAttribute(Attributes attributes, String attribute) {
        String value = attributes.getValue(attribute);
        if (value != null) {
            _debug.debugMessage(attribute + " " + value);
        }
        else {
            _debug.debugMessage("ERROR: " + attribute + " not found");
        }
        return value;
    }

    /**
     * Use this method to access the singleton instance of this class
     */
    public static ProcessJarFile instance() {
        // The constructor runs only once, so later calls return the values found at that time.
        if (_instance == null) {
            _instance = new ProcessJarFile();
        }

        return _instance;
    }
}
