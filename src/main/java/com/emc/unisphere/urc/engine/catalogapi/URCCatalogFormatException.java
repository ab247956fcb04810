package com.emc.unisphere.urc.engine.catalogapi;

/**
 * This is thrown when an problem occurs when interpreting the format of the Catalog.
 */
public class URCCatalogFormatException extends Exception {
    /**
     * The underlying parse failure is kept as the cause and can be read back through getCause.
     */
    public URCCatalogFormatException(Throwable t) {
        super(t);
    }
}
