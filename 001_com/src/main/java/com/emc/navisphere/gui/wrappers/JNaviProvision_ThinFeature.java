package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

// A Java Wrapper Class for storage system CIM objects (NaviProvision_ThinFeature)
//
// This class is a java wrapper class representing instances of the NaviProvision_ThinFeature CIM class 
// It provides a set a methods to allow easy access to the CIM object from Java
//
// implementation
//---------------------------------------------------------------------------
public class JNaviProvision_ThinFeature extends
	JNaviProvision_ThinFeatureAuto
// a wrapper class for storage system CIM objects
{
	// constructors
	//
	// standard constructor
	// -----------------------------------------
	public JNaviProvision_ThinFeature(INaviObject objToCopy)
	{
	    super(objToCopy);
	}
	
	// constructor with copy 
	public JNaviProvision_ThinFeature(INaviObject objToCopy, boolean copyFlag)
	{
	    super(objToCopy, copyFlag);
	}
	
	// constructor with requiredProperties
	public JNaviProvision_ThinFeature(INaviObject objToCopy, 
										 String requiredProperties[])
	{
	    super(objToCopy, requiredProperties);
		
	}
	
	// constructor with copy and requiredProperties  
	public JNaviProvision_ThinFeature(INaviObject objToCopy, boolean copyFlag, 
										 String requiredProperties[])
	{
	    super(objToCopy, copyFlag, requiredProperties);
	}
	
	// method CreateThinPool
	public JNavi_Error CreateThinPool(String Name, String Description,
								INaviInstanceName DiskList[], long RaidType, long threshold)
			throws Exception
	{ 
		JNavi_Error returnValue = null;
		// set up the parameters
		// -----------------------------
		Param param0 = new Param("Name", Name);
		Param param1 = new Param("Description", Description);
		// DiskList must not be null, because its length is read before any call is made. An empty
		// list sends an empty array.
		Value valueArray0[] = new Value[DiskList.length];
		for (int i = 0; i < DiskList.length; i++) {
			// Each instance name is wrapped in a Value so the whole list can travel as one
			// parameter tagged "array".
			valueArray0[i] = new Value(DiskList[i]);
		}
		Param param2 = new Param("DiskList", valueArray0, "array");
		Param param3 = new Param("RaidType", RaidType);
		Param param4 = new Param("threshold", threshold);
		// DiskList is placed first, ahead of Name and Description, so the array order differs from
		// the method's argument order.
		INaviActualParameter parameterArray[] = new INaviActualParameter[] {
				param2, param0, param1, param3, param4 };
	
		ParamArrayList paramList = new ParamArrayList();
		// Invoke the method
		// -----------------
		INaviValue value = _naviObject.executeMethod("CreateThinPool",
				parameterArray, paramList);
	
		// A null result leaves returnValue null. Otherwise the result is copied into a Navi_Error
		// and wrapped, and any failure there is logged and rethrown.
		if (value != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility
						.CopyObjectFromValue(value, "Navi_Error"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method CreateThinPool"
						+ "obtaining return result", "CreateThinPool");
				throw e;
			}
		}
		return (returnValue);
	}

}
