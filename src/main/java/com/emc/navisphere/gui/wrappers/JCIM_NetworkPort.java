/*
 * Concrete wrapper for CIM_NetworkPort that adds nothing to JCIM_NetworkPortAuto; its four
 * constructors forward their arguments, so it offers every getter from the classes above it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_NetworkPort extends JCIM_NetworkPortAuto {

  public JCIM_NetworkPort( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_NetworkPort( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_NetworkPort( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_NetworkPort( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

}
