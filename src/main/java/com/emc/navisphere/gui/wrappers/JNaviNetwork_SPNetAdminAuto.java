/*
 * Exposes a NaviNetwork_SPNetAdmin provider object through typed Java calls on the _naviObject
 * inherited from JEV_BASE. Each property getter calls testProperty with the property name, then
 * reads that property's value in the required type, logging and rethrowing any failure. Each
 * method wrapper packs its arguments into named Param objects in a fixed order, calls
 * executeMethod, and converts a non-null return value into a JNavi_Error. Each association getter
 * asks _naviObject for associated instances of one class, converts them with CIMAPI and wraps each
 * through the matching factory. When there are no results, an association getter returns null
 * rather than an empty array.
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
 * JEV_BASE supplies _naviObject and testProperty, which every member of this class relies on.
 */
public class JNaviNetwork_SPNetAdminAuto extends JEV_BASE {

  public JNaviNetwork_SPNetAdminAuto(INaviObject object) {
    super(object);
  }

  public JNaviNetwork_SPNetAdminAuto(INaviObject object, boolean noProperty) {
    super(object, noProperty);
  }

  public JNaviNetwork_SPNetAdminAuto(INaviObject object, String[] propertyArray) {
    super(object, propertyArray);
  }

  /**
   * All four constructors forward their arguments unchanged to JEV_BASE; noProperty and
   * propertyArray are not inspected anywhere in this class.
   */
  public JNaviNetwork_SPNetAdminAuto(INaviObject object, boolean noProperty,
      String[] propertyArray) {
    super(object, noProperty, propertyArray);
  }

  /**
   * SPID
   * 
   * @exception Exception -
   *              if any exception is encountered
   */

  public long SPID() throws Exception {
    // testProperty is passed the same name string that getPropertyByName uses below; each getter
    // in this class keeps the two names identical.
    testProperty("SPID");
    long _SPID_Value = 0l;
    try {
      // The value is read with getAsUInt and held in a long; any exception from the lookup or the
      // conversion is logged with the class name and rethrown unchanged.
      _SPID_Value = _naviObject.getPropertyByName("SPID").getValue()
          .getAsUInt();
    } catch (Exception e0) {
      JNfxLog.ERROR(
          "Exception detected obtaining property SPID " + "in class "
              + "NaviNetwork_SPNetAdmin", "NaviNetwork_SPNetAdmin");
      throw (e0);
    }
    return _SPID_Value;
  }

  /**
   * ChangePosted
   * 
   * @exception Exception -
   *              if any exception is encountered
   */

  public String ChangePosted() throws Exception {
    testProperty("ChangePosted");
    String _ChangePosted_Value = "unavailable";
    try {
      // ChangePosted is returned as whatever string the provider value yields; no parsing is done.
      _ChangePosted_Value = _naviObject.getPropertyByName("ChangePosted")
          .getValue()
          .getAsString();
    } catch (Exception e0) {
      JNfxLog.ERROR(
          "Exception detected obtaining property ChangePosted " + "in class "
              + "NaviNetwork_SPNetAdmin", "NaviNetwork_SPNetAdmin");
      throw (e0);
    }
    return _ChangePosted_Value;
  }

  /**
   * PostIPv6Alerts
   * 
   * @exception Exception -
   *              if any exception is encountered
   */

  public boolean PostIPv6Alerts() throws Exception {
    testProperty("PostIPv6Alerts");
    boolean _PostIPv6Alerts_Value = false;
    try {
      // Read with getAsBool; a failure follows the same log-and-rethrow path as every getter here.
      _PostIPv6Alerts_Value = _naviObject.getPropertyByName("PostIPv6Alerts")
          .getValue()
          .getAsBool();
    } catch (Exception e0) {
      JNfxLog.ERROR(
          "Exception detected obtaining property PostIPv6Alerts in class "
              + "NaviNetwork_SPNetAdmin", "NaviNetwork_SPNetAdmin");
      throw (e0);
    }
    return _PostIPv6Alerts_Value;
  }

  /**
   * PostDuplicateIPv6Alerts
   * 
   * @exception Exception -
   *              if any exception is encountered
   */

