package com.emc.services.certificatevalidationservice;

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
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Tracks the secure systems whose certificates are being validated and
 * provides access to the IFxSystemConnections that are in use.
 */
public class FxSecureSystemsManager
{
    private HashMap<String, FxSecureSystem>         _sysConnIdToSecureSystemMap = null;
    private CertificateSubscriber                   _certificateSubscriber = null;
    private ScopeSubscriber                         _scopeSubscriber = null;
    private BlockingQueue<IFxMessage>               _certMsgs = null;

    /**
     * Default constructor
     */
    public FxSecureSystemsManager()
    {
        //
        // Setup the queue for the message processing thread
        //
        _certMsgs = new LinkedBlockingQueue<IFxMessage>();

        //
        // Start the message processor thread
        //
        CertificateMsgProcessor certMsgProcessor = new CertificateMsgProcessor("Certificate Message Processor");
        final IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        threadService.execute(certMsgProcessor);
        //
        // Initialize the map of secure systems
        //
        _sysConnIdToSecureSystemMap = new HashMap<String, FxSecureSystem>();

        //
        // Subscribe for certificate events
        //
        final IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        _certificateSubscriber = new CertificateSubscriber();
        msgService.subscribe("CertificateValidationMap", _certificateSubscriber);
        //
        // Subscribe for scope changes
        //
        _scopeSubscriber = new ScopeSubscriber();
        msgService.subscribe("ScopeService", _scopeSubscriber);
     }

    /**
     * Returns the array of actively validated FxSecureSystems
     * @return - The array of secure systems, null if no systems have been "validated"
     */
    public synchronized FxSecureSystem[] getSecureSystems()
    {
        FxSecureSystem[] systems = null;
        if (null == _sysConnIdToSecureSystemMap)
        {
            return systems;
        }
        Collection<FxSecureSystem> collection = _sysConnIdToSecureSystemMap.values();
        if (null != collection)
        {
            systems = collection.toArray(new FxSecureSystem[collection.size()]);
        }
        return systems;
    }

    /**
     * Returns the array of actively validated IFxSystemConnections
     * @return - The array of system connections, null if no systems have been "validated"
     */
    public IFxSystemConnection[] getSystems()
    {
        IFxSystemConnection[] connections = null;
        final FxSecureSystem[] secureSystems = getSecureSystems();
        if (null != secureSystems)
        {
            final ArrayList<IFxSystemConnection> list = new ArrayList<IFxSystemConnection>();
            for (final FxSecureSystem secureSystem : secureSystems)
            {
                if (null == secureSystem)
                {
                    continue;
                }
                list.add(secureSystem.getSystemConnection());
            }
            connections = list.toArray(new IFxSystemConnection[list.size()]);
        }
        return connections;
    }

    /**
     * Returns the secure system for the specified system ID, or null if none was found
     * @param sysID - The system id of the system desired
     * @return - The secure system identified by the specified sysID, or null if none was found
     */
    public synchronized FxSecureSystem getSecureSystem(String sysID)
    {
        FxSecureSystem secureSystem = null;
        if ((null != sysID) && (null != _sysConnIdToSecureSystemMap))
        {
            secureSystem = _sysConnIdToSecureSystemMap.get(sysID);
        }
        return secureSystem;
    }

