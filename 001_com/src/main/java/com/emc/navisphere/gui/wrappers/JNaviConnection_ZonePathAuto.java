/*
 * Wraps one remote zone path object, held in the inherited _naviObject, and exposes it through
 * typed Java calls. Property getters read a named property, convert it to a String or long, and
 * log then rethrow any failure. The modify, verify and destroy operations turn their port
 * arguments into arrays of instance names, call the named remote method, and unwrap a non-null
 * result into a JNavi_Error. The association getters query related objects and wrap each one
 * through that type's factory, returning null when nothing is found.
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
 * The _naviObject field and testProperty come from JEV_BASE, and so do the registration and
 * property-limiting options the constructors take; this class declares no state of its own.
 */
public  class JNaviConnection_ZonePathAuto extends JEV_BASE {


    /**
     * Each constructor only forwards its arguments to the matching JEV_BASE constructor; bRegister
     * and saLimitPropertyList are handled there.
     */
    public JNaviConnection_ZonePathAuto (INaviObject o) {
        super(o);
    }

    public JNaviConnection_ZonePathAuto (INaviObject o, boolean bRegister) {
        super(o, bRegister);
    }


    public JNaviConnection_ZonePathAuto(INaviObject o, String [] saLimitPropertyList) {
        super(o, saLimitPropertyList);
    }


    public JNaviConnection_ZonePathAuto(INaviObject o, boolean bRegister, String [] saLimitPropertyList) {
        super(o, bRegister, saLimitPropertyList);
    }


  /**
   * NOT READ/WRITE
   */
  public String zoneID() throws Exception{

    
     String ret = "unavailable";
     // testProperty is called before the try block, so anything it throws reaches the caller
     // without the error log written below.
     testProperty("zoneID");
     try {
            INaviValue o = _naviObject.getPropertyByName("zoneID").getValue();
            ret = (String) (o.getAsString());
     }

     catch (Exception e) {
            // The exception is logged and then rethrown unchanged, so the caller still sees the
            // original failure; the log text names the class without the Auto suffix, which
            // matters when searching logs.
            JNfxLog.ERROR("Exception detected obtaining property zoneID in class NaviConnection_ZonePath", "NaviConnection_ZonePath");
            throw e;
        }

    return ret;
  }
  /**
   * NOT READ/WRITE
   */
  public long zonePathID() throws Exception{

    
     long ret = 0;
     testProperty("zonePathID");
     try {
            INaviValue o = _naviObject.getPropertyByName("zonePathID").getValue();
            // The value is read through getAsUInt and cast to long; IPPortNumber below reads its
            // value the same way.
            ret = (long) (o.getAsUInt());
     }

     catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property zonePathID in class NaviConnection_ZonePath", "NaviConnection_ZonePath");
            throw e;
        }

