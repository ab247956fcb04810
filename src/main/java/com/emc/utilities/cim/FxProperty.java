package com.emc.utilities.cim;

import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

/**
 * FxProperty is similar to IFxPropert; it provides a generic implementation of the CIM PROPERTY element
 * as defined by CIM-XML Spec.  Like its peer classes, FxObject and FxValue; Developed in compliance with 
 * DMTF's CIM XML specification.
 *
 */
public class FxProperty implements IFxProperty
{
    private String _strName = null;
    private IFxValue _value = null;
    private IFxDisplayBuilder _builder = null;

    /**
     * Constructor.
     *
     * @param strName The CIM property name.
     * @param value The value of the property.
     * @param strResBundle The name of the resource bundle holding {@code key}.
     * @param key The resource key to search for the localized display text of {@code value}.
     */
    public FxProperty(String strName, IFxValue value, String strResBundle, long key)
    {
        // All three arguments must be non-null. The IFxValue itself may hold a null object, which
        // is passed on to the builder as is.
        if (value == null || strName == null || strResBundle == null)
            throw new IllegalArgumentException("Invalid / Null parameter");

        setName(strName);
        setValue(value);

        Object oValue = getValueAsObject();

        IFxDisplayBuilder builder = new FxResourceDisplayBuilder(oValue, strResBundle, key, strName);
        _builder = builder;
    }
    /**
     * Constructor.
     *
     * @param strName The CIM property name.
     * @param value The value of the property.
     */
    public FxProperty(String strName, IFxValue value)
    {
        if (value == null  || strName == null)
            throw new IllegalArgumentException("Invalid / Null parameter");

        setName(strName);
        setValue(value);

        Object oValue = getValueAsObject();

        // The display text is the value's string form; an IFxValue holding a null object
        // is shown as "null".
        IFxDisplayBuilder builder = new FxDefaultDisplayBuilder(String.valueOf(oValue), null, oValue, null, strName);
        _builder = builder;
    }
    /**
     * Constructor.
     *
     * @param builder The display builder used by this property to render itself visually.
     * @param strName The CIM property name.
     * @param value The value of the property.
     */
    public FxProperty(IFxDisplayBuilder builder, String strName, IFxValue value)
    {
        if (value == null || strName == null || builder == null)
            throw new IllegalArgumentException("Invalid / Null parameter");

        setName(strName);
        setValue(value);
        // The text shown comes only from the given builder; nothing here ties it to this
        // property's name or value.
        _builder = builder;
    }
    @Override
    /**
     * Method getName.
     *
     * @return String the CIM property name.
     */
    public String getName()
    {
        return _strName;
    }
    /**
     * Method setName.
     *
     * @param strName The CIM property name to set.
     */
    public void setName(String strName)
    {
        // setName and setValue skip the null checks the constructors make. They also leave the
        // display builder as it is; that builder received the value object at construction.
        _strName = strName;
    }
    @Override
    /**
     * Method getValue.
     *
     * @return IFxValue the value for this CIM property.
     */
    public IFxValue getValue()
    {
        return _value;
    }
    /**
     * Method setValue.
     *
     * @param value The value of the property.
     */
    public void setValue(IFxValue value)
    {
        _value = value;
    }

    /**
     * Method getValueAsObject.  This method should be used in lieu of getValue
     * whenever the code does not care which type of underlying value is being
     * handled i.e. when it only wants to display the value to the user as a
     * formatted string.  This method lets you avoid wrestling with the type of
     * object behind the FxValue object.  The resulting return value is merely an
     * object that you can call toString() on.
     *
     * @return Object the underlying value.
     */
    @Override
    public Object getValueAsObject()
    {
        // Null when no IFxValue is set or when it holds none. For array values this is the
        // Object[] itself.
        Object value = null;

        IFxValue ivalue = getValue();

        if (ivalue != null)
            value = ivalue.getValue();

        return value;
    }

    /**
     * Method toString.
     *
     * @return String the text to display for this object.
     */
    @Override
    public String toString()
    {
        // Text comes from the builder chosen at construction, not from the current name or value.
        return _builder.getLocalizedText();
    }

    /**
     * Method getDisplayBuilder.
     *
     * @return IFxDisplayBuilder reference to this object's display builder.
     */
    @Override
    public IFxDisplayBuilder getDisplayBuilder()
    {
        return _builder;
    }

    /**
     * Compares this property's display builder with the given displayable.
     *
     * @return the comparison result, or 0 if the argument is not displayable.
     */
    public int compareTo(Object obj)
    {
        // Null and non-displayable arguments compare as 0.
        int n = 0;
        if (obj != null && obj instanceof IFxDisplayable)
        {
            IFxDisplayable displayable = (IFxDisplayable)obj;
            IFxDisplayBuilder builder = getDisplayBuilder();
            n = builder.compareTo(displayable);
        }
        return n;
    }
}
