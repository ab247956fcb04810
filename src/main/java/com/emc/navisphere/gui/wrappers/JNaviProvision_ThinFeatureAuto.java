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
* Class JNaviProvision_ThinFeatureAuto. CIM Access Class for CIM class: NaviProvision_ThinFeature
* @see JEV_Feature
*/	
public class JNaviProvision_ThinFeatureAuto extends JEV_Feature {
	
	/**
	* Constructor
	* @param naviObject JNaviObject containing CIM data for object
	*/
	public JNaviProvision_ThinFeatureAuto(INaviObject naviObject) {
		// All state lives in the JEV_Feature base. Every accessor and method below reads or
		// invokes through the inherited _naviObject.
		super(naviObject); 
		}
	
	/**
	* Constructor
	* @param _naviObject JNaviObject containing CIM data for object
	* @param subscribe if true object will register to receive CIM Change Notifications for this object
	*/
	public JNaviProvision_ThinFeatureAuto(INaviObject _naviObject,boolean subscribe) {
		super(_naviObject,subscribe);
		}
	
	/**
	* Constructor
	* @param resultProperties array of attribute names to be returned by CIM call.  If empty, all attributes will be retrieved.
	* @param _naviObject JNaviObject containing CIM data for object
	*/
	public JNaviProvision_ThinFeatureAuto(INaviObject _naviObject,String[] resultProperties) {
		super(_naviObject,resultProperties);
		}
	
	/**
	* Constructor
	* @param resultProperties array of attribute names to be returned by CIM call.  If empty, all attributes will be retrieved.
	* @param subscribe if true object will register to receive CIM Change Notifications for this object
	* @param _naviObject JNaviObject containing CIM data for object
	*/
	public JNaviProvision_ThinFeatureAuto(INaviObject _naviObject,boolean subscribe,String[] resultProperties) {
		super(_naviObject,subscribe,resultProperties);	
		}
	
