/*
 * Delays SPCollect until the FBI run time has passed, by polling remaining run time at the
 * configured check interval. The remaining time is printed in 30-second steps. If zerodisk is
 * being skipped, isProcessComplete ends the wait on its next poll. In EIP mode, a cancel request
 * opens a Resume/Skip/Abort dialog instead of reaching the base class's handler. Skip sets the
 * skip flags that end the wait.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.events.JobRequestCancelEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import javax.swing.JOptionPane;

public class WaitUntilTimeToStartSpCollect extends FactoryJobAdapter {

	private static final String JOB_DESCRIPTION = 
			"Allowing FBI to gather data before starting SPCollect";
	
	public WaitUntilTimeToStartSpCollect() {
		jobDescription = JOB_DESCRIPTION;
	}
	private String jobDescription;

	public String getDescription() {
		return jobDescription;
	}

	public long getExpectedDuration() {
		return expectedDuration;
	}

	/**
	 * Sets the time between successive isProcessComplete polls.
	 */
	public long getDelay() {
		return _data.getCheckInterval();
	}

	private long expectedDuration = 0;
	private long remainingTime = 0;
	/**
	 * Size of one reporting step in seconds. Remaining time is rounded down to a multiple of it.
	 */
	private static final long CHECK_FACTOR = 30;
	
	
	/**
	 * In EIP mode, a cancel request never reaches super.eventOccurred. Resume (0) and Skip (1)
	 * mark the event handled. Abort (2), or closing the dialog, returns with the event left
	 * unhandled. Any other event, or a cancel outside EIP mode, goes to the base class.
	 */
	public void eventOccurred(SVCEvent evo)
	{
		if (evo instanceof JobRequestCancelEvent && _data.isEIP() == true) {
			JobRequestCancelEvent event = ((JobRequestCancelEvent) evo);

			Object[] options = { "Resume", "Skip", "Abort" };
			int userOption = JOptionPane.showOptionDialog(_data.getUiOwner(),	
					"Select Resume if you want to continue with the FBI monitoring.\n"
							+ "Select Skip to skip the remaining time allocated for FBI monitoring and continue with\n"
							+ "the "
							+ _data.getWizardName()
							+ ".\n"
							+ " Select Abort to abort the "
							+ _data.getWizardName()
							+ " wizard.",
							
							"Skip FBI monitoring?",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, options,
							options[0]);
			switch (userOption) {
			case JOptionPane.YES_OPTION:
				event.setIsHandled(true);
				return;
			// After setting the skip flags, this case falls through to the empty cases below,
			// which add nothing.
			case JOptionPane.NO_OPTION:
				_data.setSkipZeroDisk(true);
				_data.setFbiRunProcess(false);
				_data.println("User request to skip FBI monitoring process.");
				event.setIsHandled(true);				
			case JOptionPane.CANCEL_OPTION:
			case JOptionPane.CLOSED_OPTION:
			default:
			}		
			
		}
		
		else {
		super.eventOccurred(evo);
		}
		return;
	}
	
	/**
	 * Prints the remaining time only when its 30-second step changes, and returns whether it
	 * printed. For example, 95000 ms gives 95 / 30 = 3 and prints "Approximately 90 seconds".
	 * Calls giving 3 again print nothing. Anything under 30 s gives 0, which is never printed and
	 * returns false.
	 */
	private boolean reportTime(final long duration) {
		final long time = (duration / 1000) / CHECK_FACTOR;
		if (time > 0 && time != remainingTime) {
			remainingTime = time;
			String description = "Approximately " + Long.toString(remainingTime * CHECK_FACTOR) + " seconds remaining for FBI to monitor drives.";
			_data.println(description);
			return true;
		}
		return false;
	}
	
	/**
	 * The report-check value is only a starting estimate. When zerodisk is skipped, the real
	 * remaining run time replaces it and is reported, printing 0 seconds if reportTime prints
	 * nothing.
	 */
	public IAbstractJob performInitialization() {
		// we do not know what the duration is at this time.
		expectedDuration = _data.getReportCheck();
		if (_data.getSkipZeroDisk()) {
			expectedDuration = _data.getRemainingRunTime(true);
			if (!reportTime(expectedDuration)) {
				// report remaining time is == 0.
				_data.println("0 seconds remaining for FBI to monitor drives.");
			}
		}
		return null;
	}

	public boolean isProcessComplete() throws Exception {
		// The skip flag is read on every poll, so a Skip chosen in eventOccurred ends the wait at
		// the next check.
		if (_data.getSkipZeroDisk()) {
			_data.println("Skipped...");
			return true;
		}
		
		expectedDuration = _data.getRemainingRunTime(true);
		// report the remaining monitoring time when it changes.
		reportTime(expectedDuration);
		// Finished once the remaining run time reaches zero or below. Between checks,
		// expectedDuration holds the latest remaining time.
		return expectedDuration <= 0;
	}
}
