package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEM_Event;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.utils.FaultedDiskEventLogAnalyzer;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Fails when a faulted bound or vault disk has no matching fault event in the SP event logs within
 * Days_Back days.
 */
public class SVCEventLogRule extends SVCRuleAdapter {
	// The period of days to search in the event log
	private final static int Days_Back = 60;

	/**
	 * Event codes the SP logs are filtered by; chosen per array software in _loadRuleParameters.
	 */
	private ArrayList<Long> _triggerEventCode = new ArrayList<Long>();

	// The number of storage processors on the array
	private long _cntSP = 1;

	// Track the number of SPs that did not have events (e.g. did not respond to getEvents call)
	private long _cntSPEventsNotAccessible = 0;

	private FaultedDiskEventLogAnalyzer _analyzer = null;

	private IFxCoreLogger _logger = null;

	public SVCEventLogRule() {
		super();
		_logger = FxCoreLogManager.getCoreLogger(this);
	}

	/**
	 * Checks whether the array event log contains a fault event for the given disk. If no such
	 * event is found, an error event is fired.
	 * 
	 * @param diskInfo the disk to be checked
	 * @param events disk fault events retrieved from the array
	 * @return SVCRuleAdapter#RULE_PASSED for good case, SVCRuleAdapter.RULE_FAILED for bad case,
	 */
	private int _checkEventLogForDisk(SVCDiskInfo diskInfo, JEM_Event[] events) throws Exception {
		JEV_DiskDevice jevdiskDevice = null;
		// the disk info may fail to provide its device
		try {
			jevdiskDevice = diskInfo.getJEV_DiskDevice();
		}
		catch (Exception ex) {
			jevdiskDevice = null;
		}
		// A disk whose device cannot be read fails the rule with a generic error event.
		if (jevdiskDevice == null) {
			_addEventToFire(new SVCErrorEvent(this));
			return RULE_FAILED;
		}

		JEM_Event evenet = _analyzer.findLastEvent(events, diskInfo);
		if (evenet == null) {
			// event log doesn't contain an event for the disk within Days_Back days
			int errorType;
			if (_helper.isFlareMajorReleaseAtLeast(31)) {
				errorType = 43;
			}
			else {
				errorType = 43;
			}
			SVCErrorEvent errorEvent = new SVCErrorEvent(this, errorType);
			// Days_Back travels with the event so the message can state the search window.
			errorEvent.addRelatedObject(Days_Back);
			_addEventToFire(errorEvent);
			return RULE_FAILED;
		}
		return RULE_PASSED;
	}

	@Override
	protected void _runRule() throws Exception {
		// List of disks we should check in event logs
		List<SVCDiskInfo> disksToCheck = new ArrayList<SVCDiskInfo>();
		disksToCheck.addAll(_helper.getFaultedBoundDisks());
		disksToCheck.addAll(_helper.getFaultedVaultDisks());

		// With no faulted disks, no event log is read at all.
		if (disksToCheck.isEmpty()) {
			// No disks to check
			_status = RULE_PASSED;
			_addEventToFire(new SVCSuccessEvent(this, 7));
			return;
		}

		// Obtain the number of service processor on the array
		_cntSPEventsNotAccessible = 0;
		// The inaccessible count is reset first; _getEventsFromSP bumps it for each SP whose
		// retrieval gives null.
		_cntSP = _helper.getNumberOfSPs();
		// retrieve _triggerEventCode for both sp.
		JEM_Event[] events = _getDiskFaultEvents();

		// If all event log retrievals failed, then report event
		if (_cntSPEventsNotAccessible >= _cntSP) {
			// Only when every queried SP returned null; an SP returning an empty array is not
			// counted, and one reachable SP is enough to go on.
			_addEventToFire(new SVCErrorEvent(this, 9));
			_status = RULE_FAILED;
			return;
		}

		// Check event log for each disk
		for (SVCDiskInfo diskToCheck : disksToCheck) {
			// Stops at the first disk lacking an event, so at most one error event is fired per
			// run.
			int result = _checkEventLogForDisk(diskToCheck, events);
			if (result != RULE_PASSED) {
				_status = result;
				return;
			}
		}

		_addEventToFire(new SVCSuccessEvent(this, 7));
		_status = RULE_PASSED;
	}

