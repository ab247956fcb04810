/*
 * Wraps one RAID group object and its subsystem object, both taken from a dialog, and turns their
 * management-API properties into display strings, counts and flags for that dialog. Reads go
 * through the package-private getValueAs* helpers, which catch failures and return -1, false or
 * null, so most getters hand back sentinels instead of throwing. Disks, partitions, cabinets and
 * the PSM check are fetched once and cached in fields guarded by populated flags. getDisks and
 * getPartitions can be forced to refetch; the cabinet and PSM caches are never reset. Actions such
 * as expand, defragment and change are sent as executeMethod calls on the RAID group object, and
 * hot spare lookups query a LUN first and then the subsystem for the faulted disk.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Device;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.JNfxLog;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Vector;

/**
 * Each instance is bound to the single RAID group and subsystem given to its constructor, and its
 * caches belong to that pair, so working on another group needs a new instance.
 */
public class RaidGroupUtil
{
    /**
     * Property name arrays passed to associators calls, so that only these properties are fetched
     * with each associated object. The getters that read associator results use names from the
     * matching list, so a property added to a getter must also be added here.
     */
    public static class PropertyList
    {
        public static final String[] RGPropertyList      = new String[]{};
        public static final String[] SubSystemPropertyList = new String[]{
                "SubsystemType", "Name", "Id", "IsRaid3OnNTSupported", "IsNonHA", "NaviSubsystemType",
        };
        /**
         * Requested by populateCabinets; getCabinetInfo and getAvailableDisks read Name and
         * EnclosureID from the results.
         */
        public static final String[] CabinetPropertyList = new String[]{
                "Name", "EnclosureID", "CurrentDriveTypes",
        };
        /**
         * Used for disks reached through cabinets in getAvailableDisks and
         * getNumberOfBindableDisks, and for the group's own disks in getDisks when the CIMOM is
         * older than 6.4.0. Every flag those methods test (IsBound, Capacity, RAIDGroupID,
         * IsDatabaseDrive, IsVaultDrive, the state flags) is in this list.
         */
        public static final String[] DiskPropertyList    = new String[]{
                "Name", "Capacity", "IsFaulted", "IsRemoved", "IsEmpty", "IsBound", "IsTransitioning", "RAIDGroupID",
                "IsHotSpareActive", "IsVaultDrive", "PrefixAsString", "SuffixAsString", "DiskState", "IsDatabaseDrive",
                "NumberOfPublicPartitions", "PrefixAsInteger", "SuffixAsInteger", "IsExpanding", "Product",
        };
        /**
         * Requested by getLunObj; the hot spare methods read RAIDType from LUN objects.
         */
        public static final String[] LUNPropertyList     = new String[]{
                "Name", "LUNNumber", "IsTransitioning", "RAIDGroupID", "IsHotSpareActive", "RAIDType", "DriveType", "DriveTypeList",
        };
        /**
         * Holds every name in DiskPropertyList plus DriveType and the power-saving fields;
         * getDisks picks it from CIMOM 6.4.0 on.
         */
        public static final String[] DiskPropertyList64  = new String[]{
                "Name", "Capacity", "IsFaulted", "IsRemoved", "IsEmpty", "IsBound", "IsTransitioning", "RAIDGroupID",
                "IsHotSpareActive", "IsVaultDrive", "PrefixAsString", "SuffixAsString", "DiskState", "IsDatabaseDrive",
                "NumberOfPublicPartitions", "PrefixAsInteger", "SuffixAsInteger", "IsExpanding", "DriveType", "Product", "IsHWSpinDownQualified",
                "IsHWSpinDownCapable", "PowerSavingState"
        };
        /**
         * Read back by getPartitionOffset, getPartitionSize and getPartitionLUNNumber on the
         * objects returned by getPartitions.
         */
        public static final String[] PartitionPropertyList = new String[]{
                "Offset", "Size", "LUNNumber",
        };
    }

    /**
     * Set once in the constructor and never reassigned; every RG getter, action and version check
     * reads from this object.
     */
    private INaviObject _rgObj;
    /**
     * Subsystem of the group; used for the PSM check, cabinet lookups, device lookups by
     * description and the subsystem name.
     */
    private INaviObject _ObjSubSystem;
    /**
     * Source of every localized label and format pattern used below, so the resource keys must
     * exist in whichever bundle it was built from.
     */
    private JNfxResourceManager _rscMgr;
    /**
     * Stays null until getRgTypeAndIconAsString has run.
     */
    private String _raidType;
    /**
     * Stored as doubles so that a block count times this value is computed in floating point.
     * Example: 2097152 blocks * 512 / (1024*1024*1024) = 1.0, shown as 1.000 GB.
     */
    private static double BYTES_PER_BLOCK = 512;
    private static double KILOBYTE = 1024;
    /**
     * The two patterns differ only in the integer part: raidFormat shows 0.5 as ".500" with no
     * leading zero, while lunFormat shows it as "0.500". Both round to three decimals.
     */
    private DecimalFormat raidFormat = new DecimalFormat("#####.000");
    private DecimalFormat lunFormat = new DecimalFormat("####0.000");
    /**
     * Cached answer of _populatePSM; it means something only once _isPSMPopulated is true.
     */
    private boolean _isPSMValue = false;

    /**
     * Filled by populateCabinets. A null here is reported as null by getCabinetInfo and
     * getAvailableDisks and as -1 by getNumberOfBindableDisks.
     */
    private INaviObject _cabinetObjs[] = null;
    private INaviObject _diskObjs[] = null;
    private INaviObject _partitionObjs[];
    /**
     * Each flag records that its cache was filled. The flag is set even when the fetch gave null,
     * so an empty result is kept until the cache is forced or the instance is replaced.
     */
    private boolean _isPSMPopulated = false;
    private boolean _isDiskPopulated = false;
    private boolean _isPartitionPopulated = false;
    private boolean _isCabinetPopulated = false;
    /**
     * Shared singleton behind every minimum-CIMOM-version gate in this class.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    // Values of the RAID Group state bitmap.

    //Publicly accessible values
    public static final int EV_RAID_GROUP_STATE_INVALID = 0x00;
    /**
     * Single-bit flags of the StateBitmap property returned by getRgStateInfo; test them with a
     * bitwise AND. Example: a bitmap of 0x24 means EXPANDING (0x04) and BUSY (0x20) together.
     */
    public static final int EV_RAID_GROUP_STATE_EXPLICIT_REMOVE = 0x01;
    public static final int EV_RAID_GROUP_STATE_VALID_LUNS = 0x02;
    public static final int EV_RAID_GROUP_STATE_EXPANDING = 0x04;
    public static final int EV_RAID_GROUP_STATE_DEFRAG = 0x08;
    public static final int EV_RAID_GROUP_STATE_HALTED = 0x10;
    public static final int EV_RAID_GROUP_STATE_BUSY = 0x20;
    private IFxCoreLogger _logger;

    /**
     * Reads the dialog's RAID group, subsystem and resource manager fields directly, so the dialog
     * must have set them before this runs, and labels come from the dialog's own bundle.
     */
    public RaidGroupUtil( RaidGroupPropertiesDialog rgpDialog )
    {
        _logger = FxCoreLogManager.getInstance().getCoreLogger( getClass().getName() );
        _rgObj = rgpDialog._raidGrpObj;
        _ObjSubSystem = rgpDialog._objectSubSystem;
        _rscMgr = rgpDialog._rscMgr;
    }

    /**
     * Unlike the other constructor, this one builds its own resource manager on the "RGProperties"
     * bundle, so every label key used here must be present there.
     */
    public RaidGroupUtil( RaidGroupPowerSavingsDialog rgpDialog )
    {
        _logger = FxCoreLogManager.getInstance().getCoreLogger( getClass().getName() );
        _rgObj = rgpDialog._raidGrpObj;
        _ObjSubSystem = rgpDialog._objectSubSystem;
        _rscMgr = new JNfxResourceManager( "RGProperties" );
    }

    /**
     * Leaves _isPSMValue false unless the subsystem type is 183 and the ReservedRaidGroupId of the
     * first EV_HasPSM associator equals this group's RAIDGroupID. Example: reserved id 0 and group
     * id 0 gives true; reserved id 0 and group id 3 leaves false.
     */
    private void _populatePSM()
    {
        int subSysType = getValueAsInt( _ObjSubSystem, "SubsystemType" );

        if( subSysType == 183 )
        {
            // Only the reserved group id is requested with the associated object, because that is
            // the only property compared below.
            INaviValue[] dbObjArrays =  _ObjSubSystem.associators( "EV_HasPSM", "", new String[]{"ReservedRaidGroupId"} );
            INaviObject[] dbObjs = CIMAPI.NaviValuesToNaviObjects( dbObjArrays );

            // A null conversion result leaves the answer false; only the first associated object
            // is consulted after that.
            if( null == dbObjs ) return;

            INaviObject dbObj = dbObjs[0];

            if( null == dbObj ) return;

            int reservedRgId = getValueAsInt( dbObj, "ReservedRaidGroupId" );
            int rgID = getValueAsInt( _rgObj, "RAIDGroupID" );

            if( reservedRgId == rgID )
            {
                _isPSMValue = true;
            }
        }
    }

    /**
     * Computes the PSM answer on first use and reuses it after that. The flag is set even when
     * _populatePSM returned early, so a failed lookup is not retried for the life of this
     * instance.
     */
    private boolean _isPSM()
    {
        if( !_isPSMPopulated )
        {
            _populatePSM();
            _isPSMPopulated = true;
        }

        return _isPSMValue;
    }

    /**
     * On a PSM subsystem only cabinets of class EV_DPECabinet are fetched; otherwise the empty
     * class filter returns every EV_HasCabinet associator. Calling this directly refetches but
     * does not set _isCabinetPopulated; the cabinet getters set that flag themselves.
     */
    public void populateCabinets()
    {
        if( _isPSM() )
        {
            _cabinetObjs = CIMAPI.NaviValuesToNaviObjects( _ObjSubSystem.associators( "EV_HasCabinet",
                                                                                      "EV_DPECabinet",
                                                                                      RaidGroupUtil.PropertyList.CabinetPropertyList ) );
        }

        else
        {
            _cabinetObjs = CIMAPI.NaviValuesToNaviObjects( _ObjSubSystem.associators( "EV_HasCabinet",
                                                                                      "",
                                                                                      RaidGroupUtil.PropertyList.CabinetPropertyList ) );
        }
    }

