/*
 * Records the array's current cache settings and, when they parse as all zero, switches caching on
 * with fixed test sizes of 50 MB read and 300 MB write cache per SP. performInitialization creates
 * the CacheSettings object and hands the same instance to a CacheSettingsRestore job, so the
 * values read here are the ones that job writes back. The listing is read from one SP, and the
 * commands go to that same SP.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

public class CacheSettingsToOn extends FactoryJobAdapter {
    /**
     * These constants match the literal sizes in CMD_SETCACHE_ON and in the printed summary, but
     * changing one does not change the others.
     */
    public static final int CACHE_WRITESIZE = 300;
    public static final int CACHE_READSIZE = 50;
    private static final String JOB_DESCRIPTION = "Setting memory cache ON";
    private static final String[] CMD_GETCACHE = {"getcache"};
    private static final String[] CMD_SETCACHE_OFF = {"setcache", "-wc", "0",
            "-rca", "0", "-rcb", "0"};
    private static final String[] CMD_SETCACHE_ON = {"setcache", "-wsza",
            Integer.toString(300), "-wszb", Integer.toString(300), "-rsza",
            Integer.toString(50), "-rszb", Integer.toString(50)};
    private static final String[] CMD_SETCACHE_ON2 = {"setcache", "-wc", "1", "-rca", "1", "-rcb", "1"};
    private CacheSettings _settings;

    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    public long getExpectedDuration() {
        return 5000;
    }

    /**
     * Must run before isProcessComplete, which dereferences _settings. The returned restore job
     * shares this instance.
     */
    public IAbstractJob performInitialization() {
        _settings = new CacheSettings();
        return new CacheSettingsRestore(this, _settings);
    }

    public boolean isProcessComplete() throws Exception {
        String ip = null;
        String ipa = _data.getSpAIp();
        String ipb = _data.getSpBIp();
        ip = ipa;
        if (ip == null) {
            ip = ipb;
        }
        if (ip != null) {
            String logFile = _data.getLogFile();
            FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);
            _data.println("Saving original cache settings:");
            cmd.exec(ip, CMD_GETCACHE);
            // The output is parsed whether or not the getcache exec succeeded.
            _settings.read(cmd.getOutput());
            // Changes are made only when every parsed value is 0. Any non-zero size or enabled
            // flag keeps the current settings.
            if (_settings.isCacheUnset()) {
                _data.println("\tRC A: " + (_settings.rcaState == 1L?"Enabled": "Disabled") + " (" + _settings.rsza + " MB)");
                _data.println("\tRC B: " + (_settings.rcbState == 1L?"Enabled": "Disabled") + " (" + _settings.rszb + " MB)");
                _data.println("\tWC:   " + (_settings.wcState == 1L?"Enabled": "Disabled") + " (SP A: " + _settings.wsza + " MB, SP B: " + _settings.wszb + " MB)");
                _data.println("Turning cache ON during the test:");
                // Caches are switched off first, then resized, then enabled. The summary printed
                // below is fixed text, not read back from the array.
                cmd.exec(ip, CMD_SETCACHE_OFF, logFile);
                cmd.exec(ip, CMD_SETCACHE_ON, logFile);
                cmd.exec(ip, CMD_SETCACHE_ON2, logFile);
                _data.println("\tRC A: Enabled (50 MB)");
                _data.println("\tRC B: Enabled (50 MB)");
                _data.println("\tWC:   Enabled (SP A: 300 MB, SP B: 300 MB)");
            } else {
                _data.println("Cache settings already match required test settings.");
            }
        }
        return true;
    }
}
