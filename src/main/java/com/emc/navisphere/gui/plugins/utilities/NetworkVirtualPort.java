/*
 * Wraps one network port of a storage processor so callers can list, sort, compare and ping it,
 * either from a virtual-port wrapper (CalVirtualPort or JClar_VirtualPort) or as a simulated port
 * built only from a physical SPPort. The constructors copy SP ID, port ID, virtual port number,
 * device ID and IPv4/IPv6 addresses into fields, and those fields drive compareTo, equals,
 * hashCode and the subnet pairing. Pinging is a two-step command: startPingNetworkNode issues the
 * ping and fills a command ID, then getPingResult is polled with that ID. Simulated ports use the
 * physical port's portal wrapper for this, and the others use a cached network diagnostic object.
 * The static builders gather ports per SP or per array, falling back to simulated ports when
 * doesCimomSupport reports no support, and sort the result. The nested List and Pair types find
 * port pairs on a common subnet and test one-way reachability.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviConnection_NetworkPortal;
import com.emc.navisphere.gui.wrappers.JNaviConnection_PingResult;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_Diagnostic;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_DiagnosticResult;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_Feature;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/*
 *  NetworkVirtualPort represents a network-aware port that can respond to a ping.  
 * 
 * A virtual port includes one or more IP addresses, plus additional iscsi-specific parameters.  A Clar_VirtualPort object is a 
 * representation of the virtual port. 
 * 
 * Physical ports without network virtual port support are represented as a simulated virtual port.  We include the reference
 * to the physical SPPort object so we can refer to both the physical port and the virtual port.
 */
public class NetworkVirtualPort implements Comparable, INaviObserver {

	/**
	 * Client that receives forwarded change notifications; only one is held at a time, set by
	 * registerObserver and cleared by deregisterObserver or by a failed registration.
	 */
	protected INaviObserver _clientObserver = null;
	/**
	 * Names this object as the observer; it is handed to the virtual-port wrapper on register and
	 * deregister, so wrapper notifications arrive in update().
	 */
	private CIMObserverProperty _changeObserverProperty = new CIMObserverProperty(
            1, null, "Clar_VirtualPort", this);
	/**
	 * Shared lookup for display strings, read by getVirtualPortIDAsString for its format pattern.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("NetworkVirtualPortProperties");
	
	/**
	 * True only for ports built by the single-argument constructor; it selects the portal-wrapper
	 * path for pinging and results, and the simpler ID string.
	 */
	private boolean _isSimulated = false;
	private SPPort _physicalPort = null;
	
	private String _subsystemName = "";
	private int _SPID = 0;
	/**
	 * Stays -1 when the JClar_VirtualPort constructor finds no network port (so _init never runs)
	 * or the simulated constructor gets null; such ports sort before numbered ports with the same
	 * SP ID.
	 */
	private int _portID = -1;
	private String _DeviceID = "";
	/**
	 * Read through getIpAddresses(IPV4); its first element is the source address of a
	 * non-simulated ping and the only address compared when pairing by subnet.
	 */
	private ArrayList<String> _ipv4Addresses = new ArrayList<String>(1);
	private ArrayList<String> _ipv4SubnetMasks = new ArrayList<String>(1);
	/**
	 * _init adds a global address before the link-local one, so with both present the global
	 * address sits at index 0.
	 */
	private ArrayList<String> _ipv6Addresses = new ArrayList<String>();
	private ArrayList<String> _ipv6NetworkPrefixes = new ArrayList<String>();
	private long _virtualPortNumber = 0;
	/**
	 * Either supplied directly or built from the first linked network port; its ipv4Data and
	 * ipv6Data feed _init, and hasISCSIPortal asks it about target configuration.
	 */
	private CalVirtualPort _calVPort = null;
    private JClar_VirtualPort _VPortWrapper = null;
    /**
     * Cached by getNaviNetworkDiagnostic after the first successful lookup; it stays null after a
     * failed lookup, so the next call tries again.
     */
    private JNaviNetwork_Diagnostic _diagnostic = null;
    /**
     * Raw assignment records collected by _init, at most one per address family present on the
     * virtual port.
     */
    private ArrayList<CalIPv4Assignment> _ipv4Data = new ArrayList<CalIPv4Assignment>();
    private ArrayList<CalIPv6Assignment> _ipv6Data = new ArrayList<CalIPv6Assignment>();
    
	/**
	 * Fixed ping parameters shared by both start paths: one 32-byte packet, TTL 30, no traceroute,
	 * no continuous run and no MTU option; BFALSE_PMTU is passed only on the simulated path, and
	 * MAX_POLL_TIMES bounds polling in canPingNetworkNode.
	 */
	private static class PingArgs {
		public static final boolean BFALSE_TRACEROUTE = false;
		public static final int PKT_SIZE = 32;
		public static final int COUNT = 1;
		public static final int TIMEOUT = 3000;
		public static final int DELAY = 1;
		public static final int TTL = 30;
		public static final boolean BFALSE_RUN_CONTINUOUSLY = false;
		public static final boolean BFALSE_MTU = false;
		public static final boolean BFALSE_PMTU = false;
		public static final boolean ITERATE_ALL = false;
		public static final int POLL_DURATION = 1000;
		public static final int MAX_POLL_TIMES = 4;
	}

	/**
	 * Rejects null arguments and any physical port that is not type 2 with network virtual port
	 * support, logging and then throwing IllegalArgumentException, so a built object always has
	 * both references set.
	 */
	public NetworkVirtualPort(SPPort physicalPort, CalVirtualPort vport) {

		if ((vport == null) || (physicalPort == null)) {
			String errMsg = "Null found in parameter";
			JNfxLog.ERROR(errMsg, "NetworkVirtualPort.constructor(SPPort, CalVirtualPort)");
			throw new IllegalArgumentException(errMsg);
		} else if ((physicalPort.getPortType() != 2) || !physicalPort.isNetworkVirtualPortSupported()) {
			String errMsg = "Iscsi port supporting networkVirtualPort is expected";
			JNfxLog.ERROR(errMsg, "NetworkVirtualPort.constructor(SPPort, CalVirtualPort)");
			throw new IllegalArgumentException(errMsg);
		}

		this._calVPort = vport;
		this._physicalPort = physicalPort;
		// Must come before _init, which copies device ID, SP ID and virtual port number only when
		// this wrapper is non-null.
		this._VPortWrapper = _calVPort.getVirtualPortWrapper();

		this._init(vport);
	}
	
