package com.emc.services.certificatevalidationservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.certificatevalidationservice.dialogs.FxCertificateDetailsDialog;
import com.emc.services.certificatevalidationservice.dialogs.FxCertificateShortDescDialog;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.utilities.i18n.FxResourceBundle;

import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;
import javax.swing.SwingUtilities;

/**
 * FxCertificate
 * 
 *         <p>
 *         Holds the X509 certificate chain of a target system together with its validation result, progress state and
 *         the user's acceptance choice, and runs the certificate validation process for it.
 *         </p>
 */
public class FxCertificate implements IFxCertificate, IFxCertificateValidationState
{
    protected URL _targetURL = null;                                            /** Url to which the certificate is associated */
    protected X509Certificate[] _certChain = null;                              /** X509 certificate chain */
    protected FxSecureSystem _secureSystem = null;                              /** Secure System if any associated */
    protected IFxSystemConnection _parentSysConn = null;                        /** Parent system connection of this certificate */
    protected long _validationResult = 0;                                       /** Validation results for a given certificate chain */
    protected PROGRESS_STATE _progressState = PROGRESS_STATE.IN_PROGRESS;       /** Current state of certificate processing */
    protected ACCEPTANCE_CHOICE _acceptanceChoice = ACCEPTANCE_CHOICE.NONE;     /** Acceptance state of the certificate */
    protected boolean _promptForAcceptance = false;                             /** True if this certificate requires user accepance*/
    protected boolean _validatedAtLeastOnce = false;                            /** True if this certificate was validated at least once; Prevents dialog from showing up more than once*/
    private static FxCertificateStore _certStore = null;                        /** Cert store, shared by all certificates*/
    protected FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatevalidation"); /** Resource bundle for locale based texts */

    /**
     * Looks up the validation service only to reach its certificate store, which is the one store
     * shared by every certificate.
     */
    public FxCertificate()
    {
        // setup cert store
        FxCertificateValidationService cvs = (FxCertificateValidationService) FxCertificateUtilities.getCertificateValidationService();
        // _certStore is static, so each construction replaces it for all instances; with no
        // validation service it becomes null and the null-guarded store calls below are skipped.
        FxCertificateStore store = null;
        if (null != cvs)
        {
            store = cvs.getCertStore();
        }
        _certStore = store;
    }

    public FxCertificate(URL url)
    {
        this(url, false);
    }

    public FxCertificate(URL url, boolean promptForAcceptance)
    {
        // Runs the store lookup before the URL and prompting flag are set.
        this();
        _targetURL = url;
        _promptForAcceptance = promptForAcceptance;
    }

    @Override
    public URL getTargetURL()
    {
        return _targetURL;
    }

    public void setSecureSystem(FxSecureSystem ss)
    {
        _secureSystem = ss;
    }

    public void setParentSystemConnection(IFxSystemConnection sysConn)
    {
        _parentSysConn = sysConn;
    }

    public FxSecureSystem getSecureSystem()
    {
        return _secureSystem;
    }

    public void setCertificateChain(X509Certificate[] certChain)
    {
        _certChain = certChain;
    }

    public X509Certificate[] getCertificateChain()
    {
        return _certChain;
    }

    public boolean isPromptForAccepance()
    {
        return _promptForAcceptance;
    }

    public void setPromptForAcceptance(boolean promptForAcceptance)
    {
        _promptForAcceptance = promptForAcceptance;
    }

    /**
     * Records a user acceptance, clears the not-trusted bit (0x41 becomes 0x40), saves and
     * broadcasts; an unreachable target ignores the call entirely, so neither choice nor store
     * changes.
     */
    public void accept(boolean permanent)
    {
        // Ignore acceptance if the system is marked as unreachable
        if (isUnreachable())
        {
            return;
        }

        // mark this cert as accepted
        setAcceptanceChoice(permanent ? ACCEPTANCE_CHOICE.PERMANENT : ACCEPTANCE_CHOICE.TEMPORARY);
        // unset any previous "not trusted" validation failure
        _validationResult = _validationResult & ~1L;

        // If required save the certificate in the store
        if (null != _certStore)
        {
            _certStore.save(this);
        }

        // bus the cert message
        FxCertificateUtilities.fireCertificateStateMsg(this, 1L);
    }

    public void setProgress(PROGRESS_STATE progress)
    {
        _progressState = progress;
    }

    public PROGRESS_STATE getProgress()
    {
        return _progressState;
    }

