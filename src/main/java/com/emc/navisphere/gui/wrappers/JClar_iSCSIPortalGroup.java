package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Hand-written layer over JClar_iSCSIPortalGroupAuto. It adds no state or behaviour, so every
 * constructor only forwards its arguments unchanged. JClar_iSCSIPortalGroupFactory builds
 * instances through the four-argument form.
 */
public class JClar_iSCSIPortalGroup extends JClar_iSCSIPortalGroupAuto
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIPortalGroup(INaviObject o)
   {
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JClar_iSCSIPortalGroup(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIPortalGroup(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JClar_iSCSIPortalGroup(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      // propertyNames is handed on as given, including the null that the factory's short forms
      // supply.
      super(o, fromGet, propertyNames);
   }

}
