package com.emc.clariion.svcframework.ObjectBroker;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.Source;

/**
 * An IGenericObject is an interface for objects that have an xml file and associated URL.
 * 
 * For example, the WizardObject implements the IGenericObject interface,
 * with an associated wizard.xml file.
 */
public interface IGenericObject
{

    public abstract boolean hasXml();

    public abstract File getXml();

    /**
     * In GenericObject this also replaces the URL, whereas setUrl leaves the file alone.
     */
    public abstract void setXml(File xml);

    public abstract boolean hasUrl();

    public abstract void setUrl(URL url);

    public abstract URL getUrl();

    /**
     * Either method may give null when there is nothing to read.
     */
    public abstract Source getSource();

    /**
     * The object passed in is the one read, which need not be the receiver.
     */
    public abstract InputStream getXmlInputStream(IGenericObject genObj);

    public abstract boolean hasConfig();

    public abstract Object getConfig();

    public abstract void setConfig(Object config);

}
