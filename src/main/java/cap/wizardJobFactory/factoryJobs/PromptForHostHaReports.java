package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import javax.swing.JOptionPane;

//=========================================================================================
/**
 * PromptForHostHAReports job asks the user to store all Host HA Validation reports in the
 * array files directory.
 */
//=========================================================================================
public class PromptForHostHaReports extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Prompt for 'Host HA reports' message";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //----------------------------------------------------------------------------
   //  PRECONDITION  -   None
   //
   //  EXIT WHEN     -   the Prompt for the Host HA reports has been displayed.
   //
   //  ERROR WHEN    -   Should never see this.
   //
   //  RETRY WHEN    -   Should never see this.
   //----------------------------------------------------------------------------
   public boolean isProcessComplete()
                               throws Exception
   {
      // Shown every time, even when there are no HA hosts, and nothing is written to the report.
      // The folder named is the array files directory, not the external HA hosts directory.
      _data.msgBox("Please store all Host HA Validation reports in the following folder:\n" +
                  _data.getArrayFilesDirectoryAsString(),
                  "Store Host HA Reports Files",
                  JOptionPane.INFORMATION_MESSAGE);


      return true;

   }   // End of method - isProcessComplete


}
