/*
 * Decides whether snapshot folder nodes appear, and gives folders a placeholder child.
 * initializeValidation first needs the superclass check to pass. For a fixed set of node IDs it
 * then needs the parent's CIMOM to be at least 6.6.0, or 6.18.0 for the "New ..." IDs. In every
 * passing case, featureExists must find the snap copy or SnapView feature on the parent's
 * subsystem. loadChildren returns a one-element array holding null for node IDs containing
 * "FOLDER" in any case, and null otherwise.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

/**
  * Class Serves to show the snapshot folders only where the CIMOM version and
  * the subsystem's snap features allow it.
  */
public class SnapshotFolderBuilder extends DefaultObserverBuilder
{

	/**
     * Constructs SnapshotFolderBuilder.
     */
	public SnapshotFolderBuilder()
	{
		super();
	}

    protected INaviObject[] loadChildren()
    {
        // Example: "Snapshots Folder" upper-cases to contain FOLDER, so one null child is
        // returned. Any other ID yields null rather than an empty array.
        INaviObject[] dummy = null;
        String name = getNodeID();

        // folder nodes get a single placeholder child
        if (name.toUpperCase().contains("FOLDER"))
            dummy = new INaviObject[] {null};

        return dummy;
    }

    protected boolean initializeValidation ()
    {
        boolean result = false;
        // A failed superclass check ends validation at once. Node IDs outside both lists skip the
        // CIMOM version check and depend only on featureExists.
        if(super.initializeValidation())
        {
            String nodeID = getNodeID();
            if(nodeID.equals("Snapshots Folder")
             || nodeID.equals("Snap Sessions Folder")
             || nodeID.equals("Provider Snapshots Folder")
             || nodeID.equals("Provider Snap Sessions Folder")
             || nodeID.equals("Snapshot Folders")
             || nodeID.equals("Snapshot Sessions Folder"))
            {
                String version = "6.6.0";
                if(_versionManager.IsCimomAtLeastVersion(getParent().getInstanceName(), version))
                {
                    result = featureExists();
                }
            }
            else if(nodeID.equals("New Snapshots Folder")
             || nodeID.equals("New Snap Sessions Folder")
             || nodeID.equals("New Snapshot Folders")
             || nodeID.equals("New Snapshot Sessions Folder"))
            {
                String version = "6.18.0";
                if(_versionManager.IsCimomAtLeastVersion(getParent().getInstanceName(), version))
                {
                    result = featureExists();
                }
            }
            else
                result = featureExists();
        }
        return result;
    }

    protected boolean featureExists()
    {
        boolean result = false;
        SubsystemFeatureCacheManager manager = SubsystemFeatureCacheManager.getInstance();
        if(null != manager)
        {
            INaviObject l_copyFeature = manager.getSubsystemFeatureByName(getParent().getSubsystem(), "EV_SnapCopyFeature");
            INaviObject snapFeature = manager.getSubsystemFeatureByName(getParent().getSubsystem(), "NaviSnap_SnapViewFeature");
            // Either feature is enough. If there is no feature cache manager, the result stays
            // false.
            result = null != snapFeature || null != l_copyFeature;
        }
        return result;
    }
}
