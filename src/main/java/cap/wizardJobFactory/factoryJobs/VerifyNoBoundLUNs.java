/*
 * Counts disks with bound LUNs through ArrayGetDisk, and asks the user how to go on when any are
 * found. The choice is stored in shared job data: whether to skip zerodisk, and whether the FBI
 * process runs. Abort ends the job with a JobException. With no SP IP, or no bound disks, the
 * method returns true and leaves the flags untouched.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.ArrayGetDisk;
import com.emc.navisphere.commapi.stateManagement.JobException;

import javax.swing.JOptionPane;

/**
 * Verify The action required for LUNs bound to disks.
 *   
 * 
 */
public class VerifyNoBoundLUNs extends FactoryJobAdapter {

	private static final String JOB_DESCRIPTION = "Checking for bound LUNs";

	
	public String getDescription() {
		return JOB_DESCRIPTION ;
	}

	public long getExpectedDuration() {
		return 3 * 1000L; 
	}

	public boolean isProcessComplete() throws Exception {
		
		String ip = _data.getSpIp();
		if (ip != null && ip.length() > 0) {
			
			ArrayGetDisk cmd = new ArrayGetDisk(_data.getProfile(), ip, false);
			// A failed disk query is fatal, because the bound-disk counts below would be
			// meaningless without it.
			if (!cmd.runCommand()) {
				cmd.reportError();
				throw new JobException(
						"Unable to get detailed status information about LUNS bound to disks.");
			}
			
				// look for bound LUNs
			
			final int numberOfBoundDisks = cmd.getNumberOfBoundDisks();
			if (numberOfBoundDisks > 0) {
				// The warning goes into the report before the user chooses, so it is recorded
				// whatever the outcome.
				_data.WREPORT("\nWARNING: One or more LUNs are bound on " + _data.getSerial() + " storage system!\n", true);
				// found LUNs bound to disks.
				final int unbound = cmd.getNumberOfUnBoundDisks();
				if (unbound > 0) {
					// we have unbound disks that can be zeroed
					final Object[] options = {"Continue", "Skip", "Abort"};
					final String userMsg = new StringBuilder()
							  .append("WARNING: ").append(unbound).append(" unbound disks and ").append(numberOfBoundDisks).append(" disks with bound LUNs have been detected.\n\n")
							  .append("You should not proceed to perform zerodisk without first obtaining customer authorization.\n")
							  .append("Proceeding with this assessment will zerodisk only the unbound disks.\n\n")
							  .append("Select Continue if you wish to zerodisk unbound disks.\n")
							  .append("Select Skip if you want to skip the zerodisk process.\n")
							  .append("Select Abort if you want to abort the ").append(_data.getWizardName()).append(" wizard.\n")
							  .toString();
					
					// showOptionDialog returns the index of the chosen button, or CLOSED_OPTION
					// (-1) if the dialog is closed. Continue is 0 (YES_OPTION), Skip is 1
					// (NO_OPTION) and Abort is 2 (CANCEL_OPTION).
					final int userOption = 
						JOptionPane.showOptionDialog(_data.getUiOwner(), 
													 userMsg, 
													 "WARNING: " + _data.getSerial() + " bound disks", 
													 JOptionPane.YES_NO_CANCEL_OPTION, 
													 JOptionPane.QUESTION_MESSAGE, 
													 null, 
													 options, 
													 options[0]);
					switch (userOption) {
						case JOptionPane.CANCEL_OPTION:
							_data.WREPORT("\nOne or more LUN have bound disks on this storage system! Cannot proceed with assessment.\n ", true);
							throw new JobException("One or more LUNs have bound disks on this storage system! Cannot proceed.");
						// Continue clears the skip flag, so zerodisk later runs against only the
						// unbound disks.
						case JOptionPane.YES_OPTION:
							_data.setSkipZeroDisk(false);
							break;
						case JOptionPane.NO_OPTION:
						// Closing the dialog is treated like Skip. Zerodisk is skipped and the FBI
						// run process is turned off as well.
						case JOptionPane.CLOSED_OPTION:
						default:
							_data.setSkipZeroDisk(true);
							_data.setFbiRunProcess(false);
							_data.println("User request to skip zerodisk process.");
							break;
					}
					
				} else {
					// Without unbound disks there is nothing to zero, so only Skip (index 0) and
					// Abort (index 1) are offered.
					final Object[] options = {"Skip", "Abort"};
					final String userMsg = new StringBuilder()
							  .append("WARNING: ").append(0).append(" unbound disks and ").append(numberOfBoundDisks).append(" disks with bound LUNs have been detected.\n\n")
							  .append("You cannot perform zerodisk as there are no unbound disks.\n")
							  .append("You may proceed with this assessment if you wish to skip zerodisk.\n\n")
							  .append("Select Skip if you want to skip the zerodisk process.\n")
							  .append("Select Abort if you want to abort the ").append(_data.getWizardName()).append(" wizard.\n")
							  .toString();
					final int userOption = 
							JOptionPane.showOptionDialog(_data.getUiOwner(), 
														 userMsg, 
														 "WARNING: " + _data.getSerial() + " bound disks", 
														 JOptionPane.YES_NO_OPTION, 
														 JOptionPane.QUESTION_MESSAGE, 
														 null, 
														 options, 
														 options[0]);
					switch (userOption) {
						// Abort is the second button, index 1, which equals NO_OPTION.
						case JOptionPane.NO_OPTION:
							_data.WREPORT("\nOne or more LUN have bound disks on this storage system! Cannot proceed with assessment.\n ", true);
							throw new JobException("One or more LUNs have bound disks on this storage system! Cannot proceed.");
						case JOptionPane.CLOSED_OPTION:
						// OK_OPTION equals 0, the Skip button's index. As with the first dialog,
						// closing the window also counts as Skip.
						case JOptionPane.OK_OPTION:
						default:
							_data.setSkipZeroDisk(true);
							_data.setFbiRunProcess(false);
							_data.println("User request to skip zerodisk process.");
							break;
					}
				}
			}
		}
		return true;
	} 

}
