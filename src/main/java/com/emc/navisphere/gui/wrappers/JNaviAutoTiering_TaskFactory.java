/*
 * Chooses which Java wrapper to build for a task object by its schema class name. Every overload
 * ends in the four-argument Create. An exact NaviAutoTiering_Task match builds
 * JNaviAutoTiering_Task. Otherwise the relocation and analysis task factories are tried in that
 * order, and the first non-null result is returned.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TaskFactory {

    public static JNaviAutoTiering_Task Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JNaviAutoTiering_Task Create(INaviObject naviObject, boolean brief) {
        return Create(naviObject, brief, null);
    }

    public static JNaviAutoTiering_Task Create(INaviObject naviObject, String[] propList) {
        // Passing a property list always sets brief to true.
        return Create(naviObject, true, propList);
    }

    public static JNaviAutoTiering_Task Create(INaviObject naviObject, boolean brief, String[] propList) {
        JNaviAutoTiering_Task returnValue = null;
        // String.equals makes the match exact and case-sensitive; a null object or name throws
        // NullPointerException.
        if (naviObject.getInstanceName().getClassName().equals(
                "NaviAutoTiering_Task"))          // concrete class?
        {
            returnValue = new JNaviAutoTiering_Task(naviObject, brief, propList);
        }
        else {                          // Try subclasses
            if (returnValue == null)
                returnValue = JNaviAutoTiering_RelocationTaskFactory.Create(naviObject, brief, propList);
            // If this factory also returns null, Create returns null for a class neither subclass
            // factory recognised.
            if (returnValue == null)
                returnValue = JNaviAutoTiering_AnalysisTaskFactory.Create(naviObject, brief, propList);

        }
        return returnValue;
    }

}
