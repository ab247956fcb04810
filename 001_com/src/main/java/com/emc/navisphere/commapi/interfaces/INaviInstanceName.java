package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;

/**
 * The equals declared below takes an INaviInstanceName, so it is an overload. Code that calls
 * equals(Object), including HashMap and HashSet, does not reach it.
 */
public interface INaviInstanceName
{
    /**
     * Get the location of the instance.
     * The location is the associated with this reference.
     * <br><br>
     */
    public abstract String getLocation();

    /**
     * Get the class associated with this reference.
     * <br><br>
     */
    public abstract String getClassName();

    /**
     * Get the property list associated with this reference.
     */
    public abstract INaviProperty[] getKeyProperties();


    /**
     * Are two reference objects equal?
     * <br><br>
     */
    public abstract boolean equals( INaviInstanceName other );

    /**
     * String representation of this object name
     */
    public abstract String toString();

    /**
     * Get the Cluster that this objectName eminates from
     */
    public ICimomCluster getCimomCluster();

    /**
     * Returns an int; nothing in this interface ties it to equals or hashCode.
     */
    public int getUniqueKeyBindingHashID();

    /**
     * Get the class hierarchy of the class that this InstanceName represents
     */
    public String getClassHierarchy();

    /**
     * Get a boolean response for the namespace given if the InstanceName's
     * class is a subclass of the given namespace
     * <br><br>
     */
    public abstract boolean classIsA( String nameSpace );

    /**
     * Get the version of the cimom that is serving this object
     */
    public String getCIMOMVersion();
}
