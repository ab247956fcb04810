package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;

import java.io.File;
import java.util.Vector;

//=========================================================================================
/**
 * ReportBadSwitches job will display the switches that data could not be retrieved from 
 * and the externally generated switch files that were found.
 */
//=========================================================================================
public class ReportBadSwitches extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Reporting Missing SWITCHES files";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   public long getExpectedDuration()
   {
      return 100;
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
      CapProfile profile = _data.getProfile();
      // With switch collection off, nothing at all is written. Unlike ReportBadHosts, the closing
      // "." is inside this block.
      if (profile.isCollectSwitches() == true)
      {
         _data.println( "." );
         Vector badSwitches = _data.getBadSwitches();
         // When getBadSwitches is null or empty, the header and list are skipped, but the
         // manual-collection reminder still prints.
         if (badSwitches!=null && !badSwitches.isEmpty())
         {
            _data.WREPORT("No data could be retrieved from the following SWITCHES:",true);
            _data.reportVector(badSwitches);
         }
         String externalDir = _data.getExternalSwitchesDir();
         _data.WREPORT("Please ensure that you have manually collected data for the following SWITCHES,",true);
         _data.WREPORT("and copy the output files to the " + externalDir +
                       " directory, located on this machine.",true);
         _data.WREPORT( ".",false );
         //
         // Let them know what we found that may be of use to them.
         //
         File srcFiles = new File(externalDir);
         // File.list returns null for a missing, non-directory or unreadable path. That case gets
         // the same warning as an empty directory.
         String[] switchFiles = srcFiles.list();
         if (switchFiles == null || switchFiles.length == 0)
         {
            _data.WREPORT(".");
            _data.WREPORT("\t WARNING:  No externally generated SWITCH files were detected.", true);
            _data.WREPORT(".");
         }
         else
         {
            _data.WREPORT("The following externally generated SWITCH files were detected in the " + externalDir +
                          " directory.",true);
            _data.WREPORT(".");
            // Listed in the order File.list returns them, which is not guaranteed to be sorted,
            // and subdirectory names are included.
            for (int i=0; i < switchFiles.length; i++)
            {
               _data.WREPORT( "\t" + switchFiles[i], true );
            }
         }
         _data.println( "." );
      }
      return true;

   }   // End of method - isProcessComplete
}
