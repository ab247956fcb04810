/*
 * Holds an event-monitor template's settings and moves them between the management server's
 * profile objects and this object's fields. Loading reads the profile's log and notification
 * flags, converts its event-description ranges into category and severity flags (or marks the
 * template as using explicit event codes), then dispatches each response object by its numeric
 * Type to a restore method. Custom responses are kept in a local list and written back into a
 * profile with their program path, parameters and message lines. Saving stores the profile on the
 * server and, for handle type 1, pushes it to remote monitors on a background worker.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.eventmonitor.base.ConnectEMCNotifications;
import com.emc.navisphere.gui.plugins.eventmonitor.base.EmData;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;

public class EmTemplateData extends EmData {

	/**
	 * Raw list whose elements are all cast to CustomRspnsData; filled by restoreCustomResponse and
	 * addCustomResponse and read back when custom responses are written into a profile.
	 */
	private ArrayList _customResponseList = new ArrayList();

	/**
	 * Result of the name-based constructor's restore; the other constructors leave it true.
	 * Exposed through getRestoreState.
	 */
	private boolean _bRestore = true;

	/**
	 * Profile this template was built from; set by the profile constructor, or by loading when the
	 * server is at least 6.2.0. Stays null otherwise, which makes both profileContains checks
	 * return false.
	 */
	INaviObject _profile = null;
	
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	
	private static String QUOTE = "\"";

	/**
	 * Builds an empty template; only the dialog type is set, so every other field keeps its
	 * base-class default.
	 */
	public EmTemplateData() {
		_nDialogType = 1;
	}

	/**
	 * Copies just the two flags from the profile; event ranges and responses are not loaded here,
	 * so a caller that needs them must still call restoreData or the retrieve methods.
	 */
	public EmTemplateData(INaviObject profile) throws NaviAPIException {
		_profile = profile;
		_bLogToSystem = profile.getPropertyByName("EventsLoggedToSystemLog").getValue().getAsBool();
		_bSingleNotification = profile.getPropertyByName(
				"IsCompoundMode").getValue().getAsBool();		
		_nDialogType = 1;
	}

	/**
	 * Looks the profile up by name and loads it fully; whether that worked is kept in _bRestore
	 * because a constructor cannot return it.
	 */
	public EmTemplateData(String profileName) {
		_bRestore = this.restoreData(profileName);
		_nDialogType = 1;
	}
	
	/**
	 * Returns false when no profile reference is held, without asking the helper.
	 */
	public boolean profileContainsPre17()
	{
		boolean bRet = false;
		if( _profile != null )
		{
			bRet = _util.profileContainsPre17ConnectHome(_profile);
		}
		return bRet;
	}

	public boolean profileContainsPhoneHome()
	{
		boolean bRet = false;
		if( _profile != null )
		{
			bRet = _util.profileContainsConnectHome(_profile);
		}
		return bRet;
	}

	/**
	 * Loads one profile into this object in a fixed order: version first, then flags, then event
	 * ranges, then responses. The version must be set before the range conversion because
	 * convertDescRangesToSevCat receives getTemplateVersion().
	 */
	private boolean _retrieveData(INaviObject profileObj) {
		try {
			String profileName = profileObj.getPropertyValueByName("ProfileName");
			
			// Servers at least 6.2.0 expose a Version property and the profile reference is kept;
			// older servers are treated as version 1 and _profile is left unchanged.
			if(_versionManager.IsCimomAtLeastVersion(profileObj, "6.2.0")) {
				this.setTemplateVersion(Integer
						.parseInt(profileObj.getPropertyValueByName("Version")));
				_profile = profileObj;
			}
			else
				this.setTemplateVersion(1);
			setTemplateName(profileName);
			boolean logToSystem = profileObj.getPropertyByName(
					"EventsLoggedToSystemLog").getValue().getAsBool();
			boolean compound = profileObj.getPropertyByName(
					"IsCompoundMode").getValue().getAsBool();

			this.setLogToSystemState(logToSystem);
			this.setSinlgeNotification(compound);

			// Get list of event description ranges from profile object
			ArrayList eventDescList = new ArrayList();
			ArrayList severityList = new ArrayList();
			ArrayList categoryList = new ArrayList();
			// The helper's list replaces the empty one created above; it is also kept as
			// _errorCodeRanges for explicit-event use.
			eventDescList = _util.getEventDescRanges(profileObj);
			_util.convertDescRangesToSevCat(eventDescList, severityList,
					categoryList, _groupThresholdList, getTemplateVersion());
			_errorCodeRanges = eventDescList;

			// If either derived list is empty the ranges cannot be expressed as category plus
			// severity, so the template switches to explicit events, but only when there is at
			// least one range. With no ranges at all, nothing is flagged.
			if (severityList.size() == 0 || categoryList.size() == 0) {
				if (eventDescList.size() > 0)
					_bUseExplicitEvent = true;
			} else {
				_setEventCategory(categoryList);
				this.setSeverity(severityList);
			}

			// Retrieve responses
			INaviObject[] responseArray = _util.getResponses(profileObj);
			int nType;
			// Response Type selects the restore method: 1 paging, 2 email, 3 SNMP, 4 custom, 5
			// phone; any other value is skipped.
			for (int i = 0; i < responseArray.length; i++) {
				nType = responseArray[i].getPropertyByName("Type").getValue()
						.getAsInt();
				switch (nType) {
				case 1:
					this.restorePaging(responseArray[i]);
					break;
				case 2:
					this.restoreEmail(responseArray[i]);
					break;
				case 3:
					this.restoreSnmp(responseArray[i]);
					break;
				case 4:
					this.restoreCustomResponse(responseArray[i]);
					break;
				case 5:
					this.restorePhone(responseArray[i]);
					break;
				default:
					break;
				}
			}
		} catch (Exception ex) {
			JNfxLog.ERROR(ex.getMessage(), "EmTemplateData.retrieveData");
		}

		return true;
	}

	/**
	 * Same event and flag loading as _retrieveData, but responses are not read and the template
	 * version is not set, so the range conversion uses whatever version was set earlier, for
	 * example by retrieveResponseData.
	 */
	public boolean retrieveEventsData(INaviObject profileObj) {
		try {
			String profileName = profileObj.getPropertyValueByName("ProfileName");
			setTemplateName(profileName);
			boolean logToSystem = profileObj.getPropertyByName(
					"EventsLoggedToSystemLog").getValue().getAsBool();
			boolean compound = profileObj.getPropertyByName(
					"IsCompoundMode").getValue().getAsBool();
			
			this.setLogToSystemState(logToSystem);
			this.setSinlgeNotification(compound);

			// Get list of event description ranges from profile object
			ArrayList eventDescList = new ArrayList();
			ArrayList severityList = new ArrayList();
			ArrayList categoryList = new ArrayList();
			eventDescList = _util.getEventDescRanges(profileObj);
			_util.convertDescRangesToSevCat(eventDescList, severityList, categoryList, _groupThresholdList, getTemplateVersion());
			_errorCodeRanges = eventDescList;

			if (severityList.size() == 0 || categoryList.size() == 0) {
				// The current profile uses explicit event codes.
				// Need to retrieve the original error codes from the
				// profile instead of using the categories and severity levels.
				if (eventDescList.size() > 0)
					_bUseExplicitEvent = true;
			} else {
				_setEventCategory(categoryList);
				this.setSeverity(severityList);
			}
			INaviObject[] responseArray = null;
			INaviObject[] responseArray2 = null;
			
		} catch (Exception ex) {
			JNfxLog.ERROR(ex.getMessage(), "EmTemplateData.retrieveEventsData");
		}

		return true;
	}

	/**
	 * Loads only the responses. It sets the template version and, on servers at least 6.2.0, the
	 * profile reference, which the later event conversion and profile checks read.
	 */
	public boolean retrieveResponseData(INaviObject profileObj) {
		
		if(_versionManager.IsCimomAtLeastVersion(profileObj, "6.2.0")) {
			this.setTemplateVersion(Integer.parseInt(profileObj.getPropertyValueByName("Version")));
			_profile = profileObj;
		}
		else
			this.setTemplateVersion(1);
			
		int nType;
		INaviObject[] responseArray = null;
		// Retrieve responses
		try {
			// If the response list cannot be read, the method returns false before touching any
			// response fields.
			responseArray = _util.getResponses(profileObj);
		} catch (Exception ex) {
			JNfxLog.ERROR(ex.getMessage(),
					"EmTemplateData.retrieveResponseData");
			return false;
		}
		int nSize = responseArray.length;
		// A failure on one response returns false immediately; responses restored before it stay
		// applied and later ones are not read.
		for (int i = 0; i < nSize; i++) {
			try {
				nType = responseArray[i].getPropertyByName("Type").getValue()
						.getAsInt();
				switch (nType) {
				case 1:
					this.restorePaging(responseArray[i]);
					break;
				case 2:
					this.restoreEmail(responseArray[i]);
					break;
				case 3:
					this.restoreSnmp(responseArray[i]);
					break;
				case 4:
					this.restoreCustomResponse(responseArray[i]);
					break;
				case 5:
					this.restorePhone(responseArray[i]);
					break;
				default:
					break;
				}

			} catch (Exception ex) {
				JNfxLog.ERROR(ex.getMessage(),
						"EmTemplateData.retrieveResponseData");
				return false;
			}
		}

		return true;

	}

	/**
	 * Restores the profile specified by the input string.
	 */
	public boolean restoreData(String profileName) {

		// A null result means no profile with that name was found; the user sees a localized error
		// with the name as the message's first argument and the load returns false.
		INaviObject profileObj = _util.getProfileByName(profileName);

		if (profileObj == null) {
			String strErrMessage = this
					.getResources().getString("MSG_CANNOT_LOAD_TEMPLATE_STR");
			MessageFormat formatter = new MessageFormat(strErrMessage);

			JNfxMessageBox.showErrorMessage(formatter
					.format(new Object[] { profileName }), this.getResources()
					.getString("ERR_LOAD_TEMPLATE_TITLE"));
			return (false);
		}

		return _retrieveData(profileObj);
	}

	/**
	 * Skips the lookup and error dialog; the caller already holds the profile object.
	 */
	public boolean restoreData(INaviObject profileObj) {
		return _retrieveData(profileObj);
	}

	/**
	 * Saves the template and stores the profile in the database.
	 */
	public boolean saveData() {

		// The base class must save the template first; if that fails nothing is stored and no
		// remote update runs.
		if (!super.saveTemplate())
			return false;

		/*
		 * Store the profile in the database.
		 */
		INaviValue value = _util.storeProfileInDB(_strTemplateName);
		if (value != null) {
			ErrorWrapper err = new ErrorWrapper(value);
			try {
				// A failed store shows the server's error and returns false, so remote monitors
				// are not updated.
				if (!err.getSuccess()) {
					JNfxMessageBox.showErrorMessage(value, this.getResources()
							.getString("ERR_STORE_TEMPLATE_STR"));
					return false;
				} else
					JNfxMessageBox.showMessage(this.getResources().getString(
							"SUCCESS_STORE_TEMPLATE_STR"), this.getResources()
							.getString("TEMPLATE_DLG_TITLE"));

			} catch (Exception ex) {
				ex.printStackTrace( );
			}
		}

		// Only handle type 1 pushes the saved profile to remote monitors, and that push runs on a
		// background worker, so this method returns before it finishes.
		if (this.getHandleTemplateType() == 1)
			updateProfile(this);
		
		return true;
	}

	// ------------------------------------------------------------
	// Custom responses append methods
	// ------------------------------------------------------------
	public boolean containsCustomResponse(String strName) {
		CustomRspnsData custRspns = this.getCustomResponse(strName);
		if (custRspns != null)
			return true;
		return false;
	}

	/**
	 * No duplicate check is made here; callers can use containsCustomResponse first.
	 */
	public void addCustomResponse(CustomRspnsData obj) {
		_customResponseList.add(obj);
	}

	public void removeCustomResponse(CustomRspnsData obj) {
		_customResponseList.remove(obj);
	}

	/**
	 * Returns the live list, so changes made by the caller change this template.
	 */
	public ArrayList getCustomRspnsList() {
		return this._customResponseList;
	}

	public void removeAllRspns() {
		_customResponseList.clear();
	}

	/**
	 * A null response is ignored. Otherwise email is enabled and the saved message replaces the
	 * default one.
	 */
	public void restoreEmail(INaviObject responseObj) throws NaviAPIException {
		if( responseObj == null )
			return ;
		
		this.setEmail(true);
		/* Restore Email . */
		setEmailName(responseObj.getPropertyValueByName("Name"));
		setEmailTo(responseObj.getPropertyValueByName("ReceiverAddress"));
		setEmailFrom(responseObj.getPropertyValueByName("From"));
		setEmailCc(responseObj.getPropertyValueByName("CCReceiverAddress"));
		setEmailSubject(responseObj.getPropertyValueByName("Subject"));
		setEmailServer(responseObj.getPropertyValueByName("SMTPServerAddress"));
		String strMsg = _util.getMessageFromResponse(responseObj);
		this.setEmailMessage(strMsg);
		setEmailDefaultMsgSelected(false);
	}

	/**
	 * A null response is ignored. UseModem picks which field set is filled: dial-up settings for
	 * modem paging, mail settings otherwise; fields of the other set are not touched.
	 */
	public void restorePaging(INaviObject responseObj) throws NaviAPIException {
		if( responseObj == null )
			return ;
		
		this.setPaging(true);
		/* Restore Paging . */
		setPagingName(responseObj.getPropertyValueByName("Name"));
		boolean bModem = responseObj.getPropertyByName("UseModem")
				.getValue().getAsBool();

		if (bModem) {
			this.setPagingUseModem(true);
			setPagingPhoneNumber(responseObj.getPropertyValueByName("PhoneNumber"));
			setPagingMessageNumber(responseObj.getPropertyValueByName("CallbackNumber"));
			setPagingPort(responseObj.getPropertyValueByName("COMPort"));
			setPagingDialCmd(responseObj.getPropertyValueByName("DialCommand"));
			setPagingMsgDelay(responseObj.getPropertyValueByName("MessageDelay"));
			setPagingInit(responseObj.getPropertyValueByName("InitCommand"));
		} else {
			this.setPagingUseModem(false);
			setPagingTo(responseObj.getPropertyValueByName("ReceiverAddress"));
			setPagingCc(responseObj.getPropertyValueByName("CCReceiverAddress"));
			setPagingFrom(responseObj.getPropertyValueByName("from"));
			setPagingSubject(responseObj.getPropertyValueByName("Subject"));
			setPagingServer(responseObj.getPropertyValueByName("SMTPServerAddress"));
			String strMsg = _util.getMessageFromResponse(responseObj);
			setPagingMessage(strMsg);
			setPagingDefaultMsgSelected(false);
		}
	}

	/**
	 * Unlike the email and paging restores, there is no null check here.
	 */
	public void restoreSnmp(INaviObject responseObj) throws NaviAPIException {
		this.setSNMP(true);

		setSnmpName(responseObj.getPropertyValueByName("Name"));
		setSNMPHost(responseObj.getPropertyValueByName("OpenviewHost"));
		setSNMPCommunity(responseObj.getPropertyValueByName("Community"));
	}

	/**
	 * Older connect-home responses are handed to restoreConnectEMCPhone. For the rest, the
	 * connect-home name is always set; without a modem the phone settings are filled like an email
	 * response, and with a modem only the connect-home flag is set.
	 */
	public void restorePhone(INaviObject responseObj) throws NaviAPIException {
		if (_util.phoneContainsPre17ConnectHome(responseObj)) {
			this.restoreConnectEMCPhone(responseObj);
			return;
		} else {
			String strName = responseObj.getPropertyValueByName("Name");
			this.setConnectHomeName(strName);
			boolean bUseModem = responseObj.getPropertyByName("IsUseModem")
					.getValue().getAsBool();
			this.setPhoneUseModem(bUseModem);
			if (false == bUseModem) {
				this.setPhone(true);
				this.setPhoneName(strName);
				this.setPhoneUseModem(false);
				this.setPhoneTo(responseObj.getPropertyValueByName("To"));
				this.setPhoneCC(responseObj.getPropertyValueByName("cc"));
				this.setPhoneFrom(responseObj.getPropertyValueByName("From"));
				this.setPhoneServer(responseObj.getPropertyValueByName("SMTPMailServer"));
				this.setPhoneSiteID(responseObj.getPropertyValueByName("SiteID"));
				this.setPhoneCustomerFirst(responseObj.getPropertyValueByName("FirstName"));
				this.setPhoneCustomerLast(responseObj.getPropertyValueByName("LastName"));
				this.setPhoneNumber(responseObj.getPropertyValueByName("PhoneNumber"));
			} else {
				this.setEMCConnectHome(true);
			}
		}
	}

	/**
	 * With a modem, connect-home settings are restored and the pre-6.4 flag is worked out; without
	 * one, the email-style phone fields are filled as in restorePhone.
	 */
	public void restoreConnectEMCPhone(INaviObject responseObj)
	throws NaviAPIException {
	String strName = responseObj.getPropertyValueByName("Name");
	boolean bUseModem = responseObj.getPropertyByName(
	"IsUseModem").getValue().getAsBool();
	if (bUseModem) {
		this.setConnectHomeName(strName);
		this.setEMCConnectHome(true);
		this.setPhoneUseModem(true);
		// Stays true unless the server is at least 6.4.0 and either the destination list or the
		// notifications turn out non-empty. Example: a 6.5.0 server with an empty DestMethList
		// gives no notifications (that needs 6.7.0), so the flag stays true.
		boolean bOldProfile = true;
		if (_versionManager.IsCimomAtLeastVersion(responseObj, "6.4.0")) {
			boolean bDestSet = false;
			boolean bNotiSet = false;
			String strPhoneNumber = responseObj
					.getPropertyValueByName("ModemNum");
			ArrayList tempArray = new ArrayList();
			// The list is read only when the property is array-typed; otherwise an empty list is
			// stored.
			if (responseObj.getPropertyByName("DestMethList").getType()
					.isArray()) { // must be array type
				INaviValue strCmdListv = responseObj
						.getPropertyByName("DestMethList").getValue();
				INaviValue[] strArray = strCmdListv.getAsArray();
				for (int i = 0; i < strArray.length; i++) {
					tempArray.add(strArray[i].getAsString());
					bDestSet = true;
				}
			}
			this.SetPhoneDestMethList(tempArray);

			if (_versionManager.IsCimomAtLeastVersion(responseObj, "6.7.0")) {
				// Notification objects are found through the association between the response and
				// its notification class; a null third argument passes no further restriction.
				INaviObject[] notiObjs = CIMAPI.NaviValuesToNaviObjects(responseObj
						.associators("EM_HasConnectEMCNotification",
									 "EM_ConnectEMCNotification",
									 null));

				ConnectEMCNotifications connectEMCNotifications = null;

				// Walks the objects from last to first, so notifications are added in reverse of
				// the order returned.
				for (int i = notiObjs.length - 1; i >= 0; i--) {
					String retryStr = notiObjs[i].getPropertyValueByName("Retry");
					String timeoutStr = notiObjs[i].getPropertyValueByName("Timeout");
					String typeStr = notiObjs[i].getPropertyValueByName("Type");
					String destinationStr = notiObjs[i].getPropertyValueByName("Destination");
					String methodStr = notiObjs[i].getPropertyValueByName("Method");
					String serverStr = notiObjs[i].getPropertyValueByName("MailServer");

					// The holder is created only once there is at least one notification, so with
					// none the setter below receives null.
					if (connectEMCNotifications == null) {
						connectEMCNotifications = new ConnectEMCNotifications();
						bNotiSet = true;
					}
					connectEMCNotifications.addNotification(retryStr, timeoutStr, typeStr, destinationStr, methodStr, serverStr);
				}
				this.setConnectEMCNotifications(connectEMCNotifications);
			}

			this.SetPhoneModemNum(strPhoneNumber);
			this.SetPhoneComPort(responseObj
					.getPropertyValueByName("ComPort"));
			this.SetPhoneIsShared(responseObj
					.getPropertyByName("IsShared").getValue().getAsBool());
			this.SetPhoneModemType(responseObj
					.getPropertyValueByName("ModemType"));
			this.SetPhoneResetStr(responseObj
					.getPropertyValueByName("ResetStr"));
			this.SetPhoneConnBackIP(responseObj
					.getPropertyValueByName("ConnBackIP"));
			if (bDestSet || bNotiSet)
				bOldProfile = false;
		}
		this.setPhonePre64Flag(bOldProfile);
	} else {
		this.setPhone(true);
		this.setPhoneName(strName);
		this.setPhoneUseModem(false);
		this
				.setPhoneTo(responseObj.getPropertyValueByName("To"));
		this.setPhoneCC(responseObj.getPropertyValueByName("cc"));
		this.setPhoneFrom(responseObj
				.getPropertyValueByName("From"));
		this.setPhoneServer(responseObj
				.getPropertyValueByName("SMTPMailServer"));
		this.setPhoneSiteID(responseObj
				.getPropertyValueByName("SiteID"));
		this.setPhoneCustomerFirst(responseObj
				.getPropertyValueByName("FirstName"));
		this.setPhoneCustomerLast(responseObj
				.getPropertyValueByName("LastName"));
		this.setPhoneNumber(responseObj
				.getPropertyValueByName("PhoneNumber"));
	}
}

	/**
	 * Splits a stored command line into program and parameters. Example: "\"C:\\tools\\run.exe\"
	 * -v x" splits on quotes into three parts, giving the quoted program "\"C:\\tools\\run.exe\""
	 * and the parameters "-v x". The quote inside the first part is kept.
	 */
	private String[] splitImagePath(String strImagePath) {
		String[] result = { null, null };

		/** check image path and command line string* */
		if (strImagePath.startsWith(QUOTE)) {
			String delimiter = QUOTE;
			String targetString = strImagePath;
			// A limit of 0 drops trailing empty strings, so "\"run.exe\"" yields two parts and
			// sets only the program, leaving the parameters null.
			String[] subStrings = targetString.split(delimiter, 0);
			if (subStrings.length >= 3) {
				result[0] = QUOTE + subStrings[1].trim() + QUOTE;
				// The parameters are taken from the original string after the rebuilt quoted
				// program, not from the split parts, so quotes inside the arguments are kept.
				result[1] = strImagePath.substring(result[0].length()).trim();
			} else if (subStrings.length == 2) {
				result[0] = QUOTE + subStrings[1].trim() + QUOTE;
			}
		} else {
			String delim = " ";
			String target = strImagePath;
			// Unquoted input splits on single spaces: "run.exe -v" gives program "run.exe" and
			// parameter "-v"; a single token sets only the program.
			String[] subs = target.split(delim);
			if (subs.length == 2) {
				result[1] = subs[1];
				result[0] = subs[0];
			} else if (subs.length == 1) {
				result[0] = subs[0];
			}
		}
		return result;
	}

	/**
	 * Inverse of splitImagePath, used when writing custom responses: the program is always written
	 * in quotes and the trimmed parameters follow after one space. Example: "run.exe" with " -v "
	 * gives "\"run.exe\" -v". A null or empty program gives null.
	 */
	private String buildImagePath(String strCmdLine, String strParam) {
		StringBuilder strBuilder = new StringBuilder();

		if (strCmdLine == null || strCmdLine.equals("")) {
			return null;
		}

		// A program already in quotes keeps only the text between the first pair of quotes,
		// trimmed, and is re-quoted.
		if (strCmdLine.startsWith(QUOTE)) {
			String delimiter = QUOTE;
			String targetString = strCmdLine;
			String[] subStrings = targetString.split(delimiter);
			String _imagePath = null;
			if (subStrings.length > 1) {
				_imagePath = QUOTE + subStrings[1].trim() + QUOTE;
			}
			strBuilder = strBuilder.append(_imagePath);
		} else {
			// For an unquoted program only the first space-separated token is kept, so anything
			// after a space is dropped.
			String delim = " ";
			String target = strCmdLine;
			String[] subs = target.split(delim);
			String _imagePath = null;
			if (subs.length > 0) {
				_imagePath = subs[0];
			}
			strBuilder = strBuilder.append(QUOTE + _imagePath + QUOTE);
		}

		if (strParam == null || strParam.equals("")) {
			// no parameters to append
		} else {
			strParam = strParam.trim();
			strBuilder = strBuilder.append(" " + strParam);
		}

		if (strBuilder.toString().length() > 0)
			return strBuilder.toString();
		else
			return null;
	}

	/**
	 * Rebuilds one custom response from the stored ImagePath and message and appends it to the
	 * list without checking for duplicate names.
	 */
	public void restoreCustomResponse(INaviObject responseObj)
			throws NaviAPIException {
		CustomRspnsData custRspns = new CustomRspnsData();

		String strName = responseObj.getPropertyValueByName("Name");
		custRspns.setName(strName);

		String strCommandAndPara = responseObj
				.getPropertyValueByName("ImagePath");
		String[] result = this.splitImagePath(strCommandAndPara);
		custRspns.setProgram(result[0]);
		custRspns.setParameter(result[1]);

		String strMsg = _util.getMessageFromResponse(responseObj);
		custRspns.setMessage(strMsg);
		custRspns.setDefaultMsg(false);

		_customResponseList.add(custRspns);
	}

	/**
	 * Linear search for the first entry whose name equals strName, ignoring case; returns null if
	 * none matches.
	 */
	public CustomRspnsData getCustomResponse(String strName) {
		CustomRspnsData custRspns = null;
		CustomRspnsData temp = null;
		int nSize = _customResponseList.size();
		for (int i = 0; i < nSize; i++) {
			temp = (CustomRspnsData) _customResponseList.get(i);
			if (temp.getName().compareToIgnoreCase(strName) == 0) {
				custRspns = temp;
				break;
			}
		}
		return custRspns;
	}

	/**
	 * Sets the Event Category. 1 -- Basic Feature, 2 -- MirrorView, 3 --
	 * SnapView, 4 -- SanCopy, 6 -- APM, 7 -- Alerts, 8 -- Virtual
	 * Provisioning, 9 -- VNX Snapshots
	 */

	public void setEventCategory(ArrayList arr) {
		_setEventCategory(arr);
	}

	/**
	 * Each element must be an Integer. The recognized codes only switch flags on, never off, so
	 * earlier flags survive; 5 and unknown codes are ignored.
	 */
	private void _setEventCategory(ArrayList arr) {

		int nSize = arr.size( );
		int nCategory;
		for (int i = 0; i < nSize; i++) {
			nCategory = ((Integer) arr.get(i)).intValue();

			switch (nCategory) {
			case 1:
				this.setBasicFeature(true);
				break;
			case 2:
				this.setMirrorView(true);
				break;
			case 3:
				this.setSnapView(true);
				break;
			case 4:
				this.setSanCopy(true);
				break;
			case 6:
				this.setAPM(true);
				break;
			case 7:
				this.setAlerts(true);
				break;
			case 8:
				this.setVirtualProvisioning(true);
				break;
			case 9:
				this.setVNXSnapshotState(true);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * This function modifies the profile object to include any user-specified
	 * custom responses.
	 * 
	 * @param profileObj
	 */
	@Override
	public void addCustomResponsesToProfile(INaviObject profileObj) {

		// Each custom response is written as a type 4 response named after the entry; if the
		// helper returns null for one, that entry is skipped and the loop continues.
		CustomRspnsData custRspns = null;
		int nSize = _customResponseList.size();
		for (int i = 0; i < nSize; i++) {
			custRspns = (CustomRspnsData) _customResponseList.get(i);
			INaviObject custResponse = _util.createResponse(profileObj,
					4, custRspns.getName());

			if (custResponse != null) {
				// Program and parameters are joined back into one quoted command line, the reverse
				// of the split done when restoring.
				String strParameter = buildImagePath(custRspns.getProgram(),
						custRspns.getParameter());
				/* Set the command line. */
				_util.executeCommand(custResponse, "SetCommandLine",
						"commandLine", false);

				/* Set the image path parameter. */
				_util.executeCommand(custResponse, "SetImagePath",
						"imagePath", strParameter);

				String strMessage = custRspns.getMessage();
				// The message is split into lines and each line is added with a separate
				// AddMessageLine call, in order.
				ArrayList lineList = _util.GetMutipleLineOfMessage(strMessage);
				String temp = null;
				for (int k = 0; k < lineList.size(); k++) {
					temp = (String) lineList.get(k);
					_util.executeCommand(custResponse, "AddMessageLine", "messageLine", temp);
				}
			}
		}
	}

	public boolean getRestoreState() {
		return this._bRestore;
	}
	
	/*
	 * Pushes the profile to the remote event monitors in the background.
	 */
	public void updateProfile( final EmTemplateData data)
	{
		class LoadWorker extends FxCoreSwingWorker
		{
			
			@Override
			public Object doInBackground()
			{
				// Uses its own helper instance instead of the shared _util.
				EmUtil util = new EmUtil( );
				INaviObject[] emObjects = null;
				try
				{
					// Monitor objects of type 2 are the targets; if the lookup fails the array
					// stays null and the loop below runs zero times.
					emObjects = util.getEMSasByType(2);
				} catch (NaviAPIException e)
				{
					e.printStackTrace( );
				}  
				int size = (emObjects == null) ? 0 : emObjects.length;
				for( int i=0; i<size; i++)
				{
					util.updateProfileOnRemoteEM(data, emObjects[i]);
				} 
				// The result is an empty placeholder; done() does nothing with it.
				return new Object( );
			}

			@Override
			public void done()
			{
			}
		}
		LoadWorker refreshWorker = new LoadWorker( );
		refreshWorker.execute( );
	}
	
	/**
	 * Creates a new profile from this object's flags, fills it with event ranges, standard
	 * responses and custom responses, then stores it. A failure while filling skips the remaining
	 * fills, but the store still runs.
	 */
	public void createProfileInDB( String profileName)
	{
		INaviObject profileObj = _util.createProfileInDB( profileName, _bLogToSystem, _bSingleNotification, _bConfirm);
		try
		{
			addEventDescrptionFromObject(profileObj);	
			addResponses( profileObj);
			addCustomResponsesToProfile( profileObj);			
		}catch( NaviAPIException nape)
		{
			nape.printStackTrace( );
		}
		INaviValue value = _util.storeProfileInDB(profileName);
		// Only failures are reported here; a successful store shows no message.
		if (value != null) {
			ErrorWrapper err = new ErrorWrapper(value);
			try {
				if (!err.getSuccess()) {
					JNfxMessageBox.showErrorMessage(value, this.getResources()
							.getString("ERR_STORE_TEMPLATE_STR"));					
				}
			} catch (Exception ex) {
				ex.printStackTrace( );				
			}
		}
	}
	
	/**
	 * Ranges are read from _profile, the profile this template was loaded from, and written into
	 * the given profile with the current template revision; any error is printed and not passed
	 * on.
	 */
	public void addEventDescrptionFromObject( INaviObject proFileObj )
	{
		try
		{
			ArrayList eventDescriptionArray = _util.getEventDescRanges( this._profile);
			this._util.addEventDescription( proFileObj, eventDescriptionArray, this._nTplRev);
		}catch( Exception e )
		{
			e.printStackTrace( );
		}
	}
		
}
