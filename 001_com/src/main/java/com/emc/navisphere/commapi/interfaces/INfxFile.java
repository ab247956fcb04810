/*
 * Minimal file entry: a name plus whether it is a directory.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INfxFile
{

    public abstract String getFileName();

    public abstract boolean isDirectory();

    public abstract String toString();

}
