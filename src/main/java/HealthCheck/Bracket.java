package HealthCheck;

/**
 * Bracket keywords of HeaderBracketType and FooterBracketType, with the codes ReportHeader
 * switches on. "only" draws the delimiter line alone, "surround" puts it above and below the
 * text.
 */
public class Bracket
{
    public static final int HEADED = 1;
    public static final int FOOTED = 2;
    public static final int DOUBLE = 3;
    public static final int SEPARATED = 4;
    public static final int NONE = 5;

    /**
     * Case-insensitive. An unknown name gives NONE, the ReportHeader default.
     */
    public static int get_bracketing(String s)
    {
        s = s.trim();
        if (s.equalsIgnoreCase("headed"))
            return(HEADED);
        if (s.equalsIgnoreCase("footed"))
            return(FOOTED);
        if (s.equalsIgnoreCase("surround") || s.equalsIgnoreCase("double"))
            return(DOUBLE);
        if (s.equalsIgnoreCase("only") || s.equalsIgnoreCase("separated"))
            return(SEPARATED);

        return(NONE);
    }
}
