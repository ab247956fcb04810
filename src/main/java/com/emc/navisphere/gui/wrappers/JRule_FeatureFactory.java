/*
 * Creates a JRule_Feature only when the object's class name is exactly Rule_Feature, and returns
 * null otherwise. Without a property list the shorter overloads set instanceExists to false; with
 * one they set it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JRule_FeatureFactory
{
public static JRule_Feature Create(INaviObject aNaviObject)
{
        return Create(aNaviObject, false, null);
}
public static JRule_Feature Create(INaviObject aNaviObject,
        boolean instanceExists)
{
        return Create(aNaviObject, instanceExists, null);
}
public static JRule_Feature Create(INaviObject aNaviObject,
                        String[] aModularProps)
{
        return Create(aNaviObject, true, aModularProps);
}
public static JRule_Feature Create(INaviObject aNaviObject,
                        boolean instanceExists, String[] aModularProps)
{
        JRule_Feature anObject = null;
	// The comparison is exact and case-sensitive, so any other name makes Create return null.
	if(aNaviObject.getInstanceName().
                                getClassName().
                                equals("Rule_Feature"))
 		anObject = new JRule_Feature(aNaviObject, instanceExists,
                                        aModularProps);

return anObject;
}
}
