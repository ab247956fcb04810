/*
 * Wraps one provider-side SP iSCSI administration object so GUI code can read its SPID and
 * ChangePosted properties, invoke three remote methods that configure, create or destroy iSCSI
 * elements, and follow four associations to related objects. Every operation goes through the
 * inherited _naviObject. Property getters call testProperty and then read the value by name.
 * Method calls pack their arguments into named Param objects and pass them to executeMethod.
 * Association lookups call associators and turn each result into a typed wrapper through its
 * factory. Object arguments travel as instance names, so only their identities reach the provider.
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
 * All state lives in JEV_BASE; this class declares no fields and works only through the inherited
 * _naviObject.
 */
public class JNaviConnection_SPiSCSIAdminAuto extends JEV_BASE {

    /**
     * PUBLIC CTOR
     */
    public JNaviConnection_SPiSCSIAdminAuto(INaviObject naviObject) {
        // Each constructor passes its arguments unchanged to the matching JEV_BASE constructor,
        // which decides how validation and requested properties are applied.
        super(naviObject);
    }

    public JNaviConnection_SPiSCSIAdminAuto(INaviObject naviObject,
            boolean validateParms) {
        super(naviObject, validateParms);
    }

    public JNaviConnection_SPiSCSIAdminAuto(INaviObject naviObject,
            String[] requestedProperties) {
        super(naviObject, requestedProperties);
    }

    public JNaviConnection_SPiSCSIAdminAuto(INaviObject naviObject,
            boolean validate_properties, String[] requestedProperties) {
        super(naviObject, validate_properties, requestedProperties);
    }

    /**
     * GetPropertySPID
     */
    public long SPID() throws Exception {
        // The 0 seed is replaced when the read succeeds; on failure the exception propagates, so
        // callers never receive the seed as a real SPID.
        long value = 0;
        // testProperty runs before the provider is queried, so any check it makes on the property
        // name comes first.
        this.testProperty("SPID");
        // get the property value from the provider
        try {
            // The value is read as an unsigned integer and held in the long result.
            value = _naviObject.getPropertyByName("SPID").getValue()
                    .getAsUInt();
        }
        catch (Exception exc) {
            // Any exception from the lookup chain is logged under the class name and then rethrown
            // unchanged, so the caller still sees the original cause.
            JNfxLog.ERROR(
                "Exception detected obtaining property SPID in class NaviConnection_SPiSCSIAdmin",
                "NaviConnection_SPiSCSIAdmin");
            throw exc;
        }
        return value;
    }// End SPID get

    /**
     * GetPropertyChangePosted
     */
    public String ChangePosted() throws Exception {
        // As with SPID, the "unavailable" seed is overwritten on success; a failed read throws
        // instead of returning it.
        String value = "unavailable";
        this.testProperty("ChangePosted");
        // get the property value from the provider
        try {
            value = _naviObject.getPropertyByName("ChangePosted").getValue()
                    .getAsString();
        }
        catch (Exception exc) {
            JNfxLog.ERROR(
                "Exception detected obtaining property ChangePosted in class NaviConnection_SPiSCSIAdmin",
                "NaviConnection_SPiSCSIAdmin");
            throw exc;
        }
        return value;
    }// End ChangePosted get