	/**
	 * Same argument checks as the other two-argument constructor, but it builds the CalVirtualPort
	 * itself; if the wrapper has no linked network port, _init is skipped and identity and address
	 * fields keep their defaults while the wrapper is still stored.
	 */
	public NetworkVirtualPort(SPPort physicalPort, JClar_VirtualPort vport) {

		if ((vport == null) || (physicalPort == null)) {
			String errMsg = "Null found in parameter";
			JNfxLog.ERROR(errMsg, "NetworkVirtualPort.constructor(SPPort, JClar_VirtualPort)");
			throw new IllegalArgumentException(errMsg);
		} else if ((physicalPort.getPortType() != 2) || !physicalPort.isNetworkVirtualPortSupported()) {
			String errMsg = "Iscsi port supporting networkVirtualPort is expected";
			JNfxLog.ERROR(errMsg, "NetworkVirtualPort.constructor(SPPort, JClar_VirtualPort)");
			throw new IllegalArgumentException(errMsg);
		}

		this._physicalPort = physicalPort;
        _VPortWrapper = vport;
        
		JClar_NetworkPort[] networkPorts = _VPortWrapper.Clar_NetworkPortHas_VirtualPort(null);
        if (networkPorts != null && networkPorts.length > 0) {
        	// Only the first linked network port is used even when several come back.
        	_calVPort = new CalVirtualPort(new CalNetworkPort(networkPorts[0]), _VPortWrapper, true);
        	this._init(_calVPort);
        } else
        	JNfxLog.ERROR("Could not get Clar_networkPort", "NetworkVirtualPort.constructor(SPPort, JClar_VirtualPort)"); 
	}

    // Simulated port for physical ports without network virtual port support; not recommended for R29+ iSCSI ports.
	public NetworkVirtualPort(SPPort physicalPort) {

		// A null port is only logged: the object is returned with default fields and _isSimulated
		// still false.
		if (physicalPort == null) {
			JNfxLog.ERROR("Empty parameter is received for simulatedPort", "NetworkVirtualPort.constructor(SPPort)");
			return;
		}

		// Marked simulated before any address lookup, so a port whose portal is missing still
		// pings and reports through the portal-wrapper path.
		_isSimulated = true;
		_physicalPort = physicalPort;

		_SPID = _physicalPort.getSPID();
		_portID = _physicalPort.getPortID();
		_subsystemName = _physicalPort.getStorageSystemName();
		
		// Only a type-2 port without virtual-port support gets an address here, one IPv4 address
		// and mask from the physical port and its portal; a type-2 port with support just logs a
		// warning, and other types get no addresses.
		boolean isIscsi = physicalPort.getPortType() == 2;
		boolean isNVPEnabled = physicalPort.isNetworkVirtualPortSupported();
		if (isIscsi) {
			if (isNVPEnabled) {
				String errMsg = "Simulated constructor is not recommended for R29+ iSCSI port";
				JNfxLog.WARNING(errMsg, "NetworkVirtualPort.constructor(SPPort)");
			} else {
				JNaviConnection_NetworkPortal networkPortal = physicalPort.getPortalWrapper();

				if (networkPortal == null) {
					JNfxLog.DEBUG("ISCSI network portal is not initialzied", "NetworkVirtualPort.constructor(SPPort)");
					return;
				}
				
				this._ipv4Addresses.add(physicalPort.getIpAddress());
				try {
					// A failure here is logged, but the address added just above stays, so the
					// mask list can be one shorter than the address list.
					this._ipv4SubnetMasks.add(networkPortal.subnetMask());
				} catch (Exception ex) {
					JNfxLog.ERROR("Error when getting subNet:" + ex.getMessage(), "NetworkVirtualPort.constructor(SPPort)");
				}
			}
		}
	}

	/**
	 * Non-simulated ports format the SP ID string, displayed port ID and virtual port number
	 * through the resource pattern; simulated ports have no virtual number and use the physical
	 * port's combined SP and port ID string.
	 */
	public String getVirtualPortIDAsString() {
		String vPortIds = "";
        
		if (!_isSimulated) {
        	String vPortIdsFormat = _rscMgr.getString("VIRTUALPORT_STR_SPID__PORTID_AND_VPORTID_FORMAT");
        	vPortIds = new MessageFormat(vPortIdsFormat).format(new Object[] { _physicalPort.getSPIDAsString(), _physicalPort.getDisplayedPortID(), new Long(_virtualPortNumber) });
        }
        else
            vPortIds = _physicalPort.getSPIDAndPortIDAsString();
		
        return vPortIds;
    }

	/**
	 * The IPv4 list handed back is this object's own field, so a caller that changes it changes
	 * this port's addresses.
	 */
	public ArrayList<String> getIpAddresses(int version) {
		if (version == NetUtil.IPV4)
			return _ipv4Addresses;
		// Only IPv4 addresses are returned; other versions get an empty list
		return new ArrayList<String>();
	}
	
	/**
	 * Concatenates the per-version lists with IPv4 first into a new list; because
	 * getIpAddresses(IPV6) always yields an empty list, the result holds the same addresses as the
	 * IPv4 list but is a separate copy.
	 */
	public ArrayList<String> getIpAddresses() {
		ArrayList<String> ipAddresses = new ArrayList<String>();
		ArrayList<String> ipList = this.getIpAddresses(NetUtil.IPV4);
		if (ipList != null && !ipList.isEmpty())
			ipAddresses.addAll(ipList);
		
		ipList = this.getIpAddresses(NetUtil.IPV6);
		if (ipList != null && !ipList.isEmpty())
			ipAddresses.addAll(ipList);
		return ipAddresses;
	}

