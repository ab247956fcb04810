/*
 * Looks up a subsystem's clone feature and its clone views for the clones section.
 * getCloneViewFeature finds the feature through the shared feature cache, getCloneViewWrappers
 * asks that feature for its views, and getCloneViewObjects unwraps those views into raw Navi
 * objects. Each step passes null along when its input is null or its lookup yields nothing.
 */
package com.emc.navisphere.sections.replicas.clones;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;

public class ClonesHelper {

    public static JNfxResourceManager _rscMgr = null;

    /**
     * Logger
     */
    public static IFxCoreLogger _logger = null;

    /**
     * Constructor
     */
    public ClonesHelper() {
        // Each new instance replaces the shared static logger, so the static field stays null
        // until an instance has been built.
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

    /**
     * Get the clone view feature object
     *
     * @return JNaviClone_CloneFeature Clone feature object
     */
    public static JNaviClone_CloneFeature getCloneViewFeature(JEV_Subsystem subsystem) {
        JNaviClone_CloneFeature cloneFeature = null;

        // The feature is looked up by its class name in the cache for this subsystem; a null
        // lookup result leaves the returned feature null.
        INaviObject cloneFeatureNaviObj = SubsystemFeatureCacheManager.getInstance()
                .getSubsystemFeatureByName(subsystem.getNaviObject(),
                        "NaviClone_CloneFeature");

        if (cloneFeatureNaviObj != null) {
            cloneFeature = JNaviClone_CloneFeatureFactory.Create(cloneFeatureNaviObj);
        }
        return cloneFeature;
    }

    public static JNaviClone_CloneView[] getCloneViewWrappers(JNaviClone_CloneFeature pCloneFeature) {
        JNaviClone_CloneView[] cloneViewsInstances = null;
        if (pCloneFeature != null) {
            // Only the view name and source LU attributes are requested for each view.
            cloneViewsInstances =
                    pCloneFeature.NaviClone_FeatureHasViews(
                            new String[]{"CloneViewName",
                                    "SourceLUs"});
        }
        return cloneViewsInstances;
    }


    public static INaviObject[] getCloneViewObjects(JNaviClone_CloneFeature pCloneFeature) {
        INaviObject[] naviObjects = null;
        JNaviClone_CloneView[] cloneViews = getCloneViewWrappers(pCloneFeature);
        // Returns null, not an empty array, when there is no feature or it has no views, so
        // callers must check for null.
        if (cloneViews != null && cloneViews.length > 0) {
            naviObjects = new INaviObject[cloneViews.length];
            for (int i = 0; i < cloneViews.length; i++) {
                naviObjects[i] = cloneViews[i].getNaviObject();
            }
        }
        return naviObjects;
    }

}
