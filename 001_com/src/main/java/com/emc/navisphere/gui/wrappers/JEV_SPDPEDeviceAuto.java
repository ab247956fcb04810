/*
 * Wraps one remote management object, held in the inherited _naviObject, and exposes its data
 * through typed Java calls. The getters without arguments read a named property after testProperty
 * has been called for it. The overloads with arguments pack them into Param arrays and run the
 * remote method of the same name through executeMethod. Boolean and unsigned replies are converted
 * from the returned INaviValue, and error replies are wrapped through JEV_ERRORFactory. Conversion
 * failures are logged and rethrown, and the associator call builds a wrapper for each related nest
 * loop state instance.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Adds device-specific properties and remote methods on top of JEV_SPDevice; each constructor
 * passes its arguments unchanged to the matching superclass constructor.
 */
public class JEV_SPDPEDeviceAuto extends JEV_SPDevice {

	public JEV_SPDPEDeviceAuto( INaviObject anaviObject) {
		super( anaviObject);
	}

	public JEV_SPDPEDeviceAuto( INaviObject anaviObject, boolean async) {
		super( anaviObject, async);
	}

	public JEV_SPDPEDeviceAuto( INaviObject anaviObject, String[] attributes) {
		super( anaviObject, attributes);
	}

	public JEV_SPDPEDeviceAuto( INaviObject anaviObject, boolean async, String[] attributes) {
		super( anaviObject, async, attributes);
	}

