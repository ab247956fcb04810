/*
 * Prompts for credentials of either a management host or an ESX server, chosen by the type
 * constant, through a CredentialsPanel that is built only in onInit. Every getter and the OK
 * handlers delegate to that panel, so onInit, directly or through jbInit, must run before them.
 * Callers read the entered values back one by one or as a single CredentialsData.
 */
package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.util.ArrayList;

public class CredentialsDialog extends JNfxDialog {
    // non-static members
    JNfxResourceManager _rscMgr = null;
    JNfxResourceManager _rscMngr = null;
    private JEV_SPSubsystem _subsystem = null;
    private CredentialsPanel _credentialsPanel;
    private JEV_Server _esxServer;
    private boolean _success;
    private String _vcProperties;
    
    private CredentialsData _passedData = null;
    private ArrayList _existingServers = null;
    /**
     * VCS_CREDENTIALS selects the management-host form; any other value, ESX_CREDENTIALS included,
     * takes the ESX branch for both the size and getCredentialsData.
     */
    private int _credType;
    
    public static final int VCS_CREDENTIALS = 1;
    public static final int ESX_CREDENTIALS = 2;

    /**
     * Leaves the passed data and the properties string null, so onInit never disables the fields.
     */
    public CredentialsDialog(int credType, JEV_SPSubsystem subsystem, JEV_Server esxServer) throws Exception {
        _credType = credType;
        _subsystem = subsystem;
        _esxServer = esxServer; 
    }
    public CredentialsDialog(int credType, JEV_SPSubsystem subsystem, JEV_Server esxServer,CredentialsData passedData) throws Exception {
        _credType = credType;    
        _subsystem = subsystem;
        _esxServer = esxServer; 
        _passedData = passedData;    
    }
    /**
     * The properties string decides in onInit whether the dialog opens with its fields disabled.
     */
    public CredentialsDialog(int credType, JEV_SPSubsystem subsystem, JEV_Server esxServer,CredentialsData passedData, String vcProperties) throws Exception {
        _credType = credType;     
        _subsystem = subsystem;
            _esxServer = esxServer; 
            _passedData = passedData;
            _vcProperties = vcProperties;
    }
    
    /**
    * Validates the panel before the ok task runs.
    * 
    * @return success - true if onOkPreTask is successful, false otherwise
    */
    public boolean onOkPreTask() {   
        // On success the wait cursor and disabled input stay in place while the ok task runs; they
        // are restored here only when the panel rejects its input.
        setWaitCursor(true);
        enableInputMethods(false);
        if ( !_credentialsPanel.okChangePreTask() ) {
            setWaitCursor(false);
            enableInputMethods(true);
            return false;
        }
        return true;
    }

    /**
    * Passes the ok action on to the credentials panel.
    */
    public void onOkTask() {       
        _credentialsPanel.onOk();
    }

    /**
    * Overrides the base class on cancel functionality.
    */
    public void onCancel() {
        
        super.onCancel();
    }

    /**
    * Initializes the content panel for this dialog
    */
    public void jbInit() {
        onInit();
    }
        
    /**
    * Sets up the buttons, the credentials panel, the size, the title and the icon of the dialog.
    */
    public void onInit() {
 
        // Both resource managers are created before the properties check below, which reads its
        // string from the second one.
        _rscMgr = new JNfxResourceManager("ImportVirtualServerInfoWizard");
        _rscMngr = new JNfxResourceManager("HostProperties");

        // set the button location and buttons to show
        setButtonLocation("South");
        showButtons(11);
        

        // add the credentials panel
        try {
            _credentialsPanel = new CredentialsPanel(this, _credType, _subsystem, _esxServer);
        } catch (Exception e) {
            // If the panel cannot be built, the error is logged and setup stops, so no panel,
            // size, title or icon is set.
            JNfxLog.handleException(e, "Credentials Dialog_onInit()");
            return;
        }
       // A case-insensitive match with the localized properties string calls setEnabled with the
       // same value 11 given to showButtons and disables the panel fields; a null string skips
       // this.
       if ( _vcProperties != null && _vcProperties.equalsIgnoreCase(_rscMngr.getString("MGR_VCSERV_PROPERTIES"))) {
            setEnabled(11, false);
            _credentialsPanel.disableFields();
       }      
       addPanel(_credentialsPanel); 
       // Management-host prompts get 350 by 300, and other types get 350 by 200.
       if(_credType == VCS_CREDENTIALS)
           setPreferredSize(new Dimension(350,300));
       else
        setPreferredSize(new Dimension(350,200));
       
       
        // set the title of dialog based on mgmt or ESX...
       setTitle( _credentialsPanel.getDialogTitle());
       
        _rscMgr.getIcon("SECURITY_ICON_KEY");
        setTitleIcon(_rscMgr.getIcon("SECURITY_ICON_KEY")); 

        setWaitForDispose(true);

    }
    
