/*
 * Runs the login step of a login dialog for one domain scope. It rejects a missing credential,
 * reads the connection URL from the scope's base object, and logs in either directly or over SSH,
 * depending on whether a mode was given. On success it stores the credential on the scope and
 * returns null; on failure it returns a message for the dialog. The result of the last attempt is
 * kept in a flag that isLoggedin reads.
 */
package com.emc.mergedScope.login;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.services.domainservice.FxDomainScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.uniman.login.LoginUtil;
import com.emc.uniman.util.DirectoryDataProvider;

import java.net.URL;

public class FileLoginActionHandler implements IFxLoginActionHandler
{
  IFxCredential credential;
  IFxDomainScope domainScope;
  protected String mode;
  LoginUtil loginUtil = new LoginUtil();
  protected static DirectoryDataProvider PROVIDER = new DirectoryDataProvider();
  /**
   * Changed only once a URL is found, so an early return keeps the previous attempt's result.
   */
  private boolean loggedin = false;
  
  public FileLoginActionHandler(IFxDomainScope domainScope, IFxCredential credential, String mode)
  {
    super();
    this.domainScope = domainScope;
    this.credential = credential;
    this.mode = mode;
  }

  public void performCancelAction()
  {
  
  }

  public void performHelpAction()
  {

  }

  public String performLoginAction(IFxPasswordCredential securityInfo)
  {
    if (securityInfo == null)
    {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
          "FileLoginActionHandler:performLoginAction securityInfo is null");
      return null;
    }
    // The scope must be an FxDomainScope whose base object is an IFxConnection, or these casts
    // throw.
    URL url = ((IFxConnection) ((FxDomainScope) domainScope).getBaseObject()).getConnectionURL();
    if (url == null)
    {
      return FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.SYSTEM_ERROR);
    }
    //The target login
   
    if (mode == null)
    {
      // A null mode selects the plain login; any non-null mode, even an empty one, selects the SSH
      // login.
      loggedin = LoginUtil.login(securityInfo, url);
    }
    else
    {
      loggedin = LoginUtil.sshLogin(securityInfo, url);
    }
    
    
    FxCoreLogManager.getCoreLogger(this).log(
        FxCoreLevel.INFO,
        "FileLoginActionHandler:performLoginAction login to target system: " + loggedin + " "
            + securityInfo.getUserName() + " " + securityInfo.getUserScope() + " " + url.getHost());

    
    if (!loggedin)
    {
      return FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);
    }
    
    ((NaviDomain)domainScope).setUserCredentials(securityInfo);

    // A null return means success, once the credential has been stored on the scope, which must be
    // a NaviDomain.
    return null;
  }
  
  public boolean isLoggedin() {
	return loggedin;
}
}//class
