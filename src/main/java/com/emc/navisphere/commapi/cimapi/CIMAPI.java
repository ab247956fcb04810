/*
 * Talks to CIMOM servers by posting CIM-XML requests over HTTP and turning the parsed responses
 * into INaviValue results. The public operations cover instance enumeration, GetInstance,
 * Associators, References, CQL queries, extrinsic method calls, observer registration,
 * notification channels and heartbeats. Each operation builds IPARAMVALUE or PARAMVALUE fragments
 * and resolves a server URL from a cluster scope or the instance name. It then calls
 * _contactServer, then _contactServerEx, which wraps the request, then _connectToHTTPServer, which
 * posts it, parses the reply and merges returned objects into the ObjectPool. Client identity,
 * simulation mode and instrumentation are static and shared. Timeout, the class-hierarchy cache
 * and the port mapping belong to the singleton from getInstance.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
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
import com.emc.navisphere.commapi.interfaces.INfxSimulator;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.services.indicationManager.SubscriptionFilter;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.plugins.utilities.SynchronousThreadPoolExecutor;
import com.emc.navisphere.gui.wrappers.JEV_BASE;
import com.emc.navisphere.gui.wrappers.JEV_BASEFactory;
import com.emc.navisphere.logging.JNfxDebug;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.modeservice.IFxModeService;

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
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * This class contains the implementatios of the methods that will make HTTP
 * calls to the Cimom servers
 * 
 */

public class CIMAPI implements INaviAPI {
    // ~ Inner Classes 
    // ----------------------------------------------------------------------------------------------
	private static class CimomAvailabilityCheckThead implements Runnable {
		/**
		 * Passed unchanged to waitUtilCimomIsUp(String, long), which treats _maxiumDuration as a
		 * number of seconds.
		 */
		private String _url;
		private long _maxiumDuration;
		/**
		 * Written by run on the executor thread and read by waitUtilCimomIsUp(INaviObject, long)
		 * after waitForAllThreadCompleted; it stays false if run never executes.
		 */
		private boolean _isCimomReachable = false;
		
		public CimomAvailabilityCheckThead(String url, long maxiumDuration) {
			_url = url;
			_maxiumDuration = maxiumDuration;
		}
		
		/**
		 * Blocks until the heartbeat polling succeeds or the time budget runs out, and adds an
		 * error line on top of the warning the static method already logs.
		 */
		public void run() {
			_isCimomReachable = waitUtilCimomIsUp(_url, _maxiumDuration);

			if (_isCimomReachable == false) {
				FxCoreLogManager.getCoreLogger(CIMAPI.class).error("CIMOM at " + _url + " is not online in " + _maxiumDuration + " seconds");
			}
		}
		
		public boolean isCimomReachable() {
			return _isCimomReachable;
		}
	}
	
    // ~ Instance Fields 
    // --------------------------------------------------------------------------------------------
    private static CIMAPI _instance = null;
    /**
     * Looked up from the "NaviInstrumentationService" on each instrumented request in
     * _connectToHTTPServer, and closed by unInitialize if it was ever set.
     */
    private static JNfxInstrumentation JNinstr = null;
    private static JNfxDebug DebugInstr = null;

    
    // hierarchyCacheMap 
    //   Contains key/value pairs for previously retrieved class hierarchy
    //   elements.  The key is the class name and the value is the complete
    //   class hierarchy.
    private Hashtable<String, String> _hierarchyCacheMap = new Hashtable<String,String>();
    // ~ Static Fields/Initializers 
    // --------------------------------------------------------------------------------------
    private static int _portNumber = 0;
    /**
     * Local machine IP found once in getInstance and possibly replaced by setSimulatorInfo. It is
     * sent as the client address in observer, channel and heartbeat requests; if the lookup failed
     * it stays null and StringBuffer.append writes the text "null".
     */
    private static String _hostAddress = null;
    private static boolean InstrOnFirst = false;
    /**
     * Read from the runtime property CIMAPI_TIMEOUT, default 120, and handed to every
     * JNfxHTTPClient unless a caller passes its own timeout.
     */
    private int _timeout = JNfxRunEnvironment.getRuntimeProperty("CIMAPI_TIMEOUT", 120);
    /**
     * Maps unsecured port strings to secured port strings. The values also act as the set of
     * secure ports for isSecurePort, so a port mapped to itself counts as secure.
     */
    private HashMap<String, String> _portMapping = new HashMap<String, String>(5); // <unsecuredPort, securedPort>

    /**
     * Set from the run environment when the singleton is created and replaceable through
     * setSimulatorInfo; sent as ClientSessionId in observer, channel and heartbeat requests.
     */
    private static int _clientSessionID = 0; // universal session id

    /**
     * Simulation                                                                                            
     */
    protected static int _simulationMode = 0;
    /**
     * Must be set before _simulationMode becomes nonzero. setPortNumber and _connectToHTTPServer
     * call it without a null check in modes 1, 2 and 3.
     */
    protected static INfxSimulator _simulator = null;
    protected static boolean _isSimulationEnabled = false;

    private static Integer _parserLock = new Integer(0);

    protected static JNfxDebug _debugManager = JNfxDebug.getInstance();

    private static boolean _firstTime = true;

    /**
     * Enables instrumentation logging of the HTTP requests
     */
    public static boolean instrumentationMode = false; // no instumentation by default
    // ~ Constructors 
    // ----------------------------------------------------------------------------------------------

    /**
     * Creates a new CIMAPI object.
     */
    // private constructed for singleton pattern                      
    private CIMAPI() {
    } // do nothing

    /**
     * After this the next getInstance builds a new object and re-reads session id, port and host
     * address; instance state such as the port mapping and hierarchy cache is lost with the old
     * object.
     */
    synchronized public void unInitialize() {
	_instance=null;
	if (JNinstr != null) {JNinstr.close();}
    }

    // ~ Methods 
    // -------------------------------------------------------------------------------------------------

    public static synchronized CIMAPI getInstance() {
        // Lazy creation under the class lock. The callback port defaults to the client session id,
        // so two clients with different session ids get different ports.
        if (_instance == null) {
            JNfxLog.DEBUG("creating new instance", "CIMAPI"); //$NON-NLS-1$
            _instance = new CIMAPI();
            _clientSessionID = JNfxRunEnvironment.getClientSessionID();
            _portNumber = _clientSessionID;

            try {
                // On failure _hostAddress keeps its previous value, which is null on the first
                // creation.
                _hostAddress = InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException ex) {
                StringBuffer sb = new StringBuffer("Getting hostname: "); //$NON-NLS-1$
                sb.append(ex.getMessage());
                JNfxLog.DEBUG(sb.toString(), "CIMAPI"); //$NON-NLS-1$
            }

        }

        return _instance;
    }

    /**
     * Opens the debug dialog when console output is enabled.
     */
    public void opendebugdialog() {
        // The dialog is only shown when console output is on and a dialog instance exists.
        CIMDebugDialog dDialog = CIMDebugDialog.getInstance();
        if (JNfxRunEnvironment.getWriteToConsole() && dDialog != null) {
            dDialog.setVisible(true);
        }
    }

    /**
     * check if the debug mode is active
     * 
     * @return true: debug output, false: no output
     */
    public boolean getDebugOutput() {
    	// Returns false when no ModeService is registered, so debug printing and DebugRunnable
    	// stay off.
    	boolean debugOutput = false; 
		IFxModeService modeService = (IFxModeService) FxServiceFactory.getService("ModeService");
		if (modeService != null) {
			debugOutput = modeService.getMode("DEBUG_MODE").isModeActive();
		}
		return debugOutput;
    }

    /**
     * Sets the port number
     * 
     * @param portNumber
     *            Port Number
     */
    public void setPortNumber(int portNumber) {
        // The given port is kept as-is in mode 0 and recorded in mode 1; in mode 2 it is discarded
        // in favour of the recorded value.
        _portNumber = portNumber;

        // recording mode
        if (_simulationMode == 1) {
            // Stored under the fixed key "PortNumber" so that a later playback run can restore the
            // same port.
            _simulator.putResponse("PortNumber", Integer.toString(_portNumber));
        }

        // play mode
        if (_simulationMode == 2) {
            // Preset to -1 so that, when nothing was recorded, the port stays -1 after the
            // simulator is told the operation is unsupported.
            _portNumber = -1;

            String resonse = _simulator.getResonse("PortNumber");

            if (resonse==null)
              _simulator.operationUnsupported("shutdown",true);
            else 
              _portNumber = Integer.parseInt(resonse);
            
        }
    }

    /**
     * gets the port number
     * 
     * @return Port Number
     */
    public int getPortNumber() {
        return _portNumber;
    }

    /**
     * gets the host address (IP address of the client machine)
     * 
     * @return IP Address
     */
    public String getHostAddress() {
        return _hostAddress;
    }

    /**
     * Sets the connection timeout
     * 
     * @param timeout
     *            Connection timeout
     */
    public void setTimeout(int timeout) {
        _timeout = timeout;
    }

    /**
     * gets the connection timeout
     * 
     * @return Connection timeout
     */
    public int getTimeout() {
        return _timeout;
    }

    /**
     * Sets the client session id, simulation mode and host address
     * 
     * @param clientScope
     *            Client session id
     * @param simuationMode
     *            Simulation mode
     * @param hostAddress
     *            Host address, ignored when empty
     */
    public void setSimulatorInfo(int clientScope, int simuationMode, String hostAddress) {
        // Session id and mode are always replaced; the host address only when the argument is
        // non-null and not blank.
        _clientSessionID = clientScope;
        _simulationMode = simuationMode;

        if ((hostAddress != null) && (hostAddress.trim().length()) > 0) {
            _hostAddress = hostAddress;
        }
    }

    /**
     * set the simulator object
     * 
     * @param simulator
     *            Simulator
     */
    public void setSimulator(INfxSimulator simulator) {
        _simulator = simulator;
    }

    public void setInstrumentation(boolean instrumentationMode) {
        // Static flag, so it switches instrumentation for every request in the process, not just
        // this instance.
        CIMAPI.instrumentationMode = instrumentationMode;
    }


    /**
     * Return of all instances belonging to the class. <BR>
     * Implements the CIM command : EnumerateInstances((IN
     * ClassName:chars).Enumerator class instances...)
     * 
     * @param className
     *            The name of the class which instance are required in the
     *            Response.
     * @param prop
     *            List of properties of each instance should be in the result. A
     *            null value means that all properties must be present in the
     *            instances, while an empty array means that none of the
     *            properties appear.
     * 
     * @return The instances belonging to the class.
     */
    public INaviValue[] enumerateInstances(String className, String[] prop) {
        // Uses only the active member of the root system, because a null scope with allGateways
        // false resolves to the root domain's gateway.
        try {
            String[] servers = _getServerList(null, false);
            return enumerateInstances(className, prop, servers);
        } catch (NaviAPIException e) {
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances"); //$NON-NLS-1$
        }

        return null;

    }

    /**
     * Same as the two-argument form, but per-server failures reported by the parser are collected
     * into errors.
     */
    public INaviValue[] enumerateInstances(String className, String[] prop,
            ArrayList<String> errors) {
        try {
            String[] servers = _getServerList(null, false);

            return enumerateInstances(className, prop, servers, errors);
        } catch (NaviAPIException e) {
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances"); //$NON-NLS-1$
        }

        return null;
    }
  
    public INaviValue[] enumerateInstances(String className, String[] prop, IFxClusterScope clusterScope) throws NaviAPIException {

    	try {
            String[] servers = null;
            
            // A null scope asks every gateway in the domain service, while a given scope asks only
            // that scope's active member. This is the reverse of what a null scope means in the
            // two-argument overload.
            if (clusterScope == null) {
    	        servers = _getServerList(clusterScope, true);
            } else {
    	        servers = _getServerList(clusterScope, false);
            }
            
            return enumerateInstances(className, prop, servers);
        } catch (NaviAPIException e) {
            JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances"); //$NON-NLS-1$
        }

        return null;
    }    

