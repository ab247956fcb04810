/*
 * Wraps one target portal reached through an INaviObject, with typed access to two properties, two
 * remote methods and its portal group association. Role and the endpoint association are inherited
 * from JClar_iSCSIProtocolEndpoint. Getters check the property with testProperty, read it from
 * _naviObject, and log and rethrow failures. Methods run executeMethod and turn a non-null result
 * into a JNavi_Error, returning null otherwise. JClar_iSCSIPortalGroupAuto's AddPortal and
 * RemovePortal send these objects' instance names to a portal group.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_iSCSITargetPortalAuto extends JClar_iSCSIProtocolEndpoint
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSITargetPortalAuto(INaviObject o)
   {
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSITargetPortalAuto(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSITargetPortalAuto(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSITargetPortalAuto(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      super(o, fromGet, propertyNames);
   }

///////////////////////////////////////////////////////////////////////////////////////
//   Property - portalID
public String portalID() throws Exception 
{
   String val ="unavailable";
   // testProperty is called outside the try block, so its exceptions skip the log entry below.
   testProperty("portalID");
   try{
      {
         val = _naviObject.getPropertyByName("portalID").getValue().getAsString();
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property portalID in class Clar_iSCSITargetPortal";
      JNfxLog.ERROR(x, "Clar_iSCSITargetPortal");
      throw e;
   }
   return(val);
}

///////////////////////////////////////////////////////////////////////////////////////
//   Property - tcpPortNumber
public long tcpPortNumber() throws Exception 
{
   long val =0;
   testProperty("tcpPortNumber");
   try{
      {
         // The port is read with getAsUInt into a long. A failure is logged under
         // Clar_iSCSITargetPortal and rethrown rather than returning 0.
         val = _naviObject.getPropertyByName("tcpPortNumber").getValue().getAsUInt();
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property tcpPortNumber in class Clar_iSCSITargetPortal";
      JNfxLog.ERROR(x, "Clar_iSCSITargetPortal");
      throw e;
   }
   return(val);
}

   ///////////////////////////////////////////////////////////////////////
   // DestroyTarget
public JNavi_Error DestroyTarget() throws Exception
{
   JNavi_Error retVal = null;
   String method = "DestroyTarget";
   // DestroyTarget sends no arguments; a null result from executeMethod becomes a null return.
   INaviActualParameter[] piop = {};
   ParamArrayList ppl = new ParamArrayList(); // param list
   // Exceptions from executeMethod itself are not caught, so only failures in converting the
   // result are logged.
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
   // ModifySettings
      // Input Parameters:
      //   InType: string, inOut: in, xmlObject: Clar_iSCSITargetPortalSettings, tag: Clar_iSCSITargetPortalSettingsAsXML
public JNavi_Error ModifySettings(String popClar_iSCSITargetPortalSettingsAsXML) throws Exception
{
   JNavi_Error retVal = null;
   String method = "ModifySettings";
   // The settings string is passed unchanged under the parameter name
   // Clar_iSCSITargetPortalSettingsAsXML.
   Param popClar_iSCSITargetPortalSettingsAsXML_ = new Param("Clar_iSCSITargetPortalSettingsAsXML", popClar_iSCSITargetPortalSettingsAsXML);
   INaviActualParameter[] piop = {popClar_iSCSITargetPortalSettingsAsXML_};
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
   // Clar_iSCSIPortalGroupHas_Portal
   // Find out which objects of the "Clar_iSCSIPortalGroup" type are related to this object via the association: "Clar_iSCSIPortalGroupHas_Portal."
public JClar_iSCSIPortalGroup[] Clar_iSCSIPortalGroupHas_Portal(String[] propertyNames)
{
   JClar_iSCSIPortalGroup[] objects = null;
   String associationName = "Clar_iSCSIPortalGroupHas_Portal";
   String objectNam = "Clar_iSCSIPortalGroup";
   INaviValue[] naviValues = _naviObject.associators(associationName, objectNam, propertyNames);
   INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
   // Returns null rather than an empty array when no portal group is related.
   if ((naviObjects != null) && ( naviObjects.length != 0))
   {
      objects = new JClar_iSCSIPortalGroup[naviObjects.length];
      for (int i = 0; i < naviObjects.length; ++i)
      {
         // JClar_iSCSIPortalGroupFactory returns null for any class name other than exactly
         // Clar_iSCSIPortalGroup, so an element can be null.
         objects[i] = JClar_iSCSIPortalGroupFactory.Create(naviObjects[i], propertyNames);
      }
   }
   return objects;
}


}
