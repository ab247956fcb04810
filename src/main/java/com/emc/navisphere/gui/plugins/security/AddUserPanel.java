/*
 * Builds the Swing form for adding a security user (username, password, confirmation and role,
 * plus a scope row or a system-account checkbox depending on the storage server's CIMOM level),
 * then checks the input and sends the request. A caller constructs it, which runs jbInit and then
 * _populate, and on OK calls validateUserInputData, then getUserResponse, then onOk. Each step
 * depends on fields set by the previous one. onOk either initializes security through
 * _securityAuth while logging in as the new global administrator, or calls AddUser on
 * _securityAdmin. The result is passed back to the owning AddUserDialog.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.services.loginservice.IFxCredential;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class AddUserPanel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel dataPanel = new JPanel();
  Border border1;
  JPanel leftPanel = new JPanel();
  JPanel confirmPanel = new JPanel();
  JPanel passwordPanel = new JPanel();
  JPanel scopePanel = new JPanel();
  JPanel rightPanel = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  JLabel usernameLabel = new JLabel();
  JLabel roleLabel = new JLabel();
  JLabel celerraRoleLabel = new JLabel();
  JLabel celerraRoleText = new JLabel();
  JLabel scopeLabel = new JLabel();
  JLabel passwordLabel = new JLabel();
  JLabel confirmLabel = new JLabel();
  JTextField usernameText = new JTextField();
  JComboBox roleCombo = new JComboBox();
  JLabel scope = new JLabel();
  JPasswordField passwordText = new JPasswordField();

  JPasswordField confirmText = new JPasswordField();
  /**
   * Remote objects that onOk invokes: _securityAuth receives "InitializeSecurity" and
   * _securityAdmin receives "AddUser"; both stay null with the one-argument constructor.
   */
  private INaviObject _securityAuth = null;
  private INaviObject _securityAdmin = null;
  /**
   * When true, the role combo is locked. If security is also not yet initialized
   * (_bAlreadyInitialized false), onOk takes the initial-administrator path instead of AddUser.
   */
  private boolean _bCreateGlobalAdmin = false;
  private boolean _bAlreadyInitialized = false;
  /**
   * Index of the administrator entry; _populate adds it first in both role lists, so index 0
   * selects it.
   */
  private final int ROLE_ADMINISTRATOR = 0;

  private SecurityHelper _securityHelper = null;

  /**
   * Filled by validateUserInputData and read later by getUserResponse and onOk, so validation must
   * run first or these stay null.
   */
  private String _username = null;
  private String _password = null;

  /**
   * Values restored into the form by _populate. A _keepRole of -1 leaves the administrator
   * preselection in place.
   */
  private String _keepUsername = null;
  private int _keepRole;
  private int _keepScope;

  private AddUserDialog _parentDialog = null;
  /**
   * Set to 16 by getUserResponse only after a YES answer; onOk does nothing unless it holds 16.
   */
  private int _userResponse = 0;

  /* Resource manager */
  JNfxResourceManager _rscMgr = null;

  BorderLayout borderLayout2 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  GridLayout gridLayout2 = new GridLayout();
  GridLayout gridLayout3 = new GridLayout();
  /**
   * Chooses global versus local wording, title and scope. It must be set before jbInit runs,
   * because jbInit reads it.
   */
  private boolean _bForGlobal = false;
  /**
   * Dialog title chosen in jbInit from the server level and _bForGlobal. validateUserInputData,
   * getUserResponse and onOk reuse it for their messages.
   */
  private String _strTitle = null;

  /* to support the system account*/
  private JCheckBox _SystemAccount = new JCheckBox();
  private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
  private NaviSecurityInformation _info = NaviSecurityInformation.getInstance();


  /**
   * Constructs a panel for adding a local user.
   * @param parent the owning dialog
   */
  public AddUserPanel(AddUserDialog parent) throws Exception {
    // The parent is stored before jbInit because jbInit may query it for the system-account flag.
    // _bForGlobal stays false here, so the form is a local-user form, and _keepRole stays 0, which
    // reselects index 0.
    _parentDialog = parent;
    jbInit();
    _populate();
  }

  /**
   * Constructs a panel for adding a user with the given security objects and kept values.
   */
  public AddUserPanel( 
      INaviObject securityAuth,
      INaviObject securityAdmin, 
      boolean bCreateGlobalAdmin,
      boolean bAlreadyInitialized,
      AddUserDialog parent,
      String keepUsername,
      int keepRole,
      int keepScope,
      boolean bForGlobal ) 
          throws Exception {
    // All fields are assigned before jbInit and _populate, since both read _bForGlobal,
    // _parentDialog, _bCreateGlobalAdmin and the kept values.
    _securityAuth = securityAuth;
    _securityAdmin = securityAdmin;
    _bCreateGlobalAdmin = bCreateGlobalAdmin;
    _bAlreadyInitialized = bAlreadyInitialized;
    _parentDialog = parent;
    _keepUsername = keepUsername;
    _keepRole = keepRole;
    _keepScope = keepScope;
    _bForGlobal = bForGlobal;
    jbInit();
    _populate();
  }

  /**
   * Lays out the form and picks the title, and decides which optional rows and listeners exist by
   * checking the CIMOM level of the selected subsystem, or of the security admin object when no
   * subsystem is selected. _populate relies on roleCombo already existing and on any listener
   * being attached here.
   */
  public void jbInit() throws Exception {
    _rscMgr = new JNfxResourceManager("Security");

    border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
 
    // A default GridLayout has one cell, so this panel shows exactly one child: either dataPanel
    // or the wrapper holding dataPanel and the checkbox.
    this.setLayout(gridLayout3);
    dataPanel.setLayout(borderLayout2);
    dataPanel.setBorder(border1);
    borderLayout1.setVgap(20);
    leftPanel.setLayout(gridLayout1);
    rightPanel.setLayout(gridLayout2);
    scopePanel.setLayout(borderLayout5);
    passwordPanel.setLayout(borderLayout6);
    confirmPanel.setLayout(borderLayout7);
    usernameLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_USER_USERNAME"));
    if (_bForGlobal )
    {
      roleLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_GLOBAL_USER_ROLE"));
      celerraRoleLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_CELERRA_MAPPED_ROLE"));
    }
    else {
      roleLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_USER_ROLE"));
    } 
    passwordLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_USER_PASSWORD"));
    confirmLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_USER_CONFIRM_PASSWORD"));
    borderLayout5.setHgap(5);
    borderLayout6.setHgap(5);
    borderLayout7.setHgap(5);


    // Both columns get six rows. That fits the four base rows plus at most the celerra and scope
    // rows added in the older-server branch.
    gridLayout1.setColumns(1);
    gridLayout2.setColumns(1);
    gridLayout1.setRows(6);
    gridLayout2.setRows(6);
    borderLayout2.setHgap(5);
    // Labels and fields are added in the same order to leftPanel and rightPanel, so row n of each
    // column pairs up. Any new row must be added to both at the same position.
    leftPanel.add(usernameLabel, null);
    leftPanel.add(passwordLabel, null);
    leftPanel.add(confirmLabel, null);
    leftPanel.add(roleLabel, null);
    rightPanel.add(usernameText, null);
    rightPanel.add(passwordText, null);
    rightPanel.add(confirmText, null);
    rightPanel.add(roleCombo, null);
    
    boolean isLeo = false; // set when the system account option is offered
    INaviObject scopeObject = NaviScope.getSelectedSubsystemScope();
    INaviObject securityObject = _info.getSecurityAdminObject();
    // At 7.31.0 and above, no scope row is shown. For example, a server at 7.20 falls to the else
    // branch and gets a scope row, with the celerra row as well for global users on pre-VNX
    // systems.
    if (_versionManager.IsCimomAtLeastVersion(scopeObject!=null?scopeObject:securityObject, "7.31.0"))
    {
        if (_bForGlobal)
        {
          _strTitle = _rscMgr.getString("SECURITY_STR_ADD_GLOBAL_USER_TITLE");
          // The system-account option needs 7.31.10 or later. Only then is isLeo set and the
          // listener attached that enables the checkbox for the administrator role alone.
          if(_versionManager.IsCimomAtLeastVersion(scopeObject!=null?scopeObject:securityObject, "7.31.10"))
          {
              isLeo = true;
              roleCombo.addActionListener(new AdministratorRoleListener());
          }
        }
        else
           _strTitle = _rscMgr.getString("SECURITY_STR_ADD_BLOCK_LOCAL_USER_TITLE");        
    }
    else
    {
        if (_bForGlobal)
        {
          // The celerra row is added only on pre-VNX systems, yet the listener below is attached
          // either way. Without the row, it updates a label that is never shown.
          if (LoginHelper.isPreVnxSystem()) {
            leftPanel.add(celerraRoleLabel, null);
          rightPanel.add(celerraRoleText, null);
          }
          roleCombo.addActionListener(new CelerraRoleListener(celerraRoleText));
          _strTitle = _rscMgr.getString("SECURITY_STR_ADD_GLOBAL_USER_TITLE");
        }
        else
           _strTitle = _rscMgr.getString("SECURITY_STR_ADD_LOCAL_USER_TITLE");
        
        // The scope row shows a fixed text that _populate sets to global or local.
        // validateUserInputData later passes that text to SecurityHelper.
        scopeLabel.setText(_rscMgr.getString("SECURITY_STR_ADD_USER_SCOPE"));
        leftPanel.add(scopeLabel, null);
        rightPanel.add(scope, null);
    }
    
    // dataPanel is wrapped so the checkbox can sit beneath it. It is filled with leftPanel and
    // rightPanel after placement, which still shows them because Swing lays out children when the
    // panel is displayed.
    if(isLeo)
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(dataPanel,BorderLayout.CENTER);
        // If the parent dialog reports its system-account flag as set, the checkbox is never
        // added. It then stays unselected, so onOk sends type 0.
        if (!_parentDialog.getSystemAccountFlag())
        {
            _SystemAccount.setText(_rscMgr.getString("SECURITY_STR_ROLE_SYSTEM_ACCOUNT"));
            panel.add(_SystemAccount,BorderLayout.SOUTH);
        }
        this.add(panel);
    }
    else
        this.add(dataPanel);
    dataPanel.add(leftPanel, BorderLayout.WEST);
    dataPanel.add(rightPanel, BorderLayout.CENTER);
  }


  /**
   * Fills roleCombo according to the server's CIMOM level and selects the starting role. onOk
   * converts the selected text back to a role number, and CelerraRoleListener maps by index, so
   * the order of addItem calls matters.
   */
  private void _populate() {
    // Add the roles that you always see
    
    INaviObject scopeObject = NaviScope.getSelectedSubsystemScope();
    INaviObject securityObject = _info.getSecurityAdminObject();
    // Servers at 7.31.0 or later get six capitalized roles; older servers get three lower-case
    // ones. Either way the administrator entry lands at index 0.
    if (_versionManager.IsCimomAtLeastVersion(scopeObject!=null?scopeObject:securityObject, "7.31.0"))
    {    
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR"));
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR"));
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_OPERATOR"));
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR"));
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR"));
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR"));
    }
    else{
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_ADMINISTRATOR"));
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_MANAGER"));
    roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_MONITOR"));
    }

    // The security-administrator role is added from 6.26.0 onward, named in the style matching the
    // server level.
    if (_versionManager.IsCimomAtLeastVersion(
        (scopeObject!=null?scopeObject:securityObject), "6.26.0")) {
      if (_versionManager.IsCimomAtLeastVersion(
          (scopeObject!=null?scopeObject:securityObject), "7.31.0"))
      {
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_SEC_ADMINISTRATOR"));
      }
      else
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOWER_CASE_SEC_ADMINISTRATOR"));
    }

    // From 6.29.0 onward, three more roles are added. For example, a 7.31.0 server ends with 6+1+3
    // = 10 entries, and a 6.29 server with 3+1+3 = 7.
    if (_versionManager.IsCimomAtLeastVersion(
        (scopeObject!=null?scopeObject:securityObject), "6.29.0")) {
      if (_versionManager.IsCimomAtLeastVersion(
          (scopeObject!=null?scopeObject:securityObject), "7.31.0"))
      {
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_DATA_PROTECTION"));
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION"));
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_DATA_RECOVERY"));
      }
      else {
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_REPLICATION"));
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_LOCAL_REPLICATION"));
          roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_REPLICATION_RECOVERY"));
      }
    }
    // Only servers at 7.32.0 or later get this extra last entry.
    if (_versionManager.IsCimomAtLeastVersion(
            (scopeObject!=null?scopeObject:securityObject), "7.32.0")) {
        roleCombo.addItem(_rscMgr.getString("SECURITY_STR_ROLE_VM_ADMINISTRATOR"));
    }

    // When isLeo attached AdministratorRoleListener, this selection passes through it, so the
    // checkbox starts enabled.
    roleCombo.setSelectedIndex(ROLE_ADMINISTRATOR);
    // The scope text is set only on older servers, matching the scope row created in jbInit.
    // Otherwise the label stays empty, and its text is still passed to validation.
    if (!_versionManager.IsCimomAtLeastVersion(scopeObject!=null?scopeObject:securityObject, "7.31.0"))
    {
        if (_bForGlobal)
          scope.setText(_rscMgr.getString("SECURITY_STR_SCOPE_GLOBAL"));
        else
          scope.setText(_rscMgr.getString("SECURITY_STR_SCOPE_LOCAL"));
    }
    // The initial global administrator keeps the preselected role
    if (_bCreateGlobalAdmin == true) {
      // Disabling the combo keeps the role at the selection made above, or at _keepRole when that
      // is set below.
      roleCombo.setEnabled(false);
    } 

    if (null != _keepUsername) {
      usernameText.setText(_keepUsername);
    }
    // A kept index must lie within the entries just added; -1 skips restoring.
    if (-1 != _keepRole) {
      roleCombo.setSelectedIndex(_keepRole);
    }

  } /* End _populate */

  /**
   * Checks username, then password, then confirmation. It stops at the first failure, moves focus
   * to that field and returns false; on success, _username and _password are stored for the later
   * steps.
   */
  public boolean validateUserInputData() {
    // Only the username is trimmed; the password is used exactly as typed.
    _username = usernameText.getText().trim();

    try {
      _securityHelper = new SecurityHelper();
    } catch (Exception e) {
      JNfxMessageBox.showInternalErrorMessage(_strTitle);
    }

    // The scope label text is passed along; on 7.31.0+ servers it is whatever the label holds,
    // since _populate never sets it there.
    boolean bValidUsername =
      _securityHelper.validUserName(_username, scope.getText());

    if (bValidUsername == false) {
      usernameText.requestFocus();
      return false;
    }

    _password = new String(passwordText.getPassword());

    boolean bValidPassword =
      _securityHelper.validPassword(_password, scope.getText());
    
    if (bValidPassword == false) {
      passwordText.requestFocus();
      return false;
    } 

    String confirmPasswordStr = new String(confirmText.getPassword());
    // compareTo gives an exact, case-sensitive match, so any difference from the password,
    // including whitespace, fails.
    if (0 != _password.compareTo(confirmPasswordStr)) {

      JNfxMessageBox.showErrorMessage( _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_CONFIRM_PASSWORD_ERROR"),
                                       _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_CONFIRM_PASSWORD_ERROR")); 
      confirmText.requestFocus();
      return false;
    }

    return true;
  }

  /**
     * Displays the usage dialog, this must be displayed prior to doing an ok().
     * @return the JOptionPane value (YES_OPTION|NO_OPTION)
     */
    public int getUserResponse() 
    {
  
      // Builds the confirmation text from _username, so validateUserInputData must have run first.
      StringBuffer strMessage = new StringBuffer();
      strMessage.append(_rscMgr.getString("SECURITY_STR_ADD_USER_USAGE"));
      strMessage.append(_username);
      strMessage.append(_rscMgr.getString("SECURITY_STR_NEW_LINE"));
  
      int iUserResponse =
        FxOptionPane.showConfirmDialog(_parentDialog,
                                     strMessage.toString(), 
                                     _strTitle,
                                     JOptionPane.YES_NO_OPTION);
      // A NO answer leaves _userResponse unchanged, 0 initially, and onOk then returns false
      // without doing anything.
      if (iUserResponse == JOptionPane.YES_OPTION) {
        // 16 marks a confirmed add for onOk()
        _userResponse = 16;
      }
  
      return(iUserResponse);
    }

    /**
     * Returns true only when the server reports success. It first copies the name, password, role
     * and scope into the parent dialog, then either initializes security or adds the user, showing
     * the outcome in a message box.
     */
    public boolean onOk() 
    {    
      boolean success = false;
  
          if (_userResponse == 16) {
            _parentDialog.setUserName(_username);
            _parentDialog.setPassword(_password);
  
            // The role number comes from the selected display text, not its index, so the combo
            // strings must be ones SecurityUtilities.roleStringToInt recognizes.
            int iNewRole =
              SecurityUtilities.roleStringToInt((String) roleCombo.getSelectedItem(),
                                                _rscMgr);
            _parentDialog.setRole(iNewRole);
            // Scope: 0 = global, 1 = local
            int iNewScope = 0;
            if (!_bForGlobal) {
              iNewScope = 1;
            }
            _parentDialog.setScope(iNewScope);
  
            // Initial global administrator: log in with the new credentials and initialize security
            if (_bCreateGlobalAdmin == true && _bAlreadyInitialized == false) {
              // This path sets the new user as the logged-in global credential on the root domain
              // before InitializeSecurity is called. The request then goes out under the account
              // being created.
              _parentDialog.setWaitCursor(true);
              try {
                _parentDialog.setEnabled(3,false);
  
                Param username = new Param("username", _username);
                Param password = new Param("password", _password); 
                INaviActualParameter inParams[] = 
                {
                  username,
                  password
                };
                
                ParamArrayList outParams = new ParamArrayList();
                NaviUserCredential credential = new NaviUserCredential(
                      _username, 
                      _password.toCharArray(), 
                      IFxCredential.UserScope.GLOBAL, 
                      IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION);
                // The initial administrator gets role 0, matching the administrator entry locked
                // in the combo.
                credential.setSingleRole(0);
                NaviDomain rootDomain = (NaviDomain) NaviDomain.getRootDomain();
                if (rootDomain != null) {
                  rootDomain.setLoggedIn(true);
                  rootDomain.setUserCredentials(credential);
                  if (rootDomain.getRootSystem() instanceof NaviDomainMember) {
                    // When the root system is a NaviDomainMember, a digest for the new credentials
                    // is generated for the active cluster member's host.
                    NaviSecurityInfoUtil.generateAddDigestForIP(
                          rootDomain.getRootSystem().getActiveClusterMember().getURL().getHost().toString(),
                          _username,
                          _password,
                          0,
                          true,
                          IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION);
                  }
                }
                // Sends the username and password to _securityAuth. The wait cursor and the
                // parent's controls are restored right after, both here and in the catch block, so
                // a failure does not leave the dialog disabled.
                INaviValue value = _securityAuth.executeMethod("InitializeSecurity", inParams, outParams);   
                String strTitle =
                              _rscMgr.getString("SECURITY_STR_INITIALIZE_SECURITY_TITLE");
                _parentDialog.setWaitCursor(false);
                _parentDialog.setEnabled(3,true);
  
                ErrorWrapper error = new ErrorWrapper(value);
                
                if (error.getSuccess()) {
                  FxOptionPane.showMessageDialog(_parentDialog,
                                             error.Why(),
                                             strTitle,
                                             JOptionPane.INFORMATION_MESSAGE);
                     // Setting this flag happens only after InitializeSecurity reports success.
                     NaviSecurityInfoUtil.setGetSecurityObjectFlag(true);
                  success = true;
                } else {
                  FxOptionPane.showMessageDialog(_parentDialog,
                                             error.Why(),
                                             strTitle,
                                             JOptionPane.ERROR_MESSAGE);
                                             
                  success = false;
                }
              } catch (Exception e) {
                // Any exception during login setup or the remote call ends here: a generic error
                // is shown and success stays false.
                _parentDialog.setWaitCursor(false);
                String strTitle =
                    _rscMgr.getString("SECURITY_STR_INITIALIZE_SECURITY_TITLE");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURITY_STR_SECURITY_UNKNOWN_EXCEPTION"), strTitle);    
                _parentDialog.setEnabled(3,true);
                success = false;
              }
            }
            else {
              // The two checks below reject certain role numbers at global scope (iNewScope 0) in
              // mixed domains before anything is sent. Each one restores the cursor itself.
              _parentDialog.setWaitCursor(true);
              // Error message if user has selected role as Sec Admin and scope Global 
              if ( (iNewRole == 4) &&
                   (iNewScope == 0) &&
                    SecurityUtilities.isPreLeoMixedDomain() ) 
              {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURITY_STR_ADD_SEC_ADMIN_USER_ERROR"), _strTitle);                 
                _parentDialog.setWaitCursor(false);
                success = false;
              }
              else if ( ((iNewRole == 8) || (iNewRole == 32) ||(iNewRole == 16) ) &&
                        (iNewScope == 0) &&
                        SecurityUtilities.isPreTaurusMixedDomain() ) 
              {                      
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURITY_STR_ADD_REPLICATION_USER_ERROR"), _strTitle);                  
                _parentDialog.setWaitCursor(false);
                success = false;
              }
              else 
              {
                    // The role is converted again from the combo text and gives the same number as
                    // iNewRole. Scope is 0 for global and 1 for local.
                    Param username = new Param("username", _username);
                    Param password = new Param("password", _password);
                    Param role = new Param("role", SecurityUtilities.roleStringToInt((String) roleCombo.getSelectedItem(), _rscMgr));
                    Param scope = new Param("scope", iNewScope);

                    INaviValue value = null;
                    INaviObject scopeObject = NaviScope.getSelectedSubsystemScope();
                    INaviObject securityObject = _info.getSecurityAdminObject();
                    if (_versionManager.IsCimomAtLeastVersion(scopeObject!=null?scopeObject:securityObject, "7.31.10"))
                    {
                        // Servers at 7.31.10 or later take an extra "type" argument: 1 when the
                        // system-account checkbox is selected, otherwise 0.
                        int iUpdateType = 0;
                        if (_SystemAccount.isSelected())
                            iUpdateType = 1;

                        Param type = new Param("type", iUpdateType);
            
                        INaviActualParameter inParams[] = 
                        {
                          username,
                          password,
                          role,
                          scope,
                          type
                        };

                        ParamArrayList outParams = new ParamArrayList();
                        value = _securityAdmin.executeMethod("AddUser", inParams, outParams);
                    }
                    else
                    {
                          INaviActualParameter inParams[] = 
                            {
                              username,
                              password,
                              role,
                              scope
                            };
                        
                            ParamArrayList outParams = new ParamArrayList();
                            value = _securityAdmin.executeMethod("AddUser", inParams, outParams);
                    }
                    
                    _parentDialog.setWaitCursor(false);

                    // A null reply leaves success false and shows no message.
                    if (null != value) 
                    {
                  try
                  {
                      INaviObject obj = value.getAsObject();

                      int success1 = 0;
                      // The reply object's boolean "success" property decides the outcome. On
                      // failure, a translated error string is preferred, and the "why" property is
                      // used when no translation is available.
                      if (true == (obj.getPropertyByName("success").getValue().getAsBool()) ){
                        JNfxMessageBox.showMessage(_rscMgr.getString("SECURITY_STR_OPERATION_SUCCESS"), _strTitle);
                        success = true; 
                      }
                      else {    
                        String[] strBuffer = new String[1];   
                        JNfxMessageBox.getTranslationErrorString(obj, false, strBuffer);
                        StringBuffer strMessage = new StringBuffer(40);
                        if(null != strBuffer[0]){
                          strMessage.append(strBuffer[0]);
                        } else{
                          strMessage.append(obj.getPropertyByName("why").getValue().getAsString());
                        }

                        JNfxMessageBox.showErrorMessage(strMessage.toString(), _strTitle); 
                        success = false;
                      }
                  }
                  catch (Exception e) { 
                    // An exception while reading the reply is reported as access denied, and
                    // success is false.
                    _parentDialog.setWaitCursor(false);
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURITY_STR_ACCESS_DENIED"), _rscMgr.getString("SECURITY_STR_ACCESS_DENIED_MESSAGE_BOX_TITLE"));
                    success = false;
                 }            
                    }
              } // end else
            } // end else
          }
  
      return success;
    }

  public void setFocus() {
    usernameText.requestFocus();
  }

    /**
     * Attached only when isLeo is set. It enables the system-account checkbox while the selected
     * text matches the administrator role, ignoring case, and disables it for every other role.
     */
    class AdministratorRoleListener implements ActionListener
    {
        public AdministratorRoleListener()
        {            
        }

        public void actionPerformed(ActionEvent actionevent)
        {
            JComboBox cb = (JComboBox)actionevent.getSource();
            String item = (String)cb.getItemAt(cb.getSelectedIndex());
            if (item.equalsIgnoreCase(_rscMgr.getString("SECURITY_STR_ROLE_ADMINISTRATOR")))
            {
                _SystemAccount.setEnabled(true);
            }
            else
            {
                _SystemAccount.setEnabled(false);
            }
        }
    }
}
