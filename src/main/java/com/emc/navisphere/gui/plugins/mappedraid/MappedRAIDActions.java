/*
 * Decides how the Mapped RAID menu and taskbar items are shown for selected LUNs and ALUs, and
 * carries them out. getDisplayEffectMask starts from the superclass mask and hides items for
 * objects in state 4 or on NaviExpress-enabled subsystems. It then hands each action key to a
 * _test helper that returns 3 (enable), 2 (disable) or 0. performAction filters the selection,
 * sets _blocklargeLuns from the first valid object's CIMOM version, and dispatches by key to the
 * expand wizard, a background ALU destroy, the properties dialog or the add-LUN wizard.
 * _destroyALU is shared with performDeleteActionForAllTypes: that path runs silently and returns
 * errors, while the menu path shows message boxes, so _blocklargeLuns must be set before
 * _expandStorage reads it.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.lun.DeleteResults;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard.ExpandStorageWizard;
import com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard.ExpandStorageWizardData;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.text.MessageFormat;
import java.util.Vector;

import org.w3c.dom.Node;

//---------------------------------------------------------------------------
/**
Implementation of the object actions for LUN and ALU management on the Naviserver "Mapped RAID" Plug-in
**/
public class MappedRAIDActions extends JNfxAction
{
	//------------------------------------------------------------------------
	private JNfxResourceManager rscMgr = new JNfxResourceManager("MappedRAID");
	/**
	 * Starts true and is cleared when the first valid selected object's CIMOM is at least 6.19.0.
	 * performAction sets it back to true when that CIMOM is older. Only _expandStorage reads it.
	 */
	private boolean		     _blocklargeLuns = true;
	private static final long		MAX_ALLOWED_GB = 2048;

	/**
	 * Set in both constructors from the shared JNfxVersionManager instance and used only to
	 * compare a selected object's CIMOM version with 6.19.0.
	 */
	private JNfxVersionManager		_versionManager = null;

	//------------------------------------------------------------------------
	public MappedRAIDActions(Node node) throws Exception
	{
		super(node);
		_versionManager = JNfxVersionManager.getInstance();
	}
	//------------------------------------------------------------------------
	public MappedRAIDActions()
	{
		super();
		_versionManager = JNfxVersionManager.getInstance();
	}

