package com.emc.navisphere.commapi.interfaces;

/**
 * Declares only getters, so a property cannot be changed through this interface.
 */
public interface INaviProperty
{
    /**
     * Get the name of the property
     * <br><br>
     */
    public abstract String getName();

    /**
     * Get the type of the property
     * <br><br>
     */
    public abstract INaviType getType();

    /**
     * Get the value of the property
     * <br><br>
     */
    public abstract INaviValue getValue();

    /**
     * Is this property a key?
     * <br><br>
     */
    public abstract boolean isKey();
}
