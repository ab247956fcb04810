/*
 * Holds one host name and, optionally, its IP address; the one-argument constructor leaves the IP
 * null, and hosts are matched by either value.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

public class HostInfo
{
    private String _hostname = null;
    private String _ipaddress = null;
    
    public HostInfo(String hostname)
    {
        this._hostname = hostname;
    }

    public HostInfo(String hostname, String IP)
    {
        this._hostname = hostname;
        this._ipaddress = IP;
    }
    
    public String getIP()
    {
        return this._ipaddress;
    }
    
    public String getHostName()
    {
        return this._hostname;
    }
}
