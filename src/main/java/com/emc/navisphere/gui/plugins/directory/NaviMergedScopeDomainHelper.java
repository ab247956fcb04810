/*
 * Removes a storage system from a management domain through a chain of checks and dialogs, driven
 * by two public entry points. removeFromLocalDomain works on a child scope of the local root
 * domain. It checks login, role, certificates and passphrase, then confirms with the user and asks
 * for a new password. After removal it re-creates the default admin user on the removed system.
 * removeFromRemoteDomain works on a system that is not in the local domain: it checks local domain
 * state, the target host, connection type, revisions and certificates, logs in to the system,
 * points its file side at the local master and then removes it from its own directory. Both paths
 * reach _removeFromDomain, which sends a CIM directory-modify call, then polls discovery and
 * security state until the system is free. The instance acts as the login dialog's action handler,
 * and _bLoggedIn carries the login outcome back to the caller.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviMergedChildScope;
import com.emc.navisphere.clariionservices.domainMgmt.NaviSystemConnection;
import com.emc.navisphere.clariionservices.naviLegacyService.NaviLegacySystemService;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.domainManager.DomainUtilities;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.security.SecurityHelper;
import com.emc.navisphere.gui.plugins.utilities.ComponentHelper;
import com.emc.navisphere.gui.plugins.utilities.PortalUtils;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.certificatevalidationservice.FxCertificateDomainScope;
import com.emc.services.certificatevalidationservice.FxCertificateScope;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationState;
import com.emc.services.certificatevalidationservice.IFxSecureConnection;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginCandidate;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.FxScopeSelectorDialog;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.windowservice.IFxWindowService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Window;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Holds one target system per instance, fixed at construction through _hostURL. Also serves as the
 * FxLoginDialog handler, so performLoginAction and the remove methods share _bLoggedIn and
 * _hostURL.
 */
