/*
 * Edits one iSCSI CHAP user account in a three-section Swing form: initiator identity, CHAP user
 * name, and CHAP password. The account is either a new one, added through the connection feature,
 * or an existing one whose password is changed. The constructor only builds widgets. init must run
 * next: it loads a UserAcctData snapshot, fills the initiator list and registers listeners.
 * updatePanel then copies the snapshot into the controls. The listeners keep the user name
 * mirrored to the initiator, save and restore field values when the target or wildcard choice
 * flips, and report modification to the dialog. The *Check methods validate and confirm,
 * add/modify submit, displayLastMsg reports, and onClose removes the listeners.
 */
package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_UserAccount;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Subclasses supply preAction and action; the shared state, validation and submit logic live here.
 */
public abstract class UserAcctPanel extends JPanel {
	private boolean _engMode = false;
	/**
	 * Starts true and is rewritten by _setAllControls; _initiatorComboBoxSetEnabled recolours the
	 * initiator editor only while this is false, that is in add mode.
	 */
	private boolean _modifyMode = true;
	/**
	 * Cached resource text of the two "defined for" choices; comparing the combo selection with
	 * _targetStr yields the local flag sent to the server.
	 */
	private String _initiatorStr = null;
	private String _targetStr = null;
	private UserAcctDialog _userAcctDialog = null;
	/**
	 * Non-null means an existing account is being edited (modify mode); null means a new account
	 * is being added.
	 */
	private JNaviConnection_UserAccount _userAcct = null;
	/**
	 * Snapshot of the last loaded or saved values; _isModified compares the form against it. It is
	 * null until init runs.
	 */
	private UserAcctData _userAcctData = null;
	/**
	 * Markers sent in place of a typed initiator when the wildcard box is checked: the initiator
	 * side uses the first, the target side the second. _populateControls treats either stored
	 * value as a wildcard.
	 */
	private String _InitiatorWildcard = "<ANY>";
	private String _TargetWildcard = "<Not Applicable>";
	/**
	 * Set by validation or by add/modify, then shown and cleared by displayLastMsg.
	 */
	private String _lastMsg = null;

	/**
	 * Starts empty, so the first "defined for" action never matches it and is always processed.
	 */
	private String _savedDefinedForText = "";
	/**
	 * Values stashed before a target or wildcard switch blanks or disables a control, so switching
	 * back can restore what the user had entered.
	 */
	private String _savedInitiatorText = "";
	private String _savedUserText = "";
	private boolean _savedUseInitiatorNameCheckBox = true;
	private boolean _savedWildcardCheckBox = false;

	private JNfxResourceManager _rscMgr = null;
	private INaviObject _obj = null;
	private JNaviConnection_Feature _connectionFeature = null;
	/**
	 * Result of the last server call; displayLastMsg shows it in preference to _lastMsg when its
	 * error code is non-zero.
	 */
	private JNavi_Error _naviError = null; 

	/**
	 * Inclusive upper bounds for initiator and user name length, checked in _areFieldsValid.
	 */
	private static final int MAX_INITIATIOR_SIZE = 223;
	private static final int MAX_USERNAME_SIZE = 255;
	/**
	 * ASCII password length range is 12 to 16 characters; the hex range doubles both bounds to 24
	 * to 32 characters, two hex digits per character.
	 */
	private static final int MIN_PASSWORD_SIZE = 12;
	private static final int MAX_PASSWORD_SIZE = 16;

	private GridBagLayout _userAcctPanelLayout = new GridBagLayout();
	/**
	 * gridwidth 0 is GridBagConstraints.REMAINDER, so each section fills its own row (rows 0, 1,
	 * 2); weighty 3, 2, 3 shares spare height among initiator, user and password sections in that
	 * ratio.
	 */
	private GridBagConstraints _initiatorPanelConstraint = new GridBagConstraints(0, 0, 0, 1, 1.0, 3.0
	                                             , GridBagConstraints.CENTER, GridBagConstraints.BOTH
	                                             , new Insets(0, 0, 0, 0), 0, 0);
	private GridBagConstraints _userPanelConstraint = new GridBagConstraints(0, 1, 0, 1, 1.0, 2.0
			                                       , GridBagConstraints.CENTER, GridBagConstraints.BOTH
			                                       , new Insets(0, 0, 0, 0), 0, 0);
	private GridBagConstraints _passwdPanelConstraint = new GridBagConstraints(0, 2, 0, 1, 1.0, 3.0
            								 , GridBagConstraints.CENTER, GridBagConstraints.BOTH
            								 , new Insets(0, 0, 0, 0), 0, 0);

	// initiator name panel
	private JPanel _initiatorPanel = new JPanel();
	private BorderLayout _initiatorLayout = new BorderLayout();
	private Border _initiatorNameBorder;
	private TitledBorder _initiatorNameTitledBorder;
		private JPanel _initiatorInnerPanel = new JPanel();
		private GridLayout _initiatorInnerLayout = new GridLayout(3, 1, 0, 2); // rows, cols, hgap, vgap
			private JPanel _iniatorDefinedForPanel = new JPanel();
			private GridLayout _initiatorDefinedForLayout = new GridLayout(1, 2, 0, 0); // 1 row, 2 cols, hgap, vgap
			private JLabel _initiatorDefinedForLabel = new JLabel();
			private JComboBox<String> _definedForComboBox = new JComboBox<String>();
			private JPanel _initiatorWildCardPanel = new JPanel();
			private GridLayout _initiatorWildCardLayout = new GridLayout(1, 1, 0, 0); // 1 row, 1 col, hgap, vgap
			private JCheckBox _wildcardCheckBox = new JCheckBox();
			private JPanel _initiatorNamePanel = new JPanel();
			private GridLayout _initiatorNameLayout = new GridLayout(1, 2, 0, 0); // 1 row, 2 cols, hgap, vgap
			private JLabel _initiatorNameLabel = new JLabel();
			private JComboBox<String> _initiatorComboBox = new JComboBox<String>();

