package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;

import java.io.File;
import java.util.Vector;

//=========================================================================================
/**
 * ReportBadHosts job will display the hosts that data could not be retrieved from both
 * in the wizard and the reports files.
 */
//=========================================================================================
public class ReportBadHosts extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Reporting Missing Hosts files";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   public long getExpectedDuration()
   {
      // Same expected duration as the other report jobs in this package.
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
      // The whole block, including the file listing, runs only when host collection is on. The
      // closing "." at the end of the method is written either way.
      if (profile.isCollectHosts() == true)
      {
         _data.println( "." );
         Vector badHosts = _data.getBadHosts();
         // When getBadHosts is null or empty, the header and list are skipped, but the
         // manual-collection reminder below still prints.
         if (badHosts!=null && !badHosts.isEmpty())
         {
            _data.WREPORT("No data could be retrieved from the following Hosts:",true);
            _data.reportVector(badHosts);
         }
         String externalDir = _data.getExternalHostsDir();
         _data.WREPORT("Please ensure that you have manually collected data for these hosts using "+
                       "EMCGrab or EMCReports.",true);
         _data.WREPORT("and copy them to the " + externalDir +
                       " directory, located on this machine.",true);
         _data.WREPORT( ".",false );

         //
         // Let them know what we found that may be of use to them.
         //
         File srcFiles = new File(externalDir);
         // File.list returns null when the path does not exist, is not a directory or cannot be
         // read. A missing directory therefore gives the same warning as an empty one.
         String[] hostFiles = srcFiles.list();
         if (hostFiles == null || hostFiles.length == 0)
         {
            _data.WREPORT(".");
            _data.WREPORT("\t WARNING:  No externally generated EMCGrab/EMCReports files were detected.", true);
            _data.WREPORT(".");
         }
         else
         {
            _data.WREPORT("The following externally generated EMCGrab/EMCReports files were detected in the " +
                          externalDir + " directory.",true);
            _data.println( "." );
            // Names are listed in the order File.list returns them, which is not guaranteed to be
            // sorted, and subdirectory names are included.
            for (int i=0; i < hostFiles.length; i++)
            {
               _data.WREPORT( "\t" + hostFiles[i], true );
            }
         }
      }
      _data.println( "." );
      return true;

   }   // End of method - isProcessComplete
}
