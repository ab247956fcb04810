/*
 * Exposes the NaviSrv_VirtualConfig agent object through two property getters, eight remote
 * methods and two association queries, all issued through the _naviObject held by JEV_BASE. Each
 * remote method builds named parameters in a fixed order and calls executeMethod by name. It then
 * turns a non-null return value into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory,
 * and a null return value gives a null result. The two hypervisor lookups also read the serverList
 * output parameter back into slot 0 of the caller's array. Failures while reading properties or
 * converting results are logged with JNfxLog and rethrown unchanged.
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

/**
 * <p>Navisphere Agent: Auto: NaviSrv_VirtualConfig OBJECT</p>
 */
@SuppressWarnings("unchecked")
public class JNaviSrv_VirtualConfigAuto extends JEV_BASE {

   public JNaviSrv_VirtualConfigAuto(INaviObject pNaviObject) { 
      super(pNaviObject);
   }

   public JNaviSrv_VirtualConfigAuto(INaviObject pNaviObject, boolean hasFilledValues) { 
      super(pNaviObject, hasFilledValues);
   }

   public JNaviSrv_VirtualConfigAuto(INaviObject pNaviObject, String[] names) { 
      super(pNaviObject, names);
   }

   public JNaviSrv_VirtualConfigAuto(INaviObject pNaviObject, boolean hasFilledValues, String[] names) { 
      super(pNaviObject, hasFilledValues, names);
   }

   public long Vendor() throws Exception{
      long rc = 0;
      // testProperty runs before the read and outside the try, so anything it throws is not logged
      // here.
      testProperty("Vendor");
      try { 
         // The value is read as an unsigned integer and returned as a long. Any exception from the
         // lookup or conversion is logged under the class name and rethrown, so the initial 0 is
         // never returned.
         rc = _naviObject.getPropertyByName("Vendor").getValue().getAsUInt();
      } catch (Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property Vendor in class NaviSrv_VirtualConfig", "NaviSrv_VirtualConfig");
         throw e;
      }
      return rc;
   }

   public boolean VerifyServerSSLCertificate() throws Exception{
      boolean rc = false;
      testProperty("VerifyServerSSLCertificate");
      try { 
         // Same pattern as Vendor: the initial false is never returned, because the read either
         // succeeds or throws after logging.
         rc = _naviObject.getPropertyByName("VerifyServerSSLCertificate").getValue().getAsBool();
      } catch (Exception e) {
         JNfxLog.ERROR("Exception detected obtaining property VerifyServerSSLCertificate in class NaviSrv_VirtualConfig", "NaviSrv_VirtualConfig");
         throw e;
      }
      return rc;
   }

