/*
 * Static helpers for a clone-management GUI plugin that read and act on storage objects through
 * CIM-style objects and their associations. They find the parent subsystem, clone view or clone
 * feature of an object, and they list and rank RAID groups with room for clone private LUNs. They
 * also filter LUNs that could serve as clones, check names, descriptions and quiesce values
 * against limits from the "CloneView" resource bundle, and turn numeric codes into localized
 * strings. RAID group auto-selection runs from GetPossibleCPLRAIDGroups through
 * GetAutoSelectCPLRAIDGroup to _getBestRAIDGroupMatch, which ranks each group by
 * GetRAIDTypeForWIL. The property getters catch read failures, log them and return a default or
 * UNAVAILABLE instead of throwing. The only shared state is the static logger.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNaviClone_Clone;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

//-----------------------------------------------------------------------------
public class CloneViewUtility
{
	
//-----------------------------------------------------------------------------
    public static final int CLONE_FEATURE_ID              = 0;
    /**
     * Recovery policy codes read by TranslateRecoveryPolicyToString; any value other than 0 or 1
     * maps to the unknown-policy string.
     */
    public static class CloneRecoveryPolicy
    {
        public static final int recoveryManual   = 0;
        public static final int recoveryAutomatic = 1;
    }
    public static class CloneInitialState
    {
        public static final int stateOutOfSync   = 0;
        public static final int stateInSync      = 1;
    }
    /**
     * The codes are not declared in numeric order (out of sync is 0, reverse out of sync is 4).
     * TranslateCloneStateToString compares each one by name, so the order here does not matter,
     * and any other value, such as 7, reads as unknown.
     */
    public static class CloneStates
    {
        public static final int stateSynchronized         = 1;
        public static final int stateConsistent           = 2;
        public static final int stateSynchronizing        = 3;
        public static final int stateOutOfSync            = 0;
        public static final int stateReverseSyncing       = 5;
        public static final int stateReverseOutOfSync     = 4;
        public static final int stateCloneOfMirrorTemp    = 6;
    }
    /**
     * Sync delay codes 0 to 3 read by TranslateSyncDelayTypeToString; a value outside that range
     * maps to the unknown-delay string.
     */
    public static class CloneViewSyncDelayType
    {
        public static final int syncDelayTypeHigh          = 0;
        public static final int syncDelayTypeMedium        = 1;
        public static final int syncDelayTypeLow           = 2;
        public static final int syncDelayTypeUserDefined   = 3;
    }
    /**
     * LUN-side RAID type codes ranked by preference. _getBestRAIDGroupMatch only compares against
     * the first five ranks, so a group whose type converts to the sixth (8) or seventh (5) code is
     * never selected.
     */
    public static class LunRaidType
    {
        public static final int lunTypeFirstChoice        = 3;
        public static final int lunTypeSecondChoice       = 7;
        public static final int lunTypeThirdChoice        = 4;
        public static final int lunTypeFourthChoice       = 2;
        public static final int lunTypeFifthChoice        = 1;
        public static final int lunTypeSixthChoice        = 8;
        public static final int lunTypeSeventhChoice      = 5;
    }
    /**
     * Single-bit masks in the same preference order as LunRaidType, tested against a group's legal
     * RAID type bitmap. GetRAIDTypeForWIL only tests the first six, so a group whose only legal
     * bit is 16 yields type 0.
     */
    public static class RaidTypeBitmap
    {
        public static final int raidTypeFirstChoice       = 4;
        public static final int raidTypeSecondChoice      = 64;
        public static final int raidTypeThirdChoice       = 8;
        public static final int raidTypeFourthChoice      = 2;
        public static final int raidTypeFifthChoice       = 1;
        public static final int raidTypeSixthChoice       = 128;
        public static final int raidTypeSeventhChoice     = 16;
    }
    /**
     * Image condition codes from -1 to 8. TranslateImageConditionToString has no branch for master
     * (1) or maximum (8), so both fall through to the unknown-condition string.
     */
    public static class CloneImageCondition
    {
        public static final int conditionInvalid          = -1;
        public static final int conditionUnknown          = 0;
        public static final int conditionMaster           = 1;
        public static final int conditionNormal           = 2;
        public static final int conditionAdminFractured   = 3;
        public static final int conditionQueuedForSync    = 4;
        public static final int conditionSynchronizing    = 5;
        public static final int conditionWaitingOnAdmin   = 6;
        public static final int conditionSystemFractured  = 7;
        public static final int conditionMaximum          = 8;
    }

//-----------------------------------------------------------------------------
    public static class PEER_NAV_NET_ERROR 
    {
        /**
         * CloneErrorHandle only goes on to pick a message when the second element's error code is
         * one of these twelve values, 0 through 11.
         */
        public static final int NAV_NET_GENERAL_ERROR               = 0;
        public static final int NAV_NET_UNKNOWN_ERROR               = 1;
        public static final int NAV_NET_DLL_LOAD_FAILED             = 2;
        public static final int NAV_NET_DLL_ENTRY_POINT_FIND_FAILED = 3;
        public static final int NAV_NET_CONNECT_TIMED_OUT           = 4;
        public static final int NAV_NET_TIMED_OUT                   = 5;
        public static final int NAV_NET_RECEIVE_FAILED              = 6;
        public static final int NAV_NET_CONNECT_REFUSED             = 7;
        public static final int NAV_NET_CONNECT_UNREACH             = 8;
        public static final int NAV_NET_CONNECTION_RESET            = 9;
        public static final int NAV_NET_NOT_A_SOCKET                = 10;
        public static final int NAV_NET_PORT_INFO_RETRIEVAL_FAILED  = 11;

    }

//-----------------------------------------------------------------------------
    private static final int CLONE_FRACTURE_WRONG_OWNER_ERR_CODE = 1629880844;
    /**
     * These are the two codes, found in the first element of a failed call's result, that
     * CloneErrorHandle turns into ownership-related failure messages; the first is used for
     * fracture and the second for sync or reverse sync.
     */
    private static final int CLONE_SYNC_REVERSESYNC_WRONG_OWNER_ERR_CODE = 1629880845;

