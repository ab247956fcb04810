/*
 * Pairs a string key with an object; the key has no setter, while setObject can replace the
 * object.
 */
package com.emc.navisphere.gui.core.utilities;

public class ExtendedUserObject {
    protected String _key = null;
    protected Object _userObject = null;

    public ExtendedUserObject(String key, Object obj) { 
        _key = key;
        setObject(obj);
    }

    public String getKey() { 
        return _key;
    }

    public Object getObject() { 
        return _userObject;
    }

    public void setObject(Object obj) { 
        _userObject = obj;
    }

    /**
     * Prints key and object on separate lines joined by the platform line separator.
     */
    public String toString() {
        return ("Key: " + getKey() + System.getProperty("line.separator") + "   Object: " + getObject());
    }
}
