/*
 * Creates a JNaviiSNS_Feature only for objects whose class name is exactly NaviiSNS_Feature, and
 * returns null otherwise. Without a property list the shorter overloads default instanceExists to
 * false; with one they default it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviiSNS_FeatureFactory
{
public static JNaviiSNS_Feature Create(INaviObject aNaviObject)
{
        return Create(aNaviObject, false, null);
}
public static JNaviiSNS_Feature Create(INaviObject aNaviObject,
        boolean instanceExists)
{
        return Create(aNaviObject, instanceExists, null);
}
public static JNaviiSNS_Feature Create(INaviObject aNaviObject,
                        String[] aModularProps)
{
        return Create(aNaviObject, true, aModularProps);
}
public static JNaviiSNS_Feature Create(INaviObject aNaviObject,
                        boolean instanceExists, String[] aModularProps)
{
        JNaviiSNS_Feature anObject = null;
	// A class name that differs in any way, including case, makes Create return null.
	if(aNaviObject.getInstanceName().
                                getClassName().
                                equals("NaviiSNS_Feature"))
 		anObject = new JNaviiSNS_Feature(aNaviObject, instanceExists,
                                        aModularProps);

return anObject;
}
}
