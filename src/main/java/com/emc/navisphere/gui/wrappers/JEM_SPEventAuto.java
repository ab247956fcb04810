/*
 * Adds SP-event reads and agent calls on top of JEM_Event. Each property getter calls testProperty
 * and then reads the named property from _naviObject. ParentSP, SenseKey and both extended codes
 * are read with getAsUInt into a long, while LogSource is read with getAsInt; read failures are
 * logged under EM_SPEvent and rethrown. Setters and the two string builders send named Param
 * arguments through executeMethod, and the builders return the agent's string or "unavailable"
 * when it returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_SPEventAuto extends JEM_Event {

    public JEM_SPEventAuto(INaviObject nav) {
	super(nav);
    }

    public JEM_SPEventAuto(INaviObject nav, boolean auto) {
	super(nav, auto);
    }

    public JEM_SPEventAuto(INaviObject nav, String[] _required) {
	super(nav, _required);
    }

    public JEM_SPEventAuto(INaviObject nav, boolean auto, String[] _required) {
	super(nav, auto, _required);
    }

    public long ParentSP() throws Exception {

	long result = 0;

	// Check to see if the property has been fetched from the agent
	testProperty("ParentSP");

	try {
	    // The value is read with getAsUInt and stored as a long. SenseKey, ExtendedCode1 and
	    // ExtendedCode2 below repeat this exact pattern under their own property names.
	    result = _naviObject.getPropertyByName("ParentSP").getValue()
		    .getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR(
		    "Exception detected obtaining property ParentSP "
		            + "in class EM_SPEvent", "EM_SPEvent");
	    throw e;
	}

	return result;
    }

    public long SenseKey() throws Exception {

	long result = 0;

	// Check to see if the property has been fetched from the agent
	testProperty("SenseKey");

	try {
	    result = _naviObject.getPropertyByName("SenseKey").getValue()
		    .getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR(
		    "Exception detected obtaining property SenseKey "
		            + "in class EM_SPEvent", "EM_SPEvent");
	    throw e;
	}

	return result;
    }

    public long ExtendedCode1() throws Exception {

	long result = 0;

	// Check to see if the property has been fetched from the agent
	testProperty("ExtendedCode1");

	try {
	    result = _naviObject.getPropertyByName("ExtendedCode1").getValue()
		    .getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR(
		    "Exception detected obtaining property ExtendedCode1 "
		            + "in class EM_SPEvent", "EM_SPEvent");
	    throw e;
	}

	return result;
    }

    public long ExtendedCode2() throws Exception {

	long result = 0;

	// Check to see if the property has been fetched from the agent
	testProperty("ExtendedCode2");

	try {
	    result = _naviObject.getPropertyByName("ExtendedCode2").getValue()
		    .getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR(
		    "Exception detected obtaining property ExtendedCode2 "
		            + "in class EM_SPEvent", "EM_SPEvent");
	    throw e;
	}

	return result;
    }

    public int LogSource() throws Exception {

	int result = 0;

	// Check to see if the property has been fetched from the agent
	testProperty("LogSource");

	try {
	    // Unlike the getters above, LogSource is read as a signed int with getAsInt.
	    result = _naviObject.getPropertyByName("LogSource").getValue()
		    .getAsInt();
	} catch (Exception e) {
	    JNfxLog.ERROR(
		    "Exception detected obtaining property LogSource "
		            + "in class EM_SPEvent", "EM_SPEvent");
	    throw e;
	}

	return result;
    }

    public void setEventIndex(long index) throws Exception {

	// The index is sent as a long argument named index; nothing is read back from returnParams.
	Param param1 = new Param("index", index);

	INaviActualParameter[] params = new INaviActualParameter[] { param1 };

	ParamArrayList returnParams = new ParamArrayList();

	_naviObject.executeMethod("setEventIndex", params, returnParams);

    }

    public void SetLogSource(int logSouce) throws Exception {

	// The argument is sent under the name string logSouce exactly as written here, so editing this
	// string changes the name the agent receives.
	Param param1 = new Param("logSouce", logSouce);

	INaviActualParameter[] params = new INaviActualParameter[] { param1 };

	ParamArrayList returnParams = new ParamArrayList();

	_naviObject.executeMethod("SetLogSource", params, returnParams);

    }

    public String BuildHighBusDiskString(String busId, String devicePrefix,
            String deviceSuffix) throws Exception {

	String result = "unavailable";

	// The three strings are sent in the order busId, devicePrefix, deviceSuffix, each under its
	// own name.
	Param param1 = new Param("busId", busId);
	Param param2 = new Param("devicePrefix", devicePrefix);
	Param param3 = new Param("deviceSuffix", deviceSuffix);

	INaviActualParameter[] params = new INaviActualParameter[] { param1,
	        param2, param3 };

	ParamArrayList returnParams = new ParamArrayList();

	INaviValue resultVal = _naviObject.executeMethod("BuildHighBusDiskString",
	        params, returnParams);
	// A null agent result keeps the "unavailable" default; a failed string conversion is logged
	// and rethrown.
	if (resultVal != null) {
	    try {
		result = resultVal.getAsString();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method "
		        + "BuildHighBusDiskStringobtaining return result",
		        "BuildHighBusDiskString");
		throw e;
	    }
	}

	return result;
    }

    public String GetIOModulePortsString(long devicePrefix, long deviceSuffix,
            long whichSP, long busId, long moduleId) throws Exception {

	String result = "unavailable";

	// The five numeric identifiers are passed as long Param values named as in the signature, and
	// the string is built by the agent.
	Param param1 = new Param("devicePrefix", devicePrefix);
	Param param2 = new Param("deviceSuffix", deviceSuffix);
	Param param3 = new Param("whichSP", whichSP);
	Param param4 = new Param("busId", busId);
	Param param5 = new Param("moduleId", moduleId);

	INaviActualParameter[] params = new INaviActualParameter[] { param1,
	        param2, param3, param4, param5 };

	ParamArrayList returnParams = new ParamArrayList();

	INaviValue resultVal = _naviObject.executeMethod(
	        "GetIOModulePortsString", params, returnParams);
	// As in BuildHighBusDiskString, a null result returns "unavailable".
	if (resultVal != null) {
	    try {
		result = resultVal.getAsString();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method "
		        + "GetIOModulePortsStringobtaining return result",
		        "GetIOModulePortsString");
		throw e;
	    }
	}

	return result;
    }

}
