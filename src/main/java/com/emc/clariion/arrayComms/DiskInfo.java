package com.emc.clariion.arrayComms;

/**
 * One disk slot found by a getdisk listing: its id ("bus_enclosure_disk", e.g. "0_0_3")
 * and whether any LUN is bound on it.
 */
public class DiskInfo
{
    private String _id;

    private boolean _bound;

    public DiskInfo(String id, boolean bound)
    {
        _id = id;
        _bound = bound;
    }

    public String getId()
    {
        return _id;
    }

    public boolean isBound()
    {
        return _bound;
    }
}