	// user name panel
	private JPanel _userPanel = new JPanel();
	private BorderLayout _userPanelLayout = new BorderLayout();
	private Border _userBorder;
	private TitledBorder _userTitledBorder;
		private JPanel _userInnerPanel = new JPanel();
		private GridLayout _userInnerLayout = new GridLayout(2, 1, 0, 0); // 2 rows, 1 column, hgap, vgap
			private JPanel _userNameSamePanel = new JPanel();
			private GridLayout _userNameSameLayout = new GridLayout(1, 1, 0, 0); // 1 row, 1 col, hgap, vgap
			private JCheckBox _useInitiatorNameCheckBox = new JCheckBox();
			private JPanel _userNamePanel = new JPanel();
			private GridLayout _userNameLayout = new GridLayout(1, 2, 0, 0); // 1 row, 2 cols, hgap, vgap
			private JLabel _userNameLabel = new JLabel();
			private JTextField _userTextField = new JTextField();

	// password panel
	private JPanel _passwdPanel = new JPanel();
	private BorderLayout _passwdPanelLayout = new BorderLayout();
	private Border _passwdBorder;
	private TitledBorder _passwdTitledBorder;
		private JPanel _passwdInnerPanel = new JPanel();
		private GridLayout _passwdInnerLayout = new GridLayout(3, 1, 0, 2); // 3 rows, 1 col, hgap, vgap
			private JPanel _passwdHexPanel = new JPanel();
			private GridLayout _passwdHexLayout = new GridLayout(1, 1, 0, 0); // 1 row, 1 col, hgap, vgap
			private JCheckBox _hexCheckBox = new JCheckBox();
			private JPanel _passwdSecretPanel = new JPanel();
			private GridLayout _passwdSecretLayout = new GridLayout(1, 2, 0, 0); // 1 row, 2 cols, hgap, vgap
			private JLabel _passwdSecretLabel = new JLabel();
			private JPanel _passwdConfirmPanel = new JPanel();
			private JPasswordField _passwordField = new JPasswordField();
			private GridLayout _passwdConfirmLayout = new GridLayout(1, 2, 0, 0); // 1 row, 2 cols, hgap, vgap
			private JLabel _passwdConfirmLabel = new JLabel();
			private JPasswordField _confirmField = new JPasswordField();

    /**
     * The editor's current text is read everywhere for the initiator, because it includes typing
     * not yet committed as the combo's selected item.
     */
    private ComboBoxEditor _initiatorComboBoxEditor;
	private Component _initiatorComboBoxEditorComponent = null;

	/**
	 * Listener instances are kept in fields so _deregisterActionListeners can remove the very
	 * objects _registerActionListeners added.
	 */
	private TextFieldKeyAdapter _textFieldKeyAdapter = new TextFieldKeyAdapter();
	private TextFieldKeyAdapterForComboBox _textFieldKeyAdapterForComboBox = new TextFieldKeyAdapterForComboBox();
	private DefinedForComboBoxActionListener _definedForComboBoxActionListener = new DefinedForComboBoxActionListener();
	private InitiatorComboBoxActionListener _initiatorComboBoxActionListener = new InitiatorComboBoxActionListener();
	private UseInitiatorNameCheckBoxActionListener _useInitiatorNameCheckBoxActionListener = new UseInitiatorNameCheckBoxActionListener();
	private WildcardCheckBoxActionListener _wildcardCheckBoxActionListener = new WildcardCheckBoxActionListener();

