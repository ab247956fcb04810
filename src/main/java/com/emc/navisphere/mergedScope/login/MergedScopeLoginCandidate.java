/*
 * Acts as the login and domain-member candidate for merged scopes, which put the block and file
 * node connections of one system under a single scope. The probes (isScopeSupported,
 * isDMScopeSupported) ask the file child candidate and then the block one, and record in _scopeMap
 * which one accepted each host. createScope, createDomainScope and _addToLocalDomain later read
 * that map by host, so a probe must run before them for the same host. _createScope logs in
 * through the recorded child, resolves NAT and global-domain connections, then hands the resulting
 * system connections to the domain service. createDMScope builds the merged scope and fans its
 * connections out by node type to child candidates on the thread service. Work whose certificate
 * is not yet accepted is parked in _sysConnMap until CertificateStateSubscriber retries it.
 */
package com.emc.navisphere.mergedScope.login;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.clariionservices.domainMgmt.INaviDomainService;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.plugins.security.AddPeerNATSP;
import com.emc.navisphere.gui.plugins.security.NaviMergedScopeLoginCandidate;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.connection.MergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.MergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxCertificateStore;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.services.certificatevalidationservice.FxSecureSystemsManager;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.domainservice.FxDomainScope;
import com.emc.services.domainservice.IFxDomainMemberCandidate;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginCandidate;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.utilities.i18n.FxResourceBundle;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Probes, logins and scope creations made through one instance share both the host-to-node-type
 * map and the map of pending child scope work.
 */
public class MergedScopeLoginCandidate implements IFxDomainMemberCandidate
{
    /**
     * Merged scope resources: the system icon, loading text, scope type names and the text of the
     * degraded login dialog.
     */
    private FxResourceBundle                        _bundle;
    /**
     * Maps a host name to the node type whose child candidate accepted it. isScopeSupported fills
     * it, and _createScope and _addToLocalDomain read it. The map is wrapped as synchronized, and
     * each access is also locked explicitly.
     */
    private Map<String, IMergedScopeConnection.NodeType>       _scopeMap;
    /**
     * Holds child scope work put off because no certificate was accepted yet. Keys are the system
     * ID, a colon and the node type, e.g. S1:BLOCK. createDMScope tasks write it, and
     * CertificateStateSubscriber drains it under a lock on the map itself.
     */
    private Map<String, SystemConnectionContainer>  _sysConnMap;
    /**
     * Supplies the child login candidates by node type and generates merged scope IDs. When it is
     * null, isScopeSupported returns false and createDMScope queues no child work.
     */
    private IMergedScopeService                     _mergedScopeService;
    /**
     * Receives certificate validation messages, and createDMScope also calls it directly right
     * after an entry is parked.
     */
    private CertificateStateSubscriber              _certSubscriber;
    /**
     * Index of the block entry in the two-slot login error array built by _performUnifiedLogin and
     * read by _displayDegradedMessage.
     */
    private final int               BLOCK_LOGIN_ERROR_STRING = 1;
    /**
     * Index of the file entry in that same two-slot array; the block entry uses the other slot.
     */
    private final int               FILE_LOGIN_ERROR_STRING = 0;

    public MergedScopeLoginCandidate()
    {
        // These null assignments are overwritten at once below, where the bundle, both maps and
        // the service are set up a single time for the life of the candidate.
        _bundle = null;
        _scopeMap = null;
        _sysConnMap = null;
        _mergedScopeService = null;

        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.mergedScope.resources.mergedscope");
        _scopeMap = Collections.synchronizedMap(new HashMap<String, IMergedScopeConnection.NodeType>());
        _sysConnMap = Collections.synchronizedMap(new HashMap<String, SystemConnectionContainer>());
        // Looked up by name only here, so a service registered after construction is never seen by
        // this instance.
        _mergedScopeService = (IMergedScopeService)FxServiceFactory.getService("MergedScopeService");

        _certSubscriber = new CertificateStateSubscriber();
        // Subscribing to the certificate validation topic lets newly accepted certificates trigger
        // retries of parked work. Without a message service, only the direct call in createDMScope
        // attempts that retry.
        IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        if (null != messageService)
        {
            messageService.subscribe("CertificateValidationMap", _certSubscriber);
        }
    }

