/*
 * Drives the buttons of a snapshot table: it decides which buttons are enabled for the current row
 * selection, and it runs the matching operation when a button is pressed. Each instance serves one
 * action key, read through getKey(), and both tableSelectionChanged and performAction branch on
 * that key. Selection handling sorts each selected row's object into LUN/group rows or snapshot
 * rows and works out whether a snapshot is attached. performAction resolves the selected objects
 * and stores the selected subsystem in _subsystem. It then opens a dialog, hands off to another
 * action class, or calls a VNXSnapshotHelper operation, and refreshes the subsystem after a delete
 * succeeds.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.cimapi.CIMDummyInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.manager.lun.LUNActions;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.sections.provision.luns.LUNTableButtonActions;
import com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties.ConsistencyGroupPropertiesDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties.SnapshotMountPointPropertiesDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties.VNXSnapshotPropertiesDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard.AttachWizardAction;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;

import org.w3c.dom.Node;

/**
 * One handler instance is tied to one button key and also listens for table selection changes, so
 * enabling and execution use the same key.
 */
public class VNXSourceSnapshotTableButtonActionHandler extends JNfxAction implements IFxTableSelectionListener
{

    private final String NEW_LINE = System.getProperty("line.separator");

    /**
     * The subsystem in scope at the last performAction call; it is null until performAction first
     * runs, and while null _updateData does nothing. The properties, detach and restore dialogs
     * read it.
     */
    private INaviObject _subsystem;

    /**
     * Loaded once in the constructor; it supplies the dialog titles and confirmation texts used by
     * performAction and by the detach helper.
     */
    private FxResourceBundle _bundle;

    /**
     * Passes the configuration node to the base action, then loads the VNXSnapshot resource
     * bundle; a failure in either step propagates to the caller as Exception.
     */
    public VNXSourceSnapshotTableButtonActionHandler(Node configuration) throws Exception
    {
        super(configuration);
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
    }
    
    /**
     * The sources are not examined: only the create-group and create-mount-point keys start
     * enabled, and every other key starts disabled until tableSelectionChanged enables it for a
     * fitting selection.
     */
    public int getDisplayEffectMask(IFxActionSource[] sources)
    {
        int mask;
        String key = getKey();
        if (key.compareTo("VNX_CREATE_GROUP") == 0 || key.compareTo("VNXSNAPSHOT_CREATE_SNAPSHOT_MOUNT_POINT") == 0)
            mask = DISPOP_ENABLE; 
        else
            mask = DISPOP_DISABLE;
        return mask; 
            
    }
 
    /**
     * No table control is held; selection handling relies only on the rows and component passed to
     * tableSelectionChanged.
     */
    public FxTableControl getTableControl()
    {
        return null;
    }

    public void setTableControl(FxTableControl control)
    {
    }

    /**
     * Works in two passes: it first tallies the selected rows, then runs the one block whose key
     * matches, which enables or disables the button component. A null key or the mount-point key
     * leaves the component untouched.
     */
    @SuppressWarnings("unused")
	public void tableSelectionChanged(FxTableRow[] fxtablerow, Component component)  
    {
        int groupsCount = 0;
        boolean attached = false;
        int snapCount = 0;
        String capability = getKey();
        // The trailing else pairs with the inner length test, so an empty selection disables the
        // button for every key except the mount-point key.
        if (capability != null && !capability.equals("VNXSNAPSHOT_CREATE_SNAPSHOT_MOUNT_POINT"))
            if(fxtablerow.length > 0)
            {
                for (int index = 0; index < fxtablerow.length; index ++)
                {
                    // Each row's data object is cast to ExtendedCLARiiONTreeNode; any other type
                    // throws ClassCastException out of this listener. The pool returns the object
                    // for that instance name, creating it if needed.
                    ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode)fxtablerow[index].getDataObject();
                    INaviInstanceName naviInstanceName = node.getInstanceName();
                    INaviObject naviObject = ObjectPool.getInstance().getOrCreateObject(naviInstanceName);

                    // LUNs and consistency groups are both counted in groupsCount; snapshots and
                    // snapsets are checked for attachment instead, and rows of any other class add
                    // to neither. For example, selecting one LUN gives groupsCount 1 and attached
                    // false.
                    if(naviObject.classIsA("EV_LU") || naviObject.classIsA("EMC_UEM_ConsistencyGroup"))
                        groupsCount ++;
                    else if(naviObject.classIsA("EMC_UEM_SnapLeaf") || naviObject.classIsA("EMC_UEM_SnapSetLeaf"))
                    {
                        // A snap in copy state 13 counts as attached when it has an attached snapset or LUN
                        try
                        {
                            // If a property is missing or unreadable, the exception is logged and
                            // attached keeps whatever value it had before this row.
                            int state = naviObject.getPropertyByName("EMCCopyState").getValue().getAsInt();
                            if ( state == 13 )
                            {
                                if (naviObject.classIsA("EMC_UEM_SnapSetLeaf"))
                                {
                                    attached = VNXSnapshotHelper.isSnapsetAttached(naviObject);
                                }
                                else // snap
                                {
                                    // A non-empty attached LUN number is treated as attached; an
                                    // empty one leaves the flag as it was and never resets it to
                                    // false.
                                    if (naviObject.getPropertyByName("EMCAttachedLUNNumber").getValue().getAsString().length() >0)
                                           attached = true;
                                    
                                }
                            }
                        } catch (Exception e)
                        {
                            FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).exception(e);
                         }
                    }                
                }
              
