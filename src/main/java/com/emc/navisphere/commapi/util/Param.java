/*
 * Binds a parameter name to an INaviValue built from the constructor argument, exposed through
 * INaviActualParameter. Each constructor stores the name and wraps the argument in the Value
 * overload for its Java type. The Object constructor is the exception: it wraps the argument in a
 * JavaValue instead. The getters return the stored fields unchanged.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

public class Param implements INaviActualParameter {
    private String _name;
    private INaviValue _value;
    /**
     * Package-private, so other classes in this package can read or assign it directly;
     * getReference returns it as is, and it stays null unless assigned.
     */
    INaviInstanceName _naviInstanceName;
    /**
     * Package-private like the field above; isReference reports it, starting from false.
     */
    boolean _isReference = false;

    /**
     * Takes a name only; the value comes from Value's no-argument constructor.
     */
    public Param(String name) {
        _name = name;
        _value = new Value();
    }

    public Param(String name, byte value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, short value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, int value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, long value) {
        _name = name;
        _value = new Value(value);
    }

    /**
     * The string and both flags go unchanged to Value's three-argument constructor.
     */
    public Param(String name, String value, boolean typeDatetime,
                 boolean isArray) {
        _name = name;
        _value = new Value(value, typeDatetime, isArray);
    }

    public Param(String name, long value, boolean typeDatetime) {
        _name = name;
        _value = new Value(value, typeDatetime);
    }

    public Param(String name, boolean value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, double value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, String value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, INaviObject value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, INaviObject value, String type) {
        _name = name;
        _value = new Value(value, type);
    }

    public Param(String name, INaviInstanceName value) {
        _name = name;
        _value = new Value(value);
    }

    public Param(String name, INaviInstanceName value, String type) {
        _name = name;
        _value = new Value(value, type);
    }

    public Param(String name, INaviValue[] value, String type) {
        _name = name;
        _value = new Value(value, type);
    }

    /**
     * Java picks this overload only when no more specific one fits without boxing. A boxed Integer
     * or Boolean therefore lands here and becomes a JavaValue, while a String still goes to the
     * String overload.
     */
    public Param(String name, Object object) {
        _name = name;
        _value = new JavaValue(object);
    }

    public String getName() {
        return _name;
    }

    public INaviValue getValue() {
        return _value;
    }

    public boolean isReference() {
        return _isReference;
    }

    public INaviInstanceName getReference() {
        return _naviInstanceName;
    }

}
