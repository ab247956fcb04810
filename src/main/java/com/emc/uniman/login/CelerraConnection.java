/*
 * Holds the URL of one Celerra management endpoint and the certificate validation state recorded
 * for it, so secure login code can read both through the secure connection interface.
 */
package com.emc.uniman.login;

import com.emc.services.certificatevalidationservice.IFxCertificateValidationState;
import com.emc.services.certificatevalidationservice.IFxSecureConnection;

import java.net.URL;

/**
 * Connection information for a Celerra System
 *
 */
public class CelerraConnection implements IFxSecureConnection {
    URL url;

    /**
     * Stays null until setCertificateValidationState is called; the getter returns whatever value
     * was last stored.
     */
    IFxCertificateValidationState certificateValidationState;

    public CelerraConnection(URL url) {
        this.url = url;
    }

    /* (non-Javadoc)
     * @see com.emc.services.loginservice.IFxConnection#getConnectionURL()
     */
    public URL getConnectionURL() {
        return url;
    }

    /* (non-Javadoc)
     * @see com.emc.services.certificatevalidationservice.IFxSecureConnection#getCertificateValidationState()
     */
    public IFxCertificateValidationState getCertificateValidationState() {
        return certificateValidationState;
    }

    /**
     * @param certificateValidationState
     *                   the certificateValidationState to set
     */
    public void setCertificateValidationState(IFxCertificateValidationState certificateValidationState) {
        this.certificateValidationState = certificateValidationState;
    }
}
