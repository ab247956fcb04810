/*
 * Collects DriveModel entries in the order they are added; getMixedDriveInfo returns the list
 * itself, so callers see and can change its contents.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import java.util.ArrayList;

public class MixedDriveModel {
	private ArrayList<DriveModel> _mixedDriveInfo = new ArrayList<DriveModel>();
	
	public MixedDriveModel() {
		
	}
	
	public void addMixedDriveInfo(DriveModel argDriveModel) {
		_mixedDriveInfo.add(argDriveModel);
	}
	
	public ArrayList<DriveModel> getMixedDriveInfo() {
		return(_mixedDriveInfo);
	}
	
}
