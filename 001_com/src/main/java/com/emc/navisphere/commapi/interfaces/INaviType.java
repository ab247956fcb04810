package com.emc.navisphere.commapi.interfaces;

/**
 * Public interface for enumerating the constraints for an instance property.
 * <br><br>
 */

public interface INaviType
{
    /**
     * Get the name of the type
     * <br><br>
     */
    public abstract String getName();

    /**
     * Is this an atomic type
     * <br><br>
     */
    public abstract boolean isAtomic();

    /**
     * Is this a reference type
     * <br><br>
     */
    public abstract boolean isReference();

    /**
     * Is this an array Type
     * <br><br>
     */
    public abstract boolean isArray();

}
