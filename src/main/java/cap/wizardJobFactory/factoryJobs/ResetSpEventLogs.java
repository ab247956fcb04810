package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;

//=========================================================================================
/**
 * ResetSPEventLogs job will save each SP's event log to a file and then clear the log.
 */
//=========================================================================================
public class ResetSpEventLogs extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Resetting SP event logs";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   public long getExpectedDuration()
   {
      return 5000;
   }

   //----------------------------------------------------------------------------
   //  PRECONDITION  -   None
   //
   //  EXIT WHEN     -   Always
   //
   //  ERROR WHEN    -   Should never see this.
   //
   //  RETRY WHEN    -   Should never see this.
   //----------------------------------------------------------------------------
   public boolean isProcessComplete()
                               throws Exception
   {
      String ipA = _data.getSpAIp();
      String ipB = _data.getSpBIp();
      String logFile = _data.getLogFile();
      // setNoPoll(true) is set once and applies to all four commands below.
      FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this);
      cmd.setNoPoll(true);

      _data.println("Saving and clearing SP event logs.");
      // An SP with a null or empty address is skipped, so with one SP only one log is saved and
      // cleared. Unlike ResetStatistics, the address is not trimmed first.
      if (ipA != null && ipA.length() > 0)
      {
         // getlog must run before clearlog on the same SP, or the saved file would hold the
         // already-cleared log. Each SP's log goes to its own file, while clearlog output goes to
         // the shared log file.
         cmd.exec(ipA, new String[]{ "getlog" }, _data.getFilePath("oldSpALog.txt"));
         cmd.exec(ipA, new String[]{ "clearlog" }, logFile);
      }
      if (ipB != null && ipB.length() > 0)
      {
         cmd.exec(ipB, new String[]{ "getlog" }, _data.getFilePath("oldSpBLog.txt"));
         cmd.exec(ipB, new String[]{ "clearlog" }, logFile);
      }

      return true;
   }   // End of method - isProcessComplete
}
