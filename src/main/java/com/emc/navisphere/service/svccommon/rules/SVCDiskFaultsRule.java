/*
 * Builds a picture of the array's faulted disks and feeds it into the shared helper that later
 * steps read. _loadRuleParameters must run first: it reads healthy and transitioning state names,
 * drive and firmware settings from the rule's XML node, and creates both analyzers that _runRule
 * calls without a null check. _runRule then walks every cabinet, groups its disks by status,
 * builds the enclosure map and, when faulted disks exist, enriches them from SP event logs, RAID
 * group peers and LCC firmware revisions. It ends by queuing a success or error event and setting
 * _status, with the helper holding the fault lists, the enclosure map and the firmware flags.
 */
package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.wrappers.JEM_Event;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_Device;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_LCCDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.gui.dialogs.CxEnclosure;
import com.emc.navisphere.service.svccommon.utils.DriveInfo;
import com.emc.navisphere.service.svccommon.utils.FRUMONInfo;
import com.emc.navisphere.service.svccommon.utils.FaultedDiskAnalyzer;
import com.emc.navisphere.service.svccommon.utils.FaultedDiskEventLogAnalyzer;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps per-run state in its fields and the inherited _helper, so each run and each parameter load
 * clears that state before filling it again.
 */
public class SVCDiskFaultsRule extends SVCRuleAdapter {

	 /**
	  * State names listed under a stateType element whose value attribute is healthy; they are
	  * passed to the analyzer and cleared on each parameter load.
	  */
	 private ArrayList<String> _healthyStates = new ArrayList();

	  /**
	   * Same as the healthy list, but for stateType elements whose value is transitioning.
	   */
	  private ArrayList<String> _transitioningStates = new ArrayList();

	  /**
	   * One entry per Drive element in the config, each with its FRUMON children; given to the
	   * helper only when the helper's own list is empty.
	   */
	  public ArrayList<DriveInfo> _driveList = new ArrayList();

	  /**
	   * Null until _loadRuleParameters creates it, so _runRule depends on that load having run.
	   */
	  private FaultedDiskAnalyzer _faultedDiskAnalyzer = null;

	  /**
	   * Built for the array's software type in _loadRuleParameters; reads TLA part numbers, serial
	   * numbers and matching events for faulted disks.
	   */
	  private FaultedDiskEventLogAnalyzer _eventLogAnalyzer = null;

	  private IFxCoreLogger _logger = null;

	  /**
	   * Keyed by the helper's bus and enclosure key; rebuilt on every run and handed to the
	   * helper.
	   */
	  private TreeMap<String, CxEnclosure> _enclosureMap = new TreeMap();

	  /**
	   * Properties requested for each disk of each cabinet; the analyzer and the enclosure details
	   * work on disks fetched with these.
	   */
	  public static final String DISK_PROPERTIES[] = { "Name", "StateString", "DiskState", "IsBound", "CurrentSpeed", "DriveType", "TLANumber", "SuffixAsString", 
	     "BusAsInteger", "BankAsInteger", "BankAsString", "IsFaulted", "IsEmpty", "PrefixAsInteger", 
	     "SuffixAsInteger", "IsVaultDrive", "SerialNumber", "DeviceSuffix", "BankSlotString" };

	  /**
	   * Bus and enclosure ID form the map key, and the cabinet type sets the enclosure type.
	   */
	  public static final String CABINET_PROPERTIES[] = { "BusID", "NaviCabinetType", "EnclosureID", "NumberOfDisks" };

	  private static final String STATE_TYPE = "stateType";

	  private static final String VALUE = "value";

	  private static final String HEALTHY = "healthy";

	  private static final String TRANSITIONING = "transitioning";

	  private static final String DRIVE = "Drive";

	  private static final String STATE = "State";

	  /**
	   * Minimum LCC firmware revisions per drive family, copied from yukon FRUMON entries; all six
	   * at zero means the config supplied no revision data.
	   */
	  private int _minMajorRevGalaxy;

	  private int _minMinorRevGalaxy;

	  private int _minMajorRevMoose;

	  private int _minMinorRevMoose;

	  private int _minMajorRevGemK;

	  private int _minMinorRevGemK;

	  public SVCDiskFaultsRule()
	  {
	    this._logger = FxCoreLogManager.getCoreLogger(this);
	  }

