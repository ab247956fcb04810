package com.emc.navisphere.service.DiskReplacement;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.service.DiskReplacement.diskreplacementwizard.DiskReplacementWizardData;
import com.emc.navisphere.service.svccommon.backend.SVCBackendModule;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.rules.SVCSubsystemStatusRule;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

import java.util.ArrayList;
import java.util.List;

public class DRUReplacementMonitor extends SVCBackendModule {

	/*
	 * Number of consecutive polling failures to allow before aborting
	 * 
	 */
	private static final int CONSECUTIVE_FAILURES_ALLOWED = 1;

	/*
	 * Number of seconds to wait "between hard polls" of the array, we just poll
	 * the bus/enclosure until we detect a change, but we need to give the array
	 * some time between issue hard polls (not to mention enc polls have their
	 * limits...)
	 */
	private final int SECONDS_BETWEEN_POLLS;

	/*
	 * Thread specific data
	 */
	private Thread _thread = null;
	private String _threadName = "Replacement Monitor";

	/*
	 * Replacement specific data
	 */
	private List<SVCDiskInfo> _unreplacedDisks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _replacedDisks = new ArrayList<SVCDiskInfo>();
	private List<SVCDiskInfo> _canceledDisks = new ArrayList<SVCDiskInfo>();

	private INaviObject[] _diskObjects = null;

	/*
	 * Logger
	 */
	private IFxCoreLogger _logger = null;

	/**
	 * Events
	 */

	@Override
	protected SVCEvent _getCompletionEvent() {
		return null;
	}

	@Override
	protected SVCEvent _getProgressEvent(int prct) {
		return null;
	}

	@Override
	protected SVCEvent _getStartEvent() {
		return null;
	}

	/**
	 * <br>
	 * Method Name: DRUReplacementMonitor
	 * 
	 * <br>
	 * <br>
	 * Description: constructor
	 * 
	 * @param wizData
	 */
	public DRUReplacementMonitor(DiskReplacementWizardData wizData) {
		super("Replacement Monitor");

		this._logger = FxCoreLogManager.getCoreLogger(this);
		if (wizData != null) {
			_setWizardData(wizData);

			_setSettings(wizData.getDRUSettings());

			// But we need this helper to use the special poll command
			_setHelper(wizData.getDRUArrayHelper());

			// The delay comes from the DRU settings; without wizard data it defaults to 10, i.e. a
			// 10000 ms sleep between polls.
			SECONDS_BETWEEN_POLLS = wizData.getDRUSettings()
					.getReplacementSecondsBetweenHardPolls();
		} else {
			// become default constructor if wizData is null
			_setWizardData(null);
			_setSettings(null);
			_setHelper(null);
			SECONDS_BETWEEN_POLLS = 10;
		}
	}

	/**
	 * <br>
	 * Method Name: start
	 * 
	 * <br>
	 * <br>
	 * Description: launches worker thread
	 */
	public synchronized void start() {
		// handle the case where we are launching this SVCBackEndModule
		// multiple timees (after it fires error event in a prior round...)
		_stopRequested = false;

		// Only one worker runs at a time; calling start while it is alive only clears the stop
		// flag.
		if (_thread == null || !_thread.isAlive()) {
			_thread = new Thread(this, _threadName);
			_thread.start();
		}
	}

	/**
	 * <br>
	 * Method Name: _runModule
	 * 
	 * <br>
	 * <br>
	 * Description: worker thread main loop
	 */
	public void _runModule() {
		// The lists are reset on every run, so a restart after an error begins with no stale
		// cancellations or replacements.
		synchronized (_canceledDisks) {
			_canceledDisks.clear();
		}
		_unreplacedDisks = new ArrayList<SVCDiskInfo>();
		// Add current replacing disks.
		_unreplacedDisks.addAll(getDataModel().getCurrentReplacingDisks());
		_replacedDisks = new ArrayList<SVCDiskInfo>();

		// make sure we did not get launched with bad paramters
		if (_unreplacedDisks.size() > 0) {
			// Runs only with at least one disk to watch; an empty list fires an error instead.
			_monitorReplacement();
		} else {
			// bad parameters, non recoverable
			_fireEvent(new SVCErrorEvent(this));
		}
	}

