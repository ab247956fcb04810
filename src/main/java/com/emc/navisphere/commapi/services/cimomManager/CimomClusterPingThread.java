/*
 * Declares an empty public class that neither extends Thread nor defines methods.
 */
package com.emc.navisphere.commapi.services.cimomManager;

public class CimomClusterPingThread {
}
