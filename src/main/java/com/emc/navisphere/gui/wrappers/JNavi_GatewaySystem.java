/*
 * Wraps a remote gateway-system object and exposes five of its properties as strings. Each getter
 * checks the property with testProperty and reads it from the inherited _naviObject. On failure it
 * logs an error naming JNavi_GatewaySystem and rethrows the same exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JEV_BASE directly; each of the four constructors only passes its arguments to the
 * matching base constructor.
 */
public class JNavi_GatewaySystem
    extends JEV_BASE
{
    public JNavi_GatewaySystem(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JNavi_GatewaySystem(INaviObject naviObject, boolean isPath)
    {
        super(naviObject, isPath);
    }
    public JNavi_GatewaySystem(INaviObject naviObject, String[] attributesToPin)
    {
        super(naviObject, attributesToPin);
    }
    public JNavi_GatewaySystem(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        super(naviObject, isPath, attributesToPin);
    }
    
    public String domainname()
        throws Exception
    {
        final String DEFdomainname = null;
        // testProperty runs outside the try block, so failures it raises are passed on without
        // being logged here.
        testProperty("domainname");
        try {
            return _naviObject.getPropertyByName("domainname").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property domainname in class JNavi_GatewaySystem", "JNavi_GatewaySystem");
            throw e;
        }
    }
    
    public String loginstate()
        throws Exception
    {
        final String DEFloginstate = null;
        testProperty("loginstate");
        try {
            // The login state comes back as the raw string from getAsString; no mapping to fixed
            // values is done here.
            return _naviObject.getPropertyByName("loginstate").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property loginstate in class JNavi_GatewaySystem", "JNavi_GatewaySystem");
            throw e;
        }
    }
    
    public String port()
        throws Exception
    {
        final String DEFport = null;
        testProperty("port");
        try {
            // The port is returned as the property's string form and is not parsed, so callers
            // that need a number must convert it themselves.
            return _naviObject.getPropertyByName("port").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property port in class JNavi_GatewaySystem", "JNavi_GatewaySystem");
            throw e;
        }
    }
    
    public String islocaldomain()
        throws Exception
    {
        final String DEFislocaldomain = null;
        testProperty("islocaldomain");
        try {
            // The value is returned as a string rather than a boolean, exactly as getAsString
            // supplies it.
            return _naviObject.getPropertyByName("islocaldomain").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property islocaldomain in class JNavi_GatewaySystem", "JNavi_GatewaySystem");
            throw e;
        }
    }
    
    public String secureport()
        throws Exception
    {
        final String DEFsecureport = null;
        testProperty("secureport");
        try {
            // Read and returned in the same way as port, as an unparsed string.
            return _naviObject.getPropertyByName("secureport").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property secureport in class JNavi_GatewaySystem", "JNavi_GatewaySystem");
            throw e;
        }
    }
    
}
