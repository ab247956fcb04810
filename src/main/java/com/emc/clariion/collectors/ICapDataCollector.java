package com.emc.clariion.collectors;

/**
 * Collects the data of one device (host, switch, ...) given its address.
 * Used by CapProfileIpsDataCollector, which walks a list of addresses.
 */
public interface ICapDataCollector
{
    /**
     * Collects the data of the device at the given address.
     * 
     * @param ip address of the device
     * @return true if the data was collected
     */
    public boolean collectData ( String ip );

    /**
     * Stops a collection in progress.
     */
    public void abort ( );
}
