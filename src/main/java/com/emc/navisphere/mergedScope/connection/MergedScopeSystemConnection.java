package com.emc.navisphere.mergedScope.connection;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.domainservice.IFxSystemConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the node connections of one system with its id, system type, named properties and action
 * key. The list and map may be null after the copy constructor, so every accessor creates or
 * checks them lazily.
 */
public class MergedScopeSystemConnection implements IMergedScopeSystemConnection, IFxActionSource {

    private Map<String, Object> _propertyMap = null;
    private List<IFxConnection> _connectionList = null;
    private String _systemID = null;
    private SystemType _systemType = null;
    private String _actionKey = null;


    public MergedScopeSystemConnection() {
        super();
        _propertyMap = new HashMap<String, Object>();
        _connectionList = new ArrayList<IFxConnection>();
    }
    /**
     * Constructor to create a MergedScopeSystemConnection from a given systemID
     *
     * @param systemID
     */
    public MergedScopeSystemConnection( String systemID ) {
        super();
        _systemID = systemID;
        _propertyMap = new HashMap<String, Object>();
        _connectionList = new ArrayList<IFxConnection>();
    }

    /**
     * Constructor to create a MergedScopeSystemConnection from a given IFxSystemConnection
     *
     * @param systemConnection
     */
    public MergedScopeSystemConnection( IFxSystemConnection systemConnection ) {
        // With a null argument nothing is set and the list and map stay null until first use.
        super();
        if ( null != systemConnection ) {
            // The source must not return a null array, because Arrays.asList throws on one.
            addConnections( systemConnection.getConnectionURLs() );
            setSystemID( systemConnection.getSystemID() );
            if ( systemConnection instanceof IMergedScopeSystemConnection ) {
                _systemType = ((IMergedScopeSystemConnection) systemConnection).getSystemType();
            }
            // Only DomainName is copied; any other properties of the source are dropped.
            Object value = systemConnection.getPropertyByValue( "DomainName" );
            if ( value != null )
                putProperty( "DomainName", value );
        }
    }

    /**
     * Method to add an array of connections to the MergedScopeSystemConnection
     *
     * @param connections
     */
    public void addConnections( IFxConnection[] connections ) {
        if ( null == _connectionList )
            _connectionList = new ArrayList<IFxConnection>();
        // The array itself must be non-null; null entries and duplicates are appended as given.
        _connectionList.addAll( Arrays.asList( connections ) );
    }

    /**
     * Method to add a connection to the MergedScopeSystemConnection
     *
     * @param connection
     */
    public void addConnection( IFxConnection connection ) {
        if ( null == _connectionList )
            _connectionList = new ArrayList<IFxConnection>();
        _connectionList.add( connection );
    }

    /**
     * Return a list of all connections identified by NodeType
     *
     * @param nodeType the nodeType for which to list the connections
     * @return a list of connections identified by the NodeType
     */
    public IFxConnection[] getConnectionsByNodeType( IMergedScopeConnection.NodeType nodeType ) {
        // Returns null when there are no connections at all, but an empty array when there are
        // connections and none match. Connections that are not IMergedScopeConnections are
        // skipped.
        IFxConnection[] connections = getConnectionURLs();
        IFxConnection[] uniConnections = null;
        if ( null != connections && connections.length > 0 ) {
            List<IFxConnection> connList = new ArrayList<IFxConnection>();
            for ( IFxConnection connection : connections )
                if ( null != connection && connection instanceof IMergedScopeConnection ) {
                    if ( ((IMergedScopeConnection) connection).getNodeType() == nodeType )
                        connList.add( connection );
                }
            uniConnections = connList.toArray( new IFxConnection[connList.size()] );
        }

        return uniConnections;
    }

    /**
     * returns a list of connections associated with the given system
     *
     * @return IFxConnection[]
     */
    public IFxConnection[] getConnectionURLs() {
        if ( null == _connectionList )
            _connectionList = new ArrayList<IFxConnection>();
        // A new array on every call, so changing it does not alter the stored list. An empty list
        // gives a zero-length array, never null.
        IFxConnection[] retVal = new IFxConnection[_connectionList.size()];
        _connectionList.toArray( retVal );
        return retVal;
    }

    /**
     * Returns the property by value. Returns null if no corresponding property
     *
     * @param propertyName
     * @return Object
     */
    public Object getPropertyByValue( String propertyName ) {
        // A null name, or a name never stored, returns null.
        Object retVal = null;
        if ( null != propertyName && null != _propertyMap )
            retVal = _propertyMap.get( propertyName );
        return retVal;
    }

    /**
     * method to set a name value pair associated with a MergedScopeSystemConnection
     *
     * @param name
     * @param value
     */
    public void putProperty( String name, Object value ) {
        if ( null == _propertyMap )
            _propertyMap = new HashMap<String, Object>();
        // HashMap accepts a null name or value; a stored null reads back the same as a missing
        // property.
        _propertyMap.put( name, value );
    }

    /**
     * Returns the SystemType of the connection.
     *
     * @returns SystemType The type of the system
     */
    public SystemType getSystemType() {
        return _systemType;
    }

    /**
     * Method to set the SystemType of a MergedScopeSystemConnection
     *
     * @param systemType
     */
    public void setSystemType( SystemType systemType ) {
        _systemType = systemType;
    }

    /**
     * the system id of the given system
     *
     * @return
     */
    public String getSystemID() {
        return _systemID;
    }

    /**
     * Method to set the system id
     *
     * @param systemID
     */
    public void setSystemID( String systemID ) {
        _systemID = systemID;
    }

    /** 
     * Get the key for this action source
     *
     * @return action source key 
     */
    public String getKey() {
        return _actionKey;
    }

    /** 
     * Set the unique key for this action source
     *
     * @param actionKey
     */
    public void setKey(String actionKey) {
        _actionKey = actionKey;
    }

}
