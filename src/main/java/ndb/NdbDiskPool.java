package ndb;

import com.emc.clariion.capdata.CapDiskPool;

/**
 * A disk (thin) pool of the capture, whose private RAID groups are not rebound.
 */
public class NdbDiskPool
{
    private CapDiskPool pool;

    public NdbDiskPool(CapDiskPool pool)
    {
        this.pool = pool;
    }

    public CapDiskPool getDiskPool() { return pool; }
}
