package com.emc.services.certificatevalidationservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.certificatevalidationservice.dialogs.FxCertificateDetailsDialog;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.ArrayList;

/**
 * Ties one system connection to the certificates of its secure connections. It records per-system
 * acceptance state and keeps the system's entry in the scope and domain services in step with that
 * state.
 */
public class FxSecureSystem  {
   /**
    * The system connection
    */
   protected IFxSystemConnection _sysConn = null;

   /**
    * Contains all certificates for the specified connection
    */
   protected volatile ArrayList<FxCertificate> _connCerts = null;
   
   /**
    * The parent domain (scope) of this secure system.
    */
   protected IFxDomainScope _parentDomain = null;

   /**
    * True if the user is to be prompted for certificate acceptance.
    */
   protected boolean _promptForAllConnections = false;

   /**
    * True if this system originated the session
    */
   protected boolean _isInitialSystem = false;
   
   /**
    * Keeps track of if this secure system has been
    * added to the scope service.
    */
   protected boolean _addedToScopeService = false;

   /**
    * Constructor.
    * @param sysConn
    */
   public FxSecureSystem(IFxSystemConnection sysConn, IFxDomainScope domain) {
      super();
      _sysConn = sysConn;
      _parentDomain = domain;
      // The list starts empty. The query methods still treat a null list as "no certificates".
      _connCerts = new ArrayList<FxCertificate>();
   }

   /**
    * Constructor.
    * @param sysConn
    */
   public FxSecureSystem(IFxSystemConnection sysConn, IFxDomainScope domain, boolean forceAcceptance) {
      this(sysConn,domain);
      // This only seeds the flag. initiateValidationProcess turns it on anyway when this turns out
      // to be the initial system.
      _promptForAllConnections = forceAcceptance;
   }

   /**
    * Returns the IFxSystemConnection object represented by this instance.
    * @return
    */
   public IFxSystemConnection getSystemConnection() {
      return _sysConn;
   }