    /**
     * Makes the same setEnabled call as the properties case in onInit, for callers after setup.
     */
    public void disableButtons(){
        setEnabled(11, false);
    }
    
    /**
    * Request data lifecycle method
    */
    public void onRequestData() { 
        _credentialsPanel.setFocus();       
    }
     
    /**
    * Registers the help link of the credentials panel.
    */
    public void onReceivedData() {
        
        registerHelp(_credentialsPanel.getHelpText());
    }
    
    /**
     * onHelp -- shows the help for this dialog.
     */
    public void onHelp() {
         // get the instance of the help
         JNfxHelp help = JNfxHelp.getInstance();
         if (null == help) {
             JNfxLog.ERROR(
                 "ChangePassword Dialog: Error in onHelp, no Help Manager",
                 "CredentialsDialog_onHelp");
         } else {
             help.showHelpForComponent(this);        
         }
     }
         
     /**
     * Sets the F1 help link for this dialog
     * @param ui_help_ref - the help link
     */
     public void registerHelp(String ui_help_ref) {
         // A null link would throw here rather than be logged, while an empty one is only logged
         // and leaves no F1 link set.
         if (ui_help_ref.length() > 0) {
             setF1HelpLink(ui_help_ref);
         } else {
             JNfxLog.ERROR(
                 "Change Password Dialog: Could not initialize help.",
                 "CredentialsDialog_onHelp");
         }
     }  
     
     public String getHostname() {
        return _credentialsPanel.getHostname();
    }
     
     public String getUsername() {
        return _credentialsPanel.getUsername();
    } 
     
     public String getDescription(){
         return _credentialsPanel.getDescription();
     }

     public String getPassword() {
        return _credentialsPanel.getPassword();
        }     
     public CredentialsData getCredentialsData(){
         // The management-host form copies the host name, description and managed servers from the
         // panel. The ESX form wraps the server given to the constructor and takes only user name,
         // password and reachability.
         if(_credType == VCS_CREDENTIALS)
                return new CredentialsData(getHostname(), getUsername(), getPassword(),getDescription(), isReachable(),getManagedServers());
        else
            return new CredentialsData(_esxServer, getUsername(), getPassword(), isReachable());
     }
     
     public JEV_Server[] getManagedServers(){
         return _credentialsPanel.getManagedServers();
     }
     
     public boolean isReachable(){
         return _credentialsPanel.isReachable();
     }
          
     /**
      * The dialog itself never changes this value; only setSuccess does.
      */
     public boolean getSuccess() {
        return _success;
    }
     
    public void setSuccess(boolean success) {
        _success = success;
    }

    /**
     * Returns the credentials given to the constructor unchanged; onInit does not hand them to the
     * panel.
     */
    public CredentialsData getPassedCredentials() {
        return _passedData;
    }
    
    public void setExistingServers(ArrayList _servers) {
        _existingServers = _servers;
    }

    /**
     * Returns false when the host name is already in the list given to setExistingServers, matched
     * by equals; when no list is set, every name passes.
     */
    public boolean validateAgainstExistingServers(String _hn) {
        if(_existingServers != null && _existingServers.contains(_hn))
           return false;
        return true;
    }
}
