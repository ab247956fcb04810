package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.interfaces.IDomain;
import com.emc.navisphere.commapi.interfaces.IDomainListener;
import com.emc.navisphere.commapi.interfaces.IDomainMember;
import com.emc.navisphere.commapi.interfaces.IDomainMemberListener;
import com.emc.navisphere.commapi.services.cimomManager.CimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Singleton that keeps listener registrations and fans domain and domain member events out to
 * them. Domain listeners and member listeners have separate locks, but both kinds share
 * swingThreadListeners.
 */
public class DomainManager {
    /**
     * Codes 1-5 and 12 go through fireDomainEvent, and 6-9 go through fireDomainMemberEvent. Any
     * other code reaches the default case, and no listener is called.
     */
    public static final int DOMAIN_ADDED = 1;
    public static final int DOMAIN_REMOVED = 2;
    public static final int DOMAIN_MANAGED = 3;
    public static final int DOMAIN_UNMANAGED = 4;
    public static final int DOMAIN_LOGIN_STATE_MODIFIED = 5;
    public static final int DOMAIN_MEMBER_ADDED = 6;
    public static final int DOMAIN_MEMBER_REMOVED = 7;
    public static final int DOMAIN_MEMBER_MANAGED = 8;
    public static final int DOMAIN_MEMBER_UNMANAGED = 9;
    public static final int DOMAIN_DISCOVERY_STARTED = 10;
    public static final int DOMAIN_DISCOVERY_FINISHED = 11;
    public static final int DOMAIN_DESTROYED = 12;


    /**
     * Created lazily by getInstance. unInitialize resets it to null, so the next getInstance
     * builds a fresh manager with a new listener processor.
     */
    private static DomainManager _instance = null;

    /** Domain Array */
    private ArrayList domains = new ArrayList(3);
    
    /** Domain Member Listeners */
    private ArrayList  domainMemberListeners = new ArrayList(3);
    
    /** 
     * Hashtable of domain member listeners indexed by the domain they
     * belong to.
     */
    private Hashtable domainMemberListenersByDomain = new Hashtable();
    
    /** Domain Listeners */
    private ArrayList  domainListeners = new ArrayList(3);

    /** Contains the list of Swing thread listeners */
    private ArrayList swingThreadListeners = new ArrayList(3) {
        public synchronized boolean add(Object o) { return super.add(o); }
        public synchronized boolean remove(Object o) { return super.remove(o); }
        public synchronized boolean contains(Object o) { return super.contains(o); }
        public synchronized void clear() { super.clear(); }
    };

    /** Lock for adding/removing the domain listeners */
    private static String domainListenerLock = "Domain Listener Only Lock";

    /** Lock for adding/removing domain member listeners */
    private static String domainMemberListenerLock = "Domain Member Listener Only Lock";
    
    /** Job processor for listener jobs */
    private JobProcessor listenerProcessor = null;
    
    private static String domainMemberLock = "Domain Manager Domain Member Lock";

    private CimomCluster gatewayCluster = null;
    
    /** The local domain */
    private Domain localDomain = null;

    private DomainManager() {
        // The processor is started here and runs until deinit interrupts it.
        listenerProcessor = new JobProcessor("Domain Manager Listener Processor", true);
        listenerProcessor.start();
    }

    public static synchronized DomainManager getInstance() {
        if (null == _instance)
            _instance = new DomainManager();
        return _instance;
    }

    public void init() {
    } 

    /**
     * Each registry is cleared under its own lock, one after the other. The domain list is left
     * untouched.
     */
    public void deinit() 
    {
    	synchronized (domainMemberListenerLock)
    	{
    		clearDomainMemberListeners();
    	}

        synchronized (domainListenerLock)
        {
            clearDomainListeners();
        }
        
        // After this the manager has no processor, so it is only fit to be discarded, as
        // unInitialize does.
        listenerProcessor.interrupt();
        listenerProcessor = null;
    }

    /**
     * Uninitializes the DomainManager by clearing all domain and
     * domain member listeners and stopping the listener processor
     */
    public static synchronized 
    void unInitialize()
    {
        // deinit runs before the reference is dropped, so the old instance's listeners are
        // released first.
        if (null != _instance)
            _instance.deinit();
        _instance = null;
    }

