/*
 * Sits between JEMC_UEM_Snap and JEMC_UEM_SnapLeaf in the class chain. Each of its four
 * constructors passes its arguments unchanged to the JEMC_UEM_Snap constructor of the same shape,
 * and it declares no properties or associations of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapLeafAuto
   extends JEMC_UEM_Snap
{
// Constructors
   public JEMC_UEM_SnapLeafAuto(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_SnapLeafAuto(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_SnapLeafAuto(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_SnapLeafAuto(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

}
