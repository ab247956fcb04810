/*
 * Pre-bind validation for LUNs, built as static checks that return a localized message (null means
 * the check passed) or a boolean. The runRAIDGroupLUNRules and runPoolLUNRules entry points turn
 * the size text into blocks and pass it to the matching size validator. They stop at the first
 * error dialog, then require a yes answer to each warning or confirmation shown in turn. Sizes are
 * compared in blocks (unit code 3) and converted to the user's chosen unit only to build messages.
 * In the count and pool-size checks a failed lookup is logged and leaves the message null, while
 * the RAID group size check reports an internal error instead.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;

import java.text.MessageFormat;

/**
 * Validation rules that are run before binding a LUN.
 */
public class BindLUNRules {
    /**
     * Shared version gate; the checks use it to choose limits and sources by the storage system's
     * reported version.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Fixed LUN limit used by canBindLUN only when the system is older than 6.1.0 and cannot
     * report its own maximum.
     */
    private static final long MAX_RAID_GROUPS = 224;
    /**
     * Strings for every bind message, keyed by the BIND_STR_* names.
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("BindLun");
    /**
     * Separate string table, read only for the NL-SAS best-practices warning in
     * checkForRestrictedDrives.
     */
    private static JNfxResourceManager _rscMgrPool = new JNfxResourceManager("CreateStoragePool");

    /** Core logger for tracing */
    private static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger("BindLUNRules");


    /**
     * Returns false for a missing subsystem or feature; otherwise looks up the group by ID and
     * leaves the decision to BindUtility, passing the lookup result through even if it is null.
     */
    public static boolean canBindInRaidGroup(JEV_SPSubsystem spSubsystem,
                                             JEV_RAIDGroupFeature raidGroupFeature, int nRGID,
                                             int nBindOption) {

        if ( (spSubsystem == null) || (raidGroupFeature == null) )
        {
            return false;
        }

        // Get the RAID Group
        INaviObject nvRaidGroup = BindUtility.GetRaidGroupByID(
                raidGroupFeature.getNaviObject(), nRGID);

        return BindUtility.CanBindInRaidGroup(spSubsystem.getNaviObject(),
                raidGroupFeature.getNaviObject(),
                nvRaidGroup, nBindOption);

    }

    /**
     * Thin pools impose no extra precondition here, so this always returns true.
     */
    protected static boolean canBindInThinPool()
    {
        return true;

    }

    /**
     * This method compares the current LUN count against the maximum allowed.
     */
    protected static String canBindPoolLUN(JNaviProvision_ThinFeature thinFeature,
                                       JEV_SPSubsystem spSubsystem) {
        // Null stays the result when there is no thin feature, when the count is under the limit,
        // or when reading the counts throws.
        String message=null;

        if (thinFeature != null)
        {
            //Checking Version for 6.30
            boolean is630Version_Guid = _versionManager.IsCimomAtLeastVersion(spSubsystem.getNaviObject(), "6.30.0");

            // On 6.30.0 and later, direct and thin pool LUNs share one limit, MaxMLUs. For
            // example, 600 DLUs plus 400 thin LUNs against a limit of 1000 gives 1000 >= 1000, so
            // the message reports 1000.
            if(is630Version_Guid)
            {
                //Number of LUN's = NumberofDLU's + NumberofthinLUNs
                //Max LUN's = MaxMLUs.

                try
                {
                    // The two counts are refreshed first so the comparison sees the current number
                    // of LUNs, not cached values.
                    thinFeature.refreshProperties(new String[]  {
                            "NumberOfDLUs","NumberOfThinLUs"});

                    long currentTotal = thinFeature.NumberOfDLUs() +
                            thinFeature.NumberOfThinLUs();

                    long maxLUNs = thinFeature.MaxMLUs();
                    // The comparison uses >= because reaching the limit already leaves no room for
                    // one more LUN.
                    if (currentTotal >= maxLUNs)
                    {
                        String strMsg = _rscMgr.getString("BIND_STR_CANNOT_EXCEED_MAX_NUM_POOL_LUNS");
                        MessageFormat mf = new MessageFormat(strMsg);
                        message = mf.format(new Object[]
                        {
                                new Long(maxLUNs)
                        });

                    }

                }

                catch(Exception e)
                {
                    _logger.exception(e);
                }
            }
            else
            {
                // Before 6.30 only thin LUNs are counted, and they are measured against
                // MaxThinLUs.
                try
                {
                    thinFeature.refreshProperties(new String[]  {
                            "NumberOfThinLUs"});

                    long currentTotal = thinFeature.NumberOfThinLUs();

                    long maxLUNs = thinFeature.MaxThinLUs();
                    if (currentTotal >= maxLUNs)
                    {
                        String strMsg = _rscMgr.getString("BIND_STR_CANNOT_EXCEED_MAX_NUM_THIN_LUNS");
                        MessageFormat mf = new MessageFormat(strMsg);
                        message = mf.format(new Object[]
                        {
                                new Long(maxLUNs)
                        });

                    }

                }

                catch(Exception e)
                {
                    _logger.exception(e);
                }
            }





        }
        return message;

    }

