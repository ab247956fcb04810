/*
 * Static helpers that read and change the state of a storage subsystem and its SPs through the
 * INaviObject property, associator and remote-method calls, and turn the raw values into booleans,
 * numbers or localized display strings. Most subsystem-level methods first pass the object through
 * isUnavailable, which screens out null objects and SubsystemType codes 27 and 28. They then walk
 * an association such as EV_HasSP to reach per-SP objects, read their properties or call remote
 * methods with an "index" parameter of 0. Most getters catch NaviAPIException, log it through the
 * shared static _logger, and return a neutral value such as "", 0, false, null or the N/A text.
 * Shared state is static and set at class load: a resource manager for display strings, a version
 * manager used to gate version-dependent properties, and the minimum drive counts used by
 * hasHWToWriteCache.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_MultiError;
import com.emc.navisphere.gui.wrappers.JEV_RemoteAgentConfigSA;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemAuto;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

public class SubsystemHelperClass
{
    /**
     * Holds every display string this class returns (N/A, status and enable/disable texts), so
     * each key passed to getString must exist in the "StorageSystemProperties" resources.
     */
    static private JNfxResourceManager _rscMgr;

    /**
     * Runs once when the class loads, before any static method can reach _rscMgr.
     */
    static
    {
        _rscMgr  = new JNfxResourceManager("StorageSystemProperties");
    }

    /**
     * Out-parameter filled by getMemoryData. The A and B fields map to SPs whose DeviceSuffix is 1
     * and 2. Each field holds a number as text, the N/A text, or "" when that SP slot is empty.
     */
    public static class SPPropertiesMemoryData
    {
        public String totalMemoryA;
        public String totalMemoryB;
        public String spUsageA;
        public String spUsageB;
        public String freeMemoryA;
        public String freeMemoryB;
        /**
         * Read cache fields are per SP, while write cache and RAID3 below are single fields shared
         * by both SPs.
         */
        public String readCacheMemoryA;
        /**
         * Filled through parseIntValue, so a failed read of the minimum size shows "0" instead of
         * ending the SP walk.
         */
        public String minReadCacheMemoryA;;
        public String readCacheMemoryB;
        public String minReadCacheMemoryB;;
        /**
         * Each non-empty SP overwrites this, so it ends up holding the value from the last
         * non-empty SP walked.
         */
        public String writeCacheMemory;
        /**
         * Keeps the N/A text unless the subsystem reports IsRAID3Supported as true.
         */
        public String raid3Memory;
    };

    /*
     * Minimum number of drives required in a NEST subsystem
     */
    static private int NUM_NEST_DRIVES = 9;
    /*
     * Minimum number of drives required in a K1 subsystem
     */
    static private int NUM_K1_DRIVES = 5;

    /**
     * Used to gate version-dependent reads in getStatus, getSoftwarePackages and isMCRActivated.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Set at class load so the static methods can log without an instance ever being built.
     */
    static private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SubsystemHelperClass.class.getName());

    /**
     * The static methods log through _logger, which is filled from the class name when the class loads.
     */
    public SubsystemHelperClass()
    {
        // The return value is discarded; _getLogger only assigns when _logger is null, so with the
        // static initializer already run this call normally leaves it unchanged.
        _getLogger();
    }
    
    /**
     * Lazily fills _logger using the runtime class name, which for a subclass differs from the
     * name used by the static initializer.
     */
    private IFxCoreLogger _getLogger()
    {
        if (_logger == null)
        {
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }
    
    /**
     * Returns true for a null object, for a SubsystemType that is still absent after one refresh,
     * for type codes 27 and 28, and when the API throws. Callers use it as the gate before reading
     * other subsystem properties, so a failure here makes them return their neutral value.
     */
    public static boolean isUnavailable(INaviObject ev)
    {
        if (null == ev)
        {
            return true;
        }

        try
        {
			// The property may not be loaded on the object yet, so only this one property is
			// refreshed rather than the whole object.
			if (ev.getPropertyByName("SubsystemType") == null)
			{
				ev.refreshProperties(new String[] { "SubsystemType" });
			}

			// Checked again after the refresh so that a still-missing property returns true
			// instead of dereferencing a null property.
			if (ev.getPropertyByName("SubsystemType") == null)
			{
				return true;
			}
			
            int subsystemType = ev.getPropertyByName("SubsystemType").getValue().getAsInt();
            // These are the same two codes that getStatus maps to the inaccessible and unsupported
            // texts.
            if ((subsystemType == 27) ||
                (subsystemType == 28)   )
            {
                return true;
            }
            else
			{
				return false;
			}
        }
        catch (NaviAPIException ex)
        {
            // Treating an API failure as unavailable makes getSP, getWriteCacheAllocated,
            // hasHWToWriteCache and getMemoryData stop early.
            _logger.error("Exception SubsystemHelperClass::isUnavailable");
            return true;
        }
    }
    
    /**
     * Picks one status text by priority: flare degraded mode, then type 27, type 28, degraded
     * mode, faulted, and normal operation last. For example, a type 27 system that also reports
     * IsFaulted shows the inaccessible text, because the earlier branch wins. Unlike
     * isUnavailable, it does not refresh missing properties.
     */
    public static String getStatus(INaviObject ev)
    {
        if (null == ev)
        {
            return "";
        }

        try
        {
            String status = "";
            // The type is read up front because both the 27 and 28 branches test it after the
            // version-gated check.
            int subsystemType = ev.getPropertyByName("SubsystemType").getValue().getAsInt();
            // The && short-circuits, so on a CIMOM older than 6.24.0 the IsFlareInDegradedMode
            // property is never read and evaluation falls through to the type checks.
            if(_versionManager.IsCimomAtLeastVersion(ev, "6.24.0") && true == ev.getPropertyByName("IsFlareInDegradedMode").getValue().getAsBool())
                status = _rscMgr.getString("JNFX_STR_FLARE_DEGRADED");
            else if(subsystemType == 27)
                status = _rscMgr.getString("JNFX_STR_INACCESSIBLE");
            else if(subsystemType == 28)
                status = _rscMgr.getString("JNFX_STR_UNSUPPORTED");
            else if(true == ev.getPropertyByName("IsDegradedMode").getValue().getAsBool())
                status = _rscMgr.getString("JNFX_STR_DEGRADED");
            else if(true == ev.getPropertyByName("IsFaulted").getValue().getAsBool())
                status = _rscMgr.getString("JNFX_STR_FAULTED");
            else
                status = _rscMgr.getString("JNFX_STR_NORMAL_OPERATION");

            // On a NaviAPIException the method returns "" instead, the same value as for a null
            // object.
            return status;
        }
        catch (NaviAPIException ex)
        {
            _logger.error("Exception SubsystemHelperClass::getStatus");
            return "";
        }
    }

    /**
    * Returns a single SP object given a Subsystem object
    * and the suffix of the SP
    * Returns the EV if exists, or null if not
    *
    * @param ev Subsystem object in which to look for SP
    * @param spSuffix the suffix of the SP to return,
    *     SPA is 1 and SPB is 2
    *
    * @return SP object
    */
    public static INaviObject getSP(INaviObject ev, int spSuffix)
    {
        try
        {
            // isUnavailable also covers a null subsystem, so no separate null check is needed
            // before the property reads.
            if (isUnavailable(ev))
            {
                return null;
            }

            // IsSPSupported is refreshed once if absent and then checked for null again; a missing
            // or false value leads to a null return instead of an association walk.
            if (ev.getPropertyByName("IsSPSupported") == null)
    		{
    			ev.refreshProperties(new String[] { "IsSPSupported" });
    		}
    		if (ev.getPropertyByName("IsSPSupported") != null && 
    				ev.getPropertyByName("IsSPSupported").getValue().getAsBool())
            {
                // Fetches every SP of the subsystem and scans them in order, returning the first
                // whose DeviceSuffix equals spSuffix. For example, asking for suffix 2 when only
                // suffix 1 exists falls through the loop and returns null.
                INaviValue spNvs [] = ev.associators("EV_HasSP", "", null);

                INaviObject[] spEvs = CIMAPI.NaviValuesToNaviObjects( spNvs );
                for(int i=0; i<spEvs.length; i++)
                {
                    int curSuffix = spEvs[i].getPropertyByName("DeviceSuffix").getValue().getAsInt();
                    if(spSuffix == curSuffix)
                    {
                        return spEvs[i];
                    }
                }
                return null;
            }
            else
            {
                return null;
            }
        }
        catch (NaviAPIException ex)
        {
            _logger.error("Exception SubsystemHelperClass::getSp");
            return null;
        }
    }
    
    /**
    * Sets the statistics logging state on SP.
    *
     * @param ev object on which to execute method
     * @param spIndex SP suffix - SPA=1, SPB=2
     * @param enableBoolean True to enable logging
     *                      False to disable logging
    */
    public static INaviValue setSpStatisticsLogging (INaviObject ev, int spIndex, boolean enableBoolean)
    {
        // Builds the two named parameters for the remote SetStatisticsLoggingState call and
        // returns its raw response. Unlike the getters, ev is not checked for null and nothing is
        // caught, so any exception from executeMethod reaches the caller.
        Param params [] = new Param [2];
        params[0] = new Param ("EnableBoolean", enableBoolean);
        params[1] = new Param ("SPIndex", spIndex);
        INaviValue response = ev.executeMethod("SetStatisticsLoggingState", params, new ParamArrayList());
        return response;
    }
    
    /**
     * Returns true only when SubsystemType is 15 or 94 and SystemRAIDOptimizationMode is 0. For
     * example, type 94 with mode 0 gives true, type 94 with mode 1 gives false, and any other type
     * gives false without reading the mode.
     */
    public static boolean getMixedMode(INaviObject ev)
    {
        if (null == ev)
        {
            return false;
        }

        try
        {
            int type = ev.getPropertyByName("SubsystemType").getValue().getAsInt();
            
            // Each of the two switches handles one type and returns from it; every other type
            // falls through both to the final false.
            switch (type)
            {
            case 15:
                if(ev.getPropertyByName("SystemRAIDOptimizationMode").getValue().getAsInt() == 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }

                default:
                    break;
            }
            
            
            switch (type)
            {
			    case 94:
	            if(ev.getPropertyByName("SystemRAIDOptimizationMode").getValue().getAsInt() == 0)
	            {
	                return true;
	            }
	            else
			    {
	                return false;
			    }
            
            default:
				break;
			}
            
            // Reached for every type other than 15 and 94, and for a null object (handled
            // earlier); API failures return false from the catch.
            return false;
            
        }
        catch (NaviAPIException ex)
        {
            _logger.error("Exception SubsystemHelperClass::getMixedMode");
            return false;
        }
    }    

    /**
     * Both parameters are ignored and the result is always null, so a caller that inspects the
     * returned INaviValue must allow for null.
     */
    public static INaviValue setMixedMode (INaviObject ev, boolean enableMixedMode)
    {
        // Setting mixed mode is not supported; nothing is done
        return null;
    }
    
    /**
     * Returns the write cache size from the first non-empty SP, in whatever units
     * GetWriteCacheSize reports. It returns 0 when the subsystem is unavailable, when SPs are not
     * supported, when every SP is empty, or when the API throws. For example, with SPA empty and
     * SPB reporting 512, the result is 512.
     */
    public static int getWriteCacheAllocated(INaviObject ev)
    {
        try
        {
            // The || short-circuits, so a null or unavailable subsystem never reaches the
            // IsSPSupported read. Unlike getSP, the property is not refreshed here and is expected
            // to be present.
            if (isUnavailable(ev) || !ev.getPropertyByName("IsSPSupported").getValue().getAsBool())
    		{
    			return 0;
    		}
    		else
            {
                //Ev is subsystem.  Walk over all SPs and get the write cache amount
                INaviValue spNvs [] = ev.associators("EV_HasSP", "", new String[] {"IsEmpty"});
                INaviObject[] spEvs = CIMAPI.NaviValuesToNaviObjects( spNvs );
                for(int i=0; i<spEvs.length; i++)
                {
                	// Only IsEmpty was requested with the association, and empty SP slots are
                	// skipped because they have no cache to report.
                	if( false == spEvs[i].getPropertyByName("IsEmpty").getValue().getAsBool() )
                	{
                		// Index 0 is the same single parameter passed to every SP cache method in
                		// this class.
                		Param index = new Param ("index", 0);
                		Param params[] = new Param [1];
                		params[0] = index;
                		INaviValue writeCacheAmountNv = spEvs[i].executeMethod("GetWriteCacheSize", params, new ParamArrayList());
                		// Returns on the first non-empty SP, so any later SPs are never queried.
                		return writeCacheAmountNv.getAsInt();
                	}
                }
                return 0;
            }
        }
        catch (NaviAPIException ex)
        {
            _logger.error("Exception SubsystemHelperClass::getWriteCacheAllocated");
            return 0;
        }
    }
    
    //Checks whether the hardware needed for write caching is present and healthy.
    public static boolean hasHWToWriteCache (INaviObject ev)
    {
        // Types 15 and 94 are checked enclosure by enclosure, and any single failed check returns
        // false. Every other type on an available, SP-supporting subsystem returns true without
        // further checks. A NaviAPIException outside the inner drive loops also gives false.
        try
        {
            if (isUnavailable(ev))
    		{
    			return false;
    		}
    		else if(!ev.getPropertyByName("IsSPSupported").getValue().getAsBool())
    		{
    			return false;
    		}
    		else
            {
                // The type picks which enclosure association and which drive minimum apply.
                int type = ev.getPropertyByName("SubsystemType").getValue().getAsInt();
                switch (type)
                {
                    // Type 15 uses only the first DPE. It requires at least NUM_NEST_DRIVES disks,
                    // healthy vault and database drives, at least two SPs that are all present and
                    // not faulted, healthy DPE power supplies and LCCs, healthy LCCs on every DAE,
                    // and one ready battery.
                    case 15:
                        // This empty property list is reused later for the DAE association.
                        String [] dpeAssociatorAttributes = {};
                        INaviValue [] dpeNVs = ev.associators("EV_HasDPE", "", dpeAssociatorAttributes);
                        INaviObject[] dpeEVs = CIMAPI.NaviValuesToNaviObjects(dpeNVs);
                        // An empty DPE list returns false here, before the code indexes dpeEVs[0].
                        if( 0 == dpeEVs.length )
                        {
                            return false;
                        }

                        // These are the six disk properties read in the drive loop below,
                        // requested together with the association.
                        String diskAssociatorAttributes[] =
                        {
                            "IsFaulted",
                            "IsTransitioning",
                            "IsEmpty",
                            "NeedsFormat",
                            "IsVaultDrive",
                            "IsDatabaseDrive",                            
                        };
                        INaviValue diskNVs[] = dpeEVs[0].associators("EV_HasDisk", "", diskAssociatorAttributes);
                        INaviObject[] diskEVs = CIMAPI.NaviValuesToNaviObjects( diskNVs );

                        // With the minimum of 9, a DPE with 8 disks fails here and one with 9 goes
                        // on to the drive health checks.
                        if( diskEVs.length < NUM_NEST_DRIVES )
                        {
                            return false;
                        }

                    
                        // Make sure none of the vault drives are faulted.
                        try
                        {
                        	// Only drives flagged as vault or database drives are tested, and any
                        	// one that is faulted, transitioning, empty or needing format returns
                        	// false. Other drives are not inspected.
                        	for(int i=0; i<diskEVs.length; i++)
                        	{
                        		boolean isVaultDrive =      diskEVs[i].getPropertyByName("IsVaultDrive").getValue().getAsBool();

                        		if( isVaultDrive || diskEVs[i].getPropertyByName("IsDatabaseDrive").getValue().getAsBool() )
                        		{
                        			if( diskEVs[i].getPropertyByName("IsFaulted").getValue().getAsBool()
                        			    || diskEVs[i].getPropertyByName("IsTransitioning").getValue().getAsBool()
                        			    || diskEVs[i].getPropertyByName("IsEmpty").getValue().getAsBool()
                        			    || diskEVs[i].getPropertyByName("NeedsFormat").getValue().getAsBool() )
                        			{
                        				return false;
                        			}
                        		}
                        	}
                        }
                        catch (Exception e) 
                        {
                            // If reading a drive property throws, the loop stops, both messages
                            // are logged, and evaluation continues with the SP checks instead of
                            // returning.
                            _logger.error(e.getMessage());
                            _logger.error("SubsystemHelperClass.hasHWToWriteCache (NEST) Problem asking IsVaultDrive, IsDatabaseDrive" );
                        }                        
                        
                        // SPs, power supplies and LCCs are each judged only on IsEmpty and
                        // IsFaulted, so this one list serves all three associations.
                        String writeReadySPPropNames[] = { "IsEmpty", "IsFaulted" };
                        INaviValue spNVs[] = ev.associators("EV_HasSP", "", writeReadySPPropNames);
                        INaviObject[] spEVs = CIMAPI.NaviValuesToNaviObjects( spNVs );

                        // Fewer than two SPs returns false. When two or more exist, the loop below
                        // requires every one of them to be present and not faulted.
                        if (spEVs.length < 2)
                        {
                            return false;
                        }

                        for(int i=0; i<spEVs.length; i++)
                        {
                            boolean isEmpty = spEVs[i].getPropertyByName("IsEmpty").getValue().getAsBool();

                            if( isEmpty || spEVs[i].getPropertyByName("IsFaulted").getValue().getAsBool())
                            {
                                return false;
                            }
                        }

                        // Check Power supplies on the DPE
                        INaviValue powerSupplyNVs [] = dpeEVs[0].associators("EV_HasPowerSupply", "", writeReadySPPropNames);
                        // An empty power supply list lets the loop pass with nothing checked; the
                        // same holds for the LCC and DAE loops that follow.
                        INaviObject[] powerSupplyEVs = CIMAPI.NaviValuesToNaviObjects( powerSupplyNVs );
                        for(int i=0; i<powerSupplyEVs.length; i++)
                        {
                            boolean isEmpty = powerSupplyEVs[i].getPropertyByName("IsEmpty").getValue().getAsBool();

                            if( isEmpty || powerSupplyEVs[i].getPropertyByName("IsFaulted").getValue().getAsBool())
                            {
                                return false;
                            }
                        }

                        // Check Link Control Cards on the DPE
                        INaviValue lccNVs [] = dpeEVs[0].associators("EV_HasLCC", "", writeReadySPPropNames);
                        // The LCCs checked here are those attached to the DPE itself; the DAE loop
                        // below checks the LCCs of each DAE.
                        INaviObject[] lccEVs = CIMAPI.NaviValuesToNaviObjects( lccNVs );

                        for( int i=0; i<lccEVs.length; i++ )
                        {
                            boolean isEmpty = lccEVs[i].getPropertyByName("IsEmpty").getValue().getAsBool();
                            if( isEmpty || lccEVs[i].getPropertyByName("IsFaulted").getValue().getAsBool())
                            {
                                return false;
                            }
                        }

                        // Daes and their lccs
                        INaviValue daeNVs [] = ev.associators("EV_HasDAE", "", dpeAssociatorAttributes);
                        // DAEs hang off the subsystem, not the DPE. The DAEs themselves are not
                        // tested, only each DAE's LCCs, and any empty or faulted LCC returns
                        // false.
                        INaviObject[] daeEVs = CIMAPI.NaviValuesToNaviObjects( daeNVs );
                        for(int i=0; i<daeEVs.length; i++)
                        {
                            INaviValue daeLCCNVs [] = daeEVs[i].associators("EV_HasLCC", "", writeReadySPPropNames);
                            INaviObject[] daeLCCEVs = CIMAPI.NaviValuesToNaviObjects( daeLCCNVs );
                            for( int j=0; j<daeLCCEVs.length; j++ )
                            {
                                boolean isEmpty = daeLCCEVs[j].getPropertyByName("IsEmpty").getValue().getAsBool();
                                if( isEmpty || daeLCCEVs[j].getPropertyByName("IsFaulted").getValue().getAsBool())
                                {
                                    return false;
                                }
                            }
                        }

                        // A battery counts as usable only when it is present, not faulted and not
                        // charging.
                        String batteryProperties [] = { "IsEmpty",
                                                        "IsFaulted",
                                                        "IsCharging"
                                                      };

                        INaviValue batteryNVs [] = dpeEVs[0].associators("EV_HasBattery", "", batteryProperties);
                        INaviObject[] batteryEVs = CIMAPI.NaviValuesToNaviObjects( batteryNVs );
                        //Verify that we have at least one usable battery
                        for (int batteryIndex = 0; batteryIndex < batteryEVs.length; batteryIndex++)
                        {
							// Returns true at the first usable battery, which is the only success
							// path for type 15. For example, with two batteries where the first is
							// charging and the second is ready, the result is true on the second.
							boolean isEmpty =    batteryEVs[batteryIndex].getPropertyByName("IsEmpty").getValue().getAsBool();
							if (!isEmpty
							    && !batteryEVs[batteryIndex].getPropertyByName("IsFaulted").getValue().getAsBool()
							    && !batteryEVs[batteryIndex].getPropertyByName("IsCharging").getValue().getAsBool() )
							{
								//have one
								return true;
							}
                        }
                        // Returned when no battery is usable, which includes the case of no
                        // batteries at all.
                        return false;
                    // Type 94 follows the same sequence against the first EV_HasK1 object, with
                    // the lower NUM_K1_DRIVES minimum of 5. It has no LCC or DAE checks.
                    case 94:
                        INaviValue [] k1NVs = ev.associators("EV_HasK1", "", new String [] {});
                        INaviObject[] k1EVs = CIMAPI.NaviValuesToNaviObjects( k1NVs );
                        // An empty list returns false before k1EVs[0] is used.
                        if( 0 == k1EVs.length )
                        {
                            return false;
                        }

                        // Same disk property list as the type 15 branch, requested for the drives
                        // of the first K1 object.
                        String diskAssociatorAttributes1[] =
                        {
                            "IsFaulted",
                            "IsTransitioning",
                            "IsEmpty",
                            "NeedsFormat",
                            "IsVaultDrive",
                            "IsDatabaseDrive",                            
                        };
                        INaviValue diskNVs1[] = k1EVs[0].associators("EV_HasDisk", "", diskAssociatorAttributes1);
                        INaviObject[] diskEVs1 = CIMAPI.NaviValuesToNaviObjects( diskNVs1 );

                        // With the minimum of 5, four disks fail here and five go on to the drive
                        // health checks.
                        if( diskEVs1.length < NUM_K1_DRIVES )
                        {
                            return false;
                        }

                        // Make sure none of the vault drives are faulted.
                        try
                        {
                        	// Same vault and database drive rule as the type 15 branch.
                        	for(int i=0; i<diskEVs1.length; i++)
                        	{
                        		boolean isVaultDrive =      diskEVs1[i].getPropertyByName("IsVaultDrive").getValue().getAsBool();

                        		if( isVaultDrive || diskEVs1[i].getPropertyByName("IsDatabaseDrive").getValue().getAsBool() )
                        		{
                        			if( diskEVs1[i].getPropertyByName("IsFaulted").getValue().getAsBool()
                        			    || diskEVs1[i].getPropertyByName("IsTransitioning").getValue().getAsBool()
                        			    || diskEVs1[i].getPropertyByName("IsEmpty").getValue().getAsBool()
                        			    || diskEVs1[i].getPropertyByName("NeedsFormat").getValue().getAsBool() )
                        			{
                        				return false;
                        			}
                        		}
                        	}
                        }
                        catch (Exception e) 
                        {
                            // As in the type 15 branch, a failed property read ends only this
                            // loop, and evaluation continues with the SP checks.
                            _logger.error(e.getMessage());
                            _logger.error("SubsystemHelperClass.hasHWToWriteCache (K1) Problem asking IsVaultDrive, IsDatabaseDrive" );
                        }                        
                        
                        String writeReadySPPropNames1[] = { "IsEmpty", "IsFaulted" };
                        INaviValue spNVs1[] = ev.associators("EV_HasSP", "", writeReadySPPropNames1);
                        INaviObject[] spEVs1 = CIMAPI.NaviValuesToNaviObjects( spNVs1 );

                        // Same two-SP minimum as the type 15 branch, followed by the per-SP
                        // present and not-faulted test.
                        if (spEVs1.length < 2)
                        {
                            return false;
                        }

                        for(int i=0; i<spEVs1.length; i++)
                        {
                            boolean isEmpty = spEVs1[i].getPropertyByName("IsEmpty").getValue().getAsBool();

                            if( isEmpty || spEVs1[i].getPropertyByName("IsFaulted").getValue().getAsBool())
                            {
                                return false;
                            }
                        }

                        // Check Power supplies on the K1
                        INaviValue powerSupplyNVs1 [] = k1EVs[0].associators("EV_HasPowerSupply", "", writeReadySPPropNames1);
                        // Power supplies are taken from the first K1 object, and any empty or
                        // faulted one returns false.
                        INaviObject[] powerSupplyEVs1 = CIMAPI.NaviValuesToNaviObjects( powerSupplyNVs1 );
                        for(int i=0; i<powerSupplyEVs1.length; i++)
                        {
                            boolean isEmpty = powerSupplyEVs1[i].getPropertyByName("IsEmpty").getValue().getAsBool();

                            if( isEmpty || powerSupplyEVs1[i].getPropertyByName("IsFaulted").getValue().getAsBool())
                            {
                                return false;
                            }
                        }

                        String batteryProperties1 [] = { "IsEmpty",
                                                        "IsFaulted",
                                                        "IsCharging"
                                                      };

                        // Batteries also come from the first K1 object, and the first usable one
                        // returns true.
                        INaviValue batteryNVs1 [] = k1EVs[0].associators("EV_HasBattery", "", batteryProperties1);
                        INaviObject[] batteryEVs1 = CIMAPI.NaviValuesToNaviObjects( batteryNVs1 );
                        //Verify that we have at least one usable battery
                        for (int batteryIndex = 0; batteryIndex < batteryEVs1.length; batteryIndex++)
                        {
							boolean isEmpty =    batteryEVs1[batteryIndex].getPropertyByName("IsEmpty").getValue().getAsBool();
							if (!isEmpty
							    && !batteryEVs1[batteryIndex].getPropertyByName("IsFaulted").getValue().getAsBool()
							    && !batteryEVs1[batteryIndex].getPropertyByName("IsCharging").getValue().getAsBool() )
							{
								//have one
								return true;
							}
                        }
                        // No usable battery on the K1 object, including none at all, gives false.
                        return false;
                    // Any other type is treated as having the needed hardware, without looking at
                    // its enclosures.
                    default:
                        return true;
                }
            }
        }
        catch (NaviAPIException ex)
        {
            // Covers failures in the association calls and in the SP, power supply, LCC and
            // battery reads, all of which sit outside the inner drive-loop catch.
            _logger.error("Exception SubsystemHelperClass::hasHWToWriteCache");
            return false;
        }
    }

    /**
     * Calls GetReadCacheHitRatio with index 0 on the given object. It returns the N/A text when
     * the result is -1 and otherwise the result's own text. For example, 87 gives "87" and -1
     * gives the N/A text.
     */
    public static String getReadCacheHitRatio(INaviObject ev)
    {
        if (null == ev)
        {
            return "";
        }
        
        Param index = new Param ("index", 0);
        Param params [] = {index};
        // executeMethod sits outside the try, so any exception it raises reaches the caller.
        INaviValue r = ev.executeMethod("GetReadCacheHitRatio", params, new ParamArrayList());
        int val;
        try
        {
            val = r.getAsInt();
        }
        catch (Exception ex)
        {
            // The fallback 0 only steers the code away from the N/A branch; the returned text
            // still comes from r.toString().
            val = 0;
        }
        
        if (val == -1)
        {
            return _rscMgr.getString("JNFX_STR_NA");
        }
        else
        {
            return r.toString();
        }
    }

    /**
     * Same pattern as getReadCacheHitRatio, using the remote GetWriteCacheHitRatio method: -1
     * becomes the N/A text, and any other value is returned as r's text.
     */
    public static String getWriteCacheHitRatio(INaviObject ev)
    {
        if (null == ev)
        {
            return "";
        }
        
        Param index = new Param ("index", 0);
        Param params [] = {index};
        INaviValue r = ev.executeMethod("GetWriteCacheHitRatio", params, new ParamArrayList());
        int val;
        try
        {
            val = r.getAsInt();
        }
        catch (Exception ex)
        {
            val = 0;
        }
        
        if (val == -1)
        {
            return _rscMgr.getString("JNFX_STR_NA");
        }
        else
        {
            return r.toString();
        }
    }

    /**
     * Unlike the hit ratio getters, there is no -1 check here, so whatever GetPercentDirtyPages
     * returns is passed on as text.
     */
    public static String getPercentDirtyPages(INaviObject ev)
    {
        if (null == ev)
        {
            return "";
        }

        Param index = new Param ("index", 0);
        Param params [] = {index};
        INaviValue r = ev.executeMethod("GetPercentDirtyPages", params, new ParamArrayList());
        return r.toString();
    }
    
    /**
     * Reads the dirty page count through the JEV_SPDevice wrapper with index 0. If that call
     * throws, the exception is logged and the result stays "0".
     */
    public static String getDirtyCachePageAmount(INaviObject ev)
    {
        if (null == ev)
        {
            return "";
        }

        // The factory call sits outside the try, so only failures from GetDirtyCachePageAmount are
        // absorbed.
        JEV_SPDevice spDevice = JEV_SPDeviceFactory.Create(ev);
        
        long val = 0;
        
        try
        {
            val = spDevice.GetDirtyCachePageAmount(0);
        }
        catch (Exception ex)
        {
            //Consume the exception
            _logger.error(ex.toString());            
        }
    
        return Long.toString(val);
    }

    /**
     * Computes unassigned pages as a whole percentage of write pages plus unassigned pages,
     * truncated by integer division. For example, 300 write pages and 100 unassigned pages give
     * 100*100/400, so "25".
     */
    public static String getPercentUnassignedPages(INaviObject ev)
    {
        try
        {
            if (null == ev)
            {
                return "";
            }

            Param index = new Param ("index", 0);
            Param params [] = {index};
            INaviValue nwpValue = ev.executeMethod("GetNumberOfWritePages", params, new ParamArrayList());
            int nwpNum = nwpValue.getAsInt();
            INaviValue nuaValue = ev.executeMethod("GetNumberOfUnassignedPages", params, new ParamArrayList());
            int nuaNum = nuaValue.getAsInt();
            // A zero total returns "0" rather than dividing by zero.
            if (((nwpNum + nuaNum) == 0))
            {
                return "0";
            }
            else
            {
                int denom = (nwpNum + nuaNum);
                // Multiplying by 100L makes the product a long, so nuaNum*100 cannot overflow int
                // before the division; the quotient is cast back to int.
                int percent = (int) ((nuaNum * 100L) / denom);
                return Integer.toString(percent);
            }
        }
        catch (NaviAPIException ex)
        {
            // An API failure returns "0", while a null object returns "".
            _logger.error("Exception SubsystemHelperClass::getPrecentUnassignedPages");
            return "0";
        }    
    }

    /**
     * Fills the caller's memoryData, which must be non-null because it is written before ev is
     * checked. Every field is first set to the N/A text, so any early return or failure leaves N/A
     * in each field not yet reached. Each SP's values are then filled in, keyed by DeviceSuffix 1
     * or 2.
     */
    public static void getMemoryData(INaviObject ev, SPPropertiesMemoryData memoryData)
    {
        try
        {
            memoryData.totalMemoryA = _rscMgr.getString("JNFX_STR_NA");
            memoryData.spUsageA = _rscMgr.getString("JNFX_STR_NA");
            memoryData.freeMemoryA = _rscMgr.getString("JNFX_STR_NA");
            memoryData.readCacheMemoryA = _rscMgr.getString("JNFX_STR_NA");
            memoryData.minReadCacheMemoryA = _rscMgr.getString("JNFX_STR_NA");
            
            memoryData.totalMemoryB = _rscMgr.getString("JNFX_STR_NA");
            memoryData.spUsageB = _rscMgr.getString("JNFX_STR_NA");
            memoryData.freeMemoryB = _rscMgr.getString("JNFX_STR_NA");
            memoryData.readCacheMemoryB = _rscMgr.getString("JNFX_STR_NA");
            memoryData.minReadCacheMemoryB = _rscMgr.getString("JNFX_STR_NA");
            
            memoryData.writeCacheMemory = _rscMgr.getString("JNFX_STR_NA");
            memoryData.raid3Memory = _rscMgr.getString("JNFX_STR_NA");

            // The null check comes after the defaults so that a null object still leaves every
            // field showing N/A.
            if (null == ev)
            {
                return;
            }

            // The refresh runs ahead of the availability and IsSPSupported checks that follow.
            ev.refreshProperties(null); 

            if (isUnavailable(ev))
    		{
    			return;
    		}
    		else if(!ev.getPropertyByName("IsSPSupported").getValue().getAsBool())
    		{
    			return;
    		}
            else
            {
                //Ev is subsystem.  Walk over all SPs and get the SP memory amount
                try
                {
                    // These four are the SP properties read per SP below; the cache sizes come
                    // from remote method calls instead.
                    String [] spAssociateSelectList = new String [] 
                                   {"DeviceSuffix", 
                                    "IsEmpty", 
                                    "TotalMemory", 
                                    "TotalUserMemory" };

                    INaviValue spNvs[] = ev.associators("EV_HasSP", "", spAssociateSelectList);
                    INaviObject[] spEvs = CIMAPI.NaviValuesToNaviObjects(spNvs);
                    for(int i=0; i<spEvs.length; i++)
                    {
                        int curSuffix = spEvs[i].getPropertyByName("DeviceSuffix").getValue().getAsInt();
                        // An empty SP slot gets "" rather than N/A, so the display can tell an
                        // empty slot from missing data. An SP with a suffix other than 1 or 2
                        // changes nothing.
                        if( spEvs[i].getPropertyByName("IsEmpty").getValue().getAsBool() == true)
                        {
                            if(curSuffix==1)
                            {
                                memoryData.totalMemoryA = "";
                                memoryData.spUsageA = "";
                                memoryData.freeMemoryA = "";
                                memoryData.readCacheMemoryA = "";
                                memoryData.minReadCacheMemoryA = "";
                            }
                            else if(curSuffix==2)
                            {
                                memoryData.totalMemoryB = "";
                                memoryData.spUsageB = "";
                                memoryData.freeMemoryB = "";
                                memoryData.readCacheMemoryB = "";
                                memoryData.minReadCacheMemoryB = "";
                            }
                        }
                        else
                        {
                            // For a non-empty SP, free memory is the total minus read cache, write
                            // cache, RAID3, SP usage and extended cache. For example, a total of
                            // 8192, read cache 1024, write cache 2048, RAID3 0, TotalUserMemory
                            // 7000 (so usage 1192) and extended cache 512 give
                            // 8192-1024-2048-0-1192-512 = 3416.
                            int spTotalMemory = spEvs[i].getPropertyByName("TotalMemory").getValue().getAsInt();
                            Param index = new Param ("index", 0);
                            Param params0 [] = {index};
                            INaviValue readCacheAmountNv = spEvs[i].executeMethod("GetReadCacheSize", params0, new ParamArrayList());
                            int rcAmount = readCacheAmountNv.getAsInt();
                            INaviValue minReadCacheAmountNv = spEvs[i].executeMethod("GetReadCacheMinSize", params0, new ParamArrayList());
                            // Only the minimum read cache goes through parseIntValue. Any other
                            // getAsInt failure jumps to the inner catch and stops the walk over
                            // the remaining SPs.
                            int minReadCacheAmount = parseIntValue(minReadCacheAmountNv);
                            INaviValue writeCacheAmountNv = spEvs[i].executeMethod("GetWriteCacheSize", params0, new ParamArrayList());
                            int wcAmount = writeCacheAmountNv.getAsInt();
                            memoryData.writeCacheMemory = Integer.toString(wcAmount);

                            INaviValue raid3AmountNv = spEvs[i].executeMethod("GetRaid3Size", params0, new ParamArrayList()); 
                            // The RAID3 amount is subtracted from free memory whether or not RAID3
                            // is supported; the flag only decides whether raid3Memory is shown.
                            int raid3Amount = raid3AmountNv.getAsInt();
                            if  (ev.getPropertyByName("IsRAID3Supported").getValue().getAsBool())
                            {
                                memoryData.raid3Memory = Integer.toString(raid3Amount);
                            }

                            int spMemoryUsage = spEvs[i].getPropertyByName("TotalUserMemory").getValue().getAsInt();
                            spMemoryUsage = spTotalMemory - spMemoryUsage; //We get total user memory, subtract it from SP Total Memory to get SP usage amount
                            INaviValue extendedCacheAmountNv = spEvs[i].executeMethod("GetExtendedSize", params0, new ParamArrayList());
                            int exCacheAmount = extendedCacheAmountNv.getAsInt();
                    

                            // The result can be negative if the parts add up to more than the
                            // total; no clamping is done.
                            int freeMemory = spTotalMemory - rcAmount - wcAmount - raid3Amount - spMemoryUsage - exCacheAmount;
                            //Save to storage
                            if(curSuffix==1)
                            {
                                memoryData.totalMemoryA = Integer.toString(spTotalMemory);
                                memoryData.spUsageA = Integer.toString(spMemoryUsage);
                                memoryData.freeMemoryA = Integer.toString(freeMemory);
                                memoryData.readCacheMemoryA = Integer.toString(rcAmount);
                                memoryData.minReadCacheMemoryA = Integer.toString(minReadCacheAmount);
                            }
                            else if(curSuffix==2)
                            {
                                memoryData.totalMemoryB = Integer.toString(spTotalMemory);
                                memoryData.spUsageB = Integer.toString(spMemoryUsage);
                                memoryData.freeMemoryB = Integer.toString(freeMemory);
                                memoryData.readCacheMemoryB = Integer.toString(rcAmount);
                                memoryData.minReadCacheMemoryB = Integer.toString(minReadCacheAmount);
                            }
                        }
                    }
                }
                catch (NaviAPIException ex)
                {
                    // A failure here leaves the fields already filled for earlier SPs, and N/A for
                    // the rest. The outer catch handles failures before the walk, such as reading
                    // IsSPSupported.
                    _logger.error("Exception SubsystemHelperClass::getMemoryData");
                }
            }
        }
        catch (NaviAPIException ex)
        {
            _logger.error("Exception SubsystemHelperClass::getMemoryData");
        }
    }

    /**
     * Returns 0 when getAsInt throws a NaviAPIException and logs the raw value, so one bad value
     * does not abort the caller.
     */
    private static int parseIntValue(INaviValue nv)
    {
        int val = 0;
        try
        {
            val = nv.getAsInt();
        }
        catch (NaviAPIException ex)
        {
            _logger.error("Exception SubsystemHelperClass::parseIntValue for: " + nv.getValue());
        }

        return val;
    }    
    
    /**
     * Looks up attached server 1 and falls back to server 2 only when server 1 comes back null or
     * its lookup throws. It reads ClassicCLIFilterEnabled from the first remote agent config of
     * the chosen server. If server 1 exists but has no config, server 2 is not tried and the
     * result stays false.
     */
    public static boolean getCLIPortFilterEnableState(JEV_SPSubsystem spub)
    {
        boolean state = false;
        JEV_AttachedServer attachedServer = null;
        
        if(spub != null)
        {
            try
            {
                // A thrown lookup leaves attachedServer null, which routes control to the server 2
                // branch below.
                attachedServer = spub.GetAttachedServer(1L);
            }
            catch(Exception e)
            {
                _logger.error("can't get attachedServer", "SubsystemHlperClass", "getCLIPortEnableState()");
            }
            if(attachedServer != null)
            {
                String[] attrs = { "ClassicCLIFilterEnabled" };
                try
                {
                    JEV_RemoteAgentConfigSA[] remoteAgentConfigs = attachedServer.EV_HasRemoteAgentConfig(attrs);
                    // A null or empty config array leaves state at false.
                    if((remoteAgentConfigs != null ) && (remoteAgentConfigs.length > 0))
                        state = remoteAgentConfigs[0].ClassicCLIFilterEnabled();            
                }
                catch(Exception k)
                {
                    _logger.error("can't get RemoteAgentConfigSA", "SubsystemHlperClass", "getCLIPortEnableState()");
                }
            }
            else
            {
                try
                {
                    // Same lookup with server 2. If it also yields nothing, the method returns
                    // false.
                    attachedServer = spub.GetAttachedServer(2L);
                }
                catch(Exception e)
                {
                    _logger.error("can't get attachedServer", "SubsystemHlperClass", "getCLIPortEnableState()");
                }
                if(attachedServer != null)
                {
                    String[] attrs = { "ClassicCLIFilterEnabled" };
                    try
                    {
                        JEV_RemoteAgentConfigSA[] remoteAgentConfigs = attachedServer.EV_HasRemoteAgentConfig(attrs);
                        if((remoteAgentConfigs != null ) && (remoteAgentConfigs.length > 0))
                            state = remoteAgentConfigs[0].ClassicCLIFilterEnabled();
                    }
                    catch(Exception k)
                    {
                        _logger.error("can't get RemoteAgentConfigSA", "SubsystemHlperClass", "getCLIPortEnableState()");
                    }
                }
            }
        }
        return state;
    }

    /**
     * Turns the IsGWCAEnabled flag into the enabled or disabled text. A null object, a missing
     * property or a read failure all give the disabled text, because getValueAsBool returns false
     * for each of them.
     */
    public String getGWCACacheState(INaviObject ev)
    {
        String unavailable = _rscMgr.getString("SP_STR_UNAVAILABLE");
        String cacheCBState;
        boolean isSet = this.getValueAsBool(ev, "IsGWCAEnabled");
        if(isSet)
            cacheCBState = _rscMgr.getString("SP_STR_ENABLE");
        else
            cacheCBState = _rscMgr.getString("SP_STR_DISABLED");
        return cacheCBState;
    }

    /**
     * Returns false for a null object, a missing property, a null value, or any exception while
     * converting the value to a boolean.
     */
    boolean getValueAsBool(INaviObject ev, String propName)
    {
        boolean bool = false;
        if(ev == null)
            return bool;
        INaviProperty naviProp = ev.getPropertyByName(propName);
        try
        {
            if((naviProp != null) && (naviProp.getValue() != null))
                bool = naviProp.getValue().getAsBool();
        }
        catch(Exception e)
        {
            _logger.error("Error in getting value of " +propName, "SpPropertiesUtility", "getValueAsBool()");
        }
        return bool;
    }
    
    /**
     * Uses the same server 1 then server 2 selection as getCLIPortFilterEnableState, then calls
     * EnableClassicCLIFilterMode on the first remote agent config. It returns that call's
     * JEV_MultiError, or null when no server or config is found or something throws. Keep the two
     * methods' selection logic in step.
     */
    public static JEV_MultiError enableClassicCLIFilter(JEV_SPSubsystem spub, boolean isFilterSet)
    {
        JEV_MultiError returnVal = null;
        JEV_AttachedServer attachedServer = null;
        if(spub != null)
        {
            try
            {
                attachedServer = spub.GetAttachedServer(1L);
            }
            catch(Exception e)
            {
                _logger.error("can't get attachedServer", "SubsystemHlperClass", "enableClassicCLIFilter()");
            }
            if(attachedServer != null)
            {
                String[] attrs = { "ClassicCLIFilterEnabled" };
                try
                {
                    // Only the first config is changed, matching the one that
                    // getCLIPortFilterEnableState reads.
                    JEV_RemoteAgentConfigSA[] remoteAgentConfigs = attachedServer.EV_HasRemoteAgentConfig(attrs);
                    if((remoteAgentConfigs != null) && (remoteAgentConfigs.length > 0))
                        returnVal = remoteAgentConfigs[0].EnableClassicCLIFilterMode(isFilterSet);
                }
                catch(Exception e)
                {
                    _logger.error("can't get RemoteAgentConfigSA", "SubsystemHlperClass", "enableClassicCLIFilter()");
                }
            }
            else
            {
                try
                {
                    attachedServer = spub.GetAttachedServer(2L);
                }
                catch(Exception p)
                {
                    _logger.error("can't get attachedServer", "SubsystemHlperClass", "enableClassicCLIFilter()");
                }
                if(attachedServer != null)
                {
                    String[] attrs = { "ClassicCLIFilterEnabled" };
                    try
                    {
                        JEV_RemoteAgentConfigSA[] remoteAgentConfigs = attachedServer.EV_HasRemoteAgentConfig(attrs);
                        if((remoteAgentConfigs != null ) && (remoteAgentConfigs.length > 0))
                            returnVal = remoteAgentConfigs[0].EnableClassicCLIFilterMode(isFilterSet);
                    }
                    catch(Exception e)
                    {
                        _logger.error("can't get RemoteAgentConfigSA", "SubsystemHlperClass", "enableClassicCLIFilter()");
                    }
                }
            }
        }
        return returnVal;
    }

    /**
     * Lists the software packages associated with cmic. serverEV is used only for the version
     * check that decides whether the Generation property is requested. Any exception is logged and
     * yields null, so callers must handle null as well as an empty array.
     */
    public static INaviObject[] getSoftwarePackages(INaviObject cmic, INaviObject serverEV)
    {
        INaviObject[] result = null;

        try
        {
            INaviValue[] packageNVs = null;
            // At 6.3.0 or later the list has eight property names; older versions get the same
            // list without Generation.
            if( _versionManager.IsCimomAtLeastVersion(serverEV, "6.3.0") )
            {
                // The "Generation" property is only requested from CIMOM 6.3.0 onward
                String[] packagePropertyNames = {
                    "IsHidden",
                    "Name",
                    "Revision",
                    "Generation",
                    "IsActive",
                    "IsCommitRequired",
                    "IsRevertAvailable",
                    "IsUninstallable"
                };
                
                packageNVs = cmic.associators(
                    "EV_HasSoftwarePackage",
                    "",
                    packagePropertyNames
                );
            }
            else
            {
                    // Same association as the newer branch, with one property name fewer.
                    String[] packagePropertyNames = {
                        "IsHidden",
                        "Name",
                        "Revision",
                        "IsActive",
                        "IsCommitRequired",
                        "IsRevertAvailable",
                        "IsUninstallable"
                    };
                    
                    packageNVs = cmic.associators(
                        "EV_HasSoftwarePackage",
                        "",
                        packagePropertyNames
                    );
            }
            
            // Skipped when associators throws, leaving result null.
            result = CIMAPI.NaviValuesToNaviObjects(packageNVs);
        }
        catch (Exception ex)
        {
            _logger.error("Exception SubsystemHelperClass::getSoftwarePackages");
        }
        
        return result;
    }
    
    /**
     * Returns true only when the version gate passes, a subsystem can be resolved, it is a
     * JEV_SubsystemAuto, and its IsMCRSupported call returns true. The scope may be null (the
     * currently selected subsystem is used), an INaviObject (wrapped through the factory) or a
     * JEV_Subsystem. Any other type leaves the subsystem null and gives false.
     */
    public static boolean isMCRActivated(Object scope)
    {
        boolean MCRActivated = false;
        JEV_Subsystem subsystem = null;
        
        // The version check receives the scope exactly as passed in, including null.
        if(_versionManager.IsCimomAtLeastRockiesVersion(scope))
        { 
            if(scope == null)
            {
                INaviObject selectSystemScope = NaviScope.getSelectedSubsystemScope();
                
                // With no subsystem selected, subsystem stays null and the result is false.
                if(selectSystemScope != null)
                {
                    subsystem = JEV_SubsystemFactory.Create(selectSystemScope);
                }
            }
            else
            {
                if(scope instanceof INaviObject)
                {
                    subsystem = JEV_SubsystemFactory.Create((INaviObject)scope);
                }
                else if(scope instanceof JEV_Subsystem)
                {
                    subsystem = (JEV_Subsystem)scope;
                }
            
            }
            
            // instanceof is false for null, so an unresolved subsystem skips the call and returns
            // false.
            if(subsystem instanceof JEV_SubsystemAuto)
            {
                try
                {
                    if(subsystem.IsMCRSupported())
                    {
                        MCRActivated = true;
                    }
                }
                catch(Exception exp)
                {
                    // A failed IsMCRSupported call is logged and leaves the result false.
                    _logger.error("Exception detected obtaining property IsMCRSupported", "SubsystemHlperClass", "isMCRActivated()");
                }
            }
        }
        
        return MCRActivated;
    }
    
    /**
    * checks if BASE needs commit
    * 
    * @param subsystem subsystem whose base feature packages are checked
    */    
    public static boolean baseNeedCommit(JEV_SPSubsystem subsystem)
    {
    	// Fetches the feature with FeatureID 8 and walks its software packages, returning true as
    	// soon as one package is both active and marked as needing a commit. Every property and
    	// value is null-checked, and any exception is logged and gives false. The executeMethod
    	// call sits outside the try, so its failures reach the caller.
    	Param param = new Param ("FeatureID", 8);
		Param params [] = {param};
    	INaviValue nv = subsystem.getNaviObject().executeMethod("GetFeatureByID", params, new ParamArrayList());
    	
		try
		{
			if (null != nv)
			{				
				INaviObject ev = null;
				ev = nv.getAsObject();
								
				if (ev != null)
				{
					boolean	isActive = false;
					boolean	isNeedsCommit = false;
					
					INaviValue nvs[] = ev.associators("EV_HasSoftwarePackage", "", new String[] {
						"IsActive",
						"IsCommitRequired"});
					INaviObject[] evs = CIMAPI.NaviValuesToNaviObjects(nvs);
					
					// Inactive packages are skipped without reading IsCommitRequired. For example,
					// an inactive package that needs a commit does not count, but an active one
					// does.
					for (int i = 0; i < evs.length; ++i)
					{
						INaviValue valActive = null;
						INaviValue valNeedsCommit = null;
						
						INaviProperty pActive = evs[i].getPropertyByName("IsActive");
						if (pActive != null)
						{
							valActive = pActive.getValue();
							if (valActive != null)
							{
								isActive = valActive.getAsBool();
								if (isActive)
								{
									INaviProperty pNeedsCommit = evs[i].getPropertyByName("IsCommitRequired");
									if (pNeedsCommit != null)
									{
										valNeedsCommit = pNeedsCommit.getValue();
										if (valNeedsCommit != null)
										{
											isNeedsCommit = valNeedsCommit.getAsBool();
											if(isNeedsCommit)
												return true ;
										}
									}
								}
							}
						}
						
					}				
				}
			}
		}
		catch (Exception e)
		{
			_logger.log(FxCoreLevel.ERROR,"error determining if base needs commit",e);
		}
		return false;
    }

    /**
    * Checks if Block OE needs commit
    * 
    * @param subsystem subsystem whose base feature packages are checked
    */
    public static boolean blockOENeedCommit(JEV_SPSubsystem subsystem)
    {
        // Same feature lookup and walk as baseNeedCommit, except that a package counts only when
        // its Name matches the fixed package name ignoring case; all other packages are ignored
        // even if active and needing a commit.
        Param param = new Param ("FeatureID", 8);
        Param params [] = {param};
        INaviValue nv = subsystem.getNaviObject().executeMethod("GetFeatureByID", params, new ParamArrayList());
        
        try
        {
            if (null != nv)
            {               
                INaviObject ev = null;
                ev = nv.getAsObject();
                                
                if (ev != null)
                {
                    boolean isActive = false;
                    boolean isNeedsCommit = false;
                    boolean isBaseOEPackage = false;
                    
                    // Name is requested as well, because it is the first filter applied in the
                    // loop below.
                    INaviValue nvs[] = ev.associators("EV_HasSoftwarePackage", "", new String[] {
                        "Name",
                        "IsActive",
                        "IsCommitRequired"});
                    INaviObject[] evs = CIMAPI.NaviValuesToNaviObjects(nvs);
                    
                    for (int i = 0; i < evs.length; ++i)
                    {
                        INaviValue valNames = null;
                        INaviValue valActive = null;
                        INaviValue valNeedsCommit = null;

                        //First check: is this a VNX Block OE?
                        INaviProperty PNames = evs[i].getPropertyByName("Name");
                        if(null != PNames )
                        {
                            valNames = PNames.getValue();
                            if(null != valNames )
                            {
                                // Calling equalsIgnoreCase on the literal means a null string from
                                // getAsString simply gives false. The match ignores case, so a
                                // lower-case package name still counts.
                                isBaseOEPackage = "VNX-Block-Operating-Environment".equalsIgnoreCase(valNames.getAsString());
                                if(isBaseOEPackage)
                                {
                                	INaviProperty pActive = evs[i].getPropertyByName("IsActive");
                                    if (pActive != null)
                                    {
                                        valActive = pActive.getValue();
                                        if (valActive != null)
                                        {
                                            isActive = valActive.getAsBool();
                                            if (isActive)
                                            {
                                                INaviProperty pNeedsCommit = evs[i].getPropertyByName("IsCommitRequired");
                                                if (pNeedsCommit != null)
                                                {
                                                    valNeedsCommit = pNeedsCommit.getValue();
                                                    if (valNeedsCommit != null)
                                                    {
                                                        isNeedsCommit = valNeedsCommit.getAsBool();
                                                        // Returns on the first matching package; if none
                                                        // matches, the method falls through to false.
                                                        if(isNeedsCommit)
                                                            return true ;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }               
                }
            }
        }
        catch (Exception e)
        {
            _logger.log(FxCoreLevel.ERROR,"error determining if VNX Block OE needs commit",e);
        }
        return false;
    }
}
