/*
 * Adds Mask and Gateway string readers to the IP route wrapper. Each reader calls testProperty and
 * reads the named property of the wrapped _naviObject as a string. On any exception it logs an
 * error tagged Clar_IPv4Route before rethrowing it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_IPv4RouteAuto extends JClar_IPRoute {
    /**
     * 
     * @param obj
     */
    public JClar_IPv4RouteAuto(INaviObject obj) {
        // Constructors only forward to JClar_IPRoute; no fields are added.
        super(obj);
    }
 
       /**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public JClar_IPv4RouteAuto(INaviObject obj,
        boolean areOptionalNaviProperties) {
        super(obj, areOptionalNaviProperties);
    }
 
       /**
     * 
     * @param obj
     * @param cols
     */
    public JClar_IPv4RouteAuto(INaviObject obj, String[] cols) {
        super(obj, cols);
    }
 
/**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public JClar_IPv4RouteAuto(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        super(obj, areOptionalNaviProperties, cols);
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String Mask()
        throws Exception
    {
        // Overwritten on success; a failure rethrows, so this initial string is never what a
        // caller sees when the read fails.
        String res = "unavailable";

        testProperty("Mask");
        try {

            res = _naviObject.getPropertyByName("Mask").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Mask in class Clar_IPv4Route", "Clar_IPv4Route");
            throw e;
        }

	return res;
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String Gateway()
        throws Exception
    {
        String res = "unavailable";

        testProperty("Gateway");
        try {

            // Same pattern as Mask; testProperty sits outside the try, so its exceptions are not
            // logged here.
            res = _naviObject.getPropertyByName("Gateway").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Gateway in class Clar_IPv4Route", "Clar_IPv4Route");
            throw e;
        }

	return res;
    }
 }
