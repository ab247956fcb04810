package com.emc.navisphere.commapi.interfaces;

/**
 * Describes a file or directory by name, and isDirectory tells the two apart.
 */
public interface INfxFile {

    /**
     * Returns the file path as a String
     *
     * @return String
     */
    public String getFileName();

    /**
     * Returns if a file or directory
     *
     * @return boolean
     */
    public boolean isDirectory();

    /**
     * Returns a formatted version of the file name
     */
    @Override
    public String toString();

}
