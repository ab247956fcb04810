/*
 * Decides how the data-mover menu items are shown and runs the action for the item a user picks,
 * both chosen by the action's key string. getDisplayEffectMask applies shared checks (object
 * state, express mode, roles) and then per-key rules, several of which call the _canBe* predicates
 * that read each selected copy descriptor's session status. performAction builds and filters the
 * selection, swaps features and snapshots for the objects the handlers need, and hands off to one
 * on* handler; most handlers run their remote calls and dialogs on an FxCoreSwingWorker. The bulk
 * session handlers share one pattern: list the names, confirm, call each descriptor, gather
 * errors, report once, poll the affected subsystems, and fire a change event. The _rscMgr field is
 * set in performAction, so every handler and confirm helper depends on that call having happened
 * first.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZoneBuilder;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.CreateSessionWizard;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.scopeservice.IFxScope;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Menu action whose behaviour depends entirely on getKey(); one class serves every data-mover key,
 * so a new key needs a branch in getDisplayEffectMask and a dispatch in performAction, or it falls
 * to the default disabled state and does nothing when run.
 */
public class DataMoverActions extends JNfxAction {
    /**
     * Stays null until performAction creates the "DataMover" bundle; the worker handlers and
     * _confirm* helpers read it without a null check, so they rely on performAction having run
     * first. Some branches replace it with a fresh manager for the same bundle before building a
     * role message.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Shared version manager; nearly every branch between old and new server behaviour asks it
     * whether the object's CIMOM is at least a given version, such as "6.24.0".
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private TopLevelObjectManager _topLevelObjectManager = null;

    public DataMoverActions() {
    }

    /**
     * Builds the action from a DOM node handed to the JNfxAction base, which supplies the key and
     * the other settings this class reads through inherited methods.
     */
    public DataMoverActions(Node node) throws Exception {
        super(node);
    }

    /**
     * Returns the display mask for the current selection. It starts from the base mask, hides the
     * item outright if the base does not allow enabling, applies state and express-mode checks
     * common to all keys, and then picks a rule by key. An unknown key gets DISPOP_DISABLE; keys
     * whose predicate fails and have no else branch fall through to the final DISPOP_DISABLE.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] activeSource) {
        // The base class mask acts as a gate: if it lacks DISPOP_ENABLE, none of the key rules
        // below can make the item visible.
        int effect = super.getDisplayEffectMask(activeSource);
        if (!hasDisplayEffect(DISPOP_ENABLE, effect)) {
            return DISPOP_HIDE;
        }
        String key = this.getKey();
        INaviObject[] objsSelect = this.getNaviObjects(activeSource);
        // With no objects from the action source, the action's own subsystem stands in as a
        // one-element selection, so the later code can index element 0.
        if (objsSelect == null) {
            objsSelect = new INaviObject[1];
            objsSelect[0] = this.getSubsystem();
        }

        // If even the fallback subsystem is missing, the base mask is returned as-is rather than
        // hidden, and an error is logged.
        if (objsSelect == null || objsSelect.length == 0 || objsSelect[0] == null) {
            JNfxLog.ERROR("Null naviObjects[]", "DataMoverActions.getDisplayEffectMask()");
            return effect;
        }
        // Any selected object whose resource state is 4 or 12 hides the item for every key. An
        // exception while reading a state is swallowed, so a failed lookup leaves the item to the
        // rules below instead of hiding it.
        try {
            for (int i = 0; i < objsSelect.length; i++) {
                int iState = JNfxResourceManager.getInstance().getState(objsSelect[i]);
                if (iState == 4 || iState == 12) {
                    return DISPOP_HIDE;
                }
            }
        } catch (Exception e) {
        }

        // Only subsystem selections get this check. With several subsystems selected, any one in
        // express mode disables the item; a single express-mode subsystem hides it instead.
        if (objsSelect != null && objsSelect[0].classIsA("EV_Subsystem")) {
            if (objsSelect.length > 1) {
                for (int i = 0; i < objsSelect.length; i++) {
                    if (TopLevelObjectManager.isNaviExpressEnabled(objsSelect[i])) {
                        return DISPOP_DISABLE;
                    }
                }
            }
            else if (TopLevelObjectManager.isNaviExpressEnabled(objsSelect[0]))
            {
                return DISPOP_HIDE;
            }
        }

        // DM_FEATURE: walk the selection, find the owning subsystem of each object and check
        // whether it offers the copy feature. The first object whose subsystem has the feature
        // sets the mask and ends the loop; objects that resolve to nothing are skipped, so the
        // mask stays DISPOP_HIDE if none qualifies.
        if (0 == key.compareTo("DM_FEATURE")) {

            int enablemask = DISPOP_HIDE;
            INaviObject objSubsys = null;

            if (objsSelect != null) {
                for (int i = 0; i < objsSelect.length; i++) {
                    objSubsys = objsSelect[i];
                    if (objSubsys != null) {
                        INaviObject obj = null;
                        try {
                            // Objects that IsK10OrBeyond accepts are used directly. LUN-like
                            // classes are mapped through getSubsystem; SLU, snapshot and
                            // virtual-array objects try getSubsystem first and, when it yields
                            // null, ask the object itself for its parent subsystem.
                            if(JEV_Subsystem.IsK10OrBeyond(objSubsys))
                            {
                                obj = objSubsys;
                            }
                            else if (objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_LUN") == 0 ||
                                    objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_ConcreteLU") == 0 ||
                                    objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_ThinLU") == 0 ||
                                    objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_DLU") == 0 ||
                                    objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_SnapLU") == 0 ) {
                                obj = this.getSubsystem(objSubsys);
                            } else if (objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_SLU") == 0 ||
                                       objSubsys.getInstanceName().getClassName().compareToIgnoreCase("NaviSnap_SnapShot") == 0) {
                                obj = this.getSubsystem(objSubsys);
                                if (obj == null) {
                                    // GetParentSubsystem takes no input parameters; a null return
                                    // leaves obj null, which makes the loop move on to the next
                                    // selected object.
                                    INaviActualParameter[] priv_mParams = new INaviActualParameter[0];
                                    ParamArrayList priv_mRetParams = new ParamArrayList();
                                    INaviValue priv_retVal = objSubsys.executeMethod("GetParentSubsystem", priv_mParams, priv_mRetParams);
                                    if (priv_retVal != null)
                                        obj = priv_retVal.getAsObject();
                                }
                            } else if (objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_VirtualArray") == 0) {
                                obj = this.getSubsystem(objSubsys);
                                if (obj == null) {
                                    INaviActualParameter[] priv_mParams = new INaviActualParameter[0];
                                    ParamArrayList priv_mRetParams = new ParamArrayList();
                                    INaviValue priv_retVal = objSubsys.executeMethod("GetParentSubsystem", priv_mParams, priv_mRetParams);
                                    if (priv_retVal != null)
                                        obj = priv_retVal.getAsObject();
                                }
                            }
                        } catch (Exception e) {
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.getDisplayEffect()");
                        }

                        if (obj != null) {
                            // SAN Copy feature id
                            int featureID = 9;
                            // From CIMOM 6.24.0 the feature object on the subsystem is queried and
                            // can refine the mask; older servers only get a supported-feature
                            // lookup by the id above.
                            if (_versionManager.IsCimomAtLeastVersion(objSubsys, "6.24.0")) {
                                JEV_Subsystem l_JEV_Subsystem = JEV_SubsystemFactory.Create(obj);
                                // Without the feature on this subsystem the loop carries on with
                                // the next selected object, so a mixed selection is enabled by the
                                // first object that has it.
                                if (DataMoverHelper.hasSCFeature(l_JEV_Subsystem)) {
                                    JNaviSC_SCFeature _SCFeature = l_JEV_Subsystem.GetSCFeature();
                                    boolean isThinSupported = false;
                                    try {
                                        // A failure reading thin support is logged and treated as
                                        // no thin support, which hides the item for a thin LUN
                                        // selection.
                                        isThinSupported = _SCFeature.isThinSupported();
                                    } catch (Exception e) {
                                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.getDisplayEffect()");
                                    }

                                    // The security-admin check uses the first selected object, not
                                    // the current one; a security admin or an express-mode
                                    // subsystem hides the item even when the feature is present.
                                    if (RolesHelperUtil.isSecAdmin(objsSelect[0]) || TopLevelObjectManager.isNaviExpressEnabled(l_JEV_Subsystem.getNaviObject()))
                                        enablemask = DISPOP_HIDE;
                                    else
                                        enablemask = DISPOP_ENABLE;
                                    // Thin LUNs need thin support in the SAN Copy feature.
                                    if (!isThinSupported && objSubsys.getInstanceName().getClassName().compareToIgnoreCase("EV_ThinLU") == 0) {
                                        enablemask = DISPOP_HIDE;
                                    }
                                    // Stops at the first subsystem with the feature, so later
                                    // selected objects never change the result.
                                    break;
                                }
                            } else {
                                // Pre-6.24.0 path: feature id 9 on the resolved subsystem enables
                                // the item and ends the loop; otherwise the next object is tried.
                                if (FeatureUtility.isSubsystemFeatureSupported(obj, featureID)) {
                                    enablemask = DISPOP_ENABLE;
                                    break;
                                }

                            }
                        }
                    }
                }
                // After the loop, a mask equal to 3 becomes DISPOP_DISABLE when the selection is
                // not exactly one object; every other mask is returned unchanged.
                if (enablemask == 3 && objsSelect.length != 1)
                    enablemask = DISPOP_DISABLE;
            }

            return enablemask;
        } else if (0 == key.compareTo("DATAMOVER_FEATURE_TOOLS_MENU")) {
            // The tools menu ignores the selection and depends only on whether any top-level
            // subsystem has the copy feature and the user is not a security admin.
            int sanCopyEffectMask = DISPOP_HIDE;
            if (_canShowSANCopyToolsMenu()) {
                sanCopyEffectMask = DISPOP_ENABLE;
            }
            return sanCopyEffectMask;
        } else if (0 == key.compareTo("DM_FEATURE_SG_MENU")) {
            // Storage-group menu: with several objects, any whose subsystem is in express mode
            // disables it; then if the first object's subsystem is in express mode it is hidden;
            // otherwise enabled.
            if (objsSelect != null && objsSelect.length > 1) {
                for (int i = 0; i < objsSelect.length; i++) {
                    if (TopLevelObjectManager.isNaviExpressEnabled(getSubsystem(objsSelect[i]))) {
                        return DISPOP_DISABLE;
                    }
                }
            }
            if (objsSelect[0] != null && TopLevelObjectManager.isNaviExpressEnabled(getSubsystem(objsSelect[0]))) {
                return DISPOP_HIDE;
            }
            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("DATAMOVER_CREATE_SESSIONFROMLUN")) {
            // Single-target action: enabled for exactly one selected object, disabled for more.
            // The same rule is used for DM_CREATE_SESSION, DM_SESSIONS_SETTINGS and
            // DM_UPDATE_CONNECTIONS below.
            int enablemask = DISPOP_ENABLE;
            if (objsSelect != null && objsSelect.length != 1)
                enablemask = DISPOP_DISABLE;
            return enablemask;

        } else if (0 == key.compareTo("DMF_SG_CONNECTIONS")) {
            int enablemask = DISPOP_HIDE;
            // Connections are hidden only in a merged scope whose system type is FILEONLY; any
            // non-merged scope, or a merged scope of another type, enables them.
            IFxScope scope = ScopeUtility.getCurrentScope();
            if (!(scope instanceof IMergedScope) || (((IMergedScope) scope).getSystemType() != IMergedScopeSystemConnection.SystemType.FILEONLY)) {
                enablemask = DISPOP_ENABLE;
            }
            return enablemask;
        } else if (0 == key.compareTo("DM_CREATE_SESSION")) {
            int enablemask = DISPOP_ENABLE;
            if (objsSelect != null && objsSelect.length != 1)
                enablemask = DISPOP_DISABLE;
            return enablemask;

        } else if (0 == key.compareTo("DM_SESSIONS_SETTINGS")) {
            int enablemask = DISPOP_ENABLE;
            if (objsSelect != null && objsSelect.length != 1)
                enablemask = DISPOP_DISABLE;
            return enablemask;

        } else if (0 == key.compareTo("DM_UPDATE_CONNECTIONS")) {
            int enablemask = DISPOP_ENABLE;
            if (objsSelect != null && objsSelect.length != 1)
                enablemask = DISPOP_DISABLE;
            return enablemask;
        } else if (0 == key.compareTo("DMF_OPERATIONS")) {
            // Same single-selection rule written out: one object enables, several disable. The
            // earlier guard ensures the array is non-null and non-empty by this point.
            int enablemask = DISPOP_DISABLE;

            if (objsSelect != null) {
                if (objsSelect.length == 1) {
                    enablemask = DISPOP_ENABLE;

                } else if (objsSelect.length > 1) {
                    enablemask = DISPOP_DISABLE;
                }
            }
            return enablemask;

        } else if (0 == key.compareTo("SANCOPY_WIZARD_START")) {
            // validateRules comes from the base action; when it fails, the wizard entry is hidden
            // rather than disabled.
            if (!validateRules())
                return DISPOP_HIDE;

            return DISPOP_ENABLE;
        } else if (0 == key.compareTo("DMF_DUPLICATE_DESCRIPTOR")) {
            // Duplicate is hidden, not disabled, when any selected descriptor fails
            // _canBeDuplicated.
            if (_canBeDuplicated(objsSelect)) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_HIDE;
            }
        } else if (0 == key.compareTo("DMF_REMOVE_DESCRIPTOR")) {
            // Remove has no else branch: a failed _canBeRemoved falls through to the final
            // DISPOP_DISABLE, so the item stays visible but greyed out. Start, stop, pause and
            // resume behave the same way.
            if (_canBeRemoved(objsSelect)) {
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("DMF_SESSION_PROPERTIES")) {
            int enablemask = DISPOP_DISABLE;

            if (objsSelect != null) {
                if (objsSelect.length == 1) {
                    enablemask = DISPOP_ENABLE;

                } else if (objsSelect.length > 1) {
                    enablemask = DISPOP_DISABLE;
                }
            }
            return enablemask;

        } else if (0 == key.compareTo("DMF_SESSION_TRESPASS")) {
            int enablemask = DISPOP_HIDE;
            // Trespass looks at the action's own subsystem, not the selection. A subsystem that
            // TopLevelObjectManager.isPiranhaSubsys accepts and whose IsNonHA is true disables the
            // item; any other subsystem, a non-subsystem, or a failure reading IsNonHA enables it.
            INaviObject orgSubsystem = this.getSubsystem();

            if (orgSubsystem != null && orgSubsystem.classIsA("EV_Subsystem")) {
                try {
                    INaviValue isNonHA = orgSubsystem.getPropertyByName("IsNonHA").getValue();
                    boolean isNonHAValue = isNonHA.getAsBool();
                    if (TopLevelObjectManager.isPiranhaSubsys(orgSubsystem) && isNonHAValue) {
                        enablemask = DISPOP_DISABLE;
                    } else {
                        enablemask = DISPOP_ENABLE;
                    }
                } catch (NaviAPIException e) {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.getDisplayEffect()");
                    enablemask = DISPOP_ENABLE;
                }
            } else {
                enablemask = DISPOP_ENABLE;
            }
            return enablemask;
        } else if (0 == key.compareTo("DMF_START")) {
            if (_canBeStarted(objsSelect)) {
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("DMF_STOP")) {
            if (_canBeStopped(objsSelect)) {
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("DMF_PAUSE")) {
            if (_canBePaused(objsSelect)) {
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("DMF_RESUME")) {
            if (_canBeResumed(objsSelect)) {
                return DISPOP_ENABLE;
            }
        } else if (0 == key.compareTo("DMF_MARK")) {
            // Mark and unmark are hidden, not disabled, when their predicate rejects the
            // selection.
            if (_canBeMarked(objsSelect)) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_HIDE;
            }
        } else if (0 == key.compareTo("DMF_UNMARK")) {
            if (_canBeUnmarked(objsSelect)) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_HIDE;
            }
        } else {
            // Keys not handled above are disabled.
            return DISPOP_DISABLE;
        }

        // Reached by the start, stop, pause, resume and remove keys when their predicate returns
        // false.
        return DISPOP_DISABLE;
    }

    /**
     * Runs the chosen action. It builds the selection the same way getDisplayEffectMask does,
     * filters it through getValidNaviObjects, swaps feature and snapshot entries for the objects
     * the handlers expect, and then dispatches on the key. Each handler below is guarded by its
     * own key comparison; SANCOPY_WIZARD_START is handled even when filtering leaves nothing.
     */
    public void performAction(IFxActionSource[] activeSource) {
        INaviObject[] naviObjects = null;

        String key = this.getKey();

        naviObjects = this.getNaviObjects(activeSource);

        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = this.getSubsystem();
        }

