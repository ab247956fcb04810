/*
 * Opens the array registration wizard in one of four launch types, each with its own wizard
 * script, title and customer-data skip flag. The send-only type shows the dialog at once; the
 * other three show it only while the security singleton reports a login, after loading saved
 * customer data and adding the array name to the title. Each instance registers itself as a
 * security listener when it is built, and loginChanged retitles whatever dialog is held in
 * _wizardDlg. Finishing or cancelling the wizard closes the dialog and calls reset, which drops
 * the dialog, the listener and the security registration.
 */
package com.emc.navisphere.service.registration.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.service.registration.RegUtilActions;
import com.emc.navisphere.service.registration.wizard.RegUtilityWizard;
import com.emc.navisphere.service.registration.wizard.RegUtilityWizardData;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationxml.CustomerDataLoader;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPIHelper;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;
import java.io.IOException;

/**
 * Launches the array registration utility wizard and keeps its title in sync
 * with login changes
 */
public class RegUtilityInvoker implements INaviSecurityListener {

    /**
     * Loaded at the start of every launch; loginChanged reads it only when _wizardDlg is non-null,
     * and only launchPlugin sets that field, after this one.
     */
    private JNfxResourceManager             _rscMgr                     = null;
    /**
     * Starts as the launch-type title; the logged-in path and loginChanged replace it with a
     * version that includes the array name.
     */
    private String                          _wizTitle                   = null;
    /**
     * Stays null for an unknown launch type, for a non-send launch while logged out, or when
     * building the send-mode dialog throws; reset sets it back to null.
     */
    private RegUtilityWizard                _wizardDlg                  = null;
    private RegUtilityWizardListener        _wizListner                 = null;
    private RegistrationAPIHelper           _regAPIhelper               = null;

    /**
     * PERFORMEDBYINPUT_CAPTURE_SEND uses _1, FULLINPUT_CAPTURE_SEND the plain script,
     * WELCOME_PERFORMEDBYINPUT_CAPTURE_SEND _3, and SEND _2.
     */
    private final static String             REG_UTILITY_WIZ_1           = "/wizards/Registration/RegUtilityWiz_1.xml";
    private final static String             REG_UTILITY_WIZ             = "/wizards/Registration/RegUtilityWiz.xml";
    private final static String             REG_UTILITY_WIZ_3           = "/wizards/Registration/RegUtilityWiz_3.xml";
    private final static String             REG_UTILITY_WIZ_2           = "/wizards/Registration/RegUtilityWiz_2.xml";

    /**
     * Constructor: Register for securityListener
     */
    public RegUtilityInvoker() {
        // register the Security Listener
        _registerSecurityListener();
    }

    
    /**
     * Launches the array registration utility plug-in in various modes: -Wizard
     * Mode: Full Input, Partial Input, Only Send Command
     * 
     * @param scope
     *            --> IFxScope object
     * @param launchType
     *            --> mode for launching utility
     * @param regAPIhelper
     *            --> RegistrationAPIHelper
     */

