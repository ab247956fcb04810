/*
 * Handles Manager Portlet button clicks that start the download, health check or upgrade wizard or
 * open help, and decides the enable result for each button. performAction checks the repository
 * first. It then resolves a CutHost from the current Celerra scope, or a default host for
 * downloads without a scope, and opens SSH and CUS connections when they are needed. It refuses to
 * start a wizard while the same host already holds wizard data, and otherwise builds the wizard
 * data, shows the wizard modelessly and stores that data on the CutHost. validateRules returns 0
 * or 3 from the scope, the action key, the user's highest role and whether the user is a local
 * root.
 */
package com.emc.celerra.gui.plugins.cut;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizard;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizardData;
import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.CelerraHealthCheckWizard;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizard;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.celerra.gui.plugins.cut.common.ICelerraWizardData;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.DisplayMessage;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.services.loginservice.IFxCredential;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.login.LoginUtil;

import java.util.Arrays;

import org.w3c.dom.Node;

/**
 * Gets the button click event on the Manager Portlet and Starts corresponding
 * Wizard and corresponding actions
 */

public class CelerraSiwActions extends JNfxAction
{

    /**
     * Reassigned on each performAction call, so the running-wizard check and the new wizard work
     * on the same host.
     */
    private CutHost cutHost;
    private static final JNfxResourceManager s_rscMgr = new JNfxResourceManager("CelerraSMSRsc");
    
    /**
     * class constructor
     */
    public CelerraSiwActions(Node anXMLNode) throws Exception
    {
        super(anXMLNode);
    }

    /**
     * Method to start sequence corresponding to the button clicked on the Manager Portlet
     * @param objects
     */
    public void performAction(IFxActionSource[] objects)
    {
        // Stops before any scope or host work when no valid repository is set;
        // isValidRepositoryConfigured has already shown the error dialog.
        if (!isValidRepositoryConfigured())
        {
            return;
        }
        
        // Titles are ordered 0 download, 1 health check, 2 upgrade, matching the actionIdIndex
        // values chosen below.
        String[] wizardNames = {
            s_rscMgr.getString("DOWNLOAD_WIZARD"),
            s_rscMgr.getString("HEALTHCHK_WIZARD"),
            s_rscMgr.getString("UPG_WIZARD")
        };
        
        String actionId = getKey(); //to get which button was clicked on the Manager Portlet
        // Stays -1 for keys other than the three wizards, such as HELP, which returns before any
        // title is looked up.
        int actionIdIndex = -1; //to get corresponding name for wizardNames string array
       
        if (actionId.compareToIgnoreCase("DOWNLOAD_WIZARD") == 0)
        {
            actionIdIndex = 0;
        }
        else if (actionId.compareToIgnoreCase("HEALTH_CHECK_WIZARD") == 0)
        {
            actionIdIndex = 1;
        }
        else if (actionId.compareToIgnoreCase("UPGRADE_WIZARD") == 0)
        {
            actionIdIndex = 2;
        }
        

        
        CelerraScope scope = CutServiceUtils.getCurrentCelerraScope();
        // if no celerra selected, no OTA
        if(scope == null && !actionId.equals("DOWNLOAD_WIZARD")){
        	return;
        }   
        if (scope == null){
        	// A download with no scope falls back to the host LoginUtil returns for the name
        	// default.
        	cutHost = LoginUtil.getCutHost("default", null);
        }
        else{
        	// Otherwise the scope's cutHost property supplies the host, which may still be null
        	// and is checked next.
        	cutHost = (CutHost)scope.getPropertyValue("cutHost");
        }
        /*
         * Make sure cutHost is not null */
        if(cutHost == null){
        	MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorCutHostNull();
    		DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
    		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "CelerraSiwActions:performAction cutHost is null in the scope");
    		DialogHelper.showErrorMessageAndCloseWizard(null, dispMsg);
        	return;
        }
        // only do connections in actions that require dm access
        if (!(null == cutHost.getPrimaryLogin()) && (cutHost.getSimulator() == null) && cutHost.getPrimaryLogin().getPathToCUS()==null)
        {
            // Connections are made only when a primary login exists, no simulator is attached and
            // no CUS path is known yet; the wait cursor covers the blocking SSH work.
            setWaitCursor(true);
            try
            {
            	// checkForSimulator may attach a simulator, so the simulator is tested again
            	// before any SSH or CUS connection is opened.
            	CutServiceUtils.checkForSimulator(cutHost);
            	if(cutHost.getSimulator() == null)
            	{
            		SSHConnection.connect(cutHost);      
                    SSHConnection.execCusConnection(cutHost);
            	}
                setWaitCursor(false);
            }
            catch (CelerraException e)
            {
                // Any CelerraException from these steps shows one SSH-failed error, resets the
                // cursor and ends the action.
                MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorSshConnectionFailed();
                DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
                cutHost.getLogger().info(dispMsg.getText(),e);
                
                DialogHelper.showErrorMessageAndCloseWizard(null, dispMsg);
                setWaitCursor(false);
                return;
            }  
        }        
        