    /**
     * Returns the cached disks of this group unless bForce is true or nothing has been fetched
     * yet. The result can be null, and a null result is also cached until the next forced call.
     */
    public INaviObject[] getDisks( boolean bForce )
    {
        if( bForce )
        {
            _isDiskPopulated = false;
        }

        if( !_isDiskPopulated )
        {
            INaviValue[] dbObjArrays = null;

            // Use the extended disk property list from CIMOM version 6.4.0 on
            if ( _versionManager.IsCimomAtLeastVersion(_rgObj,"6.4.0") )
            {                
                dbObjArrays =  _rgObj.associators( "EV_HasDisk",
                                                                           "",
                                                                           RaidGroupUtil.PropertyList.DiskPropertyList64 );
            }
            else 
            {
                dbObjArrays =  _rgObj.associators( "EV_HasDisk",
                                                                           "",
                                                                           RaidGroupUtil.PropertyList.DiskPropertyList );
            }
            // The flag is set after conversion whatever the result, so later unforced calls return
            // this same array or null without another round trip.
            _diskObjs = CIMAPI.NaviValuesToNaviObjects( dbObjArrays );
            _isDiskPopulated = true;
        }

        return _diskObjs;
    }

    /**
     * Same caching rule as getDisks: bForce clears the flag, and otherwise the first fetched
     * array, possibly null, is returned again.
     */
    public INaviObject[] getPartitions( boolean bForce )
    {
        if( bForce )
        {
            _isPartitionPopulated = false;
        }

        if( !_isPartitionPopulated )
        {
            _partitionObjs = CIMAPI.NaviValuesToNaviObjects(
                    _rgObj.associators( "EV_HasRAIDGroupPartition",
                                        "",
                                        RaidGroupUtil.PropertyList.PartitionPropertyList ) );
            _isPartitionPopulated = true;
        }

        return _partitionObjs;
    }

    /*
     *  Methods to access information about the underlying RG object on the CIMOM
     */

    /**
     * Used to get the raw RaidGroup Object for use in garnering other information about the RG
     *
     * @return INaviObject of the RG that this class represents
     */
    public INaviObject getRg()
    {
        return _rgObj;
    }

    /**
     * Used to get the raw RaidGroup Id for use in garnering other information about the RG
     *
     * @return Raidgroup id of the RG that this class represents
     */
    public String getRgID()
    {
        // A missing or unreadable RAIDGroupID comes back from getValueAsInt as -1 and is returned
        // as the string "-1".
        return Integer.toString( getValueAsInt( _rgObj, "RAIDGroupID" ) );
    }

    /**
     * Used to get the RAID type of the RG
     *
     * @return int RAID type of the Raid Group
     */
    public int getRgType()
    {
        // Reads the RAIDType property, the same code that getRgTypeAndIconAsString switches on and
        // that getPartitionIsBound passes to IsBound.
        return getValueAsInt( _rgObj, "RAIDType" );
    }

    /**
     * Goes through the wrapper factory rather than the getDisks cache, asks only for BusID and
     * DeviceSuffix, and fetches again on every call.
     */
    public JEV_DiskDevice[] getDisksFromRG()
    {
        JEV_DiskDevice[] disks = JEV_RAIDGroupFactory.Create( _rgObj ).EV_HasDisk( new String[]{ "BusID", "DeviceSuffix" } );
        return disks;
    }

    /**
     * Used to get the int identifying the RAID type from the RG
     *
     * @return int RG RAID type of the Raid Group
     */
    public int getRgRaidType()
    {
        // RGRaidType is a separate property from RAIDType; getDefragBtnStatus and isRGExpandable
        // use this one, and getCapacityAsIfBoundAsUInt64 reads it again after a refresh.
        return getValueAsInt( _rgObj, "RGRaidType" );
    }

    /**
     * Used to get the String identifying the RAID type, as set by getRgTypeAndIconAsString
     *
     * @return String RaidType of the Raid Group
     */
    public String getRgTypeAsString()
    {
        // Returns null until getRgTypeAndIconAsString has run, and null after it if the type code
        // matched no case there.
        return _raidType;
    }

    /**
     * Used to get the int identifying the Raid Group capacity
     *
     * @return String Raid Group capacity as string
     */
    public String getRgTotCapacity()
    {
        // LogicalCapacity is a block count turned into gigabytes. Example: 4194304 blocks * 512 /
        // 1073741824 = 2.0, returned as "2.000" followed by the localized GB label. A missing
        // property reads as -1, which gives a tiny negative number instead of an error.
        String raidstring = null;
        long raidgroupCapcity = getValueAsUInt64( _rgObj, "LogicalCapacity" );
        // Logicalcapacity is in Block Counts; Need to multiply by 512, then divide by 1024^3 to convert to Gigabytes
        double dReturnedCapacity = ( raidgroupCapcity * BYTES_PER_BLOCK / ( KILOBYTE * KILOBYTE * KILOBYTE ) );
        raidstring = raidFormat.format( dReturnedCapacity );

        if( null != raidstring )
        {
            // The localized unit label is appended after one space.
            raidstring += " " + _rscMgr.getString( "RG_STR_CAPACITY_GB_FORMAT" );
        }

        return raidstring;
    }

    /**
     * Used to get the int identifying the Raid Group free capacity
     *
     * @return String Raid Group free capacity as string
     */
    public String getRgFreeCapacity()
    {
        // Same conversion as getRgTotCapacity, applied to RGFreeSpace. Example: 1048576 free
        // blocks gives 0.5, shown as ".500" because raidFormat has no required integer digit.
        String raidstring = null;
        long freeCapacity = getValueAsUInt64( _rgObj, "RGFreeSpace" );
        // Free capacity is in Block Counts; Need to multiply by 512, then divide by 1024^3 to convert to Gigabytes
        double dReturnedCapacity = freeCapacity * BYTES_PER_BLOCK / ( KILOBYTE * KILOBYTE * KILOBYTE );
        raidstring = raidFormat.format( dReturnedCapacity );

        if( null != raidstring )
        {
            raidstring += " " + _rscMgr.getString( "RG_STR_CAPACITY_GB_FORMAT" );
        }

        return raidstring;
    }

    /**
     * Used to get the int identifying the Raid Group Largest segment
     *
     * @return String Raid Group largest segement size as string
     */
    public String getRgLargestSeg()
    {
        // Same block-to-gigabyte conversion, applied to LargestUnboundSegmentSize, which is the
        // largest contiguous free segment as reported by the group.
        String raidstring = null;
        long largestSegment = getValueAsUInt64( _rgObj, "LargestUnboundSegmentSize" );
        // Segment size is in Block Counts; Need to multiply by 512, then divide by 1024^3 to convert to Gigabytes
        double dReturnedCapacity = ( largestSegment * BYTES_PER_BLOCK / ( KILOBYTE * KILOBYTE * KILOBYTE ) );
        raidstring = raidFormat.format( dReturnedCapacity );

        if( null != raidstring )
        {
            raidstring += " " + _rscMgr.getString( "RG_STR_CAPACITY_GB_FORMAT" );
        }

        return raidstring;
    }

    /**
     * Used to get the int identifying the Raid Group capacity in Bytes
     *
     * @return String Raid Group capacity as string
     */
    public String getRgTotCapacityInBytes()
    {
        // Byte form of the total capacity, wrapped in parentheses for display next to the GB
        // string. Example: 4194304 blocks gives 2147483648 bytes, shown as "(2,147,483,648 " plus
        // the bytes label and ")" in a locale that groups with commas.
        String raidstring = "(";
        long raidgroupCapcity = getValueAsUInt64( _rgObj, "LogicalCapacity" );
        // Logicalcapacity is in Block Counts; Need to multiply by 512 to convert to bytes
        long lReturnedCapacity = ( long ) ( raidgroupCapcity * BYTES_PER_BLOCK );
        // This local shadows the raidFormat field, so the byte figure uses default-locale digit
        // grouping with no fixed decimals.
        NumberFormat raidFormat = NumberFormat.getInstance();
        raidstring += raidFormat.format( lReturnedCapacity );

        if( null != raidstring )
        {
            raidstring += " " + _rscMgr.getString( "RG_STR_CAPACITY_BYTES_FORMAT" ) + ")";
        }

        return raidstring;
    }

    /**
     * Used to get the int identifying the Raid Group free capacity In Bytes
     *
     * @return String Raid Group free capacity as string
     */
    public String getRgFreeCapacityInBytes()
    {
        // Same byte formatting as getRgTotCapacityInBytes, applied to RGFreeSpace.
        String raidstring = "(";
        long freeCapacity = getValueAsUInt64( _rgObj, "RGFreeSpace" );
        // Free capacity is in Block Counts; Need to multiply by 512 to convert to bytes
        long lReturnedCapacity = ( long ) ( freeCapacity * BYTES_PER_BLOCK );
        NumberFormat raidFormat = NumberFormat.getInstance();
        raidstring += raidFormat.format( lReturnedCapacity );

        if( null != raidstring )
        {
            raidstring += " " + _rscMgr.getString( "RG_STR_CAPACITY_BYTES_FORMAT" ) + ")";
        }

        return raidstring;
    }

    /**
     * Used to get the int identifying the Raid Group Largest segment In Bytes
     *
     * @return String Raid Group largest segement size as string
     */
    public String getRgLargestSegInBytes()
    {
        // Same byte formatting as getRgTotCapacityInBytes, applied to LargestUnboundSegmentSize.
        String raidstring = "(";
        long largestSegment = getValueAsUInt64( _rgObj, "LargestUnboundSegmentSize" );
        // Segment size is in Block Counts; Need to multiply by 512 to convert to bytes
        long lReturnedCapacity = ( long ) ( largestSegment * BYTES_PER_BLOCK );
        NumberFormat raidFormat = NumberFormat.getInstance();
        raidstring += raidFormat.format( lReturnedCapacity );

        if( null != raidstring )
        {
            raidstring += " " + _rscMgr.getString( "RG_STR_CAPACITY_BYTES_FORMAT" ) + ")";
        }

        return raidstring;
    }

    /**
     * Used to get the capacity of the raid group as if bound
     *
     * @return String Raid Group capacity as string
     */
    public String getCapacityAsIfBound()
    {
        // The block count comes from the GetCapacityAsIfBound method call rather than a property.
        // That helper returns 0 on any failure, which raidFormat shows as ".000" followed by the
        // GB label.
        String sCapacity = null;
        long capacity = getCapacityAsIfBoundAsUInt64( _rgObj );
        double dReturnedCapacity = ( capacity * BYTES_PER_BLOCK / ( KILOBYTE * KILOBYTE * KILOBYTE ) );
        sCapacity = raidFormat.format( dReturnedCapacity );

        if( null != sCapacity )
        {
            sCapacity += " " + _rscMgr.getString( "RG_STR_CAPACITY_GB_FORMAT" );
        }

        return sCapacity;
    }

    /**
     * Used to get the string identifying the Raid Group capacity as if bound, in bytes
     *
     * @return String Raid Group capacity as string
     */
    public String getCapacityAsIfBoundInBytes()
    {
        // Byte form of the as-if-bound capacity in parentheses; a failed lookup shows as "(0 "
        // plus the bytes label and ")".
        String sCapacity = "(";
        long capacity = getCapacityAsIfBoundAsUInt64( _rgObj );
        long lReturnedCapacity = ( long ) ( capacity * BYTES_PER_BLOCK );
        NumberFormat raidFormat = NumberFormat.getInstance();
        sCapacity += raidFormat.format( lReturnedCapacity );

        if( null != sCapacity )
        {
            sCapacity += " " + _rscMgr.getString( "RG_STR_CAPACITY_BYTES_FORMAT" ) + ")";
        }

        return sCapacity;
    }


