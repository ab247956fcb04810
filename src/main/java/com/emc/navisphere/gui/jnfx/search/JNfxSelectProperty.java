/*
 * Holds one selected search property as a key string plus a display flag, mapped to XML through
 * JAXB field access. getProperty turns the key into a JNfxObjectProperty in three steps: it
 * extracts an object ID from the key, asks the JNfxSearchManager singleton for the matching
 * JNfxTargetObject, and looks the full key up in that object. Equality and hashing use both
 * fields, so two selections of the same key with different flags are distinct.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlAccessorType(value = XmlAccessType.FIELD)
public class JNfxSelectProperty 
        implements Cloneable {

    @SuppressWarnings("unused")
    public JNfxSelectProperty() {
        // Default Constructor
    }

    public JNfxSelectProperty(String propertyName, boolean display) {
        _propertyKey = propertyName;
        _display = display;
    }

    public boolean isDisplay() {
        return _display;
    }

    public boolean getDisplay() {
        return isDisplay();
    }

    public void setDisplay(boolean display) {
        _display = display;
    }

    public String getPropertyKey() {
        return _propertyKey;
    }

    public void setPropertyKey(String propertyName) {
        _propertyKey = propertyName;
    }
    
    /**
     * Returns null when there is no manager instance or no target object for the ID, or when the
     * target has no property of that name; the final lookup is by the whole key and ignores case.
     */
    public JNfxObjectProperty getProperty () {
        int p1, p2;
        String objectID = "";
        
        // A key such as "OBJECTPATH(Disk)..." yields the object ID "Disk", the text between the
        // prefix and the first closing parenthesis; a key such as "Disk.Capacity" yields "Disk",
        // the text before the first dot.
        if (_propertyKey.startsWith("OBJECTPATH(")) {
            p1 = "OBJECTPATH(".length();
            p2 = _propertyKey.indexOf(")");
            objectID = _propertyKey.substring (p1, p2);
        }
        else {
            p2 = _propertyKey.indexOf (".");
            objectID = _propertyKey.substring (0, p2);
        }
        
        if (JNfxSearchManager.getInstance () != null) {
            JNfxTargetObject targetObj = JNfxSearchManager.getInstance ().getTargetObject (objectID);
            if (targetObj != null)
                return targetObj.getProperty (_propertyKey);
        }
        return null;
    }

    @Override
	public boolean equals(Object rhs) {
        boolean ret = false;
        if ((rhs != null) && (rhs instanceof JNfxSelectProperty)) {
            JNfxSelectProperty tmp = (JNfxSelectProperty) rhs;
            if (tmp._propertyKey.equals(_propertyKey)
                    && (tmp._display == _display)) {
                ret = true;
            }
        }

        return ret;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by mixing both fields, so a key "a" with display true hashes
        // to 31 * "a".hashCode() + 1.
        int hash = (_propertyKey == null) ? 0 : _propertyKey.hashCode();
        return 31 * hash + (_display ? 1 : 0);
    }

    @Override
    public Object clone() {
        JNfxSelectProperty newObj = null;

        // super.clone makes a shallow copy; if it fails, the error is logged and null is returned.
        try {
            newObj = (JNfxSelectProperty) super.clone();
        }
        catch (CloneNotSupportedException ex) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName())
                    .log(FxCoreLevel.ERROR, "clone error", ex);
        }

        return newObj;
    }

    /**
     * Defaults to an empty string, so a default-constructed instance carries a non-null key.
     */
    @XmlElement(name = "PropertyKey")
    private String _propertyKey = "";

    @XmlElement(name = "Display")
    private boolean _display = false;

}
