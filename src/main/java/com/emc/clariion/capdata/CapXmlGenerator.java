/*
 * Serializes a parsed Cap object into one XML report, writing through the element, leaf-value and
 * newline helpers that XmlGenerator provides over a BufferedWriter. parse is the entry point: it
 * runs the Cap's post-parsing, writes a prolog with an embedded stylesheet, then emits each
 * section in a fixed order. Each section method opens an element, writes leaf values, calls child
 * generators for nested collections and closes the element, so start and end calls must stay
 * paired across the whole call tree. The static writeXml methods wrap a file or stream in a UTF-8
 * writer and log failures rather than throwing them. getSerialNumber and genericName build report
 * file names from the SP serial number and the current time.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Obj;
import com.emc.clariion.utility.XmlGenerator;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ParseArrayModelXML;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/*
 * Generate the XML for cap 
 */

public class CapXmlGenerator extends XmlGenerator {

	/**
	 * The writer goes to the base class, and every element written by this instance passes through
	 * it; the static writeXml helpers create it over a UTF-8 output stream.
	 */
	public CapXmlGenerator(java.io.BufferedWriter writer) {
		super(writer);
	}

	/**
	 * Writes a leaf element unless stripUnknown is set and the value is exactly "Unknown" or
	 * "UNSET", in which case no element appears at all, not even an empty one. The match is
	 * case-sensitive, so "unknown" is still written. A null value throws NullPointerException on
	 * either path, because the string is either compared or turned into a char array.
	 */
	public void generateXml(String tag, String value, boolean stripUnknown)
			throws IOException {
		if ((stripUnknown && value.equals("Unknown"))
				|| (stripUnknown && value.equals("UNSET"))) {
			// Do nothing
		} else {
			// Kept values go through the char-array overload of the base class.
			char buf[] = value.toCharArray();
			generateXml(tag, buf);
		}
	}

	/**
	 * Writes one SP element with its scalar properties, followed by nested Ports, Backend,
	 * FlexIOModules, SnapData, AsyncMirrors and SanCopy sections, all inside the same SP element.
	 * parse calls it once for SP A and once for SP B.
	 */
	public void capSpXmlGenerator(CapSp sp) throws IOException {
		String name = "SP";

		// Every element in this class is opened with startElement followed by a newline and closed
		// by an endElement with the same name; nested helper calls rely on this pairing to produce
		// well-formed output.
		startElement(null, name, name, null);
		nl();
		// Called before anything from the SP is read, so the async mirror data that
		// capAsyncMirrorsXmlGenerator reads near the end of this method reflects the matching
		// step.
		sp.matchAsyncMirrorLuns();
		
		int length = 1;
		char buf[] = new char[length];

		// None of these SP fields use the strip flag, so whatever text each getter returns is
		// written. The base overload is chosen by each getter's return type.
		generateXml("Id", sp.getSpId());
		generateXml("Model", sp.getModel());
		generateXml("ModelType", sp.getModelType());
		generateXml("Revision", sp.getRevision());
		generateXml("AgentRevision", sp.getAgentRevision());
		generateXml("PromRevision", sp.getPromRevision());
		generateXml("Memory", sp.getSpMemory());
		generateXml("SerialNumber", sp.getSerialNumber());
		generateXml("SpSerialNumber", sp.getSpSerialNumber());
		generateXml("SpSignature", sp.getSpSignature());
		generateXml("SpPeerSignature", sp.getSpPeerSignature());

		generateXml("ArrayName", sp.getArrayName());
		generateXml("ArrayUid", sp.getArrayUid());
		generateXml("NetName", sp.getNetName());
		generateXml("IpAddress", sp.getIpAddr());
		generateXml("SubnetMask", sp.getSubnetMask());
		generateXml("Gateway", sp.getGateway());
		generateXml("IPv6", sp.getIPv6());
		generateXml("IPv6Gateway", sp.getIPv6Gateway());
		generateXml("ReadCacheSize", sp.getReadCacheSize());
		generateXml("WriteCacheMirrored", sp.getWriteCacheMirrored());
		generateXml("LowWaterMark", sp.getLowWaterMark());
		generateXml("HighWaterMark", sp.getHighWaterMark());
		// The fault LED value is turned into chars and written through the char-array overload
		// unconditionally, so a null value would throw here.
		buf = sp.getSystemFaultLED().toCharArray();
		generateXml("SystemFaultLED", buf);
		generateXml("ClassicCLIState", sp.getClassicCLIState());
		generateXml("SystemDate", sp.getSystemDate());
		generateXml("SystemTime", sp.getSystemTime());
		generateXml("WriteCacheSize", sp.getWriteCacheSize());
		generateXml("ReadCacheState", sp.getReadCacheState());
		generateXml("WriteCacheState", sp.getWriteCacheState());
		generateXml("R3MemorySize", sp.getR3MemorySize());
		generateXml("StatisticsLogging", sp.getStatisticsLogging());
		generateXml("FreeMemory", sp.getFreememory());
		generateXml("OwnLunCurrent", sp.getOwnLUNCurrent());
		generateXml("OwnLunDefault", sp.getOwnLUNDefault());
		generateXml("SubSystemType", sp.getSubSystemType());
		generateXml("CachePageSize", sp.getCachePageSize());
		generateXml("SpCollectRev", sp.getSpCollectRev());
		generateXml("HACacheVault", sp.getHACacheVault());
		generateXml("GWCA", sp.getGWCA());
		// The child sections follow the scalar fields in this fixed order and are closed by the
		// single endElement below, so they appear as children of SP.
		capSpPortsXmlGenerator(sp);

		capSpBackendBusesXmlGenerator(sp);
		capSpFlexIOModulesXmlGenerator(sp.getFlexIOModules());
		capSnapXmlGenerator(sp);

		capAsyncMirrorsXmlGenerator(sp.getAsyncMirrors());
		
		capSanCopyXmlGenerator(sp.getSanCopy());

		endElement(null, name, name);

	}

	/**
	 * Takes a raw Vector that mixes CapCrus and CapCrusResume entries and dispatches each one on
	 * its runtime type, so Cru and CrusResume elements come out interleaved in vector order.
	 * Entries of any other type fail both instanceof tests and are skipped, and so are null
	 * entries. An empty vector writes no Crus element at all.
	 */
	public void capCrusXmlGenerator(Vector crus) throws IOException {
		String name = "Crus";

		if (crus.size() > 0) {
			startElement(null, name, name, null);
			nl();

			int size = crus.size();
			for (int i = 0; i < size; i++) {
				if (crus.get(i) instanceof CapCrus) {
					CapCrus cru = (CapCrus) crus.get(i);
					if (cru != null) {
						capCruXmlGenerator(cru);
					}
				}
				else {
					if (crus.get(i) instanceof CapCrusResume) {
						CapCrusResume cr = (CapCrusResume) crus.get(i);
						if (cr != null) {
							capCrusResumeXmlGenerator(cr);
						}
					}
				}
			}
			endElement(null, name, name);
		}
	}

	/**
	 * Every field uses the strip flag, so enclosure values reported as "Unknown" or "UNSET"
	 * produce no element; a reader must treat a missing child as unknown.
	 */
	public void capCruXmlGenerator(CapCrus cru) throws IOException {
		String name = "Cru";

		startElement(null, name, name, null);
		nl();

		generateXml("Name", cru.getName(), true);
		generateXml("EnclosureType", cru.getEnclosureType(), true);
		generateXml("FanA", cru.getFanA(), true);
		generateXml("FanB", cru.getFanB(), true);
		generateXml("FanC", cru.getFanC(), true);
		generateXml("StateA", cru.getStateA(), true);
		generateXml("StateB", cru.getStateB(), true);
		generateXml("LccRevA", cru.getLccRevA(), true);
		generateXml("LccRevB", cru.getLccRevB(), true);
		generateXml("LccSerialA", cru.getLccSerialA(), true);
		generateXml("LccSerialB", cru.getLccSerialB(), true);
		generateXml("LccStateA", cru.getLccStateA(), true);
		generateXml("LccStateB", cru.getLccStateB(), true);
		generateXml("PowerA", cru.getPowerA(), true);
		generateXml("PowerB", cru.getPowerB(), true);
		generateXml("SpsCablingA", cru.getSpsCablingStateA(), true);
		generateXml("SpsCablingB", cru.getSpsCablingStateB(), true);
		generateXml("SpsStateA", cru.getSpsStateA(), true);
		generateXml("SpsStateB", cru.getSpsStateB(), true);

		endElement(null, name, name);
	}

	/**
	 * Like Cru, each resume field is dropped when its value is "Unknown" or "UNSET", so a
	 * CrusResume element may carry any subset of these children.
	 */
	public void capCrusResumeXmlGenerator(CapCrusResume crusResume) throws IOException {
		String name = "CrusResume";

		startElement(null, name, name, null);
		nl();

		generateXml("MajorCompName", crusResume.getMajorCompName(), true);
		generateXml("SubCompName", crusResume.getSubCompName(), true);
		generateXml("EMCPartNum", crusResume.getEMCPartNum(), true);
		generateXml("EMCArtworkRev", crusResume.getEMCArtworkRev(), true);
		generateXml("EMCAssRev", crusResume.getEMCAssRev(), true);
		generateXml("EMCSerialNum", crusResume.getEMCSerialNum(), true);
		generateXml("VendorPartNum", crusResume.getVendorPartNum(), true);
		generateXml("VendorAssNum", crusResume.getVendorAssNum(), true);
		generateXml("VendorSerialNum", crusResume.getVendorSerialNum(), true);
		generateXml("VendorName", crusResume.getVendorName(), true);
		generateXml("LocOfManufacture", crusResume.getLocOfManufacture(), true);
		generateXml("YearOfManufacture", crusResume.getYearOfManufacture(), true);
		generateXml("MonthOfManufacture", crusResume.getMonthOfManufacture(), true);
		generateXml("DayOfManufacture", crusResume.getDayOfManufacture(), true);
		generateXml("AssemblyName", crusResume.getAssemblyName(), true);
		generateXml("ProgName", crusResume.getProgName(), true);
		generateXml("ProgRev", crusResume.getProgRev(), true);

		endElement(null, name, name);
	}
	