        try
        {
            // Registers the CUT help topic file on every call, before the HELP key launches its
            // topic.
            ContextSensitiveHelp.getInstance().addHelpTopicFile("CUTUIHelpRsc");
            // HELP is handled before the running-wizard check, so help still opens while a wizard
            // is up on this host.
            if (actionId.compareToIgnoreCase("HELP") == 0 )//Launch Help for the CUT.
            {
                ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("SA_CUTHELP_HELP");
                return;
            }
            
            //Check if a similar wizard is already running on with the same cutHost.
            ICelerraWizardData celWizardData = cutHost.getCelWizardData();
            // Wizard data stored on the CutHost means another wizard is open for this host, so a
            // warning naming both wizards and the host is shown and nothing new starts.
            if (celWizardData != null)
            {
                String wizardTitle = celWizardData.getWizardTitle();
                String newWizardName = wizardNames[actionIdIndex];
                // Falls back to the resource default host name when the primary login or its host
                // is missing.
                String host = s_rscMgr.getString("DEFAULT_HOST_NAME");
                if ((cutHost.getPrimaryLogin() != null) && (cutHost.getPrimaryLogin().getHost() != null))
                    host = cutHost.getPrimaryLogin().getHost();
                MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningWizardAlreadyRunningOnHost(wizardTitle,host,newWizardName); 
                DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);  
                cutHost.getLogger().info(dispMsg.getText());

                // The warning is parented to the already running wizard.
                DialogHelper.showWarningMessageDialog(cutHost.getCelWizardData().getJNfxWizard(), dispMsg);
                setWaitCursor(false);
                return;
            }
            
            
            setWaitCursor(true);
            if (actionId.compareToIgnoreCase("DOWNLOAD_WIZARD") == 0)
            {
                String wizardTitle = wizardNames[actionIdIndex];
                                    
                    DownloadWizardData data = new DownloadWizardData("DOWNLOAD_WIZARD", cutHost,
                                                wizardTitle, "/wizards/cut/CelerraDownloadWizard.xml",
                                                "CelerraDownloadWizard", scope);
                    DownloadWizard wizardDlg = new DownloadWizard(data);
                   wizardDlg.setTitle(data.getWizardTitle());               
                   
                    data.setJNfxWizard(wizardDlg);
                    
                    wizardDlg.showModelessContainer("");
                    
                    // Stored only after the dialog is shown; from then on the check above blocks
                    // any other wizard on this host.
                    cutHost.setCelWizardData(data);
            }
            else if (actionId.compareToIgnoreCase("UPGRADE_WIZARD") == 0)
            {
            	JNfxResourceManager rscMgr = new JNfxResourceManager("CelerraUpgradeWizard");
            	String strErrorMessage = rscMgr.getString("INCOMPATIBLE_WIZARD_NOT_ALLOWED");
				// Before launching upgrade wizard, check if an incompatible wizard is running
				IWizardExclusionCheckService check = (IWizardExclusionCheckService)FxServiceFactory.getService("WizardExclusionCheckService");
				// The exclusion service gets the upgrade wizard's class name and the scope; when
				// it reports an incompatible wizard, the action stops before any wizard data is
				// stored.
				if (check.isIncompatibleWizardRunning(UpgradeWizard.class.getName(), scope, strErrorMessage))
				{
					setWaitCursor(false);
					return;
				}
				
                String wizardName = "UPGRADE_WIZARD";
                String wizardTitle =  wizardNames[actionIdIndex];
                
                UpgradeWizardData data = new UpgradeWizardData(wizardName, cutHost, 
                        wizardTitle,"/wizards/cut/CelerraUpgradeWizard.xml", 
                        "CelerraUpgradeWizard", scope);
                UpgradeWizard wizardDlg = new UpgradeWizard(data,scope);
                wizardDlg.setTitle(data.getWizardTitle());               
                
                data.setJNfxWizard(wizardDlg);
                wizardDlg.showModelessContainer("");
                  cutHost.setCelWizardData(data);
            } 
            else if (actionId.compareToIgnoreCase("HEALTH_CHECK_WIZARD") == 0)
            {
                String wizardName = "HEALTH_CHECK_WIZARD";
                String wizardTitle =  wizardNames[actionIdIndex];
                
                // The health check reuses UpgradeWizardData, with its own key, XML definition and
                // resource name.
                UpgradeWizardData data = new UpgradeWizardData(wizardName, cutHost, 
                        wizardTitle,"/wizards/cut/CelerraHealthCheckWizard.xml", 
                        "CelerraHealthCheckWizard", scope);
                CelerraHealthCheckWizard wizardDlg = new CelerraHealthCheckWizard(data,scope);
                wizardDlg.setTitle(data.getWizardTitle());               
                
                data.setJNfxWizard(wizardDlg);
                
                wizardDlg.showModelessContainer("");
                cutHost.setCelWizardData(data);
            }
            else if (actionId.compareToIgnoreCase("HELP") == 0)
            {
                ContextSensitiveHelp.getInstance().launchContextSensitiveHelp("SA_CUTHELP_HELP");
            }
        }
        
        catch (Exception e)
        {
            // Any exception while launching shows an internal error built from the key and
            // message; the cursor is still reset below.
            JNfxMessageBox.showInternalErrorMessage("Celerra " + actionId + e.getMessage());
        }
        
        setWaitCursor(false);
    } 

    /**
     * This method is to validate the rules for enabling the Actions corresponding to buttons
     */
    @Override
    protected int validateRules(IFxActionSource[] objects)
    {
    	// When getCurrentNaviScope is non-null and the key is DOWNLOAD_WIZARD in any case, the
    	// result is 0 before any Celerra check.
    	if (null !=  CutServiceUtils.getCurrentNaviScope() && this.getKey().equalsIgnoreCase("DOWNLOAD_WIZARD")){
    		return 0;
    	}
    
         // if no celerra selected
        if(CutServiceUtils.getCurrentCelerraScope() == null){
            // With no Celerra scope, every remaining key gets 3.
            return 3;
        }
        // The role is a comma-separated list that is split and reduced to one highest Celerra
        // role; a null role or no result from getCelerraMaxRole gives 0.
        String userRole = CutServiceUtils.getCurrentCelerraScope().getUserCredentials().getUserRole();
        if(userRole == null){
        	return 0;
        }
        //role will be examined and rules will be enforced based on the role
        String validRole = LoginUtil.getCelerraMaxRole(Arrays.asList(userRole.split(",")));
        if(validRole ==null){
        	//log that LoginUtil.getCelerraMaxRole did not return anything
        	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "validateRules LoginUtil.getCelerraMaxRole did not return valid role");
        	return 0;
        }
            
        // Only an exact UPGRADE_WIZARD key goes on to the user checks; any other key gets 3.
        if(!this.getKey().equals("UPGRADE_WIZARD")){
        	return 3;
        }
        
        String userName = CutServiceUtils.getCurrentCelerraScope().getUserCredentials().getUserName();
        // A LOCAL-scope credential whose name is root in any case gets 3 for the upgrade.
        boolean localScope = CutServiceUtils.getCurrentCelerraScope().getUserCredentials().getUserScope() == IFxCredential.UserScope.LOCAL;
        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "validateRules " + validRole + " " + this.getKey() + " "+userName + " " + localScope);
        if(userName.equalsIgnoreCase("root") && localScope ){
        	return 3; 
        }
        
        
        // Otherwise the upgrade gets 3 only when the highest role is nasadmin or administrator,
        // ignoring case; e.g. a highest role of operator gives 0.
        if(!"nasadmin".equalsIgnoreCase(validRole) && !"administrator".equalsIgnoreCase(validRole)){
        	return 0;
        }
        
        return 3;
    }
    
    private boolean isValidRepositoryConfigured()
    {
        String repositoryPath;
        try
        {
            // Reads the repository base location and checks it; only an isValidRepository result
            // of 0 counts as valid.
            repositoryPath = CelerraFileHandler.getRepositoryBaseLocation();
            int isValid = SIWUtility.isValidRepository(repositoryPath);
            System.out.println("isValid" + isValid);
            if (isValid == 0)
                return true;
            // A non-zero result and a CelerraException both show the no-repository error and
            // return false, so performAction stops.
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoCelerraRepository();
            DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
            DialogHelper.showErrorMessageAndCloseWizard(null,
                dmessage);
            return false;
        }
        catch (CelerraException e)
        {
            //repository is not set,There should be a repository set.
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "CelerraSiwActions:Repository is not set or not accessible" + e.getMessage());
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNoCelerraRepository();
            DisplayMessage dmessage = new DisplayMessage(ccmdMessage);
            
            DialogHelper.showErrorMessageAndCloseWizard(null,
                            dmessage);
            return false;
        }
        
    }
}
