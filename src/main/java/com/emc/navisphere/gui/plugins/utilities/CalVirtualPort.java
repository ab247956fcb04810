/*
 * Caches one virtual port wrapper, its IPv4 and IPv6 assignment data, and the iSCSI targets found
 * on those assignments. Construction with needData, refresh(true) and getVirtualPortData all
 * rebuild ipv4Data and ipv6Data by walking the port's protocol endpoints to their IP assignments.
 * loadSCSITargets then looks in those cached assignments for a target portal, so it must run after
 * the data is loaded. VLAN and port-number values are read from the wrapper when asked for, while
 * the IP getters read cached data and return 0 or "" when it is missing.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.wrappers.JClar_IPAssignment;
import com.emc.navisphere.gui.wrappers.JClar_IPProtocolEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_IPv4Assignment;
import com.emc.navisphere.gui.wrappers.JClar_IPv6Assignment;
import com.emc.navisphere.gui.wrappers.JClar_SPEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JClar_iSCSIPortalGroup;
import com.emc.navisphere.gui.wrappers.JClar_iSCSITargetPortal;
import com.emc.navisphere.gui.wrappers.JClar_iSCSITargetPortalFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

public class CalVirtualPort {
	
	public CalNetworkPort calNetworkPort;
	public JClar_VirtualPort wVirtualPort;
	public CalIPv4Assignment ipv4Data;
	public CalIPv6Assignment ipv6Data;
	/**
	 * Filled only by loadSCSITargets, which appends without clearing; refresh leaves this list
	 * unchanged.
	 */
	public ArrayList<CalISCSITarget> iscsiTargets = new ArrayList<CalISCSITarget>();
	
	public long VirtualPortNumber() throws Exception {
		return wVirtualPort.VirtualPortNumber();
	}
	
	public boolean VLANTaggingEnabled() throws Exception {
		return wVirtualPort.VLANTaggingEnabled();
	}
	
	public int VLANNumber() throws Exception {
		return wVirtualPort.VLANNumber();
	}

	/**
	 * Both fields are assigned before loading, so they remain set even if loading fails and the
	 * exception is logged.
	 */
	public CalVirtualPort(CalNetworkPort calPort, JClar_VirtualPort calVPort, boolean needData) {
		
		try {
			calNetworkPort = calPort;
			wVirtualPort = calVPort;
			
			if (needData) getVirtualPortData();
			
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception: " + ex, "CalVirtualPort.constructor");
		}
		
	}
	
	public CalNetworkPort getCalNetworkPort() {
		return calNetworkPort;
	}
	
	public JClar_VirtualPort getVirtualPortWrapper() {
		return wVirtualPort;
	}
	
	public CalIPv4Assignment getCalIPv4Assignment() {
		return ipv4Data;
	}
	
	public CalIPv6Assignment getCalIPv6Assignment() {
		return ipv6Data;
	}
	
	/**
	 * With fullRefresh false, only the wrapper's properties are updated and the cached IP data
	 * stays as it was.
	 */
	public void refresh(boolean fullRefresh) {
		if (wVirtualPort != null) {
			wVirtualPort.refreshProperties(null);
			if (fullRefresh) {
				getVirtualPortData();
			}
		}
	}
	
	public void getVirtualPortData() {
		try {
			_getIPAssignmentData();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception: " + ex, "CalVirtualPort.getVirtualPortData");
		}
	}
		
	private void _getIPAssignmentData() {
		CalIPAssignment ipAssgnmnt = null;
		
		try {
			// Clearing first means a failure or a port with no assignments leaves both null rather
			// than stale values.
			ipv4Data = null;			// drop current data before reloading
			ipv6Data = null;

			if (wVirtualPort == null) return; 

			JClar_IPProtocolEndpoint[] endpArray = wVirtualPort.Clar_VirtualPortHas_IPProtocolEndpoint(null);						
			if (endpArray != null) {				
				for (int ix = 0; ix < endpArray.length; ix++) {
					JClar_IPProtocolEndpoint ipEndp = endpArray[ix];
					JClar_IPAssignment[] assignmntArray = ipEndp.Clar_IPProtocolEndpointHas_IPAssignment(null);
					if (assignmntArray != null) {
						for (int jx = 0; jx < assignmntArray.length; jx++) {
							JClar_IPAssignment wAssignment = assignmntArray[jx];
							// Assignments that create makes into neither subclass are ignored.
							// Across all endpoints, the last IPv4 and last IPv6 assignment found
							// are the ones kept.
							ipAssgnmnt = CalIPAssignment.create(wAssignment);
							if (ipAssgnmnt instanceof CalIPv4Assignment) {
								ipv4Data = (CalIPv4Assignment)ipAssgnmnt;
							} else if (ipAssgnmnt instanceof CalIPv6Assignment) {
								ipv6Data = (CalIPv6Assignment)ipAssgnmnt;
							}
						}
					}
				}
			}
					   
		} catch(Exception ex) {
			JNfxLog.ERROR("Exception: " + ex, "CalVirtualPort._getIPAssignmentData");
		}
	}
	
	// adds an iSCSI target for each IP assignment that has a target portal
	public void loadSCSITargets() {
		CalISCSITarget calIscsiTarget = null;
	
		if (ipv4Data != null) {
			calIscsiTarget = loadISCSITarget(ipv4Data);
			if (calIscsiTarget != null) {
				iscsiTargets.add(calIscsiTarget);
			}
		}
		
		if (ipv6Data != null) {
			calIscsiTarget = loadISCSITarget(ipv6Data);
			if (calIscsiTarget != null) {
				iscsiTargets.add(calIscsiTarget);
			}
		}
	}
	
	private CalISCSITarget loadISCSITarget(CalIPAssignment ipAssignment) {
		CalISCSITarget calIscsiTarget = null;
		JClar_IPAssignment wAssignment = ipAssignment.wIPAssignment;
		// Only element 0 of the returned endpoints is examined.
		JClar_SPEndpoint[] iscsiTargetArray = wAssignment.Clar_SPEndpointHas_IPAssignment(null);
		if (iscsiTargetArray != null && iscsiTargetArray.length > 0) {
			// only the first endpoint is considered
			if (iscsiTargetArray[0].getInstanceName().getClassName().equals("Clar_iSCSITargetPortal")) {
				JClar_iSCSITargetPortal iSCSITarget = JClar_iSCSITargetPortalFactory.Create(iscsiTargetArray[0].getNaviObject());
				JClar_iSCSIPortalGroup iSCSIPortalGroup = null;
				// The first portal group is used when one exists; otherwise null is passed to the
				// target.
				JClar_iSCSIPortalGroup[] portalGrps = iSCSITarget.Clar_iSCSIPortalGroupHas_Portal(null);  // find portal group
				if (portalGrps != null && portalGrps.length > 0) {
					iSCSIPortalGroup = portalGrps[0];
				}
				
				calIscsiTarget = new CalISCSITarget(this, ipAssignment, iSCSITarget, iSCSIPortalGroup);
			}
		}
		return calIscsiTarget;
	}
	
	public boolean isISCSITargetConfigured() {
		// Becomes true once loadSCSITargets has added any target.
		boolean configured = (iscsiTargets.size() > 0);
		return configured;
	}
	
	/**
	 * Requires loaded IPv4 data; when ipv4Data is null, this throws NullPointerException.
	 */
	public JClar_IPv4Assignment getIPv4AssigmentWrapper() {
		return ipv4Data.getIPv4AssignmentWrapper();
	}
	
	public JClar_IPv6Assignment getIPv6AssigmentWrapper() {
		return ipv6Data.getIPv6AssignmentWrapper();
	}
	
	public CalISCSITarget getCalISCSITarget(CalIPAssignment ipAssignment) {
		CalISCSITarget calISCSITarget = null;
		for ( int ix = 0; ix < iscsiTargets.size(); ix++ ) {
			CalISCSITarget iscsi = iscsiTargets.get(ix);
			// Matches by object identity, so the caller must pass the same instance held in
			// ipv4Data or ipv6Data; an equal but different object gives null.
			if (iscsi.getCalIPAssignment() == ipAssignment) {
				calISCSITarget = iscsi;
				break;
			}
		}
		return calISCSITarget;
	}
	
	
	
	public int getIPv4Mode() throws Exception {
		if (ipv4Data != null) {
			return ipv4Data.getIPv4Mode();
		} else {
			return 0;
		}
	}
	
	public String getIPv4Address() throws Exception {
		if (ipv4Data != null) {
			return ipv4Data.ipv4Address;
		} else {
			return "";
		}
	}
	
	public String getIPv4Gateway() throws Exception {
		if (ipv4Data != null) {
			return ipv4Data.ipv4Gateway;
		} else {
			return "";
		}
	}
	
	public String getIPv4SubnetMask() throws Exception {
		if (ipv4Data != null) {
			return ipv4Data.ipv4Subnet;
		} else {
			return "";
		}
	}
	
	public int getIPv6Mode() throws Exception {
		if (ipv6Data != null) {
			return ipv6Data.ipv6Mode;
		} else {
			return 0;
		}
	}
	
	// Link Local
	public String getIPv6LocalAddress() throws Exception {
		if (ipv6Data != null) {
			return ipv6Data.ipv6LinkLocal;
		} else {
			return "";
		}
	}
	
	// Global
	public String getIPv6GlobalAddress() throws Exception {
		if (ipv6Data != null) {
			return ipv6Data.ipv6GlobalAddress;
		} else {
			return "";
		}
	}
	
	public String getIPv6Prefix() throws Exception {
		if (ipv6Data != null) {
			return ipv6Data.ipv6Prefix;
		} else {
			return "";
		}
	}

	public String getIPv6Gateway() throws Exception {
		if (ipv6Data != null) {
			return ipv6Data.ipv6Gateway;
		} else {
			return "";
		}
	}
	
	public ArrayList<String> getIpAddresses(){
		ArrayList<String> addresses = new ArrayList<String>();
		if (ipv4Data!=null){
			// The IPv4 address is added as is, while IPv6 addresses are added only when non-empty.
			// The order is IPv4, then global, then link-local.
			addresses.add(ipv4Data.ipv4Address);
		}
		if (ipv6Data!=null){
		  if (ipv6Data.ipv6GlobalAddress!=null && ipv6Data.ipv6GlobalAddress.length()>0){
			addresses.add(ipv6Data.ipv6GlobalAddress);
		  }
		  if (ipv6Data.ipv6LinkLocal!=null && ipv6Data.ipv6LinkLocal.length()>0){
				addresses.add(ipv6Data.ipv6LinkLocal);
			  }
		}
		return addresses;
	}
	
	// valid VLAN ids are 1 through 4094; unparsable text is invalid
	public static boolean isValidVLANid(String sVLANid) {
		if (sVLANid != null) {
			// Surrounding spaces are trimmed, so " 100 " is valid, while "abc" fails to parse,
			// stays -1 and is rejected.
			sVLANid = sVLANid.trim();
			int vlanId = -1;
			try {
				vlanId = Integer.parseInt(sVLANid);
			} catch (Exception ex) { }
			return isValidVLANid(vlanId);
		} else {
			return false;
		}
	}
	
	public static boolean isValidVLANid(int vlanId) {
		 // For example, 0 and 4095 are rejected, and 1 and 4094 are accepted.
		 if( (vlanId > 0) && (vlanId < 4095) ){
			 return true;
		 } else {
			 return false;
		 }
	}
	
}
