/*
 * Checked exception that carries keystore loading failures, offering the four standard message and
 * cause constructors of Exception.
 */
package com.emc.services.certificatevalidationservice;

public class FxKeyStoreException extends Exception {
    
    public FxKeyStoreException() {
        super();
    }
    
    public FxKeyStoreException(String message) {
        super(message);
    }
    
    public FxKeyStoreException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public FxKeyStoreException(Throwable cause) {
        super(cause);
    }
    
}
