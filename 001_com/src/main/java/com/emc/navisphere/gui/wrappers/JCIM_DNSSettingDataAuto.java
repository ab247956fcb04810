/*
 * Reads DNS setting properties from a wrapped INaviObject and returns them as strings, booleans, a
 * string array and an int array. Each getter passes its property name to the inherited
 * testProperty, fetches that property from _naviObject, converts the value and returns it; on
 * failure it logs the property and CIM class name and rethrows. Because it extends
 * JCIM_IPAssignmentSettingData, whose parent is JCIM_IPAssignmentSettingDataAuto, instances also
 * offer AddressOrigin.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_DNSSettingDataAuto extends JCIM_IPAssignmentSettingData
{
    /**
     * Constructors forward their arguments unchanged to the matching JCIM_IPAssignmentSettingData
     * constructor.
     */
    public JCIM_DNSSettingDataAuto(INaviObject naviObject) {
        super(naviObject);
    }
    public JCIM_DNSSettingDataAuto(INaviObject naviObject, boolean onDemand) {
        super(naviObject, onDemand);
    }
    public JCIM_DNSSettingDataAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }
    public JCIM_DNSSettingDataAuto(INaviObject naviObject, boolean onDemand, String[] properties) {
        super(naviObject, onDemand, properties);
    }


    public String DomainName() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "DomainName" ;

        // Called before the try, so its exceptions are not logged here.
        testProperty(name);

        try {
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSSettingData", "CIM_DNSSettingData");
            throw ex;
        }
    }

    public String RequestedHostname() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "RequestedHostname" ;

        testProperty(name);

        try {
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSSettingData", "CIM_DNSSettingData");
            throw ex;
        }
    }

    public boolean UseSuffixWhenRegistering() throws Exception {
        final boolean defaultValue = false ;
        String name = "UseSuffixWhenRegistering" ;

        testProperty(name);

        try {
            // Both boolean getters read through getAsBool; a conversion failure is logged and
            // rethrown, never turned into false.
            boolean i = _naviObject.getPropertyByName(name).getValue().getAsBool();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSSettingData", "CIM_DNSSettingData");
            throw ex;
        }
    }

    public boolean RegisterThisConnectionsAddress() throws Exception {
        final boolean defaultValue = false ;
        String name = "RegisterThisConnectionsAddress" ;

        testProperty(name);

        try {
            boolean i = _naviObject.getPropertyByName(name).getValue().getAsBool();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSSettingData", "CIM_DNSSettingData");
            throw ex;
        }
    }

    public String[] DNSServerAddresses() throws Exception {
        final Object defaultValue = null ;
        String name = "DNSServerAddresses" ;

        testProperty(name);

        try {
            INaviValue nvArray[] = _naviObject.getPropertyByName(name).getValue().getAsArray();
            // The result is sized from the value array, so an empty property gives String[0]; each
            // entry is converted in order with getAsString. Example: two server addresses give a
            // two-element array in the same order.
            String a[] = new String[nvArray.length];
            for(int itmIdx = 0; itmIdx < nvArray.length; itmIdx++)
            {
                a[itmIdx] = nvArray[itmIdx].getAsString();
            }
            return a;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSSettingData", "CIM_DNSSettingData");
            throw ex;
        }
    }

    public int[] DHCPOptionsToUse() throws Exception {
        final Object defaultValue = null ;
        String name = "DHCPOptionsToUse" ;

        testProperty(name);

        try {
            INaviValue nvArray[] = _naviObject.getPropertyByName(name).getValue().getAsArray();
            // Same copy loop as above but with getAsInt; a failure on any element discards the
            // partial array, then is logged and rethrown.
            int a[] = new int[nvArray.length];
            for(int itmIdx = 0; itmIdx < nvArray.length; itmIdx++)
            {
                a[itmIdx] = nvArray[itmIdx].getAsInt();
            }
            return a;
        } catch (Exception ex) {
            // The message names the property and CIM_DNSSettingData, e.g. "Exception detected
            // obtaining property DHCPOptionsToUse in class CIM_DNSSettingData".
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSSettingData", "CIM_DNSSettingData");
            throw ex;
        }
    }
}
