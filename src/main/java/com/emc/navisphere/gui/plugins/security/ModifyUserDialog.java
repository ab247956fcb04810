package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

import java.awt.Dimension;

/**
 * Dialog for changing one user's role and/or password. The constructor only stores the values; the
 * controls are built when jbInit runs. The panel validates the input and asks for confirmation,
 * and only then does onOk send the change.
 */
public class ModifyUserDialog extends JNfxDialog {
	
	/* Resource Manager */
	JNfxResourceManager _rscMgr = null;
	
	/* Panel */
	ModifyUserPanel _ModifyUserPanel = null;
	
	/** The INaviObject for the security administrator object */
	private INaviObject _securityAdmin = null;
	
	/** The username of the user to modify */
	private String _userName;
	
	/** The role of the user prior to starting edit */
	private String _role;
	
	/** The scope of the user prior to starting edit */
	private String _scope;
	
	/** The role of the user after editing is complete */
	private int _newRole;
	
	/** The password of the user after editing is complete */
	private String _newPassword;
	
	/** Whether the password of the currently logged in user is being changed */
	private boolean _isCurrentPasswordChanged = false;
	
	/** The boolean value if the OK button is clicked */
	private boolean _bOK = false;
	
	/** If user has clicked on Cancel button */
	private boolean _cancelled = false;
	
	/** If the current logged on user is modified */
	private boolean _mBModifyLoggedInUser = false;

	/**
	 * Created in onInit. A failure there is ignored and leaves this null.
	 */
	private SecurityHelper _securityHelper = null;
	
	/** For which scope (global or local) is this dialog created for */
	private boolean _bForGlobal = false;
	
	/** The Dialog box Title */
	private String _strTitle = null;
	
	
    /**
     * The constructor of this class.
     * 
     * @param	securityAdmin	The INaviObject for the security administrator
     * @param	userName		The username of the user that is being modified
     * @param	role			The role of the users prior to modification
     * @param	scope			The scope of the user prior to modification
     * @param	bModifyLoggedInUser the flag to denote if the logged on user is being modified
     * @param	bForGlobal	To decide if this dialog is for a global user or a local user
     */
	public ModifyUserDialog(INaviObject securityAdmin,
				String userName,
				String role,
				String scope,
				boolean bModifyLoggedInUser,
				boolean bForGlobal)
	throws Exception
	{
		/* These are the values of the user prior to modification */
		_securityAdmin = securityAdmin;
		_userName = userName;
		_role = role;
		_scope = scope;
		_mBModifyLoggedInUser = bModifyLoggedInUser;
		_bForGlobal = bForGlobal;
	}


    /**
     * The initialization method; delegates to onInit.
     * 
     * @exception Exception
     */
	public void jbInit() throws Exception
	{
		onInit();
	}
	/**
	 * Initialize this dialog: title, buttons, panel and icon.
	 */

	public void onInit()
	{
		// Created first because the title lookups below and _registerHelp both read from it.
		_rscMgr = new JNfxResourceManager("Security");
		if(_bForGlobal){
			_strTitle = _rscMgr.getString("SECURITY_STR_MODIFY_GLOBAL_USER_TITLE");
		}else{
			// For local users the title depends only on the security admin object's version. The
			// panel checks the selected subsystem first, so the two can pick different titles.
			JNfxVersionManager versionMgr = JNfxVersionManager.getInstance();
			INaviObject o = NaviSecurityInformation.getInstance().getSecurityAdminObject();
			if(versionMgr.IsCimomAtLeastVersion(o, "7.31.0")){
				_strTitle = _rscMgr.getString("SECURITY_STR_MODIFY_BLOCK_LOCAL_USER_TITLE");
			}else{
				_strTitle = _rscMgr.getString("SECURITY_STR_MODIFY_LOCAL_USER_TITLE");
			}
		}
		try {
			_securityHelper = new SecurityHelper();
		}
		catch(Exception e) {
			/* Ignored */
		}
		setButtonLocation("South");
		showButtons(11);
		
		try {
			// The panel reads the array version and fills its role list while it is being
			// constructed. Any exception it throws is reported under this dialog's title.
			_ModifyUserPanel = new ModifyUserPanel(_securityAdmin, _userName, _role, _scope, this, _bForGlobal);
		}
        catch (Exception e) {
        	JNfxMessageBox.showInternalErrorMessage(_strTitle);
        	return;
        }
		addPanel(_ModifyUserPanel);
		setPreferredSize(new Dimension(325, 185));
		setTitle(_strTitle);
		_rscMgr.getIcon("SECURITY_ICON_KEY");
		setTitleIcon(_rscMgr.getIcon("SECURITY_ICON_KEY"));
	}

