/*
 * Decides how the deduplication menu entries appear for the selected LUNs and runs the turn-on and
 * turn-off deduplication commands. getDisplayEffectMask checks in a fixed order: it hides the
 * entries when the CIM version check fails, disables them for a single LUN with a compression
 * session, hides them when the thin feature does not report deduplication enabled, and only then
 * chooses by menu key and LUN state. performAction keeps only EV_MLU objects and runs a background
 * worker. For turn-on, the worker first compares SP ownership with each pool's leading owner and
 * may ask for confirmation. Both paths then run the command through a prompt dialog and post an
 * action message unless it was aborted.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.command.IConfirmCommand;
import com.emc.navisphere.gui.common.command.executor.PromptDialogExecutor;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.DeduplicationCommandFactory;
import com.emc.navisphere.gui.plugins.manager.deduplication.command.executor.DedupCommandDialogConfig;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinPoolLeadingOwner;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionSession;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Node;

public class DeduplicationActions extends JNfxAction {

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(DeduplicationActions.class.getName());

    public DeduplicationActions(Node node) throws Exception {
        super(node);
    }

    /**
     * Returns one of the DISPOP masks for the menu key of this action; any exception while reading
     * feature or LUN state is logged and turns into DISPOP_HIDE.
     */
    public int getDisplayEffectMask(IFxActionSource[] source) {

        // Checked before anything else, so on older systems no feature or LUN query is made.
        if (!JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(null)) {
            return DISPOP_HIDE;
        }

        INaviObject[] objects = getNaviObjects(source);
        String key = getKey();
        // Always wraps the first selected object, even for a multi-selection; the option-menu
        // check below looks only at this LUN.
        JEV_MLU mlu = JEV_MLUFactory.Create(objects[0]);

        if (objects.length == 1) {

            // The compression session query runs only when the compression feature is present on
            // the selected subsystem.
            INaviObject obj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(NaviScope.getSelectedSubsystemScope(), "Navi_LUNCompressionFeature");

            if (obj != null) {

                // If the LUN user has a running LUN Compression session,
                // Deduplicate is disable
                JNavi_LUNCompressionSession[] luns = mlu.Navi_LUNCompressionSessionHasLU(new String[]{"CompressionState"});
                // Any returned session, whatever its state, disables every menu key for this
                // single LUN, before the deduplication-enabled check runs.
                if (luns != null && luns.length > 0) {
                    return DISPOP_DISABLE;
                }
            }
        }
        JNaviProvision_ThinFeature thinFeature = JNaviProvision_ThinFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(NaviScope.getSelectedSubsystemScope(), "NaviProvision_ThinFeature"));
        try {
            if (!thinFeature.IsDeduplicationEnabled()) {
                return DISPOP_HIDE;
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".getDisplayEffectMask(IFxActionSource[] source)", e);
            return DISPOP_HIDE;
        }

        if ("DEDUPLICATION_OPTION_MENU".equals(key)) {
            try {
                // Disabled when the first LUN is not public, or when block dedup is supported and
                // the LUN belongs to file services.
                if (!mlu.IsPublic() || (ScopeUtility.isBlockDedupSupported() && LunUtility.isFileServiceLun(mlu))) {
                    return DISPOP_DISABLE;
                }
                return DISPOP_ENABLE;
            } catch (Exception e) {
                _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".getDisplayEffectMask(IFxActionSource[] source)", e);
                return DISPOP_HIDE;
            }
        } else if ("TURN_ON_DEDUPLICATION_MENU_ITEM".equals(key)) {
            // A multi-selection is enabled without reading any LUN state, so the command receives
            // every selected EV_MLU, whatever its current dedup state.
            if (objects.length > 1) {
                return DISPOP_ENABLE;
            } else {
                try {
                    // For one LUN, states 3 or 4 enable turn-on while turn-off needs 1 or 2, so
                    // the two items are never enabled together for the same LUN.
                    if (mlu.CurrentDedupState() == 3 || mlu.CurrentDedupState() == 4) {
                        return DISPOP_ENABLE;
                    }
                    return DISPOP_DISABLE;
                } catch (Exception e) {
                    _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".getDisplayEffectMask(IFxActionSource[] source)", e);
                    return DISPOP_HIDE;
                }
            }
        } else if ("TURN_OFF_DEDUPLICATION_MENU_ITEM".equals(key)) {
            if (objects.length > 1) {
                return DISPOP_ENABLE;
            } else {
                try {
                    if (mlu.CurrentDedupState() == 2 || mlu.CurrentDedupState() == 1) {
                        return DISPOP_ENABLE;
                    }
                    return DISPOP_DISABLE;
                } catch (Exception e) {
                    _logger.log(FxCoreLevel.ERROR, getClass().getName() + ".getDisplayEffectMask(IFxActionSource[] source)", e);
                    return DISPOP_HIDE;
                }
            }
        }

        // Keys other than the three deduplication keys fall through to the base class behaviour.
        return super.getDisplayEffectMask(source);
    }

    /**
     * Maps an SP number to its display string: 1 gives the SPA string, 2 the SPB string, and any
     * other value, such as 0 or 3, the invalid-owner string.
     */
    public String convertSpNumToString(int sp) {
        JNfxResourceManager manager = null;
        manager = new JNfxResourceManager("ThinLunProperties");
        String sp_name = manager.getString("THINLUN_OPTIMAL_OWNER_INVALID");
        if (sp == 1) {
            sp_name = manager.getString("THINLUN_OPTIMAL_OWNER_SPA");
        } else if (sp == 2) {
            sp_name = manager.getString("THINLUN_OPTIMAL_OWNER_SPB");
        }
        return sp_name;
    }

    public void performAction(IFxActionSource[] source) {
        final INaviObject[] objects = getNaviObjects(source);
        String key = getKey();
        // Holds JEV_MLU wrappers for the selected EV_MLU objects only; when it is empty, both
        // workers skip straight to returning and only toggle the wait cursor.
        final List objectsToHandle = new ArrayList();

        for (INaviObject tmpMLU : objects) {
            boolean isMLU = tmpMLU.classIsA("EV_MLU");
            if (isMLU) {
                objectsToHandle.add(JEV_MLUFactory.Create(tmpMLU));
            }
        }

        if ("TURN_ON_DEDUPLICATION_MENU_ITEM".equals(key)) {
            // All checks, dialogs and the command run inside doInBackground, after the wait cursor
            // is switched on; done switches it off again.
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    FxHourGlassService.setWaitCursor(true);
                    if (objectsToHandle.size() > 0) {
                        final JNfxResourceManager thinTPManager = new JNfxResourceManager("ThinLunProperties");
                        String warningMsg = "";
                        Iterator it = objectsToHandle.iterator();
                        // Both maps are keyed by pool name and are used only for pools that have
                        // no deduplicated LUNs yet: the first selected LUN of such a pool fixes
                        // the reference owner that later LUNs of that pool are compared with.
                        HashMap<String, Boolean> firstVisitPoolMap = new HashMap<String, Boolean>();
                        HashMap<String, Integer> poolOwnerMap = new HashMap<String, Integer>();
                        while (it.hasNext()) {
                            try {
                                JEV_MLU mlu = (JEV_MLU) it.next();
                                String poolName = mlu.ThinPoolName();
                                JNaviProvision_ThinFeature thinFeature = JNaviProvision_ThinFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(NaviScope.getSelectedSubsystemScope(), "NaviProvision_ThinFeature"));
                                // The pool is looked up by name twice, once for its ID and once
                                // for its count of deduplicated LUNs.
                                long thinPoolID = thinFeature.GetThinPoolByName(poolName).ThinPoolID();
                                int numberOfDedupedLUNs = (int) thinFeature.GetThinPoolByName(poolName).numberOfDeduplicatedLUs();

                                // Starts at 3, which matches neither 1 nor 2, so when no
                                // leading-owner entry matches this pool, an owner of 1 or 2
                                // differs from it and produces a warning.
                                int opSp_num = 3;
                                String opSpName = thinTPManager.getString("THINLUN_OPTIMAL_OWNER_INVALID");
                                Vector poolsLeadingOwners = new Vector();
                                thinFeature.GetLeadingOwnersOfPools(poolsLeadingOwners);
                                JEV_ThinPoolLeadingOwner[] curThinPoolLeadingOwner = (JEV_ThinPoolLeadingOwner[]) poolsLeadingOwners.toArray(new JEV_ThinPoolLeadingOwner[poolsLeadingOwners.size()]);
                                // The labelled break stops at the first leading-owner entry whose
                                // pool ID matches.
                                check_pool:
                                for (JEV_ThinPoolLeadingOwner tp : curThinPoolLeadingOwner) {
                                    if (tp.PoolId() == thinPoolID) {
                                        long opSp = tp.LeadingOwner();
                                        if (opSp == 1) {
                                            opSpName = thinTPManager.getString("THINLUN_OPTIMAL_OWNER_SPA");
                                            opSp_num = 1;
                                        } else if (opSp == 2) {
                                            opSpName = thinTPManager.getString("THINLUN_OPTIMAL_OWNER_SPB");
                                            opSp_num = 2;
                                        }
                                        break check_pool;
                                    }
                                }
                                int owner = (int) mlu.DefaultOwner();
                                String ownerName = convertSpNumToString(owner);
                                // For a pool that already has deduplicated LUNs, a LUN whose
                                // default owner differs from the pool's leading owner adds a
                                // warning line. For a pool with none, example: LUNs X (owner 1)
                                // then Y (owner 2) of the same pool; X records 1 in poolOwnerMap,
                                // and Y adds "Y: Owner: <SPB string>; Optimal Owner: <SPA
                                // string>".
                                if ((owner != opSp_num) && (numberOfDedupedLUNs > 0)) {
                                    warningMsg += mlu.Name() + ": Owner: " + ownerName + "; Optimal Owner: " + opSpName + "\n";
                                } else if (numberOfDedupedLUNs == 0) {
                                    if (!firstVisitPoolMap.containsKey(poolName)) {
                                        firstVisitPoolMap.put(poolName, true);
                                        poolOwnerMap.put(poolName, owner);
                                    } else {
                                        int ownerSp = poolOwnerMap.get(poolName);
                                        if (owner != ownerSp) {
                                            String ownerSpName = convertSpNumToString(ownerSp);
                                            warningMsg += mlu.Name() + ": Owner: " + ownerName + "; Optimal Owner: " + ownerSpName + "\n";
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // The failure is logged and the loop moves on to the next LUN;
                                // that LUN still stays in the list passed to the command.
                                _logger.log(FxCoreLevel.ERROR, getClass().getName() + "showWarningMessageForTurnOnDedup", e);
                            }
                        }
                        if (!warningMsg.isEmpty()) {
                            // The header text is prepended only when at least one LUN produced a
                            // warning line.
                            warningMsg = thinTPManager.getString("THINLUNPROPERTY_DEDUP_MULTI_SELECT_WARN_OWNERSHIP_PERFORMANCE_PENALTY") + warningMsg;
                            int confirm = JNfxMessageBox.showWarningMessage(warningMsg, "Deduplication");
                            // A result of -1 or 64 ends the worker without building or running the
                            // command; any other result goes on to the prompt.
                            if (confirm == -1 || confirm == 64) {
                                return null;
                            }
                        }
                        IConfirmCommand command = null;
                        command = DeduplicationCommandFactory.getInstance().getTurnOnDedupOnLunCmd(objectsToHandle);
                        DedupCommandDialogConfig config = new DedupCommandDialogConfig();
                        PromptDialogExecutor executor = new PromptDialogExecutor(config);
                        executor.execute(command);
                        // The action message is posted only when the prompt dialog was not
                        // aborted.
                        if (!executor.isAborted()) {
                            JNfxMessageHelper.postActionMessage(null);
                        }
                    }
                    return null;
                }

                public void done() {
                    FxHourGlassService.setWaitCursor(false);
                }
            };
            worker.execute();
        } else if ("TURN_OFF_DEDUPLICATION_MENU_ITEM".equals(key)) {
            // Turning off skips the ownership check and goes straight to the prompt dialog with
            // every selected EV_MLU.
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    FxHourGlassService.setWaitCursor(true);
                    if (objectsToHandle.size() > 0) {
                        IConfirmCommand command = null;
                        command = DeduplicationCommandFactory.getInstance().getTurnOffDedupOnLunCmd(objectsToHandle);
                        DedupCommandDialogConfig config = new DedupCommandDialogConfig();
                        PromptDialogExecutor executor = new PromptDialogExecutor(config);
                        executor.execute(command);
                        if (!executor.isAborted()) {
                            JNfxMessageHelper.postActionMessage(null);
                        }
                    }
                    return null;
                }

                public void done() {
                    FxHourGlassService.setWaitCursor(false);
                }
            };
            worker.execute();
        }
    }

}
