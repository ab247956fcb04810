/*
 * Builds and runs a Swing tab of the event-monitor template dialog that edits a template's name,
 * its event selection and two notification options. Events are chosen in one of two ways:
 * generally, through severity and category check boxes, or explicitly, as a list of Range objects
 * picked in an advanced selection dialog. The two radio buttons switch between these modes, and
 * _displayControls enables only the controls that belong to the chosen mode. updateDisplay copies
 * an EmTemplateData model into the controls and records their starting values; updateDataModel
 * writes the controls back and records them again. The action handlers compare the controls with
 * those recorded values to set the container's modified flag, so setTabContainer must be called
 * before user input reaches any handler, because each handler calls into the container.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.base.AdvancedEventSelection;
import com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold.GroupThresholdDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.AddResponseDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.ErrorCodeUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.Range;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * Every check box listener routes into jCheckBox_actionPerformed, so each severity, category or
 * notification toggle re-evaluates the container's modified flag against the recorded baseline.
 */
public class GeneralTab extends EmAbstractTab {

	JPanel jPanel1 = new JPanel();

	JPanel jPanel2 = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	JLabel jLabelTemplateName = new JLabel();

	JTextField jTextFieldTemplateName = new JTextField();

	BorderLayout borderLayout2 = new BorderLayout();

	Border border1;

	JPanel jPanel3 = new JPanel();

	JPanel jPanel4 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	JPanel jPanel5 = new JPanel();

	JPanel jPanel6 = new JPanel();

	BorderLayout borderLayout4 = new BorderLayout();

	JPanel jPanel7 = new JPanel();

	BorderLayout borderLayout5 = new BorderLayout();

	JPanel jPanel8 = new JPanel();

	GridLayout gridLayout1 = new GridLayout();

	JRadioButton jRadioButtonGeneral = new JRadioButton();

	JRadioButton jRadioButtonExplicit = new JRadioButton();

	TitledBorder titledBorder1;

	Border border2;

	TitledBorder titledBorder2;

	Border border3;

	JButton jButtonAddResponse = new JButton();

	FlowLayout flowLayout1 = new FlowLayout();

	GridLayout gridLayout2 = new GridLayout();

	JPanel jPanel9 = new JPanel();

	JPanel jPanel10 = new JPanel();

	TitledBorder titledBorder4;

	GridLayout gridLayout3 = new GridLayout();

	JCheckBox jCheckBoxInfo = new JCheckBox();

	JCheckBox jCheckBoxWarning = new JCheckBox();

	JCheckBox jCheckBoxError = new JCheckBox();

	JCheckBox jCheckBoxCritical = new JCheckBox();

	GridLayout gridLayout4 = new GridLayout(0, 1);

	Border border6;

	TitledBorder titledBorder5;

	JCheckBox jCheckBoxBasic = new JCheckBox();

	JCheckBox jCheckBoxMirrorview = new JCheckBox();

	JCheckBox jCheckBoxSnapview = new JCheckBox();

	JCheckBox jCheckBoxSanCopy = new JCheckBox();

	JCheckBox jCheckBoxAPM = new JCheckBox();

	JCheckBox jCheckBoxAlerts = new JCheckBox();

	JCheckBox jCheckBoxVirtualProvisioning = new JCheckBox();

	FxCheckBox jCheckBoxVNXSnapshot = new FxCheckBox();

	GridLayout gridLayout5 = new GridLayout();

	JCheckBox jCheckBoxLogSystem = new JCheckBox();

	JCheckBox jCheckBoxSingleNote = new JCheckBox();

	JPanel jPanel12 = new JPanel();

	JButton jButtonAdvanced = new JButton();

	JPanel jPanel11 = new JPanel();

	JPanel jPanel13 = new JPanel();

	/**
	 * Holds the most recent group threshold dialog. It stays null until Advanced is pressed in
	 * general mode, and isPageDirty and updateDataModel read its dirty state only when it exists.
	 */
	GroupThresholdDlg dlg = null;

	/**
	 * Receives modified-flag updates and custom response tabs. It stays null until setTabContainer
	 * is called, and every event handler dereferences it.
	 */
	private EmTemplateDlg _tabContainer = null;

	/**
	 * Holds the explicit event ranges currently chosen. It is loaded from the model in explicit
	 * mode and replaced only by a non-cancelled advanced selection.
	 */
	private ArrayList _selRanges = new ArrayList();

	/**
	 * Baseline ranges for the explicit-to-explicit comparison in isPageDirty. It is assigned by
	 * reference from _selRanges, so both fields point to the same list until _selRanges is
	 * reassigned.
	 */
	private ArrayList _origRanges = new ArrayList();

	private JNfxResourceManager rscMgr = null;

	private boolean _isPageDirty = false;

	/**
	 * True when the recorded baseline was taken in general mode. It decides which baseline fields
	 * isPageDirty and the radio handlers compare against.
	 */
	private boolean _isInitialSelectionGeneral = false;

	/**
	 * These _orig fields hold the check box states recorded at load or save time. The category and
	 * severity ones are refreshed only while the baseline is general.
	 */
	private boolean _origBasicState = false;

	private boolean _origSnapViewState = false;

	private boolean _origMirrorViewState = false;

	private boolean _origSanCopyStare = false;

	private boolean _origAPMState = false;

	private boolean _origAlertState = false;

	private boolean _origVirtualProvisioningState = false;

	private boolean _origVNXSnapshotState = false;

	private boolean _origInfoState = false;

	private boolean _origWarningState = false;

	private boolean _origErrorState = false;

	private boolean _origCriticalState = false;

	private boolean _origLogSystemState = false;

	private boolean _origSingleNoteState = false;

	private boolean _isGroupThresholdPageDirty = false;

	/**
	 * Stores the wizard data in the inherited _model field and registers the help topic. The
	 * controls are not built here but in jbInit.
	 */
	public GeneralTab(JNfxWizardData _Model) {
		_model = _Model;
		setHelpID("GENERAL_TAB_HELP");
	}

