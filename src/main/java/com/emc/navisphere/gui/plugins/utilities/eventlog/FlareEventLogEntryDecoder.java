/*
 * Decodes an event by reading typed properties from the event's backing object instead of parsing
 * its text. Every failure is logged, and the numeric getters then return -1 while the device
 * getter returns an empty string.
 */
package com.emc.navisphere.gui.plugins.utilities.eventlog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.wrappers.JEM_Event;

public class FlareEventLogEntryDecoder extends EventLogEntryDecoder {

	FlareEventLogEntryDecoder() {
		super();
	}

	public long getExtendedCode(JEM_Event jemEvent)
	{
		// -1 is returned for a null event or object, a missing property, or a failed read.
		long ec2 = -1;
		if (jemEvent == null || jemEvent.getNaviObject() == null) {
			FxCoreLogManager.getCoreLogger(this).error("Null parameter is passed in");
			return ec2;
		}
		INaviObject theObj = jemEvent.getNaviObject();
		// The property is refreshed before lookup so that a value not yet fetched is loaded;
		// getBusId does no refresh and only sees BusId if it is already loaded.
		jemEvent.refreshProperties(new String[] {"ExtendedCode2"});
		if (theObj.getPropertyByName("ExtendedCode2") == null) {
			FxCoreLogManager.getCoreLogger(this).debug("Passed event has no ExtendedCode2");
			return ec2;
		}
		try {
			ec2 = theObj.getPropertyByName("ExtendedCode2").getValue().getAsUInt();
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).error(
				"Cannnot read property JEM_Event.ExtendedCode2:" + e.getMessage());
		} 
		return ec2;
	}
    public long getBusId(JEM_Event jemEvent)
    {
		if (jemEvent == null || jemEvent.getNaviObject() == null) {
			FxCoreLogManager.getCoreLogger(this).error("Null parameter is passed in");
			// The null check matches getExtendedCode, so both numeric getters give -1 for a null
			// event or object.
			return -1;
		}
        INaviObject theObj = jemEvent.getNaviObject();
        try {
            INaviProperty busIdProp = theObj.getPropertyByName("BusId");
        	//the event may have no bus ID property
            if (busIdProp == null)
            	return -1;  
            return busIdProp.getValue().getAsUInt();
        } catch (Exception e) {
        	FxCoreLogManager.getCoreLogger(this).error(
                "Cannnot read property JEM_Event.BusId:" + e.getMessage());
            return -1;
        } 
    }

    /**
     * Unlike the other getters there is no null check: a null event throws inside the try, is
     * caught and logged, and the result is "".
     */
    public String getDeviceAsString(JEM_Event jemEvent)
    {
        String deviceDesc;
        try {
            deviceDesc = jemEvent.DeviceAsString();
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).error(
                "Cannnot read property JEM_Event.DeviceAsString:" + e.getMessage());
            deviceDesc = "";
        }   
        return deviceDesc;
    }
} // end class FlareEventLogEntryDecoder
