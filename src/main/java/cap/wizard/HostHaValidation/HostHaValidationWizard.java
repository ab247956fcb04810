/*
 * Builds a four-panel Host HA Validation wizard and, when run, queues a chain of named jobs on a
 * JobProcessor that a BasicJobFactory builds from the wizard's profile data. The constructor adds
 * the panels and then binds the parent report and profile with setData, which runWizardProcess
 * later reads back and casts to CapWizardProfileData. That data object is shared by the factory
 * and a cancel observer, which aborts the processor on a "Cancel" notification. The chain differs
 * from a fixed list in one place: a step that reads host information from NST is queued only when
 * the NST executable can be found. The processor is started before it is returned.
 */
package cap.wizard.HostHaValidation;

import cap.CapMainReport;
import cap.utility.UserConfigurationPlus;
import cap.utility.UserRegistration;
import cap.utility.UserSpCollectSetupPanel;
import cap.utility.WizardSMProgressPanel;
import cap.wizard.CapWizard;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.navisphere.commapi.stateManagement.BasicJobFactory;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

public class HostHaValidationWizard extends CapWizard
{
   /**
    * The name is reused as the title prefix, the stored wizard name and the zip file name.
    */
   public static final String WIZARD_NAME = "Host HA Validation";

   public static final String HA_USER_SETUP = "User Setup";
   public static final String HA_CONFIG_PANEL = "Configuration";
   public static final String HA_SP_CONFIG = "SP Configuration";
   public static final String HA_SMPROGRESS = "Progress";


   public HostHaValidationWizard(CapMainReport parent, CapProfile profile)
   {
      super(parent, WIZARD_NAME + " Wizard");

      // Same panel set and titles as the hardware conversion wizard; setData runs once all four
      // are added.
      addPanel(   new UserRegistration ( this, HA_USER_SETUP  ) );
      addPanel(   new UserConfigurationPlus ( this, HA_CONFIG_PANEL  ) );
      addPanel(   new UserSpCollectSetupPanel ( this, HA_SP_CONFIG  ) );
      addPanel(   new WizardSMProgressPanel ( this, HA_SMPROGRESS ) );

      setData(parent, profile);
   }

   public String getWizardName()
   { return WIZARD_NAME; }

   /**
    * Both flags return -1, matching the hardware conversion wizard.
    */
   public int isForceFBI()
   { return -1; }

   public int isPerformZeroDisk()
   { return -1; }


   public JobProcessor runWizardProcess(ISVCEventListener pListener)
   {
      /********************************************************************
      * Kicks off the HA Host Validation processing.
       *********************************************************************/
      CapWizardProfileData data = (CapWizardProfileData) getData();
      // Factory and observer share this one data object, so job state and cancel requests meet
      // here.
      BasicJobFactory jobFactory = new BasicJobFactory( data );
      data.setWizardName( WIZARD_NAME );
      // The zip file is named "Host HA Validation".
      data.setZipFilename( WIZARD_NAME);
      JobProcessor jobProcessor = new JobProcessor("Host HA Validation" + " JobProcessor", jobFactory);

      // Set before any job is queued or listener attached.
      jobProcessor.setForwardChildEvents(true);
      // Only the exact string "Cancel" aborts; any other string argument is ignored after the
      // cast.
      data.addObserver (  new Observer()
      {
         public void update(Observable o, Object arg)
         {
            String updateAction = (String)arg;
            if (updateAction.equals("Cancel"))
            {
               // The captured jobProcessor is effectively final, which lets the anonymous class
               // use it.
               abort(jobProcessor);
            }
         }
      } );

      /********************************************************************************
      * Following are standard jobs for pulling a profile and its associated XML data
      * setting default values if the xml data isn't set yet, and updating the Cap
      * Display with all the information.
      *********************************************************************************/
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.InitializeData");
      // The order of add calls is the order of the chain; each job is named by its class-name
      // string.
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.InitializeJob");
    /*********************************************************************************
     ********************* For HOST HA Validation ******************************** *********
     *********************************************************************************/
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.VerifyConnectivity") ;

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.VerifyPrivilegedUserAccess");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.RetrieveSerialNumber" );


      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.AgentInformation" );

      // NST host information is only gathered when the NST executable is available
      File nstExe = DefaultPaths.find("WindowsNstExe");
      // A null result from DefaultPaths.find skips only this one step; every other job keeps its
      // place in the chain.
      if( nstExe != null )
          jobProcessor.add( "cap.wizardJobFactory.factoryJobs.GetHaHostInformationFromNst" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.CreateHostList" );
    /////Collect SPCollect
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.SpCollectCaptureWizard" );
      // HA hosts are reported right after SpCollect capture and before the engineer is prompted to
      // run HA tools.
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportHaHosts" );
    /////Have CE Run HA Tools
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PromptCEtoRunHaTools" );
    /////Collect HA Report files
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PromptForHostHaReports" );
    /////Collect SPCollect files
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PromptForSpCollectFiles" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.SetReportFinishTime" );

    /////Gets these Reports
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.GenerateRegistrationXML");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportRequestedHostsAndSwitches" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportBadHosts" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportBadSwitches" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportHaHostFiles" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PrintMessage" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PrintCompletedMessage" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PrintFinishMessage" );


      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.EnableFinishThenWait" );
      // After the finish-and-wait step this wizard also waits for an empty job queue before
      // copying, zipping and uploading.
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.WaitForEmptyJobQueue" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.CopyExternalFiles" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.LoadFilesIntoCap" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.SaveUiLogs");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ZipWorkingDirectory" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.UpdateProfile");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.UpdateCapDisplay");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.UploadFiles" );

      // The listener is optional and is attached before start so it receives events from the first
      // job.
      if( null != pListener )
         jobProcessor.addEventListener( pListener );

      // Called last so every job and the listener are registered first.
      jobProcessor.start();

      return jobProcessor;
   }
}