public class NaviMergedScopeDomainHelper
  implements IFxLoginActionHandler
{
  /**
   * Static, yet reassigned by initialize on every construction, so the most recently built
   * instance's logger is the one used by all instances.
   */
  private static IFxCoreLogger _logger = null;
  /**
   * Set by performLoginAction, or forced true for block-only systems without security;
   * removeFromRemoteDomain reads it after the login dialog returns to decide whether to go on.
   */
  private boolean _bLoggedIn = false;
  /**
   * Discovery cookie cached by getCookie; null means it must be fetched again from the discovery
   * service.
   */
  private String _cookie = null;
  /**
   * Address of the system being acted on; every CIM call, host comparison and dialog message in
   * this class is built from it.
   */
  private URL _hostURL = null;
  /**
   * Set only by the scope constructor, so an instance built from a bare URL always fails the first
   * check in removeFromLocalDomain.
   */
  private IFxClusterScope _scope = null;
  /**
   * Second SP address of the target, filled by _setPeerSPURL; while it stays null,
   * _isSystemReadyForPull checks security on the main host alone.
   */
  private URL _peerURL = null;
  /**
   * Hosts that _isIPAllowed rejects, compared case-insensitively against _hostURL's host string.
   */
  private final String[] DISALLOWED_IPS = { "192.168.1.1", "127.0.0.1" };
  /**
   * Upper bound for the discovery polling loop in _isSystemReadyForPull; the security wait loop
   * there uses its own literal count of 40.
   */
  private final int MAX_RETRIES = 40;
  private final String DEFAULT_DOMAIN_PASSWORD = "sysadmin";
  private final String DEFAULT_DOMAIN_USERNAME = "sysadmin";
  private final String SYSTEM_TYPE = "systemType";
  private final String OFF_ARRAY = "offArray";
  private FxResourceBundle _directoryBundle = null;
  private FxResourceBundle _multiDomainBundle = null;
  private FxResourceBundle _loginCandidateBundle = null;
  /**
   * Starts empty; removeFromLocalDomain reads it after the password dialog closes and substitutes
   * the default password when it is still empty.
   */
  private String ChangeDefaultPasswordStr = new String("");

  /**
   * Use this form when no scope is known; removeFromRemoteDomain only needs _hostURL, while
   * removeFromLocalDomain will refuse to run.
   */
  public NaviMergedScopeDomainHelper(URL url)
  {
    initialize(url);
  }

  /**
   * Keeps the scope for removeFromLocalDomain and targets the scope's active cluster member, so
   * the scope must have an active member at construction.
   */
  public NaviMergedScopeDomainHelper(IFxClusterScope scope)
  {
    this._scope = scope;
    initialize(scope.getActiveClusterMember().getURL());
  }

  /**
   * Cancel and help need no action here; removeFromRemoteDomain treats a cancelled login as
   * _bLoggedIn left false.
   */
  public void performCancelAction()
  {
  }

  public void performHelpAction()
  {
  }

  /**
   * Returns null on success and the dialog's authentication-failed text otherwise, so the login
   * dialog can show that text. A null credential leaves _bLoggedIn as it was, and the result
   * follows its earlier value.
   */
  public String performLoginAction(IFxPasswordCredential credential) {
    try {
      if (credential != null) {
        StringBuffer buffer = new StringBuffer("");

        // Maps the credential scope to the integer SecurityHelper expects: LOCAL becomes 1, every
        // other scope stays 0.
        int userScope = 0;
        if (credential.getUserScope() == IFxCredential.UserScope.LOCAL) {
          userScope = 1;
        }

        SecurityHelper securityHelper = new SecurityHelper();
        // Logs in against _hostURL, not the domain master, so the session belongs to the system
        // being acted on. An exception in the login leaves _bLoggedIn unchanged and is only
        // logged.
        this._bLoggedIn = securityHelper.login(credential.getUserName(), new String(credential.getPassword()), userScope, buffer, this._hostURL.toString(), credential.getAuthenticationType());
      }
    }
    catch (Exception e)
    {
      _logger.exception(e);
    }
    return this._bLoggedIn ? null : FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);
  }

  /**
   * Returns true only when the directory removal succeeds, even if re-creating the admin user
   * afterwards fails, which shows an error dialog only. Every false return has already shown a
   * message dialog, except the two paths logged at debug level: confirmation declined, or
   * _removeFromDomain itself failing (it shows its own dialogs).
   */
  public boolean removeFromLocalDomain()
  {
    String title = this._directoryBundle.getString("DOMAIN_CONFIGURATION_REMOVE_SYSTEM_TITLE");
    // Only merged child scopes carry the subsystem object and parent merged scope used further
    // down, so any other scope type goes to the generic error at the end.
    if ((this._scope != null) && (this._scope instanceof NaviMergedChildScope)) {
      IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");

      IFxDomainScope domainScope = domainService.getDomainforScope(this._scope);
      // Identity comparison: the scope's domain must be the very root domain object the service
      // returns, meaning only members of the local domain can be removed here.
      if (domainScope != domainService.getRootDomain()) {
        _logger.log(FxCoreLevel.ERROR, "Domain remove error - _scope does not belong to the local domain");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_UNABLE_TO_REMOVE_REMOTE_SYSTEMS"), title, 0);

        return false;
      }
      if (!_isDomainLoggedIn(domainScope)) {
        _logger.log(FxCoreLevel.ERROR, "Domain remove error - local domain is not logged in");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_NOT_LOGGED_IN"), title, 0);

        return false;
      }if (!_isValidUserRole(domainScope.getUserCredentials())) {
        _logger.log(FxCoreLevel.ERROR, "Domain remove error - user role is invalid");

        FxOptionPane.showMessageDialog(this._loginCandidateBundle.getString("CALLER_NOT_PRIVILEGE_ERROR"), title, 0);

        return false;
      }

      // The subsystem object may be null. It is rejected only when SCOPE_SUBTYPE is present and is
      // not offArray; with no subtype at all, the null object flows on to _removeFromDomain and
      // _setPeerSPURL, which logs a warning.
      INaviObject subsystemObject = ((NaviMergedChildScope)this._scope).getSubSystemObject();
      Object subtype = this._scope.getPropertyValue("SCOPE_SUBTYPE");
      if ((subsystemObject == null) && (subtype != null) && (!subtype.toString().equals("offArray")))
      {
        _logger.log(FxCoreLevel.ERROR, "Domain remove error - subsystem object was null for the selected system");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_GENERIC_REMOVE_ERROR"), title, 0);

        return false;
      }

      // The parent merged scope provides the system connection whose certificates must be accepted
      // before the destructive call.
      IFxScope parent = ((NaviMergedChildScope)this._scope).getParent();
      if ((parent == null) || (!(parent instanceof IMergedScope))) {
        _logger.log(FxCoreLevel.ERROR, "Domain remove error - block scope's parent was null");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_GENERIC_REMOVE_ERROR"), title, 0);

        return false;
      }

      IMergedScope mergedScope = (IMergedScope)parent;
      // With certificate validation turned off, this check always passes.
      if (!_validateSystemConnection(mergedScope.getSystemConnection())) {
        _logger.log(FxCoreLevel.ERROR, "Domain remove error - not all certs of the remote system were accepted");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_CERTIFICATE_NOT_ACCEPTED_ERROR"), title, 0);

        return false;
      }if (!_isPassPhraseSet(((NaviMergedChildScope)this._scope).getActiveClusterMember().getURL()))
      {
        _logger.log(FxCoreLevel.ERROR, "Domain remove error - passphrase on selected system is not set correctly");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_PASSPHRASE_NOT_SET_ERROR"), title, 0);

        return false;
      }

      // Identity comparisons decide the warning and final message. Example: a scope that is both
      // root system and domain master gets masterFlag 1 and rootFlag 1, and the master (domain
      // destruction) warning wins because it is tested first.
      int rootFlag = domainScope.getRootSystem() == this._scope ? 1 : 0;
      int masterFlag = domainScope.getDomainMaster() == this._scope ? 1 : 0;

      String warning = null;
      if (masterFlag != 0)
        warning = this._directoryBundle.getFormattedString("CONFIGURE_DOMAIN_WARNING_DOMAIN_DESTRUCTION1", this._hostURL.getHost());
      else if (rootFlag != 0)
        warning = this._directoryBundle.getFormattedString("CONFIGURE_DOMAIN_WARNING_REMOVE_GATEWAY", this._hostURL.getHost());
      else {
        warning = this._directoryBundle.getString("CONFIGURE_DOMAIN_WARNING_SYSTEM_REMOVAL1");
      }

      // Option type 0 with message type 2 gives a yes/no warning; only the first button (result 0)
      // proceeds, and any other answer is logged as a cancel.
      if (FxOptionPane.showConfirmDialog(warning, title, 0, 2) == 0)
      {
        String finalizeMessage = null;

        // Plain members get the normal finalize text; root or master systems get the shutdown
        // variant.
        if ((masterFlag == 0) && (rootFlag == 0))
          finalizeMessage = this._directoryBundle.getString("DOMAIN_CONFIGURATION_REMOVE_FINALIZE_MSG");
        else
          finalizeMessage = this._directoryBundle.getString("DOMAIN_CONFIGURATION_REMOVE_SHUTDOWN_FINALIZE_MSG");
        // The wait cursor is cleared while the modal password dialog is open and restored after it
        // closes, since the removal that follows can take minutes.
        FxHourGlassService.setWaitCursor(false);
        // The dialog receives this helper, and setChangeDefaultPasswordStr is the setter through
        // which a new password can reach ChangeDefaultPasswordStr before it is read below.
        ChangeDefaultPasswordDialog passwordDialog = new ChangeDefaultPasswordDialog(finalizeMessage, this);

        passwordDialog.initialize();
        passwordDialog.showModalContainer(title);
        FxHourGlassService.setWaitCursor(true);

        // Removal runs whatever happened in the password dialog; only the password passed to
        // _createDefaultAdminUser depends on it.
        if (_removeFromDomain(subsystemObject)) {
          // fall back to the default password when none was entered
          String password = this.ChangeDefaultPasswordStr;
          if (this.ChangeDefaultPasswordStr.length() <= 0) {
            password = "sysadmin";
          }

          // Security on the removed system is re-initialised with the default user name and the
          // chosen password, through _hostURL, which still points at the removed system.
          if (!_createDefaultAdminUser(password))
          {
            _logger.log(FxCoreLevel.ERROR, "Domain remove error - unable to initialized security on the removed system");

            FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_CREATE_REMOTE_ADMIN_ERROR"), title, 0);
          }

          return true; }
        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "_removeFromDomain method returned FALSE");

        return false;
      }

      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "user canceled the add process");

      return false;
    }

    _logger.log(FxCoreLevel.ERROR, "Domain remove error - _scope object was null or was not a child of a merged scope");

    FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_GENERIC_REMOVE_ERROR"), title, 0);

    return false;
  }

  /**
   * Takes a system outside the local domain and frees it for the local domain. Checks run in a
   * fixed order, and each failure logs, shows a dialog and returns false. The order matters: cheap
   * local checks come first, then the connection-type checks, the master reachability check, then
   * a login to the remote system, and only then the calls that change remote state.
   */
  public boolean removeFromRemoteDomain()
  {
    // Every dialog in this method uses the add-system title, as do the log messages, although the
    // final action is a directory removal on the remote system.
    String title = this._directoryBundle.getString("DOMAIN_CONFIGURATION_ADD_SYSTEM_TITLE");

    if (this._hostURL == null) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - target URL is null");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_INVALID_REMOTE_URL_ERROR"), title, 0);

      return false;
    }

    // A null decode counts as an invalid URL. The decoded form is also the key for the credential
    // lookup further down.
    String decodedHost = CIMAPI.decodeIPv6Host(this._hostURL.getHost());
    if (decodedHost == null) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - decodeIPv6 method error");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_INVALID_REMOTE_URL_ERROR"), title, 0);

      return false;
    }

    // Option type 0 here has no explicit message type; answer 1 cancels without a message, and any
    // other answer, including closing the dialog, continues.
    if (FxOptionPane.showConfirmDialog(this._directoryBundle.getFormattedString("CONFIGURE_DOMAIN_ADD_MEMBER_WARNING1", this._hostURL.getHost()), title, 0) == 1)
    {
      return false;
    }

    // The local root domain must exist, be a NaviDomain, be logged in, have security and domain
    // initialised, and be held by a user with role 0 or 4. Each is checked in turn.
    IFxDomainScope rootDomain = NaviDomain.getRootDomain();
    if (rootDomain == null) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - local domain scope is null");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_LOCAL_DOMAIN_INFO_ERROR"), title, 0);

      return false;
    }if (!(rootDomain instanceof NaviDomain)) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - attempting to add VNX system to a non Navi domain");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_CANNOT_ADD_MERGED_SCOPE_ERROR"), title, 0);

      return false;
    }if (!_isDomainLoggedIn(rootDomain)) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - local domain is not logged in");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_NOT_LOGGED_IN"), title, 0);

      return false;
    }if (!_isDomainSecurityInitialized(rootDomain)) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - local domain security is not initialized");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_SECURITY_UNINITIALIZED"), title, 0);

      return false;
    }if (!_isLocalDomainInitialized()) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - local domain is not initialized");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_DOMAIN_UNINITIALIZED"), title, 0);

      return false;
    }if (!_isValidUserRole(rootDomain.getUserCredentials())) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - user role is invalid");

      FxOptionPane.showMessageDialog(this._loginCandidateBundle.getString("CALLER_NOT_PRIVILEGE_ERROR"), title, 0);

      return false;
    }if (_isIPAlreadyAdded()) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - IP address already in the domain");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_DUP_IP"), title, 0);

      return false;
    }if (!_isIPAllowed()) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - " + this._hostURL.getHost() + " is not allowed to be added to the domain");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_INVALID_LOOPBACK_IP"), title, 0);

      return false;
    }if (_isGateway()) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - IP is a remote domain gateway");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("CONFIGURE_DOMAIN_NODE_IS_GATEWAY"), title, 0);

      return false;
    }if (!_isMergedScopeDomain(rootDomain)) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - attempting to add VNX system to a non-VNX domain");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_CANNOT_ADD_MERGED_SCOPE_ERROR"), title, 0);

      return false;
    }IFxConnection connection = _createConnectionObject();
    // The connection is built from _hostURL's host and port only, so the scope checks below test
    // that address alone.
    if (connection == null) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - IFxConnection object for remote system was null");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_GENERIC_ADD_ERROR"), title, 0);

      return false;
    }

    // A target that the FILE login candidate accepts is refused outright; the target must be
    // accepted by the BLOCK candidate instead.
    IMergedScopeService mergedScopeService = (IMergedScopeService)FxServiceFactory.getService("MergedScopeService");

    IMergedChildScopeLoginCandidate fileCandidate = mergedScopeService.getLoginCandidateByNodeType(IMergedScopeConnection.NodeType.FILE);

    if ((fileCandidate != null) && (((IFxLoginCandidate)fileCandidate).isScopeSupported(connection))) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - cannot add FILE url");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_ADD_FILE_IP_ERROR"), title, 0);

      return false;
    }

    IMergedChildScopeLoginCandidate blockCandidate = mergedScopeService.getLoginCandidateByNodeType(IMergedScopeConnection.NodeType.BLOCK);

    if (blockCandidate == null) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - block candidate was null");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_GENERIC_ADD_ERROR"), title, 0);

      return false;
    }if (!((IFxLoginCandidate)blockCandidate).isScopeSupported(connection)) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - merged scope candidate does not support connection");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_ADDING_NON_MERGED_SCOPE_ERROR"), title, 0);

      return false;
    }if (NaviDomain.getRootDomain().getDomainMaster() == null) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - cannot get local domain master scope");

      FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_LOCAL_MASTER_UNREACHABLE_ERROR", this._hostURL.getHost()), title, 0);

      return false;
    }

    // _getLocalDomainMasterURL can return null even when a domain master exists, for example when
    // the master's cluster state is not GOOD or no member's host equals the stored master IP.
    URL masterURL = _getLocalDomainMasterURL();
    if (masterURL == null) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - cannot get local domain master URL");

      FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_LOCAL_MASTER_UNREACHABLE_ERROR", this._hostURL.getHost()), title, 0);

      return false;
    }

    // The master's certificate is checked only when validation is enabled; a null validation state
    // counts as not accepted.
    IFxCertificateValidationService validationService = (IFxCertificateValidationService)FxServiceFactory.getService("CertificateValidationService");

    if ((validationService != null) && (validationService.isValidationEnabled())) {
      IFxCertificateValidationState validationState = validationService.validateCertificate(masterURL, false);

      if ((validationState == null) || (!validationState.isAccepted())) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - local domain master certificate not accepted");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_LOCAL_MASTER_UNREACHABLE_ERROR"), title, 0);

        return false;
      }
    }

    // Reachability is tested after certificate acceptance, so the heartbeat runs against an
    // already accepted master.
    if (!_isURLReachable(masterURL)) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - local domain master is unreachable");

      FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_LOCAL_MASTER_UNREACHABLE_ERROR"), title, 0);

      return false;
    }

    // These two flags pick the path. Secured systems need a login and a directory removal.
    // Unsecured block-only systems skip both. Unsecured systems of any other type are rejected
    // just below.
    boolean securityInitialized = _isRemoteSystemSecurityInitialized();

    boolean blockOnly = _remoteSystemIsBlockOnly();

    if ((!securityInitialized) && (!blockOnly)) {
      _logger.log(FxCoreLevel.ERROR, "Domain add error - remote system security is not initialized");

      FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("CONFIGURE_DOMAIN_REMOTE_DOMAIN_UNINITIALIZED", this._hostURL.getHost()), title, 0);

      return false;
    }

    if (securityInitialized) {
      FxHourGlassService.setWaitCursor(false);
      // The login dialog is Swing UI, so it is opened on the event dispatch thread. invokeAndWait
      // blocks this thread until the dialog's initialize call returns, and only then is _bLoggedIn
      // read.
      if (SwingUtilities.isEventDispatchThread()) {
        lanuchLoginDialog();
      }
      else {
        try {
          SwingUtilities.invokeAndWait(new Runnable()
          {
            public void run() {
              NaviMergedScopeDomainHelper.this.lanuchLoginDialog();
            }
          });
        }
        catch (Exception e) {
          FxCoreLogManager.getCoreLogger(this).exception(e);
        }

      }

      // An exception while waiting for the dialog is only logged; the flow then goes on with
      // whatever _bLoggedIn holds.
      FxHourGlassService.setWaitCursor(true);
    }
    else if ((!securityInitialized) && (blockOnly)) {
      // systems without initialized security need no login
      this._bLoggedIn = true;
    }
    // Reached with _bLoggedIn false when the login failed, was cancelled, or never finished; that
    // case falls to the info log at the end.
    if (this._bLoggedIn) {
      // The DNS warning appears only when ESRS is configured on the remote system and the local
      // in-domain subsystem has a DNS endpoint with an empty server list; any lookup failure skips
      // the warning.
      if ((_isESRSEnable()) && (_isNoLocalDNSServersConfigured()))
      {
        String esrsTitle = this._directoryBundle.getString("DOMAIN_CONFIGURATION_ADD_SYSTEM_TITLE");

        if (FxOptionPane.showConfirmDialog(this._directoryBundle.getString("DOMAIN_ADD_ESRS_WITH_DNS_WARNING"), esrsTitle, 0, 2) != 0)
        {
          return false;
        }
      }

      // Systems reporting protocolVersion 1, or none at all, are refused.
      if (!_isMergedScopeSystemSupported()) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - remote VNX system does not supportmulti-system domain operation");

        FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_VNX_REVISION_NOT_SUPPORTED_ERROR", this._hostURL.getHost()), title, 0);

        return false;
      }

      // The root system URL is read inside a try so that a null root system or missing active
      // member comes out as the null check below rather than as an exception.
      URL rootURL = null;
      try {
        rootURL = rootDomain.getRootSystem().getActiveClusterMember().getURL();
      }
      catch (Exception e)
      {
        FxCoreLogManager.getCoreLogger(this).exception(e);
      }
      if (rootURL == null) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - local domain root system active URL object is null");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_GENERIC_ADD_ERROR"), title, 0);

        return false;
      }

      // The file revision must be supported on both the local root system and the remote system.
      if (!_isFileVersionSupported(rootURL)) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - root system's file revision is not supported");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_LOCAL_VNX_REVISION_NOT_SUPPORTED_ERROR"), title, 0);

        return false;
      }
      if (!_isFileVersionSupported(this._hostURL)) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - remote system's file revision is not supported");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_VNX_REVISION_NOT_SUPPORTED_ERROR"), title, 0);

        return false;
      }
      // The domain-initialised check is skipped for block-only systems, which may have no domain
      // ID.
      if ((!blockOnly) && (!_isRemoteSystemDomainInitialized())) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - remote system domain is not initialized");

        FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("CONFIGURE_DOMAIN_REMOTE_DOMAIN_UNINITIALIZED", this._hostURL.getHost()), title, 0);

        return false;
      }

      // _isMaster is true only for the master of a domain with more than one node; the master of a
      // single-node domain passes.
      if (_isMaster())
      {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - remote system is master of a domain with more than one system");

        FxOptionPane.showMessageDialog(this._multiDomainBundle.getString("PULL_SYSTEM_SYSTEM_IS_MASTER"), title, 0);

        return false;
      }

      if (_isPortal()) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - remote system is a portal");

        FxOptionPane.showMessageDialog(this._multiDomainBundle.getFormattedString("PULL_SYSTEM_CANNOT_PULL_A_PORTAL", this._hostURL.getHost()), title, 0);

        return false;
      }

      // A null subsystem object is allowed only for off-array systems; _isOffArray also counts as
      // off-array when the hardware object or its systemType is missing.
      INaviObject subsystemObject = _getRemoteSubsystemObject();
      if ((subsystemObject == null) && (!_isOffArray())) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - remote subsystem object is null");

        FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_REMOTE_SYSTEM_INFO_ERROR", this._hostURL.getHost()), title, 0);

        return false;
      }

      // The minimum revision comes from the subsystem service; a null or empty value stops the add
      // with a local-info error.
      String minimumRevision = ((EVSubsystemService)FxServiceFactory.getService("SubsystemService")).getMinimumRevision();

      if ((minimumRevision == null) || (minimumRevision.isEmpty())) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - min revision from subsystem service was invalid");

        FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_LOCAL_DOMAIN_INFO_ERROR", this._hostURL.getHost()), title, 0);

        return false;
      }

      if (!_isMinimumRevisionMet(minimumRevision)) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - remote system does not meet minimum revision requirement");

        FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("CONFIGURE_DOMAIN_MINIMUM_REVISION_NOT_MET", minimumRevision), title, 0);

        return false;
      }

      // Certificates are checked for the remote system's full set of connections as the block
      // candidate reports them, not just _hostURL.
      IFxSystemConnection systemConnection = blockCandidate.getLocalSystemConnections(connection);

      if (!_validateSystemConnection(systemConnection)) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - not all certs of the remote system were accepted");

        FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_CERTIFICATE_NOT_ACCEPTED_ERROR"), title, 0);

        return false;
      }

      // A file URL is found only for a FILE node connection. A system whose systemType says
      // unified or fileonly but has no such connection is an error; a FILE connection on a system
      // of another type is ignored.
      URL fileURL = _getRemoteSystemFileURL(systemConnection);
      boolean hasFileURL = _remoteSystemHasFileURL();
      if ((fileURL == null) && (hasFileURL)) {
        _logger.log(FxCoreLevel.ERROR, "Domain add error - the remote system should have a file URL but it was null");

        FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_REMOTE_SYSTEM_INFO_ERROR", this._hostURL.getHost()), title, 0);

        return false;
      }
      if ((fileURL != null) && (hasFileURL))
      {
        // The file side can be joined only when the local domain has a SYSTEM-type user account.
        if (!_localDomainHasSystemUserAccount()) {
          _logger.log(FxCoreLevel.WARNING, "Domain add error - local domain does not have SYSTEM account type");

          FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_SYSTEM_ACCOUNT_MISSING_ERROR"), title, 0);

          return false;
        }

        // Credentials are looked up by the decoded block host, which must already be cached,
        // normally by the login just done.
        NaviUserCredential userCredential = NaviSecurityInfoUtil.getUserCredentialByIP(decodedHost);
        if (userCredential == null) {
          _logger.log(FxCoreLevel.ERROR, "Domain add error - cannot get remote system credentials from cache");

          FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_REMOTE_SYSTEM_INFO_ERROR", this._hostURL.getHost()), title, 0);

          return false;
        }

        // decodedHost is reused for the file host so the cached credentials can be mapped onto it
        // next.
        decodedHost = CIMAPI.decodeIPv6Host(fileURL.getHost());
        if ((decodedHost == null) || (decodedHost.isEmpty())) {
          _logger.log(FxCoreLevel.ERROR, "Domain add error - decodeIPv6 method error for file URL");

          FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_REMOTE_SYSTEM_INFO_ERROR", this._hostURL.getHost()), title, 0);

          return false;
        }

        // reuse the block credentials for the file side of the remote system
        NaviSecurityInfoUtil.addIPToCredentialMapping(decodedHost, userCredential);
        // Tells the remote file side which host is the new incoming master; this changes remote
        // state before the directory removal below.
        if (!_setControlStationMasterURL(fileURL, masterURL)) {
          _logger.log(FxCoreLevel.ERROR, "Domain add error - setIncomingMaster failed");

          FxOptionPane.showMessageDialog(this._directoryBundle.getString("DOMAIN_CONFIGURATION_SET_INCOMING_MASTER_ERROR"), title, 0);

          return false;
        }
      }

      // Unsecured block-only systems return true without any directory call; only secured systems
      // are removed from their current directory.
      boolean result = true;
      if (securityInitialized)
        result = _removeFromDomain(subsystemObject);
      return result;
    }
    _logger.log(FxCoreLevel.INFO, "user canceled login process");

    return false;
  }

  /**
   * Returns the cached discovery cookie unless refresh is true, in which case it is fetched again.
   * It stays null when discovery does not find _hostURL or returns no parameter named cookie
   * (matched case-insensitively).
   */
  public String getCookie(boolean refresh)
  {
    if (refresh) {
      this._cookie = null;
    }

    if (this._cookie == null) {
      ParamArrayList outParams = new ParamArrayList();
      if (_findSystemByIPAddress(outParams)) {
        Iterator iterator = outParams.iterator();
        while (iterator.hasNext()) {
          INaviActualParameter parameter = (INaviActualParameter)iterator.next();

          // Only the first cookie parameter is used; a failure converting its value is logged and
          // leaves the cookie null.
          if (parameter.getName().equalsIgnoreCase("cookie")) {
            try {
              this._cookie = parameter.getValue().getAsString();
            }
            catch (NaviAPIException e) {
              _logger.exception(e);
            }
            break;
          }
        }
      }
      else {
        _logger.log(FxCoreLevel.ERROR, "Unable to retrieve cookie");
      }
    }

    return this._cookie;
  }

  /**
   * Stores the password used when re-creating the default admin user after a local removal; an
   * empty string selects the default.
   */
  public void setChangeDefaultPasswordStr(String password)
  {
    this.ChangeDefaultPasswordStr = password;
  }

  /**
   * Reads protocolVersion from the hardware object of _hostURL. Value 1 means unsupported, any
   * other whole number means supported, and a missing service, object, property or unparseable
   * value also means unsupported.
   */
  private boolean _isMergedScopeSystemSupported()
  {
    NaviLegacySystemService legacyService = (NaviLegacySystemService)FxServiceFactory.getService("NaviLegacySystemService");

    if (legacyService != null) {
      INaviObject hwObject = legacyService.getNaviDirHWObject(this._hostURL);
      if (hwObject != null) {
        String protocolVersion = hwObject.getPropertyValueByName("protocolVersion");
        if (protocolVersion != null) {
          try {
            int version = Integer.parseInt(protocolVersion);
            if (version == 1) {
              return false;
            }

            return true;
          }
          catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).exception(e);
          }

        }

      }

    }

    return false;
  }

  /**
   * Starts at true, so the system counts as off-array unless a systemType is actually read and
   * differs (case-insensitively) from offArray.
   */
  private boolean _isOffArray() {
    boolean offArray = true;
    NaviLegacySystemService legacyService = (NaviLegacySystemService)FxServiceFactory.getService("NaviLegacySystemService");

    if (legacyService != null) {
      INaviObject hwObject = legacyService.getNaviDirHWObject(this._hostURL);
      if (hwObject != null) {
        String systemType = hwObject.getPropertyValueByName("systemType");
        if (systemType != null) {
          offArray = "offArray".equalsIgnoreCase(systemType);
        }
      }
    }
    return offArray;
  }

  /**
   * Shared setup for both constructors: sets the target URL and loads the three resource bundles
   * that every dialog text in this class is read from.
   */
  private void initialize(URL url) {
    _logger = FxCoreLogManager.getCoreLogger(this);

    this._hostURL = url;

    this._directoryBundle = FxResourceBundle.getBundle("Directory");

    this._multiDomainBundle = FxResourceBundle.getBundle("MultiDomain");

    this._loginCandidateBundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
  }

  /**
   * A null domain counts as not logged in.
   */
  private boolean _isDomainLoggedIn(IFxDomainScope domainScope)
  {
    if (domainScope != null) {
      return NaviDomain.isScopeLoggedIn(domainScope);
    }

    return false;
  }

  /**
   * Only NaviDomain scopes can report security state; any other type or null gives false.
   */
  private boolean _isDomainSecurityInitialized(IFxDomainScope domainScope)
  {
    if ((domainScope != null) && ((domainScope instanceof NaviDomain)))
    {
      return ((NaviDomain)domainScope).isSecurityInitialized();
    }

    return false;
  }

  /**
   * True only when the domain's root system is a merged child scope; a missing domain or root
   * system gives false.
   */
  private boolean _isMergedScopeDomain(IFxDomainScope domainScope)
  {
    if (domainScope != null) {
      IFxClusterScope rootSystem = domainScope.getRootSystem();

      if (rootSystem != null) {
        return rootSystem instanceof IMergedChildScope;
      }
    }

    return false;
  }

  /**
   * Accepts a Navi user credential holding role 0 or role 4; any other credential type, or null,
   * is refused.
   */
  private boolean _isValidUserRole(IFxCredential credential) {
    if ((credential != null) && ((credential instanceof INaviUserCredential)))
    {
      boolean hasRole0 = ((INaviUserCredential)credential).hasRole(0);

      boolean hasRole4 = ((INaviUserCredential)credential).hasRole(4);

      return (hasRole0) || (hasRole4);
    }
    return false;
  }

  /**
   * Searches every member of the local root domain for _hostURL's host, using certificate
   * connection URLs for certificate scopes and cluster member URLs for the rest.
   */
  private boolean _isIPAlreadyAdded()
  {
    IFxClusterScope[] domainMembers = NaviDomain.getRootDomain().getDomainMembers();

    if ((domainMembers != null) && (domainMembers.length > 0)) {
      IFxClusterScope[] members = domainMembers;
      int count = members.length;
      for (int j = 0; j < count; j++) {
        IFxClusterScope member = members[j];

        if (member != null)
          if ((member instanceof FxCertificateScope)) {
            // Certificate scopes are searched through their secure system's connection URLs rather
            // than cluster members.
            if (_certificateScopeContainsIPAddress((FxCertificateScope)member, this._hostURL.getHost())) {
              return true;
            }
          }
          else if (_clusterContainsIPAddress(member, this._hostURL.getHost()))
            return true;
      }
    }
    return false;
  }

  /**
   * Exact, case-sensitive match of the host string against each cluster member URL; no address
   * normalisation is done, so one address written two ways compares unequal.
   */
  private boolean _clusterContainsIPAddress(IFxClusterScope clusterScope, String host)
  {
    if (clusterScope != null) {
      IFxClusterMember[] clusterMembers = clusterScope.getAllClusterMembers();

      if (clusterMembers != null) {
        IFxClusterMember[] members = clusterMembers;
        int count = members.length;
        for (int j = 0; j < count; j++) {
          IFxClusterMember member = members[j];

          if ((member != null) && (member.getURL().getHost().equals(host)))
          {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Follows certificate scope, secure system, system connection and connection URLs; a null at any
   * step means no match.
   */
  private boolean _certificateScopeContainsIPAddress(FxCertificateScope certificateScope, String host) {
    if (certificateScope != null) {
      FxSecureSystem secureSystem = certificateScope.getSecureSystem();

      if (secureSystem != null) {
        IFxSystemConnection systemConnection = secureSystem.getSystemConnection();

        if (systemConnection != null) {
          IFxConnection[] connectionURLs = systemConnection.getConnectionURLs();

          if (connectionURLs != null) {
            IFxConnection[] connections = connectionURLs;
            int count = connections.length;
            for (int j = 0; j < count; j++) {
              IFxConnection connection = connections[j];

              if ((connection != null) && (connection.getConnectionURL().getHost().equals(host)))
              {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Case-insensitive comparison of the raw host against DISALLOWED_IPS; the first match stops the
   * loop.
   */
  private boolean _isIPAllowed() {
    boolean allowed = true;

    for (int i = 0; i < this.DISALLOWED_IPS.length; i++) {
      if (this.DISALLOWED_IPS[i].equalsIgnoreCase(this._hostURL.getHost())) {
        allowed = false;
        break;
      }
    }
    return allowed;
  }

  /**
   * A system is a gateway when it appears in any domain other than the local root. Certificate
   * domains are searched directly, and other domains through their root system.
   */
  private boolean _isGateway()
  {
    IFxDomainScope[] allDomains = NaviDomain.getAllDomains();

    IFxDomainScope rootDomain = NaviDomain.getRootDomain();

    if ((allDomains != null) && (allDomains.length > 0)) {
      IFxDomainScope[] domains = allDomains;
      int count = domains.length;
      for (int j = 0; j < count; j++) {
        IFxDomainScope domain = domains[j];

        // The root domain is skipped by identity, so systems already in the local domain are not
        // reported here; _isIPAlreadyAdded covers them.
        if ((domain != null) && (domain != rootDomain))
        {
          if ((domain instanceof FxCertificateDomainScope)) {
            if (_certificateScopeContainsIPAddress((FxCertificateScope)domain, this._hostURL.getHost())) {
              return true;
            }
          }
          else {
            IFxClusterScope rootSystem = domain.getRootSystem();
            if (rootSystem != null) {
              if ((rootSystem instanceof FxCertificateScope)) {
                if (_certificateScopeContainsIPAddress((FxCertificateScope)rootSystem, this._hostURL.getHost()))
                {
                  return true;
                }
              }
              else if (_clusterContainsIPAddress(rootSystem, this._hostURL.getHost()))
              {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Asks the process-wide security information whether the domain is initialised; a missing
   * singleton or an API error both count as not initialised.
   */
  private boolean _isLocalDomainInitialized() {
    boolean initialized = false;
    NaviSecurityInformation securityInformation = NaviSecurityInformation.getInstance();

    if (securityInformation != null) {
      try {
        initialized = securityInformation.isDomainInitialized();
      }
      catch (NaviAPIException e) {
        _logger.exception(e);
        initialized = false;
      }
    }
    return initialized;
  }

  private boolean _isRemoteSystemSecurityInitialized()
  {
    return DomainUtilities.isSecurityInitialized(this._hostURL);
  }

  /**
   * Any domain ID, even an empty string, counts as initialised; only null or an exception count as
   * not.
   */
  private boolean _isRemoteSystemDomainInitialized()
  {
    boolean initialized = false;
    try {
      String domainID = DomainUtilities.getDomainID(this._hostURL);

      initialized = domainID != null;
    }
    catch (Exception e)
    {
      initialized = false;
    }

    return initialized;
  }

  private URL _getRemoteSystemFileURL(IFxSystemConnection systemConnection) {
    URL fileURL = null;

    if (systemConnection != null) {
      IFxConnection[] connectionURLs = systemConnection.getConnectionURLs();

      if ((connectionURLs != null) && (connectionURLs.length > 0))
      {
        for (IFxConnection connection : connectionURLs) {
          if ((connection != null) && ((connection instanceof IMergedScopeConnection)) && (((IMergedScopeConnection)connection).getNodeType() == IMergedScopeConnection.NodeType.FILE))
          {
            URL connectionURL = connection.getConnectionURL();
            try
            {
              return new URL(connectionURL.getProtocol(), connectionURL.getHost(), connectionURL.getPort(), "/cimom");
            }
            catch (MalformedURLException e) {
              _logger.exception(e);
              return fileURL;
            }
          }
        }
      }
    }
    return fileURL;
  }

  /**
   * A null CIMOM version fails. Otherwise the check fails only when compareCimomVersions(minimum,
   * actual) returns 1; every other result passes.
   */
  private boolean _isMinimumRevisionMet(String minimumRevision)
  {
    String cimomVersion = NaviDomainMember.getCimomVersion(this._hostURL.toString());

    if ((cimomVersion == null) || (JNfxVersionManager.compareCimomVersions(minimumRevision, cimomVersion) == 1)) {
      return false;
    }

    return true;
  }

  /**
   * Errors are only logged, so callers see a null object and decide through _isOffArray whether
   * that is acceptable.
   */
  private INaviObject _getRemoteSubsystemObject() {
    INaviObject subsystemObject = null;
    try {
      subsystemObject = DomainUtilities.getSubsystem(this._hostURL);
    } catch (Exception e) {
      _logger.exception(e);
    }
    return subsystemObject;
  }

  /**
   * Builds a connection to _hostURL's host, passing the port for both port arguments; a malformed
   * URL gives null, which the caller reports as a generic add error.
   */
  private IFxConnection _createConnectionObject() {
    IFxConnection connection = null;
    try {
      connection = new NaviSystemConnection.NaviConnection(this._hostURL.getHost(), this._hostURL.getPort(), this._hostURL.getPort());
    }
    catch (MalformedURLException e) {
      FxCoreLogManager.getCoreLogger(this).exception(e);
    }

    return connection;
  }

  /**
   * Calls InitializeSecurity on the target's authentication object with the default user name and
   * the given password. Returns the success property, or false when the object is missing, the
   * call returns null or the result cannot be read.
   */
  private boolean _createDefaultAdminUser(String password)
  {
    INaviObject securityObject = _getSecurityObject();
    if (securityObject != null) {
      Param userParam = new Param("username", "sysadmin");

      Param passwordParam = new Param("password", password);

      INaviActualParameter[] parameters = { userParam, passwordParam };

      ParamArrayList outParams = new ParamArrayList();

      INaviValue result = CIMAPI.getInstance().executeMethod(this._hostURL.toString(), securityObject.getInstanceName(), "InitializeSecurity", parameters, outParams);

      if (result != null)
        try {
          INaviObject resultObject = result.getAsObject();

          // A result without a success property would throw a runtime exception here, which the
          // NaviAPIException catch does not handle, so it reaches the caller.
          return resultObject.getPropertyByName("success").getValue().getAsBool();
        }
        catch (NaviAPIException e) {
          FxCoreLogManager.getCoreLogger(this).exception(e);
        }
    }
    return false;
  }

  /**
   * Returns the first NaviSec_Authentication instance served by _hostURL; API errors are swallowed
   * and give null.
   */
  private INaviObject _getSecurityObject()
  {
    INaviObject securityObject = null;
    try {
      INaviValue[] values = CIMAPI.getInstance().enumerateInstances("NaviSec_Authentication", new String[0], new String[] { this._hostURL.toString() });

      if ((null != values) && (values.length > 0)) {
        securityObject = values[0].getAsObject();
      }
    }
    catch (NaviAPIException e)
    {
    }

    return securityObject;
  }

  /**
   * Runs findSystemByIpAddress with _hostURL's host and fills outParams with the discovery output,
   * including the cookie getCookie reads. False when the service is missing, outParams is null, or
   * the result is absent or not a boolean.
   */
  private boolean _findSystemByIPAddress(ParamArrayList outParams) {
    boolean found = false;
    INaviObject discoveryService = _getDiscoveryService();
    if ((discoveryService != null) && (outParams != null)) {
      Param ipParam = new Param("ipAddress", this._hostURL.getHost());

      INaviActualParameter[] parameters = { ipParam };

      INaviValue result = discoveryService.executeMethod("findSystemByIpAddress", parameters, outParams);

      if (result != null) {
        try {
          found = result.getAsBool();
        } catch (Exception e) {
          _logger.exception(e);
        }
      }
    }
    return found;
  }

  /**
   * Enumerates NaviDir_DiscoveryService without a target URL list and uses the first instance
   * found.
   */
  private INaviObject _getDiscoveryService() {
    INaviObject discoveryService = null;
    INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances("NaviDir_DiscoveryService", new String[0]));

    if ((objects != null) && (objects.length > 0))
      discoveryService = objects[0];
    else {
      _logger.log(FxCoreLevel.ERROR, "Unable to get NaviDir_DiscoveryService from the server framework");
    }

    return discoveryService;
  }

  /**
   * Both CIM queries run against _hostURL; an exception from either is logged and counts as not
   * master.
   */
  private boolean _isMaster() {
    boolean master = false;
    try
    {
      if ((DomainUtilities.isMaster(this._hostURL)) && (DomainUtilities.getNumberOfNodesInDomain(this._hostURL) > 1))
      {
        master = true;
      }
    } catch (Exception e) {
      _logger.exception(e);
    }
    return master;
  }

  private boolean _isPortal() {
    boolean portal = false;
    try
    {
      // Portal information is refreshed from _hostURL before the query, so isPortal answers from
      // current data.
      PortalUtils.updatePortalInfo(this._hostURL.toString());
      portal = PortalUtils.isPortal(this._hostURL.getHost(), false);
    }
    catch (Exception e) {
      _logger.exception(e);
    }
    return portal;
  }

  /**
   * Two waits in sequence. The first polls the discovery find result for the cookie until it
   * reports completion or MAX_RETRIES sleeps of 4 s have passed (up to 41 polls, about 160 s). The
   * second polls security on the host and peer SP up to 40 times at 3 s intervals (about 120 s).
   * Returns true only when both sides report security gone, or when a sleep in the second loop
   * fails.
   */
  private boolean _isSystemReadyForPull() {
    boolean ready = false;
    String cookie = getCookie(true);
    INaviObject discoveryService = _getDiscoveryService();
    // wait until the discovery of the removed system has finished
    if (cookie != null) {
      int attempts = 0;
      // The find result is tested before the counter, and attempts++ is a post-increment, so with
      // MAX_RETRIES 40 there are at most 41 calls and 40 sleeps. An interrupt restores the flag
      // and ends this first loop early.
      while ((!_getFindResult(cookie, discoveryService)) && (attempts++ < this.MAX_RETRIES)) {
        try {
          Thread.sleep(4000L);
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          break;
        }
        catch (Exception e)
        {
        }
      }
    }
    // then wait for security to be destroyed on both SPs
    boolean keepWaiting = true;
    // With a null cookie the first wait is skipped entirely and this loop runs at once.
    for (int i = 0; i < 40; i++) {
      boolean hostSecured = DomainUtilities.isSecurityInitialized(this._hostURL);

      boolean peerSecured = false;
      if (this._peerURL != null) {
        peerSecured = DomainUtilities.isSecurityInitialized(this._peerURL);
      }
      // A missing peer counts as unsecured, so only the host's state matters then.
      if ((!hostSecured) && (!peerSecured)) {
        keepWaiting = false;
        ready = true;
      }
      else {
        try {
          Thread.sleep(3000L);
        }
        catch (InterruptedException e) {
          // An interrupted or failed sleep ends the wait and reports ready, so the caller goes on
          // without a confirmed security teardown.
          ready = true;
          keepWaiting = false;
          _logger.exception(e);
        }
        catch (Exception e) {
          ready = true;
          keepWaiting = false;
          _logger.exception(e);
        }

      }

      if (!keepWaiting) {
        break;
      }
    }

    return ready;
  }

  /**
   * Calls getFindResult for the cookie and returns true when the search has ended. That means a
   * nonzero errorID, including the -1 kept when no errorID is returned, or errorID 0 with
   * percentCompleted exactly 100. A null discovery service also counts as finished, so polling
   * stops.
   */
  private boolean _getFindResult(String cookie, INaviObject discoveryService) {
    boolean finished = false;

    if (discoveryService != null) {
      try
      {
        Param cookieParam = new Param("cookie", cookie);

        INaviActualParameter[] parameters = { cookieParam };

        ParamArrayList outParams = new ParamArrayList();

        discoveryService.executeMethod("getFindResult", parameters, outParams);

        String percentCompleted = "";
        int errorID = -1;
        // Output parameters are matched by exact, case-sensitive name; the last occurrence of each
        // name wins.
        for (int j = 0; j < outParams.size(); j++) {
          if (((INaviActualParameter)outParams.get(j)).getName().compareTo("percentCompleted") == 0)
          {
            percentCompleted = ((INaviActualParameter)outParams.get(j)).getValue().getAsString();
          }

          if (((INaviActualParameter)outParams.get(j)).getName().compareTo("errorID") == 0)
          {
            errorID = ((INaviActualParameter)outParams.get(j)).getValue().getAsInt();
          }
        }
        if (errorID != 0) {
          finished = true;
        } else {
          int percent = new Integer(percentCompleted).intValue();
          if (percent != 100)
            finished = false;
          else
            finished = true;
        }
      } catch (NaviAPIException e) {
        _logger.exception(e);
      }

    }
    else
    {
      finished = true;
    }
    return finished;
  }

  /**
   * Sets _peerURL to the first SP whose IP differs from _hostURL's host, keeping _hostURL's
   * protocol, port and path. Example: host A with SPs A and B gives _peerURL on B. A null
   * subsystem, no SP list or a malformed URL leaves any earlier _peerURL value in place.
   */
  private void _setPeerSPURL(INaviObject subsystemObject) {
    if (subsystemObject != null) {
      JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory.Create(subsystemObject);
      if (spSubsystem != null) {
        JEV_SPDevice[] spDevices = spSubsystem.EV_HasSP(new String[] { "DeviceSuffix" });

        if ((spDevices != null) && (spDevices.length > 0)) {
          String host = this._hostURL.getHost();
          String protocol = this._hostURL.getProtocol();
          String file = this._hostURL.getFile();
          int port = this._hostURL.getPort();

          for (JEV_SPDevice spDevice : spDevices) {
            if (spDevice != null) {
              String spIPAddress = spDevice.getSPIPAddress();

              // Exact string comparison, so an SP address written differently from the host, such
              // as another IPv6 form, would also be taken as the peer.
              if (!host.equals(spIPAddress)) {
                try {
                  this._peerURL = new URL(protocol, spIPAddress, port, file);

                  break;
                }
                catch (MalformedURLException e) {
                  _logger.exception(e);
                }
              }
            }
          }
        }
      }
    } else {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "unable to get subsystem object from " + this._hostURL.getHost());
    }

    if (this._peerURL == null)
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "unable to get peer SP URL for " + this._hostURL.getHost());
  }

  /**
   * Runs isFileVersionSupported on the first NaviDir_ReadService at the given URL and returns its
   * success flag; no instance, a null result or an API error gives false.
   */
  private boolean _isFileVersionSupported(URL url)
  {
    boolean supported = false;
    try {
      CIMAPI cimapi = CIMAPI.getInstance();
      INaviValue[] values = cimapi.enumerateInstances("NaviDir_ReadService", new String[0], new String[] { url.toString() });

      if ((values != null) && (values.length > 0)) {
        INaviObject readService = values[0].getAsObject();
        if (readService != null) {
          INaviActualParameter[] parameters = new INaviActualParameter[0];

          ParamArrayList outParams = new ParamArrayList();
          INaviValue result = cimapi.executeMethod(url.toString(), readService.getInstanceName(), "isFileVersionSupported", parameters, outParams);

          if (result != null) {
            INaviObject resultObject = result.getAsObject();
            supported = resultObject.getPropertyByName("success").getValue().getAsBool();
          }

        }

      }

    }
    catch (NaviAPIException e) {
      FxCoreLogManager.getCoreLogger(this).exception(e);
    }

    return supported;
  }

  /**
   * Same pattern as _isFileVersionSupported but calls isSystemReady, whose success flag is taken
   * as the passphrase being set.
   */
  private boolean _isPassPhraseSet(URL url)
  {
    boolean passPhraseSet = false;
    try {
      CIMAPI cimapi = CIMAPI.getInstance();
      INaviValue[] values = cimapi.enumerateInstances("NaviDir_ReadService", new String[0], new String[] { url.toString() });

      if ((values != null) && (values.length > 0)) {
        INaviObject readService = values[0].getAsObject();
        if (readService != null) {
          INaviActualParameter[] parameters = new INaviActualParameter[0];

          ParamArrayList outParams = new ParamArrayList();
          INaviValue result = cimapi.executeMethod(url.toString(), readService.getInstanceName(), "isSystemReady", parameters, outParams);

          if (result != null) {
            INaviObject resultObject = result.getAsObject();
            passPhraseSet = resultObject.getPropertyByName("success").getValue().getAsBool();
          }

        }

      }

    }
    catch (NaviAPIException e) {
      FxCoreLogManager.getCoreLogger(this).exception(e);
    }

    return passPhraseSet;
  }

  /**
   * Finds the peer SP, asks the target's own write service to drop its address from the directory
   * and, on success, waits for discovery and security teardown. A null result from
   * _removeFromDirectory returns false with no dialog. Any exception shows the generic failure
   * dialog.
   */
  private boolean _removeFromDomain(INaviObject subsystemObject) {
    boolean removed = false;

    FxResourceBundle directoryBundle = FxResourceBundle.getBundle("Directory");
    String title = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog").getString("DIALOG_TITLE");
    try
    {
      // Must run before the directory call, because _isSystemReadyForPull later checks security on
      // _peerURL as well.
      _setPeerSPURL(subsystemObject);

      // The removal request goes to _hostURL itself, the system being removed.
      INaviValue result = _removeFromDirectory(this._hostURL);
      if (result != null) {
        CIMObject resultObject = CIMObject.class.cast(result.getAsObject());
        if (resultObject != null) {
          INaviValue successValue = resultObject.getPropertyByName("Success").getValue();
          removed = successValue.getAsBool();
          if (!removed) {
            // The failure text comes from the error code's localised message if one exists,
            // otherwise from the result's why property.
            JNavi_Error naviError = new JNavi_Error(resultObject);
            long errorCode = naviError.errorCode();
            ComponentHelper componentHelper = new ComponentHelper();
            String message = componentHelper.lookUpI18NMessage(errorCode);
            if (message == null) {
              message = resultObject.getPropertyByName("why").getValue().getAsString();
            }
            FxOptionPane.showMessageDialog(message, title, 0);

            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "unable to remove " + this._hostURL.getHost() + " from domain");

            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "An error occurred when removing a system from the domain with error code: " + errorCode);
          }
          else
          {
            // Success of the directory call alone is not enough: removal counts only when the wait
            // for security teardown also ends true, otherwise a timeout dialog is shown.
            removed = _isSystemReadyForPull();
            if (!removed) {
              FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "remove succeeded for " + this._hostURL.getHost() + " but the process timed out after waiting for " + "security to be destroyed");

              FxOptionPane.showMessageDialog(this._directoryBundle.getFormattedString("DOMAIN_CONFIGURATION_UNINIT_TIMEOUT_ERROR", this._hostURL.getHost()), title, 0);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      _logger.exception(e);
      String message = directoryBundle.getFormattedString("CONFIGURE_DOMAIN_FAILED", this._hostURL.getHost());

      FxOptionPane.showMessageDialog(message, title, 0);

      removed = false;
    }return removed;
  }

  /**
   * True for systemType unified or fileonly, case-insensitively; any missing service, hardware
   * object or value gives false.
   */
  private boolean _remoteSystemHasFileURL() {
    NaviLegacySystemService legacyService = (NaviLegacySystemService)FxServiceFactory.getService("NaviLegacySystemService");

    if (legacyService != null) {
      INaviObject hwObject = legacyService.getNaviDirHWObject(this._hostURL);
      if (hwObject != null) {
        String systemType = hwObject.getPropertyValueByName("systemType");
        if ((systemType != null) && (!systemType.isEmpty())) {
          return (systemType.equalsIgnoreCase("unified")) || (systemType.equalsIgnoreCase("fileonly"));
        }
      }
    }
    return false;
  }

  /**
   * True for blockonly, base or offArray, case-insensitively; unlike _isOffArray, missing data
   * gives false here.
   */
  private boolean _remoteSystemIsBlockOnly() {
    NaviLegacySystemService legacyService = (NaviLegacySystemService)FxServiceFactory.getService("NaviLegacySystemService");

    if (legacyService != null) {
      INaviObject hwObject = legacyService.getNaviDirHWObject(this._hostURL);
      if (hwObject != null) {
        String systemType = hwObject.getPropertyValueByName("systemType");
        if ((systemType != null) && (!systemType.isEmpty())) {
          return (systemType.equalsIgnoreCase("blockonly")) || (systemType.equalsIgnoreCase("base")) || (systemType.equalsIgnoreCase("offArray"));
        }
      }
    }
    return false;
  }

  /**
   * Requires a local root system and both URLs. The write service instance is found through
   * _hostURL, but the call is sent to fileURL with that instance name. The result is the call's
   * success flag, and false on any missing piece.
   */
  private boolean _setControlStationMasterURL(URL fileURL, URL masterURL)
  {
    if ((NaviDomain.getRootDomain().getRootSystem() != null) && (fileURL != null) && (masterURL != null))
    {
      CIMAPI cimapi = CIMAPI.getInstance();

      INaviObject writeService = null;
      try {
        // Only the first NaviDir_WriteService instance is used; an enumeration error is logged and
        // leaves writeService null, which returns false.
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(cimapi.enumerateInstances("NaviDir_WriteService", new String[0], new String[] { this._hostURL.toString() }));
        if ((objects != null) && (objects.length > 0)) {
          writeService = objects[0];
        }
      }
      catch (NaviAPIException e) {
        _logger.exception(e);
      }

      if (writeService != null) {
        Param masterParam = new Param("newMasterIP", masterURL.getHost());

        INaviActualParameter[] parameters = { masterParam };

        ParamArrayList outParams = new ParamArrayList();

        // newMasterIP carries the master's host string only, not its port or protocol.
        INaviValue result = cimapi.executeMethod(fileURL.toString(), writeService.getInstanceName(), "setIncomingMaster", parameters, outParams);

        if (result != null) {
          try {
            INaviObject resultObject = result.getAsObject();

            boolean success = resultObject.getPropertyByName("success").getValue().getAsBool();

            if (!success) {
              String message = "setIncomingMaster call to " + fileURL.getHost() + " failed";

              FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, message);
            }
            return success;
          }
          catch (NaviAPIException e) {
            _logger.exception(e);
          }
        }
      }
    }
    return false;
  }

  /**
   * Any exception from the heartbeat means unreachable; a null URL also gives false.
   */
  private boolean _isURLReachable(URL url) {
    if (url != null) {
      String urlString = url.toString();
      try {
        CIMAPI.getInstance().heartBeat(urlString, false, 5, null);

        return true;
      } catch (Exception e) {
        FxCoreLogManager.getCoreLogger("").log(FxCoreLevel.ERROR, "Error pinging " + url.toString(), e);
      }

    }

    return false;
  }

  /**
   * Returns the URL of the domain master's cluster member whose host equals the stored master IP,
   * but only when the master scope's state is GOOD. If several members match, the last one wins.
   */
  private URL _getLocalDomainMasterURL() {
    URL masterURL = null;

    IFxDomainScope rootDomain = NaviDomain.getRootDomain();

    if ((rootDomain != null) && ((rootDomain instanceof NaviDomain))) {
      String masterIP = ((NaviDomain)rootDomain).getDomainMasterIP();

      IFxClusterScope domainMaster = rootDomain.getDomainMaster();
      if ((domainMaster != null) && (domainMaster.getClusterState() == IFxClusterScope.ClusterState.GOOD))
      {
        IFxClusterMember[] clusterMembers = domainMaster.getAllClusterMembers();

        if (clusterMembers != null) {
          IFxClusterMember[] members = clusterMembers;
          int count = members.length;
          for (int j = 0; j < count; j++) {
            IFxClusterMember member = members[j];

            // Exact string match of member host against the stored master IP.
            if ((member != null) && (member.getURL().getHost().equals(masterIP)))
            {
              masterURL = member.getURL();
            }
          }
        }
      }
    }
    return masterURL;
  }

  /**
   * Lists all users through the local root system's security admin object and looks for a user of
   * type 1. A failed call logs the why text; any exception or missing piece gives false.
   */
  private boolean _localDomainHasSystemUserAccount() {
    INaviObject securityObject = _getLocalDomainSecurityObject();

    if (securityObject != null) {
      Param listTypeParam = new Param("listType", "NAV_LIST_ALL");

      INaviActualParameter[] parameters = { listTypeParam };

      ParamArrayList outParams = new ParamArrayList();
      try
      {
        // The call goes to the local root system's active member, not the target system.
        URL rootURL = NaviDomain.getRootDomain().getRootSystem().getActiveClusterMember().getURL();

        INaviValue result = CIMAPI.getInstance().executeMethod(rootURL.toString(), securityObject.getInstanceName(), "GetUserList", parameters, outParams);

        INaviObject resultObject = result.getAsObject();

        boolean success = resultObject.getPropertyByName("success").getValue().getAsBool();

        if ((success) && (outParams != null)) {
          int size = outParams.size();
          if (size > 0)
          {
            // The user list is taken to be the first output parameter, whatever its name.
            INaviActualParameter userListParam = ((INaviActualParameter[])outParams.toArray(new INaviActualParameter[size]))[0];

            INaviValue[] users = userListParam.getValue().getAsArray();

            if ((users != null) && (users.length > 0)) {
              for (int j = 0; j < users.length; j++) {
                INaviObject user = users[j].getAsObject();
                if (user != null) {
                  int type = user.getPropertyByName("type").getValue().getAsInt();

                  // type 1 is the SYSTEM account type
                  if (type == 1) {
                    return true;
                  }
                }
              }
            }

          }

        }
        else if (!success) {
          String why = resultObject.getPropertyValueByName("why");
          if (why != null) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, why);
          } else
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "unknown error getting user list");
        }
        else
        {
          if (outParams == null)
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "outParams object was null");
        }
      }
      catch (Exception e)
      {
        FxCoreLogManager.getCoreLogger(this).exception(e);
      }
    }
    else {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Local security object was null");
    }
    return false;
  }

  /**
   * First NaviSec_SecurityAdmin instance on the local root system; errors are logged and give
   * null.
   */
  private INaviObject _getLocalDomainSecurityObject() {
    INaviObject securityObject = null;
    try {
      IFxClusterScope rootSystem = NaviDomain.getRootDomain().getRootSystem();

      INaviValue[] values = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAdmin", null, rootSystem);

      if ((values != null) && (values.length > 0))
        securityObject = values[0].getAsObject();
    }
    catch (Exception e)
    {
      FxCoreLogManager.getCoreLogger(this).exception(e);
    }

    return securityObject;
  }

  /**
   * When validation is enabled, each connection with a URL must have an accepted certificate. An
   * unaccepted one is revalidated once through validate, and the first failure returns false. With
   * validation disabled this returns true without looking.
   */
  private boolean _validateSystemConnection(IFxSystemConnection systemConnection) {
    IFxCertificateValidationService validationService = (IFxCertificateValidationService)FxServiceFactory.getService("CertificateValidationService");

    if ((validationService != null) && (validationService.isValidationEnabled()))
    {
      // A null connection set has nothing to check and passes.
      if (systemConnection == null) {
        return true;
      }

      IFxConnection[] connectionURLs = systemConnection.getConnectionURLs();

      if ((connectionURLs != null) && (connectionURLs.length > 0))
      {
        for (IFxConnection connection : connectionURLs) {
          if ((connection != null) && (connection.getConnectionURL() != null))
          {
            // The cast assumes every connection here also implements IFxSecureConnection; one that
            // does not would throw ClassCastException out of this method.
            IFxCertificateValidationState validationState = ((IFxSecureConnection)connection).getCertificateValidationState();

            if ((validationState == null) || (!validationState.isAccepted()))
            {
              // The true argument lets the service handle the certificate interactively, so a user
              // decision can turn the state to accepted.
              validationState = validationService.validate(connection.getConnectionURL(), systemConnection, true);

              if ((validationState == null) || (!validationState.isAccepted()))
              {
                return false;
              }
            }
          }
        }
      }

    }

    return true;
  }

  /**
   * Runs isESRSConfigured on _hostURL's first read service and returns the wrapped success flag.
   * Failing to get the service or run the call gives false, which skips the DNS warning.
   */
  private boolean _isESRSEnable()
  {
    INaviObject readService = null;
    INaviAPI naviAPI = CIMAPI.getInstance();
    String[] urls = new String[1];
    urls[0] = this._hostURL.toString();
    try
    {
      INaviValue[] values = naviAPI.enumerateInstances("NaviDir_ReadService", null, urls);

      if (null != values)
      {
        // Only the first returned read service instance is used.
        readService = values[0].getAsObject();
      }
    } catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not get " + "NaviDir_ReadService" + " from server: " + NaviDomain.getRootDomain().getRootSystem(), e);

      return false;
    }
    try
    {
      if (null != readService) {
        INaviActualParameter[] parameters = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();

        INaviValue result = naviAPI.executeMethod(urls[0], readService.getInstanceName(), "isESRSConfigured", parameters, outParams);

        return new ErrorWrapper(result).getSuccess();
      }

      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not get " + "NaviDir_ReadService" + " from " + urls[0]);

      return false;
    }
    catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not get execute " + "isESRSConfigured" + " from server: " + urls[0], e);
    }

    return false;
  }

  /**
   * Returns true only when a DNS endpoint is found on an in-domain local subsystem and its Servers
   * list is empty. No endpoint, a wrong class or any exception gives false, so the caller's
   * warning is then not shown.
   */
  private boolean _isNoLocalDNSServersConfigured() {
    try {
      INaviObject dnsEndpoint = null;

      boolean inDomain = false;
      // Every top-level EV_Subsystem is checked; the first in-domain subsystem that yields an
      // endpoint supplies it, and later ones are not used.
      INaviObject[] subsystems = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");

      if (subsystems != null) {
        int count = subsystems.length;
        for (int j = 0; j < count; j++) {
          inDomain = _isInDomain(subsystems[j]);
          if (false != inDomain) {
            INaviObject endpoint = _getClarDNSProtocolEndpointFromSubSystem(subsystems[j]);

            if ((endpoint != null) && (dnsEndpoint == null)) {
              dnsEndpoint = endpoint;
            }
          }
        }
      }
      if (dnsEndpoint == null) {
        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "no DNS feature located");

        return false;
      }

      INaviInstanceName instanceName = dnsEndpoint.getInstanceName();

      if (!instanceName.classIsA("Clar_DNSProtocolEndpoint")) {
        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Incorrect dns protocol endpoint instance: " + instanceName.getClassName());

        return false;
      }

      INaviValue[] servers = dnsEndpoint.getPropertyByName("Servers").getValue().getAsArray();

      // A system with one or more DNS servers returns false here.
      return servers.length <= 0;
    } catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception in _isNoLocalDNSServersConfigured", e);
    }return false;
  }

  /**
   * Enumerates Clar_DNSProtocolEndpoint on the subsystem's CIMOM cluster and returns the one whose
   * SPID equals the active SP id. If none match, the first endpoint is returned; with none at all,
   * or on any exception, the result is null.
   */
  private INaviObject _getClarDNSProtocolEndpointFromSubSystem(INaviObject subsystemObject)
  {
    INaviObject endpoint = null;
    try {
      INaviInstanceName instanceName = subsystemObject.getInstanceName();

      ICimomCluster cimomCluster = instanceName.getCimomCluster();

      // Computed before the enumeration and compared against each endpoint's SPID property.
      int activeSpId = _getActiveSpId(subsystemObject);

      INaviValue[] values = CIMAPI.getInstance().enumerateInstances("Clar_DNSProtocolEndpoint", null, cimomCluster);

      INaviObject[] endpoints = CIMAPI.NaviValuesToNaviObjects(values);
      if ((endpoints != null) && (endpoints.length > 0)) {
        // prefer the endpoint of the active SP
        for (int j = 0; j < endpoints.length; j++) {
          endpoint = endpoints[j];
          INaviValue spIdValue = endpoint.getPropertyByName("SPID").getValue();
          int spId = spIdValue.getAsInt();
          if (spId == activeSpId) {
            return endpoint;
          }
        }
      }
      else {
        return null;
      }

      // Reached only when no endpoint matched the active SP, so the first endpoint is the
      // fallback.
      endpoint = endpoints[0];
    } catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception in _getClarDNSProtocolEndpointFromSubSystem", e);

      return null;
    }

    return endpoint;
  }

  /**
   * Checks each alternate address of the active CIMOM against the subsystem's two storage-system
   * IP lists: a hit in list 0 gives 1, in list 1 gives 2. The first address that hits decides. No
   * hit, or any exception, gives 1.
   */
  private int _getActiveSpId(INaviObject subsystemObject) {
    try {
      ICimom activeCimom = subsystemObject.getInstanceName().getCimomCluster().getActiveCimom();

      String[] alternateIpAddresses = ((Cimom)activeCimom).getAlternateIpAddresses();

      String[][] storageSystemIPAddresses = NetUtil.getStorageSystemIPAddresses(subsystemObject);

      for (int i = 0; i < alternateIpAddresses.length; i++) {
        String ipAddress = alternateIpAddresses[i];
        if (NetUtil.doesListContainIPAddress(storageSystemIPAddresses[0], ipAddress)) {
          return 1;
        }
        if (NetUtil.doesListContainIPAddress(storageSystemIPAddresses[1], ipAddress)) {
          return 2;
        }
      }
    } catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception in _getActiveSpId", e);
    }

    return 1;
  }

  /**
   * Reads isConfigured from the first NaviDir_LocalSystemInfo on the active CIMOM's secure URL. A
   * missing cluster, CIMOM or object, or any exception, counts as not in a domain.
   */
  private boolean _isInDomain(INaviObject subsystemObject)
  {
    try {
      INaviInstanceName instanceName = subsystemObject.getInstanceName();

      ICimomCluster cimomCluster = instanceName.getCimomCluster();

      if (null == cimomCluster) {
        return false;
      }

      ICimom activeCimom = cimomCluster.getActiveCimom();
      if (null == activeCimom) {
        return false;
      }

      INaviAPI naviAPI = CIMAPI.getInstance();
      String[] urls = new String[1];
      // The secure URL of the active CIMOM is the only address queried for this subsystem.
      urls[0] = activeCimom.getSecureURLasString();

      INaviValue[] values = naviAPI.enumerateInstances("NaviDir_LocalSystemInfo", null, urls);

      if (null == values) {
        return false;
      }
      INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(values);

      if (null == objects) {
        return false;
      }

      INaviObject localSystemInfo = objects[0];
      if (null == localSystemInfo) {
        return false;
      }

      return localSystemInfo.getPropertyByName("isConfigured").getValue().getAsBool();
    } catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception in _isInDomain", e);
    }
    return false;
  }

  /**
   * Builds the modifyDirectoryEx call on the target's first write service. It removes the target's
   * decoded address, using the target's domain ID and the local root system's active host as
   * remoteNodeIP. Returns null when the service, domain ID or remote node IP cannot be found.
   */
  private INaviValue _removeFromDirectory(URL url)
  {
    INaviValue result = null;
    INaviAPI naviAPI = CIMAPI.getInstance();
    INaviObject writeService = null;
    INaviValue[] values = null;
    String urlString = url.toString();
    String[] urls = new String[1];
    urls[0] = urlString;
    try {
      values = naviAPI.enumerateInstances("NaviDir_WriteService", null, urls);
    }
    catch (NaviAPIException e) {
      FxCoreLogManager.getCoreLogger(this).exception(e);
    }

    if (null != values)
      try {
        writeService = values[0].getAsObject();
      }
      catch (NaviAPIException e) {
        FxCoreLogManager.getCoreLogger(this).exception(e);
      }
    else {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not get NaviDir_WriteServices");
    }

    if (writeService != null) {
      String domainID = null;
      try {
        // Errors here are only logged; a null or empty domain ID falls back to the local root
        // system's domain ID below.
        domainID = DomainUtilities.getDomainID(url);
      } catch (Exception e) {
        FxCoreLogManager.getCoreLogger(this).exception(e);
      }

      String remoteNodeIP = null;
      try {
        // remoteNodeIP is always the local root system's active member host, naming the local side
        // to the remote system.
        IFxClusterScope rootSystem = NaviDomain.getRootDomain().getRootSystem();

        IFxClusterMember activeMember = rootSystem.getActiveClusterMember();
        remoteNodeIP = activeMember.getURL().getHost();
        // fall back to the local root system's domain ID
        if ((domainID == null) || (domainID.isEmpty()))
          domainID = DomainUtilities.getDomainID(activeMember.getURL());
      }
      catch (Exception e) {
        FxCoreLogManager.getCoreLogger(this).exception(e);
      }
      if ((domainID != null) && (remoteNodeIP != null)) {
        ParamArrayList outParams = new ParamArrayList();
        Value[] ipValues = new Value[1];
        // The address is sent as a one-element string array, so the call removes exactly one host.
        ipValues[0] = new Value(CIMAPI.decodeIPv6Host(url.getHost()));
        Param[] parameters = new Param[3];
        parameters[0] = new Param("ipAddressToRemove", ipValues, "string");

        parameters[1] = new Param("domainID", domainID);

        parameters[2] = new Param("remoteNodeIP", remoteNodeIP);

        // The call is addressed to the same URL the write service was found on.
        result = naviAPI.executeMethod(urlString, writeService.getInstanceName(), "modifyDirectoryEx", parameters, outParams);
      }
    }
    return result;
  }

  /**
   * Opens the LDAP-capable login dialog for _hostURL, parented on the scope selector dialog's
   * window, with this helper as handler. Callers run it on the event dispatch thread.
   */
  private void lanuchLoginDialog()
  {
    Window container = (Window)((IFxWindowService)FxServiceFactory.getService("WindowService")).getContainer(FxScopeSelectorDialog.class);

    new FxLoginDialog(this, FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX, this._hostURL, container).initialize();
  }
}
