/*
 * Decides whether installing a bundle puts an R31 unified VNX system on a special upgrade path
 * that needs a warning. The constructor resolves the subsystem and sets the R31 flag from a prefix
 * of the CIMOM version. It also reads the management server name and version from the UpgradePath
 * section of ColuConfigManager, falling back to built-in defaults. getWarningItem rejects cases in
 * a fixed order, wraps each package, and passes the list to _analyseInstallingPackages. That
 * method returns a warning for the first management server package whose engineering revision
 * starts with the configured version.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.CulhamBlockPlanningWizardData;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.CulhamBlockUpgradeWizardData;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Warns in the file selection step when an R31 VNX system that is not block-only
 * installs a management server package of the configured Franklin version.
 */
public class UpgradePathHandler implements IPackageWarningEvaluator {

    private static FxResourceBundle _rscMgr = FxResourceBundle.getBundle("SWInstallationWizard");
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(UpgradePathHandler.class);
    
    private JEV_Subsystem _subSystem;
    private SwInstallWizardData _data;
    private boolean _isR31 = false;
    /**
     * These two fields hold the name and version used for matching. Neither is null or empty once
     * the constructor finishes.
     */
    private String _managementServerName;
    private String _managementServerVersion;
    private static final String FRANKLIN_MANAGERMENT_SERVER_NAME = "ManagementServer";
    /**
     * These are the defaults used when the configuration returns null or an empty string for
     * either attribute.
     */
    private static final String FRANKLIN_MANAGERMENT_SERVER_VERSION = "7.31.25";

    public UpgradePathHandler(SwInstallWizardData data) {
        super();
        this._data = data;
        // data must be non-null, because getSubsystems() is called on it before any check. A null
        // subsystem leaves _isR31 false, so no warning is ever produced.
        this._subSystem = JEV_SubsystemFactory.Create(data.getSubsystems());
       

        if (this._subSystem != null) {
            String cimomVersion = this._subSystem.getNaviObject().getCIMOMVersion();
            if (cimomVersion != null) {
                this._isR31 = cimomVersion.startsWith("7.31.0");
                this._logger.info("CIMOM version is " + cimomVersion);
            }
        } else {
            this._logger.error("Empty subSystem is passed into to UpgradePathHandler");
        }

        ColuConfigManager configManager = ColuConfigManager.getInstance();
        this._managementServerName = configManager.getAttributeByName("UpgradePath", "FranklinManagementServerName");
        this._managementServerVersion = configManager.getAttributeByName("UpgradePath", "FranklinManagementServerVersion");

        // Each attribute falls back on its own, so a configured name can be paired with the
        // default version, and the reverse.
        if (this._managementServerName == null || this._managementServerName.equals("")) {
            this._managementServerName = FRANKLIN_MANAGERMENT_SERVER_NAME;
        }

        if (this._managementServerVersion == null || this._managementServerVersion.equals("")) {
            this._managementServerVersion = FRANKLIN_MANAGERMENT_SERVER_VERSION;
        }

        this._logger.info("Franklin Management Server Name is: " + this._managementServerName + ". Franklin Management Server Version is: " + this._managementServerVersion + ".");
        
        
    }

    @Override
    public WarningItem getWarningItem(AbstractList<INaviObject> installingPkgs) {
        // Each check below returns null, meaning no warning, as soon as it fails. The checks that
        // need the Culham scope come last.
        if (this._data == null) {
            this._logger.error("WizardData is null!");
            return null;
        }
        
        if ((installingPkgs == null) || (installingPkgs.isEmpty())) {
            this._logger.info("installingPkgs is null/empty. no need to check the upgrade path.");
            return null;
        }
        
        // only check for R31 VNX
        if (!this._isR31) {
            this._logger.info("Not a R31 Elias bundle on the array, no need to check the upgrade path.");
            return null;
        }
        else if (!((this._data instanceof CulhamBlockUpgradeWizardData) || (this._data instanceof CulhamBlockPlanningWizardData))) {
            this._logger.info("Not a VNX system, no need to check the upgrade path.");
            return null;
        }
        
        ICulhamScope scope = null;
        // There are two branches because the two data classes share no common type for
        // getCulhamScope. scope stays null only if that call returns null.
        if (this._data instanceof CulhamBlockUpgradeWizardData)
        {
            scope = ( (CulhamBlockUpgradeWizardData) this._data ).getCulhamScope();
        }
        else if (this._data instanceof CulhamBlockPlanningWizardData)
        {
            scope = ( (CulhamBlockPlanningWizardData) this._data ).getCulhamScope();
        }
        if ( scope == null )
        {
             this._logger.error("Can't get scope information.");
             return null;         	
        } 
        else if (scope.isBlockOnlySystem())
        {
            this._logger.info("VNX block only or VNX base system, no need to check the upgrade path.");
            return null ;
        }
        
        AbstractList<JEV_NDUSoftwarePackage> installPackages = new ArrayList<JEV_NDUSoftwarePackage>();
        for (INaviObject navi : installingPkgs) {
            // A package the factory cannot wrap is left out of the list after logging, so the
            // analysis sees only wrapped packages.
            JEV_NDUSoftwarePackage ip = JEV_NDUSoftwarePackageFactory.Create(navi);
            if (ip != null) {
                installPackages.add(ip);
                this._logger.info("Created JEV_NDUSoftwarePackage object for navi object: " + navi.getInstanceName());
            } else {
                this._logger.error("Failed to create JEV_NDUSoftwarePackage object for navi object: " + navi.getInstanceName());
            }
        }
        
        return this._analyseInstallingPackages(installPackages);
    }

    private WarningItem _analyseInstallingPackages(AbstractList<JEV_NDUSoftwarePackage> installPackages) {
        WarningItem wi = null;
        // An empty list also covers the case where no package could be wrapped at all.
        if ((installPackages == null) || (installPackages.isEmpty())) {
            this._logger.info("Null or empty package list");
            return wi;
        }

        for (JEV_NDUSoftwarePackage ip : installPackages) {
            if (ip != null) {
                try {
                    String packageName = ip.Name();
                    this._logger.info("Package name is : " + packageName);
                    // The configured name is passed as a one-element array to
                    // StringUtility.containsIgnoreCase together with the package name. The
                    // engineering revision is read only when that call accepts.
                    if (StringUtility.containsIgnoreCase(new String[]{this._managementServerName }, packageName)) {
                        String packageEngVersion = ip.EngRevision();
                        this._logger.info("ManagementServer Version from the bundle is: " + packageEngVersion);
                        // This is a prefix match on EngRevision, not on Revision. With the default
                        // version, 7.31.25.1.1 matches while 7.31.2 does not. A null EngRevision
                        // counts as no match.
                        if (packageEngVersion != null && packageEngVersion.startsWith(this._managementServerVersion)) {
                            this._logger.info("Upgrading to Franklin!");
                            wi = new WarningItem(this._rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_SPEICAL_UPGRADE_PATH_TITLE"), this._rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_SPEICAL_UPGRADE_PATH_WARN"));
                            // The first match wins, and the remaining packages are not examined.
                            break;
                        }
                    }
                } catch (Exception ex) {
                    // An exception for one package is logged, and the next package is still
                    // checked.
                    this._logger.error("Cannot get NDU software package name/revision" + ex.getMessage());
                }
            }

        }

        // The result is null when no package matched both the name and the version.
        return wi;
    }
}
