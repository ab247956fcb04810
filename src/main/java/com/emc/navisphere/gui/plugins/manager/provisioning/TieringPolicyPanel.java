/*
 * Shows one of two views of a tiering choice in a card layout: an auto-tiering options panel, or a
 * group of three data-placement radio buttons. The auto-tiering flag picks the visible card at
 * construction, and setAutoTieringSupport switches cards later. getTierPreference and
 * getFASTPolicy read whichever view that flag selects. They either delegate to the options panel
 * or map the selected radio button to a numeric code. The read-only flag disables the three
 * buttons once, while they are being built.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.plugins.manager.lun.LunFASTAutoTierOptionsPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.CardLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class TieringPolicyPanel extends FxPanel {

	/**
	 * Card key; add and show must use the same string, or show silently displays nothing new.
	 */
	private static final String DATA_PREFERENCE_PANEL_ID = "dataPreferencePanel";

	private static final String AUTO_TIERING_PANEL_ID = "autoTieringPanel";
	
	/**
	 * Built in init with a first constructor argument of 5 or 4, chosen by the THI-capable flag;
	 * the other arguments are the same in both cases.
	 */
	private LunFASTAutoTierOptionsPanel _fastOptionPanel;

	/**
	 * Lets at most one of the three buttons be selected; none is selected at first, so the getters
	 * below fall through to their default branches.
	 */
	private ButtonGroup _dataPlacementGroup;
	
	private JRadioButton _optimizeRadioButton;
	
	private JRadioButton _highestRadioButton;

	private JRadioButton _lowestRadioButton;

	private IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger(getClass().getName());

	private FxResourceBundle _rscLunMgr = FxResourceBundle
			.getBundle("LunProperties");
	
	private boolean _isAutoTieringSupported = false;
	
	/**
	 * Set only by the constructor and read only in init, so each button keeps the enabled state it
	 * was built with.
	 */
	private boolean _isDataPreferenceReadOnly = true;

	public TieringPolicyPanel(boolean isAutoTiering, boolean isReadOnly,
			boolean isTHICapable) {
		// Both flags must be stored before init runs, because init reads them to disable buttons
		// and choose the first card.
		_isAutoTieringSupported = isAutoTiering;

		_isDataPreferenceReadOnly = isReadOnly;

		init(isTHICapable);
	}

	private void init(boolean isTHICapable) {
		// The card layout shows one child at a time; both cards are added below, and the show call
		// at the end picks the visible one.
		setLayout(new CardLayout());

		// layout 5 when THI capable, otherwise layout 4
		if (isTHICapable) {
			_fastOptionPanel = new LunFASTAutoTierOptionsPanel(_logger,
					5, 0, 0, 1);
		} else {
			_fastOptionPanel = new LunFASTAutoTierOptionsPanel(_logger,
					4, 0, 0, 1);
		}
		
		add(AUTO_TIERING_PANEL_ID, _fastOptionPanel);

		FxPanel dataPreferencePanel = new FxPanel();

		dataPreferencePanel.setLayout(new GridLayout(3, 1));

		_dataPlacementGroup = new ButtonGroup();

		_optimizeRadioButton = new JRadioButton(
				_rscLunMgr	.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_OPTIMIZE"));
		if (_isDataPreferenceReadOnly) {
			_optimizeRadioButton.setEnabled(false);
		}
		_dataPlacementGroup.add(_optimizeRadioButton);
		dataPreferencePanel.add(_optimizeRadioButton);
		
		_highestRadioButton = new JRadioButton(
				_rscLunMgr	.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_HIGHEST"));
		if (_isDataPreferenceReadOnly) {
			_highestRadioButton.setEnabled(false);
		}
		_dataPlacementGroup.add(_highestRadioButton);
		dataPreferencePanel.add(_highestRadioButton);

		_lowestRadioButton = new JRadioButton(
				_rscLunMgr.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_LOWEST"));
		if (_isDataPreferenceReadOnly) {
			_lowestRadioButton.setEnabled(false);
		}
		_dataPlacementGroup.add(_lowestRadioButton);
		dataPreferencePanel.add(_lowestRadioButton);

		add(DATA_PREFERENCE_PANEL_ID, dataPreferencePanel);

		// Without this call the card layout would keep showing the first card added, the
		// auto-tiering panel, even when auto-tiering is off.
		if (_isAutoTieringSupported) {
			// set the default panel to show
			((CardLayout) getLayout()).show(this, AUTO_TIERING_PANEL_ID);
		} else {
			((CardLayout) getLayout()).show(this, DATA_PREFERENCE_PANEL_ID);
		}

	}

	public LunFASTAutoTierOptionsPanel getFastAutoTierOptionsPanel() {
		return _fastOptionPanel;
	}

	public boolean isAutoTieringSupport() {
		return _isAutoTieringSupported;
	}

	public void setAutoTieringSupport(boolean isAutoTiering) {

		// The old value is compared before it is overwritten, so the layout is only asked to
		// switch when the flag actually changes.
		boolean stateChanged = _isAutoTieringSupported != isAutoTiering;

		_isAutoTieringSupported = isAutoTiering;

		if (stateChanged) {
			if (isAutoTiering) {
				((CardLayout) getLayout()).show(this, AUTO_TIERING_PANEL_ID);
			} else {
				((CardLayout) getLayout()).show(this, DATA_PREFERENCE_PANEL_ID);
			}
		}

	}

	public JRadioButton getOptimizedButton() {
		return _optimizeRadioButton;
	}

	public JRadioButton getHighestRadioButton() {
		return _highestRadioButton;
	}
	
	public JRadioButton getLowestRadioButton() {
		return _lowestRadioButton;
	}

	public long getTierPreference() {
		// The -1 is always replaced, since both branches assign a value.
		long tierPreference = -1;

		if (_isAutoTieringSupported) {
			tierPreference = _fastOptionPanel.getSelectedDataPlacement();
		} else {
			// Radio mapping: highest gives 3, lowest gives 2, and optimize or no selection gives
			// 1.
			if (_highestRadioButton.isSelected()) {
				tierPreference = 3;
			} else if (_lowestRadioButton.isSelected()) {
				tierPreference = 2;
			} else {
				tierPreference = 1;
			}
		}

		return tierPreference;
	}
	
	public long getFASTPolicy() {
		// The 1 is always replaced by one of the branches.
		long fastPolicy = 1;
		
		if (_isAutoTieringSupported) {
			fastPolicy = _fastOptionPanel.getSelectedAutoTieringPolicy();
		} else {
			// Highest or lowest gives 2, and optimize or no selection gives 3; for example,
			// optimize yields tier preference 1 together with policy 3.
			if (_highestRadioButton.isSelected()
					|| _lowestRadioButton.isSelected()) {
				fastPolicy = 2;
			} else {
				fastPolicy = 3;
			}
		}
		
		return fastPolicy;
	}

}
