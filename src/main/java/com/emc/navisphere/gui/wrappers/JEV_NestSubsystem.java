package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * The wrapper class <code>JEV_NestSubsystem</code> at this time
 * just delegates to its superclass <code>JEV_NestSubsystemAuto</code>.
 */
public class JEV_NestSubsystem extends JEV_NestSubsystemAuto
{

  /**
   * Constructor for <code>JEV_NestSubsystem</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * <p>
   */
  public JEV_NestSubsystem(INaviObject naviobject)
  {
    // Every constructor passes its arguments unchanged to JEV_NestSubsystemAuto. This class adds
    // no fields and no behaviour of its own.
    super(naviobject);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestSubsystem</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * <p>
   */
  public JEV_NestSubsystem(INaviObject naviobject, boolean lazy)
  {
    super(naviobject, lazy);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestSubsystem</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p>
   */
  public JEV_NestSubsystem(INaviObject naviobject, String[] keys)
  {
    super(naviobject, keys);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestSubsystem</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p>
   */
  public JEV_NestSubsystem(INaviObject naviobject, boolean lazy, String[] keys)
  {
    // This is the overload JEV_NestSubsystemFactory calls, with lazy and keys exactly as its
    // caller supplied them.
    super(naviobject, lazy, keys);
  }//end constructor


}//end JEV_NestSubsystem