	  protected void _runRule()
	    throws Exception
	  {
	    // Lists from a previous run are emptied first so stale faults don't mix with this run's
	    // results.
	    this._faultedDiskAnalyzer.clearLists();
	    this._helper.getFaultedBoundDisks().clear();
	    this._helper.getFaultedUnboundDisks().clear();
	    this._helper.getFaultedVaultDisks().clear();
	    this._helper.getUnsupportedFaultedDisks().clear();
	    this._enclosureMap.clear();

	    // The analyzer accumulates across cabinets, so the fault check below covers the whole
	    // array, not just the last cabinet.
	    JEV_Cabinet[] cabinets = this._helper.getSubsystem().EV_HasCabinet(CABINET_PROPERTIES);
	    for (int x = 0; x < cabinets.length; x++) {
	      JEV_DiskDevice[] disks = cabinets[x].EV_HasAllDisks(DISK_PROPERTIES);
	      this._faultedDiskAnalyzer.groupDisksByStatus(disks);
	      _processEnclosure(cabinets[x], disks);
	    }
	    // Published before the early return, so the helper has the map even when nothing is
	    // faulted.
	    this._helper.setArrayEnclosureMap(this._enclosureMap);
	    // No faulted disks: queue error event 8, set status 2 and stop without reading event logs.
	    if (!this._faultedDiskAnalyzer.hasFaultedDisks()) {
	      SVCErrorEvent event = new SVCErrorEvent(this, 8);
	      this._status = 2;
	      _addEventToFire(event);
	      return;
	    }

	    // The returned list is treated as incompatible disks; the helper's supported and
	    // unsupported faulted lists are read right after.
	    ArrayList incompatDiskList = this._faultedDiskAnalyzer.analyzeDiskFaults(this);

	    if ((!this._helper.getSupportedFaultedDisks().isEmpty()) || (!this._helper.getUnsupportedFaultedDisks().isEmpty())) {
	      JEM_Event[] faultEvents = null;
	      // A failed event fetch is only logged, so the rule still finishes, but without event-log
	      // data.
	      try
	      {
	        faultEvents = _getDiskFaultEvents();
	      } catch (Exception e) {
	        this._logger.exception("Exception occurs when trying to get the event logs for faulted disks. Will not update the disk information from event log.", e);
	      }

	      // Only when events exist do supported disks get RAID group and firmware checks through
	      // _setDiskProps; unsupported disks only get event data.
	      if ((faultEvents != null) && (faultEvents.length > 0)) {
	        for (SVCDiskInfo suppDisk : this._helper.getSupportedFaultedDisks()) {
	          _updateDiskPropsByEvent(suppDisk, faultEvents);
	          _setDiskProps(suppDisk);
	        }
	        for (SVCDiskInfo unSuppDisk : this._helper.getUnsupportedFaultedDisks()) {
	          _updateDiskPropsByEvent(unSuppDisk, faultEvents);
	        }

	      }

	    }

	    // Incompatible disks with no supported faulted disk give error 10 and status 2; any
	    // supported faulted disk gives success 6 and status 1; anything else gives status 2.
	    if ((incompatDiskList.size() > 0) && (this._helper.getSupportedFaultedDisks().isEmpty())) {
	      SVCErrorEvent event = new SVCErrorEvent(this, 10);
	      event.addRelatedObjectList(incompatDiskList);
	      _addEventToFire(event);
	      this._status = 2;
	    }
	    else {
	      List supfauldisk = this._helper.getSupportedFaultedDisks();
	      if ((supfauldisk != null) && (!supfauldisk.isEmpty())) {
	        SVCSuccessEvent event = new SVCSuccessEvent(this, 6);
	        event.addRelatedObjectList(incompatDiskList);
	        _addEventToFire(event);
	        this._status = 1;
	      } else {
	        this._status = 2;
	      }
	    }
	  }

