package com.emc.navisphere.commapi.services.cimomManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.logging.JNfxLog;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The Clusters are made up of CIMOMs. They keep track of the pool of CIMOMs
 * assigned to the Cluster. They have an active cimom and act like proxies for
 * the active cimom.
 */
public class CimomCluster implements ICimomCluster {
	private Vector cimoms = new Vector(2); // ICimom's
	private ICimom activeCimom = null; // ICimom
	private int clusterState = 0; // 0 = unconnected, 1 = connected, 2 = disconnected
	private boolean gateway = false;
	private String cimomClusterVersion = null;
	/**
	 * This counter is shared by all clusters and only incremented, so ids never repeat within one
	 * run.
	 */
	private static int clusterCount = 0;
	private StringBuffer clusterId = null;
	private Integer cimomClusterFlavour = null;
	private boolean intentionalRestart = false;
	private int maxPostRequestSize = -1; // -1 indicates value not set
	
	/**
	 * Constructor
	 */
	public CimomCluster() {
		super();
		assignClusterId();
	}
	/**
	 * 
	 * @param cimomList
	 */
	public CimomCluster(Cimom[] cimomList) {
		if (null == cimomList) {
			return;
		}
		
		assignClusterId();
		
		// The array order is the ping order, so the first reachable cimom in it becomes active.
		for (int i = 0; i < cimomList.length; i++) {
			cimoms.add(cimomList[i]);
		}
		
		//pick the first reachable cimom in the list and make it active
		chooseActiveCimom(true);
	}
	
	
	/**
	 * 
	 * @return the revision of the Cimom Cluster
	 */
	public String getCimomClusterVersion() {
		if (cimomClusterVersion == null) {
			// The version is cached once non-null; a null result is fetched again on the next
			// call, and setCimomClusterState(1) always refreshes it.
			cimomClusterVersion = getCimomVersion(getActiveCimom().getSecureURLasString());
		}
		return cimomClusterVersion;
	}

	/**
	 * 
	 * @return the flavour of the Cimom Cluster
	 */
	public int getCimomClusterFlavour() {
		if (cimomClusterFlavour == null) {
			// The flavour is loaded only once; a failed lookup caches 0 and is not retried.
			loadCimomClusterFlavour();
		}
		return cimomClusterFlavour.intValue();
	}
	
	/**
	 * @return the current active cimom
	 */
	public synchronized ICimom getActiveCimom() {
		// When none has been chosen yet, the first cimom is returned without becoming activeCimom.
		if (null == activeCimom) {
			//no active cimom yet: fall back to the 1st cimom in the list
			if ((null == cimoms) || cimoms.isEmpty() || (null == cimoms.get(0))) {
				return null;
			} else {
				return (ICimom)cimoms.get(0);
			}
		} else {
			return activeCimom;
		}
	}
	
	/**
	 * @return the index of the active cimom, or -1 if there is none
	 */
	public int getActiveCimomIndex() {
		// indexOf uses Cimom.equals, which compares secure hosts, so this is the first cimom on
		// the active host, or -1 when none is active.
		return cimoms.indexOf(activeCimom);
	}
	
	/**
	 * Add a cimom to the cluster
	 *
	 * @param cimom
	 * @param createPersistantConnection
	 * @param selectActive
	 */
	public synchronized void addCimom(ICimom cimom,
			                          boolean createPersistantConnection,
			                          boolean selectActive) {
		// Duplicates are detected by secure URL; only new cimoms are reported to the manager,
		// while active selection still runs either way.
		if (!containsCimom(cimom)) {
			cimoms.add(cimom);
			CimomClusterManager.getInstance().addCimomToCluster(this, cimom);
		}
		
		if (selectActive){
			chooseActiveCimom(createPersistantConnection);
		}

	}
	
	/**
	 * Add a cimom to the cluster and select it as active
	 * @param cimom
	 * @param createPersistantConnection
	 */
	public synchronized void addCimom(ICimom cimom, boolean createPersistantConnection) {
		addCimom(cimom, createPersistantConnection, true);
	}
	