    /**
     * Returns the secure system for the given System connection
     * @param sysConn - The system connection for which the secure system is desired
     * @return - The secure system for that connection, or null if none was found
     */
    public synchronized FxSecureSystem getSecureSystem(IFxSystemConnection sysConn)
    {
        FxSecureSystem secureSystem = null;
        if (null != sysConn)
        {
            final IFxConnection[] connections = sysConn.getConnectionURLs();
            if (null != connections)
            {
                for (final IFxConnection conn : connections)
                {
                    if (null == conn)
                        continue;

                    secureSystem = getSecureSystem(conn.getConnectionURL());
                    if (null != secureSystem)
                    {
                        //
                        // Found it, time to bail
                        //
                        break;
                    }
                }
            }
        }
        return secureSystem;
    }
    /**
     * Returns the secure system for the given URL, or null if none
     * @param url - The URL for the desired secure system
     * @return - The secure system for that URL, or null if none
     */
    public synchronized FxSecureSystem getSecureSystem(URL url)
    {
        FxSecureSystem secureSystem = null;
        if ((null == url) || (null == _sysConnIdToSecureSystemMap))
            return secureSystem;

        Collection<FxSecureSystem> systems = _sysConnIdToSecureSystemMap.values();
        if (null != systems)
        {
            for (FxSecureSystem system : systems)
            {
                if (null == system)
                    continue;

                if (system.containsConnectionURL(url))
                {
                    secureSystem = system;
                    break;
                }
            }
        }
        return secureSystem;
    }

    /**
     * Returns the total system count - including those which fail validation
     * @return - The total system count
     */
    public synchronized int getSystemCount()
    {
        if (null == _sysConnIdToSecureSystemMap)
        {
            return 0;
        }
        return _sysConnIdToSecureSystemMap.size();
    }

    /**
     * Returns the number of systems that have a valid certificate and have been "accepted"
     * @return - The number of systems that have been accepted
     */
    public synchronized int getAcceptedSystemCount()
    {
        if (null == _sysConnIdToSecureSystemMap)
        {
            return 0;
        }
        int acceptedCount = 0;
        FxSecureSystem system = null;
        Collection<FxSecureSystem> systems = _sysConnIdToSecureSystemMap.values();
        if (null != systems)
        {
            for (Iterator<FxSecureSystem> it = systems.iterator(); it.hasNext();)
            {
                system = it.next();
                if (null == system)
                {
                    continue;
                }
                if (system.isAnyCertificateAccepted())
                    acceptedCount++;
            }
        }
        return acceptedCount;
    }

    /**
     * Returns the number of systems that have an invalid certificate or not yet been "accepted" by the user
     * @return - The number of systems that have not yet been accepted
     */
    public synchronized int getUnacceptedSystemCount()
    {
        return (getSystemCount() - getAcceptedSystemCount());
    }

    /**
     * Initiate the validation process for the given system connection
     * @param fxSystemConnection        - The system connection to validate
     * @param fxDomainScope             - The domain scope associated with the system connection, may be null
     * @param promptForAcceptance       - Specifies whether a prompt for acceptance is allowed
     */
    public synchronized void validate(IFxSystemConnection fxSystemConnection, IFxDomainScope fxDomainScope, boolean promptForAcceptance)
    {
        if( null == fxSystemConnection )
        {
            return;
        }

        //
        // If this system already had an FxSecureDomainGateway created in its validateAsDomainGateway() call,
        // remove it first.  A new FxSecureSystem is then created and added to our map (overwriting any entry).
        //
        FxSecureSystem fxSecureSystem = getSecureSystem(fxSystemConnection);
        if ((null != fxSecureSystem) && (fxSecureSystem instanceof FxSecureDomainGateway))
        {
            remove(fxSecureSystem);
        }
        fxSecureSystem = new FxSecureSystem(fxSystemConnection, fxDomainScope, promptForAcceptance);
        _sysConnIdToSecureSystemMap.put(fxSystemConnection.getSystemID(), fxSecureSystem);

        //
        // Get the details of certificate validation
        //
        fxSecureSystem.initiateValidationProcess();
    }

    /**
     * Initiate the validation process for the given secure system
     * @param secureSystem              - The secure system which is being "validated"
     */
    public synchronized void validate(FxSecureSystem secureSystem)
    {
        if ((null == secureSystem) || (null == secureSystem.getSystemConnection()))
        {
            return;
        }

        //
        // If this system already had an FxSecureDomainGateway created in its validateAsDomainGateway() call,
        // remove it first.  The given secure system is then added to our map (overwriting any entry).
        //
        FxSecureSystem fxSecureSystem = getSecureSystem(secureSystem.getSystemConnection());
        if ((null != fxSecureSystem) && (fxSecureSystem instanceof FxSecureDomainGateway))
        {
            remove(fxSecureSystem);
        }
        _sysConnIdToSecureSystemMap.put(secureSystem.getSystemConnection().getSystemID(), secureSystem);

        //
        // Initiate the validation process
        //
        secureSystem.initiateValidationProcess();
    }

