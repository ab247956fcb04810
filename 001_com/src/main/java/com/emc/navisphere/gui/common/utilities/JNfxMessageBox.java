package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.interfaces.INfxModeManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

/**
 * This class displays different messages.
 *
 */
public class JNfxMessageBox extends JNfxDialog
{

    ///////////////////////////////
    // Public Constants
    ///////////////////////////////

    /** Continue Message Box with icon, Title & Message. */
    public static final int MESSAGE_TYPE_CONTINUE           = 1;
    /** Confirmation Message Box with Icon, Title, Message. */
    public static final int MESSAGE_TYPE_CONFIRMATION       = 2;
    /** Information Message Box with Icon, Title, Message. */
    public static final int MESSAGE_TYPE_INFORMATIONAL      = 3;

    /** Information icon for a message box. */
    public static final int MESSAGE_ICON_INFORMATIONAL      = 1;
    /** Error icon for a message box. */
    public static final int MESSAGE_ICON_ERROR              = 2;
    /** Confirmation icon for a message box. */
    public static final int MESSAGE_ICON_CONFIRMATION       = 3;
    /** Continue icon for a message box. */
    public static final int MESSAGE_ICON_CONTINUE           = 4;
    /** Warning icon for a message box. */
    public static final int MESSAGE_ICON_WARNING            = 5;

    /** Internal. Success title prefix. */
    protected static final int MESSAGE_SUCCESS = 1;
    /** Internal. Message title prefix. */
    protected static final int MESSAGE_MESSAGE = 2;
    /** Internal. Confirmation title prefix. */
    protected static final int MESSAGE_CONFIRM = 3;
    /** Internal. Error title prefix. */
    protected static final int MESSAGE_ERROR   = 4;
    /** Internal. Continue title prefix. */
    protected static final int MESSAGE_CONTINUE   = 5;
    /** Internal. Warning title prefix. */
    protected static final int MESSAGE_WARNING   = 6;


    ///////////////////////////////
    // Public Static Methods
    ///////////////////////////////

    /**
     * Create a new instance and display a modal "Message" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showMessage(String strMessage, String strTitle) {
        // Each static helper builds a fresh instance, so separate dialogs share no return value or
        // other state.
        return new JNfxMessageBox().show(strMessage, strTitle);
    }


    /**
     * Create a new instance and display a message box with "No Buttons".
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showMessageWithNoButtons(String strMessage, String strTitle) {
        // Button code 0 shows no standard buttons, and no custom buttons are passed.
        return new JNfxMessageBox().showWithNoButtons(strMessage, strTitle);
    }


    /**
     * Create a new instance and display a modal "Confirmation" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showConfirmationMessage(String strMessage, String strTitle) {
        return new JNfxMessageBox().showConfirmation(strMessage, strTitle, null);
    }


    /**
     * Create a new instance and display a modal "Confirmation" message box.
     *
     * @param strMessage * @param strTitle * @param strContinueText
     *
     * @return Return value of message box
     */
    public static int showConfirmationMessageWithConfString(
        String strMessage, String strTitle, String strContinueText) {
        return new JNfxMessageBox().showConfirmation(strMessage, strTitle, strContinueText);
    }


    /**
     * Create a new instance and display a modal "Warning" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showWarningMessage(String strMessage, String strTitle) {
        return new JNfxMessageBox().showWarning(strMessage, strTitle);
    }


    /**
     * Create a new instance and display a modal "Warning" message box.
     * @param strMessage * @param strTitle * @param buttonMask - Buttons to display
     *
     * @return Return value of message box
     */
    public static int showWarningMessage(String strMessage, String strTitle, int buttonMask) {
        return new JNfxMessageBox().showWarning(strMessage, strTitle, buttonMask);
    }


    /**
     * Create a new instance and display a modal "Confirmation" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showConfirmationMessage2(String strMessage, String strTitle) {
        return new JNfxMessageBox().showConfirmation2(strMessage, strTitle);
    }


    /**
     * Create a new instance and display a modal "Confirmation" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showYesAllConfirmationMessage(String strMessage, String strTitle) {
        return new JNfxMessageBox().showYesAllConfirmation(strMessage, strTitle);
    }


    /**
     * Create a new instance and display a modal "Continue" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showContinueMessage(String strMessage, String strTitle) {
        return new JNfxMessageBox().showContinue(strMessage, strTitle);
    }

    /**
     * Create a new instance and display a modal "Continue" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showContinueMessage2(String strMessage, String strTitle) {
        return new JNfxMessageBox().showContinue2(strMessage, strTitle);
    }


    /**
     * Create a new instance and display a modal "Error" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showErrorMessage(String strMessage, String strTitle) {
        return new JNfxMessageBox().showError(strMessage, strTitle, true);
    }

    /**
     * Create a new instance and display a modal "Retry Error" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showRetryErrorMessage(String strMessage, String strTitle) {
        return new JNfxMessageBox().showWithRetryError(strMessage, strTitle, true);
    }

    /**
     * Create a new instance and display a non-modal "Error" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public static int showModelessErrorMessage(String strMessage, String strTitle) {
        // The false flag reaches the eight-argument showDialog as the modal flag, so this dialog
        // is modeless.
        return new JNfxMessageBox().showError(strMessage, strTitle, false);
    }


    /**
     * Create new instance and then display a modal "Error" message box.
     *
     * @param info INaviValue containing error information
     * @param strContextPrefix * @param strTitle
     *
     * @return True if there was no error,
     * False if there was an error, and the information has been just translated
     */
    public static boolean showErrorMessage(INaviValue info, String strContextPrefix, String strTitle) {
        return new JNfxMessageBox().showError(info, strContextPrefix, strTitle);
    }

    /**
     * Create new instance and then display a modal "Error" message box.
     *
     * @param info INaviValue containing error information
     * @param strTitle
     *
     * @return True if there was no error,
     * False if there was an error, and the information has been just translated
     */
    public static boolean showErrorMessage(INaviValue info, String strTitle) {
        // An empty prefix is passed because the INaviValue overload trims the prefix and cannot
        // take null.
        return new JNfxMessageBox().showError(info, "", strTitle);
    }


    /**
     * Create new instance and then display a modal "Error" message box.
     *
     * @param info INaviObject containing error information
     * @param strTitle
     *
     * @return True if there was no error,
     * False if there was an error, and the information has been just translated
     */
    public static boolean showErrorMessage(INaviObject info, String strTitle) {
        // A null prefix goes to the INaviObject overload, where describeError skips it.
        return showErrorMessage( info, null, strTitle );
    }


    /**
     * Create new instance and then display a modal "Error" message box.
     *
     * @param info INaviObject containing error information
     * @param strContextPrefix * @param strTitle
     *
     * @return True if there was no error,
     * False if there was an error, and the information has been just translated
     */
    public static boolean showErrorMessage(INaviObject info, String strContextPrefix, String strTitle) {
        return new JNfxMessageBox().showError(info, strContextPrefix, strTitle);
    }


