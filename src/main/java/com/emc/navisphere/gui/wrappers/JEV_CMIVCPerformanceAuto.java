/*
 * Exposes counters and an identifier of a VC performance record held in _naviObject, plus one
 * server-side update method. Every getter calls testProperty, reads the named property through
 * getPropertyByName and converts it. Failures inside each try are logged and rethrown, so callers
 * receive either a value or an exception. The five traffic counters use getAsUInt64, while
 * VCNumber uses getAsUInt. UpdateCMIVCPerformance sends another record by instance name through
 * executeMethod.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_CMIVCPerformanceAuto extends JEV_Object
{
public JEV_CMIVCPerformanceAuto(INaviObject naviObject) {
super(naviObject);
}

public JEV_CMIVCPerformanceAuto(INaviObject naviObject, boolean bDeepCopy) {
super(naviObject, bDeepCopy);
}

public JEV_CMIVCPerformanceAuto(INaviObject naviObject, String[] propertyList) {
super(naviObject, propertyList);
}

public JEV_CMIVCPerformanceAuto(INaviObject naviObject, boolean bDeepCopy, String[] propertyList) {
super(naviObject, bDeepCopy, propertyList);
}


/**
 * The result is held in a Java long. The initial 0 is always replaced or an exception is thrown,
 * because the catch logs and rethrows.
 */
public long FloatSent()throws Exception {
long uint64 = 0;
// testProperty runs before the try, so anything it throws reaches the caller without being logged
// here.
testProperty("FloatSent");
try {
INaviProperty prop = _naviObject.getPropertyByName("FloatSent");
INaviValue v = prop.getValue();
uint64 = v.getAsUInt64();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property FloatSent in class EV_CMIVCPerformance","EV_CMIVCPerformance");
throw e;
}
return uint64;
}


/**
 * The property name here is spelled Floatrcvd, and the same string is passed to both testProperty
 * and getPropertyByName.
 */
public long Floatrcvd()throws Exception {
long uint64 = 0;
testProperty("Floatrcvd");
try {
INaviProperty prop = _naviObject.getPropertyByName("Floatrcvd");
INaviValue v = prop.getValue();
uint64 = v.getAsUInt64();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property Floatrcvd in class EV_CMIVCPerformance","EV_CMIVCPerformance");
throw e;
}
return uint64;
}


public long FixedSent()throws Exception {
long uint64 = 0;
testProperty("FixedSent");
try {
INaviProperty prop = _naviObject.getPropertyByName("FixedSent");
INaviValue v = prop.getValue();
uint64 = v.getAsUInt64();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property FixedSent in class EV_CMIVCPerformance","EV_CMIVCPerformance");
throw e;
}
return uint64;
}


public long FixedRcvd()throws Exception {
long uint64 = 0;
testProperty("FixedRcvd");
try {
INaviProperty prop = _naviObject.getPropertyByName("FixedRcvd");
INaviValue v = prop.getValue();
uint64 = v.getAsUInt64();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property FixedRcvd in class EV_CMIVCPerformance","EV_CMIVCPerformance");
throw e;
}
return uint64;
}


/**
 * This getter follows the same pattern as the other counters: a 64-bit read with log-and-rethrow
 * on failure.
 */
public long FlowCntrl()throws Exception {
long uint64 = 0;
testProperty("FlowCntrl");
try {
INaviProperty prop = _naviObject.getPropertyByName("FlowCntrl");
INaviValue v = prop.getValue();
uint64 = v.getAsUInt64();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property FlowCntrl in class EV_CMIVCPerformance","EV_CMIVCPerformance");
throw e;
}
return uint64;
}


/**
 * Read with getAsUInt rather than getAsUInt64, unlike the five counters above, though the result
 * is still returned as a long.
 */
public long VCNumber()throws Exception {
long uint = 0;
testProperty("VCNumber");
try {
INaviProperty prop = _naviObject.getPropertyByName("VCNumber");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property VCNumber in class EV_CMIVCPerformance","EV_CMIVCPerformance");
throw e;
}
return uint;
}




//Method invocations

public boolean UpdateCMIVCPerformance(JEV_CMIVCPerformance updateSource)throws Exception {
boolean obj = false;
// Only updateSource's instance name is sent, as RightHandSide. A null updateSource throws
// NullPointerException before executeMethod runs.
Param  updateSource_param  = new Param("RightHandSide", updateSource.getNaviObject().getInstanceName());
INaviActualParameter[] mParams = new INaviActualParameter[] {
updateSource_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("UpdateCMIVCPerformance", mParams, outparams);
if(null != retval)
{
try
{
// Returns false both when the server answers false and when it returns no value at all.
obj = retval.getAsBool();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method UpdateCMIVCPerformance obtaining return result","UpdateCMIVCPerformance");
throw e;
}
}
return obj;
}

}
