/*
 * Wraps one remote copy-descriptor object held in the inherited _naviObject, with typed getters
 * for its properties, methods that invoke its server-side operations by name, and lookups of
 * associated objects. Each getter calls testProperty, reads the named property, converts it with
 * the matching getAs accessor, and logs then rethrows any failure. Each operation packs its
 * arguments into Param objects and calls executeMethod with an empty ParamArrayList to receive
 * outputs. When a value comes back it is converted into a wrapper, usually a JEV_ERROR, and the
 * in-out methods then copy named output values back into the caller's one-element arrays. The
 * association methods call associators and wrap each returned object through a factory, passing
 * the same property list along.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own. Every method reads or acts through the inherited _naviObject, and
 * results come back as new wrapper objects built by static factories, so this class keeps nothing
 * between calls.
 */
public class JEV_CopyDescriptorAuto extends JEV_Object {

  //------------------------------------------------
  // CONSTRUCTORS
  //------------------------------------------------

  public JEV_CopyDescriptorAuto(INaviObject naviObject) {
    // Each of the four constructors forwards its arguments unchanged to the JEV_Object constructor
    // with the same signature, and runs no setup afterward.
    super(naviObject);
  } 

  /**
   * The validate flag is passed straight through; nothing in this class reads it afterward.
   */
  public JEV_CopyDescriptorAuto(INaviObject naviObject, boolean validate) {
    super(naviObject, validate);
  } 

  /**
   * certainPropertyNames is handed to the superclass as given. The getters below still call
   * testProperty for each name they read.
   */
  public JEV_CopyDescriptorAuto(INaviObject naviObject, String[] certainPropertyNames) {
    super(naviObject, certainPropertyNames);
  } 

  /**
   * Combines the two previous forms, with validate before certainPropertyNames, matching the
   * superclass constructor it calls.
   */
  public JEV_CopyDescriptorAuto(INaviObject naviObject, boolean validate, String[] certainPropertyNames) {
    super(naviObject, validate, certainPropertyNames);
  } 

  //------------------------------------------------
  // PROPERTY ACCESSORS
  //------------------------------------------------


