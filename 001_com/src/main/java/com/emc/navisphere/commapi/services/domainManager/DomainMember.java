package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.util.NetUtil;

import java.util.ArrayList;

/**
 * A member is identified by its list of normalized IP address strings, which
 * Domain.getDomainMember searches.
 */
public class DomainMember {

    private boolean _isManaged = false;
    protected ArrayList _ipAddressURLList = new ArrayList(2);

    /**
     * Contructor
     */
    public DomainMember()
    {
    }
    
    /**
     * Initializes the <code>DomainMember</code>
     */
    public void init()
    {
    }
    
    /**
     * Deinitializes the <code>DomainMember</code> by clearing its addresses
     */
    public void deinit()
    {
        // Only the addresses are cleared. The managed flag keeps its value.
        _ipAddressURLList.clear();
    }
    
    /**
     * Marks the <code>DomainMember</code> as managed
     */
    public void manage()
    {
        _isManaged = true;
    }
    
    /**
     * Marks the <code>DomainMember</code> as unmanaged
     */
    public void unmanage()
    {
        _isManaged = false;
    }

    /**
     * whether <code>DomainMember</code> is managed
     */    
    public boolean isManaged()
    {
		return _isManaged;
    }

    /**
     * Adds an IP Address
     * @param ipAddress
     */    
    public void addIPAddress(String ipAddress)
    {
        // Add, remove and contains all strip the scope id and then normalize, in that order.
        // Stored and queried strings only compare equal if all three paths transform input the
        // same way.
        ipAddress = NetUtil.stripScopeId(ipAddress);
        ipAddress = NetUtil.normalizeIpAddress(ipAddress);
        // Duplicates are not checked. An address added twice is stored twice, and removeIPAddress
        // removes only one occurrence.
        _ipAddressURLList.add(ipAddress);
    }

    /**
     * Removes an IP Address
     * @param ipAddress
     */    
    public void removeIPAddress(String ipAddress)
    {
        ipAddress = NetUtil.stripScopeId(ipAddress);
        ipAddress = NetUtil.normalizeIpAddress(ipAddress);
        _ipAddressURLList.remove(ipAddress);
    }

    /**
     * Removes all IP Addresses
     */    
    public void removeAllIPAddresses()
    {
        _ipAddressURLList.clear();
    }

    /**
     * Gets the number of addresses this domain member
     * contains
     */    
    public int getNumIPAddresses()
    {
        return _ipAddressURLList.size();
    }

    /**
     * Determines if this domain member contains the given
     * ipAddress
     */    
    public boolean containsIPAddress(String ipAddress)
    {
        ipAddress = NetUtil.stripScopeId(ipAddress);
        ipAddress = NetUtil.normalizeIpAddress(ipAddress);
        return _ipAddressURLList.contains(ipAddress);
    }
}
