package com.emc.navisphere.commapi.services.cimomManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviDomainConfigurationListener;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Singleton class providing access to the CIMOM clusters in the
 * current domain. Fast lookup/table access by host name and
 * centralized management of cluster pings and failover checks + 
 * ICimomClusterStateChange listeners.
 */

public class CimomClusterManager implements INaviDomainConfigurationListener
{
    // results returned by PING_CIMOM
    private static final int PING_FAILED = 0;
    /**
     * PING_CIMOM_CLUSTER switches on these three values; any other value ends there as false.
     */
    private static final int PING_SUCCESS = 1;
    private static final int RECYCLED_GOOD = 2;

    private static CimomClusterManager _instance = null;
    /**
     * Keyed by each cluster's toString() in lower case; this is the list the ping thread walks.
     */
    private static Hashtable clustersByHost = null;
    /**
     * Keyed by each cimom's secure URL in lower case, so several keys can point to one cluster.
     */
    private static Hashtable clustersByUrl = null;
    private static ICimomCluster gateway = null;
    private static Vector stateListeners = null;
    private static CimomClusterPingThread pingThread = null;
    /**
     * Non-empty exactly while degradationMode is true, as kept by the add and remove user methods.
     */
    private static Vector degradationUsers = null;
    private static boolean degradationMode = false;

    /** No public constructor... */
    private CimomClusterManager()
    {
        // no-op
    }

