/*
 * Decides how each security and domain menu action is shown, and runs it when chosen. The action
 * key from getKey() picks a branch in both getDisplayEffectMask and performAction, so the key
 * strings in the two methods must match. getDisplayEffectMask first applies the LDAP revision rule
 * and then the scope checks. It then reads login, initialization, serial connection,
 * authentication type, roles and scope from the NaviSecurityInformation singleton, and returns
 * DISPOP_HIDE, DISPOP_DISABLE, DISPOP_ENABLE or a computed LDAP value. performAction opens the
 * matching dialog, or logs out through a background worker, while managing the wait cursor around
 * dialog construction.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.security.ldap.LDAPSelectionDialog;
import com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities;
import com.emc.navisphere.gui.plugins.utilities.DomainUtilities;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * Each instance stands for one action key. Keys with no branch end at DISPOP_DISABLE in
 * getDisplayEffectMask and do nothing in performAction.
 */
public class SecurityActions extends JNfxAction {

    /**
     * Rewritten from the security information on every getDisplayEffectMask call past the scope
     * checks, so it holds the value from the last evaluation. performAction does not read it.
     */
    private boolean _isSerialConnection = false;
    /**
     * Supplies the localized message texts and box titles shown by performAction for the
     * initialization, access-denied and global-user cases.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("Security");

    /**
     * Constructor.
     */
    public SecurityActions(Node node) throws Exception {
        // Builds the action from its DOM node through JNfxAction; any exception thrown during that
        // setup reaches the caller.
        super(node);
    }

    public SecurityActions() {
        super();
    }

