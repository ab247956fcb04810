/*
 * Wraps one portal group object reached through an INaviObject and exposes its properties, remote
 * methods and two associations as typed Java calls. Property getters call testProperty with a
 * name, read the value by the same name from _naviObject, convert it, and log and rethrow any
 * failure. Remote methods pack their arguments into Param objects, run executeMethod, and turn a
 * non-null result into a JNavi_Error, returning null otherwise. Association lookups ask
 * _naviObject for related objects and wrap each one through the matching factory, so every call
 * here works on the same _naviObject.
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
 * Instances normally come from JClar_iSCSIPortalGroupFactory through the JClar_iSCSIPortalGroup
 * subclass, which only forwards its four constructors to the ones here.
 */
public class JClar_iSCSIPortalGroupAuto extends JCIM_ManagedElement
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIPortalGroupAuto(INaviObject o)
   {
      // All four constructors pass their arguments on unchanged; fromGet and propertyNames have no
      // further use in this class.
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIPortalGroupAuto(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIPortalGroupAuto(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIPortalGroupAuto(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      super(o, fromGet, propertyNames);
   }

///////////////////////////////////////////////////////////////////////////////////////
//   Property - PortalGroupID
public String PortalGroupID() throws Exception 
{
   String val ="unavailable";
   // testProperty runs before the try block, so anything it throws reaches the caller directly and
   // skips the log entry written in the catch below.
   testProperty("PortalGroupID");
   try{
      {
         // The lookup uses the same string passed to testProperty; renaming only one of the two
         // makes them check one property and read another.
         val = _naviObject.getPropertyByName("PortalGroupID").getValue().getAsString();
      }
   }
   catch(Exception e){
      // The log text and category name the CIM class Clar_iSCSIPortalGroup rather than the Java
      // wrapper, and the original exception is rethrown, so callers still have to handle it.
      String x = "Exception detected obtaining property PortalGroupID in class Clar_iSCSIPortalGroup";
      JNfxLog.ERROR(x, "Clar_iSCSIPortalGroup");
      throw e;
   }
   return(val);
}

///////////////////////////////////////////////////////////////////////////////////////
//   Property - SPID
public long SPID() throws Exception 
{
   long val =0;
   testProperty("SPID");
   try{
      {
         // getAsUInt's result is stored in the long return type; on failure the exception is
         // rethrown and the initial 0 is not returned.
         val = _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property SPID in class Clar_iSCSIPortalGroup";
      JNfxLog.ERROR(x, "Clar_iSCSIPortalGroup");
      throw e;
   }
   return(val);
}

///////////////////////////////////////////////////////////////////////////////////////
//   Property - NiceName
public String NiceName() throws Exception 
{
   String val ="unavailable";
   testProperty("NiceName");
   try{
      {
         val = _naviObject.getPropertyByName("NiceName").getValue().getAsString();
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property NiceName in class Clar_iSCSIPortalGroup";
      JNfxLog.ERROR(x, "Clar_iSCSIPortalGroup");
      throw e;
   }
   return(val);
}

///////////////////////////////////////////////////////////////////////////////////////
//   Property - RequiresAuthentication
public boolean RequiresAuthentication() throws Exception 
{
   int val =0;
   testProperty("RequiresAuthentication");
   try{
      {
         // The boolean is folded to 1 or 0, and the val != 0 test at the return turns it back, so
         // the result matches getAsBool: true gives 1 and then true, false gives 0 and then false.
         val = _naviObject.getPropertyByName("RequiresAuthentication").getValue().getAsBool()?1:0;
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property RequiresAuthentication in class Clar_iSCSIPortalGroup";
      JNfxLog.ERROR(x, "Clar_iSCSIPortalGroup");
      throw e;
   }
   return(val != 0);
}

///////////////////////////////////////////////////////////////////////////////////////
//   Property - InitiatorCount
public long InitiatorCount() throws Exception 
{
   long val =0;
   testProperty("InitiatorCount");
   try{
      {
         // Read the same way as SPID, by getAsUInt into a long, with failures logged under the
         // class name and rethrown.
         val = _naviObject.getPropertyByName("InitiatorCount").getValue().getAsUInt();
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property InitiatorCount in class Clar_iSCSIPortalGroup";
      JNfxLog.ERROR(x, "Clar_iSCSIPortalGroup");
      throw e;
   }
   return(val);
}

///////////////////////////////////////////////////////////////////////////////////////
//   Property - PortalGroupNumber
public long PortalGroupNumber() throws Exception 
{
   long val =0;
   testProperty("PortalGroupNumber");
   try{
      {
         val = _naviObject.getPropertyByName("PortalGroupNumber").getValue().getAsUInt();
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property PortalGroupNumber in class Clar_iSCSIPortalGroup";
      JNfxLog.ERROR(x, "Clar_iSCSIPortalGroup");
      throw e;
   }
   return(val);
}

   ///////////////////////////////////////////////////////////////////////
   // DestroyPortalGroup
public JNavi_Error DestroyPortalGroup() throws Exception
{
   JNavi_Error retVal = null;
   String method = "DestroyPortalGroup";
   // No input arguments are sent: piop is empty and the ppl list starts empty.
   INaviActualParameter[] piop = {};
   ParamArrayList ppl = new ParamArrayList(); // param list
   // Exceptions from executeMethod are not caught here, so they reach the caller without the log
   // entry that the catch below writes for result conversion.
   INaviValue cimReturnVal = _naviObject.executeMethod(method, piop, ppl);
   // A null result is returned as null; otherwise the value is copied as a Navi_Error object and
   // wrapped by JNavi_ErrorFactory with the flag set to true.
   if (cimReturnVal != null)
   {
      try
      {
         retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(cimReturnVal, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         // The log category here is the method name, whereas the property getters use the class
         // name.
         String x = "Exception generated in method " + method + "obtaining return result";
         JNfxLog.ERROR(x, method);
         throw e;
      }
   }
   return retVal;

}

   ///////////////////////////////////////////////////////////////////////
   // ModifySettings
      // Input Parameters:
      //   InType: string, inOut: in, xmlObject: Clar_iSCSIPortalGroupSettings, tag: Clar_iSCSIPortalGroupSettingsAsXML
public JNavi_Error ModifySettings(String popClar_iSCSIPortalGroupSettingsAsXML) throws Exception
{
   JNavi_Error retVal = null;
   String method = "ModifySettings";
   // The settings travel as a single string under the parameter name
   // Clar_iSCSIPortalGroupSettingsAsXML, and this method passes the string on without any check of
   // its content.
   Param popClar_iSCSIPortalGroupSettingsAsXML_ = new Param("Clar_iSCSIPortalGroupSettingsAsXML", popClar_iSCSIPortalGroupSettingsAsXML);
   INaviActualParameter[] piop = {popClar_iSCSIPortalGroupSettingsAsXML_};
   ParamArrayList ppl = new ParamArrayList(); // param list
   INaviValue cimReturnVal = _naviObject.executeMethod(method, piop, ppl);
   if (cimReturnVal != null)
   {
      try
      {
         retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(cimReturnVal, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         String x = "Exception generated in method " + method + "obtaining return result";
         JNfxLog.ERROR(x, method);
         throw e;
      }
   }
   return retVal;

}

   ///////////////////////////////////////////////////////////////////////
   // AddPortal
      // Input Parameters:
      //   InType: array, inOut: in, tag: Targets (instance names of Clar_iSCSITargetPortal)
public JNavi_Error AddPortal(JClar_iSCSITargetPortal[] popTargets) throws Exception
{
   JNavi_Error retVal = null;
   String method = "AddPortal";
   // Each target is reduced to its instance name, in array order, so targets [a, b] become a
   // two-element Value array holding a's name and then b's. A null array or null element throws
   // NullPointerException before executeMethod runs, and an empty array sends an empty Targets
   // list.
   Value[] naviValues = new Value[popTargets.length];
   for (int i = 0; i < popTargets.length; i++)
   {
      naviValues[i] = new Value(popTargets[i].getNaviObject().getInstanceName());
   }
   Param popTargets_ = new Param("Targets", naviValues, "array");
   INaviActualParameter[] piop = {popTargets_};
   ParamArrayList ppl = new ParamArrayList(); // param list
   INaviValue cimReturnVal = _naviObject.executeMethod(method, piop, ppl);
   if (cimReturnVal != null)
   {
      try
      {
         retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(cimReturnVal, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         String x = "Exception generated in method " + method + "obtaining return result";
         JNfxLog.ERROR(x, method);
         throw e;
      }
   }
   return retVal;

}

   ///////////////////////////////////////////////////////////////////////
   // RemovePortal
      // Input Parameters:
      //   InType: array, inOut: in, tag: Targets (instance names of Clar_iSCSITargetPortal)
public JNavi_Error RemovePortal(JClar_iSCSITargetPortal[] popTargets) throws Exception
{
   JNavi_Error retVal = null;
   String method = "RemovePortal";
   // The Targets parameter is built exactly as in AddPortal; only the method name sent to
   // executeMethod differs.
   Value[] naviValues = new Value[popTargets.length];
   for (int i = 0; i < popTargets.length; i++)
   {
      naviValues[i] = new Value(popTargets[i].getNaviObject().getInstanceName());
   }
   Param popTargets_ = new Param("Targets", naviValues, "array");
   INaviActualParameter[] piop = {popTargets_};
   ParamArrayList ppl = new ParamArrayList(); // param list
   INaviValue cimReturnVal = _naviObject.executeMethod(method, piop, ppl);
   if (cimReturnVal != null)
   {
      try
      {
         retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(cimReturnVal, "Navi_Error"), true);
      }
      catch (Exception e)
      {
         String x = "Exception generated in method " + method + "obtaining return result";
         JNfxLog.ERROR(x, method);
         throw e;
      }
   }
   return retVal;

}

   ///////////////////////////////////////////////////////////////////////
   // Clar_iSCSINodeHas_PortalGroup
   // Find out which objects of the "Clar_iSCSINode" type are related to this object via the association: "Clar_iSCSINodeHas_PortalGroup."
public JClar_iSCSINode[] Clar_iSCSINodeHas_PortalGroup(String[] propertyNames)
{
   JClar_iSCSINode[] objects = null;
   String associationName = "Clar_iSCSINodeHas_PortalGroup";
   String objectNam = "Clar_iSCSINode";
   // The propertyNames given here limit the query and are reused for every wrapper created below.
   INaviValue[] naviValues = _naviObject.associators(associationName, objectNam, propertyNames);
   INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
   // When no related object comes back, the method returns null rather than an empty array, so
   // callers must check for null before iterating.
   if ((naviObjects != null) && ( naviObjects.length != 0))
   {
      objects = new JClar_iSCSINode[naviObjects.length];
      for (int i = 0; i < naviObjects.length; ++i)
      {
         objects[i] = JClar_iSCSINodeFactory.Create(naviObjects[i], propertyNames);
      }
   }
   return objects;
}


   ///////////////////////////////////////////////////////////////////////
   // Clar_iSCSIPortalGroupHas_Portal
   // Find out which objects of the "Clar_iSCSITargetPortal" type are related to this object via the association: "Clar_iSCSIPortalGroupHas_Portal."
public JClar_iSCSITargetPortal[] Clar_iSCSIPortalGroupHas_Portal(String[] propertyNames)
{
   // Same lookup pattern as Clar_iSCSINodeHas_PortalGroup, but it follows the portal association
   // toward Clar_iSCSITargetPortal objects.
   JClar_iSCSITargetPortal[] objects = null;
   String associationName = "Clar_iSCSIPortalGroupHas_Portal";
   String objectNam = "Clar_iSCSITargetPortal";
   INaviValue[] naviValues = _naviObject.associators(associationName, objectNam, propertyNames);
   INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
   if ((naviObjects != null) && ( naviObjects.length != 0))
   {
      objects = new JClar_iSCSITargetPortal[naviObjects.length];
      for (int i = 0; i < naviObjects.length; ++i)
      {
         // JClar_iSCSITargetPortalFactory returns null unless the class name is exactly
         // Clar_iSCSITargetPortal, so an element of the result can be null.
         objects[i] = JClar_iSCSITargetPortalFactory.Create(naviObjects[i], propertyNames);
      }
   }
   return objects;
}


}
