package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.sections.sectionServices.common.ServiceUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Container class representing an SIW attached host. All of the member
 * variables are public. The method 'toString' returns the hostname and
 * host id of this attached host.
 */
public class AttachedHost
{
	public boolean isOK     = false;
	public boolean isHPUX         = false;
	public boolean isLoggedIn     = false;
	public boolean isOldReport    = false; // was the attached host object in the old xml format
	public boolean isISCSI        = false;  // was the attached host connected via iscsi (host port type)?
	public boolean serverHasISCSIInitiator = false; // need to check for iscsi bit at server level to define host as iscsi

	public String hostName = null;
	public String hostID   = null;
	public String ipAddr   = null;
	public String wwn      = null;

	public long portID    = -1;
	public long spID      = -1; // SP A=1 B=2

	public ArrayList HAFailureReason = new ArrayList();
	public ArrayList HAErrorCode     = new ArrayList();
	public String    osName          = null; // convenience string that contains the OS Name of this host.
	
	public String xmlReportVersion = null; // version number of this attached host object (e.g. "1.0")
	public String xmlReportFileName = null; // XML report filename

	public boolean isHA       = true;
	public boolean bHAWarning = false;

	public boolean isIndeterminateStatus = false;
	
	public String toString() { return "hostname=" + hostName + ": hostid=" + hostID; }
	
	private static final int SP_A = 1;
	private static final int SP_B = 2;
	private static final long id = 2; // Feature ID for VirtualArrayFeature
	private static final int portTypeISCSI = 2; // SP port type for iSCSI
	// end member variable declarations

