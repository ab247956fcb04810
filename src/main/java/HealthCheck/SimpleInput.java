/*
 * Reads text lines from a file or a string through one BufferedReader. End of input is reported as
 * an IOException rather than null; the reader is then closed, and every later call throws.
 */
package HealthCheck;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;

public class  SimpleInput
{
    private FileInputStream fis;
    private InputStreamReader isr;
    private StringReader str;
    private BufferedReader br;
    boolean valid;

    public boolean ok() { return valid; }

    public SimpleInput( File f) throws IOException
    {
        fis = new FileInputStream( f.getAbsolutePath());
        isr = new InputStreamReader( fis);
        br = new BufferedReader( isr);
        valid = true;
    }

    public SimpleInput( String s) throws IOException
    {
        str = new StringReader(s);
        br = new BufferedReader( str);
        valid = true;
    }

    public String readLine() throws IOException
    {
        // Once valid is false, from end of input, an error or close, every read fails at once.
        if( valid == false) throw new IOException();
        try { String s = br.readLine();
            if( s == null) {
                valid = false;
                throw new IOException();
            }
            return s;
        } catch ( IOException ex) {
            valid = false;
            try { br.close(); } catch ( IOException ce) { }
            throw ex;
        }
    }

    public void close() throws IOException
    {
        valid = false;
        br.close();
    }

}