    /*
     *  Creates the merged scope and hands each node type's connections to the matching child candidate
     */
    public boolean createDMScope(IFxSystemConnection systemConn, final IFxDomainScope domainScope)
    {
        // The result becomes true once the merged scope is created. The per-node-type tasks queued
        // below run asynchronously, so their outcome never changes the returned value.
        boolean status = false;
        if (null != systemConn)
        {
            IMergedScopeSystemConnection mergedScopeSysConn = null;
            // A plain system connection is wrapped so that its connections can be read as merged
            // scope connections that carry node types.
            if (systemConn instanceof IMergedScopeSystemConnection)
                mergedScopeSysConn = (IMergedScopeSystemConnection)systemConn;
            else
                mergedScopeSysConn = new MergedScopeSystemConnection(systemConn);

            String publicNmapAddresses[] = null;

            if( null != systemConn )
                publicNmapAddresses = (String[])systemConn.getPropertyByValue("NAT_PUBLIC_IP_ADDRESSES");

            // Kept final because each queued task uses the system ID to name its per-type
            // connection and to build its pending map key.
            final String sysConnID = systemConn.getSystemID();

            // A null result here means no domain member is added and no child work is queued, and
            // the method returns false.
            final IMergedScope mergedScope = _createMergedScope(mergedScopeSysConn, domainScope);

            if (null != mergedScope)
            {
                // add domain member to domain (merge scope)
                IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
                if (null != domainService)
                {
                    // The merged scope is added as a member of the domain scope before any child
                    // work is queued.
                    domainService.addDomainMember(mergedScope, domainScope);
                }

                // retrieve the hostnames from the scope connection
                IFxConnection connections[] = mergedScopeSysConn.getConnectionURLs();

                if (null != connections && connections.length > 0)
                {
                    // Groups the connections by node type. For example, connections [block A,
                    // block B, file C] give BLOCK -> [A, B] and FILE -> [C].
                    Map<IMergedScopeConnection.NodeType, List<IFxConnection>> fxConnMap = new HashMap<IMergedScopeConnection.NodeType, List<IFxConnection>>();

                    for (final IFxConnection connection : connections)
                    {
                        // Null entries and connections without a node type are skipped, so a
                        // system connection holding only plain connections yields no child work.
                        if (null == connection || !(connection instanceof IMergedScopeConnection))
                            continue;

                        IMergedScopeConnection mergedScpConn = (IMergedScopeConnection)connection;
                        IMergedScopeConnection.NodeType nodeType = mergedScpConn.getNodeType();

                        if (!fxConnMap.containsKey(nodeType))
                            fxConnMap.put(nodeType, new ArrayList<IFxConnection>());

                        final List<IFxConnection> fxConnList = fxConnMap.get(nodeType);
                        if (fxConnList != null)
                            fxConnList.add(connection);
                    }

                    // One task is queued per node type present, not one per connection.
                    Set<IMergedScopeConnection.NodeType> mapKeys = fxConnMap.keySet();
                    if( mapKeys != null )
                    {
                        IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
                        // If either service is missing, the grouping is dropped and only the
                        // merged scope remains.
                        if( null != _mergedScopeService && null != threadService )
                        {
                            /*
                             * Each child candidate's createDMScope is run on the thread service
                             */
                            for( final IMergedScopeConnection.NodeType nodeType : mapKeys )
                            {
                                // The child candidate must also implement
                                // IFxDomainMemberCandidate. A non-null candidate that does not is
                                // skipped without a log entry; only a null one is logged.
                                final IMergedChildScopeLoginCandidate candidate = _mergedScopeService.getLoginCandidateByNodeType(nodeType);

                                if( candidate != null && candidate instanceof IFxDomainMemberCandidate)
                                {
                                    final List<IFxConnection> connList = fxConnMap.get(nodeType);
                                    // Copied into a final local so the anonymous task can read it.
                                    final String fPublicIpAddresses[] = publicNmapAddresses;

                                    if( null != connList && !connList.isEmpty() )
                                    {
                                        threadService.execute(new FxCoreNamedRunnable()
                                                              {
                                                                  public void run()
                                                                  {
                                                                      // Inside the task, the node type's list becomes an
                                                                      // array so it can be loaded into a fresh per-type
                                                                      // system connection.
                                                                      IFxConnection conn[] = new IFxConnection[connList.size()];
                                                                      conn = connList.toArray(conn);

                                                                      //merged system connection holding the connections of this node type
                                                                      MergedScopeSystemConnection mergedSysConn = new MergedScopeSystemConnection(sysConnID);
                                                                      // The per-type connection keeps the merged system's
                                                                      // ID. Both the secure system lookup in
                                                                      // _isConnectionCertificateValid and the subscriber's
                                                                      // ID matching depend on it.
                                                                      mergedSysConn.addConnections(conn);

                                                                      if( null != fPublicIpAddresses )
                                                                      {
                                                                          mergedSysConn.putProperty( "NAT_PUBLIC_IP_ADDRESSES", fPublicIpAddresses );
                                                                      }

                                                                      // With an accepted certificate, or with validation
                                                                      // turned off, the child candidate is asked at once.
                                                                      // Its exceptions are logged and do not affect the
                                                                      // tasks for other node types.
                                                                      if( _isConnectionCertificateValid(mergedSysConn) )
                                                                      {
                                                                          try
                                                                          {
                                                                              // Only a SCOPE_SUPPORTED answer leads to child scope
                                                                              // creation. Any other answer ends the task without
                                                                              // parking the work.
                                                                              if( IFxDomainMemberCandidate.SupportState.SCOPE_SUPPORTED ==
                                                                                        ((IFxDomainMemberCandidate)candidate).isDMScopeSupported(mergedSysConn))
                                                                              {
                                                                                  ((IFxDomainMemberCandidate)candidate).createDMScope(mergedSysConn, domainScope);
                                                                              }
                                                                          }
                                                                          catch( Exception ex )
                                                                          {
                                                                              FxCoreLogManager.getCoreLogger(this).exception(ex);
                                                                          }
                                                                      }
                                                                      else
                                                                      {
                                                                          // Otherwise the work is stored with everything
                                                                          // needed to replay it: the per-type connection, the
                                                                          // domain scope and the candidate.
                                                                          SystemConnectionContainer cert = new SystemConnectionContainer(mergedSysConn, domainScope, candidate);

                                                                          synchronized( _sysConnMap )
                                                                          {
                                                                              // One entry is kept per system ID and node type, so
                                                                              // the node-type tasks of one system do not replace
                                                                              // each other's pending entries.
                                                                              _sysConnMap.put(sysConnID + ":" + nodeType, cert);
                                                                          }

                                                                          // This direct call runs the same scan a certificate
                                                                          // message would run for this system ID. An entry
                                                                          // whose certificate has become valid in the meantime
                                                                          // is processed now; otherwise it waits for a later
                                                                          // message.
                                                                          _certSubscriber.onProcessMessage(new FxMessage("CertificateValidationMap",1L,mergedSysConn));
                                                                      }
                                                                  }
                                                              } );
                                    }
                                }
                                else if( candidate == null )
                                {
                                    // Only a missing candidate is logged; node types without one
                                    // simply get no child scope.
                                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Candidate of type " + nodeType + " was null for merged scope");
                                }
                            }
                        }
                    }
                }
                status = true;
            }
        }
        return status;
    }

    /**
     * Creates a navi domain for the system connection, adds it to the domain service, then runs
     * _createScope as a root scope with the root domain's credentials.
     */
    public boolean createDomainScope(IFxSystemConnection systemConn)
    {
        // Holds the addDomain result until _createScope replaces it. If the root domain is null
        // after adding, that addDomain result is what gets returned.
        boolean ok = false;

        if (null != systemConn)
        {
            // create navi domain scope
            INaviDomainService service = (INaviDomainService) FxServiceFactory.getService("NaviDomainService");

            if ((null != service))
            {
                IFxDomainScope domainScope = service.createNaviDomain(systemConn);

                if (null != domainScope)
                {
                    // add domain to domain service.
                    IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");

                    if (null != domainService)
                    {
                        // add domain scope.
                        if (ok = domainService.addDomain(domainScope))
                        {
                            // The assignment inside the condition above keeps the addDomain result
                            // in ok. The root domain's credentials are used because this path gets
                            // none from its caller.
                            IFxDomainScope rootDomain = domainService.getRootDomain();

                            if (null != rootDomain)
                                ok = _createScope(systemConn, domainScope, rootDomain.getUserCredentials(), true);
                        }
                    }
                }
            }
        }
        return ok;
    }

