package com.emc.navisphere.commapi.interfaces;

/**
 * Interface that should be implemented by all instances of an WBEM Array
 * Property class
 */
public interface INaviPropertyArray extends INaviProperty {
    /**
     * Returns a list of string values for the given property. Will return null
     * if the property is not an array
     */
    public String[] getValues();
}