    /**
     * Reads the property directly instead of through getValueAsBool so that a failure is logged
     * through JNfxLog; a missing property or value ends in the catch and the method returns false.
     */
    public boolean getRgUserDefinedPowerSavings()
    {
        boolean isPowerSavingsEnabled = false;

        try
        {
            isPowerSavingsEnabled = _rgObj.getPropertyByName( "RGUserDefinedPowerSaving" ).getValue().getAsBool();
        }
        catch( Exception e )
        {
            JNfxLog.ERROR( "Exception detected obtaining property RGUserDefinedPowerSaving in class EV_RAIDGroup", "EV_RAIDGroup" );
        }

        return isPowerSavingsEnabled;
    }

    /**
     * Same pattern as getRgUserDefinedPowerSavings for the hardware eligibility flag: any failure
     * is logged and reported as false.
     */
    public boolean getDisksPowerSavingCapable()
    {
        boolean isPowerSavingsCapable = false;

        try
        {
            isPowerSavingsCapable = _rgObj.getPropertyByName( "IsRGHardwarePowerSavingEligible" ).getValue().getAsBool();
        }
        catch( Exception e )
        {
            JNfxLog.ERROR( "Exception detected obtaining property IsRGHardwarePowerSavingEligible in class EV_RAIDGroup", "EV_RAIDGroup" );
        }

        return isPowerSavingsCapable;
    }

    /**
     * Gives the eligibility flag as localized display text from the RAID group wrapper, instead of
     * the boolean that getDisksPowerSavingCapable returns.
     */
    public String getDisksPowerSavingCapableText()
    {
        return JEV_RAIDGroupFactory.Create( _rgObj ).getLocalizedPropertyValue( "IsRGHardwarePowerSavingEligible", false ); 

    }
    /**
     * Used to tell if the Raid Group is marked for removal
     *
     * @return boolean
     */
    public boolean getRgIsWillBeRemoved()
    {
        // A missing property reads as false through getValueAsBool, so the group then appears not
        // marked for removal.
        return getValueAsBool( _rgObj, "WillBeRemoved" );
    }

    /**
     * Used to get the int identifying the Raid Group expansion and defragment priority
     *
     * @return int Raid Group exp/defrag priority
     */
    public int getRgExpDefragPriority()
    {
        // Returns -1 when OperationPriority is missing or cannot be read; the raw value is passed
        // on unmapped.
        return getValueAsInt( _rgObj, "OperationPriority" );
    }

    /**
     * Used to tell if the Raid Group is marked for expanding
     *
     * @return boolean
     */
    public boolean getRgIsExpanding()
    {
        return getValueAsBool( _rgObj, "IsExpanding" );
    }

    /**
     * Used to tell if the Raid Group is marked for defragmenting
     *
     * @return boolean
     */
    public boolean getRgIsDefragmenting()
    {
        return getValueAsBool( _rgObj, "IsDefragmenting" );
    }

    /**
     * Used to tell if the Raid Group has an operation halted
     *
     * @return boolean
     */
    public boolean getRgHasOperationHalted()
    {
        return getValueAsBool( _rgObj, "HasOperationHalted" );
    }

///////////////////////////////////////////////////////////////////////////////

    /**
     * Used to tell if the Raid Group is in transition - i.e., creating, removing, rebuilding, etc.
     *
     * @return boolean
     */
    public boolean getRgIsTransitioning()
    {
        return getValueAsBool( _rgObj, "IsTransitioning" );
    }

    /**
     * Used to get the percentage of the expansion that is complete
     *
     * @return String percentage, or N/A when the value is -1
     */
    public String getRgPercentExpanded()
    {
        // The NA label is the default; a real percentage replaces it. Example: 42 gives "42%". A
        // missing property also reads as -1 through getValueAsInt and so also shows NA.
        String buf = _rscMgr.getString( "RG_STR_NA" );
        int expandPercentage = getValueAsInt( _rgObj, "PercentExpanded" );

        if( expandPercentage != -1 )
        {
            buf = Integer.toString( expandPercentage ) + "%";
        }

        return buf;
    }

    /**
     * Used to get the percentage of the defragmentation that is complete
     *
     * @return String percentage, or N/A when the value is -1
     */
    public String getRgPercentDefragmented()
    {
        // Same rule as getRgPercentExpanded: -1, whether reported or caused by a missing property,
        // shows the NA label, and any other value shows as "<n>%".
        String buf = _rscMgr.getString( "RG_STR_NA" );
        int defragPercentage = getValueAsInt( _rgObj, "PercentDefragmented" );

        if( defragPercentage != -1 )
        {
            buf = Integer.toString( defragPercentage ) + "%";
        }

        return buf;
    }

    /**
     * Used to tell get the number of disks in the group
     *
     * @return int
     */
    public int getRgNumberOfDisks()
    {
        // Returns -1 when NumberOfDisks cannot be read.
        return getValueAsInt( _rgObj, "NumberOfDisks" );
    }

    /**
     * Returns the raw StateBitmap to be tested against the EV_RAID_GROUP_STATE_* flags. When the
     * property is missing the result is -1, whose two's-complement form has every flag bit set.
     */
    public int getRgStateInfo()
    {
        int StateBitMap = EV_RAID_GROUP_STATE_INVALID;
        return getValueAsInt( _rgObj, "StateBitmap" );
    }

    /**
     * Used to get the number of LUNs bound on a raid group
     *
     * @return int
     */
    public int getNoOfLuns()
    {
        return getValueAsInt( _rgObj, "NumberOfLUNs" );
    }

    /*
     *  The following methods are used to get particular information on the raid group type
     */


    public String[] getRgTypeAndIconAsString()
    {
        // Slot 0 holds the localized type label, slot 1 the key of the 32-pixel icon and slot 2
        // the key of the 16-pixel icon. A code that matches no case leaves all three slots null.
        String[] sRaidType = new String[3];

        // Each case maps one RAIDType code to its strings. Example: code 8 selects
        // RG_STR_RAID_TYPE_0 with the RG_ICON_32_RAID_TYPE_0 and RG_ICON_16_RAID_TYPE_0 keys, and
        // code 0 selects the unbound strings.
        switch( getValueAsInt( _rgObj, "RAIDType" ) )
        {
            case 1:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_5" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_5";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_5";
                break;
            case 8:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_0" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_0";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_0";
                break;
            case 4:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_1" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_1";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_1";
                break;
            case 0:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_UNBOUND" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_UNBOUND";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_UNBOUND";
                break;
            case 2:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_DISK" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_DISK";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_DISK";
                break;
            case 16:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_3" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_3";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_3";
                break;
            case 32:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_HOT_SPARE" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_HOT_SPARE";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_HOT_SPARE";
                break;
            case 64:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_1_0" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_1_0";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_1_0";
                break;
            case 128:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_HI5" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_HI5";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_HI5";
                break;
            case 256:
                sRaidType[0] = _rscMgr.getString( "RG_STR_RAID_TYPE_6" );
                sRaidType[1] = "RG_ICON_32_RAID_TYPE_6";
                sRaidType[2] = "RG_ICON_16_RAID_TYPE_6";
                break;
        }

        // Stores the label for getRgTypeAsString; each call replaces it, with null when no case
        // matched.
        _raidType = sRaidType[0];

        return sRaidType;
    }

    /**
     * Returns the raw Name value, or null for a null object or a failed read.
     */
    public String getDiskName( INaviObject obj )
    {
        if( null != obj )
        {
            return getValueAsString( obj, "Name" );
        }

        else
        {
            return null;
        }
    }

    /**
     * Returns the localized display text of Name. The result is null only for a null object, and
     * empty when the property or its display builder is missing.
     */
    public String getLocalizedDiskName( INaviObject obj )
    {
        if( null != obj )
        {
            return _getLocalizedValueAsString( obj, "Name" );
        }

        else
        {
            return null;
        }
    }

    /**
     * Each link of the chain (object, property, display builder) is checked before use, so a
     * missing link yields an empty string rather than an exception.
     */
    private String _getLocalizedValueAsString( INaviObject inObj, String propName )
    {
        String localizedValue = "";

        if( inObj != null && inObj.getProperty( propName ) != null && inObj.getProperty( propName ).getDisplayBuilder() != null )
        {
            localizedValue = inObj.getProperty( propName ).getDisplayBuilder().getLocalizedText();
        }

        return localizedValue;
    }

    /**
     * Raw Product value of a disk; null for a null object.
     */
    public String getModel( INaviObject obj )
    {
        if( null != obj )
        {
            return getValueAsString( obj, "Product" );
        }

        else
        {
            return null;
        }
    }

    /**
     * Localized display text of Product; null only for a null object, empty when no display
     * builder exists.
     */
    public String getLocalizedDiskModel( INaviObject obj )
    {
        if( null != obj )
        {
            return _getLocalizedValueAsString( obj, "Product" );
        }

        else
        {
            return null;
        }
    }

    /**
     * Unlike the group capacities, the disk Capacity is divided by 1024.0 with no block
     * conversion. Example: 278528 gives 272.0, shown as "272.000" plus the GB label. A null disk
     * or a reading of -1 returns null.
     */
    public String getDiskCapacity( INaviObject obj )
    {
        String s = null;
        long capacity = -1;
        double dReturnedCapacity = -1;

        if( null != obj )
        {
            capacity = getValueAsUInt64( obj, "Capacity" );

            if( capacity == -1 )
            {
                return s;
            }

            dReturnedCapacity = ( capacity / 1024.0 );
            s = raidFormat.format( dReturnedCapacity );

            if( null != s )
            {
                s += " " + _rscMgr.getString( "RG_STR_CAPACITY_GB_FORMAT" );
            }
        }

        return s;
    }

    /**
     * Gets the localized state text of a disk.
     *
     * @param disk disk object
     * @return state text, or null if the disk is null
     */
    public String getDiskState( INaviObject disk )
    {
        // The first flag found true decides the label, in the order faulted, removed, empty,
        // transitioning. A disk whose flags are all false or missing is labelled normal.
        String diskState = null;

        if( disk == null )
        {
            return diskState;
        }

        if( getValueAsBool( disk, "IsFaulted" ) )
        {
            diskState = _rscMgr.getString( "RG_STR_FAULTED" );
        }

        else if( getValueAsBool( disk, "IsRemoved" ) )
        {
            diskState = _rscMgr.getString( "RG_STR_REMOVED" );
        }

        else if( getValueAsBool( disk, "IsEmpty" ) )
        {
            diskState = _rscMgr.getString( "RG_STR_EMPTY" );
        }

        else if( getValueAsBool( disk, "IsTransitioning" ) )
        {
            diskState = _rscMgr.getString( "RG_STR_TRANSITIONING" );
        }

        else
        {
            diskState = _rscMgr.getString( "RG_STR_NORMAL" );
        }

        return diskState;
    }


