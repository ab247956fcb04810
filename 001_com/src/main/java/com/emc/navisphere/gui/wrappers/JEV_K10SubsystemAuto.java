/*
 * Wraps one remote management object of the EV_K10Subsystem class, held in the inherited
 * _naviObject, behind typed Java calls. Property getters read a named property and convert its
 * value, logging and rethrowing any failure. Method wrappers pack Java arguments into named Param
 * objects and call executeMethod by name. They turn the returned value into a long, boolean,
 * String array or JEV_ERROR, then copy named output parameters back into caller-supplied arrays.
 * EV_HasPSM follows the EV_HasPSM association to EV_PSM instances and wraps each one through
 * JEV_PSMFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;

/**
 * Wrapper for EV_K10Subsystem: its properties, methods and the EV_HasPSM association.
 */

public class JEV_K10SubsystemAuto extends JEV_NestSubsystem  {


  /**
   * Each constructor only forwards its arguments to JEV_NestSubsystem, so bExists and the
   * association node names are handled there.
   */
  public JEV_K10SubsystemAuto( INaviObject naviObject )  {
    super(naviObject);
  }

  public JEV_K10SubsystemAuto( INaviObject naviObject , boolean bExists)  {
    super(naviObject, bExists);
  }

  public JEV_K10SubsystemAuto( INaviObject naviObject , String[] astrAssocNodes)  {
    super(naviObject, astrAssocNodes);
  }

  public JEV_K10SubsystemAuto( INaviObject naviObject , boolean bExists, String[] astrAssocNodes)  {
    super(naviObject, bExists, astrAssocNodes);
  }


  //--------------------------------------------------------------------------------------------------------
  //  Wrappered properties
  //--------------------------------------------------------------------------------------------------------
  public String [] FibreConnectedArrayWWNs()  throws Exception{
      String[] astrFibreConnectedArrayWWNs = null;
      String strPropName = "FibreConnectedArrayWWNs";
      // testProperty runs outside the try, so anything it throws reaches the caller without the
      // error log written below.
      testProperty(strPropName);
      try {
          // The property value is read as an array of values, and each element is converted to a
          // String in order, so the result has the same length as the array on the object.
          INaviValue[] aInstances = _naviObject.getPropertyByName(strPropName).getValue().getAsArray();
          astrFibreConnectedArrayWWNs = new String[aInstances.length];
          for (int i = 0; i < aInstances.length; i++)  {
             astrFibreConnectedArrayWWNs[i] = aInstances[i].getAsString();
          } //end for
      } catch (Exception e)  {
        // The failure is logged under the EV_K10Subsystem class name and then rethrown unchanged,
        // so callers still see the original exception.
        com.emc.navisphere.logging.JNfxLog.ERROR( "Exception detected obtaining property " + strPropName + " in class EV_K10Subsystem", "EV_K10Subsystem");
	throw e;
      } //end catch
  return astrFibreConnectedArrayWWNs;
  } //end FibreConnectedArrayWWNs

//--------------------------------------------------------------------------------------------------------
  public String iSCSITargetName()  throws Exception{
      String strReturnValue = "unavailable";
      String strPropName = "iSCSITargetName";
      testProperty(strPropName);
      try {
          strReturnValue = _naviObject.getPropertyByName(strPropName).getValue().getAsString();
      } catch (Exception e)  {
        com.emc.navisphere.logging.JNfxLog.ERROR( "Exception detected obtaining property " + strPropName + " in class EV_K10Subsystem", "EV_K10Subsystem");
	throw e;
      } //end catch
  return strReturnValue;
  } //end iSCSITargetName

//--------------------------------------------------------------------------------------------------------
  public long NumberOfBackendBusses()  throws Exception{
      long nNumberOfBackendBusses = 0;
      String strPropName = "NumberOfBackendBusses";
      testProperty(strPropName);
      try {
          // The value is read with getAsUInt and stored in a long; 0 is only the starting value,
          // because a failed read rethrows instead of returning it.
          nNumberOfBackendBusses = _naviObject.getPropertyByName(strPropName).getValue().getAsUInt();
      } catch (Exception e)  {
        com.emc.navisphere.logging.JNfxLog.ERROR( "Exception detected obtaining property " + strPropName + " in class EV_K10Subsystem", "EV_K10Subsystem");
	throw e;
      } //end catch
  return nNumberOfBackendBusses;
  } //end NumberOfBackendBusses

//--------------------------------------------------------------------------------------------------------
  //  Wrappered methods
  //--------------------------------------------------------------------------------------------------------

/**
* [out]  EV_DiskDevice  DiskList
*
*/


//--------------------------------------------------------------------------------------------------------

