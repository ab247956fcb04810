/*
 * Decides, for the periodic mirror protocol view, whether mirror, image and group operations may
 * run, carries out the group synchronize, fracture and promote calls, and turns group state and
 * condition codes into display text. Each check reads live properties from the array wrappers. On
 * a failed rule it usually shows an error box, logs the reason and returns false, though a few
 * checks keep going and can show more than one box. The single-argument overloads first fetch a
 * subsystem list carrying the WWN property and then hand it to the matching two-argument form.
 * Feature lookups go through GetRMFeature, whose result callers cast to JNavi_PMFeature, and
 * groups are cast to JNavi_PMGroup before their periodic-only properties or actions are used.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMember;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMGroup;
import com.emc.navisphere.gui.wrappers.JNavi_PMSecondaryImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

/**
 * View Utility to handle functional differences of Periodic View from other
 * MV/A type protocol views.
 *
 */
public class PeriodicViewUtility extends BaseViewUtility
{
   /**
    * Lower bound, in minutes, of the group update period range.
    */
   public static final int UPDATE_PERIOD_MIN_VALUE = 0;         //in minutes
   /**
    * Upper bound of the update period in minutes: 28 days × 24 hours × 60 minutes = 40320.
    */
   public static final int UPDATE_PERIOD_MAX_VALUE = 40320;     //in minutes (28 days)
   
    /**
     * Get the MV/A feature for the given Subsystem
     * 
     * @param sub
     *            Subsystem the MV/A feature is wanted for.
     * @return JNavi_MirrorFeature
     */
    @Override
    public JNavi_MirrorFeature GetRMFeature(JEV_Subsystem  sub)
    {
        // Any exception from the lookup or the factory is caught and logged, so callers get null
        // both when the array lacks the feature and when the query itself fails; they cannot tell
        // the two apart.
        try
        {
            INaviObject navObject = sub.getNaviObject();
            JNavi_MirrorFeature feature = null;
            // Finds the feature by its type name on the subsystem's raw object, using the
            // inherited subsystem manager; a null result means the subsystem reports no such
            // feature.
            INaviObject v = _subSystemMgr.getSubsystemFeatureByName(navObject,
                    "Navi_PMFeature");
            
            if (v == null)
            {
                // Wasn't found
                return null;
            }
            
            // Wraps the raw feature object in the periodic feature class; the second factory
            // argument is passed as null.
            feature = JNavi_PMFeatureFactory.Create(v, null);
            
            return feature;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR
             ("Unable to get feature object for the subsystem - GetRMFeature",
                    "PeriodicViewutility");
            return null;
        }
    }


    /**
     * Returns true when creating one more group would exceed the feature's limit. If the feature
     * cannot be obtained, the method logs and returns false, which callers read as "limit not
     * reached". Exceptions from building the subsystem wrapper or reading the counts are not
     * caught and propagate.
     */
    @Override
    public boolean testMaxGroupsCreated(INaviObject navObj) throws Exception
    {
        boolean maxGroupsCreated = false;
        JEV_Subsystem ss = JEV_SubsystemFactory.Create(navObj, true);
        // The cast relies on GetRMFeature building its result through the periodic feature
        // factory.
        JNavi_PMFeature feature = (JNavi_PMFeature) GetRMFeature(ss);
        
        if (feature == null)
        {
            JNfxLog.ERROR("Unable to get MirrorView/A feature",
                    "PeriodicViewUtility.testMaxGroupsCreated");
            return maxGroupsCreated;
        }
        
        long currentNumberOfGroups = feature.NumberOfMirrorGroups();
        long maxNumberOfGroups = feature.MaxNumberOfMirrorGroups();
        // The +1 counts the group about to be created. Example: 15 existing groups and a maximum
        // of 16 give 16 > 16, false, so creation is allowed; with 16 existing, 17 > 16 marks the
        // limit as reached.
        if ((currentNumberOfGroups + 1) > maxNumberOfGroups)
        {
            JNfxLog.ERROR("Max groups already present on array",
                    "PeriodicViewUtility.testMaxGroupsCreated");
            maxGroupsCreated = true;
        }
        
        return maxGroupsCreated;
    }


    /**
     * This routine tests if you can create a mirror view group, based on the
     * maximum number of groups the MirrorView/A feature supports.
     * 
     * Returns 1 if groups are supported. If the feature can't be obtained or
     * doesn't support groups, the reason is logged and 2 is returned; the
     * calling code should then cancel the option.
     * 
     */
    @Override
    public int testCreateGroup(INaviObject navObj) throws Exception
    {
        // Get the feature.
        JEV_Subsystem ss = JEV_SubsystemFactory.Create(navObj, true);
        // Returns 1 when groups can be created and 2 when they cannot; a missing feature and a
        // feature without group support both give 2.
        JNavi_PMFeature feature = (JNavi_PMFeature) GetRMFeature(ss);
        if (feature == null)
        {
            JNfxLog.ERROR("Unable to get MirrorView/A feature",
                    "PeriodicViewUtility.testCreateGroup");
            return 2;
        }
        
        long groupsSupported = feature.MaxNumberOfMirrorGroups();
        // A maximum of zero is how the feature shows that it has no group support. Any positive
        // maximum returns 1 without comparing it to the current count; testMaxGroupsCreated does
        // that comparison.
        if (groupsSupported == 0)
        {
            JNfxLog.ERROR(
                    "MirrorView/A Feature Version in the array does not support groups",
                    "PeriodicViewUtility.testCreateGroup");
            return 2;
        }
        
        return 1;
    }


