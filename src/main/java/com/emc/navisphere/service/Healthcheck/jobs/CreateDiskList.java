/*
 * Fetches the disk list with LUN counts from one SP and turns it into the disk inventory. When the
 * command fails, it reports the error, records a bound-LUNs issue and sets the skip-zero-disk flag
 * instead.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

public class CreateDiskList extends FactoryJobAdapter {
    private static final String JOB_DESCRIPTION = "Generating disk inventory";
    private static final String[] CMD_GETDISK = {"getdisk", "-numluns"};

    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    public long getExpectedDuration() {
        return 1200;
    }

    public boolean isProcessComplete() throws Exception {
        // _rscMgr is refreshed on each run because the failure branch looks up the issue text
        // through it.
        _rscMgr = _data.getRscMgr();
        String ip = null;
        String ipa = _data.getSpAIp();
        String ipb = _data.getSpBIp();
        ip = ipa;
        if (ip == null) {
            ip = ipb;
        }
        // With neither SP address set, nothing runs and the job still completes successfully.
        if (ip != null) {
            FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);
            _data.WREPORT(".", false);
            if (!cmd.exec(ip, CMD_GETDISK)) {
                cmd.reportError();
                _data.addHCKIssue(_rscMgr.getString("CAP_BOUND_LUNS_DISKS_ERROR"));
                _data.setSkipZeroDisk(true);
            } else {
                _data.createDiskInventory(cmd.getOutput(), true);
                _data.WREPORT(".", false);
            }
        }
        return true;
    }
}