  @Override
  public 	JEV_ERROR   DownloadToSpecificDisks(  String absoluteFilename, 		String hostnameWhereFileResides, 		JEV_DiskDevice [] diskList, 		boolean FileIsOnClient) throws Exception  {
	// Stays null when executeMethod returns null, so callers must handle a null JEV_ERROR as well
	// as an error object.
	JEV_ERROR 	JReturnVal = null;
	// Each disk is passed by its instance name, not as an object, so every element of diskList
	// must be non-null. The names are sent as one Param of type "array"; for three disks,
	// valueDiskList holds three Values in the same order.
	Param	paramabsoluteFilename = new Param("AbsoluteFilename", absoluteFilename);	Param	paramhostnameWhereFileResides = new Param("HostnameWhereFileResides", hostnameWhereFileResides);	Value[]	valueDiskList = new Value[diskList.length];	for (int i = 0; i < diskList.length; i++)	{   valueDiskList[i] = new Value(  diskList[i].getNaviObject().getInstanceName() );}	Param	paramDiskList = new Param("DiskList", valueDiskList, "array");	Param	paramFileIsOnClient = new Param("FileIsOnClient", FileIsOnClient);
  // The four inputs are placed in a fixed order: file name, host, disk list, client flag.
  INaviActualParameter [] as_inargs = new INaviActualParameter[4];
  as_inargs[0] = paramabsoluteFilename;  as_inargs[1] = paramhostnameWhereFileResides;  as_inargs[2] = paramDiskList;  as_inargs[3] = paramFileIsOnClient;
  // Starts empty; executeMethod adds the method's output parameters to it, and they are read after
  // the return value.
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "DownloadToSpecificDisks" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        // The returned value is first copied into an EV_ERROR object, then wrapped; if this
        // throws, it is logged and rethrown, and no output parameters are copied back.
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method DownloadToSpecificDisks" + "obtaining return result", "DownloadToSpecificDisks");
  throw e;
    }; //end catch
}  INaviActualParameter[] aOutParams = (INaviActualParameter [])alI_O_Params.toArray(new INaviActualParameter [alI_O_Params.size()]);
  // Output parameters are matched by exact name; null entries and any names other than DiskList
  // are skipped.
  for (int i = 0; i < aOutParams.length; i++)
  {
    if (aOutParams[i] == null)
      continue;
    else if (aOutParams[i].getName().compareTo("DiskList") == 0) {   try {   if (aOutParams[i].getValue().getType().isArray())
    {
      INaviValue[] aInstances = aOutParams[i].getValue().getAsArray();
      // An empty or null returned array leaves diskList untouched.
      if (aInstances != null && aInstances.length > 0)
      {
        // Only diskList[0] is replaced, with the first returned disk. If three disks were passed
        // and two come back, diskList[0] becomes the first returned disk and diskList[1] and
        // diskList[2] keep their original objects.
        diskList[0] = JEV_DiskDeviceFactory.Create(aOutParams[i].getValue().getAsArray()[0].getAsObject(), true);
      }
    }   else    {
      diskList[0] = JEV_DiskDeviceFactory.Create(aOutParams[i].getValue().getAsObject(), true);
    }   } catch (Exception e) {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception retrieving output parameter " + "DiskList" + " in method DownloadToSpecificDisks" , "DownloadToSpecificDisks");
  // On a conversion failure the slot is cleared before rethrowing, so the caller sees null in
  // diskList[0] after the exception.
  diskList[0] = null;
  throw e;
}
}
}
return JReturnVal;
}



  /**
   * Same call pattern as DownloadToSpecificDisks, but the client flag is sent under the name
   * IsOnClient and no output parameters are read.
   */
  @Override
  public 	JEV_ERROR   DownloadToAllDisks(  String absoluteFilename, 		String hostnameWhereFileResides, 		boolean IsOnClient) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	Param	paramabsoluteFilename = new Param("AbsoluteFilename", absoluteFilename);	Param	paramhostnameWhereFileResides = new Param("HostnameWhereFileResides", hostnameWhereFileResides);	Param	paramIsOnClient = new Param("IsOnClient", IsOnClient);
  INaviActualParameter [] as_inargs = new INaviActualParameter[3];
  as_inargs[0] = paramabsoluteFilename;  as_inargs[1] = paramhostnameWhereFileResides;  as_inargs[2] = paramIsOnClient;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "DownloadToAllDisks" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method DownloadToAllDisks" + "obtaining return result", "DownloadToAllDisks");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * Invokes a server method rather than reading the FibreConnectedArrayWWNs property, and returns
   * null when the call yields no value.
   */
  public 	String[]   GetFibreConnectedArrayWWNs(  ) throws Exception  {
	String[] 	JReturnVal = null;
  INaviActualParameter [] as_inargs = new INaviActualParameter[0];
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetFibreConnectedArrayWWNs" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        // Each element of the returned array becomes one String, in the same order.
        INaviValue[] aInstances = naviReturn.getAsArray();
        JReturnVal = new String[aInstances.length];
        for (int i = 0; i < aInstances.length; i++)
        {
          JReturnVal[i] = aInstances[i].getAsString();
        };;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetFibreConnectedArrayWWNs" + "obtaining return result", "GetFibreConnectedArrayWWNs");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * Sends portId and id as two named long parameters and returns the wrapped EV_ERROR, or null if
   * there is no result.
   */
  public 	JEV_ERROR   SetFrontEndId(  long portId, 		long id) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	Param	paramportId = new Param("portId", portId);	Param	paramid = new Param("id", id);
  INaviActualParameter [] as_inargs = new INaviActualParameter[2];
  as_inargs[0] = paramportId;  as_inargs[1] = paramid;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "SetFrontEndId" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method SetFrontEndId" + "obtaining return result", "SetFrontEndId");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * Same pattern as SetFrontEndId with a speed value; only the method name differs from
   * SetFrontEndSpeedForiSCSI below.
   */
  public 	JEV_ERROR   SetFrontEndSpeed(  long portId, 		long speed) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	Param	paramportId = new Param("portId", portId);	Param	paramspeed = new Param("speed", speed);
  INaviActualParameter [] as_inargs = new INaviActualParameter[2];
  as_inargs[0] = paramportId;  as_inargs[1] = paramspeed;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "SetFrontEndSpeed" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method SetFrontEndSpeed" + "obtaining return result", "SetFrontEndSpeed");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  public 	JEV_ERROR   SetFrontEndSpeedForiSCSI(  long portId, 		long speed) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	Param	paramportId = new Param("portId", portId);	Param	paramspeed = new Param("speed", speed);
  INaviActualParameter [] as_inargs = new INaviActualParameter[2];
  as_inargs[0] = paramportId;  as_inargs[1] = paramspeed;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "SetFrontEndSpeedForiSCSI" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method SetFrontEndSpeedForiSCSI" + "obtaining return result", "SetFrontEndSpeedForiSCSI");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * Returns 0 when the call yields no value, so a zero result can also mean that nothing was
   * returned.
   */
  public 	long   GetSPFromPortId(  long portId) throws Exception  {
	long 	JReturnVal = 0;
	Param	paramportId = new Param("portId", portId);
  INaviActualParameter [] as_inargs = new INaviActualParameter[1];
  as_inargs[0] = paramportId;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetSPFromPortId" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = naviReturn.getAsUInt();;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetSPFromPortId" + "obtaining return result", "GetSPFromPortId");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  public 	long   GetBusFromPortId(  long portId) throws Exception  {
	long 	JReturnVal = 0;
	Param	paramportId = new Param("portId", portId);
  INaviActualParameter [] as_inargs = new INaviActualParameter[1];
  as_inargs[0] = paramportId;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetBusFromPortId" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = naviReturn.getAsUInt();;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetBusFromPortId" + "obtaining return result", "GetBusFromPortId");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * The SP argument is sent under the lower-case name "sp"; that name is what the server method
   * receives.
   */
  public 	long   GetFrontEndPortIdFromIndex(  long SP, 		long portIndex) throws Exception  {
	long 	JReturnVal = 0;
	Param	paramSP = new Param("sp", SP);	Param	paramportIndex = new Param("portIndex", portIndex);
  INaviActualParameter [] as_inargs = new INaviActualParameter[2];
  as_inargs[0] = paramSP;  as_inargs[1] = paramportIndex;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetFrontEndPortIdFromIndex" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = naviReturn.getAsUInt();;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetFrontEndPortIdFromIndex" + "obtaining return result", "GetFrontEndPortIdFromIndex");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  public 	boolean   UpdateK10Subsystem(  JEV_K10Subsystem update_source) throws Exception  {
	boolean 	JReturnVal = false;
	// Only the instance name of update_source is sent, so update_source must be non-null and wrap
	// a named instance.
	Param	paramupdateSource = new Param("updateSource", update_source.getNaviObject().getInstanceName());
  INaviActualParameter [] as_inargs = new INaviActualParameter[1];
  as_inargs[0] = paramupdateSource;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "UpdateK10Subsystem" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        // Returns false both when the server returns false and when it returns nothing.
        JReturnVal = naviReturn.getAsBool();;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method UpdateK10Subsystem" + "obtaining return result", "UpdateK10Subsystem");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * speed, isautonegotiable and allowedspeedslist act as in/out holders: element 0 of each is sent
   * in and then overwritten from the output parameter with the same name.
   */
  public 	JEV_ERROR   GetFrontEndspeed(  long portid, 		long [] speed, 		boolean [] isautonegotiable, 		long [] allowedspeedslist) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	// speed and isautonegotiable must each have at least one element, since element 0 is read
	// here. allowedspeedslist is sent whole; for {100, 200} it becomes an array Param of two
	// Values.
	Param	paramportid = new Param("portid", portid);	Param	paramspeed = new Param("speed", speed[0]);	Param	paramisautonegotiable = new Param("isautonegotiable", isautonegotiable[0]);	Value[]	valueallowedspeedslist = new Value[allowedspeedslist.length];	for (int i = 0; i < allowedspeedslist.length; i++)	{   valueallowedspeedslist[i] = new Value(allowedspeedslist[i] );}	Param	paramallowedspeedslist = new Param("allowedspeedslist", valueallowedspeedslist, "array");
  INaviActualParameter [] as_inargs = new INaviActualParameter[4];
  as_inargs[0] = paramportid;  as_inargs[1] = paramspeed;  as_inargs[2] = paramisautonegotiable;  as_inargs[3] = paramallowedspeedslist;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetFrontEndspeed" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetFrontEndspeed" + "obtaining return result", "GetFrontEndspeed");
  throw e;
    }; //end catch
}  INaviActualParameter[] aOutParams = (INaviActualParameter [])alI_O_Params.toArray(new INaviActualParameter [alI_O_Params.size()]);
  // Parameters are handled in the order the server returned them; an exception on one stops the
  // loop, so later parameters are not copied.
  for (int i = 0; i < aOutParams.length; i++)
  {
    if (aOutParams[i] == null)
      continue;
    else if (aOutParams[i].getName().compareTo("speed") == 0) {   try {   if (aOutParams[i].getValue().getType().isArray())    {
    // When the output is an array, only its first element is used; for a returned [4, 8], speed[0]
    // becomes 4. An empty array makes the index throw, and that exception is handled by the catch
    // below.
    speed[0] = aOutParams[i].getValue().getAsArray()[0].getAsUInt();
  }   else    {
    speed[0] = aOutParams[i].getValue().getAsUInt();
  }   } catch (Exception e) {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception retrieving output parameter " + "speed" + " in method GetFrontEndspeed" , "GetFrontEndspeed");
  // The holder is set to 0 before rethrowing, so after an exception the caller's value no longer
  // holds what was sent in.
  speed[0] = 0;
  throw e;
}
} else if (aOutParams[i].getName().compareTo("isautonegotiable") == 0) {   try {   if (aOutParams[i].getValue().getType().isArray())    {
    isautonegotiable[0] = aOutParams[i].getValue().getAsArray()[0].getAsBool();
  }   else    {
    isautonegotiable[0] = aOutParams[i].getValue().getAsBool();
  }   } catch (Exception e) {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception retrieving output parameter " + "isautonegotiable" + " in method GetFrontEndspeed" , "GetFrontEndspeed");
  isautonegotiable[0] = false;
  throw e;
}
} else if (aOutParams[i].getName().compareTo("allowedspeedslist") == 0) {   try {   if (aOutParams[i].getValue().getType().isArray())    {
    // Only element 0 of allowedspeedslist is written back; for a returned [100, 200, 400] passed
    // into a three-slot array, the result is {100, old[1], old[2]}.
    allowedspeedslist[0] = aOutParams[i].getValue().getAsArray()[0].getAsUInt();
  }   else    {
    allowedspeedslist[0] = aOutParams[i].getValue().getAsUInt();
  }   } catch (Exception e) {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception retrieving output parameter " + "allowedspeedslist" + " in method GetFrontEndspeed" , "GetFrontEndspeed");
  allowedspeedslist[0] = 0;
  throw e;
}
}
}
return JReturnVal;
}



  /**
   * Returns the method's own result, and also writes the maxAllowedSpeed output into
   * maxAllowedSpeed[0]. The array needs at least one element because its first value is sent as
   * input.
   */
  public 	long   GetMaxFrontEndAllowedSpeedInMbps(  long [] maxAllowedSpeed) throws Exception  {
	long 	JReturnVal = 0;
	Param	parammaxAllowedSpeed = new Param("maxAllowedSpeed", maxAllowedSpeed[0]);
  INaviActualParameter [] as_inargs = new INaviActualParameter[1];
  as_inargs[0] = parammaxAllowedSpeed;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetMaxFrontEndAllowedSpeedInMbps" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = naviReturn.getAsUInt();;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetMaxFrontEndAllowedSpeedInMbps" + "obtaining return result", "GetMaxFrontEndAllowedSpeedInMbps");
  throw e;
    }; //end catch
}  INaviActualParameter[] aOutParams = (INaviActualParameter [])alI_O_Params.toArray(new INaviActualParameter [alI_O_Params.size()]);
  for (int i = 0; i < aOutParams.length; i++)
  {
    if (aOutParams[i] == null)
      continue;
    else if (aOutParams[i].getName().compareTo("maxAllowedSpeed") == 0) {   try {   if (aOutParams[i].getValue().getType().isArray())    {
    maxAllowedSpeed[0] = aOutParams[i].getValue().getAsArray()[0].getAsUInt();
  }   else    {
    maxAllowedSpeed[0] = aOutParams[i].getValue().getAsUInt();
  }   } catch (Exception e) {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception retrieving output parameter " + "maxAllowedSpeed" + " in method GetMaxFrontEndAllowedSpeedInMbps" , "GetMaxFrontEndAllowedSpeedInMbps");
  maxAllowedSpeed[0] = 0;
  throw e;
}
}
}
return JReturnVal;
}



  /**
   * reqSpeed[0] is sent as input and replaced by the reqSpeed output; on a conversion failure it
   * is set to 0 and the exception is rethrown.
   */
  public 	JEV_ERROR   GetFrontEndRequestedSpeed(  long portid, 		long [] reqSpeed) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	Param	paramportid = new Param("portid", portid);	Param	paramreqSpeed = new Param("reqSpeed", reqSpeed[0]);
  INaviActualParameter [] as_inargs = new INaviActualParameter[2];
  as_inargs[0] = paramportid;  as_inargs[1] = paramreqSpeed;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetFrontEndRequestedSpeed" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetFrontEndRequestedSpeed" + "obtaining return result", "GetFrontEndRequestedSpeed");
  throw e;
    }; //end catch
}  INaviActualParameter[] aOutParams = (INaviActualParameter [])alI_O_Params.toArray(new INaviActualParameter [alI_O_Params.size()]);
  for (int i = 0; i < aOutParams.length; i++)
  {
    if (aOutParams[i] == null)
      continue;
    else if (aOutParams[i].getName().compareTo("reqSpeed") == 0) {   try {   if (aOutParams[i].getValue().getType().isArray())    {
    reqSpeed[0] = aOutParams[i].getValue().getAsArray()[0].getAsUInt();
  }   else    {
    reqSpeed[0] = aOutParams[i].getValue().getAsUInt();
  }   } catch (Exception e) {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception retrieving output parameter " + "reqSpeed" + " in method GetFrontEndRequestedSpeed" , "GetFrontEndRequestedSpeed");
  reqSpeed[0] = 0;
  throw e;
}
}
}
return JReturnVal;
}



  /**
   * Converts one port ID into an index by calling the server; 0 is returned when there is no
   * result.
   */
  public 	long   GetSPPortIndexFromPortID(  long actualPortID) throws Exception  {
	long 	JReturnVal = 0;
	Param	paramactualPortID = new Param("actualPortID", actualPortID);
  INaviActualParameter [] as_inargs = new INaviActualParameter[1];
  as_inargs[0] = paramactualPortID;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "GetSPPortIndexFromPortID" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = naviReturn.getAsUInt();;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method GetSPPortIndexFromPortID" + "obtaining return result", "GetSPPortIndexFromPortID");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * Takes no arguments and returns the wrapped EV_ERROR, or null when the call yields no value.
   */
  public 	JEV_ERROR   RunSPCollect(  ) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
  INaviActualParameter [] as_inargs = new INaviActualParameter[0];
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "RunSPCollect" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method RunSPCollect" + "obtaining return result", "RunSPCollect");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  /**
   * Same as RunSPCollect but names the target SP by SPIndex.
   */
  public 	JEV_ERROR   RunSPCollectOnSP(  long SPIndex) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	Param	paramSPIndex = new Param("SPIndex", SPIndex);
  INaviActualParameter [] as_inargs = new INaviActualParameter[1];
  as_inargs[0] = paramSPIndex;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "RunSPCollectOnSP" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method RunSPCollectOnSP" + "obtaining return result", "RunSPCollectOnSP");
  throw e;
    }; //end catch
}
return JReturnVal;
}



  public 	JEV_ERROR   RunRequestOnSP(  long requestName, 		long requestCommand, 		long SPIndex, 		String [] argumentList) throws Exception  {
	JEV_ERROR 	JReturnVal = null;
	// argumentList must be non-null; its Strings are sent as one array Param in the same order,
	// and an empty array sends an empty array.
	Param	paramrequestName = new Param("requestName", requestName);	Param	paramrequestCommand = new Param("requestCommand", requestCommand);	Param	paramSPIndex = new Param("SPIndex", SPIndex);	Value[]	valueargumentList = new Value[argumentList.length];	for (int i = 0; i < argumentList.length; i++)	{   valueargumentList[i] = new Value(argumentList[i] );}	Param	paramargumentList = new Param("argumentList", valueargumentList, "array");
  INaviActualParameter [] as_inargs = new INaviActualParameter[4];
  as_inargs[0] = paramrequestName;  as_inargs[1] = paramrequestCommand;  as_inargs[2] = paramSPIndex;  as_inargs[3] = paramargumentList;
  ParamArrayList alI_O_Params = new ParamArrayList();
INaviValue naviReturn = _naviObject.executeMethod( "RunRequestOnSP" , as_inargs , alI_O_Params);
if (naviReturn != null)
{		    try {
        JReturnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturn, "EV_ERROR"), true);;
    } catch (Exception e)  {
  com.emc.navisphere.logging.JNfxLog.ERROR( "Exception generated in method RunRequestOnSP" + "obtaining return result", "RunRequestOnSP");
  throw e;
    }; //end catch
}
return JReturnVal;
}


 /**
  * Returns null, not an empty array, when the association yields no objects; otherwise there is
  * one JEV_PSM for each associated object, in the order the server returned them.
  */
 public JEV_PSM []  EV_HasPSM(String []  asckeys ){
  JEV_PSM [] list_EV_HasPSM = null;
  INaviObject [] aNaviObjList = null;

        // Asks the object for its EV_PSM associators through EV_HasPSM, passing asckeys, and
        // converts the returned values to INaviObjects.
        aNaviObjList  = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasPSM", "EV_PSM", asckeys));

  if ( aNaviObjList  != null && aNaviObjList.length != 0 )
  {

   list_EV_HasPSM = new JEV_PSM[aNaviObjList.length];

   for (int i = 0; i < list_EV_HasPSM.length; i++)
   {
    // The same asckeys are passed to each new wrapper, so the associated objects are built with
    // the keys used in the query.
    list_EV_HasPSM[i] = JEV_PSMFactory.Create(aNaviObjList[i], asckeys );
   }
  }

  return list_EV_HasPSM;
 }
    }
