/*
 * Sits between JEMC_StorageVolume and JEMC_UEM_StorageVolume. Each of its four constructors passes
 * its arguments unchanged to the JEMC_StorageVolume constructor of the same shape, and it adds no
 * properties or associations.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_StorageVolumeAuto
   extends JEMC_StorageVolume
{
// Constructors
   public JEMC_UEM_StorageVolumeAuto(INaviObject naviObject)
   {  super(naviObject);  }

   public JEMC_UEM_StorageVolumeAuto(INaviObject naviObject, boolean require)
   {  super(naviObject, require);  }

   public JEMC_UEM_StorageVolumeAuto(INaviObject naviObject, String[] props)
   {  super(naviObject, props);  }

   public JEMC_UEM_StorageVolumeAuto(INaviObject naviObject,
                            boolean require,
                            String[] props)
   {  super(naviObject, require, props);  }

}
