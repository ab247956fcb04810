package com.emc.nas.ccmd.common;

/**
 * 
 * This class represents a parameter to a Message instance.
 * It specifies a parameter name and value, and a type for the value.
 * 
 *
 */
public class MessageParameterImpl implements MessageParameterInterface {
    private String mName;
    private Object mValue;
    /**
     * Stays NO_EXTENDED_TYPE unless the constructor gets an id above MAX_BASIC_TYPE_VALUE; 45 is
     * kept, while 8 is dropped.
     */
    private int mExtendedType = NO_EXTENDED_TYPE;
    private int mBaseType;

    public MessageParameterImpl(String name, Object value, int baseID, int extendedID) {
        mName = name;
        mValue = value;
        mBaseType = baseID;
        setExtendedTypeID(extendedID);
    }

    /**
     * Checks to ensure that 2 of this type of object are equal by comparing
     * name, value, extended type and base type.
     */
    public boolean equals(Object messageParam) {
        if (messageParam == null)
            return false;
        // Only matches another MessageParameterImpl, never other implementations of the interface.
        if (!(messageParam instanceof MessageParameterImpl))
            return false;

        MessageParameterImpl param = (MessageParameterImpl) messageParam;

        // A null name or value on this side throws NullPointerException.
        if (!mName.equals(param.mName))
            return false;
        if (!mValue.equals(param.mValue))
            return false;
        if (mExtendedType != param.mExtendedType)
            return false;
        if (mBaseType != param.mBaseType)
            return false;

        return true;
    }

    public int hashCode() {
        // A null name or value counts as 1. With no extended type and STRING_PARAM, the last
        // factor is -99 + 8 + 1 = -90.
        int nameInt = (mName == null) ? 1 : mName.hashCode();
        int valueInt = (mValue == null) ? 1 : mValue.hashCode();

        return (nameInt * valueInt) * (mExtendedType + mBaseType + 1);
    }

    // Only values above the basic types are kept as extended types.
    private void setExtendedTypeID(int extendedType) {
        if (extendedType <= MessageParameterInterface.MAX_BASIC_TYPE_VALUE)
            return;
        else
            mExtendedType = extendedType;
    }

    public String toString() {
        return "name: " + mName + "  base id: " + mBaseType + "  extended id: " + mExtendedType + "  value: "
                + mValue;
    }

    public String getName() {
        return mName;
    }

    public Object getValue() {
        return mValue;
    }

    public int getBasicType() {
        return mBaseType;
    }

    public int getExtendedType() {
        return mExtendedType;
    }

}
