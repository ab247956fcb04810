/*
 * Wraps one EV_IOModuleDevice management object held in the inherited _naviObject field and gives
 * it typed Java access in three ways. Property getters first call testProperty with the property
 * name, then read the value by that name and convert it to a long, boolean, String or array.
 * Method wrappers pack their arguments into named Param objects, call executeMethod by name, and
 * convert the returned value, giving null or false when nothing comes back. Association readers
 * fetch related objects and wrap each one through a factory. Each getter that fails logs under the
 * CIM class name and rethrows the original exception.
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
 * Wrapper for the CIM class EV_IOModuleDevice.
 * 
 * Extends JEV_Device.
 * @see JEV_Device
 */  
public class JEV_IOModuleDeviceAuto extends JEV_Device
{ 

 // *************************************************************************
 //
 // _______________________ Constructors ___________________________________
    

   
  //---------------------------------------------------------------------
  //    public constructors; corresponds to constructors in
  //                         superclasses
  //---------------------------------------------------------------------
  /**
   * Constructor for  a JEV_IOModuleDeviceAuto object
   */
   public JEV_IOModuleDeviceAuto(INaviObject wbmObject)
   {
     // All four constructors only forward to JEV_Device and add no state of their own, so every
     // read below goes through the _naviObject field that the superclass keeps for the wrapped
     // object.
     super(wbmObject);
   }
  /**
   * Constructor for a JEV_IOModuleDeviceAuto object
   */
   public JEV_IOModuleDeviceAuto(INaviObject wbmObject,
                                 boolean addAllPropeties)
   {
     // The addAllPropeties flag is passed up unchanged, so its effect on which properties are
     // loaded is decided in JEV_Device, not here.
     super(wbmObject, addAllPropeties);
   }
  /**
   * Constructor for a JEV_IOModuleDeviceAuto object
   */
   public JEV_IOModuleDeviceAuto(INaviObject wbmObject,
                                 String propArray[])
   {
     // propArray is forwarded as given; which property names it holds, and what an empty or null
     // array means, are handled by the superclass.
     super(wbmObject, propArray);
   }
  /**
   * Constructor for  a JEV_IOModuleDeviceAuto object
   */
   public JEV_IOModuleDeviceAuto(INaviObject wbmObject,
                                 boolean addAllPropeties,
                                 String propArray[])
   {
     // This form passes both the flag and the name list up in one call, so a caller can set both
     // at construction.
     super(wbmObject, addAllPropeties, propArray);
   }

   
 // ___________________ end of Constructors ________________________________
 // *************************************************************************

 // *************************************************************************
 //          
 //  BEGIN methods derived from properties of EV_IOModuleDevice class
 //  

  
 /*****************************************************
  *
  * Species an array of strings describing status
  *
  *****************************************************/
  
