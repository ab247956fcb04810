/*
 * Puts the cache back to the values that CacheSettingsToOn saved in the CacheSettings object both
 * jobs share. It sends three setcache commands to one SP: disable all caches, set the four sizes,
 * then set the three enable flags. This is the same order CacheSettingsToOn uses to switch caching
 * on.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

public class CacheSettingsRestore extends FactoryJobAdapter {
    private static final String JOB_DESCRIPTION = "Restoring Cache Statistics";
    private static final String[] CMD_SETCACHE_OFF = { "setcache", "-wc", "0",
            "-rca", "0", "-rcb", "0" };
    private CacheSettings _settings;

    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    public long getExpectedDuration() {
        return 5000;
    }

    /**
     * The settings object must be the instance that CacheSettingsToOn filled; this job only reads
     * it.
     */
    CacheSettingsRestore(FactoryJobAdapter job, CacheSettings settings) {
        super(job);
        _settings = settings;
    }

    public boolean isProcessComplete() throws Exception {
        // Only when every saved value is 0 were the settings changed, so only then are commands sent.
        if (!_settings.isCacheUnset()) {
            _data.println("\tNo changes to cache settings required.");
        } else {
            String ip = null;
            String ipa = _data.getSpAIp();
            String ipb = _data.getSpBIp();
            ip = ipa;
            if (ip == null)
                ip = ipb;
            // SP A is used when its address is set, otherwise SP B. With neither set, nothing is
            // sent.
            if (ip != null) {
                FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);
                // Caches are disabled before resizing and are re-enabled last with the saved
                // flags, so a saved state of 0 leaves that cache off.
                cmd.exec(ip, CMD_SETCACHE_OFF);
                cmd.exec(ip, new String[]{"setcache", "-wsza",
                        Long.toString(_settings.wsza), "-wszb",
                        Long.toString(_settings.wszb), "-rsza",
                        Long.toString(_settings.rsza), "-rszb",
                        Long.toString(_settings.rszb)});
                cmd.exec(ip, new String[]{"setcache", "-wc",
                        Long.toString(_settings.wcState), "-rca",
                        Long.toString(_settings.rcaState), "-rcb",
                        Long.toString(_settings.rcbState)});
            }
        }
        return true;
    }
}