	/**
	 * Writes a StorageGroup with three nested lists: HluAluPairs, HluSluPairs and HbaUids. Each
	 * container element is written even when its iterator is empty, so an empty list shows up as a
	 * container with no children. The iterators are raw, and each element is cast to the expected
	 * pair type, so an entry of another type throws ClassCastException partway through the output.
	 */
	public void capStorageGroupXmlGenerator(CapStorageGroup sg) throws IOException {
		String name = "StorageGroup";

		startElement(null, name, name, null);
		nl();

		generateXml("Name", sg.getName());
		generateXml("Uid", sg.getUid());
		generateXml("Shareable", sg.getShareable());
		generateXml("HbaPathCount", sg.getHbaPathCount());
		
		startElement(null, "HluAluPairs", "HluAluPairs", null);
		nl();
		// Each pair becomes one HluAluPair element holding the host LUN number and the array LUN
		// number in that order.
		Iterator pairs = sg.getHluAluPairIterator();
		while (pairs.hasNext()) {
			CapHluAlu pair = (CapHluAlu)pairs.next();
			startElement(null, "HluAluPair", "HluAluPair", null);
			nl();
			generateXml("Hlu", pair.getHlu());
			generateXml("Alu", pair.getAlu());
			endElement(null, "HluAluPair", "HluAluPair");
		}
		endElement(null, "HluAluPairs", "HluAluPairs");
		
		startElement(null, "HluSluPairs", "HluSluPairs", null);
		nl();
		// Snapshot mappings carry the snap's UID and name alongside the host LUN, so they get a
		// separate container from the plain LUN pairs.
		Iterator hluSlupairs = sg.getHluSluPairIterator();
		while (hluSlupairs.hasNext()) {
			CapHluSlu hluSlupair = (CapHluSlu)hluSlupairs.next();
			startElement(null, "HluSluPair", "HluSluPair", null);
			nl();
			generateXml("Hlu", hluSlupair.getHlu());
			generateXml("SnapUID", hluSlupair.getSnapUID());
			generateXml("SnapName", hluSlupair.getSnapName());
			endElement(null, "HluSluPair", "HluSluPair");
		}
		endElement(null, "HluSluPairs", "HluSluPairs");
		
		startElement(null, "HbaUids", "HbaUids", null);
		nl();
		// Each HBA entry records which SP and SP port it is seen through.
		Iterator hbaUids = sg.getHbaUidIterator();
		while (hbaUids.hasNext()) {
			CapHbaUid hbaUid = (CapHbaUid)hbaUids.next();
			startElement(null, "HbaUid", "HbaUid", null);
			nl();
			generateXml("Uid", hbaUid.getUid());
			generateXml("Sp", hbaUid.getSp());
			generateXml("SpPort", hbaUid.getSpPort());
			endElement(null, "HbaUid", "HbaUid");
		}
		endElement(null, "HbaUids", "HbaUids");
		
		endElement(null, name, name);
	}

	/**
	 * Writes the StorageGroups container, which is always present even when empty. Unlike the RAID
	 * group and LUN lists, entries are not null-checked here, so every entry must be non-null.
	 */
	public void capStorageGroupsXmlGenerator(Vector <CapStorageGroup> storageGroups) throws IOException {
		String name = "StorageGroups";

		startElement(null, name, name, null);
		nl();

		int size = storageGroups.size();
		for (int i = 0; i < size; i++) {
			CapStorageGroup sg = storageGroups.get(i);
			capStorageGroupXmlGenerator(sg);
		}
		endElement(null, name, name);
	}
	
	/**
	 * Null entries are skipped, but the loop index still advances and is passed as the RAID group
	 * Index. For example, entries [rg0, null, rg2] write groups with Index 0 and Index 2, and no
	 * group has Index 1.
	 */
	public void capRaidGroupsXmlGenerator(Vector <CapRaidGroup> raidGroups) throws IOException {
		String name = "RaidGroups";

		startElement(null, name, name, null);
		nl();

		int size = raidGroups.size();
		for (int i = 0; i < size; i++) {
			CapRaidGroup rg = raidGroups.get(i);
			if (rg != null) {
				capRaidGroupXmlGenerator(rg, i);
			}
		}
		endElement(null, name, name);
	}
	
	public void capRaidGroupXmlGenerator(CapRaidGroup rg, int index) throws IOException {
		String name = "RaidGroup";

		startElement(null, name, name, null);
		nl();

		// Index is the vector position, not an ID read from the RAID group, so vector order must
		// match RAID group numbering.
		generateXml("Index", index);
		generateXml("Type", rg.getType());
		generateXml("BlockCapacity", rg.getCapacityB());
		generateXml("FreeBlocks", rg.getFreeB());
		generateXml("FreeContinguousBlocks", rg.getFreeContiguous());
		generateXml("Luns", rg.getLuns());
		// Power saving
		generateXml("PowerSavingEligible", rg.getPowerSavingSupported());
		generateXml("PowerSavingInStandbyMode", rg.getPowerSavingInStandbyMode());
		generateXml("PowerSavingIdleTime", rg.getPowerSavingIdleTime());
		generateXml("PowerSavingLatencyTolerance", rg.getPowerSavingLatencyTolerance());
		
		// The disk list comes last inside RaidGroup, after the power-saving fields.
		capDiskslistXmlGenerator(rg.getDiskslist());
		
		endElement(null, name, name);
	}

	/**
	 * Each Integer becomes one Disk element holding its decimal text, for example 7 becomes "7". A
	 * null entry throws NullPointerException on intValue.
	 */
	public void capDiskslistXmlGenerator(Vector <Integer> disksList) throws IOException {
		String name = "Disks";

		startElement(null, name, name, null);
		nl();

		int size = disksList.size();
		for (int i = 0; i < size; i++) {
			Integer capDisk = disksList.get(i);
			generateXml("Disk", Integer.toString(capDisk.intValue()));
		}
		endElement(null, name, name);
	}

	/**
	 * As with RAID groups, null LUNs are skipped while the index keeps counting, so a LUN's Index
	 * is its vector position and the Index values may have gaps.
	 */
	public void capLunsXmlGenerator(Vector <CapLun> luns) throws IOException {
		String name = "Luns";

		startElement(null, name, name, null);
		nl();

		int size = luns.size();
		for (int i = 0; i < size; i++) {
			CapLun lun = luns.get(i);
			if (lun != null) {
				capLunXmlGenerator(lun, i);
			}
		}
		endElement(null, name, name);
	}

	public void capLunXmlGenerator(CapLun lun, int index)
			throws IOException {
		String name = "Lun";

		startElement(null, name, name, null);
		nl();
		// Index comes from the caller's loop counter; the array's own LUN number is written
		// separately as FlareLunId.
		generateXml("Index", index);
		generateXml("Name", lun.getName());
		generateXml("StorageGroup", lun.getStorageGroup());
		generateXml("Uid", lun.getUid());
		generateXml("DefaultSp", lun.getDefaultSp());
		generateXml("CurrentSp", lun.getCurrentSp());
		generateXml("RaidGroup", lun.getRaidGroup());
		generateXml("RaidType", lun.getRaidType());
		generateXml("StripeSize", lun.getStripeElementSize());
		// break up the lun state field so that GUI can display seperately
		String tempString = lun.getState();
		// The state is split on commas. One part writes the whole state string, and two parts
		// write two State elements. For example, "A,B" gives State "A" and State "B", and any
		// space after the comma is kept in the second value. Three or more parts write no State
		// element. Because split drops trailing empty strings, "A," counts as one part and writes
		// the raw "A,".
		String[] values = tempString.split(",");
		if (values.length == 1) {
			generateXml("State", lun.getState());
		} else if (values.length == 2) {
			generateXml("State", values[0]);
			generateXml("State", values[1]);
		}
		generateXml("AutoAssign", lun.getAutoAssign());
		generateXml("AutoTrespass", lun.getAutoTrespass());
		generateXml("ReadCache", lun.getReadCache());
		generateXml("WriteCache", lun.getWriteCache());

		generateXml("HardErrors", lun.getHardErrors());
		generateXml("SoftErrors", lun.getSoftErrors());
		generateXml("Verify", lun.getVerify());
		generateXml("Rebuild", lun.getRebuild());

		generateXml("MCapacity", lun.getCapacityM());
		generateXml("BCapacity", lun.getCapacityB());

		generateXml("Offset", lun.getOffset());
		generateXml("AddressOffset", lun.getAddressOffset());
		generateXml("WriteAsideSize", lun.getWriteAsideSize());
		generateXml("SnifferState", lun.getSnifferState());
		generateXml("SnifferRate", lun.getSnifferRate());
		generateXml("FlareLunId", lun.getFlareIndex());
		generateXml("SpALustat", lun.getSpALustat());
		generateXml("SpBLustat", lun.getSpBLustat());
		generateXml("ParityElements", lun.getParityElements());
		generateXml("IsPrivate", lun.getIsPrivate());
		generateXml("Usage", lun.getUsage());
		// The Hosts container is written only when at least one host name is present, so LUNs
		// without hosts have no Hosts child.
		int size;
		size = lun.getHosts().size();
		if (size > 0) {
			startElement(null, "Hosts", "Hosts", null);
			nl();
			for (int j = 0; j < size; j++) {
				generateXml("HostName", lun.getHosts().get(j));
			}
			endElement(null, "Hosts", "Hosts");
		}
		endElement(null, name, name);
	}
	
	/**
	 * Ports is always written, even for an SP with no ports. Each non-null port's Id is its vector
	 * index, so a null entry leaves a gap in the Id sequence.
	 */
	public void capSpPortsXmlGenerator(CapSp sp) throws IOException {
		String name = "Ports";

		startElement(null, name, name, null);
		nl();

		Vector<CapPort> ports = sp.getPorts();
		for (int i = 0; i < ports.size(); i++) {
			CapPort port = ports.get(i);
			if (port != null)
				capSpPortXmlGenerator(port, i);
		}

		endElement(null, name, name);

	}

	public void capSpPortXmlGenerator(CapPort port, int index) throws IOException {
		String name = "Port";

		startElement(null, name, name, null);
		nl();
		// Id is the index supplied by the caller, not a value read from the port.
		generateXml("Id", index);
		generateXml("Wwn", port.getWwn());
		generateXml("Type", port.getType());
		generateXml("Registered", port.getRegistered());
		generateXml("LoggedIn", port.getLoggedIn());
		generateXml("LinkStatus", port.getLinkStatus());
		generateXml("PortStatus", port.getPortStatus());
		generateXml("SwitchPresent", port.getSwitchPresent());
		generateXml("Failovermode", port.getFailoverMode());
		// Switch UID and source ID are written unless SwitchPresent is exactly "NO". Any other
		// text, including "no" in lower case, still writes them. The getter must not return null.
		if (!port.getSwitchPresent().equals("NO")) {
			generateXml("SwitchUid", port.getSwitchUID());
			generateXml("SourceID", port.getSourceID());
		}
		generateXml("Alpa", port.getAlpa());
		generateXml("Speed", port.getSpeed());
		// The IPv4 trio is omitted only when IP is exactly "Unknown". The IPv6 check below is
		// separate, so a port can carry either address family, both or neither.
		if (!port.getIP().equals("Unknown")) {
			generateXml("IP", port.getIP());
			generateXml("SubnetMask", port.getSubnetMask());
			generateXml("Gateway", port.getGateway());
		}
		if (!port.getIPv6().equals("Unknown")) {
			generateXml("IPv6", port.getIPv6());
			generateXml("IPv6Gateway", port.getIPv6Gateway());
		}
		endElement(null, name, name);

	}

