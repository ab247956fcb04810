/*
 * Sorts an array of disk devices into categories by their state strings and then checks the
 * faulted ones against the failure configurations the analysis supports. A caller first fills the
 * per-analyzer lists with groupDisksByStatus or groupTransitioningDisks, then may call
 * hasFaultedDisks, and then calls analyzeDiskFaults. That last call sorts the unhealthy disks into
 * vault, unbound, RAID0, RAID-type and per-group buckets, copies the supported ones into the
 * shared SVCHelper lists, and returns one error event per unsupported category. All the lists only
 * ever grow, so clearLists must run between analyses or disks from earlier runs are counted again.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class for faulted disk analysis.
 *
 */

public class FaultedDiskAnalyzer {

	/**
	 * The state lists are static, so every constructor call replaces them for all instances, not
	 * only the new one.
	 */
	private static List<String> _healthyStates = new ArrayList<String>();
	private static List<String> _transitioningStates = new ArrayList<String>();

	private List<SVCDiskInfo> _transitioningDisks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _emptyUngroupedDisks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _remainingUnhealthyDisks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _faultedVaultDisks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _faultedUnboundDisks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _faultedRAID0Disks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _faultedRAIDTypeDisks = new ArrayList<SVCDiskInfo>();

	/**
	 * Maps a RAID group ID to the faulted disks bound to that group; each list added holds at
	 * least one disk, so an empty list never appears.
	 */
	private HashMap<Long, List<SVCDiskInfo>> _faultedDisksInRedundantRG = new HashMap<Long, List<SVCDiskInfo>>();
	private SVCHelper _helper = null;
	private IFxCoreLogger _logger = null;

	public FaultedDiskAnalyzer(List<String> healthyStates, 
					List<String> transitioningStates,
						SVCHelper helper) {
		_healthyStates = healthyStates;
		_transitioningStates = transitioningStates;
		_helper = helper;
		_logger = LoggerFactory.getCoreLogger(this);
	}

	/**
	 * Empties every local bucket, but none of the SVCHelper lists that analyzeDiskFaults appends
	 * to.
	 */
	public void clearLists() {
		_transitioningDisks.clear();
		_emptyUngroupedDisks.clear();
		_remainingUnhealthyDisks.clear();
		_faultedVaultDisks.clear();
		_faultedUnboundDisks.clear();
		_faultedRAID0Disks.clear();
		_faultedRAIDTypeDisks.clear();
		_faultedDisksInRedundantRG.clear();
	}

	/**
	 * A null array adds nothing.
	 */
	public void groupDisksByStatus(JEV_DiskDevice[] diskObjects) throws Exception {
		if (diskObjects == null) {
			return;
		}
	
		for (int iDriveCount = 0; iDriveCount < diskObjects.length; iDriveCount++) {
			JEV_DiskDevice disk = diskObjects[iDriveCount]; 
			_logger.info("    " + disk.Name() + " (" + disk.StateString() + ")");	
			// The order of checks sets priority: a transitioning disk is never counted as faulted,
			// even if its state is missing from the healthy list, and an empty ungrouped disk is
			// skipped before the health test.
			if (_isDiskTransitioning(disk)) {
				_transitioningDisks.add(new SVCDiskInfo(disk));
				_logger.info(" <-- Rebuilding/Transitioning");
			} else if (_isDiskEmptyAndUngrouped(disk)) {
				_emptyUngroupedDisks.add(new SVCDiskInfo(disk));
				_logger.info(" <-- Empty but ungrouped, so ignored");
			} else if (_isDiskUnhealthy(disk)) {
				_remainingUnhealthyDisks.add(new SVCDiskInfo(disk));
				_logger.info(" <-- FAULTED");
			}
		}
	}
	
	public void groupTransitioningDisks(JEV_DiskDevice[] diskObjects) throws Exception {
		if (diskObjects == null) {
			return;
		}
		
		for (int iDriveCount = 0; iDriveCount < diskObjects.length; iDriveCount++) {
			JEV_DiskDevice disk = diskObjects[iDriveCount]; 
			_logger.info("    " + disk.Name() + " (" + disk.StateString() + ")");	
			if (_isDiskTransitioning(disk)) {
				_transitioningDisks.add(new SVCDiskInfo(disk));
				_logger.info(" <-- Rebuilding/Transitioning");
			}
		}				
	}	