	/**
	 * Builds the widget tree only; account data, initiator list and listeners are set up later by
	 * init.
	 */
	public UserAcctPanel(UserAcctDialog userAcctDialog, JNaviConnection_UserAccount userAcct, JNfxResourceManager rscMgr) {
		_userAcctDialog = userAcctDialog;
		_userAcct = userAcct;
		_rscMgr = rscMgr;
	    try {
	      jbInit();
        }
        catch (Exception e){ }
	}
	/**
	 * Each section is a titled etched border around an inner GridLayout panel placed at
	 * BorderLayout.NORTH, so the rows keep their preferred height instead of stretching with the
	 * section.
	 */
	private void jbInit() throws Exception {
		_initiatorStr = _rscMgr.getString("USER_ACCT_STR_INITIATOR_CHOICE");
		_targetStr = _rscMgr.getString("USER_ACCT_STR_TARGET_CHOICE");
		
		setLayout(_userAcctPanelLayout);

		_initiatorPanel.setLayout(_initiatorLayout);
		_initiatorNameBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
			_initiatorNameTitledBorder = new TitledBorder(_initiatorNameBorder
					                                     , _rscMgr.getString("USER_ACCT_STR_INITIATOR_NAME"));
		_initiatorPanel.setBorder(_initiatorNameTitledBorder);
			_initiatorInnerPanel.setLayout(_initiatorInnerLayout);
				_initiatorDefinedForLabel.setText(_rscMgr.getString("USER_MGMT_STR_DEFINED_FOR"));
				_iniatorDefinedForPanel.setLayout(_initiatorDefinedForLayout);
					_iniatorDefinedForPanel.add(_initiatorDefinedForLabel, null);
					// Initiator is added first, so it becomes the default selection of the
					// non-empty combo.
					_definedForComboBox.addItem(_rscMgr.getString("USER_ACCT_STR_INITIATOR_CHOICE"));
					_definedForComboBox.addItem(_rscMgr.getString("USER_ACCT_STR_TARGET_CHOICE"));
					_iniatorDefinedForPanel.add(_definedForComboBox, null);
				_initiatorWildCardPanel.setLayout(_initiatorWildCardLayout);
					_wildcardCheckBox.setText(_rscMgr.getString("USER_ACCT_STR_WILDCARD_INITIATOR"));
					_wildcardCheckBox.setSelected(false);
					_initiatorWildCardPanel.add(_wildcardCheckBox, null);
				_initiatorNameLabel.setText(_rscMgr.getString("USER_ACCT_STR_INITIATOR_NAME2"));
				_initiatorNamePanel.setLayout(_initiatorNameLayout);
					_initiatorNamePanel.add(_initiatorNameLabel, null);
					// Editable so the user can type an initiator name that is not in the
					// discovered list.
					_initiatorComboBox.setEditable(true);
					_initiatorComboBoxEditor = _initiatorComboBox.getEditor();
					_initiatorComboBoxEditorComponent = _initiatorComboBoxEditor.getEditorComponent();
					_initiatorNamePanel.add(_initiatorComboBox, null);
				_initiatorInnerPanel.add(_iniatorDefinedForPanel, null);
				_initiatorInnerPanel.add(_initiatorWildCardPanel, null);
				_initiatorInnerPanel.add(_initiatorNamePanel, null);
			_initiatorPanel.add(_initiatorInnerPanel, BorderLayout.NORTH);

		_userBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
			_userTitledBorder = new TitledBorder(_userBorder, _rscMgr.getString("USER_ACCT_STR_CHAP_USERNAME"));
		_userPanel.setBorder(_userTitledBorder);
		_userPanel.setLayout(_userPanelLayout);
			_userInnerPanel.setLayout(_userInnerLayout);
				_userNameSamePanel.setLayout(_userNameSameLayout);
					_useInitiatorNameCheckBox.setText(_rscMgr.getString("USER_ACCT_STR_SAME_AS_INITIATOR"));
					// A new initiator account defaults to using the initiator name as the CHAP
					// user name.
					_useInitiatorNameCheckBox.setSelected(true);
					_userNameSamePanel.add(_useInitiatorNameCheckBox, null);
				_userNamePanel.setLayout(_userNameLayout);
					_userNameLabel.setText(_rscMgr.getString("USER_MGMT_STR_USER_NAME2"));
					_userNamePanel.add(_userNameLabel, null);
					_userNamePanel.add(_userTextField, null);
				_userInnerPanel.add(_userNameSamePanel, null);
				_userInnerPanel.add(_userNamePanel, null);
			_userPanel.add(_userInnerPanel, BorderLayout.NORTH);

		_passwdBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
			_passwdTitledBorder = new TitledBorder(_passwdBorder, _rscMgr.getString("USER_ACCT_STR_CHAP_PASSWORD"));
		_passwdPanel.setBorder(_passwdTitledBorder);
		_passwdPanel.setLayout(_passwdPanelLayout);
			_passwdInnerPanel.setLayout(_passwdInnerLayout);
				_passwdHexPanel.setLayout(_passwdHexLayout);
					_hexCheckBox.setText(_rscMgr.getString("USER_ACCT_STR_HEX_PASSWORD"));
					_passwdHexPanel.add(_hexCheckBox, null);
				_passwdSecretPanel.setLayout(_passwdSecretLayout);
					_passwdSecretLabel.setText(_rscMgr.getString("USER_ACCT_STR_PASSWORD"));
					_passwordField.setText("");
					_passwdSecretPanel.add(_passwdSecretLabel, null);
					_passwdSecretPanel.add(_passwordField, null);
				_passwdConfirmPanel.setLayout(_passwdConfirmLayout);
					_passwdConfirmLabel.setText(_rscMgr.getString("USER_ACCT_STR_CONFIRM_PASSWORD"));
					_confirmField.setText("");
					_passwdConfirmPanel.add(_passwdConfirmLabel, null);
					_passwdConfirmPanel.add(_confirmField, null);
				_passwdInnerPanel.add(_passwdHexPanel, null);
				_passwdInnerPanel.add(_passwdSecretPanel, null);
				_passwdInnerPanel.add(_passwdConfirmPanel, null);
			_passwdPanel.add(_passwdInnerPanel, BorderLayout.NORTH);

		// Section order and row indices come from the three constraint fields declared above.
		add(_initiatorPanel, _initiatorPanelConstraint);
		add(_userPanel, _userPanelConstraint);
		add(_passwdPanel, _passwdPanelConstraint);
	}

	/**
	 * Must be called once before updatePanel or any check/add/modify method, since those
	 * dereference _userAcctData and _connectionFeature. If reading the existing account throws,
	 * the error is logged and an empty default snapshot is used instead.
	 */
	public void init(INaviObject obj) {
		_obj = obj;
	    _connectionFeature = SubsystemInfo.getConnectionFeature(obj);

	    if(_userAcct != null) {
			try {
				_userAcctData = new UserAcctData(_userAcct.initiatorName()
		                                        , _userAcct.userName()
		                                        , _userAcct.local()
		                                        , _userAcct.password()
		                                        , _userAcct.ascii());
			}
			catch(Exception e) {
				JNfxLog.ERROR(e.toString(), "UserAcctPanel::init()");
				_userAcctData = new UserAcctData();
			}
	    }
	    else
	    	_userAcctData = new UserAcctData();

	    // Adding items to an empty combo selects the first one and fires action events; listeners
	    // are registered only afterwards so this filling does not trigger them.
	    String[] initiators = IscsiHelper.getInitiators(obj);
	    for(int i=0; i<initiators.length; i++)
	    	_initiatorComboBox.addItem(initiators[i]);

	    _registerActionListeners();
	}

	/**
	 * _populateControls must run first because _setAllControls reads the "defined for" selection
	 * it sets. Always returns true.
	 */
	public boolean updatePanel() {
		_populateControls();
		_setAllControls(true);
		return true;
	}

	public abstract boolean preAction();
	public abstract boolean action();

