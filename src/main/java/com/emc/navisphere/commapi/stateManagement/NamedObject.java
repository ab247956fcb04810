package com.emc.navisphere.commapi.stateManagement;

/*
 * Pairs a name, such as a storage system name, with an object.
 */
public class NamedObject {
    /**
     * The object associated with the name.
     */
    private Object _object;

    public NamedObject(String name, Object obj) {
        _name = name;
        _object = obj;
    }

    /**
     * equals this and "a" have same name and object
     */
    public boolean equals(Object a) {
        if (a instanceof NamedObject) {
            NamedObject other = (NamedObject) a;
            // The name comparison is case-sensitive, unlike isNameEqual. A null name or object in
            // the other instance throws NullPointerException.
            return other.getName().equals(this.getName()) &&
                    other.getObject().equals(this.getObject());
        } else {
            return false;
        }
    }//equals

    /**
     * hash code consistent with equals, built from name and object
     */
    public int hashCode() {
        int h = (_name == null) ? 0 : _name.hashCode();
        return 31 * h + ((_object == null) ? 0 : _object.hashCode());
    }//hashCode
    /**
     * Compares the object name only, ignoring case.
     * @param aName objectName
     * @return boolean has the same name ?
     */
    public boolean isNameEqual(String aName) {
        // A null argument gives false; a null _name throws NullPointerException.
        return this._name.equalsIgnoreCase(aName);
    }//isNameEqual

    public String getName() {
        return _name;
    }//getName

    public Object getObject() {
        return _object;
    }//getObject

    /**
     * Name of this object, e.g. a storage system name.
     */
    private String _name;
}
