/*
 * Loads, on demand, the child objects of a tree node: the snap LUs associated with the parent's
 * thin pool. loadChildren reads the parent's instance name. Only when the server behind that
 * instance is at least version 7.32.0 does it fill in the association class, result class and
 * property list. It then sends an AssociatorRequest built from them and returns the objects the
 * request yields.
 */
package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

/**
 * NodeBuilder for lazy loading the children of a PlugIn action.
 *
 */
public class SnapshotMountPointNodeBuilder extends DefaultNodeBuilder {

    /**
     * The version manager singleton is fetched again on each loadChildren call, before the version
     * check.
     */
    private JNfxVersionManager _versionManager = null;

    /**
     * Constructor.
     *
     */
    public SnapshotMountPointNodeBuilder() {

        super();

    }

    /**
     * Gets the NodeBuilder's children.
     */
    public INaviObject[] loadChildren() {

        // Returns null when the parent has no instance name, the server is older than 7.32.0
        // (no association to ask for) or the request fails. A failure is logged.
        INaviObject[] naviObjects = null;
        _versionManager = JNfxVersionManager.getInstance();

        String assocClass = null;
        String resultClass = null;
        String[] propertyNames = null;

        INaviInstanceName instanceName = getParent().getInstanceName();

        // Snap LUs of the thin pool
        if ( _versionManager.IsCimomAtLeastVersion( instanceName, "7.32.0" ) ) {
            // Follows the thin-pool-to-snap-LU association and asks only for EV_SnapLU results.
            assocClass = "NaviProvision_ThinPoolHasSnapLUs";
            resultClass = "EV_SnapLU";
            // These are the properties named in the request; a property that a child view needs
            // must be added to this list.
            propertyNames = new String[] {"Name", "LUNumber", "CurrentState", "LUType", "RAIDType", "ThinPoolName", "Capacity",
                                          "CurrentOwner", "IsPublic", "ObjectType", "DriveTypeList", "DriveType", "HostDriveInfo",
                                          "DefaultOwner", "IsFaulted", "PercentBound", "PercentRebuilt", "ThinPoolKey", "NumberOfEVServers",
                                          "IsCompressed", "EFDCacheState", "TierPlacementPreference", "AutoTieringPolicy", "Usage", "WWN",
                                          "STATESTRING"};
        }

        try {

        // An older server leaves assocClass null, which is how the version check reaches this
        // guard.
        if ( instanceName != null && assocClass != null ){

                AssociatorRequest associatorReq = new AssociatorRequest( instanceName,
                                                                         assocClass,
                                                                         resultClass,
                                                                         propertyNames
                                                                         );
                // The request must be sent before its objects are read.
                associatorReq.send();
                naviObjects = associatorReq.getNaviObjects();


        }



        } catch( Exception e) {
            FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).exception(e);

        }

        return naviObjects;
    }


}
