/*
 * Exposes the AAOKey property and server-side methods of the object in _naviObject, using the same
 * getter and executeMethod patterns as the other wrappers. JEV_CMIVCPerformance records can be
 * reached in two ways. GetCmiVcPerformanceList invokes a method and wraps each returned element
 * with true as the factory flag. EV_HasCmiVcPerformanceList follows an association and wraps
 * results with a caller-chosen property list. Object arguments are always sent as instance names,
 * either singly or as arrays of Value.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_CMISPPerformanceAuto extends JEV_Object
{
public JEV_CMISPPerformanceAuto(INaviObject naviObject) {
super(naviObject);
}

public JEV_CMISPPerformanceAuto(INaviObject naviObject, boolean bDeepCopy) {
super(naviObject, bDeepCopy);
}

public JEV_CMISPPerformanceAuto(INaviObject naviObject, String[] propertyList) {
super(naviObject, propertyList);
}

public JEV_CMISPPerformanceAuto(INaviObject naviObject, boolean bDeepCopy, String[] propertyList) {
super(naviObject, bDeepCopy, propertyList);
}


/**
 * The "unavailable" default never reaches the caller when reading fails: the property value
 * replaces it, or the exception is logged and rethrown.
 */
public String AAOKey()throws Exception {
String str = "unavailable";
testProperty("AAOKey");
try {
INaviProperty prop = _naviObject.getPropertyByName("AAOKey");
INaviValue v = prop.getValue();
str = v.getAsString();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_CMISPPerformance","EV_CMISPPerformance");
throw e;
}
return str;
}




//Method invocations

public JEV_CMIVCPerformance[] GetCmiVcPerformanceList()throws Exception {
// Stays null when the call returns no value. Otherwise the result has one wrapper per returned
// array element.
JEV_CMIVCPerformance[] obj = null;
INaviActualParameter[] mParams = new INaviActualParameter[] {
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("GetCmiVcPerformanceList", mParams, outparams);
if(null != retval)
{
try
{
INaviValue[] myArray = retval.getAsArray();
int count = myArray.length;
obj = new JEV_CMIVCPerformance[count];
// If any element fails to convert, the exception is logged and rethrown and no partial list is
// returned.
for (int i=0;i<count;++i) obj[i] = JEV_CMIVCPerformanceFactory.Create(myArray[i].getAsObject(), true);
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method GetCmiVcPerformanceList obtaining return result","GetCmiVcPerformanceList");
throw e;
}
}
return obj;
}


public boolean UpdateCMISPPerformance(JEV_CMISPPerformance updateSource)throws Exception {
boolean obj = false;
// Only updateSource's instance name is sent, as RightHandSide. The result is false both when the
// server answers false and when it returns nothing.
Param  updateSource_param  = new Param("RightHandSide", updateSource.getNaviObject().getInstanceName());
INaviActualParameter[] mParams = new INaviActualParameter[] {
updateSource_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("UpdateCMISPPerformance", mParams, outparams);
if(null != retval)
{
try
{
obj = retval.getAsBool();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method UpdateCMISPPerformance obtaining return result","UpdateCMISPPerformance");
throw e;
}
}
return obj;
}


/**
 * Sends both lists as arrays of instance names. For example, two left-hand wrappers become a
 * Value[2] holding their two names, tagged "array". A null list or null element throws
 * NullPointerException before executeMethod runs. Empty lists are sent as empty arrays.
 */
public boolean _cmiListGutsEqual(JEV_CMIVCPerformance[] leftHandSide, JEV_CMIVCPerformance[] rightHandSide)throws Exception {
boolean obj = false;
Value[] leftHandSideValues = new Value[leftHandSide.length];
for (int i=0;i<leftHandSide.length;++i) leftHandSideValues[i] = new Value(leftHandSide[i].getNaviObject().getInstanceName());
Param  leftHandSide_param  = new Param("leftHandSide", leftHandSideValues, "array");
Value[] rightHandSideValues = new Value[rightHandSide.length];
for (int i=0;i<rightHandSide.length;++i) rightHandSideValues[i] = new Value(rightHandSide[i].getNaviObject().getInstanceName());
Param  rightHandSide_param  = new Param("rightHandSide", rightHandSideValues, "array");
INaviActualParameter[] mParams = new INaviActualParameter[] {
leftHandSide_param,
rightHandSide_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("_cmiListGutsEqual", mParams, outparams);
if(null != retval)
{
try
{
obj = retval.getAsBool();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method _cmiListGutsEqual obtaining return result","_cmiListGutsEqual");
throw e;
}
}
return obj;
}


public JEV_CMIVCPerformance[] EV_HasCmiVcPerformanceList(String[] propertylist) {
JEV_CMIVCPerformance[] objs = null;
String resultrole = "EV_CMIVCPerformance";
  INaviObject[] objs_copy = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCmiVcPerformanceList", resultrole,  propertylist));
  // Returns null, not an empty array, when the association yields nothing. Each wrapper is built
  // with the same propertylist that restricted the query.
  if(null != objs_copy && objs_copy.length != 0)
  {
    int count = objs_copy.length;
    objs = new JEV_CMIVCPerformance[count];
    for (int i=0;i<count;++i)
    {
      INaviObject objs_i_copy = objs_copy[i];
      objs[i] = JEV_CMIVCPerformanceFactory.Create(objs_i_copy, propertylist);
    }
  }
  return objs;
}

}
