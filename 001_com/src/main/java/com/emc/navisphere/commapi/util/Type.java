/*
 * Describes a named value type with three fixed flags (atomic, reference and array), which are set
 * only in the constructors and then read through getters. Shared constants cover the base types,
 * each built by the one-argument constructor as atomic, with the other two flags false.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviType;

import java.io.Serializable;

/**
 *
 * Specification of the Type interface
 *
 */

public class Type implements INaviType, Serializable {

    /**
     * Value compares these constants by name, ignoring case, rather than by object identity.
     */
    public final static Type VOID_TYPE = new Type("void");
    
    public final static Type UINT8_TYPE = new Type("uint8");
    public final static Type UINT16_TYPE = new Type("uint16");
    public final static Type SINT32_TYPE = new Type("sint32");
    public final static Type REAL64_TYPE = new Type("real64");
    public final static Type BOOLEAN_TYPE = new Type("boolean");
    public final static Type STRING_TYPE = new Type("string");
    public final static Type UINT32_TYPE = new Type("uint32");
    public final static Type UINT64_TYPE = new Type("uint64");

    private String _name;
    private boolean _isAtomic;
    private boolean _isReference;
    private boolean _isArray;

    /**
     * Flags are stored as given with no check, so a type may be marked both atomic and array, for
     * example.
     */
    public Type(String name, boolean isAtomic, boolean isReference,
                    boolean isArray)
    {
        _name = name;
        _isAtomic = isAtomic;
        _isReference = isReference;
        _isArray = isArray;
    }

    // Constructor for base types
    public Type(String name)
    {
        _name = name;
        _isAtomic = true;
        _isReference = false;
        _isArray = false;
    }
    
    public String getName()
    {
        return _name;
    }
    
    public boolean isAtomic()
    {
        return _isAtomic;
    }
    
    public boolean isReference()
    {
        return _isReference;
    }

    public boolean isArray()
    {
        return _isArray;
    }
}