    /**
     * Returns null when at least one more LUN can be bound, or a message naming the limit
     * otherwise. A null subsystem yields the inaccessible message, and a failing read is logged
     * and returns null.
     */
    protected static String canBindLUN(JEV_SPSubsystem spSubsystem) {
        String message=null;

        if (spSubsystem != null)
        {
            try
            {
                long currentTotal = spSubsystem.NumberOfLUNs();
                long remainingLUNs = 0;
                // Starts from the 224 fallback; this value is replaced only on 6.1.0 or later
                // systems.
                long maxLUNs = MAX_RAID_GROUPS;
                if (_versionManager.IsCimomAtLeastVersion(spSubsystem.getNaviObject(), "6.1.0"))
                {
                    maxLUNs = spSubsystem.MaxLuns();

                    // K10 systems get one extra slot. For example, a reported MaxLuns of 2048
                    // becomes 2049, so 2048 existing LUNs leave 1 remaining and binding is
                    // allowed.
                    if(JEV_Subsystem.IsK10(spSubsystem.getNaviObject()))
                    {
                        ++maxLUNs;
                    }
                    remainingLUNs = maxLUNs - currentTotal;
                }
                else
                {
                    remainingLUNs = maxLUNs - currentTotal;
                }

                // A remaining count of zero or less produces the message. For example, 224 LUNs on
                // a pre-6.1 system gives 224 - 224 = 0.
                if (remainingLUNs > 0) {
                    message = null;
                }
                else {
                    String strMsg = _rscMgr.getString("BIND_STR_CANNOT_EXCEED_MAX_NUM_LUNS");
                    MessageFormat mf = new MessageFormat(strMsg);
                    message = mf.format(new Object[] {
                            new Long(maxLUNs)
                    });
                }
            }

            catch(Exception e)
            {
                _logger.exception(e);
            }
        }

        else
        {
            message = _rscMgr.getString("BIND_STR_INACCESSIBLE");
        }

        return message;
    }

