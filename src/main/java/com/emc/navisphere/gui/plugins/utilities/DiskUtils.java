package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.DeviceSpeedConverter;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_CabinetFactory;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUFactory;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * A utility class for disks related functionality
 */
public class DiskUtils {

	/**
	 * Default constructor
	 */
	public DiskUtils() {
		_logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
	}
	
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("DiskProperties");
	private static IFxCoreLogger _logger= FxCoreLogManager.getCoreLogger(DiskUtils.class.getName());
	
	//Calculation convinience.
	private static double ONE_K = 1024;
	/**
	 * This is the number of bytes per sector used to turn NumberOfUserSectors into a byte count.
	 */
	private static double SIZE_OF_BLOCKS = 512;
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	static int count = 0;
	
	/** 
	 * Builds the localized name of a disk.
	 * If the disk has a BED long string, that string is returned.
	 * Otherwise the name property is used. When the resource format
	 * JNFX_STR_DISK_LONG_LOCATION_FORMART does not start with "Bus", the
	 * bus, enclosure and disk numbers are taken from a name of the form
	 * 		Bus {0} Enclosure {1} Disk {2}
	 * and formatted with that resource.
	 * @param obj
	 * @return string of the disk name that is semantically correct for the current locale
	 */
	public static String getLocalizedDiskName(INaviObject obj)
	{
		String name = JEV_DiskDeviceFactory.Create(obj).getDiskBEDAsLongString();
		
		// The BED long string, when non-empty, takes priority over the Name property and over any
		// locale reformatting.
		if (name.length() > 0)  	return name;

		name = obj.getProperty("Name").getDisplayBuilder().getLocalizedText();

		String pattern = _rscMgr.getString("JNFX_STR_DISK_LONG_LOCATION_FORMART");
		String slot=null, dev=null, vd=null;
		
		// A pattern that starts with "Bus" already matches the order of the stored name, so the
		// name is returned without being split.
		if (pattern.trim().startsWith("Bus"))	return name;

		// Names without "Enclosure", or without "Disk" after it, are returned unchanged rather
		// than split.
		int iEnc = name.indexOf("Enclosure");
		if (0 > iEnc)	return name;
		
		int iDisk = name.indexOf("Disk", iEnc);		
		if (0 > iDisk)	return name;

		// The three fields are cut by fixed offsets that assume the name starts with "Bus " and
		// uses single spaces. For "Bus 0 Enclosure 1 Disk 5", iEnc is 6 and iDisk is 18. That
		// gives slot = substring(4, 5) = "0", dev = substring(16, 17) = "1" and vd = substring(23)
		// = "5".
		slot = name.substring("Bus".length() + 1, iEnc - 1);
		dev = name.substring(iEnc + "Enclosure".length() + 1, iDisk - 1);
		vd = name.substring(iDisk + "Disk".length() + 1);
		
		return MessageFormat.format(pattern, slot, dev, vd);
	}
		
	/**
	 * Converts the DiskState property to a localized string
	 * @param obj Disk object of interest
	 * @return The disk's state as a localized string
	 */
	public static String getDiskState(INaviObject obj) {

		if(null == obj) {
			return "";
		}
			
		String sState = null;
		
		try {
			
			INaviValue value = null;

			int nState = obj.getPropertyByName("DiskState").getValue().getAsInt();
			
			switch(nState)
			{

			case 0:
				sState = _rscMgr.getString("JNFX_STR_EMPTY");
				break;
				
			case 1:
				sState = _rscMgr.getString("JNFX_STR_REMOVED");
				break;				
					
			case 2:					
				sState = _rscMgr.getString("JNFX_STR_OFF");
				break;
				
			case 3:	
				sState = _rscMgr.getString("JNFX_STR_POWERING_UP");
				break;				
					
			case 4:					
				sState = _rscMgr.getString("JNFX_STR_UNBOUND");
				break;				
					
			case 5:
				sState = _rscMgr.getString("JNFX_STR_UNASSIGNED");
				break;
					
			case 6:	
				sState = _rscMgr.getString("JNFX_STR_REBUILDING");
				break;
				
			case 7:
				sState = _rscMgr.getString("JNFX_STR_ENABLED");
				break;
					
			case 8:	
				sState = _rscMgr.getString("JNFX_STR_BINDING");
				break;
				
			case 9:					
				sState = _rscMgr.getString("JNFX_STR_FORMATTING");
				break;
				
			case 10:				
				sState = _rscMgr.getString("JNFX_STR_HOT_SPARE_READY");
				break;
			
			case 11:				
				sState = _rscMgr.getString("JNFX_STR_EQUALIZING");
				break;
					
			case 12:	
				sState = _rscMgr.getString("JNFX_STR_UNSUPPORTED");
				break;
					
			case 13:
				sState = _rscMgr.getString("JNFX_STR_UNFORMATTED");
				break;
					
			case 14:
				sState = _rscMgr.getString("JNFX_STR_INVALID");
				break;
					
			case 15:
				sState = _rscMgr.getString("JNFX_STR_BYPASSED");
				break;
					
			case 16:
				sState = _rscMgr.getString("JNFX_STR_PROBATION");
				break;
					
			case 17:
				sState = _rscMgr.getString("PROACTTIVE_STATE");
				break;
					
			// There is no case 18. Values 18, 14, anything above 19 and anything below 0 all map
			// to JNFX_STR_INVALID.
			case 19:
				sState = _rscMgr.getString("JNFX_STR_MAXIMUM");
				break;
					
			default:
				sState = _rscMgr.getString("JNFX_STR_INVALID");
					
			}
							
			// Let's override the state with another one if a condition is found.
			if(obj.getPropertyByName("IsExpanding") != null && true == obj.getPropertyByName("IsExpanding").getValue().getAsBool()) {
				sState = _rscMgr.getString("JNFX_STR_EXPANDING");
			}
			
				
			boolean isForeign = false;
			boolean isCritical = false;
			if (obj.getPropertyByName("IsForeign") != null)	{
			    isForeign = obj.getPropertyByName("IsForeign").getValue().getAsBool();
			}
			if (obj.getPropertyByName("IsCritical") != null) {
			    isCritical = obj.getPropertyByName("IsCritical").getValue().getAsBool();
			}
			// This check runs last, so a foreign or critical disk shows JNFX_STR_MISPLACED even if
			// it is also expanding. Reordering these blocks changes which state wins.
			if (isForeign || isCritical) {
			    sState = _rscMgr.getString("JNFX_STR_MISPLACED");
			}
			
		} catch (NaviAPIException ex) {
			_logger.error(ex.toString());
			// A failed read of any of these properties yields JNFX_STR_INVALID, not an empty
			// string.
			return _rscMgr.getString("JNFX_STR_INVALID");
		}
					
		return sState;
		
	}
	
	/**
	 * Determines the drive type
	 * @param obj Disk object to look at
	 * @return The drive type as a localized string
	 */
	public static String getDiskType(INaviObject obj) {
		
		if(null == obj) {
			return "";
		}

		try {
			boolean isVaultDrive = obj.getPropertyByName("IsVaultDrive").getValue().getAsBool();
			
			String type;

			if (isVaultDrive) {
				type = _rscMgr.getString("JNFX_STR_VAULT");				
			}
			else if (obj.getPropertyByName("IsDatabaseDrive").getValue().getAsBool()) {
			    type = _rscMgr.getString("JNFX_STR_DATABASE");   
			}
			else {
				type = _rscMgr.getString("JNFX_STR_DISK");
			}
			return type;
			
		} catch (NaviAPIException ex) {
			_logger.error(ex.toString());
			return "";
		}

	}
	
	/**
	 * Determines the raw capacity on the disk.
	 * @param obj Disk object of interest
	 * @return The raw capacity of the disk.
	 */
	public static String getRawCapacity(INaviObject obj) {

		if(null == obj) {
			return "";
		}						
				
		try {
			// Capacity is divided by ONE_K only once before formatting as GB. For example, 286102
			// becomes about 279.4.
			return _formatAsGB((double)obj.getPropertyByName("Capacity").getValue().getAsUInt64()/ONE_K);
		} catch (NaviAPIException ex) {
			_logger.error(ex.toString());
		    return "";
		}
		
		
	}
	
	/**
	 * @param obj Disk object of interest
	 * @return The user capacity of the disk, whether or not 
	 * a raid group or hotspare has been created using the disk
	 */
	public static String getUserCapacity(INaviObject obj) {

		if(null == obj) {
			return "";
		}
		
		try
		{
			// NumberOfUserSectors times 512 bytes gives bytes, and three divisions by 1024 give
			// GB. For example, 585,937,500 sectors is 300,000,000,000 bytes, or about 279.40 GB.
			// The arithmetic is in double, so large sector counts do not overflow.
			return _formatAsGB((double)obj.getPropertyByName("NumberOfUserSectors").getValue().getAsUInt64()*SIZE_OF_BLOCKS/ONE_K/ONE_K/ONE_K);
		}
		
		catch (NaviAPIException ex) 
		{
			_logger.error(ex.toString());
			return "";
		}
		
	}
	
	/**
	 * @param obj
	 * @return The bind signature code of the disk as a hexadecimal string
	 */
	public static String getBindSignature(INaviObject obj) {
		
		try {
			int nBindSig = obj.getPropertyByName("BindSignature").getValue().getAsInt();
			// toHexString prints the two's-complement form of negative values, so -1 becomes
			// "0xffffffff". obj must not be null here, because this getter does not test it before
			// use.
			return ("0x" + Integer.toHexString(nBindSig));
		} catch (NaviAPIException ex) {
			_logger.error(ex.toString());
			return "";
		}
	}
	