//-----------------------------------------------------------------------------
public static SubsystemWrapper GetParentStorageSystemForLun( LunWrapper lunWrapper )
{
    CIMObject cimObj = lunWrapper.getCIMObject();
    
    // The association runs from the LUN's CIM object to EV_SPSubsystem instances over
    // EV_HasParentSubsystem, and the null argument leaves the property list unrestricted.
    INaviValue[] assocSet = cimObj.associators( "EV_HasParentSubsystem", "EV_SPSubsystem", null );

    INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects( assocSet );
    SubsystemWrapper parentStorageSystem = null;
    // A null conversion gives a null result. Otherwise the first associated subsystem is wrapped,
    // so if there are several parents, the first one returned is used.
    if ( naviObj != null )
    {
        parentStorageSystem = new SubsystemWrapper( naviObj[0] );
    }
    
    return parentStorageSystem;
}

/**
 * The parent is reached through the view's clone feature rather than by walking an association,
 * and the result is null when the view reports no feature.
 */
public static SubsystemWrapper GetParentStorageSystemForCloneView( CloneViewWrapper cloneViewWrapper )
{
    SubsystemWrapper parentStorageSystem = null;
    CloneFeatureWrapper cloneFeatureWrapper = cloneViewWrapper.GetCloneFeature();
    if ( cloneFeatureWrapper != null )
    {
        parentStorageSystem = cloneFeatureWrapper.GetSubsystem();
    }
    return parentStorageSystem;

}

/**
 * Binds a clone private LUN by passing the request to the feature's client helper, found over
 * NaviClone_FeatureHasHelper. It returns the helper's ErrorWrapper, or null if no helper
 * association exists. The helper takes capacity, RAID type and rebuild priority first and the tier
 * indices last, which differs from this method's parameter order.
 */
public static ErrorWrapper BindClonePrivateLUN( CloneFeatureWrapper cloneFeatureWrapper,
												int[] tierIndices,
												int userCapacity,
												int staticRaidType,
												int rebuildPriority )
{
	ErrorWrapper errorWrapper = null;

	CIMObject cimObj = cloneFeatureWrapper.getCIMObject();
	
	INaviValue[] naviValue = cimObj.associators( "NaviClone_FeatureHasHelper",
			"NaviClone_ClientHelper", null );

    // Only the first helper found is used.
    INaviObject[] naviObj = CIMAPI.NaviValuesToNaviObjects( naviValue );
	if ( naviObj != null )
	{
		CloneClientHelperWrapper cloneClientHelperWrapper = new CloneClientHelperWrapper( naviObj[0] );
        if ( cloneClientHelperWrapper != null )
        {
        	errorWrapper = cloneClientHelperWrapper.BindClonePrivateLU( userCapacity,
        			staticRaidType, rebuildPriority, tierIndices );
        }
        else
        {
            _logger.error( "Unable to get clone client helper" );
        }
	}
	else
	{
        _logger.error( "Unable to get clone client helper list" );
	}

	return errorWrapper;
}

/**
 * Appends two arrays to inputData in a fixed order: first the groups with room for one
 * minimum-size private LUN, then those with room for two. Either array may be null. They land at
 * positions 0 and 1 only when inputData starts out empty.
 */
public static void PopulateCreateClonePrivateLunPanel(SubsystemWrapper parentWrapper,
                                                      CloneFeatureWrapper cloneFeatureWrapper,
                                                      Vector inputData)
{
    RGWrapper[] raidGroups = null;
    RGWrapper[] raidGroupsSP = null;
    // The third argument scales both the free space asked for and the number of LUN slots that
    // must stay open, so 1 covers one private LUN and 2 covers a pair.
    raidGroups = GetPossibleCPLRAIDGroups(parentWrapper, cloneFeatureWrapper, 1);
    raidGroupsSP = GetPossibleCPLRAIDGroups(parentWrapper, cloneFeatureWrapper, 2);
    
    inputData.ensureCapacity(2);
    inputData.addElement(raidGroups);
    inputData.addElement(raidGroupsSP);
    
}

/**
 * Returns true when the LU's DriverNameList property contains the clone admin driver name taken
 * from the CloneView bundle. If the list cannot be read, GetArrayProperty returns null and the
 * answer is false.
 */
public static boolean CloneAdminDriverExists( JEV_LU pluginWrapper_lu )
{
	boolean ret_val = false;
	//init resource manager
	JNfxResourceManager rm = new JNfxResourceManager("CloneView");
	
	//get list of boot time drivers from lu
	String [] driver_list = CloneViewUtility.GetArrayProperty((CIMObject) pluginWrapper_lu.getNaviObject(), 
            "DriverNameList" );

	if (null != driver_list)
	{
		for(int i=0;i<driver_list.length;i++)
		{
			// compareTo equal to 0 means an exact, case-sensitive match. The expected name is
			// looked up again for each element.
			if (driver_list[i].compareTo(rm.getString("CLONE_UTILITY_CLONE_ADMIN_DRIVER")) == 0)
			{
				return true;
			}
		}
	}
	
	return ret_val;
}
/**
 * Chooses a RAID group for a clone private LUN. The candidates are groups with room for one
 * private LUN when it is the primary LUN, or for two when it is the secondary. The best match is
 * then picked by RAID type preference. allowableRaidType is never read.
 */
public static RGWrapper GetAutoSelectCPLRAIDGroup( SubsystemWrapper parentSubsystem,
												   CloneFeatureWrapper cloneFeature,
												   boolean isSecondaryLun,
												   int allowableRaidType, //Don't really need this
												   RGWrapper currentRAIDGroup )
{
	RGWrapper evRGWrapper = null;
	
	//-----------------------------------------------------------------------------
	//get a list of candidate raid groups from the subsystem
	int freeSpaceRequired = 1;
	// With a minimum fast-recovery size S, a primary LUN asks for groups with S free and one spare
	// LUN slot, while a secondary asks for 2S and two slots.
	if ( isSecondaryLun )
		freeSpaceRequired = 2;
	RGWrapper[] raidGroups = GetPossibleCPLRAIDGroups(parentSubsystem, cloneFeature, freeSpaceRequired);
	if ( raidGroups == null )
	{
		// Nothing to do...no RG list available
		return evRGWrapper;
	}

	// Copying into a Vector lets the current group be removed below without changing the array
	// returned by GetPossibleCPLRAIDGroups.
	Vector candidateRGs = new Vector();
	
	//-----------------------------------------------------------------------------
	candidateRGs.ensureCapacity(raidGroups.length);
	
	for(int cloneRaidCount = 0;cloneRaidCount < raidGroups.length;cloneRaidCount++)
	{
		candidateRGs.addElement(raidGroups[cloneRaidCount]);
	}
	
	// An empty array from GetPossibleCPLRAIDGroups ends here with null.
	if ( candidateRGs.size() == 0 )
	{
		// Nothing to do...no RGs to process
		return evRGWrapper;
	}
	
	// Exclude the current raid group if it lacks room for two private LUNs.
	if ( !isSecondaryLun && currentRAIDGroup != null )
	{
		// indexOf relies on RGWrapper equality, and when the current group is not among the
		// candidates nothing is removed.
		int idx_raidgroup = candidateRGs.indexOf( currentRAIDGroup );
		// With a minimum size of 100, the current group stays a candidate only if
		// HasFreeSpace(200) is true.
		if ( idx_raidgroup != -1 && 
			 !currentRAIDGroup.HasFreeSpace( cloneFeature.GetMinFastRecoverySize() * 2 ) )
		{
			candidateRGs.removeElementAt( idx_raidgroup );
		}
	}

	// The result is null if no candidate's type matches one of the first five preferred LUN RAID
	// types.
	evRGWrapper = _getBestRAIDGroupMatch( candidateRGs );

	// If it was null, we really won't go very far with a create
	return evRGWrapper;
}
/**
 * Makes one pass over the candidates, keeping the best-ranked group seen so far and stopping as
 * soon as a first-choice type appears. For types [4, 7, 3], the first group is kept as third
 * choice, replaced by the second as second choice, then by the third as first choice, and the loop
 * ends. Among groups of equal rank, the earliest one is kept.
 */
