/*
 * Turns a download item's state into user-facing text: status labels, size strings, tooltips,
 * button action names and error messages, all looked up from the "DownloadTool" resource bundle.
 * Error text starts at createExceptionMessage. It sends the services exception to a code-to-key
 * table and every other exception to a chain of checks on the exception's type. Both paths fall
 * back to a generic message that is also logged. Localised strings are read once, when the
 * instance is built, so the isAction checks compare against the same strings that getActionName
 * returns.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.http.client.JNfxMD5CertificateException;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServicesException;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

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

   //
   // Data Members
   //

   private JNfxResourceManager _rscMgr = new JNfxResourceManager("DownloadTool");

   // constants used for the size
   private static final long ONE_KB = 1024;
   /**
    * Binary multiples: ONE_MB is 1,048,576 bytes and ONE_GB is 1,073,741,824 bytes, and
    * getSizeAsString picks its unit by comparing against them.
    */
   private static final long ONE_MB = ONE_KB * 1024;
   private static final long ONE_GB = ONE_MB * 1024;

   // connection exception message fragments
   private final String ERROR_MESSAGE_CONNECTION_REFUSED = "refused";
   private final String ERROR_MESSAGE_CONNECTION_TIMED_OUT = "timed out";
   private final String ERROR_MESSAGE_CONNECTION_INVALID = "valid";

   private NumberFormat numberFormat = null;
   /**
    * These labels are resolved from the bundle once per instance, as field initialisers at
    * construction time.
    */
   private String _strStatusUnknown = _rscMgr.getString("DOWNLOADABLE_STATUS_UNKOWN");
   private String _strInitializing = _rscMgr.getString("DOWNLOADABLE_STATUS_INITIALIZING");
   private String _strDownloading = _rscMgr.getString("DOWNLOADABLE_STATUS_DOWNLOADING");
   private String _strMoving = _rscMgr.getString("DOWNLOADABLE_STATUS_MOVING");
   private String _strCopying = _rscMgr.getString("DOWNLOADABLE_STATUS_COPYING");
   private String _strDownloaded = _rscMgr.getString("DOWNLOADABLE_STATUS_DOWNLOADED");
   private String _strCancelled = _rscMgr.getString("DOWNLOADABLE_STATUS_CANCELLED");
   private String _strCancelling = _rscMgr.getString("DOWNLOADABLE_STATUS_CANCELLING");

   // action names for buttons
   private String _strStart = _rscMgr.getString("DOWNLOADABLE_ACTION_START");
   private String _strCancel = _rscMgr.getString("DOWNLOADABLE_ACTION_CANCEL");
   private String _strPause = _rscMgr.getString("DOWNLOADABLE_ACTION_PAUSE");
   private String _strResume = _rscMgr.getString("DOWNLOADABLE_ACTION_RESUME");
   private String _strView = _rscMgr.getString("DOWNLOADABLE_ACTION_VIEW");

   /**
    * _strSizeFormat is filled by MessageFormat with the formatted number as argument 0 and the
    * unit label as argument 1.
    */
   private String _strBytesLabel = _rscMgr.getString("SIZE_BYTES_LABEL");
   private String _strKBLabel = _rscMgr.getString("SIZE_KB_LABEL");
   private String _strMBLabel = _rscMgr.getString("SIZE_MB_LABEL");
   private String _strGBLabel = _rscMgr.getString("SIZE_GB_LABEL");
   private String _strSizeFormat = _rscMgr.getString("SIZE_FORMAT_STR");

   /**
    * The tooltip labels are passed to the tooltip templates in label/value pairs.
    */
   private String _strLabelTitle = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_TITLE");
   private String _strLabelFilename = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_FILENAME");
   private String _strLabelDesc = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_DESCRIPTION");
   private String _strLabelStatus = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_STATUS");
   private String _strDownloadTreeStatusMessage = _rscMgr.getString("DOWNLOADABLE_TREE_ITEM_WITH_STATUS_MESSAGE");
   private String _strLabelSize = _rscMgr.getString("SELECTION_TOOLTIP_LABEL_SIZE");

   //
   // Constructor
   //

   public DownloadableView() {
      // Uses the application locale's base locale with at most one fraction digit, so 1536 bytes
      // is shown as 1.5 in the KB range.
      this.numberFormat = NumberFormat.getInstance(FxServiceFactory.getInstance().getLocale().getBaseLocale());
      this.numberFormat.setMaximumFractionDigits(1);
   }

   //
   // Methods
   //

   public String getStatusString(Downloadable downloadable) {
      // Maps each numeric status to its label; any code not listed here, 4 among them, yields the
      // unknown label.
      int status = downloadable.getStatus();

      String statusStr;
      if (status == 6) {
         statusStr = this._strCancelled;
      } else if (status == 5) {
         statusStr = this._strCancelling;
      } else if (status == 0) {
         statusStr = this._strInitializing;
      } else if (status == 1) {
         statusStr = this._strDownloading;
      } else if (status == 2) {
         statusStr = this._strDownloaded;
      } else if (status == 8) {
         statusStr = this._strMoving;
      } else if (status == 10) {
         statusStr = this._strCopying;
      } else {
         statusStr = this._strStatusUnknown;
      }
      return statusStr;
   }

   public void showError(Downloadable downloadable) {
      String title = _rscMgr.getString("DOWNLOAD_FILE_FAILED_TITLE");
      // The filename and the text from getErrorString fill arguments 0 and 1 of the failure
      // template.
      String errMsg = MessageFormat.format(_rscMgr.getString("DOWNLOAD_FILE_FAILED_MESSAGE"),
                                           downloadable.getFilename(),
                                           getErrorString(downloadable));
      JNfxMessageBox.showErrorMessage(errMsg, title);
   }

   public String getErrorString(Downloadable downloadable) {
      // Delegate to the file container.
      JNfxFileContainer container = downloadable.getFileContainer();
      // With no container there is nothing to report, so null is returned; a container without an
      // exception gives an empty string through createExceptionMessage.
      if (container == null) {
         return null;
      }

      return createExceptionMessage(container.getException());
   }

   public String getSizeAsString(Downloadable downloadable) {
      return getSizeAsString(downloadable.getSize());
   }

   /**
    * Examples: 999 is shown in bytes, 1536 as 1.5 KB, and 5,242,880 as 5 MB. Zero and negative
    * sizes also fall into the bytes branch.
    */
   public String getSizeAsString(long fileSize) {
      String str = "";

      if (fileSize < ONE_KB) {
         // less than 1 KB
         str = MessageFormat.format(_strSizeFormat, this.numberFormat.format(fileSize), _strBytesLabel);
      } else if (fileSize < ONE_MB) {
         // KB range
         float kb = fileSize / ((float) ONE_KB);
         str = MessageFormat.format(_strSizeFormat, this.numberFormat.format(kb), _strKBLabel);
      } else if (fileSize < ONE_GB) {
         // MB range
         float mb = fileSize / ((float) ONE_MB);
         str = MessageFormat.format(_strSizeFormat, this.numberFormat.format(mb), _strMBLabel);
      } else {
         // GB range
         float gb = fileSize / ((float) ONE_GB);
         // GB is the largest unit, so 2 TB appears as 2048 GB, with grouping separators from the
         // locale's number format.
         str = MessageFormat.format(_strSizeFormat, this.numberFormat.format(gb), _strGBLabel);
      }

      return str;
   }

   public String createToolTip(Downloadable downloadable) {
      String title = downloadable.getTitle();
      String fileName = downloadable.getFilename();
      String desc = downloadable.getDescription();
      String status = "";

      if (desc == null) {
         desc = "";
      }

      // A status of -1 leaves the status value in the tooltip blank.
      if (downloadable.getStatus() != -1) {
         status = getStatusString(downloadable);
      }

      String size = getSizeAsString(downloadable);

      // Splits a trailing checksum off the description. "Image MD5 Checksum = abc" gives two
      // parts. A marker with nothing after it gives one part, because split drops trailing empty
      // strings, so the five-row form then shows the whole description.
      String[] chkSum = desc.split("\\s+MD5\\s+Checksum\\s+=\\s+");

      if (chkSum.length == 2) {
         String tip = _rscMgr.getString("SELECTION_TOOLTIP_6_ROWS");
         MessageFormat formatter = new MessageFormat(tip);
         // Six label/value pairs fill template arguments 0 to 11, and the checksum becomes its own
         // row.
         String toolTip = formatter.format(new Object[] { _strLabelTitle, title, _strLabelFilename, fileName, _strLabelDesc, chkSum[0], _rscMgr.getString("SELECTION_TOOLTIP_LABEL_MD5CHECKSUM"), chkSum[1], _strLabelSize, size, _strLabelStatus, status });
         return toolTip;
      } else {
         String tip = _rscMgr.getString("SELECTION_TOOLTIP");
         MessageFormat formatter = new MessageFormat(tip);
         // Five label/value pairs fill template arguments 0 to 9.
         String toolTip = formatter.format(new Object[] { _strLabelTitle, title, _strLabelFilename, fileName, _strLabelDesc, desc, _strLabelSize, size, _strLabelStatus, status });
         return toolTip;
      }
   }

   public String createExceptionMessage(Exception exception) {
      // A null exception yields an empty string, not null.
      if (exception == null) {
         return "";
      }

      String errorMessage = null;
      if (exception != null) {
         if (exception instanceof PowerlinkServicesException) {
            errorMessage = createPowerlinkServicesErrorMessage((PowerlinkServicesException) exception);
            // Guards against the code table producing null and substitutes the generic message.
            if (errorMessage == null) {
               errorMessage = createDefaultErrorMessage(exception);
            }
         } else {
            errorMessage = createExceptionErrorMessage(exception);
         }
      }

      return errorMessage;
   }

   public String createPowerlinkServicesErrorMessage(PowerlinkServicesException exception) {
      String errKey = null;

      String errorMessage;
      // Each known code selects a bundle key. Unknown codes get the generic message, which also
      // writes the exception to the log.
      switch (exception.getCode()) {
         case 0:
            errKey = "ERROR_UNKNOWN_ERROR";
            break;
         case 1:
            errKey = "ERROR_BAD_USERNAME_OR_PASSWORD";
            break;
         case 2:
            errKey = "ERROR_NOT_LOGGED_IN";
            break;
         case 3:
            errKey = "ERROR_NOT_ENTITLED_TO";
            break;
         case 4:
            errKey = "ERROR_UNSUPPORTED_PROTOCOL";
            break;
         case 5:
            errKey = "ERROR_INVALID_REQUEST";
            break;
         case 6:
            errKey = "ERROR_REQUEST_FAILED";
            break;
         case 7:
            errKey = "ERROR_XML_FILE_ERROR";
            break;
         case 8:
            errKey = "ERROR_XML_FILE_NOT_FOUND";
            break;
         case 9:
            errKey = "ERROR_INVALID_LINK";
            // Code 9 is the only message that takes an argument: the service provider name fills
            // placeholder 0, so it returns early instead of reaching the plain lookup below.
            String name = RegCustomdata.getInstance().getServiceProviderName();
            return MessageFormat.format(this._rscMgr.getString(errKey), name);
         case 10:
            errKey = "ERROR_SYSTEM_ERROR";
            break;
         case 11:
            errKey = "ERROR_INVALID_BASE64_STREAM";
            break;
         case 12:
            errKey = "ERROR_INVALID_HOP_COUNT";
            break;
         case 13:
            errKey = "ERROR_COULD_NOT_COMPLETE_LOGIN_PROCESS";
            break;
         case 14:
            errKey = "ERROR_INVALID_HOST_NAME";
            break;
         case 15:
            errKey = "ERROR_PROXY_AUTH_TYPE_NOT_SUPPORTED";
            break;
         case 16:
            errKey = "ERROR_NOT_LOGGED_IN_TO_EMCDOTCOM";
            break;
         case 17:
            errKey = "ERROR_BAD_LOGIN_CREDENTIALS_FOR_EMCDOTCOM";
            break;
         case 18:
            errKey = "ERROR_LINK_REDIRECTED";
            break;
         case 19:
            errKey = "ERROR_INVALID_INPUT_STREAM";
            break;
         case 404:
            errKey = "ERROR_PAGE_NOT_FOUND";
            break;
         case 407:
            errKey = "ERROR_PROXY_AUTHENTICATION_REQUIRED";
            break;
         case 3999:
            errKey = "ERROR_NET_PROXY_ERROR";
            break;
         case 4000:
            errKey = "ERROR_ACCESS_DENIED";
            break;
         case 4010:
            errKey = "ERROR_PASSWORD_EXPIRED";
            break;
         case 4020:
            errKey = "ERROR_PASSWORD_EXPIRED_ADMIN";
            break;
         case 4030:
            errKey = "ERROR_PASSWORD_NOT_SET";
            break;
         case 4040:
            errKey = "ERROR_CLEARTRUST_SYSTEM_ERROR";
            break;
         case 4050:
            errKey = "ERROR_ACCOUNT_LOCKED";
            break;
         case 4060:
            errKey = "ERROR_INVALID_CERT";
            break;
         case 4070:
            errKey = "ERROR_INACTIVE_ACCOUNT";
            break;
         case 4080:
            errKey = "ERROR_ACCOUNT_EXPIRED";
            break;
         case 5000:
            errKey = "ERROR_WEBLOGIC_AUTHENTICATION_ERROR";
            break;
         case 5001:
            errKey = "ERROR_NEXT_TOKEN";
            break;
         case 5002:
            errKey = "ERROR_NEW_PIN";
            break;
         case 5003:
            errKey = "ERROR_AGREE_TERMS";
            break;
         default:
            errorMessage = createDefaultErrorMessage(exception);
            return errorMessage;
      }

      // Every other key is used as-is, with no arguments.
      errorMessage = this._rscMgr.getString(errKey);
      return errorMessage;
   }

   public String createExceptionErrorMessage(Exception exception) {
      String errorMessage = null;
      // Order matters. UnknownHostException, MalformedURLException and every socket exception here
      // are IOExceptions. NoRouteToHostException and ConnectException are also SocketExceptions.
      // Each specific check must therefore come before the SocketException and IOException
      // branches that would otherwise catch it.
      if (exception instanceof UnknownHostException) {
         errorMessage = createUnknownHostError(exception);
      } else if (exception instanceof MalformedURLException) {
         errorMessage = this._rscMgr.getString("ERROR_INVALID_URL");
      } else if (exception instanceof IllegalArgumentException) {
         // An IllegalArgumentException is reported with the same invalid-URL text as a malformed
         // URL.
         errorMessage = this._rscMgr.getString("ERROR_INVALID_URL");
      } else if (exception instanceof NoRouteToHostException) {
         errorMessage = this._rscMgr.getString("ERROR_CONNECTION_NO_ROUTE");
      } else if (exception instanceof ConnectException) {
         errorMessage = createConnectionError(exception);
      } else if (exception instanceof SocketTimeoutException) {
         errorMessage = this._rscMgr.getString("ERROR_CONNECT_FAILED_TIMED_OUT");
      } else if (exception instanceof SocketException) {
         errorMessage = this._rscMgr.getString("ERROR_SOCKET");
      } else if (exception instanceof IOException) {
         // Only the direct cause is checked. An MD5 certificate failure wrapped deeper in the
         // chain gets the plain I/O message.
         if (exception.getCause() instanceof JNfxMD5CertificateException) {
            errorMessage = this._rscMgr.getString("MD5_CERTIFICATE_ERROR");
         } else {
            errorMessage = this._rscMgr.getString("ERROR_IO");
         }
      } else if (exception instanceof CatalogException) {
         CatalogException ce = (CatalogException) exception;
         int errCode = ce.getCode();
         String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();
         String msgTemplate;
         // Catalog code 8 selects the unexpected-version template. All other codes share the
         // parsing/retrieving template, and both take the provider name.
         if (errCode == 8) {
            msgTemplate = this._rscMgr.getString("ERROR_CATALOG_PARSER_UNEXPECTED_VERSION");
         } else {
            msgTemplate = this._rscMgr.getString("ERROR_CATALOG_PARSER_PARSING_RETRIEVING");
         }
         errorMessage = MessageFormat.format(msgTemplate, serviceProviderName);
      } else {
         errorMessage = createDefaultErrorMessage(exception);
      }

      return errorMessage;
   }

   public String createConnectionError(Exception exception) {
      // Looks for text fragments in order, so a message containing both "refused" and "timed out"
      // reports refused. "valid" also matches inside "invalid".
      String msg = exception.getMessage();
      String error = null;
      if (msg.indexOf("refused") >= 0) {
         error = this._rscMgr.getString("ERROR_CONNECTION_FAILED_REFUSED");
      } else if (msg.indexOf("timed out") >= 0) {
         error = this._rscMgr.getString("ERROR_CONNECT_FAILED_TIMED_OUT");
      } else if (msg.indexOf("valid") >= 0) {
         error = this._rscMgr.getString("ERROR_CONNECTION_FAILED_INVALID");
      } else {
         // Unmatched messages are logged, and the generic connect-failed template is filled with
         // the default error text.
         JNfxLog.ERROR("Exception:" + exception.toString(), "DownloadableView.createConnectionError()");
         error = MessageFormat.format(this._rscMgr.getString("ERROR_CONNECT_FAILED_MESSAGE"),
                                      this._rscMgr.getString("ERROR_DEFAULT"));
      }
      return error;
   }

   public String createUnknownHostError(Exception exception) {
      String msg = this._rscMgr.getString("ERROR_UNKNOWN_HOST_MESSAGE");
      // The exception message is used as the host text inserted into the template.
      String hostName = exception.getMessage();
      return MessageFormat.format(msg, hostName);
   }

   public String createDefaultErrorMessage(Exception exception) {
      // Logs the exception every time the generic text is produced.
      JNfxLog.ERROR("Exception: " + exception.toString(), "DownloadableView.createDefaultErrorMessage()");
      return this._rscMgr.getString("ERROR_DEFAULT");
   }

   public String getActionName(Downloadable downloadable) {
      String actionName = null;

      // Statuses 0 and 1 give cancel, 4 gives resume, and 2 gives view only for PDF files.
      // Statuses 5 and 6, and any other status, give null, meaning no action.
      int status = downloadable.getStatus();

      if (status == 1) {
         actionName = this._strCancel;
      } else if (status == 0) {
         actionName = this._strCancel;
      } else if (status == 5) {
         // nothing to do here...
      } else if (status == 4) {
         actionName = this._strResume;
      } else if (status == 6) {
         // nothing to do here...
      } else if (status == 2) {
         if (downloadable.isPdfFile()) {
            actionName = this._strView;
         }
      }

      return actionName;
   }

   /**
    * actionName must be non-null because equals is called on it. It is matched against the
    * localised label, so pass the string that getActionName returned.
    */
   public boolean isActionCancel(String actionName) {
      return actionName.equals(this._strCancel);
   }

   public boolean isActionPause(String actionName) {
      return actionName.equals(this._strPause);
   }

   public boolean isActionResume(String actionName) {
      return actionName.equals(this._strResume);
   }

   public boolean isActionStart(String actionName) {
      return actionName.equals(this._strStart);
   }

   public boolean isActionView(String actionName) {
      return actionName.equals(this._strView);
   }
}
