package com.emc.navisphere.gui.interfaces;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import javax.swing.tree.TreeNode;

/**
 * Gives a GUI object's user object, instance name, tree parent and owning subsystem in one view.
 */
public interface INfxObject {

    public Object getUserObject();

    public INaviInstanceName getInstanceName();

    /** @attribute Returns parent of this object */
    public TreeNode getParent();

    /** @attribute Returns the parent system of the object */
    public INaviObject getSubsystem();

}