    /**
     * Gets the state of a disk used to select its icon.
     *
     * @param disk disk object
     * @return 0 normal, 1 transitioning, 2 faulted
     */
    public int getDiskStateForIcon( INaviObject disk )
    {
        // Transitioning is tested after faulted and overwrites it, so a disk that is both faulted
        // and transitioning gets 1. A null disk reads every flag as false and gets 0.
        int diskState = 0; // Normal

        if( getValueAsBool( disk, "IsFaulted" ) )
        {
            diskState = 2; // Faulted
        }

        if( getValueAsBool( disk, "IsTransitioning" ) )
        {
            diskState = 1; // transitioning
        }

        return diskState;
    }

    /**
     * Used to check if the disk is in the raid group
     *
     * @return boolean
     */
    public boolean getIsDiskInRaidGroup( INaviObject obj )
    {
        // True when RAIDGroupID is anything but -1. A missing property also reads as -1, so such a
        // disk counts as outside any group. The id is not compared with this group's id.
        boolean boo = false;

        if( null != obj )
        {
            if( getValueAsInt( obj, "RAIDGroupID" ) != -1 )
            {
                boo = true;
            }
        }

        return boo;
    }

    /**
     * False for a null object or when IsHotSpareActive cannot be read.
     */
    public boolean getDiskIsHotSpareActive( INaviObject obj )
    {
        boolean boo = false;

        if( null != obj )
        {
            boo = getValueAsBool( obj, "IsHotSpareActive" );
        }

        return boo;
    }

    /**
     * Used to review the hot spare activity
     *
     * @return String
     */
    public String getHotSpareReplacing( INaviObject curRgObj, INaviObject curLunObj, boolean bRev )
    {
        // Returns the NA label unless both objects are given and the LUN's RAIDType is 6; curRgObj
        // is only null-checked. For such a LUN one of three hot spare methods is called, chosen by
        // CIMOM version. The result is the inactive label, an empty string, or a disk label built
        // from the faulted disk's bus, prefix and suffix or bank.
        String sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_NA" );
        // Version threshold that selects the five-parameter IsHotSpareActiveC call and, further
        // down, the bank-aware label.
        String MR3 = "7.31.25";

        if( ( null != curRgObj ) && ( null != curLunObj ) )
        {
            sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_NA" );
            int lunRAIDType = 0;

            try
            {
                // A missing RAIDType makes this chain throw; the catch sets 0, so the method keeps
                // the NA label.
                lunRAIDType = curLunObj.getPropertyByName( "RAIDType" ).getValue().getAsInt();
            }

            catch( Exception e )
            {
                System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacing -- RAIDType of LUN." );
                lunRAIDType = 0;
            }

            // Only RAIDType 6 reaches the hot spare query; every other type returns the NA label
            // set above.
            if( lunRAIDType == 6 )
            {
                boolean bFaultedDisk = false;
                boolean bHSActive = false;
                Object[] txnInfo = null;
                ParamArrayList actParamsOut = new ParamArrayList();
                INaviValue sResp = null;
                int iLunNumber = 0;
                int iFaultedPrefix = 0;
                int iFaultedSuffix = 0;
                int iFaultedBusId = 0;
                int iFaultedBank = -1;
                String faults = "";
                String newFaults = "";
                String sLUNId = "";
                String sPrefix = "";
                String sSuffix = "";
                String sBusId = "";
                // Default text for the bank, replaced only when a bank value other than -1 comes
                // back.
                String sBank = _rscMgr.getString( "JNFX_STR_DISK_BANK_INVALID" );

                if( lunRAIDType == 6 )
                {
                    // Newest first: from 7.31.25 the C variant sends bank as well, from 6.1.0 the
                    // B variant sends bus ID, and older versions use the A variant with LUN,
                    // prefix and suffix only. The inputs are 0, with -1 for the bank; the results
                    // are read from actParamsOut, not from these variables.
                    if( _versionManager.IsCimomAtLeastVersion( curLunObj, MR3 ) )
                    {
                        Param p1 = new Param( "FaultedLunNumber", iLunNumber );
                        Param p2 = new Param( "FaultedDiskPrefix", iFaultedPrefix );
                        Param p3 = new Param( "FaultedDiskSuffix", iFaultedSuffix );
                        Param p4 = new Param( "FaultedDiskBusID", iFaultedBusId );
                        Param p5 = new Param( "FaultedBank", iFaultedBank );

                        // CIMAPI call to get the disk on which the LUN
                        // has the Hot Spare active.
                        sResp = curLunObj.executeMethod( "IsHotSpareActiveC", new INaviActualParameter[]{p1, p2, p3, p4, p5}, actParamsOut );
                    }

                    else if( _versionManager.IsCimomAtLeastVersion( curLunObj, "6.1.0" ) )
                    {
                        Param p1 = new Param( "FaultedLunNumber", iLunNumber );
                        Param p2 = new Param( "FaultedDiskPrefix", iFaultedPrefix );
                        Param p3 = new Param( "FaultedDiskSuffix", iFaultedSuffix );
                        Param p4 = new Param( "FaultedDiskBusID", iFaultedBusId );

                        // CIMAPI call to get the disk on which the LUN
                        // has the Hot Spare active.
                        sResp = curLunObj.executeMethod( "IsHotSpareActiveB", new INaviActualParameter[]{p1, p2, p3, p4}, actParamsOut );
                    }

                    else
                    {
                        Param p1 = new Param( "FaultedLunNumber", iLunNumber );
                        Param p2 = new Param( "FaultedDiskPrefix", iFaultedPrefix );
                        Param p3 = new Param( "FaultedDiskSuffix", iFaultedSuffix );

                        // CIMAPI call to get the disk on which the LUN
                        // has the Hot Spare active.
                        sResp = curLunObj.executeMethod( "IsHotSpareActiveA", new INaviActualParameter[]{p1, p2, p3}, actParamsOut );
                    }

                    // Check the response value
                    bHSActive = false;

                    // A null response, or one that cannot be read as a boolean, counts as no
                    // active hot spare, which leads to the inactive label.
                    if( null != sResp )
                    {
                        try
                        {
                            bHSActive = sResp.getAsBool();
                        }

                        catch( NaviAPIException e )
                        {
                            System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacing() -- Hot Spare Active." );
                            bHSActive = false;
                        }
                    }

                    if( bHSActive )
                    {
                        // The out list is parsed by its size (3, 4 or 5), and the names must
                        // appear in exactly the expected order. Any other size, a name mismatch or
                        // a read failure leaves bFaultedDisk false, which gives the inactive label
                        // below.
                        if( actParamsOut.size() == 3 )
                        {
                            try
                            {
                                INaviActualParameter returnVar = null;
                                INaviActualParameter FaultedParam0 = ( INaviActualParameter ) actParamsOut.get( 0 );
                                INaviActualParameter FaultedParam1 = ( INaviActualParameter ) actParamsOut.get( 1 );
                                INaviActualParameter FaultedParam2 = ( INaviActualParameter ) actParamsOut.get( 2 );
                                String ret0 = FaultedParam0.getName();
                                String ret1 = FaultedParam1.getName();
                                String ret2 = FaultedParam2.getName();

                                if( ret0.equals( "FaultedLunNumber" ) && ret1.equals( "FaultedDiskPrefix" ) && ret2.equals( "FaultedDiskSuffix" ) )
                                {
                                    returnVar = FaultedParam0;
                                    iLunNumber = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam1;
                                    iFaultedPrefix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam2;
                                    iFaultedSuffix = returnVar.getValue().getAsInt();
                                    bFaultedDisk = true;
                                }
                            }

                            catch( Exception e )
                            {
                                System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacing() -- Getting device info." );
                                bFaultedDisk = false;
                            }
                        }

                        else if( actParamsOut.size() == 4 )
                        {
                            try
                            {
                                INaviActualParameter returnVar = null;
                                INaviActualParameter FaultedParam0 = ( INaviActualParameter ) actParamsOut.get( 0 );
                                INaviActualParameter FaultedParam1 = ( INaviActualParameter ) actParamsOut.get( 1 );
                                INaviActualParameter FaultedParam2 = ( INaviActualParameter ) actParamsOut.get( 2 );
                                INaviActualParameter FaultedParam3 = ( INaviActualParameter ) actParamsOut.get( 3 );
                                String ret0 = FaultedParam0.getName();
                                String ret1 = FaultedParam1.getName();
                                String ret2 = FaultedParam2.getName();
                                String ret3 = FaultedParam3.getName();

                                if( ret0.equals( "FaultedLunNumber" ) && ret1.equals( "FaultedDiskPrefix" ) && ret2.equals( "FaultedDiskSuffix" ) && ret3.equals( "FaultedDiskBusID" ) )
                                {
                                    returnVar = FaultedParam0;
                                    iLunNumber = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam1;
                                    iFaultedPrefix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam2;
                                    iFaultedSuffix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam3;
                                    iFaultedBusId = returnVar.getValue().getAsInt();
                                    bFaultedDisk = true;
                                }
                            }

                            catch( Exception e )
                            {
                                System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacing() -- Faulted disk." );
                                bFaultedDisk = false;
                            }
                        }

                        else if( actParamsOut.size() == 5 )
                        {
                            try
                            {
                                INaviActualParameter returnVar = null;
                                INaviActualParameter FaultedParam0 = ( INaviActualParameter ) actParamsOut.get( 0 );
                                INaviActualParameter FaultedParam1 = ( INaviActualParameter ) actParamsOut.get( 1 );
                                INaviActualParameter FaultedParam2 = ( INaviActualParameter ) actParamsOut.get( 2 );
                                INaviActualParameter FaultedParam3 = ( INaviActualParameter ) actParamsOut.get( 3 );
                                INaviActualParameter FaultedParam4 = ( INaviActualParameter ) actParamsOut.get( 4 );
                                String ret0 = FaultedParam0.getName();
                                String ret1 = FaultedParam1.getName();
                                String ret2 = FaultedParam2.getName();
                                String ret3 = FaultedParam3.getName();
                                String ret4 = FaultedParam4.getName();

                                if( ret0.equals( "FaultedLunNumber" ) && ret1.equals( "FaultedDiskPrefix" ) && ret2.equals( "FaultedDiskSuffix" ) && ret3.equals( "FaultedDiskBusID" ) && ret4.equals( "FaultedBank" ) )
                                {
                                    returnVar = FaultedParam0;
                                    iLunNumber = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam1;
                                    iFaultedPrefix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam2;
                                    iFaultedSuffix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam3;
                                    iFaultedBusId = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam4;
                                    iFaultedBank = returnVar.getValue().getAsInt();
                                    bFaultedDisk = true;
                                }
                            }

                            catch( Exception e )
                            {
                                System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacing() -- Faulted disk." );
                                bFaultedDisk = false;
                            }
                        }

                        // Determine the label for the disk
                        if( bRev )
                        {
                            // When bRev is set, the prefix and bus are rederived from the prefix
                            // alone, replacing any returned bus. Example: prefix 20 becomes 20 -
                            // 18 + 6 = 8 on bus 1, while prefix 12 stays 12 on bus 0.
                            if( iFaultedPrefix > 18 )
                            {
                                iFaultedPrefix = iFaultedPrefix - 18 + 6;
                                iFaultedBusId = 1;
                            }

                            else
                            {
                                iFaultedBusId = 0;
                            }
                        }

                        if( bFaultedDisk == true )
                        {
                            // DiskUtils turns the numeric prefix and suffix into their display
                            // strings.
                            sPrefix = DiskUtils.getDevicePrefix( iFaultedPrefix );
                            sSuffix = DiskUtils.getDeviceSuffix( iFaultedSuffix );

                            // When both display strings are empty the result is an empty string
                            // instead of a label.
                            if( sPrefix.length() == 0 && sSuffix.length() == 0 )
                            {
                                sHotSpare = "";
                            }

                            else if( _versionManager.IsCimomAtLeastVersion( curLunObj, MR3 ) )
                            {
                                // The hot spare pattern takes its arguments in the order bus,
                                // prefix, then suffix or bank.
                                sBusId = Integer.toString( iFaultedBusId );
                                sHotSpare = _rscMgr.getString( "RG_STR_DISK_HOT_SPARE_FORMAT" );
                                MessageFormat mf = new MessageFormat( sHotSpare );

                                // A bank of -1, either never returned or returned as -1, keeps the
                                // plain suffix; any other value is turned into a bank suffix built
                                // from the bank and the suffix.
                                if( iFaultedBank == -1 )
                                {
                                    sHotSpare = mf.format( new Object[]{sBusId, sPrefix, sSuffix} );
                                }

                                else
                                {
                                    sBank = DiskUtils.getDeviceBankSuffix( iFaultedBank, iFaultedSuffix );
                                    sHotSpare = mf.format( new Object[]{sBusId, sPrefix, sBank} );
                                }
                            }

                            else if( _versionManager.IsCimomAtLeastVersion( curLunObj, "6.1.0" ) )
                            {
                                // Versions from 6.1.0 up to 7.31.25 use the same three-argument
                                // pattern without bank handling.
                                sBusId = Integer.toString( iFaultedBusId );
                                sHotSpare = _rscMgr.getString( "RG_STR_DISK_HOT_SPARE_FORMAT" );
                                MessageFormat mf = new MessageFormat( sHotSpare );
                                sHotSpare = mf.format( new Object[]{sBusId, sPrefix, sSuffix} );
                            }

                            else   // < 6.1.0
                            {
                                // Before 6.1.0 no bus is known, so the FORMAT2 pattern receives
                                // only prefix and suffix.
                                sHotSpare = _rscMgr.getString( "RG_STR_DISK_HOT_SPARE_FORMAT2" );
                                MessageFormat mf = new MessageFormat( sHotSpare );
                                sHotSpare = mf.format( new Object[]{sPrefix, sSuffix} );
                            }
                        }

                        else
                        {
                            // The hot spare reported active but the out parameters could not be
                            // parsed, so only the inactive label is given.
                            sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_INACTIVE" );
                        }
                    }

                    else
                    {
                        sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_INACTIVE" );
                    }
                }
            }
        }

        return sHotSpare;
    }