	  /**
	   * Resets every list, revision and the firmware flag before parsing, so loading twice doesn't
	   * accumulate entries from the earlier load.
	   */
	  protected void _loadRuleParameters()
	    throws Exception
	  {
	    NodeList children = this._domNode.getChildNodes();
	    this._healthyStates.clear();
	    this._transitioningStates.clear();
	    this._driveList.clear();
	    this._minMajorRevGalaxy = 0;
	    this._minMinorRevGalaxy = 0;
	    this._minMajorRevMoose = 0;
	    this._minMinorRevMoose = 0;
	    this._minMajorRevGemK = 0;
	    this._minMinorRevGemK = 0;
	    this._helper.setFirmwareUpdateRequired(false);

	    for (int i = 0; i < children.getLength(); i++) { Node currNode = children.item(i);
	      String currName = currNode.getNodeName();
	      if (currName.equalsIgnoreCase("stateType")) {
	        // A stateType whose value is neither healthy nor transitioning is ignored.
	        String stateType = FxXMLLoader.getAttributeValue(currNode, "value");

	        NodeList states = currNode.getChildNodes();
	        if (stateType.equalsIgnoreCase("healthy")) {
	          _addStatesToList(this._healthyStates, states);
	        }
	        else if (stateType.equalsIgnoreCase("transitioning")) {
	          _addStatesToList(this._transitioningStates, states);
	        }
	      }
	      else if (currName.equalsIgnoreCase("Drive")) {
	        // The revisions are recomputed over the whole drive list after each Drive element, so
	        // the final values reflect every Drive parsed so far.
	        _handleDriveSettings(currNode);
	        _findMinMaxRevs();
	      }
	    }

	    // When the firmware check applies but no yukon revision was found, a firmware update is
	    // flagged rather than comparing against zeros.
	    if ((isFirmwareCheckApplicable()) && (this._minMajorRevGalaxy == 0) && (this._minMinorRevGalaxy == 0) && (this._minMajorRevMoose == 0) && (this._minMinorRevMoose == 0) && (this._minMinorRevGemK == 0) && (this._minMajorRevGemK == 0))
	    {
	      this._helper.setFirmwareUpdateRequired(true);
	      this._logger.error("No LCC Firmware revision information retrieved from the Disk Fault Rule config.");
	    }

	    // A nonempty drive list already on the helper is kept.
	    if (this._helper.getDriveList().size() == 0) {
	      this._helper.setDriveList(this._driveList);
	    }
	    this._faultedDiskAnalyzer = new FaultedDiskAnalyzer(this._healthyStates, this._transitioningStates, this._helper);
	    // Same precedence as the event ID choice in _getDiskFaultEvents: MCR first, then Flare
	    // major release 31 or later, then everything older.
	    if (this._helper.isMCRSupported()) {
	      this._eventLogAnalyzer = new FaultedDiskEventLogAnalyzer(FaultedDiskEventLogAnalyzer.SoftwareType.MCR);
	    } else if (this._helper.isFlareMajorReleaseAtLeast(31)) {
	      this._eventLogAnalyzer = new FaultedDiskEventLogAnalyzer(FaultedDiskEventLogAnalyzer.SoftwareType.POST_R31_NON_MCR);
	    } else {
	      this._eventLogAnalyzer = new FaultedDiskEventLogAnalyzer(FaultedDiskEventLogAnalyzer.SoftwareType.PRE_R31);
	    } 
	  }

	  /**
	   * True only for Flare major revision 30 or lower and only when this rule's display name key
	   * is the disk-faults key.
	   */
	  private boolean isFirmwareCheckApplicable() {
	    return (this._helper.getFlareMajorRevision() <= 30L) && (getDisplayNameKey().equalsIgnoreCase("DRU_RULE_NAME_DISK_FAULTS"));
	  }

	  /**
	   * Builds a DriveInfo from the element's attributes and attaches every FRUMON child; a Drive
	   * with no FRUMON children gets an empty list.
	   */
	  private void _handleDriveSettings(Node driveNode) throws Exception
	  {
	    DriveInfo aDriveInfo = FxXMLLoader.createObject(driveNode, DriveInfo.class, DriveInfo.class);
	    NodeList driveNodes = driveNode.getChildNodes();
	    ArrayList frumonList = new ArrayList();
	    for (int i = 0; i < driveNodes.getLength(); i++) {
	      Node fruNode = driveNodes.item(i);
	      if (fruNode.getNodeName().equalsIgnoreCase("FRUMON")) {
	        FRUMONInfo aFRUMONInfo = FxXMLLoader.createObject(fruNode, FRUMONInfo.class, FRUMONInfo.class);
	        frumonList.add(aFRUMONInfo);
	      }
	    }
	    aDriveInfo.setFrumonList(frumonList);
	    this._driveList.add(aDriveInfo);
	  }

