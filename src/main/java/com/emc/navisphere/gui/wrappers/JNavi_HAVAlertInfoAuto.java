/*
 * Exposes the properties of a Navi_HAVAlertInfo object as typed getters. Each getter calls
 * testProperty with the property name, then reads that property from the wrapped object. It
 * returns the property as a long via getAsUInt or as a string. Any exception during the read is
 * logged under Navi_HAVAlertInfo and rethrown. The class declares no fields, so every call queries
 * the wrapped object again.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_HAVAlertInfoAuto  extends JEV_BASE {

    public JNavi_HAVAlertInfoAuto(INaviObject naviObject) {
	super(naviObject);
    }

    public JNavi_HAVAlertInfoAuto(INaviObject naviObject, boolean initializeFlag) {
	super(naviObject, initializeFlag);
    }

    public JNavi_HAVAlertInfoAuto(INaviObject naviObject, String[] properties) {
	super(naviObject, properties);
    }

    public JNavi_HAVAlertInfoAuto(INaviObject naviObject, boolean initializeFlag, String[] properties) {
	super(naviObject, initializeFlag, properties);
    }

    /**
     * Alert produced by the array.
    */
    public long alertCode() throws Exception {
	long value = 0;
		// testProperty runs outside the try, so its exceptions skip the log entry written in the
		// catch.
		testProperty("alertCode");
		try {
			// The value from getAsUInt is returned as a long.
			value = _naviObject.getPropertyByName("alertCode").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertCode in class Navi_HAVAlertInfo", "Navi_HAVAlertInfo");
			throw e;
		}
	return value;
    }

    /**
     * dimensionless: Corrective code for the alert
    */
    public long alertCorrectiveCode() throws Exception {
	long value = 0;
		testProperty("alertCorrectiveCode");
		try {
			value = _naviObject.getPropertyByName("alertCorrectiveCode").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertCorrectiveCode in class Navi_HAVAlertInfo", "Navi_HAVAlertInfo");
			throw e;
		}
	return value;
    }

    /**
     * dimensionless: Alert Level produced by the array
    */
    public long alertLevel() throws Exception {
	long value = 0;
		testProperty("alertLevel");
		try {
			value = _naviObject.getPropertyByName("alertLevel").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertLevel in class Navi_HAVAlertInfo", "Navi_HAVAlertInfo");
			throw e;
		}
	return value;
    }

    /**
     * string: Host Name of the array
    */
    public String hostName() throws Exception {
	String value = "unavailable";
		testProperty("hostName");
		try {
			// String getters follow the same log-and-rethrow path, and a successful read returns
			// whatever getAsString yields.
			value = _naviObject.getPropertyByName("hostName").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property hostName in class Navi_HAVAlertInfo", "Navi_HAVAlertInfo");
			throw e;
		}
	return value;
    }

    /**
     * string: IP Address of the array
    */
    public String ipAddress() throws Exception {
	String value = "unavailable";
		testProperty("ipAddress");
		try {
			value = _naviObject.getPropertyByName("ipAddress").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ipAddress in class Navi_HAVAlertInfo", "Navi_HAVAlertInfo");
			throw e;
		}
	return value;
    }

}
