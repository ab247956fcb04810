/*
 * Writes the HA hosts from _data.getHaHosts() to the report as an aligned table of name, IP
 * address, platform, OS name and OS version. A first pass finds the longest value in each of the
 * five columns. A second pass widens each column by two characters of gap. A third pass pads every
 * field to its column width with StringUtility.pad and writes one tab-indented row per host.
 * Nothing is written when the list is empty, and the method always returns true.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.SpConnectedHost;
import com.emc.clariion.utility.StringUtility;

import java.util.ArrayList;

//=========================================================================================
/**
 * ReportHaHosts job will display the HA hosts connected to the Storage Processor in
 * aligned columns.
 */
//=========================================================================================
public class ReportHaHosts extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Reporting HAHosts";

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
      if (haHosts.size()>0)
      {
         // Each slot holds the widest value seen for one column, in the order the fields are
         // written below; starting at -1 lets any length, even 0, replace it.
         int[] bounds = new int[]{ -1,-1,-1,-1,-1};
         int size = haHosts.size();
         for (int i=0;i<size;i++)
         {
            SpConnectedHost host = (SpConnectedHost)haHosts.get(i);
            // Every getter result has length() called on it, so a host with a null field here
            // throws a NullPointerException.
            bounds[0] = Math.max(bounds[0],host.getName().length());
            bounds[1] = Math.max(bounds[1],host.getIpAddress().length());
            bounds[2] = Math.max(bounds[2],host.getPlatform().length());
            bounds[3] = Math.max(bounds[3],host.getOSName().length());
            bounds[4] = Math.max(bounds[4],host.getOSVersion().length());
         }
         for (int i=0;i<bounds.length;i++)
         {
            // Adds a two-character gap between columns. For example, names "hostA" (5) and "db1"
            // (3) give a width of 7, which is passed to pad for every name.
            bounds[i] += 2;
         }
         _data.WREPORT("The following HAHosts are connected to this Storage Processor:",true);
         int size1 = haHosts.size();
         for (int i=0;i<size1;i++)
         {
            SpConnectedHost host = (SpConnectedHost)haHosts.get(i);
            _data.WREPORT("\t" +
                          StringUtility.pad( host.getName(), bounds[0]) +
                          StringUtility.pad( host.getIpAddress(), bounds[1]) +
                          StringUtility.pad( host.getPlatform(), bounds[2]) +
                          StringUtility.pad( host.getOSName(), bounds[3]) +
                          StringUtility.pad( host.getOSVersion(), bounds[4]),true);
         }
         // Two "." lines end the table, written with the false flag, unlike the rows.
         _data.WREPORT( ".",false );
         _data.WREPORT( ".",false );
      }
      return true;

   }   // End of method - isProcessComplete
}
