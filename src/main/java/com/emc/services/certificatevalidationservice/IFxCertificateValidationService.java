package com.emc.services.certificatevalidationservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;

import java.net.URL;

/**
 * This is the primary interface into the CertificateValidation service.  This service is responsible
 * for validating and managing X509 certificates presented by the various systems.  This service
 * makes use of the SSL layer within the JVM to "do the math" and then relies on  an FxCertificate 
 * wrapper objects to maintain the chain and hold details about the ability to communicate with the 
 * specific system (via the certificate.)
 * This interface is the basis for the following capabilities of the service:
 *      1) Add, when presented with a system connection (and optional domain scope), determine 
 *              the required certificates based on the connections and determine whether or not
 *              any systems are secured with an unknown certificate.
 *      2) Set/get the initial certificate and state
 *      3) Validation of a certificate chain in the absence of a system connection.
 */
public interface IFxCertificateValidationService extends IFxService
{
    /*-------------------------------------------------------------------------------*\
    |*                               CONSTANTS SECTION                               *|
    \*-------------------------------------------------------------------------------*/
    /**
     * The service name for the certificate validation service.
     */
    public static final String CERTIFICATE_VALIDATION_SERVICE_NAME = "CertificateValidationService"; //$NON-NLS-1$

    /*-------------------------------------------------------------------------------*\
    |*                                  API SECTION                                  *|
    \*-------------------------------------------------------------------------------*/
    
    /**
     * Returns the HTTPS enable state / status of the local system
     * @return  - boolean flag indicating the local HTTPS state
     */
    public boolean isValidationEnabled();
    /**
     * Initiates the validation process for the given system connection and any optional
     * additional endpoints - typically used when the domain is fully built
     * @param sysConn    - The primary system connection to validate
     * @param scope      - Optional domain scope for systems that make up this system
     * @param promptForAcceptance - Specifies whether the acceptance prompt is allowed
     */
    public void validate(IFxSystemConnection sysConn, IFxDomainScope scope, boolean promptForAcceptance);
    
    /**
     * Keeps information in our systems map in the case that the domain gateway
     * system logs in before the domain scope exists.  Should be replaced later when the
     * domain scope is created and validated.
     * 
     * @param connection in - the system connection used to log in - typically the domain gateway
     */
    public void validateAsDomainGateway(IFxSystemConnection connection);

    /**
     * Initiate the certificate chain validation process for the given URL
     * @param url   - The URL to validate
     * @param      promptForAcceptance - Specifies whether the acceptance prompt is allowed
     * @return     - The FxCertificate for that URL.  The caller can then query to know
     *               what needs to be done based on the validation process
     */
    public FxCertificate validate(URL url, boolean promptForAcceptance);
    /**
     * Special case to validate the system certificate when the user first logs in
     * @param url   - The URL to validate
     * @param      promptForAcceptance - Specifies whether the acceptance prompt is allowed
     * @return     - The FxCertificate for that URL.  The caller can then query to know
     *               what needs to be done based on the validation process.
     */
    public FxCertificate validateInitialSystem(URL url, boolean promptForAcceptance);
    /**
     * Initiate the certificate chain validation process for the given URL
     * @param url                   - The URL to validate
     * @param sysConn               - The system connection to use when the certificate needs to be accepted
     * @param promptForAcceptance   - Flag specifying whether the acceptance prompt is allowed
     * @return     - The FxCertificate for that URL.  The caller can then query to know
     *               what needs to be done based on the validation process
     */
    public FxCertificate validate(URL url, IFxSystemConnection sysConn, boolean promptForAcceptance);
    /**
     * Initiate the certificate chain validation process for the given URL.
     * @param url   - The URL to validate
     * @return     - The FxCertificate for that URL.  The caller can then query to know
     *               what needs to be done based on the validation process
     */
    public FxCertificate validate(URL url);
    /**
     * Returns the snapshot of the current certificate validation state.
     * @param url                   - The URL to validate
     * @param promptForAcceptance   - Flag specifying whether the acceptance prompt is allowed
     * @return     - The certificate validation state for that URL
     */
    public IFxCertificateValidationState validateCertificate(URL url, boolean promptForAcceptance);

    /**
     * Removes the entry for the specified system connection from the current 
     * certificate application list
     * @param sysConn   - The system connection to remove.
     */
    public void removeSystem(IFxSystemConnection sysConn);
    /**
     * Returns an array of the system connections that have known certificate
     * @return  - The array of system connections that have known certificates, null if
     *            there are no system connections
     */
    public IFxSystemConnection[] getSystems();
    /**
     * Returns the first fxCert for this session - used only as an artifact of the initial validation process 
     * @return - The FxCertificate for the initial certificate, null if a cert has not yet been accepted
     */
    public FxCertificate getInitialURLCertificate();
    /**
     * Sets the first fxCert for this session - used only as an artifact of the initial validation process
     * @param fxCert - The FxCertificate for the initial certificate
     */
    public void setInitialURLCertificate(FxCertificate fxCert);
    /**
     * Sets the Initial certificate state so the return from 'validate()' knows if it blocked or Accepted
     * @param certState - The initial certificate validation state
     */
    public void setInitialCertState(IFxCertificateValidationState certState);

    /**
     * Returns the secure systems manager
     * @return  - The secure systems manager instance
     */
    public FxSecureSystemsManager getSecureSystemsManager();

    /**
     * Public method to allow third parties to bring up the certificate  dialog.
     */
    public void displayCertificateMgmtDialog();
    
    /**
     * Sanity check, returns whether the underlying storage already exists in some form
     * @return   - True if a previously persisted certificate store already exists
     */
    public boolean isPersistedCertStorePresent();

    /**
     * Returns the Certificate Store being used for this instance of the Application
     * @return   - The certificate store being used at runtime.
     */
    public FxCertificateStore getCertStore();
}