	public static ArrayList getAttachedHostPathList ( RuleHelper ruleHelper, boolean includeStorageInitiators ) {
		
		// Builds one AttachedHost per path (target map entry), not per host, so a host can appear
		// many times. removeDuplicateEntries reduces this to one per name.
		ArrayList list = new ArrayList();
		String hostName   = null;
		String hostIpAddr = null;
		String osName     = null;
		String hostID	 = null;

		// Any exception here stops the scan and returns the paths collected so far.
		try {
			//get virtual array feature
			JEV_VirtualArrayFeature VAF = 
				(JEV_VirtualArrayFeature) ruleHelper.getSubsystem().GetFeatureByID( id );

			if ( VAF == null ) {
				JNfxLog.ERROR("Cannot get EV_VirtualArrayFeature",
				"AttachedHost.getAttachedHostPathList()");
				return list;
			}

			// get attached hosts
			JEV_HBAPortList[] hostInitList = VAF.EV_HasAttachedHost(null);
			if ( hostInitList == null ||
					hostInitList.length == 0 ) {
				JNfxLog.DEBUG("There are no attached hosts.",
				"AttachedHost.getAttachedHostPathList()");
				return list;
			}

			// Storage system initiators are skipped unless includeStorageInitiators is set.
			for (int i=0; i < hostInitList.length; i++) {

				// skip over host initiator list if it's for a storage system initiator record
				if (!includeStorageInitiators && _isStorageSystemInitiator(hostInitList[i])) {
					continue;
				}

				// grab host name and ip address
				hostName   = hostInitList[i].HostName();
				hostIpAddr = hostInitList[i].HostIPAddress();
				hostID = hostInitList[i].HostID();
				// Hosts missing a name, IP address or ID are dropped entirely.
				if (hostName == null ||
						hostIpAddr == null ||
						hostID == null ) {
					continue;
				}

				// determine whether this is an HPUX system or not
				boolean isHPUX = false;
				osName = hostInitList[i].OSName();
				if (osName != null && osName.length() != 0) {
					String osNameLC = osName.toLowerCase();
					// Case-insensitive match on hp followed somewhere later by ux. Example: HP-UX
					// gives hp at 0 and ux at 3, so true; Linux has no hp, so false.
					int index = osNameLC.indexOf("hp");
					if (index > -1) {
						index = osNameLC.indexOf("ux", index);
						if (index > -1) {
							isHPUX = true;
						}
					}
				}

				//get SPPortIDs, SP and WWNs through
				String[] propertyNames = { "SPPortID", 
						"IsLoggedIn",
				"HBAPortWWN" };
				// Each returned entry becomes one path, carrying only the three requested
				// properties.
				JEV_TargetMapEntry[] TMEs = hostInitList[i].EV_HasTMEList( propertyNames );
				if ( TMEs == null ||
						TMEs.length == 0 ) {
					JNfxLog.ERROR("Cannot get Target Map Entries for host " + hostName,
					"AttachedHost.getAttachedHostPathList()");
					continue;
				}
				for (int ii=0; ii < TMEs.length; ii++) {
					JEV_TargetMapEntry tme = TMEs[ii];
					// Host-level values are copied into each path object so every entry stands on
					// its own.
					AttachedHost attachedHost = new AttachedHost();
					attachedHost.hostName = hostName;
					attachedHost.ipAddr   = hostIpAddr;
					attachedHost.isHPUX   = isHPUX;
					attachedHost.osName   = osName;
					attachedHost.hostID   = hostID;

					attachedHost.wwn = tme.HBAPortWWN();
					// A path without an HBA port WWN is skipped.
					if (attachedHost.wwn == null) {
						JNfxLog.ERROR("EV_TargetMapEntry HBAPortWWN is null",
						"AttachedHost.getAttachedHostPathList()");
						continue;
					}	
					attachedHost.portID   = tme.SPPortID();
					attachedHost.isLoggedIn = tme.IsLoggedIn();

					JEV_SPPort[] sppList = tme.EV_HasSPPort( new String[] { "SPID", "PortType" } );
					if ( sppList == null ||
							sppList.length == 0 ) {
						JNfxLog.ERROR("EV_HasSPPort returned no EV_SPPorts",
						"AttachedHost.getAttachedHostPathList()");
						continue;
					}
					// A failure while reading the port type only leaves isISCSI false. The path is
					// still kept if its SP is valid.
					try {
						INaviObject spObject = sppList[0].getNaviObject();
						JNfxVersionManager vm = JNfxVersionManager.getInstance();
						// PortType is read only when the doesCimomSupport check passes; otherwise
						// the path stays non-iSCSI.
						if (vm.doesCimomSupport (spObject, 2)
								&& sppList[0].PortType() == portTypeISCSI) {
							attachedHost.isISCSI = true;
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Failed to get PortType: " + e.toString(),
								"AttachedHost::getAttachedHostPathList()"
						);
					}					

					// Only the first SP port of the entry is used.
					attachedHost.spID     = sppList[0].SPID();
					// Paths whose SP is neither A (1) nor B (2) are discarded.
					if ( attachedHost.spID != SP_A && 
							attachedHost.spID != SP_B   ) {
						JNfxLog.ERROR("EV_SPPort SPID is not valid",
						"AttachedHost.getAttachedHostPathList()");
						continue;
					}				
					list.add(attachedHost);

				} // end initiator path list
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception getting attached host properties: " + e.toString(),
			"AttachedHost.getAttachedHostPathList()");
		}
		return list;
	}

	/**
	 * Makes one entry per server object with only name, ID, login state and OS name filled in. SP
	 * and port fields keep their -1 defaults.
	 */
	public static List<AttachedHost> getAttachedServers(INaviObject storageSystem) {
		List<AttachedHost> attachedHosts = new ArrayList<AttachedHost>();
		INaviObject[] servers = ServiceUtilities.getServerObjects(storageSystem); 
		if(servers != null && servers.length > 0) {
			for(INaviObject server : servers) {
				AttachedHost host = new AttachedHost();
				host.hostName = server.getPropertyValueByName("hostname");
				host.hostID =  server.getPropertyValueByName("hostid");
				JEV_Server jEV_Server = JEV_ServerFactory.Create(server);
				JEV_TargetMapEntry[] targetMapEntries = jEV_Server.EV_HasHostInitiatorList(new String[]{"IsLoggedIn"});
				if(targetMapEntries != null && targetMapEntries.length > 0) {
					for(JEV_TargetMapEntry targetMapEntry : targetMapEntries) {
						try {
							// One logged-in initiator is enough to mark the whole server logged
							// in. An error on an entry is ignored and the next one is tried.
							if(targetMapEntry.IsLoggedIn()) {
								host.isLoggedIn = true;
								break;
							}
						} catch(Exception ex) {
							/* ignore... */
						}
					}
				}
				JEV_HBAPortList[] hbaPortLists = jEV_Server.EV_HasHBAPortList(new String[]{"OSName"});
				if(hbaPortLists != null && hbaPortLists.length > 0) {
					for(JEV_HBAPortList hbaPortList : hbaPortLists) {
						try{						
							// The first non-empty OS name across the server's HBA port lists is
							// used.
							String osName = hbaPortList.OSName();

							if (null != hbaPortList.OSName() && osName.length()>0) {
								
								host.osName = osName;
								break;
							}
						} catch(Exception ex) {
							/* ignore... */
						}
					}
				}
				attachedHosts.add(host);
			}
		}
		return attachedHosts;
	}

