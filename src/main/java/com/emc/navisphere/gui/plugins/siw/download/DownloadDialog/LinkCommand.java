/*
 * Callback that LinkPane runs when a link is clicked, receiving that link's user object.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

public interface LinkCommand {
    void execute(Object userObject);
}
