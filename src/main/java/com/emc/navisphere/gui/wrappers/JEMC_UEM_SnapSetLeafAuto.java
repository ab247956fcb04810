/*
 * Sits between JEMC_UEM_SnapSet and JEMC_UEM_SnapSetLeaf in the class chain. Each of its four
 * constructors passes its arguments unchanged to the JEMC_UEM_SnapSet constructor of the same
 * shape, and it declares no members of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapSetLeafAuto
   extends JEMC_UEM_SnapSet
{
// Constructors
   public JEMC_UEM_SnapSetLeafAuto(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_SnapSetLeafAuto(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_SnapSetLeafAuto(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_SnapSetLeafAuto(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

}
