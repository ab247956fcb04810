package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.ISubsystemFeatureListChange;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

import org.w3c.dom.Node;

/**
 * Shows at most one child, the subsystem's mirror feature. It listens for feature-list changes so
 * that child can be added or removed later.
 */
public class MirrorViewFeatureBuilder extends DefaultNodeBuilder implements
        ISubsystemFeatureListChange
{
    /**
     * Registers for feature changes only when a tree is given and base initialize returns
     * non-null; otherwise it returns null without registering.
     */
    public INaviObject[] initialize(IModelBuilderListener parent, Node tree)
    {
        INaviObject[] rtn = null;

        if (tree != null)
        {
            rtn = super.initialize(parent, tree);
            if (rtn != null)
            {
                registerObserver();
            }
        }

        return rtn;
    }

    /**
     * Returns zero or one child, never null.
     */
    protected INaviObject[] loadChildren()
    {
        INaviObject[] childrens = new INaviObject[0];
        INaviObject feature = getFeatureObject();
        if (feature != null)
        {
            childrens = new INaviObject[1];
            childrens[0] = feature;
        }
        return childrens;
    }
    
    /* if getNodeID is not "Consistency Groups Feature" , then return 
     * the only available feature (syncFeature or PMFeature);
     * if getNodeID is "Consistency Groups Feature" , then only return 
     * the available feature with max number of Mirror Groups more than 0
     */
    protected INaviObject getFeatureObject()
    {
        INaviObject feature = null;

        SubsystemFeatureCacheManager m = SubsystemFeatureCacheManager
                .getInstance();
        INaviObject syncFeature = m.getSubsystemFeatureByName(_parent
                .getSubsystem(), "Navi_SyncFeature");
        INaviObject pitFeature = m.getSubsystemFeatureByName(_parent
                .getSubsystem(), "Navi_PMFeature");

        // get the feature object, must get the only one (sync of pit)
        if (syncFeature != null)
            feature = syncFeature; // if both, always return sync feature
        else if (pitFeature != null)
            feature = pitFeature;

        // Under the Consistency Groups node, the feature is kept only if MaxNumberOfMirrorGroups
        // exists and is above 0. A missing property or a value of 0 hides the folder by returning
        // null.
        if (feature != null 
            && getNodeID().equals(
                "Consistency Groups Feature"))
        {
            
            // Refreshes the property only when it exists, so the value read below is current.
            if(feature.getPropertyByName("MaxNumberOfMirrorGroups")!=null)
            {
                feature.refreshProperties(new String[]{"MaxNumberOfMirrorGroups"});
            }
            
            // If anything here throws, the error is logged and the chosen feature is returned
            // unchanged, so the folder stays visible.
            try
            {
                boolean showMirrorGroups = false;

                if(feature.getPropertyByName("MaxNumberOfMirrorGroups")!=null)
                {
                    Integer maxNumberOfMirrorGroups = (Integer) feature.getPropertyByName(
                            "MaxNumberOfMirrorGroups").getValue().getAsInt();
                    if (maxNumberOfMirrorGroups.intValue() > 0)
                        showMirrorGroups = true;
                }

                if (showMirrorGroups == false) // hide Mirror Group folder
                                               // under Consistency Groups
                                               // if MaxNumberOfMirrorGroups ==
                                               // 0 for this feature
                    feature = null;
            } catch (Exception e)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "getFeatureObject",e);
            }
        }
        return feature;
    }

    protected void registerObserver()
    {

        SubsystemFeatureCacheManager m = SubsystemFeatureCacheManager
                .getInstance();
        // The registration is tied to the parent's subsystem. unInitialize must undo it, or this
        // builder keeps getting notifications after teardown.
        m.registerFeatureListChange(this, _parent.getSubsystem());
    }

    public void unInitialize()
    {
        super.unInitialize();

        // Must unregister for feature change.
        SubsystemFeatureCacheManager m = SubsystemFeatureCacheManager
                .getInstance();
        // This runs after base teardown, so a notification may still arrive between the two calls.
        m.deregisterFeatureListChange(this);

    }

    /**
     * Someone notified the model that a feature was added, so you need to make
     * sure that you're parent isn't a node which needs a folder added as a
     * child.
     * 
     * @param changedFeatures
     *            array of features that changed.
     * @param changeFeature
     *            the changed feature.
     */
    public synchronized void notifyFeatureAdded(INaviObject[] changedFeatures,
            INaviObject changeFeature)
    {
        INaviInstanceName[] childNames = getChildNodes();
        // Acts only when the child list exists and is empty. A null list, or a child already
        // present, leaves the node unchanged.
        if (childNames != null && childNames.length == 0)
        {
            // There are no children associated with this node, but a feature
            // has been added
            // for this subsystem. So just add the child from the feature
            // object, if it is
            // present.
            INaviObject childObject = getFeatureObject();
            if (childObject != null)
                objectAdded(childObject);

        }
        else
        {
            // No need to do anything, as the folder object has already been
            // added.
        }
    }

    /**
     * Someone notified the model that a feature was removed, so you need to
     * make sure that you're parent has a the appropriate object in the appropriate
     * map.
     * 
     * @param changedFeatures
     *            array of features that changed.
     * @param changeFeature
     *            the changed feature.
     */
    public void notifyFeatureRemoved(INaviObject[] changedFeatures,
            INaviObject changeFeature)
    {
        INaviInstanceName[] childNames = getChildNodes();
        // Acts only when there is exactly one child. With zero children or several, a removal
        // changes nothing here.
        if (childNames != null && childNames.length == 1)
        {
            // There is only one child object under this node. Check if it still
            // appropriate to
            // show this node. If the node is still visible and the current
            // color of the node is
            // almost "NODE_NORMAL" then nothing has to be done for this node.
            // Because, even if
            // the "changedFeatures" array will contain features other than the
            // "feature of interest",
            // it will not affect this nodes current state.
            INaviObject childObject = getFeatureObject();

            // Remove the corresponding object.
            if (childObject == null)
                objectRemoved(ObjectPool.getInstance()
                        .getObject(childNames[0]));

            // If the feature keeps the existing child's instance name, the child is removed and
            // added again to refresh it. A feature with a different name is not added here.
            if (childObject != null
                    && childObject.getInstanceName().equals(childNames[0]))
            {
                objectRemoved(ObjectPool.getInstance()
                        .getObject(childNames[0]));
                objectAdded(childObject);
            }
        }
    }
}
