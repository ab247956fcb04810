package com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadableView;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.text.MessageFormat;

import javax.swing.SwingUtilities;

/**
 * This class provides simple helper methods for showing the powerlink login dialog, and
 * performing other powerlink related operations.
 */
public class PowerlinkLoginHelper
{
    /**
     * Volatile because background callers poll these flags while the EDT and the logout worker
     * write them.
     */
    private static volatile boolean _loginDialogUp = false;
    private static volatile boolean _bLoggingOut = false;

    public PowerlinkLoginHelper()
    throws Exception
    {
    }

    public static boolean isLoginDialogUp()
    {
        return _loginDialogUp;
    }
    
    // Dont attempt to show dialogs if we are Logging out.
    public static boolean isLoggingOut()
    {
    	return _bLoggingOut;
    }

    /**
     * Display the powerlink login dialog, and return the success of the login information entered.
     * @param powerlinkService The powerlink service to get credentials from and perform the login request.
     * @return Whether or not the login attempt was successful.
     */
    public static boolean showLoginDialog(PowerlinkServices powerlinkService)
    {
        // With no DataManager, the fakelogin override is never consulted.
        return _showLoginDialog(new LoginServiceAdapter(powerlinkService, null));
    }

    public static boolean showLoginDialog(PowerlinkServices powerlinkService, DataManager dataMgr)
    {
        return _showLoginDialog(new LoginServiceAdapter(powerlinkService, dataMgr));
    }

    /**
     * Same as showLoginDialog(), but it invokes the dialog on the EDT. This
     * is important because the showing of a dialog by a background thread is
     * not only bad form, but can cause GUI corruption occasionally.
     * 
     * It will wait until the dialog is finished and return the appropriate
     * result (when the dialog is finished).
     */
    public static boolean workerShowLoginDialog(final PowerlinkServices powerlinkService,  final DataManager dataMgr)
    {

    	return workerShowLoginDialog(powerlinkService, dataMgr, null);
    }
    
    @Deprecated
    public static boolean workerShowLoginDialog(final PowerlinkServices powerlinkService,
    		final DataManager dataMgr,
    		final String messageOnLoginScreen)
    		
    {
        // One-element arrays let the anonymous Runnable hand its results back to this method.
        final boolean [] needToWait = {false};
        final boolean [] status     = {false};

        try {

            // If the dialog already up, then this is an obvious re-entrant call.

            if(_loginDialogUp)
            {
                needToWait[0] = true;
            }
            else
            {
                // Otherwise, launch dialog on the EDT thread.

                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {

                        // If the dialog came up meanwhile, wait for it.

                        if(_loginDialogUp)
                        {
                            needToWait[0] = true;
                        }
                        else
                        {
                            // Show dialog.

                            status[0] = _showLoginDialog(new LoginServiceAdapter(powerlinkService, dataMgr), messageOnLoginScreen);
                        }
                    }
                });
            }

            // If we were re-entrant, then wait for event.

