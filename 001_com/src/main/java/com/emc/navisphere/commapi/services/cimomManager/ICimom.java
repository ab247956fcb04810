/*
 * Describes one CIMOM endpoint: the cluster manager pings its secure URL, sets its liveness, and
 * creates or deletes its persistent connections when the cluster state changes.
 */
package com.emc.navisphere.commapi.services.cimomManager;

import java.net.URL;

/**
 * Interface defining access to a CIMOM
 */
public interface ICimom
{
    public abstract String getHost();

    public abstract int getPort();

    public abstract int getSecurePort();

    public abstract URL getURL();

    public abstract String getURLasString();

    public abstract URL getSecureURL();

    public abstract String getSecureURLasString();

    /**
     * A nonzero value differing from the heartbeat's session id makes the ping count as recycled.
     */
    public abstract int getSessionID();

    public abstract void setSessionID(int sessionId);

    public abstract void setAlive(boolean alive);
    
    public abstract boolean isAlive();

    public abstract boolean aliveStateChanged();

    public abstract boolean createNewPersistantConnection();
    
    public abstract void deletePersistantConnections();
}