private static RGWrapper _getBestRAIDGroupMatch( Vector possibleEligibleRGs )
{
	RGWrapper evRGWrapper = null;
	if ( possibleEligibleRGs.size() == 0 )
	{
		return evRGWrapper;
	}

	// Once a rank is found, the nested else-ifs stop later groups of the same or lower rank from
	// replacing it.
	boolean firstChoiceFound = false;
	boolean secondChoiceFound = false;
	boolean thirdChoiceFound = false;
	boolean fourthChoiceFound = false;
	boolean fifthChoiceFound = false;

	// A better choice found earlier is never replaced by a worse one
	Iterator rgIterator = possibleEligibleRGs.iterator();
	while( rgIterator.hasNext() && !firstChoiceFound )
	{
		RGWrapper candidateRG = (RGWrapper)rgIterator.next();
		// Null entries are logged and skipped, so they never become the result.
		if ( candidateRG != null )
		{
			int raidType = GetRAIDTypeForWIL( candidateRG );

			if ( raidType == LunRaidType.lunTypeFirstChoice )
			{
				firstChoiceFound = true;
				evRGWrapper = candidateRG;
			}
			else if ( !secondChoiceFound )
			{
				if ( raidType == LunRaidType.lunTypeSecondChoice )
				{
					secondChoiceFound = true;
					evRGWrapper = candidateRG;
				}
				else if ( !thirdChoiceFound )
				{
					if ( raidType == LunRaidType.lunTypeThirdChoice )
					{
						thirdChoiceFound = true;
						evRGWrapper = candidateRG;
					}
					else if ( !fourthChoiceFound )
					{
						if ( raidType == LunRaidType.lunTypeFourthChoice )
						{
							fourthChoiceFound = true;
							evRGWrapper = candidateRG;
						}
						else if ( !fifthChoiceFound && raidType == LunRaidType.lunTypeFifthChoice )
						{
							fifthChoiceFound = true;
							evRGWrapper = candidateRG;
						}
					}
				}
			}
		}
		else
		{
			_logger.error("_getBestRAIDGroupMatch() failure");
		}
	}

	return evRGWrapper;
}

/*
 * Determines the RAID type for picking best match candidate RG
 */
public static int GetRAIDTypeForWIL( RGWrapper rgWrapper )
{
	// If the group reports a fixed RAID type, that type is converted to the LUN code. Otherwise
	// the highest-preference bit in its legal-type bitmap is converted. The result stays 0 when
	// neither applies.
	int rgRAIDType = 0;
	if ( rgWrapper.GetRaidType() != 0 )
	{
		rgRAIDType = rgWrapper.ConvertRAIDMapToLUNMap( rgWrapper.GetRaidType() );
	}
	else
	{
		// For a legal bitmap of 72 (64 | 8), bit 4 is clear and bit 64 is set, so the
		// second-choice mask is the one converted.
		int raidTypes = rgWrapper.GetLegalRAIDTypes();

		// Get the first preferred raid type from the bit map
		if ( ( raidTypes & RaidTypeBitmap.raidTypeFirstChoice ) != 0 )
		{
			rgRAIDType = rgWrapper.ConvertRAIDMapToLUNMap( RaidTypeBitmap.raidTypeFirstChoice );
		}
		else if ( ( raidTypes & RaidTypeBitmap.raidTypeSecondChoice ) != 0 )
		{
			rgRAIDType = rgWrapper.ConvertRAIDMapToLUNMap( RaidTypeBitmap.raidTypeSecondChoice );
		}
		else if ( ( raidTypes & RaidTypeBitmap.raidTypeThirdChoice ) != 0 )
		{
			rgRAIDType = rgWrapper.ConvertRAIDMapToLUNMap( RaidTypeBitmap.raidTypeThirdChoice );
		}
		else if ( ( raidTypes & RaidTypeBitmap.raidTypeFourthChoice ) != 0 )
		{
			rgRAIDType = rgWrapper.ConvertRAIDMapToLUNMap( RaidTypeBitmap.raidTypeFourthChoice );
		}
		else if ( ( raidTypes & RaidTypeBitmap.raidTypeFifthChoice ) != 0 )
		{
			rgRAIDType = rgWrapper.ConvertRAIDMapToLUNMap( RaidTypeBitmap.raidTypeFifthChoice );
		}
		else if ( ( raidTypes & RaidTypeBitmap.raidTypeSixthChoice ) != 0 )
		{
			rgRAIDType = rgWrapper.ConvertRAIDMapToLUNMap( RaidTypeBitmap.raidTypeSixthChoice );
		}
	}

	return rgRAIDType;
}