    /**
     * Inquire as to whether the candidate supports creating
     * scopes for the connection.
     *
     * @param	connection  	The top level connection.
     *
     * @return	whether scopes are supported
     */
    public SupportState isDMScopeSupported(IFxSystemConnection connection)
    {
        // Stops at the first connection any child accepts. Only that connection's host is recorded
        // in _scopeMap by isScopeSupported, and later connections are not probed.
        if (null != connection)
        {
            // retrieve the hostnames from the scope connection.
            IFxConnection connections[] = connection.getConnectionURLs();

            // A null or empty connection list yields SCOPE_NOT_SUPPORTED.
            if (null != connections && connections.length > 0)
            {
                // for each connection, determine if scopes are supported.
                for (IFxConnection conn : connections)
                {
                    if (null == conn)
                    {
                        continue;
                    }

                    // determine if scope is supported.
                    if (isScopeSupported(conn))
                    {
                        return SupportState.SCOPE_SUPPORTED;
                    }
                }
            }
        }

        // scope not supported.
        return SupportState.SCOPE_NOT_SUPPORTED;
    }

    public boolean createScope(IFxConnection connection, IFxCredential credential)
    {
        boolean valid = false;

        // _createRootDomainScope succeeds only when no domain exists yet. Otherwise, or if root
        // creation fails, the system is added to the existing local domain instead.
        if (null != connection)
        {
            // if no root exists.
            if (_createRootDomainScope(connection, credential))
            {
                // create scope as a domain member of the new root domain
                IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");

                // The single connection is wrapped because _createScope works on system
                // connections. It uses the first connection's host to find the child candidate
                // recorded by isScopeSupported.
                MergedScopeSystemConnection msSysConn = new MergedScopeSystemConnection();
                msSysConn.addConnection(connection);

                // If the domain service is missing, the newly created root domain gets no scope
                // and false is returned.
                if (null != domainService)
                    valid = _createScope(msSysConn, domainService.getRootDomain(), credential, true);
            }
            else
            {
                // add to existing navi domain.
                valid = _addToLocalDomain(connection, credential);
            }
        }
        return valid;
    }

