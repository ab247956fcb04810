/*
 * Builds a four-panel Hardware Conversion wizard and, when run, queues a fixed chain of named jobs
 * on a JobProcessor that a BasicJobFactory builds from the wizard's profile data. The constructor
 * registers the panels and then binds the parent report and profile through setData.
 * runWizardProcess relies on that binding, because it casts getData() to CapWizardProfileData. The
 * same data object feeds the factory and carries cancel requests: an observer on it aborts the
 * processor when it is notified with "Cancel". The processor is started before it is returned, so
 * callers receive a job chain that is already running.
 */
package cap.wizard.HardwareConversion;

import cap.CapMainReport;
import cap.utility.UserConfigurationPlus;
import cap.utility.UserRegistration;
import cap.utility.UserSpCollectSetupPanel;
import cap.utility.WizardSMProgressPanel;
import cap.wizard.CapWizard;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.config.CapProfile;
import com.emc.navisphere.commapi.stateManagement.BasicJobFactory;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.util.Observable;
import java.util.Observer;

public class HardwareConversionWizard extends CapWizard
{
   /**
    * The same name serves as the window title prefix, the name stored in the profile data and the
    * zip file name.
    */
   public static final String WIZARD_NAME = "Hardware Conversion";

   /**
    * Titles handed to each panel; they match the host validation wizard's titles.
    */
   public static final String HA_USER_SETUP = "User Setup";
   public static final String HA_CONFIG_PANEL = "Configuration";
   public static final String HA_SP_CONFIG = "SP Configuration";
   public static final String HA_SMPROGRESS = "Progress";


   public HardwareConversionWizard(CapMainReport parent, CapProfile profile)
   {
      super(parent, WIZARD_NAME + " Wizard");

      // Panels are added in this order, and setData runs only after all four exist.
      addPanel(   new UserRegistration ( this, HA_USER_SETUP  ) );
      addPanel(   new UserConfigurationPlus ( this, HA_CONFIG_PANEL  ) );
      addPanel(   new UserSpCollectSetupPanel ( this, HA_SP_CONFIG  ) );
      addPanel(   new WizardSMProgressPanel ( this, HA_SMPROGRESS ) );

      setData(parent, profile);
   }

   public String getWizardName()
   { return WIZARD_NAME; }

   /**
    * Both flags return -1 for this wizard, the same values the host validation wizard returns.
    */
   public int isForceFBI()
   { return -1; }

   public int isPerformZeroDisk()
   { return -1; }


   public JobProcessor runWizardProcess(ISVCEventListener pListener)
   {
      /********************************************************************
      * Kicks off the HA Hardware Conversion processing.
       *********************************************************************/
      CapWizardProfileData data = (CapWizardProfileData) getData();
      // The factory gets the same data object the observer below watches, so jobs and cancel
      // handling share one state.
      BasicJobFactory jobFactory = new BasicJobFactory( data );
      data.setWizardName( WIZARD_NAME );
      // The zip file is named after the wizard, for example "Hardware Conversion".
      data.setZipFilename( WIZARD_NAME);
      JobProcessor jobProcessor = new JobProcessor("Hardware Conversion" + " JobProcessor", jobFactory);

      // Forwarding is switched on before any job is queued or any listener is attached.
      jobProcessor.setForwardChildEvents(true);
      // The notification argument is cast to String, and only the exact value "Cancel" aborts; any
      // other string is ignored.
      data.addObserver (  new Observer()
      {
         public void update(Observable o, Object arg)
         {
            String updateAction = (String)arg;
            if (updateAction.equals("Cancel"))
            {
               // jobProcessor is never reassigned, so the anonymous observer can capture it.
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
      // Jobs are queued by class-name string, and the order of add calls is the order of the
      // chain.
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.InitializeJob");
    /*********************************************************************************
     ********************* For HA_HW Conversion ******************************** *********
     *********************************************************************************/
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.VerifyConnectivity") ;

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.VerifyPrivilegedUserAccess");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.RetrieveSerialNumber" );


      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.AgentInformation" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.CreateHostList" );
    /////Collect SPCollect
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.SpCollectCaptureWizard" );
    /////Have CE Run Conversion Tools
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PromptCEtoPerformHwConversion" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.SpCollectNoWizard" );
    /////Collect CDITransferFiles.txt file, SPCollect files, Switch files, etc.
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PromptForSpCollectFiles" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.SetReportFinishTime" );

    /////Gets these Reports
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportRequestedHostsAndSwitches" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportBadHosts" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportBadSwitches" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ReportHaHostFiles" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PrintMessage" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PrintCompletedMessage" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.PrintFinishMessage" );

      // Every report and message job comes before this step, and registration XML, file copying,
      // zipping and upload come after it.
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.EnableFinishThenWait" );

      // Unlike the host validation wizard, registration XML is generated here only after the
      // finish-and-wait step.
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.GenerateRegistrationXML" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.CopyExternalFiles" );
      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.LoadFilesIntoCap" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.SaveUiLogs");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.ZipWorkingDirectory" );

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.UpdateProfile");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.UpdateCapDisplay");

      jobProcessor.add( "cap.wizardJobFactory.factoryJobs.UploadFiles" );

      // The listener is optional and is attached before start so it sees events from the first
      // job.
      if( null != pListener )
         jobProcessor.addEventListener( pListener );

      // Start is called last so all jobs and the listener are in place when processing begins.
      jobProcessor.start();

      return jobProcessor;
   }
}