	/**
	 * The Backend element is always written. A null bus list gives an empty Backend element, and
	 * null buses are skipped.
	 */
	public void capSpBackendBusesXmlGenerator(CapSp sp) throws IOException {
		String name = "Backend";
		startElement(null, name, name, null);
		nl();
		Vector<CapBackendBus> buses = sp.getBackendBuses();
		if (buses != null) {
			for (int i = 0; i < buses.size(); i++) {
				CapBackendBus bus = buses.get(i);
				if (bus != null) {
					capSpBackendBusXmlGenerator(bus);
				}
			}
		}
		endElement(null, name, name);
	}

	/**
	 * The null check repeats the caller's check, so this method can also be called directly with a
	 * null bus and will write nothing.
	 */
	public void capSpBackendBusXmlGenerator(CapBackendBus bus) throws IOException {
		if (bus != null) {
			String name = "Bus";
			startElement(null, name, name, null);
			nl();
			generateXml("Id", bus.getId());
			generateXml("Speed", bus.getSpeed());
			generateXml("MaxSpeed", bus.getMaxSpeed());
			endElement(null, name, name);
		}
	}
	
	// FlexIO modules
	public void capSpFlexIOModulesXmlGenerator(Vector <CapFlexIOModule> modules) throws IOException {
		// Unlike Backend, the FlexIOModules container is omitted entirely when the list is null or
		// empty. Null modules are filtered inside capSpFlexIOModuleXmlGenerator, so they leave no
		// trace.
		if (modules != null && modules.size() > 0) {
			String name = "FlexIOModules";
			startElement(null, name, name, null);
			nl();
			for (int i=0; i<modules.size(); i++) {
				capSpFlexIOModuleXmlGenerator(modules.get(i));
			}
			endElement(null, name, name);
		}
	}

	/**
	 * A null module writes nothing. Otherwise the module's fields come first and its FlexIOPorts
	 * list is nested after them.
	 */
	public void capSpFlexIOModuleXmlGenerator(CapFlexIOModule module) throws IOException {
		if (module != null) {
			String name = "FlexIOModule";
			startElement(null, name, name, null);
			nl();

			generateXml("Slot", module.getSlot());
			generateXml("Type", module.getType());
			generateXml("State", module.getState());
			generateXml("SubState", module.getSubState());
			generateXml("PowerState", module.getPowerState());
			generateXml("IOCarrier", module.getIOCarrier());
			
			capSpFlexIOPortsXmlGenerator(module.getPorts());

			endElement(null, name, name);
		}
	}
	
	/**
	 * FlexIOPorts is omitted when the port vector is null or empty. Null ports inside the vector
	 * are skipped by capSpFlexIOPortXmlGenerator.
	 */
	public void capSpFlexIOPortsXmlGenerator(Vector <CapFlexIOPort> v) throws IOException {
		if (v!=null && v.size()>0) { 
			String name="FlexIOPorts";
			
			startElement(null, name, name, null);
			nl();
			
			for (int i=0; i<v.size(); i++) {
				capSpFlexIOPortXmlGenerator(v.get(i));
			}
			
			endElement(null, name, name);
		}
	}
	
	/**
	 * Writes all port fields without the strip flag; a null port produces no element.
	 */
	public void capSpFlexIOPortXmlGenerator(CapFlexIOPort port) throws IOException {
		if (port != null) {
			String name="FlexIOPort";
			startElement(null, name, name, null);
			nl();
			
			generateXml("PhysicalID", port.getPhysicalID());
			generateXml("LogicalID", port.getLogicalID());
			generateXml("Role", port.getRole());
			generateXml("Usage", port.getUsage());
			generateXml("Type", port.getType());
			generateXml("State", port.getState());
			generateXml("SubState", port.getSubState());
			generateXml("Persisted", port.getPersisted());
			
			endElement(null, name, name);
		}
	}

	/**
	 * Writes one package's software name, revision, commit-pending flag and active flag.
	 */
	public void capNduPackageXmlGenerator(CapNdu ndu) throws IOException {
		String name = "NduPackage";
		startElement(null, name, name, null);
		nl();
		generateXml("Software", ndu.getSoftware());
		generateXml("Revision", ndu.getRevision());
		generateXml("NeedsCommit", ndu.getNeedCommit());
		generateXml("Active", ndu.getActive());

		endElement(null, name, name);
	}

	/**
	 * The container name is passed in, so the same code writes both CurrentNduPackages and
	 * PriorNduPackages from parse. Entries are not null-checked.
	 */
	public void capNduPackagesXmlGenerator(String name,
			Vector<CapNdu> nduPackages) throws IOException {

		startElement(null, name, name, null);
		nl();
		for (int i = 0; i < nduPackages.size(); i++) {
			capNduPackageXmlGenerator(nduPackages.get(i));
		}
		endElement(null, name, name);
	}

	/**
	 * Writes a counter only when it is positive. For example, a count of 5 writes "5", while 0 or
	 * any negative value writes no element, so a missing counter element means zero or less.
	 */
	private void generateValidFbi(String name, int c) throws IOException {
		if (c > 0) {
			String value = Integer.toString(c);
			generateXml(name, value);
		}

	}

	/**
	 * Writes one FBI block with its Id, the valid flag as "true" or "false", and up to eight error
	 * counters.
	 */
	public void capFbiXmlGenerator(final CapFbi fbi) throws IOException {
		String name = "Fbi";
		startElement(null, name, name, null);
		nl();

		char buf[] = new char[1];
		buf[0] = fbi.getId();
		generateXml("Id", fbi.getId());
		generateXml("Valid", Boolean.toString(fbi.isValid()));
		
		// Counter slots 0 through 7 map in order to the eight element names below, and each one is
		// dropped when it is not positive.
		generateValidFbi("LinkFailureCount", fbi.getCount(0));
		generateValidFbi("SyncLossCount", fbi.getCount(1));
		generateValidFbi("InvalidTransmissionCount", fbi.getCount(2));
		generateValidFbi("InvalidCRCCount", fbi.getCount(3));
		generateValidFbi("LipF7DiscReceivedCount", fbi.getCount(4));
		generateValidFbi("LipF7DiscSentCount", fbi.getCount(5));
		generateValidFbi("LipF8LoopFailReceivedCount", fbi.getCount(6));
		generateValidFbi("LipF8LoopFailSendCount", fbi.getCount(7));
		
		endElement(null, name, name);

	}

	/**
	 * Writes one Disk. Its Id is the caller's vector index, and the state is split into State
	 * elements the same way as for LUNs. Detail fields are written only when the raw, unsplit
	 * state is neither exactly "Empty" nor "Removed", so "Empty,X" still gets details. Each SP's
	 * FBI block follows only when that block reports itself valid, and both FBI objects must be
	 * non-null.
	 */
	public void capDiskXmlGenerator(int index, CapDisk disk)
			throws IOException {
		String name = "Disk";
		startElement(null, name, name, null);
		nl();

		generateXml("Id", index);
		generateXml("Slot", disk.getSlot());
		// break up the disk state into separate values

		String state = disk.getState();

		// For example, "A,B" yields two State elements, one part yields the whole string, and
		// three or more parts yield no State element.
		String[] values = state.split(",");

		if (values.length == 1) {
			generateXml("State", disk.getState());
		} else if (values.length == 2) {
			generateXml("State", values[0]);
			generateXml("State", values[1]);
		}

		if (!state.equals("Empty") && !state.equals("Removed")) {
			generateXml("DriveVendor", disk.getDriveVendor());
			generateXml("DriveType", disk.getDriveType());
			generateXml("Revision", disk.getRevision());
			generateXml("ClariionPartNumber", disk.getClariionPartNumber());
			generateXml("TLAPartNumber", disk.getTLAPartNumber());
			generateXml("SerialNumber", disk.getSerialNumber());
			generateXml("Replacing", disk.getReplacing());
			generateXml("RaidGroupID", disk.getRaidGroupID());
			generateXml("Size", disk.getSize());
			generateXml("CurrentSpeed", disk.getCurrentSpeed());
			generateXml("MaximumSpeed", disk.getMaximumSpeed());
			generateXml("RotationalSpeed", disk.getRotationalSpeed());
			generateXml("BusSpeed", disk.getBusSpeed());
			generateXml("NativeCapacity", disk.getNativeCapacity());
			generateXml("BPS", disk.getBPS());
			generateXml("PartNumber", disk.getPartNumber());
			generateXml("ZeroMark", disk.getZeroMark());
			generateXml("PowerSavingQualified", disk.getPowerSavingQualified());
			generateXml("PowerSavingCapable", disk.getPowerSavingCapable());
			generateXml("PowerSavingState", disk.getPowerSavingState());
		}
		if (disk.getSpaFbiData().isValid()) {
			capFbiXmlGenerator(disk.getSpaFbiData());
		}
		if (disk.getSpbFbiData().isValid()) {
			capFbiXmlGenerator(disk.getSpbFbiData());
		}

		endElement(null, name, name);
	}

