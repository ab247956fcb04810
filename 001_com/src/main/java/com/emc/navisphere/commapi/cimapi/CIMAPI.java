/*
 * Sends CIM-XML operations over HTTP to CIMOM servers and turns their replies into INaviValue
 * objects. Each public operation builds IPARAMVALUE or PARAMVALUE fragments and picks a server URL
 * from a cluster or an instance name. It then goes through contactServer and sendRequest to
 * _connectToHTTPServer, which posts the request, parses the reply into a caller-supplied list and
 * swaps each parsed object for its ObjectPool copy. One singleton holds the shared state: local
 * address, session id, listening port, timeout, secured-port map and class-hierarchy cache. A
 * simulator, set before any simulation mode is used, can record or replay replies.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnectionContainer;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.commapi.interfaces.INfxSimulator;
import com.emc.navisphere.commapi.services.cimomManager.CimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.services.indicationManager.SubscriptionFilter;
import com.emc.navisphere.commapi.services.naviGatewaySystemManager.NaviGatewaySystemManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.gui.core.utilities.logger.CoreConfigurationEditor;
import com.emc.navisphere.logging.JNfxDebug;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.logging.JNfxTokenizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.swing.SwingUtilities;

/**
 * Instances come only from getInstance because the constructor is private, and most of the state
 * used to build requests is static, so it is shared by every caller in the process.
 */
public class CIMAPI implements INaviAPI {

    /**
     * Reset to null by unInitialize; the next getInstance then creates a fresh object with an
     * empty class-hierarchy cache and an empty secured-port map, while the static fields keep
     * their values.
     */
    private static CIMAPI _instance = null;
    /**
     * Assigned from JNfxInstrumentation.getInstance the first time a request runs with
     * instrumentation switched on; unInitialize closes it if it was set.
     */
    private static JNfxInstrumentation 
	instrumentation = null;
    private static JNfxDebug 
	debugHelper = null;
	
    /**
     * Maps a CIM class name to the hierarchy string returned by a getclass request. Keys are class
     * names only, so two servers that define the same class share one entry, and entries are not
     * removed while this instance lives.
     */
    private Hashtable classHierarchyCache = new Hashtable();
    /**
     * Static, so switching it on once turns on the Swing debug view and the console dumps on
     * failure for every request made through the singleton.
     */
    private static boolean debugOutput = false;
    /**
     * Listening port sent to servers in observer, heartbeat and notification-channel requests; in
     * simulation mode 2 it becomes -1 until the simulator supplies a recorded value.
     */
    private int portNumber = 8080;
    /**
     * Local address reported to servers as the ipaddress or ClientHost parameter; it stays null if
     * the lookup in getInstance fails on the first run.
     */
    private static String hostAddress = null;
    private static boolean initialized = false;
    /**
     * Handed to each new JNfxHTTPClient; read from the CIMAPI_TIMEOUT runtime property, with 120
     * used when the property is absent. heartBeat takes its own timeout argument instead of this
     * field.
     */
    private int timeout = JNfxRunEnvironment.getRuntimeProperty("CIMAPI_TIMEOUT", 120);
    /**
     * Keys are unsecured port numbers and values the matching secured port numbers, both kept as
     * strings. isUnSecurePort checks keys, isSecurePort checks values, and getSSLPort and
     * getUnSecurePort translate in each direction.
     */
    private HashMap securedPorts = new HashMap(5);
    /**
     * Copied from the run environment when the singleton is created, or replaced by
     * setSimulatorInfo; sent as ClientSessionId with observer, heartbeat and notification-channel
     * requests.
     */
    private static int clientSessionId = 0;

    // Fields added for CIMObjectSimulation
    protected static  int      _simulationMode = 0;
    /**
     * Needs to be set through setSimulator before a non-zero simulation mode is used, because
     * setPortNumber, setSimulatorInfo and _connectToHTTPServer call it whenever the mode matches.
     */
    protected static  INfxSimulator _simulator; 
    protected static  boolean  _isSimulationEnabled = false;
    private   static Integer zeroValue = new Integer(0); 

    protected static  JNfxDebug _debugManager = JNfxDebug.getInstance();
    
    private static boolean strictMode = true;
    /**
     * Public and static; _connectToHTTPServer overwrites it from the run environment before every
     * request that is not replayed, so a value set from outside lasts only until the next network
     * request.
     */
    public static boolean instrumentationMode = false;	
    
    private CIMAPI()
    {
    }
    
    /**
     * Drops the singleton so the next getInstance builds a new one, and closes the instrumentation
     * log if one was opened. Static fields such as hostAddress, the session id and the simulator
     * keep their values.
     */
    public synchronized void unInitialize()
    {
    	_instance = null;
	if(instrumentation != null)
		instrumentation.close();
    }
    
    /**
     * Synchronized so concurrent first callers end up with one object. Only on creation does it
     * refresh the client session id and resolve the local host address; an UnknownHostException is
     * logged and hostAddress keeps its previous value, null on the first run.
     */
    public static synchronized CIMAPI getInstance()
    {
        if(_instance == null)
        {
            JNfxLog.DEBUG("creating new instance", "CIMAPI");
            _instance = new CIMAPI();
	    clientSessionId = JNfxRunEnvironment.getClientSessionID();
            try
            {
                hostAddress = InetAddress.getLocalHost().getHostAddress();
            }
            catch(UnknownHostException e)
            {
                StringBuffer message = new StringBuffer("Getting hostname: ");
                message.append(e.getMessage());
                JNfxLog.DEBUG(message.toString(), "CIMAPI");
            }
        }
	
        return _instance;
    }

    /**
     * Stores the flag and fetches both the debug dialog and configuration editor singletons;
     * turning output off destroys the dialog and disposes the editor, while turning it on opens
     * neither, which is left to opendebugdialog and openConfigEditor.
     */
    public void setDebugOutput(boolean on)
    {
        debugOutput = on;
        CoreConfigurationEditor cfg = CoreConfigurationEditor.getInstance();
        CIMDebugDialog dlg = CIMDebugDialog.getInstance();

        if(debugOutput == false)
        {
            dlg.destroy();
            cfg.dispose();
        }
    }
    
    /**
       this method opens the debug dialog when output is written to the console
    */

    public void opendebugdialog()
    {
        CIMDebugDialog dlg = CIMDebugDialog.getInstance();
        // When the run environment does not write to the console, the call does nothing, even if
        // the dialog exists.
        if(JNfxRunEnvironment.getWriteToConsole() == true) {
            if(dlg!=null) {
                dlg.setVisible(true);                               
            }
        }
    }
    
    /**
       this method opens the config editor for the logging configuration files
    */
    
