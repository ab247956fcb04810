/*
 * Decides whether each disk menu action is hidden, disabled or enabled, and then carries out the
 * chosen action. getDisplayEffectMask branches on the action key. For proactive sparing it
 * refreshes the first selected disk, looks up its subsystem and LUN, and works out the owner RAID
 * type. It stores the disk, subsystem and LUN in instance fields. performAction runs its work on a
 * background worker: it either opens the properties dialog or, after a confirmation box, runs
 * InitiateProactiveSpare on the disk and reports the result. The proactive path reads
 * _subsystemObject, which only getDisplayEffectMask sets, so the mask must be evaluated before
 * that action runs.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.HashMap;

import org.w3c.dom.Node;

/**
 * Menu action for disks whose behaviour depends on the key given by getKey().
 */
public class DiskActions extends JNfxAction 
{
	/**
	 * Shared by all instances; supplies message formats, titles and the owner type strings
	 * compared in getDisplayEffectMask.
	 */
	static private JNfxResourceManager _rscMgr = new JNfxResourceManager("DiskProperties");
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Only the proactive branch of getDisplayEffectMask sets the subsystem and LUN fields;
     * performAction overwrites the disk field and reads the subsystem field, so these values carry
     * over between calls on the same instance.
     */
    private INaviObject _diskObject = null;
    private INaviObject _subsystemObject = null;
    private INaviObject _lunObject = null;

    public DiskActions() 
    {
        super();
    }
    
    /**
     * Builds the action from a resolved XML node, leaving all setup to the base class.
     */
    public DiskActions(Node resolvedNode) throws Exception 
    {
    	super(resolvedNode);
    }
    