	//------------------------------------------------------------------------
	public int getDisplayEffectMask(IFxActionSource actionSources[])
	{
		// Holds the superclass mask until a key-specific branch replaces it; it is returned
		// unchanged when no object can be resolved.
		int mask;
		String key = getKey();
		mask = super.getDisplayEffectMask(actionSources);

		INaviObject naviObjects[] = getNaviObjects(actionSources);

		//if no nav objects then most likely the call is made by the taskbar
		//check if we have a subsystem obj
		if (null == naviObjects)
		{
			// With no selection, the subsystem stands in so the checks below still have an object;
			// if getSubsystem gives null, the next test returns the superclass mask.
			naviObjects = new INaviObject[1];
			naviObjects[0] = getSubsystem();
		}

		// This is going to have to be really smart - if you select multiple
		// objects the menu item may not be what's wanted.
		// For example if you have multiple objects selected, they may include both a single
		// lun and an ALU.  This needs special processing that perhaps isnt currently supported.

		if (naviObjects == null || naviObjects.length == 0 || naviObjects[0] == null)
			return mask;

		boolean bMultiObjSelected = false;
		// Subtracting 1 from this gives 2, the disabled mask used for multi-selection and for
		// unknown keys.
		int nNumObjsSelected = 3;  // Show if 1 selected or more than 1 selected

		// Check if this lun is in a state where we can display it (e.g. not be destroyed).
		JNfxResourceManager resMgr = null;

		// Any exception from the state lookup is swallowed, so a failing lookup leaves the item
		// visible and evaluation carries on.
		try
		{
			resMgr = JNfxResourceManager.getInstance();
			for (int i = 0; i < naviObjects.length; i++)
			{
			    INaviObject naviObj = naviObjects[i];
			    int state = resMgr.getState(naviObj);

			    // state 4: the object is being destroyed
			    if (state == 4)
					return DISPOP_HIDE; //do not show the menu item for this object
			}
		} catch (Exception ex)
		{
		}

		if (naviObjects != null && naviObjects.length > 1 )
		{
			bMultiObjSelected = true;
		}

		// For multiple selections any NaviExpress object disables the item, and this loop runs
		// before the single-object check below, so a NaviExpress first object gives disabled here
		// rather than hidden.
		if ( bMultiObjSelected )
		{
			// If anything here is TLO enabled then return disabled.
			for ( int i = 0; i < naviObjects.length; i++ )
		    {
				if (TopLevelObjectManager.isNaviExpressEnabled(MappedRAIDUtility.getSubsystemForLU(naviObjects[i])))
				{
					return DISPOP_DISABLE;
				}
		    }
		}

        // Prevent any of these on NavExpress Subsystems.
        if (naviObjects != null && naviObjects[0] != null)
        {
            // Only the first object is checked here, so a single selection on a NaviExpress
            // subsystem hides every item of this class.
            if (TopLevelObjectManager.isNaviExpressEnabled(MappedRAIDUtility.getSubsystemForLU(naviObjects[0])))
                return DISPOP_HIDE;
        }

        // The taskbar expand item ignores the selection type entirely: validateRules false hides
        // it, true enables it.
        if(key.compareTo("MAPPED_RAID_LU_EXPAND_TASKBAR_ID") == 0)
                {
                    boolean bMightSupport = validateRules();

                    if (bMightSupport == false)
                    {
                        return DISPOP_HIDE;
                    }

                    return DISPOP_ENABLE;
                }

		// Each key maps to its own test; a key that matches none of them gets 2 (disabled).
		if(key.compareTo("MAPPED_RAID_LU_EXPAND_MENU_ITEM_ID") == 0)
		{
			mask = _testExpandStorage(naviObjects);
		}
		else if(key.compareTo("MAPPED_RAID_ALU_DESTROY_MENU_ITEM_ID") == 0)
		{
			mask = _testDestroyALU(naviObjects);
		}
		else if(key.compareTo("MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID") == 0)
		{
			// Properties works on one ALU only, so two or more selected objects give 2 without
			// inspecting types.
			if (bMultiObjSelected)
				mask = nNumObjsSelected - 1;  // Disabled if multiple selected
			else
				mask = _testPropertiesALU(naviObjects);
		}
		else if(key.compareTo("MAPPED_RAID_ALUCOMP_ADD_LUN_MENU_ITEM_ID") == 0)
		{
			mask = _testAddLUN(naviObjects);
		}
		else
			mask = nNumObjsSelected - 1;

		return mask;
	}

	//------------------------------------------------------------------------
	/**
	  * In this function any return values (NaviObjects) are passed back inside the DeleteResult object.
	  * This is because the affected subsystems need to be refreshed.
	  */
	public DeleteResults performDeleteActionForAllTypes(IFxActionSource actionSources[])
	{
		// An empty DeleteResults is returned when nothing is selected or no selected object
		// survives validation.
		DeleteResults	deleteResults = new DeleteResults();
		INaviObject[] naviObjects = getNaviObjects(actionSources);

		if (naviObjects != null)
		{
			// Validation always uses the "Name" property and the "MetaLUN" type name here,
			// whatever the class of the selected objects.
			INaviObject[] naviObjectsTemp = getValidNaviObjects(naviObjects, null, "Name", "MetaLUN");
			if (naviObjectsTemp != null)
			{
				// This path only clears the flag; it never sets it back to true, so on an older
				// CIMOM any earlier value stays.
				if (_versionManager.IsCimomAtLeastVersion(naviObjectsTemp[0], "6.19.0"))
				{
					_blocklargeLuns = false;
				}

				// true selects silent mode: no wait cursor and no message boxes, with errors
				// returned inside the DeleteResults.
				deleteResults = _destroyALU(naviObjectsTemp, true);
			}
		}

		return deleteResults;		
	}
	
