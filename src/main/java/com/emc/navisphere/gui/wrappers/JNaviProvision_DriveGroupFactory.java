/*
 * Builds the wrapper for a drive group object, picking the class from the object's instance class
 * name. An exact NaviProvision_DriveGroup match gets the plain wrapper. Any other name is offered
 * to JNaviProvision_RGDriveGroupFactory and then JNaviProvision_TierDriveGroupFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_DriveGroupFactory{
	public static JNaviProvision_DriveGroup Create(INaviObject naviObject){
		// With no flag and no address, onlyKeyProperties defaults to false and targetAddress to
		// null.
		return Create(naviObject, false, null);
	}

	public static JNaviProvision_DriveGroup Create(INaviObject naviObject, boolean onlyKeyProperties){
		return Create(naviObject, onlyKeyProperties, null);
	}

	public static JNaviProvision_DriveGroup Create(INaviObject naviObject, String[] targetAddress){
		// Supplying only an address forces onlyKeyProperties to true.
		return Create(naviObject, true, targetAddress);
	}

	public static JNaviProvision_DriveGroup Create(INaviObject naviObject, boolean onlyKeyProperties, String[] targetAddress){
		JNaviProvision_DriveGroup retObject = null;
		// naviObject and its instance name are dereferenced before any check, so both must be
		// non-null.
		if (naviObject.getInstanceName().getClassName().equals("NaviProvision_DriveGroup")){
			retObject = new JNaviProvision_DriveGroup(naviObject, onlyKeyProperties, targetAddress);
		}
		else{
			if (retObject == null){
				// The first factory that returns non-null wins. If both return null, this method
				// returns null.
				retObject = JNaviProvision_RGDriveGroupFactory.Create(naviObject, onlyKeyProperties, targetAddress);
			}
			if (retObject == null){
				retObject = JNaviProvision_TierDriveGroupFactory.Create(naviObject, onlyKeyProperties, targetAddress);
			}
		}
		return retObject;
	}

}
