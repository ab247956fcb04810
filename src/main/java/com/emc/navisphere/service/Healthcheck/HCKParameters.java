/*
 * Defines the parameter key names used by the health check and builds a formatted usage text for
 * some of them. The help table pairs a key with its description, and help() prints the keys in a
 * left column. Each description is wrapped into the remaining width of the line. Several keys,
 * such as PORT and IS_HCK, have no help entry and so never appear in the output.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.clariion.utility.StringUtility;

public class HCKParameters {
    /**
     * Target line width; the description width is this minus the key column width.
     */
    private static final int LINE_LENGTH = 78;

    public static final String ARRAY_SERIAL_NUMBER = "serial";
    public static final String BASE_PATH = "basePath";
    public static final String CHECK_INTERVAL = "checkInterval";
    public static final String DISPLAY_STEP_DESCRIPTIONS = "descriptions";
    public static final String ENABLE_TOTAL_TIMEOUT_WAIT = "enableTotalTimeoutWait";
    public static final String FLARE_REVISION = "revision";
    public static final String MAX_NO_PROGRESS_WAIT = "maxNoProgressWait";
    public static final String OUTPUT_PATH = "outputPath";
    public static final String RLS_MONITOR_TIME = "RlsMonitorTime";
    public static final String REPORT_STEP_PROGRESS = "ReportStepProgress";
    public static final String REPORT_NAME_BASE = "reportBasename";
    public static final String SPA_IP_ADDRESS = "spa";
    public static final String SPB_IP_ADDRESS = "spb";
    public static final String TOTAL_TIMEOUT_WAIT = "totalTimeOutWait";
    public static final String RUN_SPCOLLECT = "spCollect";
    public static final String HEALTHCHECK = "Healthcheck";
    public static final String RESOURCE_MANAGER = "ResourceManager";
    public static final String NUMBER_OF_SPS = "NumberOfSps";
    public static final String IS_HCK = "HCK";
    public static final String RECENT_SPCOLLECT_CHECK = "RecentSPCollectCheck";
    public static final String DOWNLOAD_RECENT_SPCOLLECT = "DownloadSPCollectCheck";
    public static final String RECENT_SPA_SPCOLLECT_TIME = "RecentSPASPCollectTime";
    public static final String RECENT_SPB_SPCOLLECT_TIME = "RecentSPBSPCollectTime";
    public static final String PORT = "Port";
    
    /**
     * Rows of {key, description}; help() prints them in this order.
     */
    private static final String [][] USAGE_HELP =
    {
        {BASE_PATH, "The working directory used to locate configuration information."},
        {CHECK_INTERVAL, "Amount of time to sleep between checking progress of SPCollect"},
        {DISPLAY_STEP_DESCRIPTIONS, "Job descriptions for the three stages of processing. These are : Initial System Check, Capturing Configuration Data, Generating Issues Report"},
        {ENABLE_TOTAL_TIMEOUT_WAIT, "If set to false, does not check for SPcollect maximum time. If SPCollect hangs, the capture process will never complete. Default true"},
        {MAX_NO_PROGRESS_WAIT, "Max amount of time to wait before cancelling SPCollect capture due to no progress detected. Default 10 minutes."},
        {NUMBER_OF_SPS, "Number of SPs that we should be communicating to"},
        {OUTPUT_PATH, "The working path used to store data. Directories may created off of this path for temporary storage."},
        {FLARE_REVISION, "Revision of FLARE"},
        {REPORT_NAME_BASE, "Name of the outoput report. Default: Healthcheck.txt"},
        {RLS_MONITOR_TIME, "Amount of time to spend genrating backend activity for Rls-Monitoring. Default: 0"},
        {ARRAY_SERIAL_NUMBER, "Serial number of the array"},
        {SPA_IP_ADDRESS, "IP address of the array - storage processor A"},
        {SPB_IP_ADDRESS, "IP address of the array - storage processor B"},
        {RESOURCE_MANAGER, "specifiy language resource manager to use for different language xlation"},
        {RUN_SPCOLLECT, "Start SPCollect on the array, without capturing any data or performing any other checks. This option does not produce any data files."},
        {TOTAL_TIMEOUT_WAIT, "Max amount of time to wait before cancelling SPCollect. Default 30 minutes"},
    };
    
    
    public static String help()
    {
        // The key column is at least 8 characters wide, even if every key is shorter.
        int len,maxLen = 8;
        for(int i=0;i<USAGE_HELP.length;i++)
        {
            len = USAGE_HELP[i][0].length();
            if(len > maxLen)
            {
                maxLen = len;
            }
        }
        // Two extra characters separate the key from its description. Here the longest key is
        // "enableTotalTimeoutWait" (22), so maxLen is 24 and the description width is 78 - 24 =
        // 54.
        maxLen += 2;
        String help;
        String helpStr = "";
        
        for(int i=0;i<USAGE_HELP.length;i++)
        {
            help = USAGE_HELP[i][1];
            helpStr += StringUtility.pad(USAGE_HELP[i][0], maxLen);
            while(true)
            {
                // The width is recomputed on each pass but is the same for every line of one
                // entry.
                len = LINE_LENGTH - maxLen;
                if(help.length() < len )
                {
                    helpStr += help;
                    help = "";
                }
                else
                {
                    // Cuts at exactly len characters, not at word boundaries, so a word can break
                    // across lines; the remainder is re-prefixed with prepad before the next pass.
                    helpStr += help.substring(0,len);
                    help = StringUtility.prepad(help.substring(len), maxLen);
                }
                // Every output line, including an entry's last, ends with the platform line
                // separator.
                helpStr+=System.getProperty("line.separator");
                if(help.length() <= 0)
                {
                    break;
                }
                
            }

        }
        return helpStr;
    }

}