	/**
	 * @param fru LUN or disk object
	 * @param sys subsystem object
	 * @param nRAIDType RAID type of the LUN or disk
	 * @return the location of the disk replaced by the hot spare
	 */
	private static String _getHotSpareReplacingStringForLUNOrDisk(INaviObject fru, INaviObject sys, int nRAIDType)
	{			
		String sHotSpareReplacing = _rscMgr.getString("JNFX_STR_NA");
		
		/*
		 * For this RAID type, get the faulted LUN that the hotspare is working on
		 */
		if (nRAIDType == 6) {
			// Only LUN and disk objects are queried. Any other class leaves the initial
			// JNFX_STR_NA in place.
			if (fru.classIsA("EV_LUN") || fru.classIsA("EV_DiskDevice")) {
			 	boolean bHotSpare = false;
			 	Boolean boo = null;
			 	ParamArrayList result1;
		        int enDiskPrefix = 0; 				        
		        int enDiskSuffix = 0;
		        int busId =0;
		        String methodName = ""; 
		        String methodParam1 = "";
		        String methodParam3 = "";
		        
		        INaviValue resultValue;
		        
			 	/*
				 * IsHotSpareActiveB also reports the bus of the faulted disk;
				 * otherwise IsHotSpareActiveA is called.
				 */
			 	result1 = new ParamArrayList();
				// The B method needs both a CIMOM of at least 6.1.0 and a subsystem that passes
				// IsChameleonOrBeyond. It adds the FaultedDiskBusID output parameter to the three
				// used by the A method.
				if (_versionManager.IsCimomAtLeastVersion(fru, "6.1.0") && JEV_Subsystem.IsChameleonOrBeyond(sys)) {
					methodName = "IsHotSpareActiveB"; 
					methodParam1 = "FaultedLunNumber";
					methodParam3 = "FaultedDiskBusID";
				    Param fualtedLUN = new Param(methodParam1,0);
				    Param fualtedDiskPrefix = new Param("FaultedDiskPrefix",0);
				    Param fualtedDiskSufFix = new Param("FaultedDiskSuffix",0);
				    Param fualtedDiskBusID = new Param(methodParam3,0);
				    INaviActualParameter[] mparams = {
				    		fualtedLUN, fualtedDiskPrefix, fualtedDiskSufFix, fualtedDiskBusID
				    };
				    INaviValue val = fru.executeMethod(methodName, mparams, result1);
				    resultValue = val;
				} else {
					methodName = "IsHotSpareActiveA"; 
					methodParam1 = "FaultedLunNumber";
				    Param fualtedLUN = new Param(methodParam1,0);
				    Param fualtedDiskPrefix = new Param("FaultedDiskPrefix",0);
				    Param fualtedDiskSufFix = new Param("FaultedDiskSuffix",0);
				    INaviActualParameter[] mparams = {
				    		fualtedLUN, fualtedDiskPrefix, fualtedDiskSufFix
				    };
				    INaviValue val = fru.executeMethod(methodName, mparams, result1);
				    resultValue = val;
				}
				
				// A null return value, or one that cannot be read as a boolean, leaves bHotSpare
				// false. The hot spare is then reported as inactive.
				if (resultValue != null) {
					try {
						boo = new Boolean(resultValue.getAsBool());
					} catch (NaviAPIException ex) {
						_logger.error(ex.toString());
						boo = null;
					}
				}
				if(boo != null)
			        bHotSpare = boo.booleanValue();
				
				/*
				 * If hot spare is currently in active state, get active hot spare's device prefix and suffix, and bus if applicable.
				 */
				if (bHotSpare) {
				    // The A method is expected to return three outputs and the B method four. The
				    // names are checked by position, and any other count, order or name treats the
				    // hot spare as inactive.
				    if (result1.size() == 3) {
						try {
							INaviActualParameter resultParam1 = (INaviActualParameter)result1.get(0);
							INaviActualParameter resultParam2 = (INaviActualParameter)result1.get(1);
							INaviActualParameter resultParam3 = (INaviActualParameter)result1.get(2);
							String resultParamName1 = resultParam1.getName();
							String resultParamName2 = resultParam2.getName();
							String resultParamName3 = resultParam3.getName();
							if (resultParamName1.equals(methodParam1) && 
								resultParamName2.equals("FaultedDiskPrefix") && 
								resultParamName3.equals("FaultedDiskSuffix")) 
							{
								INaviValue resultPrefixValue = resultParam2.getValue();
								INaviValue resultSuffixValue = resultParam3.getValue();
								
								enDiskPrefix = resultPrefixValue.getAsInt();
								enDiskSuffix = resultSuffixValue.getAsInt();
								bHotSpare = true;
							} else {
								bHotSpare = false;
							}
						} catch (Exception ex) {
							_logger.error(ex.toString());
							bHotSpare = false;
						}
					} else if (result1.size() == 4)	{
						try {
							INaviActualParameter resultParam1 = (INaviActualParameter)result1.get(0);
							INaviActualParameter resultParam2 = (INaviActualParameter)result1.get(1);
							INaviActualParameter resultParam3 = (INaviActualParameter)result1.get(2);
							INaviActualParameter resultParam4 = (INaviActualParameter)result1.get(3);
							String resultParamName1 = resultParam1.getName();
							String resultParamName2 = resultParam2.getName();
							String resultParamName3 = resultParam3.getName();
							String resultParamName4 = resultParam4.getName();
							if (resultParamName1.equals(methodParam1) && 
								resultParamName2.equals("FaultedDiskPrefix") && 
								resultParamName3.equals("FaultedDiskSuffix") && 
							    resultParamName4.equals("FaultedDiskBusID")) {
							    INaviValue resultPrefixValue = resultParam2.getValue();
							    INaviValue resultSuffixValue = resultParam3.getValue();
								INaviValue resultBusValue = resultParam4.getValue();
								
								enDiskPrefix = resultPrefixValue.getAsInt();
								enDiskSuffix = resultSuffixValue.getAsInt();
								busId = resultBusValue.getAsInt();
								bHotSpare = true;
							} else {
								bHotSpare = false;
							}
						} catch (Exception ex) {
							_logger.error(ex.toString());
							bHotSpare = false;
						}			
					} else {
						bHotSpare = false;
					}
				}

				String sDevicePrefix;
				String sDeviceSuffix;
				
				/*
				 * Retrieve appropriate hot spare string if application is currently in active state.
				 */
				if (bHotSpare) {
					sDevicePrefix = getDevicePrefix(enDiskPrefix);
					sDeviceSuffix = getDeviceSuffix(enDiskSuffix);
					// The format follows the method choice above, so busId is shown only when it was read.
					if (_versionManager.IsCimomAtLeastVersion(fru, "6.1.0") && JEV_Subsystem.IsChameleonOrBeyond(sys)) {
						String busIdstr = Integer.toString(busId);
						String dpFormat = _rscMgr.getString("JNFX_STR_DISK_HOT_SPARE_FORMAT");			
						MessageFormat format = new MessageFormat(dpFormat);
						sHotSpareReplacing = format.format(new Object[] {busIdstr, sDevicePrefix, sDeviceSuffix});
					} else 	{
						String dpFormat = _rscMgr.getString("JNFX_STR_DISK_HOT_SPARE_FORMAT2");			
						MessageFormat format = new MessageFormat(dpFormat);
						sHotSpareReplacing = format.format(new Object[] {sDevicePrefix, sDeviceSuffix});
					}
				} else {
					sHotSpareReplacing = _rscMgr.getString("JNFX_STR_DP_HOT_SPARE_INACTIVE");
				}
			}
		} else {
			// RAID types other than 6 report JNFX_STR_DP_HOT_SPARE_NA without calling any method
			// on the object.
			sHotSpareReplacing = _rscMgr.getString("JNFX_STR_DP_HOT_SPARE_NA");
		}	
		
		return sHotSpareReplacing;
	}
	
	/**
	 * 
	 * @param disk Disk object
	 * @param sys Subsystem object
	 * @param fru Object whose RAIDType property is used
	 * @return the string that contains a message
	 * describing the location of the disk replaced by the hot spare
	 */
	public static String getHotSpareReplacing(INaviObject disk, INaviObject sys, INaviObject fru) {		

		String sHotSpareReplacing = _rscMgr.getString("JNFX_STR_NA");
		
		if (null == disk) {
			return sHotSpareReplacing;
		}	
			     		
		if(null == fru) {
			return sHotSpareReplacing;
		}
		
        int nRAIDType = 0;			       
		try {
			// The RAIDType comes from fru, not from disk. If it cannot be read, it falls back to
			// 0, which produces JNFX_STR_DP_HOT_SPARE_NA.
			nRAIDType = fru.getPropertyByName("RAIDType").getValue().getAsInt();   
		} catch (Exception ex) {
			_logger.error(ex.toString());
			nRAIDType = 0;
		}  	
		// disk is only tested for null. All queries go to fru.
		return _getHotSpareReplacingStringForLUNOrDisk(fru, sys, nRAIDType);	
	}

	/**
	 * 
	 * @param disk Disk object as the disk's ref
	 * @param sys Subsystem object
	 * @param nRAIDType RAID type of the disk
	 * @return the string that contains a message
	 * describing the location of the disk replaced by the hot spare
	 */
	public static String getHotSpareReplacingDisk(INaviObject disk, INaviObject sys, int nRAIDType) {		
		
		String sHotSpareReplacing = _rscMgr.getString("JNFX_STR_NA");
		
		if (null == disk) {
			return sHotSpareReplacing;
		}				     		    			
		
		// Here the disk itself is both the object queried and the target of the hot-spare method
		// call.
		return _getHotSpareReplacingStringForLUNOrDisk(disk, sys, nRAIDType);			
	}
	
