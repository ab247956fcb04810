/*
 * Carries a configuration object together with an XML file and/or a URL, so one component can hand
 * a resource to another. Setting a file also derives its URL, so hasUrl and getSource work the
 * same whichever constructor was used. Setting a URL leaves the file as it was. I/O and URL
 * failures are passed to Logger and come back as null, not as exceptions.
 */
package com.emc.clariion.svcframework.ObjectBroker;

import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 * GenericObject implements IGenericObject.  It is used as a transport between views
 * and sources.  For example, a View object, such as FileBrowser, can pass a
 * GenericObject to a source which will know the details contained in the GenericObject.
 * 
 * @see com.emc.clariion.svcframework.ObjectBroker.IGenericObject 
 *
 */
public class GenericObject implements IGenericObject
{
    /**
     * Only setXml assigns this field, so it stays null for objects built from a URL.
     */
    private File _xml;
    private URL _url;
    private Object _config;
    
    public GenericObject(Object config, File xml)
    {
        setConfig(config);
        setXml(xml);
    }
    
    public GenericObject(Object config, URL url)
    {
        setConfig(config);
        setUrl(url);
    }

    public Object getConfig()
    {
        return _config;
    }

    public void setXml(File xml)
    {
        _xml = xml;
        try
        {
            if (xml != null)
            {
                // Turns the path into a file: URL. If that throws, the catch below leaves _url at
                // its earlier value, which is null during construction.
                _url = xml.toURL();
            }
            else
            {
                _url = null;
            }
        }
        catch (MalformedURLException e)
        {
            Logger.report(e);
        }
    }
    
    public boolean hasUrl()
    {
        return getUrl() != null;
    }

    public void setUrl(URL url)
    {
        _url = url;
    }

    public URL getUrl()
    {
        return _url;
    }

    public Source getSource()
    {
        try
        {
            if (getUrl() == null)
            {
                return null;
            }
            else
            {
                // Opens a fresh stream on every call. The stream is handed to the StreamSource and
                // is not closed here.
                return new StreamSource(getUrl().openStream());
            }
        }
        catch (IOException e)
        {
            Logger.report(e);
            return null;
        }
    }

    public File getXml()
    {
        return _xml;
    }

    /**
     * Reads the file of the object passed in, not this object's file. Returns null when that
     * object has no file or when the file cannot be opened.
     */
    public InputStream getXmlInputStream(IGenericObject genObj)
    {
        FileInputStream inputStream = null;
        if(genObj.getXml() != null)
        {
            try{
                inputStream = new FileInputStream(genObj.getXml());
            }
            catch (Exception e)
            {
                Logger.report(e);
            }
        }
        return inputStream;
    }

    public boolean hasConfig()
    {
        return getConfig() != null;
    }

    public boolean hasXml()
    {
        return getXml() != null;
    }

    public void setConfig(Object config)
    {
        _config = config;
    }

}