    public void openConfigEditor()
    {
        CoreConfigurationEditor cfg = CoreConfigurationEditor.getInstance();
        if(cfg != null) {
            //put files in combo box to display on the tab
            JNfxDirectoryList dlist = new JNfxDirectoryList();
            INfxFile[] array = null;
            
            // The combo box is labelled with the config directory plus logging, while the file
            // names themselves come from listing the logging folder under every config path
            // string.
            String directory = JNfxRunEnvironment.getConfigDirName() + "/" + "logging";
	    try {
                JNfxRunEnvironment.getInstance();
	        // If listing throws, the stack trace is printed, array stays null, the combo box is
	        // not refreshed and the editor is still shown with whatever it held before.
	        array = dlist.getDirectoryList(JNfxRunEnvironment.getConfigPathStrings(), "/logging");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
            if(array != null) {
	        String[] strarray = null;
	        strarray = new String[array.length];
	        for(int i = 0; i<array.length; i++) {
		    strarray[i] = array[i].getFileName();
	        }
                // Index and edited flag are reset before the combo box is filled, so the editor
                // starts at the first listed file and reports no pending edits.
                cfg.index=0;
                cfg.configedited = false;
                cfg.initializeComboBox(strarray, directory);
            }
            cfg.setVisible(true);
        }
    }
    
    public boolean getDebugOutput()
    {
        return debugOutput;
    }
    
    /**
     * Sets the port number; in simulation mode 1 it is recorded,
     * in simulation mode 2 it is read back from the simulator.
     * @param portNumber
     */
    public void setPortNumber(int portNumber)
    {
    	this.portNumber = portNumber;
    	
	// Mode 1 records the new port under the PortNumber key. Mode 2 discards the argument, sets -1
	// and takes the recorded value instead, so a recorded 6000 makes portNumber 6000 whatever was
	// passed; a missing record leaves -1 and reports the shutdown operation as unsupported.
	if (_simulationMode == 1) {
	   _simulator.putResponse( "PortNumber", Integer.toString(this.portNumber) );
	}
	else if (_simulationMode == 2) {
	   this.portNumber = -1;
	   String s = _simulator.getResonse("PortNumber");
	   if (s == null) {
		   _simulator.operationUnsupported("shutdown", true);
	  } else {
	     this.portNumber = Integer.parseInt(s);
	  } 
	}
	
    }
    
    public int getPortNumber()
    {
        return portNumber;
    }

    public String getHostAddress()
    {
        return hostAddress;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }
    
    public int getTimeout()
    {
        return timeout;
    }

    // For CIMObjectSimulation tests
    public     void setSimulatorInfo(int sessionID, int simulationMode) {
       // Both values are static, so the new session id and mode apply to every later request made
       // through any reference to the singleton.
       clientSessionId = sessionID;
       _simulationMode = simulationMode;

       // Mode 1 records the current port under the same PortNumber key that mode 2 reads back.
       if( _simulationMode == 1 ) {
	 _simulator.putResponse( "PortNumber", Integer.toString(this.portNumber) );
       }
       // Replay needs both a recorded HostAddress and PortNumber. Both fields are cleared first,
       // so a missing HostAddress leaves it null and a missing PortNumber leaves -1; either case
       // reports shutdown as unsupported.
       if( _simulationMode == 2 ) {
	 hostAddress = null;
	 portNumber = -1;
	 hostAddress = _simulator.getResonse("HostAddress");
	 String s = _simulator.getResonse("PortNumber");
	 if(hostAddress == null || s == null) {
	    _simulator.operationUnsupported("shutdown", true);
	 } else {
            portNumber = Integer.parseInt(s);
	 } 
       } 
            
    }
    
    public void setSimulator(INfxSimulator simulator) {
       _simulator = simulator;
    }
    
    public INaviValue[] enumerateInstances(String className, String[] propertyList)
    {
        INaviValue[] ret = null;
		
        try
        {
            // Queries only the active CIMOM of the gateway cluster. If getSecureUrls returns null,
            // the worker overload repeats the same gateway lookup and ends with an empty array.
            ret = enumerateInstances(className, propertyList, getSecureUrls(null, false));
        }
        catch(NaviAPIException e)
        {
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances");
        }
        return ret;
    }

    public INaviValue[] enumerateInstances(String className, String[] propertyList, ArrayList urls)
    {
        INaviValue[] ret = null;
        String[] urlStrings = null;
        // Each list element is turned into text with String.valueOf, so URL objects and strings
        // both work; a null list leaves urlStrings null, which the worker overload replaces by the
        // gateway URL.
        if(urls != null)
        {
            urlStrings = new String[urls.size()];
            for(int i = 0; i < urls.size(); i++)
                urlStrings[i] = String.valueOf(urls.get(i));
        }
        try
        {
            ret = enumerateInstances(className, propertyList, urlStrings);
        }
        catch(NaviAPIException e)
        {
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances");
        }
        return ret;
    }
    
    public INaviValue[] enumerateInstances(String className, String[] propertyList, ICimomCluster cluster)
        throws NaviAPIException
    {
	String[] allSecureCimoms = null;
        INaviValue[] ret = null;
        try
        {
	    // A null cluster here means every logged-in gateway cluster, unlike the no-cluster
	    // overload where it means the gateway alone; a given cluster contributes only its active
	    // CIMOM.
	    if (cluster == null) {
		allSecureCimoms = getSecureUrls(cluster, true);
	    } else {
	        allSecureCimoms = getSecureUrls(cluster, false);
	    }
            ret = enumerateInstances(className, propertyList, allSecureCimoms);
        }
        catch(NaviAPIException e)
        {
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances");
        }
        return ret;
    }

    public INaviValue[] enumerateInstances(String className, String[] propertyList, ICimomCluster cluster, 
	boolean[] containsPasswordErrors) throws NaviAPIException
    {
	String[] allSecureCimoms = null;
        INaviValue[] ret = null;
        try
        {
	    if (cluster == null) {
		allSecureCimoms = getSecureUrls(cluster, true);
	    } else {
	        allSecureCimoms = getSecureUrls(cluster, false);
	    }
		
            ret = enumerateInstances(className, propertyList, allSecureCimoms);
        }
        catch(NaviAPIException e)
        {
            // Only a CertificateException cause sets containsPasswordErrors[0]; the caller must
            // pass an array with at least one element, and other failures leave it untouched. The
            // result stays null when the exception is caught here.
            Throwable c = e.getCause();
            if(c instanceof CertificateException)
            {
                containsPasswordErrors[0] = true;
            }
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances");
        }
        return ret;
    }
     
    public INaviValue[] enumerateInstances(String className, String[] propertyList, ICimomCluster cluster, 
               ArrayList exceptions) throws NaviAPIException
    {
	String[] allSecureCimoms = null;
        INaviValue[] ret = null;
        try
        {
	    if (cluster == null) {
		allSecureCimoms = getSecureUrls(cluster, true);
	    } else {
	        allSecureCimoms = getSecureUrls(cluster, false);
	    }
		
            // The caller's exceptions list goes down to the response parser for every server
            // queried, so it can hold entries from several CIMOMs after the call.
            ret = enumerateInstances(className, propertyList, allSecureCimoms, exceptions);
        }
        catch(NaviAPIException e)
        {
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances");
        }
        return ret;
    }
         
    
    public INaviValue[] enumerateInstances(String className, String[] propertyList,  String[] urlStrings)
        throws NaviAPIException
    {
        // A fresh exceptions list is supplied, so anything the parser adds to it is not visible to
        // the caller.
        return enumerateInstances(className, propertyList, urlStrings, new ArrayList());
    }


    /** this enumerateInstance queries all CIMOMs given by the URLs
     * 
     */
    public INaviValue[] enumerateInstances(String className, String[] propertyList,  String[] urlStrings, ArrayList exceptions)
        throws NaviAPIException
    {
        // One result list is shared by all servers, so values from every CIMOM are appended in URL
        // order and returned together in a single array.
        ArrayList rets = new ArrayList();
	ParamArrayList paramlist = new ParamArrayList();	
	if(urlStrings == null)
	{
            // A null URL array falls back to the gateway's active CIMOM; if that lookup also
            // fails, urlStrings stays null and an empty array is returned.
            urlStrings = getSecureUrls(null, false);
	}
        if(urlStrings != null)
	{
	    String cimomURL = null;
            String[] requestParams;
            for (int x=0; x<urlStrings.length; x++)
            {
		// Each URL has its own try, so a failure at one CIMOM is logged at debug level and the
		// loop moves to the next, while values already appended by earlier servers stay in rets.
		try {
	            cimomURL = urlStrings[x];
                    StringBuffer sb = new StringBuffer(50);
                    // The class name is wrapped in a CLASSNAME element inside the CLASSNAME
                    // parameter, giving the first request parameter for every server.
                    sb.append("<IPARAMVALUE NAME=\"CLASSNAME\">");
                    sb.append("<CLASSNAME NAME=\"");
                    sb.append(className);
                    sb.append("\" /></IPARAMVALUE>");
		    ArrayList tmp = new ArrayList(5);
                    tmp.add(sb.toString());
		    sb = null;
                    // A null propertyList leaves out the PROPERTYLIST parameter entirely, while an
                    // empty array sends an empty VALUE.ARRAY; property names are copied as given.
                    if(propertyList != null)
                    {
                        sb = new StringBuffer(50);
                        sb.append("<IPARAMVALUE NAME=\"PROPERTYLIST\">");
                        sb.append("<VALUE.ARRAY>");
                        for(int i = 0; i < propertyList.length; i++)
                        {
                            sb.append("<VALUE>");
                            sb.append(propertyList[i]);
                            sb.append("</VALUE>");
                        }
                        sb.append("</VALUE.ARRAY></IPARAMVALUE>");
			tmp.add(sb.toString());
			sb = null;
                    }
                    requestParams = (String[])tmp.toArray(new String[tmp.size()]);
                    // Forward set to true is passed on to CIMRequest and selects parser flags 0;
                    // success shows only as values appended to rets.
                    int server_status = contactServer(cimomURL, "EnumerateInstances", true, requestParams
			, rets, true, timeout, paramlist, exceptions);
		}
		catch(Exception e1)
		{
                    JNfxLog.DEBUG("Exception Handled in enum Instances with forward flag - Server: " 
			+ cimomURL + " Error: " + e1.getMessage(), "CIMAPI.enumerateInstances()");
                }
	    }
	}
        else
        {
            JNfxLog.DEBUG("No CIMOMS defined", "CIMAPI.enumerateInstances");
        }
        INaviValue[] values = null;
        try
        {
            // An ArrayStoreException, raised if rets holds an element that is not an INaviValue,
            // is logged and null is returned instead of an array.
            values = (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
        }
        catch(ArrayStoreException e2)
        {
            JNfxLog.ERROR(e2.getMessage(), "CIMAPI.enumerateInstances");
        }
        return values;
    }

    /** this method gets Secure URL of gateway or all CIMOM in the cluster
	  * @param : cluster to use when allClusters is false; the gateway is used if it is null.
	  * @param : allClusters gets the Secure URLs of all logged in gateway clusters if true
	  * @return : Secure URLs of the selected Cimoms, or null on failure.
	  */

    private String[] getSecureUrls(ICimomCluster cluster, boolean allClusters)
    {
 	  String[] allSecureCimoms = null;
	  try {
		   // With allClusters false the result holds exactly one URL, the active CIMOM of the
		   // given cluster or of the gateway; it is null if there is no such cluster or no active
		   // CIMOM.
		   if(allClusters == false)
		   {
	           if(cluster == null) {
			      cluster = CimomClusterManager.getInstance().getGateway();
		       }
	           if(cluster == null)
	           {
	               JNfxLog.ERROR("No Cimom Cluster Gateway found.", "CIMAPI.enumerateInstances");
	               return null;
	           }
		       ICimom icimom = cluster.getActiveCimom();
		       if (icimom == null) 
			  {
		          JNfxLog.ERROR("No Active Cimom Defined.", "CIMAPI.enumerateInstances");
		          return null;
		      } 

		      String cimomURL = icimom.getSecureURLasString();
		      allSecureCimoms = new String[1];
		      allSecureCimoms[0] = cimomURL;
	   	   } 
		   else
		   {
			ArrayList al = new ArrayList();
			// A null cluster array gives null. Clusters without an active CIMOM are skipped, so
			// the array can be shorter than the cluster list, or empty.
			ICimomCluster[] allClusterArray = NaviGatewaySystemManager.getInstance().getLoggedInGatewayCimomClusters();
			if(allClusterArray == null) {
				return null;
			}
			for(int i = 0; i<allClusterArray.length; i++) {
				cluster = allClusterArray[i];
				ICimom activeCimom = cluster.getActiveCimom();
				if(activeCimom != null)
				    al.add(activeCimom.getSecureURLasString());
			}
			allSecureCimoms = (String[])al.toArray(new String[al.size()]);
		   }
		} catch (Exception ee) {allSecureCimoms = null;}
	   // Any exception during the lookup, for example from the cluster or gateway managers, makes
	   // the method return null rather than a partial list.
	   return allSecureCimoms;
    }
    
    /**
     * Not supported; always returns an empty array.
     */
    public INaviInstanceName[] enumerateInstanceNames(String className)
    {
        // A new zero-length array is made on each call, so callers can test its length without a
        // null check.
        INaviInstanceName[] names = new INaviInstanceName[0];
        return (names);
    }
    
    public INaviValue getInstance(INaviInstanceName name, String[] propertyList)
    {
        INaviValue ret = null;
        ArrayList rets = new ArrayList();
	ParamArrayList paramlist = new ParamArrayList();
	
        StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"OBJECTNAME\">");
        sb.append(CIMtoXML.getInstanceName(name));
        sb.append("</IPARAMVALUE>");
        ArrayList tmp = new ArrayList();
        tmp.add(sb.toString());
        if(propertyList != null)
        {
            sb = new StringBuffer(50);
            sb.append("<IPARAMVALUE NAME=\"PROPERTYLIST\">");
            sb.append("<VALUE.ARRAY>");
            for(int i = 0; i < propertyList.length; i++)
            {
                sb.append("<VALUE>");
                sb.append(propertyList[i]);
                sb.append("</VALUE>");
            }
            sb.append("</VALUE.ARRAY></IPARAMVALUE>");
            tmp.add(sb.toString());
        }

        String[] requestParams = (String[])tmp.toArray(new String[tmp.size()]);
        ArrayList exceptions = new ArrayList();
        
        // The do-while(true) body runs once: every path ends in break or return, so break only
        // serves as an early exit from the block.
        do
        {
            try
            {
                // The server comes from the instance name: the cluster's active CIMOM if the name
                // has a cluster, else the name's own location; null ends the call with null.
                String cimomURL = _getURLAsString(name);
		if (cimomURL == null)
		   return null;
                // Unlike contactServer, this passes the requested name, so _connectToHTTPServer
                // sets it as the instance name of every returned object before pooling.
                int server_status = sendRequest(cimomURL, "GETINSTANCE", true, requestParams, rets, true, timeout, paramlist, name, null, null, true, false, exceptions);
            }
            catch(NaviAPIException e)
            {
                JNfxLog.WARNING(e.getMessage(), "getInstance");
                break;
            }
            
            // Only the first returned value is used and only when it converts to an object; a
            // failed conversion is logged and null is returned.
            if(rets.size() > 0)
            {
                if(rets.get(0) instanceof INaviValue)
                {
                    try
                    {
                        // only an object value is returned
                        INaviObject test = ((INaviValue)rets.get(0)).getAsObject();
                        if(test instanceof INaviObject)
                        {
                            ret = (INaviValue)rets.get(0);
                        }
                    }
                    catch(NaviAPIException e2)
                    {
                        // we didn't get a navi object back
                        JNfxLog.WARNING(e2.getMessage(), "getInstance");
                    }
                }
            }
            break;
        } 
        while(true);
        
        return ret;
    }

    /**
     * refetches the instance specified.
     */
    public INaviValue refreshInstance(INaviInstanceName name, String[] propertyList)
    {
        // Nothing is cached for instances, so a refresh is a full GetInstance round trip to the
        // server.
        return getInstance(name, propertyList);
    }

    public INaviValue[] associators(INaviInstanceName name, String assocClass, String resultClass, String[] propertyList)
    {
	// The URL comes from the instance name; if it is null the overload below returns null without
	// contacting any server.
	String cimomURL = _getURLAsString(name);
        return associators(name, assocClass, resultClass, propertyList, cimomURL);
    }
    
    public INaviValue[] associators(INaviInstanceName name, String assocClass, String resultClass, String[] propertyList, String cimomURL)
    {
        INaviValue[] ret = null;
        ArrayList rets = new ArrayList();
	ArrayList exceptions = new ArrayList();
	ParamArrayList paramlist = new ParamArrayList();
	
        StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"OBJECTNAME\">");
        sb.append(CIMtoXML.getInstanceName(name));
        sb.append("</IPARAMVALUE>");
        ArrayList tmp = new ArrayList();
        tmp.add(sb.toString());
        // A null or empty assocClass or resultClass leaves that parameter out of the request
        // rather than sending an empty class name.
        if((assocClass != null) && (assocClass.length() > 0))
        {
            sb = new StringBuffer("<IPARAMVALUE NAME=\"AssocClass\" >");
            sb.append("<CLASSNAME NAME=\"");
            sb.append(assocClass);
            sb.append("\" /></IPARAMVALUE>");
            tmp.add(sb.toString());
        }
        if((resultClass != null) && (resultClass.length() > 0))
        {
            sb = new StringBuffer("<IPARAMVALUE NAME=\"ResultClass\" >");
            sb.append("<CLASSNAME NAME=\"");
            sb.append(resultClass);
            sb.append("\" /></IPARAMVALUE>");
            tmp.add(sb.toString());
        }
        if(propertyList != null)
        {
            sb = new StringBuffer(50);
            sb.append("<IPARAMVALUE NAME=\"PROPERTYLIST\">");
            sb.append("<VALUE.ARRAY>");
            for(int i = 0; i < propertyList.length; i++)
            {
                sb.append("<VALUE>");
                sb.append(propertyList[i]);
                sb.append("</VALUE>");
            }
            sb.append("</VALUE.ARRAY></IPARAMVALUE>");
            tmp.add(sb.toString());
        }

        String[] requestParams = (String[])tmp.toArray(new String[tmp.size()]);
        
        do
        {
            try
            {        
                // A null URL breaks out at once, leaving rets empty, so the result is null.
                if(cimomURL == null)
		{
		    break;
		}
		int server_status = contactServer(cimomURL, "ASSOCIATORS", true, requestParams, rets, true, timeout, paramlist, exceptions);
            }
            catch(NaviAPIException e)
            {
                JNfxLog.WARNING(e.getMessage(), "associators");
                // let's go on and see if we can return something
                // the reason being that CIMOM might have returned us
                // something back
            }
            // All returned values are handed back as one array, but only after checking that the
            // first one is an object; a first value that is not an object makes the whole call
            // return null.
            if(rets.size() > 0)
            {
                if(rets.get(0) instanceof INaviValue)
                {
                    try
                    {
                        // only object values are returned
                        INaviObject test = ((INaviValue)rets.get(0)).getAsObject();
                        if(test instanceof INaviObject)
                        {
                            ret = (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
                        }
                    }
                    catch(NaviAPIException e2)
                    {
                        // we didn't get a navi object back
                        JNfxLog.WARNING(e2.getMessage(), "associators");
                    }
                }
            }
            break;
        } while(true);
        return ret;
    }

    public boolean executeQuery(String query, String url, StringBuffer result)
    {
	 ArrayList rets = new ArrayList();
	 ArrayList exceptions = new ArrayList();
         String[] requestParams = null;
	 int server_status;
         ArrayList tmp = new ArrayList();
         // The query language is fixed to CQL, and the query text is escaped before insertion, so
         // each ampersand, less-than and greater-than sign is replaced by its XML entity.
         StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"QueryLanguage\">");
         sb.append("<VALUE>");
         sb.append("CQL");
         sb.append("</VALUE>");
         sb.append("</IPARAMVALUE>");
         tmp.add(sb.toString());

         sb = new StringBuffer("<IPARAMVALUE NAME=\"Query\">");
         sb.append("<VALUE>");
         sb.append(escapeXml(query));
         sb.append("</VALUE>");
         sb.append("</IPARAMVALUE>");
         tmp.add(sb.toString()); 
       	 ParamArrayList paramlist = new ParamArrayList();	
                 
         requestParams = (String[])tmp.toArray(new String[tmp.size()]);
        
	 try {
		if(url == null)  
		{
		    return false;
		}
		// The raw reply is written into result because _connectToHTTPServer matches ExecuteQuery
		// case-insensitively and runs the error parser instead of the object parser, leaving rets
		// empty. True means the status was not -1: a URL was given and no CIM error flag was
		// found.
		server_status = sendRequest(url, "ExecuteQuery", true, requestParams, rets,
	                                    true, timeout, paramlist, null, null, null, true,
                                            false, exceptions, result);
		if(server_status != -1) {
	            return true;
		} else {return false;}
	 } catch(Exception e) {
		JNfxLog.WARNING(e.getMessage(), "executeQuery");
		return false;
	 }
        
    }

