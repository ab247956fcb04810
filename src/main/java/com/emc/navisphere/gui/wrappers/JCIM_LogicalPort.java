/*
 * Concrete wrapper for CIM_LogicalPort that adds nothing to JCIM_LogicalPortAuto; its four
 * constructors pass their arguments through, so it carries the speed, port type and logical-device
 * getters.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_LogicalPort extends JCIM_LogicalPortAuto {

  public JCIM_LogicalPort( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_LogicalPort( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_LogicalPort( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_LogicalPort( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

}
