package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviComplexData;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviType;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

import java.io.Serializable;

/**
 *
 * Specification of the Value interface. Note: The type attribute determines the
 * type (uint8, uint16, string, etc.) of the value.
 *
 * Value type _type is constant once it is constructed. This way we do not have
 * to worry if two values are equal if their type is equal. (Equal values of
 * different types will have different types anyway.) We do not need a setType
 * method, because we can always create a new value with the correct type
 * (maybe using the constructor who creates both type and value). The
 * getType(), however, will be accessible to the outside.
 *
 */
public class Value implements INaviValue, Serializable {
    /**
     * Set by every constructor and never changed afterwards.
     */
    protected INaviType _type;

    /**
     * Each constructor fills only the field for its own type; the others stay null.
     */
    private String _stringValue = null;

    private INaviObject _objectValue = null;

    private INaviInstanceName _instanceNameValue = null;

    private INaviValue[] _arrayValue = null;

    private String _errorString = null;

    private Integer _errorCode = null;

    private Object _value = null;

    // Constructors
    // Constructor for void value
    public Value() {
        _type = Type.VOID_TYPE;
    }
    
    // Constructor for unsigned 8 bit integer
    public Value(byte value) {
        // Kept as a signed Java byte, so a byte made from 200 is stored as -56 and read back as
        // -56 by getAsInt and as 200 by getAsUInt.
        _value = new Byte(value);
        _type = Type.UINT8_TYPE;
    }

    // Constructor for unsigned 16 bit integer
    public Value(short value) {
        _value = new Short(value);
        _type = Type.UINT16_TYPE;
    }

    // Cnstructor for signed 32 bit integer
    public Value(int iValue) {
        _value = new Integer(iValue);
        _type = Type.SINT32_TYPE;
    }

    // Cnstructor for 64 bit double floating point value
    public Value(double dValue) {
        _value = new Double(dValue);
        _type = Type.REAL64_TYPE;
    }

    // Cnstructor for Boolean Value
    public Value(boolean boolValue) {
        _value = new Boolean(boolValue);
        _type = Type.BOOLEAN_TYPE;
    }

    // Constructor for string value
    public Value(String stringValue) {
        _stringValue = stringValue;
        _type = Type.STRING_TYPE;
    }

    // Constructor for unsigned 32 bit integer.
    public Value(long lValue) {
        // A plain long is tagged uint32; use the two-argument overload for uint64.
        _value = new Long(lValue);
        _type = Type.UINT32_TYPE;
    }
    
    // Constructor for unsigned 64 bit long integer
    public Value(long lValue, boolean is64Bit) {
        // The flag is never read; passing it only selects this overload, so true and false both
        // give uint64.
        _value = new Long(lValue);
        _type = Type.UINT64_TYPE;
    }

    /**
     * Matched ignoring case, like every type name in this class.
     */
    public final static String errorType = "error";

    // Constructor for error value
    public Value(String errMsg, int errCode) {
        _errorString = errMsg;
        _errorCode = new Integer(errCode);
        _type = new Type(errorType);
    }

    // Constructor for object value
    public Value(INaviObject value) {
        
        _objectValue = value;
        String className;
        // Covers a null value as well as a null instance name; either way the type name becomes
        // null.
        try{
            className = value.getInstanceName().getClassName();
        }catch(NullPointerException ex){
            className=null;
        }
        _type = new Type(className, false, false, false);
    }

    // Constructor for object value
    /**
     * The object type must be specified. Note: As long as the interface is not
     * implemented we can not use it here -> need this constructor.
     */
    public Value(INaviObject value, String type) {
        _objectValue = value;

        _type = new Type(type, false, false, false);
    }

    // Constructor for instance name.
    public Value(INaviInstanceName instanceNameValue) {
        // A null instance name throws NullPointerException when the class name is read below.
        _instanceNameValue = instanceNameValue;

        // Determine class name.
        String className = instanceNameValue.getClassName();

        // The type shall be the class name not the real type name...
        _type = new Type(className, false, true, false);
    }

    // Constructor for instance name.
    /**
     * Here we need to specify the type just as we do for an array of
     * references. Note: As long as the interface is not implemented we can not
     * use it here -> need this constructor.
     */
    public Value(INaviInstanceName instanceNameValue, String type) {
        _instanceNameValue = instanceNameValue;

        _type = new Type(type, false, true, false);
    }

    // Constructor for array value.
    // iArrayValue is array of Values (Navi values not Java objects)
    public Value(INaviValue[] iArrayValue, String type) {

        // The caller's array is stored by reference, so later changes to it show through
        // getAsArray.
        _arrayValue = iArrayValue;

        // The type name given here is kept as is; toString and toJavaObject expand the elements
        // only when that name is "array".
        _type = new Type(type, false, false, true);
    }

    // Getter for _type
    public INaviType getType() {
        return _type;
    }

    public String getAsString() throws NaviAPIException {
        // The error test comes first so an error value throws with its own message and code, not a
        // type mismatch.
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            if (_type.getName().compareToIgnoreCase(Type.STRING_TYPE.getName()) != 0) {
                throw new NaviAPIException("Attempt to access non-string as string", 0);
            }
        }