    /**
     * This method checks if the LUN size is valid.
     */
    protected static String isPoolLUNSizeValid(JNaviProvision_ThinFeature thinFeature, JNaviProvision_ThinPool thinPool, int numberOfLUNs, long lunSize, int capacityUnits, JEV_SPSubsystem spSubsystem, boolean bThinLUN, boolean bCreateMax) {

        // Validates one pool LUN size, in blocks, against the feature's min/max and then against
        // the pool's free space. It returns the first failing message or null; exceptions are
        // logged and leave null.
        String message=null;

        if (thinFeature != null)
        {
            try
            {
                long maxLUNSize = 0;
                long minLUNSize = 0;

                //Get Min and Max Thin LUN size
                if ( bThinLUN ) {
                    minLUNSize = thinFeature.MinTLUsize();
                    maxLUNSize = thinFeature.MaxTLUsize();
                }
                else
                {
                    //Get Min and Max Conventional / Direct LUN size
                    minLUNSize = thinFeature.MinDLUsize();
                    maxLUNSize = thinFeature.MaxDLUsize();
                }

                //Verify if LUN Size is outside of Min/Max.
                if ((lunSize < minLUNSize) || (lunSize > maxLUNSize))
                {

                    // 3 = blocks
                    minLUNSize = JNfxConversions.convertUnits(minLUNSize, 3, capacityUnits);
                    maxLUNSize = JNfxConversions.convertUnits(maxLUNSize, 3, capacityUnits);
                    // If the minimum converts to zero or less in the chosen unit, a range such as
                    // "0 to max" would mislead, so only the maximum is reported. In create-max
                    // mode the message says no maximum size is available.
                    if ( minLUNSize <= 0 )
                    {
                        if (bCreateMax)
                        {
                            message = _rscMgr.getString("BIND_STR_MAX_NOTAVAILABLE");
                        }
                        else
                        {
                            String str2 = Long.toString(maxLUNSize);

                            String strMsg = _rscMgr.getString("BIND_STR_INVALID_SIZE");
                            MessageFormat mf = new MessageFormat(strMsg);
                            message = mf.format(new Object[]
                            {
                                    str2

                            });

                        }
                    }
                    else
                    {
                        // Both bounds are shown, already converted from blocks into the user's
                        // unit.
                        String str1 = Long.toString(minLUNSize);
                        String str2 = Long.toString(maxLUNSize);

                        String strMsg = _rscMgr.getString("BIND_STR_INVALID_SIZE2");
                        MessageFormat mf = new MessageFormat(strMsg);
                        message = mf.format(new Object[]
                        {
                                str1,
                                str2

                        });

                    }

                }

                // The capacity checks run only when sizing by hand, when no range error was found,
                // for direct LUNs, and when a pool was supplied.
                if(!bCreateMax && (message == null) && !bThinLUN && thinPool != null)
                {
                    //--------------------------------------------
                    // Is pool size large enough for LUN size
                    //--------------------------------------------

                    if ( (lunSize * numberOfLUNs) > thinPool.freeCapacity())
                    {
                        String strMsg = _rscMgr.getString("BIND_STR_INSUFFICIENT_SPACE");
                        MessageFormat mf = new MessageFormat(strMsg);
                        long temp = JNfxConversions.convertUnits(lunSize, 3, capacityUnits);
                        String str1 = JNfxConversions.getCapacityUnitAsString(capacityUnits);
                        message = mf.format(new Object[] {
                                Integer.toString(numberOfLUNs),
                                Long.toString(temp),
                                str1,
                                _rscMgr.getString("BIND_STR_THIN_POOL_LABEL")
                        });

                    }
                    else
                    {
                        // LUN size * # of LUNs can fit in the free capacity,
                        // but still exceed the maximum LUN size supported.
                        if (BindUtility.getActualSupportedLUNSize(thinPool, numberOfLUNs) < lunSize)
                        {
                            String strMsg = _rscMgr.getString("BIND_STR_MAX_LUN_SIZE_WARNING");
                            MessageFormat mf = new MessageFormat(strMsg);
                            String str1 = JNfxConversions.getCapacityUnitAsString(capacityUnits);
                            long temp = JNfxConversions.convertUnits(lunSize, 3, capacityUnits);

                            message = mf.format(new Object[] {
                                    Integer.toString(numberOfLUNs), //Number of LUNs to Create
                                    Long.toString(temp), //LUN SIZE
                                    str1, //Selected Unit: GiB,MiB,etc
                                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE")
                            });

                        }
                    }
                }


            }

            catch(Exception e)
            {
                _logger.exception(e);
            }
        }
        return message;

    }

