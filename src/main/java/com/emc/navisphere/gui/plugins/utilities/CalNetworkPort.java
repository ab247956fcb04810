/*
 * Holds one network port wrapper and a list of CalVirtualPort objects built from it, one of which
 * is marked current. The IPv4, IPv6, VLAN and port-number accessors all read through that current
 * entry and return 0, false or "" when it or its address data is absent. loadVirtualPorts rebuilds
 * the list from the wrapper and makes the first entry current; refresh(true) does the same after
 * refreshing the port's own properties. When an iSCSI parent port was supplied, each rebuilt
 * virtual port also loads its iSCSI targets. The two capability lookups scan the port's SP
 * endpoint capabilities for a matching class name.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.wrappers.JClar_ManagementPortCapabilities;
import com.emc.navisphere.gui.wrappers.JClar_ManagementPortCapabilitiesFactory;
import com.emc.navisphere.gui.wrappers.JClar_NetworkPort;
import com.emc.navisphere.gui.wrappers.JClar_SPEndpointCapabilities;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JClar_iSCSIPortCapabilities;
import com.emc.navisphere.gui.wrappers.JClar_iSCSIPortCapabilitiesFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
 * Wraps a network port and the collection of its virtual ports. One virtual port is
 * tracked as the 'current' one and the IP and VLAN accessors of this class report the
 * data of that current virtual port.
 * This class does not employ 'lazy' loading. That is, the virtual ports are
 * brought in via loadVirtualPorts or a refresh.
 *   
 * The CalISCSIPort parent reference may be null.
 */
public class CalNetworkPort {
	
	protected CalMgmtPort calMgmtPort = null;
	/**
	 * When null, loadVirtualPorts skips loading iSCSI targets for the virtual ports it builds.
	 */
	protected CalISCSIPort calISCSIPort = null;		// may be null
	protected JClar_NetworkPort wNetworkPort = null;
	/**
	 * Emptied and refilled by loadVirtualPorts; addVirtualPort only appends.
	 */
	protected ArrayList<CalVirtualPort> _calVirtualPorts = new ArrayList<CalVirtualPort>();
	/**
	 * Stays null until loadVirtualPorts finds at least one virtual port or setCurrentVirtualPort
	 * is called.
	 */
	protected CalVirtualPort _currentCalVirtualPort = null;					// keep track of current virtual port
	
	/**
	 * Leaves calISCSIPort null, so virtual ports loaded later get no iSCSI targets.
	 */
	public CalNetworkPort(JClar_NetworkPort naviNetPort) {
		
		wNetworkPort = naviNetPort;
	}
	
	public CalNetworkPort(CalISCSIPort calISCSIPort, JClar_NetworkPort naviNetPort) {
		
		this.calISCSIPort = calISCSIPort; 
		this.wNetworkPort = naviNetPort;
	}
	
	/**
	 * refresh(false) updates only the port's own properties and keeps the existing virtual ports
	 * and current selection.
	 */
	public void refresh(boolean getAllPortals) {
		if ( wNetworkPort != null) wNetworkPort.refreshProperties(null);		// update props
		
		if (getAllPortals) {
			loadVirtualPorts();									// reload all virtuals to make sure nothing else changed
		}
	}
	
	public void loadVirtualPorts() {
		// Clearing and resetting the current port first means an empty result leaves no stale
		// current port behind.
		_calVirtualPorts.clear();						// always new list
		_currentCalVirtualPort = null;
		// Requires a non-null wNetworkPort; unlike refresh, there is no guard here.
		JClar_VirtualPort[] virtualPorts = wNetworkPort.Clar_NetworkPortHas_VirtualPort(null);
		if ( (virtualPorts != null) && (virtualPorts.length > 0) ) {
			for (int ix = 0; ix < virtualPorts.length; ix++) {
				// Passing true makes the new CalVirtualPort read its IP assignment data right
				// away, which loadSCSITargets needs because it works from that cached data.
				CalVirtualPort calVPort = new CalVirtualPort(this, virtualPorts[ix], true);
				_calVirtualPorts.add(calVPort);	
				if (calISCSIPort != null) {
					calVPort.loadSCSITargets();
				}
			}
			// For example, if the wrapper returns virtual ports A and B, A becomes current.
			_currentCalVirtualPort = _calVirtualPorts.get(0);				// first virtual port becomes the current one
		}
	}
	
	/**
	 * Compares only the IPv4 address of each virtual port, using NetUtil.areIPAddressesEqual, and
	 * returns the first match. A null sIPAddress, no match, or an exception (which is logged) all
	 * give null.
	 */
	public CalVirtualPort findCalVirtualPort(String sIPAddress) {
		CalVirtualPort calVPort = null;
		try {
			for (int ix = 0; ix < _calVirtualPorts.size(); ix++) {
				calVPort = _calVirtualPorts.get(ix);
				String sVPortIP = calVPort.getIPv4Address();
				if ((sVPortIP != null) && (sIPAddress != null)) {
					if (NetUtil.areIPAddressesEqual(sVPortIP, sIPAddress) == true) {
						return calVPort;
					}
				}
			}
			return null;		// not found
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception: " + ex, "CalNetworkPort.findCalVirtualPort");
		}
		return null;
	}
	
	public CalVirtualPort getCurrentVirtualPort() {
		return _currentCalVirtualPort;
	}
	
	public CalISCSIPort getCalISCSIPort() {
		return calISCSIPort;
	}
	
	public JClar_NetworkPort getNetworkPortWrapper() {
		return wNetworkPort;
	}

	/**
	 * Returns a new array, so later changes to the list do not show in it; an empty list gives a
	 * zero-length array.
	 */
	public CalVirtualPort[] getVirtualPorts() throws Exception {
		CalVirtualPort[] virtualPorts = _calVirtualPorts.toArray(new CalVirtualPort[0]);
		return virtualPorts;
	}
	
