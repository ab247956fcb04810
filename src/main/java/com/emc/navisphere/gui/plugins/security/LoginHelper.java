/*
 * Decides how a login proceeds and either shows a login dialog or writes credentials straight to
 * the domain. init asks NaviSecurityInformation whether security is initialized. If it is not,
 * init checks the root system's cluster flavour and domain state, stops with an error when the
 * domain is already initialized, and checks for an uncommitted base before calling
 * loginSecurityUninitialized. That method stores empty credentials, reports an error, or offers to
 * create a first user. When security is initialized, loginSecurityInitialized shows an
 * FxLoginDialog that uses the stored login handler.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;

import java.net.URL;

/**
 *
 * LoginHelper provides helper methods to help login based on products.
 */
public class LoginHelper {
    
    private JNfxResourceManager _resourceManager = null;
    private NaviSecurityInformation _securityInfo = null;
    /**
     * Supplies the serial-mode flag copied into the security information when empty credentials
     * are set.
     */
    private JNfxRunEnvironment _installInfo = JNfxRunEnvironment.getInstance();
    private IFxLoginActionHandler _loginHandler = null;
    /**
     * Receives the credentials set by setDomainSecurity. It stays null with the no-argument
     * constructor, which turns setDomainSecurity into a no-op.
     */
    private NaviDomain _domain = null;
    
    /**
     * Create a LoginHelper instance
     */
    public LoginHelper() {
        _resourceManager = JNfxResourceManager.getInstance();
        _securityInfo = NaviSecurityInformation.getInstance();
    }
    
    /**
     * Creates a LoginHelper instance with the specified IFxLoginActionHandler
     * @param loginHandler IFxLoginActionHandler used during login
     * @param rootDomain NaviDomain this login is for
     */
    public LoginHelper(IFxLoginActionHandler loginHandler, NaviDomain rootDomain) {
        // Chaining to this() ensures the resource manager and security information are set before
        // the handler and domain are stored.
        this();
        
        _loginHandler = loginHandler;
        _domain = rootDomain;
    }
        
    /**
     * Branches on whether the NSToptions service is registered. With that service present, a
     * system for which isPreVnxSystem is true gets empty, non-initialized credentials, and any
     * other system gets an error and no login. Without the service, the user is asked whether to
     * create a first user.
     */
    private void loginSecurityUninitialized() 
    {
        Object service = FxServiceFactory.getService("NSToptions");
        if(service != null) {
            if (isPreVnxSystem()) {
                // initializing a pre-vnx box - no security users
                setDomainSecurity("",new char[0],false);
                // Empty credentials are paired with the current serial-mode flag so that later
                // code sees how the console is connected.
                _securityInfo.setSerialConnection(_installInfo.isSerialMode());
                JNfxRunEnvironment.setWaitCursor(false);
                
            } else {

                // VNX box. Security must be initialized first.
                JNfxRunEnvironment.setWaitCursor(false);
                String title = _resourceManager.getString("JNFX_SECURITY");
                JNfxMessageBox.showErrorMessage(_resourceManager.getString("JNFX_SECURITY_NOT_INITIALIZED_VNX_MSG3"),title);
                // Clears the cached security information after the error, then returns without
                // logging in.
                NaviSecurityInfoUtil.clear();
                return;
                
            }
        }
        else{
                String message = null;
                String title = _resourceManager.getString("JNFX_SECURITY");
                String details = "";
                
                // Computed once and used to pick both the message and the details string.
                boolean isPreVnxSystem = isPreVnxSystem();
                message = _resourceManager.getString(isPreVnxSystem ? "JNFX_SECURITY_NOT_INITIALIZED_MSG1" : "JNFX_SECURITY_NOT_INITIALIZED_VNX_MSG1");        
                details = _resourceManager.getString(isPreVnxSystem ? "JNFX_SECURITY_NOT_INITIALIZED_MSG2" : "JNFX_SECURITY_NOT_INITIALIZED_VNX_MSG2"); 
                
            // Message and details are joined with no separator, so any spacing must come from the
            // resource text.
            int choice = JNfxMessageBox.showConfirmationMessage2(message + details,title);                        
            
            // Only a choice value of 16 opens the first-user dialog. Any other value goes to
            // isUninitializedLoginAllowed.
            if (choice == 16) {
                try {
                      INaviObject securityAuthenticationService = _securityInfo.getSecurityAuthenticationObject();
                      AddUserDialog addPanel = new AddUserDialog(securityAuthenticationService,true, false, true);
                      addPanel.showModalWindow(null);
                      
                      // Credentials are set only when the user pressed OK and entered a non-empty
                      // password. The isInit flag true then gives the user single role 0.
                      if( true == addPanel.getOKFlag() && !addPanel.getPassword().isEmpty()){
                          char [] pwd  =  addPanel.getPassword().toCharArray();
                          setDomainSecurity(addPanel.getUsername(),pwd,true);
                          
                      } else {
                        // The first-user dialog was cancelled or returned no password, so this
                        // falls back to the same rule as declining.
                        if (isUninitializedLoginAllowed()) 
                        {
                            return;     // allow uninitialized login to occur
                        }
                      }
                      
                } catch (Exception e) {            
                    // Any exception from creating or showing the dialog ends this path with an
                    // internal error message and no credentials.
                    JNfxMessageBox.showInternalErrorMessage("Initialize Security");
                    return;
                }
            } else {
                if (isUninitializedLoginAllowed()) 
                {
                    return;    // allow uninitialized login to occur
                }               
            }
        }
        
    }
    
    
    
