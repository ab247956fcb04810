package com.emc.navisphere.commapi.util.file;

import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * This modifies another JarFile class by EVERYTHING else responding to the same as java.util.jar.JarFile,
 * but doing it so that we can easily get a directory listing hierarchy.
 *
 *
 */
public class JNfxJarFile extends JarFile {

    /**
     * 
     * @param name String file
     * @throws java.io.IOException
     */
    public JNfxJarFile(String name) throws IOException {
        super(name);
    }

    /**
     * 
     * @param file File file
     * @throws java.io.IOException
     */
    public JNfxJarFile(File file) throws IOException {
        super(file);
    }

    /**
     * Get a listing of everything found in the Jarfile under a specified directory.
     * @return Stack of all files and directories in the JAR under a specified directory..
     * @throws java.io.IOException
     */
    public Stack getDirListing(String startDir) throws IOException {
        Stack fullStack = new Stack();
        Enumeration enumeration = entries();
        return collectDirListing(startDir, enumeration);
    }

/**
     * Get a listing of everything found in the given JarFile under a specified directory,
     * e.g. a JAR opened over HTTP.
     */
    static public Stack getDirListingJarFile(String startDir, JarFile jarFile) throws IOException {
        Stack fullStack = new Stack();

        Enumeration enumeration = jarFile.entries();
        Stack filesAndDirectories = collectDirListing(startDir, enumeration);

        return filesAndDirectories;
    }

    /**
     * Lists only the immediate children of startDir: the files directly inside it and the names of
     * its subdirectories.
     */
    static private Stack collectDirListing(String startDir, Enumeration enumeration) {
        Stack nextStack = new Stack();
        JarEntry nextEntry = null;
        String entryString = null;
        String entry =null;
        Set directories = new HashSet();
        String dirName = null;

        // The trailing '/' keeps "/config" from matching entries of "/configs", since "/config"
        // becomes "/config/" before the prefix test.
        startDir = startDir+'/';

        try {
            String webRootDir = startDir;

            // make sure we have valid start directories (which don't have "///" in the name, or more than one consecutive slash)
            if ( webRootDir.indexOf("//") >= 0 ) {
                webRootDir = JNfxDOMParser.removeConsecutiveSlashes(webRootDir);
                
            }

            while ( enumeration.hasMoreElements() ) {
                nextEntry = (JarEntry)enumeration.nextElement();
                // Entry names get a leading '/', so startDir must begin with '/' to match
                // anything; "config" would find no entries at all.
                entryString = '/' + nextEntry.getName();
                if (entryString.indexOf(webRootDir)==0) {
                    entry = '/' + nextEntry.getName();
                } else {
                    continue;
                }
                dirName = null;
                // then we are in the top level directory
                entry = entry.substring(webRootDir.length());

                if ( entry.indexOf('/') == 0 ) {
                    // chop off the first "/"
                    entry = entry.substring(1);
                }
                // get the last "/" in the string, if it is at the end, then it's a directory
                int lastSlashIndexOf = entry.lastIndexOf('/');

                // if we do NOT have a '/' at the end of the name, then this is a file or a nested entry
                if ( lastSlashIndexOf != ( entry.length()-1 ) ) {
                    // here we have to grab the prefix of the entry, to see if it
                    // is a directory, in it's highest level

                    // see if it is a file or directory
                    if ( lastSlashIndexOf < 0 ) {
                        nextStack.push( new JNfxFile( entry, false) );
                    } else {
                        // nested entry: its first path component is a directory
                        dirName = entry.substring(0, entry.indexOf('/'));
                    }

                } else if ( (entry.length() > 0) && (lastSlashIndexOf == entry.indexOf('/')) ) {
                    // this is a top level entry, take out the "/" and add it as a directory
                    dirName = entry.substring(0, lastSlashIndexOf);
                }

                if ( null != dirName ) {
                    // The set keeps each directory name once, however many entries lie under it.
                    directories.add(dirName);
                }
            }

            // Directories are pushed after all files, so they sit on top of the stack; their order
            // follows the HashSet and is not fixed.
            if (!directories.isEmpty() ) {
                Iterator iterator = directories.iterator();
                while ( iterator.hasNext() ) {
                    nextStack.push( new JNfxFile( (String)iterator.next(), true) );
                }
            }
        } catch ( Exception exc ) {
            // On an exception the entries collected so far are still returned.
            JNfxLog.ERROR("Error getting the contents from the jar file.", "_addToList");
        }
        return nextStack;
    }

}
