/*
 * Builds the JEMC_UEM_SnapSet wrapper that matches an object's class name and falls back to
 * JEMC_UEM_SnapSetLeafFactory. The shorter overloads end in the three-argument Create, with
 * require false by default and true when only props is passed.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapSetFactory
{
   static public JEMC_UEM_SnapSet Create(INaviObject naviObject)
   {  return Create(naviObject, false, null);  }

   static public JEMC_UEM_SnapSet Create(INaviObject naviObject,
                                                boolean require)
   {  return Create(naviObject, require, null);  }

   static public JEMC_UEM_SnapSet Create(INaviObject naviObject,
                                                String[] props)
   {  return Create(naviObject, true, props);  }

   static public JEMC_UEM_SnapSet Create(INaviObject naviObject,
                                                boolean require,
                                                String[] props)
   {
      JEMC_UEM_SnapSet obj = null;
      String classname = naviObject.getInstanceName().getClassName();
      // An exact, case-sensitive match builds a JEMC_UEM_SnapSet. For EMC_UEM_SnapSetLeaf the test
      // fails, so the leaf factory builds a JEMC_UEM_SnapSetLeaf, a subclass of JEMC_UEM_SnapSet.
      // Any other name yields null.
      if (classname.equals("EMC_UEM_SnapSet"))
      {
         obj = new JEMC_UEM_SnapSet(naviObject, require, props);
      }
      if (obj == null)
      {
         obj = JEMC_UEM_SnapSetLeafFactory.Create(naviObject, require, props);
      }
      return(obj);
   }
}
