package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;

/**
 * Runs setstats on each storage processor unless the array is a Navi Express one, then sends one
 * getcache to the main SP address. All output goes to the report file under a banner, and the exec
 * results are ignored.
 */
public class CacheGetStats
  extends FactoryJobAdapter { private static final String JOB_DESCRIPTION = "Retrieving Cache Statistics";
                              private static final String[] SETSTATS_CMD =
                                { "setstats" };
                              private static final String[] GETCACHE_CMD =
                                { "getcache" };


                              @Override public String getDescription()
  {
      return "Retrieving Cache Statistics";
  } // end of getDescription()

                              @Override public long getExpectedDuration()
  {
      return 500 * 10;
  } // end of getExpectedDuration()

                              /**
                               * The banner goes to the report first, so the cache listing that
                               * follows appears under it.
                               */
                              @Override public boolean isProcessComplete() throws Exception
  {
      FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),
                                            _data.getProfile(), this);
      _data.WREPORT("\n********************************************************************************\n");
      _data.WREPORT("** Verify that statistics are ON and cache is restored to the original values **\n");
      _data.WREPORT("********************************************************************************\n");

      String ipA = _data.getSpAIp();
      String ipB = _data.getSpBIp();
      String ip = _data.getSpIp();

      // On Navi Express arrays no setstats is sent at all; only the getcache below can run.
      if (!_data.isNaviExpress())
      {
          if ((ipA != null) && (ipA.length() > 0))
          {
              // The boolean result of exec is not checked, so a failed setstats does not stop the
              // job.
              cmd.exec(ipA, SETSTATS_CMD, _data.getReportFullName());
          } // end of if ()

          if ((ipB != null) && (ipB.length() > 0))
          {
              cmd.exec(ipB, SETSTATS_CMD, _data.getReportFullName());
          } // end of if ()
      } // end of if (!_data.isNaviExpress())

      // getcache runs on the single SP address rather than per processor, and only after the
      // setstats calls.
      if ((ip != null) && (ip.length() > 0))
      {
          cmd.exec(ip, GETCACHE_CMD, _data.getReportFullName());
      } // end of if ()

      return true;
  } // end of isProcessComplete()

}
