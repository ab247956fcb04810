package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Form for editing one user's password and role. The username is shown read-only. The scope row
 * and the Celerra role row are added only on arrays older than 7.31.0.
 */
public class ModifyUserPanel extends JPanel {
	
	/* Layout */
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel dataPanel = new JPanel();
	Border border1;
	JPanel leftPanel = new JPanel();
	JPanel rightPanel = new JPanel();
	
	/* Controls */
	JLabel usernameLabel = new JLabel();
	JLabel roleLabel = new JLabel();
	JLabel celerraRoleLabel = new JLabel();
	JLabel celerraRoleText = new JLabel();
	JLabel scopeLabel = new JLabel();
	JLabel passwordLabel = new JLabel();
	JLabel confirmLabel = new JLabel();
	
	/* Controls */
	JTextField usernameText = new JTextField();
	JComboBox<String> roleCombo = new JComboBox<>();
	JLabel scopeL = new JLabel();
	JPasswordField passwordText = new JPasswordField();
	JPasswordField confirmText = new JPasswordField();
	
	private INaviObject _securityAdmin;
	private String _userName;
	private String _role;
	private String _scope;
	private JNfxResourceManager _rscMgr = null;
	private SecurityHelper _securityHelper = null;

	/**
	 * Role code handed to the parent dialog; -1 means the role was not changed.
	 */
	private int newRole;
	private String password = null;
	private int scope;
	/**
	 * Replaced with a fresh getInstance() in onOk before the logged-in user is read.
	 */
	private NaviSecurityInformation info = NaviSecurityInformation.getInstance();
	private String currentUserName = null;
	private int currentScope;
	
	private boolean bPasswordChanged = false;
	private ModifyUserDialog _parentDialog = null;
	
	/** For which scope (global or local) is this dialog created for */
	private boolean _bForGlobal = false;
	
	/** The Dialog box Title */
	private String _strTitle = null;
	BorderLayout borderLayout2 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();

	/**
	 * The constructor of this class.
	 * 
	 * @param	securityAdmin	The INaviObject for the security administrator.
	 * @param	userName	The username associated with the user to change the 
	 * 						information on.
	 * @param	role		The role associated with the user.
	 * @param	scope		The scope for the user being edited. This value can be 
	 * 			either 'Local' or 'Global'
	 * @param	parentDialog	The dialog that receives the edited values.
	 * @param	bForGlobal	Whether the panel is for a global user.
	 */
	public ModifyUserPanel(INaviObject securityAdmin, String userName, String role, String scope, ModifyUserDialog parentDialog, boolean bForGlobal) throws Exception
	{
		_securityAdmin = securityAdmin;
		_userName = userName;
		_role = role;
		_scope = scope;
		_bForGlobal = bForGlobal;
		_parentDialog = parentDialog;
		
		// jbInit must run first, because it creates _rscMgr, which _populate uses for every
		// string.
		jbInit();
	    _populate();
	}
	
