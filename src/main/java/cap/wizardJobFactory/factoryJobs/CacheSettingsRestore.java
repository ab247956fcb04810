package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;

/**
 * A follow-up job that writes saved cache sizes and states back to the array. The job that creates
 * it fills in the shared CacheSettings object and then hands it over.
 */
public class CacheSettingsRestore
  extends FactoryJobAdapter { private static final String JOB_DESCRIPTION = "Restoring Cache Statistics";
                              private static final String[] SETCACHEOFF_CMD =
                                { "setcache", "-wc", "0", "-rca", "0", "-rcb",
                                  "0" };
                              /**
                               * This is the same object the creating job fills in its own
                               * isProcessComplete, so it holds the values read from getcache by
                               * the time this job runs.
                               */
                              private CacheSettings _settings;


                              @Override public String getDescription()
  {
      return "Restoring Cache Statistics";
  } // end of getDescription()

                              @Override public long getExpectedDuration()
  {
      return 500 * 10;
  } // end of getExpectedDuration()

                                /**
                                 * The creating job is passed to the superclass constructor. The
                                 * settings reference is kept as it is, not copied.
                                 */
                                CacheSettingsRestore(FactoryJobAdapter job,
                                                     CacheSettings settings)
  {
      super(job);
      _settings = settings;
  } // end of CacheSettingsRestore()

                              @Override public boolean isProcessComplete() throws Exception
  {
      // When every saved value is 0, nothing is sent to the array.
      if (_settings.isCacheUnset())
      {
          _data.println("\tNo changes to cache settings required.");
      } // end of if ()
      else
      {
          String ip = _data.getSpIp();
          // Commands are sent only when there is an SP address and the array is not Navi Express.
          if ((ip != null) && (ip.length() > 0) && !_data.isNaviExpress())
          {
              FactoryCliCmd cmd =
                  new FactoryCliCmd(_data.getUI().getOwner(),
                                    _data.getProfile(), this);
              // The restore runs in three steps: disable all caches, write the saved sizes, then
              // set the states back. Sizes are therefore only written while the caches are
              // disabled.
              cmd.exec(ip, SETCACHEOFF_CMD);
              cmd.exec(ip,
                       new String[] { "setcache", "-wsza",
                                      Long.toString(_settings.wsza), "-wszb",
                                      Long.toString(_settings.wszb), "-rsza",
                                      Long.toString(_settings.rsza), "-rszb",
                                      Long.toString(_settings.rszb) });
              // The saved states are sent as read. For example, wcState 1 with rcaState 0 and
              // rcbState 1 becomes setcache -wc 1 -rca 0 -rcb 1.
              cmd.exec(ip,
                       new String[] { "setcache", "-wc",
                                      Long.toString(_settings.wcState), "-rca",
                                      Long.toString(_settings.rcaState), "-rcb",
                                      Long.toString(_settings.rcbState) });
          } // end of if ()
      } // end of else

      return true;
  } // end of isProcessComplete()

}