    return ret;
  }
  /**
   * NOT READ/WRITE
   */
  public String IPAddress() throws Exception{

    
     String ret = "unavailable";
     testProperty("IPAddress");
     try {
            INaviValue o = _naviObject.getPropertyByName("IPAddress").getValue();
            ret = (String) (o.getAsString());
     }

     catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IPAddress in class NaviConnection_ZonePath", "NaviConnection_ZonePath");
            throw e;
        }

    return ret;
  }
  /**
   * NOT READ/WRITE
   */
  public long IPPortNumber() throws Exception{

    
     long ret = 0;
     testProperty("IPPortNumber");
     try {
            INaviValue o = _naviObject.getPropertyByName("IPPortNumber").getValue();
            ret = (long) (o.getAsUInt());
     }

     catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IPPortNumber in class NaviConnection_ZonePath", "NaviConnection_ZonePath");
            throw e;
        }

    return ret;
  }
  /**
   * NOT READ/WRITE
   */
  public String description() throws Exception{

    
     String ret = "unavailable";
     testProperty("description");
     try {
            INaviValue o = _naviObject.getPropertyByName("description").getValue();
            ret = (String) (o.getAsString());
     }

     catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property description in class NaviConnection_ZonePath", "NaviConnection_ZonePath");
            throw e;
        }

    return ret;
  }

   
  /**
   * Builds five named parameters in a fixed order, sends them to the remote modifyZonePath method
   * and turns any returned object into a JNavi_Error; a null return gives null. For example, two
   * SP ports and no virtual ports give a FEPortList of two instance names and an empty
   * VirtualPortList.
   */
  public JNavi_Error modifyZonePath(JEV_SPPort []FEPortList, JClar_VirtualPort []VirtualPortList, String IPAddress, long IPPortNumber, String description ) throws Exception {
      JNavi_Error ret = null;
      int i;
      
      /* FEPortList Parameter */

      Value parameterValues_FEPortList[] = new Value [FEPortList.length];
      for (i=0;i<FEPortList.length;i++){
          // Each port is passed as its instance name wrapped in a Value, and the output keeps the
          // input order.
          parameterValues_FEPortList[i] = new Value (FEPortList[i].getNaviObject().getInstanceName());
      }
      
      // The "array" tag marks the parameter as a list, and "FEPortList" is the name under which
      // the remote method receives it.
      Param parameter_FEPortList = new Param("FEPortList",parameterValues_FEPortList,"array");
      
      /* VirtualPortList Parameter */

      Value parameterValues_VirtualPortList[] = new Value [VirtualPortList.length];
      for (i=0;i<VirtualPortList.length;i++){
          parameterValues_VirtualPortList[i] = new Value (VirtualPortList[i].getNaviObject().getInstanceName());
      }
      
      Param parameter_VirtualPortList = new Param("VirtualPortList",parameterValues_VirtualPortList,"array");
      
      /* IPAddress Parameter */
      Param parameter_IPAddress = new Param("IPAddress",IPAddress);
      
      /* IPPortNumber Parameter */
      Param parameter_IPPortNumber = new Param("IPPortNumber",IPPortNumber);
      
      /* description Parameter */
      Param parameter_description = new Param("description",description);
      
     
    INaviActualParameter [] parameters = { parameter_FEPortList, parameter_VirtualPortList, parameter_IPAddress, parameter_IPPortNumber, parameter_description, } ;
    INaviValue rc;
    ParamArrayList outParams = new ParamArrayList();
    // The remote operation is chosen by its string name, so a misspelt name shows up only at run
    // time.
    rc = _naviObject.executeMethod("modifyZonePath", parameters, outParams);
    // When the remote call returns null, no conversion is tried and the method returns null, so
    // callers must allow for a null result.
    if (rc != null) {
        //  Unmarshaling a return object
        try{
                // The returned value is copied into a Navi_Error object and wrapped by
                // JNavi_ErrorFactory; if either step throws, the failure is logged and rethrown.
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rc,"Navi_Error"), true);
        } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method modifyZonePathobtaining return result", "modifyZonePath");
                throw e;
        }
    }

      return ret;
    }


  /**
   * Follows the same flow as modifyZonePath with only the two port lists; the parameters are still
   * sent under the names FEPortList and VirtualPortList, even though the Java arguments are named
   * FEPort and VirtualPort.
   */
  public JNavi_Error modifyFEPortList(JEV_SPPort []FEPort, JClar_VirtualPort []VirtualPort ) throws Exception {
      JNavi_Error ret = null;
      int i;
      
      /* FEPortList Parameter */

      Value parameterValues_FEPort[] = new Value [FEPort.length];
      for (i=0;i<FEPort.length;i++){
          parameterValues_FEPort[i] = new Value (FEPort[i].getNaviObject().getInstanceName());
      }
      
      Param parameter_FEPort = new Param("FEPortList",parameterValues_FEPort,"array");
      
      /* VirtualPortList Parameter */

      Value parameterValues_VirtualPort[] = new Value [VirtualPort.length];
      for (i=0;i<VirtualPort.length;i++){
          parameterValues_VirtualPort[i] = new Value (VirtualPort[i].getNaviObject().getInstanceName());
      }
      
      Param parameter_VirtualPort = new Param("VirtualPortList",parameterValues_VirtualPort,"array");
      
     
    INaviActualParameter [] parameters = { parameter_FEPort, parameter_VirtualPort, } ;
    INaviValue rc;
    ParamArrayList outParams = new ParamArrayList();
    rc = _naviObject.executeMethod("modifyFEPortList", parameters, outParams);
    if (rc != null) {
        //  Unmarshaling a return object
        try{
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rc,"Navi_Error"), true);
        } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method modifyFEPortListobtaining return result", "modifyFEPortList");
                throw e;
        }
    }

      return ret;
    }


  /**
   * Takes no arguments and sends an empty parameter array; the result is handled as in the other
   * operations.
   */
  public JNavi_Error destroyZonePath() throws Exception {
      JNavi_Error ret = null;
      
      
     
    INaviActualParameter [] parameters = { } ;
    INaviValue rc;
    ParamArrayList outParams = new ParamArrayList();
    rc = _naviObject.executeMethod("destroyZonePath", parameters, outParams);
    if (rc != null) {
        //  Unmarshaling a return object
        try{
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rc,"Navi_Error"), true);
        } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method destroyZonePathobtaining return result", "destroyZonePath");
                throw e;
        }
    }

      return ret;
    }


  /**
   * Builds the same two parameters as modifyFEPortList but calls the remote verifyZonePath method
   * instead.
   */
  public JNavi_Error verifyZonePath(JEV_SPPort []FEPort, JClar_VirtualPort []VirtualPort ) throws Exception {
      JNavi_Error ret = null;
      int i;
      
      /* FEPortList Parameter */

      Value parameterValues_FEPort[] = new Value [FEPort.length];
      // A null array argument fails here with a NullPointerException before any remote call is
      // made.
      for (i=0;i<FEPort.length;i++){
          parameterValues_FEPort[i] = new Value (FEPort[i].getNaviObject().getInstanceName());
      }
      
      Param parameter_FEPort = new Param("FEPortList",parameterValues_FEPort,"array");
      
      /* VirtualPortList Parameter */

      Value parameterValues_VirtualPort[] = new Value [VirtualPort.length];
      for (i=0;i<VirtualPort.length;i++){
          parameterValues_VirtualPort[i] = new Value (VirtualPort[i].getNaviObject().getInstanceName());
      }
      
      Param parameter_VirtualPort = new Param("VirtualPortList",parameterValues_VirtualPort,"array");
      
     
    INaviActualParameter [] parameters = { parameter_FEPort, parameter_VirtualPort, } ;
    INaviValue rc;
    ParamArrayList outParams = new ParamArrayList();
    rc = _naviObject.executeMethod("verifyZonePath", parameters, outParams);
    if (rc != null) {
        //  Unmarshaling a return object
        try{
                ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rc,"Navi_Error"), true);
        } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method verifyZonePathobtaining return result", "verifyZonePath");
                throw e;
        }
    }

      return ret;
    }

