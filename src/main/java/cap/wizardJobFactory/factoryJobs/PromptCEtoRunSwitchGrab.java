package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;

import javax.swing.JOptionPane;

//=========================================================================================
/**
 * PromptCEtoRunSwitchGrab Job will only display the switch message if the capProfile says
 * we should expect a file collection.
 */
//=========================================================================================
public class PromptCEtoRunSwitchGrab extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Prompt for 'CE to run SWITCH data collection' message";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //----------------------------------------------------------------------------
   //  PRECONDITION  -   Must only display if switch data collection was requested.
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
      // Skipped entirely when switch collection is off: no report line and no dialog, but the job
      // still completes.
      if (profile.isCollectSwitches() == true)
      {
         _data.println("Requesting SWITCH Data Collection.");
         // Uses getExternalSwitchesDir. ReportBadSwitches lists the detected files from this same
         // directory, and PrintMessage names it in its reminder.
         String userMsg = 
         "Please execute SWITCH data collection for all switches connected to the arrays.\n\n" +
         "Copy all data files to the\n" +
         "    " + _data.getExternalSwitchesDir() + "\n" +
         " directory, located on this machine.";

         // The dialog result is not read. The job completes as soon as the dialog call returns.
         _data.msgBox(userMsg,"Please perform SWITCH data collection...",
                         JOptionPane.INFORMATION_MESSAGE);
      }
      return true;

   }   // End of method - isProcessComplete

}
