/*
 * Shows a rules engine's analysis progress as a wizard page: a top text, a list of rule names each
 * with a status icon, and an HTML bottom text. The panel listens to the engine. Progress events
 * advance a counter that selects which rule's icon to change, and error and success events mark
 * the icon at that counter. Completion or an error is passed to the wizard step as an "_errorCode"
 * property change. Icons change only after fillRuleListPanel has built the list, since every
 * update checks the counter against the list size.
 */
package com.emc.navisphere.service.daeinstallationutility.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.backend.SVCRulesEngine;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class SubsystemAnalysisPanel extends JPanel implements ISVCEventListener {
	private JScrollPane _jScrollPane1;

	private JScrollPane _jScrollPane2;

	private JLabel _ruleLabel;

	private JLabel _ruleStatus;

	private JTextPane _textPaneBottom;

	private JTextPane _textPaneTop;

	private JPanel _ruleListPanel;

	private JScrollPane _ruleListScrollPanel;

	private ArrayList _icons = null;

	private JNfxResourceManager _rscMgr;

	/**
	 * Holds the index of the rule currently being run. It starts at 0, each progress event adds
	 * one, and it is checked against the size of _icons before any label is read.
	 */
	private int _rulesComplete = 0;

	private SVCEvent _dar = null;

	private SVCRulesEngine _analyzer = null;

	private JNfxWizardStep _wizardStep = null;

	/**
	 * The progress percentage that counts as the whole analysis being finished.
	 */
	private static final int _ANALYSIS_COMPLETE_VALUE = 100;

	private IFxCoreLogger _coreLogger;

	private PropertyChangeSupport _change;

	private boolean _isError = false;

	private int _errorCode = 0;

	public SubsystemAnalysisPanel(JNfxWizardStep wizardStep,
			SVCRulesEngine analyzer) {
		_coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		_change = new PropertyChangeSupport(this);

		_rscMgr = DAEInstallationUtility.getResources();
		_wizardStep = wizardStep;
		_analyzer = analyzer;
		_analyzer.addEventListener(this);
		// The wizard step must also be a PropertyChangeListener, or this cast throws. The step
		// then receives each "_errorCode" change.
		_change.addPropertyChangeListener((PropertyChangeListener) _wizardStep);
		jbInit();
	}

	public SubsystemAnalysisPanel(JNfxWizardStep wizardStep,
			SVCRulesEngine analyzer, String strTextTop) {
		this(wizardStep, analyzer);
		// This runs after the delegated constructor because the top text pane exists only once
		// jbInit has run.
		setTopText(strTextTop);
	}

	/**
	 * Sets up the main panel for the Subsystem Analysis Panel.
	 */
	protected void jbInit() {
		_jScrollPane1 = new JScrollPane();
		_textPaneTop = new JTextPane();
		_jScrollPane2 = new JScrollPane();
		_textPaneBottom = new JTextPane();

		_ruleListScrollPanel = new JScrollPane();
		_ruleListPanel = new JPanel();

		setLayout(new GridBagLayout());

		_jScrollPane1.setBorder(null);

		_textPaneTop.setBorder(null);
		_textPaneTop.setEditable(false);
		_textPaneTop.setOpaque(false);

		_jScrollPane1.setViewportView(_textPaneTop);

		// The rows used are 0 for the top text, 1 for the rule list and 3 for the bottom text,
		// with row 2 left empty. An ipadx of 456 widens the top pane beyond its minimum size.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.BOTH;
		c.ipadx = 456;
		c.ipady = 25;
		c.anchor = GridBagConstraints.NORTH;
		c.weightx = 1.0D;
		add(_jScrollPane1, c);

		_jScrollPane2.setBorder(null);

		_textPaneBottom.setEditable(false);
		_textPaneBottom.setOpaque(false);
		// The HTML content type lets setBottomText pass markup.
		_textPaneBottom.setContentType("text/html");

		_jScrollPane2.setViewportView(_textPaneBottom);

		GridBagConstraints d = new GridBagConstraints();
		d.gridx = 0;
		d.gridy = 3;
		d.fill = GridBagConstraints.BOTH;
		d.ipadx = 366;
		d.ipady = 35;
		d.anchor = GridBagConstraints.NORTH;
		d.weightx = 1.0D;
		d.weighty = 0.3D;
		add(_jScrollPane2, d);

		_ruleListScrollPanel.setBorder(null);
		_ruleListPanel.setLayout(new GridBagLayout());

		GridBagConstraints e = new GridBagConstraints();
		e.gridx = 0;
		e.gridy = 1;
		e.fill = GridBagConstraints.BOTH;
		e.weightx = 1.0D;
		add(_ruleListScrollPanel, e);

		_icons = new ArrayList();
	}

	public void setTopText(String strTextTop) {
		_textPaneTop.setText(strTextTop);
	}

	/**
	 * The method dynamically fills the rule list panel.
	 */
	public void fillRuleListPanel() {
		ArrayList iRulesList = _analyzer._getRulesList();

		// A null rule list leaves the panel empty and also skips the clock icon.
		if (iRulesList == null)
			return;

		// Builds one row per rule. A label with the rule's localized display name goes in column 0
		// and an empty status label in column 1, splitting spare width 0.9 to 0.1. Status labels
		// are kept in _icons in rule order, so index i matches rule i. The first label then gets
		// the clock icon, which requires at least one rule.
		for (int i = 0; i < iRulesList.size(); i++) {
			_ruleLabel = new JLabel();
			_ruleStatus = new JLabel();
			_icons.add(_ruleStatus);
			//Get and set the rule's Display Name
			_ruleLabel
					.setText(_rscMgr.getString(((SVCRuleAdapter) iRulesList
							.get(i)).getDisplayNameKey()));
			GridBagConstraints ruleLabelConstraints = new GridBagConstraints();
			ruleLabelConstraints.gridx = 0;
			ruleLabelConstraints.gridy = i;
			ruleLabelConstraints.anchor = GridBagConstraints.NORTH;
			ruleLabelConstraints.weightx = 0.9D;
			ruleLabelConstraints.weighty = 1.0D;
			ruleLabelConstraints.insets = new Insets(0, 10, 0, 0);
			_ruleListPanel.add(_ruleLabel, ruleLabelConstraints);

			_ruleStatus.setHorizontalAlignment(SwingConstants.TRAILING);

			GridBagConstraints ruleStatusConstraints = new GridBagConstraints();
			ruleStatusConstraints.gridx = 1;
			ruleStatusConstraints.gridy = i;
			ruleStatusConstraints.anchor = GridBagConstraints.NORTH;
			ruleStatusConstraints.weightx = 0.1D;
			ruleStatusConstraints.weighty = 1.0D;
			ruleStatusConstraints.insets = new Insets(0, 0, 0, 10);
			_ruleListPanel.add(_ruleStatus, ruleStatusConstraints);
		}

		//Set the first icon to be the clock icon
		SVCUtil.setIconLabel(5, (JLabel) _icons.get(0));

		_ruleListScrollPanel.setViewportView(_ruleListPanel);
	}

	/**
	 * Called by SVCRulesEngine when an SVCEvent is issued.
	 */
	public void eventOccurred(SVCEvent evt) {
		// Only error, progress and success events are handled; any other kind is ignored.
		if (evt instanceof SVCErrorEvent) {
			_dar = (SVCErrorEvent) evt;

			_errorEventReceived((SVCErrorEvent) _dar);
		} else if (evt instanceof SVCProgressEvent) {
			final SVCProgressEvent progUpdate = (SVCProgressEvent) evt;
			_progressEventReceived(progUpdate.getPercentComplete());
		} else if (evt instanceof SVCSuccessEvent) {
			_successEventReceived((SVCSuccessEvent) evt);
		}
	}

	/**
	 * When an error event is received from the SVCRulesEngine
	 */
	private void _errorEventReceived(SVCErrorEvent error_evt) {

		try {
			// invokeAndWait blocks the engine's thread until the icon is set on the Swing thread,
			// so the icon changes before the property change is fired.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					//Mark the current status to be an error icon graphic
					if (_rulesComplete < _icons.size()) {
						SVCUtil.setIconLabel(4,
								(JLabel) _icons.get(_rulesComplete));
					}
				}
			});
			// The error type becomes the new "_errorCode" value. Because the old value is -1, the
			// change fires for any type except -1; for example, type 16 fires -1 to 16.
			_errorCode = error_evt.getErrorType();
			_change.firePropertyChange("_errorCode", -1, _errorCode);

		} catch (Exception ex) {
			_coreLogger
					.log(FxCoreLevel.ERROR,
							"Exception caught in _errorEventReceived() ",
							ex);
		}
	}

	/**
	 * When a success event is received from the SVCRulesEngine
	 */
	private void _successEventReceived(SVCSuccessEvent success_evt) {

		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					//Mark the current status to be a success icon graphic
					if (_rulesComplete < _icons.size()) {
						SVCUtil.setIconLabel(2,
								(JLabel) _icons.get(_rulesComplete));
					}
				}
			});
		} catch (Exception ex) {
			_coreLogger
					.log(FxCoreLevel.ERROR,
							"Exception caught in _successEventReceived() ",
							ex);
		}

		// Only success type 1 replaces the stored _dar event; other success events just update the
		// icon.
		if (success_evt.getSuccessType() == 1) {
			_dar = success_evt;
		}
	}

	/**
	 * This method is used to handle the SVCProgressEvent when it is received
	 * from the SVCRulesEngine.
	 */
	private void _progressEventReceived(int percent) {

		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// The counter moves on even past the last rule. For example, with 3 rules and
					// the counter at 2, a progress event makes it 3 and no icon changes. The label
					// of the rule just finished keeps its current icon.
					_rulesComplete++;

					//Put the clock icon next to the next rule in line.
					if (_rulesComplete < _icons.size()) {
						SVCUtil.setIconLabel(5,
								(JLabel) _icons.get(_rulesComplete));
					}
				}
			});
		} catch (Exception ex) {
			_coreLogger
					.log(FxCoreLevel.ERROR,
							"Exception caught in _progressEventReceived() ",
							ex);
		}

		// Only an exact value of 100 reports completion, firing an "_errorCode" of 0 to the wizard
		// step. A value such as 99 only advances the icons.
		if (percent == _ANALYSIS_COMPLETE_VALUE) {
			_errorCode = 0;
			_change.firePropertyChange("_errorCode", -1, _errorCode);
		}
	}

	public void setBottomText(String strTextBottom) {

		_textPaneBottom.setText(strTextBottom);
	}
}