                // Delete needs exactly one row that is not attached; a selection of two or more
                // rows always disables it.
                if(capability.compareTo("DELETE_SNAPSHOT") == 0)
                {
                    if(fxtablerow.length == 1)
                    {
                        if(attached)
                            component.setEnabled(false);
                        else
                            component.setEnabled(true);
                    }
                    else
                    {
                        // Each branch tests isEnabled first, so the component changes only when
                        // its state actually differs.
                        if(component.isEnabled()) 
                           component.setEnabled(false);
                    }
                }

                // Properties works on exactly one row of any kind.
                if(capability.compareTo("SNAPSHOT_PROPERTIES") == 0)
                {
                    if(fxtablerow.length == 1)
                    {
                        if(!component.isEnabled()) 
                           component.setEnabled(true);
                    }
                    else
                    {
                        if(component.isEnabled()) 
                           component.setEnabled(false);
                    }
                }

                // Create snapshot needs a single selected row that is a LUN or consistency group;
                // one snapshot row gives groupsCount 0 and disables it.
                if(capability.compareTo("CREATE_SNAPSHOT") == 0)
                {
                    if(groupsCount == 1 && fxtablerow.length == 1)
                    {
                        if(!component.isEnabled()) 
                           component.setEnabled(true);
                    }
                    else
                    {
                        if(component.isEnabled()) 
                           component.setEnabled(false);
                    }
                }

                // Copy needs a single snapshot-type row that is not attached; one LUN row gives
                // groupsCount 1 and disables it.
                if(capability.compareTo("COPY_SNAPSHOT") == 0)
                {
                    if(groupsCount == 0 && fxtablerow.length == 1 && !attached)
                    {
                        if(!component.isEnabled()) 
                           component.setEnabled(true);
                    }
                    else
                    {
                        if(component.isEnabled()) 
                           component.setEnabled(false);
                    }
                }

                // Restore on a single row: a LUN or group is always allowed, while a snapshot is
                // allowed only when it is not attached. Several rows disable it.
                if(capability.compareTo("RESTORE_SNAPSHOT") == 0)
                {
                    if(fxtablerow.length == 1)
                    {
                        if(groupsCount == 1)
                        {
                            if(!component.isEnabled()) 
                               component.setEnabled(true);                            
                        }
                        else
                            if(!attached)
                            {
                                if(!component.isEnabled())
                                    component.setEnabled(true); 
                            }
                            else
                            {
                                if(component.isEnabled()) 
                                   component.setEnabled(false);
                            }
                    }
                    else
                    {
                        if(component.isEnabled())
                           component.setEnabled(false);
                    }
                }

                // Attach has the same conditions as copy: one row, not a LUN or group, and not
                // already attached.
                if(capability.compareTo("ATTACH_SNAPSHOT") == 0)
                {
                    if(groupsCount == 0 & fxtablerow.length == 1 && !attached)
                    {
                        if(!component.isEnabled()) 
                           component.setEnabled(true);                            
                     } 
                    else
                    {
                        if(component.isEnabled()) 
                           component.setEnabled(false);
                    }
                }

