/*
 * Writes closing reminders to the report through the shared _data object. It first counts arrays
 * whose profile data shows a revision below 16 with the FBI run flag set, and prints one FBI-stop
 * reminder if any exist. Then it prints where reports must be stored: Host HA reports when HA
 * hosts are listed, and host and switch reports when the profile requests those collections.
 * isProcessComplete always returns true, so the job ends after one call.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizard.CapWizardProfileData;
import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;

import java.util.ArrayList;
import java.util.Vector;

//=========================================================================================
/**
 * PrintMessage prints closing reminders about stopping FBI monitoring processes and about
 * where the externally collected Host HA, host and switch reports must be stored.
 */
//=========================================================================================
public class PrintMessage extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Print reminder about reports";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //---------------------------------------------------------------------------------
   /**
    * Print the reminders.
    *
    * @throws Exception
    *
    * @return true if Job’s work was completed, false otherwise
    */
   //---------------------------------------------------------------------------------
   public boolean isProcessComplete()
                               throws Exception
   {
      _data.println("");
      // Only whether the count is above zero is used, so two qualifying arrays still produce a
      // single reminder line.
      int preR16ArrayCount = 0;
      Vector arrayList = _data.getSpArrays();
      int size = arrayList.size();
      for (int i=0; i < size; i++) 
      {
         SpArrayInfo spInfo = (SpArrayInfo)arrayList.get(i);
         CapWizardProfileData array = (CapWizardProfileData)spInfo.getData();
         // Entries whose getData returns null are skipped rather than counted; an array at
         // revision 16 or higher, or with the flag off, is also not counted.
         if (array!= null && array.getRevision() < 16 && array.getFbiRunProcess())
         {   
            preR16ArrayCount++;
         }	
      }	
      if (preR16ArrayCount > 0)
      {
         _data.println("Please ensure that all FBI monitoring processes have stopped.");
      }
      ArrayList haHosts = _data.getHaHosts();
      if (haHosts.size() > 0)
      {
         _data.println("Please ensure all Host HA Validation reports are stored in " +
                       _data.getExternalHaHostsDir());
      }
      CapProfile profile = _data.getProfile();
      if (profile.isCollectHosts() == true)
      {
         _data.println("Please ensure all EMCGrabs/EMCReports are stored in " +
                       _data.getExternalHostsDir());
      }
      if (profile.isCollectSwitches() == true)
      {
         _data.println("Please ensure all Switch Data Collection reports are stored in " +
                       _data.getExternalSwitchesDir());
      }

      // Returns true on every path, since printing the reminders is the whole job.
      return true;

   }   // End of method - isProcessComplete
}