	/*
	 * <br> Method Name: _monitorReplacement
	 * 
	 * <br> <br> Description: polls array for new disks until all disks are
	 * replaced, a stop is requested or too many polls fail
	 */
	private void _monitorReplacement() {
		try {
			// Rebuild tally
			List initialStateTally = new ArrayList();
			// Records each disk's starting state in list order; later comparisons find a disk's
			// initial state by its index.
			for (SVCDiskInfo disk : _unreplacedDisks) {
				JEV_DiskDevice jevDisk = disk.getJEV_DiskDevice();
				initialStateTally.add(jevDisk.StateString());
				_logger.info("Initial state for disk " +  jevDisk.Name() + ": " + jevDisk.StateString());
			}

			boolean complete = false;
			boolean pollSuccessful;
			int consecutiveFailures = 0;

			while (!_stopRequested && !complete) {
				// refresh the disk objects so that each iteration makes a new
				// request to the CIM server
				refreshDiskINaviObjects();

				// build list of un-canceled disks
				synchronized (_canceledDisks) {
					// Locked because cancelDiskReplacement adds to this list from another thread.
					for (int x = 0; x < _unreplacedDisks.size(); x++) {
						if (_canceledDisks.indexOf(_unreplacedDisks.get(x)) >= 0) {
							_unreplacedDisks.remove(x);
							// initialStateTally is index-aligned with _unreplacedDisks, so both
							// lose the same index, and x is stepped back to revisit the element
							// that shifted into it.
							initialStateTally.remove(x);
							x--;
						}
					}
				}

				// do the hard polls (while in soft poll mode, else assume
				// rdm/enc
				// poll satisifed this)
				SVCSubsystemStatusRule rule = null;
				pollSuccessful = _helper.doSubsystemPoll(true, null);

				// check health of subystem, not just bus polling results!
				rule = new SVCSubsystemStatusRule();
				rule.setWizardData(_data);
				rule.execute();
				// A poll counts only if the bus poll succeeded and the subsystem status rule
				// reports 1.
				pollSuccessful = pollSuccessful
						&& rule.getStatus() == 1;

				if (pollSuccessful) {
					consecutiveFailures = 0;
					
					String currentDiskState = "";
					// enumerate the disks and get current state
					// check for replacement
					for (int x = 0; x < _unreplacedDisks.size(); x++) {
						SVCDiskInfo diskInfo = _unreplacedDisks.get(x);
						JEV_DiskDevice disk = diskInfo.getJEV_DiskDevice();
						// Refreshed after the poll so StateString reflects the array's current
						// state.
						disk.refreshProperties(null);
						currentDiskState = disk.StateString();
						_logger.logalways("Initial state for disk " + disk.Name() + ": " + currentDiskState);
												
						// A disk counts as changed when its state differs from its initial state,
						// unless the new state is "Powering Up", or whenever it reads "Enabled" or
						// "Unbound", even if it started that way.
						if ((!currentDiskState.equals(initialStateTally.get(x)) && !currentDiskState.equalsIgnoreCase("Powering Up"))
								|| currentDiskState.equalsIgnoreCase("Enabled") 
								|| currentDiskState.equalsIgnoreCase("Unbound")) {
							_logger.info("DISK STATE CHANGED TO: " + currentDiskState);
							
							// "Empty" is treated as transient. The disk stays unreplaced, and no
							// progress event fires for it.
							if (currentDiskState.trim().equalsIgnoreCase("Empty")) {
								// Only retry when it is empty.
								_logger.info("The DISK STATE: " + currentDiskState + " is transient state, get the disk list and check again!");
								JEV_DiskDevice newDiskDevice = replaceWithNewDiskDevice(disk);
								if (newDiskDevice != null) {
									// The matched device takes the old entry's place at the
									// same index in the list.
									_unreplacedDisks.set(x, new SVCDiskInfo(newDiskDevice));
								}
							} else if (!disk.IsFaulted()) {
								// check if this disk has been replaced yet
								_replacedDisks.add(diskInfo);
								
								// remove from list of un-replaced disks
								_unreplacedDisks.remove(x);
								initialStateTally.remove(x);

								// decrement loop variable, we removed a disk
								// from the list
								x--;

								// Fire a progress event for each disk replaced
								SVCProgressEvent pEvent = new SVCProgressEvent(
										this, -1);
								// Each replaced disk fires its own progress event carrying that
								// disk, with -1 as the percentage.
								pEvent.addRelatedObject(diskInfo);
								_fireEvent(pEvent);
							} else {
								// disk faulted, as opposed to replaced, dont do
								// anything (the users will still have that old
								// disk
								// (which is red now) in the UI, I guess thats ok
								// for
								// now as a faulted disk shouldnt stay in a
								// system
								// for long
							}
						}
					}

				} else {
					consecutiveFailures++;

					// With the limit at 1, a single failed poll is tolerated and the second in a
					// row aborts; any successful poll resets the count.
					if (consecutiveFailures > CONSECUTIVE_FAILURES_ALLOWED) {
						// need a message here
						_fireEvent(new SVCErrorEvent(this, 16));
						return;
					} else {
						_logger.warning("Additional fault detected, but under threshold");
					}
				}

				// check whether all disks have been replaced yet
				if (_unreplacedDisks.isEmpty()) {
					// Fire a success event when all are replaced.
					_fireEvent(new SVCSuccessEvent(this, 2));
					// bail!!
					return;
				}

				// none detected (if we got here by replacedDisks list being
				// empty, we wont get here so no "sleepless wait")
				Thread.sleep(SECONDS_BETWEEN_POLLS * 1000);
			}
		} catch (Exception e){
			// Any exception, including an interrupt during the sleep, ends monitoring with an
			// error event.
			e.printStackTrace();
			_fireEvent(new SVCErrorEvent(this));
		}
	}
	
