package com.emc.guitoolkit.login;

import java.net.URL;

/**
 * Object interface to get the connection URL
 * 
 */
public interface IFxConnection {

    /**
     * Returns the {@link URL} of the connection
     * 
     * @return the connection URL
     */
    public URL getConnectionURL();

}
