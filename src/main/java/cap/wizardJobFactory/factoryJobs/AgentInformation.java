/*
 * Runs the getagent command on each storage processor that has an IP address and sends its output
 * to the report file. It fails only when every attempted command fails, and that includes the case
 * where neither address is set.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.commapi.stateManagement.JobException;

public class AgentInformation
    extends FactoryJobAdapter { private static final String JOB_DESCRIPTION = "Retrieving Storage Processor agent information";
                                private static final String[] GETAGENT_CMD = { "getagent" };


                                @Override public String getDescription()
  {
      return "Retrieving Storage Processor agent information";
  } // end of getDescription()

                                @Override public long getExpectedDuration()
  {
      return 240 * 10;
  } // end of getExpectedDuration()

                                @Override public boolean isProcessComplete() throws Exception
  {
      // count is the number of processors tried and errors is the number of failed commands. With
      // both IPs set and only SPB failing, count is 2 and errors is 1, so the job succeeds.
      int count = 0, errors = 0;
      FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),
                                            _data.getProfile(), this);
      _data.WREPORT("Collecting Storage Processor agent information...",
                    false);
      _data.WREPORT(".", false);

      String ipA = _data.getSpAIp();
      String ipB = _data.getSpBIp();

      // A null or empty address skips that processor, so it adds to neither count nor errors.
      if ((ipA != null) && (ipA.length() > 0))
      {
          _data.WREPORT("SPA agent information" + "  -  " + "IP" + ": " + ipA);
          count++;

          // A false return from exec counts as one failure. The command output goes to the report
          // file.
          if (!cmd.exec(ipA, GETAGENT_CMD, _data.getReportFullName()))
          {
              errors++;
          } // end of if ()
      } // end of if ((ipA != null) && (ipA.length() > 0))

      if ((ipB != null) && (ipB.length() > 0))
      {
          _data.WREPORT("SPB agent information" + "  -  " + "IP" + ": " + ipB);
          count++;

          if (!cmd.exec(ipB, GETAGENT_CMD, _data.getReportFullName()))
          {
              errors++;
          } // end of if ()
      } // end of if ((ipB != null) && (ipB.length() > 0))

      // With no IP set, both counters stay 0 and this branch throws too.
      if (count == errors)
      {
          throw new JobException("Error communicating with array");
      } // end of if ()

      return true;
  } // end of isProcessComplete()

}
