/*
 * Holds the fully qualified class names of the Healthcheck jobs as string constants. HCKService
 * passes these names to JobProcessor.add, and each sub-processor uses a job factory taken from
 * HCKBackendData. Because the values are class names, renaming or moving a job class means
 * updating its string here.
 */
package com.emc.navisphere.service.Healthcheck.jobFactory;

public class HCKFactoryJobs
{

    //
    // Clariion Facilities..
    //
    public static final String INITIALIZE_JOB =
        "com.emc.navisphere.service.Healthcheck.jobs.InitializeJob";
    /**
     * AGENT_INFORMATION, RETRIEVE_RLSSTATUS_LOG, CREATE_LIST_OF_DISKS and VERIFY_NO_BOUND_LUNS are
     * queued by the system check only when the data reports a version newer than FlareR16.
     */
    public static final String AGENT_INFORMATION =
        "com.emc.navisphere.service.Healthcheck.jobs.AgentInformation";
    public static final String RETRIEVE_RLSSTATUS_LOG =
        "com.emc.navisphere.service.Healthcheck.jobs.RetrieveRlsStatusLog";
    public static final String VERIFY_CONNECTIVITY =
        "com.emc.navisphere.service.Healthcheck.jobs.VerifyConnectivity";
    public static final String ZERO_DISKS =
        "com.emc.navisphere.service.Healthcheck.jobs.ZeroDisks";
    public static final String FBI_AUTO_START =
        "com.emc.navisphere.service.Healthcheck.jobs.FBIAutoStart";
    public static final String CREATE_LIST_OF_DISKS =
        "com.emc.navisphere.service.Healthcheck.jobs.CreateDiskList";
    public static final String VERIFY_PRIVILEGED_USER_ACCESS =
        "com.emc.navisphere.service.Healthcheck.jobs.VerifyPrivilegedUserAccess";
    public static final String VERIFY_NO_BOUND_LUNS =
        "com.emc.navisphere.service.Healthcheck.jobs.VerifyNoBoundLUNs";
    public static final String CACHE_GET_STATS =
        "com.emc.navisphere.service.Healthcheck.jobs.CacheGetStats";
    public static final String CACHE_SETTINGS_TO_OFF =
        "com.emc.navisphere.service.Healthcheck.jobs.CacheSettingsToOff";
    public static final String CACHE_SETTINGS_TO_ON =
        "com.emc.navisphere.service.Healthcheck.jobs.CacheSettingsToOn";
    /**
     * Queued together with VERIFY_CRU_ERRORS, in that order, as the data-capture step of the
     * default mode.
     */
    public static final String SPCOLLECT_NO_WIZARD =
        "com.emc.navisphere.service.Healthcheck.jobs.SpCollectNoWizard";
    public static final String VERIFY_CRU_ERRORS =
        "com.emc.navisphere.service.Healthcheck.jobs.VerifyCRUErrors";
    /**
     * LOAD_FILES_INTO_CAP, GENERATE_ISSUES_HTML and ZIP_WORKING_DIRECTORY form the report step and
     * are queued in that order.
     */
    public static final String LOAD_FILES_INTO_CAP =
        "com.emc.navisphere.service.Healthcheck.jobs.LoadFilesIntoCap";
    public static final String GENERATE_ISSUES_HTML =
        "com.emc.navisphere.service.Healthcheck.jobs.GenerateIssuesHtml";
    public static final String ZIP_WORKING_DIRECTORY =
        "com.emc.navisphere.service.Healthcheck.jobs.ZipWorkingDirectory";

    // spCollect option
    public static final String START_SPCOLLECT =
        "com.emc.navisphere.service.Healthcheck.jobs.StartSpCollect";

    public static final String WAIT_UNTIL_TIME_TO_START_SPCOLLECT =
        "com.emc.navisphere.service.Healthcheck.jobs.WaitUntilTimeToStartSpCollect";
    
    //SPCollect options
    public static final String MANAGEFILES_LIST =
        "com.emc.navisphere.service.Healthcheck.jobs.ManageFileJob";
    /**
     * The recent-check mode queues SP_TIME, MANAGEFILES_LIST and RETRIEVE_RECENT_SPCOLLECT_TIME,
     * in that order.
     */
    public static final String SP_TIME =
        "com.emc.navisphere.service.Healthcheck.jobs.SPTime";
    /**
     * The download mode queues MANAGEFILES_LIST before this job.
     */
    public static final String RETRIEVE_SPCOLLECT =
    	"com.emc.navisphere.service.Healthcheck.jobs.RetrieveRecentSPCollectFile";
    public static final String RETRIEVE_RECENT_SPCOLLECT_TIME =
    	"com.emc.navisphere.service.Healthcheck.jobs.RetrieveRecentSPCollectTime";
}
