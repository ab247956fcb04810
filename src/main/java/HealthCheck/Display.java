package HealthCheck;

/**
 * Visibility keywords of HeaderVisibility and FooterVisibility. The codes are the ones
 * ReportHeader tests: 1 always shows, 2 shows only when the entry has data, 3 never shows.
 */
public class Display
{
    public static final int ALWAYS = 1;
    public static final int IF_HAVE_DATA = 2;
    public static final int NEVER = 3;

    /**
     * Case-insensitive. An unknown name gives ALWAYS, the ReportHeader default.
     */
    public static int get_visibility(String s)
    {
        s = s.trim();
        if (s.equalsIgnoreCase("if_have_data"))
            return(IF_HAVE_DATA);
        if (s.equalsIgnoreCase("never"))
            return(NEVER);

        return(ALWAYS);
    }
}
