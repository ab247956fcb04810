/*
 * Builds one disk table from several firmware dry-run results and, from the same results, gathers
 * the reasons disks did not qualify. The result list only grows through addDryRunResult until
 * clearDryRunResult empties it, and loadData reads whatever it holds when the table reloads.
 * loadData reuses the parent's protected fields: labels, wizard kind, high-parallel mode, the
 * revision comparator source and the observer subject. It reports counts through that subject the
 * same way the single-result parent does, and getNonQualifiedDisksReasons scans the same list.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.emc.navisphere.gui.plugins.siw.odfu.service.NonOdfuQualifiedDiskReason;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.jidesoft.comparator.AlphanumComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Node;

public class MatchedDiskMultipleTableModel extends MatchedDiskTableModel
{
	/**
	 * Results merged by both overrides below; the single result stored by the parent's
	 * setDryRunResult is not read by either of them.
	 */
	private List<FirmwareDryRunResult> _dryRunResults = new ArrayList<FirmwareDryRunResult>();
	
	public MatchedDiskMultipleTableModel(Node xmlTree) throws Exception
	{
		super(xmlTree);	
	}
	
	/**
	 * Appends without a duplicate check, so adding the same result twice lists its disks twice and
	 * doubles their counts.
	 */
	public void addDryRunResult(FirmwareDryRunResult dryRunResult)
	{
		_dryRunResults.add(dryRunResult);
	}
	
	public void clearDryRunResult()
	{
		_dryRunResults.clear();
	}
	
	/**
	 * Merges all results into one row list: non-qualified rows first, sorted by name, then
	 * qualified rows in descending comparator order by revision, with name order kept among equal
	 * revisions. With no results it returns an empty list rather than null, and observers still
	 * get zero counts.
	 */
	@Override
	protected List<FxTableRow> loadData()
	{	
		int qualifiedDiskNum = 0;
		int nonQualifiedDiskNum = 0;
		int dowgradeDiskNum = 0;
		FxTableRow tableRow = null;
		Comparator<String> refRevComparator = null;
		final int INDEX_QUALIFIED_LIST = 1;		
		final int INDEX_NON_QUALIFIED_LIST = 0;		
		final String STR_EMPTY = "";
		List<FxTableRow>[] qualifiedDisks = new ArrayList[2];
		qualifiedDisks[INDEX_QUALIFIED_LIST] = new ArrayList<FxTableRow>();
		qualifiedDisks[INDEX_NON_QUALIFIED_LIST] = new ArrayList<FxTableRow>();
		List<FxTableRow> tableRows = new ArrayList<FxTableRow>();

		FxCoreLogManager.getCoreLogger(this).debug("Top of routine");

		if (_dryRunResults.size() > 0 )
		{
			String fwRevision = STR_EMPTY;			
			String nonQualifiedString = _rscBundle.getString("DISK_TABLE_LABEL_NON_QUALIFIED");
			// The disk-convert wizard uses its own not-qualified label; high-parallel mode then
			// blanks whichever label was picked.
			if (_withinWizard == DISK_CONVERT_WIZARD)
				nonQualifiedString = _rscBundle.getString("DISK_CONVERT_WIZARD_DISK_TABLE_LABEL_NON_QUALIFIED");
			if( _isHighParallel == true) //if high parallelis set on, never display "Not Qualified" to user
			{
				nonQualifiedString = STR_EMPTY;
			}
			// Shared by every name sort below; alphanumeric ordering compares embedded numbers by
			// value, so a name ending in 2 sorts before one ending in 10.
			final AlphanumComparator alphaComparator = new AlphanumComparator(false);
			
			for( FirmwareDryRunResult dryRunResult : _dryRunResults )
			{
				qualifiedDiskNum += dryRunResult.getQualifiedDisks().size() ;
				// In high-parallel mode non-qualified disks count as qualified, so the
				// non-qualified total stays zero.
				if( _isHighParallel == true )
				{
					qualifiedDiskNum += dryRunResult.getNonQualifiedDisks().size();
				}
				else
				{
					nonQualifiedDiskNum += dryRunResult.getNonQualifiedDisks().size();
				}

				// Overwritten for each result, so each disk's downgrade check uses the firmware
				// revision of its own result.
				fwRevision = dryRunResult.getFirmwareFile().getRevision();
				
				//Add non-qualified disks.
				for ( DiskInfo nonQualifiedDisk : dryRunResult.getNonQualifiedDisks() )
				{
					// High-parallel rows keep the OFFLINE type for the renderer but carry no label
					// and join the qualified list.
					if( _isHighParallel == true )
					{
						tableRow = new FxTableRow(new Object[]
						                                      {
								nonQualifiedDisk.getDiskID(),
								nonQualifiedDisk.getVendor(),
								nonQualifiedDisk.getType(),
								nonQualifiedDisk.getRevision(),
								STR_EMPTY
						                                      }, DiskUpgradeType.OFFLINE
						                        );
						qualifiedDisks[INDEX_QUALIFIED_LIST].add(tableRow);
					}
					else
					{
						tableRow = new FxTableRow(new Object[]
						                                      {
								nonQualifiedDisk.getDiskID(),
								nonQualifiedDisk.getVendor(),
								nonQualifiedDisk.getType(),
								nonQualifiedDisk.getRevision(),
								nonQualifiedString
						                                      }, DiskUpgradeType.OFFLINE
						                        );
						qualifiedDisks[INDEX_NON_QUALIFIED_LIST].add(tableRow);
					}
				}

				// Re-sorts the accumulated non-qualified list after each result; what counts is
				// the final order, by disk name across all results.
				if( !_isHighParallel)
				{
					Collections.sort(qualifiedDisks[INDEX_NON_QUALIFIED_LIST], new Comparator<FxTableRow>() {
						public int compare(FxTableRow row1, FxTableRow row2)
						{
							String diskName1= (String)row1.getValueAt(DISK_NAME_INDEX);
							String diskName2 = (String)row2.getValueAt(DISK_NAME_INDEX);
							return alphaComparator.compare(diskName1, diskName2);				
						}
					});
				}
				
				// Fetched per result because it is keyed by that result's firmware TLA; with no
				// manager, or a null from it, the no-op comparator below makes all revisions equal
				// and no disk is flagged as a downgrade.
				if(_manager == null)
				{
					refRevComparator = null;
				}
				else
				{
					refRevComparator = _manager.getRevComparatorForTLA(dryRunResult.getFirmwareFile().getTLA());
				}
				//Empty Comparator should return all with same value
				if(refRevComparator == null)
				{
					refRevComparator = new Comparator<String> () {
						public int compare(String o1, String o2)
						{
							return 0;
						}
					};
				}		
				
				for ( DiskInfo qualifiedDisk : dryRunResult.getQualifiedDisks() )
				{
					String upgradeDiskRev = qualifiedDisk.getRevision();
					DiskUpgradeType discUpgradetype = DiskUpgradeType.NORMAL;
					String upgradeStatus = STR_EMPTY;
					// Negative means the firmware revision sorts before the disk's current one.
					// The disk moves from the qualified to the downgrade count; e.g. 5 qualified
					// disks with 2 newer than the file give 3 and 2.
					if (refRevComparator.compare(fwRevision, upgradeDiskRev) < 0)
					{
						discUpgradetype = DiskUpgradeType.DOWNGRADE;
						upgradeStatus = _rscBundle.getString("DISK_TABLE_LABEL_DOWNGRADED");
						dowgradeDiskNum++;
						qualifiedDiskNum--;
					}
					tableRow = new FxTableRow(new Object[]
					                                      {
							qualifiedDisk.getDiskID(),
							qualifiedDisk.getVendor(),
							qualifiedDisk.getType(),
							qualifiedDisk.getRevision(),
							upgradeStatus
							                                      }, discUpgradetype
					                        );
					qualifiedDisks[INDEX_QUALIFIED_LIST].add(tableRow);
				}; // end of loop qualified disks
			} //end of loop dryruns			
			// Name sort first, then a stable revision sort: Collections.sort keeps equal elements
			// in their order, so rows with equal revisions stay alphabetical. Swapping the two
			// sorts would lose that order.
			Collections.sort(qualifiedDisks[INDEX_QUALIFIED_LIST], new Comparator<FxTableRow>() {
				public int compare(FxTableRow row1, FxTableRow row2)
				{
					String diskName1= (String)row1.getValueAt(DISK_NAME_INDEX);
					String diskName2 = (String)row2.getValueAt(DISK_NAME_INDEX);
					return alphaComparator.compare(diskName1, diskName2);				
				}
			});
			
			// Holds the comparator chosen for the last result in the list, which orders the
			// qualified rows of every result.
			final Comparator<String> refRevComparator1 = refRevComparator;
			
			Collections.sort(qualifiedDisks[INDEX_QUALIFIED_LIST], new Comparator<FxTableRow>() {
				public int compare(FxTableRow row1, FxTableRow row2)
				{
					String discUpgradeRev1= (String)row1.getValueAt(DISK_REVSION_INDEX);
					String discUpgradeRev2= (String)row2.getValueAt(DISK_REVSION_INDEX);
					// Arguments are swapped to sort in descending order.
					return refRevComparator1.compare( discUpgradeRev2, discUpgradeRev1);
				}
			});
			
			// Non-qualified rows head the table; in high-parallel mode this list is empty.
			tableRows.addAll(qualifiedDisks[INDEX_NON_QUALIFIED_LIST]);
			tableRows.addAll(qualifiedDisks[INDEX_QUALIFIED_LIST]);
		}		
		// Sent on every load, even with no results; DiskSummarayInfo adds the downgrade count back
		// into the qualified total.
		_subject.notifyAllObservers(new DiskSummarayInfo(qualifiedDiskNum, dowgradeDiskNum, nonQualifiedDiskNum));
		return tableRows ;
	}

	/**
	 * Collects reasons across the non-qualified disks of all results and stops scanning once every
	 * reason is set. Each flag is written only while unset, so once true it stays true; failed
	 * property reads are logged and the scan goes on.
	 */
	@Override
	public NonOdfuQualifiedDiskReason getNonQualifiedDisksReasons()
	{
		NonOdfuQualifiedDiskReason nonOdfuQualifiedDiskReason = new NonOdfuQualifiedDiskReason();
		List<DiskInfo> nonQualifiedDiskList = new ArrayList<DiskInfo>();
		nonQualifiedDiskList.clear();
		for(FirmwareDryRunResult dryrun: _dryRunResults)
		{
			nonQualifiedDiskList.addAll(dryrun.getNonQualifiedDisks());
		}
		// With no non-qualified disks the newly made reason object is returned unchanged.
		if (nonQualifiedDiskList == null || nonQualifiedDiskList.isEmpty())
		{
			return nonOdfuQualifiedDiskReason;
		}
		for (DiskInfo nonQualifiedDiskInfo : nonQualifiedDiskList)
		{
			if (nonOdfuQualifiedDiskReason.areAllReasonsSet())
				break;
			// Only disks backed by a disk-device object can be queried; others are skipped.
			if ( ! (nonQualifiedDiskInfo.getCimomObject() instanceof JEV_DiskDevice))
				continue;
			JEV_DiskDevice diskDevice = (JEV_DiskDevice) nonQualifiedDiskInfo.getCimomObject();
			try 
			{
				// The three disk reads share one try, so a failure in one skips the rest of them
				// for this disk.
				if ( ! nonOdfuQualifiedDiskReason.isDiskFaulted())
				{
					nonOdfuQualifiedDiskReason.setIsDiskFaulted(diskDevice.IsFaulted() || diskDevice.IsRemoved());
				}
				if ( ! nonOdfuQualifiedDiskReason.isRgInTransition())
				{
					// Disk states 11 and 6 set the RAID-group-in-transition reason, which the
					// group checks below can also set.
					nonOdfuQualifiedDiskReason.setIsRgInTransition(diskDevice.DiskState() == 11 || diskDevice.DiskState() == 6);
				}
				if ( ! nonOdfuQualifiedDiskReason.isSpunDown())
				{
					nonOdfuQualifiedDiskReason.setIsSpunDown(diskDevice.PowerSavingState() == 1 || diskDevice.PowerSavingState() == 2);
				}
			} 
			catch (Exception e) 
			{
				FxCoreLogManager.getCoreLogger(this).warning("Cannot get disk fault or state:" + e.getMessage());
			}
			// Requests only the four properties read below; this runs even when the disk reads
			// above failed, and a null array skips the disk.
			JEV_RAIDGroup raidGroups[] = diskDevice.EV_HasRAIDGroup(new String[]{
					"RGRaidType",
					"IsDefragmenting",
					"IsTransitioning",
					"IsExpanding"
			});
			if (raidGroups == null)
			{
				continue;
			}
			for (JEV_RAIDGroup currentRG : raidGroups) 
			{
				// Each RAID group check has its own try, so one failed read does not skip the
				// others.
				if ( ! nonOdfuQualifiedDiskReason.isRgNonRedundant())
				{
					try
					{
						long rgRaidType = currentRG.RGRaidType();
						// RAID types 4 and 2 set the non-redundant reason.
						if((rgRaidType == 4) || (rgRaidType == 2))
						{
							nonOdfuQualifiedDiskReason.setIsRgNonRedundant(true);
						}
					}
					catch (Exception e) 
					{
						FxCoreLogManager.getCoreLogger(this).warning("Cannot get raid type:" + e.getMessage());
					}
				}

				if ( ! nonOdfuQualifiedDiskReason.isRgInTransition())
				{
					try
					{
						if(currentRG.IsTransitioning() || currentRG.IsDefragmenting() || currentRG.IsExpanding()){
							nonOdfuQualifiedDiskReason.setIsRgInTransition(true);
						}
					}
					catch (Exception e) 
					{
						FxCoreLogManager.getCoreLogger(this).warning("Cannot get raid transitioning state:" + e.getMessage());
					}
				}
				if ( ! nonOdfuQualifiedDiskReason.isRgDegraded())
				{
					try
					{
						// Fetches members with only the two properties tested; the first faulted
						// member or one in state 0 or 1 marks the group degraded and ends the
						// member loop.
						JEV_DiskDevice[] diskInRg = currentRG.EV_HasDisk(new String[] {"IsFaulted","DiskState"});
						for (JEV_DiskDevice disk : diskInRg) {
							if (disk.IsFaulted() ||disk.DiskState()==1 || disk.DiskState()==0) //if disk is rebuilding or hot_spare use. 0, 1
							{
								nonOdfuQualifiedDiskReason.setIsRgDegraded(true);
								break;
							}
						}
					}
					catch (Exception e) 
					{
						FxCoreLogManager.getCoreLogger(this).warning("Cannot disks in the same raid group information:" + e.getMessage());
					}
				}
			}
		}
		return nonOdfuQualifiedDiskReason;
	}
}
