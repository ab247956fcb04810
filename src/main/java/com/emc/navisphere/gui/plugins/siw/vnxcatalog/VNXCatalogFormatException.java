/*
 * Checked exception with a message and an optional cause, declared by syncWithOnline.
 */
package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

public class VNXCatalogFormatException extends Exception {

    public VNXCatalogFormatException(String s, Throwable cause) {
        super(s, cause);
    }

    public VNXCatalogFormatException(String s) {
        super(s);
    }
}
