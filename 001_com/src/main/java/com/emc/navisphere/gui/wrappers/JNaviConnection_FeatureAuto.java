package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Connection Feature.
 * <p>This &quot;wrapper&quot; class wraps a raw INaviObject Object and
 * converts functional calls and property accesses to the action 
 * involving the CIM Object's refresh, method invocations, property 
 * examinations, etc.
 **/

public class JNaviConnection_FeatureAuto extends JEV_Feature
{

public JNaviConnection_FeatureAuto(INaviObject object)
{
   super(object);
}

public JNaviConnection_FeatureAuto(INaviObject object, boolean flag)
{
   // All constructors only pass their arguments to JEV_Feature; this class keeps no state of its
   // own beyond what it inherits.
   super(object, flag);
}

public JNaviConnection_FeatureAuto(INaviObject object, String[] propertiesRequested)
{
   super(object, propertiesRequested);
}

public JNaviConnection_FeatureAuto(INaviObject object, boolean flag, String[] propertiesRequested)
{
   super(object, flag, propertiesRequested);
}

   /**
    * Retrieves the unique ID for a feature.
    * @return java.lang.String <p>

    **/

public String featureID() throws Exception
{
   // testProperty runs before the read, so an unrequested or missing property is reported before
   // any value access.
   testProperty("featureID");

   try
   {
      return(_naviObject.getPropertyByName("featureID").getValue().getAsString());
   }
   catch (Exception e)
   {
      // The failure is logged under the class name without the J prefix, and the same exception is
      // rethrown unchanged.
      JNfxLog.ERROR("Exception detected obtaining property featureID in class NaviConnection_Feature", "NaviConnection_Feature");
      throw e;
   }
}
/**
 * Routing enabled.
 * <p>Determines whether routing is enabled.
 * @return boolean <p>

 **/

public boolean routingIsEnabled() throws Exception
{
   // Each getter converts the raw property with getAsBool; a property of another type fails in the
   // try block and is rethrown.
   testProperty("routingIsEnabled");

   try
   {
      return(_naviObject.getPropertyByName("routingIsEnabled").getValue().getAsBool());
   }
   catch (Exception e)
   {
      JNfxLog.ERROR("Exception detected obtaining property routingIsEnabled in class NaviConnection_Feature", "NaviConnection_Feature");
      throw e;
   }
}
/**
 * Ping enabled.
 * <p>Determines whether ping is enabled.
 * @return boolean <p>

 **/

public boolean pingIsEnabled() throws Exception
{
   testProperty("pingIsEnabled");

   try
   {
      return(_naviObject.getPropertyByName("pingIsEnabled").getValue().getAsBool());
   }
   catch (Exception e)
   {
      JNfxLog.ERROR("Exception detected obtaining property pingIsEnabled in class NaviConnection_Feature", "NaviConnection_Feature");
      throw e;
   }
}
/**
 * Port speed enabled.
 * <p>Determines whether the capability to set port speed is enabled.
 * @return boolean <p>

 **/

public boolean portSpeedIsEnabled() throws Exception
{
   testProperty("portSpeedIsEnabled");

   try
   {
      return(_naviObject.getPropertyByName("portSpeedIsEnabled").getValue().getAsBool());
   }
   catch (Exception e)
   {
      JNfxLog.ERROR("Exception detected obtaining property portSpeedIsEnabled in class NaviConnection_Feature", "NaviConnection_Feature");
      throw e;
   }
}
/**
 * MTU enabled.
 * <p>Determines whether MTU is enabled.
 * @return boolean <p>

 **/

public boolean mtuIsEnabled() throws Exception
{
   testProperty("mtuIsEnabled");

   try
   {
      return(_naviObject.getPropertyByName("mtuIsEnabled").getValue().getAsBool());
   }
   catch (Exception e)
   {
      JNfxLog.ERROR("Exception detected obtaining property mtuIsEnabled in class NaviConnection_Feature", "NaviConnection_Feature");
      throw e;
   }
}
/**
 * Initiator enabled.
 * <p>Determines whether initiator is enabled.
 * @return boolean <p>

 **/

public boolean initiatorIsEnabled() throws Exception
{
   testProperty("initiatorIsEnabled");

   try
   {
      return(_naviObject.getPropertyByName("initiatorIsEnabled").getValue().getAsBool());
   }
   catch (Exception e)
   {
      JNfxLog.ERROR("Exception detected obtaining property initiatorIsEnabled in class NaviConnection_Feature", "NaviConnection_Feature");
      throw e;
   }
}
/**
 * Update back-end properties now.
 * <p>SPID: Storage Processor to issue the command on.
 * @param spid long input
 * @param waitTillComplete boolean input
 * @return Navi_Error <p>

 **/

public JNavi_Error updateNow(long spid, boolean waitTillComplete) throws Exception
   {
     // Returns null when the call yields no value; otherwise the result is wrapped as a
     // Navi_Error. The caller must check both cases.
     JNavi_Error rtn = null;

   // This method sends its ID as "SPID", while onAnySubnet, addRoute and pingNetworkNode send
   // "spid". Each name is sent exactly as written here, so keep its case per method.
   Param p_spid = new Param("SPID", spid);
   Param p_waitTillComplete = new Param("waitTillComplete", waitTillComplete);

   // Input parameters are sent in this array order; the empty list receives any output parameters.
   INaviActualParameter[] ips = {p_spid, p_waitTillComplete};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("updateNow", ips, parameters);

   if (nv != null)
   {
      try
      {
         // If wrapping the result fails, the exception is logged and rethrown, and no Navi_Error
         // is returned.
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method updateNowobtaining return result", "updateNow");
         throw e;
      }

   }

   return(rtn);
   }
/**
 * Add a user account.
 * @param initiatorName String initiatorName: This is the initiator on which to add
 * the user account.
 * @param userName String userName
 * @param local boolean local
 * @param password String password
 * @param ascii boolean ascii
 * @return Navi_Error <p>

 **/

public JNavi_Error addUser(String initiatorName, String userName, boolean local, String password, boolean ascii) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_initiatorName = new Param("initiatorName", initiatorName);
   Param p_userName = new Param("userName", userName);
   Param p_local = new Param("local", local);
   Param p_password = new Param("password", password);
   Param p_ascii = new Param("ascii", ascii);