public static int GetRAIDType( RGWrapper rgWrapper )
{
	// -1 means the type could not be read: the group has no LUNs or returned no LUN array.
	int raidType = -1;

	if ( rgWrapper.GetNumberOfLUNs() != 0 )
	{
		LunWrapper lunWrappers[] = rgWrapper.GetLunArray();
		if ( lunWrappers != null )
		{
			// Get any Lun's RAID type
			raidType = lunWrappers[0].GetRAIDType();
		}
	}

	return raidType;
}
//-----------------------------------------------------------------------------
public static boolean IsCPLAllocated( SubsystemWrapper parentWrapper )
{
    // A subsystem without a clone feature gives a null feature here, which the overload below
    // treats as not allocated.
    return IsCPLAllocated( GetCloneFeature( parentWrapper ) );
}
//-----------------------------------------------------------------------------
public static boolean IsCPLAllocated( CloneFeatureWrapper cloneFeatureWrapper )
{
    // Both LUIDs must be non-null and non-empty; if only one of the two is assigned, the result is
    // false.
    boolean cplAllocated = false;

    if ( cloneFeatureWrapper != null )
    {
        String spaLUID = cloneFeatureWrapper.GetSPA_LUID();
        String spbLUID = cloneFeatureWrapper.GetSPB_LUID();

        if ( ((spaLUID != null) && (!spaLUID.equals(""))) && 
			 ((spbLUID != null) && (!spbLUID.equals(""))) )
        {
	        cplAllocated = true;
        }
    }

    return cplAllocated;
}
//-----------------------------------------------------------------------------
public static CloneFeatureWrapper GetCloneFeature( SubsystemWrapper subsystem )
{
	INaviObject cfObj = null;
	CloneFeatureWrapper cloneFeatureWrapper = null;
	// The feature is looked up by class name through the shared feature cache singleton, and the
	// result is null when the subsystem has no NaviClone_CloneFeature.
	cfObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
			subsystem.getCIMObject(),"NaviClone_CloneFeature" );
	
	if ( cfObj != null )
    {
		cloneFeatureWrapper = new CloneFeatureWrapper(cfObj);
    }
    return cloneFeatureWrapper;
}
public static CloneFeatureWrapper GetCloneFeature( INaviObject subsystem )
{
	// Same lookup as the overload above, but it takes the subsystem object directly instead of a
	// wrapper.
	INaviObject cfObj = null;
	CloneFeatureWrapper cloneFeatureWrapper = null;
	cfObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
			subsystem,"NaviClone_CloneFeature" );
	
	if ( cfObj != null )
    {
		cloneFeatureWrapper = new CloneFeatureWrapper(cfObj);
    }
    return cloneFeatureWrapper;
}
//-----------------------------------------------------------------------------
public static LunWrapper[] LUIDsToLunWrappers( SubsystemWrapper parentWrapper, String[] sourceLUs )
{
    LunWrapper lunWrapper = null;

    // The result has one slot for each input ID, in the same order, and each slot holds whatever
    // GetLunByWWN returns. sourceLUs must not be null, because its length is read before anything
    // else.
    LunWrapper lunArray[] = new LunWrapper[sourceLUs.length];
    if ( lunArray != null )
    {
       	for(int lunCount = 0;lunCount < sourceLUs.length;lunCount++)
       	{
       	    lunArray[lunCount] = LUIDToLunWrapper( parentWrapper, sourceLUs[lunCount] );
       	}
    }
    else
    {
        _logger.error( "new LunWrapper[] returned null in LUIDsToLunWrappers()" );
    }

	return lunArray;
}
//-----------------------------------------------------------------------------
public static LunWrapper LUIDToLunWrapper( SubsystemWrapper parentWrapper, String luID )
{
    LunWrapper lunWrapper = null;
    // The IDs are looked up as WWNs on the parent subsystem.
    lunWrapper = parentWrapper.GetLunByWWN( luID );

	return lunWrapper;
}
//-----------------------------------------------------------------------------
// Name code
//-----------------------------------------------------------------------------
public static boolean IsNameValid( String newName )
{
   boolean isNameValid = false;

   int maxNameLength = GetMaxNameLength();
   // Length is measured after trimming, so whitespace-only names fail. For a limit L, a name of L
   // characters plus surrounding spaces still passes. A null name throws.
   int cloneNameLength = newName.trim().length();

   if ( cloneNameLength <= maxNameLength && cloneNameLength > 0 )
   {
        isNameValid = true;
   }

   return isNameValid; 
}
public static boolean IsDescriptionValid( String newDescription )
{
    boolean isLunDescriptionValid = false;

    int maxDescriptionLength = GetMaxDescriptionLength();
    // Unlike names, an empty or whitespace-only description is valid; only the upper limit is
    // checked.
    int cloneDescriptionLength = newDescription.trim().length();

    if ( cloneDescriptionLength <= maxDescriptionLength )
    {
        isLunDescriptionValid = true;
    }

    return isLunDescriptionValid; 
}
//============================================================================
public static boolean IsQuiesceValid( String value, boolean isEvInfrastructureRequired )
{
	boolean flag = false;

	try
	{
		// An empty string is rejected without parsing. Non-numeric text or a value beyond int
		// range, such as "2147483648", throws NumberFormatException and is reported as invalid.
		if(value.length() > 0)
		{
			int x = Integer.parseInt(value);
			// Both bounds are inclusive, and when EV infrastructure is required the upper bound is
			// Integer.MAX_VALUE, so any parsed value at or above the minimum passes.
			if(x >= GetMinQuiesceValue(isEvInfrastructureRequired) && x <= GetMaxQuiesceValue(isEvInfrastructureRequired))
			{
					flag = true;
			}
		}
	}
	catch(NumberFormatException n)
	{
		flag = false;
	}

	return flag;
}

public static int GetMaxNameLength()
{
	return _getIntResource("CLONE_MAX_NAME_LENGTH");
}
public static int GetMaxDescriptionLength()
{
	return _getIntResource("CLONE_MAX_DESCRIPTION_LENGTH");
}
public static int GetMinQuiesceValue( boolean isEvInfrastructureRequired )
{
	int min_value = 0;
	// The minimum comes from the bundle regardless of the flag.
	return _getIntResource("CLONE_MIN_QUIESCE_VALUE");
}

public static int GetMaxQuiesceValue( boolean isEvInfrastructureRequired )
{
	int max_value = 0;

	// With EV infrastructure required, the only upper bound is the int range; otherwise it comes
	// from CLONE_MAX_QUIESCE_VALUE.
	if (isEvInfrastructureRequired)
		max_value = Integer.MAX_VALUE;
	else
		max_value = _getIntResource("CLONE_MAX_QUIESCE_VALUE");

	return max_value;
}
private static int _getIntResource( String numberResource )
{
	JNfxResourceManager rm = new JNfxResourceManager("CloneView");
	String strValue = rm.getString(numberResource);
	// A missing or non-numeric resource throws NumberFormatException to the caller, because
	// nothing here catches it. Each call creates a new resource manager.
	int value = Integer.parseInt(strValue);
	return value;
}
private static String _getStringResource( String stringResource )
{
	JNfxResourceManager rm = new JNfxResourceManager("CloneView");
	String strValue = rm.getString(stringResource);
	return strValue;
}
/**
 * The one logger shared by every helper here; it records the failures that the getters and lookups
 * otherwise swallow.
 */
