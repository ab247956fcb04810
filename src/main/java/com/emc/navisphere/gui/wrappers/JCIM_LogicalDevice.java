/*
 * Concrete wrapper for CIM_LogicalDevice objects that adds nothing to JCIM_LogicalDeviceAuto; its
 * four constructors pass their arguments through unchanged, so it inherits every getter.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_LogicalDevice extends JCIM_LogicalDeviceAuto {

  public JCIM_LogicalDevice( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_LogicalDevice( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_LogicalDevice( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_LogicalDevice( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

}
