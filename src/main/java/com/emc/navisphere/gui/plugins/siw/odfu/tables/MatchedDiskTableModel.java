/*
 * Turns one firmware dry-run result into disk table rows, reports their counts, and inspects the
 * non-qualified disks for the reasons they did not qualify. The setters for the result, the
 * revision comparator manager, high-parallel mode and wizard kind only store values, which the
 * next loadData reads. loadData marks each row NORMAL, DOWNGRADE or OFFLINE for the cell renderer
 * and sends a DiskSummarayInfo to every observer added with addTableReloadListener. The protected
 * fields are shared with subclasses that build rows their own way.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.plugins.siw.common.patterns.AbstractSubject;
import com.emc.navisphere.gui.plugins.siw.common.patterns.IObserver;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.emc.navisphere.gui.plugins.siw.odfu.service.NonOdfuQualifiedDiskReason;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.comparator.AlphanumComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Node;

public class MatchedDiskTableModel extends FxDefaultTableModel
{
	/**
	 * Column positions used by the row sorts and the table's renderers; they must match the order
	 * of the row arrays and the headers below.
	 */
	public static final int DISK_NAME_INDEX = 0;
	public static final int DISK_REVSION_INDEX = 3;
	public static final int DISK_STATUS_INDEX = 4;
	
	protected FxResourceBundle _rscBundle = FxResourceBundle.getBundle("ODFUFWSelectionTables");
	/**
	 * Anonymous subclass of AbstractSubject holding the reload observers; each loadData sends them
	 * a DiskSummarayInfo.
	 */
	protected AbstractSubject<DiskSummarayInfo> _subject = new AbstractSubject<DiskSummarayInfo>(){};
	private FirmwareDryRunResult _dryRunResult = null;
	/**
	 * Source of the per-TLA revision comparator; while null every revision compares equal and no
	 * downgrade is detected.
	 */
	protected FDFMatrixManager _manager = null;
	/**
	 * When true, non-qualified disks are shown unlabeled among the qualified rows and counted as
	 * qualified.
	 */
	protected boolean _isHighParallel = false;
	public static final int ODFU_WIZARD = 0; 
	public static final int DISK_CONVERT_WIZARD = 1; 
	/**
	 * Chooses the not-qualified label: ODFU_WIZARD keeps the default, DISK_CONVERT_WIZARD uses its
	 * own.
	 */
	protected int _withinWizard = ODFU_WIZARD;
	
	public MatchedDiskTableModel(Node xmlTree) throws Exception
	{
		super(xmlTree);
		
		// inject different headers for different locales
		setHeaders(new String[]{
				_rscBundle.getString("DISK_TABLE_HEADERS_DISK_NAME_TEXT"), 
				_rscBundle.getString("DISK_TABLE_HEADERS_VENDOR_TEXT"), 
				_rscBundle.getString("DISK_TABLE_HEADERS_DISK_TYPE_TEXT"), 
				_rscBundle.getString("DISK_TABLE_HEADERS_CURRENT_VERSION_TEXT"), 
				_rscBundle.getString("DISK_TABLE_HEADERS_DISK_DESCRIPTION_TEXT"), 
			});
		
		// Locale-independent column keys, in the same order as the localized headers above.
		setColumnIdentifiers(new String[]{
				"DISK_TABLE_HEADERS_DISK_NAME", 
				"DISK_TABLE_HEADERS_VENDOR", 
				"DISK_TABLE_HEADERS_DISK_TYPE",
				"DISK_TABLE_HEADERS_CURRENT_VERSION",
				"DISK_TABLE_HEADERS_DISK_DESCRIPTION"			
		});
	}
	
	/**
	 * Only stores the result; rows change on the next loadData, and null makes loadData return
	 * null rows.
	 */
	public void setDryRunResult(FirmwareDryRunResult dryRunResult)
	{
		_dryRunResult = dryRunResult;
	}

	public void setFDFMatrixManager(FDFMatrixManager manager)
	{
		_manager = manager;
	}
	
	/**
	 * Returns null when no result is set, yet still notifies observers with zero counts. Otherwise
	 * it lists non-qualified rows first, sorted by name, then qualified rows in descending
	 * revision order with ties kept in name order.
	 */
	protected List<FxTableRow> loadData()
	{
		int qualifiedDiskNum = 0;
		int nonQualifiedDiskNum = 0;
		int dowgradeDiskNum = 0;
		List<FxTableRow> tableRows = null;
		
		if( null != _dryRunResult )
		{
			tableRows = new ArrayList<FxTableRow>();
			nonQualifiedDiskNum = _dryRunResult.getNonQualifiedDisks().size();
			qualifiedDiskNum = _dryRunResult.getQualifiedDisks().size();
			dowgradeDiskNum = 0;
			FxTableRow tableRow = null;
			
			Comparator<String> refRevComparator = null;
			String fwRevision = _dryRunResult.getFirmwareFile().getRevision();			
			
			List<FxTableRow>[] qualifiedDisks = new ArrayList[2];
			final int INDEX_QUALIFIED_LIST = 1;
			qualifiedDisks[INDEX_QUALIFIED_LIST] = new ArrayList<FxTableRow>();
			final int INDEX_NON_QUALIFIED_LIST = 0;
			qualifiedDisks[INDEX_NON_QUALIFIED_LIST] = new ArrayList<FxTableRow>();
			
			String nonQualifiedString = _rscBundle.getString("DISK_TABLE_LABEL_NON_QUALIFIED");
			if (_withinWizard == DISK_CONVERT_WIZARD)
				nonQualifiedString = _rscBundle.getString("DISK_CONVERT_WIZARD_DISK_TABLE_LABEL_NON_QUALIFIED");
			
			// High-parallel mode blanks the label, whichever wizard chose it.
			if( _isHighParallel == true)  //if high parallelis set on, never display "Not Qualified" to user
			{
				nonQualifiedString = "";
			}
			
			//Add non-qualified disks.
			for ( DiskInfo nonQualifiedDisk : _dryRunResult.getNonQualifiedDisks() )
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
			final AlphanumComparator alphaComparator = new AlphanumComparator(false);
			
			// Moves non-qualified rows and counts to the qualified side; e.g. 3 qualified and 2
			// non-qualified become 5 and 0, and those rows are sorted with the rest below.
			if( _isHighParallel == true )
			{
				qualifiedDiskNum += nonQualifiedDiskNum;
				nonQualifiedDiskNum = 0;
				qualifiedDisks[INDEX_QUALIFIED_LIST].addAll(qualifiedDisks[INDEX_NON_QUALIFIED_LIST]);
				qualifiedDisks[INDEX_NON_QUALIFIED_LIST].clear();
			}
			else
			{
				Collections.sort(qualifiedDisks[INDEX_NON_QUALIFIED_LIST], new Comparator<FxTableRow>() {
					public int compare(FxTableRow row1, FxTableRow row2)
					{
						String diskName1= (String)row1.getValueAt(DISK_NAME_INDEX);
						String diskName2 = (String)row2.getValueAt(DISK_NAME_INDEX);
						return alphaComparator.compare(diskName1, diskName2);				
					}
				});
				// Added before any qualified row, so non-qualified disks head the table.
				tableRows.addAll(qualifiedDisks[INDEX_NON_QUALIFIED_LIST]);				
			}
			
			if(_manager == null)
			{
				refRevComparator = null;
			}
			else
			{
				// Keyed by the firmware file's TLA; a null from the manager falls back to the
				// no-op comparator below.
				refRevComparator = _manager.getRevComparatorForTLA(_dryRunResult.getFirmwareFile().getTLA());
			}
			
			//Empty Comparator should return all with same value
			if(refRevComparator == null)
			{
				// Treating all revisions as equal flags no downgrade and leaves the revision sort
				// keeping name order.
				refRevComparator = new Comparator<String> () {
					public int compare(String o1, String o2)
					{
						return 0;
					}
				};
			}
			
			//Add qualified disks.
			for ( DiskInfo qualifiedDisk : _dryRunResult.getQualifiedDisks() )
			{
				String upgradeDiskRev = qualifiedDisk.getRevision();
				DiskUpgradeType discUpgradetype = DiskUpgradeType.NORMAL;
				String upgradeStatus = "";
				// Negative means the firmware revision sorts below the disk's current one, so the
				// row gets the downgrade label. Example: with 4 qualified disks and 1 newer than
				// the file, counts become 3 qualified and 1 downgrade.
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
			};	
			
			// The name sort must run first: the revision sort below is stable, so disks with equal
			// revisions stay in name order.
			Collections.sort(qualifiedDisks[INDEX_QUALIFIED_LIST], new Comparator<FxTableRow>() {
				public int compare(FxTableRow row1, FxTableRow row2)
				{
					String diskName1= (String)row1.getValueAt(DISK_NAME_INDEX);
					String diskName2 = (String)row2.getValueAt(DISK_NAME_INDEX);
					return alphaComparator.compare(diskName1, diskName2);				
				}
			});
			
			final Comparator<String> refRevComparator1 = refRevComparator;
			
			Collections.sort(qualifiedDisks[INDEX_QUALIFIED_LIST], new Comparator<FxTableRow>() {
				public int compare(FxTableRow row1, FxTableRow row2)
				{
					String discUpgradeRev1= (String)row1.getValueAt(DISK_REVSION_INDEX);
					String discUpgradeRev2= (String)row2.getValueAt(DISK_REVSION_INDEX);
					// Arguments are reversed for descending order; in high-parallel mode the
					// OFFLINE rows are ordered the same way.
					return refRevComparator1.compare( discUpgradeRev2, discUpgradeRev1);
				}
			});
			
			tableRows.addAll(qualifiedDisks[INDEX_QUALIFIED_LIST]);
		}
		// Sent on every load, including when no result is set.
		_subject.notifyAllObservers(new DiskSummarayInfo(qualifiedDiskNum, dowgradeDiskNum, nonQualifiedDiskNum));
		return tableRows;
		
	}
	
	public void addTableReloadListener(IObserver<DiskSummarayInfo> tableRefreshListener)
	{
		_subject.addObserver(tableRefreshListener);
	}
	
	public void removeTableReloadListener(IObserver<DiskSummarayInfo> tableRefreshListener)
	{
		_subject.removeObserver(tableRefreshListener);
	}
	
	/**
	 * Stored only; the next loadData uses it.
	 */
	public void setHighParallel(boolean isHighParallel)
	{
		_isHighParallel = isHighParallel;
	}
	
	public void setWizard(int isWizard)
	{
		_withinWizard = isWizard;
	}

	/**
	 * Expects a result to be set, since its non-qualified list is read without a null check. It
	 * scans those disks until every reason is set, and each flag is written only while unset, so
	 * it never goes back to false.
	 */
	public NonOdfuQualifiedDiskReason getNonQualifiedDisksReasons()
	{
		NonOdfuQualifiedDiskReason nonOdfuQualifiedDiskReason = new NonOdfuQualifiedDiskReason();
		List<DiskInfo> nonQualifiedDiskList = _dryRunResult.getNonQualifiedDisks();
		if (nonQualifiedDiskList == null || nonQualifiedDiskList.isEmpty())
			return nonOdfuQualifiedDiskReason;
		for (DiskInfo nonQualifiedDiskInfo : nonQualifiedDiskList)
		{
			if (nonOdfuQualifiedDiskReason.areAllReasonsSet())
				break;
			if ( ! (nonQualifiedDiskInfo.getCimomObject() instanceof JEV_DiskDevice))
				continue;
			JEV_DiskDevice diskDevice = (JEV_DiskDevice) nonQualifiedDiskInfo.getCimomObject();
			// The three disk reads share one try, so a failure in one skips the rest of them for
			// this disk; each RAID group check below has its own try.
			try 
			{
				if ( ! nonOdfuQualifiedDiskReason.isDiskFaulted())
				{
					nonOdfuQualifiedDiskReason.setIsDiskFaulted(diskDevice.IsFaulted() || diskDevice.IsRemoved());
				}
				if ( ! nonOdfuQualifiedDiskReason.isRgInTransition())
				{
					// Disk states 11 and 6 set the RAID-group-in-transition reason.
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
			// Requests only the properties the checks below read; a null array moves on to the
			// next disk.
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
						// The first faulted member, or one in state 0 or 1, marks the group
						// degraded and ends the member loop.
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
	
	/**
	 * Data object of each row, read by the cell renderer: DOWNGRADE shows red, OFFLINE blue in the
	 * status column, NORMAL black.
	 */
	public static enum DiskUpgradeType
	{
		NORMAL, DOWNGRADE, OFFLINE
	}
	
	public static class DiskSummarayInfo
	{
		private int _qualifiedCount = 0;
		private int _downgradeCount = 0;
		private int _nonQaulifiedCount = 0;
		
		public DiskSummarayInfo(int qualifiedCount, int downgradeCount, int nonqualifiedCount)
		{
			// loadData passes qualified disks minus downgrades, so adding the downgrades back
			// gives every qualified disk; e.g. (3, 2, 1) reports 5 qualified, 2 downgrades and 1
			// non-qualified.
			_qualifiedCount = qualifiedCount + downgradeCount;
			_downgradeCount = downgradeCount;
			_nonQaulifiedCount = nonqualifiedCount;
		}
		
		public int getQualifiedDiskCount()
		{
			return _qualifiedCount;
		}
		
		public int getDowngradeDiskCount()
		{
			return _downgradeCount;
		}
		
		public int getNonQualifiedDiskCount()
		{
			return _nonQaulifiedCount;
		}

	}	
}
