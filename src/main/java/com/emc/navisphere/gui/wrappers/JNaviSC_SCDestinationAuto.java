/*
 * Exposes the properties of a destination object in the CIM model as typed Java getters, plus one
 * association that leads to copy descriptor objects. Every getter follows the same steps: call the
 * inherited testProperty with the property name, read the property by that name from the inherited
 * _naviObject, and convert its value with a type-specific getter. A failed read inside the try
 * block is logged against the NaviSC_SCDestination class and rethrown, so a caller gets either the
 * stored value or the exception. The four constructors only pass their arguments on to the
 * matching JEV_BASE constructors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSC_SCDestinationAuto extends JEV_BASE
{
  /*  CONSTRUCTORS */
  public JNaviSC_SCDestinationAuto ( INaviObject naviObjectIn )
  {
    super ( naviObjectIn ) ;
  }

  /*  CONSTRUCTORS */
  public JNaviSC_SCDestinationAuto ( INaviObject naviObjectIn , boolean checkIn )
  {
    super ( naviObjectIn , checkIn ) ;
  }

  /*  CONSTRUCTORS */
  public JNaviSC_SCDestinationAuto ( INaviObject naviObjectIn , String[] propertiesToRefreshIn )
  {
    super ( naviObjectIn , propertiesToRefreshIn ) ;
  }

  /*  CONSTRUCTORS */
  public JNaviSC_SCDestinationAuto ( INaviObject naviObjectIn , boolean checkIn ,
                                     String[] propertiesToRefreshIn )
  {
    super ( naviObjectIn , checkIn , propertiesToRefreshIn ) ;
  }

  public String sessionName ()
      throws Exception
  {
    // The default is overwritten on success, and a failure rethrows, so a caller never receives
    // this string from a failed read.
    String value = "unavailable";     // default
    // testProperty runs outside the try block, so anything it throws reaches the caller without
    // the log entry written below.
    testProperty ( "sessionName" ) ;
    try
    {
      // The calls are chained, so if any step returns null, the resulting NullPointerException is
      // caught below and logged like any other failure.
      value = _naviObject.getPropertyByName ( "sessionName" ).getValue () .getAsString () ;
    }
    catch ( Exception e )
    {
      // The first argument is the message text and the second is the source tag. Both name the CIM
      // class rather than this Java class.
      JNfxLog.ERROR ( "Exception detected obtaining property sessionName in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public String destWWN ()
      throws Exception
  {
    String value = "unavailable";     // default
    testProperty ( "destWWN" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "destWWN" ).getValue () .getAsString () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property destWWN in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public String destPortNum ()
      throws Exception
  {
    String value = "unavailable";     // default
    testProperty ( "destPortNum" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "destPortNum" ).getValue () .getAsString () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property destPortNum in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long destLUNNum ()
      throws Exception
  {
    // Integer properties here are read with two different getters: destLUNNum, failureStatus and
    // the three type fields use getAsUInt, while blockAddr, transferCount and completionTime use
    // getAsUInt64. Keep the getter that matches each property when adding or editing one.
    long value = 0 ;     // default
    testProperty ( "destLUNNum" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "destLUNNum" ).getValue () .getAsUInt () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property destLUNNum in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public boolean wwnValid ()
      throws Exception
  {
    boolean value = false ;     // default
    testProperty ( "wwnValid" ) ;
    try
    {
      // Boolean properties are read with getAsBool. The default false is never returned from a
      // failed read, because the exception is rethrown.
      value = _naviObject.getPropertyByName ( "wwnValid" ).getValue () .getAsBool () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property wwnValid in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long blockAddr ()
      throws Exception
  {
    long value = 0 ;     // default
    testProperty ( "blockAddr" ) ;
    try
    {
      // Read with getAsUInt64, unlike the getAsUInt properties above.
      value = _naviObject.getPropertyByName ( "blockAddr" ).getValue () .getAsUInt64 () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property blockAddr in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long transferCount ()
      throws Exception
  {
    long value = 0 ;     // default
    testProperty ( "transferCount" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "transferCount" ).getValue () .getAsUInt64 () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property transferCount in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long failureStatus ()
      throws Exception
  {
    long value = 0 ;     // default
    testProperty ( "failureStatus" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "failureStatus" ).getValue () .getAsUInt () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property failureStatus in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long completionTime ()
      throws Exception
  {
    long value = 0 ;     // default
    testProperty ( "completionTime" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "completionTime" ).getValue () .getAsUInt64 () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property completionTime in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long userConnectionType ()
      throws Exception
  {
    long value = 0 ;     // default
    testProperty ( "userConnectionType" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "userConnectionType" ).getValue () .getAsUInt () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property userConnectionType in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long actualConnectionType ()
      throws Exception
  {
    long value = 0 ;     // default
    testProperty ( "actualConnectionType" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "actualConnectionType" ).getValue () .getAsUInt () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property actualConnectionType in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  public long actualLocationType ()
      throws Exception
  {
    long value = 0 ;     // default
    testProperty ( "actualLocationType" ) ;
    try
    {
      value = _naviObject.getPropertyByName ( "actualLocationType" ).getValue () .getAsUInt () ;
    }
    catch ( Exception e )
    {
      JNfxLog.ERROR ( "Exception detected obtaining property actualLocationType in class NaviSC_SCDestination" , "NaviSC_SCDestination" ) ;
      throw e ;
    }
    return value ;
  }

  /**
   * The NaviSC_SCDestination has associations to NaviSC_SCCopyDescriptor instances.
   * This is the route to them.
   * This method returns an array of JNaviSC_SCCopyDescriptor objects, or null when there are none.
   */
  public JNaviSC_SCCopyDescriptor[] NaviSC_SCCopyDescriptorHasDestination ( String[] propertiesToRefreshIn )
  {
    JNaviSC_SCCopyDescriptor[] returnArray = null ;    // default

    // Asks for objects of class NaviSC_SCCopyDescriptor reached through the
    // NaviSC_SCCopyDescriptorHasDestination association, naming the properties to fetch. The
    // returned values are then converted to INaviObject instances.
    INaviObject[] rawArray = CIMAPI.NaviValuesToNaviObjects ( _naviObject.associators ( "NaviSC_SCCopyDescriptorHasDestination" ,
                                                                                   "NaviSC_SCCopyDescriptor" ,
                                                                                   propertiesToRefreshIn )
                                                            ) ;  // rawArray

    // A null result and an empty result both leave returnArray null, so callers test for null
    // rather than for length 0.
    if ( rawArray != null &&
        rawArray.length != 0 )
    {
      int length = rawArray.length ;

      returnArray = new JNaviSC_SCCopyDescriptor [ length ] ;

      for ( int i = 0 ; i < length ; i++ )
      {
        // Each raw object is wrapped in order with the same property list, so index i of the
        // result matches index i of rawArray.
        returnArray [ i ] = JNaviSC_SCCopyDescriptorFactory.Create ( rawArray [ i ] ,
                                                                     propertiesToRefreshIn
                                                                   ) ;  // JNaviSC_SCCopyDescriptorFactory.Create
      }  // for
    }  // rawArray != null ...
    return returnArray ;
  }  // NaviSC_SCCopyDescriptorHasDestination

} // public class JNaviSC_SCDestinationAuto

// End of file.
