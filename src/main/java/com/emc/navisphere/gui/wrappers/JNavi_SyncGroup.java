/*
 * Wraps a sync group object; each constructor only forwards its arguments to JNavi_SyncGroupAuto,
 * and the class adds no fields or methods.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncGroup extends JNavi_SyncGroupAuto
{
	public JNavi_SyncGroup(INaviObject naviObject)
			{
		super(naviObject);
			}

	public JNavi_SyncGroup(INaviObject naviObject, boolean fSRPerspective)
	{
		super(naviObject, fSRPerspective);
	}

	public JNavi_SyncGroup(INaviObject naviObject, String[] asNeededProperties)
			{
		super(naviObject, asNeededProperties);
			}

	public JNavi_SyncGroup(
			INaviObject naviObject,
			boolean fSRPerspective,
			String[] asNeededProperties)
			{
		super(naviObject, fSRPerspective, asNeededProperties);
			}
}
