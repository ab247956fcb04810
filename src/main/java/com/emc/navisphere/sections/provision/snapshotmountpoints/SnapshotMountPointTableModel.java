/*
 * Supplies the rows for a LUN-style table by listing every snapshot LU on the subsystem's cluster
 * instead of the LUNs the parent model would list. It enumerates the snap-LU class with a fixed
 * property list and converts the values into navigation objects.
 */
package com.emc.navisphere.sections.provision.snapshotmountpoints;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.sections.provision.luns.LUNTableModel;

import org.w3c.dom.Node;

public class SnapshotMountPointTableModel extends LUNTableModel {

    public SnapshotMountPointTableModel(Node componentXml) throws Exception {
        super(componentXml);
    }

    @Override
    public INaviObject[] getINaviObjects() {
        INaviObject[] objArray = null;

        // Takes the cluster from the subsystem's instance name. If either the cluster or the
        // CIMAPI singleton is null, nothing is queried and null is returned.
        Object nopc = getSubsystem().getInstanceName().getCimomCluster();
        CIMAPI cimapi = CIMAPI.getInstance();
        if (nopc != null && cimapi != null) {
            try {
                // The property names ask the server to fill only these fields on each returned
                // instance, so columns that read other properties get no value.
                INaviValue[] values = cimapi.enumerateInstances(
                        "EV_SnapLU",
                        new String[] { "Name", "LUNumber", "IsFaulted",
                                "IsTransitioning", "LUType",
                                "RAIDType", "RAIDGROUPID", "Capacity",
                                "DriveTypeList", "DriveType",
                                "CurrentOwner", "HostDriveInfo",
                                "IsPublic", "DefaultOwner",
                                "IsInCacheDirtyState", "WWN", "NumberOfEVServers",
                                "Usage", "CurrentState", "ThinPoolName", "ObjectType", "IsCompressed", "TierPlacementPreference", "AutoTieringPolicy", "ThinPoolKey", "EFDCacheState", "HarvestPriority", "IsAdvsnapAttachedAllowed", "AllocationOwner", "CurrentOwner" },
                        (ICimomCluster) nopc);
                // A null result leaves objArray null rather than an empty array.
                if(values != null) {
                    objArray = CIMAPI.NaviValuesToNaviObjects(values);
                }
            } catch (Exception ex) {
                // Enumeration or conversion failures are logged and yield null.
                FxCoreLogManager
                .getCoreLogger(this)
                .log(FxCoreLevel.ERROR,
                        "LUNTableModel class - getINaviObjects: ", ex);
            }

        }

        // Null when the cluster was unavailable, the query returned nothing, or it failed;
        // otherwise one object per instance.
        return (objArray);
    }
}
