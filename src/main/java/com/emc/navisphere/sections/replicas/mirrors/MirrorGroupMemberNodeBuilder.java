/*
 * Builds a mirror group's child nodes as the mirror sources behind its members rather than the
 * members themselves. Member objects loaded or reported by the base observer builder are matched
 * to the mirror feature's sources by MirrorWWN. _groupMemberToMirror records each member's
 * instance name against its source's, so a later removal of a member can remove the matching
 * source even though only the member is reported. getFeature resolves and caches the sync or PM
 * mirror feature from the parent group's class.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMember;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMemberFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;

import java.util.Hashtable;

public class MirrorGroupMemberNodeBuilder extends DefaultObserverBuilder {
    /**
     * Keyed by member instance name, valued by mirror source instance name; filled in loadChildren
     * and objectAdded, and cleared per key in objectRemoved.
     */
    protected Hashtable _groupMemberToMirror = new Hashtable();
    /**
     * Cached by getFeature after the first successful lookup; stays null, and is looked up again,
     * while no feature is found.
     */
    protected JNavi_MirrorFeature _feature = null;

    protected JNavi_MirrorFeature getFeature() {
        if (_feature == null) {
            SubsystemFeatureCacheManager manager = SubsystemFeatureCacheManager.getInstance();

            INaviInstanceName groupName = _parent.getInstanceName();
            INaviObject syncFeature = null;

            // A parent that is neither a Navi_SyncGroup nor a Navi_PMGroup finds no feature, so
            // getFeature returns null.
            if (groupName.classIsA("Navi_SyncGroup")) {
                syncFeature = manager.getSubsystemFeatureByName(_parent.getSubsystem(),
                        "Navi_SyncFeature");
            } else if (groupName.classIsA("Navi_PMGroup")) {
                syncFeature = manager.getSubsystemFeatureByName(_parent.getSubsystem(),
                        "Navi_PMFeature");
            }

            if (syncFeature != null) {
                _feature = JNavi_MirrorFeatureFactory.Create(syncFeature);
            }
        }

        return _feature;
    }

    public INaviObject[] loadChildren() {
        // Children from the base builder are group members; the result holds their mirror sources
        // at the same positions, with null where no source matched.
        INaviObject[] children = super.loadChildren();

        INaviObject[] result = null;
        if (children != null) {
            result = getMirrorFromGroupMember(children);

            // Only pairs with a resolved source are recorded, keyed by the member's instance name.
            if (result != null && result.length == children.length) {
                for (int i = 0; i < result.length; i++) {
                    if (result[i] != null && result[i].getInstanceName() != null) {
                        _groupMemberToMirror.put(children[i].getInstanceName(), result[i].getInstanceName());
                    }
                }
            }
        }

        return result;
    }

    /**
     * Adding a member forwards its mirror source to the base builder; a member with no matching
     * source is ignored.
     */
    public synchronized void objectAdded(INaviObject element) {
        if (element != null) {
            INaviInstanceName groupName = element.getInstanceName();
            INaviObject source = getMirrorFromGroupMember(groupName);
            if (source != null) {
                _groupMemberToMirror.put(groupName, source.getInstanceName());
                super.objectAdded(source);
            }
        }
    }

    public synchronized void objectRemoved(INaviObject element) {
        if (element != null) {
            INaviInstanceName groupName = element.getInstanceName();
            INaviInstanceName sourceName =
                    (INaviInstanceName) _groupMemberToMirror.get(groupName);
            if (sourceName != null) {
                // The recorded source name lets the source be fetched from the object pool without
                // matching the member's WWN again.
                INaviObject source = ObjectPool.getInstance().getOrCreateObject(sourceName);
                super.objectRemoved(source);
            }

            // The mapping entry is dropped whether or not a source was found.
            _groupMemberToMirror.remove(groupName);
        }
    }


    protected INaviObject getMirrorFromGroupMember(INaviInstanceName groupMember) {
        INaviObject result = null;

        if (groupMember != null) {
            INaviObject gm = getNaviObject(groupMember);

            INaviObject[] mirror =
                    getMirrorFromGroupMember(new INaviObject[]{gm});

            // Returns the single match, or null when the member has no source.
            if (mirror != null && mirror.length == 1) {
                result = mirror[0];
            }
        }

        return result;
    }

    protected INaviObject[] getMirrorFromGroupMember(INaviObject[] naviObject) {
        INaviObject[] val = null;

        if (naviObject != null && naviObject.length > 0) {
            // The returned array has one slot per input, filled only where a source with the same
            // MirrorWWN is found; it is null for null or empty input and all null when there is no
            // feature.
            val = new INaviObject[naviObject.length];

            JNavi_MirrorFeature feature = getFeature();

            if (feature != null) {
                // All sources of the feature are fetched once and scanned for every member, so the
                // work grows with members times sources.
                JNavi_MirrorSource[] sources =
                        feature.Navi_MirrorFeatureHasSource(new String[]{"Name",
                                        "MirrorWWN",
                                        "OwnerGroupID",
                                        "SourceState",
                                        "SourceCondition",
                                        "SourceImageWWN"});

                for (int i = 0; i < naviObject.length; i++) {
                    try {
                        if (naviObject[i] == null) {
                            continue;
                        }

                        JNavi_MirrorGroupMember jGroupMember =
                                JNavi_MirrorGroupMemberFactory.Create(naviObject[i]);

                        String wwnToFind = jGroupMember.MirrorWWN();

                        if (sources != null) {
                            for (int j = 0; j < sources.length; j++) {
                                JNavi_MirrorSource source = sources[j];

                                // The first source whose MirrorWWN equals the member's is taken.
                                if (source != null && wwnToFind.equals(source.MirrorWWN())) {
                                    val[i] = source.getNaviObject();
                                    break;
                                }
                            }
                        } else {
                            // When the feature lists no sources the loop stops, leaving every slot
                            // null.
                            val[i] = null;
                            break;
                        }
                    } catch (Exception ex) {
                        IFxCoreLogger logger =
                                FxCoreLogManager.getCoreLogger(this.getClass().getName());
                        logger.log(FxCoreLevel.ERROR, "getMirrorFromGroupMember", ex);
                    }
                }
            }
        }
        return val;
    }
}
