/*
 * Wraps a remote storage-system object for thin provisioning. Each pool-creation method builds a
 * list of named Param entries, turning array arguments into Value arrays tagged "array". It then
 * calls executeMethod on _naviObject with its own method name. Any non-null return value is
 * converted into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory.
 * getMaxNumPoolLUNsToCreate works differently: it reads superclass property accessors, optionally
 * refreshing them first, and picks its formula by CIMOM version. The only state the class adds is
 * the version manager singleton and a logger.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Adds hand-written remote calls and a capacity query on top of the superclass, which supplies
 * _naviObject, the property accessors and refreshProperties.
 */
public class JNaviProvision_ThinFeature extends JNaviProvision_ThinFeatureAuto {

    /**
     * Shared singleton, consulted only by getMaxNumPoolLUNsToCreate to choose between the two
     * capacity formulas.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * The logger name comes from the runtime class, so a subclass instance logs under the subclass
     * name rather than this one.
     */
    private IFxCoreLogger      _logger         = FxCoreLogManager.getCoreLogger(getClass().getName());

    /**
     * All four constructors forward their arguments unchanged, so prop_cache and propNames are
     * interpreted only by the superclass.
     */
    public JNaviProvision_ThinFeature(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviProvision_ThinFeature(INaviObject naviObject, boolean prop_cache) {
        super(naviObject, prop_cache);
    }

    public JNaviProvision_ThinFeature(INaviObject naviObject, String propNames[]) {
        super(naviObject, propNames);
    }

    public JNaviProvision_ThinFeature(INaviObject naviObject, boolean prop_cache, String propNames[]) {
        super(naviObject, prop_cache, propNames);
    }

    /**
     * Creates a thin pool from the given disks.
     */
    public JNavi_Error CreateThinPool(String name, String description,
            INaviInstanceName diskNameArray[], long raidType, long threshold)
            throws Exception {

        // Stays null when the remote call returns no value, so a null result means the server sent
        // back no error object.
        JNavi_Error retVal = null;

        Param name_param = new Param("Name", name);
        Param desc_param = new Param("Description", description);

        // One Value per disk, in the order given. A null diskNameArray throws NullPointerException
        // before any remote call, while an empty one sends an empty DiskList.
        Value[] valueArray = new Value[diskNameArray.length];
        for (int i = 0; i < diskNameArray.length; ++i)
            valueArray[i] = new Value(diskNameArray[i]);

        // The third argument tags the parameter as an array, which is how every list-valued
        // argument in this class is sent.
        Param diskNames = new Param("DiskList", valueArray, "array");
        Param raidType_param = new Param("RaidType", raidType);
        // The parameter name is lowercase "threshold" here and in every creation method below; the
        // remote side matches parameters by these exact strings.
        Param threshold_param = new Param("threshold", threshold);


        // In this method and CreateStoragePool, DiskList comes first; the later variants put Name
        // first.
        INaviActualParameter params[] = {diskNames, name_param, desc_param,
                raidType_param, threshold_param};


        ParamArrayList output = new ParamArrayList();

        // This call sits outside the try, so a failure here propagates to the caller without being
        // logged.
        INaviValue return_value = _naviObject
                .executeMethod("CreateThinPool",params, output);

        // The result is decoded only when present; otherwise retVal remains null.
        if (return_value != null) {
            try {
                // The raw value is first copied into a "Navi_Error"-typed object, and the factory
                // then wraps that object as a JNavi_Error.
                retVal = JNavi_ErrorFactory.Create(
                                WrapperUtility.CopyObjectFromValue(return_value,
                                                "Navi_Error"), true);
            } catch (Exception e) {
                // Only a failure while decoding the result is logged here, with the method name as
                // the logging context, before the same exception is rethrown.
                JNfxLog
                                .ERROR(
                                                "Exception generated in method CreateThinPool obtaining return result",
                                                "CreateThinPool");
                throw e;
            }
        }

        return retVal;
    }

    /**
    *  Creates a storage pool with Tiering attributes manually set.
    */
   public JNavi_Error CreateStoragePool(String name, String description,
           INaviInstanceName diskNameArray[], long raidType, long threshold,
           JNaviAutoTiering_Schedule tieringSchedules[], long efdcacheSetting) throws Exception {

       JNavi_Error retVal = null;

       Param name_param = new Param("Name", name);
       Param desc_param = new Param("Description", description);

       // Same disk packing as CreateThinPool: one Value per instance name, and a null array fails
       // before the call.
       Value[] disks = new Value[diskNameArray.length];
       for (int i = 0; i < diskNameArray.length; ++i) {
      	 disks[i] = new Value(diskNameArray[i]);
       }

       Param diskNames = new Param("DiskList", disks, "array");
       Param raidType_param = new Param("RaidType", raidType);
       Param threshold_param = new Param("threshold", threshold);
       // Unlike the schedules, the EFD cache setting is always sent, whatever its value.
       Param efdCacheSetting = new Param("EFDCacheSetting", efdcacheSetting);

       // Remains null when no schedules are supplied, and that null is still placed in the
       // parameter array.
       Param schedules = null;

       // A null array and an empty array are treated alike: both leave schedules as null.
       if (tieringSchedules != null && tieringSchedules.length > 0) {
           Value[] schedule_values = new Value[tieringSchedules.length];
           for (int i = 0; i < tieringSchedules.length; ++i) {
               // The wrapper's instance name is sent, not the wrapper itself. A null element, or a
               // wrapper whose getNaviObject returns null, throws NullPointerException here.
               INaviInstanceName tieringScheduleName = tieringSchedules[i]
                               .getNaviObject().getInstanceName();
               schedule_values[i] = new Value(tieringScheduleName);
           }
           schedules = new Param("Schedules", schedule_values, "array");
       }

       // This array may therefore contain a null entry in the schedules position.
       INaviActualParameter params[] = { diskNames, name_param, desc_param,
               raidType_param, threshold_param, schedules, efdCacheSetting };

       ParamArrayList output = new ParamArrayList();

       // As in CreateThinPool, an exception from this call is not caught here; only decoding
       // failures below are logged.
       INaviValue return_value = _naviObject.executeMethod(
               "CreateStoragePool", params, output);

       if (return_value != null) {
           try {
               retVal = JNavi_ErrorFactory.Create(WrapperUtility
                               .CopyObjectFromValue(return_value, "Navi_Error"),
                               true);
           } catch (Exception e) {
               JNfxLog
                               .ERROR(
                                               "Exception generated in method CreateStoragePool obtaining return result",
                                               "CreateStoragePool");
               throw e;
           }
       }

       return retVal;

   }

    /**
     * Creates a storage pool with per-disk RAID types, harvesting,
     * verification and deduplication settings.
     */
    public JNavi_Error CreateStoragePoolInyo(String name, String description,
            INaviInstanceName diskNameArray[], long raidType[], long threshold,
            JNaviAutoTiering_Schedule tieringSchedules[], long efdcacheSetting,
            long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold,
            long snapHarvestLowThreshold, long snapHarvestHighThreshold,
            boolean poolHarvestingEnabled, boolean snapHarvestingEnabled,
            boolean initialVerify, int verifyTimeInHours, boolean enableDeduplication) 
    throws Exception {

        JNavi_Error retVal = null;

        // The whole body is inside the try, so failures in argument packing, the remote call or
        // decoding are all logged through _logger and then rethrown unchanged.
        try {
            Param name_param = new Param("Name", name);
            Param desc_param = new Param("Description", description);
    
            Value[] disks = new Value[diskNameArray.length];
            for (int i = 0; i < diskNameArray.length; ++i) {
                disks[i] = new Value(diskNameArray[i]);
            }
            Param diskNames = new Param("DiskList", disks, "array");
    
           // RAID types are sent as their own list, named RaidTypes rather than the scalar
           // RaidType used above. Its length is not checked against the disk count here.
           Value[] raidTypeValues = new Value[raidType.length];
           for (int i = 0; i < raidType.length; ++i) {
              raidTypeValues[i] = new Value(raidType[i]);
           }
           Param raidType_param = new Param("RaidTypes", raidTypeValues, "array");
        
            Param threshold_param = new Param("threshold", threshold);
    
            Param schedules = null;
    
            // Schedule handling matches CreateStoragePool: no schedules, or an empty array, leaves
            // a null entry.
            if (tieringSchedules != null && tieringSchedules.length > 0) {
                Value[] schedule_values = new Value[tieringSchedules.length];
                for (int i = 0; i < tieringSchedules.length; ++i) {
                    INaviInstanceName tieringScheduleName = tieringSchedules[i]
                                    .getNaviObject().getInstanceName();
                    schedule_values[i] = new Value(tieringScheduleName);
                }
                schedules = new Param("Schedules", schedule_values, "array");
            }
    
            Param efdCacheSetting = new Param("EFDCacheSetting", efdcacheSetting);
            Param poolLow         = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
            Param poolHigh        = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
            Param snapLow         = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
            Param snapHigh        = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
            Param poolHarvest     = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
            Param snapHarvest     = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
            Param initialVerify_p = new Param("InitialVerify", initialVerify);
            // The narrowing cast keeps only the low eight bits, so values outside -128..127 wrap.
            // For example, 200 becomes 200 - 256 = -56.
            Param verifyTimeInHrs = new Param("VerifyTimeInHours", (byte)verifyTimeInHours);
            Param enableDedup     = new Param("EnableDeduplication", enableDeduplication);
            
            // Name and Description lead here, and schedules may again be a null entry.
            INaviActualParameter params[] = { name_param, desc_param, diskNames, raidType_param, 
                    threshold_param, schedules, efdCacheSetting,
                    poolLow, poolHigh, snapLow, snapHigh, poolHarvest, snapHarvest, initialVerify_p, verifyTimeInHrs, enableDedup };
    
            ParamArrayList output = new ParamArrayList();
    
            // The remote method name differs from CreateStoragePool, so a server that does not
            // expose CreateStoragePoolInyo will fail the call.
            INaviValue return_value = _naviObject.executeMethod(
                    "CreateStoragePoolInyo", params, output);
    
            if (return_value != null) {
                retVal = JNavi_ErrorFactory.Create(WrapperUtility
                                .CopyObjectFromValue(return_value, "Navi_Error"),
                                true);
            }
        } catch (Exception ex) {
            _logger.exception(ex);
            throw ex;
        }

        return retVal;

    }

    /**
     * @return The maximum number of Pool LUNs
     * that can be created on the storage system.
     * If this value is greater than 0 then
     * creation of a Pool LUN is allowed.
     */
    public long getMaxNumPoolLUNsToCreate(boolean refreshNeeded)
    {
        // Defaults to 0, which is what callers receive if an exception occurs, because each branch
        // assigns retValue only as its last step.
        long retValue = 0;
        try
        {
            // If CIMOM version is 6.30 or newer
            if (_versionManager.IsCimomAtLeastVersion(getNaviObject(), "6.30.0"))
            {
               if (refreshNeeded)
               {
                  // Refreshes only the three properties read below. When refreshNeeded is false,
                  // the accessors return whatever values the superclass already holds.
                  String[] keys = {"NumberOfDLUs", "MaxMLUs", "NumberOfThinLUs"};
                  refreshProperties(keys);
               }
               long numOfDLUs = NumberOfDLUs();
               long maxMLUs = MaxMLUs();
               long numOfThinLUs = NumberOfThinLUs();
               // For example, MaxMLUs 1000, NumberOfThinLUs 300 and NumberOfDLUs 200 give 500. The
               // result can be negative if the counts exceed the maximum, and callers treat any
               // value of 0 or less as not allowed.
               retValue = maxMLUs - numOfThinLUs - numOfDLUs;
            }
            else
            {
               if (refreshNeeded)
               {
                  // The older path also needs IsEnabled, because a disabled feature reports 0
                  // regardless of the counts.
                  String[] keys = {"MaxThinLUs", "NumberOfThinLUs", "IsEnabled"};
                  refreshProperties(keys);
               }

               // Checked before the counts, so a disabled feature yields 0 without reading
               // MaxThinLUs or NumberOfThinLUs.
               if (! IsEnabled())
               {
                  retValue = 0;
               }
               else
               {
                  long numOfThinLUs = NumberOfThinLUs();
                  long maxThinLUs = MaxThinLUs();
                  // For example, MaxThinLUs 512 with 512 existing thin LUNs gives 0, meaning no
                  // further pool LUN may be created.
                  retValue = maxThinLUs - numOfThinLUs;
               }
            }//of else
         }//of try
         catch(Exception e)
         {
            // The exception is logged and swallowed rather than rethrown, so a failed version
            // check or property read looks to the caller like a capacity of 0.
            _logger.exception(e);
         }//of catch

         return retValue;
    }

    /**
     * Creates a storage pool like CreateStoragePoolInyo, additionally
     * passing a RAID modulus per RAID type.
     */
    public JNavi_Error CreateStoragePoolInyo2(String name, String description,
          INaviInstanceName diskNameArray[], long raidType[], long raidModulus[], long threshold,
          JNaviAutoTiering_Schedule tieringSchedules[], long efdcacheSetting,
          long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold,
          long snapHarvestLowThreshold, long snapHarvestHighThreshold,
          boolean poolHarvestingEnabled, boolean snapHarvestingEnabled,
          boolean initialVerify, int verifyTimeInHours, boolean enableDeduplication)
          throws Exception {

       JNavi_Error retVal = null;

       // As in CreateStoragePoolInyo, any failure inside this block is logged once and rethrown.
       try {
           Param name_param = new Param("Name", name);
           Param desc_param = new Param("Description", description);

           Value[] disks = new Value[diskNameArray.length];
           for (int i = 0; i < diskNameArray.length; ++i) {
               disks[i] = new Value(diskNameArray[i]);
           }
           Param diskNames = new Param("DiskList", disks, "array");

           Value[] raidTypeValues = new Value[raidType.length];
           for (int i = 0; i < raidType.length; ++i) {
              raidTypeValues[i] = new Value(raidType[i]);
           }
           Param raidType_param = new Param("RaidTypes", raidTypeValues, "array");

           // The RAID modulus list is built independently of raidType. Its length is not compared
           // with raidType's here, and a null raidModulus throws before the call.
           Value[] raidModulusValues = new Value[raidModulus.length];
           for (int i = 0; i < raidModulus.length; ++i) {
              raidModulusValues[i] = new Value(raidModulus[i]);
           }
           // Sent as its own array parameter immediately after RaidTypes in the parameter order
           // below.
           Param raidModulus_param = new Param("RaidModulus", raidModulusValues, "array");

           Param threshold_param = new Param("threshold", threshold);

           Param schedules = null;

           if (tieringSchedules != null && tieringSchedules.length > 0) {
               Value[] schedule_values = new Value[tieringSchedules.length];
               for (int i = 0; i < tieringSchedules.length; ++i) {
                   INaviInstanceName tieringScheduleName = tieringSchedules[i]
                                   .getNaviObject().getInstanceName();
                   schedule_values[i] = new Value(tieringScheduleName);
               }
               schedules = new Param("Schedules", schedule_values, "array");
           }

           Param efdCacheSetting = new Param("EFDCacheSetting", efdcacheSetting);
           Param poolLow         = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
           Param poolHigh        = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
           Param snapLow         = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
           Param snapHigh        = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
           Param poolHarvest     = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
           Param snapHarvest     = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
           Param initialVerify_p = new Param("InitialVerify", initialVerify);
           // Same byte narrowing as in CreateStoragePoolInyo: hour counts above 127 wrap to
           // negative values.
           Param verifyTimeInHrs = new Param("VerifyTimeInHours", (byte)verifyTimeInHours);
           Param enableDedup     = new Param("EnableDeduplication", enableDeduplication);
           
           // Identical to the CreateStoragePoolInyo list except that RaidModulus is inserted after
           // RaidTypes.
           INaviActualParameter params[] = { name_param, desc_param, diskNames, raidType_param,
                   raidModulus_param, threshold_param, schedules, efdCacheSetting,
                   poolLow, poolHigh, snapLow, snapHigh, poolHarvest, snapHarvest, initialVerify_p, verifyTimeInHrs, enableDedup };

           ParamArrayList output = new ParamArrayList();

           // Targets the remote method CreateStoragePoolInyo2, which takes the extra RaidModulus
           // parameter.
           INaviValue return_value = _naviObject.executeMethod(
                   "CreateStoragePoolInyo2", params, output);

           if (return_value != null) {
               retVal = JNavi_ErrorFactory.Create(WrapperUtility
                               .CopyObjectFromValue(return_value, "Navi_Error"),
                               true);
           }
       } catch (Exception ex) {
           _logger.exception(ex);
           throw ex;
       }

       return retVal;

    }

    /**
     * Creates a storage pool with RAID modulus and deduplication
     * rate, tier preference and tiering policy settings.
     */
    public JNavi_Error CreateStoragePoolRockies(String name, String description,
          INaviInstanceName diskNameArray[], long raidType[], long raidModulus[], long threshold,
          JNaviAutoTiering_Schedule tieringSchedules[], long efdcacheSetting,
          long poolSpaceHarvestLowThreshold, long poolSpaceHarvestHighThreshold,
          long snapHarvestLowThreshold, long snapHarvestHighThreshold,
          boolean poolHarvestingEnabled, boolean snapHarvestingEnabled,
          boolean initialVerify, int verifyTimeInHours,
          int dedupRate, long dedupTierPreference, long dedupTieringPolicy)
          throws Exception {

       JNavi_Error retVal = null;

       // Failure handling matches the other variants: log through _logger, then rethrow.
       try {
           Param name_param = new Param("Name", name);
           Param desc_param = new Param("Description", description);

           Value[] disks = new Value[diskNameArray.length];
           for (int i = 0; i < diskNameArray.length; ++i) {
               disks[i] = new Value(diskNameArray[i]);
           }
           Param diskNames = new Param("DiskList", disks, "array");

           Value[] raidTypeValues = new Value[raidType.length];
           for (int i = 0; i < raidType.length; ++i) {
              raidTypeValues[i] = new Value(raidType[i]);
           }
           Param raidType_param = new Param("RaidTypes", raidTypeValues, "array");

           // Packed exactly as in CreateStoragePoolInyo2, one Value per modulus entry in the order
           // given.
           Value[] raidModulusValues = new Value[raidModulus.length];
           for (int i = 0; i < raidModulus.length; ++i) {
              raidModulusValues[i] = new Value(raidModulus[i]);
           }
           Param raidModulus_param = new Param("RaidModulus", raidModulusValues, "array");

           Param threshold_param = new Param("threshold", threshold);

           Param schedules = null;

           // No schedules, or an empty array, again leaves a null entry in the parameter array.
           if (tieringSchedules != null && tieringSchedules.length > 0) {
               Value[] schedule_values = new Value[tieringSchedules.length];
               for (int i = 0; i < tieringSchedules.length; ++i) {
                   INaviInstanceName tieringScheduleName = tieringSchedules[i]
                                   .getNaviObject().getInstanceName();
                   schedule_values[i] = new Value(tieringScheduleName);
               }
               schedules = new Param("Schedules", schedule_values, "array");
           }

           Param efdCacheSetting = new Param("EFDCacheSetting", efdcacheSetting);
           Param poolLow         = new Param("poolSpaceHarvestLowThreshold", poolSpaceHarvestLowThreshold);
           Param poolHigh        = new Param("poolSpaceHarvestHighThreshold", poolSpaceHarvestHighThreshold);
           Param snapLow         = new Param("snapHarvestLowThreshold", snapHarvestLowThreshold);
           Param snapHigh        = new Param("snapHarvestHighThreshold", snapHarvestHighThreshold);
           Param poolHarvest     = new Param("poolHarvestingEnabled", poolHarvestingEnabled);
           Param snapHarvest     = new Param("snapHarvestingEnabled", snapHarvestingEnabled);
           Param initialVerify_p = new Param("InitialVerify", initialVerify);
           // The verification hours still go through the byte cast, while dedupRate below is sent
           // as an int without narrowing.
           Param verifyTimeInHrs = new Param("VerifyTimeInHours", (byte)verifyTimeInHours);
           // In place of the single EnableDeduplication flag, this variant sends a rate, a tier
           // preference and a tiering policy.
           Param dedupRate_p     = new Param("DedupRate", dedupRate);
           Param dedupTierPref   = new Param("DedupTierPreference", dedupTierPreference);
           Param dedupTierPolicy = new Param("DedupTieringPolicy", dedupTieringPolicy);

           // The list matches CreateStoragePoolInyo2 up to VerifyTimeInHours, then ends with the
           // three deduplication parameters instead of EnableDeduplication.
           INaviActualParameter params[] = { name_param, desc_param, diskNames, raidType_param,
                   raidModulus_param, threshold_param, schedules, efdCacheSetting,
                   poolLow, poolHigh, snapLow, snapHigh, poolHarvest, snapHarvest, initialVerify_p, verifyTimeInHrs,
                   dedupRate_p, dedupTierPref, dedupTierPolicy};

           ParamArrayList output = new ParamArrayList();

           // Targets the remote method CreateStoragePoolRockies, which must accept this longer
           // parameter list.
           INaviValue return_value = _naviObject.executeMethod(
                   "CreateStoragePoolRockies", params, output);

           // As in the other variants, a null return value leaves retVal null, and a non-null one
           // is decoded into a JNavi_Error.
           if (return_value != null) {
               retVal = JNavi_ErrorFactory.Create(WrapperUtility
                               .CopyObjectFromValue(return_value, "Navi_Error"),
                               true);
           }
       } catch (Exception ex) {
           _logger.exception(ex);
           throw ex;
       }

       return retVal;

    }
}
