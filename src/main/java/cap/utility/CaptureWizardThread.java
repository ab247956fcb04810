package cap.utility;

import cap.profiles.CapProfileActions;
import cap.wizard.capture.OldCaptureWizard;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This class runs the capture wizard for a profile, then runs the profile's
 * actions and builds a CapObject from the collected files.
 */
public class CaptureWizardThread extends Thread
	{
	private JFrame parent;
	private volatile boolean done = false;
	private CapProfile profile= null;
	private volatile CapObject capObject;
    /**
     * Status stays -1 while running. It becomes 0 when a CapObject with CAP data is built, and 2
     * otherwise.
     */
    private volatile int status= -1;
	/**
	 * @param parent The JFrame used as the parent.
	 * @param profile The profile to report on
	 */
	public CaptureWizardThread(JFrame parent, CapProfile profile)
		{
		this.parent = parent;
		this.profile = profile;
		}
		
	public boolean isDone()
		{return done;}

	public CapObject getCapObject()
		{return capObject;}

    public int getStatus()
        {return status;}
            
	public void run()
		{
        OldCaptureWizard updateWizard = new OldCaptureWizard(parent, profile);
		int wizStatus = updateWizard.showWizard();

		// Only wizard status 0 runs the profile. On the default path status is 2 but done stays
		// false, so callers should also watch getStatus.
		switch(wizStatus)
			{
			case 0:
				// Set profile to updated profile value for action thread below
				profile = updateWizard.getProfile();
	
				// Run the profile...
				CapProfileActions profileActions = new CapProfileActions(parent);
				profileActions.addEventListener(
					new ISVCEventListener()
					{
					public void eventOccurred(SVCEvent evt)
						{
						if(evt instanceof JobProcessorEndEvent)
							{
							// Only JobProcessorEndEvent is handled; other events are ignored.
							CaptureWizardThread.this.processFiles((Vector) evt.getNamedObject("CapProfileActions.Files"));
							}
						}
					});
				profileActions.startActionOnProfile(profile);
				break;

			default:
				Logger.report("Capture Wizard configuration returned exit status " + wizStatus);
                status = 2;
				break;
			}
		}

	private void processFiles(Vector fileList)
		{
		if(fileList != null && fileList.size() > 0)
			{
			// Make a CapObject out of the collected files
			try
				{
				File [] spFiles = new File[fileList.size()];				
				fileList.toArray(spFiles);
				capObject = CapObject.factory(spFiles);
				}
			catch(Exception e)
				{
				Logger.report("\t> Unable to load SPCollect files.");
				Logger.report(e);
				}		
			}
		// If the factory throws, capObject keeps its earlier value, so status is 2 unless one was
		// built before.
		if((capObject != null) && (capObject.getCap() != null))
            status = 0;
        else status = 2;
        done = true;
		}
	}
