/*
 * Extends the generated subsystem wrapper with storage-system queries. It looks up a LUN by WWN
 * through a CIM method call, works out how many more LUNs can be bound, lists cabinets, and lists
 * disks that are free to bind. It also decides which RAID group types fit a given disk count and
 * what the minimum and maximum disk counts are for each type. Those RAID decisions share
 * raidGroupDisks, a per-instance cache of disk limits that getValidRaidTypes and
 * getMinMaxDisksForRAIDType fill lazily from the array, and both depend on CIMOM version checks.
 * Most failures are logged and become null, zero, false or empty results, but GetLunByWWN,
 * getValidRaidTypes and getMinMaxDisksForRAIDType can throw.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Vector;

public class JEV_SPSubsystem extends JEV_SPSubsystemAuto
{
	//Member Variables
	JNfxVersionManager	_versionManager = JNfxVersionManager.getInstance();

	// Minimum and maximum disk counts per RAID group type, read from the array when supported
	class RaidGroupDisks
	{
		int		raid1MinDisks;
		int		raid1MaxDisks;
		int		raid0MinDisks;
		int		raid0MaxDisks;
		int		raid5MinDisks;
		int		raid5MaxDisks;
		/**
		 * The smaller RAID 1/0 minimum, used instead of raid10MinDisks when the subsystem
		 * qualifies; populateNoofDisks never sets it, so it always keeps its default of 2.
		 */
		int		raid10MinDisksChameleon;
		int		raid10MinDisks;
		int		raid10MaxDisks;	
		int		raid3MinDisks;
		int		raid3MaxDisks;
		int		hotSpareMinDisks;
		int		hotSpareMaxDisks;
		int		raid6MinDisks;
		int		raid6MaxDisks;
		/**
		 * The individual-disk limits are read only by getMinMaxDisksForRAIDType; getValidRaidTypes
		 * checks the disk type against the hot-spare range instead.
		 */
		int		diskMaxDisks;
		int		diskMinDisks;
		
		/**
		 * Set once the limits have come from the array, so later calls skip the query. It stays
		 * false while the version test fails, so that test is repeated on every call.
		 */
		private	boolean	populated;

		RaidGroupDisks()
		{
			raid1MinDisks = 2;
			raid1MaxDisks = 2;
			raid0MinDisks = 3;
			raid0MaxDisks = 16;
			raid5MinDisks = 3;
			raid5MaxDisks = 16;
			raid10MinDisksChameleon = 2;
			raid10MinDisks = 4;
			raid10MaxDisks = 16;
			raid3MinDisks = 5;
			raid3MaxDisks = 9;
			hotSpareMinDisks = 1;
			hotSpareMaxDisks = 1;
			// The RAID 6 defaults are 0/0. Until the limits are populated,
			// getMinMaxDisksForRAIDType returns {0, 0} for RAID 6, and the minimum check in
			// getValidRaidTypes passes any count, leaving IsRaidTypeSupported(11) to decide.
			raid6MinDisks = 0;
			raid6MaxDisks = 0;
			diskMinDisks  = diskMaxDisks = 1;
			populated = false;
		}

		/**
		 * Queries the array only when the CIMOM is at least 6.26.0, or when isBigfootSubsys is
		 * true and the CIMOM is at least 6.23.5; IsRaidTypeSupported applies this same test to
		 * code 11. Exceptions propagate to the caller. If a query fails partway through, the
		 * fields already assigned keep their new values and populated stays false, so the next
		 * call retries.
		 */
		public void populateNoofDisks(JEV_SPSubsystem subsystemWrapper) throws Exception
		{
			if((!populated) && ((_versionManager.IsCimomAtLeastVersion(subsystemWrapper.getNaviObject(), "6.26.0"))  ||
					(((TopLevelObjectManager.isBigfootSubsys(subsystemWrapper.getNaviObject())) && (_versionManager.IsCimomAtLeastVersion(subsystemWrapper.getNaviObject(), "6.23.5")))) 	))
			{
				// Each limit is fetched with the numeric code that IsRaidTypeSupported uses for
				// that kind: 3 for RAID 1, 4 for RAID 0, 5 for RAID 3, 11 for RAID 6 and 2 for
				// disk. The long results are narrowed to int.
				JEV_RAIDGroupFeature raidGroupFeature = subsystemWrapper.getRaidGroupFeature();
				raid1MaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(3L));
				raid1MinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(3L));
				raid0MinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(4L));
				raid0MaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(4L));
				raid5MinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(1L));
				raid5MaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(1L));
				raid10MinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(7L));
				raid10MaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(7L));
				raid3MinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(5L));
				raid3MaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(5L));
				hotSpareMinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(6L));
				hotSpareMaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(6L));
				raid6MinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(11L));
				raid6MaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(11L));
				diskMaxDisks = (int)(raidGroupFeature.GetRGMaxNumberOfDisks(2L));
				diskMinDisks = (int)(raidGroupFeature.GetRGMinNumberOfDisks(2L));
				populated = true;
			}
		}
	}
	/**
	 * There is one cache per wrapper instance, so a new wrapper queries the array again.
	 */
	RaidGroupDisks raidGroupDisks = new RaidGroupDisks();

	/**
	 * Shared by all instances and loaded at class initialization; getValidRaidTypes takes the
	 * display string for each RAID type from this bundle.
	 */
	private static JNfxResourceManager resourceManager = new JNfxResourceManager("WrapperUtils");
	public static String strCommaSeparator = resourceManager.getString("WRAPPER_UTILITIES_STR_COMMA_SEPARATOR");
		
	public JEV_SPSubsystem( INaviObject inNaviObject )	{
		super(inNaviObject);
	}
	
	public JEV_SPSubsystem( INaviObject inNaviObject , boolean shouldPreloadProperties ) {
		super(inNaviObject, shouldPreloadProperties);
	}

	public JEV_SPSubsystem( INaviObject inNaviObject , String[] namesOfPropertiesToBeRetrieved ) {
		super(inNaviObject, namesOfPropertiesToBeRetrieved);
	}

	public JEV_SPSubsystem( INaviObject inNaviObject , boolean shouldPreloadProperties ,String[] namesOfPropertiesToBeRetrieved ) {
		super(inNaviObject, shouldPreloadProperties,namesOfPropertiesToBeRetrieved);
	}


	// Look up a LUN with CIM Method -- GetLuByWWN
	@Override
	public JEV_LUN GetLunByWWN( String luWWN )throws Exception {
		// Calls the CIM method GetLuByWWN with the single parameter luWWN. A null return value
		// gives null; otherwise the returned object is wrapped in a JEV_LUN with property
		// preloading, and any failure while wrapping is logged and rethrown.
		JEV_LUN lun = (JEV_LUN) null;
		JEV_LUN methodResult = (JEV_LUN) null;
		Param parameter_0 = new Param( "luWWN" , luWWN );
		INaviActualParameter[] parameters = new INaviActualParameter [1 ];
		parameters[0] = parameter_0;
		ParamArrayList returnParams = new ParamArrayList();
		INaviValue tmpResult = _naviObject.executeMethod( "GetLuByWWN" , parameters , returnParams );
		if( tmpResult != null) {
			try {
				methodResult = new JEV_LUN(tmpResult.getAsObject() , true );
			} catch (Exception exception) {
				JNfxLog.ERROR("Exception generated in method GetLunByWWNobtaining return result" , "GetLunByWWN" );
				throw( exception );
			}

		}
		lun = methodResult;
		return( lun );
	}


	/**
	 * Returns MaxLUNs minus NumberOfLUNs, clamped at 0. For example, MaxLUNs 2048 and NumberOfLUNs
	 * 2050 give -2, which is returned as 0.
	 */
	public long GetMaxLUNsToBind( )
    {
        long result = 0;
        long maxluns = 0;
        long binded = 0;
        try
        {
        	long subsystemType = this.SubsystemType();
        	
            // On this path binded stays 0, so the result is exactly 224 whatever number of LUNs
            // already exists.
            if( subsystemType == 183 ) 
            {
                // this subsystem type uses a fixed LUN limit
                maxluns = 224;
            } 
            else 
            {
                try 
                {
                	// Re-reads both properties before use so that the difference reflects the
                	// array's current values.
                	refreshProperties(new String[]{"MaxLUNs","NumberOfLUNs"});
					
                    maxluns =  this.MaxLuns( );
                    binded  =  this.NumberOfLUNs( );
                } 
                catch( Exception exc ) 
                {
                    // The counts keep whatever was read before the failure. If only NumberOfLUNs
                    // fails, binded stays 0 and the full MaxLUNs is returned; if an earlier step
                    // fails, both counts are 0 and the result is 0.
                    JNfxLog.ERROR( "Could not get LUN info from storage system"  , "StorageAllocationLUNAttributes.updateDisplay()" );
                }
            }
        }
        catch( Exception exc2 ) 
        {
            JNfxLog.handleException( exc2 , "StorageAllocationLUNAttributesPage.getMaxLUNs()" );
        }
        result = maxluns - binded;
        if( result < 0 ) 
        {
            result = 0;
        }
        return( result );
    }
	
	/**
	 * 383 is 0x17F, which sets every bit tested by the two-argument overload (1, 2, 4, 8, 0x10,
	 * 0x20, 0x40 and 0x100), so the mask excludes no type.
	 */
	public String[] getValidRaidTypes(int numberOfDisks) throws Exception
	{
		return(getValidRaidTypes(numberOfDisks,383));
	}
	
	/**
	 * Builds the localized names of RAID types usable with numberOfDisks disks. A type is
	 * considered only when its bit is set in allowableRAIDGroupTypes, tested as (mask | bit) ==
	 * mask, and it must then fit the cached limits and most must pass IsRaidTypeSupported. Names
	 * are added in this order: RAID 5, RAID 6, RAID 0, RAID 1/0, RAID 1, RAID 3, disk, hot spare.
	 */
	public String[] getValidRaidTypes(int numberOfDisks,int allowableRAIDGroupTypes) throws Exception
	{
		boolean bRaid3Supported;
		ArrayList tmpValidList = new ArrayList();
		long availableRAID3Memory=0L;

		// Must run before any limit below is read; until it succeeds, the defaults in
		// RaidGroupDisks apply.
		raidGroupDisks.populateNoofDisks(this);
		boolean bOanSubsystem = this.isPiranhaSubsys();
		
		// RAID 5 is checked only against its range, 3 to 16 disks by default, with no
		// IsRaidTypeSupported call.
		if( (allowableRAIDGroupTypes | 1) == allowableRAIDGroupTypes) {		
			if(numberOfDisks >= raidGroupDisks.raid5MinDisks && numberOfDisks <= raidGroupDisks.raid5MaxDisks)
			{
				tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_RAID5") );
			}
		}
		if( (allowableRAIDGroupTypes | 0x100) == allowableRAIDGroupTypes) {
			// RAID 6 checks only the minimum and an even count. With the defaults and code 11
			// supported, 6 disks qualify and 7 do not.
			if(numberOfDisks >= raidGroupDisks.raid6MinDisks && IsRaidTypeSupported(11))
			{
				if (numberOfDisks%2==0)
				{
					tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_RAID6"));
				}
			}
		}
		if( (allowableRAIDGroupTypes | 8) == allowableRAIDGroupTypes) {
			if(numberOfDisks >= raidGroupDisks.raid0MinDisks && numberOfDisks <= raidGroupDisks.raid0MaxDisks && IsRaidTypeSupported(4))
			{
				tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_RAID0"));
			}
		}
		if( (allowableRAIDGroupTypes | 0x40) == allowableRAIDGroupTypes) {
			// A value of 1 selects the lower minimum. It is set when isPiranhaSubsys is false,
			// IsChameleonOrBeyond is true and the CIMOM is at least 6.9.0, or when isPiranhaSubsys
			// is true and the CIMOM is at least 6.18.0. A failed version check is logged and
			// leaves the value at 0.
			int iRaid10Supported = 0;
			try
			{
				if(_versionManager.IsCimomAtLeastVersion(this.getNaviObject() , "6.9.0" ) )
				{
					if(IsChameleonOrBeyond())
					{
						if (bOanSubsystem == false)	{
							iRaid10Supported = 1;
						}
					}
				}
				if(_versionManager.IsCimomAtLeastVersion(this.getNaviObject(), "6.18.0"))
				{
					if (bOanSubsystem == true)	{
						iRaid10Supported = 1;
					}
				}
			}
			catch( Exception exc )
			{
				JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
			}
			// Either minimum is enough; the count must then be within the maximum and even. With
			// the defaults, 2 disks pass only when iRaid10Supported is 1, 4 to 16 even counts
			// always pass, and 5 fails the even test.
			if( ((iRaid10Supported==1) && (numberOfDisks >= raidGroupDisks.raid10MinDisksChameleon)) ||
				(numberOfDisks >= raidGroupDisks.raid10MinDisks) )
			{
				if ((numberOfDisks <= raidGroupDisks.raid10MaxDisks) && (numberOfDisks%2==0))
				{
					tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_RAID1_0"));
				}
			}
		}
		if( (allowableRAIDGroupTypes | 4) == allowableRAIDGroupTypes) { 
			// RAID 1 needs a count inside its range, which is exactly 2 disks by default.
			if((numberOfDisks <= raidGroupDisks.raid1MaxDisks ) && (numberOfDisks >= raidGroupDisks.raid1MinDisks) && IsRaidTypeSupported(3))
			{
				tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_RAID1"));
			}
		}
		if( (allowableRAIDGroupTypes | 0x10) == allowableRAIDGroupTypes) { 
			// RAID 3 accepts only the two exact counts, not the span between them: by default 5 or
			// 9 disks, so 7 is rejected.
			if((numberOfDisks == raidGroupDisks.raid3MinDisks) || (numberOfDisks == raidGroupDisks.raid3MaxDisks)) 
			{
				if(IsRaidTypeSupported(5))
				{
					// RAID 3 is offered when IsRAID3Supported is true and AvailableRAID3Memory is
					// positive; otherwise IsRaid3OnNTSupported alone decides. A failure in any of
					// these queries is logged and counts as false or 0, so control falls through
					// to the next test.
					bRaid3Supported = false;
					try
					{
						bRaid3Supported = IsRAID3Supported();
					}
					catch( Exception exc )
					{
						JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
					}
					availableRAID3Memory = 0;
					try
					{
						availableRAID3Memory = AvailableRAID3Memory();
					}
					catch( Exception exc )
					{
						JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
					}
						
					if(true == bRaid3Supported && availableRAID3Memory > 0)
					{
						tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_RAID3"));
					}
					else
					{
						bRaid3Supported = false;
						try
						{
							bRaid3Supported = IsRaid3OnNTSupported();
						}
						catch( Exception exc )
						{
							JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
						}
						if(true == bRaid3Supported)
						{
							tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_RAID3"));
						}
					}
				}
			}
		}
		
		// The disk and hot-spare types share the hot-spare count range, one disk by default. Only
		// the disk type also has to pass IsRaidTypeSupported.
		if((numberOfDisks <= raidGroupDisks.hotSpareMaxDisks) && (numberOfDisks >= raidGroupDisks.hotSpareMinDisks))
		{
			if( (allowableRAIDGroupTypes | 2) == allowableRAIDGroupTypes) {
				if(IsRaidTypeSupported(2))
				{
					tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_DISK"));
				}
			}
			if( (allowableRAIDGroupTypes | 0x20) == allowableRAIDGroupTypes) {
				tmpValidList.add( resourceManager.getString("WRAPPER_UTIL_RAID_TYPE_HOT_SPARE"));
			}
		}
		// An empty array, not null, is returned when no type qualifies.
		String retArray[] = (String[])tmpValidList.toArray(new String[0]);
		return(retArray);		
	}

	/**
	 * Answers by type code. Codes 1, 6 and 7 are always supported. Code 5 is refused when
	 * isPiranhaSubsys is true, and codes 2, 3, 4 and 8 are refused when isPiranhaSubsys or
	 * isBigfootSubsys is true. Code 11 defers to IsRAID6TypeSupported, and every other code is
	 * unsupported. Any exception, including one from the subsystem-kind checks, is logged and
	 * yields false.
	 */
	public boolean IsRaidTypeSupported(int raidType )
	{   
	    boolean result = true;
	    try
	    {
			boolean bOanSubsystem = this.isPiranhaSubsys();
		    boolean isBigfootSubsystem = this.isBigfootSubsys();
	        switch( raidType ) {
	
	            case 1           :
	            case 6           :
	            case 7           : result = true;
                                   break;
	
	            case 5           :
                                                    if(bOanSubsystem == true) {
                                                        result = false;
                                                    } else {
                                                        result = true;
                                                    }
                                                    break;
	            case 2           :
	            case 8           :
			    									if((bOanSubsystem == true) || (isBigfootSubsystem==true))
			    									{
			    										result = false;
			    									}
			    									else
			    									{
			    										result = true;
			    									}
													break;
	        	case 4		   :
		    										if((bOanSubsystem == true) || (isBigfootSubsystem==true))
		    										{
		    											result = false;
		    										}
		    										else
		    										{
		    											result = true;
		    										}
 												break;
	        	case 3		   :
	        										if((bOanSubsystem == true) || (isBigfootSubsystem==true))
		    										{
														result = false;
		    										}
													else
		    										{
														result = true;
		    										}
													break;
	        	case 11		   :
	        										// This is the negation of "CIMOM at least 6.26.0, or
	        										// Bigfoot with CIMOM at least 6.23.5". For example,
	        										// a non-Bigfoot array on CIMOM 6.25 is refused
	        										// without calling IsRAID6TypeSupported.
	        										if(!_versionManager.IsCimomAtLeastVersion(getNaviObject(), "6.26.0")
	        												&& (!TopLevelObjectManager.isBigfootSubsys(_naviObject)
	        												|| !_versionManager.IsCimomAtLeastVersion(_naviObject, "6.23.5")))
	        										{
	        											result = false;
	        										}
	        										else
	        										{
	        											result = IsRAID6TypeSupported();
	        										}
	        										break;
            									
	            default                    			:
	                                            result = false;
	                                          break;
	        }
	    }
	    catch( Exception exc )
	    {
	    	JNfxLog.handleException( exc , "JEV_SPSubsystem.IsRaidTypeSupported()" );
	    	result = false;
	    }
	    return( result );
	}



	/**
	 * Requests Name and EnclosureID, plus BusID on CIMOM 6.1.0 or later. A failure is logged and
	 * null is returned.
	 */
	public  JEV_Cabinet [ ]   getCabinetList(){
		   JEV_Cabinet [ ] objLst =  (JEV_Cabinet [ ]) null;
		   try {
			   if(_versionManager.IsCimomAtLeastVersion(getNaviObject(), "6.1.0")) {
				  objLst =   this.EV_HasCabinet( new String [ ] { "Name", "EnclosureID", "BusID"});
			   } else {
				   objLst =   this.EV_HasCabinet( new String [ ] { "Name", "EnclosureID"});
			   }
		   } catch( Exception exc ) {
			   JNfxLog.handleException(exc, "JEV_SPSubsystem.getCabinetList()");
		   }
		   return ( objLst );
	}
	
	
	/**
	 * -1 turns off the enclosure filter, so disks from every cabinet are returned.
	 */
	public  JEV_DiskDevice [ ]   getBindableDiskList(){
		return (this.getBindableDiskList(-1) );
	}
	
	
	/**
	 * Collects disks that are not bound, have RAIDGroupID -1 and have a capacity above 0. A
	 * cabinet is skipped when it is null, or when enclosureId is not -1 and differs from its
	 * EnclosureID. Any exception ends the scan and prints a message, and the disks gathered so far
	 * are returned; the result is never null.
	 */
	public  JEV_DiskDevice [ ]   getBindableDiskList(int enclosureId){
		   Vector vec = new Vector();
		   try {
		      JEV_Cabinet [ ] objLst1 =  this.EV_HasCabinet( new String [ ] { "EnclosureId"});
		      
		      if( null != objLst1 )
		      {
			      for(int i=0;i<objLst1.length;i++)
			      {
			    	  JEV_Cabinet cabinetObj = objLst1[i];
			    	  
			    	  if(null == cabinetObj)
			    	  {
			    		  continue;
			    	  }
			    	  
			    	  if(enclosureId != (int) cabinetObj.EnclosureID() && -1 != enclosureId)
			    	  {
			    		  continue;
			    	  }
			    	  
			    	  INaviValue [ ] naviValList = null;
			    	  // The version checks run from newest to oldest so that the longest property
			    	  // list the CIMOM supports is requested. 6.1.0 adds BusAsInteger, 6.4.0 adds
			    	  // DriveType and BusID, and 6.29.0 adds IsVaultDrive and IsHWSpinDownCapable.
			    	  if(_versionManager.IsCimomAtLeastVersion(cabinetObj.getNaviObject(), "6.29.0"))
			    	  {
			    		  String [ ] propNames = new String [ ] {"Name", "DiskState", "IsFaulted", "IsTransitioning", 
									"IsExpanding", "Capacity", "DeviceType", 
									"IsBound", "RAIDGroupID", "DevicePrefix", 
									"BusAsInteger", "DriveType", "SuffixAsInteger", 
									"PrefixAsInteger", "IsEmpty", "Product", "BusID", 
									"IsVaultDrive", "IsHWSpinDownCapable" }; 
			    		  
			    		  naviValList = (cabinetObj.getNaviObject()).associators( "EV_HasDevice" , 
					    			  																	"EV_DiskDevice" , 
					    			  																	propNames);
			    	  }
			    	  else if(_versionManager.IsCimomAtLeastVersion(cabinetObj.getNaviObject(), "6.4.0"))
			    	  {
			    		  String [ ] propNames = new String [ ] {"Name", "DiskState", "IsFaulted", "IsTransitioning", 
									"IsExpanding", "Capacity", "DeviceType", 
									"IsBound", "RAIDGroupID", "DevicePrefix", 
									"BusAsInteger", "DriveType", "SuffixAsInteger", 
									"PrefixAsInteger", "IsEmpty", "Product", "BusID" }; 
			    		  
			    		  naviValList = (cabinetObj.getNaviObject()).associators( "EV_HasDevice" , 
					    			  																	"EV_DiskDevice" , 
					    			  																	propNames);
			    	  }
			    	  else if(_versionManager.IsCimomAtLeastVersion(cabinetObj.getNaviObject(), "6.1.0"))
			    	  {
			    		  String [ ] propNames = new String [ ] {"Name", "DiskState", "IsFaulted", "IsTransitioning", 
									"IsExpanding", "Capacity", "DeviceType", 
									"IsBound", "RAIDGroupID", "DevicePrefix", 
									"BusAsInteger", "SuffixAsInteger", 
									"PrefixAsInteger", "IsEmpty", "Product" }; 
			    		  
			    		  naviValList = (cabinetObj.getNaviObject()).associators( "EV_HasDevice" , 
					    			  																	"EV_DiskDevice" , 
					    			  																	propNames);
			    	  }
			    	  else
			    	  {
			    		  String [ ] propNames = new String [ ] {"Name", "DiskState", "IsFaulted", "IsTransitioning", 
					    			  										"IsExpanding", "Capacity", "DeviceType", 
					    			  										"IsBound", "RAIDGroupID", "DevicePrefix", 
					    			  										"SuffixAsInteger", "PrefixAsInteger", 
					    			  										"IsEmpty", "Product" }; 
			    		  
					      naviValList = (cabinetObj.getNaviObject()).associators( "EV_HasDevice" , 
					    			  																	"EV_DiskDevice" , 
					    			  																	propNames);
			    	  }
			    	  
			          // A null conversion result skips the whole cabinet; disks the factory cannot
			          // wrap are skipped one by one.
			          INaviObject [ ] objList = CIMAPI.NaviValuesToNaviObjects( naviValList );
			          if( null != objList )
				      {
				    	  for(int j=0;j<objList.length;j++)
				    	  {
				    		  JEV_DiskDevice ediskRcd = JEV_DiskDeviceFactory.Create(objList[j]);
				    		  
				    		  if(null == ediskRcd)
				    		  {
				    			  continue;
				    		  }
				    		  
				    		  boolean isBound = ediskRcd.IsBound();
				    		  int raidgroupId = (int) (ediskRcd.RAIDGroupID());
				    		  long capacity = (ediskRcd.Capacity());
				    		  
				    		  if((false == isBound) &&
				    			 (-1 == raidgroupId) &&
				    			 (capacity > 0))
				    		  {
				    			  vec.add(ediskRcd);
				    		  }
				    	  }
					  }
			      }
			      
		      } 
		   }
		   catch( Exception exc ) 
		   {
			   System.out.println("Error in JEV_SPSubsystem.getNumberofBindableDisks()");
		   }
		   return  ( (JEV_DiskDevice [ ] ) vec.toArray( new JEV_DiskDevice [ 0 ] ) );
	}
	
	/**
	 * Returns {min, max} for a type given as one of the bits getValidRaidTypes tests: 1 for RAID
	 * 5, 2 for disk, 4 for RAID 1, 8 for RAID 0, 16 for RAID 3, 32 for hot spare, 64 for RAID 1/0
	 * and 256 for RAID 6. Unknown codes give {0, 0}, and so does every code except 1, 64 and 32
	 * when isPiranhaSubsys is true. Exceptions from populateNoofDisks or isPiranhaSubsys
	 * propagate.
	 */
	public long[] getMinMaxDisksForRAIDType(long raidType) throws Exception
	{
		long[] minMaxDisks = new long[2];
		minMaxDisks[0] = 0;							
	    minMaxDisks[1] = 0;	

	    raidGroupDisks.populateNoofDisks(this);
	    boolean bPiranhaSub = isPiranhaSubsys();
		if(bPiranhaSub == true && raidType != 1
				&& raidType != 64
					&& raidType != 32){
			return (minMaxDisks);
		}
		
		boolean bRaid3Supported;
		long availableRAID3Memory=0L;
		switch ((int)raidType)
		{
			case 1:
				minMaxDisks[0] = raidGroupDisks.raid5MinDisks;
				minMaxDisks[1] = raidGroupDisks.raid5MaxDisks;				
				break;
			case 64:
				int iRaid10Supported = 0;
				try
				{
					if(_versionManager.IsCimomAtLeastVersion(this.getNaviObject() , "6.9.0" ) )
					{
						// Here the 6.9.0 case needs ObjectType() to equal 252 and isPiranhaSubsys
						// to be false, while 6.18.0 or later enables the lower minimum when
						// isPiranhaSubsys is true.
						if((this.ObjectType() == 252) && (bPiranhaSub == false))
						{
							iRaid10Supported = 1;
						}
					}
					if(_versionManager.IsCimomAtLeastVersion(this.getNaviObject() , "6.18.0" ) )
					{
						if(bPiranhaSub == true)
						{
							iRaid10Supported = 1;
						}
					}
				}
				catch( Exception exc )
				{
					JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
				}

				if(iRaid10Supported == 1)
				{
					minMaxDisks[0] = raidGroupDisks.raid10MinDisksChameleon;
				}
				else
				{
					minMaxDisks[0] = raidGroupDisks.raid10MinDisks;
				}	
				minMaxDisks[1] = raidGroupDisks.raid10MaxDisks;			
			    break;
			case 4:
				minMaxDisks[0] = raidGroupDisks.raid1MinDisks;
				minMaxDisks[1] = raidGroupDisks.raid1MaxDisks;			
			    break;
			case 8:
				minMaxDisks[0] = raidGroupDisks.raid0MinDisks;
				minMaxDisks[1] = raidGroupDisks.raid0MaxDisks;
				break;	
			case 16:
				// RAID 3 limits are filled only when the same two-step support test used in
				// getValidRaidTypes passes; otherwise the pair stays {0, 0}.
				bRaid3Supported = false;
				try
				{
					bRaid3Supported = IsRAID3Supported();
				}
				catch( Exception exc )
				{
					JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
				}
				availableRAID3Memory = 0;
				try
				{
					availableRAID3Memory = AvailableRAID3Memory();
				}
				catch( Exception exc )
				{
					JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
				}
					
				if(true == bRaid3Supported && availableRAID3Memory > 0)
				{
					minMaxDisks[0] = raidGroupDisks.raid3MinDisks;
					minMaxDisks[1] = raidGroupDisks.raid3MaxDisks;
				}
				else
				{
					bRaid3Supported = false;
					try
					{
						bRaid3Supported = IsRaid3OnNTSupported();			
					}
					catch( Exception exc )
					{
						JNfxLog.handleException( exc , "JEV_SPSubsystem.getRaidType()" );
					}				
					if(true == bRaid3Supported)
					{
						minMaxDisks[0] = raidGroupDisks.raid3MinDisks;
						minMaxDisks[1] = raidGroupDisks.raid3MaxDisks;
					}
				}				
				break;	
			case 2:
					minMaxDisks[0] = raidGroupDisks.diskMinDisks;
					minMaxDisks[1] = raidGroupDisks.diskMaxDisks;
				break;
			case 32:
				minMaxDisks[0] = raidGroupDisks.hotSpareMinDisks;
				minMaxDisks[1] = raidGroupDisks.hotSpareMaxDisks;				
				break;
			// Stays {0, 0} until the limits have been read from the array, because the RAID 6
			// defaults are 0.
			case 256:
				minMaxDisks[0] = raidGroupDisks.raid6MinDisks;
				minMaxDisks[1] = raidGroupDisks.raid6MaxDisks;
				break;  
			default:
		}
		return(minMaxDisks);		
	}

	/**
	 * Returns raid10MinDisksChameleon when the static IsChameleonOrBeyond check passes and the
	 * CIMOM is at least 6.16.0, and raid10MinDisks otherwise. It does not call populateNoofDisks,
	 * so raid10MinDisks is the default 4 unless another method filled the cache first.
	 */
	public int GetMinRAID10Disks( ){
		if ((JEV_Subsystem.IsChameleonOrBeyond(getNaviObject())) && _versionManager.IsCimomAtLeastVersion(this.getNaviObject(), "6.16.0"))
		{
			return raidGroupDisks.raid10MinDisksChameleon;
		}
		else
		{
			return raidGroupDisks.raid10MinDisks;
		}
	}
	
}
