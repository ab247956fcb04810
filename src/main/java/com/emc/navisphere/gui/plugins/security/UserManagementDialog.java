/*
 * Builds the user management dialog for either global scope or the selected storage system. onInit
 * works out the title, finds the security authentication object and the first
 * NaviSec_SecurityAdmin instance, then adds Add, Modify and Delete buttons and a
 * UserManagementPanel built from those objects. The buttons forward to the panel, and
 * SetButtonState lets the panel's table selection drive them. onRequestData fills the panel and
 * applies the title and icon, onReceivedData registers F1 help, and onOk closes the panel before
 * the base OK handling.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JButton;

public class UserManagementDialog extends JNfxDialog {

	/**
	 * Resource bundle for the Security strings; it is created in onInit, so each later method that
	 * reads it relies on onInit having run.
	 */
	private JNfxResourceManager _rscMgr;
	private UserManagementPanel _mainPanel;

	private JButton _deleteUserButton = new JButton();
	private JButton _modifyUserButton = new JButton();
	private JButton _addUserButton = new JButton();

	private INaviAPI _cimAPI = com.emc.navisphere.commapi.cimapi.CIMAPI.getInstance();
	/**
	 * Security authentication object for the chosen scope; while it is null, onInit stops before
	 * building any buttons or panel.
	 */
	INaviObject _iNaviObjSecurityAuthent = null;
	/**
	 * First admin instance from the enumeration; it is handed to the panel together with the
	 * authentication object.
	 */
	INaviObject _obj = null;

	/**
	 * True selects global user management: the global title and help key, and lookups made without
	 * a storage processor URL.
	 */
	private boolean    _bForGlobal   = false;
	/**
	 * Built in onInit; for local scope it stays null when no subsystem is selected.
	 */
	private String     _strTitle = null;
	
    /**
     * Leaves _bForGlobal false, so the dialog works on the selected subsystem.
     */
    public UserManagementDialog() throws Exception 
	{			
    }

	public UserManagementDialog(boolean bForGlobal) throws Exception 
	{
		_bForGlobal = bForGlobal;
	}

	/**
	 * Builds all content through onInit.
	 */
	public void jbInit() throws Exception {

		onInit();
	}

	public void onInit() 
	{
		_rscMgr = new JNfxResourceManager("Security");
		if(_bForGlobal)
	    	_strTitle = _rscMgr.getString("SECURITY_STR_GLOBAL_USER_MANAGEMENT_TITLE");
		else
		{
			NaviSecurityInformation naviSecInfo 	= NaviSecurityInformation.getInstance();
			JNfxVersionManager 		jnVerMgr 	= JNfxVersionManager.getInstance();
			INaviObject 			iNaviObjSubSys = NaviScope.getSelectedSubsystemScope();
			String 					strfmtTitle;
			Object[] 				parms;

			if (iNaviObjSubSys != null)
			{
				parms = new Object[1];
				// The subsystem's string form fills placeholder {0} of the title template.
				parms[0] = iNaviObjSubSys.toString();
				// A CIMOM at version 7.31.0 or later gets the block-specific local title, and an
				// older one gets the plain local title.
				if(jnVerMgr.IsCimomAtLeastVersion(naviSecInfo.getSecurityAdminObject(), "7.31.0"))
				{

					strfmtTitle = _rscMgr.getString("SECURITY_STR_BLOCK_LOCAL_USER_MANAGEMENT_TITLE");
					MessageFormat mf = new MessageFormat(strfmtTitle);

					// For a template such as "Users of {0}" and a subsystem shown as "SYS1", the
					// title becomes "Users of SYS1".
					_strTitle = mf.format(parms);
				}
				else
				{
					strfmtTitle = _rscMgr.getString("SECURITY_STR_LOCAL_USER_MANAGEMENT_TITLE");
					MessageFormat mf = new MessageFormat(strfmtTitle);

					_strTitle = mf.format(parms);
				}
			}				
			else
			{
				// With no selected subsystem the title stays null and only an info line is logged.
				FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.INFO,
						"UsermanagementDialog class - " + "getSubsystem: " + "Can not get the subsystem");
			}
		}
		
		INaviValue[] vals       = null;
		
		String strSPUrl = "";
		// Local scope uses the URL from _getURL; when that is null no authentication object is
		// fetched, and onInit returns below.
		if (!_bForGlobal)
		{
			if (_getURL() != null)
			{
				strSPUrl = _getURL().toString();
				_iNaviObjSecurityAuthent = NaviSecurityInfoUtil.getSecurityAuthenticationObject(strSPUrl);
				try {
					vals         = _cimAPI.enumerateInstances("NaviSec_SecurityAdmin", null, new String[] { strSPUrl });					
				}
				catch (NaviAPIException exc){
					FxCoreLogManager.getCoreLogger(this).log(
						FxCoreLevel.WARNING,	"Exception occured while enumerate Instances of a NaviSec_SecurityAdmin through URL string "+ exc );
				}
			}
		}
		else
		{
			// Global scope uses the lookups that take no URL.
			_iNaviObjSecurityAuthent = NaviSecurityInfoUtil.getSecurityAuthenticationObject();
			vals         = _cimAPI.enumerateInstances("NaviSec_SecurityAdmin", null);
		}
		
		// Without an authentication object nothing is built and _mainPanel stays null, so
		// onRequestData later does nothing.
		if(_iNaviObjSecurityAuthent == null)
			return;

		INaviObject[] objs      = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(vals);
		int numberOfInstances = objs.length;
		
		if (numberOfInstances > 0 && null != objs) 
		{
			if (null != objs[0]) 
			{
				// Only the first enumerated admin instance is used.
				_obj      = objs[0];

				//show buttons
				setButtonLocation("South");

				//Add User button
				_addUserButton.setText(_rscMgr.getString("SECURITY_STR_BUTTON_ADD"));
				// The mnemonic is the first character of the resource string, so that string must
				// not be empty.
				_addUserButton.setMnemonic(_rscMgr.getString("SECURITY_STR_MNEMONIC_ADD").toCharArray()[0]);
				// The listeners read _mainPanel when clicked, not now, which is why the panel can
				// be assigned further down.
				_addUserButton.addActionListener(new ActionListener()
				{

					public void actionPerformed(ActionEvent ae)
					{
						_mainPanel.OnAddUser();
					}
				});

				//Modify User button
				_modifyUserButton.setText(_rscMgr.getString("SECURITY_STR_BUTTON_MODIFY"));
				_modifyUserButton.setMnemonic(_rscMgr.getString("SECURITY_STR_MNEMONIC_MODIFY").toCharArray()[0]);
				_modifyUserButton.addActionListener(new ActionListener()
				{

					public void actionPerformed(ActionEvent ae)
					{
						_mainPanel.OnModify();
					}
				});

				// Delete User button
				_deleteUserButton.setText(_rscMgr.getString("SECURITY_STR_BUTTON_DELETE"));
				_deleteUserButton.setMnemonic(_rscMgr.getString("SECURITY_STR_MNEMONIC_DELETE").toCharArray()[0]);
				_deleteUserButton.addActionListener(new ActionListener()
				{

					public void actionPerformed(ActionEvent ae)
					{
						_mainPanel.OnDelete();
					}
				});

				addButtons(new JButton[] { _addUserButton, _modifyUserButton, _deleteUserButton});
				showButtons(9);

			try
			{	
				// The panel receives this dialog, the authentication object, the admin instance
				// and the scope flag.
				_mainPanel = new UserManagementPanel(this,_iNaviObjSecurityAuthent,_obj, _bForGlobal);
			}
			catch(Exception exc)
			{
				// On failure an internal error box titled with _strTitle is shown and _mainPanel
				// stays null, so no panel is added.
				JNfxMessageBox.showInternalErrorMessage(_strTitle);
			}


			if(null != _mainPanel)
			{
				addPanel(_mainPanel);

				// The 750 by 300 preferred size is set only when a panel was added.
				setPreferredSize(new Dimension(750,300));
			}
		}//if (null != objs[0])
	}//if (numberOfInstances > 0)
}

