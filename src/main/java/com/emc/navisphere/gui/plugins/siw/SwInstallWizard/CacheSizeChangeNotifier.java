package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RevisionChecker;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Locale;

/** 
 * @ingroup Software_Package_Install  
 * @class CacheSizeChangeNotifier  
 * @brief Class that provides various cache information and help to 
 *          tell if any cache size including write and SPB read cache 
 *          is changed during rebooting a VNX storage system running MCx.
 */
public class CacheSizeChangeNotifier {
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    // Hardware model are applicable to this special notice where input
    // information are separated by ',' e.g. "VNX5500,VNX5700,VNX7500"
    private static final String APPLICABLE_HW_MODELS = "VNX5500,VNX5700,VNX7500";
    private FxResourceBundle _rscMgr = FxResourceBundle.getBundle("SWInstallationWizard");
    private JEV_Subsystem _subSystem;
    private String _hwModel = "";
    /**
     * Stays null until captureInitialCacheSetting succeeds, and isThereAnyCacheChange returns
     * false while it is null.
     */
    private CacheSetting _originalSetting;

    /**
     * Constructor of CacheSizeChangeNotifier.
     * 
     * @param subsystem The Subsystem of interests.
     */
    public CacheSizeChangeNotifier(INaviObject subsystem) {
        // With no usable subsystem, _subSystem stays null, metWarningConditon always returns
        // false, and a capture records null.
        if (subsystem == null) {
            _logger.error("Empty subSystem is passed into to VNXCacheChangeEvaluator");
        } else {
            _subSystem = JEV_SubsystemFactory.Create(subsystem);
            if (_subSystem == null) {
                _logger.error("Cannot create JEV_Subsystem from INaviObject");
            } else {
                // Upper-cased so it compares with the list above; _getHwModel never returns null,
                // so this cannot throw here.
                _hwModel = _getHwModel().toUpperCase(Locale.getDefault());
                _originalSetting = null;
            }
        }
    }

    /**
     * Checks whether conditions are met that may subject cache 
     * settings change upon rebooting and a special warning message 
     * need to popup to users. The cache settings chagne means some 
     * or all of the SPA, SPB read cache and/or write cache 
     * setting change on rebooting the storage system.
     * 
     * @param installingPkgs the software packages getting installed. 
     * 
     * @return true if the special warning need to be displayed;
     *         false otherwise.
     */
    public boolean metWarningConditon(AbstractList<INaviObject> installingPkgs) {
        if (_subSystem == null || installingPkgs == null || installingPkgs.isEmpty()) {
            _logger.warning("Subsystem object is null, or installingPkgs is null/empty. Ignoring special warning message for VNX cache change");
            return false;
        }

        // check system revision
        String systemRevision = _subSystem.getNaviObject().getCIMOMVersion();
        // Only systems whose CIMOM version matches 7.31.* can see the warning.
        if (!RevisionChecker.isRevSupported(systemRevision, "7.31.*")) {
            return false;
        }

        // check hardware model
        if (!RuleHelper.isHwInList(_hwModel, APPLICABLE_HW_MODELS)) {
            return false;
        }

        // check bundle revision
        AbstractList<JEV_NDUSoftwarePackage> eligiblePkgs = new ArrayList<JEV_NDUSoftwarePackage>();
        // A package that cannot be wrapped is skipped with a warning and does not end the check.
        for (INaviObject pkg : installingPkgs) {
            JEV_NDUSoftwarePackage sw = JEV_NDUSoftwarePackageFactory.Create(pkg);
            if (sw != null) {
                eligiblePkgs.add(sw);
            } else {
                _logger.warning("Failed to create JEV_NDUSoftwarePackage object");
            }
        }
        if (!_isInstallingR32Bundle(eligiblePkgs)) {
            return false;
        }

        return true;
    }

    /**
     * Captures current available cache settings of the storage system. Clients
     * of this utility can later check 
     * {@link #isThereAnyCacheChange(CacheSetting, String[])}
     * to see if any change has been made in cache sizes.
     */
    public void captureInitialCacheSetting() {
        // This records null when the subsystem is missing, is not an SP subsystem, or its cache
        // sizes could not be read.
        _originalSetting = getCacheSettings(_subSystem);
    }

