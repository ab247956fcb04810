/*
 * Declares an empty public class, the type passed to the download listener's callback.
 */
package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

public class FileContainer {
}
