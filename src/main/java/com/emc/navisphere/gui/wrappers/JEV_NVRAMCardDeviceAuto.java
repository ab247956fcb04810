/*
 * Wraps a management object of class EV_NVRAMCardDevice so GUI code can read its properties and
 * invoke its remote methods through typed Java calls. Each property getter calls testProperty and
 * then reads the named property from the inherited _naviObject, converting it to a long, boolean
 * or String. Each method call packs its arguments into named Param objects, runs executeMethod on
 * _naviObject by name, and then converts the returned INaviValue and any output parameters back
 * into wrapper objects. Failures are logged through JNfxLog and rethrown unchanged, so callers see
 * the original exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_NVRAMCardDeviceAuto extends JEV_Device {

	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 */
public JEV_NVRAMCardDeviceAuto(INaviObject naviObject) {
	super(naviObject);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 */
public JEV_NVRAMCardDeviceAuto(INaviObject naviObject, boolean buildProperties) {
	super(naviObject, buildProperties);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param requestedProperties java.lang.String[]
	 */
public JEV_NVRAMCardDeviceAuto(INaviObject naviObject, String[] requestedProperties) {
	super(naviObject, requestedProperties);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 * @param requestedProperties java.lang.String[]
	 */
public JEV_NVRAMCardDeviceAuto(INaviObject naviObject, boolean buildProperties, String[] requestedProperties) {
	super(naviObject, buildProperties, requestedProperties);
}
	/**
	 * Each getter follows one pattern: testProperty runs first with the same name string that
	 * getPropertyByName uses below. A property added or renamed here must be changed in both
	 * places and in the log text.
	 */
	public long HardCRUState() throws Exception{
		long rc=0;
		
		testProperty("HardCRUState");
		try{
			// getAsUInt yields a long, so unsigned 32-bit values from the object fit without going
			// negative.
			return _naviObject.getPropertyByName("HardCRUState").getValue().getAsUInt();
		}
		catch(Exception e){
			// The log text names the CIM class EV_NVRAMCardDevice rather than this Java class, and
			// the exception is rethrown after logging, so the getter never returns a default
			// value.
			JNfxLog.ERROR("Exception detected obtaining property HardCRUState in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public long MemorySize() throws Exception{
		long rc=0;
		
		testProperty("MemorySize");
		try{
			return _naviObject.getPropertyByName("MemorySize").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property MemorySize in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public boolean IsLiveDataOnCard() throws Exception{
		boolean rc=false;
		
		testProperty("IsLiveDataOnCard");
		try{
			// Boolean properties use getAsBool; any conversion failure reaches the catch below and
			// is rethrown.
			return _naviObject.getPropertyByName("IsLiveDataOnCard").getValue().getAsBool();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property IsLiveDataOnCard in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public boolean IsCardInWrongArray() throws Exception{
		boolean rc=false;
		
		testProperty("IsCardInWrongArray");
		try{
			return _naviObject.getPropertyByName("IsCardInWrongArray").getValue().getAsBool();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property IsCardInWrongArray in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public String EMCPartNumber() throws Exception{
		String rc="unavailable";
		
		testProperty("EMCPartNumber");
		try{
			// String properties are returned as getAsString gives them, with no substitution for a
			// missing value.
			return _naviObject.getPropertyByName("EMCPartNumber").getValue().getAsString();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property EMCPartNumber in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public String ArraySerialNumber() throws Exception{
		String rc="unavailable";
		
		testProperty("ArraySerialNumber");
		try{
			return _naviObject.getPropertyByName("ArraySerialNumber").getValue().getAsString();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property ArraySerialNumber in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public long PhysicalSize() throws Exception{
		long rc=0;
		
		testProperty("PhysicalSize");
		try{
			return _naviObject.getPropertyByName("PhysicalSize").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property PhysicalSize in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public long BankFreeSpace() throws Exception{
		long rc=0;
		
		testProperty("BankFreeSpace");
		try{
			return _naviObject.getPropertyByName("BankFreeSpace").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property BankFreeSpace in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public String BankName() throws Exception{
		String rc="unavailable";
		
		testProperty("BankName");
		try{
			return _naviObject.getPropertyByName("BankName").getValue().getAsString();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property BankName in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	public long NumberOfPartitions() throws Exception{
		long rc=0;
		
		testProperty("NumberOfPartitions");
		try{
			return _naviObject.getPropertyByName("NumberOfPartitions").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property NumberOfPartitions in class EV_NVRAMCardDevice","EV_NVRAMCardDevice");
			throw e;
		}
	}
	/**
	 * Uses NewPartition as an in/out holder: element 0 supplies the partition sent to the remote
	 * AddPartition call and is replaced by the partition the call returns. The result is the
	 * call's unsigned return value, or 0 when no value comes back.
	 */
	public long AddPartition(JEV_MemoryPartition NewPartition[]) throws Exception{
		long rc=0;

		// Get the instance names of the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("NewPartition",NewPartition[0].getNaviObject().getInstanceName());

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight};

		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retValue=_naviObject.executeMethod("AddPartition",NaviInParams,naviOutParams);

		// Save the return value
		if(retValue!=null){
			try{
				rc=retValue.getAsUInt();
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method AddPartition"+
							"obtaining return result",
                     "AddPartition");
            	throw e;
			}
		}
		// Convert the output params to an array.
		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] outParamsArray = (com.emc.navisphere.commapi.interfaces.INaviActualParameter[])
                        naviOutParams.toArray(new com.emc.navisphere.commapi.interfaces.INaviActualParameter[naviOutParams.size()]);

		// Copy the output params to the parameters.
		for(int j=0;j<outParamsArray.length;j++){
			if(outParamsArray[j]!=null){
				// Output parameters are matched by exact, case-sensitive name. If several carry
				// this name, each one overwrites NewPartition[0] in turn, so the last one wins.
				if(outParamsArray[j].getName().compareTo("NewPartition")==0){
					try{
						// The output may come back either as an array of values or as a single
						// object, and both forms are handled. For an array, only its first element
						// is used.
						if (outParamsArray[j].getValue().getType().isArray()) {
							INaviValue[] resultsArray = outParamsArray[j].getValue().getAsArray();
							// An empty or null result array leaves NewPartition[0] holding the
							// partition that was passed in.
							if(resultsArray!=null && resultsArray.length > 0) {
								NewPartition[0] = JEV_MemoryPartitionFactory.Create(outParamsArray[j].getValue().getAsArray()[0].getAsObject(),true);
							}
						}
						else {
							NewPartition[0] = JEV_MemoryPartitionFactory.Create(outParamsArray[j].getValue().getAsObject(),true);;
						}
					}
					catch(Exception e){
						JNfxLog.ERROR(
							"Exception retrieving output parameter NewPartition"+
							" in method AddPartition",
							"AddPartition");
						// The holder is cleared before rethrowing, so after a failed conversion
						// the caller finds null rather than the stale input partition.
						NewPartition[0]=null;
				        throw e;
					}
				}
			}
		}
		return rc;
	}
	/**
	 * Sends password as a numeric parameter and turns the remote result into a JEV_ERROR wrapper.
	 * It returns null when the call gives back no value.
	 */
	public JEV_ERROR InitializeCard(long password) throws Exception{
		JEV_ERROR rc=null;

		// Build the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("password",password);

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight};

		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retValue=_naviObject.executeMethod("InitializeCard",NaviInParams,naviOutParams);

		// Save the return value
		if(retValue!=null){
			try{
				// The returned value is first copied into an object of class EV_ERROR and then
				// wrapped, with buildProperties set to true.
				rc=JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"EV_ERROR"),true);
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method InitializeCard"+
							"obtaining return result",
                     "InitializeCard");
            	throw e;
			}
		}
		return rc;
	}
	/**
	 * Overrides the JEV_Device version and sends the three location numbers as named parameters.
	 * The third one is named deviceBusID here, while JEV_NVRAMCardStateAuto names it busID.
	 */
	@Override
	public void InitializeLocation(long devicePrefix, long deviceSuffix, long deviceBusID) throws Exception{
		// Build the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("devicePrefix",devicePrefix);
		 	com.emc.navisphere.commapi.util.Param	iRight2 =new com.emc.navisphere.commapi.util.Param("deviceSuffix",deviceSuffix);
		 	com.emc.navisphere.commapi.util.Param	iRight3 =new com.emc.navisphere.commapi.util.Param("deviceBusID",deviceBusID);

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight,iRight2,iRight3};

		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
 		// The return value and output parameters are discarded, so only an exception from
 		// executeMethod reports a failure.
 		_naviObject.executeMethod("InitializeLocation",NaviInParams,naviOutParams);
	} 
	

	/**
	 * Passes another card by its instance name and returns the remote boolean result, or false
	 * when no value comes back. A null RightHandSide throws NullPointerException before the call.
	 */
	public boolean UpdateNVRAMCard(JEV_NVRAMCardDevice RightHandSide) throws Exception{
		boolean rc=false;

		// Get the instance names of the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("RightHandSide",RightHandSide.getNaviObject().getInstanceName());

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight};

		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retValue=_naviObject.executeMethod("UpdateNVRAMCard",NaviInParams,naviOutParams);

		// Save the return value
		if(retValue!=null){
			try{
				rc=retValue.getAsBool();
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method UpdateNVRAMCard"+
							"obtaining return result",
                     "UpdateNVRAMCard");
            	throw e;
			}
		}
		return rc;
	}
	/**
	 * Same flow as UpdateNVRAMCard, but it takes a JEV_NVRAMCardState and invokes the remote
	 * method UpdateNVRAMCardA.
	 */
	public boolean UpdateNVRAMCardA(JEV_NVRAMCardState RightHandSide) throws Exception{
		boolean rc=false;

		// Get the instance names of the input parameters
		com.emc.navisphere.commapi.util.Param	iRight=new com.emc.navisphere.commapi.util.Param("RightHandSide",RightHandSide.getNaviObject().getInstanceName());

		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] NaviInParams={iRight};
	
		// Make the call to executeMethod
		com.emc.navisphere.commapi.util.ParamArrayList	naviOutParams=new com.emc.navisphere.commapi.util.ParamArrayList();
		com.emc.navisphere.commapi.interfaces.INaviValue retValue=_naviObject.executeMethod("UpdateNVRAMCardA",NaviInParams,naviOutParams);

		// Save the return value
		if(retValue!=null){
			try{
				rc=retValue.getAsBool();
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method UpdateNVRAMCardA"+
							"obtaining return result",
                     "UpdateNVRAMCardA");
            	throw e;
			}
		}
		return rc;
	}
	
	/**
	 * Returns the memory partitions associated through EV_HasPartition, or null if there are none.
	 */
	public JEV_MemoryPartition []  EV_HasPartition(String requestedProperties[]) {
		JEV_MemoryPartition [] naviObjectArray = null;
	   	// Follows the EV_HasPartition association to objects of class EV_MemoryPartition and
	   	// fetches only requestedProperties on each. The results are then converted from values to
	   	// objects.
	   	INaviObject  []  associatorArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasPartition", "EV_MemoryPartition", requestedProperties)) ;
	   	
	   	// Both a null result and an empty result make the method return null, never an empty
	   	// array, so callers must check for null.
	   	if (associatorArray != null && associatorArray.length != 0) {
	   		int arrayLength = associatorArray.length;
	   		naviObjectArray = new JEV_MemoryPartition[arrayLength];
   		
	   		for (int arrayloop = 0 ; arrayloop < arrayLength; arrayloop++) {
	   			// Each associated object is wrapped through the partition factory with the same
	   			// property list. The array length equals the association count.
	   			naviObjectArray[arrayloop]=JEV_MemoryPartitionFactory.Create(associatorArray[arrayloop],requestedProperties);
	   		}
	   	}
	   	return naviObjectArray;
   }

}
