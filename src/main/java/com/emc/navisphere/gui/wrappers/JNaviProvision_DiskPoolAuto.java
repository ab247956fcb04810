/*
 * Wraps one disk pool object from the management API so GUI code can read its properties, run its
 * remote methods and follow its associations. Property getters read named values from the
 * inherited _naviObject. Method wrappers pack arguments into parameters and call executeMethod
 * with a method name. Associator methods follow a named association and turn each related object
 * into a typed wrapper through that type's factory. Every getter and method wrapper logs an error
 * under its own name when reading a result fails, then rethrows the same exception, so callers see
 * the original failure.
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

public class JNaviProvision_DiskPoolAuto extends JEV_Object{
	public JNaviProvision_DiskPoolAuto(INaviObject naviObject){
		super(naviObject);
	}

	public JNaviProvision_DiskPoolAuto(INaviObject naviObject, boolean onlyKeyProperties){
		super(naviObject, onlyKeyProperties);
	}

	public JNaviProvision_DiskPoolAuto(INaviObject naviObject, String[] targetAddress){
		super(naviObject, targetAddress);
	}

	/**
	 * All four constructors pass their arguments unchanged to JEV_Object.
	 */
	public JNaviProvision_DiskPoolAuto(INaviObject naviObject, boolean onlyKeyProperties, String[] targetAddress){
		super(naviObject, onlyKeyProperties, targetAddress);
	}

	//Get the value of the property niceName
	public String niceName() throws Exception{
		// The "unavailable" default is replaced on success, and a failure is rethrown by the
		// catch, so this method either returns the string it read or throws.
		String retVal = "unavailable";
		// testProperty runs before the try block, so an exception from it skips the log call below
		// and reaches the caller directly.
		testProperty("niceName");
		try{
			retVal = _naviObject.getPropertyByName("niceName").getValue().getAsString();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property niceName in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property key
	public String key() throws Exception{
		String retVal = "unavailable";
		testProperty("key");
		try{
			retVal = _naviObject.getPropertyByName("key").getValue().getAsString();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property key in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property PoolNumber
	public long PoolNumber() throws Exception{
		long retVal = 0;
		testProperty("PoolNumber");
		try{
			// Read with getAsUInt and widened into the long result. As in the other getters, a
			// failed read throws rather than falling back to the 0 default.
			retVal = _naviObject.getPropertyByName("PoolNumber").getValue().getAsUInt();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property PoolNumber in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property driveTypeList
	public long[] driveTypeList() throws Exception{
		long retVal[] = null;
		testProperty("driveTypeList");
		try{
			// Each element is read with getAsInt and stored as a long in the same position. The
			// result has the stored array's length and order, so an empty stored list gives a
			// zero-length array, not null.
			INaviValue[] tempArray = _naviObject.getPropertyByName("driveTypeList").getValue().getAsArray();
			retVal = new long[tempArray.length];
			for (int x=0; x<tempArray.length; x++){
				retVal[x] = tempArray[x].getAsInt();
			}
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property driveTypeList in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property physicalCapacity
	public long physicalCapacity() throws Exception{
		long retVal = 0;
		testProperty("physicalCapacity");
		try{
			// This getter and the four capacity getters after it all read with getAsUInt64. A
			// return of 0 means the stored value was 0, because a failed read throws instead of
			// leaving the default.
			retVal = _naviObject.getPropertyByName("physicalCapacity").getValue().getAsUInt64();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property physicalCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property UsableUserCapacity
	public long UsableUserCapacity() throws Exception{
		long retVal = 0;
		testProperty("UsableUserCapacity");
		try{
			retVal = _naviObject.getPropertyByName("UsableUserCapacity").getValue().getAsUInt64();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property UsableUserCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property RGPhysicalCapacity
	public long RGPhysicalCapacity() throws Exception{
		long retVal = 0;
		testProperty("RGPhysicalCapacity");
		try{
			retVal = _naviObject.getPropertyByName("RGPhysicalCapacity").getValue().getAsUInt64();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property RGPhysicalCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property RGUserCapacity
	public long RGUserCapacity() throws Exception{
		long retVal = 0;
		testProperty("RGUserCapacity");
		try{
			retVal = _naviObject.getPropertyByName("RGUserCapacity").getValue().getAsUInt64();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property RGUserCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//Get the value of the property RGFreeCapacity
	public long RGFreeCapacity() throws Exception{
		long retVal = 0;
		testProperty("RGFreeCapacity");
		try{
			retVal = _naviObject.getPropertyByName("RGFreeCapacity").getValue().getAsUInt64();
		}
		catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property RGFreeCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
			throw e;
		}
		return retVal;
	}

	//method DestroyDiskPool
	public JNavi_Error DestroyDiskPool() throws Exception{
		JNavi_Error method_retVal = null;
		//Now the input paramters
		INaviActualParameter[] inParams = new INaviActualParameter[0];
		//Put together the out parameters
		ParamArrayList outParams = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("DestroyDiskPool", inParams, outParams);
		//Did we get a result back?
		if (result != null){
			try{
				// The returned value is copied out as a Navi_Error object and wrapped by
				// JNavi_ErrorFactory. If this fails, the failure is logged under the method name
				// and rethrown.
				method_retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method DestroyDiskPool obtaining return result", "DestroyDiskPool");
				throw e;
			}
		}
		return method_retVal;
	}

	//method ShrinkDiskPool
	public JNavi_Error ShrinkDiskPool( String[] DiskList) throws Exception{
		JNavi_Error method_retVal = null;
		//Now the input paramters
		Value[] DiskListArray = new Value[DiskList.length];
		// Each disk string becomes one Value, in the same order. For example, {"d1","d2"} gives a
		// two-element array sent as the single parameter DiskList of type "array". A null DiskList
		// throws NullPointerException at .length before any remote call, and an empty one sends an
		// empty array.
		for (int x=0;x<DiskList.length;x++){
			DiskListArray[x] = new Value(DiskList[x]);
		}
		Param DiskListInParam = new Param("DiskList", DiskListArray, "array");
		INaviActualParameter[] inParams = {
			DiskListInParam
		};
		//Put together the out parameters
		ParamArrayList outParams = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("ShrinkDiskPool", inParams, outParams);
		//Did we get a result back?
		if (result != null){
			try{
				method_retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method ShrinkDiskPool obtaining return result", "ShrinkDiskPool");
				throw e;
			}
		}
		return method_retVal;
	}

	//method ExpandDiskPool
	public JNavi_Error ExpandDiskPool( String[] DiskList) throws Exception{
		JNavi_Error method_retVal = null;
		//Now the input paramters
		Value[] DiskListArray = new Value[DiskList.length];
		// DiskList is packed exactly as in ShrinkDiskPool. Only the remote method name passed to
		// executeMethod differs.
		for (int x=0;x<DiskList.length;x++){
			DiskListArray[x] = new Value(DiskList[x]);
		}
		Param DiskListInParam = new Param("DiskList", DiskListArray, "array");
		INaviActualParameter[] inParams = {
			DiskListInParam
		};
		//Put together the out parameters
		ParamArrayList outParams = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("ExpandDiskPool", inParams, outParams);
		//Did we get a result back?
		if (result != null){
			try{
				method_retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method ExpandDiskPool obtaining return result", "ExpandDiskPool");
				throw e;
			}
		}
		return method_retVal;
	}

	//method AreDisksInDiskPool
	public boolean AreDisksInDiskPool( String[] DiskList) throws Exception{
		// false is returned both when the remote method answers false and when it returns no
		// result, so callers cannot tell those two cases apart.
		boolean method_retVal = false;
		//Now the input paramters
		Value[] DiskListArray = new Value[DiskList.length];
		for (int x=0;x<DiskList.length;x++){
			DiskListArray[x] = new Value(DiskList[x]);
		}
		Param DiskListInParam = new Param("DiskList", DiskListArray, "array");
		INaviActualParameter[] inParams = {
			DiskListInParam
		};
		//Put together the out parameters
		ParamArrayList outParams = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("AreDisksInDiskPool", inParams, outParams);
		//Did we get a result back?
		if (result != null){
			try{
				// getAsBool runs inside the try, so a result that cannot be read as a boolean is
				// logged and rethrown.
				method_retVal = result.getAsBool();
			}
			catch(Exception e){
				JNfxLog.ERROR("Exception generated in method AreDisksInDiskPool obtaining return result", "AreDisksInDiskPool");
				throw e;
			}
		}
		return method_retVal;
	}

	/***********************************************************
	* Associator NaviProvision_DiskPoolHasThinPools
	***********************************************************/
	public JNaviProvision_ThinPool[] NaviProvision_DiskPoolHasThinPools(String[] targetGUIAddress){
		JNaviProvision_ThinPool[] retObjects = null;
		INaviObject[] returnNaviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_DiskPoolHasThinPools", "NaviProvision_ThinPool", targetGUIAddress));
		// When the association yields null or no objects, retObjects stays null, so callers get
		// null rather than an empty array and must check before iterating.
		if ((returnNaviObjects != null) && (returnNaviObjects.length != 0)){
			retObjects = new JNaviProvision_ThinPool[returnNaviObjects.length];
			for (int x=0; x<returnNaviObjects.length; x++){
				// Each related object is built by its type's factory with the same
				// targetGUIAddress, keeping the order in which associators returned them.
				retObjects[x] = JNaviProvision_ThinPoolFactory.Create(returnNaviObjects[x], targetGUIAddress);
			}
		}
		return retObjects;
	}

	/***********************************************************
	* Associator NaviProvision_DiskPoolHasRaidGroup
	***********************************************************/
	public JEV_RAIDGroup[] NaviProvision_DiskPoolHasRaidGroup(String[] targetGUIAddress){
		JEV_RAIDGroup[] retObjects = null;
		// Follows the same pattern as NaviProvision_DiskPoolHasThinPools, but asks for
		// EV_RAIDGroup objects and wraps them with JEV_RAIDGroupFactory.
		INaviObject[] returnNaviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_DiskPoolHasRaidGroup", "EV_RAIDGroup", targetGUIAddress));
		if ((returnNaviObjects != null) && (returnNaviObjects.length != 0)){
			retObjects = new JEV_RAIDGroup[returnNaviObjects.length];
			for (int x=0; x<returnNaviObjects.length; x++){
				retObjects[x] = JEV_RAIDGroupFactory.Create(returnNaviObjects[x], targetGUIAddress);
			}
		}
		return retObjects;
	}

	/***********************************************************
	* Associator NaviProvision_DiskPoolHasDisks
	***********************************************************/
	public JEV_DiskDevice[] NaviProvision_DiskPoolHasDisks(String[] targetGUIAddress){
		JEV_DiskDevice[] retObjects = null;
		// Asks for EV_DiskDevice objects over NaviProvision_DiskPoolHasDisks; a pool with no
		// related disks returns null.
		INaviObject[] returnNaviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_DiskPoolHasDisks", "EV_DiskDevice", targetGUIAddress));
		if ((returnNaviObjects != null) && (returnNaviObjects.length != 0)){
			retObjects = new JEV_DiskDevice[returnNaviObjects.length];
			for (int x=0; x<returnNaviObjects.length; x++){
				retObjects[x] = JEV_DiskDeviceFactory.Create(returnNaviObjects[x], targetGUIAddress);
			}
		}
		return retObjects;
	}

	/***********************************************************
	* Associator NaviProvision_FeatureHasDiskPools
	***********************************************************/
	public JNaviProvision_Feature[] NaviProvision_FeatureHasDiskPools(String[] targetGUIAddress){
		JNaviProvision_Feature[] retObjects = null;
		// The association name leads from a feature to its disk pools, and the requested class is
		// NaviProvision_Feature, so this returns the feature objects linked to this pool.
		INaviObject[] returnNaviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_FeatureHasDiskPools", "NaviProvision_Feature", targetGUIAddress));
		if ((returnNaviObjects != null) && (returnNaviObjects.length != 0)){
			retObjects = new JNaviProvision_Feature[returnNaviObjects.length];
			for (int x=0; x<returnNaviObjects.length; x++){
				retObjects[x] = JNaviProvision_FeatureFactory.Create(returnNaviObjects[x], targetGUIAddress);
			}
		}
		return retObjects;
	}

	/***********************************************************
	* Associator NaviCache_EFDCacheHasDiskPool
	***********************************************************/
	public JNaviCache_EFDCache[] NaviCache_EFDCacheHasDiskPool(String[] targetGUIAddress){
		JNaviCache_EFDCache[] retObjects = null;
		// The association name leads from an EFD cache to a disk pool, and the requested class is
		// NaviCache_EFDCache, so this returns the cache objects linked to this pool, or null if
		// there are none.
		INaviObject[] returnNaviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviCache_EFDCacheHasDiskPool", "NaviCache_EFDCache", targetGUIAddress));
		if ((returnNaviObjects != null) && (returnNaviObjects.length != 0)){
			retObjects = new JNaviCache_EFDCache[returnNaviObjects.length];
			for (int x=0; x<returnNaviObjects.length; x++){
				retObjects[x] = JNaviCache_EFDCacheFactory.Create(returnNaviObjects[x], targetGUIAddress);
			}
		}
		return retObjects;
	}

}