    /**
     * Checks if there is any difference in original cache settings and given
     * setting, and optionally returns a text message describing those
     * differences by reference.
     * 
     * @param latestSetting    The new cache settings that is to be compared against
     *                         to the original cache settings.
     * @param messageRef       The place holder to contain a message about 
     *                         the cache sizes that may change.
     * 
     * @return  true if there is any cache setting change; false otherwise if
     *          the latest setting is the same as original settings, or if 
     *          the latestSetting is null or original settings is not 
     *          recorded earlier. 
     *          If there is a change, the reference messageRef parameter 
     *          will be populated with a message that contains detail 
     *          of differences. 
     * 
     * @see #captureInitialCacheSetting()
     */
    public boolean isThereAnyCacheChange(CacheSetting latestSetting, String[] messageRef) {
        // Not possible to tell whether there was a change from original
        // settings
        if (latestSetting == null || _originalSetting == null) {
            return false;
        }

        // No change from the original settings
        if (_originalSetting.equals(latestSetting)){
            String temp[] = {};
            return false;
        }
        
        // make sure we have a place to hold the message we are about to 
        // create if nothing else if passed in
        if (messageRef == null) {
            messageRef = new String[1];
        }

        // populate the message
        StringBuilder message = new StringBuilder();
        // Each size that differs adds one formatted piece with the old value first and the new one
        // second. For example, SPA read going from 1024 to 2048 gives arguments 1024 and 2048, and
        // MessageFormat prints them with the locale's grouping, such as "1,024".
        if (latestSetting.getSPAReadCacheSize() != _originalSetting.getSPAReadCacheSize()) {
            message.append(MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_CACHE_CHANGE_WARNING_SPA_READ"),
                    _originalSetting.getSPAReadCacheSize(), latestSetting.getSPAReadCacheSize()));
        }

