/*
 * Concrete wrapper for CIM_ManagedElement that adds no members; its four constructors pass their
 * arguments to JCIM_ManagedElementAuto, which supplies the Caption, Description and ElementName
 * getters.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ManagedElement extends JCIM_ManagedElementAuto {

  public JCIM_ManagedElement( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_ManagedElement( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_ManagedElement( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_ManagedElement( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

}
