package com.emc.clariion.framework.ReportManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;

public class XsltTransform {	

	/**
	 * This is opened in main and stays null if opening fails. Each logWrite then prints a stack
	 * trace for the failed write, but still echoes to the console when asked.
	 */
	private static FileOutputStream log = null;
	private static boolean logVerbose = false;
	
	private static void logWrite( String desc ) {
		logWrite(desc,false);
	}

	private static void logWrite( String desc, boolean toScreen ) {
		try {
			log.write(desc.getBytes());		
		} catch( Exception e ) {
			e.printStackTrace();
		}
		if( toScreen || logVerbose ) {
			System.out.print(desc);
		}
	}

	/**
	 * Perform an XSLT transform.  Pass the XML data stream and the XSL transform as two readers
	 * @param xml Reader containing the actual XML data.
	 * @param xslt Reader containing the XSL template.
	 * @return String containing the result.
	 */
	private static String transform( Reader xml, Reader xslt ) {

		// On any failure the error is printed and the empty string is returned, so a failed
		// transform looks the same as empty output.
		String html = "";

		try {
			// Use the static TransformerFactory.newInstance() method to instantiate
			// a TransformerFactory. The TransformerFactory.newInstance() method loads the class
			// specified by the javax.xml.transform.TransformerFactory system property.			
			TransformerFactory tFactory = TransformerFactory.newInstance();									
			// Use the TransformerFactory to instantiate a Transformer that will work with 
			// the stylesheet you specify. This method call also processes the stylesheet
			// into a compiled Template object.

			StreamSource stylesource = new StreamSource(xslt);
			Transformer transformer = tFactory.newTransformer(stylesource);

			// Use the Transformer to apply the stylesheet to the XML document
			// and write the output to a string.

			Writer writer = new StringWriter();
			SAXSource source = new SAXSource(new InputSource(xml));			
			StreamResult result = new StreamResult(writer);
						
			transformer.transform(source, result);
			html = writer.toString();
			logWrite("==============================================\n" + html + "\n==============================================\n\n");
		} catch( Exception e ) {
			e.printStackTrace();
		}	
		return html;			
	}
	
	/**
	 * Perform simple transform
	 * @param xmlSource actual XML file name.
	 * @param xsltSource Vector containing list of all XSL template file names.
	 * @return String containing the result.
	 */
private static String execTransforms( String xmlSource, Vector xsltSource ) {
		
		// The transforms are chained: the first reads the XML file and each later one reads the
		// previous result. A failed step yields an empty string, which the next step then parses.
		// With no transforms the result is empty.
		boolean firstTransform = true;
		String output = "";	
		logWrite("Initial XML Feed: " + xmlSource + "\n",true);
		try {
			File xmlFile = new File(xmlSource);			
			Reader xml = new FileReader(xmlFile);
			Reader xslt = null;
			int size = xsltSource.size();
			for( int x = 0; x<size; x++) {
				File xsltFile = new File((String)xsltSource.get(x));
				logWrite("XSLT Transform: " + xsltFile.getName() + "\n",true);
				xslt = new FileReader(xsltFile);
				if(!firstTransform) {
					xml.close();
					xml = new StringReader(output);
				}
				output = transform(xml,xslt);				
				xslt.close();
				firstTransform = false;
			}
			xml.close();
		} catch( Exception e ) {
			e.printStackTrace();
			output = null;
		}
		return output;
	}

	private static void displayFile( File file ) {		
	 	
	}
	
	private static void printUsage() {
		System.out.println("Utility for transforming a document using XSLT\n\n" +
							"xsltTransform xmlFile [-t xslt1[,...]] -o outputFile -display\n" + 
							"  xmlFile    xmlFile to transform.\n" +
							"  -t         XSLT Transform files.  If more than on XSLT is specified\n" +
							"             the output from the last transform is used for the next\n" + 
							"             transform.\n" + 
							"  -o         Output filename for the result.\n" + 
							"  -display   Creates a new window and renders the file in a Java HTML\n" + 
							"             renderer. (Not Implemented)\n" );
		// This exits the program, so the state = ERR assignments that follow printUsage are never
		// reached.
		System.exit(0);
	}

	public static void main(String[] argv) {
		
		boolean htmlDisplay = false;		
		String xmlFile = "";
		String outputFile = "out.txt";		
		File outFile = null;
		Vector transforms = new Vector();
		String output = "";
		
		// Parse arguments
		if(argv.length == 0) {
			printUsage();		
		}
		final int START = 0;
		final int ARGS = 1;
		final int EXIT = 2;
		final int OUTPUTFILE = 10;
		final int TRANSFORMS = 20;
		final int ERR = -1; 		
		int state = 0; 
		int argpos = 0;
		String ln = "";
		// START takes the XML file and ARGS reads options. OUTPUTFILE and TRANSFORMS take the
		// values after -o and -t. Running out of arguments sets EXIT, which matches no case and
		// ends the loop.
		while( state != EXIT && state != ERR) {
						
			if(argpos >= argv.length ) 
				state = EXIT;
			else 
				ln = argv[argpos];
			
			switch( state ) {
				case START :
					// Get the XML file name
					if( ln.startsWith("-") ) {
						System.out.println("First argument must be the XML report file name.");
						printUsage();
						state = ERR;
					}
					xmlFile = ln;
					state = ARGS;
					break;
				case ARGS : 
					if( ln.equalsIgnoreCase("-o") ) {
						state = OUTPUTFILE;
					} else if( ln.equalsIgnoreCase("-display") ) {
						htmlDisplay = true;
					} else if( ln.equalsIgnoreCase("-t") ) {
						state = TRANSFORMS;
					} else if( ln.equalsIgnoreCase("-verbose") ) {
						logVerbose = true;
					} else {
						System.out.println("Unknown argument: " + ln);
						printUsage();
						state = ERR;
					}
					break;				
				case OUTPUTFILE : 
					outputFile = ln;
					state = ARGS;					
					break;								
				case TRANSFORMS : 
					if( ln.startsWith("-") ) {
						// An option ends the transform list. Stepping back one lets ARGS read that
						// same option after the argpos++ below.
						argpos--;
						state = ARGS;
						break;
					}
					// Lists can be comma separated or spread over several arguments. For example,
					// -t a.xsl,b.xsl c.xsl adds three transforms in that order.
					String f[] = ln.split(",");
					for( int x = 0; x<f.length; x++) {
						transforms.add(f[x]);
					}
					break;	
			}
			argpos++;			
		}

		try {
			//Create a log file	
			outFile = new File(outputFile);
			System.err.println();
			// The log goes in the output file's directory, joined with the platform separator.
			log = new FileOutputStream(outFile.getAbsoluteFile().getParent() + File.separator + "xsltTransform.log");				
		} catch (Exception e ) {
			e.printStackTrace();
		}

		logWrite("Log File: " + outFile.getAbsoluteFile().getParent() + File.separator + "xsltTransform.log\n",true);
		logWrite("Output File: " + outputFile + "\n",true);
		
		output = execTransforms(xmlFile,transforms);
		if( output == null )
			return;
		
		// Save the output
		try {		
			FileOutputStream out = new FileOutputStream(outFile);
			// The result is written with the platform default charset.
			out.write(output.getBytes());
			out.close();
		} catch( Exception e ) {
			e.printStackTrace();
		}

		if(htmlDisplay)	
			displayFile(outFile);
	}
}
