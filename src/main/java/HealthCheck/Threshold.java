/*
 * Decides whether a count of matching log entries reaches a limit, scaled for some types by
 * log-wide totals of FRUs and days. Those totals are static, set once through setFrus and setDays
 * and shared by every instance; a ReportEntry calls test with its match count.
 */
package HealthCheck;

public class  Threshold
{
    public static final int NONE = 1;
    public static final int SIMPLE = 2;
    public static final int ENTRIES = 3;
    public static final int FRU = 4;
    public static final int DAYS = 5;
    public static final int FRU_DAYS = 6;

    /**
     * Shared log-wide totals, -1 until set; a scaling test stays false until the total it uses is
     * positive.
     */
    private static int log_entries = -1;
    private static int log_frus = -1;
    private static int log_days = -1;

    private int limit_type = NONE;
    private int limit_value = -1;

    public static void setEntries( int i) { log_entries = i; }
    public static void setFrus( int i) { log_frus = i; }
    public static void setDays( int i) { log_days = i; }

    public Threshold() { }

    public Threshold( String limtype, int limval) {
        setType( limtype);
        setLimit( limval);
    }

    /**
     * Names are matched without regard to case; an unrecognised name leaves the current type
     * unchanged.
     */
    public void setType( String t) {
        if( t.equalsIgnoreCase( "none")) limit_type = NONE;
        if( t.equalsIgnoreCase( "simple")) limit_type = SIMPLE;
        if( t.equalsIgnoreCase( "entries")) limit_type = ENTRIES;
        if( t.equalsIgnoreCase( "frus")) limit_type = FRU;
        if( t.equalsIgnoreCase( "days")) limit_type = DAYS;
        if( t.equalsIgnoreCase( "fru_days")) limit_type = FRU_DAYS;
    }

    public void setLimit( int l) { limit_value = l; }

    /**
     * A limit of zero or less disables the test. SIMPLE and ENTRIES compare directly, and the
     * other types multiply the limit first: FRU_DAYS with limit 2, 3 days and 4 FRUs fires at 24
     * entries.
     */
    public boolean test( int entries) {
        if( limit_type == Threshold.NONE) return false;
        if( limit_value <= 0) return false;

        if( (limit_type == Threshold.SIMPLE) && (entries >= limit_value)) return true;
        if( (limit_type == Threshold.ENTRIES) && (entries >= limit_value)) return true;
        if( (limit_type == Threshold.FRU) && (log_frus > 0) && (entries >= (limit_value * log_frus))) return true;
        if( (limit_type == Threshold.DAYS) && (log_days > 0) && (entries >= (limit_value * log_days))) return true;
        if( (limit_type == Threshold.FRU_DAYS) && (log_days > 0) && (log_frus > 0) && (entries >= (limit_value * log_days * log_frus))) return true;

        return false;
    }

}