    /**
     * Returns true unless CIMAPI enumerates at least one NaviDir_HWType instance; a null or empty
     * result keeps the true default. The query runs again on every call, and callers here invoke
     * it several times during one login.
     */
    public static Boolean isPreVnxSystem()
    {
        // get the system type
        boolean isPreVnx = true;
        String[] hwTypeAttribute = new String[] {"hwType"};
        String domainAddress = null;
        INaviValue[] navidirHWTypeValues = CIMAPI.getInstance().enumerateInstances("NaviDir_HWType", hwTypeAttribute);
        if(navidirHWTypeValues !=null && navidirHWTypeValues.length >0) {
            isPreVnx = false;

        } 
        
        return isPreVnx;
    }
    
    
    /**
     * When isPreVnxSystem is true, this stores empty, non-initialized credentials and returns
     * true. Otherwise it logs the user out through LoginService and returns false, which makes
     * callers stop the login.
     */
    private boolean isUninitializedLoginAllowed()
    {
        final boolean retValue = true;
        
        if (isPreVnxSystem()) {
            setDomainSecurity("",new char[0],false);
            _securityInfo.setSerialConnection(_installInfo.isSerialMode());
            
        } else {
            // Get out of the user setup dialog and log off the user
            IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getService("LoginService");
            loginService.logout(true, null, null);
            
            return !retValue; // uninitialized login is disallowed               
        }

        return retValue;
    }
    
    /**
     * Does nothing when no domain was given at construction. Otherwise it builds global, locally
     * authenticated credentials and marks the domain logged in. The isInit flag decides whether
     * the user gets single role 0 and whether the domain is marked security-initialized.
     */
    private void setDomainSecurity(String userName, char[] password, boolean isInit) {
        NaviUserCredential userCred = null;
        
        if(_domain != null) {
            
            userCred = new NaviUserCredential( userName,
                                               password,
                                               IFxCredential.UserScope.GLOBAL,
                                               IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION);
            if(isInit)
                    userCred.setSingleRole(0);
            
            _domain.setSecurityInitialized(isInit);
            _domain.setLoggedIn(true);
            _domain.setUserCredentials(userCred);            
        }        
    }
    
