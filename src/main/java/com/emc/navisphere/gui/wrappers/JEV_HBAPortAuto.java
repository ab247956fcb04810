/*
 * Wraps a remote management object for an HBA port, held in the inherited _naviObject, and exposes
 * it as typed Java calls. Property getters call testProperty, then read a named property with
 * getPropertyByName and convert it to long, String or boolean. Method wrappers pack their
 * arguments into named Param objects, run executeMethod, and convert the returned INaviValue,
 * falling back to a default when nothing comes back. Association methods call associators and wrap
 * each related object through a factory. Failures are logged through JNfxLog and the same
 * exception is rethrown; the class keeps no state of its own beyond what JEV_Port holds.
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

/**
 * All behaviour here goes through the _naviObject field inherited from JEV_Port, so an instance is
 * only as usable as the INaviObject it was built with; no method caches a result, and every call
 * reaches the remote object again.
 */
public class JEV_HBAPortAuto extends JEV_Port
{
   /**
    * The four constructors only forward to JEV_Port; they differ in whether isLocalObject and an
    * association filter are supplied, and this class has no fields of its own to initialise.
    */
   public JEV_HBAPortAuto( INaviObject naviObject ) {
      super( naviObject  );
   }
   public JEV_HBAPortAuto( INaviObject naviObject, boolean isLocalObject  ) {
      super( naviObject, isLocalObject  );
   }
   /**
    * The filter given here goes to the base class; the association methods at the end of the file
    * take their own asscFilter argument instead of reading this one.
    */
   public JEV_HBAPortAuto( INaviObject naviObject, String[] asscFilter ) {
      super( naviObject, asscFilter  );
   }
   public JEV_HBAPortAuto( INaviObject naviObject, boolean isLocalObject, String[] asscFilter ) {
      super( naviObject, isLocalObject, asscFilter  );
   }

   //Methods