    /**
     * Registers a <code>IDomainListener</code>
     * 
     * @param   IDomainListener listener
     */
    public void registerDomainListener(IDomainListener listener, boolean onSwingThread)
    {
        synchronized (domainListenerLock)
        {
            // A repeat registration is ignored entirely, including its onSwingThread flag. The
            // delivery thread chosen at the first registration stays in effect.
            if (!domainListeners.contains(listener))
            {
                domainListeners.add(listener);
                if (onSwingThread)
                {
                    //Record that this listener is to be notified from within
                    //the Swing thread.
                    swingThreadListeners.add(listener);
                }
            }            
        }
    }

    /**
     * De-registers a <code>IDomainListener</code>
     * 
     * @param   IDomainListener listener
     */
    public void deregisterDomainListener(IDomainListener listener)
    {
        synchronized (domainListenerLock)
        {
            domainListeners.remove(listener);
            // Removing the listener from both lists means a later registration without the Swing
            // flag is notified on the firing thread.
            swingThreadListeners.remove(listener);
        }        
    }

    /**
     * Registers a <code>DomainMemberListener</code> to a <code>Domain</code>
     * 
     * @param   listener The <code>DomainMemberListener</code> to be registered
     * @param   domain   The <code>Domain</code> with which the 
     *                   <code>DomainMemberListener</code> is registered.
     *                  If null the treated as an add for all domains.
     */
    public void registerDomainMemberListener(IDomainMemberListener listener, IDomain domain,
                                             boolean onSwingThread) 
    {
        synchronized (domainMemberListenerLock)
        {
            // A null domain makes this a global listener that receives member events for every
            // domain.
            if (null == domain)
            {
                //No Domain!, Add to the global listeners
                if (!domainMemberListeners.contains(listener))
                {
                    domainMemberListeners.add(listener);
                    if (onSwingThread)
                    {
                        //Record that this listener is to be notified from within
                        //the Swing thread.
                        swingThreadListeners.add(listener);
                    }             
                }
            }
            else
            {
                //We have been given a domain.  Get the listener vector
                ArrayList list = (ArrayList)domainMemberListenersByDomain.get(domain);
                //If no list exists, create a new listener array list and add it to the 
                //Hashtable indexed by the current domain.
                if (null == list)
                {
                    // The per-domain list is created on first use. It is keyed by the domain's
                    // equals and hashCode.
                    list = new ArrayList();
                    domainMemberListenersByDomain.put(domain, list);
                }
                //Add the listener to the list if it does not already exist.
                if (!list.contains(listener)) 
                {
                    list.add(listener);
                    if (onSwingThread)
                    {
                        //Record that this listener is to be notified from within
                        //the Swing thread.
                        swingThreadListeners.add(listener);
                    }             
                }
            }
        }
    }

    /**
     * De-registers a <code>DomainMemberListener</code> from a <code>Domain</code>
     * 
     * @param   IDomainMemberListener listener
     * @param   IDomain domain
     */
    synchronized 
    public void deregisterDomainMemberListener(IDomainMemberListener listener,
                                               IDomain domain)
    {
        synchronized (domainMemberListenerLock)
        {
            // The Swing flag is dropped even when the listener stays registered under another
            // domain or globally. Such a listener is then notified on the firing thread.
            swingThreadListeners.remove(listener);
            if (null == domain)
            {
                //No domain passed in, that's fine, they
                //must have registered for all domains.
                //Simply unregister from the all domain vector.
                domainMemberListeners.remove(listener);
            }
            else
            {
                //Get the listener vector from the Hashtable
                ArrayList list = (ArrayList)domainMemberListenersByDomain.get(domain);
                // An emptied list stays in the table until clearDomainMemberListeners runs.
                if (null != list)
                {
                    //After getting list, remove the listener.
                    list.remove(listener);
                }                
            }
        }        
    }

    /**
     * Notify the domainMember registry that the <code>DomainMember</code> was Added
     * 
     * @param   member the added <code>DomainMember</code>
     * @param   domain the <code>Domain</code> that the new <code>DomainMember</code> was added to
     */
    public void notifyDomainMemberAdded(IDomainMember member, IDomain domain) 
    {
        fireDomainMemberEvent(member, domain, DOMAIN_MEMBER_ADDED);    
    }

    /**
     * Notify the domainMember registry that  the <code>DomainMember</code> was Removed from the 
     * <code>DomainRegistry</code>
     * 
     * @param   member the removed <code>DomainMember</code>
     * @param   domain the <code>Domain</code> that the <code>DomainMember</code> was removed from
     */
    public void notifyDomainMemberRemoved(IDomainMember member, IDomain domain) 
    {
        fireDomainMemberEvent(member, domain, DOMAIN_MEMBER_REMOVED);    
    }


