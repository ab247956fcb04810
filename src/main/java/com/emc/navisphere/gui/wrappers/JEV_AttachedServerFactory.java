/*
 * Builds JEV_AttachedServer wrappers. The shorter overloads fill in defaults and call the
 * four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_AttachedServerFactory 
{
  public static JEV_AttachedServer Create(INaviObject naviObject)
  {
    return Create(naviObject, false, null);
  }

  public static JEV_AttachedServer Create(INaviObject naviObject, boolean getAssociations)
  {
    return Create(naviObject, getAssociations, null);
  }

  public static JEV_AttachedServer Create(INaviObject naviObject, String[] ignoredClasses)
  {
    // Passing an ignore list turns association loading on.
    return Create(naviObject, true, ignoredClasses);
  }

  public static JEV_AttachedServer Create(INaviObject naviObject, boolean getAssociations, String[] ignoredClasses)
  {
    JEV_AttachedServer retValue = null;

    // The class name must match exactly (case-sensitive); any other class gives null rather than
    // an exception.
    if(naviObject.getInstanceName().getClassName().equals("EV_AttachedServer"))
    {
      retValue = new JEV_AttachedServer(naviObject, getAssociations, ignoredClasses);
    }

    return retValue;
  }
}