	  /**
	   * Despite the name, no comparison is made: for a drive named Moose, Galaxy or Gem-K (any
	   * case) each yukon FRUMON overwrites that family's pair, so the last one in list order wins
	   * and other names change nothing.
	   */
	  private void _findMinMaxRevs()
	  {
	    Iterator driveIterator = this._driveList.iterator();
	    while (driveIterator.hasNext()) {
	      DriveInfo aDrive = (DriveInfo)driveIterator.next();
	      String driveName = aDrive.getDriveName();

	      Iterator fruMonIterator = aDrive.getFrumonList().iterator();

	      while (fruMonIterator.hasNext()) {
	        FRUMONInfo aFRUMON = (FRUMONInfo)fruMonIterator.next();
	        String fruType = aFRUMON.getFrumonType();
	        if (driveName.equalsIgnoreCase("Moose Drive")) {
	          if (fruType.equalsIgnoreCase("yukon")) {
	            this._minMajorRevMoose = aFRUMON.getFrumonMajorRev();
	            this._minMinorRevMoose = aFRUMON.getFrumonMinorRev();
	          }
	        }
	        else if (driveName.equalsIgnoreCase("Galaxy Drive")) {
	          if (fruType.equalsIgnoreCase("yukon")) {
	            this._minMajorRevGalaxy = aFRUMON.getFrumonMajorRev();
	            this._minMinorRevGalaxy = aFRUMON.getFrumonMinorRev();
	          }
	        }
	        else if ((driveName.equalsIgnoreCase("Gem-K Drive")) && 
	          (fruType.equalsIgnoreCase("yukon"))) {
	          this._minMajorRevGemK = aFRUMON.getFrumonMajorRev();
	          this._minMinorRevGemK = aFRUMON.getFrumonMinorRev();
	        }
	      }
	    }
	  }

	  /**
	   * Only State children count; each one's value attribute is appended, duplicates included.
	   */
	  private void _addStatesToList(ArrayList<String> list, NodeList states)
	    throws Exception
	  {
	    for (int i = 0; i < states.getLength(); i++) { Node currNode = states.item(i);
	      if (currNode.getNodeName().equalsIgnoreCase("State"))
	        list.add(FxXMLLoader.getAttributeValue(currNode, "value"));
	    }
	  }

	  /**
	   * RAID group buses are always gathered; the LCC firmware check runs only when
	   * isFirmwareCheckApplicable holds.
	   */
	  private void _setDiskProps(SVCDiskInfo faultedDisk)
	    throws Exception
	  {
	    _findRGDisksAndBuses(faultedDisk);
	    if (isFirmwareCheckApplicable()) {
	      _checkFirmwareRev(faultedDisk);
	    }
	  }

	  /**
	   * The TLA number comes from the matched event (source 1) or, failing that, from RAID group
	   * peers (source 2); the fault time and serial number come only from a matched event.
	   */
	  private void _updateDiskPropsByEvent(SVCDiskInfo faultedDisk, JEM_Event[] faultEvents) throws Exception
	  {
	    JEM_Event matchEvent = null;
	    String TLANumber = null;

	    matchEvent = _findFaultEventForDisk(faultedDisk, faultEvents);
	    if (matchEvent != null) {
	      TLANumber = this._eventLogAnalyzer.getTLANumberFromEvent(matchEvent);
	      if (TLANumber != null) {
	        faultedDisk.setTLANumberSource(1);
	      }
	      // Set whenever an event matches, even if that event yields no TLA number.
	      faultedDisk.setFaultTime(matchEvent.TimeStamp());
	    }

	    if (TLANumber == null) {
	      TLANumber = this._eventLogAnalyzer.getTLANumberFromRGPeers(faultedDisk);
	      if (TLANumber != null) {
	        faultedDisk.setTLANumberSource(2);
	      }
	    }

	    if (TLANumber != null) {
	      this._logger.debug("    Found TLA Part Number: '" + TLANumber + "'");
	      faultedDisk.setFaultedTLANumber(TLANumber);
	    } else {
	      this._logger.debug("    Could not find TLA Part Number!");
	    }

	    String eventSN = null;
	    if (matchEvent != null) {
	      eventSN = this._eventLogAnalyzer.getSerialNumberFromEvent(matchEvent);
	      if (eventSN != null)
	        faultedDisk.setFaultedSerialNumber(eventSN);
	    }
	  }