    //Decide when the action should be displayed
    @Override
    public int getDisplayEffectMask(IFxActionSource[] objectList) 
    {
        // With no selected objects, the subsystem alone stands in as the selection, so objTemp is
        // never null below and the length checks work.
        INaviObject objTemp [] = getNaviObjects(objectList);
        if (objTemp == null)
        {
        	objTemp = new INaviObject[1];
        	objTemp[0] = getSubsystem();
        }
        String selectedID = this.getKey();
        /*
         * If subsystem is being refreshed, actions are not allowed for any object
         */
        try 
        {
            // A single object in state 4 hides the action for the whole selection; any exception
            // is only logged, and evaluation goes on as if no object were in that state.
            for (int i=0; i < objTemp.length; i++)
            {
                if( JNfxResourceManager.getInstance().getState(objTemp[i]) == 4 ) 
                    return DISPOP_HIDE;
            }
        } 
        catch (Exception e) 
        {
            JNfxLog.DEBUG(e.getMessage(),"DiskActions.getDisplayEffect()");
        }
        
        boolean multiSelection = false;
        if (objTemp.length > 1)
        	multiSelection = true;
        	
        // Properties is enabled only for a single selection.
        if (0 == selectedID.compareTo("MGR_DISK_PROPERTIES")) 
        {
            /*
             * Not a mulit-select atction
             */
            if (multiSelection == true)
                return DISPOP_DISABLE;
            else
                return DISPOP_ENABLE;
        }
        else if (0 == selectedID.compareTo("MGR_SUBSYSTEM_ENG_MODE")) 
        {
            // The engineering mode action is hidden outside engineering mode; inside it, the
            // action follows the same single-selection rule as properties.
            if (isEngMode() == false)
                return DISPOP_HIDE;
            else
            {
                if (multiSelection == false)
                    return DISPOP_ENABLE;
                else
                    return DISPOP_DISABLE;
            }
        }
        else if (0 == selectedID.compareTo("MGR_PROACTIVE_START")) 
        {
            boolean fail = true;
            String ownerType = null;
            
            // Only the first selected object is examined, even when several are selected.
            _diskObject = objTemp[0];
            
            /* The objects properties don't get updated if the subsystem isn't registered and this can cause problems.
             * Doing a refresh ensures that this doesn't happen.
             */
            _diskObject.refreshProperties(null);
            
            // The LUN is null when DiskHelperClass finds none for the disk, which sends the code
            // down the vault and thin pool paths below.
            _subsystemObject = DiskHelperClass.getSubsystem(_diskObject);
            _lunObject = DiskHelperClass.getLUN(_diskObject);
            
            /*If its a vault disk then get the sp vault lun.
             */
            if(_lunObject == null && _diskObject != null)
            {
                try {
                    // The drive type is read as a string and then converted to a long. Any failure
                    // is logged and leaves _lunObject null.
                    String drvType = DiskUtils.getDriveTypesAsString(_diskObject);
                    long drvTypeLongFormat = DiskUtils.getDriveTypeAsLong(drvType);
                    if((drvTypeLongFormat == 6) || (drvTypeLongFormat == 7))
                        _lunObject = DiskHelperClass.getInternalLUN(_diskObject);
                } catch (Exception e) {
                    JNfxLog.handleException(e,"DiskActions.getDisplayEffect()");
                }
            }
            // The empty map is replaced at once by the map built from the subsystem.
            HashMap raidIDToRaidTypeMap = new HashMap();
            raidIDToRaidTypeMap = DiskUtils.getRaidIDToRaidTypeMap(_subsystemObject, true);
            boolean hotSpare = DiskUtils.isHotSpare(objTemp[0],raidIDToRaidTypeMap);
            // Dont enable the action for hotspare disks
            if(hotSpare)
               return DISPOP_HIDE;
            /*
             * Check sub feature Proactive Sparing.
             */    
            boolean proactiveSparingSupported = DiskHelperClass.isProactiveSparingSupported(_subsystemObject);
            
            // Both conditions are required: a CIMOM of at least 6.24.0 and subsystem support for
            // proactive sparing. Failing either hides the action whatever the selection.
            if( _versionManager.IsCimomAtLeastVersion(objTemp[0], "6.24.0") == false || 
                proactiveSparingSupported == false )
            {
                return DISPOP_HIDE;
            }
            // Hot spares have already returned DISPOP_HIDE above, so a multi-selection reaching
            // here always gets DISPOP_DISABLE.
            if (multiSelection == true)
            {
                if (hotSpare == true)
                    return DISPOP_HIDE;
                else
                    return DISPOP_DISABLE;
            }
            /*
             * Here we have just the case when user selected one object
             */
            else
            {               
                // fail starts true, so the owner type is derived from the thin pool only when a
                // pool is found without error; every other case uses the LUN-based lookup below.
                if (_lunObject == null)
                {
                    JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(_subsystemObject);
                    JNaviProvision_ThinFeature thinFeature = subsystem.getThinFeature();

                    if (thinFeature != null)
                    {
                        try 
                        {
                            // Either a CIMOM of at least 6.30.0 or thin provisioning support on
                            // the feature is enough to query thin pools.
                            if( _versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.30.0") ||
                                thinFeature.IsThinProvisionSupported() )
                            {
                                JNaviProvision_ThinPool[] thinPools = JEV_DiskDeviceFactory.Create(_diskObject).
                                        NaviProvision_ThinPoolHasDisks( 
                                        new String [] {"raidType"});

                                // When the disk is in several pools, only the first one decides
                                // the owner type.
                                if(thinPools != null && thinPools.length >0) 
                                {
                                    // disk belongs to a thin pool, no fallback needed
                                    fail = false;
                                    ownerType = DiskHelperClass.getOwnerType(
                                        _diskObject, _subsystemObject, _lunObject, thinPools[0], true);
                                }
                            }
                        } 
                        catch (Exception e)
                        {
                            JNfxLog.handleException(e,"DiskActions.getDisplayEffect()");                              
                            // fall back
                            fail = true;
                        }
                    }
                } // end if (_lunObject == null)
                // in case that we are NOT in thin mode
                if (fail)
                    ownerType = DiskHelperClass.getOwnerType(
                        _diskObject, _subsystemObject, _lunObject, true);
    
                /*
				* If the owner is NA or Disk or Hot Spare or RAID0 then we
				* don't enable the window and don't implement this tests if
				* we are doing multi-selections
				*/

				boolean copying = DiskHelperClass.isCopying(_diskObject);

				// The RAID group feature decides when the CIMOM is at least 6.26.0 and either the
				// Rockies check fails or MCR is not activated. Otherwise the owner type string is
				// compared directly.
				if (_versionManager.IsCimomAtLeastVersion(objTemp[0], "6.26.0")
						&& (!_versionManager.IsCimomAtLeastRockiesVersion(null) || !SubsystemHelperClass
						.isMCRActivated(_subsystemObject))) 
				{

					try 
					{
						// A missing feature cache or RAID group feature leads to DISPOP_ENABLE,
						// not DISPOP_DISABLE.
						SubsystemFeatureCacheManager featureCache = 
							SubsystemFeatureCacheManager.getInstance();
						if (featureCache == null)
							return DISPOP_ENABLE;
						INaviObject featureObject = featureCache
								.getSubsystemFeatureByName(_subsystemObject,
										"EV_RAIDGroupFeature");
						if (featureObject == null)
							return DISPOP_ENABLE;
						JEV_RAIDGroupFeature rgFeature = JEV_RAIDGroupFeatureFactory
								.Create(featureObject);
						// Turns the owner type text, for example the RAID0 string, into the
						// numeric RAID type that the feature check expects.
						long raidType = JNfxConversions
								.getRAIDTypeEnumValue(ownerType);

						// Because && binds tighter than ||, this reads as (rgFeature present and
						// RAID type unsupported) or copying. So copying disables the action even
						// when rgFeature is null, and a null rgFeature with no copying enables it.
						if (rgFeature != null 
							&& rgFeature.IsProactiveSpareSupported(raidType) == false || 
							copying == true) 
						{
							return DISPOP_DISABLE;
						}
						else 
						{
							return DISPOP_ENABLE;
						}
					}
					catch (Exception e) 
					{
						JNfxLog.handleException(e,
								"DiskActions.getDisplayEffect()");
						// Any exception while checking features leaves the action enabled.
						return DISPOP_ENABLE;
					}
				}
				else
				{
					// Matching is done on localized strings from the same resource bundle, so an
					// owner type counts as NA, Disk, Hot Spare or RAID0 only when its text equals
					// those resources exactly.
					if (ownerType.equals(_rscMgr.getString("JNFX_STR_NA"))
							|| ownerType.equals(_rscMgr
									.getString("JNFX_STR_LUN_RAID_TYPE_DISK"))
							|| ownerType.equals(_rscMgr
									.getString("JNFX_STR_LUN_RAID_TYPE_HOT_SPARE"))
							|| ownerType.equals(_rscMgr
									.getString("JNFX_STR_LUN_RAID_TYPE_RAID0"))
										|| copying)
					{
						return DISPOP_DISABLE;
					}
					else
					{
						return DISPOP_ENABLE;
					}
				}
            }
        }

        //Default
        return DISPOP_DISABLE;
    }
    