    /**
     * At most one branch matches; a state outside these three yields an empty string.
     */
    public String getProgressAsString()
    {
        StringBuffer progressTxt = new StringBuffer();
        if (PROGRESS_STATE.DONE == _progressState)
        {
            progressTxt.append(_bundle.getString("PROGRESS_COMPLETE")); //$NON-NLS-1$
        }
        if (PROGRESS_STATE.IN_PROGRESS == _progressState)
        {
            progressTxt.append(_bundle.getString("PROGRESS_IN_PROGRESS")); //$NON-NLS-1$
        }
        if (PROGRESS_STATE.UNREACHABLE == _progressState)
        {
            progressTxt.append(_bundle.getString("PROGRESS_UNREACHABLE")); //$NON-NLS-1$
        }
        return progressTxt.toString();
    }

    public ACCEPTANCE_CHOICE getAcceptanceChoice()
    {
        return _acceptanceChoice;
    }

    public void setAcceptanceChoice(ACCEPTANCE_CHOICE acceptanceChoice)
    {
        _acceptanceChoice = acceptanceChoice;
    }

    /**
     * REVALIDATE has no text of its own and yields an empty string.
     */
    public String getAcceptanceChoiceAsString()
    {
        StringBuffer acceptTxt = new StringBuffer();
        if (ACCEPTANCE_CHOICE.NONE == _acceptanceChoice)
        {
            acceptTxt.append(_bundle.getString("ACCEPTANCE_NONE")); //$NON-NLS-1$
        }
        if (ACCEPTANCE_CHOICE.PERMANENT == _acceptanceChoice)
        {
            acceptTxt.append(_bundle.getString("ACCEPTANCE_PERMANENT")); //$NON-NLS-1$
        }
        if (ACCEPTANCE_CHOICE.TEMPORARY == _acceptanceChoice)
        {
            acceptTxt.append(_bundle.getString("ACCEPTANCE_TEMPORARY")); //$NON-NLS-1$
        }
        if (ACCEPTANCE_CHOICE.REJECTED == _acceptanceChoice)
        {
            acceptTxt.append(_bundle.getString("ACCEPTANCE_REJECTED")); //$NON-NLS-1$
        }
        return acceptTxt.toString();
    }

    public long getValidationResult()
    {
        return _validationResult;
    }

