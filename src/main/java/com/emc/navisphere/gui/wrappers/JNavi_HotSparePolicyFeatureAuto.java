/*
 * Wraps one Navi_HotSparePolicyFeature management object: it reads FeatureKey, calls the remote
 * Poll, CheckPolicy and ReplacePolicy methods, and follows the two policy associations back to
 * JNavi_HotSparePolicy wrappers. Each method call packs its Java arguments into named Param
 * entries and runs executeMethod on the wrapped _naviObject. A non-null return value is then
 * converted into a JNavi_Error through JNavi_ErrorFactory. CheckPolicy also reads an output
 * parameter, copying isCompliant back into the caller's array, and conversion failures are logged
 * with JNfxLog and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_HotSparePolicyFeatureAuto extends JEV_Feature 
{
public JNavi_HotSparePolicyFeatureAuto(INaviObject slObject)
{
super(slObject);
} // End Konstruktor

public JNavi_HotSparePolicyFeatureAuto(INaviObject slObject, boolean fPrefetchAll)
{
super(slObject, fPrefetchAll);
} // End Konstruktor

public JNavi_HotSparePolicyFeatureAuto(INaviObject slObject, String[] strPrefetchedList)
{
super(slObject, strPrefetchedList);
} // End Konstruktor

public JNavi_HotSparePolicyFeatureAuto(INaviObject slObject, boolean fPrefetchAll, String[] strPrefetchedList)
{
super(slObject, fPrefetchAll, strPrefetchedList);
} // End Konstruktor

public String FeatureKey() throws Exception
{
  String value = "unavailable";
  // Same read pattern as the policy wrapper: testProperty first, then a direct lookup, and a
  // logged rethrow on failure.
  testProperty("FeatureKey");
  try
  {
  value = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_HotSparePolicyFeature", "Navi_HotSparePolicyFeature");
    throw ex;
  };
  return value;
}
public JNavi_Error Poll (boolean waitTillComplete, boolean diskAssignmentOnly) throws Exception
{
  JNavi_Error navi_error = null;
  INaviActualParameter[] inparams;
  // Both flags are sent by name, in signature order; Poll reads nothing back from outparams.
  Param inparam1 = new Param("waitTillComplete", waitTillComplete);
  Param inparam2 = new Param("diskAssignmentOnly", diskAssignmentOnly);
  inparams = new INaviActualParameter[2];
  inparams[0] = inparam1;
  inparams[1] = inparam2;

  ParamArrayList outparams = new ParamArrayList();
  INaviValue returnValue = _naviObject.executeMethod("Poll", inparams, outparams);

  // As in every method here, a null return value comes back to the caller as a null JNavi_Error.
  if (returnValue != null)
  {
    try
    {
      navi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"), true);
    }
    catch (java.lang.Exception e)
    {
      JNfxLog.ERROR( "Exception generated in method Poll obtaining return result", "Poll");
      throw e;
    }
  }
  return navi_error;
}
public JNavi_Error CheckPolicy (long[] diskTypeListToBeUsed, long[] diskCapListToBeUsed, boolean[] isCompliant ) throws Exception
{
  JNavi_Error navi_error = null;
  INaviActualParameter[] inparams;
  // Each long is put into its own Value so the list can be sent as a parameter marked "array". An
  // empty Java array gives an empty Value array, and a null one throws NullPointerException.
  Value[] vDiskTypeArray = new Value[diskTypeListToBeUsed.length];
  for (int i = 0; i < diskTypeListToBeUsed.length; i++)
      vDiskTypeArray[i] = new Value(diskTypeListToBeUsed[i]);
    Param inparam1 = new Param("diskTypeListToBeUsed", vDiskTypeArray, "array");
  Value[] vDiskCapArray = new Value[diskCapListToBeUsed.length];
  for (int i = 0; i < diskCapListToBeUsed.length; i++)
      vDiskCapArray[i] = new Value(diskCapListToBeUsed[i]);
    Param inparam2 = new Param("diskCapListToBeUsed", vDiskCapArray, "array");
  // isCompliant works as a one-element in/out holder. Its first slot is sent as input here, so the
  // array needs at least one element, and after the call that slot is overwritten from the output
  // parameter.
  Param inparam3 = new Param("isCompliant", isCompliant[0]);
  inparams = new INaviActualParameter[3];
  inparams[0] = inparam1;
  inparams[1] = inparam2;
  inparams[2] = inparam3;

  ParamArrayList outparams = new ParamArrayList();
  INaviValue returnValue = _naviObject.executeMethod("CheckPolicy", inparams, outparams);

  if (returnValue != null)
  {
    try
    {
      navi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"), true);
    }
    catch (java.lang.Exception e)
    {
      JNfxLog.ERROR( "Exception generated in method CheckPolicy obtaining return result", "CheckPolicy");
      throw e;
    }
  }

  // Output parameters are read only after the return value has been converted; if that conversion
  // throws, isCompliant keeps the caller's value.
  INaviActualParameter[] outparams2 = (INaviActualParameter[]) outparams.toArray(new INaviActualParameter[outparams.size()]);
  for (int i = 0; i < outparams2.length; i++)
  {
    // Null entries and parameters with other names are skipped; if no isCompliant output comes
    // back, isCompliant[0] stays as sent.
    if (outparams2[i] == null) continue;
    if (outparams2[i].getName().compareTo("isCompliant") == 0)
    {
      try
      {
        // The output may arrive as an array or as a scalar. For an array only element 0 is used,
        // so [true, false] gives true.
        if (outparams2[i].getValue().getType().isArray())
          isCompliant[0] = outparams2[i].getValue().getAsArray()[0].getAsBool();
        else
          isCompliant[0] = outparams2[i].getValue().getAsBool();
      }
      catch (java.lang.Exception e)
      {
        JNfxLog.ERROR("Exception retrieving output parameter isCompliant in method CheckPolicy", "CheckPolicy");
        // On a conversion failure the holder is set to false before the exception propagates.
        isCompliant[0] = false;

        throw e;
      }
    }
  }
  return navi_error;
}
public JNavi_Error ReplacePolicy (String policyID, long driveType, long rawCapacity, long physicalSectorSize, long cDiskDenom) throws Exception
{
  JNavi_Error navi_error = null;
  INaviActualParameter[] inparams;
  // The five inputs are sent in signature order; rawCapacity is the only one built with the
  // three-argument Param form, passing true.
  Param inparam1 = new Param("policyID", policyID);
  Param inparam2 = new Param("driveType", driveType);
  Param inparam3 = new Param("rawCapacity", rawCapacity, true);
  Param inparam4 = new Param("physicalSectorSize", physicalSectorSize);
  Param inparam5 = new Param("cDiskDenom", cDiskDenom);
  inparams = new INaviActualParameter[5];
  inparams[0] = inparam1;
  inparams[1] = inparam2;
  inparams[2] = inparam3;
  inparams[3] = inparam4;
  inparams[4] = inparam5;

  ParamArrayList outparams = new ParamArrayList();
  INaviValue returnValue = _naviObject.executeMethod("ReplacePolicy", inparams, outparams);

  if (returnValue != null)
  {
    try
    {
      navi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"), true);
    }
    catch (java.lang.Exception e)
    {
      JNfxLog.ERROR( "Exception generated in method ReplacePolicy obtaining return result", "ReplacePolicy");
      throw e;
    }
  }
  return navi_error;
}

/**
 * Returns null when no policy is associated, otherwise one element per associated object. strArray
 * drives both the query and the prefetched list, and an element is null where the factory rejects
 * an object's class name.
 */
