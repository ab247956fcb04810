/*
 * Exposes an SNMP trap response object held by the agent as typed Java calls. Each property getter
 * first calls testProperty, then reads the named property from _naviObject as a string, logging
 * and rethrowing any failure. Setters and Compare wrap their arguments as named Param entries and
 * call executeMethod with the remote method name. IssueResponse also scans the returned output
 * parameters and replaces the caller's messagePtr[0] with the message the agent hands back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_ResponseSNMPTrapAuto extends JEM_Response {

    public JEM_ResponseSNMPTrapAuto(INaviObject nav) {
	super(nav);
    }

    public JEM_ResponseSNMPTrapAuto(INaviObject nav, boolean auto) {
	super(nav, auto);
    }

    public JEM_ResponseSNMPTrapAuto(INaviObject nav, String[] _required) {
	super(nav, _required);
    }

    public JEM_ResponseSNMPTrapAuto(INaviObject nav, boolean auto,
            String[] _required) {
	super(nav, auto, _required);
    }

    public String OpenviewHost() throws Exception {

	String result = "unavailable";

	// Check to see if the property has been fetched from the agent
	testProperty("OpenviewHost");

	try {
	    result = _naviObject.getPropertyByName("OpenviewHost").getValue()
		    .getAsString();
	} catch (Exception e) {
	    // The error is logged under the EM_ResponseSNMPTrap name and the same exception is
	    // rethrown, so the caller still sees the failure.
	    JNfxLog.ERROR(
		    "Exception detected obtaining property "
		            + "OpenviewHost in class EM_ResponseSNMPTrap",
		    "EM_ResponseSNMPTrap");
	    throw e;
	}

	return result;
    }

    /**
     * Same read pattern as OpenviewHost, applied to the TestDevice property.
     */
    public String TestDevice() throws Exception {

	String result = "unavailable";

	// Check to see if the property has been fetched from the agent
	testProperty("TestDevice");

	try {
	    result = _naviObject.getPropertyByName("TestDevice").getValue()
		    .getAsString();
	} catch (Exception e) {
	    JNfxLog.ERROR(
		    "Exception detected obtaining property TestDevice "
		            + "in class EM_ResponseSNMPTrap",
		    "EM_ResponseSNMPTrap");
	    throw e;
	}

	return result;
    }

    /**
     * Same read pattern as OpenviewHost, applied to the Community property.
     */
    public String Community() throws Exception {

	String result = "unavailable";

	// Check to see if the property has been fetched from the agent
	testProperty("Community");

	try {
	    result = _naviObject.getPropertyByName("Community").getValue()
		    .getAsString();
	} catch (Exception e) {
	    JNfxLog.ERROR(
		    "Exception detected obtaining property Community "
		            + "in class EM_ResponseSNMPTrap",
		    "EM_ResponseSNMPTrap");
	    throw e;
	}

	return result;
    }

    @Override
    public boolean Compare(JEM_Response RHS) throws Exception {

	boolean result = false;

	// Only the instance name of RHS is sent, so the comparison is made by the agent against the
	// object that name identifies, not against fields of the local wrapper.
	Param param1 = new Param("RHS", RHS.getNaviObject()
		.getInstanceName());

	INaviActualParameter[] params = new INaviActualParameter[] { param1 };

	ParamArrayList returnParams = new ParamArrayList();

	INaviValue resultVal = _naviObject.executeMethod("Compare", params,
	        returnParams);
	// A null return value leaves result false, so a missing answer reads as "not equal" rather
	// than as an error.
	if (resultVal != null) {
	    try {
		result = resultVal.getAsBool();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method "
		        + "Compareobtaining return result", "Compare");
		throw e;
	    }
	}

	return result;
    }

    /**
     * Sends host as the single argument named host; the return value and any output parameters are
     * ignored.
     */
    public void SetOpenviewHost(String host) throws Exception {

	Param param1 = new Param("host", host);

	INaviActualParameter[] params = new INaviActualParameter[] { param1 };

	ParamArrayList returnParams = new ParamArrayList();

	_naviObject.executeMethod("SetOpenviewHost", params, returnParams);

    }

    /**
     * Same one-argument call pattern as SetOpenviewHost, with the argument named testDevice.
     */
    public void SetTestDevice(String testDevice) throws Exception {

	Param param1 = new Param("testDevice", testDevice);

	INaviActualParameter[] params = new INaviActualParameter[] { param1 };

	ParamArrayList returnParams = new ParamArrayList();

	_naviObject.executeMethod("SetTestDevice", params, returnParams);

    }

    /**
     * Same one-argument call pattern as SetOpenviewHost, with the argument named community.
     */
    public void SetCommunity(String community) throws Exception {

	Param param1 = new Param("community", community);

	INaviActualParameter[] params = new INaviActualParameter[] { param1 };

	ParamArrayList returnParams = new ParamArrayList();

	_naviObject.executeMethod("SetCommunity", params, returnParams);

    }

    @Override
    public JEV_ERROR IssueResponse(JEM_Message[] messagePtr) throws Exception {

	JEV_ERROR result = null;

	// Only element 0 is sent and later updated. An empty array or a null first element makes this
	// line throw before any remote call is made.
	Param param1 = new Param("messagePtr", messagePtr[0].getNaviObject()
		.getInstanceName());

	INaviActualParameter[] params = new INaviActualParameter[] { param1 };

	ParamArrayList returnParams = new ParamArrayList();

	INaviValue resultVal = _naviObject.executeMethod("IssueResponse",
	        params, returnParams);
	if (resultVal != null) {
	    try {
		// The returned value is copied into an EV_ERROR object and wrapped; when the agent returns
		// null, result stays null.
		result = JEV_ERRORFactory.Create(WrapperUtility
		        .CopyObjectFromValue(resultVal, "EV_ERROR"), true);
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method "
		        + "IssueResponseobtaining return result", "IssueResponse");
		throw e;
	    }
	}

	// Every returned output parameter is scanned, null entries are skipped, and only the one named
	// messagePtr is acted on.
	INaviActualParameter[] RP = (INaviActualParameter[]) returnParams
	        .toArray(new INaviActualParameter[returnParams.size()]);
	for (int i = 0; i < RP.length; i++) {
	    if (RP[i] == null) {
		continue;
	    }

	    if (RP[i].getName().compareTo("messagePtr") == 0) {
		try {
		    // For an array value, the first element is used, and an empty or null array leaves
		    // messagePtr[0] as it was. A single value is wrapped directly.
		    if (RP[i].getValue().getType().isArray()) {
			INaviValue[] arrayVal = RP[i].getValue().getAsArray();
			if (arrayVal != null && arrayVal.length > 0) {
			    messagePtr[0] = JEM_MessageFactory.Create(RP[i]
			            .getValue().getAsArray()[0].getAsObject(), true);
			}
		    } else {
			messagePtr[0] = JEM_MessageFactory.Create(RP[i]
			        .getValue().getAsObject(), true);
		    }
		} catch (Exception e) {
		    JNfxLog.ERROR("Exception retrieving output "
			    + "parameter messagePtr in method IssueResponse",
			    "IssueResponse");
		    // On failure the caller's slot is set to null before rethrowing, so it no longer holds
		    // the message that was passed in.
		    messagePtr[0] = null;
		    throw e;
		}
	    }
	}
	return result;
    }

}