    public void launchPlugin(IFxScope scope, RegUtilActions.LaunchType launchType,
            RegistrationAPIHelper regAPIhelper) {

        // Stays null for any launch type not matched below, and then nothing is built past loading
        // the resources.
        String wizFileName = null;
        boolean bSkipCustomerData = false;
        _rscMgr = RegUtilityResource.getResources();

        if (launchType == RegUtilActions.LaunchType.PERFORMEDBYINPUT_CAPTURE_SEND) {

            wizFileName = REG_UTILITY_WIZ_1;
            bSkipCustomerData = true;
            _wizTitle = _rscMgr.getString("SYSTEM_CONFIG_WIZARD_TITLE");
        } else if (launchType == RegUtilActions.LaunchType.FULLINPUT_CAPTURE_SEND) {

            wizFileName = REG_UTILITY_WIZ;
            // Full input is the only mode that keeps the customer data pages; the other three
            // modes skip them.
            bSkipCustomerData = false;
            _wizTitle = _rscMgr.getString("REG_WIZARD_TITLE");
        } else if (launchType == RegUtilActions.LaunchType.WELCOME_PERFORMEDBYINPUT_CAPTURE_SEND) {

            wizFileName = REG_UTILITY_WIZ_3;
            bSkipCustomerData = true;
            _wizTitle = _rscMgr.getString("SYSTEM_CONFIG_WIZARD_TITLE");
        } else if (launchType == RegUtilActions.LaunchType.SEND) {
            wizFileName = REG_UTILITY_WIZ_2;
            bSkipCustomerData = true;
            _wizTitle = _rscMgr.getString("SUPPORT_INFO_UPDATE_WIZARD_TITLE");
        }

        if (null != wizFileName) {
            RegUtilityWizardData regWizardData = new RegUtilityWizardData(
                    scope, wizFileName, launchType);

            regWizardData.setSkipCustomerData(bSkipCustomerData);
            _regAPIhelper = regAPIhelper;

            try {
                // If the working location cannot be read, the failure is logged and reported, but
                // the launch carries on without setting a working directory on the helper.
                String wrkLocation = SMSRepositoryUtility
                        .getWorkingLocation("ARU");
                _regAPIhelper.setWorkingDirectory(wrkLocation);
            } catch (IOException ioEx) {
                FxCoreLogManager
                        .getCoreLogger(this)
                        .log(FxCoreLevel.ALWAYS,
                                "repository.getWorkingLocation failed ", ioEx);
                
                JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("WIZARD_ARRAY_REGISTRATION_DIALOG"));
            }

            _wizListner = new RegUtilityWizardListener();

            // create and show the wizard dialog
            Dimension wizardDimension = new Dimension(560, 520);

            // the send-only mode shows the wizard without checking the login
            if (launchType == RegUtilActions.LaunchType.SEND) {
                // The dialog is built inside the try, so a construction failure is logged and
                // reported here and leaves _wizardDlg null.
                try {
                    _wizardDlg = new RegUtilityWizard(regWizardData);

                    _wizardDlg.setPreferredSize(wizardDimension);
                    _wizardDlg.setTitle(_wizTitle);
                    // Shown with no selected object, because this mode never resolves the
                    // subsystem.
                    _wizardDlg.showModelessWindow(null, null, false);
                } catch (Exception ex) {
                    FxCoreLogManager
                            .getCoreLogger(this)
                            .log(FxCoreLevel.ALWAYS,
                                    "Error lauching ARU: 'launchType == LaunchType.SEND'",
                                    ex);
                    
                    JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("WIZARD_ARRAY_REGISTRATION_DIALOG"));
                }
            } else {

                // if logged-in, proceed with actual plugin launch
                if (NaviSecurityInformation.getInstance().isLoggedIn()) {
                    // fetch IsubsystemNavi object here
                    INaviObject subSystemObject = regWizardData
                            .getSVCHelper().getSubsystemNaviObject();

                    // Unlike in the send path, the construction and the title lookup sit outside
                    // the try block, so exceptions from them leave launchPlugin.
                    _wizardDlg = new RegUtilityWizard(regWizardData,
                            subSystemObject);
                    _wizTitle = regWizardData.getARUHelper()
                            .getTitleWithArrayName(_wizTitle);
                    _wizardDlg.setTitle(_wizTitle);

                    // show the wizard

                    try {
                        // A null result leaves the data model as it was built; otherwise the
                        // business, site, performed-by and service parameter data are copied into
                        // it.
                        ArrayRegistrationData regData = CustomerDataLoader
                                .processCustomerData();
                        if (null != regData) {
                            regWizardData.storeBusinessData(regData
                                    .getBusinessData());
                            regWizardData.storeSiteContactData(regData
                                    .getSiteData());
                            regWizardData.setActivityPerformedByData(regData
                                    .getPerformedByData());
                            regWizardData.storeServiceParametersData(regData
                                    .getServiceParameter());
                        }

                        // The same subsystem object is passed both as the selection and as the
                        // only element of the selection array.
                        INaviObject selObject = regWizardData.getARUHelper().
                                                     getSubsystem().getNaviObject();

                        _wizardDlg.setPreferredSize(wizardDimension);
                        _wizardDlg.showModelessWindow(selObject,
                                new INaviObject[] { selObject }, false);
                    } catch (Exception ex) {
                        FxCoreLogManager
                                .getCoreLogger(this)
                                .log(FxCoreLevel.ALWAYS,
                               "Error lauching ARU: 'launchType == logged-in'",
                               ex);
                        JNfxMessageBox.showInternalErrorMessage(_rscMgr.getString("WIZARD_ARRAY_REGISTRATION_DIALOG"));
                    }
                }
            }