    public INaviValue[] enumerateInstances(String className, String[] prop, IFxClusterScope clusterScope, boolean[] exceptionFound) throws NaviAPIException {

    	try {
            String[] servers = null;
            
            if (clusterScope == null) {
    	        servers = _getServerList(clusterScope, true);
            } else {
    	        servers = _getServerList(clusterScope, false);
            }            
            return enumerateInstances(className, prop, servers);
        } catch (NaviAPIException e) {
        	// The caller must pass an array of length at least one; only a CertificateException
        	// cause sets the flag, and the method still returns null.
        	if (e.getCause() instanceof CertificateException) {
        		exceptionFound[0] = true;
        	}

        	JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances"); //$NON-NLS-1$
        }

        return null;
    }    

    public INaviValue[] enumerateInstances(String className, String[] prop, IFxClusterScope clusterScope, ArrayList<String> errors) throws NaviAPIException {

    	try {
    		String[] servers = null;
    		if (clusterScope == null) {
    			servers = _getServerList(clusterScope, true);
    		} else {
    			servers = _getServerList(clusterScope, false);
    		}            

    		// Passes errors through, so callers can see which servers failed while still getting
    		// the instances that other servers returned.
    		return enumerateInstances(className, prop, servers, errors);

    	} catch (NaviAPIException e) {
    		JNfxLog.WARNING(e.getMessage(), "CIMAPI.enumerateInstances"); //$NON-NLS-1$
    	}

    	return null;
    }    

    public INaviValue[] enumerateInstances(String className, String[] prop,
            String[] serverList) throws NaviAPIException {

    	// A throwaway list is supplied, so server error messages from this overload are discarded.
    	return enumerateInstances(className, prop, serverList, new ArrayList<String>());
    }

    /**
     * Contacts the servers one after another and appends every parsed instance to one shared
     * result list, in server order. A server that fails is logged at debug level and skipped, so
     * the result holds whatever the other servers returned. No servers gives an empty array, not
     * null.
     */
    public INaviValue[] enumerateInstances(String className, String[] prop, String[] serverList, ArrayList<String> enumerateErrors)
    throws NaviAPIException{
    	ArrayList<INaviValue> results = new ArrayList<INaviValue>();
    	ArrayList<String> errors = enumerateErrors;

    	ParamArrayList outParams = new ParamArrayList();
    	String server = null;

    	// A null list falls back to the root system's active member; if that also fails the DEBUG
    	// branch below runs.
    	if (serverList == null) {
    		serverList = _getServerList(null, false);
    	}

    	if (serverList != null) {
    	for (int i = 0; i < serverList.length; i++) {

    		try {
    			server = serverList[i];

    			StringBuffer sbuf = new StringBuffer(50);
    			sbuf.append("<IPARAMVALUE "); //$NON-NLS-1$
    			sbuf.append("NAME=\"CLASSNAME\">"); //$NON-NLS-1$
    			sbuf.append("<CLASSNAME NAME=\""); //$NON-NLS-1$
    			sbuf.append(className);
    			sbuf.append("\" />"); //$NON-NLS-1$
    			sbuf.append("</IPARAMVALUE>"); //$NON-NLS-1$

    			ArrayList<String> paramStrings = new ArrayList<String>(5);

    			paramStrings.add(sbuf.toString());

    			// A null prop omits PROPERTYLIST so all properties come back. An empty array still
    			// sends an empty VALUE.ARRAY, asking for no properties.
    			if (prop != null) {
    				StringBuffer prop_sbuf = new StringBuffer(50);
    				prop_sbuf.append("<IPARAMVALUE "); //$NON-NLS-1$
    				prop_sbuf.append("NAME=\"PROPERTYLIST\">"); //$NON-NLS-1$
    				prop_sbuf.append("<VALUE.ARRAY>");

    				for (int j = 0; j < prop.length; j++) {
    					prop_sbuf.append("<VALUE>"); //$NON-NLS-1$
    					prop_sbuf.append(prop[j]);
    					prop_sbuf.append("</VALUE>"); //$NON-NLS-1$
    				}

    				prop_sbuf.append("</VALUE.ARRAY>"); //$NON-NLS-1$
    				prop_sbuf.append("</IPARAMVALUE>"); //$NON-NLS-1$
    				paramStrings.add(prop_sbuf.toString());
    			}

    			String[] params = paramStrings.toArray(new String[paramStrings.size()]);

    			// addAuth and forward are both true; outParams and errors are reused across all
    			// servers, so they accumulate entries from each one.
    			_contactServer(server, "EnumerateInstances", //$NON-NLS-1$
    					true, params, results, true, _timeout, outParams, errors);

    		} catch (Exception e) {
                JNfxLog.DEBUG("Exception Handled in enum Instances with forward flag"
                	    + " - Server: " + server
                	    + " Error: " + e.getMessage(), "CIMAPI.enumerateInstances()");
    		}
    	}
    	} else {
    		JNfxLog.DEBUG("No CIMOMS defined", "CIMAPI.enumerateInstances"); //$NON-NLS-1$
    	}

    	INaviValue[] naviValueResults;

    	try {
    		naviValueResults = results.toArray(new INaviValue[results.size()]);
    	} catch (ArrayStoreException e) {
    		JNfxLog.ERROR(e.getMessage(), "CIMAPI.enumerateInstances"); //$NON-NLS-1$

    		return null;
    	}

    	return naviValueResults;
    }

    private String[] _getServerList(IFxClusterScope clusterScope, boolean allGateways) {

        // With allGateways false the result is one URL: the active member of clusterScope, or of
        // the root system when clusterScope is null. With allGateways true, clusterScope is
        // ignored and the active member URL of every domain passing the state test is returned.
        // A gateway without an active member is skipped; any other exception makes the result null.
        IFxDomainService domainService = null;
    	String[] serverList = null;
        
    	try {
    	    if (allGateways == false) {
                if (clusterScope == null) {
                    clusterScope = NaviDomain.getRootDomain().getRootSystem();
                }
    	        
                if (clusterScope == null) {
                    JNfxLog.ERROR("No Cimom Cluster Gateway found.", "CIMAPI.enumerateInstances"); //$NON-NLS-1$ //$NON-NLS-2$
                    return null;
                }

                IFxClusterMember activeMember = clusterScope.getActiveClusterMember();
                if (activeMember == null) {
                    JNfxLog.ERROR("No Active Cluster Member Defined.", "CIMAPI.enumerateInstances"); //$NON-NLS-1$ //$NON-NLS-2$
                    return null;
                }

                String url = activeMember.getURL().toString();
                serverList = new String[]{url};
    	    } else {
    	        ArrayList<String> urls = new ArrayList<String>();
    	        ArrayList<IFxClusterScope> clusterScopes = new ArrayList<IFxClusterScope>();
                
        		domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
        		IFxDomainScope[] domains = domainService.getAllDomains();

                for (IFxDomainScope domain : domains) {
                	
            		// Domains whose scope state does not contain effect 1L are left out, so only
            		// gateways of those domains are queried.
            		if (FxGUIConstants.containsEffect(1L, domain.getScopeState()) == false) {
            			continue;
            		}
            		
                    IFxClusterScope gateway = domain.getRootSystem();
                    
                    if (gateway != null) {
                        clusterScopes.add(gateway);
                    }
                }
                
                IFxClusterScope[] gateways = new IFxClusterScope[clusterScopes.size()];
                gateways = clusterScopes.toArray(gateways);
                if (gateways == null) {
                    return null;
                }
                
                for (IFxClusterScope gateway : gateways) {
                    // Gateways with no active member contribute no URL, so the list can be shorter
                    // than the gateway count or empty.
                    if (gateway.getActiveClusterMember() != null)
                    urls.add(gateway.getActiveClusterMember().getURL().toString());
                }

    			serverList = new String[urls.size()];
    			serverList = urls.toArray(serverList);
    	    }
    	} catch (Exception e) {
    	    // Any exception from the domain or cluster calls gives null rather than a partial
    	    // list; callers treat null as no servers.
    	    serverList = null;
    	}

        return serverList;
    }
    
    
    /**
    *
    * Not Implemented
    *
    *
    */
    public INaviInstanceName[] enumerateInstanceNames(String className) {
    	// Always an empty array; no request is sent.
    	return (new INaviInstanceName[0]);
    }


