/*
 * Keeps a cached model of the iSCSI zones, their paths and the single zone global authorization
 * record for one storage system, and keeps it in step with the provider through network observers.
 * The constructor maps the iSCSI ports of every other managed array by IPv4 address, collects this
 * array's own virtual ports, loads the global auth record and the zone list, and only then
 * registers ZoneDbObserver on the connection feature, the global auth object, each zone and each
 * zone path. Each observer callback starts a background worker that edits the cached objects while
 * holding this tree's lock, then notifies the zone, path or global-auth listeners registered
 * through addListener. Queries such as numPaths, getPaths and getGlobalAuthTargetSystems walk the
 * cached zones, and deregisterObservers undoes the registrations using the same property objects.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Zone;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZoneFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZoneGlobalAuth;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZoneGlobalAuthFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZonePath;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZonePathFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * The constructor can return early, leaving the connection feature, the global auth object and the
 * zone list null, so several methods below assume construction ran to the end.
 */
public class ZonesTree {

	/**
	 * The array whose zones are cached; it is compared with every top-level subsystem so that its
	 * own ports are kept out of _vPortMap.
	 */
	private JEV_Subsystem _subsystem = null;
	/**
	 * Result of the version check with 11 on this array's own CIMOM; the constructor reads this
	 * array's ports as virtual ports whatever this holds.
	 */
	private boolean _isNetworkVirtualPortSupported = false;
	/**
	 * Built by taking the parent SP port of each entry in _vPorts, one add per virtual port; stays
	 * null when the array reports no virtual ports.
	 */
	private SPPort.List _fePorts = null;
	private NetworkVirtualPort.List _vPorts = null;
	/**
	 * Holds ports of the other managed arrays only; when two ports share an address the one read
	 * later replaces the earlier entry.
	 */
	private HashMap<String,NetworkVirtualPort> _vPortMap = 
			new HashMap<String,NetworkVirtualPort>(); // key is IP address
	private JNaviConnection_Feature _connectionFeature = null;
	/**
	 * Created once the connection feature is known and then updated in place by the global auth
	 * workers, so listeners always receive this same object.
	 */
	private ZoneGlobalAuth _zoneGlobalAuth = null;
	/**
	 * Built once by getAllZones at the end of construction, then edited in place by the observer
	 * workers and replaceZone; every query iterates this list directly.
	 */
	private ArrayList<IscsiZone> _zones = null;
	private ZoneDbObserver _zoneDbObserver = null;
	private java.util.ArrayList _listenerList = new java.util.ArrayList();
	/**
	 * One list per listener kind; addListener routes each listener to exactly one of them by the
	 * interface it implements.
	 */
	private ZoneEventListenerList _zoneEventListenerList =
		new ZoneEventListenerList();
	private PathEventListenerList _pathEventListenerList =
		new PathEventListenerList();
	private ZgaEventListenerList _zgaEventListenerList =
		new ZgaEventListenerList();
	private static final boolean DEBUG = false;

