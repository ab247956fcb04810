/*
 * Loads the captured CapObject into the display object when one exists, then calls removeDisplay
 * in either case.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.capdata.CapObject;

public class UpdateCapDisplay extends FactoryJobAdapter
{
	private final static String JOB_DESCRIPTION = "Loading new data into CAP display";
	public String getDescription(){return JOB_DESCRIPTION;}
	public long getExpectedDuration(){return 10000;}

	public boolean isProcessComplete() throws Exception
	{
		CapObject capObject = _data.getCapObject();
	    // A null CapObject leaves the display object untouched, but removeDisplay still runs.
	    if (capObject != null) _data.getDisplayObject().set(capObject);
	    _data.removeDisplay();
        return true;
	}
}
