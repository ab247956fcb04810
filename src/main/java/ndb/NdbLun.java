package ndb;

import com.emc.clariion.capdata.CapHluAlu;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapStorageGroup;

import java.util.Vector;

/**
 * A LUN of the capture with the state NdbCli keeps while writing the script: what it is part of
 * (metaLUN, thin pool, MirrorView, SnapView, clone, SAN Copy) and what has been written for it.
 * The CapLun may be null for an unused LUN number.
 */
public class NdbLun
{
    private CapLun lun;

    private boolean bound = false;
    private boolean complete = false;
    private boolean sniffed = false;
    private boolean firstLunInMetalun = false;

    private boolean mvLun = false;
    private boolean snapLun = false;
    private boolean cloneLun = false;
    private boolean sanLun = false;
    private boolean thinLun = false;
    /** The LUN is the head of a metaLUN (same number). */
    private boolean metaLun = false;
    /** The LUN is a component of a metaLUN. */
    private boolean metaLunLun = false;

    private NdbThinLun thinLunObject = null;
    private NdbMetaLun correspondingMetaLun = null;
    private NdbMetaLun metaLunObject = null;

    /** Parallel vectors: storage group name, HLU and ALU of each mapping of this LUN. */
    private Vector storageGroups = new Vector();
    private Vector hluV = new Vector();
    private Vector aluV = new Vector();

    public NdbLun(CapLun lun)
    {
        this.lun = lun;
    }

    public CapLun getLun()
    {
        return lun;
    }

    public String getRaidType()
    {
        return lun.getRaidType();
    }

    /**
     * Collects the storage groups that present this LUN, with the HLU and ALU of each.
     */
    public void setStorageGroup(Vector<CapStorageGroup> groups)
    {
        if (lun != null)
            collectMappings(groups, lun.getIndex(), storageGroups, hluV, aluV);
    }

    static void collectMappings(Vector<CapStorageGroup> groups, int alu, Vector names, Vector hlus, Vector alus)
    {
        names.clear();
        hlus.clear();
        alus.clear();
        if (groups == null)
            return;
        for (int i = 0; i < groups.size(); i++)
        {
            CapStorageGroup group = groups.get(i);
            if (group == null)
                continue;
            Vector<CapHluAlu> pairs = group.getHluAluPairs();
            for (int j = 0; j < pairs.size(); j++)
            {
                CapHluAlu pair = pairs.get(j);
                if (pair != null && pair.getAlu() == alu)
                {
                    names.add(group.getName());
                    hlus.add(Integer.valueOf(pair.getHlu()));
                    alus.add(Integer.valueOf(alu));
                }
            }
        }
    }

    public Vector getStorageGroups() { return storageGroups; }
    public Vector getHluV() { return hluV; }
    public Vector getAluV() { return aluV; }

    public boolean isBound() { return bound; }
    public void setBound() { bound = true; }
    public boolean isComplete() { return complete; }
    public void setComplete() { complete = true; }
    public boolean isSniffed() { return sniffed; }
    public void setSniffed() { sniffed = true; }
    public boolean isFirstLuninMetalun() { return firstLunInMetalun; }
    public void setFirstLuninMetalun() { firstLunInMetalun = true; }

    public boolean isMvLun() { return mvLun; }
    public void setMvStatus() { mvLun = true; }
    public boolean isSnapLun() { return snapLun; }
    public void setSnapStatus() { snapLun = true; }
    public boolean isCloneLun() { return cloneLun; }
    public void setCLoneStatus() { cloneLun = true; }
    public boolean isSanLun() { return sanLun; }
    public void setSanStatus() { sanLun = true; }

    public boolean isThinLun() { return thinLun; }
    public void setThinStatus() { thinLun = true; }
    public void setThinLun(NdbThinLun thin) { thinLunObject = thin; }

    /** True when the LUN is the head of a metaLUN. */
    public boolean isMetaLun() { return metaLun; }
    public void setMetaStatus() { metaLun = true; }
    public void setMetaLun(NdbMetaLun meta) { correspondingMetaLun = meta; }
    public NdbMetaLun getCorrespondingMetaLunObject() { return correspondingMetaLun; }

    /** True when the LUN is a component of a metaLUN. */
    public boolean isMetaLunLun() { return metaLunLun; }
    public void setMetaStatusAndObject(NdbMetaLun meta)
    {
        metaLunLun = true;
        metaLunObject = meta;
    }
    public NdbMetaLun getMetaLunObject() { return metaLunObject; }
}
