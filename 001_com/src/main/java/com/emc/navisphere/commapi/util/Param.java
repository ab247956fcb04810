/*
 * Pairs a parameter name with an INaviValue, choosing the Value constructor that matches the
 * argument's Java type. Java overload resolution picks the constructor at compile time, so an
 * argument whose static type matches no specific overload goes to the Object constructor and is
 * wrapped in a JavaValue instead. No constructor or method of this class assigns reference or
 * _isReference, so isReference returns false and getReference returns null unless same-package
 * code sets those fields.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

/**
 * This class represents an actual parameter: a name with its value
 */

public class Param implements INaviActualParameter
{

    private String _name;
    private INaviValue _value;

    INaviInstanceName reference;
    boolean _isReference = false;

    /**
     * Holds a default-constructed Value rather than null, so getValue always returns an object for
     * this constructor.
     */
    public Param(String name)
    {
        _name = name;
        _value = new Value();
    }

    public Param(String name, byte value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, short value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, int value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, long value)
    {
        _name = name;
        _value = new Value(value);
    }

    /**
     * The isDateTime flag is passed through to Value, which decides how the long is interpreted.
     */
    public Param(String name, long value, boolean isDateTime)
    {
        _name = name;
        _value = new Value(value, isDateTime);
    }

    public Param(String name, boolean value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, double value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, String value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, INaviObject value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, INaviObject value, String type)
    {
        _name = name;
        _value = new Value(value, type);
    }

    public Param(String name, INaviInstanceName value)
    {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, INaviInstanceName value, String type)
    {
        _name = name;
        _value = new Value(value, type);
    }

    public Param(String name, INaviValue[] value, String type)
    {
        _name = name;
        _value = new Value(value, type);
    }

    /**
     * Chosen only when no more specific overload applies; e.g. Param("n", Integer.valueOf(3))
     * lands here, because the Object overload applies without unboxing, and so yields a JavaValue,
     * whereas Param("n", 3) uses the int constructor.
     */
    public Param(String name, Object value)
    {
        _name = name;
        _value = new JavaValue(value);
    }

    public String getName()
    {
        return _name;
    }

    public INaviValue getValue()
    {
        return _value;
    }

    public boolean isReference()
    {
        return _isReference;
    }

    public INaviInstanceName getReference()
    {
        return reference;
    }
}