	  /**
	   * The enclosure number is EnclosureID minus 7, e.g. ID 8 gives 1; _checkFirmwareRev
	   * subtracts the same offset so its numbers match these keys.
	   */
	  private void _processEnclosure(JEV_Cabinet cabinet, JEV_DiskDevice[] disks)
	  {
	    try
	    {
	      Long busID = new Long(cabinet.BusID());
	      Long encNum = new Long(cabinet.EnclosureID() - 7L);
	      String encKey = this._helper.getEnclosureKey(busID, encNum);

	      CxEnclosure encDetails = this._enclosureMap.get(encKey);
	      // The first cabinet seen for a key wins; a later one with the same key is not stored.
	      if (encDetails == null) {
	        encDetails = new CxEnclosure(this._helper, disks.length);
	        encDetails.setEnclosureType((int)cabinet.NaviCabinetType());
	        encDetails.setDiskDrives(disks);
	        encDetails.setEnclosureNumber(encNum, busID);
	        this._enclosureMap.put(encKey, encDetails);
	      }
	    } catch (Exception e) {
	      // Any failure leaves this cabinet out of the map but lets the scan go on.
	      this._logger.error(e.getMessage() + "in SVCDiskFaultsRule::_processEnclosure()");
	    }
	  }

	  /**
	   * Returns null when either argument is null; otherwise matching is by disk name and bank
	   * letter.
	   */
	  private JEM_Event _findFaultEventForDisk(SVCDiskInfo faultedDisk, JEM_Event[] faultEvents)
	    throws Exception
	  {
	    JEM_Event matchEvent = null;
	    if ((faultedDisk != null) && (faultEvents != null)) {
	      String diskName = faultedDisk.getJEV_DiskDevice().Name();
	      String bankLetter = this._helper.getBankLetter(faultedDisk);
	      matchEvent = this._eventLogAnalyzer.findMatchEventForDisk(faultEvents, diskName, bankLetter);
	    }

	    return matchEvent;
	  }

	  /**
	   * Event IDs depend on the software type, and the older software asks for two IDs; spnum
	   * selects the SP.
	   */
	  private JEM_Event[] _getDiskFaultEvents(int spnum)
	    throws Exception
	  {
	    ArrayList eventIDList = new ArrayList();
	    if (this._helper.isMCRSupported())
	      eventIDList.add(new Long(1902608431L));
	    else if (this._helper.isFlareMajorReleaseAtLeast(31)) {
	      eventIDList.add(new Long(1898416544L));
	    } else {
	      eventIDList.add(new Long(1898416508L));
	      eventIDList.add(new Long(1898430467L));
	    }
	    JEM_Event[] eventsFound = this._helper.getEvents(spnum, 30, eventIDList);

	    if (eventsFound == null)
	      return null;
	    return eventsFound;
	  }

	  /**
	   * Queries SP A as 1 and, only on arrays with more than one SP, SP B as 2; the result is the
	   * two combined, an empty array when neither returns events, never null.
	   */
	  private JEM_Event[] _getDiskFaultEvents() throws Exception
	  {
	    ArrayList eventsFound = new ArrayList();
	    JEM_Event[] eventsSPA = _getDiskFaultEvents(1);
	    if ((eventsSPA == null) || (eventsSPA.length <= 0)) {
	      this._logger.error("No Disk Fault event is retrieved from SP A");
	    } else {
	      eventsFound.addAll(Arrays.asList(eventsSPA));
	    }

	    if (this._helper.getNumberOfSPs() > 1L) {
	      JEM_Event[] eventsSPB = _getDiskFaultEvents(2);
	      if ((eventsSPB == null) || (eventsSPB.length <= 0)) {
	        this._logger.error("No Disk Fault event is retrieved from SP B");
	      } else {
	        eventsFound.addAll(Arrays.asList(eventsSPB));
	      }
	    }

	    return (JEM_Event[])eventsFound.toArray(new JEM_Event[0]);
	  }

