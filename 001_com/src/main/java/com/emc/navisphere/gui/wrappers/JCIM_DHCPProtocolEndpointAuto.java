/*
 * Exposes DHCP endpoint properties of a wrapped INaviObject as ints, longs, strings and an int
 * array. Every getter follows one path: pass the property name to the inherited testProperty, look
 * the property up by name on the inherited _naviObject, convert its value and return it. A failure
 * during the read is logged with the property name and the CIM class name and then rethrown
 * unchanged, so callers must handle Exception. The class declares no fields of its own, so the
 * getters can be called in any order.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_DHCPProtocolEndpointAuto extends JCIM_ProtocolEndpoint
{
    /**
     * Constructors forward their arguments unchanged to the matching JCIM_ProtocolEndpoint
     * constructor.
     */
    public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject) {
        super(naviObject);
    }
    public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject, boolean onDemand) {
        super(naviObject, onDemand);
    }
    public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }
    public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject, boolean onDemand, String[] properties) {
        super(naviObject, onDemand, properties);
    }


    public int ClientState() throws Exception {
        final int defaultValue = 0 ;
        String name = "ClientState" ;

        // testProperty sits before the try, so anything it throws reaches the caller without the
        // log entry written below.
        testProperty(name);

        try {
            int i = _naviObject.getPropertyByName(name).getValue().getAsInt();
            return i;
        } catch (Exception ex) {
            // The log text names the CIM class, not this Java class, e.g. "Exception detected
            // obtaining property ClientState in class CIM_DHCPProtocolEndpoint"; rethrowing keeps
            // the original exception type for the caller.
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
            throw ex;
        }
    }

    public long RenewalTime() throws Exception {
        final long defaultValue = 0 ;
        String name = "RenewalTime" ;

        testProperty(name);

        try {
            // The value is read with getAsUInt and held in a long; RebindingTime and LeaseTime
            // below use this same path.
            long i = _naviObject.getPropertyByName(name).getValue().getAsUInt();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
            throw ex;
        }
    }

    public long RebindingTime() throws Exception {
        final long defaultValue = 0 ;
        String name = "RebindingTime" ;

        testProperty(name);

        try {
            long i = _naviObject.getPropertyByName(name).getValue().getAsUInt();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
            throw ex;
        }
    }

    public long LeaseTime() throws Exception {
        final long defaultValue = 0 ;
        String name = "LeaseTime" ;

        testProperty(name);

        try {
            long i = _naviObject.getPropertyByName(name).getValue().getAsUInt();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
            throw ex;
        }
    }

    public String LeaseObtained() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "LeaseObtained" ;

        testProperty(name);

        try {
            // LeaseObtained and LeaseExpires return whatever string getAsString yields, with no
            // parsing into a time value here.
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
            throw ex;
        }
    }

    public String LeaseExpires() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "LeaseExpires" ;

        testProperty(name);

        try {
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
            throw ex;
        }
    }

    public int[] OptionsReceived() throws Exception {
        final Object defaultValue = null ;
        String name = "OptionsReceived" ;

        testProperty(name);

        try {
            INaviValue nvArray[] = _naviObject.getPropertyByName(name).getValue().getAsArray();
            // The result has the same length as the value array, so an empty property gives a
            // zero-length int array rather than null.
            int a[] = new int[nvArray.length];
            for(int itmIdx = 0; itmIdx < nvArray.length; itmIdx++)
            {
                // Elements are converted in order; if one fails partway, the partly filled array
                // is dropped and the exception goes to the catch below. Example: values 1 and 3
                // give {1, 3}.
                a[itmIdx] = nvArray[itmIdx].getAsInt();
            }
            return a;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
            throw ex;
        }
    }
}
