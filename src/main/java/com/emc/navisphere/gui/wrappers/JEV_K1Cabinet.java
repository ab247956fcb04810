/*
 * A thin subclass of JEV_K1CabinetAuto whose four constructors only pass their arguments on
 * unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*
* Model of a K1Cabinet.
*/

public class JEV_K1Cabinet extends JEV_K1CabinetAuto  {

  /**
   * The forms differ only in whether bExists and association names are supplied.
   */
  public JEV_K1Cabinet( INaviObject naviObject)  {

    super(naviObject);
  }

  public JEV_K1Cabinet( INaviObject naviObject , boolean bExists)  {

    super(naviObject, bExists);
  }
  public JEV_K1Cabinet( INaviObject naviObject , String[] astrAssocNodes)  {

    super(naviObject, astrAssocNodes);
  }

  public JEV_K1Cabinet( INaviObject naviObject , boolean bExists, String[] astrAssocNodes)  {

    super(naviObject, bExists, astrAssocNodes);
  }

}
