/*
 * Gives typed Java access to one server object through the inherited _naviObject field, which the
 * getters, method wrappers and association methods all work on. Property getters call testProperty
 * with a property name, then fetch that property's value and convert it to a long, String, boolean
 * or array. Method wrappers pack arguments into Param objects and call executeMethod by name, then
 * convert the returned INaviValue; some also copy named output parameters back into
 * caller-supplied one-element arrays. Association methods fetch related instances by association
 * and class name and wrap each one through a matching factory. Failures inside the getters' and
 * wrappers' try blocks are logged through JNfxLog and then rethrown.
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
 * Extends JEV_Object and relies on its constructors, its _naviObject field and its testProperty
 * method, none of which this class redefines.
 */
public class JEV_ServerAuto extends JEV_Object {

    /**
     * Each constructor passes its arguments unchanged to the matching JEV_Object constructor and
     * adds no state of its own. The four overloads differ only in whether a path-creation flag and
     * a property list are supplied.
     */
    public JEV_ServerAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    /**
     * bCreateObjectPaths goes only to the superclass; no member of this class reads the flag
     * itself.
     */
    public JEV_ServerAuto(INaviObject naviObject, boolean bCreateObjectPaths)
    {
        super(naviObject, bCreateObjectPaths);
    }

    /**
     * propList goes to the superclass unchanged. Getters here still call testProperty by name
     * before each read, whichever list was supplied.
     */
    public JEV_ServerAuto(INaviObject naviObject, String[] propList)
    {
        super(naviObject, propList);
    }

