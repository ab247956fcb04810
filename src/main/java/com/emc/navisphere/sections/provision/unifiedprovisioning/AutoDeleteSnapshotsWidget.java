package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.common.commonwidgets.CommonWidget;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceAuto;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;

/**
 * This class implements the UI to display the option for the auto delete of snapshots when there
 * is no space in the storage pool
 */
public class AutoDeleteSnapshotsWidget extends CommonWidget {
    // The auto delete option check box
    private FxCheckBox _autoDeleteCheckBox = null;

    // Block Subsystem reference
    private JEV_SPSubsystem _blockSubsystem = null;

    // Resource bundle
    private FxResourceBundle _bundle = null;

    // Resouce bundle for this class
    private static String widgetsBundle = "com.emc.navisphere.sections.provision.resources.AutoDeleteSnapshotsWidget";

    // Logger
    private IFxCoreLogger _logger;

    // Advanced Snaps blocklet
    JEMC_UEM_AdvancedSnapsBLServiceAuto _advancedSnapsFeature = null;

    // Whether Advanced Snaps is enabled on the subsystem
    private boolean _isAdvancedSnapsEnabled = false;

    /**
     * Constructor
     */
    public AutoDeleteSnapshotsWidget(JEV_SPSubsystem wProvisionedSubsystem) {
        // A null subsystem is accepted. It leaves Advanced Snaps disabled and the checkbox hidden.
        _blockSubsystem = wProvisionedSubsystem;
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _bundle = FxResourceBundle.getBundle(widgetsBundle);

        // Get the necessary blocklet feature
        _getAdvancedSnapsFeature();

        // _getAdvancedSnapsFeature has to run before layout, because layout calls
        // _setCheckBoxVisibility, which reads the flag it sets.
        _createComponents();
        _layoutComponents();
    }

    /**
     * Since the _autoDeleteCheckBox is being initialized here it does not
     * need to be checked against null in the getAutoDeleteSnapshotsSelection()
     * method
     */
    private void _createComponents() {
        _autoDeleteCheckBox = new FxCheckBox(_bundle.getString("AUTO_DELETE_OLD_SNAPSHOTS_LABEL"));
    }

    private void _layoutComponents() {
        setLayout(new BorderLayout());

        add(_autoDeleteCheckBox, BorderLayout.WEST);
        // The checkbox is set selected by default
        _autoDeleteCheckBox.setSelected(true);
        // Visibility follows the feature flag. A hidden checkbox keeps its default selection, but
        // getAutoDeleteSnapshotsSelection reports false for it.
        _setCheckBoxVisibility();
    }

    /**
     * Retrieve the Avanced Snaps blocklet required for the subsystem
     */
    private void _getAdvancedSnapsFeature() {
        // Reset first so that a null subsystem, a missing feature or any lookup exception leaves
        // the flag false, also after a subsystem switch.
        _isAdvancedSnapsEnabled = false;
        if (_blockSubsystem != null) {
            try {
                INaviObject naviObject =
                        SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_blockSubsystem.getNaviObject(),
                                                                                             "EMC_UEM_AdvancedSnapsBLService");
                if (naviObject != null) {
                    // _advancedSnapsFeature is only replaced when the feature object is found.
                    _advancedSnapsFeature = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(naviObject);

                    if (_advancedSnapsFeature.IsEnabled()) {
                        _isAdvancedSnapsEnabled = true;
                    }
                }
            } catch (Exception e) {
                _logger.exception("AutoDeleteSnapshotsWidget._getAdvancedSnapsFeature()", e);
            }
        } else {
            _logger.error("Invalid subsystem in AutoDeleteSnapshotsWidget._getAdvancedSnapsFeature()");
        }
    }

    /**
     * This function returns the selection
     */
    public boolean getAutoDeleteSnapshotsSelection() {
        // While Advanced Snaps is off, the result is false whatever the checkbox state.
        if (_isAdvancedSnapsEnabled) {
            return _autoDeleteCheckBox.isSelected();
        }
        return false;
    }

    /**
     * Set the system selected by the user
     *
     * @param blockSubsystem the selected block subsystem
     */
    public void setBlockSubsystem(JEV_SPSubsystem blockSubsystem) {
        _blockSubsystem = blockSubsystem;

        // Re-reads the feature for the new subsystem and updates visibility. The user's current
        // selection is kept.
        _getAdvancedSnapsFeature();
        _setCheckBoxVisibility();
    }

    /**
     * Show or hide the checkbox
     */
    private void _setCheckBoxVisibility() {
        _autoDeleteCheckBox.setVisible(_isAdvancedSnapsEnabled);
    }
}
