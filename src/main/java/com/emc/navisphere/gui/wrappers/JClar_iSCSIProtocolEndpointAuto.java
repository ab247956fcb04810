package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Getters and association walks for CIM class Clar_iSCSIProtocolEndpoint, layered on
 * JClar_SPEndpoint. JClar_iSCSITargetPortalAuto inherits from this class, so Role and the
 * association below are also available on target portals.
 */
public class JClar_iSCSIProtocolEndpointAuto extends JClar_SPEndpoint
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIProtocolEndpointAuto(INaviObject o)
   {
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIProtocolEndpointAuto(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIProtocolEndpointAuto(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIProtocolEndpointAuto(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      super(o, fromGet, propertyNames);
   }

///////////////////////////////////////////////////////////////////////////////////////
//   Property - Role
public int Role() throws Exception 
{
   // This default is never returned. The read either assigns val, or it logs and rethrows.
   int val =0;
   testProperty("Role");
   try{
      {
         // Read with getAsInt, unlike the numeric properties of the portal classes, which use
         // getAsUInt.
         val = _naviObject.getPropertyByName("Role").getValue().getAsInt();
      }
   }
   catch(Exception e){
      String x = "Exception detected obtaining property Role in class Clar_iSCSIProtocolEndpoint";
      JNfxLog.ERROR(x, "Clar_iSCSIProtocolEndpoint");
      throw e;
   }
   return(val);
}

   ///////////////////////////////////////////////////////////////////////
   // NaviConnection_SPiSCSIAdminHasiSCSIEndPoints
   // Find out which objects of the "NaviConnection_SPiSCSIAdmin" type are related to this object via the association: "NaviConnection_SPiSCSIAdminHasiSCSIEndPoints."
public JNaviConnection_SPiSCSIAdmin[] NaviConnection_SPiSCSIAdminHasiSCSIEndPoints(String[] propertyNames)
{
   // Stays null, not an empty array, when no NaviConnection_SPiSCSIAdmin objects are associated.
   // Callers must check for null before indexing.
   JNaviConnection_SPiSCSIAdmin[] objects = null;
   String associationName = "NaviConnection_SPiSCSIAdminHasiSCSIEndPoints";
   String objectNam = "NaviConnection_SPiSCSIAdmin";
   INaviValue[] naviValues = _naviObject.associators(associationName, objectNam, propertyNames);
   INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
   if ((naviObjects != null) && ( naviObjects.length != 0))
   {
      objects = new JNaviConnection_SPiSCSIAdmin[naviObjects.length];
      for (int i = 0; i < naviObjects.length; ++i)
      {
         objects[i] = JNaviConnection_SPiSCSIAdminFactory.Create(naviObjects[i], propertyNames);
      }
   }
   return objects;
}


}
