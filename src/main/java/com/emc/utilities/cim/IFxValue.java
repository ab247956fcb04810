package com.emc.utilities.cim;

/**
 * IFxValue is similar to IFxObject, IFxProperty; it provides a generic implementation of the CIM VALUE element
 * as defined by CIM-XML Spec.  Like its peer classes, FxObject and FxProperty; Developed in compliance with 
 * DMTF's CIM XML specification.
 *
 */
public interface IFxValue
{
    /**
     * Method isNull.
     *
     * @return boolean <code>false</code> if there is any value present.
     * Note: to obtain a value, the user can call getValue() directly.
     */
    public boolean isNull();

    /**
     * Method getValue. Returns the actual underlying value, either a single
     * object or an array of objects.
     * @return Object.
     */
    public Object getValue();

    /**
     * Method getType.
     */
    public IFxType getType();

}
