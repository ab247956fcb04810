/*
 * Gives typed Java access to one managed virtual port object held in _naviObject. Property getters
 * read a named property and convert it to int, long, boolean or String. Two operations run a named
 * remote method and wrap any returned error value. Four association queries fetch related objects
 * and wrap each one through that type's factory. Nothing is cached in this class, so each call
 * goes straight to _naviObject. Getters and operations log a failed read or wrap and then rethrow
 * it; the association queries declare no checked exceptions and return null instead of an empty
 * array when nothing is found.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Generated base for the virtual port wrapper, built on the logical device wrapper; the four
 * constructors only forward their arguments, and the superclass deals with bGetInfoAndValidate and
 * sPropertyList.
 */
public class JClar_VirtualPortAuto extends JCIM_LogicalDevice
{

    public JClar_VirtualPortAuto(INaviObject navipassedObject) {
        super(navipassedObject);
    }

    public JClar_VirtualPortAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate) {
        super(navipassedObject, bGetInfoAndValidate);
    }

    public JClar_VirtualPortAuto(INaviObject navipassedObject, String[] sPropertyList) {
        super(navipassedObject, sPropertyList);
    }

    public JClar_VirtualPortAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate, String[] sPropertyList) {
        super(navipassedObject, bGetInfoAndValidate, sPropertyList);
    }

    /**
     * Reads SPID with the signed int conversion, getAsInt.
     */
    public int SPID()
        throws Exception
    {
        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // error log entry below.
        testProperty("SPID");
        try
        {
            // Lookup, value fetch and conversion sit in one try, so a missing property or a failed
            // int conversion is logged once and then rethrown unchanged.
            return _naviObject.getPropertyByName("SPID").getValue().getAsInt();
        }
        catch(Exception e)
        {
            // Both the message and the log source use the name Clar_VirtualPort, the class name
            // that the virtual port factory checks for.
            JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_VirtualPort", "Clar_VirtualPort");
            throw e;
        }
    }

    public long VirtualPortNumber()
        throws Exception
    {
        testProperty("VirtualPortNumber");
        try
        {
            // Read with the unsigned conversion getAsUInt and returned as long, unlike SPID above,
            // which uses getAsInt.
            return _naviObject.getPropertyByName("VirtualPortNumber").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property VirtualPortNumber in class Clar_VirtualPort", "Clar_VirtualPort");
            throw e;
        }
    }

    public boolean UserSettableNiceName()
        throws Exception
    {
        testProperty("UserSettableNiceName");
        try
        {
            // Boolean flag read with getAsBool, using the same test, log and rethrow steps as
            // SPID.
            return _naviObject.getPropertyByName("UserSettableNiceName").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UserSettableNiceName in class Clar_VirtualPort", "Clar_VirtualPort");
            throw e;
        }
    }

    public String NiceName()
        throws Exception
    {
        testProperty("NiceName");
        try
        {
            // The string from getAsString is returned as is, with no trimming or substitution
            // here.
            return _naviObject.getPropertyByName("NiceName").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NiceName in class Clar_VirtualPort", "Clar_VirtualPort");
            throw e;
        }
    }

    public boolean VLANTaggingEnabled()
        throws Exception
    {
        testProperty("VLANTaggingEnabled");
        try
        {
            // Same boolean read pattern; a conversion failure is logged under this property's name
            // before it is rethrown.
            return _naviObject.getPropertyByName("VLANTaggingEnabled").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property VLANTaggingEnabled in class Clar_VirtualPort", "Clar_VirtualPort");
            throw e;
        }
    }

    public boolean IsUsingDiscoveredVLAN()
        throws Exception
    {
        testProperty("IsUsingDiscoveredVLAN");
        try
        {
            return _naviObject.getPropertyByName("IsUsingDiscoveredVLAN").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsUsingDiscoveredVLAN in class Clar_VirtualPort", "Clar_VirtualPort");
            throw e;
        }
    }

    public int VLANNumber()
        throws Exception
    {
        testProperty("VLANNumber");
        try
        {
            // VLANNumber is read as a signed int, like SPID and unlike the unsigned
            // VirtualPortNumber.
            return _naviObject.getPropertyByName("VLANNumber").getValue().getAsInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property VLANNumber in class Clar_VirtualPort", "Clar_VirtualPort");
            throw e;
        }
    }

    /**
     * Calls the remote RemovePort method with no inputs and returns its result wrapped as a
     * JNavi_Error, or null when the call gives back no value.
     */
    public JNavi_Error RemovePort()
        throws Exception
    {
        JNavi_Error jnaviReturnValue = null;
        INaviActualParameter[] naviparameters = new INaviActualParameter[0];
        // Holds any output arguments that executeMethod fills in; nothing reads it afterwards, so
        // those outputs are dropped.
        ParamArrayList naviReturnArgs = new ParamArrayList();
        // This call is outside the try, so exceptions thrown by executeMethod itself reach the
        // caller without a log entry.
        INaviValue naviValuemethodresult = _naviObject.executeMethod("RemovePort", naviparameters, naviReturnArgs);
        // A null result skips wrapping and leaves the return value null, so callers must be ready
        // for a null JNavi_Error.
        if(naviValuemethodresult != null)
        {
            try
            {
                // The returned value is copied into an object of type Navi_Error and then passed
                // to JNavi_ErrorFactory with the flag true; a failure in either step is logged and
                // rethrown.
                jnaviReturnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValuemethodresult, "Navi_Error"), true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RemovePort" + "obtaining return result", "RemovePort");
                throw e;
            }
        }
        return jnaviReturnValue;
    }

    /**
     * Sends the caller's XML string to the remote ModifySettings method as its only input; the
     * result is handled exactly as in RemovePort.
     */
    public JNavi_Error ModifySettings(String Clar_VirtualPortSettingsAsXML)
        throws Exception
    {
        JNavi_Error jnaviReturnValue = null;
        // The parameter is named Clar_VirtualPortSettingsAsXML, and the remote method receives the
        // value under that name.
        Param naviparam0 = new Param("Clar_VirtualPortSettingsAsXML", Clar_VirtualPortSettingsAsXML);
        INaviActualParameter[] naviparameters = {
            naviparam0
        };
        ParamArrayList naviReturnArgs = new ParamArrayList();
        INaviValue naviValuemethodresult = _naviObject.executeMethod("ModifySettings", naviparameters, naviReturnArgs);
        if(naviValuemethodresult != null)
        {
            try
            {
                jnaviReturnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValuemethodresult, "Navi_Error"), true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ModifySettings" + "obtaining return result", "ModifySettings");
                throw e;
            }
        }
        return jnaviReturnValue;
    }

    /**
     * Returns Clar_SPEndpoint objects linked through the Clar_VirtualPortHas_SPEndpoint
     * association, filtered by RoleTypes, each one wrapped by its factory.
     */
    public JClar_SPEndpoint[] Clar_VirtualPortHas_SPEndpoint(String RoleTypes[])
    {
        JClar_SPEndpoint jClar_SPEndpointArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("Clar_VirtualPortHas_SPEndpoint", "Clar_SPEndpoint", RoleTypes);
        INaviObject arrayCIMObjects[] = CIMAPI.NaviValuesToNaviObjects(naviValueassociators);
        // A null conversion result and an empty array both leave the return value null, so callers
        // get null or a non-empty array; for example, 0 associators give null and 3 give a
        // 3-element array.
        if(arrayCIMObjects != null && arrayCIMObjects.length != 0)
        {
            int iObjCount = arrayCIMObjects.length;
            jClar_SPEndpointArray = new JClar_SPEndpoint[iObjCount];
            // Each element comes from the target factory, which receives the same RoleTypes, and
            // whatever it returns is stored without checks.
            for(int i = 0; i < iObjCount; i++)
                jClar_SPEndpointArray[i] = JClar_SPEndpointFactory.Create(arrayCIMObjects[i], RoleTypes);

        }
        return jClar_SPEndpointArray;
    }

    /**
     * Same lookup and wrapping as the SP endpoint query, here for NaviNetwork_SPNetAdmin objects
     * over NaviNetwork_SPNetAdminHas_VirtualPort.
     */
    public JNaviNetwork_SPNetAdmin[] NaviNetwork_SPNetAdminHas_VirtualPort(String RoleTypes[])
    {
        JNaviNetwork_SPNetAdmin jNaviNetwork_SPNetAdminArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("NaviNetwork_SPNetAdminHas_VirtualPort", "NaviNetwork_SPNetAdmin", RoleTypes);
        INaviObject arrayCIMObjects[] = CIMAPI.NaviValuesToNaviObjects(naviValueassociators);
        if(arrayCIMObjects != null && arrayCIMObjects.length != 0)
        {
            int iObjCount = arrayCIMObjects.length;
            jNaviNetwork_SPNetAdminArray = new JNaviNetwork_SPNetAdmin[iObjCount];
            for(int i = 0; i < iObjCount; i++)
                jNaviNetwork_SPNetAdminArray[i] = JNaviNetwork_SPNetAdminFactory.Create(arrayCIMObjects[i], RoleTypes);

        }
        return jNaviNetwork_SPNetAdminArray;
    }

    /**
     * Same pattern, returning Clar_NetworkPort objects over the Clar_NetworkPortHas_VirtualPort
     * association.
     */
    public JClar_NetworkPort[] Clar_NetworkPortHas_VirtualPort(String RoleTypes[])
    {
        JClar_NetworkPort jClar_NetworkPortArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("Clar_NetworkPortHas_VirtualPort", "Clar_NetworkPort", RoleTypes);
        INaviObject arrayCIMObjects[] = CIMAPI.NaviValuesToNaviObjects(naviValueassociators);
        if(arrayCIMObjects != null && arrayCIMObjects.length != 0)
        {
            int iObjCount = arrayCIMObjects.length;
            jClar_NetworkPortArray = new JClar_NetworkPort[iObjCount];
            for(int i = 0; i < iObjCount; i++)
                jClar_NetworkPortArray[i] = JClar_NetworkPortFactory.Create(arrayCIMObjects[i], RoleTypes);

        }
        return jClar_NetworkPortArray;
    }

    /**
     * Same pattern, returning Clar_IPProtocolEndpoint objects over
     * Clar_VirtualPortHas_IPProtocolEndpoint; null means none were found.
     */
    public JClar_IPProtocolEndpoint[] Clar_VirtualPortHas_IPProtocolEndpoint(String RoleTypes[])
    {
        JClar_IPProtocolEndpoint jClar_IPProtocolEndpointArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("Clar_VirtualPortHas_IPProtocolEndpoint", "Clar_IPProtocolEndpoint", RoleTypes);
        INaviObject arrayCIMObjects[] = CIMAPI.NaviValuesToNaviObjects(naviValueassociators);
        if(arrayCIMObjects != null && arrayCIMObjects.length != 0)
        {
            int iObjCount = arrayCIMObjects.length;
            jClar_IPProtocolEndpointArray = new JClar_IPProtocolEndpoint[iObjCount];
            for(int i = 0; i < iObjCount; i++)
                jClar_IPProtocolEndpointArray[i] = JClar_IPProtocolEndpointFactory.Create(arrayCIMObjects[i], RoleTypes);

        }
        return jClar_IPProtocolEndpointArray;
    }
}