   public long NumberOfSPPorts() throws Exception {
       // The initial 0 is only a placeholder: the method either returns the value read below or
       // throws, so 0 is never returned from this getter.
       long Result = 0;
       // testProperty runs before the try block, so anything it throws reaches the caller without
       // the log entry written in the catch below.
       testProperty( "NumberOfSPPorts" );
       try {
          // If getPropertyByName or getValue returns null, the chained call throws a
          // NullPointerException, which the catch below logs and rethrows like any other failure.
          Result = _naviObject.getPropertyByName( "NumberOfSPPorts" ).getValue().getAsUInt();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           // The log call is a side effect only; the caught exception is rethrown unchanged, so
           // callers see its original type and stack trace.
           JNfxLog.ERROR( "Exception detected obtaining property NumberOfSPPorts in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public String HostName() throws Exception {
       // As with the numeric getters, "unavailable" is never returned here: a successful read
       // replaces it, and a failed read throws.
       String Result = "unavailable";
       testProperty( "HostName" );
       try {
          Result = _naviObject.getPropertyByName( "HostName" ).getValue().getAsString();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property HostName in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public String HostID() throws Exception {
       // HostID, like HostName, is read as a property of this port object and takes no argument;
       // the per-port variants further down send an spPortID to a remote method instead.
       String Result = "unavailable";
       testProperty( "HostID" );
       try {
          Result = _naviObject.getPropertyByName( "HostID" ).getValue().getAsString();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property HostID in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public String WWN() throws Exception {
       // WWN is read as a plain string with getAsString, with no formatting or validation applied
       // on this side.
       String Result = "unavailable";
       testProperty( "WWN" );
       try {
          Result = _naviObject.getPropertyByName( "WWN" ).getValue().getAsString();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property WWN in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public String IPAddress() throws Exception {
       // IPAddress is also returned exactly as the remote value's getAsString gives it; the
       // address is not parsed or checked here.
       String Result = "unavailable";
       testProperty( "IPAddress" );
       try {
          Result = _naviObject.getPropertyByName( "IPAddress" ).getValue().getAsString();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property IPAddress in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public String DeviceDriverName() throws Exception {
       String Result = "unavailable";
       testProperty( "DeviceDriverName" );
       try {
          Result = _naviObject.getPropertyByName( "DeviceDriverName" ).getValue().getAsString();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property DeviceDriverName in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public String HBAModelDescription() throws Exception {
       String Result = "unavailable";
       testProperty( "HBAModelDescription" );
       try {
          Result = _naviObject.getPropertyByName( "HBAModelDescription" ).getValue().getAsString();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property HBAModelDescription in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public String VendorDescription() throws Exception {
       String Result = "unavailable";
       testProperty( "VendorDescription" );
       try {
          Result = _naviObject.getPropertyByName( "VendorDescription" ).getValue().getAsString();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property VendorDescription in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public boolean IsPortManagementEnabledA() throws Exception {
       // The false placeholder is never returned: the method either returns the property's
       // getAsBool result or throws.
       boolean Result = false;
       testProperty( "IsPortManagementEnabledA" );
       try {
          Result = _naviObject.getPropertyByName( "IsPortManagementEnabledA" ).getValue().getAsBool();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property IsPortManagementEnabledA in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public long PortType() throws Exception {
       // PortType comes back as the raw number from getAsUInt; no constant or enum mapping is
       // applied to it here.
       long Result = 0;
       testProperty( "PortType" );
       try {
          Result = _naviObject.getPropertyByName( "PortType" ).getValue().getAsUInt();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property PortType in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public long SessionID() throws Exception {
       // SessionID is read fresh on each call with no caching, so two calls can return different
       // values if the remote object changes between them.
       long Result = 0;
       testProperty( "SessionID" );
       try {
          Result = _naviObject.getPropertyByName( "SessionID" ).getValue().getAsUInt();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property SessionID in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public long NumberOfTargetMapEntries() throws Exception {
       // This count is a property read on its own; it is not derived from the length of the arrays
       // returned by EV_HasTargetMapEntry or EV_HasTMEList.
       long Result = 0;
       testProperty( "NumberOfTargetMapEntries" );
       try {
          Result = _naviObject.getPropertyByName( "NumberOfTargetMapEntries" ).getValue().getAsUInt();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property NumberOfTargetMapEntries in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public long LocalHBAPortID() throws Exception {
       long Result = 0;
       testProperty( "LocalHBAPortID" );
       try {
          Result = _naviObject.getPropertyByName( "LocalHBAPortID" ).getValue().getAsUInt();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property LocalHBAPortID in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public long NumberOfSPPortStates() throws Exception {
       // NumberOfSPPortStates and NumberOfSPPorts are two separate property reads; the code does
       // not require or check that they are equal.
       long Result = 0;
       testProperty( "NumberOfSPPortStates" );
       try {
          Result = _naviObject.getPropertyByName( "NumberOfSPPortStates" ).getValue().getAsUInt();
       }
       catch ( java.lang.Exception ExceptionObject ) {
           JNfxLog.ERROR( "Exception detected obtaining property NumberOfSPPortStates in class EV_HBAPort", "EV_HBAPort" );
           throw ExceptionObject;
       }
       return Result;
   }
   public long GetSPPortIDAt( long spPortIndex ) throws Exception {
       // Unlike the property getters, method wrappers can return their placeholder: when
       // executeMethod gives back null, the try block is skipped and 0 is returned as is.
       long Result = 0;
       // The argument is sent under the name spPortIndex, while the ID-based calls below send
       // spPortID; the remote side tells them apart only by that parameter name.
       INaviActualParameter astParm01 = new Param( "spPortIndex", spPortIndex );
       INaviActualParameter[] astParms = { astParm01 };
       // executeMethod may fill this list with output parameters, but this wrapper reads only the
       // return value and ignores the list afterwards.
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetSPPortIDAt", astParms, arrRetParams );
       // The null check means an absent return value is not an error; only a failed conversion by
       // getAsUInt is logged and rethrown.
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsUInt();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetSPPortIDAtobtaining return result", "GetSPPortIDAt" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public long GetSourceID( long spPortID ) throws Exception {
       // Returns 0 both when the remote call gives no value and when it returns 0, so callers
       // cannot tell these two cases apart from the result alone.
       long Result = 0;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetSourceID", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsUInt();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetSourceIDobtaining return result", "GetSourceID" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public String GetDeviceName( long spPortID ) throws Exception {
       // For example, if executeMethod returns null for a given spPortID, the caller receives the
       // literal string "unavailable" rather than null or an exception.
       String Result = "unavailable";
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetDeviceName", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsString();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetDeviceNameobtaining return result", "GetDeviceName" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public String GetHostNameA( long spPortID ) throws Exception {
       // This call takes an spPortID and asks the remote method for that port, while HostName()
       // takes no argument and reads a property of this object.
       String Result = "unavailable";
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetHostNameA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsString();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetHostNameAobtaining return result", "GetHostNameA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public String GetHostIDA( long spPortID ) throws Exception {
       String Result = "unavailable";
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetHostIDA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsString();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetHostIDAobtaining return result", "GetHostIDA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public String GetIPAddressA( long spPortID ) throws Exception {
       // Same pattern as GetHostNameA: one spPortID parameter, a string result, and "unavailable"
       // when the remote call returns no value.
       String Result = "unavailable";
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetIPAddressA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsString();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetIPAddressAobtaining return result", "GetIPAddressA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public String GetDeviceDriverNameA( long spPortID ) throws Exception {
       String Result = "unavailable";
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetDeviceDriverNameA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsString();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetDeviceDriverNameAobtaining return result", "GetDeviceDriverNameA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public String GetHBAModelDescriptionA( long spPortID ) throws Exception {
       String Result = "unavailable";
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetHBAModelDescriptionA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsString();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetHBAModelDescriptionAobtaining return result", "GetHBAModelDescriptionA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public String GetVendorDescriptionA( long spPortID ) throws Exception {
       String Result = "unavailable";
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetVendorDescriptionA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsString();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetVendorDescriptionAobtaining return result", "GetVendorDescriptionA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public boolean IsPortDefined( long spPortID ) throws Exception {
       // Returns false when executeMethod returns no value, which looks the same to the caller as
       // a real false answer.
       boolean Result = false;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "IsPortDefined", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsBool();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method IsPortDefinedobtaining return result", "IsPortDefined" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public boolean IsPortFibreLoggedIn( long spPortID ) throws Exception {
       // A null return value and a false result both come back as false, so false alone does not
       // show whether the remote call produced an answer.
       boolean Result = false;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "IsPortFibreLoggedIn", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsBool();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method IsPortFibreLoggedInobtaining return result", "IsPortFibreLoggedIn" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public boolean IsPortManagementEnabled( long spPortID ) throws Exception {
       // Takes an spPortID and calls a remote method, unlike IsPortManagementEnabledA above, which
       // takes no argument and reads a property.
       boolean Result = false;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "IsPortManagementEnabled", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsBool();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method IsPortManagementEnabledobtaining return result", "IsPortManagementEnabled" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public JEV_MultiError MakePortTrusted( String password ) throws Exception {
       // Result stays null when the remote call returns nothing, so callers must check for null
       // before using the JEV_MultiError.
       JEV_MultiError Result = null;
       // The password string is placed into the parameter list as given; it is not encoded or
       // checked on this side.
       INaviActualParameter astParm01 = new Param( "password", password );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "MakePortTrusted", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             // The returned value is first copied through WrapperUtility as an EV_MultiError
             // object, and only then wrapped by JEV_MultiErrorFactory; any failure in either step
             // is logged and rethrown.
             Result = JEV_MultiErrorFactory.Create( WrapperUtility.CopyObjectFromValue(returnValue, "EV_MultiError"), true );
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method MakePortTrustedobtaining return result", "MakePortTrusted" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public JEV_MultiError StopTrustingPort() throws Exception {
       JEV_MultiError Result = null;
       // An empty parameter array is still passed, so executeMethod always receives an array and
       // never null for its arguments.
       INaviActualParameter[] astParms = {  };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "StopTrustingPort", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = JEV_MultiErrorFactory.Create( WrapperUtility.CopyObjectFromValue(returnValue, "EV_MultiError"), true );
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method StopTrustingPortobtaining return result", "StopTrustingPort" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public JEV_MultiError MakePortTrustedA( String password, long spPortID ) throws Exception {
       // Like MakePortTrusted, a null Result means no return value arrived, not that the operation
       // succeeded or failed.
       JEV_MultiError Result = null;
       INaviActualParameter astParm01 = new Param( "password", password );
       INaviActualParameter astParm02 = new Param( "spPortID", spPortID );
       // The parameters are sent in the order password, then spPortID, each also carrying its own
       // name.
       INaviActualParameter[] astParms = { astParm01, astParm02 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "MakePortTrustedA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = JEV_MultiErrorFactory.Create( WrapperUtility.CopyObjectFromValue(returnValue, "EV_MultiError"), true );
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method MakePortTrustedAobtaining return result", "MakePortTrustedA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public JEV_MultiError StopTrustingPortA( long spPortID ) throws Exception {
       // Uses the same copy-then-wrap path as MakePortTrusted to build the JEV_MultiError result
       // from the returned value.
       JEV_MultiError Result = null;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "StopTrustingPortA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = JEV_MultiErrorFactory.Create( WrapperUtility.CopyObjectFromValue(returnValue, "EV_MultiError"), true );
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method StopTrustingPortAobtaining return result", "StopTrustingPortA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public JEV_MultiError RemoveHBAPort() throws Exception {
       // Takes no arguments; the target is the port behind _naviObject itself, and the result is a
       // JEV_MultiError or null.
       JEV_MultiError Result = null;
       INaviActualParameter[] astParms = {  };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "RemoveHBAPort", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = JEV_MultiErrorFactory.Create( WrapperUtility.CopyObjectFromValue(returnValue, "EV_MultiError"), true );
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method RemoveHBAPortobtaining return result", "RemoveHBAPort" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public long GetInitiatorType( long spPortID ) throws Exception {
       // Returns the raw number from getAsUInt; the same number space is what SetInitiatorType
       // sends back as newType.
       long Result = 0;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetInitiatorType", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsUInt();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetInitiatorTypeobtaining return result", "GetInitiatorType" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public boolean IsDefaultSystemType( long spPortID ) throws Exception {
       // As with the other boolean wrappers, a missing return value yields false.
       boolean Result = false;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "IsDefaultSystemType", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsBool();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method IsDefaultSystemTypeobtaining return result", "IsDefaultSystemType" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public void GetInitiatorOptions( long spPortID, long[] initiatorOptions ) throws Exception {
       // initiatorOptions is both input and output: its values are sent to the remote method, and
       // element 0 is then overwritten from the returned output parameter.
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       // Make an array of Value objects from the array of scalars.
       Value ppValues[] = new Value[initiatorOptions.length];
       for ( int i=0; i < initiatorOptions.length; i++ ) {
           // Each long is boxed into its own Value, so for example {3, 7} becomes two Value
           // objects sent as one parameter tagged "array".
           ppValues[i] = new Value( initiatorOptions[i] );
       }
       INaviActualParameter initiatorOptions_ = new Param( "initiatorOptions", ppValues, "array" );
       INaviActualParameter[] astParms = { astParm01,initiatorOptions_ };
       ParamArrayList arrRetParams = new ParamArrayList();
       // The return value of executeMethod is ignored; the only result this method uses comes
       // through arrRetParams.
       _naviObject.executeMethod( "GetInitiatorOptions", astParms, arrRetParams );
       // The output list is copied into an array sized exactly to its contents, so an empty list
       // gives an empty array and the loop below does nothing, leaving initiatorOptions unchanged.
       INaviActualParameter[] pOutParams = (INaviActualParameter[]) arrRetParams.toArray(new INaviActualParameter[ arrRetParams.size() ]);
       for ( int i=0; i < pOutParams.length; i++ ) {
           // Output parameters are matched by exact, case-sensitive name; if more than one is
           // named initiatorOptions, the last one processed wins because each overwrites element
           // 0.
           if ( pOutParams[i] != null && pOutParams[i].getName().compareTo("initiatorOptions") == 0 ) {
              try {
                   // If the returned value is an array, only its first element is taken; for
                   // example, a returned array {5, 9} sets initiatorOptions[0] to 5 and drops 9. A
                   // scalar is used directly.
                   if ( pOutParams[i].getValue().getType().isArray() )
                      initiatorOptions[0] = pOutParams[i].getValue().getAsArray()[0].getAsUInt();
                   else
                      initiatorOptions[0] = pOutParams[i].getValue().getAsUInt();
              }
              catch ( java.lang.Exception ExceptionObject ) {
                  // Before rethrowing, element 0 is reset to 0, so after a failure the caller's
                  // array does not keep the value it sent in that slot.
                  JNfxLog.ERROR( "Exception retrieving output parameter initiatorOptions in method GetInitiatorOptions", "GetInitiatorOptions" );
                  initiatorOptions[0] = 0;
                  throw ExceptionObject;
              }
           }
       }
 }
   public boolean UpdateHBAPort( JEV_HBAPort updateSource ) throws Exception {
        // False is returned when the remote call gives no value, as well as when it answers false.
        boolean Result = false;
       // Only the instance name of updateSource is sent, not the object; a null updateSource or a
       // null inner object fails here before the remote call.
       INaviActualParameter astParm01 = new Param( "updateSource", updateSource.getNaviObject().getInstanceName() );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "UpdateHBAPort", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsBool();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method UpdateHBAPortobtaining return result", "UpdateHBAPort" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public JEV_HBAPortList GetParentHost() throws Exception {
        // Null means the remote call returned no value.
        JEV_HBAPortList Result = null;
       INaviActualParameter[] astParms = {  };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetParentHost", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             // The returned object is wrapped directly with getAsObject, unlike the MultiError
             // methods, which first copy it through WrapperUtility.
             Result = JEV_HBAPortListFactory.Create( returnValue.getAsObject(), true );
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetParentHostobtaining return result", "GetParentHost" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public long GetLocalHBAPortIDA( long spPortID ) throws Exception {
       // Returns 0 when there is no return value, the same as a real ID of 0.
       long Result = 0;
       INaviActualParameter astParm01 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetLocalHBAPortIDA", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsUInt();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetLocalHBAPortIDAobtaining return result", "GetLocalHBAPortIDA" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public void SetInitiatorType( long newType, long spPortID ) throws Exception {
       // Neither argument is checked locally; any rejection can only show up as an exception from
       // executeMethod, since the return value and output list are ignored.
       INaviActualParameter astParm01 = new Param( "newType", newType );
       INaviActualParameter astParm02 = new Param( "spPortID", spPortID );
       INaviActualParameter[] astParms = { astParm01, astParm02 };
       ParamArrayList arrRetParams = new ParamArrayList();
       _naviObject.executeMethod( "SetInitiatorType", astParms, arrRetParams );
 }
   public long GetSPPortEnablingStatusByIndex( long spPortIndex ) throws Exception {
       // Takes a position (spPortIndex) like GetSPPortIDAt, not an ID, and returns the raw status
       // number, or 0 if nothing came back.
       long Result = 0;
       INaviActualParameter astParm01 = new Param( "spPortIndex", spPortIndex );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetSPPortEnablingStatusByIndex", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             Result = returnValue.getAsUInt();
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetSPPortEnablingStatusByIndexobtaining return result", "GetSPPortEnablingStatusByIndex" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   public JEV_HBASPPortState GetHBASPPortStatePointerByID( long portID ) throws Exception {
        // The argument is sent under the name portID, unlike the spPortID used by most other
        // calls, and the remote side matches parameters by name.
        JEV_HBASPPortState Result = null;
       INaviActualParameter astParm01 = new Param( "portID", portID );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       INaviValue returnValue = _naviObject.executeMethod( "GetHBASPPortStatePointerByID", astParms, arrRetParams );
       if ( returnValue != null ) {
          try {
             // The returned object is wrapped by JEV_HBASPPortStateFactory; a null return value
             // leaves Result null.
             Result = JEV_HBASPPortStateFactory.Create( returnValue.getAsObject(), true );
          }
          catch ( java.lang.Exception ExceptionObject ) {
              JNfxLog.ERROR( "Exception generated in method GetHBASPPortStatePointerByIDobtaining return result", "GetHBASPPortStatePointerByID" );
              throw ExceptionObject;
          }
       }
       return Result;
   }
   @Override
   public void OnObserverFire( JEV_Object rhs ) throws Exception {
       // As in UpdateHBAPort, only the instance name of rhs is forwarded, so a null rhs fails
       // locally before the remote call; this override replaces the inherited behaviour with a
       // remote call whose result is ignored.
       INaviActualParameter astParm01 = new Param( "rhs", rhs.getNaviObject().getInstanceName() );
       INaviActualParameter[] astParms = { astParm01 };
       ParamArrayList arrRetParams = new ParamArrayList();
       _naviObject.executeMethod( "OnObserverFire", astParms, arrRetParams );
 }
   // Handle Association.
   public JEV_TargetMapEntry[] EV_HasTargetMapEntry(String[] asscFilter ) {
      // Returns null, not an empty array, when there are no related objects, so callers must test
      // for null before reading the length.
      JEV_TargetMapEntry result[] = null;
      // associators is asked for objects linked through EV_HasTargetMapEntry whose class is
      // EV_TargetMapEntry, using the caller's filter, and the raw values are then turned into
      // INaviObjects.
      INaviObject[] naviObjects =
         CIMAPI.NaviValuesToNaviObjects(
          _naviObject.associators("EV_HasTargetMapEntry","EV_TargetMapEntry",asscFilter));
      if ( naviObjects != null  && naviObjects.length != 0) {
         int length = naviObjects.length;
         result  = new JEV_TargetMapEntry[ length ];
         for( int i=0; i < length; i++ ) {
            // Each wrapper is given the same asscFilter, so the filter carries over to any
            // associations followed from the created entries.
            result[i] = JEV_TargetMapEntryFactory.Create(naviObjects[i],asscFilter);
         }
      }
      return result;
   }
   public JEV_TargetMapEntry[] EV_HasTMEList(String[] asscFilter ) {
      // Same shape as EV_HasTargetMapEntry, but it follows the EV_HasTMEList link; the two results
      // are fetched independently and can differ.
      JEV_TargetMapEntry result[] = null;
      INaviObject[] naviObjects =
         CIMAPI.NaviValuesToNaviObjects(
          _naviObject.associators("EV_HasTMEList","EV_TargetMapEntry",asscFilter));
      if ( naviObjects != null  && naviObjects.length != 0) {
         int length = naviObjects.length;
         result  = new JEV_TargetMapEntry[ length ];
         for( int i=0; i < length; i++ ) {
            result[i] = JEV_TargetMapEntryFactory.Create(naviObjects[i],asscFilter);
         }
      }
      return result;
   }
   public JEV_TargetMapEntry[] EV_HasRegisteredTMEList(String[] asscFilter ) {
      // Follows the EV_HasRegisteredTMEList link and returns null when the remote side finds no
      // related entries.
      JEV_TargetMapEntry result[] = null;
      INaviObject[] naviObjects =
         CIMAPI.NaviValuesToNaviObjects(
          _naviObject.associators("EV_HasRegisteredTMEList","EV_TargetMapEntry",asscFilter));
      if ( naviObjects != null  && naviObjects.length != 0) {
         int length = naviObjects.length;
         result  = new JEV_TargetMapEntry[ length ];
         for( int i=0; i < length; i++ ) {
            result[i] = JEV_TargetMapEntryFactory.Create(naviObjects[i],asscFilter);
         }
      }
      return result;
   }
   public JEV_HBAPortList[] EV_HasParentHost(String[] asscFilter ) {
      // Returns an array, while GetParentHost returns a single JEV_HBAPortList from a remote
      // method call; the two use different remote paths.
      JEV_HBAPortList result[] = null;
      INaviObject[] naviObjects =
         CIMAPI.NaviValuesToNaviObjects(
          _naviObject.associators("EV_HasParentHost","EV_HBAPortList",asscFilter));
      if ( naviObjects != null  && naviObjects.length != 0) {
         int length = naviObjects.length;
         result  = new JEV_HBAPortList[ length ];
         for( int i=0; i < length; i++ ) {
            result[i] = JEV_HBAPortListFactory.Create(naviObjects[i],asscFilter);
         }
      }
      return result;
   }
   public JEV_HBASPPortState[] EV_HasSPPortState(String[] asscFilter ) {
      // Each EV_HBASPPortState found is wrapped by the same factory that
      // GetHBASPPortStatePointerByID uses, with the filter passed on; null means none were found.
      JEV_HBASPPortState result[] = null;
      INaviObject[] naviObjects =
         CIMAPI.NaviValuesToNaviObjects(
          _naviObject.associators("EV_HasSPPortState","EV_HBASPPortState",asscFilter));
      if ( naviObjects != null  && naviObjects.length != 0) {
         int length = naviObjects.length;
         result  = new JEV_HBASPPortState[ length ];
         for( int i=0; i < length; i++ ) {
            result[i] = JEV_HBASPPortStateFactory.Create(naviObjects[i],asscFilter);
         }
      }
      return result;
   }
}
