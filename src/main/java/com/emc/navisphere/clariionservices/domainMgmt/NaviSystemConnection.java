/*
 * Builds a gateway connection description from a directory object or from values the caller
 * supplies, and keeps it as a list of node connections plus a property map. The INaviObject
 * constructor picks a parser by CIM class name. For NaviDir_DirectoryEntry it splits the nodeInfo
 * text into node strings. For NaviDir_SystemInfo it follows NaviDir_SystemHasNode associations to
 * node objects. Both paths then store the system ID and system name. NaviConnection turns one host
 * and its ports into an https URL built on the secure port.
 */
package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.plugins.security.NaviMergedScopeLoginCandidate;
import com.emc.navisphere.logging.JNfxTokenizer;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationState;
import com.emc.services.certificatevalidationservice.IFxSecureConnection;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxSystemConnection;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A representation of the gateway connection
 * between the Managed Domain and the Management station
 * This is sent via a message down the message service when
 * there is a new Gateway managed domain launch info has
 * been received.
 */
public class NaviSystemConnection implements IFxSystemConnection
{
    /**
     * Holds the IFxConnection objects in the order they were added; getConnectionURLs copies them
     * into a new array on each call.
     */
    private ArrayList _connectionList;
    /**
     * Maps property names to values; _saveSystemInfo stores "SystemName" here, and
     * getPropertyByValue returns null for a key that was never put.
     */
    private HashMap _propertyMap;    
    /**
     * Stays null until setSystemID runs, including when _saveSystemInfo fails before setting it.
     */
    private String _systemId = null;
    
    /**
     * constructor
     */
    public NaviSystemConnection()
    {
        _connectionList = new ArrayList();
        _propertyMap = new HashMap();
    }

    /**
     * constructor
     */
    public NaviSystemConnection(INaviObject dirEntryNaviObj)
    {
        // this() creates both collections before any parsing adds to them.
        this();
        // Any other class name adds no connections, but the system info is still saved below.
        String className = dirEntryNaviObj.getInstanceName().getClassName();
        if( 0 == className.compareTo("NaviDir_DirectoryEntry") )
        {
            String nodeInfo = dirEntryNaviObj.getPropertyValueByName("nodeInfo");
            // Each ';'-separated piece describes one node.
            String list[] = JNfxTokenizer.tokenizer(nodeInfo,";");

            // Skips any entry equal, ignoring case, to an earlier one, so "a;A;b" parses only "a"
            // and "b"; the inner loop stops at the first match.
            for( int i = 0; i < list.length; ++i )
            {
                boolean isDup = false;
                for( int j = 0; j < i && isDup == false; ++j )
                {
                    if( list[i].equalsIgnoreCase(list[j]) )
                    {
                        isDup = true;
                    }
                }
                if( isDup == false )
                {
                    // A null result means the entry was too short or its ports did not parse, and
                    // the entry is dropped.
                    IFxConnection connection = _discoverNodeFromNodeString(list[i]);
                    if(connection != null){
                        _connectionList.add(connection);
                    }
                }
            }
        }
        else if ( 0 == className.compareTo("NaviDir_SystemInfo") )
        {
            _discoverNodesFromSystemInfoNaviObj(dirEntryNaviObj);
        }
        _saveSystemInfo( dirEntryNaviObj );
    }
    
