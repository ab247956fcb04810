/*
 * Sets up the site-assessment wizard's panels and, when run, builds and starts one top-level job
 * processor for the whole assessment. That processor gets, in this order: opening prompts, a main
 * queue with one collection job per displayed storage array plus an optional host-and-switch job,
 * report and finish-message jobs, a zipper queue with one packaging job per array, and the upload
 * step. Each array's collection job and packaging job are built from one capture data object
 * supplied by the progress panel. A Cancel notification on the profile data aborts the run.
 */
package cap.wizard.siteassessment;

import cap.CapMainReport;
import cap.utility.HostCollectPanel;
import cap.utility.SwitchCollectPanel;
import cap.utility.UserConfigurationPlus;
import cap.utility.UserRegistration;
import cap.utility.UserSpCollectSetupPlus;
import cap.wizard.CapWizard;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.navisphere.commapi.stateManagement.BasicJobFactory;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class SiteAssessmentWizard extends CapWizard
{
	public static final String WIZARD_NAME = "CLARiiON Configuration Review";
	public static final String WIZARD_NAME2 = "Enhanced Install Procedure-2";
	
    public static final String SA_USERREG_PANEL = "User Registration";
    public static final String SA_CONFIG_PANEL = "Configuration";
    public static final String SA_SPARRAYS_PANEL    = "SP Arrays";
    public static final String SA_HOSTS_PANEL       = "Hosts";
    public static final String SA_SWITCHES_PANEL    = "Switches";
    public static final String SA_PANEL_WIZARD   = "Progress";
    public static final String SA_PANEL_FINISH   = "Complete";

    /**
     * Kept so runWizardProcess can ask the progress panel for a capture data object per array, and
     * one for hosts and switches; it is assigned in the constructor before setData runs.
     */
    private SiteAssessmentSMPanel smPanel = null;
    /********************************************************
    * Constructor
    *
    ********************************************************/
   	public SiteAssessmentWizard(CapMainReport parent, CapProfile profile)
    {
   		// pass the CAP Main Report as a parent to the Wizard JFrame
   		super(parent, WIZARD_NAME + " Wizard");

        addPanel(new UserRegistration(this, SA_USERREG_PANEL));
        addPanel(new UserConfigurationPlus(this,  SA_CONFIG_PANEL));
        addPanel(new UserSpCollectSetupPlus(this,     SA_SPARRAYS_PANEL));
        addPanel(new HostCollectPanel(this,        SA_HOSTS_PANEL));
        addPanel(new SwitchCollectPanel(this,      SA_SWITCHES_PANEL));
        smPanel = new SiteAssessmentSMPanel(this, SA_PANEL_WIZARD);
        addPanel(smPanel);

        // Invoking setData here updates the data
        // once the panels are already built.
        setData(parent, profile);
    }

    @Override
    public String getWizardName()
    {
        return WIZARD_NAME;
    }
    @Override
    public int isForceFBI()
    {
        return 0;
    }
    @Override
    public int isPerformZeroDisk()
    {
        return -1;
    }


    /**
     * Returns the started top-level processor, or null when the profile data lists no arrays; in
     * that case nothing is queued or started. Steps are added in this sequence: prompts, the
     * collection queue, reports, the finish step, then the packaging queue and the upload.
     */
    public JobProcessor runWizardProcess(ISVCEventListener listener)
    {
        // getData must hold a CapWizardProfileData; any other type fails here with a
        // ClassCastException.
        CapWizardProfileData data = (CapWizardProfileData) getData();
        // This single factory is shared by the top-level processor and by both queue processors
        // built further down.
        final BasicJobFactory jobFactory = new BasicJobFactory(data);
        data.setWizardName(SiteAssessmentWizard.WIZARD_NAME);
        data.setZipFilename(SiteAssessmentWizard.WIZARD_NAME2);
        final JobProcessor jobProcessor = new JobProcessor(
            WIZARD_NAME + " JobProcessor",
            jobFactory);
        // Child-event forwarding is turned on here and again on every per-array and host/switch
        // processor built below.
        jobProcessor.setForwardChildEvents(true);

        Vector spArrays = data.getSpArrays();


        // An empty array list returns before the cancel observer is attached, so callers must
        // handle null. A null list would throw here.
        if ( spArrays.size() == 0) {
            return null;
        }
        
        // Aborts the top-level processor when the profile data notifies with the string Cancel.
        // The argument is cast and compared without checks, so notifications must carry a non-null
        // String.
        data.addObserver( new Observer() {
            public void update( Observable o, Object arg ) {
                String updateAction = (String) arg;
                if (updateAction.equals("Cancel")) {
                    abort(jobProcessor);
                }
            }
        } );

        // wizard top level start
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.InitializeData");

        // print the parameters used/updated
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.PrintRegistrationInformation");

        // Request that CE runs Emc-Grab
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.PromptCEtoRunEMCGrab");
        
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.PromptCEtoRunSwitchGrab");

        //=========================
        // Queue the main processes for each array                
        final JobProcessor jobQueueMain  =
            new JobProcessor("CLARiiON Configuration Review JobProcessorQueue",
            				  -1,
            				  jobFactory);
        // A second queue with the same name holds the per-array packaging jobs; it is attached
        // only after the finish step.
        final JobProcessor jobQueueZipper =
            new JobProcessor("CLARiiON Configuration Review JobProcessorQueue",
            				  -1,
            				  jobFactory);
        // Stays true only until the first displayed array is handled, so UpdateCapDisplay is
        // queued in just one packaging job; with three displayed arrays, only the first array's
        // packaging job gets it.
        boolean updateDisplay = true;
    	// iterate through the array list
        Iterator sp = spArrays.iterator();
		// Arrays whose isDisplayed is false get no jobs at all.
		while (sp.hasNext()) {
			SpArrayInfo spInfo = (SpArrayInfo) sp.next();
			// check if this array should be skipped
			if (spInfo.isDisplayed()) {
				// log into the array and perform required actions
				SiteAssessmentSMPanel.SACaptureData jobData = smPanel.getJobProcessorObserver(data, spInfo);
				// Serial, output directory and registration XML are set on this capture data
				// before either job is built. The same object then feeds both the collection job
				// and the packaging job for this array.
				jobData.setSerial(spInfo.getSerialNo());
				jobData.setOutputDir();
				jobData.updateRegistrationXml();
				JobProcessor spMainJob = buildArrayMainJob(jobData);
				jobQueueMain.add(spMainJob);
				// Packaging jobs go to the separate queue, so every array's collection job sits
				// ahead of every array's packaging job.
				JobProcessor spZipJob = buildArrayZipperJob(jobData, updateDisplay);
				jobQueueZipper.add(spZipJob);
				updateDisplay = false;
			}
        }
        //=========================
        // Host and Switches
        CapProfile profile = data.getProfile();
        // With no profile, no host/switch job is queued and the output directory is left as it is.
        if ( profile != null ) {
        	// When neither hosts nor switches are selected, only the shared profile data gets the
        	// external output directory. Otherwise a separate capture data object gets that
        	// directory, and its job is added to the main queue after all array jobs.
        	if ( ! profile.isCollectHosts() && ! profile.isCollectSwitches()) {
        		// no hosts and switches selected
        		data.setOutputDirToExternalHostAndSwithes();
        	} else {
	        	// run host/switch job
				SiteAssessmentSMPanel.SACaptureData jobData = smPanel.getJobProcessorObserver(data);
				jobData.setOutputDirToExternalHostAndSwithes();
				JobProcessor hostAndSwitchJob = buildHostAndSwitchJob(jobData);
				jobQueueMain.add(hostAndSwitchJob);
        	}
        }
        // attach the main queue
        jobProcessor.add(jobQueueMain);


        // reporting Hosts and Switches
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.ReportRequestedHostsAndSwitches");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.ReportBadHosts");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.ReportBadSwitches");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.ReportHaHostFiles");

        // .... final messages
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.PrintMessage");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.PrintCompletedMessage");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.PrintFinishMessage");
        // Everything added after this step, which is the packaging queue and the upload, follows
        // the finish step in the processor's sequence.
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.EnableFinishThenWait");
        
        // attach the zipper queue
        jobProcessor.add(jobQueueZipper);

        //=========================
        // call the uploader to perform work 
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.UploadFiles");
        //=========================

        // start the job processor
        jobProcessor.start();
        // The processor is started before it is returned, so the caller receives a running
        // processor.
        return jobProcessor;
    }
    

    /**
     * Builds one array's collection processor. The profile taken from the capture data is changed
     * in place at build time, turning off the NaviAll, switch and host collection flags, so these
     * steps collect from the array alone.
     */
    private JobProcessor  buildArrayMainJob(final SiteAssessmentSMPanel.SACaptureData jobData ) {
        //=========================
        // modify to avoid swithc and nav collection

        CapProfile profile = jobData.getProfile();
        profile.setCollectNaviAll(false);
        profile.setCollectSwitches(false);
        profile.setCollectHosts(false);
        //=========================

        BasicJobFactory jobFactory = jobData.getJobFactory();
        // Wizard name and zip name are set on each capture data object, just as on the top-level
        // profile data.
        jobData.setWizardName(SiteAssessmentWizard.WIZARD_NAME);
        jobData.setZipFilename(SiteAssessmentWizard.WIZARD_NAME2);
        

        // Queue the steps to execute for each SpArrayInfo
        final JobProcessor jobProcessor = new JobProcessor(
        								WIZARD_NAME + " JobProcessor - " + 
        								jobData.getSerialNo(),
        								jobFactory);
        jobProcessor.setForwardChildEvents(true);


        // array initialization/configuration
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.InitializeData");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.InitializeJob");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.VerifyConnectivity");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.VerifyPrivilegedUserAccess");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.RetrieveSerialNumber");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.AgentInformation");
        // FBIAutoStart and WaitUntilTimeToStartSpCollect are both queued only when
        // getFbiRunProcess is true. The packaging job checks the same flag to queue
        // FBIWaitForCompletion.
        if ( jobData.getFbiRunProcess() ) {
		    jobProcessor.add("cap.wizardJobFactory.factoryJobs.FBIAutoStart");
        }

        // sp collect
        if ( jobData.getFbiRunProcess() ) {
		    jobProcessor.add("cap.wizardJobFactory.factoryJobs.WaitUntilTimeToStartSpCollect");
        }
        // SpCollectAndMonitor is queued for every array, with or without FBI.
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.SpCollectAndMonitor");
        // determine Ha hosts program
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.ReportHaHosts");

        // If this is an array at Release 12 or less, then prompt the user for its spcollect files
        if (jobData.getAgentInfo().isR12OrEarlier()) {
    	    // The condition is checked while the processor is built, from the capture data's agent
    	    // information at that moment, not when the step runs.
    	    jobProcessor.add("cap.wizardJobFactory.factoryJobs.PromptForSpCollectFiles");
        }

        jobProcessor.add("cap.wizardJobFactory.factoryJobs.CacheGetStats");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.SetReportFinishTime");
        // add to our observables so we show the progress in the panel
        jobProcessor.addEventListener(jobData.getJobProcessorObserver());
        return jobProcessor;
    }


    /**
     * Builds one array's packaging processor from the same capture data as its collection job.
     * updateDisplay decides whether UpdateCapDisplay is appended as the last step.
     */
    private JobProcessor  buildArrayZipperJob( final SiteAssessmentSMPanel.SACaptureData jobData, boolean updateDisplay ) {
        BasicJobFactory jobFactory = jobData.getJobFactory();
        jobData.setWizardName(SiteAssessmentWizard.WIZARD_NAME);
        jobData.setZipFilename(SiteAssessmentWizard.WIZARD_NAME2);
        final JobProcessor jobProcessor = new JobProcessor(
        								WIZARD_NAME + " JobProcessor - " + 
        								jobData.getSerialNo(),
        								jobFactory);
        jobProcessor.setForwardChildEvents(true);

        // check on async FBI if any
        if ( jobData.getFbiRunProcess() ) {
		    // Pairs with FBIAutoStart in the collection job; both depend on getFbiRunProcess.
		    jobProcessor.add("cap.wizardJobFactory.factoryJobs.FBIWaitForCompletion");
        }

        // collect the host, switch dirs and files
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.CopyExternalFiles");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.GenerateRegistrationXML");
    	jobProcessor.add("cap.wizardJobFactory.factoryJobs.PrintCompletedMessage");
        // load the collected files
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.LoadFilesIntoCap");

        // save the UI logs
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.SaveUiLogs");
        // zip up the working directory    	
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.ZipWorkingDirectory");
        // UpdateProfile comes after ZipWorkingDirectory, which in turn comes after SaveUiLogs.
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.UpdateProfile");
        if ( updateDisplay ) {
        	// such that display is updated only once
        	jobProcessor.add("cap.wizardJobFactory.factoryJobs.UpdateCapDisplay");
        }
        // add to our observables so we show the progress in the panel
        jobProcessor.addEventListener(jobData.getJobProcessorObserver());
        return jobProcessor;
    }

    /**
     * Builds the host-and-switch processor. Its profile is changed in place at build time: SPC and
     * NaviAll collection are turned off, and the excluded-switch list is replaced by an empty
     * Vector, so no switch address is skipped.
     */
    private JobProcessor  buildHostAndSwitchJob( final SiteAssessmentSMPanel.SACaptureData jobData ) {
        //=========================
        // modify to avoid spc and nav collection
        CapProfile profile = jobData.getProfile();
        profile.setCollectSpc(false);
        profile.setCollectNaviAll(false);

        // no switches are excluded
        profile.setExcludedSwitchIpAddresses(new Vector());
        //=========================

        BasicJobFactory jobFactory = jobData.getJobFactory();
        jobData.setWizardName(SiteAssessmentWizard.WIZARD_NAME);
        jobData.setZipFilename(SiteAssessmentWizard.WIZARD_NAME2);
        final JobProcessor jobProcessor = new JobProcessor(
        								WIZARD_NAME + " JobProcessor - " + 
        								jobData.getSerialNo(),
        								jobFactory);
        jobProcessor.setForwardChildEvents(true);

        // collect the host, switch
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.InitializeData");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.InitializeJob");
        // Collecting hosts and switches is followed by copying their files, recording the finish
        // time and saving UI logs.
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.SpHostSwitchNoWizard");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.CopyHostAndSwitchFiles");
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.SetReportFinishTime");
        // save the UI logs
        jobProcessor.add("cap.wizardJobFactory.factoryJobs.SaveUiLogs");
        // add to our observables so we show the progress in the panel
        jobProcessor.addEventListener(jobData.getJobProcessorObserver());
        return jobProcessor;
    }

}