   INaviActualParameter[] ips = {p_initiatorName, p_userName, p_local, p_password, p_ascii};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("addUser", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method addUserobtaining return result", "addUser");
         throw e;
      }

   }

   return(rtn);
   }
/**
 * Create a ZoneGlobalAuth object.
 * <p>This zone is optionally activated.
 * @param userName String userName
 * @param password String password
 * @param ascii boolean ascii
 * @param activate boolean activate
 * @return Navi_Error <p>

 **/

public JNavi_Error createZoneGlobalAuth(String userName, String password, boolean ascii, boolean activate) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_userName = new Param("userName", userName);
   Param p_password = new Param("password", password);
   Param p_ascii = new Param("ascii", ascii);
   Param p_activate = new Param("activate", activate);

   INaviActualParameter[] ips = {p_userName, p_password, p_ascii, p_activate};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("createZoneGlobalAuth", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method createZoneGlobalAuthobtaining return result", "createZoneGlobalAuth");
         throw e;
      }

   }

   return(rtn);
   }
public JNavi_Error createZoneGlobalAuth(String userName, String password, boolean ascii)  throws Exception
   {
     // Without the flag, the zone is created with activate set to false.
     return(createZoneGlobalAuth(userName, password, ascii, false));
   }
/**
 * Creates a zone.
 * <p>This zone is optionally activated.
 * @param name String name
 * @param authUsage long authUsage
 * @param userName String userName
 * @param password String password
 * @param ascii boolean ascii
 * @param activateHeader boolean activateHeader
 * @param activateData boolean activateData
 * @return Navi_Error <p>

 **/

public JNavi_Error createZone(String name, long authUsage, String userName, String password, boolean ascii, boolean activateHeader, boolean activateData) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_name = new Param("name", name);
   Param p_authUsage = new Param("authUsage", authUsage);
   Param p_userName = new Param("userName", userName);
   Param p_password = new Param("password", password);
   Param p_ascii = new Param("ascii", ascii);
   Param p_activateHeader = new Param("activateHeader", activateHeader);
   Param p_activateData = new Param("activateData", activateData);

   INaviActualParameter[] ips = {p_name, p_authUsage, p_userName, p_password, p_ascii, p_activateHeader, p_activateData};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("createZone", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method createZoneobtaining return result", "createZone");
         throw e;
      }

   }

   return(rtn);
   }
