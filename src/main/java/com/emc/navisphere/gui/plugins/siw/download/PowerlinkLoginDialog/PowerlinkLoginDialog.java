package com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.login.FxImageDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;

/*
 * Login dialog for powerlink. This class launches a modal
 * dialog and allows callers to create a callback for login/logout
 * functionality.
 */
public class PowerlinkLoginDialog extends FxImageDialog
{
    private JNfxResourceManager _rscMgr       = null;
    private IPowerlinkLoginService      _loginService = null;
    private PowerlinkLoginPanel _loginPanel;
    private IFxCoreLogger       _logger       = null;
    /**
     * Written only by the login worker in doInBackground, and read in done() on the EDT and by
     * getTaskSuccess. Cancel leaves it false.
     */
    private boolean             _success      = false;

    // Control panels/buttons.
    private String              _contextSensitiveHelpFileName = 
    		                        "SA_POWERLINK_LOGIN_HELP";
    private FxPanel              _controlPanel;
    private FxButton             _okBtn;
    private FxButton             _cancelBtn;
    private FxButton             _helpBtn;

    /**
     * A simple modal dialog box that gathers the Powerlink credentials and
     * performs a login to the Powerlink server.
     */
    public PowerlinkLoginDialog(IPowerlinkLoginService loginService)
    {
        super();

        _loginService = loginService;
        _logger       = FxCoreLogManager.getCoreLogger(this);
        _rscMgr       = new JNfxResourceManager("PowerlinkLogin");

        _initControlPanel();
        _initLoginPanel();
    }

    public IPowerlinkLoginService getLoginService()
    {
        return _loginService;
    }

    private void _initControlPanel()
    {
        _okBtn = new FxButton(_rscMgr.getString("POWERLINK_LOGIN_DIALOG_LOGIN"));
        _okBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                _onOK();
            }
        });

        _cancelBtn = new FxButton(_rscMgr.getString("POWERLINK_LOGIN_DIALOG_CANCEL"));
        _cancelBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                _onCancel();
            }
        });

        _helpBtn = new FxButton(_rscMgr.getString("POWERLINK_LOGIN_DIALOG_HELP"));
        _helpBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                _onHelp();
            }
        });

        // To center the buttons, make an inner panel first.
        FxPanel innerPanel = new FxPanel();
        innerPanel.setName("controlPanelInner");
        innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));
        innerPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        innerPanel.add(_okBtn);
        innerPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        innerPanel.add(_cancelBtn);
        innerPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        innerPanel.add(_helpBtn);
        innerPanel.add(Box.createRigidArea(new Dimension(41, 0)));

        _controlPanel = new FxPanel();
        _controlPanel.setName("_controlPanel");
        _controlPanel.setLayout(new BorderLayout(0, 0));
        _controlPanel.add(innerPanel, BorderLayout.EAST);
        
        // Pressing Enter in the dialog triggers Login.
        this.getRootPane().setDefaultButton(_okBtn);
    }

    public FxPanel getCenterPanel()
    {
        return _loginPanel;
    }

    public FxPanel getButtonsPanel()
    {
        return _controlPanel;
    }

    /**
     * Returns whether or not this dialog completed successfully.
     */
    public boolean getTaskSuccess()
    {
        // OK button clicked and login successful
        return _success;
    }

    /**
     * Enable/Disabled buttons to avoid multiple logins in the background
     */
    private void _setOkAndCancelButtonStatus(boolean btnStatus)
    {
        _okBtn.setEnabled(btnStatus);
        _cancelBtn.setEnabled(btnStatus);
    }

    /**
     * Create and add the login panel to the login dialog box.
     */
    private void _initLoginPanel()
    {
        // If panel creation fails, the error is logged and shown, and _loginPanel stays null, so
        // getCenterPanel returns null.
        try
        {
            _loginPanel = new PowerlinkLoginPanel(_loginService);
        }
        catch(Exception e)
        {
            _logger.exception(e);
            JNfxMessageBox.showInternalErrorMessage("Login Dialog");
        }
    }

    /**
     * Validates user's input. If no errors, calls user's method to perform
     * the login. If the login was successful, close the dialog. Otherwise
     * display error message.
     */
    private void _onOK()
    {
    	// Inputs and the OK and Cancel buttons are disabled before validation so a second click
    	// cannot start another login while one is running. Help stays enabled.
    	_loginPanel.enableInputFields(false);
    	_setOkAndCancelButtonStatus(false);
    	
        // Validate the user's input to make sure the fields are valid. If so, call
        // the user's login method to perform validation on the server side.
        
        if(!_loginPanel.validateInputFields())
        {
            // Validation failed: the dialog returns to its editable state without contacting the
            // server.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            _loginPanel.enableInputFields(true);
            _setOkAndCancelButtonStatus(true);
            return;
        }

        // You may be asking why I use the SwingWorker class for this instead of
        // using a thread. The reason is because we want a call to the
        // done() method so that we can do appropriate things in the EDT.
        
        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            // Runs off the EDT so the server call does not freeze the dialog. done() then runs on
            // the EDT, where closing the dialog or showing the error is allowed.
            public Object doInBackground()
            {
            	_success = _loginPanel.performLogin(); 
                return null;
            }
            public void done()
            {
            	if(_success)
            	{
            		setVisible(false);
                	dispose();
            	}
            	else 
            	{
            		_loginPanel.displayErrorWhenLoginFails();
                	// The buttons are re-enabled only on failure; on success the dialog is
                	// disposed.
                	_setOkAndCancelButtonStatus(true);
            	}
            }
        };
        worker.execute();        	
    }

    private void _onCancel()
    {
        // Note: _success is already false, so do nothing
        // but close the dialog.
    	
        dispose();
    }

    private void _onHelp()
    {
        // Invoke context sensitive help
    	
        if(JNfxRunEnvironment.getOpMode() == 0)
        {
            SIWUtility.launchContextSensitiveHelp(_contextSensitiveHelpFileName);
        }
        else
        {
            JNfxHelp helpMgr = JNfxHelp.getInstance();

            if(null == helpMgr)
            {
                _logger.error("Login Dialog: Error in onHelp, no Help Manager");
                return;
            }

            helpMgr.showHelpForComponent(this);
        }
    }
}
