/*
 * Chooses which Java wrapper to build for a schedule object by matching its schema class name. All
 * overloads funnel into the four-argument Create. An exact NaviAutoTiering_Schedule match builds
 * JNaviAutoTiering_Schedule directly. Otherwise the relocation and analysis schedule factories are
 * tried in turn, and the first non-null result wins.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_ScheduleFactory {

    public static JNaviAutoTiering_Schedule Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JNaviAutoTiering_Schedule Create(INaviObject naviObject, boolean brief) {
        return Create(naviObject, brief, null);
    }

    public static JNaviAutoTiering_Schedule Create(INaviObject naviObject, String[] propList) {
        // Supplying a property list forces brief to true, whereas the other short overloads pass
        // false or the caller's flag.
        return Create(naviObject, true, propList);
    }

    public static JNaviAutoTiering_Schedule Create(INaviObject naviObject, boolean brief, String[] propList) {
        JNaviAutoTiering_Schedule returnValue = null;
        // Matching uses String.equals, so it is exact and case-sensitive; a null naviObject,
        // instance name or class name throws NullPointerException.
        if (naviObject.getInstanceName().getClassName().equals(
                "NaviAutoTiering_Schedule"))          // concrete class?
        {
            returnValue = new JNaviAutoTiering_Schedule(naviObject, brief, propList);
        }
        else {                          // Try subclasses
            if (returnValue == null)
                returnValue = JNaviAutoTiering_RelocationScheduleFactory.Create(naviObject, brief, propList);
            // Reached only when the relocation factory returned null; if this one also returns
            // null, Create returns null, so callers must handle an unrecognised class.
            if (returnValue == null)
                returnValue = JNaviAutoTiering_AnalysisScheduleFactory.Create(naviObject, brief, propList);

        }
        return returnValue;
    }

}