  public long DescriptorID() throws Exception
  {
    // Every getter follows the same steps: name the property, set a typed default, call
    // testProperty, then read and convert the value inside a try that logs and rethrows. The name
    // string is the only key used for the lookup, so it must match the remote property name
    // exactly.
    String _name = "DescriptorID";
    long _value = 0;
    // testProperty runs before the try, so anything it throws reaches the caller without the error
    // log line that the catch below writes.
    testProperty(_name);
        try 
        {
          // The chain getPropertyByName, getValue, getAsUInt is evaluated left to right. A null at
          // either of the first two steps becomes a NullPointerException, which the catch treats
          // like any other failure.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            // The message is built from _name, so the same text pattern serves every getter. The
            // exception is then rethrown unchanged, so callers still see the original type and
            // cause.
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public String DescriptorName() throws Exception
  {
    String _name = "DescriptorName";
    // String getters start from "unavailable" instead of null. The value handed back is whatever
    // getAsString returns once the read succeeds.
    String _value = "unavailable";
    testProperty(_name);
        try 
        {
          _value = _naviObject.getPropertyByName(_name).getValue().getAsString();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public String SourceWWN() throws Exception
  {
    // Read with the same string conversion as DescriptorName. The text is passed through as
    // received, with no trimming or format check here.
    String _name = "SourceWWN";
    String _value = "unavailable";
    testProperty(_name);
        try 
        {
          _value = _naviObject.getPropertyByName(_name).getValue().getAsString();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public String IncrementalSourceWWN() throws Exception
  {
    // Reads its own property name, separate from SourceWWN, so the two values can differ and
    // neither getter falls back to the other.
    String _name = "IncrementalSourceWWN";
    String _value = "unavailable";
    testProperty(_name);
        try 
        {
          _value = _naviObject.getPropertyByName(_name).getValue().getAsString();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long SourceStartBlock() throws Exception
  {
    String _name = "SourceStartBlock";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Start blocks and lengths are read with getAsUInt64 rather than getAsUInt. The setters
          // below mirror this split by passing a third true argument to Param for the source start
          // block and copy length.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt64();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public String SessionID() throws Exception
  {
    // The property read here is named SessionID, while the start methods below exchange a
    // parameter spelled sessionID. The two lookups use different strings, and compareTo-style
    // matching would not treat them as equal.
    String _name = "SessionID";
    String _value = "unavailable";
    testProperty(_name);
        try 
        {
          _value = _naviObject.getPropertyByName(_name).getValue().getAsString();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long ThrottleValue() throws Exception
  {
    String _name = "ThrottleValue";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Pairs by name with ThrottleCopy and ChangeThrottle, which send throttleValue as a
          // plain Param without the extra flag used for block counts.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long CopyLength() throws Exception
  {
    String _name = "CopyLength";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Uses the 64-bit accessor like SourceStartBlock. ChangeCopyLength sends its newLength
          // with the matching third Param argument.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt64();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public boolean AutoRestart() throws Exception
  {
    String _name = "AutoRestart";
    boolean _value = false;
    testProperty(_name);
        try 
        {
          // Boolean properties use getAsBool and default to false. The same flag is sent as
          // autoRestart by SetPropertiesVersion4 and SetPropertiesIncrementalAutoRestart.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsBool();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long IncrementalCopyLength() throws Exception
  {
    String _name = "IncrementalCopyLength";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Another 64-bit read, independent of CopyLength: each has its own property name and its
          // own default of 0.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt64();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long UserBandWidth() throws Exception
  {
    String _name = "UserBandWidth";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Read as an integer through getAsUInt. UserBandWidthInMB below reads a separate
          // property as a double, and neither getter converts between the two.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long UserLatency() throws Exception
  {
    String _name = "UserLatency";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Corresponds by name to the latency argument of the SetProperties variants. No range or
          // unit check is made here.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long Granularity() throws Exception
  {
    String _name = "Granularity";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Read the same way as UserLatency. The setters send granularity as a plain long Param,
          // without the extra flag.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public double UserBandWidthInMB() throws Exception
  {
    String _name = "UserBandWidthInMB";
    double _value = 0.0;
    testProperty(_name);
        try 
        {
          // The only getter using getAsDouble, matching the double bandWidthInMB that the setters
          // pass.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsDouble();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long OwnerSP() throws Exception
  {
    String _name = "OwnerSP";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Returned as the raw number from getAsUInt, with no further meaning given in this
          // class. Trespass below takes no argument and does not read this value.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long SanCopyType() throws Exception
  {
    String _name = "SanCopyType";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // A numeric code passed through unchanged. The setters send the matching value under the
          // parameter name cpType.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long IncrementalCopyType() throws Exception
  {
    String _name = "IncrementalCopyType";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Also a raw numeric code. The incremental setters send it back under the parameter name
          // incrementalCopyType.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long NumberOfDestinations() throws Exception
  {
    String _name = "NumberOfDestinations";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Read as its own property, not counted from GetDestinationList. The two values come
          // from separate calls.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long PercentComplete() throws Exception
  {
    String _name = "PercentComplete";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Returned exactly as read, with no clamping or scaling, so any bounds come from the
          // remote value itself.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long CopySessionStatus() throws Exception
  {
    String _name = "CopySessionStatus";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // A numeric status code, also returned unchanged. EV_HasSessionStatus below fetches
          // related status objects through an association instead.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public String SrcPortWWN() throws Exception
  {
    String _name = "SrcPortWWN";
    String _value = "unavailable";
    testProperty(_name);
        try 
        {
          // Together with SrcLunNumber, this parallels the wwn and lun pair that
          // GetDestByPortWWNandLUNnum takes for destinations.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsString();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  public long SrcLunNumber() throws Exception
  {
    String _name = "SrcLunNumber";
    long _value = 0;
    testProperty(_name);
        try 
        {
          // Read with getAsUInt. SetPropertiesVersion4 sends the matching newSrcLunNum without the
          // extra Param flag.
          _value = _naviObject.getPropertyByName(_name).getValue().getAsUInt();
        } 
        catch (Exception exception) { 
            JNfxLog.ERROR("Exception detected obtaining property " + _name + " in class EV_CopyDescriptor","EV_CopyDescriptor");
            throw exception;
        }
    return _value;
  } 

  //------------------------------------------------
  // CIMOMObject Method calls
  //------------------------------------------------


  public JEV_ERROR StartCopySessionIncremental (String[] sessionID, boolean copyWholeLun) throws Exception
  {
    // Each operation has the same shape: build Params, call executeMethod with the method name,
    // wrap a non-null return value, then scan the output list. _result stays null when
    // executeMethod returns null, so callers must handle a null JEV_ERROR.
    JEV_ERROR _result = null;
    // sessionID is an in-out holder. Element 0 is sent as the input value and later overwritten
    // with the output. The caller must pass an array of length at least 1, or this line throws.
    Param _sessionID = new Param("sessionID", sessionID[0]);
    // copyWholeLun is input only; it is never read back from the output list.
    Param _copyWholeLun = new Param("copyWholeLun", copyWholeLun);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_sessionID, _copyWholeLun };
    // _oplist starts empty, is filled by executeMethod with output parameters, and is read only
    // after the call returns.
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("StartCopySessionIncremental",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            // The return value is first turned into an object of class EV_ERROR by
            // WrapperUtility.CopyObjectFromValue, then wrapped by the factory. If either step
            // throws, the output scan below is skipped and sessionID[0] keeps the caller's input.
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method StartCopySessionIncremental" + "obtaining return result","StartCopySessionIncremental");
            throw exception;
          }
        }
    // the returned session ID is written back into sessionID[0]
    INaviActualParameter[] _olist = (INaviActualParameter[]) _oplist.toArray(new INaviActualParameter[_oplist.size()]);
    // Outputs are matched by name, not by position. If no entry is named sessionID, element 0 is
    // left as the caller passed it. With two matching entries the later one wins, since each
    // overwrites element 0.
    for (int i=0; i<_olist.length; i++)
    {
      // Null slots in the output list are skipped rather than failing the scan.
      if (_olist[i] != null)
      {
        if(_olist[i].getName().compareTo("sessionID") == 0)
        {
          try
          {
                    // The output may arrive as an array value, in which case only its first
                    // element is used. For example, an output array holding s2 and s3 sets
                    // sessionID[0] to s2, while a scalar s2 sets it directly. An empty array makes
                    // valueArray[0] throw, which the catch below handles.
                    if(_olist[i].getValue().getType().isArray())
                    {
                      INaviValue[] valueArray = _olist[i].getValue().getAsArray();
                      sessionID[0] = (String) valueArray[0].getAsString();
                    }
                    else
                    {
                      sessionID[0] = (String) _olist[i].getValue().getAsString();
                    }
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception retrieving output parameter sessionID in method StartCopySessionIncremental","StartCopySessionIncremental");
            // On a failed conversion the holder is set to "unavailable" before rethrowing. A
            // caller that catches the exception then finds that string in sessionID[0] rather than
            // its own input.
            sessionID[0] = "unavailable";
            throw exception;
          }
        }
      }
    }
    return _result;
  } 

  /**
   * Same flow as StartCopySessionIncremental, with one extra noMark argument between sessionID and
   * copyWholeLun. The output handling for sessionID is identical.
   */
  public JEV_ERROR StartCopySessionIncrementalA (String[] sessionID, long noMark, boolean copyWholeLun) throws Exception
  {
    JEV_ERROR _result = null;
    Param _sessionID = new Param("sessionID", sessionID[0]);
    Param _noMark = new Param("noMark", noMark);
    Param _copyWholeLun = new Param("copyWholeLun", copyWholeLun);
    // The array order here is the order in which the three Params are passed to executeMethod.
    INaviActualParameter[] _plist = new INaviActualParameter[]{_sessionID, _noMark, _copyWholeLun };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("StartCopySessionIncrementalA",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method StartCopySessionIncrementalA" + "obtaining return result","StartCopySessionIncrementalA");
            throw exception;
          }
        }
    INaviActualParameter[] _olist = (INaviActualParameter[]) _oplist.toArray(new INaviActualParameter[_oplist.size()]);
    for (int i=0; i<_olist.length; i++)
    {
      if (_olist[i] != null)
      {
        // Names are compared with compareTo, which is case-sensitive, so only an entry named
        // exactly sessionID is copied back.
        if(_olist[i].getName().compareTo("sessionID") == 0)
        {
          try
          {
                    if(_olist[i].getValue().getType().isArray())
                    {
                      INaviValue[] valueArray = _olist[i].getValue().getAsArray();
                      sessionID[0] = (String) valueArray[0].getAsString();
                    }
                    else
                    {
                      sessionID[0] = (String) _olist[i].getValue().getAsString();
                    }
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception retrieving output parameter sessionID in method StartCopySessionIncrementalA","StartCopySessionIncrementalA");
            // As in the other start methods, a failure replaces the holder value with
            // "unavailable" and rethrows the same exception.
            sessionID[0] = "unavailable";
            throw exception;
          }
        }
      }
    }
    return _result;
  } 

  /**
   * The plain start takes only the sessionID holder. It sends no copyWholeLun flag and applies the
   * same in-out rules for element 0.
   */
  public JEV_ERROR StartCopySession (String[] sessionID) throws Exception
  {
    JEV_ERROR _result = null;
    // A null array throws at this line before any remote call. A null element 0 is handed to Param
    // as it is.
    Param _sessionID = new Param("sessionID", sessionID[0]);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_sessionID };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("StartCopySession",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method StartCopySession" + "obtaining return result","StartCopySession");
            throw exception;
          }
        }
    INaviActualParameter[] _olist = (INaviActualParameter[]) _oplist.toArray(new INaviActualParameter[_oplist.size()]);
    for (int i=0; i<_olist.length; i++)
    {
      if (_olist[i] != null)
      {
        if(_olist[i].getName().compareTo("sessionID") == 0)
        {
          try
          {
                    if(_olist[i].getValue().getType().isArray())
                    {
                      INaviValue[] valueArray = _olist[i].getValue().getAsArray();
                      sessionID[0] = (String) valueArray[0].getAsString();
                    }
                    else
                    {
                      sessionID[0] = (String) _olist[i].getValue().getAsString();
                    }
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception retrieving output parameter sessionID in method StartCopySession","StartCopySession");
            sessionID[0] = "unavailable";
            throw exception;
          }
        }
      }
    }
    return _result;
  } 

  /**
   * The no-argument operations from here through Trespass send an empty parameter list and read no
   * outputs. Their only result is the optional JEV_ERROR, which is null when executeMethod returns
   * null.
   */
  public JEV_ERROR RestartCopySession () throws Exception
  {
    JEV_ERROR _result = null;
    // An empty array, not null, is passed, so executeMethod always receives a parameter array.
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("RestartCopySession",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            // A failure while wrapping the return value is logged with the method name and
            // rethrown. No caller data was touched, so nothing needs restoring.
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method RestartCopySession" + "obtaining return result","RestartCopySession");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Takes no arguments, so the call acts only on the object _naviObject refers to.
   */
  public JEV_ERROR AbortCopySession () throws Exception
  {
    JEV_ERROR _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("AbortCopySession",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method AbortCopySession" + "obtaining return result","AbortCopySession");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * PauseCopySession and ResumeCopySession share the same empty call shape. This wrapper keeps no
   * record of paused state and enforces no order between them.
   */
  public JEV_ERROR PauseCopySession () throws Exception
  {
    JEV_ERROR _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("PauseCopySession",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method PauseCopySession" + "obtaining return result","PauseCopySession");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Calling this without a prior pause is not prevented here. Whatever the remote side reports
   * comes back in the returned JEV_ERROR, if any.
   */
  public JEV_ERROR ResumeCopySession () throws Exception
  {
    JEV_ERROR _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ResumeCopySession",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ResumeCopySession" + "obtaining return result","ResumeCopySession");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * MarkCopySession and UnMarkCopySession are separate remote methods with no parameters.
   * StartCopySessionIncrementalA also takes a noMark value, but this class does not link the two.
   */
  public JEV_ERROR MarkCopySession () throws Exception
  {
    JEV_ERROR _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("MarkCopySession",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method MarkCopySession" + "obtaining return result","MarkCopySession");
            throw exception;
          }
        }
    return _result;
  } 

  public JEV_ERROR UnMarkCopySession () throws Exception
  {
    JEV_ERROR _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("UnMarkCopySession",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method UnMarkCopySession" + "obtaining return result","UnMarkCopySession");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Sends nothing but the method name and returns only the optional JEV_ERROR.
   */
  public JEV_ERROR Trespass () throws Exception
  {
    JEV_ERROR _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("Trespass",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method Trespass" + "obtaining return result","Trespass");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * ThrottleCopy and ChangeThrottle build an identical throttleValue Param and differ only in the
   * remote method name they invoke.
   */
  public JEV_ERROR ThrottleCopy (long throttleValue) throws Exception
  {
    JEV_ERROR _result = null;
    // No range check is made on throttleValue; whatever long the caller passes goes to Param
    // unchanged.
    Param _throttleValue = new Param("throttleValue", throttleValue);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_throttleValue };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ThrottleCopy",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ThrottleCopy" + "obtaining return result","ThrottleCopy");
            throw exception;
          }
        }
    return _result;
  } 

  public JEV_ERROR ChangeThrottle (long throttleValue) throws Exception
  {
    JEV_ERROR _result = null;
    Param _throttleValue = new Param("throttleValue", throttleValue);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_throttleValue };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ChangeThrottle",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ChangeThrottle" + "obtaining return result","ChangeThrottle");
            throw exception;
          }
        }
    return _result;
  } 

  public JEV_ERROR ChangeCopyLength (long newLength) throws Exception
  {
    JEV_ERROR _result = null;
    // newLength is a length like CopyLength, so it uses the three-argument Param form applied to
    // the source start block and copy length values in this class.
    Param _newLength = new Param("newLength", newLength, true);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newLength };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ChangeCopyLength",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ChangeCopyLength" + "obtaining return result","ChangeCopyLength");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Sends only the new name. DescriptorName above reads the property that holds the current one.
   */
  public JEV_ERROR ChangeDescriptorName (String newName) throws Exception
  {
    JEV_ERROR _result = null;
    Param _newName = new Param("newName", newName);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newName };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ChangeDescriptorName",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ChangeDescriptorName" + "obtaining return result","ChangeDescriptorName");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * The widest setter. Scalars become Params one by one, and each array becomes a Param holding
   * one Value per element, tagged with the type string array. Element i of destWWN,
   * deststartBlock, destPortWWNs, destLunNums and inSyncDes describe the same destination
   * position, but their lengths are not compared here.
   */
  public JEV_ERROR SetPropertiesVersion4 (String newName, String newSrcWWN, String newSrcPortWWN, long newSrcLunNum, long newSrcStartBlock, long newCopyLength, long newThrottle, String[] destWWN, long[] deststartBlock, String[] destPortWWNs, long[] destLunNums, long cpType, long incrementalCopyType, boolean[] inSyncDes, double bandWidthInMB, long latency, long granularity, boolean autoRestart) throws Exception
  {
    JEV_ERROR _result = null;
    Param _newName = new Param("newName", newName);
    Param _newSrcWWN = new Param("newSrcWWN", newSrcWWN);
    Param _newSrcPortWWN = new Param("newSrcPortWWN", newSrcPortWWN);
    Param _newSrcLunNum = new Param("newSrcLunNum", newSrcLunNum);
    // Only the source start block and copy length get the extra true argument. The per-destination
    // start blocks below go through Value without it.
    Param _newSrcStartBlock = new Param("newSrcStartBlock", newSrcStartBlock, true);
    Param _newCopyLength = new Param("newCopyLength", newCopyLength, true);
    Param _newThrottle = new Param("newThrottle", newThrottle);
    // valueArray is reassigned to a fresh array before each loop, so the array already given to
    // the previous Param is not overwritten by the next loop.
    Value[] valueArray = null;
    // A null destWWN throws NullPointerException here, and an empty one yields a zero-length array
    // Param. For example, two destination WWNs give a Value array of length 2, sent as destWWN.
    valueArray = new Value[destWWN.length];
    for (int i=0; i<destWWN.length; i++)
    {
      valueArray[i] = new Value(destWWN[i]);
    }
    Param _destWWN = new Param("destWWN", valueArray, "array");
    // deststartBlock is converted in its own loop using its own length. A mismatch with destWWN,
    // such as 2 names and 3 blocks, is sent as given.
    valueArray = new Value[deststartBlock.length];
    for (int i=0; i<deststartBlock.length; i++)
    {
      valueArray[i] = new Value(deststartBlock[i]);
    }
    Param _deststartBlock = new Param("deststartBlock", valueArray, "array");
    valueArray = new Value[destPortWWNs.length];
    for (int i=0; i<destPortWWNs.length; i++)
    {
      valueArray[i] = new Value(destPortWWNs[i]);
    }
    Param _destPortWWNs = new Param("destPortWWNs", valueArray, "array");
    valueArray = new Value[destLunNums.length];
    for (int i=0; i<destLunNums.length; i++)
    {
      valueArray[i] = new Value(destLunNums[i]);
    }
    Param _destLunNums = new Param("destLunNums", valueArray, "array");
    Param _cpType = new Param("cpType", cpType);
    Param _incrementalCopyType = new Param("incrementalCopyType", incrementalCopyType);
    // Booleans are wrapped one Value each, so inSyncDes of true and false becomes a two-element
    // array Param.
    valueArray = new Value[inSyncDes.length];
    for (int i=0; i<inSyncDes.length; i++)
    {
      valueArray[i] = new Value(inSyncDes[i]);
    }
    Param _inSyncDes = new Param("inSyncDes", valueArray, "array");
    Param _bandWidthInMB = new Param("bandWidthInMB", bandWidthInMB);
    Param _latency = new Param("latency", latency);
    Param _granularity = new Param("granularity", granularity);
    Param _autoRestart = new Param("autoRestart", autoRestart);
    // The list matches the order of this method's own arguments, with each Param also carrying its
    // name.
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newName, _newSrcWWN, _newSrcPortWWN, _newSrcLunNum, _newSrcStartBlock, _newCopyLength, _newThrottle, _destWWN, _deststartBlock, _destPortWWNs, _destLunNums, _cpType, _incrementalCopyType, _inSyncDes, _bandWidthInMB, _latency, _granularity, _autoRestart };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    // Unlike the start methods, the setters read nothing from _oplist, so all arrays and scalars
    // here are input only.
    _eresult = _naviObject.executeMethod("SetPropertiesVersion4",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method SetPropertiesVersion4" + "obtaining return result","SetPropertiesVersion4");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Same construction as SetPropertiesVersion4, without the source port, source LUN, destination
   * port and destination LUN values. autoRestart is the last argument.
   */
  public JEV_ERROR SetPropertiesIncrementalAutoRestart (String newName, String newSrcWWN, long newThrottle, long newSrcStartBlock, long newCopyLength, String[] destWWN, long[] deststartBlock, long cpType, long incrementalCopyType, boolean[] inSyncDes, double bandWidthInMB, long latency, long granularity, boolean autoRestart) throws Exception
  {
    JEV_ERROR _result = null;
    Param _newName = new Param("newName", newName);
    Param _newSrcWWN = new Param("newSrcWWN", newSrcWWN);
    Param _newThrottle = new Param("newThrottle", newThrottle);
    Param _newSrcStartBlock = new Param("newSrcStartBlock", newSrcStartBlock, true);
    Param _newCopyLength = new Param("newCopyLength", newCopyLength, true);
    Value[] valueArray = null;
    valueArray = new Value[destWWN.length];
    for (int i=0; i<destWWN.length; i++)
    {
      valueArray[i] = new Value(destWWN[i]);
    }
    Param _destWWN = new Param("destWWN", valueArray, "array");
    valueArray = new Value[deststartBlock.length];
    for (int i=0; i<deststartBlock.length; i++)
    {
      valueArray[i] = new Value(deststartBlock[i]);
    }
    Param _deststartBlock = new Param("deststartBlock", valueArray, "array");
    Param _cpType = new Param("cpType", cpType);
    Param _incrementalCopyType = new Param("incrementalCopyType", incrementalCopyType);
    valueArray = new Value[inSyncDes.length];
    for (int i=0; i<inSyncDes.length; i++)
    {
      valueArray[i] = new Value(inSyncDes[i]);
    }
    Param _inSyncDes = new Param("inSyncDes", valueArray, "array");
    Param _bandWidthInMB = new Param("bandWidthInMB", bandWidthInMB);
    Param _latency = new Param("latency", latency);
    Param _granularity = new Param("granularity", granularity);
    Param _autoRestart = new Param("autoRestart", autoRestart);
    // Fourteen Params are sent in the order of the Java arguments. newThrottle comes before
    // newSrcStartBlock here, whereas SetPropertiesVersion4 places it after newCopyLength.
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newName, _newSrcWWN, _newThrottle, _newSrcStartBlock, _newCopyLength, _destWWN, _deststartBlock, _cpType, _incrementalCopyType, _inSyncDes, _bandWidthInMB, _latency, _granularity, _autoRestart };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("SetPropertiesIncrementalAutoRestart",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method SetPropertiesIncrementalAutoRestart" + "obtaining return result","SetPropertiesIncrementalAutoRestart");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Identical to SetPropertiesIncrementalAutoRestart except that it sends no autoRestart value,
   * thirteen Params in all.
   */
  public JEV_ERROR SetPropertiesIncremental (String newName, String newSrcWWN, long newThrottle, long newSrcStartBlock, long newCopyLength, String[] destWWN, long[] deststartBlock, long cpType, long incrementalCopyType, boolean[] inSyncDes, double bandWidthInMB, long latency, long granularity) throws Exception
  {
    JEV_ERROR _result = null;
    Param _newName = new Param("newName", newName);
    Param _newSrcWWN = new Param("newSrcWWN", newSrcWWN);
    Param _newThrottle = new Param("newThrottle", newThrottle);
    Param _newSrcStartBlock = new Param("newSrcStartBlock", newSrcStartBlock, true);
    Param _newCopyLength = new Param("newCopyLength", newCopyLength, true);
    Value[] valueArray = null;
    valueArray = new Value[destWWN.length];
    for (int i=0; i<destWWN.length; i++)
    {
      valueArray[i] = new Value(destWWN[i]);
    }
    Param _destWWN = new Param("destWWN", valueArray, "array");
    valueArray = new Value[deststartBlock.length];
    for (int i=0; i<deststartBlock.length; i++)
    {
      valueArray[i] = new Value(deststartBlock[i]);
    }
    Param _deststartBlock = new Param("deststartBlock", valueArray, "array");
    Param _cpType = new Param("cpType", cpType);
    Param _incrementalCopyType = new Param("incrementalCopyType", incrementalCopyType);
    valueArray = new Value[inSyncDes.length];
    for (int i=0; i<inSyncDes.length; i++)
    {
      valueArray[i] = new Value(inSyncDes[i]);
    }
    Param _inSyncDes = new Param("inSyncDes", valueArray, "array");
    Param _bandWidthInMB = new Param("bandWidthInMB", bandWidthInMB);
    Param _latency = new Param("latency", latency);
    Param _granularity = new Param("granularity", granularity);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newName, _newSrcWWN, _newThrottle, _newSrcStartBlock, _newCopyLength, _destWWN, _deststartBlock, _cpType, _incrementalCopyType, _inSyncDes, _bandWidthInMB, _latency, _granularity };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("SetPropertiesIncremental",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method SetPropertiesIncremental" + "obtaining return result","SetPropertiesIncremental");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * The smallest setter: name, source WWN, throttle, start block, copy length and the two parallel
   * destination arrays, seven Params in all.
   */
  public JEV_ERROR SetProperties (String newName, String newSrcWWN, long newThrottle, long newSrcStartBlock, long newCopyLength, String[] destWWN, long[] deststartBlock) throws Exception
  {
    JEV_ERROR _result = null;
    Param _newName = new Param("newName", newName);
    Param _newSrcWWN = new Param("newSrcWWN", newSrcWWN);
    Param _newThrottle = new Param("newThrottle", newThrottle);
    Param _newSrcStartBlock = new Param("newSrcStartBlock", newSrcStartBlock, true);
    Param _newCopyLength = new Param("newCopyLength", newCopyLength, true);
    Value[] valueArray = null;
    valueArray = new Value[destWWN.length];
    for (int i=0; i<destWWN.length; i++)
    {
      valueArray[i] = new Value(destWWN[i]);
    }
    // Each destination WWN goes in as one Value, and the type string array marks the Param as a
    // list.
    Param _destWWN = new Param("destWWN", valueArray, "array");
    valueArray = new Value[deststartBlock.length];
    for (int i=0; i<deststartBlock.length; i++)
    {
      valueArray[i] = new Value(deststartBlock[i]);
    }
    Param _deststartBlock = new Param("deststartBlock", valueArray, "array");
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newName, _newSrcWWN, _newThrottle, _newSrcStartBlock, _newCopyLength, _destWWN, _deststartBlock };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("SetProperties",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method SetProperties" + "obtaining return result","SetProperties");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Sends only newSrcWWN. The source start block is changed separately, by ChangeSourceStartBlock.
   */
  public JEV_ERROR ChangeSourceLUN (String newSrcWWN) throws Exception
  {
    JEV_ERROR _result = null;
    Param _newSrcWWN = new Param("newSrcWWN", newSrcWWN);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newSrcWWN };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ChangeSourceLUN",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ChangeSourceLUN" + "obtaining return result","ChangeSourceLUN");
            throw exception;
          }
        }
    return _result;
  } 

  public JEV_ERROR ChangeSourceStartBlock (long newSrcStartBlock) throws Exception
  {
    JEV_ERROR _result = null;
    // Built with the three-argument Param form, like the source start block in every setter.
    Param _newSrcStartBlock = new Param("newSrcStartBlock", newSrcStartBlock, true);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_newSrcStartBlock };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ChangeSourceStartBlock",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ChangeSourceStartBlock" + "obtaining return result","ChangeSourceStartBlock");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Sends a whole new destination list as two parallel arrays. ChangeDestinationList below sends a
   * single destination with an action code instead.
   */
  public JEV_ERROR ReplaceDestinationList (String[] destWWN, long[] deststartBlock) throws Exception
  {
    JEV_ERROR _result = null;
    Value[] valueArray = null;
    valueArray = new Value[destWWN.length];
    for (int i=0; i<destWWN.length; i++)
    {
      valueArray[i] = new Value(destWWN[i]);
    }
    // As in the setters, destWWN and deststartBlock are converted independently. An empty pair
    // sends two zero-length array Params.
    Param _destWWN = new Param("destWWN", valueArray, "array");
    valueArray = new Value[deststartBlock.length];
    for (int i=0; i<deststartBlock.length; i++)
    {
      valueArray[i] = new Value(deststartBlock[i]);
    }
    Param _deststartBlock = new Param("deststartBlock", valueArray, "array");
    INaviActualParameter[] _plist = new INaviActualParameter[]{_destWWN, _deststartBlock };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ReplaceDestinationList",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ReplaceDestinationList" + "obtaining return result","ReplaceDestinationList");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * action is a numeric code passed through unchanged, and this class does not interpret it.
   * startBlk uses the three-argument Param form like the other start block values.
   */
  public JEV_ERROR ChangeDestinationList (long action, String destWWN, long startBlk) throws Exception
  {
    JEV_ERROR _result = null;
    Param _action = new Param("action", action);
    Param _destWWN = new Param("destWWN", destWWN);
    Param _startBlk = new Param("startBlk", startBlk, true);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_action, _destWWN, _startBlk };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("ChangeDestinationList",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method ChangeDestinationList" + "obtaining return result","ChangeDestinationList");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * isReachable is an in-out holder like sessionID. Element 0 is sent, and an output entry named
   * isReachable overwrites it. If no such entry comes back, the caller's input value remains.
   */
  public JEV_ERROR VerifyDevice (String deviceWWN, boolean[] isReachable) throws Exception
  {
    JEV_ERROR _result = null;
    Param _deviceWWN = new Param("deviceWWN", deviceWWN);
    // Reading isReachable[0] requires an array of length at least 1. A null or empty array fails
    // here before any remote call.
    Param _isReachable = new Param("isReachable", isReachable[0]);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_deviceWWN, _isReachable };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("VerifyDevice",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(_eresult, "EV_ERROR"), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method VerifyDevice" + "obtaining return result","VerifyDevice");
            throw exception;
          }
        }
    INaviActualParameter[] _olist = (INaviActualParameter[]) _oplist.toArray(new INaviActualParameter[_oplist.size()]);
    for (int i=0; i<_olist.length; i++)
    {
      if (_olist[i] != null)
      {
        if(_olist[i].getName().compareTo("isReachable") == 0)
        {
          try
          {
                    if(_olist[i].getValue().getType().isArray())
                    {
                      INaviValue[] valueArray = _olist[i].getValue().getAsArray();
                      // With an array-valued output, only the first Boolean is used.
                      isReachable[0] = (boolean) valueArray[0].getAsBool();
                    }
                    else
                    {
                      isReachable[0] = (boolean) _olist[i].getValue().getAsBool();
                    }
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception retrieving output parameter isReachable in method VerifyDevice","VerifyDevice");
            // A failed conversion sets the holder to false before rethrowing, so after an
            // exception the caller sees false, not its input.
            isReachable[0] = false;
            throw exception;
          }
        }
      }
    }
    return _result;
  } 

  /**
   * Returns an array rather than a JEV_ERROR. The result is null when executeMethod returns null;
   * otherwise it holds one wrapper per element of the returned array value.
   */
  public JEV_DMFDestination[] GetDestinationList () throws Exception
  {
    JEV_DMFDestination[] _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("GetDestinationList",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            // The result must be array-valued. If getAsArray fails, or any element fails
            // getAsObject or Create, the error is logged and rethrown and no partial array is
            // returned.
            INaviValue[] valueArray = _eresult.getAsArray();
            int length = valueArray.length;
            _result = new JEV_DMFDestination[length];
            // For example, a returned array of 3 values yields a 3-element result. An empty
            // returned array yields a zero-length array, not null, unlike the association methods
            // below.
            for (int i=0; i<length; i++)
            {
              // The factory gets true here, as in every factory call on a method result in this
              // class. The association methods pass propertyParam instead.
              _result[i] = JEV_DMFDestinationFactory.Create(valueArray[i].getAsObject(), true);
            }
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method GetDestinationList" + "obtaining return result","GetDestinationList");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Looks up one destination by WWN. A null return from executeMethod gives a null result without
   * any exception.
   */
  public JEV_DMFDestination GetDestinationByWWN (String wwn) throws Exception
  {
    JEV_DMFDestination _result = null;
    Param _wwn = new Param("wwn", wwn);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_wwn };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("GetDestinationByWWN",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            // The result is read with getAsObject directly, whereas JEV_ERROR results go through
            // WrapperUtility.CopyObjectFromValue first.
            _result = JEV_DMFDestinationFactory.Create(_eresult.getAsObject(), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method GetDestinationByWWN" + "obtaining return result","GetDestinationByWWN");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Looks up a destination by the pair of port WWN and LUN number. lun is a plain long Param,
   * without the extra flag used for block values.
   */
  public JEV_DMFDestination GetDestByPortWWNandLUNnum (String wwn, long lun) throws Exception
  {
    JEV_DMFDestination _result = null;
    Param _wwn = new Param("wwn", wwn);
    Param _lun = new Param("lun", lun);
    INaviActualParameter[] _plist = new INaviActualParameter[]{_wwn, _lun };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("GetDestByPortWWNandLUNnum",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_DMFDestinationFactory.Create(_eresult.getAsObject(), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method GetDestByPortWWNandLUNnum" + "obtaining return result","GetDestByPortWWNandLUNnum");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Returns a boolean, false when no value comes back. The other descriptor is sent by its
   * instance name, taken from getNaviObject().getInstanceName(), not as an object.
   */
  public boolean UpdateCopyDescriptor (JEV_CopyDescriptor updateSource) throws Exception
  {
    boolean _result = false;
    // A null updateSource throws NullPointerException here before any remote call.
    Param _updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
    INaviActualParameter[] _plist = new INaviActualParameter[]{_updateSource };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("UpdateCopyDescriptor",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            // getAsBool converts the return value. If that conversion throws, the error is logged
            // and rethrown.
            _result = (boolean) _eresult.getAsBool();
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method UpdateCopyDescriptor" + "obtaining return result","UpdateCopyDescriptor");
            throw exception;
          }
        }
    return _result;
  } 

  /**
   * Wraps the single returned object through JEV_DataMigrationFeatureFactory. EV_HasParentFeature
   * below reaches the same kind of object through an association and returns an array.
   */
  public JEV_DataMigrationFeature GetParentFeature () throws Exception
  {
    JEV_DataMigrationFeature _result = null;
    INaviActualParameter[] _plist = new INaviActualParameter[]{ };
    ParamArrayList _oplist = new ParamArrayList();
    INaviValue _eresult = null;
    _eresult = _naviObject.executeMethod("GetParentFeature",_plist, _oplist);
        if (_eresult != null)
        {
          try
          {
            _result = JEV_DataMigrationFeatureFactory.Create(_eresult.getAsObject(), true);
          } 
          catch (Exception exception)
          {
            JNfxLog.ERROR("Exception generated in method GetParentFeature" + "obtaining return result","GetParentFeature");
            throw exception;
          }
        }
    return _result;
  } 

  //------------------------------------------------
  // ASSOCIATION METHODS
  //------------------------------------------------

  public JEV_DMFDestination[] EV_HasDestinationList(String[] propertyParam)
  {
    // Each association lookup calls associators with an association name, a result class name and
    // propertyParam. It converts the values to INaviObject with CIMAPI.NaviValuesToNaviObjects,
    // then wraps each one. These methods declare no checked exceptions.
    JEV_DMFDestination[] returnedObjects = null;
    INaviObject[] objects = null;
    objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators
                   ("EV_HasDestinationList","EV_DMFDestination", propertyParam));
    // Both a null and an empty object list give a null return, never a zero-length array, so
    // callers must test for null. For example, 0 associated objects returns null, while 2 return a
    // 2-element array.
    if(objects != null && objects.length != 0)
    {
       int length = objects.length;
       returnedObjects = new JEV_DMFDestination[length];
       for(int i=0; i<length; i++)
       {
         // propertyParam is also passed to the factory, so each wrapper is built with the same
         // property list used in the query.
         returnedObjects[i] = (JEV_DMFDestination)JEV_DMFDestinationFactory.Create((INaviObject) objects[i], propertyParam);
       }
    }
    return returnedObjects;
  }

  /**
   * Same steps as EV_HasDestinationList, but queries the association named EV_HasDestination. Both
   * return JEV_DMFDestination wrappers.
   */
  public JEV_DMFDestination[] EV_HasDestination(String[] propertyParam)
  {
    JEV_DMFDestination[] returnedObjects = null;
    INaviObject[] objects = null;
    objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators
                   ("EV_HasDestination","EV_DMFDestination", propertyParam));
    if(objects != null && objects.length != 0)
    {
       int length = objects.length;
       returnedObjects = new JEV_DMFDestination[length];
       for(int i=0; i<length; i++)
       {
         returnedObjects[i] = (JEV_DMFDestination)JEV_DMFDestinationFactory.Create((INaviObject) objects[i], propertyParam);
       }
    }
    return returnedObjects;
  }

  /**
   * Queries EV_HasSessionStatus for EV_DMFStatus objects and wraps them with JEV_DMFStatusFactory.
   * The same null-for-none rule applies.
   */
  public JEV_DMFStatus[] EV_HasSessionStatus(String[] propertyParam)
  {
    JEV_DMFStatus[] returnedObjects = null;
    INaviObject[] objects = null;
    objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators
                   ("EV_HasSessionStatus","EV_DMFStatus", propertyParam));
    if(objects != null && objects.length != 0)
    {
       int length = objects.length;
       returnedObjects = new JEV_DMFStatus[length];
       for(int i=0; i<length; i++)
       {
         returnedObjects[i] = (JEV_DMFStatus)JEV_DMFStatusFactory.Create((INaviObject) objects[i], propertyParam);
       }
    }
    return returnedObjects;
  }

  /**
   * Returns an array even though GetParentFeature yields a single object. A caller wanting one
   * parent must check for null, then index into the array.
   */
  public JEV_DataMigrationFeature[] EV_HasParentFeature(String[] propertyParam)
  {
    JEV_DataMigrationFeature[] returnedObjects = null;
    INaviObject[] objects = null;
    objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators
                   ("EV_HasParentFeature","EV_DataMigrationFeature", propertyParam));
    if(objects != null && objects.length != 0)
    {
       int length = objects.length;
       returnedObjects = new JEV_DataMigrationFeature[length];
       for(int i=0; i<length; i++)
       {
         returnedObjects[i] = (JEV_DataMigrationFeature)JEV_DataMigrationFeatureFactory.Create((INaviObject) objects[i], propertyParam);
       }
    }
    return returnedObjects;
  }

}
