/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

class DownloadFile{
}