	// Checks whether this host initiator represents a storage system (ie a port on another array
	// that's virtualized by this array), so that such initiators can be filtered out.
	// Errors reading the property on a parent server are logged and that server is skipped.
	private static boolean _isStorageSystemInitiator (JEV_HBAPortList hbaPortList) {

		boolean isStorageSystemInitiator = false;
	
		String propertyName = "IsDMFArrayInitiatorRecord";

		// One parent server flagged as an array initiator is enough to mark the record. A null
		// list counts as not a storage system.
		JEV_Server[] hbaPortListParentServers = hbaPortList.EV_HasParentServer( null );
		if (hbaPortListParentServers == null) {
			return false; // without parent servers, assume this host record does not
			// represent a storage system initiator
		}
		for( int i=0; i < hbaPortListParentServers.length; i += 1  ) { // can be more than one parent server
			try {
				boolean isStorageSystemInitiatorProperty = hbaPortListParentServers[i].IsDMFArrayInitiatorRecord();
			
				if (isStorageSystemInitiatorProperty == true) {
					isStorageSystemInitiator = true;
					break; // if this property is true, no need to check the remaining servers
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception getting property " + propertyName + " for attached host. Exception: " + e,
				"AttachedHost._isStorageSystemInitiator()");
			}
		} // end minimal for i
		return isStorageSystemInitiator;
	}
	
	/**
	 * Filters without changing the input list, and order is preserved. HP-UX paths pass even when
	 * not logged in.
	 */
	public static List getLoggedInHosts(List<AttachedHost> attachedHostList) {
		List<AttachedHost> loggedInHosts = new ArrayList<AttachedHost>();
		for(AttachedHost host : attachedHostList) {
			if(host.isHPUX || host.isLoggedIn) {	// If an HP host, assume logged in.
				loggedInHosts.add(host);
			}
		}
		return loggedInHosts;
	}

	/**
	 * Returns one entry per distinct host name, in HashSet iteration order rather than input
	 * order. Example: for paths A(fc), A(iscsi), A(fc) the iSCSI path is kept.
	 */
	public static ArrayList<AttachedHost> removeDuplicateEntries ( List<AttachedHost> attachedHosts ) {
		ArrayList<AttachedHost> removedAttachedDuplicateHost = new ArrayList<AttachedHost>();
		Set<String> set = new HashSet<String>();
		for (AttachedHost host : attachedHosts) {
			set.add(host.hostName.toLowerCase(Locale.ENGLISH));
		}
		
		/* Keep one entry per host name. If an iscsi path exists for the host,
		 * that entry is kept and marked as having an iscsi initiator;
		 * otherwise the last matching entry is kept.
		 */
		AttachedHost attachedHost = null;
	    for (String hostName : set) {
			for (AttachedHost host : attachedHosts) {
				if(hostName.equalsIgnoreCase(host.hostName)) {
					if(host.isISCSI) {
						// This sets the flag on the caller's object itself.
						host.serverHasISCSIInitiator = true;
						removedAttachedDuplicateHost.add(host);
						// Clears any earlier non-iSCSI candidate so it is not added as well.
						attachedHost = null;
						break;
					} else {
						attachedHost = host;
					}
				}
			}
			if(null != attachedHost) {
				removedAttachedDuplicateHost.add(attachedHost);
				// Reset so the candidate does not carry over to the next host name.
				attachedHost = null;
			}
		}
		return removedAttachedDuplicateHost;
	}
	
}