   /**
    * Sends type, server, description, username and password as named parameters, in that order.
    * Returns the remote status as a JNavi_Error, or null when executeMethod returns no value.
    */
   public JNavi_Error AddPollTarget(long type, String server, String description, String username, String password) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param typeParam = new Param("type", type);
      Param serverParam = new Param("server", server);
      Param descriptionParam = new Param("description", description);
      Param usernameParam = new Param("username", username);
      Param passwordParam = new Param("password", password);
      INaviActualParameter[] params = new INaviActualParameter[5];
      params[0] = typeParam;
      params[1] = serverParam;
      params[2] = descriptionParam;
      params[3] = usernameParam;
      params[4] = passwordParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      // output is handed to executeMethod but is not read after the call.
      INaviValue value = _naviObject.executeMethod("AddPollTarget", params, output);
      // Process the return value
      if (value != null) {
         try { 
            // The return value is first copied as a Navi_Error object and then wrapped. An
            // exception here is logged with this method's name and rethrown.
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method AddPollTarget" + "obtaining return result", "AddPollTarget");
            throw e;
         }
      }
      return rc;
   }

   /**
    * Identifies the poll target by type and server alone; no description or credentials are sent.
    */
   public JNavi_Error RemovePollTarget(long type, String server) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param typeParam = new Param("type", type);
      Param serverParam = new Param("server", server);
      INaviActualParameter[] params = new INaviActualParameter[2];
      params[0] = typeParam;
      params[1] = serverParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("RemovePollTarget", params, output);
      // Process the return value
      if (value != null) {
         try { 
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method RemovePollTarget" + "obtaining return result", "RemovePollTarget");
            throw e;
         }
      }
      return rc;
   }

   /**
    * Takes the same five parameters in the same order as AddPollTarget but invokes
    * ModifyPollTarget.
    */
   public JNavi_Error ModifyPollTarget(long type, String server, String description, String username, String password) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param typeParam = new Param("type", type);
      Param serverParam = new Param("server", server);
      Param descriptionParam = new Param("description", description);
      Param usernameParam = new Param("username", username);
      Param passwordParam = new Param("password", password);
      INaviActualParameter[] params = new INaviActualParameter[5];
      params[0] = typeParam;
      params[1] = serverParam;
      params[2] = descriptionParam;
      params[3] = usernameParam;
      params[4] = passwordParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("ModifyPollTarget", params, output);
      // Process the return value
      if (value != null) {
         try { 
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ModifyPollTarget" + "obtaining return result", "ModifyPollTarget");
            throw e;
         }
      }
      return rc;
   }

   /**
    * Sends only the new description along with the type and server that select the target.
    */
   public JNavi_Error ModifyPollTargetDescription(long type, String server, String description) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param typeParam = new Param("type", type);
      Param serverParam = new Param("server", server);
      Param descriptionParam = new Param("description", description);
      INaviActualParameter[] params = new INaviActualParameter[3];
      params[0] = typeParam;
      params[1] = serverParam;
      params[2] = descriptionParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("ModifyPollTargetDescription", params, output);
      // Process the return value
      if (value != null) {
         try { 
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ModifyPollTargetDescription" + "obtaining return result", "ModifyPollTargetDescription");
            throw e;
         }
      }
      return rc;
   }

   /**
    * Sends username and password along with type and server and leaves the description out.
    */
   public JNavi_Error ModifyPollTargetCredentials(long type, String server, String username, String password) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param typeParam = new Param("type", type);
      Param serverParam = new Param("server", server);
      Param usernameParam = new Param("username", username);
      Param passwordParam = new Param("password", password);
      INaviActualParameter[] params = new INaviActualParameter[4];
      params[0] = typeParam;
      params[1] = serverParam;
      params[2] = usernameParam;
      params[3] = passwordParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("ModifyPollTargetCredentials", params, output);
      // Process the return value
      if (value != null) {
         try { 
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method ModifyPollTargetCredentials" + "obtaining return result", "ModifyPollTargetCredentials");
            throw e;
         }
      }
      return rc;
   }

   /**
    * Like the three-argument GetHypervisorsInHypervisorCenter, but sends username and password
    * instead of the poll flag. Every element of serverList must be non-null, because each one's
    * instance name is sent. Only serverList[0] is written back, so the array needs at least one
    * slot to receive a result.
    */
   public JNavi_Error GetHypervisorsInHypervisorCenterWithCredentials(String server, String username, String password, JEV_Server[] serverList) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param serverParam = new Param("server", server);
      Param usernameParam = new Param("username", username);
      Param passwordParam = new Param("password", password);
      Value[] serverListValueArray = new Value[serverList.length]; // Outgoing Array Param
      for (int i = 0; i < serverList.length; i++) {
         // Builds one instance name per element, kept in the same order as serverList.
         serverListValueArray[i] = new Value(((JEV_Server)serverList[i]).getNaviObject().getInstanceName());
      }
      Param serverListParam = new Param("serverList", serverListValueArray, "array");
      INaviActualParameter[] params = new INaviActualParameter[4];
      params[0] = serverParam;
      params[1] = usernameParam;
      params[2] = passwordParam;
      params[3] = serverListParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("GetHypervisorsInHypervisorCenterWithCredentials", params, output);
      // Process the return value
      if (value != null) {
         try { 
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method GetHypervisorsInHypervisorCenterWithCredentials" + "obtaining return result", "GetHypervisorsInHypervisorCenterWithCredentials");
            throw e;
         }
      }
      // Process Output parameter: serverList
      INaviActualParameter[] outputParams = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
      // Scans every output parameter, so serverList is found at any position. If several share
      // that name, the last one that yields a server sets slot 0.
      for (int i = 0; i < outputParams.length; i++) {
         // Process output parameters
         if (outputParams[i] != null) {
            if (outputParams[i].getName().compareTo("serverList") == 0) {
               try { 
                  // An array reply contributes only its first element, and an empty array leaves
                  // serverList[0] unchanged. A non-array reply is read as a single object.
                  if (outputParams[i].getValue().getType().isArray()) {
                     INaviValue[] outputParamArray = outputParams[i].getValue().getAsArray();
                     if (outputParamArray != null && outputParamArray.length > 0) {
                        serverList[0] = JEV_ServerFactory.Create(outputParams[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  } else {
                     serverList[0] = JEV_ServerFactory.Create(outputParams[i].getValue().getAsObject(), true);
                  }
               } catch (Exception e) {
                  JNfxLog.ERROR("Exception retrieving output parameter " + "serverList in method GetHypervisorsInHypervisorCenterWithCredentials", "GetHypervisorsInHypervisorCenterWithCredentials");
                  // Slot 0 is cleared before rethrowing, so after a failure the caller finds null
                  // there rather than its old server.
                  serverList[0] = null;
                  throw e;
               }
            }
         }
      }
      return rc;
   }

   /**
    * Sends server, the pollHypervisorCenter flag and the caller's server names, in that order. It
    * handles output the same way as the credentials variant: only serverList[0] is written.
    */
   public JNavi_Error GetHypervisorsInHypervisorCenter(String server, boolean pollHypervisorCenter, JEV_Server[] serverList) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param serverParam = new Param("server", server);
      Param pollHypervisorCenterParam = new Param("pollHypervisorCenter", pollHypervisorCenter);
      Value[] serverListValueArray = new Value[serverList.length]; // Outgoing Array Param
      for (int i = 0; i < serverList.length; i++) {
         serverListValueArray[i] = new Value(((JEV_Server)serverList[i]).getNaviObject().getInstanceName());
      }
      Param serverListParam = new Param("serverList", serverListValueArray, "array");
      INaviActualParameter[] params = new INaviActualParameter[3];
      params[0] = serverParam;
      params[1] = pollHypervisorCenterParam;
      params[2] = serverListParam;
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
      for (int i = 0; i < outputParams.length; i++) {
         // Process output parameters
         if (outputParams[i] != null) {
            if (outputParams[i].getName().compareTo("serverList") == 0) {
               try { 
                  if (outputParams[i].getValue().getType().isArray()) {
                     INaviValue[] outputParamArray = outputParams[i].getValue().getAsArray();
                     if (outputParamArray != null && outputParamArray.length > 0) {
                        // Takes just the first element, so a reply of three servers still fills
                        // only serverList[0] and the other two are discarded.
                        serverList[0] = JEV_ServerFactory.Create(outputParams[i].getValue().getAsArray()[0].getAsObject(), true);
                     }
                  } else {
                     serverList[0] = JEV_ServerFactory.Create(outputParams[i].getValue().getAsObject(), true);
                  }
               } catch (Exception e) {
                  JNfxLog.ERROR("Exception retrieving output parameter " + "serverList in method GetHypervisorsInHypervisorCenter", "GetHypervisorsInHypervisorCenter");
                  serverList[0] = null;
                  throw e;
               }
            }
         }
      }
      return rc;
   }

   /**
    * Sends the same four values as ModifyPollTargetCredentials, but to TestConnection. Only the
    * returned JNavi_Error reports the outcome.
    */
   public JNavi_Error TestConnection(long type, String server, String username, String password) throws Exception {
      JNavi_Error rc = null;
      // Set up the CIM Parameters
      Param typeParam = new Param("type", type);
      Param serverParam = new Param("server", server);
      Param usernameParam = new Param("username", username);
      Param passwordParam = new Param("password", password);
      INaviActualParameter[] params = new INaviActualParameter[4];
      params[0] = typeParam;
      params[1] = serverParam;
      params[2] = usernameParam;
      params[3] = passwordParam;
      // Initialize the output parameters
      ParamArrayList output = new ParamArrayList();
      INaviValue value = _naviObject.executeMethod("TestConnection", params, output);
      // Process the return value
      if (value != null) {
         try { 
            rc = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "Navi_Error"), true);
         } catch (Exception e) {
            JNfxLog.ERROR("Exception generated in method TestConnection" + "obtaining return result", "TestConnection");
            throw e;
         }
      }
      return rc;
   }

   /** NaviSrv_VirtualConfigHasPollTarget ===> NaviSrv_PollTarget **/
   public JNaviSrv_PollTarget[] NaviSrv_VirtualConfigHasPollTarget(String[] propertyNamesSet) {
      JNaviSrv_PollTarget[] array = null;
      // Follows the NaviSrv_VirtualConfigHasPollTarget association to NaviSrv_PollTarget
      // instances, passing propertyNamesSet both to the query and to each wrapper.
      INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSrv_VirtualConfigHasPollTarget", "NaviSrv_PollTarget", propertyNamesSet));
      // Returns null rather than an empty array when nothing is associated, so callers must check
      // for null.
      if (naviObjectArray != null && naviObjectArray.length != 0) {
         int ii = naviObjectArray.length;
         array = new JNaviSrv_PollTarget[ii];
         for (int i = 0; i < ii; i++) {
            // Slots keep the order of the association result, and each holds whatever the factory
            // returns for that object.
            array[i] = JNaviSrv_PollTargetFactory.Create(naviObjectArray[i], propertyNamesSet);
         }
      }
      return array;
   }

   /** NaviSrv_FeatureHasVirtualConfig ===> NaviSrv_ServerFeature **/
   public JNaviSrv_ServerFeature[] NaviSrv_FeatureHasVirtualConfig(String[] propertyNamesSet) {
      JNaviSrv_ServerFeature[] array = null;
      // Follows NaviSrv_FeatureHasVirtualConfig to NaviSrv_ServerFeature instances. Like the
      // poll-target query, it returns null when nothing is associated.
      INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSrv_FeatureHasVirtualConfig", "NaviSrv_ServerFeature", propertyNamesSet));
      if (naviObjectArray != null && naviObjectArray.length != 0) {
         int ii = naviObjectArray.length;
         array = new JNaviSrv_ServerFeature[ii];
         for (int i = 0; i < ii; i++) {
            array[i] = JNaviSrv_ServerFeatureFactory.Create(naviObjectArray[i], propertyNamesSet);
         }
      }
      return array;
   }

}
