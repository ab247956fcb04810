/*
 * Holds one activity record: its type, status, component type and an optional list of string-keyed
 * detail maps. The fields are set only by the constructors, and the getters read them back. No
 * setters exist, although the detail list is handed out by reference.
 */
package com.emc.navisphere.service.svccommon.registrationDatas;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityComponentData {
	private String _activityType					= null;
	private String _activityStatus					= null;
	private String _componentType					= null;
	private ArrayList<HashMap<String,String>>
									_activityDetail = null;

	public ActivityComponentData(String activityType, String activityStatus, String componentType,
			                     String file1, String file2, ArrayList<HashMap<String,String>> activityDetail)
	{
		_activityType 	= activityType;
		_activityStatus = activityStatus;
		_componentType 	= componentType;
		_activityDetail	= activityDetail;
	}

	/**
	 * Delegates with a null detail list, so getActivityDetail returns null, not an empty list, for
	 * records built this way.
	 */
	public ActivityComponentData(String activityType, String activityStatus, 
						String componentType,String file1, String file2)
	{ 
		this(activityType, activityStatus, componentType, file1, file2, null);
	}

	public String getActivityType() {
		return(_activityType);
	}
	
	public String getActivityStatus() {
		return(_activityStatus);
	}
	
	public String getComponentType() {
		return(_componentType);
	}

	public ArrayList<HashMap<String,String>> getActivityDetail()
	{
		return(_activityDetail);
	}
}
