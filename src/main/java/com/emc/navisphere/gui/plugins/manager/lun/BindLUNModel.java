package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinPoolLeadingOwner;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

public class BindLUNModel
{
    
    /**
     * Tab Entries when creating LUNs.
     */
    protected static final class CreateLUNDialogTab
    {
        protected static final int GENERAL_TAB  = 0;
        
        protected static final int ADVANCED_TAB = 1;
    }
    
    protected static final class StoragePoolType
    {
        protected static final int RAID_GROUP_POOL_TYPE  = 0;
        
        protected static final int THIN_POOL_POOL_TYPE   = 1;
    }
    
    /**
     * These are slots in the two-element message arrays returned by the create methods.
     */
    protected static final class CreateAPIResults
    {
        protected static final int SUCCESS_MSG_INDEX = 0;
        
        protected static final int FAILURE_MSG_INDEX = 1;
    }
    
    /**
     * These are bit flags that are combined with OR. For example, RAID plus thin gives 1 | 4 = 5,
     * and 0 means none.
     */
    protected static final class FeatureAvailability
    {
        protected static final int NO_FEATURES_PRESENT             = 0;
        
        protected static final int RAID_FEATURE_PRESENT            = 1;
        
        protected static final int POOL_PROVISIONING_FEATURE_PRESENT = 1 << 1;
        
        protected static final int THIN_FEATURE_PRESENT            = 1 << 2;
    }
    
    /**
     * These are slots in the three-element arrays returned by the capacity info methods.
     */
    protected static final class CapacityIndexes
    {
        protected static final int AVAILABLE_CAP_INDEX = 0;
        
        protected static final int CONSUMED_CAP_INDEX  = 1;
        
        protected static final int MISC_CAP_INDEX      = 2;
    }
    
    // Defaults
    public static final int    PREF_DEFAULT_ELEMENT_SIZE        = 128;
    
    public static boolean      CREATE_THIN_LUN                  = false;

    // Wrapper objects from CIMOM
    private JEV_SPSubsystem          _wObjectSubsystem            = null;
    
    private JEV_RAIDGroupFeature     _wObjectRAIDFeature          = null;

    private JNaviProvision_ThinFeature _wObjectThinFeature        = null;
    
    private JNaviProvision_ThinFeature _wPoolProvisioningFeature  = null;
    //Storage Pool properties
    private JEV_ThinPoolLeadingOwner[] thinPoolLeadingOwners = null;

    // Utilities
    private JNfxVersionManager _versionManager                    = null;
    
    private JNfxResourceManager _rscMgr                           = null;
    
    private IFxCoreLogger      _logger                            = null;
    
    private BindLunDialog      _parentDlg                         = null;

    // Data objects
    private JEV_RAIDGroup[]  _raidGrps                            = null;
    
    /**
     * Warning codes the user accepted during the current pool LUN batch. The list is cleared at
     * the start of every createStoragePoolLUN call.
     */
    private Vector<Long>                 _ignoredCodes                      = new Vector<Long>();
    
    private Hashtable<Integer, JEV_RAIDGroup> _raidGrpsTable                = null;
    
    private JNaviProvision_ThinPool[] _thinPools                  = null;
    
    private Vector<String>               _rgRAIDTypes                       = null;
    
    private Vector<String>               _tpRAIDTypes                       = null;
    
    private Vector<String>               _lunIDs                            = null;
    
    private boolean            _rgFeatureAttemptDirty             = false;
    
    private boolean            _thinFeatureAttemptDirty           = false;
    
    private boolean            _poolFeatureAttemptDirty           = false;

    private final int[]        ELEMENT_SIZE_DISK                  = {128};
    
    private final int[]        ELEMENT_SIZE_HOTSPARE              = {128};
    
    private final int[]        ELEMENT_SIZE_RAID0                 = {128};
    
    private final int[]        ELEMENT_SIZE_RAID1                 = {128};
    
    private final int[]        ELEMENT_SIZE_RAID1_0               = {128};
    
    private final int[]        ELEMENT_SIZE_RAID3_SUPPORTED       = {128};
    
    private final int[]        ELEMENT_SIZE_RAID3_UNSUPPORTED     = {1};
    
    /**
     * RAID 5 alone offers a second size, 1024, which is only kept if the drives also list it.
     */
    private final int[]        ELEMENT_SIZE_RAID5                 = {128,1024};
    
    private final int[]        ELEMENT_SIZE_RAID6                 = {128};
    
    private final int[]        ELEMENT_SIZE_FC                    = {1,2,4,8,16,32,64,128,256};
    
    private final int[]        ELEMENT_SIZE_ATA_SATA              = {64,128,256};
    
    private final int[]        ELEMENT_SIZE_DEFAULT               = {PREF_DEFAULT_ELEMENT_SIZE};
    
    
    public BindLUNModel(JEV_SPSubsystem aObjectSubsystem, final BindLunDialog aDialog) throws Exception
    {
        super();
        // A null subsystem is rejected before any other field is set, because every query in this
        // class goes through it.
        if (aObjectSubsystem != null)
        {
            _wObjectSubsystem = aObjectSubsystem;
        }
        else
        {
            throw new NullPointerException("Subsystem object was null when creating the BindLUNModel class");
        }
        
        _parentDlg = aDialog;
        _versionManager = JNfxVersionManager.getInstance();
        _rscMgr = new JNfxResourceManager("BindLun");
        
        FxCoreLogManager.getInstance();
        // The logger must exist before refreshData, because the refresh logs the exceptions it
        // catches.
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        
        // Call to init the data
        refreshData();
    }
    
    /*
     * Reset all of the reference data objects
     */
    protected void refreshData()
    {
        this._wObjectRAIDFeature = null;
        this._rgFeatureAttemptDirty = false;
        
        this._wObjectThinFeature = null;
        this._thinFeatureAttemptDirty = false;
        
        this._raidGrps = null;
        this._raidGrpsTable = null;
        this._thinPools = null;
        
        this._rgRAIDTypes = null;
        this._tpRAIDTypes = null;
        this._lunIDs = null;
        this.thinPoolLeadingOwners = null;
        
        // Now that the reference objects are cleared, refresh them
        this.getRaidGroupFeature();
        this.getThinFeature();
        this.getLUNIDs();
        this.getRAIDGroups();
        this.getThinPools();
        this.getThinPoolLeadingOwners();
    }
    
    /**
     * Return the subsystem object we are working with.
     * 
     * @return the subsystem object
     */
    protected JEV_SPSubsystem getSubsystemObject()
    {
        return this._wObjectSubsystem;
    }
    
    /**
     * Return the RAID group feature for this class
     * 
     * @return the RAID group feature, or <code>null</code> if the feature
     *         wrapper does not support the feature or fails to retrieve the
     *         feature.
     */
    protected JEV_RAIDGroupFeature getRaidGroupFeature()
    {
        // The attempt flag is only set when the feature is supported. An unsupported subsystem is
        // checked again on every call, and the result stays null.
        if ((this._wObjectRAIDFeature == null) && !this._rgFeatureAttemptDirty)
        {
            // RAID group feature
            final int rgFeature = 1;
            if (this._wObjectSubsystem != null)
            {
                boolean featurePresent = false;
                featurePresent = FeatureUtility.isSubsystemFeatureSupported(this._wObjectSubsystem.getNaviObject(),
                                                                            rgFeature);
                if (featurePresent)
                {
                    this._wObjectRAIDFeature = this._wObjectSubsystem.getRaidGroupFeature();
                    this._rgFeatureAttemptDirty = true;
                }
            }
            else
            {
                this._wObjectRAIDFeature = null;
            }
        }
        
        return this._wObjectRAIDFeature;
    }
    
    /**
     * Return the Thin Feature for this class.
     * 
     * @return the thin feature, or <code>null</code> if the feature wrapper
     *         does not support the feature or fails to retrieve the Thin
     *         feature.
     */
    protected JNaviProvision_ThinFeature getThinFeature()
    {
        if ((this._wObjectThinFeature == null) && !this._thinFeatureAttemptDirty)
        {
            if (this._wObjectSubsystem != null)
            {
                boolean featurePresent = false;
                this._wObjectThinFeature = this._wObjectSubsystem.getThinFeature();
                // The flag is set before the support check, so the feature is fetched and verified
                // only once per refresh, even if that check fails.
                this._thinFeatureAttemptDirty = true;
                // Attempt to get the feature and verify that we support it
                if (this._wObjectThinFeature != null)
                {
                    try
                    {
                        if (this._versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(),
                                                                       "6.30.0"))
                        {
                            // CIMOM 6.30.0 and later need virtual provisioning to be enabled.
                            // Older versions only need thin provisioning to be supported.
                            featurePresent = this._wObjectThinFeature.IsVirtualProvisioningEnabled();
                        }
                        else
                        {
                            featurePresent = this._wObjectThinFeature.IsThinProvisionSupported();
                        }
                    }
                    catch (Exception e)
                    {
                        featurePresent = false;
                        this._logger.exception(e);
                    }
                    
                    // User cannot create thin LUNs if thin feature not
                    // supported
                    if (!featurePresent)
                    {
                        this._wObjectThinFeature = null;
                    }
                }
            }
            else
            {
                this._wObjectThinFeature = null;
            }
            
            // Only will attempt to refresh the properties once
            if (this._wObjectThinFeature != null)
            {
                final String[] props = {"NumberOfThinLUs"};
                this._wObjectThinFeature.refreshProperties(props);
            }
        }
        
