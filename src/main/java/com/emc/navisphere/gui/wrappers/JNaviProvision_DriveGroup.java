/*
 * Concrete drive group wrapper that adds nothing to JNaviProvision_DriveGroupAuto.
 * JNaviProvision_DriveGroupFactory builds it with the four-argument constructor when the object's
 * class name is exactly NaviProvision_DriveGroup.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_DriveGroup extends JNaviProvision_DriveGroupAuto{
	public JNaviProvision_DriveGroup(INaviObject naviObject){
		super(naviObject);
	}

	public JNaviProvision_DriveGroup(INaviObject naviObject, boolean onlyKeyProperties){
		super(naviObject, onlyKeyProperties);
	}

	public JNaviProvision_DriveGroup(INaviObject naviObject, String[] targetAddress){
		super(naviObject, targetAddress);
	}

	public JNaviProvision_DriveGroup(INaviObject naviObject, boolean onlyKeyProperties, String[] targetAddress){
		super(naviObject, onlyKeyProperties, targetAddress);
	}

}
