/*
 * Wraps a NaviNetwork_SPNetAdmin provider object and replaces only the inherited
 * ConfigureManagementPort, so that any of its sixteen arguments may be left null. The override
 * builds a named Param only for each supplied argument and packs all sixteen slots in a fixed
 * positional order. It hands them to executeMethod on the inherited _naviObject, together with an
 * output list that it never reads. A non-null return value is converted through WrapperUtility and
 * JNavi_ErrorFactory into a JNavi_Error; a null return value comes back as null. Every getter,
 * association method and other provider call is inherited unchanged from
 * JNaviNetwork_SPNetAdminAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviNetwork_SPNetAdmin extends JNaviNetwork_SPNetAdminAuto {

  public JNaviNetwork_SPNetAdmin(INaviObject object) {
    super(object);
  }

  public JNaviNetwork_SPNetAdmin(INaviObject object, boolean noProperty) {
    super(object, noProperty);
  }

  public JNaviNetwork_SPNetAdmin(INaviObject object, String[] propertyArray) {
    super(object, propertyArray);
  }

  /**
   * JNaviNetwork_SPNetAdminFactory calls this form, passing its forEnumeration flag as noProperty
   * and its property list unchanged; like the other three constructors, it only forwards to the
   * matching superclass constructor.
   */
  public JNaviNetwork_SPNetAdmin(INaviObject object, boolean noProperty,
      String[] propertyArray) {
    super(object, noProperty, propertyArray);
  }

  /**
   * ConfigureManagementPort
   * 
   * Only non-null arguments are passed on; null ones are sent as null
   * parameters.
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

  @Override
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

    // Starting every slot at null meets Java's definite-assignment rule for the array literal
    // below. It also leaves an omitted argument as a null entry at its own position, so later
    // parameters keep their places.
    Param inputNetworkPort = null;
    Param inputNetworkPortSettingsAsXML = null;
    Param inputVirtualPort = null;
    Param inputVirtualPortSettingsAsXML = null;
    Param inputIPv4Assignment = null;
    Param inputIPv4AssignmentSettingsAsXML = null;
    Param inputIPv6Assignment = null;
    Param inputIPv6AssignmentSettingsAsXML = null;
    Param inputDNSAssignment = null;
    Param inputDNSAssignmentSettingsAsXML = null;
    Param inputManagementPort = null;
    Param inputManagementPortSettingsAsXML = null;
    Param inputSNMPCommunityString = null;
    Param inputSNMPCommunityStringSettingsAsXML = null;
    Param inputNaviNetwork_SPNetAdminSettingsAsXML = null;
    Param inputInstancesToDelete = null;

    // tmpvals is shared by the three array conversions below, but each one allocates a new array
    // before filling it, so a Param built earlier keeps its own elements.
    Value[] tmpvals = null;
    JNavi_Error outputNavi_Error = null;

    // Object arguments are sent as their instance names, not as wrappers; only the wrapper itself
    // is null-checked, and the result of getNaviObject() is dereferenced directly.
    if (networkPort_Value != null) {
      inputNetworkPort = new Param(
          "NetworkPort",
          networkPort_Value.getNaviObject()
              .getInstanceName());
    }
    // Settings strings are passed through as given; an empty string is still non-null and
    // therefore produces a Param.
    if (networkPortSettingsAsXML_Value != null) {
      inputNetworkPortSettingsAsXML = new Param(
          "Clar_NetworkPortSettingsAsXML", networkPortSettingsAsXML_Value);
    }
    if (virtualPort_Value != null) {
      inputVirtualPort = new Param(
          "VirtualPort", virtualPort_Value.getNaviObject()
              .getInstanceName());
    }
    if (virtualPortSettingsAsXML_Value != null) {
      inputVirtualPortSettingsAsXML = new Param(
          "Clar_VirtualPortSettingsAsXML", virtualPortSettingsAsXML_Value);
    }
    if (ipv4Assignment_Value != null) {
      inputIPv4Assignment = new Param(
          "IPv4Assignment", ipv4Assignment_Value.getNaviObject()
              .getInstanceName());
    }
    if (ipv4AssignmentSettingsAsXML_Value != null) {
      inputIPv4AssignmentSettingsAsXML = new Param(
          "Clar_IPv4AssignmentSettingsAsXML", ipv4AssignmentSettingsAsXML_Value);
    }
    if (ipv6Assignment_Value != null) {
      inputIPv6Assignment = new Param(
          "IPv6Assignment", ipv6Assignment_Value.getNaviObject()
              .getInstanceName());
    }
    if (ipv6AssignmentSettingsAsXML_Value != null) {
      inputIPv6AssignmentSettingsAsXML = new Param(
          "Clar_IPv6AssignmentSettingsAsXML", ipv6AssignmentSettingsAsXML_Value);
    }
    // A null array leaves this slot null, but an empty array still yields a DNSAssignment Param
    // holding a zero-length value array. With two assignments, tmpvals holds two Values with their
    // instance names in the caller's order. The elements themselves are not null-checked.
    if (dNSAssignment_Array != null) {
      int numdNSAssignment_Array = dNSAssignment_Array.length;
      tmpvals = new Value[numdNSAssignment_Array];
      for (int i = 0; i < numdNSAssignment_Array; i++) {
        tmpvals[i] = new Value(
            dNSAssignment_Array[i].getNaviObject()
                .getInstanceName());
      }
      inputDNSAssignment = new Param("DNSAssignment", tmpvals, "array");
    }
    // Each XML string becomes one Value at the same index; the length of this array is never
    // compared with that of dNSAssignment_Array.
    if (dNSAssignmentSettingsAsXML_Array != null) {
      int numdNSAssignmentSettingsAsXML_Array = dNSAssignmentSettingsAsXML_Array.length;
      tmpvals = new Value[numdNSAssignmentSettingsAsXML_Array];
      for (int i = 0; i < numdNSAssignmentSettingsAsXML_Array; i++) {
        tmpvals[i] = new Value(dNSAssignmentSettingsAsXML_Array[i]);
      }
      inputDNSAssignmentSettingsAsXML = new Param(
          "Clar_DNSAssignmentSettingsAsXML", tmpvals, "array");
    }
    if (managementPort_Value != null) {
      inputManagementPort = new Param(
          "ManagementPort", managementPort_Value.getNaviObject()
              .getInstanceName());
    }
    if (managementPortSettingsAsXML_Value != null) {
      inputManagementPortSettingsAsXML = new Param(
          "Clar_ManagementPortSettingsAsXML", managementPortSettingsAsXML_Value);
    }
    if (sNMPCommunityString_Value != null) {
      inputSNMPCommunityString = new Param(
          "SNMPCommunityString", sNMPCommunityString_Value.getNaviObject()
              .getInstanceName());
    }
    if (sNMPCommunityStringSettingsAsXML_Value != null) {
      inputSNMPCommunityStringSettingsAsXML = new Param(
          "Clar_SNMPCommunityStringSettingsAsXML",
          sNMPCommunityStringSettingsAsXML_Value);
    }
    // The overall settings travel under NaviNetwork_SPNetAdminSettingsAsXML, the same parameter
    // name that the inherited ModifySettings sends.
    if (sPNetAdminSettingsAsXML_Value != null) {
      inputNaviNetwork_SPNetAdminSettingsAsXML = new Param(
          "NaviNetwork_SPNetAdminSettingsAsXML", sPNetAdminSettingsAsXML_Value);
    }
    // As with the DNS arrays, a null array means a null slot, while an empty array means an
    // InstancesToDelete Param with no values; three instances give three instance-name Values in
    // the caller's order.
    if (instancesToDelete_Array != null) {
      int numinstancesToDelete_Array = instancesToDelete_Array.length;
      tmpvals = new Value[numinstancesToDelete_Array];
      for (int i = 0; i < numinstancesToDelete_Array; i++) {
        tmpvals[i] = new Value(
            instancesToDelete_Array[i].getNaviObject()
                .getInstanceName());
      }
      inputInstancesToDelete = new Param("InstancesToDelete", tmpvals, "array");
    }

    // This method and the inherited version both list the sixteen slots in this same order, with
    // null entries included here.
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

    // Exceptions thrown by executeMethod itself propagate to the caller without being logged here.
    retval = _naviObject.executeMethod("ConfigureManagementPort", inputParms,
        output);

    // A null return value leaves outputNavi_Error null, so callers must test the result for null
    // before using it.
    if (retval != null) {
      // Only a failure while converting a non-null return value is logged, under the method name,
      // and it is then rethrown unchanged.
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

}
