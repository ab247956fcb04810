/*
 * Wraps one remote EV_ExpandableSPDevice object, held in the inherited _naviObject, as typed Java
 * calls for its properties, remote methods and associations. Property getters call testProperty,
 * then read the named property and convert it to long or boolean. Any failure in the read is
 * logged and rethrown. Method wrappers pack arguments into Param objects and call executeMethod by
 * name, then turn the returned values into wrapper objects through the matching factories.
 * Association getters ask associators for related objects of one class and wrap each result with
 * the caller's property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ExpandableSPDeviceAuto extends JEV_K2SPDevice
{

  /**
   * All four constructors forward their arguments unchanged to JEV_K2SPDevice, so loading and
   * property-list handling are left to that superclass.
   */
  public JEV_ExpandableSPDeviceAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_ExpandableSPDeviceAuto(INaviObject naviObject, boolean bLoad)
  {
    super(naviObject, bLoad);
  }

  public JEV_ExpandableSPDeviceAuto(INaviObject naviObject, String[] propertyList)
  {
    super(naviObject, propertyList);
  }

  public JEV_ExpandableSPDeviceAuto(INaviObject naviObject, boolean bLoad, String[] propertyList)
  {
    super(naviObject, bLoad, propertyList);
  }

  // Start of property access methods
  /**<p>
   * ApiName : NumberOfSPSubDevices
   * </p>
   * <p>
   * Description : No. of SP subcomponents in the EV
   * </p>
   **/
  public long NumberOfSPSubDevices() throws Exception
  {
    // The zero default is never returned: either the read succeeds and overwrites it, or the catch
    // rethrows.
    long propertyValue = 0;
    String propertyName = "NumberOfSPSubDevices";

    // testProperty runs outside the try, so anything it throws reaches the caller without the log
    // entry below.
    this.testProperty(propertyName);

    try {
      // The property is looked up by its exact name string, and the cast widens getAsUInt's result
      // to this method's long return type.
      propertyValue = (long)(this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      // The log names the class and source tag as EV_ExpandableSPDevice, and the caught exception
      // is rethrown as is so callers still see the cause.
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
      throw e;
    }

    return propertyValue;
  }

  public boolean AreSPSubFRUResumesFaulted() throws Exception
  {
    boolean propertyValue = false;
    String propertyName = "AreSPSubFRUResumesFaulted";

    this.testProperty(propertyName);

    try {
      // Same pattern as the numeric getters, read through getAsBool; the false default is never
      // what a caller receives.
      propertyValue = this._naviObject.getPropertyByName(propertyName).getValue().getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
      throw e;
    }

    return propertyValue;
  }

  /**
   * this contains the last known state of the
   * peer SP
   **/
  public long PeerSPBootState() throws Exception
  {
    long propertyValue = 0;
    String propertyName = "PeerSPBootState";

    this.testProperty(propertyName);

    try {
      // The state is handed back as a raw number; this wrapper attaches no meaning to particular
      // values.
      propertyValue = (long)(this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
      throw e;
    }

    return propertyValue;
  }

  /**
   * this contains the last known
   * fault code of the peer SP
   **/
  public long PeerSPBootFault() throws Exception
  {
    long propertyValue = 0;
    String propertyName = "PeerSPBootFault";

    this.testProperty(propertyName);

    try {
      // Like PeerSPBootState, the fault code is returned as a plain number without interpretation.
      propertyValue = (long)(this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
      throw e;
    }

    return propertyValue;
  }

  public long NumberOfIOModules() throws Exception
  {
    long propertyValue = 0;
    String propertyName = "NumberOfIOModules";

    this.testProperty(propertyName);

    try {
      // Read the same way as NumberOfSPSubDevices; only the property name differs.
      propertyValue = (long)(this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
      throw e;
    }

    return propertyValue;
  }

  public long NumberOfIOCarriers() throws Exception
  {
    long propertyValue = 0;
    String propertyName = "NumberOfIOCarriers";

    this.testProperty(propertyName);

    try {
      // Read the same way as NumberOfIOModules; only the property name differs.
      propertyValue = (long)(this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
      throw e;
    }

    return propertyValue;
  }

  /**<p>
   * Description : No. of Flex Ports in the enclosure
   * </p>
   **/
  public long NumberFlexPorts() throws Exception
  {
    long propertyValue = 0;
    String propertyName = "NumberFlexPorts";

    this.testProperty(propertyName);

    try {
      // Same read-and-widen pattern under the name NumberFlexPorts.
      propertyValue = (long)(this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
      throw e;
    }

    return propertyValue;
  }

  // Start of instance method access methods
  public JEV_SPSubDevice[] GetSPSubDeviceList() throws Exception
  {
    // Stays null when executeMethod returns null, so callers must tell "no result" (null) apart
    // from "no sub-devices" (a zero-length array).
    JEV_SPSubDevice[] methodResult = null;
    // The remote method takes no arguments; outputParameters is passed along but not read
    // afterwards.
    INaviActualParameter[] inputParameters = new INaviActualParameter[0];
    ParamArrayList outputParameters = new ParamArrayList();
    INaviValue returnResult;

    returnResult = this._naviObject.executeMethod("GetSPSubDeviceList", inputParameters, outputParameters);

    if (returnResult != null) {
      try {
        INaviValue[] ia = returnResult.getAsArray();
        int count = ia.length;

        // One wrapper per returned value, in the order received, each converted with getAsObject
        // and built with bLoad true; three returned values give an array of length 3.
        methodResult = new JEV_SPSubDevice[count];
        for (int i=0; i<count; i++)
          methodResult[i] = JEV_SPSubDeviceFactory.Create(ia[i].getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + "GetSPSubDeviceList" + "obtaining return result", "GetSPSubDeviceList");
        throw e;
      }
    }

    return methodResult;
  }

  /**
   * expCab works as an in/out holder: only index 0 is used, it must hold a non-null cabinet before
   * the call, and it may be replaced by the cabinet the remote method hands back.
   */
  public void SetExpDvcParentCabinetPtr(JEV_ExpandableCabinet[] expCab, long idx) throws Exception
  {
    // Only the cabinet's instance name is sent. A null or empty expCab array fails here, before
    // any remote call.
    Param param0 = new Param("expCab", expCab[0].getNaviObject().getInstanceName());
    Param param1 = new Param("idx", idx);
    INaviActualParameter[] inputParameters = { param0, param1 };
    ParamArrayList outputParameters = new ParamArrayList();

    this._naviObject.executeMethod("SetExpDvcParentCabinetPtr", inputParameters, outputParameters);

    // The output parameters are copied into an array so they can be scanned by index.
    INaviActualParameter[] outputValues = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);

    // Null entries and entries not named exactly "expCab" (case-sensitive compareTo) are skipped;
    // if several match, the last one decides expCab[0]; if none match, expCab[0] keeps the
    // caller's cabinet.
    for (int i=0; i<outputValues.length; i++) {
      if ( (outputValues[i] == null) || (outputValues[i].getName().compareTo("expCab") != 0) )
        continue;

      try {
        // The output may come back as an array or as a single object, so both shapes are handled.
        if(outputValues[i].getValue().getType().isArray())
        {
          INaviValue[] objs = outputValues[i].getValue().getAsArray();
          // A null or empty array leaves expCab[0] unchanged; otherwise only the first element is
          // used.
          if(objs != null && objs.length > 0)  
          {
            // JEV_ExpandableCabinetFactory returns null unless the object's class name is exactly
            // EV_ExpandableCabinet, so expCab[0] can become null here without any exception.
            expCab[0] = JEV_ExpandableCabinetFactory.Create(outputValues[i].getValue().getAsArray()[0].getAsObject(), true);
          }
        }
        else    
        {
          expCab[0] = JEV_ExpandableCabinetFactory.Create(outputValues[i].getValue().getAsObject(), true);
        }
          
      } catch (Exception e) {
        JNfxLog.ERROR("Exception retrieving output parameter expCab" + " in method " + "SetExpDvcParentCabinetPtr", "SetExpDvcParentCabinetPtr");
        // Clearing the holder before rethrowing means a caller that catches the exception sees
        // null in expCab[0], not the cabinet it passed in.
        expCab[0] = null;
        throw e;
      }
    }  // for

    return;
  }

  public JEV_Resume[] GetSubFRUResumeList(long resumeType) throws Exception
  {
    JEV_Resume[] methodResult = null;
    // resumeType is sent as given; this wrapper does no range check on it.
    Param param0 = new Param("resumeType", resumeType);
    INaviActualParameter[] inputParameters = { param0 };
    ParamArrayList outputParameters = new ParamArrayList();
    INaviValue returnResult;

    returnResult = this._naviObject.executeMethod("GetSubFRUResumeList", inputParameters, outputParameters);

    // A null result yields null; otherwise one JEV_Resume per returned value, each built with
    // bLoad true.
    if (returnResult != null) {
      try {
		INaviValue[] ia = returnResult.getAsArray();
		int count = ia.length;
		methodResult = new JEV_Resume[count];
		for (int i=0; i<count; i++)
			methodResult[i] = JEV_ResumeFactory.Create(ia[i].getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + "GetSubFRUResumeList" + "obtaining return result", "GetSubFRUResumeList");
        throw e;
      }
    }

    return methodResult;
  }

  public boolean UpdateExpSPDevice(JEV_ExpandableSPDevice RightHandSide) throws Exception
  {
    boolean methodResult = false;
    // Only the instance name of RightHandSide is sent, so RightHandSide must be non-null.
    Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
    INaviActualParameter[] inputParameters = { param0 };
    ParamArrayList outputParameters = new ParamArrayList();
    INaviValue returnResult;

    returnResult = this._naviObject.executeMethod("UpdateExpSPDevice", inputParameters, outputParameters);

    // When executeMethod returns null, the method reports false rather than failing.
    if (returnResult != null) {
      try {
        methodResult = returnResult.getAsBool();
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + "UpdateExpSPDevice" + "obtaining return result", "UpdateExpSPDevice");
        throw e;
      }
    }

    return methodResult;
  }

  public void _updatePeerSPBootFault(long faultcode) throws Exception
  {
    // The code is sent under the parameter name "faultcode"; the return value and output
    // parameters are discarded, so nothing comes back to the caller from this wrapper.
    Param param0 = new Param("faultcode", faultcode);
    INaviActualParameter[] inputParameters = { param0 };
    ParamArrayList outputParameters = new ParamArrayList();

    this._naviObject.executeMethod("_updatePeerSPBootFault", inputParameters, outputParameters);

    return;
  }

  public void _updatePeerSPBootState(long statecode) throws Exception
  {
    // Sent under the parameter name "statecode", with results discarded exactly as in
    // _updatePeerSPBootFault.
    Param param0 = new Param("statecode", statecode);
    INaviActualParameter[] inputParameters = { param0 };
    ParamArrayList outputParameters = new ParamArrayList();

    this._naviObject.executeMethod("_updatePeerSPBootState", inputParameters, outputParameters);

    return;
  }

  // Association access methods
  // This method returns multiple instances of the SPSubDevice
  // whose properties are defined by the propertyList var.
  public JEV_SPSubDevice[] EV_HasSPSubDeviceList(String[] propertyList) 
  {
    // Null, not an empty array, is returned when the conversion yields null or no objects.
    JEV_SPSubDevice[] assocArray = null;
    // The association name and the result class EV_SPSubDevice are passed to associators together
    // with the caller's propertyList.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasSPSubDeviceList", "EV_SPSubDevice", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_SPSubDevice[count];

      // Each object is wrapped with the same propertyList, in the order returned; two associated
      // objects give an array of length 2.
      for (int i=0; i<count; i++)
        assocArray[i] = JEV_SPSubDeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  public JEV_SPSubDevice[] EV_HasSPSubDevice(String[] propertyList) 
  {
    JEV_SPSubDevice[] assocArray = null;
    // Differs from EV_HasSPSubDeviceList only in the association name queried.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasSPSubDevice", "EV_SPSubDevice", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_SPSubDevice[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_SPSubDeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  public JEV_IOModuleDevice[] EV_HasIOModuleList(String[] propertyList) 
  {
    JEV_IOModuleDevice[] assocArray = null;
    // Queries EV_HasIOModuleList for EV_IOModuleDevice objects and wraps them through
    // JEV_IOModuleDeviceFactory.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasIOModuleList", "EV_IOModuleDevice", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_IOModuleDevice[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_IOModuleDeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  public JEV_IOCarrierDevice[] EV_HasIOCarrierList(String[] propertyList) 
  {
    JEV_IOCarrierDevice[] assocArray = null;
    // Queries EV_HasIOCarrierList for EV_IOCarrierDevice objects and wraps them through
    // JEV_IOCarrierDeviceFactory.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasIOCarrierList", "EV_IOCarrierDevice", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_IOCarrierDevice[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_IOCarrierDeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  public JEV_FlexPort[] EV_HasFlexPortList(String[] propertyList) 
  {
    JEV_FlexPort[] assocArray = null;
    // Queries EV_HasFlexPortList for EV_FlexPort objects; like the others, it returns null rather
    // than an empty array when nothing is found.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasFlexPortList", "EV_FlexPort", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_FlexPort[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_FlexPortFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

}
