/*
 * Offers a file filter for xml, plus zip unless disabled, and checks a chosen file on a
 * SwingWorker. The worker opens the file through SourceFactory and SAX-parses it with
 * QuickVersionCheck. It then returns itself as the result, so DefaultFileValidator reads isValid
 * and getFile from the finished worker. A file passes only if it opens, parses and has a
 * CreatorVersion element whose dotted text clears the minimum revision.
 */
package com.emc.navisphere.service.SystemReports.util.filebrowse;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.sources.SourceFactory;
import com.emc.navisphere.service.svccommon.utils.SVCFileFilter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.swing.SwingWorker;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CommonXMLValidator extends DefaultFileValidator
{
    private static final String EXTENSION_XML = "xml";

    private static final String EXTENSION_ZIP = "zip";

    private SVCFileFilter filter = null;

    public CommonXMLValidator(String acceptsAllString, boolean isZipEnabled)
    {
        super();
        
        ArrayList<String> extensions = new ArrayList<String>();
        
        extensions.add(EXTENSION_XML);
        
        if (isZipEnabled)
        {
            extensions.add(EXTENSION_ZIP);
        }
        
        // The filter is built once here, and getFileFilter returns this same instance every time.
        filter = new SVCFileFilter(acceptsAllString, extensions);
    }
    
    public CommonXMLValidator(String acceptsAllString)
    {
    	// Zip files are accepted by default.
    	this(acceptsAllString, true);
    }

    public SVCFileFilter getFileFilter()
    {
        return filter;
    }

    @Override
    public SwingWorker<IBrowsePanelValidatorResult, Void> getValidatorWorker(File file)
    {
        return new CommonXMLValidationWorker(file);
    }

    private static class CommonXMLValidationWorker extends SwingWorker<IBrowsePanelValidatorResult, Void> implements
        IBrowsePanelValidatorResult
    {
        protected File file = null;

        boolean isValid = false;

        public CommonXMLValidationWorker(File file)
        {
            this.file = file;
        }

        public File getFile()
        {
            return this.file;
        }

        public boolean isValid()
        {
        	return isValid;
        }

        @Override
        protected IBrowsePanelValidatorResult doInBackground() throws Exception
        {
        	isValid=false;
            String fileToParse = getFile().getAbsolutePath();

            InputStream is = null;
            try {
                is = SourceFactory.getSource(fileToParse).getInputStream();
            }
            catch (CXMLParserException e) {
                // On this failure the stream stays null, so parsing is skipped and the result is
                // invalid.
                FxCoreLogManager.getCoreLogger(this).exception("Exception while getting inputstream:" + e.getMessage() ,e.getCause());
            }

            if (is != null)
            {
            	// The second dotted field of a five-field CreatorVersion must be at least 28 for
            	// the file to pass.
            	isValid = new QuickVersionCheck(28).isValid(is);
            	try {
					is.close();
				} catch (IOException e) {
					FxCoreLogManager.getCoreLogger(this).exception(e);
				}
            }
            
            // The worker itself is the result, so the file and validity come from the same object.
            return this;
        }
    }

    /**
     * Reads the creator version of a configuration or data XML and checks that its
     * revision is at least the given minimum.
     * 
     */
    private static class QuickVersionCheck extends DefaultHandler
    {
        private final static String CREATOR_VERSION = "FILEMETADATA:CreatorVersion";

        private int minimumRevision = 0;

        private StringBuilder currentText = null;

        private boolean passState = false;

        public QuickVersionCheck(int minimumRevision)
        {
            super();
            this.minimumRevision = minimumRevision;
        }

        public boolean isValid(InputStream source)
        {
            // Reset on each call, so a file without a usable CreatorVersion element, or one that
            // fails to parse, yields false.
            passState = false;
            try
            {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // do not resolve external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                SAXParser parser = factory.newSAXParser();
                // Parse errors, and a non-numeric revision field thrown from endElement, land in
                // the catch below and give false.
                parser.parse(source, this);
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).exception(e);
                passState = false;
            }
            return passState;
        }

        public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException
        {
            // Collection of text starts only at the start of a CreatorVersion element.
            if (CREATOR_VERSION.equals(qName))
                currentText = new StringBuilder();
        }

        public void characters(char ch[], int start, int length)
        {
            // The parser may deliver one element's text in several chunks, so they are appended
            // instead of replaced.
            if (currentText != null)
                currentText.append(ch, start, length);
        }

        public void endElement(String uri, String localName, String qName)
        {
            if (CREATOR_VERSION.equals(qName))
            {
                // split on "."
                String[] data = currentText.toString().split("\\.");
                // Only text with exactly five dotted fields counts. For example, "1.28.0.0.5"
                // passes with 28, "1.27.0.0.5" fails, and "1.30.0" is ignored.
                if (data.length == 5)
                {
                    boolean revResult = (Integer.parseInt(data[1]) >= minimumRevision);
                    // Both branches come down to passState taking revResult, so the last
                    // five-field CreatorVersion element decides the outcome.
                    if (passState)
                        passState &= revResult;
                    else
                        passState = revResult;
                }
                // Clearing the buffer stops text outside the element from being collected.
                currentText = null;
            }
        }
    }
}