    /** RG -- LUN Properties **/
    public String getHotSpareReplacingRG( INaviObject curRgObj, INaviObject curLunObj )
    {
        // Same query as getHotSpareReplacing with only the A and B variants, split at 6.1.0.
        // Instead of a disk label it returns the name of the thin pool or RAID group that holds
        // the faulted disk, as found by GetFaultedStoragePool. Only out lists of 3 or 4 parameters
        // are parsed.
        String sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_NA" );

        if( ( null != curRgObj ) && ( null != curLunObj ) )
        {
            sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_NA" );
            int lunRAIDType = 0;

            try
            {
                lunRAIDType = curLunObj.getPropertyByName( "RAIDType" ).getValue().getAsInt();
            }

            catch( Exception e )
            {
                System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacing -- RAIDType of LUN." );
                lunRAIDType = 0;
            }

            if( lunRAIDType == 6 )
            {
                boolean bFaultedDisk = false;
                boolean bHSActive = false;
                Object[] txnInfo = null;
                ParamArrayList actParamsOut = new ParamArrayList();
                INaviValue sResp = null;
                int iLunNumber = 0;
                int iFaultedPrefix = 0;
                int iFaultedSuffix = 0;
                int iFaultedBusId = 0;
                String faults = "";
                String newFaults = "";
                String sLUNId = "";
                String sPrefix = "";
                String sSuffix = "";
                String sBusId = "";

                if( lunRAIDType == 6 )
                {
                    // At 6.1.0 or later the B variant also returns the bus ID; older versions
                    // leave the bus at 0.
                    if( _versionManager.IsCimomAtLeastVersion( curLunObj, "6.1.0" ) )
                    {
                        Param p1 = new Param( "FaultedLunNumber", iLunNumber );
                        Param p2 = new Param( "FaultedDiskPrefix", iFaultedPrefix );
                        Param p3 = new Param( "FaultedDiskSuffix", iFaultedSuffix );
                        Param p4 = new Param( "FaultedDiskBusID", iFaultedBusId );

                        // CIMAPI call to get the disk on which the LUN
                        // has the Hot Spare active.
                        sResp = curLunObj.executeMethod( "IsHotSpareActiveB", new INaviActualParameter[]{p1, p2, p3, p4}, actParamsOut );
                    }

                    else
                    {
                        Param p1 = new Param( "FaultedLunNumber", iLunNumber );
                        Param p2 = new Param( "FaultedDiskPrefix", iFaultedPrefix );
                        Param p3 = new Param( "FaultedDiskSuffix", iFaultedSuffix );

                        // CIMAPI call to get the disk on which the LUN
                        // has the Hot Spare active.
                        sResp = curLunObj.executeMethod( "IsHotSpareActiveA", new INaviActualParameter[]{p1, p2, p3}, actParamsOut );
                    }

                    // Check the response value
                    bHSActive = false;

                    if( null != sResp )
                    {
                        try
                        {
                            bHSActive = sResp.getAsBool();
                        }

                        catch( NaviAPIException e )
                        {
                            System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacingRG() -- Hot Spare Active." );
                            bHSActive = false;
                        }
                    }

                    if( bHSActive )
                    {
                        // Out parameters are matched by size and by exact name order, as in
                        // getHotSpareReplacing; nothing here handles a five-parameter list.
                        if( actParamsOut.size() == 3 )
                        {
                            try
                            {
                                INaviActualParameter returnVar = null;
                                INaviActualParameter FaultedParam0 = ( INaviActualParameter ) actParamsOut.get( 0 );
                                INaviActualParameter FaultedParam1 = ( INaviActualParameter ) actParamsOut.get( 1 );
                                INaviActualParameter FaultedParam2 = ( INaviActualParameter ) actParamsOut.get( 2 );
                                String ret0 = FaultedParam0.getName();
                                String ret1 = FaultedParam1.getName();
                                String ret2 = FaultedParam2.getName();

                                if( ret0.equals( "FaultedLunNumber" ) && ret1.equals( "FaultedDiskPrefix" ) && ret2.equals( "FaultedDiskSuffix" ) )
                                {
                                    returnVar = FaultedParam0;
                                    iLunNumber = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam1;
                                    iFaultedPrefix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam2;
                                    iFaultedSuffix = returnVar.getValue().getAsInt();
                                    bFaultedDisk = true;
                                }
                            }

                            catch( Exception e )
                            {
                                System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacingRG() -- Getting device info." );
                                bFaultedDisk = false;
                            }
                        }

                        else if( actParamsOut.size() == 4 )
                        {
                            try
                            {
                                INaviActualParameter returnVar = null;
                                INaviActualParameter FaultedParam0 = ( INaviActualParameter ) actParamsOut.get( 0 );
                                INaviActualParameter FaultedParam1 = ( INaviActualParameter ) actParamsOut.get( 1 );
                                INaviActualParameter FaultedParam2 = ( INaviActualParameter ) actParamsOut.get( 2 );
                                INaviActualParameter FaultedParam3 = ( INaviActualParameter ) actParamsOut.get( 3 );
                                String ret0 = FaultedParam0.getName();
                                String ret1 = FaultedParam1.getName();
                                String ret2 = FaultedParam2.getName();
                                String ret3 = FaultedParam3.getName();

                                if( ret0.equals( "FaultedLunNumber" ) && ret1.equals( "FaultedDiskPrefix" ) && ret2.equals( "FaultedDiskSuffix" ) && ret3.equals( "FaultedDiskBusID" ) )
                                {
                                    returnVar = FaultedParam0;
                                    iLunNumber = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam1;
                                    iFaultedPrefix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam2;
                                    iFaultedSuffix = returnVar.getValue().getAsInt();
                                    returnVar = FaultedParam3;
                                    iFaultedBusId = returnVar.getValue().getAsInt();
                                    bFaultedDisk = true;
                                }
                            }

                            catch( Exception e )
                            {
                                System.err.println( "Exception caught in RaidGroupUtil::getHotSpareReplacingRG() -- Faulted disk." );
                                bFaultedDisk = false;
                            }
                        }

                        //Get the storage pool or RAID group of the faulted disk
                        try
                        {
                            // Uses whatever prefix, suffix and bus were parsed, each 0 if none
                            // were, and looks up the pool or group holding that disk.
                            sHotSpare = GetFaultedStoragePool( iFaultedPrefix, iFaultedSuffix, iFaultedBusId );
                        }

                        catch( Exception e )
                        {
                            // A failed lookup falls back to the NA label and is logged.
                            sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_NA" );
                            _logger.error( e.getMessage(),"RaidGroupUtil","gethotSpareReplacingRG" );
                        }
                    }

                    else
                    {
                        sHotSpare = _rscMgr.getString( "RG_STR_HOT_SPARE_INACTIVE" );
                    }
                }
            }
        }

        return sHotSpare;
    }

    public String getDiskPrefixAsString( INaviObject obj )
    {
        if( null != obj )
        {
            // Raw PrefixAsString value; null for a null object.
            return getValueAsString( obj, "PrefixAsString" );
        }

        else
        {
            return null;
        }
    }

    public String getDiskSuffixAsString( INaviObject obj )
    {
        if( null != obj )
        {
            // Raw SuffixAsString value; null for a null object.
            return getValueAsString( obj, "SuffixAsString" );
        }

        else
        {
            return null;
        }
    }

    public String getDiskStateAsString( INaviObject disk )
    {
        // Delegates entirely to DiskUtils, unlike getDiskState, which builds its label from this
        // class's resource bundle.
        return DiskUtils.getDiskState( disk );
    }

