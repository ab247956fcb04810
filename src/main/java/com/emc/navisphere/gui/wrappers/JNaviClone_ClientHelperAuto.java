/*
 * Wraps a remote clone helper object and turns each call into an executeMethod request on the
 * _naviObject inherited from JEV_BASE. Each action packs its arguments into named Param objects
 * and runs the remote method. A non-null result is converted into a JNavi_Error through
 * JNavi_ErrorFactory. The method then scans the returned in/out parameter list for its one named
 * output and writes it into element 0 of the caller's array. The association method instead
 * fetches linked instances and wraps each one through the clone feature factory; conversion
 * failures are logged and rethrown.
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

    /**
     * All four constructors forward their arguments to the matching JEV_BASE constructor without
     * touching them.
     */
    public JNaviClone_ClientHelperAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviClone_ClientHelperAuto(INaviObject naviObject, boolean bSetProperties) {
        super(naviObject, bSetProperties);
    }

    public JNaviClone_ClientHelperAuto(INaviObject naviObject, String[] propertyList) {
        super(naviObject, propertyList);
    }

    public JNaviClone_ClientHelperAuto(INaviObject naviObject, boolean bSetProperties, String[] propertyList) {
        super(naviObject, bSetProperties, propertyList);
    }

    
    //methods
    public JNavi_Error BindClonePrivateLU(long raidGroupID, long nRaidType, long nOwnerSP, long[] nLUN)
           	throws Exception {
         // nLUN must have at least one element, because nLUN[0] is sent as the luNumber input and
         // later replaced by the luNumber output; an empty array throws here, before any remote
         // call is made.
         JNavi_Error obj = null;
         long tmp = 0L;
         // These Param names must match the remote method's parameter names, and the output scan
         // below looks for the same luNumber string.
         Param param0_raidGroupID = new Param("raidGroupID", raidGroupID);
         Param param1_raidType = new Param("raidType", nRaidType);
         Param param2_ownerSP = new Param("ownerSP", nOwnerSP);
         Param param3_luNumber = new Param("luNumber", nLUN[0]);
         INaviActualParameter [] params = 
         {
          param0_raidGroupID, param1_raidType, param2_ownerSP, param3_luNumber
         };

         // inoutlist is filled by executeMethod with the parameters the remote side hands back,
         // and it is read only after the call returns.
         ParamArrayList inoutlist = new ParamArrayList();
         INaviValue result_value = _naviObject.executeMethod("BindClonePrivateLU", params,  inoutlist);

         // If the result is null, obj stays null and null is returned, but the luNumber output is
         // still copied back.
         if(result_value != null)
         {
           try
           {
        	   // The result is copied as a Navi_Error object and wrapped with properties set; if
        	   // this throws, the error is logged and rethrown, and no output parameters are read.
        	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
           }
           catch(Exception e)
           {
        	   JNfxLog.ERROR("Exception generated in method " + "BindClonePrivateLU" + " obtaining return result", "BindClonePrivateLU");
        	   throw e;                    
           }
         }
         
         
         // Every returned parameter is checked, so if luNumber appears twice, the last
         // successfully read entry ends up in nLUN[0].
         INaviActualParameter[] outParams = (INaviActualParameter[]) inoutlist.toArray(new INaviActualParameter[inoutlist.size()] );
         for(int input_index =0; input_index < outParams.length; input_index++)
         {
            if(outParams[input_index] != null && outParams[input_index].getName().compareTo("luNumber") == 0 )
            {
         	   try
         	   {
         		   // The output may arrive as an array or as a scalar. For an array, only element
         		   // 0 is used: a returned [12, 13] gives nLUN[0] = 12. An empty array throws and
         		   // ends in the catch below.
         		   if(outParams[input_index].getValue().getType().isArray())
         		   {
         			   tmp = (outParams[input_index].getValue().getAsArray())[0].getAsInt();
         		   }
         		   else
         		   {
         			   tmp = (outParams[input_index].getValue().getAsInt());
         		   }
         	   }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter " + "luNumber" + " in method " + "BindClonePrivateLU", "BindClonePrivateLU");
                    // On a read failure, nLUN[0] is reset to 0 before rethrowing, so the caller
                    // never keeps the value it passed in after a failed read.
                    nLUN[0] = 0;
                    throw e;
                }

                // nLUN[0] is written only after a successful read; if no luNumber output comes
                // back, it keeps the input value.
                nLUN[0] = tmp;
            }
         }

         return  obj; 
      }

    /**
     * Follows the same pattern as BindClonePrivateLU, using a boolean. bOut[0] is sent as
     * resultValue and replaced by the returned resultValue, or set to false if reading it fails.
     * bOut needs at least one element.
     */
    public JNavi_Error AnyClonesFrozen(boolean[] bOut) throws Exception
    {
        JNavi_Error        obj = null;
        boolean tmp = false;
        Param param0_resultValue = new Param("resultValue", bOut[0]);
        INaviActualParameter [] params = 
        {
         param0_resultValue
        };

        ParamArrayList inoutlist = new ParamArrayList();
        INaviValue result_value = _naviObject.executeMethod("AnyClonesFrozen", params,  inoutlist);
    
        if(result_value != null)
        {
          try
          {
            obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
          }
          catch(Exception e)
          {
             JNfxLog.ERROR("Exception generated in method AnyClonesFrozen obtaining return result", "AnyClonesFrozen");
             throw e;                    
          }
        }
    
        INaviActualParameter[] outParams = (INaviActualParameter[]) inoutlist.toArray(new INaviActualParameter[inoutlist.size()] );
        for(int input_index =0; input_index < outParams.length; input_index++)
        {
          if(outParams[input_index] != null && outParams[input_index].getName().compareTo("resultValue") == 0 )
          {
              try
              {
                 // A boolean output may also come back array-shaped, in which case only element 0
                 // is read; an empty array throws into the catch.
                 if(outParams[input_index].getValue().getType().isArray())
                 {
                     tmp = (outParams[input_index].getValue().getAsArray())[0].getAsBool();
                 }
                 else
                 {
                 tmp = (outParams[input_index].getValue().getAsBool());
                 }
             }
             catch(Exception e)
             {
                 JNfxLog.ERROR("Exception retrieving output parameter resultValue in method AnyClonesFrozen", "AnyClonesFrozen");
                 bOut[0] = false;
                 throw e;
             }
             bOut[0] = tmp;
          }
        }
        
        return obj;             
    }
    
    
    /**
     * instanceOut[0] must be non-null on entry, because its instance name is sent as the
     * CloneViewInstance input. A returned CloneViewInstance, wrapped through the clone view
     * factory with properties set, replaces it.
     */
    public JNavi_Error GetCloneViewByID(String cvid, JNaviClone_CloneView[] instanceOut) throws Exception
      {
         JNavi_Error obj = null;
         Param param0_CloneViewID = new Param("CloneViewID", cvid);
         // instanceOut[0] is dereferenced before the remote call, so a null element throws a
         // NullPointerException here.
         Param param1_CloneViewInstance = new Param("CloneViewInstance", instanceOut[0].getNaviObject().getInstanceName());
         INaviActualParameter [] params = 
         {
          param0_CloneViewID, param1_CloneViewInstance
         };

         ParamArrayList inoutlist = new ParamArrayList();
         INaviValue result_value = _naviObject.executeMethod("GetCloneViewByID", params,  inoutlist);

         if(result_value != null)
         {
           try
           {
        	   obj = (JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result_value, "Navi_Error"), true));  
           }
           catch(Exception e)
           {
        	   JNfxLog.ERROR("Exception generated in method " + "GetCloneViewByID" + " obtaining return result", "GetCloneViewByID");
        	   throw e;                    
           }
         }
         
         
         INaviActualParameter[] outParams = (INaviActualParameter[]) inoutlist.toArray(new INaviActualParameter[inoutlist.size()] );
         for(int input_index =0; input_index < outParams.length; input_index++)
         {
            if(outParams[input_index] != null && outParams[input_index].getName().compareTo("CloneViewInstance") == 0 )
            {
         	   try
         	   {
         		   if(outParams[input_index].getValue().getType().isArray())
         		   {
         			   INaviValue [] iNaviInstanceVals = outParams[input_index].getValue().getAsArray();
         			   // If the returned array is null or empty, instanceOut[0] keeps the caller's
         			   // original wrapper; otherwise element 0 replaces it.
         			   if(iNaviInstanceVals != null && iNaviInstanceVals.length > 0)
         			   {
                 		   instanceOut[0] = JNaviClone_CloneViewFactory.Create((outParams[input_index].getValue().getAsArray())[0].getAsObject(), true);
         			   }
         		   }
         		   else
         		   {
             		   instanceOut[0] = JNaviClone_CloneViewFactory.Create(outParams[input_index].getValue().getAsObject(), true);
         		   }
         	   }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter " + "CloneViewInstance" + " in method " + "GetCloneViewByID", "GetCloneViewByID");
                    // On failure, instanceOut[0] is cleared to null rather than restored to the
                    // wrapper that was passed in.
                    instanceOut[0] = null;
                    throw e;
                }
            }
         }
         
         return  obj; 
      }

    
    //association methods
    public JNaviClone_CloneFeature []  NaviClone_FeatureHasHelper(String[] propertyList)
    {
        // Returns null instead of an empty array when no associated instances exist, so callers
        // must check for null before indexing.
        JNaviClone_CloneFeature[] ret =         null;
        INaviObject[]               iNaviInstances = null;
        
        // Asks for instances linked through the NaviClone_FeatureHasHelper association, limited to
        // result class NaviClone_CloneFeature and to the properties in propertyList, then converts
        // the returned values to INaviObjects.
        iNaviInstances = 
        CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("NaviClone_FeatureHasHelper",   "NaviClone_CloneFeature",   propertyList));

        if(iNaviInstances != null && iNaviInstances.length != 0)
        {
          int count = iNaviInstances.length;
          ret = new JNaviClone_CloneFeature[count];
          for(int i=0; i<count; i++)
          {
            // Each wrapper is built with the same propertyList used in the query, and the array
            // keeps the order the association returned.
            ret[i] = JNaviClone_CloneFeatureFactory.Create(iNaviInstances[i], propertyList);  
          }
        }
        
        return ret;        
    }
}
