/*
 * Runs the capture on its own thread started by performInitialization, keeping the UI hidden while
 * it runs. isProcessComplete polls until the thread is done, then shows the UI again and stores
 * the captured CapObject. For unsupported versions, a warning is shown, no thread starts, and
 * completion returns true at once.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.utility.CaptureWizardThread;
import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobException;

public class SpCollectCaptureWizard extends FactoryJobAdapter
{
	private CaptureWizardThread captureWizardThread = null;
	private final static String JOB_DESCRIPTION = "Using Capture Wizard to run SPCollects";
	public String getDescription(){  return JOB_DESCRIPTION;  }
    public long getExpectedDuration() { return expectedDuration; }
    private long expectedDuration = CAP_Settings.getSpCollectEstimatedDuration();
	public long getDelay() { return _data.getReportCheck(); }

	public boolean isProcessComplete() throws Exception
	{
	    if (_data.isSupportedVersion() )
	    {
	        // status 2: the user interrupted the capture
	        if (captureWizardThread.getStatus() == 2) throw new JobException("user interrupt");

	        if (captureWizardThread.isDone() == false) return false;

	        // Made visible again here, after being hidden in performInitialization before the
	        // thread started.
	        _data.setUiVisible(true);

	        //  Populate CapData with the newly captured config.
	        _data.setCapObject(captureWizardThread.getCapObject());

	        _data.println("Standard Configuration Capture Complete");
	    }
	    return true;
	}

	public IAbstractJob performInitialization()
	{
		if (_data.isSupportedVersion() == false)
		{
			_data.showSpNotSupportedWarning();
			return null;
		}
		_data.setUiVisible(false);
		
		CapProfile profile = new CapProfile(_data.getProfile());
		   profile.setCollectSpc(true);
	       profile.setInitFromProfile(true);
	       profile.setLimitControl(true);

	       captureWizardThread = new CaptureWizardThread(_data.getUiOwner(), profile);
	       // start returns at once; the capture runs in the background while the job framework
	       // polls isProcessComplete.
	       captureWizardThread.start();
	       _data.println("Starting Standard Configuration Capture...");
       return  null;
	}
}
