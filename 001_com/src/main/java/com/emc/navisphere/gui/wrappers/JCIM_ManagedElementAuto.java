/*
 * Exposes three text properties of a wrapped INaviObject as typed getters on top of JEV_BASE. Each
 * getter first calls testProperty with the property name, then looks up the property of that same
 * name on _naviObject and converts its value with getAsString. A failure inside the lookup or
 * conversion is written to JNfxLog with the property and class names and then rethrown unchanged,
 * so callers see the original exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Auto-generated Items for CIM_ManagedElement
 */

public class JCIM_ManagedElementAuto extends JEV_BASE {

  /**
   * Each of the four constructors hands its arguments straight to the matching JEV_BASE
   * constructor and adds no state.
   */
  public JCIM_ManagedElementAuto( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_ManagedElementAuto( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }
  
  public JCIM_ManagedElementAuto( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_ManagedElementAuto( INaviObject naviObject, boolean force, String[] properties ) {
    super(naviObject, force, properties);
  }                               
  
  public String Caption()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "Caption" );

    // testProperty runs before this try, so an exception it raises reaches the caller without the
    // log entry below.
    try {
      defaultValue = _naviObject.getPropertyByName( "Caption" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property Caption in class CIM_ManagedElement", "CIM_ManagedElement" );
      throw e;
    }
    return defaultValue;
  }

  public String Description()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "Description" );

    try {
      defaultValue = _naviObject.getPropertyByName( "Description" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property Description in class CIM_ManagedElement", "CIM_ManagedElement" );
      throw e;
    }
    return defaultValue;
  }

  public String ElementName()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "ElementName" );

    try {
      defaultValue = _naviObject.getPropertyByName( "ElementName" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property ElementName in class CIM_ManagedElement", "CIM_ManagedElement" );
      throw e;
    }
    return defaultValue;
  }

}
