/*
 * Finds the fault event in a disk event log that belongs to a given disk, by getting a disk
 * location out of each event and comparing it with the disk's own location. The software type
 * passed to the constructor decides how an event is read. Before R31, location comes from the
 * event's device type, prefix and suffix fields. From R31 on, regular expressions read bus,
 * enclosure and either a disk number or a bank letter and slot from the event text, with separate
 * patterns for MCR. findMatchEventForDisk and findLastEvent are the entry points and call the
 * private matchers. Static helpers also pull TLA and serial numbers out of event text.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEM_Event;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaultedDiskEventLogAnalyzer
{
	public static final int EM_DISK_FAULT_EVENT_CODE_PRE_R31_DISK_LOC_1 = 1898416508;
	public static final int EM_DISK_FAULT_EVENT_CODE_PRE_R31_DISK_LOC_2 = 1898430467;
	public static final int EM_DISK_FAULT_EVENT_CODE_PRE_R31 = 2567;
	public static final int EM_DISK_FAULT_EVENT_CODE_R31ANDLATER = 1898416544;
	public static final int EM_DISK_FAULT_EVENT_CODE_MCR = 1902608431;
	public static final int EM_DISK_FAULT_EVENT_CODE_BAD = 1902608470;
	public static final int EM_DISK_FAULT_EVENT_CODE_NOT_DRIVE_FAULT = 1902608471;
	public static final int EM_DISK_FAULT_EVENT_CODE_OFFLINE = 1902608469;
	public static final int EM_DISK_FAULT_EVENT_CODE_INCORRECT_VAULT = 1902612569;
	
	
	public enum SoftwareType{PRE_R31, POST_R31_NON_MCR, MCR};
	
	//Pattern used to parse out disk location info from disk fault event text on non-Voyager boxes
	private static final String _nonVoyagerDiskEventPattern =
			"Drive\\(Bus\\s+(\\d+)\\s+Encl\\s+(\\d+)\\s+Slot\\s+(\\d+)\\s*.*\\)\\s*taken offline";
	/**
	 * Equals the capture-group count of both Voyager patterns (bus, enclosure, bank letter, bank
	 * slot), so it tells their four-item result lists apart from the three-item non-Voyager ones.
	 */
	private static final int VOYAGER_DISK_LOCATION_ITEM_NUM = 4;
	//Pattern used to parse out disk location info from disk fault event text on Voyager boxes
	private static final String _voyagerDiskEventPattern =  
			"Drive\\(Bus\\s+(\\d+)\\s+Encl\\s+(\\d+)\\s+Slot\\s+\\d+\\s+\\(([A-Fa-f])(\\d+)\\s*.*\\)\\s*taken offline";
	
	//Pattern used to parse out disk location info from disk fault event text on non-Voyager (MCR) boxes
	private static final String _nonVoyagerDiskEventPatternMCR = 
			"^Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+)\\s*taken offline";
	
	//Pattern used to parse out disk location info from disk fault event text on Voyager (MCR) boxes
	private static final String _voyagerDiskEventPatternMCR = 
			"^Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+\\d+\\s+\\(([A-Fa-f])(\\d+)\\s*\\)\\s*taken offline";
	
	/**
	 * If left null, both _isR31orLater and _isMCRSoftware return false, so every method takes the
	 * pre-R31 path.
	 */
	private SoftwareType _softwareType = null;
	private IFxCoreLogger _logger = null;
	
	public FaultedDiskEventLogAnalyzer(SoftwareType softwareRevision)
	{
		this._softwareType = softwareRevision;
		_logger = LoggerFactory.getCoreLogger(this);
	}
	
	private boolean _isR31orLater()
	{
		return ((_softwareType == SoftwareType.POST_R31_NON_MCR) || (_softwareType == SoftwareType.MCR));
	}
	
	private boolean _isMCRSoftware()
	{
		return _softwareType == SoftwareType.MCR;
	}
	
	//Find the event matching the faulted disk specified by diskName
	//If diskLocationText is not empty, diskName is parsed in the letter/slot form,
	//then the disk location parsed out from the disk name is compared
	//with the disk location parsed out from each event
	public JEM_Event findMatchEventForDisk(JEM_Event[] events, String diskName, String diskLocationText)
	{
		// Returns null at once for a null or empty event array or disk name, without reading any
		// event.
		if(null == events || (events.length == 0) || (diskName == null) || diskName.isEmpty())
			return null;
		
		JEM_Event matchEvent = null;
		boolean isMatchFound = false;
		ArrayList eventDiskLocationItems = null;

        ArrayList diskLocationItems = null;
		// For R31 and later, the disk name is parsed once before the loop. A non-empty
		// diskLocationText selects the letter/slot form, which gives four items, and otherwise
		// three items. If the name does not parse, no event can match, so null is returned.
		if(_isR31orLater())
		{
			if((diskLocationText != null) && !diskLocationText.isEmpty())
				diskLocationItems = parseLocationFromDiskName(diskName, true);
			else
				diskLocationItems = parseLocationFromDiskName(diskName);
			
			if(null == diskLocationItems)
				return null;
		}
		
		// The loop stops at the first match, so the earliest matching event in array order wins.
		// matchEvent keeps the last event examined even when nothing matched, which is why the
		// result is gated on isMatchFound.
		for(int i=0; i<events.length && !isMatchFound; i++)
		{
			matchEvent = events[i];
			String eventText = "";
			try
			{
				eventText = matchEvent.EventText();
			}
			catch(Exception e1)
			{
				_logger.error("Failed to get the text of the event, skip the event.");
				continue;
			}

			//disk name doesn't have a prefix
			//in disk fault event, the disk location(in form of bus, enclosure and disk #) should be matched
			if(_isR31orLater())
			{
				eventDiskLocationItems = parseLocationFromDiskFaultEventText(eventText);
				// ArrayList.equals compares item by item: Long values by value and the bank letter
				// as a case-sensitive String. A three-item list never equals a four-item one.
				if(null != eventDiskLocationItems && diskLocationItems.equals(eventDiskLocationItems))
					isMatchFound = true;
				else
					isMatchFound = false;
			}
			//disk name includes a prefix, in disk fault event, "drive" is used
			//just look for the this disk name in event text, regardless of prefixes
			else
			{
				// diskName is used as a regular expression, not as literal text, and is searched
				// for anywhere in the event text without regard to case.
				isMatchFound = (java.util.regex.Pattern.compile(diskName, Pattern.CASE_INSENSITIVE).matcher(eventText)).find();
			}
		}

		if(isMatchFound)
			return matchEvent;
		else
			return null;
	}
	
	/**
	 * Returns the event with the largest TimeStamp that concerns the disk itself or any disk in
	 * its target RAID group list. Because the test is >=, on equal timestamps the event later in
	 * the array wins. An exception on one event is logged and that event is skipped.
	 */
	public JEM_Event findLastEvent(JEM_Event[] events, SVCDiskInfo disk)
	{
		if(events == null)
			return null;

		JEM_Event lastEvent = null;
		JEM_Event event = null;
		for(int i=0; i<events.length; i++)
		{
			event = events[i];
			try
			{
				if(_isEventForDiskInRG(event, disk) || _isEventForDisk(event, disk))
				{
					if(lastEvent == null )
					{
						lastEvent = event;
					}
					else
					{
						if( event.TimeStamp() >= lastEvent.TimeStamp() )
							lastEvent = event;
					}
				}
			}
			catch(Exception e)
			{
				_logger.error(e.getLocalizedMessage() + "in SVCEventLogRule::_findLastEvent()");
			}
		}
		return lastEvent;
	}
	
	/**
	 * Gives [bus, enclosure, disk] when the device string starts with "Bus", otherwise [enclosure,
	 * disk]. It returns null when the device type is not 0 or when no bus number follows "Bus".
	 * Callers use the list size to tell whether a bus is present.
	 */
	private List<Long> _parseDiskLocationFromEventPreR31(JEM_Event event) throws Exception
	{
		if(event.DeviceType() != 0)
		{
			_logger.error("Invalid device type: " + event.DeviceType());
			return null;
		}
		
		List <Long>diskLocation = new ArrayList<Long>();
		
		long bus = -1;
		long encl = -1;
		long disk = -1;
		String devStr = event.DeviceAsString();
		boolean hasBus = true;
		Matcher matcher = null;
		// String.matches needs the whole string to match, so "Bus" must be at the very start.
		if(!devStr.matches("Bus.*"))
			hasBus = false;
		
		if(hasBus)
		{
			String regex = "Bus\\s+(\\d+).*";
			matcher = Pattern.compile(regex).matcher(devStr);
			if(matcher.find())
			{
				bus = Long.parseLong(matcher.group(1));
				diskLocation.add(bus);
			}
			else
			{
				_logger.error("Cannot get the bus# from the event (DeviceAsString): " + devStr);
				return null;
			}
		}
		
		encl = FaultedDiskEventLogAnalyzer.calculateEnclosureNumberFromPrefix(event.DevicePrefix());
		// The same suffix-minus-4 step is applied to RAID group disks and to the faulted disk, so
		// the disk numbers compared are on one scale. For example, suffix 9 gives disk 5.
		disk = event.DeviceSuffix() - 4;
		
		diskLocation.add(encl);
		diskLocation.add(disk);
		
		return diskLocation;
	}
	
	/**
	 * Returns false for a null disk or an empty target RAID group list, and also when the event
	 * location cannot be read. Otherwise it converts each RAID group disk into the same bus,
	 * enclosure and disk-number form and compares it with the event.
	 */
	private boolean _isEventForDiskInRG(JEM_Event event, SVCDiskInfo disk)
		throws Exception
	{
		if(disk == null)
		{
			_logger.error("Null faulted disk");
			return false;
		}
		
		ArrayList targetRGDisks = disk.getTargetRGDisks();
		
		if( targetRGDisks == null || 
			targetRGDisks.isEmpty() )
		{
			return false;
		}
				
		long bus = -1;
		long encl = -1;
		long disknum = -1;
		String bankLetter = null;
		long bankSlot = -1;
		
		if(_isR31orLater())
		{
			ArrayList diskLocationItems = parseLocationFromDiskFaultEventText(event.EventText());
			if(null == diskLocationItems)
			{
				_logger.error("Invalid text in event: " + event.EventText());
				return false;
			}
				
			if(diskLocationItems.size() == VOYAGER_DISK_LOCATION_ITEM_NUM)
			{
				bus = (Long)diskLocationItems.get(0);
				encl = (Long)diskLocationItems.get(1);
				bankLetter = (String)diskLocationItems.get(2);
				bankSlot = (Long)diskLocationItems.get(3);
			}
			else
			{
				bus = (Long)diskLocationItems.get(0);
				encl = (Long)diskLocationItems.get(1);
				disknum = (Long)diskLocationItems.get(2);
			}
		}
		else
		{
			List <Long>diskLocation = _parseDiskLocationFromEventPreR31(event);
	
			if(diskLocation == null)
				return false;
			
			// A two-item list has no bus, so bus stays -1. Further down, -1 selects the comparison
			// of enclosure and disk number only.
			if(diskLocation.size() == 2)
			{
				encl = diskLocation.get(0);
				disknum = diskLocation.get(1);
			}
			else if(diskLocation.size() == 3)
			{
				bus = diskLocation.get(0);
				encl = diskLocation.get(1);
				disknum = diskLocation.get(2);
			}
		}
		
		JEV_DiskDevice disk1 = null;
		SVCDiskInfo disk2 = null;
		Iterator iter = targetRGDisks.iterator();
		boolean foundMatchDisk = false;
		// Stops at the first matching disk. An exception on one disk is logged and the loop moves
		// on to the next disk.
		while(iter.hasNext() && !foundMatchDisk)
		{
			try
			{
				disk1 = (JEV_DiskDevice)iter.next();
				disk2 = new SVCDiskInfo(disk1);
				long rgdisk_bus = disk1.BusID();
				long rgdisk_encl = FaultedDiskEventLogAnalyzer.calculateEnclosureNumberFromPrefix(disk1.DevicePrefix());
				long rgdisk_disknum = disk1.DeviceSuffix() - 4;
				
				// A banked disk is matched by bus, enclosure and bankLetter+bankSlot, without
				// regard to case. For example, "A" and 5 give "A5". After a non-Voyager event the
				// concatenation is "null-1", so banked disks are only matched by Voyager events.
				if(disk2.isDiskInBank())
				{
					String bankNum = disk2.getBankSlotString();
					if(bankNum != null)
					{
						if( (bus == rgdisk_bus) &&
							(encl == rgdisk_encl) && bankNum.equalsIgnoreCase(bankLetter + bankSlot))
						{
							foundMatchDisk = true;
						}
					}
				}
				else if(bus == -1)
				{
					//event doesn't have bus information
					if( (encl == rgdisk_encl) && (disknum == rgdisk_disknum) )
						foundMatchDisk = true;					
				}
				else if(
					(bus == rgdisk_bus) &&
					(encl == rgdisk_encl) &&
					(disknum == rgdisk_disknum) )
				{
					foundMatchDisk = true;
				}
			}
			catch( Exception e )
			{
				_logger.error(e.getLocalizedMessage() + "in SVCEventLogRule::_isEventForDiskInRG()");
			}
		}
		
		return foundMatchDisk;
	}
	
	/**
	 * Unlike the RAID group check, R31 event text that does not parse does not return false here.
	 * bus, encl and disknum all stay -1, and the enclosure/disk-only comparison below runs on
	 * those values.
	 */
	private boolean _isEventForDisk(JEM_Event event, SVCDiskInfo disk) throws Exception
	{
		long bus = -1;
		long encl = -1;
		long disknum = -1;
		String bankLetter = null;
		long bankSlot = -1;
		
		if(_isR31orLater())
		{
			ArrayList diskLocationItems = parseLocationFromDiskFaultEventText(event.EventText());
			if(null != diskLocationItems)
			{
				//Voyager has letter/slot info
				if(diskLocationItems.size() == VOYAGER_DISK_LOCATION_ITEM_NUM)
				{
					bus = (Long)diskLocationItems.get(0);
					encl = (Long)diskLocationItems.get(1);
					bankLetter = (String)diskLocationItems.get(2);
					bankSlot = (Long)diskLocationItems.get(3);
				}
				else
				{
					bus = (Long)diskLocationItems.get(0);
					encl = (Long)diskLocationItems.get(1);
					disknum = (Long)diskLocationItems.get(2);
				}
			}
		}
		else
		{
			List <Long>diskLocation = _parseDiskLocationFromEventPreR31(event);
			if(diskLocation == null)
				return false;
			
			if(diskLocation.size() == 2)
			{
				encl = diskLocation.get(0);
				disknum = diskLocation.get(1);
			}
			else
			{
				bus = diskLocation.get(0);
				encl = diskLocation.get(1);
				disknum = diskLocation.get(2);
			}
		}
		
		JEV_DiskDevice disk1 = disk.getJEV_DiskDevice();
		// Asks for the three properties that are read just below.
		disk1.refreshProperties(new String[]{"BusID","DevicePrefix", "DeviceSuffix"});

		long bus_offendingDisk = disk1.BusID();
		long encl_offendingDisk = FaultedDiskEventLogAnalyzer.calculateEnclosureNumberFromPrefix(disk1.DevicePrefix());
		long disknum_offendingDisk = disk1.DeviceSuffix() - 4;
		
		if(disk.isDiskInBank())
		{
			String bankNum = disk.getBankSlotString();
			
			if(null == bankNum)
			{
				_logger.error("Failed to get disk bank slot string");
				return false;
			}
				
			return ( (bus == bus_offendingDisk) &&
						(encl == encl_offendingDisk) &&
								(bankNum.equalsIgnoreCase(bankLetter + bankSlot)));
		}
		else
		{
			//event doesn't contain bus info, compare enclosure# and disk# only
			if(bus == -1)
			{
				return ((encl == encl_offendingDisk) &&
						(disknum == disknum_offendingDisk));
			}
			else
			{
				return (	(bus == bus_offendingDisk) &&
						(encl == encl_offendingDisk) &&
						(disknum == disknum_offendingDisk) );
			}
		}
	}
	
	/**
	 * Subtracts 7, then wraps prefixes of 19 and above modulo 12. For example, 10 gives 3, 19
	 * gives 0 and 25 gives 6.
	 */
	public static long calculateEnclosureNumberFromPrefix( long prefix )
	{
		long enclNo = prefix - 7;
		if( prefix >= 19)
			enclNo = enclNo % 12;
		
		return enclNo;
	}
	
	public static ArrayList<Object> parseLocationFromDiskName(String diskName)
	{
		return parseLocationFromDiskName(diskName, false);
	}
	
	//parse disk fault event to get disk location info
	public ArrayList<Object> parseLocationFromDiskFaultEventText(String eventText)
	{
		// Pre-R31 software gets null. The Voyager pattern is tried first because the non-MCR
		// non-Voyager pattern also matches Voyager text ("Slot 3 (A5) taken offline"), and trying
		// it first would lose the letter and slot. The MCR patterns start with ^ and so only match
		// at the start of the text.
		String voyagerPattern = null;
		String nonVoyagerPattern = null;
		
		if(_isMCRSoftware())
		{
			voyagerPattern = _voyagerDiskEventPatternMCR;
			nonVoyagerPattern = _nonVoyagerDiskEventPatternMCR;
		}
		else if(_isR31orLater())
		{
			voyagerPattern = _voyagerDiskEventPattern;
			nonVoyagerPattern = _nonVoyagerDiskEventPattern;
		}
		else
		{
			return null;
		}
		
		ArrayList diskLocationItems = parseLocationFromDiskFaultEventText(eventText, voyagerPattern);
		if(diskLocationItems == null)
			diskLocationItems = parseLocationFromDiskFaultEventText(eventText, nonVoyagerPattern);
		
		return diskLocationItems;
	}
	
	/**
	 * The match is case-insensitive and may sit anywhere in the name. "Bus 1 Enclosure 0 Disk 14"
	 * gives [1, 0, 14]. With hasLetterSlot, "Bus 0 Enclosure 1 Disk A5" gives [0, 1, "A", 5],
	 * where \D+ takes every non-digit before the slot digits. Returns null when there is no match.
	 */
	public static ArrayList<Object> parseLocationFromDiskName(String diskName, boolean hasLetterSlot)
	{
		ArrayList diskLocationItems = new ArrayList();
		//numeric disk # is used
		String diskRegex = "Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+).*";
		//letter/slot format is used
		String diskRegexLS = "Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\D+)(\\d+).*";
		Pattern pattern = Pattern.compile(diskRegex, Pattern.CASE_INSENSITIVE);
		if(hasLetterSlot)
			pattern = Pattern.compile(diskRegexLS, Pattern.CASE_INSENSITIVE);
		
		Matcher matcher = pattern.matcher(diskName);
		if(matcher.find())
		{
			diskLocationItems.add(Long.parseLong(matcher.group(1)));
			diskLocationItems.add(Long.parseLong(matcher.group(2)));
			if(hasLetterSlot)
			{
				diskLocationItems.add(matcher.group(3));
				diskLocationItems.add(Long.parseLong(matcher.group(4)));
			}
			else
			{
				diskLocationItems.add(Long.parseLong(matcher.group(3)));
			}
		}
		else
		{
			return null;
		}
			
		return diskLocationItems;
	}
	
	/**
	 * The result shape comes from the pattern's group count, not from a flag. Each \d+ group goes
	 * through Long.parseLong, so a digit run beyond the long range throws NumberFormatException to
	 * the caller.
	 */
	private static ArrayList<Object> parseLocationFromDiskFaultEventText(String eventText, String regex)
	{
		ArrayList diskLocationItems = new ArrayList();
		//create a pattern matcher
		java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		//use pattern matcher to parse drive info
		Matcher matcher = pattern.matcher(eventText);
		if (matcher.find())
		{
			//add disk location info to list
			diskLocationItems.add(Long.parseLong(matcher.group(1)));
			diskLocationItems.add(Long.parseLong(matcher.group(2)));
			if(matcher.groupCount() == VOYAGER_DISK_LOCATION_ITEM_NUM)
			{
				diskLocationItems.add(matcher.group(3));
				diskLocationItems.add(Long.parseLong(matcher.group(4)));
			}
			else
			{
				diskLocationItems.add(Long.parseLong(matcher.group(3)));
			}
		}
		else
		{
			return null;
		}
		return diskLocationItems;
	}
		
	/**
	 * parse TLA number for the disk in Disk Fault event text
	 */
	public static String parseTLAFromDiskFaultEventText(String eventText)
	{
		// The class [\w|\d] takes word characters and a literal '|', so the captured value ends at
		// the first space or other punctuation. For example, "TLA: AB12, SN: X9" gives "AB12".
		Matcher matcher = java.util.regex.Pattern.compile(".*TLA:\\s*([\\w|\\d]+).*",
				Pattern.CASE_INSENSITIVE).matcher(eventText);
		if(matcher.find())
		{
			return matcher.group(1);
		}
		else
		{
			return null;
		}
	}
	
	public static String parseTLAFromDiskFaultEventTextPre31(String eventText)
	{
		// Needs the exact phrase "TLA Part Number is" followed by whitespace, and ignores case.
		Matcher matcher = java.util.regex.Pattern.compile("TLA Part Number is\\s+([\\w|\\d]+).*",
				Pattern.CASE_INSENSITIVE).matcher(eventText);
		if(matcher.find())
		{
			return matcher.group(1);
		}
		else
		{
			return null;
		}
	}
	
	public static String parseSNFromDiskFaultEventText(String eventText)
	{
		Matcher matcher = java.util.regex.Pattern.compile(".*SN:\\s*([\\w|\\d]+).*",
				Pattern.CASE_INSENSITIVE).matcher(eventText);
		if(matcher.find())
		{
			return matcher.group(1);
		}
		else
		{
			return null;
		}
	}
	
	public static String parseSNFromDiskFaultEventTextPre31(String eventText)
	{
		// Exactly one space must follow "Serial Number is" for the value to be captured.
		Matcher matcher = java.util.regex.Pattern.compile(".*Serial Number is ([\\w|\\d]+).*",
				Pattern.CASE_INSENSITIVE).matcher(eventText);
		if(matcher.find())
		{
			return matcher.group(1);
		}
		else
		{
			return null;
		}
	}
	
	//get disk TLA number from the disk fault event text
	public String getTLANumberFromEvent(JEM_Event event) throws Exception
	{
		String TLANum = null;
		
		// The software type selects between the "TLA:" form and the pre-R31 "TLA Part Number is"
		// form, and both return null when the text lacks it.
		if(_isR31orLater())
		{
			String eventText = event.EventText();
			TLANum = parseTLAFromDiskFaultEventText(eventText);
		}
		else
			TLANum = parseTLAFromDiskFaultEventTextPre31(event.EventText());

		return TLANum;
	}//getTLANumberFromEvent
	
	public String getSerialNumberFromEvent(JEM_Event event) throws Exception
	{
		String serialNum = null;
		// Same choice as for TLA: "SN:" from R31 on, "Serial Number is" before.
		if(_isR31orLater())
		{
			String eventText = event.EventText();
			serialNum = parseSNFromDiskFaultEventText(eventText);
		}
		else
		{
			serialNum = parseSNFromDiskFaultEventTextPre31(event.EventText());
		}
		return serialNum;
	}//getSerialNumberFromEvent
	
	//get disk TLA number from the first disk in the same RG that has a non-empty one
	public String getTLANumberFromRGPeers(SVCDiskInfo disk) throws Exception
	{
		// Returns null when the disk is in no RAID group, when the group returns no disks, or when
		// no disk has a TLA number.
		String TLANum = null;
		JEV_DiskDevice diskJEV = disk.getJEV_DiskDevice();
		JEV_RAIDGroup RG = diskJEV.GetRAIDGroup();
		if(RG != null)
		{
			_logger.debug("    Disk is part of RAID Group " + RG.RAIDGroupID());
			JEV_DiskDevice[] diskInRG = 
					RG.EV_HasDisk(new String[]{"TLANumber"});
			if(diskInRG != null)
			{
				for(int i=0; i<diskInRG.length && TLANum == null; i++)
				{
					TLANum = diskInRG[i].TLANumber();
					// An empty TLA counts as missing and is set back to null, so the loop goes on
					// to the next disk.
					if(TLANum != null && TLANum.length() < 1)
						TLANum = null;
				}
			}
		}
		return TLANum;
	}
	
	/**
	 * Unlike the other helpers, this needs the whole text to match and is case-sensitive.
	 */
	public static boolean patternMatched(String eventText, String regex)
	{
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(eventText);
		return matcher.matches();
	}
	
	
}
