package cynoNia;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads one file by posting the payload to the control "url" and saving the reply. The control
 * "status" field reports the outcome.
 */
public class SyrDownload extends SyrCommand {
    
    private static Debuggable debug = new Debuggable(SyrDownload.class.getName(), false);
    
    /**
     * constructor .
     */
    public SyrDownload(SyrProperties payload, SyrProperties control) {
        
        super(payload, control);
    }
    
    /**
     * Thread-run executable.
     */
    public void run() {
        
        
        // Change the status to 'false' to indicate processing is in progress.
        getControl().setProperty("status", Boolean.toString(false));
        
        // Status stays "false" on every path except a saved file. This includes an IOException,
        // which is only logged.
        try {
            HttpURLConnection conn = openHttpUrlConnection(getControl().getPropertyString("url"));
            if (conn != null) {
                try {
                    BufferedOutputStream wr = getConOutputStream(conn);
                    if (wr != null) {
                        // The request body is fully written and the output closed before the input
                        // stream is requested, because reading the reply is what sends the request.
                        try {
                            wr.write(httpPostBuffer());
                            wr.flush();
                        } finally {
                            wr.close();
                        }
                        BufferedInputStream rd = getConInputStream(conn);
                        if (rd != null) {
                            File outputFile = saveFromConInputStream_(rd);
                            if (outputFile != null) {
                                getControl().setProperty("status", Boolean.toString(true));
                            }
                        }
                    }
                } finally {
                    //close https input/output ops
                    conn.disconnect();
                }
            }
            
        } catch (IOException ex) {
            Logger.report(ex);
        }
        
    }
    
    /**
     * Extract a single value from a given blob of XML data.
     */
    protected String getStringValue(String xmlData, String xmlTag) {
        
        String output = null;
        
        // The tag is inserted unquoted, so it is read as regex. Any text may follow it before '>',
        // so longer tag names that start with it also match. With DOTALL the value may span lines;
        // "<sn> AB1 </sn>" gives "AB1".
        Pattern pattern = Pattern.compile("\\s*" + "<" + "\\s*" + xmlTag + ".*" + "\\>" + "(.*)" + "\\<" +
                "\\/" + xmlTag + "\\s*" + "\\>" + "\\s*", Pattern.DOTALL);
        
        Matcher matcher = pattern.matcher(xmlData);
        if (matcher.find()) {
            output = matcher.group(1);
            output = output.trim();
        }
        
        // Null when the tag is not found.
        return output;
    }
    
    /**
     * Breaks the string output into a separate strings, one for each line in the input.
     */
    protected String[] splitOutput(String output) {
        
        if (output == null) {
            return new String[0];
        }
        
        // Code conforms to common practice Java newline idiom. The Character Escapes section
        // of the pattern APIs mention \r & \n, but does not reference \R explicitly.
        String patternStr = "(?:(\r\n|\r|\n))";
        // CRLF is listed before CR, so it counts as one break. Split drops trailing empty lines,
        // so "a\r\nb\n\n" gives ["a", "b"].
        String[] lines = Pattern.compile(patternStr).split(output);
        
        return lines;
    }
    
    /**
     * control property set includes URL.
     */
    public static SyrProperties getControlProperties() {
        
        return initControlProperties("GetFile");
    }
    
    /**
     * payload used for xml within <httpurlconnection> body.
     */
    public static SyrProperties getPayloadProperties() {
        
        SyrProperties properties = new SyrProperties();
        
        properties.add(new SyrField("sn", "unknown"));
        properties.add(new SyrField("localFile", "unknown", false));
        properties.add(new SyrField("FileName", "unknown"));
        
        // Turned off only after the three fields are added. From here, setProperty on any other
        // name throws NoSuchElementException. "localFile" was added hidden.
        properties.setExpandEnabled(false);
        
        return properties;
    }
    
}
