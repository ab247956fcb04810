/*
 * Wraps a server-attribute object with typed accessors for operating-system details. Each
 * constructor passes its arguments straight to JEV_ServerAttribute, which supplies the _naviObject
 * that the accessors read. The three getters call testProperty with the property name, then fetch
 * that property's value as a string, and log and rethrow on failure. GetStatus instead invokes the
 * object's GetStatus method and converts the returned array to strings.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_OperatingSystemSAAuto extends JEV_ServerAttribute
{

    public JEV_OperatingSystemSAAuto(INaviObject naviobject)
    {
        super(naviobject);
    }

    public JEV_OperatingSystemSAAuto(INaviObject naviobject, boolean forCreate)
    {
        super(naviobject, forCreate);
    }

    public JEV_OperatingSystemSAAuto(INaviObject naviobject, String props[])
    {
        super(naviobject, props);
    }

    public JEV_OperatingSystemSAAuto(INaviObject naviobject, boolean forCreate, String props[])
    {
        super(naviobject, forCreate, props);
    }

    public String PlatformName()
        throws Exception
    {
        String ret = "unavailable";
        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without the error log below.
        testProperty("PlatformName");
        try
        {
            ret = _naviObject.getPropertyByName("PlatformName").getValue().getAsString();
        }
        catch(Exception ex)
        {
            // Any failure in the lookup chain, such as a missing property or value, is logged
            // under the EV_OperatingSystemSA tag and rethrown unchanged. The method therefore
            // either returns the property text or throws.
            JNfxLog.ERROR("Exception detected obtaining property PlatformName in class EV_OperatingSystemSA", "EV_OperatingSystemSA");
            throw ex;
        }
        return ret;
    }

    public String OSName()
        throws Exception
    {
        String ret = "unavailable";
        testProperty("OSName");
        try
        {
            ret = _naviObject.getPropertyByName("OSName").getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property OSName in class EV_OperatingSystemSA", "EV_OperatingSystemSA");
            throw ex;
        }
        return ret;
    }

    public String OSVersionAsString()
        throws Exception
    {
        String ret = "unavailable";
        testProperty("OSVersionAsString");
        try
        {
            ret = _naviObject.getPropertyByName("OSVersionAsString").getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property OSVersionAsString in class EV_OperatingSystemSA", "EV_OperatingSystemSA");
            throw ex;
        }
        return ret;
    }

    @Override
    public String[] GetStatus()
        throws Exception
    {
        INaviValue res = null;
        String ret[] = null;
        INaviActualParameter args[] = new INaviActualParameter[0];
        ParamArrayList outList = new ParamArrayList();
        // Invoked with an empty argument array, and outList is handed over for any output
        // parameters.
        res = _naviObject.executeMethod("GetStatus", args, outList);
        // A null result skips conversion, and the method returns null. Otherwise the array is
        // converted in order: a three-element result gives a three-element String[], and an empty
        // one gives a zero-length array.
        if(res != null)
            try
            {
                INaviValue result[] = res.getAsArray();
                int l = result.length;
                ret = new String[l];
                for(int i = 0; i < l; i++)
                    ret[i] = result[i].getAsString();

            }
            catch(Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
                throw e;
            }
        return ret;
    }
}
