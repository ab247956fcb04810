package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The wrapper factory class <code>JEV_NestLoopStateFactory</code> provides methods to
 * create a wrapper class <code>JEV_NestLoopState</code> for an <code>INaviObject</code> object of the class
 * <code>EV_NestLoopState</code>.
 */
public class JEV_NestLoopStateFactory
{

  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestLoopState</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * <p> @return The wrapper class <code>JEV_NestLoopState</code>, or <code>null</code>. 
   */
  public static JEV_NestLoopState Create(INaviObject naviobject)
  {
    // Uses eager loading with no keys.
    return Create(naviobject, false, null);
  }//end Create 


  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestLoopState</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * <p> @return The wrapper class <code>JEV_NestLoopState</code>, or <code>null</code>. 
   */
  public static JEV_NestLoopState Create(INaviObject naviobject, boolean lazy)
  {
    return Create(naviobject, lazy, null);
  }//end Create 


  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestLoopState</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p> @return The wrapper class <code>JEV_NestLoopState</code>, or <code>null</code>. 
   */
  public static JEV_NestLoopState Create(INaviObject naviobject, String[] keys)
  {
    // Supplying keys always forces lazy mode. To pass keys with lazy false, use the four-argument
    // overload.
    return Create(naviobject, true, keys);
  }//end Create 


  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestLoopState</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p> @return The wrapper class <code>JEV_NestLoopState</code>, or <code>null</code>. 
   */
  public static JEV_NestLoopState Create(INaviObject naviobject, boolean lazy, String[] keys)
  {
    JEV_NestLoopState nestLoopState = null;
    // A null naviobject throws NullPointerException here. Any class name other than exactly
    // "EV_NestLoopState" yields null, including subclass names, so callers must check the result.
    String cname = naviobject.getInstanceName().getClassName();
    if (cname.equals("EV_NestLoopState"))
    {
       nestLoopState = new JEV_NestLoopState(naviobject, lazy, keys);
    }//end if
    return nestLoopState;
  }//end Create 


}//end JEV_NestLoopStateFactory