    /**
     * Exceptions from fetching the subsystem list propagate from here, while the two-argument form
     * traps its own exceptions and returns false.
     */
    @Override
    public boolean TestRemove(JNavi_SecondaryMirrorImage image)
             throws Exception
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        return TestRemove(image, subsystemList);
    }


    /**
     * Test whether remove (Release the Remote Image) is permitted. The test for
     * this is:
     *  - Inactive image (Admin Fractured, Scrambled, Out Of Sync) or
     * - If its unsynchronized, that it is Fractured, and that the primary image
     * is available.
     * 
     * @param image
     *            A Mirror Image belonging to a Mirror on the local subsystem.
     */
    @Override
    public boolean TestRemove(JNavi_SecondaryMirrorImage image,
            JEV_Subsystem subsystemList[]) throws Exception
    {
        // bEligible is set true in one place only, after every check has passed; each early
        // return, each failed branch and the catch leave it false.
        boolean bEligible = false;
        JEV_Subsystem localSubsystem = null;
        
        try
        {
            if (image == null)
            {
                // Remote image is null -- fail.
                JNfxLog.ERROR(
                        "Unable to allocate JNavi_SyncSecondaryMirrorImage TestRemove",
                        "PeriodicViewUtility");
                return false;
            }
            
            // The local subsystem is the array that owns the image; it is needed both for the
            // orphan test and to find the primary array.
            localSubsystem = GetParentStorageSystemForMirrorImage(image);
            if (localSubsystem == null)
            {
                // Failed to get local subsystem -- fail.
                JNfxLog.ERROR(
                        "GetParentStorageSystemForMirrorImage() returned null TestRemove",
                        "PeriodicViewUtility");
                bEligible = false;
            }
            else
            {
                int ll_ImageState = (int) image.ImageState();
                int ll_ImageCondition = (int) image.ImageCondition();
                // only images in state 0 or with condition 5, 6 or 11 may be removed
                boolean bError = ll_ImageState != 0 && ll_ImageCondition != 5
                        && ll_ImageCondition != 11 && ll_ImageCondition != 6;
                // The image moves on to the later checks when its state is 0 or its condition is
                // 5, 6 or 11. Example: state 2 with condition 5 passes, state 2 with condition 1
                // is refused with the not-fractured message, and state 0 passes whatever the
                // condition.
                if (bError)
                {
                    // We're currently not able to Release this Remote Image.
                    bEligible = false;
                    JNfxMessageBox
                            .showErrorMessage(
                                    _getStringResource("REMOVE_ERROR_UNSYNC_NOT_FRACTURED"),
                                    _getStringResource("APPLICATION_TITLE"));
                    JNfxLog
                            .ERROR(
                                    "Any image that is not In-Sync must be Admin Fractured to be removed TestRemove",
                                    "PeriodicViewUtility");
                }
                else
                {
                    JNavi_MirrorSource mirror = image.GetParentMirror();
                    if (mirror == null)
                    {
                        JNfxLog.ERROR(
                                "GetParentMirror() returned null TestRemove",
                                "PeriodicViewUtility");
                        return false;
                    }
                    // An image that is already orphaned is refused with no message box and no log
                    // entry, so the caller sees only the false result.
                    boolean bIsOrphaned = IsRemoteImageOrphaned(localSubsystem,
                            mirror, image);
                    if (bIsOrphaned)
                    {
                        // It's already orphaned, don't change state.
                        bEligible = false;
                    }
                    else
                    {
                        // The primary array is looked up among the supplied subsystems; null means
                        // it is not in the list, which the user is told means the primary array is
                        // unmanaged.
                        JEV_Subsystem masterSubsystem = GetMasterStorageSystemForMirror(
                                localSubsystem, mirror, subsystemList);
                        if (masterSubsystem == null)
                        {
                            bEligible = false;
                            JNfxMessageBox
                                    .showErrorMessage(
                                            _getStringResource("REMOVE_ERROR_MASTER_UNMANAGED"),
                                            _getStringResource("APPLICATION_TITLE"));
                            JNfxLog
                                    .ERROR(
                                            "Primary array not available TestRemove",
                                            "PeriodicViewUtility");
                        }
                        else
                        {
                            //check if the remote image is in a group (on the 
                            //primary array)            
                            JNavi_MirrorGroup parentGroup = null;
                            // Fetches the same image as the primary array sees it, because group
                            // membership is checked on the primary side and not on the local
                            // array.
                            JNavi_SecondaryMirrorImage masterRemoteImage = GetMirrorImageInstanceOnSystem(
                                    masterSubsystem, localSubsystem,
                                    mirror, image);
                            GetRMFeature(masterSubsystem);
                            parentGroup = getGroupForImage(masterRemoteImage);
                            // An image in a group cannot be released; the group's name fills the
                            // {0} slot of the message pattern through MessageFormat.
                            if(null != parentGroup)
                            {                                 
                                String groupName = parentGroup.Name();
                                bEligible = false;
                                JNfxMessageBox.showErrorMessage(
                                            new MessageFormat(_getStringResource("REMOVE_ERROR_IMAGE_IN_GROUP")).format
                                            (new Object[]
                                                {groupName}) ,
                                            _getStringResource("APPLICATION_TITLE"));
                                
                                JNfxLog.ERROR("Remove not allowed when the image is in a group",
                                        "PeriodicViewUtility");                                 
                            }
                            else
                                bEligible = true;
                        }
                    } //end else don't orphan
                } //end else don't admin fracture
            } //end else we got a local subsystem.
        }
        catch (Exception ex)
        {
            // Any exception raised inside the checks, including from showing messages or
            // formatting names, ends here and yields false.
            JNfxLog.ERROR("TestRemove() Ex -- unable to determine",
                    "PeriodicViewUtility");
            bEligible = false;
        }
        return bEligible;
    }


    /**
     * Start the Synchronization process on the group.
     * 
     * @throws Exception
     */
    @Override
    public JNavi_Error synchronize(JNavi_MirrorGroup group) throws Exception
    {
        // The cast means any group that is not a periodic group throws ClassCastException. The 0L
        // argument is passed through unchanged, and the error object from the array call is
        // returned as is.
        JNavi_PMGroup directGroup = (JNavi_PMGroup)group;
        
        return directGroup
                .Synchronize(0L);
    }


    /**
     * Test if the group can be Synchronized.
     * 
     */
    @Override
    public boolean testGroupSynchronize(JNavi_MirrorGroup group)
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        return testGroupSynchronize(group, subsystemList);
    }


    /**
     * Test if the group can be Synchronized.
     * 
     */
    @Override
    public boolean testGroupSynchronize(JNavi_MirrorGroup group,
            JEV_Subsystem subsystemList[])
    {
        // Checks run in this order, and each one except the last returns at once: the group has
        // members, the group has a feature, the group is primary, a secondary image exists, and
        // the group is not already synchronizing.
        boolean bValid = true;
        
        //get the list of image(members) on this group
        JNavi_MirrorGroupMember membList[] = 
            group.Navi_MirrorGroupHasMembers(null);
        
        //check for the error that the group doesn't have a member
        if ((membList == null) || (membList.length <= 0)) 
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("SYNCHRONIZE_GROUP_ERROR_NO_MEMBERS"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group synchronize because the group doesn't have any members",
                          "PeriodicViewUtility");
            return false;
        }

        // Only the first feature in the list is used as the group's feature.
        JNavi_MirrorFeature[] featureList = group
                .Navi_MirrorFeatureHasMirrorGroups(null);
        if ((featureList == null) || (featureList.length < 1))
        {
            JNfxLog.ERROR("Unable to get feature for group TestGroupSynchronize",
                          "PeriodicViewUtility");
            return false;
        }

        //get the local subsystem for the group
        JNavi_MirrorFeature mf = featureList[0];
        JNavi_PMGroup pGroup = (JNavi_PMGroup)group;
        
        //check for the condition that a group is primary (locality=1)
        //so that the group can be synchronized
        long locality = 0;
        // If Locality() throws, locality stays 0 and fails the primary test below, so a failed
        // read blocks synchronization and shows the no-primary message.
        try {
            locality = pGroup.Locality();
        }
        catch (Exception e)
        {
            logException(e, "testGroupSynchronize", "PeriodicViewutility");
        }
        
        if(locality != 1)
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("SYNCHRONIZE_GROUP_ERROR_NO_PRIMARY"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Unable to determine primary array for group -- won't allow to be synchronized", 
                         "PeriodicViewUtility");
            return false;
        }

        // The first subsystem that has the feature is taken as the local array; its WWN is what
        // _testGroupHasSecondaries compares the members against.
        JEV_Subsystem subsOfGroup[] = mf
                .EV_HasFeature(null);
        JEV_Subsystem localSubsystem = null;
        // The WWN stays null when no subsystem is found or WWN() throws; the null is still passed
        // on to the secondary check.
        String subsystemWWN = null;
        if ((subsOfGroup != null) && (subsOfGroup.length > 0))
        {
            try
            {
                localSubsystem = subsOfGroup[0];
                subsystemWWN = localSubsystem.WWN();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Error obtaining subsystem WWN",
                        "PeriodicViewUtility");
            }
        }         
        
        // check if there is atleast one secondary in the members list        
        if(!_testGroupHasSecondaries(membList, subsystemWWN, mf))
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("SYNCHRONIZE_GROUP_ERROR_NOT_SECONDARY"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group synchronize because group doesn't contain secondary images",
                          "PeriodicViewUtility");
            return false;
        }

        //check for the illegal operation of group in the syncing state (2)
        long groupState = 2;
        // groupState starts at 2, the syncing code, so a failed read also matches the test below.
        // In that case bValid is cleared twice and the already-synchronizing message is shown.
        try
        {
            groupState = pGroup.GroupState();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Caught exception while trying to obtain group's state",
                          "PeriodicViewUtility");
            bValid = false;
        }

        if (groupState == 2)
        {
            bValid = false;
            JNfxMessageBox.showErrorMessage(_getStringResource("SYNCHRONIZE_GROUP_ERROR_ALREADY_SYNCING"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Group is already Synchronizing -- won't allow to be synchronized",
                          "PeriodicViewUtility");
        }

        return bValid;
    }


    @Override
    public JNavi_Error promote(JNavi_MirrorGroup group, int promoteOption)
             throws Exception
    {
        // Passes the promote option to the array unchanged; a non-periodic group throws
        // ClassCastException at the cast.
        JNavi_PMGroup pGroup = (JNavi_PMGroup)group;
        return pGroup.Promote(promoteOption);
    }


    @Override
    public boolean testGroupPromote(JNavi_MirrorGroup group)
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        return testGroupPromote(group, subsystemList);
    }


    /**
     * Only two things are checked here, group membership and whether a secondary image exists.
     * Both checks always run, so an empty group can show two error boxes. Indexing [0] assumes the
     * group reports at least one feature and that feature at least one subsystem.
     */
    @Override
    public boolean testGroupPromote(JNavi_MirrorGroup group,
            JEV_Subsystem subsystemList[])
    {
        JNavi_MirrorFeature mf = group
                .Navi_MirrorFeatureHasMirrorGroups(null)[0];
        JEV_Subsystem localSubsystem = mf
                .EV_HasFeature(null)[0];
        JNavi_MirrorGroupMember[] membList = 
            group.Navi_MirrorGroupHasMembers(null);
        
        // The membership result is kept, and the secondary check below can only clear it, never
        // set it back to true.
        boolean result = _testGroupPromoteMembership(group, membList);
        
        String subsystemWWN = null;
        try
        {
            // When WWN() throws, subsystemWWN stays null and the secondary check still runs with
            // it.
            subsystemWWN = localSubsystem.WWN();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Error obtaining subsystem WWN",
                    "PeriodicViewUtility");
        }

        
        // check if there is atleast one secondary in the members list        
        if(!_testGroupHasSecondaries(membList, subsystemWWN, mf))
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("PROMOTE_GROUP_ERROR_NOT_SECONDARY"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group synchronize because group doesn't contain secondary images",
                          "PeriodicViewUtility");
            result = false;
        }      

        return result;
    }


    /**
     * A null or empty member list counts as zero members, and the method then shows the no-members
     * message and returns false.
     */
    private boolean _testGroupPromoteMembership(JNavi_MirrorGroup group,
            JNavi_MirrorGroupMember[] membList)
    {
        boolean result = true;
        long numbOfGroupMembs = 0;
        if ((membList != null) && (membList.length > 0))
        {
            numbOfGroupMembs = membList.length;
        }

        if (numbOfGroupMembs < 1)
        {
            result = false;
            JNfxMessageBox
                    .showErrorMessage(_getStringResource("PROMOTE_GROUP_ERROR_NO_MEMBERS"),
                            _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group promote because the group doesn't have any members",
                    "PeriodicViewUtility");
        }
        return result;
    }


    /**
     * Allows promotion only when the group state is 0, in sync, or 1, consistent.
     */
    private boolean _testGroupPromoteConsistentOrInSync(JNavi_MirrorGroup group)
    {
        boolean result = true;
        
        JNavi_PMGroup pGroup = (JNavi_PMGroup)group;
        // state starts at -1, so a failed GroupState() read fails the test below and shows the
        // wrong-state message.
        long state = -1;
        try
        {
            state = pGroup.GroupState();
        }
        catch (Exception e)
        {
            logException(e, "_testGroupPromoteConsistentOrInSync", "PeriodicViewutility");
        }
        
        // 1 = consistent, 0 = in sync
        if (state != 1
                && state != 0)
        {
            result = false;
            JNfxMessageBox
                    .showErrorMessage(_getStringResource("PROMOTE_GROUP_ERROR_WRONG_STATE"),
                            _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group promote because the group is not synchronized or consistent",
                    "PeriodicViewUtility");
        }
        
        return result;
    }


    /**
     * Test if the MirrorGroup can be destroyed.
     * 
     */
    @Override
    public boolean testGroupDestroy(JNavi_MirrorGroup group)
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        return testGroupDestroy(group, subsystemList);
    }


    /**
     * Test if the MirrorGroup can be destroyed.
     * 
     */
    @Override
    public boolean testGroupDestroy(JNavi_MirrorGroup group,
            JEV_Subsystem subsystemList[])
    {
        // Destroy is allowed only for a group with no members; a null member list counts as empty
        // and passes.
        boolean bValid = true;
        JNavi_MirrorGroupMember[] grpMemberList = 
            group.Navi_MirrorGroupHasMembers(null);
        if ((grpMemberList != null) && (grpMemberList.length > 0))
        {
            bValid = false;
            JNfxMessageBox
                    .showErrorMessage(_getStringResource("DESTROY_GROUP_ERROR_MEMBERS_PRESENT"),
                            _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group destroy because it still has members",
                    "PeriodicViewUtility");
        }
    
        return bValid;
    }


    /**
     * Fracture the MirrorGroup.
     * 
     */
    @Override
    public JNavi_Error fracture(JNavi_MirrorGroup group) throws Exception
    {
        // Casts to the periodic group type and passes 1L to Fracture unchanged, returning the
        // array's error object.
        JNavi_PMGroup pGroup = (JNavi_PMGroup) group;
        
        return pGroup
                .Fracture(1L);
    }


    /**
     * Return true, if the group is 'SCRAMBLED' or 'LOCALONLY' or
     * 'SCRAMBLED_INCOMPLETE'
     * 
     * @param group
     */
    @Override
    public boolean isGroupScrambled(JNavi_MirrorGroup group)
    {
        boolean scrambled = false;
        // groupState starts at 1, consistent, so a failed read reports the group as not scrambled.
        // The base group type is read directly, with no cast.
        long groupState = 1;
        try
        {
            groupState = group.GroupState();
        }
        catch (Exception e)
        {
            logException(e, "isGroupScrambled", "PeriodicViewutility");
        }
        
        // 5 = scrambled, 8 = scrambled local only, 9 = scrambled incomplete
        if ((groupState == 5) 
                || (groupState == 8) 
                || (groupState == 9))
        {
            scrambled = true;
        }
        
        return scrambled;
    }


    /**
     * Test if the group can be fractured.
     * 
     */
    @Override
    public boolean testGroupFracture(JNavi_MirrorGroup group)
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        return testGroupFracture(group, subsystemList);
    }


    /**
     * Test if the group can be fractured.
     * 
     */
    @Override
    public boolean testGroupFracture(JNavi_MirrorGroup group,
            JEV_Subsystem subsystemList[])
    {
        // Like the synchronize check, this one returns early on no members, no feature or no
        // secondary image, and only then tests state and condition together.
        boolean bValid = true;
        
        //get the illegal operation of group in the scrambled, synchronizing, synced
        //states 
        JNavi_MirrorGroupMember[] membList = 
            group
                .Navi_MirrorGroupHasMembers(null);
        if ((membList == null) || (membList.length <= 0))
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_GROUP_ERROR_NO_MEMBERS"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group fracture because the group doesn't have any members",
                          "PeriodicViewUtility");
            return false;
        }

        JNavi_MirrorFeature[] featureList = group
                .Navi_MirrorFeatureHasMirrorGroups(null);
        if ((featureList == null) || (featureList.length < 1))
        {
            JNfxLog.ERROR("Unable to get feature for group TestGroupSynchronize",
                          "PeriodicViewUtility");
            return false;
        }

        JNavi_MirrorFeature mf = featureList[0];
        JNavi_PMGroup pGroup = (JNavi_PMGroup)group;

        JEV_Subsystem subsOfGroup[] = mf
                .EV_HasFeature(null);
        JEV_Subsystem localSubsystem = null;
        String subsystemWWN = null;
        if ((subsOfGroup != null) && (subsOfGroup.length > 0))
        {
            try
            {
                localSubsystem = subsOfGroup[0];
                subsystemWWN = localSubsystem.WWN();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Error obtaining subsystem WWN",
                        "PeriodicViewUtility");
            }
        }
         
        // check if there is atleast one secondary in the members list        
        if(!_testGroupHasSecondaries(membList, subsystemWWN, mf))
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_GROUP_ERROR_NOT_SECONDARY"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group fracture because group doesn't contain secondary images",
                          "PeriodicViewUtility");
            return false;
        }        

        //look for the specific group condition and group state for the group
        //that cannot be fractured                
        long groupState = 5;
        // If GroupState() throws, state stays 5 and condition stays -1, which matches none of the
        // allowed values, so fracture is refused. If only GroupCondition() throws, condition stays
        // -1 and the decision rests on the state alone.
        long groupCondition = -1;
        try
        {
            groupState = pGroup.GroupState();
            groupCondition = pGroup.GroupCondition();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Caught exception while trying to obtain group's state/condition",
                          "PeriodicViewUtility");
        }

        // states: 1 = consistent, 2 = synchronizing, 0 = in sync, 6 = quasi consistent
        // conditions: 10 = waiting on admin, 7 = sys frac abort,
        // 8 = sys fracturing abort, 9 = sys frac pause
        if ((groupState != 1) &&
            (groupState != 2) &&
            (groupState != 0) &&
            (groupState != 6) &&
            (groupCondition != 10) &&
            (groupCondition != 7) &&
            (groupCondition != 8) &&
            (groupCondition != 9))
        {
            // Fracture is refused only when the state is none of 0, 1, 2, 6 and the condition is
            // none of 7, 8, 9, 10. Example: state 5 with condition 10 is allowed, while state 5
            // with condition 1 is refused.
            bValid = false;
            JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_GROUP_ERROR_WRONG_STATE"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow group fracture because it isn't consistent, quasi consistent, synchronizing or synchronized",
                          "PeriodicViewUtility");
        }
        
        return bValid;
    }


    /**
     * Test if the image can be Synchronized.
     * 
     */
    @Override
    public boolean TestSynchronize(JNavi_SecondaryMirrorImage image)
             throws Exception
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        
        return TestSynchronize(image, subsystemList);
    }


    /**
     * Test if the image can be Synchronized.
     * 
     */
    @Override
    public boolean TestSynchronize(JNavi_SecondaryMirrorImage image,
            JEV_Subsystem[] subsystemList)
    {
        // Checks in order that the parent mirror and subsystem can be read, that the primary copy
        // of the image can be found and its state read, and that this copy is in no group.
        boolean bValid = true;

        JNavi_PMSecondaryImage masterImage = null;
        JNavi_MirrorSource mirror = null;
        JEV_Subsystem localSubsystem = null;
        try
        {
            // A null parent mirror makes the next line throw, and that exception is handled by the
            // same catch as a failed lookup.
            mirror = image.GetParentMirror();
            localSubsystem = mirror.GetParentSubsystem();
        }
        catch (Exception ex)
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("SYNCHRONIZE_ERROR_MASTER_UNMANAGED"),
                    _getStringResource("APPLICATION_TITLE"));
            JNfxLog     
            .ERROR(
                    "Unable to get either the parent mirror or parent subsystem for a far mirror TestSynchronize()",
                    "PeriodicViewUtility");
            
            return false;
        }
        
        // The primary array's copy of the image is the one tested; the cast assumes it is a
        // periodic secondary image.
        try
        {
            //refer to this item as the master image instead of the
            //primary image                              
            masterImage = (JNavi_PMSecondaryImage) GetMasterMirrorImageInstance(
                    localSubsystem, mirror, image, subsystemList);
        }
        catch (Exception e)
        {
                JNfxMessageBox.showErrorMessage(_getStringResource("SYNCHRONIZE_ERROR_MASTER_UNMANAGED"),
                    _getStringResource("APPLICATION_TITLE"));
                JNfxLog.ERROR("Unable to get primary image for mirror TestSynchronize()",
                              "PeriodicViewUtility");
                return false;
        }

        if (masterImage == null)
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("SYNCHRONIZE_ERROR_MASTER_UNMANAGED"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Primary array is unmanaged in TestSynchronize()",
                          "PeriodicViewUtility");
            return false;
        }

        // The state value is thrown away; the call only proves that the state can be read from the
        // primary copy.
        try
        {
            // only checks that the image state can be read
            masterImage.ImageState();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Unable to get image state in TestSynchronize()",
                          "PeriodicViewUtility");
            return false;
        }

        JNavi_MirrorGroup parentGroup = getGroupForImage(masterImage);
        // Membership in a group refuses the operation. The method still goes on to format the
        // group's name and returns false at the end.
        if (parentGroup != null)
        {
            bValid = false;
                
            String groupName = null;
            try
            {
                groupName = parentGroup.Name();
            }
            catch (Exception e)
            {
                // If the name cannot be read, the UNAVAILABLE resource text is used in its place,
                // so the message can still be formatted.
                groupName = _getStringResource("UNAVAILABLE");
                JNfxLog.ERROR("Unable to get group's name in TestSynchronize()",
                              "PeriodicViewUtility");
            }
            
            String messageText = new MessageFormat(_getStringResource("SYNCHRONIZE_ERROR_IMAGE_IN_GROUP")).format
                (new Object[] {groupName});
            JNfxMessageBox.showErrorMessage(messageText, 
                                            _getStringResource("APPLICATION_TITLE"));
            
            JNfxLog.ERROR("Won't allow synchronize operation because image is in a group TestSynchronize()",
                "PeriodicViewUtility");
        }
        
        return bValid;
    }


    /**
     * Test if the image can be Fractured.
     * 
     */
    @Override
    public boolean TestFracture(JNavi_SecondaryMirrorImage image)
             throws Exception
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        
        return TestFracture(image, subsystemList);
    }


    /**
     * Test if the image can be Fractured.
     * 
     */
    @Override
    public boolean TestFracture(JNavi_SecondaryMirrorImage image,
            JEV_Subsystem[] subsystemList)
    {
        // Follows the same lookup steps as TestSynchronize, then adds a state range check and a
        // CanFracture check on the primary copy.
        boolean bValid = true;

        JNavi_PMSecondaryImage masterImage = null;
        JNavi_MirrorSource mirror = null;
        JEV_Subsystem localSubsystem = null;
        
        try
        {
            mirror = image.GetParentMirror();
            localSubsystem = mirror.GetParentSubsystem();
        }
        catch (Exception ex)
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_ERROR_MASTER_UNMANAGED"),
                    _getStringResource("APPLICATION_TITLE"));
            JNfxLog     
            .ERROR(
                    "Unable to get either the parent mirror or parent subsystem for a far mirror TestFracture()",
                    "PeriodicViewUtility");
            
            return false;
        }
        
        try
        {
            //refer to this item as the master image instead of the
            //primary image                              
            masterImage = (JNavi_PMSecondaryImage) GetMasterMirrorImageInstance(
                    localSubsystem, mirror, image, subsystemList);
        }
        catch (Exception e)
        {
                JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_ERROR_MASTER_UNMANAGED"),
                    _getStringResource("APPLICATION_TITLE"));
                JNfxLog.ERROR("Unable to get primary image for mirror TestFracture()",
                              "PeriodicViewUtility");
                return false;
        }

        if (masterImage == null)
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_ERROR_MASTER_UNMANAGED"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Primary array is unmanaged in TestFracture()",
                          "PeriodicViewUtility");
            return false;
        }

        long imageState;
        try
        {
            imageState = masterImage.ImageState();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Unable to get image state in TestFracture()",
                          "PeriodicViewUtility");
            return false;
        }
        
        // Only image states 0 through 3 allow fracture; for example, state 4 is refused with the
        // wrong-state message.
        if (imageState != 0 &&
            imageState != 1 &&
            imageState != 2 &&
            imageState != 3)
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_ERROR_WRONG_STATE"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR(
                  "Image state must be in-sync, consistent or synchronizing to fracture in TestFracture()",
                  "PeriodicViewUtility");
            return false;
        }

        // Here group membership returns false at once, while TestSynchronize records it and
        // continues.
        JNavi_MirrorGroup parentGroup = getGroupForImage(masterImage);
        if (parentGroup != null)
        {
            String groupName = null;
            try
            {
                groupName = parentGroup.Name();
            }
            catch (Exception e)
            {
                groupName = _getStringResource("UNAVAILABLE");
                JNfxLog.ERROR("Unable to get group's name in TestFracture()",
                              "PeriodicViewUtility");
            }
            
            String messageText = new MessageFormat(_getStringResource("FRACTURE_ERROR_IMAGE_IN_GROUP")).format
                (new Object[] {groupName});
            JNfxMessageBox.showErrorMessage(messageText, 
                                            _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Won't allow fracture operation because image is in a group TestSynchronize()",
                "PeriodicViewUtility");
            return false;
        }

        // If CanFracture throws, the error is logged and bValid is still true, so the operation is
        // allowed.
        try {
            if(!masterImage.CanFracture())
            {
                JNfxMessageBox.showErrorMessage(_getStringResource("FRACTURE_ERROR_ALREADY_FRACTURED"),
                    _getStringResource("APPLICATION_TITLE"));
                JNfxLog.ERROR("Fracture is not allowed on Primary Storage array if the image is already fractured",
                "PeriodicViewUtility");
                return false;
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("CanFracture threw an exception while testing if Fracture is not allowed on Primary Storage array.",
            "PeriodicViewUtility");
            //assume that the image can be fractured and return the operation to be a success
        }
        return bValid;
        
    }


    @Override
    public boolean TestDestroy(JNavi_MirrorSource mirror,
            JEV_Subsystem subsystemList[])
    {
        // Destroy needs the mirror to have at most one image and to belong to no group.
        boolean bValid = true;
        
        long numbImgs = 0;
        
        //look for remote images
        try
        {
        numbImgs = mirror.NumberOfImagesInMirror();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Unable to get NumberOfImagesInMirror property in TestDestroy()",
                          "PeriodicViewUtility");
            return false;
        }

        // A mirror that reports one image passes, while two or more are refused with the
        // remote-images message.
        if (numbImgs > 1)
        {
            //in this case there are multiple images 
            JNfxMessageBox.showErrorMessage(_getStringResource("DESTROY_ERROR_REMOTE_IMAGES"),
                _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Not allowing destroy because remote images exist TestDestroy()",
                          "PeriodicViewUtility");
            return false;
        }
                
        // Group membership is looked up from the mirror itself, not from an image; if the mirror
        // is in a group, the result is false and the group's name is shown.
        JNavi_MirrorGroup mirrorGroup = getGroupForMirror(mirror);
        if (mirrorGroup != null)
        {
            bValid = false;
            String groupName = null;
            try
            {
                groupName = mirrorGroup.Name();
            }
            catch (Exception e)
            {
                groupName = _getStringResource("UNAVAILABLE");
                JNfxLog.ERROR("Unable to get group's name in TestDestroy()",
                              "PeriodicViewUtility");
            }
            
            String messageText = new MessageFormat(_getStringResource("DESTROY_ERROR_MIRROR_IN_GROUP")).format
                (new Object[] {groupName});
            JNfxMessageBox.showErrorMessage(messageText, 
                                            _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Not allowing destroy because the mirror is a part of a group. TestDestroy()",
                "PeriodicViewUtility");
        }                

        return bValid;
    }


    @Override
    public boolean TestPromote(JNavi_SecondaryMirrorImage image)
             throws Exception
    {
        // Get all our subsystems.
        JEV_Subsystem subsystemList[] = GetSubsystemList(new String[] {"WWN"});
        
        return TestPromote(image, subsystemList);
    }


    @Override
    public boolean TestPromote(JNavi_SecondaryMirrorImage image,
            JEV_Subsystem[] subsystemList) throws Exception
    {
        // Each failure clears bEligible, and later steps are guarded by it, so at most one error
        // box is shown.
        boolean bEligible = true;

        // Finds the array that holds this image among the supplied subsystems; the messages treat
        // null as an unmanaged secondary array.
        JEV_Subsystem masterSubsystem = GetStorageSystemForMirrorImage(image,
                subsystemList);
        if (masterSubsystem == null)
        {
            JNfxMessageBox.showErrorMessage(_getStringResource("PROMOTE_ERROR_NO_PARENT_SUBSYSTEM"),
                    _getStringResource("APPLICATION_TITLE"));
            JNfxLog.ERROR("Promote not allowed because secondary array is not managed",
                    "PeriodicViewUtility");
            bEligible = false;
        }
        else
        {
            // Finds the image on that array by the mirror's WWN; null gets the same message as a
            // missing array.
            JNavi_SecondaryMirrorImage parentImage = GetMirrorImageInstanceOnSystem(
                    masterSubsystem, image.MirrorWWN(), image);
            if (parentImage == null)
            {
                bEligible = false;
                JNfxMessageBox.showErrorMessage(_getStringResource("PROMOTE_ERROR_NO_PARENT_SUBSYSTEM"),
                        _getStringResource("APPLICATION_TITLE"));
                JNfxLog.ERROR("Promote not allowed because secondary array is not managed",
                        "PeriodicViewUtility");
            }
            else
            {
                // state starts at -1. When the read fails, bEligible is cleared right away, and
                // the bEligible guard below skips the state test, so the wrong-state message does
                // not follow the internal error box.
                int state = -1;
                try
                {
                    state = (int)parentImage.ImageState();
                }
                catch (Exception e)
                {
                    JNfxMessageBox.showInternalErrorMessage("Promote");
                    bEligible = false;
                    JNfxLog.ERROR("Unable to get image state in TestPromote",
                            "PeriodicViewUtility");
                }            

                // Only states 0 and 1 pass; for example, state 2 is refused with the
                // not-in-sync-or-consistent message.
                if (bEligible && !(state == 0 
                        || state == 1)
                        )
                {
                    //image can be promoted only in sync (0) and consistent (1) state
                    bEligible = false;
                    JNfxMessageBox
                            .showErrorMessage(_getStringResource("PROMOTE_ERROR_NOT_IN_SYNC_CONSISTENT"),
                                    _getStringResource("APPLICATION_TITLE"));
                    JNfxLog.ERROR("Promote not allowed when not In-sync and not Consistent",
                            "PeriodicViewUtility");

                }
                else if (bEligible)
                {
                    // Make sure it is not in a group.
                    JNavi_MirrorGroup myGroup = getGroupForImage(parentImage);
                    // myGroup.Name() is called outside any try block, so an exception from it
                    // propagates out of this method.
                    if (myGroup != null)
                    {
                        bEligible = false;
                        JNfxMessageBox
                        .showErrorMessage(new MessageFormat(_getStringResource("PROMOTE_ERROR_IMAGE_IN_GROUP")).format
                                (new Object[]
                                {myGroup.Name()}) ,
                                _getStringResource("APPLICATION_TITLE"));
                        
                        JNfxLog.ERROR("Promote not allowed when in a group",
                                "PeriodicViewUtility");
                    }
                }
            }
        }
        
        return bEligible;
    }


    /**
     * The scrambled flag passed to the four-argument form is read fresh from the group's state on
     * each call.
     */
    @Override
    public JNavi_MirrorGroup getPrimaryGroup(JNavi_MirrorGroup group,
            JEV_Subsystem subsystemList[], JNavi_MirrorFeature feature)
    {
        return getPrimaryGroup(group, subsystemList, feature, this.isGroupScrambled(group));
    }


    /**
     * Computes the scrambled flag the same way as getPrimaryGroup before delegating.
     */
    @Override
    public JNavi_MirrorGroup getSecondaryGroup(JNavi_MirrorGroup group,
            JEV_Subsystem subsystemList[], JNavi_MirrorFeature feature)
    {
        return getSecondaryGroup(group, subsystemList, feature, this.isGroupScrambled(group));
    }


	/**
	 * Accepts any quiesce text in either unit, without parsing it.
	 */
	@Override
	public boolean IsQuiesceValid(String qValTxtStr, boolean bUseSeconds)
	{
		return true;	
	}


	/**
	 * Returns 10 whether bUseSeconds is true or false.
	 */
	@Override
	public int GetMaxQuiesceValue(boolean bUseSeconds)
	{
		return 10;
	}
	

    /**
     * Maps group state codes 0 through 9 to resource strings; any other code gets the UNKNOWN
     * string.
     */
    @Override
    public String GroupStateAsString(long state)
    {
        
        String stateNameStr = "Unimplemented";
        
        // The long is narrowed to int, so only its low 32 bits select the case.
        switch ((int)state)
        {
            case 1:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_CONSISTENT");
            }
            break;
    
            case 0:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_IN_SYNC");
            }
            break;
    
            case 4:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_ROLLING_BACK");
            }
            break;
    
            case 5:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_SCRAMBLED");
            }
            break;
    
            case 3:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_OUT_OF_SYNC");
            }
            break;
    
            case 6:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_QUASI_CONSISTENT");
            }
            break;
    
            case 2:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_SYNCING");
            }
            break;
            
            case 7:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_EMPTY");
            }
            break;
            
            case 8:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_SCRAMBLED_LOCALONLY");
            }
            break;
            
            case 9:
            {
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_SCRAMBLED_INCOMPLETE");
            }
            break;
            
            default:
                stateNameStr = _getStringResource("GROUPPROPERTIES_STATE_UNKNOWN");
                break;
        }
        
        return stateNameStr;

    }

    /**
     * Looks condition codes up through the group resource manager, not through _getStringResource
     * as the state method does. Code -1 maps to the INVALID string, and codes not listed, such as
     * 0, map to UNKNOWN.
     */
    @Override
    public String GroupConditionAsString(long condition)
    {
        String conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_UNIMPLEMENTED");
        switch ((int)condition)
        {
            case 4:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_ADMIN_FRAC_ABORT");
                break;
            }
            
            case 5:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_ADMIN_FRACTURING_ABORT");
                break;
            }
            
            case 6:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_ADMIN_FRAC_PAUSE");
                break;
            }
            
            case 2:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_INITIALIZING");
                break;
            }
            
            case -1:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_INVALID");
                break;
            }
            
            case 1:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_NORMAL");
                break;
            }
            
            case 7:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_SYS_FRAC_ABORT");
                break;
            }
            
            case 8:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_SYS_FRACTURING_ABORT");
                break;
            }
            
            case 9:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_SYS_FRAC_PAUSE");
                break;
            }
            
            case 3:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_UPDATING");
                break;
            }
            
            case 10:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_WAITING_ON_ADMIN");
                break;
            }
            
            default:
            {
                conditionNameStr = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_UNKNOWN");
                break;
            }
        }
        
        return conditionNameStr;

    }

    /**
     * Same test as testMaxGroupsCreated but for mirrors. Here exceptions from reading the counts
     * are caught and logged, and the method returns false.
     */
    @Override
    public boolean testMaxMirrorsCreated(INaviObject navObj)
    {
        boolean maxMirrorsCreated = false;
        JEV_Subsystem ss = JEV_SubsystemFactory.Create(navObj, true);
        JNavi_PMFeature feature = (JNavi_PMFeature) GetRMFeature(ss);
        if (feature == null)
        {
            JNfxLog.ERROR("Unable to get MirrorView/A feature",
                    "PeriodicViewUtility.testMaxGroupsCreated");
            return maxMirrorsCreated;
        }
        
        try
        {
            long numberOfMirrors = feature.NumberOfMirrors();
            long maxNumberOfMirrors = feature.MaxNumberOfMirrors();
            // Example: 99 mirrors with a maximum of 100 gives 100 > 100, false, so one more mirror
            // is allowed; with 100 mirrors, 101 > 100 reports the limit as reached.
            if ((numberOfMirrors + 1) > maxNumberOfMirrors)
            {
                JNfxLog.ERROR("Max mirrors already present on array",
                "PeriodicViewUtility.testMaxMirrorsCreated");
                maxMirrorsCreated = true;
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Error obtaining max mirrors / max number of mirrors property",
            "PeriodicViewUtility.testMaxMirrorsCreated");
        }
        
        return maxMirrorsCreated;
    }


}
