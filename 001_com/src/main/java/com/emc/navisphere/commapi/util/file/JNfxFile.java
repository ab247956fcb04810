package com.emc.navisphere.commapi.util.file;

import com.emc.navisphere.commapi.interfaces.INfxFile;

/**
 * This object class represents a file or a directory format. It is used in the JNfxDirectoryList class
 * which lists files/directories in a list of JNfxFile objects.
 *
 */
public class JNfxFile implements INfxFile {

    /**
     * Both fields are set only by the constructor, so an instance never changes.
     */
    private String  name = null;
    private boolean directory = false;

    public JNfxFile(String filename, boolean dir) {
        name = filename;
        directory = dir;
    }

    public String getFileName() {
        return name;
    }

    public boolean isDirectory() {
        return directory;
    }

    /**
     * Gives name and directory flag, e.g. "a.xml,false" or "configs,true".
     */
    @Override
    public String toString() {
        String dir = "false";

        if (directory) {
            dir="true";
        }
        return new String(name+","+dir);
    }
}
