/*
 * Builds the child list for a folder tree by taking the children from the default observer builder
 * and dropping those whose folder type is 5. Children whose type cannot be read are logged through
 * the logger set up in the constructor and are kept.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNavi_FolderFactory;

import java.util.ArrayList;

public class VNXFolderSelectionbuilder extends DefaultObserverBuilder {
    private IFxCoreLogger _logger;

    public VNXFolderSelectionbuilder() {
        FxCoreLogManager.getInstance();
        this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

    /**
     * The remaining children keep their original order; for example, children of types 1, 5 and 2
     * give 1 and 2.
     */
    protected INaviObject[] loadChildren() {
        ArrayList reducedNodes = new ArrayList();
        INaviObject[] allNodes = super.loadChildren();

        // Leave out folders of type 5. No children (null) give an empty array.
        for (int i = 0; allNodes != null && i < allNodes.length; ++i) {
            try {
                if (JNavi_FolderFactory.Create(allNodes[i]).folderType() != 5L) {
                    reducedNodes.add(allNodes[i]);
                }
            } catch (Exception e) {
                this._logger.exception(e);
                // Keep a child whose type cannot be read
                if (allNodes[i] != null) {
                    reducedNodes.add(allNodes[i]);
                }
            }
        }

        // Returns an array sized exactly to the kept children, which is empty when none remain.
        return (INaviObject[]) reducedNodes.toArray(new INaviObject[reducedNodes.size()]);
    }
}
