/*
 * Holds proxy settings as package-visible strings that default to empty, plus a copy constructor
 * and two checks over them. One check asks whether HTTP and SSL share a single endpoint with no
 * SOCKS host and no bypass list; the other asks whether every host and port is blank.
 */
package com.emc.navisphere.service.svccommon.networkclient;

public class JNfxProxyProperties
{
    // user defined properties
    boolean useProxy                                   = false;
    String httpProxyHost                            = "";
    String httpProxyPort                              = "";
    String sslProxyHost                                 = "";
    String sslProxyPort                                   = "";
    String socksProxyHost                            = "";
    String socksProxyPort                             = "";
    String noProxyForList                                      = "";
    String proxyUserName                               = "";

    public JNfxProxyProperties()
    {
    }

    /**
     * Copies each field in turn. Strings are immutable, so the shared references leave the two
     * objects independent.
     */
    public JNfxProxyProperties(JNfxProxyProperties proxyProp)
    {
        this.useProxy = proxyProp.useProxy;
        this.httpProxyHost     = proxyProp.httpProxyHost;
        this.httpProxyPort      = proxyProp.httpProxyPort;
        this.sslProxyHost        = proxyProp.sslProxyHost;
        this.sslProxyPort         = proxyProp.sslProxyPort;
        this.socksProxyHost     = proxyProp.socksProxyHost;
        this.socksProxyPort      = proxyProp.socksProxyPort;
        this.noProxyForList     = proxyProp.noProxyForList;
        this.proxyUserName     = proxyProp.proxyUserName;
    }

    /**
     * This method is used to check if Single proxy is used.
     */  
    public boolean isSingleProxy()
    {
        // Host and port are compared ignoring case, and socksProxyPort is not checked. Example:
        // HTTP "px" with port "8080", SSL "PX" with port "8080", no SOCKS host and an empty list
        // give true.
        if( (httpProxyHost.equalsIgnoreCase(sslProxyHost)) &&
               (httpProxyPort.equalsIgnoreCase(sslProxyPort)) &&
               (socksProxyHost.length() == 0) &&
               (noProxyForList.length() == 0))
             return true;

        return false;
    }

    /**
     * This method checks if no proxy is configured. 
     */
    public boolean noProxyConfigured()
    {
        // Neither useProxy nor noProxyForList is consulted here.
        return ((httpProxyHost.length() == 0) && (httpProxyPort.length() == 0) &&
                   (sslProxyHost.length() == 0) && (sslProxyPort.length() == 0) &&
                   (socksProxyHost.length() == 0) && (socksProxyPort.length() == 0));
    }
}
