/*
 * Reads and writes JAXB-bound objects from and to XML files. Each read opens a stream, builds a
 * JAXB context from one class or a set of classes, and unmarshals through a StAX reader with
 * external entities switched off. Each write opens a file output stream and marshals with indented
 * output. Failures are logged rather than thrown, so callers see null from read or false from
 * write. The private helpers only open streams and turn open failures into a null stream.
 */
package com.emc.core.xml;

import com.emc.core.logging.FxCoreLogManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

public class FxJaxbHelper
{
    /**
     * The stream is opened before the try block, so an unchecked exception thrown while opening
     * reaches the caller instead of being logged.
     */
    public static Object read(String strPath, Class<?> jaxbClass, boolean bLocalFile)
    {
        Object          obj = null;
        FileInputStream fr = _createReader(strPath, bLocalFile);
        
        try
        {
            JAXBContext     jAXBContext = JAXBContext.newInstance(jaxbClass);
            Unmarshaller    unmarshaller = jAXBContext.createUnmarshaller();
            // External entities are not resolved while parsing
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // The result is the unmarshalled root object, and the caller must cast it to the
            // expected type.
            obj = unmarshaller.unmarshal(xif.createXMLStreamReader(fr));
        }
        catch(Exception e)
        {
            // Any failure in context creation, parsing or binding is logged and swallowed, so obj
            // stays null and null is the only failure signal.
            FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception(e);
        }
        finally
        {
            try
            {
                // Closing in finally releases the file handle whether or not unmarshalling
                // succeeded, and the null check covers a stream that could not be opened.
                if(fr != null)
                    fr.close();
            }
            catch(IOException ie)
            {
                FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception("Reader Close Error", ie);
            }
        }
        return obj;
    }
    
    /**
     * Same as the single-class read, but the context knows every listed class, so the document
     * root may bind to any of them.
     */
    public static Object read(String strPath, Class<?> jaxbClasses[], boolean bLocalFile)
    {
        Object          obj = null;
        FileInputStream fr = _createReader(strPath, bLocalFile);
        
        try
        {
            JAXBContext     jAXBContext = JAXBContext.newInstance(jaxbClasses);
            Unmarshaller    unmarshaller = jAXBContext.createUnmarshaller();
            // External entities are not resolved while parsing
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            obj = unmarshaller.unmarshal(xif.createXMLStreamReader(fr));
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception(e);
        }
        finally
        {
            try
            {
                if(fr != null)
                    fr.close();
            }
            catch(IOException ie)
            {
                FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception("Reader Close Error", ie);
            }
        }
        return obj;
    }
    
    /**
     * The JAXB context is built from the runtime class of obj, so only types reachable from that
     * class can be marshalled.
     */
    public static boolean write(Object obj, String strPath)
    {
        boolean             bResult = false;
        // Opening the stream creates or truncates the target file before marshalling starts, so a
        // failure after this point can leave the file empty or partly written.
        FileOutputStream    fs = _determineWriter(strPath);
        
        try
        {
            // A null obj throws here, and the catch block turns that into a logged error and a
            // false result.
            JAXBContext jAXBContext = JAXBContext.newInstance(obj.getClass());
            Marshaller marshaller = jAXBContext.createMarshaller();
            // Formatted output adds line breaks and indentation to the written XML.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal( obj, fs );
            bResult = true;
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception(e);
        }
        finally
        {
            try
            {
                if(fs != null)
                    fs.close();
            }
            catch(IOException ie)
            {
                FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception("Writer Close Error", ie);
            }
        }
        return bResult;
    }
    
    /**
     * The context is built from jaxbClasses rather than obj's class, so obj's type must be among
     * them or reachable from them.
     */
    public static boolean write(Object obj, Class<?> jaxbClasses[], String strPath)
    {
        boolean             bResult = false;
        FileOutputStream    fs = _determineWriter(strPath);
        
        try
        {
            JAXBContext jAXBContext = JAXBContext.newInstance(jaxbClasses);
            Marshaller marshaller = jAXBContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal( obj, fs );
            bResult = true;
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception(e);
        }
        finally
        {
            try
            {
                if(fs != null)
                    fs.close();
            }
            catch(IOException ie)
            {
                FxCoreLogManager.getCoreLogger("com.emc.core.xml.FxJaxbHelper").exception("Writer Close Error", ie);
            }
        }
        return bResult;
    }
    
    
    
    
    
    
    /**
     * The bLocalFile flag chooses a plain filesystem path when true, and the config-directory
     * helper otherwise.
     */
    private static FileInputStream _createReader(String strPath, boolean bLocalFile)
    {
        if(bLocalFile)
        {
            return _openFileLocalFile(strPath);
        }
        else
        {
            return _openFileInConfigDir(strPath);
        }
    }
    
    /**
     * Every exception from opening the file is caught here and mapped to null, leaving the caller
     * to handle a missing stream.
     */
    private static FileOutputStream _determineWriter(String strPath)
    {
        FileOutputStream fw = null;
        
        try
        {
            fw = new FileOutputStream(strPath);
        }
        catch(Exception e)
        {
            fw = null;
        }
        return fw;
    }
    
    /**
     * Only FileNotFoundException is mapped to null, so other exceptions propagate to the read
     * caller.
     */
    private static FileInputStream _openFileLocalFile(String strPath)
    {
        FileInputStream fr = null;
        
        try
        {
            fr = new FileInputStream(strPath);
        }
        catch(FileNotFoundException fe)
        {
            fr = null;
        }
        
        return fr;
    }
    
    // Config directory lookup is not available; always yields no stream
    private static FileInputStream _openFileInConfigDir(String strPath)
    {
        FileInputStream fr = null;
        
        return fr;
    }
}
