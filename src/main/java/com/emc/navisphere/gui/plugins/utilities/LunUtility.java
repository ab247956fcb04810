/*
 * Static helpers for LUN property screens: they turn numeric codes read from storage objects (RAID
 * type, device prefix and suffix, disk state, bus, drive type, rebuild time) into text from the
 * "LunProperties" resource bundle, and read LUN state, pool, parent subsystem, vault and
 * file-storage membership through INaviObject properties and methods. Each lookup method builds
 * its own resource manager per call, so those conversions share no state. The only shared state is
 * the version manager singleton, used to pick code paths by CIMOM version, and the top-level
 * object manager field set by getParentSubsystemFromLUN. Many query methods catch failures and
 * return a default (false, empty string or the not-available text) instead of throwing.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.interfaces.INfxObject;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.i18n.FxResourceBundle;

public class LunUtility
{
	/**
	 * Public, non-final and mutable, so any caller can change the separator every other user of
	 * this field sees.
	 */
	public static String strSpace = " ";
	/**
	 * Block size and kilobyte divisor are doubles so that arithmetic done with them is floating
	 * point rather than truncating integer division.
	 */
	public static final double LUN_BYTES_PER_BLOCK = 512d;
	public static final double LUN_KILOBYTE = 1024d;
	/**
	 * Read once from the JVM property when the class loads, so it is the platform line ending and
	 * not a fixed newline.
	 */
	public static String strLineSeparator = System.getProperty("line.separator");
	/**
	 * Singleton fetched once at class load and shared by isRGAlignmentOffsetSupported,
	 * getDriveTypeAsString and isOnVaultDrive for their CIMOM version checks.
	 */
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * Stays null until getParentSubsystemFromLUN needs its fallback lookup, which then stores the
	 * singleton here.
	 */
	private static TopLevelObjectManager _topLevelObjectManager = null;
	
	//	Lun Pages enumeration 
	static public class LunPages
	{
		/**
		 * Page index constants for the general LUN property pages, numbered consecutively from 0.
		 */
		public final static int LUN_GENERAL_PAGE = 0;
		public final static int LUN_CACHE_PAGE = 1;
		public final static int LUN_PREFETCH_PAGE = 2;
		public final static int LUN_STATISTICS_PAGE = 3;
		public final static int LUN_HOSTS_PAGE = 4;
		public final static int LUN_DISKS_PAGE = 5;
		public final static int LUN_FOLDERINFO_PAGE = 6;
		public final static int LUN_COMPRESSION_PAGE = 7;
		public final static int LUN_MIGRATION_PAGE = 8;
	}
	
	//Enumeration of the specific Thin Lun pages
	public static class ThinLunPages
	{
		/**
		 * Page index constants for the thin LUN property pages, a separate numbering from LunPages
		 * that also starts at 0.
		 */
		public final static int THIN_GENERAL_PAGE = 0;
		public final static int THIN_LUN_TIERING_PAGE = 1;
		public final static int THIN_LUN_STATISTICS_PAGE = 2;
		public final static int THIN_LUN_HOSTS_PAGE = 3;
		public final static int THIN_LUN_FOLDERS_PAGE = 4;
		public final static int THIN_LUN_COMPRESSION_PAGE = 5;
		public final static int THIN_LUN_MIGRATION_PAGE = 6;
		public final static int THIN_LUN_VNXSNAPSHOTS_PAGE = 7;
	}

	//	Time to priority enumeration
	static public class TimeToPriority
	{
		/**
		 * Rebuild time bands, contiguous from 1 to 255; a time of 0 is handled on its own as the
		 * ASAP case by getPriorityfromTime.
		 */
		public final static int REBUILD_HIGH_MIN = 1;
		public final static int REBUILD_HIGH_MAX = 6;
		public final static int REBUILD_MED_MIN = 7;
		public final static int REBUILD_MED_MAX = 15;
		public final static int REBUILD_LOW_MIN = 16;
		public final static int REBUILD_LOW_MAX = 255;
	}

	public LunUtility()
	{
		super();
	}
	
	public static int StrToint( String strMyString )
	{
		// Throws NumberFormatException for null or non-numeric text, e.g. "12" gives 12 but "12a"
		// throws.
		return new Integer( strMyString ).intValue();
	}
	
	public static boolean StrTobool( String strMyString )
	{
		// Never throws: the result is true only for "true" in any letter case, and false for null
		// or anything else.
		return new Boolean( strMyString ).booleanValue();
	}
	
	//Tests whether the LUN is private (its IsPublic property is false)
	public static boolean isPrivateLUN( INaviObject  inoLun )
	{
		try{
			// A missing IsPublic property makes getPropertyByName's result null, and the resulting
			// exception lands in the catch, so missing or unreadable data reports the LUN as
			// public (false).
			INaviProperty _inpIsPublic = inoLun.getPropertyByName( "IsPublic" );
			boolean bIsPublic = _inpIsPublic.getValue().getAsBool(); 	
			return !bIsPublic;
		}
		catch( Exception ex )
		{
			System.out.println("Exception occurred in LunPropertyDialog::isPrivateLUN");
			return false;
		}		
	}

	//Retrieve the Subsystem Associated with a LUN
	public static INaviObject getSubsystemforLun ( INaviObject inoLun )
	{	
		INaviObject[] inoSubsystems;
		INaviObject inoSubsystem;

		// Follows the EV_HasParentSubsystem association and converts the returned values into
		// objects; null, an empty array or a null first entry all give null.
		inoSubsystems = CIMAPI.NaviValuesToNaviObjects( inoLun.associators( "EV_HasParentSubsystem",
			   																	"", null) );
		if( null != inoSubsystems )
		{
			if( inoSubsystems.length > 0 )
			{
				inoSubsystem = inoSubsystems[0];
				if( null != inoSubsystem )
				{
					return inoSubsystem;
				}
			}
		}

	return null;
	}
	
	//Get the Icon Image name based on Raid Type
	public static String[] getImageID(INaviObject i_oLun) throws NaviAPIException {
		// Index 0 receives the 16-pixel icon key and index 1 the 32-pixel key.
		String[] strIconImageName = new String[2];
		String strRaidType = i_oLun.getPropertyValueByName("RAIDType");
		// Throws NumberFormatException if RAIDType is not numeric; a number with no matching case
		// leaves both entries null.
		switch(Integer.parseInt(strRaidType)) {
		case 1:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAID5_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAID5_32";
			break;
		case 3:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAID1_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAID1_32";
			break;
		case 4:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAID0_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAID0_32";
			break;
		case 5:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAID3_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAID3_32";
			break;
		case 2:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAIDDISK_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAIDDISK_32";
			break;
		case 11:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAID6_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAID6_32";
			break;
		case 7:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAID10_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAID10_32";
			break;
		// Case 8 reuses the same icon keys as case 1.
		case 8:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAID5_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAID5_32";
			break;
		case 6:
			strIconImageName[0] = "LUNPROPERTY_ICON_RAIDHOTSPARE_16";
			strIconImageName[1] = "LUNPROPERTY_ICON_RAIDHOTSPARE_32";
			break;
		}
		return strIconImageName;
	}
	
	//Function to return the priority string based on time value.
	public static String getPriorityfromTime( int nTime )
	{
		// A new resource manager is built on every call; the result defaults to the not-available
		// text.
		JNfxResourceManager jrm = new JNfxResourceManager( "LunProperties" );
		String strTime = new String( jrm.getString( "LUNPROPERTY_STR_NA" ) );
		// Traced: 0 gives ASAP, 4 gives HIGH, 12 gives MEDIUM, 200 gives LOW, and -1 or 300 fall
		// outside every band and keep the not-available text.
		if( nTime == 0)
			strTime = jrm.getString( "LUNPROPERTY_STR_PRIORITY_ASAP" );
		else if( nTime >= TimeToPriority.REBUILD_HIGH_MIN && nTime <= TimeToPriority.REBUILD_HIGH_MAX )
			strTime = jrm.getString( "LUNPROPERTY_STR_PRIORITY_HIGH" );
		else if( nTime >= TimeToPriority.REBUILD_MED_MIN && nTime <= TimeToPriority.REBUILD_MED_MAX )
			strTime = jrm.getString( "LUNPROPERTY_STR_PRIORITY_MEDIUM" );
		else if( nTime >= TimeToPriority.REBUILD_LOW_MIN && nTime <= TimeToPriority.REBUILD_LOW_MAX )			
			strTime = jrm.getString( "LUNPROPERTY_STR_PRIORITY_LOW" );	
			
		return strTime;
	}

	//Corresponding to the above routine this routine gives the time for the current priority based on the
	//string. 
	public static int getTimefromPriority( String strPriority )
	{
		JNfxResourceManager jrm = new JNfxResourceManager( "LunProperties" );
		// -1 is returned when the text matches none of the localized priority strings.
		int nTime = -1; //Error Condition
		// The not-available text maps to 0 like ASAP, so a round trip from an out-of-range time
		// such as -5 comes back as 0.
		if (0 == strPriority.compareTo(jrm.getString("LUNPROPERTY_STR_PRIORITY_ASAP")) ||
			0 == strPriority.compareTo(jrm.getString("LUNPROPERTY_STR_NA")))
			nTime = 0; //0
		else if( 0 == strPriority.compareTo(jrm.getString("LUNPROPERTY_STR_PRIORITY_HIGH")))
			nTime = TimeToPriority.REBUILD_HIGH_MAX; //1-6
		else if( 0 == strPriority.compareTo(jrm.getString("LUNPROPERTY_STR_PRIORITY_MEDIUM")))
			nTime = 12; //7-15
		else if( 0 == strPriority.compareTo(jrm.getString("LUNPROPERTY_STR_PRIORITY_LOW")))
			nTime = 18; //16-255

		return nTime;		
	}

	/**
     * getDevicePrefixAsString
     * This function converts a device prefix enumeration to a string
     *
     * @param	nDevicePrefix - device prefix enumeration value
     * @return	String devicePrefixDescription
     */
	public static String getDevicePrefixAsString( int nDevicePrefix ) {

		JNfxResourceManager      jrm  = new JNfxResourceManager( "LunProperties" );
		String                   strDevicePrefix     = "";
		// Codes 1 through 30 each map to their own resource key; 0, negatives and anything above
		// 30 fall to the invalid text.
		switch( nDevicePrefix )
		{
			case 1 :	strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_BUSA" );
										break;
			case 2 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_BUSB" );
										break;
			case 3 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_BUSC" );
										break;
			case 4 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_BUSD" );
										break;
			case 5 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_BUSE" );
										break;
			case 6 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ELMO" );
										break;
			case 7 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC0");
										break;
			case 8 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC1");
										break;
			case 9 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC2");
										break;
			case 10 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC3");
										break;
			case 11 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC4");
										break;
			case 12 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC5");
										break;
			case 13 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC6");
										break;
			case 14 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC7");
										break;
			case 15 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC8");
										break;
			case 16 : strDevicePrefix = jrm.getString( "LUNPROPERTY_STR_DP_ENC9");
										break;
			case 17 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC10");
										break;
			case 18 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC11");
										break;
			case 19 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC12");
										break;
			case 20 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC13");
										break;
			case 21 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC14");
										break;
			case 22 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC15");
										break;
			case 23 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC16");
										break;
			case 24 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC17");
										break;
			case 25 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC18");
										break;
			case 26 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC19");
										break;
			case 27 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC20");
										break;
			case 28 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC21");
										break;
			case 29 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC22");
										break;
			case 30 :strDevicePrefix = jrm.getString("LUNPROPERTY_STR_DP_ENC23");
										break;
			default:strDevicePrefix		    = jrm.getString( "LUNPROPERTY_STR_DP_INVALID" );
								break;
		}
		return strDevicePrefix;
	}
	
	/**
	 * getDeviceSuffixAsString
	 * This function converts a device suffix enumeration to a string
	 *
	 * @param	nDeviceSuffix - device suffix enumeration value
	 * @return	String deviceSuffixDescription
	 */
	public static String getDeviceSuffixAsString(int nDeviceSuffix)
	{
		JNfxResourceManager jrm = new JNfxResourceManager("LunProperties");
		String strDeviceSuffix = "";
		// Codes 1 through 13 map to suffix keys; every other value, including 0, yields the
		// invalid suffix text.
		switch(nDeviceSuffix)
		{
		case 1:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_SUFFA");
			break;
		case 2:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_SUFFB");
			break;
		case 3:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_SUFFC");
			break;
		case 4:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID0");
			break;
		case 5:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID1");
			break;
		case 6:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID2");
			break;
		case 7:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID3");
			break;
		case 8:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID4");
			break;
		case 9:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID5");
			break;
		case 10:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID6");
			break;
		case 11:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID7");
			break;
		case 12:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID8");
			break;
		case 13:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_ID9");
			break;
		default:
			strDeviceSuffix = jrm.getString("LUNPROPERTY_STR_DS_INVALID");
			break;
		} //end switch
		return strDeviceSuffix;
	}
	
	/**
	 * Convert disk state into string value.
	 */
	public static String getDiskStateAsString(int nDiskState)
	{
		JNfxResourceManager jrm = new JNfxResourceManager("LunProperties");
		String strDiskState = "";
		switch(nDiskState)
        {
			// Code 14 and the default branch both produce the invalid state text, so 14, 17, 18
			// and any value above 19 read the same.
			case 14:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_INVALID");
				break;

			case 0:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_EMPTY");
				break;

			case 1:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_REMOVED");
				break;

			case 2:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_OFF");
				break;

			case 3:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_POWERING_UP");
				break;

			case 4:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_UNBOUND");
				break;

			case 5:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_UNASSIGNED");
				break;

			case 6:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_REBUILDING");
				break;

			case 7:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_ENABLED");
				break;

			case 8:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_BINDING");
				break;

			case 9:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_FORMATTING");
				break;

			case 10:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_HOTSPARE_READY");
				break;

			case 11:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_EQUALIZING");
				break;

			case 12:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_UNSUPPORTED");
				break;

			case 13:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_UNFORMATTED");
				break;

			case 15:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_BYPASSED");
				break;

			case 16:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_PROBATION");
				break;

			case 19:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_MAX");
				break;

			default:
				strDiskState = jrm.getString("LUNPROPERTY_STR_LOGICAL_DISK_STATE_INVALID");
				break;
        }
		return strDiskState;
	}
	
	/**
	 * Convert the BusId into string value.
	 */
	public static String getDeviceBusIDAsString(int busID) {
		JNfxResourceManager jrm = new JNfxResourceManager("LunProperties");
		String strDeviceBusID = "";
		// Only bus IDs 0 and 1 have their own text; any other value gets the invalid text.
		switch(busID)
		{
		case 0:
			strDeviceBusID = jrm.getString("LUNPROPERTY_STR_BUS0");
			break;
		case 1:
			strDeviceBusID = jrm.getString("LUNPROPERTY_STR_BUS1");
			break;
		default:
			strDeviceBusID = jrm.getString("LUNPROPERTY_STR_DS_INVALID");
		break;
		}
		return strDeviceBusID;
	}
	
	//Returns the comma separated LUN ids on the device with the given prefix and suffix,
	//or an empty string if they cannot be determined.
	public static String getFaultedLunIds(INaviObject inoAray,int nPrefix,int nSuffix) 
	{
		String strLunIds="";
		// Three input parameters are sent: a device type fixed at 0 plus the caller's prefix and
		// suffix codes.
		INaviActualParameter[] inapArgList=new INaviActualParameter[3];
		ParamArrayList iparamOutParameters=new ParamArrayList();

		inapArgList[0] = new Param("deviceType",0);
		inapArgList[1] = new Param("devicePrefix",nPrefix);
		inapArgList[2] = new Param("deviceSuffix",nSuffix);

		try{
			// The array object's GetDeviceByDescription method returns the matching device, whose
			// AllLUNIDs array holds the IDs to join.
			INaviValue inavOut=inoAray.executeMethod("GetDeviceByDescription",inapArgList,iparamOutParameters);
			INaviObject _inoLUN = inavOut.getAsObject();
			INaviProperty naviproperty = _inoLUN.getPropertyByName("AllLUNIDs");
			INaviValue inaviValue = naviproperty.getValue();
			INaviValue naviValue[] = inaviValue.getAsArray();

			// Joins the IDs with commas, e.g. the array 3, 7, 12 becomes "3,7,12"; an empty array
			// gives "".
			for(int j=0;j<naviValue.length;j++)
			{
				String strLun=Integer.toString(naviValue[j].getAsInt());
				strLunIds+=strLun;

				// The comma is appended only between items, so the result never ends with a
				// separator.
				if( j < naviValue.length-1 )
					strLunIds += ",";
			}
		}
		catch(Exception ex){
		}

		// Any failure (no device found, missing AllLUNIDs, a call error) is swallowed, and the
		// string built so far is returned, which is "" if the failure came before the loop.
		return strLunIds;
	}

	//Same as above, for the device on the given bus.
	public static String getFaultedLunIds(INaviObject inoAray,int nPrefix,int nSuffix, int busID)
	{
		String strLunIds="";
		// Same query as the three-argument overload but with a fourth parameter naming the bus, so
		// the device is matched on bus as well as prefix and suffix.
		INaviActualParameter[] inapArgList=new INaviActualParameter[4];
		ParamArrayList iparamOutParameters=new ParamArrayList();

		inapArgList[0] = new Param("deviceType",0);
		inapArgList[1] = new Param("devicePrefix",nPrefix);
		inapArgList[2] = new Param("deviceSuffix",nSuffix);
		inapArgList[3] = new Param("deviceBusID",busID);

		try{
			INaviValue inavOut=inoAray.executeMethod("GetDeviceByDescription",inapArgList,iparamOutParameters);
			INaviObject _inoLUN = inavOut.getAsObject();
			INaviProperty naviproperty = _inoLUN.getPropertyByName("AllLUNIDs");
			INaviValue inaviValue = naviproperty.getValue();
			INaviValue naviValue[] = inaviValue.getAsArray();

			for(int j=0;j<naviValue.length;j++)
			{
				String strLun=Integer.toString(naviValue[j].getAsInt());
				strLunIds+=strLun;

				if( j < naviValue.length-1 )
					strLunIds += ",";
			}
		}
		catch(Exception ex){
		}

		return strLunIds;
	}

	
	/**
	 * Routine to get property value of a certain name, either returning correct value or NULL
	 * and eliminating the need for the if() statement associated with naviproperty
	 * @param inoLun			naviobject
	 * @param strPropertyName	String with property name
	 * @return INaviValue
	 */
	public static INaviValue getPropertyValue(INaviObject inoLun, String strPropertyName)
	{
		// Calling with a null object throws NullPointerException; a property absent from the
		// object gives null rather than an exception.
		INaviProperty inpPropToGet = inoLun.getPropertyByName(strPropertyName);
		
		if(null != inpPropToGet)
			return inpPropToGet.getValue();
		
		else
			return null;
	}
	
	/**
	 * Function to determine if the DetailedStateAlignmentOffsetNotSupported is applicable/supported.
	 * Returns true only if IsEnhancedBindSupported = TRUE and the CIMOM is older than 7.31.0.
	 * @param i_oLun
	 * @return boolean true if supported, false otherwise.
	 * @throws Exception
	 */
	public static boolean isRGAlignmentOffsetSupported(INaviObject i_oLun ) throws Exception
	{
		// The property is read through getPropertyValue, so its absence gives false instead of
		// throwing.
		INaviValue inavIsEnhancedBindSupported = getPropertyValue(i_oLun, "IsEnhancedBindSupported");
		
		if( null != inavIsEnhancedBindSupported )
		{
			// When enhanced bind is supported, the answer is true only for a CIMOM below 7.31.0;
			// at 7.31.0 or later it is false.
			if( true == inavIsEnhancedBindSupported.getAsBool() )
			{
				// if IsCimomAtLeastVersion(NaviObject, "7.31.0") returns true then return FALSE.
				return !_versionManager.IsCimomAtLeastVersion( i_oLun, "7.31.0" );
			}
		}
		
		return false;
	}//end isRGAlignmentOffsetSupported
	
	// Executes the Update method which runs the Poll on the NaviObject.
	public static void updatePoll(INaviObject i_oLun){
		// Update takes no inputs, so an empty parameter array is passed, and the output list is
		// not read afterwards.
		INaviActualParameter[] inapInParameters=new INaviActualParameter[0];
		ParamArrayList iparamOutParameters=new ParamArrayList();
		i_oLun.executeMethod("Update",inapInParameters,iparamOutParameters);
	}
	
	//Returns the LUN state: 2 if faulted, 1 if transitioning, 0 otherwise.
	public static int getLunState(INaviObject i_oLun)
	{
		INaviValue inavIsFaulted, inavIsNotReady;
		boolean bIsFaulted = false, bIsNotReady = false;
		
		// Stays 0 if an exception is thrown, since the state is assigned only after both
		// properties are read.
		int nRetState = 0;
		
		try
		{
			inavIsFaulted  = getPropertyValue( i_oLun, "IsFaulted" ) ;
			if( inavIsFaulted != null)
				bIsFaulted = inavIsFaulted.getAsBool();
			inavIsNotReady = getPropertyValue( i_oLun, "IsTransitioning" ) ;
			if( inavIsNotReady != null)
				bIsNotReady = inavIsNotReady.getAsBool();
			// Faulted takes priority: a LUN both faulted and transitioning returns 2; missing
			// properties count as false.
			if( bIsFaulted )
				nRetState = 2;

			else if( bIsNotReady )
				nRetState = 1;				

			else
				nRetState = 0;
		}
		catch(Exception ex)
		{
			System.out.println("Error occurred in LunPropertyDialog.getLunState");
		}
		
		return nRetState; 
	}//end getLunState
	
	/**
	 * Determine whether two objects are the same basically by comparing some unique
	 * properties
	 * @param	i_OBJ1			Object 1 (e.g., instance of EV_Lun)
	 * @param	i_OBJ2			Object 2 (e.g., instance of EV_Lun)
	 * @return	boolean			true if the two objects are the same, false otherwise
	 */
	public static boolean isEqual(INaviObject i_OBJ1, INaviObject i_OBJ2) 
	{
		// The class of the first object alone picks which property is compared; the second
		// object's class is not checked.
		String strUniquePropName = null;
		
		try
		{
			if( i_OBJ1 == null )
				return false;
			
			// LUN and concrete LU objects are compared by WWN, subsystems by Id and servers by
			// IPAddress, each as exact string equality.
			if(i_OBJ1.classIsA("EV_Lun") || i_OBJ1.classIsA("EV_ConcreteLU"))
			{
				//If two EV_Lun objects, then compare their WWN properties.
				strUniquePropName = "WWN";
			
				// A missing property counts as "", so two objects that both lack the property
				// compare as equal.
				String strPropVal1 = "";
				String strPropVal2 = "";
				
				INaviValue inavProp1 = getPropertyValue(i_OBJ1, strUniquePropName);
				if(null != inavProp1)
					strPropVal1 = inavProp1.getAsString();
				
				// A null second object makes getPropertyValue throw; the catch then logs and the
				// method returns false.
				INaviValue inavProp2 = getPropertyValue(i_OBJ2, strUniquePropName);
				if(null != inavProp2)
					strPropVal2 = inavProp2.getAsString();
				
				if(0 == strPropVal1.compareTo(strPropVal2))
					return true;
				else
					return false;
			}
			else if(i_OBJ1.classIsA("EV_Subsystem"))
			{
				//If two EV_Subsystem objects, then compare their Id properties.
				strUniquePropName = "Id";
			
				String strPropVal1 = "";
				String strPropVal2 = "";
				
				INaviValue inavProp1 = getPropertyValue(i_OBJ1, strUniquePropName);
				if(null != inavProp1)
					strPropVal1 = inavProp1.getAsString();
				
				INaviValue inavProp2 = getPropertyValue(i_OBJ2, strUniquePropName);
				if(null != inavProp2)
					strPropVal2 = inavProp2.getAsString();
				
				if(0 == strPropVal1.compareTo(strPropVal2))
					return true;
				else
					return false;				
				
			}
			else if(i_OBJ1.classIsA("EV_Server"))
			{
			//If two EV_Server objects, then compare their IPAddress properties.
				strUniquePropName = "IPAddress";
			
				String strPropVal1 = "";
				String strPropVal2 = "";
				
				INaviValue inavProp1 = getPropertyValue(i_OBJ1, strUniquePropName);
				if(null != inavProp1)
					strPropVal1 = inavProp1.getAsString();
				
				INaviValue inavProp2 = getPropertyValue(i_OBJ2, strUniquePropName);
				if(null != inavProp2)
					strPropVal2 = inavProp2.getAsString();
			
				if(0 == strPropVal1.compareTo(strPropVal2))
					return true;
				else
					return false;				
			}		
			else
				return false;
		}
		catch(Exception ex)
		{
			// Every exception ends in the false return below.
			System.out.println("Exception occurred in LunPropertyDialog.isEqual");
		}
		
		return false;
	}
	
	// getDriveTypeAsString: This method returns Drive Type as string from Drive Type property (int) of a given HD.
	public static String getDriveTypeAsString(INaviObject inoDiskForThisLun)
	{
		// Each path below returns the not-available text unless a known drive type code is read.
		JNfxResourceManager resourceBundle = new JNfxResourceManager("LunProperties");
		
		if(null != inoDiskForThisLun)
		{
			// Drive type is read only from CIMOM 6.4.0 or later; older versions and a null disk
			// both give the not-available text.
			if(_versionManager.IsCimomAtLeastVersion(inoDiskForThisLun, "6.4.0"))
			{
				String strDriveType = null;
				try
				{
					INaviProperty _inp = inoDiskForThisLun.getPropertyByName("DriveType");
					// A missing DriveType property throws here and the catch converts it to the
					// not-available text.
					int nDriveType = _inp.getValue().getAsInt();
					switch(nDriveType)
					{
						// Only codes 0, 1 and 14 have their own text; any other code reads as not
						// available.
						case 0:
							strDriveType = resourceBundle.getString( "LUNPROPERTY_STR_DRIVE_TYPE_FIBRE_CHANNEL");
							break;
						case 1:
							strDriveType = resourceBundle.getString( "LUNPROPERTY_STR_DRIVE_TYPE_SERIAL_ATA");
							break;
						case 14:
							strDriveType = resourceBundle.getString( "LUNPROPERTY_STR_DRIVE_TYPE_MAX");
							break;
						default:
							strDriveType = resourceBundle.getString( "LUNPROPERTY_STR_NA");
							break;
					}
				}
				catch(Exception ex)
				{
					strDriveType = resourceBundle.getString( "LUNPROPERTY_STR_NA");
				}
				return strDriveType;
			}
			else
				return resourceBundle.getString( "LUNPROPERTY_STR_NA");
		}
		else
			return resourceBundle.getString( "LUNPROPERTY_STR_NA");
	}
	
	// Checks if a lun object is on the vault drive.
    // a lun is considered to be on vault if at least one constituent drive is on vault
    // On CIMOM 7.30.0 or later the IsOnVaultDrive property is used (refreshed if missing);
    // otherwise the disks of each LUN are checked for IsVaultDrive.
    public static boolean isOnVaultDrive(JEV_LU [] lus)
    {
    	// A null or empty array cannot contain a vault LUN, so false is returned before any
    	// lookup.
    	if(lus == null || lus.length == 0)
    		return false;
    	
    	// The CIMOM version of the first element alone decides which check applies to every
    	// element of the array.
    	boolean isVaultEnabled = _versionManager.IsCimomAtLeastVersion (lus[0].getNaviObject(), 
                                                                        "7.30.0");
    	
    	try{
    		for(int i = 0; i < lus.length; ++i){
    			// On 7.30.0 or later, LUN and concrete LU wrappers answer through their own
    			// IsOnVaultDrive property; other wrapper types fall to the disk check in the else
    			// branch.
    			if(isVaultEnabled && lus[i] instanceof JEV_LUN){
    				JEV_LUN lun = (JEV_LUN)lus[i];
    				// If the property is not yet loaded on the object it is fetched first, so
    				// IsOnVaultDrive reads a current value.
    				if(lun.getNaviObject().getPropertyByName("IsOnVaultDrive") == null) 
                  	{
                  		lun.refreshProperties(new String[]{"IsOnVaultDrive"});
                  	}
                   	if(lun.IsOnVaultDrive())
                   		return true;
    			}
    			else if(isVaultEnabled && lus[i] instanceof JEV_ConcreteLU){
    				JEV_ConcreteLU lun = (JEV_ConcreteLU)lus[i];
    				if(lun.getNaviObject().getPropertyByName("IsOnVaultDrive") == null) 
                 	{
                 		lun.refreshProperties(new String[]{"IsOnVaultDrive"});
                 	}
                  	if(lun.IsOnVaultDrive())
                  		return true;
   			}
    			else
    			{
    				// Disk-level check: only objects of type 32 are examined, by asking each
    				// attached disk for IsVaultDrive.
    				String [] props = new String[1];
    				props[0] = "IsVaultDrive";
    				// Objects of any other type are skipped here and cannot make the result true.
    				if( lus[i].ObjectType() == 32L )
    				{
    					JEV_LUN currLun = (JEV_LUN)lus[i];
    					JEV_DiskDevice[] jHardDiskVector = currLun.EV_HasDisk(props);
    					for (int iHardDisk = 0; iHardDisk < jHardDiskVector.length; iHardDisk++)
    					{
    						if(jHardDiskVector[iHardDisk].IsVaultDrive())
    							return true;
    					}
    				}
    			}
    		}    	
    		
    		// Reached only when no element matched; the first match anywhere returns true at once.
    		return false;
    	}catch(Exception e){
    		// Any exception, including one from a null element, is logged and reported as not on
    		// vault.
    		JNfxLog.ERROR("Exception caught in isOnVaultDrive() " + e.getMessage(), "LunUtility");
          	return false;
        }
    }
    // Gets the parent subsystem of a LUN from the NFX object, or else the first
    // top level subsystem of the LUN's CIMOM cluster
    public static INaviObject getParentSubsystemFromLUN(INaviObject i_oOwnerObj, INfxObject i_nfxObject)
    {
    	// The subsystem already known to the NFX object is preferred over a fresh lookup.
    	INaviObject i_oSubsystem = null;
        if(i_nfxObject != null)
        {
            i_oSubsystem = i_nfxObject.getSubsystem();
        }
		
        // The fallback runs only when no subsystem was found and there is an owner object to name
        // a CIMOM cluster.
        if(i_oSubsystem == null && i_oOwnerObj != null)
        {
        	// Stores the manager singleton in the shared static field before using it.
        	_topLevelObjectManager = TopLevelObjectManager.getInstance();
        	// Asks for top-level EV_Subsystem objects in the owner's CIMOM cluster and takes the
        	// first; null results or an empty list leave null.
        	INaviObject[] l_subsystems = _topLevelObjectManager.getTopLevelObject(i_oOwnerObj.getInstanceName().getCimomCluster() , "EV_Subsystem");
             if(l_subsystems != null && l_subsystems.length > 0)
             {
                 i_oSubsystem = l_subsystems[0];
             }
        }
        return i_oSubsystem;
    }
    // Gets pool name from JEV_LUN
    // Pool Name for RG based lun is the RaidGroup Id.
    public static String getPoolName( JEV_LU jLun )
    {
    	// The bundle is loaded before the try block so the RAID group label is available after a
    	// caught exception.
    	FxResourceBundle bundle = FxResourceBundle.getBundle ( "LunProperties" );
    	int nRaidGroupID = -1;
    	String strPoolName = "";
    	try
    	{
    		// Types 296 and 312 are treated as pool LUNs and cast to JEV_MLU; their name is the
    		// first thin pool's niceName, fetched with only that property.
    		if(jLun.ObjectType() == 296L ||  jLun.ObjectType() == 312L)
    		{
    			JEV_MLU mlu = (JEV_MLU) jLun;
    			JNaviProvision_ThinPool nvpThinPool[] = mlu.NaviProvision_ThinPoolHasMLUs( new String[] { "niceName" } );
    			if(null != nvpThinPool && nvpThinPool.length >0 && nvpThinPool[0] != null)
    			{
    				strPoolName = nvpThinPool[0].niceName();
    			}
    				
    		}
    		else
    		{
    			// Other objects get a RAID group number only when their class name is exactly
    			// EV_LUN; any other class leaves the name empty.
    			String strClassName = jLun.getInstanceName().getClassName();
    			if(strClassName.equals("EV_LUN"))
        		{
        			INaviValue inavRaidGroupID = getPropertyValue( jLun.getNaviObject(), "RAIDGroupID" ) ;
            		if(null != inavRaidGroupID)
            			nRaidGroupID = inavRaidGroupID.getAsInt();
        		}
    		}
    	}
    	catch(Exception ex)
    	{
    		JNfxLog.ERROR("Exception in getting LUN's pool " + ex.getMessage(), "LunUtility");
    	}
    	
    	// A RAID group ID of 0 or more gives the localized RAID group label, a space and the
    	// number, e.g. ID 5 gives the label followed by " 5".
    	if(nRaidGroupID >= 0)
    	{
    		StringBuffer buffPoolName = new StringBuffer();
    		buffPoolName.append(bundle.getString( "LUNPROPERTY_STR_RAID_GROUP" ));
    		buffPoolName.append(" ");
    		buffPoolName.append(Integer.toString(nRaidGroupID));
    		return buffPoolName.toString();
    	}
    	// A negative or unread ID falls back to the pool name, which is "" for non-pool objects,
    	// and a null niceName also becomes "".
    	return strPoolName == null? "" : strPoolName;
    }
    // Gets the pool key with the subsystem id for pool based luns,
    // or the RAID group unique key for RG based luns
    public static String getPoolOrRgUniqueID( JEV_LU jLun )
    {
    	// Starts as "", which is returned when neither a pool nor a RAID group is found or an
    	// exception is logged.
    	String strPoolUniqueId = new String();
    	try
    	{
    		// For types 296 and 312 the ID joins the first thin pool's key and the parent
    		// subsystem's Id with an underscore, e.g. key K and Id S give "K_S".
    		if(jLun.ObjectType() == 296L ||  jLun.ObjectType() == 312L)
    		{
    			JEV_MLU mlu = (JEV_MLU) jLun;
    			JNaviProvision_ThinPool nvpThinPool[] = mlu.NaviProvision_ThinPoolHasMLUs( new String[] { "key" } );
    			if(null != nvpThinPool && nvpThinPool.length >0 && nvpThinPool[0] != null)
    			{
    				strPoolUniqueId = nvpThinPool[0].key() +"_" + mlu.GetParentSubsystem().Id();
    			}
    				
    		}
    		else
    		{
    			String strClassName = jLun.getInstanceName().getClassName();
    			if(strClassName.equals("EV_LUN"))
        		{
    				// For plain EV_LUN objects the first parent RAID group's UniqueKeyFromObject
    				// is used, fetched with only that property.
    				JEV_RAIDGroup rg[] = ((JEV_LUN) jLun).EV_HasParentRAIDGroup( new String[] { "UniqueKeyFromObject" } );
            		if(null != rg && rg.length >0 && rg[0] != null)
            			strPoolUniqueId = rg[0].UniqueKeyFromObject(); 
        		}
    		}
    	}
    	catch(Exception ex)
    	{
    		JNfxLog.ERROR("Exception in getting LUN's pool " + ex.getMessage(), "LunUtility");
    	}
    	
    	// A null key from the RAID group path is turned into "", so callers never receive null.
    	return strPoolUniqueId == null? "" : strPoolUniqueId;
    }
    
    /**
     * checks whether lun is a File Service LUN
     * (belongs to the "~filestorage" virtual array)
     * @param jLun
     * @return true if the lun is a File Service LUN, false otherwise
     */
    public static boolean isFileServiceLun(JEV_LU jLun){
    	try{
    		// Only the Name property of each virtual array is requested, since nothing else is
    		// read.
    		JEV_VirtualArray [] vaList = jLun.EV_HasVirtualArrayList(new String[]{"Name"});
    		for(JEV_VirtualArray va : vaList){
    			// The match is exact and case-sensitive; the first match returns true.
    			if(va.Name().equals("~filestorage")){
    				return true;
    			}
    		}
    		return false;
    	} catch (Exception e) {
    		// A failure, including a null list, is handed to the log handler and reported as not a
    		// File Service LUN.
    		JNfxLog.handleException(e, "LunUtility.isFileServiceLun");
    		return false;
    	}
    }

}
