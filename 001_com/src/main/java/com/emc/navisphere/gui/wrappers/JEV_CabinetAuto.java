/*
 * Wraps one CIM object handle of class EV_Cabinet, held by JEV_Object as _naviObject, and gives it
 * typed Java accessors. Property getters check a property name with testProperty, read it by name
 * and convert it with one of the getAs calls, logging and rethrowing on failure. Method wrappers
 * run a named CIM method through executeMethod, send inputs as Param entries, and turn the
 * returned INaviValue into Java arrays or wrapper objects through the matching factories. Traverse
 * methods follow named associations with associators, convert the results through
 * CIMAPI.NaviValuesToNaviObjects and wrap each one. The class declares no fields, so every call
 * goes through the handle the constructors pass up to JEV_Object.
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
 *
 * The Java Wrapper class for the EV_Cabinet CIM class.
 * <p>
 *
 *
 */
public class JEV_CabinetAuto extends JEV_Object
{

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


	/**
	 * Construct a JEV_Cabinet from an INavi object.
	 * @param naviObject The INavi object.
	 */
	public JEV_CabinetAuto(INaviObject naviObject) {
		// Hands the handle straight to JEV_Object; since this class keeps no state of its own,
		// every getter and method call below reads through the _naviObject the superclass stores.
		super(naviObject);
	}

	/**
	 * Construct a JEV_Cabinet from an INavi object.
	 * @param naviObject The INavi object.
	 * @param  explicit   If true, then refresh
	 */

	public JEV_CabinetAuto(INaviObject naviObject, boolean explicit) {
		// The explicit flag is passed on unchanged; whatever it triggers happens in JEV_Object,
		// not in this class.
		super(naviObject, explicit);
	}

    /**
     * Construct a JEV_Cabinet by filling the properties from the naviObject
     * @param naviObject The INavi Object to initialize from
     * @param props The property names to fill
     */
	public JEV_CabinetAuto(INaviObject naviObject, String[] props) {
		// Passes the property-name list up to the superclass; the getters below still look each
		// property up by name on every call, whatever list was given here.
		super(naviObject, props);
	}

