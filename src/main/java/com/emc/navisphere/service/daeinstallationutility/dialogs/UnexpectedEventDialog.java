/*
 * Builds an alert panel with a stop icon, a read-only message naming the service provider, and one
 * Finish button that closes the enclosing window. The constructor runs jbInit and catches any
 * exception it throws. It logs the message instead of passing the exception on, so a failed build
 * leaves the panel only partly populated.
 */
package com.emc.navisphere.service.daeinstallationutility.dialogs;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * This class displays an alert if any event occurred that was not anticipated.
 * The Finish button closes the window.
 */

public class UnexpectedEventDialog extends JNfxPanel {
	private JPanel _buttonsPanel;

	private JButton _finishButton;

	private JLabel _iconLabel;

	private JScrollPane _jScrollPane1;

	private JTextPane _jTextPane;

	private JNfxResourceManager _rscMgr;
	
	public UnexpectedEventDialog() {
		try {
			jbInit();
		} catch (Exception e) {
			// Any exception from building the components is logged with the method name as its
			// source, and the constructor still returns normally.
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					"UnexpectedEventDialog.jbInit()");
		}
	}

	/**
	 * Initializes the GUI components
	 */
	protected void jbInit() throws Exception {
		// Resources are fetched first because the icon, the message pattern and the button text
		// below all read from this manager.
		_rscMgr = DAEInstallationUtility.getResources();
		_iconLabel = new JLabel();
		_jScrollPane1 = new JScrollPane();
		_jTextPane = new JTextPane();
		_buttonsPanel = new JPanel();
		_finishButton = new JButton();

		//Top-level panel
		//-----------------------
		setLayout(new GridBagLayout());
		// The preferred size is 400 by 128 pixels. The text sits in a scroll pane, so a longer
		// message scrolls inside this area instead of growing it.
		setPreferredSize(new Dimension(400, 128));
		setFocusCycleRoot(false);
		//-----------------------

		//Alert icon
		//-----------------------
		_iconLabel.setIcon(_rscMgr.getIcon("WIZARD_DISK_ANALYSIS_STOP_ICON"));
		GridBagConstraints iconConstraint = new GridBagConstraints();
		iconConstraint.gridx = 0;
		iconConstraint.gridy = 0;
		iconConstraint.fill = GridBagConstraints.HORIZONTAL;
		iconConstraint.insets = new Insets(16, 10, 0, 10);
		iconConstraint.anchor = GridBagConstraints.NORTH;
		add(_iconLabel, iconConstraint);
		//-----------------------

		//Text scroll pane
		//-----------------------
		_jScrollPane1.setBorder(null);
		_jScrollPane1.setOpaque(false);
		
		// The message resource is used as a MessageFormat pattern. A placeholder {0} is replaced
		// by the first argument, so a pattern "Contact {0}" with provider name X becomes "Contact
		// X".
		MessageFormat mf = new MessageFormat(_rscMgr
				.getString("WIZARD_UNEXPECTED_EVENT_DIALOG_MESSAGE"));
		Object[] messageArguments = {RegCustomdata.getInstance().getServiceProviderName()};
		
		//Text pane
		_jTextPane.setText(mf.format(messageArguments));
		_jTextPane.setOpaque(false);
		
		_jTextPane.setEditable(false);
		_jScrollPane1.setViewportView(_jTextPane);

		GridBagConstraints jScrollPaneConstraint = new GridBagConstraints();
		// The text occupies columns 1 and 2 beside the icon in column 0. Its weights of 1.0 give
		// it all spare width and height.
		jScrollPaneConstraint.gridx = 1;
		jScrollPaneConstraint.gridy = 0;
		jScrollPaneConstraint.gridwidth = 2;
		jScrollPaneConstraint.fill = GridBagConstraints.BOTH;
		jScrollPaneConstraint.insets = new Insets(10, 10, 10, 10);
		jScrollPaneConstraint.weightx = 1.0;
		jScrollPaneConstraint.weighty = 1.0;
		add(_jScrollPane1, jScrollPaneConstraint);
		//-----------------------

		//Button panel
		//-----------------------
		_finishButton.setText(_rscMgr
				.getString("WIZARD_UNEXPECTED_EVENT_DIALOG_FINISH_TEXT"));
		_finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				_finishButtonActionPerformed();
			}
		});
		// The button goes into the panel's default layout, which centres it. The panel then spans
		// all three columns on row 3, below the text.
		_buttonsPanel.add(_finishButton);

		GridBagConstraints buttonsPaneConstraint = new GridBagConstraints();
		buttonsPaneConstraint.gridx = 0;
		buttonsPaneConstraint.gridy = 3;
		buttonsPaneConstraint.gridwidth = 3;
		buttonsPaneConstraint.fill = GridBagConstraints.HORIZONTAL;
		buttonsPaneConstraint.weightx = 1.0;
		add(_buttonsPanel, buttonsPaneConstraint);
		//-----------------------
	}

	/**
	 * Finish only closes the window and changes no other state.
	 */
	private void _finishButtonActionPerformed() {
		closeWindow();
	}
}