    /**
     * getDisplayEffectMask
     * 
     * @param sources
     *            IFxActionSource[]
     * 
     * @return int
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] sources) {
        // The base mask is returned by the early exits where no usable object exists. Its enable
        // bit also gates every key further down.
        int newGroupMask = super.getDisplayEffectMask(sources);
        INaviObject naviObjects[] = getNaviObjects(sources);
        // The two LDAP keys exclude each other. If any domain member manages at least 7.32.0, the
        // FOR_BLOCK item is hidden; otherwise the plain item is hidden. For example, one member at
        // 7.32.0 hides FOR_BLOCK and keeps the plain key.
        String id = getKey();
        // get rid of the Configure LDAP Connection menu item according to the
        // various versions of Domain manager
        if (0 == id.compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION_FOR_BLOCK")) {
            if (_isDomainManagingRev("7.32.0"))
                return DISPOP_HIDE;
        } else if (0 == id.compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION")) {
            if (!_isDomainManagingRev("7.32.0"))
                return DISPOP_HIDE;
        }
        // With no objects from the sources, a one-element array holding the current subsystem is
        // used instead; that element may itself be null.
        if (naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
        if (naviObjects == null || naviObjects.length == 0) {
            return newGroupMask;
        }

        // A null first object ends evaluation with the base mask, except for change password. Its
        // rules depend only on the authentication type and the root scope state, not on the
        // object.
        if ((naviObjects[0] == null)
                && (0 != id.compareTo("SECURITY_TOOLS_CHANGE_PASSWORD"))) {
            return newGroupMask;
        }

        // check if the container is in scope
        boolean inRootDomain = false;
        boolean inRootSystem = false;
        // Both flags stay false unless a root domain and its root system block scope exist. They
        // test effect 1L on the block scope and on the root system respectively, and only the
        // change password branch reads them.
        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
        if (rootDomain != null) {
            IFxScope rootSystem = rootDomain.getRootSystem();
            IFxScope rootSystemBlockScope = ScopeUtility
                    .getRootSystemBlockScope(rootDomain);

            if (rootSystemBlockScope != null) {
                inRootSystem = (FxGUIConstants.containsEffect(
                        1L, rootSystemBlockScope
                                .getScopeState()));
                inRootDomain = (FxGUIConstants.containsEffect(
                        1L, rootSystem
                                .getScopeState()));
            }
        }

        // if not in scope, no actions can be performed...
        if (!hasDisplayEffect(DISPOP_ENABLE, newGroupMask)) {
            // Without the enable bit in the base mask, every key is hidden, including those a
            // later branch would enable.
            return DISPOP_HIDE;
        }

        NaviSecurityInformation naviSecurityInfo = NaviSecurityInformation
                .getInstance();
        JNaviCA_LDAPFeature ldapFeatureWire = null;

        TopLevelObjectManager topLevelObjectMgr = TopLevelObjectManager
                .getInstance();
        boolean loggedIn = naviSecurityInfo.isLoggedIn();
        boolean bFound = false;

        // The LDAP branch requires this value to be 0 before it queries the feature.
        int scope = naviSecurityInfo.getScope();

        boolean securityInitialized;
        // If the initialization query throws, security counts as initialized. Items that need
        // initialization stay available, and Initialize Security is hidden unless the connection
        // is serial.
        try {
            securityInitialized = naviSecurityInfo.isSecurityInitialized();
        } catch (NaviAPIException e) {
            securityInitialized = true;
        }
        // A serial connection hides login, logout and the security tools item, and makes the
        // Initialize Security branch return DISPOP_ENABLE.
        _isSerialConnection = naviSecurityInfo.isConnectionAsSerial();
        JNfxRunEnvironment.getInstance();

        // Login is hidden on a serial connection, without initialized security, with no gateway
        // URL path, or while already logged in. When every check passes, no later branch matches
        // this key, so the result is the final DISPOP_DISABLE.
        if (0 == id.compareTo("SECURITY_FILE_LOGIN")) {
            // if serial we cannot log in
            if (_isSerialConnection) {
                return DISPOP_HIDE;
            }
            if (!securityInitialized) {
                return DISPOP_HIDE;
            } else {
                if (JNfxRunEnvironment.getGatewayURLPath() == null) {
                    return DISPOP_HIDE;
                }
                if (loggedIn) {
                    return DISPOP_HIDE;
                }
            }
        }
        // Logout skips the initialization requirement in an SVC environment, and is enabled only
        // while logged in.
        if (0 == id.compareTo("SECURITY_FILE_LOGOUT")) {
            // if it's a serial connection then always return
            if (_isSerialConnection) {
                return DISPOP_HIDE;
            }
            // an SVC does not need initialized security
            if (!JNfxRunEnvironment.isSVC() && !securityInitialized) {
                return DISPOP_HIDE;
            }

            if (loggedIn) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_HIDE;
            }
        } else if (0 == id.compareTo("SECURITY_FILE_INITIALIZE_SECURITY")) {
            // bFound is still false here, so this item is enabled whenever the connection is
            // serial or security reports itself uninitialized.
            if (_isSerialConnection && !bFound) {
                return DISPOP_ENABLE;
            }
            if (!securityInitialized && !bFound) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_HIDE;
            }
        } else if (0 == id.compareTo("SECURITY_TOOLS_SECURITY")) {
            // Needs a non-serial connection, initialized security and a login. LDAP-authenticated
            // users additionally need role 0 or role 4; other authentication types need only the
            // login.
            if (true == _isSerialConnection) {
                return DISPOP_HIDE;
            }
            if (!securityInitialized) {
                return DISPOP_HIDE;
            } else {
                if (loggedIn) {
                    // This for LDAP Permissions
                    if (naviSecurityInfo.getAuthenticationType() == IFxCredential.AuthenticationType.LDAP_AUTHENTICATION) {
                        if (naviSecurityInfo.hasRole(0)
                                || naviSecurityInfo.hasRole(4))
                            return DISPOP_ENABLE;
                        else
                            return DISPOP_HIDE;
                    }

                    return DISPOP_ENABLE;
                }

                return DISPOP_HIDE;
            }
        } else if (0 == id.compareTo("SECURITY_TOOLS_CHANGE_PASSWORD")) {
            // disable for LDAP users
            if (naviSecurityInfo.getAuthenticationType() == IFxCredential.AuthenticationType.LDAP_AUTHENTICATION)
                return DISPOP_HIDE;
            // fully enabled only when both the root system and its block scope are in scope
            if (inRootSystem && inRootDomain) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_DISABLE;
            }
        } else if (0 == id.compareTo("SECURITY_TOOLS_USER_MANAGEMENT_FOR_LOCAL")
                || 0 == id.compareTo("SECURITY_TOOLS_USER_MANAGEMENT_FOR_GLOBAL")
                || 0 == id.compareTo("SETTING_USER_MANAGEMENT_FOR_GLOBAL")) {
            // User management needs role 0 or role 4, and a root domain whose root system is a
            // NaviDomainMember. It also must not report Navi Express enabled on the first
            // EV_SubSystem instance of that root system.
            if (!naviSecurityInfo.hasRole(0)
                    && !naviSecurityInfo
                            .hasRole(4)) {
                return DISPOP_HIDE;
            }

            /**
             * if the root domain is null, disable this action.
             */
            if (NaviDomain.getRootDomain() == null) {

                return DISPOP_HIDE;
            } else {
                if (!(NaviDomain.getRootDomain().getRootSystem() instanceof NaviDomainMember)) {

                    return DISPOP_HIDE;
                }
            }

