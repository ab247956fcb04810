/*
 * Single callback taking a server name and an error string, returning nothing.
 */
package com.emc.navisphere.gui.interfaces;

public interface INfxSVCShowDetails {
    public void showDetailsDialog(String serverName, String errorString);
}