    /**
     * Get Instance <BR>
     * Implements the CIM command GetInstance and returns a fully populated
     * object.
     * 
     * @param iName
     *            Instance Name( class name and a set of key properties).
     * @param prop
     *            List of properties of each instance should be in the result. A
     *            null value means that all properties must be present in the
     *            instances.
     * 
     * @return The specified instance.
     */
    public INaviValue getInstance(INaviInstanceName iName,
            String[] prop) {
        // Builds the request from the instance name and returns the first parsed value only if it
        // wraps an INaviObject; every other outcome, including an unresolvable server, gives null.
        ArrayList<INaviValue> results = new ArrayList<INaviValue>();
        ParamArrayList outParams = new ParamArrayList();

        StringBuffer sbuf = new StringBuffer("<IPARAMVALUE "); //$NON-NLS-1$
        sbuf.append("NAME=\"ObjectName\">"); //$NON-NLS-1$
        sbuf.append(CIMtoXML.getInstanceName(iName));
        sbuf.append("</IPARAMVALUE>"); //$NON-NLS-1$

        ArrayList<String> paramStrings = new ArrayList<String>();

        paramStrings.add(sbuf.toString());

        if (prop != null) {
            StringBuffer prop_sbuf = new StringBuffer(50);

            prop_sbuf.append("<IPARAMVALUE "); //$NON-NLS-1$
            prop_sbuf.append("NAME=\"PROPERTYLIST\">"); //$NON-NLS-1$
            prop_sbuf.append("<VALUE.ARRAY>");

            for (int j = 0; j < prop.length; j++) {
                prop_sbuf.append("<VALUE>"); //$NON-NLS-1$
                prop_sbuf.append(prop[j]);
                prop_sbuf.append("</VALUE>"); //$NON-NLS-1$
            }

            prop_sbuf.append("</VALUE.ARRAY>"); //$NON-NLS-1$
            prop_sbuf.append("</IPARAMVALUE>"); //$NON-NLS-1$
            paramStrings.add(prop_sbuf.toString());
        }

        String[] params = paramStrings.toArray(new String[paramStrings.size()]);
        ArrayList<String> errors = new ArrayList<String>();

        try {

        	// A null URL ends the call before any network traffic.
        	String serverName = _getURLAsString(iName);
        	if (serverName == null) {
        		return null;
        	}

        	// iName is passed as objectName so updatePool stamps iName onto each returned object
        	// before it is pooled; the connection is released and not kept alive.
        	_contactServerEx(serverName, "GETINSTANCE", true, params, results, //$NON-NLS-1$ 
        			true, _timeout, outParams, iName, null, null, true, false, errors);
        } catch (NaviAPIException e) {
            JNfxLog.WARNING(e.getMessage(), "getInstance"); //$NON-NLS-1$

            return null;
        }

        // An empty result means the server sent no instance or the parser added nothing.
        if (results.size() == 0) {
            return null;
        }

        if (results.get(0) instanceof INaviValue) {
            try {
                INaviValue v = results.get(0);

                if (!(v.getAsObject() instanceof INaviObject)) {
                    return null;
                } else {
                    return v;
                }
            } catch (NaviAPIException e) {
                JNfxLog.WARNING(e.getMessage(), "getInstance"); //$NON-NLS-1$

                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * Refresh Instance <BR>
     * Retrieves the supplied instance again from the server.
     * 
     * @param _instance
     *            The _instance to be updated.
     * @param prop
     *            Set of properties to be retrieved, a value of null means
     *            all properties of the object.
     * 
     */
    public INaviValue refreshInstance(INaviInstanceName _instance,
            String[] prop) {
        // Call getInstance
        return getInstance(_instance, prop);
    }


    /**
     * Resolves the server from the instance's cluster, or its location if there is no cluster, and
     * delegates.
     */
    public INaviValue[] associators(INaviInstanceName iName,
            String assocClass, String resultClass, String[] prop) {
        return associators(iName, assocClass, resultClass, prop,
            _getURLAsString(iName));
    }


    /**
     * Sends an ASSOCIATORS request to serverName. It returns every parsed value, but only if the
     * first one wraps an INaviObject; otherwise or on no results it returns null.
     */
    public INaviValue[] associators(INaviInstanceName iName,
            String assocClass, String resultClass, String[] prop, String serverName) {
        ArrayList<INaviValue> results = new ArrayList<INaviValue>();
        ArrayList<String> errors = new ArrayList<String>();
        ParamArrayList outParams = new ParamArrayList();

        StringBuffer sbuf = new StringBuffer("<IPARAMVALUE ");
        sbuf.append("NAME=\"ObjectName\">");
        sbuf.append(CIMtoXML.getInstanceName(iName));
        sbuf.append("</IPARAMVALUE>");

        ArrayList<String> paramStrings = new ArrayList<String>();

        paramStrings.add(sbuf.toString());

        // AssocClass and ResultClass filters are sent only when non-empty, so null and "" both
        // mean no filter.
        if ((assocClass != null) && (assocClass.length() > 0)) {
            StringBuffer assoc_sbuf = new StringBuffer("<IPARAMVALUE ");
            assoc_sbuf.append("NAME=\"AssocClass\" ><CLASSNAME NAME=\"");
            assoc_sbuf.append(assocClass);
            assoc_sbuf.append("\" /></IPARAMVALUE>");
            paramStrings.add(assoc_sbuf.toString());
        }

        if ((resultClass != null) && (resultClass.length() > 0)) {
            StringBuffer res_sbuf = new StringBuffer("<IPARAMVALUE ");
            res_sbuf.append("NAME=\"ResultClass\" ><CLASSNAME NAME=\"");
            res_sbuf.append(resultClass);
            res_sbuf.append("\" /></IPARAMVALUE>");
            paramStrings.add(res_sbuf.toString());
        }

        if (prop != null) {
            StringBuffer prop_sbuf = new StringBuffer(50);

            prop_sbuf.append("<IPARAMVALUE ");
            prop_sbuf.append("NAME=\"PROPERTYLIST\">");
            prop_sbuf.append("<VALUE.ARRAY>");

            for (int j = 0; j < prop.length; j++) {
                prop_sbuf.append("<VALUE>");
                prop_sbuf.append(prop[j]);
                prop_sbuf.append("</VALUE>");
            }

            prop_sbuf.append("</VALUE.ARRAY>");
            prop_sbuf.append("</IPARAMVALUE>");
            paramStrings.add(prop_sbuf.toString());
        }

        String[] params = paramStrings.toArray(new String[paramStrings.size()]);

        try {
            // Checked after the parameters are built; a null server gives null without contacting
            // anything.
            if (serverName == null) {
                return null;
            }

            _contactServer(serverName, "ASSOCIATORS", true, params, results,
                true, _timeout, outParams, errors);
        } catch (NaviAPIException e) {
            // A failed request is logged, and any results already parsed are still examined below.
            JNfxLog.WARNING(e.getMessage(), "associators");
        }

        if (results.size() > 0) {

            // Only the first element is checked for an object; later elements are returned without
            // a type check.
            if (results.get(0) instanceof INaviValue) {
                try {
                    if (!(results.get(0).getAsObject() instanceof INaviObject)) {
                        return null;
                    }
                } catch (NaviAPIException e) {
                    JNfxLog.WARNING(e.getMessage(), "associators");

                    return null;
                }
            } else {
                return null;
            }

            return results.toArray(new INaviValue[results.size()]);
        }

        return null;
    }

    /**
    *
    * exectute query
    *
    *
    */
	public boolean executeQuery(String strQuery, String server, StringBuffer retBuffer) {
        // Sends a CQL ExecuteQuery and puts the raw server response into retBuffer instead of
        // parsing it into values. The result is true only when the request went out and the error
        // parser found no error.
        ArrayList<INaviValue> results = new ArrayList<INaviValue>();
        ArrayList<String> errors = new ArrayList<String>();
        ArrayList<String> method_sbuf = new ArrayList<String>();
        ParamArrayList outParams = new ParamArrayList();
        int duration = 0;

        StringBuffer sbuf = new StringBuffer("<IPARAMVALUE ");
        sbuf.append("NAME=\"QueryLanguage\">");
        sbuf.append("<VALUE>CQL</VALUE>");
        sbuf.append("</IPARAMVALUE>");
		method_sbuf.add(sbuf.toString());

        sbuf = new StringBuffer("<IPARAMVALUE ");
        sbuf.append("NAME=\"Query\">");
        sbuf.append("<VALUE>");
        // Escapes & before < so that the &lt; just written is not escaped again. For example a<b &
        // c becomes a&lt;b &amp; c. A null query becomes the text "null".
        sbuf.append(String.valueOf(strQuery).replace("&", "&amp;").replace("<", "&lt;"));
        sbuf.append("</VALUE>");
        sbuf.append("</IPARAMVALUE>");
        method_sbuf.add(sbuf.toString());
        
        String[] params = method_sbuf.toArray(new String[method_sbuf.size()]);
        
        try {
            if (server == null) {
                return false;
            }

            // The non-null retBuffer routes the response through the error parser. The returned
            // int is that parser's result, and -1 means the response carried an error or the
            // server was null.
            duration =_contactServerEx(server, "ExecuteQuery", true, params, results, true, _timeout, outParams,null,
                    null, null, true, false, errors,retBuffer);
            
            if (duration == -1) {
        		return false;
            }
        } catch (Exception e) {
            JNfxLog.WARNING(e.getMessage(), "executeQuery");

            return false;
        }

        return true;
    }

    
    


    /**
     * Unlike associators, a failed or empty call returns an empty array rather than null.
     */
    public INaviValue[] references(INaviInstanceName iName, String strResultClass) {
        ArrayList<INaviValue> results = new ArrayList<INaviValue>();
        ArrayList<String> errors = new ArrayList<String>();
        ParamArrayList outParams = new ParamArrayList();

        StringBuffer sbuf = new StringBuffer("<IPARAMVALUE ");
        sbuf.append("NAME=\"ObjectName\">");
        sbuf.append(CIMtoXML.getInstanceName(iName));
        sbuf.append("</IPARAMVALUE>");

        ArrayList<String> paramStrings = new ArrayList<String>();
        paramStrings.add(sbuf.toString());
        if( (strResultClass!=null) && (strResultClass.length()>0) ) {
            StringBuffer res_sbuf = new StringBuffer("<IPARAMVALUE ");
            res_sbuf.append("NAME=\"ResultClass\" ><CLASSNAME NAME=\"");
            res_sbuf.append(strResultClass);
            res_sbuf.append("\" /></IPARAMVALUE>");
            paramStrings.add(res_sbuf.toString());
        }

        String[] params =
            paramStrings.toArray( new String[paramStrings.size()]);

        try {
        	String serverName = _getURLAsString(iName);
        	// A null server returns null, the only case where this method does not return an
        	// array.
        	if (serverName == null) {
        		return null;
        	}

            _contactServer(serverName, "REFERENCES", true, params, results, true, _timeout, outParams, errors);
        } catch (NaviAPIException e) {
            JNfxLog.WARNING(e.getMessage(), "references");
        }
        return results.toArray( new INaviValue[results.size()]);

    }


    public INaviValue executeMethod(INaviInstanceName _instance, String strMethod,
        INaviActualParameter[] params, ParamArrayList outParams ) {
        // An empty server string tells _executeMethod to resolve the server from the instance
        // name.
        return executeMethod( "", _instance, strMethod, params, outParams, new ArrayList<String>() );
    }

    public INaviValue executeMethod(INaviInstanceName _instance, String strMethod,
            INaviActualParameter[] params, ParamArrayList outParams,
            ArrayList<String> errors ) {
        return executeMethod( "", _instance, strMethod, params, outParams, errors );
    }

    public INaviValue executeMethod(String serverURLAsString,
            INaviInstanceName objName, String method,
            INaviActualParameter[] params, ParamArrayList outParams) {
        return executeMethod(serverURLAsString, objName, method, params, outParams, new ArrayList<String>());
    }

    public INaviValue executeMethod(String serverURLAsString,
              INaviInstanceName objName, String method,
              INaviActualParameter[] params, ParamArrayList outParams,
              ArrayList<String> errors) {
        // Uses the instance-wide timeout; the overload below lets the caller set a per-call
        // timeout instead.
        return _executeMethod(serverURLAsString, objName, method, _timeout, params, outParams, errors);
    }

    public INaviValue executeMethod(String serverURLAsString,
        INaviInstanceName objName, String method, int methTimeout,
        INaviActualParameter[] params, ParamArrayList outParams) {
        return _executeMethod(serverURLAsString, objName, method, methTimeout, params, outParams, new ArrayList<String>());
    }

    /**
     * Calls an extrinsic method. Returns null for no result, the single value for one result, or a
     * Value of type "array" wrapping all results, e.g. three results become one array value of
     * length three.
     */
    private INaviValue _executeMethod(String serverURLAsString,
     INaviInstanceName objName, String method, int methTimeout,
     INaviActualParameter[] params, ParamArrayList outParams,
     ArrayList<String> errors) {
        ArrayList<INaviValue> results = new ArrayList<INaviValue>();
  
        ArrayList<String> paramStrings = new ArrayList<String>();

        INaviValue returnValue = null;

        // CIMOM versions above 6.4 accept the newer array parameter format
        boolean arrayNiceParms = true;
        // Stays null when neither the cluster nor Cimom gives a version, which keeps
        // arrayNiceParms true.
        String buildVersion = null;
        try {
            // The cluster's version is preferred; the URL string is used only for instance names
            // without a cluster. Any exception here aborts the call with null before anything is
            // sent.
            ICimomCluster cluster = objName.getCimomCluster();
            if (cluster != null) {
                buildVersion = cluster.getCimomClusterVersion();
            } else {
                buildVersion = Cimom.getCimomVersion(serverURLAsString);
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Error getting cimom version.", "CIMAPI.executeMethod");
            return returnValue;
        }

        if (buildVersion != null) {
            // The version must have at least two numeric dot-separated parts; otherwise nextToken
            // or parseInt throws out of this method.
            StringTokenizer st = new StringTokenizer(buildVersion, ".");
            int majorVersion = Integer.parseInt(st.nextToken());
            int minorVersion = Integer.parseInt(st.nextToken());

            // Worked values: "6.5.1" gives 6 and 5, so true; "6.4.2" gives false; "7.0" gives
            // true; "5.9" gives false.
            arrayNiceParms =
                (majorVersion > 6 || (majorVersion == 6 && minorVersion > 4));
        }

        //    Set object name
        StringBuffer sbuf = new StringBuffer("<PARAMVALUE ");
        // Extrinsic calls use PARAMVALUE rather than the IPARAMVALUE form used by the intrinsic
        // operations above.
        sbuf.append("NAME=\"ObjectName\">");
        sbuf.append(CIMtoXML.getInstanceName(objName));
        sbuf.append("</PARAMVALUE>");
        paramStrings.add(sbuf.toString());
        //    Set parameters
        for (int i=0;i< params.length;i++) {           
            // params must be non-null; each parameter is serialized with the array format chosen
            // from the version.
            INaviActualParameter param  = params[i];
            paramStrings.add(new String(CIMtoXML.getParameter(param, false, arrayNiceParms)));
        }

        String[] requestArray =
            paramStrings.toArray( new String[paramStrings.size()]);

        try {
            String serverName = null;
            // serverURLAsString must not be null; only the empty string triggers lookup from
            // objName.
            if( serverURLAsString.length()>0 ) {
                serverName = serverURLAsString;
            }
            else {
                serverName = _getURLAsString(objName);
            }
            if( serverName == null) {
                return null;
            }

            // addAuth is false here, which in _connectToHTTPServer also selects parser mode 1
            // instead of 0.
            _contactServer( serverName, method, false,
                requestArray, results, true, methTimeout, outParams, errors);
        } catch (NaviAPIException e) {
            JNfxLog.WARNING(e.getMessage(), "executeMethod");
        }
        if (results.size() == 0) {
            return returnValue;
        }
        if (results.size() == 1) {
                // A single null result leaves returnValue null.
                if (results.get(0) != null) {
                    returnValue = results.get(0);
                }
        }
        else {
            INaviValue[] value = new INaviValue[results
                    .size()];
            value = results
                    .toArray(value);

            returnValue = new Value( value, "array" );
        }
        return returnValue;
    }

    /**
     * Sends a registration or deregistration request in the observer
     * request format that carries a unique key of the object.
     */

    public INaviValue _sendOldObserverRequest(boolean registerInd,SubscriberListEntry entry) {

    	// Registers or deregisters an observer in the key-based format. The object's
    	// UniqueKeyFromObject key is sent as UNIQUEKEY, and only observer types 1 to 3 are
    	// accepted. Bad input gives a Value carrying an error text rather than an exception.
    	INaviValue returnValue = null;
    	INaviInstanceName objectName = (null == entry) ? null : entry.getInstanceName();

    	if (null == entry || null == objectName)
    		return  (INaviValue) (new Value("NULL Parameter", (short)0));

    	if (-1 == entry.getSubscriberType()) {
    		return  (INaviValue) (new Value("Invalid Observer Type", (short)0));
    	}

		String strMethodName = new String();
		if(registerInd) {
			strMethodName = "registerobserver";
		}else {
			strMethodName = "deregisterobserver";

		}

    	String uniqueKey = null;
    	
    	ArrayList<INaviValue> results = new ArrayList<INaviValue>();
    	ParamArrayList outParams = new ParamArrayList();

    	INaviProperty[] keyList = objectName.getKeyProperties();

    	for(int i=0;i<keyList.length;i++) {
    		// If several keys share that name the last one wins; if none exists the literal EMPTY
    		// is sent.
    		if(0 == keyList[i].getName().compareTo("UniqueKeyFromObject")){
    			uniqueKey = keyList[i].getValue().toString();
    		}
    	}
    	if(null == uniqueKey)
    		uniqueKey="EMPTY";

    	StringBuffer sbuf = null;
    	SubscriptionFilter myFilter = null;
		String[] propArray = null;

    	/*
    	 * Add filters if necessary
    	 */
    	int myObserverType = entry.getSubscriberType();
		// Types 1, 2 and 3 pick the change, addition or removal filter; any other type is rejected
		// here.
		String sObserver = null;

		if(1==myObserverType) {
			myFilter = entry.getChangeFilter();
			sObserver="Change";
		}else if(2==myObserverType) {
			myFilter = entry.getAdditionFilter();
			sObserver="Addition";
		}else if(3==myObserverType) {
			myFilter = entry.getRemovalFilter();
			sObserver="Removal";
		} else {
			return  (INaviValue) (new Value("Invalid Observer Type", (short)0));
			
		}		

		if(null != myFilter){
			// A null filter leaves propArray null, so no property entries are sent.
			propArray = myFilter.toArray();
		}

		sbuf = new StringBuffer(100);
    	if( propArray != null ) {
    		for ( int i=0; i<propArray.length; i++ ) {
    			sbuf.append( "<IPARAMVALUE " );
    			// Each filtered property becomes its own propertyname IPARAMVALUE rather than one
    			// value array.
    			sbuf.append( "NAME=\"propertyname\">" );
    			sbuf.append( "<VALUE>" );
    			sbuf.append(propArray[i]);
    			sbuf.append("</VALUE></IPARAMVALUE>" );
    		}
    	}

    	/* 
    	 * Prepare the registration/dereggistration request parameters
    	 */

    	StringBuffer paramValueBuffer = new StringBuffer("<IPARAMVALUE ");
    	// The request is one concatenated string, so methodParams below holds a single element
    	// containing all parameters.
    	paramValueBuffer.append("NAME=\"CLASSNAME\">");
    	paramValueBuffer.append("<CLASSNAME NAME=\"");
    	paramValueBuffer.append(objectName.getClassName());
    	paramValueBuffer.append("\" /></IPARAMVALUE>");

    	/*
    	 * Append data for client channel
    	 */

    	// Set ipaddress parameter
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"ipaddress\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(_hostAddress);
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	// Set portnumber parameter
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"portnumber\">");
    	paramValueBuffer.append("<VALUE>");
    	// The port told to the server is the callback port from getPortNumber, which defaults to
    	// the client session id.
    	paramValueBuffer.append(getPortNumber());
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	// Set sets parameter
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"NUMSETS\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append("1");
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	// Set uniquekey parameter
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"UNIQUEKEY\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(uniqueKey);
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	// Set subscriberType parameter
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"OBSERVERTYPE\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(sObserver);
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	//  Set notify qualifier
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME =\"NOTIFYQUALIFIER\">");
    	paramValueBuffer.append("<VALUE>Notify</VALUE>");
       	paramValueBuffer.append("</IPARAMVALUE>");


    	// sbuf was created above and is never null here, so the property entries, possibly none,
    	// are always appended.
    	if (sbuf != null || myObserverType > 1 ) {

			paramValueBuffer.append(sbuf.toString());

    	}
    	
    	//    Add keys to the XML request
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"ObjectName\">");
    	paramValueBuffer.append(CIMtoXML.getInstanceName(objectName));
    	paramValueBuffer.append("</IPARAMVALUE>");

    	String[] methodParams = {paramValueBuffer.toString()};

    	ArrayList<String> achcErrors = new ArrayList<String>();

        try {
    	    String serverName = _getURLAsString(objectName);

    	    if (serverName == null) { 
    		// A missing server is reported as a boolean false Value, not as an error-text Value.
    		return new Value(  false );
    	    }

    	    // forward is false for observer requests, unlike the enumerate and get operations.
    	    _contactServer( serverName, strMethodName, true,
            	                   	                 methodParams, results, false, _timeout, outParams, achcErrors );

    	
        if (results.size() == 0) {

    	    return new Value(  false );
    	}

        if (results.size() == 1) {
    	    if (results.get(0) != null) {

    		returnValue = results.get(0);
    	    }
    	}
            else {
                INaviValue value[] = new INaviValue[results.size()];

                value = results.toArray(value);

                returnValue = new Value( value, "array" );

    	}
        }catch(Exception e) {
        	StringBuffer sb = new StringBuffer("Contacting ") ;
    		sb.append(objectName.getLocation());
    		sb.append(": ");
    		sb.append(e.getMessage());
            JNfxLog.WARNING(sb.toString(), this.getClass().toString());
    		// Any failure, including a NaviAPIException from _contactServer, is returned as a
    		// Value holding the location and message.
    		return new Value(sb.toString(), (short)0);
        }
    	return returnValue;
    }


    public INaviValue registerNetworkObserver(SubscriberListEntry entry) {

    	// Registration has no gateway check, unlike deregisterNetworkObserver.
    	return _sendObserverRequest(true,entry);

    }



    public INaviValue deregisterNetworkObserver(SubscriberListEntry entry) {
    	// entry, its instance name and cluster must be non-null, the cluster must be an
    	// IFxClusterScope and it must have an active member; otherwise the cast or the call
    	// throws.
    	final boolean startupFlag = false;
        // Check gateway status
        IFxClusterMember activeMember = ((IFxClusterScope) entry.getInstanceName().getCimomCluster()).getActiveClusterMember();
        
	// An inactive gateway member means no request is sent and null is returned.
	if(!activeMember.isActive()) {
	    return null;
	}

    	return _sendObserverRequest(startupFlag,entry);

    }


    /**
     * Current observer format. It sends class name, callback address, port, session id and
     * indication type, plus an optional INDICATIONFILTER array. For instance subscribers it also
     * sends the ObjectName; class subscribers omit it so the subscription covers the class.
     */
    private INaviValue _sendObserverRequest(boolean registerInd,SubscriberListEntry entry) {

    	INaviValue returnValue = null;
    	
    	if (null == entry ) {
    		return  (INaviValue) (new Value("NULL subscriber", (short)0));

    	}

    	INaviInstanceName objectName = entry.getInstanceName();
    	String className = entry.getClassName();
    	
    	// Both the instance name and the class name are required, even for class subscribers that
    	// do not send the instance name.
    	if (null == objectName || null == className)
    		return  (INaviValue) (new Value("Invalid subscriber", (short)0));

    	if (-1 == entry.getSubscriberType()) {
    		return  (INaviValue) (new Value("Invalid Observer Type", (short)0));
    	}

		String strMethodName = new String();

		if(registerInd) {
			strMethodName = "registerobserver";
		}else {
			strMethodName = "deregisterobserver";

		}

    	ArrayList<INaviValue> results = new ArrayList<INaviValue>();
    	ParamArrayList outParams = new ParamArrayList();


    	StringBuffer sbuf = null;
    	
    	SubscriptionFilter myFilter = null;
		String[] propArray = null;

    	/*
    	 * Add filters if necessary
    	 */
    	
    	int myObserverType = entry.getSubscriberType();
		// Accepted types are 1, 2, 3, 5 and 6; 4 and any other value fall to the default and are
		// rejected.
		String sObserver = null;

		switch(myObserverType) {
			case 1:
				myFilter = entry.getChangeFilter();
				sObserver="Change";
				break;

			case 2:
				myFilter = entry.getAdditionFilter();
				sObserver="Addition";
				break;

			case 3:
				myFilter = entry.getRemovalFilter();
				sObserver="Removal";
				break;

			case 5:
				myFilter = entry.getEnterRelationshipFilter();
				sObserver="EnterRelationship";
				break;

			case 6:
				myFilter = entry.getLeaveRelationshipFilter();
				sObserver="LeaveRelationship";
				break;

			default:
				return  (INaviValue) (new Value("Invalid Observer Type", (short)0));
		}		

		if(null != myFilter){
			propArray = myFilter.toArray();
		}

    	sbuf = new StringBuffer( "" );
    	// The filter element is added only when there is at least one property, so an empty filter
    	// sends no INDICATIONFILTER at all.
    	if( propArray != null && propArray.length > 0 ) {
    		sbuf.append( "<IPARAMVALUE NAME=\"INDICATIONFILTER\"><VALUE.ARRAY>" );
    		for ( int i=0; i<propArray.length; i++ ) {
    			sbuf.append( "<VALUE>" );
    			sbuf.append(propArray[i]);
    			sbuf.append("</VALUE>" );
    		}
    		sbuf.append("</VALUE.ARRAY></IPARAMVALUE>" );
    	}

    	/* 
    	 * Prepare the registration/dereggistration request parameters
    	 */

    	StringBuffer paramValueBuffer = new StringBuffer("<IPARAMVALUE ");
    	// The class name comes from the entry rather than from the instance name.
    	paramValueBuffer.append("NAME=\"CLASSNAME\">");
    	paramValueBuffer.append("<CLASSNAME NAME=\"");
		paramValueBuffer.append(className);
        paramValueBuffer.append("\" /></IPARAMVALUE>");

    	/*
    	 * Append data for client channel
    	 */

    	// Set ipaddress parameter
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"ipaddress\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(_hostAddress);
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	// Set portnumber parameter

    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"portnumber\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(getPortNumber());
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"ClientSessionId\" TYPE=\"uint32\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(_clientSessionID);
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");
    	

    	// Set subscriberType parameter
    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"INDICATIONTYPE\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(sObserver);
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");


    	// sbuf is never null here; with no filter it is empty and appending it adds nothing.
    	if (sbuf != null || myObserverType > 1 ) {
			paramValueBuffer.append(sbuf);
    	}
    	
    	// For class subscribers objectName is still used below to resolve the server URL.
    	if (!entry.isClassSubscriber()) {
	    	//    Add keys to the XML request
	    	paramValueBuffer.append("<IPARAMVALUE ");
	    	paramValueBuffer.append("NAME=\"ObjectName\">");
	    	paramValueBuffer.append(CIMtoXML.getInstanceName(objectName));
	    	paramValueBuffer.append("</IPARAMVALUE>");
    	}

    	String[] methodParams = {paramValueBuffer.toString()};

    	ArrayList<String> achcErrors = new ArrayList<String>();
                try {
    	    String serverName = _getURLAsString(objectName);

    	    if (serverName == null) { 
    		return new Value(  false );
    	    }


    	    _contactServer( serverName, strMethodName, true,
            	                   	                 methodParams, results, false, _timeout, outParams, achcErrors );

    	
        // No parsed result counts as failure and is returned as a boolean false Value.
        if (results.size() == 0) {

    	    return new Value(  false );
    	}

        if (results.size() == 1) {
    	    if (results.get(0) != null) {

    		returnValue = results.get(0);
    	    }
    	}
            else {
                INaviValue value[] = new INaviValue[results.size()];

                value = results.toArray(value);

                returnValue = new Value( value, "array" );

    	}
        }catch(Exception e) {
        	StringBuffer sb = new StringBuffer("Contacting ") ;
    		sb.append(objectName.getLocation());
    		sb.append(": ");
    		sb.append(e.getMessage());
            JNfxLog.WARNING(sb.toString(), this.getClass().toString());
    		return new Value(sb.toString(), (short)0);
        }
    	return returnValue;


    }


    /**
     * Opens the notification channel by sending RegisterNotificationChannel with keepAlive true
     * and releaseConnection false. The live connection is stored into httpConnContainer and stays
     * open for later use. Any failure becomes a plain Exception naming the server.
     */
    public INaviValue persistentPipe(String serverName, JNfxHTTPConnectionContainer httpConnContainer) throws Exception{

    	ArrayList<INaviValue> results = new ArrayList<INaviValue>();
    	ParamArrayList outParams = new ParamArrayList();

    	INaviValue returnValue = null;


    	int duration = 0;

    	// Copied once so the value sent matches the session id current at call time.
    	int clientSessionID = _clientSessionID;

    	StringBuffer data = new StringBuffer("<IPARAMVALUE ");
    	data.append("NAME=\"ClientHost\" TYPE=\"string\">");
    	data.append("<VALUE>");
    	data.append(_hostAddress);
    	data.append("</VALUE>");
    	data.append("</IPARAMVALUE>");


    	data.append("<IPARAMVALUE ");
    	data.append("NAME=\"ClientPortNumber\" TYPE=\"string\">");
    	data.append("<VALUE>");
    	data.append(getPortNumber());
    	data.append("</VALUE>");
    	data.append("</IPARAMVALUE>");


    	data.append("<IPARAMVALUE ");
    	data.append("NAME=\"ClientSessionId\" TYPE=\"uint32\">");
    	data.append("<VALUE>");
    	data.append(clientSessionID);
    	data.append("</VALUE>");
    	data.append("</IPARAMVALUE>");

    	String[] methodParams = {data.toString()};
        ArrayList<String> errors = new ArrayList<String>();
    	
    	try {

    	    duration = _contactServerEx( serverName, "RegisterNotificationChannel", true,
                                         methodParams, results, false, _timeout, outParams, null,
                                         null, httpConnContainer, false, true, errors );
        	
        }catch(NaviAPIException e) {
            JNfxLog.WARNING(e.getMessage(), "RegisterNotificationChannel");
            throw new Exception("Error Contaction Host: "+serverName);
        }

        // -1 comes back only when serverName is null, since network errors already arrived as
        // exceptions.
        if(duration==-1) {
			throw new Exception("Error Contaction Host: "+serverName);
        }

    	// Unlike the observer methods, zero results fall to the else branch and give a Value
    	// wrapping an empty array.
    	if (results.size() == 1) {
    	    if (results.get(0) != null) {
    	        returnValue = results.get(0);
    	    }
    	} else {
    	    INaviValue retval[] = new INaviValue[results.size()];
    	    retval = results.toArray(retval);
    	    returnValue = new Value( retval, "array" );
    	}

    	return returnValue;
    	

    }
    
    /**
     * Sends a heartbeat with the caller's timeout and returns the parsed value. Any failure,
     * including a null server, is thrown as an Exception, so waitUtilCimomIsUp treats a normal
     * return as the server being up.
     */
    public INaviValue heartBeat(String serverName, boolean startupFlag, int timeout, JNfxHTTPConnection connection) throws Exception{

    	ArrayList<INaviValue> results = new ArrayList<INaviValue>();
    	ParamArrayList outParams = new ParamArrayList();

    	INaviValue returnValue = null;
    	int duration = 0;

    	int clientSessionID = _clientSessionID;

    	StringBuffer paramValueBuffer = new StringBuffer("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"ipaddress\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(_hostAddress);
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"portnumber\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(getPortNumber());
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	paramValueBuffer.append("<IPARAMVALUE ");
    	// STARTUP carries the caller's flag as the text TRUE or FALSE; FIREWALL below is always
    	// TRUE.
    	paramValueBuffer.append("NAME =\"STARTUP\">");
    	paramValueBuffer.append("<VALUE>");
    	if(startupFlag) {
    	    paramValueBuffer.append("TRUE");
    	}else {
    	    paramValueBuffer.append("FALSE");

    	}
    	clientSessionID = _clientSessionID;

    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME =\"FIREWALL\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append("TRUE");
    	paramValueBuffer.append("</VALUE>");
    	paramValueBuffer.append("</IPARAMVALUE>");

    	paramValueBuffer.append("<IPARAMVALUE ");
    	paramValueBuffer.append("NAME=\"ClientSessionId\" TYPE=\"uint32\">");
    	paramValueBuffer.append("<VALUE>");
    	paramValueBuffer.append(clientSessionID);
    	paramValueBuffer.append("</VALUE></IPARAMVALUE>");

    	String[] methodParams = {paramValueBuffer.toString()};
        ArrayList<String> errors = new ArrayList<String>();

        try {
    	    // The connection argument is not passed on, so each heartbeat uses a new client whose
    	    // connection is released.
    	    duration = _contactServerEx(serverName, "heartbeat", true,
                	                         methodParams, results, false, timeout, outParams, null, null, null, false, false, errors );

            if(duration==-1) {
    			throw new Exception("Error Contaction Host: "+serverName);
            }
        } catch (Exception e) {
        	// Possibly cimapi could not connect to this cimom
        	JNfxLog.DEBUG(e.getMessage(), "heartbeat");
            throw new Exception("Error Contacting Host: "+serverName);
        }

        if (results.size() == 1) {
    	    if (results.get(0) != null) {
    	        returnValue = results.get(0);
    	    }
    	} else {
    	    INaviValue retval[] = new INaviValue[results.size()];
    	    retval = results.toArray(retval);
    	    returnValue = new Value( retval, "array" );
    	}

    	return returnValue;

    }



    /**
     * Class Name Test <BR>
     * Return TRUE if the instance belongs to or derives from the provides class
     * name.
     * 
     * @param _instance
     *            Name of the instance of the class to be test.
     * @param className
     *            Name of a class for testing.
     * 
     * @return TRUE if the instance is a member of the class or one of its
     *         subclasses.
     */
    public boolean getClassIsA(INaviInstanceName _instance, String className) {
        // Decides membership locally from the wrapper class chain of the instance's class, without
        // a server call. Names are compared ignoring case, and a null hierarchy gives false.
        boolean success = false;

        String[] classHierarchy = getClassHierarchy(_instance.getClassName());

        if (classHierarchy != null) {
            for (int i = 0; i < classHierarchy.length; i++) {
                if (classHierarchy[i].equalsIgnoreCase(className)) {
                    success = true;

                    break;
                }
            }
        } else { // null class hierarchy error
        	JNfxLog.DEBUG("Received a null class hierarchy...","getClassIsA");
        }
 
        
        return success;
    }
    
    /**
     * Asks the server through getclass with IncludeClassHierarchy TRUE and returns the first
     * result as a string. Only non-null answers are cached, so a failed lookup is retried on the
     * next call.
     */
    public String getClassHierarchyFromArray (INaviInstanceName _instance) {
    	ArrayList<INaviValue> results = new ArrayList<INaviValue>();
    	ParamArrayList outParams = new ParamArrayList();
    	String hierarchyCache =null;

        String className = _instance.getClassName();
            
        // The cache is shared with getClassHierarchy(INaviInstanceName), which stores comma-joined
        // local names, so whichever method fills an entry first fixes the string both return for
        // that class.
        if (!_hierarchyCacheMap.containsKey(className)) {

            StringBuffer sbuf = new StringBuffer(
    		"<IPARAMVALUE ");
            sbuf.append("NAME=\"CLASSNAME\">"); //$NON-NLS-1$
    		sbuf.append("<CLASSNAME NAME=\""); //$NON-NLS-1$
    		sbuf.append(className);
    		sbuf.append("\" />"); //$NON-NLS-1$
    		sbuf.append("</IPARAMVALUE>"); //$NON-NLS-1$
            ArrayList<String> errors = new ArrayList<String>();

            // get Class Hieerarchy
            StringBuffer sbuf1 = new StringBuffer("<IPARAMVALUE ");
            sbuf1.append("NAME=\"IncludeClassHierarchy\">"); //$NON-NLS-1$
            sbuf1.append("<VALUE>");
            sbuf1.append("TRUE");
            sbuf1.append("</VALUE>");
            sbuf1.append("</IPARAMVALUE>"); //$NON-NLS-1$
            String[] params = { sbuf.toString(), sbuf1.toString()};

            try {
            	String serverName = _getURLAsString(_instance);
            	// A null server returns null without caching.
            	if(serverName!=null) {
            		_contactServer( serverName, "getclass",true, params,
            		    	        results,false,_timeout,outParams, errors);
            			

      				if (results.size() > 0) {
      					INaviValue value = results.get(0);

      					if (value != null)
      						hierarchyCache = value.getAsString();
                    }

      				if(hierarchyCache != null) {
      					_hierarchyCacheMap.put(className,hierarchyCache);
      				}
      				return hierarchyCache;
            	} else {
    	   			return null;
            	}
            } catch (NaviAPIException e) {
    		JNfxLog.WARNING(e.getMessage(), "getClassHierarchy");
    		return hierarchyCache;
    	    }
        }else { 
            hierarchyCache = _hierarchyCacheMap.get(className);
        }
    	return hierarchyCache;
    }
    
    /**
     * Returns the locally derived hierarchy as a comma-separated string and caches it. For example
     * a chain of Foo, Bar and Base gives "Foo,Bar,Base".
     */
    public String getClassHierarchy(INaviInstanceName _instance) {
    	String classHierachy = null;
    	if (_instance != null) {
    		String className = _instance.getClassName(); 
	    	if (className != null) {
	    		if (_hierarchyCacheMap != null) {
	    			classHierachy = _hierarchyCacheMap.get(className); 
	    		}
	    		
	    		if (classHierachy == null) {
					// The class name is resolved through the wrapper factory, not the server, so
					// no request is made here.
					String[] classHierarchy = getClassHierarchy(_instance.getClassName());
			        StringBuffer asString = new StringBuffer();
					for (int i = 0; i < classHierarchy.length; i++) {
						asString.append(classHierarchy[i]);
						if ( i < classHierarchy.length - 1) {
							asString.append(",");
						}
					}
					classHierachy = asString.toString();
			        
			        // Entries are only added, never removed, so each class name is resolved once
			        // per CIMAPI instance.
			        if (_hierarchyCacheMap != null && classHierachy != null){
			        	_hierarchyCacheMap.put(className,classHierachy);
			        }
	    		}
	    	}
    	}
    	
    	return classHierachy;
    }
    
    /**
     * Strips a leading J, builds an empty CIMObject of that class, asks JEV_BASEFactory for its
     * wrapper and reads the wrapper's class chain. For example "JFoo" becomes "Foo". It returns
     * null when the factory gives no wrapper.
     */
    public static String[] getClassHierarchy(String className) {
    	String[] classHierarchy = null;
    	if (className != null) {
		   String newString = className; 
		   if (newString.startsWith("J")) {
			   newString = newString.replaceFirst("J", "");
		   }
		   
		   CIMInstanceName naviInstanceName = new CIMInstanceName("", newString, new INaviProperty[] {});
		   CIMObject naviObject = new CIMObject(naviInstanceName, new Property[] {});
		   
		   JEV_BASE jevBase = JEV_BASEFactory.Create(naviObject);
		   if (jevBase != null) {
			   classHierarchy = getClassHierarchy(jevBase.getClass());			  		       	   
		   }
    	}
    	
    	return classHierarchy;
    }
    
    /**
     * Walks from classType up the superclass chain, stopping before JEV_BASE. Each simple name
     * loses a leading J, and names ending in Auto are dropped; e.g. JFoo extends JFooAuto extends
     * JEV_BASE gives ["Foo"]. classType must be a strict subclass of JEV_BASE or the walk runs
     * past Object and throws.
     */
    public static String[] getClassHierarchy(Class classType) {
    	ArrayList<String> classHierarchy = new ArrayList<String>();
    	if (classType != null) {
    		Class currentClass = classType;
    		
    		do {
    			String newClassName = currentClass.getSimpleName();
    			if (newClassName.startsWith("J")) {
    			   newClassName = newClassName.replaceFirst("J", "");
    		    }
    			
    			if (newClassName.endsWith("Auto") == false) {
        			classHierarchy.add(newClassName);    				
    			}
    			
    			currentClass = currentClass.getSuperclass();    			
    		} while (currentClass.equals(JEV_BASE.class) == false);
    	}
    	
    	return classHierarchy.toArray(new String[classHierarchy.size()]);
    }

    /**
     * Sends the request to the server and parses the response
     * @return The result code of the response parser, -1 on error
     */
    private int _contactServer(String server, String method, boolean addAuth,
            String[] params, ArrayList<INaviValue> parseResults, boolean forward,
            int _timeout, ParamArrayList outParams, ArrayList<String> errors)
    throws NaviAPIException {
        // Defaults: no object name to stamp, no connection container, release the connection and
        // do not keep it alive.
        return _contactServerEx(server, method, addAuth, params, parseResults, forward, _timeout, outParams,
                null, null, null, true, false, errors);
    }


    /**
    *
    * Method call that enables the use of connection containers to pass back the
    * connection established during the network call.
    *
    *
    */
    private int _contactServerEx(String server, String method, boolean addAuth,
            String[] params, ArrayList<INaviValue> parseResults, boolean forward,
            int _timeout, ParamArrayList outParams, INaviInstanceName objectName,
            JNfxHTTPConnection currentConnection, JNfxHTTPConnectionContainer connectionContainer,
            boolean releaseConnection, boolean keepAlive, ArrayList<String> errors)
    throws NaviAPIException {
    	// Passes a null retBuffer, so the response is parsed by CIMXMLParser rather than the query
    	// error parser.
    	return _contactServerEx(server, method, addAuth,
                params, parseResults, forward,
                _timeout, outParams, objectName,
                currentConnection, connectionContainer,
                releaseConnection, keepAlive, errors, null); 
    } 

       
    
    /**
     * Parses the server string, builds the request text and CIM headers, and runs the HTTP
     * exchange. Any exception there is logged, printed with the request in debug mode, and
     * rethrown as NaviAPIException code 0.
     */
    private int _contactServerEx(String server, String method, boolean addAuth, String[] params, ArrayList<INaviValue> parseResults, 
    		     boolean forward, int _timeout, ParamArrayList outParams, INaviInstanceName objectName,
    		     JNfxHTTPConnection currentConnection, JNfxHTTPConnectionContainer connectionContainer, boolean releaseConnection, boolean keepAlive,
    		     ArrayList<String> errors, StringBuffer retBuffer)
    throws NaviAPIException  {

        /*
         * Sanity checks
         */
        if(server == null) {
            // A null server returns -1 without sending; callers such as executeQuery and heartBeat
            // treat -1 as failure.
            JNfxLog.ERROR("serverName not set", "_contactServerEx");

            return -1;
        }

        StringBuffer instrResultbuf = new StringBuffer(server);
        instrResultbuf.append(":").append(method);
        for (int i = 0; i < params.length; i++) {
        	instrResultbuf.append(":").append(params[i]);
        }


        int result = 0;

        String host="";
        String iomCimNamespace ="root/emc/navisphere";
        
        // server string: "<url> <token> <token> <namespace>"
        StringTokenizer tok = new StringTokenizer(server, " ");
        if (tok.hasMoreTokens())
        	host = tok.nextToken();
        if (tok.hasMoreTokens())
        	tok.nextToken();
        if (tok.hasMoreTokens())
        	tok.nextToken();
        if (tok.hasMoreTokens())
        	iomCimNamespace = tok.nextToken();
  
            // Build the method call now
        String requestText = _buildRequest(method, addAuth, params, iomCimNamespace);
    	JNfxHTTPHeaderGroup headerGroup = new JNfxHTTPHeaderGroup();
    	// These CIM headers use the method name for CIMMethod and fixed values for the other two
    	// on every request.
    	headerGroup.setHeaderField("CIMMethod",method,false);
    	headerGroup.setHeaderField("CIMObject","root",false);
    	headerGroup.setHeaderField("CIMOperation","MethodCall",false);

            try {
                // host is the URL actually posted to, while the full server string goes to the
                // parser as its agent name.
                result = _connectToHTTPServer(host, server, requestText,
                                method, headerGroup, parseResults, _timeout,
                                addAuth, outParams, objectName,
                                connectionContainer, releaseConnection, keepAlive, errors, retBuffer);
            } catch (Exception e) {

                StringBuffer sbuf = new StringBuffer("Error Contacting ");
                sbuf.append(host);
                sbuf.append(": ");
                sbuf.append(e.getMessage());

                try {
                    if (getDebugOutput()) {
                        System.out.println( ">>>>>>>>>>>>>>>>>>>>>>>>>");
                        System.out.println(sbuf);
                        System.out.print(">>");
                        System.out.println(requestText);
                        System.out.println( ">>>>>>>>>>>>>>>>>>>>>>>>>");
                    }
                    JNfxLog.WARNING(sbuf.toString(), this.getClass().toString());
                    JNfxLog.handleException(e, this.getClass().toString());
                } catch (Exception pe) {

                    JNfxLog.ERROR("CIMAPI handle exception error:" + pe.getMessage(), this.getClass().toString());
                }
                // The original exception is reduced to its message, so callers only see
                // NaviAPIException.
                throw new NaviAPIException(e.getMessage(),(short)0);
            }

        return result;
    }


    public static String getIPAddress(String url) {
        String ipaddr="";
    	try {
        	StringTokenizer tok = new StringTokenizer(url, " ");
        	String http ="";
        	if (tok.hasMoreTokens())
        		http = tok.nextToken();
            InetAddress locIPAddress = InetAddress.getByName((new URL(http)).getHost());
            ipaddr = locIPAddress.getHostAddress();
    	} catch (Throwable ex) {
        }
    	return ipaddr;
    }

    private String _buildRequest(String method, boolean addAuth,
                   String[] param, String cimNamespace) {
        /*
         * Build the method call now
         */
        CIMRequest request = new CIMRequest(method,
                                addAuth,
                                param,
                                cimNamespace, //namespace
                                false,
                                false,
                                true);
        // The request text is produced by CIMRequest from the method, auth flag, parameters and
        // namespace; the three boolean options are fixed for every call.
        String requestText = request.getRequestText();
        request = null;
        return requestText;
    }


    /**
     * check errors during execute query 
     * @param retbuff
     * @param host
     * @return the parser result, or -1 if the response contains an error
     * @throws Exception 
     */
 
    @SuppressWarnings("static-access")
	protected static int _exeQueryconnectToHTTPServer (StringBuffer retbuff, String host) throws Exception {
    	// Starts as true so that any parser result other than 0 or 1 is treated as an error. For
    	// example 1 with the error flag clear returns 1, 0 returns 0, and 2 returns -1.
    	boolean errorInResponse = true;
        int nReturn = 0;

        //Allocate Parser from the pool
        CIMErrorParser errorParser = CIMErrorParser.getParserFromPool();

        //Set context for parser
        errorParser.setContext(retbuff.toString(), host);

        //Call parser
        nReturn = errorParser.parse();

        //Parser is success, the error flag tells if the response has an error
        if (nReturn == 1)
            errorInResponse = errorParser.getErrorFlag();
        
        //Parser is success with no error
        else if (nReturn == 0)
            errorInResponse = false;

        //Release the parser to the pool only after its result is read
        errorParser.releaseLock();

        //Parser fails
        if (errorInResponse) {
        	return nReturn= -1;
        }
        return nReturn;
 
    }
    
    /*
     * Connect To Http Server
    */
    private int _connectToHTTPServer(String fullURL,
            String agentName, String message, String method,
            JNfxHTTPHeaderGroup headerGroup,
            ArrayList<INaviValue> parseResults, int _timeout,
            boolean addAuth, ParamArrayList outParams,
            INaviInstanceName objectName,
            JNfxHTTPConnectionContainer cont,
            boolean releaseConnection, boolean keepAlive, ArrayList<String> errors, StringBuffer retBuffer)
    throws Exception {

    	
        // Requests block the calling thread, so a call on the Swing event thread is logged with
        // its stack for diagnosis.
        if(SwingUtilities.isEventDispatchThread()) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "HTTP request in EDT  " + Arrays.toString(Thread.currentThread().getStackTrace()));
           
        }
        int nReturn = 0;
       	// With max_retrys at 0 the first IOException or JNfxHTTPException is rethrown, and the
       	// retry branches run only if this limit is raised.
       	int max_retrys = 0;
        int retry = 0;

       	if (getDebugOutput() == true) {
         	// display debug message
        	SwingUtilities.invokeLater(new DebugRunnable(fullURL, message, 0));
         }

        // Collects per-request timings and sizes; collectData is called once after the loop when
        // instrumentation is on.
        InstrLogger instrLogger = new InstrLogger();
        
        boolean sentOK = false;
        while(!sentOK) {
            long beforeReq = System.currentTimeMillis();
            // A fresh client per attempt, deinitialized in the finally block, so connections are
            // not shared between attempts unless keepAlive hands one to cont.
            JNfxHTTPClient httpClient = new JNfxHTTPClient(_timeout);
	        boolean requestFailed = false;

            try {
               	String serverResponse= null;
                // play modes answer from the simulator
                if ((_simulationMode != 2) && (_simulationMode != 3)) {
                    // Modes 2 and 3 read from the simulator instead of the network; mode 1 sends
                    // for real and also records the response keyed by URL and message.
                    if ( instrumentationMode ) {
                        JNinstr = (JNfxInstrumentation) FxServiceFactory.getInstance().getService("NaviInstrumentationService");
                        instrLogger.instrLogRequest(method, message);
                        instrLogger.instrGetUrlString(fullURL);
                        try {
                            instrLogger.instrStacktrace(Thread.currentThread().getStackTrace());
                            instrLogger.instrGetTimestamp();
                        } catch (Exception e){ JNfxLog.handleException(e,"CIMAPI:_connectToHTTPServer");}
                    }

                    JNfxHTTPIStream tempStream = httpClient.sendPost( fullURL, message, headerGroup, releaseConnection, keepAlive).getInputStream();
                    BufferedReader r = new BufferedReader(new InputStreamReader(tempStream));
                    // The whole response is read into one string before parsing begins.
                    serverResponse = CIMHelper.readResponseString(r);

	                if( (_simulationMode == 1) || (_simulationMode == 3))
	                {
	                   _simulator.putResponse(fullURL, message, serverResponse);
	                }
                } else {
                    serverResponse =_simulator.getResponse(fullURL, message);
                }

                if (instrumentationMode) {
                    instrLogger.instrResponsesize(serverResponse);
                    instrLogger.instrNetworktime(beforeReq, System.currentTimeMillis());
                }

                // If Query
                if ((method != null) && method.equalsIgnoreCase("ExecuteQuery")) {
               	    // retBuffer must be non-null on this path. parseResults is left untouched, so
               	    // updatePool later counts zero objects.
               	    retBuffer.append(serverResponse);      // retrieve the response
               	    nReturn = _exeQueryconnectToHTTPServer(retBuffer, agentName);
                } else {
                    long parseStart = System.currentTimeMillis();
               	    CIMXMLParser cimxmlParser = CIMXMLParser.getParserFromPool();
               	    // Parser mode is 0 when addAuth is true and 1 otherwise; parsed values are
               	    // appended to parseResults and errors to errors.
               	    cimxmlParser.setContext(serverResponse, parseResults, agentName, (short) (addAuth ? 0 : 1), outParams, errors);
               	    nReturn = cimxmlParser.parseAndRelease();
                    long parseEnd = System.currentTimeMillis();

                    if (instrumentationMode) {
                        instrLogger.instrParsingTime(parseStart, parseEnd);
                    }
                }       
                        	  
                    } catch (IOException e) {
                    	requestFailed = true;
                    	StringBuffer sbuf = new StringBuffer(
                                                    " An IOException occured with the following "
                                                    + "error while communicating with ");
                    	sbuf.append(fullURL);
                    	sbuf.append(":");
                    	sbuf.append(e.getMessage());

                    	JNfxLog.DEBUG(sbuf.toString(), "_connectToHTTPServer");

                    	if (retry < max_retrys) {
                    	    retry++;

                    	    sbuf = new StringBuffer(
                                                    " Retrying the request to ");
                    	    sbuf.append(fullURL);
                    	    sbuf.append(".");
                    	    JNfxLog.DEBUG(sbuf.toString(), "_connectToHTTPServer");
                    	} else {
                    	    throw e;
                    	}

                    } catch (Exception e1) {
                    	requestFailed = true;
                    	// Identified by class name, so only that exact HTTP exception type gets
                    	// the retry path; any other exception is rethrown directly.
                    	if (e1.getClass().getName().compareToIgnoreCase(
                                "com.emc.navisphere.commapi.http.JNfxHTTPException") == 0) {
                    	    StringBuffer sbuf = new StringBuffer(
                                    " A JNfxHTTPException occured with the following "
                                    + "error while communicating with ");
                    	    sbuf.append(fullURL);
                    	    sbuf.append(":");
                    	    sbuf.append(e1.getMessage());

                    	    JNfxLog.WARNING(sbuf.toString(), "_connectToHTTPServer");

                    	    if( retry < max_retrys ) {
                                retry++;
                                sbuf = new StringBuffer(
                                                        " Retrying the request to ");
                                sbuf.append(fullURL);
                                sbuf.append(".");
                        	JNfxLog.WARNING(sbuf.toString(), "_connectToHTTPServer");
                    	    } else {
                                throw e1;
                            }

                        	} else {
                        	    throw e1;
                        }

		        } finally {
                    // On success with keepAlive the connection is handed to the container and
                    // marked not to release. This must happen before deInitialize, or the
                    // connection would be closed with the client.
                    if (!requestFailed && keepAlive) {
                        // connection is already established, just need to remember
                        // it here
                        if (cont != null)
                        {
                        	cont.setConnection(httpClient.getConnection());
                        }
                        httpClient.getConnection().setReleaseConnection(false);
                    }
		        	// deinitialize HTTP Client
		        	httpClient.deInitialize(requestFailed);
		        }

            if (requestFailed) {
                continue;
            }

            // Runs only after a successful parse, replacing parsed objects with their pooled
            // instances before the caller sees them.
            int numObjects = updatePool(parseResults, objectName);
            if (instrumentationMode) {
                instrLogger.instrCountINaviobjects(numObjects);
            }
            sentOK = true;
        }

        if (instrumentationMode) {
            instrLogger.collectData();
        }
        return nReturn;
    }

