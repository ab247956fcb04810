package ndb;

import com.emc.clariion.capdata.CapRaidGroup;

/**
 * A RAID group of the capture (null for an unused number), with whether its commands are written,
 * how many of its disks are missing and whether that was reported.
 */
public class NdbRaidGroup
{
    private CapRaidGroup rg;
    private boolean complete = false;
    private int missingDisksCount = 0;
    private boolean brokenRgMsgsPrinted = false;

    public NdbRaidGroup(CapRaidGroup rg)
    {
        this.rg = rg;
    }

    public CapRaidGroup getRG() { return rg; }

    public boolean isComplete() { return complete; }
    public void setComplete() { complete = true; }

    public int getMissingDisksCount() { return missingDisksCount; }
    public void setMissingDisksCount(int count) { missingDisksCount = count; }

    public boolean isBrokenRgMsgsPrinted() { return brokenRgMsgsPrinted; }
    public void setBrokenRgMsgsPrinted() { brokenRgMsgsPrinted = true; }
}
