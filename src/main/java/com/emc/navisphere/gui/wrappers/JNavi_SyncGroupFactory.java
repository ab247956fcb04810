/*
 * Builds a JNavi_SyncGroup wrapper only when the object's class name is exactly Navi_SyncGroup,
 * and returns null for any other class. The three shorter overloads all funnel into the
 * four-argument Create: without field names isInitialized defaults to false, and supplying field
 * names forces it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncGroupFactory
{
	public static JNavi_SyncGroup Create(INaviObject naviObject)
	{
		return Create(naviObject,false,null);
	}

	public static JNavi_SyncGroup Create(INaviObject naviObject, boolean isInitialized)
	{
		return Create(naviObject,isInitialized,null);
	}

	public static JNavi_SyncGroup Create(INaviObject naviObject, String[] _fieldNames )
	{
		return Create(naviObject,true,_fieldNames);
	}

	public static JNavi_SyncGroup Create(INaviObject naviObject, boolean isInitialized, String[] _fieldNames )
	{
		// returned JNavi class
		JNavi_SyncGroup jClass = null;

		if (naviObject.getInstanceName().getClassName().equals("Navi_SyncGroup"))
		{
			//  create JNavi object
			jClass = new JNavi_SyncGroup(naviObject,isInitialized,_fieldNames);
		}

		return jClass;
	}
}
