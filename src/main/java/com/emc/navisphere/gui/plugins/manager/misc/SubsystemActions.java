/*
 * Decides how each subsystem menu action appears and carries out the action the user picks. Both
 * public entry points resolve their target objects from the action sources and fall back to the
 * single object from getSubsystem(). They then branch on the string from getKey().
 * getDisplayEffectMask turns role, CIMOM version, feature, selection size and engineering-mode
 * checks into a DISPOP effect. performAction first refreshes the shared _wSubsystem and
 * _cliPortFilterEnableState fields from the first object, then opens the matching dialog or runs
 * the matching operation, such as toggling the CLI filter, shutting down or opening the management
 * URL.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.accesslogix.CreateStorageGroupDialog;
import com.emc.navisphere.gui.plugins.manager.accesslogix.DisableDataAccessControl;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.manager.customercontact.CustomerContactDialog;
import com.emc.navisphere.gui.plugins.manager.customercontact.CustomerContactHandler;
import com.emc.navisphere.gui.plugins.manager.customercontact.NaviCustomerContactHandler;
import com.emc.navisphere.gui.plugins.manager.lun.BindLunDialog;
import com.emc.navisphere.gui.plugins.manager.lun.PSMAdminDialog;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIHelperClass;
import com.emc.navisphere.gui.plugins.manager.vsi.VSIPropertiesDialog;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.wrappers.JEV_MultiError;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JApplet;

import org.w3c.dom.Node;

/**
 * All behaviour is selected by comparing getKey() against fixed action keys. Most keys are
 * compared case-sensitively, but a few use compareToIgnoreCase, so new keys must match the same
 * style in both public methods.
 */