    /**
     * Create new instance and then display a modal "Error" message box
     * combining the error information of all given objects.
     *
     * @param info INaviObject[] containing error information
     * @param strContextPrefix * @param strTitle
     *
     * @return True if there was no error,
     * False if there was an error, and the information has been just translated
     */
    public static boolean showErrorMessage(
        INaviObject[] info, String[] strContextPrefix, String strTitle) {
        return new JNfxMessageBox().showError(info, strContextPrefix, strTitle);
    }


    /**
     * Create a new instance and display a modal "Error" message box.
     *
     * @param info INaviValue array containing error information
     * @param strContextPrefix * @param strTitle
     *
     * @return True if there was no error,
     * False if there was an error, and the information has been just translated
     */
    public static boolean showMultiErrorMessage(
        INaviValue info[], String[] strContextPrefix, String strTitle) {
        return new JNfxMessageBox().showMultiError(info, strContextPrefix, strTitle);
    }


    /**
     * Display a modal "internal error" message with the internal error title.
     *
     * @param strCode Diagnostic code or error value
     */
    public static void showInternalErrorMessage(String strCode) {
        // This works without a resource manager by falling back to fixed English text. The title
        // is not passed through _doPrependTitle.
        StringBuffer sb = new StringBuffer(40);
        String lineSeparator = System.getProperty("line.separator");
        JNfxResourceManager resource = JNfxResourceManager.getInstance();
        if(null != resource) {
            //
            // Format an "internal error" message with resources.
            //
            //Line1: JNFX_STR_INTERNAL_ERROR=An internal error has occurred:
            sb.append(resource.getString("JNFX_STR_INTERNAL_ERROR"));
        } else {
            //
            // No resources available; just use the default text with no
            // localization.
            //
            sb.append("An internal error has occurred:");
        }
        //
        // Append error code
        //
        if(  null != strCode && 0 < strCode.length()) {
            // Example: code "E12" gives "An internal error has occurred: [E12]". A null or empty
            // code adds nothing.
            sb.append(" [");
            sb.append(strCode);
            sb.append("]");
        }
        // The two separators leave a blank line before the contact line.
        sb.append(lineSeparator);
        sb.append(lineSeparator);
        if(null != resource) {
            sb.append(resource.getString("JNFX_STR_INTERNAL_ERROR_CONTACT_SUPPORT"));
        } else {
            sb.append("Please contact technical support for assistance.");
        }
        String strTitle = null;
        if(null != resource) {
            strTitle = resource.getString("JNFX_STR_INTERNAL_ERROR_TITLE");
        } else {
            strTitle = "Navisphere Internal Error";
        }
        // Standard button code 1
        new JNfxMessageBox().showDialog(sb.toString(), strTitle, false, MESSAGE_ICON_ERROR, null, 1, null);
    }


    ///////////////////////////////
    // Public Methods
    ///////////////////////////////

    /*Begin InstanceMethods*/