    /**
     * Connects to the target over SSL, marking the certificate unreachable on connection failures and rethrowing any
     * exception caught.
     */
    public void initiateValidationProcess() throws Exception
    {
        // Fire the notice that we have started the CV process
        FxCertificateUtilities.fireCertificateStateMsg(this, 2L);

        // Each branch logs and updates state first; the exception is rethrown once below so
        // callers still see the original type.
        Exception caughtExc = null;
        
        try
        {
            // Connect over SSL to the target
            FxCertificateUtilities.sslConnect(this);
        }
        catch (ConnectException cex)
        {
        	// Logging in every branch needs a non-null target URL.
        	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] During CV for [" + getTargetURL().getHost() + "] - connect exception: " + cex.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
            // Marking unreachable also makes accept() ignore any later acceptance for this
            // certificate.
            setProgress(PROGRESS_STATE.UNREACHABLE);
            // bus the cert message
            FxCertificateUtilities.fireCertificateStateMsg(this, 1L);
            caughtExc = cex;
        }
        catch (javax.net.ssl.SSLHandshakeException hsx)
        {
        	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] During CV (handshake) for [" + getTargetURL().getHost() + "] - invalid certificate: " + hsx.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
            // If we haven't already seen a choice, mark this host as UNREACHABLE
            if (getAcceptanceChoice() == ACCEPTANCE_CHOICE.NONE)
            {
                // Once a choice exists, a handshake failure leaves progress as it was, so an
                // accepted or rejected certificate is not turned unreachable; no state message is
                // fired here.
                setProgress(PROGRESS_STATE.UNREACHABLE);
            }
            caughtExc = hsx;
        }
        catch (CertificateException cx)
        {
        	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] During CV for [" + getTargetURL().getHost() + "] - invalid certificate: " + cx.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
            // Progress is left unchanged and no state message is fired for this case.
            caughtExc = cx;
        }
        catch (Exception exc)
        {
        	// Any other failure, runtime ones included, is handled like a connection failure; this
        	// catch must stay last.
        	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] During CV for [" + getTargetURL().getHost() + "] - unexpected exception: " + exc.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
            setProgress(PROGRESS_STATE.UNREACHABLE);
            // bus the cert message
            FxCertificateUtilities.fireCertificateStateMsg(this, 1L);
            caughtExc = exc;
        }

        if (null != caughtExc)
        {
            throw caughtExc;
        }
    }

    /**
     * Validates the given certificate chain, prompting the user for acceptance if needed.
     * 
     * @throws CertificateException if the certificate is rejected or needs revalidation
     */
    public void validate(final X509Certificate[] certChain) throws CertificateException
    {
        // State decisions happen under the first lock, the dialog runs with the lock released, and
        // the lock is taken again to settle the result.
        CertificateException certExc = null;
        boolean manageable = false;
        boolean stored = false;
        boolean displayAcceptDlg = false;
        boolean notifyCertStateNeeded = true;

        synchronized (this)
        {
            FxCertificateValidationService cvs = null;
            cvs = (FxCertificateValidationService) FxCertificateUtilities.getCertificateValidationService();
            if (null == cvs)
            {
            	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] CV is disabled: " + _getTargetSystemId()); //$NON-NLS-1$
                // With no service the method returns without checking or throwing.
                return;
            }

            FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Running validation rules for: " + _getTargetSystemId()); //$NON-NLS-1$

            // On the first prompting validation, drop a stored certificate that was saved without prompting
            if (_promptForAcceptance && !_validatedAtLeastOnce)
            {
                if (null != _certStore)
                {
                    FxCertificate cert = null;
                    if (null != _targetURL)
                    {
                        // Looks up by URL when one is known, otherwise by the incoming chain.
                        cert = _certStore.find(_targetURL);
                    }
                    else
                    {
                        cert = _certStore.find(certChain);
                    }

                    // Only an entry saved without prompting is removed, so a choice the user
                    // already made is kept.
                    if (null != cert && !cert.isPromptForAccepance())
                    {
                    	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Removing previous certificate so that user's choice can be used: " + _getTargetSystemId()); //$NON-NLS-1$
                        _certStore.delete(cert);
                    }
                }
            }

            // mark progress
            setProgress(PROGRESS_STATE.DONE);

            // retain the previous cert for comparison
            X509Certificate[] prevCertChain = _certChain;

            // Set our new cert chain
            setCertificateChain(certChain);

            // Stays null unless a sanity check below finds a failure.
            String prevCertError = null;
            // On revalidation, a changed certificate chain must be revalidated
            if (_validatedAtLeastOnce && null != _certChain)
            {
                // if previous cert chain exits, compare with newly changed chain
                if (!FxCertificateUtilities.isEqual(_certChain, prevCertChain))
                {
                    // not equal, so mark as needing revalidation, set error, and run through loop
                    setAcceptanceChoice(ACCEPTANCE_CHOICE.REVALIDATE);
                    _validatedAtLeastOnce = true;
                    // Our new certificate chain needs to be in the certstore so it can
                    // be marked as accepted by the user.
                    if (null != _certStore)
                    {
                        _certStore.save(this);
                    }
                    String errorTxt = "Certificate from the target system is different: " + _getTargetSystemId(); //$NON-NLS-1$
                	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] " + errorTxt); //$NON-NLS-1$
                    FxCertificateUtilities.fireCertificateStateMsg(this, 1L);
                    // A changed chain on revalidation always throws here; the user is not prompted
                    // in this call.
                    throw new CertificateException(errorTxt);
                }
            }

            // If we've already been through this process, run the sanity checks
            if (_validatedAtLeastOnce)
            {
                // a permanent acceptance must be backed by the persisted store
                if (_acceptanceChoice == ACCEPTANCE_CHOICE.PERMANENT && null != _certStore)
                {
                    // A permanent choice whose chain is no longer in the persisted store is
                    // downgraded to REVALIDATE.
                    if (!_certStore.isInPersistedStore(_certChain))
                    {
                        setAcceptanceChoice(ACCEPTANCE_CHOICE.REVALIDATE);
                        _validatedAtLeastOnce = true;		// put this flag as true so that this message stays when validate is re-entered
                        prevCertError = "Persisted certificate is missing from store: " + _getTargetSystemId(); //$NON-NLS-1$
                    }
                }
                // A rejection stays until accept() changes the choice, so every later call throws
                // here.
                if (_acceptanceChoice == ACCEPTANCE_CHOICE.REJECTED)
                {
                    prevCertError = "Certificate was previously rejected: " + _getTargetSystemId(); //$NON-NLS-1$
                }

                // If we've found an error, throw it and return
                if (null != prevCertError)
                {
                    // If we have a rejected certificate, it might already be
                    // in the store and may have changed its acceptance state
                    // such that we need to overwrite the rejection
                    if (null != _certStore)
                    {
                        boolean skipStoreSave = false;

                        // Don't flip a prompted certificate that was accepted since the
                        // last save from "accepted" back to "rejected".
                        FxCertificate storedCert = _certStore.find(_targetURL);
                        // Keeps this rejected instance from overwriting a stored, prompted copy
                        // that has since been accepted.
                        if (null != storedCert && _acceptanceChoice == ACCEPTANCE_CHOICE.REJECTED
                                && storedCert._promptForAcceptance && storedCert.isAccepted())
                        {
                            skipStoreSave = true;
                        }

                        if (skipStoreSave)
                        {
                        	FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Not saving a previously rejected certificate because it was accepted later: " + _getTargetSystemId()); //$NON-NLS-1$
                        }
                        else
                        {
                            _certStore.save(this);
                        }
                    }

                    String errorTxt = prevCertError;

                    FxCoreLogManager.getCoreLogger(this).debug("[FxCV] " + errorTxt); //$NON-NLS-1$
                    FxCertificateUtilities.fireCertificateStateMsg(this, 1L);
                    throw new CertificateException(errorTxt);
                }
            }

            // Later validations notify only when a branch below sets this back to true.
            notifyCertStateNeeded = !_validatedAtLeastOnce;
            
            // run the intrinsic validation rules
            _validationResult = FxCertificateUtilities.validateCertificateChain(_certChain, _targetURL);

            // determine if what we encountered can be managed
            manageable = isManageable();
            // determine if what we encountered is accepted by checking the store or
            // if we prior decided to accept it
            stored = isTrusted();

            if (manageable)
            {
                if (!_validatedAtLeastOnce)
                {
                    FxCertificate featureRequestCert = null;
                    if (null != _certStore)
                    {
                        // Searches by the incoming chain, so a chain already accepted under
                        // another entry is reused on the first validation.
                        featureRequestCert = _certStore.find(certChain);
                    }
                    if (null != featureRequestCert && featureRequestCert.isAccepted())
                    {
                        // A stored certificate with the same chain was already accepted;
                        // reuse that choice the first time this system is validated.
                        _validationResult = _validationResult & ~1L;
                        // The stored choice is copied directly, without setAcceptanceChoice.
                        _acceptanceChoice = featureRequestCert.getAcceptanceChoice();
                        stored = true; // bypass the prompt and subsequent
                        // acceptance testing
                        notifyCertStateNeeded = true;
                    }
                }

                if (!stored) // Certificate is not trusted yet
                {
                    // Sets the not-trusted bit: a result of 0x40 becomes 0x41.
                    _validationResult = _validationResult | 1L;

                    // Prompt for acceptance only on the first validation so the
                    // dialog does not show up more than once.
                    if (_promptForAcceptance && !_validatedAtLeastOnce)
                    {
                        // Only flags the dialog; it is shown after the lock is released.
                        displayAcceptDlg = true; 
                        notifyCertStateNeeded = true;
                    }
                    else
                    {
                        // If we're not prompting the user and we're in a REVALIDATE state,
                        // keep it; otherwise the certificate is rejected.
                        if (_acceptanceChoice == ACCEPTANCE_CHOICE.REVALIDATE)
                        {
                            // REVALIDATE is kept; the second locked block turns notification back
                            // on for it.
                            notifyCertStateNeeded = false;

                        }
                        else
                        {
                            setAcceptanceChoice(ACCEPTANCE_CHOICE.REJECTED);
                            notifyCertStateNeeded = true;
                        }
                    }
                }
                else
                // with "stored" we determine certificate is trusted and accepted.
                // Short-circuit the acceptance mechanism if we've already
                // agreed to a permanent acceptance of the certificate.
                {
                    ACCEPTANCE_CHOICE acceptCh = getAcceptanceChoice();
                    // The short-circuit applies only on the first validation of a permanent
                    // choice.
                    if (ACCEPTANCE_CHOICE.PERMANENT == acceptCh && !_validatedAtLeastOnce)
                    {
                        // Short-circuit!
                        _validatedAtLeastOnce = true;
                        // unset any previous validation failed
                        _validationResult = _validationResult & ~1L;
                        if (null != _certStore)
                        {
                            _certStore.save(this, false);
                        }
                        FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Certifcate validation succeeded for: " + _getTargetSystemId()); //$NON-NLS-1$
                        FxCertificateUtilities.fireCertificateStateMsg(this, 1L);
                        // Returning here skips the second locked block, so the final save and
                        // notification there never run on this path.
                        return;
                    }
                }
            }
            else
            // not manageable error, mark appropriately and fall through
            {
                // Every unmanageable result starts as REJECTED; a trusted one becomes REVALIDATE,
                // which still fails the check in the second block.
                setAcceptanceChoice(ACCEPTANCE_CHOICE.REJECTED);
                if (stored)
                // not manageable and is stored but stored value cannot be used
                {
                    setAcceptanceChoice(ACCEPTANCE_CHOICE.REVALIDATE);
                }
                else if (_promptForAcceptance)
                {

                    // If we're prompting for acceptance, let the user decide.
                    displayAcceptDlg = true;
                }
            }
        } // End synchronized

        // If we need to display the dialog, do so.
        if (displayAcceptDlg)
        {
            // invokeAndWait cannot be called on the event dispatch thread, so the dialog is shown
            // directly there.
            if (SwingUtilities.isEventDispatchThread())
            {
                this._displayAcceptanceDialog(this._determineAcceptanceChoices());
            }
            else
            {
            	try
            	{
            		// Blocks until the dialog closes so the user's choice is visible in the next
            		// block; if the wait fails, the choice stays as it was.
            		SwingUtilities.invokeAndWait(new Runnable()
	                {
	                    @Override
	                    public void run()
	                    {
	                        FxCertificate.this._displayAcceptanceDialog(FxCertificate.this._determineAcceptanceChoices());
	                    }
	                });
            	}
            	catch (java.lang.InterruptedException ex)
                {
                    Thread.currentThread().interrupt();
                    FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Interrupted while waiting for acceptance dialog: " + _getTargetSystemId()); //$NON-NLS-1$
    			} 
            	catch (java.lang.reflect.InvocationTargetException ex)
            	{
                    FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Acceptance dialog failed for " + _getTargetSystemId() + ": " + ex.getCause()); //$NON-NLS-1$ //$NON-NLS-2$
				} 
            	catch (Exception ex)
            	{
                    FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Acceptance dialog failed for " + _getTargetSystemId() + ": " + ex.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
				}
            }
        }

        // Reenter the synchronized block
        synchronized (this)
        {
            // Peek at the acceptance state. If the dialog was displayed, the user
            // may have accepted a transient or permanent and it will show here.
            // No dialog?  Then the code above short-circuited the display.
            if (isAccepted())
            {
                // Clears only the not-trusted bit: 0x41 becomes 0x40, and other failure bits
                // remain.
                _validationResult = _validationResult & ~1L;
            }
            else
            {
                // In revalidate mode the state is kept and must be notified
                if (ACCEPTANCE_CHOICE.REVALIDATE == getAcceptanceChoice())
                {
                    notifyCertStateNeeded = true;
                }
                else
                // For all other cases, something didn't get accepted so we'll treat
                // it as 'rejected'.
                {
                    // This also covers NONE, so a dialog closed without a choice ends as REJECTED.
                    setAcceptanceChoice(ACCEPTANCE_CHOICE.REJECTED);
                }
            }

            // Set on every path reaching here, so later calls skip the prompt and run the sanity
            // checks instead.
            _validatedAtLeastOnce = true;

            // Check acceptance choice now that we've shown the user anything needed.
            // If the choice is bad, then throw an exception.
            certExc = null;
            ACCEPTANCE_CHOICE finalAcceptance = getAcceptanceChoice();
            // REVALIDATE fails the call as well as REJECTED.
            if (ACCEPTANCE_CHOICE.REJECTED == finalAcceptance || ACCEPTANCE_CHOICE.REVALIDATE == finalAcceptance)
            {
                String errorTxt = "Certificate validation failed or certificate was rejected: " + _getTargetSystemId(); //$NON-NLS-1$
                FxCoreLogManager.getCoreLogger(this).debug("[FxCV] " + errorTxt); //$NON-NLS-1$
                certExc = new CertificateException(errorTxt);
            }

            // Save the final state of the certificate.
            if (null != _certStore)
            {
                // Saved even on failure, so a rejection is stored before the exception is thrown.
                _certStore.save(this);
            }

            // bus the certificate object for the UI to see
            if (notifyCertStateNeeded)
            {
                FxCertificateUtilities.fireCertificateStateMsg(this, 1L);
            }

        } // end synchronized

        // If certExc, then the state message was already fired above -
        // just throw to propagate back.
        if (null != certExc)
        {
            // Thrown only after the lock is released.
            throw certExc;
        }

        FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Certifcate validation succeeded for: " + _getTargetSystemId()); //$NON-NLS-1$
    }

    /**
     * isAccepted
     * 
     * <p>
     * Indicates that if the certificate is accepted (either temporarily or permanently).
     * </p>
     * 
     * @return boolean Returns true if if the certificate is in the accepted state
     */
    @Override
    public boolean isAccepted()
    {
        // Only TEMPORARY and PERMANENT count, and only after progress has left IN_PROGRESS;
        // UNREACHABLE progress does not block acceptance.
        if ((PROGRESS_STATE.IN_PROGRESS == _progressState)
                || (ACCEPTANCE_CHOICE.NONE == _acceptanceChoice)
                || (ACCEPTANCE_CHOICE.REVALIDATE == _acceptanceChoice)
                || (ACCEPTANCE_CHOICE.REJECTED == _acceptanceChoice))
        {
            return false;
        }
        return true;
    }

    /**
     * isAcceptanceNone
     * 
     * <p>
     * Indicates that if no acceptance choice has been made.
     * </p>
     * 
     * @return boolean Returns true if acceptance state is NONE
     */
    public boolean isAcceptanceNone()
    {
        if (ACCEPTANCE_CHOICE.NONE == _acceptanceChoice)
        {
            return true;
        }
        return false;
    }

    /**
     * isInProgress
     * 
     * @return boolean Returns true if the certificate processing is still in progress
     */
    public boolean isInProgress()
    {
        if (PROGRESS_STATE.IN_PROGRESS == _progressState)
        {
            return true;
        }
        return false;
    }

    /**
     * isUnreachable
     * 
     * <p>
     * Indicates that if certificate processing failed because the target was unreachable
     * </p>
     * 
     * @return boolean Returns true if progress state is unreachable
     */
    public boolean isUnreachable()
    {
        if (PROGRESS_STATE.UNREACHABLE == _progressState)
        {
            return true;
        }
        return false;
    }

    /**
     * isInNeedOfAcceptance
     * 
     * <p>
     * Indicates whether or not the certificate still requires acceptance by the end-user
     * </p>
     * 
     * @return boolean Returns true if processing is not done or the certificate is rejected or has no choice
     */
    public boolean isInNeedOfAcceptance()
    {
        // REVALIDATE is not reported as needing acceptance here.
        if (PROGRESS_STATE.DONE != _progressState)
        {
            return true;
        }
        if (ACCEPTANCE_CHOICE.REJECTED == _acceptanceChoice)
        {
            return true;
        }
        if (ACCEPTANCE_CHOICE.NONE == _acceptanceChoice)
        {
            return true;
        }

        return false;
    }

    /**
     * isRevalidate
     * 
     * <p>
     * Indicates that if the certificate needs to be revalidated
     * </p>
     * 
     * @return boolean Returns true if if the certificate revalidation is needed
     */
    public boolean isRevalidate()
    {
        return (ACCEPTANCE_CHOICE.REVALIDATE == _acceptanceChoice);
    }

    /**
     * isManageable
     * 
     * @return boolean Returns true if the validation result still allows the certificate to be accepted
     */
    public boolean isManageable()
    {
        // Bits are checked in order and the first match decides; bits 1 and 0x40 never make a
        // result unmanageable, so 0x41 is manageable and 0x42 is not.
        boolean manageable = true;

        if (0L == _validationResult)
        {
            manageable = true;
        }
        else if (0x80L == (_validationResult & 0x80L))
        {
            manageable = false;		// not FIPS compliant
        }
        else if (0x10L == (_validationResult & 0x10L))
        {
            manageable = false;		// unknown certificate
        }
        else if (8L == (_validationResult & 8L))
        {
            manageable = false;		// malformed certificate
        }
        else if (2L == (_validationResult & 2L))
        {
            manageable = false;		// invalid date
        }
        else if (4L == (_validationResult & 4L))
        {
            manageable = false;		// invalid signature
        }
        // an MD5 signature is manageable only if the runtime property allows it
        else if (!((IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService")).getRuntimeProperty("manageSystemWithMD5Certificate", true)
                && 0x20L == (_validationResult & 0x20L))
        {
            manageable = false;
        }
        return manageable;
    }

    /**
     * isTrusted The certificate can be trusted, either because it's already in the store or
     * because we decided to trust it during validation.
     * 
     * @return boolean true if the certificate is trusted
     */
    public boolean isTrusted()
    {
        boolean stored = false;

        // Unlike the other methods, this one dereferences _certStore without a null check, so the
        // store must be set.
        if (isAccepted())
        {
            stored = true;
        }        
        else if (_certStore.isInPersistedStore(_certChain))
        {
            // because in persisted store at least once
            if (isManageable())
            {
                // A side effect: a persisted, manageable chain is marked PERMANENT on this
                // instance.
                setAcceptanceChoice(ACCEPTANCE_CHOICE.PERMANENT);
                stored = true;
            }
            else
            {
                stored = false;
            }
        }
        else
        {
            // Not already accepted, check the store for this URL
            FxCertificate selectedCert = null;
            // URL lookup comes first, with the chain as a fallback.
            if (null != _targetURL)
            {
                selectedCert = _certStore.find(_targetURL);
                if (null == selectedCert)
                {
                    selectedCert = _certStore.find(_certChain);
                }
            }
            else
            {
                selectedCert = _certStore.find(_certChain);
            }
            if (null != selectedCert && selectedCert.isAccepted())
            {
            	stored = true;
            }
            else
            {
            	stored = false;
            }
        }

        return stored;
    }

    /**
     * getValidationResultAsStrings
     * 
     * <p>
     * Gets the validation result(s) as a list of strings. If validation was successful then it returns "Valid certificate."
     * </p>
     * 
     * @return String[] Returns the validation results as strings, or null if there are none
     */
    public String[] getValidationResultAsStrings()
    {
        // When no listed bit yields a message, the result is null rather than an empty array: for
        // example, 0x20 alone while MD5 is allowed.
        ArrayList<String> strAry = new ArrayList<String>();

        if (0L == _validationResult)
        {
            strAry.add(_bundle.getString("VALID_CERTIFICATE")); //$NON-NLS-1$
        }
        else
        {
            if (1L == (_validationResult & 1L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_NOT_TRUSTED")); //$NON-NLS-1$
            }
            if (0x80L == (_validationResult & 0x80L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_FIPS_NON_COMPLIANT")); //$NON-NLS-1$
            }
            if (0x40L == (_validationResult & 0x40L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_URL_MISMATCH")); //$NON-NLS-1$
            }
            if (4L == (_validationResult & 4L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_INVALID_SIGNATURE")); //$NON-NLS-1$
            }
            if (2L == (_validationResult & 2L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_INVALID_DATE")); //$NON-NLS-1$
            }
            if (((IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService")).getRuntimeProperty("manageSystemWithMD5Certificate", true) == false
            		&& 0x20L == (_validationResult & 0x20L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_MD5_SIGNATURE_SHORT")); //$NON-NLS-1$
                strAry.add(_bundle.getString("CERTIFICATE_MD5_SIGNATURE_DETAIL")); //$NON-NLS-1$
            }
            if (8L == (_validationResult & 8L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_MALFORMED")); //$NON-NLS-1$
            }
            if (0x10L == (_validationResult & 0x10L))
            {
                strAry.add(_bundle.getString("CERTIFICATE_UNKNOWN")); //$NON-NLS-1$
            }
        }

        if (strAry.size() > 0)
        {
            return strAry.toArray(new String[strAry.size()]);
        }
        return null;
    }

    /**
     * displayDetailsDialog
     * 
     * <p>
     * Displays a certificate details dialog that contains information about the certificate and any validation errors. This
     * will automatically display accept/reject buttons.
     * </p>
     */
    public void displayDetailsDialog()
    {
        // Shows the accept buttons by default.
        displayDetailsDialog(true);
    }

    /**
     * displayDetailsDialog
     * 
     * <p>
     * Displays a certificate details dialog that contains information about the certificate and any validation errors. If
     * showButtons is set true, accept/reject buttons will be added to the dialog.
     * </p>
     * 
     * @param showAcceptButtons Show/hide the accept buttons on the dialog.
     */
    public void displayDetailsDialog(boolean showAcceptButtons)
    {
        FxCertificateDetailsDialog certDlg = new FxCertificateDetailsDialog(this);
        certDlg.setShowAcceptButtons(showAcceptButtons);
        certDlg.setShowAcceptButtons(_determineAcceptanceChoices());
        // The title comes from the dialog's own bundle, not from _bundle.
        FxResourceBundle localBundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatedetailsdialog");
        String dialogTitle = localBundle.getString("CERTIFICATE_DETAILS_DIALOG_TITLE");
        certDlg.showModalContainer(dialogTitle);
    }

    /**
     * displayAcceptanceDialog
     * 
     * <p>
     * Displays a modal acceptance dialog that informs the user of the certificate and any validation errors. This provides an
     * abbreviated description of the error with the option of viewing the full certificate detail.
     * </p>
     * 
     * @param showAcceptButtons Bit field of the acceptance buttons that should be shown.
     */
    private void _displayAcceptanceDialog(long showAcceptButtons)
    {
        // Already accepted certificates never show the dialog.
        if (isAccepted()) // if already accepted... 
        {
            return;
        }

        try
        {
            // Dialog failures are ignored and the acceptance choice is left unchanged.
            FxCertificateShortDescDialog certDlg = new FxCertificateShortDescDialog(this);
            certDlg.setShowAcceptButtons(showAcceptButtons);
            FxResourceBundle localBundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificateshortdescdialog");
            String dialogTitle = localBundle.getString("CERTIFICATE_SHORT_DESC_DIALOG_TITLE");
            certDlg.showModalContainer(dialogTitle);
        }
        catch (Exception exc)
        {
        }
    }

    /**
     * Starts at 3, with both low bits set; it narrows to 2 when an existing choice is permanent
     * and to 1 when it is temporary.
     */
    private long _determineAcceptanceChoices()
    {
        // bit field of the acceptance buttons to show
        long showAcceptButtons = 3L;

        // If a certificate is contained in a secureSystem (chassis) class then query it directly
        // for information regarding the acceptance state of certificates.
        if (null != _secureSystem)
        {
            // A secure system takes precedence; parent connections are checked only when there is
            // none.
            if (_secureSystem.isAnyCertificateAccepted())
            {
                if (ACCEPTANCE_CHOICE.PERMANENT == _secureSystem.getCertificateAcceptanceChoice())
                {
                    showAcceptButtons = 2L;
                }
                else
                {
                    showAcceptButtons = 1L;
                }
            }
        }
        else if (null != _parentSysConn && null != _targetURL)
        {
            // If the target host is one of the parent system's connection URLs, reuse the
            // acceptance choice of an accepted stored certificate for any of those URLs.

            boolean match = false;
            IFxConnection connArray[] = _parentSysConn.getConnectionURLs();

            if (null != connArray)
            {
                // Hosts are compared ignoring case; ports and schemes are not compared.
                for (IFxConnection conn : connArray)
                {
                    if (null != conn)
                    {
                        URL connUrl = conn.getConnectionURL();
                        if (null != connUrl)
                            if (0 == _targetURL.getHost().compareToIgnoreCase(connUrl.getHost()))
                            {
                                match = true;
                            }
                    }
                }
            }

            if (match)
            {
                // Every accepted entry overwrites the value, so the last accepted connection in
                // the array decides.
                for (IFxConnection conn : connArray)
                {
                    if (null != conn)
                    {
                        URL connUrl = conn.getConnectionURL();
                        if (null != connUrl && null != _certStore)
                        {
                            FxCertificate retCert = _certStore.find(connUrl);
                            if (null != retCert && retCert.isAccepted())
                            {
                                ACCEPTANCE_CHOICE accChoice = retCert.getAcceptanceChoice();
                                if (accChoice == ACCEPTANCE_CHOICE.PERMANENT)
                                    showAcceptButtons = 2L;
                                if (accChoice == ACCEPTANCE_CHOICE.TEMPORARY)
                                    showAcceptButtons = 1L;
                            }
                        }
                    }
                }
            }
        }
        return showAcceptButtons;
    }

    private String _getTargetSystemId()
    {
        String targetSysId = null;

        if (null != _targetURL && null != _targetURL.getHost())
        {
            targetSysId = _targetURL.getHost();
        }
        else if (null != _certChain && _certChain.length > 0)
        {
            // Falls back to the subject of the last certificate in the chain; with neither a host
            // nor a chain, the result is null.
            X509Certificate cert = _certChain[_certChain.length - 1];
            targetSysId = cert.getSubjectDN().toString();
        }

        return targetSysId;
    }

}
