package com.emc.navisphere.mergedScope.connection;

import com.emc.services.certificatevalidationservice.IFxCertificateValidationState;

import java.net.URL;

/**
 * One node's connection. URL and node type are fixed at construction. System name and certificate
 * state stay null until their setters run, and nothing here checks the constructor arguments for
 * null.
 */
public class MergedScopeConnection implements IMergedScopeConnection {

    private URL _url = null;
    private IFxCertificateValidationState _certState = null;
    private String _systemName = null;
    private NodeType _nodeType = null;

    public MergedScopeConnection( URL url, NodeType nodeType ) {
        super();
        _url = url;
        _nodeType = nodeType;
    }

    /**
     * Returns the NodeType of the connection.
     *
     * @returns NodeType The nodeType of the MergedScopeConnection
     */
    public NodeType getNodeType() {
        return _nodeType;
    }

    /**
     * Returns the name of the system to which this connection is pointed.
     */
    public String getSystemName() {
        // Null until setSystemName is called.
        return _systemName;
    }

    /**
     * Method to set the system name for the physical array
     *
     * @param systemName
     */
    public void setSystemName( String systemName ) {
        _systemName = systemName;
    }

    /**
     * Returns the certificate validation state.
     */
    public IFxCertificateValidationState getCertificateValidationState() {
        // Null until setCertificateValidationState is called.
        return _certState;
    }

    /**
     * Method to set the certificate state for a given connection
     *
     * @param certState
     */
    public void setCertificateValidationState( IFxCertificateValidationState certState ) {
        _certState = certState;
    }

    /**
     * Get the URL for the connection
     *
     * @return URL The connection
     */
    public URL getConnectionURL() {
        return _url;
    }

}
