/*
 * Maps DNS endpoint properties of a wrapped INaviObject to Java strings, booleans, a string array
 * and an int array. Each getter hands its property name to the inherited testProperty, then reads
 * the property from _naviObject by name, converts it and returns it. Any exception from the read
 * is logged under the CIM class name and rethrown unchanged, so callers see the original failure.
 * DomainName, UseSuffixWhenRegistering, RegisterThisConnectionsAddress and DHCPOptionsToUse repeat
 * the read logic of the same-named getters in JCIM_DNSSettingDataAuto as separate copies, and the
 * two classes log different CIM class names.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_DNSProtocolEndpointAuto extends JCIM_ProtocolEndpoint
{
    /**
     * Constructors forward their arguments unchanged to the matching JCIM_ProtocolEndpoint
     * constructor.
     */
    public JCIM_DNSProtocolEndpointAuto(INaviObject naviObject) {
        super(naviObject);
    }
    public JCIM_DNSProtocolEndpointAuto(INaviObject naviObject, boolean onDemand) {
        super(naviObject, onDemand);
    }
    public JCIM_DNSProtocolEndpointAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }
    public JCIM_DNSProtocolEndpointAuto(INaviObject naviObject, boolean onDemand, String[] properties) {
        super(naviObject, onDemand, properties);
    }


    public String Hostname() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "Hostname" ;

        // Outside the try, so an exception from this check is not logged here.
        testProperty(name);

        try {
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            // Logs e.g. "Exception detected obtaining property Hostname in class
            // CIM_DNSProtocolEndpoint", then rethrows the exception as is.
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
            throw ex;
        }
    }

    public boolean AppendPrimarySuffixes() throws Exception {
        final boolean defaultValue = false ;
        String name = "AppendPrimarySuffixes" ;

        testProperty(name);

        try {
            // Boolean flags come from getAsBool; a failed conversion is rethrown rather than
            // reported as false.
            boolean i = _naviObject.getPropertyByName(name).getValue().getAsBool();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
            throw ex;
        }
    }

    public boolean AppendParentSuffixes() throws Exception {
        final boolean defaultValue = false ;
        String name = "AppendParentSuffixes" ;

        testProperty(name);

        try {
            boolean i = _naviObject.getPropertyByName(name).getValue().getAsBool();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
            throw ex;
        }
    }

    public String[] DNSSuffixesToAppend() throws Exception {
        final Object defaultValue = null ;
        String name = "DNSSuffixesToAppend" ;

        testProperty(name);

        try {
            INaviValue nvArray[] = _naviObject.getPropertyByName(name).getValue().getAsArray();
            // The result is sized from the value array, so an empty suffix list gives String[0].
            // Example: two suffixes come back as a two-element array in the same order.
            String a[] = new String[nvArray.length];
            for(int itmIdx = 0; itmIdx < nvArray.length; itmIdx++)
            {
                // If one element fails, the loop stops, the partial array is discarded, and the
                // exception is logged and rethrown.
                a[itmIdx] = nvArray[itmIdx].getAsString();
            }
            return a;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
            throw ex;
        }
    }

    public String DomainName() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "DomainName" ;

        testProperty(name);

        try {
            // Reads this endpoint's own wrapped object; the same-named getter in
            // JCIM_DNSSettingDataAuto reads its own object and logs under CIM_DNSSettingData
            // instead.
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
            throw ex;
        }
    }

    public boolean UseSuffixWhenRegistering() throws Exception {
        final boolean defaultValue = false ;
        String name = "UseSuffixWhenRegistering" ;

        testProperty(name);

        try {
            boolean i = _naviObject.getPropertyByName(name).getValue().getAsBool();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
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
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
            throw ex;
        }
    }

    public int[] DHCPOptionsToUse() throws Exception {
        final Object defaultValue = null ;
        String name = "DHCPOptionsToUse" ;

        testProperty(name);

        try {
            INaviValue nvArray[] = _naviObject.getPropertyByName(name).getValue().getAsArray();
            // Same copy pattern with getAsInt; e.g. values 1 and 2 give {1, 2}.
            int a[] = new int[nvArray.length];
            for(int itmIdx = 0; itmIdx < nvArray.length; itmIdx++)
            {
                a[itmIdx] = nvArray[itmIdx].getAsInt();
            }
            return a;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DNSProtocolEndpoint", "CIM_DNSProtocolEndpoint");
            throw ex;
        }
    }
}
