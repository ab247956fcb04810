/*
 * Decides, per action key, whether each VNX snapshot menu entry is hidden, disabled or enabled,
 * and opens the matching dialog when the entry is chosen. getDisplayEffectMask combines
 * _canShowVNXSnapshotMenuItem (advanced snaps feature on the first object plus a thin, DLU or snap
 * LU in the selection) with _isSnapshotAttached (the first object has snaps) and the selection
 * count. performAction falls back to the subsystem when nothing is selected and runs most dialogs
 * on an FxCoreSwingWorker, showing the wait cursor until done(). tableSelectionChanged reuses the
 * same mask logic so table buttons match the menu.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties.SnapshotMountPointPropertiesDialog;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;

import org.w3c.dom.Node;

public class VNXSnapshotActions extends JNfxAction implements IFxTableSelectionListener
{
    /**
     * Resource bundle for error text; only the Node constructor sets it, so the no-arg constructor
     * leaves it null.
     */
    private FxResourceBundle           _bundle     = null;
    private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    private IFxCoreLogger _logger = null;
    
    public VNXSnapshotActions()
    {
        super();
        initiateLogger();
    }

    public VNXSnapshotActions(Node nodeDefinition) throws Exception
    {
        super(nodeDefinition);
        this._bundle = FxResourceBundle.getBundle(_bundleStr);
        initiateLogger();
    }
    
    /**
     * Creates the logger once, under the instance lock, named after the runtime class so a
     * subclass logs under its own name.
     */
    private void initiateLogger()
    {
        synchronized(this)
        {
            if(this._logger == null)
            {
                this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            }
        }
    }

    @Override
    public int getDisplayEffectMask(IFxActionSource[] actionSource)
    {
        String key = this.getKey();
        INaviObject[] objects = getNaviObjects(actionSource);
        // Each key starts hidden and is raised only by its own block below; the ifs are
        // independent and at most one key matches.
        int _displayMask = DISPOP_HIDE;
        try
        {
            // A null or empty key has no rule, so the entry stays hidden.
            if ((key == null) || (key == ""))
            {
                return _displayMask;
            }

            if (0 == key.compareTo("ADVANCED_SNAPS_FEATURE"))
            {
                // With no selection this entry judges the subsystem itself, so it can be enabled
                // from the array's context menu.
                if(objects == null) 
                { 
                  objects = new INaviObject[1];          
                  objects[0] = this.getSubsystem();
                }
                if (objects != null && _canShowVNXSnapshotMenuItem(objects)) 
                {
                    // An allowed selection of several objects shows the entry greyed out; only a
                    // single object enables it, e.g. two thin LUs give DISABLE and one gives
                    // ENABLE.
                    _displayMask = DISPOP_DISABLE;
                    if( objects.length == 1 )  
                    {
                      _displayMask = DISPOP_ENABLE;
                    } // if  
                }
            }
            
            if (0 == key.compareTo("VNXSNAPSHOT_CREATE_SNAPSHOT"))
            {
                // Unlike ADVANCED_SNAPS_FEATURE there is no subsystem fallback here, so a null
                // selection stays hidden.
                if (objects != null && _canShowVNXSnapshotMenuItem(objects))
                {
                    _displayMask = DISPOP_DISABLE;
                    if( objects.length == 1 )
                    {
                        // A snap LU can only be snapped again while it has an attached snapshot;
                        // any other allowed single LU is enabled straight away.
                        if (objects[0].classIsA("EV_SnapLU"))
                        {
                            if (_isSnapshotAttached(objects)) // Enabled only if snap attached
                            {
                                _displayMask = DISPOP_ENABLE;
                            } // if snap attached
                        } // if selection is snap
                        else
                        {
                            _displayMask = DISPOP_ENABLE;
                        } // else selection is LU
                    } // if selection count is 1
                } // if anything is selected
            } // if Create snapshot menu item

            if (0 == key.compareTo("VNXSNAPSHOT_CREATE_SNAPSHOT_MOUNT_POINT"))
            {
                // This entry is never disabled: more than one object leaves it hidden rather than
                // greyed.
                if (_canShowVNXSnapshotMenuItem(objects))
                {
                    // Enable menu only when user selects only one object
                    if (objects != null && objects.length==1)
                    {
                        _displayMask = DISPOP_ENABLE;
                    }               
                }
            }

            if (0 == key.compareTo("SNAP_LU_PROPERTIES"))
            {
               // No feature or type check applies; the entry is always shown, enabled only for
               // exactly one object.
               _displayMask = DISPOP_DISABLE;
               if (objects != null && objects.length ==1 ) {
                   
                   _displayMask = DISPOP_ENABLE;
               }
            }

            if (0 == key.compareTo("VNXSNAPSHOT_ATTACH_SNAPSHOT"))
            {
                // Only the first object is inspected; a null selection makes objects[0] throw, so
                // the catch below returns HIDE.
                if (_isSnapshotAttached(objects)) { //Disabled if snapshot already attached
                    _displayMask = DISPOP_DISABLE;
                } else{
                    _displayMask = DISPOP_ENABLE;
                }
            }

            if ( 0 == key.compareTo( "VNXSNAPSHOT_DETACH_SNAPSHOT" ) )
            {
                if (_isSnapshotAttached(objects)) { //enabled if snapshot is attached
                    _displayMask = DISPOP_ENABLE;
                } else{
                    _displayMask = DISPOP_DISABLE;
                }
            }
        } catch (Exception e)
        {
            // Any failure is logged and the mask reached so far is returned instead of
            // propagating.
            _logger.exception(e, "VNXSnapshotActions", "getDisplayEffect");
        }
        return _displayMask;
    }

    @Override
    public void performAction(IFxActionSource[] source)
    {
        String key = this.getKey();
        INaviObject[] objects = getNaviObjects(source);
        // Same subsystem fallback as the display rule, so actions chosen with no selection act on
        // the array.
        if(objects == null) 
        { 
          objects = new INaviObject[1];          
          objects[0] = this.getSubsystem();
        }
        // Final copies are required because the anonymous workers below capture them.
        final INaviObject[] naviObjects = objects;
        final String actionKey = key;
        // getKey() must be non-null here, since compareTo is called on it directly.
        if (0 == actionKey.compareTo("VNXSNAPSHOT_CREATE_SNAPSHOT"))
        {
            // Create snapshot runs on the calling thread, so the cursor is reset right after the
            // dialog call returns or fails.
            FxHourGlassService.setWaitCursor(true);
            try
            {
                CreateVNXSnapshotDialog snappDialog = new CreateVNXSnapshotDialog(
                        naviObjects);
                snappDialog.showContainer(snappDialog.getTitle());
            }
            catch (Exception e)
            {
                JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
            }
            FxHourGlassService.setWaitCursor(false);
        }
        else if(0 == actionKey.compareTo("SNAP_LU_PROPERTIES"))
        {
            // Only the first selected object is passed to the properties dialog.
            if( naviObjects != null )            
            {
                FxCoreSwingWorker worker = new FxCoreSwingWorker()
                {
                  public Object doInBackground()
                  {
                    FxHourGlassService.setWaitCursor(true);
                    try
                    {
                        SnapshotMountPointPropertiesDialog dialog = 
                            new SnapshotMountPointPropertiesDialog(naviObjects[0]);
                      dialog.showModelessContainer(dialog.getTitle());
                    }
                    catch (Exception ex)
                    {
                      String title = _bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTIES_DIALOG_TITLE");
                      JNfxMessageBox.showErrorMessage(_bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTY_INITIALIZATION_ERROR_EXCEPTION"),title);
                      _logger.exception(ex, "VNXSnapshotActions", "performAction()");
                    }
                    return null;
                  }
          
                  public void done()
                  {
                    // done() resets the cursor whether doInBackground finished normally or caught
                    // an error.
                    FxHourGlassService.setWaitCursor(false);
                  }
                };
                worker.execute();
            }  
        }
        else if (0 == actionKey.compareTo("VNXSNAPSHOT_ATTACH_SNAPSHOT"))
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker(){

                @Override
                public Object doInBackground()
                {
                    FxHourGlassService.setWaitCursor(true);
                    try
                    {
                        AttachVNXSnapshotDialog dialog = new AttachVNXSnapshotDialog(
                                naviObjects);
                        dialog.showContainer(dialog.getTitle());
                    }catch(Exception e)
                    {
                        JNfxMessageBox.showInternalErrorMessage("Attach VNXSnapshot Dialog");
                    }
                    return null;
                }
                
                @Override
                public void done()
                {
                    FxHourGlassService.setWaitCursor(false);
                }
                
            };
            worker.execute();
        }
        else if (0 == actionKey.compareTo("VNXSNAPSHOT_DETACH_SNAPSHOT"))
        {
            // Detach runs synchronously against the currently selected subsystem scope and the
            // first object, with no wait cursor.
            VNXSnapshotHelper.showDetachSnapshotDlg(
                    NaviScope.getSelectedSubsystemScope(), naviObjects[0], this._bundle);
        }
        else if (0 == actionKey.compareTo("VNXSNAPSHOT_CREATE_SNAPSHOT_MOUNT_POINT"))
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                @Override
                public Object doInBackground()
                {
                    FxHourGlassService.setWaitCursor(true);
                    try
                    {
                        CreateVNXSnapshotMountPointDialog dialog = new CreateVNXSnapshotMountPointDialog(
                                naviObjects);
                        dialog.showContainer(dialog.getTitle());
                    }catch(Exception e)
                    {
                        JNfxMessageBox.showInternalErrorMessage("Create Snapshot Mount Point Dialog");
                    }
                    return null;
                }
                
                @Override
                public void done()
                {
                    FxHourGlassService.setWaitCursor(false);
                }
            };
            worker.execute();
        }
    }

    /**
     * Returns true when the advanced snaps feature is on for the first object and at least one
     * object is a thin LU, DLU or snap LU; e.g. [EV_DLU, other] is true. Errors are logged and
     * give false.
     */
    private boolean _canShowVNXSnapshotMenuItem(INaviObject[] objects)
    {
        boolean flag = false;
        try
        {
            // The feature check uses objects[0] only, assuming all selected objects belong to the
            // same array.
            if (objects != null && objects[0] != null && VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(objects[0]))
            {
                for (int i = 0; i < objects.length; i++)
                {
                    if (objects[i].classIsA("EV_ThinLU") || objects[i].classIsA("EV_DLU") || objects[i].classIsA("EV_SnapLU"))
                    {
                        flag = true;
                        break;
                    }
                }
            }
        } catch(Exception e)
        {
            this._logger.exception(e, "VNXSnapshotActions", "_canShowVNXSnapshotMenuItem");
        }
        return flag;
    }

    /**
     * Follows the snap-to-snap-LU association from the first object to its snap instances and
     * treats the snap LU as attached when the helper returns at least one snap or snap set.
     */
    private boolean _isSnapshotAttached(INaviObject objects[]) {
        boolean isSnapAttached = false;
        INaviObject[] snapandSnapSet = VNXSnapshotHelper.getSnapandSnapSet(CIMAPI
                .NaviValuesToNaviObjects(objects[0].associators( "EMC_UEM_SnapToSnapLUAssoc", "EMC_UEM_Snap", null )));
        if( snapandSnapSet != null && snapandSnapSet.length > 0 )
          isSnapAttached = true;
        return isSnapAttached;
      }  
    
    /**
     * The table control is not kept: the setter ignores its argument and the getter always returns
     * null.
     */
    public void setTableControl(FxTableControl tableControl)
    {
    }

    public FxTableControl getTableControl()
    {
      return null;
    }

    public void tableSelectionChanged(FxTableRow[] rows, Component component)
    {
        String key = this.getKey();
        if (key != null)
        {
            // SNAP_LU_PROPERTIES with exactly one selected row enables the component; attach and
            // detach follow the display mask of the one selected mount point. Every other key or
            // row count disables it, and a null key changes nothing.
            if (rows.length == 1
                    && (key.compareTo("SNAP_LU_PROPERTIES") == 0))
            {
                // Enabled state is only written when it differs from the current one.
                if (!component.isEnabled())
                    component.setEnabled(true);
            }
            else if (rows.length == 1 && key.startsWith("VNXSNAPSHOT_"))
            {
                // Recomputes the menu mask for the selected rows' source objects, then applies its
                // visibility and enabled flags to the table component.
                int mask = getDisplayEffectMask(FxDefaultTable.getSourceObjects(rows));
                component.setVisible(FxDefaultDisplayHandler.hasDisplayEffect(2, mask));
                component.setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, mask));
            }
            else
            {
                if (component.isEnabled())
                    component.setEnabled(false);
            }
        }
    }
}
