package com.emc.utilities.cim;

import com.emc.guitoolkit.displaybuilders.IFxObjectDisplayBuilder;

/**
 * 
 * @description This provides getter/setter methods for resources defineds by zero or many IFxProperties.
 * The methods getProperty, and getProperties provide the mechanism for reading properties.  Like its peer interface;
 * IFxProperty; Developed in compliance with DMTF's CIM XML specification.
 *
 */

public interface IFxObject 
    extends IFxObjectDisplayBuilder
{
    /**
     * Method getProperties.
     * @return the array of properties or null if there are no properties.
     */
    public IFxProperty[] getProperties();
    /**
     * Returns the specified property.
     *
     * @param strKey The property key to fetch.
     * @return IFxProperty The property or null if the key does not exist.
     */
    public IFxProperty getProperty(String strKey);
    /**
     * Returns the array of keys compatible with the getProperty method.
     *
     * @return String[] Array of keys.
     */
    public String[] getPropertyKeys();

    /**
     * Method setProperties sets the array of properties of this object.  Note that all properties are appended to the
     * preexisting list of properties.  There is no way to remove a property from this object. 
     *
     * @param newProps Array of new properties to add.  Note that null values are tolerated but ignored. 
     *  Also note that older properties will be overwritten by any new properties with the same key.
     */
    public void setProperties(IFxProperty[] newProps);

    /**
     * Sets the new property. Note that older property will be overwritten by this new property
     * if same key is exists.
     *
     * @param newProp The new property to add to the property list.
     *  Note that null values are tolerated but ignored.  Also note that older
     *  properties will be overwritten by a property with the same key.
     */
    public void setProperty(IFxProperty newProp);

    /**
     * Returns the specified property value.
     *
     * @return Object The value of the property or null if there's no matching key present.
     */
    public Object getPropertyValue(String key);

}
