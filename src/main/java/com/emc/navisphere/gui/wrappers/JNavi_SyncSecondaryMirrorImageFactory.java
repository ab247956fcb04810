/*
 * Builds a JNavi_SyncSecondaryMirrorImage around a management object only when the object's class
 * name is Navi_SyncSecondaryMirrorImage or EV_RemoteMirrorImage, and returns null for any other
 * class. The shorter overloads fill in defaults and delegate to the four-argument one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncSecondaryMirrorImageFactory
{
/**
 * Without a property list, instanceExists defaults to false.
 */
public static JNavi_SyncSecondaryMirrorImage Create(INaviObject aNaviObject)
{
        return Create(aNaviObject, false, null);
}
public static JNavi_SyncSecondaryMirrorImage Create(INaviObject aNaviObject,
        boolean instanceExists)
{
        return Create(aNaviObject, instanceExists, null);
}
/**
 * With a property list, instanceExists defaults to true.
 */
public static JNavi_SyncSecondaryMirrorImage Create(INaviObject aNaviObject,
                        String[] aModularProps)
{
        return Create(aNaviObject, true, aModularProps);
}
public static JNavi_SyncSecondaryMirrorImage Create(INaviObject aNaviObject,
                        boolean instanceExists, String[] aModularProps)
{
        JNavi_SyncSecondaryMirrorImage anObject = null;
	String className = aNaviObject.getInstanceName().
                                            getClassName();
		

	// The match is an exact, case-sensitive comparison of the two names, so
	// "navi_syncsecondarymirrorimage" gets null.
	if(className.
                        equals("Navi_SyncSecondaryMirrorImage") ||
                        className.
                        equals("EV_RemoteMirrorImage"))	
        anObject = new JNavi_SyncSecondaryMirrorImage(aNaviObject,
                        instanceExists, aModularProps);

return anObject;
}
}
