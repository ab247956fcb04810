package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

/**
 * Records the array's current cache settings and can then switch the cache on with fixed sizes for
 * a test. It also schedules a CacheSettingsRestore job that shares the same CacheSettings object.
 * performInitialization must run first, because it creates the object that isProcessComplete
 * fills.
 */
public class CacheSettingsToOn
    extends FactoryJobAdapter {
    /**
     * The write cache size used for both SPs in SETCACHESIZE_CMD. It matches the 300 MB printed
     * after the change.
     */
    public static final int CACHE_WRITESIZE = 300;
    /**
     * The read cache size used for both SPs in SETCACHESIZE_CMD. It matches the 50 MB printed
     * after the change.
     */
    public static final int CACHE_READSIZE = 50;
    private static final String JOB_DESCRIPTION = "Setting memory cache ON";
    private static final String[] GETCACHE_CMD = { "getcache" };
    private static final String[] SETCACHEOFF_CMD =
    { "setcache", "-wc", "0", "-rca", "0", "-rcb", "0" };
    /**
     * The numbers are turned into strings once, when the class loads, so changing the constants
     * changes the command but not the fixed messages printed later.
     */
    private static final String[] SETCACHESIZE_CMD =
    { "setcache", "-wsza", Integer.toString(CACHE_WRITESIZE), "-wszb", Integer.toString(CACHE_WRITESIZE),
        "-rsza", Integer.toString(CACHE_READSIZE), "-rszb", Integer.toString(CACHE_READSIZE) };
    private static final String[] SETCACHEON_CMD =
    { "setcache", "-wc", "1", "-rca", "1", "-rcb", "1" };
    private CacheSettings _settings;


    @Override public String getDescription()
    {
        return "Setting memory cache ON";
    } // end of getDescription()

    @Override public long getExpectedDuration()
    {
        return 500 * 10;
    } // end of getExpectedDuration()

    /**
     * The restore job holds the same settings object that isProcessComplete fills. On Navi Express
     * arrays no object is created and no restore job is chained.
     */
    @Override public IAbstractJob performInitialization()
    {
        if (!_data.isNaviExpress())
        {
            _settings = new CacheSettings();
            return new CacheSettingsRestore(this, _settings);
        } // end of if ()

        return null;
    } // end of performInitialization()

    @Override public boolean isProcessComplete() throws Exception
    {
        String ip = _data.getSpIp();
        if ((ip != null) && (ip.length() > 0) && !_data.isNaviExpress())
        {
            FactoryCliCmd cmd =
                new FactoryCliCmd(_data.getUI().getOwner(), _data.getProfile(),
                                  this);
            _data.println("Saving original cache settings:");
            cmd.exec(ip, GETCACHE_CMD);
            _settings.read(cmd.getOutput());

            // The change is made only when every parsed value is 0. In any other case the job
            // prints that the settings already match and sends nothing.
            if (_settings.isCacheUnset())
            {
                _data.println("\tRC A: " +
                              ((_settings.rcaState ==
                                1) ? "Enabled" : "Disabled") + " (" +
                              _settings.rsza + " MB)");
                _data.println("\tRC B: " +
                              ((_settings.rcbState ==
                                1) ? "Enabled" : "Disabled") + " (" +
                              _settings.rszb + " MB)");
                _data.println("\tWC:   " + ((_settings.wcState == 1) ? "Enabled" : "Disabled") + " (SP A: " + _settings.wsza + " MB, SP B: " + _settings.wszb + " MB)");

                _data.println("Turning cache ON during the test:");
                // The order is: caches off, sizes set to 300 MB write and 50 MB read per SP, then
                // caches on. Output goes to the log file.
                cmd.exec(ip, SETCACHEOFF_CMD, _data.getLogFile());
                cmd.exec(ip, SETCACHESIZE_CMD, _data.getLogFile());
                cmd.exec(ip, SETCACHEON_CMD, _data.getLogFile());
                // These lines are fixed text and are not read back from the array.
                _data.println("\tRC A: Enabled (50 MB)");
                _data.println("\tRC B: Enabled (50 MB)");
                _data.println("\tWC:   Enabled (SP A: 300 MB, SP B: 300 MB)");
            } // end of if (_settings.isCacheUnset())
            else
            {
                _data.println("Cache settings already match required test settings.");
            }
        } // end of if ((ip != null) && (ip.length() > 0) && !_data.isNaviExpress())

        return true;
    } // end of isProcessComplete()

}
