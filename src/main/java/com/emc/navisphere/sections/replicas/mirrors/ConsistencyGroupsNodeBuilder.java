/*
 * Builds the children of the consistency groups node: the mirror groups of the subsystem's sync
 * and PM mirror features, combined into one array. getGroups looks up a feature on the parent's
 * subsystem through the shared feature cache and follows its feature-to-group association.
 * loadChildren calls it once for each feature name.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;

import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

public class ConsistencyGroupsNodeBuilder extends DefaultReloader {
    protected SubsystemFeatureCacheManager manager =
            SubsystemFeatureCacheManager.getInstance();

    public ConsistencyGroupsNodeBuilder() {
        super();
    }

    protected INaviObject[] loadChildren() {
        Collection result = new Vector();

        // Sync groups come first, then PM groups, each in the order the association returns them.
        INaviObject[] syncGroups = getGroups("Navi_SyncFeature");
        if (syncGroups != null) {
            Collections.addAll(result, syncGroups);
        }
        // getGroups runs twice for the PM feature, once for the null check and once for the
        // values.
        if (getGroups("Navi_PMFeature") != null) {
            Collections.addAll(result, getGroups("Navi_PMFeature"));
        }

        INaviObject[] syncGroupInstances = new INaviObject[result.size()];
        result.toArray(syncGroupInstances);

        return syncGroupInstances;
    }

    protected INaviObject[] getGroups(String strMirrorFeature) {
        INaviObject[] groups = null;
        INaviObject syncFeature = null;

        INaviObject subsystem = _parent.getSubsystem();

        if (subsystem != null) {
            syncFeature = manager.getSubsystemFeatureByName(subsystem, strMirrorFeature);
        }

        // A missing subsystem or feature gives an empty array rather than null; the attribute list
        // names the group properties fetched with each group.
        if (syncFeature != null) {
            groups = CIMAPI.NaviValuesToNaviObjects(syncFeature
                    .associators("Navi_MirrorFeatureHasMirrorGroups",
                            "Navi_MirrorGroup", new String[]{"Name",
                                            "GroupState",
                                            "GroupCondition",
                                            "RecoveryPolicy",
                                            "SyncRate",
                                            "Locality",
                                            "IsFaulted"}));
        } else {
            groups = new INaviObject[0];
        }

        return groups;
    }
}
