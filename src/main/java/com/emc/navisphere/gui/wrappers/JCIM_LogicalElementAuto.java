/*
 * Defines no getters of its own and only places the CIM_LogicalElement level in the wrapper chain
 * under JCIM_ManagedSystemElement. Each of its four constructor forms forwards its arguments
 * unchanged to that superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Auto-generated Items for CIM_LogicalElement
 */

public class JCIM_LogicalElementAuto extends JCIM_ManagedSystemElement {

  public JCIM_LogicalElementAuto( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_LogicalElementAuto( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }
  
  public JCIM_LogicalElementAuto( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_LogicalElementAuto( INaviObject naviObject, boolean force, String[] properties ) {
    super(naviObject, force, properties);
  }                               
}
