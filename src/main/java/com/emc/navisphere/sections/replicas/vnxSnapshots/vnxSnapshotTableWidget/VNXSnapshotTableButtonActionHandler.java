/*
 * Decides whether each snapshot table button is enabled and runs its action; each handler is tied
 * to one key returned by getKey. tableSelectionChanged sets the component's state from the number
 * of selected rows and, through isAttached, from whether the selected snapshots are attached.
 * performAction opens the create, copy or restore dialog for the selected objects and passes each
 * dialog the static refresh-listener list, which tables fill through addListener. Other keys are
 * passed to the superclass.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.sections.replicas.vnxSnapshots.CopyVNXSnapshotDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.CreateVNXSnapshotDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.RestoreFromSnapshotDialog;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSourceSnapshotTableButtonActionHandler;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.util.ArrayList;

import org.w3c.dom.Node;

public class VNXSnapshotTableButtonActionHandler extends VNXSourceSnapshotTableButtonActionHandler
{
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
    /**
     * Static, so one list is shared by every handler and every dialog they open. addListener
     * appends without checking for duplicates, and nothing here removes entries.
     */
    protected static ArrayList<INfxRefreshListener> _listenerlist = new ArrayList<INfxRefreshListener>();
   
    public VNXSnapshotTableButtonActionHandler(Node xmlClause) throws Exception
    {
        super(xmlClause);
    }
    /**
     * Returns 3 for CREATE_SNAPSHOT and 2 for every other key.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] source)
    {
        int mask = 1;       
        if(getKey().compareTo("CREATE_SNAPSHOT") == 0){
            mask = 3;
        }else{ 
            mask = 2;
        }
        
        return mask;
    }

    @Override
    public void tableSelectionChanged(FxTableRow[] selectedRows, Component component) {
        // The rules depend on how many rows are selected. CREATE_SNAPSHOT is always enabled. With
        // several rows, only DELETE_SNAPSHOT can be enabled. With one row, COPY, ATTACH, RESTORE
        // and DELETE need an unattached snapshot, DETACH needs an attached one, and any other key
        // is enabled. With no rows, the component is disabled.
        String key =getKey();
        boolean isAttached = false;
        boolean isSelected = false;
        
         if( key != null)
        { 
            if(key.compareTo("CREATE_SNAPSHOT") == 0){
                component.setEnabled(true);
            }else if(selectedRows.length > 1)
            {
                // DELETE with several rows is enabled as soon as one selected snapshot is not
                // attached. For example, rows that are attached, unattached, attached stop the
                // loop at the second row and enable the button, while all-attached rows leave it
                // disabled. An exception is logged and leaves the component as it was.
                try{
                    if(key.compareTo("DELETE_SNAPSHOT") == 0){
                        for(int i=0; i < selectedRows.length; i++){
                            INaviInstanceName selObject = (INaviInstanceName)selectedRows[i].getDataObject();                          
                            isAttached = isAttached(ObjectPool.getInstance().getOrCreateObject(selObject));
                            if(!isAttached){
                                isSelected = true;
                                break;
                            }
                        }
                        
                        if(isSelected){
                            component.setEnabled(true);
                        }else{
                            component.setEnabled(false);
                        }
                    }else{
                        component.setEnabled(false);
                    }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
                }
            }else if(selectedRows.length == 1) {
                try{            
                    INaviInstanceName selObject = (INaviInstanceName)selectedRows[0].getDataObject();
                    INaviObject object= ObjectPool.getInstance().getOrCreateObject(selObject);
                    
                    if(key.compareTo("COPY_SNAPSHOT")==0 || key.compareTo("ATTACH_SNAPSHOT")==0|| key.compareTo("RESTORE_SNAPSHOT")==0
                            ||key.compareTo("DELETE_SNAPSHOT")==0){
                        if(isAttached(object)){
                            // The state is changed only when it differs, so repeated selection
                            // events do not set an unchanged component again.
                            if(component.isEnabled()){
                                component.setEnabled(false);
                            }
                        }else{
                           
                            if(!component.isEnabled()){
                                component.setEnabled(true);
                            }
                        }
                    }else if(key.compareTo("DETACH_SNAPSHOT") == 0){
                        if(isAttached(object)){    
                            if(!component.isEnabled())
                                component.setEnabled(true);
                        }else{               
                            if(component.isEnabled())
                                component.setEnabled(false);     
                        }
                    }else{
                        component.setEnabled(true);
                     }
                } catch (Exception e) {
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
                }
                
              }else{
                if(component.isEnabled())
                    component.setEnabled(false);
            }            
       }
    }
       
    /**
     * An object counts as attached only if it is an EMC_UEM_SnapLeaf or EMC_UEM_SnapSetLeaf whose
     * EMCCopyState is 13. For a set, the answer comes from VNXSnapshotHelper.isSnapsetAttached; a
     * single snapshot is attached when EMCAttachedLUNNumber is a non-empty string. Null, any other
     * class, any other state and any read failure give false, and a read failure is logged first.
     */
    public boolean isAttached(INaviObject object)
    {
         boolean isAttached = false;
        try{                          
            if((object != null)&&(object.classIsA("EMC_UEM_SnapLeaf") || object.classIsA("EMC_UEM_SnapSetLeaf"))&& 
                 (object.getPropertyByName("EMCCopyState").getValue().getAsInt() == 13)){
                if(object.classIsA("EMC_UEM_SnapSetLeaf")){
                    isAttached =VNXSnapshotHelper.isSnapsetAttached(object);
                }else if((object.getPropertyByName("EMCAttachedLUNNumber").getValue().getAsString().length()) >0){
                    isAttached = true;
                }
            } 
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
        }
        
        return isAttached;
    }

    @Override
    public void performAction(IFxActionSource[] source)
    {
        INaviObject[] naviObjects = getNaviObjects(source);
        INaviObject subsystemObject = NaviScope.getSelectedSubsystemScope();
        // When no subsystem is in scope, it is derived from the first selected object, so the
        // restore confirmation can still name the system.
        if (( subsystemObject == null ) && ( naviObjects != null ) && ( naviObjects.length > 0 ) && ( naviObjects[ 0 ] != null ))
        {
            subsystemObject = VNXSnapshotHelper.getSubSystemObject(naviObjects[0]);
        }
        
        if(getKey().compareTo("CREATE_SNAPSHOT") == 0){
            if(naviObjects != null && naviObjects.length>0 && naviObjects[0]!=null){
                // The wait cursor covers building and showing the create dialog. The catch absorbs
                // any failure, so the cursor is reset in either case.
                FxHourGlassService.setWaitCursor(true);              
                try{
                    CreateVNXSnapshotDialog _vnxSnapshot = new CreateVNXSnapshotDialog(naviObjects);
                    _vnxSnapshot.showContainer(_vnxSnapshot.getTitle());
                    // The dialog receives the shared listener list only after it has been shown.
                    _vnxSnapshot.addListener(_listenerlist);
                }catch(Exception e){
                    JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
                }
                FxHourGlassService.setWaitCursor(false);
           }
        }else if(getKey().compareTo("COPY_SNAPSHOT")==0){
            if(naviObjects != null && naviObjects.length>0 && naviObjects[0]!=null){
                try{
                    // Copy works on the first selected object only.
                    CopyVNXSnapshotDialog _vnxSnapshot = new CopyVNXSnapshotDialog(naviObjects[0]);
                    _vnxSnapshot.showModalContainer(_vnxSnapshot.getTitle());
                    _vnxSnapshot.addListener(_listenerlist);
                }catch(Exception e){
                    JNfxMessageBox.showInternalErrorMessage("Copy VNXSnapshot dialog");
                }
           }
        }else if(getKey().compareTo("RESTORE_SNAPSHOT") == 0){
            try{
                // The title is formatted with the subsystem's Name. If no subsystem was found,
                // this line throws, and the catch shows the internal error message before any
                // dialog opens.
                int option = JNfxMessageBox.showConfirmationMessage(
                        _bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_CONFIRM"), 
                        _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_DIALOG_TITLE", 
                                subsystemObject.getPropertyValueByName("Name")));
                
                // 16 is the "yes" answer of the confirmation box
                if(option == 16){
                    // After a yes, the restore dialog opens only if a first selected object
                    // exists; otherwise nothing further happens.
                    if(naviObjects != null && naviObjects.length>0 && naviObjects[0]!=null){
                        RestoreFromSnapshotDialog _restore = new RestoreFromSnapshotDialog(subsystemObject,naviObjects[0]);
                        _restore.showModalContainer(_restore.getTitle());
                        _restore.addListener(_listenerlist);
                    }
                }
            }catch(Exception e){
                JNfxMessageBox.showInternalErrorMessage("Restore Snapshot VNXSnapshot dialog");
            }
        }else{
            super.performAction(source);
        }
    }

    /**
     * Registration is global across all handler instances, so a table added here is handed to
     * every dialog opened from then on.
     */
    public static void addListener(INfxRefreshListener listener) {
        _listenerlist.add(listener);
    }
    
}
