package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.DefaultPaths;

import java.io.File;

//=========================================================================================
/**
 * PrintRunHaToolsMessage writes instructions to the report on which Host HA Validation
 * executables to run on the hosts and where to put the resulting files.
 */
//=========================================================================================
public class PrintRunHaToolsMessage extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Print 'RUN HATools' message";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //---------------------------------------------------------------------------------
   /**
    * Print the Host HA Validation instructions.
    *
    * @throws Exception
    *
    * @return true if Job’s work was completed, false otherwise
    */
   //---------------------------------------------------------------------------------
   public boolean isProcessComplete()
                               throws Exception
   {
      _data.println("Requesting Host HA Validation reports.");
      // getAbsolutePath makes the report show a full path even if the returned File is relative to
      // the working directory.
      File path = DefaultPaths.find("CapInstall", "nst");
      _data.WREPORT(path.getAbsolutePath() + " contains the following executables:",true);
      // The doubled backslash in each literal prints as a single backslash, giving a subfolder
      // path under the nst folder.
      _data.WREPORT("    hpux\\nst      (for HP-UX)",true);
      _data.WREPORT("    solaris\\nst   (for Solaris)",true);
      _data.WREPORT("  Transfer & execute the appropriate executable on hosts listed above.",true);
      _data.WREPORT("  Then transfer the created Host HA Validation xml files",true);
      // Results go back to the array files directory here. PromptCEtoRunHaTools instead names the
      // external HA hosts directory.
      _data.WREPORT("    back to " + _data.getArrayFilesDirectory(),true);
      
      
      return true;

   }   // End of method - isProcessComplete
}
