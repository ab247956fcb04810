/*
 * Decides whether the array registration actions are shown, and starts the registration utility
 * for them, based on the action key. getDisplayEffectMask uses the current scope, the mode and the
 * array revision to set the menu state. performAction and start both initialize the shared
 * RegistrationAPIHelper and fill it with activity and component data. Each then hands the helper,
 * with a scope and a LaunchType, to a new RegUtilityInvoker. performAction serves the two keyed
 * actions, while start reads tool-chaining parameters and accepts only the performed-by launch.
 */
package com.emc.navisphere.service.registration;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.JavaValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.registration.utils.ARUHelper;
import com.emc.navisphere.service.registration.utils.RegUtilityInvoker;
import com.emc.navisphere.service.svccommon.parameterDefinitions.IArrayRegistration;
import com.emc.navisphere.service.svccommon.utils.INSTLoggedInService;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPIHelper;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;

import org.w3c.dom.Node;

/*
 * Launches the array registration utility, either from an action or through tool chaining.
 */
public class RegUtilActions extends JNfxAction implements IArrayRegistration {

    /**
     * One helper instance is reused by every performAction and start call on this action, and
     * initialize is called on it before each use.
     */
    private RegistrationAPIHelper _regAPIhelper = null;
    private IFxCoreLogger _logger = null;

