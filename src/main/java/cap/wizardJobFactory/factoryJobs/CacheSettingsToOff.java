package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;

/**
 * Records the array's current cache settings and reprograms the cache for a test. It also
 * schedules a CacheSettingsRestore job that shares the same CacheSettings object.
 * performInitialization must run before isProcessComplete, because it creates the settings object
 * that isProcessComplete fills.
 */
public class CacheSettingsToOff
    extends FactoryJobAdapter { private CacheSettings settings;
                                private static final String JOB_DESCRIPTION = "Setting memory cache OFF";


                                @Override public String getDescription()
    {
        return "Setting memory cache OFF";
    } // end of getDescription()

                                @Override public long getExpectedDuration()
    {
        return 500 * 10;
    } // end of getExpectedDuration()

                                /**
                                 * Both jobs get the same settings object, so whatever
                                 * isProcessComplete reads is what the restore job writes back. On
                                 * Navi Express arrays settings stays null and no restore job is
                                 * returned.
                                 */
                                @Override public IAbstractJob performInitialization()
    {
        if (!_data.isNaviExpress())
        {
            settings = new CacheSettings();
            return new CacheSettingsRestore(this, settings);
        } // end of if ()

        return null;
    } // end of performInitialization()

                                @Override public boolean isProcessComplete() throws Exception
    {
        String ip = _data.getSpIp();

        // The Navi Express check also keeps settings from being used while it is null.
        if ((ip != null) && (ip.length() > 0) && !_data.isNaviExpress())
        {
            FactoryCliCmd cmd =
                new FactoryCliCmd(_data.getUI().getOwner(), _data.getProfile(),
                                  this);

            _data.println("Setting memory...");

            _data.println("Saving original cache settings:");
            // The getcache output is not sent to a file here; it is read back through getOutput
            // and parsed.
            cmd.exec(ip, new String[] { "getcache" });
            settings.read(cmd.getOutput());

            // If the parsed output leaves every field at 0, the current settings are reported as
            // already matching and no setcache command is sent.
            if (!settings.isCacheUnset())
            {
                _data.println("\tRC A: " +
                              ((settings.rcaState ==
                                1) ? "Enabled" : "Disabled") + " (" +
                              settings.rsza + " MB)");
                _data.println("\tRC B: " +
                              ((settings.rcbState ==
                                1) ? "Enabled" : "Disabled") + " (" +
                              settings.rszb + " MB)");
                _data.println("\tWC:   " + ((settings.wcState == 1) ? "Enabled" : "Disabled") + " (SP A: " + settings.wsza + " MB, SP B: " + settings.wszb + " MB)");

                _data.println("Turning cache OFF during the test:");

                if ((ip != null) && (ip.length() > 0))
                {
                    // The three setcache calls run in this order: disable all caches, set all four
                    // sizes to 0, then set all three states back to 1. Their output goes to the
                    // log file.
                    cmd.exec(ip, new String[] { "setcache", "-wc", "0", "-rca", "0", "-rcb", "0" }, _data.getLogFile());
                    cmd.exec(ip, new String[] { "setcache", "-wsza", "0", "-wszb", "0", "-rsza", "0", "-rszb", "0" }, _data.getLogFile());
                    cmd.exec(ip, new String[] { "setcache", "-wc", "1", "-rca", "1", "-rcb", "1" }, _data.getLogFile());
                } // end of if ((ip != null) && (ip.length() > 0))
            } // end of if (settings.isCacheUnset())
            else
            {
                _data.println("Cache settings already match required test settings.");
            } // end of else
        } // end of if ((ip != null) && (ip.length() > 0) && !_data.isNaviExpress())

        return true;
    } // end of isProcessComplete()

}