    /**
     * Save system info
     * @param systemInfo
     */
    private void _saveSystemInfo( INaviObject systemInfo )
    {
        try 
        {
            // The ID is set before the name is read, so a missing systemName still leaves the ID
            // stored; any failure is only logged.
            this.setSystemID(systemInfo.getPropertyByName("systemID").getValue().getAsString());
            this.putProperty("SystemName",systemInfo.getPropertyByName("systemName").getValue().getAsString());
        } 
        catch (Exception e) 
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"Unable to extract system info",e);
        }
    }

    /**
     * Discover nodes from the system info naviobject
     * @param dirEntryNaviObj
     */
    private void _discoverNodesFromSystemInfoNaviObj(INaviObject dirEntryNaviObj)
    {

        String[] sourceNames = null;
        // Each associated node object becomes one connection; nodes that fail to convert return
        // null and are left out.
        INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(
                dirEntryNaviObj.associators("NaviDir_SystemHasNode", null, sourceNames));
        if( null != naviObjs && naviObjs.length > 0 )
        {
            for( int i = 0; i < naviObjs.length; ++i )
            {
                IFxConnection con = this._processNodeInfoNaviObj(naviObjs[i]);
                if (con != null)
                {
                    _connectionList.add(con);
                }
            }
        }
    }

    /**
     * Process node info naviobject
     * @param naviNode
     */
    private IFxConnection _processNodeInfoNaviObj(INaviObject naviNode)
    {
        IFxConnection ret = null;
        try
        {
            String ip = naviNode.getPropertyByName("ipAddress").getValue().getAsString(); 
            String port = naviNode.getPropertyByName("port").getValue().getAsString();
            String secureport = naviNode.getPropertyByName("securePort").getValue().getAsString();
            String nodeName = naviNode.getPropertyByName("name").getValue().getAsString();
            
            // nodetype is optional
            String nodeType = null;
            // A missing nodetype property leaves nodeType null, which selects the plain
            // NaviConnection below.
            INaviProperty prop = naviNode.getPropertyByName("nodetype");
            if(null != prop)
            {
                nodeType = prop.getValue().getAsString();
            }
            
            // Check for nodetype
            if(nodeType != null)
            {
                // In this branch the plain port string is read but never parsed, so only the
                // secure port must be numeric.
                ret = new NaviMergedScopeLoginCandidate.NaviMergedScopeConnection(
                                    ip, 
                                    Integer.parseInt(secureport), 
                                    nodeType,
                                    nodeName);                               
            }
            else
            {
                // A non-numeric port throws here and is caught below, so the method returns null.
                NaviConnection con = new NaviConnection(ip,Integer.parseInt(port),Integer.parseInt(secureport));
                ret = con;
            }                               
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"Error while parsing: "+naviNode.toString(),e);
        }
        return ret;
    }

    /**
     * Discover Nodes from the list
     * @param nodeInfo
     */
    private IFxConnection _discoverNodeFromNodeString(String nodeInfo)
    {
        NaviConnection conn = null;
        // Expects at least four comma-separated fields; fields 0, 2 and 3 carry host, port and
        // secure port after '=', and field 1 is not used. For example, "a=h,b,c=80,d=443" gives
        // host h, port 80 and secure port 443.
        String list[] = JNfxTokenizer.tokenizer(nodeInfo,",");
        if( list.length < 4 )
        {
            return null;
        }
        // If the field has no '=', indexOf returns -1 and substring(0) keeps the whole field.
        int offset = list[0].indexOf("=");
        String ip = list[0].substring(offset+1);
        // For IPv6-only clients, replace the admin address with its pingable host
		if (NetUtil.isClientIPv6OnlySupported() && (NaviDomain.getRootDomain() != null) )
		{	
			// Only on an IPv6-only client with a root domain does the host get mapped through the
			// root member's admin address table.
			IFxClusterScope clusterScope = NaviDomain.getRootDomain().getRootSystem();
			
			if(clusterScope instanceof NaviDomainMember)
			{
				NaviDomainMember member = (NaviDomainMember) clusterScope;
				
				String[][] entries = member.getNetAdminAddresses();
				if (null != entries 
						)
				{		
					for (int i=0; i < entries.length; i++)
					{
						// Each row pairs an admin address in column 0 with a pingable host in
						// column 1. The first row whose address equals ip replaces ip, and rows
						// with null values are skipped.
						String adminAddress = entries[i][0];
						String pingableHost = entries[i][1];
		    			
		    			if(null != adminAddress && NetUtil.areIPAddressesEqual(ip, adminAddress) && null != pingableHost)
		    			{
		    				ip = pingableHost;
		    				break;
		    			}
					}
				}
				
			}
		}
          
        offset = list[2].indexOf("=");
        String portStr = list[2].substring(offset+1);                   
        offset = list[3].indexOf("=");
        String secportStr = list[3].substring(offset+1);
        try
        {
            // A bad port number or a malformed URL is logged, and null is returned.
            conn = new NaviConnection(ip,Integer.parseInt(portStr),Integer.parseInt(secportStr));
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
        return conn;
    }
    
    /**
     * Add a list of connections
     * @param connections
     */
    public void addConnections(IFxConnection[] connections)
    {
        // Appends in array order; connections must not be null, because Arrays.asList dereferences
        // it.
        _connectionList.addAll(Arrays.asList(connections));
    }
    
    /**
     * Add a single connection
     * @param connection
     */
    public void addConnection(IFxConnection connection)
    {
        _connectionList.add(connection);
    }
    
    /**
     * @param key
     * @param value
     */
    public void putProperty(String key, Object value)
    {
        _propertyMap.put( key, value );
    }

    /**
     * @param systemId
     */
    public void setSystemID(String systemId) 
    {
        this._systemId = systemId;
    }
    
    /**
     * @link super#getSystemID
     */
    public String getSystemID()
    {
        return this._systemId;
    }

    /**
     * Return the array of IFxConnection
     * @return IFxConnection[]
     */
    public IFxConnection[] getConnectionURLs()
    {
        // Because the array is sized exactly, toArray fills and returns that same array.
        IFxConnection[] connArray = new IFxConnection[_connectionList.size()];
        return (IFxConnection[])_connectionList.toArray(connArray);
    }

    /**
     * @link super#getPropertyByValue
     */
    public Object getPropertyByValue(String key)
    {
        return _propertyMap.get( key );
    }

    

    /**
     * Internal class that represents a single connection
     */
    public final static class NaviConnection implements IFxSecureConnection
    {
        /**
         * The field defaults are always overwritten by the constructor.
         */
        private URL _conURL = null;
        private int _securePort = 443;
        private int _port = 80;
        /**
         * Stays null until setCertificateValidationState is called.
         */
        private IFxCertificateValidationState _certState = null;

        /**
         * constructor
         * @param host
         * @param port
         * @param secureport
         * @throws MalformedURLException
         */
        public NaviConnection(String host, int port, int secureport) throws MalformedURLException
        {
            _securePort = secureport;
            _port = port;
            
            // encode ipv6 hosts for use in the https URL
            host = CIMAPI.encodeIPv6Host(host);
            
            _conURL = new URL("https", host, _securePort, "");
        }

        /**
         * @return int
         */
        public int getSecurePort()
        {
            return _securePort;
        }

        /**
         * @return int
         */
        public int getPort()
        {
            return _port;
        }

        /**
         * @link super#getConnectionURL
         */
        public URL getConnectionURL()
        {
            return _conURL;
        }

        /**
         * @return the certificate validation state
         */
        public IFxCertificateValidationState getCertificateValidationState()
        {
            return _certState;
        }

        /**
         * @param state
         */
        public void setCertificateValidationState(IFxCertificateValidationState state)
        {
            this._certState = state;
        }

    }

}
