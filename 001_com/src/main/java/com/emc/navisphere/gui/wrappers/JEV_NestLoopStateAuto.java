package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The wrapper class <code>JEV_NestLoopStateAuto</code> gives access to the
 * properties, methods and associations of an <code>EV_NestLoopState</code> object.
 */
public class JEV_NestLoopStateAuto extends JEV_Object
{

  /**
   * Constructor for <code>JEV_NestLoopStateAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * <p>
   */
  public JEV_NestLoopStateAuto(INaviObject naviobject)
  {
    // All four constructors only forward their arguments to JEV_Object. This class declares no
    // fields of its own, so all state lives in the inherited _naviObject.
    super(naviobject);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestLoopStateAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * <p>
   */
  public JEV_NestLoopStateAuto(INaviObject naviobject, boolean lazy)
  {
    super(naviobject, lazy);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestLoopStateAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p>
   */
  public JEV_NestLoopStateAuto(INaviObject naviobject, String[] keys)
  {
    super(naviobject, keys);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestLoopStateAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p>
   */
  public JEV_NestLoopStateAuto(INaviObject naviobject, boolean lazy, String[] keys)
  {
    super(naviobject, lazy, keys);
  }//end constructor


  /**
   * DSP Description: Suffix.
   * <p> @return The DSP Property Suffix (its value is <code>UInt32</code>).
   */
  public long Suffix() throws Exception
  {
    long value = 0;
    // testProperty is called with the same name that is read on the next line. The two strings
    // must stay identical when a property is renamed.
    testProperty("Suffix");
    try
    {
      // The UInt32 value is held in a long, so the full unsigned range from 0 to 4294967295 fits
      // without turning negative. The initial 0 is never returned: either this assignment succeeds
      // or the exception is logged and rethrown.
      value = (_naviObject.getPropertyByName("Suffix")).getValue().getAsUInt();
    }//end try
    catch (Exception e)
    {
      // Logging does not swallow the failure. The caller still receives the original exception
      // after the message is written.
      JNfxLog.ERROR("Exception detected obtaining property Suffix in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end Suffix



  /**
   * DSP Description: list of port IDs.
   * <p> @return The DSP Property PortIds (its value is <code>UInt32Array</code> (or "IntegerArray").
   */
  public long[] PortIds() throws Exception
  {
    // The null start value never reaches callers, because a failed read is rethrown. An empty list
    // from the server gives a zero-length array, not null.
    long[] value = null;
    testProperty("PortIds");
    try
    {
      INaviValue v[]  = _naviObject.getPropertyByName("PortIds").getValue().getAsArray();
      int number_of_naviobjs = v.length;
      value = new long[number_of_naviobjs];
      for (int n = 0; n < number_of_naviobjs; n++)
      {
        // Each element is converted on its own. One element that cannot be read as UInt fails the
        // whole call instead of leaving a gap in the array.
        value[n] = v[n].getAsUInt();
      }//end for
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property PortIds in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end PortIds



  /**
   * DSP Description: Virtual bus id.
   * <p> @return The DSP Property VirtualBusId (its value is <code>UInt16</code>).
   */
  public long VirtualBusId() throws Exception
  {
    long value = 0;
    testProperty("VirtualBusId");
    try
    {
      // VirtualBusId is a UInt16 but is read with the same getAsUInt as the 32-bit properties. The
      // long result covers both widths.
      value = (_naviObject.getPropertyByName("VirtualBusId")).getValue().getAsUInt();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property VirtualBusId in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end VirtualBusId



  /**
   * DSP Description: The current speed of the Nest port.
   * <p> @return The DSP Property CurrentSpeed (its value is <code>UInt16</code>).
   */
  public long CurrentSpeed() throws Exception
  {
    long value = 0;
    testProperty("CurrentSpeed");
    try
    {
      value = (_naviObject.getPropertyByName("CurrentSpeed")).getValue().getAsUInt();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property CurrentSpeed in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end CurrentSpeed



  /**
   * DSP Description: All allowed speeds the port supports.
   * <p> @return The DSP Property AllowedSpeedList (its value is <code>UInt32Array</code>).
   */
  public long[] AllowedSpeedList() throws Exception
  {
    long[] value = null;
    testProperty("AllowedSpeedList");
    try
    {
      // This follows the same rule as PortIds: the result has one entry per server element, in
      // server order, and is never null.
      INaviValue v[]  = _naviObject.getPropertyByName("AllowedSpeedList").getValue().getAsArray();
      int number_of_naviobjs = v.length;
      value = new long[number_of_naviobjs];
      for (int n = 0; n < number_of_naviobjs; n++)
      {
        value[n] = v[n].getAsUInt();
      }//end for
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property AllowedSpeedList in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end AllowedSpeedList



  /**
   * DSP Description: Indicates whether duplicate enclosure devices have been found on this loop.
   * <p> @return The DSP Property AreDuplicateEncIDs (its value is <code>boolean</code>).
   */
  public boolean AreDuplicateEncIDs() throws Exception
  {
    boolean value = false;
    testProperty("AreDuplicateEncIDs");
    try
    {
      value = (_naviObject.getPropertyByName("AreDuplicateEncIDs")).getValue().getAsBool();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property AreDuplicateEncIDs in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end AreDuplicateEncIDs



  /**
   * DSP Description: The AAO key.
   * <p> @return The DSP Property AAOKey (its value is <code>String</code>).
   */
  public String AAOKey() throws Exception
  {
    // "unavailable" is only a start value. A failed read is rethrown, so this text does not reach
    // callers from this method.
    String value = "unavailable";
    testProperty("AAOKey");
    try
    {
      value = (_naviObject.getPropertyByName("AAOKey")).getValue().getAsString();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property AAOKey in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end AAOKey



  /**
   * DSP Description: Indicates the number of cabinets detected on this loop.
   * <p> @return The DSP Property NumberOfCabinetsOnLoop (its value is <code>UInt16</code>).
   */
  public long NumberOfCabinetsOnLoop() throws Exception
  {
    long value = 0;
    testProperty("NumberOfCabinetsOnLoop");
    try
    {
      value = (_naviObject.getPropertyByName("NumberOfCabinetsOnLoop")).getValue().getAsUInt();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfCabinetsOnLoop in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end NumberOfCabinetsOnLoop



  /**
   * DSP Description: List of output strings.
   * <p> @return The DSP Property OutputStringList (its value is <code>StringArray</code>).
   */
  public String[] OutputStringList() throws Exception
  {
    String[] value = null;
    testProperty("OutputStringList");
    try
    {
      // Elements are read as strings in server order. The result length equals the server list
      // length, so an empty list yields an empty array.
      INaviValue v[]  = _naviObject.getPropertyByName("OutputStringList").getValue().getAsArray();
      int number_of_naviobjs = v.length;
      value = new String[number_of_naviobjs];
      for (int n = 0; n < number_of_naviobjs; n++)
      {
        value[n] = v[n].getAsString();
      }//end for
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property OutputStringList in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end OutputStringList



  /**
   * DSP Description: SFP State.
   * <p> @return The DSP Property SFPState (its value is <code>UInt32</code>).
   */
  public long SFPState() throws Exception
  {
    long value = 0;
    testProperty("SFPState");
    try
    {
      value = (_naviObject.getPropertyByName("SFPState")).getValue().getAsUInt();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SFPState in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end SFPState



  /**
   * DSP Description: Indicates whether this object is faulted.
   * <p> @return The DSP Property IsFaulted (its value is <code>boolean</code>).
   */
  public boolean IsFaulted() throws Exception
  {
    boolean value = false;
    testProperty("IsFaulted");
    try
    {
      value = (_naviObject.getPropertyByName("IsFaulted")).getValue().getAsBool();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end IsFaulted



  /**
   * DSP Description: If true, this object is able to be flashed.
   * <p> @return The DSP Property IsFlashable (its value is <code>boolean</code>).
   */
  public boolean IsFlashable() throws Exception
  {
    boolean value = false;
    testProperty("IsFlashable");
    try
    {
      value = (_naviObject.getPropertyByName("IsFlashable")).getValue().getAsBool();
    }//end try
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFlashable in class "
        + "EV_NestLoopState", "EV_NestLoopState");
      throw e;
    }//end catch
    return value;
  }//end IsFlashable



  /**
   * DSP Description: Initializes the location.
   * <p> @param devicePrefix -
   * @param deviceSuffix -
   * <p>
   */
  public void InitializeLocation(long devicePrefix,long deviceSuffix) throws Exception
  {
    // Parameters are sent by name. These strings, not the Java argument names, decide what the
    // server method receives.
    Param devicePrefixP = new Param("devicePrefix", devicePrefix);

    Param deviceSuffixP = new Param("deviceSuffix", deviceSuffix);

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      devicePrefixP,
      deviceSuffixP,
    };

    // executeMethod fills this list, but it is never read here, and the method's return value is
    // dropped. Nothing the server sends back is visible to callers.
    ParamArrayList outputparams  = new ParamArrayList();

    _naviObject.executeMethod("InitializeLocation", inputParams, outputparams);
  }//end InitializeLocation



  /**
   * DSP Description: Get a specific port out of the port list.
   * <p> @param index - index of the port to fetch.
   * <p>
   */
  public long GetPortId(long index) throws Exception
  {
    // 0 is returned when the server call yields no result value. A port ID of 0 therefore cannot
    // be told apart from a missing answer.
    long returnval = 0;
    Param indexP = new Param("index", index);

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      indexP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("GetPortId", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        returnval = result.getAsUInt();
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetPortId"
          + "obtaining return result", "GetPortId");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end GetPortId



  /**
   * DSP Description: Get the list of ports.
   * <p> 
   * <p>
   */
  public long[] GetPortIds() throws Exception
  {
    // Returns null when the call gives no result, and a zero-length array when it gives an empty
    // list. Callers must handle both cases.
    long[] returnval = null;
    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("GetPortIds", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        INaviValue v[] = result.getAsArray();
        int number_of_naviobjs = v.length;
        returnval = new long[number_of_naviobjs];
        for (int n = 0; n < number_of_naviobjs; n++)
        {
          returnval[n] = v[n].getAsUInt();
        }//end for
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetPortIds"
          + "obtaining return result", "GetPortIds");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end GetPortIds



  /**
   * DSP Description: UInt32Array that represents the allowed speed list.
   * <p> 
   * <p>
   */
  public long[] GetAllowedSpeedList() throws Exception
  {
    // Follows the same rule as GetPortIds: null for no result, an empty array for an empty list.
    long[] returnval = null;
    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("GetAllowedSpeedList", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        INaviValue v[] = result.getAsArray();
        int number_of_naviobjs = v.length;
        returnval = new long[number_of_naviobjs];
        for (int n = 0; n < number_of_naviobjs; n++)
        {
          returnval[n] = v[n].getAsUInt();
        }//end for
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetAllowedSpeedList"
          + "obtaining return result", "GetAllowedSpeedList");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end GetAllowedSpeedList


  /**
   * DSP Description: UpdateInstance in order to refresh the Props
   * <p> @param RightHandSide - -
   * <p>
   */
  public boolean UpdateNestLoopState(JEV_NestLoopState RightHandSide) throws Exception
  {
    boolean returnval = false;
    // Only the instance name of the argument is sent, not its property values. A null argument
    // throws NullPointerException before the server is called. false is returned both for a false
    // answer and for no result.
    Param RightHandSideP = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      RightHandSideP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("UpdateNestLoopState", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        returnval = result.getAsBool();
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateNestLoopState"
          + "obtaining return result", "UpdateNestLoopState");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end UpdateNestLoopState



  /**
   * DSP Description: Set the unique AAO key.
   * <p> @param aaoKey - The unique ID key.
   * <p>
   */
  public void SetAAOKey(String aaoKey) throws Exception
  {
    // As in InitializeLocation, the return value and the output list are ignored.
    Param aaoKeyP = new Param("aaoKey", aaoKey);

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      aaoKeyP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    _naviObject.executeMethod("SetAAOKey", inputParams, outputparams);
  }//end SetAAOKey



  /**
   * DSP Description: Method to get the list of output strings.
   * <p> 
   * <p>
   */
  public String[] GetOutputStringList() throws Exception
  {
    // Returns null when the call gives no result, and an empty array for an empty list.
    String[] returnval = null;
    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("GetOutputStringList", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        INaviValue v[] = result.getAsArray();
        int number_of_naviobjs = v.length;
        returnval = new String[number_of_naviobjs];
        for (int n = 0; n < number_of_naviobjs; n++)
        {
          returnval[n] = v[n].getAsString();
        }//end for
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetOutputStringList"
          + "obtaining return result", "GetOutputStringList");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end GetOutputStringList



  /**
   * DSP Description: Converts a speed enumeration to a number.
   * <p> @param speedEnum - The specific speed enumeration.
   * <p>
   */
  public long ConvertSpeedToNumber(long speedEnum) throws Exception
  {
    // 0 is also returned when the call gives no result, so a missing answer looks like a
    // conversion to 0.
    long returnval = 0;
    Param speedEnumP = new Param("speedEnum", speedEnum);

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      speedEnumP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("ConvertSpeedToNumber", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        returnval = result.getAsUInt();
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method ConvertSpeedToNumber"
          + "obtaining return result", "ConvertSpeedToNumber");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end ConvertSpeedToNumber



  /**
   * DSP Description: Get the flex port.
   * <p> 
   * <p>
   */
  public JEV_FlexPort GetFlexPort() throws Exception
  {
    JEV_FlexPort returnval = null;
    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("GetFlexPort", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        // The returned object is handed straight to the factory. null is returned when the call
        // gives no result.
        returnval = JEV_FlexPortFactory.Create(result.getAsObject(), true);
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetFlexPort"
          + "obtaining return result", "GetFlexPort");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end GetFlexPort



  /**
   * DSP Description: Flashes the LED.
   * <p> @param TrueTurnOn - .
   * <p>
   */
  public JEV_ERROR FlashLED(boolean TrueTurnOn) throws Exception
  {
    JEV_ERROR returnval = null;
    Param TrueTurnOnP = new Param("TrueTurnOn", TrueTurnOn);

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      TrueTurnOnP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("FlashLED", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        // Unlike GetFlexPort, the result value is first turned into an EV_ERROR object by
        // WrapperUtility.CopyObjectFromValue and only then wrapped. null is returned when the
        // server gives no result.
        returnval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method FlashLED"
          + "obtaining return result", "FlashLED");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end FlashLED



  /**
   * Lists the EV_SPDPEDevice objects linked through the EV_HasParentSP association. attrProps is
   * used both for the query and for each wrapper. Returns null, not an empty array, when nothing
   * is associated.
   */
  public JEV_SPDPEDevice[] EV_HasParentSP(String[] attrProps)
  {
    JEV_SPDPEDevice[] naviobjs = null;
    INaviObject[] naviobjects = CIMAPI.NaviValuesToNaviObjects(
    _naviObject.associators("EV_HasParentSP", "EV_SPDPEDevice", attrProps));
    if ((naviobjects != null) && (naviobjects.length != 0))
    {
      int number_of_naviobjs = naviobjects.length;
      naviobjs = new JEV_SPDPEDevice[number_of_naviobjs];
      for (int n = 0; n < number_of_naviobjs; n++)
      {
        naviobjs[n] = JEV_SPDPEDeviceFactory.Create(naviobjects[n], attrProps);
      }//end for
    }//end if
    return  naviobjs;
  }//end EV_HasParentSP



  /**
   * Lists the EV_FlexPort objects linked through EV_HasFlexPort, with attrProps used for both the
   * query and each wrapper. Returns null, not an empty array, when nothing is associated.
   */
  public JEV_FlexPort[] EV_HasFlexPort(String[] attrProps)
  {
    JEV_FlexPort[] naviobjs = null;
    INaviObject[] naviobjects = CIMAPI.NaviValuesToNaviObjects(
    _naviObject.associators("EV_HasFlexPort", "EV_FlexPort", attrProps));
    if ((naviobjects != null) && (naviobjects.length != 0))
    {
      int number_of_naviobjs = naviobjects.length;
      naviobjs = new JEV_FlexPort[number_of_naviobjs];
      for (int n = 0; n < number_of_naviobjs; n++)
      {
        naviobjs[n] = JEV_FlexPortFactory.Create(naviobjects[n], attrProps);
      }//end for
    }//end if
    return  naviobjs;
  }//end EV_HasFlexPort



}//end JEV_NestLoopStateAuto