                // Detach is the reverse of attach for snapshots, since it is enabled only when the
                // single snapshot row is attached. For a single LUN/group row it is enabled only
                // when that object is a snapshot mount-point LUN (EV_SnapLU).
                if(capability.compareTo("DETACH_SNAPSHOT") == 0)
                    {
                        if(fxtablerow.length == 1 && fxtablerow[0] != null)
                        {
                            if(groupsCount == 1)
                            {
                                // The first pass does not keep the objects it inspected, so the
                                // single row's object is fetched again from the pool to test its
                                // class.
                                ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode)fxtablerow[0].getDataObject();
                                INaviInstanceName naviInstanceName = node.getInstanceName();
                                INaviObject naviObject = ObjectPool.getInstance().getOrCreateObject(naviInstanceName);
                                if(naviObject.classIsA("EV_SnapLU"))
                                {
                                    if(!component.isEnabled()) 
                                       component.setEnabled(true);
                                }
                                else
                                {
                                    if(component.isEnabled()) 
                                       component.setEnabled(false);
                                }
                            }
                            else
                            {
                                if(attached)
                                {
                                    if(!component.isEnabled()) 
                                       component.setEnabled(true);   
                                } else
                                {
                                    if(component.isEnabled()) 
                                       component.setEnabled(false);                                    
                                }
                            }
                        } else
                        {
                            if(component.isEnabled()) 
                               component.setEnabled(false);
                        }
                    }
            } else 
                if(component.isEnabled()) 
                   component.setEnabled(false);
    }
    
    /**
     * Resolves the target objects, then dispatches on the key. Each branch except the mount-point
     * one does nothing unless a non-null first object exists.
     */
    public void performAction(IFxActionSource[] sources)
    {
        INaviObject[] naviObjects = getNaviObjects(sources);

        // Refreshed on every call, so dialogs and _updateData use the subsystem that is in scope
        // when the button is pressed.
        _subsystem = NaviScope.getSelectedSubsystemScope();

        // Fallback when the base class resolves nothing. The array is rebuilt from extended action
        // sources whose action object is a dummy instance name of a consistency group, and every
        // other slot stays null.
        if((naviObjects == null || naviObjects[0] == null) && sources != null && sources.length > 0)
        {
            naviObjects = new INaviObject[sources.length];
            for(int index = 0; index < sources.length; index++)
            {
                if(sources[index] instanceof IFxExtendedActionSource)
                {
                    IFxExtendedActionSource extendedActionSource = (IFxExtendedActionSource)sources[index];
                    if(extendedActionSource.getActionObject() instanceof CIMDummyInstanceName)
                    {
                        INaviInstanceName naviInstanceName = (INaviInstanceName)extendedActionSource.getActionObject();
                        INaviObject naviObject = ObjectPool.getInstance().getOrCreateObject(naviInstanceName);
                        if(naviObject.classIsA("EMC_UEM_ConsistencyGroup"))
                        {
                            // The dummy object is replaced by the consistency group found by its
                            // ElementName.
                            naviObjects[index] = CIMVNXSnapshotRelatedDummyObject.getCGbyName(naviObject.getPropertyValueByName("ElementName"));
                        }
                    }
                }
            }
        }
        if(getKey().compareTo("CREATE_SNAPSHOT") == 0)
        {
            if(naviObjects != null && naviObjects[0] != null)
            {
                // The wait cursor stays on while the dialog is built and shown, and is cleared
                // after showContainer returns or after an error message is shown.
                FxHourGlassService.setWaitCursor(true);
                try
                {
                    CreateVNXSnapshotDialog dialog = new CreateVNXSnapshotDialog(naviObjects);
                    dialog.showContainer(dialog.getTitle());
                } catch (Exception e)
                {
                    JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
                }
                FxHourGlassService.setWaitCursor(false);
            }
        } else if(getKey().compareTo("SNAPSHOT_PROPERTIES") == 0)
        {
           try
           {
               if(naviObjects != null && naviObjects[0] != null)
               {
                   // Disk and thin LUNs are handed to the LUN manager's properties action with the
                   // original sources. Consistency groups, mount-point LUNs and all other objects
                   // each get their own modeless dialog, built from the first object only.
                   if((naviObjects[0].classIsA("EV_DLU")) || (naviObjects[0].classIsA("EV_ThinLU")))
                   {
                       LUNActions action = new LUNActions();
                       action.setKey("MGR_LUN_PROPERTIES");
                       action.performAction(sources);

                   } else if(naviObjects[0].classIsA("EMC_UEM_ConsistencyGroup"))
                   {
                       ConsistencyGroupPropertiesDialog container = new ConsistencyGroupPropertiesDialog(_subsystem, naviObjects[0]);
                       container.showModelessContainer(_bundle.getString("CG_PROPERTIES_TITLE"));
                   } else if(naviObjects[0].classIsA("EV_SnapLU"))
                   {
                       FxHourGlassService.setWaitCursor(true);
                       SnapshotMountPointPropertiesDialog dlg = new SnapshotMountPointPropertiesDialog(naviObjects[0]);
                       dlg.showModelessContainer(dlg.getTitle());
                       FxHourGlassService.setWaitCursor(false);
                   }
                   else
                   {
                       VNXSnapshotPropertiesDialog container = new VNXSnapshotPropertiesDialog(naviObjects[0]);
                       container.showModelessContainer(_bundle.getString("SNAPSHOT_PROPERTIES_TITLE"));
                   }
               }
           }
           catch (Exception e)
           {
               // Any failure while building a properties dialog is logged at ERROR level and not
               // shown to the user.
               FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "VNXSourceSnapshotTableButtonActionHandler class - processData (in OS thread): ", e);
           }           
        } else if(getKey().compareTo("DETACH_SNAPSHOT") == 0)
        {
            if(naviObjects != null && naviObjects[0] != null)
            {
                // Copied into a final local so the anonymous worker can read it. The detach dialog
                // is started from doInBackground, and any exception is only logged.
                final INaviObject obj = naviObjects[0];
                FxCoreSwingWorker worker = new FxCoreSwingWorker()
                {
                    public Object doInBackground() 
                    {
                        try
                        {
                            VNXSnapshotHelper.showDetachSnapshotDlg(_subsystem, obj, _bundle);
                        } catch(Exception e)
                        {
                            FxCoreLogManager.getCoreLogger("VNXSourceSnapshotTableButtonActionHandler").exception(e);
                        }
                      return null;                        
                    }
                    public void done()
                    {
                    }
                };
                worker.execute();                
            }
        } else if(getKey().compareTo("DELETE_SNAPSHOT") == 0)
        {

            if(naviObjects != null && naviObjects[0] != null)
            {
                
                // The first object's class picks the path: an EV_MLU is unbound through the LUN
                // table action, snapshots and snapsets are deleted with the whole array, and a
                // consistency group is deleted alone.
                if (naviObjects[0].classIsA("EV_MLU"))
                {
                    LUNTableButtonActions buttonActions = new LUNTableButtonActions();
                    buttonActions.setKey("MGR_LUN_UNBIND");
                    buttonActions.performAction(sources);
                }                
                else if (naviObjects[0].classIsA("EMC_UEM_SnapLeaf") 
                        || naviObjects[0].classIsA("EMC_UEM_SnapSetLeaf"))
                {
                    // Passing the full array lets several selected snapshots be deleted together.
                    // The subsystem is polled again only when the helper returns true.
                    if(VNXSnapshotHelper.deleteMultipleSnaps(naviObjects))
                        _updateData();
                } else if(naviObjects[0].classIsA("EMC_UEM_ConsistencyGroup"))
                {
                    if(VNXSnapshotHelper.deleteCG(naviObjects[0]))
                        _updateData();
                }

            }
        } else if(getKey().compareTo("COPY_SNAPSHOT") == 0)
        {
            if(naviObjects != null && naviObjects[0] != null)
            {
                try
                {
                    // Copy works on the first selected object only and blocks in a modal dialog;
                    // construction or display errors show a generic internal-error message.
                    CopyVNXSnapshotDialog dialog = new CopyVNXSnapshotDialog(naviObjects[0]);
                    dialog.showModalContainer(dialog.getTitle());
                } catch (Exception e)
                {
                    JNfxMessageBox.showInternalErrorMessage("Copy VNXSnapshot dialog");
                }
            }

        } else if(getKey().compareTo("ATTACH_SNAPSHOT") == 0)
        {
            if(naviObjects != null && naviObjects[0] != null)
            {
                try
                {
                    // Attach is handed to the attach wizard with the original action sources
                    // rather than the resolved objects.
                    AttachWizardAction attachaction = new AttachWizardAction();
                    attachaction.setKey("ATTACH_SNAPSHOT");
                    attachaction.performAction(sources);
                } catch (Exception ex)
                {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "VNXSourceSnapshotTableButtonActionHandler class - Attach snapshot: ", ex);
                }
            }
        } 
        else if(getKey().compareTo("RESTORE_SNAPSHOT") == 0)
        {
            try
            {
                if(naviObjects != null && naviObjects[0] != null)
                {
                    // The class test runs on the instance name. EV_MLU, EV_SnapLU and consistency
                    // groups use the restore-from-source texts and dialog, while EMC_UEM_SNAP and
                    // snapset leaves use the restore-from-snapshot ones. Each dialog opens only
                    // when the confirmation call returns 16.
                    if (naviObjects[0].getInstanceName().classIsA("EV_MLU"))
                    {
                        // The confirmation title is formatted with the subsystem's Name property,
                        // so a null _subsystem throws here and ends in the internal-error message
                        // below.
                        if(16 == JNfxMessageBox.showConfirmationMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_MESSAGE_CONFIRM"), 
                                _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_TITLE", _subsystem.getPropertyValueByName("Name"))))
                        {
                            VNXRestoreFromSourceDialog dialog = new VNXRestoreFromSourceDialog(_subsystem, naviObjects[0]);
                            dialog.showModalContainer(dialog.getTitle());
                         } 
                    }                
                    else if (naviObjects[0].getInstanceName().classIsA("EV_SnapLU"))
                    {
                        if(16 == JNfxMessageBox.showConfirmationMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_MESSAGE_CONFIRM"), 
                                _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_TITLE", _subsystem.getPropertyValueByName("Name"))))
                        {
                            VNXRestoreFromSourceDialog dialog = new VNXRestoreFromSourceDialog(_subsystem, naviObjects[0]);
                            dialog.showModalContainer(dialog.getTitle());
                         } 
                    }
                    else if(naviObjects[0].getInstanceName().classIsA("EMC_UEM_SNAP"))
                    {
                        if(16 == JNfxMessageBox.showConfirmationMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_CONFIRM"), 
                                _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_DIALOG_TITLE", _subsystem.getPropertyValueByName("Name"))))
                        {
                            RestoreFromSnapshotDialog container = new RestoreFromSnapshotDialog(_subsystem, naviObjects[0]);
                            container.showModalContainer(container.getTitle());
                        }
                    } else if(naviObjects[0].getInstanceName().classIsA("EMC_UEM_ConsistencyGroup"))
                    {
                        if(16 == JNfxMessageBox.showConfirmationMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_MESSAGE_CONFIRM"), 
                                _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_TITLE", _subsystem.getPropertyValueByName("Name"))))
                        {
                            VNXRestoreFromSourceDialog dialog = new VNXRestoreFromSourceDialog(_subsystem, naviObjects[0]);
                            dialog.showModalContainer(dialog.getTitle());
                        }
                    }
                    else if(naviObjects[0].getInstanceName().classIsA("EMC_UEM_SnapSetLeaf"))
                    {
                        if(16 == JNfxMessageBox.showConfirmationMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_CONFIRM"), 
                                    _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_DIALOG_TITLE", _subsystem.getPropertyValueByName("Name"))))
                            {
                                RestoreFromSnapshotDialog container = new RestoreFromSnapshotDialog(_subsystem, naviObjects[0]);
                                container.showModalContainer(container.getTitle());
                            }                        
                    }
                }
            } catch (Exception e)
            {
                 // Any failure in a restore branch, including resource lookups, is reported with
                 // one generic internal-error message.
                 JNfxMessageBox.showInternalErrorMessage("Restore Snapshot VNXSnapshot dialog");
            }
        } 
        else if(0 == getKey().compareTo("VNXSNAPSHOT_CREATE_SNAPSHOT_MOUNT_POINT"))
        {
            // Unlike the other branches, this one checks only that the array is non-empty and
            // passes every object, null entries included, to the mount-point dialog.
            final INaviObject[] objs = naviObjects;
            if(objs != null && objs.length > 0)
            {
               FxCoreSwingWorker worker = new FxCoreSwingWorker()
               {
                   // The wait cursor is switched on inside the worker and cleared in done(), so it
                   // stays on until the dialog call has returned.
                   public Object doInBackground()
                   {
                       FxHourGlassService.setWaitCursor(true);                  
                       try
                       {
                           CreateVNXSnapshotMountPointDialog dialog = new CreateVNXSnapshotMountPointDialog(objs);
                           dialog.showContainer(dialog.getTitle());
                       } catch (Exception e)
                       {
                           JNfxMessageBox.showInternalErrorMessage("Create Snapshot Mount Point Dialog");
                       }
                       return null;
                   }
                   public void done()
                   {
                       FxHourGlassService.setWaitCursor(false);
                   }
               };
               worker.execute(); 
            }   
        }
    }

    /**
     * Shows only the first error's Why() text as the message body, with message as the title;
     * errors must hold at least one entry, or the indexing throws.
     */
    private void _showErrorMessage(long res, JEMC_UEM_Error [] errors, String message) throws Exception
    {
        StringBuffer errorbuf = new StringBuffer();
        errorbuf.append(errors[0].Why());        
        JNfxMessageBox.showErrorMessage(errorbuf.toString(), message);
    }

    /**
     * Re-polls the subsystem so the table shows the result of a delete, then posts a null action
     * message. Errors are logged at ERROR level, and nothing happens while _subsystem is unset.
     */
    private void _updateData()
    {
        if(_subsystem != null)
        {
            try
            {
                SubsystemInfo.pollSubsystem(_subsystem);
                JNfxMessageHelper.postActionMessage(null);
            } catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "VNXSourceSnapshotTableButtonActionHandler class - _updateData", e);
            } 
        }
    }

}
