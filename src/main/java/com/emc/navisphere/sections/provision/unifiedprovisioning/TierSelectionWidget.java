package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.common.commonwidgets.CommonWidget;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;

/**
 * Offers either tiering policies or initial tier placements, depending on whether the subsystem
 * reports auto-tiering support. The two getters turn the selected index into request codes.
 */
public class TierSelectionWidget extends CommonWidget {

    /**
     * These indexes must follow the order in which _setComboBoxOptions adds items; reordering the
     * items changes the codes the getters return.
     */
    private final int TP_AUTO_TIER_POLICY = 0;
    private final int TP_HIGHEST_AVAILABLE_TIER = 1;
    private final int TP_LOWEST_AVAILABLE_TIER = 2;
    private final int ITP_INITIAL_TIER_PLACEMENT_OPTIMIZE = 0;
    private final int ITP_HIGHEST_AVAILABLE_TIER = 1;
    private final int ITP_LOWEST_AVAILABLE_TIER = 2;

    // GUI controls
    private FxLabel _tieringLabel = null;
    private FxComboBox _tieringComboBox = null;

    // data members
    private JEV_SPSubsystem _blockSubsystem = null;
    JNaviProvision_ThinPool _thinPool = null;
    private FxResourceBundle _bundle = null;

    private static String widgetsBundle = "com.emc.navisphere.sections.provision.resources.TierSelectionWidget";

    private IFxCoreLogger _logger;

    JNaviAutoTiering_Feature _ATFeature = null;

    boolean _isAutoTieringSupported = false;

    /**
     * _createComponents must run first because the later steps use the label and the combo box.
     * _getATFeature must run before _layoutComponents, since _setComboBoxOptions picks its items
     * from _isAutoTieringSupported.
     */
    TierSelectionWidget(JEV_SPSubsystem blocksys, JNaviProvision_ThinPool naviPool) {
	_blockSubsystem = blocksys;
	_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	_bundle = FxResourceBundle.getBundle(widgetsBundle);
	_createComponents();
	_getATFeature();
	_layoutComponents();
	setStoragePool(naviPool);
    }

    private void _createComponents() {
	_tieringComboBox = new FxComboBox();
	_tieringLabel = new FxLabel(_bundle.getString("LOADING_TIERING_LABEL"));
    }

    // get the Tiering feature for this widget.
    // it gives the information regarding the auto tier.
    private void _getATFeature() {
	// With no subsystem, no feature found, or an exception, _isAutoTieringSupported is false.
	_isAutoTieringSupported = false;
	if (_blockSubsystem != null) {
	    try {
		INaviObject atFeatureNaviObject = SubsystemFeatureCacheManager.getInstance()
			.getSubsystemFeatureByName(_blockSubsystem.getNaviObject(),
				"NaviAutoTiering_Feature");
		if (atFeatureNaviObject != null) {
		    _ATFeature = JNaviAutoTiering_FeatureFactory.Create(atFeatureNaviObject);
		    _isAutoTieringSupported = _ATFeature.isAutoTieringSupported();
		}
	    } catch (Exception e) {
		_logger.exception("TierSelectionWidget._getATFeature()", e);
	    }
	} else {
	    _logger.error("Invalid subsystem in TierSelectionWidget.getATFeature()");
	}
    }

    private void _layoutComponents() {
	setLayout(new BorderLayout());

	_setComboBoxOptions();

	add(_tieringLabel, BorderLayout.WEST);
	FxPanel panel = new FxPanel();
	panel.setLayout(new BorderLayout());

	panel.add(_tieringComboBox, BorderLayout.WEST);
	panel.add(new FxLabel(""), BorderLayout.CENTER); // spacer
	add(panel, BorderLayout.CENTER);
    }

    // changes the label and combobox selections based on the type of subsystem
    // (tiered/non-tiered)
    private void _setComboBoxOptions() {
	String[] items = null;
	// The box is cleared first so that a rebuild from setBlockSubsystem replaces the items instead
	// of appending to them.
	_tieringComboBox.removeAllItems();
	if (_isAutoTieringSupported) {
	    // Auto-tiering enabled
	    _tieringLabel.setText(_bundle.getString("TIERING_POLICY_LABEL"));
	    _tieringComboBox.setToolTipText(_bundle.getString("TIERING_POLICY_TOOLTIP"));

	    // combo box for tierred subsystem
	    items = new String[3];
	    items[0] = _bundle.getString("TIERING_POLICY_AUTO_TIER_RECOMMENDED");
	    items[1] = _bundle.getString("HIGHEST_AVAILABLE_TIER");
	    items[2] = _bundle.getString("LOWEST_AVAILABLE_TIER");
	} else {
	    // auto-tiering disabled
	    _tieringLabel.setText(_bundle.getString("INITIAL_TIER_PLACEMENT_LABEL"));
	    _tieringComboBox.setToolTipText(_bundle.getString("INITIAL_TIER_PLACEMENT_TOOLTIP"));

	    // combo box for non-tiered subsystem
	    items = new String[3];
	    items[0] = _bundle.getString("INITIAL_TIER_PLACEMENT_OPTIMIZE");
	    items[1] = _bundle.getString("HIGHEST_AVAILABLE_TIER");
	    items[2] = _bundle.getString("LOWEST_AVAILABLE_TIER");
	}

	_tieringComboBox.addItems(items);
    }