    /**
     * Checks a RAID group LUN request by first finding the usable space in blocks, then testing
     * the size against it. Positive space is checked against the size, zero space gives the
     * no-free-space message, and -1 (no group, or a failed lookup) gives the internal error
     * message.
     */
    protected static String isRAIDGroupLUNSizeValid(JEV_RAIDGroup raidGroup, int numberOfLUNs, long lunSize, int capacityUnits, int nRaidType, int nElementSize, boolean bCreateMax) {

        String message=null;
        // -1 is the sentinel for "space unknown"; it survives when raidGroup is null and steers
        // the result to the internal error message.
        long remainingSpace=-1;
        boolean is732Version_Guid = false;
        long vcCapacityPerLun = 0;
        // A one-element array is handed to GetMaxBindCapacityPerLUNValue; it is zeroed before the
        // call.
        long[] vcActualCapacity = new long [1];

        vcActualCapacity[0] = 0;
        if ( raidGroup != null) {
            try {
                long currentLUNTotal = raidGroup.NumberOfLUNs();
                long raidGroupNumber = raidGroup.getNaviObject().getPropertyByName("RAIDGroupID").
                        getValue().getAsUInt();
                JEV_SPSubsystem spSubsystem = raidGroup.GetParentSubsystem();
                JEV_RAIDGroupFeature raidGroupFeature = spSubsystem.getRaidGroupFeature();

                // An empty group can be sized as a whole, while a group that already holds LUNs
                // can only use its largest unbound segment.
                if (currentLUNTotal == 0)
                {
                    //Use maximum possible bindable lun size.
                    //Check if cimom is 7.32 or later
                    is732Version_Guid = _versionManager.IsCimomAtLeastVersion(spSubsystem.getNaviObject(), "7.32.0");

                    if (is732Version_Guid)
                    {
                        // The per-LUN maximum is multiplied by the count so it can be compared
                        // against the total request below. For example, 4000 blocks per LUN for 3
                        // LUNs gives 12000.
                        remainingSpace = raidGroupFeature.GetMaxBindCapacityPerLUNValue(raidGroupNumber, numberOfLUNs, nRaidType, vcCapacityPerLun, nElementSize, vcActualCapacity);

                        ///Need to multiple this by numberOfLUN's that we are trying to create
                        remainingSpace *= numberOfLUNs;
                    }
                    else
                    {
                        remainingSpace = raidGroup.GetCapacityAsIfBound(nRaidType);
                    }
                }
                else
                {
                    remainingSpace = raidGroup.LargestUnboundSegmentSize();

                }
            }
            catch(Exception e)
            {
                // Any failure, including a missing parent subsystem or feature, resets the space
                // to the -1 sentinel.
                remainingSpace = -1;
                _logger.exception(e);
            }
        }

        //Proceed if the remaining space is > 0
        if (remainingSpace > 0 )
        {
            //Verify if create max is not selected.
            if (!bCreateMax)
            {
                // Round down to a whole number of stripes
                remainingSpace = remainingSpace - (remainingSpace % (nElementSize *
                        BindUtility.GetNumberUserDisks(raidGroup.getNaviObject(), nRaidType)));

                if (remainingSpace > 0)
                {
                        // A size of zero or less, including the -1 that marks unparsed text, is
                        // reported with the largest size the group allows.
                        if (lunSize <= 0)
                        {
                            long temp = JNfxConversions.convertUnits(remainingSpace, 3, capacityUnits);
                            String strMsg = _rscMgr.getString("BIND_STR_INVALID_SIZE");
                            MessageFormat mf = new MessageFormat(strMsg);
                            message = mf.format(new Object[]
                            {
                                    Long.toString(temp) // Maximum
                            });
                        } else if (numberOfLUNs == 1) {
                            // For a single LUN, the message quotes the rounded maximum so the user
                            // can retry with that value.
                            if (lunSize > remainingSpace)
                            {
                                long temp = JNfxConversions.convertUnits(remainingSpace, 3, capacityUnits);
                                String strMsg = _rscMgr.getString("BIND_STR_INVALID_SIZE");
                                MessageFormat mf = new MessageFormat(strMsg);
                                message = mf.format(new Object[]
                                {
                                        Long.toString(temp) // Maximum
                                });
                            }
                        } else if (numberOfLUNs > 1) {
                            // For several LUNs, the product is tested and the message repeats the
                            // requested count and per-LUN size instead of the maximum.
                            if ( (lunSize * numberOfLUNs) > remainingSpace)
                            {
                                String strMsg = _rscMgr.getString("BIND_STR_INSUFFICIENT_SPACE");
                                MessageFormat mf = new MessageFormat(strMsg);
                                long temp = JNfxConversions.convertUnits(lunSize, 3, capacityUnits);
                                String str1 = JNfxConversions.getCapacityUnitAsString(capacityUnits);
                                message = mf.format(new Object[] {
                                        Integer.toString(numberOfLUNs),
                                        Long.toString(temp),
                                        str1,
                                        _rscMgr.getString("BIND_STR_RAID_GROUP_LABEL")
                                });

                            }
                        }
                }
            }
        }

        //Remaining is = 0, then we are out of space
        else if (remainingSpace == 0)
        {
            message = _rscMgr.getString("BIND_STR_NO_FREE_SPACE");
        }

        //Something bad happened
        else
        {
            message = _rscMgr.getString("BIND_STR_INTERNAL_ERROR");
        }


        return message;
    }


