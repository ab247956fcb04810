/*
 * Wraps objects whose class name is EMC_UEM_SnapLeaf. JEMC_UEM_SnapLeafFactory builds it, and its
 * constructors only forward to JEMC_UEM_SnapLeafAuto, so it adds nothing to what JEMC_UEM_Snap
 * provides.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapLeaf
   extends JEMC_UEM_SnapLeafAuto
{
// Constructors
   public JEMC_UEM_SnapLeaf(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_SnapLeaf(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_SnapLeaf(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_SnapLeaf(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

}