    /**
     * Asks the subsystem for the LUN with this number. Returns null when the call gives no value
     * or throws NaviAPIException; the exception's stack trace is printed and not rethrown.
     */
    public INaviObject getLunUsingLUNNumber( int LUNNumber )
    {
        INaviObject objSP = null;
        Param p1 = new Param( "LunNumber", LUNNumber );
        INaviActualParameter[] args = new INaviActualParameter[]{p1};
        INaviValue retNaviValue = null;
        ParamArrayList actParamsOut = new ParamArrayList();

        try
        {
            retNaviValue = _ObjSubSystem.executeMethod( "GetLunUsingLUNNumber", args, actParamsOut );

            if( retNaviValue != null )
            {
                objSP = retNaviValue.getAsObject();
            }
        }

        catch( NaviAPIException e )
        {
            e.printStackTrace();
        }

        return objSP;
    }

    /**
     * Returns a three-slot array of Boolean active, Integer prefix and Integer suffix. Prefix and
     * suffix stay -1 unless the hot spare is active and the matching out parameter is present.
     * Always uses the A variant, whatever the CIMOM version.
     */
    private Object[] _getHotSpareActiveObject( INaviObject curLunObj )
    {
        Object[] objArray = new Object[3];
        boolean bHSActive = false;
        int lunNumber = -1;
        int FaultedPrefix = -1;
        int FaultedSuffix = -1;
        Param p1 = new Param( "FaultedLunNumber", lunNumber );
        Param p2 = new Param( "FaultedDiskPrefix", FaultedPrefix );
        Param p3 = new Param( "FaultedDiskSuffix", FaultedSuffix );
        INaviActualParameter[] args = new INaviActualParameter[]{p1, p2, p3};
        INaviValue retNaviValue = null;
        ParamArrayList actParamsOut = new ParamArrayList();

        try
        {
            retNaviValue = curLunObj.executeMethod( "IsHotSpareActiveA", args, actParamsOut );

            if( retNaviValue != null )
            {
                bHSActive = retNaviValue.getAsBool();

                if( bHSActive )
                {
                    actParamsOut.trimToSize();
                    int iSize = actParamsOut.size();
                    INaviActualParameter[] iParamArray = ( INaviActualParameter[] ) actParamsOut.toArray( new INaviActualParameter[iSize] );

                    // Out parameters are matched by name in any order, unlike the positional
                    // checks in getHotSpareReplacing; if a name repeats, the later entry wins.
                    for( int i = 0; i < iSize; i++ )
                    {
                        if( iParamArray[i].getName().compareTo( "FaultedDiskPrefix" ) == 0 )
                        {
                            FaultedPrefix = iParamArray[i].getValue().getAsInt();
                        }

                        if( iParamArray[i].getName().compareTo( "FaultedDiskSuffix" ) == 0 )
                        {
                            FaultedSuffix = iParamArray[i].getValue().getAsInt();
                        }
                    }
                }
            }
        }

        catch( NaviAPIException e )
        {
            e.printStackTrace();
        }

        // Boxed so the three results of different types fit in one Object array.
        objArray[0] = new Boolean( bHSActive );
        objArray[1] = new Integer( FaultedPrefix );
        objArray[2] = new Integer( FaultedSuffix );


        return objArray;
    }

    /**
     * Finds the device through GetDeviceByDescription with device type 0, passing bus as
     * devicePrefix and prefix as deviceSuffix. It then lists LUN numbers of the device's
     * partitions, comma separated, walking from index NumberOfPublicPartitions - 1 down to 0.
     * Example: LUNs 5 and 7 at indices 0 and 1 with a count of 2 give "7,5".
     */
    private String _getFaultedLUNIds( int bus, int prefix )
    {
        INaviObject objSP = null;
        String sLun = "";
        int numOfParts = 0;
        Param p1 = new Param( "deviceType", 0 );
        Param p2 = new Param( "devicePrefix", bus );
        Param p3 = new Param( "deviceSuffix", prefix );

        INaviActualParameter[] args = new INaviActualParameter[]{p1, p2, p3};
        INaviValue retNaviValue = null;
        ParamArrayList actParamsOut = new ParamArrayList();

        try
        {
            retNaviValue = _ObjSubSystem.executeMethod( "GetDeviceByDescription", args, actParamsOut );

            if( retNaviValue != null )
            {
                objSP = retNaviValue.getAsObject();

                if( objSP != null )
                {
                    numOfParts = getValueAsInt( objSP, "NumberOfPublicPartitions" );

                    INaviObject[] pObjs = CIMAPI.NaviValuesToNaviObjects( objSP.associators( "EV_HasPartition", "", new String[]{ "LunNumber" } ) );

                    if( ( null != pObjs ) && ( pObjs.length > 0 ) )
                    {
                        // Indexes pObjs by the partition count, so it expects that count to be no
                        // larger than the array. A missing count reads as -1, the loop then does
                        // not run, and the result is empty.
                        for( int k = numOfParts - 1; k >= 0; k-- )
                        {
                            INaviObject pObj = pObjs[k];

                            if( null != pObj )
                            {
                                String sDevWWN = Integer.toString( getValueAsInt( pObj, "LunNumber" ) );
                                sLun = sLun + sDevWWN;

                                if( k > 0 )
                                {
                                    sLun = sLun + ",";
                                }
                            }
                        }
                    }
                }
            }
        }

        catch( NaviAPIException e )
        {
            e.printStackTrace();
        }

        return sLun;
    }

    /**
     * Same lookup and LUN list as the two-argument form, with a fourth parameter built from suffix
     * added to the call.
     */
    private String _getFaultedLUNIds( int bus, int prefix, int suffix )
    {
        INaviObject objSP = null;
        String sLun = "";
        int numOfParts = 0;
        Param p1 = new Param( "deviceType", 0 );
        Param p2 = new Param( "devicePrefix", bus );
        Param p3 = new Param( "deviceSuffix", prefix );
        Param p4 = new Param( "deviceSuffix", suffix );

        INaviActualParameter[] args = new INaviActualParameter[]{p1, p2, p3, p4};
        INaviValue retNaviValue = null;
        ParamArrayList actParamsOut = new ParamArrayList();

        try
        {
            retNaviValue = _ObjSubSystem.executeMethod( "GetDeviceByDescription", args, actParamsOut );

            if( retNaviValue != null )
            {
                objSP = retNaviValue.getAsObject();

                if( objSP != null )
                {
                    numOfParts = getValueAsInt( objSP, "NumberOfPublicPartitions" );

                    INaviObject[] pObjs = CIMAPI.NaviValuesToNaviObjects( objSP.associators( "EV_HasPartition", "", new String[]{ "LunNumber" } ) );

                    if( ( null != pObjs ) && ( pObjs.length > 0 ) )
                    {
                        for( int k = numOfParts - 1; k >= 0; k-- )
                        {
                            INaviObject pObj = pObjs[k];

                            if( null != pObj )
                            {
                                String sDevWWN = Integer.toString( getValueAsInt( pObj, "LunNumber" ) );
                                sLun = sLun + sDevWWN;

                                if( k > 0 )
                                {
                                    sLun = sLun + ",";
                                }
                            }
                        }
                    }
                }
            }
        }

        catch( NaviAPIException e )
        {
            e.printStackTrace();
        }

        return sLun;
    }

    /**
     * @return array of cabinet names and enclosure ids
     */
    public String[][] getCabinetInfo()
    {
        // Fills the cabinet cache on first use, then returns one row per cabinet holding the name
        // and the enclosure id as text. Returns null when the fetch gave null, and a zero-length
        // array when there are no cabinets.
        String[][] cabinetInfo = ( String[][] ) null;

        if( !_isCabinetPopulated )
        {
            populateCabinets();
            _isCabinetPopulated = true;
        }

        if( _cabinetObjs == null )
        {
            return ( String[][] ) null;
        }

        int iSize = _cabinetObjs.length;
        cabinetInfo = new String[iSize][2];

        for( int i = 0; i < iSize; i++ )
        {
            INaviObject cabinet = _cabinetObjs[i];
            cabinetInfo[i][0] = getValueAsString( cabinet, "Name" );
            int enclosureID = getValueAsInt( cabinet, "EnclosureID" );
            cabinetInfo[i][1] = Integer.toString( enclosureID );
        }

        return cabinetInfo;
    }

    /**
     * An enclosure id of 0 selects every cabinet; otherwise only cabinets whose EnclosureID
     * matches. Null is returned only when the cabinet fetch failed; when no disk qualifies the
     * result is an empty array.
     */
    public INaviObject[] getAvailableDisks( int iEnclosureId )
    {
        INaviObject[] dummyArray = null;
        Vector v = new Vector( 1, 1 );

        if( !_isCabinetPopulated )
        {
            populateCabinets();
            _isCabinetPopulated = true;
        }

        if( _cabinetObjs == null )
        {
            return null;
        }

        int iSize = _cabinetObjs.length;

        for( int i = 0; i < iSize; i++ )
        {
            INaviObject cabinet = _cabinetObjs[i];
            int enclosureId = getValueAsInt( cabinet, "EnclosureID" );

            if( ( iEnclosureId == 0 ) || ( iEnclosureId == enclosureId ) )
            {
                // Disks are fetched again for every selected cabinet on each call; this data is
                // not cached.
                INaviObject[] disks = CIMAPI.NaviValuesToNaviObjects( cabinet.associators( "EV_HasDevice", "EV_DiskDevice", PropertyList.DiskPropertyList ) );

                if( disks != null )
                {
                    for( int j = 0; j < disks.length; j++ )
                    {
                        INaviObject disk = disks[j];

                        if( disk == null )
                        {
                            continue;
                        }

                        boolean isDiskInRaidGroup = getIsDiskInRaidGroup( disk );

                        if( !isDiskInRaidGroup )
                        {
                            // A disk outside every RAID group qualifies, except that on a PSM
                            // subsystem database drives are left out.
                            if( ! ( _isPSM() && getValueAsBool( disk, "IsDatabaseDrive" ) ) )
                            {
                                v.add( disk );
                            }
                        }
                    }
                }
            }
        }

        iSize = v.size();
        INaviObject[] result = new INaviObject[iSize];

        for( int i = 0; i < iSize; i++ )
        {
            result[i] = ( INaviObject ) v.get( i );
        }

        return result;
    }

