/*
 * Holds a named INaviValue and a key flag as a property that can also render itself through the
 * display builder it extends. Both constructors store their fields and then call initialize, which
 * feeds the value's Java object and the upper-cased name into the builder. toString then returns
 * the builder's localized text. That text comes from a bundle looked up by the class name given to
 * setResourceBundle.
 */
package com.emc.navisphere.commapi.util;

import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviType;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.utilities.cim.IFxProperty;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.Serializable;

public class Property extends FxResourceDisplayBuilder implements IFxProperty, INaviProperty, Serializable {
    private String _name;
    private INaviValue _value;
    private boolean _isKey;
    /**
     * Stays null until setResourceBundle is called; getBundle passes it to the localization lookup
     * either way.
     */
    protected String _strClassName = null;

    public Property(String name, INaviValue value, boolean isKey) {
        _name = name;
        _value = value;
        _isKey = isKey;

        // Runs after the fields are set because initialize reads getName and getValue; a null name
        // makes toUpperCase throw here.
        initialize();
    }

    public Property(String name, INaviValue value) {
        _name = name;
        _value = value;
        _isKey = false;

        initialize();
    }

    protected void initialize() {
        // Hand the value, as a Java object, to the display builder
        setObject(getValueAsObject());

        // The resource key is the name of the Property
        setResourceKey(getName().toUpperCase());

        // To view the localized representation of the
        // value the mask must be set
        // Set everything to visible
        setResourceMask(-1L);

    }

    public void setResourceBundle(String strClassName) {
        _strClassName = strClassName;
    }

    public FxResourceBundle getBundle() {
        return CIMObject.getObjectLocalizationMgr(_strClassName);
    }

    public String getName() {
        return _name;
    }

    public INaviType getType() {
        return _value.getType();
    }

    public INaviValue getValue() {
        return _value;
    }

    public boolean isKey() {
        return _isKey;
    }

    public String toString() {
        return getLocalizedText();
    }

    /**
     * A null value yields null rather than an exception, and that null is what initialize hands to
     * setObject.
     */
    public Object getValueAsObject() {
        Object retObj = null;
        INaviValue obj = getValue();
        if (obj != null) {
            retObj = obj.toJavaObject();
        }

        return retObj;
    }

}
