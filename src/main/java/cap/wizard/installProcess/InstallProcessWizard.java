/*
 * Runs an install procedure as a wizard with four input and progress panels, and marks its profile
 * data as the install-procedure kind. The constructor adds the panels and then installs fresh
 * profile data through setData. When runWizardProcess is called, it sets up that data and builds
 * an outer job processor. The outer processor runs a chain of checks, then a nested main job, then
 * the reporting and cleanup steps, and starts them. A "Cancel" notification on the shared data
 * aborts the outer processor.
 */
package cap.wizard.installProcess;

import cap.CapMainReport;
import cap.utility.UserConfigurationPlus;
import cap.utility.UserRegistration;
import cap.utility.UserSpCollectSetupPanel;
import cap.utility.WizardSMProgressPanel;
import cap.wizard.CapWizard;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.navisphere.commapi.stateManagement.BasicJobFactory;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.util.Observable;
import java.util.Observer;

import lombok.SneakyThrows;

public class InstallProcessWizard extends CapWizard {
	public static final String WIZARD_NAME = "Enhanced Install Procedure";
	
	/**
	 * Titles passed to the panel constructors; each names one wizard page.
	 */
	public static final String INST_USERREG_PANEL = "User Registration";
	public static final String INST_CONFIG_PANEL = "Configuration";
	public static final String INST_SP_CONFIG = "SP Configuration";
	public static final String INST_PANEL_WIZARD = "Progress";
	public static final String INST_PANEL_FINISH = "Complete";
	
	/**
	 * Set in the constructor and kept so that runWizardProcess can use the progress panel as the
	 * data's logger.
	 */
	private WizardSMProgressPanel _smPanel = null;
	
	/**
	 * Profile data whose isEIP always returns true; otherwise it behaves like its parent.
	 */
	private class EIPWizardProfileData extends CapWizardProfileData {
		public EIPWizardProfileData() {
			super(null, null);
		}
		
		public EIPWizardProfileData(CapProfile profile, DisplayObject capDisplay) {
			super(profile, capDisplay);
		}
		
		public EIPWizardProfileData(EIPWizardProfileData org) {
			super(org);
		}
		
		public boolean isEIP() {
			return true;
		}
		
		/**
		 * Builds the copy through the copy constructor, so a clone keeps this subclass type and
		 * isEIP stays true.
		 */
		public Object clone() {
			return new EIPWizardProfileData(this);
		}
	}
	
	public InstallProcessWizard(CapMainReport parent, CapProfile profile) {
		super(parent, "Enhanced Install Procedure Wizard");
	
		// Panels are added in display order: registration, configuration, SP setup, then progress.
		addPanel(new UserRegistration(this, INST_USERREG_PANEL));
		addPanel(new UserConfigurationPlus(this, INST_CONFIG_PANEL));
		addPanel(new UserSpCollectSetupPanel(this, INST_SP_CONFIG));
		_smPanel = new WizardSMProgressPanel(this, INST_PANEL_WIZARD);
		addPanel(_smPanel);
		
		// Called after the panels exist, so the data is installed into a fully built wizard.
		setData(parent, profile);
	}
	
	public void setData(CapMainReport main, CapProfile profile) {
		// dataOrg is replaced before super.setData runs, so the parent call works with this
		// subclass's data already in place.
		dataOrg = new EIPWizardProfileData(profile, main.getDisplayObject());
		super.setData(main, profile);
	}
	
	public String getWizardName() {
		return WIZARD_NAME; 
	}
	
	/**
	 * Fixed at 1 for this wizard, whatever the profile holds.
	 */
	public int isForceFBI() {
		return 1;
	}
	
	public int isPerformZeroDisk() {
		return 1;
	}
	
