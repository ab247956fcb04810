package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The wrapper factory class <code>JEV_NestSubsystemFactory</code> provides methods to
 * create a wrapper class <code>JEV_NestSubsystem</code> for an <code>INaviObject</code> object of the class
 * <code>EV_NestSubsystem</code>.
 */
public class JEV_NestSubsystemFactory
{

  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestSubsystem</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * <p> @return The wrapper class <code>JEV_NestSubsystem</code>. 
   */
  public static JEV_NestSubsystem Create(INaviObject naviobject)
  {
    return Create(naviobject, false, null);
  }//end Create 


  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestSubsystem</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * <p> @return The wrapper class <code>JEV_NestSubsystem</code>. 
   */
  public static JEV_NestSubsystem Create(INaviObject naviobject, boolean lazy)
  {
    return Create(naviobject, lazy, null);
  }//end Create 


  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestSubsystem</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p> @return The wrapper class <code>JEV_NestSubsystem</code>. 
   */
  public static JEV_NestSubsystem Create(INaviObject naviobject, String[] keys)
  {
    // Supplying keys always selects lazy mode.
    return Create(naviobject, true, keys);
  }//end Create 


  /**
   * Creates a wrapper for an INaviObject
   * of class <code>EV_NestSubsystem</code>; other classes are
   * handed to <code>JEV_K10SubsystemFactory</code>.
   * <p>
   * @param naviobject the INaviObject to be wrapped
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p> @return The wrapper class <code>JEV_NestSubsystem</code>. 
   */
  public static JEV_NestSubsystem Create(INaviObject naviobject, boolean lazy, String[] keys)
  {
    JEV_NestSubsystem nestSubsystem = null;
    // A null naviobject throws NullPointerException here.
    String cname = naviobject.getInstanceName().getClassName();
    if (cname.equals("EV_NestSubsystem"))
    {
       nestSubsystem = new JEV_NestSubsystem(naviobject, lazy, keys);
    }//end if
    else if(nestSubsystem == null) {
      // Every class name other than exactly "EV_NestSubsystem" is passed to
      // JEV_K10SubsystemFactory with the same lazy and keys. Unlike JEV_NestLoopStateFactory, a
      // mismatch does not return null directly; whatever that factory returns is passed back.
      nestSubsystem = JEV_K10SubsystemFactory.Create(naviobject, lazy, keys);
    }

    return nestSubsystem;
  }//end Create 


}//end JEV_NestSubsystemFactory
