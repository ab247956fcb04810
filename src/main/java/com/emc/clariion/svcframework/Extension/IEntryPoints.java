package com.emc.clariion.svcframework.Extension;

import java.util.ArrayList;

/**
 * The IEntryPoints interface is used by an extension class to provide the list of extensions
 * and the list of exclusions.  
 * 
 * Within the Extensions class, the developer should implement IEntryPoints and the methods
 * that return the collection of Extensions and Exclusions.
 *
 */
public interface IEntryPoints
{
    /**
     * Return the collection of extensions supplied by the extension
     * 
     * @return a ArrayList of Extension
     * @see Extension
     */
    public ArrayList getExtensions();

    /**
     * Return the collection of exclusions supplied by the extension
     * 
     * @return a ArrayList of Exclusion
     * @see Exclusion
     */
    public ArrayList getExclusions();
}