	  /**
	   * Stores the faulted disk's RAID group peers and the distinct buses they sit on; a disk in
	   * no RAID group gets neither set.
	   */
	  private void _findRGDisksAndBuses(SVCDiskInfo faultedDisk)
	  {
	    try
	    {
	      String[] busProps = { "BusID", "DevicePrefix", "DeviceSuffix" };
	      ArrayList targetBusList = new ArrayList();
	      JEV_RAIDGroup rgDisk = faultedDisk.getJEV_DiskDevice().GetRAIDGroup();
	      if (rgDisk != null) {
	        System.out.println("    Disk is part of RAID Group " + rgDisk.RAIDGroupID());
	        JEV_DiskDevice[] targetRGDisks = rgDisk.EV_HasDisk(busProps);
	        if (targetRGDisks != null) {
	          long[] busList = new long[targetRGDisks.length];
	          for (int x = 0; x < targetRGDisks.length; x++) {
	            busList[x] = targetRGDisks[x].BusID();
	          }
	          // Sorting puts equal buses side by side, e.g. [1, 0, 1] sorts to [0, 1, 1], the
	          // marking pass gives [0, -1, 1], and the list becomes [0, 1].
	          Arrays.sort(busList);
	          // Mark duplicates in the sorted list so each bus is added only once
	          for (int x = 1; x < busList.length; x++) {
	            if (busList[(x - 1)] == busList[x]) {
	              busList[(x - 1)] = -1L;
	            }
	          }
	          for (int x = 0; x < busList.length; x++) {
	            if (busList[x] != -1L)
	              targetBusList.add(new Long(busList[x]));
	          }
	        }
	        // A null peer array is stored as an empty list.
	        faultedDisk.setTargetRGDisks((targetRGDisks != null) ? new ArrayList(Arrays.asList(targetRGDisks)) : new ArrayList());
	        faultedDisk.setTargetRGBuses(targetBusList);
	      }
	    } catch (Exception e) {
	      // Errors are logged and leave the disk's RAID group fields unset.
	      this._logger.error(e.getLocalizedMessage() + "in SVCDiskFaultsRule::_findRGDisksAndBuses()");
	    }
	  }

	  /**
	   * Polls the subsystem and refreshes the disk first so bus and enclosure are current; a
	   * failure reading either ends the check for this disk.
	   */
	  private void _checkFirmwareRev(SVCDiskInfo faultedDisk)
	  {
	    JEV_Cabinet[] enclosureList = null;
	    long busID = 0L;
	    long enclosureID = 0L;

	    this._helper.doSubsystemPoll(true, null);
	    faultedDisk.refreshNeededProperties();

	    try {
	      busID = faultedDisk.getBus();
	    } catch (Exception e) {
	      this._logger.exception("Failed to get the bus id of the faulted disk.", e);
	      return;
	    }
	    try {
	      enclosureID = faultedDisk.getEnclosure();
	    } catch (Exception e) {
	      this._logger.exception("Failed to get the enclosure id of the faulted disk.", e);
	      return;
	    }

	    String[] encProps = { "BusID", "EnclosureID", "NaviCabinetType" };
	    enclosureList = this._helper.getSubsystem().EV_HasCabinet(encProps);
	    for (int x = 0; x < enclosureList.length; x++) {
	      // Defaults of -1 are never used: a cabinet whose bus or enclosure can't be read is
	      // skipped.
	      long tempBusID = -1L;
	      long tempEnclosureID = -1L;
	      try {
	        tempBusID = enclosureList[x].BusID();
	      }
	      catch (Exception e) {
	        this._logger.exception("Failed to get the bus id of the cabinet index " + x, e);
	        continue;
	      }
	      try {
	        tempEnclosureID = enclosureList[x].EnclosureID() - 7L;
	      }
	      catch (Exception e) {
	        this._logger.exception("Failed to get the enclosure id of the cabinet index " + x, e);
	        continue;
	      }
	      // Enclosure IDs are reduced by 7 here exactly as in _processEnclosure, so they compare
	      // with the disk's enclosure number.
	      if ((busID == tempBusID) && (enclosureID == tempEnclosureID))
	      {
	        String[] lccProps = { "BusID", "DevicePrefix", "PrefixAsString", "LCCType", "UCodeRevision", "UCodeRevisionMinor" };

	        JEV_Device[] disks = enclosureList[x].EV_HasDevice(lccProps);
	        if (disks != null) {
	          int len = disks.length;
	          for (int idx = 0; idx < len; idx++) {
	            if ((disks[idx] != null) && 
	              (((Object)disks[idx] instanceof JEV_LCCDevice)))
	            {
	              _checkUCodeRev(faultedDisk, (JEV_LCCDevice)(Object)disks[idx], busID, enclosureID);
	            }
	          }
	        }

	        // If the cabinet type can't be read, 899 is kept, which does not trigger the flag
	        // below.
	        long naviCabinetType = 899L;
	        try {
	          naviCabinetType = enclosureList[x].NaviCabinetType();
	        }
	        catch (Exception e) {
	          this._logger.exception("Failed to get the cabinet type of the cabinet.", e);
	        }

	        // Cabinet type 905 flags a firmware update whatever the LCC revisions were.
	        if (905L == naviCabinetType)
	          this._helper.setFirmwareUpdateRequired(true);
	      }
	    }
	  }

