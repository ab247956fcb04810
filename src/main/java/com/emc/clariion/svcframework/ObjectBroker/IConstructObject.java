package com.emc.clariion.svcframework.ObjectBroker;

import java.io.File;
import java.net.URL;

/**
 * An IConstructObject may can create an IGenericObject.  A Factory Design Pattern.
 * Source type classes will implement this interface.  For example, the
 * FilesystemSource will return an IGenericObject containing a URL, File or input
 * stream of a resource.
 * 
 * @see com.emc.clariion.svcframework.ObjectBroker.GenericObject
 *
 */
public interface IConstructObject
{
    /**
     * Each constructObject variant may return null when the input is not something the
     * implementation builds.
     */
    public boolean ConstructionAllowed();
    public IGenericObject constructObject(File xmlFile);
    public IGenericObject constructObject(File[] xmlFiles);
    /**
     * parent and defaultLocation are passed through unchanged to the manager that builds the
     * object.
     */
    public IGenericObject constructObject(URL url, File parent,
            File defaultLocation);
    public IGenericObject constructObject(File[] files, File parent, File defaultLocation);

}