	/**
	 * Reads the cached NeedsDiscovery property rather than calling the remote NeedsDiscovery(long)
	 * method; testProperty runs first with the same name, so any exception it throws stops the
	 * call before the lookup.
	 */
	public boolean NeedsDiscovery() throws Exception {
		boolean result = false;
		testProperty( "NeedsDiscovery");
		try {
			// A missing property or a value that cannot be read as boolean throws inside this
			// chain; the catch logs and rethrows, so a failed read never comes back as false.
			result = _naviObject.getPropertyByName( "NeedsDiscovery").getValue().getAsBool();
		}
		catch (Exception e) {
			// The log text and tag use the remote class name EV_SPDPEDevice, and every property
			// getter in this class logs under that same tag.
			JNfxLog.ERROR( "Exception detected obtaining property NeedsDiscovery in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	public boolean HasDataFailedOver() throws Exception {
		boolean result = false;
		testProperty( "HasDataFailedOver");
		try {
			result = _naviObject.getPropertyByName( "HasDataFailedOver").getValue().getAsBool();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property HasDataFailedOver in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	public boolean HasCommandFailedOver() throws Exception {
		boolean result = false;
		testProperty( "HasCommandFailedOver");
		try {
			result = _naviObject.getPropertyByName( "HasCommandFailedOver").getValue().getAsBool();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property HasCommandFailedOver in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	public boolean CanOtherSPFailOver() throws Exception {
		boolean result = false;
		testProperty( "CanOtherSPFailOver");
		try {
			result = _naviObject.getPropertyByName( "CanOtherSPFailOver").getValue().getAsBool();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property CanOtherSPFailOver in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	public boolean IsManualDiscoveryEnabled() throws Exception {
		boolean result = false;
		testProperty( "IsManualDiscoveryEnabled");
		try {
			result = _naviObject.getPropertyByName( "IsManualDiscoveryEnabled").getValue().getAsBool();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property IsManualDiscoveryEnabled in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	public boolean CanThisSPFailOver() throws Exception {
		boolean result = false;
		testProperty( "CanThisSPFailOver");
		try {
			result = _naviObject.getPropertyByName( "CanThisSPFailOver").getValue().getAsBool();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property CanThisSPFailOver in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	public boolean IsIllegalCrossLoop() throws Exception {
		boolean result = false;
		testProperty( "IsIllegalCrossLoop");
		try {
			result = _naviObject.getPropertyByName( "IsIllegalCrossLoop").getValue().getAsBool();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property IsIllegalCrossLoop in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	/**
	 * Same read, log and rethrow steps as the boolean getters, but the value is read with
	 * getAsUInt and returned as a long.
	 */
	public long NumberOfCableConnections() throws Exception {
		long result = 0 ;
		testProperty( "NumberOfCableConnections");
		try {
			result = _naviObject.getPropertyByName( "NumberOfCableConnections").getValue().getAsUInt();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property NumberOfCableConnections in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	public boolean IsLoopInfoValid() throws Exception {
		boolean result = false;
		testProperty( "IsLoopInfoValid");
		try {
			result = _naviObject.getPropertyByName( "IsLoopInfoValid").getValue().getAsBool();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property IsLoopInfoValid in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	/**
	 * Read like NumberOfCableConnections, as an unsigned value returned in a long.
	 */
	public long NumberOfNestLoopStates() throws Exception {
		long result = 0 ;
		testProperty( "NumberOfNestLoopStates");
		try {
			result = _naviObject.getPropertyByName( "NumberOfNestLoopStates").getValue().getAsUInt();
		}
		catch (Exception e) {
			JNfxLog.ERROR( "Exception detected obtaining property NumberOfNestLoopStates in class EV_SPDPEDevice", "EV_SPDPEDevice");
			throw e;
			}
		return result;
		}

	/**
	 * Sends the three location values as named parameters to the remote InitializeLocation method;
	 * its return value is discarded, so the only sign of failure is an exception.
	 */
	public void InitializeLocation( long devicePrefix, long deviceSuffix, long busID) throws Exception {
		INaviActualParameter[] in = {
			new Param( "devicePrefix", devicePrefix),
			new Param( "deviceSuffix", deviceSuffix),
			new Param( "busID", busID),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		_naviObject.executeMethod( "InitializeLocation", in, out) ;
		}

	/**
	 * Overload that calls the remote NeedsDiscovery method with an index instead of reading the
	 * cached property; the index travels under the parameter name index.
	 */
	public boolean NeedsDiscovery( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		// Only the conversion below sits inside a try block, so an exception from executeMethod
		// itself reaches the caller without a log entry.
		INaviValue mofValue = _naviObject.executeMethod( "NeedsDiscovery", in, out) ;
		// A null reply skips conversion and leaves the default false in place.
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method NeedsDiscovery" + "obtaining return result", "NeedsDiscovery");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same call-and-convert steps as NeedsDiscovery(long), aimed at HasDataFailedOver.
	 */
	public boolean HasDataFailedOver( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "HasDataFailedOver", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method HasDataFailedOver" + "obtaining return result", "HasDataFailedOver");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same call-and-convert steps as NeedsDiscovery(long), aimed at HasCommandFailedOver.
	 */
	public boolean HasCommandFailedOver( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "HasCommandFailedOver", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method HasCommandFailedOver" + "obtaining return result", "HasCommandFailedOver");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same call-and-convert steps, aimed at CanOtherSPFailOver; a null reply gives false.
	 */
	public boolean CanOtherSPFailOver( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "CanOtherSPFailOver", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method CanOtherSPFailOver" + "obtaining return result", "CanOtherSPFailOver");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same call-and-convert steps, aimed at IsManualDiscoveryEnabled; a null reply gives false.
	 */
	public boolean IsManualDiscoveryEnabled( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "IsManualDiscoveryEnabled", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method IsManualDiscoveryEnabled" + "obtaining return result", "IsManualDiscoveryEnabled");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same call-and-convert steps, aimed at CanThisSPFailOver; a null reply gives false.
	 */
	public boolean CanThisSPFailOver( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "CanThisSPFailOver", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method CanThisSPFailOver" + "obtaining return result", "CanThisSPFailOver");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same call-and-convert steps, aimed at IsIllegalCrossLoop; a null reply gives false.
	 */
	public boolean IsIllegalCrossLoop( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "IsIllegalCrossLoop", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method IsIllegalCrossLoop" + "obtaining return result", "IsIllegalCrossLoop");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Remote counterpart of NumberOfCableConnections; a null reply returns 0, so an empty reply
	 * and a zero count give the same result.
	 */
	public long GetNumberOfCableConnections( long index) throws Exception {
		long result = 0 ;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "GetNumberOfCableConnections", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsUInt();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method GetNumberOfCableConnections" + "obtaining return result", "GetNumberOfCableConnections");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Both indices are sent as named parameters, lccIndex before index, and the reply is read as
	 * an unsigned value; a null reply gives 0.
	 */
	public long GetCableConnectionPrefix( long lccIndex, long index) throws Exception {
		long result = 0 ;
		INaviActualParameter[] in = {
			new Param( "lccIndex", lccIndex),
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "GetCableConnectionPrefix", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsUInt();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method GetCableConnectionPrefix" + "obtaining return result", "GetCableConnectionPrefix");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Takes a bus index rather than a connection index and sends it as busIndex; a null reply
	 * gives 0.
	 */
	public long GetCableConnectionBusID( long busIndex) throws Exception {
		long result = 0 ;
		INaviActualParameter[] in = {
			new Param( "busIndex", busIndex),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "GetCableConnectionBusID", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsUInt();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method GetCableConnectionBusID" + "obtaining return result", "GetCableConnectionBusID");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same parameters and unsigned conversion as GetCableConnectionPrefix; only the remote method
	 * name differs.
	 */
	public long GetCableConnectionPrefixAsInteger( long lccIndex, long index) throws Exception {
		long result = 0 ;
		INaviActualParameter[] in = {
			new Param( "lccIndex", lccIndex),
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "GetCableConnectionPrefixAsInteger", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsUInt();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method GetCableConnectionPrefixAsInteger" + "obtaining return result", "GetCableConnectionPrefixAsInteger");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Returns null when the remote call yields no value; otherwise the reply is copied into an
	 * object of class EV_ERROR by WrapperUtility.CopyObjectFromValue and wrapped by
	 * JEV_ERRORFactory.Create with the flag true.
	 */
	public JEV_ERROR DiscoverConfigurationChanges( long busId) throws Exception {
		JEV_ERROR result = null ;
		INaviActualParameter[] in = {
			new Param( "busId", busId),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "DiscoverConfigurationChanges", in, out) ;
		if (mofValue != null) {
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( mofValue, "EV_ERROR"), true);
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method DiscoverConfigurationChanges" + "obtaining return result", "DiscoverConfigurationChanges");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Same request and error-wrapping steps as DiscoverConfigurationChanges, sent to FailbackLoop
	 * for the given bus.
	 */
	public JEV_ERROR FailbackLoop( long busId) throws Exception {
		JEV_ERROR result = null ;
		INaviActualParameter[] in = {
			new Param( "busId", busId),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "FailbackLoop", in, out) ;
		if (mofValue != null) {
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( mofValue, "EV_ERROR"), true);
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method FailbackLoop" + "obtaining return result", "FailbackLoop");
				throw e;
				}
			}
		return result;
		}

	/**
	 * The boolean is sent under the remote parameter name TrueAllowedFalseDisallowed, not its Java
	 * name, followed by busId; the reply becomes a JEV_ERROR, or null, as in
	 * DiscoverConfigurationChanges.
	 */
	public JEV_ERROR SetOtherSPFailoverAllowed( boolean AllowedPrevesFailover, long busId) throws Exception {
		JEV_ERROR result = null ;
		INaviActualParameter[] in = {
			new Param( "TrueAllowedFalseDisallowed", AllowedPrevesFailover),
			new Param( "busId", busId),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "SetOtherSPFailoverAllowed", in, out) ;
		if (mofValue != null) {
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( mofValue, "EV_ERROR"), true);
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method SetOtherSPFailoverAllowed" + "obtaining return result", "SetOtherSPFailoverAllowed");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Mirror of SetOtherSPFailoverAllowed with the same parameter names, aimed at the remote
	 * SetThisSPFailoverAllowed method.
	 */
	public JEV_ERROR SetThisSPFailoverAllowed( boolean AllowedPrevesFailover, long busId) throws Exception {
		JEV_ERROR result = null ;
		INaviActualParameter[] in = {
			new Param( "TrueAllowedFalseDisallowed", AllowedPrevesFailover),
			new Param( "busId", busId),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "SetThisSPFailoverAllowed", in, out) ;
		if (mofValue != null) {
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( mofValue, "EV_ERROR"), true);
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method SetThisSPFailoverAllowed" + "obtaining return result", "SetThisSPFailoverAllowed");
				throw e;
				}
			}
		return result;
		}

	/**
	 * The flag is sent under the name ManualTrueAutomaticFalse; that string, not the Java
	 * parameter name, is what the remote method receives.
	 */
	public JEV_ERROR SetLoopDiscoveryMode( boolean TrueManualMode, long busId) throws Exception {
		JEV_ERROR result = null ;
		INaviActualParameter[] in = {
			new Param( "ManualTrueAutomaticFalse", TrueManualMode),
			new Param( "busId", busId),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "SetLoopDiscoveryMode", in, out) ;
		if (mofValue != null) {
			try {
				result = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( mofValue, "EV_ERROR"), true);
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method SetLoopDiscoveryMode" + "obtaining return result", "SetLoopDiscoveryMode");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Remote counterpart of the IsLoopInfoValid property getter; a null reply leaves false.
	 */
	public boolean IsLoopInfoValid( long index) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "index", index),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "IsLoopInfoValid", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method IsLoopInfoValid" + "obtaining return result", "IsLoopInfoValid");
				throw e;
				}
			}
		return result;
		}

	/**
	 * Only the instance name of rightHandSide is sent, not its data, and a null argument throws
	 * NullPointerException before executeMethod runs.
	 */
	public boolean UpdateSPDPEDevice( JEV_NestLoopState rightHandSide) throws Exception {
		boolean result = false;
		INaviActualParameter[] in = {
			new Param( "rightHandSide", rightHandSide.getNaviObject().getInstanceName()),
			} ;
		ParamArrayList out = new ParamArrayList() ;
		INaviValue mofValue = _naviObject.executeMethod( "UpdateSPDPEDevice", in, out) ;
		if (mofValue != null) {
			try {
				result = mofValue.getAsBool();
			}
			catch (Exception e) {
				JNfxLog.ERROR( "Exception generated in method UpdateSPDPEDevice" + "obtaining return result", "UpdateSPDPEDevice");
				throw e;
				}
			}
		return result;
		}

	//associator calls
	public JEV_NestLoopState[] EV_HasNestLoopState( String[] attrs) {
		// Asks for the instances linked through EV_HasNestLoopState, limited to class
		// EV_NestLoopState and to the attributes in attrs.
		JEV_NestLoopState[] result = null;
		INaviValue[] mofValues = _naviObject.associators( "EV_HasNestLoopState", "EV_NestLoopState", attrs);
		INaviObject[] wInstances = CIMAPI.NaviValuesToNaviObjects( mofValues);
		// When there are no related instances, or the conversion gives null, result stays null
		// rather than an empty array, so callers must check for null before iterating.
		if (wInstances != null && wInstances.length != 0) {
			int count = wInstances.length;
			result  = new JEV_NestLoopState[ count];
			for (int i = 0; i < count; i++) {
				// Each wrapper gets the same attrs list that limited the query.
				result[i] = JEV_NestLoopStateFactory.Create( wInstances[i], attrs);
				}
			}
		return result;
		}
	}
