package com.emc.navisphere.commapi.services.cimomManager;

/**
 * Stop/start thread for pinging cluster(s), failing over when needed,
 * and updating cluster state appropriately.
 */

public class CimomClusterPingThread extends Thread
{

    /**
     * The static initialiser calls getInstance, so loading this class creates the manager if
     * needed.
     */
    private static CimomClusterManager manager = CimomClusterManager.getInstance();
    private static int pingSleepInterval = 120;
    private static int pingTimeout = 10;
    /**
     * Static: Stop ends the loop of every instance of this class.
     */
    private static volatile boolean running = true;

    /**
     * Default constructor.
     */
    public CimomClusterPingThread()
    {
        // Set the name, nothing more
        setName("CimomClusterPingThread");
    }

    /**
     * Run the thread
     */
    public void run()
    {
        while (running)
        {
            // Pinging comes first, then the sleep, so running is checked only after a full
            // interval. Example: interval 120 sleeps 120000 ms.
            pingAllClusters();

            // An interrupt only shortens the wait; the loop goes on while running is true.
            try
            {
                sleep(pingSleepInterval * 1000);
            }
            catch (Exception e)
            {
                // NOP
            }
        }
    }

    /**
     * Stop the thread
     */
    public synchronized static void Stop()
    {
        running = false;
    }

    /**
     * Algorythm:
     *
     * ping active cimom of each cluster in the cluster list...
     */
    private  static void pingAllClusters()
    {
        ICimomCluster[] cimomClusters = manager.getCimomClusterList();

        for (int i = 0; i < cimomClusters.length; i++)
        {
            try
            {
                // Only IndexOutOfBoundsException is caught; any other exception ends run().
                pingCluster(cimomClusters[i]);
            }
            catch (java.lang.IndexOutOfBoundsException ex)
            {
                  // allow cluster to be removed...
            }
        }

        cimomClusters = null;
    }

    /**
     * Set the ping sleep interval.  This is how long the thread will sleep
     * between vigorously pinging all cluster members.
     *
     * @param sleepInterval in seconds
     */
    public static void setPingSleepInterval(int sleepInterval)
    {
        pingSleepInterval = sleepInterval;
    }

   /**
    * Set the ping timeout interval
    *
    * @param timeout the ping timeout
    */
    public static void setPingTimeout(int timeout)
    {
        pingTimeout = timeout;
    }

    private static void pingCluster(ICimomCluster cluster)
    {
        CimomClusterManager.PING_CIMOM_CLUSTER(cluster);
    }
}
