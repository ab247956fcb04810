/*
 * Writes report lines either to a file through a PrintStream or into a caller-supplied list. In
 * list mode, write adds its text as a new element and sets append, so the next call joins its text
 * onto that same element instead of starting a new one.
 */
package HealthCheck;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

public class  SimpleOutput
{
    private FileOutputStream fs;
    private PrintStream ps;
    boolean valid;
    boolean append;

    ArrayList report;

    public SimpleOutput( String filename) throws IOException
    {
        fs = new FileOutputStream( filename);
        ps = new PrintStream( fs);
        valid = true;
        report = null;
    }

    public SimpleOutput( ArrayList lines)
    {
        report = lines;
        valid = true;
        append = false;
        fs = null;
        ps = null;
    }

    public void writeLine( String s)
    {
        if( !valid) return;
        if( report != null) {
            // For example, write("Count:") followed by writeLine("5") leaves the single list
            // element "Count:5".
            if( append) {
                int pos = report.size() - 1;
                String existing = (String)report.get( pos);
                report.set( pos, existing.concat( s));
            }
            else report.add( s);
            append = false;
        }
        else ps.println( s);
    }

    public void write( String s)
    {
        if( !valid) return;
        if( report != null) {
            writeLine( s);
            append = true;
        }
        else ps.print( s);
    }

    public void writeLine( int i)
    {
        writeLine( Integer.toString( i));
    }

    public void write( int i)
    {
        write( Integer.toString( i));
    }

    public void writeHeader( char ch, int width)
    {
        StringBuffer sb = new StringBuffer();
        for( int i = 0; i < width; i++) sb.append( ch);
        writeLine( new String( sb));
    }

    /**
     * Pads with ch after the text and a space up to width: text "Disk" and width 10 give "Disk "
     * plus five fill characters.
     */
    public void writeHeader( String text, char ch, int width)
    {
        StringBuffer sb = new StringBuffer();
        sb.ensureCapacity( width+1);
        sb.append( text);
        sb.append( ' ');
        for( int i = 1 + text.length(); i < width; i++) sb.append( ch);
        writeLine( new String( sb));
    }

    /**
     * Pads "text:" with spaces to width and then puts the value on the same line: "Errors", width
     * 10 and value 3 give "Errors:   3".
     */
    public void writeHeader( String text, int width, int value)
    {
        StringBuffer sb = new StringBuffer();
        sb.ensureCapacity( width+2);
        sb.append( text);
        sb.append( ':');
        for( int i = 1 + text.length(); i < width; i++) sb.append( ' ');
        write( new String( sb));
        writeLine( value);
    }
}
