/*
 * Builds a JNavi_SyncGroupMember only when the object's class name is exactly
 * Navi_SyncGroupMember, and returns null otherwise. The shorter overloads funnel into the
 * four-argument Create: without field names isInitialized defaults to false, while passing field
 * names forces it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncGroupMemberFactory
{
	public static JNavi_SyncGroupMember Create(INaviObject naviObject)
	{
		return Create(naviObject,false,null);
	}

	public static JNavi_SyncGroupMember Create(INaviObject naviObject, boolean isInitialized)
	{
		return Create(naviObject,isInitialized,null);
	}

	public static JNavi_SyncGroupMember Create(INaviObject naviObject, String[] _fieldNames )
	{
		return Create(naviObject,true,_fieldNames);
	}

	public static JNavi_SyncGroupMember Create(INaviObject naviObject, boolean isInitialized, String[] _fieldNames )
	{
		// returned JNavi class
		JNavi_SyncGroupMember jClass = null;

		if (naviObject.getInstanceName().getClassName().equals("Navi_SyncGroupMember"))
		{
			//  create JNavi object
			jClass = new JNavi_SyncGroupMember(naviObject,isInitialized,_fieldNames);
		}

		return jClass;
	}
}