    /**
     * Ampersands are replaced first; doing it after the other two would turn the entities they
     * produce into double-escaped text. Quotes and apostrophes are left as they are, and null
     * passes through.
     */
    private static String escapeXml(String text)
    {
        if(text == null)
            return null;
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
    
    public INaviValue[] references(INaviInstanceName name, String resultClass)
    {
        ArrayList rets = new ArrayList();
	ArrayList exceptions = new ArrayList();
	ParamArrayList paramlist = new ParamArrayList();
	
        StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"OBJECTNAME\">");
        sb.append(CIMtoXML.getInstanceName(name));
        sb.append("</IPARAMVALUE>");
        ArrayList tmp = new ArrayList();
        tmp.add(sb.toString());
        if((resultClass != null) && (resultClass.length() > 0))
        {
            sb = new StringBuffer("<IPARAMVALUE NAME=\"ResultClass\" >");
            sb.append("<CLASSNAME NAME=\"");
            sb.append(resultClass);
            sb.append("\" /></IPARAMVALUE>");
            tmp.add(sb.toString());
        }
        
        String[] requestParams = (String[])tmp.toArray(new String[tmp.size()]);

        do
        {
            try
            {
                // get the server based on the codes in the object name
                String server = _getURLAsString(name);
	        // Without a server URL this returns null, while a failed request still returns
	        // whatever values were collected, possibly an empty array.
	        if(server == null)  
		{
		    return null;
		}
                int server_status = contactServer(server, "REFERENCES", true, requestParams, rets, true, timeout, paramlist, exceptions);
            }
            catch(NaviAPIException e)
            {
                JNfxLog.WARNING(e.getMessage(), "references");
                // let's go on and see if we can return something
                // the reason being that CIMOM might have returned us
                // something back
                break;
            }
            break;
        } while(true);
                return (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
    }
    
    public INaviValue executeMethod(INaviInstanceName name, String methodName, INaviActualParameter[] params, ParamArrayList list)
    {
        // An empty cimomURL tells the full overload to take the server from the instance name.
        return executeMethod("", name, methodName, params, list, new ArrayList());

    }

    public INaviValue executeMethod(INaviInstanceName name, String methodName, INaviActualParameter[] params, ParamArrayList list, ArrayList exceptions)
    {
        return executeMethod("", name, methodName, params, list, exceptions);

    }
    public INaviValue executeMethod(String cimomURL, INaviInstanceName name, String methodName, INaviActualParameter[] params, ParamArrayList list)
    {
        return executeMethod(cimomURL, name, methodName, params, list, new ArrayList());
    }
	
    public INaviValue executeMethod(String cimomURL, INaviInstanceName name, String methodName, INaviActualParameter[] params, ParamArrayList list, ArrayList exceptions)
    {
        ArrayList rets = new ArrayList();
        ArrayList tmp = new ArrayList();
        boolean newFormat = true; //If newFormat = true, use new format for passing value and type. Otherwise use old format
        INaviValue ret = null;

	String cimomVersion = null;  // one version of CIMOM have new/old value tag
	try {
	      // The cluster's version is preferred; only a name without a cluster looks the version up
	      // from cimomURL. Any failure here ends the call with null before anything is sent.
	      ICimomCluster icc = name.getCimomCluster();
	      if (icc != null)
		 cimomVersion = icc.getCimomClusterVersion();
	      else 
		 cimomVersion = CimomCluster.getCimomVersion(cimomURL);
	} catch (Exception e) {
           JNfxLog.ERROR("Error getting cimom version.", "CIMAPI.executeMethod");
	   return ret;
	}
	if (cimomVersion != null)  {
	       // use new format only if the cimomVersion is 6.5 or later
	       int minorVersion=0;
	       int maxVersion = 0;
               // The version is split on dots, so 6.5 gives major 6 and minor 5 and newFormat is
               // true, 6.4 gives false, 7.0 gives true and 5.9 gives false. A null version keeps
               // the default true.
               StringTokenizer st = new StringTokenizer(cimomVersion, ".");
               maxVersion = Integer.parseInt(st.nextToken());
	       minorVersion = Integer.parseInt(st.nextToken());
	       newFormat = maxVersion > 6? true: (maxVersion == 6 ? (minorVersion > 4 ? true: false) : false);
	}

        StringBuffer sb = new StringBuffer("<PARAMVALUE NAME=\"OBJECTNAME\">");
        sb.append(CIMtoXML.getInstanceName(name));
        sb.append("</PARAMVALUE>");
        tmp.add(sb.toString());

        // Each actual parameter becomes one PARAMVALUE string through CIMtoXML.getParameter, in
        // the caller's order, after the OBJECTNAME parameter; params must not be null.
        for(int i = 0; i < params.length; i++)
        {
            INaviActualParameter param = params[i];
            sb = new StringBuffer(CIMtoXML.getParameter(param, false, newFormat));
            tmp.add(sb.toString());
        }

        String[] requestParams = (String[])tmp.toArray(new String[tmp.size()]);
        
        do
        {
            try
            {
                // get the server based on the codes in the object name
	        String server = "";  // current server
		// cimomURL is read here, so it must not be null; the overloads without a URL pass an empty
		// string, which selects the instance name's server.
		if(cimomURL.length() > 0) // not null and > 0
			server = cimomURL;  // server is cimomURL
		else
                        server = _getURLAsString(name);

		if(server == null) // neither server nor cimomURL setted
		{
		    break;
		} 
                // Forward is false here, which selects parser flags 1, and the caller's
                // ParamArrayList is passed to the parser instead of a fresh one.
                int server_status = contactServer(server, methodName, false, requestParams, rets, true, timeout, list, exceptions);
            }
            catch(NaviAPIException e)
            {
                JNfxLog.WARNING(e.getMessage(), "executeMethod");
                // let's go on and see if we can return something
                // the reason being that CIMOM might have returned us
                // something back
                break;
            }
            break;
        } while(true);
        
        // Zero values give null, one value is returned as is, and several are wrapped as one Value
        // of type array, so three returned values become one array Value holding three elements.
        if(rets.size() == 0)
        {
            return ret;
        }
        else if(rets.size() == 1)
        {
            if((INaviValue)rets.get(0) != null)
            {
                ret = (INaviValue)rets.get(0);
            }
        }
        else
        {
            // figure a way to handle complex results
            INaviValue[] array = (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
            ret = new Value(array, "array");

        }
        
        return ret;
    }
    
    
    /**
     * sends a register/deregister observer request in the older request format
     */
   
    public INaviValue _sendOldObserverRequest(boolean register, SubscriberListEntry e)
    {
        INaviValue ret = null;
        INaviInstanceName name = (e == null) ? null : e.getInstanceName();
       
        // Problems are reported through the return value rather than thrown: a message Value with
        // 0 for bad input or a failed call, or a false Value when no server URL can be found.
        if((e == null) || (name == null))
        {
            return (new Value("NULL Parameter", 0));
        }
	if(-1 == e.getSubscriberType()) 
	{
	    return (new Value("Invalid Observer Type", 0));
	}
        new String();
        String requestName;
        if(register)
        {
            requestName = new String("registerobserver");
        }
        else
        {
            requestName = new String("deregisterobserver");
        }
                      
        String qualifiers = "Notify"; 
        String UniqueKeyValue = null;
        ArrayList rets = new ArrayList();
	ParamArrayList paramlist = new ParamArrayList();
	
        INaviProperty[] props = name.getKeyProperties();
        // If several key properties are named UniqueKeyFromObject the last one wins; when none is
        // present the literal EMPTY is sent.
        for(int i = 0; i < props.length; i++)
        {           
            if(props[i].getName().compareTo("UniqueKeyFromObject") == 0)
            {
                UniqueKeyValue = props[i].getValue().toString();
            }
        }
        
        if(UniqueKeyValue == null)
            UniqueKeyValue = "EMPTY";
       
	String subType = null;
        SubscriptionFilter subFilter = null;
        String[] properties = null;
        
	int subscriberType = e.getSubscriberType();
	// Only types 1 to 3 are accepted in this format, mapped to Change, Addition and Removal with
	// the matching filter from the entry.
	if(1 == subscriberType)  
	{
	    subType = "Change";
	    subFilter = e.getChangeFilter();
	} 
	else if(2 == subscriberType)
	{
	    subType = "Addition";
	    subFilter = e.getAdditionFilter();
	}
	else if(3 == subscriberType)
	{
	    subType = "Removal";
	    subFilter = e.getRemovalFilter();
	} 
	else 
	{
	    return (new Value("Invalid Observer Type", 0));
	}

        if(null != subFilter) 
	{
  	    properties = subFilter.toArray();
	}

        String subfilter;
        StringBuffer sb = new StringBuffer(100);
        // Each filter property becomes its own propertyname parameter; with no filter the fragment
        // is an empty string.
        if(properties != null)
        {
            for(int i = 0; i < properties.length; i++)
            {
                sb.append("<IPARAMVALUE NAME=\"propertyname\">");
                sb.append("<VALUE>");
                sb.append(properties[i]);
                sb.append("</VALUE></IPARAMVALUE>");
            }
        }
        subfilter = sb.toString();
        
        sb = new StringBuffer("<IPARAMVALUE NAME=\"CLASSNAME\">");
        sb.append("<CLASSNAME NAME=\"");
        sb.append(name.getClassName());
        sb.append("\" /></IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"ipaddress\">");
        sb.append("<VALUE>");
        sb.append(hostAddress);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"portnumber\">");
        sb.append("<VALUE>");
        sb.append(portNumber);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"NUMSETS\">");
        sb.append("<VALUE>1</VALUE>");
        sb.append("</IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"UNIQUEKEY\">");
        sb.append("<VALUE>");
        sb.append(UniqueKeyValue);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"OBSERVERTYPE\">");
        sb.append("<VALUE>");
        sb.append(subType);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME =\"NOTIFYQUALIFIER\">");
        sb.append("<VALUE>");
        sb.append(qualifiers);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
      
        if((null != subfilter) || (subscriberType > 1))
	{
            sb.append(subfilter);	
	}
	
        sb.append("<IPARAMVALUE NAME=\"OBJECTNAME\">");
        sb.append(CIMtoXML.getInstanceName(name));
        sb.append("</IPARAMVALUE>");
	
        // All fragments are joined into a single request parameter string, so CIMRequest receives
        // one element.
        String[] requestParams = new String[1];
        requestParams[0] = sb.toString();
        
        ArrayList exceptions = new ArrayList();
        
        do
        {
            try
            {
                String server = _getURLAsString(name);
	        if(server == null)  
		{
		     return (new Value(false));
		}
                // Forward is true and update false; one reply value is returned as the server's
                // answer, and no reply gives a false Value.
                int server_status = contactServer(server, requestName, true, requestParams, rets, false, timeout, paramlist, exceptions);
                if(rets.size() == 0)
                {
                    ret = new Value(false);
                }
                else if(rets.size() == 1)
                {
                    if((INaviValue)rets.get(0) != null)
                    {
                        ret = (INaviValue)rets.get(0);
                    }
        
                }
                else
                {
                    // figure a way to handle complex results
                    INaviValue[] array = (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
                    ret = new Value(array, "array");
                }
            }
            catch(Exception x)
            {
                StringBuffer sb2 = new StringBuffer("Contacting ");
                sb2.append(name.getLocation());
                sb2.append(": ");
                sb2.append(x.getMessage());
                JNfxLog.WARNING(sb2.toString(), this.getClass().toString());
                ret =(new Value(sb2.toString(), 0));
                break;
            }
            break;
        } while(true);
        
        return ret;
    }


    public INaviValue registerNetworkObserver(SubscriberListEntry e)
    {
        INaviValue ret;
        // Uses the newer format of sendObserverRequest, which also accepts the relationship types
        // 5 and 6.
        ret = sendObserverRequest(true, e);
        return ret;
    }
        
    public INaviValue deregisterNetworkObserver(SubscriberListEntry e)
    {
	boolean registerOp = false;
        INaviInstanceName name = e.getInstanceName();
	// A null return means nothing was sent because the cluster's active CIMOM is not alive;
	// otherwise the deregistration goes through sendObserverRequest. The entry, its name, its
	// cluster and the active CIMOM must all be non-null here.
	ICimomCluster cimomCluster = name.getCimomCluster();
	// if cimom is not active, we dont need to do anything
	if (!cimomCluster.getActiveCimom().isAlive()) 
        {
           return null;
        }
	INaviValue ret = sendObserverRequest(registerOp, e);
	return ret;      
    }
           
    /**
     * sends a register/deregister indication request for the subscriber
     */
    private INaviValue sendObserverRequest(boolean register, SubscriberListEntry e)
    {
        INaviValue ret = null;
	if(null == e) 
	{
	    return (new Value("NULL subscriber", 0));
	}
        INaviInstanceName name = e.getInstanceName();
	// The CLASSNAME parameter uses the entry's own class name, which can differ from the class in
	// the instance name.
	String serverClass = e.getClassName();
        if((name == null) || (serverClass == null))
        {
            return (new Value("Invalid subscriber", 0));
        }
	if(-1 == e.getSubscriberType()) 
	{
	    return (new Value("Invalid Observer Type", 0));
	}
	
        new String();
        String requestName;
        if(register)
        {
            requestName = new String("registerobserver");
        }
        else
        {
            requestName = new String("deregisterobserver");
        }
              
        ArrayList rets = new ArrayList();
	ParamArrayList paramlist = new ParamArrayList();
	
	String subType = null;
        SubscriptionFilter subFilter = null; 
        String[] properties = null;
        
	// Types 1, 2, 3, 5 and 6 map to Change, Addition, Removal, EnterRelationship and
	// LeaveRelationship with the matching filter; any other value, including 4, is rejected
	// without contacting a server.
	int subscriberType = e.getSubscriberType();
	// string literals for indication types
	switch(subscriberType) 
	{
	    case 1: subType = "Change"; subFilter = e.getChangeFilter(); break;
	    case 2: subType = "Addition"; subFilter = e.getAdditionFilter(); break;
	    case 3: subType = "Removal"; subFilter = e.getRemovalFilter(); break;
	    case 5: subType = "EnterRelationship"; subFilter = e.getEnterRelationshipFilter(); break;
	    case 6: subType = "LeaveRelationship"; subFilter = e.getLeaveRelationshipFilter(); break;
	    default: return (new Value("Invalid Observer Type", 0));
	} 

        if(null != subFilter) 
	{
  	    properties = subFilter.toArray();
	}

        StringBuffer subfilter = new StringBuffer("");
        StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"INDICATIONFILTER\"><VALUE.ARRAY>");

        // An empty or missing filter drops the INDICATIONFILTER parameter entirely instead of
        // sending an empty value array.
        if(properties != null && properties.length > 0)
        {
            for(int i = 0; i < properties.length; i++)
                sb.append("<VALUE>").append(properties[i]).append("</VALUE>");

            sb.append("</VALUE.ARRAY></IPARAMVALUE>");
        }
        else
            sb = new StringBuffer("");

        subfilter = sb;
        
        sb = new StringBuffer("<IPARAMVALUE NAME=\"CLASSNAME\"><CLASSNAME NAME=\"");
        sb.append(serverClass);
        sb.append("\" /></IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"ipaddress\"><VALUE>");
        sb.append(hostAddress);
        sb.append("</VALUE></IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"portnumber\">");
        sb.append("<VALUE>");
        sb.append(portNumber);
        sb.append("</VALUE></IPARAMVALUE>");

        //Add ClientSessionId to observer API	
        sb.append("<IPARAMVALUE NAME=\"ClientSessionId\" TYPE=\"uint32\">");
	sb.append("<VALUE>");
	sb.append(clientSessionId);
	sb.append("</VALUE></IPARAMVALUE>");

        sb.append("<IPARAMVALUE NAME=\"INDICATIONTYPE\"><VALUE>");
        sb.append(subType);
        sb.append("</VALUE></IPARAMVALUE>");
      
        if((null != subfilter) || (subscriberType > 1))
	{
              sb.append(subfilter);	
	}

	// Class subscribers leave out OBJECTNAME, so the request names only the class given above.
	if(!e.isClassSubscriber()) {
           sb.append("<IPARAMVALUE NAME=\"OBJECTNAME\">");
           sb.append(CIMtoXML.getInstanceName(name));
           sb.append("</IPARAMVALUE>");
	}
	
        String[] requestParams = new String[1];
        requestParams[0] = sb.toString();
        
        ArrayList exceptions = new ArrayList();
        
        do
        {
            try
            {
                // The server comes from the instance name even for class subscribers.
                String server = _getURLAsString(name);
	        if(server == null)  
		{
		     return (new Value(false));
		}
                int server_status = contactServer(server, requestName, true, requestParams, rets, false, timeout, paramlist, exceptions);
                if(rets.size() == 0)
                {
                    ret = new Value(false);
                }
                else if(rets.size() == 1)
                {
                    if((INaviValue)rets.get(0) != null)
                    {
                        ret = (INaviValue)rets.get(0);
                    }
        
                }
                else
                {
                    // figure a way to handle complex results
                    INaviValue[] array = (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
                    ret = new Value(array, "array");
                }
            }
            catch(Exception x)
            {
                StringBuffer sb2 = new StringBuffer("Contacting ");
                sb2.append(name.getLocation());
                sb2.append(": ");
                sb2.append(x.getMessage());
                JNfxLog.WARNING(sb2.toString(), this.getClass().toString());
                ret =(new Value(sb2.toString(), 0));
                break;
            }
            break;
        } while(true);
        return ret;
    }

    public INaviValue persistentPipe(String location, JNfxHTTPConnectionContainer connection) throws Exception  
    {
        ArrayList rets = new ArrayList();
        ParamArrayList paramlist = new ParamArrayList();	
        int server_status = 0;
	boolean foward = true;

	int clientSessionId2 = clientSessionId; 
	// Announces this client's host, listening port and session id to the given location in a
	// RegisterNotificationChannel call.
	StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"ClientHost\" TYPE=\"string\">");
	sb.append("<VALUE>");
	sb.append(hostAddress);
	sb.append("</VALUE>");
	sb.append("</IPARAMVALUE>");
	sb.append("<IPARAMVALUE NAME=\"ClientPortNumber\" TYPE=\"string\">");
	sb.append("<VALUE>");
	sb.append(portNumber);
	sb.append("</VALUE>");
	sb.append("</IPARAMVALUE>");
	sb.append("<IPARAMVALUE NAME=\"ClientSessionId\" TYPE=\"uint32\">");
	sb.append("<VALUE>");
	sb.append(clientSessionId);
	sb.append("</VALUE>");
	sb.append("</IPARAMVALUE>");
	
        String[] requestParams = new String[1];
        requestParams[0] = sb.toString();
        
        ArrayList exceptions = new ArrayList();
        
	try 
	{
	    // releasePool false and getBytes true make _connectToHTTPServer hand the HTTP connection
	    // to the given container and mark it not to be released after the reply.
	    server_status = sendRequest(location, "RegisterNotificationChannel", foward, requestParams, rets, false, timeout, paramlist, null, null, connection, false, true, exceptions);	
	    // Both a -1 status and a NaviAPIException become a plain Exception naming the location, so
	    // callers see one error type.
	    if(server_status == -1) {
	    	StringBuffer sb2 = new StringBuffer("Error Contaction Host: ");
	    	sb2.append(location);
 		throw new Exception(sb2.toString());
	    }
	} catch(NaviAPIException e) {
        	JNfxLog.WARNING(e.getMessage(), "RegisterNotificationChannel");
	    	StringBuffer sb2 = new StringBuffer("Error Contaction Host: ");
	    	sb2.append(location);
 		throw new Exception(sb2.toString());
	}

	INaviValue ret = null;
        // One value is returned directly; zero or several are wrapped in an array Value, so an
        // empty reply gives an array Value with no elements rather than null.
        if(rets.size() == 1)
        {
            if((INaviValue)rets.get(0) != null)
            {
                ret = (INaviValue)rets.get(0);
            }
        
        }
        else
        {
            // figure a way to handle complex results
            INaviValue[] array = (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
            ret = new Value(array, "array");
        }
        
        return ret;
    }

      public INaviValue heartBeat(String location, boolean startup, int timeout, JNfxHTTPConnection connection) throws Exception 
      {
        ArrayList rets = new ArrayList();
        ParamArrayList paramlist = new ParamArrayList();	
        int server_status = 0;
	boolean foward = true;
	// FIREWALL is sent as TRUE on every heartbeat, while STARTUP reflects the startup argument.
	String propagate = "TRUE";

	StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"ipaddress\">");
        sb.append("<VALUE>");
        sb.append(hostAddress);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME=\"portnumber\">");
        sb.append("<VALUE>");
        sb.append(portNumber);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
	sb.append("<IPARAMVALUE NAME =\"STARTUP\">");
        sb.append("<VALUE>");
	if(startup)
        sb.append("TRUE");
	else
        sb.append("FALSE");

	int clientSessionId2 = clientSessionId; 
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");
        sb.append("<IPARAMVALUE NAME =\"FIREWALL\">");
        sb.append("<VALUE>");
        sb.append(propagate);
        sb.append("</VALUE>");
        sb.append("</IPARAMVALUE>");

        sb.append("<IPARAMVALUE NAME=\"ClientSessionId\" TYPE=\"uint32\">");
	sb.append("<VALUE>");
	sb.append(clientSessionId2);
	sb.append("</VALUE></IPARAMVALUE>");


        String[] requestParams = new String[1];
        requestParams[0] = sb.toString();
        
        ArrayList exceptions = new ArrayList();
        
	do
        {
	    try 
	    {
		// The timeout argument, not the timeout field, limits this request; with releasePool true
		// and getBytes false the connection is not kept after the reply.
		server_status = sendRequest(location, "heartbeat", foward, requestParams, rets, false, timeout, paramlist, null, null, null, false, false, exceptions);	
	        if(server_status == -1) {
		    StringBuffer sb2 = new StringBuffer("Error Contaction Host: ");
		    sb2.append(location);
 		    throw new Exception(sb2.toString());
	       }
	     } catch(Exception e) {
	        // Any failure, including the status exception thrown just above, is logged at debug
	        // level and rethrown as a new Exception naming the location.
	        JNfxLog.DEBUG(e.getMessage(), "heartbeat");
		StringBuffer sb2 = new StringBuffer("Error Contaction Host: ");
		sb2.append(location);
 		throw new Exception(sb2.toString());
	   }
	   break;
        } while(true);

	INaviValue ret = null;
        if(rets.size() == 1)
        {
            if((INaviValue)rets.get(0) != null)
            {
                ret = (INaviValue)rets.get(0);
            }
        
        }
        else
        {
            // figure a way to handle complex results
            INaviValue[] array = (INaviValue[])rets.toArray(new INaviValue[rets.size()]);
            ret = new Value(array, "array");
        }
        
        return ret;
    }

    public boolean getClassIsA(INaviInstanceName name, String QueryCimName) 
    {
        ArrayList rets = new ArrayList();
	ParamArrayList paramlist = new ParamArrayList();
        int server_status = 1;
	INaviValue ret = null;
        boolean found = false;

        String s1 = getClassHierarchy(name);
	if ( s1 != null ) {
            // The hierarchy string is split by JNfxTokenizer and each class name compared
            // case-insensitively, so asking for cim_managedelement matches CIM_ManagedElement. A
            // null hierarchy gives false.
            String[]  list = JNfxTokenizer.tokenizer(s1);
	    if ( list != null ) {
                for(int i = 0; i < list.length; i++) 
	        {
               	    try 
	      	    {
		     	if(0 == list[i].compareToIgnoreCase(QueryCimName))
		     	{
		    	    found = true;
			    break;
			}
		    } catch(Exception e) {}
                }
            }
        }else {
             JNfxLog.DEBUG( "Received a null class hierarchy...","getClassIsA" );
             found = false ;
        }
	
        return found;
    }

    public String getClassHierarchy(INaviInstanceName name) 
    {
        ArrayList rets = new ArrayList();
        ParamArrayList paramlist = new ParamArrayList();	
	boolean foward = true;
        int server_status = 1;
	INaviValue ret = null;
        String server = "";  // current server
        String hierarchy = null;
	String key = name.getClassName();
	// A cache hit skips the network entirely. On a miss the getclass request asks for
	// IncludeClassHierarchy TRUE and the answer is stored only when non-null, so a failed lookup
	// is tried again on the next call.
	if(this.classHierarchyCache.containsKey(key) == false) {
            StringBuffer sb = new StringBuffer("<IPARAMVALUE NAME=\"CLASSNAME\">");
            sb.append("<CLASSNAME NAME=\"");
            sb.append(key);
            sb.append("\" /></IPARAMVALUE>");
            StringBuffer sb2 = new StringBuffer("<IPARAMVALUE NAME=\"IncludeClassHierarchy\">");
            sb2.append("<VALUE>");
            sb2.append("TRUE");
            sb2.append("</VALUE>");
            sb2.append("</IPARAMVALUE>");
	    ret = null;
            
            String[] requestParams = new String[2];
            requestParams[0] = sb.toString();
            requestParams[1] = sb2.toString();
        
            ArrayList exceptions = new ArrayList();
        
	    try {
                // get the server based on the codes in the object name
                server = _getURLAsString(name);
                if(server != null) {
	            server_status = contactServer(server, "getclass", foward, requestParams, rets, false, timeout, paramlist, exceptions);
	        } else {
		    return hierarchy;
	        }
	        // Only the first returned value is read, as a string.
	        if(rets.size() > 0)
                   ret = (INaviValue)rets.get(0);
		if(ret != null)
		    hierarchy = ret.getAsString();

	        if(hierarchy != null)
		    this.classHierarchyCache.put(key, hierarchy);
	     } catch(NaviAPIException e) {
                JNfxLog.WARNING(e.getMessage(), "getClassHierarchy");
	    }
	} else {
	   hierarchy = (String)this.classHierarchyCache.get(key);
	}
	
	return hierarchy;
    }

	/**
	 * Sends a request to the server.
	 * @return the parsing result, or -1 if no server is given
	 */
	private int contactServer(String server, String methodName, boolean foward, String[] requestParams, ArrayList rets, boolean update, int timeout, ParamArrayList list, ArrayList exceptions) throws NaviAPIException
	{
		// Passes no instance name and no connection objects, with releasePool true and getBytes
		// false, so the connection is not kept after each call.
		return sendRequest(server, methodName, foward, requestParams, rets, update, timeout, list, null, null, null, true, false, exceptions);
	}

        private int sendRequest(String server, String methodName, boolean foward, String[] requestParams, ArrayList rets, boolean update, int timeout, ParamArrayList list, INaviInstanceName name, JNfxHTTPConnection connection, JNfxHTTPConnectionContainer connectionContainer, boolean releasePool, boolean getBytes, ArrayList exceptions) throws NaviAPIException
        {
	    // Adds a null result buffer; only ExecuteQuery requests need one.
	    return sendRequest(server, methodName, foward, requestParams, rets, update, timeout, list, name, connection, connectionContainer, releasePool, getBytes, exceptions, null);
	}	

        private int sendRequest(String server, String methodName, boolean foward, String[] requestParams, ArrayList rets, boolean update, int timeout, ParamArrayList list, INaviInstanceName name, JNfxHTTPConnection connection, JNfxHTTPConnectionContainer connectionContainer, boolean releasePool, boolean getBytes, ArrayList exceptions, StringBuffer result) throws NaviAPIException
        {
        	int ret = 0;

        	// A null server is logged and returns -1 without building a request.
        	if (server == null) 
        	{
		    JNfxLog.ERROR("serverName not set", "_contactServerEx");
		    return -1;
        	}

		StringBuffer key = new StringBuffer(server);
		key.append(":");
		key.append(methodName);
		for(int i=0; i <requestParams.length; i++)
                {
		    key.append(":");
		    key.append(requestParams[i]);
		}

		// the server string holds the CIMOM location, optionally followed by
		// two further tokens and the namespace, separated by blanks

		StringTokenizer st  = new StringTokenizer(server , " ");
	        // Missing tokens keep their defaults: a server string holding only a location uses
	        // namespace root/emc/navisphere, and with four blank-separated tokens the fourth
	        // replaces it.
	        String CIMOMlocation= "", gatewayip   = "", role = "", NameSpace= "root/emc/navisphere";
		if(st.hasMoreTokens())
		{
		    CIMOMlocation = st.nextToken();
		}
		if(st.hasMoreTokens())
		{
			gatewayip = st.nextToken();
		}
		if(st.hasMoreTokens())
		{
			role = st.nextToken();
		}
		if(st.hasMoreTokens())
		{
			NameSpace = st.nextToken();
		}

	        String request = buildRequestText(methodName, foward, requestParams, NameSpace);
	        JNfxHTTPHeaderGroup headers = new JNfxHTTPHeaderGroup();
		// Every request sent this way carries CIMMethod set to methodName, CIMObject set to root
		// and CIMOperation set to MethodCall.
		headers.setHeaderField("CIMMethod", methodName, false);
		headers.setHeaderField("CIMObject", "root", false);
		headers.setHeaderField("CIMOperation", "MethodCall", false); 

		try {
	            // CIMOMlocation is the URL actually posted to, while the full server string goes
	            // on as destCIMOM for the parsers.
	            ret = _connectToHTTPServer(CIMOMlocation, server, request, methodName, headers, rets, timeout, foward, list, name, connectionContainer, releasePool, getBytes, exceptions, result);
		}
		catch(Exception e)
		{
			// Any failure, including an IOException that ran out of retries, is logged, dumped to
			// the console with the request text when debug output is on, and rethrown as a
			// NaviAPIException carrying only the message.
			StringBuffer sb = new StringBuffer("Error Contacting ");
			sb.append(CIMOMlocation);
			sb.append(": ");
			sb.append(e.getMessage());
			if (debugOutput)
			{
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>");
				System.out.println(sb);
				System.out.print(">>");
				System.out.println(request);
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>");
			}
			JNfxLog.WARNING(sb.toString(), this.getClass().toString());
			throw new NaviAPIException (e.getMessage(), 0);
		}
		return ret;
		
	}

	private String buildRequestText(String methodName, boolean foward, String[] requestParams, String NameSpace)
	{
	    // Each call builds a fresh CIMRequest with the namespace parsed from the server string and
	    // the same three trailing flags.
	    CIMRequest cimrequest = new CIMRequest(methodName, foward, requestParams, NameSpace, false, false, true);
            String request = cimrequest.getRequestText();
	    cimrequest = null;
   	return request;
        }

        /**
         * Checks an ExecuteQuery reply for a CIM error. A parse result of 1 takes the parser's
         * error flag, 0 clears it, and any other result leaves it set; a set flag turns the result
         * into -1. Parse 1 with no error flag returns 1, parse 2 returns -1.
         */
        protected static int _exeQueryconnectToHTTPServer(StringBuffer responseStr, String destCIMOM) throws Exception
        {
	    CIMErrorParser cimErrorParser = null;
	    boolean cimflag = true;
	    int cimparsingRet = 0;
	    cimErrorParser = CIMErrorParser.getParserFromPool();
	    cimErrorParser.setContext(responseStr.toString(), destCIMOM); 
	    cimparsingRet = cimErrorParser.parse();
	    if(cimparsingRet == 1) {
	        cimflag = cimErrorParser.getErrorFlag();
	    } else if(cimparsingRet == 0) {
	        cimflag = false;
	    }
	    // released to the pool only after its result is read
	    cimErrorParser.releaseLock();
            if(cimflag == true) {
		cimparsingRet = -1;
	    } 
	    return cimparsingRet;
    	}

        /**
         * Posts one request, parses the reply into rets, replaces each parsed object with its
         * pooled instance and returns the parser's status.
         */
        private int _connectToHTTPServer(String CIMOMlocation, String destCIMOM, String request, String methodName, JNfxHTTPHeaderGroup headers, ArrayList rets, int timeout, boolean foward, ParamArrayList list, INaviInstanceName name, JNfxHTTPConnectionContainer connectionContainer, boolean releasePool, boolean getBytes, ArrayList exceptions, StringBuffer result) throws Exception
        {
		String responseStr = null;
		CIMXMLParser cimxmlparser = null;
		JNfxHTTPClient client = null;
	        ObjectPool pool = null;

		int flags = 0; // parser flags
		int count = 0;
		int maxretrycount = 0;
                boolean doneFlag = false;

		int parsingRet=0;
		int numofobjects = 0;

		// Forward requests parse with flags 0, all others with flags 1.
		if(foward == true)
		   flags = 0;
		else
		   flags = 1;

		if(debugOutput)
		{
			// The debug view is updated later on the Swing event thread, so this call only queues
			// the update.
			SwingUtilities.invokeLater(new DebugRunnable(CIMOMlocation, request, 0));
		}	

	        InstrLogger instrlogger  = new InstrLogger();
				
		// The loop ends by setting doneFlag after one successful parse or by throwing. With
		// maxretrycount at 0, the first IOException or JNfxHTTPException already meets count >=
		// maxretrycount and is rethrown without a retry.
		while(doneFlag == false)
		{
		    long cs=0L;
		    long l1 = 0;
		    long l2 = 0;

		    cs=System.currentTimeMillis();
		    // A new client is made for each attempt and deinitialized in finally, whether the
		    // attempt succeeded or failed.
		    client = new JNfxHTTPClient(timeout);
		    JNfxHTTPIStream iStream = null;
                    boolean requestFailed = false;
		    try 
		    {   
		        String temp = null;
			
		        // simulation mode 2 replays recorded responses
		        if (_simulationMode == 2) {
	   		     // Recorded replies are keyed by location plus the full request text, so a replay
	   		     // matches only an identical request; without a match the request goes to the
	   		     // network as usual.
	   		     temp = _simulator.getResonse(CIMOMlocation+request);
		        }	 	 
		       if(temp != null) {
	                 responseStr = temp;
		       } 
		       else 
		       {
			    // The instrumentation state is read again for every request that goes to the
			    // network.
			    instrumentationMode = JNfxRunEnvironment.getInstance().getInstrumentationModeState();
			    if(instrumentationMode)
			    {
				  instrumentation = JNfxInstrumentation.getInstance();
			          // Monitoring Thread
				  instrlogger.instrLogRequest(methodName, request);
			          instrlogger.instrGetUrlString(CIMOMlocation);
			          try {
				      instrlogger.instrStacktrace(Thread.currentThread().getStackTrace());
				      instrlogger.instrGetTimestamp();
                                 } catch(Exception ex) {
					JNfxLog.handleException(ex, "CIMAPI:_connectToHTTPServer");
                                 }
			    }
	            	    // releasePool and getBytes go straight to sendPost; the whole reply is
	            	    // then read into one string before any parsing.
	            	    iStream = client.sendPost(CIMOMlocation, request, headers, releasePool, getBytes).getInputStream();
			    responseStr = CIMHelper.readResponseString(new BufferedReader(new InputStreamReader(iStream)));
        	    	    // simulation modes 1 and 3 record the responses
        	    	    if(( _simulationMode == 1 ) || ( _simulationMode == 3 )) {
		    		// Recording uses the same location-plus-request key that mode 2 reads.
		    		_simulator.putResponse(CIMOMlocation+request,responseStr);
            	    	    }
		       }

			   if(instrumentationMode)
			   {
			      //collect objects serialization information here
			      instrlogger.instrResponsesize(responseStr);
			      instrlogger.instrNetworktime(cs, System.currentTimeMillis()); // track the response size

			   }
            	    if(methodName != null  && methodName.equalsIgnoreCase("ExecuteQuery")) 
		    {
                  	    // For ExecuteQuery the raw reply is appended to result, so a non-null
                  	    // buffer is required, and the error parser sets the status; rets is not
                  	    // touched.
                  	    result.append(responseStr);
			parsingRet = _exeQueryconnectToHTTPServer(result, destCIMOM);
		    } else 
		    {
			l1= System.currentTimeMillis(); 
	            	cimxmlparser = CIMXMLParser.getParserFromPool();
	            	// The pooled parser receives the shared rets list, the destination string, the
	            	// flags, the caller's ParamArrayList and exceptions list, and its parse status
	            	// becomes this method's result.
	            	cimxmlparser.setContext(responseStr,rets , destCIMOM, flags, list, exceptions);
	            	// parse the response
	            	parsingRet = cimxmlparser.parseAndRelease();
			 l2= System.currentTimeMillis(); 
             
			if(instrumentationMode)
			{
			    //collect parsing time
			    instrlogger.instrParsingTime(l1, l2);
			}

		    }
		    doneFlag = true;
        	}
	        catch (IOException e2) 
		{
		    // Marking the failure first makes finally skip keeping the connection and pass true to
		    // deInitialize.
		    requestFailed = true;
		    StringBuffer sb = new StringBuffer(" An IOException occured with the following error while communicating with ");
		    sb.append(CIMOMlocation);
		    sb.append(":");
		    sb.append(e2.getMessage());
                    JNfxLog.DEBUG(sb.toString(), "_connectToHTTPServer");
		    if (count >= maxretrycount)
		    {
			throw e2;
        	    }
                    else
                    {
		        count++;
		        StringBuffer sb2 = new StringBuffer(" Retrying the request to ");
		        sb2.append(CIMOMlocation);
		        sb2.append(".");
                        JNfxLog.DEBUG(sb2.toString(), "_connectToHTTPServer");
                    }	    
    	    	} 
		catch (Exception e3) 
		{
		    requestFailed = true;
                    // The HTTP exception is matched by its exact class name, so subclasses of it
                    // are not retried and are rethrown at once like any other exception.
                    if (e3.getClass().getName().compareToIgnoreCase("com.emc.navisphere.commapi.http.JNfxHTTPException") == 0)
		    {
			StringBuffer sb = new StringBuffer(" A JNfxHTTPException occured with the following error while communicating with ");
			sb.append(CIMOMlocation);
			sb.append(":");
			sb.append(e3.getMessage());
	                JNfxLog.WARNING(sb.toString(), "_connectToHTTPServer");
		        if (count >= maxretrycount)
		        {
			    throw e3;
	        	}
	                else
        	        {
		            count++;
			    StringBuffer sb2 = new StringBuffer(" Retrying the request to ");
			    sb2.append(CIMOMlocation);
			    sb2.append(".");
				 JNfxLog.WARNING(sb2.toString(), "_connectToHTTPServer");
        	        }	    
		    }
                    else
                    {  
			throw e3;
		    }
    	        }
		finally 
		{
		    // keep the connection open when the response is to be read later
		    if(!requestFailed && getBytes) 
		    {      
	                // Only a successful request with getBytes keeps its connection: it is stored
	                // in the container when one is given and flagged not to be released, before
	                // deInitialize runs.
	                if ( getBytes && connectionContainer != null )
	        	    connectionContainer.setConnection(client.getConnection());
	                client.getConnection().setReleaseConnection(false);
		    } 
		    client.deInitialize(requestFailed);
		}
		}
		
		cimxmlparser = null;
		// Every element of rets is visited, including values appended by earlier calls that share
		// the same list, such as the per-server loop in enumerateInstances.
		pool = ObjectPool.getInstance();
		for (int i = 0; i < rets.size(); i++)
		{

		    // Update state
		    INaviObject object = null;
		    try 
		    {
    		        // With a name given, every returned value gets that instance name before
    		        // pooling; a value that is not an object throws NaviAPIException, which is
    		        // swallowed and leaves that element unchanged.
    		        if (name != null) 
			{
			    StringBuffer sbb = new StringBuffer("Updating instance name for ");
			    sbb.append(name.getClassName().toString());
			    JNfxLog.DEBUG(sbb.toString(), this.getClass().toString());
		    	    ((INaviValue)rets.get(i)).getAsObject().setInstanceName(name);
               		}
		     	if(rets.get(i) instanceof INaviValue)
		     	{
			        INaviObject test = ((INaviValue)rets.get(i)).getAsObject();
		     	    if (test instanceof INaviObject)
		            {
			            numofobjects++;
		    		object = null;
		    	        if(test!= null) {
			    	    // ObjectPool.addObject returns the object to keep, which is wrapped in a
			    	    // new Value and written back at the same index, so callers receive the
			    	    // pooled object.
			    	    object = pool.addObject(test);
		    	        }
		     	    }
			 }
		     }
		     catch(NaviAPIException e)
		     {
		     }

		     try 
		     {
			    if(object != null)	
		                rets.set(i, new Value(object));
		         }
		         catch(Exception xx) 
		         {
        	             StringBuffer sbb = new StringBuffer("Error Setting Returned Object");
			     sbb.append(xx.toString());
        	             StringBuffer sbb1 = new StringBuffer(this.getClass().toString());
        		     sbb1.append(":update()");
		             JNfxLog.DEBUG(sbb.toString(), sbb1.toString());
                         }
		 }

                 // The object count covers only values that converted to objects during this
                 // call's pass over rets.
                 if(instrumentationMode)
		 {
		    //set objectserializationcount here
		    instrlogger.instrCountINaviobjects(numofobjects);
		 }
                 
		 if(instrumentationMode)          
		 {
                    instrlogger.collectData(); // for every call
                 }

                 return parsingRet;
        }

	/**
	 * Takes the first blank-separated token as a URL and resolves its host to an address string;
	 * any failure, such as a malformed URL or an unknown host, gives an empty string.
	 */
	public static String getIPAddress(String origURL) {
                String ip_address = "";
	       	try {
	            StringTokenizer st  = new StringTokenizer(origURL , " ");
                    String CIMOMlocation= "";
		    if(st.hasMoreTokens()) {
		        CIMOMlocation = st.nextToken();
                    } 
 		    URL tmpURL = new URL(CIMOMlocation);
		    InetAddress addr = InetAddress.getByName(tmpURL.getHost());
		    ip_address = addr.getHostAddress();
   		} catch(Throwable ee) {
		     ip_address = "";
	        }
		    return ip_address;
	}
    
    /**
     * Convert a list of INaviObject values to a list of INaviObjects.
     */
    public static INaviObject[] NaviValuesToNaviObjects(INaviValue[] naviValues)
    {
        ArrayList objectList = new ArrayList();
      
        // Values that are not objects are logged and skipped, so the result can be shorter than
        // the input; a null input gives an empty array.
        if (naviValues != null)
        {
        for(int i = 0; i < naviValues.length; i++)
        {
            try 
            {
                objectList.add(naviValues[i].getAsObject());
            } 
            catch (NaviAPIException e)
            {
                StringBuffer sb = new StringBuffer("Error getting NaviObject ");
                sb.append(e.getMessage());
                JNfxLog.DEBUG(sb.toString(), "NaviValuesToNaviObjects()");
            }
        }
        }
        
        return (INaviObject[])objectList.toArray(new INaviObject[objectList.size()]);
    }
    
    
    /**
     * Does nothing; unsecured ports are not tracked.
     */
    public void addUnSecuredPortList(String unSecureport) {
    }
    
    /**
     * add a port that maps to itself
     */
    public void addSecuredPortList(String securePort)
    {
        // The same string is key and value, so the port counts as both secure and unsecure for
        // isSecurePort and isUnSecurePort.
        addSecuredPortList(securePort, securePort);
    }
    
    /**
     * add mapping of securePort to unSecurePort
     * for getUnSecurePort and getSSLPort methods
     */
    public void addSecuredPortList(String unSecurePort, String securePort)
    {
        // Null arguments are ignored and an existing mapping is kept: adding 1000 to 2000 and then
        // 1000 to 3000 leaves 1000 mapped to 2000.
        if (unSecurePort != null && securePort != null)
        {
            if (!securedPorts.containsKey(unSecurePort))
            {
        	securedPorts.put(unSecurePort, securePort);
            }
        }
    }
    
    /**
     * Get a Port number for a secured SSL connection
     */
    public int getSSLPort(URL location)
    {
        int port = -1;
        if (location != null)
        {
            // A URL with no explicit port gives -1 from getPort, which the int overload turns into
            // 443 unless -1 itself is mapped.
            port = getSSLPort( location.getPort() );
        }
        
        return port;
    }
    
    /**
     * Get a Port number for a secured SSL connection
     */
    public int getSSLPort(int unSecurePort)
    {
        // A port already listed as a secure value is returned unchanged; otherwise its mapping is
        // looked up, so with 1000 mapped to 2000, getSSLPort(1000) returns 2000. An unmapped port
        // is returned as given, and -1 becomes 443.
        int securePort = unSecurePort;
        String key = String.valueOf(unSecurePort);
        if (!isSecurePort(key))
        {
            String secondaryKey = (String)securedPorts.get(key);
            if (secondaryKey != null)
            {
                securePort = Integer.parseInt(secondaryKey);
            }
        }
        if (securePort == -1)
        {
            securePort = 443;
        }
        return securePort;
    }
    
    /**
     * Get the unsecure port for a given secure port.
     */
    public int getUnSecurePort(int port)
    {
        // Reverse lookup: for a port found among the secure values, the first key whose value
        // matches is returned, so 2000 gives 1000 with the mapping 1000 to 2000. HashMap iteration
        // order decides the key if several map to one secure port; other ports come back
        // unchanged.
        int unSecurePort = port;
        String key = String.valueOf(port);
        String tmpKey = null;
        if (isSecurePort(key))
        {
            Iterator iter = securedPorts.keySet().iterator();
            while (iter != null && iter.hasNext())
            {
                tmpKey = (String)iter.next();
                if (((String)securedPorts.get(tmpKey)).equals(key))
            	{
                    unSecurePort = Integer.parseInt(tmpKey);
                    break;
            	}
            }
        }
        return unSecurePort;
    }
    
    /**
     * Add an address in a correct format to work with IPv6
     */
    public static String encodeIPv6Host(String ipaddr)
    {
        if (ipaddr != null)
        {
            // Only an address that contains a colon and is not already bracketed is wrapped, so
            // IPv4 addresses and host names pass through and encoding twice gives the same result.
            if (ipaddr.indexOf(':') >= 0 && !ipaddr.startsWith("["))
            {
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                sb.append(ipaddr);
                sb.append("]");
                ipaddr = sb.toString();
            }
        }
        return ipaddr;
    }
    
    /**
     * Remove the formatting arround an IPv6 address
     */
    public static String decodeIPv6Host(String ipaddr)
    {
        if (ipaddr != null)
        {
            if (ipaddr.startsWith("["))
            {
            	// Only a leading bracket with a matching closing bracket is stripped; everything
            	// after the first closing bracket, such as a port suffix, is dropped.
            	int index = ipaddr.indexOf("]", 1);
                if (index != -1)
                {
                    ipaddr = ipaddr.substring(1, index);
                }
            }
        }
        return ipaddr;
    }

    /**
     * convert a string to a URL
     * 
     * @param location
     *            string
     * @param errorReturnsNull
     *            return null instead of the parsed URL if the host cannot be resolved
     */
    public static URL convertStringToURL(String location,
                boolean errorReturnsNull) {
        java.net.URL temp = null;
        //Determine if hostname or IP address is used
        //Must be IP address for later parsing to work
        try {
            temp = new java.net.URL(location);
        } catch (Exception urlerror) {
            StringBuffer sb = new StringBuffer("CIMAPI::convertStringToURL - bad URL ");
            sb.append(urlerror.toString());
            JNfxLog.ERROR(sb.toString(),
                        "convertStringToURL");
            // A malformed location returns null whatever errorReturnsNull says.
            return temp;
        }

        String hostname = temp.getHost();
        InetAddress ip = null;

        try {
            ip = java.net.InetAddress.getByName(hostname);

        } catch (Exception urlerror2) {
            StringBuffer sb2 = new StringBuffer("CIMAPI::convertStringToURL - bad Host ");
            sb2.append(urlerror2.toString());
            JNfxLog.ERROR(sb2.toString(),
                        "convertStringToURL");
            // errorReturnsNull only decides the unresolvable-host case: null, or the URL as first
            // parsed.
            if (errorReturnsNull)
                return null;
            else
                return temp;
        }

        // The rebuilt URL keeps only the http scheme, the resolved IP and the port from
        // getSSLPort; path, query and the original scheme are dropped, so a location on port 1000
        // mapped to 2000 comes back with the IP and port 2000.
        String ipaddresshost = ip.getHostAddress();
        StringBuffer sb3 = new StringBuffer("http://");
        sb3.append(encodeIPv6Host(ipaddresshost));
        int port = getInstance().getSSLPort(temp.getPort());
        sb3.append(":");
        sb3.append(String.valueOf(port));
        try {
            temp = new java.net.URL(sb3.toString());
        } catch (Exception x) {
            StringBuffer sb4 = new StringBuffer("CIMAPI::convertStringToURL - Bad location");
            sb4.append(x.toString());
            JNfxLog.ERROR(sb4.toString(), "convertStringToURL");
            temp = null;
        }
        return temp;
    }

    /**
     * convert a url to a string
     * 
     * @param location
     *            java.net.url
     */
    public static String convertURLtoString(java.net.URL location) {
        String cimomURL = null;
        // Same rebuild as convertStringToURL but returned as a string; location must not be null,
        // and an unresolvable host gives null.
        String hostname = location.getHost();

        InetAddress ip = null;
        try {
            ip = java.net.InetAddress.getByName(hostname);

        } catch (Exception urlerror2) {
            final StringBuffer sb = new StringBuffer(
                        "CIMAPI::convertURLToString - Bad Host Address");
            sb.append(urlerror2.toString());
            JNfxLog.ERROR(sb.toString(), "CIMAPI.convertURLToString");
            return cimomURL;
        }

        final String ipaddresshost = ip.getHostAddress();
        final StringBuffer sb3 = new StringBuffer("http://");
        sb3.append(encodeIPv6Host(ipaddresshost));
        int port = getInstance().getSSLPort(location.getPort());
        sb3.append(":");
        sb3.append(String.valueOf(port));
        cimomURL = sb3.toString();

        return cimomURL;
    }

    protected static String _getURLAsString(INaviInstanceName name)
    {
        String retStr = null;
		
        if(name == null)
        {            
			return null;
        }
        try
        {
            ICimomCluster cluster = name.getCimomCluster();
			
            // A name with a cluster uses the cluster's active CIMOM secure URL; without a cluster
            // the name's own location is returned, even when empty, after logging an error.
            if(cluster != null)
            {
                ICimom icimom = cluster.getActiveCimom();
                if(icimom == null)
                {
                    final StringBuffer sb = new StringBuffer("No active CIMOM found for: ");
                    sb.append(name.toString());
                    JNfxLog.WARNING(sb.toString(), "CIMAPI._getURLAsString");
                    return null;
                }
                retStr = icimom.getSecureURLasString();
            }
            else
            {
                retStr = name.getLocation();
                if(retStr == null || retStr.length() == 0)
                {
                    JNfxLog.ERROR("INaviInstanceName::getLocation did not return a valid URL",
                                "CIMAPI::_getURLAsString");
                }
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR(e.getMessage(), "CIMAPI._getURLAsString");
        }
        
        return (retStr);
    }

    public boolean isDomainMaster(String myMasterIpAddress){
	
	boolean result = false;
        INaviObject[] naviMetaDataService = null;

	try
	{
	    // Get the Meta Data records from the Gateway
	    INaviValue[] naviObj = CIMAPI.getInstance().enumerateInstances("NaviDir_MetaDataService", null);
		
	   naviMetaDataService = CIMAPI.NaviValuesToNaviObjects(naviObj);

           if(naviMetaDataService != null && naviMetaDataService.length > 0)
           {
               INaviObject tmpNaviObj = naviMetaDataService[0];
               INaviObject resultObj = null;
               if(null != tmpNaviObj)
               {
                    Param param1 = new Param("onlyIfConfigured", true);                       
                    INaviValue ret = tmpNaviObj.executeMethod("getMasterDirectory", new INaviActualParameter[] { param1 },
                             new ParamArrayList());
                    // Only a non-atomic result is read as an object; its IPAddress property is
                    // compared with the argument by exact string equality, so two spellings of one
                    // address do not match.
                    if (ret != null && !ret.getType().isAtomic())
                    {
                        resultObj = ret.getAsObject();
                        if (null != resultObj &&
                            null != resultObj.getPropertyByName("IPAddress"))                
                        {
                            String masterIpAddress = resultObj.getPropertyByName("IPAddress").getValue().getAsString();
                            JNfxLog.DEBUG("Gateway IP Address is " + myMasterIpAddress, "isDomainMaster");		    
                            JNfxLog.DEBUG("Master  IP Address is " + masterIpAddress, "isDomainMaster");		    

                            //Check to see if the Master IP address and current gateway IP address is same                
                            if(masterIpAddress.equals(myMasterIpAddress))
                            {
                                JNfxLog.DEBUG("Current gateway is also the DefaultMaster", "isDomainMaster");
                                result = true;
                            }
                        }
                    }
            }
	}
	}catch(NaviAPIException ex) {
            // Only NaviAPIException is caught here; it is logged and false is returned.
            JNfxLog.DEBUG("Unable to obtain if the gateway is the Default Master." , "JNfxMain::isDefaultMaster()");
        }
	
	return result;
    } //EOM isDomainMaster
    
    public boolean isSecurePort(int unSecurePort)
    {
        return isSecurePort(String.valueOf(unSecurePort));
    }
    /**
     * A port counts as secure when it appears among the map's values; the lookup is by exact
     * string, so 2000 and 02000 differ.
     */
    public boolean isSecurePort(String unSecurePort)
    {
	return securedPorts.values().contains(unSecurePort);
    }
    public boolean isUnSecurePort(int securePort)
    {
        return isUnSecurePort(String.valueOf(securePort));
    }
    public boolean isUnSecurePort(String securePort)
    {
        // A port counts as unsecure when it is a key of the map, again by exact string.
        return securedPorts.containsKey(securePort);
    }
    
    public String[] getSecurePorts() {
       // The TreeMap orders entries by unsecure-port string, not by number, so values come out in
       // that order, with key 1000 sorting before key 900.
       Map allSecurePorts = new TreeMap(securedPorts);
       String[] ports = new String[allSecurePorts.values().size()];
       allSecurePorts.values().toArray(ports);
       return ports;
	}
    
    public String[] getFormattedPortMapping()
    {
        // Works on a copy, so removing 9998 leaves the shared map unchanged; keys are then sorted
        // numerically, 900 before 1000, and each entry becomes unsecure/secure such as 1000/2000.
        HashMap sPorts = (HashMap) securedPorts.clone();
        sPorts.remove("9998");
        String[] mappings = new String[sPorts.size()];
        String unSecurePort;
        String securePort;
        Object[] a = sPorts.keySet().toArray();
        Arrays.sort(a, new Comparator() 
        {
	public int compare(Object o1, Object o2) 
	{
	    return ( new Integer((String)o1).compareTo( new Integer((String)o2)));
	}
        });
        for(int i=0; i < a.length; i++) 
        {
   	    unSecurePort = (String)a[i];
	    securePort = (String)securedPorts.get(unSecurePort);
    	    String[] newMapping = new String[2];
    	    newMapping[0] = unSecurePort;
    	    newMapping[1] = securePort;
    	    mappings[i] = newMapping[0] + "/" + newMapping[1];
    	    newMapping = null;
        }
	return mappings;
    }
}
