package com.emc.navisphere.service.SystemReports.util;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.gui.plugins.utilities.xml.XMLStringUtil;
import com.emc.navisphere.service.svccommon.arrayConfig.cxmlchecksum.CxmlCheckSumGenerator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;

/**
 * Inserts Issues into an existing CXML file.  
 *
 */
public class IssuesToCXML 
{
    private XMLStringUtil _util = new XMLStringUtil(true);
    
    /**
     * Constructor.
     */
    public IssuesToCXML()
    {
        super();
    }

    /**
     * Inserts the given Issues into the CXML file. The result will be output to the
     * output file.  If the <tt>configFile</tt> and <tt>outputFile</tt> have the
     * same path, then <tt>configFile</tt> will be overwritten.
     * @param issues The Issues to insert into the CXML file.
     * @param configFile The CXML file to which to add Issues.
     * @param outputFile The output file.
     * @throws IOException
     */
    public void insertIssues(
            Collection<IIssue> issues,
            File configFile,
            File outputFile) throws IOException
    {
        // Do not attempt to overwrite configFile directly
        File tmpOutputFile = 
            File.createTempFile(configFile.getName(), null, configFile.getParentFile());
        // The temp file is created in configFile's own directory, so the final rename stays within
        // that directory.
        BufferedReader inStream = null;
        BufferedWriter outStream = null;
        boolean written = false;
        try
        {
        inStream = new BufferedReader(new FileReader(configFile));
        outStream = new BufferedWriter(new FileWriter(tmpOutputFile));

        String inStr;

        // isDone means the new issues have been written, and they are only ever written once.
        // seenIssuesInClariion means the opening CLARiiON tag has been read. isFirst means the
        // loop is inside an existing Issues block.
        boolean isDone = false;
        boolean seenIssuesInClariion = false;
        boolean isFirst = false;
        while ((inStr = inStream.readLine()) != null)
        {
            // check for <CLAR:CLARiiON> </CLAR:CLARiiON> pair
            if (inStr.trim().matches("<CLAR:CLARiiON .*>"))
            {
                seenIssuesInClariion = true;
            }

            if ((!isDone) && (seenIssuesInClariion))
            {
                // inside an existing Issues block: the new issues take its place
                if (isFirst)
                {
                    // isFirst is set only after this check, so the issues replace the old block on
                    // the line after its opening tag.
                    writeIssues(issues, outStream);
                    isDone = true;
                }
                // if </CLAR:CLARiiON> is found, write the issues immediately
                int insertPos =  inStr.indexOf("</CLAR:CLARiiON>");
                if ( insertPos != -1) {
                    // The text before the closing tag is written here. The rest of the line,
                    // starting at the tag, is written further down in the normal way.
                    outStream.write(inStr.substring(0, insertPos));
                    // prepare string for next write
                    inStr = inStr.substring(insertPos);
                    writeIssues(issues, outStream);
                    isDone = true;
                    seenIssuesInClariion = false;
                }
            }

            // If an Issues element sits on one line, that line is dropped and the new issues are
            // written before </CLAR:CLARiiON> instead.
            if (inStr.trim().matches("<CLAR:Issues.*>"))
                isFirst = true;

            // lines of an existing Issues block are dropped
            if (!isFirst)
            {
                outStream.write(inStr);
                outStream.write("\n");
            }

            // The closing Issues line is dropped too, because isFirst is cleared only after the
            // write check.
            if (inStr.indexOf("</CLAR:Issues>") != -1)
                isFirst = false;
        }
                
        // clean up
        outStream.flush();
        outStream.close();
        written = true;
        }
        finally
        {
            if (outStream != null)
            {
                try { outStream.close(); } catch (IOException e) { }
            }
            if (inStream != null)
            {
                try { inStream.close(); } catch (IOException e) { }
            }
            if (!written)
            {
                tmpOutputFile.delete();
            }
        }

        // check config with new checksum
        CxmlCheckSumGenerator csum = new CxmlCheckSumGenerator();
        // The checksum is computed over the flushed and closed temp file, so it covers the final
        // content. A failure here only logs a warning, and the file is still moved into place.
        if (!csum.updateChecksum(tmpOutputFile.getAbsolutePath()))
            FxCoreLogManager.getCoreLogger(this.getClass()).warning("Configuration XML " +
                configFile.getAbsolutePath() + " Cannot be used for duplication because the" +
                " checksum is not updated after inserting issues");

        // replace the outputfile with temp file
        outputFile.delete();
        // When outputFile is configFile, the original has lasted until the new content was
        // complete.
        if (!tmpOutputFile.renameTo(outputFile))
        {
            throw new IOException("Cannot move " + tmpOutputFile.getAbsolutePath() +
                " to " + outputFile.getAbsolutePath());
        }
    }    
    
    /**
     * Writes one Issues container. An empty collection gives an empty container. Each issue gets
     * the properties ID, DESCRIPTION, SEVERITY and RESOLUTION, in that order, as "NAME|value".
     */
    private void writeIssues(
            Collection<IIssue> issues,
            Writer outStream) throws IOException
    {
        outStream.write("<CLAR:Issues type=\"Container\">\n");
        for (IIssue issue : issues)
        {
            outStream.write("<CLAR:Issue type=\"Category\">\n");
            String s;
            
            s = issue.getID();
            outStream.write("<CLAR:Data type=\"Property\">ID|" + 
                                    handleSpecialCharacters(s) + "</CLAR:Data>\n");
            
            s = issue.getLongDescription();
            outStream.write("<CLAR:Data type=\"Property\">DESCRIPTION|" + 
                                    handleSpecialCharacters(s) + "</CLAR:Data>\n");
            
            s = issue.getSeverity();
            outStream.write("<CLAR:Data type=\"Property\">SEVERITY|" + 
                                    handleSpecialCharacters(s) + "</CLAR:Data>\n");
            
            s = issue.getResolution();
            outStream.write("<CLAR:Data type=\"Property\">RESOLUTION|" + 
                                    handleSpecialCharacters(s) + "</CLAR:Data>\n");
            
            outStream.write("</CLAR:Issue>\n");
        }
        outStream.write("</CLAR:Issues>\n");        
    }
    
    /**
     * A null field becomes an empty value rather than the text "null".
     */
    protected String handleSpecialCharacters(String str)
    {
        if (str == null)
        {
            str = "";
        }
        else
        {
            str = _util.escapeText(str);
        }
        return str;
    }
}