        /**
        * Updates the Pool
        */
        protected static int updatePool(ArrayList<INaviValue> parseResults, INaviInstanceName objectName) {

        	// For each result it first stamps objectName onto the wrapped object when given. Then
        	// it adds each object, or each object element of an array value, to the ObjectPool and
        	// swaps in the pooled instance when it differs. It returns the number of objects seen.
        	// A value whose getAsObject throws is skipped silently by the empty catch.
        	int numObjects = 0;

        	INaviValue value = null;
        	INaviObject addthisobject = null;
        	ObjectPool pool = ObjectPool.getInstance();

        for(int i=0; i<parseResults.size();i++) {
                    
        	    value = parseResults.get(i);
        	    try {
                            if (objectName != null) {
                                    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.cimapi.CIMAPI");
                                    if (logger.isLoggable(FxCoreLevel.DEBUG)){
                                            StringBuffer sb = new StringBuffer();
                                            sb.append("Updating instance name for ");
                                            sb.append(objectName.getClassName().toString());
                                            logger.debug(sb.toString());
                                    }
                                    // Runs before the type checks, so for an array value that is
                                    // not an object the exception skips that value entirely.
                                    value.getAsObject().setInstanceName(objectName);
                            }
	
        		if( value instanceof INaviValue ) {
        			INaviValue nv = value;
        			INaviObject obj = nv.getAsObject();
        			if( obj instanceof INaviObject ) {
        				numObjects++;
        				addthisobject = pool.addObject(obj);
							// The pool may return an existing equal object; replacing the list
							// entry makes every caller share that one instance.
							if (addthisobject != obj)parseResults.set(i, new Value(addthisobject));
        			} else if(nv.getType().isArray()) {
        				INaviValue naviValueArray[] = nv.getAsArray();
        				if(naviValueArray!=null) {
							for(int o=0;o<naviValueArray.length;o++) {
								INaviObject element = naviValueArray[o].getAsObject();
								if( element instanceof INaviObject ) {
									numObjects++;
									addthisobject = pool.addObject(element);
									// Array elements are replaced inside the array returned by
									// getAsArray, not in parseResults.
									if (addthisobject != obj)naviValueArray[o] = new Value(addthisobject);
								}
							}
        				}
        			}
        		}
        	    } catch (NaviAPIException e) {}
        }
        		return numObjects;
        }
   