public class SubsystemActions
        extends JNfxAction {
    /**
     * Shared by every instance and fetched once when the class loads; it is used for the CIMOM
     * minimum-version checks in getDisplayEffectMask.
     */
    private static JNfxVersionManager _versionManager;

    static {
        _versionManager = JNfxVersionManager.getInstance();
    }

    private SubsystemHelperClass _subsystemHelper = new SubsystemHelperClass();
    /**
     * Supplies the confirmation, title and result strings for the CLI and shutdown flows from the
     * "SubsystemAction" resource set.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SubsystemAction");
    private TopLevelObjectManager _topMgr = TopLevelObjectManager.getInstance();
    private static final String WIN_ID = "Windows";
    /**
     * Role codes handed to RolesHelperUtil.isRolePresent; only the administrator and
     * security-admin codes are placed in the array used by the enable-CLI check.
     */
    private final int ADMINISTRATOR_ROLE = 0;
    private final int SEC_ADMIN_ROLE = 4;
    private final int REPLICATION_ROLE = 8;
    private final int LOCAL_REPLICATION_ROLE = 16;
    private final int REPLICATION_RECOVERY_ROLE = 32;
    private final int MONITOR_ROLE = 2;
    /**
     * Overwritten at the start of every performAction call, whatever the key; it decides which of
     * the two CLI confirmation branches runs.
     */
    private boolean _cliPortFilterEnableState = false;
    /**
     * Wrapper for the first target object, rebuilt on each performAction and used by the CLI
     * filter calls and for the subsystem name in failure messages.
     */
    private JEV_SPSubsystem _wSubsystem = null;
    public static final int GENERAL_TAB = 0;
    public static final int CACHE_TAB = 1;
    public static final int MEMORY_TAB = 2;
    public static final int STORAGEACCESS_TAB = 3;
    public static final int MANAGEMENTCONTROL_TAB = 4;
    public static final int SOFTWARE_TAB = 5;
    /**
     * Per-class logger assigned in the constructor; exceptions in both public methods are logged
     * here rather than rethrown.
     */
    private IFxCoreLogger _logger;

    public SubsystemActions(Node node)
            throws Exception {
        super(node);
        FxCoreLogManager.getInstance();
        this._logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }

    /**
     * Starts from the superclass mask and returns at the first rule that matches, so the order of
     * the checks matters. The customer-contact key is decided first, then missing objects, then
     * objects in a blocked state, then multi-selection of objects for which isNaviExpressEnabled
     * is true, then a single such object, and finally the per-key rules. Keys with no rule fall to
     * the last two lines. For example, two selected subsystems with the key
     * MGR_SUBSYSTEM_PROPERTIES give DISPOP_DISABLE.
     */
    public int getDisplayEffectMask(IFxActionSource[] sources) {
        int mask = super.getDisplayEffectMask(sources);
        String key = getKey();
        INaviObject[] naviObjects = getNaviObjects(sources);
        // The fallback object may itself be null; the check below handles that case.
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
        // Decided before any object check, so it works even when nothing is selected. The action
        // is hidden unless the base mask already enables it and the handler reports both
        // permission and system support; otherwise the base mask is returned unchanged.
        if (key.equals("MGR_CUSTOMER_CONTACT_PROPERTIES")) {
            CustomerContactHandler handler = new NaviCustomerContactHandler();
            if ((!(hasDisplayEffect(DISPOP_ENABLE, mask))) || (!(handler.isPermitted())) || (!(handler.isSystemSupported()))) {
                mask = DISPOP_HIDE;
            }
            return mask;
        }
        // With no usable first object, no key rule can run, so the superclass mask is passed
        // through untouched.
        if ((naviObjects == null) || (naviObjects.length == 0) || (naviObjects[0] == null)) {
            return mask;
        }
        INaviObject subsystem = naviObjects[0];
        // The first object stands for the subsystem in every later rule; when secAdmin is true,
        // most branches below hide their action outright.
        boolean secAdmin = RolesHelperUtil.isSecAdmin(subsystem);
        try {
            // Any selected object whose state is 4 or 12 hides the action for every key. An
            // exception ends the scan, so the remaining objects go unchecked, and evaluation
            // continues with the rules below.
            for (int index = 0; index < naviObjects.length; ++index) {
                int state;
                if (((state = JNfxResourceManager.getInstance().getState(naviObjects[index])) == 4) || (state == 12)) {
                    return DISPOP_HIDE;
                }
            }
        } catch (Exception e) {
            this._logger.exception(e);
        }
        // non-zero when more than one object is selected
        int multiSelect = 0;
        if (naviObjects.length > 1) {
            multiSelect = 1;
        }
        // In a multi-selection, one object for which isNaviExpressEnabled is true is enough to
        // disable every action, including alerts.
        if (multiSelect != 0) {
            for (int index = 0; index < naviObjects.length; ++index) {
                if (TopLevelObjectManager.isNaviExpressEnabled(naviObjects[index])) {
                    return DISPOP_DISABLE;
                }
            }
        }
        // A multi-selection reaches this point only if no object passed the check above, so in
        // practice this handles one such subsystem. Security admins see nothing, the launch and
        // faults keys are offered, and all other keys are hidden.
        if (TopLevelObjectManager.isNaviExpressEnabled(naviObjects[0])) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if ((0 == key.compareToIgnoreCase("SUBSYSTEM_LAUNCH_NAVI_EXPRESS")) || (0 == key.compareToIgnoreCase("MGR_SUBSYSTEM_FAULTS"))) {
                if (multiSelect != 0) {
                    return DISPOP_DISABLE;
                }
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        }
        // The launch key is only meaningful for objects that passed the check above, so it is
        // hidden everywhere else.
        if (0 == key.compareTo("SUBSYSTEM_LAUNCH_NAVI_EXPRESS")) {
            return DISPOP_HIDE;
        }
        int[] roles = {ADMINISTRATOR_ROLE, SEC_ADMIN_ROLE};
        if (0 == key.compareToIgnoreCase("MGR_SUBSYSTEM_ENABLE_CLI")) {
            // All three conditions must hold. For example, a CIMOM below 6.26.0, or a user holding
            // neither listed role, hides the action instead of disabling it.
            if ((_versionManager.IsCimomAtLeastVersion(naviObjects[0], "6.26.0")) && (RolesHelperUtil.isRolePresent(roles, naviObjects[0])) && (!(TopLevelObjectManager.isNaviExpressEnabled(naviObjects[0])))) {
                if (multiSelect != 0) {
                    return DISPOP_DISABLE;
                }
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        }
        if (0 == key.compareTo("MGR_SUBSYSTEM_STORAGE_POOL_SUBMENU")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (multiSelect != 0) {
                return DISPOP_DISABLE;
            }
            return DISPOP_ENABLE;
        }
        // Beyond the usual security-admin and selection checks, the subsystem must support feature
        // ID 2 through FeatureUtility; otherwise the action is hidden.
        if (0 == key.compareTo("MGR_SUBSYSTEM_CREATE_STORAGE_GROUP")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (multiSelect != 0) {
                return DISPOP_DISABLE;
            }
            if ((subsystem != null) && (FeatureUtility.isSubsystemFeatureSupported(subsystem, 2))) {
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        }
        if (0 == key.compareTo("MGR_SUBSYSTEM_FAULTS")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (multiSelect != 0) {
                return DISPOP_DISABLE;
            }
            return DISPOP_ENABLE;
        }
        // Offered only when the feature cache holds an entry named EV_PowerSavingFeature for the
        // subsystem. This rule has no multi-selection check, and performAction opens one dialog
        // per object.
        if (0 == key.compareTo("MGR_SUBSYSTEM_POWER_SAVINGS")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (subsystem != null) {
                SubsystemFeatureCacheManager featureCacheManager = SubsystemFeatureCacheManager.getInstance();
                if (featureCacheManager.getSubsystemFeatureByName(subsystem, "EV_PowerSavingFeature") != null) {
                    return DISPOP_ENABLE;
                }
                return DISPOP_HIDE;
            }
        }
        // Only hides the action for security admins; every other user falls through to the default
        // rule at the end, so a multi-selection disables it.
        if ((0 == key.compareTo("MGR_SUBSYSTEM_CACHE_MEMORY_PROPERTIES")) && (secAdmin)) {
            return DISPOP_HIDE;
        }
        if (0 == key.compareTo("MGR_SUBSYSTEM_PROPERTIES")) {
            if (multiSelect != 0) {
                return DISPOP_DISABLE;
            }
            return DISPOP_ENABLE;
        }
        // One of the few rules where a multi-selection can still be enabled. The version is
        // checked on the first object only, while the server feature is checked on every object.
        // For example, three objects where the second lacks the feature give DISPOP_DISABLE.
        if (0 == key.compareTo("MGR_SUBSYSTEM_VSI_PROPERTIES")) {
            if ((!(secAdmin)) && (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(naviObjects[0], "6.29.0"))) {
                int allHaveServerFeature = 1;
                for (int index = 0; index < naviObjects.length; ++index) {
                    if (VSIHelperClass.getServerFeature(JEV_SubsystemFactory.Create(naviObjects[index])) == null) {
                        allHaveServerFeature = 0;
                        break;
                    }
                }
                if (allHaveServerFeature != 0) {
                    return DISPOP_ENABLE;
                }
                return DISPOP_DISABLE;
            }
            return DISPOP_HIDE;
        }
        // Enabled for any selection size, because the dialog takes the whole object array.
        if (0 == key.compareTo("MGR_SUBSYSTEM_UPDATE_ALL_HOSTS")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            return DISPOP_ENABLE;
        }
        // A multi-selection hides this action rather than disabling it. For a single object, it
        // requires both IsK10 and a PSM state that _isPSMRequired accepts. A failing cast or query
        // lands in the catch, which enables the action.
        if (0 == key.compareTo("MGR_SUBSYSTEM_INITIALIZE_ARRAY")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (multiSelect != 0) {
                return DISPOP_HIDE;
            }
            try {
                CIMObject cimObject;
                if ((JEV_Subsystem.IsK10(cimObject = (CIMObject) naviObjects[0])) && (_isPSMRequired(cimObject))) {
                    return DISPOP_ENABLE;
                }
                return DISPOP_HIDE;
            } catch (Exception e) {
                this._logger.error("Error occurred while enabling Initialize Array...");
                return DISPOP_ENABLE;
            }
        }
        // Returns the raw mask 3 or 0 instead of a named DISPOP constant; the nonzero value
        // requires engineering mode together with support for feature ID 2.
        if (0 == key.compareTo("MGR_SUBSYSTEM_DISABLE_ACCESS_LOGIX")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (multiSelect != 0) {
                return DISPOP_DISABLE;
            }
            int effect = 0;
            if ((isEngMode()) && (FeatureUtility.isSubsystemFeatureSupported(naviObjects[0], 2))) {
                effect = 3;
            }
            return effect;
        }
        // Offered only in engineering mode. One object that IsChameleonOrBeyond accepts enables
        // it, several objects disable it, and a failed check hides it.
        if (0 == key.compareTo("MGR_CHANGE_WWN_SEED")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (naviObjects != null) {
                if (isEngMode()) {
                    if (naviObjects.length == 1) {
                        try {
                            if (!(JEV_Subsystem.IsChameleonOrBeyond(naviObjects[0]))) {
                                return DISPOP_HIDE;
                            }
                            return DISPOP_ENABLE;
                        } catch (Exception e) {
                            this._logger.error("Error occurred while change WWN seed...");
                            return DISPOP_HIDE;
                        }
                    }
                    return DISPOP_DISABLE;
                }
                return DISPOP_HIDE;
            }
        }
        // Follows the same engineering-mode, single-object and IsChameleonOrBeyond logic as the
        // WWN seed rule above.
        if (0 == key.compareTo("MGR_CHANGE_EMC_PART_NUMBER")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (naviObjects != null) {
                if (isEngMode()) {
                    if (naviObjects.length == 1) {
                        try {
                            if (!(JEV_Subsystem.IsChameleonOrBeyond(naviObjects[0]))) {
                                return DISPOP_HIDE;
                            }
                            return DISPOP_ENABLE;
                        } catch (Exception e) {
                            System.out.println("Error occurred while change EMC part number...");
                            return DISPOP_HIDE;
                        }
                    }
                    return DISPOP_DISABLE;
                }
                return DISPOP_HIDE;
            }
        }
        // Unlike the two rules above, this one is not limited to engineering mode. A single object
        // qualifies by numeric model 600 or 700, or by the model-name string matching one of the
        // two listed names. A multi-selection disables the action.
        if (0 == key.compareTo("MGR_SAN_PC_RESUME")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
            if (naviObjects != null) {
                if (naviObjects.length == 1) {
                    try {
                        String modelName;
                        if (!(JEV_Subsystem.IsChameleonOrBeyond(naviObjects[0]))) {
                            return DISPOP_HIDE;
                        }
                        int modelNumber = naviObjects[0].getPropertyByName("ModelNumber").getValue().getAsInt();
                        // The single space placeholder can never equal either name, so the string
                        // match only counts when the name is read below.
                        modelName = " ";
                        // The model string is used only when the numeric model is 0 and the CIMOM
                        // is at least 6.7.0. It is cut at the first space, so for example "ABC
                        // 123" becomes "ABC".
                        if ((modelNumber == 0) && (versionManager.IsCimomAtLeastVersion(naviObjects[0], "6.7.0"))) {
                            modelName = naviObjects[0].getPropertyByName("ModelNumberAsString").getValue().getAsString();
                            int spaceIndex = modelName.indexOf(" ");
                            if (spaceIndex != -1) {
                                modelName = modelName.substring(0, spaceIndex);
                            }
                        }
                        if ((modelNumber == 600) || (modelNumber == 700) || (modelName.compareTo("CX600") == 0) || (modelName.compareTo("CX700") == 0)) {
                            return DISPOP_ENABLE;
                        }
                        return DISPOP_HIDE;
                    } catch (Exception e) {
                        System.out.println("Error occurred while getting resume...");
                        return DISPOP_HIDE;
                    }
                }
                return DISPOP_DISABLE;
            }
        }
        // Always hidden from the menu, even though performAction still has a branch for this key.
        if (0 == key.compareTo("MGR_SUBSYSTEM_CONNECTIVITY_STATUS")) {
            return DISPOP_HIDE;
        }
        if (0 == key.compareTo("MGR_SUBSYSTEM_ENG_MODE")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (isEngMode()) {
                if (multiSelect != 0) {
                    return DISPOP_DISABLE;
                }
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        }
        // For a single object, enablement is delegated to _canEnableShutdown; a false result hides
        // the action.
        if (0 == key.compareTo("MGR_SUBSYSTEM_SHUTDOWN")) {
            if (secAdmin) {
                return DISPOP_HIDE;
            }
            if (multiSelect != 0) {
                return DISPOP_DISABLE;
            }
            if (_canEnableShutdown(naviObjects)) {
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        }
        // Checked after the multi-select Express rule but before the generic multi-select rule, so
        // alerts remain enabled when several ordinary subsystems are selected.
        if (0 == key.compareTo("MGR_SUBSYSTEM_ALERTS")) {
            return DISPOP_ENABLE;
        }
        // Default for every key without its own rule: enabled for one object, disabled for
        // several.
        if (multiSelect != 0) {
            return DISPOP_DISABLE;
        }
        return DISPOP_ENABLE;
    }

    /**
     * Dispatches on the action key. The alerts key is handled by a standalone if, so the else-if
     * chain below still runs for it but matches nothing. Almost every branch opens a dialog on the
     * first object, or on each object in turn, and turns any exception into an internal-error
     * message so that nothing propagates to the caller.
     */
    public void performAction(IFxActionSource[] sources) {
        JEV_MultiError multiError = null;
        String key = getKey();
        INaviObject[] naviObjects = getNaviObjects(sources);
        // Replaces the selection with the subsystem whenever the first selected object is not an
        // EV_Subsystem, so actions started from other object types still target the owning
        // subsystem.
        if ((naviObjects == null)
                || (!(naviObjects[0].classIsA("EV_Subsystem")))) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
        INaviObject[] objects = naviObjects;
        String action = key;
        // Both fields are refreshed for every key, so the CLI filter state is read from the server
        // even when the action has nothing to do with the CLI.
        this._wSubsystem = JEV_SPSubsystemFactory.Create(naviObjects[0]);
        this._cliPortFilterEnableState = SubsystemHelperClass.getCLIPortFilterEnableState(this._wSubsystem);
        String successMessage = this._rscMgr.getString("SUBSYSTSEMACTION_ENABLE_DISABLE_CLI_SUCCESS_MESSAGE");
        String enableTitle = this._rscMgr.getString("SUBSYSTEMACTION_ENABLE_CLI_TITLE");
        String disableTitle = this._rscMgr.getString("SUBSYSTEMACTION_DISABLE_CLI_TITLE");
        // Builds the navigation path from the current scope ID followed by "ENTERPRISE" and
        // "ALERTS", then asks the navigation service to select it.
        if (0 == key.compareToIgnoreCase("MGR_SUBSYSTEM_ALERTS")) {
            String[] navigationPath = {null, null, null};
            IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
            IFxScope currentScope = scopeService.getCurrentScope();
            navigationPath[0] = currentScope.getScopeUniqueID();
            navigationPath[1] = "ENTERPRISE";
            navigationPath[2] = "ALERTS";
            if (currentScope instanceof NaviScope) {
                ((NaviScope) currentScope).getPropertyValue("Name").toString();
            }
            FxNavigationInformation navigationInformation = new FxNavigationInformation(navigationPath);
            FxNavigationInformation.requestCurrentSelection(navigationInformation);
        }
        int result;
        // Toggles the CLI filter. If the filter is currently on, the user is asked to enable the
        // CLI and the call passes false; if it is off, the user is asked to disable it and the
        // call passes true. The server is touched only when the confirmation returns 16.
        if (0 == key.compareToIgnoreCase("MGR_SUBSYSTEM_ENABLE_CLI")) {
            if (this._cliPortFilterEnableState) {
                result = JNfxMessageBox.showConfirmationMessage(this._rscMgr
                                .getString("SUBSYSTEMACTION_ENABLE_CLI_CONFIRMATION"),
                        this._rscMgr.getString("SUBSYSTEMACTION_ENABLE_CLI_TITLE"));
                if (result == 16) {
                    try {
                        multiError = SubsystemHelperClass.enableClassicCLIFilter(this._wSubsystem, false);
                        // A null result shows no message at all. A failure shows the formatted
                        // template with the subsystem name followed by the Why() text.
                        if (multiError != null) {
                            if (multiError.Success()) {
                                JNfxMessageBox.showMessage(successMessage, enableTitle);
                            } else {
                                String subsystemName = this._wSubsystem.Name();
                                StringBuffer buffer = new StringBuffer();
                                String failMessage = this._rscMgr.getString("SUBSYSTEMACTION_ENABLE_CLI_FAIL_MESSAGE");
                                buffer.append(new MessageFormat(failMessage).format(new Object[]{subsystemName}));
                                buffer.append(multiError.Why());
                                JNfxMessageBox.showErrorMessage(buffer
                                                .toString(),
                                        this._rscMgr.getString("SUBSYSTEMACTION_ENABLE_CLI_TITLE"));
                            }
                        }
                    } catch (Exception e) {
                        this._logger.exception("SubsystemActiions::Enable Classic CLI", e);
                    }
                }
            } else {
                result = JNfxMessageBox.showConfirmationMessage(this._rscMgr
                                .getString("SUBSYSTEMACTION_DISABLE_CLI_CONFIRMATION"),
                        this._rscMgr.getString("SUBSYSTEMACTION_DISABLE_CLI_TITLE"));
                if (result == 16) {
                    try {
                        multiError = SubsystemHelperClass.enableClassicCLIFilter(this._wSubsystem, true);
                        if (multiError != null) {
                            if (multiError.Success()) {
                                JNfxMessageBox.showMessage(successMessage, disableTitle);
                            } else {
                                String subsystemName = this._wSubsystem.Name();
                                StringBuffer buffer = new StringBuffer();
                                String failMessage = this._rscMgr.getString("SUBSYSTEMACTION_DISABLE_CLI_FAIL_MESSAGE");
                                buffer.append(new MessageFormat(failMessage).format(new Object[]{subsystemName}));
                                buffer.append(multiError.Why());
                                JNfxMessageBox.showErrorMessage(buffer
                                                .toString(),
                                        this._rscMgr.getString("SUBSYSTEMACTION_DISABLE_CLI_TITLE"));
                            }
                        }
                    } catch (Exception e) {
                        this._logger.exception("SubsystemActiions::Disable Classic CLI", e);
                    }
                }
            }
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_BIND_LUN")) {
            // The wait cursor is cleared after the try block, so it is reset even when the dialog
            // fails to open, because the catch does not rethrow.
            setWaitCursor(true);
            try {
                new BindLunDialog().showModelessWindow(objects[0], objects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Bind LUN");
                this._logger
                        .error(e.getMessage(), "SubsystemActions", "actionPerformed() - MGR_SUBSYSTEM_BIND_LUN");
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_CREATE_STORAGE_POOL")) {
            setWaitCursor(true);
            try {
                new CreateStoragePoolDialog()
                        .showModelessWindow(objects[0], objects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Create Storage Pool");
                this._logger.error(e.getMessage(), "SubsystemActions",
                        "actionPerformed() - MGR_SUBSYSTEM_CREATE_STORAGE_POOL");
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_INITIALIZE_ARRAY")) {
            try {
                new PSMAdminDialog().showModalWindow(objects);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("PSMAdmin Dialog");
            }
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_CREATE_STORAGE_GROUP")) {
            setWaitCursor(true);
            try {
                new CreateStorageGroupDialog()
                        .showModelessWindow(objects[0], objects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Create Storage Group Dialog");
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_FAULTS")) {
            setWaitCursor(true);
            try {
                // The faults dialog is built for the first object only, but the whole selection is
                // passed along to showModelessWindow.
                new JNfxFaultsDialog(objects[0], 1)
                        .showModelessWindow(objects[0], objects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Subsystem Faults Dialog");
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_POWER_SAVINGS")) {
            setWaitCursor(true);
            // One dialog per selected object; a failure on one object shows an error and the loop
            // continues with the rest.
            for (int index = 0; index < objects.length; ++index) {
                try {
                    new StorageSystemPowerSavingsDialog(objects[index])
                            .showModelessWindow(objects[index], objects, false);
                } catch (Exception e) {
                    JNfxMessageBox.showInternalErrorMessage("Storage System Power Savings dialog");
                }
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_PROPERTIES")) {
            setWaitCursor(true);
            try {
                new JNfxStorageSystemPropertiesDialog(objects[0])
                        .showModelessWindow(objects[0], objects, false);

                // The tab-change event is fired only after the dialog opened without an exception;
                // the cache-memory branch below fires 2L after its own dialog instead of 1L.
                SubsystemActionsHelper.fireTabChangeEvent(1L);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Storage System Properties Dialog");
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_VSI_PROPERTIES")) {
            setWaitCursor(true);
            for (int index = 0; index < objects.length; ++index) {
                try {
                    new VSIPropertiesDialog(objects[index])
                            .showModelessWindow(objects[index], objects, false);
                } catch (Exception e) {
                    JNfxMessageBox.showInternalErrorMessage("VSI Properties Dialog");
                }
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_CACHE_MEMORY_PROPERTIES")) {
            setWaitCursor(true);
            for (int index = 0; index < objects.length; ++index) {
                try {
                    // Uses the constructor with a leading 1 and opens a separate properties dialog
                    // for each selected object.
                    new JNfxStorageSystemPropertiesDialog(1,
                            objects[index]).showModelessWindow(objects[index], objects,
                            false);

                    SubsystemActionsHelper.fireTabChangeEvent(2L);
                } catch (Exception e) {
                    JNfxMessageBox.showInternalErrorMessage("Storage System Properties Dialog");
                }
            }
            setWaitCursor(false);
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_DISABLE_ACCESS_LOGIX")) {
            // Looks up feature ID 2 on the first object. If the feature is absent, nothing is
            // shown. If it is present but Access Logix is not enabled, an error comes from the
            // "DisableAccessLogix" resource set; only an enabled feature opens the modal dialog.
            try {
                INaviObject subsystem = objects[0];
                CIMObject accessLogixFeature;
                if ((accessLogixFeature = (CIMObject) FeatureUtility
                        .getFeatureByID(subsystem, 2)) != null) {
                    if (StorageGroupUtility
                            .IsAccessLogixEnabled(accessLogixFeature)) {
                        new DisableDataAccessControl(subsystem)
                                .showModalWindow(objects);
                    } else {
                        JNfxResourceManager resourceManager = new JNfxResourceManager("DisableAccessLogix");
                        JNfxMessageBox.showErrorMessage(resourceManager
                                        .getString("DSC_STR_ERROR_ACCESS_LOGIX_NOT_ENABLED"),
                                resourceManager.getString("DSC_STR_DISABLE_ACCESS_LOGIX"));
                    }
                }
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Disable Access Logix");
            }
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_CONNECTIVITY_STATUS")) {
            setWaitCursor(true);
            try {
                new ConnectivityStatusDialog().showModelessWindow(objects[0], objects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Subsystem Connectivity Status Dialog");
            }
            setWaitCursor(false);
        } else if (key.compareToIgnoreCase("MGR_CHANGE_WWN_SEED") == 0) {
            try {
                new ChangeWWNSeedDialog(naviObjects[0])
                        .showModelessWindow(naviObjects[0], naviObjects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("ChangeWWNSeed Dialog");
            }
        } else if (key.compareToIgnoreCase("MGR_CHANGE_EMC_PART_NUMBER") == 0) {
            try {
                new ChangeEMCPartNumberDialog(naviObjects[0])
                        .showModelessWindow(naviObjects[0], naviObjects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("ChangeEMCPartNumberDialog exception");
            }
        } else if (key.compareToIgnoreCase("MGR_SAN_PC_RESUME") == 0) {
            try {
                new ResumeDialog(naviObjects[0]).showModelessWindow(naviObjects[0], naviObjects,
                        false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Exception in Resume Dialog for SAN PC");
            }
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_UPDATE_ALL_HOSTS")) {
            try {
                new JNfxUpdateAllHostsDialog(naviObjects).showModelessWindow(naviObjects[0],
                        naviObjects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Storage System Update All Hosts Dialog");
            }
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_SHUTDOWN")) {
            // The wait cursor is reset at the end of _shutdown, or here if _shutdown throws.
            setWaitCursor(true);
            try {
                // _shutdown clears the wait cursor itself on a normal return; only an exception
                // leaves the cleanup to the catch below.
                _shutdown(objects[0]);
            } catch (Exception e) {
                setWaitCursor(false);
                JNfxMessageBox.showInternalErrorMessage("Storage System Shutdown");
            }
        } else if (0 == action.compareTo("SUBSYSTEM_LAUNCH_NAVI_EXPRESS")) {
            // Standalone runs on a Windows platform launch the active CIMOM URL through the
            // cmd.exe start command; standalone runs elsewhere do nothing. Embedded runs ask the
            // applet context to show the URL in a new window. Any failure is logged only at debug
            // level.
            try {
                if (JNfxRunEnvironment.isStandAlone()) {
                    if (isWindowsPlatform()) {
                        String cimomUrl = objects[0].getInstanceName().getCimomCluster().getActiveCimom()
                                .getURLasString();
                        // The port comes from the instance location URL, not from the CIMOM URL;
                        // URL.getPort returns -1 when the location names no port, which leaves the
                        // scheme unchanged.
                        int port = new URL(objects[0].getInstanceName().getLocation()).getPort();
                        // secure ports: open the management URL over https
                        if (port == 443 || port == 2163) {
                            cimomUrl = cimomUrl.replace("http", "https");
                        }
                        Runtime.getRuntime().exec(new String[]{"cmd.exe", "/c", "start", "iexplore", cimomUrl});
                    }
                } else {
                    URL cimomUrl = naviObjects[0].getInstanceName().getCimomCluster().getActiveCimom()
                            .getURL();
                    IFxApplicationRoot applicationRoot = FxServiceFactory.getInstance()
                            .getApplicationRoot();
                    // Application roots that are not a JApplet open nothing.
                    if (applicationRoot instanceof JApplet) {
                        ((JApplet) applicationRoot).getAppletContext().showDocument(cimomUrl, "_blank");
                    }
                }
            } catch (Exception e) {
                this._logger.debug(e.getMessage(), "SubSystemAction", "ActionPerformed()");
            }
        } else if (0 == action.compareTo("MGR_SUBSYSTEM_MANAGE_AUTOTIERING")) {
            try {
                AutoTieringManagementDialog autoTieringDialog = new AutoTieringManagementDialog();
                autoTieringDialog.setViewObject(naviObjects[0]);
                // Unlike the other dialogs, this one is given its view object first and then shown
                // as a modeless container titled with its own title.
                autoTieringDialog.showModelessContainer(autoTieringDialog.getTitle());
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("MGR_SUBSYSTEM_MANAGE_AUTOTIERING");
            }
        } else if (action.equals("MGR_CUSTOMER_CONTACT_PROPERTIES")) {
            // A new handler and dialog are built on each invocation; no wait cursor is used and
            // exceptions are not caught here.
            CustomerContactHandler handler = new NaviCustomerContactHandler();
            CustomerContactDialog customerContactDialog = new CustomerContactDialog(handler);
            customerContactDialog.setVisible(true);
        }
    }

    /**
     * Returns false for every name.
     */
    public boolean canHandleInaccessible(String name) {
        return false;
    }

    /**
     * Requests only the PSMState property of objects associated through EV_HasPSM and examines
     * just the first result. It returns true for states 1 or 2. A null subsystem, no association
     * or any exception gives false, and the exception is logged.
     */
    private boolean _isPSMRequired(CIMObject subsystem) {
        try {
            if (subsystem == null) {
                return false;
            }
            String[] properties = {"PSMState"};

            INaviObject[] psmObjects = CIMAPI
                    .NaviValuesToNaviObjects(subsystem.associators("EV_HasPSM", "",
                            properties));
            if (psmObjects.length <= 0) {
                return false;
            }
            CIMObject psm = (CIMObject) psmObjects[0];
            if (psm == null) {
                return false;
            }
            int psmState = psm.getIntProperty("PSMState");
            return ((psmState == 1) || (psmState == 2));
        } catch (Exception e) {
            this._logger.error("SubsystemActions: Error occurred in _isPSMRequired");
        }
        return false;
    }

    // decided by the first non-null object only
    private boolean _canEnableShutdown(INaviObject[] objects) {
        // An exception on one object is logged at debug level and the loop moves on to the next
        // object. An empty or all-null array gives false.
        for (int index = 0; index < objects.length; ++index) {
            try {
                INaviObject object = objects[index];
                if (object == null) {
                    continue;
                }
                return TopLevelObjectManager.isPiranhaSubsys(object);
            } catch (Exception e) {
                this._logger.debug("Exception occured", "SubsystemActions", "_canEnableShutdown");
            }
        }

        return false;
    }

    /**
     * Reads the subsystem name for the messages; if that lookup fails, the name stays empty. The
     * user is then warned, and only a result of 16 invokes ShutdownAndPowerOff with no parameters.
     * Errors from executeMethod propagate to performAction's catch. Otherwise, the wait cursor set
     * by performAction is cleared on every path, including a null subsystem.
     */
    private void _shutdown(INaviObject subsystem) {
        if (subsystem != null) {
            String subsystemName = "";
            try {
                subsystemName = subsystem.getPropertyByName("Name").getValue()
                        .getAsString();
            } catch (Exception e) {
                this._logger.error("Unable to get subsystem name", "SubsystemActions", "_shutdown");
            }
            String warningTitle = this._rscMgr.getString("SUBSYSTEMACTION_SHUTDOWN_WARNING_TITLE");
            String warningMessage = this._rscMgr.getString("SUBSYSTEMACTION_SHUTDOWN_WARNING_MESSAGE");
            int result = JNfxMessageBox.showWarningMessage(new MessageFormat(warningMessage).format(new Object[]{subsystemName}), warningTitle);
            if (result == 16) {
                INaviValue value = subsystem.executeMethod("ShutdownAndPowerOff",
                        new INaviActualParameter[0], null);

                // The title template is filled with the subsystem name. On failure, the error
                // template is filled with the wrapper's Why() text, so both outcomes end in one
                // message box.
                ErrorWrapper errorWrapper = new ErrorWrapper(value);
                boolean success = errorWrapper.getSuccess();
                String resultTitle = this._rscMgr.getString("SUBSYSTEMACTION_SHUTDOWN_RESULT_TITLE");
                resultTitle = new MessageFormat(resultTitle).format(new Object[]{subsystemName});

                String resultMessage;
                if (success) {
                    resultMessage = this._rscMgr.getString("SUBSYSTEMACTION_SHUTDOWN_RESULT_SUCCESS");
                } else {
                    resultMessage = this._rscMgr.getString("SUBSYSTEMACTION_SHUTDOWN_RESULT_ERROR");
                    resultMessage = new MessageFormat(resultMessage).format(new Object[]{errorWrapper.Why()});
                }
                JNfxMessageBox.showMessage(resultMessage, resultTitle);
            }
        }
        setWaitCursor(false);
    }

    /**
     * Returns true only when the os.name property is present and starts with "Windows"; a null
     * property gives false.
     */
    public static boolean isWindowsPlatform() {
        String osName;
        if (((osName = System.getProperty("os.name")) != null) && (osName.startsWith("Windows"))) {
            return true;
        }
        return false;
    }
}