private static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility");
//----------------------------------------------------------------------------
public final static String UNAVAILABLE = "Unavailable";
//----------------------------------------------------------------------------
public static int GetProperty(com.emc.navisphere.commapi.cimapi.CIMObject obj,
        String property,
        int default_value)
{
	// The default is returned unchanged whenever the read throws. NaviAPIException and any other
	// exception are both logged, and neither reaches the caller.
	int value = default_value;
	try
	{
		value = obj.getIntProperty(property);
	}
	catch(com.emc.navisphere.commapi.util.NaviAPIException e)
	{
		_logger.error("NaviAPIException in GetProperty " + property);
	}
	catch(Exception e)
	{
		_logger.error("Exception in GetProperty" + property);
	}
	return value;
}
//----------------------------------------------------------------------------
public static long GetUIntProperty(com.emc.navisphere.commapi.cimapi.CIMObject obj,
				String property,
				long default_value)
{
	long value = default_value;
	try {
		// Same pattern as the int getter, but it reads the property as an unsigned 64-bit value
		// into a long.
		value = obj.getUInt64Property(property);
	}
	catch(com.emc.navisphere.commapi.util.NaviAPIException e)
	{
		_logger.error("NaviAPIException in GetProperty " + property);
	}
	catch(Exception e)
	{
		_logger.error("Exception in GetProperty" + property);
	}
	return value;
}
//----------------------------------------------------------------------------
public static boolean GetProperty(com.emc.navisphere.commapi.cimapi.CIMObject obj,
        String property,
        boolean default_value)
{
	boolean value = default_value;
	try
	{
		// Same pattern for boolean properties; the default stands whenever the read throws.
		value = obj.getBooleanProperty(property);
	}
	catch(com.emc.navisphere.commapi.util.NaviAPIException e)
	{
		_logger.error("NaviAPIException in GetProperty " + property);
	}
	catch(Exception e)
	{
		_logger.error("Exception in GetProperty" + property);
	}
	return value;
}
//----------------------------------------------------------------------------
public static String GetProperty(com.emc.navisphere.commapi.cimapi.CIMObject obj,
        String property)
{
	// A failed read returns UNAVAILABLE rather than null, so null only comes back if the
	// underlying read itself returns null.
	String value = null;
	try
	{
		value = obj.getStringProperty(property);
	}
	catch(com.emc.navisphere.commapi.util.NaviAPIException e)
	{
		value = UNAVAILABLE;
		_logger.error("NaviAPIException in GetProperty " + property);
	}
	catch(Exception e)
	{
		value = UNAVAILABLE;
		_logger.error("Exception in GetProperty" + property);
	}
	return value;
}
//----------------------------------------------------------------------------
public static String[] GetArrayProperty(com.emc.navisphere.commapi.cimapi.CIMObject obj,
        String property)
{
	// Returns null when the array read fails or yields null. Otherwise the result has the same
	// length, and each element that fails to convert becomes UNAVAILABLE: three values with the
	// middle one failing give {a, "Unavailable", c}.
	INaviValue values[] = null;
	try
	{
		values = obj.getArrayProperty(property);
	}
	catch(com.emc.navisphere.commapi.util.NaviAPIException e)
	{
		_logger.error("NaviAPIException in GetProperty " + property);
	}
	catch(Exception e)
	{
		_logger.error("Exception in GetProperty" + property);
	}
	
	String retString[] = null;
	if( values != null )
	{
		retString = new String[values.length];

		if(retString != null)
		{
		    for(int lcv = 0; lcv < values.length; lcv++)
		    {
				// Each element is converted on its own, so one bad value does not discard the
				// rest.
				try
				{
			    	retString[lcv] = values[lcv].getAsString();
				}
				catch(com.emc.navisphere.commapi.util.NaviAPIException e)
				{
					retString[lcv] = UNAVAILABLE;
					_logger.error("NaviAPIException in GetProperty " + property);
				}
				catch(Exception e)
				{
					retString[lcv] = UNAVAILABLE;
					_logger.error("Exception in GetProperty" + property);
				}			    
		    }
		}
	}

	return retString;
		
}
//----------------------------------------------------------------------------
public static String TranslateCloneStateToString( int state )
{
    String cloneStateStr = null;
    // A new resource manager is created on each call. Any state outside the seven CloneStates
    // codes maps to the unknown-state string.
    JNfxResourceManager rm = new JNfxResourceManager("CloneView");
    if ( state == CloneStates.stateConsistent )
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_CONSISTENT");
    }
    else if ( state == CloneStates.stateOutOfSync )
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_OUT_OF_SYNC");
    }
    else if ( state == CloneStates.stateReverseOutOfSync )
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_REVERSE_OUT_OF_SYNC");
    }
    else if ( state == CloneStates.stateReverseSyncing )
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_REVERSE_SYNCING");
    }
    else if ( state == CloneStates.stateSynchronized )
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_SYNCHRONIZED");
    }
    else if ( state == CloneStates.stateSynchronizing )
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_SYNCHRONIZING");
    }
    else if ( state == CloneStates.stateCloneOfMirrorTemp )
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_CLONE_OF_MIRROR_TEMP");
    }
    else
    {
        cloneStateStr = rm.getString("CLONEVIEW_CLONE_STATE_UNKNOWN");
    }

    return cloneStateStr;
}
//----------------------------------------------------------------------------
public static String TranslateSyncDelayTypeToString( int syncDelayType )
{
    String syncDelayStr = null;
    JNfxResourceManager rm = new JNfxResourceManager("CloneView");
    // Each delay type is matched by name, so the low and medium checks can appear in either order.
    if ( syncDelayType == CloneViewSyncDelayType.syncDelayTypeHigh )
    {
        syncDelayStr = rm.getString("CLONEVIEW_CLONEVIEW_SYNC_DELAY_TYPE_HIGH");
    }
    else if ( syncDelayType == CloneViewSyncDelayType.syncDelayTypeLow )
    {
        syncDelayStr = rm.getString("CLONEVIEW_CLONEVIEW_SYNC_DELAY_TYPE_LOW");
    }
    else if ( syncDelayType == CloneViewSyncDelayType.syncDelayTypeMedium )
    {
        syncDelayStr = rm.getString("CLONEVIEW_CLONEVIEW_SYNC_DELAY_TYPE_MEDIUM");
    }
    else if ( syncDelayType == CloneViewSyncDelayType.syncDelayTypeUserDefined )
    {
        syncDelayStr = rm.getString("CLONEVIEW_CLONEVIEW_SYNC_DELAY_TYPE_USER_DEFINED");
    }
    else
    {
        syncDelayStr = rm.getString("CLONEVIEW_CLONEVIEW_SYNC_DELAY_TYPE_UNKNOWN");
    }

    return syncDelayStr;
}
//----------------------------------------------------------------------------
public static String TranslateRecoveryPolicyToString( int recoveryPolicy )
{
    String recoveryPolicyStr = null;
    JNfxResourceManager rm = new JNfxResourceManager("CloneView");

    // Only the two policy codes are recognized; every other integer gives the unknown-policy
    // string.
    if ( recoveryPolicy == CloneRecoveryPolicy.recoveryAutomatic )
    {
        recoveryPolicyStr = rm.getString("CLONEVIEW_CLONE_RECOVERY_POLICY_AUTOMATIC");
    }
    else if ( recoveryPolicy == CloneRecoveryPolicy.recoveryManual )
    {
        recoveryPolicyStr = rm.getString("CLONEVIEW_CLONE_RECOVERY_POLICY_MANUAL");
    }
    else
    {
        recoveryPolicyStr = rm.getString("CLONEVIEW_CLONE_RECOVERY_POLICY_UNKNOWN");
    }

    return recoveryPolicyStr;
}
//----------------------------------------------------------------------------
public static String TranslateImageConditionToString( int imageCondition )
{
    String imageConditionStr = null;
    JNfxResourceManager rm = new JNfxResourceManager("CloneView");
	// Unknown (0) and every unlisted value, including master and maximum, produce the same
	// unknown-condition string.
	if ( imageCondition == CloneImageCondition.conditionAdminFractured )
	{
		imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_ADMIN_FRACTURED");
	}
    else if( imageCondition == CloneImageCondition.conditionInvalid )
	{
		imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_INVALID");
	}
	else if ( imageCondition == CloneImageCondition.conditionNormal )
	{
		imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_NORMAL");
	}
	else if ( imageCondition == CloneImageCondition.conditionQueuedForSync )
	{
		imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_QUEUED_FOR_SYNC");
	}
	else if ( imageCondition == CloneImageCondition.conditionSynchronizing )
	{
		imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_SYNCHRONIZING");
	}
	else if ( imageCondition == CloneImageCondition.conditionSystemFractured )
	{
		imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_SYSTEM_FRACTURED");
	}
    else if ( imageCondition == CloneImageCondition.conditionUnknown )
    {
	    imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_UNKNOWN");
    }
    else if ( imageCondition == CloneImageCondition.conditionWaitingOnAdmin )
    {
	    imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_WAITING_ON_ADMIN");
    }
    else
    {
		imageConditionStr = rm.getString("CLONEVIEW_CLONE_IMAGE_CONDITION_UNKNOWN");
    }

    return imageConditionStr;
}
//----------------------------------------------------------------------------
public static CloneViewWrapper GetParentCloneViewForClone( CloneWrapper cloneWrapper )
{
	CloneViewWrapper cloneViewWrapper = null;
	// The association runs from the clone over NaviClone_ViewHasClones to NaviClone_CloneView, and
	// only the first view returned is wrapped; null when there is none.
	INaviObject[] nviParentCloneViewAssoc = CIMAPI.NaviValuesToNaviObjects(cloneWrapper.getCIMObject().associators( "NaviClone_ViewHasClones", "NaviClone_CloneView", null ));
	if (nviParentCloneViewAssoc != null)
	{
		cloneViewWrapper = new CloneViewWrapper( nviParentCloneViewAssoc[0] );
	}

	return cloneViewWrapper;
}

