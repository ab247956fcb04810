/*
 * Adds the CIM_LogicalDevice properties on top of JCIM_EnabledLogicalElement: four text
 * identifiers, two string arrays, an int array and one int. Each getter calls testProperty with
 * the property name, fetches that property from _naviObject and converts its value; arrays are
 * copied element by element into a new Java array. Any exception from the lookup or conversion is
 * logged to JNfxLog under the CIM_LogicalDevice label and rethrown to the caller.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Auto-generated Items for CIM_LogicalDevice
 */

public class JCIM_LogicalDeviceAuto extends JCIM_EnabledLogicalElement {

  /**
   * The constructors forward all their arguments to JCIM_EnabledLogicalElement and keep no state
   * of their own.
   */
  public JCIM_LogicalDeviceAuto( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_LogicalDeviceAuto( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_LogicalDeviceAuto( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_LogicalDeviceAuto( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

  /**
   * SystemCreationClassName, SystemName, CreationClassName and DeviceID below all follow the same
   * string pattern; only the name that is looked up and the log message differ.
   */
  public String SystemCreationClassName()
      throws Exception {
    String defaultValue = "unavailable";
    // This call runs before the try, so an exception raised here is not logged by this method.
    testProperty( "SystemCreationClassName" );

    try {
      defaultValue = _naviObject.getPropertyByName( "SystemCreationClassName" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property SystemCreationClassName in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

  public String SystemName()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "SystemName" );

    try {
      defaultValue = _naviObject.getPropertyByName( "SystemName" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property SystemName in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

  public String CreationClassName()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "CreationClassName" );

    try {
      defaultValue = _naviObject.getPropertyByName( "CreationClassName" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property CreationClassName in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

  public String DeviceID()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "DeviceID" );

    try {
      defaultValue = _naviObject.getPropertyByName( "DeviceID" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property DeviceID in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Converts each element with getAsString. A two-element value yields a two-element String array,
   * and an empty value yields an empty array rather than null.
   */
  public String[] OtherIdentifyingInfo()
      throws Exception {
    String defaultValue[] = null;
    testProperty( "OtherIdentifyingInfo" );

    try {
      INaviValue[] vals = _naviObject.getPropertyByName( "OtherIdentifyingInfo" ).getValue().getAsArray();
      defaultValue = new String[vals.length];
      for (int i = 0; i < vals.length; i++) {
        defaultValue[i] = vals[i].getAsString();
      }
    } catch (Exception e) {
      // The log line is written before the rethrow, so this getter records each failure once even
      // when the caller also logs it.
      JNfxLog.ERROR( "Exception detected obtaining property OtherIdentifyingInfo in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Uses the same element-wise copy as OtherIdentifyingInfo; the lengths of the two results are
   * not compared here.
   */
  public String[] IdentifyingDescriptions()
      throws Exception {
    String defaultValue[] = null;
    testProperty( "IdentifyingDescriptions" );

    try {
      INaviValue[] vals = _naviObject.getPropertyByName( "IdentifyingDescriptions" ).getValue().getAsArray();
      defaultValue = new String[vals.length];
      for (int i = 0; i < vals.length; i++) {
        defaultValue[i] = vals[i].getAsString();
      }
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property IdentifyingDescriptions in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Works like the other array getters but with getAsInt, so every element must convert to an int
   * or the whole call fails after logging.
   */
  public int[] AdditionalAvailability()
      throws Exception {
    int defaultValue[] = null;
    testProperty( "AdditionalAvailability" );

    try {
      INaviValue[] vals = _naviObject.getPropertyByName( "AdditionalAvailability" ).getValue().getAsArray();
      defaultValue = new int[vals.length];
      for (int i = 0; i < vals.length; i++) {
        defaultValue[i] = vals[i].getAsInt();
      }
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property AdditionalAvailability in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Returns the raw int reported for LocationIndicator; no range check is applied.
   */
  public int LocationIndicator()
      throws Exception {
    int defaultValue = 0;
    testProperty( "LocationIndicator" );

    try {
      defaultValue = _naviObject.getPropertyByName( "LocationIndicator" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property LocationIndicator in class CIM_LogicalDevice", "CIM_LogicalDevice" );
      throw e;
    }
    return defaultValue;
  }

}
