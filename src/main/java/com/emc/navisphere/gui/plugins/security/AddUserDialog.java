package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Dimension;

//******************************************************************************
//
//  The Dialog box that hosts the Add User Panel
//
//******************************************************************************

public class AddUserDialog extends JNfxDialog{

	//******************************* DATA MEMBERS ******************************

	private JNfxResourceManager _rscMgr = null;
	private AddUserPanel _addUserPanel = null;

	// Security objects passed on to the AddUserPanel
	private INaviObject _securityAuth = null;
	private INaviObject _securityAdmin = null;
	private boolean _bCreateGlobalAdmin ;
	private boolean _bAlreadyInitialized ;
	private String _username, _password;
	private int _role, _scope;

	// Initial user name, role and scope passed on to the AddUserPanel.
	private String _keepUsername = null;
	/**
	 * -1 marks a role or scope that was not supplied. Only the eight-argument constructor sets
	 * these.
	 */
	private int _keepRole = -1;
	private int _keepScope = -1;
	
	// Flag telling whether or not user clicked the OK button to leave the dialog.
	// Lets callers distinguish between OK and Cancel.
	private boolean _bOK = false;
	
	// Flag telling whether the user cancelled the dialog--used by caller to take action
	// if cancelled
	private boolean _cancelled = false;
	
	// Flag telling whether getting data for account on Global or on local array
	private boolean _bForGlobal = false;
  
	// Set by callers when the username is system.
	private boolean _isSystemAccount = false;

	//******************************* CONSTRUCTORS ******************************

	public AddUserDialog () throws Exception{
		// This form leaves _securityAdmin and the keep values at their field defaults.
		_bCreateGlobalAdmin = false;
		_bAlreadyInitialized = false;
		_securityAuth = null;
	}
	
	public AddUserDialog (INaviObject securityAuth, INaviObject securityAdmin, boolean bCreateGlobalAdmin, 
						  boolean bAlreadyInitialized, String keepUsername, int keepRole, int keepScope, boolean bForGlobal) throws Exception {
		_bCreateGlobalAdmin = bCreateGlobalAdmin;
		_bAlreadyInitialized = bAlreadyInitialized;
		_securityAuth = securityAuth;
		_securityAdmin = securityAdmin;
		
		_keepUsername = keepUsername;
		_keepRole  = keepRole;
		_keepScope = keepScope;
		
		_bForGlobal = bForGlobal;
		
	}

