/*
 * Holds the given connections and derives the system ID from the first one's host; a null or empty
 * array or a null first element leaves the ID null. getPropertyByValue returns null for any name.
 */
package com.emc.uniman.login;

import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.domainservice.IFxSystemConnection;

/*
 * System connection identified by the host of its first connection URL.
 */
public class CelerraSystemConnection implements IFxSystemConnection {

    IFxConnection[] connections;
    private String systemID = null;

    public CelerraSystemConnection(IFxConnection[] connections) {
        this.connections = connections;
        if (this.connections != null && this.connections.length > 0 && this.connections[0] != null)
            systemID = connections[0].getConnectionURL().getHost();
    }

    public IFxConnection[] getConnectionURLs() {
        return connections;
    }

    public String getSystemID() {
        return systemID;
    }

    public Object getPropertyByValue(String name) {
        return null;
    }

    /**
     * Replaces the derived ID without touching the connections, so the two can differ afterwards.
     */
    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

}
