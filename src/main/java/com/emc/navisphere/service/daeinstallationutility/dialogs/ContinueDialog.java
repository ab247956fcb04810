package com.emc.navisphere.service.daeinstallationutility.dialogs;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationMonitor;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard.DAEInstallationWizard;
import com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard.DAEInstallationWizardData;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * This class forces the operator to make a choice either to continue with the
 * installation or to Cancel it. However, the choice cannot be made if DAE cable
 * replacement monitor has timed out.
 */

public class ContinueDialog extends JNfxPanel implements ISVCEventListener {
	/**
	 * Components are built in initComponents; the remaining fields are set by the constructor.
	 */
	private JPanel _buttonsPanel;

	private JButton _okButton;

	private JButton _cancelButton;

	private JLabel _iconLabel;

	private JScrollPane _jScrollPane1;

	private JTextPane _jTextPane;

	private JNfxResourceManager _rscMgr;

	//The variable will be true once the monitor aborts
	private boolean _bAborted = false;

	private DAEInstallationMonitor _replacementMonitor = null;

	private DAEInstallationWizard _wizard = null;

	private DAEInstallationWizardData _data = null;

	/**
	 * Creates the dialog and registers it with the replacement monitor.
	 */
	public ContinueDialog(DAEInstallationMonitor daeInstallationMonitor,
			DAEInstallationWizard wizard) {
		initComponents();
		_replacementMonitor = daeInstallationMonitor;
		// The dialog stays registered until the monitor reports success or error type 16, or until
		// OK gets a successful timeout reset.
		_replacementMonitor.addEventListener(this);
		_wizard = wizard;
		_data = _wizard.getData();
	}

