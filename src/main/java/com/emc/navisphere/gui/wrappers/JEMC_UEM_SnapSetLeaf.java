/*
 * Wraps objects whose class name is EMC_UEM_SnapSetLeaf. JEMC_UEM_SnapSetLeafFactory builds it,
 * and its constructors only forward to JEMC_UEM_SnapSetLeafAuto, so it adds nothing to
 * JEMC_UEM_SnapSet.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapSetLeaf
   extends JEMC_UEM_SnapSetLeafAuto
{
// Constructors
   public JEMC_UEM_SnapSetLeaf(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_SnapSetLeaf(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_SnapSetLeaf(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_SnapSetLeaf(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

}