    /**
     * Initiates the process of "cert-ifying", for use in this case: gateway login before it is initialized
     * It will be replaced later by a "non-accepted" FxSecureSystem in validate().
     *
     * @param fxSystemConnection    - The system connection for which to add an FxSecureSystem
     */
    public synchronized void validateAsDomainGateway(IFxSystemConnection fxSystemConnection)
    {
        //
        // If this system already has an FxSecureSystem, just return.
        //
        if( ! _sysConnIdToSecureSystemMap.containsKey(fxSystemConnection.getSystemID()))
        {
            //
            // Just add an FxSecureDomainGateway to the map so we have an FxSecureSystem created
            //
            FxSecureDomainGateway fxSecureDomainGateway = new FxSecureDomainGateway(fxSystemConnection, null);
            _sysConnIdToSecureSystemMap.put(fxSystemConnection.getSystemID(), fxSecureDomainGateway);

            //
            // Get the details of certificate validation
            //
            fxSecureDomainGateway.initiateValidationProcess();
        }
    }

    /**
     * Remove the given system connection from this manager and notify all about the deletion
     * @param fxSystemConnection    - The system connection to remove
     */
    public synchronized void remove(IFxSystemConnection fxSystemConnection)
    {
        if( null == fxSystemConnection )
        {
            return;
        }

        FxSecureSystem fxSecureSystem = _sysConnIdToSecureSystemMap.remove(fxSystemConnection.getSystemID());

        //
        // If we removed the initial system, reset the initial cert on the cert svc
        //
        if( null != fxSecureSystem )
        {
            if( fxSecureSystem.isInitialSystem() )
            {
                IFxCertificateValidationService certSvc = FxCertificateUtilities.getCertificateValidationService();
                if( null != certSvc )
                {
                    certSvc.setInitialURLCertificate(null);
                }
            }

            //
            // Notify all that the secure system is being deleted
            //
            IFxMessageService messageService =
                (IFxMessageService)FxServiceFactory.getService("MessageService");
            if( null != messageService )
            {
                IFxMessage message = new FxMessage("CertificateValidationMap",
                                                   64L,
                                                   fxSecureSystem);
                messageService.publishMessage(message);
            }
         }
    }

    /**
     * Remove the given system from this manager and notify all about the deletion
     * @param secureSystem    - The secure system to remove
     */
    public synchronized void remove(FxSecureSystem secureSystem)
    {
        if (null != secureSystem)
        {
            remove(secureSystem.getSystemConnection());
        }
    }

    /**
     * Remove the secure system that is identified by the given URL
     * @param url    - The URL identified with the system to remove
     */
    public synchronized void remove(URL url)
    {
        if (null == url)
        {
            return;
        }
        FxSecureSystem system = getSecureSystem(url);
        remove(system);
    }

    //
    // PRIVATE SECTION
    //

    //
    // Runnable job that starts the processing of messages that are
    // published for certificate state changes.
    //
    private class CertificateMsgProcessor extends FxCoreNamedRunnable
    {
        public CertificateMsgProcessor(String name)
        {
            super(name);
        }

