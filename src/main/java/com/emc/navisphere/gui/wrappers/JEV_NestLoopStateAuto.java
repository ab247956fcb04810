/*
 * Wraps the INaviObject that the superclass holds as _naviObject and exposes its named properties,
 * remote methods and associations as typed Java calls. Each property getter calls testProperty
 * with the property name, then reads the value and converts it to long, boolean, String or an
 * array of these. Conversion failures are logged under the EV_NestLoopState category and rethrown
 * unchanged. Each method wrapper packs its arguments into Param objects, calls executeMethod and
 * converts a non-null result, falling back to zero, false or null when the call yields no value.
 * Each association method asks the object for related instances and wraps each one through a
 * factory.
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
 * The class declares no fields of its own, so every call goes straight through _naviObject and
 * nothing is cached here; whether values are refreshed between calls depends on _naviObject.
 */
public class JEV_NestLoopStateAuto extends JEV_Object {
	/** Create a fully realized JEV_NestLoopState.
	@param naviObject to be associated with this JEV_NestLoopState
	*/
	public JEV_NestLoopStateAuto(INaviObject naviObject) {
	    // All four constructors only forward to JEV_Object, so any setup of _naviObject happens
	    // there.
	    super(naviObject);
	}
	
	/** Create a fully realized JEV_NestLoopState.
	@param naviObject to be associated with this JEV_NestLoopState
	@param isSubclass should be set to true if this is a subclass of this wrapper
	*/
	public JEV_NestLoopStateAuto(INaviObject naviObject, boolean isSubclass) {
	    super(naviObject,isSubclass);
	}
	
	/** Create a fully realized JEV_NestLoopState.
	@param naviObject to be associated with this JEV_NestLoopState
	@param valuesToAssign name/value pairs to initialize object from.
	*/
	public JEV_NestLoopStateAuto(INaviObject naviObject, String[] valuesToAssign) {
	    // valuesToAssign is passed on unchanged; the superclass decides how the name/value pairs
	    // are applied.
	    super(naviObject, valuesToAssign);
	}
	
	/** Create a fully realized JEV_NestLoopState.
	@param naviObject to be associated with this JEV_NestLoopState
	@param isSubclass should be set to true if this is a subclass of this wrapper
	@param valuesToAssign name/value pairs to initialize object from.
	*/
	public JEV_NestLoopStateAuto(INaviObject naviObject, boolean isSubclass, String[] valuesToAssign) {
	    super(naviObject,isSubclass, valuesToAssign);
	}
	
