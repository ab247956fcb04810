/*
 * Single-method contract taking one folder path string and returning nothing.
 */
package com.emc.navisphere.gui.interfaces;

public interface INfxCopyToRepository {
    public void copyToRepositoryCXFFiles(String strFolderPath);
}
