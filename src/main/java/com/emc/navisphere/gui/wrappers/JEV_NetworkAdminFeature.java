package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper that adds nothing to JEV_NetworkAdminFeatureAuto. Each of the four constructors passes
 * naviobject, lazy and keys through unchanged, with the meanings documented on them.
 */
public class JEV_NetworkAdminFeature extends JEV_NetworkAdminFeatureAuto
{

  /**
   * Constructor for <code>JEV_NetworkAdminFeature</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * <p>
   */
  public JEV_NetworkAdminFeature(INaviObject naviobject)
  {
    super(naviobject);
  }//end constructor


  /**
   * Constructor for <code>JEV_NetworkAdminFeature</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * <p>
   */
  public JEV_NetworkAdminFeature(INaviObject naviobject, boolean lazy)
  {
    super(naviobject, lazy);
  }//end constructor


  /**
   * Constructor for <code>JEV_NetworkAdminFeature</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p>
   */
  public JEV_NetworkAdminFeature(INaviObject naviobject, String[] keys)
  {
    super(naviobject, keys);
  }//end constructor


  /**
   * Constructor for <code>JEV_NetworkAdminFeature</code>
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
  public JEV_NetworkAdminFeature(INaviObject naviobject, boolean lazy, String[] keys)
  {
    super(naviobject, lazy, keys);
  }//end constructor


}//end JEV_NetworkAdminFeature
