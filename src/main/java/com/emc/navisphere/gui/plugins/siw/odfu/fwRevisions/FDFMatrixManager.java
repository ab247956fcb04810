package com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions;

import com.emc.navisphere.gui.wrappers.JEV_DiskFirmwareFile;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Firmware revision matrix of disk TLAs. No online matrix is used: the matrix is built from the
 * disk firmware files already on the arrays, and for each TLA the highest revision found there is
 * the recommended one. TLAs are keyed by their normalized form.
 */
public class FDFMatrixManager
{
    /**
     * NDU feature id of a subsystem.
     */
    private static final long NDU_FEATURE_ID = 8L;
    private static final String PRIORITY_NORMAL = "Normal";

    /**
     * Revisions are compared without regard to case, for example "PQ0B" follows "pq0a".
     */
    private static final Comparator<String> REV_COMPARATOR = new Comparator<String>() {
        public int compare(String rev1, String rev2) {
            return rev1.trim().compareToIgnoreCase(rev2.trim());
        }
    };

    private Map<String, TreeSet<String>> _revisionsByTla = new HashMap<String, TreeSet<String>>();

    public FDFMatrixManager(List<JEV_Subsystem> subsystems) throws Exception
    {
        for (JEV_Subsystem subsystem : subsystems) {
            _loadFromArray(subsystem);
        }
    }

    /**
     * With failOnError false, an array whose firmware files cannot be read leaves the matrix
     * empty instead of throwing.
     */
    public FDFMatrixManager(JEV_Subsystem subsystem, boolean failOnError) throws Exception
    {
        try {
            _loadFromArray(subsystem);
        } catch (Exception e) {
            if (failOnError) {
                throw e;
            }
        }
    }

    private void _loadFromArray(JEV_Subsystem subsystem) throws Exception
    {
        JEV_NDUFeature nduFeature = (JEV_NDUFeature) subsystem.GetFeatureByID(NDU_FEATURE_ID);
        JEV_DiskFirmwareFile[] files = nduFeature.FindDiskFirmwareFiles();
        if (files == null) {
            return;
        }
        for (JEV_DiskFirmwareFile file : files) {
            String tla = DiskFirmwareFileHelper.getNormalizedTla(file.TLANumber());
            String rev = file.ProductRevision();
            if (tla.length() == 0 || rev == null || rev.trim().length() == 0) {
                continue;
            }
            TreeSet<String> revs = _revisionsByTla.get(tla);
            if (revs == null) {
                revs = new TreeSet<String>(REV_COMPARATOR);
                _revisionsByTla.put(tla, revs);
            }
            revs.add(rev.trim());
        }
    }

    /**
     * The matrix comes from the arrays, never from an online source.
     */
    public boolean isOnlineMatrix()
    {
        return false;
    }

    /**
     * The highest revision known for the TLA; empty when the TLA is unknown.
     */
    public Vector<String> getRecommendedRevForTLA(String tla)
    {
        Vector<String> result = new Vector<String>();
        TreeSet<String> revs = _revisionsByTla.get(DiskFirmwareFileHelper.getNormalizedTla(tla));
        if (revs != null && !revs.isEmpty()) {
            result.add(revs.last());
        }
        return result;
    }

    public boolean isRecommendedRevision(String tla, String revision)
    {
        if (revision == null) {
            return false;
        }
        Vector<String> recommended = getRecommendedRevForTLA(tla);
        return !recommended.isEmpty() && REV_COMPARATOR.compare(recommended.get(0), revision) == 0;
    }

    public Comparator<String> getRevComparatorForTLA(String tla)
    {
        return REV_COMPARATOR;
    }

    /**
     * The arrays' own files carry no urgency, so every revision has normal priority.
     */
    public String getPriorityForTLAAndRevision(String tla, String revision)
    {
        return PRIORITY_NORMAL;
    }
}