	// This function returns the necessary text which will be displayed for the prefix of the device that a hot spare is replacing.
	public static String getDevicePrefix(int enDiskPrefix) {
		String sPrefix = "";
		
		// Prefix codes 1–5 map to buses A–E, 6 to ELMO, and 7–30 to enclosures 0–23. For example,
		// 12 maps to JNFX_STR_DP_ENC5. Zero and anything outside 1–30 give JNFX_STR_DP_INVALID.
		switch(enDiskPrefix)
		{
			case 1:								
				sPrefix = _rscMgr.getString("JNFX_STR_DP_BUSA");									
				break;				
					
			case 2:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_BUSB");									
				break;				
					
			case 3:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_BUSC");									
				break;				
					
			case 4:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_BUSD");									
				break;				
					
			case 5:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_BUSE");									
				break;				
					
			case 6:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ELMO");									
				break;				
					
			case 7:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC0");									
				break;				
									
			case 8:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC1");									
				break;				
					
			case 9:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC2");									
				break;				
					
			case 10:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC3");									
				break;				
					
			case 11:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC4");									
				break;				
					
			case 12:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC5");									
				break;				
					
			case 13:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC6");									
				break;				
					
			case 14:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC7");									
				break;				
					
			case 15:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC8");									
				break;				
					
			case 16:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC9");									
				break;				
					
			case 17:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC10");									
				break;				
					
			case 18:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC11");									
				break;				
					
			case 19:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC12");									
				break;				
					
			case 20:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC13");									
				break;				
					
			case 21:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC14");									
				break;				
					
			case 22:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC15");									
				break;				
					
			case 23:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC16");									
				break;				
					
			case 24:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC17");									
				break;				
					
			case 25:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC18");									
				break;				
					
			case 26:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC19");									
				break;				
					
			case 27:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC20");									
				break;				
					
			case 28:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC21");									
				break;				
					
			case 29:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC22");									
				break;				
															
			case 30:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_ENC23");									
				break;				
					
			default:					
				sPrefix = _rscMgr.getString("JNFX_STR_DP_INVALID");									
		}
		
		return sPrefix;
	}
	
	// This function returns the necessary text which will be displayed for the suffix of the device that a hot spare is replacing.
	public static String getDeviceSuffix(int enDiskSuffix) {
		String sSuffix = "";
		
		// Suffix codes 1–3 map to A–C and 4–28 map to slots 0–24, so slot = code - 4. For example,
		// 9 maps to JNFX_STR_DS_5. Zero and anything outside 1–28 give JNFX_STR_DS_INVALID.
		switch(enDiskSuffix)
		{
			case 1:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_A");
				break;				
					
			case 2:				
				sSuffix = _rscMgr.getString("JNFX_STR_DS_B");
				break;				
					
			case 3:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_C");
				break;				
					
			case 4:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_0");
				break;				
					
			case 5:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_1");
				break;				
									
			case 6:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_2");
				break;				
					
			case 7:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_3");
				break;				
					
			case 8:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_4");
				break;				
					
			case 9:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_5");
				break;				
					
			case 10:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_6");
				break;				
					
			case 11:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_7");
				break;				
					
			case 12:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_8");
				break;				
					
			case 13:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_9");
				break;
								
			case 14:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_10");
				break;				
					
			case 15:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_11");
				break;				
					
			case 16:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_12");
				break;				
					
			case 17:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_13");
				break;				
					
			case 18:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_14");
				break;				
					
			case 19:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_15");
				break;				
					
			case 20:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_16");
				break;				
					
			case 21:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_17");
				break;				
					
			case 22:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_18");
				break;				
					
			case 23:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_19");
				break;				
					
			case 24:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_20");
				break;				
					
			case 25:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_21");
				break;				
					
			case 26:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_22");
				break;				
					
			case 27:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_23");
				break;				
					
			case 28:					
				sSuffix = _rscMgr.getString("JNFX_STR_DS_24");
				break;				
					
			default:						
				sSuffix = _rscMgr.getString("JNFX_STR_DS_INVALID");
		}
		
		return sSuffix;
	}
	
	/**
	 * Retrieves a string representing the bank where a disk is seated.
	 * @param bank the bank of the drive
	 * @return the localized string.
	 */
	public static String getDeviceBank(int bank) {
	    // The invalid string is assigned first, so any bank outside 0–4 returns it unchanged.
	    String s = _rscMgr.getString("JNFX_STR_DISK_BANK_INVALID");
	    switch(bank) {
			case 0:
			    s = _rscMgr.getString("JNFX_STR_DISK_BANK_A");
			    break;
			case 1:
			    s = _rscMgr.getString("JNFX_STR_DISK_BANK_B");
			    break;
			case 2:
			    s = _rscMgr.getString("JNFX_STR_DISK_BANK_C");				
			    break;				
			case 3:
			    s = _rscMgr.getString("JNFX_STR_DISK_BANK_D");				
			    break;				
			case 4:
			    s = _rscMgr.getString("JNFX_STR_DISK_BANK_E");				
			    break;				
	    }
	    return s;
	}
	
	/**
	 * Retrieves a string representing the disk's position in a bank.
	 * @param suffix the disk's position in a bank
	 * @return the localized string.
	 */
	public static String getDeviceSuffixForBank(int suffix) {
		String s = "";
		
		// Positions use the same offset as getDeviceSuffix: code 4 is disk 0 and code 15 is disk
		// 11, so 9 maps to JNFX_STR_BANK_DISK_5. Codes below 4 or above 15 are invalid.
		switch(suffix) {
			case 4:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_0");
			    break;
			case 5:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_1");
			    break;
			case 6:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_2");				
			    break;				
			case 7:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_3");				
			    break;				
			case 8:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_4");				
			    break;				
			case 9:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_5");				
			    break;				
			case 10:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_6");				
			    break;				
			case 11:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_7");				
			    break;				
			case 12:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_8");				
			    break;				
			case 13:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_9");				
			    break;
			case 14:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_10");				
			    break;				
			case 15:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_11");				
			    break;				
			default:
			    s = _rscMgr.getString("JNFX_STR_BANK_DISK_INVALID");
		}
		return s;
	}
	
	/**
	 * Creates a string with the disk's Bank and the disk's position in the bank.
	 * The format that the string is created up is determined by the 
	 * JNFX_STR_DISK_BANK_HOT_SPARE_FORMAT3 resource string.
	 * @param bank the bank of the drive.
	 * @param suffix the disk's position in the bank.
	 * @return the localized string.
	 */
	public static String getDeviceBankSuffix(int bank, int suffix) {
	    String dpFormat = _rscMgr.getString("JNFX_STR_DISK_BANK_HOT_SPARE_FORMAT3");			
		MessageFormat format = new MessageFormat(dpFormat);
	    // Bank and position are joined with no separator and passed as the single {0} argument of
	    // the format.
	    String name = getDeviceBank(bank) +
		getDeviceSuffixForBank(suffix);
	    String s = format.format(new Object[] {name});
	    return s;
	}
	
	/**
	 * Returns the subsystem in which the disk resides, reached through
	 * the disk's cabinet.
	 * @param disk disk The disk for which a query will be configured.
	 * @return INaviObject The subsystem in which the disk resides.
	 */
	public static INaviObject getSubsystem(INaviObject disk) {

		String[] nameKey = {"Name"};
		String[] subProps = {"Name"};
		// Only the first cabinet is followed. With no cabinet, or when the first associated object
		// is not an EV_Subsystem, the result is null.
		INaviValue[] vObjs = disk.associators("EV_HasCabinet", "", nameKey);
		INaviObject[] oAssocs = CIMAPI.NaviValuesToNaviObjects(vObjs);
		if(0 == oAssocs.length)	{
		    return null;
		}		
	    vObjs = oAssocs[0].associators("EV_HasSubsystem", "", subProps);
	    oAssocs = CIMAPI.NaviValuesToNaviObjects(vObjs);
	    if(0 == oAssocs.length || false == oAssocs[0].classIsA("EV_Subsystem"))	{
	    	return null;
	    }
	    // The associator lookups asked only for Name, so the subsystem's properties are refreshed
	    // before it is returned.
	    oAssocs[0].refreshProperties(null);
	    return oAssocs[0];
	}
	
	/**
	 * Get the LUN based on the information found in the LUN that owned the
	 * disk.
	 * @param disk The disk from which to get the binding LUN.
	 * @return The binding LUN of the disk.
	 */
	public static INaviObject getLUN(INaviObject disk) {
	    
	    INaviObject lun = null;
	    
	    if (disk != null && disk.classIsA("EV_DiskDevice"))	{
		    INaviObject system = getSubsystem(disk);		    
		    if(system == null)	{
		    	return null;
		    }		    
		    // Only the first LUN ID returned for the disk is matched. Disks bound to several LUNs
		    // yield just that one.
		    int[] id = getDiskLUNIDs(disk);
		    if (id != null && id.length > 0)
		    {
		        String[] lunProps = {"LUNNumber"};
		        int nLUNID = id[0];
		        // Get the LUNs of the subsystem and look for the first bound LUN ID.
		        INaviValue[] lunObjs = system.associators("EV_HasLUN", "", lunProps);
		        INaviObject lunObj[] = CIMAPI.NaviValuesToNaviObjects(lunObjs);
		        boolean mathFound = false;
		        if (lunObj != null)
		        {
		            // The loop stops at the first LUN whose LUNNumber matches. Later LUNs with the
		            // same number are ignored.
		            for (int count=0; count < lunObj.length && false == mathFound; count++)
		            {
		                try
		                {
		                    int nLUNNumber =  lunObj[count].getPropertyByName("LUNNumber").getValue().getAsInt();
		                    if (nLUNID == nLUNNumber)
		                    {
		                        lun = lunObj[count];
		                        mathFound = true;
		                    }
		                }
		                catch (NaviAPIException ex)	{
		                    _logger.error(ex.toString());
		                    // A read error ends the search early and returns the match found so
		                    // far. Because the loop stops on a match, that is null here, and the
		                    // object is not refreshed.
		                    return lun;
		                }
		            }
		            
		        }
		        
		    }		    
		}
	    // Refresh the properties to get the ones we are indeed interested
	    // in.
	    if (lun != null) {
	        // The associator call requested only LUNNumber, so the found LUN is refreshed before
	        // it is returned.
	        lun.refreshProperties(null);
	    }
	    
	    return lun;

	}
	