public JNavi_Error createZone(String name, long authUsage, String userName, String password, boolean ascii, boolean activateHeader)  throws Exception
   {
     // Without activateData, data activation defaults to true. Note this is the opposite of
     // createZoneGlobalAuth, whose activate defaults to false.
     return(createZone(name, authUsage, userName, password, ascii, activateHeader, true));
   }
public JNavi_Error createZone(String name, long authUsage, String userName, String password, boolean ascii)  throws Exception
   {
     // Without either activation flag, both header and data activation default to true.
     return(createZone(name, authUsage, userName, password, ascii, true, true));
   }
/**
 * Establishes if an IP Destination is accessible from a given Storage Processor.
 * <p>SPID: StorageProcessor to issue the command on.
 * @param spid long spid
 * @param destination String destination
 * @param results boolean [] Out parameter. Results.
 * @return Navi_Error <p>

 **/

public JNavi_Error onAnySubnet(long spid, String destination, boolean results[]) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_spid = new Param("spid", spid);
   Param p_destination = new Param("destination", destination);
   // Reading results[0] here throws before any call is made if the array is empty or null.
   Param p_results = new Param("results", results[0]);

   INaviActualParameter[] ips = {p_spid, p_destination, p_results};
   INaviActualParameter[] ops;
   ParamArrayList parameters = new ParamArrayList();

   // executeMethod fills the output parameters into the list passed in. They are read only after
   // the return value has been wrapped.
   INaviValue nv = _naviObject.executeMethod("onAnySubnet", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method onAnySubnetobtaining return result", "onAnySubnet");
         throw e;
      }

   }

   // Output parameters are read even when a Navi_Error was returned. If wrapping the return value
   // threw, they are not read at all, and results[0] keeps its input value.
   ops = (INaviActualParameter[]) parameters.toArray(new INaviActualParameter[parameters.size()]);
   for (int i=0;i < ops.length;i++)
   {
      // compareTo()==0 is an exact, case-sensitive name match. Null entries in the list are
      // skipped.
      if (ops[i] != null && (ops[i].getName().compareTo("results")) == 0)
      {
         try
         {
            // The value may come back as a scalar or as an array. For an array only the first
            // element is used, and an empty array throws.
            if (ops[i].getValue().getType().isArray())
            {
               results[0] = ops[i].getValue().getAsArray()[0].getAsBool();
            }
            else
            {
               results[0] = ops[i].getValue().getAsBool();
            }
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter " + "results" + " in method " + "onAnySubnet", "onAnySubnet");
            // Set to false before rethrowing, so the caller does not see a half-read value.
            results[0] = false;
            throw e;
         }
      }
   }

   return(rtn);
   }
/**
 * Adds the specified route to the routing table.
 * <p>SPID: Storage Processor to issue the command on.
 * @param spid long spid
 * @param destination String destination
 * @param mask String mask
 * @param gateway String gateway
 * @param intfAddress String intfAddress
 * @param metric long metric
 * @param persistent boolean persistent
 * @return Navi_Error <p>

 **/

public JNavi_Error addRoute(long spid, String destination, String mask, String gateway, String intfAddress, long metric, boolean persistent) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_spid = new Param("spid", spid);
   Param p_destination = new Param("destination", destination);
   Param p_mask = new Param("mask", mask);
   Param p_gateway = new Param("gateway", gateway);
   Param p_intfAddress = new Param("intfAddress", intfAddress);
   Param p_metric = new Param("metric", metric);
   Param p_persistent = new Param("persistent", persistent);

   INaviActualParameter[] ips = {p_spid, p_destination, p_mask, p_gateway, p_intfAddress, p_metric, p_persistent};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("addRoute", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method addRouteobtaining return result", "addRoute");
         throw e;
      }

   }

   return(rtn);
   }
