/*
 * Decides whether installing AT, compression or thin provisioning enabler packages should raise a
 * special error or warning, and builds the localized text for it. metErrorConditions and
 * metWarningConditions both scan the packages through _analyseInstallingPackages, which sets the
 * shared _installing* flags and _installingEnablerMsg. getErrorMessage and getWarningMessage only
 * read that state, so each must follow its matching condition method. The error path applies to
 * CX4 models below CIMOM 6.30.0, and the warning path to configured models below 7.33.0.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RevisionChecker;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ATCompEnablerHandler implements IPackageWarningEvaluator {
    private static FxResourceBundle _rscMgr = FxResourceBundle.getBundle("SWInstallationWizard");
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ATCompEnablerHandler.class);

    // Default enabler names, used when the configuration provides none.
    private static final String[] AT_ENABLER_NAMES = { "-AutoTiering", "-FAST" };
    private static final String[] COMP_ENABLER_NAMES = { "-Compression" };
    /**
     * Thin provisioning names have no configuration override and are matched only when the scan is
     * asked to look for them.
     */
    private static final String[] THIN_PROVISIONG_ENABLER_NAMES = { "-ThinProvisioning" };

    /**
     * The error check applies only when the upper-cased model starts with this prefix.
     */
    private static final String HW_MODEL_FLEET = "CX4-";
    /**
     * Models starting with these prefixes compare the write cache size against their own
     * thresholds in getErrorMessage.
     */
    private static final String HW_MODEL_TRIDENT = "CX4-480";
    private static final String HW_MODEL_DREADNOUGHT = "CX4-960";

    private JEV_Subsystem _subSystem = null;
    /**
     * Cached write cache size, where zero means not read yet; a size that really is zero is
     * fetched again on every call.
     */
    private long _currentWriteCacheSize = 0l;
    private String _hwModel = "";
    private boolean _installingPostR30Bundle = false;
    private boolean _installingATEnabler = false;
    private boolean _installingCompEnabler = false;
    private boolean _installingThinProEnabler = false;
    /**
     * Localized list of the enablers found by the last scan that reached its end; it stays null
     * until such a scan has run.
     */
    private String _installingEnablerMsg = null;
    private long _wcThresholdForTrident;
    private long _wcThresholdForDreadnought;
    private String _warningHwModelList = null;
    /**
     * Each of these flags is assigned only on the path that reaches it, so an early return leaves
     * its previous value in place for the message methods.
     */
    private boolean _isErrorCondition = false;
    private boolean _isWarnConditionPreR30 = false;
    private boolean _isWarnConditionAtLeastR30 = false;
    private String[] _atEnablerNames = null;
    private String[] _compressionEnablerNames = null;
    /**
     * Zero makes getWarningMessage use the warning text without cache sizes.
     */
    private long _newCacheSize = 0l;

    /**
     * Reads the upper-cased model from the subsystem. It reads the write cache thresholds, the
     * warning model list and the enabler name lists from the ATCompEnabler configuration section.
     */
    public ATCompEnablerHandler(JEV_Subsystem subSystem) {
        _subSystem = subSystem;
        // With a null subsystem the model stays empty, and both condition methods return false at
        // their first test.
        if (_subSystem != null)
            _hwModel = _getHwModel().toUpperCase(Locale.getDefault());
        else {
            _logger.error("Empty subSystem is passed into to ATCompEnablerHandler");
        }
        ColuConfigManager cfgMgr = ColuConfigManager.getInstance();
        // Defaults apply when the attribute is absent: 250 for 480 models and 1000 for 960 models.
        _wcThresholdForTrident = cfgMgr.getAttributeByNameAsLong("ATCompEnabler", "wcThresholdFleet480", 250);
        _wcThresholdForDreadnought = cfgMgr.getAttributeByNameAsLong("ATCompEnabler", "wcThresholdFleet960", 1000);
        _warningHwModelList = cfgMgr.getAttributeByName("ATCompEnabler", "warningHwModels");
        // Only a null token list falls back to the built-in names; any list that is returned is
        // used as configured.
        _atEnablerNames = cfgMgr.getAttributeByNameAsTokenList("ATCompEnabler", "ATEnablerNames");
        if (_atEnablerNames == null)
            _atEnablerNames = AT_ENABLER_NAMES;
        _compressionEnablerNames = cfgMgr.getAttributeByNameAsTokenList("ATCompEnabler", "CompEnablerNames");
        if (_compressionEnablerNames == null)
            _compressionEnablerNames = COMP_ENABLER_NAMES;
    }

    public void setNewCacheSize(long size) {
        _newCacheSize = size;
    }

    /**
     * True only for a CX4 system below CIMOM 6.30.0 whose dependency-error packages include an AT
     * or compression enabler. Thin provisioning and the post-R30 bundle flag are not checked on
     * this path.
     */
    public boolean metErrorConditions(AbstractList<JEV_NDUSoftwarePackage> depErrorPkgs) {
        if (_subSystem == null || _subSystem.getNaviObject() == null || depErrorPkgs == null || depErrorPkgs.isEmpty()) {
            _logger.warning("Subsystem object is null, or depErrorPkgs is null/empty. Ignoring special error message for AT/Compression enabler");
            return false;
        }
        // The special enabler check applies only to pre-R30 CX4 systems.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_subSystem.getNaviObject(), "6.30.0") || !_hwModel.startsWith(HW_MODEL_FLEET))
            return false;
        // _installingEnablerMsg, _installingATEnabler and _installingCompEnabler are all updated in this function
        _analyseInstallingPackages(depErrorPkgs, false, false);
        // For example, a list holding only a package named -Compression sets the compression flag
        // and makes this true.
        _isErrorCondition = _installingATEnabler || _installingCompEnabler;
        return _isErrorCondition;
    }

    /**
     * Returns empty unless the last metErrorConditions call set the error condition. The write
     * cache size is fetched only after that test.
     */
    public String getErrorMessage() {
        String errorString = "";
        if (!_isErrorCondition)
            return errorString;
        long cacheSize = _getWriteCacheSize();
        // ERROR2 is used when the write cache of a 480 or 960 model exceeds its threshold, and it
        // also shows size and threshold. For example, a CX4-480 with 300 against the default 250
        // gets ERROR2, and with 200 it falls through to ERROR1.
        if (_hwModel.startsWith(HW_MODEL_TRIDENT) && cacheSize > _wcThresholdForTrident)
            errorString = MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_ERROR2"), cacheSize,
                    _installingEnablerMsg, _wcThresholdForTrident);
        else if (_hwModel.startsWith(HW_MODEL_DREADNOUGHT) && cacheSize > _wcThresholdForDreadnought)
            errorString = MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_ERROR2"), cacheSize,
                    _installingEnablerMsg, _wcThresholdForDreadnought);
        else
            errorString = MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_ERROR1"),
                    _installingEnablerMsg);
        return errorString;
    }

    /**
     * Runs metWarningConditions, and only when it holds builds the item from the title and
     * getWarningMessage with the size given to setNewCacheSize; otherwise it returns null.
     */
    @Override
    public WarningItem getWarningItem(AbstractList<INaviObject> installingPkgs) {
        WarningItem msg = null;
        if (metWarningConditions(installingPkgs))
            msg = new WarningItem(_rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_SPEICAL_ENABLER_TITLE"),
                    getWarningMessage(_newCacheSize));
        return msg;
    }

    /**
     * Requires a subsystem, a non-empty package list, a model in the configured warning list and a
     * CIMOM below 7.33.0. The packages are then wrapped and scanned, with thin provisioning looked
     * for only from 7.31.0 up to below 7.33.0.
     */
    public boolean metWarningConditions(AbstractList<INaviObject> installingPkgs) {
        if (_subSystem == null || _subSystem.getNaviObject() == null || installingPkgs == null || installingPkgs.isEmpty()) {
            _logger.warning("Subsystem object is null, or installingPkgs is null/empty. Ignoring special warning message for AT/Compression enabler");
            return false;
        }
        // We check latest at/compression enabler only if warningHwModels list has the hardware model.
        if (!RuleHelper.isHwInList(_hwModel, _warningHwModelList))
            return false;

        JNfxVersionManager vm = JNfxVersionManager.getInstance();
        // No special enabler warning from CIMOM 7.33.0 on.
        if (vm.IsCimomAtLeastVersion(_subSystem.getNaviObject(), "7.33.0"))
            return false;

        // Packages that the factory cannot wrap are logged and left out of the scan.
        AbstractList<JEV_NDUSoftwarePackage> ndusw = new ArrayList<JEV_NDUSoftwarePackage>();
        for (INaviObject naviObject : installingPkgs) {
            JEV_NDUSoftwarePackage jSwPkg = JEV_NDUSoftwarePackageFactory.Create(naviObject);
            if (jSwPkg != null)
                ndusw.add(jSwPkg);
            else
                _logger.warning("Failed to create JEV_NDUSoftwarePackage object");
        }

        // _installingEnablerMsg, the _installing*Enabler flags and _installingPostR30Bundle are all updated in
        // this function
        _analyseInstallingPackages(ndusw, true, vm.IsCimomAtLeastVersion(_subSystem.getNaviObject(), "7.31.0")
                && !vm.IsCimomAtLeastVersion(_subSystem.getNaviObject(), "7.33.0"));
        // Without any enabler being installed there is no warning, even when a post-R30 bundle is
        // present.
        if (!_installingATEnabler && !_installingCompEnabler && !_installingThinProEnabler) {
            return false;
        }
        // From 6.30.0, an AT or compression enabler always warns, and thin provisioning also warns
        // from 7.31.0. Below 6.30.0 an enabler warns only together with an OE bundle above
        // 4.30.0.0.0.
        if (vm.IsCimomAtLeastVersion(_subSystem.getNaviObject(), "6.30.0")) {
            boolean cimomAtLeast731 = vm.IsCimomAtLeastVersion(_subSystem.getNaviObject(), "7.31.0");
            // For example, CIMOM 7.31.x installing only a thin provisioning enabler gives true;
            // below 7.31.0 the thin provisioning flag is never set.
            _isWarnConditionAtLeastR30 = (!cimomAtLeast731 && (_installingATEnabler || _installingCompEnabler))
                    || (cimomAtLeast731 && (_installingATEnabler || _installingCompEnabler || _installingThinProEnabler));
        } else {
            _isWarnConditionPreR30 = _installingPostR30Bundle;
        }
        return _isWarnConditionPreR30 || _isWarnConditionAtLeastR30;
    }

    /**
     * The pre-R30 case always uses WARN2 with the enabler list. At or after R30, a zero new size
     * also uses WARN2, while a nonzero one uses WARN1, adding the current and new cache sizes.
     * With neither flag set the result is empty.
     */
    public String getWarningMessage(long newCacheSize) {
        String msg = "";
        if (_isWarnConditionPreR30) {
            return MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_SPEICAL_ENABLER_WARN2"),
                    _installingEnablerMsg);
        }
        if (_isWarnConditionAtLeastR30)
            if (newCacheSize == 0)
                msg = MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_SPEICAL_ENABLER_WARN2"),
                        _installingEnablerMsg);
            else
                msg = MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_SPEICAL_ENABLER_WARN1"),
                        _installingEnablerMsg, _getWriteCacheSize(), newCacheSize);
        return msg;
    }

    /**
     * Asks the subsystem only while the stored model is empty. An exception or a null model leaves
     * an empty string, which fails the CX4 prefix test.
     */
    private String _getHwModel() {
        if (_hwModel == null || _hwModel.isEmpty()) {
            try {
                _hwModel = _subSystem.ModelNumberString();
            } catch (Exception e) {
                _hwModel = "";
                _logger.error("Cannot get storage system hardware model:" + e.getMessage());
            }
            if (_hwModel == null)
                _hwModel = "";
        }
        return _hwModel;
    }

    /**
     * Returns the cached size when it is nonzero; otherwise reads it from the storage processors.
     */
    private long _getWriteCacheSize() {
        if (_currentWriteCacheSize != 0)
            return _currentWriteCacheSize;
        // The subsystem must be a JEV_SPSubsystem for this cast to succeed.
        JEV_SPDevice[] sps = RuleHelper.getSPs((JEV_SPSubsystem) _subSystem);
        if (sps == null || sps.length == 0)
            return 0l;
        // The first storage processor that answers without an exception supplies the size; if all
        // of them throw, the result is 0.
        for (JEV_SPDevice spDev : sps) {
            try {
                _currentWriteCacheSize = spDev.WriteCacheSize();
                return _currentWriteCacheSize;
            } catch (Exception e) {
                _currentWriteCacheSize = 0l;
                _logger.error("Cannot get write cache size:" + _currentWriteCacheSize);
            }
        }
        return _currentWriteCacheSize;
    }

    /**
     * Records which enablers and whether a bundle above 4.30 are being installed, and rebuilds the enabler message
     */
    private void _analyseInstallingPackages(AbstractList<JEV_NDUSoftwarePackage> installingPkgs, boolean checkPostR30BundleFlag,
            boolean checkThinProvisioningEnabler) {
        // The AT, compression, thin provisioning and post-R30 flags are cleared before each scan.
        // A null or empty list returns before the message is rebuilt, so _installingEnablerMsg
        // keeps its previous value.
        _installingPostR30Bundle = false;
        _installingATEnabler = false;
        _installingCompEnabler = false;
        _installingThinProEnabler = false;
        if (installingPkgs == null || installingPkgs.isEmpty())
            return;
        List<String> fleetEnablersList = new ArrayList<String>();
        // Names are tested in the order AT, compression, thin provisioning, OE bundle, so a name
        // that matches several lists counts only for the first. Null entries are skipped.
        for (JEV_NDUSoftwarePackage naviObject : installingPkgs) {
            if (naviObject == null)
                continue;
            try {
                String name = naviObject.Name();
                if (StringUtility.containsIgnoreCase(_atEnablerNames, name)) {
                    _installingATEnabler = true;
                    fleetEnablersList.add(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_AT"));
                } else if (StringUtility.containsIgnoreCase(_compressionEnablerNames, name)) {
                    _installingCompEnabler = true;
                    fleetEnablersList.add(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_COMP"));
                } else if (checkThinProvisioningEnabler && StringUtility.containsIgnoreCase(THIN_PROVISIONG_ENABLER_NAMES, name)) {
                    _installingThinProEnabler = true;
                    fleetEnablersList.add(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_TP"));
                } else if (checkPostR30BundleFlag && OperatingEnvUtility.isValidOeName(name)) {
                    // Each valid OE name overwrites this flag, so the last OE package in the list
                    // decides it.
                    _installingPostR30Bundle = RevisionChecker.isRevSupported(naviObject.Revision(), ">4.30.0.0.0");
                }
            } catch (Exception e) {
                _logger.error("Cannot get NDU software package name/revision" + e.getMessage());
            }
        }
        _installingEnablerMsg = _constructEnablersMessage(fleetEnablersList);
    }

    /**
     * Joins one to three enabler labels; any other count, including zero, gives an empty string.
     * Duplicates are kept, so two AT packages give the AT label twice in the two-item pattern.
     */
    private String _constructEnablersMessage(List<String> fleetEnablersList) {
        String msg = "";
        switch (fleetEnablersList.size()) {
        case 1:
            msg = fleetEnablersList.get(0);
            break;
        case 2:
            msg = MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_TWO"),
                    fleetEnablersList.get(0), fleetEnablersList.get(1));
            break;
        case 3:
            msg = MessageFormat.format(_rscMgr.getString("WIZARD_FILESELECTION_ERROR_STEP_SPEICAL_ENABLER_THREE"),
                    fleetEnablersList.get(0), fleetEnablersList.get(1), fleetEnablersList.get(2));
            break;
        }
        return msg;
    }

}
