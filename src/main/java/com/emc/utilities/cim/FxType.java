package com.emc.utilities.cim;

/**
 *  The FxType is the Type component of Value Object.
 *  It has the generic abstraction of something which has
 *  a Type, IsArray(boolean) info.
 *   
 *   Sample:
 *   FxType type = new FxType(IFxType.FX_BOOLEAN,false,false);
 *   
 */
public class FxType
    implements IFxType
{
    private String _strTypeName = null;
    private boolean _isArray = false;
    private boolean _isReference = false;

    /**
     * Constructor.
     */
    public FxType(String strType, boolean isArray, boolean isReferenceType)
    {
        // The name is meant to be one of the IFxType FX_ constants. It is stored as given, without
        // validation.
        setName(strType);
        setIsArray(isArray);
        setIsReferenceType(isReferenceType);
    }
    /**
     * Constructor.  For those simple, un-adorned fields that have
     * no array nature or quality.
     */
    public FxType(String strType)
    {
        setName(strType);
        setIsArray(false);
        setIsReferenceType(false);
    }

    /**
     * Method getName.
     *
     * @return String the FX_XXXX Type Name.
     */
    public String getName()
    {
        return _strTypeName;
    }
    /**
     * Method setName.
     *
     * @param strType the FX_XXXX Type Name.
     */
    public void setName(String strType)
    {
        _strTypeName = strType;
    }
    /**
     * Method isArrayType.
     *
     * @return <code>true</code> if the object represents an array type,
     * <code>false</code> otherwise.
     */
    public boolean isArrayType()
    {
        return _isArray;
    }
    /**
     * Method setIsArray.
     *
     * @param isArray <code>true</code> if the object represents an array type,
     * <code>false</code> otherwise.
     */
    public void setIsArray(boolean isArray)
    {
        _isArray = isArray;
    }

    public boolean isReferenceType()
    {
        return _isReference;
    }
    /**
     * Method setIsReferenceType.
     *
     * @param isReferenceType <code>true</code> if the object represents a FX_REFERENCE Type,
     * <code>false</code> otherwise.
     */
    public void setIsReferenceType(boolean isReferenceType)
    {
        _isReference = isReferenceType;
    }
    /**
     * Method equals.
     *
     * @return boolean <code>true</code> if the object's name is equal to this type's object.
     * <code>false</code> otherwise.
     */
    public boolean equals(IFxType type)
    {
        // Only names are compared, so the array and reference flags do not matter: "sint32" as an
        // array equals "sint32" as a scalar. Names match case-sensitively. This type's name must
        // be non-null, or a non-null argument causes a NullPointerException; a null name in the
        // argument just gives false.
        boolean isEqual = false;

        if (type != null)
            isEqual = (getName().equals(type.getName()));
        
        return isEqual;
    }
    /**
     * Method equals.
     *
     * @return boolean <code>true</code> if the object's name is equal to this type's object.
     * <code>false</code> otherwise.
     */
    public boolean equals(Object o)
    {
        boolean isEqual = false;

        // Delegates to the IFxType overload so both forms agree. A null or non-IFxType argument
        // gives false.
        if (o instanceof IFxType)
            isEqual = equals((IFxType)o);

        return isEqual;
    }
    /**
     * Method hashCode.
     *
     * @return int a hash code based on the type name only, consistent with equals.
     */
    public int hashCode()
    {
        String name = getName();
        return (name == null) ? 0 : name.hashCode();
    }
}
