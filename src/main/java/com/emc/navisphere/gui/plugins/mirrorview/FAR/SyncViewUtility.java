/*
 * Decides whether a synchronous mirror, mirror image or mirror group may be activated,
 * deactivated, synchronized, fractured, destroyed, promoted or removed, and turns numeric group
 * states and conditions into display strings. Each single-mirror test starts from the selected
 * mirror or image and finds its own storage system. It then finds the master system in the
 * supplied subsystem list, checks group membership, and reads the mirror or image state. Every
 * denial shows an error dialog and writes a log line. The group tests read the group's members,
 * feature and state in a fixed order, while synchronize, promote and fracture cast the group to
 * JNavi_SyncGroup and delegate to it.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMember;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncGroup;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSourceFactory;

import java.text.MessageFormat;

public class SyncViewUtility extends BaseViewUtility
{
	/**
	 * Static but assigned by the constructor, so every new instance rewrites this one shared
	 * logger. All methods here are instance methods, so it has been set before any of them log.
	 */
	private static IFxCoreLogger _logger = null;

	public SyncViewUtility()
	{
		// The manager returned here is discarded; the call only runs before the static
		// getCoreLogger lookup.
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(
			"com.emc.navisphere.gui.plugins.mirrorview.FAR.SyncViewUtility");
	}

	/**
	 * Looks up the feature named "Navi_SyncFeature" on the subsystem through the inherited
	 * subsystem manager and wraps it with the factory. It returns null when the subsystem has no
	 * such feature and also when any exception occurs, including a null evSubSystem. Callers cast
	 * the result to JNavi_SyncFeature and treat null as "feature unavailable".
	 */
	@Override
	public JNavi_MirrorFeature GetRMFeature(JEV_Subsystem evSubSystem)
	{
		JNavi_MirrorFeature mirrorFeature = null;

		try
		{
			INaviObject naviObject = evSubSystem.getNaviObject();
			INaviObject mirrorView = _subSystemMgr.getSubsystemFeatureByName(
				naviObject,
				"Navi_SyncFeature");

			if (mirrorView == null)
			{
				return mirrorFeature;
			}
		
			mirrorFeature = JNavi_SyncFeatureFactory.Create(mirrorView, null);
		} catch (Exception e)
		{
			_logger.error("Unable to get feature object for the subsystem - GetRMFeature");
			
		}
		
		return mirrorFeature;
	}

	/**
	 * The long is narrowed to int before matching, so only the low 32 bits count. For example
	 * 4294967296L narrows to 0 and yields the active text. Values outside 0 to 4 and -1 fall to
	 * the unknown text, so the "Unimplemented" initial value is never returned.
	 */
	@Override
	public String GroupConditionAsString(long value)
	{
		String diffValue = "Unimplemented";

		switch ((int) value)
		{
			case 0:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_ACTIVE");
				break;
			case 1:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_ADMIN_FRAC_ABORT");
				break;
			case 2:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_SYS_FRAC_ABORT");
				break;
			case 3:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_WAITING_ON_ADMIN");
				break;
			case 4:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_INACTIVE");
				break;
			// -1 has its own invalid text, distinct from the default unknown text used for every
			// other unmatched value.
			case -1:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_INVALID");
				break;
			default:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_CONDITION_UNKNOWN");
		}

		return diffValue;
	}

	/**
	 * The numbering mapped here is the one the group checks below compare against. For example 2
	 * is syncing, 4 scrambled, 6 incomplete and 7 local-only. The same int narrowing as in
	 * GroupConditionAsString applies.
	 */
	@Override
	public String GroupStateAsString(long value)
	{
		String diffValue = "Unimplemented";

		switch ((int) value)
		{
			case 0:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_IN_SYNC");
				break;
			case 1:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_CONSISTENT");
				break;
			case 2:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_SYNCING");
				break;
			case 3:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_OUT_OF_SYNC");
				break;
			case 4:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_SCRAMBLED");
				break;
			case 5:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_EMPTY");
				break;
			case 6:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_INCOMPLETE");
				break;
			case 7:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_LOCALONLY");
				break;
			default:
				diffValue = _groupRscMgr.getString("GROUPPROPERTIES_STATE_UNKNOWN");
		}

		return diffValue;
	}

	/**
	 * Returns a three-way code rather than a boolean. 1 means activation may proceed. 2 means it
	 * was refused after a check failed, and a dialog is shown for most of these. 0 means the
	 * mirror's source state is 1, or an exception prevented a decision. A null source object
	 * returns 2 with no dialog.
	 */
	public int TestActivate(INaviObject naviSourceObj)
	{
		int iSuccess = 0;
		try
		{
			int iInProgressState = 1;
			int iStartState = 0;
			int iCurrentState = -1;

			if (naviSourceObj == null)
			{
				return 2;
			}

			JNavi_SyncMirrorSource sourceObj =
				JNavi_SyncMirrorSourceFactory.Create(naviSourceObj);

			if (sourceObj == null)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("ACTIVATE_ERROR_INTERNAL"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("new JEV_SyncMirrorSource failed");

				return 2;
			}

			// Getting Primary Subsystem on which Activation is being performed
			JEV_Subsystem primarySubsystem = GetParentStorageSystemForMirror(sourceObj);
			if (primarySubsystem == null)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("ACTIVATE_ERROR_MASTER_UNMANAGED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("GetParentStorageSystemForMirror failed");

				return 2;
			}

			// iCurrentState starts at -1, so the source state chooses the path. State 1 is logged
			// as already active: it shows the cannot-activate error, leaves iSuccess at 0 and sets
			// the in-progress marker so the next block is skipped. Any other state sets the start
			// marker and provisionally allows the operation.
			if (iCurrentState == -1)
			{
				if (sourceObj.SourceState() == 1)
				{
					iCurrentState = iInProgressState;
					iSuccess = 0;
					JNfxMessageBox.showErrorMessage(
						_getStringResource("ACTIVATE_ERROR_CANACTIVATE_FAILED"),
						_getStringResource("APPLICATION_TITLE"));

					_logger.error("Mirror is already Active or in");
				}
				else
				{
					iCurrentState = iStartState;
					iSuccess = 1;
				}
			}

			// A provisional 1 from above can still drop to 2 here. CanActivate must be true, and
			// even then source state 2 (logged as the Attention state) is refused.
			if (iCurrentState == iStartState)
			{
				// Determine if the mirror can be Activated
				if (sourceObj.CanActivate())
				{
					if (2 == sourceObj.SourceState())
					{
						iSuccess = 2;

						// IDS_ACTIVATE_ERROR_ATTENTION_NOT_ALLOWED
						//
						// You cannot activate a mirror that is in an
						// attention state.
						//
						JNfxMessageBox.showErrorMessage(
							_getStringResource("ACTIVATE_ERROR_ATTENTION_NOT_ALLOWED"),
							_getStringResource("APPLICATION_TITLE"));

						_logger.error("Disallowing Activate because the mirror is in the Attention state (defect 10323)");
					} 
					else
					{
						iSuccess = 1;
					}
				} 
				else
				{
					// IDS_ACTIVATE_ERROR_CANACTIVATE_FAILED
					//
					// The mirror cannot be activated
					//
					iSuccess = 2;
					JNfxMessageBox.showErrorMessage(
						_getStringResource("ACTIVATE_ERROR_CANACTIVATE_FAILED"),
						_getStringResource("APPLICATION_TITLE"));

					_logger.error("Disallowing Activate CanActivate() returned false");
				}
			}
		} catch (NaviAPIException e)
		{

			_logger.error("TestActivate() NaviAPIEx -- unable to determine");
			iSuccess = 0;
		} catch (Exception e)
		{

			_logger.error("TestActivate() Ex -- unable to determine");
			iSuccess = 0;
		}

		return iSuccess;
	}

	/**
	 * Convenience overload that builds the subsystem list from GetSubsystemList with the "WWN"
	 * property before delegating.
	 */
	public int TestDeactivate(INaviObject naviSourceObj) throws Exception
	{
		return TestDeactivate(naviSourceObj, GetSubsystemList(new String[]
		{
			"WWN"
		}));
	}

	/**
	 * Unlike TestActivate, every refusal returns 0, including a null source object, and only 1
	 * means allowed. The checks run in order: wrapper creation, the mirror's parent system, then
	 * the mirror's master system among evSystemList. Only after all three succeed is the source
	 * state read.
	 */
	public int TestDeactivate(INaviObject naviSourceObj, JEV_Subsystem[] evSystemList) throws Exception
	{
		int iSuccess = 0;
		try
		{
			if (naviSourceObj == null)
			{
				return iSuccess;
			}

			JNavi_SyncMirrorSource sourceObj =
				JNavi_SyncMirrorSourceFactory.Create(naviSourceObj);

			if (sourceObj == null)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("DEACTIVATE_ERROR_INTERNAL"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("new MirrorWrapper failed");

				return iSuccess;
			}

			// Getting Primary Subsystem on which DeActivation is being performed
			JEV_Subsystem primarySubsystem = GetParentStorageSystemForMirror(sourceObj);
			if (primarySubsystem == null)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("DEACTIVATE_ERROR_MASTER_UNMANAGED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("GetParentStorageSystemForMirror failed");

				return iSuccess;
			}

			// Getting Primary Subsystem for Mirror on which Deactivation is being performed
			JEV_Subsystem mirrorPrimarySubsystem = GetMasterStorageSystemForMirror(primarySubsystem, sourceObj, evSystemList);
			if (mirrorPrimarySubsystem == null)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("DEACTIVATE_ERROR_MASTER_UNMANAGED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("GetParentStorageSystemForMirror failed");

				return iSuccess;
			}

			// Deactivation is allowed only for source state 1, the state TestActivate logs as
			// already active.
			if (sourceObj.SourceState() == 1)
			{
				iSuccess = 1;
			} 
			else
			{
				iSuccess = 0;
				JNfxMessageBox.showErrorMessage(
					_getStringResource("DEACTIVATE_ERROR_CANDEACTIVATE_FAILED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Mirror is not Active");
			}
		} catch (Exception e)
		{

			_logger.error("TestDeactivate() Ex -- unable to determine");
			iSuccess = 0;
		}

		return iSuccess;
	}

	/**
	 * Returns true when one more group would exceed a positive maximum. For example max 8 and 8
	 * existing gives 9 > 8, so it is denied, while 7 existing gives 8 > 8, so it is allowed. A
	 * maximum of 0 skips the test entirely. A missing feature returns false, which is "not
	 * denied".
	 */
	@Override
	public boolean testMaxGroupsCreated(INaviObject naviObject) throws Exception
	{
		boolean bDenied = false;
		JEV_Subsystem evSubSystem = JEV_SubsystemFactory.Create(naviObject, true);
		JNavi_SyncFeature syncFeature = (JNavi_SyncFeature)GetRMFeature(evSubSystem);
		if (syncFeature == null)
		{	
			_logger.error("Unable to get Mirrorview feature");
			return bDenied;
		}
		
		if ((syncFeature.MaxNumberOfMirrorGroups() > 0) && 
				((syncFeature.NumberOfMirrorGroups() + 1) > syncFeature.MaxNumberOfMirrorGroups()))
		{
			bDenied = true;
			_logger.error("Max groups already present on array");
		}

		return bDenied;
	}

	/**
	 * Returns 1 when group creation is supported and 2 when the feature is missing or reports a
	 * maximum of 0 groups. testMaxGroupsCreated treats that 0 maximum as "no limit to check", so
	 * the two tests read a zero maximum differently.
	 */
	@Override
	public int testCreateGroup(INaviObject naviObject) throws Exception
	{
		int iStatus = 1;
		JEV_Subsystem evSubSystem = JEV_SubsystemFactory.Create(naviObject, true);
		JNavi_SyncFeature syncFeature = (JNavi_SyncFeature)GetRMFeature(evSubSystem);
		if (syncFeature == null)
		{	
			_logger.error("Unable to get Mirrorview feature");
			return 2;
		}
		
		if (syncFeature.MaxNumberOfMirrorGroups() == 0)
		{
			iStatus = 2;
			_logger.error("Mirrorview Feature Version in the array does not support groups");
		}

		return iStatus;
	}

	/**
	 * Convenience overload using the "WWN" subsystem list.
	 */
	@Override
	public boolean TestSynchronize(
			JNavi_SecondaryMirrorImage naviRemoteMirrorImage) throws Exception
	{
		return TestSynchronize(naviRemoteMirrorImage, GetSubsystemList(new String[]
		{
			"WWN"
		}));
	}

	/**
	 * The checks run in this order: the image's own system, its parent mirror, the master system
	 * in evSystemList, group membership, CanSynchronize, and finally the parent mirror's source
	 * state. Only the master, group, CanSynchronize and source-state failures show a dialog; the
	 * earlier ones only log. Any exception, including the cast of the parent mirror to the sync
	 * type, yields false.
	 */
	@Override
	public boolean TestSynchronize(
			JNavi_SecondaryMirrorImage naviRemoteMirrorImage,
			JEV_Subsystem[] evSystemList) throws Exception
	{
		boolean bAllowed = false;
		try
		{
			if (naviRemoteMirrorImage == null)
			{
				_logger.error("Unable to allocate JNavi_SyncMirrorSource TestSynchronize()");

				return false;
			}

			// Getting the storage system of the secondary image
			JEV_Subsystem secondarySubsystem =
				GetParentStorageSystemForMirrorImage(naviRemoteMirrorImage);

			if (secondarySubsystem == null)
			{
				_logger.error("Unable to GetParentStorageSystemForMirrorImage() TestSynchronize()");

				return false;
			}

			// Getting the parent mirror for this image
			JNavi_SyncMirrorSource parentMirror =
				(JNavi_SyncMirrorSource) naviRemoteMirrorImage.GetParentMirror();

			if (parentMirror == null)
			{
				_logger.error("Unable to get parent Mirror for image TestSynchronize()");

				return false;
			}

			// Getting Primary Subsystem for Mirror
			JEV_Subsystem primarySubsystem = GetMasterStorageSystemForMirror(secondarySubsystem, parentMirror, evSystemList);

			if (primarySubsystem == null)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("SYNCHRONIZE_ERROR_MASTER_UNMANAGED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Master array not managed TestSynchronize");

				return false;
			}

			// Determine if the image is part of a group 

			JNavi_MirrorGroup syncGroup = getGroupForImage(naviRemoteMirrorImage);
			// An image in a group is always refused here, because group members are synchronized
			// through testGroupSynchronize. The group name only fills the message.
			if (syncGroup != null)
			{
				String syncGroupName = null;
				try
				{
					// A failed name lookup must not abort the refusal, so it falls back to the
					// "UNAVAILABLE" text and the dialog is still shown.
					syncGroupName = syncGroup.Name();
				} catch (Exception e)
				{
					syncGroupName = _getStringResource("UNAVAILABLE");
					_logger.error("Unable to get group's name in TestSynchronize()");
				}
				
				JNfxMessageBox.showErrorMessage(
					new MessageFormat(_getStringResource("SYNCHRONIZE_ERROR_IMAGE_IN_GROUP"))
						.format(new Object[]{ syncGroupName }),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Won't allow synchronize operation because image is in a group TestSynchronize()");

				return false;
			}

			// Checking condition of image
			if (!naviRemoteMirrorImage.CanSynchronize())
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("SYNCHRONIZE_ERROR_NOT_FRACTURED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Image condition is not Admin Fracture, Unknown or Waiting On Admin TestSynchronize");

				return false;
			}

			// The parent mirror must be in source state 1 or 2; the log names these Active and
			// Attention.
			int iSourceState = (int) parentMirror.SourceState();
			if (iSourceState != 1 &&
				iSourceState != 2)
			{
				bAllowed = false;
				JNfxMessageBox.showErrorMessage(
					_getStringResource("SYNCHRONIZE_ERROR_WRONG_STATE"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Mirror is not Active or Attention TestSynchronize");

				return bAllowed;
			}

			bAllowed = true;
		} catch (Exception e)
		{

			_logger.error("TestSynchronize() Ex -- unable to determine");
			bAllowed = false;
		}

		return bAllowed;
	}

	/**
	 * Convenience overload using the "WWN" subsystem list.
	 */
	@Override
	public boolean TestFracture(
		JNavi_SecondaryMirrorImage secondaryImage) throws Exception
	{
		return TestFracture(secondaryImage, GetSubsystemList(new String[]
		{
			"WWN"
		}));
	}

	/**
	 * Mirrors TestSynchronize's order: secondary system, parent mirror, master system, local group
	 * check, then CanFracture. It then adds a second group check as seen from the master array.
	 * Only the master-unmanaged, group and already-fractured failures show dialogs.
	 */
	@Override
	public boolean TestFracture(
			JNavi_SecondaryMirrorImage secondaryImage,
			JEV_Subsystem[] evSubsystems) throws Exception
	{
		boolean bAllowed = false;
		try
		{
			JNavi_SecondaryMirrorImage navi_secondaryMirrorImage;

			if (secondaryImage == null)
			{
				_logger.error("remoteMirrorImage is null TestFracture");
				return false;
			}

			navi_secondaryMirrorImage = secondaryImage;

			if (navi_secondaryMirrorImage == null)
			{
				_logger.error("Unable to allocate JNavi_SecondaryMirrorImage TestFracture");

				return false;
			}

			// Getting the storage system of the secondary image
			JEV_Subsystem SecondarySubsystem =
				GetParentStorageSystemForMirrorImage(navi_secondaryMirrorImage);

			if (SecondarySubsystem == null)
			{
				_logger.error("Unable to GetParentStorageSystemForMirrorImage() TestFracture");

				return false;
			}

			// Getting Primary Subsystem for Mirror
			JNavi_MirrorSource mirrorObject = navi_secondaryMirrorImage.GetParentMirror();

			if (mirrorObject == null)
			{
				_logger.error("Unable to getParentMirror() TestFracture");

				return false;
			}

			// The secondary's own system is the starting point for locating the master among
			// evSubsystems; a null result blocks fracturing from an unmanaged master.
			JEV_Subsystem PrimarySubsystem = GetMasterStorageSystemForMirror(SecondarySubsystem,mirrorObject,evSubsystems);

			if (PrimarySubsystem == null)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("FRACTURE_ERROR_MASTER_UNMANAGED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Fracture only allowed on Primary Storage array TestFracture");

				return false;
			}

			// Determine whether the image is in a group
			JNavi_MirrorGroup syncGroup = getGroupForImage(navi_secondaryMirrorImage);
			if (syncGroup != null)
			{
				String syncGroupName = null;
				try
				{
					syncGroupName = syncGroup.Name();
				} catch (Exception e)
				{
					syncGroupName = _getStringResource("UNAVAILABLE");
					_logger.error("Unable to get group's name in TestFracture()");
				}
				
				JNfxMessageBox.showErrorMessage(
					new MessageFormat(_getStringResource("FRACTURE_ERROR_IMAGE_IN_GROUP"))
						.format(new Object[]{ syncGroupName }),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Won't allow fracture operation because image is in a group TestSynchronize()");

				return false;
			}

			// determine if image is already fractured

			if (navi_secondaryMirrorImage.CanFracture() == false)
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("FRACTURE_ERROR_ALREADY_FRACTURED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Fracture only allowed on Primary Storage array TestFracture");

				return false;
			}

			// determine if the image is part of any group, as seen from the primary array

			JNavi_SecondaryMirrorImage primaryImage;
			primaryImage = GetMirrorImageInstanceOnSystem(PrimarySubsystem, SecondarySubsystem, mirrorObject, navi_secondaryMirrorImage);

			JNavi_MirrorFeature mirrorFeature = GetRMFeature(PrimarySubsystem);
			if (isImageInGroup(mirrorFeature, primaryImage, PrimarySubsystem))
			{
				JNfxMessageBox.showErrorMessage(
					_getStringResource("FRACTURE_CANNOT_FRACTURE_WHEN_IN_GROUP"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Fracture not allowed when the image is in a group");

				return false;
			}

			bAllowed = true;
		} catch (Exception e)
		{

			_logger.error("TestFracture() Ex -- unable to determine");
			bAllowed = false;
		}

		return bAllowed;
	}

	/**
	 * Allowed only when the mirror holds exactly one image. For example a count of 1 gives 1 - 1
	 * == 0 and passes, while a count of 2 or more leaves remote images and is refused. A null
	 * mirror or a missing parent system only logs, with no dialog.
	 */
	@Override
	public boolean TestDestroy(JNavi_MirrorSource syncMirrorSource, JEV_Subsystem[] evSubsystems)
		throws Exception
	{
		boolean bAllowed = false;
		try
		{
			if (syncMirrorSource == null)
			{
				_logger.error("Unable to allocate JNavi_MirrorSource TestDestroy");

				return false;
			}

			// Getting Primary Subsystem on which destroy is performed
			JEV_Subsystem primarySubsystem = GetParentStorageSystemForMirror(syncMirrorSource);

			if (primarySubsystem == null)
			{
				_logger.error("Unable to GetParentStorageSystemForMirror TestDestroy");

				return false;
			}

			// Getting Primary Subsystem for Mirror on which destroy is performed
			JEV_Subsystem mirrorPrimarySubsystem = GetMasterStorageSystemForMirror(primarySubsystem, syncMirrorSource, evSubsystems);

			if (mirrorPrimarySubsystem == null)
			{
				bAllowed = false;
				JNfxMessageBox.showErrorMessage(
					_getStringResource("DESTROY_ERROR_MASTER_UNMANAGED"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Master array not managed TestDestroy");

				return bAllowed;
			}

			// determine if there are remote images present

			if ((syncMirrorSource.NumberOfImagesInMirror() - 1) == 0)
			{
				bAllowed = true;
			} 
			else
			{
				bAllowed = false;
				JNfxMessageBox.showErrorMessage(
					_getStringResource("DESTROY_ERROR_REMOTE_IMAGES"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Destroy not allowed because mirror still has remote images");
			}
		} catch (Exception e)
		{

			_logger.error("TestDestroy() Ex -- unable to determine");
			bAllowed = false;
		}

		return bAllowed;
	}

	/**
	 * Convenience overload using the "WWN" subsystem list.
	 */
	@Override
	public boolean TestPromote(
		JNavi_SecondaryMirrorImage naviSyncSecondaryMirrorImage) throws Exception
	{
		return TestPromote(naviSyncSecondaryMirrorImage, 
			GetSubsystemList(new String[] { "WWN" }));
	}

	/**
	 * The image's own system is used to find the primary image's system through
	 * GetStorageSystemForMirrorImage, not through the mirror's master lookup used by the other
	 * tests. The parent mirror, group membership and image state are checked after it.
	 */
	@Override
	public boolean TestPromote(
			JNavi_SecondaryMirrorImage naviSyncSecondaryMirrorImage,
			JEV_Subsystem[] evSubsystems) throws Exception
	{
		boolean bAllowed = false;
		try
		{
			JEV_Subsystem secondarySubsystem;
			JEV_Subsystem primarySubsystem;
			JNavi_SyncMirrorSource syncMirrorSource;
			boolean masterAccessible;

			if (naviSyncSecondaryMirrorImage == null)
			{
				_logger.error("Unable to allocate JNavi_SyncSecondaryMirrorImage TestPromote()");

				return false;
			}

			// Getting the storage system of the secondary image
			secondarySubsystem = GetParentStorageSystemForMirrorImage(
					naviSyncSecondaryMirrorImage);

			if (secondarySubsystem == null)
			{
				_logger.error("GetParentStorageSystemForMirrorImage() is null TestPromote");

				return false;
			}

			// Getting Primary Subsystem for Mirror
			// This is the primary mirror image's array
			primarySubsystem = GetStorageSystemForMirrorImage(secondarySubsystem,
									naviSyncSecondaryMirrorImage, evSubsystems);
			
			if (primarySubsystem == null)
			{
				bAllowed = false;
				JNfxMessageBox.showErrorMessage(
					_getStringResource("PROMOTE_ERROR_NO_PARENT_SUBSYSTEM"),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("GetStorageSystemForMirrorImage returned null TestPromote");

				return bAllowed;
			}

			// Getting the Mirror Object for the image

			syncMirrorSource = (JNavi_SyncMirrorSource) naviSyncSecondaryMirrorImage.GetParentMirror();

			if (syncMirrorSource == null)
			{
				_logger.error("GetParentMirror returned null TestPromote");
				return false;
			}

			// Unlike the single-image tests above, the group name is read without a fallback. If
			// Name() throws, the outer catch returns false without showing the in-group dialog.
			JNavi_MirrorGroup syncGroup =
				getGroupForImage(naviSyncSecondaryMirrorImage);
				
			if (syncGroup != null)
			{
				bAllowed = false;
				JNfxMessageBox.showErrorMessage(
					new MessageFormat(_getStringResource("PROMOTE_ERROR_IMAGE_IN_GROUP"))
						.format(new Object[]{ syncGroup.Name() }),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("Promote not allowed when in a group");

				return bAllowed;
			}

			int imageState =
				(int) naviSyncSecondaryMirrorImage.ImageState();

			// Whether the master is reachable is computed from the secondary system, the mirror
			// and the primary system. In both branches only image states 1 and 2 pass, and the log
			// text calls these In-sync and Consistent.
			masterAccessible = IsMasterSystemAccessibleRemoteSystem(secondarySubsystem,
									syncMirrorSource, primarySubsystem);

			if (masterAccessible)
			{
				if (imageState != 1 &&
					imageState != 2)
				{
					bAllowed = false;
					JNfxMessageBox.showErrorMessage(
						_getStringResource("PROMOTE_ERROR_NOT_IN_SYNC_CONSISTENT"),
						_getStringResource("APPLICATION_TITLE"));

					_logger.error("Promote not allowed when not In-sync and not Consistent and Primary is accessible TestPromote");

					return bAllowed;
				}
			} 
			else
			{
				if (!(imageState == 1 ||
					  imageState == 2))
				{
					JNfxMessageBox.showErrorMessage(
						_getStringResource("PROMOTE_ERROR_NOT_IN_SYNC_CONSISTENT"),
						_getStringResource("APPLICATION_TITLE"));

					_logger.error("Promote not allowed when not In-sync and not Consistent and Primary is accessible TestPromote");

					return false;
				}
			}

			bAllowed = true;
		} catch (Exception e)
		{
			_logger.error("TestPromote() Ex -- unable to determine");
			bAllowed = false;
		}

		return bAllowed;
	}

	/**
	 * Convenience overload using the "WWN" subsystem list.
	 */
	@Override
	public boolean TestRemove(JNavi_SecondaryMirrorImage remoteImage) throws Exception
	{
		return TestRemove(remoteImage, GetSubsystemList(new String[]
		{
			"WWN"
		}));
	}

	/**
	 * The group check runs before any state is read, so a grouped image is refused whatever its
	 * state. After that, image state 1 needs a managed owning array, and any other state needs
	 * image condition 3.
	 */
	@Override
	public boolean TestRemove(
			JNavi_SecondaryMirrorImage remoteImage,
			JEV_Subsystem[] evSubsystems) throws Exception
	{
		boolean bAllowed = false;
		try
		{
			JEV_Subsystem primarySubsystem;
			int iImageState;
			int iImageCondition;

			if (remoteImage == null)
			{
				_logger.error("Unable to allocate JNavi_SyncSecondaryMirrorImage TestRemove");

				return false;
			}

			// This indicates the secondary image's array
			JEV_Subsystem secondarySubsystem =
				GetParentStorageSystemForMirrorImage(remoteImage);

			if (secondarySubsystem == null)
			{

				_logger.error("GetParentStorageSystemForMirrorImage() returned null TestRemove");

				return false;
			}

			// Determine whether the image is in a group
			JNavi_MirrorGroup syncGroup = getGroupForImage(remoteImage);
			if (syncGroup != null)
			{
				bAllowed = false;
				JNfxMessageBox.showErrorMessage(
					new MessageFormat(_getStringResource("REMOVE_ERROR_IMAGE_IN_GROUP"))
						.format(new Object[]{ syncGroup.Name() }),
					_getStringResource("APPLICATION_TITLE"));

				_logger.error("RemoveImage not allowed when in a group");

				return bAllowed;
			}

			iImageState = (int) remoteImage.ImageState();
			// In state 1 the array that must be managed depends on whether the image is orphaned.
			// A non-orphaned image needs the mirror's master in evSubsystems. An orphaned image
			// needs the system that owns the image, found through GetStorageSystemForMirrorImage.
			if (iImageState == 1)
			{

				// Getting Primary Subsystem for Mirror
				JNavi_MirrorSource mirrorObject = remoteImage.GetParentMirror();

				if (mirrorObject == null)
				{

					_logger.error("GetParentMirror() returned null TestRemove");
					return false;
				}

				// determine if image is orphaned

				if (!IsRemoteImageOrphaned(secondarySubsystem, mirrorObject, remoteImage))
				{
					// check if primary storage system is managed

					primarySubsystem = GetMasterStorageSystemForMirror(
						secondarySubsystem, mirrorObject, evSubsystems);
					if (primarySubsystem == null)
					{
						bAllowed = false;
						JNfxMessageBox.showErrorMessage(
							_getStringResource("REMOVE_ERROR_MASTER_UNMANAGED"),
							_getStringResource("APPLICATION_TITLE"));

						_logger.error("Primary array not available TestRemove");

						return bAllowed;
					}
				} 
				else
				{
					// check if owner system is managed
					primarySubsystem =
						GetStorageSystemForMirrorImage(secondarySubsystem, remoteImage, evSubsystems);

					if (primarySubsystem == null)
					{
						bAllowed = false;
						JNfxMessageBox.showErrorMessage(
							_getStringResource("REMOVE_ERROR_OWNER_UNMANAGED"),
							_getStringResource("APPLICATION_TITLE"));

						_logger.error("Primary array not available TestRemove");

						return bAllowed;
					}
				}

				bAllowed = true;
			} 
			else
			{
				// Outside state 1 no array lookup is done; only image condition 3 is accepted, and
				// any other condition shows the not-fractured error.
				iImageCondition =
					(int) remoteImage.ImageCondition();

				if (iImageCondition == 3)
				{
					bAllowed = true;
				} 
				else
				{
					bAllowed = false;
					JNfxMessageBox.showErrorMessage(
						_getStringResource("REMOVE_ERROR_UNSYNC_NOT_FRACTURED"),
						_getStringResource("APPLICATION_TITLE"));

					_logger.error("Any image that is not In-Sync must be Admin Fractured to be removed TestRemove");

					return bAllowed;
				}
			}

		} catch (Exception e)
		{

			_logger.error("TestRemove() Ex -- unable to determine");
			bAllowed = false;
		}

		return bAllowed;
	}

	/**
	 * The cast means a group that is not a JNavi_SyncGroup throws ClassCastException to the
	 * caller; the returned JNavi_Error comes straight from the group.
	 */
	@Override
	public JNavi_Error synchronize(
		JNavi_MirrorGroup navi_syncGroup) throws Exception
	{
		return ((JNavi_SyncGroup)navi_syncGroup).Synchronize();
	}

	@Override
	public boolean testGroupSynchronize(JNavi_MirrorGroup syncMirrorGroup)
	{
		return testGroupSynchronize(syncMirrorGroup, GetSubsystemList(new String[]
		{
			"WWN"
		}));
	}

	/**
	 * Steps run in a fixed order, and each denial returns at once. The group needs members and a
	 * feature, and its locality must be 1. It must contain a secondary as seen from the feature's
	 * first system. Its state must be neither syncing nor anything other than 1 or 3.
	 */
	@Override
	public boolean testGroupSynchronize(
			JNavi_MirrorGroup syncMirrorGroup,
			JEV_Subsystem[] evSubsystems)
	{
		boolean bSuc = true;
		// Called without a null check on syncMirrorGroup, so a null group throws here; nothing in
		// this method catches it.
		JNavi_MirrorGroupMember[] memberList = syncMirrorGroup.Navi_MirrorGroupHasMembers(null);
		if ((memberList == null) || (memberList.length <= 0))
		{
			bSuc = false;

			// IDS_SYNC_GROUP_ERROR_NO_MEMBERS
			//
			// The group you have selected does not have any mirrors as members, so it cannot be
			// synchronized.  Please add a mirror and try the operation again.
			//
			JNfxMessageBox.showErrorMessage(
				_getStringResource("SYNCHRONIZE_GROUP_ERROR_NO_MEMBERS"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Won't allow group synchronize because the group doesn't have any members");

			return bSuc;
		}

		// A group without a local primary cannot be synchronized.
		JNavi_MirrorFeature[] mirrorFeatureList;
		// A missing feature only logs, with no dialog, unlike the other refusals in this method.
		mirrorFeatureList = syncMirrorGroup.Navi_MirrorFeatureHasMirrorGroups(null);
		if ((mirrorFeatureList == null) || (mirrorFeatureList.length < 1))
		{
			bSuc = false;

			_logger.error("Unable to get feature for group TestGroupSynchronize");

			return bSuc;
		}

		JNavi_SyncGroup navi_syncGroup = (JNavi_SyncGroup)syncMirrorGroup;

		// If Locality() throws, the default 0 remains, and 0 fails the != 1 test. So an unreadable
		// locality is refused with the no-primary message.
		long primaryLocality;
		primaryLocality = 0;	// default
		try
		{
			primaryLocality = navi_syncGroup.Locality();
		} catch (Exception e)
		{
			BaseViewUtility.logException(e, "testGroupSynchronize", "SyncViewUtility");
		}
		if (primaryLocality != 1)		
		{
			bSuc = false;
			
			//  IDS_SYNC_GROUP_ERROR_NO_PRIMARY
			//
			//  The group you have selected cannot be synchronized in its current configuration. This
			//  group either has no primary mirror or is locate remotely.
			//
			JNfxMessageBox.showErrorMessage(
				_getStringResource("SYNCHRONIZE_GROUP_ERROR_NO_PRIMARY"),
				_getStringResource("APPLICATION_TITLE"));

			 _logger.error("Unable to determine primary array for group -- won't allow to be synchronized");

			return bSuc;
		}


		JNavi_MirrorFeature mirrorFeature;
		// The WWN of the feature's first system identifies the local array for the secondary
		// check. It stays null when the feature reports no systems or when WWN() throws, and null
		// is passed on unchanged.
		String wwn = null;
		JEV_Subsystem[] subsystems;

		mirrorFeature = mirrorFeatureList[0];

		subsystems = mirrorFeature.EV_HasFeature(null);

		if ((subsystems != null) && (subsystems.length > 0))
		{
			try
			{
				wwn = subsystems[0].WWN();
			} catch (Exception e)
			{
				_logger.error("Error obtaining subsystem WWN");
			}
		}

		//
		// Does the group contain any secondary members?
		//
		if (!_testGroupHasSecondaries(memberList, wwn, mirrorFeature))
		{
			JNfxMessageBox.showErrorMessage(
				_getStringResource("SYNCHRONIZE_GROUP_ERROR_NOT_SECONDARY"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Won't allow group synchronize because group doesn't contain secondary images");

			return false;
		}

		// Defaulting to 2, the syncing state in GroupStateAsString, means an unreadable state is
		// refused with the already-synchronizing message.
		long groupState = 2;
		try
		{
			groupState = navi_syncGroup.GroupState();
		} catch (Exception e)
		{
			_logger.error("Caught exception while trying to obtain group's state");
			bSuc = false;
		}
		if (groupState == 2)
		{
			bSuc = false;
			
			JNfxMessageBox.showErrorMessage(
				_getStringResource("SYNCHRONIZE_GROUP_ERROR_ALREADY_SYNCING"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Group is already Synchronizing -- won't allow to be synchronized");

			return bSuc;
		}

		// Only state 1 (consistent) and state 3 (out-of-sync) pass. For example an in-sync group,
		// state 0, is refused with the condition-not-valid message.
		if (groupState != 1 &&
			groupState != 3 )
		{
			bSuc = false;
			
			JNfxMessageBox.showErrorMessage(
				_getStringResource("SYNCHRONIZE_GROUP_ERROR_CONDITION_NOT_VALID"),
				_getStringResource("APPLICATION_TITLE")
			);

			_logger.error("Won't allow group Synchronize because the group Group is not consistent or out-of-sync.");

			return bSuc;
		}


		return bSuc;
	}

	/**
	 * allowDataLoss is passed through unchanged; the cast has the same ClassCastException
	 * behaviour as synchronize.
	 */
	@Override
	public JNavi_Error promote(
		JNavi_MirrorGroup navi_syncGroup,
		int allowDataLoss) throws Exception
	{
		return ((JNavi_SyncGroup)navi_syncGroup).Promote(allowDataLoss);
	}

	/**
	 * Convenience overload using the "WWN" subsystem list.
	 */
	@Override
	public boolean testGroupPromote(JNavi_MirrorGroup syncMirrorGroup)
	{
		return testGroupPromote(syncMirrorGroup, GetSubsystemList(new String[]
		{
			"WWN"
		}));
	}

	/**
	 * The feature list is indexed at [0] with no check, so a group with no feature throws from
	 * here. The membership result is kept while the secondary check still runs. If the secondary
	 * check fails the method returns false; otherwise it returns the membership result.
	 */
	@Override
	public boolean testGroupPromote(
			JNavi_MirrorGroup syncMirrorGroup,
			JEV_Subsystem[] evSubsystems)
	{
		boolean bSuc = true;

		JNavi_MirrorFeature mirrorFeature;
		JNavi_MirrorGroupMember[] memberList;
		JEV_Subsystem[] subsystems;

		mirrorFeature = syncMirrorGroup.Navi_MirrorFeatureHasMirrorGroups(null)[0];
		subsystems = mirrorFeature.EV_HasFeature(null);

		memberList = syncMirrorGroup.Navi_MirrorGroupHasMembers(null);

		bSuc = _testGroupPromoteMembership(syncMirrorGroup, memberList);

		String wwn = null;
		try
		{
			// A null or empty subsystem array also lands in this catch, leaving wwn null for the
			// secondary check.
			wwn = subsystems[0].WWN();
		} catch (Exception e)
		{
			_logger.error("Error obtaining subsystem WWN");

		}

		//
		// Does the group contain any secondary members?
		//
		if (!_testGroupHasSecondaries(memberList, wwn, mirrorFeature))
		{
			JNfxMessageBox.showErrorMessage(
				_getStringResource("PROMOTE_GROUP_ERROR_NOT_SECONDARY"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Won't allow group synchronize because group doesn't contain secondary images");

			return false;
		}

		return bSuc;
	}

	/**
	 * Counts only a non-null, non-empty list. Both null and zero-length therefore give memberCount
	 * 0, which shows the no-members dialog and returns false.
	 */
	private boolean _testGroupPromoteMembership(
			JNavi_MirrorGroup syncMirrorGroup,
			JNavi_MirrorGroupMember[] memberList)
	{
		boolean bSuc = true;

		long memberCount = 0;
		if (memberList != null && memberList.length > 0)
			memberCount = memberList.length;
		if (memberCount < 1)
		{
			bSuc = false;
			JNfxMessageBox.showErrorMessage(
				_getStringResource("PROMOTE_GROUP_ERROR_NO_MEMBERS"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Won't allow group promote because the group doesn't have any members");

			return bSuc;
		}

		return bSuc;
	}

	/**
	 * Walks the members until one matches. For each member it fetches the remote mirror by the
	 * member's mirror WWN and compares the system's WWN against the mirror's source image WWN and
	 * each secondary image's WWN. Any exception, such as a member whose mirror is not found, is
	 * logged and leaves bSuc true.
	 */
	private boolean _testGroupPromoteHasSecondaries(
			JNavi_MirrorGroup syncMirrorGroup,
			JNavi_MirrorGroupMember[] memberList,
			JEV_Subsystem system,
			JNavi_MirrorFeature mirrorFeature)
	{
		boolean bSuc = true;

		try
		{
			JNavi_MirrorGroupMember member;
			JNavi_MirrorSource mirrorSource;
			JNavi_SecondaryMirrorImage[] imageList;

			String wwn = system.WWN();

			boolean found = false;
			for (int mloop = 0; !found && (mloop < memberList.length); mloop++)
			{
				member = memberList[mloop];

				mirrorSource = mirrorFeature.GetRemoteMirrorByWWN(member.MirrorWWN());

				//Check if the mirror source image on array is the secondary
				String sourceWwn = mirrorSource.SourceImageWWN();

				//Iterate through secondary images
				imageList = mirrorSource.Navi_MirrorSourceHasSecondary(null);

				if ((imageList != null) && (imageList.length > 0))
				{
					for (int loop = 0; !found && (loop < imageList.length); loop++)
					{
						JNavi_SecondaryMirrorImage image = imageList[loop];

						// The source WWN test sits inside the image loop, so a mirror with no
						// secondary images never matches, even when its source image is on this
						// system.
						if (sourceWwn.equals(wwn) || image.ImageWWN().equals(wwn))
							found = true;
					}
				}
			}

			if (!found)
			{
				bSuc = false;
				
				JNfxMessageBox.showErrorMessage(
					_getStringResource("PROMOTE_GROUP_ERROR_NOT_SECONDARY"),
					_getStringResource("APPLICATION_TITLE")
				);

				_logger.error("Won't allow group promote because group doesn't contain secondary images");

				return bSuc;
			}
		} catch (Exception e)
		{
			BaseViewUtility.logException(e, "_testGroupPromoteHasSecondaries", "SyncViewUtility");
		}

		return bSuc;
	}

	/**
	 * The state defaults to -1 when GroupState() throws, and -1 is neither 0 nor 1. An unreadable
	 * state is therefore refused. Only in-sync (0) and consistent (1) groups pass.
	 */
	private boolean _testGroupPromoteConsistentOrInSync(JNavi_MirrorGroup syncMirrorGroup)
	{
		boolean bSuc = true;

		JNavi_SyncGroup navi_SyncGroup = (JNavi_SyncGroup)syncMirrorGroup;
		long groupState = -1;
		try
		{
			groupState = navi_SyncGroup.GroupState();
		} catch (Exception e)
		{
			BaseViewUtility.logException(e, "_testGroupPromoteConsistentOrInSync", "SyncViewUtility");
		}

		if (groupState != 1 &&
			groupState != 0 )
		{
			bSuc = false;
			
			JNfxMessageBox.showErrorMessage(
				_getStringResource("PROMOTE_GROUP_ERROR_WRONG_STATE"),
				_getStringResource("APPLICATION_TITLE")
			);

			_logger.error("Won't allow group promote because the group is not synchronized or consistent");

			return bSuc;
		}

		return bSuc;
	}

	/**
	 * Convenience overload using the "WWN" subsystem list.
	 */
	@Override
	public boolean testGroupDestroy(JNavi_MirrorGroup syncMirrorGroup)
	{
		return testGroupDestroy(syncMirrorGroup, GetSubsystemList(new String[]
			{
				"WWN"
			}));
	}

	/**
	 * Only membership decides; a group is destroyable exactly when the inherited
	 * _testGroupHasMembers reports no members. The subsystem list does not take part.
	 */
	@Override
	public boolean testGroupDestroy(
			JNavi_MirrorGroup syncMirrorGroup,
			JEV_Subsystem[] evSubsystems)
	{
		boolean bSuc = true;

		if (_testGroupHasMembers(syncMirrorGroup))
		{
			bSuc = false;
			JNfxMessageBox.showErrorMessage(
				_getStringResource("DESTROY_GROUP_ERROR_MEMBERS_PRESENT"),
				_getStringResource("APPLICATION_TITLE")
			);

			_logger.error("Won't allow group destroy because it still has members");

			return bSuc;
		}

		return bSuc;
	}

	/**
	 * Derives the scrambled flag from the reference group's own state and hands it to the
	 * four-argument overload, so the caller never chooses it.
	 */
	@Override
	public JNavi_MirrorGroup getPrimaryGroup(
		JNavi_MirrorGroup refGroup,
		JEV_Subsystem[] system,
		JNavi_MirrorFeature mirrorFeature)
	{
		boolean scrambledAllowed = isGroupScrambled(refGroup);
		return getPrimaryGroup(refGroup, system, mirrorFeature, scrambledAllowed);
	}

	/**
	 * Same derivation as getPrimaryGroup, passed to the four-argument getSecondaryGroup.
	 */
	@Override
	public JNavi_MirrorGroup getSecondaryGroup(
		JNavi_MirrorGroup refGroup,
		JEV_Subsystem[] system,
		JNavi_MirrorFeature mirrorFeature)
	{
		boolean scrambledAllowed = isGroupScrambled(refGroup);
		return getSecondaryGroup(refGroup, system, mirrorFeature, scrambledAllowed);
	}

	/**
	 * Casts to JNavi_SyncGroup like synchronize and promote, and returns the group's own error
	 * result.
	 */
	@Override
	public JNavi_Error fracture(
		JNavi_MirrorGroup navi_syncGroup) throws Exception
	{
		return ((JNavi_SyncGroup)navi_syncGroup).Fracture();
	}

	// Whether the group is scrambled, incomplete or local-only
	@Override
	public boolean isGroupScrambled(JNavi_MirrorGroup syncMirrorGroup)
	{
		boolean bScrambled = false;

		// Defaults to 1, the consistent state, so a failed state read counts as not scrambled.
		// States 4, 6 and 7 count as scrambled.
		long groupState = 1;
		try
		{
			groupState = syncMirrorGroup.GroupState();
		} catch (Exception e)
		{
			BaseViewUtility.logException(e, "isGroupScrambled", "SyncViewutility");
		}
		if (groupState == 4 		||
			groupState == 6		||
			groupState == 7 			)
		{
			bScrambled = true;
		}

		return bScrambled;
	}

	/**
	 * Passes null for the subsystem list; the two-argument version does not read that argument.
	 */
	@Override
	public boolean testGroupFracture(JNavi_MirrorGroup syncMirrorGroup)
	{
		return testGroupFracture(syncMirrorGroup, null);
	}

	/**
	 * Follows the same sequence as testGroupSynchronize: members, feature, the first system's WWN,
	 * the secondary check, then state. The difference is that an unreadable state is not refused
	 * here.
	 */
	@Override
	public boolean testGroupFracture(
			JNavi_MirrorGroup syncMirrorGroup,
			JEV_Subsystem[] evSubsystems)
	{
		boolean bSuc = true;
		JNavi_MirrorGroupMember[] memberList = syncMirrorGroup.Navi_MirrorGroupHasMembers(null);

		if ((memberList == null) || (memberList.length <= 0))
		{
			// IDS_FRACTURE_GROUP_ERROR_NO_MEMBERS
			//
			// This group does not have any mirrors as members, so you cannot fracture it.  You
			// can only fracture groups with at least one secondary mirror as a member.
			//
			JNfxMessageBox.showErrorMessage(
				_getStringResource("FRACTURE_GROUP_ERROR_NO_MEMBERS"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Won't allow group fracture because the group doesn't have any members");

			return false;
		}

		JNavi_MirrorFeature[] mirrorFeatureList;
		mirrorFeatureList = syncMirrorGroup.Navi_MirrorFeatureHasMirrorGroups(null);
		if ((mirrorFeatureList == null) || (mirrorFeatureList.length < 1))
		{
			_logger.error("Unable to get feature for group TestGroupSynchronize");

			return false;
		}

		JNavi_MirrorFeature mirrorFeature = mirrorFeatureList[0];
		JEV_Subsystem[] subsystems = mirrorFeature.EV_HasFeature(null);

		String wwn = null;

		if ((subsystems != null) && (subsystems.length > 0))
		{
			try
			{
				wwn = subsystems[0].WWN();
			} catch (Exception e)
			{
				_logger.error("Error obtaining subsystem WWN");
			}
		}

		//
		// Does the group contain any secondary members?
		//
		if (!_testGroupHasSecondaries(memberList, wwn, mirrorFeature))
		{
			bSuc = false;

			// IDS_FRACTURE_GROUP_ERROR_NOT_SECONDARY
			//
			// This group does not contain any secondary mirrors.  This operation is only possible on
			// groups containing at least one secondary.
			//
			JNfxMessageBox.showErrorMessage(
				_getStringResource("FRACTURE_GROUP_ERROR_NOT_SECONDARY"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Won't allow group fracture because group doesn't contain secondary images");

			return bSuc;
		}

		JNavi_SyncGroup navi_syncGroup = (JNavi_SyncGroup)syncMirrorGroup;
		// The default 4 (scrambled) is in the accepted set, so if GroupState() throws the group is
		// still allowed through, unlike testGroupSynchronize.
		long groupState = 4;
		try
		{
			groupState = navi_syncGroup.GroupState();
		} catch (Exception e)
		{
			_logger.error("Caught exception while trying to obtain group's state");
		}
		// Accepts states 0 to 4. Empty (5), incomplete (6) and local-only (7) are refused with the
		// wrong-state message.
		if (groupState != 4 	 		&&
			groupState != 1  		&&
			groupState != 2		&&
			groupState != 0		&&
			groupState != 3 			  )
		{
			bSuc = false;
			// IDS_FRACTURE_SYNCGROUP_ERROR_WRONG_STATE
			//
			// The group you have selected cannot be fractured.  You can only fracture a synchronous group
			// containing at least one secondary that is in an out-of-sync, scrambled, consistent,
			// synchronizing or synchronized state.
			//
			JNfxMessageBox.showErrorMessage(
				_getStringResource("FRACTURE_SYNCGROUP_ERROR_WRONG_STATE"),
				_getStringResource("APPLICATION_TITLE"));

			_logger.error("Won't allow group fracture because it isn't scrambled, out-of-sync, consistent, synchronizing or synchronized");

			return bSuc;
		}

		return bSuc;
	}

	/**
	 * The text must parse as an int. It is then valid when it equals the configured disabled value
	 * or lies between 10 and GetMaxQuiesceValue. For example "5" fails unless 5 is the disabled
	 * value, and "abc" or a number beyond int range throws NumberFormatException and gives false.
	 * An empty string is false without parsing.
	 */
	@Override
	public boolean IsQuiesceValid(String quiesceString, boolean bAdvanced)
	{
		boolean bValid = false;
		int quiesceDisabledValue = _getIntResource("IDS_QUIESCE_DISABLED_VALUE");

		try
		{
			// An empty quiesce string is not valid
			if (quiesceString.length() > 0)
			{
				int intValue = Integer.parseInt(quiesceString);

				if (intValue == quiesceDisabledValue)
				{
					bValid = true;
				} 
				else if (intValue >= 10 &&
						 intValue <= GetMaxQuiesceValue(bAdvanced))
				{
					bValid = true;
				}
				// No need for else-case - bValid default value is false anyway
			}
		} catch (NumberFormatException nfex)
		{
			bValid = false;
		}

		return bValid;
	}

	/**
	 * The advanced mode lifts the upper bound to Integer.MAX_VALUE, so any parsed value of 10 or
	 * more passes IsQuiesceValid. Otherwise the bound comes from the IDS_MAX_QUIESCE_VALUE
	 * resource.
	 */
	@Override
	public int GetMaxQuiesceValue(boolean bAdvanced)
	{
		int iMaxQuiesceValue = 0;

		if (bAdvanced)
		{
			iMaxQuiesceValue = Integer.MAX_VALUE;
		} 
		else
		{
			iMaxQuiesceValue = _getIntResource("IDS_MAX_QUIESCE_VALUE");
		}

		return iMaxQuiesceValue;
	}

	/**
	 * Denies when one more mirror would exceed the maximum. For example max 100 with 100 mirrors
	 * gives 101 > 100, so it is denied. There is no positive-maximum guard here, so a maximum of 0
	 * denies any non-negative count. A missing feature or a failed property read returns false,
	 * which is "not denied".
	 */
	@Override
	public boolean testMaxMirrorsCreated(INaviObject naviObject)
	{
		boolean bDenied = false;
		JEV_Subsystem evSubSystem = JEV_SubsystemFactory.Create(naviObject, true);
		JNavi_SyncFeature syncFeature = (JNavi_SyncFeature)GetRMFeature(evSubSystem);
		if (syncFeature == null)
		{
			_logger.error("Unable to get MirrorView/A feature");
			return false;
		}
		
		try
		{
			if ((syncFeature.NumberOfMirrors() + 1) > syncFeature.MaxNumberOfMirrors())
			{
				bDenied = true;
				_logger.error("Max mirrors already present on array");
			}
		} catch (Exception e)
		{
			_logger.error("Error obtaining max mirrors / max number of mirrors property");
		}

		return bDenied;
	}
}
