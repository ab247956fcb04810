/*
 * Modal dialog that asks for a storage system's serial number and an email address and logs in
 * through EMCServices.loginEmcDotCom. Its hooks split the work: onInit builds the panel and
 * onReceivedData sets focus and help. onOkPreTask validates the two fields, onOkTask runs the
 * login and records success or the exception, and onOkTaskFinished turns a failure into an error
 * message and returns whether to close. The static workerShowLoginDialog lets only one dialog be
 * shown at a time across threads through the volatile _loginDialogUp flag; a caller that finds one
 * already up polls until it closes and then asks the services for the login status instead.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.EMCServices;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.SwingUtilities;

//=========================================================================================
public class RegistrationAuthDialog extends JNfxDialog {

    //---------------------------------------------------------------------------------------
    // MEMBER DATA
    //---------------------------------------------------------------------------------------

    private final String HELP_FILE_TAG = "SA_REG_AUTH_DIALOG_HELP";

    /**
     * Created in onInit; every method that reads strings from it relies on onInit having run.
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Built in onInit; null before that, which onOkPreTask treats as a validation failure.
     */
    private RegistrationAuthPanel _loginPanel;

    /**
     * Copied from the panel by onOkPreTask and read by onOkTask, so validation must come before
     * the login task.
     */
    private String _serialNumber = null;
    private String _emailAddress = null;

    /**
     * Set only by onOkTask; also the value getTaskSuccess returns once the dialog has closed.
     */
    private boolean _loginResult = false;

    /**
     * May be null at construction; onRequestData then creates a default EMCServices.
     */
    private EMCServices _es = null;

    /**
     * Passed to the login call and, when non-null, shown read-only in the panel.
     */
    private String _hwModel = null;
    private String _hwModelPageId = null;
    /**
     * Prefills the serial number field and decides which field gets focus first.
     */
    private String _hwSerialNumber = null;

    /**
     * Rebuilt empty on every onOkTask so messages from earlier attempts do not pile up.
     */
    private StringBuffer _errMessage = null;
    private Exception _errException = null;


    /**
     * Shared by all instances and threads; volatile so a worker thread polling it sees the event
     * thread's updates.
     */
    private static volatile boolean _loginDialogUp = false;

    //---------------------------------------------------------------------------------------
    //  Name        RegistrationAuthDialog
    //---------------------------------------------------------------------------------------
    /**
     * Constructor
     *
     * @param es             Services used to perform the login.
     * @param hwModel        Storage system model shown in the dialog.
     * @param hwSerialNumber Serial number used to prefill the dialog, may be null.
     */
    public RegistrationAuthDialog(EMCServices es,
                                  String hwModel, String hwSerialNumber) {
        super();
        _es = es;
        _hwModel = hwModel;
        _hwSerialNumber = hwSerialNumber;
    }

    //---------------------------------------------------------------------------------------
    //  Name        onOkPreTask
    //---------------------------------------------------------------------------------------
    /**
     * This method performs validation for the required fields.
     *
     * @return True if a serial number and an email address were entered.
     */
    public boolean onOkPreTask() {
        if (_loginPanel == null) {
            return false;
        }

        _serialNumber = _loginPanel.getSerialNumber();
        // An empty string counts as missing, but whitespace-only input passes this check.
        if (_serialNumber == null || _serialNumber.length() == 0) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("REG_AUTH_DIALOG_MESSAGE_BOX_ENTER_SERIAL_NUMBER"),
                _rscMgr.getString("REG_AUTH_DIALOG_MESSAGE_BOX_TITLE_INVALID_SERIAL_NUMBER"));
            // Focus moves to the empty field so the user can fill it in.
            _loginPanel.requestSerialNumberFocus();
            return false;
        }

        _emailAddress = _loginPanel.getEmailAddress();
        if (_emailAddress == null || _emailAddress.length() == 0) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("REG_AUTH_DIALOG_MESSAGE_BOX_ENTER_EMAIL_ADDRESS"),
                _rscMgr.getString("REG_AUTH_DIALOG_MESSAGE_BOX_TITLE_INVALID_EMAIL_ADDRESS"));
            _loginPanel.requestEmailAddressFocus();
            return false;
        }

        // The wait cursor is set only once both fields pass; onOkTaskFinished, onCancel and
        // onClose restore it.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        return true;

    } //onOkPreTask

    //---------------------------------------------------------------------------------------
    //  Name        onOkTask
    //---------------------------------------------------------------------------------------
    /**
     * This activity performs the actual login task.
     */
    public void onOkTask() {
        // Clearing all three first means a retry never reports the previous attempt's error or
        // success.
        _loginResult = false;
        _errMessage = new StringBuffer();
        _errException = null;
        try {
            // Any exception from the login is kept for onOkTaskFinished rather than shown here.
            _es.loginEmcDotCom(_hwModel, _serialNumber, _emailAddress);
            _loginResult = true;

        } catch (Exception ex) {
            _errException = ex;
        }
    }
    //---------------------------------------------------------------------------------------
    //  Name        onOkTaskFinished
    //---------------------------------------------------------------------------------------
    /**
     * @return True, to close the dialog. False, keep the dialog open.
     */
    public boolean onOkTaskFinished() {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        if (!_loginResult) {
            // Used only to format exception text for the message.
            DownloadableView dview = new DownloadableView();
            // Service exceptions get either the credentials message or their formatted text; any
            // other exception gets the connect-error text followed by the exception text. Example:
            // a PowerlinkServicesException with code 17 yields one line, the bad-credentials
            // string.
            if (_errException instanceof PowerlinkServicesException) {
                // code 17: bad login credentials
                if (((PowerlinkServicesException) _errException).getCode() == 17) {
                    String msg = _rscMgr.getString("REG_AUTH_DIALOG_BAD_LOGIN_CREDENTIALS");
                    _errMessage.append(msg);
                    _errMessage.append("\n");
                } else {
                    _errMessage.append(dview.createExceptionMessage(_errException));
                    _errMessage.append("\n");
                }
            } else {
                String msg = _rscMgr.getString("REG_AUTH_DIALOG_CONNECT_ERROR");
                // The login host name fills the first MessageFormat argument of the resource
                // string.
                msg = MessageFormat.format(msg, _es.getEmcDotComLoginHostName());
                _errMessage.append(msg);
                _errMessage.append("\n");
                _errMessage.append(dview.createExceptionMessage(_errException));
                _errMessage.append("\n");
            }

            // Independent of the branch above, so any IOException also gets the proxy I/O hint
            // appended after the earlier lines.
            if (_errException instanceof IOException) {
                String exceptionMsg = _rscMgr.getString(("SECURITY_STR_LOGIN_PROXY_IO_ERROR"));
                _errMessage.append(exceptionMsg);
                _errMessage.append("\n");
            }
            JNfxMessageBox.showErrorMessage(_errMessage.toString(),
                _rscMgr.getString("REG_AUTH_DIALOG_LOGIN_TITLE_ERROR"));
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        // False after a failure, which per the contract above keeps the dialog open for another
        // try.
        return (_loginResult);
    } //onOkTaskFinished

    //---------------------------------------------------------------------------------------
    //  Name onCancel
    //---------------------------------------------------------------------------------------
    /**
     * Restores the default cursor when the dialog is cancelled.
     */
    public void onCancel() {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    //---------------------------------------------------------------------------------------
    //  Name onClose
    //---------------------------------------------------------------------------------------
    /**
     * Restores the default cursor when the dialog is closed.
     *
     * @return True, to close the dialog. False, keep the dialog open.
     */
    public boolean onClose() {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return super.onClose();
    }

    //---------------------------------------------------------------------------------------
    //  Name onRequestData
    //---------------------------------------------------------------------------------------
    public void onRequestData() {
        try {
            if (_es == null) {
                // Falls back to a default EMCServices when none was given; a constructor failure
                // is only logged, leaving _es null.
                _es = new EMCServices();
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, "RegistrationAuthDialog:onRequestData()");
        }

    }
    //---------------------------------------------------------------------------------------
    //  Name        onReceivedData
    //---------------------------------------------------------------------------------------
    /**
     * Method to populate the UI elements with data
     */
    public void onReceivedData() {
        _registerHelp();
        // Focus goes to the email field when the serial number was prefilled, otherwise to the
        // serial number field.
        if (_hwSerialNumber != null && _hwSerialNumber.length() > 0) {
            _loginPanel.requestEmailAddressFocus();
        } else {
            _loginPanel.requestSerialNumberFocus();
        }
        setDefaultButton( getOKButton() );

    }
    //---------------------------------------------------------------------------------------
    //  Name onInit
    //---------------------------------------------------------------------------------------
    /**
     * Override Method to initialize the RegistrationAuth dialog
     */
    public void onInit() {
        try {
            // Same resource name that RegistrationAuthPanel loads for its own labels.
            _rscMgr = new JNfxResourceManager("PowerlinkLogin");
            String title = _rscMgr.getString("REG_AUTH_DIALOG_TITLE");
            setTitle(title);
            setButtonLocation("South");
            showButtons(11);
            _loginPanel = new RegistrationAuthPanel();
            _loginPanel.init();
            _loginPanel.setHwModel(_hwModel);
            // Only a non-null serial number is written; a null leaves the field empty.
            if (_hwSerialNumber != null) {
                _loginPanel.setSerialNumber(_hwSerialNumber);
            }
            addPanel(_loginPanel);
            _loginPanel.setBorder(null);
            setPreferredSize(new Dimension(400, 250));
        } catch (Exception ex) {
            // Any failure while building is logged and reported as an internal error; _loginPanel
            // may then be null or not yet added.
            JNfxLog.ERROR("Exception: " + ex, "RegistrationAuthDialog:onInit()");
            JNfxMessageBox.showInternalErrorMessage("RegistrationAuthDialog");
        }
    }
    //---------------------------------------------------------------------------------------
    //  Name        onHelp
    //---------------------------------------------------------------------------------------
    /**
     * Handler when the user presses the Help button.
     */
    public void onHelp() {
        // In the service environment help is launched by HELP_FILE_TAG; otherwise the shared
        // JNfxHelp instance shows help for this dialog, and a missing instance is only logged.
        if (JNfxRunEnvironment.isSVC()) {
            SIWUtility.launchContextSensitiveHelp( HELP_FILE_TAG );
        } else {
            JNfxHelp jNfxHelp = JNfxHelp.getInstance();
            if (null == jNfxHelp) {
                JNfxLog.ERROR("Registration Login: Error in onHelp, no Help Manager",
                    "RegistrationAuthDialog.onHelp()");
            } else {
                jNfxHelp.showHelpForComponent(this);
            }
        }
    }
    //---------------------------------------------------------------------------------------
    //  Name        _registerHelp
    //---------------------------------------------------------------------------------------
    /**
     * Method to associate this dialogs ui elements with their
     * respective help pages.
     */
    private void _registerHelp() {
        String helpID = _rscMgr.getString("REG_AUTH_DIALOG_HELP");
        // A null ID and an empty one are both logged, but only a non-empty ID is registered as the
        // F1 link.
        if (null == helpID) {
            JNfxLog.ERROR("Could not set help for Proxy Authentication Dialog",
                "RegistrationAuthDialog._registerHelp()");
            return;
        }
        if (helpID.length() > 0) {
            setF1HelpLink(helpID);
        } else {
            JNfxLog.ERROR("Registration Authentication Dialog: Could not initialize help.",
                "RegistrationAuthDialog._registerHelp()");
        }
    }
    //---------------------------------------------------------------------------------------
    //PUBLIC METHODS
    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------
    //  Name        getTaskSuccess
    //---------------------------------------------------------------------------------------
    /**
     * Returns true if login succeeded, otherwise returns false.
     *
     * @return True if the login succeeded.
     */
    public boolean getTaskSuccess() {
        return _loginResult;
    }

    //---------------------------------------------------------------------------------------
    //  Name        _showLoginDialog
    //---------------------------------------------------------------------------------------
    /**
     * @return True if login succeeded otherwise returns false.
     */
    private static boolean _showLoginDialog(EMCServices es,
                                            String hwModel, String hwSerialNumber) {
        // Stays false if construction or display throws.
        boolean loginResult = false;
        try {
            // Raised before construction and cleared in finally, so the flag covers the whole time
            // the dialog is up, even when it fails.
            _loginDialogUp = true;
            RegistrationAuthDialog registrationAuthDialog =
                new RegistrationAuthDialog(es, hwModel, hwSerialNumber);
            registrationAuthDialog.showModalWindow(null);
            registrationAuthDialog.getTaskSuccess();
            // Reflects the last onOkTask result; false when the user closed the dialog without a
            // successful login.
            loginResult = registrationAuthDialog.getTaskSuccess();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, "RegistrationAuth.showLoginDialog()");
        }
        finally {
            _loginDialogUp = false;
        }
        return loginResult;
    }

    //---------------------------------------------------------------------------------------
    //  Name        workerShowLoginDialog
    //---------------------------------------------------------------------------------------
    /**
     * @return True if login succeeded otherwise returns false.
     */
    public static boolean workerShowLoginDialog(final EMCServices emcServices,
                                                final String hwModel, final String hwSerialNumber ) {
        // One-element arrays let the anonymous Runnable hand results back, since captured locals
        // must be final.
        final boolean[] needToWait = {
            false};
        final boolean[] status = {
            false};
        try {
            // The first check skips a blocking hop to the event thread when a dialog is already
            // up.
            if (_loginDialogUp == true) {
                needToWait[0] = true;
            } else {
                // invokeAndWait runs the dialog on the event dispatch thread and blocks this
                // thread until it returns; it throws when called from the event thread itself, so
                // this method must be called from another thread.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        // Rechecked on the event thread, where the flag is set, so two callers
                        // cannot both open a dialog.
                        if (_loginDialogUp == true) {
                            needToWait[0] = true;
                        } else {
                            status[0] = _showLoginDialog(emcServices, hwModel, hwSerialNumber);
                        }
                    } //run
                });
            }
            if (needToWait[0]) {
                // another dialog is already up; wait for it and use its result
                while (_loginDialogUp == true) {
                    try {
                        Thread.sleep(2000);
                    } catch (Exception ex) {
                    }
                } //while
                // A waiting caller returns the services' stored status for this model, not a
                // dialog result of its own.
                return emcServices.getEmcDotComLoginStatus(hwModel);
            }

        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, "RegistrationAuthDialog.workerShowLoginDialog()");
        }

        // Still false when an exception was logged before the dialog ran.
        return status[0];
    } //workerShowLoginDialog

} //RegistrationAuthDialog
//=========================================================================================