            if(needToWait[0])
            {
                // Polls every 2 seconds until the other dialog closes. The result then comes from
                // the service's login status, not from this call.
                while(_loginDialogUp)
                {
                    try { Thread.sleep(2000); }
                    catch(Exception e) {}
                }
                
                // return the status of powerlink
                
                return powerlinkService.getLoginStatus();
            }

        }
        catch(Exception e)
        {
            // Interruption or an exception inside run() is logged, and the method falls through to
            // status[0], which is false unless the dialog completed.
            JNfxLog.ERROR("Exception: " + e, "PowerlinkLoginHelper.workerShowLoginDialog()");
        }
        
        // Return the status of dialog launch.

        return status[0];
    }

    /**
     * Return value is true for success, false for failure.
     */
    private static boolean _showLoginDialog(IPowerlinkLoginService loginService)
    {
        return _showLoginDialog(loginService, null);
    }
    
    /**
     * Returns false without showing anything if a dialog is already up.
     */
    private static boolean _showLoginDialog(IPowerlinkLoginService loginService, String messageOnLoginScreen)
    {
    	  // Check for reentrance.

      if(_loginDialogUp)
      {
          return false;
      }

        boolean        success    = false;
        boolean        waitCursor = false;

        try
        {
            // Dialog now displayed.

            _loginDialogUp = true;

            // Remember the wait cursor state so it can be restored afterwards.

            waitCursor = JNfxRunEnvironment.isWaitCursor();

            // Create dialog.

            PowerlinkLoginDialog dialog = new PowerlinkLoginDialog(loginService);

            // Initialize it. This will return.

            dialog.initialize();
            // Wait for dialog

            success = dialog.getTaskSuccess();
            // Stays false if construction or initialize throws. The finally block restores the
            // cursor and clears the flag on every path.
            return success;
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception: " + e, "PowerlinkLoginHelper.showLoginDialog()");
            return success;
        }
        finally
        {
            // Restore the wait cursor state.

            JNfxRunEnvironment.setWaitCursor(waitCursor);

            // No longer displayed.

            _loginDialogUp = false;
        }
    }

    /**
     * Calls the logoff() method of the Powerlink object in a background thread.
     */
    public static void doLogout(final PowerlinkServices powerlinkService)
    {
        // Created on the calling thread so that done() can use it on the EDT.
        final JNfxResourceManager rscMgr = new JNfxResourceManager("PowerlinkLogin");
        // The wait cursor is set before the worker starts, and done() always clears it, even after
        // an error.
        JNfxRunEnvironment.setWaitCursor(true);

        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            Exception logoutException = null;

            public Object doInBackground()
            {
                try 
                {
                	// The flag is cleared on both the success and the failure path so isLoggingOut
                	// does not stay true after an exception.
                	_bLoggingOut = true;
                    powerlinkService.logoff();
                    _bLoggingOut = false;
                }
                catch(Exception e) 
                {
                	_bLoggingOut = false;
                    logoutException = e;
                }

                return null;
            }
            public void done()
            {
                // Remove wait cursor even if there was an error.

                JNfxRunEnvironment.setWaitCursor(false);

                // Report problems in logging out.

                if(logoutException != null)
                {
                    DownloadableView dv = new DownloadableView();
                    // MessageFormat fills the failure-message resource pattern with the text built
                    // from the exception.
                    String message = dv.createExceptionMessage(logoutException);
                    String title   = rscMgr.getString("SECURITY_STR_LOGOUT_FAILED_TITLE");

                    JNfxMessageBox.showErrorMessage(
                        MessageFormat.format(rscMgr.getString("SECURITY_STR_LOGOUT_FAILED_MESSAGE"), message), title);
                }
            }
        };
        worker.execute();
    }

    /**
     * Talks to power link, unless a fake login is requested through the data manager.
     */    
    public static class LoginServiceAdapter implements IPowerlinkLoginService
    {
        PowerlinkServices powerlinkServices = null;
        DataManager dataMgr          = null;

        public LoginServiceAdapter(PowerlinkServices powerlinkMgr, DataManager dm)
        {
            powerlinkServices = powerlinkMgr;
            dataMgr          = dm;
        }

        public boolean login(String username, String password)
        throws Exception
        {
            // If the login override is set to fakelogin, we just report success.
            
            try
            {
                // Check for fake login.

                int iPowerlinkLoginStatus=-1;
                // A "fakelogin" override reports success without contacting the server. It is
                // checked before the null-service test, so it works even when there is no
                // PowerlinkServices.
                if(dataMgr != null)
                {
                    String loginParameter = dataMgr.getLoginOverride();
                    if(loginParameter != null && loginParameter.equals("fakelogin"))
                    {
                        return true;
                    }
                }

                // If no powerlink, has to fail.

                if(powerlinkServices == null)
                {
                    return false;
                }

                // Call power link services.

                return (iPowerlinkLoginStatus = powerlinkServices.login(username, password)) == 0;
            }
            catch(Exception e)
            {
                // Rethrown unchanged, so the caller sees the original exception.
                throw e;
            }
        }

        /**
         * Always reports success without calling the service.
         */
        public boolean logout()
        {
            return true;
        }

        public String getHostName()
        {
            try
            {
                // Any exception, including a null powerlinkServices, yields an empty host name.
                return powerlinkServices.getHostName();
            }
            catch(Exception e)
            {
                return "";
            }
        }
    }    
}