    /**
     * Returns true only for 1 to 4,294,967,296 blocks (4194304 x 1024). A size of zero or below
     * also returns false, which makes runRAIDGroupLUNRules show the OS size warning.
     */
    public static boolean isLUNLessThan2TB(long lunSizeInBlocks)
    {
        final long MAX_LUN_SIZE_FOR_32BIT_OS = 4194304L * 1024;

        boolean fMaskWarning = false;

        if (lunSizeInBlocks > 0 && lunSizeInBlocks <= MAX_LUN_SIZE_FOR_32BIT_OS)
        {
            fMaskWarning = true;
        }

        return fMaskWarning;
    }


    /**
     * This method is to run the business rules prior to calling BIND
     */
    public static boolean runPoolLUNRules(JEV_SPSubsystem spSubsystem,
                                          JNaviProvision_ThinFeature thinFeature,
                                          JNaviProvision_ThinPool thinPool,
                                          int raidType,
                                          int bindForceOption,
                                          int numberOfLUNs, String lunSizeStr,
                                          int lunSpaceOption, boolean bThinLUN, boolean bCreateMax)
    {

        // A missing subsystem or thin feature rejects the request without a dialog.
        if (spSubsystem == null || thinFeature == null)
        {
            return false;
        }

        String strErrorMsg="";
        // -1 marks "no usable size": it is kept for null or empty text and for text that does not
        // parse as a long.
        long lunSize = -1;

        if (lunSizeStr != null && lunSizeStr.length() > 0)
        {
            //Get actual support lun size value if bindnaxLUN is choosed
            if(bCreateMax)
            {
                lunSize = BindUtility.getActualSupportedLUNSize(thinPool, numberOfLUNs);
            }
            else
            {
                try
                {
                    // The typed number is converted from the chosen unit into blocks (unit 3), the
                    // unit all size checks use.
                    lunSize = JNfxConversions.convertUnits(Long.parseLong(lunSizeStr), lunSpaceOption, 3);
                }
                catch(Exception e)
                {
                    _logger.log(FxCoreLevel.INFO, "A non-numeric value was provided as a LUN size");
                    lunSize = -1;
                }
            }
        }

        // What is the largest possible size for this LUN
        strErrorMsg = isPoolLUNSizeValid(thinFeature, thinPool, numberOfLUNs, lunSize, lunSpaceOption, spSubsystem, bThinLUN, bCreateMax);
        // Are we in a valid range for the lun size
        if ((strErrorMsg != null) && (strErrorMsg.length() > 0))

        {

            // Errors are final: the dialog only informs, and the bind is refused.
            JNfxMessageBox.showErrorMessage(strErrorMsg,
                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

            return false;

        }

        // If the LUN size textfield is clean then we are good

        strErrorMsg = BindUtility.GetConfirmMessage(spSubsystem.getNaviObject(), raidType, bindForceOption, true, true, false, numberOfLUNs);
        if ((strErrorMsg != null) && (strErrorMsg.length() > 0))
        {
            int ret = JNfxMessageBox.showConfirmationMessage(strErrorMsg,
                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

            // 16 = yes
            if(ret != 16)
            {
                return false;
            }

        }

        return true;
    }



    /**
     * Returns the NL-SAS best practices warning for the given RAID group, or null.
     */
    public static String checkForRestrictedDrives(JEV_SPSubsystem spSubsystem,
                                                  JEV_RAIDGroupFeature raidGroupFeature,
                                                  int nRGID, int protRequested)
    {

        // Returns null when the feature is null, the ID resolves to no group, or the lookup
        // throws. Otherwise it wraps the group and delegates to the overload below.
        String strWarning = null;

        // If the RAID group feature is null,
        // there's really no work for us to do.
        if(raidGroupFeature == null)
            return strWarning;

        try
        {
            // Sanity check
            INaviObject raidGroupObj =
                    BindUtility.GetRaidGroupByID(raidGroupFeature.getNaviObject(), nRGID);
            if (raidGroupObj == null)  {
                return strWarning;
            }

            // Create our Wrapper and Error Detect...
            JEV_RAIDGroup raidGroup = JEV_RAIDGroupFactory.Create(raidGroupObj);

            strWarning = checkForRestrictedDrives(spSubsystem, raidGroup,
                    protRequested);
        }

        catch(Exception e)
        {
            _logger.exception(e);
        }
        return strWarning;
    }

    /**
     * Returns the NL-SAS best practices warning for the given RAID group, or null.
     */
    public static String checkForRestrictedDrives(JEV_SPSubsystem spSubsystem,
                                                  JEV_RAIDGroup raidGroup,
                                                  int protRequested)
    {

        // Looks at drive types only for RAID type 0 groups and asks DiskHelperClass whether those
        // drives suit the requested protection. It returns the warning text when they do not, and
        // null when they do, when there are no disks, or when an exception is logged.
        String strWarning = null;

        try
        {
            // Only RAID groups of type 0 are checked
            if ( (raidGroup == null) ||
                    (raidGroup.RAIDType() != 0) )
            {
                return null;
            }

            //Create data object
            JEV_DiskDevice[] diskDeviceArray = raidGroup.EV_HasDisk(
                    new String[] {"DriveType"});

            if (diskDeviceArray == null)
            {
                return null;
            }

            else if (!DiskHelperClass.isNLSASDriveValidForRAIDConfig(spSubsystem,
                    JNfxConversions.getEnumRAIDTypeAsString(protRequested),
                    diskDeviceArray))
            {
                strWarning =  _rscMgrPool.getString(
                        "CREATESTORAGEPOOL_STR_WARNING_BEST_PRACTICES_NL_SAS");
            }

        }

        catch(Exception e)
        {
            _logger.exception(e);
        }

        return strWarning;
    }


    /**
     * This method is to run the business rules prior to calling BIND
     */
    public static boolean runRAIDGroupLUNRules(JEV_SPSubsystem spSubsystem,
                                               JEV_RAIDGroupFeature raidGroupFeature,
                                               int nRGID, int numberOfLUNs,
                                               String lunSizeStr,
                                               int lunSpaceOption,
                                               int nRaidType, int nElementSize,
                                               int bindForceOption, boolean threadBind, boolean setParams,
                                               boolean bindNumLUNs, boolean bCreateMax)
    {

        // A missing subsystem or feature rejects the request silently, before any dialog.
        if (spSubsystem == null || raidGroupFeature == null)
        {
            return false;
        }

        INaviObject spObject = spSubsystem.getNaviObject();
        INaviObject raidGroupObject = BindUtility.GetRaidGroupByID(
                raidGroupFeature.getNaviObject(), nRGID);

        // BUSINESS RULE #0
        // If the given object isn't in the Cache, then there's real no
        // reason to continue...  This would undoubtedly occur because
        // the RAID group was destroyed, but the UI hadn't been updated.
        if ((raidGroupObject == null) ||
                (ObjectPool.getInstance().getObject(raidGroupObject.getInstanceName()) == null))
        {
            return false;
        }

        // Create a RAID group wrapper
        JEV_RAIDGroup raidGroup =
                JEV_RAIDGroupFactory.Create(raidGroupObject);

        String strErrorMsg;

        // Defaults to 0 when the count cannot be read, which lets the RAID 1/0 and RAID 1 check in
        // step 4 run.
        long numberOfExistingLUNs = 0;
        try
        {
            numberOfExistingLUNs = raidGroup.NumberOfLUNs();
        }
        catch(Exception e)
        {
            numberOfExistingLUNs = 0;
            _logger.exception(e);
        }

        long lunSize = -1;
        if (bCreateMax)
        {
            //BUSINESS RULE #1
            // Validation of the user input comes first
            if (numberOfLUNs <= 0)
            {
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("BIND_STR_INVALID_NUM_OF_LUNS"),
                        _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

                return false;
            }

            //Number of blocks to bind on LUN size is based on Number of ask LUN's
            lunSize = BindUtility.GetMaxNumberBlocks(spObject, raidGroupObject,
                    nRaidType, nElementSize, numberOfLUNs) / numberOfLUNs;
        }
        else
        {
            //BUSINESS RULE #2
            if (nRaidType == 6)
            {
                //Size is all available space.

                try {
                    // For RAID type 6 the typed text is not read; the size is the group's whole
                    // capacity as if bound. If that read fails, the size stays -1.
                    lunSize = raidGroup.GetCapacityAsIfBound(nRaidType);
                }
                catch(Exception e)
                {
                    _logger.exception(e);
                }
            }
            else
            {
                // 0 = size given in stripes
                if (lunSpaceOption == 0)
                {
                    try
                    {
                        // Stripes are converted to blocks as stripes x element size x user disks.
                        // For example, 10 x 128 x 4 = 5120 blocks; a parse failure leaves -1.
                        lunSize = ((Long.parseLong(lunSizeStr) * nElementSize) *
                                BindUtility.GetNumberUserDisks(raidGroup.getNaviObject(), nRaidType));
                    }
                    catch(Exception e)
                    {
                        _logger.exception(e);
                    }
                }

                else
                {
                    try
                    {
                        lunSize = JNfxConversions.convertUnits(Long.parseLong(lunSizeStr),lunSpaceOption, 3);
                    }
                    catch (Exception e)
                    {
                        _logger.log(FxCoreLevel.INFO, "A non-numeric number was provided as a LUN size");
                        lunSize = -1;
                    }
                }
            }
        }

        // What is the largest possible size for this LUN
        strErrorMsg = isRAIDGroupLUNSizeValid(raidGroup, numberOfLUNs, lunSize,
                lunSpaceOption, nRaidType, nElementSize, bCreateMax);

        //  Are we in a valid range for the lun size
        if (strErrorMsg != null)
        {
            JNfxMessageBox.showErrorMessage(strErrorMsg,
                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

            return false;
        }

        // Alert user if LUN is > 2TB
        if (!isLUNLessThan2TB(lunSize))
        {

            // Sizes outside the range accepted by isLUNLessThan2TB need an explicit yes to
            // continue.
            int ret = JNfxMessageBox.showWarningMessage(_rscMgr.getString("BIND_STR_MAX_ALLOWED_SIZE_FOR_OS_WARNING"),
                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

            if(ret != 16)
            {
                return false;
            }

        }

        // Systems at or above the Dorado version skip this check. Older systems warn whenever the
        // element size is not 128, and the message is formatted with 128 as the default.
        boolean isSizeGreaterThan2MB = true;
        if (!_versionManager.IsCimomAtLeastDoradoVersion(spSubsystem.getNaviObject()))
        {
            if( nElementSize != 128 )
            {
                isSizeGreaterThan2MB=false;
            }
        }

        if(!isSizeGreaterThan2MB)
        {
            String strTemp = _rscMgr.getString("BIND_STR_LUN_DEFAULT_ELEMENT_SIZE_WARNING");

            MessageFormat mf = new MessageFormat(strTemp);
            String str = mf.format(new Object[]
            {
                    new Integer(128)
            });
            int ret = JNfxMessageBox.showWarningMessage(str,
                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

            if(ret != 16)
            {
                return false;
            }
        }

        // BUSINESS RULE STEP #3
        boolean proceed = (nRaidType == 4); // RAID 0
        // Each warning from here on asks separately, and any answer other than 16 stops the bind
        // at that step.
        if(proceed)
        {
            int ret = JNfxMessageBox.showWarningMessage(_rscMgr.getString("BIND_STR_WARNING_RAID0"),
                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

            if(ret != 16)
            {
                return false;
            }
        }

        // BUSINESS RULE STEP #4
        if ((numberOfExistingLUNs == 0) &&
                ((nRaidType == 7) ||   // RAID 1/0
                        (nRaidType == 3)))       // RAID 1
        {

            strErrorMsg = getRAID1_0_Warning(raidGroupObject);
            if (strErrorMsg != null)
            {
                int ret = JNfxMessageBox.showWarningMessage(strErrorMsg,
                        _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

                if(ret != 16)
                {
                    return false;
                }
            }
        }

        // BUSINESS RULE STEP #5
        // If the LUN size textfield is clean then we are good
        strErrorMsg = BindUtility.GetConfirmMessage(spObject, nRaidType,
                bindForceOption, threadBind, setParams,
                bindNumLUNs, numberOfLUNs);

        if ((strErrorMsg != null) && (strErrorMsg.length() > 0))
        {
            int ret = JNfxMessageBox.showConfirmationMessage(strErrorMsg,
                    _rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));

            if(ret != 16)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * If the RAID group mixes drives at 7:0 with other drives, then
     * we need to alert the user in the case of a RAID 1/0.  This method
     * checks and reports if that is the case for the RAID group object
     */
    protected static String getRAID1_0_Warning(INaviObject rgObject)
    {
        // Returns the RAID 1/0 warning only when the group's disks include both kinds, prefix 7 on
        // bus 0 and any other location. For example, disks at 7:0, 7:0 and 0:1 set both flags. If
        // every disk is 7:0, or no disks are found, the result is null.
        String strError = null;

        boolean bFound7_0     = false;
        boolean bFoundUnlike = false;

        JEV_DiskDevice diskObj;
        JEV_DiskDevice[] diskObjs = null;

        long lPre	= 0,
                lBus	= 0;

        try
        {
            if(rgObject != null)
            {
                JEV_RAIDGroup raidGroup = JEV_RAIDGroupFactory.Create(rgObject);
                // Only the two properties the loop reads are fetched for each disk.
                diskObjs = raidGroup.EV_HasDisk(
                        new String[] { "DevicePrefix",
                                "BusID" });
            }
        }
        catch (Exception e)
        {
            _logger.debug(e.getMessage());
        }

        if((diskObjs != null) && (diskObjs.length > 0))
        {
            for(int i = 0; i < diskObjs.length; i++)
            {
                // A disk whose properties cannot be read is logged and counts as neither kind.
                try
                {
                    diskObj = diskObjs[i];
                    lPre	= diskObj.DevicePrefix();
                    lBus	= diskObj.BusID();

                    if((lPre == 7) && (lBus == 0))
                    {
                        bFound7_0 = true;
                    }
                    else
                    {
                        bFoundUnlike = true;
                    }
                }
                catch (Exception e)
                {
                    _logger.debug(e.getMessage());
                }
            }
        }

        if(bFound7_0 && bFoundUnlike)
        {
            strError = _rscMgr.getString("BIND_STR_WARNING_RAID1_0");
        }

        return strError;
    }


}
