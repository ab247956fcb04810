package com.emc.navisphere.commapi.interfaces;

import com.emc.utilities.cim.IFxType;

/**
 * Interface that should be implemented by all instances of an WBEM CIMType
 */
public interface INaviType extends IFxType {
    /**
     * Returns the name of the Type
     */
    public String getName();

    /**
     * Returns true if the queried type is atomic
     */
    public boolean isAtomic();

    /**
     * Returns true if the object has reference type
     */
    public boolean isReference();

    /**
     * Returns true for array types, and isAtomic and isReference give the other checks on the
     * type.
     */
    public boolean isArray();
}