	/**
	 * Unwraps each value to its object, skipping and logging values that are not objects. A null
	 * input gives an empty array, never null.
	 */
	public static INaviObject[] NaviValuesToNaviObjects(INaviValue[] naviValueArray) {

		ArrayList<INaviObject> naviObjects = new ArrayList<INaviObject>();

		if (naviValueArray != null) {

			for (int j = 0; j < naviValueArray.length; j++) {
				try {
					naviObjects.add(naviValueArray[j].getAsObject());
				} catch (NaviAPIException e) {
					StringBuffer errorBuffer = new StringBuffer(); 
					errorBuffer.append("Error getting NaviObject ");
					errorBuffer.append(e.getMessage());
					JNfxLog.DEBUG(errorBuffer.toString(), "NaviValuesToNaviObjects()"); //$NON-NLS-1$
					continue;
				}
			}
		}
		INaviObject[] array = new INaviObject[naviObjects.size()];
		return naviObjects.toArray(array);
	}
	
	public void addUnSecuredPortList(String portList) {
	}

	/**
	 * Maps the port to itself, which makes isSecurePort true for it and leaves getSSLPort
	 * returning it unchanged.
	 */
	public void addSecuredPortList(String securedPortList) {		
		addSecuredPortList(securedPortList, securedPortList);		
	}
	
