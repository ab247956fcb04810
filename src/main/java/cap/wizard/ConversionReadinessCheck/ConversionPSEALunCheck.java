/*
 * Finds which LUNs and metaLUNs in the system RAID groups start below their group's PSEA offset
 * and so must be migrated, and totals the free disk and RAID-group space on the array that could
 * take them. The check only runs for conversion types 4, 5 and 6. doAnalysis takes the groups
 * found on the first five disks of bus 0, enclosure 0, picks the LUNs below each offset, maps
 * metaLUN members onto their metaLUNs, and then sorts every disk into free-space lists. PSEAInfo
 * turns these shared lists into totals that the report tables read. Helpers return -254 on success
 * and -255 or null on failure.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapMetaLunComponent;
import com.emc.clariion.capdata.CapMetaLuns;
import com.emc.clariion.capdata.CapMetalunLun;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapRaidGroup;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.utility.StringUtility;

import java.util.ArrayList;

/**
 * Results go out only through the inherited issue, summary, details and pass-status setters. No
 * code here clears the lists, so an instance holds the state of one analysis run.
 */
public class ConversionPSEALunCheck extends ConversionReadinessCheckReport implements IConversionReadinessCheck {
	// lists of Pseaed luns and metaluns, metaluns on Pseaed luns, free disks and raid groups (sys and non-sys)
	private ArrayList	_pseaSingleLun			= new ArrayList();
	/**
	 * Member LUNs below the PSEA offset whose index is part of a metaLUN. They exist only so that
	 * _buildArrayOfPSEAMetaLun can resolve them into _pseaMetalun; they are never reported one by
	 * one.
	 */
	private ArrayList	_pseaMetalunLun			= new ArrayList();
	/**
	 * CapMetaLun objects that own at least one LUN from _pseaMetalunLun, each added at most once.
	 * A metaLUN is reported and sized as a whole through its number.
	 */
	private ArrayList	_pseaMetalun			= new ArrayList();

	/**
	 * Disks whose RAID group ID is "U". This list, the next two and the hot-spare list are filled
	 * by _searchFreeSpace and summed by PSEAInfo.
	 */
	private ArrayList	_unboundDisk			= new ArrayList();
	private ArrayList	_diskInUnboundRG		= new ArrayList();
	private ArrayList	_diskInEmptyBoundRG		= new ArrayList();
	private ArrayList	_hotSpareDisk			= new ArrayList();
	/**
	 * Distinct RAID groups of type Unbound. Only their count is taken into the totals.
	 */
	private ArrayList	_unboundRG				= new ArrayList();
	private ArrayList	_emptyBoundRG			= new ArrayList();
	/**
	 * Wrappers for the groups bound on disks 0 to 4 of bus 0, enclosure 0. An empty list skips the
	 * LUN search, so nothing is flagged for migration.
	 */
	private ArrayList	_sysRGWrapperList		= new ArrayList();
	/**
	 * Wrappers for every other group that has LUNs, and is not Unbound, hot spare or already in
	 * _sysRGWrapperList. Each group ID is added once.
	 */
	private ArrayList	_nonSysRGWrapperList	= new ArrayList();

	/**
	 * Created with the instance, but its totals are only valid after _generatePSEACheckSummary has
	 * run _collectSpaceInformationOnArray.
	 */
	private PSEAInfo	_pseaInfo				= new PSEAInfo();

	/**
	 * Holds the most recent parse-failure message, written just before each -255 return or null
	 * result.
	 */
	private String		_hcrcInternalErrorString	= "";

	private Cap			_cap					= null;

	private ConversionPath _convPath			= null;

	/**
	 * Set at the start of doAnalysis. It is also read by PSEAInfo when computing offsets, so it
	 * must be set before any offset is calculated.
	 */
	private int			_convType				= 0;

	/**
	 * Delegates first so that the check name and the Cap lookup are set up, then records the path
	 * that the conversion-type lookup receives.
	 */
	public ConversionPSEALunCheck(CapObject rootParent, ConversionPath convPath) {
		this(rootParent);
		_convPath = convPath;
	}

	/**
	 * With this constructor _convPath stays null, and that null is what checkConversionType
	 * receives.
	 */
	public ConversionPSEALunCheck(CapObject rootParent) {
		super("Conversion Lun Check", rootParent);
		_cap = getCap();
	}

	public void doAnalysis() {
		// The result selects both the branch taken here and the offsets returned by
		// CRCGeneralUtil.getPSEAOffset later on.
		_convType = CRCPlatformUtil.checkConversionType(_cap.getSpA(), _cap.getSpB(), this, _convPath);

		// Only these three types need the LUN and free-space search. Every other value is passed
		// straight to _composePSEACheckResult.
		if (_convType == 5 || _convType == 6 || _convType == 4)
		{
			int rtn = _searchSysRaidGroup();
			// -254 means success. Any other return, such as -255 after a RAID group ID that is not
			// a number, aborts the check as an internal error.
			if (-254 != rtn) {
				CRCLogUtil.CRCLog("Internal error occurred - conversionPSEALunCheck._searchSysRaidGroup()");
				_composePSEACheckResult(1);
				return;
			}

			// Without a system RAID group no LUN can fall below a PSEA offset, so both PSEA lists
			// stay empty and the report says no LUN needs moving.
			if (_sysRGWrapperList.size() > 0)
				// system raid groups were found
			{
				rtn = _locatePSEALunsInRAIDGroups();
				if (-254 != rtn) {
					CRCLogUtil.CRCLog("Internal error occurred - conversionPSEALunCheck._locatePSEALunsInRAIDGroups()");
					_composePSEACheckResult(1);
					return;
				}

				// Members must be resolved into whole metaLUNs before the report runs, because
				// every table and total counts metaLUNs, not their members.
				if (_pseaMetalunLun.size() > 0) {
					_buildArrayOfPSEAMetaLun();
				}
			}

			// The free-space scan runs even when nothing was flagged, so the report always lists
			// the available space.
			rtn = _searchFreeSpace();
			if (-254 != rtn) {
				CRCLogUtil.CRCLog("Internal error occurred - conversionPSEALunCheck._searchFreeSpace()");
				_composePSEACheckResult(1);
				return;
			}
			// The summary has to be generated first, because it fills _pseaInfo, and every table
			// built by the details reads those totals.
			setCheckSummary(_generatePSEACheckSummary());
			setCheckReportDetails(_generatePSEACheckReportDetails());
			// A null here comes from a failed total, a failed disk count or a failed free-space
			// parse further down.
			if (null == getCheckSummary() || null == getCheckReportDetails()) {
				CRCLogUtil.CRCLog("Internal error occurred - conversionPSEALunCheck.setCheckSummary()" +
					"or conversionPSEALunCheck.getCheckReportDetails()");
				_composePSEACheckResult(1);
				return;
			}
			
			// Type 0 reaches the default case and adds nothing, since _generateMigrationTable has
			// already recorded the pass or fail issue and status.
			_composePSEACheckResult(0);
		}
		else {
			// Type 1 is logged as an error here. Types 2 and 3 have their own messages, and any
			// other value adds no issue.
			if (_convType == 1) {
				CRCLogUtil.CRCLog("Internal error occurred - CRCPlatformUtil.checkConversionType()");
			}
			_composePSEACheckResult(_convType);
		}
	}

	/**
	 * Returns a new list: the single PSEA LUNs, followed by one base CapLun per PSEA metaLUN. It
	 * is empty until doAnalysis has run, and in sorted order once the migration table has been
	 * built.
	 */
	public ArrayList getPSEALunAndMetaLunList() {
		ArrayList ldpl_list = new ArrayList(_pseaSingleLun);
		if (_pseaMetalun.size() > 0) {
			for (int i = 0; i < _pseaMetalun.size(); i++) {
				CapMetaLun metalun = (CapMetaLun) _pseaMetalun.get(i);
				// The metaLUN number is used as a LUN index, which gives the LUN entry that stands
				// for the whole metaLUN.
				CapLun lun = _cap.getLun(metalun.getNumber());
				ldpl_list.add(lun);
			}
		}
		return ldpl_list;
	}

