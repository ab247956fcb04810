/*
 * Shows a combo box of FAST tiering options and two labels that describe the selected option's
 * initial data placement and data movement. initArraysAndModel builds five parallel arrays of
 * localized strings and int values, then wraps the first _numSelections entries in AutoTierOption
 * objects inside a combo model. createFASTTieringPolicyPanel lays out the controls and selects the
 * entry that matches the stored autotiering policy and data placement preference. Each selection
 * runs an inner listener that rewrites both labels; for a policy-1 entry it first copies the
 * panel's stored placement preference into that option. Callers read the chosen option's text and
 * int values through the getSelected methods.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** 
 * Panel with a combo box for choosing the FAST tiering policy of a LUN,
 * showing the initial data placement and data movement of the selected option.
 */
public class LunFASTAutoTierOptionsPanel extends JPanel
{

	/**
	 * Bit flag for the style argument. When set, the panel leaves out the caption label, so the
	 * combo box starts in grid column 0.
	 */
	public static final int NO_LEFT_LABEL = 1;
	private int _style = 0;
	private JNfxResourceManager _rscMgrLP;
	private IFxCoreLogger _logger;
	/**
	 * Number of the five option entries loaded into the combo model, counted from the first. It
	 * must be between 0 and 5, the length of the arrays it indexes.
	 */
	private int _numSelections;

	private JLabel _initialDataPlacementLabel = new JLabel();
	private JLabel _dataMovementLabel = new JLabel();
	private JComboBox _autoTierComboBox = null;
	private String[] _autoTierComboStrings;
	private String[] _autoTierIDPStrings;
	private String[] _autoTierDMStrings;
	private int[] _dataPlacementSettings;
	private int[] _autoPolicySettings;
	private DefaultComboBoxModel _model;
	/**
	 * Holds the last policy and placement passed to a constructor or to
	 * setOptionIndexByAutoTieringAndDataPlacement. The combo listener reads
	 * _dataPlacementPreference when a policy-1 option is selected.
	 */
	private int _autotieringPolicy;
	private int _dataPlacementPreference;
	private AutoTieringHelper autoTieringHelper = new AutoTieringHelper();
	public static int FASTTIER_COMBO_DISPLAY_SIZE = 5;
	/**
	 * Option count used by the two shorter constructors, which leave out the fifth entry.
	 */
	public static int FASTTIER_COMBO_CREATE_SIZE = 4;

	/**
	 * Starts with four options, policy 0 and placement 0, which resolve to index 0, and style 0,
	 * which keeps the caption label.
	 */
	public LunFASTAutoTierOptionsPanel(IFxCoreLogger logger)
	{
		this(logger, FASTTIER_COMBO_CREATE_SIZE, 0, 0);
	}

	public LunFASTAutoTierOptionsPanel(IFxCoreLogger logger, int style)
	{
		this(logger, FASTTIER_COMBO_CREATE_SIZE, 0, 0, style);
	}

	/**
	 * The fields are stored before initArraysAndModel and createFASTTieringPolicyPanel run,
	 * because the panel build reads the option count, policy and placement to pick the initial
	 * selection.
	 */
	public LunFASTAutoTierOptionsPanel(IFxCoreLogger logger, int numSelections, int autotieringPolicy, int dataPlacementPreference)
	{
		super();
		_rscMgrLP = new JNfxResourceManager("LunProperties");
		_logger = logger;
		_numSelections = numSelections;
		_autotieringPolicy = autotieringPolicy;
		_dataPlacementPreference = dataPlacementPreference;
		initArraysAndModel();
		createFASTTieringPolicyPanel();
	}
	
	/**
	 * Also stores the style flags before the layout reads them.
	 */
	public LunFASTAutoTierOptionsPanel(IFxCoreLogger logger, 
									   int numSelections, 
									   int autotieringPolicy, 
									   int dataPlacementPreference,
									   int style)
	{
		super();
		_rscMgrLP = new JNfxResourceManager("LunProperties");
		_logger = logger;
		_numSelections = numSelections;
		_autotieringPolicy = autotieringPolicy;
		_dataPlacementPreference = dataPlacementPreference;
		_style = style;
		initArraysAndModel();
		createFASTTieringPolicyPanel();
	}	
	
