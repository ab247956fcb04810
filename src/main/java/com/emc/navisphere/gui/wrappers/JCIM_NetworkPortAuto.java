/*
 * Adds the CIM_NetworkPort properties to the JCIM_LogicalPort wrapper, covering port number, link
 * technology, addresses, the duplex and sensing flags, and transmission unit sizes. Each getter
 * calls testProperty with the property name, fetches that property from _naviObject and converts
 * it with getAsInt, getAsString, getAsBool, getAsUInt64 or getAsArray. Any failure during the
 * lookup or conversion is logged to JNfxLog under the CIM_NetworkPort label and rethrown, so a
 * caller either gets the converted value or the original exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Auto-generated Items for CIM_NetworkPort
 */

public class JCIM_NetworkPortAuto extends JCIM_LogicalPort {

  /**
   * The constructors forward unchanged to JCIM_LogicalPort and add no state.
   */
  public JCIM_NetworkPortAuto( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_NetworkPortAuto( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_NetworkPortAuto( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_NetworkPortAuto( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

  /**
   * PortNumber is returned as reported, with no range check.
   */
  public int PortNumber()
      throws Exception {
    int defaultValue = 0;
    testProperty( "PortNumber" );

    try {
      defaultValue = _naviObject.getPropertyByName( "PortNumber" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property PortNumber in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Returns the raw LinkTechnology code; OtherLinkTechnology is read by its own getter and is not
   * combined with it here.
   */
  public int LinkTechnology()
      throws Exception {
    int defaultValue = 0;
    testProperty( "LinkTechnology" );

    try {
      defaultValue = _naviObject.getPropertyByName( "LinkTechnology" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property LinkTechnology in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  public String OtherLinkTechnology()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "OtherLinkTechnology" );

    try {
      defaultValue = _naviObject.getPropertyByName( "OtherLinkTechnology" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property OtherLinkTechnology in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * PermanentAddress is a single string, whereas NetworkAddresses below is a list; the two are
   * separate lookups and are not checked against each other.
   */
  public String PermanentAddress()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "PermanentAddress" );

    try {
      defaultValue = _naviObject.getPropertyByName( "PermanentAddress" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property PermanentAddress in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Copies each element with getAsString into a new array of the same length. For example, a value
   * holding two addresses yields a two-element String array in the same order, and an empty value
   * yields a zero-length array.
   */
  public String[] NetworkAddresses()
      throws Exception {
    String defaultValue[] = null;
    testProperty( "NetworkAddresses" );

    try {
      INaviValue[] vals = _naviObject.getPropertyByName( "NetworkAddresses" ).getValue().getAsArray();
      defaultValue = new String[vals.length];
      for (int i = 0; i < vals.length; i++) {
        defaultValue[i] = vals[i].getAsString();
      }
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property NetworkAddresses in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * FullDuplex and AutoSense use getAsBool; a value that fails to convert throws the exception
   * after logging instead of falling back to false.
   */
  public boolean FullDuplex()
      throws Exception {
    boolean defaultValue = false;
    testProperty( "FullDuplex" );

    try {
      defaultValue = _naviObject.getPropertyByName( "FullDuplex" ).getValue().getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property FullDuplex in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  public boolean AutoSense()
      throws Exception {
    boolean defaultValue = false;
    testProperty( "AutoSense" );

    try {
      defaultValue = _naviObject.getPropertyByName( "AutoSense" ).getValue().getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property AutoSense in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * The supported and active transmission unit sizes are independent getAsUInt64 reads into a
   * long; nothing here checks that the active size stays within the supported one.
   */
  public long SupportedMaximumTransmissionUnit()
      throws Exception {
    long defaultValue = 0L;
    testProperty( "SupportedMaximumTransmissionUnit" );

    try {
      defaultValue = _naviObject.getPropertyByName( "SupportedMaximumTransmissionUnit" ).getValue().getAsUInt64();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property SupportedMaximumTransmissionUnit in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

  public long ActiveMaximumTransmissionUnit()
      throws Exception {
    long defaultValue = 0L;
    testProperty( "ActiveMaximumTransmissionUnit" );

    try {
      defaultValue = _naviObject.getPropertyByName( "ActiveMaximumTransmissionUnit" ).getValue().getAsUInt64();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property ActiveMaximumTransmissionUnit in class CIM_NetworkPort", "CIM_NetworkPort" );
      throw e;
    }
    return defaultValue;
  }

}
