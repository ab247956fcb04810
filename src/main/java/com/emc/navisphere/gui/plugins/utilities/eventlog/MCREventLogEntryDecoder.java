/*
 * Decodes an event by running regular expressions over the event's text instead of reading
 * separate properties. Each getter fetches EventText and uses only the first match. The extended
 * code is read as hexadecimal, the bus number as decimal, and the device location is built from a
 * resource format string. No match or any exception leaves the default result: -1 for the numeric
 * getters and "" for the device.
 */
package com.emc.navisphere.gui.plugins.utilities.eventlog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEM_Event;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MCREventLogEntryDecoder extends EventLogEntryDecoder {
	
	/**
	 * Captures the hex digits after the marker; for example "DrvErrExtStat:0x1A" yields 26.
	 */
	private final Pattern EXT_MSG_PATTERN 		 = Pattern.compile("DrvErrExtStat:0x([0-9a-fA-F]+)", Pattern.CASE_INSENSITIVE);
	/**
	 * Group 5 is an optional tag such as "(A5)". Whitespace after the slot number is optional,
	 * so text may end right after it or continue with punctuation.
	 */
	private final Pattern DEVICE_MSG_PATTERN     = Pattern.compile("Bus\\s*:\\s*(\\d+)\\s+Encl\\s*:\\s*(\\d+)\\s+Slot\\s*:\\s*(\\d+)\\s*(\\(([A-Fa-f]\\d+)\\))?", Pattern.CASE_INSENSITIVE);
	/**
	 * Captures the number just before "Encl"; for example "Bus: 2 Encl: 0" yields 2.
	 */
	private final Pattern BUS_ID_MSG_PATTERN     = Pattern.compile("Bus\\s*:\\s*(\\d+)\\s+Encl", Pattern.CASE_INSENSITIVE);
	
	/**
	 * Supplies the location format that getDeviceAsString fills in.
	 */
	protected JNfxResourceManager _deviceRscMgr = new JNfxResourceManager("DeviceProperties");

	MCREventLogEntryDecoder() {
		super();
	}
	
	public long getExtendedCode(JEM_Event jemEvent)
	{
		//from flare, use ExtendedCode2 
		//from mcr, get from EventText()
		long ec2 = -1;
		String eventText = "";
		// Only the event itself is checked here, while getBusId and getDeviceAsString also reject
		// an event without a backing object.
		if (jemEvent == null) {
			FxCoreLogManager.getCoreLogger(this).warning("Passed in event is null");
			return ec2;
		}
		try {
			eventText = jemEvent.EventText();
			Matcher eventTxtMatcher = EXT_MSG_PATTERN.matcher(eventText);
			if (eventTxtMatcher.find()) {
				// Hex input too large for a long makes parseLong throw; the exception is caught
				// and ec2 stays -1.
				ec2 = Long.parseLong(eventTxtMatcher.group(1), 16);
			}

		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).error(
				"Cannnot read property JEM_SPEvent.EventText:" + e.getMessage());

		} 
		return ec2;
	}
	 public long getBusId(JEM_Event jemEvent)
    {
		 //from flare, use the BusId attribute
		 //for mcr, get from EventText
		if (jemEvent == null || jemEvent.getNaviObject() == null) {
			FxCoreLogManager.getCoreLogger(this).error("Null parameter is passed in");
			return -1;
		}
        long busId = -1;
        String eventText = "";
        try {
        		eventText = jemEvent.EventText();
                Matcher evnetTxtMatcher = BUS_ID_MSG_PATTERN.matcher(eventText);
                if (evnetTxtMatcher.find()) {
                		// Same overflow rule as getExtendedCode: a number too long to parse is
                		// caught, leaving -1.
                		busId = Long.parseLong(evnetTxtMatcher.group(1), 10);
                }
        } catch (Exception e) {
        	FxCoreLogManager.getCoreLogger(this).error(
                "Cannnot read property JEM_SPEvent.EventText:" + e.getMessage());
        }   
        return busId;
    }

    public String getDeviceAsString(JEM_Event jemEvent)
    {
		//for mcr, get from EventText
		if (jemEvent == null || jemEvent.getNaviObject() == null) {
			FxCoreLogManager.getCoreLogger(this).error("Null parameter is passed in");
			return "";
		}
        String deviceDesc = "";
        String eventText = "";
        try {
        	eventText = jemEvent.EventText();
                Matcher evnetTxtMatcher = DEVICE_MSG_PATTERN.matcher(eventText);
                if (evnetTxtMatcher.find()) {
                	String bus = evnetTxtMatcher.group(1);
                	String enclosure = evnetTxtMatcher.group(2);            	
                	String slot = evnetTxtMatcher.group(3);
                	// Group 5 is the tag without its parentheses, and group 4 is the whole
                	// optional part.
                	String slotTag = evnetTxtMatcher.group(5);
                	// When a tag is present it takes the slot's place as the third format
                	// argument; "Bus:0 Encl:1 Slot:4 (A5)" gives 0, 1, A5, while without the tag
                	// it gives 0, 1, 4.
                	if (slotTag != null) 
                		deviceDesc = MessageFormat.format(_deviceRscMgr.getString("DEVPROP_LONG_LOCATION_FORMART"), bus, enclosure, slotTag);
                	else
                		deviceDesc = MessageFormat.format(_deviceRscMgr.getString("DEVPROP_LONG_LOCATION_FORMART"), bus, enclosure, slot);
                	
                }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).error(
                "Cannnot read property JEM_SPEvent.EventText:" + e.getMessage());
        }   
        // Stays "" when the text has no location or reading it fails.
        return deviceDesc;
    }	
	
} // end class MCREventLogEntryDecoder