//-----------------------------------------------------------------------------
public static RGWrapper[] GetPossibleCPLRAIDGroups( SubsystemWrapper parentSubsystem, 
												    CloneFeatureWrapper cloneFeatureWrapper, 
												    int freeSpaceRequired )
{
    // The result is null when the subsystem has no feature for GetFeatureById(1), when the query
    // returns nothing usable, or when a read fails.
    RGWrapper list[] = null;
    INaviObject cloneFeatureObject = null;
    cloneFeatureObject = parentSubsystem.GetFeatureById( 1 );
    
    if ( cloneFeatureObject != null )
    {
        // The free-space request is freeSpaceRequired times the minimum fast-recovery size, so a
        // minimum of 1024 with 2 required asks for groups with 2048 free. cloneFeatureWrapper must
        // not be null here.
        int totalFreeSpace = freeSpaceRequired * cloneFeatureWrapper.GetMinFastRecoverySize();
        Param freeSpaceParam = new Param("freeSpace",totalFreeSpace);
        // The query may return an array of RAID group values or a single EV_RAIDGroup object, and
        // both shapes are handled below.
        INaviValue value = cloneFeatureObject.executeMethod("GetRAIDGroupsByFreeSpace",new INaviActualParameter[]{freeSpaceParam},new ParamArrayList());

        try
        {
            if ( value != null && value.getType().isArray() )
            {
                INaviValue[] naviValues = value.getAsArray();

				// Count the raid groups that still have room for the required LUNs.
				int numElements = 0;
				int minDisksRequiredPerRaidGroup = naviValues.length;
				// This first pass only counts qualifying groups, so the array below is sized
				// exactly. A group qualifies when its current LUN count is at most its legal LUN
				// count minus freeSpaceRequired. With 16 legal and 15 used, it is dropped for 2
				// required (limit 14) and kept for 1 (limit 15).
				for(int raidGroupCount = 0;raidGroupCount < minDisksRequiredPerRaidGroup;raidGroupCount++)
				{
					RGWrapper tempRG = new RGWrapper(naviValues[raidGroupCount].getAsObject());
					int maxNumLUNs = tempRG.GetLegalNumberOfLUNs() - freeSpaceRequired;
					int numLUNsInRG = tempRG.GetNumberOfLUNs();
					if( numLUNsInRG <= maxNumLUNs )
					{
						numElements++;//add the RAID groups that can be added
					}
				}
		    	list = new RGWrapper[numElements];
		    	int listIndex = 0;
                // The second pass applies the same test again, so both passes must agree for
                // listIndex to end exactly at numElements. Each stored entry is a freshly built
                // wrapper.
                for(int raidGroupCount = 0;raidGroupCount < minDisksRequiredPerRaidGroup;raidGroupCount++)
                {
					RGWrapper tempRG = new RGWrapper(naviValues[raidGroupCount].getAsObject());
					int maxNumLUNs = tempRG.GetLegalNumberOfLUNs() - freeSpaceRequired;
					int numLUNsInRG = tempRG.GetNumberOfLUNs();
					if( numLUNsInRG <= maxNumLUNs )
					{
                    	list[listIndex++] = new RGWrapper(naviValues[raidGroupCount].getAsObject());
					}
                }
            }
			else if ( value != null && value.getType().getName().compareTo("EV_RAIDGroup") == 0 )
			{
				// A single returned group is accepted as is, without the LUN-count test used for
				// arrays.
				list = new RGWrapper[1];
				list[0] = new RGWrapper(value.getAsObject());
			}
        }
        catch( NaviAPIException e )
        {
            // Exceptions are only logged, and list is returned in whatever state it had reached.
            _logger.error("Caught a NaviAPIException in GetPossibleCPLRaidGroups()");
        }
        catch( Exception e )
        {
            _logger.error("Caught a Exception in GetPossibleCPLRaidGroups()");
        }
    }

    return list;
}