	/**
	 * Type 1 means an internal error and type 2 an unrecognized platform; both give a warning
	 * without changing the pass status. Type 3 means an in-family conversion and passes. Any other
	 * value leaves the report as it is.
	 */
	private void _composePSEACheckResult(int type) {
		String checkName = getNameOfCheck();
		ConversionReadinessCheckIssue issue;
		issue = new ConversionReadinessCheckIssue(checkName);

		switch (type) {
			case 1:
				issue.setIssue("Check aborted: internal error was encountered.");
				issue.setIssueSeverity("CAP_Warning");
				issue.setIssueAction("Refer to Logger window for further detail.");
				addCheckIssue(issue);
				setCheckSummary("Check aborted: internal error was encountered, please refer to Logger window for details.");
				// The details are set to a single space, so the details string is never left null
				// on an aborted run.
				setCheckReportDetails(" ");
				break;

			case 2:
				issue.setIssue("Check aborted: platform model is unrecognized.");
				issue.setIssueSeverity("CAP_Warning");
				issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
				addCheckIssue(issue);
				setCheckSummary("Current platform <" + getPlatform() + "> is unrecognized.");
				setCheckReportDetails(" ");
				break;

			case 3:
				issue.setIssue("Check passed: source and target are in the same platform family.");
				issue.setIssueSeverity("CAP_Informational");
				issue.setIssueAction("None required.");
				addCheckIssue(issue);
				setCheckSummary(checkName + " is not required for in-family conversion.. Current platform is <" + getPlatform() + ">.");
				setCheckReportDetails(" ");
				setCheckPassStatus(true);
				break;

			default:
				break;
		}
	}

	/**
	 * Scans slots 0 to 4 of bus 0, enclosure 0, and wraps each distinct RAID group bound there. It
	 * returns -255 as soon as a bound disk has a group ID that is not an integer.
	 */
	private int _searchSysRaidGroup() {
		ArrayList raidGroups = new ArrayList();

		// Returns -254 even when no disk in those five slots is bound.
		for (int i = 0; i < 5; i++) {
			CapDisk disk = _cap.getDisk(0, 0, i);
			// "U", "Unknown" and "UNSET" (any case) mean the disk has no numbered group, so it is
			// skipped rather than parsed.
			if ((disk != null) && (!disk.getRaidGroupID().equalsIgnoreCase("U")
							&& (!disk.getRaidGroupID().equalsIgnoreCase("Unknown"))
							&& (!disk.getRaidGroupID().equalsIgnoreCase("UNSET")))) {
				// This start value is always replaced by the parse, or the method returns in the
				// catch.
				int rgIndex = -2147483647;
				try {
					rgIndex = Integer.parseInt(disk.getRaidGroupID());
				}
				catch (Exception e) {
					_hcrcInternalErrorString = "_searchSysRaidGroup() parsing getRaidGroupID error: " + e.toString();
					CRCLogUtil.CRCLog(_hcrcInternalErrorString);
					return -255;
				}
				// The local raidGroups list removes duplicates, so five disks in one group give a
				// single wrapper. Negative IDs are skipped.
				if (rgIndex > -1 && (!raidGroups.contains(_cap.getRaidGroup(rgIndex)))) {
					raidGroups.add(_cap.getRaidGroup(rgIndex));
					raidGroupWrapper rgWrapper = new raidGroupWrapper(_cap.getRaidGroup(rgIndex), disk.getRaidGroupID());
					_sysRGWrapperList.add(rgWrapper);
				}
			}
		}
		return -254;
	}

	/**
	 * Flags each LUN in a system group whose address offset lies below that group's PSEA offset.
	 * It returns -255 on the first LUN index or offset that cannot be parsed.
	 */
	private int _locatePSEALunsInRAIDGroups() {
		for (int i = 0; i < _sysRGWrapperList.size(); i++) {
			CapRaidGroup rg = ((raidGroupWrapper) _sysRGWrapperList.get(i)).getCapRaidGroup();
			// The offset depends on the group's disk count, its type and the conversion type, and
			// is compared with LUN address offsets below.
			long rgPSEALBA = CRCGeneralUtil.getPSEAOffset(rg.getDiskslist().size(), rg.getType(), _convType);
			// A negative offset, or a group whose LUN list reads "Not Available", means the whole
			// group is skipped.
			if (rgPSEALBA >= 0 && (!rg.getLuns().equalsIgnoreCase("Not Available"))) {
				// The LUN list is a whitespace-separated string of indexes, for example "0 1 5"
				// gives three entries.
				String[] lunIndexList = rg.getLuns().split("\\s+");
				for (int j = 0; j < lunIndexList.length; j++) {
					int lunIndex = -2147483647;
					try {
						lunIndex = Integer.parseInt(lunIndexList[j]);
					}
					catch (Exception e) {
						_hcrcInternalErrorString = "_locatePSEALunsInRAIDGroups() parsing getRaidGroupID error: " + e.toString();
						CRCLogUtil.CRCLog(_hcrcInternalErrorString);
						return -255;
					}

					CapLun lun = _cap.getLun(lunIndex);
					// LUNs whose offset reads "N/A" cannot be placed in the group, so they are
					// never flagged.
					if (!lun.getAddressOffset().equalsIgnoreCase("N/A")) {
						long lunAddrOffset = -2147483647L;
						try {
							lunAddrOffset = Long.parseLong(lun.getAddressOffset());
						}
						catch (Exception e) {
							_hcrcInternalErrorString = "_locatePSEALunsInRAIDGroups() parsing getAddressOffset error: " +
								e.toString();
							CRCLogUtil.CRCLog(_hcrcInternalErrorString);
							return -255;
						}

						// With an offset of 1000, a LUN at 500 is flagged, while LUNs at 1000 or
						// 1200 are not. The two contains checks stop a LUN listed in more than one
						// group from being counted twice.
						if (lunAddrOffset < rgPSEALBA && (!_pseaSingleLun.contains(lun)) && (!_pseaMetalunLun.contains(lun))) {
							// A Pseaed lun is found

							// check whether it is a part of a metalun
							if (_cap.isLunInMetalun(lun.getIndex())) {
								// The member is only parked here; it is reported through its
								// metaLUN.
								_pseaMetalunLun.add(lun);
							} else {
								_pseaSingleLun.add(lun);
							}
						}
					}
				}
			}
		}
		return -254;
	}

