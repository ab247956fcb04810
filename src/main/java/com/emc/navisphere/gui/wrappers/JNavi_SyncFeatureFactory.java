/*
 * Builds JNavi_SyncFeature wrappers, choosing by the class name in the object's instance name. The
 * shorter overloads fill in defaults and all end in the three-argument version.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncFeatureFactory
{
	public static JNavi_SyncFeature Create(INaviObject naviObject)
	{
		return Create(naviObject, false, null);
	}

	public static JNavi_SyncFeature Create(INaviObject naviObject, boolean fSRPerspective)
	{
		return Create(naviObject, fSRPerspective, null);
	}

	/**
	 * This overload defaults fSRPerspective to true, whereas the single-argument overload uses
	 * false.
	 */
	public static JNavi_SyncFeature Create(INaviObject naviObject, String[] asNeededProperties)
	{
		return Create(naviObject, true, asNeededProperties);
	}

	public static JNavi_SyncFeature Create(INaviObject naviObject, boolean fSRPerspective, String[] asNeededProperties)
	{
		JNavi_SyncFeature result = null;
		// A null naviObject throws NullPointerException here.
		String 			naviObjectName = naviObject.getInstanceName().getClassName();

		// Both accepted class names produce the same wrapper type; any other class name returns
		// null.
		if      (naviObjectName.equals("Navi_SyncFeature"))
			result = new JNavi_SyncFeature(naviObject, fSRPerspective, asNeededProperties);
		else if (naviObjectName.equals("EV_RemoteMirrorFeature"))
			result = new JNavi_SyncFeature(naviObject, fSRPerspective, asNeededProperties);

		return result;
	}

}
