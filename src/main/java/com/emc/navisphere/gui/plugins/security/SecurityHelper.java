package com.emc.navisphere.gui.plugins.security;

import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviMsgDigest;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.loginservice.IFxCredential;

import java.text.MessageFormat;

/**
 * Validates login, user and password input against fixed length limits, and wraps the security
 * calls for login, password change and user modification. The validation methods show their own
 * error dialogs. The helper methods instead report failures by appending text to buffers the
 * caller supplies.
 */
public class SecurityHelper {


    ///////////////////////////////////////////////////////
    // GLOBAL CONTENT
    ///////////////////////////////////////////////////////
    JNfxResourceManager _rscMgr = null;
    /**
     * Error codes 18688 to 18703 inclusive (16 codes) count as persistence provider errors and get
     * a fixed message instead of the server's reason. 18692 is the one code in that range with its
     * own message.
     */
    private final int PERSISTANCE_PROVIDER_ERROR_MASTER_NODE = 18692;
    private final int PERSISTANCE_PROVIDER_ERROR_LOW = 18688;
    private final int PERSISTANCE_PROVIDER_ERROR_HIG = 18703;
    /**
     * Limits are inclusive, so a 64-character name or password passes and 65 fails. Navi and LDAP
     * limits are separate constants, so either can change on its own.
     */
    private final int NAVI_USERNAME_MAX_LENGTH = 64;
    private final int NAVI_PASSWORD_MAX_LENGTH = 64;
    private final int LDAP_USERNAME_MAX_LENGTH = 64;
    private final int LDAP_PASSWORD_MAX_LENGTH = 64;


    ///////////////////////////////////////////////////////
    // CONSTRUCTORS
    ///////////////////////////////////////////////////////
    public SecurityHelper() throws Exception {
        super();
        init();
    }

    ///////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////
    public void init() throws Exception {
        // Both the constructor and any later call replace the resource manager. Every message and
        // the LDAP scope name are looked up through it.
        _rscMgr = new JNfxResourceManager("Security");
    }

