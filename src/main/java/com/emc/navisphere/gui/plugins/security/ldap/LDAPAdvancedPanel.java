/*
 * Builds the Advanced tab of the LDAP configure dialog. It shows six text fields for user and
 * group attribute names and object classes, plus an integer group nest level field and a Duplicate
 * button. The nest level field appears only when the server's CIMOM reports at least version
 * 7.32.0. populateData loads values from the server connection and, in some modes, records them as
 * the baseline that getChanges compares the current text against. saveFieldValues can also set
 * that baseline, and isDataValid collects localized error messages. Typing in a field sets the
 * parent's modified flag and a per-field dirty flag, so serverTypeChanged refills only fields the
 * user has not typed into.
 */
package com.emc.navisphere.gui.plugins.security.ldap;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The <b>LDAPAdvancedPanel </b> class provides the functionality to be performed on the
 * advanced tab panel of the LDAP configure dialog.
 *
 * */
public class LDAPAdvancedPanel extends JNfxPanel
{
	// Public constructors
	public LDAPAdvancedPanel(LDAPConfigureDialog parent)
	{
		super();
		_parentDlg = parent;
		// Without a parent there is no mode, version or resource context, so construction stops
		// after logging and none of the child components are created.
		if (null == _parentDlg)
		{
			JNfxLog.ERROR("Parent dialog was null",
					"LDAPAdvancedPanel constructor");
			return;
		}
		// The mode must be read before jbInit, because jbInit and _initTextFieldPanel branch on
		// it.
		_mode = _parentDlg.getMode();
		try
		{
			// Both flags are set from this single check. If the check throws, jbInit is skipped
			// and the catch only logs, leaving the panel without its components.
			if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
					_parentDlg.getLDAPFeature().getNaviObject(), "7.32.0"))
			{
				_isGroupNestLevelSupported = true;
				_isAtLeastR32 = true;
			}
			jbInit();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR(
					"Exception occured in LDAPAdvancedPanel::LDAPAdvancedPanel",
					ex.getMessage());
		}
	}

	private void jbInit() throws Exception
	{
		
		// Every label, border and button text below comes from this resource manager, so if it is
		// null the method returns before building anything.
		_rscMgr = LDAPUtilities.getRscMgr();
		if (null == _rscMgr)
		{
			JNfxLog.ERROR(
					"Could not open Security string resource file",
					"LDAPAdvancedPanel:jbInit");
			return;
		}
		// The connection is fetched when the mode is not 0, or whenever the version check passed.
		// Otherwise _wLDAPServer stays null, which populateData and _initTextFieldPanel both test.
		if (_mode != 0 || _isAtLeastR32)
			_wLDAPServer = _parentDlg.getServerConnection();

		// Initialize and populate the _mainAdvPanel panel
		_initMainAdvPanel();
		// Initialize and populate the buttonPanel
		_initButtonPanel();
		// Put both these panels in the panel thats added to this class
		_groupedPanel.setLayout(_groupedPanelBorderLayout);
		// NORTH keeps the field block at its preferred height. The Duplicate area sits below it in
		// CENTER.
		_groupedPanel.add(_mainAdvPanel, BorderLayout.NORTH);
		_groupedPanel.add(_mainButtonPanel, BorderLayout.CENTER);

		_topPanelBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		this.setLayout(_topPanelBorderLayout);
		this.setBorder(_topPanelBorder);
		// Placed at NORTH so the whole group keeps its preferred height and any extra vertical
		// space stays empty below it.
		this.add(_groupedPanel, BorderLayout.NORTH);
	}

	/**
	 * This method is used to set LDAP Defaults.
	 */
	private void _setLDAPDefaultValues()
	{
		// Each default is written only if the user has not typed into that field, so switching
		// server type never overwrites edits. The user object class field is not changed here.
		if (!_bUserIDAttDirty)
			_userIDAttField.setText(_rscMgr
					.getString("LDAP_SECURITY_STR_DEFAULT_LDAP_USER_ID_ATT"));
		if (!_bUserNameAttDirty)
			_userNameAttField.setText(_rscMgr
					.getString("LDAP_SECURITY_STR_DEFAULT_LDAP_USER_NAME_ATT"));
		if (!_bGrpNameAttDirty)
			_grpNameAttField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_LDAP_GROUP_NAME_ATT"));
		if (!_bGrpMemAttDirty)
			_grpMemAttField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_LDAP_GROUP_MEM_ATT"));
		if (!_bGrpObjClassDirty)
			_groupObjClassField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_LDAP_GROUP_OBJ_CLASS"));

		// The nest level default is written even when its field is not shown, because the field is
		// created unconditionally.
		if (!_bGrpNestLevelDirty)
			_groupNestLevelField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_LDAP_GROUP_NEST_LEVEL"));
	}

	/**
	 * This method is used to set Active Directory Defaults.
	 */
	private void _setADDefaultValues()
	{
		// Follows the same pattern as the LDAP defaults but reads the AD resource keys. Any field
		// the user has typed in keeps its text when switching between the two sets.
		if (!_bUserIDAttDirty)
			_userIDAttField.setText(_rscMgr
					.getString("LDAP_SECURITY_STR_DEFAULT_AD_USER_ID_ATT"));
		if (!_bUserNameAttDirty)
			_userNameAttField.setText(_rscMgr
					.getString("LDAP_SECURITY_STR_DEFAULT_AD_USER_NAME_ATT"));
		if (!_bGrpNameAttDirty)
			_grpNameAttField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_AD_GROUP_NAME_ATT"));
		if (!_bGrpMemAttDirty)
			_grpMemAttField.setText(_rscMgr
					.getString("LDAP_SECURITY_STR_DEFAULT_AD_GROUP_MEM_ATT"));
		if (!_bGrpObjClassDirty)
			_groupObjClassField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_AD_GROUP_OBJ_CLASS"));

		if (!_bGrpNestLevelDirty)
			_groupNestLevelField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_AD_GROUP_NEST_LEVEL"));
	}

	/**
	 * This method initializes the _mainAdvPanel panel.
	 */
	private void _initMainAdvPanel()
	{
		// The outer border is an etched titled border. The inner empty border pads by 0 at the top
		// and 5 pixels on the left, bottom and right.
		_mainAdvPanelBorder = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white, new Color(148, 145,
								140)),
						_rscMgr
								.getString("LDAP_SECURITY_STR_ADV_FIELD_BORDER")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5));
		_mainAdvPanel.setBorder(_mainAdvPanelBorder);
		_mainAdvPanel.setLayout(_mainAdvPanelBorderLayout);

		// Initialize and populate the _advLabelPanel
		_initLabelPanel();
		// Initialize and populate the _advTextFieldPanel
		_initTextFieldPanel();

		// Labels sit WEST at their preferred width, and the field column in CENTER takes the
		// remaining width, so text fields stretch horizontally.
		_mainAdvPanel.add(_advLabelPanel, BorderLayout.WEST);
		_mainAdvPanel.add(_advTextFieldPanel, BorderLayout.CENTER);
	}

	/**
	 * This method initializes the _advLabelPanel and populates it with the
	 * respective labels.
	 */
	private void _initLabelPanel()
	{
		// The order of adds here must match _initTextFieldPanel, because each label lines up with
		// the field in the same row of the parallel seven-row grid.
		_advLabelPanel.setLayout(_labelGridLayout);

		_userIDAttLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_USER_ID_ATT"));
		_userNameAttLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_USER_NAME_ATT"));
		_grpNameAttLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_GROUP_NAME_ATT"));
		_grpMemAttLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_GROUP_MEM_ATT"));
		_userObjClassLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_USER_OBJ_CLASS"));
		_groupObjClassLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_GROUP_OBJ_CLASS"));
		_groupNestLevelLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_GROUP_NEST_LEVEL"));

		_advLabelPanel.add(_userIDAttLabel, null);
		_advLabelPanel.add(_userNameAttLabel, null);
		_advLabelPanel.add(_grpNameAttLabel, null);
		_advLabelPanel.add(_grpMemAttLabel, null);
		_advLabelPanel.add(_userObjClassLabel, null);
		_advLabelPanel.add(_groupObjClassLabel, null);

		// The label is added under the same flag as its field, so both grids fill the same number
		// of rows.
		if (_isGroupNestLevelSupported)
		{
			_advLabelPanel.add(_groupNestLevelLabel, null);
		}
	}

	/**
	 * This method initializes the _advTextFieldPanel and populates it with the
	 * respective TextField Components.
	 */
	private void _initTextFieldPanel()
	{
		_advTextFieldPanel.setLayout(_textFieldGridLayout);

		_userIDAttField = new JTextField();
		_userNameAttField = new JTextField();
		_grpNameAttField = new JTextField();
		_grpMemAttField = new JTextField();
		_userObjClassField = new JTextField();
		_groupObjClassField = new JTextField();
		// The nest level field is created even when hidden, because defaults, listeners,
		// validation, resetFields and disabling all touch it without checking the flag.
		_groupNestLevelField = new IntegerTextField(0, 1024);

		_advTextFieldPanel.add(_userIDAttField, null);
		_advTextFieldPanel.add(_userNameAttField, null);
		_advTextFieldPanel.add(_grpNameAttField, null);
		_advTextFieldPanel.add(_grpMemAttField, null);
		_advTextFieldPanel.add(_userObjClassField, null);
		_advTextFieldPanel.add(_groupObjClassField, null);
		if (_isGroupNestLevelSupported)
			_advTextFieldPanel.add(_groupNestLevelField, null);
		// With the newer version, in mode 0 or 2, and with a connection already fetched in jbInit,
		// every field is disabled right after creation.
		if (_isAtLeastR32 && (_mode == 0 || _mode == 2)
				&& _wLDAPServer != null) {
			_setEnabledStatesForAlternateServer();
		}
	}

	/**
	 * Disables all seven fields, including nest level even when it is not on the panel. It is
	 * called from _initTextFieldPanel and from resetFields.
	 */
	private void _setEnabledStatesForAlternateServer() {
		_userIDAttField.setEnabled(false);
		_userNameAttField.setEnabled(false);
		_grpNameAttField.setEnabled(false);
		_grpMemAttField.setEnabled(false);
		_userObjClassField.setEnabled(false);
		_groupObjClassField.setEnabled(false);
		_groupNestLevelField.setEnabled(false);
	}

	/**
	 * This method populates all the fields on the panel.
	 */
	protected void populateData() {
		// Loads only in a mode other than 0, or in mode 0 with the newer version and a non-null
		// connection. Any exception from the server wrapper is logged, and the fields not yet
		// reached keep their text.
		if (_mode != 0 || (_isAtLeastR32 && _wLDAPServer != null)) {
            try
            {
                // Each value is trimmed before display and kept in a _...Str field, so the
                // baseline below uses the same text the field shows.
                _userIDAttStr = _wLDAPServer.UserIdAttribute().trim();
                _userIDAttField.setText(_userIDAttStr);

                _userNameAttStr = _wLDAPServer.UserNameAttribute().trim();
                _userNameAttField.setText(_userNameAttStr);

                _groupNameAttStr = _wLDAPServer.GroupNameAttribute().trim();
                _grpNameAttField.setText(_groupNameAttStr);

                _groupMemAttStr = _wLDAPServer.GroupMemberAttribute().trim();
                _grpMemAttField.setText(_groupMemAttStr);

                _userObjClassStr = _wLDAPServer.UserObjectClass().trim();
                _userObjClassField.setText(_userObjClassStr);

                _groupObjClassStr = _wLDAPServer.GroupObjectClass().trim();
                _groupObjClassField.setText(_groupObjClassStr);

                if (_isGroupNestLevelSupported)
                {
                    // The long is turned into text, e.g. 3 becomes "3", which matches what
                    // getChanges reads back from the field.
                    _groupNestLevelStr = Long.toString(_wLDAPServer
                            .GroupNestLevel());
                    _groupNestLevelField.setText(_groupNestLevelStr);
                }
                // The baseline is taken only in mode 1, or in mode 0 with the newer version. In
                // other modes the old values stay empty, so getChanges reports every non-empty
                // field as a change.
                if (_mode == 1 || (_mode == 0 && _isAtLeastR32))
                {

                    // update old values
                    _oldUserIDAtt = _userIDAttStr;
                    _oldUserNameAtt = _userNameAttStr;
                    _oldGroupNameAtt = _groupNameAttStr;
                    _oldGroupMemAtt = _groupMemAttStr;
                    _oldUserObjClass = _userObjClassStr;
                    _oldGroupObjClass = _groupObjClassStr;
                    if (_isGroupNestLevelSupported)
                        _oldGroupNestLevel = _groupNestLevelStr;
                }
                // Refreshed after loading, because the Duplicate button's state depends on the
                // mode and on how many servers are configured.
                this.setDupButton();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(e.getMessage(),
                        "LDAPAdvancedPanel::_initTextFieldPanel");
            }
        }
	}

	/**
	 * This method initializes the _buttonPanel and populates it with the
	 * respective components.
	 */
	private void _initButtonPanel()
	{
		// Uses the same etched titled border and padding as the field group, so the two sections
		// match.
		_mainButtonPanelBorder = BorderFactory
				.createCompoundBorder(new TitledBorder(BorderFactory
						.createEtchedBorder(Color.white, new Color(148, 145,
								140)),
						_rscMgr
								.getString("LDAP_SECURITY_STR_ADV_BUTTON_BORDER")),
						BorderFactory.createEmptyBorder(0, 5, 5, 5));
		_mainButtonPanel.setBorder(_mainButtonPanelBorder);
		_mainButtonPanel.setLayout(_mainButtonPanelBorderLayout);

		_buttonDesPanel.setLayout(_buttonDesGridLayout);
		_advButtonPanel.setLayout(_advButtonGridLayout);

		_dupDesLabel = new JLabel(_rscMgr
				.getString("LDAP_SECURITY_STR_DUP_BUTTON_DES"));

		_buttonDesPanel.add(_dupDesLabel, null);

		_dupButton = new JButton(_rscMgr
				.getString("LDAP_SECURITY_STR_DUP_BUTTON_TEXT"));
		// The button starts disabled, and only setDupButton enables it.
		_dupButton.setEnabled(false);
		_advButtonPanel.add(_dupButton, null);

		// Initialize menmonic for Duplicate button
		String mnemonicStr = _rscMgr.getString("LDAP_SECURITY_STR_MNEMONIC_D");
		// Only the first character of the localized string is used as the mnemonic.
		_dupButton.setMnemonic(mnemonicStr.charAt(0));

		// The description in CENTER takes the free width, and the button stays at its preferred
		// width on the right.
		_mainButtonPanel.add(_buttonDesPanel, BorderLayout.CENTER);
		_mainButtonPanel.add(_advButtonPanel, BorderLayout.EAST);

	}

	/**
	 * This method sets the flag for enabling/disabling the Duplicate button.
	 */
	protected void setDupButton()
	{
		// Duplicate is enabled only outside mode 0 and when fewer than two servers are configured,
		// with a null list counting as none. For example, mode 1 with one configured server
		// enables it, while mode 1 with two disables it.
		JNaviCA_LDAPServer[] serverList = _parentDlg.getConfiguredServers();
		if (_mode == 0
				|| (serverList != null && serverList.length >= 2))
			_dupButton.setEnabled(false);
		else
			_dupButton.setEnabled(true);
	}

	/**
	 * This method initializes the listeners for all the fields and the button
	 * on the panels.
	 *
	 */
	protected void initializeListeners()
	{
		// Each listener kind is a single shared instance, and the handlers tell components apart
		// by event source. Each call adds another listener to every component, so repeated calls
		// would handle each event repeatedly.
		GeneralActionListener actionList = new GeneralActionListener();
		_dupButton.addActionListener(actionList);

		GeneralKeyListener keyList = new GeneralKeyListener();
		_userIDAttField.addKeyListener(keyList);
		_userNameAttField.addKeyListener(keyList);
		_grpNameAttField.addKeyListener(keyList);
		_grpMemAttField.addKeyListener(keyList);
		_userObjClassField.addKeyListener(keyList);
		_groupObjClassField.addKeyListener(keyList);
		// The user object class field gets the listener too, but keyTyped sets no dirty flag for
		// it, only the parent's modified flag.
		_groupNestLevelField.addKeyListener(keyList);
	}

	/**
	 * This method handles all the ActionEvents generated by all the components
	 * present on this panel.
	 *
	 */
	private class GeneralActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The Duplicate button is the only source handled; events from any other component are
			// ignored.
			if (e.getSource() == _dupButton)
			{
				LDAPConfigureDialog ldapDuplicateDialog = null;

				try
				{
					// Opens a new dialog in mode 2 on the same server connection this panel holds.
					// Failures while creating or showing it are only logged.
					ldapDuplicateDialog = new LDAPConfigureDialog(
							_wLDAPServer,
							_parentDlg.getLDAPFeature(),
                            2);
                    // Dialog created in duplicate mode.
                    ldapDuplicateDialog.showModelessWindow(null, null, true);
				} catch (Exception ex)
				{
					JNfxLog
							.ERROR(
									ex.getMessage(),
									"LDAPAdvancedPanel::GeneralActionListener::actionPerformed");
				}
			}
		}
	} // end of class GeneralActionListener

	/**
	 * This method handles all the KeyEvents generated by the text fields
	 * present on this panel.
	 *
	 */
	private class GeneralKeyListener implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
		}

		public void keyReleased(KeyEvent e)
		{
		}

		public void keyTyped(KeyEvent e)
		{
			// Any typed character marks the whole dialog modified, whichever field it is in. The
			// matching dirty flag then keeps that field's text safe from serverTypeChanged.
			_parentDlg.setModifiedFlag(true);
			if (e.getSource() == _userIDAttField)
				_bUserIDAttDirty = true;
			else if (e.getSource() == _userNameAttField)
				_bUserNameAttDirty = true;
			else if (e.getSource() == _grpNameAttField)
				_bGrpNameAttDirty = true;
			else if (e.getSource() == _grpMemAttField)
				_bGrpMemAttDirty = true;
			else if (e.getSource() == _groupObjClassField)
				_bGrpObjClassDirty = true;
			else if (e.getSource() == _groupNestLevelField)
				_bGrpNestLevelDirty = true;

		}

	} // end of class GeneralKeyListener

	/**
	 * This method fills the fields that have not been edited with the default
	 * values of the given server type (1 for Active Directory, 0 for LDAP).
	 *
	 * @param type
	 *            Type of the server for which this method is called.
	 */
	protected void serverTypeChanged(int type)
	{
		// Type 1 applies the Active Directory defaults and type 0 the LDAP ones. Any other value
		// is stored but changes no field.
		_currentServerType = type;
		if (_currentServerType == 1)
			_setADDefaultValues();
		else if (_currentServerType == 0)
			_setLDAPDefaultValues();
	}

	/**
	 * Returns True if no value is entered in the textfield
	 *
	 * @param field
	 *            The TextField to check
	 *
	 */
	private boolean _isFieldBlank(JTextField field)
	{
		// Whitespace-only text counts as blank; for example, "   " trims to length 0.
		if (field.getText().trim().length() < 1)
			return true;
		else
			return false;
	}

	/**
	 * Used to check if the length of the field has reached its max limit
	 */
	private boolean _isLimitReached(JTextField field, int maxLength)
	{
		// Length is measured after trimming, and only exceeding maxLength counts: 128 characters
		// passes, 129 fails.
		if (field.getText().trim().length() > maxLength)
			return true;
		else
			return false;
	}

	/**
	 * Validates all the fields on this panel. If all are perfect, the string
	 * returned is blank. If some of them have errors, a non-empty string is
	 * returned containing messages of all the fields which have the errors.
	 *
	 * @return If no errors, an empty string is returned, else messages of all errors
	 */
	protected String isDataValid()
	{
		// All checks run in a fixed order, and their messages are appended with no separator added
		// here. For each of the five required fields, only the first failing check reports: blank,
		// then too long, then containing the quote string.
		StringBuffer errorBuff = new StringBuffer();
		// The localized quote string is searched for in the raw, untrimmed field text.
		String QUOTE = _rscMgr.getString("LDAP_QUOTE");

		// User ID attribute verification.
		if (_isFieldBlank(_userIDAttField))
			errorBuff
					.append(_rscMgr
							.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_USERID"));
		else if (_isLimitReached(_userIDAttField, 128)) {
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_USERID_ATT");
			MessageFormat mf = new MessageFormat(str);
			// The limit, 128, fills the message pattern's first argument.
			errorBuff.append(mf.format(new Object[] { new Integer(128) }));
		} else {	if (_userIDAttField.getText().indexOf(QUOTE) != -1)
		{	String str = _rscMgr.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { _rscMgr.getString("LDAP_SECURITY_STR_USER_ID_ATT")
							}));	}	}
		// User Name attribute verification.
		if (_isFieldBlank(_userNameAttField))
			errorBuff
					.append(_rscMgr
							.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_USERNAME"));
		else if (_isLimitReached(_userNameAttField, 128)) {
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_USERNAME_ATT");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { new Integer(128) }));
		} else {	if (_userNameAttField.getText().indexOf(QUOTE) != -1)
		{	String str = _rscMgr.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { _rscMgr.getString("LDAP_SECURITY_STR_USER_NAME_ATT")
							}));	}	}
		// Group Name attribute verification.
		if (_isFieldBlank(_grpNameAttField))
			errorBuff
					.append(_rscMgr
							.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_GROUPNAME"));
		else if (_isLimitReached(_grpNameAttField, 128)) {
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_GRPNAME_ATT");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { new Integer(128) }));
		} else
		{	if (_grpNameAttField.getText().indexOf(QUOTE) != -1)
		{	String str = _rscMgr.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { _rscMgr.getString("LDAP_SECURITY_STR_GROUP_NAME_ATT")
							}));	}	}
		// Group member attribute verification.
		if (_isFieldBlank(_grpMemAttField))
			errorBuff
					.append(_rscMgr
							.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_GROUPMEM"));
		else if (_isLimitReached(_grpMemAttField, 128)) {
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_GRPMEM_ATT");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { new Integer(128) }));
		} else {	if (_grpMemAttField.getText().indexOf(QUOTE) != -1)
		{	String str = _rscMgr.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { _rscMgr.getString("LDAP_SECURITY_STR_GROUP_MEM_ATT")
							}));	}	}
		// Group Object Class verification.
		if (_isFieldBlank(_groupObjClassField))
			errorBuff
					.append(_rscMgr
							.getString("LDAP_SECURITY_STR_INVALID_FIELD_MISSING_GROUPOBJ"));
		else if (_isLimitReached(_groupObjClassField, 128)) {
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_GRPOBJ_CLASS");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { new Integer(128) }));
		} else {	if (_groupObjClassField.getText().indexOf(QUOTE) != -1)
		{	String str = _rscMgr.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { _rscMgr.getString("LDAP_SECURITY_STR_GROUP_OBJ_CLASS")
							}));	}	}
		// Group Nest level verification.
		if (_isFieldBlank(_groupNestLevelField))
			_groupNestLevelField
					.setText(_rscMgr
							.getString("LDAP_SECURITY_STR_DEFAULT_LDAP_GROUP_NEST_LEVEL"));
		// User object class verification.
		if (_isLimitReached(_userObjClassField, 128)) {
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_INVALID_LENGTH_USEROBJ_CLASS");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { new Integer(128) }));
		} else {	if (_userObjClassField.getText().indexOf(QUOTE) != -1)
		{	String str = _rscMgr.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG");
			MessageFormat mf = new MessageFormat(str);
			errorBuff.append(mf.format(new Object[] { _rscMgr.getString("LDAP_SECURITY_STR_USER_OBJ_CLASS")
							}));	}	}
		// An empty result means every field passed.
		return errorBuff.toString();
	}

	protected String getUserIDAtt()
	{
		return _userIDAttField.getText().trim();
	}

	protected String getUserNameAtt()
	{
		return _userNameAttField.getText().trim();
	}

	protected String getGrpNameAtt()
	{
		return _grpNameAttField.getText().trim();
	}

	protected String getGrpMemAtt()
	{
		return _grpMemAttField.getText().trim();
	}

	protected String getUserObjClass()
	{
		return _userObjClassField.getText().trim();
	}

	protected String getGrpObjClass()
	{
		return _groupObjClassField.getText().trim();
	}

	protected int getGrpNestLevel()
	{
		// Integer.parseInt throws NumberFormatException on text it cannot read, such as a blank
		// field after resetFields. isDataValid refills a blank field first.
		return Integer.parseInt(_groupNestLevelField.getText().trim());
	}

	protected void saveFieldValues()
	{
		// The current trimmed text becomes the new baseline, so getChanges returns an empty string
		// until the user edits again.
		_oldUserIDAtt = _userIDAttField.getText().trim();
		_oldUserNameAtt = _userNameAttField.getText().trim();
		_oldGroupNameAtt = _grpNameAttField.getText().trim();
		_oldGroupMemAtt = _grpMemAttField.getText().trim();
		_oldUserObjClass = _userObjClassField.getText().trim();
		_oldGroupObjClass = _groupObjClassField.getText().trim();
		// The nest level baseline is taken only when the field is supported, matching the
		// comparison in getChanges.
		if (_isGroupNestLevelSupported)
			_oldGroupNestLevel = _groupNestLevelField.getText().trim();
	}

	protected String getChanges()
	{
		// Appends one formatted message for each field whose trimmed text differs from its
		// baseline, using the new value as the argument. For example, baseline "uid" and field
		// text " cn " give newVal "cn", which adds the user ID confirmation text.
		String oper = "";

		String newVal = null;

		newVal = _userIDAttField.getText().trim();
		if (!_oldUserIDAtt.equals(newVal))
		{
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_USERIDATT_CONFIRMATION");
			MessageFormat mf = new MessageFormat(str);
			oper += mf.format(new Object[] { newVal });
		}
		newVal = _userNameAttField.getText().trim();
		if (!_oldUserNameAtt.equals(newVal))
		{
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_USERNAMEATT_CONFIRMATION");
			MessageFormat mf = new MessageFormat(str);
			oper += mf.format(new Object[] { newVal });
		}
		newVal = _grpNameAttField.getText().trim();
		if (!_oldGroupNameAtt.equals(newVal))
		{
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_GRPNAMEATT_TYPE_CONFIRMATION");
			MessageFormat mf = new MessageFormat(str);
			oper += mf.format(new Object[] { newVal });
		}
		newVal = _grpMemAttField.getText().trim();
		if (!_oldGroupMemAtt.equals(newVal))
		{
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_GRPMEMATT_CONFIRMATION");
			MessageFormat mf = new MessageFormat(str);
			oper += mf.format(new Object[] { newVal });
		}
		newVal = _userObjClassField.getText().trim();
		if (!_oldUserObjClass.equals(newVal))
		{
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_USEROBJCLASS_CONFIRMATION");
			MessageFormat mf = new MessageFormat(str);
			oper += mf.format(new Object[] { newVal });
		}
		newVal = _groupObjClassField.getText().trim();
		if (!_oldGroupObjClass.equals(newVal))
		{
			String str = _rscMgr
					.getString("LDAP_SECURITY_STR_GRPOBJCLASS_CONFIRMATION");
			MessageFormat mf = new MessageFormat(str);
			oper += mf.format(new Object[] { newVal });
		}
		// Nest level is compared only when supported, because its baseline is recorded only then.
		if (_isGroupNestLevelSupported)
		{
			newVal = _groupNestLevelField.getText().trim();
			if (!_oldGroupNestLevel.equals(newVal))
			{
				String str = _rscMgr
						.getString("LDAP_SECURITY_STR_GRPNESTLEVEL_CONFIRMATION");
				MessageFormat mf = new MessageFormat(str);
				oper += mf.format(new Object[] { newVal });
			}
		}
		return oper;
	}

	protected void resetFields()
	{
		// The connection is dropped in both branches. With the newer version the text stays and
		// the fields are only disabled. Otherwise the mode is reread, dirty flags and server type
		// are cleared, and every field is emptied, so the next serverTypeChanged fills in all
		// defaults.
		_wLDAPServer = null;
		if (_isAtLeastR32)
			_setEnabledStatesForAlternateServer();
		else
		{
			_mode = _parentDlg.getMode();
			_bUserIDAttDirty = false;
			_bUserNameAttDirty = false;
			_bGrpNameAttDirty = false;
			_bGrpMemAttDirty = false;
			_bGrpObjClassDirty = false;
			_bGrpNestLevelDirty = false;
			_currentServerType = 0;
			_userIDAttField.setText("");
			_userNameAttField.setText("");
			_grpNameAttField.setText("");
			_grpMemAttField.setText("");
			_userObjClassField.setText("");
			_groupObjClassField.setText("");
			_groupNestLevelField.setText("");
		}
	}


	/**
	 * The <b>_parentDlg</b> contains the parent dialog of this panel. It is
	 * initialzed to null when this class is initialized.
	 *
	 */
	private LDAPConfigureDialog			_parentDlg						= null;
	/**
	 * The <b>_wLDAPServer</b> class contains the object reference of
	 * JNaviCA_LDAPServer object. It is initialzed to null when this class is
	 * initialized.
	 *
	 */
	private JNaviCA_LDAPServer			_wLDAPServer					= null;

	/**
	 * The <b>_mode</b> contains the current mode of the dialog.
	 *
	 */
	private int							_mode							= -1;

	/**
	 * The <b>_isGroupNestLevelSupported</b> indicates if Group nest level
	 * attribute is applicable. It is set only when the CIMOM is at least
	 * version 7.32.0; otherwise it is not shown in GUI.
	 *
	 */
	private boolean						_isGroupNestLevelSupported		= false;

	/**
	 * Set together with _isGroupNestLevelSupported from the same version check. It gates the
	 * server fetch, field disabling, which baseline populateData takes, and the resetFields
	 * branch.
	 */
	private boolean						_isAtLeastR32					= false;
	/**
	 * The <b>_rscMgr</b> class is used to get the text messages depending upon
	 * the locale setting.
	 *
	 */
	private JNfxResourceManager			_rscMgr							= null;

	/**
	 * Flags for attributes that are dirty.
	 *
	 */
	private boolean						_bUserIDAttDirty				= false;
	/**
	 * Each flag is set only by keyTyped and cleared only in the older-version branch of
	 * resetFields. Once a flag is set, serverTypeChanged leaves that field alone.
	 */
	private boolean						_bUserNameAttDirty				= false;
	private boolean						_bGrpNameAttDirty				= false;
	private boolean						_bGrpMemAttDirty				= false;
	private boolean						_bGrpObjClassDirty				= false;
	private boolean						_bGrpNestLevelDirty				= false;

	/**
	 * The <b>_currentServerType</b> contains type of server which is launched.
	 *
	 */
	private int							_currentServerType				= 0;

	/**
	 * The String fields on the panel
	 */
	private String						_userIDAttStr					= null;
	/**
	 * These hold the values last loaded by populateData and are used only to build its baseline.
	 */
	private String						_userNameAttStr					= null;
	private String						_groupNameAttStr				= null;
	private String						_groupMemAttStr					= null;
	private String						_userObjClassStr				= null;
	private String						_groupObjClassStr				= null;
	private String						_groupNestLevelStr				= null;

	/**
	 * Contains old values of the fields
	 */
	private String						_oldUserIDAtt					= new String(
			"");
	/**
	 * These are the baselines getChanges compares against. They start empty, so before
	 * populateData or saveFieldValues sets them, any non-empty field reads as changed.
	 */
	private String						_oldUserNameAtt					= new String(
			"");
	private String						_oldGroupNameAtt				= new String(
			"");
	private String						_oldGroupMemAtt					= new String(
			"");
	private String						_oldUserObjClass				= new String(
			"");
	private String						_oldGroupObjClass				= new String(
			"");
	private String						_oldGroupNestLevel				= new String(
			"");
	/**
	 * The panels on the Advaned Tab Panel
	 */
	private JPanel						_advLabelPanel					= new JPanel();
	private JPanel						_advTextFieldPanel				= new JPanel();
	private JPanel						_advButtonPanel					= new JPanel();
	private JPanel						_mainAdvPanel					= new JPanel();
	private JPanel						_mainButtonPanel				= new JPanel();
	private JPanel						_groupedPanel					= new JPanel();
	private JPanel						_buttonDesPanel					= new JPanel();

	/**
	 * The JLabels
	 */
	private JLabel						_userIDAttLabel					= null;
	private JLabel						_userNameAttLabel				= null;
	private JLabel						_grpNameAttLabel				= null;
	private JLabel						_grpMemAttLabel					= null;
	private JLabel						_userObjClassLabel				= null;
	private JLabel						_groupObjClassLabel				= null;
	private JLabel						_groupNestLevelLabel			= null;
	private JLabel						_dupDesLabel					= null;

	/**
	 * The JTextFields
	 */
	private JTextField					_userIDAttField					= null;
	private JTextField					_userNameAttField				= null;
	private JTextField					_grpNameAttField				= null;
	private JTextField					_grpMemAttField					= null;
	private JTextField					_userObjClassField				= null;
	private JTextField					_groupObjClassField				= null;
    private IntegerTextField            _groupNestLevelField            = null;

	/**
	 * The Buttons Located on the Groups panel of the tab panel
	 */
	private JButton						_dupButton						= null;

	/**
	 * The Layouts for the panels on the tabbed panel
	 */
	private GridLayout					_labelGridLayout				= new GridLayout(
			7, 1, 20, 10);
	/**
	 * Seven rows, matching the label grid row for row, with a 20 pixel horizontal and 10 pixel
	 * vertical gap.
	 */
	private GridLayout					_textFieldGridLayout			= new GridLayout(
			7, 1, 20, 10);
	private GridLayout					_advButtonGridLayout			= new GridLayout(
			1, 1, 0, 10);
	private GridLayout					_buttonDesGridLayout			= new GridLayout(
			1, 1, 0, 10);

	/**
	 * Leaves a 10 pixel horizontal gap between the label column and the field column.
	 */
	private BorderLayout				_mainAdvPanelBorderLayout		= new BorderLayout(
			10, 0);
	/**
	 * Leaves a 10 pixel vertical gap between the field group and the Duplicate area.
	 */
	private BorderLayout				_groupedPanelBorderLayout		= new BorderLayout(
			0, 10);
	private BorderLayout				_topPanelBorderLayout			= new BorderLayout();
	private BorderLayout				_mainButtonPanelBorderLayout	= new BorderLayout();

	// The borders of the panels
	private Border						_topPanelBorder					= null;
	private Border						_mainAdvPanelBorder				= null;
	private Border						_mainButtonPanelBorder			= null;
}
