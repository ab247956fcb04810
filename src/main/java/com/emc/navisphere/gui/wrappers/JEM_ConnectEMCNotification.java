package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Hand-written layer over JEM_ConnectEMCNotificationAuto that adds no state or behaviour. Every
 * constructor forwards its arguments unchanged, including a null propertyNames.
 */
public class JEM_ConnectEMCNotification extends JEM_ConnectEMCNotificationAuto
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JEM_ConnectEMCNotification(INaviObject o)
   {
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JEM_ConnectEMCNotification(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JEM_ConnectEMCNotification(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JEM_ConnectEMCNotification(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      // This is the general form. The shorter constructors leave the omitted arguments to the
      // superclass.
      super(o, fromGet, propertyNames);
   }

}