	//------------------------------------------------------------------------
	public void performAction(IFxActionSource actionSources[])
	{
		String key = getKey();
		INaviObject naviObjects[] = getNaviObjects(actionSources);

		if(null != naviObjects)
		{
			String nameProperty;
			String typeName;
			// Only the first selected object decides the type name for the whole selection: "LUN"
			// for an EV_LUN, otherwise "MetaLUN".
			if (naviObjects[0].classIsA("EV_LUN"))
			{
				nameProperty = "Name";
				typeName = "LUN";
			}
			else
			{
				nameProperty =  "Name";
				typeName = "MetaLUN";
			}

			final INaviObject naviObjectsTemp[] = getValidNaviObjects(
					naviObjects,
					null,
					nameProperty,
					typeName);
			if (naviObjectsTemp != null)
			{
				// Recomputed on each action from the first valid object: a 6.19.0 or newer CIMOM
				// unblocks large LUNs, an older one blocks them.
				_blocklargeLuns = !_versionManager.IsCimomAtLeastVersion(naviObjectsTemp[0], "6.19.0");

				if(key.compareTo("MAPPED_RAID_LU_EXPAND_MENU_ITEM_ID") == 0)
				{
					_expandStorage(naviObjectsTemp);
					return;
				}
				else if(key.compareTo("MAPPED_RAID_ALU_DESTROY_MENU_ITEM_ID") == 0)
				{
					// The destroy runs off the UI thread; afterwards each subsystem that lost an
					// ALU is sent "Update" so its view reflects the removal.
					FxCoreSwingWorker worker = new FxCoreSwingWorker()
					{
						@Override
						public Object doInBackground()
						{
							DeleteResults results = _destroyALU(naviObjectsTemp, false);
							Vector subsystems = results.getNaviObjVector();
							if (null != subsystems)
							{
							    for (int i = 0; i < subsystems.size(); i++)
							    {
							        INaviObject subsystem = (INaviObject)subsystems.get(i);
							        if (null != subsystem)
							        {
							            // "Update" takes no input parameters and no output list is
							            // requested.
							            subsystem.executeMethod("Update", new INaviActualParameter[]{}, null);
							        }
							    }
							}
							return null;
						}

						@Override
						public void done()
						{
							// Clears the wait cursor that _destroyALU turned on in non-silent
							// mode.
							FxHourGlassService.setWaitCursor(false);
						}
					};
					worker.execute();
				}
				else if(key.compareTo("MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID") == 0)
				{
					_showProperties(naviObjectsTemp);
				}
				else if(key.compareTo("MAPPED_RAID_ALUCOMP_ADD_LUN_MENU_ITEM_ID") == 0)
				{
					_addLUN(naviObjectsTemp);
				}
			}
		}

		// Sits outside the null check so the taskbar action runs with no selection; with a
		// selection none of the inner keys match, so control also reaches here.
		if(key.compareTo("MAPPED_RAID_LU_EXPAND_TASKBAR_ID") == 0)
		{
		    _expandStorageFromTaskbar();
		    return;
		}
	}
	//------------------------------------------------------------------------
	private int _testExpandStorage(INaviObject navicliObjects[])
	{
		// The mask stays 0 unless at least one selected object's subsystem supports Mapped RAID.
		boolean bSupportsMappedRAID = false;
		int nMask = 0;

		/*
		*******
		* RULE: The object is not a Jaguar Thin LUN.
		* RULE: There is one selected LUN or MetaLUN
		* RULE: If multiple LUNs show disabled.
		* RULE: The array supports the Mapped RAID feature.
		*******
		*/

		//-----------------------------------------------------
		// Does the array support mapped raid
		//-----------------------------------------------------
		bSupportsMappedRAID = _supportMappedRAIDFeature(navicliObjects);

		if (bSupportsMappedRAID)
		{
			// Only the first selected object's wrapper type is examined for the thin-LUN and SLU
			// exclusions.
			JEV_LU emVirtualLUN = JEV_LUFactory.Create(navicliObjects[0]);

		    //-----------------------------------------------------	
		    // Do not show if this is a Jaguar Thin LUN. 
		    //-----------------------------------------------------	
		    if (emVirtualLUN != null)
		    {
		        if (emVirtualLUN instanceof JEV_LUN)
		        {
					// RAIDType is fetched again before it is compared, so the check does not rely
					// on an earlier read; a value of 6 returns 0.
					navicliObjects[0].refreshProperties(new String[]{"RAIDType"});	
		            if (MappedRAIDUtility.getProperty((CIMObject) navicliObjects[0], "RAIDType", 0) == 6)
		            {
		                return nMask;
		            }
		        }
		        
				// An SLU wrapper also returns 0, whatever RAIDType holds.
				if (emVirtualLUN instanceof JEV_SLU)
				{
					return nMask;
				}
			}

			//-----------------------------------------------------
			// Are we only have 1 obj selected ?
			//-----------------------------------------------------
			if (navicliObjects.length == 1)	
			{
				// Example: one LUN on a supporting array gives 3, and two selected LUNs on the
				// same array give 2.
				nMask = 3;	// Enable for a single entry
			}
			else
			{
				// If here then there is more then one object selected.
				nMask = 2; // Show disabled
			}
		}

		return nMask;
	}