	/**
	 * Null arguments are ignored, and an existing mapping for the unsecured port is kept, so the
	 * first mapping added wins.
	 */
	public void addSecuredPortList(String unsecuredPortList, String securedPortList) {		
		if ((unsecuredPortList == null) ||  (securedPortList == null)) {
			return;
		}
		
		if (_portMapping.containsKey(unsecuredPortList) == false) {
			_portMapping.put(unsecuredPortList, securedPortList);			
		}
	}
	
	/**
	 * A URL without an explicit port has port -1, which getSSLPort turns into 443 unless -1 itself
	 * is mapped.
	 */
	public int getSSLPort(URL url) {
		int portToConnect = -1;
		if (url != null) {
			portToConnect = getSSLPort(url.getPort());
		}
		
		return portToConnect;
	}
	
	/**
	 * Worked values with a mapping 8080 to 8443: 8080 gives 8443, 8443 stays 8443 because it is
	 * secure, an unmapped 1234 stays 1234, and -1 gives 443.
	 */
	public int getSSLPort(int unsecurePort) {
		int sslPort = unsecurePort;
		String port = String.valueOf(unsecurePort);

		if (isSecurePort(port) == false) {
			String securePort = _portMapping.get(port);
			if (securePort != null) {
				sslPort = Integer.parseInt(securePort);
			}
		}
		
		if (sslPort == -1) {
			sslPort = 443;
		}
		
		return sslPort;
	}
	
