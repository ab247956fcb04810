package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Panel creation, data transfer and apply all go through onInit and the methods below; onInit must
 * run first, since the panel and resource manager stay null until then.
 */
public class MultiDomainConfigurationDialog extends JNfxDialog {

    /**
     * The MultiDomain panel.
     */
    private MultiDomainConfigurationPanel _multiDomainConfigurationPanel = null;
    
    /**
     * The success flag.
     */
    private boolean _success = false;

    /**
     * The resource manager.
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Initialize the dialog components.
     * @exception Exception
     */
    private void jbInit() throws Exception {
        // All setup is done in onInit, so there is a single place that builds the dialog.
        onInit();
    }

    /**
     * Initialize the dialog.
     */
    public void onInit() {
        // Initialize the resource manager.
        _rscMgr = new JNfxResourceManager("MultiDomain");

        // Set the dialog title.
        setTitle(_rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
        setTitleIcon(_rscMgr.getIcon("DIRECTORY_DIALOG_ICON"));
        
        // Create the MultiDomain panel.
        _multiDomainConfigurationPanel = new MultiDomainConfigurationPanel(this);
        if (null != _multiDomainConfigurationPanel) {
            addPanel(_multiDomainConfigurationPanel);
        }

        // Setup the dialog basic elements; 15 is the button set bitmask.
        setButtonLocation("South");
        showButtons(15);
        setF1HelpLink(_rscMgr.getString("MULTI_DOMAIN_CONFIGURE_HELP_STR"));
    }
    
    /**
     * Get the current field values.
     */
    public void onRequestData() {
        // Throws NullPointerException if called before onInit has created the panel.
        _multiDomainConfigurationPanel.onRequestData();
    }
    
    /**
     * Set the current field values.
     */
    public void onReceivedData() {
        _multiDomainConfigurationPanel.onReceivedData();
    }
    
    /**
     * Apply the user changes.
     */
    public void onApplyTask() {
        // The result is kept for onApplyTaskFinished, which reads it afterwards.
        _success = _multiDomainConfigurationPanel.applyChanges(true);
        return;
    }
    
    /**
     * Return whether the apply was successful.
     * @return boolean flag from the panel's applyChanges call.
     */
    public boolean onApplyTaskFinished() {
        // Holds the last stored apply or OK result; false if neither task has run yet.
        return _success;
    }

    /**
     * Accept the user changes.
     */
    public void onOkTask() {
        // An unmodified dialog counts as accepted without calling the panel.
        if (isModified()) {
            _success = _multiDomainConfigurationPanel.applyChanges(false);
        } else {
            _success = true;
        }
    }

    /**
     * Return whether the accept was successful.
     * @return boolean flag from the panel's applyChanges call, or true if nothing was modified.
     */
    public boolean onOkTaskFinished() {
        return _success;
    }

    /**
     * Show the help for this dialog.
     */
    public void onHelp() {
        JNfxHelp help = JNfxHelp.getInstance();
        if (null != help) {
            help.showHelpForComponent(this);
        } else {
            // Needs _rscMgr, which is only set by onInit.
            JNfxLog.ERROR(_rscMgr.getString("MULTI_DOMAIN_ERROR_NO_HELP"),
                          "MultiDomainConfigurationDialog.onHelp()");
        }
    }
}
