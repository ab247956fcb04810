package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.interfaces.IDomain;
import com.emc.navisphere.commapi.interfaces.IDomainMember;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 *  Job to fire domain member events
 */
class PutDomainMemberListener extends JobAdapter
{
	/**
	 * Set once by the constructor and passed unchanged to fireDomainMemberEvent when the job runs.
	 */
	IDomainMember member = null;
	IDomain domain = null;
	int eventType = 0;
	final DomainManager manager;
	
    /** 
     * Creates a job that fires the given domain member event
     */
	public PutDomainMemberListener(DomainManager manager, IDomainMember member, IDomain domain, int eventType)
	{
        this.manager = manager;
		this.member = member;
		this.domain = domain;
		this.eventType = eventType;
	}

   	/**
	 * Method to process and fire the event 
	 */	
    protected int _runModule() 
    {
        // Returns 2 on completion and -1 if firing throws. A null domain ends in -1, because the
        // listener lookup in fireDomainMemberEvent rejects null keys.
        int status = 2;

        try 
        {
            manager.fireDomainMemberEvent(member, domain, eventType);
        } 
        catch(Exception e) 
        {
            status = -1;
        }
        return status;
    }
}