//-----------------------------------------------------------------------------
public static ArrayList<LunWrapper> GetCandidateCloneLUNs( SubsystemWrapper parentSubsystem,
		                                                   CloneFeatureWrapper cloneFeatureWrapper, 
												           CloneViewWrapper cloneViewWrapper,
												           String[] exclusionWWNs )
{
    // Keeps available LUs, excluding exclusionWWNs, whose size exactly equals the source LU size.
    // On CIMOM 6.24.0 or later it also drops those that both carry a mirror driver and belong to a
    // mirror relationship.
    ArrayList<LunWrapper> anArrayList = new ArrayList<LunWrapper>();
    JNfxResourceManager rm = new JNfxResourceManager("CloneView");

   	//Get Source LU size
    long lSourceLUSize = cloneViewWrapper.GetSourceLUSize();
    //Get a array of LUs
    ArrayList<LunWrapper> anArrayListOfLuns = cloneFeatureWrapper.GetAvailableLUs(exclusionWWNs,false);

    if ( anArrayListOfLuns != null && anArrayListOfLuns.size() > 0 )
    {
	    long lLUSize = 0;
    	JNaviALU_ALU aluObject;
		// The mirror-related WWN list is built once per call, before the loop, and shared by every
		// candidate.
		ArrayList non_qualifying_wwns = CloneViewUtility.GetAllWWNsNotQualifying( parentSubsystem );

		for (int i = 0; i < anArrayListOfLuns.size(); i++ )
		{
			lLUSize = 0;
			aluObject = null;
			// For LU type 2 with an ALU, the ALU's configured user size is used as the bind size;
			// every other LU uses its capacity. If ConfiguredUser throws, the size stays 0, so the
			// LU only matches a source of size 0.
			if ( anArrayListOfLuns.get(i).GetLUType() == 2
				 && ( aluObject = anArrayListOfLuns.get(i).getALUForLU() ) != null )
			{
				try
				{
					//get bind size
					lLUSize = aluObject.ConfiguredUser();
				}
				catch (Exception ex)
				{
					_logger.error("Caught a Exception in GetCandidateCloneLUNs when get luSize from ALU");
				}
			}
			else
			{
				lLUSize = anArrayListOfLuns.get(i).getCapacity();
			}

			// Check lun size against clone view lun size
			if ( lLUSize == lSourceLUSize )
			{
				boolean skip = false;
				
				// Check array version
				JNfxVersionManager vm = JNfxVersionManager.getInstance();
				// Older CIMOMs skip this check entirely, so every LU of matching size is kept.
				if (vm.IsCimomAtLeastVersion( cloneFeatureWrapper.getCIMObject(), "6.24.0" ))
				{
					String [] driver_list = anArrayListOfLuns.get(i).GetDriverNameList();
					if ( driver_list != null )
					{
				        String wwn = anArrayListOfLuns.get(i).getWWN();
						for (int n=0;n<driver_list.length;n++)
						{
							// An LU is skipped only when both conditions hold: it carries the
							// remote mirror or FAR driver, and its WWN is in the non-qualifying
							// list. Either one alone keeps it.
							if ((driver_list[n].compareTo(rm.getString("CLONE_UTILITY_REMOTE_MIRROR_DRIVER")) == 0 ||
						   	     driver_list[n].compareTo(rm.getString("CLONE_UTILITY_FAR_DRIVER")) == 0) &&
								non_qualifying_wwns.contains( wwn ))
							{
								skip = true;
								break;
							}
						}
					}
				}
				if ( !skip )
					anArrayList.add( anArrayListOfLuns.get(i) );
			}
		}
	}

    return anArrayList;
}

//-----------------------------------------------------------------------------
private static ArrayList<String> GetAllWWNsNotQualifying( SubsystemWrapper parentSubsystem )
{
	// Collects WWNs from the sync mirror feature's sources, then from the PM feature's sources,
	// into one list without duplicates. A null subsystem gives an empty list.
	ArrayList lun_wwn_with_eligibility = new ArrayList();
	JNavi_MirrorSource eligible_mirr_sources_sync[] = null;
	JNavi_MirrorSource eligible_mirr_sources_pm[] = null;
	
	if (parentSubsystem != null)
	{
		JEV_Subsystem ev_sub = JEV_SubsystemFactory.Create( parentSubsystem.getCIMObject() );
		JNavi_MirrorFeature mf = ev_sub.GetSyncRMFeature();
		if (mf != null)
		{
			eligible_mirr_sources_sync = mf.Navi_MirrorFeatureHasSource(new String[] {"Name"});
		}
		if (eligible_mirr_sources_sync != null && eligible_mirr_sources_sync.length > 0)
		{
			// Get WWN list of sources.
			lun_wwn_with_eligibility = GetWWNsNotQualifyingForMirrorSource(
			                                                    lun_wwn_with_eligibility,
																eligible_mirr_sources_sync );
		}
		
		// mf is reused for the PM feature. If that feature is missing, the PM source array stays
		// null and nothing more is added.
		mf = ev_sub.GetPMRMFeature();
		if (mf != null)
		{
			eligible_mirr_sources_pm = mf.Navi_MirrorFeatureHasSource(new String[] {"Name"});
		}
		if (eligible_mirr_sources_pm != null && eligible_mirr_sources_pm.length > 0)
		{
			// Get WWN list of sources.
			lun_wwn_with_eligibility = GetWWNsNotQualifyingForMirrorSource(
			                                                    lun_wwn_with_eligibility,
																eligible_mirr_sources_pm );
		}
	}

	return lun_wwn_with_eligibility;
}

