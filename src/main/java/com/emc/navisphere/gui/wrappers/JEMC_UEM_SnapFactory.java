/*
 * Builds the JEMC_UEM_Snap wrapper that matches an object's class name and falls back to
 * JEMC_UEM_SnapLeafFactory. The shorter overloads all end in the three-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapFactory
{
   static public JEMC_UEM_Snap Create(INaviObject naviObject)
   {  return Create(naviObject, false, null);  }

   static public JEMC_UEM_Snap Create(INaviObject naviObject,
                                                boolean require)
   {  return Create(naviObject, require, null);  }

   /**
    * Passing props alone sets require to true, while the one-argument form uses false and null
    * props.
    */
   static public JEMC_UEM_Snap Create(INaviObject naviObject,
                                                String[] props)
   {  return Create(naviObject, true, props);  }

   static public JEMC_UEM_Snap Create(INaviObject naviObject,
                                                boolean require,
                                                String[] props)
   {
      JEMC_UEM_Snap obj = null;
      String classname = naviObject.getInstanceName().getClassName();
      // equals is exact and case-sensitive. For the name EMC_UEM_SnapLeaf this test fails and obj
      // stays null, so the leaf factory returns a JEMC_UEM_SnapLeaf, which is a JEMC_UEM_Snap
      // subclass. Any other name gives null.
      if (classname.equals("EMC_UEM_Snap"))
      {
         obj = new JEMC_UEM_Snap(naviObject, require, props);
      }
      if (obj == null)
      {
         obj = JEMC_UEM_SnapLeafFactory.Create(naviObject, require, props);
      }
      return(obj);
   }
}