/**
 * Pings the specified IP address.
 * <p>SPID: Storage Processor to issue the command on.
 * @param spid long spid
 * @param sourceAddress String sourceAddress
 * @param ipAddress String ipAddress
 * @param traceRoute boolean traceRoute
 * @param packetSize long packetSize
 * @param count long count
 * @param timeout long timeout
 * @param delay long delay
 * @param ttl long ttl
 * @param runContinuously boolean runContinuously
 * @param mtu boolean mtu
 * @param pmtu boolean pmtu
 * @param commandID String commandID[] OUT parameter. Command ID.
 * @return Navi_Error <p>

 **/

public JNavi_Error pingNetworkNode(long spid, String sourceAddress, String ipAddress, boolean traceRoute, long packetSize, long count, long timeout, long delay, long ttl, boolean runContinuously, boolean mtu, boolean pmtu, String commandID[]) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_spid = new Param("spid", spid);
   // From here on the parameter names are capitalized, unlike "spid". They are sent as written.
   Param p_sourceAddress = new Param("SourceAddress", sourceAddress);
   Param p_ipAddress = new Param("IPAddress", ipAddress);
   Param p_traceRoute = new Param("TraceRoute", traceRoute);
   Param p_packetSize = new Param("PacketSize", packetSize);
   Param p_count = new Param("Count", count);
   Param p_timeout = new Param("Timeout", timeout);
   Param p_delay = new Param("Delay", delay);
   Param p_ttl = new Param("TTL", ttl);
   Param p_runContinuously = new Param("RunContinuously", runContinuously);
   Param p_mtu = new Param("MTU", mtu);
   Param p_pmtu = new Param("PMTU", pmtu);
   // Reading commandID[0] here throws before the call if the array is empty or null.
   Param p_commandID = new Param("CommandID", commandID[0]);

   INaviActualParameter[] ips = {p_spid, p_sourceAddress, p_ipAddress, p_traceRoute, p_packetSize, p_count, p_timeout, p_delay, p_ttl, p_runContinuously, p_mtu, p_pmtu, p_commandID};
   INaviActualParameter[] ops;
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("pingNetworkNode", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method pingNetworkNodeobtaining return result", "pingNetworkNode");
         throw e;
      }

   }

   // The output CommandID is searched by exact name. If none is returned, commandID[0] keeps
   // whatever the caller passed in.
   ops = (INaviActualParameter[]) parameters.toArray(new INaviActualParameter[parameters.size()]);
   for (int i=0;i < ops.length;i++)
   {
      if (ops[i] != null && (ops[i].getName().compareTo("CommandID")) == 0)
      {
         try
         {
            if (ops[i].getValue().getType().isArray())
            {
               commandID[0] = ops[i].getValue().getAsArray()[0].getAsString();
            }
            else
            {
               commandID[0] = ops[i].getValue().getAsString();
            }
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter " + "CommandID" + " in method " + "pingNetworkNode", "pingNetworkNode");
            // On a read failure, commandID[0] becomes "unavailable" and the exception is rethrown.
            // Callers catching the exception should not reuse that value as an ID.
            commandID[0] = "unavailable";
            throw e;
         }
      }
   }

   return(rtn);
   }
/**
 * Reports the results of a command executed on the SP.
 * <p>CommandID: The command ID for the status requested.  This is the same
 * ID that was returned by the command to start the operation.
 * @param commandID String commandID
 * @param inProgress boolean inProgress[] OUT parameter.
 * @param commandResults Vector of JEV_BASE Objects; the ping results
 * returned are appended to it.
 * @return Navi_Error <p>

 **/

