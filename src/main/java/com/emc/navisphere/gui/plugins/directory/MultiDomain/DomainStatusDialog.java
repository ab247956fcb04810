package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.navisphere.commapi.services.naviGatewaySystemManager.NaviGatewaySystem;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;

/**
 *  Dialog for the status of a domain (backing store IP addresses, discovery status, etc.).
 */
public class DomainStatusDialog extends JNfxDialog {
    

    // Resource manager.
    protected JNfxResourceManager _rscMgr = null;
    private DomainStatusPanel _domainStatusPanel = null;
    private NaviGatewaySystem _domain = null;
    private boolean _success = false;

    /** Constructor. */
    public DomainStatusDialog(NaviGatewaySystem domain) {
        // The constructor only stores the domain. Components are built in onInit.
        _domain = domain;
    }

    /** Initialize the GUI components. */
    private void jbInit() throws Exception {
        onInit();
    }

    /** Method for the dialog to do the necessary initialization work. */
    public void onInit() {

        // Get the resource manager.
        _rscMgr = new JNfxResourceManager("MultiDomain");
        if (null == _rscMgr) {
            JNfxLog.ERROR("Unable to create resource manager", 
                "DomainPropertiesDialog.onInit()");
            return;
        }

        // Set the dialog title and icon.
        setTitle(_rscMgr.getString("DOMAIN_STATUS_TITLE"));
        setTitleIcon(_rscMgr.getIcon("DIRECTORY_DIALOG_ICON"));

        // Add a panel containing the domain info.
        _domainStatusPanel = new DomainStatusPanel(_domain, this);
        // The status panel must exist before onRequestData and onReceivedData, which call it
        // without a null check.
        if (null != _domainStatusPanel)
            addPanel(_domainStatusPanel);

        // Set the URL for the Help button.
        setF1HelpLink(_rscMgr.getString("DOMAIN_PROP_HELP_TOPIC"));

        // Choose which dialog buttons to show (bit mask).
        int applyHelpButtons = 11;
        // These are the button flags passed to the base dialog.
        showButtons(applyHelpButtons);

        // Set dialog size.
        int dialogWidth = 300;
        int dialogHeight = 355;
        // Preferred size is 300 by 355 pixels.
        setPreferredSize(new Dimension(dialogWidth, dialogHeight));
    }

    /** Retrieve necessary data in a background thread. */
    public void onRequestData() {
        _domainStatusPanel.onRequestData();
    }

    /** Populate the GUI components with the retrieved data in the EDT. */
    public void onReceivedData() {
        _domainStatusPanel.onReceivedData();
    }

    /** Method for displaying the help. */
    public void onHelp() {
        JNfxHelp help = JNfxHelp.getInstance();
        // Without a help instance, the missing help is only logged; no message is shown.
        if (null != help)
            help.showHelpForComponent(this);
        else {
            String errorMsg = _rscMgr.getString("MULTI_DOMAIN_ERROR_NO_HELP");
            JNfxLog.ERROR(errorMsg, "DomainPropertiesDialog.onHelp()");
        }
    }

}
