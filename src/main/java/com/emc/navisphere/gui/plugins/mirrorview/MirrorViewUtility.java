/*
 * Decides whether remote-mirror menu actions should be hidden, enabled or disabled for a selected
 * mirror, image or LUN, and fills dialog data for mirrors, their primary and secondary images, and
 * the storage systems and LUNs behind them. Every member is static; the only shared state is a
 * version-manager singleton. Each Test* method wraps the selected object, resolves the parent
 * system and usually the array holding the primary image, and returns a tri-state code or a
 * boolean. Most rejections show a message box, and a caught exception yields the hide or false
 * value. Storage systems are resolved from an image or array WWN by scanning managed EV_Subsystem
 * instances: either every top-level instance, or a caller-supplied list in the overloads that take
 * an extra INaviObject[] argument. Populate* and similar helpers append results to a caller-owned
 * Vector in a fixed order, and the clone helpers test RAID groups or free disks on connected
 * systems against a LUN's bind attributes.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.BaseViewUtility;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Iterator;
import java.util.Vector;

/**
 * Used purely as a namespace of static helpers; no instance is ever needed, and no per-call state
 * survives between calls.
 */
public class MirrorViewUtility
{
    /**
     * Plain int codes for the outcome column of fullLookup; values run 0 to 6 and are compared as
     * ints, not as an enum.
     */
    public static final class FULL_CONNECTION_STATUS
    {
        public static final int FULL_CONNECTION_BOTH = 0;

        public static final int FULL_CONNECTION_SPAONLY = 1;

        public static final int FULL_CONNECTION_SPBONLY = 2;

        public static final int FULL_CONNECTION_NONE = 3;

        public static final int FULL_CONNECTION_PARTIAL = 4;

        public static final int FULL_CONNECTION_UNKNOWN_NONE = 5;

        public static final int FULL_CONNECTION_UNKNOWN_PARTIAL = 6;
    }

    /**
     * Holder for the bind attributes GetLUNCloneInfo reads from a LUN. The clone checks in this
     * class read only ulRAIDType, ulNumDisks and ulCapacity. Fields left unset keep Java defaults
     * (false or 0), which happens when a MetaLUN's base LUN cannot be found.
     */
    public static class LunCloneInfo
    {
        public boolean bReadCacheEnabled;
        public boolean bWriteCacheEnabled;
        public int byteRebuildTime;
        public int byteVerifyTime;
        public boolean bAutoAssign;
        /**
         * For a MetaLUN, this field and ulCapacity come from the MetaLUN itself, while every other
         * field comes from its base LUN.
         */
        public int lDefaultSP;
        /**
         * Compared directly against scaled maximum LUN sizes in _rgHasCapacityForClone, and in the
         * enhanced-bind path passed to BaseViewUtility, so it stays in the unit returned by
         * LunWrapper.getCapacity().
         */
        public long ulCapacity;
        public int ulElementSize;
        public boolean bNMinusOne;
        public int ulNumDisks;
        public int ulRAIDType;
    }
    
    /**
     * Maps a pair of per-SP connection states to a FULL_CONNECTION_STATUS code. Read through the
     * header, row {3, 1, 1} yields 1 (FULL_CONNECTION_SPAONLY) and row {0, 0, 3} yields 3
     * (FULL_CONNECTION_NONE). There are 25 data rows, one for each pair drawn from the states 0 to
     * 4, so a scan can stop at the -1 row without using the array length.
     */
    public static final int[][] fullLookup = new int[][]
    {
        // A-SPA    A-SPB    Result(FULL_CONNECTION_STATUS.*)
        {3, 3, 0},
        {3, 1, 1},
        {3, 2, 2},
        {3, 0, 4},
        {3, 4, 4},
        {1, 3, 1},
        {1, 1, 1},
        {1, 2, 4},
        {1, 0, 4},
        {1, 4, 4},
        {2, 3, 2},
        {2, 1, 4},
        {2, 2, 2},
        {2, 0, 4},
        {2, 4, 4},
        {0, 3, 4},
        {0, 1, 4},
        {0, 2, 4},
        {0, 0, 3},
        {0, 4, 3},
        {4, 3, 4},
        {4, 1, 4},
        {4, 2, 4},
        {4, 0, 3},
        {4, 4, 3},
        {-1, -1, -1}  // keep this as last row
    };

    /**
     * Fetched once when the class loads and shared by getBaseLUN and getMirrorablePorts, which
     * compare an object's CIMOM version before choosing the properties or ports to request.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Tri-state answers returned by TestActivate, TestDeactivate, TestCRMFromLuns and
     * TestCreateSecondaryImageLun: hide the menu item, show it enabled, or show it greyed out.
     */
    public static final int RETURN_HIDE = 0;
    public static final int RETURN_ENABLE = 1;
    public static final int RETURN_DISABLE = 2;

    /**
     * Progress values that only TestActivate and TestDeactivate use internally to route from the
     * mirror-state test to the follow-up checks.
     */
    public static final int OPERATION_UNKNOWN = -1;
    public static final int OPERATION_ACTIVATE = 0;
    public static final int OPERATION_DEACTIVATE = 1;
    