	/**
	 * Reverse lookup by scanning the map; if several unsecured ports map to the same secure port,
	 * HashMap iteration order decides which is returned. A port that is not secure is returned
	 * unchanged.
	 */
	public int getUnSecurePort(int securePort) {
		int unsecurePort = securePort;
		String secPort = String.valueOf(securePort);
		if (isSecurePort(secPort)) {
			// Keys and values must be numeric strings, since the matching key goes through
			// parseInt.
			for (Iterator iterator = _portMapping.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				String keySecPort = _portMapping.get(key);
				if (keySecPort.equals(secPort)) {
					unsecurePort = Integer.parseInt(key);
					break;
				}
			}
		}
		
		return unsecurePort;
	}
	    
    public static String encodeIPv6Host(String host) {
        String encodedHost = host;
        
        //if there is a ':' and '[' has not been added to the host previously
        if( encodedHost != null && encodedHost.indexOf(':') >= 0 && !encodedHost.startsWith("[")) {
            encodedHost = "[" + encodedHost + "]";
        }
        
        return encodedHost;
    }
    
    
    public static String decodeIPv6Host(String host) {
        String decodedHost = host;
        
        //if '[' exist in the host and ']' is there, then extract the ipv6 address from between the '[' and ']'
        if( decodedHost != null && decodedHost.startsWith("[" )) {
            // Search for ']'
            int indexOfClosingBracket = decodedHost.indexOf( "]", 1 );
            // Text between the first [ and the next ] is kept, e.g. [fe80::1] becomes fe80::1;
            // without a closing bracket the input is returned unchanged.
            if( indexOfClosingBracket != -1 ) {
                // Extract only IPv6 address
                decodedHost = decodedHost.substring( 1, indexOfClosingBracket );
            }
        }
        
        return decodedHost;
    }	  
    
	  public static URL convertStringToURL (String sLocation, boolean returnsNull)
	  {
	    URL         object = null;

	    try
	    {
	      object = new URL (sLocation);
	    }
	    catch (Exception e)
	    {
	      StringBuffer buf = new StringBuffer("CIMAPI::convertStringToURL - bad URL ");
	      buf.append(e.toString());
	      JNfxLog.ERROR(buf.toString(), "convertStringToURL");
	      // object is still null here, so a malformed location always yields null.
	      return object;
	    }


	   String host = object.getHost(); 
	   InetAddress inetAddress=null;
		try {inetAddress=InetAddress.getByName(host);
		} catch (Exception ex) 
		{ 
			StringBuffer buf = new StringBuffer("CIMAPI::convertStringToURL - bad Host ");
		    buf.append(ex.toString());
		    JNfxLog.ERROR(buf.toString(), "convertStringToURL");
		    // With returnsNull false the original unresolved URL is returned instead of null.
		    return (returnsNull) ? null : object;
		}
		
		String ip =  inetAddress.getHostAddress();
		
		StringBuffer buf = new StringBuffer("http://");
		buf.append(encodeIPv6Host(ip));
		int iomPort = getInstance().getSSLPort(object.getPort());
		buf.append(":"); buf.append(String.valueOf(iomPort));
	   
	    try
	    {
	      object = new URL (buf.toString());
	    }
	    catch (Exception e)
	    {
	      StringBuffer buf2 = new StringBuffer("CIMAPI::convertStringToURL - Bad location");
	      buf2.append(e.toString());
	      JNfxLog.ERROR(buf2.toString(), "convertStringToURL");
	      return null;
	    }

	    
	    return object;
	}
	  
