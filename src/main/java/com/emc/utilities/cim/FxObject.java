package com.emc.utilities.cim;

import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * 
 * @description This class provides a generic implementation of the CIM Object element as defined by
 * CIM-XML Spec.  FxObject provides some added value methods such as getProperty, getPropertyValue
 * and getProperties to easily retrieve searchable nodes.  Like its peer classes; FxProperty and FxValue;
 * Developed in compliance with DMTF's CIM XML specification.
 *
 */
public class FxObject 
    implements IFxObject
{
    /**
     * Properties keyed by name; a later property with the same name replaces the earlier one.
     * HashMap order is unspecified, so getProperties and getPropertyKeys return entries in no
     * fixed order. The map stays null until setProperty is first called.
     */
    private HashMap<String, IFxProperty> _map = null;
    private IFxDisplayBuilder _builder = null;

    /**
     * Constructor.
     *
     * @param aiProps The (possibly empty) array of object properties.
     * @param text The text passed to the display builder.
     * @param resBundle The resource value passed to the display builder.
     * @param key The resource key passed to the display builder.
     */
    public FxObject(IFxProperty[] aiProps, String text, long resBundle, String key)
    {
        super();
        _builder = new FxResourceDisplayBuilder(this, text, resBundle, key);
        setProperties(aiProps);
    }

    /**
     * Constructs an instance of an FxObject with the specified properties and a default display
     * builder.
     *
     * @param aiProps The (possibly empty) array of object properties.
     */
    public FxObject(IFxProperty[] aiProps)
    {
        super();
        _builder = new FxResourceDisplayBuilder();
        setProperties(aiProps);
    }

    /**
     * Constructs an instance of an FxObject with the specified properties and display builder.
     *
     * @param aiProps The (possibly empty) array of object properties.
     * @param builder The display builder used by the object to render it visually.
     */
    public FxObject(IFxDisplayBuilder builder, IFxProperty[] aiProps)
    {
        super();
        _builder = builder;
        setProperties(aiProps);
    }

    /**
     * Default constructor.
     */
    public FxObject()
    {
        super();
        _builder = new FxResourceDisplayBuilder();
    }

    /**
     * Returns the array of properties of this object.
     * @return the properties or null if there are no properties.
     */
	public IFxProperty[] getProperties()
    {
        // Null while the map is unset, which is still the case if setProperties only ever got null
        // or empty arrays. Once setProperty has run, even with a null argument, this gives an
        // array that may be empty.
        IFxProperty[] aiProps = null;
        if (_map != null)
        {
            Collection<IFxProperty> values = _map.values();
            aiProps = values.toArray(new IFxProperty[values.size()]);
        }
        return aiProps;
    }

    public IFxProperty getProperty(String name)
    {
        IFxProperty prop = null;
        if (_map != null)
        {
            prop = _map.get(name);
        }
        return prop;
    }

    public String[] getPropertyKeys()
    {
        String[] keys = null;
        if (_map != null)
        {
            Set<String> set = _map.keySet();
            keys = new String[set.size()];
            set.toArray(keys);
        }
        return keys;
    }

    public void setProperties(IFxProperty[] aiProps)
    {
        if (aiProps != null)
        {
            for (int x=0; x < aiProps.length; x++)
                setProperty(aiProps[x]);
        }
    }

    public void setProperty(IFxProperty prop)
    {
        if (_map == null)
            _map = new HashMap<String, IFxProperty>();

        // Null properties and properties with a null name are skipped. The map is still created,
        // so getProperties then gives an empty array rather than null.
        if (prop != null)
        {
            String strName = prop.getName();
            if (strName != null)
                _map.put(strName, prop);
        }
    }

    public Object getPropertyValue(String name)
    {
        Object value = null;
        // A null name gives null without a lookup. No entry can have a null key, since setProperty
        // skips null names.
        if (name != null)
        {
            IFxProperty prop = getProperty(name);
            if (prop != null)
                value = prop.getValueAsObject();
        }
        return value;
    }

    /**
     * Method toString.
     *
     * @return String the text to display for this object.
     */
    public String toString()
    {
        // An object made with the default constructor uses a default display builder.
        return _builder.getLocalizedText();
    }

    /**
     * Method getDisplayBuilder.
     *
     * @return IFxDisplayBuilder reference to this object's display builder.
     */
    public IFxDisplayBuilder getDisplayBuilder()
    {
        return _builder;
    }

    /**
     * Compares this object's display builder with the given displayable.
     *
     * @return the comparison result, or 0 if the argument is not displayable.
     */
    public int compareTo(Object obj)
    {
        // Null and non-displayable arguments compare as 0, that is, equal to this object.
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