    /**
     * Notify the domainMember registry that the <code>DomainMember</code> was Managed
     * 
     * @param   member the managed <code>DomainMember</code>
     * @param   domain the <code>Domain</code> that the <code>DomainMember</code> belongs to
     */
    public void notifyDomainMemberManaged(IDomainMember member, IDomain domain) 
    {
        fireDomainMemberEvent(member, domain, DOMAIN_MEMBER_MANAGED);    
    }


    /**
     * Notify the domainMember registry that the <code>DomainMember</code> was Unmanaged
     * 
     * @param member the unmanaged <code>DomainMember</code>
     * @param domain the <code>Domain</code> that the <code>DomainMember</code> belongs to
     */
    public void notifyDomainMemberUnmanaged(IDomainMember member, IDomain domain) 
    {
        fireDomainMemberEvent(member, domain, DOMAIN_MEMBER_UNMANAGED);
    }


    /**
     * Notifies that the Domain was Managed
     * 
     * @param   domain The <code>Domain</code> that was managed
     */
    public void notifyDomainManaged(IDomain domain) 
    {
        // -1 fills the login state argument for events that carry no login state.
        fireDomainEvent(domain, -1, DOMAIN_MANAGED);
    }

    
    /**
     * Notifies that the Domain was Destroyed
     * 
     */
    public void notifyDomainDestroyed(IDomain domain) 
    {
        fireDomainEvent(domain, -1, DOMAIN_DESTROYED);
    }
    

    /**
     * Notifies that the Domain was Unmanaged
     * 
     * @param   domain The <code>Domain</code> that was unmanaged
     */
    public void notifyDomainUnmanaged(IDomain domain) 
    {
        fireDomainEvent(domain, -1, DOMAIN_UNMANAGED);
    }

    
    /**
     * Notifies about the status of the Domain
     * 
     * @param   domain The <code>Domain</code> whose status has been modified
     */
    public void notifyDomainLoginStateModified(IDomain domain, int loginState) 
    {
        fireDomainEvent(domain, loginState, DOMAIN_LOGIN_STATE_MODIFIED);
    }
 
    
    /**
     * Returns all the known Domains
     * 
     * @return array of all domains
     */
    public synchronized IDomain[] getAllDomains() 
    {
        // Returns a copy, so callers can iterate without holding the manager's monitor.
        if (null != domains)
            return (IDomain[])(IDomain[])domains.toArray(new IDomain[domains.size()]);
        else
            return null;
    }

    /**
     * Returns local domain
     * 
     * @return local domain object
     */
    public synchronized IDomain getLocalDomain() 
    {
        return localDomain;
    }
    
    /**
     * Get the Domain for a given IP Address
     * 
     * @param   ipAddress the IP Address of the Domain to get
     * @return <code>Domain</code>
     */
    public static IDomain getDomainByIPAddress(String ipAddress)
    {
        // Iterates a snapshot in insertion order and returns the first domain with a member
        // matching the address. The cast holds because addDomain only accepts Domain.
        IDomain domains[] = getInstance().getAllDomains();
        if ((null != domains) && (domains.length > 0))
            for (int idx = 0; idx < domains.length; idx++)
            {
                Domain domain = (Domain) domains[idx];
                if ((null != domain) && (null != domain.getDomainMember(ipAddress)))
                    return domain;
            }
        return null;
    }
    
    synchronized 
    public void addDomain(Domain domain) 
    {
        // An already known domain is ignored, and no event is fired for it. If several local
        // domains are added, localDomain points at the last one.
        if (!domains.contains(domain))
        {
            domains.add(domain);
            if(domain.isLocal())
            {
                localDomain = domain;
            }
            // Fired while holding the manager's monitor and then domainListenerLock. Listeners
            // notified on this thread run with both held.
            fireDomainEvent(domain, -1, DOMAIN_ADDED);
        }
    }

    synchronized 
    public void removeDomain(Domain domain) 
    {
        if (domains.contains(domain))
        {
            domains.remove(domain);
            // Cleared whenever the removed domain reports isLocal, whether or not it is the domain
            // stored in localDomain.
            if((domain.isLocal()) && (null != localDomain))
            {
                localDomain = null;
            }
        }
        // DOMAIN_REMOVED is fired even when the domain was not in the list.
        fireDomainEvent(domain, -1, DOMAIN_REMOVED);
    }

    public void manageDomain(Domain domain)
    {
        // No event is fired here. Listeners learn of the change only through notifyDomainManaged.
        domain.manage();
    }

    public void unmanageDomain(Domain domain)
    {
    	domain.unmanage();
    }

