/*
 * Wraps one drive group object. key and driveTypes read named properties from the inherited
 * _naviObject, and one associator returns the storage pool settings linked through
 * NaviProvision_PoolSettingHasDriveGroups. Each getter calls testProperty before reading. On a
 * read failure it logs under NaviProvision_DriveGroup and rethrows the original exception. Unlike
 * the disk pool wrapper, this class extends JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_DriveGroupAuto extends JEV_BASE{
	public JNaviProvision_DriveGroupAuto(INaviObject naviObject){
		super(naviObject);
	}

	public JNaviProvision_DriveGroupAuto(INaviObject naviObject, boolean onlyKeyProperties){
		super(naviObject, onlyKeyProperties);
	}

	public JNaviProvision_DriveGroupAuto(INaviObject naviObject, String[] targetAddress){
		super(naviObject, targetAddress);
	}

	public JNaviProvision_DriveGroupAuto(INaviObject naviObject, boolean onlyKeyProperties, String[] targetAddress){
		super(naviObject, onlyKeyProperties, targetAddress);
	}

	//Get the value of the property key
	public String key() throws Exception{
		String retVal = "unavailable";
		// testProperty sits outside the try, so its exceptions reach the caller without the log
		// call below.
		testProperty("key");
		try{
			retVal = _naviObject.getPropertyByName("key").getValue().getAsString();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property key in class NaviProvision_DriveGroup", "NaviProvision_DriveGroup");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property driveTypes
	public long[] driveTypes() throws Exception{
		long retVal[] = null;
		testProperty("driveTypes");
		try{
			// Each element is read with getAsUInt, not getAsInt as in the disk pool's
			// driveTypeList, and stored as a long. Length and order match the stored array, and an
			// empty list gives a zero-length array.
			INaviValue[] tempArray = _naviObject.getPropertyByName("driveTypes").getValue().getAsArray();
			retVal = new long[tempArray.length];
			for (int x=0; x<tempArray.length; x++){
				retVal[x] = tempArray[x].getAsUInt();
			}
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property driveTypes in class NaviProvision_DriveGroup", "NaviProvision_DriveGroup");
			throw e;
		}
		return retVal;
	}

	/***********************************************************
	* Associator NaviProvision_PoolSettingHasDriveGroups
	***********************************************************/
	public JNaviProvision_StoragePoolSetting[] NaviProvision_PoolSettingHasDriveGroups(String[] targetGUIAddress){
		JNaviProvision_StoragePoolSetting[] retObjects = null;
		INaviObject[] returnNaviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_PoolSettingHasDriveGroups", "NaviProvision_StoragePoolSetting", targetGUIAddress));
		// A null or empty association result leaves retObjects null, so callers receive null
		// rather than an empty array.
		if ((returnNaviObjects != null) && (returnNaviObjects.length != 0)){
			retObjects = new JNaviProvision_StoragePoolSetting[returnNaviObjects.length];
			for (int x=0; x<returnNaviObjects.length; x++){
				// Each setting is wrapped by its factory with the caller's targetGUIAddress, in
				// the order associators returned them.
				retObjects[x] = JNaviProvision_StoragePoolSettingFactory.Create(returnNaviObjects[x], targetGUIAddress);
			}
		}
		return retObjects;
	}

}
