package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Hand-written layer over JClar_iSCSIProtocolEndpointAuto that only forwards constructor
 * arguments. JClar_iSCSITargetPortal extends it through its Auto class, so a target portal can
 * stand wherever this type is expected.
 */
public class JClar_iSCSIProtocolEndpoint extends JClar_iSCSIProtocolEndpointAuto
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIProtocolEndpoint(INaviObject o)
   {
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIProtocolEndpoint(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIProtocolEndpoint(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIProtocolEndpoint(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      super(o, fromGet, propertyNames);
   }

}