    /**
     * Combines both optional arguments and forwards them in the same order the superclass
     * constructor takes them.
     */
    public JEV_ServerAuto(INaviObject naviObject, boolean bCreateObjectPaths, String[] propList)
    {
        super(naviObject, bCreateObjectPaths, propList);
    }


//  -----------------------------------------------------------
//  Get Property PollType, type UINT32
//  -----------------------------------------------------------
  public long PollType() throws Exception
  {
    // The initial 0 is overwritten when the read succeeds. On any failure the exception is logged
    // and rethrown, so a caller never receives this starting value in place of a real PollType.
    long result = 0;
    // testProperty runs outside the try block, so any exception it raises reaches the caller
    // without the log entry below. The property is fetched only after this call returns normally.
    testProperty("PollType");
    try
    {
        // The calls are chained. If getPropertyByName returns null, calling getValue throws a
        // NullPointerException, which the catch below logs and rethrows like any other failure.
        INaviValue resultValue =
            // Retrieve the scalar value of property PollType
            _naviObject.getPropertyByName("PollType").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      // Logs under the category string EV_Server, then rethrows the same exception object, so the
      // caller sees the original type and stack trace rather than a wrapper.
      JNfxLog.ERROR("Exception detected obtaining property PollType" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property HostName, type STRING
//  -----------------------------------------------------------
  public String HostName() throws Exception
  {
    // "unavailable" is only what result holds before the read. A successful getAsString replaces
    // it, and a failure rethrows instead of returning it, so callers cannot tell a failed read by
    // this text.
    String result = "unavailable";
    testProperty("HostName");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property HostName
            _naviObject.getPropertyByName("HostName").getValue();

        // Get scalar property value by type
         result = resultValue.getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property HostName" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IPAddress, type STRING
//  -----------------------------------------------------------
  public String IPAddress() throws Exception
  {
    // Follows the same read pattern as HostName. The address comes back as the property's string
    // value, with no parsing or format check in this method.
    String result = "unavailable";
    testProperty("IPAddress");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IPAddress
            _naviObject.getPropertyByName("IPAddress").getValue();

        // Get scalar property value by type
         result = resultValue.getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IPAddress" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property HostID, type STRING
//  -----------------------------------------------------------
  public String HostID() throws Exception
  {
    // Returned as the exact string value of HostID, with no trimming or case change.
    // createEV_Server copies back a hostID output parameter in the same way.
    String result = "unavailable";
    testProperty("HostID");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property HostID
            _naviObject.getPropertyByName("HostID").getValue();

        // Get scalar property value by type
         result = resultValue.getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property HostID" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IfServerSupportSmartPoll, type BOOL
//  -----------------------------------------------------------
  public boolean IfServerSupportSmartPoll() throws Exception
  {
    // Boolean getters start from false. Because the catch rethrows, a false returned here always
    // came from getAsBool and never from a failed read.
    boolean result = false;
    testProperty("IfServerSupportSmartPoll");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IfServerSupportSmartPoll
            _naviObject.getPropertyByName("IfServerSupportSmartPoll").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IfServerSupportSmartPoll" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IfServerNeedSmartPoll, type BOOL
//  -----------------------------------------------------------
  public boolean IfServerNeedSmartPoll() throws Exception
  {
    // Read independently of IfServerSupportSmartPoll. Nothing here combines the two flags, so a
    // caller that needs both makes two calls, each with its own testProperty check and property
    // fetch.
    boolean result = false;
    testProperty("IfServerNeedSmartPoll");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IfServerNeedSmartPoll
            _naviObject.getPropertyByName("IfServerNeedSmartPoll").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IfServerNeedSmartPoll" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsFaulted, type BOOL
//  -----------------------------------------------------------
  public boolean IsFaulted() throws Exception
  {
    // Same boolean read as the other flag getters. Each call fetches the property again from
    // _naviObject; nothing is cached in this wrapper between calls.
    boolean result = false;
    testProperty("IsFaulted");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsFaulted
            _naviObject.getPropertyByName("IsFaulted").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFaulted" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsTransitioning, type BOOL
//  -----------------------------------------------------------
  public boolean IsTransitioning() throws Exception
  {
    // Read on its own, separately from IsFaulted. A caller checking both state flags makes two
    // independent fetches.
    boolean result = false;
    testProperty("IsTransitioning");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsTransitioning
            _naviObject.getPropertyByName("IsTransitioning").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsTransitioning" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property Status, type STRINGARRAY
//  -----------------------------------------------------------
  public String[] Status() throws Exception
  {
    // null is only the starting value. A successful read always replaces it with an array,
    // possibly of length zero, sized from the returned INaviValue array.
    String[] result = null;
    testProperty("Status");
    try
    {
        INaviValue resultValue =
            // Retrieve the array value of property Status
            _naviObject.getPropertyByName("Status").getValue();
        // Get array property value by type
        INaviValue[] myNaviValues = resultValue.getAsArray();
        // The result is sized from the source, so indexes line up one to one: an array value of
        // three elements gives a String[3], with result[i] taken from element i. If getAsArray
        // returns null, reading length throws a NullPointerException that the catch logs and
        // rethrows.
        int length0 = myNaviValues.length;
        result = new String[length0];

		// Copy each value in the myNaviValues to the result array
		for (int i = 0 ; i < result.length; i++)
		{
			// A conversion failure on any element abandons the partly filled array, so the caller
			// gets the exception rather than a partial list.
			result[i] = myNaviValues[i].getAsString();
		}

    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Status" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfHostConnections, type UINT32
//  -----------------------------------------------------------
  public long NumberOfHostConnections() throws Exception
  {
    // Counts come back as long via getAsUInt. A long is wide enough to hold the whole unsigned
    // 32-bit range up to 4294967295 without wrapping to a negative number.
    long result = 0;
    testProperty("NumberOfHostConnections");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfHostConnections
            _naviObject.getPropertyByName("NumberOfHostConnections").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfHostConnections" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfServerAttributes, type UINT32
//  -----------------------------------------------------------
  public long NumberOfServerAttributes() throws Exception
  {
    // This count is read from a stored property. It is not derived from the objects that
    // EV_HasServerAttribute returns.
    long result = 0;
    testProperty("NumberOfServerAttributes");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfServerAttributes
            _naviObject.getPropertyByName("NumberOfServerAttributes").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfServerAttributes" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfUnknownServerAttributes, type UINT32
//  -----------------------------------------------------------
  public long NumberOfUnknownServerAttributes() throws Exception
  {
    // Read from its own property, like NumberOfServerAttributes. This method does not compute it
    // from the EV_HasUnknownServerAttribute results.
    long result = 0;
    testProperty("NumberOfUnknownServerAttributes");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfUnknownServerAttributes
            _naviObject.getPropertyByName("NumberOfUnknownServerAttributes").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfUnknownServerAttributes" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfHBAPortLists, type UINT32
//  -----------------------------------------------------------
  public long NumberOfHBAPortLists() throws Exception
  {
    // Taken from the NumberOfHBAPortLists property rather than by counting what EV_HasHBAPortList
    // or EV_HasHBAPortLists return.
    long result = 0;
    testProperty("NumberOfHBAPortLists");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfHBAPortLists
            _naviObject.getPropertyByName("NumberOfHBAPortLists").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfHBAPortLists" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfConnectedSubsystems, type UINT32
//  -----------------------------------------------------------
  public long NumberOfConnectedSubsystems() throws Exception
  {
    // Read from the property, not computed from GetConnectedSubsystemList or
    // EV_HasConnectedSubsystem, which fetch the subsystem objects themselves.
    long result = 0;
    testProperty("NumberOfConnectedSubsystems");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfConnectedSubsystems
            _naviObject.getPropertyByName("NumberOfConnectedSubsystems").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfConnectedSubsystems" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfManagedSubsystems, type UINT32
//  -----------------------------------------------------------
  public long NumberOfManagedSubsystems() throws Exception
  {
    // The managed-subsystem count comes from the property. GetManagedSubsystemList and
    // EV_HasManagedSubsystem are the separate ways to fetch the objects.
    long result = 0;
    testProperty("NumberOfManagedSubsystems");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfManagedSubsystems
            _naviObject.getPropertyByName("NumberOfManagedSubsystems").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfManagedSubsystems" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfVirtualArrays, type UINT32
//  -----------------------------------------------------------
  public long NumberOfVirtualArrays() throws Exception
  {
    // Property-based count, read independently of GetVirtualArrayList and the EV_HasVirtualArray
    // associations.
    long result = 0;
    testProperty("NumberOfVirtualArrays");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfVirtualArrays
            _naviObject.getPropertyByName("NumberOfVirtualArrays").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfVirtualArrays" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property NumberOfLUNs, type UINT32
//  -----------------------------------------------------------
  public long NumberOfLUNs() throws Exception
  {
    // Read from the NumberOfLUNs property. GetLUNList and EV_HasLUN fetch the LUN wrappers
    // themselves and do not consult this value.
    long result = 0;
    testProperty("NumberOfLUNs");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property NumberOfLUNs
            _naviObject.getPropertyByName("NumberOfLUNs").getValue();

        // Get scalar property value by type
         result = resultValue.getAsUInt();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNs" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsK10, type BOOL
//  -----------------------------------------------------------
  public boolean IsK10() throws Exception
  {
    // Same boolean read as the other flag getters, with false as the starting value that a
    // successful read replaces.
    boolean result = false;
    testProperty("IsK10");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsK10
            _naviObject.getPropertyByName("IsK10").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsK10" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsChameleon, type BOOL
//  -----------------------------------------------------------
  public boolean IsChameleon() throws Exception
  {
    // Fetched with its own testProperty check. It is not combined with IsK10 or any other flag in
    // this class.
    boolean result = false;
    testProperty("IsChameleon");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsChameleon
            _naviObject.getPropertyByName("IsChameleon").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsChameleon" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsExpandable, type BOOL
//  -----------------------------------------------------------
  public boolean IsExpandable() throws Exception
  {
    // Another independent boolean property read. A failure is logged under EV_Server and rethrown.
    boolean result = false;
    testProperty("IsExpandable");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsExpandable
            _naviObject.getPropertyByName("IsExpandable").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsExpandable" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsK10OrBeyond, type BOOL
//  -----------------------------------------------------------
  public boolean IsK10OrBeyond() throws Exception
  {
    // IsK10OrBeyond is fetched as its own property. This class does not derive it from IsK10.
    boolean result = false;
    testProperty("IsK10OrBeyond");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsK10OrBeyond
            _naviObject.getPropertyByName("IsK10OrBeyond").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsK10OrBeyond" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsChameleonOrBeyond, type BOOL
//  -----------------------------------------------------------
  public boolean IsChameleonOrBeyond() throws Exception
  {
    // Read as a separate property, not computed from IsChameleon.
    boolean result = false;
    testProperty("IsChameleonOrBeyond");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsChameleonOrBeyond
            _naviObject.getPropertyByName("IsChameleonOrBeyond").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsChameleonOrBeyond" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsManaged, type BOOL
//  -----------------------------------------------------------
  public boolean IsManaged() throws Exception
  {
    // Read-side counterpart of SetManaged. The setter sends an isManaged parameter through
    // executeMethod, while this getter reads the IsManaged property of the object already held.
    boolean result = false;
    testProperty("IsManaged");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsManaged
            _naviObject.getPropertyByName("IsManaged").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsManaged" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsReachable, type BOOL
//  -----------------------------------------------------------
  public boolean IsReachable() throws Exception
  {
    // Pairs with SetReachable in the same way that IsManaged pairs with SetManaged: one reads a
    // property, the other invokes a method.
    boolean result = false;
    testProperty("IsReachable");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsReachable
            _naviObject.getPropertyByName("IsReachable").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsReachable" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsManuallyRegistered, type BOOL
//  -----------------------------------------------------------
  public boolean IsManuallyRegistered() throws Exception
  {
    // Paired with SetManuallyRegistered. Each call here does a fresh testProperty check and
    // property fetch.
    boolean result = false;
    testProperty("IsManuallyRegistered");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsManuallyRegistered
            _naviObject.getPropertyByName("IsManuallyRegistered").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsManuallyRegistered" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property ServerStatus, type STRING
//  -----------------------------------------------------------
  public String ServerStatus() throws Exception
  {
    // Read-side partner of SetServerStatus. Like the other string getters, its starting text is
    // replaced on success, and on failure the method throws instead of returning it.
    String result = "unavailable";
    testProperty("ServerStatus");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property ServerStatus
            _naviObject.getPropertyByName("ServerStatus").getValue();

        // Get scalar property value by type
         result = resultValue.getAsString();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ServerStatus" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsDMFArrayInitiatorRecord, type BOOL
//  -----------------------------------------------------------
  public boolean IsDMFArrayInitiatorRecord() throws Exception
  {
    // A plain boolean property read, with the same logging and rethrow on failure as the other
    // flags.
    boolean result = false;
    testProperty("IsDMFArrayInitiatorRecord");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsDMFArrayInitiatorRecord
            _naviObject.getPropertyByName("IsDMFArrayInitiatorRecord").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsDMFArrayInitiatorRecord" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property HBAConnectionTypeList, type UINT32ARRAY
//  -----------------------------------------------------------
  public long[] HBAConnectionTypeList() throws Exception
  {
    // Each element is read with getAsUInt into a long, so an array value of two entries yields a
    // long[2] in the same order. An empty array value yields long[0], not null.
    long[] result = null;
    testProperty("HBAConnectionTypeList");
    try
    {
        INaviValue resultValue =
            // Retrieve the array value of property HBAConnectionTypeList
            _naviObject.getPropertyByName("HBAConnectionTypeList").getValue();
        // Get array property value by type
        INaviValue[] myNaviValues = resultValue.getAsArray();
        int length0 = myNaviValues.length;
        result = new long[length0];

		// Copy each value in the myNaviValues to the result array
		for (int i = 0 ; i < result.length; i++)
		{
			// A failure on any element discards the partly built array and is logged and rethrown
			// by the catch below.
			result[i] = myNaviValues[i].getAsUInt();
		}

    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property HBAConnectionTypeList" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Get Property IsConnectivityOK, type BOOL
//  -----------------------------------------------------------
  public boolean IsConnectivityOK() throws Exception
  {
    // The last boolean getter. Like the others, it returns false only when getAsBool itself
    // produced false.
    boolean result = false;
    testProperty("IsConnectivityOK");
    try
    {
        INaviValue resultValue =
            // Retrieve the scalar value of property IsConnectivityOK
            _naviObject.getPropertyByName("IsConnectivityOK").getValue();

        // Get scalar property value by type
         result = resultValue.getAsBool();
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsConnectivityOK" + " in class " + "EV_Server", "EV_Server");
      throw e;
    }

    return result;
  }


//  -----------------------------------------------------------
//  Method createEV_Server
//  -----------------------------------------------------------
  public JEV_Server createEV_Server(String[] hostName,String[] ipAddress,String[] hostID)
    throws Exception
  {
    // The String[] parameters act as in-out holders: element 0 is sent as the input value and may
    // be overwritten from the matching output parameter. Each array needs at least one element, or
    // an ArrayIndexOutOfBoundsException is thrown before executeMethod runs.
    JEV_Server result = null;
    Param param1 = new Param("hostName", hostName[0]);
    Param param2 = new Param("ipAddress", ipAddress[0]);
    Param param3 = new Param("hostID", hostID[0]);
    INaviActualParameter[] inputParams = {param1,param2,param3};
    // outputParams is passed to executeMethod and read afterwards for returned values. A fresh
    // list per call keeps entries from other calls out of the scan below.
    ParamArrayList outputParams = new ParamArrayList();
    // Exceptions thrown by executeMethod itself are not caught here, so they reach the caller
    // without a log entry.
    INaviValue returnValue = _naviObject.executeMethod("createEV_Server", inputParams, outputParams);

    // A null return skips conversion and leaves result null, but the output parameters below are
    // still copied back.
    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = JEV_ServerFactory.Create(
                returnValue.getAsObject(), true);
        }
        catch (Exception e)
        {
            // If conversion fails the method rethrows here, before the output loop, so none of
            // hostName, ipAddress or hostID is updated in that case.
            JNfxLog.ERROR("Exception generated in method createEV_Server" +
                "obtaining return result", "createEV_Server");
            throw e;
        }
      }

      // toArray with a presized array gives a typed INaviActualParameter[] that the loop walks by
      // index.
      INaviActualParameter[] outputParmArray = (INaviActualParameter[]) outputParams.
          toArray(new INaviActualParameter[outputParams.size()]);

      for (int i = 0; i < outputParmArray.length; i++)
      {
        // Null entries are skipped so that an empty slot in the list does not stop the copy-back
        // of later entries.
        if (outputParmArray[i] == null)
          continue;

        // Names are matched with compareTo == 0, an exact case-sensitive match, so an output named
        // hostname would be ignored. The three checks are separate ifs, so each entry is tested
        // against every name.
        if(outputParmArray[i].getName().compareTo("hostName") == 0)
        {
            try
            {
                // An array-typed output contributes only its first element, so an output of ["a",
                // "b"] sets hostName[0] to "a". An empty array makes the index throw, and the
                // catch below handles that.
                if (outputParmArray[i].getValue().getType().isArray())
                  hostName[0] = outputParmArray[i].getValue().getAsArray()[0].getAsString();
                else
                  hostName[0] = outputParmArray[i].getValue().getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter hostName" +
                    " in method createEV_Server", "createEV_Server");
                // The holder is set to "unavailable" before the rethrow so the caller's array
                // records the failure. Outputs handled earlier in the loop keep their new values.
                hostName[0] = "unavailable";
                throw e;
            }
        }
        // Same copy-back as for hostName, matched on the exact name ipAddress.
        if(outputParmArray[i].getName().compareTo("ipAddress") == 0)
        {
            try
            {
                if (outputParmArray[i].getValue().getType().isArray())
                  ipAddress[0] = outputParmArray[i].getValue().getAsArray()[0].getAsString();
                else
                  ipAddress[0] = outputParmArray[i].getValue().getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter ipAddress" +
                    " in method createEV_Server", "createEV_Server");
                ipAddress[0] = "unavailable";
                throw e;
            }
        }
        // The last of the three name checks. Output parameters whose names match none of the three
        // are passed over without effect.
        if(outputParmArray[i].getName().compareTo("hostID") == 0)
        {
            try
            {
                if (outputParmArray[i].getValue().getType().isArray())
                  hostID[0] = outputParmArray[i].getValue().getAsArray()[0].getAsString();
                else
                  hostID[0] = outputParmArray[i].getValue().getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter hostID" +
                    " in method createEV_Server", "createEV_Server");
                hostID[0] = "unavailable";
                throw e;
            }
        }
      }
    return result;
  }


//  -----------------------------------------------------------
//  Method SetPollType
//  -----------------------------------------------------------
  public void SetPollType(long pollType)
    throws Exception
  {
    // The long is sent as a Param named pollType. The return value and outputParams are not
    // inspected, so the caller learns of success only by the absence of an exception.
    Param param1 = new Param("pollType", pollType);
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetPollType", inputParams, outputParams);

    return ;
  }


//  -----------------------------------------------------------
//  Method IsVMwareESXAutoPush
//  -----------------------------------------------------------
  public boolean IsVMwareESXAutoPush(String[] inHBAVendorDesc,String[] inHBADeviceName)
    throws Exception
  {
    // Both String[] arguments are in-out holders like those of createEV_Server: element 0 is sent
    // under the names HBAVendorDesc and HBADeviceName and may be replaced from outputs with the
    // same names.
    boolean result = false;
    Param param1 = new Param("HBAVendorDesc", inHBAVendorDesc[0]);
    Param param2 = new Param("HBADeviceName", inHBADeviceName[0]);
    INaviActualParameter[] inputParams = {param1,param2};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("IsVMwareESXAutoPush", inputParams, outputParams);

    // If no value comes back, the result stays false, which the caller cannot tell apart from an
    // explicit false.
    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = returnValue.getAsBool();
        }
        catch (Exception e)
        {
            // A failed conversion rethrows before the output loop, so neither holder is updated in
            // that case.
            JNfxLog.ERROR("Exception generated in method IsVMwareESXAutoPush" +
                "obtaining return result", "IsVMwareESXAutoPush");
            throw e;
        }
      }

      INaviActualParameter[] outputParmArray = (INaviActualParameter[]) outputParams.
          toArray(new INaviActualParameter[outputParams.size()]);

      for (int i = 0; i < outputParmArray.length; i++)
      {
        if (outputParmArray[i] == null)
          continue;

        // The Java parameter is called inHBAVendorDesc, but the match is on the output name
        // HBAVendorDesc, the same name used for the input Param.
        if(outputParmArray[i].getName().compareTo("HBAVendorDesc") == 0)
        {
            try
            {
                if (outputParmArray[i].getValue().getType().isArray())
                  inHBAVendorDesc[0] = outputParmArray[i].getValue().getAsArray()[0].getAsString();
                else
                  inHBAVendorDesc[0] = outputParmArray[i].getValue().getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter HBAVendorDesc" +
                    " in method IsVMwareESXAutoPush", "IsVMwareESXAutoPush");
                // Set to "unavailable" before the rethrow, as createEV_Server does for its
                // holders.
                inHBAVendorDesc[0] = "unavailable";
                throw e;
            }
        }
        // Checked separately from HBAVendorDesc, so one failing output stops the loop while
        // earlier updates stay in place.
        if(outputParmArray[i].getName().compareTo("HBADeviceName") == 0)
        {
            try
            {
                if (outputParmArray[i].getValue().getType().isArray())
                  inHBADeviceName[0] = outputParmArray[i].getValue().getAsArray()[0].getAsString();
                else
                  inHBADeviceName[0] = outputParmArray[i].getValue().getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter HBADeviceName" +
                    " in method IsVMwareESXAutoPush", "IsVMwareESXAutoPush");
                inHBADeviceName[0] = "unavailable";
                throw e;
            }
        }
      }
    return result;
  }


//  -----------------------------------------------------------
//  Method UpdateVMwareAttachedServer
//  -----------------------------------------------------------
  public boolean UpdateVMwareAttachedServer(String osName,String osVersion,String[] lunWWNs,
    String[] deviceIDs,String[] deviceAliases,String[] dataStores)
    throws Exception
  {
    // Unlike the in-out wrappers, every argument here is input only. The String[] arguments are
    // whole lists, not single-value holders.
    boolean result = false;
    Param param1 = new Param("osName", osName);
    Param param2 = new Param("osVersion", osVersion);
    // Each String[] is copied element by element into a Value[] of equal length, so a lunWWNs of
    // two entries becomes a two-element Value array. A zero-length array sends an empty list, and
    // a null array throws a NullPointerException before any call is made.
    Value[] param3Values = new Value[lunWWNs.length];
    for (int i = 0; i < lunWWNs.length; i++){
        param3Values[i] = new Value(lunWWNs[i]);
    }
    // The third Param argument "array" marks the value as a list. The four lists are built
    // independently, and their lengths are not checked against each other.
    Param param3 = new Param("lunWWNs", param3Values, "array");
    Value[] param4Values = new Value[deviceIDs.length];
    for (int i = 0; i < deviceIDs.length; i++){
        param4Values[i] = new Value(deviceIDs[i]);
    }
    Param param4 = new Param("deviceIDs", param4Values, "array");
    Value[] param5Values = new Value[deviceAliases.length];
    for (int i = 0; i < deviceAliases.length; i++){
        param5Values[i] = new Value(deviceAliases[i]);
    }
    Param param5 = new Param("deviceAliases", param5Values, "array");
    Value[] param6Values = new Value[dataStores.length];
    for (int i = 0; i < dataStores.length; i++){
        param6Values[i] = new Value(dataStores[i]);
    }
    Param param6 = new Param("dataStores", param6Values, "array");
    // Parameters are passed in the order osName, osVersion, lunWWNs, deviceIDs, deviceAliases,
    // dataStores, and each carries its own name.
    INaviActualParameter[] inputParams = {param1,param2,param3,param4,param5,param6};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("UpdateVMwareAttachedServer", inputParams, outputParams);

    // Only the returned value is used after the call. A null return leaves the result false.
    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = returnValue.getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method UpdateVMwareAttachedServer" +
                "obtaining return result", "UpdateVMwareAttachedServer");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method UpdateVMwareAttachedServerWithESXAutoPush
//  -----------------------------------------------------------
  public boolean UpdateVMwareAttachedServerWithESXAutoPush(String osName,String osVersion,
    String devicePrefix)
    throws Exception
  {
    // All three inputs are plain strings passed through untouched, with no list building as in
    // UpdateVMwareAttachedServer.
    boolean result = false;
    Param param1 = new Param("osName", osName);
    Param param2 = new Param("osVersion", osVersion);
    Param param3 = new Param("devicePrefix", devicePrefix);
    INaviActualParameter[] inputParams = {param1,param2,param3};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("UpdateVMwareAttachedServerWithESXAutoPush", inputParams, outputParams);

    // A missing return value yields false, the same as an explicit false from the server method.
    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = returnValue.getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method UpdateVMwareAttachedServerWithESXAutoPush" +
                "obtaining return result", "UpdateVMwareAttachedServerWithESXAutoPush");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetStatus
//  -----------------------------------------------------------
  public String[] GetStatus()
    throws Exception
  {
    // Unlike the Status getter, this invokes a method named GetStatus and skips testProperty. No
    // return value gives null, whereas an empty returned array gives String[0].
    String[] result = null;
    // An empty parameter array is still passed, because executeMethod takes the inputs as an
    // array.
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetStatus", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          INaviValue[] myNaviValues = returnValue.getAsArray();
          int length0 = myNaviValues.length;
          result = new String[length0];

		  // Copy each value in the myNaviValues to the result array
		  for (int i = 0 ; i < result.length; i++)
		  {
		  	result[i] = myNaviValues[i].getAsString();
		  }

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetStatus" +
                "obtaining return result", "GetStatus");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetEVHost
//  -----------------------------------------------------------
  public JEV_Host GetEVHost()
    throws Exception
  {
    // The returned value is read with getAsObject and wrapped by JEV_HostFactory.Create with true
    // as the second argument. All the object-returning method wrappers here except Poll use this
    // form.
    JEV_Host result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetEVHost", inputParams, outputParams);

    // No return value leaves result null. Conversion errors are logged and rethrown; errors from
    // executeMethod are not logged.
    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = JEV_HostFactory.Create(
                returnValue.getAsObject(), true);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetEVHost" +
                "obtaining return result", "GetEVHost");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method Poll
//  -----------------------------------------------------------
  public JEV_ERROR Poll(boolean forceHardwarePoll)
    throws Exception
  {
    // forceHardwarePoll is the only input Param. The result is null when the call returns no
    // value.
    JEV_ERROR result = null;
    Param param1 = new Param("forceHardwarePoll", forceHardwarePoll);
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("Poll", inputParams, outputParams);

    if (returnValue != null)
    {
        // The returned value goes through WrapperUtility.CopyObjectFromValue with the class name
        // EV_ERROR instead of getAsObject, and the object it yields is wrapped by
        // JEV_ERRORFactory.
        try
        {
          // Convert return value to a class type.  
          result = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(returnValue, "EV_ERROR"), true);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method Poll" +
                "obtaining return result", "Poll");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetAttachedServer
//  -----------------------------------------------------------
  public JEV_AttachedServer GetAttachedServer()
    throws Exception
  {
    // Same single-object pattern as GetEVHost, using JEV_AttachedServerFactory to wrap the
    // returned object.
    JEV_AttachedServer result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetAttachedServer", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = JEV_AttachedServerFactory.Create(
                returnValue.getAsObject(), true);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetAttachedServer" +
                "obtaining return result", "GetAttachedServer");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetConnectedSubsystemList
//  -----------------------------------------------------------
  public JEV_Subsystem[] GetConnectedSubsystemList()
    throws Exception
  {
    // Each element of the returned array is read with getAsObject and wrapped individually, so
    // result[i] corresponds to element i. A failure on any element discards the whole array and
    // rethrows.
    JEV_Subsystem[] result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetConnectedSubsystemList", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          INaviValue[] myNaviValues = returnValue.getAsArray();
          // An empty returned array gives JEV_Subsystem[0], while no return value at all gives
          // null, so callers need to handle both.
          int length0 = myNaviValues.length;
          result = new JEV_Subsystem[length0];

		  // Convert each value in the myNaviValues to an object of instance type.
		  for (int i = 0 ; i < result.length; i++)
		  {
		    result[i] = JEV_SubsystemFactory.Create(
			  myNaviValues[i].getAsObject(), true);
		  }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetConnectedSubsystemList" +
                "obtaining return result", "GetConnectedSubsystemList");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetManagedSubsystemList
//  -----------------------------------------------------------
  public JEV_Subsystem[] GetManagedSubsystemList()
    throws Exception
  {
    // Same list conversion as GetConnectedSubsystemList; only the invoked method name differs.
    JEV_Subsystem[] result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetManagedSubsystemList", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          INaviValue[] myNaviValues = returnValue.getAsArray();
          int length0 = myNaviValues.length;
          result = new JEV_Subsystem[length0];

		  // Convert each value in the myNaviValues to an object of instance type.
		  for (int i = 0 ; i < result.length; i++)
		  {
		    result[i] = JEV_SubsystemFactory.Create(
			  myNaviValues[i].getAsObject(), true);
		  }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetManagedSubsystemList" +
                "obtaining return result", "GetManagedSubsystemList");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetVirtualArrayList
//  -----------------------------------------------------------
  public JEV_VirtualArray[] GetVirtualArrayList()
    throws Exception
  {
    // Wraps each returned element with JEV_VirtualArrayFactory, keeping the server's order.
    JEV_VirtualArray[] result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetVirtualArrayList", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          INaviValue[] myNaviValues = returnValue.getAsArray();
          int length0 = myNaviValues.length;
          result = new JEV_VirtualArray[length0];

		  // Convert each value in the myNaviValues to an object of instance type.
		  for (int i = 0 ; i < result.length; i++)
		  {
		    result[i] = JEV_VirtualArrayFactory.Create(
			  myNaviValues[i].getAsObject(), true);
		  }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetVirtualArrayList" +
                "obtaining return result", "GetVirtualArrayList");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetLUNList
//  -----------------------------------------------------------
  public JEV_LU[] GetLUNList()
    throws Exception
  {
    // Produces one JEV_LU wrapper per returned element. The result is null only when executeMethod
    // returns null.
    JEV_LU[] result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetLUNList", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          INaviValue[] myNaviValues = returnValue.getAsArray();
          int length0 = myNaviValues.length;
          result = new JEV_LU[length0];

		  // Convert each value in the myNaviValues to an object of instance type.
		  for (int i = 0 ; i < result.length; i++)
		  {
		    result[i] = JEV_LUFactory.Create(
			  myNaviValues[i].getAsObject(), true);
		  }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetLUNList" +
                "obtaining return result", "GetLUNList");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method SetManaged
//  -----------------------------------------------------------
  public void SetManaged(boolean isManaged)
    throws Exception
  {
    // The boolean is sent as isManaged. Nothing is returned or read back, and IsManaged is the
    // separate way to read the property.
    Param param1 = new Param("isManaged", isManaged);
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetManaged", inputParams, outputParams);

    return ;
  }


//  -----------------------------------------------------------
//  Method SetReachable
//  -----------------------------------------------------------
  public void SetReachable(boolean isReachable)
    throws Exception
  {
    // Same fire-and-forget call shape as SetManaged, with the flag sent as isReachable.
    Param param1 = new Param("isReachable", isReachable);
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetReachable", inputParams, outputParams);

    return ;
  }


//  -----------------------------------------------------------
//  Method SetServerStatus
//  -----------------------------------------------------------
  public void SetServerStatus(String status)
    throws Exception
  {
    // The status string is sent unchanged. Nothing here checks it against the values ServerStatus
    // returns.
    Param param1 = new Param("status", status);
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetServerStatus", inputParams, outputParams);

    return ;
  }


//  -----------------------------------------------------------
//  Method SetManuallyRegistered
//  -----------------------------------------------------------
  public void SetManuallyRegistered(boolean isManuallyRegistered)
    throws Exception
  {
    // Sends the flag as isManuallyRegistered and ignores any returned value or outputs.
    Param param1 = new Param("isManuallyRegistered", isManuallyRegistered);
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetManuallyRegistered", inputParams, outputParams);

    return ;
  }


//  -----------------------------------------------------------
//  Method Clone
//  -----------------------------------------------------------
  public JEV_Server Clone()
    throws Exception
  {
    // Returns a JEV_Server wrapper around whatever object the Clone method returns, or null when
    // the call yields no value.
    JEV_Server result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("Clone", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = JEV_ServerFactory.Create(
                returnValue.getAsObject(), true);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method Clone" +
                "obtaining return result", "Clone");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method GetHBAConnectionTypeList
//  -----------------------------------------------------------
  public long[] GetHBAConnectionTypeList()
    throws Exception
  {
    // The method-call counterpart of the HBAConnectionTypeList getter. It skips testProperty and
    // gives null rather than an empty array when nothing is returned.
    long[] result = null;
    INaviActualParameter[] inputParams = {};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("GetHBAConnectionTypeList", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          INaviValue[] myNaviValues = returnValue.getAsArray();
          int length0 = myNaviValues.length;
          result = new long[length0];

		  // Copy each value in the myNaviValues to the result array
		  for (int i = 0 ; i < result.length; i++)
		  {
		  	result[i] = myNaviValues[i].getAsUInt();
		  }

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method GetHBAConnectionTypeList" +
                "obtaining return result", "GetHBAConnectionTypeList");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method UpdateEVServer
//  -----------------------------------------------------------
  public boolean UpdateEVServer(JEV_HBAPort updateSource)
    throws Exception
  {
    // The port is sent by the instance name taken from its own navi object, not as an object
    // value. A null updateSource throws a NullPointerException before any call is made.
    boolean result = false;
    // Pass an input object by the instance name
    Param param1 = new Param(
            "updateSource", updateSource.getNaviObject().getInstanceName());
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("UpdateEVServer", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = returnValue.getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception generated in method UpdateEVServer" +
                "obtaining return result", "UpdateEVServer");
            throw e;
        }
      }

    return result;
  }


//  -----------------------------------------------------------
//  Method AddDeserializedAttachedServer
//  -----------------------------------------------------------
  public boolean AddDeserializedAttachedServer(JEV_AttachedServer[] updateSource)
    throws Exception
  {
    // updateSource is an in-out holder: only element 0 is sent, by instance name, and element 0
    // may be replaced by a new wrapper built from the updateSource output parameter. Other
    // elements are never read or written.
    boolean result = false;
    // Pass an input object by the instance name
    Param param1 = new Param(
            "updateSource", updateSource[0].getNaviObject().getInstanceName());
    INaviActualParameter[] inputParams = {param1};
    ParamArrayList outputParams = new ParamArrayList();
    INaviValue returnValue = _naviObject.executeMethod("AddDeserializedAttachedServer", inputParams, outputParams);

    if (returnValue != null)
    {
        try
        {
          // Convert return value to a class type.  
          result = returnValue.getAsBool();
        }
        catch (Exception e)
        {
            // A failed conversion of the return value rethrows here, so updateSource[0] is left as
            // the caller supplied it.
            JNfxLog.ERROR("Exception generated in method AddDeserializedAttachedServer" +
                "obtaining return result", "AddDeserializedAttachedServer");
            throw e;
        }
      }

      INaviActualParameter[] outputParmArray = (INaviActualParameter[]) outputParams.
          toArray(new INaviActualParameter[outputParams.size()]);

      for (int i = 0; i < outputParmArray.length; i++)
      {
        if (outputParmArray[i] == null)
          continue;

        // Only an output named exactly updateSource is considered. Any other outputs are ignored.
        if(outputParmArray[i].getName().compareTo("updateSource") == 0)
        {
            try
            {
                if (outputParmArray[i].getValue().getType().isArray())
                {
                  // Handle the case where the output
                  // result is in an array.
                  INaviValue[] naviValues = outputParmArray[i].
                      getValue().getAsArray();
                  // A null or empty array output leaves updateSource[0] holding the caller's
                  // original wrapper instead of failing.
                  if(naviValues != null && naviValues.length > 0){
                    // Convert only the first element
                    updateSource[0] = JEV_AttachedServerFactory.Create(
                        outputParmArray[i].getValue().getAsArray()[0].
                        getAsObject(), true);
                  }
                } else {
                  // A scalar output is wrapped directly, replacing the wrapper the caller passed
                  // in.
                  updateSource[0] = JEV_AttachedServerFactory.Create(
				    outputParmArray[i].getValue().getAsObject(), true);
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter updateSource" +
                    " in method AddDeserializedAttachedServer", "AddDeserializedAttachedServer");
                // On failure the holder is cleared to null instead of keeping the old wrapper,
                // then the exception is rethrown.
                updateSource[0] = null;
                throw e;
            }
        }
      }
    return result;
  }


//  -----------------------------------------------------------
//  Method ExecuteAutoHAVT
//  -----------------------------------------------------------
  public void ExecuteAutoHAVT(boolean[] bSuccess,String[] sResult)
    throws Exception
  {
    // bSuccess and sResult are both sent with their current first elements and then read back.
    // Results reach the caller only through these holders, because the method returns nothing.
    Param param1 = new Param("bSuccess", bSuccess[0]);
    Param param2 = new Param("sResult", sResult[0]);
    INaviActualParameter[] inputParams = {param1,param2};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("ExecuteAutoHAVT", inputParams, outputParams);

      INaviActualParameter[] outputParmArray = (INaviActualParameter[]) outputParams.
          toArray(new INaviActualParameter[outputParams.size()]);

      for (int i = 0; i < outputParmArray.length; i++)
      {
        if (outputParmArray[i] == null)
          continue;

        if(outputParmArray[i].getName().compareTo("bSuccess") == 0)
        {
            try
            {
                // An array-typed bSuccess output contributes only its first element; an empty
                // array throws into the catch below.
                if (outputParmArray[i].getValue().getType().isArray())
                  bSuccess[0] = outputParmArray[i].getValue().getAsArray()[0].getAsBool();
                else
                  bSuccess[0] = outputParmArray[i].getValue().getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter bSuccess" +
                    " in method ExecuteAutoHAVT", "ExecuteAutoHAVT");
                // A failed read leaves bSuccess[0] false, so a caller checking only the flag sees
                // failure even if it also catches the exception.
                bSuccess[0] = false;
                throw e;
            }
        }
        if(outputParmArray[i].getName().compareTo("sResult") == 0)
        {
            try
            {
                if (outputParmArray[i].getValue().getType().isArray())
                  sResult[0] = outputParmArray[i].getValue().getAsArray()[0].getAsString();
                else
                  sResult[0] = outputParmArray[i].getValue().getAsString();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception retrieving output parameter sResult" +
                    " in method ExecuteAutoHAVT", "ExecuteAutoHAVT");
                // sResult gets "unavailable" on failure, the same marker the other string holders
                // in this class use.
                sResult[0] = "unavailable";
                throw e;
            }
        }
      }
    return ;
  }


//  -----------------------------------------------------------
//  Association EV_HasHostConnection
//  -----------------------------------------------------------
  public JEV_HostConnection[] EV_HasHostConnection(String[] pathProperties)
  {
    // Looks up EV_HostConnection instances linked through the EV_HasHostConnection association,
    // passing pathProperties both to the lookup and to each wrapper.
    JEV_HostConnection[] result = null;
    // associators returns values that NaviValuesToNaviObjects turns into INaviObject references
    // before wrapping. Association methods have no try block or throws clause, and nothing here
    // catches exceptions.
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasHostConnection", "EV_HostConnection", pathProperties));

    // No matches, whether null or a zero-length array, give a null result and never an empty
    // array, so callers must test for null.
    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_HostConnection[size];
      // Wrappers keep the order of naviObjects, so result[i] wraps naviObjects[i].
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_HostConnectionFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasHostConnectionList
//  -----------------------------------------------------------
  public JEV_HostConnection[] EV_HasHostConnectionList(String[] pathProperties)
  {
    // Differs from EV_HasHostConnection only in the association name EV_HasHostConnectionList;
    // both return EV_HostConnection wrappers.
    JEV_HostConnection[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasHostConnectionList", "EV_HostConnection", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_HostConnection[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_HostConnectionFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasEVHost
//  -----------------------------------------------------------
  public JEV_Host[] EV_HasEVHost(String[] pathProperties)
  {
    // Follows EV_HasEVHost to EV_Host instances. Unlike GetEVHost, this returns an array and
    // passes pathProperties to the factory.
    JEV_Host[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasEVHost", "EV_Host", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_Host[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_HostFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasATF
//  -----------------------------------------------------------
  public JEV_ATFSA[] EV_HasATF(String[] pathProperties)
  {
    // Follows the EV_HasATF association to EV_ATFSA instances; the result is null when there are
    // no matches.
    JEV_ATFSA[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasATF", "EV_ATFSA", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_ATFSA[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_ATFSAFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasHardwareConfig
//  -----------------------------------------------------------
  public JEV_HardwareSA[] EV_HasHardwareConfig(String[] pathProperties)
  {
    // Returns JEV_HardwareSA wrappers for EV_HasHardwareConfig, or null when the lookup finds
    // none.
    JEV_HardwareSA[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasHardwareConfig", "EV_HardwareSA", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_HardwareSA[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_HardwareSAFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasStorage
//  -----------------------------------------------------------
  public JEV_StorageSA[] EV_HasStorage(String[] pathProperties)
  {
    // Same association pattern, targeting EV_StorageSA through EV_HasStorage.
    JEV_StorageSA[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasStorage", "EV_StorageSA", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_StorageSA[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_StorageSAFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasOperatingSystem
//  -----------------------------------------------------------
  public JEV_OperatingSystemSA[] EV_HasOperatingSystem(String[] pathProperties)
  {
    // Wraps the EV_OperatingSystemSA instances reached through EV_HasOperatingSystem.
    JEV_OperatingSystemSA[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasOperatingSystem", "EV_OperatingSystemSA", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_OperatingSystemSA[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_OperatingSystemSAFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasFTM
//  -----------------------------------------------------------
  public JEV_FileTransferSA[] EV_HasFTM(String[] pathProperties)
  {
    // Follows EV_HasFTM to EV_FileTransferSA instances and wraps them with
    // JEV_FileTransferSAFactory.
    JEV_FileTransferSA[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasFTM", "EV_FileTransferSA", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_FileTransferSA[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_FileTransferSAFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasServerAttribute
//  -----------------------------------------------------------
  public JEV_ServerAttribute[] EV_HasServerAttribute(String[] pathProperties)
  {
    // Fetches the attribute objects themselves; the NumberOfServerAttributes getter is a separate
    // property read.
    JEV_ServerAttribute[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasServerAttribute", "EV_ServerAttribute", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_ServerAttribute[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_ServerAttributeFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasUnknownServerAttribute
//  -----------------------------------------------------------
  public JEV_UnknownSA[] EV_HasUnknownServerAttribute(String[] pathProperties)
  {
    // Targets EV_UnknownSA through EV_HasUnknownServerAttribute, with the same null result for no
    // matches.
    JEV_UnknownSA[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasUnknownServerAttribute", "EV_UnknownSA", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_UnknownSA[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_UnknownSAFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasAttachedServer
//  -----------------------------------------------------------
  public JEV_AttachedServer[] EV_HasAttachedServer(String[] pathProperties)
  {
    // The association form of attached-server lookup. GetAttachedServer instead returns a single
    // wrapper from a method call.
    JEV_AttachedServer[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasAttachedServer", "EV_AttachedServer", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_AttachedServer[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_AttachedServerFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasHBAPortList
//  -----------------------------------------------------------
  public JEV_HBAPortList[] EV_HasHBAPortList(String[] pathProperties)
  {
    // One of two HBA port list associations. This one uses the name EV_HasHBAPortList.
    JEV_HBAPortList[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasHBAPortList", "EV_HBAPortList", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_HBAPortList[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_HBAPortListFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasHBAPortLists
//  -----------------------------------------------------------
  public JEV_HBAPortList[] EV_HasHBAPortLists(String[] pathProperties)
  {
    // Same target class as EV_HasHBAPortList, reached through the association name
    // EV_HasHBAPortLists.
    JEV_HBAPortList[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasHBAPortLists", "EV_HBAPortList", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_HBAPortList[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_HBAPortListFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasConnectedSubsystem
//  -----------------------------------------------------------
  public JEV_Subsystem[] EV_HasConnectedSubsystem(String[] pathProperties)
  {
    // Reaches EV_Subsystem through EV_HasConnectedSubsystem. Unlike GetConnectedSubsystemList,
    // nothing is converted with getAsObject here.
    JEV_Subsystem[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasConnectedSubsystem", "EV_Subsystem", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_Subsystem[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_SubsystemFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasConnectedSubsystemList
//  -----------------------------------------------------------
  public JEV_Subsystem[] EV_HasConnectedSubsystemList(String[] pathProperties)
  {
    // Same target class and wrapping as EV_HasConnectedSubsystem; only the association name
    // differs.
    JEV_Subsystem[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasConnectedSubsystemList", "EV_Subsystem", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_Subsystem[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_SubsystemFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasManagedSubsystem
//  -----------------------------------------------------------
  public JEV_Subsystem[] EV_HasManagedSubsystem(String[] pathProperties)
  {
    // Managed-subsystem lookup via association, returning null rather than an empty array when
    // nothing matches.
    JEV_Subsystem[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasManagedSubsystem", "EV_Subsystem", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_Subsystem[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_SubsystemFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasManagedSubsystemList
//  -----------------------------------------------------------
  public JEV_Subsystem[] EV_HasManagedSubsystemList(String[] pathProperties)
  {
    // Uses the association name EV_HasManagedSubsystemList and otherwise matches
    // EV_HasManagedSubsystem.
    JEV_Subsystem[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasManagedSubsystemList", "EV_Subsystem", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_Subsystem[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_SubsystemFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasVirtualArray
//  -----------------------------------------------------------
  public JEV_VirtualArray[] EV_HasVirtualArray(String[] pathProperties)
  {
    // Follows EV_HasVirtualArray and wraps each match with JEV_VirtualArrayFactory, keeping
    // pathProperties.
    JEV_VirtualArray[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasVirtualArray", "EV_VirtualArray", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_VirtualArray[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_VirtualArrayFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasVirtualArrayList
//  -----------------------------------------------------------
  public JEV_VirtualArray[] EV_HasVirtualArrayList(String[] pathProperties)
  {
    // The list-named variant of EV_HasVirtualArray, with the same target class.
    JEV_VirtualArray[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasVirtualArrayList", "EV_VirtualArray", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_VirtualArray[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_VirtualArrayFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasLUN
//  -----------------------------------------------------------
  public JEV_LU[] EV_HasLUN(String[] pathProperties)
  {
    // Reaches EV_LU instances through EV_HasLUN, in the order the lookup returns them.
    JEV_LU[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasLUN", "EV_LU", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_LU[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_LUFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasLUNList
//  -----------------------------------------------------------
  public JEV_LU[] EV_HasLUNList(String[] pathProperties)
  {
    // Uses the association name EV_HasLUNList and otherwise behaves like EV_HasLUN.
    JEV_LU[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasLUNList", "EV_LU", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_LU[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_LUFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association EV_HasHostInitiatorList
//  -----------------------------------------------------------
  public JEV_TargetMapEntry[] EV_HasHostInitiatorList(String[] pathProperties)
  {
    // Despite the initiator wording in its name, this returns JEV_TargetMapEntry wrappers for
    // EV_TargetMapEntry instances.
    JEV_TargetMapEntry[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "EV_HasHostInitiatorList", "EV_TargetMapEntry", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JEV_TargetMapEntry[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JEV_TargetMapEntryFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association NaviSrv_EVServerHasVM
//  -----------------------------------------------------------
  public JNaviSrv_VMComputerSystem[] NaviSrv_EVServerHasVM(String[] pathProperties)
  {
    // Follows NaviSrv_EVServerHasVM to NaviSrv_VMComputerSystem instances, wrapped by
    // JNaviSrv_VMComputerSystemFactory.
    JNaviSrv_VMComputerSystem[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "NaviSrv_EVServerHasVM", "NaviSrv_VMComputerSystem", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JNaviSrv_VMComputerSystem[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JNaviSrv_VMComputerSystemFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }


//  -----------------------------------------------------------
//  Association NaviSrv_PollTargetHasEVServer
//  -----------------------------------------------------------
  public JNaviSrv_PollTarget[] NaviSrv_PollTargetHasEVServer(String[] pathProperties)
  {
    // Uses the association NaviSrv_PollTargetHasEVServer to reach NaviSrv_PollTarget instances. As
    // with every association method here, an empty lookup returns null.
    JNaviSrv_PollTarget[] result = null;
    INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
        "NaviSrv_PollTargetHasEVServer", "NaviSrv_PollTarget", pathProperties));

    if (naviObjects != null && naviObjects.length != 0)
    {
      int size = naviObjects.length;
      result = new JNaviSrv_PollTarget[size];
      for (int i = 0; i < size; i++)
      {
          // Convert to an object of instance type.
          result[i] = JNaviSrv_PollTargetFactory.Create(
              naviObjects[i], pathProperties);
      }
    }
    return (result);
  }

}
