/*
 * Panel with one login button that runs the PowerlinkServices login on a background worker and
 * records whether it succeeded. Clicking the button, or calling doLoginButton, disables it, shows
 * a wait cursor, calls the onLoginPreTask hook and starts an FxCoreSwingWorker. The worker's
 * doInBackground applies the DataManager's login override and may show a login dialog. Its done
 * stores the result in _loginStatus, restores the cursor, re-enables the button only if login
 * failed, and calls onLoginFinished. getLoginStatus re-reads the status on the calling thread,
 * honouring the same overrides.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog.PowerlinkLoginHelper;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

//=========================================================================================
public class PowerlinkLoginComponent extends JPanel {

    //---------------------------------------------------------------------------------------
    //MEMBER DATA
    //---------------------------------------------------------------------------------------
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("DownloadTool");
    private JPanel _loginPanel;
    private JButton _loginButton;
    /**
     * Result of the last completed worker run; under the "fakelogin" override getLoginStatus
     * returns it without querying the services.
     */
    private boolean _loginStatus = false;
    /**
     * getLoginStatus expects this and _powerlinkServices to be non-null; the worker instead
     * returns early, leaving its status false.
     */
    private DataManager _dataMgr;
    private PowerlinkServices _powerlinkServices;

    //---------------------------------------------------------------------------------------
    //CONSTRUCTORS
    //---------------------------------------------------------------------------------------
    public PowerlinkLoginComponent(DataManager dataMgr, PowerlinkServices powerlinkServices)
        throws Exception {
        // Any exception while building the panel is logged and not rethrown, so the component can
        // be returned with no login panel added.
        try {
            _dataMgr = dataMgr;
            _powerlinkServices = powerlinkServices;
            JPanel powerlinkLoginPanel = _createLoginPanel();
            setLayout(new BorderLayout());
            add(powerlinkLoginPanel, BorderLayout.CENTER);
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, "PowerlinkLoginComponent.constructor()");
        }
    }

    //---------------------------------------------------------------------------------------
    //OVERRIDABLES
    //---------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------
    //  Name        onLoginPreTask
    //---------------------------------------------------------------------------------------
    /**
     * Allows clients to perform pre-task work before the powerlink login worker
     * is started.
     *
     */
    public void onLoginPreTask() {
    }

    //---------------------------------------------------------------------------------------
    //  Name        onLoginFinished
    //---------------------------------------------------------------------------------------
    /**
     * Allows clients to perform work after the powerlink login worker has finished the
     * login process.
     *
     */
    public void onLoginFinished() {
    }

    //---------------------------------------------------------------------------------------
    //PRIVATE METHODS
    //---------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------
    //  Name        _createLoginPanel
    //---------------------------------------------------------------------------------------
    /**
     * Method to create the powerlink login panel
     *
     * @return The login panel for the tool
     */
    private JPanel _createLoginPanel() {
        // Button for logging into powerlink
        _loginButton = new JButton(_rscMgr.getString("POWERLINK_LOGIN_BUTTON"));
        // Within this class it is enabled only by a worker run that ends without a login.
        _loginButton.setEnabled(false);
        // Add login action listener
        _loginButton.setActionCommand("powerlinklogin");
        _loginButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _onLoginButton();
            }
        });
        // Now create the main panel with the fields we want in it
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        buttonPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        buttonPanel.add(_loginButton);
        JPanel loginEntryPanel = new JPanel(new BorderLayout());
        // Nesting the button panel at SOUTH inside NORTH keeps the button at its preferred height
        // at the top instead of stretched over the component.
        loginEntryPanel.add(buttonPanel, BorderLayout.SOUTH);
        JPanel returnPanel = new JPanel(new BorderLayout());
        returnPanel.add(loginEntryPanel, BorderLayout.NORTH);
        return returnPanel;
    }

    //---------------------------------------------------------------------------------------
    //PUBLIC METHODS
    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------
    //  Name        doLoginButton
    //---------------------------------------------------------------------------------------
    public void doLoginButton() {
        // Runs the same flow as a click; it does not check whether the button is enabled, so a
        // call while a worker is running starts a second worker.
        _onLoginButton();
    }

    //---------------------------------------------------------------------------------------
    //PRIVATE DATA CHANGE HANDLERS
    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------
    //  Name        _onLoginButton
    //---------------------------------------------------------------------------------------
    private void _onLoginButton() {
        // Disabled first so further clicks cannot start another worker before this one finishes.
        _loginButton.setEnabled(false);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The hook runs on the calling thread before the worker starts, after the wait cursor is
        // already set.
        onLoginPreTask();
        FxCoreSwingWorker worker =
            new FxCoreSwingWorker() {
                // Worker-local result, written in doInBackground and copied to _loginStatus in
                // done; stays false when either dependency is null.
                boolean loginStatus = false;

                public Object doInBackground() {
                    if (_dataMgr == null || _powerlinkServices == null) {
                        return null;
                    }
                    String loginOverride = _dataMgr.getLoginOverride();
                    // The override is pushed into the services on every run, before any status
                    // query.
                    _powerlinkServices.setLoginOverride(loginOverride);
                    // the "nologin" override skips the powerlink login
                    if (loginOverride != null && loginOverride.equals("nologin")) {
                        loginStatus = true;
                    }
                    else {
                        // The dialog is shown only when the services report no current login; an
                        // existing session skips it.
                        loginStatus = _powerlinkServices.getLoginStatus();
                        if (loginStatus == false) {
                            loginStatus =
                                PowerlinkLoginHelper.workerShowLoginDialog(_powerlinkServices,
                                                                           _dataMgr);
                            // With "fakelogin" the dialog is still shown, but its outcome is
                            // replaced by success.
                            if (loginOverride != null &&
                                loginOverride.equals("fakelogin")) {
                                loginStatus = true;
                            }
                        }
                    }
                    return null;
                } //doInBackground

                public void done() {
                    _loginStatus = loginStatus;
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    // Example: with "nologin", loginStatus is true, so the button stays disabled;
                    // after a failed dialog it is false and the button is enabled for a retry.
                    _loginButton.setEnabled(!loginStatus);
                    onLoginFinished();
                } //done
            };
        worker.execute();

    } //_onLoginButton()

    //---------------------------------------------------------------------------------------
    //  Name        getLoginStatus
    //---------------------------------------------------------------------------------------
    /**
     * Method to check if a user is logged into powerlink
     *
     * @return True if the user is successfully logged into powerlink.
     */
    public boolean getLoginStatus() {
        // Unlike the worker, this runs on the calling thread and never shows a dialog.
        String loginOverride = _dataMgr.getLoginOverride();
        _powerlinkServices.setLoginOverride(loginOverride);
        if (loginOverride != null && loginOverride.equals("nologin")) {
            _loginStatus = true;
        }
        else if (loginOverride != null && loginOverride.equals("fakelogin")) {
            // Returns the last worker result unchanged, which is false until a worker run
            // completes.
            return _loginStatus;
        }
        else {
            // For any other override, or none, the services' current status is both stored and
            // returned.
            _loginStatus = _powerlinkServices.getLoginStatus();
        }
        return _loginStatus;
    }
}
