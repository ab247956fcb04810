/*
 * Wraps a management object of class EV_NVRAMCardState, exposing its location properties and its
 * remote methods. Getters check the property name with testProperty before reading it from
 * _naviObject as an unsigned long. Method calls send named Param arguments through executeMethod
 * and convert the returned value. Errors are logged under the CIM class name and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_NVRAMCardStateAuto extends JEV_Object {

	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 */
public JEV_NVRAMCardStateAuto(INaviObject naviObject) {
	super(naviObject);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 */
public JEV_NVRAMCardStateAuto(INaviObject naviObject, boolean buildProperties) {
	super(naviObject,buildProperties);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param requestedProperties java.lang.String[]
	 */
public JEV_NVRAMCardStateAuto(INaviObject naviObject, String[] requestedProperties) {
	super(naviObject,requestedProperties);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 * @param requestedProperties java.lang.String[]
	 */
public JEV_NVRAMCardStateAuto(INaviObject naviObject, boolean buildProperties, String[] requestedProperties) {
	super(naviObject,buildProperties,requestedProperties);
}
	/**
	 * Reads DevicePrefix as an unsigned value; the same name string feeds testProperty,
	 * getPropertyByName and the log text.
	 */
	public long DevicePrefix() throws Exception{
		long rc=0;
		
		testProperty("DevicePrefix");
		try{
			return _naviObject.getPropertyByName("DevicePrefix").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property DevicePrefix in class EV_NVRAMCardState","EV_NVRAMCardState");
			throw e;
		}
	}
	public long DeviceSuffix() throws Exception{
		long rc=0;
		
		testProperty("DeviceSuffix");
		try{
			return _naviObject.getPropertyByName("DeviceSuffix").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property DeviceSuffix in class EV_NVRAMCardState","EV_NVRAMCardState");
			throw e;
		}
	}
	/**
	 * The property is BusID, while InitializeLocation sends the matching value under the parameter
	 * name busID.
	 */
	public long BusID() throws Exception{
		long rc=0;
		
		testProperty("BusID");
		try{
			return _naviObject.getPropertyByName("BusID").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property BusID in class EV_NVRAMCardState","EV_NVRAMCardState");
			throw e;
		}
	}
	/**
	 * Sends the other state object by instance name only. Returns the remote boolean, or false
	 * when no value comes back.
	 */
	public boolean UpdateNVRAMCardState(JEV_NVRAMCardState RightHandSide) throws Exception{
		boolean rc=false;

		// Get the instance names of the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("RightHandSide",RightHandSide.getNaviObject().getInstanceName());

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight};

		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retValue=_naviObject.executeMethod("UpdateNVRAMCardState",NaviInParams,naviOutParams);

		// Save the return value
		if(retValue!=null){
			try{
				rc=retValue.getAsBool();
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method UpdateNVRAMCardState"+
							"obtaining return result",
                     "UpdateNVRAMCardState");
            	throw e;
			}
		}
		return rc;
	}
	/**
	 * Unlike the device version, the third parameter is sent as busID. The remote result and
	 * output parameters are ignored.
	 */
	public void InitializeLocation(long devicePrefix, long deviceSuffix, long busID) throws Exception{
		// Build the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("devicePrefix",devicePrefix);
		com.emc.navisphere.commapi.util.Param	iRight2=new com.emc.navisphere.commapi.util.Param("deviceSuffix",deviceSuffix);
		com.emc.navisphere.commapi.util.Param 	iRight3=new com.emc.navisphere.commapi.util.Param("busID",busID);

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight,iRight2,iRight3};

		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
		_naviObject.executeMethod("InitializeLocation",NaviInParams,naviOutParams);
	}
	/**
	 * Asks the remote object to convert temp and returns the unsigned result. When no value comes
	 * back it returns 0, which a caller cannot tell apart from a converted value of 0.
	 */
	public long CRUStateConvert(long temp) throws Exception{
		long rc=0;

		// Build the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("temp",temp);

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight};

		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retValue=_naviObject.executeMethod("CRUStateConvert",NaviInParams,naviOutParams);

		// Save the return value
		if(retValue!=null){
			try{
				// A value that cannot be read as an unsigned integer is logged and rethrown
				// instead of being returned as 0.
				rc=retValue.getAsUInt();
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method CRUStateConvert"+
							"obtaining return result",
                     "CRUStateConvert");
            	throw e;
			}
		}
		return rc;

	}
}
