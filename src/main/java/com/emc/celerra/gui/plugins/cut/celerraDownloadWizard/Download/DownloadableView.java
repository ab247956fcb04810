/*
 * Turns a download's state and any exception it raised into localized text for the download
 * wizard. Numeric status codes become status and action labels, byte counts become a number with a
 * unit, and exceptions pass through a chain: createExceptionMessage sends service exceptions to
 * the code table and others to the network-exception mapping, and both fall back to the generic
 * error text. Labels are read from the resource bundle when an instance is built, and the isAction
 * checks compare a caller's string against those loaded labels, so callers must pass back a label
 * this instance produced. showError combines the file name and error text into an error dialog.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.text.NumberFormat;

public class DownloadableView {
    private static final long ONE_KB = 1024;
    private static final long ONE_MB = 1024 * 1024;
    /**
     * The product is computed in int arithmetic and equals 2^30, which still fits in an int before
     * widening to long.
     */
    private static final long ONE_GB = 1024 * 1024 * 1024;

    private final JNfxResourceManager _rscMgr = new JNfxResourceManager(
            "CelerraDownloadWizard");

    /**
     * These three texts are matched as substrings of the exception message, so the "valid" text
     * also matches inside "invalid".
     */
    private final String ERROR_MESSAGE_CONNECTION_REFUSED = "refused";
    private final String ERROR_MESSAGE_CONNECTION_TIMED_OUT = "timed out";
    private final String ERROR_MESSAGE_CONNECTION_INVALID = "valid";

    /**
     * One formatter, built from the service factory's base locale, is shared by both
     * size-formatting overloads.
     */
    private final NumberFormat numberFormat = NumberFormat
            .getInstance(FxServiceFactory.getInstance().getLocale()
                    .getBaseLocale());

    // status strings
    private final String _strStatusUnknown = _rscMgr.getString("DOWNLOADABLE_STATUS_UNKOWN");
    private final String _strInitializing = _rscMgr.getString("DOWNLOADABLE_STATUS_INITIALIZING");
    private final String _strDownloading = _rscMgr.getString("DOWNLOADABLE_STATUS_DOWNLOADING");
    private final String _strMoving = _rscMgr.getString("DOWNLOADABLE_STATUS_MOVING");
    private final String _strDownloaded = _rscMgr.getString("DOWNLOADABLE_STATUS_DOWNLOADED");
    private final String _strCancelled = _rscMgr.getString("DOWNLOADABLE_STATUS_CANCELLED");
    private final String _strCancelling = _rscMgr.getString("DOWNLOADABLE_STATUS_CANCELLING");

    // action strings
    private final String _strStart = _rscMgr.getString("DOWNLOADABLE_ACTION_START");
    private final String _strCancel = _rscMgr.getString("DOWNLOADABLE_ACTION_CANCEL");
    private final String _strPause = _rscMgr.getString("DOWNLOADABLE_ACTION_PAUSE");
    private final String _strResume = _rscMgr.getString("DOWNLOADABLE_ACTION_RESUME");

    // the units for sizes
    private final String _strBytesLabel = _rscMgr.getString("SIZE_BYTES_LABEL");
    private final String _strKBLabel = _rscMgr.getString("SIZE_KB_LABEL");
    private final String _strMBLabel = _rscMgr.getString("SIZE_MB_LABEL");
    private final String _strGBLabel = _rscMgr.getString("SIZE_GB_LABEL");
    private final String _strSizeFormat = _rscMgr.getString("SIZE_FORMAT_STR");

    private final String _strLabelTitle = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_TITLE");
    private final String _strLabelFilename = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_FILENAME");
    private final String _strLabelDesc = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_DESCRIPTION");
    private final String _strLabelStatus = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_STATUS");
    private final String _strLabelSize = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_SIZE");

    public DownloadableView() {
     
        // One fraction digit keeps sizes short: 1536 bytes becomes 1.5 with the KB label, not
        // 1.5000.
        numberFormat.setMaximumFractionDigits(1);
    }

    /**
     * The checks run in a fixed order and the first match wins. For example, a message such as
     * "Connection refused: connect" selects the refused text even if it also contained "timed
     * out".
     */
    public String createConnectionError(Exception ex) {
        String errorMessage = ex.getMessage();
        // The error kind is recognized by matching text in the exception message
        String text = null;

        if (errorMessage.indexOf(ERROR_MESSAGE_CONNECTION_REFUSED) >= 0) {
            text = _rscMgr.getString("ERROR_CONNECTION_FAILED_REFUSED");
        } else if (errorMessage.indexOf(ERROR_MESSAGE_CONNECTION_TIMED_OUT) >= 0) {
            text = _rscMgr.getString("ERROR_CONNECT_FAILED_TIMED_OUT");
        } else if (errorMessage.indexOf(ERROR_MESSAGE_CONNECTION_INVALID) >= 0) {
            text = _rscMgr.getString("ERROR_CONNECTION_FAILED_INVALID");
        } else {
            // Any message that matches none of the texts gets the generic connect-failed pattern,
            // with the default error text as its first argument.
            String pattern = _rscMgr.getString("ERROR_CONNECT_FAILED_MESSAGE");
            // Fill in error description
            text = MessageFormat.format(pattern, new Object[] { _rscMgr
                    .getString("ERROR_DEFAULT") });
        }
        return text;
    }

    
    /**
     * The exception is ignored, so every caller gets the same generic text whatever went wrong.
     */
    public String createDefaultErrorMessage(Exception e) {
        String text = _rscMgr.getString("ERROR_DEFAULT");
        return text;
    }

    
    /**
     * Branch order matters because of the standard exception hierarchy. UnknownHostException,
     * MalformedURLException, ConnectException and NoRouteToHostException are all IOException
     * subclasses. They must be tested before the broad IOException branch, or they would all show
     * the no-route text. IllegalArgumentException shares the invalid-URL text, and anything else
     * gets the default.
     */
    public String createExceptionErrorMessage(Exception ex) {
        String text = null;
        if (ex instanceof UnknownHostException) {
            text = createUnknownHostError(ex);
        } else if ((ex instanceof MalformedURLException)
                || (ex instanceof IllegalArgumentException)) {
            text = _rscMgr.getString("ERROR_INVALID_URL");
        } else if ((ex instanceof ConnectException)) {
            text = createConnectionError(ex);
        } else if ((ex instanceof NoRouteToHostException)
                || (ex instanceof SocketTimeoutException)
                || (ex instanceof SocketException) || (ex instanceof IOException)) {
            text = _rscMgr.getString("ERROR_CONNECTION_NO_ROUTE");
        } else {
            text = createDefaultErrorMessage(ex);
        }
        return text;
    }

    
    /**
     * A null exception gives an empty string, not null, so a download with no recorded failure
     * shows blank error text.
     */
    public String createExceptionMessage(Exception e) {
        if (e == null) {
            return "";
        }
        String text = null;
        if (e instanceof PowerlinkServicesException) {
            PowerlinkServicesException pe = (PowerlinkServicesException) e;
            text = createPowerlinkServicesErrorMessage(pe);
            // A null from the code lookup still ends as the generic text, so this method returns
            // non-null for any non-null exception it routes here.
            if (text == null) {
                text = createDefaultErrorMessage(e);
            }
        } else {
            text = createExceptionErrorMessage(e);
        }
        return text;
    }

    /**
     * Each known service error code maps to a resource key, and the key is looked up once after
     * the switch. For example, code 404 selects ERROR_PAGE_NOT_FOUND and code 1 selects
     * ERROR_BAD_USERNAME_OR_PASSWORD. Adding a code needs only a new case that sets tag.
     */
    public String createPowerlinkServicesErrorMessage(PowerlinkServicesException pe) {
        String tag = null;
        int code = pe.getCode();
        switch (code) {
        case 13:
            tag = "ERROR_COULD_NOT_COMPLETE_LOGIN_PROCESS";
            break;
        case 5:
            tag = "ERROR_INVALID_REQUEST";
            break;
        case 3:
            tag = "ERROR_NOT_ENTITLED_TO";
            break;
        case 4:
            tag = "ERROR_UNSUPPORTED_PROTOCOL";
            break;
        case 19:
            tag = "ERROR_INVALID_INPUT_STREAM";
            break;
        case 1:
            tag = "ERROR_BAD_USERNAME_OR_PASSWORD";
            break;
        case 2:
            tag = "ERROR_NOT_LOGGED_IN";
            break;
        case 6:
            tag = "ERROR_REQUEST_FAILED";
            break;
        case 7:
            tag = "ERROR_XML_FILE_ERROR";
            break;
        case 8:
            tag = "ERROR_XML_FILE_NOT_FOUND";
            break;
        case 9:
            tag = "ERROR_INVALID_LINK";
            break;
        case 10:
            tag = "ERROR_SYSTEM_ERROR";
            break;
        case 11:
            tag = "ERROR_INVALID_BASE64_STREAM";
            break;
        case 12:
            tag = "ERROR_INVALID_HOP_COUNT";
            break;
        case 404:
            tag = "ERROR_PAGE_NOT_FOUND";
            break;
        case 407:
            tag = "ERROR_PROXY_AUTHENTICATION_REQUIRED";
            break;
        case 4000:
            tag = "ERROR_ACCESS_DENIED";
            break;
        case 4010:
            tag = "ERROR_PASSWORD_EXPIRED";
            break;
        case 4030:
            tag = "ERROR_PASSWORD_NOT_SET";
            break;
        case 4040:
            tag = "ERROR_CLEARTRUST_SYSTEM_ERROR";
            break;
        case 4050:
            tag = "ERROR_ACCOUNT_LOCKED";
            break;
        case 4060:
            tag = "ERROR_INVALID_CERT";
            break;
        case 4070:
            tag = "ERROR_INACTIVE_ACCOUNT";
            break;
        case 4080:
            tag = "ERROR_ACCOUNT_EXPIRED";
            break;
        case 14:
            tag = "ERROR_INVALID_HOST_NAME";
            break;
        case 4020:
            tag = "ERROR_PASSWORD_EXPIRED_ADMIN";
            break;
        case 15:
            tag = "ERROR_PROXY_AUTH_TYPE_NOT_SUPPORTED";
            break;
        case 5000:
            tag = "ERROR_WEBLOGIC_AUTHENTICATION_ERROR";
            break;
        case 0:
            tag = "ERROR_UNKNOWN_ERROR";
            break;
        case 16:
            tag = "ERROR_NOT_LOGGED_IN_TO_EMCDOTCOM";
            break;
        case 17:
            tag = "ERROR_BAD_LOGIN_CREDENTIALS_FOR_EMCDOTCOM";
            break;
        case 3999:
            tag = "ERROR_NET_PROXY_ERROR";
            break;
        case 18:
            tag = "ERROR_LINK_REDIRECTED";
            break;
        case 5001:
            tag = "ERROR_NEXT_TOKEN";
            break;
        case 5002:
            tag = "ERROR_NEW_PIN";
            break;
        case 5003:
            tag = "ERROR_AGREE_TERMS";
            break;
        default:
        	{
            // An unlisted code returns the generic text at once and skips the key lookup below.
            return this.createDefaultErrorMessage(pe);
        	}
        }
        // Every case that reaches this line has set tag, so the lookup never receives null.
        return _rscMgr.getString(tag);
    }


    
    public String createUnknownHostError(Exception ex) {
        String pattern = _rscMgr.getString("ERROR_UNKNOWN_HOST_MESSAGE");
        // The exception's message is taken as the host name and inserted as the first argument of
        // the unknown-host pattern.
        String host = ex.getMessage();
        String text = MessageFormat.format(pattern, new Object[] { host });
        return text;
    }

    
    /**
     * Codes 0 and 1 both offer cancel, and code 4 offers resume. Any other status returns null,
     * meaning no action, so callers must handle a null label.
     */
    public String getActionName(Downloadable downloadable) {
        int status = downloadable.getStatus();
        String actionName = null;

        if (status == 1) {
            // downloading
            actionName = _strCancel;
        } else if (status == 0) {
            // initializing
            actionName = _strCancel;
        } else if (status == 4) {
            actionName = _strResume;
        }
        return actionName;
    }

    
    
    public String getErrorString(Downloadable downloadable) {
        JNfxFileContainer fc = downloadable.getFileContainer();
        // A download without a file container yields null. A container without an exception yields
        // an empty string through createExceptionMessage.
        if (fc == null) {
            return null;
        }
        return createExceptionMessage(fc.getException());
    }

    public String getSizeAsString(Downloadable downloadable) {
        long size = downloadable.getSize();
        return this.getSizeAsString(size);
    }

    /**
     * The unit is the largest one whose threshold the size reaches. For example, 1,572,864 bytes
     * is at least ONE_MB (1,048,576) and below ONE_GB. It is divided by 1048576.0f to 1.5 and
     * formatted with the MB label. Sizes under 1024, negatives included, stay in bytes. The float
     * division may lose precision on very large values, but one fraction digit hides this.
     */
    public String getSizeAsString(long size) {
        String sizeAsString = "";
        if (size < ONE_KB) {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size), _strBytesLabel });
        } else if (size < ONE_MB) {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size / 1024.0f), _strKBLabel });
        } else if (size < ONE_GB) {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size / 1048576.0f), _strMBLabel });
        } else {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size / 1073741824.0f), _strGBLabel });
        }
        return sizeAsString;
    }

    /**
     * Same thresholds and divisors as the long overload. Here the long constants are promoted to
     * float for each comparison, and fractional byte counts below 1024 print with one decimal.
     */
    public String getSizeAsString(float size) {
        String sizeAsString = "";
        if (size < ONE_KB) {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size), _strBytesLabel });
        } else if (size < ONE_MB) {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size / 1024f), _strKBLabel });
        } else if (size < ONE_GB) {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size / 1048576f), _strMBLabel });
        } else {
            sizeAsString = MessageFormat.format(_strSizeFormat,
                    new Object[] { numberFormat.format(size / 1073741824f), _strGBLabel });
        }
        return sizeAsString;
    }

    /**
     * Codes 6, 5, 0, 1, 2 and 8 each have their own label. Any other code, 4 included, shows the
     * unknown-status label.
     */
    public String getStatusString(Downloadable downloadable) {
        int status = downloadable.getStatus();
        if (status == 6)
            return _strCancelled;
        else if (status == 5)
          return _strCancelling;
        else if (status == 0)
            return _strInitializing;
        else if (status == 1)
            return _strDownloading;
        else if (status == 2)
            return _strDownloaded;
        else if (status == 8)
            return _strMoving;
        return _strStatusUnknown;
    }

    
   
    /**
     * The check is a case-sensitive equals against this instance's localized cancel label, so it
     * only recognizes strings taken from the same bundle, such as those from getActionName.
     */
    public boolean isActionCancel(String action) {
        return action.equals(_strCancel);
    }

   
    /**
     * The pause label is loaded but never returned by getActionName, so this is true only for a
     * string obtained elsewhere from the same bundle.
     */
    public boolean isActionPause(String action) {
        return action.equals(_strPause);
    }

   
    public boolean isActionResume(String action) {
        return action.equals(_strResume);
    }

   
    /**
     * Like the other checks, this compares against the localized start label, not a fixed keyword.
     */
    public boolean isActionStart(String action) {
        return action.equals(_strStart);
    }

    public void showError(Downloadable d) {
        String title = _rscMgr.getString("DOWNLOAD_FILE_FAILED_TITLE");
        String pattern = _rscMgr.getString("DOWNLOAD_FILE_FAILED_MESSAGE");
        // The file name fills the first argument and the error text from getErrorString fills the
        // second, so the dialog names the failed file and the cause.
        String msg = MessageFormat.format(pattern, new Object[] {
                d.getFilename(), getErrorString(d)});
        JNfxMessageBox.showErrorMessage(msg, title);
    }

}