    // Utility methods ...

    private void clearAllListeners()
    {
    	synchronized (domainMemberListenerLock)
    	{
    		clearDomainMemberListeners();
    	}
        synchronized (domainListenerLock)
        {
            clearDomainListeners();
        }
    }
    
    private void clearDomainMemberListeners()
    {
        // fireDomainMemberEvent takes a shallow clone of the table. Clearing the inner lists
        // therefore also empties the lists that an in-progress dispatch is reading.
        domainMemberListeners.clear();
        //Cycle through the domain member listeners
        //and delete the array lists.  They will be recreated
        //as needed by addition.
        Iterator iter = domainMemberListenersByDomain.values().iterator();
        while(iter.hasNext())
        {
            ArrayList list = (ArrayList)iter.next();
            if (null != list)
                list.clear();
        }
        //Clear the Table
        domainMemberListenersByDomain.clear();
    }

    private void clearDomainListeners() {
        domainListeners.clear();
        // This also drops the Swing flag of domain member listeners, because both kinds share this
        // list.
        swingThreadListeners.clear();
    }

    /**
     * Iterates under domainListenerLock. Listeners notified directly run while the lock is held,
     * and Swing-thread listeners get a Runnable posted after their case is handled.
     */
    final void fireDomainEvent(IDomain domain, int loginState, int eventType) 
    {
        synchronized(domainListenerLock)
        {
            if (null == domainListeners)
                return;
            
    		for (int idx=0; idx < domainListeners.size(); ++idx) 
    		{
    		    final IDomainListener listener =
    		           (IDomainListener) domainListeners.get(idx);
    		    Runnable invokerLater = null;
    		    // Final copies allow the anonymous Runnables to capture the listener and the
    		    // arguments.
    		    final IDomainListener listenerCopy = listener;
    		    final IDomain domainCopy = domain;
    		    final int loginStateCopy = loginState;
    		    try
    		    {
        			switch(eventType) 
        			{
        			    case DOMAIN_ADDED:                                
                            // The Swing-thread check is made per listener on every event, so a
                            // registration change takes effect on the next event.
                            if (!swingThreadListeners.contains(listener))
                                listener.notifyDomainAdded(domain);    
                            else
                                invokerLater =  new Runnable() {
                                    public void run() {
                                        listenerCopy.notifyDomainAdded(domainCopy);
                                    }                
                                };                            
        			        break;
        			    case DOMAIN_REMOVED:                
                            if (!swingThreadListeners.contains(listener))
                                listener.notifyDomainRemoved(domain);                
                            else
                                invokerLater = new Runnable() {
                                    public void run() {
                                        listenerCopy.notifyDomainRemoved(domainCopy);
                                    }                
                                };                            
        			        break;
        			    case DOMAIN_MANAGED:        			        
                            if (!swingThreadListeners.contains(listener))
                                listener.notifyDomainManaged(domain);            
                            else
                                invokerLater = new Runnable() {
                                    public void run() {
                                        listenerCopy.notifyDomainManaged(domainCopy);
                                    }                
                                };                            
        					break;
        			    case DOMAIN_UNMANAGED:
                            if (!swingThreadListeners.contains(listener))
                                listener.notifyDomainUnmanaged(domain);  
                            else
                                invokerLater = new Runnable() {
                                    public void run() {
                                        listenerCopy.notifyDomainUnmanaged(domainCopy);
                                    }                
                                };                            
                            break; 
        			    case DOMAIN_LOGIN_STATE_MODIFIED:
                            if (!swingThreadListeners.contains(listener))
                                listener.notifyDomainLoginStateModified(domain, loginState);
                            else
                                invokerLater = new Runnable() {
                                    public void run() {
                                        listenerCopy.notifyDomainLoginStateModified(domainCopy, loginStateCopy);
                                    }                
                                };
        			        break;
        			    case DOMAIN_DESTROYED:                                
                            if (!swingThreadListeners.contains(listener))
                                listener.notifyDomainDestroyed(domain);    
                            else
                                invokerLater =  new Runnable() {
                                    public void run() {
                                        listenerCopy.notifyDomainDestroyed(domainCopy);
                                    }                
                                };                            
                            break;
        			    default:
        			        break;
        			}
    		    }
    		    catch(Exception e)
    		    {
    		        // A listener that throws is logged, and the loop goes on to the next listener.
    		        JNfxLog.ERROR("Exception occurred while firing domain listener " + 
    		                       listener.toString(), "NaviDomainManager");
    		    }
                //If we have a call to make on the Swing thread, invoke
                //the block as a runnable.
                if (null != invokerLater)
                {
                    // The Runnable runs later on the Swing event thread. It may run after
                    // listeners further down the list have already been notified directly.
                    SwingUtilities.invokeLater(invokerLater);
                }
    		}
        }
    }

