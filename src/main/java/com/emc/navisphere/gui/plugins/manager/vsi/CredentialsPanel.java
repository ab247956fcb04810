/*
 * A Swing panel that collects a host address, username, password and description, or just a
 * username and password, and checks them against a storage subsystem's virtual configuration
 * object. The owning CredentialsDialog supplies any existing credentials, enables or disables its
 * OK button from this panel's key events, and closes itself when the panel tells it to. The
 * expected order of calls is okChangePreTask for field checks, then onOk for the connection test
 * and server lookup. After onOk, callers read the outcome through getLoginSuccess, isReachable and
 * getManagedServers.
 */
package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxButton;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.security.CertificateAddDialog;
import com.emc.navisphere.gui.plugins.security.CertificatePromptDialog;
import com.emc.navisphere.gui.plugins.security.SecurityUtilities;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class CredentialsPanel extends JPanel implements KeyListener {

  /**
   * Outcome codes stored in _loginSuccess by onOk; the finally block of onOk chooses whether to
   * close or keep the dialog from these.
   */
  public static final int AUTHENTICATED=0;
  public static final int FAILED = 1;
  public static final int FAILEDBUTIGNORED = 2;
  public static final int RETRY = 3;

  BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    JPanel descriptionPanel = new JPanel();
    JPanel descriptionLeftPanel = new JPanel();
    JPanel descriptionRightPanel = new JPanel();
    JPanel addCertificatePanel = new JPanel();
    JPanel jPanel1 = new JPanel();
    /**
     * Servers found by the last successful lookup in onOk, or copied from the passed credentials
     * when an existing entry is confirmed unchanged; stays null until then.
     */
    private JEV_Server _wServers[] = null;

    private ipControl2 _ipControl = new ipControl2();

    JLabel hostnameLabel = new JLabel();
    JLabel usernameLabel = new JLabel();
    JTextField usernameTextField = new JTextField();
    JLabel passwordLabel = new JLabel();
    JPasswordField passwordTextField = new JPasswordField();
    JLabel usageLabel = new JLabel();
    JLabel descriptionLabel = new JLabel();
    JTextArea _descrTextArea = new JTextArea();
    FxButton addCertificateBtn = null;
    javax.swing.JScrollPane _dScrollPane = null;
    Border border3;
    Border border4;
    private String _username         = null;
    private String _password         = null;
    int scope=0;
    StringBuffer errMessage = null;
    NaviSecurityInformation    info = NaviSecurityInformation.getInstance();
    BorderLayout borderLayout5 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();


    private JNfxResourceManager    _rscMgr     = null;
    private JEV_SPSubsystem   _subsystem  = null;
    private JEV_Server     _esxServer  = null;
    private CredentialsDialog        _dlg     = null;
    /**
     * Selects the form: 1 shows host, username, password and description and runs the host checks;
     * 2 shows only username and password and tests against _esxServer.
     */
    private int                   _credType;
    private boolean                _binternalError   = false;
    private StringBuffer            _errMessage      = null;
    /**
     * Starts at FAILED, so an early return from onOk before any outcome is set makes the finally
     * block close the dialog as failed.
     */
    private int                _loginSuccess   = FAILED;
    /**
     * Latching flag: once isDescChanged sees a difference it stays true even if the text is
     * restored.
     */
    private boolean                _isDescChanged  = false;
    /**
     * Trimmed description of the existing entry, compared against the text area to detect an edit;
     * empty for a new entry.
     */
    private String            _strOriginalDesc = "";
    private VSIHelperClass                _vsiHelper = new VSIHelperClass();

  /**
   * The dialog must be stored before jbInit, because jbInit calls _setOKButtonState and reads the
   * passed credentials through it.
   */
  public CredentialsPanel(CredentialsDialog dlg, int credType,
                          JEV_SPSubsystem subsystem, JEV_Server esxServer) throws Exception {

    _credType = credType;
    _dlg = dlg;
    _subsystem = subsystem;
    _esxServer = esxServer;
    jbInit();
    _populate();
  }
    /**
     * jbInit
     *
     * @throws Exception
     */
  void jbInit() throws Exception {
    // The resource manager has to exist before any label text is read, including getDialogTitle a
    // few lines below.
    _rscMgr = new JNfxResourceManager("ImportVirtualServerInfo");
    usernameLabel.setText(_rscMgr.getString("VCS_USERNAME"));
    usernameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    passwordLabel.setText(_rscMgr.getString("VCS_PASSWORD"));
    passwordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    passwordTextField.setText("");
    // Every editable field reports key events to this panel so the dialog's OK button tracks
    // whether anything has been typed.
    passwordTextField.addKeyListener(this);
    usernameTextField.addKeyListener(this);
    _descrTextArea.addKeyListener(this);
    // The address control takes its own listener rather than the panel, but it still drives the
    // same OK-button update.
    _ipControl.setKeyListener(new KeyAdapter()
    {
        public void keyReleased( KeyEvent kevent )
        {
            _setOKButtonState();
        }
    });
    usageLabel.setHorizontalAlignment(SwingConstants.CENTER);
    usageLabel.setText(_rscMgr.getString(getDialogTitle()));
    usageLabel.setFont(usageLabel.getFont().deriveFont(Font.BOLD));

    _descrTextArea.setRows(2);
    _descrTextArea.setLineWrap(true);
    _descrTextArea.setWrapStyleWord(true);
     _descrTextArea.setFont(this.getFont());
    _descrTextArea.setEditable(true);
    _dScrollPane = new JScrollPane(_descrTextArea);

        border3 =  BorderFactory.createEmptyBorder(15, 5, 5, 5);
        border4 =  BorderFactory.createEmptyBorder(15, 0,5, 0);

        this.setLayout(borderLayout1);
        mainPanel.setLayout(borderLayout5);
        leftPanel.setLayout(gridLayout1);
    rightPanel.setLayout(gridLayout2);
        hostnameLabel.setText(_rscMgr.getString("VCS_HOSTNAME"));
        hostnameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        descriptionLabel.setText(_rscMgr.getString("VCS_DESCRIPTION"));

        mainPanel.setBorder(border3);
    // Zero rows with one column makes each grid stack its children vertically, one per added
    // component, so the label and field grids line up row for row.
    gridLayout1.setColumns(1);
    gridLayout1.setRows(0);
    gridLayout1.setVgap(10);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(0);
    gridLayout2.setVgap(10);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(0);
        gridLayout4.setColumns(1);
        gridLayout4.setRows(0);
        borderLayout5.setHgap(5);
    jPanel1.setLayout(borderLayout2);
    borderLayout2.setHgap(5);

    this.add(mainPanel, BorderLayout.CENTER);
        jPanel1.add(leftPanel, BorderLayout.WEST);
    jPanel1.add(rightPanel, BorderLayout.CENTER);
    mainPanel.add(jPanel1, BorderLayout.NORTH);

    // Type 2 gets only the username and password rows; every other type also gets the host row and
    // the description area below them.
    if (_credType == 2) {
      leftPanel.add(usernameLabel, null);
      leftPanel.add(passwordLabel, null);
      rightPanel.add(usernameTextField, null);
      rightPanel.add(passwordTextField, null);
    } else {
       leftPanel.add(hostnameLabel, null);
       leftPanel.add(usernameLabel, null);
       leftPanel.add(passwordLabel, null);
       leftPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
       rightPanel.add(_ipControl, null);
       rightPanel.add(usernameTextField, null);
       rightPanel.add(passwordTextField, null);
       descriptionPanel.setLayout (borderLayout3);
       descriptionLeftPanel.setLayout(gridLayout3);
       descriptionRightPanel.setLayout(gridLayout4);
       descriptionLeftPanel.add(descriptionLabel, null);
       descriptionRightPanel.add(_dScrollPane, null);
       gridLayout3.setVgap(5);
       gridLayout4.setVgap(5);

       descriptionRightPanel.setBorder(border4);
       descriptionLeftPanel.setBorder(border3);
       descriptionPanel.add(descriptionLeftPanel, BorderLayout.WEST);
       descriptionPanel.add(descriptionRightPanel, BorderLayout.CENTER);
       mainPanel.add(descriptionPanel, BorderLayout.CENTER);
    }
    addCertificateBtn = new FxButton(_rscMgr.getString("VCS_ADD_CERTIFICATE"));
    addCertificatePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    addCertificatePanel.add(addCertificateBtn);
    mainPanel.add(addCertificatePanel, BorderLayout.SOUTH);
    // With no certificate feature on the subsystem, the button is still built and wired but kept
    // hidden.
    if(SecurityUtilities.getCertificateFeature(_subsystem) == null)
    {
    	addCertificateBtn.setVisible(false);
    }
    addCertificateBtn.addActionListener(new ActionListener()
    {
         public void actionPerformed(ActionEvent actionevent)
	        {
	            CertificateAddDialog dlg = new CertificateAddDialog(_subsystem);
	            dlg.showModalContainer(dlg.getTitle());
	        }
    });
    // Sets the initial OK state before any typing; with all fields empty this disables OK.
    _setOKButtonState();
    this.add(usageLabel,BorderLayout.NORTH);
    // Runs last, after the controls are placed, so prefilled values and the locked host field
    // replace the defaults set above.
    _populateControlsWithExistingData(_dlg.getPassedCredentials());

  }

    /**
     * _populate
     */
  private void _populate() {

  }

    /**
     * getHostname
     *
     * @return String
     */
  public String getHostname() {
    return _ipControl.getIpAddress();
  }

    /**
     * getUsername
     *
     * @return String
     */
  public String getUsername() {
    return usernameTextField.getText();

  }
    
    public String getDescription() {
        return _descrTextArea.getText();
    }

    /**
     * getPassword
     *
     * @return String
     */
  public String getPassword() {
    // The password field returns a char array; it is turned into a String here so the length
    // checks and connection calls can use it.
    return new String(passwordTextField.getPassword());
  }

    /**
     * getLoginSuccess
     *
     * @return int
     */
  public int getLoginSuccess() {
    return _loginSuccess;
  }

    /**
     * _populateControlsWithExistingData
     *
     * @param existingData CredentialsData
     */
  private void _populateControlsWithExistingData(CredentialsData existingData) {
    // With no existing data the panel stays in new-entry mode: host editable and original
    // description empty.
    if (existingData != null) {

      _ipControl.setIpAddress(existingData.getHostName());
      // Locking the host marks this as an existing entry; onOk and its finally block read
      // isEditable to take the unchanged-entry shortcut and the description-edit path.
      _ipControl.setEditable(false);
      _descrTextArea.setText(existingData.getDescription());
      _strOriginalDesc = existingData.getDescription().trim();
      _setOKButtonState();
    }
  }

    /**
     * displayonOkErrors
     */
  public void displayonOkErrors() {
    // An internal error takes precedence; otherwise the pending message is shown once and then
    // cleared so it is not repeated.
    if (_binternalError) {
      JNfxMessageBox.showInternalErrorMessage("Add User Dialog");
    } else if (_errMessage != null) {
      JNfxMessageBox.showErrorMessage(_errMessage.toString(),
                                      _rscMgr.getString(
          "SECURITY_STR_LOGIN_TITLE_ERROR"));
      _errMessage = null;
    }
  }

    /**
     * okChangePreTask
     *
     * @return boolean
     */
  public boolean okChangePreTask() {

    try {
      // Checks run in a fixed order, and the first one that fails shows its message, focuses the
      // offending field and returns false. Host checks apply only to type 1, and username and
      // password are required for types 1 and 2. Any exception is logged and the method still
      // returns true.
      if (0 == getHostname().length() && _credType == 1) {
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREDENTIALS_STR_MESSAGE_BOX_ENTER_HOSTNAME"),
                                        _rscMgr.getString(
            "CREDENTIALS_STR_MESSAGE_BOX_TITLE_INVALID_HOSTNAME_ERROR"));
        _ipControl.requestFocus();
        return false;
      }
      else if (128 <= getDescription().length() && _credType == 1) {
          String strMessage = _rscMgr.getString("CREDENTIALS_STR_MESSAGE_BOX_ENTER_DESCR");
          JNfxMessageBox.showErrorMessage((new MessageFormat(strMessage)).format(new String[] {new Integer(
                  128).toString()}), _rscMgr
                  .getString("CREDENTIALS_STR_MESSAGE_BOX_TITLE_INVALID_DESCR_ERROR"));
          _descrTextArea.requestFocus();
          return false;
      }
      else if (0 == getUsername().length() &&
               (_credType == 2 || _credType == 1) ) {
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREDENTIALS_STR_MESSAGE_BOX_ENTER_USERNAME"),
                                        _rscMgr.
                                        getString("CREDENTIALS_STR_MESSAGE_BOX_TITLE_INVALID_USERNAME_ERROR"));
        usernameTextField.requestFocus();
        return false;
      }
      else if (0 == getPassword().length() &&
               (_credType == 2 || _credType == 1) ) {
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREDENTIALS_STR_MESSAGE_BOX_ENTER_PASSWORD"),
                                        _rscMgr.
                                        getString("CREDENTIALS_STR_MESSAGE_BOX_TITLE_INVALID_PASSWORD_ERROR"));
        passwordTextField.requestFocus();
        return false;
      }
      else if ((!_ipControl.isIpAddressLegal() || !this.isIpAddressLegal()) && _credType == 1) {
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREDENTIALS_STR_MESSAGE_BOX_INVALID_IP"),
                                        _rscMgr.
                                        getString("CREDENTIALS_STR_MESSAGE_BOX_TITLE_INVALID_HOSTNAME_ERROR"));
        _ipControl.requestFocus();
        _ipControl.validate();
        return false;
      }
      else if (!_dlg.validateAgainstExistingServers(_ipControl.getIpAddress()) && _credType ==
               1) {
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREDENTIALS_STR_MESSAGE_BOX_TITLE_DUPLICATE_HOSTNAME_ERROR"),
                                        _rscMgr.
                                        getString("CREDENTIALS_STR_MESSAGE_BOX_TITLE_INVALID_HOSTNAME_ERROR"));
        _ipControl.requestFocus();
        return false;
      }
    }
    catch (Exception ex) {
        JNfxLog.handleException(ex, "CrendentialsPanel.OnOkPreTask()");
    }

    return true;
  }
    /*
     * Check IP group does not contain following address
     * 0.0.0.0
     * 255.255.255.255
     * 245.x.x.x     
     */
    private boolean isIpAddressLegal(){
        String        strAddress= _ipControl.getIpAddress().trim();
        
        if (strAddress.equals("255.255.255.255") ||
            strAddress.equals("0.0.0.0")||
            strAddress.startsWith("245.")) { 
                return false;
        }
        return true;
    }
  public void onOk() {
      // Collects the error text shown in the retry box when the connection fails.
      StringBuffer sbMessage = new StringBuffer();
      // One-element holder, empty to start, passed to TestConnection; its first entry is later
      // handed to the certificate prompt and checked for non-empty text to pick the error message.
      String[] certificate= new String[1];
      certificate[0] = "";
      try {
          // Without a virtual configuration object, nothing can be tested; the return leaves
          // FAILED, so the finally block closes the dialog as unsuccessful.
          JNaviSrv_VirtualConfig vcObject = VSIHelperClass.getVCObject(_subsystem);
          if (vcObject == null) {
              JNfxLog.ERROR("Invalid Virtual Config Object encountered", "CredentialsPanel.onOk()");
              _loginSuccess = FAILED;
              return;
          }

          JNavi_Error error = null;
          if (_credType == 2 || _credType == 1) {
              String name = "";
              long type = 0;
              // Type 2 tests the given server by its host ID with type code 1; type 1 tests the
              // typed hostname with type code 2.
              if (_credType == 2) {
                  name = _esxServer.HostID();
                  type = 1L;
              } else if (_credType == 1) {
                  type = 2L;
                  name = getHostname();
              }
              //Check for SSL certificate
              
              error = vcObject.TestConnection(type,
                      name,
                      getUsername(),
                      getPassword(), certificate);

              // Error code 16484 opens the certificate prompt only when the subsystem has the
              // certificate feature; otherwise the error passes on to the result handling below.
              // Cancelling the prompt returns at once, and the finally block then acts on whatever
              // _loginSuccess already holds.
              if (error.errorCode() == 16484L) {
                  if(SecurityUtilities.getCertificateFeature(_subsystem) != null)
                  {
                      CertificatePromptDialog certDlg = new CertificatePromptDialog(certificate[0], _subsystem);
                      if (_credType == 2)
                          certDlg.setServerInfo(_esxServer.HostName(), _esxServer.IPAddress());
                      else if(_credType == 1)
                          certDlg.setServerInfo(null, getHostname());
                      
                      certDlg.showModalContainer(certDlg.getTitle());
                      if (certDlg.getCancelState() == true) {
                          return;
                      }
                      
                      //Re-do connection check with cert info
                      error = vcObject.TestConnection(type,
                              name,
                              getUsername(),
                              getPassword(), certificate);
                  }
              } else if (error.why().contains("SoapError: Unsupported namespace in content of SOAP Body")) {
                  JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREDENTIALS_STR_UNSUPPORTED_ERROR"),
                          _rscMgr.getString("CREDENTIALS_STR_LOGIN_TITLE_ERROR"));
                  _loginSuccess = FAILED;
                  return;
              }
          }
          
          if (_credType != 2) {
              // An existing entry with blank username and password is accepted without a new
              // lookup: its stored managed servers are reused and the dialog is closed here. The
              // finally block still runs with AUTHENTICATED, so a changed description is saved
              // there.
              if(!_ipControl.isEditable() && getUsername().length() == 0 && getPassword().length() == 0){
                  //If there is no change in password or SP IP and it is old connection, return success.
                  _loginSuccess = AUTHENTICATED;
                  _wServers = _dlg.getPassedCredentials().getManagedServers();
                  _dlg.setSuccess(true);
                  // after performing all actions 
                  _dlg.setWaitCursor(false);
                  _dlg.closeWindow();
                  return;
              }
              Param p1 = new Param("server", getHostname());
              Param p2 = new Param("username", getUsername());
              Param p3 = new Param("password", getPassword());
              // serverList goes out as an empty array; paramList receives the output parameters
              // that are read back below.
              Value val[] = new Value[0];
              Param p4 = new Param("serverList", val, "array");
              INaviActualParameter[] args = new INaviActualParameter[] {p1, p2, p3, p4};
              ParamArrayList paramList = new ParamArrayList();
              INaviValue value = vcObject.getNaviObject().executeMethod ("GetHypervisorsInHypervisorCenterWithCredentials",
                      args, paramList);

              // When the call returns a value, its Navi_Error replaces the result of
              // TestConnection, so this lookup decides success for every type except 2.
              if (value != null) {
                  try {
                      error = JNavi_ErrorFactory.Create (
                              WrapperUtility.CopyObjectFromValue((value), "Navi_Error"),
                              true);
                  } catch (Exception exception) {
                      JNfxLog.ERROR ("Exception generated in method GetHypervisorsInHypervisorCenterobtaining return result",
                              "GetHypervisorsInHypervisorCenter");
                  }
              }

              INaviActualParameter[] arrParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
              // Servers are read only when the first output parameter is named serverList and
              // holds an array. An empty array leaves _wServers as it was, and a conversion
              // failure is logged without changing the outcome.
              if (arrParams != null && arrParams.length > 0 &&
                      arrParams[0] != null &&
                      arrParams[0].getName().compareTo("serverList") == 0 &&
                      arrParams[0].getValue().getType().isArray()) {
                  try {
                      INaviValue mValues[] = arrParams[0].getValue().getAsArray();
                      if (mValues != null && mValues.length > 0) {
                          _wServers = new JEV_Server[mValues.length];
                          for (int i = 0; i < mValues.length; i++) {
                              _wServers[i] = JEV_ServerFactory.Create(mValues[i].getAsObject());
                          }
                      }
                  } catch (Exception e) {
                      FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).
                      log(FxCoreLevel.ERROR, "_getManagedESXServers Error", e);
                  }
              }


          }

          // Get the result and display it to the user
          if (error.success()) {
              _loginSuccess = AUTHENTICATED;
              _dlg.setSuccess(true);
          } else  {
              // Error code 30731 gets its own message and no retry box; the outcome is FAILED, so
              // the dialog closes.
              if (error.errorCode() == 30731L) {
                  JNfxMessageBox.showErrorMessage(_rscMgr.getString("CREDENTIALS_NOTESX_ERROR"),
                                                  _rscMgr.
                                                  getString("CREDENTIALS_STR_LOGIN_TITLE_ERROR"));
                  // There is no login box for this error, user cannot retry
                  _loginSuccess = FAILED;
                  return;
              }
              else if (certificate != null && certificate.length > 0 && certificate[0] !=null && certificate[0].length()>0) {
                  sbMessage.append(_rscMgr.getString(
                          "CREDENTIALS_STR_NOT_SUPPORTED_CERTIFICATE"));
                  sbMessage.append(error.why());
              } else {
                  sbMessage.append(_rscMgr.getString("CREDENTIALS_STR_CONNECTIVITY_ERROR"));
              }
              int selRet = JNfxMessageBox.showRetryErrorMessage(sbMessage.toString(),
                                                                _rscMgr.
                                                                getString(
                  "CREDENTIALS_STR_LOGIN_TITLE_ERROR"));
              // The retry box's return value maps to the outcome: 512 gives RETRY, 256 gives
              // FAILEDBUTIGNORED, and anything else gives FAILED.
              if (selRet == 512) {
                  _loginSuccess = RETRY;
                  return;
              } else if (selRet == 256) {
                  _loginSuccess = FAILEDBUTIGNORED;
                  return;
              } else {
                  _loginSuccess = FAILED;
                  return;
              }
          }
      }
      catch (Exception ex) {
          // An exception only restores the cursor here; the finally block still acts on the
          // current outcome.
          JNfxLog.handleException(ex,"CredentialsPanel.okChangePreTask()");
          _dlg.setWaitCursor(false);
          return;
      }
      finally {
    // after performing all actions
          if( _loginSuccess == FAILED ) { // close window on some errors
              _dlg.setSuccess(false);
              _dlg.closeWindow();
          } else if( _loginSuccess == FAILEDBUTIGNORED || _loginSuccess == AUTHENTICATED ) { // close window on some errors
              _dlg.setSuccess(true);

              if( !_ipControl.isEditable() && isDescChanged() )
                      performModifyDesc();

              _dlg.closeWindow();
          } else {
              _dlg.setOKButtonState( true );
              enableInputMethods( true );
          }
            _dlg.setWaitCursor(false);
        }
  }

    public boolean isDescChanged() {
        // Compares trimmed text, so changes that only add or remove surrounding spaces do not
        // count as an edit.
        if(!_descrTextArea.getText().trim().equals(_strOriginalDesc.trim()))
            _isDescChanged = true;
        return _isDescChanged;
    }

    public void performModifyDesc() {
        try {
            JNavi_Error error;
            // Saves through the dialog's credentials data rather than this panel's fields, then
            // reports success or failure in a message box; exceptions are only logged.
            error = _vsiHelper.performEditPollTarget(_dlg.getCredentialsData(), _subsystem);
            if( !error.success() )
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERROR_MSG_VCS_EDIT"), _rscMgr.getString("VCSERVER_EDIT_TITLE") );
            else
                JNfxMessageBox.showMessage(_rscMgr.getString("SUCCESS_MSG_VCS_EDIT"), _rscMgr.getString("VCSERVER_EDIT_TITLE") );
        }
        catch (Exception ex) {
         FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "_onOK Error", ex);
        }
    }

    /**
     * setFocus
     */
  public void setFocus() {
    _ipControl.requestFocus();
  }

    /**
     * getDialogTitle
     *
     * @return String
     */
  public String getDialogTitle() {
    // Any type other than 1 gets the ESX title and help ID, including type 2.
    return (_credType == 1) ?
        _rscMgr.getString("VCS_CREDENTIALS_DIALOG_TITLE") :
        _rscMgr.getString("ESX_CREDENTIALS_DIALOG_TITLE");
  }

    /**
     * getHelpText
     *
     * @return String
     */
  public String getHelpText() {
    return (_credType == 1) ?
        _rscMgr.getString("VCS_CREDENTIALS_HELP_ID") :
        _rscMgr.getString("ESX_CREDENTIALS_HELP_ID");
  }

    public boolean isReachable() {
        return (_loginSuccess == CredentialsPanel.AUTHENTICATED);
    }

    public JEV_Server[] getManagedServers() {
        return _wServers;
    }
    public void keyTyped(KeyEvent kevent) {
       _setOKButtonState();
    }
    public void keyPressed(KeyEvent kevent) {

       _setOKButtonState();
    }

    public void keyReleased(KeyEvent kevent) {
       _setOKButtonState();
    }
    private void _setOKButtonState(){

        // OK is disabled only while all four inputs are empty; typing a single character into any
        // of them enables it. On the type 2 form, the host and description controls are not shown
        // but are still checked.
        if ((passwordTextField.getPassword().length <= 0) &&
            (usernameTextField.getText().length() <= 0) &&
            (_descrTextArea.getText().length() <= 0) &&
            (_ipControl.getIpAddress().length() <= 0)){

            _dlg.setOKButtonState(false);
        }
        else{
           _dlg.setOKButtonState(true);
           }
        }

    public void disableFields() {
        // The host control is not locked here; _populateControlsWithExistingData handles that for
        // existing entries.
        passwordTextField.setEditable(false);
        usernameTextField.setEditable(false);
        _descrTextArea.setEditable(false);
    }
}
