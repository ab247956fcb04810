/*
 * Concrete wrapper for CIM_ManagedSystemElement that adds no members; each of its four
 * constructors passes its arguments unchanged to JCIM_ManagedSystemElementAuto and inherits its
 * status and name getters.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_ManagedSystemElement extends JCIM_ManagedSystemElementAuto {

  public JCIM_ManagedSystemElement( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_ManagedSystemElement( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }
  
  public JCIM_ManagedSystemElement( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_ManagedSystemElement( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }                               

}
