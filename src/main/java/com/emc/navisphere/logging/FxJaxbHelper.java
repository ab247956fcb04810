/*
 * Reads and writes objects as XML through JAXB, behind the load/save interface. load accepts only
 * a Class as the format and hands it to read, which opens either a disk file or a stream from
 * JNfxRunEnvironment and unmarshals into that class. save hands off to write, which marshals the
 * object's runtime class with formatted output into a FileWriter. Failures are not thrown: read
 * returns null, write returns false, and close errors go to JNfxLog.
 */
package com.emc.navisphere.logging;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Helper class for the JAXB suite
 * 
 */
public class FxJaxbHelper implements INfxPersistence
{

  /** 
   * Loads the file when objectType is the class to unmarshal into
   */
  public Object load(String fileName, Object objectType, boolean bRemote)
  {
    // Any format that is not a Class, including null, yields null without touching the file.
    if (objectType instanceof Class<?>)
      return read(fileName, (Class<?>)objectType, bRemote);
    else
      return null;
  }
  
  public boolean save(Object saveData, String fileName, Object params)
  {
    // The params argument is ignored; the JAXB context comes from saveData's own class.
    return write(saveData, fileName);
  }
  
  
  public Object read(String fileName, Class<?> className, boolean bRemote)
  {
    Object obj = null;
    // A true flag reads the named disk file; false looks the name up through JNfxRunEnvironment.
    Reader reader = _createReader(fileName, bRemote);
     
    
    try
    {
      JAXBContext jc = JAXBContext.newInstance( className );
      Unmarshaller u = jc.createUnmarshaller( );
      obj = u.unmarshal( reader );
    }
    catch(Exception ex)
    {
      // Any context or unmarshal error, including one caused by a null reader, ends as a null
      // result.
      obj = null;
    }
    finally
    {
      try
      {
       if (reader != null)
         reader.close();
      } catch (IOException e1) {
        
       JNfxLog.handleException(e1, "FxJaxbHelper.read()");
      }
    }
    
    return obj;
  }
  
  public boolean write(Object saveData, String fileName)
  {
    boolean bSucceeded = true;
    Writer w = _determineWriter(fileName);
    
    try
    {
      JAXBContext jc = JAXBContext.newInstance( saveData.getClass() );
      Marshaller m = jc.createMarshaller();
      m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true ); // formatted output
      m.marshal( saveData, w );
    }
    catch(Exception ex)
    {
      // A null writer from _determineWriter makes marshal fail here, so a file that cannot be
      // opened reports false.
      bSucceeded =false;
    }
    finally
    {
      try
      {
       if (w != null)
         w.close();
      } catch (IOException e1) {
        
       JNfxLog.handleException(e1, "FxJaxbHelper.write()");
      }
    }
    
    return bSucceeded;
  }
  
  private Reader _createReader(String configFilename, boolean bLocal)
  {
    if (bLocal)
      return _openFileLocalFile(configFilename);
    else
      return _openFileInConfigDir(configFilename);
  }
  
  private Writer _determineWriter(String fileName)
  {
    Writer w = null;
    try
    {
      // FileWriter creates or truncates the file before marshalling starts, so a failed marshal
      // can leave it empty.
      w = new FileWriter(fileName);
    }catch(Exception ex){w =null;}
    
    return w;
  }
  
  private Reader _openFileLocalFile(String configName)
  {
    FileReader fr = null;
    try
    {
        fr = new FileReader(configName);
    }
    catch (FileNotFoundException fileNotFoundException) 
    {
        fr = null;
    }
  
    return fr;
  }
  
  
  private Reader _openFileInConfigDir(String configFilename)
  {
    InputStream is = JNfxRunEnvironment.getFileAsStream(configFilename);
  
    InputStreamReader isr = new InputStreamReader(is);
    
    return isr;
  }
  
}