public JNavi_HotSparePolicy[] Navi_HotSparePolicyFeatureHasPolicies(String[] strArray)
 {
  JNavi_HotSparePolicy[] Navi_HotSparePolicyArray = null;

  INaviObject[] naviArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators( "Navi_HotSparePolicyFeatureHasPolicies", "Navi_HotSparePolicy", strArray));
  if ((naviArray != null) && (naviArray.length != 0))
  {
    int iCount = naviArray.length;
    Navi_HotSparePolicyArray = new JNavi_HotSparePolicy[iCount];
    for (int i = 0; i < iCount; i++)
      {
      Navi_HotSparePolicyArray[i] = JNavi_HotSparePolicyFactory.Create(naviArray[i], strArray);
    }
  }
  return Navi_HotSparePolicyArray;
}
public JNavi_HotSparePolicy[] Navi_HotSparePolicyFeatureHasEffectivePolicies(String[] strArray)
 {
  JNavi_HotSparePolicy[] Navi_HotSparePolicyArray = null;

  // Same as the method above, but follows the effective-policies association.
  INaviObject[] naviArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators( "Navi_HotSparePolicyFeatureHasEffectivePolicies", "Navi_HotSparePolicy", strArray));
  if ((naviArray != null) && (naviArray.length != 0))
  {
    int iCount = naviArray.length;
    Navi_HotSparePolicyArray = new JNavi_HotSparePolicy[iCount];
    for (int i = 0; i < iCount; i++)
      {
      Navi_HotSparePolicyArray[i] = JNavi_HotSparePolicyFactory.Create(naviArray[i], strArray);
    }
  }
  return Navi_HotSparePolicyArray;
}
} // End JNavi_HotSparePolicyFeatureAuto