	/**
	 * Builds the layout and the controls of this panel.
	 */
	public void jbInit() throws Exception
	{
		_rscMgr = new JNfxResourceManager("Security");
	    border1 = BorderFactory.createEmptyBorder(5,5,5,5);
	    this.setLayout(borderLayout1);
	    dataPanel.setLayout(borderLayout2);
	    dataPanel.setBorder(border1);
	    leftPanel.setLayout(gridLayout1);
	    rightPanel.setLayout(gridLayout2);
	    usernameLabel.setText(_rscMgr.getString("SECURITY_STR_MODIFY_USER_USERNAME"));
	    if(_bForGlobal){
	    	roleLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_GLOBAL_USER_ROLE"));
	    	celerraRoleLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_CELERRA_MAPPED_ROLE"));
	    }else{
	    	roleLabel.setText(_rscMgr.getString("SECURITY_STR_MODIFY_USER_ROLE"));
	    }
		scopeLabel.setText(_rscMgr.getString("SECURITY_STR_MODIFY_USER_SCOPE"));
	    passwordLabel.setText(_rscMgr.getString("SECURITY_STR_MODIFY_USER_PASSWORD"));
	    confirmLabel.setText(_rscMgr.getString("SECURITY_STR_MODIFY_USER_CONFIRM_PASSWORD"));
	    
		
		/*
		 * JPanel dataPanel 
         *     JPanel leftPanel 
         *         JLabel usernameLabel 
         *         JLabel passwordLabel
         *         JLabel confirmLabel
         *         JLabel roleLabel 
         *         (JLabel celerraRoleLabel, JLabel scopeLabel on older versions)
         *     JPanel rightPanel
         *         JTextField usernameText
         *         JPasswordField passwordText
         *         JPasswordField confirmText
         *         JComboBox roleCombo
         *         (JLabel celerraRoleText, JLabel scopeL on older versions)
		 */

	    gridLayout1.setColumns(1);
	    gridLayout2.setColumns(1);
	    // Six rows hold the four fixed rows plus the Celerra role row and the scope row that older
	    // versions may add.
	    gridLayout1.setRows(6);
	    gridLayout2.setRows(6);
	    borderLayout2.setHgap(5);
		this.add(dataPanel, BorderLayout.NORTH);
		dataPanel.add(leftPanel,BorderLayout.WEST);
	 	dataPanel.add(rightPanel,BorderLayout.CENTER);
	 	
	 	leftPanel.add(usernameLabel, null);
	 	leftPanel.add(passwordLabel, null);
	 	leftPanel.add(confirmLabel, null);
	 	leftPanel.add(roleLabel, null);
		
		JNfxVersionManager jnfxVM = JNfxVersionManager.getInstance();
	 	rightPanel.add(usernameText, null);
	 	rightPanel.add(passwordText, null);
	 	rightPanel.add(confirmText, null);
	 	rightPanel.add(roleCombo, null);
	 	// Version checks use the selected subsystem and fall back to the security admin object
	 	// when none is selected.
	 	INaviObject source = NaviScope.getSelectedSubsystemScope();
	    INaviObject defSource = info.getSecurityAdminObject();
	    
		/* On older versions, the Celerra role label follows the role combo box
		 * through an action listener */
		if (jnfxVM.IsCimomAtLeastVersion((source!=null)?source:defSource, "7.31.0")) {
			if(_bForGlobal){
				_strTitle = _rscMgr.getString("SECURITY_STR_MODIFY_GLOBAL_USER_TITLE");
			}else{

				_strTitle = _rscMgr.getString("SECURITY_STR_MODIFY_BLOCK_LOCAL_USER_TITLE");
			}
		}else{
			if(_bForGlobal){
				// The Celerra role row is shown only on pre-VNX systems, but the listener is
				// attached for every global user on these versions.
				if (LoginHelper.isPreVnxSystem())
			 	 {
					leftPanel.add(celerraRoleLabel, null);
			 	 rightPanel.add(celerraRoleText, null);
			 	 }
		 	 roleCombo.addActionListener(new CelerraRoleListener(celerraRoleText));
		 	 _strTitle = _rscMgr.getString("SECURITY_STR_MODIFY_GLOBAL_USER_TITLE");
	 	 }else{
	 		 _strTitle = _rscMgr.getString("SECURITY_STR_MODIFY_LOCAL_USER_TITLE");
	 	 }
		 // The scope row is shown only below 7.31.0. scopeL is still filled in _populate because
		 // onOk passes its text to validPassword.
		 leftPanel.add(scopeLabel, null);
		 rightPanel.add(scopeL, null);
		 
		}
		
	}

	
	private void _populate()
	{
		usernameText.setText(_userName);
		usernameText.setEnabled(false);
		
		JNfxVersionManager jnfxVM = JNfxVersionManager.getInstance();
	    INaviObject source = NaviScope.getSelectedSubsystemScope();
	    INaviObject defSource = info.getSecurityAdminObject();
	    
		/* The role combo box is populated based on the role capabilites of the 
		array. */
		if (jnfxVM.IsCimomAtLeastVersion((source!=null)?source:defSource, "7.31.0")) {
	        // The role names differ by version, and the later version checks append more roles to
	        // this list in order.
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR"));
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR"));
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_OPERATOR"));
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR"));
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR"));
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR"));
		}else{
			roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_ADMINISTRATOR"));
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_MANAGER"));
	        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_MONITOR"));
		}
	    
		/* Only add the security administrator role if the version is 6.26.0 or higher. */
	    if (jnfxVM.IsCimomAtLeastVersion((source!=null)?source:defSource, "6.26.0"))
	    {
	    	if (jnfxVM.IsCimomAtLeastVersion((source!=null)?source:defSource, "7.31.0")) {
	    		roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_SEC_ADMINISTRATOR"));
		    }else{
		    	roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_SEC_ADMINISTRATOR"));
		    }
		}
		
		/* Only add the replication roles if the version is 6.29.0 or higher. */
		if (jnfxVM.IsCimomAtLeastVersion((source!=null)?source:defSource, "6.29.0"))
		{
			if (jnfxVM.IsCimomAtLeastVersion((source!=null)?source:defSource, "7.31.0")) {
	    		roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_DATA_PROTECTION"));
	    		roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION"));
	    		roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_DATA_RECOVERY"));
		    }else{
		    	roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_REPLICATION"));
		    	roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOCAL_REPLICATION"));
		    	roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_REPLICATION_RECOVERY"));
		    }
		}
		
		/* Only add the virtual machine administrator role if the version is 7.32.0 or higher. */
		if (jnfxVM.IsCimomAtLeastVersion((source!=null)?source:defSource, "7.32.0")) {
			roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_VM_ADMINISTRATOR"));
		}
		
		// If _role equals no item exactly, the combo keeps its first item. onOk then counts the
		// role as changed unless the two match ignoring case.
		roleCombo.setSelectedItem(_role);
		
		if(_bForGlobal){
			scopeL.setText(_rscMgr.getString("SECURITY_STR_SCOPE_GLOBAL"));
		}else{
			scopeL.setText(_rscMgr.getString("SECURITY_STR_SCOPE_LOCAL"));
		}
	}
	
