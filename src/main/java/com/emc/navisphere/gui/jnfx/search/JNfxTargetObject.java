/*
 * Describes one searchable object type by its name and the array of JNfxObjectProperty entries it
 * offers, mapped to XML through JAXB. getProperty looks up a property by name and is the lookup
 * that JNfxSelectProperty relies on. The display name is JEV_BASE's localized class name for the
 * object name, and toString returns that same text.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.wrappers.JEV_BASE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlAccessorType(value = XmlAccessType.FIELD)
public class JNfxTargetObject
        implements Cloneable {

    @SuppressWarnings("unused")
    public JNfxTargetObject() {
        // Default Constructor
    }

    public JNfxTargetObject(String name, JNfxObjectProperty[] props) {
        _objectName = name;
        _properties = props;
    }

    public String getDisplayName() {
        return JEV_BASE.getLocalizedClassName(getObjectName());
    }

    @Override
    public String toString() {
        return getDisplayName();
    }

    public JNfxObjectProperty getProperty(String name) {
        JNfxObjectProperty property = null;

        // Case-insensitive linear scan with no early exit, so with duplicate names the last match
        // wins and null means no match; the properties array must already be set when this runs.
        for (int i = 0; i < _properties.length; i++) {
            if (name.equalsIgnoreCase(_properties[i].getPropertyName()))
                property = _properties[i];
        }
        return property;
    }

    @Override
    public Object clone() {
        JNfxTargetObject newObj = null;

        try {
            // The copy is shallow, so it shares the same properties array with the original; if
            // cloning fails, the error is logged and null is returned.
            newObj = (JNfxTargetObject) super.clone();
        }
        catch (CloneNotSupportedException ex) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName())
                    .log(FxCoreLevel.ERROR, "clone error", ex);
        }

        return newObj;
    }

    public void setObjectName(String objectName) {
        // Null arguments are ignored, which leaves the previous value in place.
        if (objectName != null) {
            _objectName = objectName;
        }
    }

    public String getObjectName() {
        return _objectName;
    }

    public void setProperties(JNfxObjectProperty[] properties) {
        if (properties != null) {
            _properties = properties;
        }
    }

    public JNfxObjectProperty[] getProperties() {
        return _properties;
    }

    @XmlElement(name = "ObjectName", required = true)
    private String _objectName = null;

    @XmlElement(name = "Property", required = false)
    private JNfxObjectProperty[] _properties = null;
}