/**
* get ALL NaviConnection_ZonePathHasPort associations (i.e. only those objects of class EV_SPPort) related to this NaviConnection_ZonePath
*/
  public JEV_SPPort[] NaviConnection_ZonePathHasPort(String[] returnProperties) {
    // The association name selects the relationship and the class name limits the results to
    // EV_SPPort objects; returnProperties is passed both here and to each wrapper's factory.
    INaviValue si = _naviObject.associators("NaviConnection_ZonePathHasPort", "EV_SPPort", returnProperties);
    INaviObject [] aos = null;
    JEV_SPPort [] retArray = null;
    
    aos = CIMAPI.NaviValuesToNaviObjects(si);

    // When nothing is related, or the conversion gives null, the method returns null rather than
    // an empty array, so callers must check for null before iterating.
    if ((aos != null) && (aos.length != 0)){  
        int top = aos.length;
        retArray = new JEV_SPPort[top]; 

        for (int i=0; i<top; i++) {
            // Wrapping keeps the order of aos; with three associated ports, the result holds three
            // wrappers at indexes 0 to 2.
            retArray[i] = (JEV_SPPortFactory.Create(aos[i],returnProperties));
        }
    }
    
    return retArray;
    
  }
/**
* get ALL NaviConnection_ZoneHasZonePath associations (i.e. only those objects of class NaviConnection_Zone) related to this NaviConnection_ZonePath
*/
  public JNaviConnection_Zone[] NaviConnection_ZoneHasZonePath(String[] returnProperties) {
    // Uses the same pattern as NaviConnection_ZonePathHasPort but keeps only NaviConnection_Zone
    // objects, and it also returns null when there are none.
    INaviValue si = _naviObject.associators("NaviConnection_ZoneHasZonePath", "NaviConnection_Zone", returnProperties);
    INaviObject [] aos = null;
    JNaviConnection_Zone [] retArray = null;
    
    aos = CIMAPI.NaviValuesToNaviObjects(si);

    if ((aos != null) && (aos.length != 0)){  
        int top = aos.length;
        retArray = new JNaviConnection_Zone[top]; 

        for (int i=0; i<top; i++) {
            retArray[i] = (JNaviConnection_ZoneFactory.Create(aos[i],returnProperties));
        }
    }
    
    return retArray;
    
  }
/**
* get ALL NaviConnection_ZonePathHasIPAssignment associations (i.e. only those objects of class Clar_IPAssignment) related to this NaviConnection_ZonePath
*/
  public JClar_IPAssignment[] NaviConnection_ZonePathHasIPAssignment(String[] returnProperties) {
    // Uses the same pattern again, filtered to Clar_IPAssignment objects, and gives null rather
    // than an empty array when no assignment is related.
    INaviValue si = _naviObject.associators("NaviConnection_ZonePathHasIPAssignment", "Clar_IPAssignment", returnProperties);
    INaviObject [] aos = null;
    JClar_IPAssignment [] retArray = null;
    
    aos = CIMAPI.NaviValuesToNaviObjects(si);

    if ((aos != null) && (aos.length != 0)){  
        int top = aos.length;
        retArray = new JClar_IPAssignment[top]; 

        for (int i=0; i<top; i++) {
            retArray[i] = (JClar_IPAssignmentFactory.Create(aos[i],returnProperties));
        }
    }
    
    return retArray;
    
  }

}
