package com.emc.navisphere.service.svccommon.utils;

/**
 *  A simple class for assigning a name to an object for easier printing and filtering.
 *
 */
public class SVCNamedObject {

    private String _name = null;
    private Object _object = null;
    
    public SVCNamedObject(String name, Object object)
    {
        _name = name; 
        _object = object;
    }

    public String getName()
    {
        return _name;
    }
    
    /**
     * The name is what lists and combo boxes display.
     */
    public String toString()
    {
        return _name;
    }

    public Object getObject()
    {
        return _object;
    }
    
    public boolean isNameEqual(String that)
    {
        // This throws NullPointerException if the name is null.
        return _name.equalsIgnoreCase(that);
    }
    
    public boolean equals(Object obj)
    {
        if (obj instanceof SVCNamedObject)
        {
            SVCNamedObject cmp = (SVCNamedObject)obj;
            // Names match ignoring case and objects by equals(). A null object in the compared
            // instance throws NullPointerException.
            if (cmp.isNameEqual(getName()) && cmp.getObject().equals(getObject()))
                return true;
            else
                return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * Based on the wrapped object only, so it stays consistent with the case-insensitive name match in equals().
     */
    public int hashCode()
    {
        return (_object == null) ? 0 : _object.hashCode();
    }
}
