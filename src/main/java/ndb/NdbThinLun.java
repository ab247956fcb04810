package ndb;

import com.emc.clariion.capdata.CapThinLun;

/**
 * A thin LUN of the capture; the LUN of the same number is marked thin.
 */
public class NdbThinLun
{
    private CapThinLun lun;

    public NdbThinLun(CapThinLun lun)
    {
        this.lun = lun;
    }

    public CapThinLun getLun() { return lun; }
}
