/*
 * Reads the capability values of an iSCSI port through typed getters, on top of the SP endpoint
 * capabilities wrapper. Each getter calls testProperty, then reads a named property from
 * _naviObject as a boolean or as an unsigned value returned as long. A failed read is logged under
 * this class's name and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The constructors only forward to JClar_SPEndpointCapabilities, which deals with validation and
 * the property list.
 */
public class JClar_iSCSIPortCapabilitiesAuto extends JClar_SPEndpointCapabilities
{

    public JClar_iSCSIPortCapabilitiesAuto(INaviObject navipassedObject) {
        super(navipassedObject);
    }

    public JClar_iSCSIPortCapabilitiesAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate) {
        super(navipassedObject, bGetInfoAndValidate);
    }

    public JClar_iSCSIPortCapabilitiesAuto(INaviObject navipassedObject, String[] sPropertyList) {
        super(navipassedObject, sPropertyList);
    }

    public JClar_iSCSIPortCapabilitiesAuto(INaviObject navipassedObject, boolean bGetInfoAndValidate, String[] sPropertyList) {
        super(navipassedObject, bGetInfoAndValidate, sPropertyList);
    }

    public boolean iSNSDomainRegistrationSupported()
        throws Exception
    {
        // testProperty runs outside the try, so its exceptions are not logged here.
        testProperty("iSNSDomainRegistrationSupported");
        try
        {
            return _naviObject.getPropertyByName("iSNSDomainRegistrationSupported").getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property iSNSDomainRegistrationSupported in class Clar_iSCSIPortCapabilities", "Clar_iSCSIPortCapabilities");
            throw e;
        }
    }

    public long MaxiSCSITargetPortalsPerIP()
        throws Exception
    {
        testProperty("MaxiSCSITargetPortalsPerIP");
        try
        {
            // Limit read with getAsUInt and returned as a long.
            return _naviObject.getPropertyByName("MaxiSCSITargetPortalsPerIP").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MaxiSCSITargetPortalsPerIP in class Clar_iSCSIPortCapabilities", "Clar_iSCSIPortCapabilities");
            throw e;
        }
    }

    public long MaxPortalGroupsPerVirtualPort()
        throws Exception
    {
        testProperty("MaxPortalGroupsPerVirtualPort");
        try
        {
            // Same unsigned read; a failure is logged under this property's name and then rethrown
            // unchanged.
            return _naviObject.getPropertyByName("MaxPortalGroupsPerVirtualPort").getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MaxPortalGroupsPerVirtualPort in class Clar_iSCSIPortCapabilities", "Clar_iSCSIPortCapabilities");
            throw e;
        }
    }
}
