/*
 * Exposes a virtual port's capability flags through typed getters and one association query, on
 * top of the general capabilities wrapper. Each getter calls testProperty, then reads a named
 * property from _naviObject as a boolean, logging and rethrowing any failure in that read. The
 * association query returns wrapped network port objects, or null when none are found.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The constructors only forward to JCIM_Capabilities, which deals with bGetInfoAndValidate and the
 * property list.
 */
public class JClar_VirtualPortCapabilitiesAuto extends JCIM_Capabilities
{

    public JClar_VirtualPortCapabilitiesAuto(INaviObject navipassedObject) {
        super(navipassedObject);
    }

    public JClar_VirtualPortCapabilitiesAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate) {
        super(navipassedObject, bGetInfoAndValidate);
    }

    public JClar_VirtualPortCapabilitiesAuto(INaviObject navipassedObject, String[] sPropertyList) {
        super(navipassedObject, sPropertyList);
    }

    public JClar_VirtualPortCapabilitiesAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate, String[] sPropertyList) {
        super(navipassedObject, bGetInfoAndValidate, sPropertyList);
    }

    public boolean UserSettableName()
        throws Exception
    {
        // testProperty is called outside the try, so its exceptions skip the log entry below.
        testProperty("UserSettableName");
        try
        {
            // The property lookup and the boolean conversion share one try, so a missing property
            // and a failed conversion are logged the same way.
            return _naviObject.getPropertyByName("UserSettableName").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UserSettableName in class Clar_VirtualPortCapabilities", "Clar_VirtualPortCapabilities");
            throw e;
        }
    }

    public boolean VLANSupported()
        throws Exception
    {
        testProperty("VLANSupported");
        try
        {
            // Same read pattern, for the VLANSupported flag.
            return _naviObject.getPropertyByName("VLANSupported").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property VLANSupported in class Clar_VirtualPortCapabilities", "Clar_VirtualPortCapabilities");
            throw e;
        }
    }

    public boolean MultipleAddressesAllowed()
        throws Exception
    {
        testProperty("MultipleAddressesAllowed");
        try
        {
            // Same read pattern; this flag is read directly from the wrapped object on each call.
            return _naviObject.getPropertyByName("MultipleAddressesAllowed").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MultipleAddressesAllowed in class Clar_VirtualPortCapabilities", "Clar_VirtualPortCapabilities");
            throw e;
        }
    }

    /**
     * Finds Clar_NetworkPort objects over Clar_NetworkPortHas_VirtualPortCapabilities. A null
     * conversion or no results gives null, not an empty array, and each object found is wrapped
     * with the same RoleTypes.
     */
    public JClar_NetworkPort[] Clar_NetworkPortHas_VirtualPortCapabilities(String RoleTypes[])
    {
        JClar_NetworkPort jClar_NetworkPortArray[] = null;
        INaviValue[] naviValueassociators = _naviObject.associators("Clar_NetworkPortHas_VirtualPortCapabilities", "Clar_NetworkPort", RoleTypes);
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
}