        return this._wObjectThinFeature;
    }
    
    /**
     * Get the feature that exposes the properties for a thin pool.
     * 
     * @return the pool provisioning feature, or <code>null</code> if one
     *         is not available.
     */
    protected JNaviProvision_ThinFeature getPoolProvisioningFeature()
    {
        if ((this._wPoolProvisioningFeature == null) && !this._poolFeatureAttemptDirty)
        {
            if (this._wObjectSubsystem != null)
            {
                // From 6.30.0 the subsystem's thin feature is used without the enabled check.
                // Older versions reuse getThinFeature, which is null when thin LUNs are not
                // supported.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(), "6.30.0"))
                {
                    this._wPoolProvisioningFeature = this._wObjectSubsystem.getThinFeature();
                    this._poolFeatureAttemptDirty = true;
                }
                else
                {
                    // Older CIMOM versions expose the pool properties
                    // through the thin feature
                    this._wPoolProvisioningFeature = this.getThinFeature();
                    this._poolFeatureAttemptDirty = true;
                }
            }
            
            // Only will attempt to refresh the properties once
            if (this._wPoolProvisioningFeature != null)
            {
                final String[] props = {"NumberOfDLUs"};
                this._wPoolProvisioningFeature.refreshProperties(props);
            }
        }
        
        return this._wPoolProvisioningFeature;
    }
    
    /**
     * Return all of the non-private RAID groups on this subsystem.
     * 
     * @return the array of RAID groups, or <code>null</code> if the RAID
     *         feature is not present on the system or it fails to be retrieved.
     */
    protected JEV_RAIDGroup[] getRAIDGroups()
    {
        if (this._raidGrps == null)
        {
            Vector<JEV_RAIDGroup> unboundRaids = new Vector<JEV_RAIDGroup>();
            // Without the RAID feature, both the list and the lookup table stay null, and the next
            // call tries again.
            if (this.getRaidGroupFeature() != null)
            {
                final String[] props = {"RAIDGroupID",
                                        "NumberOfDisks",
                                        "LegalNumberOfLUNs",
                                        "NumberOfLUNs",
                                        "LUNNumberList",
                                        "RawCapacity",
                                        "LogicalCapacity",
                                        "RGFreeSpace",
                                        "LargestUnboundSegmentSize",
                                        "DriveType",
                                        "DriveTypeList",
                                        "RGRaidType",
                                        "LegalRAIDTypes",
                                        "RAIDType",
                                        "ElementSize",
                                        "IsPrivate"};
                JEV_RAIDGroup[] rgs = this.getRaidGroupFeature().EV_HasRAIDGroup(props);
                this._raidGrpsTable = new Hashtable<Integer, JEV_RAIDGroup>();
                if (rgs != null)
                {
                    for (int i = 0; i < rgs.length; i++)
                    {
                        try
                        {
                            boolean isPrivate = rgs[i].IsPrivate();
                            // Private groups are left out of both the array and the ID table. A
                            // group whose flag cannot be read is logged and skipped.
                            if (!isPrivate)
                            {
                                unboundRaids.add(rgs[i]);
                                this._raidGrpsTable.put((int)rgs[i].RAIDGroupID(), rgs[i]);
                            }
                        }
                        catch (Exception e)
                        {
                            this._logger.exception(e);
                        }
                    }
                    
                    this._raidGrps = new JEV_RAIDGroup[unboundRaids.size()];
                    unboundRaids.toArray(this._raidGrps);
                }
            }
        }
        
        return this._raidGrps;
    }
    
    /**
     * Return all of the thin pools on this subsystem.
     * 
     * @return an array of thin pools, or <code>null</code> if the thin
     *         feature does not exist or there was a problem retrieving the
     *         thin pool information
     */
    protected JNaviProvision_ThinPool[] getThinPools()
    {
        // Once fetched, the pool list is cached until refreshData, even if the result was null.
        if ((this._thinPools == null) && (this.getPoolProvisioningFeature() != null))
        {
            final String[] props = {"ThinPoolID",
                                    "niceName",
                                    "raidType",
                                    "driveTypeList",
                                    "poolState",
                                    "poolStatus",
                                    "physicalCapacity",
                                    "totalCapacity",
                                    "consumedCapacity",
                                    "freeCapacity",
                                    "NumberOfLUs",
                                    "activeOperation"};
            this._thinPools = this.getPoolProvisioningFeature().NaviProvision_ThinFeatureHasThinPools(props);
        }
        return this._thinPools;
    }
    
    /**
     * Get the leading owners of the storage pools.
     * 
     * @return the leading owner of each storage pool
     */
    protected JEV_ThinPoolLeadingOwner[] getThinPoolLeadingOwners()
    {
        if (this.thinPoolLeadingOwners == null)
        {
            Vector<JEV_ThinPoolLeadingOwner> thinPoolOwners = new Vector<JEV_ThinPoolLeadingOwner>();
            JNaviProvision_ThinFeature feature = null;
            feature = this.getPoolProvisioningFeature();

            try
            {
                // Any failure, including a missing pool feature, is logged and leaves the owner
                // list empty instead of null.
                feature.GetLeadingOwnersOfPools(thinPoolOwners);
            }
            catch (Exception e)
            {
              this._logger.exception(e);  
            }

            // Because an empty array is cached, later calls never retry the query.
            this.thinPoolLeadingOwners = thinPoolOwners.toArray(new JEV_ThinPoolLeadingOwner[thinPoolOwners.size()]);
        }

        return thinPoolLeadingOwners;
    }
    
    /**
     * Determine if any, both, or none of the provisioning features are
     * available in the context of this class.
     * 
     * @return an int value representing what provisioning features are
     *         available
     * 
     * @see FeatureAvailability#NO_FEATURES_PRESENT
     * @see FeatureAvailability#POOL_PROVISIONING_FEATURE_PRESENT
     * @see FeatureAvailability#RAID_FEATURE_PRESENT
     * @see FeatureAvailability#THIN_FEATURE_PRESENT
     */
    protected int getProvisioningFeatureAvailability()
    {
        int features = FeatureAvailability.NO_FEATURES_PRESENT;
        
        if (this.getRaidGroupFeature() != null)
        {
            features |= FeatureAvailability.RAID_FEATURE_PRESENT;
        }
        if (this.getPoolProvisioningFeature() != null)
        {
            features |= FeatureAvailability.POOL_PROVISIONING_FEATURE_PRESENT;
        }
        if (this.getThinFeature() != null)
        {
            features |= FeatureAvailability.THIN_FEATURE_PRESENT;
        }
        
        return features;
    }
    
    /**
     * Retrieve a {@link Vector} of the human-readable RAID types as {@link String}s.
     * The pool type is used to determine the information that should be
     * retrieved. For RAID groups, <code>null</code> is returned if no RAID
     * types could be found. The RAID types are sorted in alphabetical order.
     * 
     * @param poolType
     *            an int that represents whether the pool type is a RAID group
     *            or a Thin Pool
     * 
     * @return a {@link Vector} of the human-readable RAID types
     * 
     * @see StoragePoolType#RAID_GROUP_POOL_TYPE
     * @see StoragePoolType#THIN_POOL_POOL_TYPE
     */
    protected Vector<String> getRAIDTypes(final int poolType)
    {
        if (poolType == StoragePoolType.RAID_GROUP_POOL_TYPE)
        {
            if (this._rgRAIDTypes == null)
            {
                this._rgRAIDTypes = this._getRAIDTypeFromRGs(this.getRAIDGroups());
            }
            return this._rgRAIDTypes;
        }
        else if (poolType == StoragePoolType.THIN_POOL_POOL_TYPE)
        {
            if (this._tpRAIDTypes == null)
            {
                this._tpRAIDTypes = this._getRAIDTypeFromTPs(this.getThinPools());
            }
            return this._tpRAIDTypes;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Retrieve the localized RAID type string to be displayed in the RAID type
     * combo box. This is returned as a String because we're mapping to a
     * Vector<String>
     * 
     * If the type is 0 then a default RAID type is chosen from the index.
     * 
     * @param type
     *            a long that represents the bitmap value of the RAID type
     * @param index
     *            an int that represents the index in the RAID Pool list
     * @param poolType
     *            indicates whether this is a virtual (thin) or traditional pool
     *            <li>{@link StoragePoolType#RAID_GROUP_POOL_TYPE}</li>
     *            <li>{@link StoragePoolType#THIN_POOL_POOL_TYPE}</li>
     * @return the intial RAID type
     */
    protected String getIntialRAIDType(final long type, final int index, final int poolType)
    {
        String ret = null;
        
        // A type of 0 picks a default from the list position. Position 1 gives bitmap 2, position
        // 2 gives bitmap 4, and any other position gives bitmap 1. Both pool types behave the
        // same.
        if (((type == 0) && (poolType == StoragePoolType.THIN_POOL_POOL_TYPE)) ||
            ((type == 0) && (poolType == StoragePoolType.RAID_GROUP_POOL_TYPE)))
        {
            switch (index)
            {
                case 1:
                    ret = JNfxConversions.getBitmapRAIDTypeAsString(2L);
                    break;
                case 2:
                    ret = JNfxConversions.getBitmapRAIDTypeAsString(4L);
                    break;
                default:
                    ret = JNfxConversions.getBitmapRAIDTypeAsString(1L);
            }
        }
        else
        {
            if (poolType == StoragePoolType.RAID_GROUP_POOL_TYPE)
            {
                ret = JNfxConversions.getBitmapRAIDTypeAsString(type);
            }
            else
            {
                ret = JNfxConversions.getBitmapRAIDTypeAsString(type);
            }
        }
        
        return ret;
    }

/**
     * Retrieve the pool ids as a {@link Vector} of {@link String} objects.
     * 
     * @param raidType
     *            an integer that represents the RAID type
     * @param poolType
     *            an integer that represents the pool type
     * 
     * @return The pool IDs in a {@link Vector}, <code>null</code> if none
     *         were found.
     */
    protected Vector<String> getPoolIDs(int raidType, int poolType)
    {
        Vector<String> poolIds = null;
        
        if (poolType == StoragePoolType.RAID_GROUP_POOL_TYPE)
        {
            JEV_RAIDGroup[] rgs = this.getRAIDGroups();
            if ((rgs != null) && (rgs.length > 0))
            {
            	ArrayList <INaviObject>existingRaidGroups = new ArrayList<INaviObject>();
            	for (int i = 0; i < rgs.length; i++)
            	{
            		INaviObject nv = rgs[i].getNaviObject();
                    // Only groups still present in the object pool are passed on, so groups that
                    // have left the pool produce no IDs.
                    if(ObjectPool.getInstance().getObject(nv.getInstanceName()) != null)                    	
                    existingRaidGroups.add(nv);                    
				}
            	
                poolIds = BindUtility.GetRaidGroups(this._wObjectSubsystem.getNaviObject(),
                                                    existingRaidGroups.toArray(new INaviObject[existingRaidGroups.size()]), 
                                                    raidType);
            }
        }
        else if (poolType == StoragePoolType.THIN_POOL_POOL_TYPE)
        {
            JNaviProvision_ThinPool[] tps = this.getThinPools();
            if ((tps != null) && (tps.length > 0))
            {
                poolIds = new Vector<String>();
                for (int i = 0; i < tps.length; i++)
                {
                    try
                    {
                        // Thin pools are matched on their raid type value and listed by display
                        // name, sorted. If no pool matches, the result is an empty list, not null.
                        if (tps[i].raidType() == raidType)
                        {
                            poolIds.add(tps[i].niceName());
                        }
                    }
                    catch (Exception e)
                    {
                        this._logger.exception(e);
                    }
                }
                
                if (poolIds != null)
                {
                    Collections.sort(poolIds);
                }
            }
        }
        
        return poolIds;
    }
    
    /**
     * Fire off the call to retrieve the LUN sizes for this thin pool.
     * 
     * @param poolID
     *            an int that represents the pool id
     * 
     * @param isThinLun
     *            whether the LUN to be created is a thin LUN
     * 
     * @return the {@link Vector} that contains the sizes of the LUNs
     *         that can be bound for this pool
     */
    protected Vector<String> getLUNSizesForThinPool(final int poolID,
                                                    final boolean isThinLun)
    {
        return BindUtility.GetPoolLunSizes(getPoolProvisioningFeature(),
                                           poolID,
                                           this._wObjectSubsystem.getNaviObject(),
                                           isThinLun);
    }
    
    /**
     * Get the size of the LUNs that can be bound for this RAID type. This
     * method will determine how to retrieve this information and make the
     * appropriate call accordingly.
     * 
     * @param index
     *            an int that represents the ID of the RAID group
     * 
     * @param maxLunUnit
     *            an int that represents the maximum LUN unit
     * 
     * @param lunMinBlocks
     *            an int that represents the minimum number of blocks to bind
     *            for LUN
     * 
     * @param type
     *            an int that represents the RAID type of the LUN
     * 
     * @param elementSize
     *            an int that represents the element size
     * 
     * @return the sizes of the LUNs that can be bound for this pool, or
     *         <code>null</code> if the RAID group could not be found or
     *         retrieving the information failed
     */
    protected Vector<String> getLUNSizesForRAIDGroup(final int index,
                                                     final int maxLunUnit,
                                                     final int lunMinBlocks,
                                                     final int type,
                                                     final int elementSize)
    {
        Vector<String> sizes = null;
        
        // Hot spare
        if (type == 6)
        {
            sizes = new Vector<String>();
            sizes.add(this._rscMgr.getString("BIND_STR_NOT_APPLICABLE"));
        }
        else
        {
            INaviObject rg = this._getRAIDGroupByID(index);
            if (rg != null)
            {
                sizes = BindUtility.GetLunSizes(this._wObjectSubsystem.getNaviObject(),
                                                maxLunUnit,
                                                lunMinBlocks,
                                                type,
                                                rg,
                                                elementSize);
            }
        }
        
        return sizes;
    }
    
    /**
     * Fire off the call to retrieve the max. LUN size units for this RAID
     * group.
     * 
     * @param poolID
     *            an int that represents the pool id
     * @param type
     *            an int that represents the RAID type
     * @param isFullByteSize
     *            a <code>boolean</code> that represents whether this is a
     *            full byte size LUN size requirement
     * @param isBlocks
     *            a <code>boolean</code> that represents whether we are
     *            working in blocks or byte sizes
     * 
     * @return the {@link Vector} that contains the max. LUN size units for
     *         this pool
     */
    protected Vector<String> getLUNSizeUnitsForRAIDGroup(final int poolID,
                                                         final int type,
                                                         final boolean isFullByteSize,
                                                         final boolean isBlocks)
    {
        Vector<String> sizeUnits = new Vector<String>();
        
        // Hot spares have no LUN size units
        if (type != 6)
        {
            final double maxSize = this._getMaxLUNSizeForRAIDGroup(poolID,
                                                                   type);
            sizeUnits = this._getLUNSizeUnits(maxSize,
                                              isBlocks,
                                              isFullByteSize,
                                              StoragePoolType.RAID_GROUP_POOL_TYPE);
        }
        
        return sizeUnits;
    }
    
    /**
     * Fire off the call to retrieve the max. LUN size units for this thin pool.
     * 
     * @param isFullByteSize
     *            a <code>boolean</code> that represents whether this is a
     *            full byte size LUN size requirement
     * @param isBlocks
     *            a <code>boolean</code> that represents whether we are
     *            working in blocks or byte sizes
     * 
     * @return the {@link Vector} that contains the max. LUN size units for
     *         this pool
     */
    protected Vector<String> getLUNSizeUnitsForThinPool(final boolean isFullByteSize,
                                                        final boolean isBlocks)
    {
        Vector<String> sizeUnits = new Vector<String>();
        long maxSize = 0;
        
        try
        {
            // This reads the field directly instead of calling getPoolProvisioningFeature. If the
            // field is null, the exception is caught and the default size is used.
            maxSize = this._wPoolProvisioningFeature.MaxTLUsize();
        }
        catch (Exception e)
        {
            // Fall back to the default maximum size
            final long DEFAULT_SIZE = 30064771072L;
            maxSize = DEFAULT_SIZE;
            this._logger.exception(e);
        }
        
        // A zero or negative maximum is also replaced by the default, so the unit list is always
        // built from a positive size.
        if (maxSize <= 0)
        {
            final long DEFAULT_SIZE = 30064771072L;
            maxSize = DEFAULT_SIZE;
        }
        
        // Blocks are never offered for thin pools, because _getLUNSizeUnits only adds the blocks
        // unit for RAID groups.
        sizeUnits = this._getLUNSizeUnits(JNfxConversions.convertUnitsDouble(maxSize,
                                                                             3,
                                                                             2),
                                          isBlocks,
                                          isFullByteSize,
                                          StoragePoolType.THIN_POOL_POOL_TYPE);
        
        return sizeUnits;
    }
    
    /**
     * Get the LUN IDs available for this subystem. The query depends on
     * whether any provisioning feature is available.
     * 
     * @return a {@link Vector}
     */
    protected Vector<String> getLUNIDs()
    {
        if (this._lunIDs == null)
        {
            this._lunIDs = new Vector<String>();
            boolean featurePresent = (this.getProvisioningFeatureAvailability() != FeatureAvailability.NO_FEATURES_PRESENT);
            
            if (featurePresent)
            {
                // The query flag is true when any provisioning feature bit is set.
                this._lunIDs = BindUtility.GetLunIds(this._wObjectSubsystem.getNaviObject(),
                                                     true);
            }
            else
            {
                this._lunIDs = BindUtility.GetLunIds(this._wObjectSubsystem.getNaviObject(),
                                                     false);
            }
        }
        return this._lunIDs;
    }
    
    /**
     * Get the number of LUNs for this RAID Group.
     * 
     * @param index
     *            an int that represents the ID of the RAID group
     * @param type
     *            an int that represents the RAID group type
     * 
     * @return the {@link Vector} of {@link String}s of the number of LUNs
     *         that are available.
     */
    protected Vector<String> getNumberOfLUNsForRAIDGroup(final int index,
                                                         final int type)
    {
        Vector<String> luns = new Vector<String>();
        
        final long maxLUNsAvailable = this._getMaxNumberofLUNsForRAIDGroup(index);
        
        // This gives 1 through the number of LUNs still allowed, so a group with none left, or one
        // not found, gives an empty list. The type argument does not change the result.
        for (int i = 1; i <= maxLUNsAvailable; i++)
        {
            luns.add(Integer.toString(i));
        }
        
        return luns;
    }
    
    /**
     * Calculate the RAID group capacities and return them as an array of
     * Strings.<br/><br/>
     * 
     * <code>AvailableSpace=index 0</code><br/>
     * <code>AlocatedSpace=index 1</code><br/>
     * <code>LargestUnboundSize=index 2</code>
     * 
     * @param raidGrpId
     *            the ID of the RAID Group
     * @param userCapacity
     *            the value that the user has entered into the logical capacity
     *            text field
     * 
     * @return an array of {@link String}s with the representation of the
     *         three RAID Group capacities. If a field does not receive
     *         information then it will be filled with the unavailable label.
     */
    protected String[] getRAIDGroupCapacityInfo(final int raidGrpId,
                                                final long userCapacity)
    {
        String[] caps = new String[3];
        
        long AllocatedCapacity = 0;
        final int DEFAULT_LUN_NUMBER = 1;
        final long DEFAULT_FIRST_LUN_NUMBER = 0;
        long UnitSizeArray[] = { 0 };
        
        // This replaces the cached RAID feature with a fresh one from the subsystem on every call,
        // so the bind-capacity queries below use the current feature object.
        this._wObjectRAIDFeature = this._wObjectSubsystem.getRaidGroupFeature();
        JEV_RAIDGroup rg = JEV_RAIDGroupFactory.Create(this._getRAIDGroupByID(raidGrpId));
        
        // First check the available/allocated spaces
        long logicCapacity = 0;
        long rgMaxContiguousFreeSpace = 0;
        
        try
        {
            
            int ElementSize = (int)rg.ElementSize();
            logicCapacity = rg.LogicalCapacity();
            // A logical capacity of 0 leads to a capacity computed as if a LUN were bound. CIMOM
            // 7.32.0 and later ask for the maximum bind capacity of one LUN, starting at LUN
            // number 0. Older versions use GetCapacityAsIfBound with the user's capacity.
            // Multiplying by DEFAULT_LUN_NUMBER (1) leaves the value unchanged.
            if (logicCapacity == 0)
            {
                if (this._versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(), "7.32.0"))
                {
                    rgMaxContiguousFreeSpace = DEFAULT_LUN_NUMBER * _wObjectRAIDFeature.GetMaxBindCapacityPerLUNValue(raidGrpId,
                                                                                                                      DEFAULT_LUN_NUMBER,
                                                                                                                      userCapacity,
                                                                                                                      DEFAULT_FIRST_LUN_NUMBER,
                                                                                                                      ElementSize,
                                                                                                                      UnitSizeArray);
                }
                else
                {
                    rgMaxContiguousFreeSpace = rg.GetCapacityAsIfBound(userCapacity);
                }
            }
        }
        catch (Exception e)
        {
            // A failure while reading the group resets both capacities to 0, so every slot below
            // falls back to the unavailable label unless its own reads succeed.
            logicCapacity = 0;
            rgMaxContiguousFreeSpace = 0;
            this._logger.exception(e);
        }
        
        // Set the AvailableCapacity text
        try
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_AVAILABLE");
            String cap = null;
            
            final int elementSize = (int)rg.ElementSize();
            
            // Available space has three cases. With logical capacity and no LUNs, it is recomputed
            // as if bound. With logical capacity and LUNs, it is the group's free space. With no
            // logical capacity, the as-if-bound value from above is used; if that is not positive,
            // the unavailable label is shown.
            if (logicCapacity > 0)
            {
                long leftLuns = rg.NumberOfLUNs();
                if (leftLuns == 0)
                {
                    if (this._versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(), "7.32.0"))
                    {
                        rgMaxContiguousFreeSpace = DEFAULT_LUN_NUMBER * this._wObjectRAIDFeature.GetMaxBindCapacityPerLUNValue(raidGrpId,
                                                                                                                               DEFAULT_LUN_NUMBER,
                                                                                                                               userCapacity,
                                                                                                                               DEFAULT_FIRST_LUN_NUMBER,
                                                                                                                               elementSize,
                                                                                                                               UnitSizeArray);
                    }
                    else
                    {
                        rgMaxContiguousFreeSpace = rg.GetCapacityAsIfBound(userCapacity);
                    }
                    cap = JNfxConversions.formatCapacity(rgMaxContiguousFreeSpace,
                                                         2,
                                                         true);
                }
                else
                {
                    cap = JNfxConversions.formatCapacity(rg.RGFreeSpace(),
                                                         2,
                                                         true);
                }
                
            }
            else if (rgMaxContiguousFreeSpace > 0)
            {
                cap = JNfxConversions.formatCapacity(rgMaxContiguousFreeSpace,
                                                     2,
                                                     true);
            }
            else
            {
                cap = this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL");
            }
            
            caps[CapacityIndexes.AVAILABLE_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{cap});
        }
        catch (Exception e)
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_AVAILABLE");
            caps[CapacityIndexes.AVAILABLE_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL")});
            this._logger.exception(e);
        }
        
        // Set the AllocatedCapacity text
        try
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_ALLOCATED");
            String cap = null;
            
            if (logicCapacity > 0)
            {
                // Allocated space is logical capacity minus free space. For example, 1000 logical
                // and 400 free shows 600. A group with no logical capacity but a positive
                // as-if-bound value shows AllocatedCapacity, which stays 0.
                cap = JNfxConversions.formatCapacity(logicCapacity
                                                         - rg.RGFreeSpace(),
                                                     2,
                                                     true);
            }
            else if (rgMaxContiguousFreeSpace > 0)
            {
                cap = JNfxConversions.formatCapacity(AllocatedCapacity,
                                                     2,
                                                     true);
            }
            else
            {
                cap = this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL");
            }
            caps[CapacityIndexes.CONSUMED_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{cap});
        }
        catch (Exception e)
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_ALLOCATED");
            caps[CapacityIndexes.CONSUMED_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL")});
            this._logger.exception(e);
        }
        
        // Set the Largest Unbound Segment Size text
        try
        {
            String msg = this._rscMgr.getString("BIND_STR_LARGEST_FREE_SPACE_LABEL");
            String cap = null;
            
            final int elementSize = (int)rg.ElementSize();
            
            // The largest-free-segment slot follows the same three cases as available space. The
            // only difference is that a group with LUNs shows LargestUnboundSegmentSize instead of
            // the free space.
            if (logicCapacity > 0)
            {
                long leftLuns = rg.NumberOfLUNs();
                if (leftLuns == 0)
                {
                    if (this._versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(), "7.32.0"))
                    {
                        rgMaxContiguousFreeSpace = DEFAULT_LUN_NUMBER * this._wObjectRAIDFeature.GetMaxBindCapacityPerLUNValue(raidGrpId,
                                                                                                                       DEFAULT_LUN_NUMBER,
                                                                                                                       userCapacity,
                                                                                                                       DEFAULT_FIRST_LUN_NUMBER,
                                                                                                                       elementSize,
                                                                                                                       UnitSizeArray);
                    }
                    else
                    {
                        rgMaxContiguousFreeSpace = rg.GetCapacityAsIfBound(userCapacity);
                    }
                    cap = JNfxConversions.formatCapacity(rgMaxContiguousFreeSpace,
                                                         2,
                                                         true);
                }
                else
                {
                    cap = JNfxConversions.formatCapacity(rg.LargestUnboundSegmentSize(),
                                                         2,
                                                         true);
                }
                
            }
            else if (rgMaxContiguousFreeSpace > 0)
            {
                cap = JNfxConversions.formatCapacity(rgMaxContiguousFreeSpace,
                                                     2,
                                                     true);
            }
            else
            {
                cap = this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL");
            }
            
            caps[CapacityIndexes.MISC_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{cap});
        }
        catch (Exception e)
        {
            String msg = this._rscMgr.getString("BIND_STR_LARGEST_FREE_SPACE_LABEL");
            caps[CapacityIndexes.MISC_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL")});
            this._logger.exception(e);
        }
        
        return caps;
    }
    
    /**
     * Calculate the thin pool capacities and return them as an array of
     * Strings.<br/><br/>
     * 
     * @param poolName
     *            the name of the pool (as displayed in the pool combo box)
     * 
     * @return an array of {@link String}s with the representation of the
     *         three Thin Pool capacities. If a field does not receive
     *         information then it will be filled with the unavailable label.
     * 
     * @see #getThinPools()
     */
    protected String[] getThinPoolCapacityInfo(final String poolName)
    {
        String[] caps = new String[3];
        
        // First get the pool object
        JNaviProvision_ThinPool pool = this.getThinPoolByName(poolName);
        
        // Set the available capacity
        try
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_AVAILABLE");
            String cap = JNfxConversions.formatCapacity(pool.freeCapacity(),
                                                        2,
                                                        true);
            caps[CapacityIndexes.AVAILABLE_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{cap});
        }
        catch (Exception e)
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_AVAILABLE");
            caps[CapacityIndexes.AVAILABLE_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL")});
            this._logger.exception(e);
        }
        
        // Set the consumed capacity
        try
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_ALLOCATED");
            String cap = JNfxConversions.formatCapacity(pool.consumedCapacity(),
                                                        2,
                                                        true);
            caps[CapacityIndexes.CONSUMED_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{cap});
        }
        catch (Exception e)
        {
            String msg = this._rscMgr.getString("BIND_STR_CHART_ALLOCATED");
            caps[CapacityIndexes.CONSUMED_CAP_INDEX] = new MessageFormat(msg).format(new Object[]{this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL")});
            this._logger.exception(e);
        }
        
        // Set the oversubscribed capacity
        try
        {
            long oversub = pool.getOversubscribedCapacity();
            // With no positive oversubscribed capacity, slot 2 is null instead of a label, so
            // callers must accept a null entry.
            if (oversub > 0)
            {
                String cap = JNfxConversions.formatCapacity(oversub,
                                                            2,
                                                            true);
                caps[CapacityIndexes.MISC_CAP_INDEX] = new MessageFormat(this._rscMgr.getString("BIND_STR_CHART_OVERSUB")).format(new Object[]{cap});
            }
            else
            {
                caps[CapacityIndexes.MISC_CAP_INDEX] = null;
            }
        }
        catch (Exception e)
        {
            caps[CapacityIndexes.MISC_CAP_INDEX] = new MessageFormat(this._rscMgr.getString("BIND_STR_CHART_OVERSUB")).format(new Object[]{this._rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL")});
            this._logger.exception(e);
        }
        
        return caps;
    }
    
    /**
     * Fire off the call to retrieve the max. number of LUNs that can be bound
     * for this subsystem's Thin Pool.
     * 
     * @return the {@link Vector} of {@link String}s from 1 up to the max.
     *         number of LUNs that can be bound for this thin pool
     */
    public Vector<String> getNumberofLUNsForThinPool()
    {
        long maxNumLUNs = 0;
        Vector<String> numberOfLUNs = new Vector<String>();
        if (this.getPoolProvisioningFeature() != null)
        {
            try
            {
                // From CIMOM 6.30.0, DLUs and thin LUs both count against MaxMLUs. For example,
                // 512 max, 100 thin and 50 DLUs leave 362. Older versions subtract only thin LUs
                // from MaxThinLUs.
                if (this._versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(),
                                                               "6.30.0"))
                {
                    // DLUs and Thin LUNs both count against the limit
                    long numberOfDLUs = this.getPoolProvisioningFeature().NumberOfDLUs();
                    maxNumLUNs = this.getPoolProvisioningFeature().MaxMLUs()
                                     - this.getPoolProvisioningFeature().NumberOfThinLUs()
                                     - numberOfDLUs;
                }
                else
                {
                    // Only Thin LUs count against the limit
                    long numberOfThinLUs = this.getPoolProvisioningFeature().NumberOfThinLUs();
                    maxNumLUNs = this.getPoolProvisioningFeature().MaxThinLUs() - numberOfThinLUs;
                }
            }
            catch (Exception e)
            {
                maxNumLUNs = 0;
                this._logger.exception(e);
            }
            
            // The count is also capped by the number of free LUN IDs, so no more LUNs are offered
            // than IDs exist. A zero or negative result gives an empty list.
            if (maxNumLUNs > this.getLUNIDs().size())
            {
                maxNumLUNs = this.getLUNIDs().size();
            }
        }
        
        // Add the labels to the 'number of LUNs' combo box
        if (maxNumLUNs > 0)
        {
            for (int i = 1; i <= maxNumLUNs; i++)
            {
                numberOfLUNs.add(Integer.toString(i));
            }
        }
        
        return numberOfLUNs;
    }
    
    /**
     * Get the element sizes for this RAID type.
     * 
     * @param index
     *            an int that represents the ID of the RAID group
     * @param type
     *            an int that represents the RAID type
     * 
     * @return the {@link Vector} that contains the possible element sizes
     *         for this pool and raid type combination
     */
    public Vector<String> getElementSizesForRAIDGroup(final int index,
                                                      final int type)
    {
        INaviObject rg = null;
        Vector<String> sizes = new Vector<String>();
        
        // First get the RAID Group
        rg = this._getRAIDGroupByID(index);
        
        // An unknown group, or one with no drive types, gives an empty list instead of the default
        // size.
        if (rg != null)
        {
            // Get the drive types
            
            final long[] driveTypes = DiskUtils.getDriveTypes(rg);
            // Check the length of the array
            if ((driveTypes != null) && (driveTypes.length > 0))
            {
                // Get the element sizes for that
                sizes = this._getElementSizes(driveTypes, type);
            }
        }
        
        return sizes;
    }
    
    /**
     * Get the Pool ID for the pool name
     * 
     * @param poolName
     *            The name of the pool
     * 
     * @return an int that represents the pool ID of the Thin Pool with the
     *         given name
     */
    private int _getThinPoolIDByName(final String poolName)
    {
        // -1 is returned when there is no pool feature, no pool with that name, or the ID cannot
        // be read.
        int poolID = -1;
        if (this.getPoolProvisioningFeature() != null)
        {
            JNaviProvision_ThinPool tp = this.getThinPoolByName(poolName);
            
            // Get the thin pool ID
            try
            {
                if (tp != null)
                {
                    poolID = (int)tp.ThinPoolID();
                }
            }
            catch (Exception e)
            {
                poolID = -1;
                this._logger.exception(e);
            }
        }
        
        return poolID;
    }
    
    /**
     * Collect the distinct RAID types of the thin pools and sort them.
     * 
     * @param tps
     *            an array of TPs that may contain RAID types
     * 
     * @return a sorted Vector of RAID types
     */
    private Vector<String> _getRAIDTypeFromTPs(final JNaviProvision_ThinPool[] tps)
    {
        Vector<String> raidTypes = new Vector<String>();
        if ((tps != null) && (tps.length > 0))
        {
            try
            {
                for (int i = 0; i < tps.length; i++)
                {
                    raidTypes.add(this._getEnumRAIDTypeAsString((int)tps[i].raidType()));
                }
            }
            catch (Exception e)
            {
                this._logger.exception(e);
            }
        }
        
        // now we remove duplicates, as well as sort the raid types
        if ((raidTypes != null) && (raidTypes.size() > 0))
        {
            // Converting to a set drops duplicate names before sorting. The list is empty, never
            // null, when there are no pools.
            HashSet<String> uniqueRAIDs = new HashSet<String>(raidTypes); // Remove
                                                                          // all
                                                                          // of
                                                                          // the
                                                                          // duplicates
            raidTypes.clear();
            raidTypes.addAll(uniqueRAIDs);
            Collections.sort(raidTypes);
        }
        
        return raidTypes;
    }
    
    /**
     * Collect the distinct RAID types of the RAID groups and sort them. For a
     * RAID group without a RAID type, the RAID types valid for its number of
     * disks are used.
     * 
     * @param rgs
     *            an array of RGs that may contain RAID types
     * 
     * @return a sorted Vector of RAID types, or <code>null</code> if none
     *         were found
     */
    private Vector<String> _getRAIDTypeFromRGs(final JEV_RAIDGroup[] rgs)
    {
        Vector<String> raidTypes = new Vector<String>();
        if ((rgs != null) && (rgs.length > 0))
        {
            try
            {
                for (int i = 0; i < rgs.length; i++)
                {
                    long tempRAIDType = rgs[i].RAIDType();
                    // A RAID group without a RAID type (0) contributes every type valid for its
                    // disk count. Its choices therefore widen the list instead of being skipped.
                    if (tempRAIDType == 0)
                    {
                        int numDisks = (int)rgs[i].NumberOfDisks();
                        final String[] validRaidTypes = this._wObjectSubsystem.getValidRaidTypes(numDisks);
                        if (validRaidTypes != null && validRaidTypes.length > 0)
                        {
                            for (int j = 0; j < validRaidTypes.length; j++)
                            {
                                tempRAIDType = JNfxConversions.getRAIDTypeBitmapValue(validRaidTypes[j]);
                                raidTypes.add(this._getBitmapRAIDTypeAsString((int)tempRAIDType));
                            }
                        }
                    }
                    else
                    {
                        raidTypes.add(this._getBitmapRAIDTypeAsString((int)tempRAIDType));
                    }
                }
            }
            catch (Exception e)
            {
                this._logger.exception(e);
            }
        }
        
        // now we remove duplicates, as well as sort the raid types
        if ((raidTypes != null) && (raidTypes.size() > 0))
        {
            HashSet<String> uniqueRAIDs = new HashSet<String>(raidTypes); // Remove
                                                                          // all
                                                                          // of
                                                                          // the
                                                                          // duplicates
            raidTypes.clear();
            raidTypes.addAll(uniqueRAIDs);
            Collections.sort(raidTypes);
        }
        else
        {
            raidTypes = null;
        }
        
        return raidTypes;
    }
    
    /**
     * Get the RAID type as a String.
     * 
     * @param raidType
     *            the RAID type in enumerated format
     * 
     * @return the the string equivalent of the given RAID type, or
     *         <code>null</code> for an unknown type
     */
    private String _getEnumRAIDTypeAsString(final int raidType)
    {
        String raidString = null;
        
        switch (raidType)
        {
            case 4: // RAID 0
                raidString = this._rscMgr.getString("BIND_STR_RAID0");
                break;
            case 3: // RAID 1
                raidString = this._rscMgr.getString("BIND_STR_RAID1");
                break;
            case 7: // RAID 1_0
                raidString = this._rscMgr.getString("BIND_STR_RAID1_0");
                break;
            case 5: // RAID 3
                raidString = this._rscMgr.getString("BIND_STR_RAID3");
                break;
            case 1: // RAID 5
                raidString = this._rscMgr.getString("BIND_STR_RAID5");
                break;
            case 11: // RAID 6
                raidString = this._rscMgr.getString("BIND_STR_RAID6");
                break;
            case 2: // FLARE DISK
                raidString = this._rscMgr.getString("BIND_STR_DISK");
                break;
            case 6: // HOT SPARE
                raidString = this._rscMgr.getString("BIND_STR_HOTSPARE");
                break;
            case 12: // MIXED
                raidString = this._rscMgr.getString("BIND_STR_MIXED");
                break;
            // Types with no case give null, and that null is added to the caller's list as it is.
            default: // Unknown types give null
                break;
        }
        
        return raidString;
    }
    
    /**
     * Get the RAID type in bitmap format as a String.
     * 
     * @param bitmapRaidType
     *            the RAID type in bitmap format
     * 
     * @return the the string equivalent of the given RAID type, or
     *         <code>null</code> for an unknown type
     */
    private String _getBitmapRAIDTypeAsString(final int bitmapRaidType)
    {
        String raidString = null;
        switch (bitmapRaidType)
        {
            case 8: // RAID 0
                raidString = this._rscMgr.getString("BIND_STR_RAID0");
                break;
            case 4: // RAID 1
                raidString = this._rscMgr.getString("BIND_STR_RAID1");
                break;
            case 64: // RAID 1_0
                raidString = this._rscMgr.getString("BIND_STR_RAID1_0");
                break;
            case 16: // RAID 3
                raidString = this._rscMgr.getString("BIND_STR_RAID3");
                break;
            case 1: // RAID 5
                raidString = this._rscMgr.getString("BIND_STR_RAID5");
                break;
            case 256: // RAID 6
                raidString = this._rscMgr.getString("BIND_STR_RAID6");
                break;
            case 2: // FLARE DISK
                raidString = this._rscMgr.getString("BIND_STR_DISK");
                break;
            case 32: // HOT SPARE
                raidString = this._rscMgr.getString("BIND_STR_HOTSPARE");
                break;
            // Bitmap codes differ from the enumerated ones. For example, RAID 0 is 8 here and 4
            // there, and hot spare is 32 here and 6 there.
            default: // MIXED We dont need to display mixed
                break;
        }
        
        return raidString;
    }
    
    /**
     * Retrieves the appropriate reference to the thin pool by the display name.
     * 
     * @param poolName
     *            the name of the thin pool
     * 
     * @return the thin pool with the name or <code>null</code> if there is an
     *         error or the pool cannot be found
     */
    public JNaviProvision_ThinPool getThinPoolByName(String poolName)
    {
        JNaviProvision_ThinPool pool = null;
        try
        {
            // A missing pool feature throws here and is caught, so the result is null.
            pool = this.getPoolProvisioningFeature().GetThinPoolByName(poolName);
        }
        catch (Exception e)
        {
            pool = null;
            this._logger.exception(e);
        }
        
        return pool;
    }
    
    /**
     * Process the units for the LUN text field.
     * 
     * @param maxSize
     *            a Double that represents a max. LUN size that a user can set.
     * 
     * @param isFullByteSize
     *            a <code>boolean</code> that represents whether this is a
     *            full Byte Size LUN size requirement
     * 
     * @param isBlocks
     *            a <code>boolean</code> that represents whether we are
     *            working in blocks or byte sizes
     * 
     * @param poolType
     *            the pool type; the last unit is only offered for RAID groups
     * 
     * @return the units for this RAID Group or Thin Pool
     */
    private Vector<String> _getLUNSizeUnits(final double maxSize,
                                            final boolean isFullByteSize,
                                            final boolean isBlocks,
                                            final int poolType)
    {
        Vector<String> sizeUnits = new Vector<String>();
        final double KBase = 1024;
        
        // This unit is always offered
        sizeUnits.add(JNfxConversions.getCapacityUnitAsString(1));
        
        // Larger units are offered only when the maximum size reaches them
        if (maxSize >= 1)
        {
            sizeUnits.add(JNfxConversions.getCapacityUnitAsString(2));
        }
        // A unit is added only when the maximum reaches it. For example, a maximum of 2048 gives
        // 2048 / 1024 = 2 and adds unit 4, while 512 does not. The resulting order is units 1, 2,
        // 4, then 3 and 0 when their flags are set.
        if ((maxSize / KBase) >= 1)
        {
            sizeUnits.add(JNfxConversions.getCapacityUnitAsString(4));
        }
        
        if (isFullByteSize)
        {
            sizeUnits.add(JNfxConversions.getCapacityUnitAsString(3));
        }
        
        // The blocks unit (0) is added only for RAID groups and always comes last.
        if (isBlocks && (poolType == StoragePoolType.RAID_GROUP_POOL_TYPE))
        {
            sizeUnits.add(JNfxConversions.getCapacityUnitAsString(0));
        }
        
        return sizeUnits;
    }
    
    /**
     * This method determines what element sizes should be populated based on
     * the drive type and RAID type. It is primarily used to compare the element
     * sizes supported by the drive and determine how to filter them depending
     * on the RAID type.
     * 
     * @param driveTypes
     *            an array of longs that represent the drive type
     * @param raidType
     *            an int that represents the RAID type
     * 
     * @return a {@link Vector} of {@link String}s that represent the
     *         element sizes that can be chosen for this pool and drive
     *         combination
     */
    private Vector<String> _getElementSizes(final long[] driveTypes,
                                            final int raidType)
    {
        Vector<String> elementSizes = new Vector<String>();
        int[] driveElementSizes = _getElementSizesForDrives(driveTypes);
        int[] raidElementSizes = _getElementSizeForRAIDType(raidType);
        
        // Now check the arrays to determine the intersection
        for (int i = 0; i < driveElementSizes.length; i++)
        {
            // Look for size in RAID element sizes
            for (int j = 0; j < raidElementSizes.length; j++)
            {
                // The result keeps the order of the drive sizes and holds only sizes offered by
                // both the drives and the RAID type. For example, Fibre Channel drives with RAID 5
                // give {128}, because 1024 is not a drive size.
                if (raidElementSizes[j] == driveElementSizes[i])
                {
                    elementSizes.add(Integer.toString(raidElementSizes[j]));
                }
                
            }
        }
        
        // We could not find any element sizes that were intersected
        if (elementSizes.size() == 0)
        {
            for (int i = 0; i < this.ELEMENT_SIZE_DEFAULT.length; i++)
            {
                elementSizes.add(Integer.toString(this.ELEMENT_SIZE_DEFAULT[i]));
            }
        }
        
        return elementSizes;
    }
    
    /**
     * Return the element sizes supported by all of the disks.
     * 
     * @param driveTypes
     *            the array of drive types
     * 
     * @return an integer array of the element sizes
     */
    private int[] _getElementSizesForDrives(final long[] driveTypes)
    {
        int[] elementSizes = this.ELEMENT_SIZE_DEFAULT;
        
        if (driveTypes.length > 0)
        {
            // ATA/SATA drive types
            if (DiskUtils.containsDriveType(driveTypes, 1L)
                || DiskUtils.containsDriveType(driveTypes, 4L))
            {
                elementSizes = this.ELEMENT_SIZE_ATA_SATA;
            }
            // Fibre Channel drive type
            else if (DiskUtils.containsDriveType(driveTypes, 0L))
            {
                elementSizes = this.ELEMENT_SIZE_FC;
            }
        }
        
        return elementSizes;
    }
    
    /**
     * Return the element sizes that the RAID type can support.
     * 
     * @param raidType
     *            the int representation of the RAID type
     * 
     * @return an integer array of the element sizes
     */
    private int[] _getElementSizeForRAIDType(final int raidType)
    {
        int[] elementSizes = this.ELEMENT_SIZE_DEFAULT;
        boolean isR3Supported = false;
        
        // These cases use the enumerated RAID type codes, as in _getEnumRAIDTypeAsString, not the
        // bitmap codes used for RAID groups.
        switch (raidType)
        {
            case 4: // RAID 0
                elementSizes = this.ELEMENT_SIZE_RAID0;
                break;
            case 3: // RAID 1
                elementSizes = this.ELEMENT_SIZE_RAID1;
                break;
            case 7: // RAID 1_0
                elementSizes = this.ELEMENT_SIZE_RAID1_0;
                break;
            case 5: // RAID 3
                try
                {
                    // A failed RAID 3 support check is treated as unsupported, which limits RAID 3
                    // to the single size 1.
                    isR3Supported = this._wObjectSubsystem.IsRaid3OnNTSupported();
                }
                catch (Exception e)
                {
                    isR3Supported = false;
                    this._logger.exception(e);
                }
                
                if (isR3Supported)
                {
                    elementSizes = this.ELEMENT_SIZE_RAID3_SUPPORTED;
                }
                else
                {
                    elementSizes = this.ELEMENT_SIZE_RAID3_UNSUPPORTED;
                }
                break;
            case 1: // RAID 5
                elementSizes = this.ELEMENT_SIZE_RAID5;
                break;
            case 11: // RAID 6
                elementSizes = this.ELEMENT_SIZE_RAID6;
                break;
            case 2: // FLARE DISK
                elementSizes = this.ELEMENT_SIZE_DISK;
                break;
            case 6: // HOT SPARE
                elementSizes = this.ELEMENT_SIZE_HOTSPARE;
                break;
            case 12: // MIXED
            default: // Keep the default element sizes
                break;
        }
        
        return elementSizes;
    }
    
    /**
     * Get the max. number of LUNs available for the RAID group.
     * 
     * @param index
     *            the ID of the RAID group
     * 
     * @return the max. number of LUNs that can be created for the RAID group
     */
    private long _getMaxNumberofLUNsForRAIDGroup(final int index)
    {
        INaviObject rg = null;
        JEV_RAIDGroup wrap = null;
        long maxLUNs = 0;
        
        rg = this._getRAIDGroupByID(index);
        if (rg != null)
        {
            wrap = JEV_RAIDGroupFactory.Create(rg);
            if (wrap != null)
            {
                try
                {
                    // The LUNs still bindable are the legal count minus the existing count. For
                    // example, 256 legal and 250 bound leave 6. A failed read gives 0.
                    maxLUNs = wrap.LegalNumberOfLUNs() - wrap.NumberOfLUNs();
                }
                catch (Exception e)
                {
                    maxLUNs = 0;
                    this._logger.exception(e);
                }
            }
        }
        
        return maxLUNs;
    }
    
    /**
     * Get the maximum LUN size for the RAID group.
     * 
     * @param index
     *            the ID of the RAID group
     * @param raidType
     *            the int representation of the RAID type
     * 
     * @return a double value of the max. LUN size for the RAID group
     */
    private double _getMaxLUNSizeForRAIDGroup(final int index,
                                              final int raidType)
    {
        // Get the raid group object.
        double maxSize = 0.0;
        INaviObject rg = this._getRAIDGroupByID(index);
        
        // A group that cannot be found gives a maximum of 0, which limits the units to the
        // always-offered unit plus the flag-driven ones.
        if (rg != null)
        {
            maxSize = BindUtility.GetMaxLunSize(this._wObjectSubsystem.getNaviObject(),
                                                this.getRaidGroupFeature().getNaviObject(),
                                                rg,
                                                raidType);
        }
        
        return maxSize;
    }
    
    /**
     * Convenience method for returning the default LUN owner for the thin
     * pool with the given name.
     * 
     * @param poolName
     *            the name of the thin pool
     * 
     * @return the default owner
     * 
     * @see #getDefaultOwner(int)
     */
    protected int getDefaultOwner(final String poolName)
    {
        // A name that does not match a pool gives -1, which is still passed on as the owner ID.
        final int POOL_ID = this._getThinPoolIDByName(poolName);
        return this.getDefaultOwner(POOL_ID);
    }
    
    /**
     * Convenience method for returning the default LUN owner. Non-HA systems
     * use the SP that is present; otherwise the owner alternates between the
     * SPs by the parity of the ID.
     * 
     * @param lunOwnerID
     *            an int that represents the ID used to pick the owner
     * 
     * @return 1 for SP A, 2 for SP B, or 3 if neither applies
     */
    protected int getDefaultOwner(final int lunOwnerID)
    {
        int defaultOwner = 3;
        boolean isX1LiteNonHA = false, isNonHA = false;
        
        // The non-HA checks need CIMOM 6.4.0 or later. On older versions parity alone picks the
        // owner. For example, ID 7 gives SP A (1) and ID 8 gives SP B (2).
        if (_versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(),
                                                  "6.4.0"))
        {
            // Non-HA systems use the SP that is present
            try
            {
                // Both kinds of non-HA systems take the SP that is present, and parity no longer
                // applies.
                if (_wObjectSubsystem.IsNonHA())
                {
                    isNonHA = true;
                    defaultOwner = this._getDefaultOwnerForNonHA();
                }
                else if (_wObjectSubsystem.IsX1LiteNonHA())
                {
                    isX1LiteNonHA = true;
                    defaultOwner = this._getDefaultOwnerForNonHA();
                }
            }
            catch (Exception e)
            {
                _logger.exception(e);
            }
        }
        
        // Otherwise odd IDs go to SP A and even IDs to SP B
        if (lunOwnerID % 2 == 1 && !isX1LiteNonHA && !isNonHA)
        {
            defaultOwner = 1;
        }
        else if (lunOwnerID % 2 == 0 && !isX1LiteNonHA && !isNonHA)
        {
            defaultOwner = 2;
        }
        
        return defaultOwner;
    }
    
    /**
     * Create pool LUNs with the parameters.
     * 
     * @param lunNameComboItem
     *            a String that represents the name of the pool
     * @param unboundCapacity
     *            unbound Capacity
     * @param rawCapacity
     *            a long that represents the raw capacity of the LUN to
     *            be created
     * @param overridePoolThreshold
     *            Override pool threshold
     * @param defaultSPOwner
     *            Default Owner
     * @param lunBoundNumber
     *            the RAID type used to correct the owner
     * @param numberOfLunsToCreate
     *            Number of LUNs to be created
     * @param names
     *            the names of the LUNs, or <code>null</code> for default names
     * @param lunNumber
     *            the ID of the first LUN
     * @param availableLunIDs
     *            the available LUN IDs
     * @param enableAutoAssignment
     *            enableAutoAssignment
     * @param autoAssignmentRate
     *            autoAssignmentRate
     * @param tierIndex
     *            the tier index
     * @param enableCompression
     *            Whether to enable compression
     * @param isSP
     *            whether the owner is kept for all LUNs
     * 
     * @return an array of {@link String}s with the success and failure
     *         messages
     * 
     * @see CreateAPIResults#SUCCESS_MSG_INDEX
     * @see CreateAPIResults#FAILURE_MSG_INDEX
     */
    protected String[] createStoragePoolLUN(final String lunNameComboItem,
                                            final long unboundCapacity,
                                            final long rawCapacity,
                                            final boolean overridePoolThreshold,
                                            final int defaultSPOwner,
                                            final int lunBoundNumber,
                                            final int numberOfLunsToCreate,
                                            final ArrayList<String> names,
                                            final int lunNumber,
                                            final Vector<String> availableLunIDs,
                                            final boolean enableAutoAssignment,
                                            final int autoAssignmentRate,
                                            final int tierIndex,
                                            final boolean enableCompression,
                                            final boolean isSP)
    {
        // Both slots start as empty strings, so per-LUN results can be appended with "+=" and an
        // untouched slot stays empty, not null.
        String[] messages = new String[2];
        messages[0] = "";
        messages[1] = "";
        
        // Reset what warnings we're ignoring for creating
        this._ignoredCodes.clear();
        
        // The count must be between 1 and the number of available IDs. Zero, a negative count or
        // too many LUNs produce only the invalid-number message, which includes the number of
        // available IDs.
        if ((numberOfLunsToCreate > 0) && (numberOfLunsToCreate <= availableLunIDs.size()))
        {
            // just change to Thin here
            boolean reserved = false;
            
            if (this.getPoolProvisioningFeature() != null)
            {
                JNaviProvision_ThinPool tp = this.getThinPoolByName(lunNameComboItem);
                if (tp != null)
                {
                    final INaviObject nv = this._wObjectSubsystem.getNaviObject();
                    String[] allLUNs = availableLunIDs.toArray(new String[availableLunIDs.size()]);
                    // Get the index of the LUN ID
                    int instanceNo = -1;
                    // IDs are matched as strings against the decimal form of lunNumber. If the
                    // first LUN ID is not in the available list, nothing is created and only the
                    // unavailable-ID message is returned.
                    for (int i = 0; i < allLUNs.length; i++)
                    {
                        if (allLUNs[i].equalsIgnoreCase(Long.toString(lunNumber)))
                        {
                            instanceNo = i;
                            break;
                        }
                    }
                    
                    // This should really never happen
                    if (instanceNo == -1)
                    {
                        String msg = this._rscMgr.getString("BIND_STR_UNAVAILABLE_LUN_ID");
                        messages[CreateAPIResults.FAILURE_MSG_INDEX] = new MessageFormat(msg).format(new Object[]{Integer.toString(lunNumber)});
                        return messages;
                    }
                    
                    // lunBoundNumber is passed where a RAID type is expected, so a value of 6
                    // makes the owner go through the non-HA check as a hot spare would.
                    int owner = this._getCorrectedOwnerForNonHA(defaultSPOwner, lunBoundNumber);
                    
                    // SPSPECIAL (3) is used as proxy toggle between the SPs
                    int spspecial = -1;
                    // With the toggle owner (3), the starting SP depends on which SP owns more LUs
                    // now. If SP A owns more, spspecial starts at 1 and the first LUN goes to SP
                    // B. Otherwise it starts at 0 and the first LUN goes to SP A. For example,
                    // with SP A at 10 LUs and SP B at 8, three LUNs go to B, A, B.
                    if (owner == 3)
                    {
                        final long numSpAFlus = BindUtility.GetNumberOfLUsForSP(nv,
                                                                                1);
                        final long numSpBFlus = BindUtility.GetNumberOfLUsForSP(nv,
                                                                                2);
                        // Start with SP B when SP A owns more LUs
                        if ((numSpAFlus - numSpBFlus) > 0)
                        {
                            spspecial = 1;
                        }
                        else
                        {
                            spspecial = 0;
                        }
                    }
                    
                    try
                    {
                        int mluInstance = instanceNo;
                        int indxOfName = 0;
                        
                        boolean ignoreAll = false;
                        boolean cancelAll = false;
                        // The progress maximum is one more than the LUN count, so the loop's last
                        // update, at the count, is one step short of the maximum.
                        this._parentDlg.setMaxLUNProgress(numberOfLunsToCreate + 1);
                        
                        // Each pass checks cancelAll first, so a cancel from the failure prompt
                        // stops the batch before the next LUN is created.
                        for (int i = 0; i < numberOfLunsToCreate; i++)
                        {
                            if (cancelAll)
                            {
                                break;
                            }
                            
                            int currentOwner = 3;
                            
                            // spspecial moves between 0 and 1 (or -1 and 0 on the first pass), so
                            // owners alternate on every LUN. Owner 2 increments it and owner 1
                            // decrements it, which keeps the value inside that two-step range.
                            if (owner == 3)
                            {
                                if (spspecial == 1 || spspecial == -1)
                                {
                                    currentOwner = 2;
                                    spspecial++;
                                }
                                else
                                {
                                    currentOwner = 1;
                                    spspecial--;
                                }
                            }
                            else
                            {
                                currentOwner = owner;
                            }
                            
                            // Keep this owner for the remaining LUNs
                            if(isSP)
                            {
                            	// With isSP set, the first owner picked becomes the fixed owner.
                            	// Every later LUN in the batch then skips the toggle and goes to
                            	// the same SP, even when the requested owner was 3.
                            	owner = currentOwner;
                            }
                            // The index wraps with modulo, so IDs continue from the start of the
                            // list after its end. For example, with available IDs "5","6","7" and
                            // a first LUN of 6, three LUNs get 6, 7, 5. The count check above
                            // keeps the batch from reusing an ID.
                            mluInstance = Integer.parseInt(allLUNs[instanceNo
                                                                   % allLUNs.length]);
                            
                            // Iterate through to the next instance number
                            instanceNo++;
                            
                            // Get the creation name(this model uses either the
                            // default label - unless it is given; it will
                            // increment by the mlu instance)
                            String lunName = "";
                            // Default names use the LUN ID, not the position in the batch. A names
                            // list with fewer entries than the count throws on the missing index;
                            // that is caught below and ends the batch with the messages gathered
                            // so far.
                            if (names == null || names.size() <= 0)
                            {
                                // Default labels are: LUN nnn
                                String lunLabel = this._rscMgr.getString("BIND_STR_LUN_LABEL");
                                lunName = new MessageFormat(lunLabel).format(new Object[]{Integer.toString(mluInstance)});
                            }
                            else
                            {
                                // Get the name from the list at the index
                                lunName = names.get(indxOfName);
                            }
                            JNavi_Error err = null;
                            
                            // The create call is chosen by CIMOM level, newest first. Only the
                            // newest path takes compression and goes through the threshold-warning
                            // prompt. The 6.30.0 path takes auto-assignment and tier. The oldest
                            // path creates a thin LU with neither.
                            if (_versionManager.IsCimomAtLeastDoradoVersion(this._wObjectSubsystem.getNaviObject()))
                            {
                                int enableAutoValue = 0;
                                if (enableAutoAssignment)
                                {
                                    enableAutoValue = 1;
                                }
                                
                                long enableCompressionValue = 0;
                                if (enableCompression)
                                {
                                    enableCompressionValue = 1;
                                }
                                
                                // The threshold check below only runs on this path. A null error
                                // from this call skips both the prompt and the result messages,
                                // but it still advances the progress bar and the name index.
                                err = this._createMLUWithNumber(tp,
                                                                lunName,
                                                                rawCapacity,
                                                                unboundCapacity,
                                                                overridePoolThreshold,
                                                                reserved,
                                                                currentOwner,
                                                                mluInstance,
                                                                enableAutoValue,
                                                                autoAssignmentRate,
                                                                tierIndex,
                                                                enableCompressionValue,
                                                                false,
                                                                isSP);
                                // Interrupt the MLU binding process and notify
                                // user if a threshold was encountered
                                final boolean[] shouldStopCreating = {false};
                                final boolean[] isCancelAll = {false};
                                this._processThresholdWarnings(err,
                                                               shouldStopCreating,
                                                               isCancelAll);
                                
                                // A cancel at the threshold prompt leaves the loop before the
                                // progress update and before any message for this LUN, so the
                                // cancelled LUN appears in neither list.
                                if (isCancelAll[0])
                                {
                                    break;
                                }
                                
                                // The first call passes false for the warning override. Only when
                                // the user accepts the threshold warning is the same LUN created
                                // again with the override set. The error from that second call is
                                // the one reported below.
                                if (shouldStopCreating[0])
                                {
                                    /* User wants to create a MLU anyways */
                                    err = this._createMLUWithNumber(tp,
                                                                    lunName,
                                                                    rawCapacity,
                                                                    unboundCapacity,
                                                                    overridePoolThreshold,
                                                                    reserved,
                                                                    currentOwner,
                                                                    mluInstance,
                                                                    enableAutoValue,
                                                                    autoAssignmentRate,
                                                                    tierIndex,
                                                                    enableCompressionValue,
                                                                    true,
                                                                    isSP);
                                }
                            }
                            else if (_versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getInstanceName(),
                                                                           "6.30.0"))
                            {
                                int enableAutoValue = 0;
                                if (enableAutoAssignment)
                                {
                                    enableAutoValue = 1;
                                }
                                err = tp.CreateMLUWithNumber(lunName,
                                                             rawCapacity,
                                                             unboundCapacity,
                                                             overridePoolThreshold,
                                                             reserved,
                                                             currentOwner,
                                                             mluInstance,
                                                             enableAutoValue,
                                                             autoAssignmentRate,
                                                             tierIndex);
                            }
                            else
                            {
                                err = tp.CreateThinLUWithNumber(lunName,
                                                                rawCapacity,
                                                                unboundCapacity,
                                                                overridePoolThreshold,
                                                                reserved,
                                                                currentOwner,
                                                                mluInstance);
                            }
                            
                            // Update the progress bar
                            this._parentDlg.setLUNProgress(i + 1);
                            
                            if (err != null)
                            {
                                if (err.success())
                                {
                                    String msg = this._rscMgr.getString("BIND_STR_BIND_TLU_SUCCESSFUL");
                                    messages[CreateAPIResults.SUCCESS_MSG_INDEX] += new MessageFormat(msg).format(new Object[]{lunName}) + "\n";
                                }
                                else
                                {
                                    String msg = this._rscMgr.getString("BIND_STR_BIND_TLU_FAILED");
                                    MessageFormat mf = new MessageFormat(msg);
                                    Object[] args = {Integer.toString(mluInstance),
                                                     err.why()};
                                    messages[CreateAPIResults.FAILURE_MSG_INDEX] += mf.format(args)
                                                                                    + "\n";
                                    
                                    // The failure prompt only appears for a batch of more than one
                                    // LUN, and only until the user picks ignore all. A single LUN
                                    // failure is reported only through the failure message.
                                    if (!ignoreAll && (numberOfLunsToCreate > 1))
                                    {
                                        int response = JNfxMessageBox.showConfirmationMessage(mf.format(args),
                                                                                              this._rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
                                        // 64: cancel, 16: ignore all
                                        if (response == 64)
                                        {
                                            cancelAll = true;
                                        }
                                        else if (response == 16)
                                        {
                                            ignoreAll = true;
                                        }
                                    }
                                }
                            }
                            indxOfName++;
                        }
                    }
                    catch (Exception e)
                    {
                        // log the error
                        this._logger.exception(e);
                    }
                }
                else
                {
                    messages[CreateAPIResults.FAILURE_MSG_INDEX] = this._rscMgr.getString("BIND_STR_UNABLE_TO_BIND_ERROR");
                    this._logger.error("Failed to get the Thin Pool object.");
                }
            }
            else
            {
                messages[CreateAPIResults.FAILURE_MSG_INDEX] = this._rscMgr.getString("BIND_STR_UNABLE_TO_BIND_ERROR");
                this._logger.error("Failed to get the Thin feature. Expected to get the feature at this point.");
            }
        }
        else
        {
            String msg = this._rscMgr.getString("BIND_STR_INVALID_NUMBER_OF_LUNS_ERROR");
            messages[CreateAPIResults.FAILURE_MSG_INDEX] = new MessageFormat(msg).format(new Object[]{Integer.valueOf(availableLunIDs.size())});
        }
        
        return messages;
    }
    
    /**
     * Determine if we have encountered a threshold warning. A warning whose
     * code was already ignored is ignored again; otherwise the user is asked
     * whether to cancel or to ignore it.
     * 
     * @param error
     *            the error from the low level call
     * @param shouldCreateMLU
     *            a <code>boolean</code> array whose index 0 is set if the
     *            MLU should be created anyway
     * @param cancelAll
     *            a <code>boolean</code> array whose index 0 is set if the
     *            user cancels all creations
     */
    private void _processThresholdWarnings(JNavi_Error error,
                                           final boolean[] shouldCreateMLU,
                                           final boolean[] cancelAll)
    {
        try
        {
            // A null error or a missing or empty out array leaves both flags untouched. The
            // caller's defaults of false then mean no retry and no cancel.
            if ((error == null) || (shouldCreateMLU == null)
                || (shouldCreateMLU.length < 1) || (cancelAll == null)
                || (cancelAll.length < 1))
            {
                // We don't even need to attempt it
                return;
            }
            
            final String warning = LunActionsHelper.CheckForThresholdWarning(error);
            if (warning != null)
            {
                final Long warningCode = error.errorCode();
                // Accepted warning codes are remembered only until the next pool batch clears
                // them. A code the user already accepted in this batch proceeds without asking
                // again.
                if (this._ignoredCodes.contains(warningCode))
                {
                    // User has already ignored this warning
                    shouldCreateMLU[0] = true;
                    cancelAll[0] = false;
                }
                else
                {
                    // Otherwise prompt the user as to whether to proceed
                    final int response = JNfxMessageBox.showConfirmationMessage(warning,
                                                                                this._rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
                    // Any response other than cancel (64) counts as accepting the warning, so a
                    // closed dialog also records the code and creates the LUN anyway.
                    if (response == 64)
                    {
                        // User cancels all creations
                        shouldCreateMLU[0] = false;
                        cancelAll[0] = true;
                    }
                    else
                    {
                        // Add the warning to the ignored codes list for this
                        // group of LUNs and create the MLU anyway
                        this._ignoredCodes.add(warningCode);
                        shouldCreateMLU[0] = true;
                        cancelAll[0] = false;
                    }
                }
            }
        }
        catch (Exception e)
        {
            this._logger.exception(e);
        }
    }
    
    /**
     * Create Traditional LUNs with the parameters.
     * 
     * @param count
     *            an int that is the number of LUNs to create
     * @param raidGrpId
     *            an int that is the ID of the RAID group
     * @param raidType
     *            an int that represents the RAID type
     * @param lunId
     *            an int that is the ID of the first LUN
     * @param lunSize
     *            a long that is the size of each LUN
     * @param defaultSPOwner
     *            an int that is the default owner
     * @param bg_verify
     *            an int
     * @param noInitialVerify
     *            an int
     * @param elementSize
     *            an int that is the element size
     * @param isMaxCapacity
     *            whether the maximum capacity is divided among the LUNs
     * 
     * @return an array of {@link String}s with the success and failure
     *         messages
     * 
     * @see CreateAPIResults#SUCCESS_MSG_INDEX
     * @see CreateAPIResults#FAILURE_MSG_INDEX
     */
    protected String[] createTraditionalLUN(final int count,
                                            final int raidGrpId,
                                            final int raidType,
                                            final int lunId,
                                            final long lunSize,
                                            final int defaultSPOwner,
                                            final int bg_verify,
                                            final int noInitialVerify,
                                            final boolean isEnhanceBindSupported,
                                            final boolean unused2,
                                            final boolean unused3,
                                            final int elementSize,
                                            final long PS_Capacity,
                                            final boolean isForNT,
                                            final ArrayList<String> names,
                                            final Vector<String> availableLUNIds,
                                            final boolean isMaxCapacity,
                                            final int maxSizeIndex)
    {
        String[] messages = new String[2];
        messages[0] = "";
        messages[1] = "";
        
        if ((count > 0) && (count <= availableLUNIds.size()))
        {
            final String[] allLUNs = availableLUNIds.toArray(new String[availableLUNIds.size()]);
            
            // Get the selected RAID group
            final INaviObject nv = this._wObjectSubsystem.getNaviObject();
            this.getRaidGroupFeature().getNaviObject();
            
            final INaviObject rgObj = this._getRAIDGroupByID(raidGrpId);
            // Divide the maximum capacity among the LUNs if we are doing the
            // "Maximize Capacity" LUN size
            long sizeOfLUNToCreate = lunSize;
            // With "Maximize Capacity", the group's maximum block count for this many LUNs is
            // split evenly. For example, 1,000,000 blocks for 3 LUNs gives 333,333 each, and the
            // one remaining block is not bound.
            if (isMaxCapacity)
            {
                sizeOfLUNToCreate = this._calcSizeForMultipleLUNs(count,
                                                                  BindUtility.GetMaxNumberBlocks(nv,
                                                                                                 rgObj,
                                                                                                 raidType,
                                                                                                 elementSize,
                                                                                                 count));
            }
            
            // Find the position of the first LUN ID
            int instanceNo = -1;
            // An ID that is not in the list leaves the position at -1, and nothing is created.
            for (int i = 0; i < allLUNs.length; i++)
            {
                if (allLUNs[i].equalsIgnoreCase(Integer.toString(lunId)))
                {
                    instanceNo = i;
                    break;
                }
            }
            
            // This should really never happen
            if (instanceNo == -1)
            {
                String msg = this._rscMgr.getString("BIND_STR_UNAVAILABLE_LUN_ID");
                messages[CreateAPIResults.FAILURE_MSG_INDEX] = new MessageFormat(msg).format(new Object[]{Integer.toString(lunId)});
                return messages;
            }
            
            // The owner is corrected against the real RAID type, so on a non-HA system a hot spare
            // (6) goes to the SP that is present whatever owner was chosen.
            int wlIndicate = this._getCorrectedOwnerForNonHA(defaultSPOwner,
                                                             raidType);
            // SPSPECIAL (3) is used as proxy toggle between the SPs
            int spspecial = -1;
            // Here spspecial starts at -1, which sends the first LUN to SP B. It only starts at 0,
            // sending the first LUN to SP A, when SP A owns more LUNs than SP B. After that the
            // owners alternate on every LUN.
            if (wlIndicate == 3)
            {
                final long numSpAFlus = BindUtility.GetNumberOfLunsForSP(nv,
                                                                         1);
                final long numSpBFlus = BindUtility.GetNumberOfLunsForSP(nv,
                                                                         2);
                if ((numSpAFlus - numSpBFlus) > 0)
                {
                    spspecial = 0;
                }
            }
            
            boolean ignoreAll = false;
            boolean cancelAll = false;
            this._parentDlg.setMaxLUNProgress(count + 1);
            
            for (int i = 0; i < count; i++)
            {
                if (cancelAll)
                {
                    // User has requested that we cancel all creations
                    break;
                }
                
                int sp_owner = 255;
                // sp_owner's starting value is always replaced: by the toggled SP when the owner
                // is 3, and otherwise by the corrected owner.
                if (wlIndicate == 3)
                {
                    if (spspecial == -1)
                    {
                        sp_owner = 2;
                        spspecial++;
                    }
                    else
                    {
                        sp_owner = 1;
                        spspecial--;
                    }
                }
                else // No Special owner assigned
                {
                    sp_owner = wlIndicate;
                }
                
                // Store the LUN ID that will be assigned
                final int lunNumber = Integer.parseInt(allLUNs[instanceNo
                                                               % allLUNs.length]);
                instanceNo++;
                
                // Get the creation name(this model uses either the default
                // label - unless it is given; it will increment by the mlu
                // instance)
                String lunName = "";
                // In this path names are indexed by the loop counter, so the names list must hold
                // at least count entries.
                if (names == null || names.size() <= 0)
                {
                    // Default labels are: LUN nnn
                    String lunLabel = this._rscMgr.getString("BIND_STR_LUN_LABEL");
                    lunName = new MessageFormat(lunLabel).format(new Object[]{Integer.toString(lunNumber)});
                }
                else
                {
                    // Get the name from the list at the index
                    lunName = names.get(i);
                }
                
                // now create the lun......................
                INaviValue lunResult = BindUtility.BindRaidGroupLun(nv,
                                                                    rgObj,               // RG
                                                                    raidType,            // raid
                                                                    raidGrpId,           // raid
                                                                    lunNumber,             // lunNumber
                                                                    3,
                                                                    sizeOfLUNToCreate,
                                                                    sp_owner,
                                                                    bg_verify,
                                                                    noInitialVerify,
                                                                    isEnhanceBindSupported,
                                                                    unused2,
                                                                    unused3,
                                                                    elementSize,
                                                                    PS_Capacity,
                                                                    isForNT,
                                                                    lunName,
                                                                    maxSizeIndex);
                
                // Update the progress bar
                this._parentDlg.setLUNProgress(i + 1);
                
                // A null bind result is still counted as a failure, with the internal-error text.
                // It never triggers the continue prompt.
                if (lunResult != null)
                {
                    ErrorWrapper errWrapper = new ErrorWrapper(lunResult);
                    
                    if (errWrapper.getSuccess())
                    {
                        String msg = this._rscMgr.getString("BIND_STR_BIND_FLU_SUCCESSFUL");
                        messages[CreateAPIResults.SUCCESS_MSG_INDEX] += new MessageFormat(msg).format(new Object[]{lunName})
                                                                        + "\n";
                    }
                    else
                    {
                        String msg = this._rscMgr.getString("BIND_STR_BIND_FLU_FAILED");
                        MessageFormat mf = new MessageFormat(msg);
                        Object[] args = {Integer.toString(lunNumber),
                                         errWrapper.Why()};
                        messages[CreateAPIResults.FAILURE_MSG_INDEX] += mf.format(args)
                                                                        + "\n";
                        
                        // The continue prompt uses different response codes from the pool path: 32
                        // is ignore all here, and 16 is ignore all there. 64 cancels in both.
                        if (!ignoreAll && count > 1)
                        {
                            int response = JNfxMessageBox.showContinueMessage(mf.format(args),
                                                                              this._rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
                            
                            if (response == 64)
                            {
                                // User has requested that we cancel all
                                // creations
                                cancelAll = true;
                            }
                            else if (response == 32)
                            {
                                // User has requested that we ignore all
                                // further failures
                                ignoreAll = true;
                            }
                        }
                    }
                }
                else
                {
                    // This should really never happen
                    String msg = this._rscMgr.getString("BIND_STR_BIND_FLU_FAILED");
                    MessageFormat msgForm = new MessageFormat(msg);
                    Object[] args = {Integer.toString(lunNumber),
                                     this._rscMgr.getString("BIND_STR_INTERNAL_ERROR")};
                    messages[CreateAPIResults.FAILURE_MSG_INDEX] += msgForm.format(args)
                                                                    + "\n";
                }
            }
        }
        else
        {
            String msg = this._rscMgr.getString("BIND_STR_INVALID_NUMBER_OF_LUNS_ERROR");
            messages[CreateAPIResults.FAILURE_MSG_INDEX] = new MessageFormat(msg).format(new Object[]{Integer.valueOf(availableLUNIds.size())});
        }
        
        return messages;
    }
    
    /**
     * Returns whether this storage system supports the enhanced bind feature.
     * Will return <code>false</code> if the method fails to get the
     * EnhancedBind property.
     * 
     * @return <code>true</code> if enhanced bind is supported; otherwise
     *         <code>false</code>
     */
    protected boolean isEnhanceBindSupported()
    {
        boolean isSupported = false;
        
        try
        {
            isSupported = this._wObjectSubsystem.IsEnhancedBindSupported();
        }
        catch (Exception e)
        {
            isSupported = false;
            this._logger.exception(e);
        }
        
        return isSupported;
    }
    
    /**
     * Return the default owner of the LUN for non-HA systems. We will
     * set it to the SP that is not empty.
     * 
     * @return 1 (SP A) if SP A is the first SP that is not empty or no SP
     *         was found; 2 (SP B) otherwise
     */
    private int _getDefaultOwnerForNonHA()
    {
        int defaultOwner = 1;
        
        if (this._wObjectSubsystem != null)
        {
            final String[] props = {"Name", "IsEmpty"};
            this._wObjectSubsystem.EV_HasSP(props);
            JEV_SPDevice[] spDevs = this._wObjectSubsystem.EV_HasSP(props);
            int i = 0;
            
            // The first SP that reports not empty decides the owner. A name matching "SP A" in any
            // case gives 1 and any other name gives 2. If no SP is found non-empty, or every check
            // throws, the owner stays 1.
            for (i = 0; i < spDevs.length; i++)
            {
                try
                {
                    if (!spDevs[i].IsEmpty())
                    {
                        // This assumes it is either SP_A or SP_B
                        if (spDevs[i].Name().equalsIgnoreCase("SP A"))
                        {
                            defaultOwner = 1;
                        }
                        else
                        {
                            defaultOwner = 2;
                        }
                        break;
                    }
                }
                catch (Exception e)
                {
                    this._logger.exception(e);
                }
            }
        }
        
        // Defaults to SP_A
        return defaultOwner;
    }
    
    /**
     * Divide the maximum size evenly among the LUNs.
     * 
     * @param LUNCount
     *            an integer that represents the specified LUN count
     * @param maxSizeOfLUN
     *            a long that represents the max. size available for the LUNs
     * 
     * @return the size of each LUN, or the max. size if the count is not
     *         positive
     */
    private long _calcSizeForMultipleLUNs(final int LUNCount,
                                          final long maxSizeOfLUN)
    {
        long maxLUNSize = 0;
        if (LUNCount > 0)
        {
            // Integer division drops the remainder. For example, 10 for 3 LUNs gives 3 each. A
            // count of 0 or less returns the whole size instead of dividing by zero.
            maxLUNSize = maxSizeOfLUN / LUNCount;
        }
        else
        {
            maxLUNSize = maxSizeOfLUN;
        }
        return maxLUNSize;
    }
    
    /**
     * Determine the owner to create with. On non-HA systems, an unset owner,
     * the toggle owner or a hot spare is given to the SP that is present.
     * 
     * @param defaultSPOwner
     *            the default owner
     * @param raidType
     *            the RAID type
     * 
     * @return the corrected owner
     */
    private int _getCorrectedOwnerForNonHA(final int defaultSPOwner,
                                           final int raidType)
    {
        // Unset owner (-1), toggle owner (3) or hot spare (6)
        final boolean doOwnerCheck = (defaultSPOwner == -1)
                                     || (defaultSPOwner == 3)
                                     || (raidType == 6);
        // Only an unset owner (-1), the toggle owner (3) or a hot spare are corrected. On an HA
        // system, or when the check fails, the owner comes back unchanged, so 3 still means toggle
        // for the caller.
        if (doOwnerCheck && _versionManager.IsCimomAtLeastVersion(this._wObjectSubsystem.getNaviObject(),
                                                                  "6.4.0"))
        {
            try
            {
                // If it is a non ha system then dont give the user the option
                // to select ssp
                if (_wObjectSubsystem.IsNonHA() || _wObjectSubsystem.IsX1LiteNonHA())
                {
                    return this._getDefaultOwnerForNonHA();
                }
            }
            catch (Exception e)
            {
                this._logger.exception(e);
            }
        }
        
        return defaultSPOwner;
    }
    
    /**
     * Get the RAID group object for this ID
     * 
     * @param ID
     *            the ID of the RAID group
     * @return the RAID group object if we were able to retrieve it, otherwise
     *         <code>null</code> will be returned
     */
    private INaviObject _getRAIDGroupByID(final int ID)
    {
        INaviObject rg = null;
        
        // Use the cached RAID group object
        if (this._raidGrpsTable != null)
        {
            // The cached table only holds non-private groups. Any other ID falls back to a direct
            // query, which needs the RAID group feature.
            JEV_RAIDGroup rgWrapper = this._raidGrpsTable.get(ID);
            if (rgWrapper != null)
            {
                rg = rgWrapper.getNaviObject();
            }
        }
        
        // We were unable to retrieve it, so let's try to get it anyway
        if (rg == null)
        {
            rg = BindUtility.GetRaidGroupByID(this.getRaidGroupFeature().getNaviObject(),
                                              ID);
        }
        
        return rg;
    }
    
    private JNavi_Error _createMLUWithNumber(final JNaviProvision_ThinPool pool,
                                             final String name,
                                             final long rawCapacity,
                                             final long unboundCapacity,
                                             final boolean overridePool,
                                             final boolean reserved,
                                             final long owningSP,
                                             final long mlu_number,
                                             final long enableAutoAssignment,
                                             final long autoAssignmentRate,
                                             final long tierIndex,
                                             final long enableCompression,
                                             final boolean overrideWarnings,
                                             final boolean isSP) throws Exception
    {
        JNavi_Error error = null;
        final boolean reservedFlag = false;
        final long[] lunNums = {mlu_number};
        final long unused = 0;
        final String SSP_Nickname="";
        // The Rockies call takes arrays of names and LUN numbers, and each array here has one
        // element. The older call takes single values and fewer trailing arguments.
        if (_versionManager.IsCimomAtLeastRockiesVersion(this._wObjectSubsystem.getNaviObject()))
        {
        	
            error = pool.CreateMLUWithNumberRockies(new String[]{name},
                                                    rawCapacity,
                                                    unboundCapacity,
                                                    overridePool,
                                                    reserved,
                                                    owningSP,
                                                    lunNums,
                                                    enableAutoAssignment,
                                                    autoAssignmentRate,
                                                    tierIndex,
                                                    enableCompression,
                                                    overrideWarnings,
                                                    reservedFlag,
                                                    unused,
                                                    isSP,
                                                    SSP_Nickname,
                                                    true);
        }
        else
        {
            error = pool.CreateMLUWithNumberInyo(name,
                                                 rawCapacity,
                                                 unboundCapacity,
                                                 overridePool,
                                                 reserved,
                                                 owningSP,
                                                 mlu_number,
                                                 enableAutoAssignment,
                                                 autoAssignmentRate,
                                                 tierIndex,
                                                 enableCompression,
                                                 overrideWarnings,
                                                 reservedFlag,
                                                 unused);
        }
        return error;
    }
    
}