	//------------------------------------------------------------------------
	private int _testDestroyALU(INaviObject navicliObjects[])
	{
		// Example: LU types [2, 2, 0] return 2 at the third object; only when every object has
		// type 2 does the result become 3.
		int nMask = 0;

		//-----------------------------------------------------
		// Check that all the selected objects are ALUs
		//-----------------------------------------------------
		for(int nIdx = 0; nIdx < navicliObjects.length; nIdx++)
		{
			if (MappedRAIDUtility.getLUType(navicliObjects[nIdx]) != 2)
			{
				nMask = 2; //Disable
				return nMask;
			}
		}

		nMask = 3; //Enable

		return nMask;
	}

	//------------------------------------------------------------------------
	private int _testPropertiesALU(INaviObject navicliObjects[])
	{
		int nMask = 0;

		//-----------------------------------------------------
		// Enable only for an ALU
		//-----------------------------------------------------		
		switch (MappedRAIDUtility.getLUType((CIMObject) navicliObjects[0]))
		{
			case 2:
				nMask = 3;
			break;

			default:
				nMask = 0;
			break;
		}

		return nMask;
	}

	//------------------------------------------------------------------------
	private int _testAddLUN(INaviObject navicliObjects[])
	{
		// Enabled when a single member LUN or comp LUN is selected.

		// Assume we'll be enabled
		int nMask = 3;

		// If there is not exactly one object selected then return disabled.
		if (navicliObjects.length != 1)
		{
			nMask = 2;
		}

		return nMask;
	}

