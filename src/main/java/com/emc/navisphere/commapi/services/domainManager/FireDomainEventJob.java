/*
 * A job that, when run, passes the domain, login state and event type fixed at construction to
 * DomainManager.fireDomainEvent, which notifies every registered domain listener.
 */
package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.interfaces.IDomain;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 *
 * Class to fire domain events
 * 
 */
class FireDomainEventJob extends JobAdapter
{
    final IDomain domain;
    /**
     * Only read for DOMAIN_LOGIN_STATE_MODIFIED; the DomainManager callers pass -1 for every other
     * event.
     */
    final int loginState;
    final int eventType;
    final DomainManager manager;

    FireDomainEventJob(DomainManager manager, IDomain domain, int loginState, int eventType)
    {
        this.manager = manager;
        this.domain = domain;
        this.loginState = loginState;
        this.eventType = eventType;
    }
    
	/**
	 * Method to process the event
	 */
    protected int _runModule() 
    {
        // Stays 2 when firing completes and becomes -1 if fireDomainEvent throws.
        int status = 2;
        try
        {
            manager.fireDomainEvent(domain, loginState, eventType);
        }
        catch(Exception e)
        {
            status = -1;
        }
        return status;
    }
}
