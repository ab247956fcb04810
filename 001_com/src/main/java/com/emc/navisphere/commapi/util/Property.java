/*
 * A named value that can be flagged as a key. The three-argument constructor, and the
 * four-argument one with lowerify true, store the name in lower case so lookups can ignore case.
 * The two-argument constructor keeps the name as given and marks the property as not a key.
 * getType and toString forward to the value, so both need a non-null value.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviType;
import com.emc.navisphere.commapi.interfaces.INaviValue;

import java.io.Serializable;

/**
 * This class represents a named property with a value
 */

public class Property implements INaviProperty, Serializable
{

    private String _name;
    private INaviValue _value;
    private boolean _isKey;

    /**
     *  Constructor for Property
     */
    public Property(String name, INaviValue value, boolean key)
    {
        this(name, value, key, true);
    }

    /**
     *  Constructor for Property
     */
    public Property(String name, INaviValue value, boolean key, boolean lowerify)
    {
        if (lowerify)
        {
            // E.g. "UserName" is stored as "username". A null name throws NullPointerException
            // here, though it is accepted when lowerify is false.
            _name = name.toLowerCase(); // case insensitive
        }
        else
        {
            _name = name;
        }
        _value = value;
        _isKey = key;

    }

    /**
     *  Constructor for Property
     */
    public Property(String name, INaviValue value)
    {
        _name = name;
        _value = value;
        _isKey = false;

    }

	/* ---------------------------- */
    /* --- INaviProperty Methods -------- */

    public String getName()
    {
        return _name;
    }

    public INaviType getType()
    {
        // Throws NullPointerException if the property was built with a null value.
        return _value.getType();
    }

    public INaviValue getValue()
    {
        return _value;
    }

    public boolean isKey()
    {
        return _isKey;
    }

	/* ---------------------------- */
    /* --- Overriding default java.lang.Object Methods --- */

    public String toString()
    {
        // E.g. a property named scope gives "Property 'scope': " followed by the value's own text.
        StringBuffer stringBuilder = new StringBuffer("Property '");
        stringBuilder.append(_name);
        stringBuilder.append("': ");
        stringBuilder.append(_value.toString());
        return stringBuilder.toString();
    }
}
