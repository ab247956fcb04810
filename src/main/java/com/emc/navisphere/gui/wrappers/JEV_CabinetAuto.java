/*
 * Gives Java callers typed access to one storage cabinet object held as the inherited _naviObject.
 * It works in three ways. Property getters call testProperty, look the property up by name and
 * convert its value to long, boolean, double, String or an array. Method wrappers call
 * executeMethod with named Param arguments and wrap any returned value in the matching JEV_ type
 * through its factory. Association methods fetch related objects through associators and wrap each
 * one. Conversion failures are logged through JNfxLog and then rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Every member works through the _naviObject inherited from JEV_Object, so the constructors must
 * have set it before any getter, method wrapper or association call runs.
 */
public class JEV_CabinetAuto extends JEV_Object {

    /**
     * All four constructors pass their arguments straight to JEV_Object, so the meaning of bAssume
     * and props is set there, not here.
     */
    public JEV_CabinetAuto(INaviObject naviObj) { super( naviObj ); }
    public JEV_CabinetAuto(INaviObject naviObj, boolean bAssume )  { super( naviObj, bAssume ); }
    public JEV_CabinetAuto(INaviObject naviObj, String[] props) { super( naviObj, props ); }
    public JEV_CabinetAuto(INaviObject naviObj, boolean bAssume, String[] props) { super( naviObj, bAssume, props ); }

    //  Property Access Methods

