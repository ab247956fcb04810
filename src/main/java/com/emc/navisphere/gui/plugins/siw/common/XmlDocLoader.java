package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.w3c.dom.Document;

/**
 * A utility class to load XML document. 
 * When new XmlDocLoader objects are created, it is done through static factory methods instead of 
 * normal constructor. This is to make sure clients can only create an XmlDocLoader successfully
 * if the file exists.
 */
public class XmlDocLoader
{
    private InputStream _is;
    
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(XmlDocLoader.class.getName());

    /**
     * Only the static methods should be used to create an XmlDocLoader object.
     */
    private XmlDocLoader(InputStream is)
    {
        _is = is;
    }

    /**
     * Static factory method, used to create an XmlDocLoader from a file on local file system.
     */
    public static XmlDocLoader createXmlDocLoaderByLocalFile(String fileFullPath)
    {
        InputStream is = null;
        try
        {        
            File file = new File(fileFullPath);
            // A missing path gives a null loader rather than an exception, so callers must check
            // for null.
            if (file.exists())
            {
                is = new FileInputStream(file);
            }
        }
        catch (FileNotFoundException fnfe)
        {
        	// This can still happen when the path exists but cannot be opened, for example when it
        	// is a directory.
        	String errMsg = "File doesn't exist, file path = " + fileFullPath;
        	_logger.exception(errMsg,  fnfe);
            is = null;
        }
           
        if (is != null)
        {
            return new XmlDocLoader(is);
        }
        
        return null;
    }
    
    /**
     * Static factory method, used to create an XmlDocLoader from a file embedded in jar.
     */
    public static XmlDocLoader createXmlDocLoaderFromFileInJar(String fileNameInJar)
    {
        InputStream is = null;
        is = XmlDocLoader.class.getClassLoader().getResourceAsStream(fileNameInJar);
        
        if (is != null)
        {
            return new XmlDocLoader(is);
        }
        
        return null;
    }
    
    /**
     * Returns the XML document loaded and closes the input stream.
     * @return the parsed document
     * @throws Exception
     */
    public Document getXmlDoc() throws Exception
    {
        Document doc = null;
        try
        {
            // Parse failures propagate to the caller, and the stream is still closed in the
            // finally block.
            doc = new JNfxDOMParser(_is).getDocument();
        }
        finally
        {
            if (_is != null)
            {
                try
                {
                    _is.close();
                }
                catch (Exception ex)
                {
                    // A failure to close is only logged, so it cannot replace the parse result or
                    // the parse exception.
                    _logger.exception("Exception while closing the input stream.", ex);
                }
                // The loader is single-use: the stream is released after the first call.
                _is = null;
            }
        }
        return doc;
    }
    
}
