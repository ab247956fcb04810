/*
 * Wraps a NaviSrv_VirtualConfig agent object and adds a two-argument
 * GetHypervisorsInHypervisorCenter overload to the methods inherited from
 * JNaviSrv_VirtualConfigAuto. The overload does four things in turn. It sends the caller's servers
 * as instance names and runs the remote method through the inherited _naviObject. It turns the
 * return value into a JNavi_Error. It then writes the returned servers back into the caller's
 * array in place. The constructors only forward to the parent.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <p>Navisphere Agent: NaviSrv_VirtualConfig OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VirtualConfig extends JNaviSrv_VirtualConfigAuto {

   public JNaviSrv_VirtualConfig(INaviObject pNaviObject) { 
      super(pNaviObject);
   }

   public JNaviSrv_VirtualConfig(INaviObject pNaviObject, boolean hasFilledValues) { 
      super(pNaviObject, hasFilledValues);
   }

   public JNaviSrv_VirtualConfig(INaviObject pNaviObject, String[] names) { 
      super(pNaviObject, names);
   }

   public JNaviSrv_VirtualConfig(INaviObject pNaviObject, boolean hasFilledValues, String[] names) { 
      super(pNaviObject, hasFilledValues, names);
   }

   /**
    * Unlike the three-argument parent version, this sends no pollHypervisorCenter parameter and
    * copies back every returned server rather than only the first. Every element of serverList
    * must be non-null, because each one is dereferenced to read its instance name. Returns null
    * when executeMethod gives no return value.
    */
   public JNavi_Error GetHypervisorsInHypervisorCenter(String server, JEV_Server[] serverList) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param serverParam = new Param("server", server);
      Value[] serverListValueArray = new Value[serverList.length]; // Outgoing Array Param
      for (int i = 0; i < serverList.length; i++) {
         serverListValueArray[i] = new Value(((JEV_Server)serverList[i]).getNaviObject().getInstanceName());
      }
      Param serverListParam = new Param("serverList", serverListValueArray, "array");
      INaviActualParameter[] params = new INaviActualParameter[2];
      params[0] = serverParam;
      params[1] = serverListParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("GetHypervisorsInHypervisorCenter", params, output);
      // Process the return value
      if (value != null) {
         try { 
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetHypervisorsInHypervisorCenter" + "obtaining return result", "GetHypervisorsInHypervisorCenter");
            throw e;
         }
      }
      // Process Output parameter: serverList
      INaviActualParameter[] outputParams = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
      // Only the first output parameter is checked, so a serverList reply at any other position
      // leaves the caller's array untouched.
      if ( (outputParams != null && outputParams.length > 0) &&
           (outputParams[0] != null && outputParams[0].getName().compareTo("serverList") == 0) ) {
         // If serverList is an array, process each element of the array.
         if (outputParams[0].getValue().getType().isArray()) {
            INaviValue[] outputParamArray = outputParams[0].getValue().getAsArray();
            if (outputParamArray != null && outputParamArray.length > 0) {
               // Keeps a handle on the caller's array, because the parameter is about to point at
               // a new array sized to the reply, and results stored only there would never reach
               // the caller.
               JEV_Server[] callerServerList = serverList;
               serverList = new JEV_Server[outputParamArray.length];
               for (int i = 0; i < outputParamArray.length; i++) { 
                  try { 
                     serverList[i] = JEV_ServerFactory.Create(outputParamArray[i].getAsObject(), true);
                  } catch (Exception e) {
                     JNfxLog.ERROR("Exception retrieving output parameter " + "serverList in method GetHypervisorsInHypervisorCenter", "GetHypervisorsInHypervisorCenter");
                     serverList[i] = null;
                     // A conversion failure is rethrown before the copy below, so the caller's
                     // array keeps all of its old contents.
                     throw e;
                  }
               }
               // Copies at most as many servers as the caller's array holds. With a 2-slot array
               // and 3 returned servers, slots 0 and 1 get the first two and the third is dropped.
               // With 1 returned server, only slot 0 is replaced and slot 1 keeps its old value.
               System.arraycopy(serverList, 0, callerServerList, 0, Math.min(serverList.length, callerServerList.length));
            }
         }
      }
      return rc;
   }

}