	/**
	* Method to get CIM property FeatureKey (type STRING)
	* @return String 
	*/		
	public String FeatureKey()throws Exception {
		// The initial "unavailable" is never returned. A failed read is rethrown, so any returned
		// string came from the CIM object.
		String propval = "unavailable";
		// testProperty runs outside the try, so anything it throws propagates without the log
		// entry below.
		testProperty("FeatureKey");
		try {
			propval = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
			}
		catch (Exception e) {
			// The exception is logged and rethrown unchanged, so callers still see its original
			// type.
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property DriverLibName (type STRING)
	* @return String 
	*/		
	public String DriverLibName()throws Exception {
		String propval = "unavailable";
		testProperty("DriverLibName");
		try {
			propval = _naviObject.getPropertyByName("DriverLibName").getValue().getAsString();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DriverLibName in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property DriverVersion (type STRING)
	* @return String 
	*/		
	public String DriverVersion()throws Exception {
		String propval = "unavailable";
		testProperty("DriverVersion");
		try {
			propval = _naviObject.getPropertyByName("DriverVersion").getValue().getAsString();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DriverVersion in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property DebugLevel
	* @return long 
	*/		
	public long DebugLevel()throws Exception {
		// The 0 is only an initializer. A failed read rethrows, so a returned 0 is the property's
		// real value.
		long propval = 0;
		testProperty("DebugLevel");
		try {
			propval = _naviObject.getPropertyByName("DebugLevel").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DebugLevel in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property DriverState
	* @return long 
	*/		
	public long DriverState()throws Exception {
		long propval = 0;
		testProperty("DriverState");
		try {
			propval = _naviObject.getPropertyByName("DriverState").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DriverState in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property IsThinProvisionSupported (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean IsThinProvisionSupported()throws Exception {
		// false is only an initializer. A failed read rethrows, so a returned false is the
		// property's real value.
		boolean propval = false;
		testProperty("IsThinProvisionSupported");
		try {
			propval = _naviObject.getPropertyByName("IsThinProvisionSupported").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsThinProvisionSupported in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxThinPools
	* @return long 
	*/		
	public long MaxThinPools()throws Exception {
		long propval = 0;
		testProperty("MaxThinPools");
		try {
			propval = _naviObject.getPropertyByName("MaxThinPools").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxThinPools in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxThinLUs
	* @return long 
	*/		
	public long MaxThinLUs()throws Exception {
		long propval = 0;
		testProperty("MaxThinLUs");
		try {
			propval = _naviObject.getPropertyByName("MaxThinLUs").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxThinLUs in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MinTLUsize (type UINT64)
	* @return long 
	*/		
	public long MinTLUsize()throws Exception {
		long propval = 0;
		testProperty("MinTLUsize");
		try {
			// Size properties are read with getAsUInt64, while the count properties use getAsUInt.
			// The accessor has to follow the CIM property's declared type, so keep it in step if
			// the property type changes.
			propval = _naviObject.getPropertyByName("MinTLUsize").getValue().getAsUInt64();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MinTLUsize in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxTLUsize (type UINT64)
	* @return long 
	*/		
	public long MaxTLUsize()throws Exception {
		long propval = 0;
		testProperty("MaxTLUsize");
		try {
			propval = _naviObject.getPropertyByName("MaxTLUsize").getValue().getAsUInt64();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxTLUsize in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property NumberOfThinLUs
	* @return long 
	*/		
	public long NumberOfThinLUs()throws Exception {
		long propval = 0;
		testProperty("NumberOfThinLUs");
		try {
			propval = _naviObject.getPropertyByName("NumberOfThinLUs").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfThinLUs in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxMLUs
	* @return long 
	*/		
	public long MaxMLUs()throws Exception {
		long propval = 0;
		testProperty("MaxMLUs");
		try {
			propval = _naviObject.getPropertyByName("MaxMLUs").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxMLUs in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MinDLUsize (type UINT64)
	* @return long 
	*/		
	public long MinDLUsize()throws Exception {
		long propval = 0;
		testProperty("MinDLUsize");
		try {
			propval = _naviObject.getPropertyByName("MinDLUsize").getValue().getAsUInt64();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MinDLUsize in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxDLUsize (type UINT64)
	* @return long 
	*/		
	public long MaxDLUsize()throws Exception {
		long propval = 0;
		testProperty("MaxDLUsize");
		try {
			propval = _naviObject.getPropertyByName("MaxDLUsize").getValue().getAsUInt64();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxDLUsize in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property NumberOfDLUs
	* @return long 
	*/		
	public long NumberOfDLUs()throws Exception {
		long propval = 0;
		testProperty("NumberOfDLUs");
		try {
			propval = _naviObject.getPropertyByName("NumberOfDLUs").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfDLUs in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property NumberOfThinPools
	* @return long 
	*/		
	public long NumberOfThinPools()throws Exception {
		long propval = 0;
		testProperty("NumberOfThinPools");
		try {
			propval = _naviObject.getPropertyByName("NumberOfThinPools").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfThinPools in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxNumOfDiskDrivesPerThinPool
	* @return long 
	*/		
	public long MaxNumOfDiskDrivesPerThinPool()throws Exception {
		long propval = 0;
		testProperty("MaxNumOfDiskDrivesPerThinPool");
		try {
			propval = _naviObject.getPropertyByName("MaxNumOfDiskDrivesPerThinPool").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumOfDiskDrivesPerThinPool in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxNumOfDiskDrivesInAllThinPools
	* @return long 
	*/		
	public long MaxNumOfDiskDrivesInAllThinPools()throws Exception {
		long propval = 0;
		testProperty("MaxNumOfDiskDrivesInAllThinPools");
		try {
			propval = _naviObject.getPropertyByName("MaxNumOfDiskDrivesInAllThinPools").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumOfDiskDrivesInAllThinPools in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property NumOfDiskDrivesInUseInThinPools
	* @return long 
	*/		
	public long NumOfDiskDrivesInUseInThinPools()throws Exception {
		long propval = 0;
		testProperty("NumOfDiskDrivesInUseInThinPools");
		try {
			propval = _naviObject.getPropertyByName("NumOfDiskDrivesInUseInThinPools").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumOfDiskDrivesInUseInThinPools in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property MaxNumOfDiskDrivesPerOperation
	* @return long 
	*/		
	public long MaxNumOfDiskDrivesPerOperation()throws Exception {
		long propval = 0;
		testProperty("MaxNumOfDiskDrivesPerOperation");
		try {
			propval = _naviObject.getPropertyByName("MaxNumOfDiskDrivesPerOperation").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumOfDiskDrivesPerOperation in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property IsCompressionEnabled (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean IsCompressionEnabled()throws Exception {
		boolean propval = false;
		testProperty("IsCompressionEnabled");
		try {
			propval = _naviObject.getPropertyByName("IsCompressionEnabled").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsCompressionEnabled in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property IsAutoTieringEnabled (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean IsAutoTieringEnabled()throws Exception {
		boolean propval = false;
		testProperty("IsAutoTieringEnabled");
		try {
			propval = _naviObject.getPropertyByName("IsAutoTieringEnabled").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsAutoTieringEnabled in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property IsVirtualProvisioningEnabled (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean IsVirtualProvisioningEnabled()throws Exception {
		boolean propval = false;
		testProperty("IsVirtualProvisioningEnabled");
		try {
			propval = _naviObject.getPropertyByName("IsVirtualProvisioningEnabled").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsVirtualProvisioningEnabled in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property IsDeduplicationEnabled (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean IsDeduplicationEnabled()throws Exception {
		boolean propval = false;
		testProperty("IsDeduplicationEnabled");
		try {
			propval = _naviObject.getPropertyByName("IsDeduplicationEnabled").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsDeduplicationEnabled in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property IsDeduplicationPaused (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean IsDeduplicationPaused()throws Exception {
		boolean propval = false;
		testProperty("IsDeduplicationPaused");
		try {
			propval = _naviObject.getPropertyByName("IsDeduplicationPaused").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsDeduplicationPaused in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property BackgroundOpState
	* @return long 
	*/		
	public long BackgroundOpState()throws Exception {
		long propval = 0;
		testProperty("BackgroundOpState");
		try {
			propval = _naviObject.getPropertyByName("BackgroundOpState").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property BackgroundOpState in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property BackgroundOpRate
	* @return long 
	*/		
	public long BackgroundOpRate()throws Exception {
		long propval = 0;
		testProperty("BackgroundOpRate");
		try {
			// BackgroundOpRate is read with getAsInt, the signed accessor, while BackgroundOpState
			// and the counters use getAsUInt. Keep each accessor matched to its CIM type rather
			// than making them uniform.
			propval = _naviObject.getPropertyByName("BackgroundOpRate").getValue().getAsInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property BackgroundOpRate in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property needUpdateTLUAssociation (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean needUpdateTLUAssociation()throws Exception {
		boolean propval = false;
		testProperty("needUpdateTLUAssociation");
		try {
			propval = _naviObject.getPropertyByName("needUpdateTLUAssociation").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property needUpdateTLUAssociation in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property IsTLUAsDefaultEnabled (type BOOLEAN)
	* @return boolean 
	*/		
	public boolean IsTLUAsDefaultEnabled()throws Exception {
		boolean propval = false;
		testProperty("IsTLUAsDefaultEnabled");
		try {
			propval = _naviObject.getPropertyByName("IsTLUAsDefaultEnabled").getValue().getAsBool();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsTLUAsDefaultEnabled in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to get CIM property DefaultLowSpaceThreshold
	* @return long 
	*/		
	public long DefaultLowSpaceThreshold()throws Exception {
		long propval = 0;
		testProperty("DefaultLowSpaceThreshold");
		try {
			propval = _naviObject.getPropertyByName("DefaultLowSpaceThreshold").getValue().getAsUInt();
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DefaultLowSpaceThreshold in class NaviProvision_ThinFeature", 
					"NaviProvision_ThinFeature");
			throw e;
			}
		return propval;
		}
	
	/**
	* Method to execute CIM SetThinFeatureLowSpaceThreshold
	* @param newLowSpaceThreshold value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error SetThinFeatureLowSpaceThreshold(long newLowSpaceThreshold) throws Exception {
		JNavi_Error retval = null;
		// Each Param carries the CIM parameter name as a literal string. It must match the
		// method's declaration exactly, including case, whatever the Java parameter is called.
		Param p0 = new Param("newLowSpaceThreshold", newLowSpaceThreshold);
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		// executeMethod runs outside the try, so a failure of the call itself propagates without
		// the log entry below. Only the conversion of the return value is logged here.
		INaviValue returnValue = _naviObject.executeMethod("SetThinFeatureLowSpaceThreshold", inParams, outParams);
		try { 
			// A null return value leaves retval null. Callers must handle a null JNavi_Error as
			// well as a populated one.
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method SetThinFeatureLowSpaceThreshold obtaining return result", 
					"SetThinFeatureLowSpaceThreshold");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateThinPool
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskList value parameter
	* @param RaidType value parameter
	* @param threshold value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateThinPool(String name, String description, String[] diskList, long raidType, long threshold) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		// diskList must be non-null; a null array throws NullPointerException before any CIM call.
		// Nothing here rejects an empty array: it is sent as a zero-length DiskList. Disk names go
		// out in caller order.
		Value[] v2 = new Value[diskList.length];
		for (int v2_i=0;v2_i<diskList.length;v2_i++)
			v2[v2_i]= new Value(diskList[v2_i]);
		// This method sends lowercase "threshold", while CreateThinPoolFromDiskPool sends
		// "Threshold". Each name follows its own CIM method, so check the case when copying
		// parameter lists between these methods.
		Param p2 = new Param("DiskList", v2, "array");
		Param p3 = new Param("RaidType", raidType);
		Param p4 = new Param("threshold", threshold);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateThinPool", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateThinPool obtaining return result", 
					"CreateThinPool");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateThinPoolFromDiskPool
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskPoolID value parameter
	* @param RaidType value parameter
	* @param Threshold value parameter
	* @param EFDCacheSetting value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateThinPoolFromDiskPool(String name, String description, long diskPoolId, long raidType, long threshold, long efdCacheSetting) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		// DiskPoolID is a numeric ID here, where CreateThinPool sends a list of disk name strings
		// instead.
		Param p2 = new Param("DiskPoolID", diskPoolId);
		Param p3 = new Param("RaidType", raidType);
		Param p4 = new Param("Threshold", threshold);
		Param p5 = new Param("EFDCacheSetting", efdCacheSetting);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateThinPoolFromDiskPool", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateThinPoolFromDiskPool obtaining return result", 
					"CreateThinPoolFromDiskPool");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateThinPoolFromDiskPoolInyo
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskPoolID value parameter
	* @param RaidTypes value parameter
	* @param Threshold value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @param EnableDeduplication value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateThinPoolFromDiskPoolInyo(String name, String description, long diskPoolId, long[] raidTypes, long threshold, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled, boolean enableDeduplication) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		Param p2 = new Param("DiskPoolID", diskPoolId);
		// raidTypes is sent as an array in caller order. A null array throws NullPointerException
		// before any CIM call; an empty one is sent as a zero-length RaidTypes.
		Value[] v3 = new Value[raidTypes.length];
		for (int v3_i=0;v3_i<raidTypes.length;v3_i++)
			v3[v3_i]= new Value(raidTypes[v3_i]);
		Param p3 = new Param("RaidTypes", v3, "array");
		Param p4 = new Param("Threshold", threshold);
		Param p5 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p6 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p7 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p8 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p9 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p10 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p11 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		Param p12 = new Param("EnableDeduplication", enableDeduplication);
		// Only Params listed here are sent. A new argument needs both a Param and an entry in this
		// list, kept in the declared order.
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateThinPoolFromDiskPoolInyo", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateThinPoolFromDiskPoolInyo obtaining return result", 
					"CreateThinPoolFromDiskPoolInyo");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateThinPoolFromDiskPoolInyo2
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskPoolID value parameter
	* @param RaidTypes value parameter
	* @param RaidModulus value parameter
	* @param Threshold value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @param EnableDeduplication value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateThinPoolFromDiskPoolInyo2(String name, String description, long diskPoolId, long[] raidTypes, long[] raidModulus, long threshold, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled, boolean enableDeduplication) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		Param p2 = new Param("DiskPoolID", diskPoolId);
		Value[] v3 = new Value[raidTypes.length];
		for (int v3_i=0;v3_i<raidTypes.length;v3_i++)
			v3[v3_i]= new Value(raidTypes[v3_i]);
		Param p3 = new Param("RaidTypes", v3, "array");
		// raidModulus is sent as a separate array. Nothing here checks that it has the same length
		// as raidTypes. A null array throws NullPointerException before the call.
		Value[] v4 = new Value[raidModulus.length];
		for (int v4_i=0;v4_i<raidModulus.length;v4_i++)
			v4[v4_i]= new Value(raidModulus[v4_i]);
		Param p4 = new Param("RaidModulus", v4, "array");
		Param p5 = new Param("Threshold", threshold);
		Param p6 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p7 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p8 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p9 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p10 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p11 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p12 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		Param p13 = new Param("EnableDeduplication", enableDeduplication);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateThinPoolFromDiskPoolInyo2", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateThinPoolFromDiskPoolInyo2 obtaining return result", 
					"CreateThinPoolFromDiskPoolInyo2");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateThinPoolFromDiskPoolRockies
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskPoolID value parameter
	* @param RaidTypes value parameter
	* @param RaidModulus value parameter
	* @param Threshold value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @param DedupRate value parameter
	* @param DedupPause value parameter
	* @param DedupTierPreference value parameter
	* @param DedupTieringPolicy value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateThinPoolFromDiskPoolRockies(String name, String description, long diskPoolId, long[] raidTypes, long[] raidModulus, long threshold, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled, int dedupRate, boolean dedupPause, long dedupTierPreference, long dedupTieringPolicy) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		Param p2 = new Param("DiskPoolID", diskPoolId);
		Value[] v3 = new Value[raidTypes.length];
		for (int v3_i=0;v3_i<raidTypes.length;v3_i++)
			v3[v3_i]= new Value(raidTypes[v3_i]);
		Param p3 = new Param("RaidTypes", v3, "array");
		Value[] v4 = new Value[raidModulus.length];
		for (int v4_i=0;v4_i<raidModulus.length;v4_i++)
			v4[v4_i]= new Value(raidModulus[v4_i]);
		Param p4 = new Param("RaidModulus", v4, "array");
		Param p5 = new Param("Threshold", threshold);
		Param p6 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p7 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p8 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p9 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p10 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p11 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p12 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		// dedupRate is an int while the other numeric settings are long. This method sends
		// DedupRate, DedupPause, DedupTierPreference and DedupTieringPolicy in place of
		// EnableDeduplication.
		Param p13 = new Param("DedupRate", dedupRate);
		Param p14 = new Param("DedupPause", dedupPause);
		Param p15 = new Param("DedupTierPreference", dedupTierPreference);
		Param p16 = new Param("DedupTieringPolicy", dedupTieringPolicy);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 , p14 , p15 , p16 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateThinPoolFromDiskPoolRockies", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateThinPoolFromDiskPoolRockies obtaining return result", 
					"CreateThinPoolFromDiskPoolRockies");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateStoragePool
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskList value parameter
	* @param RaidType value parameter
	* @param threshold value parameter
	* @param Schedules value parameter
	* @param EFDCacheSetting value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateStoragePool(String name, String description, String[] diskList, long raidType, long threshold, JNaviAutoTiering_Schedule[] schedules, long efdCacheSetting) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		Value[] v2 = new Value[diskList.length];
		for (int v2_i=0;v2_i<diskList.length;v2_i++)
			v2[v2_i]= new Value(diskList[v2_i]);
		Param p2 = new Param("DiskList", v2, "array");
		Param p3 = new Param("RaidType", raidType);
		Param p4 = new Param("threshold", threshold);
		// Schedules are sent by reference: each element contributes its CIM instance name, not its
		// property values. A null array or a null element throws NullPointerException before the
		// call. An empty array is sent as a zero-length Schedules array.
		Value[] v5 = new Value[schedules.length];
		for (int v5_i=0;v5_i<schedules.length;v5_i++)
			v5[v5_i]= new Value(schedules[v5_i].getNaviObject().getInstanceName());

		Param p5 = new Param("Schedules", v5, "array");
		Param p6 = new Param("EFDCacheSetting", efdCacheSetting);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateStoragePool", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateStoragePool obtaining return result", 
					"CreateStoragePool");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateStoragePoolInyo
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskList value parameter
	* @param RaidTypes value parameter
	* @param threshold value parameter
	* @param Schedules value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @param InitialVerify value parameter
	* @param VerifyTimeInHours value parameter
	* @param EnableDeduplication value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateStoragePoolInyo(String name, String description, String[] diskList, long[] raidTypes, long threshold, JNaviAutoTiering_Schedule[] schedules, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled, boolean initialVerify, int verifyTimeInHours, boolean enableDeduplication) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		Value[] v2 = new Value[diskList.length];
		for (int v2_i=0;v2_i<diskList.length;v2_i++)
			v2[v2_i]= new Value(diskList[v2_i]);
		Param p2 = new Param("DiskList", v2, "array");
		Value[] v3 = new Value[raidTypes.length];
		for (int v3_i=0;v3_i<raidTypes.length;v3_i++)
			v3[v3_i]= new Value(raidTypes[v3_i]);
		Param p3 = new Param("RaidTypes", v3, "array");
		Param p4 = new Param("threshold", threshold);
		Value[] v5 = new Value[schedules.length];
		for (int v5_i=0;v5_i<schedules.length;v5_i++)
			v5[v5_i]= new Value(schedules[v5_i].getNaviObject().getInstanceName());

		Param p5 = new Param("Schedules", v5, "array");
		Param p6 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p7 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p8 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p9 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p10 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p11 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p12 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		Param p13 = new Param("InitialVerify", initialVerify);
		// VerifyTimeInHours is an int and is sent whatever InitialVerify holds.
		Param p14 = new Param("VerifyTimeInHours", verifyTimeInHours);
		Param p15 = new Param("EnableDeduplication", enableDeduplication);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 , p14 , p15 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateStoragePoolInyo", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateStoragePoolInyo obtaining return result", 
					"CreateStoragePoolInyo");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateStoragePoolInyo2
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskList value parameter
	* @param RaidTypes value parameter
	* @param RaidModulus value parameter
	* @param threshold value parameter
	* @param Schedules value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @param InitialVerify value parameter
	* @param VerifyTimeInHours value parameter
	* @param EnableDeduplication value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateStoragePoolInyo2(String name, String description, String[] diskList, long[] raidTypes, long[] raidModulus, long threshold, JNaviAutoTiering_Schedule[] schedules, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled, boolean initialVerify, int verifyTimeInHours, boolean enableDeduplication) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		Value[] v2 = new Value[diskList.length];
		for (int v2_i=0;v2_i<diskList.length;v2_i++)
			v2[v2_i]= new Value(diskList[v2_i]);
		Param p2 = new Param("DiskList", v2, "array");
		Value[] v3 = new Value[raidTypes.length];
		for (int v3_i=0;v3_i<raidTypes.length;v3_i++)
			v3[v3_i]= new Value(raidTypes[v3_i]);
		Param p3 = new Param("RaidTypes", v3, "array");
		Value[] v4 = new Value[raidModulus.length];
		for (int v4_i=0;v4_i<raidModulus.length;v4_i++)
			v4[v4_i]= new Value(raidModulus[v4_i]);
		Param p4 = new Param("RaidModulus", v4, "array");
		Param p5 = new Param("threshold", threshold);
		Value[] v6 = new Value[schedules.length];
		for (int v6_i=0;v6_i<schedules.length;v6_i++)
			v6[v6_i]= new Value(schedules[v6_i].getNaviObject().getInstanceName());

		Param p6 = new Param("Schedules", v6, "array");
		Param p7 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p8 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p9 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p10 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p11 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p12 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p13 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		Param p14 = new Param("InitialVerify", initialVerify);
		Param p15 = new Param("VerifyTimeInHours", verifyTimeInHours);
		Param p16 = new Param("EnableDeduplication", enableDeduplication);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 , p14 , p15 , p16 } ;
		ParamArrayList outParams = new ParamArrayList();
		// Besides the added RaidModulus array, this call differs from CreateStoragePoolInyo only
		// in the CIM method name. Parameter positions after RaidTypes shift by one.
		INaviValue returnValue = _naviObject.executeMethod("CreateStoragePoolInyo2", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateStoragePoolInyo2 obtaining return result", 
					"CreateStoragePoolInyo2");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateStoragePoolRockies
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskList value parameter
	* @param RaidTypes value parameter
	* @param RaidModulus value parameter
	* @param threshold value parameter
	* @param Schedules value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @param InitialVerify value parameter
	* @param VerifyTimeInHours value parameter
	* @param DedupRate value parameter
	* @param DedupTierPreference value parameter
	* @param DedupTieringPolicy value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateStoragePoolRockies(String name, String description, String[] diskList, long[] raidTypes, long[] raidModulus, long threshold, JNaviAutoTiering_Schedule[] schedules, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled, boolean initialVerify, int verifyTimeInHours, int dedupRate, long dedupTierPreference, long dedupTieringPolicy) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		Value[] v2 = new Value[diskList.length];
		for (int v2_i=0;v2_i<diskList.length;v2_i++)
			v2[v2_i]= new Value(diskList[v2_i]);
		Param p2 = new Param("DiskList", v2, "array");
		Value[] v3 = new Value[raidTypes.length];
		for (int v3_i=0;v3_i<raidTypes.length;v3_i++)
			v3[v3_i]= new Value(raidTypes[v3_i]);
		Param p3 = new Param("RaidTypes", v3, "array");
		Value[] v4 = new Value[raidModulus.length];
		for (int v4_i=0;v4_i<raidModulus.length;v4_i++)
			v4[v4_i]= new Value(raidModulus[v4_i]);
		Param p4 = new Param("RaidModulus", v4, "array");
		Param p5 = new Param("threshold", threshold);
		Value[] v6 = new Value[schedules.length];
		for (int v6_i=0;v6_i<schedules.length;v6_i++)
			v6[v6_i]= new Value(schedules[v6_i].getNaviObject().getInstanceName());

		Param p6 = new Param("Schedules", v6, "array");
		Param p7 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p8 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p9 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p10 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p11 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p12 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p13 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		Param p14 = new Param("InitialVerify", initialVerify);
		Param p15 = new Param("VerifyTimeInHours", verifyTimeInHours);
		// Unlike CreateThinPoolFromDiskPoolRockies, this method sends no DedupPause.
		Param p16 = new Param("DedupRate", dedupRate);
		Param p17 = new Param("DedupTierPreference", dedupTierPreference);
		Param p18 = new Param("DedupTieringPolicy", dedupTieringPolicy);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 , p14 , p15 , p16 , p17 , p18 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateStoragePoolRockies", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateStoragePoolRockies obtaining return result", 
					"CreateStoragePoolRockies");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM SubmitNewJob
	* @param NewJobFileName value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error SubmitNewJob(String newJobFileName) throws Exception {
		JNavi_Error retval = null;
		// Only the file name string is sent, and it is passed through as given.
		Param p0 = new Param("NewJobFileName", newJobFileName);
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("SubmitNewJob", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method SubmitNewJob obtaining return result", 
					"SubmitNewJob");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM GetThinPoolByName
	* @param NiceName value parameter
	* @return NaviProvision_ThinPool return result
	*/
	public JNaviProvision_ThinPool GetThinPoolByName(String niceName) throws Exception {
		JNaviProvision_ThinPool retval = null;
		Param p0 = new Param("NiceName", niceName);
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("GetThinPoolByName", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNaviProvision_ThinPoolFactory.Create(returnValue.getAsObject(),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetThinPoolByName obtaining return result", 
					"GetThinPoolByName");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM Poll
	* @param waitTillComplete value parameter
	* @param IsDeltaPoll value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error Poll(boolean waitTillComplete, boolean IsDeltaPoll) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("waitTillComplete", waitTillComplete);
		// The Java parameter IsDeltaPoll keeps the CIM capitalization, and both flags are sent as
		// booleans.
		Param p1 = new Param("IsDeltaPoll", IsDeltaPoll);
		INaviActualParameter[] inParams = { p0 , p1 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("Poll", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method Poll obtaining return result", 
					"Poll");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM GetAvailableThinPoolID
	* @param ThinPoolID value parameter, element 0 receives the returned value
	* @return Navi_Error return result
	*/		
	public JNavi_Error GetAvailableThinPoolID(long[] thinPoolId) throws Exception {
		JNavi_Error retval = null;
		// thinPoolId is both input and output: element 0 is sent as ThinPoolID and later
		// overwritten with the value the server returns. The array must hold at least one element,
		// or this line throws ArrayIndexOutOfBoundsException before any CIM call is made.
		Param p0 = new Param("ThinPoolID", thinPoolId[0]);
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("GetAvailableThinPoolID", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetAvailableThinPoolID obtaining return result", 
					"GetAvailableThinPoolID");
			throw e;
			}
		// Output parameters are read only after the return value converted without error. If that
		// conversion throws, thinPoolId[0] still holds the caller's input.
		INaviActualParameter[] op = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
		for(int i=0;i<op.length;i++) {
			if (op[i] != null) {
				// Output parameters are matched by exact, case-sensitive name. If none is named
				// ThinPoolID, thinPoolId[0] keeps the value the caller passed in. A caller
				// therefore cannot tell "no output" from "the same ID came back".
				if (op[i].getName().compareTo("ThinPoolID") == 0) {
					try {
						// An array-typed result contributes only its first element: a returned
						// array [7, 9] sets thinPoolId[0] to 7, and 9 is dropped. An empty array
						// makes index 0 throw, which lands in the catch below.
						if (op[i].getValue().getType().isArray()) {
							thinPoolId[0] = op[i].getValue().getAsArray()[0].getAsUInt();
							}
						else {
							thinPoolId[0] = op[i].getValue().getAsUInt();
							}
						} 
					catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter ThinPoolID in method GetAvailableThinPoolID", 
								"GetAvailableThinPoolID");
						// The element is reset to 0 before the rethrow, so after a failed read the
						// caller sees 0 rather than its own input.
						thinPoolId[0] = 0;
						throw e;
						}
					}
				}
			}
		return retval;
		}

	/**
	* Method to execute CIM GetThinPoolByID
	* @param thinPoolID value parameter
	* @return NaviProvision_ThinPool return result
	*/
	public JNaviProvision_ThinPool GetThinPoolByID(long thinPoolId) throws Exception {
		JNaviProvision_ThinPool retval = null;
		// The name starts lowercase here, "thinPoolID", while GetAvailableThinPoolID sends
		// "ThinPoolID". Each must match its own method's declaration.
		Param p0 = new Param("thinPoolID", thinPoolId);
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("GetThinPoolByID", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNaviProvision_ThinPoolFactory.Create(returnValue.getAsObject(),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetThinPoolByID obtaining return result", 
					"GetThinPoolByID");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM SetBackgroundOpRate
	* @param rate value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error SetBackgroundOpRate(int rate) throws Exception {
		JNavi_Error retval = null;
		// rate is an int, the same width this class uses when reading BackgroundOpRate.
		Param p0 = new Param("rate", rate);
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("SetBackgroundOpRate", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method SetBackgroundOpRate obtaining return result", 
					"SetBackgroundOpRate");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM SetDeduplicationState
	* @param DedupPause value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error SetDeduplicationState(boolean dedupPause) throws Exception {
		JNavi_Error retval = null;
		// DedupPause goes out under the same CIM name used by CreateThinPoolFromDiskPoolRockies.
		Param p0 = new Param("DedupPause", dedupPause);
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("SetDeduplicationState", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method SetDeduplicationState obtaining return result", 
					"SetDeduplicationState");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateEmptyThinPool
	* @param Name value parameter
	* @param Description value parameter
	* @param DiskPoolUserID value parameter
	* @param threshold value parameter
	* @param RaidType value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateEmptyThinPool(String name, String description, long diskPoolUserId, long threshold, long raidType, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("Name", name);
		Param p1 = new Param("Description", description);
		// DiskPoolUserID is numeric here, while CreateEmptyThinPoolForRestore identifies the disk
		// pool by a String DiskPoolObjectID.
		Param p2 = new Param("DiskPoolUserID", diskPoolUserId);
		Param p3 = new Param("threshold", threshold);
		Param p4 = new Param("RaidType", raidType);
		Param p5 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p6 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p7 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p8 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p9 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p10 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p11 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateEmptyThinPool", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateEmptyThinPool obtaining return result", 
					"CreateEmptyThinPool");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM CreateEmptyThinPoolForRestore
	* @param NiceName value parameter
	* @param Description value parameter
	* @param DiskPoolObjectID value parameter
	* @param Threshold value parameter
	* @param ThinPoolObjectID value parameter
	* @param ThinPoolUserID value parameter
	* @param RaidType value parameter
	* @param EFDCacheSetting value parameter
	* @param poolSpaceHarvestLowThreshold value parameter
	* @param poolSpaceHarvestHighThreshold value parameter
	* @param snapHarvestLowThreshold value parameter
	* @param snapHarvestHighThreshold value parameter
	* @param poolHarvestingEnabled value parameter
	* @param snapHarvestingEnabled value parameter
	* @param DedupTierPreference value parameter
	* @param DedupTieringPolicy value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error CreateEmptyThinPoolForRestore(String niceName, String description, String diskPoolObjectId, long threshold, String thinPoolObjectId, long thinPoolUserId, long raidType, long efdCacheSetting, long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold, long snapHarvestLowThreshold, long snapHarvestHighThreshold, boolean poolHarvestingEnabled, boolean snapHarvestingEnabled, long dedupTierPreference, long dedupTieringPolicy) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("NiceName", niceName);
		Param p1 = new Param("Description", description);
		Param p2 = new Param("DiskPoolObjectID", diskPoolObjectId);
		Param p3 = new Param("Threshold", threshold);
		// Both ThinPoolObjectID, a String, and ThinPoolUserID, a long, are sent. The restore call
		// identifies the pool both ways.
		Param p4 = new Param("ThinPoolObjectID", thinPoolObjectId);
		Param p5 = new Param("ThinPoolUserID", thinPoolUserId);
		Param p6 = new Param("RaidType", raidType);
		Param p7 = new Param("EFDCacheSetting", efdCacheSetting);
		Param p8 = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
		Param p9 = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
		Param p10 = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
		Param p11 = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
		Param p12 = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
		Param p13 = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
		Param p14 = new Param("DedupTierPreference", dedupTierPreference);
		Param p15 = new Param("DedupTieringPolicy", dedupTieringPolicy);
		INaviActualParameter[] inParams = { p0 , p1 , p2 , p3 , p4 , p5 , p6 , p7 , p8 , p9 , p10 , p11 , p12 , p13 , p14 , p15 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("CreateEmptyThinPoolForRestore", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method CreateEmptyThinPoolForRestore obtaining return result", 
					"CreateEmptyThinPoolForRestore");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM SetJobProperties
	* @param ThinPoolKey value parameter
	* @param PropertyList value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error SetJobProperties(String thinPoolKey, String[] propertyList) throws Exception {
		JNavi_Error retval = null;
		Param p0 = new Param("ThinPoolKey", thinPoolKey);
		// propertyList is sent as strings in caller order. A null array throws
		// NullPointerException before the call; an empty one is sent as a zero-length
		// PropertyList.
		Value[] v1 = new Value[propertyList.length];
		for (int v1_i=0;v1_i<propertyList.length;v1_i++)
			v1[v1_i]= new Value(propertyList[v1_i]);
		Param p1 = new Param("PropertyList", v1, "array");
		INaviActualParameter[] inParams = { p0 , p1 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("SetJobProperties", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method SetJobProperties obtaining return result", 
					"SetJobProperties");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM GetThinPoolsForPeerUpdate
	* @param propertyFilter value parameter
	* @return NaviProvision_ThinPool return result
	*/
	public JNaviProvision_ThinPool[] GetThinPoolsForPeerUpdate(String[] propertyFilter) throws Exception {
		JNaviProvision_ThinPool[] retval = null;
		// propertyFilter must be non-null, or NullPointerException is thrown before the call. An
		// empty filter is sent as a zero-length array.
		Value[] v0 = new Value[propertyFilter.length];
		for (int v0_i=0;v0_i<propertyFilter.length;v0_i++)
			v0[v0_i]= new Value(propertyFilter[v0_i]);
		Param p0 = new Param("propertyFilter", v0, "array");
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("GetThinPoolsForPeerUpdate", inParams, outParams);
		try { 
			// A null return value yields null, not a zero-length array, so callers must check for
			// null. An empty CIM array yields a zero-length array.
			if (returnValue != null) {
				INaviValue[] va = returnValue.getAsArray();
				int ir = va.length;
				retval = new JNaviProvision_ThinPool[ir];
				for (int i = 0; i < ir; i++)
					retval[i] = JNaviProvision_ThinPoolFactory.Create(va[i].getAsObject(), true);
				}
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetThinPoolsForPeerUpdate obtaining return result", 
					"GetThinPoolsForPeerUpdate");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM SetThinPoolsForUpdateFromPeer
	* @param thinPool value parameter
	* @return Navi_Error return result
	*/		
	public JNavi_Error SetThinPoolsForUpdateFromPeer(JNaviProvision_ThinPool[] thinPool) throws Exception {
		JNavi_Error retval = null;
		// Thin pools are sent by reference: each element contributes only its CIM instance name. A
		// null array or a null element throws NullPointerException before the call.
		Value[] v0 = new Value[thinPool.length];
		for (int v0_i=0;v0_i<thinPool.length;v0_i++)
			v0[v0_i]= new Value(thinPool[v0_i].getNaviObject().getInstanceName());

		// The CIM parameter is the plural "thinPools", not the Java name thinPool.
		Param p0 = new Param("thinPools", v0, "array");
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("SetThinPoolsForUpdateFromPeer", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method SetThinPoolsForUpdateFromPeer obtaining return result", 
					"SetThinPoolsForUpdateFromPeer");
			throw e;
			}
		return retval;
		}

	/**
	* Method to execute CIM GetLeadingOwnersOfPools
	* @param owners value parameter; returned leading owners are appended to it
	* @return Navi_Error return result
	*/		
	public JNavi_Error GetLeadingOwnersOfPools(Vector owners) throws Exception {
		JNavi_Error retval = null;
		// owners is both input and output. Its current elements are sent as instance names, and
		// the leading owners the server returns are appended to this same Vector after the call.
		Value[] v0 = new Value[owners.size()];
		for (int ii=0;ii<owners.size();ii++){
			// Every element must be a JEV_BASE, or this cast throws ClassCastException. A null
			// element throws NullPointerException on the next line. Both happen before any CIM
			// call is made.
			JEV_BASE jobj = (JEV_BASE)owners.elementAt(ii);
			v0[ii]= new Value(jobj.getNaviObject().getInstanceName());
		}
		Param p0 = new Param("owners", v0, "array");
		INaviActualParameter[] inParams = { p0 } ;
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("GetLeadingOwnersOfPools", inParams, outParams);
		try { 
			if (returnValue != null) 
				retval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"),true);
			}
		catch (Exception e) {
			JNfxLog.ERROR("Exception generated in method GetLeadingOwnersOfPools obtaining return result", 
					"GetLeadingOwnersOfPools");
			throw e;
			}
		// Appending starts only after the return value converted without error, and existing
		// elements are never removed. Passing 2 owners and receiving 2 leading owners leaves the
		// Vector with 4 entries, the 2 inputs first. Passing that Vector to a second call would
		// send all 4.
		INaviActualParameter[] op = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
		for(int i=0;i<op.length;i++) {
			if (op[i] != null) {
				if (op[i].getName().compareTo("owners") == 0) {
					try {
						// An array-typed output appends one leading owner per element, in the
						// order the server returned them. A non-array output appends exactly one.
						if (op[i].getValue().getType().isArray()) {
							INaviValue[] va = op[i].getValue().getAsArray();
							for (int ii=0;ii<va.length;ii++)
								owners.add(JEV_ThinPoolLeadingOwnerFactory.Create(op[i].getValue().getAsArray()[ii].getAsObject(),true));
							}
						else {
							owners.add(JEV_ThinPoolLeadingOwnerFactory.Create(op[i].getValue().getAsObject(),true));
							}
						} 
					catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter owners in method GetLeadingOwnersOfPools", 
								"GetLeadingOwnersOfPools");
						// Leading owners appended before the failing element stay in owners, so
						// after this exception the Vector can hold part of the output.
						throw e;
						}
					}
				}
			}
		return retval;
		}
	/**
	* Method to execute CIM Associations
	* @param resultProperties array of attribute names to be returned by CIM call.  If empty, all attributes will be retrieved.
	* @return NaviProvision_ThinPool returned values
	*/		
	public JNaviProvision_ThinPool[] NaviProvision_ThinFeatureHasThinPools(String[] resultProperties) {
		JNaviProvision_ThinPool[] retval = null;
		// Only the NaviProvision_ThinFeatureHasThinPools association with result class
		// NaviProvision_ThinPool is queried. resultProperties limits which attributes come back
		// for each pool.
		INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinFeatureHasThinPools","NaviProvision_ThinPool",resultProperties));
		// Both a null and an empty associator result return null, never an empty array. This
		// method declares no checked exceptions, unlike the others in this class.
		if ((objects != null) && (objects.length != 0)) {
			int ir = objects.length;
			retval = new JNaviProvision_ThinPool[ir];
			for (int i = 0; i < ir; i++)
				retval[i] = JNaviProvision_ThinPoolFactory.Create(objects[i], resultProperties);
			}
		return retval;
		}
	
}