	/**
	 * As with getIpAddresses, the IPv4 mask list returned is the internal field itself.
	 */
	public ArrayList<String> getSubnet(int version) {
		if (version == NetUtil.IPV4)
			return _ipv4SubnetMasks;
		// Only IPv4 subnet masks are returned; other versions get an empty list
		return new ArrayList<String>();
	}

	public boolean isSimulated() {
	    return _isSimulated;
	}
	
    /**
     * Prefers the stored wrapper; only when it is null and the physical port is type 2 does it ask
     * _calVPort for one, and otherwise it returns null.
     */
    public JClar_VirtualPort getPortWrapper() {
    	JClar_VirtualPort vPortWrapper = _VPortWrapper;

    	if (_VPortWrapper == null)
        {
	        if (2 == _physicalPort.getPortType() && _calVPort != null)
	        	vPortWrapper = _calVPort.getVirtualPortWrapper();
        }

	    return vPortWrapper;
    }
    
	public SPPort getParentSPPort() {
		return _physicalPort;
	}

	public CalVirtualPort getCalVirtualPort() {
		return _calVPort;
	}

    /**
     * Looks up the network feature of the physical port's subsystem, creates its feature wrapper
     * and takes the first linked diagnostic; it returns null with a log entry when the feature or
     * a non-null first diagnostic is missing.
     */
    public JNaviNetwork_Diagnostic getNaviNetworkDiagnostic() {

		if (_diagnostic != null)
			return _diagnostic;
		
		INaviObject naviNetworkFeature = NetUtil.getNaviNetworkFeature(_physicalPort.getSubsystemObject());
		if (naviNetworkFeature == null) {
			JNfxLog.ERROR("Could not get JNaviNetwork_Feature Object","NetworkVirtualPort.getNaviNetworkDiagnostic()");
			return null;
		}
		
		JNaviNetwork_Feature naviNetworkFeatureFactory = JNaviNetwork_FeatureFactory.Create(naviNetworkFeature);

		JNaviNetwork_Diagnostic[] naviNetworkDiagnostics = naviNetworkFeatureFactory.NaviNetwork_FeatureHas_Diagnostic(null);
		if ((naviNetworkDiagnostics == null) || (naviNetworkDiagnostics.length <= 0) || (naviNetworkDiagnostics[0] == null)) {
			JNfxLog.ERROR("Could not get JNaviNetwork_Diagnostic from NaviNetwork_Feature","NetworkVirtualPort.getNaviNetworkDiagnostic()");
			return null;
		}

		_diagnostic = naviNetworkDiagnostics[0];

	    return _diagnostic;
    }
	
	public JClar_VirtualPort getVirtualPortWrapper() {
		return _VPortWrapper;
	}

	public String getStorageSystemName() {
		return _subsystemName;
	}

	public int getSPID() {
		return _SPID;
	}

	public int getPhysicalPortID() {
		return _portID;
	}

	public long getVirtualPortNumber() {
		return _virtualPortNumber;
	}

	public String getDeviceID() {
		return _DeviceID;
	}

	public int getPortType() {
		return _physicalPort.getPortType();
	}

	/**
	 * Only type-2 ports can report true: a simulated port needs a portal wrapper on its physical
	 * port, and a non-simulated port needs _calVPort to report an iSCSI target configured.
	 */
	public boolean hasISCSIPortal() {
		boolean turnedOnPortal = false;

		if (_physicalPort != null && _physicalPort.getPortType() == 2) {
			if (_isSimulated) {
				turnedOnPortal = _physicalPort.getPortalWrapper() != null;
			} else {
				turnedOnPortal = (_calVPort != null) && _calVPort.isISCSITargetConfigured();
			}
		}

		return turnedOnPortal;
	}

	/**
	 * Copies identity from _VPortWrapper when present and addresses from vport's assignment data;
	 * an exception is logged and stops the copying at that point, so later fields keep their
	 * defaults.
	 */
	private void _init(CalVirtualPort vport) {

		try {

			if (_VPortWrapper != null) {
				this._DeviceID = _VPortWrapper.DeviceID();
	            this._SPID = _VPortWrapper.SPID();
	            this._virtualPortNumber = _VPortWrapper.VirtualPortNumber();
	            this._subsystemName = _physicalPort.getStorageSystemName();
			}

            // Set outside the wrapper check, so the port ID is filled even when no wrapper exists.
            this._portID = _physicalPort.getPortID();

            if (vport.ipv4Data != null) {
	    		// Assumes only one IPv4 address is seated on a single vPort.
	    		this._ipv4Data.add(vport.ipv4Data);
	    		this._ipv4Addresses.add(vport.getIPv4Address());
		    	this._ipv4SubnetMasks.add(vport.getIPv4SubnetMask());
	    	}

	    	// An empty or null global address sets the prefix list to null instead of adding to
	    	// it, while a non-empty local address is still added after any global one.
	    	if (vport.ipv6Data != null) {
	    		this._ipv6Data.add(vport.ipv6Data);
	    		
	    		String currIpv6Address = vport.getIPv6GlobalAddress();
	    		if (currIpv6Address != null && !currIpv6Address.isEmpty()) {
		    		this._ipv6Addresses.add(vport.getIPv6GlobalAddress());
		    		this._ipv6NetworkPrefixes.add(vport.getIPv6Prefix());
	    		} else
	    			this._ipv6NetworkPrefixes = null;
	    		
	    		String currIpv6LocalAddress = vport.getIPv6LocalAddress();
		    	if (currIpv6LocalAddress != null && !currIpv6LocalAddress.isEmpty())
		    		this._ipv6Addresses.add(vport.getIPv6LocalAddress());
	    	}
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception while initializing NetworkVirtualPort object" + ex.getMessage(), "NetworkVirtualPort._init()");
		}
	}
	
	/*
     * Forwards change notifications to the registered client observer.
     */
    public void update(INaviObject naviObject, INaviObject wrapper, CIMObserverProperty propertyObject) {

		// Notifications that arrive with no client registered are dropped.
		if (_clientObserver != null) {
			_clientObserver.update(naviObject, wrapper, propertyObject);
		}
    }

