/*
 * Command-line tool that applies a chain of XSLT stylesheets to an XML file and writes the final
 * result to an output file. main parses the arguments with a small state machine, opens a log file
 * next to the output file, then passes the XML path and the stylesheet list to execTransforms.
 * execTransforms feeds each stylesheet's output into the next one through transform. Progress
 * messages and each successful stage result are written to the log through logWrite, so the log
 * stream must be opened in main before any transform runs.
 */
package com.emc.clariion.svcframework.ReportManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Vector;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;

/**
 * Description:
 *  Test harness for XML to HTML transform using XSLT and JAXP library.
 */
public class XsltTransform {

    private static FileOutputStream log = null;
    /**
     * Set by -verbose; when true every log message is also echoed to standard output, not only the
     * forced ones.
     */
    private static boolean logVerbose = false;
    
    private static void logWrite(String toWrite){
        logWrite(toWrite,false);
    }
    
    private static void logWrite(String toWrite,boolean force){
        
        try {
            // getBytes uses the platform default charset. If log is still null, the exception is
            // caught here and printed, and the console echo below still runs.
            log.write(toWrite.getBytes());
        } catch (Exception e){
            e.printStackTrace();
        }
        if (force || logVerbose) System.out.print(toWrite);
    }


    /**
     *
     * @param xmlFile XML input
     * @param xsltFile XSLT stylesheet
     * @return result of transform
     */
    private static String transform(Reader xmlFile, Reader xsltFile) {

        // Stays empty if compiling the stylesheet or running the transform throws, so a failing
        // stage passes an empty string to the next stage rather than null.
        String transformedData = "";

        try {

            StreamSource stylesource = new StreamSource(xsltFile);
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer(stylesource);
            StringWriter result = new StringWriter();
            StreamResult t = new StreamResult(result);

            Source dataSource = new SAXSource(new InputSource(xmlFile));

            transformer.transform(dataSource, t);

            transformedData = result.toString();
            logWrite("=============================================="+
                    "\n" + transformedData+"\n"+
                    "=============================================="+
                    "\n\n");

        } catch (Exception e){
            e.printStackTrace();
        }

        return(transformedData);
    }

    
    private static String execTransforms(String xmlPath, Vector xsltPath) {
        boolean firstXslt = true;
        
        String outData = "";
        logWrite("Initial XML Feed: "+xmlPath+"\n",true);
        Reader inFile = null;
        
        try {

            File xmlFile = new File(xmlPath);
            inFile = new FileReader(xmlFile);
            Reader inData = null;
            File xsltFile = null;

            /* Execute the transition list */
            int xsltCount = xsltPath.size();

            for (int x=0;x < xsltCount; x++){
                xsltFile = new File((String)xsltPath.get(x));
                logWrite("XSLT Transform: "+xsltFile.getName()+"\n",true);
                Reader xsltData = new FileReader(xsltFile);
                
                // From the second stylesheet on, the input is the previous stage's output, and the
                // file reader is closed first. Example: -t a.xsl,b.xsl applies a.xsl to the XML
                // file and b.xsl to a.xsl's result.
                if (firstXslt == false){
                    inFile.close();
                    inFile = new StringReader(outData);
                }
                
                outData = transform(inFile,xsltData);
                xsltData.close();
                
                
                firstXslt = false;
            }
            
        } catch (Exception e){
            e.printStackTrace();
            // A null result tells main to skip writing the output file; failing to open the XML
            // file or a stylesheet file lands here. With an empty stylesheet list the loop never
            // runs and "" is returned, so an empty output file is written.
            outData = null;
        } finally {
            try {
                if (inFile != null) inFile.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        return(outData);
    }


    private static void displayFile(File file) {
        //Not implemented.
    }

    private static void printUsage(){
        System.out.println("Utility for transforming a document using XSLT"+
			   "\n"+
                           "\nxsltTransform xmlFile [-t xslt1[,...]] -o outputFile -display"+ 
			   "\n  xmlFile    xmlFile to transform."+
			   "\n  -t         XSLT Transform files.  If more than on XSLT is specified"+
			   "\n             the output from the last transform is used for the next"+
                           "\n             transform." +
			   "\n  -o         Output filename for the result." +
			   "\n  -display   Creates a new window and renders the file in a Java HTML"+
			   "\n             renderer. (Not Implemented)"+"\n");

        System.exit(0);

    }

    public static void main(String[] args) {

	/* Processing variables */
        int j=0;
        // States: 0 expects the XML file name, 1 reads options, 10 reads the value after -o, 20
        // collects stylesheet names after -t, 2 ends parsing once the arguments run out, and -1
        // stops on an unknown argument.
        int state = 0;
        String token = "";

	String xmlFile = "";
	// Kept when -o is absent or is the last argument.
	String outFile = "out.txt";
	File output = null;
	boolean display = false;
	Vector xsltFiles = new Vector();
	String xsltPaths = "";

        if (args.length == 0) printUsage();

        while (state != 2 && state !=-1) {
            if (j < args.length) {
                token = args[j];
            } else {
                // The switch below still runs once with state 2 and falls to default, so the stale
                // token is ignored.
                state = 2;
            }

            switch (state) {
            case 0:
                if (token.startsWith("-")) {
                    System.out.println("First argument must be the XML report file name.");
                    printUsage();
                }
                xmlFile = token;
                state = 1;
                break;
            case 1:
                if (token.equalsIgnoreCase("-o")) {
		    state = 10;
                } else if (token.equalsIgnoreCase("-display")){
		    display = true;
		} else if (token.equalsIgnoreCase("-t")){
		    state = 20;
		} else if (token.equalsIgnoreCase("-verbose")){
                    logVerbose = true;
                } else {
                    System.out.println("Unknown argument: " + token);
                    printUsage();
                    state = -1;
                }
		break;
            case 10:
		outFile = token;
		state = 1;
		break;
	    case 20:
		if (token.startsWith("-")){
		    // Stepping back cancels the j++ below, so the option token is read again in state 1.
		    // Example: "r.xml -t a.xsl,b.xsl -o out.html" collects both stylesheets, then re-reads
		    // -o.
		    j--;
		    state = 1;
		} else {
		    // State stays 20, so comma lists and separate tokens both append in order: "-t a.xsl
		    // b.xsl" gives the same list as "-t a.xsl,b.xsl".
		    String[] temp = token.split(",");
		    for (int i=0; i<temp.length; i++){
			xsltFiles.add(temp[i]);
		    }
		}
		break;
            default:
	    }
	    j++;
	}

	//Open log file
        try {
            output = new File(outFile);
            System.err.println();
            // The log is placed in the output file's directory; a relative output name resolves
            // against the working directory.
            log = new FileOutputStream(output.getAbsoluteFile().getParent()+File.separator+"xsltTransform.log");
        } catch (Exception e){
            e.printStackTrace();
        }

        logWrite("Log File: "+output.getAbsoluteFile().getParent()+File.separator+"xsltTransform.log"+"\n",true);
        logWrite("Output File: "+outFile+"\n",true);

        String outData = execTransforms(xmlFile,xsltFiles);
        if (outData == null)
            return;

        try {

            FileOutputStream out = new FileOutputStream(output);
            // Written with the platform default charset.
            out.write(outData.getBytes());
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (display) displayFile(output);
    }
}
