/*
 * A placeholder step that does no work. It completes as soon as it is polled, and only its
 * description and expected duration differ from the defaults.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

public class BuildListOfSwitchReports 
	extends FactoryJobAdapter {
	  private static final String JOB_DESCRIPTION = "Building list of expected Switch Reports";


	  @Override public String getDescription() {
	    return "Building list of expected Switch Reports";
	  } // end of getDescription()

	  @Override public long getExpectedDuration() {
	    return 500 * 10;
	  } // end of getExpectedDuration()

	  @Override public boolean isProcessComplete() throws Exception {
	    return true;
	  } // end of isProcessComplete()

	}