    /**
     * Registers with the virtual-port wrapper only while no client is held, so a second call is
     * ignored until deregisterObserver runs; a false result or any exception, including one from a
     * missing wrapper, clears the client so registration can be tried again.
     */
    public void registerObserver(INaviObserver client) {

		if (_clientObserver == null && _changeObserverProperty != null) {
			_clientObserver = client;

            try {
                if (!getVirtualPortWrapper().registerNetworkObserver(_changeObserverProperty).getAsBool()) {
                    JNfxLog.ERROR("_changeObserverProperty registration failed", "SPPort::registerObserver()");
                    _clientObserver = null;
                }
            } catch (Exception ex) {
                JNfxLog.ERROR(ex.toString(), "NetworkVirtualPort.registerObserver()");
                _clientObserver = null;
            }
		}
    }

    /**
     * Clears the client whether or not deregistration with the wrapper succeeds, so a later
     * registerObserver can always proceed.
     */
    public void deregisterObserver() {

		if (_clientObserver != null && _changeObserverProperty != null) {
            try {
                if (!getVirtualPortWrapper().deregisterNetworkObserver(_changeObserverProperty).getAsBool())
                    JNfxLog.ERROR("_changeObserverProperty deregistration failed", "SPPort::deregiterObserver");
            } catch (Exception ex) {
                JNfxLog.ERROR(ex.toString(), "NetworkVirtualPort.deregisterObserver()");
            }
            _clientObserver = null;
        }
    }

	/*
	 * Orders by SP ID, physical port ID, virtual port number, then device ID
	 */
	public int compareTo(Object obj) throws ClassCastException {
		// An argument of another type throws ClassCastException here. Example: SP 0 port 1 sorts
		// before SP 0 port 2 whatever their virtual numbers, and a tie on all three numbers falls
		// to String comparison of device IDs.
		NetworkVirtualPort vport_2 = (NetworkVirtualPort) obj;
		
		if (getSPID() < vport_2.getSPID())
			return -1;
		else if (getSPID() > vport_2.getSPID())
			return 1;
		else if (getPhysicalPortID() < vport_2.getPhysicalPortID())
			return -1;
		else if (getPhysicalPortID() > vport_2.getPhysicalPortID())
			return 1;
		else
			if (getVirtualPortNumber() < vport_2.getVirtualPortNumber())
				return -1;
			else if (getVirtualPortNumber() > vport_2.getVirtualPortNumber())
				return 1;
			else
				return getDeviceID().compareTo(vport_2.getDeviceID()); // The ultimate mark of unique ID of a vport
	}

	/*
	 * Check if they represent the same thing, NOT as strict as equals()
	 */
	public boolean matches(NetworkVirtualPort vport_2) {
		// Falls back to comparing the instance names of the two wrappers, so ports whose copied
		// fields differ still match when they wrap the same instance; if either side has no
		// wrapper, the result is false unless equals already held.
		if (this.equals(vport_2))
			return true;

		if (getVirtualPortWrapper() == null || vport_2.getVirtualPortWrapper() == null)
			return false;
		else
			return this.getVirtualPortWrapper().getInstanceName().equals(vport_2.getVirtualPortWrapper().getInstanceName());
	}

	
	/*
	 * Check if two objects are equal
	 */
	public boolean equals(Object obj) {

		// Equality means compareTo returns 0, which keeps it in step with sorting: two ports with
		// the same SP ID, port ID, virtual number and device ID are equal even if their addresses
		// differ.
		if (obj == this)
			return true;

		if (!(obj instanceof NetworkVirtualPort))
			return false;
				
		return this.compareTo(obj) == 0;
	}

	public int hashCode() {

		// Example: SP ID 1, port 2 and virtual number 3 give 17 + 37 + 74 + 111 = 239, plus 37
		// times the device ID's hash; the long sum is narrowed to int by the cast.
		return (int) (17 + (37 * _SPID) + (37 * _portID) + (37 * _virtualPortNumber) + 37 * _DeviceID.hashCode());
	}
	
	/**
	 * Starts one ping and then polls for its result; returns true only when a result's error code
	 * is 0, and false on a start failure, a missing command ID, an exception, or after four polls
	 * without success.
	 */
	public boolean canPingNetworkNode(String dstIP) {

		boolean canPing = false;																			// default
		JNavi_Error error = null;
		// One-element array used as an out-parameter so startPingNetworkNode can hand back the
		// command ID that polling needs.
		String[] commandID = {null};
		
		try {
			error = this.startPingNetworkNode(dstIP, commandID);
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception when starting ping: " + ex.getMessage(), "NetworkVirtualPort.canPingNetworkNode()");
			return canPing;
		}
			
		if (error == null) {
			JNfxLog.ERROR("Null returned from startPingNetworkNode() call ", "NetworkVirtualPort.canPingNetworkNode()");
			return canPing;
		}
		
		
		try {
			if ((error == null) || !error.success()) {
				JNfxLog.ERROR("Call to startPingNetworkNode() returned error: " + error.why(), "NetworkVirtualPort.canPingNetworkNode()");
				return canPing;
			}
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception getting result: " + ex.getMessage(), "NetworkVirtualPort.canPingNetworkNode()");
			return canPing;
		}
		
		if (commandID == null || commandID.length <= 0 || commandID[0] == null || commandID[0].isEmpty()) {
			JNfxLog.ERROR("Could not get the commandID for ping", "NetworkVirtualPort.canPingNetworkNode()");
			return canPing;
		}

		
		// Both are passed by reference to every getPingResult call, which fills them with
		// completion state and result objects.
		boolean[] finished = { true };
		Vector results = new Vector();
				
		int numberOfTry = 0;
		// Sleeps one second before each of at most four polls, so a ping that never succeeds
		// returns false after about four seconds plus call time.
		while (numberOfTry < PingArgs.MAX_POLL_TIMES) {
			
			numberOfTry++;
			
			try {
				Thread.sleep(1000);
				JNavi_Error retError = this.getPingResult(commandID[0], finished, results);
				
				if ((retError == null) || !retError.success()) {
					// failed call, poll again
				} else if (finished[0]) {
					// returned complete but still no result, poll again
				} else if (results.size() <= 0) {
					// ping result not back yet, poll again
				} else {
					// The -1 default makes an unrecognized result type or a parsing exception
					// count as failure; only results.get(0) is examined, as a portal ping result
					// for simulated ports and as a diagnostic result otherwise.
					long errCode = -1;
					Object obj = results.get(0);

					try {
						if (_isSimulated && obj instanceof JNaviConnection_PingResult)
							errCode = ((JNaviConnection_PingResult) obj).errorCode();
						else if (!_isSimulated && obj instanceof JNaviNetwork_DiagnosticResult)
							errCode = ((JNaviNetwork_DiagnosticResult) obj).ErrorCode();
					} catch (Exception ex) {
						JNfxLog.DEBUG("Exception occured when parsing ping result" + ex.getMessage(), "NetworkVirtualPort.canPingNetworkNode()");
					}
					
					// A non-zero code does not stop the loop; polling goes on until a zero code or
					// the try limit.
					canPing = (errCode == 0) ? true : false;
					if (canPing)
						break;
				}
			} catch (Exception ex) {
				// An exception from sleeping or fetching ends polling; canPing is always false at
				// this point, because a true value breaks out at once.
				JNfxLog.ERROR("Exception when getting result:" + ex.getMessage(), "NetworkVirtualPort.canPingNetworkNode()");
				break;
			}
		}

		return canPing;
	
	}

