/*
 * Builds the child list of a tree node from the mirror sources of two subsystem features, which
 * are looked up by name in the feature cache for the parent's subsystem. The builder also
 * registers observers on those same features. loadChildren gathers the sources of the sync feature
 * first and then those of the other feature. A feature that is absent, or whose query throws
 * before any results are collected, adds an empty array, so the combined result is never null.
 * appendEnterLeaveObservers(request) resolves the same two features and adds two observer requests
 * for each one that is present.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;

import java.util.Collections;
import java.util.Vector;

public class MirrorSourceNodeBuilder extends DefaultObserverBuilder {
    /**
     * Does nothing when the cache manager instance is null. Each feature is checked on its own, so
     * a missing sync feature does not stop observers from being added for the other feature.
     */
    protected void appendEnterLeaveObservers(BatchObserverRequest request) {
        SubsystemFeatureCacheManager m = SubsystemFeatureCacheManager.getInstance();
        if (m != null) {
            INaviObject syncFeature = m.getSubsystemFeatureByName(_parent.getSubsystem(), "Navi_SyncFeature");
            if (syncFeature != null) {
                appendEnterLeaveObservers(request, syncFeature);
            }

            INaviObject pitFeature = m.getSubsystemFeatureByName(_parent.getSubsystem(), "Navi_PMFeature");
            if (pitFeature != null) {
                appendEnterLeaveObservers(request, pitFeature);
            }
        }
    }

    /**
     * Each request targets the parent feature's instance name with class "Navi_MirrorSource", uses
     * this builder as the listener and shares the inherited _observerManager. A null parent adds
     * nothing.
     */
    protected void appendEnterLeaveObservers(BatchObserverRequest request, INaviObject parent) {
        if (parent != null) {
            // observer types 5 and 6: enter and leave
            request.addRequest(
                    new ObserverRequest(parent.getInstanceName(), "Navi_MirrorSource", this, 5, _observerManager));
            request.addRequest(
                    new ObserverRequest(parent.getInstanceName(), "Navi_MirrorSource", this, 6, _observerManager));
        }
    }

    @Override
    protected INaviObject[] loadChildren() {
        INaviObject[] childrens = null;
        INaviObject syncFeature = null;
        INaviObject pitFeature = null;
        SubsystemFeatureCacheManager m = SubsystemFeatureCacheManager.getInstance();

        // With no cache manager, both features stay null, _getMirrorsByFeature returns two empty
        // arrays, and the node gets zero children instead of failing.
        if (m != null) {
            syncFeature = m.getSubsystemFeatureByName(_parent.getSubsystem(), "Navi_SyncFeature");
            pitFeature = m.getSubsystemFeatureByName(_parent.getSubsystem(), "Navi_PMFeature");
        }

        Vector v = new Vector();
        // Order is kept: with 2 sync sources and 3 from the other feature, the result has 5
        // entries and indices 0 and 1 are the sync ones.
        Collections.addAll(v, _getMirrorsByFeature(syncFeature));
        Collections.addAll(v, _getMirrorsByFeature(pitFeature));
        // Passing a typed array makes toArray return an INaviObject[], so the cast succeeds even
        // though the Vector is raw.
        return (INaviObject[]) v.toArray(new INaviObject[v.size()]);

    }

    /**
     * Wraps the feature, asks it for its sources with an empty property-name array, and maps each
     * source wrapper to its underlying object in the same order.
     */
    protected INaviObject[] _getMirrorsByFeature(INaviObject feature) {
        INaviObject[] childrens = null;
        if (feature != null) {
            try {
                JNavi_MirrorFeature mirrorSourceFeart = JNavi_MirrorFeatureFactory.Create(feature);
                JNavi_MirrorSource[] mirrors = mirrorSourceFeart.Navi_MirrorFeatureHasSource(new String[0]);
                if (mirrors != null) {
                    childrens = new INaviObject[mirrors.length];
                    for (int i = 0; i < mirrors.length; i++) {
                        childrens[i] = mirrors[i].getNaviObject();
                    }
                }
            } catch (Exception e) {
                FxCoreLogManager.getInstance();
                // Any exception from the wrapper calls is logged at error level and not rethrown,
                // so one failing feature does not block the other in loadChildren.
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "_getMirrorsByFeature Error",e);
            }
        }

        // Covers a null feature, a null source list, and an exception thrown before the array was
        // allocated; in each case an empty array is returned.
        if (childrens == null) {
            childrens = new INaviObject[0];
        }

        return childrens;
    }

}