    /**
     * Counts disks in all cabinets that could join a group of the given RAID type, or returns -1
     * when the cabinet fetch failed. For the parity types 1, 4, 16, 128 and 256 at most one disk
     * without positive capacity is counted, through iSystemACount. Example: for type 1, three free
     * disks with capacity plus two free zero-capacity disks give 3 + 1 = 4.
     */
    public int getNumberOfBindableDisks( int iRAIDType )
    {
        int numAvailableDisks = 0;
        int iSystemACount = 0;

        if( !_isCabinetPopulated )
        {
            populateCabinets();
            _isCabinetPopulated = true;
        }

        if( _cabinetObjs == null )
        {
            return -1;
        }

        int cabSize = _cabinetObjs.length;

        for( int i = 0; i < cabSize; i++ )
        {
            INaviObject cabinet = _cabinetObjs[i];
            INaviObject[] disks = CIMAPI.NaviValuesToNaviObjects(
                    cabinet.associators( "EV_HasDevice", "EV_DiskDevice", PropertyList.DiskPropertyList ) );

            if( disks != null )
            {
                for( int j = 0; j < disks.length; j++ )
                {
                    INaviObject disk = disks[j];

                    if( disk == null )
                    {
                        continue;
                    }

                    // A missing Capacity reads as -1, so such a disk follows the same path as a
                    // zero-capacity disk.
                    boolean isBound = getValueAsBool( disk, "IsBound" );
                    long diskCapacity = getValueAsUInt64( disk, "Capacity" );
                    boolean isDiskInRaidGroup = getIsDiskInRaidGroup( disk );
                    boolean isPSMDiskKTD = getValueAsBool( disk, "IsDatabaseDrive" );
                    boolean isVaultDrive = getValueAsBool( disk, "IsVaultDrive" );

                    switch( iRAIDType )
                    {
                        // Type 0 and every unlisted type count unbound disks with positive
                        // capacity outside every group; the PSM and vault flags are not checked.
                        // continue and break have the same effect here because the switch is the
                        // last statement in the loop body.
                        case 0: // This is the "Unbound" RG type defined
                        default:
                            if( isBound )
                            {
                                continue;
                            }

                            if( diskCapacity <= 0 )
                            {
                                continue;
                            }

                            if( isDiskInRaidGroup )
                            {
                                continue;
                            }

                            numAvailableDisks++;

                            break;

                        // Bound disks and disks in a group are skipped; on a PSM subsystem
                        // database drives are skipped too. Positive-capacity disks always count,
                        // and the first zero-capacity disk counts once.
                        case 1: // This is RAID 5
                        case 4: // This is RAID 1
                        case 16:    // This is RAID 3
                        case 128:
                            if( isBound )
                            {
                                break;
                            }

                            if( diskCapacity > 0 )
                            {
                                if( isDiskInRaidGroup )
                                {
                                    break;
                                }

                                if( _isPSM() && isPSMDiskKTD )
                                {
                                    break;
                                }

                                numAvailableDisks++;
                            }

                            else
                            {
                                if( isDiskInRaidGroup || ( iSystemACount != 0 ) || ( _isPSM() && isPSMDiskKTD ) )
                                {
                                    break;
                                }

                                numAvailableDisks++;
                                iSystemACount++;
                            }

                            break;

                        // Same rules as the parity types above, except that group membership is
                        // checked before capacity, so it excludes zero-capacity disks as well.
                        case 256:   // This is RAID 6
                            if( isBound )
                            {
                                break;
                            }

                            if( isDiskInRaidGroup )
                            {
                                break;
                            }

                            if( diskCapacity > 0 )
                            {
                                if( _isPSM() && isPSMDiskKTD )
                                {
                                    break;
                                }

                                numAvailableDisks++;
                            }

                            else
                            {
                                if( ( iSystemACount != 0 ) || ( _isPSM() && isPSMDiskKTD ) )
                                {
                                    break;
                                }

                                numAvailableDisks++;
                                iSystemACount++;
                            }

                            break;

                        // Only unbound disks with positive capacity outside every group count,
                        // with PSM database drives excluded; zero-capacity disks never count for
                        // these types.
                        case 2: // This is RAID DISK
                        case 8: // This is RAID 0
                        case 64:    // This is RAID 1/0
                            if( isBound )
                            {
                                break;
                            }

                            if( diskCapacity > 0 )
                            {
                                if( isDiskInRaidGroup )
                                {
                                    break;
                                }

                                if( _isPSM() && isPSMDiskKTD )
                                {
                                    break;
                                }

                                numAvailableDisks++;
                            }

                            break;

                        // Vault and database drives are excluded whether or not the subsystem is
                        // PSM; otherwise only unbound, positive-capacity disks outside every group
                        // count.
                        case 32:   // This is RAID HOT_SPARE
                            if( isBound )
                            {
                                break;
                            }

                            if( isVaultDrive )
                            {
                                break;
                            }

                            if( isPSMDiskKTD )
                            {
                                break;
                            }

                            if( diskCapacity > 0 )
                            {
                                if( isDiskInRaidGroup )
                                {
                                    break;
                                }

                                numAvailableDisks++;
                            }

                            break;
                    } // switch
                }
            }
        }
        return numAvailableDisks;
    }

    public long getPartitionOffset( INaviObject obj )
    {
        if( null != obj )
        {
            // Offset is read as an unsigned 64-bit block count; -1 means a null object or a failed
            // read.
            return getValueAsUInt64( obj, "Offset" );
        }

        else
        {
            return -1;
        }
    }

    /**
     * Converts the offset from blocks to gigabytes with lunFormat, so values below one keep a
     * leading zero. Example: 1048576 blocks gives 0.5, shown as "0.500" plus the GB label.
     */
    public String getPartitionOffsetAsString( INaviObject obj )
    {
        String s = null;
        long size = -1;
        double dReturnedSize = -1;
        size = getPartitionOffset( obj );
        dReturnedSize = ( size * BYTES_PER_BLOCK / ( KILOBYTE * KILOBYTE * KILOBYTE ) );
        s = lunFormat.format( dReturnedSize );

        if( null != s )
        {
            s += " " + _rscMgr.getString( "RG_STR_CAPACITY_GB_FORMAT" );
        }

        return s;
    }

    public int getPartitionSize( INaviObject obj )
    {
        if( null != obj )
        {
            // Size is read as an int, unlike Offset, so it returns -1 for a failed read as well as
            // for a null object.
            return getValueAsInt( obj, "Size" );
        }

        else
        {
            return -1;
        }
    }

    public int getPartitionLUNNumber( INaviObject obj )
    {
        if( null != obj )
        {
            // Reads LUNNumber, the spelling requested in PartitionPropertyList, and returns -1
            // when it is absent.
            return getValueAsInt( obj, "LUNNumber" );
        }

        else
        {
            return -1;
        }
    }

    /**
     * Calls the partition's IsBound method with this group's RAIDType. The result is false when
     * the call returns nothing or throws NaviAPIException. obj must be non-null, since it is used
     * without a check.
     */
    public boolean getPartitionIsBound( INaviObject obj )
    {
        boolean bIsBound = false;
        int rgType = getRgType();
        Param p1 = new Param( "raidType", rgType );
        INaviActualParameter[] args = new INaviActualParameter[]{p1};
        INaviValue retNaviValue = null;
        ParamArrayList actParamsOut = new ParamArrayList();

        try
        {
            retNaviValue = obj.executeMethod( "IsBound", args, actParamsOut );

            if( retNaviValue != null )
            {
                bIsBound = retNaviValue.getAsBool();
            }
        }

        catch( NaviAPIException e )
        {
            e.printStackTrace();
        }

        return bIsBound;
    }

    /**
     * Sends ExpandToDisks with the instance names of the new disks and the expandLUNs flag. A null
     * list returns null without any call; every element must be non-null. The raw response is
     * returned, and any exception from executeMethod reaches the caller.
     */
    public INaviValue expandRaidGroup( INaviObject[] newDisks, boolean expandLUNs )
    {
        if( null == newDisks )
        {
            return null;
        }

        Value[] disks = new Value[newDisks.length];

        for( int i = 0; i < newDisks.length; i++ )
        {
            disks[i] = new Value( newDisks[i].getInstanceName() );
        }

        Param p1 = new Param( "diskList", disks, "array" );
        Param p2 = new Param( "expandLUNs", expandLUNs );
        INaviActualParameter[] args = new INaviActualParameter[]{p1, p2};
        ParamArrayList actParamsOut = new ParamArrayList();

        return _rgObj.executeMethod( "ExpandToDisks", args, actParamsOut );
    }

    /**
     * Static check that returns the reason text of a failed tiered-service check, or null. Null
     * also covers disks whose subsystem does not pass isBigfootSubsys, and any exception, which is
     * logged.
     */
    public static String getDiskConstraintsMsg( INaviObject disk )
    {
        String sInvalidDisk = null;

        try
        {
            JEV_DiskDevice jdd = JEV_DiskDeviceFactory.Create( disk, false, null );

            if( jdd.GetSubsystem().isBigfootSubsys() )
            {
                JEV_ERROR jevError = jdd.PassTieredServiceCheck();

                if( jevError.Success() == false )
                {
                    sInvalidDisk = jevError.Why();
                }
            }
        }

        catch( Exception e )
        {
            FxCoreLogManager.getInstance().getCoreLogger( "RaidGroupUtil" ).log( FxCoreLevel.ERROR, "", e );
        }

        return sInvalidDisk;
    }

    /**
     * Defragment takes no arguments; its raw response goes back to the caller unchecked.
     */
    public INaviValue defragRaidGroup()
    {
        INaviActualParameter[] args = new INaviActualParameter[]{};
        ParamArrayList actParamsOut = new ParamArrayList();

        return _rgObj.executeMethod( "Defragment", args, actParamsOut );
    }

    /**
     * LUN Capacity is a block count here, converted to gigabytes with lunFormat. Example: 20971520
     * blocks gives 10.0, shown as "10.000" plus the GB label.
     */
    public String getLUNCapacity( INaviObject obj )
    {
        String s = null;
        double dReturnedSize = -1;
        long size = getValueAsUInt64( obj, "Capacity" );
        // Size is in Block Counts; Need to multiply by 512, then divide by 1024^3 to convert to Gigabytes
        dReturnedSize = ( size * BYTES_PER_BLOCK / ( KILOBYTE * KILOBYTE * KILOBYTE ) );
        s = lunFormat.format( dReturnedSize );

        if( null != s )
        {
            s += " " + _rscMgr.getString( "RG_STR_CAPACITY_GB_FORMAT" );
        }

        return s;
    }

    public String getSubSystemName()
    {
        // Null when the subsystem object is null or its Name cannot be read.
        return getValueAsString( _ObjSubSystem, "Name" );
    }


    /**
     * Determines whether the defragment button should be enabled.
     * For RG RAID type 5 this depends on the IsRaid3OnNTSupported property of the subsystem;
     * otherwise the RAID group feature is asked on newer CIMOM versions.
     *
     * @return true (defrag btn is enabled); false (defrag btn is disabled)
     */
    public boolean getDefragBtnStatus()
    {
        // Starts enabled. For RGRaidType 5 only IsRaid3OnNTSupported decides, and a missing
        // property reads false, which disables the button. Other types ask the first parent
        // feature only when the version gate passes; an empty feature list or any exception leaves
        // the button enabled.
        boolean bDefragBtnStatus = true;

        int nRGRaidType = getRgRaidType();

        if( nRGRaidType == 5 )
        {
            if( !getValueAsBool( _ObjSubSystem, "IsRaid3OnNTSupported" ) )
            {
                bDefragBtnStatus = false;
            }
        }

        else
        {
            // Passes when the RAID group's CIMOM is at least 6.26.0, or when the subsystem passes
            // isBigfootSubsys and is at least 6.23.5.
            if( _versionManager.IsCimomAtLeastVersion( _rgObj, "6.26.0" ) || ( SubsystemInfo.isBigfootSubsys( _ObjSubSystem ) &&
                                                                               _versionManager.IsCimomAtLeastVersion( _ObjSubSystem, "6.23.5" ) ) )
            {
                try
                {
                    JEV_RAIDGroupFeature[] features = JEV_RAIDGroupFactory.Create( _rgObj ).EV_HasParentFeature( new String[]{ "" } );

                    if( ( null != features ) && ( features.length > 0 ) )
                    {
                        bDefragBtnStatus = features[0].CanRaidGroupDefrag( nRGRaidType );
                    }
                }

                catch( Exception ex )
                {
                    JNfxLog.DEBUG( ex.getMessage(), "RaidGroupUtil::getDefragBtnStatus()" );
                }
            }
        }

        return bDefragBtnStatus;
    }