	/**
	 * For each flagged member LUN, searches the metaLUNs for a component whose WWN equals the
	 * LUN's UID (ignoring case) and adds that metaLUN once.
	 */
	private void _buildArrayOfPSEAMetaLun() {
		CapMetaLuns metaLuns = _cap.getMetaLuns();
		for (int i = 0; i < _pseaMetalunLun.size(); i++) {
			CapLun lun = (CapLun) _pseaMetalunLun.get(i);
			// a flag to avoid have unnecessary freezed time
			// if we found out the metaLun that this Pseaed lun belongs to,
			// we don't need to loop all place we visited
			boolean needFurtherCheck = true;
			// needFurtherCheck ends all three nested loops as soon as this LUN's owner is found,
			// so a match costs no further scanning.
			for (int j = 0; j < metaLuns.getMetaLuns().size() && needFurtherCheck; j++) {
				CapMetaLun metalun = metaLuns.getMetaLuns().get(j);
				// go further check only if we need to
				if (!_pseaMetalun.contains(metalun)) {
					for (int k = 0; k < metalun.getComponents().size() && needFurtherCheck; k++) {
						CapMetaLunComponent metaComp = metalun.getComponents().get(k);
						for (int l = 0; l < metaComp.getLuns().size() && needFurtherCheck; l++) {
							CapMetalunLun metalunLun = metaComp.getLuns().get(l);
							// The second contains check keeps _pseaMetalun free of duplicates when
							// two members of the same metaLUN are both flagged.
							if (lun.getUid().equalsIgnoreCase(metalunLun.getWwn()) && (!_pseaMetalun.contains(metalun))) {
								_pseaMetalun.add(metalun);
								needFurtherCheck = false;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Walks every disk position and sorts each disk into exactly one of these: unbound disks,
	 * disks in Unbound groups, inactive hot spares, disks in bound groups without LUNs, or the
	 * non-system group list. Returns -255 if a group ID cannot be parsed.
	 */
	private int _searchFreeSpace() {
		// The loop counter is turned into a position with 120 disks per bus and 15 slots per
		// enclosure, which gives 8 enclosures per bus.
		final int ENC_COUNT = 120;
		final int SLOT_COUNT = 15;
		int diskCount = _cap.getDisks().size();
		for (int i = 0; i < diskCount; i++)
		{
			// For i = 137: bus = 137/120 = 1, enc = (137-120)/15 = 1, slot = 17%15 = 2. This
			// position is then turned into the key used for the disk lookup.
			int bus = i / ENC_COUNT;
			int enc = (i - bus * ENC_COUNT) / SLOT_COUNT;
			int slot = (i - bus * ENC_COUNT) % SLOT_COUNT;
			int diskIndex = CapDisk.diskIndex(bus, enc, slot);
			CapDisk disk = _cap.getDisks().get(diskIndex);
			// Null positions and disks whose group is "Unknown" or "UNSET" give no free space and
			// no group.
			if (null != disk && !disk.getRaidGroupID().equalsIgnoreCase("Unknown") && !disk.getRaidGroupID().equalsIgnoreCase("UNSET")) {
				// either got an unbound disk
				if (disk.getRaidGroupID().equalsIgnoreCase("U") && (!_unboundDisk.contains(disk))) {
					// unbound disks
					_unboundDisk.add(disk);
				}
				else {
					int rgIndex = -2147483647;
					try {
						rgIndex = Integer.parseInt(disk.getRaidGroupID());
					}
					catch (Exception e) {
						_hcrcInternalErrorString = "_searchFreeSpace() parsing getRaidGroupID error: " + e.toString();
						CRCLogUtil.CRCLog(_hcrcInternalErrorString);
						return -255;
					}

					// The checks below are ordered, so the first one that matches decides the
					// category. A bound group with no LUNs is counted as empty before the system
					// and non-system test is reached.
					CapRaidGroup rg = _cap.getRaidGroup(rgIndex);

					// or may be in an unbound raid group
					// or may be a disk in a hot spare raid group
					// or may be a disk in an empty bound raid group
					// or may be a disk in a system raid group
					// or may be a disk in a non-system raid group
					if (rg.getType().equalsIgnoreCase("Unbound")) {
						// disk move to unbound RG, also add RG to Unbound RG list
						if (!_diskInUnboundRG.contains(disk)) {
							// A group of type Unbound puts its disks here and the group itself
							// into _unboundRG, each at most once.
							_diskInUnboundRG.add(disk);
						}
						if (!_unboundRG.contains(rg)) {
							_unboundRG.add(rg);
						}
					} else if (!_hotSpareDisk.contains(disk) && rg.getType().equalsIgnoreCase("hot_spare")) {
						// disk move to Hot Spare RG
						if (disk.getReplacing().equalsIgnoreCase("inactive")) {
							// Only hot spares whose replacing state is "inactive" count as free. A
							// hot spare that is standing in for another disk is left out of every
							// list.
							_hotSpareDisk.add(disk);
						}
					} else if (rg.getLuns().equalsIgnoreCase("Not Available")) {
						// disk move to Empty bound RG, also add RG to Empty bound RG list
						if (!_diskInEmptyBoundRG.contains(disk)) {
							// A group whose LUN list is "Not Available" gives its disks as free
							// space and is listed once in _emptyBoundRG.
							_diskInEmptyBoundRG.add(disk);
						}
						if (!_emptyBoundRG.contains(rg)) {
							_emptyBoundRG.add(rg);
						}
					} else if ((!CRCGeneralUtil.isRGInRGWrapperList(_sysRGWrapperList, disk.getRaidGroupID())) &&
						(!CRCGeneralUtil.isRGInRGWrapperList(_nonSysRGWrapperList, disk.getRaidGroupID())))
					{
						// The group ID is looked up in both wrapper lists, so system groups and
						// groups already seen are not added again.
						raidGroupWrapper rgWrapper = new raidGroupWrapper(rg, disk.getRaidGroupID());
						_nonSysRGWrapperList.add(rgWrapper);
					}
				}
			}
		}

		return -254;
	}

	/**
	 * Joins the migration summary, the free-space summary, the migration table and the free-space
	 * table. Returns null if either table fails, which doAnalysis reports as an internal error.
	 */
	private String _generatePSEACheckReportDetails() {
		String reportString = "";

		// add summary for migration
		reportString = reportString + _generateMigrationSummary();

		reportString = reportString + StringUtility.addnewline(1);

		// add summary for free space
		reportString = reportString + _generateFreeSpaceSummary();

		reportString = reportString + StringUtility.addnewline(2);

		// add migration table
		String migrationTableString = _generateMigrationTable();
		// A null here comes from a disk count of -255 inside the LUN table.
		if (null == migrationTableString) {
			return null;
		}

		reportString = reportString + migrationTableString;

		reportString = reportString + StringUtility.addnewline(2);

		// add free space table
		String freeSpaceString = _generateFreeSpaceTable();
		if (null == freeSpaceString) {
			return null;
		}

		reportString = reportString + freeSpaceString;
		return reportString;
	}

	/**
	 * Fills _pseaInfo and builds the one-line summary. It returns null if a metaLUN capacity or a
	 * RAID group's free space cannot be parsed.
	 */
	private String _generatePSEACheckSummary() {
		String reportHeader = "";

		// to get the information about the space on the array
		// in preparation for the remaining sections of the report
		int rtn = _pseaInfo._collectSpaceInformationOnArray(_pseaSingleLun,
															_pseaMetalun,
															_unboundDisk,
															_diskInUnboundRG,
															_diskInEmptyBoundRG,
															_unboundRG,
															_hotSpareDisk,
															_sysRGWrapperList,
															_nonSysRGWrapperList);
		// On failure the totals may be only partly filled, and doAnalysis aborts because the
		// summary is null.
		if (-254 != rtn) {
			return null;
		}

		// Counts here use the PSEA lists, while the message that follows uses the PSEAInfo split
		// into user and private LUNs.
		if (0 == _pseaSingleLun.size() && 0 == _pseaMetalun.size()) {
			reportHeader = reportHeader + "No lun needs to be moved.";
		} else {
			reportHeader = reportHeader +
							"There are <" + _pseaInfo._totalPSEAUserSingleLunCount + "> User Lun(s), <" +
							_pseaInfo._totalPSEAUserMetaLunCount + "> User Metalun(s) and <" +
							_pseaInfo._totalPSEAPrivateLunCount + "> Private Lun(s) that need to be moved.";

			// All of these are in MB. For example, 500 MB of single LUNs plus 300 MB of metaLUNs
			// is 800 MB; against 200 MB of free disks, 400 MB of RAID-group space and 100 MB of
			// hot spares (700 MB in all), the warning is added.
			if ((_pseaInfo._totalPSEASingleLunCapacity + _pseaInfo._totalPSEAMetalunCapacity) >
				(_pseaInfo._totalFreeUnboundSpace + _pseaInfo._totalRGCapacity + _pseaInfo._totalHotSpareSpace)) {
				reportHeader = reportHeader + StringUtility.generatelinewithindent(
					"There is NOT enough space on your array to hold the migrated luns." , 2);
			}
		}

		return reportHeader;
	}

	/**
	 * Records the pass or fail issue, sorts both PSEA lists, and renders the LUN and metaLUN
	 * tables. Returns null if the disk count of a LUN cannot be found.
	 */
	private String _generateMigrationTable() {
		String reportMigrationTable = "";

		_reservedToTargetMap = _getLunPoolFromCap();

		// This is the only place in the type 4, 5 and 6 path that sets the pass status. The check
		// passes only when neither list has an entry.
		if (0 == _pseaSingleLun.size() && 0 == _pseaMetalun.size()) {
			ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
			issue.setIssue("Check passed: no Luns and(or) Metaluns need to be migrated before doing conversion to a CX3 platform.");
			issue.setIssueSeverity("CAP_Informational");
			issue.setIssueAction("None required.");
			addCheckIssue(issue);
			setCheckPassStatus(true);
		} else {
			ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
			issue.setIssue("Check failed: Luns and(or) Metaluns need to be migrated before doing conversion.");
			issue.setIssueSeverity("CAP_Critical");
			issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
			addCheckIssue(issue);
			setCheckPassStatus(false);
		}

		CRCLogUtil.CRCLog("Found " + Integer.toString(_pseaSingleLun.size()) + " PSEA Lun(s) and " +
			Integer.toString(_pseaMetalun.size()) + " Metalun(s).");

		// The sorted lists replace the fields, so later readers such as getPSEALunAndMetaLunList
		// see the sorted order.
		_pseaSingleLun = CRCGeneralUtil.sortLunList(_pseaSingleLun);
		_pseaMetalun = CRCGeneralUtil.sortMetalunList(_pseaMetalun);


		// Lun table
		reportMigrationTable = reportMigrationTable + "Migration Table";
		reportMigrationTable = reportMigrationTable + StringUtility.generatelinewithindent("Lun(s) which need to be migrated:", 2);
		if (0 == _pseaSingleLun.size()) {
			reportMigrationTable = reportMigrationTable + StringUtility.generatelinewithindent("None", 2);
			reportMigrationTable = reportMigrationTable + StringUtility.addnewline(1);
		} else {
			// The table has two title rows, a separator, one row per LUN, a separator and a total
			// row; three LUNs give 8 rows.
			int rowCount = _pseaSingleLun.size() + 5;
			int columnCount = 9;
			String[][] pseaLunTable = new String[rowCount][columnCount];
			int rowIndex = 0;
			String[] rowContentTitle0 = {" ", " ", " ", " ", "RAID", "RAID", "Count", "Size on", " "};
			pseaLunTable[rowIndex++] = rowContentTitle0;
			String[] rowContentTitle = {"Storage Group", "Lun#", "Lun Name", "Capacity (MB)", "Type", "Group", "of Disks", "Disk(MB)", "Usage"};
			pseaLunTable[rowIndex++] = rowContentTitle;
			pseaLunTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			// a list of rgIDs associate different lun
			// it is for calculating free disk number
			// as a raid group associate with multiple luns
			ArrayList rgIDList = new ArrayList();

			// totalFreeDiskUsed counts each RAID group's disks once. For example, two LUNs in
			// group 0 with 5 disks each add 5, not 10.
			int totalFreeDiskUsed = 0;
			long totalSizeInDisk = 0;
			// Pseaed single luns
			for (int i = 0; i < _pseaSingleLun.size(); i++) {
				CapLun lun = (CapLun) _pseaSingleLun.get(i);

				// this line is to get the number of disks
				int diskCount = CRCGeneralUtil.getDiskCountByLun(_sysRGWrapperList, lun);
				// -255 from the disk-count helper aborts the whole report.
				if (-255 == diskCount)
					return null;

				// only add the disk used by the first LUN which is associate with a RG
				Integer rgIDObj = new Integer(lun.getRaidGroup());
				if (!rgIDList.contains(rgIDObj)) {
					rgIDList.add(rgIDObj);
					totalFreeDiskUsed = totalFreeDiskUsed + diskCount;
				}

				// An empty storage-group name is shown as "N/A".
				String storageGroup = (lun.getStorageGroup().equalsIgnoreCase("")) ? "N/A" : lun.getStorageGroup();

				// this is to get size in disk
				long sizeInDisk = CRCGeneralUtil.getSizeInDiskByRAIDTypeAndDiskCount(CRCGeneralUtil.getConsistentRaidType(lun.getRaidType()), diskCount, lun.getCapacityM());
				totalSizeInDisk = totalSizeInDisk + sizeInDisk;

				// Public LUNs are always shown as "User". For private LUNs with usage "RL",
				// _isRLFree decides between free and in use.
				String usage = (lun.isPrivate()) ? lun.getUsage() : "User";
				if (usage.equals("RL")) {
					if (_isRLFree(lun)) {
						usage = "RL(free)";
					} else {
						usage = "RL(inUse)";
					}
				}
				String[] rowContent = {storageGroup,
										Integer.toString(lun.getIndex()),
										lun.getName(),
										Long.toString(lun.getCapacityM()),
										CRCGeneralUtil.getConsistentRaidType(lun.getRaidType()),
										Integer.toString(lun.getRaidGroup()),
										Integer.toString(diskCount),
										Long.toString(sizeInDisk),
										usage};
				pseaLunTable[rowIndex++] = rowContent;
			}
			pseaLunTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			// last row to summarize the entire table
			String[] rowContent = {" ",
									" ",
									" ",
									Long.toString(_pseaInfo._totalPSEASingleLunCapacity) + "(total)",
									" ",
									" ",
									Integer.toString(totalFreeDiskUsed) + "(total)",
									Long.toString(totalSizeInDisk) + "(total)",
									" "};
			// The capacity total comes from PSEAInfo, while the disk and size totals are added up
			// in this loop.
			pseaLunTable[rowIndex] = rowContent;
			reportMigrationTable = reportMigrationTable + StringUtility.gettable(pseaLunTable, 2, 64, 2, "...", "-");
		}

		// MetaLun Table
		reportMigrationTable = reportMigrationTable + StringUtility.generatelinewithindent("Metalun(s) which need to be migrated:", 2);
		if (0 == _pseaMetalun.size()) {
			reportMigrationTable = reportMigrationTable + StringUtility.generatelinewithindent("None", 2);
		} else {
			// There is one title row here, so the row count is the metaLUN count plus 4.
			int rowCount = _pseaMetalun.size() + 4;
			int columnCount = 5;
			String[][] pseaMetaLunTable = new String[rowCount][columnCount];
			int rowIndex = 0;
			String[] rowContentTitle = {"Storage Group", "Lun#", "Metalun Name", "Capacity(MB)", "Usage"};
			pseaMetaLunTable[rowIndex++] = rowContentTitle;
			pseaMetaLunTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			// Pseaed MetaLuns
			for (int i = 0; i < _pseaMetalun.size(); i++) {
				CapMetaLun metalun = (CapMetaLun) _pseaMetalun.get(i);
				// Storage group and usage are read from the base LUN of the metaLUN, and capacity
				// from the metaLUN itself.
				CapLun lun = _cap.getLun(metalun.getNumber());

				String storageGroup = (lun.getStorageGroup().equalsIgnoreCase("")) ? "N/A" : lun.getStorageGroup();

				String usage = (lun.isPrivate()) ? lun.getUsage() : "User";
				String[] rowContent = {storageGroup,
										Integer.toString(metalun.getNumber()),
										metalun.getName(),
										CRCGeneralUtil.getMetaLunTotalCapacity("megabytes", metalun),
										usage};
				pseaMetaLunTable[rowIndex++] = rowContent;
			}
			pseaMetaLunTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			// last row to summarize the entire table
			String[] rowContent = {" ", " ", " ", Long.toString(_pseaInfo._totalPSEAMetalunCapacity) + "(total)", " "};
			pseaMetaLunTable[rowIndex] = rowContent;
			reportMigrationTable = reportMigrationTable + StringUtility.gettable(pseaMetaLunTable, 2, 64, 2, "...", "-");
		}

		return reportMigrationTable;
	}

	/**
	 * Renders the counts and capacities of user metaLUNs, user LUNs, WIL, CPL and RL, then fills
	 * in the PSEA total count and capacity in _pseaInfo.
	 */
	private String _generateMigrationSummary() {
		String reportMigrationSummary = "";

		// summary table
		reportMigrationSummary = reportMigrationSummary + "Summary of Luns/Metaluns which need to be migrated:";
		// Title, separator, five data rows, separator and total make 9 rows.
		int rowCount = 9;
		int columnCount = 3;
		String[][] migrationSummaryTable = new String[rowCount][columnCount];
		int rowIndex = 0;
		String[] rowContentTitle = {"Count", "Lun Type/Description", "Capacity (MB)"};
		migrationSummaryTable[rowIndex++] = rowContentTitle;
		migrationSummaryTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

		String[] rowMetalun = {Integer.toString(_pseaInfo._totalPSEAUserMetaLunCount), "User Metalun", Long.toString(_pseaInfo._totalPSEAUserMetaLunCapacity)};
		migrationSummaryTable[rowIndex++] = rowMetalun;

		String[] rowLun = {Integer.toString(_pseaInfo._totalPSEAUserSingleLunCount), "User Lun", Long.toString(_pseaInfo._totalPSEAUserSingleLunCapacity)};
		migrationSummaryTable[rowIndex++] = rowLun;

		String[] rowWIL = {Integer.toString(_pseaInfo._totalPSEASingleWILCount), "Write Intent Log (WIL)", Long.toString(_pseaInfo._totalPSEASingleWILCapacity)};
		migrationSummaryTable[rowIndex++] = rowWIL;

		String[] rowCPL = {Integer.toString(_pseaInfo._totalPSEASingleCPLCount), "Clone Private Lun (CPL)", Long.toString(_pseaInfo._totalPSEASingleCPLCapacity)};
		migrationSummaryTable[rowIndex++] = rowCPL;

		// Single and metaLUN reserved LUNs are joined into one RL row; private metaLUNs are
		// counted as RL by PSEAInfo.
		String[] rowRL = {Integer.toString(_pseaInfo._totalPSEASingleRLCount + _pseaInfo._totalPSEAMetaRLCount), "Reserved Lun (RL)", Long.toString(_pseaInfo._totalPSEASingleRLCapacity + _pseaInfo._totalPSEAMetaRLCapacity)};
		migrationSummaryTable[rowIndex++] = rowRL;

		migrationSummaryTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

		// These two totals are set only here and are not read by any other code shown.
		_pseaInfo._totalPSEACapacity = _pseaInfo._totalPSEASingleLunCapacity + _pseaInfo._totalPSEAMetalunCapacity;
		_pseaInfo._totalPSEACount = _pseaSingleLun.size()+ _pseaMetalun.size();
		// last row to summarize the entire table
		String[] rowTotal = {Integer.toString(_pseaInfo._totalPSEACount) + "(total)", " ", Long.toString(_pseaInfo._totalPSEACapacity) + "(total)"};
		migrationSummaryTable[rowIndex] = rowTotal;
		reportMigrationSummary = reportMigrationSummary + StringUtility.gettable(migrationSummaryTable, 2, 64, 2, "...", "-");

		return reportMigrationSummary;
	}

	/**
	 * Renders two summary tables: free disks, and free space in inactive hot spares and in system
	 * and non-system RAID groups, all in MB.
	 */
	private String _generateFreeSpaceSummary() {
		String reportFreeSpaceSum = "";

		reportFreeSpaceSum = reportFreeSpaceSum + "Summary of free disk space:";
		// unbound disk table

		int diskRowCount = 6;
		// Title, separator, two data rows, separator and total make 6 rows.
		int diskColumnCount = 3;
		String[][] diskFreeSpaceSumTable = new String[diskRowCount][diskColumnCount];
		int rowIndex = 0;
		String[] rowContentTitle = {"Disk Count", "Description", "Disk Size(MB)"};
		diskFreeSpaceSumTable[rowIndex++] = rowContentTitle;
		diskFreeSpaceSumTable[rowIndex++] = StringUtility.generaterowseparator(diskColumnCount, "-");

		String[] rowUnboundDiks = {Integer.toString(_pseaInfo._totalUnboundDiskCount), "Unbound Disk", Long.toString(_pseaInfo._totalUnboundDiskSpace)};
		diskFreeSpaceSumTable[rowIndex++] = rowUnboundDiks;

		// Disks in Unbound groups and disks in bound groups without LUNs are joined into one
		// "Empty RAID Group" row.
		String[] rowUnboundRg = {Integer.toString(_pseaInfo._totalDisksInUnboundRGCount + _pseaInfo._totalDisksInEmptyBoundRGCount), "Empty RAID Group", Long.toString(_pseaInfo._totalUnboundRGSpace + _pseaInfo._totalEmptyBoundRGSpace)};
		diskFreeSpaceSumTable[rowIndex++] = rowUnboundRg;

		diskFreeSpaceSumTable[rowIndex++] = StringUtility.generaterowseparator(diskColumnCount, "-");

		// last row to summarize the entire table
		String[] rowTotalDisk = {Integer.toString(_pseaInfo._totalFreeDiskCount) + "(total)", " ", Long.toString(_pseaInfo._totalFreeUnboundSpace) + "(total)"};
		diskFreeSpaceSumTable[rowIndex] = rowTotalDisk;
		reportFreeSpaceSum = reportFreeSpaceSum + StringUtility.gettable(diskFreeSpaceSumTable, 2, 64, 2, "...", "-");

		reportFreeSpaceSum = reportFreeSpaceSum + StringUtility.addnewline(1);

		// RG table
		reportFreeSpaceSum = reportFreeSpaceSum + "Summary of free available RAID group capacity:";

		// Title, separator, three data rows, separator and total make 7 rows.
		int rgRowCount = 7;
		int rgColumnCount = 2;
		String[][] rgFreeSpaceSumTable = new String[rgRowCount][rgColumnCount];
		rowIndex = 0;
		String[] rowContentRGTitle = {"Description","Capacity (MB)"};
		rgFreeSpaceSumTable[rowIndex++] = rowContentRGTitle;
		rgFreeSpaceSumTable[rowIndex++] = StringUtility.generaterowseparator(rgColumnCount, "-");

		String[] rowHS = {"Inactive Hot Spare", Long.toString(_pseaInfo._totalHotSpareSpace)};
		rgFreeSpaceSumTable[rowIndex++] = rowHS;

		String[] rowSysRG = {"System RAID groups", Long.toString(_pseaInfo._totalSysRGCapacity)};
		rgFreeSpaceSumTable[rowIndex++] = rowSysRG;

		String[] rowNonSysRG = {"Non-System RAID groups", Long.toString(_pseaInfo._totalNonSysRGCapacity)};
		rgFreeSpaceSumTable[rowIndex++] = rowNonSysRG;

		rgFreeSpaceSumTable[rowIndex++] = StringUtility.generaterowseparator(rgColumnCount, "-");

		// last row to summarize the entire table
		String[] rowTotalRG = {" ", Long.toString(_pseaInfo._totalHotSpareSpace + _pseaInfo._totalSysRGCapacity +
				_pseaInfo._totalNonSysRGCapacity) + "(total)"};
		rgFreeSpaceSumTable[rowIndex] = rowTotalRG;

		reportFreeSpaceSum = reportFreeSpaceSum + StringUtility.gettable(rgFreeSpaceSumTable, 2, 64, 2, "...", "-");

		return reportFreeSpaceSum;
	}

	/**
	 * Renders the per-disk table of free disks, then the system and non-system RAID group tables.
	 * Returns null if either group table fails.
	 */
	private String _generateFreeSpaceTable() {
		String reportFreeSpace = "";

		reportFreeSpace = reportFreeSpace + "Free Space Table";
		reportFreeSpace = reportFreeSpace + StringUtility.generatelinewithindent("Available Disk(s):", 2);
		// When all three disk counts are zero, the disk table is replaced by "None".
		if (0 == _pseaInfo._totalUnboundDiskCount && 0 == _pseaInfo._totalDisksInUnboundRGCount &&
			0 == _pseaInfo._totalDisksInEmptyBoundRGCount)
		{
			// print None to report, since there is no available disk
			reportFreeSpace = reportFreeSpace + StringUtility.generatelinewithindent("None", 2);
		} else {
			// The array is sized with the same counts that the helper calls below use, plus 5 rows
			// for two titles, two separators and the total.
			int rowCount = _pseaInfo._totalUnboundDiskCount + _pseaInfo._totalDisksInUnboundRGCount +
				_pseaInfo._totalDisksInEmptyBoundRGCount + 5;
			int columnCount = 9;
			String[][] unboundDiskTable = new String[rowCount][columnCount];
			int rowIndex = 0;
			String[] rowContentTitle0 = {" ", " ", " ", " ", "Disk", " ", "RAID", "RAID", "Disk"};
			unboundDiskTable[rowIndex++] = rowContentTitle0;
			String[] rowContentTitle = {"Bus", "Enc", "Slot", "Drive#", "Size(MB)", "State", "Group ID", "Type", "Type"};
			unboundDiskTable[rowIndex++] = rowContentTitle;
			unboundDiskTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			if (_pseaInfo._totalUnboundDiskCount > 0) {
				// Each call writes its rows starting at rowIndex and returns how many it wrote, so
				// the next group starts right after it.
				rowIndex = rowIndex + _generateFreeSpaceTableForDisk(_unboundDisk, "Unbound Disk", unboundDiskTable, rowIndex);
			}

			if (_pseaInfo._totalDisksInUnboundRGCount > 0) {
				// Both kinds of empty disk are listed under the same state label.
				rowIndex = rowIndex + _generateFreeSpaceTableForDisk(_diskInUnboundRG, "Empty RAID Group", unboundDiskTable, rowIndex);
			}

			if (_pseaInfo._totalDisksInEmptyBoundRGCount > 0) {
				rowIndex = rowIndex + _generateFreeSpaceTableForDisk(_diskInEmptyBoundRG, "Empty RAID Group", unboundDiskTable, rowIndex);
			}

			unboundDiskTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			// last row to summarize the entire table
			String[] rowContent = {" ",
									" ",
									" ",
									" ",
									Long.toString(_pseaInfo._totalFreeUnboundSpace) + "(total)",
									" ",
									" ",
									" ",
									" "};
			unboundDiskTable[rowIndex] = rowContent;
			reportFreeSpace = reportFreeSpace + StringUtility.gettable(unboundDiskTable, 2, 64, 2, "...", "-");
		}

		String sysRGTitle = "Free capacity in System RAID Group(s):";
		String freeSysRGSpaceString = _generateFreeSpaceTableForSysRG(_sysRGWrapperList,
																	  sysRGTitle,
																	  _pseaInfo._totalSysRGCapacity,
																	  _pseaInfo._totalSysRGContiguousCapacity);
		// A null from either group table means a free-space value could not be worked out.
		if (null == freeSysRGSpaceString) {
			return null;
		}
		reportFreeSpace = reportFreeSpace + freeSysRGSpaceString;

		String nonSysRGTitle = "Free capacity in Non-System RAID Group(s):";
		String freeNonSysRGSpaceString = _generateFreeSpaceTableForNonSysRG(_nonSysRGWrapperList,
																			nonSysRGTitle,
																			_pseaInfo._totalNonSysRGCapacity,
																			_pseaInfo._totalNonSysRGContiguousCapacity);
		if (null == freeNonSysRGSpaceString) {
			return null;
		}
		reportFreeSpace = reportFreeSpace + freeNonSysRGSpaceString;

		return reportFreeSpace;
	}

	/**
	 * Lists each non-system group with its free and free contiguous space in MB. Returns null if
	 * either value cannot be parsed.
	 */
	private String _generateFreeSpaceTableForNonSysRG(ArrayList rgWrapperList, String tableTitle, long freeTotalSpace, long freeTotalContiguousSpace){
		String reportFreeSpaceRG = "";
		reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.addnewline(1);

		reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.generatelinewithindent(tableTitle, 2);
		ArrayList rgWrapper = new ArrayList();
		// The filter works on the consistent RAID type. The totals passed in come from PSEAInfo,
		// which also skips hot-spare groups and groups without LUNs, so the total row is not
		// recomputed from the rows shown.
		for (int i = 0; i < rgWrapperList.size(); i++) {
			raidGroupWrapper rgWrap = (raidGroupWrapper) rgWrapperList.get(i);
			if (!rgWrapper.contains(rgWrap)) {
				if (!CRCGeneralUtil.getConsistentRaidType(rgWrap.getCapRaidGroup().getType()).equalsIgnoreCase("Unbound"))
				{
					rgWrapper.add(rgWrap);
				}
			}
		}
		if (0 == rgWrapper.size()) {
			reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.generatelinewithindent("None", 2) + StringUtility.addnewline(1);
		}
		else {
			// Two title rows, a separator, the data rows, a separator and the total make the row
			// count plus 5.
			int rowCount = rgWrapper.size() + 5;
			int columnCount = 5;
			String[][] rgTable = new String[rowCount][columnCount];
			int rowIndex = 0;
			String[] rowContentRGTitle0 = {" ", " ", "Free", "Free Contiguous", " "};
			rgTable[rowIndex++] = rowContentRGTitle0;
			String[] rowContentRGTitle = {"RAID Type", "Index", "Capacity (MB)", "Capacity (MB)", "Current LUN #s"};
			rgTable[rowIndex++] = rowContentRGTitle;
			rgTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			for (int i = 0; i < rgWrapper.size(); i++) {
				raidGroupWrapper rgW = (raidGroupWrapper) rgWrapper.get(i);
				long freeSpace;

				try {
						freeSpace = Long.parseLong(rgW.getCapRaidGroup().getFreeB());
				}
				catch (Exception e) {
					_hcrcInternalErrorString = "_generateFreeSpaceTableForRG() parse long integer from string getFreeB() error " + e.toString();
					CRCLogUtil.CRCLog(_hcrcInternalErrorString);
					return null;
				}

				// blocks to MB
				freeSpace = freeSpace / 2048L;
				long freeContiguousSpace;

				try {
					freeContiguousSpace = Long.parseLong(rgW.getCapRaidGroup().getFreeContiguous());
				}
				catch (Exception e) {
					_hcrcInternalErrorString = "_generateFreeSpaceTableForRG() parse long integer from string getFreeContiguous() error " + e.toString();
					CRCLogUtil.CRCLog(_hcrcInternalErrorString);
					return null;
				}

				freeContiguousSpace = freeContiguousSpace / 2048L;
				// Groups without LUNs show "N/A" in the LUN column, instead of the raw list.
				String currentLunString = (rgW.getCapRaidGroup().getLuns().equalsIgnoreCase("Not Available")) ? "N/A" : rgW.getCapRaidGroup().getLuns();

				String[] rowContent = {CRCGeneralUtil.getConsistentRaidType(rgW.getCapRaidGroup().getType()),
										rgW.getRaidGroupID(),
										Long.toString(freeSpace),
										Long.toString(freeContiguousSpace),
										currentLunString};
				rgTable[rowIndex++] = rowContent;
			}
			rgTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			// last row to summarize the entire table
			String[] rowContentRGTotal = {" ", " ", Long.toString(freeTotalSpace) + "(total)", Long.toString(freeTotalContiguousSpace) + "(total)", " "};
			rgTable[rowIndex] = rowContentRGTotal;
			reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.gettable(rgTable, 2, 64, 2, "...", "-");
		}

		return reportFreeSpaceRG;
	}


	/**
	 * Like the non-system table, but free space is worked out by PSEAInfo with the PSEA region
	 * removed, and there is no contiguous column.
	 */
	private String _generateFreeSpaceTableForSysRG(ArrayList rgWrapperList, String tableTitle, long freeTotalSpace, long freeTotalContiguousSpace){
		String reportFreeSpaceRG = "";
		reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.addnewline(1);

		reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.generatelinewithindent(tableTitle, 2);
		ArrayList rgWrapper = new ArrayList();
		for (int i = 0; i < rgWrapperList.size(); i++) {
			raidGroupWrapper rgWrap = (raidGroupWrapper) rgWrapperList.get(i);
			if (!rgWrapper.contains(rgWrap)) {
				if (!CRCGeneralUtil.getConsistentRaidType(rgWrap.getCapRaidGroup().getType()).equalsIgnoreCase("Unbound"))
				{
					rgWrapper.add(rgWrap);
				}
			}
		}
		if (0 == rgWrapper.size()) {
			reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.generatelinewithindent("None", 2) + StringUtility.addnewline(1);
		}
		else {
			int rowCount = rgWrapper.size() + 5;
			int columnCount = 4;
			String[][] rgTable = new String[rowCount][columnCount];
			int rowIndex = 0;
			String[] rowContentRGTitle0 = {" ", " ", "Free", " "};
			rgTable[rowIndex++] = rowContentRGTitle0;
			String[] rowContentRGTitle = {"RAID Type", "Index", "Capacity (MB)", "Current LUN #s"};
			rgTable[rowIndex++] = rowContentRGTitle;
			rgTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			for (int i = 0; i < rgWrapper.size(); i++) {
				raidGroupWrapper rgW = (raidGroupWrapper) rgWrapper.get(i);
				long freeSpace;

				try {
					// The helper can throw from its unguarded parses of capacity, which the catch
					// turns into a null result.
					freeSpace = _pseaInfo._getFreeAvailableSpaceForSysRG(rgW);
				}
				catch (Exception e) {
					_hcrcInternalErrorString = "_generateFreeSpaceTableForRG() parse long integer from string getFreeB() error " + e.toString();
					CRCLogUtil.CRCLog(_hcrcInternalErrorString);
					return null;
				}

				// -255 from the helper means a LUN index or offset could not be parsed.
				if (-255L == freeSpace) {
					return null;
				}
				// blocks to MB
				freeSpace = freeSpace / 2048L;
				String currentLunString = (rgW.getCapRaidGroup().getLuns().equalsIgnoreCase("Not Available")) ? "N/A" : rgW.getCapRaidGroup().getLuns();

				String[] rowContent = {CRCGeneralUtil.getConsistentRaidType(rgW.getCapRaidGroup().getType()),
										rgW.getRaidGroupID(),
										Long.toString(freeSpace),
										currentLunString};
				rgTable[rowIndex++] = rowContent;
			}
			rgTable[rowIndex++] = StringUtility.generaterowseparator(columnCount, "-");

			// last row to summarize the entire table
			String[] rowContentRGTotal = {" ", " ", Long.toString(freeTotalSpace) + "(total)", " "};
			rgTable[rowIndex] = rowContentRGTotal;
			reportFreeSpaceRG = reportFreeSpaceRG + StringUtility.gettable(rgTable, 2, 64, 2, "...", "-");
		}

		return reportFreeSpaceRG;
	}

	/**
	 * Writes one row per disk into diskTable, starting at rowIndex, and returns the number
	 * written, which the caller adds to its own row index.
	 */
	private int _generateFreeSpaceTableForDisk(ArrayList diskList, String state, String[][] diskTable, int rowIndex) {
		// this method needs to return the disk count, so that caller can figured out row index
		// a variable to record how many row added to the diskTable
		int freeDiskCount = 0;
		for (int i = 0; i < diskList.size(); i++) {
			CapDisk disk = (CapDisk) diskList.get(i);

			// for disks which are in non-Unbound RG, rgID means the real RG ID
			// for unbound disk, its rgID is "U", which means the disk is unassigned
			String rgID = disk.getRaidGroupID();
			String rgType = "";
			// Only unbound disks carry "U". Every other disk in these lists has a numeric group
			// ID, which is parsed to look up the group's type.
			if (rgID.equalsIgnoreCase("U")) {
				rgID = "N/A";
				rgType = "N/A";
			} else {
				CapRaidGroup rg = _cap.getRaidGroup(Integer.parseInt(disk.getRaidGroupID()));
				rgType = CRCGeneralUtil.getConsistentRaidType(rg.getType());
			}
			// For a system drive the shown size is reduced by the per-disk private space, matching
			// what _getFreeTotalSpacefromDiskList sums for the totals.
			int availableDiskSize = disk.getSize();
			// if currently it is a system drive, then calculate the free disk size after reserving the hammer size
			if (CRCGeneralUtil.isSystemDrive(disk)) {
				availableDiskSize = (int)(availableDiskSize - _pseaInfo._hammerPrivateSpaceSizePerDisk);
			}

			String[] rowContent = {Integer.toString(disk.getBus()),
									Integer.toString(disk.getEnclosure()),
									Integer.toString(disk.getSlot()),
									Integer.toString(disk.getIndex()),
									Integer.toString(availableDiskSize),
									state,
									rgID,
									rgType,
									disk.getDriveType()};
			// Rows go at rowIndex plus the number written so far, so the caller's array must
			// already have room for every disk in the list.
			diskTable[rowIndex + freeDiskCount] = rowContent;

			freeDiskCount++;
		}
		return freeDiskCount;
	}

	/**
	 * Holds the totals of one analysis. As an inner class it reads _cap and _convType from the
	 * enclosing check.
	 */
	private class PSEAInfo {
		/**
		 * Capacities are in MB. Counts are numbers of LUNs, metaLUNs, disks or groups.
		 */
		private long	_totalPSEASingleLunCapacity 	= 0;
		private long	_totalPSEAMetalunCapacity	= 0;
		private long	_totalPSEACapacity		= 0;
		private long	_totalUnboundDiskSpace		= 0;
		private long	_totalUnboundRGSpace		= 0;
		private long	_totalEmptyBoundRGSpace		= 0;
		private long	_totalHotSpareSpace			= 0;
		private long	_totalSysRGCapacity			= 0;
		private long	_totalSysRGContiguousCapacity	= 0;
		private long	_totalNonSysRGCapacity		= 0;
		private long	_totalNonSysRGContiguousCapacity	= 0;
		private long	_totalRGCapacity			= 0;
		private long	_totalRGContiguousCapacity	= 0;
		private long	_totalFreeUnboundSpace		= 0;
		private int		_totalUnboundDiskCount		= 0;
		private int		_totalUnboundRGCount		= 0;
		private int		_totalDisksInUnboundRGCount	= 0;
		private int		_totalDisksInEmptyBoundRGCount	= 0;
		private int		_totalHotSpareCount			= 0;
		private int		_totalFreeDiskCount			= 0;

		private int		_totalPSEASingleRLCount		= 0;
		private long	_totalPSEASingleRLCapacity	= 0;
		private int		_totalPSEAMetaRLCount		= 0;
		private long	_totalPSEAMetaRLCapacity	= 0;
		private int		_totalPSEAUserSingleLunCount	= 0;
		private long	_totalPSEAUserSingleLunCapacity	= 0;
		private int		_totalPSEAUserMetaLunCount	= 0;
		private long	_totalPSEAUserMetaLunCapacity	= 0;
		private int		_totalPSEASingleCPLCount	= 0;
		private long	_totalPSEASingleCPLCapacity	= 0;
		private int		_totalPSEASingleWILCount	= 0;
		private long	_totalPSEASingleWILCapacity	= 0;
		private int		_totalPSEAPrivateLunCount	= 0;
		/**
		 * Set by _generateMigrationSummary, not by _collectSpaceInformationOnArray.
		 */
		private int		_totalPSEACount				= 0;

		// calculate the hammer private space size per disks
		private long 	_hammerPrivateSpaceSizePerDisk = CAP_Settings.getHammerUserSpaceStart() / 2048L;

		// to get the information about the array in preparation for the remaining sections of the report
		private int _collectSpaceInformationOnArray(ArrayList pseaSingleLun,
													ArrayList pseaMetalun,
													ArrayList unboundDisk,
													ArrayList diskInUnboundRG,
													ArrayList diskInEmptyBoundRG,
													ArrayList unboundRG,
													ArrayList hotSpareDisk,
													ArrayList sysRGWithID,
													ArrayList nonSysRGWithID) {
			// calculate the total capacity for Pseaed single luns
			long totalLunSpace = 0;

			// calculate the RL count, WIL count, CPL count and user lun count
			for (int i = 0; i < pseaSingleLun.size(); i++) {
				// Each single LUN falls into one class by usage, in this order: "RL", then "SP-A
				// CPL" or "SP-B CPL", then "WIL", and anything else counts as a user LUN, private
				// or not.
				CapLun lun = (CapLun) pseaSingleLun.get(i);
				totalLunSpace = totalLunSpace + lun.getCapacityM();

				// single RL count
				if (lun.getUsage().equalsIgnoreCase("RL")) {
					this._totalPSEASingleRLCount++;
					this._totalPSEASingleRLCapacity = _totalPSEASingleRLCapacity + lun.getCapacityM();
				}
				else {
					// single CPL count
					if (lun.getUsage().equalsIgnoreCase("SP-A CPL") ||
						lun.getUsage().equalsIgnoreCase("SP-B CPL"))
					{
						_totalPSEASingleCPLCount++;
						_totalPSEASingleCPLCapacity = _totalPSEASingleCPLCapacity + lun.getCapacityM();
					}
					else {
						// single WIL count
						if (lun.getUsage().equalsIgnoreCase("WIL")) {
							_totalPSEASingleWILCount++;
							_totalPSEASingleWILCapacity = _totalPSEASingleWILCapacity + lun.getCapacityM();
						}
						// single user lun count
						else {
							_totalPSEAUserSingleLunCount++;
							_totalPSEAUserSingleLunCapacity = _totalPSEAUserSingleLunCapacity + lun.getCapacityM();
						}
					}
				}
			}
			// The overall single-LUN total always equals the sum of the four usage classes.
			_totalPSEASingleLunCapacity = totalLunSpace;

			// Caculate the total capacity for Pseaed metalun
			long totalMetalunSpace = 0;
			// A metaLUN's capacity comes as a string in MB; a non-integer value makes the whole
			// collection return -255.
			for (int i = 0; i < pseaMetalun.size(); i++) {
				CapMetaLun metalun = (CapMetaLun) pseaMetalun.get(i);
				String capacity = CRCGeneralUtil.getMetaLunTotalCapacity("megabytes", metalun);
				int capacityValue = 0;
				try {
					capacityValue = Integer.parseInt(capacity);
				}
				catch (Exception e) {
					_hcrcInternalErrorString = "_collectSpaceInformationOnArray() parsing capacity error: " + e.toString();
					CRCLogUtil.CRCLog(_hcrcInternalErrorString);
					return -255;
				}
				CapLun lun = _cap.getLun(metalun.getNumber());
				// Whether the metaLUN is private is read from its base LUN, and any private
				// metaLUN counts as a reserved LUN.
				if (lun.isPrivate()) {
					// private Pseaed metalun counts as RL
					_totalPSEAMetaRLCount++;
					_totalPSEAMetaRLCapacity = _totalPSEAMetaRLCapacity + capacityValue;
				}
				else {
					// user Pseaed metalun
					_totalPSEAUserMetaLunCount++;
					_totalPSEAUserMetaLunCapacity = _totalPSEAUserMetaLunCapacity + capacityValue;
				}
				totalMetalunSpace = totalMetalunSpace + capacityValue;
			}
			_totalPSEAMetalunCapacity = totalMetalunSpace;

			// total private Pseaed lun count
			_totalPSEAPrivateLunCount = _totalPSEAMetaRLCount + _totalPSEASingleRLCount +
				_totalPSEASingleCPLCount + _totalPSEASingleWILCount;

			// to calculate the total free space and disk count
			// UNBOUND DISK_WP
			_totalUnboundDiskSpace = _getFreeTotalSpacefromDiskList(unboundDisk);
			// Counts are taken straight from the list sizes. _searchFreeSpace has already removed
			// duplicates.
			_totalUnboundDiskCount = unboundDisk.size();

			// DISK_IN_UNBOUNDRG
			_totalUnboundRGSpace = _getFreeTotalSpacefromDiskList(diskInUnboundRG);
			_totalDisksInUnboundRGCount = diskInUnboundRG.size();

			// DISK_IN_EMPTY_RG
			_totalEmptyBoundRGSpace = _getFreeTotalSpacefromDiskList(diskInEmptyBoundRG);
			_totalDisksInEmptyBoundRGCount = diskInEmptyBoundRG.size();

			// UNBOUND_RG
			_totalUnboundRGCount = unboundRG.size();

			// HOT_SPARE
			_totalHotSpareSpace = _getFreeTotalSpacefromDiskList(hotSpareDisk);
			_totalHotSpareCount = hotSpareDisk.size();

			// Hot spares are left out of the free-disk count and free space here, but the caller
			// adds them in the space comparison.
			_totalFreeDiskCount = _totalUnboundDiskCount + _totalDisksInUnboundRGCount +
									_totalDisksInEmptyBoundRGCount;
			// For example, 2 unbound disks of 1000 MB plus one 1000 MB disk in an empty group give
			// 3000 MB.
			_totalFreeUnboundSpace = _totalUnboundDiskSpace + _totalUnboundRGSpace +
										_totalEmptyBoundRGSpace;

			// SYSTEM RG_WP
			_totalSysRGCapacity = _getFreeSpaceForRGs(sysRGWithID,"Total", true);
			// -255 is the failure marker of _getFreeSpaceForRGs, and each total is checked before
			// the next is computed.
			if (-255L == _totalSysRGCapacity) {
				return -255;
			}

			_totalSysRGContiguousCapacity = _getFreeSpaceForRGs(sysRGWithID,"Contiguous", true);
			if (-255L == _totalSysRGContiguousCapacity) {
				return -255;
			}

			// NON_SYSTEM RG_WP
			_totalNonSysRGCapacity = _getFreeSpaceForRGs(nonSysRGWithID,"Total", false);
			if (-255L == _totalNonSysRGCapacity) {
				return -255;
			}

			_totalNonSysRGContiguousCapacity = _getFreeSpaceForRGs(nonSysRGWithID,"Contiguous", false);
			if (-255L == _totalNonSysRGContiguousCapacity) {
				return -255;
			}

			// These sums feed the space comparison in _generatePSEACheckSummary.
			_totalRGCapacity = _totalSysRGCapacity + _totalNonSysRGCapacity;
			_totalRGContiguousCapacity = _totalSysRGContiguousCapacity + _totalNonSysRGContiguousCapacity;

			return -254;
		}

		/**
		 * Sums disk sizes in MB. For a system drive, the reserved size from CAP_Settings (divided
		 * by 2048) is taken off first; a 1000 MB system drive with 100 MB reserved adds 900.
		 */
		private long _getFreeTotalSpacefromDiskList(ArrayList diskList) {
			long freeSpace = 0;
			for (int i = 0; i < diskList.size(); i++) {
				CapDisk disk = (CapDisk) diskList.get(i);
				if (CRCGeneralUtil.isSystemDrive(disk)) {
					freeSpace = freeSpace + (disk.getSize() - _hammerPrivateSpaceSizePerDisk);
				}
				else {
					freeSpace = freeSpace + disk.getSize();
				}
			}
			return freeSpace;
		}

		/**
		 * Sums the free space of the wrapped groups in MB. "contiguous" (any case) selects free
		 * contiguous space; any other value selects total free space, worked out per group as
		 * system or non-system.
		 */
		private long _getFreeSpaceForRGs(ArrayList rgWrapperList, String type, boolean sysRG) {
			long freeSpace = 0;
			for (int i = 0; i < rgWrapperList.size(); i++) {
				raidGroupWrapper rgWrapper = (raidGroupWrapper)rgWrapperList.get(i);
				CapRaidGroup rg = rgWrapper.getCapRaidGroup();
				// Unbound groups, hot-spare groups and groups without LUNs add nothing.
				if (!rg.getType().equalsIgnoreCase("Unbound") && !rg.getType().equalsIgnoreCase("hot_spare") &&
					!rg.getLuns().equalsIgnoreCase("Not Available"))
				{
					if (type.equalsIgnoreCase("contiguous")) {
						long totalCFS = 0L;
						try {
							totalCFS = Long.parseLong(rg.getFreeContiguous());
						}
						catch (Exception e) {
							_hcrcInternalErrorString = "HCRCInfo._getFreeSpaceForRGs() parsing integer from getFreeContiguous() error: " + e.toString();
							CRCLogUtil.CRCLog(_hcrcInternalErrorString);
							return -255L;
						}
						// Each group is converted on its own, so remainders under one MB are
						// dropped per group; 3000 blocks adds 1.
						freeSpace = freeSpace + (totalCFS / 2048L);
					}
					else {
						long totalFS = 0L;
						try {
							if (sysRG){
								// For system groups the PSEA region and the LUNs beyond it are
								// taken off the group's capacity instead of reading its free-block
								// count.
								totalFS = _getFreeAvailableSpaceForSysRG(rgWrapper);
							}
							else{
								totalFS = Long.parseLong(rg.getFreeB());
							}
						}
						catch (Exception e) {
							_hcrcInternalErrorString = "HCRCInfo._getFreeSpaceForRGs() parsing integer from getFreeB() error: " + e.toString();
							CRCLogUtil.CRCLog(_hcrcInternalErrorString);
							return -255L;
						}
						// The helper reports a bad LUN index or offset as -255, which has to be
						// passed on before it is divided.
						if (sysRG && -255L == totalFS) {
							return -255L;
						}
						freeSpace = freeSpace + (totalFS / 2048L);
					}
				}
			}
			return freeSpace;
		}

		/**
		 * Returns free blocks in a system group: its capacity, minus the PSEA region at its start,
		 * minus the blocks that LUNs occupy beyond that region. Returns -255 on a bad LUN index or
		 * offset.
		 */
		private long _getFreeAvailableSpaceForSysRG(raidGroupWrapper rgWrapper){
			CapRaidGroup rg = rgWrapper.getCapRaidGroup();
			// A capacity that is not a number throws here; the callers catch this and treat it as
			// a failure.
			long totalFreeSpace = Long.parseLong(rg.getCapacityB());

			// get Pseaed lun loc in raid group
			long rgPSEALBA = Math.max(0L, CRCGeneralUtil.getPSEAOffset(rg.getDiskslist().size(), rg.getType(), _convType ));

			// LUNs that lie wholly inside the PSEA region are not counted here, because the whole
			// region is already subtracted at the end.
			long totalLunBlocksOutSidePSEA = 0;
			// A group without LUNs gives an empty list, so its free space is the capacity minus
			// the region.
			String[] lunIndexList = rg.getLuns().equalsIgnoreCase("Not Available") ? new String[0] : rg.getLuns().split("\\s+");
			for ( int j = 0; j < lunIndexList.length; j++) {
				int lunIndex = -2147483647;
				try {
					lunIndex = Integer.parseInt(lunIndexList[j]);
				}
				catch (Exception e) {
					_hcrcInternalErrorString = "_locatePSEALunsInRAIDGroups() parsing getRaidGroupID error: " + e.toString();
					CRCLogUtil.CRCLog(_hcrcInternalErrorString);
					return -255L;
				}

				CapLun lun = _cap.getLun(lunIndex);
				if (!lun.getAddressOffset().equalsIgnoreCase("N/A")) {
					long lunAddrOffset = -2147483647L;
					try {
						lunAddrOffset = Long.parseLong(lun.getAddressOffset());
					}
					catch (Exception e) {
						_hcrcInternalErrorString = "_locatePSEALunsInRAIDGroups() parsing getAddressOffset error: " + e.toString();
						CRCLogUtil.CRCLog(_hcrcInternalErrorString);
						return -255L;
					}
					// A LUN that starts at or after the boundary counts in full.
					if ( lunAddrOffset >= rgPSEALBA) {
						totalLunBlocksOutSidePSEA = totalLunBlocksOutSidePSEA + Long.parseLong(lun.getCapacityB());
					}

					else if ((lunAddrOffset < rgPSEALBA) && ((lunAddrOffset + Long.parseLong(lun.getCapacityB())) > rgPSEALBA) ) {
						// A LUN that crosses the boundary counts only the part past it. With a
						// boundary of 1000, a LUN at 800 of 400 blocks ends at 1200 and adds 200.
						totalLunBlocksOutSidePSEA = totalLunBlocksOutSidePSEA + ((lunAddrOffset + Long.parseLong(lun.getCapacityB())) - rgPSEALBA);
					}
				}
			}
			// For example, capacity 10000, region 1000, a crossing LUN adding 200 and a LUN at
			// 2000 of 3000 blocks: 10000 - 1000 - 3200 = 5800 blocks.
			return totalFreeSpace - rgPSEALBA - totalLunBlocksOutSidePSEA;
		}
	}
}
