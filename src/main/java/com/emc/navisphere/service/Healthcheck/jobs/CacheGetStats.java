/*
 * Writes a banner to the report, re-sends setstats to each SP that has an address, then appends
 * one getcache listing, so the report shows statistics and cache state at the end of the run.
 * Nothing is sent when there is no report file name.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

public class CacheGetStats extends FactoryJobAdapter {
    private static final String JOB_DESCRIPTION = "Retrieving Cache Statistics";
    private static String[] CMD_SETSTATS = {"setstats"};
    private static String[] CMD_GETCACHE = {"getcache"};

    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    public long getExpectedDuration() {
        return 5000;
    }

    public boolean isProcessComplete() throws Exception {
        String ip = null;
        String ipa = _data.getSpAIp();
        String ipb = _data.getSpBIp();
        // getcache goes to SP A when its address is set, otherwise to SP B. Only null counts as
        // unset here, not an empty string.
        ip = ipa;
        if (ip == null)
            ip = ipb;
        String reportName = _data.getReportFullName();
        if (reportName != null) {
            FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);
            _data.WREPORT("\n********************************************************************************\n");
            _data.WREPORT("** Verify that statistics are ON and cache is restored to the original values **\n");
            _data.WREPORT("********************************************************************************\n");
            // exec results are ignored, so an SP that fails to answer does not fail this job.
            if (ipa != null)
                cmd.exec(ipa, CMD_SETSTATS, reportName);
            if (ipb != null)
                cmd.exec(ipb, CMD_SETSTATS, reportName);
            if (ip != null)
                cmd.exec(ip, CMD_GETCACHE, reportName);
        }
        return true;
    }
}