	/**
	 * Builds the zone tree for the specified storage system.
	 * @param subsystem
	 */
	public ZonesTree(JEV_Subsystem subsystem) {
		// Assigned before the null check so the getters below report the missing system instead of
		// a stale value.
		_subsystem = subsystem;

		if(_subsystem == null) {
			JNfxLog.ERROR("No storage system specified", "ZonesTree constructor");
			return;
		}

		// Only called for its effect; the returned instance is discarded before any provider query
		// is made.
		CIMAPI.getInstance();

		// map the iSCSI ports of the other storage
		// systems by their IP address
		try {
			// The whole scan sits in one try block, so an exception on one array stops the mapping
			// of the arrays after it while construction still continues.
			TopLevelObjectManager objMan =
					TopLevelObjectManager.getInstance();
			INaviObject[] topLevelObjects =
					objMan.getTopLevelObjectInstances("EV_Subsystem");
			if(topLevelObjects != null) {
				for(int i = 0; i < topLevelObjects.length; ++i) {
					JEV_Subsystem sys = JEV_SubsystemFactory.Create(topLevelObjects[i]);
					// compareTo returning 0 marks our own array, whose ports are loaded separately
					// below.
					if(_subsystem.compareTo(sys) == 0) {
						// our array - handled below directly
						continue;
					}
					// Arrays that fail the version check with 11 are read as SP ports and each
					// qualifying one is wrapped in a NetworkVirtualPort; the others report their
					// virtual ports directly.
					if(!JNfxVersionManager.getInstance().
							doesCimomSupport(topLevelObjects[i], 11)) {
						Iterator itr = SPPort.getAllPortsOnArray(topLevelObjects[i]).iterator();
						while(itr.hasNext()) {
							SPPort port = (SPPort) itr.next();
							// Ports whose type is not 2 are left out of the map.
							if(port.getPortType() != 2) {
								continue;
							}
							// no or invalid ip address, then skip
							String ip = port.getIpAddress();
							// A port without an address cannot serve as a map key, so it is
							// skipped.
							if ((ip == null) || ip.equals("")) {
								continue;
							}
							NetworkVirtualPort vPort = new NetworkVirtualPort(port);
							_vPortMap.put(ip, vPort);
						}
					}
					else {
						NetworkVirtualPort.List vPortList = NetworkVirtualPort.getAlliSCSIVirtualPortsOnArray(sys, false);
						Iterator itr = vPortList.iterator();
						while(itr.hasNext()) {
							NetworkVirtualPort vPort = (NetworkVirtualPort) itr.next();
							String ip = null;
							// Only the first IPv4 address of a virtual port becomes its key; any
							// further addresses on the same port are not mapped.
							ArrayList ips = vPort.getIpAddresses(NetUtil.IPV4);
							if(ips != null) {
								ip = (String) ips.get(0);
							}
							// no or invalid ip address, then skip
							if((ip == null) || ip.equals("")) {
								continue;
							}
							_vPortMap.put(ip,vPort);
						}
					}
				}
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: "+e.toString(), "ZonesTree.ZonesTree()");
		}
				
		// which cimom do we use? pick the
		// one for our array.
		_isNetworkVirtualPortSupported = JNfxVersionManager.getInstance().
				doesCimomSupport(_subsystem.getNaviObject(), 11);

		// This array's own ports are always read as virtual ports and their parents form _fePorts.
		_vPorts =
				NetworkVirtualPort.getAlliSCSIVirtualPortsOnArray(_subsystem,false);
		if(_vPorts == null || _vPorts.isEmpty()) {
			JNfxLog.WARNING("Cannot get front-end ports", "ZonesTree constructor");
		}
		else {
			_fePorts = new SPPort.List();
			Iterator itr = _vPorts.iterator();
			while(itr.hasNext()) {
				NetworkVirtualPort vPort = (NetworkVirtualPort) itr.next();
				_fePorts.add(vPort.getParentSPPort());
			}
		}

		// When _vPorts was empty the warning above is followed by this error too, because _fePorts
		// was never created.
		if(_fePorts == null || _fePorts.isEmpty()) {
			JNfxLog.ERROR("Cannot get front-end ports", "ZonesTree constructor");
			// fall thru and allow object to be used
		}

		// connection feature
		_connectionFeature =
			SubsystemInfo.getConnectionFeature(_subsystem.getNaviObject());
		// Without the feature no global auth object, zone list or observers are set up, so _zones
		// stays null.
		if(_connectionFeature == null) {
			JNfxLog.ERROR("Can't get the Connection Provider feature", "ZonesTree constructor");
			return;
		}

		try {
			// get the global auth object
			_zoneGlobalAuth = new ZoneGlobalAuth(this);
			JNaviConnection_ZoneGlobalAuth[] zgas =
				_connectionFeature.NaviConnection_FeatureHasZoneGlobalAuth(null);
			if(zgas != null && zgas.length > 0) {
				_zoneGlobalAuth.setFromWrapper(zgas[0]);
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception fetching zone global authorization credentials", "ZonesTree constructor");
		}

		// _zones is still null here, so this builds the list from the provider and it becomes the
		// cached list.
		_zones = getAllZones();

		// now that everything's populated
		// let's observe
		_zoneDbObserver = new ZoneDbObserver();
		_zoneDbObserver._registerObservers();
		return;
	}

	/**
	 * Must be called before the tree is dropped, since the provider holds registrations tied to
	 * the property objects inside _zoneDbObserver.
	 */
	public void deregisterObservers() {
		_zoneDbObserver._deregisterObservers();
	}

	public JNaviConnection_Feature getConnectionFeature() {
		return _connectionFeature;
	}

	public boolean isNetworkVirtualPortSupported() {
		return _isNetworkVirtualPortSupported;
	}

	public SPPort.List getSystemSpportList() {
		return _fePorts;
	}

	public NetworkVirtualPort.List getSystemNetworkVirtualPortList() {
		return _vPorts;
	}

	public ZoneGlobalAuth getGlobalAuth() {
		return _zoneGlobalAuth;
	}

	/**
	 * Returns cached ArrayList of locally-
	 * managed Zones.  Zones management occurs via
	 * network observers on the Connection objects.
	 * @return ArrayList of Zones
	 */
	public synchronized ArrayList getAllZones() {
		// Returns the cached list itself rather than a copy, so callers see later edits made by
		// the workers.
		return _getAllZones(false);
	}

	public HashMap<String,NetworkVirtualPort> getPortMap() {
		return _vPortMap;
	}

	/**
	 * This checks all paths in this
	 * zone config for target systems that
	 * are using the global auth settings
	 * and returns a list of them.
	 * @param useArrayNames (vs ip address)
	 * @return a list of system names or ip addresses
	 */
	public SystemList getGlobalAuthTargetSystems(boolean useArrayNames) {
		// need to iterate over paths and get
		// the hairy details
		TreeMap systemList = new TreeMap();
		Iterator itr = _zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			// Zones with their own credentials are not counted as global auth users.
			if(!zone.isUsingGlobalCreds()) continue;
			ArrayList<ZonePathInfo> paths = zone.getAllPaths();
			Iterator pathItr = paths.iterator();
			while(pathItr.hasNext()) {
				ZonePathInfo path = (ZonePathInfo) pathItr.next();
				NetworkVirtualPort vPort =
							_vPortMap.get(path.getTargetIpAddress());
				if(useArrayNames && vPort != null) {
					systemList.put(vPort.getStorageSystemName(),null);
				}
				else if (!useArrayNames && vPort == null) {
					systemList.put(path.getTargetIpAddress(),null);
				}
				else {
					// we're not interested in arrays
					// that are managed directly, so
					// we don't want to send up a
					// vPort key in that case
				}
			}
		}
		// now put the results in a list
		SystemList results = new SystemList();
		results.addAll(systemList.keySet());
		return results;
	}

	/**
	 * Returns the cached list of zones, or builds a
	 * new list from the connection feature when there
	 * is none or a reload is requested
	 * @return list of zones
	 */
	private ArrayList _getAllZones(boolean testMode) {
		// return cached list
		if (_zones != null && !testMode) return _zones;

		// Reached only on the first build or when testMode forces a rebuild.
		if(getConnectionFeature() == null) {
			JNfxLog.ERROR("No Connection Provider Feature wrapper", "ZonesTree.getAllZones()");
			return null;
		}

		JNaviConnection_Zone wrappers[]
			= _connectionFeature.NaviConnection_FeatureHasZone(null);

		ArrayList zones = new ArrayList();
		// If building a zone throws, the zones made before it are still returned and the rest are
		// lost.
		try {
			if(wrappers != null) {
				for(int i = 0; i < wrappers.length; ++i) {
					// Each zone is built from its wrapper with this tree as owner.
					IscsiZone zone = new IscsiZone(wrappers[i],this,true);
					zones.add(zone);
				}
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occured in network calls", "ZonesDialog.getAllZones()");
		}
		return zones;
	}

	/**
	 * Counts zones, not accounts: a zone with any account matching the tuple adds exactly one.
	 */
	public int numZonesUsingTargetAccount(TargetAccountTuple tuple) {
		int numZones = 0;
		Iterator itr = _zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			if(zone.getMatchingAccount(tuple) != null) ++numZones;
		}
		return numZones;
	}

	/**
	 * See how many paths this initiator has to
	 * support the specified ports
	 * @param ports to check
	 * @param sp whose iSCSI ports are considered
	 * @return number of paths for all zones for the specified ports
	 */
	public int numPaths(NetworkVirtualPort.List ports,
						JEV_SPDevice sp) {
		// get the ports
		NetworkVirtualPort.List spPorts =
			NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP(sp, false);
		// The ports of the given SP become the hostPorts argument of the list-based overload.
		return numPaths(ports, spPorts);
	}

	/**
	 * Return the paths this host initiator
	 * has through it's zones to the ports specified
	 * in the inPorts list
	 * @param inPorts ports to target host with paths
	 * @param sp coordinating connection calls for a SP
	 * @return List of paths satisfying request
	 */
	public ArrayList getPaths(NetworkVirtualPort.List inPorts,
							  JEV_SPDevice sp) {
		// get the ports
		NetworkVirtualPort.List spPorts =
			NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP(sp, false);
		// Same delegation as numPaths: the SP's iSCSI virtual ports are used as the host ports.
		return getPaths(inPorts, spPorts);
	}

	/**
	 * Tells number of paths this SP has through it's zones
	 * to ports specified in consideration.  Yes it's iterating
	 * through all paths each zone, but for now that's how things
	 * work
	 * @param portsToConsider tells which ports we're interested in - subset of the ports
	 * @param hostPorts tells the superset of host ports for the SP
	 * @return number of paths identified
	 */
	public synchronized int numPaths(NetworkVirtualPort.List portsToConsider,
						NetworkVirtualPort.List hostPorts) {
		// this method tells the number of paths
		// this host has through it's zones to
		// the array ports satisfying the list
		// of vPorts specified.
		int numPaths = 0;
		// Sums each zone's own count, so a path is counted as many times as the zones report it.
		Iterator itr = _zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			numPaths += zone.numPathsToPorts(portsToConsider,hostPorts);
		}
		return numPaths;
	}

