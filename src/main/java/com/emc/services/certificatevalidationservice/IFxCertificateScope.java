package com.emc.services.certificatevalidationservice;

import com.emc.services.scopeservice.IFxScope;

/**
 * Scope interface for certificate scopes in the Scope Service.
 */
public interface IFxCertificateScope extends 
    IFxScope
{
    //
    // Currently... no additions
    //
}
