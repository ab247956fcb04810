/*
 * Describes an install file by its path, its package file paths, and whether it is multi-part.
 */
package com.emc.navisphere.gui.plugins.utilities;

import java.util.List;

public interface ISwInstallFile {
    public boolean isMultiPartNDUBundle();

    public java.lang.String getFilePath();

    public List<String> getPkgFilePaths();
}
