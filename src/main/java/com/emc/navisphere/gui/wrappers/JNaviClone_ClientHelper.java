/*
 * Concrete clone-helper wrapper that adds nothing of its own. Each constructor forwards its
 * arguments unchanged to JNaviClone_ClientHelperAuto, which holds the remote method calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviClone_ClientHelper extends JNaviClone_ClientHelperAuto
{
  public JNaviClone_ClientHelper(INaviObject _no)
  {
    super(_no);
  }
  
  public JNaviClone_ClientHelper(INaviObject _no, boolean lp)
  {
    super(_no, lp);
  }
  
  public JNaviClone_ClientHelper(INaviObject _no, String[] lsa1)
  {
    super(_no, lsa1);
  }
  
  public JNaviClone_ClientHelper(INaviObject _no, boolean lp, String[] lsa1)
  {
    super(_no, lp, lsa1);
  }
}
