package com.emc.celerra.util;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.Session;

import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.jaxb.GetStateResponse;

/**
 * Per-host session state: credentials, blade type, SSH connection objects, and the last
 * configuration and state responses. isConnected and isBootStrapped change only through their
 * setters; nothing here links them to connection or session.
 */
public class CelerraLogin 
{
    // blade information, IP address, UserName, password, and Blade type
    // primary/standby
    private String host = null;
    private String userName = null;
    private String password = null;
    /**
     * The no-arg constructor leaves type as "primary" and every other reference null.
     */
    private String type = CelerraConstants.BLADE_TYPE_PRIMARY;
    private String pathToCUS = null;
    private String exitCommand = null;
    private boolean isConnected = false;
    private boolean isBootStrapped = false;
    /**
     * ch.ethz.ssh2 objects held by reference. This class never opens, closes or replaces them
     * itself.
     */
    private Connection connection = null;
    private Session session = null;
    /**
     * Cached replies stay until a setter replaces them; nothing here refreshes them.
     */
    private GetCelerraConfigurationResponse celConfigurationResponse = null;
    private GetStateResponse stateResponse = null;

    // Default Constructor
    public CelerraLogin()
    {

    }

    
    public CelerraLogin(String host, String userName, String password)
    {
    	this(host,userName,password,CelerraConstants.BLADE_TYPE_PRIMARY);            
    }
    
    public CelerraLogin(String host, String userName, String password, String type)
    {
        this.host = host;
        this.userName = userName;
        this.password = password;
        // A null type falls back to "primary" here, but setType stores null as given.
        this.type = (null != type ? type : CelerraConstants.BLADE_TYPE_PRIMARY);
    }


	/**
     * @return the host
     */
    public String getHost()
    {
        return host;
    }

    /**
     * @param host the host to set
     */
    public void setHost(String host)
    {
        this.host = host;
    }

    /**
     * @return the userName
     */
    public String getUserName()
    {
        return userName;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * @return the password
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * @return the pathToCUS
     */
    public String getPathToCUS()
    {
        return pathToCUS;
    }

    /**
     * @param pathToCUS the pathToCUS to set
     */
    public void setPathToCUS(String pathToCUS)
    {
        this.pathToCUS = pathToCUS;
    }

    /**
     * @return the exitCommand
     */
    public String getExitCommand()
    {
        return exitCommand;
    }

    /**
     * @param exitCommand the exitCommand to set
     */
    public void setExitCommand(String exitCommand)
    {
        this.exitCommand = exitCommand;
    }

    /**
     * @return the isConnected
     */
    public boolean isConnected()
    {
        return isConnected;
    }

    /**
     * @param isConnected the isConnected to set
     */
    public void setConnected(boolean isConnected)
    {
        this.isConnected = isConnected;
    }

    /**
     * @return the isBootStrapped
     */
    public boolean isBootStrapped()
    {
        return isBootStrapped;
    }

    /**
     * @param isBootStrapped the isBootStrapped to set
     */
    public void setBootStrapped(boolean isBootStrapped)
    {
        this.isBootStrapped = isBootStrapped;
    }

    /**
     * @return the connection
     */
    public Connection getConnection()
    {
        return connection;
    }

    /**
     * @param connection the connection to set
     */
    public void setConnection(Connection connection)
    {
        this.connection = connection;
    }

    /**
     * @return the session
     */
    public Session getSession()
    {
        return session;
    }

    /**
     * @param session the session to set
     */
    public void setSession(Session session)
    {
        this.session = session;
    }

    /**
     * @return the celConfigurationResponse
     */
    public GetCelerraConfigurationResponse getCelConfigurationResponse()
    {
        return celConfigurationResponse;
    }

    /**
     * @param celConfigurationResponse the celConfigurationResponse to set
     */
    public void setCelConfigurationResponse(GetCelerraConfigurationResponse celConfigurationResponse)
    {
        this.celConfigurationResponse = celConfigurationResponse;
    }

    /**
     * @return the stateResponse
     */
    public GetStateResponse getStateResponse()
    {
        return stateResponse;
    }

    /**
     * @param stateResponse the stateResponse to set
     */
    public void setStateResponse(GetStateResponse stateResponse)
    {
        this.stateResponse = stateResponse;
    }

    

}
