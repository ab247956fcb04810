package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.DefaultPaths;

import java.io.File;

import javax.swing.JOptionPane;

//=========================================================================================
/**
 * PromptCEtoRunHATools Job will display a message to the CE detailing the utility they 
 * must use to retrieve host HA information.
 */
//=========================================================================================
public class PromptCEtoRunHaTools extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Prompt for 'CE to run HATools' message";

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
      // Every instruction line goes through reportMsg, so the report and the dialog get identical
      // text in the same order.
      _data.println("Requesting Host HA reports.");
      File path = DefaultPaths.find("CapInstall", "nst");
      String userMsg = "";
      userMsg += reportMsg(path.getAbsolutePath() + " contains the following executables:");
      // An empty string gives an empty report line and a blank line in the dialog.
      userMsg += reportMsg("");
      userMsg += reportMsg("    Navisphere_Server_Utility.exe      (for windows)");
      userMsg += reportMsg("");
      userMsg += reportMsg("   See the CPG for directions for obtaining the other HAVT kits");
      userMsg += reportMsg("");
      userMsg += reportMsg("  Transfer & execute the appropriate executable on hosts listed above.");
      userMsg += reportMsg("  Then transfer the created Host HA Validation xml files back to the");
      // Names the external HA hosts directory. ReportHaHostFiles lists files in this same
      // directory, and PrintMessage names it in its reminder.
      userMsg += reportMsg("        " + _data.getExternalHaHostsDir());
      userMsg += reportMsg("  directory, located on this machine.");

      // All report lines are already written by the time the dialog appears.
      _data.msgBox(userMsg,"Please perform Host HA Validation...", JOptionPane.INFORMATION_MESSAGE);

      return true;

   }   // End of method - isProcessComplete


   // Writes the line to the report and returns it with a newline for the message box
   private String reportMsg(String msg){
      // The newline is added only to the returned copy. WREPORT gets the bare line.
      _data.WREPORT(msg, true);
      return msg + "\n";
   }
}