	/**
	 * Creates borders, labels, listeners and the panel tree in one pass. Any exception stops the
	 * remaining setup and is only printed; this includes a resource string that is empty when its
	 * first character is taken as a mnemonic.
	 */
	protected void jbInit() {
		try {
			// Labels come from this bundle, while validation and dialog messages elsewhere use
			// getResources().
			rscMgr = new JNfxResourceManager("EmPropertyRsc");
			border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
			titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
					Color.white, new Color(148, 145, 140)), rscMgr
					.getString("LABEL_EVENTS_STR"));
			border2 = BorderFactory.createCompoundBorder(titledBorder1,
					BorderFactory.createEmptyBorder(0, 0, 5, 0));
			titledBorder2 = new TitledBorder(BorderFactory
					.createEtchedBorder(Color.white,
							new Color(148, 145, 140)), rscMgr
					.getString("LABEL_ACTIONS_FOR_EVENTS_STR"));
			border3 = BorderFactory.createCompoundBorder(titledBorder2,
					BorderFactory.createEmptyBorder(5, 0, 5, 0));
			titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
					Color.white, new Color(148, 145, 140)), rscMgr
					.getString("LABEL_EVENT_SEVERITY_STR"));
			border6 = BorderFactory.createEtchedBorder(Color.white, new Color(
					148, 145, 140));
			titledBorder5 = new TitledBorder(border6, rscMgr
					.getString("LABEL_EVENT_CATEGORY_STR"));
			this.setLayout(borderLayout1);
			jPanel1.setLayout(borderLayout2);
			jLabelTemplateName.setText(rscMgr
					.getString("TEMPLATE_SUMMARY_NAME_STR"));
			// Any key press in the name field marks the dialog modified, even one that leaves the
			// text unchanged.
			jTextFieldTemplateName.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					_keyPressed(e);
				}
			});
			borderLayout2.setHgap(5);
			jPanel1.setBorder(border1);
			jPanel2.setLayout(borderLayout3);
			jPanel3.setLayout(borderLayout4);
			jPanel6.setLayout(borderLayout5);
			jPanel7.setLayout(gridLayout1);
			// Five rows fit the two radio buttons, two empty spacer panels and the panel holding
			// the Advanced button.
			gridLayout1.setRows(5);
			gridLayout1.setColumns(1);
			jRadioButtonGeneral.setText(rscMgr.getString("GENERAL_TAB_TITLE"));
			// The mnemonic is the first character of the resource string, so the same pattern
			// applies to every control below.
			jRadioButtonGeneral.setMnemonic(rscMgr.getString("MNEMONIC_G")
					.toCharArray()[0]);
			jRadioButtonGeneral.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jRadioButtonGeneral_actionPerformed(e);
				}
			});
			jRadioButtonExplicit.setText(rscMgr
					.getString("LABEL_EXPLICIT_EVENTS_STR"));
			jRadioButtonExplicit.setMnemonic(rscMgr.getString("MNEMONIC_X")
					.toCharArray()[0]);
			jRadioButtonExplicit.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jRadioButtonExplicit_actionPerformed(e);
				}
			});
			jPanel6.setBorder(border2);
			jPanel5.setBorder(border3);
			jPanel5.setLayout(gridLayout5);
			jButtonAddResponse.setMnemonic(rscMgr.getString("MNEMONIC_R")
					.toCharArray()[0]);
			jButtonAddResponse.setText(rscMgr
					.getString("LABEL_ADD_RESPONSE_STR"));
			jButtonAddResponse.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonAddResponse_actionPerformed(e);
				}
			});
			jPanel4.setLayout(flowLayout1);
			flowLayout1.setAlignment(FlowLayout.RIGHT);
			jPanel8.setLayout(gridLayout2);
			// Two columns place the severity panel and the category panel side by side.
			gridLayout2.setColumns(2);
			jPanel9.setBorder(titledBorder4);
			jPanel9.setLayout(gridLayout3);
			// Four rows fit exactly the four severity check boxes.
			gridLayout3.setRows(4);
			gridLayout3.setColumns(1);
			jCheckBoxInfo.setText(rscMgr.getString("LABEL_INFORMATION_STR"));
			jCheckBoxInfo.setMnemonic(rscMgr.getString("MNEMONIC_I")
					.toCharArray()[0]);
			jCheckBoxInfo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxWarning.setText(rscMgr.getString("LABEL_WARNING_STR"));
			jCheckBoxWarning.setMnemonic(rscMgr.getString("MNEMONIC_W")
					.toCharArray()[0]);
			jCheckBoxWarning.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxError.setText(rscMgr.getString("LABEL_ERROR_STR"));
			jCheckBoxError.setMnemonic(rscMgr.getString("MNEMONIC_E")
					.toCharArray()[0]);
			jCheckBoxError.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxCritical.setText(rscMgr.getString("LABEL_CRITICAL_STR"));
			jCheckBoxCritical.setMnemonic(rscMgr.getString("MNEMONIC_T")
					.toCharArray()[0]);
			jCheckBoxCritical.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			// Zero rows and one column let the category panel grow to fit all eight category boxes
			// in a single column.
			jPanel10.setLayout(gridLayout4);
			jPanel10.setBorder(titledBorder5);
			jCheckBoxBasic.setText(rscMgr
					.getString("LABEL_BASIC_ARRAY_FEATURE_STR"));
			jCheckBoxBasic.setMnemonic(rscMgr.getString("MNEMONIC_B")
					.toCharArray()[0]);
			jCheckBoxBasic.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxMirrorview.setText(rscMgr
					.getString("LABEL_MIRRORVIEW_STR"));
			jCheckBoxMirrorview.setMnemonic(rscMgr.getString("MNEMONIC_M")
					.toCharArray()[0]);
			jCheckBoxMirrorview.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxSnapview.setText(rscMgr.getString("LABEL_SNAPVIEW_STR"));
			jCheckBoxSnapview.setMnemonic(rscMgr.getString("MNEMONIC_S")
					.toCharArray()[0]);
			jCheckBoxSnapview.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxSanCopy.setText(rscMgr.getString("LABEL_SANCOPY_STR"));
			jCheckBoxSanCopy.setMnemonic(rscMgr.getString("MNEMONIC_Y")
					.toCharArray()[0]);
			jCheckBoxSanCopy.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxAPM.setText(rscMgr.getString("LABEL_APM_STR"));
			jCheckBoxAPM.setMnemonic(rscMgr.getString("MNEMONIC_N")
					.toCharArray()[0]);
			jCheckBoxAPM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxAlerts.setText(rscMgr.getString("LABEL_ALERTS_STR"));
			jCheckBoxAlerts.setMnemonic(rscMgr.getString("MNEMONIC_A")
					.toCharArray()[0]);
			jCheckBoxAlerts.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxVirtualProvisioning.setText(rscMgr
					.getString("LABEL_VIRTUAL_PROVISIONING_STR"));
			jCheckBoxVirtualProvisioning.setMnemonic(rscMgr.getString(
					"MNEMONIC_V").toCharArray()[0]);
			jCheckBoxVirtualProvisioning.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxVNXSnapshot.setText(rscMgr.getString("LABEL_VNX_SNAPSHOT_STR"));
			jCheckBoxVNXSnapshot.setMnemonic(rscMgr.getString("MNEMONIC_H").toCharArray()[0]);
			jCheckBoxVNXSnapshot.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			// Two rows hold the log-to-system and single-notification boxes, which stay enabled in
			// both modes.
			gridLayout5.setRows(2);
			gridLayout5.setColumns(1);
			jCheckBoxLogSystem.setText(rscMgr.getString("LABEL_LOG_TO_SYSTEM_STR"));
			jCheckBoxLogSystem.setMnemonic(rscMgr.getString("MNEMONIC_L")
					.toCharArray()[0]);
			jCheckBoxLogSystem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jCheckBoxSingleNote.setText(rscMgr
					.getString("LABEL_SINGLE_NOTIFICATION_STR"));
			jCheckBoxSingleNote.setMnemonic(rscMgr.getString("MNEMONIC_N")
					.toCharArray()[0]);
			jCheckBoxSingleNote.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBox_actionPerformed(e);
				}
			});
			jPanel12.setLayout(new FlowLayout());
			jButtonAdvanced.setMargin(new Insets(2, 12, 2, 12));
			jButtonAdvanced.setMnemonic(rscMgr.getString("MNEMONIC_D")
					.toCharArray()[0]);
			jButtonAdvanced.setText(rscMgr.getString("LABEL_ADVANCED_STR"));
			jButtonAdvanced.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonAdvanced_actionPerformed(e);
				}
			});
			// The name row sits at the top; below it the event panel stacks the radio column, the
			// severity and category grid, the action options and the right-aligned Add Response
			// button.
			this.add(jPanel1, BorderLayout.NORTH);
			jPanel1.add(jLabelTemplateName, BorderLayout.WEST);
			jPanel1.add(jTextFieldTemplateName, BorderLayout.CENTER);
			this.add(jPanel2, BorderLayout.CENTER);
			jPanel2.add(jPanel3, BorderLayout.NORTH);
			jPanel3.add(jPanel6, BorderLayout.NORTH);
			jPanel6.add(jPanel7, BorderLayout.WEST);
			jPanel12.add(jButtonAdvanced, null);
			jPanel7.add(jRadioButtonGeneral, null);
			jPanel7.add(jRadioButtonExplicit, null);
			// jPanel13 and jPanel11 stay empty so that the Advanced button lands in the last grid
			// row.
			jPanel7.add(jPanel13, null);
			jPanel7.add(jPanel11, null);
			jPanel7.add(jPanel12, null);
			jPanel6.add(jPanel8, BorderLayout.CENTER);
			jPanel8.add(jPanel9, null);
			jPanel9.add(jCheckBoxInfo, null);
			jPanel9.add(jCheckBoxWarning, null);
			jPanel9.add(jCheckBoxError, null);
			jPanel9.add(jCheckBoxCritical, null);
			jPanel8.add(jPanel10, null);
			jPanel10.add(jCheckBoxBasic, null);
			jPanel10.add(jCheckBoxMirrorview, null);
			jPanel10.add(jCheckBoxSnapview, null);
			jPanel10.add(jCheckBoxSanCopy, null);
			jPanel10.add(jCheckBoxAPM, null);
			jPanel10.add(jCheckBoxAlerts, null);
			jPanel10.add(jCheckBoxVirtualProvisioning, null);
			jPanel10.add(jCheckBoxVNXSnapshot, null);
			jPanel3.add(jPanel5, BorderLayout.SOUTH);
			jPanel5.add(jCheckBoxLogSystem, null);
			jPanel5.add(jCheckBoxSingleNote, null);
			jPanel2.add(jPanel4, BorderLayout.CENTER);
			jPanel4.add(jButtonAddResponse, null);

			// Group radio buttons.
			ButtonGroup bg = new ButtonGroup();
			bg.add(jRadioButtonGeneral);
			bg.add(jRadioButtonExplicit);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Loads the model into the controls, then records the baseline that the dirty checks compare
	 * against. This must run after jbInit and before the user edits, otherwise the _orig fields
	 * keep their false defaults.
	 */
	public void updateDisplay() {

		EmTemplateData dataModel = (EmTemplateData) getDataModel();
		EmUtil emUtil = new EmUtil();
		String tmpName = dataModel.getTemplateName();
		jRadioButtonGeneral.setSelected(!dataModel.isExplicitEvent());
		jRadioButtonExplicit.setSelected(dataModel.isExplicitEvent());
		// Enables the controls for the loaded mode before any values are set, so the check boxes
		// show greyed out in explicit mode.
		_displayControls(dataModel.isExplicitEvent());
		// Captures the mode the template was loaded in; the radio handlers compare against it to
		// decide whether a switch counts as a change.
		_isInitialSelectionGeneral = jRadioButtonGeneral.isSelected();
		if (tmpName != null) {
			// handle type 3: the name must be made unique
			if (dataModel.getHandleTemplateType() == 3) {
				String _oldTemplateName = tmpName;
				try {
					tmpName = emUtil.FindUniqueNameForProfile(_oldTemplateName);
				} catch (Exception e) {
					e.printStackTrace();
					tmpName = _oldTemplateName + "_1";
				}
			}
			jTextFieldTemplateName.setText(tmpName); // Template name
		} else {
			// A template without a name gets the wizard's default name made unique. If the lookup
			// fails, the default is used unchanged.
			String _tmpTemplatenName = getResources().getString(
					"WIZARD_TEMPLATE_NAME");
			String _finalTemplatenName = null;
			try {
				_finalTemplatenName = emUtil
						.FindUniqueNameForProfile(_tmpTemplatenName);
			} catch (Exception e) {
				e.printStackTrace();
				_finalTemplatenName = _tmpTemplatenName;
			}
			jTextFieldTemplateName.setText(_finalTemplatenName); // Template name
		}

		// handle type 1: the name cannot be changed
		if (dataModel.getHandleTemplateType() == 1) {
			jTextFieldTemplateName.setEnabled(false);
		}

		// Only general mode loads categories and severities. In explicit mode these boxes keep
		// whatever state they already had.
		if (!dataModel.isExplicitEvent()) {
			jCheckBoxBasic.setSelected(dataModel.getBasicFeature()); // Chk basic
			jCheckBoxSnapview.setSelected(dataModel.getSnapView()); // Chk snap
			jCheckBoxMirrorview.setSelected(dataModel.getMirrorView()); // Chk mirror
			jCheckBoxSanCopy.setSelected(dataModel.getSanCopy()); // Chk SanCopy
			jCheckBoxAPM.setSelected(dataModel.getAPM()); // Chk APM
			jCheckBoxAlerts.setSelected(dataModel.getAlerts()); // Chk Alerts
			jCheckBoxVirtualProvisioning
					.setSelected(dataModel.getVirtualProvisioning()); //Chk VP
			jCheckBoxVNXSnapshot.setSelected(dataModel.getVNXSnapshotState()); //Chk VNX Snapshot

			// Severity
			ArrayList lstSeverity = dataModel.getSeverity();
			boolean isInfo = false;
			boolean isWarning = false;
			boolean isError = false;
			boolean isCritical = false;
			// Translates the stored severity codes into four flags, and unknown codes are ignored.
			// For example, the list [2, 4] ticks only Warning and Critical.
			for (int i = 0; i < lstSeverity.size(); i++) {
				int nSeverity = ((Integer) lstSeverity.get(i)).intValue();
				switch (nSeverity) {
					case 1: // information
						isInfo = true;
						break;
					case 2: // warning
						isWarning = true;
						break;
					case 3: // error
						isError = true;
						break;
					case 4: // critical
						isCritical = true;
						break;
					// Code 6 ticks all four boxes. When saved, updateDataModel writes the four
					// codes 1 to 4 rather than 6.
					case 6: // all severities
						isInfo = true;
						isWarning = true;
						isError = true;
						isCritical = true;
						break;
					default:
						break;
				}
			}
			jCheckBoxInfo.setSelected(isInfo); // Chk Information
			jCheckBoxWarning.setSelected(isWarning); // Chk Warning
			jCheckBoxError.setSelected(isError); // Chk Error
			jCheckBoxCritical.setSelected(isCritical); // Chk Critical
		} else {
			// Both fields now refer to the same list object, so isPageDirty reports no change
			// until the advanced dialog assigns a new list.
			_selRanges = dataModel.getErrorCodeRanges();
			_origRanges = _selRanges;
		}

		jCheckBoxLogSystem.setSelected(dataModel.isLogToSystem()); // Chk Log to system
		jCheckBoxSingleNote.setSelected(dataModel.isSingleNotification()); // Chk Single notification
		// Category and severity baselines are recorded only when the template loads in general
		// mode, matching the branch of isPageDirty that reads them.
		if (_isInitialSelectionGeneral) {
			_origBasicState = jCheckBoxBasic.isSelected();
			_origSnapViewState = jCheckBoxSnapview.isSelected();
			_origMirrorViewState = jCheckBoxMirrorview.isSelected();
			_origSanCopyStare = jCheckBoxSanCopy.isSelected();
			_origAPMState = jCheckBoxAPM.isSelected();
			_origAlertState = jCheckBoxAlerts.isSelected();
			_origVirtualProvisioningState = jCheckBoxVirtualProvisioning.isSelected();
			_origVNXSnapshotState = jCheckBoxVNXSnapshot.isSelected();
			_origInfoState = jCheckBoxInfo.isSelected();
			_origWarningState = jCheckBoxWarning.isSelected();
			_origErrorState = jCheckBoxError.isSelected();
			_origCriticalState = jCheckBoxCritical.isSelected();
		}
		// The two notification options are recorded in both modes because isPageDirty always
		// checks them first.
		_origLogSystemState = jCheckBoxLogSystem.isSelected();
		_origSingleNoteState = jCheckBoxSingleNote.isSelected();
	}

	/**
	 * Writes the controls back to the model and validates the name. It then refreshes the baseline
	 * so that later dirty checks compare against what was just saved.
	 */
	public void updateDataModel() {

		// The message is reset on each call, so it holds only this call's validation errors.
		_strErrorMsg = "";
		EmTemplateData dataModel = (EmTemplateData) getDataModel();

		// The severity list is cleared first so that repeated saves do not add duplicate codes.
		dataModel.clearSeverityList();

		String tmpName = jTextFieldTemplateName.getText().trim();
		dataModel.setTemplateName(tmpName); // update the TemplateName
		// The name, notification options and category flags are written in both modes; only the
		// severities and ranges depend on the mode.
		dataModel.setLogToSystemState(jCheckBoxLogSystem.isSelected()); // update the  LogToSystemState
		dataModel
				.setSinlgeNotification(jCheckBoxSingleNote
						.isSelected()); // update the  SinlgeNotification
		dataModel
				.setBasicFeature(jCheckBoxBasic
						.isSelected()); // update the  BasicFeature
		dataModel
				.setMirrorView(jCheckBoxMirrorview
						.isSelected()); // update the  MirrorView
		dataModel
				.setSnapView(jCheckBoxSnapview
						.isSelected()); // update the  SnapView
		dataModel
				.setSanCopy(jCheckBoxSanCopy
						.isSelected()); // update the  SanCopy
		dataModel
				.setAPM(jCheckBoxAPM
						.isSelected()); // update the  APM
		dataModel
				.setAlerts(jCheckBoxAlerts
						.isSelected()); // update the  Alerts
		dataModel.setVirtualProvisioning(jCheckBoxVirtualProvisioning
				.isSelected()); // update the  VirtualProvisioning
		dataModel.setVNXSnapshotState(jCheckBoxVNXSnapshot
				.isSelected()); // update the  VNXSnapshotState

		EmUtil emUtil = new EmUtil();
		// An invalid name adds the ERR_NAME_FORMAT text to _strErrorMsg, but the name has already
		// been stored in the model above.
		if (!emUtil.isValidProfileName(tmpName)) {
			_strErrorMsg += dataModel.getResources().getString("ERR_NAME_FORMAT");
		}

		if (jRadioButtonGeneral.isSelected()) {
			// severity levels and event categories
			boolean isInfo = jCheckBoxInfo.isSelected();
			boolean isWarning = jCheckBoxWarning.isSelected();
			boolean isError = jCheckBoxError.isSelected();
			boolean isCritical = jCheckBoxCritical.isSelected();
			// These two flags capture the all-on and all-off cases that the severity rules below
			// treat specially.
			boolean areAllSevLevelsOn = isInfo && isWarning && isError
					&& isCritical;
			boolean areAllSevLevelsOff = !isInfo && !isWarning && !isError
					&& !isCritical;

			boolean isBasic = jCheckBoxBasic.isSelected();
			boolean isSnapview = jCheckBoxSnapview.isSelected();
			boolean isMirrorview = jCheckBoxMirrorview.isSelected();
			boolean isSanCopy = jCheckBoxSanCopy.isSelected();
			boolean isAPM = jCheckBoxAPM.isSelected();
			boolean isAlerts = jCheckBoxAlerts.isSelected();
			boolean isVirtualProvisioning = jCheckBoxVirtualProvisioning
					.isSelected();
			boolean isVNXSnapshot = jCheckBoxVNXSnapshot.isSelected();
			boolean areAllCategoriesOff = !isBasic && !isSnapview
					&& !isMirrorview && !isSanCopy && !isAPM && !isAlerts
					&& !isVirtualProvisioning
					&& !isVNXSnapshot;

			dataModel.setExplicitEventState(false);
			// All four boxes on gives 1, 2, 3, 4. No severity with at least one category gives 3
			// and 4. Info alone gives 1. With no severity and no category, nothing is added and
			// the list stays empty.
			if (areAllSevLevelsOn) {
				// All levels of severity
				dataModel.addSeverity(1);
				dataModel.addSeverity(2);
				dataModel.addSeverity(3);
				dataModel.addSeverity(4);
			} else if (areAllSevLevelsOff && !areAllCategoriesOff) {
				// No severity but some category --> set error/critical
				dataModel.addSeverity(3);
				dataModel.addSeverity(4);
			} else {
				// only the selected severities
				if (isInfo)
					dataModel.addSeverity(1);
				if (isWarning)
					dataModel.addSeverity(2);
				if (isError)
					dataModel.addSeverity(3);
				if (isCritical)
					dataModel.addSeverity(4);
			}
		} else {
			// In explicit mode only the ranges and the mode flag are saved, and the severity list
			// stays empty after the clear above.
			dataModel.setErrorCodeRanges(_selRanges); // Update the Explicit Event
			dataModel.setExplicitEventState(true);
		}

		// Refreshes the baseline by case. Going from general to explicit adopts the current
		// ranges, staying general re-records every box, going from explicit to general re-records
		// every box and flips the mode, and staying explicit adopts the ranges.
		if (_isInitialSelectionGeneral) {
			if (jRadioButtonExplicit.isSelected()) {
				_isInitialSelectionGeneral = false; // switched to explicit
				_origRanges = _selRanges;
			} else {
				// still general
				_origBasicState = jCheckBoxBasic.isSelected();
				_origSnapViewState = jCheckBoxSnapview.isSelected();
				_origMirrorViewState = jCheckBoxMirrorview.isSelected();
				_origSanCopyStare = jCheckBoxSanCopy.isSelected();
				_origAPMState = jCheckBoxAPM.isSelected();
				_origAlertState = jCheckBoxAlerts.isSelected();
				_origVirtualProvisioningState = jCheckBoxVirtualProvisioning.isSelected();
				_origVNXSnapshotState = jCheckBoxVNXSnapshot.isSelected();
				_origInfoState = jCheckBoxInfo.isSelected();
				_origWarningState = jCheckBoxWarning.isSelected();
				_origErrorState = jCheckBoxError.isSelected();
				_origCriticalState = jCheckBoxCritical.isSelected();
				_origLogSystemState = jCheckBoxLogSystem.isSelected();
				_origSingleNoteState = jCheckBoxSingleNote.isSelected();

				// The threshold dialog is told it is clean, so isPageDirty stops reporting the
				// threshold edits that were just saved.
				if (dlg != null) {
					dlg.setPageDirty(false);
				}
			}
		} else {
			if (jRadioButtonGeneral.isSelected()) {
				// switched from explicit to general
				_isInitialSelectionGeneral = true;
				_origBasicState = jCheckBoxBasic.isSelected();
				_origSnapViewState = jCheckBoxSnapview.isSelected();
				_origMirrorViewState = jCheckBoxMirrorview.isSelected();
				_origSanCopyStare = jCheckBoxSanCopy.isSelected();
				_origAPMState = jCheckBoxAPM.isSelected();
				_origAlertState = jCheckBoxAlerts.isSelected();
				_origVirtualProvisioningState = jCheckBoxVirtualProvisioning.isSelected();
				_origVNXSnapshotState = jCheckBoxVNXSnapshot.isSelected();
				_origInfoState = jCheckBoxInfo.isSelected();
				_origWarningState = jCheckBoxWarning.isSelected();
				_origErrorState = jCheckBoxError.isSelected();
				_origCriticalState = jCheckBoxCritical.isSelected();
				_origLogSystemState = jCheckBoxLogSystem.isSelected();
				_origSingleNoteState = jCheckBoxSingleNote.isSelected();
			} else {
				// still explicit --> save the ranges.
				_origRanges = _selRanges;
			}
		}
		// The notification baseline is refreshed again after every branch, so it always matches
		// the saved state.
		_origLogSystemState = jCheckBoxLogSystem.isSelected();
		_origSingleNoteState = jCheckBoxSingleNote.isSelected();
		_isPageDirty = false;
	}

	/**
	 * Choosing General marks the dialog modified only if the template was loaded as explicit.
	 * Returning to the original mode clears the flag, whatever the check boxes show.
	 */
	void jRadioButtonGeneral_actionPerformed(ActionEvent e) {
		_displayControls(jRadioButtonExplicit.isSelected());
		if (!_isInitialSelectionGeneral) {
			_tabContainer.setModifiedFlag(true);
		} else {
			_tabContainer.setModifiedFlag(false);
		}
	}

	/**
	 * The mirror of the General handler: choosing Explicit is a change only when the baseline mode
	 * was general.
	 */
	void jRadioButtonExplicit_actionPerformed(ActionEvent e) {
		_displayControls(jRadioButtonExplicit.isSelected());
		if (_isInitialSelectionGeneral) {
			_tabContainer.setModifiedFlag(true);
		} else {
			_tabContainer.setModifiedFlag(false);
		}
	}

	/**
	 * Opens the group threshold dialog in general mode or the advanced event selection in explicit
	 * mode. The dialog is marked modified before either dialog opens, even if it is cancelled.
	 */
	void jButtonAdvanced_actionPerformed(ActionEvent e) {
		EmTemplateData dataModel = (EmTemplateData) getDataModel();
		// The flag is set unconditionally here; the other handlers compare against the baseline
		// instead.
		_tabContainer.setModifiedFlag(true);
		if (jRadioButtonGeneral.isSelected()) {
			ArrayList categories = new ArrayList();
			ArrayList severity = new ArrayList();
			ArrayList retList = dataModel.getGroupThresholdList();
			_getSelectedGroupEvents(categories, severity);
			// An existing threshold list seeds the dialog. Otherwise it is built from the current
			// categories and severities alone.
			if (retList.size() > 0) {
				dlg = new GroupThresholdDlg(retList, categories, severity,
						dataModel.getTemplateVersion()
				);
			} else {
				dlg = new GroupThresholdDlg(categories, severity, dataModel
						.getTemplateVersion()
				);
			}

			try {
				// The threshold list is written to the model only when the dialog returns OK. The
				// dialog stays in dlg so that the dirty checks can query it.
				dlg.showModalWindow(null);
				if (dlg.isOK())
					dataModel.setGroupThresholdList(dlg.getNodeList());
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		} else { // Explicit
			// Explicit mode edits _selRanges, which reaches the model only on the next
			// updateDataModel.
			AdvancedEventSelection advSelection = new AdvancedEventSelection();
			advSelection.setTemplateVersion(dataModel
					.getTemplateVersion());
			advSelection.setButtonLocation(BorderLayout.SOUTH);
			advSelection.showButtons(11);
			advSelection
					.setTitle(getResources().getString("TITLE_ADVANCED_SELECTION_STR"));
			// Existing ranges are shown as they are. Only an empty or null list causes ranges to
			// be derived from the check boxes.
			if (_selRanges != null && _selRanges.size() != 0) {
				// Explicit --> already defined.
				advSelection.setSelectedEventCodes(_selRanges);
			} else {
				// No ranges yet --> derive them from the selected categories and severities
				ArrayList categories = new ArrayList();
				ArrayList severity = new ArrayList();
				_getSelectedGroupEvents(categories, severity);

				// ErrorCodeUtil turns the ticked categories and severities into ranges for the
				// template version, and it also uses the threshold list when one exists.
				ErrorCodeUtil errorUtil = new ErrorCodeUtil(dataModel
						.getTemplateVersion());
				ArrayList retList = dataModel.getGroupThresholdList();
				if (retList.size() > 0) {
					ArrayList selectedRanges = errorUtil.getRanges(categories,
							severity, retList);
					advSelection.setSelectedEventCodes(selectedRanges);
					advSelection.getSelectedEventCodes();
				} else {
					ArrayList selectedRanges = errorUtil.getRanges(categories,
							severity);
					advSelection.setSelectedEventCodes(selectedRanges);
					advSelection.getSelectedEventCodes();
				}
			}

			try {
				advSelection.showModalWindow(null);
				// A cancelled selection leaves _selRanges untouched, so the previous choice
				// survives.
				if (!advSelection.wasCancelled()) {
					_selRanges = advSelection.getSelectedEventCodes();
				}
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Prompts for a response name and asks the container to add a custom tab with that name. If
	 * the container refuses, an error message built from MSG_EXIST_STR is shown with the name as
	 * its argument.
	 */
	void jButtonAddResponse_actionPerformed(ActionEvent e) {
		try {
			AddResponseDlg dlg = new AddResponseDlg();
			dlg.showModalWindow(null);
			String response = dlg.getResponseName();
			// A null name, and below a name that is blank after trimming, ends the method without
			// adding a tab or showing any message.
			if (response == null) {
				return;
			}
			response = response.trim();
			if (response.length() != 0) {
				// addCustomTab returns false when the tab cannot be added, and only that case
				// shows the error.
				if (!_tabContainer.addCustomTab(response)) {
					String strExist = getResources().getString("MSG_EXIST_STR");
					String strFormated = MessageFormat.format(strExist,
							new Object[] { response });
					String strtitle = getResources().getString(
							"ADD_RESPONSE_ERROR_TITLE");
					JNfxMessageBox.showErrorMessage(strFormated, strtitle);
				}
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Clears the modified flag only when all fourteen boxes match their recorded baseline. For
	 * example, ticking Warning and then unticking it returns the flag to false.
	 */
	void jCheckBox_actionPerformed(ActionEvent e) {
		if (jCheckBoxBasic.isSelected() == _origBasicState &&
				jCheckBoxSnapview.isSelected() == _origSnapViewState &&
				jCheckBoxMirrorview.isSelected() == _origMirrorViewState &&
				jCheckBoxSanCopy.isSelected() == _origSanCopyStare &&
				jCheckBoxAPM.isSelected() == _origAPMState && jCheckBoxAlerts.isSelected() == _origAlertState &&
				jCheckBoxVirtualProvisioning.isSelected() == _origVirtualProvisioningState &&
				jCheckBoxInfo.isSelected() == _origInfoState &&
				jCheckBoxWarning.isSelected() == _origWarningState &&
				jCheckBoxError.isSelected() == _origErrorState &&
				jCheckBoxCritical.isSelected() == _origCriticalState &&
				jCheckBoxLogSystem.isSelected() == _origLogSystemState &&
				jCheckBoxSingleNote.isSelected() == _origSingleNoteState &&
				jCheckBoxVNXSnapshot.isSelected() == _origVNXSnapshotState){
			_tabContainer.setModifiedFlag(false);
		} else {
			_tabContainer.setModifiedFlag(true);
		}
	}

	/**
	 * In general mode the severity and category boxes are enabled; explicit mode disables them.
	 * The Advanced button follows the explicit mode only when the template version is 1, and for
	 * other versions its enabled state is left as it is.
	 */
	void _displayControls(boolean isExplicit) {
		jCheckBoxInfo.setEnabled(!isExplicit);
		jCheckBoxWarning.setEnabled(!isExplicit);
		jCheckBoxError.setEnabled(!isExplicit);
		jCheckBoxCritical.setEnabled(!isExplicit);

		jCheckBoxBasic.setEnabled(!isExplicit);
		jCheckBoxMirrorview.setEnabled(!isExplicit);
		jCheckBoxSnapview.setEnabled(!isExplicit);
		jCheckBoxSanCopy.setEnabled(!isExplicit);
		jCheckBoxAPM.setEnabled(!isExplicit);
		jCheckBoxAlerts.setEnabled(!isExplicit);
		jCheckBoxVirtualProvisioning.setEnabled(!isExplicit);
		jCheckBoxVNXSnapshot.setEnabled(!isExplicit);

		EmTemplateData dataModel = (EmTemplateData) getDataModel();
		if (dataModel.getTemplateVersion() == 1)
			jButtonAdvanced.setEnabled(isExplicit);
	}

	public EmTemplateDlg getTabContainer() {
		return _tabContainer;
	}

	/**
	 * Returns the name with surrounding whitespace removed, the same form that updateDataModel
	 * stores.
	 */
	public String getTemplateName() {
		return jTextFieldTemplateName.getText().trim();
	}

	public void setTabContainer(EmTemplateDlg container) {
		_tabContainer = container;
	}

	public void useDefaultMessage() {
	}

	public void clearControls() {
	}

	/**
	 * Called from the key listener added in jbInit.
	 */
	protected void _keyPressed(KeyEvent e) {
		_tabContainer.setModifiedFlag(true);
	}

	/**
	 * Applies the same fourteen-box baseline comparison as jCheckBox_actionPerformed, but for a
	 * change event.
	 */
	protected void _stateChanged(ChangeEvent e) {
		if (jCheckBoxBasic.isSelected() == _origBasicState &&
				jCheckBoxSnapview.isSelected() == _origSnapViewState &&
				jCheckBoxMirrorview.isSelected() == _origMirrorViewState &&
				jCheckBoxSanCopy.isSelected() == _origSanCopyStare &&
				jCheckBoxAPM.isSelected() == _origAPMState && jCheckBoxAlerts.isSelected() == _origAlertState &&
				jCheckBoxVirtualProvisioning.isSelected() == _origVirtualProvisioningState &&
				jCheckBoxInfo.isSelected() == _origInfoState &&
				jCheckBoxWarning.isSelected() == _origWarningState &&
				jCheckBoxError.isSelected() == _origErrorState &&
				jCheckBoxCritical.isSelected() == _origCriticalState &&
				jCheckBoxLogSystem.isSelected() == _origLogSystemState &&
				jCheckBoxSingleNote.isSelected() == _origSingleNoteState &&
				jCheckBoxVNXSnapshot.isSelected() == _origVNXSnapshotState){
			_tabContainer.setModifiedFlag(false);
		} else {
			_tabContainer.setModifiedFlag(true);
		}
	}

	////////////   Private/Protected methods   ////////////

	// Collects the codes of the selected categories and severities.
	private void _getSelectedGroupEvents(ArrayList categories, ArrayList severity) {
		// Appends to the caller's lists without clearing them, so callers pass fresh lists.
		// Categories map Basic 1, MirrorView 2, SnapView 3, SanCopy 4, APM 6, Alerts 7, Virtual
		// Provisioning 8 and VNX Snapshot 9.
		if (jCheckBoxBasic.isSelected()) {
			categories.add(new Integer(1)); //Chk basic
		}
		if (jCheckBoxMirrorview.isSelected()) {
			categories.add(new Integer(2));
		}
		if (jCheckBoxSnapview.isSelected()) {
			categories.add(new Integer(3));
		}
		if (jCheckBoxSanCopy.isSelected()) {
			categories.add(new Integer(4));
		}
		if (jCheckBoxAPM.isSelected()) {
			categories.add(new Integer(6));
		}
		if (jCheckBoxAlerts.isSelected()) {
			categories.add(new Integer(7));
		}
		if (jCheckBoxVirtualProvisioning.isSelected()) {
			categories.add(new Integer(8));
		}
		if (jCheckBoxVNXSnapshot.isSelected()) {
			categories.add(new Integer(9));
		}

		// Severities are added in ascending order, 1 to 4, and only for ticked boxes; unlike
		// updateDataModel, no default applies when none is ticked.
		if (jCheckBoxInfo.isSelected())
			severity.add(new Integer(1));
		if (jCheckBoxWarning.isSelected())
			severity.add(new Integer(2));
		if (jCheckBoxError.isSelected())
			severity.add(new Integer(3));
		if (jCheckBoxCritical.isSelected())
			severity.add(new Integer(4));
	}

	// Public
	public void disableProfileNameField() {
		// Locks the name field from outside, with the same effect that handle type 1 has in
		// updateDisplay.
		jTextFieldTemplateName.setEnabled(false);
	}

	public boolean isRadioButtonExplicitSelected() {
		return jRadioButtonExplicit.isSelected();
	}

	/**
	 * Checks only the eight category boxes; severities and the current mode are ignored.
	 */
	public boolean isAtleastOneEventCategorySelected() {
		return (jCheckBoxBasic.isSelected() || jCheckBoxMirrorview.isSelected()
				|| jCheckBoxSnapview.isSelected()
				|| jCheckBoxSanCopy.isSelected() || jCheckBoxAPM.isSelected()
				|| jCheckBoxAlerts.isSelected()
				|| (jCheckBoxVirtualProvisioning.isSelected())
				|| jCheckBoxVNXSnapshot.isSelected());

	}

	/**
	 * Compares the current controls with the baseline recorded by updateDisplay or
	 * updateDataModel. A change in either notification option, or in the mode, counts as dirty
	 * immediately.
	 */
	public boolean isPageDirty() {
		// The notification options are checked first because they apply in both modes.
		if (!(jCheckBoxLogSystem.isSelected() == _origLogSystemState && jCheckBoxSingleNote
				.isSelected() == _origSingleNoteState)) {
			return true;
		}

		// When the baseline is general, switching to explicit is dirty. Otherwise unsaved edits in
		// the threshold dialog, or any category or severity box that differs from its baseline,
		// make the page dirty.
		if (_isInitialSelectionGeneral) {
			if (jRadioButtonExplicit.isSelected()) {
				return true;
			} else { // general --> general
				// Check the state for severity and categories
				if (dlg != null && dlg.isPageDirty()) {
					return true;
				}

				if (jCheckBoxBasic.isSelected() != _origBasicState ||
						jCheckBoxSnapview.isSelected() != _origSnapViewState ||
						jCheckBoxMirrorview.isSelected() != _origMirrorViewState ||
						jCheckBoxSanCopy.isSelected() != _origSanCopyStare ||
						jCheckBoxAPM.isSelected() != _origAPMState
						|| jCheckBoxAlerts.isSelected() != _origAlertState ||
						jCheckBoxVirtualProvisioning.isSelected() != _origVirtualProvisioningState
						|| jCheckBoxInfo.isSelected() != _origInfoState ||
						jCheckBoxWarning.isSelected() != _origWarningState ||
						jCheckBoxError.isSelected() != _origErrorState ||
						jCheckBoxCritical.isSelected() != _origCriticalState ||
						jCheckBoxVNXSnapshot.isSelected() != _origVNXSnapshotState) {
					return true;
				} else {
					return false;
				}
			}
		} else { // explicit --> general
			if (jRadioButtonGeneral.isSelected()) {
				return true;
			} else { // explicit --> explicit
				// For explicit to explicit, a different number of ranges is enough. With equal
				// counts, each range is matched against the baseline.
				if (_selRanges.size() != _origRanges.size()) {
					return true;
				} else { // Maybe the list wasn't changed
					int numErrorFound = 0;
					Range newRange = null;
					long newMinRange = 0;
					long newMaxRange = 0;
					// A new range counts as changed only if it differs from every original range.
					// For example, with originals [A, B] and current [A, C], C differs from both
					// and the result is true, while the reordered list [B, A] is not dirty.
					for (Iterator ir = _selRanges.iterator(); ir.hasNext();) {
						int errorOccurrence = 0;
						Range origRange = null;
						newRange = (Range) ir.next();
						if (null == newRange)
							continue;
						newMinRange = newRange.getMinAsInt();
						newMaxRange = newRange.getMaxAsInt();

						// a range is changed if it matches none of the original ranges
						for (Iterator it = _origRanges.iterator(); it.hasNext();) {
							origRange = (Range) it.next();
							if (null == origRange)
								continue;
							long minRange = origRange.getMinAsInt();
							long maxRange = origRange.getMaxAsInt();
							// A range matches only if the minimum, maximum, interval, threshold
							// and waiting time are all equal.
							if (newMinRange != minRange ||
									newMaxRange != maxRange ||
									newRange.getInterval() != origRange.getInterval() ||
									newRange.getThreshold() != origRange.getThreshold() ||
									newRange.getWaitingTime() != origRange.getWaitingTime()) {
								errorOccurrence++;
							}
						}
						// The mismatch count equals the number of originals only when no original
						// matched, so a single such range ends the search.
						if (errorOccurrence == _origRanges.size()) {
							numErrorFound = 1;
							break;
						}
					}
					if (0 != numErrorFound)
						return true; // The list of ranges was changed
					else {
						return false;
					}

				}
			}
		}
	}

	/**
	 * Delegates the check on the trimmed name to EmUtil.isTemplateNameValid and returns its result
	 * unchanged.
	 */
	public boolean isTemplateNameValid() {
		int _result = 0;
		boolean flag = false;
		String tmpName = jTextFieldTemplateName.getText().trim();
		EmUtil emUtil = new EmUtil();
		flag = emUtil.isTemplateNameValid(tmpName);
		return flag;
	}
} // class GeneralTab