  public java.lang.String[] Status()
                                  throws java.lang.Exception
  {  
    // The array stays null until the property has been read; on any failure the method throws
    // instead of returning, so a caller never receives this null from a failed read.
    java.lang.String[] returnVal             = null;
    // testProperty runs outside the try block, so anything it throws reaches the caller without
    // the log entry written below.
    testProperty("Status");
    try 
    {
      
       // Looking up the property, fetching its value and converting it all happen inside the try,
       // so a missing property or a bad value lands in the same catch block.
       INaviValue naviVal =  _naviObject.getPropertyByName("Status").getValue();

      // getAsArray is expected to give one INaviValue per element; an empty property yields a
      // zero-length String array rather than null.
      INaviValue returnArray[] = naviVal.getAsArray();
      // The result array is sized from the source, so it keeps both the element count and the
      // order, for example two source entries give a String[2] with index 0 first.
      returnVal = new java.lang.String[returnArray.length];
      for (int i = 0; i < returnArray.length; i++) 
      {
        // Each element is converted on its own; one element that cannot be read as a string aborts
        // the whole method through the catch.
        returnVal[i] = (returnArray[i].getAsString());
      }

    } 
    catch (Exception e)
    {
      // The message names both the property and the CIM class, and the second argument tags the
      // entry with the class name, so log entries from every getter in this class share one tag.
      JNfxLog.ERROR("Exception detected obtaining property Status in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      // Rethrowing the same exception object keeps its type and stack trace for the caller; the
      // log entry is the only side effect of the failure.
      throw e;
    }
    return returnVal;
  }
  
  
  
 /*****************************************************
  *
  * SP identifier
  *
  *****************************************************/

  public long SPID()
            throws java.lang.Exception
  {
    // Numeric getters start at 0, but that value is replaced on a successful read and a failed
    // read throws, so 0 here never reaches the caller as an error marker.
    long returnVal = 0;
    testProperty("SPID");
    try 
    {
      // getAsUInt reads the property as an unsigned integer; storing it in a long gives room for
      // the value without forcing it into an int.
      returnVal = _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_IOModuleDevice",
          "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * SP slot identifier
  *
  *****************************************************/

  public long SPSlotID()
                throws java.lang.Exception
  {
    // Same read-and-rethrow pattern as SPID, applied to the slot number.
    long returnVal = 0;
    testProperty("SPSlotID");
    try
    {
      // The slot is read as a number here; SPSlotIDAsString below reads a separate property
      // holding its text form, so the two can be shown side by side.
      returnVal = _naviObject.getPropertyByName("SPSlotID").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SPSlotID in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * String representation of the SP slot identifier
  *
  *****************************************************/

  public java.lang.String SPSlotIDAsString()
                                     throws java.lang.Exception
  {
    // String getters start from "unavailable", yet a failed read rethrows, so callers see either
    // the server's string or an exception.
    java.lang.String returnVal = "unavailable";
    testProperty("SPSlotIDAsString");
    try 
    {
      // The text comes directly from the server-side property; this class does not build it from
      // the numeric SPSlotID.
      returnVal = _naviObject.getPropertyByName("SPSlotIDAsString").getValue().getAsString();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SPSlotIDAsString in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Type of the Module's Data Channel physical transport
  *
  *****************************************************/

  public long TransportType()
                     throws java.lang.Exception
  {
    // TransportType is returned as a raw number; TransportTypeAsString reads the matching text
    // property, so callers that only display it need not map codes themselves.
    long returnVal = 0;
    testProperty("TransportType");
    try 
    {
      // Any conversion failure from getAsUInt is handled by the catch below like a missing
      // property.
      returnVal = _naviObject.getPropertyByName("TransportType").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property TransportType in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Returns true if the I/O Module is Inserted into the system.
  *
  *****************************************************/

  public boolean IsInserted()
                     throws java.lang.Exception
  {
    // Boolean getters default to false, but as with the others a failed read throws rather than
    // returning this default.
    boolean returnVal = false;
    testProperty("IsInserted");
    try 
    {
      // getAsBool converts the stored value; a value that cannot be read as a boolean goes to the
      // catch and is rethrown.
      returnVal = _naviObject.getPropertyByName("IsInserted").getValue().getAsBool();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsInserted in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Sub State of the I/O Module
  *
  *****************************************************/

  public long SubState()
               throws java.lang.Exception
  {
    // SubState is the numeric code; SubStateString gives a separate text property for the same
    // state.
    long returnVal = 0;
    testProperty("SubState");
    try 
    {
      // Read through the same property-name lookup as every other getter, so the name string must
      // match the server's property name exactly.
      returnVal = _naviObject.getPropertyByName("SubState").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SubState in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Returns Power Status of the I/O Module 
  *
  *****************************************************/

  public long PowerStatus()
               throws java.lang.Exception
  {
    // PowerStatus returns the numeric power code; PowerStatusAsString reads its text form from
    // another property.
    long returnVal = 0;
    testProperty("PowerStatus");
    try 
    {
      // The unsigned read is stored in a long, matching how every numeric property in this class
      // is returned.
      returnVal = _naviObject.getPropertyByName("PowerStatus").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property PowerStatus in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Returns true if the I/O Module is placed in I/O Carrier.
  *
  *****************************************************/

  public boolean IsInIOCarrier()
                       throws java.lang.Exception
  {
    // Starts at false and is set only by a successful read of IsInIOCarrier.
    boolean returnVal = false;
    testProperty("IsInIOCarrier");
    try 
    {
      // The property name passed to testProperty and to getPropertyByName is the same literal, so
      // changing one without the other would check one property and read another.
      returnVal = _naviObject.getPropertyByName("IsInIOCarrier").getValue().getAsBool();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsInIOCarrier in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Returns true if the FAULT LED on the I/O Module is ON.
  *
  *****************************************************/

  public boolean IsFaultLEDOn()
                     throws java.lang.Exception
  {
    // Follows the boolean pattern of IsInserted and IsInIOCarrier: check, read, convert, log and
    // rethrow on failure.
    boolean returnVal = false;
    testProperty("IsFaultLEDOn");
    try 
    {
      // Reports the property value as last read by the wrapped object, without turning the LED on
      // or off; use FlashFaultLED to change it.
      returnVal = _naviObject.getPropertyByName("IsFaultLEDOn").getValue().getAsBool();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFaultLEDOn in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Returns number of Flex Ports
  *
  *****************************************************/

  public long NumberOfFlexPorts()
                     throws java.lang.Exception
  {
    // The count is returned as a plain number; EV_HasFlexPort and EV_HasFlexPortList fetch the
    // port objects themselves.
    long returnVal = 0;
    testProperty("NumberOfFlexPorts");
    try 
    {
      // Failures while reading or converting the count are logged with this property's name before
      // they are rethrown.
      returnVal = _naviObject.getPropertyByName("NumberOfFlexPorts").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfFlexPorts in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Returns number of Flex Ports not yet persisted
  *
  *****************************************************/

  public long NumberOfUnPersistedFlexPorts()
                     throws java.lang.Exception
  {
    // Counts flex ports not yet persisted; EV_HasUnPersistedFlexPorts returns the matching
    // objects.
    long returnVal = 0;
    testProperty("NumberOfUnPersistedFlexPorts");
    try 
    {
      // Read with getAsUInt like the other counts; the result is never negative unless the library
      // returns one.
      returnVal = _naviObject.getPropertyByName("NumberOfUnPersistedFlexPorts").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfUnPersistedFlexPorts in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * String representation for Sub State of this I/O Module
  *
  *****************************************************/

  public java.lang.String SubStateString()
                                   throws java.lang.Exception
  {
    // Text form of SubState, read from its own property rather than derived from the number.
    java.lang.String returnVal = "unavailable";
    testProperty("SubStateString");
    try 
    {
      // Any failure here is logged under the name SubStateString, which tells it apart in the log
      // from a failure of SubState.
      returnVal = _naviObject.getPropertyByName("SubStateString").getValue().getAsString();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SubStateString in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * String representation of Power Status of the I/O Module
  *
  *****************************************************/

  public java.lang.String PowerStatusAsString()
                                       throws java.lang.Exception
  {
    // Text form of PowerStatus; starts from the same "unavailable" string as the other string
    // getters.
    java.lang.String returnVal = "unavailable";
    testProperty("PowerStatusAsString");
    try 
    {
      // The returned string is whatever the server stores for this property; no mapping from the
      // numeric code happens here.
      returnVal = _naviObject.getPropertyByName("PowerStatusAsString").getValue().getAsString();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property PowerStatusAsString in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * String representation of transport type of the I/O Module
  *
  *****************************************************/

  public java.lang.String TransportTypeAsString()
                                         throws java.lang.Exception
  {
    // Text form of TransportType, read through the same check, read and rethrow path as the
    // others.
    java.lang.String returnVal = "unavailable";
    testProperty("TransportTypeAsString");
    try 
    {
      // Conversion uses getAsString, so a non-string value that the library cannot convert is
      // logged and rethrown.
      returnVal = _naviObject.getPropertyByName("TransportTypeAsString").getValue().getAsString();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property TransportTypeAsString in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Type id of the SLIC module
  *
  *****************************************************/

  public long SLICType()
             throws java.lang.Exception
  {
    // SLICType gives the numeric type id of the fitted SLIC; ExpectedSLICTypes lists the ids the
    // module expects.
    long returnVal = 0;
    testProperty("SLICType");
    try 
    {
      // Read as unsigned into a long, the same way each value in ExpectedSLICTypes is converted.
      returnVal = _naviObject.getPropertyByName("SLICType").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SLICType in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * Label of the SLIC module
  *
  *****************************************************/

  public java.lang.String SLICLabel()
                             throws java.lang.Exception
  {
    // The label starts at "unavailable" and is replaced by the server's string when the read
    // succeeds.
    java.lang.String returnVal = "unavailable";

    // testProperty is called with the same name that the lookup below uses.
    testProperty("SLICLabel");
    try 
    {
      // Reads the SLIC label as text; ExpectedSLICLabels returns the list of expected labels.
      returnVal = _naviObject.getPropertyByName("SLICLabel").getValue().getAsString();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SLICLabel in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * List of expected SLIC types for this I/O Module
  *
  *****************************************************/

  public long[] ExpectedSLICTypes()
                   throws java.lang.Exception
  {
    // Property form of the expected types; GetExpectedSLICTypes gets the same kind of list through
    // a server method call instead.
    long[] returnVal = null;
    // Unlike the method form, this path calls testProperty first and throws on failure instead of
    // returning null.
    testProperty("ExpectedSLICTypes");
    try 
    {
      INaviValue naviVal =  _naviObject.getPropertyByName("ExpectedSLICTypes").getValue();

      // Each array element becomes one long in the same position; for example a source array of
      // three ids gives a long[3].
      INaviValue returnArray[] = naviVal.getAsArray();
      // An empty property gives a zero-length long array, not null.
      returnVal = new long[returnArray.length];
      for (int i = 0; i < returnArray.length; i++) 
      {
        // An element that cannot be read as an unsigned integer stops the loop and the whole call
        // through the catch.
        returnVal[i] = (returnArray[i].getAsUInt());
      }

    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ExpectedSLICTypes in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * List of expected SLIC labels for this I/O Module
  *
  *****************************************************/

  public java.lang.String[] ExpectedSLICLabels()
                   throws java.lang.Exception
  {
    // The label list is built the same way as the Status array: one String per source element,
    // order kept.
    java.lang.String[] returnVal = null;

    // Checked outside the try, so a failing testProperty is not logged by this method.
    testProperty("ExpectedSLICLabels");
    try 
    {
      INaviValue naviVal =  _naviObject.getPropertyByName("ExpectedSLICLabels").getValue();

      // getAsArray gives the elements in order, and the loop copies them by index.
      INaviValue returnArray[] = naviVal.getAsArray();
      returnVal = new java.lang.String[returnArray.length];
      for (int i = 0; i < returnArray.length; i++) 
      {
        // The first element that will not convert ends the method with an exception; no partial
        // array is returned.
        returnVal[i] = (returnArray[i].getAsString());
      }

    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ExpectedSLICLabels in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * List of the supported I/O speeds for this module
  *
  *****************************************************/

  public long[] SupportedSpeeds()
                 throws java.lang.Exception
  {
    // Property form of the speed list; GetSupportedSpeeds fetches it through a method call and may
    // return null.
    long[] returnVal = null;
    testProperty("SupportedSpeeds");
    try 
    {
      // The property is looked up once, and all elements are converted from that single value.
      INaviValue naviVal =  _naviObject.getPropertyByName("SupportedSpeeds").getValue();

      INaviValue returnArray[] = naviVal.getAsArray();
      returnVal = new long[returnArray.length];
      for (int i = 0; i < returnArray.length; i++) 
      {
        // Each speed is converted with getAsUInt and stored as a long in the same index position.
        returnVal[i] = (returnArray[i].getAsUInt());
      }

    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SupportedSpeeds in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 /*****************************************************
  *
  * FRU identifier of the I/O Module
  *
  *****************************************************/

  public long FRUId()
             throws java.lang.Exception
  {
    // FRUId is read with the same check, unsigned read and rethrow steps as the other numeric
    // properties.
    long returnVal = 0;
    testProperty("FRUId");
    try 
    {
      // Any failure reading FRUId is logged under its own property name before it is rethrown.
      returnVal = _naviObject.getPropertyByName("FRUId").getValue().getAsUInt();
    } 
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property FRUId in class EV_IOModuleDevice",
        "EV_IOModuleDevice");
      throw e;
    }
    return returnVal;
  }

 // *************************************************************************
 //  END of methods derived from properties of EV_IOModuleDevice class
 // _________________________________________________________________________

 //----------------------------------------------------------------------

 // ************************************************************************
 //
 // _____ BEGIN methods derived from methods of EV_IOModuleDevice class __
 //


 /*****************************************************
  *
  * Gets the status strings of this I/O Module
  *
  *****************************************************/

  public java.lang.String[] GetStatus()
                              throws java.lang.Exception
  {
    // Method wrappers return null (or false for booleans) when executeMethod gives back no value,
    // so callers must check for it.
    java.lang.String[] returnVal = null;
    // A zero-length parameter array marks a method call that takes no arguments.
    INaviActualParameter[] parameters = new INaviActualParameter[0];
    java.lang.String methodName  = "GetStatus";

    // A fresh output list is passed on each call, so no output state is shared between calls.
    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    // executeMethod is outside the try block, so a failure in the call itself reaches the caller
    // without the log entry below.
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    // A null result skips conversion and leaves returnVal null, so an absent result and an empty
    // list look different to the caller: null versus a zero-length array.
    if ( naviVal != null  )
    {
      try 
      {
       

        // Only the conversion of a returned value is guarded; one bad element logs and rethrows.
        INaviValue returnArray[] = naviVal.getAsArray();
        returnVal = new java.lang.String[returnArray.length];
        for (int i = 0; i < returnArray.length; i++) 
        {
          returnVal[i] = (returnArray[i].getAsString());
        }

      } 
      catch (Exception e)
      {
        // The second argument tags the log entry with the method name rather than the class name
        // used by the property getters.
        JNfxLog.ERROR("Exception generated in method GetStatus" +
                       "obtaining return result",
                      "GetStatus");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Gets the Flex Port with the given physical port id
  *
  *****************************************************/

  public JEV_FlexPort GetFlexPortByPhysicalID( long physicalPortId)
                              throws java.lang.Exception
  {
    // The Param pairs the name "physicalPortId" with the value, and that name is what the server
    // call receives for it.
    Param param0 = new Param("physicalPortId",physicalPortId);
    // The array length must equal the number of arguments; the single slot is filled just before
    // the call.
    INaviActualParameter[] parameters = new INaviActualParameter[1];
    JEV_FlexPort returnVal = null;
    java.lang.String methodName  = "GetFlexPortByPhysicalID";

    parameters[0] = param0;
    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    // The server method is named by string, so a misspelled name fails only when the call runs.
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // The returned value is read as an object and wrapped by JEV_FlexPortFactory with true as
        // its second argument; a null from the server skips this and returns null.
        returnVal = JEV_FlexPortFactory.Create(naviVal.getAsObject(), true);

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetFlexPortByPhysicalID" +
                       "obtaining return result",
                      "GetFlexPortByPhysicalID");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Gets the Flex Port with the given physical port id
  * through the GetFlexPortByPhysicalIDA method
  *
  *****************************************************/

  public JEV_FlexPort GetFlexPortByPhysicalIDA( long physicalPortId)
                              throws java.lang.Exception
  {
    // Same steps as GetFlexPortByPhysicalID, but calls the server method whose name ends in A;
    // both send the id under the same parameter name.
    Param param0 = new Param("physicalPortId",physicalPortId);
    INaviActualParameter[] parameters = new INaviActualParameter[1];
    JEV_FlexPort returnVal = null;
    java.lang.String methodName  = "GetFlexPortByPhysicalIDA";

    parameters[0] = param0;
    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // The result is wrapped by the same factory call as in the method without the A suffix.
        returnVal = JEV_FlexPortFactory.Create(naviVal.getAsObject(), true);

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetFlexPortByPhysicalIDA" +
                       "obtaining return result",
                      "GetFlexPortByPhysicalIDA");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Updates this I/O Module device from the given device
  *
  *****************************************************/

  public boolean UpdateIOModuleDevice( JEV_IOModuleDevice rhs)
                           throws java.lang.Exception
  {
    // Only the instance name of rhs is sent, not its property values, so the server finds the
    // other device by reference; a null rhs throws before any call is made.
    Param param0 = new Param("RightHandSide",rhs.getNaviObject().getInstanceName());
    INaviActualParameter[] parameters = new INaviActualParameter[1];
    boolean returnVal = false;
    java.lang.String methodName  = "UpdateIOModuleDevice";

    parameters[0] = param0;
    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // Returns the server's boolean; false is also the result when no value comes back, so
        // false alone does not show that the call reached the server.
        returnVal = naviVal.getAsBool();

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateIOModuleDevice" +
                       "obtaining return result",
                      "UpdateIOModuleDevice");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Tries to turn the I/O Module LEDs ON or OFF
  *
  *****************************************************/

  public JEV_ERROR FlashLEDs( boolean TrueTurnON)
                              throws java.lang.Exception
  {
    // The boolean goes over as the parameter named TrueTurnON; true asks for the LEDs on and false
    // for off.
    Param param0 = new Param("TrueTurnON",TrueTurnON);
    INaviActualParameter[] parameters = new INaviActualParameter[1];
    JEV_ERROR returnVal = null;
    java.lang.String methodName  = "FlashLEDs";

    parameters[0] = param0;
    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // The returned value is first copied into an object of class EV_ERROR by WrapperUtility
        // and then wrapped by JEV_ERRORFactory, so the caller receives a JEV_ERROR rather than a
        // raw value.
        returnVal = JEV_ERRORFactory.Create(
                    com.emc.navisphere.gui.wrappers.
                       WrapperUtility.CopyObjectFromValue(naviVal,
                        "EV_ERROR"), true);

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method FlashLEDs" +
                       "obtaining return result",
                      "FlashLEDs");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Turns the I/O Module port LEDs ON or OFF
  *
  *****************************************************/

  public JEV_MultiError FlashPorts( long[] physicalPortIDs,
  boolean TrueTurnON)
                              throws java.lang.Exception
  {
    // The long ids are wrapped one by one into Value objects, because the array parameter is built
    // from values; a null physicalPortIDs throws here before any call.
    Value[] value_physicalPortIDs = new Value[physicalPortIDs.length];

    for (int i = 0; i < physicalPortIDs.length; i++) 
    {
      // For example, ids {3, 5} become two Values in the same order, which are then sent as one
      // parameter.
      value_physicalPortIDs[i] = new Value(physicalPortIDs[i]);
    }


    // The "array" tag marks param0 as one array-valued parameter rather than several separate
    // ones.
    Param param0 = new Param("physicalPortIDs",value_physicalPortIDs,"array");

    Param param1 = new Param("TrueTurnON",TrueTurnON);
    // Two slots in the order the wrapper fills them: the port ids first, then the on/off flag.
    INaviActualParameter[] parameters = new INaviActualParameter[2];
    JEV_MultiError returnVal = null;
    java.lang.String methodName  = "FlashPorts";

    parameters[0] = param0;
    parameters[1] = param1;
    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // The result is copied as class EV_MultiError and wrapped, so one return value can carry
        // results for several ports.
        returnVal = JEV_MultiErrorFactory.Create(
                    com.emc.navisphere.gui.wrappers.
                       WrapperUtility.CopyObjectFromValue(naviVal,
                        "EV_MultiError"), true);

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method FlashPorts" +
                       "obtaining return result",
                      "FlashPorts");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Tries to turn the I/O Module Fault LED ON or OFF
  *
  *****************************************************/

  public JEV_ERROR FlashFaultLED( boolean TrueTurnON)
                              throws java.lang.Exception
  {
    // Same call shape as FlashLEDs but names the FlashFaultLED server method.
    Param param0 = new Param("TrueTurnON",TrueTurnON);
    INaviActualParameter[] parameters = new INaviActualParameter[1];
    JEV_ERROR returnVal = null;
    java.lang.String methodName  = "FlashFaultLED";

    parameters[0] = param0;
    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // The result is converted through EV_ERROR exactly as in FlashLEDs.
        returnVal = JEV_ERRORFactory.Create(
                    com.emc.navisphere.gui.wrappers.
                       WrapperUtility.CopyObjectFromValue(naviVal,
                        "EV_ERROR"), true);

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method FlashFaultLED" +
                       "obtaining return result",
                      "FlashFaultLED");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Gets expected SLIC types for this I/O Module
  *
  *****************************************************/

  public long[] GetExpectedSLICTypes()
                                throws java.lang.Exception
  {
    // Method form of ExpectedSLICTypes: it skips testProperty and returns null when the server
    // returns nothing.
    long[] returnVal = null;
    INaviActualParameter[] parameters = new INaviActualParameter[0];
    java.lang.String methodName  = "GetExpectedSLICTypes";

    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    // Only the conversion below is logged on failure; errors from the call itself propagate
    // unlogged.
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // A returned value is turned into a long array, keeping element order and count.
        INaviValue returnArray[] = naviVal.getAsArray();
        returnVal = new long[returnArray.length];
        for (int i = 0; i < returnArray.length; i++) 
        {
          returnVal[i] = (returnArray[i].getAsUInt());
        }

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetExpectedSLICTypes" +
                       "obtaining return result",
                      "GetExpectedSLICTypes");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Gets expected SLIC labels for this I/O Module
  *
  *****************************************************/

  public java.lang.String[] GetExpectedSLICLabels()
                                throws java.lang.Exception
  {
    // Method form of ExpectedSLICLabels, with the same null-on-no-result behaviour as
    // GetExpectedSLICTypes.
    java.lang.String[] returnVal = null;
    INaviActualParameter[] parameters = new INaviActualParameter[0];
    java.lang.String methodName  = "GetExpectedSLICLabels";

    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // One String per returned element, built in the same loop shape as the property getter
        // uses.
        INaviValue returnArray[] = naviVal.getAsArray();
        returnVal = new java.lang.String[returnArray.length];
        for (int i = 0; i < returnArray.length; i++) 
        {
          returnVal[i] = (returnArray[i].getAsString());
        }

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetExpectedSLICLabels" +
                       "obtaining return result",
                      "GetExpectedSLICLabels");
        throw e;
      }
    }
       return(returnVal);
  }


 /*****************************************************
  *
  * Gets supported speeds list for this I/O Module
  *
  *****************************************************/

  public long[] GetSupportedSpeeds()
                                throws java.lang.Exception
  {
    // Method form of SupportedSpeeds; the same rules apply: null when nothing comes back,
    // otherwise a long array.
    long[] returnVal = null;
    INaviActualParameter[] parameters = new INaviActualParameter[0];
    java.lang.String methodName  = "GetSupportedSpeeds";

    ParamArrayList outputParams   = null;
    outputParams   = new ParamArrayList();
    INaviValue naviVal =null;
    naviVal = _naviObject.executeMethod(methodName, parameters, outputParams);

    if ( naviVal != null  )
    {
      try 
      {
       

        // Each speed is converted with getAsUInt; a single bad element logs and rethrows without
        // returning a partial list.
        INaviValue returnArray[] = naviVal.getAsArray();
        returnVal = new long[returnArray.length];
        for (int i = 0; i < returnArray.length; i++) 
        {
          returnVal[i] = (returnArray[i].getAsUInt());
        }

      } 
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetSupportedSpeeds" +
                       "obtaining return result",
                      "GetSupportedSpeeds");
        throw e;
      }
    }
       return(returnVal);
  }


 //
 // ____ end of derived methods of EV_IOModuleDevice  __
 // ************************************************************************
//=======================================================================
//=======================================================================

 //  VVVVVVV   BEGIN METHODS RETRIEVING REFERENCES  FOR THIS CLASS   VVVVVVVV
 // ________________________________________________________________________
 /*****************************************************************
  * Returns JEV_FlexPort object(s) in an EV_HasFlexPortList
  * association where this JEV_IOModuleDevice object is on object1.
  * Returns null if there are none.
  * The names parameter is passed to the association lookup and
  * to the factory.
  *
  ********************************************************************/
  public JEV_FlexPort[] EV_HasFlexPortList(java.lang.String[] names)
  {

    // Association readers do not catch exceptions; anything thrown by associators or the factory
    // goes to the caller unlogged.
    JEV_FlexPort[] returnVal = null;

    // associators is given the association name, the result class and the names list, and CIMAPI
    // turns the returned values into objects to wrap.
    INaviObject[] returnObjects =
           CIMAPI.
            NaviValuesToNaviObjects ( _naviObject.
              associators("EV_HasFlexPortList", "EV_FlexPort", names));

    // Both a null and an empty result map to null, so callers test for null rather than for a zero
    // length.
    if (returnObjects == null || returnObjects.length == 0)
    {
                returnVal = null;
    }
    else
    {
        // One wrapper slot per associated object, in the order the lookup returned them.
        returnVal = new JEV_FlexPort[returnObjects.length];
        for (int i = 0; i < returnObjects.length; i++) 
        {
          // The same names list used for the lookup is passed to the factory for each object.
          returnVal[i] = JEV_FlexPortFactory.Create(
                        returnObjects[i], names);
        }
    }

    return returnVal;
  }
 



 /*****************************************************************
  * Returns JEV_FlexPort object(s) in an EV_HasFlexPort
  * association where this JEV_IOModuleDevice object is on object1.
  * Returns null if there are none.
  * The names parameter is passed to the association lookup and
  * to the factory.
  *
  ********************************************************************/
  public JEV_FlexPort[] EV_HasFlexPort(java.lang.String[] names)
  {

    // Same steps as EV_HasFlexPortList but follows the EV_HasFlexPort association.
    JEV_FlexPort[] returnVal = null;

    // The result class is again EV_FlexPort, so results are wrapped by the FlexPort factory.
    INaviObject[] returnObjects =
           CIMAPI.
            NaviValuesToNaviObjects ( _naviObject.
              associators("EV_HasFlexPort", "EV_FlexPort", names));

    // None found, whether null or empty, gives null.
    if (returnObjects == null || returnObjects.length == 0)
    {
                returnVal = null;
    }
    else
    {
        returnVal = new JEV_FlexPort[returnObjects.length];
        for (int i = 0; i < returnObjects.length; i++) 
        {
          // Each associated object is wrapped with the caller's names list.
          returnVal[i] = JEV_FlexPortFactory.Create(
                        returnObjects[i], names);
        }
    }

    return returnVal;
  }
 



 /*****************************************************************
  * Returns JEV_FlexPort object(s) in an EV_HasUnPersistedFlexPorts
  * association where this JEV_IOModuleDevice object is on object1.
  * Returns null if there are none.
  * The names parameter is passed to the association lookup and
  * to the factory.
  *
  ********************************************************************/
  public JEV_FlexPort[] EV_HasUnPersistedFlexPorts(java.lang.String[] names)
  {

    // Follows EV_HasUnPersistedFlexPorts, whose objects match the count from
    // NumberOfUnPersistedFlexPorts.
    JEV_FlexPort[] returnVal = null;

    INaviObject[] returnObjects =
           CIMAPI.
            NaviValuesToNaviObjects ( _naviObject.
              associators("EV_HasUnPersistedFlexPorts", "EV_FlexPort", names));

    // Null or empty results both give null, as in the other association readers.
    if (returnObjects == null || returnObjects.length == 0)
    {
                returnVal = null;
    }
    else
    {
        returnVal = new JEV_FlexPort[returnObjects.length];
        for (int i = 0; i < returnObjects.length; i++) 
        {
          // Each unpersisted port is wrapped the same way as the other flex ports.
          returnVal[i] = JEV_FlexPortFactory.Create(
                        returnObjects[i], names);
        }
    }

    return returnVal;
  }
 



 /*****************************************************************
  * Returns JEV_ExpandableSPDevice object(s) in an EV_HasAssociatedExpandableSPDevice
  * association where this JEV_IOModuleDevice object is on object1.
  * Returns null if there are none.
  * The names parameter is passed to the association lookup and
  * to the factory.
  *
  ********************************************************************/
  public JEV_ExpandableSPDevice[] EV_HasAssociatedExpandableSPDevice(java.lang.String[] names)
  {

    // Follows the EV_HasAssociatedExpandableSPDevice association; unlike the readers above, it
    // returns a different wrapper type.
    JEV_ExpandableSPDevice[] returnVal = null;

    // The result class passed to associators is EV_ExpandableSPDevice, which matches the factory
    // used below.
    INaviObject[] returnObjects =
           CIMAPI.
            NaviValuesToNaviObjects ( _naviObject.
              associators("EV_HasAssociatedExpandableSPDevice", "EV_ExpandableSPDevice", names));

    // No associated device, null or empty, gives null.
    if (returnObjects == null || returnObjects.length == 0)
    {
                returnVal = null;
    }
    else
    {
        returnVal = new JEV_ExpandableSPDevice[returnObjects.length];
        for (int i = 0; i < returnObjects.length; i++) 
        {
          // Each object is wrapped by JEV_ExpandableSPDeviceFactory with the same names list.
          returnVal[i] = JEV_ExpandableSPDeviceFactory.Create(
                        returnObjects[i], names);
        }
    }

    return returnVal;
  }
 

}