    /**
     * Inquire as to whether the candidate supports creating
     * scopes for the connection.
     *
     * @param	connection    The top level connection.
     *
     * @return	whether scopes are supported
     */
    public boolean isScopeSupported(IFxConnection connection)
    {
        // File is tried before block, so a host accepted by both is recorded as FILE, and later
        // logins for that host use the file candidate.
        if (_mergedScopeService != null)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Checking file first");
            IMergedChildScopeLoginCandidate candidate = _mergedScopeService.getLoginCandidateByNodeType(IMergedScopeConnection.NodeType.FILE);
            if (null != candidate)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Calling file's isScopeSupported");
                // The cast relies on child candidates also implementing IFxLoginCandidate.
                if( ((IFxLoginCandidate)candidate).isScopeSupported(connection) )
                {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "File's isScopeSupported is true");
                    synchronized( _scopeMap )
                    {
                        // Records host -> FILE. For example, probing a connection whose URL host
                        // is hostA stores hostA -> FILE, which _createScope later finds by that
                        // same host.
                        _scopeMap.put(connection.getConnectionURL().getHost(),IMergedScopeConnection.NodeType.FILE);
                    }
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Returning true");
                    return true;
                }
            }

            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Checking block second");

            candidate = _mergedScopeService.getLoginCandidateByNodeType(IMergedScopeConnection.NodeType.BLOCK);
            if (null != candidate)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Calling block's isScopeSupported");
                if( ((IFxLoginCandidate)candidate).isScopeSupported(connection) )
                {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Block's isScopeSupported is true");
                    synchronized( _scopeMap )
                    {
                        // Records the host as BLOCK only when the file candidate refused it or no
                        // file candidate is registered.
                        _scopeMap.put(connection.getConnectionURL().getHost(),IMergedScopeConnection.NodeType.BLOCK);
                    }
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Returning true");
                    return true;
                }
            }
        }

        // Also reached when _mergedScopeService is null; nothing is recorded in _scopeMap on this
        // path.
        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Returning false");
        return false;
    }

    /**
     * Builds the merged scope object for a system connection, decides whether it is the root
     * merged scope, and fills its ID, credentials and type properties.
     */
    private IMergedScope _createMergedScope(IMergedScopeSystemConnection connection, IFxDomainScope domainScope)
    {
        if (null != connection)
        {
            // create scope
            ImageIcon icon = _bundle.getIconFromKey("MERGED_SCOPE_SYSTEM_ICON");
            // The loading text is formatted with the first connection's host, so this method needs
            // at least one connection.
            IFxConnection[] conns = connection.getConnectionURLs();
            String host = conns[0].getConnectionURL().getHost();

            String objectName = _bundle.getFormattedString("MERGED_SCOPE_LOADING_TEXT", new String[] {host});
            FxDefaultDisplayBuilder builder = new FxDefaultDisplayBuilder(objectName, icon);

            MergedScope mergedScope = null;

            // Any exception while building or configuring the scope is logged and turns the result
            // into null.
            try
            {
                // create client object from connection.
                mergedScope = new MergedScope(connection, builder, _isRootMergedScope(domainScope, connection));

                if (null != mergedScope)
                {
                    // set scope id and user credentials.
                    mergedScope.setScopeUniqueID(connection.getSystemID());
                    // The system ID becomes the scope's unique ID, and the credentials are taken
                    // from the enclosing domain scope.
                    mergedScope.setUserCredentials(domainScope.getUserCredentials());

                    // set properties.
                    mergedScope.putPropertyValue("SCOPE_TYPE", _bundle.getString("MERGED_SCOPE_SYSTEM_TYPE_VNX"));
                    mergedScope.putPropertyValue("DISPLAY_SCOPE_TYPE", _bundle.getString("MERGED_SCOPE_SYSTEM_TYPE_VNX_LOCALIZED"));

                    // Only an initial merged scope takes over the domain scope's SCOPE_URL.
                    if (mergedScope.isInitialMergedScope())
                    {
                        mergedScope.putPropertyValue("SCOPE_URL", domainScope.getPropertyValue("SCOPE_URL"));
                    }
                }
            }
            catch (Exception ex)
            {
                FxCoreLogManager.getCoreLogger(this).exception(ex);
                mergedScope = null;
            }
            return mergedScope;
        }
        return null;
    }

    /**
     * Creates and adds a root navi domain for the connection, but only while no domain exists at
     * all.
     */
    private boolean _createRootDomainScope(IFxConnection connection, IFxCredential credential)
    {
        // valid?
        boolean ok = false;

        // verify that an root exists.
        IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
        if (null != domainService)
        {
            IFxDomainScope[] domains = domainService.getAllDomains();
            // Root creation is attempted only when the domain service reports no domains, as a
            // null or empty array; any existing domain makes this return false.
            if ((null == domains) || ((null != domains) && (domains.length == 0)))
            {
                // create navi domain scope
                INaviDomainService service = (INaviDomainService) FxServiceFactory.getService("NaviDomainService");
                if ((null != service) && (null != domainService))
                {
                    // create root domain scope and add to root domain.
                    IFxDomainScope domainScope = service.createNaviRootDomain(connection);
                    if (null != domainScope)
                    {
                        // The addDomain result is not checked here; ok becomes true as soon as a
                        // root domain scope object exists.
                        domainService.addDomain(domainScope);
                        ok = true;
                    }
                }
            }
        }
        return ok;
    }

    /**
     * Reports whether any connection of the system has an accepted certificate in the secure
     * system registered under the system's ID.
     */
    private boolean _isConnectionCertificateValid(IFxSystemConnection sysConn)
    {
        // With validation disabled, this returns true even for a null connection.
        if(!FxCertificateUtilities.isCertificateValidationEnabled())
            return true;

        if( null == sysConn )
            return false;

        boolean isValid = false;

        IFxCertificateValidationService certService = FxCertificateUtilities.getCertificateValidationService();

        if( null != certService )
        {
            FxSecureSystemsManager secSysMgr = certService.getSecureSystemsManager();

            if( null != secSysMgr )
            {
                // A system not yet known to the secure systems manager counts as not valid. That
                // result is what sends createDMScope work into _sysConnMap.
                FxSecureSystem fxSecSys = secSysMgr.getSecureSystem(sysConn.getSystemID());

                if( null != fxSecSys )
                {
                    IFxConnection fxConns[] = sysConn.getConnectionURLs();

                    if( null != fxConns )
                    {
                        for(IFxConnection fxConn : fxConns)
                        {
                            // One accepted URL is enough. For example, an accepted file URL
                            // alongside a still pending block URL gives true.
                            if( fxSecSys.isCertificateAccepted(fxConn.getConnectionURL()) )
                            {
                                isValid = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Logs in to the system through the child candidate recorded for the first connection's host
     * and builds the merged system connection. It runs the unified login for the root domain and,
     * for root scopes, hands the member connections to the domain service. A root domain that ends
     * up not ok is removed.
     */
    private boolean _createScope(IFxSystemConnection systemConn, IFxDomainScope domainScope, IFxCredential credential, boolean isRootScope)
    {
        IMergedScopeConnection.NodeType subsystemType = null;

        boolean ok = false;
        // Only the first connection is used for the candidate lookup, the serial number and the
        // NAT check.
        IFxConnection fxConnection = systemConn.getConnectionURLs()[0];
        
        IMergedChildScopeLoginCandidate loginCandidate = null;

        int nodeIndex = 0;

        IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
        IFxDomainScope rootDomain = domainService.getRootDomain();
        boolean isRootDomain = domainScope == rootDomain;

        // Defaults to BLOCKONLY when the connection is not a merged scope system connection; the
        // value only feeds the NAT dialog.
        IMergedScopeSystemConnection.SystemType systemType = IMergedScopeSystemConnection.SystemType.BLOCKONLY;

        if( null != systemConn && systemConn instanceof IMergedScopeSystemConnection )
        {
            systemType = ((IMergedScopeSystemConnection)systemConn).getSystemType();
        }

        String loginError = null;
        String loginErrors[] = null;
        // The child candidate is chosen by host from _scopeMap, so a probe must have recorded this
        // host beforehand.
        synchronized( _scopeMap )
        {
            //get the scope type in order to determine what login candidate to use to login
            subsystemType = _scopeMap.get(fxConnection.getConnectionURL().getHost());
        }

        if( null != subsystemType && null != _mergedScopeService )
        {
            loginCandidate = _mergedScopeService.getLoginCandidateByNodeType(subsystemType);
        }

        // log in only if the scope is not already logged in.
        boolean loginSuccess = FxGUIConstants.containsEffect( 1L, domainScope.getScopeState());
        boolean systemIsNATMode = false;
        IFxSystemConnection systemConnection = null;
        // publicNameOrIPAddress is filled by _getSystemConnectionForNATMode in the dialog's URL
        // order, with slot 2 holding the file node.
        String publicNameOrIPAddress[] = { null, null, null };

        // A scope whose state already shows the logged-in effect skips the child login, so
        // loginError stays null.
        if (!loginSuccess)
        {
            //perform login using user credentials supplied by user.
            loginError = loginCandidate.login(domainScope, (IFxPasswordCredential) credential);
        }

        // attempt login...
        if (null == loginError)
        {
            boolean isIPAddress = false;
            boolean isLocalLoopback = false;
            URL sysConnURL = fxConnection.getConnectionURL();

            if( null != sysConnURL )
            {
                isIPAddress = NetUtil.isIPv4Address(sysConnURL.getHost());
                isLocalLoopback = NetUtil.areIPAddressesEqual("127.0.0.1", sysConnURL.getHost());
            }

            // Only a non-loopback IPv4 host can trigger NAT handling. Host names and the loopback
            // address go straight to the candidate's local system connections.
            if (isIPAddress && !isLocalLoopback)
            {
                // a non-loopback IPv4 address may belong to a system in NAT mode
                systemConnection = _getSystemConnectionForNATMode(loginCandidate, fxConnection, systemType, publicNameOrIPAddress);

            }

            // A null result from the NAT check means no NAT mode, and the code falls back to the
            // local system connections. A non-null result marks NAT mode.
            if (null == systemConnection)
            {
                // perform login.
                systemConnection = loginCandidate.getLocalSystemConnections(fxConnection);
            } else {
                systemIsNATMode = true;
            }
        }

        if (loginError == null)
        {
            if (null != systemConnection)
            {
                //generate the merged scope id from the serial number
                String sysID = loginCandidate.getMergedScopeSerialNumber(fxConnection);
                // The service derives the merged scope ID from the serial number reported for the
                // first connection. That ID then replaces the system ID on the wrapped connection.
                String mergedScopeID = _mergedScopeService.generateMergedScopeID(sysID);

                //set the system connection's system id to the merged scope id
                MergedScopeSystemConnection initialMergedScopeSysConn = new MergedScopeSystemConnection(systemConnection);
                initialMergedScopeSysConn.setSystemID(mergedScopeID);

                if (systemIsNATMode)
                {
                    // The public NAT addresses travel with the connection, so createDMScope can
                    // copy them into each node type's connection.
                    initialMergedScopeSysConn.putProperty( "NAT_PUBLIC_IP_ADDRESSES", publicNameOrIPAddress);
                }

                systemConnection = initialMergedScopeSysConn;

                //store the login results into the (root) scope.
                if( isRootDomain )
                {
                    // The unified login runs only when the scope being filled is the root domain.
                    // Otherwise loginErrors stays null and no degraded message is shown.
                    loginErrors = _performUnifiedLogin(domainScope, (IFxPasswordCredential)domainScope.getUserCredentials(),
                            systemConnection, subsystemType);
                }
            }

            /*
            * This code sets whichever connection object can reconnect to the system (after session timeout)
            * into the merged scope
            */
            if (domainScope instanceof FxDomainScope)
                ((FxDomainScope)domainScope).setBaseObject(systemConnection);
        }

        // display shell/scope.
        if ((null != domainService) && (null != rootDomain))
        {
            // Members are processed only for root scopes without a login error. Both callers in
            // this class pass true for isRootScope.
            if (isRootScope)
            {
                if (loginError == null)
                {
                    IFxSystemConnection domainConnections[] = null;

                    // In NAT mode, only the merged connection built from the dialog URLs becomes a
                    // member.
                    if( systemIsNATMode )
                    {
                        domainConnections = new IFxSystemConnection[1];
                        domainConnections[0] = systemConnection;
                    }
                    else
                    {
                        //get user credentials from root domain.
                        IFxCredential userCredentials = rootDomain.getUserCredentials();

                        // domain connections.
                        if (null != rootDomain)
                        {
                            // Any user scope other than GLOBAL, including none, adds just this
                            // system. A GLOBAL user gets the systems the candidate reports for the
                            // whole domain.
                            IFxCredential.UserScope userScope = userCredentials.getUserScope();

                            if( null == userScope || userScope != IFxCredential.UserScope.GLOBAL )
                                domainConnections = new IFxSystemConnection[] { systemConnection };
                            else
                                domainConnections = loginCandidate.getDomainSystemConnections(fxConnection);
                        }
                    }

                    // can create root.
                    if (null != domainConnections && domainConnections.length > 0)
                    {
                        // process domain connections.
                        domainService.processDomainMembers(domainConnections, domainScope);

                        // we are ok.
                        ok = true;

                        // The degraded message is shown only for the root domain, which is also
                        // the only case where the unified login ran.
                        if (domainScope == rootDomain)
                        {
                            _displayDegradedMessage(loginErrors);
                        }
                    }
                }
                else
                {
                    ok = false;
                }
            }
        }

        // scope is not valid? if so, remove.
        if (!ok)
        {
            // is root domain being added?
            if (domainScope == rootDomain)
            {
                // A root domain that could not be filled is removed again, so a failed first login
                // leaves no empty root behind. Non-root scopes stay in place.
                domainService.removeDomain(domainScope);
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Decides whether the entered IPv4 host is a NAT address by comparing it with the hosts the
     * system reports for itself. If so, it asks the user for the peer URLs and builds a merged
     * connection from them. It returns null when NAT mode does not apply or the user gives no
     * URLs.
     */
    private IFxSystemConnection _getSystemConnectionForNATMode(IMergedChildScopeLoginCandidate loginCandidate,
                                                        IFxConnection fxConnection, IMergedScopeSystemConnection.SystemType systemType, String publicNameOrIPAddress[])
    {
        String serverNameOrIPAddress = fxConnection.getConnectionURL().getHost();

        boolean userEnteredHostName = true;

        // If the candidate reports no local system connection, NAT mode is not considered.
        IFxSystemConnection systemConnection = loginCandidate.getLocalSystemConnections(fxConnection);
        if (null != systemConnection)
        {
            IFxConnection connectionURLs[] = systemConnection.getConnectionURLs();
            if( null != connectionURLs && connectionURLs.length > 0 )
            {
                for( IFxConnection fxConn : connectionURLs )
                {
                    URL connURL = fxConn.getConnectionURL();
                    // An exact string match with any reported host means the user reached the
                    // system directly. For example, entering hostA when the system reports hostA
                    // and hostB returns null, while entering a host the system does not report
                    // opens the dialog.
                    if( null != connURL && 0 == serverNameOrIPAddress.compareTo(connURL.getHost()) )
                    {
                        userEnteredHostName = false;
                        break;
                    }
                }
            }

            //Do NOT show the NAT Mode Dialog
            if( !userEnteredHostName )
                return null;
        }
        else
        {
            return null;
        }

        MergedScopeSystemConnection connection = null;

        // Always true at this point, because the non-NAT cases have already returned.
        if( userEnteredHostName  )
        {
            // The initial node comes from the Navi candidate when that is the candidate type, and
            // is CS otherwise.
            IMergedChildScopeLoginCandidate.SYSTEM_NODE initialSystemNode = _determineInitialSystemNode(loginCandidate,serverNameOrIPAddress);

            final AddPeerNATSP dialog = new AddPeerNATSP( serverNameOrIPAddress, initialSystemNode, systemType, false );

            final String title = FxResourceBundle.getBundle( "com.emc.navisphere.gui.plugins.security.resources.PeerNATSP" ).getString( "NAT_MODE_ADD_PEER_SP_TITLE" );

            // The dialog must be shown on the event dispatch thread. From any other thread,
            // invokeAndWait blocks until the dialog closes, so the URLs read below reflect the
            // user's input.
            if( SwingUtilities.isEventDispatchThread() )
                dialog.showModalContainer(title);
            else
            {
                try
                {
                    SwingUtilities.invokeAndWait( new Runnable(){ public void run() { dialog.showModalContainer(title);} } );
                }
                catch( InterruptedException e )
                {
                }
                catch( InvocationTargetException e )
                {
                }
                catch( Exception e )
                {
                }
            }

            // A null array from the dialog makes the method return null, so the caller treats the
            // system as not in NAT mode.
            URL connectURLs[] = dialog.getUserEnteredUrls();

            if( null != connectURLs )
            {
                connection = new MergedScopeSystemConnection();

                // Each non-null URL becomes a connection: slots 0 and 1 are block, slot 2 is file.
                // For example, URLs [u0, null, u2] give a BLOCK connection for u0 and a FILE
                // connection for u2, with public addresses [host of u0, null, host of u2].
                for( int i=0; i<connectURLs.length; i++ )
                {
                    if( null != connectURLs[i] )
                    {
                        IMergedScopeConnection.NodeType nodeType = IMergedScopeConnection.NodeType.BLOCK;

                        //the URL at index 2 is the file node
                        if( 2 == i )
                            nodeType = IMergedScopeConnection.NodeType.FILE;

                        MergedScopeConnection connect = new MergedScopeConnection(connectURLs[i],nodeType);
                        connection.addConnection(connect);

                        //set up the public IP address here
                        publicNameOrIPAddress[i] = connectURLs[i].getHost();
                    }
                    else
                    {
                        publicNameOrIPAddress[i] = null;
                    }
                }
            }
        }

        return connection;
    }

    /**
     * Asks the Navi candidate for its initial node; any other candidate type gets CS.
     */
    private IMergedChildScopeLoginCandidate.SYSTEM_NODE _determineInitialSystemNode(IMergedChildScopeLoginCandidate loginCandidate, String nameOrIPAddress)
    {
        if( loginCandidate instanceof NaviMergedScopeLoginCandidate )
        {
            return ((NaviMergedScopeLoginCandidate)loginCandidate).getInitialSystemNode();
        }
        else
        {
            return IMergedChildScopeLoginCandidate.SYSTEM_NODE.CS;
        }
    }

    /**
     * Adds a system to the existing local domain through the block child candidate. If
     * isScopeSupported has not recorded the host, it shows an error dialog and returns false.
     */
    private boolean _addToLocalDomain(IFxConnection connection, IFxCredential credential)
    {
        IMergedScopeConnection.NodeType scopeType  = null;
        synchronized( _scopeMap )
        {
            //get the scope type in order to determine what login candidate to use to login
            scopeType  = _scopeMap.get(connection.getConnectionURL().getHost());
        }

        FxResourceBundle bundle = FxResourceBundle.getBundle("Directory");
        String title = bundle.getString("DOMAIN_CONFIGURATION_ADD_SYSTEM_TITLE");
        if( null == scopeType )
        {
            FxOptionPane.showMessageDialog(bundle.getString("DOMAIN_CONFIGURATION_GENERIC_REMOVE_ERROR"),title,0);
            return false;
        }
        else
        {
            // The recorded node type only gates this call. The block candidate is used even for a
            // host recorded as FILE.
            IMergedChildScopeLoginCandidate loginCandidate = _mergedScopeService.getLoginCandidateByNodeType(IMergedScopeConnection.NodeType.BLOCK);
            // False is returned as well when no block candidate is registered.
            if (null != loginCandidate)
                return loginCandidate.addSystemToLocalDomain(connection);
        }
        return false;
    }

    /**
     * Makes sure the certificates for the system's connections are validated, stores the
     * credentials on the root scope, and logs in to the node type not used for the first login. It
     * returns a two-slot array of file and block errors.
     */
    private String[] _performUnifiedLogin(IFxDomainScope domainScope, IFxPasswordCredential creds, IFxSystemConnection sysConn, IMergedScopeConnection.NodeType subsystemType)
    {
        String loginErrors[] = null;

        //iterate through the list of URLs in order to validate any connections that haven't already been validated
        IFxConnection fxConns[] = sysConn.getConnectionURLs();
        if( null != fxConns )
        {
            for( IFxConnection fxConn : fxConns )
            {
                if( null == fxConn )
                    continue;

                IFxCertificateValidationService certService = FxCertificateUtilities.getCertificateValidationService();

                // Certificates already accepted are skipped; any other connection is validated
                // against the system connection before the logins below.
                if( null != certService && certService.isValidationEnabled() )
                {
                    FxCertificateStore certStore = certService.getCertStore();

                    // A missing certificate store skips only this connection.
                    if( null == certStore )
                        continue;

                    boolean doValidate = true;

                    FxCertificate cert = certStore.find(fxConn.getConnectionURL());
                    if( null != cert && cert.isAccepted() )
                        doValidate = false;

                    //force a validation of any certificate not yet accepted
                    if( doValidate )
                        certService.validate(fxConn.getConnectionURL(), sysConn, true);
                }
            }
        }

        //default login error message is going to fail both block and file until the user is instructed otherwise.
        String logMsg = FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.SYSTEM_ERROR);
        // Both slots start as the system error. An unknown subsystem type or an exception then
        // leaves both marked failed, and the degraded message appears.
        loginErrors = new String[] {logMsg,logMsg};

        try
        {
            IFxDomainScope fxDomainScope = domainScope;
            // The credentials are set on the scope first because _performLoginByNodeType reads
            // them back from the scope for the second login.
            if( null != fxDomainScope && fxDomainScope instanceof FxDomainScope)
            {
                //Set the credentials into the root domain
                ((FxDomainScope)fxDomainScope).setUserCredentials(creds);

                //if the most recent added subsystem was a block system, go ahead and try to login to the file subsystem.
                if( subsystemType == IMergedScopeConnection.NodeType.BLOCK )
                {
                    // After a block first login, the file side is logged in and the block slot is
                    // cleared. For example, a failed file login gives [error, null], which still
                    // triggers the degraded message.
                    loginErrors[FILE_LOGIN_ERROR_STRING] = _performFileLogin(fxDomainScope, sysConn);
                    loginErrors[BLOCK_LOGIN_ERROR_STRING] = null;
                }
                else if( subsystemType == IMergedScopeConnection.NodeType.FILE )
                {
                    //if the most recent system added into the scope is a file subsystem, go ahead and login into the block subsystem
                    loginErrors[FILE_LOGIN_ERROR_STRING] = null;
                    // After a file first login, only block is attempted, and the file slot is
                    // cleared.
                    loginErrors[BLOCK_LOGIN_ERROR_STRING] = _performBlockLogin(fxDomainScope, sysConn);
                }
            }
        }
        catch( Exception ex )
        {
            FxCoreLogManager.getCoreLogger(this).exception(ex);
        }

        return loginErrors;
    }

    /**
     * Tries each block connection in order and returns null at the first successful block login,
     * or else the last error seen. It returns null without trying when the scope already shows the
     * logged-in effect or when there are no block connections.
     */
    private String _performBlockLogin(IFxDomainScope domainScope, IFxSystemConnection sysConn)
    {
        String loginErrors = null;
        boolean loginSuccess = false;

        if( null != domainScope )
            loginSuccess = FxGUIConstants.containsEffect( 1L, domainScope.getScopeState());

        if( null != sysConn && !loginSuccess )
        {
            IFxConnection fxConns[] = sysConn.getConnectionURLs();
            if( null != fxConns && fxConns.length > 0 )
            {
                for( IFxConnection fxConn : fxConns )
                {
                    if( null != fxConn && fxConn instanceof IMergedScopeConnection &&
                            ((IMergedScopeConnection)fxConn).getNodeType() == IMergedScopeConnection.NodeType.BLOCK )
                    {
                        IFxCertificateValidationService certService = FxCertificateUtilities.getCertificateValidationService();

                        boolean isValid = true;

                        // With validation off or no certificate store, isValid stays true and the
                        // login is attempted directly.
                        if( null != certService && certService.isValidationEnabled() )
                        {
                            FxCertificateStore certStore = certService.getCertStore();

                            if( null != certStore )
                            {
                                FxCertificate cert = certStore.find(fxConn.getConnectionURL());
                                boolean doValidate = false;

                                // An accepted certificate logs in directly, and one with no
                                // decision yet is validated now. Any other state fails this
                                // connection with a system error.
                                if( null != cert )
                                {
                                    if( cert.isAccepted() )
                                        isValid = true;
                                    else if( cert.isAcceptanceNone() )
                                        doValidate = true;
                                    else
                                    {
                                        isValid = false;
                                        loginErrors = FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.SYSTEM_ERROR);
                                    }
                                }
                                else
                                {
                                    doValidate = true;
                                }

                                if( doValidate )
                                {
                                    // The validation result replaces the stored certificate, and
                                    // only an accepted result lets this connection go on.
                                    cert = certService.validate(fxConn.getConnectionURL(), sysConn, true);
                                    if( null == cert || !cert.isAccepted() )
                                    {
                                        isValid = false;
                                        loginErrors = FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.SYSTEM_ERROR);
                                    }
                                }
                            }
                        }

                        if( isValid )
                        {
                            // Block connections are wrapped in a system connection before becoming
                            // the base object, so _isRootMergedScope compares system IDs for such
                            // a scope.
                            MergedScopeSystemConnection msSysConn = new MergedScopeSystemConnection();
                            msSysConn.addConnection(fxConn);

                            // the connection used to log in becomes the scope's base object
                            if( domainScope instanceof FxDomainScope )
                                ((FxDomainScope)domainScope).setBaseObject(msSysConn);

                            // On failure the loop continues, and each later attempt overwrites
                            // loginErrors.
                            loginErrors = _performLoginByNodeType(domainScope,IMergedScopeConnection.NodeType.BLOCK);
                            if( loginErrors == null )
                                return loginErrors;
                        }
                    }
                }
            }
        }
        return loginErrors;
    }

    /**
     * Works like _performBlockLogin but for file connections. It has no logged-in check and adds
     * an isScopeSupported probe by the file candidate before each login.
     */
    private String _performFileLogin(IFxDomainScope domainScope, IFxSystemConnection sysConn)
    {
        String loginErrors = null;

        //NOTE - dont worry about whether the login succeeded for file.
        if( null != sysConn )
        {
            IFxConnection fxConns[] = sysConn.getConnectionURLs();
            if( null != fxConns && fxConns.length > 0 )
            {
                for( IFxConnection fxConn : fxConns )
                {
                    if( null != fxConn && fxConn instanceof IMergedScopeConnection &&
                            ((IMergedScopeConnection)fxConn).getNodeType() == IMergedScopeConnection.NodeType.FILE )
                    {
                        IFxCertificateValidationService certService = FxCertificateUtilities.getCertificateValidationService();

                        boolean isValid = true;

                        if( null != certService && certService.isValidationEnabled() )
                        {
                            FxCertificateStore certStore = certService.getCertStore();

                            if( null != certStore )
                            {
                                FxCertificate cert = certStore.find(fxConn.getConnectionURL());
                                boolean doValidate = false;

                                if( null != cert )
                                {
                                    if( cert.isAccepted() )
                                        isValid = true;
                                    else if( cert.isAcceptanceNone() )
                                        doValidate = true;
                                    else
                                    {
                                        isValid = false;
                                        loginErrors = FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.SYSTEM_ERROR);
                                    }
                                }
                                else
                                {
                                    doValidate = true;
                                }

                                if( doValidate )
                                {
                                    cert = certService.validate(fxConn.getConnectionURL(), sysConn, true);
                                    if( null == cert || !cert.isAccepted() )
                                    {
                                        isValid = false;
                                        loginErrors = FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.SYSTEM_ERROR);
                                    }
                                }
                            }
                        }

                        // The bare file connection becomes the base object, so _isRootMergedScope
                        // compares hosts for such a scope.
                        if( isValid )
                        {
                            // the connection used to log in becomes the scope's base object
                            if( domainScope instanceof FxDomainScope )
                                ((FxDomainScope)domainScope).setBaseObject(fxConn);

                            IMergedChildScopeLoginCandidate loginCandidate = _mergedScopeService.getLoginCandidateByNodeType(IMergedScopeConnection.NodeType.FILE);
                            // A connection the file candidate rejects is skipped. If every file
                            // connection is skipped, the result stays null or keeps the last
                            // certificate error.
                            if( null != loginCandidate && ((IFxLoginCandidate)loginCandidate).isScopeSupported(fxConn) )
                            {
                                loginErrors= _performLoginByNodeType(domainScope,IMergedScopeConnection.NodeType.FILE);
                                if( loginErrors == null )
                                    return loginErrors;
                            }
                        }
                    }
                }
            }
        }

        return loginErrors;
    }

    /**
     * Logs in through the node type's child candidate with the credentials stored on the scope.
     * Null means success, or that no login was attempted because the scope, node type or candidate
     * was missing.
     */
    private String _performLoginByNodeType(IFxDomainScope domainScope, IMergedScopeConnection.NodeType nodeType)
    {
        String loginErrors = null;

        if( null != domainScope && nodeType != null )
        {
            IMergedChildScopeLoginCandidate loginCandidate = _mergedScopeService.getLoginCandidateByNodeType(nodeType);
            if( null != loginCandidate )
            {
                loginErrors = loginCandidate.login(domainScope, (IFxPasswordCredential)domainScope.getUserCredentials());
            }
        }

        return loginErrors;
    }

    private boolean _isRootMergedScope(IFxDomainScope domainScope, IFxSystemConnection connection)
    {
        //the merged scope is the root merged scope if the system ids match, or if one of its hosts
        //matches the host of the scope's base connection.
        boolean isRootMergedScope = false;

        Object obj = domainScope.getBaseObject();
        // A scope without a base object is never the root merged scope.
        if( null != obj )
        {
            if( obj instanceof IFxSystemConnection )
            {
                isRootMergedScope = connection.getSystemID().equals(((IFxSystemConnection)obj).getSystemID());
            }
            else if( obj instanceof IFxConnection )
            {
                String serverHost = ((IFxConnection)obj).getConnectionURL().getHost();

                IFxConnection fxConns[] = connection.getConnectionURLs();
                if( null != fxConns && fxConns.length > 0 )
                {
                    for( IFxConnection fxConn : fxConns )
                    {
                        if( null != fxConn )
                        {
                            // The flag is overwritten for each connection, and the loop breaks on
                            // the first match, so the result says whether any host matched. For
                            // example, base host hostA against hosts [hostB, hostA] gives true on
                            // the second.
                            isRootMergedScope = serverHost.equals(fxConn.getConnectionURL().getHost());
                            if( isRootMergedScope )
                                break;
                        }
                    }
                }
            }
        }

        return isRootMergedScope;
    }

    /**
     * Shows one dialog when either the file or the block slot holds a non-empty error. Null or
     * empty strings count as success, and a null array shows nothing.
     */
    private void _displayDegradedMessage( String[] loginErrors )
    {
        if( loginErrors != null )
        {
            String fileErrors = loginErrors[FILE_LOGIN_ERROR_STRING];
            String blockErrors = loginErrors[BLOCK_LOGIN_ERROR_STRING];

            boolean fileIsErrored = false;
            boolean blockIsErrored = false;

            if( fileErrors != null && fileErrors.length() > 0 )
                fileIsErrored = true;

            if( blockErrors != null && blockErrors.length() > 0)
                blockIsErrored = true;

            if( fileIsErrored || blockIsErrored )
            {
                String title = _bundle.getString("MERGED_SCOPE_LOGIN_ERROR_TITLE");
                FxOptionPane.showMessageDialog(_bundle.getString("MERGED_SCOPE_LOGIN_ERROR_MESSAGE"),title,2);
            }
        }
    }

    /**
     * Retries child scope creation that createDMScope put off because no certificate was accepted
     * yet. The pending work is found in _sysConnMap by system ID. Only FxSecureSystem and system
     * connection payloads are acted on.
     */
    private class CertificateStateSubscriber extends FxMessageSubscriber
    {
        public CertificateStateSubscriber()
        {
            super(32L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        /**
         * Runs both for messages on the certificate topic and for the direct call made by
         * createDMScope right after parking an entry.
         */
        public void onProcessMessage(final IFxMessage fxMessage)
        {
            if( null != fxMessage )
            {
                final Object payload = fxMessage.getPayload();

                // Payloads of any other type are ignored.
                if( null != payload && (payload instanceof FxSecureSystem || payload instanceof IFxSystemConnection) )
                {
                    IMergedScopeSystemConnection conn = null;
                    IFxDomainScope domainScope = null;
                    IMergedChildScopeLoginCandidate candidate = null;
                    String sysID = null;
                    FxSecureSystem certAcc = (payload instanceof FxSecureSystem) ? (FxSecureSystem)payload : null;

                    // For a secure system payload, the ID comes from its system connection, which
                    // therefore has to be non-null.
                    if( null != certAcc )
                        sysID = certAcc.getSystemConnection().getSystemID();
                    else
                        sysID = ((IFxSystemConnection)payload).getSystemID();

                    if( sysID != null )
                    {
                        synchronized( _sysConnMap )
                        {
                            // Iterating over a copy of the keys lets entries be removed inside the
                            // loop. The lock on the map keeps createDMScope tasks from adding
                            // entries during the scan.
                            for( String key : new ArrayList<String>(_sysConnMap.keySet()) )
                            {
                                SystemConnectionContainer cont = _sysConnMap.get(key);
                                conn = null;
                                domainScope = null;
                                candidate = null;

                                // Entries for other systems are left untouched. Both node-type
                                // entries of the matched system are checked in turn, e.g. S1:BLOCK
                                // and S1:FILE.
                                if( null != cont && null != cont.getSystemConnection() &&
                                        sysID.equals(cont.getSystemConnection().getSystemID()) )
                                {
                                    conn = cont.getSystemConnection();
                                    domainScope = cont.getDomainScope();
                                    candidate = cont.getLoginCandidate();
                                }

                                // An entry is replayed only once its certificate is valid and the
                                // child still reports SCOPE_SUPPORTED; otherwise it stays for a
                                // later message.
                                if( null != conn && _isConnectionCertificateValid(conn) &&
                                        ((IFxDomainMemberCandidate)candidate).isDMScopeSupported(conn)
                                                == SupportState.SCOPE_SUPPORTED )
                                {
                                    // The entry is removed before the child call, so later
                                    // messages do not replay it even if that call throws. The
                                    // child createDMScope runs while the map is still locked.
                                    _sysConnMap.remove(key);
                                    ((IFxDomainMemberCandidate)candidate).createDMScope(conn,domainScope);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the arguments needed to replay a child createDMScope call; its fields are set only in
     * the constructor.
     */
    private class SystemConnectionContainer
    {
        private IMergedScopeSystemConnection systemConnection;
        private IFxDomainScope domainScope;
        private IMergedChildScopeLoginCandidate loginCandidate;

        public SystemConnectionContainer( IMergedScopeSystemConnection sysConn, IFxDomainScope scope, IMergedChildScopeLoginCandidate candidate )
        {
            systemConnection = null;
            domainScope = null;
            loginCandidate = null;

            systemConnection = sysConn;
            domainScope = scope;
            loginCandidate = candidate;
        }

        public IMergedScopeSystemConnection getSystemConnection() { return systemConnection; }
        public IFxDomainScope getDomainScope() { return domainScope; }
        public IMergedChildScopeLoginCandidate getLoginCandidate() { return loginCandidate; }
    }
}
