/*
 * Wraps objects whose class name is EMC_UEM_SnapSet. Its constructors only forward to
 * JEMC_UEM_SnapSetAuto, which holds all of its properties and associations, and
 * JEMC_UEM_SnapSetLeaf extends it in turn.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_SnapSet
   extends JEMC_UEM_SnapSetAuto
{
// Constructors
   public JEMC_UEM_SnapSet(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_SnapSet(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_SnapSet(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_SnapSet(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

}