    /**
     * Checks whether a RAID Group is expandable
     * The expandability depends on raid type, subsystem type and code version.
     *
     * @return true (RG can be expanded); false (RG can not be expanded)
     */
    public boolean isRGExpandable()
    {
        // Starts as expandable. With the same version gate as getDefragBtnStatus, the first parent
        // feature decides for the group's RGRaidType; unlike defrag there is no special case for
        // type 5, and any failure leaves true.
        boolean bExpandable = true;

        int nRGRaidType = getRgRaidType();

        if( _versionManager.IsCimomAtLeastVersion( _rgObj, "6.26.0" ) || ( SubsystemInfo.isBigfootSubsys( _ObjSubSystem ) &&
                                                                           _versionManager.IsCimomAtLeastVersion( _ObjSubSystem, "6.23.5" ) ) )
        {
            try
            {
                JEV_RAIDGroupFeature[] features = JEV_RAIDGroupFactory.Create( _rgObj ).EV_HasParentFeature( new String[]{ "" } );

                if( ( null != features ) && ( features.length > 0 ) )
                {
                    bExpandable = features[0].CanRaidGroupExpand( nRGRaidType );
                }
            }

            catch( Exception ex )
            {
                JNfxLog.DEBUG( ex.getMessage(), "RaidGroupUtil::isRGExpandable()" );
            }
        }

        return bExpandable;
    }

    public INaviValue changeRaidGroup( boolean bRemove, int iPriority )
    {
        // removeGroup and priority are sent together on every call, so changing only the priority
        // still sends the current removal choice.
        Param p1 = new Param( "removeGroup", bRemove );
        Param p2 = new Param( "priority", iPriority );
        INaviActualParameter[] args = new INaviActualParameter[]{p1, p2};
        ParamArrayList actParamsOut = new ParamArrayList();

        return _rgObj.executeMethod( "ChangeRAIDGroup", args, actParamsOut );
    }

    /*
    *   These methods are used for any interaction with the properties of the CIMAPI object
    */

    boolean getValueAsBool( INaviObject namedObject, String name )
    {
        // Returns false for a null object, a missing property or value, or any exception, which is
        // printed with the property name. A real false cannot be told apart from a failed read.
        boolean result = false;

        if( namedObject == null )
        {
            return result;
        }

        try
        {
            if( ( namedObject.getPropertyByName( name ) != null ) && ( namedObject.getPropertyByName( name ).getValue() != null ) )
            {
                result = namedObject.getPropertyByName( name ).getValue().getAsBool();
            }
        }

        catch( NaviAPIException e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        catch( Exception e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        return result;
    }

    int getValueAsInt( INaviObject namedObject, String name )
    {
        // -1 is both the failure value and a possible real value. Callers such as
        // getRgPercentExpanded and getIsDiskInRaidGroup treat any -1 the same way.
        int result = -1;

        if( namedObject == null )
        {
            return result;
        }

        try
        {
            if( ( namedObject.getPropertyByName( name ) != null ) && ( namedObject.getPropertyByName( name ).getValue() != null ) )
            {
                result = namedObject.getPropertyByName( name ).getValue().getAsInt();
            }
        }

        catch( NaviAPIException e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        catch( Exception e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        return result;
    }

    long getValueAsUInt( INaviObject namedObject, String name )
    {
        // Same pattern as getValueAsInt, reading through getAsUInt into a long; -1 on any failure.
        long result = -1;

        if( namedObject == null )
        {
            return result;
        }

        try
        {
            if( ( namedObject.getPropertyByName( name ) != null ) && ( namedObject.getPropertyByName( name ).getValue() != null ) )
            {
                result = namedObject.getPropertyByName( name ).getValue().getAsUInt();
            }
        }

        catch( NaviAPIException e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        catch( Exception e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        return result;
    }

    long getValueAsUInt64( INaviObject namedObject, String name )
    {
        // Used for the capacity and offset block counts; -1 on any failure, which the capacity
        // getters turn into tiny negative figures and getDiskCapacity turns into null.
        long result = -1;

        if( namedObject == null )
        {
            return result;
        }

        try
        {
            if( ( namedObject.getPropertyByName( name ) != null ) && ( namedObject.getPropertyByName( name ).getValue() != null ) )
            {
                result = namedObject.getPropertyByName( name ).getValue().getAsUInt64();
            }
        }

        catch( NaviAPIException e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        catch( Exception e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        return result;
    }

    long getCapacityAsIfBoundAsUInt64( INaviObject namedObject )
    {
        // Returns 0, not -1, on any failure, including a null object, because everything is inside
        // one catch-all. The result is a block count that the callers multiply by 512.
        long result = 0;

        try
        {
            // Refresh the RAID type before asking for the capacity
            namedObject.refreshProperties( new String[]{ "RGRaidType" } );
            // RGRaidType is refreshed just before this read so that GetCapacityAsIfBound is asked
            // about the current type rather than a value cached in the object.
            long raidType = namedObject.getPropertyByName( "RGRaidType" ).getValue().getAsUInt();

            Param p1 = new Param( "raidType", raidType );
            INaviActualParameter[] args = new INaviActualParameter[]{p1};
            ParamArrayList actParamsOut = new ParamArrayList();
            INaviValue retNaviValue = null;
            // The capacity comes back as the method's return value; the out list is not read.
            retNaviValue = namedObject.executeMethod( "GetCapacityAsIfBound", args, actParamsOut );

            if( retNaviValue != null )
            {
                result = retNaviValue.getAsUInt64();
            }
        }

        catch( Exception e )
        {
            JNfxLog.ERROR( "Exception generated in method getCapacityAsIfBoundAsUInt64 return result", "GetCapacityAsIfBound" );
        }

        return result;
    }

    String getValueAsString( INaviObject namedObject, String name )
    {
        // Returns null for a null object or any exception; otherwise whatever
        // getPropertyValueByName gives back for that name.
        String result = null;

        if( namedObject == null )
        {
            return result;
        }

        try
        {
            result = namedObject.getPropertyValueByName( name );
        }

        catch( Exception e )
        {
            System.out.println( "Error in getting value of " + name );
        }

        return result;
    }

////////////////////////////////////////////////////////////////////////////////////
//      end of CIMAPI object property interface functions
////////////////////////////////////////////////////////////////////////////////////

    public INaviObject[] getLunObj()
    {
        // Fetches this group's LUNs of class EV_LUN with LUNPropertyList on every call, with no
        // caching. Returns null on any exception, which is logged.
        INaviObject[] retArray = null;
        INaviValue[] dbObjArrays = null;

        try
        {
            dbObjArrays = _rgObj.associators( "EV_HasLun", "EV_LUN", PropertyList.LUNPropertyList );
            retArray = CIMAPI.NaviValuesToNaviObjects( dbObjArrays );
        }

        catch( Exception e )
        {
            JNfxLog.ERROR( "An exception occurred trying to get Hot Spare information", "RaidGroupUtil::getLunObj()" );
            return null;
        }

        return retArray;
    }

    /**
     * iEnclosure and iDrive are used as the device prefix and suffix. Returns the thin pool's
     * niceName if the disk belongs to one, otherwise the localized RAID group label. The result is
     * empty when the subsystem is null, no device matches, the disk's RAIDGroupID is -1, or an
     * exception is logged.
     */
    String GetFaultedStoragePool( int iEnclosure, int iDrive, int iBusID )
    {
        JEV_DiskDevice rdd = null;
        JEV_Device apiObj = null;
        JEV_Subsystem subSys = null;
        int deviceType = 0;
        int prefix = -1;
        int suffix = -1;
        int Id = -1;
        String sStorPool = "";
        prefix = iEnclosure;
        suffix = iDrive;
        Id = iBusID;

        if( _ObjSubSystem != null ) // get subsystem object
        {
            subSys = JEV_SubsystemFactory.Create( _ObjSubSystem );

            try
            {
                apiObj = subSys.GetDeviceByDescription( deviceType, prefix, suffix, Id );

                if( apiObj == null )
                {
                    return "";
                }

                rdd = JEV_DiskDeviceFactory.Create( apiObj.getNaviObject() );

                // A disk in a thin pool reports the pool name
                JNaviProvision_ThinPool[] thinPoolArray = rdd.NaviProvision_ThinPoolHasDisks( new String[] {
                        "niceName"
                } );

                // Only the first thin pool in the array is used.
                if( ( null != thinPoolArray ) && ( thinPoolArray.length > 0 ) )
                {
                    JNaviProvision_ThinPool pooledDiskObject = thinPoolArray[0];
                    return pooledDiskObject.niceName();
                }

                // Otherwise report the RAID group of the disk
                int iRgID = getValueAsInt( rdd.getNaviObject(), "RAIDGroupID" );

                // -1 also covers a missing RAIDGroupID, so such a disk gets an empty string
                // instead of a label.
                if( iRgID == -1 )
                {
                    return "";
                }

                String sRgId = Integer.toString( iRgID );
                sStorPool = _rscMgr.getString( "RG_STR_RAID_GROUP_ID" );
                MessageFormat mf = new MessageFormat( sStorPool );
                // Fills the first argument of the pattern with the id text. Example: RAIDGroupID
                // 12 puts "12" in the RG_STR_RAID_GROUP_ID pattern.
                sStorPool = mf.format( new Object[]{sRgId} );
            }

            catch( Exception e )
            {
                _logger.exception( e );
                sStorPool = "";
            }
        }

        return sStorPool;
    }

    /**
     * Returns 128 when elementSize is absent, and also when reading it throws, which is logged;
     * otherwise the property's int value.
     */
    public int getRgElementSize()
    {
        int size = 128;

        try
        {
            INaviProperty retProperty = _rgObj.getPropertyByName( "elementSize" );

            if( retProperty != null )
            {
                size = retProperty.getValue().getAsInt();
            }
        }

        catch( Exception e )
        {
            JNfxLog.ERROR( "Exception detected obtaining property RGElementSize in class EV_RAIDGroup", "EV_RAIDGroup" );
        }

        return size;

    }


}