	/**
	 * Groups a flat, ordered disk list into Bus and Enclosure elements by noticing when the bus or
	 * enclosure number changes, with -1 meaning that no element of that kind is open. It assumes
	 * the disks are sorted by bus and then enclosure; otherwise the same bus appears in several
	 * Bus elements. For example, disks at (0,0), (0,0), (0,1), (1,0) give Bus 0 holding Enclosure
	 * 0 with two disks and Enclosure 1 with one, followed by Bus 1 holding Enclosure 0.
	 */
	public void capDisksXmlGenerator(String name, Vector<CapDisk> disks,
			CapBusEnclosureState busEnclosureState) throws Exception {
		startElement(null, name, name, null);
		nl();
		int bus = -1;
		int enclosure = -1;
		int currBus = -1;
		int currEnclosure = -1;
		boolean busTagOpen = false;
		boolean enclosureTagOpen = false;
		int size = disks.size();
		for (int i = 0; i < size; i++) {
			CapDisk temp = disks.get(i);
			if (temp != null) {
				bus = temp.getBus();
				enclosure = temp.getEnclosure();
				// When a bus or enclosure number is above the model's default maximum, the problem
				// is logged and break stops the whole loop, so that disk and every later disk are
				// left out. The closing code after the loop still balances any open tags.
				if (bus > ParseArrayModelXML.getDefaultMaxBEBus()
						|| enclosure > ParseArrayModelXML
								.getDefaultMaxEnclosure()) {
					Logger.report("Invalid bus or enclosure number");
					break;
				}
				// On a bus change, the open enclosure is closed before the old bus, and
				// currEnclosure is reset to -1. This forces the enclosure check below to open a
				// new Enclosure even if the number matches. For example, going from (0,1) to (1,1)
				// still opens Enclosure 1 under Bus 1.
				if (bus != currBus) {
					// The first disk finds currBus at -1, so there is nothing to close yet.
					if (currBus != -1) {
						// close old bus tag
						if (enclosureTagOpen) {
							endElement(null, "Enclosure", "Enclosure");
						}
						enclosureTagOpen = false;
						currEnclosure = -1;
						endElement(null, "Bus", "Bus");
						busTagOpen = false;
					}
					// start new bus tag
					startElement(null, "Bus", "Bus", null);
					nl();
					busTagOpen = true;
					currBus = bus;
					char buf[] = (new Integer(bus)).toString().toCharArray();
					generateXml("BusNumber", buf);
				}
				if (enclosure != currEnclosure) {
					// start a new enclosure
					if (currEnclosure != -1) {
						// closed old enclosure
						endElement(null, "Enclosure", "Enclosure");
						enclosureTagOpen = false;
					}
					// open new enclosure
					startElement(null, "Enclosure", "Enclosure", null);
					nl();
					enclosureTagOpen = true;
					currEnclosure = enclosure;
					generateXml("EnclosureNumber", enclosure);
					// bus/enclosure level state
					generateXml("State", busEnclosureState.getState(currBus,
							currEnclosure), true);
				}
				// The disk Id is its position in the flat vector, not its slot within the
				// enclosure; skipped null entries still use up index values.
				capDiskXmlGenerator(i, temp);
			}
		}
		// Closes whatever is still open, innermost first. This runs after a normal finish and
		// after the break on an invalid number, and nothing is closed when the list was empty or
		// all null.
		if (enclosureTagOpen) {
			endElement(null, "Enclosure", "Enclosure");
		}
		if (busTagOpen) {
			endElement(null, "Bus", "Bus");
		}
		endElement(null, name, name);
	}

	/**
	 * Writes one host-side port as a flat set of fields, with no values stripped.
	 */
	public void capHbaPortXmlGenerator(CapHbaPort port) throws Exception {
		String name = "Port";
		startElement(null, name, name, null);
		nl();
		generateXml("SpId", port.getSP());
		generateXml("PortID", port.getPortID());
		generateXml("HbaDeviceName", port.getHbaDeviceName());
		generateXml("Trusted", port.getTrusted());
		generateXml("LoggedIn", port.getLoggedIn());
		generateXml("SourceID", port.getSourceID());
		generateXml("Defined", port.getDefined());
		generateXml("InitiatorType", port.getInitiatorType());
		generateXml("StorageGroup", port.getStorageGroup());
		generateXml("ArrayCommPath", port.getArrayCommPath());
		generateXml("Failovermode", port.getFailoverMode());
		generateXml("UnitSerialNumber", port.getUnitSerialNumber());

		endElement(null, name, name);
	}

	/**
	 * Writes all HBA ports in vector order; entries are not null-checked, so a null port throws in
	 * capHbaPortXmlGenerator.
	 */
	public void capHbaPortsXmlGenerator(Vector<CapHbaPort> ports) throws Exception {
		String name = "Ports";
		startElement(null, name, name, null);
		nl();

		int size = ports.size();
		for (int i = 0; i < size; i++) {
			CapHbaPort port = ports.get(i);
			capHbaPortXmlGenerator(port);
		}
		endElement(null, name, name);
	}

	/**
	 * Writes one host device as its physical name and UID.
	 */
	public void capHostDeviceXmlGenerator(CapHostDevice device) throws Exception {
		String name = "Device";

		startElement(null, name, name, null);
		nl();

		generateXml("Physical", device.getPhysical());
		generateXml("UID", device.getUID());

		endElement(null, name, name);
	}

	/**
	 * Writes one HBA's descriptive fields and UID, then its nested Ports list, all inside a single
	 * element.
	 */
	public void capHbaXmlGenerator(CapHba hba) throws Exception {
		String name = "Hbas";

		startElement(null, name, name, null);
		nl();

		generateXml("ModelDescription", hba.getModelDescription());
		generateXml("VendorDescription", hba.getVendorDescription());
		generateXml("HbaDeviceDriver", hba.getHbaDeviceDriver());
		generateXml("Uid", hba.getHbaUid());

		capHbaPortsXmlGenerator(hba.getPorts());

		endElement(null, name, name);
	}

