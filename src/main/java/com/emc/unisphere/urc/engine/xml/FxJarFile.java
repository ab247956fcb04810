package com.emc.unisphere.urc.engine.xml;

import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * This class extends JarFile to add support obtaining a directory listing (contrary to the single file or directory to
 * be found in default implementation, this implementation will get files and directories.
 * <p>
 * As opposed to the default implementation, paths to directories shall not contain a '/' on the end!!.
 * <p>
 * For example: To obtain the dir listing for resource folder "/com/emc/unisphere", just call this method with the
 * String "/com/emc/unisphere".
 * <p>
 * There are 2 ways to obtain JarFiles: using new FxJarFile(filename) for a filename in the OS filesystem or calling
 * getJarFile on a URL (e.g. "jar:file:/c:/test.jar!/"); in the latter case, in order to obtain the sub-directory listing
 * use getDirListingJarFile(jarFile).
 * 
 */

public final class FxJarFile
    extends JarFile
{
    /**
     * Entry names have this character prepended so they can be compared with paths that start with
     * "/".
     */
    private static final char _SLASH = '/';

    /**
     * Constructor.
     * 
     * @param filename filename to use to obtain the JarFile (fully qualified filename).
     * @throws IOException because of parent API
     */
    public FxJarFile(String filename)
        throws IOException
    {
        super(filename);
    }

    /**
     * Constructor.
     * 
     * @param file file descriptor of the fully qualified file name to obtain the JarFile.
     * @throws IOException because of parent API
     */
    public FxJarFile(File file)
        throws IOException
    {
        super(file);
    }

    /**
     * @see #getDirListing(String, boolean)
     */
    public File[] getDirListing(String path)
        throws IOException
    {
        return getDirListing(path, false);
    }

    /**
     * Lists the files and directories directly below the given path in this jar.
     *
     * @param path directory path inside the jar
     * @param _filesOnly if true only files are returned
     * @return the listed entries
     * @throws IOException because of the declared API
     */
    public File[] getDirListing(String path, boolean _filesOnly)
        throws IOException
    {
        // Only names directly below the path are listed, not deeper ones.
        return _addToList(path, this.entries(), _filesOnly);
    }

    /**
     * @see #getDirListingJarFile(String, JarFile, boolean)
     */
    public static File[] getDirListingJarFile(String path, JarFile jarFile)
        throws IOException
    {
        return getDirListingJarFile(path, jarFile, false);
    }

    /**
     *
     * @param path to get a structured dir Tree
     * @param jarFile initial JarFile
     * @param _filesOnly control if just files are returned or all directories structure is
     *                   returned
     * @return the listed entries
     * @throws IOException because of the declared API
     * @see FxJarFile#getDirListing(String path)
     */
    public static File[] getDirListingJarFile(String path, JarFile jarFile, boolean _filesOnly)
        throws IOException
    {
        return _addToList(path, jarFile.entries(), _filesOnly);
    }

    /* removes the consecutive slashes from the path names */
    private static String removeConsecutiveSlashes(String result)
    {
        if (result.indexOf("http://") >= 0) {
            int index = result.indexOf("http://");
            index += 7;
            String httpString = result.substring(0, index);
            String tempString = result.substring(index, result.length());
            // remove all consecutive slashes except the start of "http://"
            while (tempString.indexOf("//") >= 0) {
                // replace
                tempString = tempString.replaceAll("//", "/");
            }
            return httpString + tempString;
        } else {
            // remove all consecutive slashes
            while (result.indexOf("//") >= 0) {
                // replace
                result = result.replaceAll("//", "/");
            }
            return result;
        }
    }

    /**
     * This method must not be used directly (use one of the previous ones).
     * 
     * @param path directory path inside the jar
     * @param enumeration the jar entries
     * @param _filesOnly if true only files are returned
     * @return the listed entries
     */
    private static File[] _addToList(String path, Enumeration<JarEntry> enumeration, boolean _filesOnly)
    {
        // Files are added as they are found; directories go through the set so each is listed
        // once, after all files.
        List<File> result = new ArrayList<File>();
        Set<String> dirSet = new HashSet<String>();

        // The appended slash keeps "/com/emc" from matching "/com/emcX"; a path already ending in
        // "/" becomes "//", which is collapsed below.
        String fullPath = path + _SLASH;
        String dirName = null;

        try {
            String fullPathFin = null;
            if (fullPath.indexOf("//") >= 0) {
                // remove consecutive slashes
                fullPathFin = removeConsecutiveSlashes(fullPath);
            } else {
                fullPathFin = fullPath;
            }
            while (enumeration.hasMoreElements()) {

                JarEntry entry = enumeration.nextElement();
                // For example, entry "com/emc/a/b.xml" becomes "/com/emc/a/b.xml", so a path
                // without a leading "/" never matches.
                String item = _SLASH + entry.getName();

                // Keeps only entries whose name starts with the full path.
                if (item.indexOf(fullPathFin) != 0) {
                    continue;
                }

                // remove the path to the directory
                item = item.substring(fullPathFin.length());

                String tempItem = null;
                if (item.indexOf(_SLASH) == 0) {
                    // remove first character - this is a relative path
                    tempItem = item.substring(1);
                } else {
                    tempItem = item;
                }
                // With path "/com/emc": "x.xml" is a file, "a/b.xml" yields directory "a", and
                // "a/" yields "a". "a/b/" ends in a slash after a deeper one, so it adds nothing.
                // The path's own entry leaves "", which also adds nothing.
                int dirEnd = tempItem.lastIndexOf(_SLASH);
                if (dirEnd != tempItem.length() - 1) {
                    if (dirEnd < 0) {
                        result.add(new File(tempItem));
                    } else {
                        // Only the first path segment is kept, so deeper files stand for their top
                        // directory.
                        dirName = tempItem.substring(0, tempItem.indexOf(_SLASH));
                    }
                } else if (tempItem.length() > 0 && dirEnd == tempItem.indexOf(_SLASH)) {
                    // this is a directory, so cut and add it (but only once)
                    dirName = tempItem.substring(0, dirEnd);
                }

                // dirName is cleared after each use so it cannot leak into the next entry's
                // result.
                if ((null != dirName) && (!_filesOnly)) {
                    dirSet.add(dirName);
                    dirName = null;
                }
            }

            if (!dirSet.isEmpty()) {
                for (String singleDir : dirSet) {
                    result.add(new File(singleDir));
                }
            }
        } catch (Exception err) {
            // Any failure is logged and whatever was collected so far is still returned.
            URCLoggerManager.getUrcLogger(FxJarFile.class.getName()).exception("_addToList", err);
        }

        // The returned File objects hold names relative to the path, not absolute file system
        // paths.
        File[] front_array = new File[result.size()];
        result.toArray(front_array);

        return front_array;
    }
}