	  /**
	   * Returns true for any LCC it does not check, and false once a family's revision is too low,
	   * after setting the firmware update flag.
	   */
	  private boolean _checkUCodeRev(SVCDiskInfo faultedDisk, JEV_LCCDevice lcc, long busID, long enclosureID)
	  {
	    try
	    {
	      long prefix = lcc.DevicePrefix();
	      // Prefixes outside 6 to 71 are skipped as not applicable.
	      if ((prefix < 6L) || (prefix > 71L)) {
	        return true;
	      }

	      // A non-numeric prefix string throws here, and the catch below then returns true.
	      long enclosure = Long.parseLong(lcc.PrefixAsString());

	      long bus = lcc.BusID();
	      if ((bus != busID) || (enclosure != enclosureID)) {
	        return true;
	      }

	      long lccModule = lcc.LCCType();
	      int revMajor = lcc.UCodeRevision();
	      int revMinor = lcc.UCodeRevisionMinor();
	      // Recorded as major.minor, e.g. 5 and 12 give "5.12", before the LCC type check, so the
	      // disk gets this LCC's revision even when it is not type 2.
	      faultedDisk.setTargetLCCFirmwareRev(String.valueOf(revMajor) + "." + String.valueOf(revMinor));
	      if (lccModule != 2L) {
	        return true;
	      }
	      boolean galaxyFirmwareRevOK = true;
	      boolean MooseFirmwareRevOK = true;
	      boolean gemkFirmwareRevOK = true;
	      // Galaxy fails if the major is below its minimum, or equal with a lower minor, e.g.
	      // minimum 5.10: 5.9 fails, 5.10 and 6.0 pass.
	      if ((revMajor < this._minMajorRevGalaxy) || ((revMajor == this._minMajorRevGalaxy) && (revMinor < this._minMinorRevGalaxy)))
	      {
	        galaxyFirmwareRevOK = false;
	      }
	      if ((revMajor == this._minMajorRevGemK) && (revMinor >= this._minMinorRevGalaxy) && (revMinor < this._minMinorRevGemK))
	      {
	        gemkFirmwareRevOK = false;
	      }
	      if ((revMajor == this._minMajorRevMoose) && (revMinor >= this._minMinorRevGalaxy) && (revMinor < this._minMinorRevMoose))
	      {
	        MooseFirmwareRevOK = false;
	      }

	      // Only Moose failing sets the Moose-only flag; otherwise the Gem-K-and-Moose flag is
	      // cleared if either of them passes and set if both fail.
	      if ((!MooseFirmwareRevOK) && (galaxyFirmwareRevOK) && (gemkFirmwareRevOK)) {
	        this._helper.setOnlyMooseDriveRequired(true);
	      }
	      else if ((gemkFirmwareRevOK) || (MooseFirmwareRevOK)) {
	        this._helper.setOnlyGemkandMooseDriveRequired(false);
	      } else {
	        this._helper.setOnlyGemkandMooseDriveRequired(true);
	      }
	      // Galaxy is tested first, then Moose, then Gem-K; the first failure sets the flag and
	      // returns false.
	      if (!galaxyFirmwareRevOK) {
	        this._helper.setFirmwareUpdateRequired(true);
	        return false;
	      }
	      if (!MooseFirmwareRevOK) {
	        this._helper.setFirmwareUpdateRequired(true);
	        return false;
	      }
	      if (!gemkFirmwareRevOK) {
	        this._helper.setFirmwareUpdateRequired(true);
	        return false;
	      }
	      return true;
	    }
	    catch (Exception e) {
	      // Any exception is logged at debug level and the method falls through to return true.
	      this._logger.debug(e.getMessage() + "in SVCDiskFaultsRule::_checkUCodeRev()");
	    }return true;
	  }
	}