	/**
	 * Returns the paths from this host to
	 * the ports satisfying the arrayPorts
	 * argument via the specified hostPort
	 * from it's zones
	 * @param arrayPorts to target host with paths
	 * @param hostPorts to send from
	 * @return List of paths satisfying request
	 */
	public synchronized ArrayList<ZonePathInfo> getPaths(
							NetworkVirtualPort.List arrayPorts,
							NetworkVirtualPort.List hostPorts) {
		// Holds the zones' existing path objects, so changing an entry changes the cached tree.
		ArrayList<ZonePathInfo> paths = new ArrayList<ZonePathInfo>();
		// this method collects the paths
		// this host has through it's zones to
		// the array ports satisfying the list
		// of vPorts specified.
		Iterator itr = _zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			// the existing ZonePathInfo objects
			// are returned, no new ones are made
			ArrayList<ZonePathInfo> zonePaths = zone.getPathsToPorts(arrayPorts,hostPorts);
			Iterator itrj = zonePaths.iterator();
			while(itrj.hasNext()) {
				ZonePathInfo zp = (ZonePathInfo) itrj.next();
				paths.add(zp);
			}
		}
		return paths;
	}

	/**
	 * Returns Zone wrapped by the specified Zone wrapper
	 * @param zoneWrapper
	 * @return the Zone or null
	 */
	public IscsiZone getZone(JNaviConnection_Zone zoneWrapper) {
		// Zones are matched by provider instance name, not by wrapper identity, because the
		// callers pass freshly created wrappers.
		ArrayList zones = getAllZones();
		Iterator itr = zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			JNaviConnection_Zone wrapper = zone.getZoneWrapper();
			// A zone without a wrapper is logged and skipped; the search goes on with the next
			// zone.
			if(wrapper == null) {
				JNfxLog.ERROR("Non-fatal error: zone tree zone had null wrapper", "ZonesTree.getZone");
			}
			else if(wrapper.getInstanceName().equals(zoneWrapper.getInstanceName())) {
				return zone;
			}
		}
		return null;
	}

	/**
	 * Returns ZonePathInfo object for the specified wrapper from the zones tree
	 * @param wrapper
	 * @return the ZonePathInfo object or null
	 */
	public ZonePathInfo getZonePath(JNaviConnection_ZonePath wrapper) {
		String method = "ZonesTree.getZonePath";
		// A null wrapper gives null at once, without a log entry.
		if(wrapper == null) {
			return null;
		}
		// The list may be null when the connection feature was missing, in which case the search
		// is skipped and null returned.
		ArrayList zones = getAllZones();
		if(zones != null) {
			Iterator itr1 = zones.iterator();
			while(itr1.hasNext()) {
				IscsiZone zone = (IscsiZone) itr1.next();
				ArrayList paths = zone.getAllPaths();
				if(paths == null) {
					continue;
				}
				Iterator itr2 = paths.iterator();
				while(itr2.hasNext()) {
					ZonePathInfo path = (ZonePathInfo) itr2.next();
					JNaviConnection_ZonePath pathWrapper = path.getPathWrapper();
					// Paths without a wrapper cannot be matched by instance name, so they are
					// passed over.
					if(pathWrapper == null) {
						continue;
					}
					else if(pathWrapper.getInstanceName().equals(wrapper.getInstanceName())) {
						return path;
					}
				}
			}
		}
		// Logged only at debug level because a path deleted or changed by the user can already be
		// gone from the tree.
		JNfxLog.DEBUG("Zone path not found in ZonesTree."
						+"  This is a normal condition when the user is modifying or deleting a zone path.", method);
		return null;
	}

	/**
	 * Returns true only when the provider's reply reads as true and nothing threw; a failed reply
	 * or any exception, including one from a null reply, is logged and gives false.
	 */
	private boolean _changeObserverRegistration(INaviObject object,
						CIMObserverProperty prop, boolean add, String method) {
		String addString = "Network observer registration ";
		String remString = "Network observer deregistration ";
		boolean err = false;
		try {
			INaviValue result = null;
			if(add) {
				result = object.registerNetworkObserver(prop);
			}
			else {
				result = object.deregisterNetworkObserver(prop);
			}

			// The reply is checked as a boolean; false counts as failure even though no exception
			// occurred.
			if(!result.getAsBool()) {
				err = true;
				JNfxLog.ERROR((add?addString:remString)+"failed",method);
			}
		} catch (Exception e) {
			err = true;
			JNfxLog.ERROR((add?addString:remString)+"suffered exception", method);
		}
		return !err;
	}

	/**
	 * Register network observer
	 * @param prop global pointer for unregistering as well
	 */
	protected void _registerObserverOnFeature(CIMObserverProperty prop) {
		String method = "ZonesTree.registerObserverOnFeature()";
		if(_connectionFeature == null) {
			JNfxLog.ERROR("No Connection Provider Feature wrapper", method);
			return;
		}

		// The success flag is discarded here; a failure shows only in the log.
		_changeObserverRegistration(_connectionFeature.getNaviObject(),prop,true,method);
	}

	protected void _deregisterObserverOnFeature(CIMObserverProperty prop) {
		String method = "ZonesTree.deregisterObserverOnFeature()";
		if(_connectionFeature == null) {
			JNfxLog.ERROR("No Connection Provider Feature wrapper", method);
			return;
		}

		_changeObserverRegistration(_connectionFeature.getNaviObject(),prop,false,method);
	}

	public boolean registerObserverOnZoneGlobalAuth(CIMObserverProperty prop) {
		String method = "ZonesTree.registerObserverOnZoneGlobalAuth";
		// Both checks return false without trying to register, so observers are only placed once a
		// provider record has been loaded.
		if(_zoneGlobalAuth == null) {
			JNfxLog.ERROR("No ZoneGlobalAuth object.  Called too early?", method);
			return false;
		}
		JNaviConnection_ZoneGlobalAuth wrapper =
				_zoneGlobalAuth.getProviderZgaWrapper();

		// A missing record is normal, so this is logged only at debug level, while the deregister
		// case below logs a warning.
		if(wrapper == null) {
			JNfxLog.DEBUG("No ZoneGlobalAuth object wrapper", method);
			return false;
		}

		return _changeObserverRegistration(wrapper.getNaviObject(),prop,true,method);
	}

	public boolean deregisterObserverOnZoneGlobalAuth(CIMObserverProperty prop) {
		String method = "ZonesTree.deregisterObserverOnZoneGlobalAuth";
		if(_zoneGlobalAuth == null) {
			JNfxLog.ERROR("No ZoneGlobalAuth object.  Called too early?", method);
			return false;
		}
		JNaviConnection_ZoneGlobalAuth wrapper =
				_zoneGlobalAuth.getProviderZgaWrapper();

		if(wrapper == null) {
			JNfxLog.WARNING("No ZoneGlobalAuth object wrapper", method);
			return false;
		}

		return _changeObserverRegistration(wrapper.getNaviObject(),prop,false,method);
	}

	/**
	 * Returns how many zones were registered; zones without a wrapper are skipped and count as
	 * neither.
	 */
	public int registerObserverOnZones(CIMObserverProperty prop) {
		String method = "ZonesTree.registerObserverOnZones()";
		int numSuccesses = 0;
		ArrayList zones = getAllZones();
		// register on zone objects
		Iterator itr = zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			JNaviConnection_Zone wrapper = zone.getZoneWrapper();
			if(wrapper == null) continue;
			if(_changeObserverRegistration(wrapper.getNaviObject(),prop,true,method)) {
				++numSuccesses;
			}
		}
		return numSuccesses;
	}

	/**
	 * Returns how many zones were deregistered successfully.
	 */
	public int deregisterObserverOnZones(CIMObserverProperty prop) {
		String method = "ZonesTree.deregisterObserverOnZones()";
		int numSuccesses = 0;
		ArrayList zones = getAllZones();
		// deregister on zone objects
		Iterator itr = zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			JNaviConnection_Zone wrapper = zone.getZoneWrapper();
			if(wrapper == null) continue;
			if(_changeObserverRegistration(wrapper.getNaviObject(),prop,false,method)) {
				++numSuccesses;
			}
		}
		return numSuccesses;
	}

	/**
	 * Unlike the zone helpers, this one returns the number of failed registrations, so 0 means
	 * every path with a wrapper succeeded.
	 */
	public int registerObserverOnZonePaths(CIMObserverProperty prop) {
		String method = "ZonesTree.registerObserverOnZonePaths()";
		int numFailures = 0;
		ArrayList zones = getAllZones();
		// register on zone path objects
		Iterator itr = zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			ArrayList paths = zone.getAllPaths();
			if(paths == null) continue;
			Iterator itrj = paths.iterator();
			while(itrj.hasNext()) {
				ZonePathInfo zp = (ZonePathInfo) itrj.next();
				JNaviConnection_ZonePath pathWrapper =
										zp.getPathWrapper();
				if(pathWrapper == null) continue;
				if(!_changeObserverRegistration(pathWrapper.getNaviObject(),prop,true,method)) {
					++numFailures;
					JNfxLog.ERROR("Error registering network observer on zone path", method);
				}
			}
		}
		return numFailures;
	}

	/**
	 * Returns successes, matching the zone helpers rather than registerObserverOnZonePaths.
	 */
	public int deregisterObserverOnZonePaths(CIMObserverProperty prop) {
		String method = "ZonesTree.deregisterObserverOnZonePaths()";
		int numSuccesses = 0;
		ArrayList zones = getAllZones();
		// deregister on zone path objects
		Iterator itr = zones.iterator();
		while(itr.hasNext()) {
			IscsiZone zone = (IscsiZone) itr.next();
			ArrayList paths = zone.getAllPaths();
			if(paths == null) continue;
			Iterator itrj = paths.iterator();
			while(itrj.hasNext()) {
				ZonePathInfo zp = (ZonePathInfo) itrj.next();
				JNaviConnection_ZonePath pathWrapper =
										zp.getPathWrapper();
				if(pathWrapper == null) continue;
				if(_changeObserverRegistration(pathWrapper.getNaviObject(),prop,false,method)) {
					++numSuccesses;
				}
			}
		}
		return numSuccesses;
	}
	
	/**
	 * Replaces the zone having the same zone wrapper
	 * with the specified one and notifies listeners
	 * @param iscsiZone
	 */
	public synchronized void replaceZone(IscsiZone iscsiZone) {
		// A zone without a wrapper cannot be matched, so the call does nothing.
		JNaviConnection_Zone zoneWrapper = iscsiZone.getZoneWrapper();
		if(null == zoneWrapper) {
			return;
		}
		// getZone matches by instance name, so only a zone already cached can be replaced.
		IscsiZone oldZone = getZone(zoneWrapper);
		if(null == oldZone) {
			return;
		}
		// The new zone takes the old one's index so list order stays stable for callers.
		int oldZoneIndex = _zones.indexOf(oldZone);
		_zones.remove(oldZoneIndex);
		_zones.add(oldZoneIndex, iscsiZone);	
		
		// Listeners see the swap as a delete of the old object followed by an add of the new one,
		// called on the caller's thread while the lock is still held; observer registrations are
		// left unchanged.
		_zoneEventListenerList.notifyListeners(oldZone, Event.DELETE);		
		_zoneEventListenerList.notifyListeners(iscsiZone, Event.ADD);
	}
	
	/**
	 * Pass in a ZoneEventListener, PathEventListener
	 * or ZgaEventListener to listen for events
	 * @param listener
	 */
	public void addListener(_EventListener listener) {
		// The first matching interface wins, so a listener implementing several is placed in one
		// list only; any other _EventListener is ignored without a log entry.
		if(listener instanceof IZoneEventListener) {
			_zoneEventListenerList.add(listener);
		}
		else if(listener instanceof IPathEventListener) {
			_pathEventListenerList.add(listener);
		}
		else if(listener instanceof IZgaEventListener) {
			_zgaEventListenerList.add(listener);
		}
	}

	/**
	 * Pass in a ZoneEventListener, PathEventListener
	 * or ZgaEventListener to stop listening for events
	 * @param listener
	 */	
	public void removeListener(_EventListener listener) {
		// Uses the same routing as addListener, so removal finds the listener in the list it was
		// added to.
		if(listener instanceof IZoneEventListener) {
			_zoneEventListenerList.remove(listener);
		}
		else if(listener instanceof IPathEventListener) {
			_pathEventListenerList.remove(listener);
		}
		else if(listener instanceof IZgaEventListener) {
			_zgaEventListenerList.remove(listener);
		}
	}

	/**
	 * Event codes passed to the listeners
	 */
	public static class Event {
		/**
		 * Integer codes passed as eventType; INVALID is never sent by the notifiers in this class.
		 */
		public static final int INVALID = -1;
		public static final int ADD = 0;
		public static final int MODIFY = 1;
		public static final int DELETE = 2;
		/**
		 * Any code outside the four constants gives "unknown event".
		 */
		public static String toString(int event) {
			switch(event) {
			case INVALID:
				return "INVALID";
			case ADD:
				return "ADD";
			case MODIFY:
				return "MODIFY";
			case DELETE:
				return "DELETE";
 			default:
				return "unknown event";
			}
		}
	}

	// flag interface
	interface _EventListener {}

	/**
	 * Receives ADD, MODIFY and DELETE for zones, including the pair sent by replaceZone.
	 */
	public interface IZoneEventListener extends _EventListener {
		public void onZoneEvent(IscsiZone zone, int eventType);
	}

	/**
	 * Always receives the tree's single ZoneGlobalAuth object, whose contents were just changed.
	 */
	public interface IZgaEventListener extends _EventListener {
		public void onZgaEvent(ZoneGlobalAuth zga, int eventType);
	}
	
	public interface IPathEventListener extends _EventListener {
		/**
		 * Fired for add and modify events
		 * @param zonePathInfo object for the path
		 * @param eventType
		 */
		public void onPathEvent(ZonePathInfo zonePathInfo, int eventType);

		/**
		 * In this case, no object exists, it's been deleted
		 * @param zonePath that has been deleted
		 */
		public void onPathDelete(JNaviConnection_ZonePath zonePath);
		
		/**
		 * Dumps the listener's state to the console
		 */
		public void dumpToConsole();
	}
	
	/**
	 * Duplicates are detected with contains, so equals decides what counts as the same listener; a
	 * duplicate is logged and not added.
	 */
	private class EventListenerList extends ArrayList {
		protected void add(_EventListener listener) {
			if(!this.contains(listener)) {
				super.add(listener);
				return;
			}
			JNfxLog.ERROR("Attempt to add duplicate", "ZonesTree.EventListenerList.add");
			return;
		}
	}
	
	private class ZoneEventListenerList extends EventListenerList {
		public void notifyListeners(IscsiZone zone, int eventCode) {
			// Listeners are called in the order they were added.
			Iterator<IZoneEventListener> itr = this.iterator();
			while(itr.hasNext()) {
				IZoneEventListener listener = itr.next();
				listener.onZoneEvent(zone, eventCode);
			}
		}
	}

	private class PathEventListenerList extends EventListenerList {
		public void notifyListeners(ZonePathInfo path, int eventCode) {
			Iterator<IPathEventListener> itr = this.iterator();
			while(itr.hasNext()) {
				IPathEventListener listener = itr.next();
				listener.onPathEvent(path, eventCode);
			}
		}
		/**
		 * Deletes pass the provider wrapper because the path object has already been removed from
		 * its zone.
		 */
		public void notifyListenersOfDelete(JNaviConnection_ZonePath pathWrapper) {
			Iterator<IPathEventListener> itr = this.iterator();
			while(itr.hasNext()) {
				IPathEventListener listener = itr.next();
				listener.onPathDelete(pathWrapper);
			}
		}
		/**
		 * Asks each path listener to dump its own state.
		 */
		public void dumpToConsole() {
			Iterator<IPathEventListener> itr = this.iterator();
			while(itr.hasNext()) {
				IPathEventListener listener = itr.next();
				listener.dumpToConsole();
			}
		}
	}

	private class ZgaEventListenerList extends EventListenerList {
		public void notifyListeners(ZoneGlobalAuth zga, int eventCode) {
			Iterator<IZgaEventListener> itr = this.iterator();
			while(itr.hasNext()) {
				IZgaEventListener listener = itr.next();
				listener.onZgaEvent(zga, eventCode);
			}
		}
	}

	/**
	 * Each property object is created once and used for registration, deregistration and dispatch,
	 * since update tells events apart by reference.
	 */
	protected class ZoneDbObserver implements INaviObserver {
		private CIMObserverProperty _zoneAddObserverProp = null;
		private CIMObserverProperty _zoneRemoveObserverProp = null;
		private CIMObserverProperty _zoneChangeObserverProp = null;
		private CIMObserverProperty _zonePathAddObserverProp = null;
		private CIMObserverProperty _zonePathRemoveObserverProp = null;
		private CIMObserverProperty _zonePathChangeObserverProp = null;
		private CIMObserverProperty _zonePathPortAddObserverProp = null;
		private CIMObserverProperty _zonePathPortRemoveObserverProp = null;
		private CIMObserverProperty _zgaAddObserverProp = null;
		private CIMObserverProperty _zgaRemoveObserverProp = null;
		private CIMObserverProperty _zgaChangeObserverProp = null;
		private int _numDels = 0;
		private int _portAdds = 0;

		/**
		 * The zone, path and global auth change properties are built with identical arguments, yet
		 * each is a separate object so update can route the event to the right handler.
		 */
		public ZoneDbObserver() {
			_zoneAddObserverProp = new CIMObserverProperty(
					5,
					null,
					"NaviConnection_Zone",
					this);
			_zoneRemoveObserverProp = new CIMObserverProperty(
					6,
					null,
					"NaviConnection_Zone",
					this);
			_zoneChangeObserverProp = new CIMObserverProperty(
					1,
					null,
					null, // all
					this);
			_zonePathAddObserverProp = new CIMObserverProperty(
					5,
					null,
					"NaviConnection_ZonePath",
					this);
			_zonePathRemoveObserverProp = new CIMObserverProperty(
					6,
					null,
					"NaviConnection_ZonePath",
					this);
			// this is called when the path is being modified;
			// the best we can do is refresh
			_zonePathChangeObserverProp = new CIMObserverProperty(
					1,
					null,
					null, // all
					this);
			_zonePathPortAddObserverProp = new CIMObserverProperty(
					5,
					null,
					"EV_SPPort",
					this);
			_zonePathPortRemoveObserverProp = new CIMObserverProperty(
					6,
					null,
					"EV_SPPort",
					this);
			_zgaAddObserverProp = new CIMObserverProperty(
					5,
					null,
					"NaviConnection_ZoneGlobalAuth",
					this);
			_zgaRemoveObserverProp = new CIMObserverProperty(
					6,
					null,
					"NaviConnection_ZoneGlobalAuth",
					this);
			_zgaChangeObserverProp = new CIMObserverProperty(
					1,
					null,
					null, // all
					this);
		}

		/**
		 * Feature-level add and remove properties go on the connection feature; path add and
		 * remove are placed on each zone, while path change and port add and remove go on each
		 * path.
		 */
		private void _registerObservers() {
			_registerObserverOnFeature(_zoneAddObserverProp);
			_registerObserverOnFeature(_zoneRemoveObserverProp);
			_registerObserverOnFeature(_zgaAddObserverProp);
			_registerObserverOnFeature(_zgaRemoveObserverProp);
			registerObserverOnZoneGlobalAuth(_zgaChangeObserverProp);
			registerObserverOnZones(_zoneChangeObserverProp);
			registerObserverOnZones(_zonePathAddObserverProp);
			registerObserverOnZones(_zonePathRemoveObserverProp);
			registerObserverOnZonePaths(_zonePathChangeObserverProp);
			registerObserverOnZonePaths(_zonePathPortAddObserverProp);
			registerObserverOnZonePaths(_zonePathPortRemoveObserverProp);
		}
		
		/**
		 * Mirrors _registerObservers call for call with the same property objects, so the provider
		 * can match each registration.
		 */
		private void _deregisterObservers() {
			_deregisterObserverOnFeature(_zoneAddObserverProp);
			_deregisterObserverOnFeature(_zoneRemoveObserverProp);
			_deregisterObserverOnFeature(_zgaAddObserverProp);
			_deregisterObserverOnFeature(_zgaRemoveObserverProp);
			deregisterObserverOnZoneGlobalAuth(_zgaChangeObserverProp);
			deregisterObserverOnZones(_zoneChangeObserverProp);
			deregisterObserverOnZones(_zonePathAddObserverProp);
			deregisterObserverOnZones(_zonePathRemoveObserverProp);
			deregisterObserverOnZonePaths(_zonePathChangeObserverProp);
			deregisterObserverOnZonePaths(_zonePathPortAddObserverProp);
			deregisterObserverOnZonePaths(_zonePathPortRemoveObserverProp);
		}
		
		/**
		 * Events without a name are dropped; add and remove events also need the object, while
		 * change events work from the name alone.
		 */
		public void update(INaviObject name, INaviObject object, CIMObserverProperty prop) {
			if(name == null) {
				return;
			}

			// Comparison is by reference, so only the property objects built in the constructor
			// are recognized.
			if(_zoneAddObserverProp != null && prop == _zoneAddObserverProp) {
				if(object == null) {
					return;
				}
				_addZone(name,object);
			}
			else if(_zoneChangeObserverProp != null && prop == _zoneChangeObserverProp) {

				_modifyZone(name);
			}
			else if(_zoneRemoveObserverProp != null && prop == _zoneRemoveObserverProp) {
				if(object == null) {
					return;
				}
				_deleteZone(name,object);
			}

			else if(_zonePathAddObserverProp != null && prop == _zonePathAddObserverProp) {
				if(object == null) {
					return;
				}
				_addZonePath(name, object);
			}
			else if(_zonePathChangeObserverProp != null && prop == _zonePathChangeObserverProp) {
				_modifyZonePath(name);
			}
			else if(_zonePathPortAddObserverProp != null && prop == _zonePathPortAddObserverProp) {
				// Port add and remove on a path are handled by refreshing that whole path, like a
				// path change.
				if(object == null) {
					return;
				}
				// for now we're updating the tree by
				// updating entire zone path
				_modifyZonePath(name);
			}
			else if(_zonePathPortRemoveObserverProp != null && prop == _zonePathPortRemoveObserverProp) {
				if(object == null) {
					return;
				}
				// for now we're updating the tree by
				// updating entire zone path
				_modifyZonePath(name);
			}
			else if(_zonePathRemoveObserverProp != null && prop == _zonePathRemoveObserverProp) {
				if(object == null) {
					return;
				}
				_deleteZonePath(name, object);
			}
			else if(_zgaAddObserverProp != null && prop == _zgaAddObserverProp) {
				if(object == null) {
					return;
				}
				_addZga(name, object);
			}
			else if(_zgaChangeObserverProp != null && prop == _zgaChangeObserverProp) {
				_modifyZga(name);
			}
			else if(_zgaRemoveObserverProp != null && prop == _zgaRemoveObserverProp) {
				if(object == null) {
					return;
				}
				_deleteZga(name, object);
			}
		}

		/**
		 * Runs in a background worker; the zone is appended to the end of the cached list and ADD
		 * is sent only after the work succeeds.
		 */
		private void _addZone(final INaviObject name,
							  final INaviObject object) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;
				private IscsiZone _newZone = null;

				public Object doInBackground() {
					String mname = "ZonesTree.ZoneDbObserver._addZone.worker.doInBackground";
					JNaviConnection_Zone wrapper = JNaviConnection_ZoneFactory.
												Create(object,true);
					// If no wrapper can be made nothing is registered or added and listeners are
					// not told.
					if(wrapper == null) {
						JNfxLog.ERROR("Can't make wrapper for new zone",mname);
						_success = false;
						return null;
					}
					// register the observers on the
					// new zone and its paths
					wrapper.registerNetworkObserver(_zoneChangeObserverProp);
					wrapper.registerNetworkObserver(_zonePathAddObserverProp);
					wrapper.registerNetworkObserver(_zonePathRemoveObserverProp);
					// The lock keeps queries from seeing the zone half built.
					synchronized(ZonesTree.this) {
						// create it and add it to the end
						// of our list
						_newZone = new IscsiZone(wrapper,ZonesTree.this,true);
						ArrayList<ZonePathInfo> paths = _newZone.getAllPaths();
						Iterator itr = paths.iterator();
						while(itr.hasNext()) {
							ZonePathInfo zp = (ZonePathInfo) itr.next();
							JNaviConnection_ZonePath pathWrapper = zp.getPathWrapper();
							if(pathWrapper == null) {
								JNfxLog.ERROR("Path with no path wrapper!",mname);
								continue;						
							}
							// Each existing path of the new zone gets the same three observers
							// that registerObserverOnZonePaths places at startup.
							pathWrapper.registerNetworkObserver(_zonePathChangeObserverProp);
							pathWrapper.registerNetworkObserver(_zonePathPortAddObserverProp);
							pathWrapper.registerNetworkObserver(_zonePathPortRemoveObserverProp);
						}
						_zones.add(_newZone);
					}
					return null;
				}
				// Listeners are told only after doInBackground has finished.
				public void done() {
					if(_success) {
						// we need to notify our listeners
						_zoneEventListenerList.notifyListeners(_newZone,Event.ADD);
					}
				}
			};
			worker.execute();
		}

		/**
		 * The event's name object identifies the zone; a zone not found in the tree is logged at
		 * debug level and no MODIFY is sent.
		 */
		private void _modifyZone(final INaviObject object) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;
				private IscsiZone _zone = null;

				public Object doInBackground() {
					String method = "ZonesTree.ZoneDbObserver._modifyIscsiZone FxCoreSwingWorker";
					JNaviConnection_Zone zoneWrapper =
						JNaviConnection_ZoneFactory.Create(object, true);
					if(zoneWrapper == null) {
						JNfxLog.ERROR("Can't make wrapper for modified zone", method);
						_success = false;
						return null;
					}
					synchronized(ZonesTree.this) {
						_zone = getZone(zoneWrapper);
						if(_zone == null) {
							JNfxLog.DEBUG("Can't find zone in ZonesTree", method);
							_success = false;
							return null;
						}
						// force a reload of our internal data
						// from the db
						_zone.refreshFromDatabase(false);
					}
					return null;
				}
				public void done() {
					if(_success) {
						// let's notify
						_zoneEventListenerList.notifyListeners(_zone,Event.MODIFY);
					}
				}
			};
			worker.execute();
			return;
		}

		/**
		 * The zone is removed only once all its paths are gone; DELETE is sent only when the zone
		 * was found.
		 */
		private void _deleteZone(final INaviObject name,
								 final INaviObject object) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;
				private IscsiZone _zone = null;

				public Object doInBackground() {
					String mname = "ZonesTree.ZoneDbObserver._deleteZone FxCoreSwingWorker";
					JNaviConnection_Zone wrapper = JNaviConnection_ZoneFactory.
											Create(object,false);
					if(wrapper == null) {
						JNfxLog.ERROR("Can't make wrapper for deleted zone",mname);
						_success = false;
						return null;
					}
					// wait until all paths of the zone are gone
					// before removing it
					boolean done = false;
					// Each pass looks the zone up again under the lock and removes it only when
					// its path list is empty.
					while(!done) {
						synchronized(ZonesTree.this) {
							_zone = getZone(wrapper);
							// A zone not in the tree ends the loop with _success false, but the
							// observers below are still deregistered.
							if(_zone == null) {
								JNfxLog.ERROR("No IscsiZone found for deleted zone", mname);
								_success = false;
								break;
							}
							ArrayList paths = _zone.getAllPaths();
							if(paths.size() <= 0) {
								_zones.remove(_zone);
								done = true;
							}
						}
						// The wait happens outside the lock, because path-delete workers need that
						// lock to remove the remaining paths.
						if(_zone != null && !done) {
							_zone.awaitZeroPaths();
						}
					}
					// Reached both after removal and after the not-found break.
					wrapper.deregisterNetworkObserver(_zoneChangeObserverProp);
					wrapper.deregisterNetworkObserver(_zonePathAddObserverProp);
					wrapper.deregisterNetworkObserver(_zonePathRemoveObserverProp);
					return null;
				}
				public void done() {
					if(_success) {
						// let's notify
						_zoneEventListenerList.notifyListeners(_zone,Event.DELETE);
					}
				}
			};
			worker.execute();
			return;
		}

		/**
		 * Here name refers to the parent zone and object to the new path, the reverse of the other
		 * handlers.
		 */
		private void _addZonePath(final INaviObject name,
								  final INaviObject object) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;
				private ZonePathInfo _newZonePath = null;

				public Object doInBackground() {
					String method = "ZonesTree.ZoneDbObserver._addZonePath FxCoreSwingWorker";
					// the "name" fields point to a Zone, while object points to ZonePath
					JNaviConnection_Zone zone = JNaviConnection_ZoneFactory.
						Create(name, false);
					if(zone == null) {
						JNfxLog.ERROR("Can't make wrapper for new zone", method);
						_success = false;
						return null;
					}
					synchronized(ZonesTree.this) {
						// A path for a zone that is not cached is ignored without notification.
						IscsiZone izone = getZone(zone);
						if(izone == null) {
							_success = false;
							return null;
						}
						JNaviConnection_ZonePath path = JNaviConnection_ZonePathFactory.
								Create(object, true);
						if(path == null) {
							JNfxLog.ERROR("Can't fabricate path wrapper", method);
							_success = false;
							return null;
						}
						// The path is matched by address and port against the zone's existing
						// paths. Example: if the zone already holds a path to the same address and
						// port, that object is reused, nothing is added, and ADD is still sent for
						// it.
						String ip = null;
						long port = 0;
						try {
							ip = path.IPAddress();
							port = path.IPPortNumber();
						} catch(Exception e) {
							JNfxLog.ERROR(e.toString(), method);
							_success = false;
							return null;
						}
						_newZonePath = izone.getZonePath(ip,port);
						if(_newZonePath == null) {
							try {
								_newZonePath = new ZonePathInfo(izone,path);
								// A failed addPath drops the event without registering observers
								// or notifying.
								if(!izone.addPath(_newZonePath).success()) {
									_success = false;
									return null;
								}
							} catch (Exception e) {
								JNfxLog.ERROR(e.toString(), method);
								_success = false;
								return null;
							}
						}
						// Observers are registered whether the path was newly added or reused.
						path.registerNetworkObserver(_zonePathChangeObserverProp);
						path.registerNetworkObserver(_zonePathPortAddObserverProp);
						path.registerNetworkObserver(_zonePathPortRemoveObserverProp);
					}
					return null;
				}
				public void done() {
					if(_success) {
						_pathEventListenerList.notifyListeners(_newZonePath,Event.ADD);
					}
				}
			};
			worker.execute();
			return;
		}

		/**
		 * The name object identifies the path; a path not in the tree is skipped with a debug log.
		 */
		private void _modifyZonePath(final INaviObject name) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;
				private ZonePathInfo _zonePath = null;

				public Object doInBackground() {
					String method = "ZonesTree.ZoneDbObserver._modifyZonePath FxCoreSwingWorker";
					JNaviConnection_ZonePath pathWrapper =
						JNaviConnection_ZonePathFactory.Create(name, true);
					if(pathWrapper == null) {
						JNfxLog.ERROR("Can't make wrapper for modified zone path", method);
						_success = false;
						return null;
					}
					synchronized(ZonesTree.this) {
						// The refresh result becomes _success, so MODIFY is sent only when the
						// reload worked.
						_zonePath = getZonePath(pathWrapper);
						// if it's not in our ZonesTree, then skip it
						if(_zonePath == null) {
							JNfxLog.DEBUG("Can't find zone path in ZonesTree", method);
							_success = false;
							return null;
						}
						else if (!(_success = _zonePath.refreshFromDatabase())) {
							JNfxLog.ERROR("Failure refreshing zone path from database", method);
						}
					}
					return null;
				}
				public void done() {
					if(_success) {
						// let's notify
						_pathEventListenerList.notifyListeners(_zonePath,Event.MODIFY);
					}
				}
			};
			worker.execute();
			return;
		}

		/**
		 * Listeners receive the wrapper, not a ZonePathInfo, because the path is being removed.
		 */
		private void _deleteZonePath(final INaviObject name,
									 final INaviObject object) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;
				private JNaviConnection_ZonePath _pathWrapper = null;

				public Object doInBackground() {
					String method = "ZonesTree.ZoneDbObserver._deleteZonePath";
					_pathWrapper = JNaviConnection_ZonePathFactory.
								Create(object,false);
					if(_pathWrapper == null) {
						JNfxLog.ERROR("Can't make zone path wrapper", method);
						_success = false;
						return null;
					}
					synchronized(ZonesTree.this) {
						// Observers are removed before the lookup, so this happens even when the
						// path is not in the tree.
						_pathWrapper.deregisterNetworkObserver(_zonePathChangeObserverProp);
						_pathWrapper.deregisterNetworkObserver(_zonePathPortAddObserverProp);
						_pathWrapper.deregisterNetworkObserver(_zonePathPortRemoveObserverProp);
						ZonePathInfo path = getZonePath(_pathWrapper);
						// When the path is not found nothing is deleted, yet _success stays true
						// and the delete is still reported.
						if(path != null) {
							IscsiZone zone = path.getZone();
							// Removing the path lowers the zone's path count that a waiting
							// zone-delete worker checks after awaitZeroPaths returns.
							zone.deletePath(path);
						}
					}
					return null;
				}
				public void done() {
					if(_success) {
						// notify listeners
						_pathEventListenerList.notifyListenersOfDelete(_pathWrapper);
					}
				}
			};
			worker.execute();
			return;
		}

		/**
		 * There is only one global auth object; the new record's values are copied into it rather
		 * than replacing it.
		 */
		private void _addZga(final INaviObject name,
						  	 final INaviObject object) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;
				private ZoneGlobalAuth _newZga = null;

				public Object doInBackground() {
					JNaviConnection_ZoneGlobalAuth wrapper =
							JNaviConnection_ZoneGlobalAuthFactory.Create(object, true);
					if(wrapper == null) {
						JNfxLog.ERROR("Can't make wrapper for new zone global auth" , "ZonesTree.ZoneDbObserver._addZga FxCoreSwingWorker");
						_success = false;
						return null;
					}
					synchronized(ZonesTree.this) {
						ZoneGlobalAuth zga = getGlobalAuth();
						// getGlobalAuth is non-null here only because the constructor created it
						// before observers were registered.
						zga.setFromWrapper(wrapper);
						wrapper.registerNetworkObserver(_zgaChangeObserverProp);
					}
					return null;
				}
				public void done() {
					if(_success) {
						_zgaEventListenerList.notifyListeners(getGlobalAuth(),Event.ADD);
					}
				}
			};
			worker.execute();
			return;
		}

		/**
		 * The event's own object is not used; the wrapper already held is refreshed and copied
		 * again.
		 */
		private void _modifyZga(final INaviObject name) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;

				public Object doInBackground() {
					String method = "ZonesTree.ZoneDbObserver._modifyZgaPath FxCoreSwingWorker";
					synchronized(ZonesTree.this) {
						JNaviConnection_ZoneGlobalAuth providerZgaWrapper =
							getGlobalAuth().getProviderZgaWrapper();
						// A failed refresh is only logged; the values then held by the wrapper are
						// still copied and MODIFY is still sent.
						try {
							providerZgaWrapper.refreshProperties(null);
						} catch (Exception e) {
							JNfxLog.ERROR(e.toString(), "ZonesTree._modifyZga.worker.doInBackground()");
						}
						ZoneGlobalAuth zga = getGlobalAuth();
						zga.setFromWrapper(providerZgaWrapper);
					}
					return null;
				}
				public void done() {
					if(_success) {
						// let's notify
						_zgaEventListenerList.notifyListeners(getGlobalAuth(),Event.MODIFY);
					}
				}
			};
			worker.execute();
			return;
		}

		/**
		 * The held wrapper loses its change observer and is cleared; DELETE is sent with the same
		 * global auth object even if no wrapper was held.
		 */
		private void _deleteZga(final INaviObject name,
				    		    final INaviObject object) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {
				private boolean _success = true;

				public Object doInBackground() {
					synchronized(ZonesTree.this) {
						ZoneGlobalAuth zga = getGlobalAuth();
						JNaviConnection_ZoneGlobalAuth providerZgaWrapper = zga.getProviderZgaWrapper();
						if (providerZgaWrapper != null) {
							providerZgaWrapper.deregisterNetworkObserver(_zgaChangeObserverProp);
							zga.clearWrapper();
						}
					}
					return null;
				}
				public void done() {
					if(_success) {
						// notify listeners
						_zgaEventListenerList.notifyListeners(getGlobalAuth(),Event.DELETE);
					}
				}
			};
			worker.execute();
			return;
		}
	}

	// list of storage system names or ip addresses
	public class SystemList extends ArrayList {
		/**
		 * Entries are storage system names or target addresses, as chosen by
		 * getGlobalAuthTargetSystems.
		 */
		public SystemList() {
			return;
		}
		public SystemList(int capacity) {
			super(capacity);
			return;
		}
	}
}