	public AddUserDialog (INaviObject securityAuth, boolean bCreateGlobalAdmin, 
						  boolean bAlreadyInitialized, boolean bForGlobal) throws Exception {
		_bCreateGlobalAdmin = bCreateGlobalAdmin;
		_bAlreadyInitialized = bAlreadyInitialized;
		_securityAuth = securityAuth;
		_bForGlobal = bForGlobal;
		// With no security provider the error box is shown, but construction still completes.
		// _securityAdmin and the keep values keep their defaults in this form.
		if (null == _securityAuth) {
			// Show error box here.
			_rscMgr = new JNfxResourceManager("Security");
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURITY_STR_INT_SECURITY_PROVIDER_ERROR"),
											_rscMgr.getString("SECURITY_STR_SECURITY_PROVIDER_ERR_TITLE"));
			return;
	    }
		
	}

  	public void jbInit() throws Exception {
		onInit();
  	}
  	
  	public void onInit(){
		// Load the resource manager if not already loaded
		if (_rscMgr == null)
	    	_rscMgr = new JNfxResourceManager("Security");
  	  
			// Configure the buttons in this dialog
	  	setButtonLocation("South");
    	showButtons(11);
    
	    try {
	    	// If this throws, _addUserPanel stays null. onRequestData, onReceivedData, the OK
	    	// handlers and setFocus all call into it without checking, so they rely on this having
	    	// succeeded.
	    	_addUserPanel = new AddUserPanel(_securityAuth,_securityAdmin, _bCreateGlobalAdmin, _bAlreadyInitialized, this, 
	    		_keepUsername, _keepRole, _keepScope, _bForGlobal);
				addPanel(_addUserPanel);
	    } catch (Exception e) {
	    	if (_bForGlobal) {
	    		JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("SECURITY_STR_ADD_GLOBAL_USER_TITLE"));
	    	} else {
	    		JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("SECURITY_STR_ADD_LOCAL_USER_TITLE"));
	    	}
	    }
	    this.setPreferredSize ( new Dimension(300,190));

		// Set the title bar based on the type of user being added.
		if (_bCreateGlobalAdmin) {
				setTitle (_rscMgr.getString("SECURITY_STR_CREATE_GLOBAL_ADMIN_TITLE"));
		} else if (_bForGlobal) {
			setTitle(_rscMgr.getString("SECURITY_STR_ADD_GLOBAL_USER_TITLE"));
		} else {
			// If running 7.31 or later, use new name of "add block local user"
			if (JNfxVersionManager.getInstance().
				 IsCimomAtLeastVersion(NaviSecurityInformation.getInstance().getSecurityAdminObject(), "7.31.0")){
            	// The version test asks NaviSecurityInformation for its admin object. It does not
            	// use the _securityAdmin passed to this dialog.
            	setTitle(_rscMgr.getString("SECURITY_STR_ADD_BLOCK_LOCAL_USER_TITLE"));
			}
			else
				setTitle(_rscMgr.getString("SECURITY_STR_ADD_LOCAL_USER_TITLE"));
		}

		// Set the icon
    	_rscMgr.getIcon("SECURITY_ICON_KEY");
	    setTitleIcon (_rscMgr.getIcon("SECURITY_ICON_KEY"));
  	}

  	public void onRequestData(){
		// Pause half a second before setting the focus.
		try {
			// This blocks the calling thread for 500 ms. An interruption is only printed, and
			// focus is still requested afterwards.
			Thread.sleep(500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		_addUserPanel.setFocus();
  	}
  	
  	public void onReceivedData(){
		// Register context-sensitive help for this dialog with JNfxHelp
		_registerHelp();
		
		// Revalidate and repaint the panel
		_addUserPanel.revalidate();
		_addUserPanel.repaint();
			
  	}
  	
  	/**
  	 * The wait cursor turned on here is turned off in onOkTaskFinished, or here when validation fails. getUserResponse
  	 * pushes the entered values into this dialog through its setters.
  	 */
  	public boolean onOkPreTask() {
		// Change the cursor to wait cursor since there is a 
		// delay before the return of the response
		JNfxRunEnvironment.setWaitCursor (true);
		// Verify data is good
		if (_addUserPanel.validateUserInputData()) {
			// Good user data.  Use setters of this class to set data before
			// exiting.
			_addUserPanel.getUserResponse();
			return true;
		} else {
			JNfxRunEnvironment.setWaitCursor (false);
			return false;
		}
  	}

  	public void onOkTask() {
		// _bOK holds the panel's result until onOkTaskFinished returns it. It stays false if OK
		// never reaches this step.
		_bOK = _addUserPanel.onOk();
  	}
  	
  	public boolean onOkTaskFinished() {
    // Set the wait cursor off before returning.
    JNfxRunEnvironment.setWaitCursor(false);

    return _bOK;
  	}
  	
	//****************************************************************************
	// Sets _cancelled to true so caller can take action if cancelled by user.
	//****************************************************************************
	@Override
	public void onCancel(){
		super.onCancel();
		// Both Cancel and Close set _cancelled, so callers can check isCancelled() instead of
		// reading _bOK.
		_cancelled = true;
	}
  	
  	//****************************************************************************
	// display help
  	//****************************************************************************
  	public void onHelp()
  	{
		JNfxHelp help = JNfxHelp.getInstance();
		// getInstance may return null, and that case is only logged.
		if(null == help){
			System.err.println("Add User Dialog: Error in onHelp, no Help Manager");
      } else {                
			help.showHelpForComponent(this);
      }
  	}

  	private void _registerHelp() {
		String helpTopicID=null;
		if (_bForGlobal) {
			helpTopicID = _rscMgr.getString("SECURITY_HELP_ADD_MODIFY_GLOBAL_USER");
		} else {
			helpTopicID = _rscMgr.getString("SECURITY_HELP_LOGIN");
		}

		// An empty topic string skips help registration. A null from getString would throw here.
		if(helpTopicID.length() > 0){
			setF1HelpLink(helpTopicID);
	    } else {
			System.err.println("Add User Dialog: Could not initialize help.");
	    }
	}	

	public void setInitialized(boolean b) {
		_bAlreadyInitialized = b;
	}
	
	public boolean isAlreadyInitialized() {
		return _bAlreadyInitialized;
	}
  	
	public void setIsCreateGlobalAdmin(boolean b) {
		_bCreateGlobalAdmin = b;
	}
	
	public boolean isCreateGlobalAdmin() {
		return _bCreateGlobalAdmin;
	}
  	
	public void setUserName(String s) {
		_username = s;
	}
	
	public String getUsername() {
		return _username;
	}
  	
	public void setPassword(String s) {
		_password = s;
	}
	
	public String getPassword() {
		return _password;
	}
  	
	public void setRole(int x) {
		_role = x;
	}
	
	public int getRole() {
		return _role;
	}
  	
	public void setScope(int x) {
		_scope = x;
	}
	
	public int getScope() {
		return _scope;
	}
  	
	public boolean getOKFlag() {
		return _bOK;
	}

	public boolean isCancelled() {
		return _cancelled;
	}
 
	public void setSystemAccountFlag(boolean flag) {
		_isSystemAccount = flag;
	}
	
	public boolean getSystemAccountFlag() {
		return _isSystemAccount;
	}

	//******************************* EVENT HANDLERS ****************************
	//****************************************************************************
	// handles closing the dialog - marks it as cancelled
	//****************************************************************************
	@Override
	public boolean onClose() {
		_cancelled = true;
		return super.onClose();
	}

	//****************************************************************************
	// sets focus appropriately within the dialog
	//****************************************************************************
	public void setFocus(){
      // This reaches the panel's usernameText field directly, so it needs onInit to have built the
      // panel.
      _addUserPanel.usernameText.requestFocus();
	}
}
