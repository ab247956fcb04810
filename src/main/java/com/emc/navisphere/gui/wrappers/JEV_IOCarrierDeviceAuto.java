/*
 * Exposes the properties of an EV_IOCarrierDevice object through the inherited _naviObject. It
 * also offers one remote update method and one association query. Getters call testProperty, read
 * the named property and convert it to a long, boolean or String, logging and rethrowing on
 * failure. UpdateIOCarrierDevice sends another device by instance name and reads back a boolean.
 * EV_HasIOModuleList follows an association and wraps each result as a JEV_IOModuleDevice.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_IOCarrierDeviceAuto extends JEV_Device {

   public JEV_IOCarrierDeviceAuto(INaviObject naviObject) {
      super(naviObject);
   }

    public JEV_IOCarrierDeviceAuto(INaviObject naviObject, boolean retriveAttribs) {
      super(naviObject, retriveAttribs);
   }
    
    public JEV_IOCarrierDeviceAuto(INaviObject naviObject, String [] getParameterList) {
      super(naviObject, getParameterList);
   }
    
    public JEV_IOCarrierDeviceAuto(INaviObject naviObject, boolean retriveAttribs, String [] getParameterList) {
      super(naviObject, retriveAttribs, getParameterList);
   }
    
   /**
    * The value is read through getAsUInt into a long. The 0 in errorVal is never returned on
    * failure, because the exception is rethrown.
    */
   public long SPID() throws Exception 
   {
      final long errorVal = 0;
      testProperty("SPID");

      long lSPID = errorVal;
      try {
         lSPID = _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_IOCarrierDevice", "EV_IOCarrierDevice");
         throw e;
      }
      return lSPID;
   }
   
   
   /**
    * SPSlotID is numeric, read the same way as SPID.
    */
   public long SPSlotID() throws Exception 
   {
      final long errorVal = 0;
      testProperty("SPSlotID");

      long lSPSlotID = errorVal;
      try {
         lSPSlotID = _naviObject.getPropertyByName("SPSlotID").getValue().getAsUInt();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property SPSlotID in class EV_IOCarrierDevice", "EV_IOCarrierDevice");
         throw e;
      }
      return lSPSlotID;
   }
   
   
   /**
    * Failures rethrow, so a false result always comes from the remote value and never from
    * errorVal.
    */
   public boolean IsInserted() throws Exception 
   {
      final boolean errorVal = false;
      testProperty("IsInserted");

      boolean lIsInserted = errorVal;
      try {
         lIsInserted = _naviObject.getPropertyByName("IsInserted").getValue().getAsBool();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property IsInserted in class EV_IOCarrierDevice", "EV_IOCarrierDevice");
         throw e;
      }
      return lIsInserted;
   }
   
   
   /**
    * PowerStatusAsString below reads its own property; this number is not converted to text
    * locally.
    */
   public long PowerStatus() throws Exception 
   {
      final long errorVal = 0;
      testProperty("PowerStatus");

      long lPowerStatus = errorVal;
      try {
         lPowerStatus = _naviObject.getPropertyByName("PowerStatus").getValue().getAsUInt();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property PowerStatus in class EV_IOCarrierDevice", "EV_IOCarrierDevice");
         throw e;
      }
      return lPowerStatus;
   }
   
   
   /**
    * This count is its own property and is not computed from the EV_HasIOModuleList result.
    */
   public long NumberOfIOModules() throws Exception 
   {
      final long errorVal = 0;
      testProperty("NumberOfIOModules");

      long lNumberOfIOModules = errorVal;
      try {
         lNumberOfIOModules = _naviObject.getPropertyByName("NumberOfIOModules").getValue().getAsUInt();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property NumberOfIOModules in class EV_IOCarrierDevice", "EV_IOCarrierDevice");
         throw e;
      }
      return lNumberOfIOModules;
   }
   
   
   public String PowerStatusAsString() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("PowerStatusAsString");

      String lPowerStatusAsString = errorVal;
      try {
         lPowerStatusAsString = _naviObject.getPropertyByName("PowerStatusAsString").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property PowerStatusAsString in class EV_IOCarrierDevice", "EV_IOCarrierDevice");
         throw e;
      }
      return lPowerStatusAsString;
   }
   

   /************** methods of EV_IOCarrierDevice  *****************************/

public boolean UpdateIOCarrierDevice(
                        JEV_IOCarrierDevice rightHandSide 
                        )
                        throws Exception
   {
      // rightHandSide must not be null, since its instance name is read before the call.
      final INaviActualParameter methodParameters[] = {new Param("RightHandSide",rightHandSide.getNaviObject().getInstanceName())};
      final ParamArrayList params = new ParamArrayList();
      final INaviValue value = _naviObject.executeMethod("UpdateIOCarrierDevice",methodParameters,params);
      
     boolean ret = false;
     // A null result from executeMethod gives false, with no exception.
     if (value != null){
        try {
           ret = value.getAsBool();
        } catch (Exception e){
           JNfxLog.ERROR("Exception generated in method UpdateIOCarrierDevice"+"obtaining return result", "UpdateIOCarrierDevice");
           throw e;
        }
     }

     return ret;
     
   }
      

// Associator EV_HasIOModuleList
public JEV_IOModuleDevice []  EV_HasIOModuleList(String [] getParameterList)
   {
      // Queries the EV_HasIOModuleList association for EV_IOModuleDevice instances.
      // getParameterList goes both to the query and to each wrapper's factory call.
      JEV_IOModuleDevice []  classinstances = null;
      INaviValue [] naviValues = _naviObject.associators("EV_HasIOModuleList", "EV_IOModuleDevice", getParameterList);
      INaviObject[] ov = CIMAPI.NaviValuesToNaviObjects(naviValues);
      // Empty or null results return null rather than an empty array, so callers must check for
      // null before reading length.
      if(ov != null && ov.length != 0){
         classinstances = new JEV_IOModuleDevice[ov.length];
         for (int cnt = 0; cnt < ov.length; cnt++){
            // Wrappers keep the query order; for example, three associated objects give an array
            // of length 3, indexed 0 to 2.
            classinstances[cnt] = JEV_IOModuleDeviceFactory.Create(ov[cnt],getParameterList);
         }
      }
      return classinstances;
   }

}
