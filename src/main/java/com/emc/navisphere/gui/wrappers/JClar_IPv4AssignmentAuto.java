/*
 * Adds three string readers, Address, SubnetMask and Gateway, to the IP assignment wrapper; each
 * pulls the named property from the wrapped _naviObject. Every reader calls testProperty first and
 * then reads the value as a string inside a try. On any exception the try logs an error tagged
 * Clar_IPv4Assignment and rethrows. The constructors only forward to JClar_IPAssignment.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_IPv4AssignmentAuto extends JClar_IPAssignment {
    /**
     * 
     * @param obj
     */
    public JClar_IPv4AssignmentAuto(INaviObject obj) {
        super(obj);
    }
 
       /**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public JClar_IPv4AssignmentAuto(INaviObject obj,
        boolean areOptionalNaviProperties) {
        super(obj, areOptionalNaviProperties);
    }
 
       /**
     * 
     * @param obj
     * @param cols
     */
    public JClar_IPv4AssignmentAuto(INaviObject obj, String[] cols) {
        super(obj, cols);
    }
 
/**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public JClar_IPv4AssignmentAuto(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        super(obj, areOptionalNaviProperties, cols);
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String Address()
        throws Exception
    {
        // The initial string is replaced on success and a failure rethrows, so the caller receives
        // the property value or an exception; the same holds for SubnetMask and Gateway.
        String res = "unavailable";

        // Called outside the try, so anything testProperty throws is not logged by this class.
        testProperty("Address");
        try {

            res = _naviObject.getPropertyByName("Address").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Address in class Clar_IPv4Assignment", "Clar_IPv4Assignment");
            throw e;
        }

	return res;
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String SubnetMask()
        throws Exception
    {
        String res = "unavailable";

        testProperty("SubnetMask");
        try {

            // Reads the SubnetMask property as a string, with the same log-and-rethrow handling as
            // Address.
            res = _naviObject.getPropertyByName("SubnetMask").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property SubnetMask in class Clar_IPv4Assignment", "Clar_IPv4Assignment");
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

            // Gateway follows the same pattern; if the lookup yields null, the getValue call
            // throws a NullPointerException, which is logged and rethrown.
            res = _naviObject.getPropertyByName("Gateway").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Gateway in class Clar_IPv4Assignment", "Clar_IPv4Assignment");
            throw e;
        }

	return res;
    }
 }