    // Create LUN dialog will ask for Auto tiering mode
    public int getAutoTieringModeSelection() {
	// Returns 1 when there is no combo box or the index matches nothing, such as -1 with no
	// selection. The first item maps to 3 and the other two both map to 2.
	int ret = 1;

	if (_tieringComboBox == null) {
	    return ret;
	}

	int selIdx = _tieringComboBox.getSelectedIndex();

	if (_isAutoTieringSupported) // tiering supported.
	{
	    if (selIdx == TP_AUTO_TIER_POLICY) // default value is auto
	    {
		ret = 3;
	    } else if (selIdx == TP_HIGHEST_AVAILABLE_TIER) {
		ret = 2;
	    } else if (selIdx == TP_LOWEST_AVAILABLE_TIER) {
		ret = 2;
	    }
	} // end if auto tiering supported
	else // tiering not supported.
	{
	    if (selIdx == ITP_INITIAL_TIER_PLACEMENT_OPTIMIZE) // default value
	    {
		ret = 3;
	    } else if (selIdx == ITP_HIGHEST_AVAILABLE_TIER) {
		ret = 2;
	    } else if (selIdx == ITP_LOWEST_AVAILABLE_TIER) {
		ret = 2;
	    }
	} // end if not auto tiering supported

	return ret;
    }

    public int getTierPreferenceSelection() {
	// Returns -1 when there is no combo box or the index is unmatched. Otherwise the first item
	// gives 1, highest gives 3 and lowest gives 2 in both modes, since the two index sets
	// coincide.
	int ret = -1;
	if (_tieringComboBox == null) {
	    return -1;
	}

	int selIdx = _tieringComboBox.getSelectedIndex();

	if (_isAutoTieringSupported) // tiering supported.
	{
	    if (selIdx == TP_AUTO_TIER_POLICY) // default value is auto
	    {
		ret = 1; // auto tier recommended
	    } else if (selIdx == TP_HIGHEST_AVAILABLE_TIER) {
		ret = 3;
	    } else if (selIdx == TP_LOWEST_AVAILABLE_TIER) {
		ret = 2;
	    }
	} // end if tiering supported.
	else // Tiering not supported.
	{
	    if (selIdx == ITP_INITIAL_TIER_PLACEMENT_OPTIMIZE) // default value
	    {
		ret = 1; // auto tier placement
	    } else if (selIdx == ITP_HIGHEST_AVAILABLE_TIER) {
		ret = 3;
	    } else if (selIdx == ITP_LOWEST_AVAILABLE_TIER) {
		ret = 2;
	    }
	} // end processing in not tiering supported.

	return ret;
    }

    public void setStoragePool(JNaviProvision_ThinPool tp) {
	_thinPool = tp;

	// A null pool is stored and the combo box is left as it was.
	if (_thinPool == null) {
	    return;
	}

	boolean isCompressed = false;

	if (isCompressed == true) // compression is enabled for the selected
				  // pool.
	{
	    // set this to initial tiering
	    _tieringComboBox.setEnabled(false);
	    if (!_isAutoTieringSupported) {
		// initial tier placement
		_tieringComboBox.setSelectedIndex(ITP_INITIAL_TIER_PLACEMENT_OPTIMIZE);
	    } else {
		// tier preference
		_tieringComboBox.setSelectedIndex(TP_AUTO_TIER_POLICY);
	    }
	} // end compression enabled
	else // compression not enabled for the current pool.
	{
	    _tieringComboBox.setEnabled(true);
	}

    }

    /**
     * Re-reads the tiering feature and rebuilds the label and items for the new subsystem.
     */
    public void setBlockSubsystem(JEV_SPSubsystem subsys) {
	_blockSubsystem = subsys;
	_getATFeature();
	_setComboBoxOptions();
    }

}