            // add the listener
            if (null != _wizardDlg) {
                // Attached whenever a dialog object exists, even if showing it failed inside the
                // try.
                _wizardDlg.addWizardListener(_wizListner);
            }

            // Runs even when no dialog was created, for example in a logged-out non-send launch.
            regWizardData.getRegistrationAPI().setRegistrationAPIHelper(
                    _regAPIhelper);
        }
    }

    /**
     * INaviSecurityListener callback, invoked when the login state changes;
     * updates the wizard title
     * 
     * @param isLogin - True if the user is currently logged in.
     * @param changedProperties - indicates the changed properties
     */
    public void loginChanged(boolean isLogin, int changedProperties) {

        // Reacts only between a successful launch and reset, and ignores both arguments; the title
        // is rebuilt from the WIZARD_TITLE key, not from the launch-type title chosen earlier.
        if (null != _wizardDlg) {
            // simply set the title since the wizard dialog already exits
            _wizTitle = _wizardDlg.getWizardData().getARUHelper()
                    .getTitleWithArrayName(_rscMgr.getString("WIZARD_TITLE"));
            _wizardDlg.setTitle(_wizTitle);
        }
    }

    /**
     * INaviSecurityListener callback, invoked when the user role changes;
     * nothing to do here
     * 
     * @param currentRole
     *            --> INaviRole aObject
     */
    public void roleChanged(INaviRole currentRole) {

    }

    /**
     * Reset the object
     */
    public void reset() {

        // remove the security listener
        NaviSecurityInformation.getInstance().removeListener(this);

        // re-initialize wizard dialog
        _wizardDlg = null;
        // The resource manager, title and API helper are kept. Registration happens only in the
        // constructor, so after reset this instance gets no further login callbacks, even if it is
        // launched again.
        _wizListner = null;
    }

    /**
     * Returns the wizard instance
     * @return the wizard instance
     */
    public RegUtilityWizard getRegUtilityWizard() {
        // Null before a launch, after reset, or when no dialog could be built.
        return _wizardDlg;
    }

    /**
     * Class to track wizard actions
     */
    private class RegUtilityWizardListener implements WizardListener {
        /**
         * Called when the wizard is finished
         */
        
        public void finished(Object finishArgument) {

            // The completion is logged before the window closes, even if no dialog is held.
            SVCLogger.addLogEntry(0,
                    1, "ARU",
                    "Successfully completed");

            // reset clears _wizardDlg, so a repeated callback after close does nothing.
            if (null != _wizardDlg) {
                _wizardDlg.closeWindow();

                // close the wizard instance
                reset();
            }

        }

        /**
         * Called when the wizard is canceled
         */
        public void canceled() {

            // Same as finished apart from the log message.
            SVCLogger.addLogEntry(0,
                    2, "ARU",
                    "Terminated by the user");

            if (null != _wizardDlg) {
                _wizardDlg.closeWindow();

                // close the wizard instance
                reset();
            }
        }
    }

    private void _registerSecurityListener() {
        // Called once per instance from the constructor, which hands this object to the singleton
        // before the constructor returns; reset undoes it.
        NaviSecurityInformation.getInstance().addListener(this);

    }

}
