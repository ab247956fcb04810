/*
 * Wraps one remote managed object, held in the inherited _naviObject, so that Java callers can
 * read its properties, invoke its remote methods and follow its associations to related objects.
 * Each method has a Java signature. It builds a list of named Param values, passes them to
 * executeMethod or getPropertyByName, and turns any returned value into a JNavi_Error through
 * WrapperUtility and JNavi_ErrorFactory. Methods with results scan the output parameter list by
 * name and write the values back into caller-supplied one-element arrays or Vectors.
 * pingNetworkNode writes a command identifier that getCommandResults and terminateCommand both
 * send under the same wire name, CommandID.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Declares no fields of its own, so every call works on state inherited from JEV_Feature, chiefly
 * _naviObject, which each method reads and none reassigns.
 */
public class JNaviConnection_FeatureAuto extends JEV_Feature
{

  /**
   * Each of the four constructors forwards its arguments unchanged to the matching JEV_Feature
   * constructor. Any meaning of the flag, onClient and notes arguments lives there.
   */
  public JNaviConnection_FeatureAuto ( INaviObject naviObject )
  {
    super( naviObject );
  }

  public JNaviConnection_FeatureAuto ( INaviObject naviObject, boolean flag )
  {
    super( naviObject, flag );
  }

  public JNaviConnection_FeatureAuto( INaviObject naviObject, String[] notes )
  {
    super( naviObject, notes );
  }

  public JNaviConnection_FeatureAuto(
    INaviObject naviObject, boolean onClient, String[] notes )
  {
    super( naviObject, onClient, notes );
  }

  /**
   * Reads the string property featureID. Any failure is logged and rethrown, so the initial
   * "unavailable" can never reach the caller; the method either returns the remote string or
   * throws.
   */
  public String featureID() throws Exception
  {
    String featureID = "unavailable";
    // testProperty runs before the read and outside the try block, so anything it throws passes
    // straight to the caller without the log entry written below.
    testProperty ("featureID");
    try
    {
      // A failure anywhere in this chain is caught by the handler below: a missing property, an
      // absent value, or a value that cannot be read as a string.
      featureID = _naviObject.getPropertyByName( "featureID" ).
        getValue().getAsString();
    }catch( Exception obj_Exception )
    {
      // The message and source tag name NaviConnection_Feature rather than this Java class, so log
      // searches must use that name.
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "featureID in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      // Rethrowing after logging keeps the error visible to the caller; the local default is
      // discarded.
      throw( obj_Exception );
    }
    return( featureID );
  }

  /**
   * Same pattern as featureID, but the value is read with getAsBool. The false initialiser is
   * never returned, because the read either succeeds or the exception is rethrown.
   */
  public boolean routingIsEnabled() throws Exception
  {
    boolean routingIsEnabled = false;
    testProperty ("routingIsEnabled");
    try
    {
      routingIsEnabled = _naviObject.getPropertyByName( "routingIsEnabled" ).
        getValue().getAsBool();
    }catch( Exception obj_Exception )
    {
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "routingIsEnabled in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      throw( obj_Exception );
    }
    return( routingIsEnabled );
  }

  /**
   * Reads pingIsEnabled as a boolean, using the same check, read, log and rethrow sequence as
   * routingIsEnabled.
   */
  public boolean pingIsEnabled() throws Exception
  {
    boolean pingIsEnabled = false;
    testProperty ("pingIsEnabled");
    try
    {
      pingIsEnabled = _naviObject.getPropertyByName( "pingIsEnabled" ).
        getValue().getAsBool();
    }catch( Exception obj_Exception )
    {
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "pingIsEnabled in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      throw( obj_Exception );
    }
    return( pingIsEnabled );
  }

  /**
   * Reads portSpeedIsEnabled as a boolean; a failed read throws rather than reporting false.
   */
  public boolean portSpeedIsEnabled() throws Exception
  {
    boolean portSpeedIsEnabled = false;
    testProperty ("portSpeedIsEnabled");
    try
    {
      portSpeedIsEnabled = _naviObject.getPropertyByName( "portSpeedIsEnabled" ).
        getValue().getAsBool();
    }catch( Exception obj_Exception )
    {
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "portSpeedIsEnabled in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      throw( obj_Exception );
    }
    return( portSpeedIsEnabled );
  }

  /**
   * Reads mtuIsEnabled as a boolean, following the same sequence as the other boolean getters.
   */
  public boolean mtuIsEnabled() throws Exception
  {
    boolean mtuIsEnabled = false;
    testProperty ("mtuIsEnabled");
    try
    {
      mtuIsEnabled = _naviObject.getPropertyByName( "mtuIsEnabled" ).
        getValue().getAsBool();
    }catch( Exception obj_Exception )
    {
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "mtuIsEnabled in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      throw( obj_Exception );
    }
    return( mtuIsEnabled );
  }