	/**
	 * Lombok's SneakyThrows lets checked exceptions from building or starting the jobs escape
	 * without a throws clause.
	 */
	@SneakyThrows
	public JobProcessor runWizardProcess(ISVCEventListener listener) {
	    final CapWizardProfileData data = (CapWizardProfileData) getData();
	    BasicJobFactory jobFactory =
	        new BasicJobFactory(data);

	    // The wizard name is used both as the wizard name and as the zip file name.
	    data.setWizardName( WIZARD_NAME );
	    data.setZipFilename( WIZARD_NAME );

	    final JobProcessor jobProcessor =
	        new JobProcessor(WIZARD_NAME + " JobProcessor", jobFactory);
	    jobProcessor.setForwardChildEvents(true);
	    // Notifications must carry a String action. Only "Cancel" aborts the outer processor,
	    // which also holds mainJob as a child step.
	    data.addObserver(new Observer() {
	        public void update(Observable o, Object arg) {
	            String updateAction = (String)arg;
	            if (updateAction.equals("Cancel")) {
	                abort(jobProcessor);
	            } 
	        }
	    });

	    CapProfile profile = data.getProfile();
	    // Host and switch collection are turned off on the shared profile before any job reads it.
	    profile.setCollectHosts(false);
	    profile.setCollectSwitches(false);
	    data.setFbiRunProcess(true);
		data.setFbiDoResize(true);

	    data.setLogger(_smPanel);

	    // These checks run in order before mainJob.
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.InitializeData");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.InitializeJob");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.VerifyConnectivity");
		jobProcessor.add("cap.wizardJobFactory.factoryJobs.VerifyPrivilegedUserAccess");
		jobProcessor.add("cap.wizardJobFactory.factoryJobs.RetrieveSerialNumber");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.VerifyNoBoundLUNs");
	    
        // Reports the description of the currently active child job, if any
        JobProcessor mainJob = new JobProcessor(WIZARD_NAME + " mainJob", jobFactory) {
            // The child job most recently set up while getStatus() is 1, or null otherwise.
            private IAbstractJob __currentJob = null;
            
            public synchronized IAbstractJob initializeJob(Object id)
                throws Exception
            {
                IAbstractJob currentJob = super.initializeJob(id);
                // The job is remembered only when getStatus() returns 1. Otherwise the field is
                // cleared, so getDescription falls back to the processor's own text.
                __currentJob = getStatus() == 1? currentJob: null; 
                return currentJob;
            }
            
            public String getDescription() {
                if (__currentJob != null) {
                    return __currentJob.getDescription();
                }
                return super.getDescription();
            }
        };
        // Lets child job events pass up to this nested processor's listeners.
        mainJob.setForwardChildEvents(true);
        mainJob.add("cap.wizardJobFactory.factoryJobs.ResetStatistics");
        mainJob.add("cap.wizardJobFactory.factoryJobs.ResetSpEventLogs");
        mainJob.add("cap.wizardJobFactory.factoryJobs.CleanupDumpDirectory");
        mainJob.add("cap.wizardJobFactory.factoryJobs.FBIAutoStart");
        mainJob.add("cap.wizardJobFactory.factoryJobs.CacheSettingsToOn");
        mainJob.add("cap.wizardJobFactory.factoryJobs.TestPower");
        mainJob.add("cap.wizardJobFactory.factoryJobs.AgentInformation");
        mainJob.add("cap.wizardJobFactory.factoryJobs.CreateDiskList");
        mainJob.add("cap.wizardJobFactory.factoryJobs.ZeroDisks");
        mainJob.add("cap.wizardJobFactory.factoryJobs.WaitUntilTimeToStartSpCollect");
        mainJob.add("cap.wizardJobFactory.factoryJobs.SpCollectNoWizard");
        mainJob.add("cap.wizardJobFactory.factoryJobs.VerifyCRUErrors");
        mainJob.add("cap.wizardJobFactory.factoryJobs.FBIWaitForCompletion");
	    
        // The whole main sequence runs as one step, right after VerifyNoBoundLUNs.
        jobProcessor.add(mainJob);

	    // Reporting, file handling, upload and cleanup steps, run after mainJob.
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.CacheGetStats");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.ClearSpGetLogs");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.PromptForSpCollectFiles");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.SetReportFinishTime");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.PrintCompletedMessage");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.PrintFinishMessage");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.EnableFinishThenWait");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.WaitForEmptyJobQueue");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.GenerateRegistrationXML");
		jobProcessor.add("cap.wizardJobFactory.factoryJobs.CopyExternalFiles");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.LoadFilesIntoCap");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.SaveUiLogs");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.UpdateProfile");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.UpdateCapDisplay");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.ZipWorkingDirectory");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.UploadFiles");
	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.CleanupFiles");
	    
	    // With a null listener, no listener is attached. Otherwise the same listener is added to
	    // both the outer and the nested processor.
	    if (listener != null) {
	        jobProcessor.addEventListener(listener);
	        mainJob.addEventListener(listener);
	    }

	    // The started processor is returned to the caller.
	    jobProcessor.start();
	    return jobProcessor;
	}
}