            // get the root system
            NaviDomainMember rootSystem = (NaviDomainMember) NaviDomain
                    .getRootDomain().getRootSystem();

            // get the EV_Subsystem object
            INaviObject enterpriseStorageObj[] = null;
            // A failed enumeration is only logged. enterpriseStorageObj stays null, so the Navi
            // Express check is skipped and the item is enabled.
            try {
                // get the NaviObjects from the values
                enterpriseStorageObj = CIMAPI
                        .NaviValuesToNaviObjects(CIMAPI.getInstance()
                                .enumerateInstances("EV_SubSystem", null,
                                        rootSystem));
            } catch (Exception e) {
                JNfxLog
                        .ERROR(
                                e.getMessage(),
                                "getDisplayEffect::SecurityActions -- User Management");
            }

            if (enterpriseStorageObj != null && enterpriseStorageObj.length > 0) {
                if (TopLevelObjectManager
                        .isNaviExpressEnabled(enterpriseStorageObj[0])) {
                    return DISPOP_HIDE;
                }
            }

            return DISPOP_ENABLE;
        }
        // try to login domain
        else if (0 == id.compareToIgnoreCase("DOMAIN_LOGIN")) {
            // Domain login uses exactly one object and is compared ignoring case. It is disabled
            // when the object is neither logged in nor logged out, disabled when already logged
            // in, and enabled only when logged out.
            if (naviObjects == null || naviObjects.length != 1) {
                return DISPOP_DISABLE;
            }
            if (!DomainUtilities.isLoggedIn(naviObjects[0])
                    && !DomainUtilities.isLoggedout(naviObjects[0])) {
                // object not fully determined ... something weird happended
                return DISPOP_DISABLE;
            } else if (DomainUtilities.isLoggedIn(naviObjects[0])) {
                return DISPOP_DISABLE;
            } else {
                return DISPOP_ENABLE;
            }
        } else if (0 == id.compareToIgnoreCase("DOMAIN_LOGOUT")) {
            if (naviObjects == null || naviObjects.length != 1) {
                return DISPOP_DISABLE;
            }
            if (!DomainUtilities.isLoggedIn(naviObjects[0])
                    && !DomainUtilities.isLoggedout(naviObjects[0])) {
                // object not fully determined ... something weird happended
                return DISPOP_DISABLE;
            } else {
                // check if it is the root domain and whether the system is
                // initialized or not
                NaviDomain naviDomain = null;
                // Finds the domain holding this system by instance name. The root domain is
                // disabled while security is uninitialized; any other NaviDomain is enabled only
                // while logged in. A non-NaviDomain result is disabled.
                IFxDomainScope scope2 = NaviDomain
                        .getDomainWithSystem(naviObjects[0].getInstanceName());
                if (scope2 instanceof NaviDomain) {
                    naviDomain = (NaviDomain) scope2;
                }
                if (null != naviDomain) {
                    if (naviDomain instanceof NaviRootDomain && !securityInitialized) {
                        return DISPOP_DISABLE;
                    }
                    if (DomainUtilities.isLoggedIn(naviObjects[0])) {
                        return DISPOP_ENABLE;
                    } else {
                        return DISPOP_DISABLE;
                    }
                } else {
                    return DISPOP_DISABLE;
                }
            }
        }

        else if (0 == id.compareTo("SECURITY_TOOLS_CONFIGURE_UI_ACCESS")) {
            // Depends on role 0 or role 4 only, with no login or initialization check in this
            // branch.
            if (naviSecurityInfo.hasRole(0)
                    || naviSecurityInfo.hasRole(4))
                return DISPOP_ENABLE;
            else
                return DISPOP_HIDE;
        } else if (0 == id
                .compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION_FOR_BLOCK")
                || 0 == id
                        .compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION")) {
            // Logged-out users get DISPOP_HIDE. Otherwise ldapEffect is returned directly as the
            // mask. It is 0 when there is no feature wire, neither role 0 nor role 4, or a nonzero
            // scope. It is 2 when the feature reports it is not initialized, 3 when it is, and 0
            // if the refresh throws.
            int ldapEffect = 0;
            ldapFeatureWire = null;
            if (!loggedIn) {
                return DISPOP_HIDE;
            }
            ldapFeatureWire = LDAPUtilities.getLDAPFeatureWire();
            if (0 == id.compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION")) {
                // Only the plain key passes the wire through getLDAPFeatureManagingRev, with the
                // same revision used for the menu choice. A null result leads to effect 0.
                ldapFeatureWire = LDAPUtilities
                        .getLDAPFeatureManagingRev(
                                "7.32.0",
                                ldapFeatureWire);
            }

            if ((ldapFeatureWire == null)
                    || (!naviSecurityInfo
                            .hasRole(0) && !naviSecurityInfo
                            .hasRole(4))
                    || (scope != 0)) {
                ldapEffect = 0;
            } else {
                try {
                    // refresh the property
                    ldapFeatureWire
                            .refreshProperties(new String[] { "IsFeatureInitialized" });
                    // get if the property is available
                    if (!ldapFeatureWire.IsFeatureInitialized()) {
                        ldapEffect = 2;
                    } else {
                        ldapEffect = 3;
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR(e.getMessage(),
                            "getDisplayEffects::SecurityActions");
                    ldapEffect = 0;
                }

            }

            return ldapEffect;
        }

        // Reached by keys with no branch, and by SECURITY_FILE_LOGIN once its hide checks pass.
        return DISPOP_DISABLE;
    }

    /**
     * _isDomainManagingRev - identify if any of the domain members are managing
     * at least the given revision
     * 
     * @param curVersion
     *            java.lang.String - version to check
     * 
     * @return boolean
     */
    private boolean _isDomainManagingRev(String curVersion) {
        // Stays false when the member list is null or empty. The loop stops at the first member
        // whose CIMOM version is at least curVersion.
        boolean bReturn = false;

        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
        // The root domain is passed as returned, even when it is null.
        INaviObject domainMember[] = NaviDomain.getSubSystemsInDomain(rootDomain);
        if (domainMember != null) {
            for (int i = 0; i < domainMember.length; i++) {
                INaviObject subsys = domainMember[i];
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                        subsys, curVersion)) {
                    bReturn = true;
                    break;
                }
            }
        }

        return bReturn;
    }

    /**
     * performAction
     * 
     * @param sources
     *            IFxActionSource[]
     */
    public void performAction(IFxActionSource[] sources) {
        INaviObject naviObjects[] = getNaviObjects(sources);
        String id = getKey();
        NaviSecurityInformation naviSecurityInfo = NaviSecurityInformation
                .getInstance();
        // Defaults to true and stays true if the query throws. The value is handed to
        // AddUserDialog as its initialization flag.
        boolean comp = true;
        try {
            comp = naviSecurityInfo.isSecurityInitialized();
        } catch (NaviAPIException e) {
        }

        // performAction follows the same key strings as getDisplayEffectMask. Login passes false
        // as the re-login flag because it is started from the File menu.
        if (0 == id.compareTo("SECURITY_FILE_LOGIN")) {
            try {
                // isReLogin = false, because the login action is selected from
                // the "File" menu (not from menu item in image action panel).
                new LoginHelper().init(naviObjects, false);
            } catch (Exception e) {
                JNfxMessageBox.showInternalErrorMessage("Login Dialog");
            }
        } else if (0 == id.compareTo("SECURITY_FILE_LOGOUT")) {
            doLogout(naviSecurityInfo);
        } else if (0 == id.compareTo("SECURITY_FILE_INITIALIZE_SECURITY")) {
            // The add-user dialog opens only when a security authentication object exists; the
            // admin object is passed even if null. Otherwise the localized error is shown, printed
            // and logged as a warning.
            INaviObject securityAuthObj = naviSecurityInfo
                    .getSecurityAuthenticationObject();
            INaviObject securityAdminObj = naviSecurityInfo
                    .getSecurityAdminObject();
            if (null != securityAuthObj) {
                try {
                    // isReLogin = false, because it will not login from "Add
                    // user" dialog.
                    AddUserDialog addUserDialog = new AddUserDialog(
                            securityAuthObj, securityAdminObj, true, comp,
                            null, -1, -1, true);
                    addUserDialog.showModalWindow(naviObjects);
                } catch (Exception e) {
                    JNfxMessageBox.showInternalErrorMessage("Add User Dialog");
                }
            } else {
                String message = _rscMgr
                        .getString("SECURITY_STR_COULD_NOT_INITIALIZE");
                System.out.println("Could not initialize security");
                JNfxMessageBox
                        .showErrorMessage(
                                message,
                                _rscMgr
                                        .getString("SECURITY_STR_INITIALIZE_SECURITY_TITLE_ERROR"));
                JNfxLog.WARNING(
                        "Could not initialize security",
                        "SecurityAction_actionPerformed");
            }
        } else if (0 == id.compareTo("DOMAIN_LOGIN")) {
        } else if (0 == id.compareTo("DOMAIN_LOGOUT")) {
        } else if (0 == id.compareTo("SECURITY_TOOLS_CONFIGURE_UI_ACCESS")) {
            // The wait cursor is set before building the dialog and cleared before showing it. The
            // catch clears it too, so a failed construction does not leave the cursor busy.
            setWaitCursor(true);
            try {
                ConfigureUIAccessDialog configureUIAccessDialog = new ConfigureUIAccessDialog();
                setWaitCursor(false);
                configureUIAccessDialog.showModelessWindow(null, null, false);
            } catch (Exception e) {
                setWaitCursor(false);
                JNfxMessageBox
                        .showInternalErrorMessage("Configure management access from storage system dialog");
            }
        } else if (0 == id
                .compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION_FOR_BLOCK")
                || 0 == id
                        .compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION")) {
            setWaitCursor(true);

            try {
                boolean managingRev = false;

                // FOR_BLOCK passes true to LDAPSelectionDialog and the plain LDAP key passes
                // false, matching the revision split in getDisplayEffectMask.
                if (0 == id
                        .compareTo("SECURITY_TOOLS_CONFIGURE_LDAP_CONNECTION_FOR_BLOCK"))
                    managingRev = true;

                LDAPSelectionDialog ldapDialog = new LDAPSelectionDialog(
                        managingRev);
                setWaitCursor(false);
                ldapDialog.showModelessWindow(null, null, false);
            } catch (Exception e) {
                setWaitCursor(false);
                JNfxMessageBox
                        .showInternalErrorMessage("Configure LDAP Connection Settings dialog");
            }
        } else if (0 == id.compareTo("SECURITY_TOOLS_CHANGE_PASSWORD")) {
            setWaitCursor(true);
            try {
                ChangePasswordDialog changePasswd = new ChangePasswordDialog();
                // The dialog is registered with SecurityUtilities before the modal window is
                // shown.
                SecurityUtilities.getInstance().setOpenningDialog(changePasswd);
                setWaitCursor(false);
                changePasswd.showModalWindow(naviObjects);
            } catch (Exception e) {
                setWaitCursor(false);
                JNfxMessageBox.showInternalErrorMessage("Change Password Dialog");
            }
        }
        // for user management
        else if (0 == id.compareTo("SECURITY_TOOLS_USER_MANAGEMENT_FOR_LOCAL")
                || 0 == id
                        .compareTo("SECURITY_TOOLS_USER_MANAGEMENT_FOR_GLOBAL")) {
            // A missing security admin object stops both user management variants: the cursor is
            // cleared, the access-denied message is shown and the method returns.
            setWaitCursor(true);

            // check if we can perform the action
            if (null == NaviSecurityInformation.getInstance()
                    .getSecurityAdminObject()) {
                setWaitCursor(false);
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("SECURITY_STR_ACCESS_DENIED"),
                                _rscMgr
                                        .getString("SECURITY_STR_ACCESS_DENIED_MESSAGE_BOX_TITLE"));
                return;
            }

            try {

                INaviObject securityAdminObj = null;
                // The global dialog opens only when the current block belongs to the root domain
                // or is the all-systems scope; otherwise an information message is shown instead.
                if (0 == id
                        .compareTo("SECURITY_TOOLS_USER_MANAGEMENT_FOR_GLOBAL")) {

                    // check if it is in the Local Domain before we open it.
                    // messabebox if not in local domain
                    if (!_isLocalDomain() && !_isAllSystems()) {
                        setWaitCursor(false);
                        JNfxMessageBox.showMessage(_rscMgr.getString(
                                "SECURTIY_STR_MESSAGE_REMOTE_SYSTEM_GLOBAL_USER"),
                                _rscMgr
                                        .getString("SECURITY_STR_GLOBAL_USER_MANAGEMENT_TITLE"));
                    } else {
                        UserManagementDialog userMgmtDialog = new UserManagementDialog(
                                true);
                        setWaitCursor(false);
                        userMgmtDialog.showModelessWindow(null, null, false);
                    }
                } else {
                    // The local variant uses the URL of the block's active cluster member to get
                    // that system's authentication object, which becomes the dialog's only object.
                    // A block that is not a domain member only clears the cursor.
                    IFxScope curBlock = ScopeUtility.getCurrentBlockScope();

                    // make sure the container is a domain member
                    if (curBlock != null
                            && curBlock instanceof NaviDomainMember) {

                        securityAdminObj = NaviSecurityInfoUtil
                                .getSecurityAuthenticationObject(((NaviDomainMember) curBlock)
                                        .getActiveClusterMember().getURL()
                                        .toString());

                        UserManagementDialog u = new UserManagementDialog(false);
                        setWaitCursor(false);
                        u
                                .showModelessWindow(
                                        null,
                                        new INaviObject[] { securityAdminObj },
                                        false);
                    } else {
                        setWaitCursor(false);
                    }
                }

            } catch (Exception e) {
                setWaitCursor(false);
                JNfxMessageBox.showInternalErrorMessage("User Management Dialog");
            }
        }
    }

    /**
     * Returns 'true' if the current scope is the ALL system scope
     * 
     * @return boolean
     */
    private boolean _isAllSystems() {
        // set to false
        boolean allSystemsScope = false;

        // get the current block scope
        IFxScope currentBlockScope = ScopeUtility.getCurrentBlockScope();
        // True only for an IFxAllScopesScope; a null current block scope gives false.
        if (currentBlockScope != null
                && currentBlockScope instanceof IFxAllScopesScope) {
            allSystemsScope = true;
        } // endif currentBlockScope is of AllScopesScope

        return allSystemsScope;
    }

    /**
     * Returns 'true' if the current block is a member of the root (local) domain
     * 
     * @return boolean
     */
    private boolean _isLocalDomain() {
        // this flag will be set to true only if the block belongs to the local domain
        boolean localSystem = false;
        // get the current Scope
        IFxScope blockScope = ScopeUtility.getCurrentBlockScope();
        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
        // Compares the block's parent domain to the root domain by identity. A null block, or one
        // that is not a NaviDomainMember, gives false.
        if (blockScope instanceof NaviDomainMember) {
            if (rootDomain == ((NaviDomainMember) blockScope).getParentDomain()) {
                localSystem = true;
            }
        }

        return localSystem;
    }

    // ---------------------------------------------------------------------------------
    /**
     * logout
     * 
     * @param naviSecurityInfo
     *            NaviSecurityInformation
     */
    // ---------------------------------------------------------------------------------
    private void doLogout(NaviSecurityInformation naviSecurityInfo) {

        // The wait cursor is set before execute and cleared in done, which then logs out as the
        // login service does (asking first).
        FxCoreSwingWorker logoutWorker = new FxCoreSwingWorker(
                "SecurityActions::doLogout") {
            // The background step does no work; the worker is used so the logout call in done runs
            // after execute, with the wait cursor already shown.
            public Object doInBackground() {
                return null;
            }

            public void done() {
                // restore wait cursor
                JNfxRunEnvironment.setWaitCursor(false);
                ((IFxLoginService) FxServiceFactory.getService("LoginService")).logout(false, null, null);
            }
        };
        // set the wait cursor
        JNfxRunEnvironment.setWaitCursor(true);
        // execute thread
        logoutWorker.execute();
    }
}
