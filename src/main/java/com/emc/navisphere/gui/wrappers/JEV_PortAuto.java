/*
 * Wraps an EV_Port management object, exposing its PortWWN property as a string and its UpdatePort
 * server method. The getter calls testProperty before reading from the inherited _naviObject. A
 * failed read is logged under the EV_Port tag and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_PortAuto extends JEV_Object {
	public JEV_PortAuto(INaviObject naviObject) {
		super(naviObject);
	}
	
	public JEV_PortAuto(INaviObject naviObject, boolean ignoreInstanceCache) {
		super(naviObject, ignoreInstanceCache);
	}

	public JEV_PortAuto(INaviObject naviObject, String propertyNames[]) {
		super(naviObject, propertyNames);
	}
	
	public JEV_PortAuto(INaviObject naviObject, boolean ignoreInstanceCache, String propertyNames[]) {
		super(naviObject, ignoreInstanceCache, propertyNames);
	}

	/**
	 * The "unavailable" start value is replaced whenever the read succeeds, and on failure the
	 * exception propagates, so this getter never returns that placeholder.
	 */
	public String PortWWN() throws Exception {
		String rtnval = "unavailable";
        String propertyName = "PortWWN";
		testProperty(propertyName);
    	try {
    		rtnval = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
    	} catch(Exception cie) {
			JNfxLog.ERROR("Exception detected obtaining property " +propertyName+ " in class EV_Port", "EV_Port");
    		throw cie;
    	}
		return rtnval;
	}

	/**
	 * The argument is sent by instance name only, and a null updateSource throws before the server
	 * call. A null return value yields false.
	 */
	public boolean UpdatePort(final JEV_Port updateSource) throws Exception {
		boolean rtnval = false;
        String methodName = "UpdatePort";
		Param updateSourceP = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter inParams[] = {updateSourceP};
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
