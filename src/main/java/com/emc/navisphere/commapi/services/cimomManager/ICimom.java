/*
 * Interface for one cluster member, reachable by host, plain port and secure port, whose three URL
 * accessors are all deprecated.
 */
package com.emc.navisphere.commapi.services.cimomManager;

import com.emc.services.domainservice.IFxClusterMember;

import java.net.URL;

public interface ICimom extends IFxClusterMember {

    String getHost();

    int getPort();
    
    int getSecurePort();

    @Deprecated
    String getURLasString();

    @Deprecated
    URL getSecureURL();
    
    @Deprecated
    String getSecureURLasString();
}