    /**
     * Skips everything when the security information already reports a logged-in user. Otherwise
     * it shows a login dialog aimed at the domain's active cluster member.
     */
    private void loginSecurityInitialized()
    {
        if(!_securityInfo.isLoggedIn()) {
            
            URL theURL = null;
            if(_domain != null) {
                // With no domain the URL stays null and is passed to the dialog as null.
                theURL = _domain.getRootSystem().getActiveClusterMember().getURL();
            }
            
            // get the type of login dialog to display
            FxLoginDialog loginDialog = null;
            IFxRuntimePropertiesService runtimePropertiesService = 
                    (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
            if ( null != runtimePropertiesService ) {
                final String propertyName = "bDomainOf1Enforced_NaviDomainService";
                final String defaultValue = "false";
                final String isDomain1Value = runtimePropertiesService.getRuntimeProperty(propertyName, defaultValue);
                // A missing property yields the "false" default. Only a case-insensitive "true"
                // takes this branch, the only one that sets extra dialog features.
                if ( isDomain1Value.compareToIgnoreCase("true") == 0 ) {
                    // instantiate loginDialog with extra dialog features
                    loginDialog = new FxLoginDialog( _loginHandler, FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX, theURL );
                    final long flags = 33L;
                    loginDialog.setDialogFeatures( flags );
                }
            }
            
            // if specific features not requested, instantiate the loginDialog
            // w/ basic fields
            if ( null == loginDialog ) {
                // Reached when the runtime properties service is absent or the property is not
                // "true". Both branches use the same LDAP_WITH_CHECKBOX type and URL.
                loginDialog = new FxLoginDialog( _loginHandler, FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX, theURL );
            }
            
            // now display it!
            loginDialog.initialize();
        }
    }
    
    /**
     * Performs the login process if necessary
     * @param ccmgets unused
     * @param isModal unused
     */
    public void init(INaviObject[] ccmgets, boolean isModal) {
        // Both parameters are ignored. The outcome depends only on the security, domain and
        // subsystem state queried below.
        boolean initialized = false;
        boolean isDomainMaster = false;
        
        boolean domainInitialized;
        try {
            // If the security state cannot be read, the method shows an initialization error and
            // returns without any login.
            domainInitialized = _securityInfo.isSecurityInitialized(true);
        } catch (com.emc.navisphere.commapi.util.NaviAPIException ex) {
            JNfxLog.handleException(ex, "LoginHelper.init()::isSecurityInitialized");
            String title = _resourceManager.getString("JNFX_SECURITY");
            JNfxMessageBox.showErrorMessage(_resourceManager.getString("JNFX_SECURITY_STR_INITIALIZE_MESSAGE"),title);
            return;
        }
        
        // 1 when the root system runs with cluster flavour 1
        int defBaseConfig = 0;
         try {
            // A null root system ends init silently with no message.
            IFxClusterScope objSys = NaviDomain.getRootDomain().getRootSystem();
            if(objSys == null)
                return;
            if(objSys instanceof NaviDomainMember) {
                int clusterFlavour = ((NaviDomainMember)NaviDomain.getRootDomain().getRootSystem()).getCimomClusterFlavour();
                if(clusterFlavour == 1) {
                    defBaseConfig = 1;
                }
            }
        }
        catch(Exception ex) {
            // On any exception defBaseConfig stays 0, so the domain-initialized check below still
            // runs.
            JNfxLog.ERROR("Unable to get Cimom information to determine base configuration", "LoginHelper.init()");
        }
        
        // Cluster flavour 1 skips the domain check entirely. For example, flavour 1 with security
        // uninitialized goes straight to the base-commit check.
        if(domainInitialized == false && defBaseConfig != 1) {
            try {
                // If either call throws, the exception is ignored and both flags keep their false
                // defaults, so the error branch is skipped.
                initialized = _securityInfo.isDomainInitialized();
                isDomainMaster = _securityInfo.isDomainMaster();
            } catch (com.emc.navisphere.commapi.util.NaviAPIException ignored) {}
            
            if(initialized){          
                //Get the domain iInitialized Message display box message title
                String errorTitle = _resourceManager.getString("JNFX_DOMAIN_INITIALIZED_MESSAGE_BOX_TITLE");
                //Modified the message according to the domain iInitialized status
                String errorMessage = "";
                String modelNumber = null;
                try {
                    CIMAPI cimApi = CIMAPI.getInstance();
                    String[] propertiesName = new String[] { "ModelNumber"};
                    INaviValue[] vals = cimApi.enumerateInstances("EV_SubSystem", propertiesName);
                    INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(vals);
                    // Only the first enumerated subsystem's model number is consulted. If the
                    // query fails, the model number stays null.
                    if(objects.length > 0) {
                        modelNumber = objects[0].getPropertyValueByName("ModelNumber");
                    }
                }
                catch(Exception ex) {
                    JNfxLog.DEBUG("Exception occured obtaining modelNumber from Subsystem", "LoginHelper.init()");
                }
                
                // A model number equal to either resource string gets its own message. Otherwise
                // the message depends on whether this system is the domain master. Every path in
                // this branch ends init after the error.
                if(modelNumber != null && (modelNumber.equals(_resourceManager.getString("EV_Subsystem_MODEL_NUMBER_200")) ||
                   modelNumber.equals(_resourceManager.getString("EV_Subsystem_MODEL_NUMBER_300")))) {
                    errorMessage = _resourceManager.getString("JNFX_SECURITY_NOT_INITED_DOMAIN_INITED_MESSAGE"); 
                } else if(!isDomainMaster) {
                    errorMessage = _resourceManager.getString("JNFX_DOMAIN_INITIALIZED_MESSAGE"); 
                } else {
                    errorMessage = _resourceManager.getString("JNFX_DOMAIN_INITIALIZED_MESSAGE_MASTER"); 
                }
                JNfxMessageBox.showErrorMessage(errorMessage,errorTitle);
                return;
            }
        }
        
        if(domainInitialized == false) {
            // The root system must be a NaviDomainMember here, or this cast throws.
            boolean isOffArray = ((EVSubsystemService)FxServiceFactory.getService("SubsystemService")).isOffArray((NaviDomainMember)NaviDomain.getRootDomain().getRootSystem());
            if (!isOffArray) { 
                CIMAPI cimApi = CIMAPI.getInstance();
                INaviValue[] navivalues = cimApi.enumerateInstances("EV_SubSystem", null);
                INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(navivalues);
                // Only the first subsystem is checked for an uncommitted base. Showing the
                // BASE_NOT_COMMIT error does not by itself stop the login.
                if(objects != null && objects.length > 0 && SubsystemHelperClass.blockOENeedCommit(JEV_SPSubsystemFactory.Create(objects[0]))) {
                    String title = _resourceManager.getString("JNFX_SECURITY_MESSAGE_BOX_TITLE");
                    JNfxMessageBox.showErrorMessage(_resourceManager.getString("BASE_NOT_COMMIT"), title);       
                    
                    // When uninitialized login is allowed, execution continues into
                    // loginSecurityUninitialized even after the base warning.
                    if(!isUninitializedLoginAllowed()) 
                    {
                        return;
                    }
                }
            }
            
            loginSecurityUninitialized();
        } else {
            // Security initialized. Put up the logon dialog box.
            loginSecurityInitialized();
        }
    }
}
