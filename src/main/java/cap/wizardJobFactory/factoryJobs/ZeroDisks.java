/*
 * Zeroes every unbound disk on the array as a wizard job and reports its progress until all disks
 * finish or the run-time budget runs out. performInitialization splits the unbound disks between
 * the SPs and builds one ZeroDiskSettings per SP. Each ZeroDiskSettings queues a two-step child
 * processor: ZeroDiskInitilialization issues the stop and start commands, and ZeroDiskProcess then
 * polls status until that SP's disks reach 100 percent. The outer isProcessComplete combines the
 * per-SP counters into a progress description and finishes when the WaitForJobCompletion listener
 * reports the queue done. ZeroDiskState holds the shared active flag and the time budget; setting
 * the skip flag on _data clears that flag and stops every loop.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.DiskInfo;
import com.emc.clariion.arrayComms.DriveLists;
import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobException;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.WaitForJobCompletion;
import com.emc.navisphere.commapi.stateManagement.events.JobRequestCancelEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;

public class ZeroDisks extends FactoryJobAdapter
{
    public static final long MINIMUM_EXPECTED_DURATION = 180000; 	// 3 minutes
    private static final int MAX_DRIVE_PER_ZERODISK_CMD = 30;
    private static final String JOB_DESCRIPTION = "Zeroing disks";
    
	private String _jobDescription = JOB_DESCRIPTION;
    private long _expectedDuration = MINIMUM_EXPECTED_DURATION;

	private JobProcessor _diskQueue = null;
	private WaitForJobCompletion _blocker = null;
	/**
	 * Every disk from _data, bound or not; only the unbound ones are zeroed.
	 */
	private Vector _diskList = null;
	/**
	 * Count of unbound disks across both SPs, used as the divisor for overall percent and as the
	 * denominator in the progress text.
	 */
	private int _totalDisks;
	
	private ZeroDiskSettings _spA;
	private ZeroDiskSettings _spB;
	/**
	 * Created in performInitialization; it stays null when zeroing is skipped, and
	 * isProcessComplete then returns true at once.
	 */
	private ZeroDiskState _state = null;
	
    public ZeroDisks() 
	{
    }

	/**
	 * Handles a cancel request with a three-way dialog. Resume marks the event handled so work
	 * continues. Skip sets the skip flag, which makes ZeroDiskState.isActive return false so the
	 * command and polling loops stop at their next check. Abort, or closing the dialog, returns
	 * without marking the event handled. Any other event goes to the adapter.
	 */
	public void eventOccurred(SVCEvent evo) 
	{
		if (evo instanceof JobRequestCancelEvent)
			{
			JobRequestCancelEvent event = (JobRequestCancelEvent) evo;

			String labels[] = {"Resume", "Skip", "Abort"};
			int ans = JOptionPane.showOptionDialog(_data.getUI().getOwner(),
					"Select Resume if you want to continue with the zerodisk process.\n" +
					"Select Skip to skip the remaining ZeroDisk process and continue with\n" +
					"the " + _data.getWizardName() + ".\n" +
					"Select Abort if you want to abort the " + _data.getWizardName() + " wizard.\n",
					"Skip ZeroDisk Process?",
					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
					null, labels, labels[0]);

	        switch (ans)
				{
				case JOptionPane.YES_OPTION:
					event.setIsHandled(true);
					return;

				case JOptionPane.NO_OPTION:		// skip zerodisk process
					_data.setSkipZeroDisk(true);
					_data.setFbiRunProcess(false);
					_data.println("User request to skip/cancel zerodisk process.");
					event.setIsHandled(true);
					return;
				}
			}
		else
			{
			super.eventOccurred(evo);
			}
	}
	

	public String getDescription()
	{
		return _jobDescription;
	}

    public long getExpectedDuration() 
	{
        return _expectedDuration;
    }

	/**
	 * Always returns null. It returns early, without starting the queue, when the user already
	 * chose to skip or no disk is unbound.
	 */
	public IAbstractJob performInitialization()
	{
		if (_data.getSkipZeroDisk())
			{
			_data.println("User request to skip zerodisk process.");
			return null;
			}

		_state = new ZeroDiskState();
		
		// The state is created first because its constructor sets _expectedDuration, which is
		// printed once the queue starts.
		_diskQueue = new JobProcessor(_data.getWizardName() + "_ZeroDisks", -1, _factory);
		_blocker = new WaitForJobCompletion();
		_diskQueue.addEventListener(_blocker);
		
        DriveLists spADriveList = new DriveLists(MAX_DRIVE_PER_ZERODISK_CMD);
        DriveLists spBDriveList = new DriveLists(MAX_DRIVE_PER_ZERODISK_CMD);

        String ipA = _data.getSpAIp();
        String ipB = _data.getSpBIp();
		_diskList = _data.getDiskList();

		_totalDisks = 0;
		int noOfSPs = _data.getSPCount();
		int size = _diskList.size();

		// Disks alternate between the SPs by their position among the unbound disks, and bound
		// disks do not advance the counter. For example, with two SPs and unbound disks d0, d1 and
		// d2, SP A gets d0 and d2 and SP B gets d1. With one SP, every disk goes to A.
		for(int x = 0; x < size; x++)
            {
            DiskInfo info = (DiskInfo) _diskList.get(x);

			// assign disk into lists for each SP
            if(!info.isBound())
				{
				if (noOfSPs == 1 || (_totalDisks % noOfSPs == 0))
					spADriveList.add(info.getId());
				else
					spBDriveList.add(info.getId());

				++_totalDisks;
				}
            }

		// do not perform zerodisk if there are no unbound disk
		if (_totalDisks <= 0)
			{
			_data.setSkipZeroDisk(true);
			_data.println("Skipping zerodisk process - no unbound disks.");
			return null;
			}

		if (_diskList.size() > _totalDisks)
			_data.println("Performing zerodisk on unbound disks only.");

		// An SP gets its own job chain only if it was given disks and has a non-empty IP. Its
		// disks are dropped if the IP is missing, although they still count in _totalDisks.
		if (spBDriveList.size() > 0 && ipB != null && ipB.length() > 0)
            {
			_spB = new ZeroDiskSettings(this, "B", ipB, spBDriveList, _data.getFilePath("spbZeroStatus.txt"));
            _diskQueue.add(_spB.steps());
            }

        if (spADriveList.size() > 0 && ipA != null && ipA.length() > 0)
            {
			_spA = new ZeroDiskSettings(this, "A", ipA, spADriveList, _data.getFilePath("spaZeroStatus.txt"));
            _diskQueue.add(_spA.steps());
            }

		_state.start();
		_data.println("ZeroDisks operation will be performed for " + utils.getTimeAsString(_expectedDuration));
		return null;
	}

    public long getDelay() 
	{
        return _data.getReportCheck();
    }
    
    /**
     * While the state is active, this refreshes the remaining time and treats 0 or less as a
     * timeout. Otherwise it rebuilds the progress text and finishes once the queue's blocker is
     * done. Each SP's getPercentDone is a sum of per-disk percents, so dividing by _totalDisks
     * gives the average. For example, SP A has two disks at 100 and 50 and SP B has one at 20:
     * (150 + 20) / 3 = 56%.
     */
    public boolean isProcessComplete() throws Exception 
	{
		if (_state != null && _state.isActive())
            {
			_expectedDuration = _state.getExpectedDuration();
			if (_expectedDuration <= 0)
				{
				_data.println("ZeroDisks timed out - exceeded Maximum Time");
				return true;
				}
			else if (_totalDisks > 0)
				{
				int percent = 0;
				int jobDone = 0;
				if (_spA != null && _spB != null)
					{
					percent = (_spA.getPercentDone() +_spB.getPercentDone()) / _totalDisks;
					jobDone = _spA.getNumberDone() + _spB.getNumberDone();
					}
				else
					{
					// Only one SP has settings here. At least one must exist, because _totalDisks
					// is positive and the disks went to A or B.
					ZeroDiskSettings sp = (_spA != null) ? _spA : _spB;
					percent = sp.getPercentDone() / _totalDisks;
					jobDone = sp.getNumberDone();
					}

				_jobDescription = "Zeroing disks... " + percent + "%   (" + "" +
									jobDone + "/" + _totalDisks + " disks complete)";
				return _blocker.isDone();
				}
            }

		if (_totalDisks < 0)
			throw new JobException("Cannot continue as there were disks found with bound LUNs.");
		
        return true;
    }

    /**
     * Fills cmdArgs with the command word, the option, then each drive ID, and returns the next
     * free index. Callers size the array as list size + 3 so the last slot can take the action
     * word. For example, two drives give a length of 5, a return of 4, and cmdArgs[4] set to stop,
     * start or status.
     */
    private static int _buildArgList(Vector aList, String[] cmdArgs)
        {
        cmdArgs[0] = "zerodisk";
        cmdArgs[1] = "-messner";

        int j= 2;
        for (int i = 0; i < aList.size(); i++)
            {
            cmdArgs[j] = (String) aList.get(i);
            j++;
            }

        return j;
        }

    /**
     * First step of an SP's chain: issues the commands once and completes at once. An exception
     * from initializeZeroDisk fails this step.
     */
    private class ZeroDiskInitilialization extends FactoryJobAdapter
        {
        private ZeroDiskSettings __settings;
		
        public ZeroDiskInitilialization(FactoryJobAdapter parent, ZeroDiskSettings settings)
            {
            super(parent);
            __settings = settings;
            }
		
        public long getDelay()
            {
            return __settings.getDelay();
            }

        public boolean isProcessComplete() throws Exception
            {
            __settings.initializeZeroDisk();
            return true;
            }
        }

	private class ZeroDiskProcess extends FactoryJobAdapter
        {
        private static final String JOB_DESCRIPTION = "Processing Zerodisk status";
        private ZeroDiskSettings __settings;
		
        public String getDescription()
            {
            return JOB_DESCRIPTION;
            }

        public long getExpectedDuration()
            {		
            return 3000;
            }

        public ZeroDiskProcess(FactoryJobAdapter parent, ZeroDiskSettings settings)
            {
            super(parent);
            __settings = settings;
            }

        /**
         * Polls at the zero-disk check interval, but never waits longer than the remaining run
         * time. For example, with a 60000 ms check and 20000 ms left, it waits 20000 ms.
         */
        public long getDelay()
            {
            long delay = __settings.getDelay();
            if (_expectedDuration > 0 && _expectedDuration < delay)
                delay = _expectedDuration;
            return delay;
            }
		
		public IAbstractJob performInitialization()
			{
			setDelay(_data.getZeroDiskCheck());
			return null;
			}

        public boolean isProcessComplete() throws Exception
            {
            return __settings.processComplete();
            }
        }

	/**
	 * Per-SP command runner and progress holder. The outer job reads its counters, and both chain
	 * steps of the same SP share it.
	 */
	private class ZeroDiskSettings
		{
        private FactoryCliCmd __cmd = null;
        private String __spId = "";
        private String __ip = "";
        private DriveLists __lists = null;
        private String __statusFile = null;
        private Vector __drlists = null;
		private int __spPercentDone = 0;
		private int __spNumberDone = 0;
		private int __spTotal  = 0;
        private FactoryJobAdapter __parent = null;

		public int getNumberDone()
			{
			return __spNumberDone;
			}
			
		public int getPercentDone()
			{
			return __spPercentDone;
			}

        public long getDelay()
            {
            return _data.getZeroDiskCheck();
            }

        public ZeroDiskSettings(FactoryJobAdapter parent, String spId, String ip, DriveLists lists, String statusFile)
            {
            __cmd = new FactoryCliCmd(_data.getUI().getOwner(), _data.getProfile(), parent);
			__parent = parent;
            __spId = spId;
            __ip = ip;
            __lists = lists;
            __statusFile = statusFile;
            }
		
		public IAbstractJob steps()
			{
			JobProcessor jobProcessor = new JobProcessor("Zerodisk operation for " + __spId);
			jobProcessor.add(new ZeroDiskInitilialization(__parent, this));
			jobProcessor.add(new ZeroDiskProcess(__parent, this));
			return jobProcessor;
			}
			
		public void initializeZeroDisk() throws Exception
			{
			// Completion target for this SP: 100 per disk, compared against the summed per-disk
			// percents in processComplete.
			__spTotal = __lists.size() * 100;
            __drlists = __lists.getLists();

			_data.WREPORT("Number of unbound disks connected to SP " + __spId + " : " + __lists.size(), true);
            String driveString = "\n   ";
			int count = 0;
			int size1 = __drlists.size();
			// Builds the report string of drive IDs, starting a new line after every 12 drives.
			for(int x = 0; x < size1 && _state.isActive(); x++)
                {
                Vector aList = (Vector)__drlists.get(x);
                if (aList != null && aList.size() > 0)
                    {
					int size2 = aList.size();
                    for (int y = 0; y < size2; y++)
                        {
                        String str = (String)aList.get(y);
                        if( str != null )
                            {
                            driveString = driveString + "  " +  str;
                            ++count;
                            if( count>=12 )
                                {
                                driveString = driveString +
                                    "\n   ";
                                count = 0;
                                }
                            }
                        }
                    }
			
                }
            
			_data.WREPORT("SP " + __spId + " will zero the following disks : " + driveString, true);

			_data.println(" SP " + __spId + " will now begin zeroing disks to generate back-end activity.\n");
			int size = __drlists.size();
			// Each inner Vector becomes one command. The same args array is reused, with only the
			// last slot changed from stop to start, so any pending zeroing on those drives is
			// stopped before it is restarted.
			for(int x = 0; x < size && _state.isActive(); x++)
				{
				Vector aList = (Vector)__drlists.get(x);
				if (aList != null && aList.size() > 0)
					{
					String[] cmdArgs = new String[aList.size()+3];
					int j = ZeroDisks._buildArgList(aList, cmdArgs);

					cmdArgs[j] = "stop";   // stop any pending zerodisks
					if (!__cmd.exec(__ip,cmdArgs, _data.getLogFile()))
						{
						__cmd.reportError();
						// Setting the skip flag deactivates the shared state, which also halts the
						// other SP's loops before this exception is thrown.
						_data.setSkipZeroDisk(true);
						throw new JobException("Unable to execute the zerodisk stop command.\n\n" +
								" SP: " + __ip + "\n" +
								" Drives: " + driveString);
						}

					cmdArgs[j] = "start";  // start zerodisk
					if (!__cmd.exec(__ip,cmdArgs, _data.getLogFile()))
						{
						__cmd.reportError();
						_data.setSkipZeroDisk(true);
						throw new JobException("Unable to execute the zerodisk start command.\n\n" +
								" SP: " + __spId + "\n" +
								" Drives: " + driveString);
						}
	       
					}
				}

			_data.println("SP " + __spId + " zero disk in progress...");
			_data.println(". . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
			}
			
        /**
         * Returns false to poll again, and true when this SP's summed percent reaches its target
         * or time has run out. Every drive group writes status into the same file, which is then
         * parsed line by line.
         */
        public boolean processComplete() throws Exception 
		    {
			if (_state.isActive())
				{
				_data.println("checking status of SP " + __spId + " zero disk process...");

				// remove any previous status that was left over on previous runs
				File status = new File(__statusFile);
				// The status file is deleted first so that parsing sees only this poll's output.
				status.delete();

				int err = 0;
				int size = __drlists.size();
				for(int x = 0; x < size && _state.isActive(); x++)
					{
					Vector alist = (Vector)__drlists.get(x);
					if (alist != null && alist.size() > 0)
						{
						String[] cmdArgs = new String[alist.size()+3];
						int j = ZeroDisks._buildArgList(alist, cmdArgs);

						cmdArgs[j] = "status";
						if (!__cmd.exec(__ip, cmdArgs, __statusFile, true))
							{
							__cmd.reportError();
							err++;
							}
						}
					}

				// A failed status command on any group makes the whole poll retry at the next
				// interval rather than parse partial output.
				if (err != 0)
					{
					_data.println("\tUnable to execute the zerodisk status on SP " + __spId + " (" + __ip + ").");
					_data.println("\tRetrying in " + (int)(_data.getZeroDiskCheck()/1000) + " seconds.");
					return false;
					}
					
				long remainingTime = _expectedDuration;
				if(remainingTime > 0)
					{			
					int totalPercent = 0;
					int completionCount = 0;
					BufferedReader input = new BufferedReader(new FileReader(__statusFile));
					String line;
					while ((line = input.readLine()) != null && _state.isActive())
						{
						if(line.matches("\\s*Percent\\s*Done.*"))
							{
							String result = line.substring(line.indexOf(":")+1).trim();						
							int diskPercent = 0;
							// The literal value and the not-in-progress message both count as 100
							// percent. A value that does not parse is logged and counted as 0.
							if( result.equals("4294967295") ||
								result.matches("\\s*Disk\\s*zeroing\\s*not\\s*in\\s*progress\\s*") )
								diskPercent = 100;
							else
								{
								try
									{
									diskPercent = Integer.parseInt(result);
									}
								catch(NumberFormatException e)
									{
									Logger.report("Zerodisk status received invalid number: " + result);
									}
								}
							
							// Values over 100 are clamped so that one disk cannot make up for
							// another. For example, with two disks (target 200), readings of 100
							// and 60 total 160, and polling continues.
							if (diskPercent >= 100)
								{
								++completionCount;
								diskPercent = 100;
								}

							totalPercent += diskPercent;
							}
						}
							
					input.close();
					__spPercentDone = totalPercent;
					__spNumberDone = completionCount;
					if (_expectedDuration > 0)
						{
						// Shortens this step's own delay when less time remains than one check
						// interval.
						if (_expectedDuration < _data.getZeroDiskCheck())
							setDelay(_expectedDuration);
					
						return totalPercent >= __spTotal;
						}
					}
							
				_data.println("ZeroDisks timed out on SP " + __spId);
				}
				
			return true;
		    }
		}
  
	/**
	 * Shared time budget and on/off flag for the zeroing run; its methods read and update the
	 * outer _expectedDuration.
	 */
	private class ZeroDiskState
		{
		private Calendar __startTime = null;
		private long __zeroDiskDuration;
		private boolean __isActive = false;

		public ZeroDiskState()
			{
			// The budget is the smaller of the monitor time and the remaining run time, and both
			// fields take that value. For example, a monitor time of 600000 and 400000 remaining
			// set both to 400000.
			__startTime = new GregorianCalendar();
			__zeroDiskDuration = _data.getFbiMonitorTime();
			_expectedDuration = _data.getRemainingRunTime(true);

			if(_expectedDuration > __zeroDiskDuration)
				_expectedDuration = __zeroDiskDuration;
			else
				__zeroDiskDuration = _expectedDuration;
			}
			
		/**
		 * The skip flag latches the state off; once cleared, nothing in this class sets it back to
		 * true.
		 */
		public synchronized boolean isActive()
			{
			if (_data.getSkipZeroDisk())
				__isActive = false;

			return __isActive;
			}

		public void start()
			{
			__isActive = true;
            _diskQueue.start();
			}

		/**
		 * Returns 0 when inactive or when no total timeout is configured, and the caller treats 0
		 * as expiry. On real expiry it also terminates the disk queue and deactivates the state.
		 */
		public synchronized long getExpectedDuration()
			{
			long expectedDuration = 0;
			if (isActive() && _data.getTotalTimeout() > 0)
				{
				expectedDuration = _data.getRemainingRunTime(__zeroDiskDuration);
				if (expectedDuration <= 0)
					{
					_diskQueue.terminate("Zerodisk process timed out.");
					__isActive = false;
					}
				}

			return expectedDuration;
			}
		}
}