  /**
   * Reads initiatorIsEnabled as a boolean; testProperty must pass before the property is fetched.
   */
  public boolean initiatorIsEnabled() throws Exception
  {
    boolean initiatorIsEnabled = false;
    testProperty ("initiatorIsEnabled");
    try
    {
      initiatorIsEnabled = _naviObject.getPropertyByName( "initiatorIsEnabled" ).
        getValue().getAsBool();
    }catch( Exception obj_Exception )
    {
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "initiatorIsEnabled in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      throw( obj_Exception );
    }
    return( initiatorIsEnabled );
  }

  /**
   * Reads isISCSISupported as a boolean, using the same guarded read as the other getters.
   */
  public boolean isISCSISupported() throws Exception
  {
    boolean isISCSISupported = false;
    testProperty ("isISCSISupported");
    try
    {
      isISCSISupported = _naviObject.getPropertyByName( "isISCSISupported" ).
        getValue().getAsBool();
    }catch( Exception obj_Exception )
    {
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "isISCSISupported in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      throw( obj_Exception );
    }
    return( isISCSISupported );
  }

  /**
   * Reads isFCoESupported as a boolean, using the same guarded read as the other getters.
   */
  public boolean isFCoESupported() throws Exception
  {
    boolean isFCoESupported = false;
    testProperty ("isFCoESupported");
    try
    {
      isFCoESupported = _naviObject.getPropertyByName( "isFCoESupported" ).
        getValue().getAsBool();
    }catch( Exception obj_Exception )
    {
      JNfxLog.ERROR( "Exception detected obtaining property " +
        "isFCoESupported in class NaviConnection_Feature",
        "NaviConnection_Feature" );
      throw( obj_Exception );
    }
    return( isFCoESupported );
  }