//-----------------------------------------------------------------------------
private static ArrayList<String> GetWWNsNotQualifyingForMirrorSource( ArrayList<String> lun_wwn_with_eligibility,
		   									   				  JNavi_MirrorSource mirror_sources[] )
{
	// The list passed in is extended and returned, not copied, so entries gathered from the sync
	// sources carry into the PM pass.
	ArrayList non_qualifying_wwns = lun_wwn_with_eligibility;
	
	for ( int ii=0; ii < mirror_sources.length; ++ii )
	{
		// Each source is handled inside its own try, so an exception from one source, including
		// one raised by a secondary's LU lookup, is logged and the remaining sources are still
		// scanned. WWNs added before the exception stay in the list.
		try
		{
			JEV_LU lus[] = mirror_sources[ii].Navi_MirrorSourceHasLUs( new String[] {"WWN"} );
			if (lus != null && lus.length > 0)
			{
				// Get WWN list of sources.
				if (!non_qualifying_wwns.contains( lus[0].WWN() ))
				{
					non_qualifying_wwns.add(lus[0].WWN());
				}
				
				// For every secondary image of the source, the first LU's WWN is added as well.
				JNavi_SecondaryMirrorImage tsecs[] = mirror_sources[ii].Navi_MirrorSourceHasSecondary( null );
				if (tsecs != null && tsecs.length > 0 )
				{
					for (int n = 0;n<tsecs.length;n++)
					{
						//  Get LU of tertiary. Return WWN.
						JEV_LU tertary_lus[] = tsecs[n].Navi_SecondaryHasLUs( new String[] {"WWN"} );
						if (!non_qualifying_wwns.contains( tertary_lus[0].WWN() ))
						{
							non_qualifying_wwns.add(tertary_lus[0].WWN());
						}
					}
				}

			}
		}
		catch (Exception ex)
		{
			_logger.error("Exception in lunHasMirrorImage");
		}		
	}
	
	return non_qualifying_wwns;
}

//-----------------------------------------------------------------------------
public static boolean AnyFrozenClonesDefined( CloneFeatureWrapper cloneFeatureWrapper )
{
	boolean anyFrozenClones = false;
	CloneClientHelperWrapper cloneClientHelperWrapper = cloneFeatureWrapper.GetHelper();
	if ( cloneClientHelperWrapper != null )
	{
		// The one-element array serves as an out-parameter for the helper, so the result stays
		// false when the helper is missing or leaves the element unset.
		boolean[] status = new boolean[1];
		status[0] = false;
		cloneClientHelperWrapper.AnyClonesFrozen( status );
		
		anyFrozenClones = status[0];
	}

	return anyFrozenClones;
}

//-----------------------------------------------------------------------------
public static String CloneErrorHandle( INaviValue naviValue )
{
    JNfxResourceManager rm = new JNfxResourceManager( "CloneView" );
    String rString = null;
    // Any exception inside the try, such as a value that is not an array or an element that is not
    // a Value, is swallowed, and null is returned.
    try
    {
    	INaviValue[] val = naviValue.getAsArray();
    	// Only a two-element result is examined; any other length returns null at once.
    	if ( 2 != val.length )
    	{
    		return rString;
    	}
    	
    	if ( 0 == val[0].getType().getName().compareTo("error") )
		{
    		// The second element's error code gates the check, and the first element's error code
    		// selects the message.
    		int error_code = ( (Value)val[1] ).getErrorCode();
			if ( 0 == error_code 
				|| 1 == error_code 
				|| 2 == error_code 
				|| 3 == error_code 
				|| 4 == error_code 
				|| 5 == error_code 
				|| 6 == error_code 
				|| 7 == error_code 
				|| 8 == error_code 
				|| 9 == error_code 
				|| 10 == error_code 
				|| 11 == error_code )
			{
				// Codes other than the two ownership codes leave rString null.
				switch (((Value)val[0]).getErrorCode())
				{
				case CLONE_FRACTURE_WRONG_OWNER_ERR_CODE:
					rString = rm.getString("CLONEVIEW_STR_FRACTURE_FALIED_OWNER_UNMANAGMENT");
					break;
				case CLONE_SYNC_REVERSESYNC_WRONG_OWNER_ERR_CODE:
					rString = rm.getString("CLONEVIEW_STR_SYNC_OR_REVERSESYNC_FALIED_OWNER_UNMANAGMENT");
					break;
				}
			}
		}
    }
    catch(Exception e)
    {

    }
	return rString;    	
}

//-----------------------------------------------------------------------------
public static String getCloneFractureTimeString( INaviObject cloneObject )
{
	// Returns an empty string, never null, when no fracture time can be shown. A time is formatted
	// only when the object is a NaviClone_Clone, the factory returns a clone, the CIMOM is at
	// least 6.30.0, and the clone reports an available time.
	String fractureTimeString = "";

	// Make sure the object is valid
	if( cloneObject == null )
		return fractureTimeString;

	// Check that the cloneObject is of the right type
	if( cloneObject.classIsA("NaviClone_Clone") )
	{
		JNaviClone_Clone clone = JNaviClone_CloneFactory.Create(cloneObject);

		if( clone == null ) // got a null back from Factory.Create()
        	return fractureTimeString;

		long fractureTime = 0;

        try
        {
            if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion( cloneObject, "6.30.0" ) )
            {
                if( clone.IsTimeofFractureAvailable() )
                {
                    fractureTime = clone.TimeofFracture();

                    // A time of zero or less is treated as no time recorded, so the empty string
                    // stays.
                    if( fractureTime > 0 )
                    {
                        // The false argument is passed through to JNfxTime's ISO file-time
                        // formatter as given.
                        fractureTimeString = JNfxTime.getISOFormattedFileTime( fractureTime, false );
                    }
                }
            }
        }
        catch( Exception e )
        {
            // Any failure while reading or formatting the time is logged under these class and
            // method labels, and the empty string is returned.
            _logger.error( "ClonesHelper",
						   "getCloneFracturetimeString",
                           "Cannot get the fracture time.");
        }
	}

	return fractureTimeString;
}

//-----------------------------------------------------------------------------
} // end of CloneViewUtility class

//-----------------------------------------------------------------------------
// End of file CloneViewUtility.java
//-----------------------------------------------------------------------------
