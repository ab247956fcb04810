/*
 * Provides the JEMC_UEM_StorageVolume layer above JEMC_UEM_StorageVolumeAuto, and its constructors
 * only forward to it. JEMC_UEM_SnapAuto extends JEMC_StorageVolume directly rather than this
 * class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_StorageVolume
   extends JEMC_UEM_StorageVolumeAuto
{
// Constructors
   public JEMC_UEM_StorageVolume(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_StorageVolume(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_StorageVolume(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_StorageVolume(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

}