	/**
	 * 
	 * @param raidType
	 * @return the String indicating the RAIDType of currentLUN
	 */
	public static String getRaidTypeAsString(int raidType) {

		String sRaidType = "";
		
		// The RAID type values are single-bit codes apart from 0 (unbound) and 1. Anything else,
		// such as 6, gives JNFX_STR_LUN_RAID_TYPE_INVALID.
		switch(raidType)
		{
			case 0:		
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_UNBOUND");
				break;
					
			case 1:		
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_RAID5");					
				break;
					
			case 2:	
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_DISK");
				break;
					
			case 4:					
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_RAID1");
				break;
					
			case 8:
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_RAID0");
				break;
					
			case 16:					
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_RAID3");
				break;
					
			case 32:					
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_HOT_SPARE");
				break;
					
			case 64:					
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_RAID1_0");
				break;
					
			case 128:					
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_RAIDHI5");
				break;
			
			case 256:					
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_RAID6");
				break;
			
			default:					
				sRaidType = _rscMgr.getString("JNFX_STR_LUN_RAID_TYPE_INVALID");
		}
		
		return sRaidType;
	}

    /**
     * Formats a GB value with the locale pattern DISK_STR_DRIVE_SPEED_GB.
     */
    private static String _formatAsGB(double gb) {
        // The number pattern comes from the resource bundle, so digits and suffix follow the
        // current locale's resources.
        DecimalFormat formatter = new DecimalFormat(_rscMgr.getString("DISK_STR_DRIVE_SPEED_GB")); 
        return formatter.format(gb);
    }
    
    /**
     * Formats a whole-number speed with the locale pattern DISK_STR_DRIVE_SPEED_GBPS.
     */
    private static String _formatAsGbs(int gbps) {
        DecimalFormat formatter = new DecimalFormat(_rscMgr.getString("DISK_STR_DRIVE_SPEED_GBPS"));        
        return formatter.format(gbps);
    }

    /**
     * Counts the disks with DeviceType 0 across every cabinet of the subsystem. Disks in cabinets
     * that are not associated are not counted.
     */
    public static int getSubsystemDiskCount(INaviObject box) {
    	int nDisks = 0;
        String[] subProps = {"Name"};
        String[] deviceProps = {"DeviceType"};
    	try
    	{
	    	//Get all cabinet in current subsystem
	        INaviValue[] vObjs = box.associators("EV_HasCabinet", "", subProps);
	        INaviObject cabinetObj[] = CIMAPI.NaviValuesToNaviObjects(vObjs);
	        
	        if(null != cabinetObj)
	        {
		        for(int idx= 0; idx < cabinetObj.length; ++idx)
		        {
		            INaviObject oCurCabinet = cabinetObj[idx];
		            if(null != oCurCabinet)
		            {
		                vObjs = oCurCabinet.associators("EV_HasDevice", "EV_DiskDevice", deviceProps);
		                INaviObject diskObj[] = CIMAPI.NaviValuesToNaviObjects(vObjs);
		                if(null != diskObj)
		                {
		    	            for(int jdx= 0; jdx < diskObj.length; ++jdx)
		    	            {
		    	                INaviObject oCurInfo = diskObj[jdx];
		    	                if(null != oCurInfo)
		    	                {
		    	                    //Get the disk device type.
		    	                    int nType = oCurInfo.getPropertyByName("DeviceType").getValue().getAsInt();
		                            if(0 == nType)
		                            {
		                                ++nDisks; 
		                            }
		    	                }
		    	            }
		                }
		            }
		        }
	        }
    	}
    	catch(NaviAPIException ex)
    	{
    		_logger.error(ex.toString());
    		// One unreadable DeviceType discards the whole count. The result is 0, not the number
    		// counted so far.
    		nDisks = 0;
    	}
    	
        return nDisks;
    } 
    
    /**
     * Returns disk wrappers for every DeviceType 0 disk of the subsystem that is not empty, found
     * through one EV_HasAllDisks query rather than per cabinet.
     */
    public static Vector getSubsystemDisksWrappers(INaviObject box)
    {
    	String[] devicesPropertyList = {
    		   "DeviceType",  		//Used for filter only skip others.
    		   "DriveType", 		//Used for comparison a disk to another 
    		   "IsEmpty"			//Used to filter empty drives.
    		   };
    	
    	Vector lstResult = new Vector();

    	INaviValue[] vObjs = box.associators("EV_HasAllDisks", "EV_DiskDevice", devicesPropertyList);
        
        INaviObject diskObj[] = CIMAPI.NaviValuesToNaviObjects(vObjs);
        
        if(null != diskObj)
        {
            for(int jdx= 0; jdx < diskObj.length; ++jdx)
            {
            	INaviObject oCurInfo = diskObj[jdx];
                if(null != oCurInfo)
                {
                	//Get the disk device type.
                	int nType;
                	try {
                		nType = oCurInfo.getPropertyByName("DeviceType").getValue().getAsInt();
                	} catch (NaviAPIException e) {
                		// A disk whose DeviceType cannot be read is skipped, not counted as an
                		// error.
                		continue;
                	}
    	            if(0 == nType)
    	            {
		        		//call factory method
			    		JEV_DiskDevice oDisk = JEV_DiskDeviceFactory.Create(oCurInfo);
		
			    		try {

							if(!oDisk.IsEmpty())
							{
							    lstResult.add(oDisk);
							}
		                    
						} catch (Exception e) {
							// A disk whose empty state cannot be determined is left out of the
							// result.
							continue;
						}
    	            }
                }
            }
        }
     
        return lstResult;
    }

    /**
     * Returns the raw disk objects with DeviceType 0, walked cabinet by cabinet, each refreshed
     * before it is added.
     */
    public static Vector getSubsystemDisks(INaviObject box)
    {
    	Vector lstResult = new Vector();
    	String[] subProps = {"Name"};
        String[] deviceProps = {"DeviceType"};
 
        INaviValue[] vObjs = box.associators("EV_HasCabinet", "", subProps);
 
        INaviObject[] cabinetObj = CIMAPI.NaviValuesToNaviObjects(vObjs);

        if(null != cabinetObj)
        {
	        for(int idx= 0; idx < cabinetObj.length; ++idx)
	        {
	            INaviObject oCurCabinet = cabinetObj[idx];
	            if(null != oCurCabinet)
	            {
	                vObjs = oCurCabinet.associators("EV_HasDevice", "EV_DiskDevice", deviceProps);
	                INaviObject[] diskObj = CIMAPI.NaviValuesToNaviObjects(vObjs);
	                if(null != diskObj)
	                {
	    	            for(int jdx= 0; jdx < diskObj.length; ++jdx)
	    	            {
	    	                INaviObject oCurInfo = diskObj[jdx];
	    	                if(null != oCurInfo)
	    	                {
	    	                    //Get the disk device type.
	    	                    int nType;
	    	                    try {
	    	                    	nType = oCurInfo.getPropertyByName("DeviceType").getValue().getAsInt();
	    	                    } catch (NaviAPIException e) {
	    	                    	continue;
	    	                    }
                                if(0 == nType)
                                {                                       
                                	// The associator call fetched only DeviceType, so each kept
                                	// disk is refreshed before it is added.
                                	oCurInfo.refreshProperties(null);
                                    lstResult.add(oCurInfo);
                                }
	    	                }
	    	            }
	                }
	            }
	        }
        }

    	return lstResult;
    }

    /**
     * Retrieves the string representation of a disk's binding
     * LUN ID.
     * @param disk Disk object of interest
     * @return A comma-separated list of the binding LUN IDs
     * associated with a disk.
     */
    public static String getDiskLUNIDsAsString(INaviObject disk) {
	    
	    StringBuffer buffer = new StringBuffer();
	    
		if (disk != null && disk.classIsA("EV_DiskDevice")) {
			int[] ids = getDiskLUNIDs(disk);
			if (ids != null) {
				for (int i = 0; i < ids.length; i++) {
					// IDs are joined with a bare comma and no space. For example, {3, 10} gives
					// "3,10".
					buffer.append(Integer.toString(ids[i]));
					if (i < (ids.length - 1)) {
						buffer.append(',');
					}
				}
			}
			// A disk with no LUN IDs, or whose ID list could not be read, shows JNFX_STR_NA rather
			// than an empty string.
			if (buffer.length() == 0) {
				buffer.append(_rscMgr.getString("JNFX_STR_NA"));
			}			
		} else {
			buffer.append(_rscMgr.getString("JNFX_STR_NA"));
		}
		return buffer.toString();
	}
    
