/*
 * Replaces a mirror group's member children with the mirror sources those members point at. Each
 * member's MirrorWWN is matched against the sources listed by the remote mirror feature of the
 * parent group's subsystem. loadChildren and objectAdded record each member's instance name
 * against its mirror's instance name in _groupMemberToMirror. objectRemoved later uses that map to
 * remove the matching mirror node. The feature is looked up once and cached by getFeature.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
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
     * Mapping of group member to mirror source.
     */
    protected Hashtable _groupMemberToMirror = new Hashtable();

    /**
     * Local reference to the remote mirror feature on the parent subsystem.
     */
    protected JNavi_MirrorFeature _feature = null;

    /**
     * Returns the remote mirror feature object.
     */
    protected JNavi_MirrorFeature getFeature() {
	// Computed lazily. If the parent is neither a sync nor a PM group, no feature is found,
	// _feature stays null and the lookup runs again on the next call.
	if (_feature == null) {
	    SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();

	    INaviObject featureObject = null;
	    INaviInstanceName parentInstance = _parent.getInstanceName();

	    // get the sync feature, if this is a sync group
	    if (parentInstance.classIsA("Navi_SyncGroup"))
		featureObject = cacheManager.getSubsystemFeatureByName(_parent.getSubsystem(), "Navi_SyncFeature");
	    else if (parentInstance.classIsA("Navi_PMGroup"))
		featureObject = cacheManager.getSubsystemFeatureByName(_parent.getSubsystem(), "Navi_PMFeature");

	    if (featureObject != null)
		_feature = JNavi_MirrorFeatureFactory.Create(featureObject);
	}

	return _feature;
    }

    /**
     * Load children of the group node: the mirrors of its members.
     *
     * @return
     *      Array of NaviObjects, can be null.
     */
    public INaviObject[] loadChildren() {
	INaviObject[] result = null;
	INaviObject[] groupMembers = super.loadChildren();

	if (groupMembers != null) {
	    result = getMirrorFromGroupMember(groupMembers);

	    // The mapping is recorded only when the result lines up index by index with the members,
	    // so that result[i] belongs to groupMembers[i]. Members with no matching mirror are
	    // skipped.
	    if (result != null && result.length == groupMembers.length) {
	        for (int i = 0; i < result.length; i++) {
		    if (result[i] != null && result[i].getInstanceName() != null)
		        _groupMemberToMirror.put(groupMembers[i].getInstanceName(), result[i].getInstanceName());
		}
	    }
	}

	return result;
    }

    public synchronized void objectAdded(INaviObject object) {
	if (object != null) {
	    INaviInstanceName objectInstance = object.getInstanceName();

	    INaviObject mirrorObject = getMirrorFromGroupMember(objectInstance);
	
	    if (mirrorObject != null ) {
		// The mapping must be stored here, before the node is added, so that a later objectRemoved
		// for this member can find the mirror to remove.
		_groupMemberToMirror.put(objectInstance, mirrorObject.getInstanceName());
	    
		super.objectAdded(mirrorObject);
	    }
	}
    }

    public synchronized void objectRemoved(INaviObject object) {
	if (object != null) {
	    INaviInstanceName objectInstance = object.getInstanceName();

	    INaviInstanceName mirrorInstance = (INaviInstanceName)_groupMemberToMirror.get(objectInstance);
	
	    if (mirrorInstance != null) {
		// The mirror comes from the instance name recorded when it was added, not from the
		// member's WWN, which the removed member may no longer supply.
		INaviObject mirrorObject = ObjectPool.getInstance().getOrCreateObject(mirrorInstance);
		
		super.objectRemoved(mirrorObject);
	    }

	    // The entry is dropped even when no mirror was mapped, so stale keys do not build up.
	    _groupMemberToMirror.remove(objectInstance);
	}
    }

    protected INaviObject getMirrorFromGroupMember(INaviInstanceName groupMemberInstance) {
	INaviObject mirrorObject = null;

	if (groupMemberInstance != null) {
	    INaviObject groupMember = getNaviObject(groupMemberInstance);

	    // Loads MirrorWWN only if it is not already present, because the array overload reads that
	    // property through the wrapper.
	    if (groupMember.getPropertyByName("MirrorWWN") == null)
		groupMember.refreshProperties(new String [] {"MirrorWWN"});

	    INaviObject[] gmObjects = getMirrorFromGroupMember(new INaviObject[] {groupMember});

	    if (gmObjects != null && gmObjects.length == 1)
		mirrorObject = gmObjects[0];
	}

	return mirrorObject;
    }

    protected INaviObject[] getMirrorFromGroupMember(INaviObject[] groupMembers) {
	INaviObject[] result = null;

	if (groupMembers != null) {
	    result = new INaviObject[groupMembers.length];

	    // The source list is fetched once, with only MirrorWWN, and then scanned for each member.
	    // The first source whose WWN matches wins.
	    JNavi_MirrorSource[] sources = getFeature().Navi_MirrorFeatureHasSource(new String[] {"MirrorWWN"});

	    // get the source mirror referred to by the group members
	    for (int i = 0; i < result.length; i++) {
	        try {
		    INaviObject groupMember = groupMembers[i];
		    JNavi_MirrorGroupMember gm = JNavi_MirrorGroupMemberFactory.Create(groupMember);

		    if (groupMember != null) {
		        String mirrorWwn = gm.MirrorWWN();

		        if (sources != null) {
			    for (int j = 0; j < sources.length; j++) {
			        if (sources[j] != null && mirrorWwn.equals(sources[j].MirrorWWN())) {
				    result[i] = sources[j].getNaviObject();

				   break;
			       }
			   }
		       } else {
			   result[i] = null;

			   break;
		       }
		   }
	        } catch (Exception ex) {
		    FxCoreLogManager.getInstance();
		    FxCoreLogManager.getCoreLogger(getClass().getName()).log (FxCoreLevel.ERROR, "getMirrorFromGroupMember", ex);
	        }
	    }
	}

	return result;
    }
}