/**
 * With a selected subsystem, returns the URL of the active member of its CIMOM cluster. Otherwise
 * it returns a URL only when the block scope is a NaviDomainMember whose OFF_ARRAY_MGT_SERVER
 * property is Boolean true, taking the URL of that member's active cluster member; every other
 * case gives null.
 */
private URL _getURL()
	{
		URL url = null;

		if (com.emc.navisphere.commapi.util.NaviScope.getSelectedSubsystemScope() != null)
		{
			NaviScope cimomCluster = (NaviScope)com.emc.navisphere.commapi.util.NaviScope.getSelectedSubsystemScope().getInstanceName().getCimomCluster();
			   if( cimomCluster != null)
				if (cimomCluster.getActiveClusterMember() != null)
					url = cimomCluster.getActiveClusterMember().getURL();
		}
		else
		{
			Boolean bOffArrayMgtSP = false;
			IFxScope blkDomScope = ScopeUtility.getBlockScope();

			if(blkDomScope instanceof NaviDomainMember)
			{
				// A missing or non-Boolean property leaves the flag false, so no URL is returned.
				Object objOffArrayMgtSP = blkDomScope.getPropertyValue("OFF_ARRAY_MGT_SERVER");
				if(null != objOffArrayMgtSP && objOffArrayMgtSP instanceof Boolean)
	             {
					Boolean bNewOffArrayMgtSP;
					bNewOffArrayMgtSP = (Boolean)objOffArrayMgtSP;
					bOffArrayMgtSP = bNewOffArrayMgtSP.booleanValue();
	             }		

	             if(bOffArrayMgtSP == true)
	             {
	            	 url = ((NaviDomainMember)blkDomScope).getActiveClusterMember().getURL();					 
	             }
			}
		}
		return url;
	}

	/**
	 * Does nothing when onInit built no panel; otherwise it loads the panel's data first and then
	 * applies the title and key icon.
	 */
	public void onRequestData() 
	{
		if (null != _mainPanel)
		{
			_mainPanel.populate();
			setTitle(_strTitle);
			_rscMgr.getIcon("SECURITY_ICON_KEY");
        	this.setTitleIcon(_rscMgr.getIcon("SECURITY_ICON_KEY"));
		}
	}

	public void onReceivedData() {
		_registerHelp();
	}

	/** This public method enables or disables 'Modify' and 'Delete' buttons
	 * depending on the selection on the table.
	 * @param  modifyButton whether the 'Modify' button is enabled
	 * @param  deleteButton whether the 'Delete' button is enabled
	 */

	public void SetButtonState(boolean modifyButton, boolean deleteButton)
	{
		_modifyUserButton.setEnabled(modifyButton);
		// Disabling Delete also removes it from focus traversal; nothing here makes it focusable
		// again, so it stays unfocusable after later re-enabling.
		if(!deleteButton && _deleteUserButton.isFocusable())
			_deleteUserButton.setFocusable(false);
		_deleteUserButton.setEnabled(deleteButton);		
	}
	
	/**
	 * Shows context help for this dialog from the shared help instance, or prints an error to
	 * standard error when there is none.
	 */
	public void onHelp(){
        JNfxHelp help = JNfxHelp.getInstance();
        if(null == help){
            System.err.println("UserManagement Dialog: Error in onHelp, no Help Manager");
        }else{
            help.showHelpForComponent(this);
        }
    }
	
	 /**
	  * Picks the global or local help key by scope and sets it as the F1 link; an empty key leaves
	  * F1 unset and prints an error.
	  */
	 private void _registerHelp(){
	        JNfxHelp help = null;
	        String key = null;
	        if(_bForGlobal)
	        	key = _rscMgr.getString("SECURITY_HELP_GLOBAL_USER_MGMT");
	        else
	        	key = _rscMgr.getString("SECURITY_HELP_USER_MGMT");
	        
	        if(key.length() > 0){
	        	setF1HelpLink(key);
	        }else{
	            System.err.println("User Management Dialog: Could not initialize help.");
	        }
	 }
	/**
	 * Needs the panel from onInit; the panel is closed before the base OK handling runs.
	 */
	public boolean onOk(){
		_mainPanel.onClose();
        return super.onOk();
    }
}