	/**
	 * Builds five arrays indexed by option position: combo text, placement text, movement text,
	 * placement value and policy value. For example, index 1 pairs the auto-tier strings with
	 * placement 1 and policy 3. If this is called after construction, _model is replaced while the
	 * combo box keeps the model it was built with.
	 */
	public void initArraysAndModel()
	{
		_autoTierComboStrings = new String[] { _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_START_HIGH_COMBO"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_AUTO_TIER_COMBO"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_HIGHEST_COMBO"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LOWEST_COMBO"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_NODATAMOVEMENT_COMBO") };
		_autoTierIDPStrings = new String[] { _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_START_HIGH_IDP_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_AUTO_TIER_IDP_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_HIGHEST_IDP_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LOWEST_IDP_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_NODATAMOVEMENT_IDP_LABEL") };
		_autoTierDMStrings = new String[] { _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_START_HIGH_AT_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_AUTO_TIER_AT_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_HIGHEST_AT_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LOWEST_AT_LABEL"),
				_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_NODATAMOVEMENT_AT_LABEL") };
		// Positions 0 and 2 share placement 3, and positions 2 and 3 share policy 2, so lookups
		// must match both values.
		_dataPlacementSettings = new int[] { 3, 1, 3, 2, 1 };
		_autoPolicySettings = new int[] { 3, 3, 2, 2, 1 };
		initializeModel();
	}

	/**
	 * Lays out a three-row grid in one column: the combo box in row 0, the initial-placement label
	 * in row 1 and the data-movement label in row 2. An optional caption label sits to the left of
	 * the combo box.
	 */
	private void createFASTTieringPolicyPanel()
	{
		this.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.insets = new Insets(3, 5, 2, 5);
		c.gridx = 0;
		c.gridy = 0;
				
		if ((_style & NO_LEFT_LABEL) != NO_LEFT_LABEL)
		{
			this.add(new JLabel(_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_COMBO_LABEL")), c);
			// Because gridx is not reset for the later rows, this shift also moves both
			// description labels to column 1.
			c.gridx++;
		}
		c.fill = GridBagConstraints.HORIZONTAL;
		_autoTierComboBox = new JComboBox(_model);
		_autoTierComboBox.addActionListener(new autoTierComboBoxListener());
		_autoTierComboBox.setToolTipText(_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_COMBO_TOOLTIP"));
		this.add(_autoTierComboBox, c);
		c.gridy = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		_initialDataPlacementLabel.setText(_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_INITIAL_DATA_PLACEMENT_LABEL"));
		this.add(_initialDataPlacementLabel, c);
		c.gridy = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		_dataMovementLabel.setText(_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_DATA_MOVEMENT_LABEL"));
		this.add(_dataMovementLabel, c);
		// JComboBox.setSelectedIndex fires an action event even when the index is already
		// selected. The listener registered above then replaces the bare captions with caption
		// plus option text, so it must be added before this call.
		int index = getOptionIndexByAutoTieringAndDataPlacement(_autotieringPolicy, _dataPlacementPreference);
		_autoTierComboBox.setSelectedIndex(index);

	}

	/**
	 * Maps a placement value to a localized string: 3 gives the HIGHEST_IDP_LABEL string, 2 gives
	 * the LOWEST_IDP_LABEL string, and 1 or any other value gives the AUTO_TIER_IDP_LABEL string.
	 */
	private String _convertPlacementPreferenceToString(int placementPreference)
	{
		String retVal;
		if (placementPreference == 3)
		{
			retVal = _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_HIGHEST_IDP_LABEL");

		}
		else if (placementPreference == 2)
		{
			retVal = _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LOWEST_IDP_LABEL");

		}
		else if (placementPreference == 1)

		{
			retVal = _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_AUTO_TIER_IDP_LABEL");

		}
		else
		{
			retVal = _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_AUTO_TIER_IDP_LABEL");
		}
		return retVal;
	}

	/**
	 * The caller's listener receives the same action events as the internal label listener,
	 * including those fired by setOptionIndexByAutoTieringAndDataPlacement.
	 */
	public void addGeneralActionListener(ActionListener anActionListener)
	{
		_autoTierComboBox.addActionListener(anActionListener);
	}

	/**
	 * Unlike setEnabled, this also greys out the two description labels.
	 */
	public void enableControls(boolean newState)
	{
		_initialDataPlacementLabel.setEnabled(newState);
		_dataMovementLabel.setEnabled(newState);
		_autoTierComboBox.setEnabled(newState);
	}

	/**
	 * All three getters cast the selected item, so they need a non-empty model; an empty model
	 * leaves the selection null.
	 */
	public String getSelectedComboOption()
	{
		String retVal = ((AutoTierOption) _autoTierComboBox.getSelectedItem()).getCombo_item();

		_logger.debug("LunFASTAutoTierOptionsPanel: selectedComboItem " + retVal);

		return retVal;
	}
	/**
	 * For a policy-1 option this returns the placement preference that the listener copied in, not
	 * the table value 1.
	 */
	public int getSelectedDataPlacement()
	{
		int dataPlacementSetting = ((AutoTierOption) _autoTierComboBox.getSelectedItem()).getDataPlacement_value();

		_logger.debug("LunFASTAutoTierOptionsPanel: selectedDataPlacement " + dataPlacementSetting);

		return dataPlacementSetting;
	}
	public int getSelectedAutoTieringPolicy()
	{
		int autoTierPolicy = ((AutoTierOption) _autoTierComboBox.getSelectedItem()).getAutoTierPolicy_value();

		_logger.debug("LunFASTAutoTierOptionsPanel: selectedDataMovement " + autoTierPolicy);

		return autoTierPolicy;
	}

	/**
	 * Both fields are stored before selecting, because the action event fired by setSelectedIndex
	 * reads _dataPlacementPreference when the matched entry has policy 1.
	 */
	public void setOptionIndexByAutoTieringAndDataPlacement(int autoTieringPolicy, int dataPlacementPreference)
	{
		_autotieringPolicy = autoTieringPolicy;
		_dataPlacementPreference = dataPlacementPreference;
		int optionIndex = getOptionIndexByAutoTieringAndDataPlacement(autoTieringPolicy,
				dataPlacementPreference);
		_autoTierComboBox.setSelectedIndex(optionIndex);

	}

	/**
	 * Returns 0 for policy 0 with placement 0. Policy 1 gives the last index: 3 with the default
	 * four options, 4 with five. Otherwise it returns the first option that matches both values;
	 * for example, policy 2 with placement 2 gives index 3. A pair with no match falls back to 0.
	 */
	private int getOptionIndexByAutoTieringAndDataPlacement(int autoTieringPolicy,
			int dataPlacementPreference)
	{
		if (autoTieringPolicy == 0 && dataPlacementPreference == 0)
		{
			return 0;
		}
		// Policy 1 maps to the last entry of the combo box.
		if (autoTieringPolicy == 1)
		{
			// Reads the combo box, so this method can run only after createFASTTieringPolicyPanel
			// has created it.
			return (_autoTierComboBox.getItemCount() - 1);
		}
		AutoTierOption autoTierCurrentOption;
		for (int i = 0; i < _model.getSize(); i++)
		{
			autoTierCurrentOption = (AutoTierOption) _model.getElementAt(i);
			if (autoTierCurrentOption.getDataPlacement_value() == dataPlacementPreference
					&& autoTierCurrentOption.getAutoTierPolicy_value() == autoTieringPolicy)
			{
				return i;
			}
		}
		return 0;
	}

	/**
	 * One combo entry. Its placement text and value are mutable because the listener rewrites them
	 * for policy-1 entries.
	 */
	private class AutoTierOption
	{
		private int id;
		private String combo_item;
		private String dataPlacement_item;
		private String autoTierPolicy_item;
		private int dataPlacement_value;
		private int autoTierPolicy_value;

		public AutoTierOption(int anId, String aComboItem, String aDataPlacement_item,
				String aAutoTierPolicy_item, int aDataPlacement_value, int aAutoTierPolicy_value)
		{
			this.id = anId;
			this.combo_item = aComboItem;
			this.dataPlacement_item = aDataPlacement_item;
			this.autoTierPolicy_item = aAutoTierPolicy_item;
			this.dataPlacement_value = aDataPlacement_value;
			this.autoTierPolicy_value = aAutoTierPolicy_value;
		}

		public int getId()
		{
			return this.id;
		}

		public String getCombo_item()
		{
			return this.combo_item;
		}

		public int getDataPlacement_value()
		{
			return this.dataPlacement_value;
		}

		public void setDataPlacement_value(int aDataPlacement_value)
		{
			this.dataPlacement_value = aDataPlacement_value;
		}

		public int getAutoTierPolicy_value()
		{
			return this.autoTierPolicy_value;
		}

		public String getDataPlacement_item()
		{
			return this.dataPlacement_item;
		}

		public void setDataPlacement_item(String aDataPlacement_item)
		{
			this.dataPlacement_item = aDataPlacement_item;
		}

		public String getAutoTierPolicy_item()
		{
			return this.autoTierPolicy_item;
		}
		
		/**
		 * The combo box renders entries through toString, so this supplies the visible text.
		 */
		public String toString()
		{
			return this.combo_item;
		}

	}

	/**
	 * Rebuilds each description label as its caption, a space and the selected option's text.
	 */
	private class autoTierComboBoxListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			JComboBox combo = (JComboBox) e.getSource();
			// The selection is null when the model is empty, for example when the panel is built
			// with zero selections.
			if (combo.getSelectedItem() != null)
			{
				AutoTierOption autoTierOption = (AutoTierOption) combo.getSelectedItem();
				StringBuffer dataMovement = new StringBuffer();
				dataMovement.append(_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_DATA_MOVEMENT_LABEL"));
				dataMovement.append(" ");
				dataMovement.append(autoTierOption.getAutoTierPolicy_item());
				_dataMovementLabel.setText(dataMovement.toString());

				StringBuffer initDataPlacement = new StringBuffer();
				initDataPlacement.append(_rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_INITIAL_DATA_PLACEMENT_LABEL"));
				initDataPlacement.append(" ");		
				// Overwrites the option's stored placement with the panel's preference. For
				// example, preference 2 turns the entry's placement value into 2 and its text into
				// the LOWEST_IDP_LABEL string.
				if (autoTierOption.getAutoTierPolicy_value() == 1)
				{
					autoTierOption.setDataPlacement_value(_dataPlacementPreference);
					String dataPlacementPreferenceString = _convertPlacementPreferenceToString(_dataPlacementPreference);
					autoTierOption.setDataPlacement_item(dataPlacementPreferenceString);
					initDataPlacement.append(dataPlacementPreferenceString);

				}
				else
				{
					initDataPlacement.append(autoTierOption.getDataPlacement_item());
				}
				_initialDataPlacementLabel.setText(initDataPlacement.toString());

			}
		}
	}

	/**
	 * DefaultComboBoxModel selects the first element added, so a non-empty model starts on index
	 * 0.
	 */
	private void initializeModel()
	{
		_model = new DefaultComboBoxModel();
		for (int i = 0; i < _numSelections; i++)
		{
			AutoTierOption autoTierOption = new AutoTierOption(i, _autoTierComboStrings[i],
					_autoTierIDPStrings[i], _autoTierDMStrings[i], _dataPlacementSettings[i],
					_autoPolicySettings[i]);
			_model.addElement(autoTierOption);
		}
	}
	/**
	 * Leaves the description labels as they are; enableControls covers those too.
	 */
	public void setEnabled(boolean isEnabled)
	{
		super.setEnabled(isEnabled);
		_autoTierComboBox.setEnabled(isEnabled);
	}

}
