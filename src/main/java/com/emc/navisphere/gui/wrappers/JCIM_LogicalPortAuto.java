/*
 * Adds the CIM_LogicalPort properties to the JCIM_LogicalDevice wrapper: three speeds read as
 * long, two int codes and one text field. Each getter calls testProperty with the property name,
 * fetches that property from _naviObject and converts it with getAsUInt64, getAsInt or
 * getAsString. Any failure inside the lookup or conversion is logged to JNfxLog under the
 * CIM_LogicalPort label and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Auto-generated Items for CIM_LogicalPort
 */

public class JCIM_LogicalPortAuto extends JCIM_LogicalDevice {

  /**
   * The constructors only forward to JCIM_LogicalDevice with the same arguments.
   */
  public JCIM_LogicalPortAuto( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_LogicalPortAuto( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_LogicalPortAuto( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_LogicalPortAuto( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

  /**
   * Reads Speed through getAsUInt64 into a Java long, which is signed, and returns the number as
   * converted, with no unit scaling.
   */
  public long Speed()
      throws Exception {
    long defaultValue = 0L;
    testProperty( "Speed" );

    try {
      defaultValue = _naviObject.getPropertyByName( "Speed" ).getValue().getAsUInt64();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property Speed in class CIM_LogicalPort", "CIM_LogicalPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * MaxSpeed and RequestedSpeed use the same getAsUInt64 path as Speed and are independent reads;
   * nothing here checks that Speed stays at or below MaxSpeed.
   */
  public long MaxSpeed()
      throws Exception {
    long defaultValue = 0L;
    testProperty( "MaxSpeed" );

    try {
      defaultValue = _naviObject.getPropertyByName( "MaxSpeed" ).getValue().getAsUInt64();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property MaxSpeed in class CIM_LogicalPort", "CIM_LogicalPort" );
      throw e;
    }
    return defaultValue;
  }

  public long RequestedSpeed()
      throws Exception {
    long defaultValue = 0L;
    testProperty( "RequestedSpeed" );

    try {
      defaultValue = _naviObject.getPropertyByName( "RequestedSpeed" ).getValue().getAsUInt64();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property RequestedSpeed in class CIM_LogicalPort", "CIM_LogicalPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * UsageRestriction is returned as an int code without any mapping.
   */
  public int UsageRestriction()
      throws Exception {
    int defaultValue = 0;
    testProperty( "UsageRestriction" );

    try {
      defaultValue = _naviObject.getPropertyByName( "UsageRestriction" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property UsageRestriction in class CIM_LogicalPort", "CIM_LogicalPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * PortType is returned as the raw int code; OtherPortType is a separate lookup and is not
   * consulted here.
   */
  public int PortType()
      throws Exception {
    int defaultValue = 0;
    testProperty( "PortType" );

    try {
      defaultValue = _naviObject.getPropertyByName( "PortType" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property PortType in class CIM_LogicalPort", "CIM_LogicalPort" );
      throw e;
    }
    return defaultValue;
  }

  public String OtherPortType()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "OtherPortType" );

    try {
      defaultValue = _naviObject.getPropertyByName( "OtherPortType" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property OtherPortType in class CIM_LogicalPort", "CIM_LogicalPort" );
      throw e;
    }
    return defaultValue;
  }

}