        if (latestSetting.getSPBReadCacheSize() != _originalSetting.getSPBReadCacheSize()) {
            message.append(MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_CACHE_CHANGE_WARNING_SPB_READ"),
                    _originalSetting.getSPBReadCacheSize(), latestSetting.getSPBReadCacheSize()));
        }

        if (latestSetting.geWriteCacheSize() != _originalSetting.geWriteCacheSize()) {
            message.append(MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_CACHE_CHANGE_WARNING_WRITE"),
                    _originalSetting.geWriteCacheSize(), latestSetting.geWriteCacheSize()));
        }
        // If only the validity flag differs, no piece is added, so the message is empty but true
        // is still returned.
        messageRef[0] = message.toString();

        return true;
    }

    private String _getHwModel() {
        // A non-empty model is kept after the first read; an empty or null result, or an
        // exception, leaves "" and is read again next call.
        if (_hwModel == null || _hwModel.isEmpty()) {
            try {
                _hwModel = _subSystem.ModelNumberString();
            } catch (Exception e) {
                _hwModel = "";
                _logger.error("Cannot get storage system hardware model:" + e.getMessage());
            }
            if (_hwModel == null) {
                _hwModel = "";
            }
        }
        return _hwModel;
    }

    /**
     * Determine wheater the list of software packages to be downloaded 
     * includes or will install the R32 bundle.
     * @param softwareToInstall the software packages to be installed
     * @return true if the first valid operating environment package has
     *         an R32 revision; false otherwise
     */
    private boolean _isInstallingR32Bundle(AbstractList<JEV_NDUSoftwarePackage> softwareToInstall) {
        if (softwareToInstall == null || softwareToInstall.isEmpty()) {
            return false;
        }

        // Only the first package with a valid OE name decides the result, and later packages are
        // never looked at. A package whose name or revision throws is skipped and the next one is
        // tried.
        boolean hasR32 = false;
        // check if software being downloaded has R32 bundle
        for (JEV_NDUSoftwarePackage pkg : softwareToInstall) {
            if (pkg == null) {
                continue;
            }
            try {
                if (OperatingEnvUtility.isValidOeName(pkg.Name())) {
                    // True only when compareRevisions returns exactly 1 for this package's
                    // revision against "5.32.*.*.*".
                    hasR32 = RuleUtilities.compareRevisions(pkg.Revision(), "5.32.*.*.*", true, true) == 1;
                    break;
                }
            } catch (Exception e) {
                _logger.error("Cannot get NDU software package name/revision" + e.getMessage());
            }
        }

        return hasR32;
    }

    /**
     * Returns the cache settings, i.e. SPA, SPB read cache and write cache
     * as reported by SP of the given subsystem.
     * @param subSystem The Subsystem for which the cache vector is needed.
     *          The object must be an Instance of JEV_SPSubsystem.
     * @return  The CacheSetting details of SPA Read, SPB Read and write cache.
     *          Null in case the subSystem is invalid object.
     * @see     com.emc.navisphere.gui.wrappers.JEV_SPDevice#DeviceSuffix()
     * @see     com.emc.navisphere.gui.wrappers.JEV_SPDevice#ReadCacheSize()
     * @see     com.emc.navisphere.gui.wrappers.JEV_SPDevice#WriteCacheSize()
     */
    public static CacheSetting getCacheSettings(JEV_Subsystem subSystem) {
        if (subSystem == null) {
            FxCoreLogManager.getCoreLogger(CacheSizeChangeNotifier.class).error("Null subSystem is passed in");
            return null;
        }
        CacheSetting initialSetting = new CacheSetting(subSystem);
        // A partly read setting is never returned; callers get null instead.
        if (!initialSetting.isFullInitialized()) {
            initialSetting = null;
        }
        return initialSetting;
    }

    /**
     * Class to hold various cache settings for a given system.
     * @see _populateCacheSettings(JEV_SPSubsystem subSystem)
     */
    public static class CacheSetting {
        /**
         * All sizes default to 0 and keep that value for any SP that is not read.
         */
        private long _spaReadCacheSize;

        private long _spbReadCacheSize;

        private long _writeCacheSize;

        /**
         * The numeric constructor never clears this, so a setting built from sizes is always
         * valid.
         */
        private boolean _valid = true;

        public CacheSetting(long SPAReadCacheSize, long SPBReadCacheSize, long writeCacheSize) {
            this._spaReadCacheSize = SPAReadCacheSize;
            this._spbReadCacheSize = SPBReadCacheSize;
            this._writeCacheSize = writeCacheSize;
        }

        public CacheSetting(JEV_Subsystem sp) {
            if (sp instanceof JEV_SPSubsystem) {
                _populateCacheSettings((JEV_SPSubsystem) sp);
            } else {
                FxCoreLogManager.getCoreLogger(CacheSetting.class).error("Cannot initalized non-JEV_SPSubsystem");
                _valid = false;
            }
        }

        public long getSPAReadCacheSize() {
            return _spaReadCacheSize;
        }

        public long getSPBReadCacheSize() {
            return _spbReadCacheSize;
        }

        public long geWriteCacheSize() {
            return _writeCacheSize;
        }

        public boolean isFullInitialized() {
            return _valid;
        }

        private void _populateCacheSettings(JEV_SPSubsystem subSystem) {
            JEV_SPDevice[] spDevices = RuleHelper.getSPs(subSystem);
            // With no SPs the sizes stay 0 and the setting stays valid, so it looks like a system
            // with no cache.
            if (spDevices == null || spDevices.length == 0) {
                return;
            }

            try {
                for (JEV_SPDevice sp : spDevices) {
                    // Suffix 1 fills the SPA read size and suffix 2 fills SPB; any other suffix
                    // only changes the write cache size.
                    int devSuffix = (int) sp.DeviceSuffix();
                    if (sp.IsEmpty()) {
                        // No cache allocation in case of empty SP.
                        if (1 == devSuffix) {
                            this._spaReadCacheSize = 0;
                        } else if (2 == devSuffix) {
                            this._spbReadCacheSize = 0;
                        }
                    } else {
                        // Cases of internal and external SP devices will be 
                        // present at this time. Else case would include
                        // external SP that has suffix other than 1 or 2.
                        long readCacheSize = sp.ReadCacheSize();
                        if (1 == devSuffix) {
                            this._spaReadCacheSize = readCacheSize;
                        } else if (2 == devSuffix) {
                            this._spbReadCacheSize = readCacheSize;
                        }
                        // Each non-empty SP overwrites the write size, so the last SP in the array
                        // wins.
                        this._writeCacheSize = sp.WriteCacheSize();
                    }
                }
            } catch (Exception e) {
                this._valid = false;
                FxCoreLogManager.getCoreLogger(this).exception("Cannot obtain read/write cache size", e );
            }
        }

        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Uses the same fields as equals, so equal settings hash alike; each long is folded to
            // an int by XOR of its high and low halves.
            result = prime * result + (int) (_spaReadCacheSize ^ (_spaReadCacheSize >>> 32));
            result = prime * result + (int) (_spbReadCacheSize ^ (_spbReadCacheSize >>> 32));
            result = prime * result + (_valid ? 1231 : 1237);
            result = prime * result + (int) (_writeCacheSize ^ (_writeCacheSize >>> 32));
            return result;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof CacheSetting)) {
                return false;
            }

            CacheSetting rightObj = (CacheSetting) obj;
            if (this._spaReadCacheSize != rightObj._spaReadCacheSize) {
                return false;
            }
            if (this._spbReadCacheSize != rightObj._spbReadCacheSize) {
                return false;
            }
            if (this._valid != rightObj._valid) {
                return false;
            }
            if (this._writeCacheSize != rightObj._writeCacheSize) {
                return false;
            }
            return true;
        }
    }
}
