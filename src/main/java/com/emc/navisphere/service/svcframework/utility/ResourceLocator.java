package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Static lookup of files by regular expression across local directories and the Java classpath.
 */
public class ResourceLocator {

    private static Debuggable _debuggable = new Debuggable(ResourceLocator.class, false);

    private final static String EMC_DIRECTORY = "emc";
    private final static String JAR_MANIFEST_CLASSPATH = "Class-Path";
    private final static String URI_JAR_SCHEME = "jar:";
    private final static String URI_JAR_SEPARATOR = "!/";
    private final static String JAR_FILE_PATTERN = ".*\\.jar$";

    /**
     * Captures one regex metacharacter so that a backslash can be put in front of it.
     */
    private final static Pattern REGEX_ESCAPE_CHARS = Pattern.compile("([\\\\*+\\[\\](){}\\$.?\\^|])");

    // Sets how deep to process a directory
    public static int DIRECTORY_DEPTH_LIMIT = 6;

    private ResourceLocator() {
            /* NOOP */
    }

    /**
     * @param resourcePath    The relative path to find (backslashes are
     *                        converted to forward slashes).
     * @return The first URL found by searching the working directory,
     *         the user's home directory, the home 'emc' directory, the
     *         application directory, and finally the classpath.
     */
    public static URL getResource(String resourcePath) {
        URL resourceURL = null;

        // This runs before escaping so that backslash separators become '/' instead of escaped
        // literal backslashes, which would never match the '/'-joined relative names.
        resourcePath = resourcePath.replace('\\', '/');

        // Convert a search path into a pattern that can be matched.
        //
        Matcher escapeChars = REGEX_ESCAPE_CHARS.matcher(resourcePath);
        // The replacement puts a literal backslash before each captured character, e.g.
        // "conf/a.xml" becomes "conf/a\.xml", so the path is matched literally.
        resourcePath = escapeChars.replaceAll("\\\\$1");

        List<URL> resources = findResource(resourcePath);
        Iterator<URL> iterator = resources.iterator();
        // An empty result gives null.
        if (iterator.hasNext()) {
            resourceURL = iterator.next();
        }

        return resourceURL;
    }

    /**
     * Searches for resources that match the pattern.  The locations are searched
     * in the following order, stopping at the first location that yields a match:
     *
     * <ol>
     * <li>Working directory - User location the application was started from</li>
     * <li>Home directory - User file system area</li>
     * <li>Home emc directory - The 'emc' directory in the user's home directory</li>
     * <li>Application directory - The install directory of the application</li>
     * <li>Classpath - JAR files, their manifest Class-Path entries and directories in the classpath</li>
     * </ol>
     * @param pattern The search pattern.
     * @return A list of URL resources that match the pattern, the first result is
     * the used resource.
     */
    public static List<URL> findResource(String pattern) {

        // An invalid pattern is reported and yields an empty list, not an exception.
        _debuggable.debugMessage("findResource(" + pattern + ")");

        Pattern searchPattern = null;

        try {
            searchPattern = Pattern.compile(pattern);
        } catch (PatternSyntaxException pse) {
            Logger.report(pse);

            _debuggable.debugMessage(pse);
        }

        List<URL> list = new ArrayList();

        if (searchPattern != null) {

            // Start looking in the working directory
            //
            list.addAll(findResourceFromWorkingDirectory(searchPattern));

            if (list.size() == 0) {
                // Start looking in the user's home directory
                //
                list.addAll(findResourceFromHomeDirectory(searchPattern));
            }

            if (list.size() == 0) {
                // Start looking in the home 'emc' directory
                //
                list.addAll(findResourceFromHomeEMCDirectory(searchPattern));
            }

            if (list.size() == 0) {
                // Start looking in the application directory
                //
                list.addAll(findResourceFromApplicationDirectory(searchPattern));
            }

            if (list.size() == 0) {
                // Look for JAR files and classes in the Java classpath
                //
                list.addAll(findResourceFromClassPath(searchPattern));
            }
        }

        return list;
    }

    public static List<URL> findResourceFromWorkingDirectory(Pattern searchPattern) {
        _debuggable.debugMessage("findResourceFromWorkingDirectory(" + searchPattern + ")");

        String workingDirectory = System.getProperty("user.dir", "");

        _debuggable.debugMessage("\tDirectory: \"" + workingDirectory.toString() + "\"");

        return findResourceFromDirectory(searchPattern, workingDirectory);
    }

    public static List<URL> findResourceFromHomeDirectory(Pattern searchPattern) {

        _debuggable.debugMessage("findResourceFromHomeDirectory(" + searchPattern + ")");

        String userHome = System.getProperty("user.home", "");

        _debuggable.debugMessage("\tDirectory: \"" + userHome + "\"");

        return findResourceFromDirectory(searchPattern, userHome);
    }

