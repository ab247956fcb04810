/*
 * Wraps one iSCSI node object from _naviObject with typed property getters, a settings operation
 * and three association queries. Getters call testProperty, then read and convert a named
 * property, logging and rethrowing a failed read. ModifySettings sends an XML string to a remote
 * method and wraps any returned error value, returning null when there is none. Each association
 * query follows a named association, wraps the objects it finds through that type's factory, and
 * returns null rather than an empty array when nothing is linked.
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
 * Built on the general managed element wrapper; the four constructors only forward their arguments
 * to it.
 */
public class JClar_iSCSINodeAuto extends JCIM_ManagedElement
{

    public JClar_iSCSINodeAuto(INaviObject navipassedObject) {
        super(navipassedObject);
    }

    public JClar_iSCSINodeAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate) {
        super(navipassedObject, bGetInfoAndValidate);
    }

    public JClar_iSCSINodeAuto(INaviObject navipassedObject, String[] sPropertyList) {
        super(navipassedObject, sPropertyList);
    }

    public JClar_iSCSINodeAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate, String[] sPropertyList) {
        super(navipassedObject, bGetInfoAndValidate, sPropertyList);
    }

    public String IQN()
        throws Exception
    {
        // Runs outside the try, so exceptions from testProperty reach the caller without the log
        // entry.
        testProperty("IQN");
        try
        {
            // The IQN string is returned exactly as getAsString gives it.
            return _naviObject.getPropertyByName("IQN").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IQN in class Clar_iSCSINode", "Clar_iSCSINode");
            throw e;
        }
    }

    public long SPID()
        throws Exception
    {
        testProperty("SPID");
        try
        {
            // Unlike the virtual port wrapper, which reads SPID with getAsInt, this class reads
            // SPID with getAsUInt and returns it as a long.
            return _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_iSCSINode", "Clar_iSCSINode");
            throw e;
        }
    }

    public String Alias()
        throws Exception
    {
        testProperty("Alias");
        try
        {
            // Alias is read as a string through the same test, log and rethrow steps.
            return _naviObject.getPropertyByName("Alias").getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Alias in class Clar_iSCSINode", "Clar_iSCSINode");
            throw e;
        }
    }

    public boolean MCSSupported()
        throws Exception
    {
        testProperty("MCSSupported");
        try
        {
            // The boolean read and its conversion are covered by the same catch, so either failure
            // is logged under MCSSupported.
            return _naviObject.getPropertyByName("MCSSupported").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MCSSupported in class Clar_iSCSINode", "Clar_iSCSINode");
            throw e;
        }
    }

    /**
     * Sends the caller's XML as the single parameter Clar_iSCSINodeSettingsAsXML to the remote
     * ModifySettings method and returns the wrapped JNavi_Error, or null when no value comes back.
     */
    public JNavi_Error ModifySettings(String Clar_iSCSINodeSettingsAsXML)
        throws Exception
    {
        JNavi_Error jnaviReturnValue = null;
        Param naviparam0 = new Param("Clar_iSCSINodeSettingsAsXML", Clar_iSCSINodeSettingsAsXML);
        INaviActualParameter[] naviparameters = {
            naviparam0
        };
        // Receives any output arguments from the call; nothing reads them afterwards.
        ParamArrayList naviReturnArgs = new ParamArrayList();
        // This call is outside the try, so an exception from executeMethod propagates without
        // being logged here.
        INaviValue naviValuemethodresult = _naviObject.executeMethod("ModifySettings", naviparameters, naviReturnArgs);
        if(naviValuemethodresult != null)
        {
            try
            {
                // The result is copied as an object of type Navi_Error and wrapped through
                // JNavi_ErrorFactory with the flag true; a failure is logged under ModifySettings
                // and rethrown.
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
     * Returns Clar_NetworkPort objects linked over Clar_iSCSINodeHas_NetworkPort, filtered by
     * RoleTypes.
     */
    public JClar_NetworkPort[] Clar_iSCSINodeHas_NetworkPort(String RoleTypes[])
    {
        JClar_NetworkPort jClar_NetworkPortArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("Clar_iSCSINodeHas_NetworkPort", "Clar_NetworkPort", RoleTypes);
        INaviObject arrayCIMObjects[] = CIMAPI.NaviValuesToNaviObjects(naviValueassociators);
        // A null conversion result or no objects leaves the return value null; for example, 2
        // associators give a 2-element array in the same order.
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
     * Same pattern, returning Clar_iSCSIPortalGroup objects over Clar_iSCSINodeHas_PortalGroup.
     */
    public JClar_iSCSIPortalGroup[] Clar_iSCSINodeHas_PortalGroup(String RoleTypes[])
    {
        JClar_iSCSIPortalGroup jClar_iSCSIPortalGroupArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("Clar_iSCSINodeHas_PortalGroup", "Clar_iSCSIPortalGroup", RoleTypes);
        INaviObject arrayCIMObjects[] = CIMAPI.NaviValuesToNaviObjects(naviValueassociators);
        if(arrayCIMObjects != null && arrayCIMObjects.length != 0)
        {
            int iObjCount = arrayCIMObjects.length;
            jClar_iSCSIPortalGroupArray = new JClar_iSCSIPortalGroup[iObjCount];
            for(int i = 0; i < iObjCount; i++)
                jClar_iSCSIPortalGroupArray[i] = JClar_iSCSIPortalGroupFactory.Create(arrayCIMObjects[i], RoleTypes);

        }
        return jClar_iSCSIPortalGroupArray;
    }

    /**
     * Same pattern, returning NaviConnection_SPiSCSIAdmin objects over
     * NaviConnection_SPiSCSIAdminHasiSCSINode; the RoleTypes array is also passed to each
     * wrapper's factory.
     */
    public JNaviConnection_SPiSCSIAdmin[] NaviConnection_SPiSCSIAdminHasiSCSINode(String RoleTypes[])
    {
        JNaviConnection_SPiSCSIAdmin jNaviConnection_SPiSCSIAdminArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("NaviConnection_SPiSCSIAdminHasiSCSINode", "NaviConnection_SPiSCSIAdmin", RoleTypes);
        INaviObject arrayCIMObjects[] = CIMAPI.NaviValuesToNaviObjects(naviValueassociators);
        if(arrayCIMObjects != null && arrayCIMObjects.length != 0)
        {
            int iObjCount = arrayCIMObjects.length;
            jNaviConnection_SPiSCSIAdminArray = new JNaviConnection_SPiSCSIAdmin[iObjCount];
            for(int i = 0; i < iObjCount; i++)
                jNaviConnection_SPiSCSIAdminArray[i] = JNaviConnection_SPiSCSIAdminFactory.Create(arrayCIMObjects[i], RoleTypes);

        }
        return jNaviConnection_SPiSCSIAdminArray;
    }
}