        @Override
        public void run()
        {
            try
            {
                while (null != _certMsgs)
                {
                    //
                    // Blocking take, will wait for new messages
                    //
                    final IFxMessage msg = _certMsgs.take();
                    if (null == msg)
                    {
                        continue;
                    }
                    final Object payload = msg.getPayload();
                    if (null == payload)
                    {
                        continue;
                    }
                    final long certState = msg.getId();

                    FxSecureSystem secureSystem = null;
                    FxCertificate certficate = null;

                    if (payload instanceof FxSecureSystem)
                    {
                        secureSystem = (FxSecureSystem)payload;
                    }
                    if (payload instanceof FxCertificate)
                    {
                        certficate = (FxCertificate)payload;
                        secureSystem = certficate.getSecureSystem();
                        if (null != secureSystem)
                        {
                            secureSystem.processCertificateChange(certState, certficate);
                        }
                        else
                        {
                            //
                            // Try to find the secure system with this certificate chain
                            //
                            final FxSecureSystem[] secureSystems = getSecureSystems();
                            if (null != secureSystems)
                            {
                                X509Certificate[] chain = certficate.getCertificateChain();
                                FxSecureSystem found = null;
                                for (FxSecureSystem system : secureSystems)
                                {
                                    if (null != found)
                                    {
                                        break;
                                    }
                                    final FxCertificate[] connectionCertificates = system.getConnectionCertificates();
                                    if (null != connectionCertificates)
                                    {
                                        for (FxCertificate connCert : connectionCertificates)
                                        {
                                            if (FxCertificateUtilities.isEqual(connCert.getCertificateChain(), chain))
                                            {
                                                certficate.setSecureSystem(system);
                                                found = system;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (null != found)
                                {
                                    found.processCertificateChange(certState, certficate);
                                }
                            }
                        }
                    }
                }
            }
            catch (InterruptedException e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, e.getMessage());
            }
            finally
            {
                //
                //  Preserve the interrupted status
                //
                Thread.currentThread().interrupt();
            }
        }//End run
    }

    //
    // Subscriber that queues certificate validation messages for the message processor thread
    //
    private class CertificateSubscriber extends FxMessageSubscriber
    {
        public CertificateSubscriber()
        {
            //
            // Subscribe so events are processed on one of the message service job threads.
            // Those threads are also used by other subscribers so keep notification processing
            // quick.
            //
            super(3L,
                  IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE,
                  -1);
        }

        public void onProcessMessage(IFxMessage msg)
        {
            if (null != msg)
            {
                _certMsgs.offer(msg);
            }
        }
    }

    //
    // Internal subscriber class to handle changes to the topology
    //
    private class ScopeSubscriber extends FxMessageSubscriber
    {
        public ScopeSubscriber()
        {
            super(2L,
                  IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        /**
         * @param msg - the scope message in the pub/sub mechanism
         */
        public void onProcessMessage(IFxMessage msg)
        {
            //
            // Sanity check on the incoming message
            //
            if (null == msg)
            {
                return;
            }
            final Object msgPayload = msg.getPayload();
            if (null == msgPayload)
            {
                return;
            }
            final long eventType = msg.getId();
            if (   (2L == eventType)
                && (msgPayload instanceof IFxClusterScope))
            {
                final IFxClusterScope cs = (IFxClusterScope)msgPayload;
                final Object bo = cs.getBaseObject();
                //
                // For a certificate scope, remove the FxSecureSystem of its system connection
                //
                if (msgPayload instanceof FxCertificateScope)
                {
                    final FxCertificateScope crtScope = (FxCertificateScope)msgPayload;
                    if (crtScope.isDefunct())
                    {
                        //
                        // Defunct scopes are ignored
                        //
                        return;
                    }
                    //
                    // Remove from our map
                    //
                    remove((IFxSystemConnection)bo);
                }
                else
                {
                    //
                    // If active cluster member, then remove any FxSecureSystem entry
                    //
                    final IFxClusterMember cm = cs.getActiveClusterMember();
                    if (null != cm)
                    {
                        remove(cm.getURL());
                    }
                    else
                    {
                        if ((null != bo) && (bo instanceof IFxSystemConnection))
                        {
                            final IFxSystemConnection sysConn = (IFxSystemConnection)bo;
                            remove(sysConn);
                        }
                    }
                }
            }
        }
    }   // End class ScopeSubscriber
}   // End class FxSecureSystemsManager
