/*
 * Queries disk and LUN status from the main storage processor and appends the disks it finds to
 * the shared disk list. It also copies the query's log lines to the output and marks progress with
 * dots in the report.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.ArrayGetDisk;
import com.emc.navisphere.commapi.stateManagement.JobException;

import java.util.Vector;

public class CreateDiskList
  extends FactoryJobAdapter { private static final String JOB_DESCRIPTION = "Generating disk inventory";


                              @Override public String getDescription()
  {
     return "Generating disk inventory";
  } // end of getDescription()

                              @Override public long getExpectedDuration()
  {
     return 120 * 10;
  } // end of getExpectedDuration()

                              @Override public boolean isProcessComplete() throws Exception
  {
      String ip = _data.getSpIp();
      // Without an SP address the query is skipped, but the closing dot is still written and the
      // job succeeds.
      if ((ip != null) && (ip.length() > 0))
      {
          ArrayGetDisk cmd =
              new ArrayGetDisk(_data.getProfile(), ip, true);

          _data.WREPORT(".", false);

          // On failure the error is reported first and then the job is aborted with a
          // JobException.
          if (!cmd.runCommand())
          {
              cmd.reportError();
              throw new JobException("Unable to get detailed status information about LUNS bound to disks.");
          } // end of if ()

          Vector diskList = _data.getDiskList();
          // Disks are appended, not substituted, so running the job twice adds the same disks
          // again.
          diskList.addAll(cmd.getDiskList());
          Vector log = cmd.getLog();
          int size = log.size();
          // Each log entry is cast to String before printing, so the vector is expected to hold
          // only strings.
          for (int i = 0; i < size; i++)
          {
              String msg = (String)log.get(i);
              _data.println(msg);
          } // end of for (int i = 0; i < size; i++)
      } // end of if (ip != null && ip.length() > 0)

      _data.WREPORT(".", false);
      return true;
  } // end of isProcessComplete()

}
