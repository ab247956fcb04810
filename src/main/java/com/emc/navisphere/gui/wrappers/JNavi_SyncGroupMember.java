/*
 * Wraps an INaviObject as a JNavi_SyncGroupMember; each of the four constructors passes its
 * arguments unchanged to JNavi_SyncGroupMemberAuto, which adds the RemoteLuWWN reader on top of
 * JNavi_MirrorGroupMember.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncGroupMember extends JNavi_SyncGroupMemberAuto
{

	public JNavi_SyncGroupMember(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JNavi_SyncGroupMember(INaviObject naviObject, boolean isInitialized)
	{
		super(naviObject,isInitialized);
	}
	public JNavi_SyncGroupMember(INaviObject naviObject, String[] _fieldNames )
	{
		super(naviObject,_fieldNames);
	}
	public JNavi_SyncGroupMember(INaviObject naviObject, boolean isInitialized, String[] _fieldNames )
	{
		super(naviObject,isInitialized,_fieldNames);
	}
}
