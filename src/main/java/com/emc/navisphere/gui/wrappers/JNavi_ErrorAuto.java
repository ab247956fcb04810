/*
 * Reads four properties of a server error object: the success flag, the numeric error code, and
 * the why and where strings. Each getter calls testProperty first and then reads the named
 * property from the inherited _naviObject. A failure is logged under the Navi_Error name and
 * rethrown, so a getter either returns the server's value or throws.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_ErrorAuto extends JEV_BASE
{
    public JNavi_ErrorAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_ErrorAuto(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_ErrorAuto(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_ErrorAuto(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }

    /**
     * Read with getAsBool. The wrapper itself is null when an operation got no reply, so callers
     * check for null before calling this.
     */
    public boolean success() throws Exception
    {
        boolean returnValue = false;

        testProperty("success");

        try
        {
            returnValue = _naviObject.getPropertyByName("success").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property success in class Navi_Error", "Navi_Error");
            throw e;
        }

        return returnValue;
    }

    /**
     * Read with getAsUInt into a long, the same accessor the folderType getter uses.
     */
    public long errorCode() throws Exception
    {
        long returnValue = 0;

        testProperty("errorCode");

        try
        {
            returnValue = _naviObject.getPropertyByName("errorCode").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property errorCode in class Navi_Error", "Navi_Error");
            throw e;
        }

        return returnValue;
    }

    /**
     * why and where are separate string reads; each one makes its own testProperty call and
     * property lookup.
     */
    public String why() throws Exception
    {
        String returnValue = "unavailable";

        testProperty("why");

        try
        {
            returnValue = _naviObject.getPropertyByName("why").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property why in class Navi_Error", "Navi_Error");
            throw e;
        }

        return returnValue;
    }

    public String where() throws Exception
    {
        String returnValue = "unavailable";

        testProperty("where");

        try
        {
            returnValue = _naviObject.getPropertyByName("where").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property where in class Navi_Error", "Navi_Error");
            throw e;
        }

        return returnValue;
    }

}
