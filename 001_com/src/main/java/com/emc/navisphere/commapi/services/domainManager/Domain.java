package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.interfaces.IDomain;

import java.util.ArrayList;

/**
 * Abstract base for domains. Subclasses supply init, deinit, manage and unmanage, while the member
 * list and the flags live here.
 */
public abstract class Domain implements IDomain {

    protected boolean _isLocal = false;
    protected boolean _isManaged = false;
    protected ArrayList _memberList = new ArrayList(10);
    protected String _domainName = null;
    
    /**
     * Public Default Constructor
     */
    public Domain() {
    }

    /**
     * Public Constructor, forces a domain name
     */
    public Domain(String domainName) {
        _domainName = domainName;
    }

	/**
	 * Initializes the domain
	 */
    public abstract void init();
    
	/**
	 * Deinitializes the domain
	 */
    public abstract void deinit();
    
	/**
	 * Manages the domain
	 */
    public abstract void manage();
    
	/**
	 * Unmanages the domain
	 */
    public abstract void unmanage();
    
	/**
	 * Domain name when created
	 */
    public String getDomainName() {
        return _domainName;
    }

	/**
	 * Sets the domain name when created
	 */
    public void setDomainName(String domainName) {
        _domainName = domainName;
    }

	/**
	 * Returns true if the given domain has been managed
	 * 
	 * @return true if the given domain has been managed
	 */
    public boolean isManaged() {
        return _isManaged;
    }
    
	/**
	 * Returns true if this is the local domain.
	 * 
	 * @return true if this is the local domain. 
	 */
    public boolean isLocal() {
        return _isLocal;
    }

	/**
	 * Adds a <code>DomainMember</code> to the <code>Domain</code>
	 * 
	 * @param member The <code>DomainMember</code> to be added
	 */
    public void addMember(DomainMember member) {
        // Duplicates are detected with equals, so adding the same member twice keeps a single
        // entry.
        if (!_memberList.contains(member))
            _memberList.add(member);
    }

	/**
	 * Returns an Object array of the <code>DomainMember</code>
	 * present in the <code>Domain</code>
	 * 
	 * @return The Object array of the <code>DomainMember</code>
	 * present in the <code>Domain</code>
	 */    
    public Object[] getDomainMembers() {
    	// Returns null, not an empty array, when there are no members, so callers must null-check.
    	if (null != _memberList && _memberList.size()>0)
    		return _memberList.toArray();
    	else
	        return null;
    }

	/**
	 * Removes a <code>DomainMember</code> present in the <code>Domain</code>
	 * 
	 * @param member The <code>DomainMember</code> to be removed
	 */        
    public void removeMember(DomainMember member) {
        _memberList.remove(member);
    }

    /**
	 * Removes all <code>DomainMember</code>s present in the 
	 * <code>Domain</code>
	 */        
    public void removeAllMembers() {
    	_memberList.clear();
    }
    
    /**
     * Returns the <code>DomainMember</code>
     * with the given ipAddress
     * 
     * @param   ipAddress
     * @return	<code>DomainMember</code>
     */
    public DomainMember getDomainMember(String ipAddress) {
    	// This is a linear scan in insertion order. The first member whose normalized addresses
    	// contain ipAddress wins, and null is returned if none match.
    	for (int i=0; i < _memberList.size(); i++) {
    		DomainMember member = (DomainMember)_memberList.get(i);
    		if (member.containsIPAddress(ipAddress))
    			return member;
    	}
    	return null;
    }

	/**
     * Sets the manage status Domain
     * 
     */    
    protected void _setManaged(boolean isManaged) {
        // Only sets the flag. No manager event is fired from here.
        _isManaged = isManaged;
    }
}