	public boolean onOk()
	{
		/* An empty password means the password is left unchanged. */ 
		password = new String(passwordText.getPassword());
		// Reset on every call so a previous attempt does not carry over.
		bPasswordChanged = false;
		
		// An empty field skips both the password validation and the confirmation check.
		if (password.length() > 0)
		{
			bPasswordChanged = true;
			/* Perform password checking. */
			try {
				_securityHelper = new SecurityHelper();
			}
			catch(Exception e) {
	        	JNfxMessageBox.showInternalErrorMessage(_strTitle);
	        }
			
			if (!_securityHelper.validPassword(password, scopeL.getText()))
	        {
	            passwordText.requestFocus();
	            return false;
	        }

			/* check if the password and the confirm password are the same */
			String confirmPassword = new String(confirmText.getPassword());
			// An exact, case-sensitive comparison.
			if (0 != password.compareTo(confirmPassword))
			{
				JNfxMessageBox.showErrorMessage(
						_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_CONFIRM_PASSWORD_ERROR"), 
					_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_CONFIRM_PASSWORD_ERROR"));
	
				/* Set the focus to the confirm password field after a mismatch. */
				confirmText.requestFocus();
	
				return false;
			}
		}
		
		boolean roleChanged = false;
        String newRoleString = (String)roleCombo.getSelectedItem();
        
        // Stays -1 unless the role below turns out to be changed.
        newRole =- 1;
        
        /* Was the role changed */
        if (0 != _role.compareToIgnoreCase(newRoleString))
        {
            roleChanged = true;
            newRole = SecurityUtilities.roleStringToInt(newRoleString,_rscMgr);
        }
        
        int iScope = 0;
        if (_bForGlobal == false){
        	iScope = 1;
        }

        // These four checks apply only to a changed role for a global user. Code 4 is refused in a
        // pre-Leo mixed domain; codes 16, 8 and 32 are refused in a pre-Taurus mixed domain, each
        // with its own message.
        if ((roleChanged == true) &&  (newRole == 4) && (SecurityUtilities.isPreLeoMixedDomain() == true) && (iScope == 0)){
        	JNfxMessageBox.showErrorMessage(
        			_rscMgr.getString("SECURITY_STR_MODIFY_SEC_ADMIN_USER_ERROR"),
        			_strTitle);
            return false;
        }
        if ((roleChanged == true) &&  (newRole == 16) && (SecurityUtilities.isPreTaurusMixedDomain() == true) && (iScope == 0)){
        	JNfxMessageBox.showErrorMessage(
        			_rscMgr.getString("SECURITY_STR_MODIFY_LOCAL_REPLICATION_USER_ERROR"),
        			_strTitle);
            return false;
        }
        if ((roleChanged == true) &&  (newRole == 8) && (SecurityUtilities.isPreTaurusMixedDomain() == true) && (iScope == 0)){
        	JNfxMessageBox.showErrorMessage(
        			_rscMgr.getString("SECURITY_STR_MODIFY_REPLICATION_USER_ERROR"),
        			_strTitle);
            return false;
        }
        if ((roleChanged == true) &&  (newRole == 32) && (SecurityUtilities.isPreTaurusMixedDomain() == true) && (iScope == 0)){
        	JNfxMessageBox.showErrorMessage(
        			_rscMgr.getString("SECURITY_STR_MODIFY_REPLICATION_RECOVERY_USER_ERROR"),
        			_strTitle);
            return false;
        }
        
        // Nothing to send: the user gets a message and no confirmation is asked.
        if (false == bPasswordChanged && false == roleChanged)
        {
        	JNfxMessageBox.showMessage(_rscMgr.getString("SECURITY_STR_MODIFY_USER_NO_CHANGE"),
        			_strTitle);
            passwordText.requestFocus();
            return false;
        }

        /* Get the int scope of the user being modified */
        scope = -1;
        // Scope stays -1 when _scope is null or matches neither string. The logged-in checks below
        // then match only if info.getScope() also returns -1.
        if (null != _scope) {
        	if (0 == _scope.compareToIgnoreCase(
        			_rscMgr.getString("SECURITY_STR_SCOPE_GLOBAL")))
        	{
        		scope = 0;
        	}
        	else if (0 == _scope.compareToIgnoreCase(
        			_rscMgr.getString("SECURITY_STR_SCOPE_LOCAL")))
        	{
        		scope = 1;
        	}
            else {
            	scope = -1;
            }
        }
		info = NaviSecurityInformation.getInstance();
        currentUserName = info.getUsername();
        currentScope = info.getScope();
        
        /* If the role of the account used to login is changed, warn the user;
         * otherwise just state which account is being modified and let the
         * user choose to continue or cancel.
         */
        String dialogBoxMessage = " ";
        // The logged-in account is the same username (case-sensitive) with the same scope.
        // Changing its own role brings up the warning text; any other case names the user being
        // modified.
        if ((0 == currentUserName.compareTo(_userName)) && 
        		(currentScope == scope) && 
        		(true == roleChanged))
        {
            dialogBoxMessage += _rscMgr.getString("SECURITY_STR_MODITY_USER_WARNING");
        }
        else
        {
            dialogBoxMessage += _rscMgr.getString("SECURITY_STR_MODIFY_USER_MESSAGE_USAGE");
            dialogBoxMessage += _userName;
            dialogBoxMessage += _rscMgr.getString("SECURITY_STR_NEW_LINE");
        }
        
        /* Get confirmation before continuing */
        int iConfirmation = JNfxMessageBox.showConfirmationMessage(dialogBoxMessage,
				_strTitle);
        
        // Only a confirmation result of 16 goes ahead. Any other result returns false and leaves
        // the parent's values untouched.
        if (16 == iConfirmation)
        {
        	boolean isCurrentPasswordChanged = false;
        	// Set only when a new password was entered for the logged-in account itself.
        	if (bPasswordChanged == true) {
        		if ((0 == currentUserName.compareTo(_userName)) && 
        				(currentScope == scope)) {
        			isCurrentPasswordChanged = true;
        		}
        	}
        
            /* The modification itself is performed by the parent dialog */
            _parentDialog.setNewRole(newRole);
            // These setters must run before returning true, because the parent's onOk reads them
            // right after this call.
            _parentDialog.setNewPassword(password);
            _parentDialog.setCurrentPasswordChanged(isCurrentPasswordChanged);
            
            return true;
        }
        return false;
	    
	}
	
	public void setFocus()
	{
		// Called from the dialog's onRequestData.
		roleCombo.requestFocus();
	}
}
