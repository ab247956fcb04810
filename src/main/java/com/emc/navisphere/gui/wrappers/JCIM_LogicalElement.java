/*
 * Concrete wrapper for CIM_LogicalElement that adds no members; its four constructors forward to
 * JCIM_LogicalElementAuto, so all its getters come from the classes above it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_LogicalElement extends JCIM_LogicalElementAuto {

  public JCIM_LogicalElement( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_LogicalElement( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_LogicalElement( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_LogicalElement( INaviObject naviObject, boolean force, String[] properties ) {
    super(naviObject, force, properties);
  }

}