	/**
	 * Sends one ping using PingArgs and returns the call's JNavi_Error, or null when the portal,
	 * the diagnostic or a source address is missing; commandID[0] receives the ID to pass to
	 * getPingResult.
	 */
	public JNavi_Error startPingNetworkNode(String dstIP, String[] commandID) throws Exception {
		
		JNavi_Error naviError = null;
		JNaviNetwork_Diagnostic naviNetworkDiagnostic = null; 
		
		// A null commandID is replaced by a local array, so the ping still runs but the caller
		// never sees the ID.
		if (commandID == null) {
			commandID = new String[1];
			commandID[0] = "";
		}
		
		if (_isSimulated) {
			if (_physicalPort == null || _physicalPort.getPortalWrapper() == null) {
				JNfxLog.ERROR("Physical port or NetworkPortal is null", "NetworkVirtualPort.startPingNetworkNode()");
				return naviError;
			}
			naviError = _physicalPort.getPortalWrapper().pingNetworkNode(dstIP, PingArgs.BFALSE_TRACEROUTE, PingArgs.PKT_SIZE, PingArgs.COUNT, PingArgs.TIMEOUT, PingArgs.DELAY, PingArgs.TTL, PingArgs.BFALSE_RUN_CONTINUOUSLY, PingArgs.BFALSE_MTU, PingArgs.BFALSE_PMTU, commandID);
		} else {
			naviNetworkDiagnostic = getNaviNetworkDiagnostic();
			if (naviNetworkDiagnostic == null) {
				JNfxLog.ERROR("JNaviNetwork_Diagnostic is null", "NetworkVirtualPort.startPingNetworkNode()");
				return naviError;
			}

			 if (_ipv4Addresses == null || _ipv4Addresses.isEmpty())
				 return null;
			 
			// Non-simulated pings always start from the first IPv4 address, with _SPID selecting
			// the SP.
			String srcIP = _ipv4Addresses.get(0);
			naviError = naviNetworkDiagnostic.Start(_SPID, srcIP, dstIP,
    															1,
    															PingArgs.PKT_SIZE, PingArgs.COUNT, PingArgs.TIMEOUT, PingArgs.DELAY, PingArgs.TTL, 
    															PingArgs.BFALSE_RUN_CONTINUOUSLY, PingArgs.BFALSE_MTU, 
    															commandID);
		}
		
		return naviError;
    }

    /**
     * Fetches progress for a command ID through the same path that started it; finished and
     * results are out-parameters, nulls are replaced by local objects the caller never sees, and
     * the method returns null when the path's object is missing or the call throws.
     */
    public JNavi_Error getPingResult(String commandId, boolean[] finished, Vector results) {

        JNavi_Error result = null;
        if (finished == null) {
        	finished = new boolean[1];
        	finished[0] = false;
        }
        
        if (results == null) {
        	results = new Vector();
        }
        
        if (this._isSimulated) {
            
        	if (_physicalPort == null || _physicalPort.getPortalWrapper() == null) {
                JNfxLog.ERROR("Physical port or NetworkPortal is null", "NetworkVirtualPort.getPingResult()");
                return result;
            }

            try {
				result = _physicalPort.getPortalWrapper().getCommandResults(commandId, finished, results);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception when getting ping result from PortalWrapper", "NetworkVirtualPort.getPingResult()");
				return result;
			}
        } else {
            JNaviNetwork_Diagnostic naviNetworkDiagnostic = getNaviNetworkDiagnostic();
            if (naviNetworkDiagnostic == null) {
                JNfxLog.ERROR("CalISCSIPort is null for Network Virtual Port", "NetworkVirtualPort.getPingResult()");
                return result;
            }
            
            try {
            	result = naviNetworkDiagnostic.GetResults(commandId, finished, results);
            } catch (Exception ex) {
            	JNfxLog.ERROR("Exception when getting result:" + ex.getMessage(), "NetworkVirtualPort.getPingResult()");
				return result;
            }
        }
    
        return result;
    }
	
    /**
     * Wraps each SPPort with the simulated constructor, keeping list order; null or empty input
     * gives an empty list, and unlike the other builders this one does not sort.
     */
    public static List getSimulatedNetworkVirtualPortList(SPPort.List simulatedPortList) {
    	List vPortList = new NetworkVirtualPort.List();
    	
    	if (simulatedPortList == null || simulatedPortList.isEmpty())
    		return vPortList;
    	
    	for (Iterator itr = simulatedPortList.iterator(); itr.hasNext(); ) {
    		vPortList.add(new NetworkVirtualPort((SPPort) itr.next()));
    	}
    	
    	return vPortList;
    }