	/**
	 * testProperty runs with the same name before the lookup, so anything it checks or throws
	 * happens before the value is fetched. The initial 0 is never returned: either the read
	 * assigns retVal or the exception is logged and rethrown.
	 */
	public long Suffix() throws Exception {
	    long retVal = 0; 
	    
	    testProperty("Suffix");
	    try {
	        // A failure anywhere in this chain lands in the catch block, including a
	        // NullPointerException if a lookup step returns null.
	        retVal = _naviObject.getPropertyByName("Suffix").getValue().getAsUInt();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property Suffix in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        // Rethrowing the caught exception keeps its original type and stack trace for the
	        // caller; the log entry only adds context.
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Reads the property as an array and converts each element to long in the same order. For
	 * example, a value holding three elements yields a long[3] whose element i comes from
	 * valArray[i]. An empty array value yields a zero-length result, never null.
	 */
	public long[] PortIds() throws Exception {
	    long retVal [] = null; 
	    
	    testProperty("PortIds");
	    try {
	        INaviValue value = _naviObject.getPropertyByName("PortIds").getValue();
	        INaviValue valArray[] = value.getAsArray();
	        int nLength = valArray.length;
	        retVal = new long[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	            // If any element fails to convert, the partly filled retVal is dropped because the
	            // exception propagates.
	            retVal[nIndex] = valArray[nIndex].getAsUInt();
	        } 
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property PortIds in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Uses the same read, convert and rethrow pattern as Suffix.
	 */
	public long VirtualBusId() throws Exception {
	    long retVal = 0; 
	    
	    testProperty("VirtualBusId");
	    try {
	        retVal = _naviObject.getPropertyByName("VirtualBusId").getValue().getAsUInt();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property VirtualBusId in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Uses the same read, convert and rethrow pattern as Suffix. ConvertSpeedToNumber below is a
	 * separate remote call and is not used here.
	 */
	public long CurrentSpeed() throws Exception {
	    long retVal = 0; 
	    
	    testProperty("CurrentSpeed");
	    try {
	        retVal = _naviObject.getPropertyByName("CurrentSpeed").getValue().getAsUInt();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property CurrentSpeed in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Property route for the allowed speeds. It never returns null on success, whereas
	 * GetAllowedSpeedList below calls a remote method and returns null when that call yields no
	 * value.
	 */
	public long[] AllowedSpeedList() throws Exception {
	    long retVal [] = null; 
	    
	    testProperty("AllowedSpeedList");
	    try {
	        INaviValue value = _naviObject.getPropertyByName("AllowedSpeedList").getValue();
	        INaviValue valArray[] = value.getAsArray();
	        int nLength = valArray.length;
	        retVal = new long[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	            retVal[nIndex] = valArray[nIndex].getAsUInt();
	        } 
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property AllowedSpeedList in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * getAsBool supplies the result; the false default is replaced on success and not returned on
	 * failure.
	 */
	public boolean AreDuplicateEncIDs() throws Exception {
	    boolean retVal = false; 
	    
	    testProperty("AreDuplicateEncIDs");
	    try {
	        retVal = _naviObject.getPropertyByName("AreDuplicateEncIDs").getValue().getAsBool();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property AreDuplicateEncIDs in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * The "unavailable" placeholder is replaced by the string read on success. On failure the
	 * exception propagates, so this method does not return the placeholder.
	 */
	public String AAOKey() throws Exception {
	    String retVal = "unavailable"; 
	    
	    testProperty("AAOKey");
	    try {
	        retVal = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property AAOKey in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Uses the same single-value pattern as Suffix.
	 */
	public long NumberOfCabinetsOnLoop() throws Exception {
	    long retVal = 0; 
	    
	    testProperty("NumberOfCabinetsOnLoop");
	    try {
	        retVal = _naviObject.getPropertyByName("NumberOfCabinetsOnLoop").getValue().getAsUInt();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property NumberOfCabinetsOnLoop in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Same array conversion as PortIds, but each element is converted with getAsString.
	 */
	public String[] OutputStringList() throws Exception {
	    String retVal [] = null; 
	    
	    testProperty("OutputStringList");
	    try {
	        INaviValue value = _naviObject.getPropertyByName("OutputStringList").getValue();
	        INaviValue valArray[] = value.getAsArray();
	        int nLength = valArray.length;
	        retVal = new String[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	            retVal[nIndex] = valArray[nIndex].getAsString();
	        } 
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property OutputStringList in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Uses the same single-value pattern as Suffix.
	 */
	public long SFPState() throws Exception {
	    long retVal = 0; 
	    
	    testProperty("SFPState");
	    try {
	        retVal = _naviObject.getPropertyByName("SFPState").getValue().getAsUInt();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property SFPState in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Boolean read, as in AreDuplicateEncIDs.
	 */
	public boolean IsFaulted() throws Exception {
	    boolean retVal = false; 
	    
	    testProperty("IsFaulted");
	    try {
	        retVal = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property IsFaulted in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Boolean read, as in AreDuplicateEncIDs.
	 */
	public boolean IsFlashable() throws Exception {
	    boolean retVal = false; 
	    
	    testProperty("IsFlashable");
	    try {
	        retVal = _naviObject.getPropertyByName("IsFlashable").getValue().getAsBool();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property IsFlashable in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Boolean read, as in AreDuplicateEncIDs.
	 */
	public boolean IsMaxEnclosuresExceeded() throws Exception {
	    boolean retVal = false; 
	    
	    testProperty("IsMaxEnclosuresExceeded");
	    try {
	        retVal = _naviObject.getPropertyByName("IsMaxEnclosuresExceeded").getValue().getAsBool();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property IsMaxEnclosuresExceeded in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Single-value read. MaxEnclosures and CurrentEnclosures are fetched by separate calls, so a
	 * caller comparing them reads two independent values.
	 */
	public long MaxEnclosures() throws Exception {
	    long retVal = 0; 
	    
	    testProperty("MaxEnclosures");
	    try {
	        retVal = _naviObject.getPropertyByName("MaxEnclosures").getValue().getAsUInt();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property MaxEnclosures in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	public long CurrentEnclosures() throws Exception {
	    long retVal = 0; 
	    
	    testProperty("CurrentEnclosures");
	    try {
	        retVal = _naviObject.getPropertyByName("CurrentEnclosures").getValue().getAsUInt();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property CurrentEnclosures in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Boolean read, as in AreDuplicateEncIDs.
	 */
	public boolean IsPortCombinationEnabled() throws Exception {
	    boolean retVal = false; 
	    
	    testProperty("IsPortCombinationEnabled");
	    try {
	        retVal = _naviObject.getPropertyByName("IsPortCombinationEnabled").getValue().getAsBool();
	    } catch(Exception ex) {
	        String msg = "Exception detected obtaining property IsPortCombinationEnabled in class EV_NestLoopState";
	        JNfxLog.ERROR(msg,"EV_NestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * The result of executeMethod and the output list are both ignored, so only an exception from
	 * executeMethod signals failure.
	 */
	public void InitializeLocation(long devicePrefix, long deviceSuffix) throws Exception {
	    String methodName = "InitializeLocation";
	    
	    // The Param names must match the remote method's parameter names, and the array order is
	    // the order in which they are passed.
	    Param param1 = new Param("devicePrefix",devicePrefix);
	    Param param2 = new Param("deviceSuffix",deviceSuffix);
	    INaviActualParameter params[] = {param1, param2};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    _naviObject.executeMethod(methodName, params, outParams);
	    
	    return;
	}
	
	/**
	 * Returns 0 when executeMethod yields no value, so a caller sees the same 0 for no result as
	 * for a returned 0.
	 */
	public long GetPortId(long index) throws Exception {
	    String methodName = "GetPortId";
	    long retVal = 0;
	    
	    Param param1 = new Param("index",index);
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    // outParams is supplied because executeMethod takes it, but this method never reads it.
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        retVal = nVal.getAsUInt();
	    } catch(Exception ex) {
	        // Only conversion errors are logged here; an exception from executeMethod itself
	        // propagates without this log entry.
	        JNfxLog.ERROR("Exception generated in method GetPortId obtaining return result","GetPortId");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	public long[] GetPortIds() throws Exception {
	    String methodName = "GetPortIds";
	    long retVal [] = null;
	    
	    // A method with no arguments gets an empty array, not null.
	    INaviActualParameter[] params = new INaviActualParameter[0]; 
	    ParamArrayList outParams = new ParamArrayList();
	    
	    // A null result leaves retVal null, while an empty array value produces long[0], so
	    // callers can tell "no value" from "no ports".
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);

	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        INaviValue nValArray[] = nVal.getAsArray();
	        int nLength = nValArray.length;
	        retVal = new long[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	            retVal[nIndex] = nValArray[nIndex].getAsUInt();
	        }
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method GetPortIds obtaining return result","GetPortIds");
	        throw ex;
	    }

	    return retVal;
	}
	
	public long[] GetAllowedSpeedList() throws Exception {
	    String methodName = "GetAllowedSpeedList";
	    long retVal [] = null;
	    
	    INaviActualParameter[] params = new INaviActualParameter[0]; 
	    ParamArrayList outParams = new ParamArrayList();
	    
	    // Same handling as GetPortIds: null when the call yields no value, and a zero-length array
	    // for an empty one.
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);

	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        INaviValue nValArray[] = nVal.getAsArray();
	        int nLength = nValArray.length;
	        retVal = new long[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	            retVal[nIndex] = nValArray[nIndex].getAsUInt();
	        }
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method GetAllowedSpeedList obtaining return result","GetAllowedSpeedList");
	        throw ex;
	    }

	    return retVal;
	}
	
	public boolean UpdateNestLoopState(JEV_NestLoopState naviLoopState) throws Exception {
	    String methodName = "UpdateNestLoopState";
	    boolean retVal = false;
	    
	    // Passes the other wrapper's instance name, not the object, under the name RightHandSide.
	    // naviLoopState and its navi object must be non-null, or a NullPointerException is thrown
	    // before any remote call.
	    Param param1 = new Param("RightHandSide",naviLoopState.getNaviObject().getInstanceName());
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        // false is returned both when the remote call yields no value and when it returns
	        // false.
	        retVal = nVal.getAsBool();
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method UpdateNestLoopState obtaining return result","UpdateNestLoopState");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	/**
	 * Sends the key under the parameter name aaoKey. Any return value is discarded, so the call
	 * gives no result beyond a thrown exception.
	 */
	public void SetAAOKey(String aaoKey) throws Exception {
	    String methodName = "SetAAOKey";
	    
	    Param param1 = new Param("aaoKey",aaoKey);
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    _naviObject.executeMethod(methodName, params, outParams);
	    
	    return;
	}
	
	public String[] GetOutputStringList() throws Exception {
	    String methodName = "GetOutputStringList";
	    String retVal [] = null;
	    
	    INaviActualParameter[] params = new INaviActualParameter[0]; 
	    ParamArrayList outParams = new ParamArrayList();
	    
	    // null when the call yields no value; otherwise each element is converted with
	    // getAsString, and a conversion failure discards the whole result.
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);

	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        INaviValue nValArray[] = nVal.getAsArray();
	        int nLength = nValArray.length;
	        retVal = new String[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	            retVal[nIndex] = nValArray[nIndex].getAsString();
	        }
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method GetOutputStringList obtaining return result","GetOutputStringList");
	        throw ex;
	    }

	    return retVal;
	}
	
	public long ConvertSpeedToNumber(long speedEnum) throws Exception {
	    String methodName = "ConvertSpeedToNumber";
	    long retVal = 0;
	    
	    Param param1 = new Param("speedEnum",speedEnum);
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    // The speedEnum argument is sent as-is; the conversion happens in the remote method, and 0
	    // comes back when it yields no value.
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        retVal = nVal.getAsUInt();
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method ConvertSpeedToNumber obtaining return result","ConvertSpeedToNumber");
	        throw ex;
	    }
	    
	    return retVal;
	}
	
	public JEV_FlexPort GetFlexPort() throws Exception {
	    String methodName = "GetFlexPort";
	    JEV_FlexPort retVal = null;
	    
	    INaviActualParameter[] params = new INaviActualParameter[0]; 
	    ParamArrayList outParams = new ParamArrayList();
	    
	    // The method takes no arguments and returns null when the call yields no value.
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        // getAsObject extracts the object held in the value, and JEV_FlexPortFactory builds
	        // the wrapper around it.
	        retVal = JEV_FlexPortFactory.Create(nVal.getAsObject(),true);
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method GetFlexPort obtaining return result","GetFlexPort");
	        throw ex;
	    }
	    
	    return retVal;
	}

	public JEV_ERROR FlashLED(boolean trueTurnOn) throws Exception {
	    String methodName = "FlashLED";
	    JEV_ERROR retVal = null;
	    
	    Param param1 = new Param("TrueTurnOn",trueTurnOn);
	    INaviActualParameter params[] = {param1};
	    
	    ParamArrayList outParams = new ParamArrayList();
	    // The TrueTurnOn flag is passed under that exact name.
	    INaviValue nVal = _naviObject.executeMethod(methodName, params, outParams);
	    
	    // If value is returned, process INaviValue
	    if(nVal != null)
	    try {
	        // The returned value goes through WrapperUtility.CopyObjectFromValue with the class
	        // name EV_ERROR before being wrapped. Callers receive null, not an error wrapper, when
	        // the call yields no value.
	        retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(nVal,"EV_ERROR"),true);
	    } catch(Exception ex) {
	        JNfxLog.ERROR("Exception generated in method FlashLED obtaining return result","FlashLED");
	        throw ex;
	    }
	    
	    return retVal;
	}

	/**
	 * Returns the EV_SPDPEDevice associated objects of the EV_HasParentSP class.
	 * @param getValues Array of string values to preset the returned objects with
	 * @return JEV_SPDPEDevice Returned array of navisphere objects
	 */
	public JEV_SPDPEDevice[] EV_HasParentSP(String[] getValues) {
	    JEV_SPDPEDevice[] nObjArray = null;
	    // Asks _naviObject for EV_SPDPEDevice instances reached through EV_HasParentSP, passing
	    // getValues with the request, then turns the returned values into INaviObject instances.
	    INaviObject[] nArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentSP", "EV_SPDPEDevice", getValues));
	    // Both a null and an empty lookup result give a null return, so callers must check for
	    // null; this method never returns an empty array.
	    if((nArray != null) && (nArray.length != 0)) {
	        int nLength = nArray.length;
	        nObjArray = new JEV_SPDPEDevice[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	           // The same getValues array used in the query is handed to the factory to preset
	           // each wrapper.
	           nObjArray[nIndex] = JEV_SPDPEDeviceFactory.Create(nArray[nIndex],getValues); 
	        }
	    }
	    return nObjArray;
	}
	
	/**
	 * Returns the EV_FlexPort associated objects of the EV_HasFlexPort class.
	 * @param getValues Array of string values to preset the returned objects with
	 * @return JEV_FlexPort Returned array of navisphere objects
	 */
	public JEV_FlexPort[] EV_HasFlexPort(String[] getValues) {
	    JEV_FlexPort[] nObjArray = null;
	    // Same shape as EV_HasParentSP, but follows EV_HasFlexPort to EV_FlexPort instances. It
	    // returns null, never an empty array, when none are found.
	    INaviObject[] nArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlexPort", "EV_FlexPort", getValues));
	    if((nArray != null) && (nArray.length != 0)) {
	        int nLength = nArray.length;
	        nObjArray = new JEV_FlexPort[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	           nObjArray[nIndex] = JEV_FlexPortFactory.Create(nArray[nIndex],getValues); 
	        }
	    }
	    return nObjArray;
	}
	
	/**
	 * Returns the EV_FlexPort associated objects of the EV_HasFlexPortList class.
	 * @param getValues Array of string values to preset the returned objects with
	 * @return JEV_FlexPort Returned array of navisphere objects
	 */
	public JEV_FlexPort[] EV_HasFlexPortList(String[] getValues) {
	    JEV_FlexPort[] nObjArray = null;
	    // Follows EV_HasFlexPortList to the same EV_FlexPort class; the separate association name
	    // is the only difference from EV_HasFlexPort.
	    INaviObject[] nArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlexPortList", "EV_FlexPort", getValues));
	    if((nArray != null) && (nArray.length != 0)) {
	        int nLength = nArray.length;
	        nObjArray = new JEV_FlexPort[nLength];
	        for(int nIndex = 0; nIndex < nLength; nIndex++) {
	           // Unlike GetFlexPort, which passes true to JEV_FlexPortFactory, this call passes
	           // getValues to it.
	           nObjArray[nIndex] = JEV_FlexPortFactory.Create(nArray[nIndex],getValues); 
	        }
	    }
	    return nObjArray;
	}

}
