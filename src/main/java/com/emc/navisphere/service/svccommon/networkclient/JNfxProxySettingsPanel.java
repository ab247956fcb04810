package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Allows entering proxy settings.
 */
public class JNfxProxySettingsPanel {
	private JCheckBox _chkUseProxySettings = null;
	private JLabel _lblHttpProxy = null;
	private JLabel _lblHttpPort = null;
	private JTextField _tfdHttpProxy = new JTextField(12);
	private JTextField _tfdHttpPort = new JTextField(5);
	private JButton _advanced = null;
	private GridBagConstraints _gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0);
	private JNfxResourceManager _rscMgr = null;
	private JNfxNetworkClient _jnfxNetworkClient = null;
	private JNfxProxyProperties _localProxyProp = new JNfxProxyProperties();
	private JNfxProxyProperties _oldProxyProperties = null;
	private String urlList[] = new String[] { "http://www.company.example" };
	private JPanel mainPanel = null;

	/**
	 * Constructor
	 */
	public JNfxProxySettingsPanel() {
		// Any exception during setup is only logged, so a failure here leaves later fields null
		// and getProxySettingsPanel may return null.
		try {
			_jnfxNetworkClient = JNfxNetworkClient.getInstance();
			// Resource manager
			_rscMgr = new JNfxResourceManager("ProxyDialog");

			// Check box
			_chkUseProxySettings = new JCheckBox(_rscMgr.getString("PROXY_DIALOG_USE_PROXY_SERVER"));

			// Labels
			_lblHttpProxy = new JLabel(_rscMgr.getString("PROXY_DIALOG_PROXY_SERVER_ADDRESS"));
			_lblHttpPort = new JLabel(_rscMgr.getString("PROXY_DIALOG_PORT"));

			// Button
			_advanced = new JButton(_rscMgr.getString("PROXY_DIALOG_ADVANCED_BUTTON"));

			// Panel
			JPanel panel = new JPanel();
			// The titled grid panel sits in the centre of a BorderLayout wrapper, and that wrapper
			// is what callers embed.
			mainPanel = new JPanel(new BorderLayout());
			mainPanel.add(panel, java.awt.BorderLayout.CENTER);

			panel.setLayout(new GridBagLayout());
			panel.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("PROXY_DIALOG_PROXY_SERVER")));

			// add the components to the panel
			_gbc.gridx = 0;
			_gbc.gridy = 1;
			panel.add(_lblHttpProxy, _gbc);

			_gbc.gridx = 1;
			_gbc.gridy = 1;
			// Of any extra width, 65% goes to the host field and 35% to the port field. Labels and
			// the button get 0 and keep their preferred size.
			_gbc.weightx = 0.65;
			panel.add(_tfdHttpProxy, _gbc);

			_gbc.gridx = 2;
			_gbc.gridy = 1;
			_gbc.weightx = 0;
			panel.add(_lblHttpPort, _gbc);

			_gbc.gridx = 3;
			_gbc.gridy = 1;
			_gbc.weightx = 0.35;
			panel.add(_tfdHttpPort, _gbc);

			_gbc.gridx = 4;
			_gbc.gridy = 1;
			_gbc.weightx = 0;
			panel.add(_advanced, _gbc);

			_gbc.gridx = 0;
			_gbc.gridy = 0;
			// gridwidth is set only after all of row 1 is added, so those components keep a width
			// of 1. The check box spans columns 0 to 3 and inherits weightx 0 from the Advanced
			// button.
			_gbc.gridwidth = 4;
			panel.add(_chkUseProxySettings, _gbc);

			// update GUI component state on dialog startup
			_updateGuiCompStateBasedOnSaveProxySettings();

			// add listener for CheckBox to allow check box state change to update
			// proxy host & port fields
			_chkUseProxySettings.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Ticking the box only changes what is shown: saved host and port, with
					// useProxy forced on for display. Nothing is stored until
					// confirmProxySettings.
					if (_chkUseProxySettings.isSelected()) {
						JNfxProxyProperties localProxyProp = _jnfxNetworkClient.getProxyProperties();
						localProxyProp.useProxy = true;
						_updateGuiCompStateBasedOnProxySettings(localProxyProp);
					} else {
						// Unticking disables the inputs but keeps their text, so ticking again
						// reloads the saved values.
						_setEnableFields(false);
						_advanced.setEnabled(false);
					}
				}
			});

			// Add listeners
			_advanced.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent event) {
					_displayProxySettingsAdvancedDialog();
				}
			});
		} catch (Exception e) {
			JNfxLog.ERROR("Exception: " + e, "JNfxProxySettings().JNfxProxySettings()");
		}
	}

	/**
	 * Set the state of the proxy host and port fields
	 * 
	 * @param bEnabled
	 *            boolean to enable/disable proxy host and port fields
	 */
	private void _setEnableFields(boolean bEnabled) {
		_tfdHttpProxy.setEnabled(bEnabled);
		_tfdHttpPort.setEnabled(bEnabled);
	}

	/**
	 * Returns true if the proxy port field is enabled; the host field is always
	 * toggled together with it.
	 * 
	 * @return boolean to indicate if the fields are enabled
	 */
	private boolean _isProxyHostPortFieldsEnabled() {
		return _tfdHttpPort.isEnabled() && _tfdHttpPort.isEnabled();
	}

	/**
	 * Displays the advanced proxy settings dialog.
	 */
	private void _displayProxySettingsAdvancedDialog() {
		JNfxProxySettingsAdvancedDialog proxySettingsAdvancedDlg;

		// Typed host and port are passed only while the fields are enabled; otherwise the dialog
		// gets nulls.
		if (_isProxyHostPortFieldsEnabled()) {
			proxySettingsAdvancedDlg = new JNfxProxySettingsAdvancedDialog(this, _tfdHttpProxy.getText(),
					_tfdHttpPort.getText());
		} else {
			proxySettingsAdvancedDlg = new JNfxProxySettingsAdvancedDialog(this, null, null);
		}

		try {
			proxySettingsAdvancedDlg.showModalContainer("");
		} catch (Exception e) {
			JNfxLog.ERROR("Exception: " + e, "JNfxProxySettings()._displayProxySettingsAdvancedDialog()");
		}

		// The panel is refreshed only when the dialog reports that it applied settings.
		if (proxySettingsAdvancedDlg.proxySettingsApplied) {
			_updateGuiCompStateBasedOnSaveProxySettings();
		}
	}

	/**
	 * Update the proxy host and port fields with information from saved proxy
	 * information.
	 */
	private void _updateGuiCompStateBasedOnSaveProxySettings() {
		JNfxProxyProperties localProxyProp = _jnfxNetworkClient.getProxyProperties();
		_updateGuiCompStateBasedOnProxySettings(localProxyProp);
	}

	/**
	 * Update the status of all GUI components based on proxy settings informations.
	 * 
	 * @param proxyProperties
	 *            JNfxProxyProperties
	 */
	private void _updateGuiCompStateBasedOnProxySettings(JNfxProxyProperties proxyProperties) {
		// update checkbox state
		if (proxyProperties.useProxy) {
			_chkUseProxySettings.setSelected(true);
			_advanced.setEnabled(true);
		} else {
			_chkUseProxySettings.setSelected(false);
			_advanced.setEnabled(false);
		}

		// update the fields with proxy informations
		if (proxyProperties.isSingleProxy()) {
			_setEnableFields(proxyProperties.useProxy);
			_tfdHttpProxy.setText(proxyProperties.httpProxyHost);
			_tfdHttpPort.setText(proxyProperties.httpProxyPort);
		} else {
			_tfdHttpProxy.setText("");
			_tfdHttpPort.setText("");
			_setEnableFields(false);
		}
	}

	/**
	 * Check if it can save the proxy settings, and create a save proxy properties
	 * object if can.
	 * 
	 * @return boolean true if it can save the proxy settings false if not
	 */
	private boolean _canSaveProxySettings() {
		boolean useProxy = _chkUseProxySettings.isSelected();
		// This is rebuilt on every call, so a rejected attempt leaves no partial values behind for
		// the next one.
		_localProxyProp = new JNfxProxyProperties();

		if (useProxy) {
			if (_isProxyHostPortFieldsEnabled()) {
				_localProxyProp.httpProxyHost = _tfdHttpProxy.getText().trim();
				// HTTPS uses the same host and port as HTTP.
				_localProxyProp.sslProxyHost = _localProxyProp.httpProxyHost;

				_localProxyProp.httpProxyPort = _tfdHttpPort.getText().trim();
				_localProxyProp.sslProxyPort = _localProxyProp.httpProxyPort;

				// The host is checked first. An empty host is rejected there, so _checkPortValue
				// always sees a non-empty host.
				if (false == _checkHostValue(_localProxyProp.httpProxyHost)) {
					return false;
				}

				if (false == _checkPortValue()) {
					return false;
				}
			} else {
				// When the fields are disabled, the saved multi-proxy settings are kept and only
				// useProxy below is overwritten.
				_localProxyProp = _jnfxNetworkClient.getProxyProperties();
			}
		} else {
			_localProxyProp = _jnfxNetworkClient.getProxyProperties();
		}

		// Proxy may need to be distabled even if not single proxy setting
		_localProxyProp.useProxy = useProxy;

		return true;
	}

	/**
	 * Check if the host value is valid or not.
	 * 
	 * @param hostValue
	 *            String for the host address
	 * @return boolean True if the host value is valid false if not
	 */
	private boolean _checkHostValue(String hostValue) {
		try {
			JNfxProxyValidationHelper.validHostValue(hostValue);
		} catch (JNfxHostValueException e) {
			JNfxMessageBox.showErrorMessage(
					(_rscMgr.getString("INVALID_HTTP_PROXY_ADDRESS_MESSAGE") + _rscMgr
							.getString("PROXY_ADDRESS_ERROR_ADDTIONAL_TEXT")),
					_rscMgr.getString("INVALID_HTTP_PROXY_ADDRESS_TITLE"));
			return false;
		}

		return true;
	}

	/**
	 * Check if the port value is valid or not.
	 * 
	 * @return boolean True if the port value is valid false if not
	 */
	private boolean _checkPortValue() {
		// An empty port is not an error. The user is told, and 80 is filled in and accepted
		// without range validation.
		if ((_localProxyProp.httpProxyHost.length() != 0) && (_localProxyProp.httpProxyPort.length() == 0)) {
			JNfxMessageBox.showMessage(_rscMgr.getString("PROXY_PORT_VALUE_EMPTY_MESSAGE"),
					_rscMgr.getString("PROXY_PORT_VALUE_EMPTY_TITLE"));
			_localProxyProp.sslProxyPort = _localProxyProp.httpProxyPort = "80";
			_tfdHttpPort.setText("80");
			return true;
		}
		if (_localProxyProp.httpProxyPort.length() != 0) {
			try {
				JNfxProxyValidationHelper.validPortValue(_localProxyProp.httpProxyPort);
			} catch (JNfxPortValueException e) {
				JNfxMessageBox.showErrorMessage(
						(_rscMgr.getString("INVALID_HTTP_PROXY_PORT_MESSAGE") + _rscMgr
								.getString("PROXY_PORT_ERROR_ADDTIONAL_TEXT")),
						_rscMgr.getString("INVALID_HTTP_PROXY_PORT_TITLE"));
				return false;
			}
		}

		return true;
	}

	/**
	 * Validate and save the proxy settings.
	 * 
	 * @return boolean done
	 */
	private boolean _validateAndSaveProxySettings() {
		// The new settings are stored before testing, and the previous ones are kept for
		// _revertProxySettings.
		_oldProxyProperties = _jnfxNetworkClient.getProxyProperties();
		_jnfxNetworkClient.setProxyProperties(_localProxyProp);

		boolean validationSuccess = true;

		// Try to access the web site for validating
		try {
			// Any exception while fetching the URL list counts as a failed validation.
			accessWebURLS();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception: " + e, "JNfxProxySettingsAdvanced._validateAndSaveProxySettings()");
			validationSuccess = false;
		}

		return validationSuccess;
	}

	/**
	 * Warn the user and revert to the previous proxy settings unless the answer
	 * is 16.
	 */
	private void _revertProxySettings() {
		String title = _rscMgr.getString("PROXY_SETTINGS_DIALOG_ERROR_TITLE");
		String message = _rscMgr.getString("PROXY_SETTINGS_DIALOG_ERROR_MESSAGE");

		int option = JNfxMessageBox.showWarningMessage(message, title);
		// The previous settings are restored for every answer except 16.
		if (option != 16) {
			_jnfxNetworkClient.setProxyProperties(_oldProxyProperties);
		}
	}

	/**
	 * Launch context sensitive help for proxy settings dialog
	 */
	public void onHelp() {
		ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("PROXY_SETTINGS_DIALOG_HELP");
	}

	/**
	 * Validates the proxy settings by sending a GET request to each URL in the
	 * URL list.
	 * 
	 * @exception Exception
	 *                - Throws an exception if it fails to make HTTP connection to
	 *                the web page.
	 */
	public void accessWebURLS() throws Exception {
		// The URLs are fetched in order, and the first failure stops the loop.
		for (int i = 0; i < urlList.length; i++) {
			JNfxRequestObject jnfxRequestObject = new JNfxRequestObject(urlList[i], "GET");
			_jnfxNetworkClient.invokeWebRequest(jnfxRequestObject);
		}

	}

	public JPanel getProxySettingsPanel() {
		return mainPanel;
	}

	public void onCancel() {
		// Cancel discards edits by reloading the saved settings.
		_updateGuiCompStateBasedOnSaveProxySettings();
	}

	public void confirmProxySettings() {
		// If validation fails, a message has already been shown and nothing is saved.
		if (_canSaveProxySettings()) {
			/*
			 * Disable the proxy if it is not used, otherwise apply and validate the new
			 * settings and offer to revert them on failure.
			 */
			if (!_localProxyProp.useProxy) {
				_jnfxNetworkClient.disableProxy();
			} else if (false == _validateAndSaveProxySettings()) {
				_revertProxySettings();
			}
		}

		// This always runs, so the panel reflects what is actually stored, including after a
		// revert.
		_updateGuiCompStateBasedOnSaveProxySettings();
	}

}
