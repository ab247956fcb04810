package com.emc.services.certificatevalidationservice;

/**
 * The certificate validation state exposed through an IFxSecureConnection.
 */
public interface IFxCertificateValidationState
{
    /**
     * Returns whether the certificate chain has been accepted
     * @return      - True or False
     */
    public boolean isAccepted();
}
