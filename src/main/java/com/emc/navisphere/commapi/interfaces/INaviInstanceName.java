package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

import java.io.Serializable;

/**
 * Interface that should be implemented by all instances of an INaviInstanceName
 * object
 */
public interface INaviInstanceName extends Serializable {
    /*
      * Returns a string representing the logical name of the object on the
      * server Specifically the string returned will be: //Servername/namespace
      */
    public String getLocation();

    /**
     * Returns a string representing the name of the class of the objectName
     */
    public String getClassName();

    /**
     * Returns an array of INaviProperty corresponding to each of the key
     * properties for the instance
     */
    public INaviProperty[] getKeyProperties();

    /**
     * Compares this objectName with another instance name
     */
    public boolean equals(INaviInstanceName other);

    /**
     * Display the objectName in a human readable format
     */
    @Override
    public String toString();

    /**
     * Returns the CimomCluster object associated with the instance name.
     */
    public ICimomCluster getCimomCluster();

    /**
     * Returns a unique-int associated with all of the property/values for the
     * instances key properties
     */
    public int getUniqueKeyBindingHashID();

    /**
     * Returns the class-hierarchy for the class associated with the raw WBEM
     * instance name. Hierarchy is returned as a list of ancestors separated by
     * the specified delimiter (usually ':')
     */
    public String getClassHierarchy();

    /**
     * Performs a check for the inputed class-name matching the className of the
     * InstanceName or any of the names ancestor chain.
     * 
     * @param cName Class Name to check for.
     * @return true if cName matches InstanceName class or it's ancestor.
     */
    public boolean classIsA(String cName);

    /**
     * Returns the CIMOM version string, and INaviObject declares a method with the same signature.
     */
    public String getCIMOMVersion();
}