	//------------------------------------------------------------------------
	private void _expandStorage(INaviObject navicliObjects[])
	{
        // Runs a series of gates; each failing gate shows an error under this title and returns
        // without opening the wizard.
        String dlgTitle = rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");

		MappedRAIDLUBaseWrapper baseLunWrapper = null;

		INaviObject lunObj = null;
		INaviObject subsystemObj = null;
		MappedRAIDFeatureWrapper mappedRAIDFeature = null;
		int eLUNType = 0;

		lunObj = navicliObjects[0];
		// The wrapper is built from the selected LU before any reassignment of lunObj and is used
		// later for the migration check.
		JEV_LU object = JEV_LUFactory.Create(lunObj, true);
		
		try
		{
			subsystemObj = MappedRAIDUtility.getSubsystemForLU(navicliObjects[0]);

			JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(subsystemObj);

			// Monitor-role users get an error naming the subsystem and the wizard; a formatting
			// failure is swallowed, and the method returns either way.
			if (WizardUtilities.checkMonitorRole(subsystem))
			{
			    try
			    {
			        MessageFormat errFormat = new MessageFormat(rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
			        String name = subsystem.Name();
			        String errorMessage = errFormat.format(new Object[] { name, dlgTitle });
			        JNfxMessageBox.showErrorMessage(errorMessage, dlgTitle);
			    } catch (Exception ex)
			    {
			    }

				return;
			}
		    
			mappedRAIDFeature = MappedRAIDUtility.getMappedRAIDFeature(subsystemObj);
	
			if (mappedRAIDFeature == null)
			{
				JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_NO_FEATURE_FOUND"), dlgTitle);
				return;
			}

			try
			{
			    // A null argument refreshes every property so canLUBeExpanded sees current state;
			    // a refresh failure is reported as an invalid LU.
			    lunObj.refreshProperties(null);
            } catch(Exception e)
            {
                JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_INVALID_LU"), dlgTitle);
                return;
            }

			String strErrorBuffer[] = new String[1];
			// canLUBeExpanded fills slot 0 of the array with its reason, which is shown on a new
			// line after the generic expand error.
			if (!mappedRAIDFeature.canLUBeExpanded(lunObj, strErrorBuffer, false))
			{
			    StringBuffer errorBuffer = new StringBuffer(rscMgr.getString("MAPPED_RAID_EXPAND_ERROR"));
			    errorBuffer.append(MappedRAIDUtility.newLine);
			    errorBuffer.append(strErrorBuffer[0]);
				JNfxMessageBox.showErrorMessage(errorBuffer.toString(), dlgTitle);
				return;
			}
			
			try
			{        
     			// A failing migration check is only logged and expansion continues; a migrating LU
     			// stops it.
     			if ( object.IsMigrating() )
                {
                    JNfxMessageBox.showErrorMessage(rscMgr.getString("LUN_EXPANDING_LU_MIGRATION_ERROR"), dlgTitle);
                    return;
                }
			} catch (Exception e)
			{
			    MappedRAIDUtility.handleException(e, "MappedRAIDActions._expandStorage");
			}
			
			//-----------------------------------------------------
			// We know that we can expand our LUN. But if we only
			// have one lun selected, we can just fall through.
			// If not selected we have to expand the ALU
			//-----------------------------------------------------
			int nLuType = MappedRAIDUtility.getLUType((CIMObject) navicliObjects[0]);

			// Example: with getMaxALUs 32 and getNumALUs 32, a type 0 LU is refused; because this
			// is else-if, the capacity check runs only when this gate passes.
			if (nLuType == 0 && mappedRAIDFeature.getNumALUs() >= mappedRAIDFeature.getMaxALUs())
			{
			    JNfxMessageBox.showErrorMessage(
			                    new MessageFormat(rscMgr.getString("MAPPED_RAID_CANNOT_EXCEED_MAX_NUM_ALUS"))
			                                    .format(new Object[]{new Integer(mappedRAIDFeature.getMaxALUs())}), dlgTitle);
				return;
			}
			else if (_blocklargeLuns)
			{
				// capacity (in blocks) at which expansion is refused while large LUNs are blocked
			    if ( lunObj.getPropertyByName("Capacity").getValue().getAsUInt64() >= 4294967295L )
				{
				    JNfxMessageBox.showErrorMessage(
				                    new MessageFormat(rscMgr.getString("MAPPED_RAID_CANNOT_EXPAND_MAX_LUN_SIZE"))
				                                    .format(new Object[]{new Integer(mappedRAIDFeature.getMaxALUs())}), dlgTitle);
					return;
				}
			}

			// Type 2 expands the parent ALU with eLUNType 2, and type 0 expands the LU itself with
			// eLUNType 1.
			if (nLuType == 2)
			{
				//if we selected a LUN, need to expand it's parent ALU
				lunObj = MappedRAIDUtility.getALUFromLU(navicliObjects[0]);
				if (lunObj == null)
				{
					JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_INVALID_LU"), dlgTitle);
					return;
				}

				baseLunWrapper = new MappedRAIDALUWrapper(lunObj);

				eLUNType = 2;
			}
			else if (nLuType == 0)
			{
				baseLunWrapper = new LunWrapper(lunObj);

				eLUNType = 1;
			}
		}
		catch (Exception ex)
		{
			MappedRAIDUtility.handleException(ex, "MappedRAIDActions._expandStorage");
			return;
		}

		try
		{
			// The title is built from the originally selected object even when the wizard works on
			// its parent ALU.
			String wizardTitle = MappedRAIDUtility.createDlgTitle(navicliObjects[0],rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE"));

			ExpandStorageWizardData wizardData = new ExpandStorageWizardData(baseLunWrapper, subsystemObj, mappedRAIDFeature, eLUNType);

			ExpandStorageWizard wizard = new ExpandStorageWizard(wizardData, wizardTitle);
			wizard.showModelessWindow(lunObj, null, false);
		}
		catch(Exception ex)
		{
			JNfxMessageBox.showErrorMessage(rscMgr.getString("MR_ES_ERROR_EXCEPTION"), dlgTitle);
		}

        return;
	}

    private void _expandStorageFromTaskbar()
    {
        String dlgTitle = "";

        try
        {
            // The wait cursor covers wizard construction and is cleared on both the success and
            // the exception path.
            FxHourGlassService.setWaitCursor(true);

            dlgTitle = rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");

            // The no-argument wizard data starts without a chosen LU, subsystem or feature, unlike
            // the menu path.
            ExpandStorageWizardData wizardData = new ExpandStorageWizardData();

            ExpandStorageWizard wizard = new ExpandStorageWizard(wizardData, dlgTitle);

            wizard.showModelessWindow(null, null, false);
            FxHourGlassService.setWaitCursor(false);
        }
        catch (Exception ex)
        {
            JNfxMessageBox.showErrorMessage(rscMgr.getString("MR_ES_ERROR_EXCEPTION"), "MappedRAIDActions._expandStorage2");
            FxHourGlassService.setWaitCursor(false);
        }

        return;
    }
	//------------------------------------------------------------------------
	public DeleteResults _destroyALU(INaviObject navicliObjects[],  boolean bFireEvents)
	{
		// Each object is processed on its own; a failure flags eError and appends a line but never
		// stops the loop.
		DeleteResults deleteResults = new DeleteResults();
		int		eError = 0;
		INaviObject subsystemObj = null;
		MappedRAIDALUWrapper aluWrapper = null;
		Vector subsArray = new Vector();
		
		StringBuffer strErrorBuffer = new StringBuffer();
		
		// Only interactive mode shows the wait cursor and starts the buffer with a heading; in
		// silent mode the buffer holds just the per-object lines.
		if(!bFireEvents)
		{
		    FxHourGlassService.setWaitCursor(true);
		    strErrorBuffer.append(rscMgr.getString("MAPPED_RAID_DESTROY_ERROR"));
		}
		
		String errorMsgFormat = rscMgr.getString("MAPPED_RAID_DESTROY_ERROR_FORMAT");
		MessageFormat errMsgFormat  = new MessageFormat(errorMsgFormat);

		for(int nIdx = 0; nIdx < navicliObjects.length; nIdx++)
		{
			INaviObject naviObj = null;
			try
			{
				// The ALU is resolved from each selected LU, and its wrapper supplies the name
				// used in error lines.
				naviObj =MappedRAIDUtility.getALUFromLU(navicliObjects[nIdx]);

				aluWrapper = new MappedRAIDALUWrapper(naviObj);

			    //check whether the LU can be unbound
			    String whyUnbound = _canUnbind(navicliObjects[nIdx]);
				
			    boolean bDestroy = false;
				if (whyUnbound.length() > 0 )
                {
				    bDestroy = false;
                }
				else
				{
					bDestroy = true;
				}

				if(bDestroy)
				{
					// The subsystem comes from the ALU; when it is null the ALU is skipped without
					// destroying it and without recording an error.
					subsystemObj = MappedRAIDUtility.getSubsystemForLU(aluWrapper.getObject());
					
					if (subsystemObj != null)						
					{
						ErrorWrapper err = aluWrapper.destroyALU();

						// Check if the operation was successful or not
						if(err.getSuccess())
						{
							// Only a successful destroy marks the selection for deletion. The
							// contains check keeps each subsystem once, so three ALUs on one array
							// give a single entry to refresh.
							navicliObjects[nIdx].setMarkedForDeletion(true);
							
                            if (!subsArray.contains(subsystemObj))
                            {
                                subsArray.add(subsystemObj);
                            }
						}
						else
						{
							eError = 1;
							strErrorBuffer.append(errMsgFormat.format(new Object[] { aluWrapper.getName(), err.Why() }));
						}
					}
				}
				else
				{
					eError = 1;
					strErrorBuffer.append(errMsgFormat.format(new Object[] { aluWrapper.getName(), whyUnbound }));
				}
			}
			catch(Exception e)
			{
				// An exception is logged and sets eError but adds no text to the buffer, so the
				// shown message may list fewer ALUs than failed.
				MappedRAIDUtility.handleException(e, "MappedRAIDActions._destroyALU");
				eError = 1;
			}
		}
		
        //Attach the affected subsystems to the delete results object     
		deleteResults.setNaviObjVector(subsArray);
		
		//When called silently the errors are passed back in the DeleteResults object,
		//otherwise they are shown to the user
		if(bFireEvents)
		{               
		    // In silent mode the buffer is attached only when a failure occurred, so callers can
		    // treat its presence as the error signal.
		    if (eError == 1)
                deleteResults.setStrErrorBuff(strErrorBuffer);
 		}
		else
		{
		    String errMsg = strErrorBuffer.toString();
	        String				dlgTitle = rscMgr.getString("MAPPED_RAID_DESTROY_ALU_TITLE");
	        if (eError == 1)
				JNfxMessageBox.showErrorMessage(errMsg, dlgTitle);
			else
				JNfxMessageBox.showMessage(rscMgr.getString("JNFX_STR_SUCCESS"), dlgTitle);
			
			// Only interactive mode fires a change event; silent callers handle refresh through
			// the returned subsystems.
			super.fireChangeEvent();
		}
		
		return deleteResults;
	}
	
   private String _canUnbind(INaviObject naviObject)
   {
	   //Ask the LU whether it can be unbound and, if not, why.
	   //An empty string means it can be unbound.
       Param whyEnum = new Param("whyEnum", 0);
       INaviActualParameter[] paramList = new INaviActualParameter[1];
       
       paramList[0] = whyEnum;       
       ParamArrayList whyEnumChecks = new ParamArrayList();
       
       INaviValue returnVal=naviObject.executeMethod("canUnbindAndWhy", paramList, whyEnumChecks);
       
       try 
       {
       		boolean bCanUnbind = returnVal.getAsBool();
       		
       		if(bCanUnbind)
       		{
       			return "";
       		}
       		// An LU that cannot be unbound but returns no reason is still treated as unbindable
       		// and is destroyed.
       		if(whyEnumChecks.size()<=0)
       		{
       			return "";
       		}
       			
			INaviActualParameter reason=(INaviActualParameter)whyEnumChecks.get( 0 );
			INaviValue message=reason.getValue();
			    			
			// Codes 1, 2, 3, 4 and 6 have their own messages; code 5 or any other value falls to
			// the unknown message.
			switch ( message.getAsInt() )
			{
				case 1: 
				    // We're a PSM
				    return rscMgr.getString("MAPPED_RAID_CANNOT_DESTROY_PSM");
				    
				case 2: 
					// Hot Spare
					return rscMgr.getString("MAPPED_RAID_CANNOT_DESTROY_HOTSPARE");
					
				case 3: 
				    // Consumed
					return rscMgr.getString("MAPPED_RAID_CANNOT_DESTROY_CONSUMED");
				    
				case 4: 
					// Storage Group
					return rscMgr.getString("MAPPED_RAID_CANNOT_DESTROY_STORAGEGROUP");
					        
				case 6: 
				    // DC migration
					return rscMgr.getString("MAPPED_RAID_CANNOT_DESTROY_DCMIGRATION");
				    
				default: 
					// unknown
				    return rscMgr.getString("MAPPED_RAID_CANNOT_DESTROY_UNKNOWN");
			}
       }
       catch (Exception e)
       {
   			// An exception while reading the result also yields an empty reason, so the caller
   			// goes ahead with the destroy.
   			return "";
		}
	   
   }
   
	//------------------------------------------------------------------------
	private void _showProperties(final INaviObject naviObjectsTemp[])
	{
        // The dialog is built and shown on a background worker; the first object anchors the
        // window and the whole array is passed in. done does nothing, so no cursor is changed
        // here.
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                String dlgTitle = rscMgr.getString("MAPPED_RAID_PROPERTIES_TITLE");
        		
        		try
        		{    			
        			ALUPropertyDialog dialog = null;
        			try
        			{
        				dialog = new ALUPropertyDialog();		
        			}
        			catch(Exception e)
        			{
        				JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_PROPERTIES_ERR_EXCEPTION"), dlgTitle);
        				return null;	
        			}	
            			
        			try
        			{
        				dialog.showModelessWindow(naviObjectsTemp[0], naviObjectsTemp, false);
        			}
        			catch(Exception e)
        			{
        				JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_INVALID_LU"), dlgTitle);
        			}
        		}
        		catch (Exception ex)
        		{
        			JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_PROPERTY_DLG_ERROR"), dlgTitle);
        			return null;
        		}
        		
                return null;
            }
            
            public void done()
            {
            }
        };
        worker.execute();
	}
	//------------------------------------------------------------------------
	private void _addLUN(INaviObject navicliObjects[])
	{
		// Adds a LUN to an ALU component through the expand wizard, after checks that mirror
		// _expandStorage.
		INaviObject subsystemObj = null;
		String	dlgTitle = rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");
		MappedRAIDALUWrapper aluWrapper = null;

		MappedRAIDFeatureWrapper mappedRAIDFeature = null;

		try
		{
			//we know we need to expand the ALU here. this is called from the ALUComp list panel to
			//add a new LUN to the last component
			MappedRAIDALUComponentWrapper aluCompWrapper = new MappedRAIDALUComponentWrapper(navicliObjects[0]);

			aluWrapper = aluCompWrapper.getParentALU();
			if (aluWrapper == null)
			{
				JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_INVALID_LU"),
				                                rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE"));
				return;
			}

			subsystemObj = aluWrapper.getSubsystem();
			mappedRAIDFeature = MappedRAIDUtility.getMappedRAIDFeature(subsystemObj);

			if (mappedRAIDFeature == null)
			{
				JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_NO_FEATURE_FOUND"), dlgTitle);
				return;
			}

			String strErrorBuffer[] = new String[1];
			// Expandability is checked on the parent ALU, not on the selected component.
			if (!mappedRAIDFeature.canLUBeExpanded(aluWrapper._naviObject, strErrorBuffer, false))
			{
                StringBuffer errorBuffer = new StringBuffer(rscMgr.getString("MAPPED_RAID_EXPAND_ERROR"));
                errorBuffer.append(MappedRAIDUtility.newLine);
                errorBuffer.append(strErrorBuffer[0]);
				JNfxMessageBox.showErrorMessage(errorBuffer.toString(), dlgTitle);
				return;
			}

			MappedRAIDALUComponentWrapper aluCompWrapperLast = aluWrapper.getLastComponent();
			if (aluCompWrapperLast == null)
			{
				JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_INVALID_LU"),
				                                dlgTitle);
				return;
			}

			// Example: if the ALU has components with keys A and B and the user picked A, the keys
			// differ and the request is refused.
			if (aluCompWrapperLast.getComponentKey().compareTo(aluCompWrapper.getComponentKey()) != 0)
			{
				//-----------------------------------------------------
				// We can only add to the last component
				//-----------------------------------------------------
				JNfxMessageBox.showErrorMessage(rscMgr.getString("MAPPED_RAID_CAN_ONLY_EXPAND_LAST_COMPONENT"),
				                                dlgTitle);
				return;
			}

			// Example: with getMaxLUNsPerComponent 16, a component that already holds 16 LUNs is
			// refused and the message quotes 16.
			if (aluCompWrapper.getNumLUNs() >= mappedRAIDFeature.getMaxLUNsPerComponent())
			{
                JNfxMessageBox.showErrorMessage(
                                new MessageFormat(rscMgr.getString("MAPPED_RAID_CANNOT_EXPAND_COMPONENT"))
                                                .format(new Object[]{new Integer(mappedRAIDFeature.getMaxLUNsPerComponent())}), dlgTitle);
				return;
			}

			int nWarning = JNfxMessageBox.showConfirmationMessage(rscMgr.getString("MAPPED_RAID_EXPAND_FORMAT_WARNING"), dlgTitle);
			// 64: the user declined
			if (nWarning == 64)
				return;
		}
		catch (Exception ex)
		{
			MappedRAIDUtility.handleException(ex, "MappedRAIDActions._expandStorage");
			JNfxMessageBox.showErrorMessage(rscMgr.getString("MR_ES_ERROR_EXCEPTION"), dlgTitle);
			return;
		}

