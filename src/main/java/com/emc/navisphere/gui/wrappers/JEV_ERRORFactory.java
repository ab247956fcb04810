/*
 * Builds a JEV_ERROR wrapper around an INaviObject, choosing the wrapper from the object's class
 * name. Every overload ends in the three-argument Create. The two overloads without userProperties
 * default clearDirty to false, while the userProperties overload passes true. The class names
 * EV_ERROR and Navi_Error get a plain JEV_ERROR. Any other name is offered to
 * JEV_MultiErrorFactory first and then to JEV_ExtendedErrorFactory, and null comes back if neither
 * produces a wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//-----------------------------------------------------------------------------
/**
* Factory for creating JEV_ERROR objects.
*/

//-----------------------------------------------------------------------------
public class JEV_ERRORFactory
{
  //-------------------------------------------------------------------------

  public static JEV_ERROR Create(INaviObject naviObject)
  {
      return Create(naviObject, false, null);
  }
  //-------------------------------------------------------------------------

  public static JEV_ERROR Create(INaviObject naviObject, boolean clearDirty )
  {
      return Create(naviObject, clearDirty, null);
  }
  //-------------------------------------------------------------------------

  /**
   * For results held as Object, e.g. the copy made by WrapperUtility.CopyObjectFromValue; the
   * object must be an INaviObject.
   */
  public static JEV_ERROR Create(Object naviObject, boolean clearDirty )
  {
      // The cast throws ClassCastException before any factory logic runs if the argument is not an
      // INaviObject.
      return Create((INaviObject)naviObject, clearDirty, null);
  }
  //-------------------------------------------------------------------------

  public static JEV_ERROR Create(INaviObject naviObject, String[] userProperties)
  {
      // Unlike the other short overloads, this one sets clearDirty to true.
      return Create(naviObject, true, userProperties);
  }
  //-------------------------------------------------------------------------

  public static JEV_ERROR Create(INaviObject naviObject, boolean clearDirty, String[] userProperties)

  {
    JEV_ERROR jEV_ERROR = null;

    String className = naviObject.getInstanceName().getClassName();
    // The match is exact and case-sensitive, so only these two spellings take the plain branch.
    if (className.equals("EV_ERROR") || className.equals("Navi_Error"))
    {
      jEV_ERROR = new JEV_ERROR(naviObject, clearDirty, userProperties);
    } 
    else 
    {
      if ( jEV_ERROR == null ) jEV_ERROR = JEV_MultiErrorFactory.Create(naviObject, clearDirty, userProperties);
      // This is reached with a null value only when the multi-error factory declined the object.
      if ( jEV_ERROR == null ) jEV_ERROR = JEV_ExtendedErrorFactory.Create(naviObject, clearDirty, userProperties);
    }

    // This can be null, so callers must check it before use.
    return jEV_ERROR;
  }
}
