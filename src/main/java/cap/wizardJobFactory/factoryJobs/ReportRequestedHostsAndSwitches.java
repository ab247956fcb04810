package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.config.CapProfile;

import java.util.Vector;

//=========================================================================================
/**
 * ReportRequestedHostsAndSwitches job will display the switches and Hosts that were 
 * requested, and the Hosts that were excluded.
 */
//=========================================================================================
public class ReportRequestedHostsAndSwitches extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Reporting Requested Hosts and Switches";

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
      // The host and switch sections are checked independently, so either, both or neither may
      // print.
      if (profile.isCollectHosts() == true)
      {
         Vector hosts = profile.getHostIpAddresses();
         // A header is written only when its list has entries. Each vector has size() called on it
         // directly, so it must not be null.
         if (hosts.size() > 0)
         {
            _data.WREPORT("Data was requested for the following Hosts:",true);
            _data.reportVector(hosts);
         }

         // The same variable is reused for the excluded list. Requested hosts are always reported
         // before excluded ones.
         hosts = profile.getExcludedHostsIpAddresses();
         if (hosts.size() > 0)
         {
            _data.WREPORT("The following Hosts were excluded:", true);
            _data.reportVector(hosts);
         }
      }

      if (profile.isCollectSwitches() == true)
      {
         // Switches are listed as the profile returns them. Unlike hosts, there is no excluded
         // list.
         Vector switches = profile.getSwitches();
         if (switches.size() > 0)
         {
            _data.WREPORT("Data was requested for the following Switches:",true);
            _data.reportVector(switches);
         }
      }

      return true;

   }   // End of method - isProcessComplete
}
