package com.emc.navisphere.commapi.interfaces;

import com.emc.utilities.cim.IFxProperty;

/**
 * Interface that should be implemented by all instances of an WBEM Properties
 * class
 */
public interface INaviProperty extends IFxProperty {
    /**
     * Returns the name of the property
     */
    public String getName();

    /**
     * Returns the type of the object
     */
    public INaviType getType();

    /**
     * Returns the value of the property if any is present if there is no value
     * for the property null is returned
     */
    public INaviValue getValue();

    /**
     * Returns true if the queried property is part of the instance key
     * properties for the object. Otherwise returns false
     */
    public boolean isKey();


}