	/**
	 * Not checked against the list; passing null makes every current-port accessor fall back to
	 * its default.
	 */
	public void setCurrentVirtualPort(CalVirtualPort vport) {
		_currentCalVirtualPort = vport;
	}
	
	/**
	 * A null port is ignored, and adding a port does not change the current one.
	 */
	public void addVirtualPort(CalVirtualPort vport) {
		if (vport != null) {
			_calVirtualPorts.add(vport);
		}
	}
	
	/**
	 * These IP getters read the current port's cached assignment data rather than the wrapper, so
	 * they show what was last loaded.
	 */
	public int getIPv4Mode() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv4Data != null)) {
			return _currentCalVirtualPort.ipv4Data.ipv4Mode;
		} else {
			return 0;
		}
	}
	
	public String getIPv4Address() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv4Data != null)) {
			return _currentCalVirtualPort.ipv4Data.ipv4Address;
		} else {
			return "";
		}
	}
	
	public String getIPv4Gateway() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv4Data != null)) {
			return _currentCalVirtualPort.ipv4Data.ipv4Gateway;
		} else {
			return "";
		}
	}
	
	public String getIPv4Subnet() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv4Data != null)) {
			return _currentCalVirtualPort.ipv4Data.ipv4Subnet;
		} else {
			return "";
		}
	}
	
	public int getIPv6Mode() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv6Data != null)) {
			return _currentCalVirtualPort.ipv6Data.ipv6Mode;
		} else {
			return 0;
		}
	}
	
	// Link Local
	public String getIPv6LocalAddress() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv6Data != null)) {
			return _currentCalVirtualPort.ipv6Data.ipv6LinkLocal;
		} else {
			return "";
		}
	}
	
	// Global
	public String getIPv6GlobalAddress() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv6Data != null)) {
			return _currentCalVirtualPort.ipv6Data.ipv6GlobalAddress;
		} else {
			return "";
		}
	}
	
	public String getIPv6Prefix() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv6Data != null)) {
			return _currentCalVirtualPort.ipv6Data.ipv6Prefix;
		} else {
			return "";
		}
	}

	public String getIPv6Gateway() throws Exception {
		if ((_currentCalVirtualPort != null) && (_currentCalVirtualPort.ipv6Data != null)) {
			return _currentCalVirtualPort.ipv6Data.ipv6Gateway;
		} else {
			return "";
		}
	}
	
	// properties of the current virtual port
	public long VirtualPortNumber() throws Exception {
		// VLAN and port-number values are fetched from the virtual port wrapper when called, not
		// from cached data.
		if (_currentCalVirtualPort != null) {
			return _currentCalVirtualPort.VirtualPortNumber();
		} else {
			return 0;
		}
	}
	
	public boolean VLANTaggingEnabled() throws Exception {
		if (_currentCalVirtualPort != null) {
			return _currentCalVirtualPort.VLANTaggingEnabled();
		} else {
			return false;
		}
	}
	
	public int VLANNumber() throws Exception {
		if (_currentCalVirtualPort != null) {
			return _currentCalVirtualPort.VLANNumber();
		} else {
			return 0;
		}
	}
	
	public long MaxNumVirtualPorts() throws Exception {
		// Read from the network port wrapper, with 0 when there is none.
		if (wNetworkPort != null) return wNetworkPort.MaxNumVirtualPorts();
		else return 0;
	}
	
	// return the Clar_ManagementPortCapabilities associated with this Network Port
	public JClar_ManagementPortCapabilities has_ManagementPortCapabilities() {
		// Returns the first capability whose class name matches, or null when the array is null or
		// holds no match.
		JClar_ManagementPortCapabilities mngmntPortCaps = null;
		JClar_SPEndpointCapabilities[] spEndpCapsAry = wNetworkPort.Clar_NetworkPortHas_SPEndpointCapabilities(null);
		if (spEndpCapsAry != null ) {
			for (int ix = 0; ix < spEndpCapsAry.length; ix++) {
				JClar_SPEndpointCapabilities calEndpCaps = spEndpCapsAry[ix];
				String sClassName = calEndpCaps.getInstanceName().getClassName();
				if (sClassName.equals("Clar_ManagementPortCapabilities")) {
					// The matching entry is converted into the specific wrapper type through the
					// factory, using its underlying object.
					mngmntPortCaps = JClar_ManagementPortCapabilitiesFactory.Create(calEndpCaps.getNaviObject());
					break;
				}
			}
		}
		
		return mngmntPortCaps;
	}
	
	/**
	 * Uses the same scan as has_ManagementPortCapabilities, but matches the iSCSI port
	 * capabilities class name.
	 */
	public JClar_iSCSIPortCapabilities has_iSCSIPortCapabilities() {
		JClar_iSCSIPortCapabilities iSCSIPortCaps = null;
		JClar_SPEndpointCapabilities[] spEndpCapsAry = wNetworkPort.Clar_NetworkPortHas_SPEndpointCapabilities(null);
		if (spEndpCapsAry != null ) {
			for (int ix = 0; ix < spEndpCapsAry.length; ix++) {
				JClar_SPEndpointCapabilities calEndpCaps = spEndpCapsAry[ix];
				String sClassName = calEndpCaps.getInstanceName().getClassName();
				if (sClassName.equals("Clar_iSCSIPortCapabilities")) {			
					iSCSIPortCaps = JClar_iSCSIPortCapabilitiesFactory.Create(calEndpCaps.getNaviObject());
					break;
				}
			}
		}
		
		return iSCSIPortCaps;
	}
	
}
