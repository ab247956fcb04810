package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * Dialog of the Set Up Domain task: the domain's name (changed through SetDomainNameDialog) and its
 * systems, which DirectoryConfigurationPanel adds to and removes from the domain.
 */
public class DirectoryConfigurationDialog extends JNfxDialog
{
    // Handle to panel managed by dialog
    private DirectoryConfigurationPanel _configurationPanel = null;

    private JNfxResourceManager _rscMgr = null;

    /**
     * Implementation of JNfxDialog method
     *
     */
    public void onInit()
    {
        _rscMgr = new JNfxResourceManager("Directory");
        setTitle(_rscMgr.getString("DIRECTORY_DIALOG_SETUP_DOMAIN_TITLE"));
        setTitleIcon(_rscMgr.getIcon("DIRECTORY_DIALOG_ICON"));

        _configurationPanel = new DirectoryConfigurationPanel(this);
        addPanel(_configurationPanel);

        // Buttons should be located at South
        setButtonLocation("South");
        // OK and Help buttons; the panel's own buttons apply each change at once
        showButtons(9);
    }

    /**
     * Dialog method to retrieve data for child panels
     *
     */
    public void onRequestData()
    {
        _configurationPanel.populate();
    }

    /**
     * Dialog method to initialize after child panels have received data
     *
     */
    public void onReceivedData()
    {
        setF1HelpLink(_rscMgr.getString("DIRECTORY_DIALOG_SETUP_DOMAIN_HELP_ID"));
    }

    /**
     * Close the dialog; nothing is left to apply
     *
     */
    public boolean onOk()
    {
        return true;
    }

    public boolean onClose(boolean bMode)
    {
        return true;
    }

    /**
     *  Show help for this dialog
     *
     */
    public void onHelp()
    {
        JNfxHelp objHelp = JNfxHelp.getInstance();
        if (null != objHelp)
            objHelp.showHelpForComponent(this);
    }
}