	/**
	 * Returns true without prompting when nothing changed; on a validation failure it shows the
	 * message and returns false; otherwise it asks the user to confirm the account summary.
	 */
	public boolean addUserCheck() {
		_lastMsg = null;

		if(!_isModified()) {
			return true;  // nothing modified
		}
		else if(!_areFieldsValid()) {
			displayLastMsg(false);
			return false;
		}

		String definedFor = (String) _definedForComboBox.getSelectedItem();
		// Case-insensitive match against the target choice; true means the account is defined on
		// the target (local) side.
		boolean bLocal = definedFor.equalsIgnoreCase(_targetStr);
		String initiator = (String)_initiatorComboBoxEditor.getItem();
		// Same wildcard substitution as in addUser and _isModified, so the summary shows exactly
		// the initiator that would be sent.
		if(_wildcardCheckBox.isSelected()) {
			if(bLocal) {
				initiator = _TargetWildcard;
			}
			else {
				initiator = _InitiatorWildcard;
			}
		}
		String userName = _userTextField.getText();

		String msg = _rscMgr.getString("ADD_USER_STR_TITLE");
		String caution = _rscMgr.getString("ADD_USER_STR_WARNING");
		String userAcctFormat = _rscMgr.getString("ADD_USER_STR_USER_ACCT_FORMAT");
		MessageFormat userAcctMessageFormat = new MessageFormat(userAcctFormat);
		// MessageFormat placeholders {0}, {1} and {2} receive the choice, initiator and user name
		// in that order, and the result is appended to the warning text.
		Object messageArguments[] = {definedFor, initiator, userName};
		caution += userAcctMessageFormat.format(messageArguments);

		int response = JNfxMessageBox.showConfirmationMessage(caution, msg);
		// The check passes only when the dialog result equals 16; every other result returns
		// false.
		return response == 16;
	}

	/**
	 * Submits a new account. Fields are not validated here; that happens in addUserCheck. Returns
	 * true when nothing changed or the server call succeeds, and false when the connection feature
	 * is missing, the server reports failure (reason in _lastMsg) or the call throws (exception
	 * text in _lastMsg).
	 */
	public boolean addUser() {
		_lastMsg = null;

		if(!_isModified()) {
			return true;  // nothing modified
		}
		else if(_connectionFeature == null) {
			JNfxLog.ERROR("_connectionFeature is null", "UserAcctPanel::addUser()");
			return false;
		}

		boolean bLocal = ((String) _definedForComboBox.getSelectedItem())
				.equalsIgnoreCase(_targetStr);
		String initiator = (String)_initiatorComboBoxEditor.getItem();
		if(_wildcardCheckBox.isSelected()) {
			if(bLocal) {
				initiator = _TargetWildcard;
			}
			else {
				initiator = _InitiatorWildcard;
			}
		}
		String userName = _userTextField.getText();
		String password = new String(_passwordField.getPassword());
		// An unchecked hex box means the password is sent as ASCII.
		boolean bAscii = !_hexCheckBox.isSelected();

		try {
			_naviError = _connectionFeature.addUser(initiator, userName, bLocal, password, bAscii);
			if(_naviError.success()) {
				// The snapshot records an empty initiator, and an empty user name when the
				// same-as-initiator box is checked, so later _isModified calls compare the form
				// against those values.
				String existingInitiator = "";
				if(_useInitiatorNameCheckBox.isSelected())
					userName = "";
				_userAcctData.update(existingInitiator, userName, bLocal, password, bAscii);
				_lastMsg = _rscMgr.getString("USER_MGMT_STR_SUCCESS");
				return true;
			}
			else
				_lastMsg = _naviError.why();
		}
		catch(Exception e) {
			_lastMsg = e.toString();
			JNfxLog.ERROR(_lastMsg, "UserAcctPanel::addUser()");
		}
		return false;
	}

	/**
	 * Only the password is validated, because in modify mode _setAllControls disables every
	 * identity field.
	 */
	public boolean modifyUserCheck() {
		_lastMsg = null;

		if(!_isModified()) {
			return true;  // nothing modified
		}
		else if(!_isPasswordValid()) {
			displayLastMsg(false);
			return false;
		}

 		String definedFor = (String) _definedForComboBox.getSelectedItem();
		boolean bLocal = definedFor.equalsIgnoreCase(_targetStr);
		String initiator = (String)_initiatorComboBoxEditor.getItem();
		if(_wildcardCheckBox.isSelected()) {
			if(bLocal) {
				initiator = _TargetWildcard;
			}
			else {
				initiator = _InitiatorWildcard;
			}
		}
		String userName = _userTextField.getText();

		String msg = _rscMgr.getString("MODIFY_USER_STR_TITLE");
		String caution = _rscMgr.getString("MODIFY_USER_STR_WARNING");
		String userAcctFormat = _rscMgr.getString("MODIFY_USER_STR_USER_ACCT_FORMAT");
		MessageFormat userAcctMessageFormat = new MessageFormat(userAcctFormat);
		Object messageArguments[] = {definedFor, initiator, userName};
		caution += userAcctMessageFormat.format(messageArguments);

		int response = JNfxMessageBox.showConfirmationMessage(caution, msg);
		return response == 16;
	}

	/**
	 * Changes only the password and its ASCII/hex flag, through the existing account object, so it
	 * needs modify mode (_userAcct non-null). On success only the password part of the snapshot is
	 * updated.
	 */
	public boolean modifyUser() {
		_lastMsg = null;

		if(!_isModified()) {
			return true;  // nothing modified
		}

 		String password = new String(_passwordField.getPassword());
		boolean bAscii = !_hexCheckBox.isSelected();

		try {
			_naviError = _userAcct.modifyPassword(password, bAscii);
			if(_naviError.success()) {
				_userAcctData.update(password, bAscii);
				_lastMsg = _rscMgr.getString("USER_MGMT_STR_SUCCESS");
				return true;
			}
			else
				_lastMsg = _naviError.why();
		}
		catch(Exception e) {
			_lastMsg = e.toString();
			JNfxLog.ERROR(_lastMsg, "UserAcctPanel::modifyUser()");
		}
		return false;
	}

