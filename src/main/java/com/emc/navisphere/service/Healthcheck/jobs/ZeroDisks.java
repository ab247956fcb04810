/*
 * Zeroes the unbound disks on both storage processors as a health-check step and reports progress
 * until the work is done or time runs out. performInitialization splits the unbound disks between
 * SP A and SP B in turn. It builds a ZeroDiskSettings for each SP that got drives and queues that
 * SP's two-step sub-processor (start, then status polling) on one JobProcessor that a
 * WaitForJobCompletion listens to. The framework polls isProcessComplete, which averages the
 * per-SP percentages into the job description and finishes when the blocker reports the queue
 * done. The skip-zero-disk flag in _data is the shared stop signal: once it is set,
 * ZeroDiskState.isActive turns false and every loop that checks it stops.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.DiskInfo;
import com.emc.clariion.arrayComms.DriveLists;
import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.WaitForJobCompletion;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class ZeroDisks extends FactoryJobAdapter {

	/**
	 * Three minutes in milliseconds (3*60*1000 = 180000); also the starting value of
	 * _expectedDuration.
	 */
	public final static long MINIMUM_EXPECTED_DURATION = 3 * 60 * 1000;

	/**
	 * Size argument given to each SP's DriveLists; each sub-list it produces is sent as one
	 * zerodisk command line.
	 */
	private final static int MAX_DRIVE_PER_ZERODISK_CMD = 30;

	public static final String JOB_DESCRIPTION = "Zeroing disks";

	private String _jobDescription = JOB_DESCRIPTION;
	private long _expectedDuration = MINIMUM_EXPECTED_DURATION;

	/**
	 * Runs the per-SP sub-processors; created only when zeroing is really performed, so it stays
	 * null on the skip paths.
	 */
	private JobProcessor _diskQueue = null;
	private WaitForJobCompletion _blocker = null;
	private Vector _diskList = null;
	/**
	 * Count of unbound disks across both SPs; the divisor for the overall percentage.
	 */
	private int _totalDisks;
	private ZeroDiskSettings _spA, _spB;

	private ZeroDiskState _state = null;

	public String getDescription() {
		return _jobDescription;
	}

	public long getExpectedDuration() {
		return _expectedDuration;
	}

	/**
	 * Handles failure events raised for this job itself: it records an issue, appends any attached
	 * exception message to the report text, logs it and marks the event handled. Events for other
	 * jobs go to the superclass.
	 */
	protected void _handleVetoableEvent(JobVetoableEvent event) {
		IAbstractJob job = event.getJob();
		if (job == this) {
			_data.addHCKIssue(_rscMgr.getString("CAP_ZERODISK_ERROR"));
			event.report();
			String msg = event.getReportMsg();
			Object o = event.getRelatedObject(0);
			if (o != null && o instanceof Exception) {
				Exception ex = (Exception) o;
				msg += " - " + ex.getMessage();
				Logger.report(ex);
			}
			_data.println(msg);
			event.setIsHandled(true);
		} else {
			super._handleVetoableEvent(event);
		}
	}

	public ZeroDisks() {
	}

    public IAbstractJob performInitialization() {
    	_rscMgr = _data.getRscMgr();
    	// _state is created before the skip checks because isProcessComplete calls
    	// _state.isActive() on every path, including the skipped ones.
    	_state = new ZeroDiskState();
    	// Both SP addresses are needed; if either is missing the skip flag is set, so the state
    	// reads as inactive and isProcessComplete ends at once.
    	if (_data.getSpAIp() == null || _data.getSpBIp() == null) {
    		_data.setSkipZeroDisk(true);
    		_data.addHCKIssue(_rscMgr.getString("CAP_SKIP_ZERODISK_ERROR"));
    	} else if (_data.getSkipZeroDisk()) {
    		_data.addHCKIssue(_rscMgr.getString("CAP_USER_SKIP_ZERODISK_ERROR"));
    	} else {
    		// The framework's completion check depends on _blocker, which learns of completion
    		// only as a listener on this queue.
    		_diskQueue = new JobProcessor(_data.getWizardName() + "_ZeroDisks", -1, _factory);
    		_blocker = new WaitForJobCompletion();
            _diskQueue.addEventListener(_blocker);

			DriveLists spADriveList, spBDriveList;
			spADriveList = new DriveLists(MAX_DRIVE_PER_ZERODISK_CMD);
			spBDriveList = new DriveLists(MAX_DRIVE_PER_ZERODISK_CMD);
			_diskList = _data.getDiskList();
			_totalDisks = 0;
			int size = _diskList.size();
			for (int x=0; x < size; x++) {
				DiskInfo info = (DiskInfo) _diskList.get(x);
				if (!info.isBound()) {
					// SPs alternate by the count of unbound disks seen so far, not by list index.
					// Unbound disks at indices 0, 1 and 3 go to A, B and A, so A gets the extra
					// disk when the total is odd.
					if (_totalDisks % 2 == 0) {
						spADriveList.add(info.getId());
					} else {
						spBDriveList.add(info.getId());
					}
					_totalDisks++;
				}
			}
			// With no unbound disks the flag is set and the method returns before the state or the
			// queue is started.
			if (_totalDisks <= 0) {
				_data.setSkipZeroDisk(true);
				_data.addHCKIssue(_rscMgr.getString("CAP_ZERODISK_UNBOUND_DISKS_ERROR"));
				return null;
			} else if (_diskList.size() > _totalDisks) {
				_data.println("Performing zerodisk on unbound disks only.");
			}
			// Settings exist only for an SP that received drives, so _spA or _spB may stay null;
			// isProcessComplete allows for that.
			if (spBDriveList.size() > 0) {
				_spB = new ZeroDiskSettings(this, "B", _data.getSpBIp(), spBDriveList, 
											_data.getFilePath("spbZeroStatus.txt"));
				_diskQueue.add(_spB.steps());
			}
			if (spADriveList.size() > 0) {
				_spA = new ZeroDiskSettings(this, "A", _data.getSpAIp(), spADriveList, 
											_data.getFilePath("spaZeroStatus.txt"));
				_diskQueue.add(_spA.steps());
	        }
	        // Marks the state active and starts the queue; both SP sub-processors run from here.
	        _state.start();
	        _data.println("ZeroDisks operation will be performed for " 
	        				+ utils.getTimeAsString(_expectedDuration));
    	}
        return null;
    }

    public long getDelay() {
		return _data.getReportCheck();
	}

    /**
     * Each poll refreshes _expectedDuration from the state. ZeroDiskProcess.getDelay and
     * ZeroDiskSettings.processComplete read that value as the remaining time.
     */
    public boolean isProcessComplete() throws Exception {
    	if (_state.isActive()) {
    		_expectedDuration = _state.getExpectedDuration(); 
			if (_expectedDuration <= 0) {
				_data.println("ZeroDisks timed out - exceeded Maximum Time");
				return true;
			}
			if (_totalDisks > 0) {
				// an SP without unbound disks has no settings
				int percentSum = (_spA != null ? _spA.getPercentDone() : 0)
						+ (_spB != null ? _spB.getPercentDone() : 0);
				int numberDone = (_spA != null ? _spA.getNumberDone() : 0)
						+ (_spB != null ? _spB.getNumberDone() : 0);
				// Each SP's percent is a sum over its drives, so this is the average per disk. For
				// example, A at 100 and 50 and B at 20 give 170/3 = 56 with integer division.
				int percent = percentSum / _totalDisks;
				_jobDescription = JOB_DESCRIPTION + "... " + percent + "%   ("
						+ "" +numberDone+"/"
						+ +_totalDisks+" disks complete)";
				_data.println(_jobDescription);
				return _blocker.isDone();
			}
			if (_totalDisks < 0) {
				_data.addHCKIssue(_rscMgr.getString("CAP_BOUND_LUNS_ZERODISK_ERROR"));
			}
		}
		// Reached when inactive, whether skipped, failed to start or timed out, which ends the
		// job.
		return true;
	}

	/**
	 * Puts the command word and option in slots 0 and 1 and the drive ids from slot 2, then
	 * returns the next free index. Callers size the array at list size + 3, leaving one slot for
	 * the action word: 3 drives give length 6, a return of 5, and slot 5 holds "status" or
	 * "start".
	 */
	private static int _buildArgList(Vector aList, String[]cmdArgs) {
		cmdArgs[0] = "zerodisk";
		cmdArgs[1] = "-messner";
		int j = 2;
		for (int i=0; i<aList.size(); i++) {
			cmdArgs[j++] = (String) aList.get(i);
		}
		return j;
	}

	private class ZeroDiskState {
		private Calendar __startTime = new GregorianCalendar();
		/**
		 * Reads the flag at construction; isActive later re-reads it so a flag set afterwards
		 * still turns the state off.
		 */
		private boolean __isActive = !_data.getSkipZeroDisk(); //State @ construction

		public ZeroDiskState() {
			// Calls this inner class's getExpectedDuration, so the job starts with the full
			// monitor time when active and run time remains, and with 0 otherwise.
			_expectedDuration = getExpectedDuration(); // initialize state
		}

		public synchronized boolean isActive() {
			if (_data.getSkipZeroDisk()) {
				__isActive = false;
			}
			return __isActive;
		}

		public void start() {
			__isActive = true;
			_diskQueue.start();
		}

		/**
		 * Remaining time is the monitor time minus the time since construction. For example,
		 * 600000 ms monitor time after 650000 ms elapsed gives -50000, which terminates the queue
		 * and deactivates the state. The result is 0 when inactive or when no run time remains.
		 */
		public synchronized long getExpectedDuration() {
			long expectedDuration = 0;
			if (isActive() && _data.getRemainingRunTime(false) > 0) {
				expectedDuration = _data.getFbiMonitorTime()
						- utils.getElapsedTimeSince(__startTime);
				if (expectedDuration <= 0) {
					_diskQueue.terminate("Zerodisk process timed out.");
					__isActive = false;
				}
			}
			return expectedDuration;
		}
	}

	/**
	 * Per-SP state: the command runner, the drive sub-lists, the status file path, and the
	 * progress counters that the outer job reads.
	 */
	private class ZeroDiskSettings {
		private FactoryCliCmd __cmd = null;
		private String __spId = "", __ip = "";
		private DriveLists __lists = null;
		private String __statusFile = null;
		private Vector __drlists = null;
		private boolean __completed = false;

		/**
		 * __spPercentDone is the sum of the drives' percentages (up to 100 each), not an average;
		 * the outer job divides by the total.
		 */
		private int __spPercentDone = 0, __spNumberDone = 0;
		private int __spTotal = 0;
		private FactoryJobAdapter __parent = null;

		public int getNumberDone() { return __spNumberDone;   }
		public int getPercentDone(){ return __spPercentDone;  }
		public long getDelay()   { return _data.getZeroDiskCheck(); }

		public ZeroDiskSettings(FactoryJobAdapter parent,
								String spId, String ip, 
								DriveLists lists, String statusFile) {
			__cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), parent);
			__parent = parent;
			__spId = spId;
			__ip = ip;
			__lists = lists;
			__statusFile = statusFile;
		}

		/**
		 * The two steps run in order: initialization issues the start commands, then the process
		 * step polls status.
		 */
		public IAbstractJob steps() {
			JobProcessor jobProcessor = new JobProcessor("Zerodisk operation for "+__spId);
			jobProcessor.add(new ZeroDiskInitilialization(__parent, this));
			jobProcessor.add(new ZeroDiskProcess(__parent, this));
			return jobProcessor;
		}

	    // Initialize zerodisk
		public void initializeZeroDisk() throws Exception {
			__spTotal = __lists.size()*100;
			__drlists = __lists.getLists();
			_data.WREPORT("Number of unbound disks connected to SP "+__spId+" : "+__lists.size(), true);
			int count = 0;
			String driveString = "\n   ";
			int size1 = __drlists.size();
			// The first pass only builds the drive list for the report, starting a new line after
			// every 12 drives.
			for (int x=0; x<size1 && _state.isActive(); x++) {
				Vector aList = (Vector)__drlists.get(x);
				if (aList != null && aList.size() > 0) {
					int size2 = aList.size();
					for (int y = 0; y<size2; y++) {
						String drive = (String)aList.get(y);
						if (drive != null) {
							driveString += "  "+drive;
							count++;
							if (count >= 12) {
								count = 0;
								driveString += "\n   ";
							}
						}
					}
				}
			}
			_data.WREPORT("SP "+__spId+" will zero the following disks : "+driveString+"",true);
			_data.println(" SP " + __spId
							+ " will now begin zeroing disks to generate back-end activity.\n");
			int size = __drlists.size();
			// For each sub-list, status is queried and logged first, which blanks drives already
			// zeroing, then start is sent for whatever drives remain.
			for (int x=0; x < size && _state.isActive(); x++) {
				Vector aList = (Vector)__drlists.get(x);
				if (aList != null && aList.size() > 0) {
					String[] cmdArgs = new String[aList.size()+3];
					int j = _buildArgList(aList, cmdArgs);
					cmdArgs[j] = "status";
					if (__cmd.exec(__ip, cmdArgs, __statusFile)) {
						_logStatus(__statusFile, cmdArgs);
					} else {
						__cmd.reportError();
						_data.addHCKIssue(""+_rscMgr.getString("CAP_EXECUTE_ZERODISK_STATUS_ERROR")
						+" SP: "+__spId+"\n"
								+" Drives: "+driveString);
					}
					count = 0;
					// Counts drive slots _logStatus left non-empty; if all are blank, start is
					// skipped for this sub-list.
					for (int i = 2; i<j; i++) {
						if (cmdArgs[i].length() > 0) {
							count++;
						}
					}
					if (count > 0) {
						cmdArgs[j] = "start";
						if (!__cmd.exec(__ip, cmdArgs, _data.getLogFile())) {
							__cmd.reportError();
							_data.addHCKIssue(""+_rscMgr.getString("CAP_EXECUTE_ZERODISK_START_ERROR")
												+" SP: "+__spId+"\n"
												+" Drives: "+driveString);
							// A failed start sets the skip flag, which stops both SPs' loops and
							// the outer job.
							_data.setSkipZeroDisk(true);
							return;
						}
					}
				}
			}
			_data.println("SP "+__spId+" zero disk in progress...");
			_data.println(". . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
		}

		/**
		 * Parses status output. A header such as "Bus 0 Enclosure 1 Disk 4" becomes "0_1_4" and is
		 * matched against the drive slots (the last, action slot is excluded). Any following line
		 * other than "Disk zeroing not in progress" blanks that drive's slot, so start is later
		 * sent only for drives reported as not zeroing.
		 */
		private void _logStatus(String fileName, String[] cmdArgs) {
			_data.println(" Status of drives prior to starting SP"+__spId+" zerodisk:");
			String line;
			String nLine;
			int cmdIdx = -1;
			String drive = "";
			BufferedReader input = null;
			try {
				input = new BufferedReader(new FileReader(fileName));
				while ((line = input.readLine()) != null && _state.isActive()) {
					if (line != null && line.length() > 0) {
						if (line.matches("^\\s*Bus\\s*\\d*\\s*Enclosure\\s*\\d*\\s*Disk\\s*\\d*\\s*$")) {
							drive = line;
							nLine = line.replaceAll("^\\s*Bus\\s*|Enclosure|Disk|\\s*$", "");
							nLine = nLine.replaceAll("\\s+", "_");
							cmdIdx = -1;
							for (int i = 2; i < (cmdArgs.length - 1) && cmdIdx == -1; i++) {								
								if (nLine.equals(cmdArgs[i])) {
									cmdIdx = i;
								}
							}
    					} else if (line.matches("\\s*Percent\\s*Done.\\s*\\d*\\s*")) {
							_data.println("SP"+__spId+" zerodisk, " + drive + line);
							drive = "";
							cmdArgs[cmdIdx] = "";
							cmdIdx = -1;
    					} else if (cmdIdx > 0 && // not percent done and working on a disk
    							!(line.matches("\\s*Percent\\s*Done.\\s*Disk\\s*zeroing\\s*not\\s*in\\s*progress\\s*"))) {
    						cmdArgs[cmdIdx] = "";
							cmdIdx = -1;
    					}
    				}
    			}
    			_data.println(".");
				input.close();
			} catch (Exception e) {
    			String msg = e.getMessage() + " Error attempting log zero-disk status of SP"+__spId;
    			_data.println(msg);
				Logger.report(msg);
				if (input != null)
					try { input.close(); } catch (Exception ce) { }
			}
		}

	    // Repeatedly check zerodisk status
		public boolean processComplete() throws Exception {

			if (!_state.isActive() || __completed) {
				return true;// process ends
			}

			_data.println("checking status of SP " + __spId + " zero disk process...");
			File status = new File(__statusFile);
			// Old status output is removed before this round's status commands write to the file.
			status.delete();

			int driveCount = 0;
			int err = 0;
			int size = __drlists.size();
			for (int x=0; x<size && _state.isActive(); x++) {
				Vector alist = (Vector)__drlists.get(x);
				if (alist != null && alist.size() > 0) {
					driveCount += alist.size();

					String[] cmdArgs = new String[alist.size()+3];
					int j = _buildArgList(alist, cmdArgs);
					cmdArgs[j] = "status";
					if (!__cmd.exec(__ip, cmdArgs, __statusFile, true)) {
						__cmd.reportError();
						err++;
					}
				}
			}
			// When any status command fails, the method returns false so the step retries after
			// the delay and keeps the previous progress values.
			if (err != 0) {
				_data.println("\tUnable to execute the zerodisk status on SP " + __spId + " (" + __ip + ").");
				_data.println("\tRetrying in " + (int)(_data.getZeroDiskCheck() / 1000) + " seconds.");
				return false;
			}

			// The outer job's remaining time, refreshed on each of its polls.
			long remainingTime = _expectedDuration;
			if (remainingTime > 0) {
				int percentDone = 0;
				String result, line;
				int totalPercent  =  0;
				int completionCount  =  0;
				BufferedReader input = new BufferedReader(new FileReader(__statusFile));
				while ((line = input.readLine()) != null && _state.isActive()) {
					//Sentinel for working on a disk 
					if (line.matches("\\s*Percent\\s*Done.*")) {
						result = line.substring(line.indexOf(":")+1).trim();							
						percentDone = 0;
						// That literal result and the "not in progress" message both count as
						// finished; an unparseable number counts as 0.
						if (result.equals("4294967295")
							|| result.matches("\\s*Disk\\s*zeroing\\s*not\\s*in\\s*progress\\s*")) {
							percentDone = 100;
						} else {
							try {
								percentDone = Integer.parseInt(result);
							} catch (NumberFormatException e) {
								Logger.report("Zerodisk status received invalid number: " + result);
							}
						}
						if (percentDone >= 100) {
							completionCount++;
							percentDone = 100;
						}
						totalPercent += percentDone;
					}
				}
				input.close();
				__spPercentDone = totalPercent;
				__spNumberDone = completionCount;
				// Done only when every drive across all sub-lists reached 100; for example, 31
				// drives need 31 completions.
				__completed = (__spNumberDone == driveCount);
				//adjust check delay if expected duration changes
				if (_expectedDuration > 0) {
					// Shrinks the next wait to the remaining time, so with 20000 ms left and a
					// 60000 ms check interval the next poll comes after 20000 ms.
					if (_expectedDuration < _data.getZeroDiskCheck()) {
						setDelay(_expectedDuration);
					}
					return __completed;
				}
			}
			// Remaining time at or below zero ends this SP's step.
			_data.println("ZeroDisks timed out on SP " + __spId);
			return true;
		}
	}

	/**
	 * A one-shot step: the first poll runs initializeZeroDisk and reports completion.
	 */
	private class ZeroDiskInitilialization extends FactoryJobAdapter {

		private ZeroDiskSettings __settings;

		public ZeroDiskInitilialization(FactoryJobAdapter parent, ZeroDiskSettings settings) {
			super(parent);
			__settings = settings;
		}

		public long getDelay() { return __settings.getDelay(); }

		public boolean isProcessComplete() throws Exception {
			__settings.initializeZeroDisk();
			return true;
		}
	}

	private class ZeroDiskProcess extends FactoryJobAdapter {
		private static final String JOB_DESCRIPTION = "Processing Zerodisk status";
		public String getDescription() {return JOB_DESCRIPTION;}
		public long getExpectedDuration() {return 3000L;}
		private ZeroDiskSettings __settings;

		public ZeroDiskProcess(FactoryJobAdapter parent, ZeroDiskSettings settings) {
			super(parent);
			__settings = settings;
		}

		/**
		 * Waits the check interval, or the remaining time when that is shorter and positive.
		 */
		public long getDelay() {
			long delay = __settings.getDelay();
			if (_expectedDuration > 0 && _expectedDuration < delay)
				delay = _expectedDuration;
			return delay;
		}

		public IAbstractJob performInitialization() {
			setDelay(_data.getZeroDiskCheck());
			return null;
		}

		public boolean isProcessComplete() throws Exception {
			return __settings.processComplete();
		}
	}
}