    /**
     * Display a "Message" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int show(String strMessage, String strTitle) {

        // Standard button code 1 is used with no custom buttons, and the dialog is modal through
        // the seven-argument showDialog.
        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_MESSAGE), false, MESSAGE_ICON_INFORMATIONAL, null, 1, null);
        return nReturnVal;
    }


    /**
     * Display a message box with "No Buttons".
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int showWithNoButtons(String strMessage, String strTitle) {

        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_MESSAGE), false, MESSAGE_ICON_INFORMATIONAL, null, 0, null);
        return nReturnVal;
    }


    /**
     * Display a modal or a non-modal "Message" message box.
     *
     * @param strMessage * @param strTitle * @param bModal
     *
     * @return Return value of message box
     */
    public int show(String strMessage, String strTitle, boolean bModal) {
        // bModal is forwarded, unlike the two-argument show, which is always modal.
        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_MESSAGE), false, MESSAGE_ICON_INFORMATIONAL, null, 1, 
			bModal, null);

        return nReturnVal;
    }


    /**
     * Display a "Confirmation" message box.
     *
     * @param strMessage * @param strTitle * @param strContinueText
     *
     * @return Return value of message box
     */
    public int showConfirmation(String strMessage, String strTitle,
        String strContinueText) {
        // 80 = 0x10 | 0x40, which fills both slots. The true flag shows the continue label, using
        // strContinueText or the default resource text.
        JButton[] jbutton = new JButton[2];
        // Yes (0x10) and No (0x40) buttons
        _formButtonArray(jbutton, 80);

        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_CONFIRM), true, MESSAGE_ICON_CONFIRMATION, jbutton,
            0, strContinueText);
        return nReturnVal;
    }


    /**
     * Display a "Confirmation" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int showConfirmation(String strMessage, String strTitle) {
        JButton[] jbutton = new JButton[2];
        // Yes (0x10) and No (0x40) buttons
        _formButtonArray(jbutton, 80);

        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_CONFIRM), true, MESSAGE_ICON_CONFIRMATION, jbutton,
            0, null);
        return nReturnVal;
    }


    /**
     * Display a "Warning" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int showWarning(String strMessage, String strTitle) {
        JButton[] jbutton = new JButton[2];
        // Yes (0x10) and No (0x40) buttons
        _formButtonArray(jbutton, 80);

        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle, MESSAGE_WARNING),
            true, MESSAGE_ICON_WARNING, jbutton, 0, null);
        return nReturnVal;
    }


    /**
     * Display a "Warning" message box with a list of buttons.
     * @param strMessage * @param strTitle * @param buttonMask
     *
     * @return Return value of message box
     */
    public int showWarning(String strMessage, String strTitle, int buttonMask) {
        // No custom buttons are built here; the mask goes to the base dialog's standard button
        // handling, and the dialog is modal.
        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle, MESSAGE_WARNING),
                                    false, MESSAGE_ICON_WARNING, null, buttonMask, true, null);
        return nReturnVal;
    }


    /**
     * Display a "Confirmation" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int showConfirmation2(String strMessage, String strTitle) {
        JButton[] jbutton = new JButton[2];
        // Yes (0x10) and No (0x40) buttons
        _formButtonArray(jbutton, 80);

        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_CONFIRM), false, MESSAGE_ICON_CONFIRMATION, jbutton,
            0, null);
        return nReturnVal;
    }


    /**
     * Display a "Confirmation" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int showYesAllConfirmation(String strMessage, String strTitle) {
        // 112 = 0x10 | 0x20 | 0x40, which needs all three slots.
        JButton[] jbutton = new JButton[3];
        // Yes (0x10), Yes To All (0x20) and No (0x40) buttons
        _formButtonArray(jbutton, 112);

        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_CONFIRM), false, MESSAGE_ICON_CONFIRMATION, jbutton, 
			0, null);
        return nReturnVal;
    }


    /**
     * Display a "Continue" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int showContinue(String strMessage, String strTitle) {
        JButton[] jbutton = new JButton[3];
        // Yes (0x10), Yes To All (0x20) and No (0x40) buttons
        _formButtonArray(jbutton, 112);
        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle, MESSAGE_CONTINUE),
            true, MESSAGE_ICON_CONTINUE, jbutton, 0, null);

        return nReturnVal;
    }

    /**
     * Display a "Continue" message box.
     *
     * @param strMessage * @param strTitle
     *
     * @return Return value of message box
     */
    public int showContinue2(String strMessage, String strTitle) {
        JButton[] jbutton = new JButton[2];
        // Yes (0x10) and No (0x40) buttons
        _formButtonArray(jbutton, 80);
        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle, MESSAGE_CONTINUE),
            true, MESSAGE_ICON_CONTINUE, jbutton, 0, null);

        return nReturnVal;
    }


    /**
     * Display a "Retry Error" message box.
     *
     * @param strMessage * @param strTitle * @param bModal
     *
     * @return Return value of message box
     */
    public int showWithRetryError(String strMessage, String strTitle, boolean bModal) {
        // 770 = 0x200 | 0x100 | 0x2, which needs all three slots.
        JButton[] jbutton = new JButton[3];
        // Retry (0x200), Ignore (0x100) and Cancel (0x2) buttons
        _formButtonArray(jbutton, 770);
        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle, MESSAGE_ERROR),
            false, MESSAGE_ICON_ERROR, jbutton, 0, bModal, null);

        return nReturnVal;
    }

    /**
     * Display an "Error" message box.
     *
     * @param strMessage * @param strTitle * @param bModal
     *
     * @return Return value of message box
     */
    public int showError(String strMessage, String strTitle, boolean bModal) {
        int nReturnVal = showDialog(strMessage, _doPrependTitle(strTitle,
            MESSAGE_ERROR), false, MESSAGE_ICON_ERROR, null, 1,
			bModal, null);

        return nReturnVal;
    }


    /**
     * Display an INaviValue "Error" message box.
     *
     * @param nvInfo INaviValue containing error information
     * @param strContextPrefix * @param strTitle Title string to use
     *
     * @return true if there was no error,
     *         false if there was an error, and the information has been just translated
     */
    public boolean showError(INaviValue nvInfo,
        String strContextPrefix, String strTitle) {
        ErrorWrapper nvError = new ErrorWrapper(nvInfo);
        boolean success = true;
        int msg_type = MESSAGE_SUCCESS;
        String strText = null;
        boolean bEngrMode = isEngineeringMode();
        String strNl = System.getProperty("line.separator");
        JNfxResourceManager resMgr = JNfxResourceManager.getInstance();

        // Get Error Code Translation table
        String osi_name = "ServerErrorMessages";
        JNfxResourceManager stringRes = new JNfxResourceManager(osi_name);

        //
        // Translate the error code to a message.
        //
        if (true == nvError.getSuccess()){
            // On success the text is the success string, shown with the success title prefix and
            // the information icon.
            success = true;
            String errMsg;
            errMsg = JNfxResourceManager.getInstance().getString(
                "JNFX_STR_SUCCESS");
            strText = errMsg;
        } else {
            // CIM error object defined, show it.
            if(nvError.isEV_ERRORObject()){
                // EV_ERROR objects are handed to the INaviObject overload, which shows its own
                // dialog. False is returned whatever that dialog reports.
                showError(nvError.getCIMObject(), strContextPrefix, strTitle);
                return false;
            }

            success = false;
            String strWhyValue = nvError.Why();
            strText = null;
            String dashes = strNl + "-----------------------------";
            String dashedNewLine = dashes + strNl;
            String strErrorCode = nvError.ErrorCode();
            if(null != strErrorCode) {
                try {
                    // Integer.decode accepts decimal, "0x" or "#" hex, and leading-zero octal. The
                    // result is turned into unpadded lowercase hex that serves as the
                    // ServerErrorMessages key. Example: "255" and "0xFF" both become "0xff", and
                    // "-1" becomes "0xffffffff".
                    Integer err = Integer.decode(strErrorCode);
                    String errCode = "0x" + Integer.toHexString(err.intValue());
                    String childErrMsg = stringRes.getString(errCode);
                    MessageFormat msNestedFormat = new MessageFormat(JNfxResourceManager.getInstance().getString("EW_STR_ERROR_CODE_FORMAT_ERR"));

                    // A lookup result equal to the key counts as untranslated, the same as null.
                    // In that case the Why text stands in for the message in the same code format.
                    if((null != childErrMsg) && (0 != childErrMsg.compareTo(errCode))){

                        MessageFormat errorFormat = msNestedFormat;
                        Object[] args = { childErrMsg,  errCode };
                        StringBuffer errBuf = new StringBuffer();
                        errBuf = errorFormat.format( args, errBuf, null );
                        strText =  errBuf.toString();
                        // The raw Why text is added after a dashed line only in engineering mode,
                        // and only when a translation exists.
                        if (bEngrMode) {
                            Object[] args1 = {strText, dashedNewLine, strWhyValue};
                            msNestedFormat = new MessageFormat(JNfxResourceManager.getInstance().getString("EW_STR_WHY_STRING_FORMAT_ERR"));
                            strText =  msNestedFormat.format( args1 , new StringBuffer(), null ).toString();
                        }
                    } else {
                        Object[] args = {strWhyValue,  errCode};
                        strText =  msNestedFormat.format( args , new StringBuffer(), null ).toString();
                    }
                } catch (NumberFormatException e){
                    // A code that is not a number shows the Why text alone, with no code.
                    strText = strWhyValue;
                }
            } else {
                strText =  strWhyValue;
            }
        }

        if(null != strText) {
            String strTemp;
            if(true == success) {
                strTemp = _doPrependTitle( strTitle, MESSAGE_SUCCESS);
            } else {
                strTemp = _doPrependTitle( strTitle, MESSAGE_ERROR);
            }


            //
            // Use the caller supplied prefix, putting the error code value/string
            // at the end. If the caller has supplied no prefix, then we just the
            // Code value/string by itself.
            //
            MessageFormat f = new MessageFormat(JNfxResourceManager.
                getInstance().getString("EW_STR_SHOW_ERR"));
            Object[] objs = new String[2];
            // strContextPrefix must not be null here because it is trimmed; the two-argument
            // static overload passes an empty string. A blank prefix leaves the text unformatted.
            if(0 != strContextPrefix.trim().length()) {
                objs[0] = strContextPrefix;
                objs[1] = strText;
                StringBuffer buf = new StringBuffer();
                buf = f.format(objs, buf, null );
                strText =  buf.toString() ;
            }

            int nStyle = MESSAGE_ICON_INFORMATIONAL;
            if(false == success) {
                nStyle = MESSAGE_ICON_ERROR;
            }

            // The dialog is always shown through the seven-argument showDialog with standard
            // button code 1.
            showDialog(strText, strTemp, false, nStyle, null, 1, null);
        }

        return success;
    }


    /**
     * Display an INaviObject "Error" message box.
     *
     * @param nvError INaviObject containing error information
     * @param strContextPrefix * @param strTitle Title string to use
     *
     * @return true if there was no error,
     *         false if there was an error, and the information has been just translated
     */
    public boolean showError(INaviObject nvError, String strContextPrefix,
        String strTitle) {
        boolean isValueSuccess = false;

        // Only EV_MultiError objects that use extended errors are split up. Every other object,
        // including an EV_MultiError without extended errors, is described as a whole by
        // describeError.
        if(nvError.getInstanceName().getClassName().equalsIgnoreCase("EV_MultiError")) {
            INaviValue nvMultiError = new Value(nvError);
            MultiErrorWrapper multiErrorWrapper = new MultiErrorWrapper(nvMultiError);
            long errCode = 0;
            if(multiErrorWrapper.areExtendedErrorsUsed())
            {
                ExtendedErrorWrapper[] extendedErrWrappers = null;
                INaviObject[] nvObjects = multiErrorWrapper.getExtendedErrorArrayAsNaviObjects();
                String[] strContextPrefixes = new String[Array.getLength(nvObjects)];
                // Only the first extended error gets the caller's prefix. The others stay null,
                // which describeError treats as no prefix. Index 0 is written unconditionally, so
                // the extended-error array is expected to be non-empty.
                strContextPrefixes[0] = strContextPrefix;
                isValueSuccess = showError(nvObjects, strContextPrefixes, strTitle);
                return isValueSuccess;
            }
        }

        String[] desc = new String[1];
        // describeError always fills desc[0], so it can be shown without a null check.
        boolean isObjectNameSuccess = describeError(nvError, strContextPrefix, desc);

        String strTemp;
        if(true == isObjectNameSuccess) {
            strTemp = _doPrependTitle( strTitle, MESSAGE_SUCCESS);
        } else {
            strTemp = _doPrependTitle( strTitle, MESSAGE_ERROR);
        }

        int nStyle = MESSAGE_ICON_INFORMATIONAL;
        if(false == isObjectNameSuccess) {
            nStyle = MESSAGE_ICON_ERROR;
        }

        showDialog(desc[0], strTemp, false, nStyle, null, 1, null);
        return isObjectNameSuccess;
    }


    /**
     * Display an INaviObject[] "Error" message box.  This method is used to
     * combine a set of subordinate messages into a collective message for the
     * user.
     * There must be a context prefix entry for every INaviObject passed.
     *
     * @param ew array of INaviObject's containing error information
     * @param strContextPrefix * @param strTitle Title string to use
     *
     * @return true if no error, false means at least one error
     */
    public boolean showError(INaviObject[] ew, String strContextPrefix[],
        String strTitle) {
        String allStrings = "";
        boolean bReturn = true;
        // strContextPrefix needs at least as many entries as ew, and entries may be null. An empty
        // ew shows an empty message with the success title and icon, and returns true.
        int nDim = Array.getLength(ew);
        String strTemp;
        String strNl = System.getProperty("line.separator");
        String desc[] = new String[1];

        for(int i = 0; i < nDim; i++) {
            boolean bTmp = true;
            if(i > 0) {
                // Consecutive descriptions are separated by one blank line, made of two line
                // separators.
                allStrings = allStrings + strNl + strNl;
            }

            // If any one of the subMessages fail, return false
            if(false == describeError(ew[i], strContextPrefix[i], desc)) {
                bTmp = false;
            }

            // desc is reused across iterations; describeError overwrites desc[0] on every call, so
            // no earlier text carries over.
            allStrings += desc[0];

            if(false == bTmp) {
                bReturn = false;
            }
        }

        if(true == bReturn) {
            strTemp = _doPrependTitle( strTitle, MESSAGE_SUCCESS);
        } else {
            strTemp = _doPrependTitle( strTitle, MESSAGE_ERROR);
        }

        int nStyle = MESSAGE_ICON_INFORMATIONAL;
        if(false == bReturn) {
            nStyle = MESSAGE_ICON_ERROR;
        }

        showDialog(allStrings, strTemp, false, nStyle, null, 1, null);

        // just set desc to null instead to set all the things in the
        // array to null.
        desc[0] = null;
        desc = null;

        return bReturn;
    }


    /**
     * Display a "Multiple" message box.
     *
     * @param mew array of MultiErrorWrapper's
     * @param strContextPrefix * @param strTitle Title string to use
     *
     * @return true if there was no error,
     *         false if there was an error, and the information has been just translated
     */
    public boolean showMultiError(MultiErrorWrapper[] mew,
        String strContextPrefix[], String strTitle) {
        boolean reportSuccess = true;
        long osmpErrCode = 0;
        int msg_type = MESSAGE_SUCCESS;

        StringBuffer sbResult = new StringBuffer(50);
        String strMsg = null;
        String strNl = System.getProperty("line.separator");
        String delimiter = " - ";
        final JNfxResourceManager resMgr = JNfxResourceManager.getInstance();

        // Check if any wrapper reports an error
        if (false == hasAnyError(mew)){
            reportSuccess = true;
            sbResult.append(resMgr.getString("JNFX_STR_SUCCESS"));
            strMsg = sbResult.toString();
        } else {
            // Process muliple error wrapper containing extended error elements first
            boolean hasError = false;
            for (int i = 0; i < mew.length; i++)
            {
                // reset the error flag for every MultiErrorWrapper iteration
                hasError = false;
                // Check to see if MultiErrorWrapper contains extended errors
                if (mew[i].areExtendedErrorsUsed())
                {
                    // Extended errors are read only when the wrapper says they are used. Each
                    // failed one adds its code on one line and its Why text on the next.
                    ExtendedErrorWrapper[] extendedErrWrappers = mew[i].getExtendedErrorArray();
                    for(ExtendedErrorWrapper extendedErrWrapper : extendedErrWrappers )
                    {
                        // Display the error only when ExtendedError wrapper was not successful
                        if (false == extendedErrWrapper.getSuccess())
                        {
                            // skip muliple wrapper context addendum if not needed
                            if ((false == hasError) &&
                                (null != strContextPrefix) &&
                                (null != strContextPrefix[i]))
                            {
                                // The prefix and " - " are written once per wrapper, before its
                                // first failed extended error. hasError is reset for every
                                // wrapper, which keeps this per wrapper.
                                sbResult.append(strContextPrefix[i]);
                                sbResult.append(delimiter);
                            }
                            hasError = true;
                            reportSuccess = false;
                            sbResult.append(extendedErrWrapper.getExtendedErrorCodeAsString());
                            sbResult.append(strNl);
                            sbResult.append(extendedErrWrapper.Why());
                            sbResult.append(strNl);
                        }
                    }
                 }
                 // Process every MultiErrorWrapper that was not successful itself
                 if (false == mew[i].getSuccess())
                 {
                    reportSuccess = false;
                    hasError = true;
                    String strOsiPrefix = null;
                    if(null != strContextPrefix) {
                        strOsiPrefix = strContextPrefix[i];
                    }
                    String[] desc = new String[1];
                    // The wrapper's own failure is described from its CIM object. describeError
                    // adds the prefix itself, independently of the extended-error section above.
                    describeError(mew[i].getCIMObject(), strOsiPrefix, desc);
                    sbResult.append(desc[0]);
                    sbResult.append(strNl);
                 }

                 // Remove any leading newline characters from returned message
                 int nlength = strNl.length();
                 // The message is rebuilt from the whole buffer on every iteration, and only the
                 // value after the last wrapper is shown. Leading line separators are stripped, so
                 // output starting with an empty prefix section does not open with blank lines.
                 strMsg = sbResult.toString();
                 while(strMsg.startsWith(strNl)) {
                    strMsg = strMsg.substring(nlength);
                 }
            }
        } // End of else success loop

        // Format this message
        String strTemp;
        if(true == reportSuccess) {
            strTemp = _doPrependTitle( strTitle, MESSAGE_SUCCESS);
        } else {
            strTemp = _doPrependTitle( strTitle, MESSAGE_ERROR);
        }


        int nStyle = MESSAGE_ICON_INFORMATIONAL;
        if(false == reportSuccess) {
            nStyle = MESSAGE_ICON_ERROR;
        }

        showDialog(strMsg, strTemp, false, nStyle, null, 1, null);
        return reportSuccess;
    }

    /**
     * Display an INaviValue array Error message box.
     *
     * @param nvValues INaviValues containing error information
     * @param strContextPrefix * @param strTitle Title string to use
     *
     * @return true if there was no error,
     *         false if there was an error, and the information has been just translated
     */

    public boolean showMultiError(INaviValue[] nvValues, String strContextPrefix[],
        String strTitle) {
        MultiErrorWrapper[] multiErrors = new MultiErrorWrapper[nvValues.length];
        for(int i=0; i < nvValues.length; i++){
            multiErrors[i] = new MultiErrorWrapper (nvValues[i]);
        }

        // One wrapper is built per value. The prefix array is passed on unchanged and indexed the
        // same way as the values.
        return showMultiError (multiErrors, strContextPrefix, strTitle);
    }


    /** Execute on "yes" button hit. */
    public void onYes() {
    }


    /** Execute on "YesToAll" button hit. */
    public void onYesToAll() {
    }


    /** Execute on "no" button hit. */
    public void onNo() {
    }


    /** Execute on "retry" button hit. */
    public void onRetry() {
    }


    /** Execute on "ignore" button hit. */
    public void onIgnore() {
    }

    /** Execute on "cancel" button hit. */
    @Override
    public void onCancel() {
    }

    /*End InstanceMethods*/

    /**
     * this static function returns a string indicating any error got encountered
     * during the attempt to translate the error code.
     *
     * @param name Navigation object from which to translate error code
     * @param bShowErrDetail not used
     * @param output Translated display string is copied into this buffer.
     *
     * @return true if Navigation object name was translated successfully.
     */
    public static boolean getTranslationErrorString(INaviObject name, boolean bShowErrDetail, String[] output) {
        // The object is wrapped in a Value and handled by the INaviValue overload.
        return getTranslationErrorString((new Value(name)), bShowErrDetail, output);

    }

    /**
     * this static function returns a string indicating any error got encountered
     * during an attempt to translate the error code.
     *
     * @param nvError Navigation object from which to translate error code
     * @param bShowErrDetail not used
     * @param output Translated display string is copied into this buffer.
     *
     * @return true if translation was successful
     */
    public static boolean getTranslationErrorString(INaviValue nvError, boolean bShowErrDetail, String[] output) {
        boolean bReturn = true;
        StringBuffer sbResult = new StringBuffer(40);
        String strNl = System.getProperty("line.separator");
        String strErrorBaseName = "ServerErrorMessages";
        JNfxResourceManager stringRes = new JNfxResourceManager(strErrorBaseName);
        String strWhyNested = null;
        String dashes = strNl + "-----------------------------";
        String dashedNewLine = dashes + strNl;

        // Check for any error information
        ErrorWrapper errWrapper = new ErrorWrapper(nvError);
        // A successful value returns false without writing output, so false covers both success
        // and a failed translation. output[0] is written only in the latter case.
        if(false == errWrapper.getSuccess()) {
            String strTmp = errWrapper.Why();
            /* Try to convert to "code for an error type" AND optional message */
            String strErrorCode = errWrapper.ErrorCode();
            if(null != strErrorCode) {
                try {
                    Integer err = Integer.decode(strErrorCode);
                    String errCode = "0x" + Integer.toHexString(err.intValue());
                    strWhyNested = stringRes.getString(errCode);
                    // Translated form: the message, a line separator, the dashes, a line
                    // separator, then "[0xNN] ". An untranslated numeric code gives only "[0xNN] "
                    // and still returns true.
                    if((null != strWhyNested) && (0 != strWhyNested.compareTo(errCode))) {
                        // append the human-readable error string
                        sbResult.append(strWhyNested + dashedNewLine);
                    }
                    // append the error number "0xddd...", used to lookup string text
                    sbResult.append("[");
                    sbResult.append(errCode);
                    sbResult.append("] ");
                } catch (NumberFormatException e){
                    /* we get an exception if the strErrorCode cannot be converted to an integer */
                    sbResult.append(strTmp);
                    // A non-numeric code, or no code at all, gives the Why text and returns false.
                    bReturn = false;
                }
            } else {
                sbResult.append(strTmp);
                bReturn = false;
            }
        } else {
            // We didn't find anything wrong; nothing to translate
            return false;
        }

        output[0] = sbResult.toString();

        return bReturn;
    }

    /**
     * Convert INaviObject to an error message if its ErrorCode key
     * can be matched to a language-specific enumerator. Otherwise, pass
     * it through unprocessed.
     *
     * @param nvError Navigation object with error information
     * @param strContextPrefix * @param rstrResult On return, translated error code string
     *
     * @return true if successful
     */
    private boolean describeError (INaviObject nvError, String strContextPrefix,
        String[] rstrResult) {
        final JNfxResourceManager resMgr = JNfxResourceManager.getInstance();
        final boolean bEngrMode = isEngineeringMode();
        boolean success = false;
        String strTemp;
        StringBuffer stringBuffer = new StringBuffer(40);
        String strNl = System.getProperty("line.separator");
        String strErrorBaseName = "ServerErrorMessages";
        JNfxResourceManager stringRes = new JNfxResourceManager(strErrorBaseName);

        //
        // If a prefix has been supplied, include it in our output.
        //
        if(null != strContextPrefix) {
            // The prefix is written as it is, with no separator after it, so any spacing must be
            // part of the prefix.
            stringBuffer.append(strContextPrefix);
        }


        // If it's not an EV_ERROR, EV_MultiError, EV_ExtendedError or Navi_Error, don't bother
        String objectClassName = nvError.getInstanceName().getClassName();
        // Any other class name yields only the prefix, or an empty string, and returns false, so
        // it is shown as an error.
        if(objectClassName.equalsIgnoreCase("EV_ERROR")||
            objectClassName.equalsIgnoreCase("EV_MultiError") ||
            objectClassName.equalsIgnoreCase("EV_ExtendedError") ||
            objectClassName.equalsIgnoreCase("Navi_Error")) {
            Value nvValue = new Value(nvError);
            String strWhyNested = null;
            ErrorWrapper errWrapper = new ErrorWrapper(nvValue);

            // Check for any error information
            if(true == errWrapper.getSuccess()) {
                success = true;
                strTemp = resMgr.getString("JNFX_STR_SUCCESS");
                stringBuffer.append(strTemp);
            } else {
                // retrieve error information
                String strWhy = errWrapper.Why();
                String strWhen = null;
                String strWhoVersion = null;
                String strWherePid = null;
                String strWhoUser = null;
                String dashes = strNl + "-----------------------------";
                String dashedNewLine = dashes + strNl;

                //
                // Make the best effort to convert to "code for an error type".
                // OK if this fails; just fall thru.
                //
                String strErrorCode = errWrapper.ErrorCode();
                if(null != strErrorCode) {
                    // get the human-readable error string
                    try {
                        Integer iCode = Integer.decode(strErrorCode);
                        String errCode = "0x" + Integer.toHexString(iCode.intValue());
                        //get the human-readable error string
                        strWhyNested = stringRes.getString(errCode);
                        // Translated form: "<message>[0xNN] ". Engineering mode adds a dashed line
                        // and the raw Why text.
                        if((null != strWhyNested) && (0 != strWhyNested.compareTo(errCode))) {
                            // append the human-readable error string
                            stringBuffer.append(strWhyNested);
                            // append the error number "0xddd...", used to lookup string resource text
                            stringBuffer.append("[");
                            stringBuffer.append(errCode);
                            stringBuffer.append("] ");
                            // append extra stuff only if in engineering mode
                            if(bEngrMode) {
                                stringBuffer.append(dashedNewLine);
                                stringBuffer.append(strWhy);
                            }
                        } else {
                            // no translation available; use the original text and the code
                            stringBuffer.append(strWhy);
                            stringBuffer.append("[");
                            stringBuffer.append(errCode);
                            stringBuffer.append("] ");
                        }
                    } catch (NumberFormatException e){
                        /*
                         * the error code was not an integer; pass the
                         * original text through.
                         */
                        stringBuffer.append(strWhy);
                    }
                } else {
                    stringBuffer.append(strWhy);
                }
                // Engineering mode appends When, Where and Who after another dashed line, even
                // when the translated branch already added one. A missing label resource falls
                // back to "When??", "Where??" or "Who??".
                if(bEngrMode) {
                    stringBuffer.append(dashedNewLine);
                    // Get When
                    strWhen = errWrapper.When();
                    strTemp = resMgr.getString("JNFX_STR_WHEN");
                    if(null == strTemp) {
                        strTemp = "When??";
                    }
                    stringBuffer.append( strNl + strNl + strTemp + strWhen);
                    // Get Where
                    String strWhere = errWrapper.Where();
                    strTemp = resMgr.getString("JNFX_STR_WHERE");
                    if(null == strTemp) {
                        strTemp = "Where??";
                    }
                    stringBuffer.append( strNl + strTemp + strWhere);
                    // Get Who
                    String strWho = errWrapper.Who();
                    strTemp = resMgr.getString("JNFX_STR_WHO");
                    if(null == strTemp) {
                        strTemp = "Who??";
                    }
                    stringBuffer.append( strNl + strTemp + strWho);
                }
            }
        }
        // rstrResult[0] is always written, so the array needs at least one element.
        rstrResult[0] = stringBuffer.toString();
        return success;
    }


    /**
     * Use the Properties String Array and ConstantsDefs to construct labels
     * for the buttons.
     *
     * @param button An array of button descriptors
     * @param nStyle Style of buttons to configure
     */
    protected void _formButtonArray(JButton[] button, int nStyle) {
        JNfxResourceManager resource = JNfxResourceManager.getInstance();
        // Buttons always go into the array in a fixed order: Yes, Yes To All, No, Retry, Ignore,
        // Cancel. This holds whatever the bit values are. Each set bit fills the next free slot,
        // so the array needs at least as many slots as set bits, or Array.set throws. Example: 770
        // = 0x200 | 0x100 | 0x2 fills slots 0, 1 and 2 with Retry, Ignore and Cancel.
        int nNextButton = 0;

        // Handle YES button
        if(0 != (0x10 & nStyle)) {
            String buttonString = resource.getString("JNFX_YES_BUTTON_TEXT");
            String strMnemonic = resource.getString("JNFX_YES_BUTTON_MNEMONIC");
            JButton jbYes = new JButton();
            jbYes.setText((null == buttonString) ? "Yes??" : buttonString);
            // Only the first character of the mnemonic resource is used. A missing resource falls
            // back to a fixed letter, but an empty string would make charAt throw.
            jbYes.setMnemonic((null == strMnemonic) ? 'Y' : strMnemonic.charAt(0));
            Array.set(button, nNextButton++, (Object)jbYes);

            //
            // Anonymous listener
            //
            jbYes.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The return value equals the button's style bit (16 = 0x10). It is set before
                    // the onYes hook and dispose, so both already see it.
                    setReturnValue(16);
                    onYes();
                    dispose();
                }
            });
        }

        // Handle YESTOALL button
        if(0 != (0x20 & nStyle)) {
            String buttonString = resource.getString("JNFX_YES_TO_ALL_BUTTON_TEXT");
            String strMnemonic = JNfxResourceManager.getInstance().getString("JNFX_YES_TO_ALL_BUTTON_MNEMONIC");
            JButton jbYesToAll = new JButton();
            jbYesToAll.setText((null == buttonString) ? "Yes To All??" : buttonString);
            jbYesToAll.setMnemonic((null == strMnemonic) ? 'e' : strMnemonic.charAt(0));
            Array.set(button, nNextButton++, (Object)jbYesToAll);

            //
            // Anonymous listener
            //
            jbYesToAll.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setReturnValue(32);
                    onYesToAll();
                    dispose();
                }
            });
        }

        // Handle NO button
        if(0 != (0x40 & nStyle)) {
            String buttonString = resource.getString("JNFX_NO_BUTTON_TEXT");
            String strMnemonic = resource.getString("JNFX_NO_BUTTON_MNEMONIC");
            JButton jbNo = new JButton();
            jbNo.setText((null == buttonString) ? "No??" : buttonString);
            jbNo.setMnemonic((null == strMnemonic) ? 'N' : strMnemonic.charAt(0));
            Array.set(button, nNextButton++, (Object)jbNo);

            //
            // Anonymous listener
            //
            jbNo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setReturnValue(64);
                    onNo();
                    dispose();
                }
            });
        }

        // Handle Retry button
        if(0 != (0x200 & nStyle)) {
            String buttonString = resource.getString("JNFX_RETRY_BUTTON_TEXT");
            String strMnemonic = resource.getString("JNFX_RETRY_BUTTON_MNEMONIC");
            JButton jbRetry = new JButton();
            jbRetry.setText((null == buttonString) ? "Retry??" : buttonString);
            jbRetry.setMnemonic((null == strMnemonic) ? 'R' : strMnemonic.charAt(0));
            Array.set(button, nNextButton++, (Object)jbRetry);

            //
            // Anonymous listener
            //
            jbRetry.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Retry returns 512 (0x200) even though it is placed before Ignore, whose bit
                    // 0x100 is lower.
                    setReturnValue(512);
                    onRetry();
                    dispose();
                }
            });
        }

        // Handle Ignore button
        if(0 != (0x100 & nStyle)) {
            String buttonString = resource.getString("JNFX_IGNORE_BUTTON_TEXT");
            String strMnemonic = JNfxResourceManager.getInstance().getString("JNFX_IGNORE_BUTTON_MNEMONIC");
            JButton jbIgnore = new JButton();
            jbIgnore.setText((null == buttonString) ? "Ignore??" : buttonString);
            jbIgnore.setMnemonic((null == strMnemonic) ? 'I' : strMnemonic.charAt(0));
            Array.set(button, nNextButton++, (Object)jbIgnore);

            //
            // Anonymous listener
            //
            jbIgnore.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setReturnValue(256);
                    onIgnore();
                    dispose();
                }
            });
        }

        // Handle CANCEL button
        if(0 != (2 & nStyle)) {
            String buttonString = resource.getString("JNFX_CANCEL_BUTTON_TEXT");
            String strMnemonic = resource.getString("JNFX_CANCEL_BUTTON_MNEMONIC");
            JButton jbNo = new JButton();
            jbNo.setText((null == buttonString) ? "Cancel??" : buttonString);
            jbNo.setMnemonic((null == strMnemonic) ? 'C' : strMnemonic.charAt(0));
            Array.set(button, nNextButton++, (Object)jbNo);

            //
            // Anonymous listener
            //
            jbNo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Cancel returns 2, the same value as its style bit, like every other button
                    // here.
                    setReturnValue(2);
                    onCancel();
                    dispose();
                }
            });
        }
    }


    /**
     * Display the messages in a modal dialog box with a jscrollpane set inside
     * of it.
     *
     * @param strMsg The text message
     * @param strTitle The title to use for the message box, if any
     * @param invokeWithContinueFlag true to show a continue text below the message
     * @param messageType Type of icon for this message box
     * @param button Array of buttons, or null
     * @param buttonCode Standard buttons to show
     * @param strContinueText If not null, the text shown instead of the default
     *        "Continue" text.
     *
     * @return Return value.
     */
    private int showDialog(String strMsg, String strTitle,
        boolean invokeWithContinueFlag, int messageType, JButton[] button, int buttonCode, String strContinueText) {
        // This form always passes true for modal.
        return showDialog(strMsg, strTitle, invokeWithContinueFlag, messageType, button, buttonCode, true, strContinueText);
    }

    /**
     * Display the messages in a modal or modeless dialog box with a jscrollpane set inside
     * of it.
     *
     * @param strMsg The text message
     * @param strTitle The title to use for the message box, if any
     * @param invokeWithContinueFlag true to show a continue text below the message
     * @param messageType Type of icon for this message box
     * @param button Array of buttons, or null
     * @param buttonCode Standard buttons to show
     * @param modal  true if modal dialog, false if modeless dialog
     * @param strContinueText If not null, the text shown instead of the default
     *        "Continue" text.
     *
     * @return Return value.
     */
    private int showDialog(String strMsg, String strTitle,
        boolean invokeWithContinueFlag, int messageType, JButton[] button, int buttonCode, boolean modal, String strContinueText) {
        int rows = _calculateNumberOfRows(strMsg);
        // The text area is 30 columns wide with the computed row count. Word wrapping keeps long
        // lines from widening the dialog.
        JTextArea jtaPane = new JTextArea(rows, 30);
        Color themeColor = SystemColor.text;
        jtaPane.setBackground(Color.white);
        jtaPane.setAutoscrolls(true);
        jtaPane.setEditable(false);
        jtaPane.setLineWrap(true);
        jtaPane.setWrapStyleWord(true);
        jtaPane.setText(strMsg);
        // A plain label's font is used so the message matches other dialog text instead of the
        // text area's own font.
        jtaPane.setFont((new JLabel()).getFont());
        // The caret is moved to the start so the scroll pane opens at the top of a long message.
        jtaPane.setCaretPosition(0);
        JScrollPane jsp = new JScrollPane(jtaPane);
        return _showPane(jsp, strTitle, invokeWithContinueFlag, messageType, 
			button, buttonCode, modal,strContinueText);
    }


    /**
     * Show dialog.
     *
     * @param panel Panel.
     * @param strTitle Title.
     * @param invokeWithContinueFlag Continue from activity flag.
     * @param iconType Type of icon
     * @param button Array of buttons
     * @param buttonCode Standard buttons to show
     * @param modal Should the dialog be modal?
     * @param strContinueText Continue text
     *
     * @return Return value.
     */
    protected int _showPane(JScrollPane panel, String strTitle,
        boolean invokeWithContinueFlag, int iconType, JButton[] button, int buttonCode,
        boolean modal, String strContinueText) {
        // Icons and the default continue text come from the "Framework" bundle, not from the
        // shared getInstance manager.
        JNfxResourceManager resource = new JNfxResourceManager("Framework");

        setTitle(strTitle);
        // Warning dialogs get the 16-pixel warning icon in the title bar; every other type uses
        // the main application icon.
        if(iconType != MESSAGE_ICON_WARNING) {
            setTitleIcon(resource.getIcon("JNFX_ICON_MAIN"));
        } else {
            setTitleIcon(resource.getIcon("JNFX_ICON_WARNING_16"));
        }

        JPanel jPanel = new JPanel();
        jPanel.setLayout(new BorderLayout());
        panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        JPanel wrapperPanel = new JPanel();
        wrapperPanel.setLayout(new BorderLayout());
        wrapperPanel.add(panel, BorderLayout.CENTER);

        if(invokeWithContinueFlag) {
            JLabel jLabel;
            String strInternalContinueText = null;
            if(null != strContinueText) {
                strInternalContinueText = strContinueText;
            } else {
                strInternalContinueText = resource.getString("JNFX_MESSAGE_BOX_CONTINUE");
            }
            jLabel = new JLabel();
            // The continue label falls back to "Continue??" when neither the caller nor the
            // resource supplies text.
            jLabel.setText((null == strInternalContinueText) ? "Continue??" : strInternalContinueText);
            wrapperPanel.add(jLabel, BorderLayout.SOUTH);
        }

        JPanel imagePanel = new JPanel();
        JLabel jlIcon = new JLabel();
        ImageIcon icon = _getIcon(iconType, resource);
        jlIcon.setIcon(icon);
        imagePanel.add(jlIcon);

        jPanel.add(wrapperPanel, BorderLayout.CENTER);
        // The icon column is added only when a lookup produced an icon. For an iconType with no
        // case, _getIcon looks up a null key.
        if(null != icon) {
            jPanel.add(imagePanel, BorderLayout.WEST);
        }
        addPanel(jPanel);

        // The preferred size is fixed at 350 by 175, independent of the row count computed for the
        // text area.
        Dimension dim = new Dimension(350, 175);
        setPreferredSize(dim);
        if(null != button) {
            addButtons(button);
            // A custom button array must hold a non-null button in slot 0, which takes the initial
            // focus.
            button[0].requestFocus();
        }

        /*
         * Process standard buttons if any
         */
        showButtons(buttonCode);

        // Any exception while showing the window is discarded. The method then returns whatever
        // return value the dialog holds at that point.
        try {
            if (modal) {
                /*
                 * This will request the focus for the first standard button created by showButton(int buttonStyles).
                 * Note that if the button array is not null, the focus is set when we create theses buttons.
                 */
                if (null == button && 0 != buttonCode) {
                    requestButtonFocus(buttonCode);
                }
                showModalWindow(null);
            } else {
                showModelessWindow(null, null, true);
            }
        } catch (Exception e) {}

        return getReturnValue();
    }


    /**
     * Calculate the number of rows necessary to hold all of the text
     * provided in the message.
     *
     * @param strMsg
     *
     * @return Number of rows
     */
    protected int _calculateNumberOfRows(String strMsg) {
        final int MINIMUM_ROWS = 3;
        final int MAXIMUM_ROWS = 10;
        final int CHARS_PER_ROW = 60;
        int rows = 0;
        int nPos = 0;
        int i = 0;
        boolean result = true;

        if(strMsg == null) {
            // A null message still gets the minimum height rather than failing on length().
            return MINIMUM_ROWS;
        }

        while((i <= strMsg.length()) && (true == result)) {
            // The next search starts only one character past the separator. With a two-character
            // separator such as "\r\n", the second character is counted in the next segment's
            // length.
            nPos = strMsg.indexOf(System.getProperty("line.separator"), i);

            // We couldn't find the line separator
            if(nPos < 0) {
                // With no further separator, the rest of the string counts as one segment. The
                // next index then passes the string length and the loop ends. This makes an empty
                // message one row, and a trailing separator adds one more empty segment.
                nPos = strMsg.length();
            }

            try {
                // Each segment needs (length / 60) + 1 rows, using integer division. So 59
                // characters take 1 row, 60 take 2, and an empty segment still takes 1.
                rows += (nPos - i) / CHARS_PER_ROW + 1;
            } catch (Exception e) {
                result = false;
                JNfxLog.ERROR("Error while calculating rows for message",
                    "JNfxMessageBox");
            }

            // Updates for next round
            i = nPos + 1;
        }

        // Rows are clamped to the range 3 to 10, and longer text relies on the scroll pane.
        // Example: 130 characters with no separator give 130 / 60 + 1 = 3 rows, and 700 characters
        // give 12, clamped to 10.
        if(rows < MINIMUM_ROWS) {
            rows = MINIMUM_ROWS;
        }

        if(rows > MAXIMUM_ROWS) {
            rows = MAXIMUM_ROWS;
        }

        return rows;
    }


    /**
     * Get icon to be used in message box.
     *
     * @param iconType Type of icon
     * @param resource A JNfxResourceManager used to load resources required at
     *        message box creation time.
     *
     * @return Imageicon
     */
    protected ImageIcon _getIcon(int iconType, JNfxResourceManager resource) {
        String iconString = null;

        switch(iconType) {
        case MESSAGE_ICON_INFORMATIONAL:
            iconString = "JNFX_ICON_MESSAGE_BOX_INFORMATION";
            break;
        case MESSAGE_ICON_ERROR:
            iconString = "JNFX_ICON_MESSAGE_BOX_ERROR";
            break;
        case MESSAGE_ICON_CONFIRMATION:
        case MESSAGE_ICON_CONTINUE:
            iconString = "JNFX_ICON_MESSAGE_BOX_QUESTION";
            break;
        case MESSAGE_ICON_WARNING:
            iconString = "JNFX_ICON_WARNING_32";
            break;
        default:
            break;
        }

        return (resource.getIcon(iconString));
    }


    private boolean isEngineeringMode() {
        INfxModeManager modeMgr =
            (INfxModeManager) JNfxLiveObjectTable.getObject("JNfxModeManager");
        // A JNfxModeManager must be registered in JNfxLiveObjectTable under this name, and the
        // registered object must implement INfxModeManager or the cast fails.
        return modeMgr.getEngineeringMode();
    }

    private boolean hasAnyError(MultiErrorWrapper[] mew) {
        boolean hasError = false;
        if (null != mew) {
            // The search stops at the first failure. A null extended-error array counts as having
            // no extended errors.
            for (int i = 0; (i < mew.length) && (false == hasError); i++ ) {
                // Check each MultiErrorWrapper overall success
                if (false == mew[i].getSuccess()) {
                    hasError = true;
                } else {
                    // Look for any wrapper that contains an ExtendedError which have failed.
                    ExtendedErrorWrapper[] extendedErrWrappers = mew[i].getExtendedErrorArray();
                    if (null != extendedErrWrappers) {
                        for (int j = 0; (j < extendedErrWrappers.length) && (false == hasError); j++ ) {
                            if (false == extendedErrWrappers[j].getSuccess()) {
                                hasError = true;
                            }
                        }
                    }
                }
            }
        }
        return hasError;
    }

    protected String _doPrependTitle(String strAppTitle, int nPrepend) {
        StringBuffer buf = new StringBuffer(60);
        JNfxResourceManager r = JNfxResourceManager.getInstance();

        switch(nPrepend) {
        case MESSAGE_SUCCESS:
            buf.append(r.getString("JNFX_STR_SUCCESS"));
            break;
        case MESSAGE_MESSAGE:
            buf.append(r.getString("JNFX_STR_MESSAGE"));
            break;
        case MESSAGE_CONFIRM:
            buf.append(r.getString("JNFX_STR_CONFIRM"));
            break;
        case MESSAGE_ERROR:
            buf.append(r.getString("JNFX_STR_ERROR"));
            break;
        case MESSAGE_CONTINUE:
            buf.append(r.getString("JNFX_STR_CONTINUE"));
            break;
        case MESSAGE_WARNING:
            buf.append(r.getString("JNFX_STR_WARNING"));
            break;
        default:
            break;
        }

        // A null or empty title yields the prefix alone; otherwise the result is "Prefix: Title".
        // An nPrepend without a case adds no prefix, giving ": Title". Example: MESSAGE_ERROR with
        // "Save" gives the JNFX_STR_ERROR text followed by ": Save".
        if((null == strAppTitle) || (0 == strAppTitle.compareTo(""))) {
            return buf.toString();
        }

        buf.append(": ");
        buf.append(strAppTitle);
        return buf.toString();
    }
}
