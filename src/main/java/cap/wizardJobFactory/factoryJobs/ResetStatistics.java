package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;

//=========================================================================================
/**
 * Reset Statistics will turn statistics off, clear them and then turn them back on.  It
 * does nothing for Navi Express.
 */
//=========================================================================================
public class ResetStatistics extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Resetting statistics";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   public long getExpectedDuration()
   {
      return 7000;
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
      // When isNaviExpress() is true, no command is sent and the job still returns true.
      if (!_data.isNaviExpress())
      {
         String ipA = _data.getSpAIp();
         String ipB = _data.getSpBIp();
         String logFile = _data.getLogFile();
         FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this);
         cmd.setNoPoll(true);

         _data.println("Resetting and turning statistics ON...");
         // A null, empty or whitespace-only address skips that SP.
         if (ipA != null && ipA.trim().length() > 0)
         {
            // The order per SP is off, clear, then on, so statistics restart from zero with
            // collection enabled.
            cmd.exec(ipA, new String[]{ "setstats", "-off" }, logFile,false);
            cmd.exec(ipA, new String[]{ "clearstats" }, logFile);
            cmd.exec(ipA, new String[]{ "setstats", "-on" }, logFile);
         }
         if (ipB != null && ipB.trim().length() > 0)
         {
            // SP B runs the same three-step sequence as SP A.
            cmd.exec(ipB, new String[]{ "setstats", "-off" }, logFile);
            cmd.exec(ipB, new String[]{ "clearstats" }, logFile);
            cmd.exec(ipB, new String[]{ "setstats", "-on" }, logFile);
         }
      }
      return true;

   }   // End of method - isProcessComplete
}
