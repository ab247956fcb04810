/*
 * Password prompt whose acceptance is kept in a static flag that all instances share and that
 * isPasswordAccepted reads. onInit adds the buttons and calls init to build a label and a password
 * field. OK compares the entry with PASSWORD_FOR_PSP and either closes the dialog or clears the
 * field for another try. Cancel closes the dialog without changing the flag.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class JNfxPSPPasswordDialog extends JNfxDialog
{
    private static final String PASSWORD_FOR_PSP = "PSP";

    /**
     * Static, so once it is set to true it stays true for the rest of the run; nothing in this
     * class resets it.
     */
    private static boolean _bPasswordAccepted = false;
    
    private JLabel _instructionLabel = null;
    private JPasswordField _passwordTextField = null;
    
    private JNfxResourceManager _rscMgr = null;

    public JNfxPSPPasswordDialog()
    {
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");
    }

    /**
     * Builds the dialog content. It is called from onInit and
     * adds the content panel to the dialog.
     * 
     * @throws Exception
     */
    public void init() throws Exception
    {
        _instructionLabel = new JLabel(_rscMgr.getString("PSP_PASSWORD_DAILOG_HINT"));
        _passwordTextField = new JPasswordField();
        _passwordTextField.setMaximumSize(new Dimension(200, 62));
        
        JPanel PSP_PASSWORD_panelInPnp = new JPanel();
        PSP_PASSWORD_panelInPnp.setLayout(new BorderLayout());
        
        PSP_PASSWORD_panelInPnp.add(_instructionLabel, BorderLayout.WEST);
        PSP_PASSWORD_panelInPnp.add(_passwordTextField, BorderLayout.CENTER);

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(PSP_PASSWORD_panelInPnp, BorderLayout.CENTER);
        addPanel(mainPanel);
        
        Dimension wizardDimension = new Dimension(280, 62);
        setPreferredSize(wizardDimension);
        
        setTitle(_rscMgr.getString("PSP_PASSWORD_DAILOG_TITLE"));
    }


    @Override
    public boolean onOkTaskFinished()
    {
        // getPassword returns a char array, which String.valueOf turns into text for compareTo; a
        // non-zero result means the entry did not match.
        if(0 != PASSWORD_FOR_PSP.compareTo(String.valueOf(_passwordTextField.getPassword())))
        {
            // reset the password.
            _passwordTextField.setText("");
        }
        else
        {
            _bPasswordAccepted = true;
            closeWindow();
        }
        // Returns the shared flag, which is true after any match made so far.
        return _bPasswordAccepted;
    }

    @Override
    public void onCancel()
    {
        super.closeWindow();
    }

    @Override
    public void onInit()
    {
      

        setButtonLocation(BorderLayout.SOUTH);
        showButtons(3);
        setDefaultButton(getOKButton());
        try
        {
            init();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex.toString(), "JNfxPSPPasswordDialog.onInit()");
        }       
    }

    /**
     * Lets callers check the outcome after the dialog closes, whichever instance was shown.
     */
    public static boolean isPasswordAccepted()
    {
        return _bPasswordAccepted;
    }
    
    
    
}
