/*
 * Extends JNavi_MirrorGroupMember with a reader for the RemoteLuWWN property; the four
 * constructors only forward their arguments to the parent.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_SyncGroupMemberAuto extends JNavi_MirrorGroupMember
{
	public JNavi_SyncGroupMemberAuto(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JNavi_SyncGroupMemberAuto(INaviObject naviObject, boolean isInitialized)
	{
		super(naviObject,isInitialized);
	}
	public JNavi_SyncGroupMemberAuto(INaviObject naviObject, String[] _fieldNames )
	{
		super(naviObject,_fieldNames);
	}
	public JNavi_SyncGroupMemberAuto(INaviObject naviObject, boolean isInitialized, String[] _fieldNames )
	{
		super(naviObject,isInitialized,_fieldNames);
	}
	public String RemoteLuWWN() throws Exception
	{
		String returnVal = "unavailable";
		// testProperty runs before the read, then the value is fetched by name from _naviObject as
		// a string; any failure is logged under Navi_SyncGroupMember and rethrown, so callers see
		// the original exception.
		testProperty("RemoteLuWWN");
		try
			{
			// get property value
			returnVal = _naviObject.getPropertyByName("RemoteLuWWN").getValue().getAsString();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property RemoteLuWWN in class Navi_SyncGroupMember",
					"Navi_SyncGroupMember");
			throw ex;
		}
		return returnVal;
	}
}
