package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//-----------------------------------------------------------------------------
// Auto class for EV_ERROR
//-----------------------------------------------------------------------------
public class JEV_ERRORAuto extends JEV_Object
{
  //-------------------------------------------------------------------------
  public JEV_ERRORAuto(INaviObject naviObject)
  {
    // All four constructors forward their arguments unchanged to JEV_Object, which handles
    // clearDirty and userProperties.
    super(naviObject);
  }

  public JEV_ERRORAuto(INaviObject naviObject, boolean clearDirty)
  {
    super(naviObject, clearDirty);
  }

  public JEV_ERRORAuto(INaviObject naviObject, String[] userProperties)
  {
    super(naviObject, userProperties);
  }

  public JEV_ERRORAuto(INaviObject naviObject, boolean clearDirty, String[] userProperties)
  {
    super(naviObject, clearDirty, userProperties);
  }

  //-------------------------------------------------------------------------
  // Various object properties
  //-------------------------------------------------------------------------
  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: Who
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* @return String
  	*/
  public String Who() throws Exception
  {
    String defaultValue = "unavailable";
    // This check runs outside the try, so anything it throws reaches the caller without the error
    // log entry below.
    testProperty("Who");
    try
    {
      // Any exception from the lookup chain, including a NullPointerException if a step yields
      // null, is logged and rethrown; no default value is substituted.
      return _naviObject.getPropertyByName("Who").getValue().getAsString();
    }
    catch (Exception e)
    {
      // The original exception is rethrown after logging, so callers must handle it themselves.
      JNfxLog.ERROR("Exception detected obtaining property Who in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: Where
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* @return String
  	*/
  public String Where() throws Exception
  {
    String defaultValue = "unavailable";
    testProperty("Where");
    try
    {
      return _naviObject.getPropertyByName("Where").getValue().getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Where in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: Why
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* @return String
  	*/
  public String Why() throws Exception
  {
    String defaultValue = "unavailable";
    testProperty("Why");
    try
    {
      return _naviObject.getPropertyByName("Why").getValue().getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Why in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: Success
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* @return boolean
  	*/
  public boolean Success() throws Exception
  {
    int defaultValue = 0;
    testProperty("Success");
    try
    {
      // Read with getAsBool, unlike the numeric accessors below, which read with getAsUInt and
      // return long.
      return _naviObject.getPropertyByName("Success").getValue().getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Success in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: DebugValue1
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* Description: Debug value 1
  	* @return long
  	*/
  public long DebugValue1() throws Exception
  {
    long defaultValue = 0;
    testProperty("DebugValue1");
    try
    {
      // DebugValue1 through DebugValue4 and When all share this read; the property name strings
      // must match the remote class exactly.
      return _naviObject.getPropertyByName("DebugValue1").getValue().getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property DebugValue1 in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: DebugValue2
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* Description: Debug value 2
  	* @return long
  	*/
  public long DebugValue2() throws Exception
  {
    long defaultValue = 0;
    testProperty("DebugValue2");
    try
    {
      return _naviObject.getPropertyByName("DebugValue2").getValue().getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property DebugValue2 in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: DebugValue3
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* Description: Debug value 3
  	* @return long
  	*/
  public long DebugValue3() throws Exception
  {
    long defaultValue = 0;
    testProperty("DebugValue3");
    try
    {
      return _naviObject.getPropertyByName("DebugValue3").getValue().getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property DebugValue3 in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: DebugValue4
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* Description: Debug value 4
  	* @return long
  	*/
  public long DebugValue4() throws Exception
  {
    long defaultValue = 0;
    testProperty("DebugValue4");
    try
    {
      return _naviObject.getPropertyByName("DebugValue4").getValue().getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property DebugValue4 in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  /**
  	* Attribute Accessor: When
  	* Classname: EV_ERROR
  	* Read: Yes, Write: No
  	* @return long
  	*/
  public long When() throws Exception
  {
    long defaultValue = 0;
    testProperty("When");
    try
    {
      return _naviObject.getPropertyByName("When").getValue().getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property When in class EV_ERROR", "EV_ERROR");
      throw e;
    }
    
  }

  //-------------------------------------------------------------------------
  // Various object methods
  //-------------------------------------------------------------------------
  //-------------------------------------------------------------------------
  /**
  	* Method: UpdateEV_ERROR
  	* Classname: EV_ERROR
  	* Returns: boolean
  	* @param jEV_ERROR the error whose instance name is passed as RightHandSide
  	* @return boolean
  	*/
  public boolean UpdateEV_ERROR(JEV_ERROR jEV_ERROR) throws Exception
  {
    boolean result = false;
    Param param;
    String paramName;
    INaviActualParameter naviActualParameters[];
    ParamArrayList paramList;
    INaviValue response;


    paramName = "RightHandSide";
    // Only the instance name of the argument is sent, not its property values; a null argument
    // throws before any remote call.
    param = new Param(paramName, jEV_ERROR.getNaviObject().getInstanceName());
    naviActualParameters = new INaviActualParameter[1];
    naviActualParameters[0] = param;
    // The parameter list is passed to executeMethod but not read afterwards; this method collects
    // no output parameters.
    paramList = new ParamArrayList();

    response = _naviObject.executeMethod("UpdateEV_ERROR", naviActualParameters, paramList);
    // With no response the method returns false, so false covers both a false result and a missing
    // one.
    if (response != null)
    {
      try
      {
        // A response that cannot be read as a boolean is logged and rethrown instead of being
        // treated as false.
        result = response.getAsBool();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateEV_ERRORobtaining return result", "UpdateEV_ERROR");
        throw e;
      }
    }

    return result;
  }

  //-------------------------------------------------------------------------
  /**
  	* Method: PrependToWhyString
  	* Classname: EV_ERROR
  	* Returns: void
  	* Description: Prepends a string to the Why property.
  	* @param prependString the string to prepend
  	*/
  public void PrependToWhyString(String prependString) throws Exception
  {
    Param param;
    String paramName;
    String paramValue;
    INaviActualParameter naviActualParameters[];
    ParamArrayList paramList;


    paramName = "PrependString";
    // The string is passed on as given; null or empty input is not checked here.
    paramValue = prependString;
    param = new Param(paramName, paramValue);
    naviActualParameters = new INaviActualParameter[1];
    naviActualParameters[0] = param;
    paramList = new ParamArrayList();

    // Any value returned by the remote call is discarded.
    _naviObject.executeMethod("PrependToWhyString", naviActualParameters, paramList);
  }

  //-------------------------------------------------------------------------
  /**
  	* Method: MergeError
  	* Classname: EV_ERROR
  	* Returns: void
  	* @param secondError the error whose instance name is passed as SecondError
  	*/
  public void MergeError(JEV_ERROR secondError) throws Exception
  {
    Param param;
    String paramName;
    INaviActualParameter naviActualParameters[];
    ParamArrayList paramList;


    paramName = "SecondError";
    // As with UpdateEV_ERROR, only the instance name of secondError is sent, and a null argument
    // throws before the remote call.
    param = new Param(paramName, secondError.getNaviObject().getInstanceName());
    naviActualParameters = new INaviActualParameter[1];
    naviActualParameters[0] = param;
    paramList = new ParamArrayList();

    _naviObject.executeMethod("MergeError", naviActualParameters, paramList);
  }

}
