/*
 * Exposes the properties and remote methods of an EV_HostConnection object held in the inherited
 * _naviObject. Each getter first calls testProperty with the property name, then reads that
 * property and converts it to a String or, through getAsUInt, to a long; any failure is logged and
 * rethrown. Each remote method builds an array of named Param values and calls executeMethod on
 * _naviObject with a fresh ParamArrayList that may collect output parameters. It then turns the
 * returned INaviValue into a wrapper, a boolean or nothing. Wrapper arguments are sent by their
 * instance name, not as objects.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_HostConnectionAuto extends JEV_Object {

   public JEV_HostConnectionAuto(INaviObject naviObject) {
      super(naviObject);
   }

    public JEV_HostConnectionAuto(INaviObject naviObject, boolean retriveAttribs) {
      super(naviObject, retriveAttribs);
   }
    
    public JEV_HostConnectionAuto(INaviObject naviObject, String [] getParameterList) {
      super(naviObject, getParameterList);
   }
    
    public JEV_HostConnectionAuto(INaviObject naviObject, boolean retriveAttribs, String [] getParameterList) {
      super(naviObject, retriveAttribs, getParameterList);
   }
    
   /**
    * errorVal only seeds the local variable. Any exception from the lookup or conversion is logged
    * and rethrown, so the caller gets either the fetched HostName or an exception, never
    * "unavailable"; the same holds for every getter below.
    */
   public String HostName() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("HostName");

      String lHostName = errorVal;
      try {
         lHostName = _naviObject.getPropertyByName("HostName").getValue().getAsString();
      } catch(Exception e){
         // The log text and tag name EV_HostConnection, the remote class name, rather than this
         // Java class; every getter here uses that same tag.
         JNfxLog.ERROR("Exception detected obtaining property HostName in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lHostName;
   }
   
   
   /**
    * Same pattern for HostIP: the property is returned as a String, and a failure is logged and
    * rethrown.
    */
   public String HostIP() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("HostIP");

      String lHostIP = errorVal;
      try {
         lHostIP = _naviObject.getPropertyByName("HostIP").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property HostIP in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lHostIP;
   }
   
   
   /**
    * SetClientHostName below writes this property on the remote object through executeMethod; this
    * getter only reads it.
    */
   public String ClientHostName() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("ClientHostName");

      String lClientHostName = errorVal;
      try {
         lClientHostName = _naviObject.getPropertyByName("ClientHostName").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property ClientHostName in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lClientHostName;
   }
   
   
   public String DeviceName() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("DeviceName");

      String lDeviceName = errorVal;
      try {
         lDeviceName = _naviObject.getPropertyByName("DeviceName").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property DeviceName in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lDeviceName;
   }
   
   
   /**
    * The value is read through getAsUInt and kept as a long, the same type that SetLastPollTime
    * sends. On failure the method throws rather than returning the 0 in errorVal.
    */
   public long LastPollTime() throws Exception 
   {
      final long errorVal = 0;
      testProperty("LastPollTime");

      long lLastPollTime = errorVal;
      try {
         lLastPollTime = _naviObject.getPropertyByName("LastPollTime").getValue().getAsUInt();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property LastPollTime in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lLastPollTime;
   }
   
   
   /**
    * Numeric property read the same way as LastPollTime, through getAsUInt into a long.
    */
   public long CommunicationChannel() throws Exception 
   {
      final long errorVal = 0;
      testProperty("CommunicationChannel");

      long lCommunicationChannel = errorVal;
      try {
         lCommunicationChannel = _naviObject.getPropertyByName("CommunicationChannel").getValue().getAsUInt();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property CommunicationChannel in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lCommunicationChannel;
   }
   
   
   /**
    * String property, fetched, logged and rethrown like HostName.
    */
   public String ContactString() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("ContactString");

      String lContactString = errorVal;
      try {
         lContactString = _naviObject.getPropertyByName("ContactString").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property ContactString in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lContactString;
   }
   
   
   /**
    * Same String pattern for DescriptionString.
    */
   public String DescriptionString() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("DescriptionString");

      String lDescriptionString = errorVal;
      try {
         lDescriptionString = _naviObject.getPropertyByName("DescriptionString").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property DescriptionString in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lDescriptionString;
   }
   
   
   /**
    * Same String pattern for NameString.
    */
   public String NameString() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("NameString");

      String lNameString = errorVal;
      try {
         lNameString = _naviObject.getPropertyByName("NameString").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property NameString in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lNameString;
   }
   
   
   /**
    * HostID is read as a String, not as a number.
    */
   public String HostID() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("HostID");

      String lHostID = errorVal;
      try {
         lHostID = _naviObject.getPropertyByName("HostID").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property HostID in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lHostID;
   }
   
   
   /**
    * Reads PhysicalDeviceName, a separate property from the DeviceName read above.
    */
   public String PhysicalDeviceName() throws Exception 
   {
      final String errorVal = "unavailable";
      testProperty("PhysicalDeviceName");

      String lPhysicalDeviceName = errorVal;
      try {
         lPhysicalDeviceName = _naviObject.getPropertyByName("PhysicalDeviceName").getValue().getAsString();
      } catch(Exception e){
         JNfxLog.ERROR("Exception detected obtaining property PhysicalDeviceName in class EV_HostConnection", "EV_HostConnection");
         throw e;
      }
      return lPhysicalDeviceName;
   }
   

   /************** methods of EV_HostConnection  *****************************/

public void SetClientHostName(
                        String clientHostName
                        )
                        throws Exception
   {
      // "clientHostName" is the parameter name sent with the call. Renaming the Java argument does
      // not change it.
      final INaviActualParameter methodParameters[] = {new Param("clientHostName",clientHostName)};
      final ParamArrayList params = new ParamArrayList();
      // The returned value and anything written into params are ignored, so failures surface only
      // as exceptions from executeMethod.
      _naviObject.executeMethod("SetClientHostName",methodParameters,params);
      
   }
      

public JEV_ERROR GetLastPollError()
                        throws Exception
   {
      // An empty argument array is still passed, because every executeMethod call here takes one.
      final INaviActualParameter methodParameters[] = {};
      final ParamArrayList params = new ParamArrayList();
      final INaviValue value = _naviObject.executeMethod("GetLastPollError",methodParameters,params);
      
     JEV_ERROR ret = null;
     // A null return from executeMethod yields null rather than an exception, so callers must
     // null-check the JEV_ERROR.
     if (value != null){
        try {
           // The returned value is copied into an INaviObject of class "EV_ERROR" and wrapped with
           // attribute retrieval turned on.
           com.emc.navisphere.commapi.interfaces.INaviObject naviObject = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
           ret = JEV_ERRORFactory.Create(naviObject,true);
           //TODO: Create command api for this object, instead of wrapping returned objects
        } catch (Exception e){
           JNfxLog.ERROR("Exception generated in method GetLastPollError"+"obtaining return result", "GetLastPollError");
           throw e;
        }
     }

     return ret;
     
   }
      

public void SetLastPollTime(
                        long lastPollTime
                        )
                        throws Exception
   {
      final INaviActualParameter methodParameters[] = {new Param("lastPollTime",lastPollTime)};
      final ParamArrayList params = new ParamArrayList();
      _naviObject.executeMethod("SetLastPollTime",methodParameters,params);
      
   }
      

/**
 * The array is an in-out parameter. Element 0 must hold a subsystem on entry, because its instance
 * name is sent; on return it may be replaced by a new wrapper built from the "subsystem" output.
 * An empty array throws ArrayIndexOutOfBoundsException, and a null element throws
 * NullPointerException, before any remote call.
 */
public void SetParentSubsystem(
                        
                        JEV_Subsystem subsystem[]
                        )
                        throws Exception
   {
      final INaviActualParameter methodParameters[] = {new Param("subsystem",subsystem[0].getNaviObject().getInstanceName())};
      final ParamArrayList params = new ParamArrayList();
      _naviObject.executeMethod("SetParentSubsystem",methodParameters,params);
      
      // executeMethod may write output parameters into params; they are copied into an array so
      // they can be scanned by name.
      INaviActualParameter [] returnValues = (INaviActualParameter []) params.toArray(new INaviActualParameter[params.size()]);
      
      for (int i=0; i < returnValues.length; i++) {
         if (returnValues[i] == null) {
            continue; 
         }
         // Only the output named "subsystem" is used, and any other outputs are ignored.
         if (returnValues[i].getName().compareTo("subsystem") == 0) {
            try {
               // The output may arrive as an array or as a single object. For an array, only the
               // first element is wrapped; a null or empty array leaves subsystem[0] as it was.
               if(returnValues[i].getValue().getType().isArray()) {
                  com.emc.navisphere.commapi.interfaces.INaviValue [] values =  returnValues[i].getValue().getAsArray();
                  if(values != null && values.length > 0) {
                     subsystem[0] = JEV_SubsystemFactory.Create(returnValues[i].getValue().getAsArray()[0].getAsObject(),true);
                  }
               } else {
                  subsystem[0] = JEV_SubsystemFactory.Create(returnValues[i].getValue().getAsObject(),true);
               }
            } catch (Exception e){
               JNfxLog.ERROR("Exception retrieving output parameter "+"subsystem"+" in method SetParentSubsystem", "SetParentSubsystem");
               // If the conversion fails, subsystem[0] is cleared before rethrowing, so the caller
               // does not keep the input wrapper as if it were the result.
               subsystem[0] = null;
               throw(e);
            }
         } 
      }
      

   }
      

/**
 * Sends the other connection by its instance name and returns the remote boolean result. A null
 * result gives false.
 */
public boolean UpdateHostConnection(
                        JEV_HostConnection rightHandSide 
                        )
                        throws Exception
   {
      // rightHandSide must not be null, since its instance name is read before the call. Note the
      // capitalised parameter name "RightHandSide".
      final INaviActualParameter methodParameters[] = {new Param("RightHandSide",rightHandSide.getNaviObject().getInstanceName())};
      final ParamArrayList params = new ParamArrayList();
      final INaviValue value = _naviObject.executeMethod("UpdateHostConnection",methodParameters,params);
      
     boolean ret = false;
     if (value != null){
        try {
           ret = value.getAsBool();
        } catch (Exception e){
           JNfxLog.ERROR("Exception generated in method UpdateHostConnection"+"obtaining return result", "UpdateHostConnection");
           throw e;
        }
     }

     return ret;
     
   }
      

/**
 * Overrides the inherited observer hook by forwarding the notification to the remote
 * OnObserverFire with the source's instance name. Nothing is returned or read back.
 */
@Override
public void OnObserverFire(
                        JEV_Object updateSource 
                        )
                        throws Exception
   {
      final INaviActualParameter methodParameters[] = {new Param("updateSource",updateSource.getNaviObject().getInstanceName())};
      final ParamArrayList params = new ParamArrayList();
      _naviObject.executeMethod("OnObserverFire",methodParameters,params);
      
   }
      

}