    /**
     * Gets the disk's binding LUNs array by calling the
     * GetAllLUNIDs method of the disk.
     * @param disk Disk object of interest
     * @return The LUN IDs where the dist is bound to, or null.
     */
    public static int[] getDiskLUNIDs(INaviObject disk) {
		int rval[] = null;

		// Verify again if the class is EV_DiskDevice
		if (disk != null && disk.classIsA("EV_DiskDevice")) {
			INaviValue[] ids = null;
			int i;

			ParamArrayList result = new ParamArrayList();
			INaviValue value = disk.executeMethod("GetAllLUNIDs",
					new INaviActualParameter[0], result);
			// A null return value, or one that cannot be read as an array, leaves the result null
			// rather than an empty array.
			if (value != null) {
				try {
					ids = value.getAsArray();
				} catch (Exception ex) {
					ids = null;
				}
			}

			if (ids != null) {
				rval = new int[ids.length];
				for (i = 0; i < ids.length; i++) {
					try {
						rval[i] = ids[i].getAsInt();
					} catch (NaviAPIException ex) {
					    _logger.error(ex.toString());
						// One element that cannot be read as an int discards the whole list and
						// returns null.
						return null;
					}
				}
			}
		}

		return rval;

	}

    /**
     * Wraps a single drive type in an array for the multi-type filter.
     */
    public static Vector<JEV_DiskDevice> getDisks(Vector<JEV_DiskDevice> disks, long drivetype)
    {
    	long[] drivetypes = new long[1];
    	drivetypes[0] = drivetype;
    	return getDisks(disks, drivetypes);
    }

    /**
     * Returns a new vector with the disks whose DriveType equals any listed type. A null list or
     * null type array gives an empty vector.
     */
    public static Vector<JEV_DiskDevice> getDisks(List<JEV_DiskDevice> disks, long[] drivetypes)
    {
    	Vector<JEV_DiskDevice> disks2 = new Vector<JEV_DiskDevice>();
    	if((disks == null) || (drivetypes == null))
   		{
    		return disks2;
   		}
    	
    	for(JEV_DiskDevice disk : disks) {
    		// A disk whose DriveType cannot be read keeps -1, so it matches only if -1 is one of
    		// the requested types.
    		long dt = -1;
    		if(disk != null)
    		{
	    		try {
	    			dt = disk.DriveType();
	    		} catch (Exception e) {
	    			_logger.error(e.toString());
	    		}
	    		for(int i = 0; i < drivetypes.length; i++)
	    		{
		    		if(dt == drivetypes[i])
		    		{
		    			disks2.add(disk);
		    			// The break adds each disk at most once, even when the type appears more
		    			// than once in drivetypes.
		    			break;
		    		}
	    		}
    		}
    	}
    	return disks2;
    }
    
    /**
     * Compare supported capabilities of two drive type groups.
     * For flash drives difference in capabilities does not matter so we don't allow
     * to treat them different.
     * For same NL SAS and SATA drives we don't allow to treat
     * them different.
     * For other drives types we perform strict exact match.
     * Drive types groups are received by using getDriveTypes method.
     * @param first First group of drive types to compare.
     * @param second Second group of drive types to compare.
     * @return true - if two drive type groups can be managed together, otherwise false.
     */
    public static boolean containsComparableDriveTypes(INaviObject first, INaviObject second)
   	{
   		boolean result = false;
   		
   		long[] firstDriveTypes = getDriveTypes(first);
   		long[] secondDriveTypes = getDriveTypes(second);
   		
   		// Both groups must pass isValidDriveTypeGroup before they are compared. A null, empty or
   		// oversized group makes the result false.
   		if(isValidDriveTypeGroup(firstDriveTypes) && isValidDriveTypeGroup(secondDriveTypes))
   		{
   			if(equalDriveTypes(firstDriveTypes, secondDriveTypes))
   			{
   				result = true;
   			}
   		}
   		
   		return result;
   	}
    
    /**
     * Gets only compatible drive types for initial object like popup menu originator.
     * All drive types objects are received by using getDriveTypes method.
     * @param initial Initial drive type. It is used to find appropriate
     * elements in input parameter array.
     * @param objects Array of drive type objects used as input parameter.
     * @return List of drive types objects that are complatible with initial.
     */
    public static Vector getComparableDriveTypes(INaviObject initial, INaviObject[] objects)
   	{
       	Vector result = new Vector();

       	if (initial != null && objects != null) {
			// On a CIMOM older than 6.4.0 no drive-type filtering is done, and every object is
			// returned.
			if (_versionManager.IsCimomAtLeastVersion(initial, "6.4.0")) {
				for (int i = 0; i < objects.length; i++) {
					if (containsComparableDriveTypes(initial, objects[i])) {
						result.add(objects[i]);
					}
				}
			} else {
				result.addAll(Arrays.asList(objects));
			}
		}
   		
   		return result;
   	}

    /**
     * Gets only compatible drive types for initial object like popup menu originator.
     * All drive types objects are received by using getDriveTypes method.
     * @param initial Initial drive type. It is used to find appropriate
     * elements in input parameter array.
     * @param objects Vector of drive type objects used as input parameter.
     * @return List of drive types objects that are complatible with initial.
     */
    public static Vector getComparableDriveTypes(INaviObject initial, Vector objects)
    {
    	// Converts the vector to an array and reuses the array overload. objects must not be null
    	// here.
    	return getComparableDriveTypes(initial, (INaviObject[])objects.toArray(new INaviObject[objects.size()]));
    }

    /**
   	 * Validate drive type and check if it is flash drive.
   	 * @param driveType drive type as a long value.
   	 * @return Return true if drive type is flash, otherwise false.
   	 */
   	public static boolean isFlashDrive(long driveType)
   	{
   		// The flash set is 6, 7, 8, 9 and 11. Types 12 and 13 are not in it, although their
   		// strings in getDriveTypeAsString are SAS flash variants.
   		if (driveType == 6 || driveType == 7 || driveType == 8 ||
   			driveType == 9 || driveType == 11) 
   		{
   			return true;
   		}
   		else 
   		{
   			return false;
   		}

   	}
   	
   	/**
   	 * Loop throught drive type list and check if this indicate flash drive group only.
   	 * @param driveTypes drive types list as a long array.
   	 * @return Return true if all drive types are flash, otherwise false.
   	 */
   	public static boolean isFlashDrives(long[] driveTypes)
   	{
   		boolean result = false;
   		
   		// A null or empty array returns false, not a vacuous true.
   		if(driveTypes != null && driveTypes.length > 0)
   		{
   			result = true;
   			for(int i = 0; i < driveTypes.length; i++)
   			{
   				if(!isFlashDrive(driveTypes[i]))
   				{
   					result = false;
   					break;
   				}
   			}
   		}
   		   		   		
   		return result;
   	}
    /**
     * Validate drive type and check if it is NL_SAS or SATA drive.
     * @param driveType drive type as a long value.
     * @return Return true if drive type is NL_SAS or SATA, otherwise false.
     */
    public static boolean isNLSASOrSATADrive(long driveType)
    {
    	// Type 10 is NL SAS and type 2 is the SERIAL_ATA2 type in getDriveTypeAsString. Type 1 is
    	// not included.
    	if(driveType == 10 || driveType == 2) 
    	{
    		return true;
    	}
    	else 
    	{
    		return false;
    	}

    }
    
    /**
     * Loop throught drive type list and check if this indicate NL_SAS or SATA drive group only.
     * @param driveTypes drive types list as a long array.
     * @return Return true if all drive types are NL_SAS or SATA, otherwise false.
     */
    public static boolean isNLSASOrSATADrives(long[] driveTypes)
    {
    	boolean result = false;
    	
    	// A null or empty array returns false.
    	if(driveTypes != null && driveTypes.length > 0)
    	{
			result = true;
    		for(int i = 0; i < driveTypes.length; i++)
       		{
       			if(!isNLSASOrSATADrive(driveTypes[i]))
       			{
       				result = false;
       				break;
       			}
       		}
    	}
    	   		   		
    	return result;
    }
    
   	/**
   	 * Check if a drive type and the drive type of an existing disk
   	 * allow to consider them as NL SAS and SATA combination.
	 * @param newCIMDriveType drive type to check.
	 * @param enclosure existing disk object.
   	 * @return Return true if NL SAS and SATA combination is applicable, otherwise false.
   	 */
   	public static boolean isNLSASAndSATACombination(long newCIMDriveType, JEV_DiskDevice enclosure)
   	{
   		boolean result = false;
   		
   		try {
			// If the disk's DriveType cannot be read, the exception is logged and the result stays
			// false.
			if(isNLSASOrSATADrive(newCIMDriveType) && isNLSASOrSATADrive(enclosure.DriveType()))
			{
				result = true;
			}
			else
			{
				result = false;
			}
   		} catch (Exception e) {
   			_logger.exception(e);
		}

   		return result;
   	}

   	/**
   	 * Check if drive type grop is valid. Valid value is a single drive type, or
   	 * two drive types that are both flash or both NL SAS / SATA.
   	 * @param driveTypes Array of drive types to validate.
   	 * @return Return true if check pass, otherwise false.
   	 */
   	public static boolean isValidDriveTypeGroup(long[] driveTypes)
   	{
   		boolean result = false;
   		
   		if(driveTypes != null)
       	{
   			// One type is always valid. Two types are valid only if both are flash or both are NL
   			// SAS / SATA, so {6, 9} is valid and {5, 10} is not. Three or more types, or none, are
   			// never valid.
   			if(driveTypes.length == 1)
   			{
   				result = true;
   			}
   			else if(driveTypes.length == 2 && (isFlashDrives(driveTypes) || isNLSASOrSATADrives(driveTypes)))
   			{
   				result = true;
   			}
       	}
   		
   		return result;
   	}

