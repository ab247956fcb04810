package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Dimension;

public class ChangePasswordDialog extends JNfxDialog
{
    JNfxResourceManager _rscMgr = null;          // language handler
    ChangePasswordPanel _changePasswordPanel;

    //Construct the dialog
    public ChangePasswordDialog() throws Exception
    {
    }

    // delegate the ok processing off to the panel
    @Override
    public boolean onOk()
    {
        // The panel's result decides whether the dialog closes; it returns false to keep the
        // dialog open.
        return _changePasswordPanel.onOk();
    }

    @Override
    public void onCancel()
    {
        // standard cancel processing
        super.onCancel();
    }

    //Component initialization
    public void jbInit() 
    {

        // call init 
        onInit();

    }
    /**
     * Called from jbInit; the resource manager must exist before the title lookup below.
     */
    public void onInit()
    {
        // Change Password Dialog object resource
        _rscMgr = new JNfxResourceManager("Security");

        // Set button location
        setButtonLocation("South");
        // ok, cancel and help buttons
        showButtons(11);
       
        // Create an instance of the password panel
        try
        {
            _changePasswordPanel = new ChangePasswordPanel(this);
        } catch (Exception ex)
        {
            // On failure the error is shown and initialization carries on with whatever the field
            // holds.
            JNfxMessageBox.showInternalErrorMessage("Change Password Dialog");
        }
        addPanel(_changePasswordPanel);

        // Set size for UI
        setPreferredSize(new Dimension(430, 175));
        
        // Set the Title
        setTitle(_rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_TITLE"));
        _rscMgr.getIcon("SECURITY_ICON_KEY");
        setTitleIcon(_rscMgr.getIcon("SECURITY_ICON_KEY"));

    }
    public void onRequestData()
    {
        // standard request data processing, sleep before setting the focus
        try {
            // A 500 ms pause before focusing the old password field; an interruption is only
            // printed.
            Thread.sleep(500);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        _changePasswordPanel.setFocus();
        
    }
    public void onReceivedData()
    {
        //standard received data processing
        _registerHelp();
    } // end onReceivedData()

	/**
	 * overrides the supers onHelp method so that we can have 
	 * our own processing
	 */
	public void onHelp() 
	{
        JNfxHelp nfxHelp = JNfxHelp.getInstance();
        if (null == nfxHelp)
        {
            System.err.println("ChangePassword Dialog: Error in onHelp, no Help Manager");
        }
        else
        {
            nfxHelp.showHelpForComponent(this);
        }
    }

    private void _registerHelp()
    {
        String anchor = _rscMgr.getString("SECURITY_HELP_CHANGE_PWD");
        // The F1 link is set only when the help anchor text is non-empty.
        if( anchor.length()>0)
        {
            setF1HelpLink(anchor);
        } else
        { 
            System.err.println("Change Password Dialog: Could not initialize help.");
        }
    }

} // end ChangePasswordDialog.java
