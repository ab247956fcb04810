package com.emc.utilities.cim;

/**
 * FxValue is similar to IFxObject, IFxProperty; it provides a generic implementation of the CIM VALUE element
 * as defined by CIM-XML Spec.  Like its peer classes, FxObject and FxProperty; Developed in compliance with 
 * DMTF's CIM XML specification.
 *
 */
public class FxValue 
    implements IFxValue
{

    /**
     * Holds either a single object or an Object[]. Arrays are stored by reference, not copied, so
     * later changes to the array show through getValue. The type may be null.
     */
    private Object _value = null;
    private IFxType _type = null;

    /**
     * Constructor.
     *
     * @param value Object reference to the array of data to be represented as a VALUE.
     */
    public FxValue(Object[] value, IFxType type)
    {
        super();
        _value = value;
        _type = type;
    }
    /**
     * Constructor.
     *
     * @param value Object reference to the data to be represented as a VALUE.
     */
    public FxValue(Object value, IFxType type)
    {
        super();
        _value = value;
        _type = type;
    }
    /**
     * Method isNull.
     *
     * @return boolean <code>false</code> if there is any value present.<p>
     * Note: to obtain a value, the user can call getValue() directly.
     */
    public boolean isNull()
    {
        // True only for a null reference; an empty array counts as a present value.
        return (_value == null);
    }
    /**
     * Method getValue. Returns the actual underlying value, either a single
     * object or an array of objects, depending on which constructor was used.
     * 
     * @return Object.
     */
    public Object getValue()
    {
        return _value;
    }
    /**
     * Method getType.  Returns the type object.
     *
     * @return IFxType The type.
     */
    public IFxType getType()
    {
        return _type;
    }
}
