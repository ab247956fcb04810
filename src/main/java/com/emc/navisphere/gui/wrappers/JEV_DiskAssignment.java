/*
 * Declares JEV_DiskAssignment as a subclass of JEV_DiskAssignmentAuto that adds nothing: each of
 * its four constructors forwards the wrapped object, fromCache flag and property list unchanged to
 * the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*** 
 * EV_DiskAssignment
 */
public class JEV_DiskAssignment extends JEV_DiskAssignmentAuto
{
  public JEV_DiskAssignment(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_DiskAssignment(INaviObject naviObject, boolean fromCache)
  {
    super(naviObject, fromCache);
  }

  public JEV_DiskAssignment(INaviObject naviObject, String[] propertiesToInit)
  {
    super(naviObject, propertiesToInit);
  }

  public JEV_DiskAssignment(INaviObject naviObject, boolean fromCache, String[] propertiesToInit)
  {
    super(naviObject, fromCache, propertiesToInit);
  }
}
