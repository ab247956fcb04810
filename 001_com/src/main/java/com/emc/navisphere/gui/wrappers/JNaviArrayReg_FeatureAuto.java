/*
 * Wraps a remote feature object held in the inherited _naviObject and exposes two of its
 * properties and two of its no-argument methods as typed Java calls. Each property getter calls
 * testProperty with the property name before it reads that property by the same name and converts
 * it. A lookup or conversion failure is logged and rethrown to the caller. Each method call sends
 * an empty argument array, then turns the returned value into a boolean. When no value comes back,
 * the result is false.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviArrayReg_FeatureAuto extends JEV_Feature
{
  
  public JNaviArrayReg_FeatureAuto(INaviObject _no)
  {
    super(_no);
  }
  
  public JNaviArrayReg_FeatureAuto(INaviObject _no, boolean lp)
  {
    super(_no, lp);
  }
  
  public JNaviArrayReg_FeatureAuto(INaviObject _no, String[] lsa1)
  {
    super(_no, lsa1);
  }
  
  public JNaviArrayReg_FeatureAuto(INaviObject _no, boolean lp, String[] lsa1)
  {
    super(_no, lp, lsa1);
  }
  
  public String FeatureID() throws Exception
  {
    // The catch always rethrows, so this default is replaced on every normal return and never
    // reaches a caller.
    String ls0 = "unavailable";
    testProperty("FeatureID");
    try
    {
      ls0 = _naviObject.getPropertyByName("FeatureID").getValue().getAsString();
    }
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property FeatureID in class NaviArrayReg_Feature", "NaviArrayReg_Feature");
      throw e;
    }
    return ls0;
  }
  
  public boolean NeedsRegistration() throws Exception
  {
    boolean lb0 = false;
    testProperty("NeedsRegistration");
    try
    {
      // getAsBool decides the result here; the false set above is only kept if this line throws,
      // and then the method does not return normally.
      lb0 = _naviObject.getPropertyByName("NeedsRegistration").getValue().getAsBool();
    }
    catch (Exception e) 
    {
      JNfxLog.ERROR("Exception detected obtaining property NeedsRegistration in class NaviArrayReg_Feature", "NaviArrayReg_Feature");
      throw e;
    }
    return lb0;
  }
  
  public boolean FlagRegistration() throws Exception
  {
    boolean lb0 = false;
    INaviValue lnv1 = null;
    INaviActualParameter[] lnap2 = {};
    ParamArrayList lpa3 = new ParamArrayList();
    // No inputs are sent; lpa3 receives any output parameters, but this method never reads it.
    lnv1 = _naviObject.executeMethod("FlagRegistration", lnap2, lpa3);
    // A null return value is not an error here: it leaves lb0 at false, so false can mean either a
    // false reply or no reply.
    if (lnv1 != null)
    {
      try
      {
        lb0 = lnv1.getAsBool();
      }
      catch (Exception e) 
      {
        JNfxLog.ERROR("Exception generated in method FlagRegistrationobtaining return result", "FlagRegistration");
        throw e;
      }
    }
    return (lb0);
  }
  
  public boolean ClearRegistrationFlag() throws Exception
  {
    boolean lb0 = false;
    INaviValue lnv1 = null;
    INaviActualParameter[] lnap2 = {};
    ParamArrayList lpa3 = new ParamArrayList();
    // Follows the same steps as FlagRegistration; only the remote method name differs.
    lnv1 = _naviObject.executeMethod("ClearRegistrationFlag", lnap2, lpa3);
    if (lnv1 != null)
    {
      try
      {
        lb0 = lnv1.getAsBool();
      }
      catch (Exception e) 
      {
        JNfxLog.ERROR("Exception generated in method ClearRegistrationFlagobtaining return result", "ClearRegistrationFlag");
        throw e;
      }
    }
    return (lb0);
  }
}
