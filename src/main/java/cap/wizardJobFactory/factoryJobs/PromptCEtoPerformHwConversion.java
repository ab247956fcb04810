package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import javax.swing.JOptionPane;

//=========================================================================================
/**
 * PromptCEtoPerformHwConversion Job will display a message asking the CE to keep the wizard
 * active while performing the Hardware Conversion.
 */
//=========================================================================================
public class PromptCEtoPerformHwConversion extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Prompt for 'CE to perform HW Conversion' message";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //----------------------------------------------------------------------------
   //  PRECONDITION  -   None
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
      // The report line is written before the dialog is shown, so the step is always recorded in
      // the report.
      _data.println("Perform Hardware Conversion");
      String userMsg =
      "The initial phase of data collection has completed.\n\n" +
      "Please leave this wizard active until you have completed all steps\n" +
      "documented for performing a Hardware Conversion.";

      // Informational only. Nothing the user does in the dialog is read, and the job returns true
      // either way.
      _data.msgBox(userMsg,"Please perform Hardware conversion...",
                      JOptionPane.INFORMATION_MESSAGE);

      return true;

   }   // End of method - isProcessComplete


}