    /**
     * This method is overriden from JNfxDialog. After a short delay it sets the
     * focus on the role combo box of the panel.
     */
    public void onRequestData()
    {
    	if (_ModifyUserPanel == null)
    		return;
    	try
	    {
    	    // Blocks the calling thread for half a second before focusing the role combo box. If
    	    // the sleep is interrupted, the trace is printed and the focus is still set.
    	    Thread.sleep(500L);
	    }
	    catch(Exception e) {
	    	e.printStackTrace();
	    }
    	
        _ModifyUserPanel.setFocus();
    }

    /**
     * This method is overriden from JNfxDialog. It registers the help procedures and reloads the JPanels.
     */
    public void onReceivedData()
    {
    	if (_ModifyUserPanel == null) {
    		closeWindow();
    		return;
    	}
    	_registerHelp();
    	_ModifyUserPanel.revalidate();
    	_ModifyUserPanel.repaint();
    }
    
    
    /**
     * This method overrides onOk method from JNfxDialog.
     * It performs the account modification based on the input.
     * 
     * @return	true if the panel input was accepted
     */
    @Override
    public boolean onOk()
    {
    	// The panel returns true only after its own checks pass and the user confirms. By then it
    	// has already pushed the role, password and flag into this dialog through the setters.
    	_bOK = _ModifyUserPanel != null && _ModifyUserPanel.onOk();
	    
	    if (_bOK) {
	    	/* Make the call to modify the user */
			NaviSecurityInformation info = NaviSecurityInformation.getInstance();
		    String userName = _userName;
		    int role = this.getNewRole();
		    String password = this.getNewPassword();
		    // Taken from _bForGlobal, not from the _scope string: 0 for global, 1 for local, the
		    // same encoding the panel uses.
		    int scope = (_bForGlobal)?0:1;
		    boolean isCurrentPasswordChanged = this.isCurrentPasswordChanged();
		    StringBuffer success = new StringBuffer("");
		    StringBuffer error = new StringBuffer("");
		    boolean bResult = _securityHelper.modifyUserHelper(
		    			_securityAdmin, info, userName, role, password,
		    			scope, isCurrentPasswordChanged, success, error);
			if (!bResult) {
	    		/* Show error to the user and return */
	    		String strError = error.toString();
			
			    // The dialog is closed only when error text came back. With no error text, the
			    // success buffer is shown instead and the dialog stays open.
			    if (null != strError && strError.length() > 0)
			    {
			    	JNfxMessageBox.showErrorMessage(strError, _strTitle);
					this.onClose();
	    		}
	    		else {
	    			/* No error text, so show the other message buffer */
	    			JNfxMessageBox.showErrorMessage(success.toString(), _strTitle);
	    		}
    		}
	    	else {
	    		/* Show message that the operation was successful, if user is not
	    		 * modifying the currently logged in user.
	    		 */
	    		if (!_mBModifyLoggedInUser) {
		    		// Not shown when the logged-in account itself was modified.
		    		JNfxMessageBox.showMessage(_rscMgr.getString("SECURITY_STR_OPERATION_SUCCESS"), _strTitle);
	    		}
		    }
	    }
	    
	    // This is the panel's result only, so it is still true when modifyUserHelper returned
	    // false.
	    return _bOK;
    }
	