public JNavi_Error getCommandResults(String commandID, boolean inProgress[], Vector commandResults) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_commandID = new Param("CommandID", commandID);
   Param p_inProgress = new Param("InProgress", inProgress[0]);
   // The objects already in commandResults are sent as the CommandResults input, by instance name.
   // Pass an empty Vector to send an empty array.
   Value[] vmembers3 = new Value[commandResults.size()];
   for (int i=0;i < commandResults.size();i++)
   {
      JEV_BASE jcnpre3 = (JEV_BASE) commandResults.elementAt(i);
      // Only the instance name of each object is sent, not its properties.
      vmembers3[i] = new Value(jcnpre3.getNaviObject().getInstanceName());
   }
   Param p_commandResults = new Param("CommandResults", vmembers3, "array");

   INaviActualParameter[] ips = {p_commandID, p_inProgress, p_commandResults};
   INaviActualParameter[] ops;
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("getCommandResults", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method getCommandResultsobtaining return result", "getCommandResults");
         throw e;
      }

   }

   // The two names are tested separately for every entry, with no else. An entry matching neither
   // is ignored.
   ops = (INaviActualParameter[]) parameters.toArray(new INaviActualParameter[parameters.size()]);
   for (int i=0;i < ops.length;i++)
   {
      if (ops[i] != null)
      {
         if ((ops[i].getName().compareTo("InProgress")) == 0)
         {
            try
            {
               if (ops[i].getValue().getType().isArray())
               {
                  // Only the first element of an array is used. An empty array throws and resets
                  // inProgress[0] to false.
                  inProgress[0] = ops[i].getValue().getAsArray()[0].getAsBool();
               }
               else
               {
                  inProgress[0] = ops[i].getValue().getAsBool();
               }
            }
            catch (Exception e)
            {
               JNfxLog.ERROR("Exception retrieving output parameter " + "InProgress" + " in method " + "getCommandResults", "getCommandResults");
               // Reset to false before rethrowing, so a failed read never reads as "still
               // running".
               inProgress[0] = false;
               throw e;
            }
         }
         if ((ops[i].getName().compareTo("CommandResults")) == 0)
         {
            try
            {
               // Each returned object is wrapped and appended after the entries the caller
               // supplied. The Vector is never cleared, so it grows with every call that reuses
               // it.
               if (ops[i].getValue().getType().isArray())
               {
                  INaviValue nvpre = null;
                  nvpre = ops[i].getValue();
                  INaviValue[] nvsample = nvpre.getAsArray();
                  for (int i5=0;i5 < nvsample.length;i5++)
                  {
                     // If one element fails to wrap, the ones before it have already been appended
                     // when the exception propagates.
                     commandResults.add(JNaviConnection_PingResultFactory.Create(nvsample[i5].getAsObject(), true));
                  }
               }
               else
               {
                  commandResults.add(JNaviConnection_PingResultFactory.Create(ops[i].getValue().getAsObject(), true));
               }
            }
            catch (Exception e)
            {
               JNfxLog.ERROR("Exception retrieving output parameter " + "CommandResults" + " in method " + "getCommandResults", "getCommandResults");
               throw e;
            }
         }
      }
   }

   return(rtn);
   }
/**
 * Terminates a command being executed on the SP.
 * <p>CommandID: The command ID for the status requested.  This is the same
 * ID that was returned by the command to start the operation.
 * @param commandID String commandID
 * @return Navi_Error <p>

 **/

public JNavi_Error terminateCommand(String commandID) throws Exception
   {
     JNavi_Error rtn = null;

   // The ID should be one returned by pingNetworkNode.
   Param p_commandID = new Param("CommandID", commandID);

   INaviActualParameter[] ips = {p_commandID};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("terminateCommand", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method terminateCommandobtaining return result", "terminateCommand");
         throw e;
      }

   }

   return(rtn);
   }
/**
 * Gets the current mtu size.
 * <p>This method will return the current MTU size for the port. In addition,
 * a list of allowed MTU sizes will be returned.
 * <p>PortID: The Port ID to query.
 * @param portID long input portID
 * @param size long [] output Size of the MTU configured.
 * @param allowedSizes Vector of Long output. Allowed MTU sizes are appended to it.
 * @return Navi_Error <p>

 **/

