/*
 * Extends JEV_ExtendedInfo with three property readers: a key string, a number and a description
 * string. Each reader calls testProperty, reads the named property from _naviObject, and logs and
 * rethrows on failure. None of the readers substitutes a default when the read fails.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_MappedRAIDExtendedInfoAuto extends JEV_ExtendedInfo{
    public JEV_MappedRAIDExtendedInfoAuto(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_MappedRAIDExtendedInfoAuto(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_MappedRAIDExtendedInfoAuto(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_MappedRAIDExtendedInfoAuto(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }

    /**
     * ExtendedInfoKey is read as a string, and a failure propagates to the caller after logging.
     */
    public java.lang.String ExtendedInfoKey() throws Exception {
        java.lang.String stringResult = "unavailable";
        testProperty("ExtendedInfoKey");

        try {
            stringResult = _naviObject.getPropertyByName("ExtendedInfoKey").getValue().getAsString();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property ExtendedInfoKey in class EV_MappedRAIDExtendedInfo", "EV_MappedRAIDExtendedInfo");
            throw exception;
        }

        return stringResult;
    }

    /**
     * NumericInfo is read with getAsInt, not the getAsUInt used by the other numeric readers in
     * these wrappers, and then cast to long.
     */
    public long NumericInfo() throws Exception {
        long longResult = 0;
        testProperty("NumericInfo");

        try {
            longResult = (long)_naviObject.getPropertyByName("NumericInfo").getValue().getAsInt();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property NumericInfo in class EV_MappedRAIDExtendedInfo", "EV_MappedRAIDExtendedInfo");
            throw exception;
        }
        return longResult;
    }

    /**
     * Description is read as a string with the same log-and-rethrow handling as the key.
     */
    public java.lang.String Description() throws Exception {
        java.lang.String stringResult = "unavailable";
        testProperty("Description");

        try {
            stringResult = _naviObject.getPropertyByName("Description").getValue().getAsString();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property Description in class EV_MappedRAIDExtendedInfo", "EV_MappedRAIDExtendedInfo");
            throw exception;
        }

        return stringResult;
    }



}