    /**
     * Returns null, not an empty list, when spDevice is null or has no subsystem; otherwise it
     * fetches the SP's iSCSI ports (downIPIncluded passed through) and, depending on the CIMOM
     * check for the first subsystem, either simulates them or collects each port's virtual ports.
     */
    public static List getAlliSCSIVirtualPortsOnSP(JEV_SPDevice spDevice, boolean downIPIncluded) {
    	List iscsiVPorts = new NetworkVirtualPort.List();
    	
    	if (spDevice == null) {
    		JNfxLog.ERROR("NULL for given JEV_SPDevice", "NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP()");
			return null;
    	}
    	
    	try {

    		JEV_Subsystem[] evSubsystem = spDevice.EV_HasSubsystem(null);
    		if (evSubsystem == null || evSubsystem.length < 1) {
    			JNfxLog.ERROR("No subsystem wrapper for given JEV_SPDevice", "NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP()");
				return null;
			}
    		
    		INaviObject naviSubsystem = evSubsystem[0].getNaviObject();
    		boolean cimomSupportsR29 = JNfxVersionManager.getInstance().doesCimomSupport(naviSubsystem, 11);
    		
    		SPPort.List sp_iscsiPorts = SPPort.getIscsiPortsOnSp(spDevice, downIPIncluded);
    		
    		// Without CIMOM support for virtual ports, fall back to simulated ports
    		if (!cimomSupportsR29) {
    			// This branch returns at once, so simulated results skip the sort below.
    			return NetworkVirtualPort.getSimulatedNetworkVirtualPortList(sp_iscsiPorts);
    		} else {
    			for (Iterator itr = sp_iscsiPorts.iterator(); itr.hasNext(); ) {
	    			SPPort sp_iscsiPort = (SPPort) itr.next();
	
	    			List vportList = sp_iscsiPort.getNetworkVirtualPorts();
	    			if (vportList != null && !vportList.isEmpty()) {
	    				iscsiVPorts.addAll(vportList);
	    		    }
	    		}
    		}
    	} catch (Exception ex) {
    		// An exception is logged at debug level, and whatever was collected so far is still
    		// sorted and returned.
    		JNfxLog.DEBUG("Caught an exception while obtaining port information", "NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP()");
    	}
    	
    	// Sorting relies on compareTo: SP ID, then port ID, virtual port number and device ID.
    	java.util.Collections.sort(iscsiVPorts);
    	
    	return iscsiVPorts;
    }

    /**
     * Concatenates the per-SP results for every SP device of the subsystem, skipping SPs whose
     * lookup gives null, and sorts the combined list; failures give an empty or partial list
     * rather than null.
     */
    public static List getAlliSCSIVirtualPortsOnArray(JEV_Subsystem evSubsystem, boolean downIPIncluded) {
    	List iscsiVPorts = new NetworkVirtualPort.List();
    	
    	if (evSubsystem == null) {
    		JNfxLog.ERROR("NULL for given JEV_Subsystem", "NetworkVirtualPort.getAlliSCSIVirtualPortsOnArray()");
			return iscsiVPorts;
    	}
    	

    	
    	try {

    		JEV_SPDevice[] spDevices = SubsystemInfo.getSpDevices(evSubsystem, null);
    		if (spDevices == null || spDevices.length <= 0) {
    			JNfxLog.ERROR("SP devices of specified subsystem are inaccessible", "NetworkVirtualPort.getAlliSCSIVirtualPortsOnArray()");
				return iscsiVPorts;
			}
    		
    		for (int i=0; i < spDevices.length; i++) {
    			List spVPorts = getAlliSCSIVirtualPortsOnSP(spDevices[i], downIPIncluded);
    			if (spVPorts != null)
    				iscsiVPorts.addAll(spVPorts);
    		}
    		
    	} catch (Exception ex) {
    		JNfxLog.ERROR("Caught an exception while obtaining port information", "NetworkVirtualPort.getAlliSCSIVirtualPortsOnArray()");
    	}
    	
    	java.util.Collections.sort(iscsiVPorts);
    	
    	return iscsiVPorts;
    }
    
    /**
     * Same pattern as the per-SP builder but over SPPort.getAllHighIscsiPorts for the whole
     * subsystem; a null port list gives an empty list with a warning.
     */
    public static List getAllHighIscsiVirtualPorts(JEV_Subsystem subsystem) {
    	List iscsiVPorts = new NetworkVirtualPort.List();
    	
    	if (subsystem == null) {
    		JNfxLog.ERROR("NULL for given subsystem", "NetworkVirtualPort.getAllHighIscsiVirtualPorts()");
			return iscsiVPorts;
    	}
    	
    	try {
    		INaviObject naviSubsystem = subsystem.getNaviObject();
    		boolean cimomSupportsR29 = JNfxVersionManager.getInstance().doesCimomSupport(naviSubsystem, 11);

    		SPPort.List sp_iscsiPorts = SPPort.getAllHighIscsiPorts(subsystem);
    		
    		if (sp_iscsiPorts == null) {
    			JNfxLog.WARNING("No high port is found", "NetworkVirtualPort.getAllHighIscsiVirtualPorts()");
				return iscsiVPorts;
			}
    		
    		// Without CIMOM support for virtual ports, fall back to simulated ports
    		if (!cimomSupportsR29) {
    			return NetworkVirtualPort.getSimulatedNetworkVirtualPortList(sp_iscsiPorts);
    		} else {
    			for (Iterator itr = sp_iscsiPorts.iterator(); itr.hasNext(); ) {
	    			SPPort sp_iscsiPort = (SPPort) itr.next();
	
	    			List vportList = sp_iscsiPort.getNetworkVirtualPorts();
	    			if (vportList != null && !vportList.isEmpty()) {
	    				iscsiVPorts.addAll(vportList);
	    		    }
	    		}
    		}
    	} catch (Exception ex) {
    		JNfxLog.ERROR("Caught an exception while obtaining port information", "NetworkVirtualPort.getAllHighIscsiVirtualPorts()");
    	}
    	
    	java.util.Collections.sort(iscsiVPorts);
    	
    	return iscsiVPorts;
    }