    @Override
    public void onCancel()
    {
		// Cancel and close both set this flag, so isCancelled does not tell them apart.
		_cancelled = true;
    }
    
    public void onHelp() {
		JNfxHelp help = JNfxHelp.getInstance();
	    if (null == help)
	    {
	    	System.err.println("ModifyUser Dialog: Error in onHelp, no Help Manager");
	    }
	    else
	    {
	    	help.showHelpForComponent(this);
	    }   	
    }

	/**
	 * This registers the F1 help link for the dialog.
	 */
  private void _registerHelp(){
    String strHelpFile = null;
    // Global users get the add/modify global user topic; local users get the login topic.
    if(_bForGlobal == true){
    	strHelpFile = _rscMgr.getString("SECURITY_HELP_ADD_MODIFY_GLOBAL_USER"); 
    }else{
    	strHelpFile = _rscMgr.getString("SECURITY_HELP_LOGIN"); 
    }
    // An empty lookup result sets no F1 link and only logs to standard error.
    if (strHelpFile.length() > 0){
	  setF1HelpLink(strHelpFile);
	}else{
	  System.err.println("ModifyUser Dialog: Could not initialize help.");
	}
  }
	
	/**
     * This method sets the role of the user after modification.
     */
    public void setNewRole(int role)
    {
    	_newRole = role;
    }
    
	/**
     * This method gets the role of the user after modification.
     * 
     * @return	int	the negotiated role for the user.
     */
    public int getNewRole()
    {
        // Is -1 when the role was left unchanged in the panel.
        return _newRole;
    }
    
	/**
     * This method sets the password of the user after modification.
     */
    public void setNewPassword(String password)
    {
    	_newPassword = password;
    }
    
	/**
     * This method gets the password of the user after modification.
     * 
     * @return	String, the newly entered password
     */
    public String getNewPassword()
    {
        // Is an empty string when the password field was left empty, which means the password is
        // unchanged. Stays null until the panel's onOk sets it.
        return _newPassword;
    }
    
	/**
     * This method sets whether the password of the currently logged in user is changed.
     */
    public void setCurrentPasswordChanged(boolean bFlaqValue)
    {
    	_isCurrentPasswordChanged = bFlaqValue;
    }
    
	/**
     * This method gets whether the password of the currently logged in user is changed.
     * 
     * @return	boolean, the current password changed flag
     */
    public boolean isCurrentPasswordChanged()
    {
        return _isCurrentPasswordChanged;
    }
	
	/**
     * This method gets the OK button flag.
     * 
     * @return	boolean, OK button flag
     */
    public boolean getOKFlag()
    {
        return _bOK;
    }

	/**
     * This method gets value of the paramenter Cancelled.
     * 
     * @return	boolean, Cancelled
     */
    public boolean isCancelled()
    {
        return _cancelled;
    }
    
	/**
     * This method overrides onClose, and sets the canceled flag value to true.
     * 
     * @return	boolean, for succesful close
     */
    @Override
    public boolean onClose()
    {
		_cancelled = true;
        return super.onClose();
    }
	
	
    /**
     * Converts a scope string to its int value.
     * 
     * @return	0 for global, 1 for local, -1 otherwise
     */
    private int _scopeStringToInt(String scopeString) {
    	int iScope = -1;
    	
        if (0 == scopeString.compareToIgnoreCase(
            _rscMgr.getString("SECURITY_STR_SCOPE_GLOBAL")))
        {
        	iScope = 0;
        }
        else if (0 == scopeString.compareToIgnoreCase(
            _rscMgr.getString("SECURITY_STR_SCOPE_LOCAL")))
        {
        	iScope = 1;
        }
        
        return iScope;
    }
}