  public boolean PostDuplicateIPv6Alerts() throws Exception {
    testProperty("PostDuplicateIPv6Alerts");
    boolean _PostDuplicateIPv6Alerts_Value = false;
    try {
      // Same boolean read as PostIPv6Alerts, under its own property name.
      _PostDuplicateIPv6Alerts_Value = _naviObject.getPropertyByName(
          "PostDuplicateIPv6Alerts").getValue().getAsBool();
    } catch (Exception e0) {
      JNfxLog.ERROR(
          "Exception detected obtaining property PostDuplicateIPv6Alerts"
              + " in class " + "NaviNetwork_SPNetAdmin",
          "NaviNetwork_SPNetAdmin");
      throw (e0);
    }
    return _PostDuplicateIPv6Alerts_Value;
  }

  /**
   * NetworkName
   * 
   * @exception Exception -
   *              if any exception is encountered
   */

  public String NetworkName() throws Exception {
    testProperty("NetworkName");
    String _NetworkName_Value = "unavailable";
    try {
      // NetworkName is returned as the provider's string value, with no trimming or checks.
      _NetworkName_Value = _naviObject.getPropertyByName("NetworkName")
          .getValue()
          .getAsString();
    } catch (Exception e0) {
      JNfxLog.ERROR(
          "Exception detected obtaining property NetworkName "
              + "in class NaviNetwork_SPNetAdmin", "NaviNetwork_SPNetAdmin");
      throw (e0);
    }
    return _NetworkName_Value;
  }

  /**
   * ModifySettings
   * 
   * @param XMLSettings_Value
   *          (class java.lang.String) Input parameter of type String
   * @return (class Navi_Error) Output parameter of class Navi_Error
   * @exception Exception -
   *              if any exception is encountered
   */