	/**
	 * Try to match with existing diskdevice in diskObjects list.
	 * 
	 * @param diskDevice
	 * @return
	 */
	private JEV_DiskDevice replaceWithNewDiskDevice(JEV_DiskDevice diskDevice) {
		try {
		
			// If the last enumeration failed, _diskObjects is null; the resulting exception is
			// caught below and null is returned.
			for (INaviObject newObj : _diskObjects) {
				// A device at the same back-end position but with a different serial number is
				// taken as the new disk.
				JEV_DiskDevice newDiskDevice = JEV_DiskDeviceFactory.Create(newObj);
				// if the BED is same, but serial # differs, then it is probably a replaced disk.
				if (diskDevice.getDiskBEDAsString().equals(newDiskDevice.getDiskBEDAsString()) 
							&& !diskDevice.SerialNumber().equals(newDiskDevice.SerialNumber())) {
					return newDiskDevice;
				}
			}
		} catch(Exception e) {
			_logger.warning("Failed to get disk properties. Ignore this exception.");
		}
		
		return null;
	}

	private void refreshDiskINaviObjects() {
		// Cleared first so a failed enumeration leaves null rather than the previous poll's list.
		_diskObjects = null;
		CIMAPI api = CIMAPI.getInstance();
		if (api != null) {
			try {
				String className = "EV_DiskDevice";
				String[] propList = { "Name", "StateString", "TLANumber", "BankSlotString", "BusID", "PrefixAsInteger",
						"BusAsInteger", "BankAsInteger", "PrefixAsString", "SuffixAsString", "SerialNumber", "SuffixAsInteger" };
				INaviValue[] diskDevices = api.enumerateInstances(className, propList);
				if (diskDevices != null) {
					_diskObjects = CIMAPI.NaviValuesToNaviObjects(diskDevices);
				}
			} catch (Exception e) {
				// Failed to get disks, ignore this error.
				_logger.warning("Failed to get the disk list.");
			}
		}
	}
	
	/**
	 * <br>
	 * Method Name: cancelDiskReplacement
	 * 
	 * <br>
	 * <br>
	 * Description: cancels replacement of the specified disk
	 * 
	 * @param disk
	 *            - disk canceled
	 */
	public void cancelDiskReplacement(SVCDiskInfo disk) {
		// Only queued here; the worker drops the disk at the start of its next poll iteration.
		synchronized (_canceledDisks) {
			// queue this for removal in the backend thread
			_canceledDisks.add(disk);
		}
	}

	public DiskReplacementWizardData getDataModel() {
		return (DiskReplacementWizardData) _data;
	}
}