    /**
   	 * Check if array of drive types contains particular drive type value.
   	 * @param driveTypes drive types list as array of long.
   	 * @param driveType drive type as long value that we search in drive types array.
   	 * @return Return true if drive types array contains drive type, otherwise false.
   	 */
   	public static boolean containsDriveType(long[] driveTypes, long driveType) {
   		boolean result = false;
    	if (driveTypes != null) {
			// The sort reorders the caller's array in place. binarySearch needs the array sorted
			// to give a correct answer.
			Arrays.sort(driveTypes);
			result = Arrays.binarySearch(driveTypes, driveType) >= 0;
		}
   		
   		return result;
   	}
   	

    /**
   	 * Check if instance of drive type object contains particular drive type value.
   	 * @param driveTypeObject object whose drive types are taken from getDriveTypes.
   	 * @param driveType drive type as long value that we search in drive type object.
   	 * @return Return true if drive type object contains drive type, otherwise false.
   	 */
   	public static boolean containsDriveType(INaviObject driveTypeObject, long driveType){
   		return containsDriveType(getDriveTypes(driveTypeObject), driveType);
   	}

   	/**
   	 * Check if instance of drive type object contains flash drive.
   	 * @param driveTypeObject object whose drive types are taken from getDriveTypes.
   	 * @return Return true if drive type object contains flash drives, otherwise false.
   	 */
    public static boolean containsFlashDrives(INaviObject driveTypeObject)
    {
    	long[] driveTypes = getDriveTypes(driveTypeObject);
    	if (driveTypes == null)
    	{
    		return false;
    	}

    	for(int i = 0; i < driveTypes.length; i++)
    	{
    		if(isFlashDrive(driveTypes[i]))
    		{
    			return true;
    		}
    	}
   		
   		return false;
   	}

   	/**
   	 * Check if supported capabilities of two drive types arrays are the same.
   	 * @param first First drive type array to compare.
   	 * @param second Second drive type array to compare.
   	 * @return true - if two drive type list support same capabilities.
   	 */
   	public static boolean equalDriveTypes(long[] first, long[] second)
   	{
   		boolean result = false;
   		
   		if(first != null && second != null)
   		{
   			// Both arrays are sorted in place, which the caller will see. Sorting makes the exact
   			// comparison below independent of element order.
   			Arrays.sort(first);
   			Arrays.sort(second);
   			
   			//If both are flash drives then return success.
   			if(isFlashDrives(first) && isFlashDrives(second))
   			{
   				result = true;
   			}
   			else if (isNLSASOrSATADrives(first) && isNLSASOrSATADrives(second))
   			{
   				result = true;
   			}
			else 
			{
				// After sorting, the arrays must match element for element, including duplicates.
				// {5, 10} equals {10, 5}, but {5, 5} does not equal {5}.
				result = Arrays.equals(first, second);
			}
   		}
   		
    	return result;
   	}
    
    /**
     * Return driver type as a localized string for the object param
     * @param obj Disk object of interest
     * @return String
     */
    public static String getDriveTypeAsString(INaviObject obj) {
		String result = null;
		
		if (obj != null) { 
			if (obj.classIsA("EV_DiskDevice")) {
				result = DiskUtils.getDriveTypesAsString(obj);				
			} else {
				// Objects that are not disks are passed -1, which gives DISK_STR_DRIVE_TYPE_NA. A
				// null obj returns null.
				result = DiskUtils.getDriveTypeAsString(-1);
			}
		}
		return result;
    }
        
    /**
     * Get the count of disks of the given drive types in the disk vector.
     * @param disks Disks vector of interest
     * @param driveTypes drive type long values
     * @return Return the count of disks of the given drive types.
     */
    public static int getCountOfDisks(Vector disks, long[] driveTypes) {
    	int count = 0;
    	// driveTypes must not be null. A type listed twice counts its disks twice.
    	for (int i=0;i<driveTypes.length;i++) {
    		count = count+getCountOfDisks(disks, driveTypes[i]);
    	}
    	return count;
    }
    
  
    /**
     * Get the count of disks of a particular drive type in the disk vector.
     * @param disks Disks vector of interest
     * @param driveType drive type long value
     * @return Return the count of disks of particular drive type. Return zero, if no vector present and no disks of a particular drive type.
     */
    public static int getCountOfDisks(Vector disks, long driveType) {
    	Vector result = getDisks(disks, driveType);
    	int count = 0;
    	if (null != result) {
    		count = result.size();
    	}
    	return count;
    } 

    /**
     * Retrieves drive type for a meta lun.
     * @param naviALUObject NaviALU_ALU object of interest
     * @return the drive types as a localized string
     */
    public static String getDriveTypesforMetaLUN(INaviObject naviALUObject) {
    	// driveType stays null for null objects, other classes or read failures, and that null
    	// gives DISK_STR_DRIVE_TYPE_NA.
    	long[] driveType = null;
    	try{
    		if(naviALUObject != null && naviALUObject.classIsA("NaviALU_ALU")){ 
    			if(naviALUObject != null) {
    				JNaviALU_ALU naviALU_ALU = JNaviALU_ALUFactory.Create(naviALUObject);
    				driveType = naviALU_ALU.DriveTypeList();
    			}
    		}
    	} catch (Exception e) {
    		_logger.error(e.toString());
    	}
    	// A null list gives DISK_STR_DRIVE_TYPE_NA.
    	return getDriveTypesAsString(driveType);
    }
    
    /** *****************************************************************
     * 
     * Get drive type as string from long id.
     * 
     * Return type: String 
     * Parameters: long
     * 
     * ******************************************************************
     */
	public static String getDriveTypeAsString(long driveType){
		String sDriveType = null;
		
		try {
			// The long is narrowed to int before the switch, so values outside int range wrap.
			// Type 3 has no case and gives DISK_STR_DRIVE_TYPE_NA.
			switch((int)driveType)
			{
				case 0:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_FIBRE_CHANNEL");
					break;
				case 1:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA");
					break;
				case 2:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA2");
					break;
				case 4:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_NORTHSTAR_SATA");
					break;
				case 5:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS");
					break;
                case 6:
                   sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_FC_FLASH");
                   break;
				case 7:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SATA2_FLASH");
					break;
				case 8:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SATA_FLASH");
					break;
				case 9:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH");
					break;
				case 10:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_NL_SAS");
					break;
				case 11:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_2");
					break;
				case 12:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_3");
					break;	
				case 13:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_4");
					break;					
				case 14:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_MAX");
					break;
				default:
					sDriveType = _rscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
		        		
			}
		} catch (Exception e) {
			_logger.error(e.toString());
		}
		
		return sDriveType;
		 
	}
	
	
	/** *****************************************************************
     * 
     * Get drive type as long from String name.
     * 
     * Return type: long 
     * Parameters: String
     * 
     * ******************************************************************
     */
	public static long getDriveTypeAsLong(String sDriveType){
		long driveType = -1;     
        // The input is compared against the localized resource strings, so it must be text from
        // the current locale's bundle. Anything unmatched returns -1.
        if(sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA"))==0){
        	driveType = 1; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA2"))==0){
        	driveType = 2; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_FIBRE_CHANNEL"))==0){
        	driveType = 0; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_NORTHSTAR_SATA"))==0){
        	driveType = 4; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS"))==0) {
        	driveType = 5; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_FC_FLASH"))==0) {
        	driveType = 6; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SATA2_FLASH"))==0) {
        	driveType = 7; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SATA_FLASH"))==0) {
        	driveType = 8; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH"))==0) {
        	driveType = 9; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_NL_SAS"))==0) {
        	driveType = 10; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_2"))==0) {
        	driveType = 11; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_3"))==0) {
        	driveType = 12; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SAS_FLASH_4"))==0) {
        	driveType = 13; 
        } else if (sDriveType.compareToIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_MAX"))==0) {
        	driveType = 14; 
        }    
        return driveType;
	}

	/** *****************************************************************
     * 
     * Get drive type as string from Cim Object
     * 
     * Return type: String 
     * Parameters: INaviObject
     * 
     * ******************************************************************
     */
	public static String getDriveTypesAsString(INaviObject cimObject){
		return getDriveTypesAsString(getDriveTypes(cimObject));
	}
	
	/** *****************************************************************
     * 
     * Get drive types from Cim Object
     * 
     * Return type: long[] 
     * Parameters: INaviObject
     * 
     * ******************************************************************
     */
	public static long[] getDriveTypes(INaviObject cimObject) {
		long[] driveTypes = null;
		try {
			if (cimObject != null) {
				// The checks run in this order and the first matching class wins, so a ConcreteLU
				// is never treated as one of the later LU classes.
				if (cimObject.classIsA("EV_ConcreteLU")) {
					JEV_ConcreteLU concreteLU = JEV_ConcreteLUFactory.Create(cimObject);
					if (concreteLU != null) {
						JNaviALU_ALU[] alus = concreteLU.NaviALU_ALUHasConcreteLU(new String[] {"DriveType", "DriveTypeList" });
						if (alus != null && alus.length > 0) {
							driveTypes = alus[0].DriveTypeList();
						}
					}
				} else if (cimObject.classIsA("EV_RAIDGroup")) {
					driveTypes = JEV_RAIDGroupFactory.Create(cimObject).DriveTypeList();
				} else if (cimObject.classIsA("EV_LUN")) {
					driveTypes = JEV_LUNFactory.Create(cimObject).DriveTypeList();
				} else if (cimObject.classIsA("EV_SLU")) {			
					// EV_SLU objects deliberately report no drive types, which shows as
					// DISK_STR_DRIVE_TYPE_NA.
					driveTypes = null;
				} else if (cimObject.classIsA("EV_DiskDevice")) {
					driveTypes = new long[] { JEV_DiskDeviceFactory.Create(cimObject).DriveType() };
				} else if (cimObject.getInstanceName().getClassName().equals("NaviALU_ALU")) {
					driveTypes = JNaviALU_ALUFactory.Create(cimObject).DriveTypeList();
				} else if (cimObject.classIsA("EV_Cabinet")) {
					driveTypes = JEV_CabinetFactory.Create(cimObject).CurrentDriveTypes();
				} else if (cimObject.classIsA("EV_ThinLU")) {
					driveTypes = JEV_ThinLUFactory.Create(cimObject).DriveTypeList();
				} else if (cimObject.classIsA("EV_DLU")) {
					driveTypes = JEV_DLUFactory.Create(cimObject).DriveTypeList();
				} else if (cimObject.classIsA("EV_SnapLU")) {
					driveTypes = JEV_SnapLUFactory.Create(cimObject).DriveTypeList();
				} 
			}
		} catch (Exception e) {
			_logger.error(e.toString());
		}
		return driveTypes;

	}
	 
