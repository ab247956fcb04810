/*
 * Adds the CIM_ManagedSystemElement properties to the JCIM_ManagedElement wrapper, so instances
 * also carry Caption, Description and ElementName. The scalar getters share one pattern:
 * testProperty on the name, a lookup of that name on _naviObject, then a getAsString or getAsInt
 * conversion. The two array getters fetch the value with getAsArray and convert each element, in
 * index order, into a new array of the same length. Each failure inside a lookup or conversion is
 * logged through JNfxLog with the property and class names and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Auto-generated Items for CIM_ManagedSystemElement
 */

public class JCIM_ManagedSystemElementAuto extends JCIM_ManagedElement {

  /**
   * The constructors only forward to JCIM_ManagedElement with the same argument shapes, which
   * passes the property list and force flag down the chain to JEV_BASE unchanged.
   */
  public JCIM_ManagedSystemElementAuto( INaviObject naviObject ) {
    super( naviObject );
  }

  public JCIM_ManagedSystemElementAuto( INaviObject naviObject, boolean force ) {
    super( naviObject, force );
  }

  public JCIM_ManagedSystemElementAuto( INaviObject naviObject, String[] properties ) {
    super( naviObject, properties );
  }
  
  public JCIM_ManagedSystemElementAuto( INaviObject naviObject, boolean force, String[] properties ) {
    super( naviObject, force, properties);
  }

  public String InstallDate()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "InstallDate" );

    try {
      defaultValue = _naviObject.getPropertyByName( "InstallDate" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property InstallDate in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  public String Name()
      throws Exception {
    String defaultValue = "unavailable";
    testProperty( "Name" );

    try {
      defaultValue = _naviObject.getPropertyByName( "Name" ).getValue().getAsString();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property Name in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Returns one int for each element of the OperationalStatus array, in the same order. For
   * example, three reported values give a three-element array, and an empty value gives a
   * zero-length array rather than null.
   */
  public int[] OperationalStatus()
      throws Exception {
    int defaultValue[] = null;
    testProperty( "OperationalStatus" );

    try {
      INaviValue[] vals = _naviObject.getPropertyByName( "OperationalStatus" ).getValue().getAsArray();
      defaultValue = new int[vals.length];
      // If getAsInt throws on an element, the partly filled array is dropped and the exception
      // goes to the catch below.
      for (int i = 0; i < vals.length; i++) {
        defaultValue[i] = vals[i].getAsInt();
      }
    } catch (Exception e) {
      // The log's second argument is the class name, which every getter in this class shares,
      // while the message names the property.
      JNfxLog.ERROR( "Exception detected obtaining property OperationalStatus in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * Uses the same element-by-element copy as OperationalStatus but with getAsString, so index i of
   * the result comes from element i of the value.
   */
  public String[] StatusDescriptions()
      throws Exception {
    String defaultValue[] = null;
    testProperty( "StatusDescriptions" );

    try {
      INaviValue[] vals = _naviObject.getPropertyByName( "StatusDescriptions" ).getValue().getAsArray();
      defaultValue = new String[vals.length];
      for (int i = 0; i < vals.length; i++) {
        defaultValue[i] = vals[i].getAsString();
      }
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property StatusDescriptions in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  /**
   * The five int status getters from here on each read a single value with getAsInt and return the
   * number as the object reports it, without mapping it to a name.
   */
  public int HealthState()
      throws Exception {
    int defaultValue = 0;
    testProperty( "HealthState" );

    try {
      defaultValue = _naviObject.getPropertyByName( "HealthState" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property HealthState in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  public int PrimaryStatus()
      throws Exception {
    int defaultValue = 0;
    testProperty( "PrimaryStatus" );

    try {
      defaultValue = _naviObject.getPropertyByName( "PrimaryStatus" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property PrimaryStatus in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  public int DetailedStatus()
      throws Exception {
    int defaultValue = 0;
    testProperty( "DetailedStatus" );

    try {
      defaultValue = _naviObject.getPropertyByName( "DetailedStatus" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property DetailedStatus in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  public int OperatingStatus()
      throws Exception {
    int defaultValue = 0;
    testProperty( "OperatingStatus" );

    try {
      defaultValue = _naviObject.getPropertyByName( "OperatingStatus" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property OperatingStatus in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

  public int CommunicationStatus()
      throws Exception {
    int defaultValue = 0;
    testProperty( "CommunicationStatus" );

    try {
      defaultValue = _naviObject.getPropertyByName( "CommunicationStatus" ).getValue().getAsInt();
    } catch (Exception e) {
      JNfxLog.ERROR( "Exception detected obtaining property CommunicationStatus in class CIM_ManagedSystemElement", "CIM_ManagedSystemElement" );
      throw e;
    }
    return defaultValue;
  }

}
