/*
 * Wraps one remote EV_ExpandableCabinet object as typed Java calls on top of JEV_DPECabinet. Count
 * properties are read by name after testProperty, and any read failure is logged and rethrown.
 * Remote methods go through executeMethod, and their returned values are wrapped through the
 * resume, sub-device and cabinet factories. Association getters pair an association name with a
 * result class, pass both to associators, and wrap what comes back. GetStatus and three
 * association getters replace the superclass versions.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ExpandableCabinetAuto extends JEV_DPECabinet
{

  /**
   * All four constructors forward their arguments unchanged to JEV_DPECabinet.
   */
  public JEV_ExpandableCabinetAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_ExpandableCabinetAuto(INaviObject naviObject, boolean bLoad)
  {
    super(naviObject, bLoad);
  }

  public JEV_ExpandableCabinetAuto(INaviObject naviObject, String[] propertyList)
  {
    super(naviObject, propertyList);
  }

  public JEV_ExpandableCabinetAuto(INaviObject naviObject, boolean bLoad, String[] propertyList)
  {
    super(naviObject, bLoad, propertyList);
  }

  // Start of property access methods
  public long NumberOfExpandableSPDevices() throws Exception
  {
    // The zero default is never returned: the read either succeeds or the catch rethrows.
    long propertyValue = 0;
    String propertyName = "NumberOfExpandableSPDevices";

    this.testProperty(propertyName);

    try {
      // Unlike the SP device wrapper, there is no explicit cast; getAsUInt's result is assigned
      // straight into the long.
      propertyValue = (this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      // The class and source tag in the log are EV_ExpandableCabinet; the caught exception is
      // rethrown as is.
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableCabinet", "EV_ExpandableCabinet");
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
      // Same read pattern as NumberOfExpandableSPDevices under a different property name.
      propertyValue = (this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableCabinet", "EV_ExpandableCabinet");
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
      // Same read pattern under the name NumberOfIOCarriers.
      propertyValue = (this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableCabinet", "EV_ExpandableCabinet");
      throw e;
    }

    return propertyValue;
  }

  public long NumberOfLocalDevices() throws Exception
  {
    long propertyValue = 0;
    String propertyName = "NumberOfLocalDevices";

    this.testProperty(propertyName);

    try {
      // This count is read on its own; nothing here checks it against the length EV_HasLocalDevice
      // returns.
      propertyValue = (this._naviObject.getPropertyByName(propertyName).getValue().getAsUInt());
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class " + "EV_ExpandableCabinet", "EV_ExpandableCabinet");
      throw e;
    }

    return propertyValue;
  }

  // Start of instance method access methods
  @Override
  public String[] GetStatus() throws Exception
  {
    // Replaces the inherited GetStatus with a remote call of the same name; a null result gives
    // null.
    String[] methodResult = null;
    INaviActualParameter[] inputParameters = new INaviActualParameter[0];
    ParamArrayList outputParameters = new ParamArrayList();
    INaviValue returnResult;

    returnResult = this._naviObject.executeMethod("GetStatus", inputParameters, outputParameters);

    if (returnResult != null) {
      try {
        INaviValue[] sa = returnResult.getAsArray();
        // Each returned value is converted with getAsString into a new array of the same length,
        // and an empty remote array gives an empty String array.
        methodResult = new String[sa.length];
        for (int i = 0; i < sa.length; i++)
          methodResult[i] = sa[i].getAsString();
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + "GetStatus" + "obtaining return result", "GetStatus");
        throw e;
      }
    }

    return methodResult;
  }

  public JEV_Resume[] GetSubFRUResumeList(long resumeType) throws Exception
  {
    // Same logic as the SP device wrapper's GetSubFRUResumeList: null when executeMethod returns
    // null, otherwise one JEV_Resume per value, built with bLoad true.
    JEV_Resume[] methodResult = null;
    // resumeType is sent unchanged, with no range check here.
    Param param0 = new Param("resumeType", resumeType);
    INaviActualParameter[] inputParameters = { param0 };
    ParamArrayList outputParameters = new ParamArrayList();
    INaviValue returnResult;

    returnResult = this._naviObject.executeMethod("GetSubFRUResumeList", inputParameters, outputParameters);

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

  public boolean UpdateExpandableCabinet(JEV_ExpandableCabinet RightHandSide) throws Exception
  {
    boolean methodResult = false;
    // Only the instance name of RightHandSide is sent, so RightHandSide must be non-null.
    Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
    INaviActualParameter[] inputParameters = { param0 };
    ParamArrayList outputParameters = new ParamArrayList();
    INaviValue returnResult;

    returnResult = this._naviObject.executeMethod("UpdateExpandableCabinet", inputParameters, outputParameters);

    // A null result leaves the answer false.
    if (returnResult != null) {
      try {
        methodResult = returnResult.getAsBool();
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + "UpdateExpandableCabinet" + "obtaining return result", "UpdateExpandableCabinet");
        throw e;
      }
    }

    return methodResult;
  }

  public JEV_SPSubDevice[] GetSpSubDvcList() throws Exception
  {
    // The result is null when executeMethod returns null, and each returned value becomes a
    // JEV_SPSubDevice built with bLoad true.
    JEV_SPSubDevice[] methodResult = null;
    INaviActualParameter[] inputParameters = new INaviActualParameter[0];
    ParamArrayList outputParameters = new ParamArrayList();
    INaviValue returnResult;

    // The remote method takes no arguments, and outputParameters is not read afterwards.
    returnResult = this._naviObject.executeMethod("GetSpSubDvcList", inputParameters, outputParameters);

    if (returnResult != null) {
      try {
        INaviValue[] ia = returnResult.getAsArray();
        int count = ia.length;

        methodResult = new JEV_SPSubDevice[count];
        for (int i=0; i<count; i++)
          methodResult[i] = JEV_SPSubDeviceFactory.Create(ia[i].getAsObject(), true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method " + "GetSpSubDvcList" + "obtaining return result", "GetSpSubDvcList");
        throw e;
      }
    }

    return methodResult;
  }

  /**
   * Replaces the inherited getter: it queries EV_HasDevice for EV_Device objects and wraps each
   * through JEV_DeviceFactory with the caller's propertyList.
   */
  @Override
  public JEV_Device[] EV_HasDevice(String[] propertyList) 
  {
    JEV_Device[] assocArray = null;
    INaviValue[] assocValues = this._naviObject.associators("EV_HasDevice", "EV_Device", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    // Null, not an empty array, is returned when nothing is associated.
    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_Device[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_DeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  /**
   * Replaces the inherited getter with an EV_HasSPDPEDevice query for EV_SPDPEDevice objects.
   */
  @Override
  public JEV_SPDPEDevice[] EV_HasSPDPEDevice(String[] propertyList) 
  {
    JEV_SPDPEDevice[] assocArray = null;
    INaviValue[] assocValues = this._naviObject.associators("EV_HasSPDPEDevice", "EV_SPDPEDevice", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_SPDPEDevice[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_SPDPEDeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  public JEV_ExpandableSPDevice[] EV_HasExpandableSPDevice(String[] propertyList) 
  {
    JEV_ExpandableSPDevice[] assocArray = null;
    // Each result is built by JEV_ExpandableSPDeviceFactory with the same propertyList, in the
    // order returned.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasExpandableSPDevice", "EV_ExpandableSPDevice", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_ExpandableSPDevice[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_ExpandableSPDeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  public JEV_SPSubDevice[] EV_HasSpSubDvcList(String[] propertyList) 
  {
    JEV_SPSubDevice[] assocArray = null;
    // The association name here is EV_HasSpSubDvcList, which differs from the SP device's
    // EV_HasSPSubDeviceList.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasSpSubDvcList", "EV_SPSubDevice", propertyList);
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
    // Queries EV_HasIOModuleList for EV_IOModuleDevice objects.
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
    // Queries EV_HasIOCarrierList for EV_IOCarrierDevice objects.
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

  /**
   * Replaces the inherited list getter; only the association name differs from EV_HasDevice.
   */
  @Override
  public JEV_Device[] EV_HasDeviceList(String[] propertyList) 
  {
    JEV_Device[] assocArray = null;
    INaviValue[] assocValues = this._naviObject.associators("EV_HasDeviceList", "EV_Device", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_Device[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_DeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

  public JEV_Device[] EV_HasLocalDevice(String[] propertyList) 
  {
    JEV_Device[] assocArray = null;
    // Uses the association name EV_HasLocalDevice with the same EV_Device result class and factory
    // as EV_HasDevice.
    INaviValue[] assocValues = this._naviObject.associators("EV_HasLocalDevice", "EV_Device", propertyList);
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(assocValues);

    if ( (naviObjects != null) && (naviObjects.length != 0) ) {
      int count = naviObjects.length;
      assocArray = new JEV_Device[count];

      for (int i=0; i<count; i++)
        assocArray[i] = JEV_DeviceFactory.Create(naviObjects[i], propertyList);
    }

    return assocArray;
  }

}
