/*
 * Queries the agent on each configured storage processor with getagent and appends each result to
 * the report file. The job fails only if none of those queries succeeded. One FactoryCliCmd is
 * reused for SP A and then SP B, and an address that is null or empty is skipped.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.commapi.stateManagement.JobException;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

public class AgentInformation extends FactoryJobAdapter
{
    private static final String JOB_DESCRIPTION = "Retrieving Storage Processor agent information";
    private static final String[] GETAGENT_CMD = { "getagent" };

    public String getDescription() {
        return JOB_DESCRIPTION;
    }

    public long getExpectedDuration() {
        return 2400;
    }

    public boolean isProcessComplete() throws Exception {
        int count = 0;
        int errors = 0;
        FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);
        _data.WREPORT("Collecting Storage Processor agent information...", false);
        _data.WREPORT(".", false);
        String ip = _data.getSpAIp();
        // A null or empty address skips this SP, so it counts neither as an attempt nor as an
        // error.
        if (ip!=null&&ip.length()>0) {
		    _data.WREPORT("SPA agent information  -  IP: " + ip);
		    count++;
            if (!cmd.exec(ip, GETAGENT_CMD, _data.getReportFullName())) {
                errors++;
            }
        }
        ip = _data.getSpBIp();
        if (ip!=null&&ip.length()>0) {
        	_data.WREPORT("SPB agent information  -  IP: " + ip);
            count++;
            if (!cmd.exec(ip, GETAGENT_CMD, _data.getReportFullName())) {
                errors++;
            }
        }
        // Fails only when every attempted SP failed: with both addresses set and one query
        // failing, count is 2 and errors is 1, so the job passes. With no address configured,
        // count and errors are both 0, so the job also fails.
        if (count == errors) {
            throw new JobException("Error communicating with array");
        }
        return true;
    }

}
