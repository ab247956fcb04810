package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

/**
 * ThinPoolSnapshotPanel - Contains the view and functionality allowed in the
 * Snapshots panel of the Thin Pool property dialog.
 * 
 * @see ThinPoolPropertyDialog
 * @see JNaviProvision_ThinPool
 */
public class ThinPoolSnapshotPanel extends FxPanel implements
		java.awt.event.ItemListener, javax.swing.event.ChangeListener,
		java.awt.event.ActionListener {

	protected FxPanel _panelSnapshots = null;

	private GridBagConstraints _gbc = null;
	
	private GridBagConstraints _autoDeleteGbc = null;

	protected FxLabel _jLabelAutoDeleteOldestSnapshot = null;

	protected FxPanel _panelLimits = null;

	protected FxPanel _panelPoolLimit = null;

	protected FxCheckBox _cbTotalPoolSpaceLimits = null;

	protected JSpinner _jSpinPoolSpaceReaches = null;

	protected FxLabel _jLabelPoolMiddleText = null;

	protected JSpinner _jSpinPoolSpaceStop = null;

	protected FxLabel _jLabelPoolPercent = null;

	protected FxPanel _panelSnapshotLimit = null;

	protected FxCheckBox _cbTotalSnapshotSpaceLimits = null;

	protected JSpinner _jSpinSnapshotSpaceReaches = null;

	protected FxLabel _jLabelSnapMiddleText = null;

	protected JSpinner _jSpinSnapshotSpaceStop = null;

	protected FxLabel _jLabelSnapshotPercent = null;
	
	protected FxPanel _panelAutoDeleteState = null;

	private TitledBorder _panelAutoDeleteStateBorder = null;

	protected FxPanel _panelAutoDeleteStateComp = null;

	protected FxLabel _jLabelAutoDeleteStateText = null;

	protected FxLabel _jLabelAutoDeleteState = null;

	protected FxButton _jButtonResume = null;

	/*
	 * Member variables to determine if parameters have been updated
	 */
	private boolean _bPoolSpaceCBStartingValue = false;

	private boolean _bSnapSpaceCBStartingValue = false;

	/**
	 * -1 lies outside every spinner range. Until populate reads a pool, the value checks below
	 * therefore always report a change.
	 */
	private double _dPoolSpaceReachesStartingValue = -1;

	private double _dPoolSpaceStopStartingValue = -1;

	private double _dSnapshotSpaceReachesStartingValue = -1;

	private double _dSnapshotSpaceStopStartingValue = -1;
	
	/*
	 * Number Models (JSpinner) for the spinners
	 */
	private SpinnerNumberModel _poolReachesSpinnerNumberModel = null;

	private SpinnerNumberModel _poolStopSpinnerNumberModel = null;

	private SpinnerNumberModel _snapReachesSpinnerNumberModel = null;

	private SpinnerNumberModel _snapStopSpinnerNumberModel = null;

	private IFxCoreLogger _logger = null;

	private FxResourceBundle _rscMgr = null;

	private String _rscBundlePath = "ThinPoolSnapshot";

	private JNaviProvision_ThinPool _thinPoolObject = null;

	// The dialog that contains this panel
	private ThinPoolPropertyDialog _thinPoolPropertyDialog = null;

	// The thin pool object for this plugin
	private JNaviProvision_ThinPool _wThinPool = null;

	// Constructors
	public ThinPoolSnapshotPanel() {
		// With no dialog there is no auto-delete section and the modified flag is never set.
		this(null);
	}

	/**
	 * This constructor is used when the class is used in the plugin
	 * @param the Thin Pool Property Dialog that contains this panel
	 */
	public ThinPoolSnapshotPanel(ThinPoolPropertyDialog dialog) {
		super();

		// Logger for this class
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

		// Resource Manager for this class
		_rscMgr = FxResourceBundle.getBundle(_rscBundlePath);

		_thinPoolPropertyDialog = dialog;
	}

	/**
	 * Initialize all component inside this panel.
	 */
	public void initialize() {
		// _createLayoutComponents must come first, since it creates _gbc and the panels that
		// everything below is added into.
		_createLayoutComponents();
		_createComponents();

		_gbc.anchor = GridBagConstraints.WEST;
		_gbc.fill = GridBagConstraints.HORIZONTAL;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;
		_gbc.gridx = 0;
		_gbc.gridy = 0;

		_panelSnapshots.add(_jLabelAutoDeleteOldestSnapshot, _gbc);

		_gbc.gridx = 0;
		_gbc.gridy = 1;
		_gbc.gridwidth = GridBagConstraints.RELATIVE;
		// An empty panel fills column 0 of row 1, which sets the limits in column 1 in from the
		// left under the description.
		_panelSnapshots.add(new JPanel(), _gbc);

		_panelPoolLimit.add(_cbTotalPoolSpaceLimits);
		_panelPoolLimit.add(_jSpinPoolSpaceReaches);
		_panelPoolLimit.add(_jLabelPoolMiddleText);
		_panelPoolLimit.add(_jSpinPoolSpaceStop);
		_panelPoolLimit.add(_jLabelPoolPercent);

		_panelLimits.add(_panelPoolLimit);

		_panelSnapshotLimit.add(_cbTotalSnapshotSpaceLimits);
		_panelSnapshotLimit.add(_jSpinSnapshotSpaceReaches);
		_panelSnapshotLimit.add(_jLabelSnapMiddleText);
		_panelSnapshotLimit.add(_jSpinSnapshotSpaceStop);
		_panelSnapshotLimit.add(_jLabelSnapshotPercent);
		_panelLimits.add(_panelSnapshotLimit);

		// The limits go in column 1 of row 1, next to the empty panel, and take the rest of the
		// row.
		_gbc.gridx = 1;
		_gbc.gridy = 1;
		_gbc.anchor = GridBagConstraints.WEST;
		_gbc.gridwidth = GridBagConstraints.RELATIVE;
		_gbc.gridwidth = GridBagConstraints.REMAINDER;

		_panelSnapshots.add(_panelLimits, _gbc);
		
		// This must follow the limits layout, because it reuses _gbc and puts its section in row 2
		// of _panelSnapshots.
		_initializeAutoDeleteStateComponents();

		add(_panelSnapshots);

		// Add listeners
		_cbTotalPoolSpaceLimits.addItemListener(this);
		_cbTotalSnapshotSpaceLimits.addItemListener(this);

		_poolReachesSpinnerNumberModel.addChangeListener(this);

		_poolStopSpinnerNumberModel.addChangeListener(this);

		_snapReachesSpinnerNumberModel.addChangeListener(this);

		_snapStopSpinnerNumberModel.addChangeListener(this);

		_snapStopSpinnerNumberModel.addChangeListener(this);

		// super.initialize() runs last, and enableAllControls does nothing until it has run.
		super.initialize();
	}
	
	/**
	 * This function initializes all of the relevant GUI components for the
	 * Auto Deletion State portion of the Snapshots section.
	 * @param void
	 * @return void
	 */
	private void _initializeAutoDeleteStateComponents() {
		
		// The auto-delete section is built only when a dialog was given. With the no-argument
		// constructor its fields stay null.
		if(_thinPoolPropertyDialog != null) {
			_autoDeleteGbc = new GridBagConstraints();
			_panelAutoDeleteState = new FxPanel(new GridBagLayout());
			
			// Set the title depending on the share resource
			_panelAutoDeleteStateBorder = new TitledBorder(BorderFactory
					.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr
					.getString("AUTO_DELETE_STATE_PANEL_TITLE"));
	
			_panelAutoDeleteState.setBorder(_panelAutoDeleteStateBorder);
			
			_panelAutoDeleteStateComp = new FxPanel(new FlowLayout(FlowLayout.LEADING));
			
			_jLabelAutoDeleteStateText = new FxLabel(_rscMgr.getString("AUTO_DELETE_STATE_LABEL"));
			
			_jLabelAutoDeleteState = new FxLabel();
			
			_jButtonResume = new FxButton(_rscMgr.getString("RESUME_AUTO_DELETE_LABEL"));
			
			// Tooltip string
			_jButtonResume.setToolTipText(_rscMgr.getString("RESUME_AUTO_DELETE_BUTTON_TOOLTIP"));
						
			_panelAutoDeleteStateComp.add(_jLabelAutoDeleteStateText);
			_panelAutoDeleteStateComp.add(_jLabelAutoDeleteState);
			
			// Assemble the Auto Delete State Panel
			_autoDeleteGbc.anchor = GridBagConstraints.WEST;
			// The state text and the button share column 0, in rows 0 and 1, with 5-pixel gaps
			// above and below the button.
			_autoDeleteGbc.gridx = 0;
			_autoDeleteGbc.gridy = 0;
			_autoDeleteGbc.weightx = 0.0;
			_autoDeleteGbc.insets = new Insets(0, 0, 0, 0);
			_panelAutoDeleteState.add(_panelAutoDeleteStateComp, _autoDeleteGbc);
			
			_autoDeleteGbc.anchor = GridBagConstraints.WEST;
			_autoDeleteGbc.gridx = 0;
			_autoDeleteGbc.gridy = 1;
			_autoDeleteGbc.weightx = 0.0;
			_autoDeleteGbc.insets = new Insets(5, 0, 5, 0);
			_panelAutoDeleteState.add(_jButtonResume, _autoDeleteGbc);
			
			// An empty label in column 1 spans both rows and takes all spare width (weightx 1.0).
			// That keeps the state text and the button at the left.
			_autoDeleteGbc.anchor = GridBagConstraints.CENTER;
			_autoDeleteGbc.gridx = 1;
			_autoDeleteGbc.gridy = 0;
			_autoDeleteGbc.gridheight = 2;
			_autoDeleteGbc.fill = GridBagConstraints.HORIZONTAL;
			_autoDeleteGbc.weightx = 1.0;
			_autoDeleteGbc.gridwidth = GridBagConstraints.REMAINDER;
			_autoDeleteGbc.insets = new Insets(0, 0, 0, 0);
			_panelAutoDeleteState.add(new FxLabel(), _autoDeleteGbc);
			
			
			
			// Row 2 puts the auto-delete section under the description in row 0 and the limits in
			// row 1.
			_gbc.gridx = 0;
			_gbc.gridy = 2;
			_gbc.anchor = GridBagConstraints.SOUTHWEST;
			_gbc.fill = GridBagConstraints.HORIZONTAL;
			_gbc.gridwidth = GridBagConstraints.RELATIVE;
			_gbc.gridwidth = GridBagConstraints.REMAINDER;
			
			_panelSnapshots.add(_panelAutoDeleteState, _gbc);
			
			// Initially we take the state as idle, so no controls will be enabled
			_enableAutoDeleteStateFields(false);
						
			_jButtonResume.addActionListener(this);
			
			// Initially disable the resume buttom
			enableResumeButton(false);
		}
	}

	/**
	 * Unitialize all the references in this panel.
	 */
	public void unInitialize() {
		_cbTotalPoolSpaceLimits.removeItemListener(this);
		_cbTotalSnapshotSpaceLimits.removeItemListener(this);

		_logger = null;
		_rscMgr = null;

		// After this, populate, the getters and the listeners cannot be used, since the fields
		// they read are null.
		_thinPoolObject = null;
		_panelSnapshots = null;
		_gbc = null;
		_panelLimits = null;
		_panelPoolLimit = null;
		_jLabelAutoDeleteOldestSnapshot = null;
		_cbTotalPoolSpaceLimits = null;
		_jSpinPoolSpaceReaches = null;
		_jLabelPoolMiddleText = null;
		_jSpinPoolSpaceStop = null;
		_jLabelPoolPercent = null;
		_cbTotalSnapshotSpaceLimits = null;
		_jSpinSnapshotSpaceReaches = null;
		_jLabelSnapMiddleText = null;
		_jSpinSnapshotSpaceStop = null;
		_jLabelSnapshotPercent = null;

		_poolReachesSpinnerNumberModel = null;
		_poolStopSpinnerNumberModel = null;
		_snapReachesSpinnerNumberModel = null;
		_snapStopSpinnerNumberModel = null;

		super.unInitialize();
	}

	/**
	 * This builds the outer titled border and the empty containers. The empty border's top inset
	 * of -5 pulls the contents 5 pixels up toward the title.
	 */
	private void _createLayoutComponents() {
		// Set the title depending on the share resource
		setBorder(BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white,
								new Color(148, 145, 140)), _rscMgr
						.getString("SNAPSHOTS_PANEL_TITLE")),
						BorderFactory.createEmptyBorder(-5, 0, 0, 0)));
		setLayout(new FlowLayout(FlowLayout.LEADING));

		_panelSnapshots = new FxPanel(new GridBagLayout());
		_gbc = new GridBagConstraints();

		// Two rows: pool limits on top and snapshot limits below.
		_panelLimits = new FxPanel(new GridLayout(2, 1, 0, 0));
		_panelPoolLimit = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		_panelSnapshotLimit = new FxPanel(new FlowLayout(FlowLayout.LEADING));
	}

	private void _createComponents() {
		_jLabelAutoDeleteOldestSnapshot = new FxLabel(_rscMgr
				.getString("AUTO_DELETE_SNAP_CHECKBOX_TEXT"));

		// Pool Space limit from the pool
		_cbTotalPoolSpaceLimits = new FxCheckBox(_rscMgr
				.getString("TOTAL_POOL_SPACE_CHECKBOX_TEXT"));

		_jSpinPoolSpaceReaches = new JSpinner();
		_jLabelPoolMiddleText = new FxLabel(_rscMgr
				.getString("POOL_FULL_STOP_LABEL_TEXT"));

		_jSpinPoolSpaceStop = new JSpinner();

		_jLabelPoolPercent = new FxLabel(_rscMgr
				.getString("PERCENT_LABEL"));

		// Snapshot Space limit
		_cbTotalSnapshotSpaceLimits = new FxCheckBox(_rscMgr
				.getString("TOTAL_SNAP_SPACE_CHECKBOX_TEXT"));

		_jSpinSnapshotSpaceReaches = new JSpinner();

		_jLabelSnapMiddleText = new FxLabel(_rscMgr
				.getString("SNAP_FULL_STOP_LABEL_TEXT"));

		_jSpinSnapshotSpaceStop = new JSpinner();

		_jLabelSnapshotPercent = new FxLabel(_rscMgr
				.getString("PERCENT_LABEL"));

		/*
		 * By default, make the text fields in the spinner non-editable in case
		 * user typed something in it.
		 */
		((JSpinner.DefaultEditor) _jSpinPoolSpaceReaches.getEditor())
				.getTextField().setEditable(false);
		((JSpinner.DefaultEditor) _jSpinPoolSpaceStop.getEditor())
				.getTextField().setEditable(false);
		((JSpinner.DefaultEditor) _jSpinSnapshotSpaceReaches.getEditor())
				.getTextField().setEditable(false);
		((JSpinner.DefaultEditor) _jSpinSnapshotSpaceStop.getEditor())
				.getTextField().setEditable(false);

		/*
		 * Create the Numeric models for the spinners
		 */
		_poolReachesSpinnerNumberModel = new SpinnerNumberModel(
				SnapAutoDeleteLimits.POOL_SPACE_REACHES_DEFAULT_DISPLAY,
				SnapAutoDeleteLimits.REACHES_SPINNER_MIN,
				SnapAutoDeleteLimits.REACHES_SPINNER_MAX,
				SnapAutoDeleteLimits.SPINNER_STEPSIZE);

		// Reaches spans 1 to 99 and stop spans 0 to 98, both in steps of 1. The spinner text is
		// not editable, so the arrows keep values whole and inside these bounds. Nothing in this
		// panel keeps stop below reaches.
		_poolStopSpinnerNumberModel = new SpinnerNumberModel(
				SnapAutoDeleteLimits.POOL_SPACE_STOP_DEFAULT_DISPLAY,
				SnapAutoDeleteLimits.STOP_SPINNER_MIN,
				SnapAutoDeleteLimits.STOP_SPINNER_MAX,
				SnapAutoDeleteLimits.SPINNER_STEPSIZE);

		_snapReachesSpinnerNumberModel = new SpinnerNumberModel(
				SnapAutoDeleteLimits.SNAP_SPACE_REACHES_DEFAULT_DISPLAY,
				SnapAutoDeleteLimits.REACHES_SPINNER_MIN,
				SnapAutoDeleteLimits.REACHES_SPINNER_MAX,
				SnapAutoDeleteLimits.SPINNER_STEPSIZE);

		_snapStopSpinnerNumberModel = new SpinnerNumberModel(
				SnapAutoDeleteLimits.SNAP_SPACE_STOP_DEFAULT_DISPLAY,
				SnapAutoDeleteLimits.STOP_SPINNER_MIN,
				SnapAutoDeleteLimits.STOP_SPINNER_MAX,
				SnapAutoDeleteLimits.SPINNER_STEPSIZE);
	}

	/**
	 * @param pool
	 *            The Navi object that this panel is bound to.
	 */
	protected void setThinPoolObject(JNaviProvision_ThinPool pool) {
		_thinPoolObject = pool;
	}

	/**
	 * populate - Displays the values in the GUI components
	 *
	 * @param void
	 * @return void
	 */
	protected void populate() {

		// If it's a new pool, then there is nothing to get.
		if (_thinPoolObject == null) {
			// A new pool starts with the pool checkbox selected and the snapshot checkbox clear.
			// The starting values stay false, so hasPoolSpaceCBBeenModified then reports true.
			_setDefaultCheckboxSelections();
			// The models still hold the defaults from _createComponents, so a new pool shows those
			// values.
			_setSpinnerModelsToSpinner();
		} else {

			// If a getter throws, the fields read before it keep their new values. Thresholds not
			// read take the default display values and checkboxes not read stay false. Those
			// values are still pushed to the display below.
			try {
				_bPoolSpaceCBStartingValue = _thinPoolObject
						.poolHarvestingEnabled();
				_bSnapSpaceCBStartingValue = _thinPoolObject
						.snapHarvestingEnabled();
				// Thresholds come in hundredths of a percent and the spinners show whole percent.
				// For example, 9500 is shown as 95.0, and getPoolSpaceLimits turns 95.0 back into
				// 9500.
				_dPoolSpaceReachesStartingValue = _thinPoolObject
						.poolHarvestHighThreshold() / 100L;
				_dPoolSpaceStopStartingValue = _thinPoolObject
						.poolHarvestLowThreshold() / 100L;
				_dSnapshotSpaceReachesStartingValue = _thinPoolObject
						.snapHarvestHighThreshold() / 100L;
				_dSnapshotSpaceStopStartingValue = _thinPoolObject
						.snapHarvestLowThreshold() / 100L;
			} catch (Exception e) {
				_logger.exception(e);
				if (_dPoolSpaceReachesStartingValue < 0)
					_dPoolSpaceReachesStartingValue = SnapAutoDeleteLimits.POOL_SPACE_REACHES_DEFAULT_DISPLAY;
				if (_dPoolSpaceStopStartingValue < 0)
					_dPoolSpaceStopStartingValue = SnapAutoDeleteLimits.POOL_SPACE_STOP_DEFAULT_DISPLAY;
				if (_dSnapshotSpaceReachesStartingValue < 0)
					_dSnapshotSpaceReachesStartingValue = SnapAutoDeleteLimits.SNAP_SPACE_REACHES_DEFAULT_DISPLAY;
				if (_dSnapshotSpaceStopStartingValue < 0)
					_dSnapshotSpaceStopStartingValue = SnapAutoDeleteLimits.SNAP_SPACE_STOP_DEFAULT_DISPLAY;
			}

			// Set the values to the display area.
			_setValuesToCheckboxSelections(_bPoolSpaceCBStartingValue,
					_bSnapSpaceCBStartingValue);

			_setValuesToSpinnerModels(_dPoolSpaceReachesStartingValue,
					_dPoolSpaceStopStartingValue,
					_dSnapshotSpaceReachesStartingValue,
					_dSnapshotSpaceStopStartingValue);
		}
	}

	/**
	 * Set the number model to the spinner component in the ui.
	 *
	 * @param void
	 * @return void
	 */
	private void _setSpinnerModelsToSpinner() {
		// Set the number models to the spinner
		_jSpinPoolSpaceReaches.setModel(_poolReachesSpinnerNumberModel);
		_jSpinPoolSpaceStop.setModel(_poolStopSpinnerNumberModel);
		_jSpinSnapshotSpaceReaches.setModel(_snapReachesSpinnerNumberModel);
		_jSpinSnapshotSpaceStop.setModel(_snapStopSpinnerNumberModel);
	}

	/**
	 * Set the values of the four spinners to the number model required by
	 * spinners.
	 *
	 * @param poolReaches
	 *            The percentage value for pool reaches
	 * @param poolStop
	 *            The percentage value for pool stops
	 * @param snapReaches
	 *            The percentage value for snapshot reaches
	 * @param snapStop
	 *            The percentage value for snapshot stops
	 * @return void
	 */
	private void _setValuesToSpinnerModels(double poolReaches, double poolStop,
			double snapReaches, double snapStop) {

		// setValue fires the change listeners registered in initialize, even before the models are
		// attached to the spinners.
		_poolReachesSpinnerNumberModel.setValue(new Double(poolReaches));

		_poolStopSpinnerNumberModel.setValue(new Double(poolStop));

		_snapReachesSpinnerNumberModel.setValue(new Double(snapReaches));

		_snapStopSpinnerNumberModel.setValue(new Double(snapStop));

		// Set the values to the spinner ui
		_setSpinnerModelsToSpinner();
	}

	/**
	 * Set the default values for the checkboxes inside Snapshot panel in the
	 * Thin Pool property dialog.
	 *
	 * @param void
	 * @return void
	 */
	private void _setDefaultCheckboxSelections() {
		_cbTotalPoolSpaceLimits.setSelected(true);
		_cbTotalSnapshotSpaceLimits.setSelected(false);
	}

	/**
	 * Set the boolean values received to the two checkboxes in the display
	 * area of the panel.
	 *
	 * @param poolSpace
	 *            boolean to select the Pool Space Checkbox Limits
	 * @param snapSpace
	 *            boolean to select the Snapshot Space Checkbox Limits
	 *
	 * @return void
	 */
	private void _setValuesToCheckboxSelections(boolean poolSpace,
			boolean snapSpace) {

		// Spinner enabling is set directly here as well, because setSelected fires no item event
		// when the selection does not change.
		_cbTotalPoolSpaceLimits.setSelected(poolSpace);

		_enablePoolSpinners(poolSpace);

		_cbTotalSnapshotSpaceLimits.setSelected(snapSpace);

		_enableSnapshotSpinners(snapSpace);
	}

	/**
	 * Enable or disable the two pool spinners depending on the boolean passed
	 * in
	 *
	 * @param bEnable
	 *            The boolean flag to enable or disable the spinners
	 * @return void
	 */
	private void _enablePoolSpinners(boolean bEnable) {
		_jSpinPoolSpaceReaches.setEnabled(bEnable);
		_jSpinPoolSpaceStop.setEnabled(bEnable);
	}
	
	/**
	 * Enable or disable the two snapshot spinners depending on the boolean
	 * passed in
	 */
	private void _enableSnapshotSpinners(boolean bEnable) {
		_jSpinSnapshotSpaceReaches.setEnabled(bEnable);
		_jSpinSnapshotSpaceStop.setEnabled(bEnable);
	}
	/**
	 * Enable or disable all the components in the panel depending on the
	 * boolean flag passed in.
	 *
	 * @param bEnable
	 *            The boolean flag to enable or disable the components in the
	 *            panel.
	 * @return void
	 */
	protected void enableAllControls(boolean bEnable) {
		// Before initialization completes the checkboxes may not exist yet, so the call is
		// ignored.
		if (this.isInitialized()) {
			_cbTotalPoolSpaceLimits.setEnabled(bEnable);
			_cbTotalSnapshotSpaceLimits.setEnabled(bEnable);

			if (_cbTotalPoolSpaceLimits.isSelected()){
				_enablePoolSpinners(bEnable);
			} else {
				_enablePoolSpinners(false);
			}
			
			if (_cbTotalSnapshotSpaceLimits.isSelected()){
				_enableSnapshotSpinners(bEnable);
			} else {
				_enableSnapshotSpinners(false);
			}
	
		}
	}

	/**
	 * @returns the selected status for the Pool Space limit CB
	 */
	protected boolean isPoolCBSelected() {
		return _cbTotalPoolSpaceLimits.isSelected();
	}

	/**
	 * @returns the selected status for the Snapshot Space limit CB
	 */
	protected boolean isSnapshotCBSelected() {
		return _cbTotalSnapshotSpaceLimits.isSelected();
	}

	/**
	 * @return Get the readings of the values from the spinners. The first
	 *         element is stop value and the second is reaches.
	 */
	protected long[] getPoolSpaceLimits() {
		// The cast to Double needs populate to have run first. A JSpinner built with no arguments
		// holds an Integer model until _setSpinnerModelsToSpinner swaps in the double-valued ones.
		// longValue drops any fraction before scaling, so 95.0 gives 9500. Element 0 is stop and
		// element 1 is reaches, the reverse of the on-screen order.
		long[] lPoolSpaceLimits = new long[2];

		lPoolSpaceLimits[0] = ((Double) (_jSpinPoolSpaceStop.getModel()
				.getValue())).longValue() * 100L;

		lPoolSpaceLimits[1] = ((Double) (_jSpinPoolSpaceReaches.getModel()
				.getValue())).longValue() * 100L;

		return lPoolSpaceLimits;
	}

	/**
	 * @return Get the readings of the values from the spinners. The first
	 *         element is stop value and the second is reaches.
	 */
	protected long[] getSnapshotSpaceLimits() {
		// This uses the same conversion and element order as getPoolSpaceLimits, and populate must
		// also have run first.
		long[] lSnapshotSpaceLimits = new long[2];

		lSnapshotSpaceLimits[0] = ((Double) (_jSpinSnapshotSpaceStop.getModel()
				.getValue())).longValue() * 100L;

		lSnapshotSpaceLimits[1] = ((Double) (_jSpinSnapshotSpaceReaches
				.getModel().getValue())).longValue() * 100L;

		return lSnapshotSpaceLimits;
	}

	/**
	 * Check to see if this checkbox has been modified since the dialog was
	 * populated or initalized. This is used by the warning message to save with
	 * the parent panel, to see if any values have been changed.
	 *
	 * @param none
	 *
	 * @return true if there it has been modified and false if it has not.
	 */
	protected boolean hasPoolSpaceCBBeenModified() {
		// This compares with the value read in populate; for a new pool that stays false.
		if (_bPoolSpaceCBStartingValue == _cbTotalPoolSpaceLimits.isSelected()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Check to see if this checkbox has been modified since the dialog was
	 * populated or initalized. This is used by the warning message to save with
	 * the parent panel, to see if any values have been changed.
	 *
	 * @param void
	 *
	 * @return true if there it has been modified and false if it has not.
	 */
	protected boolean hasSnapSpaceCBBeenModified() {
		if (_bSnapSpaceCBStartingValue == _cbTotalSnapshotSpaceLimits
				.isSelected()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Check to see if the values of the two spinners for pool have been
	 * modified since the dialog was populated or initalized. This is used by
	 * the warning message to save with the parent panel, to see if any values
	 * have been changed.
	 *
	 * @param void
	 *
	 * @return true if there it has been modified and false if it has not.
	 */
	protected boolean hasPoolSpaceValuesBeenModified() {

		if ((((Double) (_jSpinPoolSpaceReaches.getModel().getValue()))
				.doubleValue() == _dPoolSpaceReachesStartingValue)
				&& (((Double) (_jSpinPoolSpaceStop.getModel().getValue()))
						.doubleValue() == _dPoolSpaceStopStartingValue)) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Check to see if the values of the two spinners for snapshot have been
	 * modified since the dialog was populated or initalized. This is used by
	 * the warning message to save with the parent panel, to see if any values
	 * have been changed.
	 *
	 * @param void
	 *
	 * @return true if there it has been modified and false if it has not.
	 */
	protected boolean hasSnapshotSpaceValuesBeenModified() {
		_jSpinSnapshotSpaceReaches.getModel().getValue();
		if ((((Double) (_jSpinSnapshotSpaceReaches.getModel().getValue()))
				.doubleValue() == _dSnapshotSpaceReachesStartingValue)
				&& (((Double) (_jSpinSnapshotSpaceStop.getModel().getValue()))
						.doubleValue() == _dSnapshotSpaceStopStartingValue)) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Process the item state changed events for the ui components.
	 *
	 * @param e
	 *            The item event object which is fired for the UI components.
	 * @return void
	 */
	public void itemStateChanged(java.awt.event.ItemEvent e) {

		Object eventSource = e.getSource();

		int nStateChange = e.getStateChange();

		// Only checkbox events mark the dialog modified, and only while the dialog accepts
		// listener events. With no dialog the flag is never touched. The spinner enabling below
		// happens in every case.
		if (null != _thinPoolPropertyDialog
				&& _thinPoolPropertyDialog.canProcessListener()) {

			if (eventSource == _cbTotalPoolSpaceLimits
					|| eventSource == _cbTotalSnapshotSpaceLimits) {
				_thinPoolPropertyDialog.setModifiedFlag(true);
			}
		}

		if (eventSource == _cbTotalPoolSpaceLimits) {
			if (nStateChange == java.awt.event.ItemEvent.SELECTED) {
				_enablePoolSpinners(true);
			} else if (nStateChange == java.awt.event.ItemEvent.DESELECTED) {
				_enablePoolSpinners(false);
			}

		} else if (eventSource == _cbTotalSnapshotSpaceLimits) {
			if (nStateChange == java.awt.event.ItemEvent.SELECTED) {
				_enableSnapshotSpinners(true);
			} else if (nStateChange == java.awt.event.ItemEvent.DESELECTED) {
				_enableSnapshotSpinners(false);
			}

		}

	}

	/**
	 * Process the change events which are fired by spinners as the values are
	 * changed in them.
	 *
	 * @param e
	 *            The change event object that is fired by the spinners.
	 * @return void
	 */
	public void stateChanged(javax.swing.event.ChangeEvent e) {

		Object eventSourceObject = e.getSource();

		// The listeners sit on the number models, not the spinners, so the setValue calls in
		// _setValuesToSpinnerModels also arrive here. They mark the dialog modified unless the
		// dialog currently refuses listener events.
		if (null != _thinPoolPropertyDialog
				&& _thinPoolPropertyDialog.canProcessListener()) {

			if ((eventSourceObject == _poolReachesSpinnerNumberModel)
					|| (eventSourceObject == _poolStopSpinnerNumberModel)
					|| (eventSourceObject == _snapReachesSpinnerNumberModel)
					|| (eventSourceObject == _snapStopSpinnerNumberModel)) {
				_thinPoolPropertyDialog.setModifiedFlag(true);
			}
		}
	}

	/**
	 * Process the action performed events, e.g. If the user pushes the resume button
	 * to start disabled auto deletion process
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		
		Object eventSource = evt.getSource();		
		
		if(eventSource == _jButtonResume) {
			
			if(_wThinPool != null) {
				
				try {					
					// On success the button stays disabled until the next
					// updateAutoDeleteStateFields call reads the new state. If the call throws,
					// the exception is logged and the button keeps its current state.
					JNavi_Error err = _wThinPool.ResumeHarvesting();
					
					if(!err.success() && _thinPoolPropertyDialog != null) {
						JNfxMessageBox.showErrorMessage(err.why(), _thinPoolPropertyDialog.getTitle());			
						//Restore pre-action state (button is pushable)
						enableResumeButton(true);	
					} else {
						enableResumeButton(false);					
					}
					
				} catch (Exception e) {
					_logger.exception(e);
				}
			}
				
		}
	}
	
	/**
	 * Snap Auto Deletion Limits
	 */
	protected static final class SnapAutoDeleteLimits {

		// Pool Space Display Limits
		protected static final double POOL_SPACE_REACHES_DEFAULT_DISPLAY = 95.0;

		protected static final double POOL_SPACE_STOP_DEFAULT_DISPLAY = 85.0;

		// Snapshot Space Display Limits
		protected static final double SNAP_SPACE_REACHES_DEFAULT_DISPLAY = 25.0;

		protected static final double SNAP_SPACE_STOP_DEFAULT_DISPLAY = 20.0;

		// The Maximum Reaches Limits for the Spinner
		protected static final double REACHES_SPINNER_MAX = 99.0;

		// The Minimum Reaches Limits for the Spinner
		protected static final double REACHES_SPINNER_MIN = 1.0;

		// The Maximum Stop Limits for the Spinner
		protected static final double STOP_SPINNER_MAX = 98.0;

		// The Minimal Stop Limits for the Spinner
		protected static final double STOP_SPINNER_MIN = 0.0;

		// The Increment/Decrement Step Size for the Spinner
		protected static final double SPINNER_STEPSIZE = 1.0;

	}
	
	/**
	 * This function gives the capabilities to the section regarding the Auto Deletion State 
	 * of Disabling and Enabling depending of the state passed as a parameter
	 * @param state - Represents whether the controls will be Enabled of Disabled
	 * @return void
	 */
	private void _enableAutoDeleteStateFields(boolean state) {
		
		// A TitledBorder's title does not grey out by itself, so its color is switched along with
		// the labels.
		if(state) {
			_panelAutoDeleteStateBorder.setTitleColor(Color.BLACK);
		} else {
			_panelAutoDeleteStateBorder.setTitleColor(Color.GRAY);
		}
		
		_jLabelAutoDeleteStateText.setEnabled(state);
		_jLabelAutoDeleteState.setEnabled(state);
	}	
	
	/**
	 * Enables or Disables the Resume Button
	 * @param enable - True to Enable, false to disable
	 * @return void
	 */
	private void enableResumeButton(boolean enable) {
		_jButtonResume.setEnabled(enable);
	}
	
	/**
	 * Combines the pool and snapshot harvesting states into one displayed state.
	 */
	private void _displayAggregatedState() {
		INaviProperty poolProperty;
		INaviProperty snapProperty;
		int poolState = 0;
		int snapState = 0;

		poolProperty = _wThinPool.getNaviObject().getPropertyByName(
				"poolHarvestingState");
		
		snapProperty = _wThinPool.getNaviObject().getPropertyByName(
				"snapHarvestingState");
		
		String state = "";
		
		try {
			// A missing property counts as 0. In the pool-0 row that shows the other side's state
			// on its own.
			poolState = poolProperty != null ? poolProperty.getValue().getAsInt() : 0;
			snapState = snapProperty != null ? snapProperty.getValue().getAsInt() : 0;
			
			// The pool code picks the row and the snapshot code picks the column, and the table is
			// symmetric. Precedence is internal error, then system paused, then running, then
			// could-not-reach-LWM, then idle. For example, pool 2 with snapshot 3 shows paused.
			// Running paired with paused or with internal error shows NA instead. Any code other
			// than 0 to 3 or -1, on either side, shows idle.
			switch(poolState) {
				case 0:
					switch(snapState) {
						case 1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_RUNNING");							
							break;
						case 0:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_IDLE");									
							break;
						case 2:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_COULD_NOT_REACH_LWM");
							break;
						case 3:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_SYSTEM_PAUSED");						
							break;
						case -1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_INTERNAL_ERROR");
							break;
						default:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_IDLE");
							break;
					}
					break;
				case 1:					
					switch(snapState) {
						case 1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_RUNNING");							
							break;
						case 0:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_RUNNING");									
							break;
						case 2:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_RUNNING");
							break;
						case 3:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_NA");						
							break;
						case -1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_NA");
							break;
						default:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_IDLE");
							break;
					}				
					break;
					
				case 2:
					switch(snapState) {
						case 1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_RUNNING");							
							break;
						case 0:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_COULD_NOT_REACH_LWM");									
							break;
						case 2:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_COULD_NOT_REACH_LWM");
							break;
						case 3:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_SYSTEM_PAUSED");						
							break;
						case -1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_INTERNAL_ERROR");
							break;
						default:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_IDLE");
							break;
					}					
					break;
				case 3:
					switch(snapState) {
						case 3:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_SYSTEM_PAUSED");							
							break;
						case 0:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_SYSTEM_PAUSED");									
							break;
						case 2:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_SYSTEM_PAUSED");
							break;
						case 1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_NA");						
							break;
						case -1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_INTERNAL_ERROR");
							break;
						default:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_IDLE");
							break;
					}					
					break;
				case -1:
					switch(snapState) {
						case 1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_NA");							
							break;
						case 0:
						case 2:
						case 3:
						case -1:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_INTERNAL_ERROR");
							break;
						default:
							state = _rscMgr.getString("MLU_HARVESTING_STATE_IDLE");
							break;
					}
					break;
				default:
					state = _rscMgr.getString("MLU_HARVESTING_STATE_IDLE");
					break;					
			}		
		} catch(Exception e) {
			_logger.exception(e);
		}
		
		_jLabelAutoDeleteState.setText(state);
	}
	
	/**
	 * This methods gathers all of the info from the MLU Thin Pool object
	 * in order to display the aggregated state correctly in the Details
	 * Panel of the Thin Pool Dialog, and subsequently manipulates
	 * the Resume Button enabling/disabled state
	 * @param void
	 * @return void
	 */
	public void updateAutoDeleteStateFields() {
		
		// Without a pool object the label and the button keep their previous state.
		if(_wThinPool != null) {
			
			// Get the the aggregated state and display it
			_displayAggregatedState();
			
			// The state is recognised by comparing the label text with the localized strings. This
			// works only while the running and system-paused strings differ from every other state
			// string.
			if(_jLabelAutoDeleteState.getText().equals(_rscMgr.getString("MLU_HARVESTING_STATE_RUNNING"))) {
				
				
				_enableAutoDeleteStateFields(true);
			
				enableResumeButton(false);
				
			} 
			else if (_jLabelAutoDeleteState.getText().equals(_rscMgr.getString("MLU_HARVESTING_STATE_SYSTEM_PAUSED")) ) {
			
				_enableAutoDeleteStateFields(true);
				
				// Enable resume button
				enableResumeButton(true);		
				
			} else {
			
				_enableAutoDeleteStateFields(false);
				
				enableResumeButton(false);
			}			
		}
	}
	
	/**
	 * This reference drives only the auto-delete state; populate reads the one set by
	 * setThinPoolObject. With a non-null pool, initialize must have run with a dialog, because the
	 * state label and the resume button exist only then.
	 */
	public void setObject(JNaviProvision_ThinPool wThinPool) {		
		_wThinPool = wThinPool;
		
		updateAutoDeleteStateFields();
	}
}
