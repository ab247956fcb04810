package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job;

import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

public class LanguagePackageJobFactory {
    /**
     * Creates the job that runs the given task.
     * 
     * @param task the task model
     * @param cutHost the host the job runs against
     * @return <tt>null</tt> if the task model is not correct.
     */
    public static JobAdapter createJobforTask(LanguagePackageTask task, CutHost cutHost) {
        if (task == null) {
            return null;
        }
        String id = task.getId();
        if (id == null) {
            return null;
        }
        if (id.startsWith("upload_language_pack_")) {
            return new UploadLanguagePackageJob(task, cutHost);
        } else if (id.startsWith("install_language_pack_")) {
            return new InstallLanguagePackageJob(task, cutHost);
        } else if ("restart_tomcat".equalsIgnoreCase(id)) {
            return new RestartTomcatJob(task, cutHost);
        } else if ("failover_cs".equalsIgnoreCase(id)) {
            return new FailoverControlStationJob(task, cutHost);
        }
        // Unknown task id
        return null;
    }

}