    /**
     * method to validate the user name
     *
     * @param userName
     * @return boolean -  true - valid
     * -  false - invalid
     */
    public boolean validUserName(String userName, String scope) {
        boolean validFlag = true;

        // userName must not be null. The empty check runs first, so the charAt(0) test below never
        // sees an empty string.
        if (0 == userName.length()) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_ENTER_USERNAME"),
                    _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_USERNAME_ERROR"));
            return false;
        }
        // Scope is matched against the localized LDAP scope name. A null scope or any other value
        // gets the Navi rules.
        if ((scope != null) && scope.equals(_rscMgr.getString("SECURITY_STR_SCOPE_LDAP"))) {
            // LDAP
            if (userName.length() > LDAP_USERNAME_MAX_LENGTH) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_USERNAME_EXCEED_LDAP"),
                        _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_USERNAME_ERROR"));
                return false;
            }
        } else {
            // Default is Navi
            if (userName.length() > NAVI_USERNAME_MAX_LENGTH) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_USERNAME_EXCEED_NAVI"),
                        _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_USERNAME_ERROR"));
                return false;
            }
            // username must start with a letter
            if (!Character.isLetter(userName.charAt(0))) {
                // Only Navi names must start with a letter; an LDAP name may start with any
                // character.
                FxOptionPane.showMessageDialog(_rscMgr.getString
                                ("SECURTIY_STR_MESSAGE_BOX_USERNAME_START_LETTER"),
                        _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_USERNAME_ERROR"),
                        0);
                return false;
            }
        }
        return validFlag;
    }

    /**
     * method to validate the user name
     *
     * @param userName
     * @return boolean -  true - valid
     * -  false - invalid
     */
    public boolean validUserName(String userName) {
        // Same as a null scope, so the Navi rules apply.
        return validUserName(userName, null);
    }

    /**
     * method to validate the Password
     *
     * @param password
     * @return boolean -  true - valid
     * -  false - invalid
     */
    public boolean validPassword(String password, String scope) {
        // password must not be null. Passwords have no character rules here, only the empty and
        // length checks.
        if (password.length() == 0) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_ENTER_PASSWORD"),
                    _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_PASSWORD_ERROR"));
            return false;
        } else if ((scope != null) && scope.equals(_rscMgr.getString("SECURITY_STR_SCOPE_LDAP"))) {
            // LDAP
            if (password.length() > LDAP_PASSWORD_MAX_LENGTH) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_PASSWORD_EXCEED_LDAP"),
                        _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_PASSWORD_ERROR"));
                return false;
            }
        } else {
            // Default is Navi
            if (password.length() > NAVI_PASSWORD_MAX_LENGTH) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_PASSWORD_EXCEED_NAVI"),
                        _rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_PASSWORD_ERROR"));
                return false;
            }

        }
        return true;
    }

    /**
     * method to validate the Password
     *
     * @param password
     * @return boolean -  true - valid
     * -  false - invalid
     */
    public boolean validPassword(String password) {
        // Uses the Navi rules.
        return validPassword(password, null);
    }

    /**
     * method used to convert error code to readable string
     *
     * @return String
     */
    public String _errorCodeToString(int errorCode) {
        String message = "";
        // Callers pass only codes already inside the persistence provider range. Any code other
        // than 18692 gets the generic try-again text.
        if (PERSISTANCE_PROVIDER_ERROR_MASTER_NODE == errorCode) {
            message = _rscMgr.getString("SECURITY_STR_CANNOT_CONNECT_MASTER_NODE");
        } else {
            message = _rscMgr.getString("SECURITY_STR_PLEASE_TRY_AGAIN");
        }
        return message;
    }

    /**
     * public GET method return maximum value of username length
     *
     * @return int
     */
    public int getUsernameLimit() {
        // These are the Navi limits; the LDAP ones have their own getters below.
        return NAVI_USERNAME_MAX_LENGTH;
    }

    /**
     * public GET method return maximum value of password length
     *
     * @return int
     */
    public int getPasswordLimit() {
        return NAVI_PASSWORD_MAX_LENGTH;
    }

    /**
     * public GET method return maximum value of username length
     *
     * @return int
     */
    public int getUsernameLimitLDAP() {
        return LDAP_USERNAME_MAX_LENGTH;
    }

    /**
     * public GET method return maximum value of password length
     *
     * @return int
     */
    public int getPassworldLimitLDAP() {
        return LDAP_PASSWORD_MAX_LENGTH;
    }

    /**
     * Modify user role
     *
     * @param naviAU
     * @param userName
     * @param role
     * @param newPassword
     * @return INaviValue
     */
    public INaviValue modifyUser(INaviObject naviAU, String userName, int role,
                                 String newPassword, int scope, boolean addflag) {
        INaviValue nv = null;
        // With no admin object no call is made and null is returned, which modifyUserHelper
        // reports as access denied.
        if (null != naviAU) {
            // parameters
            Param param1 = new Param("username", userName);
            // The four values are sent to ChangeUserInformation under these names.
            Param param2 = new Param("newRole", role);
            Param param3 = new Param("newPassword", newPassword);
            Param param4 = new Param("scope", scope);

            // exec method
            nv = naviAU.executeMethod("ChangeUserInformation",
                    new INaviActualParameter[]{param1, param2, param3, param4},
                    new ParamArrayList());
        }
        return nv;
    }

    /**
     * This is the helper method for modifying user
     *
     * @param naviAU
     * @param naviSecurityInformation
     * @param username
     * @param role
     * @param password
     * @param scope
     * @param addflag
     * @param errorMessage
     * @return boolean - true if it success
     * - false if it failed
     */
    public boolean modifyUserHelper(INaviObject naviAU,
                                    NaviSecurityInformation naviSecurityInformation,
                                    String username, int role,
                                    String password, int scope,
                                    boolean addflag,
                                    StringBuffer errorMessage,
                                    StringBuffer accessDeniedMessage) {

        // local members
        int errorCode = 0;
        String why = null;
        INaviValue naviValue = null;

        // modify user information
        naviValue = modifyUser(naviAU,
                username,
                role,
                password,
                scope,
                addflag);

        // check
        if (null != naviValue) {
            // A reply is an object with a success flag; on failure it also carries errorCode and
            // why.
            try {
                // get value as obeject
                INaviObject resultObject = naviValue.getAsObject();

                if (true == resultObject.getPropertyByName("success").getValue().getAsBool()) {
                    // successfully changed user role
                    return true;
                } else {
                    // convert the errorcode to string
                    errorCode = resultObject.getPropertyByName("errorCode").getValue()
                            .getAsInt();

                    // The range check is inclusive at both ends. For example, 18688 and 18703 both
                    // take the fixed-message path, but 18704 does not.
                    if (errorCode >= PERSISTANCE_PROVIDER_ERROR_LOW && errorCode <=
                            PERSISTANCE_PROVIDER_ERROR_HIG) {
                        why = _errorCodeToString(errorCode);
                    } else {
                        // The translated text, when there is one, goes directly before the
                        // server's why text with no separator.
                        StringBuffer reasonBuffer = new StringBuffer(40);
                        String[] TransErrorString = new String[1];
                        JNfxMessageBox.getTranslationErrorString
                                (resultObject, false, TransErrorString);
                        if (null != TransErrorString[0]) {
                            reasonBuffer.append(TransErrorString[0]);
                        }
                        reasonBuffer.append(resultObject.getPropertyByName("why")
                                .getValue().getAsString());
                        why = reasonBuffer.toString();

                    }


                }

            }
            // method might throw this exception
            // if this happens, oh well
            // recovery is not possible
            catch (NaviAPIException apiException) {
                // If the exception has no message, why stays null, errorMessage is left unchanged
                // and false is still returned.
                why = apiException.getMessage();
            }
        } else {
            // no result: access denied
            why = _rscMgr.getString("SECURITY_STR_ACCESS_DENIED");
            // Access denied goes to accessDeniedMessage, never to errorMessage, so callers can
            // tell the two failures apart by which buffer grew. Both buffers are appended to and
            // never cleared, so they should be empty on entry. The reason is a format argument, so
            // braces or quotes in it are printed as they are.
            accessDeniedMessage.append(new MessageFormat("{0}: {1}").format(new
                    Object[]{_rscMgr.getString("SECURITY_STR_MODIFY_USER_UNSUCCESSFUL"),
                    why
            }));

            return false;
        }

        // check for non-empty string
        //
        if (null != why) {
            // hack to get first message and field message
            errorMessage.append(new MessageFormat("{0}: {1}").format(new
                    Object[]{_rscMgr.getString("SECURITY_STR_MODIFY_USER_UNSUCCESSFUL"),
                    why
            }));
        }

        // default return value
        return false;
    }

    /**
     * Change password helper
     *
     * @param naviSecurityInformation
     * @param newPassword
     * @param errorMessage
     * @return boolean
     */
    public boolean changePasswordHelper(NaviSecurityInformation naviSecurityInformation,
                                        String newPassword,
                                        StringBuffer errorMessage,
                                        StringBuffer accessDeniedMessage) {

        // local members
        int errorCode = 0;
        // Same result rules as modifyUserHelper. With null security information nothing is called,
        // neither buffer is written and false is returned.
        String why = null;
        INaviValue naviValue = null;

        // check
        if (null != naviSecurityInformation) {

            // change password
            naviValue = _changePassword(naviSecurityInformation,
                    newPassword);

            // _changePassword turns a missing or unreadable reply into null, so that case is
            // reported here as access denied.
            if (null == naviValue) {
                // no result: access denied
                why = _rscMgr.getString("SECURITY_STR_ACCESS_DENIED");
                accessDeniedMessage.append(new MessageFormat("{0}: {1}").format(new
                        Object[]{_rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_UNSUCCESSFUL"),
                        why
                }));
                return false;
            }

            try {

                if (naviValue != null) {
                    // get value as obeject
                    INaviObject resultObject = naviValue.getAsObject();

                    if (true == resultObject.getPropertyByName("success").getValue().getAsBool()) {
                        // successfully changed password
                        return true;
                    } else {
                        // convert the errorcode to string
                        errorCode = resultObject.getPropertyByName("errorCode").getValue().getAsInt();
                        // persistence provider errors get a fixed message
                        if (errorCode >= PERSISTANCE_PROVIDER_ERROR_LOW &&
                                errorCode <= PERSISTANCE_PROVIDER_ERROR_HIG) {
                            why = _errorCodeToString(errorCode);
                        } else {
                            StringBuffer reasonBuffer = new StringBuffer(40);
                            String[] TransErrorString = new String[1];
                            JNfxMessageBox.getTranslationErrorString(resultObject, false,
                                    TransErrorString);
                            if (null != TransErrorString[0]) {
                                reasonBuffer.append(TransErrorString[0]);
                            }
                            reasonBuffer.append(resultObject.getPropertyByName("why").getValue().
                                    getAsString());
                            why = reasonBuffer.toString();
                        }
                    }
                }
            }// method might throw this exception
            // if this happens, oh well
            // recovery is not possible
            catch (NaviAPIException apiException) {
                // A null message leaves errorMessage unchanged; false is still returned.
                why = apiException.getMessage();
            }
        }

        // check for non-empty string
        //
        if (null != why) {
            // hack to get first message and field message
            errorMessage.append(new MessageFormat("{0}: {1}")
                    .format(new Object[]{_rscMgr.
                    getString("SECURITY_STR_CHANGEPASSWORD_UNSUCCESSFUL"), why
            }));
        }

        // default return value
        return false;
    }

    /**
     * Change the password of the current user
     *
     * @return INaviValue - null if no readable reply came back
     */
    private INaviValue _changePassword(NaviSecurityInformation naviSecurityInformation,
                                       String newPassword) {

        // Returns the server reply, whether or not it reports success. It returns null when no
        // readable reply came back, including when no authentication object is available.
        INaviValue naviValue = null;

        // obtain security authentication object
        INaviObject naviAuthenticationObject =
                NaviSecurityInfoUtil.getSecurityAuthenticationObject();

        // The digest input is the stored username, the new password and the scope as decimal text;
        // for example, scope 1 becomes "1".
        if (null != naviAuthenticationObject) {

            // calculate digest
            NaviMsgDigest digest =
                    new NaviMsgDigest(naviSecurityInformation.getUsername(), newPassword,
                            Integer.toString(naviSecurityInformation.getScope()));

            // parameters
            Param param1 = new Param("uniqueIdentifier",
                    naviSecurityInformation.getMsgDigest());
            // The current identifier comes from the stored security information and the
            // replacement is computed from the new password, so the old and new values travel in
            // one call.
            Param param2 = new Param("newUniqueIdentifier",
                    digest.getDigest());
            Param param3 = new Param("newPassword", newPassword);

            // execute change password method
            naviValue = naviAuthenticationObject.executeMethod("ChangePassword",
                    new INaviActualParameter[]{param1, param2, param3}, new ParamArrayList());

            // A NaviAPIException while reading the reply is logged and treated like a missing
            // reply.
            try {
                // check
                if (naviValue != null && naviValue.getAsObject() != null) {
                    // great
                } else {
                    // error
                    naviValue = null;
                }
            } catch (NaviAPIException e) {
                // Log error message
                JNfxLog.ERROR(e.getMessage(), "SecurityHelper::changePassword");
                // error
                naviValue = null;
            }
        }
        // done
        return naviValue;
    }

    /**
     * Helper method for Login Dialog
     *
     * @param username
     * @param password
     * @param errorCode
     * @return boolean - true if login successful
     * - false if login failed
     */
    public boolean login(String username,
                         String password,
                         int errorCode,
                         StringBuffer errorMessage,
                         String scope,
                         IFxCredential.AuthenticationType authtype) {

        // Stays null only on success. Any value set below is reported in errorMessage.
        String constructClauseString = null;
        try {
            /** Login **/

            INaviUserCredential userCredential = NaviSecurityInfoUtil.login
                    (username, password, errorCode,
                            scope, authtype);

            // A null credential is reported with the connect error text.
            if (null != userCredential) {
                // check to make sure a role and a scope are set
                if ((userCredential.getRoles().size() > 0) && (userCredential.getUserScope
                        ().getValue() != -1)) {

                    // users with only role 2 are refused under SIW
                    if (JNfxRunEnvironment.isSIW() &&
                            userCredential.hasOnlyRole(2)) {
                        constructClauseString = _rscMgr.getString("SECURITY_STR_LOGIN_ERROR_MONITOR_SIW");
                    } else {
                        return true;
                    }
                } else {
                    // A credential with no roles, or with scope value -1, is refused even though a
                    // credential came back.
                    constructClauseString = _rscMgr.getString("SECURITY_STR_LOGIN_ERROR_ROLE_OR_SCOPE");
                }
            } else {
                constructClauseString = _rscMgr.getString("SECURITY_STR_LOGIN_ERROR_CONNECT");
            }

        } catch (Exception e) {
            // Any exception, not only API ones, fails the login. If its message is null,
            // errorMessage stays unchanged.
            constructClauseString = e.getMessage();
        }

        // check for non-empty string
        //
        if (null != constructClauseString) {
            // hack to get first message and field message
            errorMessage.append(new MessageFormat("{0}: {1}").format(new
                    Object[]{_rscMgr.getString("SECURITY_STR_LOGIN_ERROR_UNSUCCESSFUL"),
                    constructClauseString
            }));
        }
        /* Login failed */
        return false;
    }

}
