/*
 * Holds a class name and a set of Property objects keyed by their lower-cased names, so every
 * lookup by name ignores case. A later property whose name differs only in case replaces the
 * earlier one. Properties come from the constructor array and from addProperty, and getProperties
 * copies them out in hashtable order, not insertion order.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviComplexData;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Enumeration;
import java.util.Hashtable;

public class ComplexData  implements INaviComplexData
{
	private String 		_className		= "";
	private Hashtable	_properties		= null;

	public ComplexData(String className, Property[] properties)
	{
		_className = className;

		if (properties == null) 
		{
		    // allow the constructor with null array
            _properties = new Hashtable();
		}
		else
        {
			int nLen = properties.length;
			// Initial capacity is half the array length, raised to 1 when the array has 0 or 1
			// elements; for example, 5 properties give capacity 2, and the hashtable grows as
			// needed.
			int nHashSize = nLen / 2;
			if (nHashSize == 0)
			{
			   nHashSize++;
			}

			// Create the hashtable first.			
			_properties  = new Hashtable(nHashSize);

		    // Now load it up...
		    for (int i=0;i<nLen;i++)
		    {
		        Property p = properties[i];

		        // A null element or a null name throws NullPointerException out of the
		        // constructor, since nothing here catches it.
		        _properties.put(p.getName().toLowerCase(), p);
		    }
        }
	}

	public String getClassName()
	{
	    return _className;
	}

    public INaviProperty getPropertyByName(String propName)
    {
        Property p = null;
        
        try
        {
            // A null propName throws inside the try; the exception is logged and null is returned,
            // the same result as an unknown name.
            p = (Property)_properties.get(propName.toLowerCase());
        }catch(Exception e)
        {
            JNfxLog.DEBUG("SOAPObject::getPropertyByName() - ",e.toString());
        }

        return p;
    }

    public String getPropertyValueByName(String propertyName)
    {
        INaviProperty getProp = getPropertyByName(propertyName.toLowerCase());
        if (getProp != null) {
            INaviValue getVal = getProp.getValue();

            if (getVal != (INaviValue)null)
            {
                return getVal.toString();
            }
        }
        // Null is returned both when the property is absent and when it has no value.
        return null;
    }
 
    public INaviProperty[] getProperties()
	{
		Property[]	rtnProps = new Property[_properties.size()];
		Enumeration	content	 = _properties.elements();
		int 		i 		 = 0;

		while(content.hasMoreElements())
		{
			rtnProps[i] = (Property)content.nextElement();
			i++;
		}
		
		return rtnProps;
	}

    // return internal hashtable
	protected Hashtable getPropertyTable()
	{
		return _properties;
	}

	public void addProperty(Property property)
	{
		try
		{
			// A null property or null name is swallowed silently and leaves the table unchanged.
			_properties.put(property.getName().toLowerCase(), property);
		} 
		catch (Exception e)
		{
		}
	}

    public boolean classIsA(String className)
    {
        // Compares only this object's own class name, ignoring case; a null argument gives false.
        return _className.equalsIgnoreCase(className);
    }
}