	/**
	 * Example: a disk reporting "EMPTY" with no RAID group that is not a vault drive returns true;
	 * the same disk as a vault drive returns false and can still be judged unhealthy.
	 */
	private boolean _isDiskEmptyAndUngrouped(JEV_DiskDevice disk)
		throws Exception
	{
		boolean isEmptyUngrouped = false;
		
		// An empty disk that is neither bound to a RAID group nor a vault
		// drive is ignored by the fault analysis.
		if (disk.StateString().equalsIgnoreCase("Empty")) 
		{
			if (_isUnboundDisk(disk) && !disk.IsVaultDrive())
			{
		    	isEmptyUngrouped = true;
		    }
		}
		 			
		return isEmptyUngrouped;	
	}

	private boolean _isUnboundDisk(JEV_DiskDevice disk)
		throws Exception
	{
		return (disk.GetRAIDGroup() == null);
	}

	private boolean _isDiskUnhealthy(JEV_DiskDevice disk) throws Exception {
		// A disk whose state is in the healthy list still counts as unhealthy when IsFaulted
		// reports true.
		return (!_isDiskStateInList(disk, _healthyStates) || disk.IsFaulted());
	}
	
	private boolean _isDiskTransitioning(JEV_DiskDevice disk) throws Exception {
		return _isDiskStateInList(disk, _transitioningStates);
	}

	/**
	 * Matching ignores case, and an empty list matches nothing, so with no healthy states every
	 * remaining disk is judged unhealthy.
	 */
	private boolean _isDiskStateInList(JEV_DiskDevice disk, List<String> states) throws Exception {
		boolean bInState = false;
		
		String currentState = disk.StateString();
			
		for (int i = 0; i < states.size(); i++) {
			String s = states.get(i);
			if (currentState.equalsIgnoreCase(s)) {
				bInState = true;
				break;
			}
		}
		  
		return bInState;		  
	}

	/**
	 * This looks only at the list filled by groupDisksByStatus, so it can be called before
	 * analyzeDiskFaults.
	 */
	public boolean hasFaultedDisks() {
		return (_remainingUnhealthyDisks.size() == 0 ? false : true); 
	}
	
	private void _groupFaultedDisks() throws Exception {
		Long groupID = null;
		
		for (SVCDiskInfo svcDiskInfo : _remainingUnhealthyDisks) {
				// Group each disk by RAID Group ID, unsupported configs, and unbounds
				JEV_DiskDevice disk = svcDiskInfo.getJEV_DiskDevice();
				
				// The vault test comes first, so an unbound vault drive lands in the vault or
				// RAID0 bucket, never in the unbound bucket.
				if (disk.IsVaultDrive()) {
					// A vault drive in a RAID0 group is treated as a faulted RAID0 disk
					if (_helper.isDiskRAID0(disk)) {
						_faultedRAID0Disks.add(svcDiskInfo);
					} else {
						_faultedVaultDisks.add(svcDiskInfo);
					}
				} else if (_isUnboundDisk(disk)) {
					_faultedUnboundDisks.add(svcDiskInfo);
				} else if (_helper.isDiskRAID0(disk)) {
					_faultedRAID0Disks.add(svcDiskInfo);
				} else if (_helper.isDiskRAIDTypeDISK(disk)) {
					_faultedRAIDTypeDisks.add(svcDiskInfo);
				} else {
					// GetRAIDGroup is non-null here because unbound disks were taken by an earlier
					// branch.
					groupID = disk.GetRAIDGroup().RAIDGroupID(); 
					if (_faultedDisksInRedundantRG.get(groupID) != null) {
						_faultedDisksInRedundantRG.get(groupID).add(svcDiskInfo);
					} else {
						List<SVCDiskInfo> diskList = new ArrayList<SVCDiskInfo>();
						diskList.add(svcDiskInfo);
						_faultedDisksInRedundantRG.put(groupID, diskList);
					}
				}
		}
	}
	
