package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import javax.swing.JOptionPane;

//=========================================================================================
/**
 * PromptForSPCollectFile job is only displayed if the array version is not supported.  It
 * asks the user to move the SPCollect files into the array files directory.
 */
//=========================================================================================
public class PromptForSpCollectFiles extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Prompt for 'SPCollect files' message";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //----------------------------------------------------------------------------
   //  PRECONDITION  -   The array version is not supported.
   //
   //  EXIT WHEN     -   the Prompt for the SPCollect file has been displayed.
   //
   //  ERROR WHEN    -   Should never see this.
   //
   //  RETRY WHEN    -   Should never see this.
   //----------------------------------------------------------------------------
   public boolean isProcessComplete()
                               throws Exception
   {
      // Only an unsupported version gets the prompt. For a supported version the job completes
      // without output. The title carries the serial so the user can tell which storage system the
      // files belong to.
      if (_data.isSupportedVersion() == false)
      {
         _data.msgBox("Please move the SPCollect files obtained from the storage\n" +
                     "system to the following folder:\n" +
                     _data.getArrayFilesDirectoryAsString(),
                     "Please Transfer the SPCollect Files for " + _data.getSerial(),
                     JOptionPane.INFORMATION_MESSAGE);
      }

      return true;

   }   // End of method - isProcessComplete


}