    /**
     * Construct a JEV_Cabinet by explicitly filling the properties from the naviObject if explicit is true
     * @param naviObject The INavi Object to initialize from
     * @param explicit If true, refresh the object
     * @param props The property names to fill
     */
	public JEV_CabinetAuto(INaviObject naviObject, boolean explicit, String[] props) {
		// Combines the two previous forms, so the flag and the property list reach JEV_Object
		// together in one constructor call.
		super(naviObject, explicit, props);
	}

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the EnclosureID property
     */
    public long EnclosureID( ) throws Exception
    {
        // Callers get either the value read in the try below or the rethrown exception, so code
        // using this getter must handle Exception rather than test for zero.
        long retval = 0L;
        // testProperty runs before the try, so any exception it throws reaches the caller without
        // the error log written in the catch below.
        testProperty("EnclosureID");
        try {
            // The property is fetched by its CIM name on each call, and the getAsUInt result is
            // held in a long to match this getter's return type.
            retval = _naviObject.getPropertyByName("EnclosureID").getValue().getAsUInt();
        }
        catch (Exception e) {
            // The log records the CIM class and property name, then the original exception is
            // rethrown unchanged, so callers still see the underlying failure type.
            JNfxLog.ERROR("Exception detected obtaining property EnclosureID in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the IsFaulted property
     */
    public boolean IsFaulted( ) throws Exception
    {
        // Same check, read, convert and rethrow sequence as EnclosureID, but the conversion goes
        // through getAsBool.
        boolean retval = false;
        testProperty("IsFaulted");
        try {
            // Any exception from the lookup or from getAsBool is caught below, logged under the
            // EV_Cabinet tag and rethrown.
            retval = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        }
        catch (Exception e) {
            // Every getter in this class logs with the same second argument, EV_Cabinet, so log
            // filtering by that tag picks up all property read failures here.
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the IsDisplayResumeFaulted property
     */
    public boolean IsDisplayResumeFaulted( ) throws Exception
    {
        boolean retval = false;
        // The same literal name goes to testProperty and getPropertyByName; renaming one without
        // the other would check one property and read a different one.
        testProperty("IsDisplayResumeFaulted");
        try {
            // Read as a boolean like IsFaulted; each call performs its own lookup on the handle.
            retval = _naviObject.getPropertyByName("IsDisplayResumeFaulted").getValue().getAsBool();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDisplayResumeFaulted in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the IsTransitioning property
     */
    public boolean IsTransitioning( ) throws Exception
    {
        boolean retval = false;
        testProperty("IsTransitioning");
        try {
            // Property reads in this class are independent, so reading IsFaulted and
            // IsTransitioning one after the other means two separate lookups.
            retval = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
        }
        catch (Exception e) {
            // As in the other getters, the log names the property so a failure can be traced to
            // the exact name that was looked up.
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the NumberOfDevices property
     */
    public long NumberOfDevices( ) throws Exception
    {
        long retval = 0L;
        // Called outside the try like every other testProperty call, so its failures are not
        // logged by this getter.
        testProperty("NumberOfDevices");
        try {
            // The device count arrives through getAsUInt and is returned as a long.
            retval = _naviObject.getPropertyByName("NumberOfDevices").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfDevices in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the Status property
     */
    public String[] Status( ) throws Exception
    {
        // Starts as null, but a successful read always replaces it with an array, which may have
        // length zero if the property holds no elements.
        String[] retval = null;
        testProperty("Status");
        try {
            // getAsArray yields one INaviValue per element of the array property; a null result
            // here would fail on length inside the try and be logged like any other read error.
            INaviValue[] retvals = _naviObject.getPropertyByName("Status").getValue().getAsArray();
            int numvals = retvals.length;
            // The output array is sized from the source, so a Status property holding two entries
            // produces a String[2] filled in index order.
            retval = new String[numvals];
            for (int i = 0; i < numvals; i++) {
                // Each element is converted on its own; one element that cannot be read as a
                // string aborts the whole getter, and no partially filled array is returned.
                retval[i] = retvals[i].getAsString();
            }
        }
        catch (Exception e) {
            // The catch covers the lookup, the array conversion and every element conversion, so
            // all of them produce this one log message.
            JNfxLog.ERROR("Exception detected obtaining property Status in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the Name property
     */
    public String Name( ) throws Exception
    {
        // The text unavailable is the start value, but a failed read surfaces as the rethrown
        // exception, so callers must catch Exception rather than compare against that text.
        String retval = "unavailable";
        testProperty("Name");
        try {
            // Converted with getAsString; the returned text is passed to the caller as received.
            retval = _naviObject.getPropertyByName("Name").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Name in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the IsRackMount property
     */
    public boolean IsRackMount( ) throws Exception
    {
        boolean retval = false;
        testProperty("IsRackMount");
        try {
            // Read as a boolean through getAsBool, like the other Is getters.
            retval = _naviObject.getPropertyByName("IsRackMount").getValue().getAsBool();
        }
        catch (Exception e) {
            // The log is written before the rethrow, so one failed read leaves exactly one entry
            // from this getter.
            JNfxLog.ERROR("Exception detected obtaining property IsRackMount in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the SerialNumber property
     */
    public String SerialNumber( ) throws Exception
    {
        String retval = "unavailable";
        testProperty("SerialNumber");
        try {
            // Read through getAsString with the same unavailable start value as Name and the other
            // string getters.
            retval = _naviObject.getPropertyByName("SerialNumber").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SerialNumber in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the ConnectionState property
     */
    public long ConnectionState( ) throws Exception
    {
        long retval = 0L;
        testProperty("ConnectionState");
        try {
            // ConnectionState is returned as the raw number from getAsUInt; this class does not
            // interpret or map it.
            retval = _naviObject.getPropertyByName("ConnectionState").getValue().getAsUInt();
        }
        catch (Exception e) {
            // Logged and rethrown the same way as the other numeric getters.
            JNfxLog.ERROR("Exception detected obtaining property ConnectionState in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the WWNSeed property
     */
    public long WWNSeed( ) throws Exception
    {
        long retval = 0L;
        testProperty("WWNSeed");
        try {
            // WWNSeed is read through getAsUInt and returned as a long without any further
            // conversion.
            retval = _naviObject.getPropertyByName("WWNSeed").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WWNSeed in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the EMCPart property
     */
    public String EMCPart( ) throws Exception
    {
        String retval = "unavailable";
        testProperty("EMCPart");
        try {
            // Read as a string with the same lookup, log and rethrow handling as SerialNumber.
            retval = _naviObject.getPropertyByName("EMCPart").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property EMCPart in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the BusID property
     */
    public long BusID( ) throws Exception
    {
        long retval = 0L;
        testProperty("BusID");
        try {
            // BusID is returned as the raw number read through getAsUInt.
            retval = _naviObject.getPropertyByName("BusID").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property BusID in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the AAOKey property
     */
    public String AAOKey( ) throws Exception
    {
        // This only reads the AAOKey property; writing goes through the SetAAOKey method call
        // further down, not through a property setter.
        String retval = "unavailable";
        testProperty("AAOKey");
        try {
            // The key text is returned as read; this getter does no checking of its content.
            retval = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the FaultSymptom property
     */
    public long FaultSymptom( ) throws Exception
    {
        long retval = 0L;
        testProperty("FaultSymptom");
        try {
            // The three fault-symptom getters each do their own lookup, so reading FaultSymptom,
            // FaultSymptomSPA and FaultSymptomSPB means three separate property reads.
            retval = _naviObject.getPropertyByName("FaultSymptom").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FaultSymptom in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the FaultSymptomSPA property
     */
    public long FaultSymptomSPA( ) throws Exception
    {
        long retval = 0L;
        testProperty("FaultSymptomSPA");
        try {
            // Same numeric read as FaultSymptom, on the property named FaultSymptomSPA.
            retval = _naviObject.getPropertyByName("FaultSymptomSPA").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FaultSymptomSPA in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the FaultSymptomSPB property
     */
    public long FaultSymptomSPB( ) throws Exception
    {
        long retval = 0L;
        testProperty("FaultSymptomSPB");
        try {
            // Same numeric read as FaultSymptom, on the property named FaultSymptomSPB.
            retval = _naviObject.getPropertyByName("FaultSymptomSPB").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FaultSymptomSPB in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the NaviCabinetType property
     */
    public long NaviCabinetType( ) throws Exception
    {
        long retval = 0L;
        testProperty("NaviCabinetType");
        try {
            // The cabinet type is returned as the number read through getAsUInt; mapping it to a
            // meaning is left to callers.
            retval = _naviObject.getPropertyByName("NaviCabinetType").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NaviCabinetType in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the CurrentDriveTypes property
     */
    public long[] CurrentDriveTypes( ) throws Exception
    {
        // Holds the same data as the GetCurrentDriveTypes method below but comes from the
        // property; this getter returns an array or throws, whereas the method wrapper can also
        // return null.
        long[] retval = null;
        testProperty("CurrentDriveTypes");
        try {
            // Each element of the array property is converted with getAsUInt in the loop below.
            INaviValue[] retvals = _naviObject.getPropertyByName("CurrentDriveTypes").getValue().getAsArray();
            int numvals = retvals.length;
            // For example, a property with three elements gives a long[3], with element i stored
            // at index i.
            retval = new long[numvals];
            for (int i = 0; i < numvals; i++) {
                // One element that fails getAsUInt aborts the loop; the exception is logged and
                // rethrown, and no partial array is returned.
                retval[i] = retvals[i].getAsUInt();
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CurrentDriveTypes in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the CurrentSpeed property
     */
    public long CurrentSpeed( ) throws Exception
    {
        long retval = 0L;
        testProperty("CurrentSpeed");
        try {
            // CurrentSpeed and MaximumSpeed are separate lookups, so comparing them involves two
            // reads of the handle.
            retval = _naviObject.getPropertyByName("CurrentSpeed").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CurrentSpeed in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the MaximumSpeed property
     */
    public long MaximumSpeed( ) throws Exception
    {
        long retval = 0L;
        testProperty("MaximumSpeed");
        try {
            // Read through getAsUInt as a long, like CurrentSpeed.
            retval = _naviObject.getPropertyByName("MaximumSpeed").getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaximumSpeed in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Property Getter methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Fetch the value of the MisCabled property
     */
    public long MisCabled( ) throws Exception
    {
        long retval = 0L;
        testProperty("MisCabled");
        try {
            // MisCabled is read through getAsUInt into a long, not through getAsBool like the Is
            // getters, so callers receive a number.
            retval = _naviObject.getPropertyByName("MisCabled").getValue().getAsUInt();
        }
        catch (Exception e) {
            // Logged and rethrown the same way as the other getters.
            JNfxLog.ERROR("Exception detected obtaining property MisCabled in class EV_Cabinet", "EV_Cabinet");
            throw e;
        }
        return retval;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Method methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Execute the method GetStatus
     * @return The return value of the method
     */
    public java.lang.String[] GetStatus( ) throws Exception
    {

        // Stays null when executeMethod returns null, so callers must tell a null return apart
        // from a zero-length array, which means a result with no elements.
        String[] l_retval = null;
        // GetStatus takes no inputs, so an empty parameter array is sent.
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // executeMethod is called outside the try, so a failure in the call itself propagates
        // without the log entry below; only the conversion of the result is logged.
        INaviValue result = _naviObject.executeMethod("GetStatus", params, outp);
        if (result != null) {
            try {
                  // The return value is expected to be an array; getAsArray splits it into one
                  // INaviValue per entry.
                  INaviValue m_value[] = result.getAsArray();
                  int m_numvals = m_value.length;
                  // For example, a result of two entries gives a String[2] filled in index order.
                  l_retval = new String[m_numvals];
                  for (int i = 0; i < m_numvals; i++) {
                      // One entry that cannot be converted to a string aborts the conversion and
                      // the exception is rethrown after logging.
                      l_retval[i] = m_value[i].getAsString();
                  }
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception generated in method GetStatus" +
                       "obtaining return result", "GetStatus");
                 // The rethrow keeps the original exception, so callers cannot tell from the type
                 // alone whether the call or the conversion failed, only from this log entry.
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method FlashLEDs
     * @return The return value of the method
     */
    public JEV_ERROR FlashLEDs( ) throws Exception
    {

        // Null when executeMethod returns null; otherwise holds the wrapped result of the call.
        JEV_ERROR l_retval = null;
        // FlashLEDs takes no inputs; FlashLEDsA is the form that sends a TrueTurnON argument.
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // Like GetStatus, failures inside executeMethod itself are not logged by this wrapper.
        INaviValue result = _naviObject.executeMethod("FlashLEDs", params, outp);
        if (result != null) {
            try {
                  // The returned value is handed to WrapperUtility.CopyObjectFromValue together
                  // with the class name EV_ERROR, and the object it produces is wrapped by
                  // JEV_ERRORFactory.Create with the flag set to true.
                  l_retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_ERROR"), true);
            }
            catch (Exception e) {
                 // Only failures in copying or wrapping the result reach this log entry.
                 JNfxLog.ERROR("Exception generated in method FlashLEDs" +
                       "obtaining return result", "FlashLEDs");
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method FlashLEDsA
     * @param TrueTurnON The TrueTurnON parameter
     * @return The return value of the method
     */
    public JEV_ERROR FlashLEDsA(
            boolean TrueTurnON

    ) throws Exception
    {

        JEV_ERROR l_retval = null;
        // The string TrueTurnON is the parameter name sent with the call, carrying the boolean
        // argument.
        Param p_TrueTurnON = new Param("TrueTurnON", TrueTurnON);
        // A one-element array holds the only input parameter for this call.
        INaviActualParameter[] params = new INaviActualParameter[]{
               p_TrueTurnON};
        ParamArrayList outp = new ParamArrayList();
        // outp is passed along with the inputs; this wrapper returns only the value that
        // executeMethod returns.
        INaviValue result = _naviObject.executeMethod("FlashLEDsA", params, outp);
        if (result != null) {
            try {
                  // The result is copied and wrapped exactly as in FlashLEDs.
                  l_retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_ERROR"), true);
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception generated in method FlashLEDsA" +
                       "obtaining return result", "FlashLEDsA");
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method GetSubsystem
     * @return The return value of the method
     */
    public JEV_Subsystem GetSubsystem( ) throws Exception
    {

        // Null when executeMethod returns null, so callers must check before using the subsystem
        // wrapper.
        JEV_Subsystem l_retval = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // GetSubsystem takes no inputs and is expected to return a single object reference rather
        // than an array.
        INaviValue result = _naviObject.executeMethod("GetSubsystem", params, outp);
        if (result != null) {
            try {
                  // getAsObject extracts the object handle from the result; any failure there is
                  // caught and logged below.
                  INaviObject m_retval = result.getAsObject();
                  // The handle is wrapped by JEV_SubsystemFactory.Create with the flag set to
                  // true.
                  l_retval = JEV_SubsystemFactory.Create(m_retval, true);
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception generated in method GetSubsystem" +
                       "obtaining return result", "GetSubsystem");
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method GetSubsystemA
     * @return The return value of the method
     */
    public JEV_Subsystem GetSubsystemA( ) throws Exception
    {

        JEV_Subsystem l_retval = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // Differs from GetSubsystem only in the method name sent; the result is handled the same
        // way.
        INaviValue result = _naviObject.executeMethod("GetSubsystemA", params, outp);
        if (result != null) {
            try {
                  INaviObject m_retval = result.getAsObject();
                  // Wrapped through the same factory and flag as GetSubsystem.
                  l_retval = JEV_SubsystemFactory.Create(m_retval, true);
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception generated in method GetSubsystemA" +
                       "obtaining return result", "GetSubsystemA");
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method GetUnformattedDisks
     * @return The return value of the method
     */
    public JEV_DiskDevice[] GetUnformattedDisks( ) throws Exception
    {

        // Null when executeMethod returns null; an empty result array gives a zero-length
        // JEV_DiskDevice array instead.
        JEV_DiskDevice[] l_retval = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // No inputs are sent; the method is expected to return an array of object references.
        INaviValue result = _naviObject.executeMethod("GetUnformattedDisks", params, outp);
        if (result != null) {
            try {
                  INaviValue m_value[] = result.getAsArray();
                  int m_numvals = m_value.length;
                  // For example, a result of three elements gives a JEV_DiskDevice[3], with
                  // element i wrapped into slot i.
                  l_retval = new JEV_DiskDevice[m_numvals];
                  for (int i = 0; i < m_numvals; i++) {
                      // Each element goes through getAsObject and then
                      // JEV_DiskDeviceFactory.Create with the flag set to true; one failing
                      // element aborts the whole result.
                      l_retval[i] = JEV_DiskDeviceFactory.Create(m_value[i].getAsObject(), true);
                  }
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception generated in method GetUnformattedDisks" +
                       "obtaining return result", "GetUnformattedDisks");
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method GetAllDisks
     * @return The return value of the method
     */
    public JEV_DiskDevice[] GetAllDisks( ) throws Exception
    {

        JEV_DiskDevice[] l_retval = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // Same structure as GetUnformattedDisks; only the method name sent differs.
        INaviValue result = _naviObject.executeMethod("GetAllDisks", params, outp);
        if (result != null) {
            try {
                  INaviValue m_value[] = result.getAsArray();
                  int m_numvals = m_value.length;
                  l_retval = new JEV_DiskDevice[m_numvals];
                  for (int i = 0; i < m_numvals; i++) {
                      // Each element is wrapped the same way as in GetUnformattedDisks.
                      l_retval[i] = JEV_DiskDeviceFactory.Create(m_value[i].getAsObject(), true);
                  }
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception generated in method GetAllDisks" +
                       "obtaining return result", "GetAllDisks");
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method SetAAOKey
     * @param aaoKey The aaoKey parameter
     */
    public void SetAAOKey(
            java.lang.String aaoKey

    ) throws Exception
    {

        // aaoKey is placed into a Param named aaoKey as given; this wrapper adds no check for null
        // or empty text.
        Param p_aaoKey = new Param("aaoKey", aaoKey);
        INaviActualParameter[] params = new INaviActualParameter[]{
               p_aaoKey};
        ParamArrayList outp = new ParamArrayList();
        // The return value of executeMethod is not kept, so success is signalled only by the
        // absence of an exception, and no log entry is written here on failure.
        _naviObject.executeMethod("SetAAOKey", params, outp);
    }


    /**
     * Execute the method GetCurrentDriveTypes
     * @return The return value of the method
     */
    public long[] GetCurrentDriveTypes( ) throws Exception
    {

        // Null when executeMethod returns null, unlike the CurrentDriveTypes property getter,
        // which returns an array or throws.
        long[] l_retval = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // Fetches the drive types by running a method rather than reading the property.
        INaviValue result = _naviObject.executeMethod("GetCurrentDriveTypes", params, outp);
        if (result != null) {
            try {
                  INaviValue m_value[] = result.getAsArray();
                  int m_numvals = m_value.length;
                  // For example, a result of two elements gives a long[2], each element converted
                  // with getAsUInt in index order.
                  l_retval = new long[m_numvals];
                  for (int i = 0; i < m_numvals; i++) {
                      l_retval[i] = m_value[i].getAsUInt();
                  }
            }
            catch (Exception e) {
                 // Only conversion failures are logged here; a failure in executeMethod propagates
                 // without this message.
                 JNfxLog.ERROR("Exception generated in method GetCurrentDriveTypes" +
                       "obtaining return result", "GetCurrentDriveTypes");
                 throw e;
            }
        }
        return l_retval;

    }


    /**
     * Execute the method GetResumeList
     * @return The return value of the method
     */
    public JEV_Resume[] GetResumeList( ) throws Exception
    {

        // Null when executeMethod returns null; an empty result gives a zero-length JEV_Resume
        // array.
        JEV_Resume[] l_retval = null;
        INaviActualParameter[] params = new INaviActualParameter[0];
        ParamArrayList outp = new ParamArrayList();
        // No inputs are sent; each returned element is expected to be an object reference.
        INaviValue result = _naviObject.executeMethod("GetResumeList", params, outp);
        if (result != null) {
            try {
                  INaviValue m_value[] = result.getAsArray();
                  int m_numvals = m_value.length;
                  l_retval = new JEV_Resume[m_numvals];
                  for (int i = 0; i < m_numvals; i++) {
                      // Each element is wrapped through JEV_ResumeFactory.Create with the flag set
                      // to true; one bad element aborts the whole list.
                      l_retval[i] = JEV_ResumeFactory.Create(m_value[i].getAsObject(), true);
                  }
            }
            catch (Exception e) {
                 JNfxLog.ERROR("Exception generated in method GetResumeList" +
                       "obtaining return result", "GetResumeList");
                 throw e;
            }
        }
        return l_retval;

    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
	// Traverse methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Executes the EV_HasDevice method to determine the EV_Device objects that are
     * associated with this EV_Cabinet
     */
    public JEV_Device[] EV_HasDevice(String[] props) {
        // Stays null unless at least one associated object is found; unlike the method wrappers,
        // an empty association gives null rather than a zero-length array.
        JEV_Device wrapped[] = null;
        // associators is asked for EV_Device instances reached through the EV_HasDevice
        // association with the given props, and CIMAPI.NaviValuesToNaviObjects turns the returned
        // values into object handles.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDevice", "EV_Device", props));
        // Both a null conversion result and an empty one fall through to return null.
        if (naviObjects != null && naviObjects.length != 0) {
            int numNaviObjects = naviObjects.length;
            wrapped = new JEV_Device[numNaviObjects];
            for (int i = 0; i < numNaviObjects; i++) {
                // The same props list goes to the factory, so each wrapper is built with the
                // property names that were asked for in the associators call.
                wrapped[i] = JEV_DeviceFactory.Create(naviObjects[i], props);
            }
        }
        return wrapped;
    }


    /**
     * Executes the EV_HasDeviceList method to determine the EV_Device objects that are
     * associated with this EV_Cabinet
     */
    public JEV_Device[] EV_HasDeviceList(String[] props) {
        JEV_Device wrapped[] = null;
        // Uses the association name EV_HasDeviceList with the same result class and factory as
        // EV_HasDevice.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDeviceList", "EV_Device", props));
        if (naviObjects != null && naviObjects.length != 0) {
            int numNaviObjects = naviObjects.length;
            wrapped = new JEV_Device[numNaviObjects];
            for (int i = 0; i < numNaviObjects; i++) {
                // These traverse methods declare no checked exceptions and have no try, so only
                // unchecked exceptions from the calls can escape them, and none are logged here.
                wrapped[i] = JEV_DeviceFactory.Create(naviObjects[i], props);
            }
        }
        return wrapped;
    }


    /**
     * Executes the EV_HasSubsystem method to determine the EV_Subsystem objects that are
     * associated with this EV_Cabinet
     */
    public JEV_Subsystem[] EV_HasSubsystem(String[] props) {
        JEV_Subsystem wrapped[] = null;
        // Asks for EV_Subsystem instances reached through EV_HasSubsystem; each result is wrapped
        // by JEV_SubsystemFactory with the props list.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSubsystem", "EV_Subsystem", props));
        if (naviObjects != null && naviObjects.length != 0) {
            int numNaviObjects = naviObjects.length;
            wrapped = new JEV_Subsystem[numNaviObjects];
            for (int i = 0; i < numNaviObjects; i++) {
                wrapped[i] = JEV_SubsystemFactory.Create(naviObjects[i], props);
            }
        }
        return wrapped;
    }


    /**
     * Executes the EV_HasUnformattedDisks method to determine the EV_DiskDevice objects that are
     * associated with this EV_Cabinet
     */
    public JEV_DiskDevice[] EV_HasUnformattedDisks(String[] props) {
        JEV_DiskDevice wrapped[] = null;
        // Asks for EV_DiskDevice instances reached through EV_HasUnformattedDisks; the
        // GetUnformattedDisks method above fetches disks by running a CIM method instead.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasUnformattedDisks", "EV_DiskDevice", props));
        if (naviObjects != null && naviObjects.length != 0) {
            int numNaviObjects = naviObjects.length;
            wrapped = new JEV_DiskDevice[numNaviObjects];
            for (int i = 0; i < numNaviObjects; i++) {
                // Wrapped with the props list, not with the true flag used by the method wrappers.
                wrapped[i] = JEV_DiskDeviceFactory.Create(naviObjects[i], props);
            }
        }
        return wrapped;
    }


    /**
     * Executes the EV_HasAllDisks method to determine the EV_DiskDevice objects that are
     * associated with this EV_Cabinet
     */
    public JEV_DiskDevice[] EV_HasAllDisks(String[] props) {
        JEV_DiskDevice wrapped[] = null;
        // Same result class and factory as EV_HasUnformattedDisks, but follows the EV_HasAllDisks
        // association.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAllDisks", "EV_DiskDevice", props));
        if (naviObjects != null && naviObjects.length != 0) {
            int numNaviObjects = naviObjects.length;
            wrapped = new JEV_DiskDevice[numNaviObjects];
            for (int i = 0; i < numNaviObjects; i++) {
                wrapped[i] = JEV_DiskDeviceFactory.Create(naviObjects[i], props);
            }
        }
        return wrapped;
    }


    /**
     * Executes the EV_HasResumeList method to determine the EV_Resume objects that are
     * associated with this EV_Cabinet
     */
    public JEV_Resume[] EV_HasResumeList(String[] props) {
        JEV_Resume wrapped[] = null;
        // Asks for EV_Resume instances reached through EV_HasResumeList; an empty or null result
        // returns null, as in the other traverse methods.
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasResumeList", "EV_Resume", props));
        if (naviObjects != null && naviObjects.length != 0) {
            int numNaviObjects = naviObjects.length;
            wrapped = new JEV_Resume[numNaviObjects];
            for (int i = 0; i < numNaviObjects; i++) {
                // Each handle is wrapped by JEV_ResumeFactory with the same props list that was
                // sent to associators.
                wrapped[i] = JEV_ResumeFactory.Create(naviObjects[i], props);
            }
        }
        return wrapped;
    }

}
