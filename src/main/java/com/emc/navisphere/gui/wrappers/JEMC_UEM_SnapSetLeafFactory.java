/*
 * Builds a JEMC_UEM_SnapSetLeaf only for the exact class name EMC_UEM_SnapSetLeaf and otherwise
 * returns null. JEMC_UEM_SnapSetFactory uses it as its fallback.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapSetLeafFactory
{
   static public JEMC_UEM_SnapSetLeaf Create(INaviObject naviObject)
   {  return Create(naviObject, false, null);  }

   static public JEMC_UEM_SnapSetLeaf Create(INaviObject naviObject,
                                                boolean require)
   {  return Create(naviObject, require, null);  }

   /**
    * Passing props alone sets require to true, while the one-argument form passes false and null.
    */
   static public JEMC_UEM_SnapSetLeaf Create(INaviObject naviObject,
                                                String[] props)
   {  return Create(naviObject, true, props);  }

   static public JEMC_UEM_SnapSetLeaf Create(INaviObject naviObject,
                                                boolean require,
                                                String[] props)
   {
      JEMC_UEM_SnapSetLeaf obj = null;
      String classname = naviObject.getInstanceName().getClassName();
      // There is no further fallback, so a non-matching name returns null to
      // JEMC_UEM_SnapSetFactory and then to callers such as EMC_UEM_SnapSnapSetAssocLeaf in
      // JEMC_UEM_SnapAuto.
      if (classname.equals("EMC_UEM_SnapSetLeaf"))
      {
         obj = new JEMC_UEM_SnapSetLeaf(naviObject, require, props);
      }
      return(obj);
   }
}
