package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;

/**
 * The default filter of the folder selection: while enabled it hides the private LUNs (those whose
 * IsPublic is false), which can't be chosen as sources or targets. Folders and other objects pass.
 */
public class JNfxDefaultFolderSelectionFilter implements IFilter {

    private boolean _enabled = true;

    public JNfxDefaultFolderSelectionFilter(boolean enabled) {
        _enabled = enabled;
    }

    public boolean pass(Object o) {
        if (!_enabled || o == null) {
            return true;
        }
        INaviObject naviObject = FolderSelectionPanel.getNaviObject(o);
        if (naviObject == null
                || naviObject.getInstanceName().getClassName().compareToIgnoreCase("Navi_Folder") == 0) {
            return true;
        }
        return !LunUtility.isPrivateLUN(naviObject);
    }
}