   /**
    * Determines if the specified URL exists in this secure system.
    * @param targetURL
    * @return boolean: true if the URL exists on this secure system.
    */
   public boolean containsConnectionURL(URL targetURL) {
      if (null != _sysConn) {
         IFxConnection[] conns = _sysConn.getConnectionURLs();
         if (null != conns) {
            for (IFxConnection conn: conns) {
               URL url = conn.getConnectionURL();
               if (null != url) {
                  if (0 == url.getHost().compareToIgnoreCase(targetURL.getHost())) {
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }

   /**
    * Returns true if this is the first system in the session. The inital system
    * is determined to be the system that originated the session (i.e. the system
    * that the user logged on to).
    * 
    * @return
    */
   public boolean isInitialSystem() {
      return _isInitialSystem;
   }

   /**
    * Sets the initial system parameter which indicates whether this is the
    * system that originally initiated the session.
    * @param isInitialSystem
    */
   public void setInitialSystem(boolean isInitialSystem) {
      _isInitialSystem = isInitialSystem;
   }

   /**
    * Determines if the validation routine is to prompt the user for certificate
    * acceptance for all secure connections.
    * @param value
    */
   public void setPromptForAllConnections(boolean value) {
      _promptForAllConnections = value;
   }

   /**
    * Returns true if the validation routine should prompt the user for acceptance
    * of each and every connection instead of accepting a single certificate for
    * all connections.
    * 
    * @return
    */
   public boolean isPromptForAllConnections() {
      return _promptForAllConnections;
   }

   /**
    * Determines if the certificate of the specified url has been accepted.
    * @param targetURL the URL to check
    * @return boolean true if the certificate of the specified URL has been accepted, false otherwise.
    */
   public boolean isCertificateAccepted(URL targetURL) {
      if (null == targetURL) {
         return false;
      }
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            URL certTargetURL = cert.getTargetURL();
            // Unlike containsConnectionURL, this uses full java.net.URL equality, so a different
            // port or path does not match.
            if (targetURL.equals(certTargetURL)) {
               if (cert.isAccepted()) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Returns true if at least any of the certificates have been accepted.
    * @return
    */
   public boolean isAnyCertificateAccepted() {
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (cert.isAccepted()) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Returns true only if ALL certificates are accepted.
    * @return boolean
    */
   public boolean isAllCertificatesAccepted() {
      // An empty list counts as all accepted and gives true. Only a null list gives false.
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (!cert.isAccepted()) {
               return false;
            }
         }
         return true;
      }
      return false;
   }
   
   /**
    * Returns true if any of the connections were not accepted by the user.
    * @return boolean
    */
   public boolean isAnyCertificateAcceptanceNone() {
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (cert.isAcceptanceNone()) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Returns true if at least any of the certificates were unreachable.
    * @return boolean
    */
   public boolean isAnyConnectionUnreachable() {
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (cert.isUnreachable()) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Returns true only if ALL connections were unreachable.
    * @return boolean
    */
   public boolean isAllConnectionsUnreachable() {
      // As with acceptance, an empty list gives true and a null list gives false.
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (!cert.isUnreachable()) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   /**
    * Returns true if a validation is still in progress.
    * @return boolean if a validation is in progress.
    */
   public boolean isInProgress() {
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (cert.isInProgress()) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Returns true if at least one of the connection could be accepted for management.
    * @return boolean true if at least one certificate is manageable
    */
   public boolean isManageable() {
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (cert.isManageable()) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Returns the certificate's acceptance choice. NOTE. If any of the certificates was accepted 
    * then always return its acceptance choice.
    * @return ACCEPTANCE_CHOICE
    */
   public IFxCertificate.ACCEPTANCE_CHOICE getCertificateAcceptanceChoice() {
      // Certificates are checked in list order, and the first accepted one decides the result.
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (cert.isAccepted()) {
               return cert.getAcceptanceChoice();
            }
         }
      }
      return IFxCertificate.ACCEPTANCE_CHOICE.NONE;
   }

   /**
    * Determines the type of certificate acceptance prompt to make to the user.
    * @return long the type of acceptance mask: 0 none, 1 temporary, 2 permanent, 3 both.
    */
   public long getPossibleAcceptancePrompts() {
      // An empty or null list leaves allAccepted and allUnreachable true, so the result is 0.
      boolean allAccepted = true;
      boolean allUnreachable = true;
      boolean inProgress = false;
      boolean promptForAccept = false;
      IFxCertificate.ACCEPTANCE_CHOICE choice = IFxCertificate.ACCEPTANCE_CHOICE.NONE;

      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (!cert.isUnreachable()) {
               allUnreachable = false;
            }
            if (cert.isInProgress()) {
               inProgress = true;
            }
            if (!cert.isAccepted()) {
               allAccepted = false;
               if (cert.isManageable() && cert.isInNeedOfAcceptance()) {
                  promptForAccept = true;
               }
            }
            // Each certificate that no longer needs acceptance overwrites the choice, so the last
            // such certificate in list order wins.
            if (!cert.isInNeedOfAcceptance()) {
               choice = cert.getAcceptanceChoice();
            }
         }
      }

      // These checks take precedence. Any one of them gives 0 even when some certificate still
      // needs a prompt.
      if (allAccepted || allUnreachable || inProgress) {
         return 0L;

      } else if (promptForAccept) {
         // A prompt is needed and no certificate has been decided yet, so choice stays NONE and
         // the result is 3, offering both kinds.
         if (IFxCertificate.ACCEPTANCE_CHOICE.PERMANENT == choice) {
            return 2L;

         } else if (IFxCertificate.ACCEPTANCE_CHOICE.TEMPORARY == choice) {
            return 1L;

         } else {
            return 3L;
         }
      }

      return 0L;
   }

   /**
    * Returns an array of the certificates in this secure system.
    * @return FxCertificate[]
    */
   public FxCertificate[] getConnectionCertificates() {
      // An empty list gives null rather than an empty array, so callers must check for null.
      if (null != _connCerts && _connCerts.size() > 0) {
         return _connCerts.toArray(new FxCertificate[_connCerts.size()]);
      }
      return null;
   }

   /**
    * Gets the display string of this system connection.
    * @return String containing the host names of the connections in this system connection.
    */
   public String getSystemConnectionDisplayName() {
      if (null != _sysConn) {
         StringBuffer buff = new StringBuffer();
         // The cast assumes that any DomainName property holds a String.
         String domainName = (String) _sysConn.getPropertyByValue("DomainName");
         IFxConnection[] conns = _sysConn.getConnectionURLs();
         if (null == conns) {
            // Without a connection list only the system ID is shown, and the domain name is not
            // appended.
            buff.append(_sysConn.getSystemID());
         } else {
            for (IFxConnection conn: conns) {
               URL url = conn.getConnectionURL();
               if (null == url) {
                  continue;
               }
               // Hosts are joined with "; " and the domain goes last. For example, two connections
               // on hosta and hostb in domain D give "hosta; hostb [D]".
               if (buff.length() == 0) {
                  buff.append(url.getHost());
               } else {
                  buff.append("; ");
                  buff.append(url.getHost());
               }
            }
            if ( (null != domainName) && (domainName.length() > 0) ) {
               buff.append(" [" + domainName + "]");
            }
         }
         return buff.toString();
      }
      return null;
   }

   /**
    * Sets the acceptance value for all certificates based on the value of the
    * input boolean parameter.
    * 
    * @param bValue - true will set the certificates to accepted and false for denied.
    */
   public void acceptAllCertificates(boolean bValue) {
      if (null != _connCerts) {
         for (FxCertificate cert: _connCerts) {
            if (null != cert) {
               // Certificates that are already decided or not manageable keep their current state.
               if (cert.isManageable() && (cert.isInNeedOfAcceptance())) {
                  cert.accept(bValue);
               }
            }
         }
      }
   }

   /**
    * Displays a dialog containing the details of all certificates.
    * @param showAcceptButtons if set to true then the acceptance radio buttons will be displayed.
    */
   public void displayCertificateDetailsDialog(boolean showAcceptButtons) {
      FxCertificateDetailsDialog dialog = new FxCertificateDetailsDialog(this);
      dialog.setShowAcceptButtons(showAcceptButtons);
      dialog.showModalContainer(FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatedetailsdialog")
            .getString("CERTIFICATE_DETAILS_DIALOG_TITLE"));
   }
   
   /**
    * Removes this secure system from the scope and domain services and validates it again.
    * If the existing scope is a certificate scope the validation process is initiated again,
    * otherwise the certificate acceptance is reset and, if enabled scopes remain, the
    * secure systems manager revalidates this system in the background.
    */
   public void reinitiateValidationProcess() {
      // get the scope that matches this secure system
      String sysConnID = _sysConn.getSystemID();
      IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
      IFxScope foundScope = scopeService.getScopeWithUniqueID(sysConnID);
      
      if (null != foundScope) {
         // A certificate scope is marked defunct, removed and validated again at once. Any other
         // scope is removed, and revalidation is only queued.
         if (foundScope instanceof FxCertificateScope) {
            // used by certificate validation service process
            FxCertificateScope certScope = (FxCertificateScope) foundScope;
            certScope.setIsDefunct(true);

            // must remove it from the scope service as well as domain service.
            if (foundScope instanceof FxCertificateDomainScope) {
               FxCertificateDomainScope certDomainScope = (FxCertificateDomainScope) foundScope;
               IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
               domainService.removeDomain(certDomainScope);
               _addedToScopeService = false;
            } else {
               scopeService.removeScope(foundScope);
               _addedToScopeService = false;
            }
            
            // initiate the validation process again
            this.initiateValidationProcess();

         } else {
            // this is not a secure system, so just remove and process new secure system
            scopeService.removeScope(foundScope);
            _addedToScopeService = false;

            // the function that will revalidate the system connection.
            Runnable doRevalidate = new Runnable() {
               public void run() {
                  // wait a moment before revalidating.
                  try {
                     // This waits about one second on the worker thread before handing the system
                     // back to the secure systems manager.
                     Thread.sleep(1000);
                  } catch (Exception e) {
                     // ignore
                  }
                  FxCertificateUtilities.getSecureSystemsManager().validate(FxSecureSystem.this);
               }
            };


            // reset all the certificate acceptance for this system before revalidating.
            if (null != _connCerts && _connCerts.size() > 0) {
               for (FxCertificate cert: _connCerts) {
                  if (null != cert) {
                     cert.setAcceptanceChoice(IFxCertificate.ACCEPTANCE_CHOICE.NONE);
                  }
               }
            }
            
            // initiate the validation process again only if there are remaining secure systems to validate
            boolean remainingSecureSystems = false;
            IFxScope[] enumerateScopes = scopeService.getScopesWithState(1L, -1L);
            if (null != enumerateScopes) {
               for (IFxScope scope: enumerateScopes) {
                  if (null != scope) {
                     long featureMask = scope.getScopeFeatureMask();
                     long stateMask = scope.getScopeState();
                     // A scope counts only when bit 1 is set in both its feature mask and its
                     // state mask, and bit 4 is not set in its feature mask.
                     boolean isScopeEnabled = FxGUIConstants.containsEffect(1L, featureMask);
                     boolean isStateEnabled = FxGUIConstants.containsEffect(1L, stateMask);
                     boolean isExpanded = FxGUIConstants.containsEffect(4L, featureMask);
                     // determine if there are any secure systems enabled (that do not have the expand action)
                     if (isScopeEnabled && isStateEnabled && (!isExpanded)) {
                        remainingSecureSystems = true;
                     }
                  }
               }
            }

            // When no scope qualifies, the system is removed and is not revalidated.
            if (remainingSecureSystems) {
               IFxThreadService thrdService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
               thrdService.execute(doRevalidate);
            }
         }
      }
   }

   /**
    * Initiates, on a background thread, the validation of the certificates of all secure
    * connections of the system connection. Certificates are taken from the certificate store
    * when present, otherwise new ones are created.
    */
   public void initiateValidationProcess() {
      // Without a system connection there is nothing to validate, and no thread is started.
      if (null == _sysConn) {
         return;
      }

      Runnable doInitiateValidation = new Runnable() {
         public void run() {
            // get the certificate validation service
            FxCertificateValidationService certvalSvc = (FxCertificateValidationService) FxCertificateUtilities.getCertificateValidationService();
            FxCertificateStore certStore = null;
            if (null != certvalSvc) {
               certStore = certvalSvc.getCertStore();
            }

            // get all the connections of the system connection and process the associated
            // certificates (if required).
            IFxConnection[] connURLs = _sysConn.getConnectionURLs();
            if (null == connURLs) {
               connURLs = new IFxConnection[0];
            }
            ArrayList<FxCertificate> initiateCertValList = new ArrayList<FxCertificate>();

            FxCertificate tempCert = null;
            FxCertificate foundCert = null;

            // are we in the process of authenticating the inital system?
            FxCertificate initialCert = (null != certvalSvc) ? certvalSvc.getInitialURLCertificate() : null;
            // This must run before the certificate loop below. setPromptForAcceptance reads
            // _promptForAllConnections, and this step may have just set it.
            if (null != initialCert) {
               URL initialURL = initialCert.getTargetURL();
               for (IFxConnection conn: connURLs) {
                  URL connURL = conn.getConnectionURL();
                  if (null != connURL && 0 == connURL.getHost().compareToIgnoreCase(initialURL.getHost())) {
                     _isInitialSystem = true;
                     _promptForAllConnections = true;
                  }
               }
            }

            // The list is rebuilt from scratch on every run, so repeated calls do not pile up
            // duplicate certificates.
            ArrayList<FxCertificate> newConnCerts = new ArrayList<FxCertificate>();

            // get all certificates from the store for the connection URLs.
            for (IFxConnection conn: connURLs) {
               // Only secure connections get a certificate. Other connections are skipped and are
               // not counted in any of the state queries.
               if (conn instanceof IFxSecureConnection) {
                  URL connURL = conn.getConnectionURL();
                  foundCert = null;
                  if (null != certStore) {
                     foundCert = certStore.find(connURL);
                  }

                  if (null == foundCert) {
                     // certificate not found in the store, create a new one
                     foundCert = new FxCertificate(conn.getConnectionURL());

                  } else {
                     // If several stored certificates are already accepted, tempCert ends as the
                     // last one, and only that one gets the state-1 message below.
                     if (foundCert.isAccepted()) {
                        tempCert = foundCert;
                     }
                  }

                  // attach the certificate to this secure system and set whether to prompt for acceptance
                  foundCert.setSecureSystem(FxSecureSystem.this);
                  foundCert.setPromptForAcceptance(_promptForAllConnections);

                  // add the found or created certificate to collection.
                  newConnCerts.add(foundCert);

                  // remember the certificate so its validation is started below
                  initiateCertValList.add(foundCert);

                  // associate the certificate with the connection
                  IFxSecureConnection tmpConn = (IFxSecureConnection) conn;
                  // The connection keeps a reference to the same certificate object that is held
                  // in _connCerts.
                  tmpConn.setCertificateValidationState(foundCert);
               }
            }

            _connCerts = newConnCerts;

            if (null != tempCert) {
               FxCertificateUtilities.fireCertificateStateMsg(tempCert, 1L);
            }
            
            // alert to the UI about the change.
            FxCertificateUtilities.fireCertificateStateMsg(FxSecureSystem.this, 16L);

            // initiate the validation process for all 'added' certificates.
            for (FxCertificate cert: initiateCertValList) {
               // A failure in one certificate does not stop the rest. A state-32 message is fired
               // once for each certificate that fails.
               try {
                  cert.initiateValidationProcess();
               } catch (Exception e) {
                  // if it gets here then 1 (or more) of the connections failed.
                  FxCertificateUtilities.fireCertificateStateMsg(FxSecureSystem.this, 32L);
               }
            }

         }
      };

      // initiate the process of connection URL validation...
      IFxThreadService thrdService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
      // This returns at once. _connCerts is replaced with a rebuilt list later, on the
      // thread-service thread.
      thrdService.execute(doInitiateValidation);
   }

   /**
    * Notifies the secure system that a certificate has changed. A change of type 2 only
    * fires a state message. A change of type 1 either revalidates the system, or adds this
    * secure system to the domain service when any certificate is accepted, or adds a
    * certificate scope for it when none is accepted.
    * 
    * @param changeType: value representing the type of change.
    * @param cert FxCertificate instance where the change occurred.
    */
   public synchronized void processCertificateChange(long changeType, FxCertificate cert) {
      // The method is synchronized, so changes reported by several certificates are handled one at
      // a time. Change types other than 1 and 2 do nothing.
      if (null == cert) {
         return;
      }
      
      if (2L == changeType) {
         FxCertificateUtilities.fireCertificateStateMsg(this, 16L);
         return;
      }

      // must check to see if system is already in the scope service.
      if (1L == changeType) {
         // check if the secure system has been revalidated
         if (cert.isRevalidate()) {
            // When a revalidation is requested, the scope bookkeeping below is skipped completely.
            reinitiateValidationProcess();
            return;
         }
         
         // make sure to set the correct icon state
         IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
         IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
      
         boolean isAnyCertAccepted = this.isAnyCertificateAccepted();
         // bAdd stays true when no scope exists yet for this system ID.
         boolean bAdd = true;
         
         // look up the existing scope for this system connection; only an accepted
         // certificate scope is replaced, any other existing scope prevents adding.
         IFxScope foundScope = scopeService.getScopeWithUniqueID(_sysConn.getSystemID());
         if (null != foundScope) {
            // An existing scope is replaced only when it is a certificate scope and some
            // certificate is now accepted. Any other existing scope blocks the add.
            if ((foundScope instanceof FxCertificateScope) && isAnyCertAccepted) {
               // since it was removed, we should add it to the scopes service
               bAdd = true;
               // make sure the certificate is defunct (i.e. now accepted)
               FxCertificateScope certScope = (FxCertificateScope) foundScope;
               certScope.setIsDefunct(true);
               // make sure to remove so we don't get an exception trying to add scope with same ID
               scopeService.removeScope(foundScope);
            } else {
               // the secure system already exists in the systems tree.
               bAdd = false;
            }
         }

         if (isAnyCertAccepted) {
            // check to see if we need to add it to the domain service.
            if ( (bAdd) && (!_addedToScopeService) ) {
               if (null != domainService) {
                  _addedToScopeService = true;
                  domainService.processDomainMemberNoCV(_sysConn, _parentDomain);
               }
            }
            
         } else {
            // A certificate scope is added only when no scope exists for this ID. An exception
            // from the add is ignored, and the flag is cleared either way.
            if (null == foundScope) {
               try {
                  FxCertificateScope certScope = new FxCertificateScope(FxSecureSystem.this, _parentDomain);
                  domainService.addDomainMember(certScope, _parentDomain);
               } catch (Exception e) {
                  // scope might already exist.
               }
               _addedToScopeService = false;
            }
         }
         
         //make sure to set the correct UI state here....
         FxCertificateUtilities.fireCertificateStateMsg(this, 32L);
      }
   }
}