public JNavi_Error getMTUSize(long portID, long size[], Vector allowedSizes) throws Exception
   {
     JNavi_Error rtn = null;

   Param p_portID = new Param("portID", portID);
   Param p_size = new Param("size", size[0]);
   // The current contents of allowedSizes are sent as the allowedSizes input, one unsigned-int
   // value per Long.
   Value[] vmembers3 = new Value[allowedSizes.size()];
   for (int i=0;i < allowedSizes.size();i++)
   {
      Long jcnpre3 = (Long) allowedSizes.elementAt(i);
      vmembers3[i] = new Value(jcnpre3.longValue());
   }
   // The "array" type tag marks the Value array as a single array-valued parameter.
   Param p_allowedSizes = new Param("allowedSizes", vmembers3, "array");

   INaviActualParameter[] ips = {p_portID, p_size, p_allowedSizes};
   INaviActualParameter[] ops;
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("getMTUSize", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method getMTUSizeobtaining return result", "getMTUSize");
         throw e;
      }

   }

   ops = (INaviActualParameter[]) parameters.toArray(new INaviActualParameter[parameters.size()]);
   for (int i=0;i < ops.length;i++)
   {
      if (ops[i] != null)
      {
         if ((ops[i].getName().compareTo("size")) == 0)
         {
            try
            {
               if (ops[i].getValue().getType().isArray())
               {
                  // Read as an unsigned int into a long, so values above the signed int range are
                  // kept positive. For an array only the first element is used.
                  size[0] = ops[i].getValue().getAsArray()[0].getAsUInt();
               }
               else
               {
                  size[0] = ops[i].getValue().getAsUInt();
               }
            }
            catch (Exception e)
            {
               JNfxLog.ERROR("Exception retrieving output parameter " + "size" + " in method " + "getMTUSize", "getMTUSize");
               // Reset to 0 before rethrowing. A caller catching the exception therefore sees no
               // size rather than a stale one.
               size[0] = 0;
               throw e;
            }
         }
         if ((ops[i].getName().compareTo("allowedSizes")) == 0)
         {
            try
            {
               if (ops[i].getValue().getType().isArray())
               {
                  INaviValue nvpre = null;
                  nvpre = ops[i].getValue();
                  INaviValue[] nvsample = nvpre.getAsArray();
                  for (int i5=0;i5 < nvsample.length;i5++)
                  {
                     // Sizes are appended after any the caller passed in, and nothing is removed.
                     // For example, passing [1500] and receiving [1500, 9000] leaves three
                     // entries.
                     allowedSizes.add( new Long(nvsample[i5].getAsUInt()) );
                  }
               }
               else
               {
                  allowedSizes.add( new Long(ops[i].getValue().getAsUInt()) );
               }
            }
            catch (Exception e)
            {
               JNfxLog.ERROR("Exception retrieving output parameter " + "allowedSizes" + " in method " + "getMTUSize", "getMTUSize");
               throw e;
            }
         }
      }
   }

   return(rtn);
   }
/**
 * Create a new portal.
 * <p>PortID: The Port ID on which to apply the settings.
 * @param portID long portID
 * @param IPPortNumber long IPPortNumber
 * @param IPAddress String IPAddress
 * @param SubnetMask String SubnetMask
 * @param gatewayAddress String gatewayAddress
 * @param requiresAuthentication boolean requiresAuthentication
 * @param alias String alias
 * @param portSpeed long portSpeed
 * @param mTUsize long mTUsize: Size of the MTU configured.
 * @return Navi_Error <p>

 **/

public JNavi_Error createPortal(long portID, long IPPortNumber, String IPAddress, String SubnetMask, String gatewayAddress, boolean requiresAuthentication, String alias, long portSpeed, long mTUsize) throws Exception
   {
     JNavi_Error rtn = null;

   // Names from PortID on are sent capitalized as written, except requiresAuthentication. Keep
   // each one's case.
   Param p_portID = new Param("PortID", portID);
   Param p_IPPortNumber = new Param("IPPortNumber", IPPortNumber);
   Param p_IPAddress = new Param("IPAddress", IPAddress);
   Param p_SubnetMask = new Param("SubnetMask", SubnetMask);
   Param p_gatewayAddress = new Param("GatewayAddress", gatewayAddress);
   Param p_requiresAuthentication = new Param("requiresAuthentication", requiresAuthentication);
   Param p_alias = new Param("Alias", alias);
   Param p_portSpeed = new Param("PortSpeed", portSpeed);
   Param p_mTUsize = new Param("MTUsize", mTUsize);

   INaviActualParameter[] ips = {p_portID, p_IPPortNumber, p_IPAddress, p_SubnetMask, p_gatewayAddress, p_requiresAuthentication, p_alias, p_portSpeed, p_mTUsize};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("createPortal", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method createPortalobtaining return result", "createPortal");
         throw e;
      }

   }

   return(rtn);
   }
/**
 * Create a new portal group.
 * <p>PortalGroupName: The name of the Portal Group.
 * @param portalGroupName String portalGroupName
 * @return Navi_Error <p>

 **/

