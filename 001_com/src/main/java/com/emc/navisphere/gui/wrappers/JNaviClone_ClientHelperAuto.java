/*
 * Calls remote clone-helper methods that use in/out parameters. Callers pass arrays of length one
 * as holders. Each method sends holder[0] as a named input and runs executeMethod, which collects
 * output parameters in a ParamArrayList. The method then scans that list by name and writes the
 * matching output back into holder[0]. The direct return value, when present, is wrapped as a
 * JNavi_Error. The method returns null when the remote call gives no value. The last method
 * differs: it follows an association instead of calling a method.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviClone_ClientHelperAuto extends JEV_BASE
{
  public JNaviClone_ClientHelperAuto(INaviObject _no)
  {
    super(_no);
  }
  
  public JNaviClone_ClientHelperAuto(INaviObject _no, boolean lp)
  {
    super(_no,lp);
  }
  
  public JNaviClone_ClientHelperAuto(INaviObject _no, String lsa[])
  {
    super(_no, lsa);
  }
  
  public JNaviClone_ClientHelperAuto(INaviObject _no, boolean lp, String lsa[])
  {
    super(_no, lp, lsa);
  }
  
  /**
   * lla3 must be non-null with at least one element: lla3[0] is sent as the luNumber input and
   * overwritten with the luNumber output, e.g. an output of array [7] sets lla3[0] to 7.
   */
  public JNavi_Error BindClonePrivateLU(long ll0, long ll1, long ll2, long[] lla3)
      throws Exception
  {
    JNavi_Error lne4 = null;
    INaviValue lnv5 = null;
    Param lp6 = new Param("raidGroupID", ll0);
    Param lp7 = new Param("raidType", ll1);
    Param lp8 = new Param("ownerSP", ll2);
    Param lp9 = new Param("luNumber",lla3[0]);
    INaviActualParameter[] lnap10 = {lp6, lp7, lp8, lp9};
    ParamArrayList lpa11 = new ParamArrayList();
    lnv5 = _naviObject.executeMethod("BindClonePrivateLU", lnap10, lpa11);
   
    if(lnv5 != null)
    {
      try 
      {
        // The reply is copied as a "Navi_Error" object through WrapperUtility and then wrapped by
        // the factory; any failure is logged and rethrown before outputs are read.
        lne4 = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(lnv5, "Navi_Error"), true);
      }
      catch (Exception e)
        {
          JNfxLog.ERROR("Exception generated in method BindClonePrivateLUobtaining return result", "BindClonePrivateLU");
          throw e;
        }
       }
    // Outputs are matched by exact, case-sensitive name, and null entries are skipped; if several
    // entries are named luNumber, the last one wins, and if none is, lla3[0] keeps the value the
    // caller sent.
    INaviActualParameter[]  lnapParamArray = (INaviActualParameter[])lpa11.toArray(new INaviActualParameter[lpa11.size()]);
    for (int i = 0; i < lnapParamArray.length; i++) 
       {
       if((lnapParamArray[i] != null) && (lnapParamArray[i].getName().compareTo("luNumber") == 0))
       {
        try  
        {                
              // For an array-valued output only element 0 is used; an empty array throws inside
              // the try and lands in the catch below.
              if (lnapParamArray[i].getValue().getType().isArray() == true)    
                lla3[0] = lnapParamArray[i].getValue().getAsArray()[0].getAsInt();
              else    
                lla3[0] = lnapParamArray[i].getValue().getAsInt();    
             }   
         catch (Exception e)    
             {  
              JNfxLog.ERROR("Exception retrieving output parameter luNumber in method BindClonePrivateLU", "BindClonePrivateLU");    
              // On a failed read the holder is reset to 0 before rethrowing, so the caller never
              // sees a half-read value.
              lla3[0] = 0;    
              throw e;    
             }  
       }
      }   
    return (lne4);
  }
 
  /**
   * lb0[0] is both the resultValue input and the slot for its output; it keeps the caller's value
   * when no output of that name comes back.
   */
  public JNavi_Error AnyClonesFrozen(boolean[] lb0)
      throws Exception
  {
    JNavi_Error lne1 = null;
    INaviValue lnv2 = null;
    Param lp3 = new Param("resultValue", lb0[0]);
    INaviActualParameter[] lnap4 = { lp3 };
    ParamArrayList lpa5 = new ParamArrayList();
    lnv2 = _naviObject.executeMethod("AnyClonesFrozen", lnap4, lpa5);
    if (lnv2 != null)
    {
      try 
      {
        lne1 = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(lnv2, "Navi_Error"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method AnyClonesFrozenobtaining return result", "AnyClonesFrozen");
        throw e;
      }
    }
    INaviActualParameter[] lnapParamArray = (INaviActualParameter[])lpa5.toArray(new INaviActualParameter[lpa5.size()]);
    for (int i = 0; i < lnapParamArray.length; i++)
    {
      if(lnapParamArray[i] != null && lnapParamArray[i].getName().compareTo("resultValue") == 0) 
      {  
        try   
        {  
          if (lnapParamArray[i].getValue().getType().isArray() == true)
          {
            lb0[0] = lnapParamArray[i].getValue().getAsArray()[0].getAsBool();      
          }
          else    
            lb0[0] = lnapParamArray[i].getValue().getAsBool();    
        }   
        catch (Exception e)    
        {  
          JNfxLog.ERROR("Exception retrieving output parameter resultValue in method AnyClonesFrozen", "AnyClonesFrozen");    
          // Reset to false before rethrowing, the same way BindClonePrivateLU resets to 0.
          lb0[0] = false;
          throw e;  
        }
      } 
    }         
    return (lne1);
  }
 
  /**
   * lncv1[0] must already hold a wrapper, since its instance name is sent as the CloneViewInstance
   * input; a null element throws before any remote call.
   */
  public JNavi_Error GetCloneViewByID(String ls0, JNaviClone_CloneView[] lncv1)
      throws Exception
  {
    JNavi_Error lne2 = null;
    INaviValue lnv3 = null;
    Param lp4 = new Param("CloneViewID", ls0);
    Param lp5 = new Param("CloneViewInstance", lncv1[0].getNaviObject().getInstanceName());
    INaviActualParameter[] lnap6 = {lp4, lp5};
    ParamArrayList lpa7 = new ParamArrayList();
    lnv3 = _naviObject.executeMethod("GetCloneViewByID", lnap6, lpa7);
    if (lnv3 != null)
    {
      try 
      {
        lne2 = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(lnv3, "Navi_Error"), true);
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetCloneViewByIDobtaining return result", "GetCloneViewByID");
        throw e;
      }
    }
    INaviActualParameter[]  lnapParamArray = (INaviActualParameter[])lpa7.toArray(new INaviActualParameter[lpa7.size()]);
    for (int i = 0; i < lnapParamArray.length; i++) 
    {
      if((lnapParamArray[i] != null) && (lnapParamArray[i].getName().compareTo("CloneViewInstance") == 0))
      {
        try 
        {      
          if (lnapParamArray[i].getValue().getType().isArray() == true)  
          {  
            INaviValue lnva[] = lnapParamArray[i].getValue().getAsArray();
            // Unlike the other methods, an empty output array is tolerated here and leaves
            // lncv1[0] unchanged.
            if(lnva != null && lnva.length > 0)
            {
              lncv1[0] = JNaviClone_CloneViewFactory.Create(lnapParamArray[i].getValue().getAsArray()[0].getAsObject(), true);    
            }
          }  
          else  
            lncv1[0] = JNaviClone_CloneViewFactory.Create(lnapParamArray[i].getValue().getAsObject(), true); 
        }   
        catch (Exception e)    
        {  
          JNfxLog.ERROR("Exception retrieving output parameter CloneViewInstance in method GetCloneViewByID", "GetCloneViewByID");    
          // A failed read clears the holder to null before rethrowing.
          lncv1[0] = null;    
          throw e;    
        }
        }   
    }     
    return (lne2);
  }
  
 
  
  /**
   * Follows the NaviClone_FeatureHasHelper association to NaviClone_CloneFeature instances,
   * passing lsa0 both to the query and to each wrapper; returns null, not an empty array, when
   * nothing is found.
   */
  public JNaviClone_CloneFeature[] NaviClone_FeatureHasHelper(String[] lsa0)
  {
    JNaviClone_CloneFeature[] ljncf1 = null;
    
    INaviObject[] lna2 = null;
    
    lna2 = 
        CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
                                                               "NaviClone_FeatureHasHelper", "NaviClone_CloneFeature", lsa0));
    
    if ((lna2 != null) && (lna2.length != 0)) {
      int li3 = lna2.length;
      ljncf1 = new JNaviClone_CloneFeature[li3];
      
      for (int li4 = 0; li4 < li3; li4++) {
        ljncf1[li4] = JNaviClone_CloneFeatureFactory.Create(lna2[li4], lsa0);
      }
    }
    return ljncf1;
  }
}