    public RegUtilActions() {
        super();
        _regAPIhelper = new RegistrationAPIHelper();
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    public RegUtilActions(Node node) throws Exception {
        super(node);
        _regAPIhelper = new RegistrationAPIHelper();
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    /**
     * Only two keys can become visible; any other key falls through to DISPOP_HIDE.
     */
    public int getDisplayEffectMask(IFxActionSource[] targets) {
        String key = getKey();
        if (0 == key.compareTo("SEND_SAVED_ACTIVITY_DETAILS")) {
            return DISPOP_ENABLE;//always visible
        } else if (0 == key.compareTo("NST_REGISTRATION_ARU")) {
            IFxScope scope;
            scope = ((IFxScopeService) FxServiceFactory.getService("ScopeService")).getCurrentScope();
            // A degraded merged scope decides the result by mode alone, before the subsystem and
            // revision checks.
            if (scope instanceof MergedScope) {
                MergedScope mergedSCOPE = (MergedScope) scope;
                if (mergedSCOPE.isDegraded()) {
                    //degraded scope is only enabled in engineering mode
                    IFxModeService modeService = (IFxModeService) FxServiceFactory.getService("ModeService");
                    if (modeService.getMode("ENG_MODE").isModeActive()) {
                        return DISPOP_ENABLE;
                    }
                    return DISPOP_DISABLE;
                }
            }
            INSTLoggedInService nstService = (INSTLoggedInService) FxServiceFactory.getService("NSTLoggedInService");
            SVCHelper aService = nstService.getSVCHelper();
            // With no subsystem the action is hidden; with one, the FLARE major revision must
            // reach ARUHelper.SUPPORTEDMINIMUMREV, so revision 22 enables while 21 falls through
            // to hide.
            if (null == aService.getSubsystem()) {
                return DISPOP_HIDE;
            } else {
                if (aService.getFlareMajorRevision() >= ARUHelper.SUPPORTEDMINIMUMREV) {
                    return DISPOP_ENABLE;
                }
            }
        }
        return DISPOP_HIDE;
    }

    public void performAction(IFxActionSource[] targets) {
        String key = getKey();
        try {
            RegUtilityInvoker regUtilInvoker = new RegUtilityInvoker();
            IFxScope scope = getCurrentScope();
            // The helper is initialized even when the key matches neither branch and nothing is
            // launched.
            _regAPIhelper.initialize();
            if (0 == key.compareTo("NST_REGISTRATION_ARU")) {
                // Only the new-install path sets an activity type; the send path launches with the
                // helper as initialize left it.
                _regAPIhelper.setActivityType("NEW_INSTALL");
                regUtilInvoker.launchPlugin(scope, LaunchType.FULLINPUT_CAPTURE_SEND, _regAPIhelper);
            } else if (0 == key.compareTo("SEND_SAVED_ACTIVITY_DETAILS")) {
                regUtilInvoker.launchPlugin(scope, LaunchType.SEND, _regAPIhelper);
            }
        } catch (Exception e) {
            // Any failure, including one from initialize, is logged with the key and reported to
            // the user; nothing is rethrown, so the caller sees a normal return.
            _logger.log(FxCoreLevel.ALWAYS, "Error Launching ARU: " + key, e);
            JNfxMessageBox.showInternalErrorMessage("Array Registration Problem");
        }
    }

    //to be invoked when ToolChaining is launched
    public boolean start(ParamArrayList params, INaviToolCallback callback)
            throws NaviToolException {
        //registration type; only 1 (performed-by capture and send) is supported
        int iStart = 0;
        IFxScope scope = null;
        RegistrationAPIHelper regApiHelper = _regAPIhelper;
        regApiHelper.initialize();
        try {
            //got what you pass from Tool Chaining
            INaviValue value = params.getParamValueByName("registrationInfo");
            if (value != null) {
                // A non-numeric value throws NumberFormatException, which the catch below turns
                // into a NaviToolException; a missing value leaves 0, which is rejected once all
                // parameters are read.
                iStart = Integer.parseInt(value.toString());
            }
            value = params.getParamValueByName("activityType");
            if (value != null) {
                regApiHelper.setActivityType(value.getAsString());
            }
            value = params.getParamValueByName("activityStatus");
            if (value != null) {
                regApiHelper.setActivityStatus(value.getAsString());
            }
            value = params.getParamValueByName("activityDetail");
            // The detail is taken only when the value is a JavaValue wrapping an ArrayList;
            // anything else is ignored without an error.
            if (value instanceof JavaValue) {
                Object oArrayList = ((JavaValue) value).getAsJavaObject();
                if (oArrayList instanceof ArrayList) {
                    regApiHelper.setActivityDetail((ArrayList) oArrayList);
                }
            }
            value = params.getParamValueByName("Type");
            if (value != null) {
                regApiHelper.setComponentType(value.getAsString());
            }
            value = params.getParamValueByName("SerialNumber");
            if (value != null) {
                regApiHelper.setComponentSN(value.getAsString());
            }
            value = params.getParamValueByName("TLANumber");
            if (value != null) {
                regApiHelper.setComponentTLANumber(value.getAsString());
            }
            value = params.getParamValueByName("SCOPE");
            if (null != value) {
                String sScopeID = value.getAsString();
                IFxScopeService fxScopeService = (IFxScopeService) FxServiceFactory.
                        getService("ScopeService");
                // If the service or the ID is missing, the problem is only logged, and the launch
                // can still go ahead with a null scope.
                if ((null != fxScopeService) && (null != sScopeID)) {
                    scope = fxScopeService.getScopeWithUniqueID(sScopeID);
                } else {
                    _logger.error("Cannot get the scope service or scope ID: " + sScopeID +
                            "\t" + (null != fxScopeService ? fxScopeService.getName() : null));
                }
            }
        }//end of try to get parameter
        catch (Exception e) {
            _logger.log(FxCoreLevel.ALWAYS, "Error obtaining toolchaining parameters: " + e.getMessage());
            // Parameter errors reach the tool-chaining caller with the original message, before
            // any launch is tried.
            throw new NaviToolException(
                    "Array Registration",
                    0,
                    e.getMessage());
        }
        if (iStart == 1) {
            try {
                RegUtilityInvoker regUtilInvoker = new RegUtilityInvoker();
                regUtilInvoker.launchPlugin(scope, LaunchType.PERFORMEDBYINPUT_CAPTURE_SEND, regApiHelper);
                // This runs only after launchPlugin returns without an exception, and it clears
                // the decision step on the data of the wizard obtained from the invoker.
                regUtilInvoker.getRegUtilityWizard().getWizardData().setDecisionStep(null);
            } catch (Exception e) {
                // Unlike parameter errors, launch errors are not rethrown: they are logged,
                // printed and shown in a message box, and start still returns false.
                _logger.log(FxCoreLevel.ALWAYS, "Error starting toolchaining: " + e.getMessage());
                e.printStackTrace();
                JNfxMessageBox.showInternalErrorMessage("Array Registration Problem");
            }
        } else { //invalid parameter
            _logger.log(FxCoreLevel.ALWAYS, "Invalid CAPTURE TYPE for toolchaining");
            throw new NaviToolException(
                    "RegistrationUtility",
                    0,
                    "Invalid parameter passed.");
        }
        return false;
    }

    /**
     * Nothing is stopped; the result is always false.
     */
    public boolean stop() {
        return false;
    }

    /**
     * Selects what the launched utility asks for; this class passes FULLINPUT_CAPTURE_SEND, SEND
     * and PERFORMEDBYINPUT_CAPTURE_SEND, never WELCOME_PERFORMEDBYINPUT_CAPTURE_SEND.
     */
    public enum LaunchType {
        FULLINPUT_CAPTURE_SEND,
        PERFORMEDBYINPUT_CAPTURE_SEND,
        WELCOME_PERFORMEDBYINPUT_CAPTURE_SEND,
        SEND
    }

}
