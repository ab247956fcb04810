package com.emc.services.certificatevalidationservice;

import com.emc.guitoolkit.login.IFxConnection;

public interface IFxSecureConnection extends IFxConnection
{
    /**
     * This is the point where the IFxSystemConnection and IFxCertificateValidationService interface
     * with one another.
     */
    IFxCertificateValidationState getCertificateValidationState();
    void setCertificateValidationState(IFxCertificateValidationState validationState);
}