    /**
     * Same pattern over SPPort.getAllMVIscsiPorts; a null port list is not checked, so it raises
     * an exception inside the try, which is logged and yields an empty sorted list.
     */
    public static List getAllMVIscsiVirtualPorts(JEV_ExpandableSubsystem subsystem) {
    	List iscsiVPorts = new NetworkVirtualPort.List();

    	if (subsystem == null) {
    		JNfxLog.ERROR("NULL for given subsystem", "NetworkVirtualPort.getAllHighIscsiVirtualPorts()");
			return iscsiVPorts;
    	}

    	try {
    		INaviObject naviSubsystem = subsystem.getNaviObject();

    		boolean cimomSupportsR29 = JNfxVersionManager.getInstance().doesCimomSupport(naviSubsystem, 11);

    		SPPort.List sp_MV_iscsiPorts = SPPort.getAllMVIscsiPorts(subsystem);
            
    		// Without CIMOM support for virtual ports, fall back to simulated ports
    		if (!cimomSupportsR29) {
    			return NetworkVirtualPort.getSimulatedNetworkVirtualPortList(sp_MV_iscsiPorts);
    		} else {
    			for (Iterator itr = sp_MV_iscsiPorts.iterator(); itr.hasNext(); ) {
                    SPPort sp_iscsiPort = (SPPort) itr.next();

                    List vportList = sp_iscsiPort.getNetworkVirtualPorts();
                    if (vportList != null && !vportList.isEmpty()) {
                        iscsiVPorts.addAll(vportList);
                    }
                }
    		}
    	} catch (Exception ex) {
    		JNfxLog.DEBUG("Caught an exception while obtaining port information", "NetworkVirtualPort.getAllHighIscsiVirtualPorts()");
    	}
    	
    	java.util.Collections.sort(iscsiVPorts);
    	
    	return iscsiVPorts;

    }
    
    /**
     * Takes the single port from SPPort.getHighOrMVIscsiPortOnSp and returns its virtual ports; a
     * missing device or port gives an empty list, but a null virtual-port list is returned as
     * null.
     */
    public static List getHighOrMVIscsiVirtualPortOnSp(JEV_SPDevice evSPDevice) {
    	List iscsiVPorts = new NetworkVirtualPort.List();
    	
    	if (evSPDevice == null) {
    		JNfxLog.ERROR("NULL for given JEV_SPDevice", "NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnSp()");
			return iscsiVPorts;
    	}
    	
    	SPPort sp_iscsiPort = SPPort.getHighOrMVIscsiPortOnSp(evSPDevice);
    	if (sp_iscsiPort == null) {
    		JNfxLog.ERROR("Target has no iSCSI front-end ports", "NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnSp()");
			return iscsiVPorts;
		}
	   
    	
		List vportList = sp_iscsiPort.getNetworkVirtualPorts();
		if (vportList == null) {
			JNfxLog.ERROR("Target has no iSCSI front-end ports", "NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnSp()");
			return vportList;
	    }

        // Sorts the list returned by getNetworkVirtualPorts in place instead of a copy.
        java.util.Collections.sort(vportList);

		return vportList;
    }
    
    /**
     * Concatenates the per-SP results of getHighOrMVIscsiVirtualPortOnSp for every SP device,
     * skipping null results, and sorts the combined list.
     */
    public static List getHighOrMVIscsiVirtualPortOnArray(JEV_Subsystem evSubsystem) {
    	List iscsiVPorts = new NetworkVirtualPort.List();
    	
    	if (evSubsystem == null) {
    		JNfxLog.ERROR("NULL for given JEV_Subsystem", "NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnArray()");
			return iscsiVPorts;
    	}
    	

    	
    	try {

    		JEV_SPDevice[] spDevices = SubsystemInfo.getSpDevices(evSubsystem, null);
    		if (spDevices == null || spDevices.length <= 0) {
    			JNfxLog.ERROR("SP devices of specified subsystem are inaccessible", "NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnArray()");
				return iscsiVPorts;
			}
    		
    		for (int i=0; i < spDevices.length; i++) {
    			List spVPorts = getHighOrMVIscsiVirtualPortOnSp(spDevices[i]);
    			if (spVPorts != null)
    				iscsiVPorts.addAll(spVPorts);
    		}
    		
    	} catch (Exception ex) {
    		JNfxLog.ERROR("Caught an exception while obtaining port information", "NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnArray()");
    	}
    	
    	java.util.Collections.sort(iscsiVPorts);
    	
    	return iscsiVPorts;
    }
    
	/**
	 * List type returned by every static builder, so Collections.sort orders its elements by
	 * compareTo.
	 */
	public static class List extends ArrayList<NetworkVirtualPort> {

		public List(int capacity) {
			super(capacity);
		}
		public List() {
			super();
		}

		@Override
		public boolean contains(Object obj) {

			// Any argument that is not a port, null included, gives false; ports match through
			// equals, so a copy with the same four identity fields counts as present.
			if ((obj instanceof NetworkVirtualPort)) {
				NetworkVirtualPort port = (NetworkVirtualPort) obj;

				for (Iterator i = this.iterator(); i.hasNext();) {
					if (port.equals((NetworkVirtualPort) i.next())) {
						return true;
					}
				}
				return false;
			} else {
				return false;
			}
		}

		@Override
		public NetworkVirtualPort get(int position) {
			return super.get(position);
		}
		