    public static List<URL> findResourceFromHomeEMCDirectory(Pattern searchPattern) {

        _debuggable.debugMessage("findResourceFromHomeEMCDirectory(" + searchPattern + ")");

        String userHome = System.getProperty("user.home", "");

        File userHomeEMCDirectory = new File(userHome, EMC_DIRECTORY);

        _debuggable.debugMessage("\tDirectory: \"" + userHomeEMCDirectory + "\"");

        return findResourceFromDirectory(searchPattern, userHomeEMCDirectory.getAbsolutePath());
    }

    public static List<URL> findResourceFromApplicationDirectory(Pattern searchPattern) {

        _debuggable.debugMessage("findResourceFromApplicationDirectory(" + searchPattern + ")");

        List<URL> list = new ArrayList();

        File appDirFile = DefaultPaths.find("CapInstall");
        String appDirStr = appDirFile.getAbsolutePath();

        _debuggable.debugMessage("\tDirectory: " + appDirStr);

        // KLUDGE: If the pattern starts with "resources/" the search is first tried
        // with that prefix removed, relative to the application directory
        //
        String patternString = searchPattern.pattern();

        // For example, "resources/img\.png" is first tried as "img\.png" in the application
        // directory; the full pattern is used there only if that finds nothing.
        if (patternString.startsWith("resources/")) {
            // KLUDGE create a new pattern for the application directory (strips out the resources/)
            //
            String kludgePattern = patternString.replaceFirst("resources/", "");

            _debuggable.debugMessage("\tKludge Pattern: " + kludgePattern);

            try {
                list.addAll(findResourceFromDirectory(Pattern.compile(kludgePattern), appDirStr));
            } catch (PatternSyntaxException pse) {
                _debuggable.debugMessage(pse);
            }
        }

        if (list.size() == 0) {
            list.addAll(findResourceFromDirectory(searchPattern, appDirStr));
        }

        return list;
    }

    public static List<URL> findResourceFromClassPath(Pattern searchPattern) {

        _debuggable.debugMessage("findResourceFromClassPath(" + searchPattern + ")");

        List<URL> list = new ArrayList();

        /*
         * Collect the classpath entries, plus the entries named in the Class-Path
         * attribute of the manifest of each JAR file on the classpath.
         */

        String[] EntryList = System.getProperty("java.class.path", "").split(java.io.File.pathSeparator);

        // The map is keyed by canonical absolute path, so an entry named twice, directly or
        // through a manifest Class-Path, is searched once. Because it is a LinkedHashMap, results
        // follow classpath order.
        Map<String, File> classPathEntries = new LinkedHashMap();

        for (String entry : EntryList) {

            File entryFile = new File(entry);

            // Try to get the canonical file name to filter file system links (i.e. symlink)
            //
            try {
                // If this fails, the entry is left out of the search, although its manifest below
                // is still read.
                entryFile = entryFile.getCanonicalFile();

                classPathEntries.put(entryFile.getAbsolutePath(), entryFile);
            } catch (IOException ioe) {
                _debuggable.debugMessage(ioe);
            }

            // The JAR test below is case-sensitive and runs on the raw entry text. A file ending
            // in ".JAR" is still searched later, but its Class-Path is not followed.
            if (!entryFile.isDirectory()) {
                // Only JAR files have a manifest to check
                //
                if (!Pattern.matches(JAR_FILE_PATTERN, entry)) {
                    continue;
                }

                // check the manifest entry for this JAR file
                //
                JarFile jarFile = null;
                try {
                    jarFile = new JarFile(entryFile);

                    Manifest mf = jarFile.getManifest();

                    if (mf != null) {
                        Attributes atts = mf.getMainAttributes();

                        String packageValue = atts.getValue(JAR_MANIFEST_CLASSPATH);

                        if (packageValue != null) {

                            // Class-Path entries are separated by spaces and resolved against the
                            // JAR's own directory; only the ones that exist are added.
                            String[] classPaths = packageValue.split(" ");

                            for (String cp : classPaths) {

                                // Note: Handles the relative location "../foo.jar"
                                //
                                File fileFromClasspath = new File(entryFile.getParentFile(), cp).getCanonicalFile();

                                if (fileFromClasspath.exists()) {
                                    classPathEntries.put(fileFromClasspath.getAbsolutePath(), fileFromClasspath);
                                }
                            }
                        }
                    }

                } catch (IOException ioe) {
                    _debuggable.debugMessage(ioe);
                } catch (SecurityException se) {
                    // Files that could cause a security issue are rejected
                    //
                    _debuggable.debugMessage(se);
                } finally {
                    if (jarFile != null) {
                        try {
                            jarFile.close();
                        } catch (IOException ioe) {
                            _debuggable.debugMessage(ioe);
                        }
                    }
                }
            }
        }

        for (File classPathEntry : classPathEntries.values()) {
            _debuggable.debugMessage("\t" + classPathEntry);

            List<URL> loclist;

            // Anything that is not a directory, including a path that does not exist, is opened as
            // a JAR, and if that fails it adds nothing.
            if (classPathEntry.isDirectory()) {
                loclist = findResourceFromDirectory(searchPattern, classPathEntry.getAbsolutePath());
            } else {
                loclist = findResourceFromJAR(searchPattern, classPathEntry);
            }

            list.addAll(loclist);
        }

        return list;
    }

