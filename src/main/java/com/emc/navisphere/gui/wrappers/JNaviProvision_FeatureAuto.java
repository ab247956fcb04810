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
 * Class to wrap Navi class NaviProvision_Feature
 * @extends JEV_Feature
 */
public class JNaviProvision_FeatureAuto extends JEV_Feature {
	/**
	 * The constructors only pass their arguments to JEV_Feature, which holds the wrapped object in
	 * _naviObject.
	 */
	public JNaviProvision_FeatureAuto(INaviObject naviObject) {
		super(naviObject);
	}
	public JNaviProvision_FeatureAuto(INaviObject naviObject,boolean forceDetails) {
		super(naviObject,forceDetails);
	}
	public JNaviProvision_FeatureAuto(INaviObject naviObject, String[] propList) {
		super(naviObject,propList);
	}
	public JNaviProvision_FeatureAuto(INaviObject naviObject,boolean forceDetails, String[] propList) {
		super(naviObject,forceDetails,propList);
	}
	
	// public accessor methods
	
	/**
	 * Returns the FeatureKey property.
	 */
	public String FeatureKey() throws Exception{
	
	// testProperty runs before the read. Any exception from the read is logged and rethrown, so
	// callers never receive a placeholder value.
	testProperty("FeatureKey");
	
	String retVal="unavailable";
		try {
		return  _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviProvision_Feature",
					"NaviProvision_Feature");
				throw ex;
			}
		}
	// public action methods
	
		/**
		 * Determines if there is any hot sparing available in this subsystem.
		 * @return retVal
		 */
		public boolean DoesSubSystemHaveHotSpare() throws Exception {
			
	    // Create null parameter array with a paramArrayList for output parameters only
			INaviActualParameter[] reqParams = new INaviActualParameter[0];
	    // This method takes no inputs, so the request array is empty. PAL is still passed because
	    // executeMethod takes an output list.
	    ParamArrayList PAL = new ParamArrayList();
			boolean retVal=false;
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("DoesSubSystemHaveHotSpare", reqParams, PAL);
			// A null return is reported as false, so a caller cannot tell "no hot spare" from "no
			// answer".
			if (retNV != null) {
				try {
					retVal = retNV.getAsBool();
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method DoesSubSystemHaveHotSpare obtaining return result",
						"DoesSubSystemHaveHotSpare");
						throw ex;
					}
			}
			return retVal;
		}
		
	
		/**
		 * Returns the available disks; the property filter limits the properties retrieved for each disk.
		 * @param  propertyFilter parameter
		 * @param  diskUsageType parameter
		 * @return retVal
		 */
		public JEV_DiskDevice[] GetAvailableDisks(String[] propertyFilter,long diskUsageType) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JEV_DiskDevice[] retVal=null;
			// propertyFilter must not be null, because its length is read here. An empty filter is
			// sent as an empty array.
			Value[] XPAL_0=new Value[propertyFilter.length];
				for(int a=0;a<propertyFilter.length;a++){
					XPAL_0[a]=new Value(propertyFilter[a]);
				}
	    	// The filter goes over as a single array parameter. For example, {"Name", "Capacity"}
	    	// becomes one Param holding two Values, in the same order.
	    	Param paramSet0= new Param("propertyFilter",XPAL_0,"array");
	    	Param paramSet1= new Param("diskUsageType",diskUsageType);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("GetAvailableDisks", reqParams, PAL);
			// A null return gives a null array, not an empty one, so callers must check for null.
			if (retNV != null) {
				try {
					INaviValue[] tempNVs=retNV.getAsArray();
					int tempNVArrayLength=tempNVs.length;
					retVal=new JEV_DiskDevice[tempNVArrayLength];
					for(int naviObjector=0;naviObjector<tempNVArrayLength;naviObjector++){
						// Every returned disk is built with the flag set to true, whatever
						// properties the filter asked for.
						retVal[naviObjector]=JEV_DiskDeviceFactory.Create(tempNVs[naviObjector].getAsObject(),true);
					}
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method GetAvailableDisks obtaining return result",
						"GetAvailableDisks");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Cleans up a failed task, optionally including its process objects and PSM.
		 * @param  taskID parameter
		 * @param  cleanProcessObjects parameter
		 * @param  cleanPSM parameter
		 * @return retVal
		 */
		public JNavi_Error CleanFailedTask(String taskID,boolean cleanProcessObjects,boolean cleanPSM) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("taskID",taskID);
	    	Param paramSet1= new Param("cleanProcessObjects",cleanProcessObjects);
	    	Param paramSet2= new Param("cleanPSM",cleanPSM);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1,paramSet2};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("CleanFailedTask", reqParams, PAL);
			// A null return gives a null error object. The same holds for every action method
			// below that returns JNavi_Error.
			if (retNV != null) {
				try {
					// The returned value is copied as a Navi_Error object before it is wrapped.
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method CleanFailedTask obtaining return result",
						"CleanFailedTask");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Collects debug information on a task; htmlTableTaskData and xmlActionData are in/out parameters.
		 * @param  htmlFormStart parameter
		 * @param  htmlFormEnd parameter
		 * @param  htmlTableTaskData parameter
		 * @param  taskID parameter
		 * @param  xmlActionData parameter
		 * @return retVal
		 */
		public JNavi_Error GetDebugTaskInfo(String htmlFormStart,String htmlFormEnd,String[] htmlTableTaskData,String taskID,String[] xmlActionData) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("htmlFormStart",htmlFormStart);
	    	Param paramSet1= new Param("htmlFormEnd",htmlFormEnd);
	    	// htmlTableTaskData and xmlActionData act as one-element holders. Only element 0 is
	    	// sent and only element 0 is written back. Each array must have at least one element,
	    	// or this line throws before any call is made.
	    	Param paramSet2= new Param("htmlTableTaskData",htmlTableTaskData[0]);
	    	Param paramSet3= new Param("taskID",taskID);
	    	Param paramSet4= new Param("xmlActionData",xmlActionData[0]);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1,paramSet2,paramSet3,paramSet4};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("GetDebugTaskInfo", reqParams, PAL);
			// If converting the return value throws, the method exits here. The output parameters
			// are then never copied back, and the holders keep the values the caller passed in.
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method GetDebugTaskInfo obtaining return result",
						"GetDebugTaskInfo");
						throw ex;
					}
			}
			
			// executeMethod fills PAL with the output parameters. These are read even when the
			// return value was null.
			INaviActualParameter[] resPar = (INaviActualParameter[]) PAL.toArray(new INaviActualParameter[PAL.size()]);
			for (int a = 0; a < resPar.length; a++) 		{
				if (resPar[a]!= null){
					// check for outputparam which contains this value and extract the value
					if (resPar[a].getName().compareTo("htmlTableTaskData") ==0)
					// and transfer this data back to the calling method
						{
							try {
								// When the output comes back as an array, only its first element
								// is kept. For example, ["a", "b"] sets htmlTableTaskData[0] to
								// "a", and "b" is dropped.
								if (resPar[a].getValue().getType().isArray()){
									htmlTableTaskData[0] =
									(resPar[a].getValue().getAsArray()[0]).getAsString();
								}else{
									htmlTableTaskData[0] =
									resPar[a].getValue().getAsString();
								}
							} catch (Exception ex) {
								JNfxLog.ERROR("Exception retrieving output parameter htmlTableTaskData in method GetDebugTaskInfo",
									"GetDebugTaskInfo");
								// On failure the holder is set to "unavailable" before the
								// exception is rethrown, so the caller sees a marker rather than
								// the input value.
								htmlTableTaskData[0] = "unavailable";
							    throw ex;
							}   }
					if (resPar[a].getName().compareTo("xmlActionData") ==0)
					// and transfer this data back to the calling method
						{
							try {
								if (resPar[a].getValue().getType().isArray()){
									xmlActionData[0] =
									(resPar[a].getValue().getAsArray()[0]).getAsString();
								}else{
									xmlActionData[0] =
									resPar[a].getValue().getAsString();
								}
							} catch (Exception ex) {
								JNfxLog.ERROR("Exception retrieving output parameter xmlActionData in method GetDebugTaskInfo",
									"GetDebugTaskInfo");
								// This follows the same rule as htmlTableTaskData: the marker is
								// written first, then the exception is rethrown.
								xmlActionData[0] = "unavailable";
							    throw ex;
							}   }
				}
			}
			return retVal;
		}
	
		/**
		 * Expands a LUN to a new size.
		 * @param  LUNumber parameter
		 * @param  newSize parameter
		 * @param  IgnoreThresholds parameter
		 * @param  force parameter
		 * @return retVal
		 */
		public JNavi_Error ExpandLU(long LUNumber,long newSize,boolean IgnoreThresholds,boolean force) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("LUNumber",LUNumber);
	    	// newSize is built with the three-argument Param form, as capacity is in CreateLUN.
	    	// The other numeric arguments use the two-argument form.
	    	Param paramSet1= new Param("newSize",newSize,true);
	    	Param paramSet2= new Param("IgnoreThresholds",IgnoreThresholds);
	    	Param paramSet3= new Param("force",force);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1,paramSet2,paramSet3};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("ExpandLU", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method ExpandLU obtaining return result",
						"ExpandLU");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Destroys a disk pool
		 * @param  diskPoolID parameter
		 * @return retVal
		 */
		public JNavi_Error DestroyDiskPoolByID(long diskPoolID) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("diskPoolID",diskPoolID);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("DestroyDiskPoolByID", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method DestroyDiskPoolByID obtaining return result",
						"DestroyDiskPoolByID");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Destroys a disk pool
		 * @param  diskPoolKey parameter
		 * @return retVal
		 */
		public JNavi_Error DestroyDiskPoolByKey(String diskPoolKey) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("diskPoolKey",diskPoolKey);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("DestroyDiskPoolByKey", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method DestroyDiskPoolByKey obtaining return result",
						"DestroyDiskPoolByKey");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Returns the disk pool with the given ID
		 * @param  diskPoolID parameter
		 * @return retVal
		 */
		public JNaviProvision_DiskPool GetDiskPoolByID(long diskPoolID) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNaviProvision_DiskPool retVal=null;
	    	Param paramSet0= new Param("diskPoolID",diskPoolID);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("GetDiskPoolByID", reqParams, PAL);
			if (retNV != null) {
				try {
					// Unlike the JNavi_Error methods, the return value is wrapped directly from
					// getAsObject without a copy step. A null return gives a null pool.
					retVal = JNaviProvision_DiskPoolFactory.Create(retNV.getAsObject(),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method GetDiskPoolByID obtaining return result",
						"GetDiskPoolByID");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Creates a RAID Group using specified physical disks
		 * @param  diskList parameter
		 * @param  rgNumber parameter
		 * @param  priority parameter
		 * @param  implicitlyRemove parameter
		 * @param  raidType parameter
		 * @param  isPrivate parameter
		 * @return retVal
		 */
		public JNavi_Error CreateRG(JEV_DiskDevice[] diskList,long rgNumber,long priority,boolean implicitlyRemove,long raidType,boolean isPrivate) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
			// diskList and each of its elements must be non-null. Disks are sent by instance name,
			// not as objects, in the order given.
			Value[] XPAL_0=new Value[diskList.length];
				for(int a=0;a<diskList.length;a++){
					XPAL_0[a]=new Value(diskList[a].getNaviObject().getInstanceName());
				}
	    	// The names go over as one array parameter. For example, three disks become a single
	    	// Param holding three Values.
	    	Param paramSet0= new Param("diskList",XPAL_0,"array");
	    	Param paramSet1= new Param("rgNumber",rgNumber);
	    	Param paramSet2= new Param("priority",priority);
	    	Param paramSet3= new Param("implicitlyRemove",implicitlyRemove);
	    	Param paramSet4= new Param("raidType",raidType);
	    	Param paramSet5= new Param("isPrivate",isPrivate);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1,paramSet2,paramSet3,paramSet4,paramSet5};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("CreateRG", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method CreateRG obtaining return result",
						"CreateRG");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Creates a LUN; useThisPartition is an in/out parameter.
		 * @param  WWN parameter
		 * @param  raidType parameter
		 * @param  rgNumber parameter
		 * @param  LunNumber parameter
		 * @param  RebuildTimeInHours parameter
		 * @param  VerifyTimeinHours parameter
		 * @param  ReadCacheEnabled parameter
		 * @param  WriteCacheEnabled parameter
		 * @param  AutoAssignEnabled parameter
		 * @param  SPDefaultOwner parameter
		 * @param  IsNMinusOneGoEnabled parameter
		 * @param  bindSizeQualifier parameter
		 * @param  capacity parameter
		 * @param  partitionLocation parameter
		 * @param  elementSize parameter
		 * @param  useThisPartition parameter
		 * @param  BindAlignOffset parameter
		 * @param  ndbPassword parameter
		 * @param  isNoInitVerify parameter
		 * @param  UserLunName parameter
		 * @param  parityElements parameter
		 * @param  isPrivate parameter
		 * @param  isInternal parameter
		 * @param  LunNameprefix parameter
		 * @return retVal
		 */
		public JNavi_Error CreateLUN(String WWN,long raidType,long rgNumber,long LunNumber,int RebuildTimeInHours,int VerifyTimeinHours,boolean ReadCacheEnabled,boolean WriteCacheEnabled,boolean AutoAssignEnabled,long SPDefaultOwner,boolean IsNMinusOneGoEnabled,long bindSizeQualifier,long capacity,long partitionLocation,long elementSize,JEV_RAIDGroupPartition[] useThisPartition,long BindAlignOffset,long ndbPassword,boolean isNoInitVerify,String UserLunName,long parityElements,boolean isPrivate,boolean isInternal,String LunNameprefix) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	// Each argument is sent under its own name. The reqParams array below lists paramSet0
	    	// to paramSet23 in the same order as the method signature.
	    	Param paramSet0= new Param("WWN",WWN);
	    	Param paramSet1= new Param("raidType",raidType);
	    	Param paramSet2= new Param("rgNumber",rgNumber);
	    	Param paramSet3= new Param("LunNumber",LunNumber);
	    	Param paramSet4= new Param("RebuildTimeInHours",RebuildTimeInHours);
	    	Param paramSet5= new Param("VerifyTimeinHours",VerifyTimeinHours);
	    	Param paramSet6= new Param("ReadCacheEnabled",ReadCacheEnabled);
	    	Param paramSet7= new Param("WriteCacheEnabled",WriteCacheEnabled);
	    	Param paramSet8= new Param("AutoAssignEnabled",AutoAssignEnabled);
	    	Param paramSet9= new Param("SPDefaultOwner",SPDefaultOwner);
	    	Param paramSet10= new Param("IsNMinusOneGoEnabled",IsNMinusOneGoEnabled);
	    	Param paramSet11= new Param("bindSizeQualifier",bindSizeQualifier);
	    	Param paramSet12= new Param("capacity",capacity,true);
	    	Param paramSet13= new Param("partitionLocation",partitionLocation);
	    	Param paramSet14= new Param("elementSize",elementSize);
	    	// useThisPartition must have a non-null element 0. Only that partition's instance name
	    	// is sent, and the method throws before the call if it is missing.
	    	Param paramSet15= new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());
	    	Param paramSet16= new Param("BindAlignOffset",BindAlignOffset);
	    	Param paramSet17= new Param("ndbPassword",ndbPassword);
	    	Param paramSet18= new Param("isNoInitVerify",isNoInitVerify);
	    	Param paramSet19= new Param("UserLunName",UserLunName);
	    	Param paramSet20= new Param("parityElements",parityElements);
	    	Param paramSet21= new Param("isPrivate",isPrivate);
	    	Param paramSet22= new Param("isInternal",isInternal);
	    	Param paramSet23= new Param("LunNameprefix",LunNameprefix);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1,paramSet2,paramSet3,paramSet4,paramSet5,paramSet6,paramSet7,paramSet8,paramSet9,paramSet10,paramSet11,paramSet12,paramSet13,paramSet14,paramSet15,paramSet16,paramSet17,paramSet18,paramSet19,paramSet20,paramSet21,paramSet22,paramSet23};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("CreateLUN", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method CreateLUN obtaining return result",
						"CreateLUN");
						throw ex;
					}
			}
			
			// The partition output is read from PAL after the return value has been converted. If
			// that conversion threw, useThisPartition is left unchanged.
			INaviActualParameter[] resPar = (INaviActualParameter[]) PAL.toArray(new INaviActualParameter[PAL.size()]);
			for (int a = 0; a < resPar.length; a++) 		{
				if (resPar[a]!= null){
					// check for outputparam which contains this value and extract the value
					if (resPar[a].getName().compareTo("useThisPartition") ==0)
					// and transfer this data back to the calling method
						{
							try {
								if (resPar[a].getValue().getType().isArray()){
									INaviValue[] naviObjectArray=resPar[a].getValue().getAsArray();
									// An empty or null output array leaves useThisPartition[0]
									// unchanged. A non-empty array replaces it with a new wrapper
									// built from its first element.
									if(naviObjectArray!=null && naviObjectArray.length>0){
										useThisPartition[0] =
										JEV_RAIDGroupPartitionFactory.Create((resPar[a].getValue().getAsArray()[0]).getAsObject(),true);
									}
								}else{
									useThisPartition[0] =
									JEV_RAIDGroupPartitionFactory.Create(resPar[a].getValue().getAsObject(),true);
								}
							} catch (Exception ex) {
								JNfxLog.ERROR("Exception retrieving output parameter useThisPartition in method CreateLUN",
									"CreateLUN");
								// On failure the holder is set to null before the exception is
								// rethrown, so the caller must not rely on the partition it passed
								// in.
								useThisPartition[0] = null;
							    throw ex;
							}   }
				}
			}
			return retVal;
		}
	
		/**
		 * Destroys a private RAID Group
		 * @param  raidGroupNumber parameter
		 * @return retVal
		 */
		public JNavi_Error DestroyPrivateRG(long raidGroupNumber) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("raidGroupNumber",raidGroupNumber);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("DestroyPrivateRG", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method DestroyPrivateRG obtaining return result",
						"DestroyPrivateRG");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Destroys a private LUN
		 * @param  LunNumber parameter
		 * @return retVal
		 */
		public JNavi_Error DestroyPrivateLUN(long LunNumber) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("LunNumber",LunNumber);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("DestroyPrivateLUN", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method DestroyPrivateLUN obtaining return result",
						"DestroyPrivateLUN");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * Destroys a private LUN given its WWN.
		 * @param  lunWWN parameter
		 * @return retVal
		 */
		public JNavi_Error DestroyPrivateLUNByWWN(String lunWWN) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("lunWWN",lunWWN);
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("DestroyPrivateLUNByWWN", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method DestroyPrivateLUNByWWN obtaining return result",
						"DestroyPrivateLUNByWWN");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * This method creates a new Disk Pool with a user specified ID Number.
		 * @param  Name parameter
		 * @param  DiskPoolID parameter
		 * @param  DiskList parameter
		 * @return retVal
		 */
		public JNavi_Error CreateDiskPoolWithID(String Name,long DiskPoolID,String[] DiskList) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("Name",Name);
	    	Param paramSet1= new Param("DiskPoolID",DiskPoolID);
			// DiskList must not be null. Disks are sent as plain strings, not as wrapped objects
			// as CreateRG does.
			Value[] XPAL_0=new Value[DiskList.length];
				for(int a=0;a<DiskList.length;a++){
					XPAL_0[a]=new Value(DiskList[a]);
				}
	    	Param paramSet2= new Param("DiskList",XPAL_0,"array");
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1,paramSet2};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("CreateDiskPoolWithID", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method CreateDiskPoolWithID obtaining return result",
						"CreateDiskPoolWithID");
						throw ex;
					}
			}
			return retVal;
		}
	
		/**
		 * This method creates a new Disk Pool
		 * @param  Name parameter
		 * @param  DiskList parameter
		 * @return retVal
		 */
		public JNavi_Error CreateDiskPool(String Name,String[] DiskList) throws Exception {
			
	    // Create input parameter array with a paramArrayList for output parameters
	    
			JNavi_Error retVal=null;
	    	Param paramSet0= new Param("Name",Name);
			// This follows the same packing as CreateDiskPoolWithID, but without an ID parameter.
			Value[] XPAL_0=new Value[DiskList.length];
				for(int a=0;a<DiskList.length;a++){
					XPAL_0[a]=new Value(DiskList[a]);
				}
	    	Param paramSet1= new Param("DiskList",XPAL_0,"array");
	    INaviActualParameter[] reqParams = new INaviActualParameter[]{paramSet0,paramSet1};
	    ParamArrayList PAL = new ParamArrayList();
		// call the executeMethod() on the navi object
	    INaviValue retNV;
			retNV = _naviObject.executeMethod("CreateDiskPool", reqParams, PAL);
			if (retNV != null) {
				try {
					retVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retNV,"Navi_Error"),true);
				} catch (Exception ex) {
						JNfxLog.ERROR("Exception generated in method CreateDiskPool obtaining return result",
						"CreateDiskPool");
						throw ex;
					}
			}
			return retVal;
		}
	// public association methods
	
	/**
	 * Association NaviProvision_FeatureHasDiskPools
	 * @param propertiesToReturn OPTIONAL Passed JavaBean properties to return if navigating associations
	 */
	public JNaviProvision_DiskPool[] NaviProvision_FeatureHasDiskPools(String[] propertiesToReturn){
		
		// propertiesToReturn is passed both to the associators query and to each factory call, so
		// the query and the wrappers see the same property list.
		JNaviProvision_DiskPool[] retObj = null;
				INaviObject[] retAr = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_FeatureHasDiskPools","NaviProvision_DiskPool",propertiesToReturn));
		// Both a null result and an empty result return null, never an empty array, so callers
		// must check for null.
		if (!(retAr==null)){
			if(retAr.length != 0){
				retObj = new JNaviProvision_DiskPool[retAr.length];
				for(int naviObjector = 0;naviObjector<retAr.length;naviObjector++){
					retObj[naviObjector]=JNaviProvision_DiskPoolFactory.Create(retAr[naviObjector],propertiesToReturn);
				}
				return retObj;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Association NaviProvision_FeatureHasPoolSettings
	 * @param propertiesToReturn OPTIONAL Passed JavaBean properties to return if navigating associations
	 */
	public JNaviProvision_StoragePoolSetting[] NaviProvision_FeatureHasPoolSettings(String[] propertiesToReturn){
		
		JNaviProvision_StoragePoolSetting[] retObj = null;
				// This follows the same rule as NaviProvision_FeatureHasDiskPools: null and empty
				// results both return null.
				INaviObject[] retAr = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_FeatureHasPoolSettings","NaviProvision_StoragePoolSetting",propertiesToReturn));
		if (!(retAr==null)){
			if(retAr.length != 0){
				retObj = new JNaviProvision_StoragePoolSetting[retAr.length];
				for(int naviObjector = 0;naviObjector<retAr.length;naviObjector++){
					retObj[naviObjector]=JNaviProvision_StoragePoolSettingFactory.Create(retAr[naviObjector],propertiesToReturn);
				}
				return retObj;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Association NaviProvision_FeatureHasRAIDTypeSettings
	 * @param propertiesToReturn OPTIONAL Passed JavaBean properties to return if navigating associations
	 */
	public JNaviProvision_RAIDTypeSettings[] NaviProvision_FeatureHasRAIDTypeSettings(String[] propertiesToReturn){
		
		JNaviProvision_RAIDTypeSettings[] retObj = null;
				// This follows the same rule: null and empty results both return null, and each
				// wrapper is built with propertiesToReturn.
				INaviObject[] retAr = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_FeatureHasRAIDTypeSettings","NaviProvision_RAIDTypeSettings",propertiesToReturn));
		if (!(retAr==null)){
			if(retAr.length != 0){
				retObj = new JNaviProvision_RAIDTypeSettings[retAr.length];
				for(int naviObjector = 0;naviObjector<retAr.length;naviObjector++){
					retObj[naviObjector]=JNaviProvision_RAIDTypeSettingsFactory.Create(retAr[naviObjector],propertiesToReturn);
				}
				return retObj;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Association NaviProvision_FeatureHasRAIDTypeSettingsInyo
	 * @param propertiesToReturn OPTIONAL Passed JavaBean properties to return if navigating associations
	 */
	public JNaviProvision_RAIDTypeSettingsInyo[] NaviProvision_FeatureHasRAIDTypeSettingsInyo(String[] propertiesToReturn){
		
		JNaviProvision_RAIDTypeSettingsInyo[] retObj = null;
				// This follows the same rule: null and empty results both return null, and each
				// wrapper is built with propertiesToReturn.
				INaviObject[] retAr = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_FeatureHasRAIDTypeSettingsInyo","NaviProvision_RAIDTypeSettingsInyo",propertiesToReturn));
		if (!(retAr==null)){
			if(retAr.length != 0){
				retObj = new JNaviProvision_RAIDTypeSettingsInyo[retAr.length];
				for(int naviObjector = 0;naviObjector<retAr.length;naviObjector++){
					retObj[naviObjector]=JNaviProvision_RAIDTypeSettingsInyoFactory.Create(retAr[naviObjector],propertiesToReturn);
				}
				return retObj;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
}