	/**
	 * Removes the specified cimom from the cluster
	 *
	 */
	public synchronized void removeCimom(ICimom cimom) {
		if (cimoms == null) {
			return;
		}
	    cimoms.remove(cimom);
        // The comparison is by reference; removing the active cimom promotes the first remaining
        // one without a ping and leaves clusterState unchanged.
        if (activeCimom == cimom) {
            if (cimoms.size() > 0) {
                activeCimom = (ICimom)cimoms.get(0);
            } else {
                activeCimom = null;
            }
        }
	}
	
	/**
	 * Removes all cimoms from the cluster.
	 *
	 */
	public synchronized void removeAllCimoms() {
		// The cimoms are copied to an array first because removeCimom changes the vector during
		// the loop.
		ICimom[] cimomsToRemove = getAllCimoms();
		for (int i = 0; i < cimomsToRemove.length; i++) {
			removeCimom(cimomsToRemove[i]);
		}
	}
	
	/**
	 * Checks if the cimom with the given URL exists in the cluster.
	 *
	 * @param url
	 * @return
	 */	
	public synchronized boolean containsCimom(String url) {
		for (int i = 0; i < cimoms.size(); i++) {
			// This is an exact string match on the secure URL, unlike containsIPAddress, which
			// decodes both hosts and compares them as IP addresses.
			if (0 == url.compareTo(((ICimom)cimoms.get(i)).getSecureURLasString())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Checks if the ip address is already in use by the cluster
	 * @param ipAddress
	 * @return
	 */
	public synchronized boolean containsIPAddress(String ipAddress) {
		String simpleIPAddress = CIMAPI.decodeIPv6Host(ipAddress);
		for (int i = 0; i < cimoms.size(); i++) {
			ICimom cimom = (ICimom)cimoms.get(i);
			String simpleCimomIPAddress = CIMAPI.decodeIPv6Host(cimom.getSecureURL().getHost());
			if (NetUtil.areIPAddressesEqual(simpleIPAddress, simpleCimomIPAddress)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Get the Cimom use the ICimom URL
	 * @param url ICimom secure URL
	 * @return the cimom that matches the URL provided or null if URL not found
	 */	
	public synchronized ICimom getCimom(String url) {
		for (int i = 0; i < cimoms.size(); i++) {
			ICimom cimom = (ICimom)cimoms.get(i); 
			if (0 == url.compareTo(cimom.getSecureURLasString())) {
				return cimom;
			}
		}
		return null;
	}

	/**
	 * Get the Cimom by its host
	 * @param host IP address of the CIMOM
	 * @return the cimom that matches the host provided or null if the cimom is not found
	 */
	public synchronized ICimom getCimomByHost(String host) {
		// sanity
		if (host == null) {
			return null;
		}
		
		for (int i = 0; i < cimoms.size(); i++) {
			ICimom cimom = (ICimom)cimoms.get(i); 
			if (0 == (host.compareTo(cimom.getHost()))) {
				return cimom;
			}
		}
		return null;
	}
	
	/**
	 * Get the Cimom by one of its alternate IP addresses
	 * @param host IP address of the CIMOM
	 * @return the cimom that matches the alternate host provided or null if not found
	 */
	public synchronized ICimom getCimomByHostAlternate(String host) {
		for (int i = 0; i < cimoms.size(); i++) {
			// Every member is cast to Cimom, so this lookup holds only for clusters built from
			// Cimom instances.
			Cimom cimom = (Cimom)cimoms.get(i); 
			String[] altAddresses = cimom.getAlternateIpAddresses();
			if (altAddresses != null) {
				if (NetUtil.doesListContainIPAddress(altAddresses, host)) {
					return cimom;
				}
			}
		}
		return null;
	}
	
	/**
	 * Checks if the cimom exists in the cluster.
	 * The comparison is based on the secure URL.
	 *
	 * @param cimom
	 * @return
	 */
	public synchronized boolean containsCimom(ICimom cimom) {
		URL url = cimom.getSecureURL();
		for (int i = 0; i < cimoms.size(); i++) {
			if (((ICimom)cimoms.get(i)).getSecureURL().equals(url)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Sets the cimom alternateIpAdresses.
	 * @param altIpAddresses containing the IP addresses for the CIMOM
	 */
	public void setCimomAlternateIpAddresses(String[] altIpAddresses) {
		//sanity
		if (altIpAddresses != null && altIpAddresses[0] != null && altIpAddresses[0].length() > 0) {
			// The first entry names the cimom by its host, and the whole list, including that
			// entry, becomes its alternates.
			ICimom cimom = getCimomByHost(altIpAddresses[0]);
			if (cimom != null && cimom instanceof Cimom) {
				((Cimom)cimom).setAlternateIpAddresses(altIpAddresses);
			}
		}
	}
	
	/**
	 * The IPv6 address becomes the last connect address of the cimom found through the first
	 * alternate, and any separate member whose host is that IPv6 address is then removed. Invalid
	 * IPv6 input changes nothing.
	 */
	public void adjustForIPv6Cimom(String[] altIpAddresses, String ipv6Address) {
		//sanity
		if (!NetUtil.isIpAddressLegalV6(ipv6Address)) {
			return;
		}
		
		if (altIpAddresses != null && altIpAddresses[0] != null && altIpAddresses[0].length() > 0) {
			ICimom cimom = getCimomByHost(altIpAddresses[0]);
			if (cimom != null && cimom instanceof Cimom) {
				((Cimom)cimom).setLastConnectIpAddress(ipv6Address);
			}
		}

		ICimom temp = getCimomByHost(ipv6Address);
		if (temp != null ) {
			removeCimom(temp);
		}
	}

	/**
	 * Compare cimom clusters
	 *
	 * @param objToComp - cimom cluster to comp
	 * @return boolean 
	 */
	public boolean equals(Object objToComp) {
		if (null == objToComp) { return false; }
		
		if (objToComp instanceof ICimomCluster) {
			// The check runs one way only: the result is true when every cimom of the other
			// cluster is here, even if this cluster has more, and an empty other cluster always
			// matches.
			ICimom[] otherClustersCimoms = ((ICimomCluster)objToComp).getAllCimoms();
			if (null == otherClustersCimoms) {
				return false;
			}
			for (int i = 0; i < otherClustersCimoms.length; i++) {
				if (!containsCimom(otherClustersCimoms[i])) {
					return false;
				}
			}
		} else {
			return false;
		}
		
		return true;
	}

	/**
	 * Determines which Cimom should be the active cimom for the connection.
	 *
	 * @param createPersistantPipe whether to open a persistent pipe to the chosen cimom
	 */
	public void selectActiveCimom(boolean createPersistantPipe) {
		chooseActiveCimom(createPersistantPipe);
	}

	/**
	 * Cause active cimom to be switched if index is valid
	 * 
	 * @param cimomIndex
	 * @return true if cimom was set else false if it was not found
	 */
	public boolean setActiveCimom(int cimomIndex) {

		ICimom proposedCimom;
		try {
			// A negative or too-large index throws ArrayIndexOutOfBoundsException and yields
			// false; this switch neither pings nor changes the cluster state.
			proposedCimom = (ICimom) cimoms.elementAt(cimomIndex);
		} catch (java.lang.ArrayIndexOutOfBoundsException e) {
			return false;
		}
		if (proposedCimom == null) {
			return false;
		} else {
			activeCimom = proposedCimom;
			return true;
		}
	}

	public ICimom[] getAllCimoms() {
		ICimom[] empty = new ICimom[0];
		return (ICimom[]) cimoms.toArray(empty);
	}

	/**
	 * 
	 * @return the number of cimoms in the cluster
	 */
	public int getNumCimoms() {
		return cimoms.size();
	}

	/**
	 * Returns a string representation of the object.
	 *
	 * @return a string representation of the receiver
	 */
	public String toString() {
		if (cimoms == null) {
			return (new String());
		}
		StringBuffer s = new StringBuffer("");
		if (activeCimom != null) {
			s.append("(Active=");
			s.append(activeCimom.getURLasString());
			s.append(")");
		}
		s.append(cimoms.toString());
		return s.toString();
	}
	
	/**
	 * returns the ClusterId of this CimomCluster.
	 * @return String
	 */
	public String getClusterId() {
		return clusterId.toString();
	}
	
	/**
	 * assigns a unique ID to this ClusterObject so the user can tell different Clusters apart.
	 * enumerates the clusterCount and creates the Id for the cluster.
	 */
	private void assignClusterId() {
		// Locking on the manager singleton makes the increment and the id atomic across concurrent
		// constructions, giving "CimomCluster 1", "CimomCluster 2" and so on.
		synchronized(CimomClusterManager.getInstance()) {
			clusterCount++;
			clusterId = new StringBuffer("CimomCluster ");
			clusterId.append(Integer.toString(clusterCount));
		}
	}
	
    	/**
     	* Determines which Cimom should be the active cimom for the connection.
     	* Nothing changes if there is an active cimom and the cluster is connected.
     	* Otherwise the first cimom that answers a ping becomes active and the
     	* cluster is marked connected; if none answers, the first cimom is
     	* selected and the cluster is marked disconnected.
     	*
     	* @param createPersistantPipe whether to open a persistent pipe to the chosen cimom
     	*/
    	private void chooseActiveCimom(boolean createPersistantPipe) {
        	//if a cimom is active and the cluster is connected, keep it
        	if ( (null != activeCimom) && (1 == getCimomClusterState())) {
        	    return;
        	}

        	//pick the 1st server.
        	int rc = 0;
        	// The index defaults to 0, so when no cimom answers, the first one is still made
        	// active.
        	int index = 0;
        	for (int i = 0; i < cimoms.size(); i++) {
        	    try {
            		// The loop breaks on 1, so rc == 1 afterwards means cimoms.get(index)
            		// answered; a throwing ping leaves rc as it was.
            		rc = CimomClusterManager.PING_CIMOM ((ICimom)cimoms.get(i), 5);
            		if (rc == 1 ) {
            		    //ok we can communicate to it, make sure its up, so select it.
                         index = i;
                         break;
                     }
        	    } catch (Exception e) {
        	    }
        	}
        	
        	// With an empty list this returns false and activeCimom stays as it was.
        	setActiveCimom(index);
        	
        	if (rc == 1) {
        	    //create a persistant pipe *only* if explicitly asked for
        	    if (createPersistantPipe) {
                        // The pipe is opened before the state becomes connected; setting state 1
                        // also fetches the version, so the call after it usually hits the cache.
                        activeCimom.createNewPersistantConnection();
        	    }
                	setCimomClusterState(1);
                	//   update the  Cimom Cluster revision
                	getCimomClusterVersion();
        	} else {
            	    // State 2 also marks every member not alive.
            	    setCimomClusterState(2);
        	}
            
        	return ;
    	}
	
	/**
	 * return cimom current version 
	 * @param hostname
	 * @return cimom version
	 */
	public static String getCimomVersion(String hostname) {
        String cimomVersion = null;
	    INaviValue[] value = null;
	    
	    CIMAPI api = CIMAPI.getInstance();
	    String strings[]        = {"featurename",
									"revision",
	    							"Flavour"
									};
	    
	    try {
	        value = api.enumerateInstances("Navi_Revision", null, new String[] { hostname });
	    } catch (Exception navEx) {
	        // On failure value stays null, nothing matches, and null is returned.
	        JNfxLog.ERROR(navEx.getMessage() , "getCIMOMVersion");
		}
	    
        INaviObject[] cimomRevisionInfo  = CIMAPI.NaviValuesToNaviObjects(value);
        if ((null != cimomRevisionInfo) && (cimomRevisionInfo.length > 0) ) {
            INaviObject info  = null;
            int numsp = cimomRevisionInfo.length;
            String featureName = null;
            
            for (int i = 0; i < numsp; i++) {
                try {
                    info = cimomRevisionInfo[i];
                    if (info != null)  {
                        featureName = info.getPropertyByName(strings[0]).getValue().getAsString();
                        // Only the instance whose featurename is CIMOM counts; an instance lacking
                        // a property is skipped through the catch.
                        if (featureName!= null && featureName.equalsIgnoreCase("CIMOM")) {
                            	cimomVersion = info.getPropertyByName(strings[1]).getValue().getAsString();
                            	break;
                        }
                    }
                } catch (Exception ex) {
                    //ignore the prop name
                }
            }
	    }
        return cimomVersion;
	}
	
	
	/**
	 * Loads the cimom flavour of the active cimom.
	 */
	private void loadCimomClusterFlavour() {
        long flavour = 0;
	    INaviValue[] value = null;
	    CIMAPI api = CIMAPI.getInstance();
	    String strings[]        = {"featurename",
									"revision",
	    							"Flavour"
									};
	    
	    try {
	        String secureURL = getActiveCimom().getSecureURLasString();
	        value = api.enumerateInstances("Navi_Revision", null, new String[] { secureURL });
	    } catch (Exception navEx) {
	        JNfxLog.ERROR(navEx.getMessage() , "getCIMOMFLavour");
		}
	    
        INaviObject[] cimomRevisionInfo  = CIMAPI.NaviValuesToNaviObjects(value);
        if ((null != cimomRevisionInfo) && (cimomRevisionInfo.length > 0) ) {
            INaviObject info  = null;
            int numsp = cimomRevisionInfo.length;
            String featureName = null;
            
            for (int i = 0; i < numsp; i++) {
                try {
                    info = cimomRevisionInfo[i];
                    if (info != null)  {
                        featureName = info.getPropertyByName(strings[0]).getValue().getAsString();
                        if (featureName!= null && featureName.equalsIgnoreCase("CIMOM")) {
                        		flavour = info.getPropertyByName(strings[2]).getValue().getAsUInt();
                            	break;
                        }
                    }
                } catch ( Exception ex) {
                   //ignore the prop name
                }
            }
	    }
        // The unsigned value is narrowed to int, so values above Integer.MAX_VALUE wrap:
        // 4294967295 becomes -1.
        cimomClusterFlavour = new Integer ((int)flavour);
	}		
	/**
	 * Get the state of this cluster.
	 * @return 0 = unconnected, 1 = connected, 2 = disconnected.
	 */
	public int getCimomClusterState() {
		return clusterState;
	}
	/**
	 * Set the state of this cluster.
	 */
	public void setCimomClusterState(int state) {
		// Connecting refreshes the version and clears the restart flag; disconnecting marks all
		// cimoms not alive before the state is stored.
		if (state == 1) {
			// retrieve new cimom version
			cimomClusterVersion = getCimomVersion(getActiveCimom().getSecureURLasString());
			intentionalRestart = false;
		} else if (state == 2) {
			// reset alive state of all CIMOMs
			Enumeration cimomList = cimoms.elements();
			while (cimomList.hasMoreElements()) {
				((ICimom)cimomList.nextElement()).setAlive(false);
			}
		}
		clusterState =  state;
	}
	/**
	 * is this cimomCluster a gateway Cluster?<br>
	 * @return true = gateway, false otherwise 
	 */
	public boolean isGateway() {
		return gateway;
	}
	/**
	 * set the gateway state of this cimom cluster.
	 * @param  isGateway true = gateway, false otherwise 
	 */
	public void setGateway(boolean isGateway) {
		this.gateway = isGateway;
	}
	/**
	 * Is the cimomCluster degraded, this is done by looking at the
	 * cimoms alive state
	 * @return true degraded, false otherwise 
	 */
	public boolean isDegraded() {
		boolean degraded = false;
		int state = clusterState;
		
		// a disconnected or unconnected cluster is never reported as degraded
		if (state == 2 || state == 0) {
			return degraded;
		}
		try {
			Enumeration clusterList = cimoms.elements();
			ICimom cimom;
			while (clusterList.hasMoreElements()) {
				cimom = (ICimom)clusterList.nextElement(); 
				if (! cimom.isAlive()) {
					degraded = true;
					break;
				}
			}
		} catch(Exception e) {
			// Any exception while scanning reports the cluster as not degraded.
			degraded = false;
		}
		return degraded;
	}
	
	/**
	 * return cimom Subnet Mask information
	 * @return cimom subnet mask, or an empty string if not found
	 */
	public String getCimomSubnetMask() {
		String SubnetMask = "";
		INaviValue[] value = null;
		CIMAPI api = CIMAPI.getInstance();
		String strings[]        = {	"featurename",
									"mask"};

		try {
			String secureURL = getActiveCimom().getSecureURLasString();
			value = api.enumerateInstances("Navi_NetworkInfo", null, new String[] { secureURL });
		} catch (Exception navEx) {
			JNfxLog.ERROR(navEx.getMessage() , "getCimomSubnetMask");
		}

		INaviObject[] cimomNetworkInfo  = CIMAPI.NaviValuesToNaviObjects(value);
		if ((null != cimomNetworkInfo) && (cimomNetworkInfo.length > 0) ) {
			INaviObject info  = null;
			int numsp = cimomNetworkInfo.length;
			String featureName = null;

			for (int i = 0; i < numsp; i++) {
				try {
					info = cimomNetworkInfo[i];
					if (info != null)  {
						featureName = info.getPropertyByName(strings[0]).getValue().getAsString();
						if (featureName!= null && featureName.equalsIgnoreCase("Network")) {
							SubnetMask = info.getPropertyByName(strings[1]).getValue().getAsString();
							break;
						}
					}
				} catch ( Exception ex) {
					//ignore the prop name
				}
			}
		}
		return SubnetMask;
	}
	/**
	 * set the cluster re-booting state to true
	 */
	public void setIntentionalClusterRestart() {
		intentionalRestart = true;
	}	
	/**
	 * return an indication of either this CimomCluster is being restarted 
	 * @return true if the Cimom Cluster is being restarted, false otherwise
	 */
	public boolean isIntentionalClusterRestart() {
		boolean retcode = false;
		// An intentional restart is reported only while disconnected, and the flag is cleared when
		// the cluster connects again.
		if (clusterState == 2) {
			retcode = intentionalRestart;
		}
		return retcode;
	}
	/**
	 * Return maximumum post request size of the CIMOM
	 * @return maximumum post request size of the CIMOM, 0 if not available
	 */
	public int getMaxPostRequestSize() {
	    // -1 means not yet computed; an old version, a missing instance or an error all cache 0,
	    // so none of them is retried.
	    if (maxPostRequestSize == -1) {
		if (TopLevelObjectManager.compareCimomVersions(getCimomClusterVersion(), "6.26.0") >= 0) {
			try {
			    String[] props = {"maxpostrequestsize"};
			    INaviValue[] inaviValues = CIMAPI.getInstance().enumerateInstances("Navi_CimomHTTPInfo", props, this);
			    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(inaviValues);
			    if (naviObjects.length > 0) {
			        // Only the first instance returned is used.
			        maxPostRequestSize = naviObjects[0].getPropertyByName("maxpostrequestsize").getValue().getAsInt();
			    } else {
			        // No info available, software upgrade is needed
                        CoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(CoreLevel.WARNING,
			                "Running 6.26 without and do not have a Navi_CimomHTTPInfo available.Software Upgrade is needed.");
			        maxPostRequestSize = 0;
			    }
			} catch (Exception e) {
                CoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(CoreLevel.ERROR, "getMaxPostRequestSize Error", e);
                maxPostRequestSize = 0;
			}
		} else {
			maxPostRequestSize = 0;
		}
	    }
	    return maxPostRequestSize;
    }
}