    final void fireDomainMemberEvent(final IDomainMember member, final IDomain domain, int eventType) 
    {
        Object globalArray = null;
        Object domainArray = null;
        ArrayList globalVector = null;
        Hashtable domainMemberVector = null;
        
        synchronized(domainMemberListenerLock)
        {
            // Snapshots are taken under the lock so that dispatch runs without it. Registrations
            // changed during dispatch do not affect this event, but the inner per-domain lists are
            // shared, not copied.
            globalVector = (ArrayList)domainMemberListeners.clone();
            domainMemberVector = (Hashtable)domainMemberListenersByDomain.clone();
        }
             
        // Global listeners are notified first, then those registered for this domain.
        for (int idx = 0; idx < globalVector.size(); idx++)
        {
            dispatchDomainMemberEvent((IDomainMemberListener)globalVector.get(idx), member, domain, eventType);
        }
        
        // domain must be non-null here, because Hashtable.get(null) throws NullPointerException.
        ArrayList list = (ArrayList)domainMemberVector.get(domain);
        if (null != list)
        {
            for (int idx = 0; idx < list.size(); idx++)
            {
                IDomainMemberListener listener = (IDomainMemberListener) list.get(idx);
                if (null != listener)
                    dispatchDomainMemberEvent(listener, member, domain, eventType);
            }
        }
    }

    private void dispatchDomainMemberEvent(final IDomainMemberListener listener,
        final IDomainMember member, final IDomain domain, int eventType)
    {
        Runnable invokerLater = null;
        //Need to declare local final variables, so that the listener
        //and domain member will have scope if this is to
        //be called within the swing thread.
        final IDomainMemberListener listenerCopy = listener;
        final IDomainMember memberCopy = member;
        final IDomain domainCopy = domain;
        
        try
        {
            switch(eventType) 
            {
                case DOMAIN_MEMBER_ADDED:
                    if (!swingThreadListeners.contains(listener))
                        listener.notifyDomainMemberAdded(member, domain);
                    else
                        invokerLater = new Runnable() {
                            public void run() {
                                listenerCopy.notifyDomainMemberAdded(memberCopy, domainCopy);
                            }            
                        };
                    break;
                case DOMAIN_MEMBER_REMOVED:
                    if (!swingThreadListeners.contains(listener))
                        listener.notifyDomainMemberRemoved(member, domain);
                    else
                        invokerLater = new Runnable() {
                            public void run() {
                                listenerCopy.notifyDomainMemberRemoved(memberCopy, domainCopy);
                            }            
                        };
                    break;
                case DOMAIN_MEMBER_MANAGED:
                    if (!swingThreadListeners.contains(listener))
                        listener.notifyDomainMemberManaged(member, domain);
                    else
                        invokerLater = new Runnable() {
                            public void run() {
                                listenerCopy.notifyDomainMemberManaged(memberCopy, domainCopy);
                            }            
                        };
                    break;
                case DOMAIN_MEMBER_UNMANAGED:
                    if (!swingThreadListeners.contains(listener))
                        listener.notifyDomainMemberUnmanaged(member, domain);
                    else
                        invokerLater = new Runnable() {
                            public void run() {
                                listenerCopy.notifyDomainMemberUnmanaged(memberCopy, domainCopy);
                            }            
                        };
                    break;
                default:
                    break;
            }
        }
        catch(Exception e)
        {
            // A listener that throws is logged, and the event still reaches the remaining
            // listeners.
            JNfxLog.ERROR("Exception occurred while firing domain listener " + 
                listener.toString(), "NaviDomainManager");
        }
        //If we have a call to make on the Swing thread, invoke
        //the block as a runnable.
        if (null != invokerLater)
        {
            SwingUtilities.invokeLater(invokerLater);
        }
    }

    public ICimomCluster getGatewayCluster()
    {
        return gatewayCluster;
    }
    
	public int getDomainCount()
	{
		if(domains != null)
		{
			return domains.size();
		}
		else
		{	
			return 0;				
		}
	}
	
	public synchronized void clearAllDomains()
	{
        // Drops every domain without firing DOMAIN_REMOVED, then removes all listener
        // registrations.
        if(domains != null)
        {
			domains.clear();
        }
		clearAllListeners();		
	}
}
