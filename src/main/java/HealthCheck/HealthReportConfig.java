/*
 * Holds the settings for one report run: main fills it through setters while walking the parsed
 * command line, and the report reads them back through getters. The integer settings start at -1,
 * and the string parsers below also return -1 for "Default", so -1 means the report's own default
 * applies. Setting a user report file clears any built-in report type chosen before it. The static
 * helpers turn the detail and sort names shown to users into these integer codes.
 */
package HealthCheck;

import java.io.File;

public class HealthReportConfig
{
    /**
     * Number of days of log to report on: -1 keeps the report default, and main stores 0 when -A
     * is given.
     */
    private int           report_window = -1;
    /**
     * Detail code in the scheme of getDetailFromString: -1 for default, 1 to 4 from brief to full,
     * and 5 for the Hidden name.
     */
    private int           detail_level  = -1;
    /**
     * Sort code in the scheme of getSortFromString: -1 for default, 1 for by date, 2 for by fru.
     */
    private int           sort_key      = -1;
    /**
     * Stays null when no built-in type was chosen or after setUserReportFile.
     */
    private ConfigInfo    report_type   = null;
    private String        user_report   = null;
    
    private boolean       dump          = false;
    private boolean       debug         = false;
    private boolean       verbose       = false;
    /**
     * Starts true, unlike the other flags, so issues are generated unless a caller turns them off.
     */
    private boolean       issues        = true;
    private boolean       decimal       = false;
    
    /**
     * Static, so every instance shares these widths. No method here assigns them, so within this
     * code they stay -1.
     */
    private static int    global_width  = -1;
    private static int    short_width   = -1;
    private static int    med_width     = -1;
    private static int    long_width    = -1;
    
    public HealthReportConfig()
    {
    }
    
    public void setWindow(int days)
    {
        report_window = days;
    }
    
    public void setDetail(int detail)
    {
        detail_level = detail;
    }
    
    public void setSortKey(int sort)
    {
        sort_key = sort;
    }
    
    public void setReportType(String cfgName)
    {
        report_type = new ConfigInfo(cfgName);
    }
    
    public void setReportType(int cfgNum)
    {
        report_type = new ConfigInfo(cfgNum);
    }
    
    public void setUserReportFile(String name)
    {
        user_report = name;
        // Drops any built-in type chosen earlier. The reverse does not happen: a later
        // setReportType leaves user_report in place.
        report_type = null;
    }
    
    public void setDumpReport(boolean doIt)
    {
        dump = doIt;
    }
    
    public void setDebug(boolean doIt)
    {
        debug = doIt;
    }
    
    public void setVerbose(boolean doIt)
    {
        verbose = doIt;
    }
    
    public void setGenIssues(boolean doIt)
    {
        issues = doIt;
    }
    
    public void setFormatDecimal(boolean doIt)
    {
        decimal = doIt;
    }
    
    public int getWindow()
    {
        return(report_window);
    }
    
    public int getReportDetail()
    {
        return(detail_level);
    }
    
    public int getSortKey()
    {
        return(sort_key);
    }
    
    public ConfigInfo getReportType()
    {
        return(report_type);
    }
    
    public File getUserReportFile()
    {
        // Builds a new File from the stored name on each call, or returns null when no file was
        // named.
        return(user_report == null ? null : new File(user_report));
    }
    
    public int getGlobalWidth()
    {
        return(global_width);
    }
    
    public int getShortWidth()
    {
        return(short_width);
    }
    
    public int getMediumWidth()
    {
        return(med_width);
    }
    
    public int getLongWidth()
    {
        return(long_width);
    }
    
    public boolean getDumpReport()
    {
        return(dump);
    }
    
    public boolean getDebug()
    {
        return(debug);
    }
    
    public boolean getVerbose()
    {
        return(verbose);
    }
    
    public boolean getGenIssues()
    {
        return(issues);
    }
    
    public boolean getFormatDecimal()
    {
        return(decimal);
    }
    
    /**
     * Kept in code order: indices 1 to 4 equal the codes getDetailFromString returns for those
     * names, while Default at index 0 maps to -1, not 0.
     */
    public static String[] getDetailValues()
    {
        String[] ret = new String[5];
        ret[0] = "Default";
        ret[1] = "Brief";
        ret[2] = "BriefCounts";
        ret[3] = "FullCounts";
        ret[4] = "Full";
        
        return(ret);
    }
    
    public static String[] getDetailHelps()
    {
        String[] ret = new String[5];
        ret[0] = "Use report default detail level.";
        ret[1] = "Summary report showing only counts for each event type.";
        ret[2] = "Summary report showing per-fru event counts where relevant.";
        ret[3] = "Full report showing per-fru event counts where relevant.";
        ret[4] = "Full report showing log entries for all events.";
        
        return(ret);
    }
        
    /**
     * Compares case-insensitively. Any unlisted name, e.g. "summary", falls through to 4 (Full),
     * not to the default. "Hidden" gives 5, which getDetailValues does not offer. A null argument
     * throws NullPointerException on the first comparison.
     */
    public static int getDetailFromString(String str)
    {
        if (str.equalsIgnoreCase("Default"))
            return(-1);
        if (str.equalsIgnoreCase("Brief"))
            return(1);
        if (str.equalsIgnoreCase("BriefCounts"))
            return(2);
        if (str.equalsIgnoreCase("FullCounts"))
            return(3);
        if (str.equalsIgnoreCase("Full"))
            return(4);
        if (str.equalsIgnoreCase("Hidden"))
            return(5);
        
        return(4);
    }
    
    public static String[] getSortValues()
    {
        String[] ret = new String[3];
        ret[0] = "Default";
        ret[1] = "ByDate";
        ret[2] = "ByFru";

        return(ret);
    }
    
    public static String[] getSortHelps()
    {
        String[] ret = new String[3];
        ret[0] = "Use report default detail level.";
        ret[1] = "Sort log entries by date.";
        ret[2] = "Sort log entries by fru.";

        return(ret);
    }
    
    /**
     * Also accepts the short forms "Date" and "Fru". Any unknown name yields 1, which sorts by
     * date.
     */
    public static int getSortFromString(String str)
    {
        if (str.equalsIgnoreCase("Default"))
            return(-1);
        if (str.equalsIgnoreCase("ByDate"))
            return(1);
        if (str.equalsIgnoreCase("Date"))
            return(1);
        if (str.equalsIgnoreCase("ByFru"))
            return(2);
        if (str.equalsIgnoreCase("Fru"))
            return(2);
        
        return(1);
    }

}