	/**
	 * Writes every device in order with no null check, so the list and all its entries must be
	 * non-null.
	 */
	public void capDeviceXmlGenerator(Vector<CapHostDevice> list) throws Exception {
		String name = "Devices";

		startElement(null, name, name, null);
		nl();

		CapHostDevice device;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			device = list.get(i);
			capHostDeviceXmlGenerator(device);
		}
		endElement(null, name, name);
	}

	/**
	 * Each HBA in the list becomes one nested element written by capHbaXmlGenerator, in vector
	 * order.
	 */
	public void capHbasXmlGenerator(Vector<CapHba> list) throws Exception {
		String name = "Hbas";

		startElement(null, name, name, null);
		nl();

		int size = list.size();
		for (int i = 0; i < size; i++) {
			CapHba hba = list.get(i);
			capHbaXmlGenerator(hba);
		}
		endElement(null, name, name);
	}

	/**
	 * Writes the host's identity fields, then its Devices list, then its Hbas list, in that fixed
	 * order.
	 */
	public void capHostXmlGenerator(CapHost host) throws Exception {
		String name = "Host";

		startElement(null, name, name, null);
		nl();

		generateXml("ServerName", host.getServername());
		generateXml("ServerIpAddress", host.getServerIpAddress());
		generateXml("ServerIPv6Address", host.getServerIPv6Address());
		generateXml("OS", host.getOS());
		generateXml("AgentRev", host.getAgentRev());

		capDeviceXmlGenerator(host.getDevices());
		capHbasXmlGenerator(host.getHbas());

		endElement(null, name, name);
	}

	public void capHostsXmlGenerator(Vector<CapHost> hosts) throws Exception {
		String name = "Hosts";

		startElement(null, name, name, null);
		nl();
		// The index is declared outside the try so the catch can report which host failed. It
		// stays -1 if hosts.size() itself throws.
		int i = -1;
		try {
			for (i = 0; i < hosts.size(); i++) {
				CapHost host = hosts.get(i);
				if (host != null) {
					capHostXmlGenerator(host);
				}
			}
		} catch (Exception e) {
			System.out.println("Problem generating xml output for hosts " + i);
			throw e;
		}

		endElement(null, name, name);
	}

	/**
	 * Writes the summary counts and then one MetaLun per entry. parse calls this only when the
	 * meta-LUN data reports itself modified.
	 */
	public void capMLMetaLunsXmlGenerator(CapMetaLuns mls) throws Exception {
		String name = "MetaLuns";

		startElement(null, name, name, null);
		nl();

		generateXml("AvailableLuns", mls.getAvailableLuns());
		generateXml("IsExpandable", mls.getIsExpandable());
		generateXml("MaxCompPerML", mls.getMaxCompPerML());
		generateXml("MaxLunPerComp", mls.getMaxLunPerComp());
		generateXml("MaxNumMetaLuns", mls.getMaxNumMetaLuns());
		generateXml("NumMetaLuns", mls.getNumMetaLuns());
		generateXml("ParticipatingLuns", mls.getParticipatingLuns());

		for (int i = 0; i < mls.getMetaLuns().size(); i++) {
			capMLMetaLunXmlGenerator(mls.getMetaLuns().get(i));
		}

		endElement(null, name, name);
	}

	/**
	 * Writes the meta-LUN's fields and I/O counters, then one Components element for each
	 * component, in order.
	 */
	public void capMLMetaLunXmlGenerator(CapMetaLun ml) throws Exception {
		String name = "MetaLun";

		startElement(null, name, name, null);
		nl();

		generateXml("Name", ml.getName());
		generateXml("Wwn", ml.getWwn());
		generateXml("DefaultOwner", ml.getDefaultOwner());
		generateXml("AutoAssign", ml.getAutoAssign());
		generateXml("ExpansionRate", ml.getExpansionRate());
		generateXml("IsExpandable", ml.getIsExpandable());
		generateXml("CurrentState", ml.getCurrentState());
		generateXml("CurrentOwner", ml.getCurrentOwner());
		generateXml("ActualCapacity", ml.getActualCapacity());
		generateXml("TotalCapacity", ml.getTotalCapacity());
		generateXml("AutoTrespass", ml.getAutoTrespass());
		generateXml("IsRedundant", ml.getIsRedundant());
		generateXml("DriveType", ml.getDriveType());
		generateXml("Number", ml.getNumber());
		generateXml("PercentExpanded", ml.getPercentExpanded());
		generateXml("BindOffset", ml.getBindOffset());
		generateXml("SizeMultiplier", ml.getSizeMultiplier());

		generateXml("ReadRequests", ml.getReadRequests());
		generateXml("WriteRequests", ml.getWriteRequests());
		generateXml("BlocksRead", ml.getBlocksRead());
		generateXml("BlocksWritten", ml.getBlocksWritten());

		for (int i = 0; i < ml.getComponents().size(); i++) {
			capMLComponentXmlGenerator(ml.getComponents()
					.get(i));
		}
		endElement(null, name, name);
	}

	/**
	 * Each component gets its own Components element, so a meta-LUN with three components holds
	 * three sibling Components elements, each listing its member LUNs.
	 */
	public void capMLComponentXmlGenerator(CapMetaLunComponent c)
			throws Exception {
		String name = "Components";

		startElement(null, name, name, null);
		nl();
		for (int i = 0; i < c.getLuns().size(); i++) {
			capMLLunXmlGenerator(c.getLuns().get(i));
		}
		endElement(null, name, name);
	}

	public void capMLLunXmlGenerator(CapMetalunLun lun) throws Exception {
		String name = "MetalunLun";

		startElement(null, name, name, null);
		nl();

		generateXml("Number", lun.getNumber());
		generateXml("Name", lun.getName());
		generateXml("Wwn", lun.getWwn());
		generateXml("RaidType", lun.getRaidType());
		generateXml("RaidGroup", lun.getRaidGroup());
		endElement(null, name, name);
	}

	/**
	 * Writes an empty element whose content is carried entirely by the attributes taken from node;
	 * there are no child elements or text.
	 */
	public void capIssueXmlGenerator(String elementName, Obj node)
			throws IOException {
		String name = elementName;

		startElement(null, name, name, node.getAttributes());

		nl();
		endElement(null, name, name);
	}

	/**
	 * Each Issue carries its own attributes plus four attribute-only children, always in the order
	 * severity, component, action and problem. Each child uses the translated node, and the list
	 * must not contain null entries.
	 */
	public void capIssuesXmlGenerator(Vector<CapIssue> issues) throws Exception {
		String name = "Issues";

		startElement(null, name, name, null);
		nl();
		int size = issues.size();
		for (int i = 0; i < size; i++) {
			CapIssue issue = issues.get(i);
			startElement(null, "Issue", "Issue", issue.getAttributes());
			nl();
			capIssueXmlGenerator("issueSeverity", issue
					.getSeverityNodeTranslated());
			capIssueXmlGenerator("issueComponent", issue
					.getComponentNodeTranslated());
			capIssueXmlGenerator("issueAction", issue
					.getActionNodeTranslated());
			capIssueXmlGenerator("issueProblem", issue
					.getProblemNodeTranslated());
			endElement(null, "Issue", "Issue");
		}
		endElement(null, name, name);
	}

	/**
	 * Writes the SP's snapshot section: cache summary fields, comma-joined LUN lists, then the
	 * CapSnapShots, CapSnapSessions and SnapCaches lists. getSnapdata must return a non-null
	 * object.
	 */
	public void capSnapXmlGenerator(CapSp sp) throws IOException {
		String name = "SnapData";

		startElement(null, name, name, null);
		nl();
		CapSnap c = sp.getSnapdata();
		generateXml("CacheChunkSize", c.getCacheChunkSize());
		generateXml("CachePercenUsed", c.getCachePercentUsed());
		generateXml("CacheSize", c.getCacheSize());
		generateXml("CacheUsed", c.getCacheUsed());
		generateXml("SessionsUsingCachePoolCount", c.getSessionsUsingCachePoolCount());
		generateXml("SnapCachePoolLunCount", c.getSnapCachePoolLunCount());
		// This container is opened without a following newline, unlike most others, so its first
		// child follows on the same line.
		startElement(null,"SessionsUsingCachePool","SessionsUsingCachePool",null);
		for (int i = 0; i < c.getSessionsUsingCachePool().size(); i++) {
			generateXml("SessionUsingCachePool", c.getSessionsUsingCachePool().get(i));
		}
		endElement(null,"SessionsUsingCachePool","SessionsUsingCachePool");
		// The snapable LUNs are joined with "," and no spaces, and the separator is added only
		// between items. For example, [1, 2, 3] becomes "1,2,3", and an empty list still writes an
		// empty SnapableLuns element.
		StringBuffer list = new StringBuffer();
		int size = c.getSnapableLuns().size();
		for (int i = 0; i < size; i++) {
			list.append(c.getSnapableLuns().get(i));
			if (i < size - 1)
				list.append(",");
		}
		generateXml("SnapableLuns", list.toString());

		list = new StringBuffer();
		size = c.getSnapCachePool().size();
		for (int i = 0; i < size; i++) {
			list.append(c.getSnapCachePool().get(i));
			if (i < size - 1)
				list.append(",");
		}
		generateXml("SnapCachePool", list.toString());
		startElement(null, "CapSnapShots", "CapSnapShots", null);
		// The loop is bounded by getSnapLuns().size(), and each snapshot is fetched with
		// getLun(i), so both must cover the same index range.
		for (int i = 0; i < c.getSnapLuns().size(); i++) {
			CapSnapLun sLun = c.getLun(i);
			CapSnapLunXmlGenerator(sLun);
		}
		endElement(null, "CapSnapShots", "CapSnapShots");
		// snap sessions
		startElement(null, "CapSnapSessions", "CapSnapSessions", null);
		for (int i = 0; i < c.getSessions().size(); i++) {
			CapSnapSessions s = c.getSessions().get(i);
			CapSnapSessionXmlGenerator(s);
		}
		endElement(null, "CapSnapSessions", "CapSnapSessions");
		startElement(null, "SnapCaches", "SnapCaches", null);
		nl();
		for (int i = 0; i < c.getSnapViewCacheData().size(); i++) {
			CapSnapCacheData s = c.getSnapViewCacheData()
					.get(i);
			capSnapCacheXmlGenerator(s);
		}
		endElement(null, "SnapCaches", "SnapCaches");
		endElement(null, name, name);

	}

	/**
	 * Writes one snap cache entry: its LUN, the non-null cache LUNs joined by commas, and the
	 * percentage used. For example, cache LUNs ["5", "6"] become "5,6".
	 */
	public void capSnapCacheXmlGenerator(CapSnapCacheData c) throws IOException {

		String name = "SnapCacheData";
		startElement(null, name, name, null);
		nl();
		generateXml("Lun", c.getLun());
		int size = c.getCacheLuns().size();
		String luns = "";
		for (int i = 0; i < size; i++) {
			String lun = c.getCacheLuns().get(i);
			if (lun != null) {
				if (i < size - 1)
					luns += lun + ",";
				else
					luns += lun;
			}
		}
		generateXml("CacheLun", luns);
		generateXml("PercentUsed", c.getPercentUsed());
		endElement(null, name, name);
	}
	
	// snapshots
	public void CapSnapLunXmlGenerator(CapSnapLun c) throws IOException {
		// Writes one snapshot's name, state, target LUN, UID and the session it belongs to.
		String name = "CapSnapShot";
		startElement(null, name, name, null);
		nl();
		generateXml("Name", c.getName());
		generateXml("State", c.getState());
		generateXml("TargetLun", c.getTargeLun());
		generateXml("Uid", c.getUid());
		generateXml("SessionName", c.getSessionName());
		endElement(null, name, name);
	}
	
	/**
	 * Writes one snap session. Target LUNs are joined with ", " (a comma and a space), unlike the
	 * snap cache list. For example, [10, 11] becomes "10, 11", and an empty list writes an empty
	 * TargetLuns element.
	 */
	public void CapSnapSessionXmlGenerator(CapSnapSessions s) throws IOException {
		String name = "SnapSession";
		startElement(null, name, name, null);
		nl();
		generateXml("CacheCapacity", s.getCacheCapacity());
		generateXml("Name", s.getName());
		generateXml("Persistent", s.getPersistent());
		generateXml("Simulation", s.getSimulation());
		int size = s.getTargetLuns().size();
		String output = "";
		for (int i = 0; i < size; i++) {
			if (i < size - 1)
				output += s.getTargetLuns().get(i) + ", ";
			else
				output += s.getTargetLuns().get(i);
		}
		generateXml("TargetLuns", output);
		generateXml("Time", s.getTime());
		generateXml("TriggerWrites", s.getTriggerWrites());
		generateXml("SessionUsage", s.getSessionUsage());
		generateXml("State", s.getState());
		endElement(null, name, name);
	}
	
	// snapclone
	public void capSnapCloneXmlGenerator(CapSnapClone c) throws IOException {
		// Writes the clone feature settings followed by every clone group. parse calls this only
		// when the snap clone data reports itself modified.
		String name = "SnapClone";

		startElement(null, name, name, null);
		nl();
		generateXml("AllowProtectedRestore", c.getAllowProtectedRestore());
		generateXml("AvailableLuns", c.getAvailableLUNs());
		generateXml("CanCreate", c.getCanCreate());
		generateXml("Cpl", c.getCpl());
		generateXml("CplSPA", c.getCplSPA());
		generateXml("CplSPB", c.getCplSPB());
		generateXml("DriverVersion", c.getDriverVersion());
		generateXml("MaxCloneGroupsUsingCPL", c.getMaxCloneGroupsUsingCPL());
		generateXml("MaxCloneMemory", c.getMaxCloneMemory());
		generateXml("MaxClonesPerGroup", c.getMaxClonesPerGroup());
		generateXml("MaxLUNsPerSource", c.getMaxLUNsPerSource());
		generateXml("MinCplSize", c.getMinCplSize());
		for (int i = 0; i < c.getCapCloneGroups().size(); i++)
			capCloneGroupXmlGenerator(c.getCapCloneGroups()
					.get(i));
		endElement(null, name, name);
	}

	public void capCloneGroupXmlGenerator(CapCloneGroup c) throws IOException {
		// Writes the group's fields, then each clone in the group in list order.
		String name = "CloneGroup";

		startElement(null, name, name, null);
		nl();
		generateXml("CloneCount", c.getCloneCount());
		generateXml("CloneGroupUid", c.getCloneGroupUid());
		generateXml("Description", c.getDescription());
		generateXml("InSync", c.getInSync());
		generateXml("IsControllingSP", c.getIsControllingSP());
		generateXml("Name", c.getName());
		generateXml("QuiesceThreshold", c.getQuiesceThreshold());
		generateXml("SourceLUNsSize", c.getSourceLUNSize());
		generateXml("SourceMediaFailure", c.getSourceMediaFailure());
		generateXml("Sources", c.getSources());
		for (int i = 0; i < c.getCapClones().size(); i++)
			capCloneXmlGenerator(c.getCapClones().get(i));
		endElement(null, name, name);
	}

	public void capCloneXmlGenerator(CapClone c) throws IOException {
		String name = "Clone";

		// Writes one clone's condition, state, sync progress and policy fields.
		startElement(null, name, name, null);
		nl();
		generateXml("AvailableForIO", c.getAvailableForIO());
		generateXml("CloneCondition", c.getCloneCondition());
		generateXml("CloneID", c.getCloneID());
		generateXml("CloneLUNs", c.getCloneLUNs());
		generateXml("CloneMediaFailure", c.getCloneMediaFailure());
		generateXml("CloneState", c.getCloneState());
		generateXml("IsDirty", c.getIsDirty());
		generateXml("IsFractured", c.getIsFractured());
		generateXml("PercentSynced", c.getPercentSynced());
		generateXml("RecoveryPolicy", c.getRecoveryPolicy());
		generateXml("SyncRate", c.getSyncRate());
		generateXml("UseProtectedRestore", c.getUseProtectedRestore());
		endElement(null, name, name);
	}

	// mirrorview
	public void capMirrorImageXmlGenerator(CapMirrorImage c) throws IOException {
		// Writes one mirror image's condition, state, role and sync settings.
		String name = "MirrorImage";
		startElement(null, name, name, null);
		nl();
		generateXml("ImageCondition", c.getImageCondition());
		generateXml("ImageState", c.getImageState());
		generateXml("IsPrimary", c.getIsPrimary());
		generateXml("LogicalUnitUid", c.getLogicalUid());
		generateXml("PreferredSp", c.getPreferredSP());
		generateXml("RecoveryPolicy", c.getRecoveryPolicy());
		generateXml("SyncRate", c.getSyncRate());
		generateXml("Uid", c.getUid());
		endElement(null, name, name);
	}

	// mirrorview
	public void capMirrorViewXmlGenerator(CapMirrorView c) throws IOException {
		// Writes the mirror's fields, then each of its images in list order; entries are not
		// null-checked.
		String name = "MirrorView";
		startElement(null, name, name, null);
		nl();
		generateXml("Name", c.getName());
		generateXml("Description", c.getDescription());
		generateXml("IsFaulted", c.getFaulted());
		generateXml("ImageCount", c.getImageCount());
		generateXml("ImageSize", c.getImageSize());
		generateXml("LogicalUnitNumbers", c.getLogicalUnitNumbers());
		generateXml("MinImagesReqd", c.getMinImagesReqd());
		generateXml("QThreshold", c.getQThreshold());
		generateXml("State", c.getState());
		generateXml("Transitioning", c.getTransitioning());
		generateXml("Uid", c.getUid());
		generateXml("WriteIntentLogUsed", c.getWriteIntentLogUsed());
		generateXml("LunName", c.getLun());
		int size = c.getCapMirrorImages().size();
		for (int i = 0; i < size; i++) {
			CapMirrorImage temp = c.getCapMirrorImages().get(
					i);
			capMirrorImageXmlGenerator(temp);
		}
		endElement(null, name, name);
	}

	// mirrorviews
	public void capMirrorViewsXmlGenerator(CapMirrorViews c) throws IOException {
		// Writes the array-level MirrorView settings, then every mirror. parse always calls this,
		// so the MirrorViews element is present even with no mirrors.
		String name = "MirrorViews";
		startElement(null, name, name, null);
		nl();
		generateXml("ArrayUid", c.getArrayUid());
		generateXml("MirrorCreatable", c.getIsMirrorCreatable());
		generateXml("Lun1", c.getLun1());
		generateXml("Lun2", c.getLun2());
		generateXml("LunsMirrorable", c.getLunsMirrorable());
		generateXml("LunsPrimaryMirrored", c.getLunsPrimaryMirrored());
		generateXml("LunsSecondaryMirrored", c.getLunsSecondaryMirrored());
		generateXml("MaxMirrors", c.getMaxMirrors());
		generateXml("RemoteMirrorable", c.getRemoteMirrorable());
		generateXml("RemoteMirrorsEnabled", c.getRemoteMirrorsEnabled());
		generateXml("Sp1", c.getSp1());
		generateXml("Sp2", c.getSp2());
		generateXml("Status", c.getStatus());
		generateXml("WriteIntentLogUsed", c.getWriteIntentLogUsed());
		int size = c.getCapMirrorViews().size();
		for (int i = 0; i < size; i++) {
			CapMirrorView temp = c.getCapMirrorViews().get(i);
			capMirrorViewXmlGenerator(temp);
		}
		endElement(null, name, name);
	}
	
	public void capAsyncMirrorSancopyXmlGenerator(CapAsyncMirrorSancopy c) throws IOException {
		// Writes one SAN Copy session attached to an async mirror image, including configured and
		// measured bandwidth and latency.
		String name = "AsyncMirrorSancopy";
		startElement(null, name, name, null);
		nl();
		generateXml("SessionName", c.getSessionName());
		generateXml("SourceWwn", c.getSourceWwn());
		generateXml("SourceBlockAddr", c.getSourceBlockAddr());
		generateXml("DescriptorId", c.getDescriptorID());
		generateXml("SessionId", c.getSessionID());
		generateXml("SessionStatus", c.getSessionStatus());
		generateXml("LogicalObjectOwner", c.getLogicalObjectOwner());
		generateXml("Throttle", c.getThrottle());
		generateXml("IncrementalCopy", c.getIncrementalCopy());
		generateXml("Length", c.getLength());
		generateXml("TransferCount", c.getTransferCount());
		generateXml("UserBandwidth", c.getUserBandwidth());
		generateXml("MeasuredBandwidth", c.getMeasuredBandwidth());
		generateXml("UserLatency", c.getUserLatency());
		generateXml("MeasuredLatency", c.getMeasuredLatency());
		generateXml("NumberOfDestinations", c.getNumberofDestinations());
		endElement(null, name, name);
	}
	
	public void capAsyncMirrorSnapshotXmlGenerator(CapAsyncMirrorSnapshot c) throws IOException {
		// Writes one async mirror snapshot's session, copy, cache and timing fields.
		String name = "AsyncMirrorSnapshot";
		startElement(null, name, name, null);
		nl();
		generateXml("Name", c.getName());
		generateXml("TluWwn", c.getTluWwn());
		generateXml("SluWwn", c.getSluWwn());
		generateXml("SessionState", c.getSessionState());
		generateXml("IsPersistent", c.getIsPersistent());
		generateXml("IsIncremental", c.getIsIncremental());
		generateXml("IsProtected", c.getIsProtected());
		generateXml("CopyType", c.getCopyType());
		generateXml("MarkState", c.getMarkState());
		generateXml("CgMarkState", c.getCgMarkState());
		generateXml("CurrentGranularity", c.getCurrentGranularity());
		generateXml("BlocksToCopyNow", c.getBlocksToCopyNow());
		generateXml("BlocksToCopyNext", c.getBlocksToCopyNext());
		generateXml("SimulationMode", c.getSimulationMode());
		generateXml("ReadsUsingCache", c.getReadsUsingCache());
		generateXml("ReadsOnSnapLu", c.getReadsOnSnapLu());
		generateXml("WritesLargerThanChunkSize", c.getWritesLargerThanChunkSize());
		generateXml("WritesTriggeringCow", c.getWritesTriggeringCow());
		generateXml("WritesOnTargetLu", c.getWritesOnTargetLu());
		generateXml("ChunkSize", c.getChunkSize());
		generateXml("CacheUsage", c.getCacheUsage());
		generateXml("CacheSize", c.getCacheSize());
		generateXml("CacheFreeSpace", c.getCacheFreeSpace());
		generateXml("StartTime", c.getStartTime());
		generateXml("MarkTime", c.getMarkTime());
		endElement(null, name, name);
	}
	