		try
		{
			String wizardTitle = MappedRAIDUtility.createDlgTitle(aluWrapper.getObject(),rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE"));
			// The wizard starts on the ALU as type 2, with its expand type and caller ID preset so
			// it opens for a storage expansion from this panel.
			ExpandStorageWizardData wizardData = new ExpandStorageWizardData(aluWrapper, subsystemObj, mappedRAIDFeature, 2);

			//we also want to set the fact that we know that it's going to be a Storage expansion
			wizardData.setExpandType(0);
			wizardData.setCallerID(2);

			ExpandStorageWizard wizard = new ExpandStorageWizard(wizardData, wizardTitle);
			wizard.showModelessWindow(aluWrapper.getObject(), null, false);	
		}
		catch(Exception ex)
		{
			JNfxMessageBox.showErrorMessage(rscMgr.getString("MR_ES_ERROR_EXCEPTION"), dlgTitle);
			return;
		}
	}
	//------------------------------------------------------------------------
	//check if the subsystem supports mapped raid feature
	//------------------------------------------------------------------------
	private boolean _supportMappedRAIDFeature(INaviObject navicliObjects[])
	{
		// Returns true as soon as any selected object's subsystem supports the feature. An
		// exception returns false, because the loop stops right after any true result.
		boolean bSupportsMappedRAID = false;
		INaviObject subsystemObj = null;
		INaviObject featureObj = null;

		try
		{
			for(int nIdx = 0; nIdx < navicliObjects.length; nIdx++)
			{
			    // The base class lookup is tried first, and the LU-based lookup is used only when
			    // it gives null.
			    subsystemObj = getSubsystem(navicliObjects[nIdx]);
			    
				if(subsystemObj == null)
				{
					subsystemObj = MappedRAIDUtility.getSubsystemForLU(navicliObjects[nIdx]);
				}

				//get the mapping feature
				featureObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
					subsystemObj, "NaviALU_ALUFeature");

				MappedRAIDFeatureWrapper mappedRAIDFeature = null;

				if(featureObj != null)
				{
					mappedRAIDFeature = new MappedRAIDFeatureWrapper(featureObj);
				}
				else
				{
					mappedRAIDFeature =MappedRAIDUtility.getMappedRAIDFeature(subsystemObj);
				}

				if(mappedRAIDFeature != null)
				{
					bSupportsMappedRAID = mappedRAIDFeature.isMappedRAIDSupported();

					//as long as we find 1 subsystem that supports the feature we're fine
					if(bSupportsMappedRAID)
					{
						break;
					}
				}
			}
		}
		catch(Exception ex)
		{
			MappedRAIDUtility.handleException(ex, "MappedRAIDActions._supportMappedRAIDFeature");
		}

		return bSupportsMappedRAID;
	}

}
