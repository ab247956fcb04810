/*
 * Holds one typed value for a SOAP parameter: each constructor fills one field and sets an
 * INaviType whose name then steers every accessor. The getAs methods check that name ignoring case
 * and throw NaviAPIException on a mismatch, except that int and unsignedInt convert into each
 * other. toString and toJavaObject choose an accessor by type name and fall back to an empty
 * string for unmatched names or accessor failures. Complex-data lookups are passed straight to the
 * wrapped INaviComplexData.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.interfaces.INaviComplexData;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviType;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Type;

public class SOAPValue implements INaviValue {
    /**
     * Its name decides which of the following fields holds the live value; the rest keep their
     * defaults.
     */
    private INaviType   _type           = null;
    private int         _intValue       = 0;
    private double      _doubleValue    = 0;
    private boolean     _booleanValue   = false;
    /**
     * Holds values from the long constructor, typed "unsignedInt".
     */
    private long        _uintValue      = 0;
    private String      _stringValue    = "";
    private INaviValue[] _arrayValue    = null;
    private INaviComplexData _complexData = null;

    /**
     * Set, together with the code below, only by the error constructor; toJavaObject returns this
     * string for error values.
     */
    private String _errorString = null;
    private Integer _errorCode = null;

    public static final String errorType = "error";

    public SOAPValue() {
        _type = new Type("string");
    }

    public SOAPValue(int value) {
        _intValue = value;
        _type = new Type("int");
    }

    public SOAPValue(double value) {
        _doubleValue = value;
        _type = new Type("double");
    }

    public SOAPValue(boolean value) {
        _booleanValue = value;
        _type = new Type("boolean");
    }

    public SOAPValue(String value) {
        _stringValue = value;
        _type = new Type("string");
    }

    public SOAPValue(long value) {
        _uintValue = value;
        _type = new Type("unsignedInt");
    }

    /**
     * getAsArray accepts this value only because the Type built here reports isArray().
     */
    public SOAPValue(INaviValue[] value, String typeName) {
        _arrayValue = value;
        _type = new Type(typeName, false, false, true);
    }

    public SOAPValue(INaviComplexData complexData) {
        _complexData = complexData;
        // getClassName is called on complexData here, so a null argument throws at construction.
        _type = new Type(complexData.getClassName(), false, false, false);
    }

    public SOAPValue(String errorString, int errorCode) {
        _errorString = errorString;
        // The int code is autoboxed into the Integer field.
        _errorCode = errorCode;
        _type = new Type(errorType);
    }

    public Object getValue() {
        return null;
    }

    public boolean isNull() {
        return false;
    }

    // Delegated to the wrapped complex data

    public boolean classIsA(String className) {
        // These lookups delegate to _complexData, which only the complex-data constructor sets, so
        // they need a value built that way.
        return _complexData.classIsA(className);
    }

    public String getClassName() {
        return _complexData.getClassName();
    }

    public INaviProperty[] getProperties() {
        return _complexData.getProperties();
    }

    public INaviProperty getPropertyByName(String name) {
        return _complexData.getPropertyByName(name);
    }

    public String getPropertyValueByName(String name) {
        return _complexData.getPropertyValueByName(name);
    }

    public INaviType getType()
    {
        return _type;
    }

    public String getAsString()
        throws NaviAPIException
    {
        // The no-argument constructor is also typed "string", so its value reads back as "".
        if (_type.getName().compareToIgnoreCase("string") != 0)
            throw new NaviAPIException("Attempt to access non-string as string", 0);

        return _stringValue;
    }

    public long getAsDateTime()
        throws NaviAPIException
    {
        if (_type.getName().compareToIgnoreCase("string") != 0)
            throw new NaviAPIException("Attempt to access non-string as string", 0);

        return 0;
    }

    public int getAsInt()
        throws NaviAPIException
    {
        // An unsignedInt is narrowed with a plain cast, e.g. 4294967295L becomes -1; any other
        // non-int type throws.
        if (_type.getName().compareToIgnoreCase("int") != 0)
        {
            if (_type.getName().compareToIgnoreCase("unsignedInt") == 0)
                return (int)_uintValue;

            throw new NaviAPIException("Attempt to access non-int as int.", 0);
        }
        return _intValue;
    }

    public long getAsUInt()
        throws NaviAPIException
    {
        // An int is widened with its sign kept, e.g. -1 gives -1L, not 4294967295.
        if (_type.getName().compareToIgnoreCase("unsignedInt") != 0)
        {
            if (_type.getName().compareToIgnoreCase("int") == 0)
                return (long) _intValue;

            throw new NaviAPIException("Attempt to access non-uint as uint", 0);
        }

        return _uintValue;
    }

    public long getAsUInt64()
        throws NaviAPIException
    {
        throw new NaviAPIException("Attempt to access non-uint64 as uint64", 0);
    }

    public double getAsDouble()
        throws NaviAPIException
    {
        throw new NaviAPIException("Attempt to access non-double as double", 0);
    }

    public boolean getAsBool()
        throws NaviAPIException
    {
        if (_type.getName().compareToIgnoreCase("boolean") != 0)
            throw new NaviAPIException("Attempt to access non-boolean as boolean", 0);

        return _booleanValue;
    }

    public INaviObject getAsObject()
        throws NaviAPIException
    {
        throw new NaviAPIException("Attempt to access atomic value as object", 0);
    }

    public INaviInstanceName getAsReference()
        throws NaviAPIException
    {
        throw new NaviAPIException("Attempt to access non-reference as reference", 0);
    }

    public INaviValue[] getAsArray()
        throws NaviAPIException
    {
        // Relies on the Type's array flag rather than the type name, so any type name built as an
        // array passes.
        if (!_type.isArray())
            throw new NaviAPIException("Attempt to access non-array as array", 0);

        return _arrayValue;
    }

    public Object getAsJavaObject()
        throws Exception
    {
        throw new Exception("Exception: getAsJavaObject: " + "Method not implemented.");
    }

    public INaviComplexData getAsComplexData() throws Exception {
        // Rejects values whose Type reports atomic; for other values it returns the wrapped
        // complex data.
        if (_type.isAtomic())
            throw new NaviAPIException("Attempt to access atomic data type as object", 0);

        return _complexData;
    }

    /**
     * Only string, int, unsignedInt (matched ignoring case) and boolean produce text; doubles,
     * arrays, complex and error values fall through to "".
     */
    public String toString()
    {
        try
        {
            // Each branch re-checks the type inside its accessor, so the catch below only returns
            // "" if a check disagrees with the name matched here.
            String typeName = _type.getName();
            if (typeName.compareToIgnoreCase("string") == 0)
                return getAsString();

            if (typeName.compareToIgnoreCase("int") == 0)
                return Integer.toString(getAsInt());

            if (typeName.compareToIgnoreCase("unsignedint") == 0)
                return Long.toString(getAsUInt());

            if (typeName.compareToIgnoreCase("boolean") == 0)
            {
                if (getAsBool())
                    return "true";
                else
                    return "false";
            }

            // For example, a value built from 2.5 is typed "double" and prints as "".
            return "";

        }
        catch (NaviAPIException ex)
        {
            // Couldn't find a better way to handle this.
            return "";
        }
    }

    /**
     * Maps the type name to a boxed Java object, a String or an Object[]; any NaviAPIException
     * raised by an accessor turns the result into "".
     */
    public Object toJavaObject()
    {
        try
        {
            String typeName = _type.getName();
            if (typeName.compareToIgnoreCase("string") == 0)
                return getAsString();

            // The signed and small unsigned names below are all read through getAsInt, which
            // accepts only int or unsignedInt types.
            if (typeName.compareToIgnoreCase("sint32") == 0)
                return new Integer(getAsInt());

            if (typeName.compareToIgnoreCase("uint8") == 0)
                return new Integer(getAsInt());

            if (typeName.compareToIgnoreCase("sint8") == 0)
                return new Integer(getAsInt());

            if (typeName.compareToIgnoreCase("uint16") == 0)
                return new Integer(getAsInt());

            if (typeName.compareToIgnoreCase("sint16") == 0)
                return new Integer(getAsInt());

            // uint32 goes through getAsUInt and comes back as a Long, so an int value of -1 yields
            // Long -1.
            if (typeName.compareToIgnoreCase("uint32") == 0)
                return new Long(getAsUInt());

            if (typeName.compareToIgnoreCase("uint64") == 0)
                return new Long(getAsUInt64());

            if (typeName.compareToIgnoreCase("real64") == 0)
                return new Double(getAsDouble());

            if (typeName.compareToIgnoreCase("boolean") == 0)
                return new Boolean(getAsBool());

            // Error values return their message string; the stored error code is not included.
            if (typeName.compareToIgnoreCase(errorType) == 0)
                return _errorString;

            if (typeName.compareToIgnoreCase("array") == 0)
            {
                // Each element converts itself; since its toJavaObject catches its own
                // NaviAPIException, a failing element becomes "" in its slot instead of aborting
                // the whole array.
                INaviValue[] valArray = getAsArray();
                Object[] objArray = new Object[valArray.length];
                for (int i = 0; i < valArray.length; i++)
                    objArray[i] = valArray[i].toJavaObject();

                return objArray;
            }

            return "";

        }
        catch (NaviAPIException ex)
        {
            // Couldn't find a better way to handle this.
            return "";
        }

    }

}
