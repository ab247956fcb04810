/*
 * Decides, for the file selection step, whether the packages being installed call for the unified
 * network service warning. The constructor reads the array's CIMOM version and the scope once and
 * stores two flags, so each getWarningItem call only repeats the per-package checks. Each package
 * is wrapped with just its Name and Revision. The first operating environment package whose
 * revision matches the range produces a title and a message that contains that revision, and the
 * search stops there.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.common.ConditionUtility;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.AbstractList;

/**
 * Displays a warning when an R3.1 system that is not block-only installs an
 * operating environment package whose revision is in the 05.32.000.0.000- range.
 */
public class UnifiedNetworkServiceInspector implements IPackageWarningEvaluator {
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());
    private IFxScope _scope = null;
    private boolean _isR31System = false;
    private boolean _isBlockOnlySystem = false;
    public UnifiedNetworkServiceInspector(INaviObject subSystem, IFxScope scope) {
        super();
        if (subSystem != null) {
            if(scope != null){
                JNfxVersionManager versionMgr = JNfxVersionManager.getInstance();
                // The system counts as R3.1 when the CIMOM version is at least 7.31.0 but below
                // 7.32.0. For example, 7.31.5 sets the flag and 7.32.0 does not.
                this._isR31System = versionMgr.IsCimomAtLeastVersion(subSystem, "7.31.0") && !versionMgr.IsCimomAtLeastVersion(subSystem, "7.32.0");
                this._isBlockOnlySystem = ScopeUtility.isBlockComponentOnly(scope);
                // _scope is set only when both arguments are non-null, so a non-null _scope also
                // means both flags were really computed. getWarningItem relies on this when it
                // tests _scope first.
                this._scope = scope;
            }else{
                this._logger.error("Empty scope is passed into to UnifiedNetworkServiceInspector. Incomplete constructor");
            }
        } else {
            this._logger.error("_scopeEmpty subSystem is passed into to UnifiedNetworkServiceInspector. Incomplete constructor");
        }
    }

    @Override
    public WarningItem getWarningItem(AbstractList<INaviObject> installingPkgs) {
        WarningItem wi = null;
        if(this._scope != null){
            if (this._isR31System && !this._isBlockOnlySystem) {
                if (installingPkgs != null) {
                    for (INaviObject navi : installingPkgs) {
                        // Only Name and Revision are requested, and these are the only two
                        // properties read below.
                        JEV_NDUSoftwarePackage ip = JEV_NDUSoftwarePackageFactory.Create(navi, true, new String[]{"Name", "Revision"});
                        if (ip != null) {
                            try {
                                String name = ip.Name();
                                if (OperatingEnvUtility.isValidOeName(name)) {
                                    String rev = ip.Revision();
                                    if (ConditionUtility.matchFlareRevRange(
                                            "05.32.000.0.000-"
                                            , rev)) {
                                        FxResourceBundle srcMgr = FxResourceBundle.getBundle("SWInstallationWizard");
                                        // The revision is inserted into the WARN text through
                                        // MessageFormat as argument 0.
                                        wi = new WarningItem(
                                                srcMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_UNS_TITLE")
                                                , MessageFormat.format(srcMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_UNS_WARN")
                                                        , rev));
                                        // The loop stops at the first matching package, so only
                                        // one item is returned even when several packages qualify.
                                        break;
                                    }
                                }
                            } catch (Exception ex) {
                                // A failure while reading one package is logged, and the loop
                                // moves on to the next package.
                                this._logger.error("Cannot get NDU software package name/revision" + ex.getMessage());
                            }
                        } else {
                            // A package the factory cannot wrap is skipped after its instance name
                            // is logged.
                            this._logger.error("Failed to create JEV_NDUSoftwarePackage object for navi object: " + navi.getInstanceName());
                        }
                    }
                } else {
                    this._logger.error("Null installing package information");
                }
            }
        }else{
           this._logger.error("Not applicable since _scope is null"); 
        }
        // A null result means no warning. That happens when the system is not R3.1, is block-only,
        // has no matching package, or the constructor left _scope unset.
        return wi;
    }
}
