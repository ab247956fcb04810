/*
 * Wraps one Navi_HotSparePolicy management object so GUI code can read its properties, call its
 * Modify method and walk to the policy features linked to it. Every property getter follows the
 * same sequence: testProperty is called with the property name, then the named property is fetched
 * from the wrapped _naviObject and converted to a Java type, and any failure is logged under the
 * Navi_HotSparePolicy tag and rethrown. Modify sends its argument through executeMethod and turns
 * a non-null result into a JNavi_Error. The two association methods query _naviObject.associators
 * and rebuild each result through JNavi_HotSparePolicyFeatureFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_HotSparePolicyAuto extends JEV_BASE 
{
public JNavi_HotSparePolicyAuto(INaviObject slObject)
{
super(slObject);
} // End Konstruktor

public JNavi_HotSparePolicyAuto(INaviObject slObject, boolean fPrefetchAll)
{
super(slObject, fPrefetchAll);
} // End Konstruktor

public JNavi_HotSparePolicyAuto(INaviObject slObject, String[] strPrefetchedList)
{
super(slObject, strPrefetchedList);
} // End Konstruktor

public JNavi_HotSparePolicyAuto(INaviObject slObject, boolean fPrefetchAll, String[] strPrefetchedList)
{
super(slObject, fPrefetchAll, strPrefetchedList);
} // End Konstruktor

public String PolicyID() throws Exception
{
  String value = "unavailable";
  testProperty("PolicyID");
  try
  {
  // The value is read from the wrapped object on every call; this class keeps no cached copy.
  value = _naviObject.getPropertyByName("PolicyID").getValue().getAsString();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property PolicyID in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    // Because the exception is rethrown, callers get the logged exception on a failed read, and
    // the "unavailable" starting value is never returned.
    throw ex;
  };
  return value;
}
public String DriveTypeAsString() throws Exception
{
  String value = "unavailable";
  testProperty("DriveTypeAsString");
  try
  {
  value = _naviObject.getPropertyByName("DriveTypeAsString").getValue().getAsString();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property DriveTypeAsString in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public long DriveType() throws Exception
{
  long value = 0;
  testProperty("DriveType");
  try
  {
  // The getAsInt result is widened into the long return; the starting 0 is either replaced here or
  // the exception propagates.
  value = _naviObject.getPropertyByName("DriveType").getValue().getAsInt();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property DriveType in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public long RawCapacity() throws Exception
{
  long value = 0;
  testProperty("RawCapacity");
  try
  {
  // Capacity is read with getAsUInt64, while the amount properties below use getAsUInt.
  value = _naviObject.getPropertyByName("RawCapacity").getValue().getAsUInt64();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property RawCapacity in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public long CDiskDenom() throws Exception
{
  long value = 0;
  testProperty("CDiskDenom");
  try
  {
  // CDiskDenom and RDiskDenom use getAsInt, the same conversion as DriveType.
  value = _naviObject.getPropertyByName("CDiskDenom").getValue().getAsInt();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property CDiskDenom in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public long RDiskDenom() throws Exception
{
  long value = 0;
  testProperty("RDiskDenom");
  try
  {
  value = _naviObject.getPropertyByName("RDiskDenom").getValue().getAsInt();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property RDiskDenom in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public long TotalAmount() throws Exception
{
  long value = 0;
  testProperty("TotalAmount");
  try
  {
  // TotalAmount, UnusedAmount and ReservedAmount are each read with getAsUInt and returned as
  // long.
  value = _naviObject.getPropertyByName("TotalAmount").getValue().getAsUInt();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property TotalAmount in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public long UnusedAmount() throws Exception
{
  long value = 0;
  testProperty("UnusedAmount");
  try
  {
  value = _naviObject.getPropertyByName("UnusedAmount").getValue().getAsUInt();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property UnusedAmount in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public long ReservedAmount() throws Exception
{
  long value = 0;
  testProperty("ReservedAmount");
  try
  {
  value = _naviObject.getPropertyByName("ReservedAmount").getValue().getAsUInt();
  }
  catch (Exception ex)
  {
    JNfxLog.ERROR("Exception detected obtaining property ReservedAmount in class Navi_HotSparePolicy", "Navi_HotSparePolicy");
    throw ex;
  };
  return value;
}
public JNavi_Error Modify (long customizedDenom) throws Exception
{
  JNavi_Error navi_error = null;
  INaviActualParameter[] inparams;
  // customizedDenom is sent as the only input parameter, under that exact name.
  Param inparam1 = new Param("customizedDenom", customizedDenom);
  inparams = new INaviActualParameter[1];
  inparams[0] = inparam1;

  // Modify reads nothing back from this output list.
  ParamArrayList outparams = new ParamArrayList();
  INaviValue returnValue = _naviObject.executeMethod("Modify", inparams, outparams);

  // A null return value leaves navi_error null, so the caller gets null rather than an error
  // wrapper. A non-null value is copied as a Navi_Error object and wrapped through
  // JNavi_ErrorFactory's boolean overload, with true passed.
  if (returnValue != null)
  {
    try
    {
      navi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"), true);
    }
    catch (java.lang.Exception e)
    {
      JNfxLog.ERROR( "Exception generated in method Modify obtaining return result", "Modify");
      throw e;
    }
  }
  return navi_error;
}

public JNavi_HotSparePolicyFeature[] Navi_HotSparePolicyFeatureHasPolicies(String[] strArray)
 {
  JNavi_HotSparePolicyFeature[] Navi_HotSparePolicyFeatureArray = null;

  // strArray is used twice: here for the associators query, and below as the prefetched list for
  // each wrapper.
  INaviObject[] naviArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators( "Navi_HotSparePolicyFeatureHasPolicies", "Navi_HotSparePolicyFeature", strArray));
  // When nothing is associated, the method returns null rather than an empty array, so callers
  // must check for null.
  if ((naviArray != null) && (naviArray.length != 0))
  {
    int iCount = naviArray.length;
    Navi_HotSparePolicyFeatureArray = new JNavi_HotSparePolicyFeature[iCount];
    for (int i = 0; i < iCount; i++)
      {
      // The String[] factory overload forces prefetchAll to true. It returns null for any object
      // whose class name is not exactly Navi_HotSparePolicyFeature, so array elements may be null.
      Navi_HotSparePolicyFeatureArray[i] = JNavi_HotSparePolicyFeatureFactory.Create(naviArray[i], strArray);
    }
  }
  return Navi_HotSparePolicyFeatureArray;
}
public JNavi_HotSparePolicyFeature[] Navi_HotSparePolicyFeatureHasEffectivePolicies(String[] strArray)
 {
  JNavi_HotSparePolicyFeature[] Navi_HotSparePolicyFeatureArray = null;

  // Same flow as the method above, but over the effective-policies association.
  INaviObject[] naviArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators( "Navi_HotSparePolicyFeatureHasEffectivePolicies", "Navi_HotSparePolicyFeature", strArray));
  if ((naviArray != null) && (naviArray.length != 0))
  {
    int iCount = naviArray.length;
    Navi_HotSparePolicyFeatureArray = new JNavi_HotSparePolicyFeature[iCount];
    for (int i = 0; i < iCount; i++)
      {
      Navi_HotSparePolicyFeatureArray[i] = JNavi_HotSparePolicyFeatureFactory.Create(naviArray[i], strArray);
    }
  }
  return Navi_HotSparePolicyFeatureArray;
}
} // End JNavi_HotSparePolicyAuto
