/*
 * A wizard step that asks whether to change the nasadmin password, offering two radio buttons and
 * a password field with a confirmation field. The first updateDisplay call shows a gathering-info
 * label and runs init, which disables Next and starts a worker whose completion builds the real
 * panel in displayGUI. The radio and document listeners keep Next and the fields in step with the
 * choice and the typed text. getNext checks that both entries match, asks the utils object to
 * change the password, and then hands off to the wizard's state machine. setDataModel and
 * setResources must be called before jbInit and the display methods, because those methods read
 * _data and _rscMgr.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.util.DisplayMessage;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ChangeAdminCredentialsOnClariionStep extends JNfxWizardStep {

	/**
	 * Every label and text on the step is read from this, so it must be set before the panel is
	 * built.
	 */
	private JNfxResourceManager _rscMgr = null;

	private UpgradeWizardData _data = null;
	private JPasswordField password;
	private JPasswordField password2;
	JRadioButton changePasswordRadioButton;
	JRadioButton skipPasswordchangeRadioButton;

	/**
	 * Set by init so that updateDisplay builds the placeholder and starts the worker only once.
	 */
	private boolean m_initialized = false;

	/**
	 * Built in jbInit from the data model's host; getNext calls it to perform the password change.
	 */
	private ChangeAdminCredentialsOnClariionUtils utils;
	/**
	 * True when the last clicked radio button was the change option. It gates both the Next logic
	 * in the listeners and the work done in getNext.
	 */
	private boolean changePassword = false;

	/**
	 * Used as the action command of the change button and of both fields; registerListeners
	 * compares against it to decide the choice.
	 */
	private final String CHANGE_PASSWORD = "change_password";
	private final String NO_CHANGE_PASSWORD = "no_change_password";

	// INITIALIZATION CODE
	protected void jbInit() {
		// Both fields start empty and disabled and are enabled only after the change option is
		// clicked.
		password = new JPasswordField(12);
		password.setEnabled(false);
		password.setText(null);
		password.setActionCommand(CHANGE_PASSWORD);

		password2 = new JPasswordField(12);
		password2.setEnabled(false);
		password2.setText(null);
		password2.setActionCommand(CHANGE_PASSWORD);

		// Only the first field is watched, so Next depends on it being non-empty, not on the
		// confirmation. For example, typing one character with change chosen enables Next, and
		// deleting it disables Next again.
		password.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent event) {
			}

			public void insertUpdate(DocumentEvent event) {
				if (changePassword)
					_data.getWizardNavigator().setNextEnabled(
							password.getDocument().getLength() > 0);
			}

			public void removeUpdate(DocumentEvent event) {
				if (changePassword)
					_data.getWizardNavigator().setNextEnabled(
							password.getDocument().getLength() > 0);
			}
		});

		// Reads the host from _data, so the data model must already be set.
		utils = new ChangeAdminCredentialsOnClariionUtils(_data.getCutHost());
	}

	private JPanel getCenterPanel() {
		JPanel panel = new JPanel(new GridLayout(2, 1));

		JTextPane changePasswordTextPane = new JTextPane();
		changePasswordTextPane.setContentType("text/html");
		changePasswordTextPane
				.setText(_rscMgr
						.getString("WIZARD_CLARIION_ADMIN_CREDENTIALS_CHANGE_PASSWORD_TEXT"));
		// A black line border with 5 pixels of padding inside it.
		Border compound = BorderFactory.createCompoundBorder(BorderFactory
				.createLineBorder(Color.black), BorderFactory.createEmptyBorder(
				5, 5, 5, 5));
		changePasswordTextPane.setBorder(compound);
		changePasswordTextPane.setEditable(false);
		changePasswordTextPane
				.setName("UG_ClaAdminCreds_MainPanel_LBL_changePasswordText");
		panel.add(changePasswordTextPane);

		panel.add(getChangeRadioButtonPanel());
		panel.setName("UG_ClaAdminCreds_MainPanel_CenterPanel");
		return panel;
	}

	/**
	 * Rows are the title at gridy 0, the two radio buttons at gridy 1 and a 2x2 label/field grid
	 * at gridy 2. Neither button starts selected, so Next stays off until the user picks one.
	 */
	private JPanel getChangeRadioButtonPanel() {
		String chgNasadminPassword = _rscMgr
				.getString("CHANGE_NASADMIN_PASSWORD");
		changePasswordRadioButton = new JRadioButton(chgNasadminPassword);
		changePasswordRadioButton.setSelected(false);
		changePasswordRadioButton.setVerticalTextPosition(JRadioButton.TOP);
		changePasswordRadioButton.setActionCommand(CHANGE_PASSWORD);
		registerListeners(changePasswordRadioButton);

		String skipNasadminPassword = _rscMgr
				.getString("SKIP_CHANGING_NASADMIN_PASSWORD");
		skipPasswordchangeRadioButton = new JRadioButton(skipNasadminPassword);
		skipPasswordchangeRadioButton.setSelected(false);
		skipPasswordchangeRadioButton.setVerticalTextPosition(JRadioButton.TOP);
		skipPasswordchangeRadioButton.setActionCommand(NO_CHANGE_PASSWORD);
		registerListeners(skipPasswordchangeRadioButton);

		// Grouping makes the two choices mutually exclusive.
		ButtonGroup _buttonGroup = new ButtonGroup();
		_buttonGroup.add(changePasswordRadioButton);
		_buttonGroup.add(skipPasswordchangeRadioButton);

		JPanel rbtPanel = new JPanel();

		rbtPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 0, 5, 5);
		gbc.anchor = GridBagConstraints.WEST;

		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		JLabel titleLabel1 = new JLabel(_rscMgr
				.getString("SELECT_CHANGE_PASSWORD_TITLE"));
		rbtPanel.add(titleLabel1, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		JPanel rbPanel = new JPanel();
		rbPanel.setLayout(new GridLayout(2, 1));
		rbPanel.add(changePasswordRadioButton);
		rbPanel.add(skipPasswordchangeRadioButton);
		rbtPanel.add(rbPanel, gbc);

		gbc.gridx = 0;
		gbc.gridy = 2;
		JPanel passwordPanel = new JPanel(new GridLayout(2, 2));
		JLabel passwordLabel = new JLabel(_rscMgr.getString("PASSWORD"));
		JLabel password2Label = new JLabel(_rscMgr.getString("CONFIRM"));
		passwordPanel.add(passwordLabel);
		passwordPanel.add(password);
		passwordPanel.add(password2Label);
		passwordPanel.add(password2);
		rbtPanel.add(passwordPanel, gbc);

		changePasswordRadioButton
				.setName("UG_ClaAdminCreds_changePasswordRadioButton");
		skipPasswordchangeRadioButton
				.setName("UG_ClaAdminCreds_skipPasswordchangeRadioButton");
		return rbtPanel;
	}

	protected void registerListeners(final JRadioButton jrb) {
		jrb.addActionListener(new ActionListener() {
			// Next is enabled first and then turned off again when the change option is chosen
			// while the first field is empty.
			public void actionPerformed(ActionEvent ae) {
				_data.getWizardNavigator().setNextEnabled(true);
				changePassword = ae.getActionCommand().equals(CHANGE_PASSWORD);

				if (changePassword) {
					password.setEnabled(true);
					password2.setEnabled(true);
					password.requestFocusInWindow();
					if (password.getDocument().getLength() == 0)
						_data.getWizardNavigator().setNextEnabled(false);
				} else {
					// Choosing skip clears both fields, so text typed earlier is not kept while
					// they are disabled.
					password.setText(null);
					password.setEnabled(false);
					password2.setText(null);
					password2.setEnabled(false);
				}
				_data
						.log("User clicked on change password radio buttons. Value is "
								+ changePassword);

			}
		});
	}

	public void setResources(JNfxResourceManager rscMgr) {
		_rscMgr = rscMgr;
	}

	/**
	 * A placeholder that stays until displayGUI calls removeAll.
	 */
	private void setGatheringInfo() {
		JPanel infoPanel = new JPanel(new BorderLayout());

		JLabel infoLabel = new JLabel(_rscMgr
				.getString("GATHERING_INFO_LABEL_CLARIION_ADMIN_CREDENTIALS_STEP"));

		infoPanel.add(infoLabel, BorderLayout.CENTER);
		this.add(infoPanel, BorderLayout.CENTER);
	}

	/**
	 * After the first call, this only relays out and repaints.
	 */
	public void updateDisplay() {
		if (!m_initialized) {
			setGatheringInfo();
			init();
		}

		revalidate();
		repaint();
	}

	/**
	 * Next stays disabled from here until a radio button is clicked. The worker does nothing in
	 * the background; it only runs displayGUI when it completes.
	 */
	public void init() {
		_data.getWizardNavigator().setNextEnabled(false);
		m_initialized = true;

		// A Swing Worker is used to display the GUI panel once the
		// background task has finished
		FxCoreSwingWorker sw = new FxCoreSwingWorker() {

			public Object doInBackground() {
				return null;
			}

			public void done() {
				displayGUI();
			}
		};

		sw.execute();
	}

	public void displayGUI() {
		// Clears the gathering-info placeholder before the final layout is added.
		removeAll();
		this.setLayout(new BorderLayout());

		JPanel topPanel = new JPanel(new BorderLayout());
		JLabel jDescriptionLabel = new JLabel(_rscMgr
				.getString("WIZARD_CLARIION_ADMIN_CREDENTIALS_STEP_DESCRIPTION"));
		jDescriptionLabel.setName("UG_Welcome_MainPanel_LBL_Description");
		jDescriptionLabel.setBorder(new EmptyBorder(10, 5, 10, 5));
		topPanel.add(jDescriptionLabel, BorderLayout.NORTH);

		add(topPanel, BorderLayout.NORTH);
		// Each call builds new radio buttons and reassigns the two button fields, but it reuses
		// the password fields created in jbInit.
		add(getCenterPanel(), BorderLayout.CENTER);

		JPanel nextPanel = new JPanel();
		nextPanel.setLayout(new BorderLayout());
		JLabel nextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
		nextLabel.setName("UG_ClaAdminCreds_MainPanel_LBL_nextLabel");

		nextPanel.add(nextLabel, BorderLayout.SOUTH);
		add(nextPanel, BorderLayout.SOUTH);

		revalidate();
		repaint();
	}

	public void updateDataModel(boolean bDirectForward) {
		// Nothing to do here, right now
	}

	public void setDataModel(JNfxWizardData model) {
		_data = (UpgradeWizardData) model;
	}

	public JNfxWizardData getDataModel() {
		return _data;
	}

	public String getNext(boolean setStep) {
		// The check and the change run only when the step is really advancing and the change
		// option is selected; skip goes straight to the state machine.
		if (setStep && changePassword) {
			boolean passwordsOk = validatePassword();
			if (!passwordsOk) {
				MessageInstanceInterface ccmdMessage = MessageFactory
						.makeWarningMismatchedPasswords();
				DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
				_data
						.log("ChangeAdminCredentialsOnClariionStep: mismatched passwords entered "
								+ dispMsg.getText());
				DialogHelper.showWarningMessageDialog(null, dispMsg);
				// Clicking skip clears and disables both fields. Clicking change then re-enables
				// them, focuses the first one and turns Next off because it is now empty.
				// Returning null keeps the wizard on this step.
				skipPasswordchangeRadioButton.doClick();
				changePasswordRadioButton.doClick();
				return null;
			} else {
				// change nasadmin password
				char[] chars = password.getPassword();
				String passwordValue = new String(chars);
				// Trimmed the same way as in validatePassword, so the compared value and the sent
				// value agree.
				passwordValue = passwordValue.trim();
				// clear password chars from memory
				try {
					// Overwrites the array with '0'; the trimmed String built from it is what gets
					// passed on.
					Arrays.fill(chars, '0');
					boolean ok = utils.changeNasadminPassword(passwordValue);
					// A false result shows a warning but does not stop the wizard; control still
					// falls through to the state machine below.
					if (!ok) {
						MessageInstanceInterface ccmdMessage = MessageFactory
								.makeWarningFailureChangingNasadminPassword();
						DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
						_data
								.log("Error adding nasadmin to domain "
										+ dispMsg.getText());
						DialogHelper.showWarningMessageDialog(null, dispMsg);
					} else
						_data
								.log("ChangeAdminCredentialsOnClariionStep Successfully changed nasadmin password in domain ");
				} catch (Exception e) {
					MessageInstanceInterface ccmdMessage = MessageFactory
							.makeWarningFailureChangingNasadminPassword();
					DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
					_data.log("Error adding nasadmin to domain "
							+ dispMsg.getText(), e);
					DialogHelper.showWarningMessageDialog(null, dispMsg);
				}
			}
		}

		// Reached on skip, after a success or a failure of the change, and whenever setStep is
		// false.
		return _data.getStateMachine().getNext(setStep, null);

	}

	/**
	 * Compares both entries after trimming, so "pw " and "pw" match, and two empty entries also
	 * match.
	 */
	private boolean validatePassword() {
		char[] chars = password.getPassword();
		String passwordValue = new String(chars);
		passwordValue = passwordValue.trim();

		chars = password2.getPassword();
		String password2Value = new String(chars);
		password2Value = password2Value.trim();

		if (passwordValue.equals(password2Value))
			return true;

		return false;
	}
}
