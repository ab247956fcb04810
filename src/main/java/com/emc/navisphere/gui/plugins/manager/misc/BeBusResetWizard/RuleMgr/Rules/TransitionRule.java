package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.Rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.text.MessageFormat;

/**
 * The purpose of this rule is to detect if an array is transitioning, and if it is, to not allow the operation
 * to take place.
 */
public class TransitionRule extends Rule {
    /**
     * Fetched in the constructor so the catch blocks can use it directly.
     */
    private IFxCoreLogger _logger = null;

// =========================================================================================================== //

    /**
     * Default Constructor
     */
    public TransitionRule() {
        super();
        _getLogger();
    }

// =========================================================================================================== //

    /**
     * This method is responsible for verifying if any LUNs are migrating or RAID Groups are transitioning.
     *
     * @param subsystemUnderTest JEV_SPSubsystem to verify for transitions.
     * @return 2 - if no transitions were detected.
     *         3 - all tests should be stopped, a transition has been detected.
     */
    @Override
    public int runRule(JEV_SPSubsystem subsystemUnderTest) {

        if (subsystemUnderTest != null) {
            _setSubsystem(subsystemUnderTest);
            // 1 = check in progress
            _setState(1);

            // RAID groups are checked first. Because of ||, the LUN check and its messages are
            // skipped when any RAID group is transitioning.
            if (_isRaidGroupTransitioning() || _isLunMigrating()) {
                // 3 = check failed
                _setState(3);
            } else {
                // 2 = check passed
                _setState(2);
            }
        }
        return getState();
    }

// =========================================================================================================== //

    /**
     * This method is responsible for verifying if any LUNs are being migrateed.
     * @return  true if:
     *              * any of the LUNs on the array are being migrated.
     *          false if no LUNs are being migrated.
     */
    private boolean _isLunMigrating() {
        boolean         bIsAnyLUNTransitioning   = false;
        JEV_LU[]        luns                = null;
        MessageFormat   mFormat             = null;

        // Only IsMigrating and Name are requested, the two properties read below. Null entries in
        // the result are skipped.
        luns = getSubsystem().EV_HasLU(new String[]{"IsMigrating", "Name"});
        if (luns != null) {
            for (int i = 0; i < luns.length; i++) {
                JEV_LU lun = luns[i];
                if (lun != null) {
                    // An unreadable LUN counts as migrating, and the remaining LUNs are still
                    // checked.
                    try {
                        if (lun.IsMigrating()) {
                            mFormat = new MessageFormat(getResourceManager().getString("LUN_MIGRATING"));
                            _addMessage(mFormat.format(new Object[]{lun.Name()}));
                            bIsAnyLUNTransitioning = true;
                        }
                    } catch (Exception ex) {
                        _logger.error(ex.toString(), "TransitionRule", "_isLunMigrating()");
                        bIsAnyLUNTransitioning = true;
                        _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                    }
                }
            }
        }

        return (bIsAnyLUNTransitioning);
    }

// =========================================================================================================== //

    /**
     * This method is responsible for verifying if any RAID Groups are transitioning.
     *
     * @return  true if:
     *              * any of the RAID Groups on the array are transitioning.
     *          false if no RAID Groups on the system are transitioning.
     */
    private boolean _isRaidGroupTransitioning() {
        boolean                 bIsAnyRaidGroupTransitioning = false;
        INaviObject             nolFeature          = null;
        JEV_RAIDGroupFeature    rgFeature           = null;
        JEV_RAIDGroup[]         raidGroups          = null;
        MessageFormat           mFormat             = null;

        // If the subsystem has no RAID group feature, this reports no transition.
        nolFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(getSubsystem().getNaviObject(),
                                                                                           "EV_RAIDGroupFeature");
        if (nolFeature != null) {
            rgFeature = JEV_RAIDGroupFeatureFactory.Create(nolFeature);
            if (rgFeature != null) {
                // One exception ends the scan of the remaining RAID groups and counts as a
                // transition.
                try {
                    raidGroups = rgFeature.EV_HasRAIDGroup(new String[]{"IsTransitioning", "RAIDGroupID"});
                    if (raidGroups != null) {
                        for (int i = 0; i < raidGroups.length; i++) {
                            JEV_RAIDGroup raidGroup = raidGroups[i];
                            if (raidGroup.IsTransitioning()) {
                                mFormat = new MessageFormat(getResourceManager().getString("RAID_GROUP"));
                                // Passed as a Long, so MessageFormat applies locale number
                                // formatting. For example, ID 1234 shows as "1,234" in an English
                                // locale.
                                _addMessage(mFormat.format(new Object[] { new Long(raidGroup.RAIDGroupID()) } ));
                                bIsAnyRaidGroupTransitioning = true;
                            }
                        }
                    }
                } catch (Exception ex) {
                    _logger.error(ex.toString(), "TransitionRule", "isRaidGroupTransitioning()");
                    bIsAnyRaidGroupTransitioning = true;
                    _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                }
            }
        }

        return (bIsAnyRaidGroupTransitioning);
    }

// =========================================================================================================== //

    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }

        return _logger;
    }

// =========================================================================================================== //

}
