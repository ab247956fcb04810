/*
 * Extends the IO module wrapper with a SupportedSpeeds variant guarded by a version check on a
 * caller-supplied INaviObject.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

// class JEV_IOModuleDevice
public class JEV_IOModuleDevice extends JEV_IOModuleDeviceAuto
{
    public JEV_IOModuleDevice(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_IOModuleDevice(INaviObject naviObject, boolean retriveAttribs)
    {
        super(naviObject, retriveAttribs);
    }

    public JEV_IOModuleDevice(INaviObject naviObject, String[] getParameterList)
    {
        super(naviObject, getParameterList);
    }

    public JEV_IOModuleDevice(INaviObject naviObject, boolean retriveAttribs, String[] getParameterList)
    {
        super(naviObject, retriveAttribs, getParameterList);
    }

    /**
     * Returns the one-element array {65535} when IsCimomAtLeastVersion reports that naviObject is
     * below "6.29.0". Otherwise it calls the inherited no-argument SupportedSpeeds. If that call
     * throws, the error is only logged and the default array is returned, unlike the getters that
     * rethrow. The version check uses the passed object, not this wrapper's own.
     */
    public long[] SupportedSpeeds(INaviObject naviObject)
            throws Exception
    {
        long[] speeds = new long[] {65535};
        if( !JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObject, "6.29.0") ){
            return speeds;
        }
        try
        {
            speeds = super.SupportedSpeeds();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR(e.toString(), "JEV_IOModuleDevice::SupportedSpeeds");
        }

        return speeds;
    }

    /**
     * This field is shared by all instances and is not written by SupportedSpeeds.
     */
    private static long[] supportedSpeeds = null;
}