		/**
		 * Forms the cross product of this list (sources) and destVPortList, adding Pair(source,
		 * dest) whenever their first addresses and masks of the given version share a subnet.
		 * Example: sources A, B and destinations C, D with only A and D on one subnet give
		 * [Pair(A, D)]. Passing the same list on both sides also pairs each port with itself.
		 */
		public ArrayList<Pair> getAllPairsInSameSubnet(int version, NetworkVirtualPort.List destVPortList) {
			
			ArrayList<Pair> results = new ArrayList<Pair>();
			
			if (destVPortList == null || destVPortList.isEmpty()) {
				JNfxLog.DEBUG("The given list is null or empty", "NetworkVirtualPort.List.getAllPairsInSameSubnet()");
				return results;
			}
			
			if (this.isEmpty()) {
				JNfxLog.DEBUG("The given list is null or empty", "NetworkVirtualPort.List.getAllPairsInSameSubnet()");
				return results;
			}
			
			for (NetworkVirtualPort srcVPort : this) {

				// getIpAddresses yields nothing for any version but IPv4, so for other versions
				// every source is skipped and the result is empty.
				ArrayList<String> srcIPList = srcVPort.getIpAddresses(version);
				if (srcIPList == null || srcIPList.isEmpty()) {
					JNfxLog.DEBUG("Can not get IP address from source vPorts", "NetworkVirtualPort.List.getAllPairsInSameSubnet()");
					continue;
				}
				
				ArrayList<String> srcSubnetMaskList = srcVPort.getSubnet(version);
				if (srcSubnetMaskList == null || srcSubnetMaskList.isEmpty()) { // Should be in pair with ip address, don't expect the condition
					JNfxLog.DEBUG("Can not get subnet from source vPorts", "NetworkVirtualPort.List.getAllPairsInSameSubnet()");
					continue;
				}
				
				// Only the first address and subnet mask of each port are compared
				String srcIP = srcIPList.get(0);
				String srcSubnetMask = srcSubnetMaskList.get(0);
				
				for (NetworkVirtualPort destVPort : destVPortList) {
					
					ArrayList<String> destIPList = destVPort.getIpAddresses(version);
					if (destIPList == null || destIPList.isEmpty()) {
						JNfxLog.DEBUG("Can not get IP address from source vPorts", "NetworkVirtualPort.List.getAllPairsInSameSubnet()");
						continue;
					}
					
					ArrayList<String> destSubnetMaskList = destVPort.getSubnet(version);
					if (destSubnetMaskList == null || destSubnetMaskList.isEmpty()) { // Should be in pair with ip address, don't expect the condition
						JNfxLog.DEBUG("Can not get subnet from source vPorts", "NetworkVirtualPort.List.getAllPairsInSameSubnet()");
						continue;
					}
										
					String destIP = destIPList.get(0);
					String destSubnetMask = destSubnetMaskList.get(0);
	
					if (NetUtil.areOnSameSubnet(version, srcIP, srcSubnetMask, destIP, destSubnetMask))
						results.add(new NetworkVirtualPort.Pair(srcVPort, destVPort));
				}
			}
			
			return results;
		}
	}
	
	/**
	 * Ordered pair of ports whose public fields may be null; for isOneWayPingable(true), first is
	 * the sender and second the target.
	 */
	public static class Pair {
		
		public NetworkVirtualPort first  = null;
		public NetworkVirtualPort second = null;
		
		public Pair() {}
		
		public Pair(NetworkVirtualPort first, NetworkVirtualPort second) {
			this.first  = first;
			this.second = second;
		}
		
		/*
		 *	Returns the common subnet if the two addresses are on the same subnet, doesn't check if they can be ping-ed from each other. 
		 */
		public String getCommonSubnet(int version) {
			// Returns an empty string when either side is missing or lacks an address and mask;
			// otherwise it compares first addresses and masks and, if they share a subnet, returns
			// NetUtil.getSubnet for the first port's address and mask.
			String commonSubnet = "";
			
			if (first == null || second == null)
				return commonSubnet;
			
			ArrayList<String> srcIPList = first.getIpAddresses(version);
			if (srcIPList == null || srcIPList.isEmpty()) {
				return commonSubnet;
			}
			
			ArrayList<String> srcSubnetMaskList = first.getSubnet(version);
			if (srcSubnetMaskList == null || srcSubnetMaskList.isEmpty()) { // Should be in pair with ip address, don't expect the condition
				return commonSubnet;
			}
			
			// Only the first address and subnet mask of each port are compared
			String srcIP = srcIPList.get(0);
			String srcSubnetMask = srcSubnetMaskList.get(0);
			
			ArrayList<String> destIPList = second.getIpAddresses(version);
			if (destIPList == null || destIPList.isEmpty()) {
				return commonSubnet;
			}
			ArrayList<String> destSubnetMaskList = second.getSubnet(version);
			if (destSubnetMaskList == null || destSubnetMaskList.isEmpty()) { // Should be in pair with ip address, don't expect the condition
				return commonSubnet;
			}
								
			String destIP = destIPList.get(0);
			String destSubnetMask = destSubnetMaskList.get(0);

			if (NetUtil.areOnSameSubnet(version, srcIP, srcSubnetMask, destIP, destSubnetMask))
				commonSubnet = NetUtil.getSubnet(version, srcIP, srcSubnetMask);
			
			return commonSubnet;
		}
		
		public boolean isPairComplete() {
			if (first == null || second == null)
				return false;
			else
				return true;
		}
		
		/**
		 * true pings from first to second and false from second to first, always targeting the
		 * destination's first IPv4 address; an incomplete pair or empty address gives false, and
		 * the call blocks through canPingNetworkNode's polling.
		 */
		public boolean isOneWayPingable(boolean pingFromSource) {
			boolean ret = false;
			
			if (!isPairComplete())
				return ret;
			
			NetworkVirtualPort source = pingFromSource ? first  : second;
			NetworkVirtualPort dest   = pingFromSource ? second : first;
			
			ArrayList<String> destIPList = dest.getIpAddresses(NetUtil.IPV4);
			if (destIPList == null || destIPList.isEmpty() || destIPList.get(0).isEmpty())
				return ret;
			
			return source.canPingNetworkNode(destIPList.get(0));
		}
	}
	
	/**
	 * List of raw virtual-port wrappers; its get just returns the element from ArrayList.
	 */
	public static class VPortWrapperList extends ArrayList<JClar_VirtualPort> {

        public VPortWrapperList(int capacity) {
            super(capacity);
        }
        public VPortWrapperList() {
            super();
        }

        public JClar_VirtualPort get(int position) {
            return super.get(position);
        }
    }
}