  public JNavi_Error ModifySettings(String XMLSettings_Value) throws Exception {

    // ModifySettings sends a single parameter; the XML string is not checked, so a null string
    // reaches Param as given.
    Param inputXMLSettings = new Param(
        "NaviNetwork_SPNetAdminSettingsAsXML", XMLSettings_Value);

    INaviActualParameter[] inputParms = new INaviActualParameter[] {inputXMLSettings};
    ParamArrayList output = new ParamArrayList();
    INaviValue retval = null;

    JNavi_Error outputNavi_Error = null;

    // The output list is created only because executeMethod takes one; its contents are never
    // read.
    retval = _naviObject.executeMethod("ModifySettings", inputParms, output);

    // A null return value yields null rather than a JNavi_Error, and only a failure while
    // converting a non-null value is logged.
    if (retval != null) {
      try {
        outputNavi_Error = JNavi_ErrorFactory.Create(
            WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
      } catch (Exception e0) {
        JNfxLog.ERROR(
            "Exception generated in method ModifySettings"
                + "obtaining return result", "ModifySettings");
        throw (e0);
      }
    }
    return outputNavi_Error;
  }

  /**
   * ConfigureManagementPort
   * 
   * @param networkPort_Value
   *          (class Clar_NetworkPort) Input parameter of type Clar_NetworkPort
   * @param networkPortSettingsAsXML_Value
   *          (class java.lang.String) Input parameter of type String
   * @param virtualPort_Value
   *          (class Clar_VirtualPort) Input parameter of type Clar_VirtualPort
   * @param virtualPortSettingsAsXML_Value
   *          (class java.lang.String) Input parameter of type String
   * @param ipv4Assignment_Value
   *          (class Clar_IPv4Assignment) Input parameter of type
   *          Clar_IPv4Assignment
   * @param ipv4AssignmentSettingsAsXML_Value
   *          (class java.lang.String) Input parameter of type String
   * @param ipv6Assignment_Value
   *          (class Clar_IPv6Assignment) Input parameter of type
   *          Clar_IPv6Assignment
   * @param ipv6AssignmentSettingsAsXML_Value
   *          (class java.lang.String) Input parameter of type String
   * @param dNSAssignment_Array
   *          (class Clar_DNSAssignment) Input parameter of type
   *          Clar_DNSAssignment[]
   * @param dNSAssignmentSettingsAsXML_Array
   *          (class java.lang.String) Input parameter of type String[]
   * @param managementPort_Value
   *          (class Clar_ManagementPort) Input parameter of type
   *          Clar_ManagementPort
   * @param managementPortSettingsAsXML_Value
   *          (class java.lang.String) Input parameter of type String
   * @param sNMPCommunityString_Value
   *          (class Clar_SNMPCommunityString) Input parameter of type
   *          Clar_SNMPCommunityString
   * @param sNMPCommunityStringSettingsAsXML_Value
   *          (class java.lang.String) Input parameter of type String
   * @param sPNetAdminSettingsAsXML_Value
   *          (class java.lang.String) Input parameter of type String
   * @param instancesToDelete_Array
   *          (class CIM_ManagedElement) Input parameter of type
   *          CIM_ManagedElement[]
   * @return (class Navi_Error) Output parameter of class Navi_Error
   * @exception Exception -
   *              if any exception is encountered
   */

  public JNavi_Error ConfigureManagementPort(
      JClar_NetworkPort networkPort_Value,
      String networkPortSettingsAsXML_Value,
      JClar_VirtualPort virtualPort_Value,
      String virtualPortSettingsAsXML_Value,
      JClar_IPv4Assignment ipv4Assignment_Value,
      String ipv4AssignmentSettingsAsXML_Value,
      JClar_IPv6Assignment ipv6Assignment_Value,
      String ipv6AssignmentSettingsAsXML_Value,
      JClar_DNSAssignment[] dNSAssignment_Array,
      String[] dNSAssignmentSettingsAsXML_Array,
      JClar_ManagementPort managementPort_Value,
      String managementPortSettingsAsXML_Value,
      JClar_SNMPCommunityString sNMPCommunityString_Value,
      String sNMPCommunityStringSettingsAsXML_Value,
      String sPNetAdminSettingsAsXML_Value,
      JCIM_ManagedElement[] instancesToDelete_Array) throws Exception {

    // Unlike the override in JNaviNetwork_SPNetAdmin, this version builds every Param
    // unconditionally. Every wrapper argument, every array argument and every element of the two
    // object arrays must therefore be non-null, or a NullPointerException is raised before
    // executeMethod is reached.
    Param inputNetworkPort = new Param(
        "NetworkPort", networkPort_Value.getNaviObject()
            .getInstanceName());
    // Settings strings are wrapped without checks, so a null string reaches Param as null.
    Param inputNetworkPortSettingsAsXML = new Param(
        "Clar_NetworkPortSettingsAsXML", networkPortSettingsAsXML_Value);
    Param inputVirtualPort = new Param(
        "VirtualPort", virtualPort_Value.getNaviObject()
            .getInstanceName());
    Param inputVirtualPortSettingsAsXML = new Param(
        "Clar_VirtualPortSettingsAsXML", virtualPortSettingsAsXML_Value);
    Param inputIPv4Assignment = new Param(
        "IPv4Assignment", ipv4Assignment_Value.getNaviObject()
            .getInstanceName());
    Param inputIPv4AssignmentSettingsAsXML = new Param(
        "Clar_IPv4AssignmentSettingsAsXML", ipv4AssignmentSettingsAsXML_Value);
    Param inputIPv6Assignment = new Param(
        "IPv6Assignment", ipv6Assignment_Value.getNaviObject()
            .getInstanceName());
    Param inputIPv6AssignmentSettingsAsXML = new Param(
        "Clar_IPv6AssignmentSettingsAsXML", ipv6AssignmentSettingsAsXML_Value);
    // DNS assignments become a Value array of instance names; a zero-length array still produces a
    // DNSAssignment Param with no values.
    int numdNSAssignment_Array = dNSAssignment_Array.length;
    Value[] tmpvals = new Value[numdNSAssignment_Array];
    for (int i = 0; i < numdNSAssignment_Array; i++) {
      tmpvals[i] = new Value(
          dNSAssignment_Array[i].getNaviObject()
              .getInstanceName());
    }
    Param inputDNSAssignment = new Param("DNSAssignment", tmpvals, "array");
    int numdNSAssignmentSettingsAsXML_Array = dNSAssignmentSettingsAsXML_Array.length;
    // Pointing tmpvals at a fresh array here leaves the array already handed to inputDNSAssignment
    // untouched.
    tmpvals = new Value[numdNSAssignmentSettingsAsXML_Array];
    for (int i = 0; i < numdNSAssignmentSettingsAsXML_Array; i++) {
      tmpvals[i] = new Value(dNSAssignmentSettingsAsXML_Array[i]);
    }
    Param inputDNSAssignmentSettingsAsXML = new Param(
        "Clar_DNSAssignmentSettingsAsXML", tmpvals, "array");
    Param inputManagementPort = new Param(
        "ManagementPort", managementPort_Value.getNaviObject()
            .getInstanceName());
    Param inputManagementPortSettingsAsXML = new Param(
        "Clar_ManagementPortSettingsAsXML", managementPortSettingsAsXML_Value);
    Param inputSNMPCommunityString = new Param(
        "SNMPCommunityString", sNMPCommunityString_Value.getNaviObject()
            .getInstanceName());
    Param inputSNMPCommunityStringSettingsAsXML = new Param(
        "Clar_SNMPCommunityStringSettingsAsXML",
        sNMPCommunityStringSettingsAsXML_Value);
    Param inputNaviNetwork_SPNetAdminSettingsAsXML = new Param(
        "NaviNetwork_SPNetAdminSettingsAsXML", sPNetAdminSettingsAsXML_Value);
    // Instances to delete become instance-name Values in the caller's order; for example, three
    // instances give a three-element InstancesToDelete array.
    int numinstancesToDelete_Array = instancesToDelete_Array.length;
    tmpvals = new Value[numinstancesToDelete_Array];
    for (int i = 0; i < numinstancesToDelete_Array; i++) {
      tmpvals[i] = new Value(
          instancesToDelete_Array[i].getNaviObject()
              .getInstanceName());
    }
    Param inputInstancesToDelete = new Param(
        "InstancesToDelete", tmpvals, "array");

    // The slot order here is the same one the override in JNaviNetwork_SPNetAdmin uses, so both
    // versions send the same layout.
    INaviActualParameter[] inputParms = new INaviActualParameter[] {
        inputNetworkPort, inputNetworkPortSettingsAsXML, inputVirtualPort,
        inputVirtualPortSettingsAsXML, inputIPv4Assignment,
        inputIPv4AssignmentSettingsAsXML, inputIPv6Assignment,
        inputIPv6AssignmentSettingsAsXML, inputDNSAssignment,
        inputDNSAssignmentSettingsAsXML, inputManagementPort,
        inputManagementPortSettingsAsXML, inputSNMPCommunityString,
        inputSNMPCommunityStringSettingsAsXML,
        inputNaviNetwork_SPNetAdminSettingsAsXML, inputInstancesToDelete};

    ParamArrayList output = new ParamArrayList();
    INaviValue retval = null;

    JNavi_Error outputNavi_Error = null;

    retval = _naviObject.executeMethod("ConfigureManagementPort", inputParms,
        output);

    // A conversion failure is logged under the method name and rethrown; a null return value
    // simply gives a null result.
    if (retval != null) {
      try {
        outputNavi_Error = JNavi_ErrorFactory.Create(
            WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
      } catch (Exception e0) {
        JNfxLog.ERROR(
            "Exception generated in method ConfigureManagementPort"
                + "obtaining return result", "ConfigureManagementPort");
        throw (e0);
      }
    }
    return outputNavi_Error;
  }

  /**
   * ModifyAlertSettings
   * 
   * @param EnableTrueDisableFalse_Value
   *          (class boolean) Input parameter of type boolean
   * @param PostDupes_Value
   *          (class boolean) Input parameter of type boolean
   * @return (class Navi_Error) Output parameter of class Navi_Error
   * @exception Exception -
   *              if any exception is encountered
   */

  public JNavi_Error ModifyAlertSettings(boolean EnableTrueDisableFalse_Value,
      boolean PostDupes_Value) throws Exception {

    // Both flags are sent as boolean Params, EnableTrueDisableFalse first and PostDupes second,
    // with no other arguments.
    Param inputEnableTrueDisableFalse = new Param(
        "EnableTrueDisableFalse", EnableTrueDisableFalse_Value);
    Param inputPostDupes = new Param(
        "PostDupes", PostDupes_Value);

    INaviActualParameter[] inputParms = new INaviActualParameter[] {
        inputEnableTrueDisableFalse, inputPostDupes};
    ParamArrayList output = new ParamArrayList();
    INaviValue retval = null;

    JNavi_Error outputNavi_Error = null;

    retval = _naviObject.executeMethod("ModifyAlertSettings", inputParms,
        output);

    if (retval != null) {
      try {
        outputNavi_Error = JNavi_ErrorFactory.Create(
            WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
      } catch (Exception e0) {
        JNfxLog.ERROR(
            "Exception generated in method ModifyAlertSettings"
                + "obtaining return result", "ModifyAlertSettings");
        throw (e0);
      }
    }
    return outputNavi_Error;
  }

  /**
   * getAssociators NaviNetwork_FeatureHas_SPNetAdmin
   * 
   * @param propertyArray
   *          (class java.lang.string) Optional Parameter of type String
   * @return array of class JNaviNetwork_Feature
   */

  public JNaviNetwork_Feature[] NaviNetwork_FeatureHas_SPNetAdmin(
      String[] propertyArray) {

    JNaviNetwork_Feature[] outputArray = null;
    INaviObject[] naviObjectArray = null;
    INaviValue[] naviValue = null;

    String[] properties = propertyArray;
    // associators receives the association class name and the result class name; the caller's
    // property list is passed as given, null included.
    naviValue = _naviObject.associators("NaviNetwork_FeatureHas_SPNetAdmin",
        "NaviNetwork_Feature", properties);
    // CIMAPI converts the raw values to objects. A null or zero-length result makes this method
    // return null, never an empty array, so callers must test for null.
    naviObjectArray = CIMAPI.NaviValuesToNaviObjects(naviValue);
    if (naviObjectArray == null) {
      return outputArray;
    }
    int numObjects = naviObjectArray.length;
    if (numObjects == 0) {
      return outputArray;
    }
    // Each associated object is wrapped with the same propertyArray; for example, two associated
    // features give a two-element array in the order that associators returned them.
    outputArray = new JNaviNetwork_Feature[numObjects];
    for (int i = 0; i < numObjects; i++) {
      outputArray[i] = JNaviNetwork_FeatureFactory.Create(naviObjectArray[i],
          propertyArray);
    }
    return outputArray;
  }

  /**
   * getAssociators NaviNetwork_SPNetAdminHas_NetworkPort
   * 
   * @param propertyArray
   *          (class java.lang.string) Optional Parameter of type String
   * @return array of class JClar_NetworkPort
   */

  public JClar_NetworkPort[] NaviNetwork_SPNetAdminHas_NetworkPort(
      String[] propertyArray) {

    JClar_NetworkPort[] outputArray = null;
    INaviObject[] naviObjectArray = null;
    INaviValue[] naviValue = null;

    String[] properties = propertyArray;
    // Same pattern as the feature lookup, but through the network-port association, with
    // Clar_NetworkPort as the result class.
    naviValue = _naviObject.associators("NaviNetwork_SPNetAdminHas_NetworkPort",
        "Clar_NetworkPort", properties);
    naviObjectArray = CIMAPI.NaviValuesToNaviObjects(naviValue);
    if (naviObjectArray == null) {
      return outputArray;
    }
    int numObjects = naviObjectArray.length;
    if (numObjects == 0) {
      return outputArray;
    }
    outputArray = new JClar_NetworkPort[numObjects];
    for (int i = 0; i < numObjects; i++) {
      // Factory results are stored without a null check, so any null that
      // JClar_NetworkPortFactory.Create returns ends up in the array as is.
      outputArray[i] = JClar_NetworkPortFactory.Create(naviObjectArray[i],
          propertyArray);
    }
    return outputArray;
  }

  /**
   * getAssociators NaviNetwork_SPNetAdminHas_VirtualPort
   * 
   * @param propertyArray
   *          (class java.lang.string) Optional Parameter of type String
   * @return array of class JClar_VirtualPort
   */

  public JClar_VirtualPort[] NaviNetwork_SPNetAdminHas_VirtualPort(
      String[] propertyArray) {

    JClar_VirtualPort[] outputArray = null;
    INaviObject[] naviObjectArray = null;
    INaviValue[] naviValue = null;

    String[] properties = propertyArray;
    // Virtual ports are looked up and returned with the same null-on-empty rule as the other
    // association getters.
    naviValue = _naviObject.associators("NaviNetwork_SPNetAdminHas_VirtualPort",
        "Clar_VirtualPort", properties);
    naviObjectArray = CIMAPI.NaviValuesToNaviObjects(naviValue);
    if (naviObjectArray == null) {
      return outputArray;
    }
    int numObjects = naviObjectArray.length;
    if (numObjects == 0) {
      return outputArray;
    }
    outputArray = new JClar_VirtualPort[numObjects];
    for (int i = 0; i < numObjects; i++) {
      outputArray[i] = JClar_VirtualPortFactory.Create(naviObjectArray[i],
          propertyArray);
    }
    return outputArray;
  }

  /**
   * getAssociators NaviNetwork_SPNetAdminHas_SPEndpoint
   * 
   * @param propertyArray
   *          (class java.lang.string) Optional Parameter of type String
   * @return array of class JClar_SPEndpoint
   */

  public JClar_SPEndpoint[] NaviNetwork_SPNetAdminHas_SPEndpoint(
      String[] propertyArray) {

    JClar_SPEndpoint[] outputArray = null;
    INaviObject[] naviObjectArray = null;
    INaviValue[] naviValue = null;

    String[] properties = propertyArray;
    // Endpoint lookup follows the same pattern, with Clar_SPEndpoint as the result class.
    naviValue = _naviObject.associators("NaviNetwork_SPNetAdminHas_SPEndpoint",
        "Clar_SPEndpoint", properties);
    naviObjectArray = CIMAPI.NaviValuesToNaviObjects(naviValue);
    if (naviObjectArray == null) {
      return outputArray;
    }
    int numObjects = naviObjectArray.length;
    if (numObjects == 0) {
      return outputArray;
    }
    outputArray = new JClar_SPEndpoint[numObjects];
    for (int i = 0; i < numObjects; i++) {
      outputArray[i] = JClar_SPEndpointFactory.Create(naviObjectArray[i],
          propertyArray);
    }
    return outputArray;
  }

  /**
   * getAssociators NaviNetwork_SPNetAdminHas_SNMPCommunityString
   * 
   * @param propertyArray
   *          (class java.lang.string) Optional Parameter of type String
   * @return array of class JClar_SNMPCommunityString
   */

  public JClar_SNMPCommunityString[] NaviNetwork_SPNetAdminHas_SNMPCommunityString(
      String[] propertyArray) {

    JClar_SNMPCommunityString[] outputArray = null;
    INaviObject[] naviObjectArray = null;
    INaviValue[] naviValue = null;

    String[] properties = propertyArray;
    // SNMP community strings come back as wrappers built by their own factory, not as raw strings.
    naviValue = _naviObject.associators(
        "NaviNetwork_SPNetAdminHas_SNMPCommunityString",
        "Clar_SNMPCommunityString", properties);
    naviObjectArray = CIMAPI.NaviValuesToNaviObjects(naviValue);
    if (naviObjectArray == null) {
      return outputArray;
    }
    int numObjects = naviObjectArray.length;
    if (numObjects == 0) {
      return outputArray;
    }
    outputArray = new JClar_SNMPCommunityString[numObjects];
    for (int i = 0; i < numObjects; i++) {
      outputArray[i] = JClar_SNMPCommunityStringFactory.Create(
          naviObjectArray[i], propertyArray);
    }
    return outputArray;
  }

  /**
   * getAssociators NaviNetwork_SPNetAdminHas_EV_SPDevice
   * 
   * @param propertyArray
   *          (class java.lang.string) Optional Parameter of type String
   * @return array of class JEV_SPDevice
   */

  public JEV_SPDevice[] NaviNetwork_SPNetAdminHas_EV_SPDevice(
      String[] propertyArray) {

    JEV_SPDevice[] outputArray = null;
    INaviObject[] naviObjectArray = null;
    INaviValue[] naviValue = null;

    String[] properties = propertyArray;
    // Associated SP devices are wrapped as JEV_SPDevice through JEV_SPDeviceFactory, using the
    // same propertyArray the caller passed in.
    naviValue = _naviObject.associators("NaviNetwork_SPNetAdminHas_EV_SPDevice",
        "EV_SPDevice", properties);
    naviObjectArray = CIMAPI.NaviValuesToNaviObjects(naviValue);
    if (naviObjectArray == null) {
      return outputArray;
    }
    int numObjects = naviObjectArray.length;
    if (numObjects == 0) {
      return outputArray;
    }
    outputArray = new JEV_SPDevice[numObjects];
    for (int i = 0; i < numObjects; i++) {
      outputArray[i] = JEV_SPDeviceFactory.Create(naviObjectArray[i],
          propertyArray);
    }
    return outputArray;
  }

}