        // Assigns the shared bundle that every handler and confirm helper reads; it must come
        // before any dispatch below.
        _rscMgr = new JNfxResourceManager("DataMover");

        INaviObject[] objectsTemp = null;
        if (naviObjects != null) {
            String classNamePattern = null;
            String namePropName = null;

            // Picks the property used to name objects and the label passed to getValidNaviObjects.
            // LUN, meta LUN, storage group and thin LUN classes use "Name" and a fixed label;
            // anything else is treated as a copy session and named by "username" with a localized
            // title.
            if (naviObjects[0].classIsA("EV_LUN")) {
                namePropName = "Name";
                classNamePattern = "LUN";
            } else if (naviObjects[0].classIsA("EV_ConcreteLU")) {
                namePropName = "Name";
                classNamePattern = "MetaLUN";
            } else if (naviObjects[0].classIsA("EV_VirtualArray")) {
                namePropName = "Name";
                classNamePattern = "Storage Group";
            } else if (naviObjects[0].classIsA("EV_ThinLU")) {
                namePropName = "Name";
                classNamePattern = "ThinLUN";
            } else {
                namePropName = "username";
                classNamePattern = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_TITLE");
            }

            if(naviObjects != null)
            {
                // getValidNaviObjects is inherited; when it returns null, every key-specific
                // branch inside the next block is skipped and only the wizard-start branch can
                // still run.
                objectsTemp = getValidNaviObjects(naviObjects, null, namePropName, classNamePattern);
            }
        }

