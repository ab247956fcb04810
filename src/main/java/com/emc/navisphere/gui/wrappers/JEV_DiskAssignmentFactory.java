/*
 * Builds a JEV_DiskAssignment from a remote object only when its instance class name is exactly
 * EV_DiskAssignment, and otherwise returns null. The shorter overloads default keep to false and
 * the property list to null. The list-only overload is the exception: it forces keep to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DiskAssignmentFactory {
    public static JEV_DiskAssignment Create(INaviObject obj) {
        return Create(obj, false, null);
    }

    public static JEV_DiskAssignment Create(INaviObject obj, boolean keep) {
        return Create(obj, keep, null);
    }

    public static JEV_DiskAssignment Create(INaviObject obj, String propsToKeep[]) {
        return Create(obj, true, propsToKeep);
    }

    public static JEV_DiskAssignment Create(INaviObject obj, boolean keep, String propsToKeep[]) {
        JEV_DiskAssignment object = null;

        String className = obj.getInstanceName().getClassName();

        if (className.equals("EV_DiskAssignment")) {
            object = new JEV_DiskAssignment(obj, keep, propsToKeep);
        }

        return object;
    }
}