  /**
   * Invokes the remote updateNow method. Unlike the later methods, it sends SPID under the
   * upper-case name "SPID" rather than "spid", so any renaming must keep each method's own
   * spelling.
   */
  public JNavi_Error updateNow(
    long SPID,
    boolean waitTillComplete ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_SPID =
      new Param( "SPID",
                 SPID );

    Param parameter_waitTillComplete =
      new Param( "waitTillComplete",
                 waitTillComplete );

    // The array order here is the order in which the parameters reach executeMethod.
    INaviActualParameter inputArray[] =
    {
      parameter_SPID,
      parameter_waitTillComplete
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "updateNow", inputArray, outputValues );

    // A null return from the remote call leaves returnValue null, so callers must treat null as
    // "no error object returned" rather than as an exception.
    if (retValue != null)
    {
      try
      {
        // The raw value is first copied out as a Navi_Error object and then wrapped by the
        // factory. Any conversion failure is logged under the method name and rethrown.
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "updateNow " +
          "obtaining return result",
          "updateNow" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * Invokes addUser with five parameters whose wire names match the Java names exactly. The
   * password travels as a plain string Param together with the ascii flag.
   */
  public JNavi_Error addUser(
    String initiatorName,
    String userName,
    boolean local,
    String password,
    boolean ascii ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_initiatorName =
      new Param( "initiatorName",
                 initiatorName );

    Param parameter_userName =
      new Param( "userName",
                 userName );

    Param parameter_local =
      new Param( "local",
                 local );

    Param parameter_password =
      new Param( "password",
                 password );

    Param parameter_ascii =
      new Param( "ascii",
                 ascii );

    INaviActualParameter inputArray[] =
    {
      parameter_initiatorName,
      parameter_userName,
      parameter_local,
      parameter_password,
      parameter_ascii
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "addUser", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "addUser " +
          "obtaining return result",
          "addUser" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * Four-argument form that sends activate explicitly. The three-argument overload below always
   * sends false for it.
   */
  public JNavi_Error createZoneGlobalAuth(
    String userName,
    String password,
    boolean ascii,
     boolean activate ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_userName =
      new Param( "userName",
                 userName );

    Param parameter_password =
      new Param( "password",
                 password );

    Param parameter_ascii =
      new Param( "ascii",
                 ascii );

    Param parameter_activate =
      new Param( "activate",
                 activate );

    INaviActualParameter inputArray[] =
    {
      parameter_userName,
      parameter_password,
      parameter_ascii,
      parameter_activate
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "createZoneGlobalAuth", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "createZoneGlobalAuth " +
          "obtaining return result",
          "createZoneGlobalAuth" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * Delegates with activate set to false, so callers using this form never request activation.
   */
  public JNavi_Error createZoneGlobalAuth(
    String userName,
    String password,
    boolean ascii ) throws Exception
  {
  return( createZoneGlobalAuth (
    userName,
    password,
    ascii,
    false ) );
  }

  /**
   * Full form of createZone. The remaining two overloads fill in the trailing activation flags and
   * call this one.
   */
  public JNavi_Error createZone(
    String zoneName,
    long authUsage,
    String userName,
    String password,
    boolean ascii,
    boolean activateHeader,
    boolean activateData ) throws Exception
  {
    JNavi_Error returnValue = null;

    // The zone name is sent under the wire name "name", not "zoneName". The remote side sees only
    // these Param names.
    Param parameter_zoneName =
      new Param( "name",
                 zoneName );

    Param parameter_authUsage =
      new Param( "authUsage",
                 authUsage );

    Param parameter_userName =
      new Param( "userName",
                 userName );

    Param parameter_password =
      new Param( "password",
                 password );

    Param parameter_ascii =
      new Param( "ascii",
                 ascii );

    Param parameter_activateHeader =
      new Param( "activateHeader",
                 activateHeader );

    Param parameter_activateData =
      new Param( "activateData",
                 activateData );

    INaviActualParameter inputArray[] =
    {
      parameter_zoneName,
      parameter_authUsage,
      parameter_userName,
      parameter_password,
      parameter_ascii,
      parameter_activateHeader,
      parameter_activateData
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "createZone", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "createZone " +
          "obtaining return result",
          "createZone" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * Delegates with activateData fixed at true. The caller still chooses activateHeader.
   */
  public JNavi_Error createZone(
      String zoneName,
      long authUsage,
      String userName,
      String password,
      boolean ascii,
      boolean activateHeader ) throws Exception
  {
  return( createZone (
    zoneName,
    authUsage,
    userName,
    password,
    ascii,
    activateHeader,
    true ) );
  }

  /**
   * Delegates with both activateHeader and activateData true. For example, createZone(z, a, u, p,
   * false) sends activateHeader=true and activateData=true.
   */
  public JNavi_Error createZone(
      String zoneName,
      long authUsage,
      String userName,
      String password,
      boolean ascii ) throws Exception
  {
  return( createZone (
    zoneName,
    authUsage,
    userName,
    password,
    ascii,
    true,
    true ) );
  }

  /**
   * isOn is an in/out holder and must have at least one element. isOn[0] is sent as the input
   * "results" and is overwritten from the output parameter of the same name. The address is sent
   * as "destination" and SPID as lower-case "spid".
   */
  public JNavi_Error onAnySubnet(
    long SPID,
    String address,
    boolean[] isOn ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_SPID =
      new Param( "spid",
                 SPID );

    Param parameter_address =
      new Param( "destination",
                 address );

    // Reading isOn[0] here throws ArrayIndexOutOfBoundsException for an empty array before any
    // remote call is made.
    Param parameter_isOn =
      new Param( "results",
                 isOn[0] );

    INaviActualParameter inputArray[] =
    {
      parameter_SPID,
      parameter_address,
      parameter_isOn
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "onAnySubnet", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "onAnySubnet " +
          "obtaining return result",
          "onAnySubnet" );
        throw( obj_Exception );
      }
    }

    // Outputs are scanned only after the return value has been converted. If that conversion
    // throws, isOn is left exactly as the caller passed it.
    INaviActualParameter outputParameterArray[] = 
      (INaviActualParameter[]) outputValues.toArray( 
      new INaviActualParameter[ outputValues.size() ] );
    for ( int k = 0;
          k < outputParameterArray.length;
          k++ )
    {
      // Names are matched exactly with compareTo. If "results" appears more than once, each match
      // overwrites isOn[0], so the last one wins.
      if ( ( outputParameterArray[ k ] != null ) &&
        ( outputParameterArray[ k ].
          getName().compareTo( "results" ) == 0 ) )
      {
        try
        {
          // The output may come back either as an array or as a scalar. For an array, only element
          // 0 is used, so a result of [true, false] sets isOn[0] to true.
          if ( outputParameterArray[ k ].
            getValue().getType().isArray() )
            isOn[ 0 ] = outputParameterArray[ k ].
              getValue().getAsArray()[ 0 ].
              getAsBool();
          else 
            isOn[ 0 ] = outputParameterArray[ k ].
              getValue().getAsBool();
        }catch ( Exception obj_Exception )
        {
          JNfxLog.ERROR(
            "Exception retrieving output parameter " +
            "results in method onAnySubnet",
            "onAnySubnet" );
            // Before rethrowing, the holder is reset to false, so a caller that catches the
            // exception sees false rather than the input value.
            isOn[ 0 ] = false;
          throw( obj_Exception );
        }
      }
    }
  return( returnValue );
  }

  /**
   * Invokes addRoute. Several Java names differ from the wire names: subnetMask is sent as "mask",
   * endpoint as "intfAddress" and hopCount as "metric".
   */
  public JNavi_Error addRoute(
    long SPID,
    String destination,
    String subnetMask,
    String gateway,
    String endpoint,
    long hopCount,
    boolean persistent ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_SPID =
      new Param( "spid",
                 SPID );

    Param parameter_destination =
      new Param( "destination",
                 destination );

    Param parameter_subnetMask =
      new Param( "mask",
                 subnetMask );

    Param parameter_gateway =
      new Param( "gateway",
                 gateway );

    Param parameter_endpoint =
      new Param( "intfAddress",
                 endpoint );

    // hopCount is sent unchanged as a long under "metric".
    Param parameter_hopCount =
      new Param( "metric",
                 hopCount );

    Param parameter_persistent =
      new Param( "persistent",
                 persistent );

    INaviActualParameter inputArray[] =
    {
      parameter_SPID,
      parameter_destination,
      parameter_subnetMask,
      parameter_gateway,
      parameter_endpoint,
      parameter_hopCount,
      parameter_persistent
    };

    // No output parameters are read back for addRoute. The result is only the optional
    // JNavi_Error.
    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "addRoute", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "addRoute " +
          "obtaining return result",
          "addRoute" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * Starts a remote ping or trace-route and returns its command identifier through commandID[0],
   * which must exist because its value is also sent as input. That identifier is what
   * getCommandResults and terminateCommand send as "CommandID".
   */
  public JNavi_Error pingNetworkNode(
    long SPID,
    String sourceAddress,
    String destinationAddress,
    boolean traceRoute,
    long packetSize,
    long count,
    long timeout,
    long delay,
    long ttl,
    boolean runContinuously,
    boolean forceFragmentation,
    boolean pathMTU,
    String commandID[] ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_SPID =
      new Param( "spid",
                 SPID );

    // The wire names here are capitalised: SourceAddress, IPAddress and so on. destinationAddress
    // is sent as "IPAddress".
    Param parameter_sourceAddress =
      new Param( "SourceAddress",
                 sourceAddress );

    Param parameter_destinationAddress =
      new Param( "IPAddress",
                 destinationAddress );

    Param parameter_traceRoute =
      new Param( "TraceRoute",
                 traceRoute );

    Param parameter_packetSize =
      new Param( "PacketSize",
                 packetSize );

    Param parameter_count =
      new Param( "Count",
                 count );

    Param parameter_timeout =
      new Param( "Timeout",
                 timeout );

    Param parameter_delay =
      new Param( "Delay",
                 delay );

    Param parameter_ttl =
      new Param( "TTL",
                 ttl );

    Param parameter_runContinuously =
      new Param( "RunContinuously",
                 runContinuously );

    // forceFragmentation is sent as "MTU" and pathMTU as "PMTU". The Java and wire names do not
    // line up, so keep this mapping when editing.
    Param parameter_forceFragmentation =
      new Param( "MTU",
                 forceFragmentation );

    Param parameter_pathMTU =
      new Param( "PMTU",
                 pathMTU );

    // The current commandID[0] is sent as input. An empty array throws here before the remote
    // call.
    Param parameter_commandID =
      new Param( "CommandID",
                 commandID[ 0 ] );

    INaviActualParameter inputArray[] =
    {
      parameter_SPID,
      parameter_sourceAddress,
      parameter_destinationAddress,
      parameter_traceRoute,
      parameter_packetSize,
      parameter_count,
      parameter_timeout,
      parameter_delay,
      parameter_ttl,
      parameter_runContinuously,
      parameter_forceFragmentation,
      parameter_pathMTU,
      parameter_commandID
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "pingNetworkNode", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "pingNetworkNode " +
          "obtaining return result",
          "pingNetworkNode" );
        throw( obj_Exception );
      }
    }
    // After conversion, the outputs are searched for "CommandID". Any other output names are
    // ignored.
    INaviActualParameter outputParameterArray[] =
      (INaviActualParameter[]) outputValues.toArray(
      new INaviActualParameter[ outputValues.size() ] );

    for ( int k = 0;
          k < outputParameterArray.length;
          k++ )
    {
      if ( ( outputParameterArray[ k ] != null ) &&
        ( outputParameterArray[ k ].
          getName().compareTo( "CommandID" ) == 0 ) )
      {
        try
        {
          // An array output gives its first element and a scalar gives itself; either is read as a
          // string into commandID[0].
          if ( outputParameterArray[ k ].
            getValue().getType().isArray() )
            commandID[ 0 ] = outputParameterArray[ k ].
              getValue().getAsArray()[ 0 ].
              getAsString();
          else
            commandID[ 0 ] = outputParameterArray[ k ].
              getValue().getAsString();
        }catch ( Exception obj_Exception )
        {
          JNfxLog.ERROR(
            "Exception retrieving output parameter " +
            "CommandID in method pingNetworkNode",
            "pingNetworkNode" );
            // If the identifier cannot be read, commandID[0] becomes "unavailable" and the
            // exception is rethrown. Callers that catch it must not pass that value on as a real
            // identifier.
            commandID[ 0 ] = "unavailable";
          throw( obj_Exception );
        }
      }
    }
  return( returnValue );
  }

  /**
   * results is both input and output. On entry, every element must be a JEV_BASE whose instance
   * name is sent. On return, converted ping results are appended after those elements.
   * inProgress[0] is sent as "InProgress" and overwritten from the output of that name.
   */
  public JNavi_Error getCommandResults(
    String commandID,
    boolean[] inProgress,
    Vector results ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_commandID =
      new Param( "CommandID",
                 commandID );

    Param parameter_inProgress =
      new Param( "InProgress",
                 inProgress[ 0 ] );

    // The array is sized from results, so an empty Vector sends a zero-length "CommandResults"
    // array.
    Value resultValues[] = new Value[ results.size() ];

    for ( int i = 0; i < results.size(); i++ )
    {
      // A non-JEV_BASE element makes this cast throw ClassCastException before the remote call.
      JEV_BASE result = (JEV_BASE) results.elementAt(i);

      resultValues[ i ] = new Value(
        result.getNaviObject().getInstanceName() );
    }
    // The "array" tag marks this Param as an array of instance-name values rather than a single
    // value.
    Param parameter_results = new Param(
       "CommandResults", resultValues, "array" );

    INaviActualParameter inputArray[] =
    {
      parameter_commandID,
      parameter_inProgress,
      parameter_results
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "getCommandResults", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue(
          retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "getCommandResults " +
          "obtaining return result",
          "getCommandResults" );
        throw( obj_Exception );
      }
    }
    INaviActualParameter outputParameterArray[] =
      (INaviActualParameter[]) outputValues.toArray(
      new INaviActualParameter[ outputValues.size() ] );
    for ( int k = 0;
          k < outputParameterArray.length;
          k++ )
    {
      // Two output names are handled in one pass. Both checks run for every output, and an output
      // matching neither name is skipped.
      if ( outputParameterArray[ k ] != null )
      {
        if ( outputParameterArray[ k ].
           getName().compareTo( "InProgress" ) == 0 )
        {
          try
          {
            // Array outputs contribute element 0 and scalar outputs contribute themselves. On
            // failure, inProgress[0] is forced to false before rethrowing.
            if ( outputParameterArray[ k ].
              getValue().getType().isArray() )
              inProgress[ 0 ] = outputParameterArray[ k ].
                getValue().getAsArray()[ 0 ].
                getAsBool();
            else
              inProgress[ 0 ] = outputParameterArray[ k ].
                getValue().getAsBool();
          }catch ( Exception obj_Exception )
          {
            JNfxLog.ERROR(
              "Exception retrieving output parameter " +
              "InProgress in method getCommandResults",
              "getCommandResults" );
              inProgress[ 0 ] = false;
            throw( obj_Exception );
          }
        }
        if ( outputParameterArray[ k ].
           getName().compareTo( "CommandResults" ) == 0 )
        {
          try
          {
            // Each returned element becomes a ping-result wrapper added to the end of results. For
            // example, with 2 input objects and 3 returned results, results ends with 5 entries,
            // and the new ones sit at indices 2 to 4.
            if ( outputParameterArray[ k ].
              getValue().getType().isArray() )
            {
              INaviValue[] commandResults =
              outputParameterArray[ k ].getValue().getAsArray();
              for ( int j = 0; j < commandResults.length; j++ )
                results.add(
                  JNaviConnection_PingResultFactory.Create(
                  outputParameterArray[ k ].
                  getValue().getAsArray()[ j ].getAsObject(),
                  true ) );
            }else
              results.add(
                JNaviConnection_PingResultFactory.Create(
                outputParameterArray[ k ].getValue().
                 getAsObject(), true ) );
          }catch ( Exception obj_Exception )
          {
            // Results appended before a failing element stay in the Vector when the exception is
            // rethrown.
            JNfxLog.ERROR(
              "Exception retrieving output parameter " +
              "CommandResults in method getCommandResults",
              "getCommandResults" );
            throw( obj_Exception );
          }
        }
      }
    }
  return( returnValue );
  }

  /**
   * Sends only the command identifier under "CommandID". No outputs are read, so the result is
   * only the optional JNavi_Error.
   */
  public JNavi_Error terminateCommand(
    String commandID ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_commandID =
      new Param( "CommandID",
                 commandID );

    INaviActualParameter inputArray[] =
    {
      parameter_commandID
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "terminateCommand", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "terminateCommand " +
          "obtaining return result",
          "terminateCommand" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * mtuSize must have at least one element: mtuSize[0] is sent as "size" and overwritten from the
   * output "size". allowedSizes must hold only Long values; these are sent as the input array, and
   * the returned allowed sizes are appended after them.
   */
  public JNavi_Error getMTUSize(
    long portID,
    long[] mtuSize,
    java.util.Vector allowedSizes ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_portID =
      new Param( "portID",
                 portID );

    Param parameter_mtuSize =
      new Param( "size",
                 mtuSize[ 0 ] );

    Value values[] = new Value[ allowedSizes.size() ];

    for ( int i = 0; i < allowedSizes.size(); i++ )
    {
      // Each element is cast to Long, so any other element type throws ClassCastException before
      // the remote call.
      Long allowedSize = (Long) allowedSizes.elementAt( i );
      values[ i ] = new Value( allowedSize.longValue() );
    }
    Param parameter_allowedSizes = new Param(
       "allowedSizes", values, "array" );

    INaviActualParameter inputArray[] =
    {
      parameter_portID,
      parameter_mtuSize,
      parameter_allowedSizes
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "getMTUSize", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "getMTUSize " +
          "obtaining return result",
          "getMTUSize" );
        throw( obj_Exception );
      }
    }
    INaviActualParameter outputParameterArray[] =
      (INaviActualParameter[]) outputValues.toArray(
      new INaviActualParameter[ outputValues.size() ] );
    for ( int k = 0;
          k < outputParameterArray.length;
          k++ )
    {
      if ( outputParameterArray[ k ] != null )
      {
        if ( outputParameterArray[ k ].
           getName().compareTo( "size" ) == 0 )
        {
          try
          {
            // The size is read with getAsUInt into the long holder. For an array output, only
            // element 0 is used.
            if ( outputParameterArray[ k ].
              getValue().getType().isArray() )
              mtuSize[ 0 ] = outputParameterArray[ k ].
                getValue().getAsArray()[ 0 ].getAsUInt();
            else
              mtuSize[ 0 ] = outputParameterArray[ k ].
                getValue().getAsUInt();
          }catch ( Exception obj_Exception )
          {
            JNfxLog.ERROR(
              "Exception retrieving output parameter " +
              "size in method getMTUSize",
              "getMTUSize" );
              // On a read failure, mtuSize[0] is set to 0 before rethrowing, so callers catching
              // the exception see 0.
              mtuSize[ 0 ] = 0;
            throw( obj_Exception );
          }
        }
        if ( outputParameterArray[ k ].
           getName().compareTo( "allowedSizes" ) == 0 )
        {
          try
          {
            if ( outputParameterArray[ k ].
              getValue().getType().isArray() )
            {
              INaviValue[] sizeValues =
              outputParameterArray[ k ].getValue().getAsArray();
              // Returned sizes are appended, not substituted. For example, sending [1500] and
              // receiving [1500, 9000] leaves allowedSizes as [1500, 1500, 9000]. Clear the Vector
              // first if only the returned sizes are wanted.
              for ( int j = 0; j < sizeValues.length; j++ )
                allowedSizes.add( new Long(
                  sizeValues[ j ].
                  getAsUInt() ) );
            }else
              allowedSizes.add( new Long(
                outputParameterArray[ k ].getValue().
                getAsUInt() ) );
          }catch ( Exception obj_Exception )
          {
            JNfxLog.ERROR(
              "Exception retrieving output parameter " +
              "allowedSizes in method getMTUSize",
              "getMTUSize" );
            throw( obj_Exception );
          }
        }
      }
    }
  return( returnValue );
  }

  /**
   * Invokes createPortal with nine parameters. portID is sent as "PortID" and mtu as "MTUsize";
   * the other wire names match the Java names.
   */
  public JNavi_Error createPortal(
      long portID,
      long IPPortNumber,
      String IPAddress,
      String SubnetMask,
      String GatewayAddress,
      boolean requiresAuthentication,
      String Alias,
      long PortSpeed,
      long mtu ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_portID =
      new Param( "PortID",
                 portID );

    Param parameter_IPPortNumber =
      new Param( "IPPortNumber",
                 IPPortNumber );

    Param parameter_IPAddress =
      new Param( "IPAddress",
                 IPAddress );

    Param parameter_SubnetMask =
      new Param( "SubnetMask",
                 SubnetMask );

    Param parameter_GatewayAddress =
      new Param( "GatewayAddress",
                 GatewayAddress );

    Param parameter_requiresAuthentication =
      new Param( "requiresAuthentication",
                 requiresAuthentication);

    Param parameter_Alias =
      new Param( "Alias",
                 Alias );

    Param parameter_PortSpeed =
      new Param( "PortSpeed",
                 PortSpeed );

    Param parameter_mtu =
      new Param( "MTUsize",
                 mtu );

    INaviActualParameter inputArray[] =
    {
      parameter_portID,
      parameter_IPPortNumber,
      parameter_IPAddress,
      parameter_SubnetMask,
      parameter_GatewayAddress,
      parameter_requiresAuthentication,
      parameter_Alias,
      parameter_PortSpeed,
      parameter_mtu
    };

    // Only the optional JNavi_Error is returned. Any output parameters of createPortal are not
    // read.
    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "createPortal", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "createPortal " +
          "obtaining return result",
          "createPortal" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * Sends one parameter, "PortalGroupName", and returns only the optional JNavi_Error.
   */
  public JNavi_Error createPortalGroup(
      String portalGroupName ) throws Exception
  {
    JNavi_Error returnValue = null;

    Param parameter_portalGroupName =
      new Param( "PortalGroupName",
                 portalGroupName );

    INaviActualParameter inputArray[] =
    {
      parameter_portalGroupName
    };

    ParamArrayList outputValues = new ParamArrayList();
    INaviValue retValue = _naviObject.executeMethod
      ( "createPortalGroup", inputArray, outputValues );

    if (retValue != null)
    {
      try
      {
        returnValue = JNavi_ErrorFactory.Create
          ( WrapperUtility.CopyObjectFromValue
            ( retValue, "Navi_Error" ), true );
      }catch ( Exception obj_Exception )
      {
        JNfxLog.ERROR( "Exception generated in method " +
          "createPortalGroup " +
          "obtaining return result",
          "createPortalGroup" );
        throw( obj_Exception );
      }
    }
  return( returnValue );
  }

  /**
   * Follows the association NaviConnection_FeatureHasUserAccount to NaviConnection_UserAccount
   * objects. notes goes to both the lookup and each factory call. The result is null, not an empty
   * array, when nothing is associated.
   */
  public JNaviConnection_UserAccount[] NaviConnection_FeatureHasUserAccount(
    String[] notes )
  {
    JNaviConnection_UserAccount[] naviconnection_useraccounts = null;
    INaviValue[] associatedValues =
      _naviObject.associators( "NaviConnection_FeatureHasUserAccount",
      "NaviConnection_UserAccount", notes );
    // The raw association values are converted to objects before wrapping. Both a null and an
    // empty result fall through to the null return below.
    INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects( associatedValues );
    if( associatedObjects != null && associatedObjects.length != 0 )
    {
      int count = associatedObjects.length;
      // The array length equals the number of associated objects, and element j wraps
      // associatedObjects[j] in the same order.
      naviconnection_useraccounts = new JNaviConnection_UserAccount[ count ];
      for( int j = 0; j < count; j++ )
        naviconnection_useraccounts[ j ] =
          JNaviConnection_UserAccountFactory.Create( associatedObjects[ j ], notes );
    }
    return( naviconnection_useraccounts );
  }

  /**
   * Same pattern as the user-account lookup, following NaviConnection_FeatureHasZoneGlobalAuth. It
   * returns null when there are no matches.
   */
  public JNaviConnection_ZoneGlobalAuth[]
    NaviConnection_FeatureHasZoneGlobalAuth(
    String[] notes )
  {
    JNaviConnection_ZoneGlobalAuth[] naviconnection_zoneglobalauths = null;
    INaviValue[] associatedValues =
      _naviObject.associators( "NaviConnection_FeatureHasZoneGlobalAuth",
      "NaviConnection_ZoneGlobalAuth", notes );
    INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects( associatedValues );
    if( associatedObjects != null && associatedObjects.length != 0 )
    {
      int count = associatedObjects.length;
      naviconnection_zoneglobalauths = new JNaviConnection_ZoneGlobalAuth[ count ];
      for( int j = 0; j < count; j++ )
        naviconnection_zoneglobalauths[ j ] =
          JNaviConnection_ZoneGlobalAuthFactory.Create( associatedObjects[ j ], notes );
    }
    return( naviconnection_zoneglobalauths );
  }

  /**
   * Follows NaviConnection_FeatureHasZone and wraps each match through
   * JNaviConnection_ZoneFactory, keeping the lookup order.
   */
  public JNaviConnection_Zone[] NaviConnection_FeatureHasZone(
    String[] notes )
  {
    JNaviConnection_Zone[] naviconnection_zones = null;
    INaviValue[] associatedValues =
      _naviObject.associators( "NaviConnection_FeatureHasZone",
      "NaviConnection_Zone", notes );
    INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects( associatedValues );
    if( associatedObjects != null && associatedObjects.length != 0 )
    {
      int count = associatedObjects.length;
      naviconnection_zones = new JNaviConnection_Zone[ count ];
      for( int j = 0; j < count; j++ )
        naviconnection_zones[ j ] =
          JNaviConnection_ZoneFactory.Create( associatedObjects[ j ], notes );
    }
    return( naviconnection_zones );
  }

  /**
   * Follows NaviConnection_FeatureHasSPiSCSIAdmin. Callers must handle a null array when nothing
   * is associated.
   */
  public JNaviConnection_SPiSCSIAdmin[] NaviConnection_FeatureHasSPiSCSIAdmin(
    String[] notes )
  {
    JNaviConnection_SPiSCSIAdmin[] naviconnection_spiscsiadmins = null;
    INaviValue[] associatedValues =
      _naviObject.associators( "NaviConnection_FeatureHasSPiSCSIAdmin",
      "NaviConnection_SPiSCSIAdmin", notes );
    INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects( associatedValues );
    if( associatedObjects != null && associatedObjects.length != 0 )
    {
      int count = associatedObjects.length;
      naviconnection_spiscsiadmins = new JNaviConnection_SPiSCSIAdmin[ count ];
      for( int j = 0; j < count; j++ )
        naviconnection_spiscsiadmins[ j ] =
          JNaviConnection_SPiSCSIAdminFactory.Create( associatedObjects[ j ], notes );
    }
    return( naviconnection_spiscsiadmins );
  }

  /**
   * Follows NaviConnection_FeatureHasNetworkRoute. It returns one wrapper per associated object,
   * or null when there are none.
   */
  public JNaviConnection_NetworkRoute[] NaviConnection_FeatureHasNetworkRoute(
    String[] notes )
  {
    JNaviConnection_NetworkRoute[] naviconnection_networkroutes = null;
    INaviValue[] associatedValues =
      _naviObject.associators( "NaviConnection_FeatureHasNetworkRoute",
      "NaviConnection_NetworkRoute", notes );
    INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects( associatedValues );
    if( associatedObjects != null && associatedObjects.length != 0 )
    {
      int count = associatedObjects.length;
      naviconnection_networkroutes = new JNaviConnection_NetworkRoute[ count ];
      for( int j = 0; j < count; j++ )
        naviconnection_networkroutes[ j ] =
          JNaviConnection_NetworkRouteFactory.Create( associatedObjects[ j ], notes );
    }
    return( naviconnection_networkroutes );
  }

  /**
   * Follows NaviConnection_FeatureHasNetworkInterface, using the same null-for-none rule and the
   * same notes pass-through as the other association lookups.
   */
  public JNaviConnection_NetworkInterface[] NaviConnection_FeatureHasNetworkInterface(
    String[] notes )
  {
    JNaviConnection_NetworkInterface[] naviconnection_networkinterfaces = null;
    INaviValue[] associatedValues =
      _naviObject.associators( "NaviConnection_FeatureHasNetworkInterface",
      "NaviConnection_NetworkInterface", notes );
    INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects( associatedValues );
    if( associatedObjects != null && associatedObjects.length != 0 )
    {
      int count = associatedObjects.length;
      naviconnection_networkinterfaces = new JNaviConnection_NetworkInterface[ count ];
      for( int j = 0; j < count; j++ )
        naviconnection_networkinterfaces[ j ] =
          JNaviConnection_NetworkInterfaceFactory.Create( associatedObjects[ j ], notes );
    }
    return( naviconnection_networkinterfaces );
  }

}
