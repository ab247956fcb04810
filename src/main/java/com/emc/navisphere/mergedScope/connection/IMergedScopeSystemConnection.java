package com.emc.navisphere.mergedScope.connection;

import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.domainservice.IFxSystemConnection;

public interface IMergedScopeSystemConnection extends IFxSystemConnection {

   /**
    * Describes the whole system rather than a single node; the copy constructor of
    * MergedScopeSystemConnection carries it over from another connection of this interface.
    */
   public static enum SystemType {UNIFIED, BLOCKONLY, FILEONLY, BASE, OFFARRAY};

    /**
     * Returns the SystemType of the connection.
     *
     * @returns SystemType The type of the system
     */
    public SystemType getSystemType();

    /**
     * Return a list of all connections identified by NodeType
     *
     * @param nodeType the nodeType for which to list the connections
     * @return IFxConnection[] the list of connections identified by the NodeType
     */
    public IFxConnection[] getConnectionsByNodeType( IMergedScopeConnection.NodeType nodeType );

}