public JNavi_Error createPortalGroup(String portalGroupName) throws Exception
   {
     JNavi_Error rtn = null;

   // Only the group name is sent, under the capitalized name PortalGroupName.
   Param p_portalGroupName = new Param("PortalGroupName", portalGroupName);

   INaviActualParameter[] ips = {p_portalGroupName};
   ParamArrayList parameters = new ParamArrayList();

   INaviValue nv = _naviObject.executeMethod("createPortalGroup", ips, parameters);

   if (nv != null)
   {
      try
      {
         rtn = JNavi_ErrorFactory.Create((INaviObject) WrapperUtility.CopyObjectFromValue(nv, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         JNfxLog.ERROR("Exception generated in method createPortalGroupobtaining return result", "createPortalGroup");
         throw e;
      }

   }

   return(rtn);
   }
/**
 * User accounts associated with this feature.
 * @param propertiesRequested String [] propertiesRequested
 * @return Array of <i>JNaviConnection_UserAccount</i> wrapper objects,
 * or null if there are none.
 **/

public JNaviConnection_UserAccount[] NaviConnection_FeatureHasUserAccount(String[] propertiesRequested)
   {
   INaviObject[] nv_array = null;
   JNaviConnection_UserAccount[] jpre1 = null;
   // The association and result class names are sent as written. The same propertiesRequested
   // limits both this query and each wrapper built below.
   nv_array = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasUserAccount", "NaviConnection_UserAccount", propertiesRequested));

   // Both a null result and an empty one return null, never a zero-length array. Callers must test
   // for null before using length.
   if (nv_array == null || nv_array.length == 0)
   {
      // do nothing, jpre1 already equals null...
   }
   else
   {
      int size_nv_array = nv_array.length;

      int i1 = 0;
      jpre1 = new JNaviConnection_UserAccount[size_nv_array];
      // jpre1 is JEV and nv_array is NaviObjects
      for (i1=0;i1 < nv_array.length;i1++)
      {
          // One wrapper per returned object, in the order returned. A factory exception propagates
          // with nothing returned.
          jpre1[i1] = JNaviConnection_UserAccountFactory.Create(nv_array[i1], propertiesRequested);
      }
   }
   return(jpre1);
   }
/**
 * Zone global auth objects associated with this feature.
 * @param propertiesRequested String [] propertiesRequested
 * @return Array of <i>JNaviConnection_ZoneGlobalAuth</i> wrapper objects,
 * or null if there are none.
 **/

public JNaviConnection_ZoneGlobalAuth[] NaviConnection_FeatureHasZoneGlobalAuth(String[] propertiesRequested)
   {
   INaviObject[] nv_array = null;
   JNaviConnection_ZoneGlobalAuth[] jpre1 = null;
   // Same rule as the other associators: null for no results, never an empty array.
   nv_array = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasZoneGlobalAuth", "NaviConnection_ZoneGlobalAuth", propertiesRequested));

   if (nv_array == null || nv_array.length == 0)
   {
      // do nothing, jpre1 already equals null...
   }
   else
   {
      int size_nv_array = nv_array.length;

      int i1 = 0;
      jpre1 = new JNaviConnection_ZoneGlobalAuth[size_nv_array];
      // jpre1 is JEV and nv_array is NaviObjects
      for (i1=0;i1 < nv_array.length;i1++)
      {
          jpre1[i1] = JNaviConnection_ZoneGlobalAuthFactory.Create(nv_array[i1], propertiesRequested);
      }
   }
   return(jpre1);
   }
/**
 * Zones associated with this feature.
 * @param propertiesRequested String [] propertiesRequested
 * @return Array of <i>JNaviConnection_Zone</i> wrapper objects,
 * or null if there are none.
 **/

public JNaviConnection_Zone[] NaviConnection_FeatureHasZone(String[] propertiesRequested)
   {
   INaviObject[] nv_array = null;
   JNaviConnection_Zone[] jpre1 = null;
   // Returns null, not an empty array, when no zones are associated.
   nv_array = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasZone", "NaviConnection_Zone", propertiesRequested));

   if (nv_array == null || nv_array.length == 0)
   {
      // do nothing, jpre1 already equals null...
   }
   else
   {
      int size_nv_array = nv_array.length;

      int i1 = 0;
      jpre1 = new JNaviConnection_Zone[size_nv_array];
      // jpre1 is JEV and nv_array is NaviObjects
      for (i1=0;i1 < nv_array.length;i1++)
      {
          jpre1[i1] = JNaviConnection_ZoneFactory.Create(nv_array[i1], propertiesRequested);
      }
   }
   return(jpre1);
   }
/**
 * SP iSCSI admin objects associated with this feature.
 * @param propertiesRequested String [] propertiesRequested
 * @return Array of <i>JNaviConnection_SPiSCSIAdmin</i> wrapper objects,
 * or null if there are none.
 **/

public JNaviConnection_SPiSCSIAdmin[] NaviConnection_FeatureHasSPiSCSIAdmin(String[] propertiesRequested)
   {
   INaviObject[] nv_array = null;
   JNaviConnection_SPiSCSIAdmin[] jpre1 = null;
   // Returns null, not an empty array, when no SP iSCSI admin objects are associated.
   nv_array = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasSPiSCSIAdmin", "NaviConnection_SPiSCSIAdmin", propertiesRequested));

   if (nv_array == null || nv_array.length == 0)
   {
      // do nothing, jpre1 already equals null...
   }
   else
   {
      int size_nv_array = nv_array.length;

      int i1 = 0;
      jpre1 = new JNaviConnection_SPiSCSIAdmin[size_nv_array];
      // jpre1 is JEV and nv_array is NaviObjects
      for (i1=0;i1 < nv_array.length;i1++)
      {
          jpre1[i1] = JNaviConnection_SPiSCSIAdminFactory.Create(nv_array[i1], propertiesRequested);
      }
   }
   return(jpre1);
   }
/**
 * Network routes associated with this feature.
 * @param propertiesRequested String [] propertiesRequested
 * @return Array of <i>JNaviConnection_NetworkRoute</i> wrapper objects,
 * or null if there are none.
 **/

public JNaviConnection_NetworkRoute[] NaviConnection_FeatureHasNetworkRoute(String[] propertiesRequested)
   {
   INaviObject[] nv_array = null;
   JNaviConnection_NetworkRoute[] jpre1 = null;
   // Returns null, not an empty array, when no routes are associated.
   nv_array = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasNetworkRoute", "NaviConnection_NetworkRoute", propertiesRequested));

   if (nv_array == null || nv_array.length == 0)
   {
      // do nothing, jpre1 already equals null...
   }
   else
   {
      int size_nv_array = nv_array.length;

      int i1 = 0;
      jpre1 = new JNaviConnection_NetworkRoute[size_nv_array];
      // jpre1 is JEV and nv_array is NaviObjects
      for (i1=0;i1 < nv_array.length;i1++)
      {
          jpre1[i1] = JNaviConnection_NetworkRouteFactory.Create(nv_array[i1], propertiesRequested);
      }
   }
   return(jpre1);
   }
/**
 * Network interfaces associated with this feature.
 * @param propertiesRequested String [] propertiesRequested
 * @return Array of <i>JNaviConnection_NetworkInterface</i> wrapper objects,
 * or null if there are none.
 **/

public JNaviConnection_NetworkInterface[] NaviConnection_FeatureHasNetworkInterface(String[] propertiesRequested)
   {
   INaviObject[] nv_array = null;
   JNaviConnection_NetworkInterface[] jpre1 = null;
   // Returns null, not an empty array, when no interfaces are associated.
   nv_array = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasNetworkInterface", "NaviConnection_NetworkInterface", propertiesRequested));

   if (nv_array == null || nv_array.length == 0)
   {
      // do nothing, jpre1 already equals null...
   }
   else
   {
      int size_nv_array = nv_array.length;

      int i1 = 0;
      jpre1 = new JNaviConnection_NetworkInterface[size_nv_array];
      // jpre1 is JEV and nv_array is NaviObjects
      for (i1=0;i1 < nv_array.length;i1++)
      {
          jpre1[i1] = JNaviConnection_NetworkInterfaceFactory.Create(nv_array[i1], propertiesRequested);
      }
   }
   return(jpre1);
   }

}
