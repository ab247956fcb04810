/*
 * Creates a JNaviiSNS_Server only for objects whose class name is exactly NaviiSNS_Server, and
 * returns null for any other class. Without a property list the shorter overloads pass
 * instanceExists as false; with one they pass it as true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviiSNS_ServerFactory
{
public static JNaviiSNS_Server Create(INaviObject aNaviObject)
{
        return Create(aNaviObject, false, null);
}
public static JNaviiSNS_Server Create(INaviObject aNaviObject,
        boolean instanceExists)
{
        return Create(aNaviObject, instanceExists, null);
}
public static JNaviiSNS_Server Create(INaviObject aNaviObject,
                        String[] aModularProps)
{
        return Create(aNaviObject, true, aModularProps);
}
public static JNaviiSNS_Server Create(INaviObject aNaviObject,
                        boolean instanceExists, String[] aModularProps)
{
        JNaviiSNS_Server anObject = null;
	// A non-matching class name gives null, so arrays filled through this factory can contain null
	// entries.
	if(aNaviObject.getInstanceName().
                                getClassName().
                                equals("NaviiSNS_Server"))
 		anObject = new JNaviiSNS_Server(aNaviObject, instanceExists,
                                        aModularProps);

return anObject;
}
}
