/*
 * Wraps an EV_PowerDevice management object, built on JEV_Device rather than JEV_Object, adding
 * two boolean status flags, a string type property and the UpdatePowerDevice server method. Each
 * getter calls testProperty, reads the named property from the inherited _naviObject and converts
 * it. Conversion errors are logged under the EV_PowerDevice tag and rethrown, so the false or
 * "unavailable" start values are never returned.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_PowerDeviceAuto extends JEV_Device {
	public JEV_PowerDeviceAuto(INaviObject naviObject) {
		super(naviObject);
	}
	
	public JEV_PowerDeviceAuto(INaviObject naviObject, boolean ignoreInstanceCache) {
		super(naviObject, ignoreInstanceCache);
	}

	public JEV_PowerDeviceAuto(INaviObject naviObject, String propertyNames[]) {
		super(naviObject, propertyNames);
	}
	
	public JEV_PowerDeviceAuto(INaviObject naviObject, boolean ignoreInstanceCache, String propertyNames[]) {
		super(naviObject, ignoreInstanceCache, propertyNames);
	}


	/**
	 * Both flags are converted with getAsBool. If that conversion throws, the exception is logged
	 * and rethrown rather than defaulting to false.
	 */
	public boolean IsPeerPowerFault() throws Exception {
		boolean rtnval = false;
        String propertyName = "IsPeerPowerFault";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PowerDevice", "EV_PowerDevice");
    		throw cie;
    	}
		return rtnval;
	}
	public boolean IsValidEnvStateData() throws Exception {
		boolean rtnval = false;
        String propertyName = "IsValidEnvStateData";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PowerDevice", "EV_PowerDevice");
    		throw cie;
    	}
		return rtnval;
	}
	/**
	 * Returns the stored string unchanged, with no checking or parsing here.
	 */
	public String PowerSupplyExpType() throws Exception {
		String rtnval = "unavailable";
        String propertyName = "PowerSupplyExpType";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_PowerDevice", "EV_PowerDevice");
    		throw cie;
    	}
		return rtnval;
	}

	/**
	 * Passes RightHandSide by its instance name and reports the server's boolean, or false when
	 * executeMethod returns null. A null argument fails before anything is sent.
	 */
	public boolean UpdatePowerDevice(final JEV_PowerDevice RightHandSide) throws Exception {
		boolean rtnval = false;
        String methodName = "UpdatePowerDevice";
		Param RightHandSideP = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
		INaviActualParameter inParams[] = {RightHandSideP};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod(methodName,inParams,outParams);
        if(returnValue != null) {
	    	try {
                rtnval = returnValue.getAsBool();
	    	} catch(Exception cie) {
				JNfxLog.ERROR("Exception generated in method " +methodName+ " obtaining return result", methodName);
	    		throw cie;
	    	}
        }

		return rtnval;
	}
}
