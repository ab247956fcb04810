package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_MultiError;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * Security settings actions:
 * initialize security, configure management access,
 * enable or disable classic CLI and add a peer SP in NAT mode
 * Type: JNfxAction
 */
public class SecuritySettings extends JNfxAction {
    ////////////////////////////////////////////////////////////////////////////
    // MEMBERS
    ///////////////////////////////////////////////////////////////////////////
    // local members
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("Security");

    /**
     * Logs the exceptions from the classic CLI actions; other failures here go to message boxes or
     * JNfxLog.
     */
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    ////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * SecuritySettings constructor
     *
     * @param domNode
     * @throws Exception
     */
    public SecuritySettings(Node domNode) throws Exception {
        super(domNode);
    }

    ////////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Method to validate this action as valid or not
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] selectedObjects) {
        // find out what action is requested
        String key = getKey();

        //AP overwrites all
        if (JNfxRunEnvironment.isLoopBackGateway()) {
            // This is checked before the key, so under the loopback gateway every action gets 2
            // regardless of security state.
            return DISPOP_DISABLE;
        }

        boolean secure;
        // check for valid change user request
        NaviSecurityInformation naviSecurityInfo = NaviSecurityInformation.getInstance();
        // A failed query counts as initialized. On error the initialize action is therefore hidden
        // (0), while the management and CLI actions depend only on validateRules().
        try {
            secure = naviSecurityInfo.isSecurityInitialized();
        } catch (NaviAPIException naviExp) {
            // Assume security is in place
            // so that options are available to smaller configs.
            secure = true;
        }

        // compareTo returning 0 is plain string equality on the key.
        if (0 == key.compareTo("SECURITY_SETTINGS_INIT_SECURITY")) {
            if (secure) {
                return DISPOP_HIDE;  //Security Already Initialized

            } else {
                return DISPOP_ENABLE;  //Security Not Initialized

            }
        }


        //Security is initialized && valid NaviSecurityInformation in the SP dom node
        if (0 == key.compareTo("SECURITY_SETTINGS_MANAGER_LAUNCH")) {
            // Both this key and the CLI key need initialized security and validateRules(). The CLI
            // key also needs a system that is not off-array.
            if (secure && validateRules()) {
                return DISPOP_ENABLE;
            } else {
                return DISPOP_HIDE;
            }
        }

        //Control State of Click Classic CLI.
        //1. Must be Array
        //2. Security is initialized ( NaviSecurityInformation is not null in the SP dom node)
        if (0 == key.compareTo("SECURITY_SETTINGS_CLASSIC_CLI")) {
            // If it is an offarray system, disable the "Enable
            // Classic CLI" and "Disable Classic CLI" actions
            if (_isOffarray()) {
                return DISPOP_HIDE;
            } else {
                if (secure && validateRules()) {
                    return DISPOP_ENABLE;
                } else {
                    return DISPOP_HIDE;
                }
            }
        }
        // Enable/Disable Peer SP may only be enabled on stand-alone arrays (single clustered SPs)
        // where the array is in NAT mode
        if (0 == key.compareTo("SECURITY_SETTINGS_ADD_PEER_SP")) {
            // Control State of Peer SP action
            if (NaviDomain.getRootDomain().getRootSystem() instanceof NaviDomainMember) {
                // All three conditions are needed: the root system is a NaviDomainMember, it is in
                // NAT mode, and it has exactly one cluster member. A null member array, or two
                // members, leaves the action at 0.
                NaviDomainMember domainMember  =
                        (NaviDomainMember)(NaviDomain.getRootDomain().getRootSystem());
                // This method returns true only when SP is in NAT mode
                if (domainMember.isNATMode())  {
                    IFxClusterMember[] members = domainMember.getAllClusterMembers();
                    if (members != null && members.length == 1) {
                       return DISPOP_ENABLE;
                    }
                }
            }
            return DISPOP_HIDE;
        }
        // Keys not listed above get 2.
        return DISPOP_DISABLE;
    }


    /**
     * Dispatches user actions.
     * Determines the action of the user
     * and carries out that action
     */
    public void performAction(IFxActionSource[] selectedObjects) {
        // find out what action is requested
        String key = getKey();

        // get an array of selected objects
        INaviObject items[] = getNaviObjects(selectedObjects);

        // Initialize Security
        NaviSecurityInformation naviSecurityInfo =
                NaviSecurityInformation.getInstance();
        // Same fallback as getDisplayEffectMask: a failed query counts as initialized.
        boolean secure;
        try {
            secure = naviSecurityInfo.isSecurityInitialized();
        } catch (NaviAPIException naviExp) {
            // Assume security is in place
            // so that options are available to smaller configs.
            secure = true;
        }

        /**Security Settings->Add Root User */

        if (0 == key.compareTo(_rscMgr.getString("SECURITY_SETTINGS_INIT_SECURITY"))) {
            // local members
            INaviObject naviAuthenticationObject;
            INaviObject naviAUAuthorizationObject;

            // get authentication object
            naviAuthenticationObject = naviSecurityInfo.getSecurityAuthenticationObject();
            // The admin object may be null. It is passed to the dialog as it is; only the
            // authentication object is required.
            naviAUAuthorizationObject = naviSecurityInfo.getSecurityAdminObject();


            // create dialog
            if (null != naviAuthenticationObject) {
                try {
                    AddUserDialog addUserAction = new AddUserDialog(
                            naviAuthenticationObject,
                            naviAUAuthorizationObject,
                            true,
                            secure,
                            null,
                            -1,
                            -1,
                            true);
                    addUserAction.showModalWindow(items);
                    if (addUserAction.getOKFlag()) {
                        // The user successfully logged in.
                        // We need to refresh nav/obj tree so that
                        // initial security sign in can be hidden
                        NaviDomain domain = (NaviDomain) NaviDomain.getRootDomain();
                        // The refresh runs only after the dialog reports OK; a cancelled dialog
                        // changes nothing.
                        if (domain != null) {
                            if (domain.getRootSystem() instanceof NaviDomainMember) {
                                NaviDomainMember member = (NaviDomainMember) domain.getRootSystem();
                                // The member is reinitialized first, so the listeners notified
                                // below read the reinitialized member.
                                member.initialize();
                                IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
                                IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
                                if (scopeService != null) {
                                    scopeService.fireScopePropertyChanged(domain.getRootSystem());
                                }
                                // The layout message is published even when the scope service is
                                // missing.
                                FxMessage arrayListChangeMessage = new FxMessage("LayoutService", 1L);
                                messageService.publishMessage(arrayListChangeMessage);
                            }
                        }
                    }
                }
                catch (Exception exp)
                {
                    // Any exception from the dialog or the refresh ends here. It is shown as an
                    // internal error and not logged.
                    JNfxMessageBox.showInternalErrorMessage("Add User Dialog");
                }
            } else {
                // Without an authentication object no dialog opens; the failure is shown and
                // logged.
                String message = _rscMgr.getString("SECURITY_STR_COULD_NOT_INITIALIZE");
                System.out.println("Could not initialize security");
                JNfxMessageBox.showErrorMessage(message, _rscMgr.getString("SECURITY_STR_INITIALIZE_SECURITY_TITLE_ERROR"));
                JNfxLog.WARNING("Could not initialize security",
                        "SecurityAction_actionPerformed");
            }
            // Returns so the init key never reaches the key chain below.
            return;
        }


        /* Configure management access */
        if (0 == key.compareTo("SECURITY_SETTINGS_MANAGER_LAUNCH")) {
            // The cursor is reset on both the success and failure paths, so a failed dialog
            // construction does not leave it waiting.
            setWaitCursor(true);
            try {
                // create and show configure access dialog
                ConfigureUIAccessDialog dlg = new ConfigureUIAccessDialog();
                setWaitCursor(false);
                dlg.showModelessWindow(null, null, false);
            }
            catch (Exception exp) {
                // ok, so somethings wrong
                setWaitCursor(false);
                JNfxMessageBox.showInternalErrorMessage("Configure management access from storage system dialog");
            }
        }


        /**
         * Enable or Disable Classic CLI Action
         */
        else if (0 == key.compareTo("SECURITY_SETTINGS_CLASSIC_CLI")) {
            JEV_MultiError spError = null;
            String title = null;
            String message = null;
            String enableTitle = _rscMgr.getString("SECURITY_ENABLE_DISABLE_CLI_SUCCESS_MESSAGE");
            String TITLE_ENABLE_CLI = _rscMgr.getString("SECURITY_ENABLE_CLI_TITLE");
            String TITLE_DISABLE_CLI = _rscMgr.getString("SECURITY_DISABLE_CLI_TITLE");
           // With no selection, or a first item that is not a subsystem, the action works on the
           // current subsystem instead. Only the first selected item is used.
           if (null == items || !items[0].classIsA("EV_Subsystem")) {
                items = new INaviObject[1];
                items[0] = getSubsystem();
            }
            JEV_SPSubsystem ss = JEV_SPSubsystemFactory.Create(items[0]);
            // The confirmation shown and the flag passed to enableClassicCLIFilter follow the
            // current filter state. When the filter is set the call passes false, otherwise true.
            boolean isClassicCLIEnabled =  SubsystemHelperClass.getCLIPortFilterEnableState(ss);
            if (isClassicCLIEnabled) {
                //User wants to enable classic CLI
                //Warn the user.
                if (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("SECURITY_ENABLE_CLI_CONFIRMATION"),
                        _rscMgr.getString("SECURITY_ENABLE_CLI_TITLE")) == 16) {
                    // Runs only when the confirmation returns 16; any other answer leaves the
                    // setting alone.
                    try {
                         spError =  SubsystemHelperClass.enableClassicCLIFilter(ss, false);
                       // A null result shows no message; exceptions are logged and reported.
                       if (spError != null) {
                            if (spError.Success())
                                JNfxMessageBox.showMessage(enableTitle, TITLE_ENABLE_CLI);
                            else {
                                StringBuffer constructClauseString = new StringBuffer();
                                title = ss.Name();
                                String enableClassicCLIFailedMessage =
                                     _rscMgr.getString("SECURITY_ENABLE_CLI_FAIL_MESSAGE");
                                message =
                                    new MessageFormat(enableClassicCLIFailedMessage).format(new Object[]{title});
                                constructClauseString.append(message);
                                // The failure reason is appended right after the formatted message
                                // with no separator. The message pattern takes the subsystem name
                                // as {0}.
                                constructClauseString.append(spError.Why());
                                JNfxMessageBox.showErrorMessage(constructClauseString.toString(),
                                        _rscMgr.getString("SECURITY_ENABLE_CLI_TITLE"));
                           }
                        }
                    } catch(Exception e){
                        _logger.exception("SecuritySettins::Actions::Enable Classic CLI", e);
                        JNfxMessageBox.showInternalErrorMessage("Enable Classic CLI");
                    }
                }
            } else {
                if (JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("SECURITY_DISABLE_CLI_CONFIRMATION"),
                        _rscMgr.getString("SECURITY_DISABLE_CLI_TITLE")) == 16) {
                    try {
                        spError =  SubsystemHelperClass.enableClassicCLIFilter(ss, true);
                        if (spError != null) {
                            if (spError.Success()) {
                                JNfxMessageBox.showMessage(enableTitle,TITLE_DISABLE_CLI);
                            } else {
                                title = ss.Name();
                                StringBuffer constructClauseString = new StringBuffer();
                                String diableClassiCLIFailedMessage =
                                         _rscMgr.getString("SECURITY_DISABLE_CLI_FAIL_MESSAGE");
                                message =
                                    new MessageFormat(diableClassiCLIFailedMessage).format(new Object[]{title});
                                constructClauseString.append(message);
                                constructClauseString.append(spError.Why());
                                JNfxMessageBox.showErrorMessage(constructClauseString.toString(),
                                         _rscMgr.getString("SECURITY_DISABLE_CLI_TITLE"));
                            }
                        }
                    } catch(Exception e){
                        _logger.exception("SecuritySettings::Disable Classic CLI", e);
                        JNfxMessageBox.showInternalErrorMessage("Disable Classic CLI");
                    }
                }
            }
        }


        /**Add Peer SP for NAT Mode*/
        else if (0 == key.compareTo("SECURITY_SETTINGS_ADD_PEER_SP")) {
            // local members
            NaviDomainMember domainMember = (NaviDomainMember) NaviDomain.getRootDomain().getRootSystem();

            // Create and show JDialog
            AddPeerNATSP naviCreateBV = new AddPeerNATSP(domainMember);
            // The title comes from the PeerNATSP bundle, not the Security resource manager. The
            // domain member above is cast without an instanceof check; getDisplayEffectMask
            // enables this key only after that check.
            naviCreateBV.showModelessContainer(FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.resources.PeerNATSP")
                    .getString("NAT_MODE_ADD_PEER_SP_TITLE"));
        }
    }

    /**
     * Returns true only when the block scope is a NaviDomainMember whose OFF_ARRAY_MGT_SERVER
     * property is Boolean true. A missing, null or non-Boolean value counts as not off-array.
     */
    private boolean _isOffarray() {
        // If it is an off-array Management Server then return true or false
        boolean offArrayMgmt = false;
        // use the banner attribute, 'OFF_ARRAY_MGT_SERVER' to
        // differenciate between the two
        Boolean blockScopeAttribute = null;
        IFxScope arrayScope = ScopeUtility.getBlockScope();
        if (arrayScope instanceof NaviDomainMember) {
            Object attributeObj = arrayScope.getPropertyValue("OFF_ARRAY_MGT_SERVER");
            if (attributeObj != null && attributeObj instanceof Boolean) {
                blockScopeAttribute = (Boolean) attributeObj;
                if (blockScopeAttribute.booleanValue()) {
                    // It is off array management server
                    offArrayMgmt = true;
                }
            }
        }
        return offArrayMgmt;
    }


}
