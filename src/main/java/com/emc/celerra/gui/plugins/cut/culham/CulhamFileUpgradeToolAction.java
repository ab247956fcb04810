/*
 * Starts either an upgrade wizard or a health-check wizard for a file subsystem host, but only
 * after a chain of guards passes. start checks the repository, unpacks the tool parameter, takes
 * the cutHost from the scope, and connects over SSH when neither a simulator nor a CUS path
 * exists. It then refuses to open a wizard on a host that already has one, and otherwise builds
 * the wizard data, shows the wizard and stores the data back on the cutHost. Expected failures
 * show a dialog and return false, while unexpected exceptions are rethrown as NaviToolException.
 */
package com.emc.celerra.gui.plugins.cut.culham;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.CelerraHealthCheckWizard;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.CulhamFileUpgradeWizardData;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizard;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.celerra.gui.plugins.cut.common.ICelerraWizardData;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.jaxb.GetStateResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.DisplayMessage;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeTool;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.uniman.CelerraScope;

import java.util.List;

/**
 * This class provides an entry point for starting up the Culham File Upgrade
 * tool.
 */
public class CulhamFileUpgradeToolAction implements
        ICulhamFileUpgradeTool {

    /**
     * Read from the scope's "cutHost" property on each start call and overwritten there, so it
     * always refers to the host of the most recent call.
     */
    private CutHost cutHost;

    /**
     * Created once in the constructor; start uses it to log connection failures and unexpected
     * exceptions.
     */
    private IFxCoreLogger _logger;

    public CulhamFileUpgradeToolAction() {
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    public boolean start(ParamArrayList params, INaviToolCallback callback)
    throws NaviToolException {

        // if there's already a repository configured, then go ahead
        if(!isValidRepositoryConfigured()) {
            // The repository check runs before anything else, so an invalid repository stops the
            // call before any parameter is read or connection made; the error dialog has already
            // been shown by the helper.
            return false;
        }           

        // get the tool parameter, and validate it
        INaviValue naviValue = params
        .getParamValueByName("fileUpgradeToolParam");
        // A missing parameter is a caller error, so it throws instead of returning false the way
        // the user-facing failures below do.
        if (naviValue == null) {
            throw new NaviToolException(this.getClass().getName(), 0,
            "Invalid paratmeter: Null file upgrade tool param is passed in.");
        }

        FileUpgradeToolParam fileUpgradeParamter = null;
        try {
            // Any failure here, including a ClassCastException when the value is not a
            // FileUpgradeToolParam, is wrapped into a NaviToolException.
            fileUpgradeParamter = (FileUpgradeToolParam) naviValue
            .getAsJavaObject();
        } catch (Exception ex) {
            throw new NaviToolException(this.getClass().getName(), 0,
            "Invalid paratmeter: Failed to convert given parameter as Java object.");
        }

        // check if a file scope is specified
        IMergedScope _mergedScope = fileUpgradeParamter.mergedScope;
        CelerraScope fileScope = CutServiceUtils
        .getCelerraScope( _mergedScope);
        // Without a file subsystem scope there is no cutHost to read, so the call is rejected
        // before the property lookup.
        if (fileScope == null) {
            throw new NaviToolException(this.getClass().getName(), 0,
            "Invalid paratmeter: no file subsystem scope is passed in along with the parameter.");
        }
        cutHost= (CutHost)fileScope.getPropertyValue("cutHost");

        // if cutHost in the scope is null throw the error message.

        if(cutHost == null) {
            // A missing host is reported to the user through an error dialog and a false return,
            // not through an exception.
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorCutHostNull();
            DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"CulhamFileUpgradeToolAction:start cutHost is null in the scope");
            DialogHelper.showErrorMessageAndCloseWizard(null, dispMsg);
            return false;
        }


        // if no connection to a simulator or through CUS is already made


        if (cutHost.getSimulator() == null &&  cutHost.getPrimaryLogin().getPathToCUS() == null){
            // checkForSimulator may set a simulator on the host; SSH is only opened when it did
            // not, and connect must come before execCusConnection.
            try{
                CutServiceUtils.checkForSimulator(cutHost);
                if(cutHost.getSimulator()==null) {
                    SSHConnection.connect(cutHost);
                    SSHConnection.execCusConnection(cutHost);
                }
            }catch(CelerraException ce){
                // Any CelerraException from the simulator check or SSH setup is logged and shown
                // as the same SSH-connection-failed message.
                _logger.exception(ce);
                MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorSshConnectionFailedOnVNX();
                DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
                DialogHelper.showErrorMessageAndCloseWizard(null, dispMsg);
                return false;
            }

        }


        try{

            // get the cut host obj (which holds the Celerra var), and look for wizards that are running
            // create and launch the wizard only if no wizards are already running on this Celerra


            // add the main help file
            ContextSensitiveHelp.getInstance().addHelpTopicFile(
                    "CUTUIHelpRsc");

            // A non-null value means a wizard is already registered on this host; each branch
            // below sets it only after its wizard has been shown.
            ICelerraWizardData celWizardData= cutHost.getCelWizardData();
            FileUpgradeToolMode mode = fileUpgradeParamter.mode;


            if (celWizardData != null) { //wizard is already running on this host

                String wizardTitle=celWizardData.getWizardTitle();

                String newWizardName ="";
                // Titles here are built with a null system name, so they name the requested wizard
                // type only; for any other mode newWizardName stays empty.
                if ((mode == FileUpgradeToolMode.UPGRADE_FILE)||( mode == FileUpgradeToolMode.UPGRADE_FILE_AND_BLOCK)){
                    newWizardName = (CulhamUpgradeConstants.getUpgradeWizardTitle(null));
                }else if (mode== FileUpgradeToolMode.HEALTH_CHECK) {
                    newWizardName = (CulhamUpgradeConstants.getPlanningWizardTitle(null));
                }

                // The warning names the running wizard, the host and the wizard that was
                // requested, and the dialog is parented to the running wizard's window.
                MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningWizardAlreadyRunningOnHost(wizardTitle,cutHost.getPrimaryLogin().getHost(),newWizardName);
                DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
                DialogHelper.showWarningMessageDialog(cutHost.getCelWizardData().getJNfxWizard(), dispMsg);
                return false;
            }// end of if celWizardData is running for the host


            // initializing variables

            String culhamSystemName = fileUpgradeParamter.culhamSystemName==null? "" : fileUpgradeParamter.culhamSystemName ;

            // Both upgrade modes open the same interface and differ only in the file-only flag;
            // for example UPGRADE_FILE_AND_BLOCK sets setFileUpgradeOnly(false).
            if ((mode == FileUpgradeToolMode.UPGRADE_FILE)||( mode == FileUpgradeToolMode.UPGRADE_FILE_AND_BLOCK)){
                String wizardTitle=CulhamUpgradeConstants.getUpgradeWizardTitle(culhamSystemName);
                // constructing the wizard data object.
                CulhamFileUpgradeWizardData data =
                    new CulhamFileUpgradeWizardData(UpgradeWizardData.WizardMode.FILE_UPGADE_INTERFACE,
                        "UPGRADE_WIZARD",
                            cutHost,
                            wizardTitle,
                            "/wizards/cut/CulhamFileUpgradeInterface.xml",
                            "CelerraUpgradeWizard",
                            "CulhamFileUpgradeInterfaceSpecific",
                            _mergedScope
                    );

                // set the callback
                data.setNaviToolCallback(callback);
                // set tool mode
                data.setFileUpgradeOnly(mode==FileUpgradeToolMode.UPGRADE_FILE);

                // The wizard is built from the data, and the data then gets a reference back to
                // the wizard so later steps can reach its window.
                UpgradeWizard wizardDlg = new UpgradeWizard(data, _mergedScope
                );

                data.setJNfxWizard(wizardDlg);
                wizardDlg.setTitle(wizardTitle);
                wizardDlg.showContainer(wizardTitle);
                // Registering the data after showContainer means a failure while showing leaves
                // the host free, and any later start call on this host gets the already-running
                // warning.
                cutHost.setCelWizardData(data);

            }else if (mode == FileUpgradeToolMode.HEALTH_CHECK) {

                String wizardTitle=CulhamUpgradeConstants.getPlanningWizardTitle(culhamSystemName);

                CulhamFileUpgradeWizardData data =
                    new CulhamFileUpgradeWizardData(UpgradeWizardData.WizardMode.FILE_HEALTH_CHECK_INTERFACE,
                            "HEALTH_CHECK_WIZARD",
                            cutHost,
                            wizardTitle,
                            "/wizards/cut/CulhamFileHealthCheckInterface.xml",
                            "CelerraHealthCheckWizard",
                            "CulhamFileHealthCheckInterfaceSpecific",
                            _mergedScope);


                // The host state is queried before the health-check wizard opens; here the result
                // is only written to the debug log.
                GetStateResponse gsRes = CelerraAPIHelper.checkState(data.getResources(),
                        data.getCutHost(), data.getWizardName());
                String healthCheckState = CelerraAPIHelper.getStateString(gsRes);
                data.debug("HealthChecks StartStep state = " + healthCheckState);

                // The configuration response is stored on the primary login so that code reading
                // the login afterwards can use it.
                GetCelerraConfigurationResponse gccRes = CelerraAPIHelper.getCelerraConfigurationResponse(data.getCutHost(),"false");
                data.getCutHost().getPrimaryLogin().setCelConfigurationResponse(gccRes);


                List<String> blockPkgs=fileUpgradeParamter.blockPackages;
                // Block packages are optional; when the parameter has none, the wizard data is
                // left unchanged.
                if (blockPkgs != null) {

                    data.setBlockPkgs(blockPkgs);
                }

                // create and launch the wizard
                CelerraHealthCheckWizard wizardDlg = new CelerraHealthCheckWizard(data,  _mergedScope);
                data.setJNfxWizard(wizardDlg);
                wizardDlg.setTitle(wizardTitle);
                wizardDlg.showContainer(wizardTitle);
                cutHost.setCelWizardData(data);

            }



        }catch(CelerraException ce){
            // A CelerraException already carries its own display message, so it is shown as is and
            // the call returns false.
            DialogHelper.showErrorMessageAndCloseWizard(null, ce.getDisplayMessage());
            return false;
        }catch(Exception ex){
            _logger.exception(ex);

            // Any other exception is logged and then rethrown with only its message, so the
            // original exception type reaches the caller only through the log.
            throw new NaviToolException(this.getClass().getName(), 0,
                    ex.getMessage());
        }



        // Reached after a wizard has been launched and registered on the host.
        return true;
    }

    public boolean stop() {
        // Stopping is not supported, so callers always get an UnsupportedOperationException.
        throw new UnsupportedOperationException(
        "The stop operation is not supported.");
    }





    /**
     * This method will check whether the repository is successfully configured
     * else bring up the popup window if the repository is not configured
     * successfully.
     *
     * @return true if the repository is valid, false otherwise
     */
    private boolean isValidRepositoryConfigured(){
        try{
            // A CelerraException from reading the location or validating it is handled by the
            // catch below instead of propagating to start.
            String repositoryPath = CelerraFileHandler.getRepositoryBaseLocation();
            int errorCode = SIWUtility.isValidRepository(repositoryPath);
            // 0 means the repository is valid
            if (errorCode == 0) {
                return true;
            } else {
                MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoCelerraRepository();
                DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
                DialogHelper.showErrorMessageAndCloseWizard(null, dmessage);
            }
        }catch(CelerraException ce){
            // The exception message is appended directly to the text with no separator; the user
            // sees the same dialog as for a non-zero code.
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
            "Repository is not set or not accessible" + ce.getMessage());
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoCelerraRepository();
            DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
            DialogHelper.showErrorMessageAndCloseWizard(null, dmessage);
        }
        // Both failure paths fall through to here after their dialog has been shown, so start can
        // simply return false.
        return false;
    } // end of isValidRepositoryConfigured
}