	@Override
	protected void _loadRuleParameters() throws Exception {
		_triggerEventCode.clear();
		// Branch order matters: isSnakeOrHigher is tested before MCR support, and the Flare 31
		// check applies only to non-MCR arrays.
		if (_helper.isSnakeOrHigher()) {
			_analyzer = new FaultedDiskEventLogAnalyzer(FaultedDiskEventLogAnalyzer.SoftwareType.MCR);
			_triggerEventCode.add(new Long(0x71678056));
			_triggerEventCode.add(new Long(0x71679059));
			_triggerEventCode.add(new Long(0x71678057));
			_triggerEventCode.add(new Long(0x71678055));
		}
		else {
			if (_helper.isMCRSupported()) {
				// MCR array
				_analyzer = new FaultedDiskEventLogAnalyzer(FaultedDiskEventLogAnalyzer.SoftwareType.MCR);
				// event code for the software
				_triggerEventCode.add(new Long(0x7167802f));
			}
			else {
				if (_helper.isFlareMajorReleaseAtLeast(31)) {
					// non-MCR array, but Flare >= 31
					_analyzer = new FaultedDiskEventLogAnalyzer(FaultedDiskEventLogAnalyzer.SoftwareType.POST_R31_NON_MCR);
					// event code for the software
					_triggerEventCode.add(new Long(0x712789a0));
				}
				else {
					// non-MCR array, Flare < 31
					_analyzer = new FaultedDiskEventLogAnalyzer(FaultedDiskEventLogAnalyzer.SoftwareType.PRE_R31);
					// event code for the software
					_triggerEventCode.add(new Long(0xa07));
				}
			}
		}

		return;
	}

	/**
	 * Retrieve desired event information structured in an array from event log of the SP.
	 * 
	 * @param activeSPIndex the SP index
	 * @return disk event from from the given storage proesssor. If an exception occurred during the
	 * event log retrieval, null will be returned.
	 */
	private JEM_Event[] _getEventsFromSP(int activeSPIndex, ArrayList<Long> triggerEventCode) {
		JEM_Event[] events = null;

		try {
			events = _helper.getEvents(activeSPIndex, Days_Back, triggerEventCode);
		}
		catch (Exception ex) {
			_logger.error(ex.getLocalizedMessage() + "in SVCEventLogRule::_getEventsFromSP()");
		}

		if (events == null) {
			_cntSPEventsNotAccessible++;
		}

		return events;
	}

	/**
	 * Retrieve desired event information structured in an array from event log of the SP.
	 * 
	 * @return all the disk events we get from all SP. In the case of a single SP array, we return
	 * directly the disk events for SPA.
	 */
	private JEM_Event[] _getDiskFaultEvents() {
		ArrayList<Object> triggerEvents = new ArrayList<Object>();

		// do the following for SPA
		JEM_Event[] event = _getEventsFromSP(1, _triggerEventCode);
		// SP index 1 is SP A and 2 is SP B; a single-SP array is queried only at index 1.
		if (event != null && event.length > 0) {
			triggerEvents.addAll(Arrays.asList(event));
		}
		else {
			_logger.error("No Disk Fault event is retrieved from SP A");
		}

		// If this array has two SP then retrieve the events for SPB.
		if (_cntSP > 1) {
			event = _getEventsFromSP(2, _triggerEventCode);
			if (event != null && event.length > 0) {
				triggerEvents.addAll(Arrays.asList(event));
			}
			else {
				_logger.error("No Disk Fault event is retrieved from SP B");
			}
		}

		// Empty array, never null, when no SP gave events.
		return triggerEvents.toArray(new JEM_Event[0]);
	}

	/**
	 * Comparator implementation to compare two JEM_Event objects by creation timestamp
	 */
	private class JEM_Event_Comparator implements Comparator<JEM_Event> {
		/**
		 * Sorts newest first, e.g. timestamp 200 before 100; if reading a timestamp throws, it and
		 * any not yet read are compared as 0.
		 */
		@Override
		public int compare(JEM_Event o1, JEM_Event o2) {
			// a JEM_Event event object has a creation timestamp
			Long millisecs1 = new Long(0);
			Long millisecs2 = new Long(0);
			try {
				millisecs1 = new Long(o1.TimeStamp());
				millisecs2 = new Long(o2.TimeStamp());
			}
			catch (Exception clpe) {
				_logger.error(clpe.getLocalizedMessage() + "in JEM_Event_Comparator::compare()");
			}
			// newest first
			return millisecs2.compareTo(millisecs1);
		}
	}
}
