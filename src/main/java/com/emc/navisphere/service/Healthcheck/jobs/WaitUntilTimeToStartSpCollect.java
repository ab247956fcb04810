/*
 * Paces the health check until the run time left for monitoring drives reaches zero, printing the
 * remaining time in 30-second steps. performInitialization sets the expected duration and
 * isProcessComplete refreshes it on each call. When zero-disk is marked as skipped,
 * isProcessComplete finishes at once.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

public class WaitUntilTimeToStartSpCollect extends FactoryJobAdapter {

	private static final String		JOB_DESCRIPTION		= "Allowing FBI to gather data before starting SPCollect";
	/**
	 * Remaining time is reported in units of this many seconds.
	 */
	private static final long 		CHECK_FACTOR 		= 30;

	private String 					_jobDescription  	= JOB_DESCRIPTION;
	private long					_expectedDuration 	= 0;
	private long					_remainingTime      = 0;

	public boolean canCancel() {
		return false; // This one can't cancel
	}


	public long getDelay() {
		return _data.getCheckInterval();
	}

	public String getDescription() {

		return _jobDescription;
	}

	public long getExpectedDuration() {

		return _expectedDuration;
	}

	public IAbstractJob performInitialization() {
		_expectedDuration = _data.getReportCheck();

    	if(_data.getSkipZeroDisk()) {
    		_expectedDuration = _data.getRemainingRunTime(true);
        	// On a first report, with _remainingTime still 0, false means fewer than 30 seconds
        	// remain.
        	if(!_reportTime(_expectedDuration)) {
        		_data.println("0 seconds remaining for FBI to monitor drives.");
        	}
    	}
		return null;
	}

	public boolean isProcessComplete() throws Exception {

    	if(_data.getSkipZeroDisk()) {
    		_data.println("Skipped...");
    		return true;
    	}
		_expectedDuration = _data.getRemainingRunTime(true);

		// Output the progress time
		_reportTime(_expectedDuration);

		// The job completes once no run time remains.
		return _expectedDuration <= 0;
	}

	private boolean _reportTime(long duration){
		// Converts milliseconds to whole 30-second blocks, rounding down: 95000 ms gives 3,
		// printed as 90 seconds. A message is printed only when the block count is positive and
		// differs from the last one printed.
		long time = duration/1000/CHECK_FACTOR;
		if (time > 0 && time != _remainingTime) {
			_remainingTime = time;
			String description = "Approximately " + Long.toString(time * CHECK_FACTOR) +
									" seconds remaining for FBI to monitor drives.";
			_data.println(description); // update display
			return true;
		}
		return false;
	}
}
