/*
 * Prints one header or footer banner around a report section: lead-in blank lines, then text and
 * delimiter rules arranged by bracket style, then lead-out blank lines. leadCount carries the
 * number of blank lines already written, so stacked separators top up to a required count instead
 * of repeating it, and the returned count feeds the next banner.
 */
package HealthCheck;

public class  ReportHeader
{
    private String text = null;
    private int bracket = 5;
    private int visibility = 1;
    private int lead_in = 0;
    private int lead_out = 0;
    private char delim_char = '-';

    /**
     * A leading ". " has its dot replaced by a space, so ". Disk" becomes "  Disk".
     */
    public void setText( String t) { if( t.startsWith( ". ")) text = " "+t.substring( 1); else text = t; }
    public void setBracket( int b) { bracket = b; }
    public void setVisibility( int v) { visibility = v; }
    public void setDelimChar( char c) { delim_char = c; }
    public void setLeadin( int c) { lead_in = c; }
    public void setLeadout( int c) { lead_out = c; }

    public int output( SimpleOutput so, boolean haveData, int reportWidth, int leadCount) {
        int leadRet = leadCount;

        // Visibility 1 always prints and 2 prints only when the section has data; any other value
        // prints nothing and returns leadCount unchanged.
        if((visibility == 1) || ((visibility == 2) && (haveData))) {
            // Only the missing blanks are written: with 1 already written and lead_in 2, one more
            // line is added.
            for( int i = leadCount; i < lead_in; i++) { so.writeLine( ""); leadRet++; }
            switch( bracket) {
                case 1: /* headed */
                    so.writeHeader( delim_char, reportWidth);
                    if( text != null) {
                        so.writeLine( text);
                    }
                    leadRet = 0;
                    break;

                case 2: /* footed */
                    if( text != null) {
                        so.writeLine( text);
                    }
                    so.writeHeader( delim_char, reportWidth);
                    leadRet = 0;
                    break;

                case 3: /* double */
                    so.writeHeader( delim_char, reportWidth);
                    if( text != null) {
                        so.writeLine( text);
                    }
                    so.writeHeader( delim_char, reportWidth);
                    leadRet = 0;
                    break;

                case 4: /* separated */
                    so.writeHeader( delim_char, reportWidth);
                    leadRet = 0;
                    break;

                // Without text this style prints nothing, so the blank-line count carries over.
                case 5: /* none */
                    if( text != null) {
                        so.writeLine( text);
                        leadRet = 0;
                    }
                    break;

                default:
                    break;
            }
            // Lead-out is counted from whatever blank count followed the banner, which is 0 after
            // any printed line.
            for( int i = leadRet; i < lead_out; i++) { so.writeLine( ""); leadRet++; }
        }

        return leadRet;
    }


};
