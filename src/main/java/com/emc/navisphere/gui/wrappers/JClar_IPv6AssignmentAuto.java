/*
 * Adds ten typed readers to the IP assignment wrapper. Five return strings: LinkLocal,
 * GlobalUnicast, InterfaceIdentifier, Prefix and Gateway. Three return ints: AddressPreference,
 * PrefixLen and SubnetLen. Two use 64-bit reads: PreferredLifetime and ValidLifetime. Each reader
 * calls testProperty, reads its property by name from the wrapped _naviObject and converts it. On
 * any exception it logs an error tagged Clar_IPv6Assignment and rethrows. The constructors only
 * forward to JClar_IPAssignment, and no state is added.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_IPv6AssignmentAuto extends JClar_IPAssignment {
    /**
     * 
     * @param obj
     */
    public JClar_IPv6AssignmentAuto(INaviObject obj) {
        // Each constructor hands its arguments to the matching JClar_IPAssignment constructor.
        super(obj);
    }
 
       /**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public JClar_IPv6AssignmentAuto(INaviObject obj,
        boolean areOptionalNaviProperties) {
        super(obj, areOptionalNaviProperties);
    }
 
       /**
     * 
     * @param obj
     * @param cols
     */
    public JClar_IPv6AssignmentAuto(INaviObject obj, String[] cols) {
        super(obj, cols);
    }
 
/**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public JClar_IPv6AssignmentAuto(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        super(obj, areOptionalNaviProperties, cols);
    }
 
    public int AddressPreference()
        throws Exception
    {
        int res = 0;

        // testProperty sits outside the try in every reader here, so whatever it throws reaches
        // the caller without being logged.
        testProperty("AddressPreference");
        try {

            // Read with getAsInt. The initial 0 is overwritten on success and never returned after
            // a failure, because the exception is rethrown.
            res = _naviObject.getPropertyByName("AddressPreference").getValue()
                    .getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property AddressPreference in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String LinkLocal()
        throws Exception
    {
        String res = "unavailable";

        testProperty("LinkLocal");
        try {

            // String readers like this one start from "unavailable". A successful read replaces it
            // and a failed read rethrows, so callers see the property value or an exception.
            res = _naviObject.getPropertyByName("LinkLocal").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property LinkLocal in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String GlobalUnicast()
        throws Exception
    {
        String res = "unavailable";

        testProperty("GlobalUnicast");
        try {

            // Same string read as LinkLocal, logged under the GlobalUnicast property name.
            res = _naviObject.getPropertyByName("GlobalUnicast").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property GlobalUnicast in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String InterfaceIdentifier()
        throws Exception
    {
        String res = "unavailable";

        testProperty("InterfaceIdentifier");
        try {

            // Same string read pattern, applied to InterfaceIdentifier.
            res = _naviObject.getPropertyByName("InterfaceIdentifier").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property InterfaceIdentifier in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    /**
     * 
     * 
     * Defaultvalue: unavailable
     */
    public String Prefix()
        throws Exception
    {
        String res = "unavailable";

        testProperty("Prefix");
        try {

            // Prefix is read as a string; no parsing or validation is done here.
            res = _naviObject.getPropertyByName("Prefix").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Prefix in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    public int PrefixLen()
        throws Exception
    {
        int res = 0;

        testProperty("PrefixLen");
        try {

            // Read as a plain int with no range check, so any value the object holds is passed
            // through.
            res = _naviObject.getPropertyByName("PrefixLen").getValue()
                    .getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property PrefixLen in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    public int SubnetLen()
        throws Exception
    {
        int res = 0;

        testProperty("SubnetLen");
        try {

            // Same int read as PrefixLen, also without a range check.
            res = _naviObject.getPropertyByName("SubnetLen").getValue()
                    .getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property SubnetLen in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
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

            // Gateway is read as a string and is declared separately from the Gateway reader on
            // the IPv4 assignment class.
            res = _naviObject.getPropertyByName("Gateway").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Gateway in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    public long PreferredLifetime()
        throws Exception
    {
        long res = 0;

        testProperty("PreferredLifetime");
        try {

            // getAsUInt64 fills a Java long. A conversion failure takes the same path as in the
            // other readers: it is logged, then rethrown.
            res = _naviObject.getPropertyByName("PreferredLifetime").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property PreferredLifetime in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 
    public long ValidLifetime()
        throws Exception
    {
        long res = 0;

        testProperty("ValidLifetime");
        try {

            // Same 64-bit read as PreferredLifetime, logged under the ValidLifetime property name.
            res = _naviObject.getPropertyByName("ValidLifetime").getValue()
                    .getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property ValidLifetime in class Clar_IPv6Assignment", "Clar_IPv6Assignment");
            throw e;
        }

	return res;
    }
 }