    /**
     * The tables are created together with the instance, so every other method relies on
     * getInstance having been called first.
     */
    public static CimomClusterManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new CimomClusterManager();
            clustersByHost = new Hashtable(10);
            clustersByUrl = new Hashtable(20);
            stateListeners = new Vector(10);
            degradationUsers = new Vector(2);
            degradationMode = false;
        }
        return _instance;
    }

    /**
     * Stops pings and drops the gateway and listeners; the next getInstance call builds fresh
     * tables.
     */
    public synchronized void unInitialize()
    {
        JNfxLog.DEBUG("Uninitialize CimomClusterManager", this.getClass().toString());
        killPingThread();
        clustersByHost.clear();
        stateListeners.clear();
        gateway = null;
        _instance = null;
    }

    /**
     * Null is ignored. The cluster is registered under its name and every cimom URL, recorded as
     * gateway if flagged, and then asked to pick its active cimom.
     */
    public void addCluster(ICimomCluster newCluster)
    {
        if (newCluster == null)
        {
            return;
        }

        addClusterEntries(newCluster);
        
        if (newCluster.isGateway())
        {
	        gateway = newCluster;
        }

	    newCluster.selectActiveCimom(true);
    }

    /**
     * Restarts the ping loop if its thread has ended.
     */
    public void refreshClusterStates()
    {
        // check if ping thread is still alive
        if (pingThread == null || !pingThread.isAlive())
        {
            try
            {
                // A finished Thread cannot be started again, so this is cleared and
                // startPingThread creates a new one.
                pingThread = null;
                startPingThread();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Call to set degradation mode to true.
     *
     * @param newUser Object can be infinite number of users
     * @return boolean true if added and degrade mode set
     */
    public boolean addDegradationAwarenessModeUser(Object newUser)
    {
        // Null or an already registered user returns false and leaves the mode unchanged.
        boolean result = false;
        
        if (newUser == null)
        {
            return result;
        }
        else if (!degradationUsers.contains(newUser))
        {
            degradationUsers.addElement(newUser);
            // A single user turns degradation mode on for all clusters.
            degradationMode = true;
            result = true;
        }
        return result;
    }

    /**
     * Call to set degradation mode to false.
     *
     * @param delUser Object can be infinite number of users
     * @return boolean true if removed and degrade mode set
     */
    public boolean removeDegradationAwarenessModeUser(Object delUser)
    {
        boolean result = false;

        if (delUser == null)
        {
            return result;
        }
        else if (degradationUsers.contains(delUser))
        {
            degradationUsers.removeElement(delUser);
            // The mode turns off only when the last user is removed.
            if (degradationUsers.size() == 0)
            {
                degradationMode = false;
            }
            result = true;
        }
        return result;
    }

    public void removeCluster(ICimomCluster oldCluster)
    {
        if (oldCluster == null)
        {
            return;
        }

        try
        {
            // Closing connections is best effort; any failure here, including a missing active
            // cimom, does not stop removal from the tables.
            oldCluster.getActiveCimom().deletePersistantConnections();
        }
        catch (Exception e)
        {
            // no-op
        }
        
        removeClusterEntries(oldCluster);

        if (oldCluster.isGateway())
        {
            gateway = null;
        }
    }

    public synchronized ICimomCluster[] getCimomClusterList()
    {

        // Returns a snapshot array, so callers can iterate while clusters are added or removed.
        return (ICimomCluster[])clustersByHost.values().toArray(new ICimomCluster[0]);
    }

    public void startPingThread()
    {
        if (pingThread == null) pingThread = new CimomClusterPingThread();
        if (!pingThread.isAlive()) pingThread.start();
    }

    /**
     * Interval and timeout are applied only when a new thread is created here; both are static in
     * CimomClusterPingThread and so affect every instance.
     */
    public void startPingThread(int pingSleepInterval, int pingTimeoutInterval)
    {
        if (pingThread == null || !pingThread.isAlive())
        {
            pingThread = new CimomClusterPingThread();
            pingThread.setPingSleepInterval(pingSleepInterval);
            pingThread.setPingTimeout(pingTimeoutInterval);
            pingThread.start();
        }
    }

    /**
     * Stop thread method -- this can only be called on an "entire"
     * CimomClusterManager.
     */
    public void killPingThread()
    {
        // Stop clears a static flag, so the loop ends after its current pass and sleep; the field
        // is cleared at once.
        if (pingThread != null)
        {
            pingThread.Stop();
            pingThread = null;
        }
    }

    public String toString()
    {
        return clustersByHost.toString();
    }

    public final ICimomCluster getGateway()
    {
        return gateway;
    }

    public void setGateway(ICimomCluster newGateway)
    {
        gateway = newGateway;
    }

    /**
     * Determines whether the specified hosts are part of the
     * same Cimom Cluster.
     */
    public boolean belongToSameCimomCluster(String host1, String host2) {
        // False if either host is not found; otherwise the clusters' own equals decides.
        boolean belongToSameCluster = false;

        ICimomCluster cimomCluster1 = getCimomCluster(host1);
        ICimomCluster cimomCluster2 = getCimomCluster(host2);

        if ((null != cimomCluster1) && (null != cimomCluster2)) {
            if (cimomCluster1.equals(cimomCluster2)) {
                belongToSameCluster = true;
            }
        }

        return belongToSameCluster;
    }

    /**
     * Return the ICimomCluster object based on the host.
     * Note: the table may hold entries that might have deleted clusters, so
     *       always check the retrieved object
     */
    public ICimomCluster getCimomCluster(String host)
    {
        // host must not be null. It is first tried as a key of the URL table, then resolved to an
        // IP and matched by scanning every cluster.
        ICimomCluster cluster = (ICimomCluster) clustersByUrl.get(host.toLowerCase());

        if (cluster == null) {
            String ipAddress = CIMAPI.getIPAddress(host);
            cluster = getClusterByHostAlternate(ipAddress);
        }

        if (cluster == null) {
            JNfxLog.ERROR("Cluster not in Table: " + host, "CimomClusterManager.getCimomCluster");
        }

        return cluster;
    }


    /**
     * does the authoritative check of all the clusters and returns the clusterobj
     * otherwise returns null
     */
    public ICimomCluster getClusterByHostAlternate(String inetAddress)
    {
        if (inetAddress != null)
        {
            // Addresses are compared without their scope id suffix.
            inetAddress = NetUtil.stripScopeId(inetAddress);
        }
        ICimom nextCimom = null;
        ICimomCluster[] cimomClusters = getCimomClusterList();
        ICimomCluster currentCluster = null;
        if (cimomClusters != null)
        {
            for (int cnt = 0; cnt < cimomClusters.length; ++cnt)
            {
                // Every registered cluster must be a CimomCluster, or this cast throws
                // ClassCastException.
                currentCluster = (CimomCluster) cimomClusters[cnt];
                if (((CimomCluster) currentCluster).getCimomByHostAlternate(inetAddress) != null)
                {
                    return currentCluster;
                }
            }
        }
    return null;
    }
    /**
     * does the authoritative check of all the clusters and returns the cimomobj
     * otherwise returns null
     */
    public ICimom getCimomByHost(String inetAddress)
    {
        ICimom[] cimoms = null;
        ICimom nextCimom = null;
        // The first match in table order wins, so a host found in two clusters yields whichever
        // the Hashtable lists first.
        ICimomCluster[] cimomClusters = getCimomClusterList();
	ICimomCluster cluster =null;
        if (cimomClusters != null)
        {
            for (int cnt = 0; cnt < cimomClusters.length; ++cnt)
            {
                cluster = cimomClusters[cnt];
                cimoms = cluster.getAllCimoms();
                if (cimoms != null)
                {
		    for(int i=0; i < cimoms.length ; i++){
			nextCimom = cimoms[i];
			if(NetUtil.areIPAddressesEqual(nextCimom.getHost(),inetAddress))	{
 			   return nextCimom;
		        }
		    }
                }
            }
        }
        return null;
    }

    /**
     * Ping the active cimom of this cluster (and, in degradation mode, the
     * remaining cimoms as well). If the active cimom is not alive, try and do
     * a failover. Returns true if the cluster is usable afterwards, false otherwise.
     */
	public static synchronized boolean PING_CIMOM_CLUSTER(ICimomCluster cluster)
	{
	// Returns false once the manager is uninitialized, so a ping thread still running afterwards
	// changes nothing.
	if (_instance == null) return false;
		
	boolean cimomclusterModified = false;
	
        // initialize ping result and set next cimom to default
        int thisPing = PING_FAILED;
        // Captured before any failover, so this cimom's result decides the switch below.
        ICimom nextCimom = cluster.getActiveCimom();

        // ping the current active cimom for the specified cluster
        thisPing = PING_CIMOM(nextCimom);

        // if in degradation mode...
        if (degradationMode)
        {
            // get all cimoms for specified cluster...
            ICimom[] allClusterCimoms = cluster.getAllCimoms();

            // ...ping remaining ping of remaining cimoms...
            for (int i = 0; i < allClusterCimoms.length; i++)
            {
                // ...but first _skip_ previous cluster/cimom ping
                ICimom thisCimom = allClusterCimoms[i];
                // Reference comparison; the active cimom was already pinged above.
                if (thisCimom != nextCimom)
                {
                    PING_CIMOM(thisCimom);
                }
            }

            // determine if a cimom state has changed and notfy listeners if so
            for (int i = 0; i < allClusterCimoms.length; i++)
            {
                ICimom thisCimom = allClusterCimoms[i];
                // At most one DEGRADED event per cluster per pass, however many cimoms changed
                // state.
                if (thisCimom.aliveStateChanged())
                {
                    _instance.notifyStateListeners(cluster,ICimomCluster.DEGRADED);
                    break;
                }
            }
        }

        switch (thisPing)
        {
            case RECYCLED_GOOD:
                // State is set directly rather than through setClusterGood, so listeners receive
                // RECYCLED instead of GOOD.
                cluster.setCimomClusterState(cluster.GOOD);
                nextCimom.createNewPersistantConnection();
                _instance.cimomClusterStateChange(cluster, ICimomCluster.RECYCLED);
                JNfxLog.DEBUG("** RECYCLED " + cluster.getActiveCimom().getURLasString(),
                        "PING_CIMOM_CLUSTER");
                return true;

            case PING_SUCCESS:
                // setClusterGood fires GOOD only on a transition, so a steady cluster produces no
                // events.
                _instance.setClusterGood(cluster);
                return true;
                    
            case PING_FAILED:

                //failover code....
                ICimom[] cimoms = cluster.getAllCimoms();
                int noCimoms = 0;
                if (cimoms != null)
                {
                    noCimoms = cimoms.length;
                }

                //only one cimom in cluster...
                if (noCimoms < 2)
                {
                    // With fewer than two cimoms there is nothing to fail over to.
                    _instance.setClusterBad(cluster);
                    return false;
                }

                // more than one... we can try a failover
                return _instance.attemptClusterFailover(cluster);
        }

        // Reached only for a value outside the three ping results.
        return false;
    }
    
    /**
     * Do a ping on the cimom's secure URL with a default timeout of 10.
     */
    public static int PING_CIMOM(ICimom cimomObj)
    {
        return PING_CIMOM(cimomObj, 10);
    }
        
    /**
     * A null cimom returns PING_FAILED without touching any state. Any exception from the
     * heartbeat counts as a failure and marks the cimom not alive.
     */
    public static int PING_CIMOM(ICimom cimomObj, int timeout)
    {
        int thisPing = PING_FAILED;
	String cimomUrl = null;
        if (cimomObj != null) {		
	    try {
                cimomUrl = cimomObj.getSecureURLasString();
		// A stored session id of 0 means no earlier session, so the first heartbeat is never
		// treated as a recycle.
		int prevCimomSessionId = cimomObj.getSessionID();
                int currCimomSessionId = CIMAPI.getInstance().heartBeat(
                        cimomUrl, false, timeout, null).getAsInt();

                // Recycled if previous CIMOM session was reset
                if ((prevCimomSessionId != 0)
                        && (currCimomSessionId != prevCimomSessionId)) {
                    thisPing = RECYCLED_GOOD;
		            cimomObj.setAlive(true);

                }
                JNfxLog.DEBUG("** PING_CIMOM " + cimomObj.getSecureURLasString() + " SUCCEEDED.",
                        "PING_CIMOM");

                if (thisPing != RECYCLED_GOOD)
                {
                    thisPing = PING_SUCCESS;
                }
                cimomObj.setAlive(true);

            } catch (Exception e) {
                thisPing = PING_FAILED;
                cimomObj.setAlive(false);
                JNfxLog.DEBUG("** PING_CIMOM " + cimomObj.getSecureURLasString() + " FAILED.",
                        "PING_CIMOM");
            }
        }

        return thisPing;
    }

    public void registerCimomClusterStateListener(ICimomClusterStateChange listener)
    {
        // Duplicates are not filtered, so a listener registered twice is notified twice.
        stateListeners.add(listener);
    }

    public void deregisterCimomClusterStateListener(ICimomClusterStateChange listener)
    {
        stateListeners.remove(listener);
    }

    private void notifyStateListeners(ICimomCluster cluster, int state)
    {
	    Vector snapshotList = null;
        synchronized(this)
                {
	    // Listeners are called on a copy taken under the lock, so one may register or deregister
	    // during notification without disturbing the loop.
	    snapshotList = (Vector)stateListeners.clone();
        }

	    ICimomClusterStateChange listener = null;
	    Enumeration e = snapshotList.elements();
        while (e.hasMoreElements())
        {
        	        // An exception from one listener is logged and the remaining listeners are
        	        // still notified.
        	        try {
		    listener = (ICimomClusterStateChange)e.nextElement();
                    listener.stateChange(cluster, state);
        	        }
        	        catch (Exception ex) {
		    JNfxLog.ERROR("Exception in on of the CimomClusterStateChangeListeners.",
			getClass().toString());
        	        }
        }
    }

    /**
     * Notify all registered state listeners of the new state of the cluster.
     */
    public void cimomClusterStateChange(ICimomCluster cluster, int state)
    {
        notifyStateListeners(cluster,state);
    }
    /**
     * Callback when a cimomcluster object is added to the domain. 
     */
    public void notifyClusterAdded(ICimomCluster newCluster) {
        if (null != newCluster) {
            addCluster(newCluster);
        }
    }

    /**
     * Callback when a cimomcluster object is removed from the domain. 
     */
    public void notifyClusterRemoved(ICimomCluster newCluster) {
        removeCluster(newCluster);
    }

    /**
     * Callback when the domain is destroyed.
     */
    public void notifyDomainDestroyed() {
    }

    /**
     * Callback when this manager has been added to the domain.
     */
    public void notifyAddedToDomain() {
    }

	/**
	 * Only the URL table is updated; a URL already mapped is overwritten with this cluster.
	 */
	public void addCimomToCluster(ICimomCluster cluster, ICimom cimom)
    	{
        String cimomUrl = cimom.getSecureURLasString();
        clustersByUrl.put(cimomUrl.toLowerCase(), cluster);
	}
	
	private void addClusterEntries(ICimomCluster cluster)
    {
        // toString() is the key, so a cluster's name must not change while registered or
        // removeClusterEntries will miss it.
        String clusterKeyByHost = cluster.toString();
        clustersByHost.put(clusterKeyByHost.toLowerCase(), cluster);

        ICimom[] cimoms = cluster.getAllCimoms();
        if (null != cimoms) {
            for (int i = 0; i < cimoms.length; i++) {
                this.addCimomToCluster(cluster, cimoms[i]);
            }
        }
    }

    private void removeClusterEntries(ICimomCluster cluster)
    {
        // Remove cluster object from clustersByHostName using host name property.
        String clusterKeyByHost = cluster.toString();
        clustersByHost.remove(clusterKeyByHost.toLowerCase());

        // Remove all entries from clusterByUrl
        ICimom[] cimoms = cluster.getAllCimoms();
        if (null != cimoms) {
            for (int i = 0; i < cimoms.length; i++) {
                // URLs come from the cluster's current cimom list, so a cimom dropped from the
                // cluster earlier keeps its entry here.
                String validUrl = cimoms[i].getSecureURLasString();
                clustersByUrl.remove(validUrl.toLowerCase());
            }
        }
    }

    /**
     * Walks the cimoms round robin from the one after the active, pinging each with timeout 5, and
     * switches to the first that answers. Example: 3 cimoms, active 1: tries 2, then 0, then stops
     * on reaching 1 without pinging it.
     */
    public boolean attemptClusterFailover(ICimomCluster cluster)
    {

        ICimom[] cimoms = cluster.getAllCimoms();
        int noCimoms = 0;
        if (cimoms != null)
        {
            noCimoms = cimoms.length;
        }

        int startIdx = cluster.getActiveCimomIndex();
        int cnt = startIdx;
        ++cnt;
        if (cnt > noCimoms - 1)
        {
             cnt = 0;
        }

        boolean go = true;

        int thisPing = PING_FAILED;

        while (go)
        {
            try
            {
                thisPing = PING_CIMOM(cimoms[cnt], 5);
                if (thisPing != PING_FAILED)
                {
                    //failover to this one...
                    //get active one...
                    setClusterFailover(cluster, cnt);
                    JNfxLog.WARNING("** FAILOVER " + cluster.getActiveCimom().getURLasString(),
                            "PING_CIMOM_CLUSTER");
                    go = false;
                }
                else
                {
                    ++cnt;
                    if (cnt > noCimoms - 1)
                    {
                        cnt = 0;
                    }

                    if (cnt == startIdx)
                    {
                        go = false;
                    }
                }
            }
            catch (Exception e)
            {
                // give up on this cluster
                thisPing = PING_FAILED;
                go = false;
            }
        }

        // Judged by the last ping only, which is either the successful one or the final failure.
        if (thisPing == PING_FAILED)
        {
            // _instance is null after unInitialize.
            if (_instance != null)
            {
                _instance.setClusterBad(cluster);
            }
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Set the current active cimom, and make sure that the current persistant
     * connections are turned off and a new set of them are created here.
     * Do the cluster version information. Fire events to pass along information
     * about state changes.
     */
    public void setClusterFailover(ICimomCluster cluster, int idx)
    {
        if (cluster == null)
        {
            return;
        }

        // No-op when idx is already active, so no connections change and no event fires.
        if (cluster.getActiveCimomIndex() != idx)
        {
            int currState = cluster.getCimomClusterState();
            ICimom oldClientObj = cluster.getActiveCimom();
            // Old connections are closed before the switch and new ones opened after it, so they
            // follow the active cimom.
            oldClientObj.deletePersistantConnections();
            cluster.setActiveCimom(idx);
            ICimom newClientObj = cluster.getActiveCimom();
            newClientObj.createNewPersistantConnection();
            cluster.getCimomClusterVersion();
            cluster.setCimomClusterState(cluster.GOOD);
            // Leaving BAD or UNKNOWN is reported as GOOD; from any other state it is reported as
            // FAILOVER.
            if (currState == ICimomCluster.BAD
                    || currState == ICimomCluster.UNKNOWN)
            {
                //this is really a recovery
                cimomClusterStateChange(cluster, ICimomCluster.GOOD);
            }
            else
            {
                //in this case, both were ok... it is a real failover
                cimomClusterStateChange(cluster, ICimomCluster.FAILOVER);
            }
        }
    }

    /**
     * Set the current cluster to be good -- the active cimom stays the same.
     */
    public void setClusterGood(ICimomCluster cluster)
    {
        // Returns early when already GOOD, so connections are not recreated and no event fires.
        if (cluster.getCimomClusterState() == ICimomCluster.GOOD)
        {
            return;
        }
        cluster.setCimomClusterState(cluster.GOOD);
        cluster.getActiveCimom().createNewPersistantConnection();
        cimomClusterStateChange(cluster, ICimomCluster.GOOD);
    }

    /**
    * Set the current cluster to be bad -- the active cimom stays the same.
    */
    public void setClusterBad(ICimomCluster cluster)
    {
        if (cluster.getCimomClusterState() == ICimomCluster.BAD)
        {
            return;
        }

        // Without an active cimom the state stays unchanged and no event fires.
        if (null == cluster.getActiveCimom())
        {
            return;
        }

        cluster.setCimomClusterState(cluster.BAD);
        cluster.getActiveCimom().deletePersistantConnections();
        cimomClusterStateChange(cluster, ICimomCluster.BAD);
    }


    /**
     * Set the specified cimom to bad. If it is the active cimom of the cluster
     * it belongs to, call for a failover on that cimom object.
     */
    public void setCimomBad(String url)
    {
        // url must be a secure URL as keyed in the table; failover happens only when it matches
        // the active cimom's, ignoring case.
        ICimomCluster cluster = getCimomCluster(url);
        if (cluster == null)
        {
            return;
        }

        ICimom activeCimom = cluster.getActiveCimom();
        if (activeCimom == null)
        {
            return;
        }

        String activeUrl = activeCimom.getSecureURLasString();
        if (url.compareToIgnoreCase(activeUrl) != 0)
        {
            return;
        }

        attemptClusterFailover(cluster);
    }


}
