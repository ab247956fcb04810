/*
 * Shows the storage system the user is connected to as one wizard step, or the reason the wizard
 * cannot go on, and controls the Next button through the navigator held in the shared
 * PlanningWizardData. updateDisplay builds the step on its first call, then, if a connection
 * exists, runs _createPanelSuccessfulLogin. That method runs the checks in order (subsystems, SPs,
 * an NDU manager check, security, rules) and draws either an error panel or the system details.
 * The Connect button launches the login service's connection sequence, and a message subscriber
 * reruns the checks when the matching scope is announced. On leaving, updateDataModel saves
 * results into the data model; onDestroy must run to drop the message subscription.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SWInstallPlanningInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.StorageSystemInfoPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class StorageSysInfoStep extends JNfxWizardStep implements INaviSecurityListener
{
    /**
     * Supplies every string and icon; it is created in setResources, which must run before
     * updateDisplay because onInit and all panel builders read it.
     */
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator     _wizardNavigator = null;
    /**
     * Shared wizard data and the source of the navigator, scope and subsystems; setDataModel must
     * run before updateDisplay.
     */
    private PlanningWizardData  _data = null;
    /**
     * Snapshot written by _savePlanningStorageSysInfo and handed to the data model.
     */
    private SWInstallPlanningInfo.StorageSysInfo _storageSysInfo = null;
    /**
     * Guards onInit so the layout, listener and subscription are set up only on the first
     * updateDisplay.
     */
    private boolean             _bInit = false;

    private BorderLayout borderLayout1 = new BorderLayout();
    private JTextArea jDescriptionText = BlendedTextArea.create(this);

    /**
     * One button instance reused by every login error panel; its listener is attached once in
     * onInit, so redrawing that panel does not stack listeners.
     */
    private JButton loginButton = new JButton();

    /**
     * These container panels are reused across redraws and emptied with removeAll before each
     * refill.
     */
    private JPanel _detailsPanel = new JPanel();
    private JPanel _buttonPanel = new JPanel();
    private JPanel _sysinfoPanel = new JPanel(new BorderLayout());
    private JPanel _loginErrorPanel = new JPanel(new BorderLayout());
    /**
     * Replaced with a new instance on each successful check so it reflects the current data.
     */
    private StorageSystemInfoPanel _sysInfoPanel = null;

    /**
     * Step ID for which the rules check is skipped; it is compared case-insensitively with
     * getID().
     */
    private static final String ID_HF_STORAGESYSINFO = "HFStorageSysInfo";
    /**
     * Set in onInit and still null if onInit failed before this point; onDestroy only unsubscribes
     * when it is set.
     */
    private ClariionScopePropertiesSubscriber _subscriber = null;

    /**
     * Left empty; the layout is built in onInit instead, once resources and data are available.
     */
    protected void jbInit()
    {
    }

    public void onInit()
    {
        // Any failure is only logged, so the step can still show, but without the description or
        // the scope subscription.
        try{

            /*
            ** Description
            */

            String strDescription =
                _rscMgr.getString("WIZARD_STORAGE_SYS_INFO_STEP_DESCRIPTION");

            jDescriptionText.setText(strDescription);


            /*
            ** main panel layout
            */

            this.setLayout(borderLayout1);
            // Every later redraw calls removeAll, which also drops this description.
            this.add(jDescriptionText, BorderLayout.NORTH);


            /*
            ** prepare Connect button
            */
            loginButton.addActionListener(_connectToStorage);

            /*
            ** Login successful topic
             */
            IFxMessageService msgService =
                (IFxMessageService)FxServiceFactory.getService("MessageService");
            // The subscriber keeps the scope object held at this moment; later changes to the
            // scope in _data are not seen by it.
            _subscriber = new ClariionScopePropertiesSubscriber(_data.getScope());
            // After this call, messages on this topic reach onProcessMessage on the event dispatch
            // thread.
            msgService.subscribe("ClariionScopePropertiesService", _subscriber);
            
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e, "StorageSysInfoStep.onInit()");
        }
    }

    public void setResources(JNfxResourceManager rs) 
    {
        // Strings and icons come from this manager for the PlanningWizard bundle.
        _rscMgr = new JNfxResourceManager("PlanningWizard");
    }

    public void setDataModel(JNfxWizardData dp) 
    {
        // Any data model other than a PlanningWizardData fails here with a ClassCastException.
        _data = (PlanningWizardData) dp;
    }

    public JNfxWizardData getDataModel() 
    {
        return _data;
    }


    public void updateDisplay()
    {
        // Fetched again on each display so that every later setNextEnabled call goes to the
        // current navigator.
        _wizardNavigator = _data.getWizardNavigator();

        if(!_bInit)
        {
            _bInit = true;
            onInit();
        }

        // When no connection exists, nothing is redrawn and the step keeps whatever it last
        // showed.
        if(SIWUtility.isConnected()){
            // Make sure subsystem is set properly if it is null.
            if(_data.getSubsystem() == null)
            {
                // Without a scope the subsystem cannot be set, so Next stays off;
                // _createPanelSuccessfulLogin below may still change Next in either case.
                IFxScope scope = _data.getScope();
                if(scope == null) {
                    _wizardNavigator.setNextEnabled(false);
                }
                else{
                    _data.init(scope);
                    _wizardNavigator.setNextEnabled(true);
                }
            }
            // The checks rerun on every display, so the panel always matches the current subsystem
            // state.
            _createPanelSuccessfulLogin();
        }
    }

    public void updateDataModel(boolean bDataModelUpdated)
    {
        // Unsubscribe login service
        SwInstallUtility.deregisterSecurityListener(this);

        if(bDataModelUpdated)
        {
            // The helper of the data model's own rule manager is used here, not the one built in
            // _createPanelSuccessfulLogin.
            _data.getRuleMgr().getRuleHelper().initEM_SA();

            DownloadGuiHandler handler = _data.getDownloadGuiHandler();
            if (handler != null)
            {
            	// The download handler is optional; when present it receives the firmware revision
            	// from the data model, with null as the first argument.
            	handler.setStorageSysInfoFromFlareRev(null,_data.getFlareRev());
            }
            // The planning snapshot is stored only while running inside the planning wizard.
            if(_data.isInPlanningWizard()) {
                _savePlanningStorageSysInfo();
            }
        }
    }

    /**
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
     */
    public String getNext(boolean goingForward) {
        // Adds no behavior; navigation is decided by the base step.
        return super.getNext(goingForward);
    }

    /**
     * unsubscribe from messageService
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#onDestroy()
     */
    public void onDestroy() {
        // Null when onInit never ran or failed before creating the subscriber, and then there is
        // nothing to remove.
        if(_subscriber != null){
            IFxMessageService msgService =
                (IFxMessageService)FxServiceFactory.getService("MessageService");
            msgService.unSubscribe("ClariionScopePropertiesService", _subscriber);
        }
    }

    private class ClariionScopePropertiesSubscriber extends FxMessageSubscriber{
        private IFxScope _scope = null;

        public ClariionScopePropertiesSubscriber(IFxScope scope){
            // Messages are delivered on the Swing event thread, so the panel rebuild in
            // _loginSuccessful runs where Swing requires it.
            super(1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
            _scope = scope;
        }

        public void onProcessMessage(IFxMessage msg){
            // Messages without a scope to compare against are ignored.
            if(msg == null || _scope == null)
                return;

            Object objScope = msg.getPayload();
            // The scopes are compared by identity, so only the very scope object captured in
            // onInit triggers a rebuild; an equal but different object does not.
            if( objScope != null &&
                _scope != null &&
                objScope instanceof IFxScope &&
                _scope == objScope){
                _loginSuccessful();
            }
        }
    }

    private ActionListener _connectToStorage = new ActionListener() {
        public void actionPerformed(ActionEvent actionEvent)
        {
            // Runs after the current click event finishes: the login error panel is redrawn first,
            // then the connection sequence starts.
            SwingUtilities.invokeLater( new Runnable() {
                public void run()
                {
                    _createPanelLoginError();
                    _connect();
                }
            });
        }
    };
    
    private void _connect()  {
        IFxLoginService loginService = (IFxLoginService)
            FxServiceFactory.getService("LoginService");
        // The result is not used here; the step updates only when the scope message arrives or
        // loginChanged fires.
        loginService.launchConnectionSequence();
    }

    private void _createPanelSuccessfulLogin()
    {
        // Set by the first failing check; each later check tests it first, so the first failure's
        // heading and message are the ones shown.
        boolean         bHasError = false;
        // Set only by the LargeConfigSoftwareCompatibility rule; it selects the unauthorized icon
        // instead of the error icon.
        boolean         bNeedsAccess = false;
        IRuleMgr        rmRuleMgr = null;
        RuleHelper      ruleHelper = null;
        String          strMessage = null;
        String         strHeading = null;

        try
        {
            // With no subsystems, no further checks run and a not-available error is shown.
            if ( _data.getSubsystems() == null )
            {
                strMessage = _rscMgr.getString("STORAGE_SYS_INFO_ERROR_NOT_AVAILABLE");
                strHeading = _rscMgr.getString("STORAGE_SYS_INFO_NOT_AVAILABLE");
                bHasError = true;
            }
            else
            {
                // A fresh rule manager is built on every call from the current subsystems.
                rmRuleMgr = new RuleMgr(_data.getSubsystems(), true);
                ruleHelper = rmRuleMgr.getRuleHelper();
                JEV_Subsystem subsys = ruleHelper.getSubsystem();
                JNfxVersionManager vm = JNfxVersionManager.getInstance();

                /*
                ** SP validation
                */
                
                JEV_SPDevice[] sps = ruleHelper.getSPs();
                // A null or empty SP list stops the remaining checks.
                if(sps == null || sps.length == 0){
                	bHasError = true;

                	strHeading = _rscMgr.getString(
                			"WIZARD_INFO_STEP_BAD_SP");
                	strMessage = _rscMgr.getString(
                			"WIZARD_INFO_STEP_BAD_SP_DESC");
                }
                /*
                ** Piranha validation
                */

                if (!bHasError && SubsystemInfo.isPiranhaSubsys(_data.getSubsystems()))
                {        	
                	// Reached only after the SP check passes and isPiranhaSubsys is true; if the
                	// NDU manager is not enabled, the message is formatted with the service
                	// provider name as its first argument.
                	INaviObject sys = _data.getNduFeatureObj();

                	NDUHelper nduHelper = new NDUHelper();
                	if (!nduHelper.IsManagerEnabled(sys))
                	{
                		bHasError = true;

                		strHeading = _rscMgr.getString(
                		"WIZARD_INFO_STEP_UNSUPP_ARRAYSW");

                		String strMsg = _rscMgr.getString(
                		"WIZARD_INFO_STEP_UNSUPP_EXPRESS"); 

                		String strProviderName = RegCustomdata.getInstance().getServiceProviderName();
                		strMessage = MessageFormat.format(strMsg,new Object[]{strProviderName});
                	}
                }

                /*
                ** Security validation
                */

                if (!bHasError &&
                        vm.IsCimomAtLeastVersion( subsys.getNaviObject(),
                        "6.23.0"))
                {
                    // These checks run only when IsCimomAtLeastVersion holds for "6.23.0". Each
                    // returns early with its own panel, skipping the rules check and the final
                    // panel build; uninitialized security is checked before user privilege.
                    if (!SIWUtility.isSecurityInitialized()){
                        _createPanelInvalidSecurity(true);
                        return;
                    }
                    if(!SIWUtility.isUserPrivileged()){
                        _createPanelInvalidSecurity(false);
                        return;
                    }
                }

                /*
                ** Rules Engine validation
                */

                if( !bHasError && !getID().equalsIgnoreCase(ID_HF_STORAGESYSINFO) )
                {
                    // Rules run only if no error so far and the step ID is not HFStorageSysInfo.
                    String ruleList[] = rmRuleMgr.getLatestRules();

                    if( ruleList != null )
                    {
                        // Engineering mode is applied before any rule runs so that each rule sees
                        // it.
                        rmRuleMgr.setEngMode(_data.getEngineeringMode());

                        for( int i = 0; i < ruleList.length; i++)
                        {
                            // Rules run in list order, and runRule is called only for names with
                            // these prefixes. For example, with ["VersionX",
                            // "LargeConfigSoftwareCompatibilityY"], if the first rule returns 3, a
                            // dialog is queued and the loop stops, so the second never runs.
                            // bHasError stays false, so the success panel is still built.
                            if( ruleList[i].startsWith("Version") &&
                                3 == rmRuleMgr.runRule(i) )
                            {
                                // display message to user
                                SwingUtilities.invokeLater(new Runnable(){
                                    public void run(){
                                        // This local strMessage belongs to the dialog only and
                                        // does not touch the outer message used by the error
                                        // panel.
                                        String strMessage = _rscMgr.getString("WIZARD_START_STEP_ASSISTANCE_NEEDED_FOR_UPGRADE");
                                        
                                        String strMsg = _rscMgr.getString("WIZARD_START_STEP_ASSISTANCE_NEEDED_FOR_UPGRADE_DESC"); 
                                        String strProviderName = RegCustomdata.getInstance().getServiceProviderName();
                                        strMsg = MessageFormat.format(strMsg,new Object[]{strProviderName});
                                        JNfxMessageBox.showMessage(strMsg, strMessage);
                                    }
                                });
                                break;
                            }
                            else if( ruleList[i].startsWith("LargeConfigSoftwareCompatibility") &&
                                     3 == rmRuleMgr.runRule(i) )
                            {
                                // A result of 3 from this rule is an error that needs access; the
                                // rule supplies its own message and the loop stops.
                                bNeedsAccess = true;
                                bHasError = true;
                                strMessage = rmRuleMgr.getRuleMsg(i);
                                strHeading = _rscMgr.getString("WIZARD_START_STEP_ASSISTANCE_NEEDED_FOR_UPGRADE");
                                break;
                            }
                        }
                    }
                    else
                    {
                        // With no rule list, the step treats the rules data as unavailable and
                        // fills the provider name into the details message.
                        bHasError = true;

                        String strMsg = _rscMgr.getString("STORAGE_SYS_INFO_RULES_DETAILS"); 
                        String strProviderName = RegCustomdata.getInstance().getServiceProviderName();
                        strMessage = MessageFormat.format(strMsg,new Object[]{strProviderName});

                        strHeading = _rscMgr.getString("STORAGE_SYS_INFO_RULES_ERROR");
                    }
                }
            }
        }
        catch(Exception ex)
        {
            // Any exception in the checks replaces the heading and message set so far with an
            // internal error.
            JNfxLog.ERROR("Exception occurred: " + ex, "StorageSysInfoStep::_createPanelSuccessfulLogin()");

            strMessage = _rscMgr.getString("STORAGE_SYS_INFO_ERROR");

            strHeading = _rscMgr.getString("STORAGE_SYS_INFO_INTERNAL_ERROR");
            bHasError = true;
        }

        if( bHasError )
        {
            ImageIcon icon = null;

            if (bNeedsAccess) {
                icon = _rscMgr.getIcon("WIZARD_UNAUTHORIZED_ICON_STR");
            }
            else {
                icon = _rscMgr.getIcon("WIZARD_ERROR_ICON_STR");
            }

            JLabel hdrLabel = new JLabel(strHeading, icon, JLabel.RIGHT);
            hdrLabel.setOpaque(true);

            JTextArea jMessageText = BlendedTextArea.create(this);
            jMessageText.setText(strMessage);

            JPanel descPanel = new JPanel(new BorderLayout());

            JPanel errorPanel = new JPanel(new BorderLayout());
            JPanel checklistPanel = new JPanel(new BorderLayout());

            descPanel.add(jMessageText, BorderLayout.NORTH);
            checklistPanel.add(descPanel, BorderLayout.NORTH);

            errorPanel.add(hdrLabel, BorderLayout.WEST);
            errorPanel.add(checklistPanel, BorderLayout.SOUTH);
            
            // Every error path leaves Next disabled until a later rebuild succeeds.
            _wizardNavigator.setNextEnabled(false);

            // removeAll also drops the description added in onInit, so only the error panel
            // remains.
            this.removeAll();
            this.add(errorPanel, BorderLayout.NORTH);
            this.revalidate();
            this.repaint();
        }
        else
        {
            JLabel hdrMsg = new JLabel(_rscMgr.getString("STORAGE_SYS_LOGIN_SUCCESSFUL1"));
            JLabel nextInstruction = new JLabel(_rscMgr.getString("STORAGE_SYS_LOGIN_SUCCESSFUL2"));

            // Built from the current data; it decides below whether Next may be enabled.
            _sysInfoPanel = new StorageSystemInfoPanel(_data);

            Border emptyBorder = BorderFactory.createEmptyBorder(0,0,10,0);

            _detailsPanel.removeAll();
            _detailsPanel.setLayout(new BorderLayout());
            _detailsPanel.add(_sysInfoPanel,BorderLayout.CENTER);
            // If some system information is missing, Next is disabled and the instruction to
            // continue is left out.
            if(_sysInfoPanel.hasUnavailableInfo()) {
                _wizardNavigator.setNextEnabled(false);
            }
            else {
                _wizardNavigator.setNextEnabled(true);
                _detailsPanel.add(nextInstruction, BorderLayout.SOUTH);
            }

            _sysinfoPanel.removeAll();
            _sysinfoPanel.setBorder(emptyBorder);
            _sysinfoPanel.add(hdrMsg,     BorderLayout.NORTH);
            _sysinfoPanel.add(_detailsPanel, BorderLayout.CENTER);

            this.removeAll();
            this.add(_sysinfoPanel,BorderLayout.CENTER);
            // invalidate marks the layout stale before revalidate lays it out again for the new
            // content.
            this.invalidate();
            this.revalidate();
            this.repaint();
        }
    }

    private void _createPanelLoginError()
    {
        JLabel loginMsg = new JLabel(_rscMgr.getString("STORAGE_SYS_LOGIN_ERROR"));
        // The button text is set on each redraw.
        loginButton.setText(_rscMgr.getString("CONNECT_STORAGE_SYS_BUTTON"));

        // Adding the same button again keeps a single copy, since Swing moves a component that
        // already has a parent.
        _buttonPanel.add(loginButton);

        _loginErrorPanel.removeAll();
        _loginErrorPanel.add(loginMsg,BorderLayout.NORTH);
        _loginErrorPanel.add(_buttonPanel, BorderLayout.CENTER);

        this.removeAll();
        this.add(_loginErrorPanel,BorderLayout.CENTER);

        this.revalidate();
        this.repaint();
    }

    /**
     * bIsUninit is true when security is not initialized and false when the user lacks privilege;
     * each case picks its own heading and message.
     */
    private void _createPanelInvalidSecurity(boolean bIsUninit)
    {
        ImageIcon errorIcon = _rscMgr.getIcon("WIZARD_ERROR_ICON_STR");
        String strMessage = null;
        String strHeading = null;

        if(bIsUninit){
            // NameChooserUtil picks one of the two message keys based on the scope.
            strMessage = NameChooserUtil.getString(_data.getScope(),
            		"SECURITY_UNINIT_MESSAGE_LEGACY",
            		"SECURITY_UNINIT_MESSAGE_CULHAM");
            strHeading = _rscMgr.getString("WIZARD_START_STEP_SECURITY_UNINIT");
        }
        else{
            strMessage = NameChooserUtil.getString(_data.getScope(),
            		"WIZARD_START_STEP_USER_UNPRIVILEGED_LEGACY",
            		"WIZARD_START_STEP_USER_UNPRIVILEGED_CULHAM");
            strHeading = _rscMgr.getString("WIZARD_START_STEP_USER_UNAUTHORIZED");
        }

        JLabel hdrLabel = new JLabel(strHeading, errorIcon, JLabel.RIGHT);
        hdrLabel.setOpaque(true);

        JTextArea jMessageText = BlendedTextArea.create(this);
        jMessageText.setText(strMessage);

        JPanel descPanel = new JPanel(new BorderLayout());

        JPanel errorPanel = new JPanel(new BorderLayout());

        descPanel.add(jMessageText, BorderLayout.NORTH);

        errorPanel.add(hdrLabel, BorderLayout.WEST);
        errorPanel.add(descPanel, BorderLayout.SOUTH);

        // Next stays off until a later rebuild passes the security check.
        _wizardNavigator.setNextEnabled(false);

        this.removeAll();
        this.add(errorPanel, BorderLayout.NORTH);
        this.revalidate();
        this.repaint();
    }

    private void _savePlanningStorageSysInfo()
    {
        // Copies the current name, network name, ID, SP A address, model and firmware revision
        // from the data model into one snapshot.
        _storageSysInfo = new SWInstallPlanningInfo.StorageSysInfo(_data.getSysName(),
                                             _data.getSPNetworkName(),
                                             _data.getSysId(),
                                             _data.getSpaIpAddress(),
                                             _data.getHWModel(),
                                             _data.getFlareRev());
        _data.setPlanningStorageSysInfo(_storageSysInfo);
    }

    // needed by INaviSecurityListener
    public void loginChanged( boolean bIsLoggedIn, int nReserved )
    {
        // need to check isShowing in case panel has not been displayed
        // yet or has been moved to since class only unsubscribes when
        // panel gets displayed and then moves to next panel.
        if(isShowing() == false)
        {
            // The listener is also dropped here when the step is not on screen, since
            // updateDataModel only runs after the step has been shown and left.
            SwInstallUtility.deregisterSecurityListener(this);
            return;
        }

        // Only a lost connection is handled here: Next is disabled and the Connect panel is shown.
        // A login is handled through the scope message instead.
        if(SIWUtility.isConnected() == false){
            _wizardNavigator.setNextEnabled(false);
            _createPanelLoginError();
        }
    }

    // needed by INaviSecurityListener
    public void roleChanged( INaviRole newRole )
    {
    }

    /**
     * Next depends on whether a subsystem exists for the data model's scope, but init uses the
     * scope from ScopeUtility.getCurrentScope(). The checks then rerun and can disable Next again.
     */
    private void _loginSuccessful(){
        // subsystem has not been set
        if(SwInstallUtility.getSubSystem(_data.getScope()) == null)
            _wizardNavigator.setNextEnabled(false);
        else{
            _wizardNavigator.setNextEnabled(true);
            _data.init(ScopeUtility.getCurrentScope());
        }
        _createPanelSuccessfulLogin();
    }

}
