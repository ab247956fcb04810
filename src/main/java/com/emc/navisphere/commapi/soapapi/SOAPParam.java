/*
 * Pairs a parameter name with a SOAPValue; each constructor picks the SOAPValue constructor for
 * its Java argument, and that choice fixes the value's type name.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviComplexData;
import com.emc.navisphere.commapi.interfaces.INaviValue;

public class SOAPParam implements INaviActualParameter
{
    private String _name;
    private INaviValue _value;

    /**
     * With no value given, the value is an empty string typed "string".
     */
    public SOAPParam(String name)
    {
        _name = name;
        _value = new SOAPValue();
    }

    public SOAPParam(String name, int value)
    {
        _name = name;
        _value = new SOAPValue(value);
    }

    /**
     * A long becomes type "unsignedInt", so reading it back with getAsInt casts it to int, e.g.
     * 4294967296L gives 0.
     */
    public SOAPParam(String name, long value)
    {
        _name = name;
        _value = new SOAPValue(value);
    }

    public SOAPParam(String name, boolean value)
    {
        _name = name;
        _value = new SOAPValue(value);
    }

    public SOAPParam(String name, double value)
    {
        _name = name;
        _value = new SOAPValue(value);
    }

    public SOAPParam(String name, String value)
    {
        _name = name;
        _value = new SOAPValue(value);
    }

    /**
     * Complex data takes its type name from the data's class name, so value must not be null.
     */
    public SOAPParam(String name, INaviComplexData value)
    {
        _name = name;
        _value = new SOAPValue(value);
    }

    public SOAPParam(String name, String type, String value)
    {
        _name = name;
        _value = new SOAPValue(value);
    }

    public String getName()
    {
        return _name;
    }

    public INaviValue getValue()
    {
        return _value;
    }
}