	/**
	 * Groups the faulted disks by RAID Group ID and returns error events
	 * for unsupported disk failure configurations.
	 * @param svcRuleAdapter rule adapter the error events are created for
	 * @throws Exception 
	 */
	public ArrayList<SVCErrorEvent> analyzeDiskFaults(SVCRuleAdapter svcRuleAdapter) throws Exception 
	{
		// Grouping appends to the buckets without clearing them, so a second call without
		// clearLists adds each disk twice.
		_groupFaultedDisks();
		
		ArrayList<SVCErrorEvent> svcErrorEvents = new ArrayList<SVCErrorEvent>();
		SVCErrorEvent errorEvent = null;
		// Only the helper's unsupported list is reset; the faulted vault, unbound and bound lists
		// below keep what earlier calls added.
		_helper.getUnsupportedFaultedDisks().clear();
		
		// One faulted vault disk is passed on as supported, but two or more are reported together
		// under event code 25.
		if (_faultedVaultDisks.size() > 1) {
			_helper.addUnsupportedFaultedDisks(_faultedVaultDisks);
			errorEvent = new SVCErrorEvent(svcRuleAdapter, 25);
			errorEvent.addRelatedObjectList(_faultedVaultDisks);
			svcErrorEvents.add(errorEvent);
		} else if (!_faultedVaultDisks.isEmpty()) {
			_helper.getFaultedVaultDisks().addAll(_faultedVaultDisks);
		}
		
		_helper.getFaultedUnboundDisks().addAll(_faultedUnboundDisks);
		
		// Any faulted RAID0 disk, including a vault drive in a RAID0 group, makes the
		// configuration unsupported under event code 20.
		if (!_faultedRAID0Disks.isEmpty()) {
			_helper.addUnsupportedFaultedDisks(_faultedRAID0Disks);
			errorEvent = new SVCErrorEvent(svcRuleAdapter, 20);
			errorEvent.addRelatedObjectList(_faultedRAID0Disks);
			svcErrorEvents.add(errorEvent);
		}
		
		if (!_faultedRAIDTypeDisks.isEmpty()) {
			_helper.addUnsupportedFaultedDisks(_faultedRAIDTypeDisks);
			errorEvent = new SVCErrorEvent(svcRuleAdapter, 21);
			errorEvent.addRelatedObjectList(_faultedRAIDTypeDisks);
			svcErrorEvents.add(errorEvent);
		}
		
		List<SVCDiskInfo> supportedBoundDisks = new ArrayList<SVCDiskInfo>();
		List<SVCDiskInfo> unsupportedBoundDisks = new ArrayList<SVCDiskInfo>();
		Iterator<Long> it2 = _faultedDisksInRedundantRG.keySet().iterator();
		Long key = null;
		List<SVCDiskInfo> value = null;

		while (it2.hasNext()) {
			key = it2.next();
			value = _faultedDisksInRedundantRG.get(key);

			// Example: group 3 with two faulted disks passes only if its first disk is in a RAID 6
			// group; in any other group type both go to the unsupported list, and any group with
			// three or more faulted disks is unsupported outright.
			switch (value.size()) {
			case 1:
				// A single faulted disk is supported
				supportedBoundDisks.addAll(value);
				break;
			case 2:
				// Two faulted disks are supported only in a RAID 6 group
				if (_helper.isDiskRAID6(value.get(0).getJEV_DiskDevice())) {
					supportedBoundDisks.addAll(value);
				} else {
					unsupportedBoundDisks.addAll(value);
				}
				break;
			default:
				// Unsupported Node--Log all Disks
				unsupportedBoundDisks.addAll(value);
				break;
			}
		}

		// All unsupported disks from every RAID group are gathered into one event with code 11,
		// not one event per group.
		if (!unsupportedBoundDisks.isEmpty()) {
			_helper.addUnsupportedFaultedDisks(unsupportedBoundDisks);
			errorEvent = new SVCErrorEvent(svcRuleAdapter, 11);
			errorEvent.addRelatedObjectList(unsupportedBoundDisks);
			svcErrorEvents.add(errorEvent);
		}
		
		if (!supportedBoundDisks.isEmpty()) {
			_helper.getFaultedBoundDisks().addAll(supportedBoundDisks);
		}
		
		return svcErrorEvents;
	}
	
	private static final int MAX_NO_OF_NONRAID6_FAULTED_DISKS_ALLOWED = 1;
	private static final int MAX_NO_OF_RAID6_FAULTED_DISKS_ALLOWED = 2;
    
	/**
	 * The getters return the live lists, so changes made by callers alter the analyzer's state.
	 */
	public List<SVCDiskInfo> getTransitioningDisks() {
		return _transitioningDisks;
	}
	public List<SVCDiskInfo> getEmptyUngroupedDisks() {
		return _emptyUngroupedDisks;
	}
	public List<SVCDiskInfo> getRemainingUnhealthyDisks() {
		return _remainingUnhealthyDisks;
	}
}