    /////////////////////////////////////////////////////////////////////////
    // Function:    TestActivate
    //
    // Input:       remoteMirror        Not Null
    //
    // Expectation: Just because it is okay to execute Activate on this
    //              object on doesn't necessarily mean it is appropriate
    //              to do so.  The reason for the function is to provide
    //              a more precise control on when to execute.
    //
    //              Therefore validity is tested as follows:
    //                  Retrieve parent subsystem of "remoteMirror"
    //                  If it is not available -- return RETURN_DISABLE
    //                  If state is Active -- return RETURN_HIDE
    //                  If "CanActivate" returns true and the mirror is
    //                       not in the Attention state -- return RETURN_ENABLE,
    //                       else -- return RETURN_DISABLE.
    //
    /////////////////////////////////////////////////////////////////////////
    public static int TestActivate(INaviObject obj)
    {
        // Starts at RETURN_HIDE, so a null obj hides the item without a dialog, and so does any
        // exception caught below, which is only logged.
        int result = RETURN_HIDE;
        try
        {
            boolean finished = false;
            boolean errorGeneric = false;
            boolean errorManagement = false;
            boolean errorCanActivate = false;

            // Always starts at UNKNOWN, so the state test below always runs and sets ACTIVATE or
            // DEACTIVATE, and that value decides whether the CanActivate block runs at all.
            int state = OPERATION_UNKNOWN;
            INaviObject obj1 = null;

            //////////////////////////////
            // Allocate a MirrorWrapper //
            //////////////////////////////
            obj1 = obj;
            if (null != obj1)
            {
                MirrorWrapper remoteMirror = new MirrorWrapper(obj1);
                if (null == remoteMirror)
                {
                    errorGeneric = true;
                    result = RETURN_DISABLE;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "ACTIVATE_ERROR_INTERNAL" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("new MirrorWrapper failed", "TestActivate");
                }
                else
                {
                    //////////////////////////////////////////////////////
                    // Validate that the primary Subsystem is known and //
                    // can be managed.                                  //
                    //////////////////////////////////////////////////////
                    SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirror( remoteMirror);
                    // An unresolvable parent subsystem disables the item instead of hiding it, and
                    // the dialog reports the primary system as unmanaged.
                    if (null == parentSubsystem)
                    {
                        errorManagement = true;
                        result = RETURN_DISABLE;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "ACTIVATE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("GetParentStorageSystemForMirror failed", "TestActivate");
                    }
                    else
                    {
                        ////////////////////////////////
                        // Test the final conditions. //
                        ////////////////////////////////
                        if (OPERATION_UNKNOWN == state)
                        {
                            // Mirror state 1 is Active
                            if (remoteMirror.GetStateAsInt() == 1)
                            {
                                // An Active mirror hides the item but still shows a dialog, so
                                // each call made for an active mirror pops one. Moving state to
                                // DEACTIVATE skips the CanActivate block below.
                                state = OPERATION_DEACTIVATE;
                                result = RETURN_HIDE;
                                JNfxMessageBox.showErrorMessage( _getStringResource( "ACTIVATE_ERROR_CANACTIVATE_FAILED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                JNfxLog.ERROR("Mirror is already Active or in", "TestActivate");
                            }
                            else
                            {
                                // Only a tentative answer; the CanActivate and Attention checks
                                // below can still lower it to RETURN_DISABLE.
                                state = OPERATION_ACTIVATE;
                                result = RETURN_ENABLE;
                            }
                        }

                        if (OPERATION_ACTIVATE == state)
                        {
                            // Example: with CanActivate true, state 2 ends as RETURN_DISABLE and a
                            // state other than 1 or 2 ends as RETURN_ENABLE. CanActivate false
                            // disables the item whatever the state, and each of these two
                            // rejections shows its own dialog.
                            if ( true == remoteMirror.CanActivate())
                            {
                                // Mirror state 2 is Attention
                                if (2 == remoteMirror.GetStateAsInt())
                                {
                                    errorCanActivate = true;
                                    result = RETURN_DISABLE;
                                    JNfxMessageBox.showErrorMessage( _getStringResource( "ACTIVATE_ERROR_ATTENTION_NOT_ALLOWED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                    JNfxLog.ERROR("Disallowing Activate because the mirror is in the Attention state (defect 10323)", "TestActivate");
                                }
                                else
                                {
                                    finished = true;
                                    result = RETURN_ENABLE;
                                }
                            }
                            else
                            {
                                errorCanActivate = true;
                                result = RETURN_DISABLE;
                                JNfxMessageBox.showErrorMessage( _getStringResource( "ACTIVATE_ERROR_CANACTIVATE_FAILED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                JNfxLog.ERROR("Disallowing Activate CanActivate() returned false", "TestActivate");
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // A wrapper or CIM failure anywhere above hides the item; only a log entry records it.
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = RETURN_HIDE;
        }
        return result;
    }


    /////////////////////////////////////////////////////////////////////////
    // Function:    TestDeactivate
    //
    // Input:       remoteMirror        Not Null
    //
    // Expectation: Just because it is okay to execute Deactivate on this
    //              object on doesn't necessarily mean it is appropriate
    //              to do so.  The reason for the function is to provide
    //              a more precise control on when to execute.
    //
    //              Therefore validity is tested as follows:
    //                  Verify that the state is Active --> return RETURN_ENABLE
    //                  Else return RETURN_HIDE.
    //
    //              The mirror must be active AND the master array must be
    //              accessible.  If either condition fails, deactivate is
    //              disallowed.
    //
    /////////////////////////////////////////////////////////////////////////
    public static int TestDeactivate(INaviObject obj)
    {
        // Every failure path here leaves RETURN_HIDE, so unlike TestActivate this method never
        // returns RETURN_DISABLE: it answers only hide or enable.
        int result = RETURN_HIDE;
        try
        {
            boolean finished = false;
            boolean errorGeneric = false;
            boolean errorManagement = false;
            boolean errorCanDeactivate = false;
            
            int state = OPERATION_UNKNOWN;
            INaviObject obj1 = null;
            
            //////////////////////////////
            // Allocate a MirrorWrapper //
            //////////////////////////////
            obj1 = obj;
            if (null != obj1)
            {
                MirrorWrapper remoteMirror = new MirrorWrapper(obj1);
                if (null == remoteMirror)
                {
                    errorGeneric = true;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_INTERNAL" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("new MirrorWrapper failed", "TestDeactivate");
                }
                else
                {
                    ///////////////////////////////////////////////////////
                    // Validate that the Master Subsystem is known and   //
                    // can be managed.                                   //
                    ///////////////////////////////////////////////////////
                    SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirror( remoteMirror);
                    if (null == parentSubsystem)
                    {
                        errorManagement = true;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("GetParentStorageSystemForMirror failed", "TestDeactivate");
                    }
                    else
                    {

                        // The array holding the primary image is found by WWN among all top-level
                        // EV_Subsystem instances, and each instance checked before the match is
                        // wrapped. If that array is not managed, the item is hidden with a
                        // message.
                        SubsystemWrapper masterSubsystem =
                            GetMasterStorageSystemForMirror(parentSubsystem,
                            remoteMirror);

                        if (null == masterSubsystem)
                        {
                            errorManagement = true;
                            JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                            JNfxLog.ERROR("GetMasterStorageSystemForMirror failed", "TestDeactivate");
                        }
                        else
                        {

                            ////////////////////////////////
                            // Test the final conditions. //
                            ////////////////////////////////
                            if (OPERATION_UNKNOWN == state)
                            {
                                // Mirror state 1 is Active
                                if (remoteMirror.GetStateAsInt() == 1)
                                {
                                    // Reached only for mirror state 1. Any other value, Attention
                                    // (2) included, takes the else branch, which hides the item
                                    // and shows the cannot-deactivate dialog.
                                    state = OPERATION_DEACTIVATE;
                                    finished = true;
                                    result = RETURN_ENABLE;
                                }
                                else
                                {
                                    finished = true;
                                    errorCanDeactivate = true;
                                    result = RETURN_HIDE;
                                    JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_CANDEACTIVATE_FAILED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                    JNfxLog.ERROR("Mirror is not Active", "TestDeactivate");
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = RETURN_HIDE;
        }
        return result;
    }


    /////////////////////////////////////////////////////////////////////////
    // Function:    TestDestroy
    //
    // Input:       remoteMirror        Not Null
    //
    // Expectation: Just because it is okay to execute Destroy on this
    //              object on doesn't necessarily mean it is appropriate
    //              to do so.  The reason for the function is to provide
    //              a more precise control on when to execute.
    //
    //              All remote images must be removed first.
    //
    //              Therefore validity is tested as follows:
    //                  Retrieve parent subsystem of "remoteMirror"
    //                  If the master subsystem is not managed -- return false
    //                  If (remoteMirror->GetNumberOfImagesInMirror() - 1) == 0
    //                  return true else ...
    //                  return false
    //
    /////////////////////////////////////////////////////////////////////////
    public static boolean TestDestroy(INaviObject obj)  throws NaviAPIException,  Exception
    {
        // Assume all is NOT well.
        boolean result = false;
        boolean finished = false;
        try
        {
            boolean errorGeneric = false;
            boolean errorManagement = false;
            boolean errorConfiguration = false;

            // Unlike the image tests, obj is not checked for null first. Whatever the wrapper does
            // with null decides the outcome, and any exception makes the method return false.
            MirrorWrapper remoteMirror = new MirrorWrapper(obj);
            if (null == remoteMirror)
            {
                errorGeneric = true;
                JNfxLog.ERROR("Unable to allocate MirrorWrapper", "TestDestroy");
            }
            else
            {
            	//////////////////////////////////////////////////////
            	// Validate that the primary Subsystem is known and //
            	// can be managed.                                  //
                //////////////////////////////////////////////////////
                SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirror( remoteMirror);
                if (null == parentSubsystem)
                {
                    errorManagement = true;
                    JNfxLog.ERROR("Unable to GetParentStorageSystemForMirror", "TestDestroy");
                }
                else
                {
                    // Resolved by scanning all top-level EV_Subsystem instances for the primary
                    // image's WWN; if the primary array is not in that list, Destroy is blocked
                    // with a dialog.
                    SubsystemWrapper masterSubsystem = GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror);
                    if (null == masterSubsystem)
                    {
                        errorManagement = true;
                        result = false;
                        finished = true;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "DESTROY_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
						JNfxLog.ERROR("Master array not managed", "TestDestroy");
                    }
                    else
                    {
						////////////////////////////////
						// Test the final conditions. //
						////////////////////////////////

						// Are there any remote Images?
                    	int count = remoteMirror.GetNumberOfImagesInMirror();
                        // The count includes the primary image. A count of 1 gives 0 and allows
                        // Destroy; 2 (one secondary left) gives 1 and shows the remote-images
                        // dialog; 0 gives -1 and is rejected the same way.
                        if ((count-1) == 0)
                        {
                        	result = true;
                        }
                        else
                        {
							result = false;
							finished = true;
							errorConfiguration = true;
                        	JNfxMessageBox.showErrorMessage( _getStringResource( "DESTROY_ERROR_REMOTE_IMAGES" ) , _getStringResource( "APPLICATION_TITLE" ) );
							JNfxLog.ERROR("Destroy not allowed because mirror still has remote images", "TestDestroy");
                    	}
					}
				}
			}
        }
        catch (Exception ex)
        {
        	JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
        	result = false;
		}
        return result;
	}


	/************************************************************************
	** Function  : TestSynchronize
	**
	** Input:
	**      remoteMirrorImage        Not Null
	**
	** Description: Just because it is okay to execute Synchronize on this
	**              object on doesn't necessarily mean it is appropriate
	**              to do so.  The reason for the function is to provide
	**              a more precise control on when to execute.
	**
	**              Therefore validity is tested as follows:
	**                  Retrieve parent subsystem of "remoteImage"
	**                  If the master subsystem is not managed -- return false
	**                  If the image is the primary image -- return false
	**                  If the image cannot be synchronized -- return false
	**                  If the mirror is not Active or Attention -- return false
	**                  return true
	**
	************************************************************************/
	public static boolean TestSynchronize(INaviObject obj)
	{
        // Assume all is NOT well.
        boolean result = false;
		boolean finished = false;
		try
		{
			// Pre-process input.
			MirrorImageWrapper remoteMirrorImage;
	
			boolean errorGeneric = false;
			boolean errorManagement = false;
			boolean errorConfiguration = false;
			boolean errorState = false;
			boolean errorFractured = false;
	
			// A null input is logged without a dialog and returns false, as is every failure
			// before the master-array check.
			if (null == obj)
			{
				errorGeneric = true;
				JNfxLog.ERROR("remoteMirrorImage is null", "TestSynchronize()");
			}
			else
			{
				remoteMirrorImage = new MirrorImageWrapper(obj);
				if (null == remoteMirrorImage)
				{
					errorGeneric = true;
					JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestSynchronize()");
				}
				else
				{
					//////////////////////////////////////////////////////
					// Validate that the primary Subsystem is known and //
					// can be managed.                                  //
					//////////////////////////////////////////////////////
					SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
					// The parent is reached through the image's parent mirror, so a null here
					// covers both a missing parent mirror and a mirror without a parent subsystem.
					if (null == parentSubsystem)
					{
						errorManagement = true;
						JNfxLog.ERROR("Unable to GetParentStorageSystemForMirrorImage()", "TestSynchronize()");
					}
					else
					{
						///////////////////////////////////
						// Validate that the Mirror is a //
						// valid remoteMirror object.    //
						///////////////////////////////////
						MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
						// Read again here because GetParentStorageSystemForMirrorImage returns
						// only the subsystem, and the mirror is needed for the primary-array
						// lookup and the state test.
						if (null == remoteMirror)
						{
							errorConfiguration = true;
							JNfxLog.ERROR("Unable to get parent Mirror for image", "TestSynchronize()");
						}
						else
						{
	
	
							///////////////////////////////////////////////////////
							// Validate that the Master Subsystem is known and   //
							// can be managed.                                   //
							///////////////////////////////////////////////////////
							SubsystemWrapper masterSubsystem =
								GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror);
							// Checks run in this order: primary array managed, image is secondary,
							// CanSynchronize, mirror state. Only the first check that fails shows
							// its dialog.
							if (null == masterSubsystem)
							{
								errorManagement = true;
								result = false;
								finished = true;
								JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
								JNfxLog.ERROR("Master array not managed", "TestSynchronize");
							}
							else
							{
	
								if (remoteMirrorImage.isMaster())
								{
									result = false;
									finished = true;
									JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
									JNfxLog.ERROR("Image is a Primary Image, not a secondary image", "TestSynchronize");
								}
								else
								{
									if ( false == remoteMirrorImage.CanSynchronize())
									{
										result = false;
										finished = true;
										JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_NOT_FRACTURED" ) , _getStringResource( "APPLICATION_TITLE" ) );
										JNfxLog.ERROR("Image condition is not Admin Fracture, Unknown or Waiting On Admin", "TestSynchronize");
									}
									else
									{
									
										////////////////////////////////
										// Test the final conditions. //
										////////////////////////////////
										// Mirror state 1 is Active, 2 is Attention
										int state = remoteMirror.GetStateAsInt();
										// Both Active (1) and Attention (2) allow Synchronize; any
										// other mirror state, such as 0, shows the wrong-state
										// dialog and returns false.
										if( 1 == state ||
											2 == state )
										{
											result = true;
										}
										else
										{
	                                        errorState = true;
	                                        result = false;
	                                        finished = true;
	                                        JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_WRONG_STATE" ), _getStringResource( "APPLICATION_TITLE" ) );
	                                        JNfxLog.ERROR("Mirror is not Active or Attention", "TestSynchronize");
										}
									}
								}
							}
						}
					}
				}
			}
		}
        catch (Exception ex)
        {
			JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
			result = false;
		}
        return result;
	}


	/************************************************************************
	** Function  : TestPromote
	**
	** Input:
	**      remoteMirrorImage        Not null.
	**
	** Description: Just because it is okay to execute Promote on this
	**              object on doesn't necessarily mean it is appropriate
	**              to do so.  The reason for the function is to provide
	**              a more precise control on when to execute.
	**
	**              Promote is always performed on the targetted secondary
	**              image itself.
	**
	**              Therefore validity is tested as follows:
	**					- disallow promoting a primary image
	**					- retrieve the array that hosts the image
	**					- allow only when the image is In-Sync or Consistent
	**
	************************************************************************/
	public static boolean TestPromote(INaviObject obj)
	{
        // Assume all is NOT well.
        boolean result = false;
		boolean finished = false;
		try
		{
			// Pre-process input.
			MirrorImageWrapper remoteMirrorImage;
	
			boolean errorGeneric = false;
			boolean errorManagement = false;
			boolean errorConfiguration = false;
	
			// A null object, a missing parent or a missing parent mirror is logged without a
			// dialog; the other rejections below also show a message box.
			if (null == obj)
			{
				errorGeneric = true;
				JNfxLog.ERROR("remoteMirrorImage is null", "TestPromote()");
			}
			else
			{
				remoteMirrorImage = new MirrorImageWrapper(obj);
				if (null == remoteMirrorImage)
				{
					errorGeneric = true;
					JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestPromote()");
				}
				else
				{
					//////////////////////////////////////////////////////
					// Validate that the parent subsystem is known and  //
					// can be managed.                                  //
					//////////////////////////////////////////////////////
					SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
					if (null == parentSubsystem)
					{
						errorManagement = true;
						JNfxLog.ERROR("GetParentStorageSystemForMirrorImage() is null", "TestPromote");
					}
					else
					{
						// if user attempts to promote a primary image,
						// notify them and return
						if (remoteMirrorImage.isMaster())
						{
							result = false;
							finished = true;
							JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
							JNfxLog.ERROR("Promote only allowed on secondary image, not primary", "TestPromote");
						}
						else
						{
							// verify that the array hosting the image is managed
							SubsystemWrapper remoteSubsystem =
								GetStorageSystemForMirrorImage(parentSubsystem, remoteMirrorImage);
							// remoteSubsystem is the array that hosts this secondary image, found
							// by the image's own WWN, not the array holding the primary image.
							if (null == remoteSubsystem)
							{
								result = false;
								finished = true;
								JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NO_PARENT_SUBSYSTEM" ) , _getStringResource( "APPLICATION_TITLE" ) );
								JNfxLog.ERROR("GetStorageSystemForMirrorImage returned null", "TestPromote");
							}
							else
							{
								////////////////////////////////////////////////////////////////
								// Validate that the target Mirror is a valid remoteMirror    //
								// Object.                                                    //
								////////////////////////////////////////////////////////////////
								MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
								if (null == remoteMirror)
								{
									errorConfiguration = true;
									JNfxLog.ERROR("GetParentMirror returned null", "TestPromote");
								}
								else
								{
									////////////////////////////////
									// Test the final conditions. //
									////////////////////////////////
									// Image state 1 is In-Sync, 2 is Consistent
									int imageState = remoteMirrorImage.GetImageState();

									// This call only selects which branch runs. Both branches
									// accept image state 1 or 2 and reject every other state with
									// the same dialog, so state 0, for example, gives false either
									// way. The call still queries the remote system's fibre
									// connections.
									if ( IsMasterSystemAccessibleRemoteSystem(parentSubsystem, remoteMirror, remoteSubsystem))
									{
										if(	(imageState != 1) &&
											(imageState != 2) )
										{
											result = false;
											finished = true;
											JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NOT_IN_SYNC_CONSISTENT" ) , _getStringResource( "APPLICATION_TITLE" ) );
											JNfxLog.ERROR("Promote not allowed when not In-sync and not Consistent and Primary is accessible ", "TestPromote");
										}
										else
										{
											result = true;
										}
									}
									else
									{
										if(	(imageState != 1) &&
											(imageState != 2) )
										{
											JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NOT_IN_SYNC_CONSISTENT" ) , _getStringResource( "APPLICATION_TITLE" ) );
											JNfxLog.ERROR("Promote not allowed when not In-sync and not Consistent and Primary is accessible ", "TestPromote");
											result = false;
											finished = true;
										}
										else
										{
											result = true;
										}
									}
								}
							}
						}
					}
				}
			}
		}
        catch (Exception ex)
        {
			JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
			result = false;
		}
        return result;
	}


	/************************************************************************
	** Function  : TestRemove
	**
	** Input
	**		remoteMirrorImage 		Object that we wish to remove.
	**									Not null.
	**
	** Returns    TRUE if feature is valid for execution
	**			  FALSE if feature is not valid for execution
	**
	** Description: Just because it is okay to execute Remove on this
	**              object on doesn't necessarily mean it is appropriate
	**              to do so.  The reason for the function is to provide
	**              a more precise control on when to execute.
	**
	**				A secondary mirror image must be in one of the following
	**				conditions before it can be removed
	**				-  Synchronized (and the primary array is managed)
	**				-  Administratively Fractured
	**
	************************************************************************/
	public static boolean TestRemove(INaviObject obj)
	{
		// Assume all is NOT well.
		boolean result = false;
		boolean finished = false;
		try
		{
			// Pre-process input.
			MirrorImageWrapper remoteMirrorImage;
	
			boolean errorGeneric = false;
			boolean errorManagement = false;
			boolean errorConfiguration = false;
			boolean errorState = false;
			boolean errorBadCondition = false;
	
			// A null object is logged without a dialog; result stays false from its initial value
			// on every silent path.
			if (null == obj)
			{
				errorGeneric = true;
				JNfxLog.ERROR("remoteMirrorImage is null", "TestRemove");
			}
			else
			{
				remoteMirrorImage = new MirrorImageWrapper(obj);
				if (null == remoteMirrorImage)
				{
					errorGeneric = true;
					JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestRemove");
				}
				else
				{
					//////////////////////////////////////////////////////
					// Validate that the parent subsystem is known and  //
					// can be managed.                                  //
					//////////////////////////////////////////////////////
					SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
					if (null == parentSubsystem)
					{
						errorManagement = true;
						JNfxLog.ERROR("GetParentStorageSystemForMirrorImage() returned null", "TestRemove");
					}
					else
					{

						// if user attempts to remove a primary image,
						// notify them and return
						if (remoteMirrorImage.isMaster())
						{
							// A primary image is rejected with a dialog, and result keeps its
							// initial false.
							finished = true;
							errorGeneric = true;
							JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
							JNfxLog.ERROR("Remove is only allowed on a Secondary Image", "TestRemove");
						}
						else
						{
							//////////////////////////////////////
							// IMAGE IS IN SYNCHRONIZED (state 1) //
							//////////////////////////////////////
							if (remoteMirrorImage.GetImageState() == 1)
							{
								// Reached only for an In-Sync image (state 1). Such an image needs
								// the primary array to be managed, or, if it is orphaned, the
								// array that holds the image itself.
								MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
								if (null == remoteMirror)
								{
									errorGeneric = true;
									JNfxLog.ERROR("GetParentMirror() returned null", "TestRemove");
								}
								else
								{
									if ( false == IsRemoteImageOrphaned(parentSubsystem, remoteMirror, remoteMirrorImage))
									{
										////////////////////////////////////
										// IMAGE IS NOT ORPHANED          //
										////////////////////////////////////

										// The primary array must be managed.
										SubsystemWrapper masterSubsystem =
											GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror);
										// The primary array is found by WWN among managed systems;
										// if it is not found, the in-sync image cannot be removed.
										if (null == masterSubsystem)
										{
											result = false;
											finished = true;
											JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
											JNfxLog.ERROR("Primary array not available", "TestRemove");
										}
										else
										{
											result = true;
										}
									}
									else
									{
										////////////////////////////////////
										// IMAGE IS ORPHANED              //
										////////////////////////////////////
										SubsystemWrapper ownerSubsystem =
                                            GetStorageSystemForMirrorImage(parentSubsystem,
                                            remoteMirrorImage);
										// For an orphaned image, the array that holds the image
										// itself, not the primary array, must be managed.
										if (null == ownerSubsystem)
										{
											result = false;
											finished = true;
											JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_OWNER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
											JNfxLog.ERROR("Primary array not available", "TestRemove");
										}
										else
										{
											result = true;
										}
									} // end else we're orphaned
								} // end else no null mirror
							} // end else we are in-sync
							// Image condition 3 is Admin Fracture
							else if (remoteMirrorImage.GetImageCondition() == 3)
							{
								// catch-all: Admin Fracture is always ok
								result = true;
							}
							else
							{
								// The image state is tested before the condition, so an In-Sync
								// image is never judged by its condition. For example, state 2
								// with condition 0 ends here and is rejected.
								result = false;
								finished = true;
								JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_UNSYNC_NOT_FRACTURED" ) , _getStringResource( "APPLICATION_TITLE" ) );
								JNfxLog.ERROR("Any image that is not In-Sync must be Admin Fractured to be removed", "TestRemove");
							}
						} // end else NOT primary image
					} // end else not no null parent
				} // end else not null image wrapper
			} // end else not null target
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
			result = false;
		}
		  return result;
	 }


	/************************************************************************
	** Function  : TestFracture
	**
	** Input:
	**      remoteMirrorImage        Not Null
	**
	** Description: Just because it is okay to execute Fracture on this
	**              object on doesn't necessarily mean it is appropriate
	**              to do so.  The reason for the function is to provide
	**              a more precise control on when to execute.  Fracture is
	**				only permitted on secondary images that are not already
	**				fractured, and the master array must be managed.
	**				
	************************************************************************/
	public static boolean TestFracture(INaviObject obj)
	{
		// Assume all is NOT well.
		boolean result = false;
		boolean finished = false;
		try
		{
			// Pre-process input.
			MirrorImageWrapper remoteMirrorImage;
	
			boolean errorGeneric = false;
			boolean errorManagement = false;
			boolean errorConfiguration = false;
			boolean errorState = false;
	
			if (null == obj)
			{
				errorGeneric = true;
				JNfxLog.ERROR("remoteMirrorImage is null", "TestFracture");
			}
			else
			{
				remoteMirrorImage = new MirrorImageWrapper(obj);
				if (null == remoteMirrorImage)
				{
					errorGeneric = true;
					JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestFracture");
				}
				else
				{
					//////////////////////////////////////////////////////
					// Validate that the parent subsystem is known and  //
					// can be managed.                                  //
					//////////////////////////////////////////////////////
					SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
					if (null == parentSubsystem)
					{
						errorManagement = true;
						JNfxLog.ERROR("Unable to GetParentStorageSystemForMirrorImage()", "TestFracture");
					}
					else
					{
						////////////////////////////////////////////////////////////////
						// Validate that the target Mirror is a valid remoteMirror    //
						// Object.                                                    //
						////////////////////////////////////////////////////////////////
						MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
						if (null == remoteMirror)
						{
							errorManagement = true;
							JNfxLog.ERROR("Unable to getParentMirror()", "TestFracture");
						}
						else
						{
							// The checks run in this order: primary array, then secondary only,
							// then CanFracture. An unmanaged primary array is therefore reported
							// even when the selected image is the primary.
							SubsystemWrapper masterSubsystem =
								GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror);
							if (null == masterSubsystem)
							{
								errorManagement = true;
								result = false;
								finished = true;
								JNfxMessageBox.showErrorMessage( _getStringResource( "FRACTURE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
								JNfxLog.ERROR("Fracture only allowed on Primary Storage array", "TestFracture");
							}
							// if user attempts to fracture a primary image,
							// notify them and return
							else if (remoteMirrorImage.isMaster())
							{
								finished = true;
								errorGeneric = true;
								JNfxMessageBox.showErrorMessage( _getStringResource( "FRACTURE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
								JNfxLog.ERROR("Fracture only allowed on Primary Storage array", "TestFracture");
							}
							// Image cannot already be fractured
							else if ( false == remoteMirrorImage.CanFracture())
							{
								// A false CanFracture leaves result at its initial false and shows
								// the already-fractured dialog.
								errorGeneric = true;
								JNfxMessageBox.showErrorMessage( _getStringResource( "FRACTURE_ERROR_ALREADY_FRACTURED" ) , _getStringResource( "APPLICATION_TITLE" ) );
								JNfxLog.ERROR("Fracture only allowed on Primary Storage array", "TestFracture");
							}
							else
							{
								result = true;
							}
						}
					}
				} // end not null object
			} // end not null passed in
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
			result = false;
		}
		return result;
	}
    
    
    ///////////////////////////////////////////////////////////////////////////////
    // Function:    TestCRMFromLuns
    //
    // Input:       obj             Not Null
    //
    // Returns:     int	            Enable, Hide or Disable
    //
    ///////////////////////////////////////////////////////////////////////////////
    public static int TestCRMFromLuns(INaviObject obj)
    {
        // Three outcomes. If the LUN's system lacks feature 7, the item is hidden with a dialog.
        // If it has the feature but fails _canMirrorLUN, the item is disabled. Otherwise it is
        // enabled. A null obj also takes the hidden branch and shows the same dialog.
        int result = RETURN_HIDE;

        try
        {
            if( true == _isSelectedBoundOnRMCapableSystem( obj))
            {
                // Lowered to disabled first, so that any later check that fails leaves the item
                // visible but greyed.
                result = RETURN_DISABLE;
                if( null != obj)
                {
                    // Passing true makes _canMirrorLUN show a dialog for whichever of its checks
                    // fails first, so no extra message is needed here.
                    LunWrapper lun1 = new LunWrapper( obj);
                    if( null != lun1)
                    {
                        // enable condition is when the common check also passes
                        if( true == _canMirrorLUN( lun1, true))
                        {
                            result = RETURN_ENABLE;
                        }
                    }
                }
            }
            else
            {
                JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_MIRRORVIEW_FEATURE_NOT_INSTALLED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                JNfxLog.ERROR("No Mirrorview Feature", "CreateRemoteMirror");
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = RETURN_HIDE;
        }

        return result;
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    // Function: PopulateAddRemoteSecondaryImageDialog
    //
    // Input:   (Mirror*)        pMirror
    //
    // Output:  (Vector)         pvectorData = (String, (StorageSystem*)[] )
    //
    // Description:
    //          Populate dialog to prompt for Remote Secondary Image.
    //
    ///////////////////////////////////////////////////////////////////////////
    public static void PopulateAddRemoteSecondaryImageDialog(MirrorWrapper pMirror, Vector pvectorData)
        			       throws NaviAPIException, Exception
    {
        // Appends exactly two elements after whatever the Vector already holds: the mirror name,
        // then the candidate array. The array element is null when the mirror has no parent
        // subsystem and empty when no system qualifies, so callers read by position.
        String sName = pMirror.getName();

        SubsystemWrapper parentSubsystem = null;
        SubsystemWrapper[] pSubsystems = null;

        // Populate remote system combo box
        parentSubsystem = pMirror.getParentSubsystem();
        if ( parentSubsystem != null )
        {
            pSubsystems =
            GetPossibleRemoteSubsystemsForMirror(parentSubsystem, pMirror);
        }

        pvectorData.ensureCapacity(2);
        pvectorData.addElement(sName);
        pvectorData.addElement(pSubsystems);
    }
    

    ///////////////////////////////////////////////////////////////////////////////
    // Function: GetPossibleRemoteSubsystemsForMirror
    //
    // Input:   (StorageSystem*)  pSubsystem
    //          (Mirror*)         pMirror
    //
    // Output:  (StorageSystem**) allPotentialParentSubsystems
    //
    // Description:
    //          Retrieve the list of potential remote arrays for this mirror
    //
    // Return Values: An allocated array of StorageSystem*, possibly empty
    //
    ///////////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper[]
        GetPossibleRemoteSubsystemsForMirror(SubsystemWrapper pSubsystem,
                                             MirrorWrapper pMirror)
					    throws NaviAPIException, Exception
    {
        // A candidate must pass four tests in order: listed as fibre-connected to the primary
        // array, found among managed subsystems, a usable connection with the primary array, and
        // RemoteSystemCanHostImageForMirror.
        SubsystemWrapper[] pPotentialParentSubsystems = null;
        // Candidates are read from the array holding the primary image, not from pSubsystem;
        // pSubsystem is only passed on to RemoteSystemCanHostImageForMirror, where it is used to
        // size the master LUN.
        SubsystemWrapper masterSubsystem = GetMasterStorageSystemForMirror(pSubsystem, pMirror);

        //////////////////////////////////////////////////
        // Retrieve the list of connected subsystems.   //
        //////////////////////////////////////////////////

        Vector vectorLogicalData = new Vector();

        // Without a resolvable primary array or its remote mirror feature, the loop is skipped and
        // an empty array, not null, is returned.
        if(( masterSubsystem != null) &&
           ( masterSubsystem.GetRMFeature() != null ))
        {
            // This routine returns an array so we iterate over the elements
            // and store compatible systems in a vector until we know the
            // size of the list.

            String[] arrayPossibleArrays = masterSubsystem.GetFibreConnectedArrayWWNs();
            if( arrayPossibleArrays != null )
            {
                SubsystemWrapper candidateSubsystem = null;
                boolean okay = false;

                // Check the buffer for candidate systems.
                for( int i = 0; i < arrayPossibleArrays.length; i++ )
                {
                    String sWWN = arrayPossibleArrays[i];
                    if( sWWN != null )
                    {
                        okay = false;
						// Each WWN triggers a full scan of top-level EV_Subsystem instances and a
						// property refresh on a match, so the cost grows with connected arrays
						// times managed arrays.
						candidateSubsystem =
                            ConvertArrayWWNtoSubsystem( sWWN );
						if(	( candidateSubsystem != null) &&
							( true == HasUsableConnection( masterSubsystem, candidateSubsystem )))
                        {
                            if( true == RemoteSystemCanHostImageForMirror(
                                        pSubsystem,
                                        candidateSubsystem,
                                        pMirror ))
                            {
                                okay = true;
                            }

                            // okay is reset for every WWN above, so a candidate accepted earlier
                            // never leaks its result into the next one.
                            if( okay == true )
                            {
                                vectorLogicalData.addElement( candidateSubsystem );
                            }
                        }
                    }
                }
            }
        }

        // Allocate the Array and find out how many elements it will contain.
        pPotentialParentSubsystems = 
            new SubsystemWrapper[vectorLogicalData.size()];

        // Store the Data in the Array
        Iterator it = vectorLogicalData.iterator();
        // Copying through the iterator keeps the order of GetFibreConnectedArrayWWNs in the
        // result; the array is sized exactly, so it holds no null slots.
        int i = 0;
        while( it.hasNext() )
        {
            SubsystemWrapper pData = (SubsystemWrapper) it.next();
            pPotentialParentSubsystems[i++] = pData;
        }
        return pPotentialParentSubsystems;
    }
    
    
    /////////////////////////////////////////////////////////////////////////////
    // Function: PopulateAddRemoteSecondaryImageDialogLun
    //
    // Input:   (StorageSystem*) pSubsystem
    //          (Mirror*)        pMirror
    //
    // Output:  (Vector)         pvectorData = (LunWrapper []*)
    //
    // Description:
    //          Computes the array of compatible Luns.
    //
    /////////////////////////////////////////////////////////////////////////////
    public static void PopulateAddRemoteSecondaryImageDialogLun(
        SubsystemWrapper  pSubsystem,
        MirrorWrapper     pMirror,
	    				          Vector            pvectorData ) 
					    throws NaviAPIException, Exception
    {
        // Retrieve the array of LUNs on the selected parent Subsystem.
        RMFeatureWrapper rmftrLocal = null;
        // Appends one element, the LUN array, only when the local feature exists and the lookup
        // returns non-null. Otherwise the Vector is left unchanged, so callers must check its size
        // before reading.
        rmftrLocal = pSubsystem.GetRMFeature();
        if( rmftrLocal != null )
        {
			// GetMasterLUNCapacityForMirror returns 0 when the master LUN is not found; that value
			// still passes this test and is used for the lookup.
			long rgMasterCapMBytes = GetMasterLUNCapacityForMirror(pSubsystem, pMirror);
			if (rgMasterCapMBytes > -1)
			{
                // Load the array of Luns.
				LunWrapper[] pLunArray = null;
				pLunArray =
					rmftrLocal.GetRemoteLUNsWithMasterSize(rgMasterCapMBytes);
				if (pLunArray != null)
				{
					pvectorData.ensureCapacity(1);
					pvectorData.addElement(pLunArray);
				}
            }
        }
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    // Function: PopulateAllocateWriteIntentLogDialog
    //
    // Input:   (StorageSystem*) pSubsystem
    //
    // Output:  (Vector)         vectorData = (RGWrapper[], RGWrapper[])
    //
    // Description:
    //          Retrieve the RAID groups that can hold the write intent log.
    //
    //////////////////////////////////////////////////////////////////////////////////
    public static void PopulateAllocateWriteIntentLogDialog(SubsystemWrapper pSubsystem, 
                                                     Vector vectorData) 
    throws NaviAPIException, Exception
    {
        // Always appends two elements: the results for arguments 1 and 2 of
        // GetPossibleWILRAIDGroups. Both are null when the system has no remote mirror feature, so
        // their positions stay fixed either way.
        RGWrapper[] pRaid1List = null;
        RGWrapper[] pRaid5List = null;
        
        RMFeatureWrapper pRMFeatureWrapper = pSubsystem.GetRMFeature();
        if( pRMFeatureWrapper != null )
        {
            pRaid1List = pRMFeatureWrapper.GetPossibleWILRAIDGroups( 1);
            pRaid5List = pRMFeatureWrapper.GetPossibleWILRAIDGroups( 2);
        }
        
        vectorData.ensureCapacity(2);
        vectorData.addElement(pRaid1List);
        vectorData.addElement(pRaid5List);
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Function: GetParentStorageSystemForLun
    //
    // Input:    (LunWrapper)  pLU
    //
    // Returns:  (StorageSystem*)   pSubsystem
    //
    // Description:
    //          Retrieve the Storage System for this Lun.
    //
    // Preconditions:
    //          pLU is not NULL
    //
    ////////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper GetParentStorageSystemForLun(LunWrapper pLU)
    			            throws NaviAPIException, Exception
    {
        // Takes the first EV_HasParentSubsystem associator and wraps it. An empty associator
        // result throws instead of returning null.
        SubsystemWrapper pSubsystem = null;
        
        CIMObject pCIM = pLU.getCIMObject();
        INaviObject[] pSubsystems = CIMAPI.NaviValuesToNaviObjects(
            pCIM.associators( "EV_HasParentSubsystem", "", null));
        pSubsystem = new SubsystemWrapper( pSubsystems[0]);

        return pSubsystem;
    }


    ////////////////////////////////////////////////////////////////////////////
    // Function: GetParentStorageSystemForMirror
    //
    // Input:    (Mirror*)  pMirror
    //
    // Returns:  (StorageSystem*)   pSubsystem
    //
    // Description:
    //          Retrieve the parent Storage System for this Mirror.
    //
    // Preconditions:
    //          pMirror is not NULL
    //
    ////////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper GetParentStorageSystemForMirror(MirrorWrapper pMirror)
                                    throws NaviAPIException, Exception
    {
        // The Test* methods treat a null from this call as an unmanaged primary system.
        return pMirror.getParentSubsystem();
    }
    
    
    ///////////////////////////////////////////////////////////////////////////////////////////
    // Function Name:  CanLunBeMirrored
    //  
    // Description:
    //     Check whether the LUN is on the list of LUNs available for mirroring.
    //
    // Returns:  
    //     boolean         true if LUN can be mirrored, false otherwise.
    //
    ///////////////////////////////////////////////////////////////////////////////////////////
    public static boolean CanLunBeMirrored(
        SubsystemWrapper  pSubsystem,
        			  LunWrapper        pLu,
        RMFeatureWrapper  pRMFeature)
    throws NaviAPIException, Exception
	{
		// Scans every LUN the feature reports as available (argument true), matching on CIM
		// instance name rather than WWN, and stops at the first match. A null feature answers
		// false without any query.
		boolean okay = false;
		if ( pRMFeature != null)
		{
			// "lunList" holds a list of the luns that are available for mirroring
			LunWrapper[] lunList = pRMFeature.GetAllAvailableLUNs(true);

			for ( int i = 0; !okay && i < lunList.length; i++)
			{
				// Compare on the instance name, which is the key of the lun.
				if( lunList[i].getCIMObject().getInstanceName().equals( 
						pLu.getCIMObject().getInstanceName()))
				{
					okay = true;
				}
			}
		}

		return okay;
	}
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Function: IsMirrorNameValid
    //
    // Input:	( String )	$szName
    //
    // Returns:	( boolean )	true when the trimmed name is not empty and
    //                      not longer than the maximum length
    //
    ////////////////////////////////////////////////////////////////////////////
    public static boolean IsMirrorNameValid( String szName  )
    {
        // The return value for the function
        boolean bIsMirrorNameValid = false;
        // Find out what the maximum Mirror Name length is
        int iMaxMirrorLength = GetMaxMirrorNameLength();
        // Trim the string for white space before insertion
        String szTrimmedMirrName = szName.trim();
        // Find the length of the string
        int iStrLength = szTrimmedMirrName.length();
        
        // Check for bounds errors
        if( (iStrLength > iMaxMirrorLength) || (iStrLength <= 0) )
        {
	   // Example with a maximum of 16: '  mirror1  ' trims to 7 characters and passes, '   ' trims
	   // to 0 and fails, and a 17-character name fails. A null name throws from trim, and a
	   // non-numeric maximum resource throws NumberFormatException from the lookup.
	   bIsMirrorNameValid = false;
	} else {
	   bIsMirrorNameValid = true;
	}
													
        return bIsMirrorNameValid;
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Function: IsMirrorDescriptionValid
    //
    // Input:	( String )	$szDescription
    //
    // Returns:	( boolean )	true when the trimmed description is not longer
    //                      than the maximum length
    //
    ////////////////////////////////////////////////////////////////////////////
    public static boolean IsMirrorDescriptionValid( String szDescription  )
    {
        // The return value of the function
        boolean bIsDescriptionValid = false;
        // Find out the maximum length of the Mirror Description
        int iMaxDescrLength = GetMaxMirrorDescriptionLength();
        // Find the length of the new description
        int iStrLength = szDescription.trim().length();
        
        // Check for bounds errors
        if( iStrLength > iMaxDescrLength )
        {
	   // Unlike names, an empty or all-blank description is valid. With a maximum of 256, for
	   // example, a 300-character description fails and '' passes; spaces at either end do not
	   // count toward the length.
	   bIsDescriptionValid = false;
	} else {
	   bIsDescriptionValid = true;
	}
     							
        return bIsDescriptionValid;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Function: IsRequiredImagesValid
    //
    // Input:	( RMFeatureWrapper )	pRMFeature
    //			( int )					iRequiredImages
    //
    // Returns:	( boolean )	true for the "all" value or a count between 0 and
    //                      the maximum remote images per mirror
    //
    /////////////////////////////////////////////////////////////////////////////
    public static boolean IsRequiredImagesValid( RMFeatureWrapper pRMFeature,
                                                 int iRequiredImages           ) 
					    throws NaviAPIException, Exception
    {
        // The return value of the function
        boolean bIsRequiredImagesValid = false;
        // Get the maximum allowable images value
	int iRequired_Imgs_All_Value = MirrorViewUtility.GetRequiredImagesAllValue();
        
        // See if we are dealing with an all value for images
	if( iRequiredImages == iRequired_Imgs_All_Value )
	{
	   // The all value is accepted before any range test, so it passes even when it is negative or
	   // above MaxRemoteImagesPerMirror, and the feature is not queried.
	   bIsRequiredImagesValid = true;
	}
	// See if there are too many remote images
	else if( iRequiredImages > pRMFeature.MaxRemoteImagesPerMirror() )
	{
	   // Example with a maximum of 1: 0 and 1 pass, 2 fails here, and -1 fails below unless it
	   // equals the all value. A null feature throws here, but only for values other than the all
	   // value.
	   bIsRequiredImagesValid = false;
	}
	else if( iRequiredImages < 0 )
	{
	   bIsRequiredImagesValid = false;
	}	
	else
	{
	   bIsRequiredImagesValid = true;
	}
	
        return bIsRequiredImagesValid;
    }
    

    ///////////////////////////////////////////////////////////////////////////////
    // Function: IsQuiesceValid
    //
    // Input:       $szQuiesceTime
    //              $bQuiesceAllowInfinity
    //
    // Returns:     ( boolean ) 
    //
    // Description:
    //          Used for ensuring that the Quiesce Time Entered by the user is valid
    //
    ///////////////////////////////////////////////////////////////////////////////
    public static boolean IsQuiesceValid( String szQuiesceTime, boolean bQuiesceAllowInfinity  )
    {
        // The return value of the function
        boolean bIsQuiesceValid = false;
        // The value to determine if the quiesce time is disabled
       	int disabledQuiesceValue = _getIntResource( "IDS_QUIESCE_DISABLED_VALUE" );

        // The disabled value is parsed outside this try, so a non-numeric resource throws to the
        // caller. A NumberFormatException from the user text or from the maximum resource is
        // caught and yields false.
        try
        {
            // An empty string is invalid. A null string throws NullPointerException, which the
            // catch below does not handle.
            if ( szQuiesceTime.length() > 0 )
            {
                // Convert the string into an integer since it is a number
                int iConvertedQuiesceTime = Integer.parseInt( szQuiesceTime );

                // Example with allowInfinity false and a resource maximum of 3600: the disabled
                // value passes, '9' fails, '10' and '3600' pass, and '3601' and ' 10' fail, the
                // last because parseInt rejects the space.
                if ( iConvertedQuiesceTime == disabledQuiesceValue )
                {
                    bIsQuiesceValid = true;
                }
                else if ( iConvertedQuiesceTime >= 10 &&
                          iConvertedQuiesceTime <= MirrorViewUtility.GetMaxQuiesceValue( bQuiesceAllowInfinity ))
                {
                    bIsQuiesceValid = true;
                }
            }
        }
        catch ( java.lang.NumberFormatException nfe )
        {
            bIsQuiesceValid = false;
        }

        // return true or false
        return bIsQuiesceValid;
    }
    
    
    ///////////////////////////////////////////////////////////////////////////////
    // Function: GetMaxMirrorNameLength
    //
    // Description:
    //          Used to find out what the maximum length of a
    //          mirror name can be
    //
    ///////////////////////////////////////////////////////////////////////////////
    public static int GetMaxMirrorNameLength()
    {
    	// Read and parsed on every call through a new resource manager, so the limit is never
    	// cached and a resource change is seen at once.
    	return _getIntResource( "ID_MAX_MIRROR_NAME_LENGTH" );
    }
    
    /////////////////////////////////////////////////////////////////////////////
    // Function: GetMaxMirrorDescriptionLength
    //
    // Description:
    //          Used to find out what the maximum length of the
    //      description of the mirror can be
    //
    /////////////////////////////////////////////////////////////////////////////
    public static int GetMaxMirrorDescriptionLength()
    {
    	return _getIntResource( "ID_MAX_MIRROR_DESCRIPTION_LENGTH" );
    }

    
    /////////////////////////////////////////////////////////////////////////////
    // Function: _getIntResource
    //
    // Description: 
    //          Helper function for static class to retrieve an integer string
    //          resource from the "MirrorViewUtility" resources and parse it.
    //
    // Parameters:
    //          String sLookupResource - the string resource lookup id for the numeric value
    //
    /////////////////////////////////////////////////////////////////////////////
    private static int _getIntResource( String sLookupResource )
    {
    	// Builds a new JNfxResourceManager for every lookup. Integer.parseInt throws
    	// NumberFormatException for text that is not a plain decimal int, and callers let that
    	// propagate except inside IsQuiesceValid's try.
    	return Integer.parseInt( 
    					new JNfxResourceManager("MirrorViewUtility").getString( sLookupResource ));
    }
    
    
    /////////////////////////////////////////////////////////////////////////////
    // Function: _getStringResource
    //
    // Description: 
    //          Helper function for static class to retrieve a string
    //          resource from the "MirrorViewUtility" resources.
    //
    // Parameters:
    //          String sLookupResource - the string resource lookup id
    //
    /////////////////////////////////////////////////////////////////////////////
    private static String _getStringResource( String sLookupResource )
    {
    	// Supplies both dialog text and dialog titles; every message box in this class pairs a
    	// message key with APPLICATION_TITLE.
    	return 
    		new JNfxResourceManager("MirrorViewUtility").getString( sLookupResource );
    }

    
    ///////////////////////////////////////////////////////////////////////////////
    // Function: GetMaxQuiesceValue
    //
    // Input:       $bQuiesceAllowInfinity
    //
    // Returns:     ( int ) the maximum value
    //
    // Description:
    //          Used for finding out what the real limit of the quiesce value is
    //
    ///////////////////////////////////////////////////////////////////////////////
    public static int GetMaxQuiesceValue( boolean bQuiesceAllowInfinity  )
    {
    	// The return value of the function
    	int iMaxQuiesceValue = 0;

		// With infinity allowed the cap is Integer.MAX_VALUE, so in IsQuiesceValid any value from
		// 10 up that parseInt accepts passes, and larger text fails parsing instead.
		if( bQuiesceAllowInfinity == true )
		{
			iMaxQuiesceValue = Integer.MAX_VALUE;
		}
		else
		{
			iMaxQuiesceValue =
				_getIntResource( "IDS_MAX_QUIESCE_VALUE" );
		}

    	return iMaxQuiesceValue;
    }


    ///////////////////////////////////////////////////////////////////////////////
    // Function: GetRequiredImagesAllValue
    //
    // Returns:     (int)
    //
    // Description:
    //          Retrieve the "Require ALL Mirrors" Value.
    //
    ///////////////////////////////////////////////////////////////////////////////
    public static int GetRequiredImagesAllValue( )
    {
        // The return value of the function
        int iRequiredImagesAllValue = _getIntResource( "IDS_REQUIRED_IMAGES_ALL_VALUE" );
		
    	// IsRequiredImagesValid compares this value for equality before its range tests.
    	return iRequiredImagesAllValue;
    }
    
    
    /////////////////////////////////////////////////////////////////////////////////////
    //
    // Function Name:  ConvertArrayWWNtoSubsystem
    //  
    // Description:
    //     Find the managed EV_Subsystem with the given WWN and refresh its properties.
    //
    // Returns:  
    //     null                if the given WWN is not found
    //     subsystem object    the refreshed subsystem otherwise
    //
    /////////////////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper ConvertArrayWWNtoSubsystem( String sEvSubsystemWWN) 
				      throws NaviAPIException, Exception
    {
        // Returns the first instance whose WWN equals the argument exactly, case included, and
        // refreshes only that one. A null list of instances yields null; a null WWN throws from
        // equals.
        SubsystemWrapper rc = null;

		INaviObject[] lItemArray =
				TopLevelObjectManager.getInstance().getTopLevelObjectInstances(
                    "EV_Subsystem");

		// valid list
		if ( lItemArray != null )
		{
			// get the correct item out (from the larger list) and populate
			int iterator = 0;
			// Every instance before the match is wrapped and its GetWWN called, so a late match
			// costs one call per earlier system.
			while (( null == rc) && ( iterator < lItemArray.length )) 
			{
				SubsystemWrapper loopSubsystem =
                    new SubsystemWrapper( lItemArray[iterator]);

				if ( sEvSubsystemWWN.equals( loopSubsystem.GetWWN()))
				{
					// A null property list refreshes the whole object, so later reads through the
					// returned wrapper see refreshed values.
					loopSubsystem.refreshProperties(null);
					rc = loopSubsystem;
				}
				iterator++;
			}
		}
        return rc;
     }


    /////////////////////////////////////////////////////////////////////////////
    // Function Name: HasUsableConnection
    //
    // Description:
    //		   Retrieve the explicit connections from each system and determine
    //		   whether both sides are connected on the same SP.  Systems that
    //		   do not use explicit connections are always considered usable.
    //
    ////////////////////////////////////////////////////////////////////
    public static boolean HasUsableConnection(SubsystemWrapper pLocalSubsystem, SubsystemWrapper pRemoteSubsystem )
    	            throws NaviAPIException, Exception
    {
        // False when either system is null, since the block below then never runs.
        boolean bRc = false;

  		if( (pLocalSubsystem != null) &&
			(pRemoteSubsystem != null))
		{
    		// A system without a remote mirror feature keeps state 0 and its explicit flag true.
    		// It therefore sets no SP and cannot make the result true on its own.
    		boolean bLocalExplicitlyConnected = true;
    		int iLocalConnectionState = 0;
    		RMFeatureWrapper pLocalRMFeatureWrapper = pLocalSubsystem.GetRMFeature();
    		if( pLocalRMFeatureWrapper != null)
    		{
    			if( false == pLocalRMFeatureWrapper.IsExplicitConnectionUsed())
    			{
    				// A side that does not use explicit connections counts as connected on both
    				// SPs. Through the test at the end, it also makes the result true whatever the
    				// other side reports.
    				iLocalConnectionState = 3;
    				bLocalExplicitlyConnected = false;
    			}
    			else
    			{
    				// The local state is read for the remote system's WWN, and below the remote
    				// state is read for the local WWN, so each side reports its own view of the
    				// other.
    				iLocalConnectionState = pLocalRMFeatureWrapper.GetRemoteMirrorConnectionState( pRemoteSubsystem.GetWWN());
    			}
			}

    		boolean bRemoteExplicitlyConnected = true;
    		RMFeatureWrapper pRemoteRMFeatureWrapper = pRemoteSubsystem.GetRMFeature();
    		int iRemoteConnectionState = 0;
    		if( pRemoteRMFeatureWrapper != null)
    		{
    			if( false == pRemoteRMFeatureWrapper.IsExplicitConnectionUsed())
    			{
    				iRemoteConnectionState = 3;
    				bRemoteExplicitlyConnected = false;
    			}
    			else
    			{
    				iRemoteConnectionState = pRemoteRMFeatureWrapper.GetRemoteMirrorConnectionState( pLocalSubsystem.GetWWN());
    			}
			}

			boolean localSPA = false;
			boolean localSPB = false;
			boolean remoteSPA = false;
			boolean remoteSPB = false;

			// State 1 covers SP A, state 2 covers SP B, state 3 covers both.
			switch( iLocalConnectionState )
			{
				case 1:
				{
					localSPA = true;
				}
				break;
				case 2:
				{
					localSPB = true;
				}
				break;
				case 3:
				{
					localSPA = true;
					localSPB = true;
				}
				break;
				default:
				break;
			}

			switch( iRemoteConnectionState )
			{
				case 1:
				{
					remoteSPA = true;
				}
				break;
				case 2:
				{
					remoteSPB = true;
				}
				break;
				case 3:
				{
					remoteSPA = true;
					remoteSPB = true;
				}
				break;
				default:
				break;
			}

			// same behavior regardless of the connnection state for A or B sp
			if( ( localSPA && remoteSPA ) ||
			    ( localSPB && remoteSPB ) )
			{
	    		// Example: local state 1 (SP A) with remote state 2 (SP B) shares no SP and stays
	    		// false; local 3 with remote 2 matches on SP B and is true; local 0 with remote 3
	    		// is false.
	    		bRc = true;
			}

			if( !bLocalExplicitlyConnected || !bRemoteExplicitlyConnected )
			{
				bRc = true;
			}
		}

		return bRc;
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Function Name: RemoteSystemCanHostImageForMirror
    //
    // Description:
    //     Tell if the remote system can host a remote image.  It cannot when it already hosts
    //     a secondary image of the mirror; otherwise it needs available luns that match the
    //     size of the master lun.
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public static boolean RemoteSystemCanHostImageForMirror(
        SubsystemWrapper pLocalSubsystem,
        SubsystemWrapper pRemoteSubsystem,
        MirrorWrapper pRemoteMirror)
    	            throws NaviAPIException, Exception
    {
        // False when any secondary image of the mirror already sits on the remote system (compared
        // by WWN, primary excluded), or when the remote feature offers no LUN of the master LUN's
        // capacity.
        boolean systemAlreadyHasImage = false;
        boolean remoteSystemCanContainImage = false;

        String remoteStorageSystemWWN = pRemoteSubsystem.GetWWN();

        // see if the remote storage system is already being used by this mirror
        MirrorImageWrapper[] allImages = pRemoteMirror.getMirrorImageArray();
        for( int i = 0; !systemAlreadyHasImage && i < allImages.length; i++)
        {
            // The primary image is skipped, so the array holding the primary image can still
            // qualify if it has a LUN of matching capacity.
            if( false == allImages[i].isMaster() && allImages[i].getWWN().equals( remoteStorageSystemWWN))
            {
                systemAlreadyHasImage = true;
            }
        }

        // this system does not have an image yet
        if ( false == systemAlreadyHasImage )
        {
            // Capacity is 0 when the master LUN cannot be resolved, and the lookup below still
            // runs with that value.
            long rgMasterCapMBytes = GetMasterLUNCapacityForMirror( pLocalSubsystem, pRemoteMirror);
            RMFeatureWrapper pRMFeatureWrapper = pRemoteSubsystem.GetRMFeature();
            if( pRMFeatureWrapper != null)
            {
                LunWrapper[] allRemoteLUNs = pRMFeatureWrapper.GetRemoteLUNsWithMasterSize(rgMasterCapMBytes);
                // A null or empty result both mean there is no LUN to host the image.
                if( allRemoteLUNs != null && allRemoteLUNs.length > 0)
                {
                    remoteSystemCanContainImage = true;
                }
            }
        }

        boolean bRc = false;
        if ( !systemAlreadyHasImage && remoteSystemCanContainImage)
        {
            bRc = true;
        }

        return bRc;
    }


    //////////////////////////////////////////////////////////////////////////
    // Function Name: GetMasterLUNCapacityForMirror
    //
    // Description:
    //		Retrieve the Capacity of the LUN that is the basis for this mirror.
    //
    // Arguments 
    //      pLocalSubsystem storage system to retrieve master lun from
    //      pRemoteMirror containing target mirror
    //
    // Returns
    //		The capacity of the master LUN or 0 if it is not found.
    //
    //////////////////////////////////////////////////////////////////////////
    public static long 
        GetMasterLUNCapacityForMirror(SubsystemWrapper pLocalSubsystem,
                                      MirrorWrapper pRemoteMirror)
    		   throws NaviAPIException, Exception
    {
        long nMasterCapacity = 0;

        GetMasterStorageSystemForMirror( pLocalSubsystem, pRemoteMirror );
        // The master LUN is the first LUN WWN of the primary image, looked up on the array that
        // holds that image; if it is not found, the capacity stays 0.
        LunWrapper pLunMaster = GetMasterLUNForMirror(pLocalSubsystem, pRemoteMirror);
        if(pLunMaster != null)
        {
            nMasterCapacity = pLunMaster.getCapacity();
        }

        return nMasterCapacity;
    }
    
    
    //////////////////////////////////////////////////////////////////////
    // Function Name: MirrorHasMaxImages
    //
    // Description:
    //		Returns true when no more remote images can be added to the mirror.
    //
    //////////////////////////////////////////////////////////////////////
    public static boolean 
        MirrorHasMaxImages(SubsystemWrapper pLocalSubsystem,
                           MirrorWrapper pRemoteMirror)
    				throws NaviAPIException, Exception
    {
        // Only canAddRemoteImage decides the answer; pLocalSubsystem is not read.
        boolean bRc = true;

        if ( true == pRemoteMirror.canAddRemoteImage())
        {
            bRc = false;
    	}

        return bRc;
    }


    public static LunWrapper 
        GetMasterLUNForMirror(SubsystemWrapper pSubsystem,
                              MirrorWrapper pMirror)
        throws NaviAPIException, Exception
    {
        // Resolves the primary array by WWN, then looks up index 0 of the primary image's LUN WWNs
        // there. An image with several LUNs contributes only its first, and a missing image or
        // array gives null.
        LunWrapper rc = null;
        SubsystemWrapper masterSubsystem =
            GetMasterStorageSystemForMirror(pSubsystem, pMirror);
        MirrorImageWrapper pMasterImage = pMirror.getMasterImage();
        if(( pMasterImage != null ) && ( null != masterSubsystem))
        {
            rc = masterSubsystem.GetLunByWWN( pMasterImage.getLUNWWNAt(0));
        }

        return rc;
    }


    public static SubsystemWrapper
        GetMasterStorageSystemForMirror(SubsystemWrapper pSubsystem,
                                        MirrorWrapper pMirror)
    				throws NaviAPIException, Exception
    {
        // The answer depends only on the primary image's WWN. A null master image throws from
        // getWWN in the helper.
        return GetStorageSystemForMirrorImage( pSubsystem, pMirror.getMasterImage() );
    }


    public static SubsystemWrapper GetStorageSystemForMirrorImage(SubsystemWrapper pSubsystem,
                                                          MirrorImageWrapper pImage)
    			              throws NaviAPIException, Exception
    {
        // Scans all top-level EV_Subsystem instances; null when the image's array is not managed.
        return ConvertArrayWWNtoSubsystem( pImage.getWWN() );
    }


    public static MirrorWrapper GetMasterRemoteMirrorInstance(SubsystemWrapper pSubsystem,
                                                              MirrorWrapper pMirror)
                    throws NaviAPIException, Exception
    {
        // Finds the same mirror, by mirror WWN, as the primary array's feature sees it. Null when
        // the primary array, its feature or the mirror is missing.
        MirrorWrapper rc = null;
        String sMirrorWWN = pMirror.getWWN();
        SubsystemWrapper masterSubsystem = GetMasterStorageSystemForMirror(pSubsystem, pMirror);
        if( masterSubsystem != null)
        {
            RMFeatureWrapper pRMFeature = masterSubsystem.GetRMFeature();
            if( pRMFeature != null)
            {
                rc = pRMFeature.GetRemoteMirrorByWWN( sMirrorWWN);
            }
        }
        return rc;
    }


    // Returns the RAID type of the first LUN in the RAID group, -1 when it has no LUNs.
    public static int GetRAIDType(RGWrapper pRaidGroup)
                    throws NaviAPIException, Exception
    {
        // Example: a group reporting 0 LUNs returns -1 without fetching the LUN array; a group
        // with LUNs returns its first LUN's type.
        int iRaidType = -1;
        if( pRaidGroup.GetNumberOfLUNs() != 0)
        {
            LunWrapper[] pLuns = pRaidGroup.GetLunArray();
            if( pLuns != null)
            {
                iRaidType = pLuns[0].GetRAIDType();
            }
        }
        return iRaidType;
    }


    public static SubsystemWrapper GetParentStorageSystemForMirrorImage(MirrorImageWrapper pImage)
                    throws NaviAPIException, Exception
    {
        // Goes from the image to its parent mirror and then to that mirror's parent subsystem;
        // null when the image has no parent mirror.
        SubsystemWrapper rc = null;
        MirrorWrapper pMirror = pImage.GetParentMirror();
        if( pMirror != null)
        {
            rc = pMirror.getParentSubsystem();
        }
        return rc;
    }


    public static MirrorImageWrapper GetMasterMirrorImageInstance(SubsystemWrapper pSubsystem,
                                                                  MirrorWrapper pMirror,
                                                                  MirrorImageWrapper pImage)
                    throws NaviAPIException, Exception
    {
        // Locates the copy of pImage held by the primary array, first by mirror WWN and then by
        // image WWN. Null when the primary array is not managed.
        MirrorImageWrapper rc = null;
        SubsystemWrapper masterSubsystem = GetMasterStorageSystemForMirror(pSubsystem, pMirror);
        if( masterSubsystem != null)
        {
            rc = GetMirrorImageInstanceOnSystem( masterSubsystem, pSubsystem, pMirror, pImage);
        }
        return rc;
    }


    /////////////////////////////////////////////////////////////////////////////
    // Function Name: IsMasterSystemAccessibleRemoteSystem
    //
    // Description:
    //		Returns true when the master image array is fibre connected to the
    //		remote system over a usable connection.
    //
    /////////////////////////////////////////////////////////////////////////////
    public static boolean IsMasterSystemAccessibleRemoteSystem(SubsystemWrapper pLocalSubsystem,
                                                               MirrorWrapper pMirror,
                                                               SubsystemWrapper pRemoteSubsystem)
                    throws NaviAPIException, Exception
    {
        // True only when the primary image's WWN appears in the remote system's fibre-connected
        // list and HasUsableConnection holds between the remote system and pLocalSubsystem. The
        // second party of that test is pLocalSubsystem, not the primary array.
        boolean bRc = false;
        String sMasterWWN = pMirror.GetMasterImageWWN();
        if( pRemoteSubsystem.GetRMFeature() != null)
        {
            String[] arrayConnectedWWNs = pRemoteSubsystem.GetFibreConnectedArrayWWNs();
            if( arrayConnectedWWNs != null)
            {
                for( int i = 0; i < arrayConnectedWWNs.length; i++)
                {
                    String sWWN = arrayConnectedWWNs[i];
                    if( sWWN != null && sWWN.equals( sMasterWWN) && HasUsableConnection( pRemoteSubsystem, pLocalSubsystem))
                    {
                        // Returns at the first WWN that matches and has a usable connection; a
                        // match without one keeps scanning later entries.
                        return true;
                    }
                }
                return bRc;
            }
        }
        return bRc;
    }


    public static int GetImageState(MirrorImageWrapper pImage)
                    throws NaviAPIException, Exception
    {
        return pImage.GetImageState();
    }


    public static MirrorImageWrapper GetMirrorImageInstanceOnSystem(SubsystemWrapper pTargetSubsystem,
                                                                    SubsystemWrapper pSubsystem,
                                                                    MirrorWrapper pMirror,
                                                                    MirrorImageWrapper pImage)
                    throws NaviAPIException, Exception
    {
        // Two WWN lookups on the target system's feature: first the mirror, then the image inside
        // it. Null when the feature or the mirror is missing.
        MirrorImageWrapper rc = null;
        String sMirrorWWN = pMirror.getWWN();
        String sImageWWN = pImage.getWWN();
        RMFeatureWrapper pRMFeature = pTargetSubsystem.GetRMFeature();
        if( pRMFeature != null)
        {
            MirrorWrapper pTargetMirror = pRMFeature.GetRemoteMirrorByWWN( sMirrorWWN);
            if( pTargetMirror != null)
            {
                rc = pTargetMirror.GetImageByWWN( sImageWWN);
            }
        }
        return rc;
    }


    public static boolean IsRemoteImageOrphaned(SubsystemWrapper pSubsystem,
                                                MirrorWrapper pMirror,
                                                MirrorImageWrapper pImage)
                    throws NaviAPIException, Exception
    {
        return false;
    }


    public static void RemoveRMDriverForImageLUNs(SubsystemWrapper pSubsystem,
                                                  MirrorImageWrapper pImage,
                                                  SubsystemWrapper pTargetSubsystem)
                    throws NaviAPIException, Exception
    {
        // Calls RemoveRMDriverFromLUN for each LUN WWN of the image, in order. An exception from
        // one call stops the rest and propagates. Nothing happens when the target has no feature
        // or the image lists no WWNs.
        RMFeatureWrapper pRMFeature = pTargetSubsystem.GetRMFeature();
        if( pRMFeature != null)
        {
            String[] arrayLunWWNs = pImage.GetLUNWWNs();
            if( arrayLunWWNs != null)
            {
                for( int i = 0; i < arrayLunWWNs.length; i++)
                {
                    pRMFeature.RemoveRMDriverFromLUN( arrayLunWWNs[i]);
                }
            }
        }
    }


    public static LunWrapper GetAutoSelectRemoteImageLUN(SubsystemWrapper pLocalSubsystem,
                                                         LunWrapper pLun,
                                                         SubsystemWrapper pRemoteSubsystem)
                    throws NaviAPIException, Exception
    {
        // Any null argument returns null without a query. Only pLun's capacity, RAID type, RAID
        // group ID and LUN number reach the remote feature's selection.
        LunWrapper rc = null;
        if( pLocalSubsystem != null && pLun != null && pRemoteSubsystem != null)
        {
            RMFeatureWrapper pRMFeature = pRemoteSubsystem.GetRMFeature();
            if( pRMFeature != null)
            {
                long capacity = pLun.getCapacity();
                int lunNumber = pLun.getLUNNumber();
                rc = pRMFeature.GetAutoSelectRemoteLUN( capacity, pLun.GetRAIDType(), pLun.GetRAIDGroupID(),
                        lunNumber);
            }
        }
        return rc;
    }


    /////////////////////////////////////////////////////////////////////////////
    // Function Name: GetConnectedStorageSystemsWhichSupportRM
    //
    // Output:  (Vector)  vectorData = (SubsystemWrapper[]), null when none found
    //
    /////////////////////////////////////////////////////////////////////////////
    public static boolean GetConnectedStorageSystemsWhichSupportRM(SubsystemWrapper pSubsystem, Vector vectorData)
                    throws NaviAPIException, Exception
    {
        // Appends exactly one element, an array of qualifying systems or null when none qualify,
        // and returns true in every case that does not throw.
        Vector vectorConnected = new Vector(1);
        RMFeatureWrapper pRMFeature = pSubsystem.GetRMFeature();
        if( pRMFeature != null)
        {
            String[] arrayWWNs;
            // With explicit connections, the feature's list of mirror-enabled arrays is the
            // source; otherwise every fibre-connected array is a candidate.
            if( pRMFeature.IsExplicitConnectionUsed())
            {
                arrayWWNs = pRMFeature.GetListOfMirrorEnabledArrayWWNs();
            }
            else
            {
                arrayWWNs = pSubsystem.GetFibreConnectedArrayWWNs();
            }
            if( arrayWWNs != null)
            {
                for( int i = 0; i < arrayWWNs.length; i++)
                {
                    String sWWN = arrayWWNs[i];
                    if( sWWN != null)
                    {
                        SubsystemWrapper candidateSubsystem = ConvertArrayWWNtoSubsystem( sWWN);
                        // A candidate must be managed, carry the remote mirror feature and pass
                        // HasUsableConnection with pSubsystem.
                        if( candidateSubsystem != null && candidateSubsystem.GetRMFeature() != null
                                && HasUsableConnection( pSubsystem, candidateSubsystem))
                        {
                            vectorConnected.addElement( candidateSubsystem);
                        }
                    }
                }
            }
        }
        int size = vectorConnected.size();
        SubsystemWrapper[] pSubsystems = null;
        if( size > 0)
        {
            pSubsystems = new SubsystemWrapper[size];
        }
        // When no system qualified the iterator is empty, so the null array is never indexed.
        int i = 0;
        Iterator it = vectorConnected.iterator();
        while( it.hasNext())
        {
            pSubsystems[i++] = (SubsystemWrapper) it.next();
        }
        vectorData.ensureCapacity(1);
        vectorData.addElement( pSubsystems);
        return true;
    }


    public static boolean SystemHasRGForLUNClone(SubsystemWrapper pTargetSubsystem,
                                                 SubsystemWrapper pSourceSubsystem,
                                                 LunWrapper pLun)
                    throws NaviAPIException, Exception
    {
        // Reads feature 1's RAID group count first, so a system without groups skips the
        // associator query. Returns true at the first group that _rgCanSupportClone accepts.
        boolean bRc = false;
        // Feature 1 holds the RAID groups
        INaviObject pFeature = pTargetSubsystem.GetFeatureById(1);
        if( pFeature != null && pFeature.getPropertyByName("NumberOfRAIDGroups").getValue().getAsInt() > 0)
        {
            INaviObject[] pRaidGroups = CIMAPI.NaviValuesToNaviObjects( pFeature.associators("EV_HasRAIDGroup", "EV_RAIDGroup",
                    null));
            if( pRaidGroups != null)
            {
                // info can be null if GetLUNCloneInfo failed. The non-enhanced-bind check then
                // rejects every group, and the enhanced-bind check's null dereference is caught
                // and also rejects.
                LunCloneInfo info = GetLUNCloneInfo( pLun);
                for( int i = 0; i < pRaidGroups.length; i++)
                {
                    if( _rgCanSupportClone( pTargetSubsystem, pRaidGroups[i], pSourceSubsystem, info))
                    {
                        return true;
                    }
                }
                return bRc;
            }
        }
        return bRc;
    }


    private static boolean _rgCanSupportClone(SubsystemWrapper pTargetSubsystem, INaviObject pRaidGroup,
                                              SubsystemWrapper pSourceSubsystem, LunCloneInfo info)
                    throws NaviAPIException, Exception
    {
        // Enhanced bind on either side selects the looser check, which ignores RAID type and disk
        // count. Only when neither system supports it must the type and disk count also match.
        boolean bSourceEnhancedBind = pSourceSubsystem.IsEnhancedBindSupported();
        boolean bTargetEnhancedBind = pTargetSubsystem.IsEnhancedBindSupported();
        boolean bRc;
        if( !bSourceEnhancedBind && !bTargetEnhancedBind)
        {
            bRc = _rgCanSupportCloneNoEB( pTargetSubsystem, pRaidGroup, pSourceSubsystem, info);
        }
        else
        {
            bRc = _rgCanSupportCloneEB( pTargetSubsystem, pRaidGroup, pSourceSubsystem, info);
        }
        return bRc;
    }


    private static boolean _rgCanSupportCloneNoEB(SubsystemWrapper pTargetSubsystem, INaviObject pRaidGroup,
                                                  SubsystemWrapper pSourceSubsystem, LunCloneInfo info)
    {
        // Three tests must all pass: RAID type support, equal disk count, and capacity. For an
        // unbound group the LegalRAIDTypes mask is used and iRaidType stays 0 for the capacity
        // query; for a bound group, the RAIDType value itself is passed as the mask.
        boolean bRc = false;
        try
        {
            if( info != null)
            {
                int iRaidType = pRaidGroup.getPropertyByName("RAIDType").getValue().getAsInt();
                boolean bTypeSupported;
                // An unbound RAID group (type 0) reports its legal types instead
                if( iRaidType == 0)
                {
                    int iLegalRaidTypes = pRaidGroup.getPropertyByName("LegalRAIDTypes").getValue().getAsInt();
                    // Example: a LUN of type 3 against an unbound group whose mask is 0x14 passes
                    // the type test, because bit 0x4 is set.
                    bTypeSupported = _rgSupportsRAIDType( info.ulRAIDType, iLegalRaidTypes);
                }
                else
                {
                    bTypeSupported = _rgSupportsRAIDType( info.ulRAIDType, iRaidType);
                }
                boolean bDisksMatch = false;
                // The disk count is compared for exact equality, so a group with more disks than
                // the source LUN's is rejected.
                if( bTypeSupported && pRaidGroup.getPropertyByName("NumberOfDisks").getValue().getAsInt() == info.ulNumDisks)
                {
                    bDisksMatch = true;
                }
                if( bTypeSupported && bDisksMatch && _rgHasCapacityForClone( pTargetSubsystem, pRaidGroup, info.ulCapacity, iRaidType))
                {
                    bRc = true;
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            bRc = false;
        }
        return bRc;
    }


    private static boolean _rgCanSupportCloneEB(SubsystemWrapper pTargetSubsystem, INaviObject pRaidGroup,
                                                SubsystemWrapper pSourceSubsystem, LunCloneInfo info)
    {
        // Unbound groups are judged by BaseViewUtility.unboundRGHasCapacityForClone and bound ones
        // by _rgHasCapacityForClone with the group's own type. Any exception, including one from a
        // null info, gives false.
        boolean bRc = false;
        try
        {
            if( pRaidGroup != null)
            {
                int iRaidType = pRaidGroup.getPropertyByName("RAIDType").getValue().getAsInt();
                if( iRaidType == 0)
                {
                    if( BaseViewUtility.unboundRGHasCapacityForClone( pTargetSubsystem.getCIMObject(), pRaidGroup, info.ulCapacity))
                    {
                        bRc = true;
                    }
                }
                else if( _rgHasCapacityForClone( pTargetSubsystem, pRaidGroup, info.ulCapacity, iRaidType))
                {
                    bRc = true;
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( "_rgCanSupportCloneEB Ex unable to determine" , "MirrorViewUtility");
            bRc = false;
        }
        return bRc;
    }


    // Checks the bit of the given RAID type (1..7) in the RAID type mask.
    private static boolean _rgSupportsRAIDType(int iRaidType, int iRaidTypeMask)
    {
        // Type n maps to bit 1 << (n - 1): type 1 tests 0x1, type 3 tests 0x4 and type 7 tests
        // 0x40. For example, mask 0x14 supports only types 3 and 5, and types outside 1 to 7
        // always answer false.
        boolean bRc = false;
        switch( iRaidType)
        {
            case 1:
                if( (1 & iRaidTypeMask) != 0)
                {
                    bRc = true;
                }
                break;
            case 2:
                if( (2 & iRaidTypeMask) != 0)
                {
                    bRc = true;
                }
                break;
            case 3:
                if( (4 & iRaidTypeMask) != 0)
                {
                    bRc = true;
                }
                break;
            case 4:
                if( (8 & iRaidTypeMask) != 0)
                {
                    bRc = true;
                }
                break;
            case 5:
                if( (0x10 & iRaidTypeMask) != 0)
                {
                    bRc = true;
                }
                break;
            case 6:
                if( (0x20 & iRaidTypeMask) != 0)
                {
                    bRc = true;
                }
                break;
            case 7:
                if( (0x40 & iRaidTypeMask) != 0)
                {
                    bRc = true;
                }
                break;
            default:
                break;
        }
        return bRc;
    }


    private static boolean _rgHasCapacityForClone(SubsystemWrapper pTargetSubsystem, INaviObject pRaidGroup,
                                                  long capacity, int iRaidType)
    {
        // Example: a maximum size of 10 scales to 20971520, so a clone capacity up to 20971520
        // fits. The cast drops any fraction before the compare, and any exception from the size
        // query counts as no capacity.
        boolean bRc = false;
        try
        {
            // Scale the maximum LUN size to the unit of the LUN capacity
            if( (long) (BindUtility.GetMaxLunSize( pTargetSubsystem.getCIMObject(), pRaidGroup, iRaidType) * 2.097152E06) >= capacity)
            {
                bRc = true;
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            bRc = false;
        }
        return bRc;
    }


    /////////////////////////////////////////////////////////////////////////////
    // Function Name: CanCreateRGForLUNClone
    //
    // Description:
    //		Returns true when the target system has at least one unbound disk
    //		that is not in a RAID group and has a capacity.
    //
    /////////////////////////////////////////////////////////////////////////////
    public static boolean CanCreateRGForLUNClone(SubsystemWrapper pTargetSubsystem,
                                                 SubsystemWrapper pSourceSubsystem,
                                                 LunWrapper pLun)
    {
        // Walks every cabinet's disks and stops at the first disk that is unbound, reported as
        // outside any RAID group, and has capacity above 0. The short-circuit && increments
        // freeDiskCount only after the earlier tests pass, so the count ends at 0 or 1.
        boolean bRc = false;
        try
        {
            GetLUNCloneInfo( pLun);
            int freeDiskCount = 0;
            boolean finished = false;
            INaviObject[] pCabinets = CIMAPI.NaviValuesToNaviObjects( pTargetSubsystem.getCIMObject()
                    .associators("EV_HasCabinet", "EV_Cabinet", null));
            int length = pCabinets.length;
            for( int i = 0; !finished && i < length; i++)
            {
                for( INaviObject pDisk : CIMAPI.NaviValuesToNaviObjects( pCabinets[i]
                        .associators("EV_HasAllDisks", "EV_DiskDevice", null)))
                {
                    int rgNumber = 0;
                    if( !pDisk.getPropertyByName("IsBound").getValue().getAsBool())
                    {
                        // rgNumber is passed in as a Param with value 0; only the method's boolean
                        // result decides membership.
                        Param param = new Param("rgNumber", rgNumber);
                        if( !pDisk.executeMethod("IsDiskInRAIDGroup", new INaviActualParameter[]{param},
                                new ParamArrayList()).getAsBool()
                                && pDisk.getPropertyByName("capacity").getValue().getAsUInt64() > 0L && ++freeDiskCount >= 1)
                        {
                            finished = true;
                            // The break leaves only the disk loop; finished stops the cabinet
                            // loop.
                            break;
                        }
                    }
                }
            }
            // Any exception while walking cabinets or disks falls to the catch and answers false,
            // even if a free disk was already counted.
            if( freeDiskCount >= 1)
            {
                bRc = true;
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            bRc = false;
        }
        return bRc;
    }


    public static boolean GetElligibleRGsForSystem(SubsystemWrapper pTargetSubsystem,
                                                   SubsystemWrapper pSourceSubsystem,
                                                   LunWrapper pLun,
                                                   Vector vectorData)
    {
        // Appends one element: an array of RGWrapper for every feature-1 RAID group that
        // _rgCanSupportClone accepts, in associator order, or null when any step throws. The
        // returned boolean stays false on both paths, so callers read the appended element
        // instead.
        boolean bRc = false;
        Vector vectorRaidGroups = new Vector();
        try
        {
            INaviObject[] pRaidGroups = CIMAPI.NaviValuesToNaviObjects( pTargetSubsystem.GetFeatureById(1)
                    .associators("EV_HasRAIDGroup", "EV_RAIDGroup", null));
            // Computed once and shared by every group test in the loop below.
            LunCloneInfo info = GetLUNCloneInfo( pLun);
            for( int i = 0; i < pRaidGroups.length; i++)
            {
                INaviObject pRaidGroup = pRaidGroups[i];
                if( _rgCanSupportClone( pTargetSubsystem, pRaidGroup, pSourceSubsystem, info))
                {
                    vectorRaidGroups.addElement( new RGWrapper( pRaidGroup));
                }
            }
            RGWrapper[] pEligible = new RGWrapper[vectorRaidGroups.size()];
            Iterator it = vectorRaidGroups.iterator();
            int i = 0;
            while( it.hasNext())
            {
                RGWrapper pData = (RGWrapper) it.next();
                pEligible[i++] = pData;
            }
            vectorData.ensureCapacity(1);
            vectorData.addElement( pEligible);
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            bRc = false;
            vectorData.addElement( null);
        }
        return bRc;
    }


    /////////////////////////////////////////////////////////////////////////////
    // Function Name: GetMirrorForLUN
    //
    // Description:
    //		Find the mirror that contains the LUN.  pIsMaster[0] tells whether
    //		the LUN belongs to the primary image.
    //
    /////////////////////////////////////////////////////////////////////////////
    public static MirrorWrapper GetMirrorForLUN(SubsystemWrapper pSubsystem, LunWrapper pLun, boolean[] pIsMaster)
                    throws NaviAPIException, Exception
    {
        // Scans mirrors, then images, then LUN WWNs, and stops at the first image that lists the
        // LUN's WWN. pIsMaster must have at least one slot and receives whether that image is the
        // primary.
        MirrorWrapper rc = null;
        try
        {
            RMFeatureWrapper pRMFeature = pSubsystem.GetRMFeature();
            String sLunWWN = pLun.getWWN();
            MirrorWrapper[] pMirrors = pRMFeature.GetMirrorArray();
            boolean found = false;
            for( int i = 0; !found && i < pMirrors.length; i++)
            {
                MirrorImageWrapper[] pImages = pMirrors[i].getMirrorImageArray();
                int length = pImages.length;
                for( int j = 0; !found && j < length; j++)
                {
                    String[] arrayLunWWNs = pImages[j].GetLUNWWNs();
                    for( int k = 0; !found && k < arrayLunWWNs.length; k++)
                    {
                        if( arrayLunWWNs[k].equals( sLunWWN))
                        {
                            found = true;
                            rc = pMirrors[i];
                            // With no match the method returns null and leaves pIsMaster[0]
                            // unchanged. An exception, such as a missing feature, returns null and
                            // sets pIsMaster[0] to false.
                            pIsMaster[0] = pImages[j].isMaster();
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            rc = null;
            pIsMaster[0] = false;
        }
        return rc;
    }


    public static MirrorWrapper GetMirrorForLUNTemp(SubsystemWrapper pSubsystem, LunWrapper pLun, boolean[] pIsMaster)
                    throws NaviAPIException, Exception
    {
        // Same search as GetMirrorForLUN, but the feature comes from GetFeatureById(7), WWNs are
        // compared with compareTo, and exceptions propagate to the caller. Null mirrors or images
        // in the arrays are skipped, and a missing feature returns null.
        MirrorWrapper rc = null;
        boolean bIsMaster = pIsMaster[0];
        // Feature 7 is the remote mirror feature
        INaviObject pFeature = pSubsystem.GetFeatureById(7);
        RMFeatureWrapper pRMFeature = null;
        if( pFeature != null)
        {
            pRMFeature = new RMFeatureWrapper( pFeature);
        }
        if( null != pRMFeature)
        {
            String sLunWWN = pLun.getWWN();
            boolean found = false;
            MirrorWrapper[] pMirrors = pRMFeature.GetMirrorArray();
            int length = pMirrors.length;
            for( int i = 0; i < length && !found; i++)
            {
                MirrorWrapper pMirror = pMirrors[i];
                if( null != pMirror)
                {
                    MirrorImageWrapper[] pImages = pMirror.getMirrorImageArray();
                    int imageCount = pImages.length;
                    for( int j = 0; j < imageCount && !found; j++)
                    {
                        MirrorImageWrapper pImage = pImages[j];
                        if( null != pImage)
                        {
                            int numberOfLUNs = pImage.getNumberOfLUNs();
                            for( int k = 0; k < numberOfLUNs; k++)
                            {
                                if( 0 == sLunWWN.compareTo( pImage.getLUNWWNAt(k)))
                                {
                                    found = true;
                                    rc = pMirror;
                                    pIsMaster[0] = pImage.isMaster();
                                    // The break ends only the LUN loop; found stops the image and
                                    // mirror loops.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return rc;
    }
    
    
    /////////////////////////////////////////////////////////////////////////////////
    //
    // Function Name: _canMirrorLUN
    //
    // Description
    //
    //     See if a LU can be mirrored.
    //
    // Returns
    //
    //     true                 if LU can definitely be mirrored
    //     false                if LU definitely cannot be mirrored
    //
    ////////////////////////////////////////////////////////////////////////////////
    private static boolean _canMirrorLUN(LunWrapper lun, boolean bDisplayError)
                                throws NaviAPIException, Exception
    {
        // Checks run in order: not expanding, not transitioning, parent system resolvable, remote
        // mirror feature present, LUN on the available list, and the feature allows a new mirror.
        // The first failure shows its dialog when bDisplayError is set and leaves the result
        // false.
        boolean result = false;

        ////////////////////////////////////////////////////////////
        // Dont mirror a lun in transition or being expanded
        ///////////////////////////////////////////////////////////
        if( false == lun.IsExpanding())
        {
            if( false == lun.IsTransitioning())
            {
                SubsystemWrapper parentSubsystem = GetParentStorageSystemForLun(lun);
                if ( parentSubsystem != null)
                {
                    RMFeatureWrapper rmFeature = parentSubsystem.GetRMFeature();
                    if( rmFeature != null)
                    {
                        if ( CanLunBeMirrored( parentSubsystem, lun, rmFeature) == true)
                        {
                            boolean bCanCreate = false;
                            if ( rmFeature != null)
                            {
                                bCanCreate = rmFeature.CanCreateRemoteMirror();
                            }

                            if ( bCanCreate )
                            {
                                result = true;
                            }
                            else if ( bDisplayError )
                            {
                                JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_CANNOT_CREATE_MIRROR" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                JNfxLog.ERROR("Mirror can not be created on this LUN", "CreateRemoteMirror or CreateSecondaryImageLUN");
                            }
                        }
                        else if ( bDisplayError )
                        {
                            JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_NOT_AVAILABLE_LUN" ) , _getStringResource( "APPLICATION_TITLE" ) );
                            JNfxLog.ERROR("LUN is not on mirrorable lun list", "CreateRemoteMirror or CreateSecondaryImageLUN");
                        }
                    }
                    else if ( bDisplayError )
                    {
                        JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_MIRRORVIEW_FEATURE_NOT_INSTALLED" ), _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("No Mirrorview Feature", "CreateRemoteMirror or CreateSecondaryImageLUN");
                    }
                }
                else if ( bDisplayError )
                {
                    JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_STORAGESYSTEM_UNMANAGED" ), _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Unmanaged array", "CreateRemoteMirror or CreateSecondaryImageLUN");
                }
            }
            else if ( bDisplayError )
            {
                JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_EXPANDING_OR_TRANSITIONING_NOT_ALLOWED" ), _getStringResource( "APPLICATION_TITLE" ) );
                JNfxLog.ERROR("LUN is in expanding or transitioning state", "CreateRemoteMirror or CreateSecondaryImageLUN");
            }
        }
        else if ( bDisplayError )
        {
            JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_EXPANDING_OR_TRANSITIONING_NOT_ALLOWED" ), _getStringResource( "APPLICATION_TITLE" ) );
            JNfxLog.ERROR("LUN is in expanding or transitioning state", "CreateRemoteMirror or CreateSecondaryImageLUN");
        }

        return result;
    }
    
    
    /////////////////////////////////////////////////////////////////////////////////////////
    // Function Name: _isSelectedBoundOnRMCapableSystem
    //
    // Description
    //      Checks whether the parent system of the selected LUN supports the
    //      remote mirror feature.
    //
    // Argument
    //      obj     The object that is to be tested.
    //
    // Returns
    //      boolean		Is the selected object capable of use by the mirror wizard? 
    //
    /////////////////////////////////////////////////////////////////////////////////////////
    private static boolean _isSelectedBoundOnRMCapableSystem(INaviObject obj)
                                throws NaviAPIException, Exception
    {
        // False for a null obj; otherwise the answer is whether the LUN's parent system supports
        // feature 7. GetParentStorageSystemForLun throws rather than returning null when no parent
        // is found, and that exception reaches the Test* caller's catch.
        boolean bRc = false;

        if( ( obj != null ))
        {
            LunWrapper lun = new LunWrapper(obj);
            SubsystemWrapper parentSubsystem = GetParentStorageSystemForLun(lun);
            if ( null != lun)
            {
                // Feature 7 is the remote mirror feature
                if( ( parentSubsystem.IsFeatureSupported(7)))
                {
                    bRc = true;
                }
            }
        }

        return bRc;
    }


    /////////////////////////////////////////////////////////////////////////////
    // Function Name: GetLUNCloneInfo
    //
    // Description:
    //		Collect the bind attributes of a LUN.  For a MetaLUN (object type 267)
    //		the attributes come from the base LUN of its first component.
    //		Returns null on error.
    //
    /////////////////////////////////////////////////////////////////////////////
    public static LunCloneInfo GetLUNCloneInfo(LunWrapper pLun)
    {
        // Returns null only when an exception is caught. When a MetaLUN's ALU or base LUN cannot
        // be found, info is returned with default field values after a log entry.
        LunCloneInfo info = new LunCloneInfo();
        try
        {
            if( info != null)
            {
                if( pLun.getObjectType() == 267)
                {
                    INaviObject pALU = getALUFromLU( pLun);
                    if( pALU != null)
                    {
                        // Only component [0] is used, and its first LUN supplies the bind
                        // settings. An empty component list throws and is caught, which makes the
                        // method return null.
                        INaviObject pBaseLUN = getBaseLUN( CIMAPI.NaviValuesToNaviObjects( pALU.associators("NaviALU_ALUHasComponents",
                                "", new String[]{"ComponentKey", "ComponentNumber", "NumberOfLUs"}))[0]);
                        if( pBaseLUN == null)
                        {
                            JNfxLog.ERROR("Cannot obtain LUN object from MetaLUN component", "GetLUNCloneInfo");
                        }
                        else
                        {
                            LunWrapper pBaseWrapper = new LunWrapper( pBaseLUN);
                            info.bReadCacheEnabled = pBaseWrapper.IsReadCacheEnabled();
                            info.bWriteCacheEnabled = pBaseWrapper.IsWriteCacheEnabled();
                            info.byteRebuildTime = pBaseWrapper.GetRebuildTime();
                            info.byteVerifyTime = pBaseWrapper.GetMaximumVerifyTimeInHours();
                            info.bAutoAssign = pBaseWrapper.IsAutoAssignEnabled();
                            // Default SP and capacity come from the MetaLUN itself, not its base
                            // LUN, so the clone is sized to the whole MetaLUN.
                            info.lDefaultSP = pLun.GetDefaultOwner();
                            info.ulCapacity = pLun.getCapacity();
                            info.ulElementSize = pBaseWrapper.GetElementSize();
                            info.bNMinusOne = pBaseWrapper.IsNMinusOneGoEnabled();
                            info.ulNumDisks = pBaseWrapper.GetNumberOfDisks();
                            info.ulRAIDType = pBaseWrapper.GetRAIDType();
                        }
                    }
                    else
                    {
                        JNfxLog.ERROR("Getting bind attributes from MetaLUN base LUN Failed.", "GetLUNCloneInfo");
                    }
                }
                else
                {
                    info.bReadCacheEnabled = pLun.IsReadCacheEnabled();
                    info.bWriteCacheEnabled = pLun.IsWriteCacheEnabled();
                    info.byteRebuildTime = pLun.GetRebuildTime();
                    info.byteVerifyTime = pLun.GetMaximumVerifyTimeInHours();
                    info.bAutoAssign = pLun.IsAutoAssignEnabled();
                    info.lDefaultSP = pLun.GetDefaultOwner();
                    info.ulCapacity = pLun.getCapacity();
                    info.ulElementSize = pLun.GetElementSize();
                    info.bNMinusOne = pLun.IsNMinusOneGoEnabled();
                    info.ulNumDisks = pLun.GetNumberOfDisks();
                    info.ulRAIDType = pLun.GetRAIDType();
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            info = null;
        }
        return info;
    }


    /////////////////////////////////////////////////////////////////////////////////////
    // Function Name:  ConvertArrayWWNtoSubsystem
    //  
    // Description:
    //     Same as above, but searches the given list of subsystems.
    //
    /////////////////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper ConvertArrayWWNtoSubsystem( String sEvSubsystemWWN, INaviObject[] lItemArray) 
				      throws NaviAPIException, Exception
    {
        // Same first-match search and refresh as the one-argument form, but over the caller's
        // list, so it never queries TopLevelObjectManager.
        SubsystemWrapper rc = null;

		if ( lItemArray != null )
		{
			int iterator = 0;
			while (( null == rc) && ( iterator < lItemArray.length )) 
			{
				SubsystemWrapper loopSubsystem =
                    new SubsystemWrapper( lItemArray[iterator]);

				if ( sEvSubsystemWWN.equals( loopSubsystem.GetWWN()))
				{
					loopSubsystem.refreshProperties(null);
					rc = loopSubsystem;
				}
				iterator++;
			}
		}
        return rc;
    }


    //////////////////////////////////////////////////////////////////////////
    // Function:    GetPossibleRemoteSubsystemsForMirror
    //////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper[] 
        GetPossibleRemoteSubsystemsForMirror(SubsystemWrapper pSubsystem, 
                                             MirrorWrapper pMirror, 
                                             INaviObject[] localItemArray) 
	throws NaviAPIException, Exception
    {
        // Same filter chain and empty-array result as the two-argument form; every lookup,
        // including the master LUN capacity, searches localItemArray.
        SubsystemWrapper[] pPotentialParentSubsystems = null;
        SubsystemWrapper masterSubsystem = 
            GetMasterStorageSystemForMirror(pSubsystem, pMirror, localItemArray);
    
        //////////////////////////////////////////////////
        // Retrieve the list of connected subsystems.   //
        //////////////////////////////////////////////////
    
        Vector vectorLogicalData = new Vector();

        if(( masterSubsystem != null) &&
           ( masterSubsystem.GetRMFeature() != null ))
        {
            // This routine returns an array so we iterate over the elements
            // and store compatible systems in a vector until we know the
            // size of the list.
    
            String[] arrayPossibleArrays = masterSubsystem.GetFibreConnectedArrayWWNs();
            if( arrayPossibleArrays != null )
            {
                SubsystemWrapper candidateSubsystem = null;
                for( int i = 0; i < arrayPossibleArrays.length; i++ )
                {
                    String sWWN = arrayPossibleArrays[i];
                    if( sWWN != null )
                    {
                        boolean okay = false;		
						if(( candidateSubsystem = 
                               ConvertArrayWWNtoSubsystem(sWWN, localItemArray) ) != null )
   						{
					    	if( true == HasUsableConnection( masterSubsystem, candidateSubsystem ))  
							{           
                                if( true == RemoteSystemCanHostImageForMirror( pSubsystem, candidateSubsystem, pMirror, localItemArray ))
								{
                                    okay = true;
                                }
                
                                if( okay == true )
                                {
                                    vectorLogicalData.addElement( candidateSubsystem );
                                }
                            }
                        }
                    }
                }
            }
        }
    
        // Allocate the Array and find out how many elements it will contain.
        pPotentialParentSubsystems = 
            new SubsystemWrapper[vectorLogicalData.size()];

        // Store the Data in the Array
	    Iterator it = vectorLogicalData.iterator();
	    int i = 0;
        while( it.hasNext() )
        {
            SubsystemWrapper pData = (SubsystemWrapper) it.next();
            pPotentialParentSubsystems[i++] = pData;
        }
    
        return pPotentialParentSubsystems;
    }
    
    
    //////////////////////////////////////////////////////////////////////////
    // Function:    GetMasterStorageSystemForMirror
    //////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper
        GetMasterStorageSystemForMirror(SubsystemWrapper pSubsystem,
                                        MirrorWrapper pMirror,
                                        INaviObject[] allManagedSubsystems)
    				throws NaviAPIException, Exception
    {
		// Null when the primary image's array is not in allManagedSubsystems; a null master image
		// throws from getWWN.
		SubsystemWrapper rc = null;
    	MirrorImageWrapper pImage = pMirror.getMasterImage();
    	rc = GetStorageSystemForMirrorImage( pSubsystem, 
                                             pImage, 
                                             allManagedSubsystems );
    	return rc;
    }
    
    
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Function Name: GetStorageSystemForMirrorImage
    //
    //  pImage          Input mirror image for which a storage system must be returned.
    //
    // Returns:  storage system corresponding to this mirror image. 
    //            Will be null when not available.
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public static SubsystemWrapper GetStorageSystemForMirrorImage(SubsystemWrapper pSubsystem,
                                                          MirrorImageWrapper pImage, 
                                                          INaviObject[] allManagedSubsystems)
    			              throws NaviAPIException, Exception
    {
        SubsystemWrapper valueSubsystem = null;
        String sWWN = pImage.getWWN();

        // Search the array of subsystems for one with the desired WWN.
        valueSubsystem = ConvertArrayWWNtoSubsystem( sWWN, allManagedSubsystems );
    
        return valueSubsystem;
    }


    public static boolean RemoteSystemCanHostImageForMirror(
        SubsystemWrapper pLocalSubsystem,
        SubsystemWrapper pRemoteSubsystem,
        MirrorWrapper pRemoteMirror,
                     					   INaviObject[] allSubsystems)
    	            throws NaviAPIException, Exception
    {
        // Same rule as the three-argument form; only the master LUN capacity lookup uses
        // allSubsystems.
        boolean remoteSystemCanContainImage = false;

	String remoteStorageSystemWWN = pRemoteSubsystem.GetWWN();
	
        // see if the remote storage system is already being used by this mirror - it cannot
        // hold a second image of the same mirror.
	MirrorImageWrapper[] allImages = pRemoteMirror.getMirrorImageArray();
	boolean systemAlreadyHasImage = false;
	for( int i = 0; !systemAlreadyHasImage && i < allImages.length; i++)
	{
		if( false == allImages[i].isMaster())
		{
			if( allImages[i].getWWN().equals( remoteStorageSystemWWN))
			{
				systemAlreadyHasImage = true;
			}
		}
	}
	// this system does not have an image yet
	if ( false == systemAlreadyHasImage )
	{
		//////////////////////////////////////////////////////////////////////
        // Form the list of all available luns that are the same size as the 
        // master lun.
        //////////////////////////////////////////////////////////////////////
    	long rgMasterCapMBytes = GetMasterLUNCapacityForMirror( pLocalSubsystem, pRemoteMirror, allSubsystems);
					RMFeatureWrapper pRMFeatureWrapper = pRemoteSubsystem.GetRMFeature();
            if( pRMFeatureWrapper != null)
            {
                LunWrapper[] allRemoteLUNs = pRMFeatureWrapper.GetRemoteLUNsWithMasterSize(rgMasterCapMBytes);
                if( allRemoteLUNs != null && allRemoteLUNs.length > 0)
                {
                    remoteSystemCanContainImage = true; 
                }
            } // end if we have a remote feature
        }
	
        boolean bRc = false;
	if ( !systemAlreadyHasImage && remoteSystemCanContainImage)
	{
		bRc = true;
		}

        return bRc;
    }


    public static long 
        GetMasterLUNCapacityForMirror(SubsystemWrapper pLocalSubsystem,
                                      MirrorWrapper pRemoteMirror,
                                      INaviObject[] allSubsystems)
    		   throws NaviAPIException, Exception
    {
        // Same result as the two-argument form, resolving the primary array from allSubsystems; 0
        // when the master LUN is not found.
        long nMasterCapacity = 0;

        GetMasterStorageSystemForMirror( pLocalSubsystem, pRemoteMirror, allSubsystems );
        LunWrapper pLunMaster = GetMasterLUNForMirror(pLocalSubsystem, pRemoteMirror, allSubsystems);
        if(pLunMaster != null)
        {
            nMasterCapacity = pLunMaster.getCapacity();
        }

        return nMasterCapacity;
    }


    public static LunWrapper 
        GetMasterLUNForMirror(SubsystemWrapper pSubsystem,
                              MirrorWrapper pMirror,
                              INaviObject[] allSubsystems)
        throws NaviAPIException, Exception
    {
        // The master LUN is the first LUN WWN of the primary image, looked up on the primary array
        // found in allSubsystems.
        LunWrapper rc = null;
        SubsystemWrapper masterSubsystem =
            GetMasterStorageSystemForMirror(pSubsystem, pMirror, allSubsystems);
        MirrorImageWrapper pMasterImage = pMirror.getMasterImage();
        if(( pMasterImage != null ) && ( null != masterSubsystem))
        {
            rc = masterSubsystem.GetLunByWWN( pMasterImage.getLUNWWNAt(0));
        }

        return rc;
    }


    public static void PopulateAddRemoteSecondaryImageDialog(MirrorWrapper pMirror, Vector pvectorData,
                                                             INaviObject[] allSubsystems)
        			       throws NaviAPIException, Exception
    {
        // Same two-element append as the two-argument form, with candidates drawn from
        // allSubsystems.
        String sName = pMirror.getName();

        SubsystemWrapper parentSubsystem = null;
        SubsystemWrapper[] pSubsystems = null;

        // Populate remote system combo box
        parentSubsystem = pMirror.getParentSubsystem();
        if ( parentSubsystem != null )
        {
            pSubsystems = GetPossibleRemoteSubsystemsForMirror(parentSubsystem, pMirror, allSubsystems);
        }

        pvectorData.ensureCapacity(2);
        pvectorData.addElement(sName);
        pvectorData.addElement(pSubsystems);
    }


    public static void PopulateAddRemoteSecondaryImageDialogLun(
        SubsystemWrapper  pSubsystem,
        MirrorWrapper     pMirror,
        Vector            pvectorData,
        INaviObject[]     allSubsystems ) 
					    throws NaviAPIException, Exception
    {
        // Appends the LUN array only on success; the Vector is unchanged when the local feature is
        // missing or the lookup returns null.
        RMFeatureWrapper rmftrLocal = pSubsystem.GetRMFeature();
        if( rmftrLocal != null )
        {
			long rgMasterCapMBytes = GetMasterLUNCapacityForMirror(pSubsystem, pMirror, allSubsystems);
			if (rgMasterCapMBytes > -1)
			{
				LunWrapper[] pLunArray =
					rmftrLocal.GetRemoteLUNsWithMasterSize(rgMasterCapMBytes);
				if (pLunArray != null)
				{
					pvectorData.ensureCapacity(1);
					pvectorData.addElement(pLunArray);
				}
            }
        }
    }


    public static MirrorWrapper GetMasterRemoteMirrorInstance(SubsystemWrapper pSubsystem,
                                                              MirrorWrapper pMirror,
                                                              INaviObject[] allSubsystems)
                    throws NaviAPIException, Exception
    {
        // Null when the primary array is not in allSubsystems, has no feature, or does not know
        // the mirror's WWN.
        MirrorWrapper rc = null;
        String sMirrorWWN = pMirror.getWWN();
        SubsystemWrapper masterSubsystem = GetMasterStorageSystemForMirror(pSubsystem, pMirror, allSubsystems);
        if( masterSubsystem != null)
        {
            RMFeatureWrapper pRMFeature = masterSubsystem.GetRMFeature();
            if( pRMFeature != null)
            {
                rc = pRMFeature.GetRemoteMirrorByWWN( sMirrorWWN);
            }
        }
        return rc;
    }


    /////////////////////////////////////////////////////////////////////////////////
    // Function Name: _canCloneLUN
    //
    // Description
    //     See if a LU can be cloned to a connected system for a secondary image.
    //     Hot spares (RAID type 6) and private LUNs cannot be cloned.
    //
    ////////////////////////////////////////////////////////////////////////////////
    private static boolean _canCloneLUN(LunWrapper lun, boolean bDisplayError, INaviObject[] allSubsystems)
                    throws NaviAPIException, Exception
    {
        // Checks in order: not expanding or transitioning, parent system resolvable, clone info
        // available, LUN public and not RAID type 6, at least one connected system with the
        // feature, and one of those with a usable RAID group or a free disk. Each failure shows
        // its dialog when bDisplayError is set, except missing clone info, which is only logged.
        boolean result = false;
        if( !lun.IsExpanding() && !lun.IsTransitioning())
        {
            SubsystemWrapper parentSubsystem = GetParentStorageSystemForLun( lun);
            if( parentSubsystem == null)
            {
                if( bDisplayError)
                {
                    JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_STORAGESYSTEM_UNMANAGED" ), _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Unmanaged array", "CreateRemoteMirror or CreateSecondaryImageLUN");
                }
                return false;
            }
            LunCloneInfo info = GetLUNCloneInfo( lun);
            if( info == null)
            {
                JNfxLog.ERROR("Couldn't get Clone Info helper class", "_canCloneLUN");
                return false;
            }
            // Example: a public LUN of RAID type 5 continues; a LUN of type 6 or a non-public LUN
            // drops to the hot-spare-or-private dialog below.
            if( info.ulRAIDType != 6 && lun.IsPublic())
            {
                Vector vectorConnected = new Vector(1);
                // The helper always appends exactly one element to this fresh Vector, so
                // elementAt(0) is its result: an array or null.
                GetConnectedStorageSystemsWhichSupportRM( parentSubsystem, vectorConnected, allSubsystems);
                SubsystemWrapper[] pSubsystems = (SubsystemWrapper[]) vectorConnected.elementAt(0);
                if( pSubsystems == null)
                {
                    if( bDisplayError)
                    {
                        JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_NO_CONNECTED_RMFEATURE" ), _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("No connected storage system has remote mirror feature", "CreateSecondaryImageLUN");
                    }
                    return false;
                }
                for( int i = 0; i < pSubsystems.length; i++)
                {
                    if( pSubsystems[i] != null)
                    {
                        SubsystemWrapper candidateSubsystem = pSubsystems[i];
                        if( candidateSubsystem != null)
                        {
                            // A fitting existing RAID group is tried before a free disk, and the
                            // first candidate system that passes either test stops the loop.
                            if( SystemHasRGForLUNClone( candidateSubsystem, parentSubsystem, lun))
                            {
                                result = true;
                                break;
                            }
                            if( CanCreateRGForLUNClone( candidateSubsystem, parentSubsystem, lun))
                            {
                                result = true;
                                break;
                            }
                        }
                    }
                }
                if( !result && bDisplayError)
                {
                    JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_NO_RG_FOR_LUN_CLONE" ), _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("No RG on this subsystem has an approciate lun for clone.", "CreateSecondaryImageLUN");
                }
                return result;
            }
            if( bDisplayError)
            {
                JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_HOT_SPARE_OR_PRIVATE_LUN" ), _getStringResource( "APPLICATION_TITLE" ) );
                JNfxLog.ERROR("Private lun or hot spare", "CreateSecondaryImageLUN");
            }
            return false;
        }
        if( bDisplayError)
        {
            JNfxMessageBox.showErrorMessage( _getStringResource( "CREATE_ERROR_EXPANDING_OR_TRANSITIONING_NOT_ALLOWED" ), _getStringResource( "APPLICATION_TITLE" ) );
            JNfxLog.ERROR("LUN is in expanding or transitioning state", "CreateSecondaryImageLUN");
        }
        return false;
    }


    public static boolean GetConnectedStorageSystemsWhichSupportRM(SubsystemWrapper pSubsystem, Vector vectorData,
                                                                   INaviObject[] allSubsystems)
                    throws NaviAPIException, Exception
    {
        // Same as the two-argument form, but candidates are converted from allSubsystems; appends
        // one element, an array or null, and returns true.
        Vector vectorConnected = new Vector(1);
        RMFeatureWrapper pRMFeature = pSubsystem.GetRMFeature();
        if( pRMFeature != null)
        {
            String[] arrayWWNs;
            if( pRMFeature.IsExplicitConnectionUsed())
            {
                arrayWWNs = pRMFeature.GetListOfMirrorEnabledArrayWWNs();
            }
            else
            {
                arrayWWNs = pSubsystem.GetFibreConnectedArrayWWNs();
            }
            if( arrayWWNs != null)
            {
                for( int i = 0; i < arrayWWNs.length; i++)
                {
                    String sWWN = arrayWWNs[i];
                    if( sWWN != null)
                    {
                        SubsystemWrapper candidateSubsystem = ConvertArrayWWNtoSubsystem( sWWN, allSubsystems);
                        if( candidateSubsystem != null && candidateSubsystem.GetRMFeature() != null
                                && HasUsableConnection( pSubsystem, candidateSubsystem))
                        {
                            vectorConnected.addElement( candidateSubsystem);
                        }
                    }
                }
            }
        }
        int size = vectorConnected.size();
        SubsystemWrapper[] pSubsystems = null;
        if( size > 0)
        {
            pSubsystems = new SubsystemWrapper[size];
        }
        int i = 0;
        Iterator it = vectorConnected.iterator();
        while( it.hasNext())
        {
            pSubsystems[i++] = (SubsystemWrapper) it.next();
        }
        vectorData.ensureCapacity(1);
        vectorData.addElement( pSubsystems);
        return true;
    }


    public static int TestDeactivate(INaviObject obj, INaviObject[] allSubsystems)
    {
        // Same outcomes as the one-argument form, hide or enable only, with the primary array
        // resolved from allSubsystems.
        int result = RETURN_HIDE;
        try
        {
            boolean finished = false;
            boolean errorGeneric = false;
            boolean errorManagement = false;
            boolean errorCanDeactivate = false;

            int state = OPERATION_UNKNOWN;
            INaviObject obj1 = null;

            obj1 = obj;
            if (null != obj1)
            {
                MirrorWrapper remoteMirror = new MirrorWrapper(obj1);
                if (null == remoteMirror)
                {
                    errorGeneric = true;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_INTERNAL" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("new MirrorWrapper failed", "TestDeactivate");
                }
                else
                {
                    SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirror( remoteMirror);
                    if (null == parentSubsystem)
                    {
                        errorManagement = true;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("GetParentStorageSystemForMirror failed", "TestDeactivate");
                    }
                    else if (null == GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror, allSubsystems))
                    {
                        errorManagement = true;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("GetMasterStorageSystemForMirror failed", "TestDeactivate");
                    }
                    else if (OPERATION_UNKNOWN == state)
                    {
                        // Mirror state 1 is Active
                        if (remoteMirror.GetStateAsInt() == 1)
                        {
                            finished = true;
                            result = RETURN_ENABLE;
                        }
                        else
                        {
                            finished = true;
                            errorCanDeactivate = true;
                            result = RETURN_HIDE;
                            JNfxMessageBox.showErrorMessage( _getStringResource( "DEACTIVATE_ERROR_CANDEACTIVATE_FAILED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                            JNfxLog.ERROR("Mirror is not Active", "TestDeactivate");
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = RETURN_HIDE;
        }
        return result;
    }


    public static boolean TestDestroy(INaviObject obj, INaviObject[] allSubsystems)  throws NaviAPIException,  Exception
    {
        // Same rule as the one-argument form: exactly one image in the mirror allows Destroy.
        // Other counts, or an unresolved primary array, give false with a dialog; a missing parent
        // gives false with only a log entry.
        boolean result = false;
        try
        {
            MirrorWrapper remoteMirror = new MirrorWrapper(obj);
            if (null == remoteMirror)
            {
                JNfxLog.ERROR("Unable to allocate MirrorWrapper", "TestDestroy");
            }
            else
            {
                SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirror( remoteMirror);
                if (null == parentSubsystem)
                {
                    JNfxLog.ERROR("Unable to GetParentStorageSystemForMirror", "TestDestroy");
                }
                else if (null == GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror, allSubsystems))
                {
                    result = false;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "DESTROY_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Master array not managed", "TestDestroy");
                }
                // Only the primary image may be left
                else if ((remoteMirror.GetNumberOfImagesInMirror() - 1) == 0)
                {
                    result = true;
                }
                else
                {
                    result = false;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "DESTROY_ERROR_REMOTE_IMAGES" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Destroy not allowed because mirror still has remote images", "TestDestroy");
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = false;
        }
        return result;
    }


    public static boolean TestSynchronize(INaviObject obj, INaviObject[] allSubsystems)
    {
        // Same conditions as the one-argument form in a different order: secondary image,
        // CanSynchronize, parent mirror, mirror state, parent subsystem, then the primary array in
        // allSubsystems. For example, a primary image whose primary array is unmanaged reports
        // not-secondary here but master-unmanaged in the other form.
        boolean result = false;
        try
        {
            if (null == obj)
            {
                JNfxLog.ERROR("remoteMirrorImage is null", "TestSynchronize()");
            }
            else
            {
                MirrorImageWrapper remoteMirrorImage = new MirrorImageWrapper(obj);
                if (null == remoteMirrorImage)
                {
                    JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestSynchronize()");
                }
                else if (remoteMirrorImage.isMaster())
                {
                    result = false;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Image is a Primary Image, not a secondary image", "TestSynchronize");
                }
                else if ( false == remoteMirrorImage.CanSynchronize())
                {
                    result = false;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_NOT_FRACTURED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Image condition is not Admin Fracture, Unknown or Waiting On Admin", "TestSynchronize");
                }
                else
                {
                    MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
                    if (null == remoteMirror)
                    {
                        JNfxLog.ERROR("Unable to get parent Mirror for image", "TestSynchronize()");
                    }
                    else
                    {
                        // Mirror state 1 is Active, 2 is Attention
                        int state = remoteMirror.GetStateAsInt();
                        if (state != 1 && state != 2)
                        {
                            result = false;
                            JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_WRONG_STATE" ), _getStringResource( "APPLICATION_TITLE" ) );
                            JNfxLog.ERROR("Mirror is not Active or Attention", "TestSynchronize");
                        }
                        else
                        {
                            SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
                            if (null == parentSubsystem)
                            {
                                JNfxLog.ERROR("Unable to GetParentStorageSystemForMirrorImage()", "TestSynchronize()");
                            }
                            else if (null == GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror, allSubsystems))
                            {
                                result = false;
                                JNfxMessageBox.showErrorMessage( _getStringResource( "SYNCHRONIZE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                JNfxLog.ERROR("Master array not managed", "TestSynchronize");
                            }
                            else
                            {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = false;
        }
        return result;
    }


    public static boolean TestPromote(INaviObject obj, INaviObject[] allSubsystems)
    {
        // Same checks as the one-argument form, except that the secondary-image test runs before
        // the parent lookup and the hosting array is searched in allSubsystems.
        boolean result = false;
        try
        {
            if (null == obj)
            {
                JNfxLog.ERROR("remoteMirrorImage is null", "TestPromote()");
            }
            else
            {
                MirrorImageWrapper remoteMirrorImage = new MirrorImageWrapper(obj);
                if (null == remoteMirrorImage)
                {
                    JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestPromote()");
                }
                else if (remoteMirrorImage.isMaster())
                {
                    result = false;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Promote only allowed on secondary image, not primary", "TestPromote");
                }
                else
                {
                    SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
                    if (null == parentSubsystem)
                    {
                        JNfxLog.ERROR("GetParentStorageSystemForMirrorImage() is null", "TestPromote");
                    }
                    else
                    {
                        SubsystemWrapper remoteSubsystem =
                            GetStorageSystemForMirrorImage(parentSubsystem, remoteMirrorImage, allSubsystems);
                        if (null == remoteSubsystem)
                        {
                            result = false;
                            JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NO_PARENT_SUBSYSTEM" ) , _getStringResource( "APPLICATION_TITLE" ) );
                            JNfxLog.ERROR("GetStorageSystemForMirrorImage returned null", "TestPromote");
                        }
                        else
                        {
                            MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
                            if (null == remoteMirror)
                            {
                                JNfxLog.ERROR("GetParentMirror returned null", "TestPromote");
                            }
                            else
                            {
                                // Image state 1 is In-Sync, 2 is Consistent
                                int imageState = remoteMirrorImage.GetImageState();
                                if ( IsMasterSystemAccessibleRemoteSystem(parentSubsystem, remoteMirror, remoteSubsystem))
                                {
                                    if (imageState != 1 && imageState != 2)
                                    {
                                        result = false;
                                        JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NOT_IN_SYNC_CONSISTENT" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                        JNfxLog.ERROR("Promote not allowed when not In-sync and not Consistent and Primary is accessible ", "TestPromote");
                                    }
                                    else
                                    {
                                        result = true;
                                    }
                                }
                                else if (imageState != 1 && imageState != 2)
                                {
                                    JNfxMessageBox.showErrorMessage( _getStringResource( "PROMOTE_ERROR_NOT_IN_SYNC_CONSISTENT" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                    JNfxLog.ERROR("Promote not allowed when not In-sync and not Consistent and Primary is accessible ", "TestPromote");
                                    result = false;
                                }
                                else
                                {
                                    result = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = false;
        }
        return result;
    }


    public static boolean TestRemove(INaviObject obj, INaviObject[] allSubsystems)
    {
        // Same decision table as the one-argument form. A primary image is rejected. An In-Sync
        // image needs a managed primary array, or for an orphaned image its owning array, found in
        // allSubsystems. Condition 3 is always allowed, and anything else is rejected.
        boolean result = false;
        try
        {
            if (null == obj)
            {
                JNfxLog.ERROR("remoteMirrorImage is null", "TestRemove");
            }
            else
            {
                MirrorImageWrapper remoteMirrorImage = new MirrorImageWrapper(obj);
                if (null == remoteMirrorImage)
                {
                    JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestRemove");
                }
                else if (remoteMirrorImage.isMaster())
                {
                    result = false;
                    JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
                    JNfxLog.ERROR("Remove is only allowed on a Secondary Image", "TestRemove");
                }
                else
                {
                    SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
                    if (null == parentSubsystem)
                    {
                        JNfxLog.ERROR("GetParentStorageSystemForMirrorImage() returned null", "TestRemove");
                    }
                    // Image state 1 is In-Sync
                    else if (remoteMirrorImage.GetImageState() == 1)
                    {
                        MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
                        if (null == remoteMirror)
                        {
                            JNfxLog.ERROR("GetParentMirror() returned null", "TestRemove");
                        }
                        else if ( false == IsRemoteImageOrphaned(parentSubsystem, remoteMirror, remoteMirrorImage))
                        {
                            if (null == GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror, allSubsystems))
                            {
                                result = false;
                                JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                JNfxLog.ERROR("Primary array not available", "TestRemove");
                            }
                            else
                            {
                                result = true;
                            }
                        }
                        else if (null == GetStorageSystemForMirrorImage(parentSubsystem, remoteMirrorImage, allSubsystems))
                        {
                            result = false;
                            JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_OWNER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                            JNfxLog.ERROR("Primary array not available", "TestRemove");
                        }
                        else
                        {
                            result = true;
                        }
                    }
                    // Image condition 3 is Admin Fracture
                    else if (remoteMirrorImage.GetImageCondition() == 3)
                    {
                        result = true;
                    }
                    else
                    {
                        result = false;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "REMOVE_ERROR_UNSYNC_NOT_FRACTURED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("Any image that is not In-Sync must be Admin Fractured to be removed", "TestRemove");
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = false;
        }
        return result;
    }


    public static boolean TestFracture(INaviObject obj, INaviObject[] allSubsystems)
    {
        boolean result = false;
        // finished marks a rejection by the image's own checks, so the subsystem lookups are
        // skipped. The order is secondary image, CanFracture, then primary array, whereas the
        // one-argument form checks the primary array first.
        boolean finished = false;
        try
        {
            if (null == obj)
            {
                JNfxLog.ERROR("remoteMirrorImage is null", "TestFracture");
            }
            else
            {
                MirrorImageWrapper remoteMirrorImage = new MirrorImageWrapper(obj);
                if (null == remoteMirrorImage)
                {
                    JNfxLog.ERROR("Unable to allocate MirrorImageWrapper", "TestFracture");
                }
                else
                {
                    if (remoteMirrorImage.isMaster())
                    {
                        result = false;
                        finished = true;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "FRACTURE_ERROR_NOT_SECONDARY_IMAGE" ) , _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("Fracture only allowed on Primary Storage array", "TestFracture");
                    }
                    else if ( false == remoteMirrorImage.CanFracture())
                    {
                        result = false;
                        finished = true;
                        JNfxMessageBox.showErrorMessage( _getStringResource( "FRACTURE_ERROR_ALREADY_FRACTURED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                        JNfxLog.ERROR("Fracture only allowed on Primary Storage array", "TestFracture");
                    }

                    if (!finished)
                    {
                        SubsystemWrapper parentSubsystem = GetParentStorageSystemForMirrorImage( remoteMirrorImage);
                        if (null == parentSubsystem)
                        {
                            JNfxLog.ERROR("Unable to GetParentStorageSystemForMirrorImage()", "TestFracture");
                        }
                        else
                        {
                            MirrorWrapper remoteMirror = remoteMirrorImage.GetParentMirror();
                            if (null == remoteMirror)
                            {
                                JNfxLog.ERROR("Unable to getParentMirror()", "TestFracture");
                            }
                            else if (null == GetMasterStorageSystemForMirror(parentSubsystem, remoteMirror, allSubsystems))
                            {
                                result = false;
                                JNfxMessageBox.showErrorMessage( _getStringResource( "FRACTURE_ERROR_MASTER_UNMANAGED" ) , _getStringResource( "APPLICATION_TITLE" ) );
                                JNfxLog.ERROR("Fracture only allowed on Primary Storage array", "TestFracture");
                            }
                            else
                            {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility");
            result = false;
        }
        return result;
    }


    public static int TestCreateSecondaryImageLun(INaviObject obj, INaviObject[] allSubsystems)
    {
        // Hidden without a dialog when the LUN's system lacks feature 7, disabled when
        // _canCloneLUN rejects it (with that method's dialog), enabled otherwise; exceptions hide
        // it.
        int result = RETURN_HIDE;
        try
        {
            if( true == _isSelectedBoundOnRMCapableSystem( obj))
            {
                result = RETURN_DISABLE;
                if( null != obj)
                {
                    LunWrapper lun1 = new LunWrapper( obj);
                    if( null != lun1 && _canCloneLUN( lun1, true, allSubsystems))
                    {
                        result = RETURN_ENABLE;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR( ex.getMessage() , "MirrorViewUtility.TestCreateSecondaryImageLun");
            result = RETURN_HIDE;
        }
        return result;
    }


    public static MirrorImageWrapper GetMasterMirrorImageInstance(SubsystemWrapper pSubsystem,
                                                                  MirrorWrapper pMirror,
                                                                  MirrorImageWrapper pImage,
                                                                  INaviObject[] allSubsystems)
                    throws NaviAPIException, Exception
    {
        // Same lookup as the three-argument form, with the primary array found in allSubsystems;
        // null when it is absent.
        MirrorImageWrapper rc = null;
        SubsystemWrapper masterSubsystem = GetMasterStorageSystemForMirror(pSubsystem, pMirror, allSubsystems);
        if( masterSubsystem != null)
        {
            rc = GetMirrorImageInstanceOnSystem( masterSubsystem, pSubsystem, pMirror, pImage);
        }
        return rc;
    }


    // Look up the NaviALU_ALU instance of a LUN with LU type 2 by its WWN.
    private static INaviObject getALUFromLU(LunWrapper pLun)
                    throws NaviAPIException, Exception
    {
        // Builds a NaviALU_ALU instance name keyed by ALUID, set to the LUN's WWN, at the LUN's
        // own location, and fetches that instance. Any LU type other than 2 returns null without a
        // query.
        INaviObject rc = null;
        if( pLun.getLUType() == 2)
        {
            String sWWN = pLun.getWWN();
            Value value = new Value( sWWN);
            Property property = new Property("ALUID", value, true);
            INaviProperty[] properties = {property};
            CIMInstanceName instanceName = new CIMInstanceName( pLun.getInstanceName().getLocation(), "NaviALU_ALU",
                    properties);
            INaviValue instance = CIMAPI.getInstance().getInstance( instanceName, null);
            if( instance != null)
            {
                rc = instance.getAsObject();
            }
        }
        return rc;
    }


    // Retrieve the first LUN of a MetaLUN component with the properties needed for cloning.
    private static INaviObject getBaseLUN(INaviObject pComponent)
                    throws NaviAPIException, Exception
    {
        // The requested property list depends on the CIMOM version: at 6.5.0 or later, LUNumber is
        // added to the fourteen common properties.
        INaviObject rc = null;
        String[] properties;
        if( _versionManager.IsCimomAtLeastVersion( pComponent, "6.5.0"))
        {
            properties = new String[]{"Capacity", "RAIDType", "IsReadCacheEnabled", "RebuildTime", "IsWriteCacheEnabled",
                    "WWN", "LUNNumber", "Name", "ObjectType", "MaximumVerifyTimeInHours", "IsAutoAssignEnabled",
                    "ElementSize", "IsNMinusOneGoEnabled", "NumberOfDisks", "LUNumber"};
        }
        else
        {
            properties = new String[]{"Capacity", "RAIDType", "IsReadCacheEnabled", "RebuildTime", "IsWriteCacheEnabled",
                    "WWN", "LUNNumber", "Name", "ObjectType", "MaximumVerifyTimeInHours", "IsAutoAssignEnabled",
                    "ElementSize", "IsNMinusOneGoEnabled", "NumberOfDisks"};
        }
        if( pComponent != null)
        {
            INaviObject[] pLuns = CIMAPI.NaviValuesToNaviObjects( pComponent.associators("NaviALU_ComponentHasLUs", "",
                    properties));
            if( pLuns != null)
            {
                // Only the first associated LUN is returned; an empty array throws.
                rc = pLuns[0];
            }
        }
        return rc;
    }


    public static INaviObject GetRemoteMirrorFeature(CIMObject pSubsystem)
    {
        // Returns the first EV_RemoteMirrorFeature associated through EV_HasFeature, or null when
        // none exists or the query throws; a failure is not logged.
        INaviObject rc = null;
        try
        {
            INaviObject[] pFeatures = CIMAPI.NaviValuesToNaviObjects( pSubsystem.associators("EV_HasFeature",
                    "EV_RemoteMirrorFeature", null));
            if( pFeatures != null && pFeatures.length > 0)
            {
                rc = pFeatures[0];
            }
        }
        catch (Exception ex)
        {
            // a failed lookup yields null
        }
        return rc;
    }


    /////////////////////////////////////////////////////////////////////////////
    // Function Name: getMirrorablePorts
    //
    // Description:
    //		Flex port capable expandable subsystems use the MirrorView iSCSI
    //		virtual ports; all other subsystems use the high iSCSI virtual ports.
    //
    /////////////////////////////////////////////////////////////////////////////
    public static NetworkVirtualPort.List getMirrorablePorts(INaviObject obj)
    {
        // The flex-port path needs all three: the EV_ExpandableSubsystem class, a CIMOM of at
        // least 6.28.0, and hardware reporting flex-port support. Any failure while checking is
        // logged, and the method falls back to the high iSCSI virtual ports of a plain subsystem
        // wrapper.
        NetworkVirtualPort.List list = null;
        JEV_ExpandableSubsystem expandableSubsystem = null;
        boolean bFlexPortSupported = false;
        if( obj.classIsA("EV_ExpandableSubsystem") && _versionManager.IsCimomAtLeastVersion( obj, "6.28.0"))
        {
            try
            {
                expandableSubsystem = JEV_ExpandableSubsystemFactory.Create( obj);
                // Only IsFlexPortHardwareSupported is refreshed, so the test below reads a current
                // value without reloading every property.
                expandableSubsystem.refreshProperties( new String[]{"IsFlexPortHardwareSupported"});
                if( expandableSubsystem != null && expandableSubsystem.IsFlexPortHardwareSupported())
                {
                    bFlexPortSupported = true;
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR( ex.toString(), "MirrorViewUtility::getMirrorablePorts");
            }
        }
        if( bFlexPortSupported)
        {
            list = NetworkVirtualPort.getAllMVIscsiVirtualPorts( expandableSubsystem);
        }
        else
        {
            // The list stays null when the factory returns no subsystem.
            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create( obj);
            if( subsystem != null)
            {
                list = NetworkVirtualPort.getAllHighIscsiVirtualPorts( subsystem);
            }
        }
        return list;
    }
}