        if (objectsTemp != null) {
            // objsSubsysTemp is another name for the same array, so the replacements below also
            // change the contents of objectsTemp that later handlers receive.
            INaviObject[] objsSubsysTemp = objectsTemp;
            // When the selection is a data-migration feature, each entry is replaced by its
            // subsystem; the check uses only the first element's class.
            if (objectsTemp != null && objectsTemp[0].classIsA("EV_DataMigrationFeature")) {
                for (int i = 0; i < objectsTemp.length; i++) {
                    objsSubsysTemp[i] = getSubsystem(objectsTemp[i]);
                }

            }

            // From CIMOM 6.24.0 a snapshot selection is replaced, entry by entry, with the first
            // SLU each snapshot is associated with, so later code works with SLUs.
            if (_versionManager.IsCimomAtLeastVersion(objectsTemp[0], "6.24.0")
                    && objectsTemp[0].getInstanceName().getClassName().equals("NaviSnap_SnapShot")) {
                for (int i = 0; i < objectsTemp.length; i++) {
                    JEV_SLU[] tempEV_SLU = JNaviSnap_SnapShotFactory.Create(objectsTemp[i]).NaviSnap_SnapShotHasEV_SLUInfo(null);

                    INaviObject[] slu = _getINaviObjectArrayFromSnapShots(tempEV_SLU);

                    objsSubsysTemp[i] = slu[0];
                }
            }

            // Create-from-LUN: check that the LUN can be a source, refuse a transitioning LUN,
            // refuse callers with a local-replication or monitor role, and only then open the
            // create dialog.
            if (0 == key.compareTo("DATAMOVER_CREATE_SESSIONFROMLUN")) {
                JEV_Subsystem l_subsys;

                //Check if it is a source LUN.
                if (canLUNBeSource(objectsTemp)) {
                    //Check if the LUN is transitioning or not before creating a session out of it.
                    boolean isLUNTransitioning = false;

                    // If IsTransitioning cannot be read the failure is logged at debug level and
                    // the LUN counts as not transitioning, so creation continues.
                    try {
                        isLUNTransitioning = objectsTemp[0].getPropertyByName("IsTransitioning").getValue().getAsBool();
                    }
                    catch (Exception ex) {
                        JNfxLog.DEBUG("Exception occured in obtaining LUN property", "DataMoverActions.actionPerformed");
                    }

                    if (isLUNTransitioning == true) {
                        String pattern1 = _rscMgr.getString("DM_CREATE_SRC_LUN_TRANSITIONING");
                        String l_strDlgTitle = _rscMgr.getString("DM_CREATE_SESSION_DIALOG_TITLE");
                        JNfxMessageBox.showErrorMessage(pattern1, l_strDlgTitle);
                        return;
                    }

                    // A plain LUN is mapped to its parent subsystem through the association; any
                    // other first element is wrapped as a subsystem directly.
                    INaviObject[] objsSubSysTemp = objsSubsysTemp;
                    if (objsSubSysTemp[0].classIsA("EV_LUN"))
                        l_subsys = _getParentSubsystem(JEV_LUNFactory.Create(objsSubSysTemp[0]));
                    else
                        l_subsys = JEV_SubsystemFactory.Create(objsSubSysTemp[0]);

                    // The local-replication role is tested before the monitor role, so a caller
                    // with both sees the local-replication message. From CIMOM 7.31.0 a different
                    // message key is used; in both cases {0} is the subsystem name and {1} the
                    // dialog title.
                    if (l_subsys != null && DataMoverHelper.checkLocalReplicationRole(l_subsys)) {
                        try {
                            _rscMgr = new JNfxResourceManager("DataMover");
                            String pattern1 = null;

                            if (_versionManager.IsCimomAtLeastVersion(objectsTemp[0], "7.31.0"))
                            {
                                pattern1 = _rscMgr.getString("LOCALDATAPROTECTION_CALLER_NOT_PRIVILEDGED");
                            }
                            else
                            {
                                pattern1 = _rscMgr.getString("LOCALREPLICATION_CALLER_NOT_PRIVILEDGED");
                            }
                            MessageFormat fmt = new MessageFormat(pattern1);
                            String dlgTitle = _rscMgr.getString("DMACTION_STR_DM_CREATEWIZARD");
                            String Name = l_subsys.Name();
                            String msg = fmt.format(new Object[]{Name, dlgTitle});
                            JNfxMessageBox.showErrorMessage(msg, dlgTitle);
                            return;
                        }
                        catch (Exception e) {
                            // Any failure while building the role message still aborts the action;
                            // only a log entry is written and no dialog appears.
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                            return;
                        }
                    }
                    else if (l_subsys != null && DataMoverHelper.checkMonitorRole(l_subsys)) {
                        try {
                            _rscMgr = new JNfxResourceManager("DataMover");
                            MessageFormat fmt = new MessageFormat(_rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
                            String dlgTitle = _rscMgr.getString("DMACTION_STR_DM_CREATEWIZARD");
                            String Name = l_subsys.Name();
                            String msg = fmt.format(new Object[]{Name, dlgTitle});
                            JNfxMessageBox.showErrorMessage(msg, dlgTitle);
                            return;
                        }
                        catch (Exception e) {
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                            return;
                        }
                    }
                    // The subsystem passed in comes from getSubsystem on the original first
                    // selection; the dialog worker resolves it again from the LUN when this is
                    // null.
                    onDataMoverCreateSessionFromLUN(objectsTemp, this.getSubsystem(naviObjects[0]));
                } else {
                    String l_strDlgTitle = _rscMgr.getString("DM_CREATE_SESSION_DIALOG_TITLE");
                    String pattern1 = "";
                    // A LUN that cannot be a source gets an error whose text depends on whether
                    // the CIMOM is at least 6.30.0.
                    if (_versionManager.IsCimomAtLeastVersion(objectsTemp[0], "6.30.0"))
                        pattern1 = _rscMgr.getString("DM_CREATE_SRC_LUN_BAD");
                    else
                        pattern1 = _rscMgr.getString("DM_CREATE_SRC_LUN_BAD_PRE_ZEUS");
                    JNfxMessageBox.showErrorMessage(pattern1, l_strDlgTitle);
                }
            }


            // The remaining keys each map to one handler. Session operations receive the filtered
            // selection; update-connections and settings receive objsSubsysTemp, which is the same
            // array after the feature and snapshot swaps.
            if (0 == key.compareTo("DMF_SG_CONNECTIONS")) {
                onDataMoverSGConnections(objectsTemp);
            }

            if (0 == key.compareTo("DM_UPDATE_CONNECTIONS")) {
                onDataMoverUpdateConnections(objsSubsysTemp);
            }

            if (0 == key.compareTo("DM_SESSIONS_SETTINGS")) {
                onDataMoverSettings(objsSubsysTemp);
            }

            if (0 == key.compareTo("DMF_SESSION_PROPERTIES")) {
                onProperties(objectsTemp);
            }

            if (0 == key.compareTo("DMF_OPERATIONS")) {
                onStatus(objectsTemp);
            }

            if (0 == key.compareTo("DMF_REMOVE_DESCRIPTOR")) {
                onRemove(objectsTemp);
            }

            if (0 == key.compareTo("DMF_DUPLICATE_DESCRIPTOR")) {
                onDuplicate(objectsTemp);
            }

            if (0 == key.compareTo("DMF_SESSION_TRESPASS")) {
                onTrespass(objectsTemp);
            }

            if (0 == key.compareTo("DMF_START")) {
                onStart(objectsTemp);
            }

            if (0 == key.compareTo("DMF_STOP")) {
                onStop(objectsTemp);
            }

            if (0 == key.compareTo("DMF_PAUSE")) {
                onPause(objectsTemp);
            }

            if (0 == key.compareTo("DMF_RESUME")) {
                onResume(objectsTemp);
            }

            if (0 == key.compareTo("DMF_MARK")) {
                onMark(objectsTemp);
            }

            if (0 == key.compareTo("DMF_UNMARK")) {
                onUnmark(objectsTemp);
            }

            // DM_CREATE_SESSION resolves the subsystem from a copy feature through its parent
            // association, otherwise treats the first element as the subsystem. Here the monitor
            // role is checked before local replication, and the local-replication message is not
            // switched by version as it is in the create-from-LUN path.
            if (0 == key.compareTo("DM_CREATE_SESSION")) {
                final INaviObject[] objsTemp = objsSubsysTemp;
                JEV_Subsystem l_subsys = null;

                if (objsTemp[0].classIsA("NaviSC_SCFeature")) {
                    l_subsys = _getParentSubsystem(JNaviSC_SCFeatureFactory.Create(objsTemp[0]));
                } else {
                    l_subsys = JEV_SubsystemFactory.Create(objsTemp[0]);
                }

                if (l_subsys != null && DataMoverHelper.checkMonitorRole(l_subsys)) {
                    try {
                        _rscMgr = new JNfxResourceManager("DataMover");
                        MessageFormat fmt = new MessageFormat(_rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
                        String dlgTitle = _rscMgr.getString("DMACTION_STR_DM_CREATEWIZARD");
                        String Name = l_subsys.Name();
                        String msg = fmt.format(new Object[]{Name, dlgTitle});
                        JNfxMessageBox.showErrorMessage(msg, dlgTitle);
                        return;
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                        return;
                    }
                }
                if (l_subsys != null && DataMoverHelper.checkLocalReplicationRole(l_subsys)) {
                    try {
                        _rscMgr = new JNfxResourceManager("DataMover");
                        MessageFormat fmt = new MessageFormat(_rscMgr.getString("LOCALREPLICATION_CALLER_NOT_PRIVILEDGED"));
                        String dlgTitle = _rscMgr.getString("DMACTION_STR_DM_CREATEWIZARD");
                        String Name = l_subsys.Name();
                        String msg = fmt.format(new Object[]{Name, dlgTitle});
                        JNfxMessageBox.showErrorMessage(msg, dlgTitle);
                        return;
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                        return;
                    }
                }

                // The wizard is built and shown on a background worker; the wait cursor is turned
                // on at the start of doInBackground and off in done(), so it is cleared even when
                // an error path returns early.
                FxCoreSwingWorker create = new FxCoreSwingWorker() {
                    public Object doInBackground() {
                        DataMoverActions.this.setWaitCursor(true);
                        CreateSessionWizard dmCreateWizard = null;
                        try {
                            // Construct the wizard data object
                            final DmWizardData data = new DmWizardData();
                            // Caller id 0 marks a launch from a selection, while the taskbar
                            // launch below uses 1 and sets isLaunchedFromTaskBar.
                            data.setCallerID(0);

                            dmCreateWizard = new CreateSessionWizard(data, objsTemp);

                            final CreateSessionWizard finalDmCreateWizard = dmCreateWizard;
                            dmCreateWizard.addWizardListener(new WizardListener() {
                                // The wizard closes only when saveData returns true; a failed save
                                // leaves it open so the user can correct the input.
                                public void finished(Object wizardData) {
                                    if (((DmWizardData) wizardData).saveData()) {
                                        finalDmCreateWizard.closeWindow();
                                    }
                                }

                                // Cancelling asks for confirmation; only a response of 16 closes
                                // the wizard and calls rollback on the zone builder held in the
                                // wizard data, if one exists.
                                public void canceled() {
                                    String strWarning = null;
                                    int response;

                                    JNfxResourceManager rscMgr = new JNfxResourceManager("DmPropertyRsc");
                                    IscsiZoneBuilder zoneBuilder = data.getZoneBuilder();

                                    if (rscMgr != null) {
                                        strWarning = rscMgr.getString("CANCEL_WARNING");
                                        response = JNfxMessageBox.showConfirmationMessage2(strWarning, rscMgr.getString("WIZARD_TITLE_STR"));
                                        if (response == 16) {
                                            finalDmCreateWizard.closeWindow();
                                            if (zoneBuilder != null)
                                                zoneBuilder.rollback();
                                        }
                                    } else {
                                        finalDmCreateWizard.closeWindow();
                                        if (zoneBuilder != null)
                                            zoneBuilder.rollback();
                                    }
                                }
                            });
                            // A failure while titling or showing the wizard reports an
                            // invalid-selection error; a failure while building the data or wizard
                            // is caught by the outer handler and reported as a general exception.
                            try {
                                dmCreateWizard.setTitle(new JNfxResourceManager("DmPropertyRsc").getString("WIZARD_TITLE_STR"));
                                dmCreateWizard.showModelessWindow(objsTemp[0], null, false);
                            } catch (Exception e) {
                                dmCreateWizard.setWaitCursor(false);
                                JNfxResourceManager rscMgr = new JNfxResourceManager("DataMover");
                                String dlgTitle = rscMgr.getString("DMACTION_STR_CREATEWIZARD");
                                JNfxMessageBox.showErrorMessage(rscMgr.getString("DMACTION_STR_DM_ERROR_INVALID"), dlgTitle);
                                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                                return null;
                            }
                        } catch (Exception e) {
                            JNfxResourceManager rscMgr = new JNfxResourceManager("DataMover");
                            String dlgTitle = rscMgr.getString("DMACTION_STR_CREATEWIZARD");
                            JNfxMessageBox.showErrorMessage(rscMgr.getString("DMACTION_STR_DM_ERROR_EXCEPTION"), dlgTitle);
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                            return null;
                        }
                        return null;
                    }

                    public void done() {
                        DataMoverActions.this.setWaitCursor(false);
                    }
                };
                //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
                create.execute();
            }
        }

        // Runs outside the objectsTemp null check, so the taskbar wizard opens even when filtering
        // returned nothing; it passes the possibly null array and shows the window with no anchor
        // object.
        if (0 == key.compareTo("SANCOPY_WIZARD_START")) {

            final INaviObject[] obj = objectsTemp;
            FxCoreSwingWorker create = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    DataMoverActions.this.setWaitCursor(true);
                    CreateSessionWizard dmCreateWizard = null;
                    try {
                        // Construct the wizard data object
                        final DmWizardData data = new DmWizardData();
                        // Marks the wizard as started from the taskbar and sets caller id 1, which
                        // distinguishes it from the selection launch with id 0.
                        data.isLaunchedFromTaskBar = true;
                        data.setCallerID(1);

                        dmCreateWizard = new CreateSessionWizard(data, obj);

                        final CreateSessionWizard finalDmCreateWizard = dmCreateWizard;
                        dmCreateWizard.addWizardListener(new WizardListener() {
                            public void finished(Object wizardData) {
                                if (((DmWizardData) wizardData).saveData()) {
                                    finalDmCreateWizard.closeWindow();
                                }
                            }

                            public void canceled() {
                                String strWarning = null;
                                int response;
                                final String WIZARD_TITLE_STR = "WIZARD_TITLE_STR";

                                JNfxResourceManager rscMgr = new JNfxResourceManager("DmPropertyRsc");
                                IscsiZoneBuilder zoneBuilder = data.getZoneBuilder();

                                if (rscMgr != null) {
                                    strWarning = rscMgr.getString("CANCEL_WARNING");
                                    response = JNfxMessageBox.showConfirmationMessage2(strWarning, rscMgr.getString(WIZARD_TITLE_STR));
                                    // Same cancel rule as the selection wizard: only a response of
                                    // 16 closes the window and rolls back the zone builder.
                                    if (response == 16) {
                                        finalDmCreateWizard.closeWindow();
                                        if (zoneBuilder != null)
                                            zoneBuilder.rollback();
                                    }
                                } else {
                                    finalDmCreateWizard.closeWindow();
                                    if (zoneBuilder != null)
                                        zoneBuilder.rollback();
                                }
                            }
                        });
                        try {
                            dmCreateWizard.setTitle(new JNfxResourceManager("DmPropertyRsc").getString("WIZARD_TITLE_STR"));
                            dmCreateWizard.showModelessWindow(null, null, false);
                        } catch (Exception e) {
                            dmCreateWizard.setWaitCursor(false);
                            JNfxResourceManager rscMgr = new JNfxResourceManager("DataMover");
                            String dlgTitle = rscMgr.getString("DMACTION_STR_CREATEWIZARD");
                            JNfxMessageBox.showErrorMessage(rscMgr.getString("DMACTION_STR_DM_ERROR_INVALID"), dlgTitle);
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                            return null;
                        }
                    } catch (Exception e) {
                        JNfxResourceManager rscMgr = new JNfxResourceManager("DataMover");
                        String dlgTitle = rscMgr.getString("DMACTION_STR_CREATEWIZARD");
                        JNfxMessageBox.showErrorMessage(rscMgr.getString("DMACTION_STR_DM_ERROR_EXCEPTION"), dlgTitle);
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                    }
                    return null;
                }

                public void done() {
                    DataMoverActions.this.setWaitCursor(false);
                }
            };
            //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
            create.execute();
        }
    }

    /**
     * Unwraps each SLU wrapper into its underlying object, keeping order and length; ucCount
     * always equals n. An empty input gives an empty array, which makes the caller's read of
     * element 0 throw.
     */
    protected INaviObject[] _getINaviObjectArrayFromSnapShots(JEV_SLU[] objectsTemp) {

        INaviObject[] naviObjArray = new INaviObject[objectsTemp.length];

        int ucCount = 0;
        for (int n = 0; n < objectsTemp.length; n++) {
            INaviObject naviobj = objectsTemp[n].getNaviObject();
            naviObjArray[ucCount++] = naviobj;
        }
        return naviObjArray;
    }

    /**
     * Opens one connections dialog per selected storage group on a background worker. The first
     * dialog that cannot be built or shown stops the loop and reports an error, so groups after it
     * get no dialog.
     */
    private void onDataMoverSGConnections(final INaviObject[] objsTemp) {

        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                DataMoverActions.this.setWaitCursor(true);
                String strTitle = null;
                try {
                    // A one-element array is reused for each group, so each dialog is anchored to
                    // the current group only.
                    INaviObject[] objSubsystem = new INaviObject[1];
                    SanCopyConnectionsDialog dlgSanCopyConnects;
                    for (int i = 0; i < objsTemp.length; i++) {
                        objSubsystem[0] = objsTemp[i];
                        try {
                            dlgSanCopyConnects = new SanCopyConnectionsDialog(JEV_VirtualArrayFactory.Create(objSubsystem[0]));
                        } catch (Exception e) {
                            String internal_error = "San Copy Connections Dialog";
                            JNfxMessageBox.showInternalErrorMessage(internal_error);
                            return null;
                        }
                        try {
                            dlgSanCopyConnects.showModelessWindow(objSubsystem[0], null, false);
                        } catch (Exception e) {
                            dlgSanCopyConnects.setWaitCursor(false);
                            strTitle = _rscMgr.getString("DM_CONNECTIONS_DLG_STR_TITLE");
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_CONNECTIONS_DLG_STR_ERROR_INVALID_SG"), strTitle);
                            return null;
                        }
                    }
                } catch (Exception e) {
                    strTitle = _rscMgr.getString("DM_CONNECTIONS_DLG_STR_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_CONNECTIONS_DLG_STR_SG_ERROR_EXCEPTION"), strTitle);
                    return null;
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Pushes connection records to each storage processor. The monitor-role check runs on the
     * calling thread before any worker starts; the worker then picks the object to call by version
     * and calls it once per processor, reporting each result.
     */
    private void onDataMoverUpdateConnections(final INaviObject[] objsTemp) {
        JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(objsTemp[0]);
        if (DataMoverHelper.checkMonitorRole(subsystem)) {
            try {
                _rscMgr = new JNfxResourceManager("DataMover");
                MessageFormat fmt = new MessageFormat(_rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
                String dlgTitle = _rscMgr.getString("DM_UPDATE_CONNECTIONS_DIALOG_TITLE");
                String Name = subsystem.Name();
                String msg = fmt.format(new Object[]{Name, dlgTitle});
                JNfxMessageBox.showErrorMessage(msg, dlgTitle);
                return;
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.actionPerformed()");
                return;
            }
        }
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                FxHourGlassService.setWaitCursor(true);
                INaviValue nvRetVal = null;
                INaviObject[] objSubsystem = new INaviObject[1];

                try {
                    // A null first entry ends the worker silently with no message.
                    if (null == objsTemp[0]) {
                        return null;
                    }

                    // Refreshing Name and IsNonHA first lets the IsNonHA read below see the
                    // current value; this happens only when the selection is a subsystem.
                    if (objsTemp[0].classIsA("EV_Subsystem")) {
                        objSubsystem[0] = objsTemp[0];
                        String[] names = new String[2];
                        names[0] = "Name";
                        names[1] = "IsNonHA";

                        objSubsystem[0].refreshProperties(names);
                    }

                    INaviObject obj = null;
                    if (objsTemp != null) {
                        // From 6.24.0 a subsystem selection is swapped for its copy feature and
                        // any other selection is assumed to already be that feature. Older servers
                        // look up feature id 9 on objSubsystem[0], which is set only for subsystem
                        // selections.
                        if (_versionManager.IsCimomAtLeastVersion(objsTemp[0], "6.24.0")) {
                            if (objsTemp[0].classIsA("EV_Subsystem")) {
                                obj = DataMoverHelper.getSCFeature(JEV_SubsystemFactory.Create(objSubsystem[0]));
                            } else
                            {
                                obj = objsTemp[0];
                            }
                        } else {
                            obj = FeatureUtility.getFeatureByID(objSubsystem[0], 9);
                        }
                    }

                    if (obj != null) {
                        JNfxResourceManager rscMgr = new JNfxResourceManager("DataMover");
                        String str = rscMgr.getString("DM_UPDATE_CONNECTIONS_RESULTS");
                        // Calls are made for whichSP 1 and 2 by default. On CIMOM 6.18.0 or later
                        // with IsNonHA true, iSP drops to 1, so a non-HA subsystem gets one call
                        // labelled SPA.
                        int iSP = 2;
                        boolean success = true;

                        if (_versionManager.IsCimomAtLeastVersion(objsTemp[0], "6.18.0") &&
                                (objSubsystem[0] != null && objSubsystem[0].getPropertyByName("IsNonHA").getValue().getAsBool()))
                            iSP = 1;

                        String dlgTitle = _rscMgr.getString("DM_UPDATE_CONNECTIONS_DIALOG_TITLE");

                        dlgTitle = objsTemp[0].getPropertyValueByName("Name") + "-" + dlgTitle;

                        for (int i = 1; i <= iSP; i++) {
                            INaviActualParameter[] nappList = {new Param("whichSP", i)};
                            ParamArrayList outPal = new ParamArrayList();

                            // The remote method is UpdateConnections from 6.24.0 and
                            // PushInitiatorRecords before that; both take the same whichSP
                            // parameter.
                            if (_versionManager.IsCimomAtLeastVersion(objsTemp[0], "6.24.0"))
                                nvRetVal = obj.executeMethod("UpdateConnections", nappList, outPal);
                            else
                                nvRetVal = obj.executeMethod("PushInitiatorRecords", nappList, outPal);

                            String spStr = "";
                            // A null return from the call is skipped with no message and does not
                            // mark failure.
                            if (nvRetVal != null) {
                                if (i == 1)
                                    spStr += str + " SPA: ";
                                else
                                    spStr += str + " SPB: ";
                                ErrorWrapper error = new ErrorWrapper(nvRetVal);
                                if (!error.getSuccess()) {
                                    String details = spStr + rscMgr.getString("DM_UPDATE_CONNECTIONS_FAILED");
                                    details += System.getProperty("line.separator");
                                    details += error.Why();
                                    JNfxMessageBox.showErrorMessage(details, dlgTitle);
                                    success = false;
                                } else {
                                    JNfxMessageBox.showMessage(spStr + rscMgr.getString("DM_UPDATE_CONNECTIONS_SUCCESS"), dlgTitle);
                                }
                            }
                        }
                        // The add-to-storage-group hint appears only when no processor call
                        // reported an error.
                        if (success) {
                            JNfxMessageBox.showMessage(rscMgr.getString("DM_UPDATE_CONNECTIONS_ADDTOSG"), dlgTitle);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_UPDATE_CONNECTIONS_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_UPDATE_CONNECTIONS_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDataMoverUpdateConnections()");
                }
                return null;
            }

            public void done() {
                FxHourGlassService.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Opens the settings dialog for the first subsystem on a background worker; a null first entry
     * returns silently. A build failure shows an internal error; a show failure shows an
     * invalid-subsystem error.
     */
    private void onDataMoverSettings(final INaviObject[] objsSubsys) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                DataMoverActions.this.setWaitCursor(true);

                try {
                    if (null == objsSubsys[0]) {
                        return null;
                    }

                    INaviObject[] objSubsystem = new INaviObject[1];
                    objSubsystem[0] = objsSubsys[0];
                    DMFSettingsDialog dlgDMSettings;
                    try {
                        dlgDMSettings = new DMFSettingsDialog();
                    } catch (Exception e) {
                        JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("DM_SETTINGS_DIALOG_TITLE"));
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDataMoverSettings()");
                        return null;
                    }
                    try {
                        dlgDMSettings.showModelessWindow(objSubsystem[0], objSubsystem, false);
                    } catch (Exception e) {
                        dlgDMSettings.setWaitCursor(false);
                        String strTitle = _rscMgr.getString("DM_SETTINGS_DIALOG_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_INVALID_SUBSYSTEM"), strTitle);
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDataMoverSettings()");
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SETTINGS_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SETTINGS_DIALOG_START_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDataMoverSettings()");
                    return null;
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();

    }

    /**
     * Opens the create-session-from-LUN dialog on a background worker. It uses the passed
     * subsystem if it wraps, otherwise resolves one from the first LUN's class, then fetches the
     * copy feature; if either subsystem or feature is missing it returns without any message.
     */
    private void onDataMoverCreateSessionFromLUN(final INaviObject[] objLUNs, final INaviObject fsubsystem) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                DataMoverActions.this.setWaitCursor(true);

                try {
                    final INaviObject[] obj = new INaviObject[1];
                    obj[0] = objLUNs[0];
                    INaviObject subsystem = fsubsystem;
                    JEV_Subsystem featureHolder = JEV_SubsystemFactory.Create(subsystem);
                    JNaviSC_SCFeature feature = null;
                    if (featureHolder == null) {
                        // Regular, meta, DLU and thin LUNs use the helper lookup; SLUs call
                        // GetParentSubsystem on themselves. Other classes keep the null holder and
                        // end at the check below.
                        if (obj[0].getInstanceName().getClassName().compareToIgnoreCase("EV_LUN") == 0 ||
                                obj[0].getInstanceName().getClassName().compareToIgnoreCase("EV_ConcreteLU") == 0 ||
                                obj[0].getInstanceName().getClassName().compareToIgnoreCase("EV_DLU") == 0 ||
                                obj[0].getInstanceName().getClassName().compareToIgnoreCase("EV_ThinLU") == 0) {
                            subsystem = DataMoverHelper.getSubsystemforLun(obj[0]);
                            featureHolder = JEV_SubsystemFactory.Create(subsystem);
                        } else if (obj[0].getInstanceName().getClassName().compareToIgnoreCase("EV_SLU") == 0) {
                            INaviActualParameter[] priv_mParams = new INaviActualParameter[0];
                            ParamArrayList priv_mRetParams = new ParamArrayList();
                            INaviValue priv_retVal = obj[0].executeMethod("GetParentSubsystem", priv_mParams, priv_mRetParams);
                            if (priv_retVal != null) {
                                subsystem = priv_retVal.getAsObject();
                                featureHolder = JEV_SubsystemFactory.Create(subsystem);
                            }
                        }
                    }

                    if (subsystem == null || featureHolder == null)
                        return null;

                    String[] names = new String[1];
                    names[0] = "SupportedFeatures";

                    // SupportedFeatures is refreshed before GetSCFeature so the feature lookup
                    // sees the subsystem's current feature list.
                    featureHolder.refreshProperties(names);

                    feature = featureHolder.GetSCFeature();
                    if (null == feature) {
                        return null;
                    }

                    final CreateSessionFromLUNDialog dlgCreateSessionFromLUN;
                    try {

                        dlgCreateSessionFromLUN = new CreateSessionFromLUNDialog(JEV_LUFactory.Create(obj[0]), featureHolder, feature);
                    } catch (Exception e) {
                        JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE"));
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDataMoverCreateSessionFromLUN()");
                        return null;
                    }

                    try {
                        dlgCreateSessionFromLUN.showModelessWindow(obj[0], obj, false);
                    } catch (Exception e) {
                        dlgCreateSessionFromLUN.setWaitCursor(false);
                        String strTitle = _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_INVALID_SESSION"), strTitle);
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDataMoverCreateSessionFromLUN");
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_INITIALIZE_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDataMoverCreateSessionFromLUN()");
                    return null;
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();

    }

    /**
     * Shows the properties dialog for the first selected descriptor only; extra descriptors are
     * passed to the window but no further dialogs open. A missing feature or subsystem ends the
     * worker silently.
     */
    private void onProperties(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                DataMoverActions.this.setWaitCursor(true);
                try {
                    JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory.Create(objCopyDescriptors[0]);
                    JNaviSC_SCFeature feature = _getDMFFeature(descriptor);
                    if (null == feature) {
                        return null;
                    }

                    JEV_Subsystem subsystem = _getParentSubsystem(feature);
                    if (null == subsystem) {
                        return null;
                    }

                    final DMFSessionPropertiesDialog dlgSessionProperties;
                    try {
                        dlgSessionProperties = new DMFSessionPropertiesDialog(subsystem, feature);
                    } catch (Exception e) {
                        JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE"));
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onProperties()");
                        return null;
                    }
                    try {
                        dlgSessionProperties.showModelessWindow(objCopyDescriptors[0], objCopyDescriptors, false);
                    } catch (Exception e) {
                        dlgSessionProperties.setWaitCursor(false);
                        String strTitle = _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_INVALID_SESSION"), strTitle);
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onProperties()");
                        return null;
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_PROPERTIES_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_INITIALIZE_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onProperties()");
                    return null;
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Opens one status dialog per descriptor. Descriptors whose feature or subsystem cannot be
     * found are skipped; a failure to build or show any dialog ends the loop, so later descriptors
     * get none.
     */
    private void onStatus(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                DataMoverActions.this.setWaitCursor(true);
                try {
                    JNaviSC_SCFeature feature;
                    JEV_Subsystem subsystem;
                    final INaviObject[] obj = new INaviObject[1];
                    for (int i = 0; i < objCopyDescriptors.length; i++) {
                        obj[0] = objCopyDescriptors[i];

                        JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj[0]);
                        feature = _getDMFFeature(descriptor);
                        if (null == feature) {
                            continue;
                        }

                        subsystem = _getParentSubsystem(feature);
                        if (null == subsystem) {
                            continue;
                        }

                        final SessionStatusDialog dlgSessionStatus;
                        try {
                            dlgSessionStatus = new SessionStatusDialog(subsystem, feature);
                        } catch (Exception e) {
                            JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("DM_SESSION_STATUS_DIALOG_TITLE"));
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onStatus()");
                            return null;
                        }

                        try {
                            dlgSessionStatus.showModelessWindow(obj[0], obj, false);
                        } catch (Exception e) {
                            dlgSessionStatus.setWaitCursor(false);
                            String strTitle = _rscMgr.getString("DM_SESSION_STATUS_DIALOG_TITLE");
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_STATUS_INVALID_SESSION"), strTitle);
                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onStatus()");
                            return null;
                        }
                    } //end for
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_STATUS_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_STATUS_INITIALIZE_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onStatus()");
                    return null;
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Trespasses each selected session after one confirmation. Every descriptor's outcome is
     * recorded: a call error adds that session's name and reason, a null result adds a name-only
     * error line, and only when all succeed are the features polled.
     */
    private void onTrespass(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                try {
                    JNaviSC_SCCopyDescriptor descriptor;
                    INaviActualParameter[] nappList;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    // The prompt appears only when at least one descriptor has a non-empty user
                    // name; otherwise nothing happens. Only a confirmation result of 16 proceeds.
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmTrespassSession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);
                        String strResults = "";
                        String strTitle = "";
                        INaviObject obj;
                        int nCount = objCopyDescriptors.length;
                        JNavi_Error error = null;
                        JNaviSC_SCFeature feature = null;
                        String strFinalDetails = "";
                        String strDetails = "";
                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            obj = objCopyDescriptors[i];
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                            if (obj != null) {
                                nappList = new INaviActualParameter[0];
                                ParamArrayList outPal = new ParamArrayList();

                                error = descriptor.Trespass();
                                if (error != null) {
                                    // An empty result from _getResults means success, so the
                                    // feature joins the poll list; any text becomes an error line
                                    // naming the session.
                                    strResults = _getResults(error);
                                    if (strResults.length() == 0) {
                                        feature = _getDMFFeature(descriptor);
                                        alFeatures.add(feature);
                                    } else {
                                        String strUserName = descriptor.userName();
                                        strDetails = _rscMgr.getString("DM_SESSIONS_TRESPASS_EACH_STR_ERROR");
                                        strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName, strResults});
                                        strFinalDetails += strDetails;
                                        strFinalDetails += System.getProperty("line.separator");
                                    }
                                } else {
                                    String strUserName = descriptor.userName();
                                    strDetails = _rscMgr.getString("DM_SESSIONS_TRESPASS_EACH_STR_ERROR2");
                                    strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName});
                                    strFinalDetails += strDetails;
                                    strFinalDetails += System.getProperty("line.separator");
                                }
                            } else {
                                String strUserName = descriptor.userName();
                                strDetails = _rscMgr.getString("DM_SESSIONS_TRESPASS_EACH_STR_ERROR2");
                                strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName});
                                strFinalDetails += strDetails;
                                strFinalDetails += System.getProperty("line.separator");
                            }
                        }

                        // The cursor is cleared before the summary dialog; done() later refreshes
                        // the page through a change event and clears the cursor again.
                        DataMoverActions.this.setWaitCursor(false);
                        strTitle = _rscMgr.getString("DM_SESSIONS_TRESPASS_DIALOG_TITLE");
                        if (strFinalDetails.length() > 0) {
                            strDetails = _rscMgr.getString("DM_SESSIONS_TRESPASS_STR_FAILURE");
                            strDetails += System.getProperty("line.separator");
                            strDetails += System.getProperty("line.separator");
                            JNfxMessageBox.showErrorMessage(strDetails + strFinalDetails, strTitle);
                        } else {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_TRESPASS_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSIONS_TRESPASS_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_TRESPASS_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onTrespass()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Removes each selected session after one confirmation. _getAllSelectedDescriptors also fills
     * isIncrementalCopy with one flag per selected object, which later decides whether the
     * snapshot feature cache is polled for that subsystem.
     */
    private void onRemove(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                final ArrayList<Boolean> isIncrementalCopy = new ArrayList<Boolean>();
                try {
                    JNavi_Error error = null;
                    long descrptorID = 0;
                    long ownerSP = 0;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, isIncrementalCopy);

                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmRemoveCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);
                        INaviObject obj;
                        JNaviSC_SCCopyDescriptor descriptor;
                        String strResults = "";
                        String strTitle = "";
                        int nCount = objCopyDescriptors.length;
                        JNaviSC_SCFeature feature = null;
                        ArrayList alFeatures = new ArrayList();
                        ArrayList<Boolean> isIncrementalCopyArray = new ArrayList<Boolean>();

                        for (int i = 0; i < nCount; i++) {
                            obj = objCopyDescriptors[i];
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);
                            if (obj != null) {
                                String[] names = null;
                                error = null;

                                // From 6.24.0 the descriptor removes itself; older servers need
                                // DescriptorID and OwnerSP refreshed and the feature to remove by
                                // id and owner, which is skipped when no feature is found.
                                if (_versionManager.IsCimomAtLeastVersion(descriptor.getNaviObject(), "6.24.0")) {
                                    feature = _getDMFFeature(descriptor);
                                    error = descriptor.RemoveDescriptor();
                                } else {
                                    names = new String[2];
                                    names[0] = "DescriptorID";
                                    names[1] = "OwnerSP";
                                    obj.refreshProperties(names);
                                    descrptorID = descriptor.descriptorID();
                                    ownerSP = descriptor.currentOwner();

                                    feature = _getDMFFeature(descriptor);
                                    if (null != feature) {
                                        error = feature.RemoveCopyDescriptor(descrptorID, ownerSP);
                                    }
                                }

                                if (error != null) {
                                    // Error text accumulates across descriptors into strResults; a
                                    // descriptor is queued for polling and marked for deletion
                                    // only while strResults is still empty.
                                    strResults += _getResults(error);
                                    if (strResults.length() == 0 && feature != null) {
                                        alFeatures.add(feature);
                                        try {
                                            // The flag is taken at the same index as the
                                            // selection; if the flag list is shorter because its
                                            // builder stopped on an exception, the index error is
                                            // logged and that flag is left out.
                                            isIncrementalCopyArray.add(isIncrementalCopy.get(i));
                                        } catch (IndexOutOfBoundsException e) {
                                            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onRemove()");
                                        }
                                        obj.setMarkedForDeletion(true);
                                    }
                                }
                            }
                        }

                        DataMoverActions.this.setWaitCursor(false);

                        strTitle = _rscMgr.getString("DM_SESSIONS_REMOVE_DIALOG_TITLE");
                        // Any accumulated error text produces one failure dialog with the failure
                        // heading followed by the collected reasons; otherwise the success message
                        // and polling follow.
                        if (strResults.length() > 0) {
                            String strDetails = _rscMgr.getString("DM_SESSIONS_REMOVE_STR_FAILURE");
                            strDetails += System.getProperty("line.separator");
                            JNfxMessageBox.showErrorMessage(strDetails + strResults, strTitle);
                        } else {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_REMOVE_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, isIncrementalCopyArray);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSIONS_REMOVE_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_REMOVE_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onRemove()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Duplicates each selected session after confirmation. Descriptor id and owner are refreshed
     * under names that depend on the version, then the feature is asked to duplicate the
     * descriptor, with a one-element array initialised to 0 passed for the new ids.
     */
    private void onDuplicate(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                try {
                    JNavi_Error error;
                    long descrptorID = 0;
                    long ownerSP = 0;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmDuplicateCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);
                        INaviObject obj = null;
                        String strResults = "";
                        String strTitle = "";
                        JNaviSC_SCCopyDescriptor descriptor = null;
                        int nCount = objCopyDescriptors.length;
                        JNaviSC_SCFeature feature = null;
                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            obj = objCopyDescriptors[i];
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                            if (obj != null) {
                                String[] names = null;
                                if (_versionManager.IsCimomAtLeastVersion(descriptor.getNaviObject(), "6.24.0")) {
                                    names = new String[2];
                                    names[0] = "descriptorID";
                                    names[1] = "currentOwner";
                                } else {
                                    names = new String[2];
                                    names[0] = "DescriptorID";
                                    names[1] = "OwnerSP";
                                }

                                descriptor.refreshProperties(names);

                                descrptorID = descriptor.descriptorID();
                                ownerSP = descriptor.currentOwner();
                                long[] arrDescriptorIds = new long[1];
                                arrDescriptorIds[0] = 0;
                                feature = _getDMFFeature(descriptor);
                                if (feature != null) {
                                    error = feature.DuplicateCopyDescriptor(descrptorID, ownerSP, arrDescriptorIds);
                                    if (null != error) {
                                        strResults += _getResults(error);
                                        if (strResults.length() == 0) {
                                            alFeatures.add(feature);
                                        }
                                    }
                                }
                            }
                        }

                        strTitle = _rscMgr.getString("DM_SESSIONS_DUPLICATE_DIALOG_TITLE");

                        DataMoverActions.this.setWaitCursor(false);
                        if (strResults.length() > 0) {
                            String strDetails = _rscMgr.getString("DM_SESSIONS_DUPLICATE_STR_FAILURE");
                            strDetails += System.getProperty("line.separator");
                            JNfxMessageBox.showErrorMessage(strDetails + strResults, strTitle);
                        } else {
                            // The wait cursor is turned back on for the success message and
                            // polling; done() turns it off after the page refresh.
                            DataMoverActions.this.setWaitCursor(true);
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_DUPLICATE_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSIONS_DUPLICATE_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_DUPLICATE_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onDuplicate()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Starts each selected session. The call depends on the subsystem's CIMOM version: below 6.6.0
     * StartCopySession, from 6.6.0 up to but not including 6.24.0 StartCopySessionIncremental with
     * false, and from 6.24.0 Activate. For example a subsystem at 6.10.0 uses
     * StartCopySessionIncremental.
     */
    private void onStart(final INaviObject[] objCopyDescriptors) {
        final JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                try {
                    JNavi_Error error;
                    INaviObject obj;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmStartCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);
                        String strResults = "";
                        String strDetails = "";
                        String strFinalDetails = "";
                        String strTitle = "";
                        int nCount = objCopyDescriptors.length;

                        JNaviSC_SCFeature feature = null;
                        JEV_Subsystem subsystem = null;
                        JNaviSC_SCCopyDescriptor descriptor = null;
                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            obj = objCopyDescriptors[i];
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);
                            if (descriptor != null)
                            {
                                error = null;
                                // A descriptor without a feature or subsystem is skipped silently;
                                // it is neither reported as failed nor polled.
                                feature = _getDMFFeature(descriptor);
                                if (null != feature) {
                                    subsystem = _getParentSubsystem(feature);
                                    if (null != subsystem) {
                                        String[] names = new String[1];
                                        names[0] = "";
                                        if (versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.6.0") != true) {
                                            error = descriptor.StartCopySession(names);
                                        } else if (versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0") != true) {
                                            error = descriptor.StartCopySessionIncremental(names, false);
                                        } else {
                                            error = descriptor.Activate(false, 0L, new long[]{0L});
                                        }

                                        if (error != null) {
                                            // strResults holds only the current descriptor's
                                            // reason; failures are collected in strFinalDetails,
                                            // each line formatted with the session name and
                                            // reason.
                                            strResults = _getResults(error);
                                            if (strResults.length() == 0) {
                                                alFeatures.add(feature);
                                            } else {
                                                String strUserName = descriptor.userName();
                                                strDetails = _rscMgr.getString("DM_SESSIONS_START_EACH_STR_ERROR");
                                                strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName, strResults});
                                                strFinalDetails += strDetails;
                                                strFinalDetails += System.getProperty("line.separator");
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        // The summary follows the descriptor loop, so one dialog reports every
                        // failure, and the success text names all selected sessions.
                        DataMoverActions.this.setWaitCursor(false);
                        strTitle = _rscMgr.getString("DM_SESSION_START_DIALOG_TITLE");
                        if (strFinalDetails.length() > 0) {
                            strDetails = _rscMgr.getString("DM_SESSIONS_START_STR_FAILURE");
                            strDetails += System.getProperty("line.separator");
                            strDetails += System.getProperty("line.separator");
                            JNfxMessageBox.showErrorMessage(strDetails + strFinalDetails, strTitle);
                        } else {
                            String strSuccess = _rscMgr.getString("DM_SESSIONS_START_STR_SUCCESS");
                            // The success text is formatted with the same comma-separated name
                            // list shown in the confirmation.
                            strSuccess = new MessageFormat(strSuccess).format(new Object[]{strSelectedDescriptors});
                            JNfxMessageBox.showMessage(strSuccess, strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_START_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_START_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onStart()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }


    /**
     * Stops each selected session by calling Abort. Per-descriptor errors are collected with the
     * session name; when none occur the features are polled. A feature that cannot be found is
     * added as null, which the poll loop skips.
     */
    private void onStop(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                try {
                    JNaviSC_SCCopyDescriptor descriptor;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmStopCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);

                        String strResults = "";
                        String strDetails = "";
                        String strFinalDetails = "";
                        String strTitle = "";
                        int nCount = objCopyDescriptors.length;

                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(objCopyDescriptors[i]);
                            if (descriptor != null) {
                                JNavi_Error error = descriptor.Abort();
                                if (error != null) {
                                    strResults = _getResults(error);
                                    if (strResults.length() == 0) {
                                        alFeatures.add(_getDMFFeature(descriptor));
                                    } else {
                                        String strUserName = descriptor.userName();
                                        strDetails = _rscMgr.getString("DM_SESSIONS_STOP_EACH_STR_ERROR");
                                        strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName, strResults});
                                        strFinalDetails += strDetails;
                                        strFinalDetails += System.getProperty("line.separator");
                                    }
                                }
                            }
                        }

                        DataMoverActions.this.setWaitCursor(false);
                        strTitle = _rscMgr.getString("DM_SESSION_STOP_DIALOG_TITLE");
                        if (strFinalDetails.length() > 0) {
                            strDetails = _rscMgr.getString("DM_SESSIONS_STOP_STR_FAILURE");
                            strDetails += System.getProperty("line.separator");
                            strDetails += System.getProperty("line.separator");
                            JNfxMessageBox.showErrorMessage(strDetails + strFinalDetails, strTitle);
                        } else {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_STOP_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_STOP_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_STOP_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onStop()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Pauses each selected session with the same confirm, collect, report and poll pattern as
     * stop.
     */
    private void onPause(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {
            public Object doInBackground() {
                try {
                    JNaviSC_SCCopyDescriptor descriptor = null;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmPauseCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);


                        String strResults = "";
                        String strDetails = "";
                        String strFinalDetails = "";
                        String strTitle = "";
                        int nCount = objCopyDescriptors.length;

                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(objCopyDescriptors[i]);
                            if (descriptor != null) {
                                JNavi_Error e = descriptor.Pause();
                                if (e != null) {
                                    strResults = _getResults(e);
                                    if (strResults.length() == 0) {
                                        alFeatures.add(_getDMFFeature(descriptor));
                                    } else {
                                        String strUserName = descriptor.userName();
                                        strDetails = _rscMgr.getString("DM_SESSIONS_PAUSE_EACH_STR_ERROR");
                                        strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName, strResults});
                                        strFinalDetails += strDetails;
                                        strFinalDetails += System.getProperty("line.separator");
                                    }
                                }
                            }
                        }
                        DataMoverActions.this.setWaitCursor(false);
                        strTitle = _rscMgr.getString("DM_SESSION_PAUSE_DIALOG_TITLE");
                        if (strFinalDetails.length() > 0) {
                            strDetails = _rscMgr.getString("DM_SESSIONS_PAUSE_STR_FAILURE");
                            strDetails += System.getProperty("line.separator");
                            strDetails += System.getProperty("line.separator");
                            JNfxMessageBox.showErrorMessage(strDetails + strFinalDetails, strTitle);
                        } else {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_PAUSE_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_PAUSE_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_PAUSE_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onPause()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Resumes each selected session. Status is read per descriptor to choose between Restart and
     * Resume; the failure heading is a pattern that receives the collected lines as its argument,
     * unlike the stop and pause handlers, which append them.
     */
    private void onResume(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {

            public Object doInBackground() {
                try {
                    JNaviSC_SCCopyDescriptor descriptor = null;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmResumeCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);
                        String strResults = "";
                        String strDetails = "";
                        String strFinalDetails = "";
                        String strTitle = "";
                        int nCount = objCopyDescriptors.length;

                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(objCopyDescriptors[i]);
                            if (descriptor != null) {
                                JNavi_Error e = null;
                                // Every value tested here is also in _canBeResumed's allowed list;
                                // the remaining two allowed values go through Resume.
                                long status = descriptor.sessionStatus();
                                // these session states are restarted instead of resumed
                                if (status == 1898577944L ||
                                        status == 1898577945L ||
                                        status == 1898577946L ||
                                        status == 1898627093L ||
                                        status == 1898610739L) {
                                    e = descriptor.Restart(false, new long[]{0L});
                                } else {
                                    e = descriptor.Resume();
                                }
                                if (e != null) {
                                    strResults = _getResults(e);
                                    if (strResults.length() == 0) {
                                        alFeatures.add(_getDMFFeature(descriptor));
                                    } else {
                                        String strUserName = descriptor.userName();
                                        strDetails = _rscMgr.getString("DM_SESSIONS_RESUME_EACH_STR_ERROR");
                                        strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName, strResults});
                                        strFinalDetails += strDetails;
                                        strFinalDetails += System.getProperty("line.separator");
                                    }
                                }
                            }
                        }

                        DataMoverActions.this.setWaitCursor(false);
                        strTitle = _rscMgr.getString("DM_SESSION_RESUME_DIALOG_TITLE");
                        if (strFinalDetails.length() > 0) {
                            strDetails = _rscMgr.getString("DM_SESSIONS_RESUME_STR_FAILURE");
                            // The collected details replace the placeholder in the failure
                            // pattern, so the resource text controls where they appear.
                            strFinalDetails = new MessageFormat(strDetails).format(new Object[]{strFinalDetails});
                            JNfxMessageBox.showErrorMessage(strFinalDetails, strTitle);
                        } else {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_RESUME_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_RESUME_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_RESUME_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onResume()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Marks each selected session. On failure the collected lines are appended straight after the
     * heading with no separator line in between.
     */
    private void onMark(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {

            public Object doInBackground() {
                try {
                    JNaviSC_SCCopyDescriptor descriptor = null;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmMarkCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);
                        String strResults = "";
                        String strDetails = "";
                        String strFinalDetails = "";
                        String strTitle = "";
                        int nCount = objCopyDescriptors.length;
                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(objCopyDescriptors[i]);
                            if (descriptor != null) {
                                JNavi_Error e = descriptor.Mark();
                                if (e != null) {
                                    strResults = _getResults(e);
                                    if (strResults.length() == 0) {
                                        alFeatures.add(_getDMFFeature(descriptor));
                                    } else {
                                        String strUserName = descriptor.userName();
                                        strDetails = _rscMgr.getString("DM_SESSIONS_MARK_EACH_STR_ERROR");
                                        strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName, strResults});
                                        strFinalDetails += strDetails;
                                        strFinalDetails += System.getProperty("line.separator");
                                    }
                                }
                            }
                        }
                        DataMoverActions.this.setWaitCursor(false);
                        strTitle = _rscMgr.getString("DM_SESSION_MARK_DIALOG_TITLE");
                        if (strFinalDetails.length() > 0) {
                            strDetails = _rscMgr.getString("DM_SESSIONS_MARK_STR_FAILURE");
                            strDetails += strFinalDetails;
                            JNfxMessageBox.showErrorMessage(strDetails, strTitle);
                        } else {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_MARK_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_MARK_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_MARK_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onMark()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Unmarks each selected session with the same pattern as mark; the parameter list and output
     * list built per descriptor are not passed to Unmark.
     */
    private void onUnmark(final INaviObject[] objCopyDescriptors) {
        FxCoreSwingWorker create = new FxCoreSwingWorker() {

            public Object doInBackground() {
                try {
                    INaviActualParameter[] nappList = null;
                    JNaviSC_SCCopyDescriptor descriptor = null;
                    String strSelectedDescriptors = _getAllSelectedDescriptors(objCopyDescriptors, null);
                    if (strSelectedDescriptors.length() > 0 && (16 == _confirmUnmarkCopySession(strSelectedDescriptors))) {
                        DataMoverActions.this.setWaitCursor(true);
                        String strResults = "";
                        String strDetails = "";
                        String strFinalDetails = "";
                        String strTitle = "";
                        int nCount = objCopyDescriptors.length;

                        ArrayList alFeatures = new ArrayList();

                        for (int i = 0; i < nCount; i++) {
                            descriptor = JNaviSC_SCCopyDescriptorFactory.Create(objCopyDescriptors[i]);
                            if (descriptor != null) {
                                nappList = new INaviActualParameter[1];
                                nappList[0] = new Param("sessionID", "");
                                ParamArrayList outPal = new ParamArrayList();

                                JNavi_Error e = descriptor.Unmark();
                                if (e != null) {
                                    strResults = _getResults(e);
                                    if (strResults.length() == 0) {
                                        alFeatures.add(_getDMFFeature(descriptor));
                                    } else {
                                        String strUserName = descriptor.userName();
                                        strDetails = _rscMgr.getString("DM_SESSIONS_UNMARK_EACH_STR_ERROR");
                                        strDetails = new MessageFormat(strDetails).format(new Object[]{strUserName, strResults});
                                        strFinalDetails += strDetails;
                                        strFinalDetails += System.getProperty("line.separator");
                                    }
                                }
                            }
                        }
                        DataMoverActions.this.setWaitCursor(false);
                        strTitle = _rscMgr.getString("DM_SESSION_UNMARK_DIALOG_TITLE");
                        if (strFinalDetails.length() > 0) {
                            strDetails = _rscMgr.getString("DM_SESSIONS_UNMARK_STR_FAILURE");
                            strDetails += strFinalDetails;
                            JNfxMessageBox.showErrorMessage(strDetails, strTitle);
                        } else {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DM_SESSIONS_UNMARK_STR_SUCCESS"), strTitle);
                            DataMoverActions.this._pollAllRequiredSubsystems(alFeatures, null);
                        }
                    }
                } catch (Exception e) {
                    String strTitle = _rscMgr.getString("DM_SESSION_UNMARK_DIALOG_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSIONS_UNMARK_STR_EXCEPTION"), strTitle);
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.onUnmark()");
                }
                return null;
            }

            public void done() {
                DataMoverActions.this.AutorefreshPage();
                DataMoverActions.this.setWaitCursor(false);
            }
        };
        //Note:javax.swing.SwingWorker The Task dispatched below should be executed within SwingWorker
        create.execute();
    }

    /**
     * Joins the user names of the selected descriptors with ", " and, when arr is given, adds one
     * incremental-copy flag per input element (false where no wrapper was made). A separator is
     * added whenever text already exists, even before an empty name: "A", "", "B" gives "A, , B".
     * An exception stops the loop, and the partial string is returned.
     */
    private String _getAllSelectedDescriptors(INaviObject[] objs, ArrayList<Boolean> arr) {
        INaviObject obj = null;
        String strSelectedDescs = "";
        String strName = "";

        try {
            JNaviSC_SCCopyDescriptor descriptor;

            //Loop through the each selected descriptor and get name of each selected descriptor.
            int nCount = objs.length;
            for (int i = 0; i < nCount; i++) {
                obj = objs[i];
                descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);
                if (descriptor != null) {
                    strName = descriptor.userName();
                    if (arr != null) {
                        arr.add(new Boolean(descriptor.isIncrementalCopy()));
                    }

                    if (strSelectedDescs.length() > 0) {
                        strSelectedDescs += ", ";
                    }
                    if (strName.length() > 0) {
                        strSelectedDescs += strName;
                    }
                } else {
                    if (arr != null) {
                        arr.add(new Boolean(false));
                    }
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._getAllSelectedDescriptors");
        }
        return strSelectedDescs;
    }

    /**
     * Formats the removal warning with the session names as {0} and returns the raw confirmation
     * result; callers go on only when it is 16. The seven _confirm* helpers below differ only in
     * their resource keys.
     */
    private int _confirmRemoveCopySession(String strSelection) {
        //REMOVE
        String strMsg = _rscMgr.getString("DM_SESSIONS_REMOVE_STR_WARNING");
        String strTitle = _rscMgr.getString("DM_SESSIONS_REMOVE_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmDuplicateCopySession(String strSelection) {
        //DUPLICATE
        String strMsg = _rscMgr.getString("DM_SESSIONS_DUPLICATE_STR_WARNING");
        String strTitle = _rscMgr.getString("DM_SESSIONS_DUPLICATE_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmTrespassSession(String strSelection) {
        //TRESPASS
        String strMsg = _rscMgr.getString("DM_SESSIONS_TRESPASS_STR_WARNING");
        String strTitle = _rscMgr.getString("DM_SESSIONS_TRESPASS_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmStartCopySession(String strSelection) {
        //START
        String strMsg = _rscMgr.getString("DM_SESSION_START_STR_WARNING_SESSION");
        String strTitle = _rscMgr.getString("DM_SESSION_START_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmStopCopySession(String strSelection) {
        //ABORT
        String strMsg = _rscMgr.getString("DM_SESSION_STOP_STR_WARNING_SESSION");
        String strTitle = _rscMgr.getString("DM_SESSION_STOP_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmResumeCopySession(String strSelection) {
        //RESUME
        String strMsg = _rscMgr.getString("DM_SESSION_RESUME_STR_WARNING_SESSION");
        String strTitle = _rscMgr.getString("DM_SESSION_RESUME_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmPauseCopySession(String strSelection) {
        //PAUSE
        String strMsg = _rscMgr.getString("DM_SESSION_PAUSE_STR_WARNING_SESSION");
        String strTitle = _rscMgr.getString("DM_SESSION_PAUSE_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmMarkCopySession(String strSelection) {
        //MARK
        String strMsg = _rscMgr.getString("DM_SESSION_MARK_STR_WARNING_SESSION");
        String strTitle = _rscMgr.getString("DM_SESSION_MARK_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    private int _confirmUnmarkCopySession(String strSelection) {
        //UNMARK
        String strMsg = _rscMgr.getString("DM_SESSION_UNMARK_STR_WARNING_SESSION");
        String strTitle = _rscMgr.getString("DM_SESSION_UNMARK_DIALOG_TITLE");
        MessageFormat fmt = new MessageFormat(strMsg);
        String details = fmt.format(new Object[]{strSelection});
        int result = JNfxMessageBox.showConfirmationMessage(details, strTitle);
        return result;
    }

    /**
     * An empty string means success. It is returned for a null error and for a successful error
     * object. When reading the error throws, the exception text is returned, so callers count it
     * as a failure.
     */
    private String _getResults(JNavi_Error error) {
        String strResult = new String("");

        try {
            if (null != error) {
                if (!(error.success())) {
                    strResult = error.why();
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._getResults");
            strResult = e.toString();
        }

        return strResult;
    }

    /**
     * Returns the first copy feature associated with the descriptor, or null when the association
     * returns null or fails. An empty array makes the index throw, which the catch also turns into
     * null.
     */
    private JNaviSC_SCFeature _getDMFFeature(JNaviSC_SCCopyDescriptor descriptor) {
        JNaviSC_SCFeature feature = null;
        try {
            String[] names = new String[1];
            names[0] = "";
            JNaviSC_SCFeature[] features = descriptor.NaviSC_FeatureHasCopyDescriptor(names);
            if (features != null) {
                feature = features[0];
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._getDMFFeature");
        }
        return feature;
    }

    /**
     * True only when every wrapped descriptor is user-created and in a startable status. A
     * descriptor that is not user-created returns false at once; an exception reading that flag is
     * only logged and does not block. Objects that do not wrap are ignored.
     */
    protected boolean _canBeStarted(INaviObject[] objs) {
        boolean bStart = true;
        try {
            JNaviSC_SCCopyDescriptor descriptor;
            int nCount = objs.length;

            for (int i = 0; i < nCount; i++) {
                INaviObject obj = objs[i];
                descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    try {
                        if (!(descriptor.isUserCreated())) {
                            return false;
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeStarted");
                    }
                    // session states from which a start is allowed
                    long status = descriptor.sessionStatus();
                    // bStartBefore keeps the result from earlier descriptors so the special status
                    // below can undo the clearing done by the general check.
                    boolean bStartBefore = bStart;
                    if ((status != 0L) && (status != 1L) && (status != 2L)
                            && (status != 1898577944L) && (status != 1898627093L) && (status != 1898610739L) &&
                            (status != 1898627125L) && (status != 1898627142L)) {
                        bStart = false;
                    }
                    // This status is not in the allowed list, so the general check has just
                    // cleared bStart. It is restored when the source failure status is non-empty
                    // or the session is not incremental; an incremental session with no source
                    // failure stays unstartable. The failure status is read from the descriptor
                    // from 6.24.0 and from the EV_HasSessionStatus association before that.
                    if (status == 1898577945L) {
                        String[] names = null;

                        if (_versionManager.IsCimomAtLeastVersion(descriptor.getNaviObject(), "6.24.0")) {
                            names = new String[1];
                            names[0] = "failureStatus";
                            descriptor.refreshProperties(names);
                            String sourceFailureValue = descriptor.sourceFailureStatus();

                            if ((sourceFailureValue.length() != 0) || !descriptor.isIncrementalCopy()) {
                                bStart = bStartBefore;
                            }
                        } else {
                            names = new String[1];
                            names[0] = "SourceFailureStatus";

                            INaviObject[] objSessionStatus = CIMAPI.NaviValuesToNaviObjects(obj.associators("EV_HasSessionStatus", "", names));

                            if (null != objSessionStatus && objSessionStatus.length > 0) {
                                String sourceFailureValue = DataMoverHelper.getPropertyValueAsString(objSessionStatus[0], "SourceFailureStatus");

                                if ((sourceFailureValue.length() != 0) || !descriptor.isIncrementalCopy()) {
                                    bStart = bStartBefore;
                                }
                            }
                        }
                    }
                }
            } // End for each
            // Any exception inside the loop returns the result gathered so far instead of false.
            return bStart;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeStarted");
            return bStart;
        }
    }

    /**
     * True only when every wrapped descriptor is user-created and its status is one of the seven
     * listed values; one descriptor outside the list makes the whole selection unstoppable.
     */
    protected boolean _canBeStopped(INaviObject[] objs) {

        boolean bStop = true;
        try {
            int nCount = objs.length;
            for (int i = 0; i < nCount; i++) {
                INaviObject obj = objs[i];
                JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    try {
                        if (!(descriptor.isUserCreated())) {
                            return false;
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeStopped");
                    }
                    // session states from which a stop is allowed
                    long status = descriptor.sessionStatus();
                    if ((status != 1898577940L) && (status != 1898577941L) && (status != 1898577942L)
                            && (status != 1898577943L) && (status != 1898577933L) && (status != 1898577963L)
                            && (status != 1898577967L)) {
                        bStop = false;
                    }
                }
            } // End for each
            return bStop;

        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeStopped");
            return bStop;
        }
    }

    /**
     * True only when every wrapped descriptor is user-created and its status is one of the three
     * listed values; each of those is also in the stop list.
     */
    protected boolean _canBePaused(INaviObject[] objs) {
        boolean bPause = true;
        try {
            int nCount = objs.length;
            for (int i = 0; i < nCount; i++) {
                INaviObject obj = objs[i];
                JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    try {
                        if (!(descriptor.isUserCreated())) {
                            return false;
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBePaused");
                    }
                    // session states from which a pause is allowed
                    long status = descriptor.sessionStatus();
                    if ((status != 1898577940L) && (status != 1898577941L) && (status != 1898577933L))
                        bPause = false;
                }
            } // End for each
            return bPause;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBePaused");
            return bPause;
        }
    }

    /**
     * True only when every wrapped descriptor is user-created and its status is one of the seven
     * listed values. Unlike the other predicates, an exception reading isUserCreated is not caught
     * locally; it reaches the outer catch and returns the result so far.
     */
    protected boolean _canBeResumed(INaviObject[] objs) {
        boolean bResume = true;
        try {
            int nCount = objs.length;
            for (int i = 0; i < nCount; i++) {
                INaviObject obj = objs[i];
                JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    if (!(descriptor.isUserCreated())) {
                        return false;
                    }
                    // session states from which a resume is allowed
                    long status = descriptor.sessionStatus();
                    if ((status != 1898577942L) &&
                            (status != 1898577943L) &&
                            (status != 1898577944L) &&
                            (status != 1898577945L) &&
                            (status != 1898577946L) &&
                            (status != 1898627093L) &&
                            (status != 1898610739L)) {
                        bResume = false;
                    }
                }
            } // End for each
            return bResume;

        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeResumed");
            return bResume;
        }
    }

    /**
     * Blocks duplication for non-user-created descriptors and for descriptors whose feature has no
     * parent subsystem. From 6.24.0 incremental sessions are blocked; from 6.6.0 up to 6.24.0 a
     * SanCopyType of 0 is blocked; older servers have no type check. A descriptor with no feature
     * skips the version checks.
     */
    protected boolean _canBeDuplicated(INaviObject[] objs) {
        boolean bDuplicate = true;
        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
        try {
            JNaviSC_SCCopyDescriptor descriptor;

            //Loop through the each selected descriptor. If descriptor is not user_created then disable the features.
            for (int i = 0; i < objs.length; i++) {
                INaviObject obj = objs[i];
                descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    try {
                        if (!(descriptor.isUserCreated())) {
                            return false;
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeDuplicated");
                    }
                    JNaviSC_SCFeature feature = _getDMFFeature(descriptor);
                    if (null != feature) {
                        JEV_Subsystem subsystem = _getParentSubsystem(feature);
                        if (null == subsystem) {
                            return false;
                        }

                        if (versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0")) {
                            if (DataMoverHelper.getPropertyValueAsBool(obj, "isIncrementalCopy")) {
                                return false;
                            }
                        } else if (versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.6.0")) {
                            if (DataMoverHelper.getPropertyValueAsInt(obj, "SanCopyType") == 0) {
                                return false;
                            }
                        }
                    }

                }
            } // End for each
            return bDuplicate;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeDuplicated");
            return bDuplicate;
        }
    }

    /**
     * Blocks removal when any user-created descriptor's status is in the listed seven values, the
     * same set that _canBeStopped allows, so a user-created session can be either stopped or
     * removed but not both.
     */
    protected boolean _canBeRemoved(INaviObject[] objs) {
        boolean bRemove = true;
        try {
            int nCount = objs.length;
            for (int i = 0; i < nCount; i++) {
                INaviObject obj = objs[i];
                JNaviSC_SCCopyDescriptor descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    try {
                        if (!(descriptor.isUserCreated())) {
                            return false;
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeRemoved");
                    }
                    // session states in which removal is not allowed
                    long status = descriptor.sessionStatus();
                    if ((status == 1898577940L) || (status == 1898577941L) || (status == 1898577933L) ||
                            (status == 1898577942L) || (status == 1898577943L) || (status == 1898577963L) || (status == 1898577967L))
                        bRemove = false;
                }
            } // End for each
            return bRemove;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeRemoved");
            return bRemove;
        }
    }

    /**
     * Requires, for every descriptor: user-created, a feature subsystem at CIMOM 6.6.0 or later,
     * incremental copy, a status outside the five listed values, and not already marked. The first
     * three return false immediately; the last two only clear the result, so the loop keeps going.
     */
    protected boolean _canBeMarked(INaviObject[] objs) {
        boolean bMarked = true;
        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
        try {
            JNaviSC_SCCopyDescriptor descriptor;

            for (int i = 0; i < objs.length; i++) {
                INaviObject obj = objs[i];
                descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    try {
                        if (!(descriptor.isUserCreated())) {
                            return false;
                        }

                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeMarked");
                    }

                    JNaviSC_SCFeature feature = _getDMFFeature(descriptor);
                    if (null != feature) {
                        JEV_Subsystem subsystem = _getParentSubsystem(feature);
                        if (null == subsystem || !versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.6.0")) {
                            return false;
                        }
                    }

                    if (!(descriptor.isIncrementalCopy())) {
                        return false;
                    }

                    long status = descriptor.sessionStatus();
                    if ((status == 1898577940L) || (status == 1898577941L) || (status == 1898577933L) ||
                            (status == 1898577942L) || (status == 1898577943L)) {
                        bMarked = false;
                    }
                    String[] names = null;
                    // The marked flag comes from the descriptor's isMarked property from 6.24.0,
                    // and from the IsMarked property of the first EV_HasSessionStatus associate
                    // before that; no associate leaves the result unchanged.
                    if (versionManager.IsCimomAtLeastVersion(descriptor.getNaviObject(), "6.24.0")) {
                        names = new String[1];
                        names[0] = "isMarked";
                        descriptor.refreshProperties(names);
                        boolean markedValue = descriptor.isMarked();

                        if (markedValue) {
                            bMarked = false;
                        }
                    } else {
                        names = new String[1];
                        names[0] = "IsMarked";
                        INaviObject[] objSessionStatus = CIMAPI.NaviValuesToNaviObjects(obj.associators("EV_HasSessionStatus", "", names));

                        if (null != objSessionStatus && objSessionStatus.length > 0) {
                            boolean markedValue = DataMoverHelper.getPropertyValueAsBool(objSessionStatus[0], "IsMarked");

                            if (markedValue) {
                                bMarked = false;
                            }
                        }
                    }
                }
            } // End for each
            return bMarked;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeMarked");
            return bMarked;
        }
    }

    /**
     * Mirror of _canBeMarked: the same immediate checks, a status block list of seven values, and
     * the session must already be marked.
     */
    protected boolean _canBeUnmarked(INaviObject[] objs) {
        boolean bUnmarked = true;
        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
        try {
            JNaviSC_SCCopyDescriptor descriptor;

            for (int i = 0; i < objs.length; i++) {
                INaviObject obj = objs[i];

                descriptor = JNaviSC_SCCopyDescriptorFactory.Create(obj);

                if (null != descriptor) {
                    try {
                        if (!(descriptor.isUserCreated())) {
                            return false;
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeUnmarked");
                    }
                    JNaviSC_SCFeature feature = _getDMFFeature(descriptor);
                    if (null != feature) {
                        JEV_Subsystem subsystem = _getParentSubsystem(feature);
                        if (null == subsystem || !versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.6.0")) {
                            return false;
                        }
                    }
                    if (!(descriptor.isIncrementalCopy())) {
                        return false;
                    }
                    long status = descriptor.sessionStatus();
                    if ((status == 1898577940L) || (status == 1898577941L) || (status == 1898577933L) ||
                            (status == 1898577942L) || (status == 1898577943L) || (status == 1898577963L) || (status == 1898577967L))
                        bUnmarked = false;
                    String[] names = null;
                    if (versionManager.IsCimomAtLeastVersion(descriptor.getNaviObject(), "6.24.0")) {
                        names = new String[1];
                        names[0] = "isMarked";
                        descriptor.refreshProperties(names);
                        boolean markedValue = descriptor.isMarked();

                        if (markedValue != true) {
                            bUnmarked = false;
                        }
                    } else {

                        INaviObject[] objSessionStatus = CIMAPI.NaviValuesToNaviObjects(obj.associators("EV_HasSessionStatus", "", names));

                        if (null != objSessionStatus && objSessionStatus.length > 0) {
                            boolean markedValue = DataMoverHelper.getPropertyValueAsBool(objSessionStatus[0], "IsMarked");

                            if (markedValue != true) {
                                bUnmarked = false;
                            }
                        }

                    }
                }
            } // End for each
            return bUnmarked;
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._canBeMarked");
            return bUnmarked;
        }
    }


    /**
     * Returns 3 as soon as any object's subsystem supports feature id 9, after refreshing
     * SupportedFeatures. Non-null objects that fail the check set 0; with no non-null objects the
     * starting 2 is returned. For example [null, unsupported] gives 0, and [unsupported,
     * supported] gives 3.
     */
    private int _isDataMoverFeatureSupported(INaviObject[] objSubsystemms) {
        int effectMask = 2;

        if (objSubsystemms != null) {
            for (int i = 0; i < objSubsystemms.length; i++) {
                INaviObject obj = objSubsystemms[i];

                if (obj != null) {
                    String[] names = new String[1];
                    names[0] = "SupportedFeatures";

                    obj.refreshProperties(names);

                    if (FeatureUtility.isSubsystemFeatureSupported(obj, 9)) {
                        effectMask = 3;
                        break;
                    } else {
                        effectMask = 0;
                    }
                }
            }
        }
        return effectMask;
    }

    /**
     * Returns the first subsystem from the LUN's parent association, or null when the result is
     * null, its first entry is null, or the call throws.
     */
    private JEV_Subsystem _getParentSubsystem(JEV_LUN objLUN) {
        String[] names;
        JEV_SPSubsystem[] subsystems = null;
        try {
            names = new String[1];
            names[0] = "";
            subsystems = objLUN.EV_HasParentSubsystem(names);
            if (subsystems != null && subsystems[0] != null) {
                return subsystems[0];
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._getParentSubsystem");
        }
        return null;
    }

    /**
     * Tries the EV_HasFeature association first and EV_HasParentSubsystem second, returning the
     * first non-null entry; null if both fail or a call throws.
     */
    private JEV_Subsystem _getParentSubsystem(JNaviSC_SCFeature feature) {
        JEV_Subsystem[] subsystems = null;
        String[] names;
        try {
            if (null == feature) {
                return null;
            }
            names = new String[1];
            names[0] = "";
            subsystems = feature.EV_HasFeature(names);
            if (subsystems != null && subsystems[0] != null) {
                return subsystems[0];
            }

            subsystems = feature.EV_HasParentSubsystem(names);

            if (subsystems != null && subsystems[0] != null) {
                return subsystems[0];
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._getParentSubsystem");
        }
        return null;
    }

    /**
     * Polls every subsystem touched by a successful operation. For each non-null feature it
     * refreshes the subsystem WWN, polls the feature from 6.24.0 along with the snapshot feature
     * cache when the flag at the same index is true, then calls updatePoll.
     */
    private void _pollAllRequiredSubsystems(final ArrayList alFeatures, final ArrayList<Boolean> alIsIncrementalCopy) {
        String strWWN = "";
        for (int i = 0; i < alFeatures.size(); i++) {
            JNaviSC_SCFeature feature = (JNaviSC_SCFeature) alFeatures.get(i);
            if (null != feature) {
                JEV_Subsystem Subsystem = _getParentSubsystem(feature);
                if (null != Subsystem) {
                    String[] names = {"WWN"};
                    Subsystem.refreshProperties(names);
                    String wwn = null;

                    try {
                        if (_versionManager.IsCimomAtLeastVersion(Subsystem.getNaviObject(), "6.24.0")) {
                            feature.Poll(true);
                            try {
                                if (alIsIncrementalCopy != null && alIsIncrementalCopy.get(i).booleanValue()) {
                                    SubsystemFeatureCacheManager.getInstance().pollFeatureForSubsystem(Subsystem.getNaviObject(), "NaviSnap_SnapviewFeature");
                                }
                            }
                            catch (IndexOutOfBoundsException e) {
                                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._pollAllRequiredSubsystems");
                            }
                        }
                        wwn = Subsystem.WWN();
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions._pollAllRequiredSubsystems");
                    }
                    // poll each subsystem only once for consecutive features
                    if (null == wwn || 0 != strWWN.compareTo(wwn)) {
                        DataMoverHelper.updatePoll(Subsystem.getNaviObject());
                        strWWN = (null != wwn) ? wwn : "";
                    }
                }
            }
        }

    }

    /**
     * Fires the base change event so listening views reload; every bulk handler calls it from
     * done() after its worker finishes.
     */
    private void AutorefreshPage() {
        super.fireChangeEvent();
    }

    /**
     * False for a security admin or when there are no top-level subsystems; otherwise true as soon
     * as one subsystem has the copy feature.
     */
    private boolean _canShowSANCopyToolsMenu() {
        INaviObject[] topLevelObjectInstances = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
        if (null != topLevelObjectInstances) {
            if (RolesHelperUtil.isSecAdmin()) {
                return false;
            }
            for (int i = 0; i < topLevelObjectInstances.length; i++) {
                INaviObject obj = topLevelObjectInstances[i];
                if (null != obj && DataMoverHelper.hasSCFeature(JEV_SubsystemFactory.Create(obj))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Judges only the first selected object after refreshing the properties it reads. SLUs and
     * snap LUs qualify; other public objects qualify if they are meta LUNs or have a RAIDType
     * other than 6. A migrating or expanding LU never qualifies, and any exception gives false.
     */
    public static boolean canLUNBeSource(INaviObject[] objsSelect) {
        boolean isSourceLUN = false;
        try {
            INaviObject[] obj = new INaviObject[1];
            obj[0] = objsSelect[0];

            String[] names = {"IsPublic", "IsTransitioning", "RAIDType", "DriverNameList",
                    "IsExpanding", "OpsType", "OpsState"};

            obj[0].refreshProperties(names);

            if (obj[0].classIsA("EV_SLU") || obj[0].classIsA("EV_SnapLU"))
                isSourceLUN = true;
            else {
                if (obj[0].getPropertyByName("IsPublic").getValue().getAsBool()) {
                    if (obj[0].classIsA("EV_ConcreteLU")) {
                        isSourceLUN = true;
                    } else {
                        INaviValue vRAIDType = obj[0].getPropertyByName("RAIDType").getValue();
                        int iRAIDType = vRAIDType.getAsInt();
                        if (iRAIDType != 6)
                            isSourceLUN = true;
                    }
                }
            }

            // The migration and expansion checks come last, so they override every earlier
            // positive result, including for SLUs.
            JEV_LU lu = new JEV_LU(obj[0]);
            if (lu.IsMigrating() || lu.IsExpanding())
                isSourceLUN = false;

            return isSourceLUN;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DataMoverActions.canLUNBeSource()");
            return false;
        }
    }

}