    public long EnclosureID() throws Exception {
	// The starting 0 is never returned. The try either returns the value it read or the catch
	// rethrows, so there is no fallback default.
	long rc = 0;
	// testProperty runs before the try, so anything it throws reaches the caller without this
	// method's log entry.
	testProperty("EnclosureID");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("EnclosureID");
			INaviValue val = prop.getValue();
			// The value is read with getAsUInt and returned as a long. If the stored value cannot
			// be read that way, the exception goes to the catch below.
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			// The message and the tag both say EV_Cabinet rather than this Java class's name, so
			// log searches for these failures must use that string.
			JNfxLog.ERROR("Exception detected obtaining property EnclosureID in class EV_Cabinet","EV_Cabinet");
			// The exception is rethrown unchanged after logging, so callers still see the original
			// failure. Logging here does not replace error handling.
			throw e;
	}
    }

    /**
     * Boolean getters follow the same path as the numeric ones but convert with getAsBool. The
     * initial false, like the initial 0 above, is never returned.
     */
    public boolean IsFaulted() throws Exception {
	boolean rc = false;
	testProperty("IsFaulted");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("IsFaulted");
			INaviValue val = prop.getValue();
			rc = val.getAsBool();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public boolean IsDisplayResumeFaulted() throws Exception {
	boolean rc = false;
	testProperty("IsDisplayResumeFaulted");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("IsDisplayResumeFaulted");
			INaviValue val = prop.getValue();
			rc = val.getAsBool();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property IsDisplayResumeFaulted in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public boolean IsTransitioning() throws Exception {
	boolean rc = false;
	testProperty("IsTransitioning");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("IsTransitioning");
			INaviValue val = prop.getValue();
			rc = val.getAsBool();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    /**
     * Reads the NumberOfDevices property, which is separate from NumberOfDisks further down. Each
     * has its own property name and is fetched independently.
     */
    public long NumberOfDevices() throws Exception {
	long rc = 0;
	testProperty("NumberOfDevices");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("NumberOfDevices");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfDevices in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

	/**
	 * Array properties are converted one element at a time. A failure on any element aborts the
	 * whole call, and no partial array is returned.
	 */
	public String [] Status() throws Exception {
		String [] rv = null;
		testProperty("Status");
		try {
			INaviProperty prop = _naviObject.getPropertyByName("Status");
			INaviValue val = prop.getValue();
			// getAsArray exposes the value's elements. Their count fixes the size of the result
			// below.
			INaviValue[] arr = val.getAsArray();
			// The result has exactly one slot per element. For example, a value with three
			// elements gives a String[3], and rv[0] to rv[2] are filled in order. An empty value
			// gives an empty array, not null.
			rv = new String[arr.length];
			for (int ii=0; ii < rv.length; ii++) {
				rv[ii] = arr[ii].getAsString();
			}
			return rv;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property Status in class EV_Cabinet","EV_Cabinet");
			throw e;
		}
	}
    public String Name() throws Exception {
	// The placeholder "unavailable" is never returned, because the try returns the read string or
	// the catch rethrows. A missing value shows up as an exception, not as this text.
	String rc = "unavailable";
	testProperty("Name");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("Name");
			INaviValue val = prop.getValue();
			rc = val.getAsString();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property Name in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public boolean IsRackMount() throws Exception {
	boolean rc = false;
	testProperty("IsRackMount");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("IsRackMount");
			INaviValue val = prop.getValue();
			rc = val.getAsBool();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property IsRackMount in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    /**
     * SerialNumber reads the stored property only. Changing it goes through SetSerialNumber in the
     * method section, which runs a server method instead of writing the property.
     */
    public String SerialNumber() throws Exception {
	String rc = "unavailable";
	testProperty("SerialNumber");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("SerialNumber");
			INaviValue val = prop.getValue();
			rc = val.getAsString();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property SerialNumber in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long ConnectionState() throws Exception {
	long rc = 0;
	testProperty("ConnectionState");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("ConnectionState");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property ConnectionState in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long WWNSeed() throws Exception {
	long rc = 0;
	testProperty("WWNSeed");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("WWNSeed");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property WWNSeed in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public String EMCPart() throws Exception {
	String rc = "unavailable";
	testProperty("EMCPart");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("EMCPart");
			INaviValue val = prop.getValue();
			rc = val.getAsString();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property EMCPart in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long BusID() throws Exception {
	long rc = 0;
	testProperty("BusID");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("BusID");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property BusID in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    /**
     * AAOKey reads the property value. SetAAOKey below changes it through a server method call.
     */
    public String AAOKey() throws Exception {
	String rc = "unavailable";
	testProperty("AAOKey");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("AAOKey");
			INaviValue val = prop.getValue();
			rc = val.getAsString();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long FaultSymptom() throws Exception {
	long rc = 0;
	testProperty("FaultSymptom");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("FaultSymptom");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property FaultSymptom in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    /**
     * FaultSymptomSPA and FaultSymptomSPB are separate properties from FaultSymptom. Each is
     * fetched with its own lookup, so reading all three takes three calls.
     */
    public long FaultSymptomSPA() throws Exception {
	long rc = 0;
	testProperty("FaultSymptomSPA");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("FaultSymptomSPA");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property FaultSymptomSPA in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long FaultSymptomSPB() throws Exception {
	long rc = 0;
	testProperty("FaultSymptomSPB");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("FaultSymptomSPB");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property FaultSymptomSPB in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long NaviCabinetType() throws Exception {
	long rc = 0;
	testProperty("NaviCabinetType");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("NaviCabinetType");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property NaviCabinetType in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

	/**
	 * Converts each element with getAsUInt. For example, a property holding two values gives
	 * long[2] in the same order. The same data can also come from GetCurrentDriveTypes, which
	 * calls a server method instead.
	 */
	public long [] CurrentDriveTypes() throws Exception {
		long [] rv = null;
		testProperty("CurrentDriveTypes");
		try {
			INaviProperty prop = _naviObject.getPropertyByName("CurrentDriveTypes");
			INaviValue val = prop.getValue();
			INaviValue[] arr = val.getAsArray();
			rv = new long[arr.length];
			for (int ii=0; ii < rv.length; ii++) {
				rv[ii] = arr[ii].getAsUInt();
			}
			return rv;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property CurrentDriveTypes in class EV_Cabinet","EV_Cabinet");
			throw e;
		}
	}
    public long CurrentSpeed() throws Exception {
	long rc = 0;
	testProperty("CurrentSpeed");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("CurrentSpeed");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property CurrentSpeed in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long MaximumSpeed() throws Exception {
	long rc = 0;
	testProperty("MaximumSpeed");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("MaximumSpeed");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property MaximumSpeed in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long MisCabled() throws Exception {
	long rc = 0;
	testProperty("MisCabled");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("MisCabled");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property MisCabled in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long NumberOfDisks() throws Exception {
	long rc = 0;
	testProperty("NumberOfDisks");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("NumberOfDisks");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfDisks in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    /**
     * The only getter that converts with getAsDouble, so the value keeps its fractional part.
     */
    public double EITimeStamp() throws Exception {
	double rc = 0;
	testProperty("EITimeStamp");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("EITimeStamp");
			INaviValue val = prop.getValue();
			rc = val.getAsDouble();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property EITimeStamp in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long EIInputPowerStatus() throws Exception {
	long rc = 0;
	testProperty("EIInputPowerStatus");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("EIInputPowerStatus");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property EIInputPowerStatus in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

    public long EIAirInletTempStatus() throws Exception {
	long rc = 0;
	testProperty("EIAirInletTempStatus");
 	try {
			INaviProperty prop = _naviObject.getPropertyByName("EIAirInletTempStatus");
			INaviValue val = prop.getValue();
			rc = val.getAsUInt();
			return rc;
	} catch ( Exception e ) {
			JNfxLog.ERROR("Exception detected obtaining property EIAirInletTempStatus in class EV_Cabinet","EV_Cabinet");
			throw e;
	}
    }

	/**
	 * Like the other numeric array getters, one failed element conversion fails the whole read.
	 * GetEIInputPowerValues below returns the same kind of array through a server method and skips
	 * testProperty.
	 */
	public long [] EIInputPowerValues() throws Exception {
		long [] rv = null;
		testProperty("EIInputPowerValues");
		try {
			INaviProperty prop = _naviObject.getPropertyByName("EIInputPowerValues");
			INaviValue val = prop.getValue();
			INaviValue[] arr = val.getAsArray();
			rv = new long[arr.length];
			for (int ii=0; ii < rv.length; ii++) {
				rv[ii] = arr[ii].getAsUInt();
			}
			return rv;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property EIInputPowerValues in class EV_Cabinet","EV_Cabinet");
			throw e;
		}
	}
	/**
	 * Reads the stored array property. Unlike GetEIAirInletTemperatureValues, this path calls
	 * testProperty and logs under EV_Cabinet on failure.
	 */
	public long [] EIAirInletTemperatureValues() throws Exception {
		long [] rv = null;
		testProperty("EIAirInletTemperatureValues");
		try {
			INaviProperty prop = _naviObject.getPropertyByName("EIAirInletTemperatureValues");
			INaviValue val = prop.getValue();
			INaviValue[] arr = val.getAsArray();
			rv = new long[arr.length];
			for (int ii=0; ii < rv.length; ii++) {
				rv[ii] = arr[ii].getAsUInt();
			}
			return rv;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property EIAirInletTemperatureValues in class EV_Cabinet","EV_Cabinet");
			throw e;
		}
	}

    //  Method Access Methods

	public String [] GetStatus() throws Exception {
		// Method wrappers leave their result null when the server returns no value. Callers must
		// be ready for null as well as for an empty array.
		String [] rc = null;
		// GetStatus takes no arguments, so an empty parameter array is passed rather than null.
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		// executeMethod is called outside the try, so its failures propagate without the log
		// entry. Only converting the returned value is logged.
		INaviValue val = _naviObject.executeMethod("GetStatus",params,resultParams);
		// A null return from executeMethod skips conversion and returns null. A non-null value
		// with zero elements returns an empty String[0].
		if (null != val) {
			try {
				INaviValue[] arr = val.getAsArray();
				rc = new String[arr.length];
				for (int ii = 0; ii < rc.length; ii++) {
					rc[ii] = arr[ii].getAsString();
				}
			} catch (Exception e) {
				// The method wrappers log with the method name as the tag, unlike the property
				// getters, which all log under EV_Cabinet.
				JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
				throw e;
			}
		}
		return rc;
	}

    /**
     * Returns null when the server call returns no value. Otherwise it returns a JEV_ERROR built
     * from the returned value.
     */
    public JEV_ERROR FlashLEDs() throws Exception {
	JEV_ERROR enaviObj = null;
	INaviActualParameter [] params = new INaviActualParameter[0];
	ParamArrayList resultParams = new ParamArrayList();
	INaviValue val = _naviObject.executeMethod("FlashLEDs",params,resultParams);
	if ( null != val ) {
		try {
	   		// The error result is copied out of the value with WrapperUtility.CopyObjectFromValue
	   		// under the class name EV_ERROR, rather than read with getAsObject as the subsystem
	   		// and disk wrappers do.
	   		INaviObject naviObject = WrapperUtility.CopyObjectFromValue( val, "EV_ERROR" );
                    	// The factory is called in its boolean form with true, matching the
                    	// boolean constructor variants of the wrappers.
                    	enaviObj = JEV_ERRORFactory.Create( naviObject, true );
		} catch ( Exception e ) {
			JNfxLog.ERROR("Exception generated in method FlashLEDs obtaining return result","FlashLEDs");
			throw e;
		}
	}
	return enaviObj;
    }

    /**
     * Same result handling as FlashLEDs. The only difference is the single boolean argument sent
     * to the server method.
     */
    public JEV_ERROR FlashLEDsA( boolean TrueTurnON) throws Exception {
	JEV_ERROR enaviObj = null;
	INaviActualParameter [] params = new INaviActualParameter[1];
	// The boolean is sent under the parameter name TrueTurnON. The server method receives it by
	// that name, so renaming it here changes what is sent.
	params[0] = new Param("TrueTurnON",TrueTurnON);

	ParamArrayList resultParams = new ParamArrayList();
	INaviValue val = _naviObject.executeMethod("FlashLEDsA",params,resultParams);
	if ( null != val ) {
		try {
	   		INaviObject naviObject = WrapperUtility.CopyObjectFromValue( val, "EV_ERROR" );
                    	enaviObj = JEV_ERRORFactory.Create( naviObject, true );
		} catch ( Exception e ) {
			JNfxLog.ERROR("Exception generated in method FlashLEDsA obtaining return result","FlashLEDsA");
			throw e;
		}
	}
	return enaviObj;
    }

    /**
     * GetSubsystem and GetSubsystemA differ only in the server method name they call. Both wrap
     * the returned object with JEV_SubsystemFactory.
     */
    public JEV_Subsystem GetSubsystem() throws Exception {
	JEV_Subsystem enaviObj = null;
	INaviActualParameter [] params = new INaviActualParameter[0];
	ParamArrayList resultParams = new ParamArrayList();
	INaviValue val = _naviObject.executeMethod("GetSubsystem",params,resultParams);
	if ( null != val ) {
		try {
	   		// getAsObject takes the object straight from the returned value. If the value holds no
	   		// object, the exception is logged and rethrown.
	   		INaviObject naviObject = val.getAsObject();
                    	enaviObj = JEV_SubsystemFactory.Create( naviObject, true );
		} catch ( Exception e ) {
			JNfxLog.ERROR("Exception generated in method GetSubsystem obtaining return result","GetSubsystem");
			throw e;
		}
	}
	return enaviObj;
    }

    public JEV_Subsystem GetSubsystemA() throws Exception {
	JEV_Subsystem enaviObj = null;
	INaviActualParameter [] params = new INaviActualParameter[0];
	ParamArrayList resultParams = new ParamArrayList();
	INaviValue val = _naviObject.executeMethod("GetSubsystemA",params,resultParams);
	if ( null != val ) {
		try {
	   		INaviObject naviObject = val.getAsObject();
                    	enaviObj = JEV_SubsystemFactory.Create( naviObject, true );
		} catch ( Exception e ) {
			JNfxLog.ERROR("Exception generated in method GetSubsystemA obtaining return result","GetSubsystemA");
			throw e;
		}
	}
	return enaviObj;
    }

    /**
     * Sends the new serial number to the server method. The returned value is not inspected, so
     * any failure reaches the caller only as an exception from executeMethod.
     */
    public void SetSerialNumber( String sn) throws Exception {
	INaviActualParameter [] params = new INaviActualParameter[1];
	// The string is passed as is under the name sn. A null sn is handed to Param without any check
	// here.
	params[0] = new Param("sn",sn);

	ParamArrayList resultParams = new ParamArrayList();
	INaviValue val = _naviObject.executeMethod("SetSerialNumber",params,resultParams);
    }

	/**
	 * Each returned element is turned into a JEV_DiskDevice by its own factory call. For example,
	 * three elements give a JEV_DiskDevice[3]. If any element is not an object, the whole call
	 * throws.
	 */
	public JEV_DiskDevice[] GetUnformattedDisks() throws Exception {
		JEV_DiskDevice[] rc = null;
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetUnformattedDisks",params,resultParams);
		if (null != val) {
			try {
				INaviValue[] arr = val.getAsArray();
				rc = new JEV_DiskDevice[arr.length];
				for (int ii= 0; ii < rc.length; ii++) {
					INaviObject naviObject = arr[ii].getAsObject();
					rc[ii] = JEV_DiskDeviceFactory.Create(naviObject,true);
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetUnformattedDisks obtaining return result", "GetUnformattedDisks");
				throw e;
			}
		}
		return rc;
	}
	/**
	 * Same conversion as GetUnformattedDisks, but it calls the GetAllDisks server method. The two
	 * differ only in which disks the server returns.
	 */
	public JEV_DiskDevice[] GetAllDisks() throws Exception {
		JEV_DiskDevice[] rc = null;
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetAllDisks",params,resultParams);
		if (null != val) {
			try {
				INaviValue[] arr = val.getAsArray();
				rc = new JEV_DiskDevice[arr.length];
				for (int ii = 0; ii < rc.length; ii++) {
					INaviObject naviObject = arr[ii].getAsObject();
					rc[ii] = JEV_DiskDeviceFactory.Create(naviObject,true);
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetAllDisks obtaining return result", "GetAllDisks");
				throw e;
			}
		}
		return rc;
	}

    /**
     * Works like SetSerialNumber. It sends aaoKey as the only named parameter and returns nothing.
     */
    public void SetAAOKey( String aaoKey) throws Exception {
	INaviActualParameter [] params = new INaviActualParameter[1];
	params[0] = new Param("aaoKey",aaoKey);

	ParamArrayList resultParams = new ParamArrayList();
	INaviValue val = _naviObject.executeMethod("SetAAOKey",params,resultParams);
    }

	/**
	 * Unlike the CurrentDriveTypes property getter, this path does not call testProperty, and it
	 * returns null instead of throwing when the server gives no value.
	 */
	public long[] GetCurrentDriveTypes() throws Exception {
		long[] rc = null;
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetCurrentDriveTypes",params,resultParams);
		if (null != val) {
			try {
				INaviValue[] arr = val.getAsArray();
				rc = new long[arr.length];
				for (int ii = 0; ii < rc.length; ii++) {
					rc[ii] = arr[ii].getAsUInt();
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetCurrentDriveTypes obtaining return result", "GetCurrentDriveTypes");
				throw e;
			}
		}
		return rc;
	}
	/**
	 * Every element is wrapped through JEV_ResumeFactory with the flag true. A null server result
	 * gives null, and an empty one gives JEV_Resume[0].
	 */
	public JEV_Resume[] GetResumeList() throws Exception {
		JEV_Resume[] rc = null;
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetResumeList",params,resultParams);
		if (null != val) {
			try {
				INaviValue[] arr = val.getAsArray();
				rc = new JEV_Resume[arr.length];
				for (int ii = 0; ii < rc.length; ii++) {
					INaviObject naviObject = arr[ii].getAsObject();
					rc[ii] = JEV_ResumeFactory.Create(naviObject,true);
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetResumeList obtaining return result", "GetResumeList");
				throw e;
			}
		}
		return rc;
	}

	/**
	 * statisticsType is sent to the server as a long parameter. This wrapper does not check its
	 * range.
	 */
	public long GetEIInputPower(long statisticsType) throws Exception {
		long rc = 0;
		INaviActualParameter [] params = new INaviActualParameter[1];
		params[0] = new Param("statisticsType",statisticsType);

		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetEIInputPower",params,resultParams);
		// When the server returns null, the result stays 0. Callers cannot tell that case from a
		// real reading of 0.
		if (null != val) {
			try {
				rc = val.getAsUInt();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetEIInputPower obtaining return result", "GetEIInputPower");
				throw e;
			}
		}
		return rc;
	}
	/**
	 * Same element-by-element getAsUInt conversion as the property getter EIInputPowerValues, but
	 * fetched through a server method call.
	 */
	public long[] GetEIInputPowerValues() throws Exception {
		long[] rc = null;
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetEIInputPowerValues",params,resultParams);
		if (null != val) {
			try {
				INaviValue[] arr = val.getAsArray();
				rc = new long[arr.length];
				for (int ii = 0; ii < rc.length; ii++) {
					rc[ii] = arr[ii].getAsUInt();
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetEIInputPowerValues obtaining return result", "GetEIInputPowerValues");
				throw e;
			}
		}
		return rc;
	}
	/**
	 * Works like GetEIInputPower, including the 0 returned for a null result. Only the server
	 * method name differs.
	 */
	public long GetEIAirInletTemperature(long statisticsType) throws Exception {
		long rc = 0;
		INaviActualParameter [] params = new INaviActualParameter[1];
		params[0] = new Param("statisticsType",statisticsType);

		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetEIAirInletTemperature",params,resultParams);
		if (null != val) {
			try {
				rc = val.getAsUInt();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetEIAirInletTemperature obtaining return result", "GetEIAirInletTemperature");
				throw e;
			}
		}
		return rc;
	}
	/**
	 * Returns null for no server value. Otherwise it returns one long per returned element, in
	 * server order.
	 */
	public long[] GetEIAirInletTemperatureValues() throws Exception {
		long[] rc = null;
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetEIAirInletTemperatureValues",params,resultParams);
		if (null != val) {
			try {
				INaviValue[] arr = val.getAsArray();
				rc = new long[arr.length];
				for (int ii = 0; ii < rc.length; ii++) {
					rc[ii] = arr[ii].getAsUInt();
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetEIAirInletTemperatureValues obtaining return result", "GetEIAirInletTemperatureValues");
				throw e;
			}
		}
		return rc;
	}

	/**
	 * Returns false both when the server reports false and when it returns no value at all.
	 */
	public boolean UpdateEIData(JEV_EIData updateSource) throws Exception {
		boolean rc = false;
		INaviActualParameter [] params = new INaviActualParameter[1];
		// Only the instance name of updateSource's underlying object is sent, as a string, not the
		// object itself. A null updateSource fails here, before any server call.
		params[0] = new Param("updateSource",updateSource.getNaviObject().getInstanceName());

		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("UpdateEIData",params,resultParams);
		if (null != val) {
			try {
				rc = val.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method UpdateEIData obtaining return result", "UpdateEIData");
				throw e;
			}
		}
		return rc;
	}
	/**
	 * Wraps the single returned object with JEV_EIDataFactory. A null server result leaves the
	 * return value null.
	 */
	public JEV_EIData GetEIData() throws Exception {
		JEV_EIData rc = null;
		INaviActualParameter [] params = new INaviActualParameter[0];
		ParamArrayList resultParams = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("GetEIData",params,resultParams);
		if (null != val) {
			try {
				INaviObject naviObject = val.getAsObject();
				rc = JEV_EIDataFactory.Create(naviObject,true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetEIData obtaining return result", "GetEIData");
				throw e;
			}
		}
		return rc;
	}


    //  Association Access Methods

    public JEV_Device[] EV_HasDevice( String[] props) {
        JEV_Device[] rc = null;
	String vroleName = "EV_HasDevice";
        String vClassName = "EV_Device";
	// The role name and the result class name are passed together to associators. Both strings
	// must match what the server defines, or nothing comes back.
	INaviValue[] val = _naviObject.associators(vroleName,vClassName,props);
	// CIMAPI converts the raw values to objects before wrapping. Its result is checked for null
	// and zero length below.
	INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects(val);
	// Both a null and an empty result give null, never an empty array. For example, four
	// associated objects give JEV_Device[4], and none gives null.
	if ( null != naviObj && 0 < naviObj.length ) {
                    rc = new JEV_Device[naviObj.length];
		for ( int ii = 0; ii < rc.length; ii++) {
                        rc[ii] = JEV_DeviceFactory.Create( naviObj[ii], props );
		}
	}
	return rc;
    }
    /**
     * Same flow as EV_HasDevice, but with the role name EV_HasDeviceList. The result class is
     * still EV_Device.
     */
    public JEV_Device[] EV_HasDeviceList( String[] props) {
        JEV_Device[] rc = null;
	String vroleName = "EV_HasDeviceList";
        String vClassName = "EV_Device";
	INaviValue[] val = _naviObject.associators(vroleName,vClassName,props);
	INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects(val);
	if ( null != naviObj && 0 < naviObj.length ) {
                    rc = new JEV_Device[naviObj.length];
		for ( int ii = 0; ii < rc.length; ii++) {
                        rc[ii] = JEV_DeviceFactory.Create( naviObj[ii], props );
		}
	}
	return rc;
    }
    /**
     * Subsystem associations are wrapped through JEV_SubsystemFactory in its props form, unlike
     * GetSubsystem, which uses the boolean form.
     */
    public JEV_Subsystem[] EV_HasSubsystem( String[] props) {
        JEV_Subsystem[] rc = null;
	String vroleName = "EV_HasSubsystem";
        String vClassName = "EV_Subsystem";
	INaviValue[] val = _naviObject.associators(vroleName,vClassName,props);
	INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects(val);
	if ( null != naviObj && 0 < naviObj.length ) {
                    rc = new JEV_Subsystem[naviObj.length];
		for ( int ii = 0; ii < rc.length; ii++) {
                        rc[ii] = JEV_SubsystemFactory.Create( naviObj[ii], props );
		}
	}
	return rc;
    }
    /**
     * Gives the association-based counterpart of GetUnformattedDisks. It returns null for no
     * matches instead of an empty array.
     */
    public JEV_DiskDevice[] EV_HasUnformattedDisks(String[] props) {
        JEV_DiskDevice[] rc = null;
	String vroleName = "EV_HasUnformattedDisks";
        String vClassName = "EV_DiskDevice";
	INaviValue[] val = _naviObject.associators(vroleName,vClassName,props);
	INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects(val);
	if ( null != naviObj && 0 < naviObj.length ) {
                    rc = new JEV_DiskDevice[naviObj.length];
		for ( int ii = 0; ii < rc.length; ii++) {
                        rc[ii] = JEV_DiskDeviceFactory.Create( naviObj[ii], props );
		}
	}
	return rc;
    }
    /**
     * Uses the role EV_HasAllDisks. Each match is wrapped as a JEV_DiskDevice with the caller's
     * props.
     */
    public JEV_DiskDevice[] EV_HasAllDisks(String[] props) {
        JEV_DiskDevice[] rc = null;
	String vroleName = "EV_HasAllDisks";
        String vClassName = "EV_DiskDevice";
	INaviValue[] val = _naviObject.associators(vroleName,vClassName,props);
	INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects(val);
	if ( null != naviObj && 0 < naviObj.length ) {
                    rc = new JEV_DiskDevice[naviObj.length];
		for ( int ii = 0; ii < rc.length; ii++) {
                        rc[ii] = JEV_DiskDeviceFactory.Create( naviObj[ii], props );
		}
	}
	return rc;
    }
    /**
     * Resume associations follow the same null-for-empty rule as the other association methods.
     */
    public JEV_Resume[] EV_HasResumeList(String[] props) {
        JEV_Resume[] rc = null;
	String vroleName = "EV_HasResumeList";
        String vClassName = "EV_Resume";
	INaviValue[] val = _naviObject.associators(vroleName,vClassName,props);
	INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects(val);
	if ( null != naviObj && 0 < naviObj.length ) {
                    rc = new JEV_Resume[naviObj.length];
		for ( int ii = 0; ii < rc.length; ii++) {
                        rc[ii] = JEV_ResumeFactory.Create( naviObj[ii], props );
		}
	}
	return rc;
    }
    /**
     * Returns an array even though GetEIData returns a single object. Callers take the element
     * they need and must handle null when nothing matches.
     */
    public JEV_EIData[] EV_HasEIData(String[] props) {
        JEV_EIData[] rc = null;
	String vroleName = "EV_HasEIData";
        String vClassName = "EV_EIData";
	INaviValue[] val = _naviObject.associators(vroleName,vClassName,props);
	INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects(val);
	if ( null != naviObj && 0 < naviObj.length ) {
                    rc = new JEV_EIData[naviObj.length];
		for ( int ii = 0; ii < rc.length; ii++) {
                        rc[ii] = JEV_EIDataFactory.Create( naviObj[ii], props );
		}
	}
	return rc;
    }

}
