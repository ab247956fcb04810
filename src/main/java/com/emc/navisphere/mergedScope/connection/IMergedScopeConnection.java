package com.emc.navisphere.mergedScope.connection;

import com.emc.services.certificatevalidationservice.IFxSecureConnection;

public interface IMergedScopeConnection extends IFxSecureConnection {

    /**
     * Marks which half of a merged system a connection reaches; getConnectionsByNodeType filters
     * on this value.
     */
    public static enum NodeType {BLOCK, FILE};

    /**
     * Returns the NodeType of the connection.
     *
     * @returns NodeType The nodeType of the MergedScopeConnection
     */
    public NodeType getNodeType();

    /**
     * Returns the name of the system to which this connection is pointed.
     */
    public String getSystemName();

}
