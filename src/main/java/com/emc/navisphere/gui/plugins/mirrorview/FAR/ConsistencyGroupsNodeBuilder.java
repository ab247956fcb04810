/*
 * Builds a node's children from the mirror groups of its parent subsystem. loadChildren asks
 * getGroups for the sync feature, then the periodic feature; getGroups finds each feature through
 * the shared feature cache and follows its association to group objects. Sync groups come first,
 * then periodic ones.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;

import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

/**
 * Loads the sync and periodic mirror groups of the parent subsystem as children.
 */
public class ConsistencyGroupsNodeBuilder extends DefaultReloader
{
    protected SubsystemFeatureCacheManager manager =
            SubsystemFeatureCacheManager.getInstance();

    protected INaviObject[] loadChildren()
    {

        Collection children = new Vector();

        INaviObject[] current = getGroups("Navi_SyncFeature");
        if (current != null)
            Collections.addAll(children, current);

        if (getGroups("Navi_PMFeature") != null)
            Collections.addAll(children, getGroups("Navi_PMFeature"));

        // Sized exactly, so toArray fills this array in place; two sync and three periodic groups
        // give five entries.
        INaviObject[] result = new INaviObject[children.size()];
        children.toArray(result);
        return result;
    }

    protected INaviObject[] getGroups(String mirrorFeatureType)
    {
        INaviObject[] groups = null;

        INaviObject feature = null;
        feature = manager.getSubsystemFeatureByName(
                _parent.getSubsystem(), mirrorFeatureType);

        // A feature the subsystem lacks yields an empty array rather than null, so it adds no
        // children.
        if (feature != null)
        {
            INaviValue[] groupValues = feature.associators(
                    "Navi_MirrorFeatureHasMirrorGroups", "Navi_MirrorGroup", new String[0]);

            groups = CIMAPI.NaviValuesToNaviObjects(groupValues);
        }
        else
            groups = new INaviObject[0];
        return groups;
    }


}