    //Perform desired action
    public void performAction(IFxActionSource[] actionSource) 
    {
        
        //Get the reference object
        final INaviObject objTemp[]  = getNaviObjects(actionSource);

        // A null or empty selection is logged and nothing runs.
        if (objTemp == null || objTemp.length == 0) {
            JNfxLog.ERROR("No objects passed in", "DiskActions::performAction()");
            return;
        }
        
        // Only the first object becomes the disk acted on; the properties dialog also receives the
        // whole selection array.
        _diskObject = objTemp[0];
        
        final String selectedID = getKey();

        // All work happens in doInBackground, and done() is empty, so nothing further runs when
        // the worker finishes.
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                if (0 == selectedID.compareTo("MGR_DISK_PROPERTIES")) 
                {
                    // The catch does not rethrow, so the wait cursor is cleared whether or not the
                    // dialog opens.
                    DiskActions.this.setWaitCursor(true);
                    try 
                    {
                        JNfxDiskPropertiesDialog diskPropDialog = 
                            new JNfxDiskPropertiesDialog(objTemp[0]);
                        diskPropDialog.showModelessWindow(objTemp[0], objTemp, false);
                        
                    }
                    catch (Exception e) 
                    {
                        JNfxMessageBox.showInternalErrorMessage("Disk Properties Dialog");
                    }
                    DiskActions.this.setWaitCursor(false);
                    return null;
                } // end if (0 == selectedID.compareTo("MGR_DISK_PROPERTIES"))
                else if (0 == selectedID.compareTo("MGR_PROACTIVE_START"))
                {
                    String proactiveConfirmFormat = null;
                    DiskActions.this.setWaitCursor(true);
                    String diskName = null;
                    try
                    {
                        // If the name cannot be read, diskName stays null, and MessageFormat
                        // prints it as the text "null".
                        diskName = _diskObject.getPropertyByName("Name").getValue().getAsString();
                    }
                    catch(Exception e)
                    {
                        diskName = null;
                    }
                    proactiveConfirmFormat = _rscMgr.getString 
                    ("PROACTIVE_CONFIRMATION_FORMAT");
                    MessageFormat proactiveConfirm = new MessageFormat
                    (proactiveConfirmFormat);
                    StringBuffer proactiveConfirmfmtString = new StringBuffer("");
                    // _subsystemObject comes from the last getDisplayEffectMask call; MCR
                    // activation picks which confirmation text fills the second argument.
                    boolean isMCRActivated = SubsystemHelperClass.isMCRActivated(_subsystemObject);
                    String obj1 = isMCRActivated ? "PROACTIVE_MEG_CONFIRM_MCR" : "PROACTIVE_MEG_CONFIRM";
                    // The disk name is the first format argument and the chosen confirmation text
                    // is the second.
                    proactiveConfirmfmtString.append(proactiveConfirm.format(new Object[]{diskName,_rscMgr.getString(obj1)}));
                    String selMsg = proactiveConfirmfmtString.toString();
                    String title = _rscMgr.getString("JNFX_STR_PROACTIVE_TITLE");

                    int selReturn = JNfxMessageBox.showConfirmationMessage(selMsg, title);

                    StringBuffer startMsg = new StringBuffer("");

                    // One format serves both the failure report (disk name plus the reason from
                    // Why()) and the success report (disk name plus the success text).
                    String selMegFormat = _rscMgr.getString("PROACTIVE_MEG_STR_FMT");
                    MessageFormat selMeg = new MessageFormat(selMegFormat);
                    // 16: the user confirmed the request
                    if (selReturn == 16) {
                        
                        try {
                            
                            ParamArrayList valueList = null;
                            // The method takes no input parameters, so it gets an empty array, and
                            // the output list is passed as null.
                            INaviActualParameter actualValueList [] = 
                                new INaviActualParameter[0];
                            INaviValue value = 
                                _diskObject.executeMethod(
                                    "InitiateProactiveSpare", 
                                    actualValueList, valueList);
                            // ErrorWrapper reads success and the failure reason from the value the
                            // method returns.
                            ErrorWrapper errWrapper = new ErrorWrapper(value);

                            if (!errWrapper.getSuccess()) 
                            {
                                 startMsg.append(selMeg.format(new Object[]{diskName,errWrapper.Why()}));
                            }
                            // startMsg is non-empty only when the call failed, so it alone decides
                            // between the error box and the success box.
                            if (startMsg.length() > 0)
                                JNfxMessageBox.showErrorMessage(startMsg.toString(),
                                    title);
                            else
                            {
                                StringBuffer msg = new StringBuffer("");
                                msg.append(selMeg.format(new Object[]{diskName,_rscMgr.getString("JNFX_STR_PROACTIVE_SMEG")}));
                                JNfxMessageBox.showMessage(msg.toString(),title);
                            }
                            // Runs after either outcome, but is skipped when executeMethod or the
                            // reporting throws, since control then jumps to the catch.
                            JNfxMessageHelper.postActionMessage(null);
                        } 
                        catch (Exception e) 
                        {
                            JNfxLog.handleException(e,"DiskActions.actionPerformed()");
                        }
                    }
                    // Reached whether the user confirmed or not, clearing the cursor set at the
                    // start of this branch.
                    DiskActions.this.setWaitCursor(false);
                } // end else if MGR_PROACTIVE_START
                // Keys other than the two handled here do nothing in the background.
                return null;
            }
            public void done() {
            }
        };
        // Starts the worker; performAction returns without waiting for the dialog or the sparing
        // call.
        worker.execute();

    }
}
