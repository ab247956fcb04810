/*
 * Loads the LUNs of a storage pool node with one CIM associator request built from the parent
 * pool's instance name. The parent's CIMOM version picks the association, result class and
 * attribute list: from 6.30.0 it asks for MLUs, below that for thin LUs, and newer versions
 * request more attributes. From 7.32.0 on, snapshot LUNs are removed before the array is returned.
 * Failures are logged rather than thrown.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

import java.util.Vector;

public class PoolLUNNodeBuilder extends DefaultNodeBuilder
{
    /**
     * Set from the version manager singleton on each loadChildren call and used again after the
     * request returns.
     */
    private JNfxVersionManager _versionManager = null;

    public INaviObject[] loadChildren()
    {
        INaviObject[] luns = null;
        _versionManager = JNfxVersionManager.getInstance();
        String associationName = null;
        String associationClass = null;
        String[] attributes = null;
        INaviInstanceName instanceName = getParent().getInstanceName();

        // Checks run from newest to oldest, so the first version met wins; 7.33.0 requests
        // CurrentDedupState and SnapCount on top of the 7.32.0 list.
        if(_versionManager.IsCimomAtLeastVersion(instanceName, "7.33.0"))
        {
            associationName = "NaviProvision_ThinPoolHasMLUs";
            associationClass = "EV_MLU";
            attributes = new String[] { "Name", "LUNumber", "CurrentState", "LUType", "RAIDType", "ThinPoolName",
                "Capacity", "CurrentOwner", "IsPublic", "ObjectType", "DriveTypeList", "DriveType", "HostDriveInfo",
                "DefaultOwner", "IsFaulted", "PercentBound", "PercentRebuilt", "ThinPoolKey", "NumberOfEVServers",
                "IsCompressed", "EFDCacheState", "HarvestPriority", "TierPlacementPreference", "AutoTieringPolicy",
                "Usage", "WWN", "STATESTRING", "CurrentDedupState", "SnapCount" };
        }
        else if(_versionManager.IsCimomAtLeastVersion(instanceName, "7.32.0"))
        {
            // From 7.32.0 up to, but not including, 7.33.0, the list matches the newest one
            // without CurrentDedupState and SnapCount.
            associationName = "NaviProvision_ThinPoolHasMLUs";
            associationClass = "EV_MLU";
            attributes = new String[] { "Name", "LUNumber", "CurrentState", "LUType", "RAIDType", "ThinPoolName",
                "Capacity", "CurrentOwner", "IsPublic", "ObjectType", "DriveTypeList", "DriveType", "HostDriveInfo",
                "DefaultOwner", "IsFaulted", "PercentBound", "PercentRebuilt", "ThinPoolKey", "NumberOfEVServers",
                "IsCompressed", "EFDCacheState", "HarvestPriority", "TierPlacementPreference", "AutoTieringPolicy",
                "Usage", "WWN", "STATESTRING" };
        }
        else if(_versionManager.IsCimomAtLeastVersion(instanceName, "6.30.0"))
        {
            // From 6.30.0 the MLU association is used, but HarvestPriority is not requested.
            associationName = "NaviProvision_ThinPoolHasMLUs";
            associationClass = "EV_MLU";
            attributes = new String[] { "Name", "LUNumber", "CurrentState", "LUType", "RAIDType", "ThinPoolName",
                "Capacity", "CurrentOwner", "IsPublic", "ObjectType", "DriveTypeList", "DriveType", "HostDriveInfo",
                "DefaultOwner", "IsFaulted", "PercentBound", "PercentRebuilt", "ThinPoolKey", "NumberOfEVServers",
                "IsCompressed", "EFDCacheState", "TierPlacementPreference", "AutoTieringPolicy", "Usage", "WWN",
                "STATESTRING" };
        }
        else
        {
            // When no version check passes, the thin LU association and class are used.
            associationName = "NaviProvision_ThinPoolHasThinLUs";
            associationClass = "EV_ThinLU";
            attributes = new String[] { "Name", "LUNumber", "CurrentState", "LUType", "RAIDType", "ThinPoolName",
                "Capacity", "CurrentOwner", "IsPublic", "ObjectType", "DriveTypeList", "DriveType", "HostDriveInfo",
                "DefaultOwner", "PercentBound", "PercentRebuilt", "Usage", "WWN", "TierPlacementPreference",
                "NumberOfEVServers", "IsFaulted", "AutoTieringPolicy", "ThinPoolKey", "STATESTRING" };
        }
        try
        {
            // With no parent instance name, no request is sent and null is returned.
            if (instanceName != null)
            {
            	AssociatorRequest req = new AssociatorRequest(instanceName,
  	        			associationName,
                        associationClass,
                        attributes);
            	
                // The objects are read after send returns; an exception from either call goes to
                // the catch below.
                req.send();
                luns = req.getNaviObjects();
                // The same 7.32.0 threshold that selects the newer lists also turns on snapshot
                // filtering, so older versions keep every associated object.
                if(_versionManager.IsCimomAtLeastVersion(instanceName, "7.32.0"))
                {
                    // leave out snapshot LUNs
                    Vector<INaviObject> vec = new Vector<INaviObject>(luns.length);

                    for(int i = 0; i < luns.length; i++)
                    {
                        // Objects that pass the EV_SnapLU class test are skipped; for example,
                        // five results with two snapshots leave three.
                        if(luns[i].classIsA("EV_SnapLU"))
                        {
                            continue;
                        }
                        else
                        {
                            vec.add(luns[i]);
                        }
                    }
                    // Copies the kept objects into an array of exact size, keeping their original
                    // order.
                    luns = new INaviObject[vec.size()];
                    vec.toArray(luns);
                }
            }
        }
        catch (Exception e)
        {
            // After an error, luns keeps its last value: null if the request failed, or the
            // unfiltered array if filtering failed.
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }
        // The result can be null, so callers must handle a null array.
        return (luns);
    }
}
