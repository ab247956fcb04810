/*
 * Adds DestinationPrefixLength, read as an int, and Lifetime, read as a string, to the IP route
 * wrapper. Both readers call testProperty and read the property of the wrapped _naviObject by
 * name. On any exception they log an error tagged Clar_IPv6Route before rethrowing it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_IPv6RouteAuto extends JClar_IPRoute {
    /**
     * 
     * @param obj
     */
    public JClar_IPv6RouteAuto(INaviObject obj) {
        // Constructors forward unchanged to JClar_IPRoute.
        super(obj);
    }
 
       /**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public JClar_IPv6RouteAuto(INaviObject obj,
        boolean areOptionalNaviProperties) {
        super(obj, areOptionalNaviProperties);
    }
 
       /**
     * 
     * @param obj
     * @param cols
     */
    public JClar_IPv6RouteAuto(INaviObject obj, String[] cols) {
        super(obj, cols);
    }
 
/**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public JClar_IPv6RouteAuto(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        super(obj, areOptionalNaviProperties, cols);
    }
 
    public int DestinationPrefixLength()
        throws Exception
    {
        int res = 0;

        testProperty("DestinationPrefixLength");
        try {

            // Read with getAsInt and no range check; the initial 0 is only a placeholder, since a
            // failure rethrows instead of returning it.
            res = _naviObject.getPropertyByName("DestinationPrefixLength").getValue()
                    .getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property DestinationPrefixLength in class Clar_IPv6Route", "Clar_IPv6Route");
            throw e;
        }

	return res;
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String Lifetime()
        throws Exception
    {
        String res = "unavailable";

        testProperty("Lifetime");
        try {

            // Lifetime comes back as a string, unlike the 64-bit lifetime readers of the IPv6
            // assignment wrapper; a failure is logged and rethrown.
            res = _naviObject.getPropertyByName("Lifetime").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Lifetime in class Clar_IPv6Route", "Clar_IPv6Route");
            throw e;
        }

	return res;
    }
 }
