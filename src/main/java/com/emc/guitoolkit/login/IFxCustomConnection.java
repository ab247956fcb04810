package com.emc.guitoolkit.login;

/**
 * Object interface to get the connection URL for a customised connection.
 * <p>
 * 
 */
public interface IFxCustomConnection extends IFxConnection {
    // Connection Types (these can be OR'ed together)

    /**
     * Connection type for direct connection to a management station.
     */
    public static final int CONNECTION_TYPE_DEFAULT = 1;

    /**
     * Connection type to manage via Network Address Translation (possibly through a connection station).
     */
    public static final int CONNECTION_TYPE_NAT = 2;

    /**
     * Connection type to manage via direct serial connection or via a serial link to a connection station.
     */
    public static final int CONNECTION_TYPE_SERIAL = 4;

    /**
     * Returns the type of the connection from the CONNECTION_TYPE_* constants
     * 
     * @return the connection type
     */
    public int getConnectionType();

    /**
     * Returns a list of IP addresses or host names to use when the user selects NAT connection.
     * <p>
     * Returns <code>null</code> if the connection type does not support NAT
     * 
     * @return the NAT addresses, or <code>null</code>
     */
    public String[] getNATAddresses();
}