	/*
	 * Create GUI components
	 */
	private void initComponents() {
		_rscMgr = DAEInstallationUtility.getResources();
		_iconLabel = new JLabel();
		_jScrollPane1 = new JScrollPane();
		_jTextPane = new JTextPane();
		_buttonsPanel = new JPanel();
		_cancelButton = new JButton();
		_okButton = new JButton();

		//Top-level pane
		//----------------
		setLayout(new GridBagLayout());

		// Preferred size is 400 x 140 pixels.
		setPreferredSize(new Dimension(400, 140));
		//----------------

		//Alert icon
		//----------------
		_iconLabel.setIcon(_rscMgr.getIcon("WIZARD_DISK_ANALYSIS_STOP_ICON"));
		GridBagConstraints iconConstraint = new GridBagConstraints();
		iconConstraint.gridx = 0;
		iconConstraint.gridy = 0;
		iconConstraint.fill = GridBagConstraints.HORIZONTAL;
		iconConstraint.insets = new Insets(16, 10, 0, 10);
		iconConstraint.anchor = GridBagConstraints.NORTH;
		add(_iconLabel, iconConstraint);
		//----------------

		//Text scroll pane
		//----------------
		_jScrollPane1.setBorder(null);
		_jScrollPane1.setOpaque(false);

		//Text pane
		_jTextPane.setText(_rscMgr.getString("WIZARD_CONTINUE_DIALOG_MESSAGE"));
		_jTextPane.setEditable(false);
		_jTextPane.setOpaque(false);
		_jScrollPane1.setViewportView(_jTextPane);

		GridBagConstraints jScrollPaneConstraints = new GridBagConstraints();
		jScrollPaneConstraints.gridx = 1;
		jScrollPaneConstraints.gridy = 0;
		jScrollPaneConstraints.gridwidth = 2;
		// The text spans two rows; the buttons sit lower in row 3, and the empty rows between take
		// no space.
		jScrollPaneConstraints.gridheight = 2;
		jScrollPaneConstraints.fill = GridBagConstraints.BOTH;
		jScrollPaneConstraints.insets = new Insets(10, 10, 10, 10);
		jScrollPaneConstraints.weightx = 1.0;
		jScrollPaneConstraints.weighty = 1.0;
		add(_jScrollPane1, jScrollPaneConstraints);
		//----------------

		//Button panel
		//----------------
		_buttonsPanel.setLayout(new GridBagLayout());

		//Cancel button
		_cancelButton.setText(_rscMgr
				.getString("WIZARD_CONTINUE_DIALOG_CANCEL_BUTTON_TEXT"));
		_cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				_cancelButtonActionPerformed(evt);
			}
		});

		GridBagConstraints cancelButtonConstraints = new GridBagConstraints();
		cancelButtonConstraints.gridx = 1;
		cancelButtonConstraints.gridy = 0;
		cancelButtonConstraints.insets = new Insets(0, 0, 10, 10);
		cancelButtonConstraints.anchor = GridBagConstraints.EAST;
		_buttonsPanel.add(_cancelButton, cancelButtonConstraints);

		//Ok button
		_okButton.setText(_rscMgr
				.getString("WIZARD_CONTINUE_DIALOG_OK_BUTTON_TEXT"));
		_okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				_okButtonActionPerformed(evt);
			}
		});

		GridBagConstraints analyzeButtonConstraints = new GridBagConstraints();
		analyzeButtonConstraints.gridx = 0;
		analyzeButtonConstraints.gridy = 0;
		analyzeButtonConstraints.insets = new Insets(0, 0, 10, 10);
		analyzeButtonConstraints.anchor = GridBagConstraints.EAST;
		// OK is in column 0, so it appears left of Cancel; both anchor east with 10 pixel right
		// and bottom gaps.
		_buttonsPanel.add(_okButton, analyzeButtonConstraints);

		GridBagConstraints buttonsPaneConstraints = new GridBagConstraints();
		buttonsPaneConstraints.gridx = 0;
		buttonsPaneConstraints.gridy = 3;
		buttonsPaneConstraints.gridwidth = 3;
		buttonsPaneConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonsPaneConstraints.weightx = 1.0;
		add(_buttonsPanel, buttonsPaneConstraints);
	}

	/**
	 * This method is fired when ok button is pressed. If monitor timed out it
	 * closes the window and cancels the installation; if the monitor was
	 * restarted it deregisters the dialog's listener and closes the dialog
	 * window.
	 */
	private void _okButtonActionPerformed(ActionEvent evt) {
		// Once the monitor has aborted, OK closes the window and cancels the installation.
		if (_bAborted) {
			closeWindow();
			_wizard.cancel();
			return;
		}
		//restart monitor and deregisters the dialog's SVCEventListener
		if (_replacementMonitor.resetTimeout()) {
			// A true result from resetTimeout means the monitor is running again, so this dialog
			// no longer needs its events.
			_replacementMonitor.removeEventListener(this);
			dispose();
		} else {
			// A refused reset is handled like a timeout: the dialog moves to the aborted state.
			_updateTextMonitorAborted();
		}
	}

	/**
	 * Marks the monitor as aborted, disables the cancel button and shows the
	 * aborted message.
	 */
	private void _updateTextMonitorAborted() {
		// This flag makes the next OK press close the window and cancel the installation.
		_bAborted = true;
		// After an abort the operator can no longer choose, so OK is the only enabled button.
		_cancelButton.setEnabled(false);
		_okButton.setEnabled(true);
		_jTextPane.setText(_rscMgr
				.getString("WIZARD_CONTINUE_DIALOG_UPDATE_MESSAGE"));
	}

	/**
	 * Listener method for cancel button. Closes window and cancels the
	 * installation.
	 */
	private void _cancelButtonActionPerformed(ActionEvent evt) {
		// The window is closed before the wizard is cancelled, the same order OK uses after an
		// abort.
		closeWindow();
		_wizard.cancel();
	}

	/*
	 * SVCEvent listener. Checks if replacement monitor has timed out or
	 * reported success.
	 */
	public void eventOccurred(SVCEvent svcEvent) {
		SVCErrorEvent svcErrorEvent = null;
		if (svcEvent instanceof SVCErrorEvent) {
			svcErrorEvent = (SVCErrorEvent) svcEvent;
			// Only error type 16 stops listening and switches to the aborted state; other error
			// types leave the dialog registered and unchanged.
			if (svcErrorEvent != null
					&& svcErrorEvent.getErrorType() == 16) {
				_replacementMonitor.removeEventListener(this);
				_updateTextMonitorAborted();
			}
			// Every error event, whatever its type, marks the wizard data as having had an error.
			_data.setErrorOccurred(true);
		} else if (svcEvent instanceof SVCSuccessEvent) {
			// A success event closes the dialog without any operator input.
			_replacementMonitor.removeEventListener(this);
			dispose();
		}
	}
}