	/**
	 * A server error with a non-zero code wins and is shown from the error object; otherwise
	 * _lastMsg is shown as information or error according to bInfo. Both are cleared either way,
	 * so a message is never shown twice. If reading the code throws, it is logged and _lastMsg is
	 * shown instead.
	 */
	public void displayLastMsg(boolean bInfo) {
		String title = _userAcctDialog.getMessageTitle();
		if(_naviError != null) {
			try {
				long error = _naviError.errorCode();
				if(error != 0) {
					JNfxMessageBox.showErrorMessage(_naviError.getNaviObject(), title);
					_naviError = null;
					_lastMsg = null;
					return;
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception getting error code: " + e.getMessage(), "UserAcctPanel::displayLastMsg()");
			}
		}

		if(_lastMsg != null) {
			if(bInfo)
				JNfxMessageBox.showMessage(_lastMsg, title);
			else
				JNfxMessageBox.showErrorMessage(_lastMsg, title);
		}
		_naviError = null;
		_lastMsg = null;
	}

	public void setEngineeringMode(boolean bEngMode) {
		_engMode = bEngMode;
	}

	/**
	 * Undoes _registerActionListeners from init.
	 */
	public void onClose() {
		_deregisterActionListeners();
	}

	/**
	 * Copies the snapshot into the controls. A target (local) account forces the wildcard on and
	 * hides it. A stored wildcard marker shows as a blank initiator with the box checked. Password
	 * fields are always cleared, and the hex box is always reset.
	 */
	private void _populateControls() {
		if(_userAcctData._local) { // CHAP target
			_definedForComboBox.setSelectedItem(_targetStr);
			_wildcardCheckBox.setSelected(true);
			_wildcardCheckBox.setEnabled(false);
			_wildcardCheckBox.setVisible(false);
		}
		else { // CHAP initiator
			_definedForComboBox.setSelectedItem(_initiatorStr);
			_wildcardCheckBox.setEnabled(true);
			_wildcardCheckBox.setVisible(true);
		}

		// Either marker counts, because the stored value depends on which side the account was
		// defined for.
		if(_InitiatorWildcard.equals(_userAcctData._initiator) || _TargetWildcard.equals(_userAcctData._initiator)) {
			_initiatorComboBox.setSelectedItem("");
			_wildcardCheckBox.setSelected(true);
		}
		else {
			_initiatorComboBox.setSelectedItem(_userAcctData._initiator);	
			_wildcardCheckBox.setSelected(false);
		}
		// setSelectedItem above fires the registered action listeners, which can rewrite the user
		// field; setting it afterwards keeps the stored user name.
		_userTextField.setText(_userAcctData._user);
		// Case-insensitive: initiator "iqn.a" with user "IQN.A" checks the same-as-initiator box.
		_useInitiatorNameCheckBox.setSelected(_userAcctData._initiator.equalsIgnoreCase(_userAcctData._user));

		_passwordField.setText("");
		_confirmField.setText("");
		_hexCheckBox.setSelected(false);
	}

	/**
	 * Sets enabled state from the mode and current choices. In modify mode every identity control
	 * is disabled, and only the password fields and hex box follow bEnable. In add mode the target
	 * choice locks the initiator side and forces the wildcard, while the initiator choice unlocks
	 * it.
	 */
	private void _setAllControls(boolean bEnable) {
		if(_userAcct != null) {	// modify mode
			_modifyMode = true;
			_definedForComboBox.setEnabled(false);
			_initiatorComboBoxSetEnabled(false);
			_useInitiatorNameCheckBox.setEnabled(false);
			_wildcardCheckBox.setEnabled(false);
			_userTextField.setEnabled(false);
		}
		else {	// add mode
			_definedForComboBox.setEnabled(bEnable);
			// Set before _initiatorComboBoxSetEnabled runs below, so the editor background is
			// recoloured in add mode.
			_modifyMode = false;
			// Case-sensitive comparison, unlike the listeners and check methods, which ignore
			// case.
			if(_definedForComboBox.getSelectedItem().equals(_targetStr)) { // CHAP target
				_initiatorComboBoxSetEnabled(false);
				_useInitiatorNameCheckBox.setSelected(false);
				_useInitiatorNameCheckBox.setEnabled(false);
				_wildcardCheckBox.setSelected(true);
				_wildcardCheckBox.setEnabled(false);
				_wildcardCheckBox.setVisible(false);
			}
			else { // CHAP initiator
				_initiatorComboBoxSetEnabled(bEnable);
				_useInitiatorNameCheckBox.setEnabled(bEnable);
				// In add mode the snapshot is the empty default, so the initiator choice always
				// starts with the wildcard cleared.
				_wildcardCheckBox.setSelected(false);
				_wildcardCheckBox.setEnabled(true);
				_wildcardCheckBox.setVisible(true);
			}
	
			// The user field is editable only when it is not mirroring the initiator name.
			if(_useInitiatorNameCheckBox.isSelected()) {
				_userTextField.setEnabled(false);
			}
			else {
				_userTextField.setEnabled(bEnable);
			}
		}

		_passwordField.setEnabled(bEnable);
		_confirmField.setEnabled(bEnable);
		_hexCheckBox.setEnabled(bEnable);
	}

	/**
	 * The combo's editor component gets the typing adapter, and the user, password and confirm
	 * fields share one adapter that refreshes the modified flag.
	 */
	private void _registerActionListeners() {
		_definedForComboBox.addActionListener(_definedForComboBoxActionListener);
		_initiatorComboBox.addActionListener(_initiatorComboBoxActionListener);
		_initiatorComboBoxEditorComponent.addKeyListener(_textFieldKeyAdapterForComboBox);
		_userTextField.addKeyListener(_textFieldKeyAdapter);
		_useInitiatorNameCheckBox.addActionListener(_useInitiatorNameCheckBoxActionListener);
		_wildcardCheckBox.addActionListener(_wildcardCheckBoxActionListener);
		_passwordField.addKeyListener(_textFieldKeyAdapter);
		_confirmField.addKeyListener(_textFieldKeyAdapter);
	}

	private void _deregisterActionListeners() {
		_definedForComboBox.removeActionListener(_definedForComboBoxActionListener);
		_initiatorComboBox.removeActionListener(_initiatorComboBoxActionListener);
		_initiatorComboBoxEditorComponent.removeKeyListener(_textFieldKeyAdapterForComboBox);
		_useInitiatorNameCheckBox.removeActionListener(_useInitiatorNameCheckBoxActionListener);
		_wildcardCheckBox.removeActionListener(_wildcardCheckBoxActionListener);
		_userTextField.removeKeyListener(_textFieldKeyAdapter);
		_passwordField.removeKeyListener(_textFieldKeyAdapter);
		_confirmField.removeKeyListener(_textFieldKeyAdapter);
	}

	/**
	 * Returns null when no subsystem object is found. Otherwise the property is refreshed before
	 * it is read, so the value is current. Which property is read depends on the version manager's
	 * capability check.
	 */
	private String _getISCSIName() {
		String iSCSIName = null;
		JNfxVersionManager versionManager = JNfxVersionManager.getInstance();

		INaviObject subsystemObj = SubsystemInfo.getSubsystemObj(_obj);
		if(subsystemObj != null) {
			if(versionManager.doesCimomSupport(subsystemObj, 1)) {
				subsystemObj.refreshProperties(
					new String[] { "iSCSITargetName" });
				iSCSIName = subsystemObj.getPropertyValueByName(
						"iSCSITargetName");
			}
			else { // older CIMOM: fall back to the WWN
				subsystemObj.refreshProperties(
					new String[] { "WWN" });
				iSCSIName = subsystemObj.getPropertyValueByName("WWN");
			}
		}

		return iSCSIName;
	}

	/**
	 * Runs on every action event, including the ones fired by setSelectedItem. Switching to the
	 * target choice stashes the initiator-side state, fills the user field with the array's iSCSI
	 * name and forces the wildcard. Switching back restores the stashed state. It always ends by
	 * pushing the modified state to the dialog.
	 */
	private class DefinedForComboBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String definedFor = (String) _definedForComboBox.getSelectedItem();
			if(definedFor.equalsIgnoreCase(_savedDefinedForText)) {
				return; // nothing changed
			}
			_savedDefinedForText = definedFor;

			if(definedFor.equalsIgnoreCase(_targetStr)) {
				// With the wildcard already on, the wildcard listener has already stashed the
				// initiator and same-as state and blanked them, so they are not overwritten here.
				if(!_wildcardCheckBox.isSelected()) {
					_savedInitiatorText = (String)_initiatorComboBoxEditor.getItem();
					_initiatorComboBox.setSelectedItem("");
					_initiatorComboBoxSetEnabled(false);
					_savedUseInitiatorNameCheckBox = _useInitiatorNameCheckBox.isSelected();
					_useInitiatorNameCheckBox.setSelected(false);
					_useInitiatorNameCheckBox.setEnabled(false);
				}
				_savedUserText = _userTextField.getText();
				String targetName = _getISCSIName();
				_userTextField.setText(targetName);
				_userTextField.setEnabled(true);
				_savedWildcardCheckBox = _wildcardCheckBox.isSelected();
				_wildcardCheckBox.setSelected(true);
				_wildcardCheckBox.setEnabled(false);
				_wildcardCheckBox.setVisible(false);
			}
			else {
				// Restores the wildcard state that was in effect before the switch to target.
				_wildcardCheckBox.setSelected(_savedWildcardCheckBox);
				_wildcardCheckBox.setEnabled(true);
				_wildcardCheckBox.setVisible(true);
				if(!_wildcardCheckBox.isSelected()) {
					_initiatorComboBox.setSelectedItem(_savedInitiatorText);
					_initiatorComboBoxSetEnabled(true);
					_useInitiatorNameCheckBox.setSelected(_savedUseInitiatorNameCheckBox);
					_useInitiatorNameCheckBox.setEnabled(true);
					// A mirrored user name is taken from the restored initiator text rather than
					// from the saved user text.
					if(_useInitiatorNameCheckBox.isSelected()) {
						_userTextField.setText((String)_initiatorComboBoxEditor.getItem());
						_userTextField.setEnabled(false);
					}
					else {
						_userTextField.setText(_savedUserText);
						_userTextField.setEnabled(true);
					}
				}
				else {
					// The wildcard was on before the target switch, so the initiator stays blank
					// and disabled and the user's own name comes back.
					_savedInitiatorText = (String)_initiatorComboBoxEditor.getItem();
					_initiatorComboBox.setSelectedItem("");
					_initiatorComboBoxSetEnabled(false);
					_savedUseInitiatorNameCheckBox = _useInitiatorNameCheckBox.isSelected();
					_useInitiatorNameCheckBox.setSelected(false);
					_useInitiatorNameCheckBox.setEnabled(false);
					_userTextField.setText(_savedUserText);
					_userTextField.setEnabled(true);
				}
			}
			boolean modifiedFlag = _isModified();
			_userAcctDialog.setModifiedFlag(modifiedFlag);
		}
	}

	// listener for initiator name combo box of CHAP initiator
	private class InitiatorComboBoxActionListener implements ActionListener {
		public void keyReleased(KeyEvent e) {
			if(_useInitiatorNameCheckBox.isSelected()) {
			  String userName = (String)_initiatorComboBoxEditor.getItem();
			  _userTextField.setText(userName);
			}
			_userAcctDialog.setModifiedFlag(_isModified());
		}
		/**
		 * Fires on selection or commit in the initiator combo, and re-mirrors the user name when
		 * the same-as box is checked.
		 */
		public void actionPerformed(ActionEvent e) {
			if(_useInitiatorNameCheckBox.isSelected()) {
			  String userName = (String)_initiatorComboBoxEditor.getItem();
			  _userTextField.setText(userName);
			}
			boolean modifiedFlag = _isModified();
			_userAcctDialog.setModifiedFlag(modifiedFlag);
		}
	}

	/**
	 * Attached to the user, password and confirm fields. Each key release re-mirrors the initiator
	 * when the same-as box is checked and refreshes the dialog's modified flag.
	 */
	private class TextFieldKeyAdapter extends KeyAdapter {
		public void keyReleased(KeyEvent e) {
			if(_useInitiatorNameCheckBox.isSelected()) {
			  String userName = (String)_initiatorComboBoxEditor.getItem();
			  _userTextField.setText(userName);
			}
			boolean modifiedFlag = _isModified();
			_userAcctDialog.setModifiedFlag(modifiedFlag);
		}
	}

	/**
	 * keyTyped runs before the character reaches the editor, so getItem still returns the old
	 * text. The code predicts the new text by appending the character or, for backspace, dropping
	 * the last one. Example: editor "iqn.a" and key 'B' becomes 'b', so the user field shows
	 * "iqn.ab".
	 */
	private class TextFieldKeyAdapterForComboBox extends KeyAdapter {
		public void keyTyped(KeyEvent e) {
			if (e.getKeyChar() == KeyEvent.VK_BACK_SPACE) {  // back space key
				e.setKeyChar(e.getKeyChar());
				if(_useInitiatorNameCheckBox.isSelected()) {
				  String userName = (String)_initiatorComboBoxEditor.getItem();
				  // Backspace on empty text leaves the predicted name empty rather than calling
				  // substring with a negative end.
				  if(userName.length() > 0)
					  userName = userName.substring(0, userName.length() - 1);
				  _userTextField.setText(userName);
				}
			}
			else {
				// Rewriting the event's character lowercases every typed initiator character
				// before it is inserted.
				e.setKeyChar(Character.toLowerCase(e.getKeyChar()));
				if(_useInitiatorNameCheckBox.isSelected()) {
				  char c = e.getKeyChar();
				  char[] ca = new char[1];
				  ca[0] = c;
				  String inChar = new String(ca);
				  String userName = (String)_initiatorComboBoxEditor.getItem();
				  userName += inChar;
				  _userTextField.setText(userName);
				}
			}

			boolean modifiedFlag = _isModified();
			_userAcctDialog.setModifiedFlag(modifiedFlag);
		}
		/**
		 * The flag computed in keyTyped saw the text before insertion, so it is recomputed here
		 * once the editor holds the new character.
		 */
		public void keyReleased(KeyEvent e) {
			_userAcctDialog.setModifiedFlag(_isModified());
		}
	}

	/**
	 * Checking the box saves the typed user name, mirrors the initiator and locks the field;
	 * unchecking restores the saved name. The saved flag is updated so later target/wildcard
	 * switches restore this choice.
	 */
	private class UseInitiatorNameCheckBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(_useInitiatorNameCheckBox.isSelected()) {
				_savedUserText = _userTextField.getText();
				_userTextField.setText((String)_initiatorComboBoxEditor.getItem());
				_userTextField.setEnabled(false);
				_savedUseInitiatorNameCheckBox = true;
			}
			else {
				_userTextField.setText(_savedUserText);
				_userTextField.setEnabled(true);
				_savedUseInitiatorNameCheckBox = false;
			}
			boolean modifiedFlag = _isModified();
			_userAcctDialog.setModifiedFlag(modifiedFlag);
		}
	}

	/**
	 * Checking stashes initiator, same-as state and user text, then blanks and locks the initiator
	 * so the user name must be typed. Unchecking restores the initiator and same-as state and
	 * re-mirrors the user name if needed. A user name that is not mirrored keeps its current text.
	 */
	private class WildcardCheckBoxActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(_wildcardCheckBox.isSelected()) {
				_savedInitiatorText = (String)_initiatorComboBoxEditor.getItem();
				_savedUseInitiatorNameCheckBox = _useInitiatorNameCheckBox.isSelected();
				_savedUserText = _userTextField.getText();
				_initiatorComboBox.setSelectedItem("");
				_initiatorComboBoxSetEnabled(false);
				_useInitiatorNameCheckBox.setSelected(false);
				_userTextField.setEnabled(true);
				_useInitiatorNameCheckBox.setEnabled(false);
			}
			else {// wildcard not selected
				_initiatorComboBox.setSelectedItem(_savedInitiatorText);
				_initiatorComboBoxSetEnabled(true);
				_useInitiatorNameCheckBox.setEnabled(true);
				_useInitiatorNameCheckBox.setSelected(_savedUseInitiatorNameCheckBox);
				if(_useInitiatorNameCheckBox.isSelected()) {
					_userTextField.setText((String)_initiatorComboBoxEditor.getItem());
					_userTextField.setEnabled(false);
				}
			}
			boolean modifiedFlag = _isModified();
			_userAcctDialog.setModifiedFlag(modifiedFlag);
		}
	}

	/**
	 * Enabled state always follows the argument. The editor background changes only in add mode,
	 * white when enabled and light gray when disabled, and only when the editor component exists.
	 */
	private void _initiatorComboBoxSetEnabled(boolean enable) {
		_initiatorComboBox.setEnabled(enable);
		if(_initiatorComboBoxEditorComponent != null && !_modifyMode) {
	    	if(enable)
				_initiatorComboBoxEditorComponent.setBackground(Color.white);
			else
				_initiatorComboBoxEditorComponent.setBackground(Color.lightGray);
		}
	}

	/**
	 * Snapshot of one account as last loaded or saved. The default constructor uses empty strings
	 * so isDifferent can call equals on every field.
	 */
	private class UserAcctData {
		private String _initiator;
		private String _user;
		private boolean _local;
		private String _password;
		private boolean _ascii;

		public UserAcctData(){
			_initiator = "";
			_user = "";
			_local = false;
			_password = "";
			_ascii = true;
		}

		public UserAcctData(String initiator, String user, boolean local, String password, boolean ascii){
			this.update(initiator, user, local, password, ascii);
		}

		/**
		 * Password-only update used after a successful modify, leaving initiator, user and local
		 * flag unchanged.
		 */
		public void update(String password, boolean ascii) {
			_password = password;
			_ascii = ascii;
		}

		public void update(String initiator, String user, boolean local, String password, boolean ascii) {
			_initiator = initiator;
			_user = user;
			_local = local;
			_password = password;
			_ascii = ascii;
		}

		/**
		 * Returns true if any of the five values differs; the strings are compared
		 * case-sensitively.
		 */
		public boolean isDifferent(String initiator, String user, boolean local, String password, boolean ascii) {
			if(_initiator.equals(initiator) && _user.equals(user)
			   && _local == local && _password.equals(password)
			   && _ascii == ascii)
			   return false;
			else
			   return true;
		}
	}

	/**
	 * A null or zero-length value counts as empty; the same rule applies in the two helpers below.
	 */
	private boolean _isPasswordFieldEmpty(JPasswordField field) {
		String password = new String(field.getPassword());
		if(password != null && password.length() != 0) {
			return false;
		}
		else
			return true;
	}

	private boolean _isTextFieldEmpty(JTextField field) {
		String text = field.getText();
		if(text != null && text.length() != 0) {
			return false;
		}
		else
			return true;
	}

	/**
	 * Reads the selected item, not the editor text, so typing not yet committed is not seen.
	 */
	private boolean _isComboBoxEmpty(JComboBox<String> comboBox) {
		String text = (String)comboBox.getSelectedItem();
		if(text != null && text.length() != 0) {
			return false;
		}
		else
			return true;
	}

	/**
	 * With the wildcard checked the initiator never counts as blank. Otherwise the result is true
	 * if any of initiator, user name, password or confirmation is empty.
	 */
	private boolean _isAnyFieldBlank() {
		boolean bRet = false;
		boolean bInitiatorBlank = false;
		if(_wildcardCheckBox.isSelected())
			bInitiatorBlank = false;
		else if(_isComboBoxEmpty(_initiatorComboBox))
			bInitiatorBlank = true;
		if(bInitiatorBlank
				|| _isTextFieldEmpty(_userTextField)
				|| _isPasswordFieldEmpty(_passwordField)
				|| _isPasswordFieldEmpty(_confirmField)) {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Builds the same tuple that addUser sends and compares it with the snapshot. Example: against
	 * the default snapshot, checking the wildcard on the initiator side turns "" into "<ANY>", so
	 * this returns true even with nothing typed.
	 */
	private boolean _isModified() {
 		boolean bLocal = ((String) _definedForComboBox.getSelectedItem()).equals(_targetStr);
		String initiator = (String)_initiatorComboBoxEditor.getItem();
		if(_wildcardCheckBox.isSelected()) {
			if(bLocal) {
				initiator = _TargetWildcard;
			}
			else {
				initiator = _InitiatorWildcard;
			}
		}
		String userName = _userTextField.getText();
		String password = new String(_passwordField.getPassword());
		boolean bAscii = !_hexCheckBox.isSelected();

		return _userAcctData.isDifferent(initiator, userName, bLocal, password, bAscii);
	}

	/**
	 * Checks run in order: initiator length 1 to 223, then user name length 1 to 255, then the
	 * password. The first failure sets _lastMsg and returns false. Wildcard markers always pass
	 * the initiator check.
	 */
	private boolean _areFieldsValid() {
		boolean bLocal = ((String) _definedForComboBox.getSelectedItem())
		                       .equalsIgnoreCase(_targetStr);
		// The length check uses the lowercased editor text, and a 224-character name fails with
		// the max-length message.
		String initiatorStr = _initiatorComboBoxEditor.getItem().toString().toLowerCase();
		if(_wildcardCheckBox.isSelected()) {
			if(bLocal) {
				initiatorStr = _TargetWildcard;
			}
			else {
				initiatorStr = _InitiatorWildcard;
			}			
		}

    	if(initiatorStr.length() == 0) {
    		_lastMsg = _rscMgr.getString("USER_ACCT_STR_NO_INITIATOR_NAME");
    		return false;
    	}
    	else if(initiatorStr.length() > MAX_INITIATIOR_SIZE) {
    		_lastMsg = _rscMgr.getString("USER_ACCT_STR_MAX_INITIATOR_LENGTH");
    		return false;
    	}

    	String userName = _userTextField.getText();
    	if(userName.length() == 0) {
    		_lastMsg = _rscMgr.getString("USER_ACCT_STR_NO_USER_NAME");
			return false;
    	}
    	else if(userName.length() > MAX_USERNAME_SIZE) {
        	_lastMsg = _rscMgr.getString("USER_ACCT_STR_MAX_USER_NAME_LENGTH");
        	return false;
    	}

    	return _isPasswordValid();
	}

	/**
	 * Checks range before confirmation. Example: 13 ASCII characters pass, but 20 characters fail
	 * when hex is checked, because hex needs 24 to 32. The confirmation must then match the
	 * password exactly.
	 */
	private boolean _isPasswordValid() {
		String password = new String(_passwordField.getPassword());
		boolean bAscii = !_hexCheckBox.isSelected();

    	if(bAscii) { // ascii string
	    	if(password.length() < MIN_PASSWORD_SIZE || password.length() > MAX_PASSWORD_SIZE) {
				_lastMsg = _rscMgr.getString("USER_ACCT_STR_PASSWORD_RANGE");
				return false;
	    	}
    	}
    	else { // hex string
	    	if(password.length() < 2*MIN_PASSWORD_SIZE || password.length() > 2*MAX_PASSWORD_SIZE) {
				_lastMsg = _rscMgr.getString("USER_ACCT_STR_HEX_PASSWORD_RANGE");
				return false;
	    	}
    	}

    	String confirm = new String(_confirmField.getPassword());
    	if(!password.equals(confirm)) {
			_lastMsg = _rscMgr.getString("USER_ACCT_STR_PASSWORDS_DIFFER");
			return false;
    	}

    	return true;
	}
}
