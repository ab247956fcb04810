package ndb;

import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapStorageGroup;

import java.util.Vector;

/**
 * A metaLUN of the capture, with its storage group mappings and whether NdbCli has written it.
 */
public class NdbMetaLun
{
    private CapMetaLun lun;
    private boolean complete = false;
    private boolean singleLunFirstComponent = false;

    /** Parallel vectors: storage group name, HLU and ALU of each mapping of the metaLUN. */
    private Vector storageGroups = new Vector();
    private Vector hluV = new Vector();
    private Vector aluV = new Vector();

    public NdbMetaLun(CapMetaLun lun)
    {
        this.lun = lun;
    }

    public CapMetaLun getLun()
    {
        return lun;
    }

    public void setStorageGroup(Vector<CapStorageGroup> groups)
    {
        if (lun != null)
            NdbLun.collectMappings(groups, lun.getNumber(), storageGroups, hluV, aluV);
    }

    public Vector getStorageGroups() { return storageGroups; }
    public Vector getHluV() { return hluV; }
    public Vector getAluV() { return aluV; }

    public boolean isComplete() { return complete; }
    public void setComplete() { complete = true; }

    /** True when the first component holds a single LUN. */
    public boolean checkSingleLunFirstComponent() { return singleLunFirstComponent; }
    public void setSingleLunFirstComponent() { singleLunFirstComponent = true; }
}