        return _stringValue;
    }

    public short getAsShort() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            if (_type.getName().compareToIgnoreCase(Type.UINT16_TYPE.getName()) != 0)
                throw new NaviAPIException(
                                                "Attempt to access non-uint16 as uint16", 0);
        }
        // The short constructor stores a Short under uint16, which this cast relies on.
        return ((Short) _value).shortValue();
    }

    public byte getAsByte() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            if (_type.getName().compareToIgnoreCase(Type.UINT8_TYPE.getName()) != 0)
                throw new NaviAPIException(
                                                "Attempt to access non-uint8 as uint8", 0);
        }
        return ((Byte) _value).byteValue();
    }

    public int getAsInt() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            if (_type.getName().compareToIgnoreCase(Type.SINT32_TYPE.getName()) == 0) {

                return ((Integer) _value).intValue();

            } else {
                if (_type.getName().compareToIgnoreCase(Type.UINT32_TYPE.getName()) == 0) {
                    // A uint32 is narrowed to its low 32 bits, so 4294967295 comes back as -1.
                    return  ((Long)_value).intValue();
                }
                else if (_type.getName().compareToIgnoreCase(Type.UINT16_TYPE.getName()) == 0)
                {
                    return ((Short)_value).intValue();
                }
                else if (_type.getName().compareToIgnoreCase(Type.UINT8_TYPE.getName()) == 0)
                {
                    return ((Byte)_value).intValue();
                }
                else                     
                    throw new NaviAPIException(
                                                "Attempt to access non-int as int.", 0);
            }
        }
    }

    public long getAsUInt() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            if (_type.getName().compareToIgnoreCase(Type.UINT32_TYPE.getName()) == 0) {

                return ((Long) _value).longValue();

            } else {
                if (_type.getName().compareToIgnoreCase(Type.SINT32_TYPE.getName()) == 0) {
                    // Management servers may return uint32 as sint32. Assume uint32.
                    JNfxLog.DEBUG(" Assumed uint32 returned as sint32 value from Management server.",
                                         "getAsUInt");
                    // Only the low 32 bits are kept, so a sint32 of -1 is returned as 4294967295.
                    return ((Integer) _value).longValue() & 0xFFFFFFFFL;
                }
                else if (_type.getName().compareToIgnoreCase(Type.UINT16_TYPE.getName()) == 0)
                {
                    return ((Short) _value).longValue() & 0xFFFFL;
                }
                else if (_type.getName().compareToIgnoreCase(Type.UINT8_TYPE.getName()) == 0)
                {
                    return ((Byte) _value).longValue() & 0xFFL;
                }
                else
                    throw new NaviAPIException(
                                                "Attempt to access non-uint as uint", 0);
            }
        }
    }

    
    public long getAsUInt64() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            // uint32 is widened to uint64; narrower unsigned types are rejected here.
            if (_type.getName().compareToIgnoreCase(Type.UINT32_TYPE.getName()) == 0) {
                // A uint32 value is accepted as uint64 as well.
                return  ((Long)_value).longValue();
            } else {
                if (_type.getName().compareToIgnoreCase(Type.UINT64_TYPE.getName()) == 0) {
                    return ((Long) _value).longValue();
                }     
                else
                    throw new NaviAPIException(
                                                "Attempt to access non-uint64 as uint64", 0);
            }
        }
    }

    public double getAsDouble() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            if (_type.getName().compareToIgnoreCase(Type.REAL64_TYPE.getName()) != 0)
                throw new NaviAPIException(
                                                "Attempt to access non-double as double", 0);
        }
        return ((Double) _value).doubleValue();
    }

    public boolean getAsBool() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {
            if (_type.getName().compareToIgnoreCase(Type.BOOLEAN_TYPE.getName()) != 0)
                throw new NaviAPIException(
                                                "Attempt to access non-boolean as boolean", 0);
        }
        return ((Boolean) _value).booleanValue();
    }

    public INaviObject getAsObject() throws NaviAPIException {
        // Values without a type or type name are returned as they are.
        if (_type == null)
            return _objectValue;
        if (_type.getName() == null)
            return _objectValue;
        
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {

            // References and arrays are not atomic, so they pass this check and return
            // _objectValue, which they leave null.
            if (_type.isAtomic())
                throw new NaviAPIException(
                                                "Attempt to access atomic value as object", 0);
        }

        return _objectValue;
    }

    
    public INaviInstanceName getAsReference() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {

            if (_type.isReference()==false)
                throw new NaviAPIException(
                                                "Attempt to access non-reference as reference", 0);
        }

        return _instanceNameValue;
    }

    public INaviValue[] getAsArray() throws NaviAPIException {
        if (_type.getName().compareToIgnoreCase(errorType) == 0) {
            throw new NaviAPIException(_errorString, _errorCode.intValue());
        } else {

            if (_type.isArray()==false)
                throw new NaviAPIException(
                                                "Attempt to access non-array as array", 0);
        }

        return _arrayValue;
    }

    // Specific methods for Java interface only

    public Object getAsJavaObject() throws Exception {
        // Always throws; callers must catch Exception.
        throw new Exception(
                            "Exception: getAsJavaObject: Method not implemented.");

    }

    public INaviComplexData getAsComplexData() throws Exception {
        throw new Exception(
                            "Exception: getAsComplexData: Method not implemented.");
    }

    // Converts a value into a java object. Note: Unsupported types, such as
    // reference values and object values, are converted to an empty string.
    public Object toJavaObject() {
        // uint8 and uint16 are returned as Long values holding their unsigned value.
        try {
            String typeName = _type.getName();
            if (typeName.compareToIgnoreCase(Type.STRING_TYPE.getName()) == 0)
                return getAsString();
            if (typeName.compareToIgnoreCase(Type.SINT32_TYPE.getName()) == 0)
                return new Integer(getAsInt());
            if (typeName.compareToIgnoreCase(Type.UINT32_TYPE.getName()) == 0)
                return new Long(getAsUInt());
            if (typeName.compareToIgnoreCase(Type.UINT16_TYPE.getName()) == 0
                    || typeName.compareToIgnoreCase(Type.UINT8_TYPE.getName()) == 0)
                return new Long(getAsUInt());
            if (typeName.compareToIgnoreCase(Type.UINT64_TYPE.getName()) == 0)
                return new Long(getAsUInt64());
            if (typeName.compareToIgnoreCase(Type.REAL64_TYPE.getName()) == 0)
                return new Double(getAsDouble());
            if (typeName.compareToIgnoreCase(Type.BOOLEAN_TYPE.getName()) == 0)
                return new Boolean(getAsBool());
            // Returns the message instead of throwing, so an error becomes an ordinary string.
            if (typeName.compareToIgnoreCase(errorType) == 0)
                return _errorString;
            // Elements are converted recursively, so nested arrays become nested Object arrays.
            if (typeName.compareToIgnoreCase("array") == 0) {
                INaviValue[] valueArray = getAsArray();
                Object[] toReturn = new Object[valueArray.length];
                for (int i = 0; i < valueArray.length; i++) {
                    toReturn[i] = valueArray[i].toJavaObject();

                }
                return toReturn;

            }
        } catch (NaviAPIException exc) {
            // Any NaviAPIException from the getters becomes an empty string, not an exception.
            return ""; // Errors yield an empty string
        }
        return "";
    }

    /**
     * Errors, unknown types, objects and references all print as an empty string or the error
     * message; nothing here throws NaviAPIException.
     */
    public String toString() {
        String returnValue = "";

        try {
            String typeName = _type.getName();
            if (typeName == null)
                return returnValue;
            if (typeName.compareToIgnoreCase(Type.STRING_TYPE.getName()) == 0) {
                return getAsString();
            } else {
                if (typeName.compareToIgnoreCase(Type.UINT8_TYPE.getName()) == 0) {
                    return Byte.toString(getAsByte());
                } else {
                    if (typeName.compareToIgnoreCase(Type.UINT16_TYPE.getName()) == 0) {
                        return Short.toString(getAsShort());
                    } else {
                        if (typeName.compareToIgnoreCase(Type.SINT32_TYPE.getName()) == 0) {
                            return Integer.toString(getAsInt());
                        } else {
                            if (typeName.compareToIgnoreCase(Type.UINT32_TYPE.getName()) == 0) {
                                return Long.toString(getAsUInt());
                            } else {
                                if (typeName.compareToIgnoreCase(Type.UINT64_TYPE.getName()) == 0) {
                                    return Long.toString(getAsUInt64());
                                } else {
                                    if (typeName.compareToIgnoreCase(Type.REAL64_TYPE.getName()) == 0){
                                        return Double.toString(getAsDouble());
                                    } else {
                                        if (typeName.compareToIgnoreCase(Type.BOOLEAN_TYPE.getName()) == 0){
                                            // Matches Boolean.toString output.
                                            return getAsBool() ? "true" : "false";
                                        } else {
                                            if (typeName.compareToIgnoreCase(errorType) == 0){
                                                return _errorString;
                                            } else {
                                                // Elements are joined with commas and no spaces,
                                                // e.g. 1, 2 and 3 give "1,2,3"; an empty array gives
                                                // "".
                                                if (typeName.compareToIgnoreCase("array") == 0) {
                                                    returnValue = "";
                                                    INaviValue[] valueArray = getAsArray();
                                                    if (valueArray.length > 0) {
                                                        returnValue += valueArray[0].toString();
                                                        if (valueArray.length > 1) {
                                                            for (int i = 1; i < valueArray.length; i++) {
                                                                returnValue += "," + valueArray[i].toString();
                                                            }
                                                        }
                                                    } 
                                                    return returnValue;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (NaviAPIException exc) {
            return ""; // Errors yield an empty string
        }
        return "";
    }

    public int getErrorCode()
    {
        // Only the error constructor sets _errorCode; for any other value, unboxing the null
        // throws NullPointerException.
        return _errorCode.intValue();
    }
}
