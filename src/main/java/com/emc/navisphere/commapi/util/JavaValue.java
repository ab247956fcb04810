/*
 * Wraps an arbitrary Java object as a Value whose type is named JavaObject.
 */
package com.emc.navisphere.commapi.util;

/***************************************************************************
 * Class for managing NaviSphere property values representing handles to a 
 * JavaObject.
 *
 */
public class JavaValue extends Value
{
    private Object _javaObjectValue = null;

    public JavaValue(Object  javaObjectValue)
    {
        _javaObjectValue = javaObjectValue;
        
        _type = new Type("JavaObject");
    }

    public Object getAsJavaObject() throws Exception
    {
        // Passes unless _type has been replaced after construction, since the constructor always
        // sets it to JavaObject.
        if (_type.getName().compareToIgnoreCase("JavaObject") == 0)
		{
			return _javaObjectValue;
		}
		else
		{
			throw new Exception("Attempt to access non-JavaObject as JavaObject");
		}
    }
    
    public String toString()
    {
		if (_javaObjectValue != null)
		{
			return _javaObjectValue.toString();
		}
		else
		{
			// A null wrapped object gives null here rather than the text "null".
			return null;
		}
    }
}
