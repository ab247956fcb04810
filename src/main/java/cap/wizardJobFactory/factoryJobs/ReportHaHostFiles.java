package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import java.io.File;
import java.util.ArrayList;

//=========================================================================================
/**
 * ReportHaHostFiles job will display information about the externally gathered HA Host
 * validation files that should be transfered to the local directory.
 */
//=========================================================================================
public class ReportHaHostFiles extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Reporting Missing HAHost files";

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
      ArrayList haHosts = _data.getHaHosts();
      // Driven by the HA host list, not by the profile. An empty list writes nothing at all.
      if (haHosts.size()>0)
      {
         _data.println( "." );
         String externalDir = _data.getExternalHaHostsDir();
         // No host names are listed here. ReportHaHosts writes that list.
         _data.WREPORT("Please ensure that you have manually collected data for the following HAHosts,",true);
         _data.WREPORT("and copy the output files to the " + externalDir +
                       " directory, located on this machine.",true);
         _data.WREPORT( ".",false );
         //
         // Let them know what we found that may be of use to them.
         //
         File srcFiles = new File(externalDir);
         // switchFiles holds the names found in the external HA hosts directory. A null from
         // File.list, meaning a missing or unreadable path, gives the same warning as an empty
         // directory.
         String[] switchFiles = srcFiles.list();
         if (switchFiles == null || switchFiles.length == 0)
         {
            _data.WREPORT(".");
            _data.WREPORT("\t WARNING:  No externally generated HA Host VAlidation files were detected.", true);
            _data.WREPORT(".");
         }
         else
         {
            _data.WREPORT("The following externally generated HA Host Validation files were detected in the " + externalDir +
                          " directory.",true);
            _data.WREPORT(".");
            // Listed in the order File.list returns them, which is not guaranteed to be sorted.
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