public void capAsyncMirrorImageXmlGenerator(CapAsyncMirrorImage c) throws IOException {
		
		// Writes the image's fields, then all its non-null snapshots, then all its non-null SAN
		// copies; snapshots always come before copies.
		String name = "AsyncMirrorImage";
		startElement(null, name, name, null);
		nl();
		generateXml("Condition", c.getCondition());
		generateXml("IsPrimary", c.getIsPrimary());
		generateXml("LogicalUid", c.getLogicalUid());
		generateXml("RecoveryPolicy", c.getRecoveryPolicy());
		generateXml("State", c.getState());
		generateXml("Uid", c.getUid());
		generateXml("UpdateType", c.getUpdateType());
		int size = c.getSnapShots().size();
		for(int i=0;i<size;i++) {
			CapAsyncMirrorSnapshot tempAsyncMirrorSnapshot = c.getSnapShots().get(i);
			if(tempAsyncMirrorSnapshot!=null) {
				capAsyncMirrorSnapshotXmlGenerator(tempAsyncMirrorSnapshot);
			}
		}
		size = c.getSanCopies().size();
		for(int i=0;i<size;i++) {
			CapAsyncMirrorSancopy tempAsyncMirrorSancopy = c.getSanCopies().get(i);
			if(tempAsyncMirrorSancopy!=null) {
				capAsyncMirrorSancopyXmlGenerator(tempAsyncMirrorSancopy);
			}
		}
		endElement(null, name, name);
	}

public void capAsyncMirrorXmlGenerator(CapAsyncMirror c) throws IOException {
	// Writes the mirror's fields, then each non-null image in order.
	String name = "AsyncMirror";
	startElement(null, name, name, null);
	nl();
	generateXml("Name", c.getName());
	generateXml("Description", c.getDescription());
	generateXml("LunName", c.getLunName());
	generateXml("ImageCount", c.getImageCount());
	generateXml("ImageSize", c.getImageSize());
	generateXml("MinImagesReqd", c.getMinImagesReqd());
	generateXml("State", c.getState());
	generateXml("Uid", c.getUid());
	int size = c.getImages().size();
	for(int i=0; i<size; i++) {
		CapAsyncMirrorImage tempAsyncMirrorImage = c.getImages().get(i);
		if(tempAsyncMirrorImage!=null) {
			capAsyncMirrorImageXmlGenerator(tempAsyncMirrorImage);
		}
	}
	endElement(null,name,name);
}