	 /** *****************************************************************
     * 
     * Get drive types as string from long[] drivetypes
     * 
     * Return type: String 
     * Parameters: long[]
     * 
     * ******************************************************************
     */
	public static String getDriveTypesAsString(long[] driveTypes){
		// A single distinct drive type gives its own string. An FC flash and
		// SATA II flash pair gives DISK_STR_DRIVE_TYPE_FLASH, any other mix
		// gives DISK_STR_DRIVE_TYPE_MIXED, and no drive types give
		// DISK_STR_DRIVE_TYPE_NA.
		
		String drivesString = null;
		try {
			if ((driveTypes == null) || (driveTypes.length == 0)) {
				drivesString = _rscMgr.getString("DISK_STR_DRIVE_TYPE_NA");				
			} else {
				// Constants used for creating entire string to return
				String[] driveTypeString = new String[driveTypes.length];
				for(int i=0; i < driveTypes.length; i++) {
					driveTypeString[i] = DiskUtils.getDriveTypeAsString(driveTypes[i]);
				}
				
				// We filter the list using a set
				Set strSet = new HashSet(Arrays.asList(driveTypeString));
	        	String[] strFinalDT = new String[strSet.size()];
	        	strSet.toArray(strFinalDT);
				
				// Chech Mixed cases
				if(strFinalDT!=null && strFinalDT.length > 1) {
					// Only the pair of FC flash and SATA II flash collapses to the flash string.
					// Any other two or more distinct types are shown as mixed.
					if (strFinalDT.length==2 && checkFCFLASH(strFinalDT) && checkSATAIIFLASH(strFinalDT)) {
						drivesString = _rscMgr.getString("DISK_STR_DRIVE_TYPE_FLASH");
					} else {
						drivesString = _rscMgr.getString("DISK_STR_DRIVE_TYPE_MIXED");
					}
		    	} else{
		    		drivesString = strFinalDT[0];
		    	}
			}
		} catch (Exception e) {
			_logger.error(e.toString());
			drivesString = _rscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
		}
		
		return drivesString;
	}
	
	
	/**
	 * Reads indexes 0 and 1 only, so the array must have at least two entries. The caller passes
	 * exactly two.
	 */
	private static boolean checkFCFLASH(String[] strFinalDT) {
		if (strFinalDT[0].equalsIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_FC_FLASH")) || strFinalDT[1].equalsIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_FC_FLASH"))) {
			return true;
		}
		return false;
	}
	
	private static boolean checkSATAIIFLASH(String[] strFinalDT) {
		if (strFinalDT[0].equalsIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SATA2_FLASH")) || strFinalDT[1].equalsIgnoreCase(_rscMgr.getString("DISK_STR_DRIVE_TYPE_SATA2_FLASH"))) {
			return true;
		}
		return false;
	}
	
    /**
     * Retrieves a string that describes the type of disks contained in 
     * the enclosure.
     * @param obj Enclosure object of interest
     * @return The drive types of the enclosure as a localized string.
     */
    public static String getEnclosureDriveTypeAsString(INaviObject obj) {
    	return getDriveTypesAsString(obj);
    }

	/**
	 * Retrieves a string that is the current disk speed that it is operating
	 * at.
	 * @param obj disk object of interest
	 * @return The disks speed. Return empty if the property is missing, and
	 * the N/A string if the speed is 0.
	 */
    public static String getCurrentSpeedAsString(INaviObject obj) {
    	
    	String s = "";
    	
    	if (null == obj) {
    		return s;
    	}
		
    	try
    	{
    		INaviProperty oProp = obj.getPropertyByName("CurrentSpeed");
    		// A missing CurrentSpeed property gives an empty string. A speed of 0 gives the N/A
    		// string.
    		if (oProp == null) return s;
    		int nCurrentSpeed = oProp.getValue().getAsInt();
    		if(nCurrentSpeed == 0) 
    		{
    			return _rscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
    		}
			// The converted speed is divided by 1000 and truncated to an int before formatting, so
			// 2500 becomes 2.
			return _formatAsGbs((DeviceSpeedConverter.getDeviceSpeedValue(nCurrentSpeed)/1000));
    	}
    	
    	catch (NaviAPIException ex)
    	{
    		_logger.error(ex.toString());
    		return s;
    	}    	
    }
    
	/**
	 * Retrieves a string that is the maximum disk speed that it is operating
	 * at.
	 * @param obj
	 * @return The disks speed. Return empty if the property is missing, and
	 * the N/A string if the speed is 0.
	 */
   public static String getMaxSpeedAsString(INaviObject obj) {
    	
    	String s = "";
    	
    	if (null == obj) {
    		return s;
    	}
		
    	try
    	{
    		INaviProperty oProp = obj.getPropertyByName("MaximumSpeed");
    		if (oProp == null) return s;
    		int nMaximumSpeed = oProp.getValue().getAsInt();
    		if(nMaximumSpeed == 0) 
    		{
    			return _rscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
    		}
			// As with the current speed, the quotient is truncated, so 1500 becomes 1.
			return _formatAsGbs((DeviceSpeedConverter.getDeviceSpeedValue(nMaximumSpeed)/1000));
    			
    	}
    	
    	catch (NaviAPIException ex)
    	{
    		_logger.error(ex.toString());
    		return s;
    	}

	}
	
	/**
	 * Removes disks which are currently in Powering Up state
	 * @param disksVector
	 * @return disksVector
	 */
   public static Vector removePoweringUpDisks(Vector disksVector){
	    // The copy leaves the caller's vector unchanged.
	    Vector newDisksVector = new Vector(disksVector);
	    int nDiskState = 0;
		// The loop walks backward so that removing an element does not shift the indexes still to
		// be visited. A disk whose state cannot be read is logged and kept.
		for (int i = newDisksVector.size() - 1; i >= 0; i--) {
	    	try {
    			INaviObject curDisk = (INaviObject)newDisksVector.get(i);
    			if (curDisk != null ) {
					nDiskState = (curDisk.getPropertyByName("DiskState").getValue().getAsInt());
					// DiskState 3 is the Powering Up state, matching JNFX_STR_POWERING_UP in
					// getDiskState.
					if (nDiskState == 3) { // State is "Powering Up"
						newDisksVector.remove(curDisk);
					}
				}
	    	}
	    	catch (Exception ex)
	    	{
	    		_logger.error(ex.toString());
	    	}    	
		}
		return newDisksVector;
   }
   
	/**
	 * Returns Vector<JEV_DiskDevice> with the vault disks of the given list
	 * @param disks
	 * @return disksReservedVector
	 */
   public static Vector<JEV_DiskDevice> getReservedDisks(List<JEV_DiskDevice> disks){
	    Vector<JEV_DiskDevice> disksReservedVector = new Vector<JEV_DiskDevice>();
	    
	    if (disks != null && disks.size() > 0) {
	    	JEV_DiskDevice disk = null;
	    	for (int i = 0; i < disks.size(); i++) {
	    		disk = disks.get(i);
	    		try {
					// A null entry or an unreadable vault flag is logged and the entry is left
					// out.
					if (disk.IsVaultDrive()) {
						disksReservedVector.add(disk);
					}
				} catch (Exception e) {
					_logger.exception(e);
				}
	    	}
	    }
	    
		return disksReservedVector;
	   }

   	/**
   	 * Returns a copy of the vector without the vault disks
   	 * @param disksVector
   	 * @return disksVector
   	 */
    public static Vector removeVaultDisks(Vector disksVector){
 	    Vector vaultDisks = new Vector();
 	    Vector result = null;
 	    // A null or empty input returns a new empty vector, never the input itself.
 	    if (disksVector != null && disksVector.size() > 0) {
 	    	result = new Vector(disksVector);
 	    	for(int i = 0; i < disksVector.size(); i++) {
 	    		Object o = disksVector.get(i);
 	    		if (isVaultDrive(o)) {
 	    			// remove(Object) drops the first equal element of the copy, so duplicates are
 	    			// removed one per matching pass.
 	    			result.remove(o);
 	    		}
 	    	}
 	    } else {
 	    	result = vaultDisks;
 	    }
 	    return result;
    }
   
    /**
     * Check if disk is reserved disk.
     * @param drive can be an INaviObject or a JEV_DiskDevice
     * @return return true if drive is reserved, otherwise false.
     */
    public static boolean isVaultDrive(Object drive){
    	// Objects of any other type, and any read failure, count as not vault.
    	try {
			if(drive instanceof INaviObject)
			{
				boolean isVault = ((INaviObject)drive).getPropertyByName("IsVaultDrive").getValue().getAsBool();
				if (isVault) {
					return true;
				}
				else
				{
					return false;
				}
			}
			else if(drive instanceof JEV_DiskDevice)
			{
				if (((JEV_DiskDevice) drive).IsVaultDrive()) {
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		} catch (Exception e) {
			return false;
		}
    }
   
	private static INaviValue getPropertyValue(INaviObject obj, String propName) 	{
		INaviProperty oProp = obj.getPropertyByName(propName);
		if(null != oProp) {
			return oProp.getValue();
		}
		return null;
	}
	/**
	 * Retrieves a RAID ID / RAID Type map for each RAID Group of a subsystem
	 * @param subSys
	 * @return RAIDTypesMap or null in case there were any problems while retrieving.
	 */
	public static HashMap<Integer, Integer> getRaidIDToRaidTypeMap(INaviObject subSys) {
		return getRaidIDToRaidTypeMap(subSys, false);
	}
	/**
	 * Retrieves a RAID ID / RAID Type map for each RAID Group of a subsystem
	 * @param subSystemObj
	 * @param skipGroupsWithoutLUNs
	 * @return RAIDTypesMap or null in case there were any problems while retrieving.
	 */
	public static HashMap<Integer, Integer> getRaidIDToRaidTypeMap(INaviObject subSystemObj, boolean skipGroupsWithoutLUNs) {
		
		HashMap<Integer, Integer> RAIDTypesMap = new HashMap<Integer, Integer>();

		try {
			
			// A null subsystem, or one without a RAID group feature, gives an empty map rather
			// than null.
			if (subSystemObj == null) return RAIDTypesMap;
			
			JEV_RAIDGroupFeature raidFeature = getRAIDGroupFeature(subSystemObj);
			
			if (raidFeature == null) return RAIDTypesMap;
				
			// Retrieve only the attributes we need.
			String[] RAIDGroupAttrs = { "RAIDGroupID", "RAIDType", "NumberOfLUNs"};
			JEV_RAIDGroup[] raidGroups = raidFeature.EV_HasRAIDGroup(RAIDGroupAttrs);
			
			if (null == raidGroups) {
				// Only a null group list from the feature returns null. Callers must handle both
				// null and an empty map.
				return null;
			}
			
			for (int count = 0; count < raidGroups.length; count++) {
				if ((skipGroupsWithoutLUNs) && 
                    (raidGroups[count].NumberOfLUNs() == 0)) {
				    continue;				    
				}
				// RAIDGroupID and RAIDType are narrowed from long to int for the map.
				int rgID = new Long(raidGroups[count].RAIDGroupID())
						.intValue();
				int rgType = new Long(raidGroups[count].RAIDType())
						.intValue();
				if (RAIDTypesMap != null) {
					// When group IDs repeat, the first group's type is kept.
					if (!RAIDTypesMap.containsKey(rgID)) {
						RAIDTypesMap.put(rgID, rgType);
					}
				}
			}

		} catch (Exception ex) {
			// An exception part-way through returns the entries collected so far.
			_logger.error(ex.toString());
		}		

		return RAIDTypesMap;
	}
	
	/**
	 * Retrieves the RAID group feature of a subsystem from the feature cache
	 * @param subSystemObj
	 * @return the RAID group feature or null if it is not found
	 */
	private static JEV_RAIDGroupFeature getRAIDGroupFeature(INaviObject subSystemObj) {
		// Returns null when the feature cache has no EV_RAIDGroupFeature for the subsystem.
		JEV_RAIDGroupFeature raidFeature = null;
		INaviObject featureObj = SubsystemFeatureCacheManager.getInstance()
				.getSubsystemFeatureByName(subSystemObj, "EV_RAIDGroupFeature");
		if (featureObj != null) {
			raidFeature = JEV_RAIDGroupFeatureFactory.Create(featureObj);
		}
		return raidFeature;
	}
	
	/**
	 * Retrieves the raid Group id property values for a CIM object
	 * @param naviObject
	 * @return raidGroupID or -1 in case there were any problems while retrieving.
	 */
	public static int getRaidID(INaviObject naviObject) {
		
		int raidGroupID = -1;
		
		try {			
			// A missing RAIDGroupID property leaves -1 and writes a DEBUG message through a
			// separately obtained logger.
			if (naviObject.getPropertyByName("RAIDGroupID") != null)
				 raidGroupID = naviObject.getPropertyByName("RAIDGroupID").getValue().getAsInt();
			else
			{
		  	     IFxCoreLogger l = FxCoreLogManager.getCoreLogger("DiskUtils");
		  	     l.log(FxCoreLevel.DEBUG, "DiskUtil class - getRaidID: Can't get the RAID Group ID");
			}
			
			

		} catch (Exception ex) {
			_logger.error(ex.toString());
			raidGroupID = -1;
		}		

		return raidGroupID;
	}

	/**
	 * Retrieves the raid type from a RAID map using the raidGroupID as a key
	 * @param raidGroupID
	 * @param RAIDTypeMap
	 * @return RAIDType or -1 in case there were any problems while retrieving.
	 */
	public static int getRaidType(int raidGroupID, HashMap<Integer, Integer> RAIDTypeMap) {
		
		int rgType = -1;
		
		// An unknown ID or a null map gives -1, which never equals the hot spare type.
		if (RAIDTypeMap != null)
			if (RAIDTypeMap.containsKey(raidGroupID))
				rgType = RAIDTypeMap.get(raidGroupID).intValue();
		 
		return rgType;
	}

	
	/**
	 * Checks if the naviObject passed as parameter (obviously in fact could be
	 * a disk object) is a Hotspare or not
	 * @param naviObject
	 * @param RAIDTypeMap
	 * @return bHotspare - boolean - true if it is hotspare
	 */
	public static boolean isHotSpare(INaviObject naviObject, HashMap<Integer, Integer> RAIDTypeMap) {
		
		boolean bHotspare = false;
		
		// 32 is the hot spare RAID type
		if (getRaidType(getRaidID(naviObject), RAIDTypeMap) == 32)
			bHotspare = true;	
		
		return bHotspare;
	}
	
	/**
	 * Convenience methods for getting disks by drive type.
	 */
	public static Vector<JEV_DiskDevice> getFibreDisks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 0L);		
	}
	
	public static Vector<JEV_DiskDevice> getSASDisks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 5L);		
	}
	
	public static Vector<JEV_DiskDevice> getATA2Disks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 2L);
	}
		
	public static Vector<JEV_DiskDevice> getATADisks(Vector<JEV_DiskDevice> disks) {
		// The ATA set covers both type 1 and type 4.
		return getDisks(disks,new long[]{1L, 4L});		
	}
	
	public static Vector<JEV_DiskDevice> getFCFLASHDisks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 6L);		
	}
	
	public static Vector<JEV_DiskDevice> getSATA2FLASHDisks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 7L);		
	}
	
	public static Vector<JEV_DiskDevice> getSATAFlashDisks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 8L);		
	}
	
	public static Vector<JEV_DiskDevice> getSASFlashDisks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 9L);		
	}
	
	public static Vector<JEV_DiskDevice> getNLSASDisks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 10L);		
	}	

	public static Vector<JEV_DiskDevice> getSASFlash3Disks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 12L);		
	}
	
	public static Vector<JEV_DiskDevice> getSmallSASFlash3Disks(Vector<JEV_DiskDevice> disks) throws Exception {
		Vector<JEV_DiskDevice> allDisks = getDisks(disks, 12L);
		Vector<JEV_DiskDevice> smallDisks = new Vector<JEV_DiskDevice>();
		for (JEV_DiskDevice disk : allDisks) {
			// The split is at Capacity 3276800. A disk of exactly that capacity goes to the big
			// list, so the two methods never share a disk. A failed Capacity read propagates to
			// the caller.
			if (disk.Capacity() < 3276800) {
				smallDisks.add(disk);
			}
		}
		return smallDisks;		
	}	

	public static Vector<JEV_DiskDevice> getBigSASFlash3Disks(Vector<JEV_DiskDevice> disks) throws Exception {
		Vector<JEV_DiskDevice> allDisks = getDisks(disks, 12L);
		Vector<JEV_DiskDevice> bigDisks = new Vector<JEV_DiskDevice>();
		for (JEV_DiskDevice disk : allDisks) {
			if (disk.Capacity() >= 3276800) {
				bigDisks.add(disk);
			}
		}
		return bigDisks;		
	}	

	public static Vector<JEV_DiskDevice> getSASFlash2Disks(Vector<JEV_DiskDevice> disks) {
		return getDisks(disks, 11L);		
	}	
	
	public static Vector<JEV_DiskDevice> getFlashDisks(List<JEV_DiskDevice> disks) {
		// This flash set is 6–9 only and leaves out type 11, which isFlashDrive counts as flash.
		return getDisks(disks,new long[]{6L, 7L, 8L, 9L});
	}

    public static Vector<JEV_DiskDevice> getDisksByType(Vector<JEV_DiskDevice> disks,long usType) {
    	Vector<JEV_DiskDevice>  disks2 =getDisksByTypes(disks, new long[] {usType});
    	return (disks2 != null) ? disks2 : new Vector<JEV_DiskDevice>();
    }
    
    public static Vector<JEV_DiskDevice> getDisksByTypes(Vector<JEV_DiskDevice> disks,long [] usType) {
    	Vector<JEV_DiskDevice>  disks2 = getDisks(disks,usType);
    	return (disks2 != null) ? disks2 : new Vector<JEV_DiskDevice>();
    }
    
}
