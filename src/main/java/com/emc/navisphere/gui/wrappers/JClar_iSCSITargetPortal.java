package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Hand-written layer over JClar_iSCSITargetPortalAuto whose constructors only forward. Because it
 * is also a JClar_iSCSIProtocolEndpoint, JClar_iSCSIProtocolEndpointFactory may return instances
 * of it.
 */
public class JClar_iSCSITargetPortal extends JClar_iSCSITargetPortalAuto
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSITargetPortal(INaviObject o)
   {
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSITargetPortal(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSITargetPortal(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSITargetPortal(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      // The four-argument form is the one both factories call.
      super(o, fromGet, propertyNames);
   }

}
