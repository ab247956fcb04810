package com.emc.navisphere.service.DiskReplacement.diskreplacementwizard;

import com.emc.navisphere.service.DiskReplacement.DRUSettings;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-run state for the disk replacement: the array helper, the DRU settings and the disks
 * being replaced.
 */
public class DiskReplacementWizardData extends SVCWizardData
{
    private List<SVCDiskInfo> _currentReplacingDisks = new ArrayList<SVCDiskInfo>();

    public DiskReplacementWizardData(IFxScope scope)
    {
        super();
        super._scope = scope;
        super.setSVCHelper(new SVCHelper(scope));
        super.setSVCSettings(new DRUSettings());
    }

    /**
     * The disks being replaced; the replacement monitor watches these.
     */
    public List<SVCDiskInfo> getCurrentReplacingDisks()
    {
        return _currentReplacingDisks;
    }

    public SVCHelper getDRUArrayHelper()
    {
        return super.getSVCHelper();
    }

    public DRUSettings getDRUSettings()
    {
        return((DRUSettings) super.getSVCSettings());
    }
}
