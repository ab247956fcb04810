package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JNaviALU_ALUFeature wrappers. It returns null for any object whose class is not exactly
 * NaviALU_ALUFeature.
 */
public class JNaviALU_ALUFeatureFactory
{

  /**
   * Factory Method : creates a NaviALU_ALUFeature wrapper instance.
   * @param    naviObject An object of type INaviObject.
   * @return		 A JNaviALU_ALUFeature object, or null.
   * @see JNaviALU_ALUFeature
   */
  public static JNaviALU_ALUFeature Create(INaviObject naviObject)
  {
    // Without a property list, properties are not retrieved up front.
    return(Create(naviObject, false, null));
  }

  /**
   * Factory Method : creates a NaviALU_ALUFeature wrapper instance.
   * @param    naviObject An object of type INaviObject.
   * @param    retrieveProps A boolean.
   * @return		 A JNaviALU_ALUFeature object, or null.
   * @see JNaviALU_ALUFeature
   */
  public static JNaviALU_ALUFeature Create(INaviObject naviObject, boolean retrieveProps)
  {
    return(Create(naviObject, retrieveProps, null));
  }

  /**
   * Factory Method : creates a NaviALU_ALUFeature wrapper instance.
   * @param    naviObject An object of type INaviObject.
   * @param    propertiesToRetrieve An array of Strings.
   * @return		 A JNaviALU_ALUFeature object, or null.
   * @see JNaviALU_ALUFeature
   */
  public static JNaviALU_ALUFeature Create(INaviObject naviObject, String[] propertiesToRetrieve)
  {
    // Supplying a property list always turns retrieval on.
    return(Create(naviObject, true, propertiesToRetrieve));
  }

  /**
   * Factory Method : creates a NaviALU_ALUFeature wrapper instance.
   * @param    naviObject An object of type INaviObject.
   * @param    retrieveProps A boolean.
   * @param    propertiesToRetrieve An array of Strings.
   * @return		 A JNaviALU_ALUFeature object, or null.
   * @see JNaviALU_ALUFeature
   */
  public static JNaviALU_ALUFeature Create(INaviObject naviObject, boolean retrieveProps, String[] propertiesToRetrieve)
  {
    JNaviALU_ALUFeature naviALU_ALUFeature = null;
    // Only an exact class-name match produces a wrapper. A null naviObject or instance name throws
    // NullPointerException.
    if (naviObject.getInstanceName().getClassName().equals("NaviALU_ALUFeature"))
    {
      naviALU_ALUFeature = new JNaviALU_ALUFeature(naviObject, retrieveProps, propertiesToRetrieve);
    }
    return(naviALU_ALUFeature);
  }

}