    /**
     * ConfigureiSCSITargets(JClar_NetworkPort NetworkPort, String
     * Clar_NetworkPortSettingsAsXML, JClar_VirtualPort VirtualPort, String
     * Clar_VirtualPortSettingsAsXML, JClar_IPv4Assignment IPv4Assignment,
     * String Clar_IPv4AssignmentSettingsAsXML, JClar_IPv6Assignment
     * IPv6Assignment, String Clar_IPv6AssignmentSettingsAsXML, JClar_iSCSINode
     * iSCSINode, String Clar_iSCSINodeSettingsAsXML, JClar_iSCSIPortalGroup[]
     * PortalGroup, String[] Clar_iSCSIPortalGroupSettingsAsXML,
     * JClar_iSCSITargetPortal[] Target, String[]
     * Clar_iSCSITargetPortalSettingsAsXML) throws Exception
     */
    public JNavi_Error ConfigureiSCSITargets(JClar_NetworkPort NetworkPort,
            String Clar_NetworkPortSettingsAsXML, JClar_VirtualPort VirtualPort,
            String Clar_VirtualPortSettingsAsXML,
            JClar_IPv4Assignment IPv4Assignment,
            String Clar_IPv4AssignmentSettingsAsXML,
            JClar_IPv6Assignment IPv6Assignment,
            String Clar_IPv6AssignmentSettingsAsXML, JClar_iSCSINode iSCSINode,
            String Clar_iSCSINodeSettingsAsXML,
            JClar_iSCSIPortalGroup[] PortalGroup,
            String[] Clar_iSCSIPortalGroupSettingsAsXML,
            JClar_iSCSITargetPortal[] Target,
            String[] Clar_iSCSITargetPortalSettingsAsXML) throws Exception {
        // Stays null when the provider returns no value, and the caller receives that null as is.
        JNavi_Error returnval = null;
        // Each object argument is sent as its instance name; a null wrapper throws
        // NullPointerException here, before any provider call is made.
        Param param = new Param("NetworkPort", NetworkPort.getNaviObject()
                .getInstanceName());
        Param param2 = new Param("Clar_NetworkPortSettingsAsXML",
                Clar_NetworkPortSettingsAsXML);
        Param param3 = new Param("VirtualPort", VirtualPort.getNaviObject()
                .getInstanceName());
        Param param4 = new Param("Clar_VirtualPortSettingsAsXML",
                Clar_VirtualPortSettingsAsXML);
        Param param5 = new Param("IPv4Assignment", IPv4Assignment
                .getNaviObject().getInstanceName());
        Param param6 = new Param("Clar_IPv4AssignmentSettingsAsXML",
                Clar_IPv4AssignmentSettingsAsXML);
        Param param7 = new Param("IPv6Assignment", IPv6Assignment
                .getNaviObject().getInstanceName());
        Param param8 = new Param("Clar_IPv6AssignmentSettingsAsXML",
                Clar_IPv6AssignmentSettingsAsXML);
        Param param9 = new Param("iSCSINode", iSCSINode.getNaviObject()
                .getInstanceName());
        Param param10 = new Param("Clar_iSCSINodeSettingsAsXML",
                Clar_iSCSINodeSettingsAsXML);
        // The portal group wrappers are mapped one by one to Value objects holding their instance
        // names, keeping the caller's order; for example, two groups give a two-element Value
        // array. The Param is tagged "array" so the provider receives a list.
        Value[] value12 = new Value[PortalGroup.length];
        for (int i = 0; i < PortalGroup.length; i++) {
            value12[i] = new Value(PortalGroup[i].getNaviObject()
                    .getInstanceName());
        }
        Param param11 = new Param("PortalGroup", value12, "array");
        // The settings strings are wrapped in the caller's order, one Value per entry, and sent as
        // a second array parameter.
        Value[] value14 = new Value[Clar_iSCSIPortalGroupSettingsAsXML.length];
        for (int i = 0; i < Clar_iSCSIPortalGroupSettingsAsXML.length; i++) {
            value14[i] = new Value(Clar_iSCSIPortalGroupSettingsAsXML[i]);
        }
        Param param13 = new Param("Clar_iSCSIPortalGroupSettingsAsXML", value14,
                "array");
        // Target wrappers become instance names in the same way; an empty array yields an empty
        // array parameter rather than an omitted one.
        Value[] value16 = new Value[Target.length];
        for (int i = 0; i < Target.length; i++) {
            value16[i] = new Value(Target[i].getNaviObject().getInstanceName());
        }
        Param param15 = new Param("Target", value16, "array");
        Value[] value18 = new Value[Clar_iSCSITargetPortalSettingsAsXML.length];
        for (int i = 0; i < Clar_iSCSITargetPortalSettingsAsXML.length; i++) {
            value18[i] = new Value(Clar_iSCSITargetPortalSettingsAsXML[i]);
        }
        Param param17 = new Param("Clar_iSCSITargetPortalSettingsAsXML",
                value18, "array");
        // The parameter list follows the signature order, and each entry also carries its own
        // name.
        INaviActualParameter[] parameters = { param, param2, param3, param4,
                param5, param6, param7, param8, param9, param10, param11,
                param13, param15, param17 };
        // An empty ParamArrayList goes to executeMethod along with the inputs; nothing in it is
        // read after the call.
        ParamArrayList list = new ParamArrayList();
        INaviValue obj = _naviObject.executeMethod("ConfigureiSCSITargets",
            parameters, list);

        // A non-null result is copied out as a Navi_Error object and wrapped through
        // JNavi_ErrorFactory; any failure in that step is logged and rethrown.
        if (obj != null) {
            try {
                returnval = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(obj, "Navi_Error"), true);
            }
            catch (Exception exc) {
                JNfxLog.ERROR(
                    "Exception generated in method ConfigureiSCSITargets"
                            + "obtaining return result", "ConfigureiSCSITargets");
                throw exc;
            }
        }
        return returnval;
    }

    /**
     * DestroyiSCSIVirtualPort(JClar_VirtualPort VirtualPort) throws Exception
     */
    public JNavi_Error DestroyiSCSIVirtualPort(JClar_VirtualPort VirtualPort)
            throws Exception {
        JNavi_Error returnval = null;
        // Only the virtual port's instance name is sent; a null VirtualPort throws
        // NullPointerException before the call.
        Param param = new Param("VirtualPort", VirtualPort.getNaviObject()
                .getInstanceName());
        INaviActualParameter[] parameters = { param };
        ParamArrayList list = new ParamArrayList();
        INaviValue obj = _naviObject.executeMethod("DestroyiSCSIVirtualPort",
            parameters, list);

        // The result is handled as in ConfigureiSCSITargets: null passes through, otherwise it is
        // wrapped as a JNavi_Error.
        if (obj != null) {
            try {
                returnval = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(obj, "Navi_Error"), true);
            }
            catch (Exception exc) {
                JNfxLog.ERROR(
                    "Exception generated in method DestroyiSCSIVirtualPort"
                            + "obtaining return result",
                    "DestroyiSCSIVirtualPort");
                throw exc;
            }
        }
        return returnval;
    }

    /**
     * CreateiSCSIPortalGroup(JClar_iSCSINode iSCSINode, String
     * Clar_iSCSINodeSettingsAsXML, String Clar_iSCSIPortalGroupSettingsAsXML)
     * throws Exception
     */
    public JNavi_Error CreateiSCSIPortalGroup(JClar_iSCSINode iSCSINode,
            String Clar_iSCSINodeSettingsAsXML,
            String Clar_iSCSIPortalGroupSettingsAsXML) throws Exception {
        JNavi_Error returnval = null;
        // The node goes by instance name, while both settings strings are passed as plain string
        // parameters.
        Param param = new Param("iSCSINode", iSCSINode.getNaviObject()
                .getInstanceName());
        Param param2 = new Param("Clar_iSCSINodeSettingsAsXML",
                Clar_iSCSINodeSettingsAsXML);
        Param param3 = new Param("Clar_iSCSIPortalGroupSettingsAsXML",
                Clar_iSCSIPortalGroupSettingsAsXML);
        INaviActualParameter[] parameters = { param, param2, param3 };
        ParamArrayList list = new ParamArrayList();
        INaviValue obj = _naviObject.executeMethod("CreateiSCSIPortalGroup",
            parameters, list);

        if (obj != null) {
            try {
                returnval = JNavi_ErrorFactory.Create(
                    WrapperUtility.CopyObjectFromValue(obj, "Navi_Error"), true);
            }
            catch (Exception exc) {
                JNfxLog.ERROR(
                    "Exception generated in method CreateiSCSIPortalGroup"
                            + "obtaining return result",
                    "CreateiSCSIPortalGroup");
                throw exc;
            }
        }
        return returnval;
    }

    /**
     * Clar_iSCSINode instances associated through
     * NaviConnection_SPiSCSIAdminHasiSCSINode, or null if there are none.
     */
    public JClar_iSCSINode[] NaviConnection_SPiSCSIAdminHasiSCSINode(
            String[] requestedProperties) {
        // The result is null, not an empty array, when nothing is associated, so callers must
        // check for null before iterating.
        JClar_iSCSINode[] results = null;
        // associators asks for related Clar_iSCSINode objects through the named association,
        // limited to requestedProperties; CIMAPI turns the returned values into INaviObject
        // handles.
        INaviObject[] obj = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviConnection_SPiSCSIAdminHasiSCSINode",
                    "Clar_iSCSINode", requestedProperties));
        if (obj != null && obj.length != 0) {
            int size = obj.length;
            results = new JClar_iSCSINode[size];
            for (int i = 0; i < size; i++) {
                // Each element is whatever the factory returns for that object, built with the
                // same requestedProperties.
                results[i] = JClar_iSCSINodeFactory.Create(
                    obj[i], requestedProperties);
            }
        }
        return results;
    }// End method NaviConnection_SPiSCSIAdminHasiSCSINode

    /**
     * Clar_iSCSIProtocolEndpoint instances associated through
     * NaviConnection_SPiSCSIAdminHasiSCSIEndPoints, or null if there are none.
     */
    public JClar_iSCSIProtocolEndpoint[] NaviConnection_SPiSCSIAdminHasiSCSIEndPoints(
            String[] requestedProperties) {
        JClar_iSCSIProtocolEndpoint[] results = null;
        // The lookup follows the same pattern as the iSCSI node lookup, with the association and
        // class names for protocol endpoints.
        INaviObject[] obj = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators(
                    "NaviConnection_SPiSCSIAdminHasiSCSIEndPoints",
                    "Clar_iSCSIProtocolEndpoint", requestedProperties));
        if (obj != null && obj.length != 0) {
            int size = obj.length;
            results = new JClar_iSCSIProtocolEndpoint[size];
            for (int i = 0; i < size; i++) {
                results[i] = JClar_iSCSIProtocolEndpointFactory
                        .Create(obj[i], requestedProperties);
            }
        }
        return results;
    }// End method NaviConnection_SPiSCSIAdminHasiSCSIEndPoints

    /**
     * EV_SPDevice instances associated through
     * NaviConnection_SPiSCSIAdminHas_EV_SPDevice, or null if there are none.
     */
    public JEV_SPDevice[] NaviConnection_SPiSCSIAdminHas_EV_SPDevice(
            String[] requestedProperties) {
        JEV_SPDevice[] results = null;
        // The related EV_SPDevice objects are fetched and wrapped the same way; an empty lookup
        // again returns null.
        INaviObject[] obj = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviConnection_SPiSCSIAdminHas_EV_SPDevice",
                    "EV_SPDevice", requestedProperties));
        if (obj != null && obj.length != 0) {
            int size = obj.length;
            results = new JEV_SPDevice[size];
            for (int i = 0; i < size; i++) {
                results[i] = JEV_SPDeviceFactory.Create(obj[i],
                    requestedProperties);
            }
        }
        return results;
    }// End method NaviConnection_SPiSCSIAdminHas_EV_SPDevice

    /**
     * NaviConnection_Feature instances associated through
     * NaviConnection_FeatureHasSPiSCSIAdmin, or null if there are none.
     */
    public JNaviConnection_Feature[] NaviConnection_FeatureHasSPiSCSIAdmin(
            String[] requestedProperties) {
        JNaviConnection_Feature[] results = null;
        // This association is named from the feature side, and the lookup asks for
        // NaviConnection_Feature objects; otherwise it works like the other lookups.
        INaviObject[] obj = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviConnection_FeatureHasSPiSCSIAdmin",
                    "NaviConnection_Feature", requestedProperties));
        if (obj != null && obj.length != 0) {
            int size = obj.length;
            results = new JNaviConnection_Feature[size];
            for (int i = 0; i < size; i++) {
                results[i] = JNaviConnection_FeatureFactory
                        .Create(obj[i], requestedProperties);
            }
        }
        return results;
    }// End method NaviConnection_FeatureHasSPiSCSIAdmin

} /* end JNaviConnection_SPiSCSIAdminAuto */