public void capAsyncMirrorsXmlGenerator(Vector<CapAsyncMirror> v) throws IOException {
	// The AsyncMirrors element is always written for each SP and null mirrors are skipped, but the
	// vector itself must be non-null.
	String name = "AsyncMirrors";
	startElement(null, name, name, null);
	nl();
	int size = v.size();
	for(int i=0; i<size; i++) {
		CapAsyncMirror tempAsyncMirror = v.get(i);
		if(tempAsyncMirror!=null) {
			capAsyncMirrorXmlGenerator(tempAsyncMirror);
		}
	}
	endElement(null,name,name);
}

	@Override
	public void startDocument() throws IOException {
		// The prolog declares UTF-8, which matches the writer that writeXml builds. The stylesheet
		// processing instruction points at "#style", a fragment reference to a stylesheet inside
		// this same document.
		writer().write("<?xml version='1.0' encoding='UTF-8'?>");
		nl();
		writer().write("<?xml-stylesheet type=\"text/xsl\" href=\"#style\"?>");
		nl();
		// The internal DTD subset declares the id attribute of xsl:stylesheet as type ID, which
		// lets the "#style" fragment reference resolve to the embedded stylesheet element.
		writer().write("<!DOCTYPE xsl:stylesheet [");
		nl();
		writer().write("<!ATTLIST xsl:stylesheet id  ID  #REQUIRED>");
		nl();
		writer().write("]>");
		nl();
		// The style text comes from the report manager registered for CapObject.class and is
		// written raw, without escaping. When no manager is found, no style text is written, and
		// the document goes straight to the data element.
		ReportManager mgr = 
			Framework.getInstance().getObjectBroker().getReportManager(
			CapObject.class);
		if (mgr != null) {
			String styleString = mgr.getStyleString();
			writer().write(styleString);
		}
		nl();
		// The report body opens here and is closed by endDocument. endDocument also writes
		// </xsl:stylesheet>, which pairs with an opening tag that only the style text can supply.
		writer().write("<data:data>");
		nl();
		
	}

	@Override
	public void endDocument() throws IOException{
		// These raw closing tags are written before the base endDocument runs, so they come ahead
		// of whatever the base class writes last.
		writer().write("</data:data>");
		nl();
		writer().write("</xsl:stylesheet>");
		super.endDocument();
	}

	@Override
	public void parse(Object obj) throws Exception {
		// The argument must be a Cap, or a ClassCastException is thrown before anything is
		// written. doPostParsing runs before startDocument, so all data is final by the time
		// output begins.
		Cap c = (Cap) obj;
		c.doPostParsing();
		startDocument();
		startElement(null, "Cap", "Cap", null);
		
		// No newline follows the Cap start tag, so createdBy sits on the same line as it.
		generateXml("createdBy", c.getCreatedBy());
		generateXml("xmlVersion", c.getXmlVersion());
		
		capSourcesXmlGenerator(c);
		// SP A is written before SP B, and each gets a full SP element with its nested sections.
		capSpXmlGenerator(c.getSpA());
		capSpXmlGenerator(c.getSpB());
		// Some sections are written by static generateXML methods on their own classes, which
		// receive this generator and write through the same writer in sequence.
		CapPowerSavingFeature.generateXML(this, c.getPowerSavingFeature());
		
		capNduPackagesXmlGenerator("CurrentNduPackages", c
				.getCurrentNduPackages());

		capNduPackagesXmlGenerator("PriorNduPackages", c
				.getPriorNduPackages());

				
		capDisksXmlGenerator("Disks", c.getDisks(), c.getBusEnclosureState());

		capHostsXmlGenerator(c.getHosts());
		capIssuesXmlGenerator(c.getIssues());
		capCrusXmlGenerator(c.getCrus());
		capStorageGroupsXmlGenerator(c.getStorageGroups());
		capLunsXmlGenerator(c.getLuns());
		capRaidGroupsXmlGenerator(c.getRaidGroups());
		CapThinProvisioning.generateXML(this, c.getThinProvisioning());

		CapDiskPool.generateXML(this, c.getDiskPools());

		CapThinLun.generateXML(this, c.getThinLuns());

		CapThinStoragePool.generateXML(this, c.getThinStoragePools().values());

		// Meta-LUN and snap clone sections appear only when their data reports itself modified, so
		// readers must allow either element to be missing.
		if (c.getMetaLuns().getIsModified()) {
			capMLMetaLunsXmlGenerator(c.getMetaLuns());
		}
		if (c.getCapSnapClone().getIsModified()) {
			capSnapCloneXmlGenerator(c.getCapSnapClone());
		}

		capMirrorViewsXmlGenerator(c.getCapMirrorViews());
		
		capSwitchesXmlGenerator(c);
		
		capNTPXmlGenerator(c.getNTP());
		
		capReportsXmlGenerator(c.getReports());
		
		capHaReportsXmlGenerator(c.getHaReports());
		
		// Cap is closed before endDocument writes the data and stylesheet closing tags, keeping
		// the nesting order.
		endElement(null, "Cap", "Cap");
		endDocument();
	}
	
	/**
	 * Writes one report as its name plus a Details list with one Detail per string; the Details
	 * container is present even when the list is empty.
	 */
	public void capReportXmlGenerator(CapReport capReport) throws IOException {
		String name = "Report";
		
		startElement(null, name, name, null);
		nl();
		
		generateXml("Name", capReport.getName());
		
		startElement(null, "Details", "Details", null);
		nl();
		ArrayList<String> details = capReport.getDetails();
		int size = details.size();
		for(int i=0; i<size; i++) {
			String detail = details.get(i);
			generateXml("Detail",detail);
		}
		endElement(null, "Details", "Details");
		
		endElement(null,name,name);
	}
	
	/**
	 * Always writes the CapHaReports container, then one CapHaReport for each entry in the list.
	 */
	public void capHaReportsXmlGenerator(ArrayList<CapHaReport> haReports) throws IOException {
		String name = "CapHaReports";
		
		startElement(null, name, name, null);
		nl();
		
		for(int i=0; i< haReports.size(); i++) {
			this.capHaReportXmlGenerator(haReports.get(i));
		}

		endElement(null, name, name);
	}
	
	/**
	 * Wraps the root object of one HA report and hands it to the recursive writer.
	 */
	public void capHaReportXmlGenerator(CapHaReport haReport) throws IOException {
		String name= "CapHaReport";
		
		startElement(null,name,name,null);
		nl();
		
		CapHaObjectXmlGenerate(haReport.getReports());
		
		endElement(null,name,name);
	}
	
	/**
	 * Writes an HA object tree recursively. The element name comes from each object's type, its
	 * attributes are copied, its children are written first, and its text value is written last.
	 * For example, an object with two children and value "v" writes both child elements, then "v",
	 * then the closing tag. A null or empty value writes no text, and recursion depth equals tree
	 * depth.
	 */
	public void CapHaObjectXmlGenerate(CapHaObject object) throws IOException {
		String type = object.getType();
		
		startElement(null, type, type, object.getAttributes());
		nl();
		
		// The child list is raw, and each entry is cast to CapHaObject, so any other type throws
		// ClassCastException.
		ArrayList objects = object.getObjects();
		for(int i=0; i<objects.size(); i++) {
			CapHaObjectXmlGenerate( (CapHaObject) objects.get(i) );
		}
		

		String value = object.getValue();
		if(value!=null && value.length() > 0) {
			char buf[] = value.toCharArray();
			// The text goes through characters, the same call a parser uses for text content, so
			// it appears after the child elements as mixed content.
			characters(buf, 0, buf.length);
		}
		
		endElement(null, type, type);
	}
	
	/**
	 * Writes every report in order; entries are not null-checked.
	 */
	public void capReportsXmlGenerator(ArrayList<CapReport> capReports) throws IOException {
		String name = "Reports";
		
		startElement(null, name, name, null);
		nl();
		
		int size = capReports.size();
		for(int i=0; i<size; i++)  {
			CapReport temp = capReports.get(i);
			capReportXmlGenerator(temp);
		}
		
		endElement(null,name,name);
	}
	
	/**
	 * The Switches element is written only when at least one switch is present.
	 */
	public void capSwitchesXmlGenerator(Cap c) throws IOException {
		Vector<CapSwitch> v = c.getSwitches();
		String name = "Switches";
		int size = v.size();
		if (size > 0) {
			startElement(null, name, name, null);
			nl();

			for (int i =0; i < size; i++) {
				CapSwitch tempSwitch = v.get(i);
				capSwitchXmlGenerator(tempSwitch);
			}
			endElement(null, name, name);
		}	
	}
	
	/**
	 * Writes the started flag and sync interval, then the server list; the NTPServers container is
	 * always present.
	 */
	public void capNTPXmlGenerator(CapNTP ntp)throws IOException {
		String name = "NTP";
		
		startElement(null, "NTP", "NTP", null);
		nl();
		
		generateXml("Started",ntp.getStarted());
		generateXml("TimeSyncInterval",ntp.getTimeSyncInterval());
		capNTPServersXmlGenerator(ntp.getNTPServers());
		
		endElement(null, "NTP", "NTP");
	}

	
	/**
	 * Servers are visited with an explicit iterator in list order, and each becomes one NTPServer
	 * element.
	 */
	public void capNTPServersXmlGenerator(ArrayList<CapNTPServer> servers)throws IOException {
		String ntpServers = "NTPServers";
		
		startElement(null, "NTPServers", "NTPServers", null);
		nl();
		
		for (Iterator<CapNTPServer> i = servers.iterator(); i.hasNext(); ) {
			CapNTPServer server = i.next();
			capNTPServerXmlGenerator(server);
		}
			
		endElement(null, "NTPServers", "NTPServers");
	}
	
	/**
	 * Writes the server address, key and key value without the strip flag.
	 */
	public void capNTPServerXmlGenerator(CapNTPServer server) throws IOException {
		String ntpServer = "NTPServer";
		
		startElement(null, "NTPServer", "NTPServer", null);
		nl();
		
		generateXml("IPAddress", server.getIPAddress());
		generateXml("ServerKey", server.getServerKey());
		generateXml("ServerKeyValue", server.getServerKeyValue());
		
		endElement(null, "NTPServer", "NTPServer");
	}
	
	/**
	 * Writes one switch's identity and network fields, then up to four optional lists (ports,
	 * configurations, zones, zone members), each omitted when empty, and finally the effective
	 * configuration when it is present.
	 */
	public void capSwitchXmlGenerator(CapSwitch tempSwitch) throws IOException{

		String name= "Switch";

		startElement(null, name, name, null);
		nl();

		generateXml("DomainId", tempSwitch.getDomainId());
		generateXml("FabricOs", tempSwitch.getFabricOs());
		generateXml("Gateway", tempSwitch.getGateway());
		generateXml("SerialNumber", tempSwitch.getSerialNumber());
		generateXml("Ip", tempSwitch.getIp());
		generateXml("IPv6",tempSwitch.getIpv6());
		generateXml("IPv6Gateway",tempSwitch.getIpv6Gateway());
		generateXml("KernelOs", tempSwitch.getKernelOs());
		generateXml("Name", tempSwitch.getName());
		generateXml("SubnetMask", tempSwitch.getSubnetMask());
		generateXml("Role", tempSwitch.getRole());
		generateXml("Type", tempSwitch.getType());
		generateXml("MakeType", tempSwitch.getMakeType());
		// Interop and operating mode are written only for switches whose make matches the
		// SWITCH_MCDATA constant, and the operating mode also uses the strip flag, so "Unknown" or
		// "UNSET" is dropped. getMakeType must not return null.
		if(tempSwitch.getMakeType().equals(CapSwitch.SWITCH_MCDATA)) {
			generateXml("InteropMode", tempSwitch.getInteropMode());
			generateXml("OperatingMode", tempSwitch.getOperatingMode(), true);
		}
		  
		int size = tempSwitch.getPorts().size();
		if (size >0) {	
			startElement(null,"SwitchPorts","SwitchPorts",null);
			nl();
			for (int i =0; i<size; i++) {
				CapSwitchPort switchPort = tempSwitch.getPorts().get(i);
				capSwitchPortXmlGenerator(switchPort);
			}
			endElement(null,"SwitchPorts","SwitchPorts");	
		}
		size = tempSwitch.getCfgs().size();
		if (size >0) {	
			startElement(null,"Cfgs","Cfgs",null);
			nl();
			for (int i =0; i<size; i++) {
				CapSwitchCfg cfg = tempSwitch.getCfgs().get(i);
				capSwitchCfgXmlGenerator(cfg);
			}
			endElement(null,"Cfgs","Cfgs");	
		}
		size = tempSwitch.getZones().size();
		if (size >0) {	
			startElement(null,"Zones","Zones",null);
			nl();
			for (int i =0; i<size; i++) {
				CapSwitchZone zone = tempSwitch.getZones().get(i);
				capSwitchZoneXmlGenerator(zone);
			}
			endElement(null,"Zones","Zones");	
		}
		
		size = tempSwitch.getZoneMembers().size();
		if (size >0) {	
			startElement(null,"ZoneMembers","ZoneMembers",null);
			nl();
			for (int i =0; i<size; i++) {
				CapSwitchZoneMember zone = tempSwitch.getZoneMembers().get(i);
				capSwitchZoneMemberXmlGenerator(zone);
			}
			endElement(null,"ZoneMembers","ZoneMembers");	
		}
		// The effective configuration reuses capSwitchZoneXmlGenerator, so its zones have the same
		// shape as the switch's own Zones list.
		if (tempSwitch.getEffectiveCfg()!=null) {
			capSwitchEffectiveCfgXmlGenerator(tempSwitch.getEffectiveCfg());
		}	
		endElement(null, name, name);
	}

	/**
	 * Alias, media, mode, speed and state are stripped when "Unknown" or "UNSET"; the port number
	 * and WWN are always written.
	 */
	public void capSwitchPortXmlGenerator(CapSwitchPort switchPort)throws IOException {

		startElement(null,"SwitchPort","SwitchPort",null);
		nl();
		generateXml("Alias",switchPort.getAlias(), true);
		generateXml("Media",switchPort.getMedia(), true);
		generateXml("Mode",switchPort.getMode(), true);
		generateXml("Number",switchPort.getNumber());
		generateXml("Speed",switchPort.getSpeed(), true);
		generateXml("State",switchPort.getState(), true);
		generateXml("Wwn",switchPort.getWwn());
		endElement(null,"SwitchPort","SwitchPort");

	}
	
	/**
	 * A configuration lists only its zone names as plain Zone text elements; the Zones container
	 * is omitted when it has none.
	 */
	public void capSwitchCfgXmlGenerator(CapSwitchCfg cfg)throws IOException {

		startElement(null,"Cfg","Cfg",null);
		nl();
		generateXml("Name",cfg.getName());
		int size = cfg.getZones().size();
		if (size >0) {	
			startElement(null,"Zones","Zones",null);
			nl();
			for (int i =0; i<size; i++) {
				String zoneName = cfg.getZones().get(i);
				generateXml("Zone",zoneName);
			}
			endElement(null,"Zones","Zones");	
		}		
		endElement(null,"Cfg","Cfg");
	}
	
	/**
	 * Writes a zone's name and stripped protocol, then its member names as ZoneMember text
	 * elements; the member list is omitted when empty.
	 */
	public void capSwitchZoneXmlGenerator(CapSwitchZone zone)throws IOException {

		startElement(null,"Zone","Zone",null);
		nl();
		generateXml("Name",zone.getName());
		generateXml("Protocol", zone.getProtocol(), true);
		int size = zone.getMembers().size();
		if (size >0) {	
			startElement(null,"ZoneMembers","ZoneMembers",null);
			nl();
			for (int i =0; i<size; i++) {
				String zoneMemberName = zone.getMembers().get(i);
				generateXml("ZoneMember",zoneMemberName);
			}
			endElement(null,"ZoneMembers","ZoneMembers");	
		}		
		endElement(null,"Zone","Zone");
	}
	
	/**
	 * This ZoneMember holds an alias and WWN list, unlike the ZoneMember text entries inside a
	 * Zone, which carry only a name.
	 */
	public void capSwitchZoneMemberXmlGenerator(CapSwitchZoneMember zoneMember)throws IOException {

		startElement(null,"ZoneMember","ZoneMember",null);
		nl();
		generateXml("Alias",zoneMember.getAlias());
		int size = zoneMember.getWwnVector().size();
		if (size >0) {	
			startElement(null,"Wwns","Wwns",null);
			nl();
			for (int i =0; i<size; i++) {
				String wwn = zoneMember.getWwnVector().get(i);
				generateXml("Wwn",wwn);
			}
			endElement(null,"Wwns","Wwns");	
		}		
		endElement(null,"ZoneMember","ZoneMember");
	}
	
	/**
	 * Here the zones are full zone objects, not names as in a Cfg, so each one is written with its
	 * protocol and members.
	 */
	public void capSwitchEffectiveCfgXmlGenerator(CapSwitchEffectiveCfg effectiveCfg)throws IOException {

		startElement(null,"EffectiveCfg","EffectiveCfg",null);
		nl();
		generateXml("Name",effectiveCfg.getName());
		int size = effectiveCfg.getZonesVector().size();
		if (size >0) {	
			startElement(null,"Zones","Zones",null);
			nl();
			for (int i =0; i<size; i++) {
				CapSwitchZone zone = effectiveCfg.getZonesVector().get(i);
				capSwitchZoneXmlGenerator(zone);
			}
			endElement(null,"Zones","Zones");	
		}		
		endElement(null,"EffectiveCfg","EffectiveCfg");
	}
	
	/**
	 * Each source name is written as a ZipFile element, and the whole Sources element is omitted
	 * when the Cap lists no sources.
	 */
	public void capSourcesXmlGenerator(Cap c)throws IOException {
		String name = "Sources";
		int size = c.getSources().size();
		if (size > 0) { 
			startElement(null, name, name, null);
			nl();

			for (int i =0; i < size; i++) {
				String zipName = c.getSources().get(i);
				generateXml("ZipFile",zipName);
			}
			nl();
			endElement(null, name, name);
		}		
	}
	
	/**
	 * The Sessions element is always written, and a null session vector leaves it empty. Each
	 * non-null session becomes one Session element with a fixed set of fields.
	 */
	public void capSanCopySessionsXmlGenerator (Vector<CapSanCopySession> sessions) throws IOException {
		String name = "Sessions";
		String nameS = "Session";

            startElement(null,name,name,null);
            nl();

		if (sessions!=null) {
            for (int x = 0;x<sessions.size();x++) {
                CapSanCopySession session = sessions.get(x);
                if (session!=null) {
                    startElement(null,nameS,nameS,null);
                    nl();

                    generateXml("Name", session.getName());
                    generateXml("Id", session.getId());
                    generateXml("Owner", session.getOwner());
                    generateXml("Type", session.getType());
                    generateXml("SourceWWN", session.getSourceWWN());
                    generateXml("TotalSourceBlocks", session.getTotalSourceBlocks());
                    generateXml("BlocksToCopy", session.getBlocksToCopy());
                    generateXml("Targets", session.getTargets());
                    generateXml("DestWWN", session.getDestWWN());
                    generateXml("CurrentStatus", session.getCurrentStatus());
                    generateXml("InitialThrottle", session.getInitialThrottle());
                    generateXml("CurrentThrottle", session.getCurrentThrottle());
                    generateXml("TransferCount", session.getTransferCount());
                    generateXml("PercentComplete", session.getPctComplete());
                    generateXml("CompletionTime", session.getCompletionTime());
                    generateXml("FailureStatus", session.getFailureStatus());

                    nl();
                    endElement(null,nameS,nameS);
                }
            }
		}
		nl();
            endElement(null,name,name);
	}

	/**
	 * A null SAN Copy object writes nothing. Otherwise the settings come first, followed by the
	 * Sessions list.
	 */
	public void capSanCopyXmlGenerator (CapSanCopy sanCopy) throws IOException {
		String name = "SanCopy";

		if (sanCopy!=null) {
			startElement(null,name,name,null);
			nl();

			generateXml("MaxConcurrentSessions",sanCopy.getMaxConcurrentSessions());
			generateXml("CheckpointInterval",sanCopy.getCheckpointInterval());
			generateXml("DefaultBufferNumber",sanCopy.getDefaultBufferNumber());
			generateXml("DefaultBufferSize",sanCopy.getDefaultBufferSize());

			capSanCopySessionsXmlGenerator(sanCopy.getSessions());

			nl();
			endElement(null, name, name);
		}
	}

	/**
	 * Opens the file and delegates to the stream overload. Any exception is logged and printed,
	 * never rethrown, so the caller gets no signal that writing failed. The finally block closes
	 * the stream even if the delegate fails early; closing it a second time after the delegate has
	 * already closed it has no effect on a Java stream.
	 */
	static public void writeXml(Cap c, File path) {
		OutputStream output = null;
		try {
			output = new java.io.FileOutputStream(path);
			writeXml(c, output);
		} catch (IOException e) {
			Logger.report(e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.report(e);
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					Logger.report(e);
				}
			}
		}
	}

	/**
	 * Builds a UTF-8 writer to match the encoding declared in the prolog, runs parse and then
	 * flushes and closes. Exceptions are logged and printed but not rethrown, and on failure this
	 * method does not close the writer, so a caller passing its own stream must close it.
	 * UnsupportedEncodingException is an IOException, so it must be caught before IOException.
	 */
	static public void writeXml(Cap c, OutputStream output) {    
		try {
			java.io.BufferedWriter writer = new java.io.BufferedWriter(
					new java.io.OutputStreamWriter(output, "UTF-8"));

			CapXmlGenerator xmlGen = new CapXmlGenerator(writer);

			xmlGen.parse(c);

			// The flush comes before close so that buffered XML reaches the stream before it is
			// shut.
			writer.flush();
			writer.close();
			output.close();
		} catch (java.io.UnsupportedEncodingException e) {
			Logger.report(e);
			e.printStackTrace();
		} catch (IOException e) {
			Logger.report(e);
			e.printStackTrace();
		} catch (Exception e) {
			Logger.report(e);
			e.printStackTrace();
		}
	}

	// Serial number of SP A, falling back to SP B
	public static String getSerialNumber(Cap cap) {
		// Returns SP A's serial number unless it is null, empty or "Unknown" in any letter case.
		// Otherwise it tries SP B by the same test, and it returns the literal "Unknown" when both
		// fail or cap is null. When cap is non-null, getSpA must not return null, and getSpB must
		// not either whenever SP A's serial is rejected.
		if (cap != null) {
			String serialNumber = cap.getSpA().getSerialNumber();
			if (serialNumber != null && serialNumber.length() > 0 
					&& !(serialNumber.equalsIgnoreCase("Unknown"))) {
				return serialNumber;
			} else {
				serialNumber = cap.getSpB().getSerialNumber();
				if (serialNumber != null && serialNumber.length() > 0
						&& !(serialNumber.equalsIgnoreCase("Unknown"))) {
					return serialNumber;
				}
			}
		}
		return "Unknown";
	}

	/**
	 * Shorthand for the default report name: no infix, a ".xml" suffix and a timestamp.
	 */
	public static String genericName(Cap c) {
		return genericName(c, null, ".xml", true);
	}

	/**
	 * The name is built as "cap_", then the serial number, then "_" and the infix when one is
	 * given, then the timestamp when requested, then the suffix. With no usable serial, no infix,
	 * no date and suffix ".xml", the result is "cap_Unknown.xml".
	 */
	public static String genericName(Cap c, String infix, String suffix, boolean includeDate) { 
		String capName = "cap_" + getSerialNumber(c);
		if (infix != null) {
			capName += "_" + infix;
		}
		
		if (includeDate) {

			// The pattern gives a two-digit year, month and day, then the 24-hour hour without
			// zero padding, minutes and seconds, separated by hyphens. For example, hour 9 appears
			// as "9", not "09". The time is taken when this method runs, using the default locale
			// and time zone.
			SimpleDateFormat df = new SimpleDateFormat("_yy-MM-dd_H-mm-ss", java.util.Locale.getDefault());
			Date startDate = new Date();
			capName += df.format(startDate);
		}

		capName += suffix;

		return capName;
	}
}