    private static List<URL> findResourceFromDirectory(Pattern pattern, String directory) {

        List<URL> list = new ArrayList();

        // Starts at depth 0 with an empty relative name, so the base directory itself is tested
        // against the pattern first.
        findResourceFromDirectory(pattern, list, 0, directory, "");

        return list;
    }

    private static List<URL> findResourceFromJAR(Pattern pattern, java.io.File file) {

        List<URL> list = new ArrayList();

        JarFile jarFile = null;

        try {
            jarFile = new JarFile(file);
        } catch (IOException ioe) {
            _debuggable.debugMessage(ioe);
        } catch (SecurityException se) {
            // Files that could cause a security issue are rejected
            //
            _debuggable.debugMessage(se);
        }

        if (jarFile != null) {

            URI baseURI = file.toURI();

            Enumeration<JarEntry> jarEntries = jarFile.entries();

            while (jarEntries.hasMoreElements()) {
                JarEntry jarEntry = jarEntries.nextElement();
                Matcher matcher = pattern.matcher(jarEntry.getName());

                // Like the directory search, the whole entry name must match, so "a\.txt" does
                // not hit "docs/a.txt".
                if (matcher.matches()) {
                    try {
                        URL baseURL = baseURI.toURL();
                        // Produces a URL such as "jar:file:/opt/app/lib.jar!/conf/a.xml".
                        URL entryURL = new URL(URI_JAR_SCHEME + baseURL.toExternalForm() + URI_JAR_SEPARATOR +
                                               jarEntry.getName());

                        list.add(entryURL);

                        _debuggable.debugMessage("+\tFound \"" + entryURL + "\"");
                    } catch (MalformedURLException mue) {
                        _debuggable.debugMessage(mue);
                    }
                }
            }

            try {
                jarFile.close();
            } catch (IOException ioe) {
                _debuggable.debugMessage(ioe);
            }
        }

        return list;
    }

    /**
     * Depth 0 is the base directory itself, so a limit of 6 allows relative paths of up to six
     * names, e.g. "a/b/c/d/e/f". The limit also ends walks through cyclic links.
     */
    private static void findResourceFromDirectory(Pattern pattern, List<URL> list, int depth, String baseDirectory,
                                                  String relative) {

        /*
         * Only search up to the maximum depth set by the field DIRECTORY_DEPTH_LIMIT.
         * Setting DIRECTORY_DEPTH_LIMIT to less than 1 disables the directory search.
         */
        if (DIRECTORY_DEPTH_LIMIT <= 0 || DIRECTORY_DEPTH_LIMIT < depth) {
            return;
        }

        File testFile = new File(baseDirectory, relative);

        // Relative names always use '/', so the same pattern works on every platform.
        Matcher matcher = pattern.matcher(relative);

        if (matcher.matches()) {

            URI uri = testFile.toURI();

            try {
                URL foundURL = uri.toURL();

                list.add(foundURL);

                _debuggable.debugMessage("+\tFound \"" + foundURL + "\"");

            } catch (MalformedURLException mue) {
                _debuggable.debugMessage(mue);
            }
        }

        if (testFile.isDirectory()) {

            String relativeFmt = relative;

            // list() gives null for a directory that cannot be read, and that directory is then
            // skipped.
            String files[] = testFile.list();

            if (files != null) {

                /*
                 * Recursively walk the directory, building the relative name
                 * with forward slashes.
                 */
                for (String file : files) {
                    // Top-level names get no leading slash, giving "conf" and then "conf/a.xml".
                    if (relativeFmt.length() != 0) {
                        file = "/" + file;
                    }

                    findResourceFromDirectory(pattern, list, depth + 1, baseDirectory, relativeFmt + file);
                }
            }
        }
    }
}
