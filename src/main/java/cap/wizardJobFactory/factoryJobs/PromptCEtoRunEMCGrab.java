package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;

import javax.swing.JOptionPane;

//=========================================================================================
/**
 * PromptCEtoRunEMCGrab Job will only display the host files message when the profile says
 * we should do host file collection.
 */
//=========================================================================================
public class PromptCEtoRunEMCGrab extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Prompt for 'CE to run EMCGrab' message";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //----------------------------------------------------------------------------
   //  PRECONDITION  -   Must display only if host file collection was requested.
   //
   //  EXIT WHEN     -   This job should always complete immediately.
   //
   //  ERROR WHEN    -   Should never see this.
   //
   //  RETRY WHEN    -   Should never see this.
   //----------------------------------------------------------------------------
   public boolean isProcessComplete()
                               throws Exception
   {
      CapProfile profile = _data.getProfile();
      // With host collection off, nothing is written or shown and the job still reports
      // completion.
      if (profile.isCollectHosts() == true)
      {
         _data.println("Requesting EMCGrabs/EMCReports");
         
         // Names the directory from getExternalHostsDir. ReportBadHosts lists the files found in
         // that same directory, and PrintMessage names it in its closing reminder.
         String userMsg = 
         "Please execute EMCGrab or EMCReports on all hosts:\n\n" +
         "  1) Download EMCGrab or EMCReports from the toolbox website.\n" +
         "  2) Install and execute the EMCGrab or EMCReports using the instructions\n" +
         "       in the appropriate Primus article.\n" +
         "  3) Once completed, a compressed tar file is created in the EMCGrab/output directory.\n" +
         "       or in the C:\\winnt\\EMCReports\\COLLECTION\\ZIP directory.\n" +
         "  4) Collect all host files and copy them to the\n" +
         "           " + _data.getExternalHostsDir() + "\n" +
         "       directory, located on this machine.";

         // The dialog result is not read. Only the report line above records that the request was
         // made.
         _data.msgBox(userMsg,"Please perform Host data collection...",
                         JOptionPane.INFORMATION_MESSAGE);
      }
      return true;

   }   // End of method - isProcessComplete


}