	  /**
	   * Same rebuilding as convertStringToURL but returns the string. url must be non-null, and an
	   * unresolvable host gives null.
	   */
	  public static String convertURLtoString (URL url){
		  
		  String host = url.getHost(); 
		  InetAddress inetAddress=null;
		  try {
			  inetAddress=InetAddress.getByName(host);
		  } catch (Exception ex) { 
			  JNfxLog.ERROR("CIMAPI::convertURLToString - Bad Host Address" + ex.toString(), "CIMAPI.convertURLToString");
			  return null;
		  }

		  String ip = inetAddress.getHostAddress();
		  StringBuffer buf = new StringBuffer("http://");
		  buf.append(encodeIPv6Host(ip));
		  int iomPort = getInstance().getSSLPort(url.getPort());
		  buf.append(":");
		  buf.append(String.valueOf(iomPort));
		  
		  return buf.toString();
	  }
	  
	  public static String convertIpAddresstoURLString(String ip){
		  
	          if (ip == null || ip.isEmpty()) {
	              return null;
	          }
	          if (!NetUtil.isIpAddressLegal(ip)){
	              JNfxLog.ERROR("Invalid IP Address" + ip, "CIMAPI.convertIpAddresstoURLString");
	              return null;
	          }
	          StringBuilder buf = new StringBuilder();
	          buf.append("https://");
	          buf.append(encodeIPv6Host(ip));
	          // always use the SSL port
	          int port = getInstance().getSSLPort(443);
	          // 443 changes only when the port mapping lists 443 as an unsecured port.
	          buf.append(":");
	          buf.append(String.valueOf(port));
	          return buf.toString();
	  }
	  
    /**
     * Prefers the URL of the active member of the instance's CIMOM cluster; without a cluster it
     * uses the instance's location. An empty location is logged but still returned. An exception
     * is logged and gives null unless a location was already set.
     */
    protected static String _getURLAsString(INaviInstanceName objectName) {
        if (objectName == null) {
            return null;
        }
        String returnLocation = null;
        try {
            IFxClusterScope cluster = objectName.getCimomCluster();
            if (cluster != null) {
                IFxClusterMember member = cluster.getActiveClusterMember();
                if (member != null) {
                    returnLocation = member.getURL().toString();
                }
                else {
                    JNfxLog.WARNING("No active CIMOM found for: " + objectName.toString(), "CIMAPI._getURLAsString" );
                    return null;
                }
            }
            else {
                returnLocation = objectName.getLocation();
                if (returnLocation == null || returnLocation.length() == 0) {
                    JNfxLog.ERROR("INaviInstanceName::getLocation did not return a valid URL", "CIMAPI::_getURLAsString");                    
                }
            }
            
        }
        catch(Exception e) {
            JNfxLog.ERROR(e.getMessage(), "CIMAPI._getURLAsString" );
        }
	
		return returnLocation;
	}

    
	   public boolean isDomainMaster(String currentIP)
	    {
	        boolean flag=false;
	        INaviObject obj = null;
	        
	        try
	        {
	        	// Asks the root system's gateway for its NaviDir_MetaDataService instances; only
	        	// the first one is used.
	        	INaviObject[] objs = NaviValuesToNaviObjects(getInstance().enumerateInstances("NaviDir_MetaDataService", (String[])null));
	            if (objs!=null && objs.length>0 ) {
	                obj=objs[0];
	                if(null!=obj){
	                    ParamArrayList pal = new ParamArrayList();
	                    Param inParam = new Param("onlyIfConfigured", true);
	                    // onlyIfConfigured is sent as true, and only a non-atomic result with an
	                    // IPAddress property is compared.
	                    INaviValue retVal = obj.executeMethod("getMasterDirectory", new INaviActualParameter[] {inParam}, pal);
	                    if(retVal!=null && !retVal.getType().isAtomic()){
	                        INaviObject tempObj = retVal.getAsObject();
	                        if(null!=tempObj && null!=tempObj.getPropertyByName("IPAddress"))
	                        {
	                            String masterIP= tempObj.getPropertyByName("IPAddress").getValue().getAsString();
	                            StringBuffer buf1 = new StringBuffer("Gateway IP Address is ");
	                            buf1.append(currentIP);
	                            JNfxLog.DEBUG(buf1.toString(), "isDomainMaster");
	                            StringBuffer buf2 = new StringBuffer("Master  IP Address is ");
	                            buf2.append(masterIP);
	                            JNfxLog.DEBUG(buf2.toString(), "isDomainMaster");
	                            // Exact string comparison, so the same address in a different
	                            // textual form counts as not the master.
	                            if(masterIP.equals(currentIP))
	                            {
	                                /*Gateway IP address = Master Directory IP*/
	                                JNfxLog.DEBUG("Current gateway is also the DefaultMaster", "isDomainMaster");
	                                flag =true;
	                            }
	                        }
	                    }
	                }
	            }
	        }
	        catch(NaviAPIException e)
	        {
	            JNfxLog.DEBUG("Unable to obtain if the gateway is the Default Master.", "JNfxMain::isDefaultMaster()");
	        }
	        return flag;
	    }
    /**
     * check if the port is a secure port number 
     * 
     * @param port int
     * @return boolean True = securePort
     */    
	public boolean isSecurePort(int port) {
		// Decides by the string form, so it matches only when the number appears as a value of the
		// port mapping.
		return isSecurePort(String.valueOf(port));
	}
    /**
     * check if the string representing port is a secure port number 
     * 
     * @param port String
     * @return boolean True = securePort
     */	
	public boolean isSecurePort(String port) {
		// True when any unsecured port maps to this port, including ports mapped to themselves.
		return _portMapping.values().contains(port);
	}

	public boolean isUnSecurePort(int port) {
		// True only when the port is a key of the mapping, so a self-mapped port is both secure
		// and unsecured.
		return isUnSecurePort(String.valueOf(port));
	}	
	
	public boolean isUnSecurePort(String port) {
		return _portMapping.containsKey(port);
	}
	
	/**
	 * Returns the mapped secure ports sorted numerically, e.g. values 10443 and 443 come back as
	 * 443 then 10443, which a string sort would reverse. Duplicate values appear once per mapping,
	 * and every value must parse as an integer.
	 */
	public String[] getSecurePorts() {
		String[] array = new String[_portMapping.values().size()];
		_portMapping.values().toArray(array);
		
		if ((array != null) && (array.length > 0)) {
			Integer[] intArray = new Integer[array.length];
			for (int i = 0; i < array.length; i++) {
				intArray[i] = Integer.parseInt(array[i]);
			}
			
			Arrays.sort(intArray);
			
			for (int i = 0; i < intArray.length; i++) {
				array[i] = intArray[i].toString();
			}
		}
		
		return array;
	}

	/**
	 * Lists mappings as unsecured/secured strings sorted by the unsecured port number, leaving out
	 * key 9998. For example mappings 8080 to 8443 and 80 to 443 give 80/443 then 8080/8443.
	 */
	public String[] getFormattedPortMapping() {
		HashMap portMapping = (HashMap)_portMapping.clone();
		// Removal works on a copy, so the stored mapping keeps that key.
		portMapping.remove("9998");
		
		String[] formattedPortMapping = new String[portMapping.size()];
		int index = 0;
		Object[] portArray = portMapping.keySet().toArray();
		Arrays.sort(portArray, new Comparator(){
			public int compare(Object o1, Object o2) {
				Integer int1 = new Integer((String)o1);
				Integer int2 = new Integer((String)o2);
				return int1.compareTo(int2);
			}
		});
		for (int i = 0; i < portArray.length; i++) {
			String unsecurePort = (String)portArray[i];
			String securePort = _portMapping.get(unsecurePort);
			formattedPortMapping[index++] = unsecurePort + "/" + securePort;
		}
	
		return formattedPortMapping;
	}

    /**
     * Check to see if CIMOM is up or not in the passed in time of seconds.
     * @param url back end server URL
     * @param maxSeconds
     * @return true if the CIMOM answered a heartbeat in time
     */
    public static boolean waitUtilCimomIsUp(String url, long maxSeconds) {
		// Polls with heartbeats that use a fixed timeout of 10, sleeping 20 seconds after each
		// failure. It returns true on the first success. For a budget of 60 seconds, attempts
		// start at roughly 0, 20, 40 and 60 seconds plus heartbeat time, since the elapsed check
		// runs before each attempt.
		IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(CIMAPI.class);

		long milliseconds = maxSeconds * 1000;
		long startTime = System.currentTimeMillis();
		CIMAPI cimapi = CIMAPI.getInstance();
		long sleepTime = 20 * 1000;
		
		while ((System.currentTimeMillis() - startTime) <= milliseconds) {
			try {
				cimapi.heartBeat(url, false, 10, null);
				logger.info("The CIMOM is up.  CIMOM URL = " + url);
				return true;
				
			} catch (Exception e) {
				try {
					// An interrupt only shortens this sleep; polling continues until the time
					// budget is used up.
					Thread.sleep(sleepTime);
				} catch (InterruptedException ex) {
					//swallow
				}
			}
		}
		
		logger.warning("The CIMOM " + url + " didn't repond in " + maxSeconds + " seconds");
		return false;		
	}
	/**
	 * Check to see if both CIMOMs of the subsystem are up in the passed in time of seconds.
	 * @param subSystemObj
	 * @param maxSeconds
	 * @return true if all CIMOMs are reachable
	 */
    public static boolean waitUtilCimomIsUp(INaviObject subSystemObj, long maxSeconds) {
    	// Checks the subsystem's CIMOMs by running one heartbeat poller per URL through the
    	// executor. It returns true only when every poller succeeded within maxSeconds. A null
    	// object, a cluster that is not a NaviDomainMember, or a URL count other than two gives
    	// false.
    	if (subSystemObj == null) {
    		FxCoreLogManager.getCoreLogger(CIMAPI.class).error("Null subSystemObj is passed in");
    		return false;
    	}
    	
        ICimomCluster clusterGateway = subSystemObj.getInstanceName().getCimomCluster();
        if (!(clusterGateway instanceof NaviDomainMember)) {
    		FxCoreLogManager.getCoreLogger(CIMAPI.class).error("Cannot get NaviDomainMember from subSystemObj");
    		return false;	        	
        }

        NaviDomainMember member = (NaviDomainMember)clusterGateway;
        List<String> urls = new ArrayList<String>();
        // The active member's URL is added first; the loop below adds the other members' URLs,
        // skipping duplicates.
        if (member.getActiveClusterMember() != null) {
        	urls.add(member.getActiveClusterMember().getURL().toString());
        }

        IFxClusterMember[] members = member.getAllClusterMembers();
        for (IFxClusterMember clusterMember : members) {
            String url = clusterMember.getURL().toString();
            if (urls.contains(url) == false) {
            	urls.add(url);            	
            }
        }
        
        // Exactly two distinct URLs are required, so a single-member or larger cluster fails here
        // without polling.
        if (urls.size() != 2) {
    		FxCoreLogManager.getCoreLogger(CIMAPI.class).error("The CIMOM urls number is not 2");
    		return false;	
        }
        
        SynchronousThreadPoolExecutor executor = new SynchronousThreadPoolExecutor(2, 3, 0, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(5));
        List<CimomAvailabilityCheckThead> cimomAvailabilityCheckThreads = new ArrayList<CimomAvailabilityCheckThead>();
        for (String currentUrl : urls) {
        	CimomAvailabilityCheckThead thread = new CimomAvailabilityCheckThead(currentUrl, maxSeconds);
        	cimomAvailabilityCheckThreads.add(thread);
        	
        	executor.execute(thread);
        }
        
        // The reachability flags are read only after this returns, so each poller's result has
        // been set before it is checked.
        executor.waitForAllThreadCompleted();
        
        boolean isCimomReachable = true;
        for (CimomAvailabilityCheckThead currentThread : cimomAvailabilityCheckThreads) {
        	if (currentThread.isCimomReachable() == false) {
        		isCimomReachable = false;
        		break;
        	}
        }
		
		return isCimomReachable;		
	}
}
