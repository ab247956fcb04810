package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Hand-written layer over JEM_ConfigurationAuto that adds nothing. Each constructor forwards its
 * arguments unchanged. JEM_ConfigurationFactory builds it only for objects whose class name is
 * exactly EM_Configuration.
 */
public class JEM_Configuration extends JEM_ConfigurationAuto
{

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JEM_Configuration(INaviObject o)
   {
      super(o);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   public JEM_Configuration(INaviObject o, boolean fromGet)
   {
      super(o, fromGet);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JEM_Configuration(INaviObject o, String[] propertyNames)
   {
      super(o, propertyNames);
   }

   /////////////////////////////////////////////////////////////////////////////////////////
   // This method construct this object from an INaviObject 
   // selecting which properties are to be retrieved
   public JEM_Configuration(INaviObject o, boolean fromGet, String[] propertyNames)
   {
      super(o, fromGet, propertyNames);
   }

}
