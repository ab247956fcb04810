/*
 * Runs the buttons of a LUN table. For each button key it decides whether the button is shown and
 * enabled, and it carries out the action by sending the key and the LU type to the matching action
 * class: mapped RAID, SnapView, VNX snapshot, pool LUN or the inherited LUN actions.
 * getDisplayEffectMask and tableSelectionChanged both read getKey() and look up subsystem
 * features. performAction's unbind path sorts the selection into meta LUNs and other LUNs in the
 * two static lists and asks for one confirmation. Mixed selections and snapshot mount points are
 * deleted in background workers, which set the wait cursor before they start and clear it in
 * done().
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.lun.DeleteResults;
import com.emc.navisphere.gui.plugins.manager.lun.LUNActions;
import com.emc.navisphere.gui.plugins.manager.lun.LunActionsHelper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDActions;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.snapview.SnapviewActions;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Snap;
import com.emc.navisphere.gui.wrappers.JEV_CelerraDevice;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotActions;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Node;

public class LUNTableButtonActions extends LUNActions implements IFxTableSelectionListener {
    /**
     * Supplies the delete title and the result strings that the mixed unbind worker reads after
     * both deletes finish.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("LUNTableButtonActions");
    /**
     * These lists are static, so every instance shares them. The unbind path rebuilds them, and
     * its background worker uses copies of them taken before it starts.
     */
    private static ArrayList<IFxActionSource> metaSourceList = new ArrayList<IFxActionSource>();
    private static ArrayList<IFxActionSource> lunSourceList = new ArrayList<IFxActionSource>();

    /**
     * Passes the descriptor node on to LUNActions.
     */
    public LUNTableButtonActions(Node desFxNode) throws Exception {
        super(desFxNode);
    }

    public LUNTableButtonActions() {
    }

    /**
     * Returns 0 when validateRules fails and 2 when nothing is selected. With a selection it
     * returns 3 for MGR_LUN_UNBIND. CREAT_SNAP gets 3 when the SnapView feature is present or
     * advanced snaps are enabled, and 0 otherwise. CREAT_SNAP_SMP gets 3 only with advanced snaps,
     * and 0 otherwise. Any other key falls through to 2. The key is compared only after a
     * non-empty selection is seen.
     */
    public int getDisplayEffectMask(IFxActionSource[] actions) {
        INaviObject[] psg_onp_objects = getNaviObjects(actions);
        String key = getKey();
        if (validateRules() == false) {
            return 0;
        }
        if (psg_onp_objects == null || psg_onp_objects.length == 0) {
            return 2;
        } else {
            // The subsystem of the first selected object decides the feature checks for the whole
            // selection. For example, CREAT_SNAP on a subsystem with advanced snaps but no
            // SnapView feature still yields 3.
            INaviObject subSystem = VNXSnapshotHelper.getSubSystemObject(psg_onp_objects[0]);

            if (0 == key.compareTo("MGR_LUN_UNBIND")) {
                return 3;

            } else {
                if (0 == key.compareTo("CREAT_SNAP")) {
                    boolean isSnapviewLicenseActive = false;

                    if (SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subSystem, "NaviSnap_SnapviewFeature") != null) {
                        isSnapviewLicenseActive = true;
                    }

                    if (isSnapviewLicenseActive || _isVNXSnapshotenabled(subSystem)) {
                        return 3;
                    } else {
                        return 0;
                    }

                } else if (0 == key.compareTo("CREAT_SNAP_SMP")) {
                    if (_isVNXSnapshotenabled(subSystem)) {
                        return 3;
                    } else {
                        return 0;
                    }
                }
            }
        }
        return 2;
    }

    /**
     * Sets the target's enabled state from the key and the number of rows. A null key changes
     * nothing, zero rows disable the target, and multi-row and single-row selections each follow
     * their own per-key rules.
     */
    public void tableSelectionChanged(FxTableRow[] rows, Component target) {
        // These local codes are compared with MappedRAIDUtility.getLUType results for the single
        // selected row.
        final int THIN_LUN = 6;
        final int DEDUP_LUN = 3;
        final int META_LUN = 2;

        String key = getKey();
        if (key != null) {
            // With several rows, unbind is always enabled and add-to-storage depends on every row.
            // Keys handled below that act on one object are disabled. Any other key keeps its
            // current state.
            if (rows.length > 1) {
                if (key.equals("MGR_LUN_UNBIND")) {
                    target.setEnabled(true);
                } else if (key.equals("MGR_LUN_ADDTOSTORAGE")) {
                    target.setEnabled(shouldEnableAddToStorageGroupButton(rows));
                } else if (key.equals("ADD_TO_FOLDER") || key.equals("MGR_LUN_PROPERTIES") || key.equals("MGR_LUN_EXPAND") || key.equals("CREAT_SNAP") || key.equals("CREAT_SNAP_SMP")) {
                    target.setEnabled(false);
                }
            } else if (rows.length == 1) {
                if (key.equals("MGR_LUN_ADDTOSTORAGE")) {
                    target.setEnabled(shouldEnableAddToStorageGroupButton(rows));

                } else if (key.equals("MGR_LUN_PROPERTIES") && rows[0] != null) {
                    // A Celerra device can arrive either as a CIMInstanceName whose class is
                    // EV_CelerraDevice or as a JEV_CelerraDevice wrapper, and both disable
                    // properties. Any other row object enables it.
                    Object savedRow =  rows[0].getDataObject();
                    if (savedRow instanceof CIMInstanceName) {
                         if (((CIMInstanceName) savedRow).getClassName().equalsIgnoreCase("EV_CelerraDevice")) {
                             target.setEnabled(false);
                         } else {
                            target.setEnabled(true);
                         }
                    } else if (savedRow instanceof JEV_CelerraDevice) {
                        target.setEnabled(false);
                    } else {
                        target.setEnabled(true);
                    }
                } else if (key.equals("CREAT_SNAP") && rows[0] != null) {

                    // Casts the row data to INaviObject, so a CREAT_SNAP row must carry a navi
                    // object.
                    INaviObject lu = (INaviObject) rows[0].getDataObject();
                    //get the subsystem to check the snapshot features
                    INaviObject subSystem = VNXSnapshotHelper.getSubSystemObject(lu);

                    int LUTYPE = MappedRAIDUtility.getLUType(lu);

                    // Type 0 and META_LUN rows need the SnapView feature. Thin and dedup rows
                    // accept either advanced snaps or SnapView. Any other type leaves the button
                    // as it was.
                    if ((LUTYPE == 0) || (LUTYPE == META_LUN))
                      {
                        if (SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subSystem, "NaviSnap_SnapviewFeature") != null) {
                            target.setEnabled(true);
                        } else {
                            target.setEnabled(false);
                        }
                    } else if ((LUTYPE == THIN_LUN) || (LUTYPE == DEDUP_LUN)) //  THIN/dedup  LUN
                    {

                        if (_isVNXSnapshotenabled(subSystem) || (SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subSystem, "NaviSnap_SnapviewFeature") != null)) {
                          target.setEnabled(true);
                        } else {
                          target.setEnabled(false);
                        }
                    }

                } else if (key.equals("CREAT_SNAP_SMP") && rows[0] != null) {
                    //enable only when exactly one snap is associated with the snapshot mount point
                    if (_enableCreateSnapOnSnapshotMP((INaviObject) rows[0].getDataObject())) {
                        target.setEnabled(true);
                    } else {
                        target.setEnabled(false); //disable this button
                    }

                } else  {
                    // For one row, every key not matched above is enabled.
                    target.setEnabled(true);
                }
            } else {
                // An empty selection disables every button, whatever its key.
                target.setEnabled(false);
            }
        }
    }

    /**
     * Dispatches on the key. When psg_onp_objects is null, no keyed branch matches, so the call
     * ends in the inherited performAction.
     */
    @Override
    public void performAction(IFxActionSource[] actions) {
        String key = getKey();
        INaviObject[] psg_onp_objects = getNaviObjects(actions);
        if ((0 == key.compareTo("MGR_LUN_UNBIND")) && (psg_onp_objects != null)) {
            // Replaces the shared static lists on each unbind. Any copy already taken by a running
            // worker keeps its own contents.
            metaSourceList = new ArrayList<IFxActionSource>();
            lunSourceList = new ArrayList<IFxActionSource>();
            boolean isDestroyMetas = false;
            boolean isDestroyLuns = false;
            boolean isDeleteSnapLU = false;
            boolean isDedupLunPresent = false;
            // Passed as the source identifier to both confirmation dialogs.
            final String MGR_LUN_PANEL = "LUNActionsHelper::_confirmDelete";
            boolean isDoradoAndAbove = false;
            boolean advSnapsFeatureFound = false;
            final int THIN_LUN = 6;
            final int DEDUP_LUN = 3;
            // Only the first selected object decides whether advanced snaps apply and whether it
            // is an EV_SnapLU. If it is, the whole selection takes the mount point path.
            if ((psg_onp_objects.length > 0) && (psg_onp_objects[0] != null)) {
                INaviObject subSystem = LunUtility.getSubsystemforLun(psg_onp_objects[0]);
                if (subSystem != null) {
                    try {
                        // Advanced snaps are checked only on Dorado or later. Any exception is
                        // logged below and leaves the flags false, so the regular unbind path
                        // runs.
                        isDoradoAndAbove = JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(subSystem);

                       // check to see if Advanced Snap  feature  exists
                       if (isDoradoAndAbove) {
                           if (VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(subSystem)) {
                            advSnapsFeatureFound = true;

                            if (psg_onp_objects[0].classIsA( "EV_SnapLU" )) {
                                isDeleteSnapLU = true;
                            }
                           }
                       }

                    } catch (Exception ex) {
                        FxCoreLogManager.getCoreLogger("LUNTableButtonActions").error(ex.getMessage(), "LUNTableButtonActions", "performAction");
                    }
                }
            }
            //Deletion of snap MP
            if (isDeleteSnapLU) {
               _handleUnbindSnapshotMountPoints(psg_onp_objects ,MGR_LUN_PANEL);
               return;
            } else {

                // Relies on actions and psg_onp_objects sharing indexes: actions[index] is filed
                // under the type of psg_onp_objects[index].
                for (int index = 0; index < psg_onp_objects.length; index++) {
                    // Type 2 objects go to the meta list and are destroyed through mapped RAID
                    // actions. Every other type goes to the LUN list.
                    if (MappedRAIDUtility.getLUType(psg_onp_objects[index]) == 2) {
                        metaSourceList.add(actions[index]);
                        if (isDestroyMetas == false) {
                            isDestroyMetas = true;
                        }
                    } else {

                        lunSourceList.add(actions[index]);
                        if (isDestroyLuns == false) {
                            isDestroyLuns = true;
                        }
                        // Set once advanced snaps exist and any non-meta object is thin (6) or
                        // dedup (3). For example, a plain LUN plus a thin LUN sets it, which
                        // changes what the confirmation dialog offers.
                        if (advSnapsFeatureFound && !isDedupLunPresent && (MappedRAIDUtility.getLUType( psg_onp_objects[ index ] ) == THIN_LUN || MappedRAIDUtility.getLUType( psg_onp_objects[ index ] ) == DEDUP_LUN)) {
                            isDedupLunPresent = true;
                        }
                    }
                }

                // One confirmation covers the whole selection. Only the answers 16 and
                // DELETE_SNAPSHOTS go on to delete, and any other answer does nothing.
                final int q = LunActionsHelper._confirmDelete(psg_onp_objects, MGR_LUN_PANEL, isDedupLunPresent);
                if ((q == 16) || (q == LunActionsHelper.DELETE_SNAPSHOTS)) {
                    // A mixed selection is deleted in one background worker, LUNs first and then
                    // metas. A single-kind selection calls its action class directly.
                    if (isDestroyMetas && isDestroyLuns) {
                        // The lists are copied into final arrays before the worker starts, so the
                        // worker does not read the static lists that a later unbind replaces.
                        final IFxActionSource[] lunSources = (IFxActionSource[]) lunSourceList.toArray(new IFxActionSource[lunSourceList.size()]);
                        final IFxActionSource[] metaSources = (IFxActionSource[]) metaSourceList.toArray(new IFxActionSource[metaSourceList.size()]);
                        FxCoreSwingWorker backgroundTask = new FxCoreSwingWorker() {
                            public Object doInBackground() {
                                //destroy LUNs first
                                DeleteResults deleteLunOutcome = LUNTableButtonActions.super.performDeleteActionForAllTypes(lunSources, q);
                                //then the MLUs
                                MappedRAIDActions mraidActions = new MappedRAIDActions();
                                mraidActions.setKey("MAPPED_RAID_ALU_DESTROY_MENU_ITEM_ID");
                                // Meta deletion goes through mapped RAID with the destroy key set
                                // just above, and it does not receive the answer q.
                                DeleteResults deleteMLunOutcome = mraidActions.performDeleteActionForAllTypes(metaSources);
                                String title = _rscMgr.getString("LUNTABLEBUTTONACTIONS_STR_DELETE_TITLE");
                                StringBuffer strErrorBuff = deleteLunOutcome.getStrErrorBuff();
                                // Error text from both deletes is gathered in the LUN result's
                                // buffer. Any text shows one error box listing it all; otherwise a
                                // single success box is shown.
                                strErrorBuff.append(deleteMLunOutcome.getStrErrorBuff());
                                if (strErrorBuff.length() > 0) { //if errors reported
                                    String msg = _rscMgr.getString("LUNTABLEBUTTONACTIONS_STR_DELETE_ERROR") +
                                            strErrorBuff.toString();
                                    JNfxMessageBox.showErrorMessage(msg, title);
                                } else {
                                    JNfxMessageBox.showMessage(_rscMgr.getString("LUNTABLEBUTTONACTIONS_STR_JNFX_STR_SUCCESS"), title);
                                }
                                //Post any message to the message service
                                JNfxMessageHelper.postActionMessage(null);
                                //update the backend
                                Vector naviObjVector = deleteLunOutcome.getNaviObjVector();
                                // Objects from both deletes are merged so that one updateSystem
                                // call refreshes everything that changed.
                                naviObjVector.addAll(deleteMLunOutcome.getNaviObjVector());
                                LunActionsHelper.updateSystem(naviObjVector);
                                return null;
                            }

                            // Clears the wait cursor set just before execute, once the background
                            // work ends.
                            public void done() {
                                FxHourGlassService.setWaitCursor(false);
                            }
                        };
                        FxHourGlassService.setWaitCursor(true);
                        backgroundTask.execute();
                    } else if (isDestroyMetas) {
                        MappedRAIDActions mraidActions = new MappedRAIDActions();
                        mraidActions.setKey("MAPPED_RAID_ALU_DESTROY_MENU_ITEM_ID");
                        // Metas only: the mapped RAID destroy action runs its own flow without q.
                        mraidActions.performAction((IFxActionSource[]) metaSourceList.toArray(new IFxActionSource[metaSourceList.size()]));
                    } else if (isDestroyLuns) {
                        // LUNs only: the inherited path gets q so it can apply the chosen snapshot
                        // handling.
                        super.performAction((IFxActionSource[]) lunSourceList.toArray(new IFxActionSource[lunSourceList.size()]), q);
                    }
                }
            }
        } else if ((0 == key.compareTo("MGR_LUN_PROPERTIES")) && (psg_onp_objects != null)) {
            // Properties route on the first object's type: 2 goes to mapped RAID properties, 1 to
            // snapshot properties, and others to the inherited action.
            int lutype = MappedRAIDUtility.getLUType(psg_onp_objects[0]);
            if (lutype == 2) {
                MappedRAIDActions mraidActions = new MappedRAIDActions();
                mraidActions.setKey("MAPPED_RAID_ALU_PROPERTIES_MENU_ITEM_ID");
                mraidActions.performAction(actions);
            } else if (lutype == 1) {
                SnapviewActions svActions = new SnapviewActions();
                svActions.setKey("SNAP_SNAPSHOT_PROPERTIES");
                svActions.performAction(actions);
            } else {
                super.performAction(actions);
            }
        } else if ((0 == key.compareTo("MGR_LUN_EXPAND")) && (psg_onp_objects != null)) {

            final int Q_UNDETERMINED = 9;
            int q = Q_UNDETERMINED;
            final int SNAPSHOT_LUN = 1;
            final int META_LUN = 2;
            final int THIN_LUN = 6;
            final int DEDUP_LUN = 3;

            // Thin and dedup LUNs expand through a new LUNActions with the pool expand key. Types
            // 0, meta and snapshot expand through mapped RAID. Any other type uses the inherited
            // action.
            int LUTYPE = MappedRAIDUtility.getLUType(psg_onp_objects[0]);

            if(LUTYPE == THIN_LUN || LUTYPE == DEDUP_LUN)
            {
                    LUNActions lunActions = new LUNActions();
                    lunActions.setKey("POOL_LUN_EXPAND_MENU_ITEM_ID");
                    lunActions.performAction(actions);
            } else if (LUTYPE == 0 || LUTYPE == META_LUN || LUTYPE == SNAPSHOT_LUN)
            {
                MappedRAIDActions mraidActions = new MappedRAIDActions();
                mraidActions.setKey("MAPPED_RAID_LU_EXPAND_MENU_ITEM_ID");
                mraidActions.performAction(actions);
            } else {
                  super.performAction(actions);
            }

        } else if (0 == key.compareTo("CREAT_SNAP") && (psg_onp_objects != null)) {

            // Types 0 and 2 start a SnapView session. Thin and dedup LUNs prefer a VNX snapshot
            // when the selected subsystem scope has the advanced snaps service, then fall back to
            // SnapView. With neither feature, nothing runs.
            int LUTYPE = MappedRAIDUtility.getLUType(psg_onp_objects[0]);

            if ((LUTYPE == 0) || (LUTYPE == 2)) {
                SnapviewActions actn = new SnapviewActions();
                actn.setKey("SNAP_START_SESSION");
                actn.performAction(actions);
            } else if ((LUTYPE == 6) || (LUTYPE == 3)) { // thin/dedup LUN
                // use VNX snapshot action
                // check to see if Advanced Snap  feature  exists               
                if (SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(NaviScope.getSelectedSubsystemScope(), "EMC_UEM_AdvancedSnapsBLService") != null) {

                  VNXSnapshotActions vaction = new VNXSnapshotActions();
                  vaction.setKey("VNXSNAPSHOT_CREATE_SNAPSHOT");
                  vaction.performAction(actions);
                } else if (SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(NaviScope.getSelectedSubsystemScope(), "NaviSnap_SnapviewFeature") != null) {
                  SnapviewActions actn = new SnapviewActions();
                  actn.setKey("SNAP_START_SESSION");
                  actn.performAction(actions);
                }
            }
        } else if ((0 == key.compareTo("CREAT_SNAP_SMP")) && (psg_onp_objects != null)) {
               // A mount point snapshot always goes through the VNX snapshot create action.
               VNXSnapshotActions vaction = new VNXSnapshotActions();
               vaction.setKey("VNXSNAPSHOT_CREATE_SNAPSHOT");
               vaction.performAction(actions);
        } else {
            // Keys not handled here, and handled keys with no objects, use the inherited behavior.
            super.performAction(actions);
        }
    }

    /**
     *  handle deletion of Snap MountPoints
     *
     */
    private void _handleUnbindSnapshotMountPoints(final INaviObject[] naviObjectsTemp, final String source) {
       // Proceeds only on the answers 16, DETACH_AND_KEEP_SNAPSHOTS and
       // DETACH_AND_DELETE_SNAPSHOTS, and the answer chosen is passed to the unbind. Unlike the
       // mixed LUN path, no result message box is shown, only the system update.
       final int q = LunActionsHelper.confirmDeleteForSnapshotMountPoints(naviObjectsTemp,source);
       if ( (q == 16)  ||
           (q == LunActionsHelper.DETACH_AND_KEEP_SNAPSHOTS)  ||
           (q == LunActionsHelper.DETACH_AND_DELETE_SNAPSHOTS)  ) {
           FxCoreSwingWorker backgroundTask = new FxCoreSwingWorker() {
             public Object doInBackground() {
               ///delete the snapshot MP
                DeleteResults deleteSnapOutcome = LunActionsHelper._unbindSnapshotMountPoints(naviObjectsTemp, q);
                LunActionsHelper.updateSystem(deleteSnapOutcome.getNaviObjVector());

                return null;
             }
             public void done() {
                FxHourGlassService.setWaitCursor(false);
            }
        };
            ///START the Thread SwingWorker
        FxHourGlassService.setWaitCursor(true);
        backgroundTask.execute();
      }
    }


    /**
     * No table control is kept: the getter returns null and the setter discards its argument.
     */
    public FxTableControl getTableControl() {
        return null;
    }

    public void setTableControl(FxTableControl tableControl) {
    }

    /**
     * Returns false on the first row whose LUN cannot join storage groups. An empty array yields
     * true, but the callers pass at least one row.
     */
    private boolean shouldEnableAddToStorageGroupButton(FxTableRow[] rows) {
        for (FxTableRow row : rows) {
            if (!LunActionsHelper.canLUNAddToStorageGroups((INaviObject) row.getDataObject())) {
                return false;
            }
        }
        return true;
    }
    
    /****
    *  check whether exactly one snap is associated with the snapshot mount point
    **/
    private boolean _enableCreateSnapOnSnapshotMP(INaviObject nvo)
    {
      // JEV_SnapLUFactory.Create runs twice, once as the check and once for the association
      // lookup. A null association result, or any count other than one, keeps it false; for
      // example, 0 or 2 snaps give false.
      boolean enableCreate = false;
      //if only one snap is on it then another can be created on it
      JEMC_UEM_Snap[] allSnapsOnSnapLu = null;
      // a row that is no snapshot mount point (a LUN, a meta LUN) has none
      if (JEV_SnapLUFactory.Create(nvo) == null) return enableCreate;
      allSnapsOnSnapLu = JEV_SnapLUFactory.Create(nvo).EMC_UEM_SnapToSnapLUAssoc(null);
      if (allSnapsOnSnapLu == null) return enableCreate;
      if (allSnapsOnSnapLu.length == 1)
        enableCreate = true;

      return enableCreate;
    }
    
     /**
      * Reports whether advanced snaps are enabled for the object, turning any exception from the
      * lookup into false.
      */
     private boolean _isVNXSnapshotenabled(INaviObject nvo)
    {

      boolean isSnapshotEnabled = false;
      int advEnabled = 0;

      try {
        if (VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(nvo))
         advEnabled = 1; 
        if (advEnabled == 1 )
         isSnapshotEnabled = true;       
        } catch (Exception ex) {
          isSnapshotEnabled = false;
         }               
      
      return isSnapshotEnabled;
    }
   
  

}
