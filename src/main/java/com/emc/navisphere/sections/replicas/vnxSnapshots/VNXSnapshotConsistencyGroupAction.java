/*
 * Dispatches consistency group actions by key: create through the snapshot CG wizard, open
 * properties, restore from source after confirmation, delete and then repoll, or create a snapshot
 * for the group. performAction first resolves the selected objects, rebuilding them from extended
 * action sources when the plain lookup gives nothing and swapping consistency group placeholders
 * for the real group found by ElementName. It then picks the subsystem, the selected scope first
 * and otherwise the subsystem owning the first object. That subsystem is kept in _subsystem, which
 * the restore title and _updateData both read.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.navisphere.commapi.cimapi.CIMDummyInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties.ConsistencyGroupPropertiesDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard.CreateSnapshotCGWizardActions;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class VNXSnapshotConsistencyGroupAction extends JNfxAction{
	private FxResourceBundle _bundle;
	
	/**
	 * Set on every performAction call and read afterwards by _updateData to repoll the array.
	 */
	private INaviObject _subsystem;
		
    public VNXSnapshotConsistencyGroupAction()
    {
        super();
    }

	public VNXSnapshotConsistencyGroupAction(Node node) throws Exception {
		super(node);
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
	}

    @Override
    public int getDisplayEffectMask(IFxActionSource[] actionSource)
    {
        int value = 2;
      // The base value follows whether the inherited mask has DISPOP_ENABLE: 3 when it does, 2
      // when it does not.
      if( hasDisplayEffect(DISPOP_ENABLE,super.getDisplayEffectMask(actionSource)))
      {
        value = 3;
      }
      else 
      {
          value = 2;
      }
      
      // For the create key the base value is replaced entirely: validateRules() passing gives 3,
      // failing gives 0.
      if( getKey().compareTo("CREATE_VNX_CG") == 0 )
      {
            if( validateRules() )
            {
                value = 3;
            }
            else
            {
                value = 0;
            }
      }
      
      return value;
    }

	@Override
	public void performAction(IFxActionSource[] source) {
        try{
    		INaviObject[] objects = getNaviObjects(source);           
            this._subsystem = NaviScope.getSelectedSubsystemScope();
            
            // The fallback runs only when the plain lookup found nothing usable; slots for sources
            // that are not extended sources holding dummy instance names stay null.
            if( (objects==null || objects[0]==null ) && source != null && source.length > 0)
            {
                objects = new INaviObject[source.length];
                for( int i=0; i<source.length;  i++)
                {
                    if( (source[i] instanceof IFxExtendedActionSource) )
                    {
                        IFxExtendedActionSource extractrow = (IFxExtendedActionSource) source[i];
                        if( extractrow.getActionObject() instanceof CIMDummyInstanceName )
                        {
                            INaviInstanceName name = (INaviInstanceName)(extractrow.getActionObject());
                            // The pooled object is fetched so its ElementName can be read for the
                            // lookup below.
                            INaviObject cgObject = ObjectPool.getInstance().getOrCreateObject(name);
                            
                            // Only a consistency group placeholder is replaced, by the real group
                            // looked up through its ElementName.
                            if( ((CIMDummyInstanceName)(extractrow.getActionObject())).classIsA("EMC_UEM_ConsistencyGroup" ))
                            {
                               //Replace the source with correct object
                               cgObject = CIMVNXSnapshotRelatedDummyObject.getCGbyName(cgObject.getPropertyValueByName("ElementName"));
                               objects[i] = cgObject;
                            }
                        }
                    }
                }               
            }
            //Select the subsystem under which the object is
            if(this._subsystem == null && objects != null && objects[0] != null)
            {
                this._subsystem = VNXSnapshotHelper.getSubSystemObject(objects[0]);
            }
            
    		// Create hands the original sources to the wizard action under its own key and ignores
    		// the resolved objects.
    		if(getKey().compareTo("CREATE_VNX_CG")==0)
    		{
    			CreateSnapshotCGWizardActions createCGAction = new CreateSnapshotCGWizardActions();
    			createCGAction.setKey("VNX_CREATE_GROUP");
    			
    			createCGAction.performAction(source);
    			
    			return;
    		}
    		else if(getKey().compareTo("SNAPSHOT_CONSISTENCYGROUP_PROPERTIES")==0)
    		{
    			if (objects != null && objects[0] != null ) 
    			{
    				// The properties dialog opens modeless, taking the chosen subsystem and the
    				// first object.
    				ConsistencyGroupPropertiesDialog cgPropDialog = new ConsistencyGroupPropertiesDialog( _subsystem, objects[0]);
					cgPropDialog.showModelessContainer(_bundle.getString("CG_PROPERTIES_TITLE"));
					
				}
    			return;
    		}
    		else if(getKey().compareTo("CONSISTENCYGROUP_RESTORE_SNAPSHOT")==0)
    		{
    			if( objects!=null && objects[0] != null)
    			{
    			    // The title is formatted with the subsystem's Name, so a null _subsystem
    			    // throws here and the outer catch logs it.
    			    int confirmationVal = JNfxMessageBox.showConfirmationMessage(this._bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_MESSAGE_CONFIRM"),
                                this._bundle.getFormattedString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_TITLE", _subsystem.getPropertyValueByName("Name")));
                    if( confirmationVal == 16)
                    {
    				// The restore dialog opens modally only when the confirmation returns 16.
    				VNXRestoreFromSourceDialog restoreWizard = new VNXRestoreFromSourceDialog( _subsystem, objects[0] );
    				restoreWizard.showModalContainer(restoreWizard.getTitle());
                    }
    			}
                return;
    		}
    		else if(getKey().compareTo("DELETE_SNAPSHOT_CONSISTENCYGROUP")==0)
    		{
                // Delete runs on the calling thread; the cursor is reset after either the success
                // path or the error message.
                FxHourGlassService.setWaitCursor(true);
                try
                {
                    if( objects!=null && objects[0] != null)
                    {
                        // delete Consistency Group
                       if( VNXSnapshotHelper.deleteCG(objects[0]) )
                           _updateData();
                    }
                }catch(Exception e)
                {
                    JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
                }
                FxHourGlassService.setWaitCursor(false);

    			return;
    			
    		}

    		else if(getKey().compareTo("CONSISTENCYGROUP_CREATE_SNAPSHOT")==0)
    		{
                FxHourGlassService.setWaitCursor(true);
                try
                {
                    // All resolved objects, not only the first, go to the snapshot dialog.
                    if( objects!=null)
                    {
                        // create snapshot
                        CreateVNXSnapshotDialog snappDialog = new CreateVNXSnapshotDialog(objects);
                        snappDialog.showContainer(snappDialog.getTitle());
                    }
                }catch(Exception e)
                {
                    JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
                }
                FxHourGlassService.setWaitCursor(false);
    			return;
    			
    		}
        }catch(Exception ex)
        {
          // Any exception not handled in a branch is logged at ERROR level and the action ends
          // silently.
          FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "VNXSnapshotConsistencyGroupAction class - performAction", ex);
        }
	}

    /**
     * Repolls the stored subsystem and then posts an action message with null; does nothing
     * without a subsystem and logs any failure.
     */
    private void _updateData()
    {
      if( this._subsystem != null )
      {
        try
        {
          SubsystemInfo.pollSubsystem(this._subsystem);
          JNfxMessageHelper.postActionMessage(null);
        }catch(Exception ex)
        {
          FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "VNXSnapshotConsistencyGroupAction class - _updateData", ex);
        }
      }
    }

}
