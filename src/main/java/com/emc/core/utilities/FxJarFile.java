package com.emc.core.utilities;

import com.emc.core.logging.FxCoreLogManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * A JarFile that can list the entries of a directory inside the archive.
 */
public final class FxJarFile extends JarFile {

    private static final char _SLASH = '/';

    /**
     * Creates a new JarFile to read from the specified file name. The JarFile will be verified if it is signed.
     *
     * @param _name - name of the jar file
     *
     * @throws IOException if an I/O error has occurred
     */
    public FxJarFile(String _name)
            throws IOException {
        super(_name);
    }

    /**
     * Creates a new JarFile to read from the specified File object. The JarFile will be verified if it is signed.
     *
     * @param _file - name of the jar file represented by the File object
     *
     * @throws IOException if an I/O error has occurred
     */
    public FxJarFile(File _file)
            throws IOException {
        super(_file);
    }

    /**
     * Get a list of files in a directory from a JarFile.
     *
     * @param _dir - directory name to be listed
     * @param filesOnly - only include files
     *
     * @return an array of File objects
     *
     * @throws IOException if an error occurrs while listing
     */
    public File[] getDirListing(String _dir, boolean filesOnly)
            throws IOException {
        // Lists one level only: the files directly in the directory and, unless filesOnly is set,
        // the names of its immediate subdirectories. The returned File objects hold bare names,
        // not paths.
        return _addToList(_dir, entries(), filesOnly);
    }

    /**
     * Get a list of files in a directory from a JarFile.
     *
     * @param _dir - directory name to be listed
     *
     * @return an array of File objects
     *
     * @throws IOException if an error occurrs while listing
     */
    public File[] getDirListing(String _dir)
            throws IOException {
        return getDirListing(_dir, false);
    }

    /**
     * Get a list of files in a directory from a JarFile.
     *
     * @param _dir - directory name to be listed
     * @param _jarFile - the jar file
     *
     * @return an array of File objects
     *
     * @throws IOException of an error occurs while listing
     */
    public static File[] getDirListingJarFile(String _dir, JarFile _jarFile)
            throws IOException {
        return getDirListingJarFile(_dir, _jarFile, false);
    }

    /**
     * Get a list of files in a directory from a JarFile.
     *
     * @param _dir - directory name to be listed
     * @param _jarFile - the jar file
     * @param filesOnly - only list files
     *
     * @return an array of File objects
     *
     * @throws IOException of an error occurs while listing
     */
    public static File[] getDirListingJarFile(String _dir, JarFile _jarFile, boolean filesOnly)
            throws IOException {
        return _addToList(_dir, _jarFile.entries(), filesOnly);
    }

    /**
     * This removes double slashes from a directory path, except if it contains 'http://', in that case everything up
     * to and including 'http://' is kept as it is.
     * 
     * @param sInput - the path to remove double slashes from
     * @return - the path with the double slashes removed
     */
    private static String removeConsecutiveSlashes(String sInput) {

        if (sInput.indexOf("http://") >= 0) {
            int httpIndex = sInput.indexOf("http://");
            httpIndex += 7;
            String sHead = sInput.substring(0, httpIndex);
            String sTail = sInput.substring(httpIndex, sInput.length());
            // This loops because replaceAll does not overlap matches: "a///b" becomes "a//b" after
            // one pass and "a/b" after two.
            while (sTail.indexOf("//") >= 0)
                sTail = sTail.replaceAll("//", "/");
            return sHead + sTail;
        } else {
            while (sInput.indexOf("//") >= 0)
                sInput = sInput.replaceAll("//", "/");

            return sInput;
        }
    }

    /**
     * Adds the entries from a jar file to a list, safely checking for errors.
     *
     * @param _dir - directory name to be listed
     * @param _enum - enumeration of the jar entries
     *
     * @return an array of File objects
     */
    private static File[] _addToList(String _dir, Enumeration<JarEntry> _enum, boolean filesOnly) {

        List<File> list = new ArrayList<File>();
        Set<String> set = new HashSet<String>();

        // The trailing slash stops "/config/app" from matching entries under
        // "/config/application". The directory must start with '/', because a slash is prepended
        // to each entry name below.
        String dir = _dir + _SLASH;
        String dirElement = null;

        try {

            String dirStripped = null;

            if (dir.indexOf("//") >= 0)
                dirStripped = removeConsecutiveSlashes(dir);
            else
                dirStripped = dir;

            while (_enum.hasMoreElements()) {

                JarEntry e = _enum.nextElement();
                String ePrime = _SLASH + e.getName();

                // With dirStripped "/config/app/", entry "config/app/a.xml" becomes "a.xml", a
                // file. Entry "config/app/sub/" becomes "sub/", the leaf directory "sub". Entry
                // "config/app/sub/b.xml" also yields "sub".
                if (ePrime.indexOf(dirStripped) == 0) {
                    ePrime = ePrime.substring(dirStripped.length());
                    if (ePrime.indexOf(_SLASH) == 0)
                        ePrime = ePrime.substring(1);

                    int slashIndex = ePrime.lastIndexOf(_SLASH);

                    // The directory's own entry reduces to "", where lastIndexOf gives -1, which
                    // equals length - 1. The length check below makes it add nothing.
                    if (slashIndex == (ePrime.length() - 1)) // dir
                    {
                        if (ePrime.length() > 0) {
                            // A deeper directory entry such as "sub/deep/" has two slashes and
                            // adds nothing by itself.
                            if (slashIndex == ePrime.indexOf(_SLASH)) // leaf
                                // dir
                                dirElement = ePrime.substring(0, slashIndex);
                        }
                    } else if (slashIndex < 0) // file
                        list.add(new File(ePrime));
                    else
                        // file in subdir
                        dirElement = ePrime.substring(0, ePrime.indexOf(_SLASH));

                    if (null != dirElement) {
                        if (!filesOnly)
                            set.add(dirElement);
                    }
                }
            }
            // Subdirectory names go after all files. The set removes repeats, but its iteration
            // order is unspecified.
            if (!set.isEmpty()) {
                Iterator<String> i = set.iterator();
                while (i.hasNext()) {
                    list.add(new File(i.next()));
                }
            }

        } catch (Exception e) {
            // Errors are logged and whatever was gathered so far is returned, so the result is
            // never null.
            FxCoreLogManager.getCoreLogger(FxJarFile.class.getName()).exception("_addToList", e);
        }
        File[] aList = new File[list.size()];
        list.toArray(aList);
        return aList;
    }

}
