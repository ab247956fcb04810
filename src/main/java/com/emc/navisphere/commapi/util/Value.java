/*
 * Wraps one typed result from the management API as a tagged value. Each constructor fills one
 * payload slot (a boxed number or raw date-time text in _value, text, an object, an instance name,
 * an array, or an error message and code) and sets a type whose name the getters later dispatch
 * on. Typed getters compare that name case-insensitively, rethrow a stored error as
 * NaviAPIException and reject any other kind. toJavaObject and toString walk the same name list to
 * convert any value, turning failures into an empty string, and arrays recurse element by element.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviComplexData;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviType;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class Value
  implements INaviValue, Serializable
{
  private String _stringValue = null;

  private INaviObject _objectValue = null;

  private INaviInstanceName _instanceNameValue = null;

  private INaviValue[] _arrayValue = null;

  protected INaviType _type;

  private String _errorString = null;

  /**
   * Set only by the error constructors; getErrorCode and the error branch of every typed getter
   * unbox it.
   */
  private Integer _errorCode = null;

  private INaviObject _errorObject = null;

  /**
   * Holds a boxed Byte, Short, Integer, Long, Double or Boolean, or the raw text given to a
   * constructor taking a date-time flag; the other constructors leave it null.
   */
  private Object _value = null;

  public static final String errorType = "error";

  public INaviComplexData getAsComplexData()
    throws Exception
  {
	return null;
  }
  
  public Value()
  {
    this._type = Type.VOID_TYPE;
  }

  /**
   * A Java byte is signed, so a byte of -1 is stored as is and read back by getAsInt as -1, not
   * 255.
   */
  public Value(byte val)
  {
    this._value = new Byte(val);
    this._type = Type.UINT8_TYPE;
  }

  public Value(short val)
  {
    this._value = new Short(val);
    this._type = Type.UINT16_TYPE;
  }

  public Value(int val)
  {
    this._value = new Integer(val);
    this._type = Type.SINT32_TYPE;
  }

  public Value(double val) {
    this._value = new Double(val);
    this._type = Type.REAL64_TYPE;
  }

  public Value(boolean val) {
    this._value = Boolean.valueOf(val);
    this._type = Type.BOOLEAN_TYPE;
  }

  public Value(String val) {
    this._stringValue = val;
    this._type = Type.STRING_TYPE;
  }

  /**
   * A plain long is tagged uint32; the two-argument form below is the one that gives uint64.
   */
  public Value(long val) {
    this._value = new Long(val);
    this._type = Type.UINT32_TYPE;
  }

  public Value(long val, boolean unsigned) {
    this._value = new Long(val);
    this._type = Type.UINT64_TYPE;
  }

  /**
   * The text always goes into _value; only the non-date-time branch also fills _stringValue, which
   * is what getAsString reads.
   */
  public Value(String val, boolean dateTime) {
    this._value = val;
    if (dateTime)
      this._type = Type.DATE_TIME;
    else {
      this._stringValue = val;
      this._type = Type.STRING_TYPE;
    }
  }

  public Value(String val, boolean dateTime, boolean set) {
    this._value = val;
    // Both flags give the set variant, whose text toString and toJavaObject return unparsed; set
    // without dateTime falls through to a plain string.
    if ((dateTime) && (set))
      this._type = Type.DATE_TIME_SET;
    else if (dateTime)
      this._type = Type.DATE_TIME;
    else {
      this._stringValue = val;
      this._type = Type.STRING_TYPE;
    }
  }

  /**
   * Error values carry no payload, so every typed getter on them throws NaviAPIException with this
   * message and code.
   */
  public Value(String error, int errorCode)
  {
    this._errorString = error;
    this._errorCode = new Integer(errorCode);
    this._type = new Type("error");
  }

  public Value(String error, int errorCode, INaviObject errorOject)
  {
    this._errorString = error;
    this._errorCode = new Integer(errorCode);
    this._type = new Type("error");
    this._errorObject = errorOject;
  }

  public Value(INaviObject object)
  {
    this._objectValue = object;
    String className = null;
    try {
      className = object.getInstanceName().getClassName();
    }
    catch (NullPointerException ex) {
      // no object or instance name: the type is built without a class name
    }
    this._type = new Type(className, false, false, false);
  }

  public Value(INaviObject object, String className)
  {
    // The given class name is used as is, without reading one from the object.
    this._objectValue = object;
    this._type = new Type(className, false, false, false);
  }

  public Value(INaviInstanceName name)
  {
    this._instanceNameValue = name;
    // name must be non-null here, since getClassName is called without the guard the object
    // constructor has.
    this._type = new Type(name.getClassName(), false, true, false);
  }

  public Value(INaviInstanceName name, String className)
  {
    this._instanceNameValue = name;
    this._type = new Type(className, false, true, false);
  }

  public Value(INaviValue[] array, String className)
  {
    this._arrayValue = array;
    this._type = new Type(className, false, false, true);
  }

  public INaviType getType()
  {
    return this._type;
  }

  public String getAsString() throws NaviAPIException {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("string") == 0) {
      return this._stringValue;
    }

    throw new NaviAPIException("Attempt to access non-string as string", 0);
  }

  /**
   * Parsing goes through convertDateTime, so text it cannot handle yields 0 rather than an
   * exception.
   */
  public long getAsDateTime() throws NaviAPIException {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("datetime") == 0) {
      return convertDateTime(this._value.toString());
    }

    throw new NaviAPIException("Attempt to access non-string as string", 0);
  }

  public short getAsShort() throws NaviAPIException {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("uint16") == 0) {
      return ((Short)this._value).shortValue();
    }

    throw new NaviAPIException("Attempt to access non-uint16 as uint16", 0);
  }

  public byte getAsByte() throws NaviAPIException {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("uint8") == 0) {
      return ((Byte)this._value).byteValue();
    }

    throw new NaviAPIException("Attempt to access non-uint8 as uint8", 0);
  }

  /**
   * Widens uint8, uint16 and sint32; uint32 is cast down to int, so a stored 4294967295L comes
   * back as -1.
   */
  public int getAsInt()
    throws NaviAPIException
  {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("sint32") == 0) {
      return ((Integer)this._value).intValue();
    }

    if (this._type.getName().compareToIgnoreCase("uint32") == 0)
    {
      return (int)((Long)this._value).longValue();
    }
    if (this._type.getName().compareToIgnoreCase("uint16") == 0)
    {
      return ((Short)this._value).intValue();
    }
    if (this._type.getName().compareToIgnoreCase("uint8") == 0)
    {
      return ((Byte)this._value).intValue();
    }
 
    throw new NaviAPIException("Attempt to access non-int as int.", 0);
  }

  public long getAsUInt()
    throws NaviAPIException
  {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("uint32") == 0) {
      return ((Long)this._value).longValue();
    }

    if (this._type.getName().compareToIgnoreCase("sint32") == 0)
    {
      // Only the low 32 bits are kept, so a sint32 of -1 becomes 4294967295, not -1L.
      JNfxLog.DEBUG(" Assumed uint32 returned as sint32 value from Management server.", "getAsUInt");

      return ((Integer)this._value).longValue() & 0xFFFFFFFFL;
    }

    throw new NaviAPIException("Attempt to access non-uint as uint", 0);
  }

  /**
   * Also accepts uint32, whose value is already held as a Long.
   */
  public long getAsUInt64()
    throws NaviAPIException
  {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("uint32") == 0) {
      return ((Long)this._value).longValue();
    }

    if (this._type.getName().compareToIgnoreCase("uint64") == 0) {
      return ((Long)this._value).longValue();
    }

    throw new NaviAPIException("Attempt to access non-uint64 as uint64", 0);
  }

  public double getAsDouble()
    throws NaviAPIException
  {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("real64") == 0) {
      return ((Double)this._value).doubleValue();
    }

    throw new NaviAPIException("Attempt to access non-double as double", 0);
  }

  public boolean getAsBool()
    throws NaviAPIException
  {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.getName().compareToIgnoreCase("boolean") == 0) {
      return ((Boolean)this._value).booleanValue();
    }

    throw new NaviAPIException("Attempt to access non-boolean as boolean", 0);
  }

  /**
   * Unlike the other getters, a missing type or type name returns the object slot instead of
   * failing, and any non-atomic type is accepted.
   */
  public INaviObject getAsObject()
    throws NaviAPIException
  {
    if (this._type == null) {
      return this._objectValue;
    }
    if (this._type.getName() == null) {
      return this._objectValue;
    }
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (!this._type.isAtomic()) {
      return this._objectValue;
    }

    throw new NaviAPIException("Attempt to access atomic value as object", 0);
  }

  public INaviObject getErrorObject() {
    return this._errorObject;
  }

  public INaviInstanceName getAsReference()
    throws NaviAPIException
  {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.isReference()) {
      return this._instanceNameValue;
    }

    throw new NaviAPIException("Attempt to access non-reference as reference", 0);
  }

  public INaviValue[] getAsArray()
    throws NaviAPIException
  {
    if (this._type.getName().compareToIgnoreCase("error") == 0) {
      throw new NaviAPIException(this._errorString, this._errorCode.intValue());
    }

    if (this._type.isArray()) {
      return this._arrayValue;
    }

    throw new NaviAPIException("Attempt to access non-array as array", 0);
  }

  public Object getAsJavaObject()
    throws Exception
  {
    return toJavaObject();
  }

  /**
   * Maps each type name to a plain Java value: uint8 and uint16 widen to Integer, uint32 and
   * uint64 to Long, booleans become Integer 1 or 0, error values give their message instead of
   * throwing, and unknown names or any NaviAPIException give an empty string.
   */
  public Object toJavaObject() {
    try {
      String name = this._type.getName();
      if (name.compareToIgnoreCase("string") == 0) {
        return getAsString();
      }

      if (name.compareToIgnoreCase("sint32") == 0) {
        return new Integer(getAsInt());
      }

      if (name.compareToIgnoreCase("uint32") == 0) {
        return new Long(getAsUInt());
      }

      if (name.compareToIgnoreCase("uint64") == 0) {
        return new Long(getAsUInt64());
      }

      if (name.compareToIgnoreCase("uint8") == 0) {
        return new Integer(getAsInt());
      }

      if (name.compareToIgnoreCase("uint16") == 0) {
        return new Integer(getAsInt());
      }

      if (name.compareToIgnoreCase("real64") == 0) {
        return new Double(getAsDouble());
      }

      if (name.compareToIgnoreCase("boolean") == 0) {
        if (getAsBool()) {
          return new Integer(1);
        }
        return new Integer(0);
      }

      if (name.compareToIgnoreCase("datetime") == 0) {
        // The identity checks split the two date-time constants that share this name: DATE_TIME is
        // converted to epoch milliseconds as text, while DATE_TIME_SET returns its stored text
        // unparsed.
        if (this._type == Type.DATE_TIME) {
          return Long.toString(getAsDateTime());
        }
        if (this._type == Type.DATE_TIME_SET)
        {
          return (String)this._value;
        }

        return "";
      }

      if (name.compareToIgnoreCase("error") == 0) {
        return this._errorString;
      }

      if (name.compareToIgnoreCase("array") == 0) {
        INaviValue[] valArr = getAsArray();
        Object[] arr = new Object[valArr.length];
        for (int i = 0; i < valArr.length; ++i) {
          // Each element converts itself, so nested arrays become nested Object arrays.
          arr[i] = valArr[i].toJavaObject();
        }
        return arr;
      }

      return "";
    }
    catch (NaviAPIException ex) {
    }
    return "";
  }

  /**
   * Follows the same dispatch as toJavaObject but always yields text: booleans print as true or
   * false rather than 1 or 0, and a missing type name gives an empty string.
   */
  public String toString()
  {
    try {
      String name = this._type.getName();
      if (name == null) {
        return "";
      }
      if (name.compareToIgnoreCase("string") == 0) {
        return getAsString();
      }

      if (name.compareToIgnoreCase("uint8") == 0) {
        return Integer.toString(getAsInt());
      }

      if (name.compareToIgnoreCase("uint16") == 0) {
        return Integer.toString(getAsInt());
      }

      if (name.compareToIgnoreCase("sint32") == 0) {
        return Integer.toString(getAsInt());
      }

      if (name.compareToIgnoreCase("uint32") == 0) {
        return Long.toString(getAsUInt());
      }

      if (name.compareToIgnoreCase("uint64") == 0) {
        return Long.toString(getAsUInt64());
      }

      if (name.compareToIgnoreCase("real64") == 0) {
        return Double.toString(getAsDouble());
      }

      if (name.compareToIgnoreCase("boolean") == 0) {
        return (getAsBool()) ? "true" : "false";
      }

      if (name.compareToIgnoreCase("datetime") == 0) {
        // Same split as in toJavaObject; any other type with this name gives an empty string.
        if (this._type == Type.DATE_TIME) {
          return Long.toString(getAsDateTime());
        }
        if (this._type == Type.DATE_TIME_SET)
        {
          return (String)this._value;
        }

        return "";
      }

      if (name.compareToIgnoreCase("error") == 0) {
        return this._errorString;
      }

      if (name.compareToIgnoreCase("array") == 0) {
        String ret = "";
        INaviValue[] valArr = getAsArray();
        if (valArr.length > 0) {
          ret = ret + valArr[0].toString();
          // Elements are joined with a bare comma, so elements 1, 2 and 3 give 1,2,3, and an empty
          // array gives an empty string.
          if (valArr.length > 1)
            for (int i = 1; i < valArr.length; ++i) {
              ret = ret + "," + valArr[i].toString();
            }
        }
        return ret;
      }

      return "";
    }
    catch (NaviAPIException ex) {
    }
    return "";
  }

  public int getErrorCode()
  {
    // Only values built with an error constructor have a code; on any other value this unboxing
    // throws NullPointerException.
    return this._errorCode.intValue();
  }

  public boolean isNull() {
    // Only _value is checked, so values built from a plain String, an object, a reference, an
    // array or an error report true.
    return this._value == null;
  }

  public Object getValue() {
    return this._value;
  }

  // Turns a timestamp with a trailing UTC offset into epoch milliseconds; 0 if unparsable or not after 1970
  private long convertDateTime(String dateTime) {
    long retLong = 0L;

    try
    {
      int calYear = 0;
      // A short string or a non-numeric prefix throws here and lands in the catch, giving 0.
      calYear = Integer.parseInt(dateTime.substring(0, 4)) - 1970;
      if (calYear > 0) {
        StringBuffer buff = new StringBuffer();
        // Rebuilds the text as yyyyMMddHHmmss plus a zone: the sign at index 21, an inserted 0,
        // then the digits from index 22, so a suffix +060 at indexes 21 to 24 becomes +0060, the
        // four-digit form the Z pattern reads; characters 14 to 20 are dropped.
        buff.append(dateTime.substring(0, 14));
        buff.append(dateTime.substring(21, 22));
        buff.append(0);
        buff.append(dateTime.substring(22, dateTime.length()));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssZ");
        retLong = sdf.parse(buff.toString()).getTime();
      }
    }
    catch (Exception e) {
      retLong = 0L;
    }
    return retLong;
  }
}
