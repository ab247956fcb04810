/*
 * Describes a value's type by a name plus atomic, reference and array flags. Equality and hashing
 * use only the name, so two instances with the same name but different flags are equal and hash
 * alike. This type also reports equal to any IFxType with that name. The shared constants use the
 * one-argument constructor, which marks a type atomic and neither reference nor array.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviType;
import com.emc.utilities.cim.IFxType;

import java.io.Serializable;

public class Type implements INaviType, Serializable {


    public final static Type VOID_TYPE = new Type("void");
    public final static Type UINT8_TYPE = new Type("uint8");
    public final static Type UINT16_TYPE = new Type("uint16");
    public final static Type SINT32_TYPE = new Type("sint32");
    public final static Type REAL64_TYPE = new Type("real64");
    public final static Type BOOLEAN_TYPE = new Type("boolean");
    public final static Type STRING_TYPE = new Type("string");
    public final static Type UINT32_TYPE = new Type("uint32");
    public final static Type UINT64_TYPE = new Type("uint64");
    public final static Type DATE_TIME = new Type("datetime");
    /**
     * Shares its name with DATE_TIME, so equals treats the two as equal.
     */
    public final static Type DATE_TIME_SET = new Type("datetime");
    private String _name;
    private boolean _isAtomic;
    private boolean _isReference;
    private boolean _isArray;

    public Type(String name, boolean isAtomic, boolean isReference,
                boolean isArray) {
        _name = name;
        _isAtomic = isAtomic;
        _isReference = isReference;
        _isArray = isArray;
    }

    public Type(String name) {
        _name = name;
        _isAtomic = true;
        _isReference = false;
        _isArray = false;
    }

    public String getName() {
        return _name;
    }

    public boolean isAtomic() {
        return _isAtomic;
    }

    public boolean isReference() {
        return _isReference;
    }

    public boolean isArray() {
        return _isArray;
    }

    public boolean isReferenceType() {
        return isReference();
    }

    /**
     * Two types are equal when their names are equal.
     */
    public boolean equals(IFxType obj) {
        // A null _name throws NullPointerException here when obj is not null.
        boolean status = false;
        if (obj != null) {
            status = getName().equals(obj.getName());
        }
        return status;
    }

    /**
     * Routes any argument whose static type is not IFxType to the overload above, after the
     * instanceof check.
     */
    public boolean equals(Object obj) {
        boolean status = false;
        if (obj instanceof IFxType) {
            status = equals((IFxType) obj);
        }
        return status;
    }

    public boolean isArrayType() {
        return _isArray;
    }

    /**
     * Matches equals by hashing the name alone; a null name hashes to 0.
     */
    public int hashCode() {
        return _name == null ? 0 : _name.hashCode();
    }


}
